/*
 * Holds one Spring application context loaded from properties/applicationContext.xml on the
 * classpath, and hands out its baseConfig bean, which is cached after the first lookup.
 * getReConnection throws the current instance away and builds a new one, so the XML is read again.
 */
package com.evratia.client.plan.config;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ContextFactory {

	public ApplicationContext ctx;

	public BaseConfig baseConfig;
	
	private static ContextFactory cfInstance;
	
	public ContextFactory() {
		// 생성자에서 setting된 xml읽어 공장만들기
		initApplicationContext();
	}
	
	/**
	 * Singleton
	 * @return instance.
	 */
	public static ContextFactory getInstance(){
		if(cfInstance == null){
			synchronized(ContextFactory.class){
				cfInstance = new ContextFactory();
			}
		}
		return cfInstance;
	}
	
	/**
	 * 재 접속 시 사용.
	 */
	public static void getReConnection(){
		synchronized(ContextFactory.class){
			cfInstance = null;
		}
		cfInstance = new ContextFactory();
	}
	
	protected void initApplicationContext() {
		try {	
			String fileNames = "properties/applicationContext.xml";
			
			// load application-context
			ctx = new ClassPathXmlApplicationContext(fileNames);
		} catch (Exception e) {
			// A failed load is only printed, and ctx then stays null.
			System.err.println(e);
		}
	}

	public BaseConfig getBaseConfig() {
		if (baseConfig == null)
			// BaseConfig.java가 setting되어 있는 spring bean ID. ※ 공장에서 new해서 가져온다.
			baseConfig = (BaseConfig) ctx.getBean("baseConfig");
		return baseConfig;
	}
}
