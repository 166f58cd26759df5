/*
 * Base module settings: an enable flag, true unless configured otherwise, and an optional API path
 * prefix.
 */
package run.iget.framework.propertity;

import lombok.Data;

/**
 * 模块基础配置属性
 */
@Data
public class ModuleProperties {

    public static final String CONDITIONAL_ON_PROPERTY_VALUE_NAME = "enable";

    /**
     * 是否启用模块
     */
    private Boolean enable = true;

    /**
     * API接口路径前缀
     */
    private String apiPathPrefix;

    public boolean isEnabled() {
        return Boolean.TRUE.equals(this.enable);
    }

    /**
     * Null counts as disabled in both checks, because only Boolean.TRUE passes.
     */
    public boolean notEnabled() {
        return !Boolean.TRUE.equals(this.enable);
    }
}
