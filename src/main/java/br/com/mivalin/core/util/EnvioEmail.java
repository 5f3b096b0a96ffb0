/*
 * Sends one plain-text UTF-8 message per call over SMTP. Each call builds a fresh mail session
 * from system properties, with host localhost, port 3025 and a no-reply sender as defaults.
 * Messaging failures are rethrown as IllegalStateException.
 */
package br.com.mivalin.core.util;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.util.Properties;

/** Sends e-mail through the SMTP server at DSF.SMTP.HOST / DSF.SMTP.PORTA. */
public final class EnvioEmail {

    /**
     * No instances; every member is static.
     */
    private EnvioEmail() {
    }

    public static void envia(String para, String assunto, String texto) {
        Properties propriedades = new Properties();
        propriedades.put("mail.smtp.host", System.getProperty("DSF.SMTP.HOST", "localhost"));
        propriedades.put("mail.smtp.port", System.getProperty("DSF.SMTP.PORTA", "3025"));
        try {
            MimeMessage mensagem = new MimeMessage(Session.getInstance(propriedades));
            mensagem.setFrom(new InternetAddress(System.getProperty("DSF.SMTP.REMETENTE", "nao-responda@localhost")));
            // parse accepts a comma-separated list, so para may name several recipients.
            mensagem.setRecipients(Message.RecipientType.TO, InternetAddress.parse(para));
            mensagem.setSubject(assunto, "UTF-8");
            mensagem.setText(texto, "UTF-8");
            Transport.send(mensagem);
        } catch (MessagingException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
