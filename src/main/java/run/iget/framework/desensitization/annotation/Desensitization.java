package run.iget.framework.desensitization.annotation;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.function.Function;

import run.iget.framework.desensitization.enums.DesensitizationTypeEnum;
import run.iget.framework.desensitization.serializer.DesensitizeSerializer;

/**
 * 字段脱敏注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = DesensitizeSerializer.class)
public @interface Desensitization {

    /**
     * 脱敏类型
     */
    DesensitizationTypeEnum type() default DesensitizationTypeEnum.EMPTY;

    /**
     * 自定义脱敏处理类，默认 Function.class 表示不使用自定义处理
     */
    Class<? extends Function> handler() default Function.class;
}
