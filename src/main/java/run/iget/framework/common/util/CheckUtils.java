package run.iget.framework.common.util;

import java.util.Objects;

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
        if (Objects.isNull(obj)) {
            return false;
        }
        for (Boolean item : obj) {
            if (Boolean.TRUE.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全部为true，空数组不为true
     *
     * @param obj 判断的对象
     */
    public static boolean isAllTrue(Boolean... obj) {
        if (Objects.isNull(obj) || obj.length == 0) {
            return false;
        }
        for (Boolean item : obj) {
            if (!Boolean.TRUE.equals(item)) {
                return false;
            }
        }
        return true;
    }
}
