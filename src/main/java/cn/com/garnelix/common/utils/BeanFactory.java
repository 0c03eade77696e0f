/*
 * Keeps a static Spring ApplicationContext and looks up beans in it by name. As a servlet context
 * listener it takes the web application's current context at startup and logs each bean definition
 * name; setApplicationContext can also set or replace it. getBean throws ServiceException when no
 * context is set, and wraps any BeansException from the lookup in a ServiceException that keeps
 * the cause.
 */
package cn.com.garnelix.common.utils;

import cn.com.security.ss.exception.ServiceException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.ContextLoader;

/**
 * Bean 工厂
 * 
 * 应用系统Bean对象容器包装
 */
public class BeanFactory implements ServletContextListener {
	private static final Logger log = Logger.getLogger(BeanFactory.class);
	private static ApplicationContext context;

	public static void setApplicationContext(ApplicationContext ctx) {
		context = ctx;
	}

	public void contextDestroyed(ServletContextEvent event) {
	}

	public void contextInitialized(ServletContextEvent event) {
		log.info("初始化BeanFactory开始....");
		// Null unless Spring's web context is already loaded, in which case the loop below would
		// throw.
		context = ContextLoader.getCurrentWebApplicationContext();
		for (String bean : context.getBeanDefinitionNames()) {
			log.info("[bean name] : " + bean);
		}
		log.info("初始化BeanFactory成功!");
	}

	public static Object getBean(String beanName) throws ServiceException {
		if (context == null) {
			log.warn("ApplicationContext 没有初始化！您无法获得业务处理对象，系统无法正常运行");
			throw new ServiceException(
					"ApplicationContext 没有初始化！您无法获得业务处理对象，系统无法正常运行");
		}

		try {
			return context.getBean(beanName);
		} catch (BeansException exp) {
			log.error("读取[" + beanName + "]失败！", exp);
			throw new ServiceException("读取[" + beanName + "]失败！", exp);
		}
	}
}
