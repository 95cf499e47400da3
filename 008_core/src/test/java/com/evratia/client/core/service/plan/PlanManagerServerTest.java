package com.evratia.client.core.service.plan;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.OasisClient;
import com.evratia.client.core.config.ContextFactory;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;
import org.springframework.remoting.RemoteAccessException;

class PlanManagerServerTest {

	/**
	 * A code list asked of the plan facade goes to the server's code service: with no server at the
	 * address the call fails as a remote call, not on a missing service.
	 */
	@Test
	void codeListsAreAskedOfTheCodeService() throws Exception {
		Field client = CorePlugin.class.getDeclaredField("client");
		client.setAccessible(true);
		client.set(null, new OasisClient(new PreferenceStore()));
		System.setProperty("opus.server.host", "localhost:1");
		ContextFactory.getReConnection();
		Field context = ContextFactory.class.getDeclaredField("cfInstance");
		context.setAccessible(true);
		try {
			PlanManagerServer server = new PlanManagerServer();

			assertThrows(RemoteAccessException.class, () -> server.SelectLaneCodeList(new HashMap<String, Object>()));
			assertThrows(RemoteAccessException.class, () -> server.SelectPortCodeList(new HashMap<String, Object>()));
		} finally {
			System.clearProperty("opus.server.host");
			client.set(null, null);
			context.set(null, null);
		}
	}
}
