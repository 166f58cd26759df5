/*
 * Contract for sending mail: plain text, HTML, HTML with inline images, file attachments or both,
 * with each map keyed by String and holding a File, plus a dedicated message carrying an initial
 * password.
 */
package run.iget.framework.mail.service;

import java.io.File;
import java.util.Map;

/**
 * 邮件发送Service Class
 */
public interface MailService {

    void sendSimpleMail(String to, String subject, String content);

    void sendHtmlMail(String to, String subject, String content);

    void sendHtmlMailOfAttachments(String to, String subject, String content, Map<String, File> attachments);

    void sendHtmlMailOfImages(String to, String subject, String content, Map<String, File> images);

    void sendHtmlMail(String to, String subject, String content, Map<String, File> images, Map<String, File> attachments);

    void sendInitPasswordEmail(String to, String password);
}
