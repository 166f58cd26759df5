package run.iget.framework.common.util;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import run.iget.framework.common.enums.BaseResultEnum;
import run.iget.framework.common.exception.BusinessException;

/**
 * 异常抛出工具类
 */
@SuppressWarnings({"rawtypes"})
public final class ExceptionThrowUtils {

    /**
     * true抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofTrue(Boolean obj) {
        // Defaults to the ERROR_PARAM result; only Boolean.TRUE throws, so null and false both
        // pass.
        ofTrue(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * true抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofTrue(Boolean obj, String msg) {
        // Uses ERROR_PARAM's code with a custom message, so callers can change the text without
        // choosing a code.
        ofTrue(obj, BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * true抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofTrue(Boolean obj, String code, String msg) {
        // Boolean.TRUE comes first so a null obj compares as not equal and passes, rather than
        // throwing a NullPointerException.
        if (Objects.equals(Boolean.TRUE, obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * true抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常信息
     */
    public static void ofTrue(Boolean obj, BaseResultEnum resultEnum) {
        if (Objects.equals(Boolean.TRUE, obj)) {
            of(resultEnum);
        }
    }

    /**
     * 任意为true抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofAnyTrue(Boolean... obj) {
        // The single-Boolean overloads' null handling does not carry over here; the outcome for
        // null entries or an empty array depends on CheckUtils.
        ExceptionThrowUtils.ofAnyTrue(BaseResultEnum.ERROR_PARAM, obj);
    }

    /**
     * 任意为true抛异常
     *
     * @param msg 异常信息
     * @param obj 判断的对象
     */
    public static void ofAnyTrue(String msg, Boolean... obj) {
        ofAnyTrue(BaseResultEnum.ERROR_PARAM.getCode(), msg, obj);
    }

