package run.iget.framework.captcha;

import lombok.Data;

/**
 * @Description 验证码标识
 */
@Data
public class CaptchaDTO {

    /**
     * 验证码key
     */
    private String key;
}
