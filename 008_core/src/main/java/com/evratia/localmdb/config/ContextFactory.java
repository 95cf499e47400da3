/*
 * Lazily builds one Spring application context from the XML next to this class and hands out the
 * local code, EDI and IMDG manager beans by name. Each static getter goes through getInstance, so
 * the first call builds the context; if building fails, the error is logged and ctx stays null.
 */
package com.evratia.localmdb.config;

import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.edi.basic.IEdiManager;
import com.evratia.server.imdg.basic.IImdgManager;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Services of the stand-alone client (no login): code, EDI and IMDG data of the local database,
 * from the local context applicationContext.xml beside this class.
 */
public class ContextFactory {

	private static Logger log = Logger.getLogger(ContextFactory.class);

	private static final String CONTEXT_FILE = "com/evratia/localmdb/config/applicationContext.xml";

	public ApplicationContext ctx;

	private static ContextFactory cfInstance;

	public ContextFactory() {
		try {
			// The plugin's own class loader finds the XML and the service interfaces under OSGi. It
			// does not see the schema mappings inside the Spring jar, so the XML is read unvalidated.
			ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(new String[] { CONTEXT_FILE }, false);
			context.setClassLoader(ContextFactory.class.getClassLoader());
			context.setValidating(false);
			context.refresh();
			ctx = context;
		} catch (Exception e) {
			log.error(e);
		}
	}

	public static ContextFactory getInstance() {
		if (cfInstance == null) {
			synchronized (ContextFactory.class) {
				cfInstance = new ContextFactory();
			}
		}
		return cfInstance;
	}

	public static ICodeManager getCodeManager() {
		// The bean name must match the XML, and the bean must implement the interface it is cast
		// to.
		return (ICodeManager) getInstance().ctx.getBean("codeManager");
	}

	public static IEdiManager getEdiManager() {
		return (IEdiManager) getInstance().ctx.getBean("ediManager");
	}

	public static IImdgManager getImdgManager() {
		return (IImdgManager) getInstance().ctx.getBean("imdgManager");
	}
}
