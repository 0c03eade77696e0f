/*
 * Starts an embedded Jetty context whose Spring context is loaded from beanFactoryContext.xml,
 * then checks that BeanFactory.getBean finds a bean there and throws ServiceException for an
 * unknown name or once the context is cleared.
 */
package cn.com.garnelix.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;
import org.springframework.web.context.ContextLoaderListener;

import cn.com.security.ss.exception.ServiceException;

public class BeanFactoryTest {

	/**
	 * Passes only when getBean throws ServiceException; a returned value fails the test.
	 */
	private void assertRefused(String beanName) {
		try {
			BeanFactory.getBean(beanName);
			fail(beanName + " must be refused");
		} catch (ServiceException e) {
			// expected
		}
	}

	@Test
	public void getBeanLooksUpTheWebApplicationContext() throws Exception {
		// Port 0 lets the system pick a free port.
		Server server = new Server(new InetSocketAddress("localhost", 0));
		ServletContextHandler handler = new ServletContextHandler();
		handler.setInitParameter("contextConfigLocation", "classpath:beanFactoryContext.xml");
		handler.addEventListener(new ContextLoaderListener());
		// Added after ContextLoaderListener so that, with servlet listeners started in the order
		// they were added, the Spring context already exists when BeanFactory is initialised.
		handler.addEventListener(new BeanFactory());
		server.setHandler(handler);
		server.start();
		try {
			assertEquals("hello", BeanFactory.getBean("greeting"));
			assertRefused("noSuchBean");
		} finally {
			server.stop();
		}
		// With the context set to null, even a known bean name is refused.
		BeanFactory.setApplicationContext(null);
		assertRefused("greeting");
	}
}
