/*
 * Static facade over Spring's event publisher: Spring stores the publisher in a static field when
 * it creates this bean, and the Object overload wraps anything that is not already an AppEvent
 * with AppEvent.of before publishing.
 */
package run.iget.framework.event;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.stereotype.Component;

@Component
public class EventPublishUtils implements ApplicationEventPublisherAware {

    private static final Logger log = LoggerFactory.getLogger(EventPublishUtils.class);

    private static ApplicationEventPublisher APPLICATION_EVENT_PUBLISHER = null;

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        APPLICATION_EVENT_PUBLISHER = applicationEventPublisher;
    }

    public static void publish(AppEvent event) {
        if (log.isDebugEnabled()) {
            // The event is serialized to JSON only when debug logging is on.
            log.debug("发布事件消息：{}", JSON.toJSONString(event));
        }
        // Requires Spring to have created this bean first, since the publisher is set only through
        // setApplicationEventPublisher.
        APPLICATION_EVENT_PUBLISHER.publishEvent(event);
    }

    public static void publish(Object source) {

        AppEvent appEvent = null;

        if (source instanceof AppEvent) {
            appEvent = (AppEvent) source;
        } else {
            appEvent = AppEvent.of(source);
        }

        publish(appEvent);
    }
}
