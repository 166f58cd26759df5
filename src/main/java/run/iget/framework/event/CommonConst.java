package run.iget.framework.event;

/**
 * Holds the property prefix under which the async pool settings are bound.
 */
public interface CommonConst {

    /**
     * 配置模块名称
     */
    String ASYNC_MODULE_NAME = "fast.async";
}
