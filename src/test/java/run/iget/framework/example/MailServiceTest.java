/*
 * Sends mail through MailService to a local GreenMail SMTP server, started once for the whole
 * class, then reads the received messages back to check subject, sender, body, inline images and
 * attachments. Each test starts with empty mailboxes, so index 0 is the message that test sent.
 */
package run.iget.framework.example;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import run.iget.framework.mail.service.MailService;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 邮件发送，经本地 GreenMail SMTP 服务器接收
 */
@SpringBootTest(classes = ExampleApplication.class)
class MailServiceTest {

    /**
     * The server is static so the class-level hooks can start and stop it; the application's mail
     * settings must point at the GreenMail test SMTP setup for any message to arrive.
     */
    private static final GreenMail GREEN_MAIL = new GreenMail(ServerSetupTest.SMTP);

    @Autowired
    private MailService mailService;

    @BeforeAll
    static void start() {
        GREEN_MAIL.start();
    }

    @AfterAll
    static void stop() {
        GREEN_MAIL.stop();
    }

    @BeforeEach
    void purge() throws Exception {
        GREEN_MAIL.purgeEmailFromAllMailboxes();
    }

    @Test
    void sendsSimpleMail() throws Exception {
        mailService.sendSimpleMail("user@iget.run", "主题", "正文");
        MimeMessage message = GREEN_MAIL.getReceivedMessages()[0];
        assertThat(message.getSubject()).isEqualTo("主题");
        assertThat(message.getFrom()[0].toString()).isEqualTo("noreply@iget.run");
        assertThat(message.getContent()).isEqualTo("正文");
    }

    @Test
    void sendsHtmlWithInlineImageAndAttachment(@TempDir Path dir) throws Exception {
        // Writes a tiny image and a text file to a temporary folder; the key of the image map
        // becomes the Content-ID that the HTML refers to as cid:logo.
        File image = Files.write(dir.resolve("logo.png"), new byte[]{1, 2, 3}).toFile();
        File attachment = Files.write(dir.resolve("a.txt"), "附件内容".getBytes("UTF-8")).toFile();
        mailService.sendHtmlMail("user@iget.run", "HTML", "<img src=\"cid:logo\"/>",
                Collections.singletonMap("logo", image), Collections.singletonMap("报表.txt", attachment));

        String raw = GreenMailUtil.getWholeMessage(GREEN_MAIL.getReceivedMessages()[0]);
        assertThat(raw).contains("cid:logo", "Content-ID: <logo>", "Content-Disposition: inline", "Content-Disposition: attachment");
        // The top-level multipart is expected to hold the HTML part first and the attachment
        // second, named by the attachment map's key and not by the file's own name.
        MimeMultipart mixed = (MimeMultipart) GREEN_MAIL.getReceivedMessages()[0].getContent();
        assertThat(mixed.getBodyPart(1).getFileName()).isEqualTo("报表.txt");
    }

    @Test
    void sendsInitPasswordMail() throws Exception {
        mailService.sendInitPasswordEmail("user@iget.run", "Pa55word");
        assertThat((String) GREEN_MAIL.getReceivedMessages()[0].getContent()).contains("Pa55word");
    }
}
