/*
 * Calls the IMDG service through a Hessian proxy the way the plan and code programs do. It checks
 * the ship certificate rows of vessel TSTV, the DG policies read for a schedule, and the bulk copy
 * of the restriction table. The certificate test sends string maps whose dvnCd picks the action
 * and checks the rows returned by a read. The other two tests rely on seeded rows of vessel TRY1.
 * restrictionsCopiedBack empties the whole restriction table before writing it back, so the order
 * of its calls matters.
 */
package clt.oasis.server.imdg.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.TestServer;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.imdg.basic.IImdgManager;
import com.evratia.server.imdg.domain.ImdgCompany;
import com.evratia.server.imdg.domain.ImdgRestrict;
import com.evratia.server.imdg.domain.VesselShipCertDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The IMDG service as the plan program calls it (Hessian proxy of IImdgManager): the ship's
 * certificate view, the DG policies of a schedule, the code program's copy of the restrictions.
 */
class ImdgManagerImplTest {

	private static IImdgManager imdg;

	@BeforeAll
	static void start() throws Exception {
		imdg = TestServer.proxy(IImdgManager.class, "imdgManagerService");
	}

	/**
	 * Every map shares the vessel, restriction bays and user, so rows differ only by cargo and
	 * flash point. Reads pass null for both of these.
	 */
	private static HashMap<String, String> cert(String dvnCd, String cargo, String flashPoint) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("dvnCd", dvnCd);
		map.put("vslCd", "TSTV");
		map.put("imdgType", "C");
		map.put("imdgList", "3");
		map.put("cargo", cargo);
		map.put("area", "O");
		map.put("restrictBays", "02");
		map.put("flashPoint", flashPoint);
		map.put("cntrType", "");
		map.put("user", "planner");
		return map;
	}

	/** Created, read back, and deleted as the view shows it (a flash point class stored as the cargo: N + class). */
	@Test
	void shipCertificateCreateReadDelete() {
		imdg.VesselShipCert(cert("C", "L", ""));
		imdg.VesselShipCert(cert("C", "B", ""));
		// Both created rows come back on read, stamped with the map's user and an update date
		// formatted to the second as year-month-day hour:minute:second.
		ArrayList<VesselShipCertDomain> rows = imdg.VesselShipCert(cert("R", null, null));
		assertEquals(2, rows.size());
		assertEquals("planner", rows.get(0).getUpdateUser());
		assertTrue(rows.get(0).getUpdateDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		// A delete with cargo N and flash point B removes the row created with cargo B, leaving
		// only the L row.
		imdg.VesselShipCert(cert("D", "N", "B"));
		rows = imdg.VesselShipCert(cert("R", null, null));
		assertEquals(1, rows.size());
		assertEquals("L", rows.get(0).getCargo());
		imdg.VesselShipCert(cert("D", "L", ""));
		assertEquals(0, imdg.VesselShipCert(cert("R", null, null)).size());
	}

	/** With a voyage: each operator's company policy (id NIL) and the port policies; without: the company policies. */
	@Test
	void dgPoliciesOfASchedule() {
		VslSchedule sked = new VslSchedule();
		sked.setVslCode("TRY1");
		sked.setVoyNo("0001");
		boolean company = false, port = false;
		for (Object row : imdg.getDGCompanyPolicy_schedule(sked)) {
			ImdgCompany policy = (ImdgCompany) row;
			// Each flag is set from the last matching row. The company row is the one with id NIL
			// and must list 1.1,1.2; the CNSHA row must list 7 and carry a start date.
			if ("TRY".equals(policy.getOperator()) && "NIL".equals(policy.getId())) company = "1.1,1.2".equals(policy.getImdgList());
			if ("TRY".equals(policy.getOperator()) && "CNSHA".equals(policy.getId())) port = "7".equals(policy.getImdgList()) && policy.getStartDate() != null;
		}
		assertTrue(company && port);
		sked.setVoyNo("");
		for (Object row : imdg.getDGCompanyPolicy_schedule(sked)) assertEquals("", ((ImdgCompany) row).getId());
	}

	/** The code program's sync: every restriction read, cleared, and written back. */
	@Test
	void restrictionsCopiedBack() {
		List all = imdg.getDGRestriction(null);
		assertTrue(all.get(0) instanceof ImdgRestrict);
		// A null item is expected to delete every restriction, which the zero count then shows.
		// all still holds the rows read before the delete, and they are written back next.
		imdg.deleteDGRestrictItem(null);
		assertEquals(0, imdg.getDGRestriction(null).size());
		imdg.InsertMdbList("table.imdg.shipcert", all);
		assertEquals(all.size(), imdg.getDGRestriction(null).size());
		// After the copy back, the seeded TRY1 restriction still reads bays 01, so values survive
		// the round trip.
		assertEquals("01", ((ImdgRestrict) imdg.getDGRestriction("TRY1").get(0)).getRestrictBays());
	}
}
