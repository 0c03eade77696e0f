/*
 * Sends one plain-text message to each recipient listed in mail.properties. sendMail first calls
 * getParams, which loads host, sender, credentials, subject, body and the comma-separated
 * recipient list into static fields; it then sets SMTP properties with authentication on, parses
 * every address and sends a separate message per recipient through SmtpAuth. Because the settings
 * are static, each call overwrites what the last one loaded, and all callers share them.
 */
package cn.com.garnelix.common.utils.internet.mail;

import cn.com.garnelix.common.utils.file.PropertiesParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 发送邮件工具类
 * 
 */
public class SendMail {
	public static Log logger = LogFactory.getLog(SendMail.class);
	static String smtpHost = null;// smtp邮件服务器
	static String from = null;// 发件人邮箱
	static String user = null;// 发件人用户名
	static String passwd = null;// 发件人密码
	static String subject = null;// 邮件主题
	static String content = null;// 邮件主题内容
	
	static List<String> receivers = new ArrayList<String>();// 收件人列表
	static Map<String, String> paramReceivers = null;
	static Map<String, String> params = null;

	/**
	 * 从邮件地址from 逐个发送邮件给收件人列表中的邮箱
	 */
	public static void sendMail() throws MessagingException {
		getParams();
		Properties props = new Properties();
		props.put("mail.smtp.auth", "true");
		props.put("mail.smtp.host", smtpHost);// 设置所用的smtp服务器
		InternetAddress fromAddress;
		fromAddress = new InternetAddress(from);
		// Every address is parsed before anything is sent, so a malformed entry throws
		// AddressException, a MessagingException, and ends the call with no mail sent.
		InternetAddress[] toAddresses = new InternetAddress[receivers.size()];
		for (int len = 0; len < receivers.size(); len++) {
			toAddresses[len] = new InternetAddress(receivers.get(len));
		}
		SmtpAuth sa = new SmtpAuth();// 用户类
		sa.getuserinfo(user, passwd);
		// Each recipient gets its own session and message; Transport.send throws on failure, which
		// ends the loop after earlier recipients were already sent theirs. receivers.get(i) in the
		// log matches toAddresses[i] because both were filled in the same order.
		for (int i = 0; i < toAddresses.length; i++) {
			Session mailSession = Session.getInstance(props, sa);
			MimeMessage testMessage = new MimeMessage(mailSession);
			testMessage.setFrom(fromAddress);
			testMessage.addRecipient(Message.RecipientType.TO, toAddresses[i]);
			testMessage.setSentDate(new Date());
			testMessage.setSubject(subject);
			testMessage.setText(content);
			Transport.send(testMessage);
			logger.info("A mail have been sent to "+receivers.get(i));
		}
		
	}

	private static void getParams() throws MessagingException {
		try {
			PropertiesParser parser = new PropertiesParser("mail.properties");
			smtpHost = parser.getInfoFromConfiguration("mail.smtpHost");
			from = parser.getInfoFromConfiguration("mail.from");
			user = parser.getInfoFromConfiguration("mail.user");
			passwd = parser.getInfoFromConfiguration("mail.passwd");
			subject = parser.getInfoFromConfiguration("mail.subject");
			content = parser.getInfoFromConfiguration("mail.content");
			// Cleared first so recipients from an earlier load do not pile up; entries are split
			// on commas and trimmed, so "x, y" gives "x" and "y".
			receivers.clear();
			for (String receiver : parser.getInfoFromConfiguration("mail.receivers").split(",")) {
				receivers.add(receiver.trim());
			}
			parser.closeConfiguration();
		} catch (IOException e) {
			logger.error("读取邮件配置mail.properties失败:" + e.getMessage());
			throw new MessagingException("读取邮件配置mail.properties失败:" + e.getMessage(), e);
		}
	}

	/**
	 * JavaMail asks this authenticator for credentials because mail.smtp.auth is true; getuserinfo
	 * must be called before sending, or both values stay null.
	 */
	static class SmtpAuth extends Authenticator// 用户类，继承自
	// Authenticator
	{
		private String tmpuser = null;
		private String tmppasswd = null;

		public SmtpAuth() {
			super();
		}

		public void getuserinfo(String getuser, String getpassword) {
			tmpuser = getuser;
			tmppasswd = getpassword;
		}

		protected PasswordAuthentication getPasswordAuthentication() {
			return new PasswordAuthentication(tmpuser, tmppasswd);
		}
	}
}
