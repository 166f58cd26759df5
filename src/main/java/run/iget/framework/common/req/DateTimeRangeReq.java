package run.iget.framework.common.req;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @Description 单个时间范围查询
 */
@Data
public class DateTimeRangeReq {

    /**
     * 时间范围作用的字段
     */
    private String field;

    /**
     * 开始时间
     */
    private LocalDateTime start;

    /**
     * 结束时间
     */
    private LocalDateTime end;
}
