package run.iget.framework.event;

import java.util.Objects;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Holds the async pool settings bound from fast.async; each getter substitutes a default when its
 * property is unset, and the defaults chain, with max derived from core and queue capacity from
 * max.
 */
@Configuration
@ConfigurationProperties(prefix = CommonConst.ASYNC_MODULE_NAME)
public class AsyncExecutorProperties {

    /**
     * 核心线程数
     */
    private Integer core;

    /**
     * 最大线程数
     */
    private Integer max;

    /**
     * 队列大小[默认 max * 50]
     */
    private Integer queueCapacity;

    /**
     * 线程前缀名[默认为 IGet-T-]
     */
    private String prefix;

    public Integer getCore() {
        return Objects.nonNull(this.core) ? this.core : Runtime.getRuntime().availableProcessors();
    }

    public Integer getMax() {
        return Objects.nonNull(this.max) ? this.max : getCore() * 2;
    }

    public Integer getQueueCapacity() {
        // With nothing configured on 8 processors: core 8, max 8*2=16, queue 16*50=800; a
        // configured max of 10 gives a queue of 500 whatever core is.
        return Objects.nonNull(this.queueCapacity) ? this.queueCapacity : getMax() * 50;
    }

    public String getPrefix() {
        return Objects.nonNull(this.prefix) ? this.prefix : "IGet-T-";
    }

    public void setCore(Integer core) {
        this.core = core;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setQueueCapacity(Integer queueCapacity) {
        this.queueCapacity = queueCapacity;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
