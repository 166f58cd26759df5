/*
 * Query part carrying a list of date-time ranges to filter by.
 */
package run.iget.framework.common.req;

import java.util.List;

import lombok.Data;

/**
 * @Description 时间范围查询
 */
@Data
public class DateTimeRangeQueryReq {
    private List<DateTimeRangeReq> timeRanges;
}
