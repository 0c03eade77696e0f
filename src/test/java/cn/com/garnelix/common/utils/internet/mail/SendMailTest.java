package cn.com.garnelix.common.utils.internet.mail;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SendMailTest {

	private Class<?> greenMailClass;
	private Object greenMail;

	/**
	 * GreenMail parses what it receives in javax.mail's default session, which SendMail holds with its
	 * own authenticator and refuses to share; so GreenMail runs in a class loader of its own, as a
	 * separate SMTP server would.
	 */
	@Before
	public void startSmtp() throws Exception {
		String[] paths = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[paths.length];
		for (int i = 0; i < paths.length; i++) {
			urls[i] = new File(paths[i]).toURI().toURL();
		}
		// The parent is the system loader's parent, so only JDK classes are shared and GreenMail
		// gets its own copy of javax.mail.
		ClassLoader own = new URLClassLoader(urls, ClassLoader.getSystemClassLoader().getParent());
		Class<?> setupClass = own.loadClass("com.icegreen.greenmail.util.ServerSetup");
		// GreenMail's SMTP listens on localhost port 25 for the mail SendMail sends.
		Object setup = setupClass.getConstructor(int.class, String.class, String.class).newInstance(25, "localhost", "smtp");
		greenMailClass = own.loadClass("com.icegreen.greenmail.util.GreenMail");
		greenMail = greenMailClass.getConstructor(setupClass).newInstance(setup);
		// Creates the sender's account so SendMail's login is accepted.
		greenMailClass.getMethod("setUser", String.class, String.class, String.class).invoke(greenMail,
				"garnelix@localhost", "garnelix", "garnelix");
		greenMailClass.getMethod("start").invoke(greenMail);
	}

	@After
	public void stopSmtp() throws Exception {
		// Restores the test's own context class loader, switched to GreenMail's during the test.
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
		greenMailClass.getMethod("stop").invoke(greenMail);
	}

	@Test
	public void everyReceiverOfTheSettingsGetsTheMessage() throws Exception {
		SendMail.sendMail();
		// a second call reads the settings again and sends each receiver one more message
		SendMail.sendMail();
		// the message's content handlers are looked up in the context class loader
		Thread.currentThread().setContextClassLoader(greenMailClass.getClassLoader());
		for (String receiver : new String[] { "alice@localhost", "bob@localhost" }) {
			// sendMail ran twice, so each receiver must hold exactly two messages.
			Object[] got = (Object[]) greenMailClass.getMethod("getReceivedMessagesForDomain", String.class).invoke(
					greenMail, receiver);
			assertEquals(receiver, 2, got.length);
			// Subject and body are read by reflection, because the messages are classes of the
			// other loader.
			assertEquals("系统通知", got[0].getClass().getMethod("getSubject").invoke(got[0]));
			assertEquals("这是一封来自 garnelix-common 的邮件。", got[0].getClass().getMethod("getContent").invoke(got[0]));
		}
	}
}
