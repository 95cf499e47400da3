/*
 * Calls the author service through a proxy of the running test server and checks it against the
 * plan service. The planner's lane list must agree between the two services. A password change
 * must take effect at the plan service's login and must then be undone. A certificate request must
 * be counted once it is inserted. Both proxies are made once before all tests and are shared by
 * every test.
 */
package clt.oasis.server.auth.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clt.oasis.server.TestServer;
import com.evratia.server.auth.basic.IAuthorManager;
import com.evratia.server.auth.domain.AuthorUserLaneListDomain;
import com.evratia.server.plan.basic.IPlanManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The author service as the plan program and the time-message part call it (Hessian proxy of
 * IAuthorManager): the user's lanes, the password change, certificate requests.
 */
class AuthorManagerImplTest {

	private static IAuthorManager author;
	private static IPlanManager plan;

	@BeforeAll
	static void start() throws Exception {
		author = TestServer.proxy(IAuthorManager.class, "authorManagerService");
		plan = TestServer.proxy(IPlanManager.class, "planManagerService");
	}

	/**
	 * Builds the single-key parameter map that both services take; callers add further keys to the
	 * returned map.
	 */
	private static HashMap<String, Object> map(String key, Object value) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		return map;
	}

	@Test
	void lanesOfTheUser() {
		ArrayList<AuthorUserLaneListDomain> lanes = author.selectAuthorLane(map("usrId", "planner"));
		// The planner has exactly one lane, TRL, and the plan service's own lane list for the same
		// user must start with that lane too.
		assertEquals(1, lanes.size());
		assertEquals("TRL", lanes.get(0).getLaneCd());
		assertEquals("TRL", plan.MyLaneList(map("sysUser", "planner")).get(0).getLaneCd());
	}

	/** The new password logs in, the old one no longer; a wrong old password changes nothing. */
	@Test
	void passwordChange() {
		HashMap<String, Object> login = map("userId", "planner");
		// The finally block reverses this exact change, so the shared planner account gets its
		// first password back even when an assertion fails, and other tests can still log in with
		// it.
		author.changePassword("planner", "planner", "planner2");
		try {
			login.put("password", "planner2");
			assertNotNull(plan.login(login));
			login.put("password", "planner");
			// A login with the old password must give null rather than throw.
			assertNull(plan.login(login));
			// A wrong old password is expected to be refused with a runtime exception that crosses
			// the proxy, leaving the current password as it was.
			assertThrows(RuntimeException.class, () -> author.changePassword("planner", "wrong", "x"));
		} finally {
			author.changePassword("planner", "planner2", "planner");
		}
		// Runs after the finally block to prove the restore took: the map still holds the original
		// password.
		assertNotNull(plan.login(login));
	}

	@Test
	void certificateRequestIsCountedOnce() {
		// The nano clock makes the disk serial unique per run, so the count starts at zero even
		// though this test leaves its row in place.
		HashMap<String, Object> map = map("HDD_SER_ID", "disk-" + System.nanoTime());
		map.put("USR_SER_ID", "");
		map.put("USR_ID", "planner");
		map.put("GRP_ID", "PLANNER");
		map.put("EML_ID", "planner@example.com");
		map.put("CALL_FLG", "R");
		map.put("CERT_DSCE", "test request");
		map.put("CERT_DT_VAR", "30");
		map.put("DELT_FLG", "N");
		map.put("CRE_USR_ID", "planner");
		map.put("CRE_DT", new Date());
		map.put("UPD_USR_ID", "");
		map.put("UPD_DT", "");
		// The service returns the duplicate count as a string, so the comparisons use "0" and "1".
		assertEquals("0", author.selectCertDetailDupCount(map));
		author.insertCertDetail(map);
		assertEquals("1", author.selectCertDetailDupCount(map));
	}
}
