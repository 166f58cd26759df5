package run.iget.framework.event;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@EnableAsync
@Import(AsyncExecutorProperties.class)
@Configuration
public class AsyncExecutorConfig implements AsyncConfigurer {

    // 注入属性文件
    @Resource
    private AsyncExecutorProperties asyncExecutorProperties;

    public Executor getAsyncExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();

        // The property getters fill in defaults, so every size set here is a number even when
        // nothing is configured.
        executor.setCorePoolSize(asyncExecutorProperties.getCore());

        executor.setMaxPoolSize(asyncExecutorProperties.getMax());

        // 线程池所使用的缓冲队列容量
        executor.setQueueCapacity(asyncExecutorProperties.getQueueCapacity());

        executor.setThreadNamePrefix(asyncExecutorProperties.getPrefix());

        // Once all max threads are busy and the queue is full, further submissions throw
        // RejectedExecutionException rather than running or being dropped.
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.AbortPolicy());

        // initialize creates the underlying ThreadPoolExecutor and must run before the executor is
        // returned.
        executor.initialize();
        return executor;
    }
}
