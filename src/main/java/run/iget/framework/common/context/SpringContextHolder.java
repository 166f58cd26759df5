/*
 * Gives static code access to the Spring application context: Spring calls setApplicationContext
 * when it creates this component, which stores the context in a static field, and the static
 * getBean and publish methods then read that field. Each of them needs that call to have happened
 * first, since before it the field is null and any call throws NullPointerException.
 */
package run.iget.framework.common.context;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

import run.iget.framework.event.AppEvent;

/**
 * Spring上下文帮助器
 */
@Component
public final class SpringContextHolder implements ApplicationContextAware {
    private static final Logger log = LoggerFactory.getLogger(SpringContextHolder.class);

    private static ApplicationContext APPLICATION_CONTEXT;

    /**
     * 按类型获取Bean
     */
    public static <T> T getBean(Class<T> tClass) {
        return APPLICATION_CONTEXT.getBean(tClass);
    }

    /**
     * 按类型及构造参数获取Bean
     */
    public static <T> T getBean(Class<T> tClass, Object... params) {
        return APPLICATION_CONTEXT.getBean(tClass, params);
    }

    /**
     * 按名称获取Bean
     */
    public static Object getBean(String beanName) {
        return APPLICATION_CONTEXT.getBean(beanName);
    }

    /**
     * 按名称及构造参数获取Bean
     */
    public static Object getBean(String beanName, Object... params) {
        return APPLICATION_CONTEXT.getBean(beanName, params);
    }

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        APPLICATION_CONTEXT = applicationContext;
    }

    public static void publish(AppEvent event) {
        // The guard skips serializing the event to JSON when debug logging is off.
        if (log.isDebugEnabled()){
            log.debug("发布事件消息：{}", JSON.toJSONString(event));
        }
        APPLICATION_CONTEXT.publishEvent(event);
    }
}
