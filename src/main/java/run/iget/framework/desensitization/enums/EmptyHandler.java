/*
 * Masking function that ignores its input and always returns the empty string.
 */
package run.iget.framework.desensitization.enums;

import java.util.function.Function;

/**
 * 置空 handler
 */
public class EmptyHandler implements Function<String, String> {
    @Override
    public String apply(String s) {
        return "";
    }
}
