/*
 * Holds the captcha module's name as one shared string constant.
 */
package run.iget.framework.captcha.constant;

/**
 * @Description 验证码模块常量
 */
public interface CaptchaConst {

    String MODULE_NAME = "fast.captcha";
}
