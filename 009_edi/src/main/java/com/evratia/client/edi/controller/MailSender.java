package com.evratia.client.edi.controller;

import com.evratia.server.edi.domain.MailDTO;
import com.sun.mail.smtp.SMTPTransport;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends one mail per call over SMTP, with a plain-text body and a single file attachment, using
 * the host and credentials given at construction. The constructor writes the host and the auth
 * flag into the JVM-wide system properties, and every Session built in send() reads them from
 * there.
 */
public class MailSender {
	private String smtpHost = null;
	private String user = null;
	private String password = null;
	private Properties props = null;
	
	public MailSender(String smtpHost, String user, String password) {
		this.smtpHost = smtpHost;
		this.user = user;
		this.password = password;
		props = System.getProperties();
		props.put("mail.smtp.host", smtpHost);
		// auth is already true here, because field initializers run before the constructor body
		// wherever they appear in the class.
		props.put("mail.smtp.auth", String.valueOf(auth));
	}
	
	private boolean auth = true;
	private boolean debug = true;
	
	public void send(MailDTO mailDTO) {
		Session session = Session.getInstance(props, null);
		session.setDebug(debug);
		try {
			MimeMessage msg = new MimeMessage(session);
			
			msg.setFrom(new InternetAddress(mailDTO.sender));
			
			InternetAddress[] address = {new InternetAddress(mailDTO.receiver)};
			
			msg.setRecipients(Message.RecipientType.TO, address);
			
			msg.setSubject(mailDTO.title);
			
			MimeBodyPart mbp1 = new MimeBodyPart();
			mbp1.setContent(mailDTO.contents,"text/plain; charset=euc-kr");
			
			MimeBodyPart mbp2 = new MimeBodyPart();
			// The attachment is read from filePath joined to fileName with the platform separator,
			// and only fileName is shown as the attachment's name.
			FileDataSource fds = new FileDataSource(mailDTO.filePath + File.separator + mailDTO.fileName);
			mbp2.setDataHandler(new DataHandler(fds));
			mbp2.setFileName(mailDTO.fileName);
			
			Multipart mp = new MimeMultipart();
			mp.addBodyPart(mbp1);
			mp.addBodyPart(mbp2);
			
			msg.setContent(mp);
		    
		    msg.setSentDate(new Date());
		    
		    SMTPTransport trans = null;
		    try {
		    	trans = (SMTPTransport)session.getTransport("smtp");
		    	if(auth) {
		    		// Connects with the host read back from props, so calling setSmtpHost after
		    		// construction does not change the server used.
		    		trans.connect(props.getProperty("mail.smtp.host"), user, password);
		    	} else {
		    		trans.connect();
		    	}
		        trans.sendMessage(msg, msg.getAllRecipients());
		    } finally {
		    	trans.close();
		    }
		} catch(MessagingException mEx) {
			// Any messaging failure, including during connect or send, reaches the caller as an
			// unchecked RuntimeException.
			throw new RuntimeException(mEx);
		}
	}
	public String getSmtpHost() {
		return smtpHost;
	}
	public void setSmtpHost(String smtpHost) {
		this.smtpHost = smtpHost;
	}
}
