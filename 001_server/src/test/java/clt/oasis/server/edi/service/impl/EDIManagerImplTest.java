/*
 * Drives the EDI and IMDG services through Hessian proxies from TestServer, each test writing rows
 * under its own T31 keys and reading them back through the same service, so the assertions check
 * what the server stored. The partner and sender tests delete before inserting, so a row left by
 * an aborted run cannot break the insert, and they delete again at the end. The DG test also
 * removes its row, while the bay plan and transaction tests leave theirs in place. Both proxies
 * are opened once and shared by all tests.
 */
package clt.oasis.server.edi.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.TestServer;
import com.evratia.server.edi.basic.IEdiManager;
import com.evratia.server.edi.domain.BayPlanCondition;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ContactDTO;
import com.evratia.server.edi.domain.EDIErrDetail;
import com.evratia.server.edi.domain.EDITransaction;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.HistoryCondition;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.imdg.basic.IImdgManager;
import com.evratia.server.imdg.domain.ImdgRestrict;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The EDI program's calls of IEdiManager (and the DG restrictions of IImdgManager) as the client
 * makes them: over Hessian to the running server, against MariaDB. Rows of their own keys (T31...).
 */
class EDIManagerImplTest {

	/**
	 * Set once in connect before any test runs and reused by every test.
	 */
	private static IEdiManager edi;
	private static IImdgManager imdg;

	@BeforeAll
	static void connect() throws Exception {
		edi = TestServer.proxy(IEdiManager.class, "ediManagerService");
		imdg = TestServer.proxy(IImdgManager.class, "imdgManagerService");
	}

	/**
	 * Finds a partner by partnerId with a linear scan over a list from selectAllTradingPartners,
	 * returning null when none matches so tests can assert a deletion with assertNull. The raw
	 * List forces the casts.
	 */
	private static TradingPartnerDTO partner(List partners, String id) {
		for (Object o : partners) {
			if (id.equals(((TradingPartnerDTO) o).partnerId)) return (TradingPartnerDTO) o;
		}
		return null;
	}

	@Test
	void partnerWithContactsIsSavedChangedAndDeleted() {
		TradingPartnerDTO partner = new TradingPartnerDTO();
		partner.partnerId = "T31P";
		partner.networkType = "email";
		partner.mailboxAddr = "edi@t31.example";
		partner.ftpPortNo = 21;
		// Deleting first clears a T31P row left by an earlier run, so the insert starts from a
		// known state.
		edi.deleteTradingPartner(partner);
		edi.insertTradingPartner(partner);
		ContactDTO first = new ContactDTO();
		first.partnerId = "T31P";
		first.email = "a@t31.example";
		ContactDTO second = new ContactDTO();
		second.partnerId = "T31P";
		second.email = "b@t31.example";
		// manageContacts is called with both contacts and then with only the second. The assertion
		// below expects exactly one stored contact, the second, which shows that the list given
		// replaces the partner's contacts instead of adding to them.
		edi.manageContacts(new ArrayList(Arrays.asList(first, second)));
		edi.manageContacts(new ArrayList(Arrays.asList(second)));
		partner.controlNo = "7";
		edi.updateTradingPartner(partner);

		// Re-read through the list call rather than taken from the object held here: the updated
		// controlNo, the unchanged mailbox and port, and the replaced contacts must all come from
		// the server.
		TradingPartnerDTO saved = partner(edi.selectAllTradingPartners(), "T31P");
		assertEquals("7", saved.controlNo);
		assertEquals("edi@t31.example", saved.mailboxAddr);
		assertEquals(21, saved.ftpPortNo);
		assertEquals(1, saved.contactList.size());
		assertEquals("b@t31.example", ((ContactDTO) saved.contactList.get(0)).email);

		edi.deleteTradingPartner(partner);
		assertNull(partner(edi.selectAllTradingPartners(), "T31P"));
		// The same partner object is reinserted and must come back with no contacts, so deleting
		// the partner also removed the contacts stored for T31P.
		edi.insertTradingPartner(partner);
		assertTrue(partner(edi.selectAllTradingPartners(), "T31P").contactList.isEmpty());
		edi.deleteTradingPartner(partner);
	}

	@Test
	void senderIsSavedChangedAndDeleted() {
		SenderDTO sender = new SenderDTO();
		sender.senderId = "T31S";
		sender.carrierCode = "T3";
		edi.deleteSender(sender);
		edi.insertSender(sender);
		sender.carrierCode = "T4";
		edi.updateSender(sender);
		// With null, selectSenders is expected to return every sender as an ArrayList. The loop
		// keeps the last row whose senderId is T31S.
		List senders = edi.selectSenders(null);
		assertInstanceOf(ArrayList.class, senders);
		SenderDTO saved = null;
		for (Object o : senders) {
			if ("T31S".equals(((SenderDTO) o).senderId)) saved = (SenderDTO) o;
		}
		assertEquals("T4", saved.carrierCode);
		edi.deleteSender(sender);
		assertNull(edi.selectSender("T31S"));
	}

