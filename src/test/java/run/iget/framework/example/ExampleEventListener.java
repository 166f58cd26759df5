/*
 * Logs each application event's source and the name of the handling thread; @Async moves the work
 * off the publisher's thread, and the event test waits for this log line.
 */
package run.iget.framework.example;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

import run.iget.framework.event.AppEvent;

/**
 * 示例事件监听，在异步线程池中处理
 */
@Component
public class ExampleEventListener {
    private static final Logger log = LoggerFactory.getLogger(ExampleEventListener.class);

    @Async
    @EventListener
    public void onEvent(AppEvent event) {
        log.info("收到事件：{}，线程：{}", event.getSource(), Thread.currentThread().getName());
    }
}
