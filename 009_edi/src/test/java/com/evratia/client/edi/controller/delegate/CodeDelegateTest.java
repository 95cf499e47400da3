/*
 * Checks that CodeDelegate, for a session stored to the server with a user logged in, returns the
 * very port code list that the server's code service gives. Setup runs once before the test. It
 * puts a proxy ICodeManager into a Spring context installed on ContextFactory, sets
 * CodeManagerServer's inxManager to null and sets the session flags. The test then compares the
 * lists by identity.
 */
package com.evratia.client.edi.controller.delegate;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.OasisClient;
import com.evratia.client.core.config.ContextFactory;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.StaticApplicationContext;

/**
 * The EDI code lists of a session that stores to the server with a user logged in, read through a
 * code service of the test that answers the port code list.
 */
class CodeDelegateTest {

	/**
	 * The test and the proxy share this one list, so assertSame shows that the delegate handed it
	 * on unchanged rather than building another.
	 */
	static final ArrayList<PortCodeListDomain> portCodes = new ArrayList<PortCodeListDomain>();

	@BeforeAll
	static void codeService() throws Exception {
		set(CorePlugin.class, null, "client", new OasisClient(new PreferenceStore()));
		StaticApplicationContext context = new StaticApplicationContext();
		// The proxy answers SelectPortCodeList with the shared list. Any other method whose return
		// type accepts an ArrayList gets a new empty one, and every remaining method gets null.
		context.getBeanFactory().registerSingleton("codeManagerService", Proxy.newProxyInstance(ICodeManager.class.getClassLoader(),
				new Class<?>[] { ICodeManager.class }, (proxy, method, args) -> "SelectPortCodeList".equals(method.getName()) ? portCodes
						: method.getReturnType().isAssignableFrom(ArrayList.class) ? new ArrayList<Object>() : null));
		ContextFactory.getInstance().ctx = context;
		set(CodeManagerServer.class, null, "inxManager", null);
		PortCodeListDomain busan = new PortCodeListDomain();
		busan.setPortCd("KRPUS");
		portCodes.add(busan);
		Session.isDBStore = true;
		Session.loginUser = "planner";
	}

	/**
	 * Writes a field by reflection, private ones included; a null target writes a static field.
	 */
	static void set(Class<?> c, Object target, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	@Test
	void portsOfALoggedInSessionAreTheServersPortCodes() {
		assertSame(portCodes, CodeDelegate.getInstance().getPorts());
	}
}
