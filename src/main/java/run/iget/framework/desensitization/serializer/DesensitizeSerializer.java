/*
 * Jackson serializer that masks String properties. Jackson calls createContextual per property: a
 * String property carrying a Desensitization annotation gets a new instance bound to that
 * annotation's function, and any other property gets Jackson's usual serializer. At write time
 * serialize applies the bound function only when the thread-local context says masking is needed,
 * so one mapper can emit raw or masked values depending on the current thread.
 */
package run.iget.framework.desensitization.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.io.IOException;
import java.util.Objects;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import run.iget.framework.desensitization.annotation.Desensitization;
import run.iget.framework.desensitization.context.DesensitizationThreadLocalContext;

/**
 * Jackson返回value脱敏序列化器
 */
public class DesensitizeSerializer extends JsonSerializer<String> implements ContextualSerializer {

    private static final Logger log = LoggerFactory.getLogger(DesensitizeSerializer.class);

    /** 脱敏策略 */
    private Function<String, String> desensitizationHandler;

    public DesensitizeSerializer() {
    }

    public DesensitizeSerializer(Function desensitizationHandler) {
        this.desensitizationHandler = desensitizationHandler;
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider serializerProvider, BeanProperty beanProperty) throws JsonMappingException {
        log.info("---------------------------------createContextual");

        if (Objects.isNull(beanProperty)) {
            // With no property, as for a root value, the provider's null-value serializer is
            // returned instead of this one.
            return serializerProvider.findNullValueSerializer(beanProperty);
        }

        if (Objects.equals(beanProperty.getType().getRawClass(), String.class)) {
            Function function = getDesensitization(beanProperty);
            if (function != null) {
                return new DesensitizeSerializer(function);
            }
        }

        // Non-String or unannotated properties fall back to the serializer Jackson would normally
        // choose, so this class leaves them untouched.
        return serializerProvider.findValueSerializer(beanProperty.getType(), beanProperty);
    }

    @Override
    public void serialize(String source, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // 注解存在，且需要脱敏
        if (DesensitizationThreadLocalContext.isNeedDesensitization() && Objects.nonNull(desensitizationHandler)) {
            jsonGenerator.writeString(desensitizationHandler.apply(source));
            return;
        }

        // 默认处理
        jsonGenerator.writeString(source);
    }

    /**
     * 获取脱敏处理类
     *
     * @param beanProperty 字段信息
     * @return 脱敏处理类
     */
    private Function getDesensitization(BeanProperty beanProperty) {
        // The field's own annotation wins; the context annotation is consulted only when the field
        // has none.
        Desensitization desensitization = beanProperty.getAnnotation(Desensitization.class);
        if (desensitization == null) {
            desensitization = beanProperty.getContextAnnotation(Desensitization.class);
        }

        if (desensitization == null) {
            return null;
        }

        Function function = desensitization.type().getFunction();
        Class<? extends Function> handlerClass = desensitization.handler();
        // Function.class is treated as the no-custom-handler marker, so the type's function is
        // kept; otherwise a fresh handler is created per contextualized property, and if
        // construction throws, the type's function stays in use.
        if (!Objects.equals(handlerClass, Function.class)) {
            try {
                function = handlerClass.newInstance();
            } catch (Exception e) {
                log.error("can not newInstance", e);
            }
        }

        return function;
    }

}
