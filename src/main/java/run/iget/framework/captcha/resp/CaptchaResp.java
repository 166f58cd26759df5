package run.iget.framework.captcha.resp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import run.iget.framework.captcha.CaptchaDTO;

/**
 * @Description 验证码生成结果
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CaptchaResp extends CaptchaDTO {

    /**
     * 验证码图片，Base64 data URI
     */
    private String image;
}
