/*
 * Maps each masking kind to a label and a String-to-String function, mostly delegating to Hutool's
 * DesensitizedUtil; the serializer reads the function through getFunction when a field's
 * annotation names a type.
 */
package run.iget.framework.desensitization.enums;

import cn.hutool.core.util.DesensitizedUtil;

import java.util.function.Function;

/**
 * 脱敏类型枚举
 */
public enum DesensitizationTypeEnum {
    /**
     * 手机号
     */
    PHONE("手机号", (value) -> DesensitizedUtil.mobilePhone(value)),
    /**
     * 身份证号
     */
    ID_CARD("身份证号", (value) -> DesensitizedUtil.idCardNum(value, 3, 3)),
    /**
     * 邮箱号
     */
    EMAIL("邮箱号", (value) -> DesensitizedUtil.email(value)),
    /**
     * 密码
     */
    PASSWORD("密码", (value) -> DesensitizedUtil.password(value)),
    /**
     * 中文名称
     */
    CHINESE_NAME("中文名称", (value) -> DesensitizedUtil.chineseName(value)),
    /**
     * 地址
     */
    ADDRESS("地址", (value) -> DesensitizedUtil.address(value, 5)),
    /**
     * 置空处理
     */
    EMPTY("置空", new EmptyHandler())
    ;

    /**
     * 脱敏名称
     */
    private String name;

    /**
     * 脱敏方式
     */
    private Function<String, String> function;

    public String getName() {
        return this.name;
    }

    public Function<String, String> getFunction() {
        return this.function;
    }

    /**
     * 枚举构造方法
     *
     * @param name 名称
     * @param function 脱敏方法
     */
    DesensitizationTypeEnum(final String name, final Function<String, String> function) {
        // Each constant holds one function instance, and that instance is shared by every field
        // using the constant, so handlers must not keep per-call state.
        this.name = name;
        this.function = function;
    }
}
