/*
 * Unit tests, run without a Spring context, that pin down the rules of the framework's static
 * helpers: how boolean checks treat null and empty input, which result codes and messages the
 * throw helpers use, how the status enum flips values, when the API path prefix is registered, and
 * which pool runs submitted tasks.
 */
package run.iget.framework;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;

import run.iget.framework.common.enums.BaseStatusEnum;
import run.iget.framework.common.exception.BusinessException;
import run.iget.framework.common.util.CheckUtils;
import run.iget.framework.common.util.ExceptionThrowUtils;
import run.iget.framework.common.util.ThreadTaskUtils;
import run.iget.framework.propertity.ApiPathPrefixUtils;
import run.iget.framework.propertity.ModuleProperties;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatCode;
import static org.assertj.core.api.Assertions.catchThrowableOfType;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

/**
 * 框架基础规则
 */
class FrameworkRulesTest {

    @Test
    void checkUtilsTreatsNullAndEmptyAsNotTrue() {
        // Null counts as not true, so one true among false and null is enough for isAnyTrue, but a
        // single null makes isAllTrue false.
        assertThat(CheckUtils.isAnyTrue(false, null, true)).isTrue();
        assertThat(CheckUtils.isAnyTrue(false, null)).isFalse();
        assertThat(CheckUtils.isAllTrue(true, true)).isTrue();
        assertThat(CheckUtils.isAllTrue(true, null)).isFalse();
        // With no arguments both checks return false, so an empty call never passes isAllTrue.
        assertThat(CheckUtils.isAnyTrue()).isFalse();
        assertThat(CheckUtils.isAllTrue()).isFalse();
    }

    @Test
    void exceptionThrowUtilsThrowsWithCodeAndMessage() {
        // ofAnyTrue throws as soon as any argument is true, and the exception carries the given
        // code "9" and message.
        BusinessException e = catchThrowableOfType(() -> ExceptionThrowUtils.ofAnyTrue("9", "任意为真", false, true),
                BusinessException.class);
        assertThat(e.getResultEnum().getCode()).isEqualTo("9");
        assertThat(e.getMessage()).isEqualTo("任意为真");

        e = catchThrowableOfType(() -> ExceptionThrowUtils.ofAllTrue("全部为真", true, true), BusinessException.class);
        // Without an explicit code, the thrown result code is "1".
        assertThat(e.getResultEnum().getCode()).isEqualTo("1");
        assertThat(e.getMessage()).isEqualTo("全部为真");

        assertThatCode(() -> ExceptionThrowUtils.ofAllTrue(true, false)).doesNotThrowAnyException();
        assertThatCode(() -> ExceptionThrowUtils.ofAnyTrue(false, null)).doesNotThrowAnyException();
        // ofNotTrue lets true pass, but it treats null as not true and throws with code "1".
        assertThatCode(() -> ExceptionThrowUtils.ofNotTrue(true)).doesNotThrowAnyException();
        assertThat(catchThrowableOfType(() -> ExceptionThrowUtils.ofNotTrue(null), BusinessException.class)
                .getResultEnum().getCode()).isEqualTo("1");
    }

    @Test
    void baseStatusEnumNegatesAndDetectsDisable() {
        assertThat(BaseStatusEnum.negate(BaseStatusEnum.ENABLE)).isEqualTo(BaseStatusEnum.DISABLE);
        // negate also takes the raw int: 1 maps to ENABLE, and null input gives null rather than
        // an exception.
        assertThat(BaseStatusEnum.negate(1)).isEqualTo(BaseStatusEnum.ENABLE);
        assertThat(BaseStatusEnum.negate((Integer) null)).isNull();
        // The value 1 counts as disabled and 0 does not.
        assertThat(BaseStatusEnum.isDisable(1)).isTrue();
        assertThat(BaseStatusEnum.isDisable(0)).isFalse();
    }

    @Test
    void apiPathPrefixOnlyWhenEnabled() {
        ModuleProperties properties = new ModuleProperties();
        properties.setApiPathPrefix("/api");
        // A Mockito mock records whether addPathPrefix was called; with enable left at its
        // default, the prefix is registered.
        PathMatchConfigurer configurer = mock(PathMatchConfigurer.class);
        ApiPathPrefixUtils.addApiPathPrefix(properties, configurer, "a.controller");
        verify(configurer).addPathPrefix(eq("/api"), any());

        // Turning the module off suppresses the prefix entirely.
        properties.setEnable(false);
        PathMatchConfigurer disabled = mock(PathMatchConfigurer.class);
        ApiPathPrefixUtils.addApiPathPrefix(properties, disabled, "a.controller");
        verify(disabled, never()).addPathPrefix(anyString(), any());
    }

    @Test
    void threadTaskUtilsRunsTaskOnPool() throws Exception {
        // The task returns the name of the thread it ran on, which shows it ran on the utility's
        // pool and not on the caller; the five-second bound keeps a stuck pool from hanging the
        // test.
        assertThat(ThreadTaskUtils.submitTask(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS))
                .startsWith("ThreadTaskUtils-pool-");
    }
}
