/*
 * Binds settings under the fast.framework prefix: a flag for printing errors to the console,
 * default false, and a string-to-string map.
 */
package run.iget.framework.common.propertity;

import java.util.Map;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 全局ex配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "fast.framework")
public class GlobalExceptionProperties {

    /**
     * 控制台异常打印
     */
    private Boolean consoleError = false;

    private Map<String, String> exceptionClassMsg;
}
