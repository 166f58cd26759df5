/*
 * Contract for enums that expose a typed code and a text description.
 */
package run.iget.framework.common.enums;

/**
 * 基础枚举接口
 */
public interface BaseEnum<T> {

    T getCode();

    String getDesc();
}
