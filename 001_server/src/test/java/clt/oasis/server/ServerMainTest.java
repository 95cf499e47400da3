package clt.oasis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import clt.oasis.server.core.security.SessionManager;
import com.evratia.server.plan.basic.IPlanManager;
import com.evratia.server.plan.domain.MenuCreationListDomain;
import com.evratia.server.plan.domain.User;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.remoting.caucho.HessianProxyFactoryBean;

/**
 * The server as the client meets it: started on a free port over the MariaDB database of
 * bin/setup-db, called through a Hessian proxy of IPlanManager like the client's.
 */
class ServerMainTest {

	private static Server server;
	private static IPlanManager plan;

	@BeforeAll
	static void start() throws Exception {
		server = ServerMain.start(0, Files.createTempDirectory("file_sync").toString());
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HessianProxyFactoryBean proxy = new HessianProxyFactoryBean();
		proxy.setServiceUrl("http://localhost:" + port + "/planManagerService");
		proxy.setServiceInterface(IPlanManager.class);
		proxy.afterPropertiesSet();
		plan = (IPlanManager) proxy.getObject();
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	private static HashMap<String, Object> login(String userId, String password) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clientIp", "test/127.0.0.1");
		map.put("userId", userId);
		map.put("password", password);
		return map;
	}

	@Test
	void seededUserLogsInAndGetsItsRibbon() {
		User user = plan.login(login("planner", "planner"));
		assertEquals("planner", user.getId());
		assertEquals("PLANNER", user.getGroupId());

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sysUser", user.getId());
		ArrayList<MenuCreationListDomain> menu = plan.MenuCreation(map);
		assertFalse(menu.isEmpty());
		assertEquals("G", menu.get(0).getPgmCd());
		assertEquals("com.evratia.client.plan.action.home.ActionHandlerLoadVessel", menu.get(1).getPgmNm());
	}

	@Test
	void wrongPasswordIsRefused() {
		assertNull(plan.login(login("planner", "wrong")));
	}

	@Test
	void logoutClosesTheSessionOfTheLogin() {
		int open = SessionManager.getInstance().getOpenedSessionCount();
		plan.login(login("planner", "planner"));
		assertEquals(open + 1, SessionManager.getInstance().getOpenedSessionCount());

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userId", "planner");
		plan.logout(map);
		assertEquals(open, SessionManager.getInstance().getOpenedSessionCount());
	}
}
