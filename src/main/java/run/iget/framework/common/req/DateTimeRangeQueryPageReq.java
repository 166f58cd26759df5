package run.iget.framework.common.req;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description 分页查询，包含时间范围查询的数据结构
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class DateTimeRangeQueryPageReq extends PageReq<DateTimeRangeQueryReq>{
}