    /**
     * 任意为true抛异常
     *
     * @param code 异常code
     * @param msg  异常信息
     * @param obj  判断的对象
     */
    public static void ofAnyTrue(String code, String msg, Boolean... obj) {
        if (CheckUtils.isAnyTrue(obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * 任意为true抛异常
     *
     * @param resultEnum 异常枚举信息
     * @param obj        判断的对象
     */
    public static void ofAnyTrue(BaseResultEnum resultEnum, Boolean... obj) {
        if (CheckUtils.isAnyTrue(obj)) {
            ExceptionThrowUtils.of(resultEnum);
        }
    }

    /**
     * 全部true抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofAllTrue(Boolean... obj) {
        ExceptionThrowUtils.ofAllTrue(BaseResultEnum.ERROR_PARAM, obj);
    }

    /**
     * 全部true抛异常
     *
     * @param msg 异常信息
     * @param obj 判断的对象
     */
    public static void ofAllTrue(String msg, Boolean... obj) {
        ofAllTrue(BaseResultEnum.ERROR_PARAM.getCode(), msg, obj);
    }

    /**
     * 全部true抛异常
     *
     * @param code 异常code
     * @param msg  异常信息
     * @param obj  判断的对象
     */
    public static void ofAllTrue(String code, String msg, Boolean... obj) {
        if (CheckUtils.isAllTrue(obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * 全部true抛异常
     *
     * @param resultEnum 异常枚举信息
     * @param obj        判断的对象
     */
    public static void ofAllTrue(BaseResultEnum resultEnum, Boolean... obj) {
        if (CheckUtils.isAllTrue(obj)) {
            ExceptionThrowUtils.of(resultEnum);
        }
    }

    /**
     * 非true抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofNotTrue(Boolean obj) {
        ofNotTrue(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * 非true抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofNotTrue(Boolean obj, String msg) {
        ofNotTrue(obj, BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * 非true抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofNotTrue(Boolean obj, String code, String msg) {
        // Null counts as "not true", so null and false both throw. This differs from ofFalse,
        // where null passes.
        if (!Objects.equals(Boolean.TRUE, obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * 非true抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常枚举信息
     */
    public static void ofNotTrue(Boolean obj, BaseResultEnum resultEnum) {
        if (!Objects.equals(Boolean.TRUE, obj)) {
            of(resultEnum);
        }
    }

    /**
     * false抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofFalse(Boolean obj) {
        ofFalse(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * false抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofFalse(Boolean obj, String msg) {
        ofFalse(obj, BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * false抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofFalse(Boolean obj, String code, String msg) {
        // Only Boolean.FALSE throws; null passes. Use ofNotTrue when null must also throw.
        if (Objects.equals(Boolean.FALSE, obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * false抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常枚举信息
     */
    public static void ofFalse(Boolean obj, BaseResultEnum resultEnum) {
        if (Objects.equals(Boolean.FALSE, obj)) {
            of(resultEnum);
        }
    }

    /**
     * 非false抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofNotFalse(Boolean obj) {
        ofNotFalse(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * 非false抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofNotFalse(Boolean obj, String msg) {
        ofNotFalse(obj, BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * 非false抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofNotFalse(Boolean obj, String code, String msg) {
        // Null counts as "not false" and throws along with true; only an explicit false passes.
        if (!Objects.equals(Boolean.FALSE, obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * 非false抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常枚举信息
     */
    public static void ofNotFalse(Boolean obj, BaseResultEnum resultEnum) {
        if (!Objects.equals(Boolean.FALSE, obj)) {
            of(resultEnum);
        }
    }

    /**
     * null抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofNull(Object obj) {
        ExceptionThrowUtils.ofNull(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * null抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofNull(Object obj, String msg) {
        // The null code is replaced by ERROR_PARAM's code in of(code, msg, cause), so this ends up
        // like ofNull(obj, ERROR_PARAM code, msg).
        ExceptionThrowUtils.ofNull(obj, null, msg);
    }

    /**
     * null抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofNull(Object obj, String code, String msg) {
        // Objects.isNull never returns null, so ofTrue throws exactly when obj is null.
        ExceptionThrowUtils.ofTrue(Objects.isNull(obj), code, msg);
    }

    /**
     * null抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常类型
     */
    public static void ofNull(Object obj, BaseResultEnum resultEnum) {
        ExceptionThrowUtils.ofTrue(Objects.isNull(obj), resultEnum);
    }

    /**
     * 非null抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofNotNull(Object obj) {
        ExceptionThrowUtils.ofNotNull(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * 非null抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofNotNull(Object obj, String msg) {
        // The null code falls back to ERROR_PARAM's code further down, in the same way as in
        // ofNull.
        ExceptionThrowUtils.ofNotNull(obj, null, msg);
    }

    /**
     * 非null抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofNotNull(Object obj, String code, String msg) {
        ExceptionThrowUtils.ofTrue(Objects.nonNull(obj), code, msg);
    }

    /**
     * 非null抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常类型
     */
    public static void ofNotNull(Object obj, BaseResultEnum resultEnum) {
        ExceptionThrowUtils.ofTrue(Objects.nonNull(obj), resultEnum);
    }


    /**
     * empty抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofEmpty(Map obj) {
        ExceptionThrowUtils.ofEmpty(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * empty抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofEmpty(Map obj, String msg) {
        ExceptionThrowUtils.ofEmpty(obj, BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * empty抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofEmpty(Map obj, String code, String msg) {
        // Hutool treats a null map the same as an empty one, so both throw.
        if (CollectionUtil.isEmpty(obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * empty抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常类型
     */
    public static void ofEmpty(Map obj, BaseResultEnum resultEnum) {
        if (CollectionUtil.isEmpty(obj)) {
            of(resultEnum);
        }
    }

    /**
     * 非empty抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofNotEmpty(Map obj) {
        ExceptionThrowUtils.ofNotEmpty(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * 非empty抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofNotEmpty(Map obj, String msg) {
        ExceptionThrowUtils.ofNotEmpty(obj, BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * 非empty抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofNotEmpty(Map obj, String code, String msg) {
        // A null map counts as empty here and passes; only a map with at least one entry throws.
        if (CollectionUtil.isNotEmpty(obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * 非empty抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常信息
     */
    public static void ofNotEmpty(Map obj, BaseResultEnum resultEnum) {
        if (CollectionUtil.isNotEmpty(obj)) {
            ExceptionThrowUtils.of(resultEnum);
        }
    }


    /**
     * empty抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofEmpty(Collection obj) {
        ExceptionThrowUtils.ofEmpty(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * empty抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofEmpty(Collection obj, String msg) {
        ExceptionThrowUtils.ofEmpty(obj, BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * empty抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofEmpty(Collection obj, String code, String msg) {
        // A null collection is treated as empty and throws.
        if (CollectionUtil.isEmpty(obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * empty抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常信息
     */
    public static void ofEmpty(Collection obj, BaseResultEnum resultEnum) {
        if (CollectionUtil.isEmpty(obj)) {
            of(resultEnum);
        }
    }

    /**
     * 非empty抛异常
     *
     * @param obj 判断的对象
     */
    public static void ofNotEmpty(Collection obj) {
        ExceptionThrowUtils.ofNotEmpty(obj, BaseResultEnum.ERROR_PARAM);
    }

    /**
     * 非empty抛异常
     *
     * @param obj 判断的对象
     * @param msg 异常信息
     */
    public static void ofNotEmpty(Collection obj, String msg) {
        ExceptionThrowUtils.ofNotEmpty(obj, BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * 非empty抛异常
     *
     * @param obj  判断的对象
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void ofNotEmpty(Collection obj, String code, String msg) {
        // A null collection passes; only a non-empty one throws.
        if (CollectionUtil.isNotEmpty(obj)) {
            ExceptionThrowUtils.of(code, msg);
        }
    }

    /**
     * 非empty抛异常
     *
     * @param obj        判断的对象
     * @param resultEnum 异常信息
     */
    public static void ofNotEmpty(Collection obj, BaseResultEnum resultEnum) {
        if (CollectionUtil.isNotEmpty(obj)) {
            of(resultEnum);
        }
    }

    /**
     * 抛异常
     *
     * @param msg 异常信息
     */
    public static void of(String msg) {
        of(BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    /**
     * 抛异常
     *
     * @param code 异常code
     * @param msg  异常信息
     */
    public static void of(String code, String msg) {
        of(code, msg, null);
    }

    /**
     * 抛异常
     *
     * @param code  异常code
     * @param msg   异常信息
     * @param cause 异常
     */
    public static void of(String code, String msg, Throwable cause) {
        // A null, empty or whitespace-only code falls back to ERROR_PARAM's code, so a blank code
        // never reaches BaseResultEnum.of.
        if (StrUtil.isBlank(code)) {
            code = BaseResultEnum.ERROR_PARAM.getCode();
        }
        of(BaseResultEnum.of(code, msg), cause);
    }

    /**
     * 抛异常
     *
     * @param msg   异常信息
     * @param cause 异常
     */
    public static void of(String msg, Throwable cause) {
        // Skips the blank-code check because the code is always ERROR_PARAM's.
        of(BaseResultEnum.of(BaseResultEnum.ERROR_PARAM.getCode(), msg), cause);
    }

    /**
     * 抛异常
     *
     * @param resultEnum 异常信息
     */
    public static void of(BaseResultEnum resultEnum) {
        of(resultEnum, null);
    }

    /**
     * 抛异常
     *
     * @param resultEnum 异常信息
     * @param cause      异常
     */
    public static void of(BaseResultEnum resultEnum, Throwable cause) {
        // Every check in this class ends here, so each "of..." method either returns normally or
        // throws a BusinessException. The cause is null unless one of the cause-taking overloads
        // passed it in.
        throw new BusinessException(resultEnum, cause);
    }

    /**
     * 获取异常的详细信息
     *
     * @param e 异常
     * @return 异常详细信息
     */
    public static String getExceptionMessage(final Exception e) {
        // Renders the full stack trace, including causes, as text. A null e throws a
        // NullPointerException at printStackTrace.
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        e.printStackTrace(pw);
        // Closing the PrintWriter flushes any buffered output into the StringWriter before it is
        // read. Closing the StringWriter does not clear its contents.
        IoUtil.close(pw);
        IoUtil.close(sw);
        return sw.toString();
    }


    // StrUtil.isBlank treats null, "" and whitespace-only strings as blank.
    public static void ofBlank(String obj) {
        ofTrue(StrUtil.isBlank(obj), BaseResultEnum.ERROR_PARAM);
    }

    public static void ofBlank(String obj, String msg) {
        ofTrue(StrUtil.isBlank(obj), BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    public static void ofBlank(String obj, String code, String msg) {
        ofTrue(StrUtil.isBlank(obj), code, msg);
    }

    public static void ofBlank(String obj, BaseResultEnum resultEnum) {
        ofTrue(StrUtil.isBlank(obj), resultEnum);
    }


    public static void ofNotBlank(String obj) {
        // Throws when obj has any non-whitespace character; null, "" and whitespace-only strings
        // pass.
        ofTrue(StrUtil.isNotBlank(obj), BaseResultEnum.ERROR_PARAM);
    }

    public static void ofNotBlank(String obj, String msg) {
        ofTrue(StrUtil.isNotBlank(obj), BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    public static void ofNotBlank(String obj, String code, String msg) {
        ofTrue(StrUtil.isNotBlank(obj), code, msg);
    }

    public static void ofNotBlank(String obj, BaseResultEnum resultEnum) {
        ofTrue(StrUtil.isNotBlank(obj), resultEnum);
    }


    // Throws when at least one of the strings is blank.
    public static void ofAnyBlank(String... obj) {
        ofTrue(StrUtil.hasBlank(obj), BaseResultEnum.ERROR_PARAM);
    }

    public static void ofAnyBlank(String msg, String... obj) {
        ofTrue(StrUtil.hasBlank(obj), BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    public static void ofAnyBlank(String code, String msg, String... obj) {
        ofTrue(StrUtil.hasBlank(obj), code, msg);
    }

    // Despite the name, this uses hasBlank, so it throws when any one string is blank, not only
    // when all are.
    public static void ofBlank(BaseResultEnum resultEnum, String... obj) {
        ofTrue(StrUtil.hasBlank(obj), resultEnum);
    }

    // Throws only when every string is blank; one non-blank value lets the call pass.
    public static void ofAllBlank(String... obj) {
        ofTrue(StrUtil.isAllBlank(obj), BaseResultEnum.ERROR_PARAM);
    }

    public static void ofAllBlank(String msg, String... obj) {
        ofTrue(StrUtil.isAllBlank(obj), BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    public static void ofAllBlank(String code, String msg, String... obj) {
        ofTrue(StrUtil.isAllBlank(obj), code, msg);
    }

    public static void ofAllBlank(BaseResultEnum resultEnum, String... obj) {
        ofTrue(StrUtil.isAllBlank(obj), resultEnum);
    }

    // Throws when every string has content; a single blank value lets the call pass.
    public static void ofAllNotBlank(String... obj) {
        ofTrue(StrUtil.isAllNotBlank(obj), BaseResultEnum.ERROR_PARAM);
    }

    public static void ofAllNotBlank(String msg, String... obj) {
        ofTrue(StrUtil.isAllNotBlank(obj), BaseResultEnum.ERROR_PARAM.getCode(), msg);
    }

    public static void ofAllNotBlank(String code, String msg, String... obj) {
        ofTrue(StrUtil.isAllNotBlank(obj), code, msg);
    }

    public static void ofAllNotBlank(BaseResultEnum resultEnum, String... obj) {
        ofTrue(StrUtil.isAllNotBlank(obj), resultEnum);
    }

}
