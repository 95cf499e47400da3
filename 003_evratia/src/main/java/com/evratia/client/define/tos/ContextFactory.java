/*
 * Loads the Spring application context for the tos client from an XML file on this bundle's class
 * path. Before loading, it publishes the server URL and servlet kind, read from the Activator's
 * preference store, as system properties. getInstance and getReConnection both close the previous
 * context, if one loaded, and build a fresh instance, so each call reconnects. The loaded context
 * is exposed through the public ctx field.
 */
package com.evratia.client.define.tos;

import com.evratia.client.define.Activator;

import java.util.logging.Logger;

import org.eclipse.jface.preference.IPreferenceStore;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ContextFactory {
	
	   private final static Logger logger = Logger.getLogger(ContextFactory.class.getName());
	    public ApplicationContext ctx;
	    /**
	     * The most recently built instance, replaced by each getInstance or getReConnection call.
	     */
	    private static ContextFactory cfInstance;

	    public ContextFactory() {
	        initApplicationContext();
	    }

	    /**
	     * Synchronized on the class, like getReConnection, so closing and replacing cfInstance
	     * never interleave.
	     */
	    public static synchronized ContextFactory getInstance() {
	        closeCurrent();
	        cfInstance = new ContextFactory();
	        return cfInstance;
	    }
	    
	    public static synchronized void getReConnection() {
	        closeCurrent();
	        cfInstance = new ContextFactory();
	    }

	    private static void closeCurrent() {
	        if (cfInstance != null && cfInstance.ctx instanceof ClassPathXmlApplicationContext) {
	            ((ClassPathXmlApplicationContext) cfInstance.ctx).close();
	        }
	    }

	    protected void initApplicationContext() {
	        try {
	            IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	            
	            String tosUrl = store.getString("profile.tos.url");
	            if(tosUrl.indexOf("://") < 0) tosUrl = "http://" + tosUrl; 
	            System.setProperty("profile.tos.url", tosUrl);
	            
	            // Server type "U" selects "cvp"; any other value, empty included, selects
	            // "HESSIAN".
	            if("U".equals(store.getString("profile.server.type"))){
	            	System.setProperty("profile.tos.servlet", "cvp");
	            } else {
	            	System.setProperty("profile.tos.servlet", "HESSIAN");
	            }
	            
	            String[] context = new String[] {"com/evratia/client/define/tos/properties/applicationContext.xml"};
	            // Under OSGi the bundle's own class loader finds the XML and the service interfaces; it
	            // does not see Spring's schema mappings, so the XML is read unvalidated.
	            ClassPathXmlApplicationContext appContext = new ClassPathXmlApplicationContext(context, false);
	            appContext.setClassLoader(ContextFactory.class.getClassLoader());
	            appContext.setValidating(false);
	            appContext.refresh();
	            // ctx is assigned only after refresh succeeds; on any exception it stays null, and
	            // closeCurrent then skips it.
	            ctx = appContext;
	        } catch (Exception e) {
	            logger.severe(e.toString());
	            e.printStackTrace();
	        }
	    }

}
