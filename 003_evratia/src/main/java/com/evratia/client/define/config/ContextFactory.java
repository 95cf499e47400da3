package com.evratia.client.define.config;

import com.evratia.client.define.util.log.LogWriter;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * applicationContext.xml 로딩 클래스
 */
public class ContextFactory {

	private static ContextFactory cfInstance = null;

	public ApplicationContext ctx;

	public BaseConfig baseConfig;

	/**
	 * 생성자
	 */
	public ContextFactory() {
		// The context is loaded before jideInit runs. If loading fails, the error is only logged
		// and ctx stays null.
		initApplicationContext();
		jideInit();
	}

	/**
	 * jide 초기화
	 */
	public void jideInit() {
	}

	/**
	 * 인스턴스 리턴
	 * 
	 * @return 인스턴스
	 */
	public static ContextFactory getInstance() {
		if (cfInstance == null) {
			synchronized (ContextFactory.class) {
				if (cfInstance == null) {
					cfInstance = new ContextFactory();
				}
			}
		}
		return cfInstance;
	}

	public static void getReConnection() {
		synchronized (ContextFactory.class) {
			if (cfInstance != null && cfInstance.ctx instanceof ConfigurableApplicationContext) {
				((ConfigurableApplicationContext) cfInstance.ctx).close();
			}
			cfInstance = null;
		}
		// This builds a new instance, which reloads applicationContext.xml. Its baseConfig starts
		// null and is fetched again from the new context.
		cfInstance = new ContextFactory();
	}

	/**
	 * 컨텍스트 객체 생성
	 */
	protected void initApplicationContext() {
		try {
			String fileNames = "properties/applicationContext.xml";

			// Under OSGi the bundle's own class loader finds the XML and the bean classes; it does not
			// see Spring's schema mappings, so the XML is read unvalidated.
			ClassPathXmlApplicationContext appContext = new ClassPathXmlApplicationContext(new String[] { fileNames }, false);
			appContext.setClassLoader(ContextFactory.class.getClassLoader());
			appContext.setValidating(false);
			appContext.refresh();
			ctx = appContext;
		} catch (Exception e) {
			LogWriter.errorTracking(this.getClass(), "Configuration setting error", e.fillInStackTrace());
		}
	}

	/**
	 * baseConfig 리턴
	 * 
	 * @return baseConfig
	 */
	public BaseConfig getBaseConfig() {
		// The bean is looked up once per factory instance and then cached. If the context failed
		// to load, ctx is null and this lookup throws NullPointerException.
		if (baseConfig == null) {
			baseConfig = (BaseConfig) ctx.getBean("baseConfig");
		}

		return baseConfig;
	}
}
