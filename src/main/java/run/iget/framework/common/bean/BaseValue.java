package run.iget.framework.common.bean;

import lombok.Data;

/**
 * 基本值，包装单个值
 */
@Data
public class BaseValue<T> {

    /**
     * 值
     */
    private T value;
}
