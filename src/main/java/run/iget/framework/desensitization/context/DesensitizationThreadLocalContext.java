/*
 * Per-thread switch read by desensitization code; it stays on unless the current thread has stored
 * FALSE.
 */
package run.iget.framework.desensitization.context;

/**
 * 当前线程的脱敏开关，默认开启
 */
public final class DesensitizationThreadLocalContext {

    private static final ThreadLocal<Boolean> NEED_DESENSITIZATION = new ThreadLocal<>();

    /**
     * 当前线程是否需要脱敏，未关闭即需要
     */
    public static boolean isNeedDesensitization() {
        // Both an unset value (null) and TRUE yield true.
        return !Boolean.FALSE.equals(NEED_DESENSITIZATION.get());
    }

    /**
     * 设置当前线程是否需要脱敏
     */
    public static void setNeedDesensitization(Boolean needDesensitization) {
        NEED_DESENSITIZATION.set(needDesensitization);
    }

    /**
     * 清除当前线程的设置
     */
    public static void clear() {
        // On reused pool threads, a FALSE left uncleared stays in force for the next task.
        NEED_DESENSITIZATION.remove();
    }
}
