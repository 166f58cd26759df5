/*
 * Boolean checks over varargs where an empty argument list counts as false.
 */
package run.iget.framework.common.util;

import cn.hutool.core.util.ArrayUtil;

import java.util.Arrays;

/**
 * 条件检查工具类
 */
public final class CheckUtils {

    /**
     * 任意为true，空数组不为true
     *
     * @param obj 判断的对象
     */
    public static boolean isAnyTrue(Boolean... obj) {
        // Null elements are ignored, e.g. (null, true) is true and (null, false) is false.
        return ArrayUtil.contains(obj, Boolean.TRUE);
    }

    /**
     * 全部为true，空数组不为true
     *
     * @param obj 判断的对象
     */
    public static boolean isAllTrue(Boolean... obj) {
        // The emptiness test overrides allMatch's true on an empty stream; a null element fails
        // because Boolean.TRUE.equals(null) is false.
        return ArrayUtil.isNotEmpty(obj) && Arrays.stream(obj).allMatch(Boolean.TRUE::equals);
    }
}
