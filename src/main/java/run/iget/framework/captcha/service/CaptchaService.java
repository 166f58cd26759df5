package run.iget.framework.captcha.service;

import run.iget.framework.captcha.req.CaptchaReq;
import run.iget.framework.captcha.resp.CaptchaResp;

/**
 * 验证码业务层
 */
public interface CaptchaService {

    /**
     * 验证码生成
     *
     * @param type 验证码类型
     */
    CaptchaResp generate(Integer type);

    /**
     * 验证码效验
     */
    void verify(CaptchaReq req);
}
