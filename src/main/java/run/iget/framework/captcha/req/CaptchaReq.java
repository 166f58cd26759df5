package run.iget.framework.captcha.req;

import lombok.Data;
import run.iget.framework.captcha.CaptchaDTO;

/**
 * @Description 验证码请求参数
 */
@Data
public class CaptchaReq extends CaptchaDTO {

    /**
     * 验证码
     */
    private String captcha;
}
