/*
 * Tests of login, menu, connection history, remote file listing and logout through remote proxies
 * on the shared test server. login builds the parameter map the service reads, and logout closes a
 * history session by naming its login time. The session count test reads the server's
 * SessionManager directly, which works because TestServer starts the server inside the test JVM.
 */
package clt.oasis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import clt.oasis.server.core.security.SessionManager;
import com.evratia.server.common.basic.ICommonManager;
import com.evratia.server.common.model.RemoteFile;
import com.evratia.server.plan.basic.IPlanManager;
import com.evratia.server.plan.domain.MenuCreationListDomain;
import com.evratia.server.plan.domain.User;
import com.evratia.server.plan.domain.UserConnectionHistoryDomain;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The server as the client meets it (TestServer: on a free port over the MariaDB database of
 * bin/setup-db), called through a Hessian proxy of IPlanManager like the client's.
 */
class ServerMainTest {

	private static IPlanManager plan;

	@BeforeAll
	static void start() throws Exception {
		plan = TestServer.proxy(IPlanManager.class, "planManagerService");
	}

	/**
	 * Builds the map the login service reads; clientIp holds a host/address pair as text.
	 */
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
		// A wrong password gives null rather than an exception, so callers must null-check login's
		// result.
		assertNull(plan.login(login("planner", "wrong")));
	}

	/** Two sessions of one user: the logout of one (named by its login time) leaves the other open. */
	@Test
	void logoutHistoryClosesOnlyItsOwnSession() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// With dvnCd I, each call returns a row whose lginCnnDt the test treats as a new session's
		// login time, so two calls give two sessions.
		map.put("dvnCd", "I");
		map.put("usrId", "histtest");
		Timestamp first = Timestamp.valueOf(plan.SelectLoginHistory(map).get(0).getLginCnnDt());
		Timestamp second = Timestamp.valueOf(plan.SelectLoginHistory(map).get(0).getLginCnnDt());

		logout("histtest", first);
		map.clear();
		// Filters by the day of the second login in yyyyMMdd form with allFlg N, and the loop then
		// keeps only histtest's rows.
		map.put("lgineCnnDt", new SimpleDateFormat("yyyyMMdd").format(second));
		map.put("allFlg", "N");
		ArrayList<Timestamp> open = new ArrayList<Timestamp>();
		for (UserConnectionHistoryDomain row : plan.SelectLoginHistory(map))
			if ("histtest".equals(row.getUsrId())) open.add(Timestamp.valueOf(row.getLginCnnDt()));
		// After the first logout only the second login remains open, so the list equals exactly
		// [second].
		assertEquals(Arrays.asList(second), open);
		// Closing the second session as well leaves no open histtest session for later runs.
		logout("histtest", second);
	}

	private static void logout(String usrId, Timestamp login) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("dvnCd", "U");
		map.put("usrId", usrId);
		// Timestamp.toString gives the same form that valueOf parsed, so the login time sent here
		// matches the stored one.
		map.put("lginCnnDt", login.toString());
		plan.SelectLoginHistory(map);
	}

	/** The login's file sync lists a server folder and casts each entry to the client's RemoteFile. */
	@Test
	void remoteFileListAnswersTheClientsRemoteFiles() throws Exception {
		// A temporary folder holding one empty file makes the first entry of the listing
		// predictable.
		File folder = Files.createTempDirectory("general").toFile();
		new File(folder, "oasis_imdg.mdb").createNewFile();
		ICommonManager common = TestServer.proxy(ICommonManager.class, "commonManagerService");
		RemoteFile file = (RemoteFile) common.getRemoteFileList(folder.getPath()).get(0);
		assertEquals("oasis_imdg.mdb", file.getFileName());
	}

	@Test
	void logoutClosesTheSessionOfTheLogin() {
		// The count is read before login, so the test holds even when other tests left sessions
		// open.
		int open = SessionManager.getInstance().getOpenedSessionCount();
		plan.login(login("planner", "planner"));
		assertEquals(open + 1, SessionManager.getInstance().getOpenedSessionCount());

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userId", "planner");
		// logout receives only userId, and the count returning to its starting value shows that
		// exactly one session closed.
		plan.logout(map);
		assertEquals(open, SessionManager.getInstance().getOpenedSessionCount());
	}
}
