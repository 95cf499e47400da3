/*
 * Lazily builds one Spring application context from an XML file and hands out the stability and
 * general DAO beans from it, caching each after its first lookup.
 */
package com.evratia.client.define.server;

import com.evratia.client.define.server.general.dao.IGeneralDAO;
import com.evratia.client.define.server.stability.dao.IStabilityDAO;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public final class ClientContextHelper {

	private static ClientContextHelper instance;

	private ConfigurableApplicationContext applicationContext;

	private IStabilityDAO stabilityManager;

	private IGeneralDAO generalManager;

	private ClientContextHelper() {
	}

	/**
	 * Creates the single instance on first call; later calls return the cached one.
	 */
	public static ClientContextHelper getInstance() {
		if (instance == null) {
			synchronized (ClientContextHelper.class) {
				instance = new ClientContextHelper();
			}
		}
		return instance;
	}

	protected ConfigurableApplicationContext createApplicationContext() {
		try {
			return new ClassPathXmlApplicationContext("../conf/applicationContext.xml");
		} catch (Exception e) {
			// On failure the error is printed and null is returned, so the next
			// getApplicationContext call tries to create the context again.
			System.out.println(e);
			return null;
		}
	}

	protected ConfigurableApplicationContext getApplicationContext() {
		if (applicationContext == null) {
			applicationContext = createApplicationContext();
		}
		return applicationContext;
	}

	public IStabilityDAO getStabilityManager() {
		if (stabilityManager == null) {
			// The name must match a bean id in the XML file, and that bean must implement
			// IStabilityDAO for the cast to succeed.
			stabilityManager = (IStabilityDAO) getApplicationContext().getBean("stabilityDAO");
		}
		return stabilityManager;
	}

	public IGeneralDAO getGeneralManager() {
		if (generalManager == null) {
			generalManager = (IGeneralDAO) getApplicationContext().getBean("generalDAO");
		}
		return generalManager;
	}

}
