/*
 * Sends plain-text and HTML mail through JavaMailSender, using MailProperties' username as the
 * sender. The three shorter HTML methods delegate to the five-argument sendHtmlMail, passing null
 * for the images or attachments they lack. That method builds a multipart MimeMessage, adds inline
 * images and then attachments, and sends it. sendInitPasswordEmail is a fixed-text wrapper over
 * sendSimpleMail, and the bean exists only when spring.mail.host is set.
 */
package run.iget.framework.mail.service;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.mail.MailProperties;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

import run.iget.framework.common.enums.BaseResultEnum;
import run.iget.framework.common.util.ExceptionThrowUtils;

/**
 * 邮件发送Service实现，经 spring.mail 配置的 SMTP 服务器发送，发件人为 spring.mail.username
 */
@Service
@ConditionalOnProperty(prefix = "spring.mail", name = "host")
public class MailServiceImpl implements MailService {

    @Resource
    private JavaMailSender javaMailSender;

    @Resource
    private MailProperties mailProperties;

    @Override
    public void sendSimpleMail(String to, String subject, String content) {
        SimpleMailMessage message = new SimpleMailMessage();
        // The sender is the SMTP login username, so the server sees the same account it
        // authenticates.
        message.setFrom(mailProperties.getUsername());
        message.setTo(to);
        message.setSubject(subject);
        message.setText(content);
        javaMailSender.send(message);
    }

    @Override
    public void sendHtmlMail(String to, String subject, String content) {
        sendHtmlMail(to, subject, content, null, null);
    }

    @Override
    public void sendHtmlMailOfAttachments(String to, String subject, String content, Map<String, File> attachments) {
        sendHtmlMail(to, subject, content, null, attachments);
    }

    @Override
    public void sendHtmlMailOfImages(String to, String subject, String content, Map<String, File> images) {
        sendHtmlMail(to, subject, content, images, null);
    }

    /**
     * 发送HTML邮件
     *
     * @param images      内嵌图片，key 为 HTML 中 cid:KEY 引用的 content id
     * @param attachments 附件，key 为附件文件名
     */
    @Override
    public void sendHtmlMail(String to, String subject, String content, Map<String, File> images, Map<String, File> attachments) {
        MimeMessage message = javaMailSender.createMimeMessage();
        try {
            // Multipart mode is needed for addInline and addAttachment; UTF-8 covers non-ASCII
            // subjects and bodies.
            MimeMessageHelper helper = new MimeMessageHelper(message, true, "UTF-8");
            helper.setFrom(mailProperties.getUsername());
            helper.setTo(to);
            helper.setSubject(subject);
            // The true flag sends content as HTML rather than plain text.
            helper.setText(content, true);
            // A null map skips this step; an empty one adds nothing.
            if (Objects.nonNull(images)) {
                for (Map.Entry<String, File> image : images.entrySet()) {
                    // The key is the content id, so key "logo" is shown by an HTML img with src
                    // cid:logo.
                    helper.addInline(image.getKey(), image.getValue());
                }
            }
            if (Objects.nonNull(attachments)) {
                for (Map.Entry<String, File> attachment : attachments.entrySet()) {
                    // The key becomes the attachment's file name as the recipient sees it,
                    // independent of the File's own name.
                    helper.addAttachment(attachment.getKey(), attachment.getValue());
                }
            }
        } catch (MessagingException e) {
            // Errors while building the message go to ExceptionThrowUtils.of as ERROR_500, with
            // the cause passed along.
            ExceptionThrowUtils.of(BaseResultEnum.ERROR_500, e);
        }
        javaMailSender.send(message);
    }

    @Override
    public void sendInitPasswordEmail(String to, String password) {
        // The password is placed in the plain-text body of the message.
        sendSimpleMail(to, "账号初始密码", "您好，您的账号已创建，初始密码为：" + password + "，请登录后及时修改密码。");
    }
}
