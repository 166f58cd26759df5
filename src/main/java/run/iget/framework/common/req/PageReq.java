/*
 * Paging request that defaults to page 1 with 10 rows; getPage turns them into a MyBatis-Flex
 * Page.
 */
package run.iget.framework.common.req;

import com.mybatisflex.core.paginate.Page;

import lombok.Data;

/**
 * @Description 分页查询参数
 */
@Data
public class PageReq<T> {
    private Integer pageNumber = 1;
    private Integer pageSize = 10;
    String order;
    Boolean asc;
    T queryBean;
    public Page getPage(){
        return Page.of(pageNumber, pageSize);
    }
}
