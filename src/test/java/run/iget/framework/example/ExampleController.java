/*
 * Sample REST endpoints used by the tests, each showing one framework feature: plain return values
 * wrapped in the result envelope, throw helpers and exceptions, masked user fields, a paged
 * time-range request, event publishing, captcha generation and checking, and mail sending.
 */
package run.iget.framework.example;

import cn.hutool.core.util.RandomUtil;
import com.mybatisflex.core.paginate.Page;

import java.util.Map;

import javax.annotation.Resource;

import lombok.Data;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import run.iget.framework.captcha.req.CaptchaReq;
import run.iget.framework.captcha.resp.CaptchaResp;
import run.iget.framework.captcha.service.CaptchaService;
import run.iget.framework.common.bean.BaseLongValue;
import run.iget.framework.common.req.DateTimeRangeQueryPageReq;
import run.iget.framework.common.util.ExceptionThrowUtils;
import run.iget.framework.desensitization.annotation.Desensitization;
import run.iget.framework.desensitization.enums.DesensitizationTypeEnum;
import run.iget.framework.event.EventPublishUtils;
import run.iget.framework.mail.service.MailService;

/**
 * 示例接口
 */
@RestController
@RequestMapping("/example")
public class ExampleController {

    @Resource
    private CaptchaService captchaService;

    @Resource
    private MailService mailService;

    @GetMapping("/object")
    public BaseLongValue object() {
        BaseLongValue value = new BaseLongValue();
        value.setValue(1L);
        return value;
    }

    @GetMapping("/string")
    public String string() {
        return "hello";
    }

    @GetMapping("/hello")
    public String hello(String name) {
        // Throws a business error with this message when name is blank, so the greeting is only
        // built for a non-blank name.
        ExceptionThrowUtils.ofBlank(name, "名称不能为空");
        return "hello " + name;
    }

    @GetMapping("/error")
    public String error() {
        // Thrown on purpose so the tests can see how an unchecked exception is mapped into the
        // response.
        throw new IllegalStateException("example");
    }

    @GetMapping("/user")
    public ExampleUser user() {
        ExampleUser user = new ExampleUser();
        user.setPhone("13812345678");
        user.setEmail("example@iget.run");
        return user;
    }

    @PostMapping("/page")
    public Page page(@RequestBody DateTimeRangeQueryPageReq req) {
        // Returns the page that the request builds from its page number and size, without running
        // any query.
        return req.getPage();
    }

    @PostMapping("/event")
    public Map<String, Object> event(@RequestBody Map<String, Object> body) {
        // The body is published as an event and also returned, so callers can compare it with what
        // the listener logs.
        EventPublishUtils.publish(body);
        return body;
    }

    @GetMapping("/captcha")
    public CaptchaResp captcha(Integer type) {
        return captchaService.generate(type);
    }

    @PostMapping("/captcha")
    public String verifyCaptcha(@RequestBody CaptchaReq req) {
        captchaService.verify(req);
        return "验证成功";
    }

    @PostMapping("/mail")
    public String mail(String to) {
        // Sends an eight-character random password to the given address and echoes the address
        // back.
        mailService.sendInitPasswordEmail(to, RandomUtil.randomString(8));
        return to;
    }

    /**
     * 含脱敏字段的用户
     */
    @Data
    public static class ExampleUser {
        /**
         * These annotations pick the masking rules checked in the tests, such as the middle phone
         * digits replaced by stars.
         */
        @Desensitization(type = DesensitizationTypeEnum.PHONE)
        private String phone;

        @Desensitization(type = DesensitizationTypeEnum.EMAIL)
        private String email;
    }
}
