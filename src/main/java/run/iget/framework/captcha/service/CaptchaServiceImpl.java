/*
 * Creates image captchas and checks answers against codes kept in a CacheService. generate picks
 * one of four hutool captcha styles, stores the code under a fresh random key for 300 seconds, and
 * returns the key with the Base64 image. verify looks that key up, deletes it, then compares
 * ignoring case, so both calls must reach the same cache and each key is checked at most once. The
 * bean is active when the module's enable property is "true" or absent.
 */
package run.iget.framework.captcha.service;

import cn.hutool.captcha.AbstractCaptcha;
import cn.hutool.captcha.CaptchaUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;

import run.iget.framework.cache.CacheService;
import run.iget.framework.captcha.constant.CaptchaConst;
import run.iget.framework.captcha.req.CaptchaReq;
import run.iget.framework.captcha.resp.CaptchaResp;
import run.iget.framework.common.enums.BaseResultEnum;
import run.iget.framework.common.util.ExceptionThrowUtils;
import run.iget.framework.propertity.ModuleProperties;

/**
 * 验证码业务层实现，验证码存于缓存中
 */
@Service
@ConditionalOnProperty(prefix = CaptchaConst.MODULE_NAME, name = ModuleProperties.CONDITIONAL_ON_PROPERTY_VALUE_NAME, havingValue = "true", matchIfMissing = true)
public class CaptchaServiceImpl implements CaptchaService {

    /**
     * 验证码有效期，单位秒
     */
    private static final int EXPIRE_SECONDS = 300;

    /**
     * One pixel size, 130 by 48, shared by all four captcha styles.
     */
    private static final int WIDTH = 130;
    private static final int HEIGHT = 48;

    @Resource
    private CacheService cacheService;

    /**
     * 验证码生成
     *
     * @param type 验证码类型：0 或 null 线段干扰，1 圆圈干扰，2 扭曲干扰，3 GIF 动图
     */
    @Override
    public CaptchaResp generate(Integer type) {
        // A null type becomes 0, the line style; passing a null Integer straight to the int
        // parameter would throw NullPointerException on unboxing.
        AbstractCaptcha captcha = createCaptcha(Objects.isNull(type) ? 0 : type);
        // The hyphen-free UUID goes back to the client, which must send it with its answer.
        String key = IdUtil.fastSimpleUUID();
        cacheService.set(key, captcha.getCode(), EXPIRE_SECONDS);

        CaptchaResp resp = new CaptchaResp();
        resp.setKey(key);
        resp.setImage(captcha.getImageBase64Data());
        return resp;
    }

    /**
     * 验证码效验，验证后即失效
     */
    @Override
    public void verify(CaptchaReq req) {
        // Key and answer pass the ofBlank check under ERROR_CAPTCHA before the cache is read.
        ExceptionThrowUtils.ofBlank(BaseResultEnum.ERROR_CAPTCHA, req.getKey(), req.getCaptcha());
        Object code = cacheService.get(req.getKey());
        // Removal comes before the comparison, so a wrong guess also spends the key and a retry
        // with it finds no code.
        cacheService.remove(req.getKey());
        // A missing code fails; otherwise case is ignored, e.g. stored "aB3x" matches input
        // "AB3X".
        ExceptionThrowUtils.ofFalse(Objects.nonNull(code) && StrUtil.equalsIgnoreCase(code.toString(), req.getCaptcha()),
                BaseResultEnum.ERROR_CAPTCHA);
    }

    private AbstractCaptcha createCaptcha(int type) {
        switch (type) {
            case 0:
                return CaptchaUtil.createLineCaptcha(WIDTH, HEIGHT);
            case 1:
                return CaptchaUtil.createCircleCaptcha(WIDTH, HEIGHT);
            case 2:
                return CaptchaUtil.createShearCaptcha(WIDTH, HEIGHT);
            case 3:
                return CaptchaUtil.createGifCaptcha(WIDTH, HEIGHT);
            default:
                // Any other type, such as 4 or -1, goes to ExceptionThrowUtils.of with ERROR_PARAM
                // instead of producing an image.
                ExceptionThrowUtils.of(BaseResultEnum.ERROR_PARAM);
                return null;
        }
    }
}
