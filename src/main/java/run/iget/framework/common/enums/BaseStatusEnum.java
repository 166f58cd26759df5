/*
 * Two-state status with integer codes 0 for enabled and 1 for disabled, plus helpers that test a
 * raw code and flip a status, returning null for null input.
 */
package run.iget.framework.common.enums;

import java.util.Objects;

/**
 * 基础的状态
 */
public enum BaseStatusEnum implements BaseEnum<Integer> {
    /**
     * 基础的状态，启用
     */
    ENABLE(0, "启用"),
    /**
     * 基础的状态，禁用
     */
    DISABLE(1, "禁用");

    private Integer code;
    private String desc;

    BaseStatusEnum(int value, String description) {
        this.code = value;
        this.desc = description;
    }

    public static boolean isDisable(Integer value) {
        // Objects.equals avoids unboxing, so a null value gives false instead of throwing.
        return Objects.equals(value, DISABLE.code);
    }

    public static BaseStatusEnum negate(BaseStatusEnum statusEnum) {
        if (statusEnum == null) {
            return null;
        }
        return negate(statusEnum.code);
    }

    public static BaseStatusEnum negate(Integer statusCode) {
        if (statusCode == null) {
            return null;
        }
        // Any non-null code other than 1 counts as enabled and flips to DISABLE, so 7 gives
        // DISABLE.
        return isDisable(statusCode) ? ENABLE : DISABLE;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public String getDesc() {
        return desc;
    }

}