	/**
	 * Builds one unit of the call T31V 0031 E at KRPUS in which only the container number and bay
	 * vary. The key is the bay followed by 0282, so bay 03 gives 030282.
	 */
	private static BayPlanDTO unit(String cntrNo, String bay) {
		BayPlanDTO unit = new BayPlanDTO();
		unit.vslCd = "T31V";
		unit.voyNo = "0031";
		unit.dirCd = "E";
		unit.portCd = "KRPUS";
		unit.callInd = "1";
		unit.status = "S";
		unit.key = bay + "0282";
		unit.container_no = cntrNo;
		unit.bay = bay;
		unit.pol = "KRPUS";
		unit.pod = "CNSHA";
		unit.weight = 20.5f;
		return unit;
	}

	@Test
	void importedPlanIsReplacedListedAndExported() {
		// Two imports of the same call, both with true as the last argument. Only T31U0000003 is
		// listed afterwards, so an import of this kind replaces the units the call already had.
		edi.insertBayPlanList("baplie", new ArrayList(Arrays.asList(unit("T31U0000001", "01"), unit("T31U0000002", "03"))), true);
		edi.insertBayPlanList("baplie", new ArrayList(Arrays.asList(unit("T31U0000003", "05"))), true);

		ExportUIDTO plan = new ExportUIDTO();
		plan.vslCd = "T31V";
		plan.voyNo = "0031";
		plan.direction = "E";
		plan.portCd = "KRPUS";
		plan.messageType = "baplie";
		// The plan's direction field carries the units' dirCd, so this lookup names the same call
		// the units were imported under.
		List units = edi.selectContainers(plan).baplieList;
		assertEquals(1, units.size());
		BayPlanDTO unit = (BayPlanDTO) units.get(0);
		// the import report hands its units on as the client's containers (EDIConvertRoot, the container editor)
		assertInstanceOf(VContainer.class, unit);
		assertEquals("T31U0000003", unit.container_no);
		assertEquals("0031", unit.voyNo);
		assertEquals(20.5f, unit.weight);

		BayPlanCondition condition = new BayPlanCondition();
		condition.setStandardType("baplie");
		boolean listed = false;
		// With only the standard type set, the listing is expected to include the T31V 0031 call.
		// The |= keeps the flag true once any row matches.
		for (Object o : edi.listAllBayPlan(condition)) {
			listed |= "T31V".equals(((BayPlanDTO) o).vslCd) && "0031".equals(((BayPlanDTO) o).voyNo);
		}
		assertTrue(listed);
	}

	@Test
	void translationWithItsErrorIsInTheHistory() {
		EDITransaction trx = new EDITransaction();
		trx.ediType = "baplie";
		trx.userAction = "I";
		trx.status = "V";
		trx.vslCd = "T31V";
		trx.ediFileName = "t31.edi";
		EDIErrDetail error = new EDIErrDetail();
		error.message = "edi.error.must.segment";
		// The error is attached before insertTransaction, so the transaction and its error are
		// saved in one call.
		trx.adderrDetail(error);
		edi.insertTransaction(trx);

		boolean found = false;
		// An empty HistoryCondition reads the history without filters. The test only needs one row
		// with this file name and status V, because rows from earlier runs are never removed.
		for (Object o : edi.selectTransactionHistory(new HistoryCondition())) {
			found |= "t31.edi".equals(((EDITransaction) o).ediFileName) && "V".equals(((EDITransaction) o).status);
		}
		assertTrue(found);
	}

	@Test
	void dgRestrictionsAreReadAndCopied() {
		ImdgRestrict item = new ImdgRestrict();
		item.setVslCd("T31V");
		item.setImdgType("C");
		item.setImdgList("3");
		item.setCargo("L");
		item.setArea("O");
		item.setRestrictBays("05");
		item.setFlashPoint("A");
		item.setCntrType("T");
		imdg.deleteDGRestrictItem(item);
		// InsertMdbList writes the given restrictions under the table key string. The delete just
		// before keeps T31V at exactly one row.
		imdg.InsertMdbList("table.imdg.shipcert", new ArrayList(Arrays.asList(item)));

		List restrictions = imdg.getDGRestriction("T31V");
		assertEquals(1, restrictions.size());
		assertEquals("05", ((ImdgRestrict) restrictions.get(0)).getRestrictBays());
		// A null vessel code is expected to return the restrictions of every vessel, so this
		// passes only while rows of other vessels exist besides T31V's one.
		assertTrue(imdg.getDGRestriction(null).size() > restrictions.size());

		imdg.deleteDGRestrictItem(item);
		assertTrue(imdg.getDGRestriction("T31V").isEmpty());
	}
}
