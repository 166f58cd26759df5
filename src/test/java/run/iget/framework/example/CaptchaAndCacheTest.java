/*
 * Spring Boot tests against the example application that exercise the in-memory cache and the
 * captcha service together. The captcha test reads the expected code straight from the cache under
 * the returned key, so it depends on the captcha service storing its code there.
 */
package run.iget.framework.example;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.util.ReflectionTestUtils;

import run.iget.framework.cache.CacheService;
import run.iget.framework.captcha.req.CaptchaReq;
import run.iget.framework.captcha.resp.CaptchaResp;
import run.iget.framework.captcha.service.CaptchaService;
import run.iget.framework.common.exception.BusinessException;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

/**
 * 缓存与验证码
 */
@SpringBootTest(classes = ExampleApplication.class)
class CaptchaAndCacheTest {

    @Autowired
    private CacheService cacheService;

    @Autowired
    private CaptchaService captchaService;

    @Test
    void cacheKeepsRemovesAndExpires() throws Exception {
        cacheService.set("kept", "v");
        cacheService.set("timed", "v", 1);
        assertThat(cacheService.get("kept")).isEqualTo("v");
        assertThat(cacheService.get("timed")).isEqualTo("v");
        cacheService.remove("kept");
        assertThat(cacheService.get("kept")).isNull();
        // Waits past the one-second expiry plus a full prune interval, then checks the string form
        // of the internal cache, which shows that the pruner removed the entry and not just the
        // read.
        Thread.sleep(2100);
        assertThat(ReflectionTestUtils.getField(cacheService, "cache").toString()).doesNotContain("timed");
        assertThat(cacheService.get("timed")).isNull();
    }

    @Test
    void captchaVerifiesOnceIgnoringCase() {
        CaptchaResp resp = captchaService.generate(null);
        assertThat(resp.getImage()).startsWith("data:image/png;base64,");
        CaptchaReq req = new CaptchaReq();
        req.setKey(resp.getKey());
        // Upper-casing the stored code shows that matching ignores case; the second verify then
        // fails with code "6", so a code works only once.
        req.setCaptcha(cacheService.get(resp.getKey()).toString().toUpperCase());
        captchaService.verify(req);
        assertThat(errorCode(req)).isEqualTo("6");
    }

    @Test
    void captchaRejectsWrongCodeAndUnknownType() {
        CaptchaReq req = new CaptchaReq();
        req.setKey(captchaService.generate(2).getKey());
        req.setCaptcha("wrong!");
        assertThat(errorCode(req)).isEqualTo("6");
        // An unsupported type such as 9 is rejected with code "1".
        assertThat(catchThrowableOfType(() -> captchaService.generate(9), BusinessException.class)
                .getResultEnum().getCode()).isEqualTo("1");
    }

    private String errorCode(CaptchaReq req) {
        return catchThrowableOfType(() -> captchaService.verify(req), BusinessException.class).getResultEnum().getCode();
    }
}
