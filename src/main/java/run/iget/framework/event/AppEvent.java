/*
 * Spring application event that carries any source object, with of as a shorthand constructor.
 */
package run.iget.framework.event;

import org.springframework.context.ApplicationEvent;

/**
 * 应用事件
 */
public class AppEvent extends ApplicationEvent {

    public AppEvent(Object source) {
        super(source);
    }

    public static AppEvent of(Object source) {
        return new AppEvent(source);
    }
}
