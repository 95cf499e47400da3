/*
 * Exercises the code-table service through a proxy of the test server. A JDBC template on the same
 * database seeds rows that the service only reads and checks what the service writes. Single-call
 * tests use rows keyed T29; the Synchronize tests use rows keyed T29S. cleanUp deletes both sets
 * before the first test and after the last, so rows left by an aborted run do not change later
 * counts. The Synchronize checks go through copied and copy: they read a table's test rows through
 * the service, delete them, write them back through InsertMdbList, and compare the raw rows from
 * before and after.
 */
package clt.oasis.server.code.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.TestServer;
import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.CntrTypeIB;
import com.evratia.server.code.domain.ContainerTypeSizeDefaultMappingDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.ContainerTypeSizeHeaderListDomain;
import com.evratia.server.code.domain.EdiCode;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LanePortRotationListDomain;
import com.evratia.server.code.domain.PortDomainListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ModifyCodeDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The code tables and code lists as the client reaches them: the test server (TestServer) over the
 * MariaDB database of bin/setup-db, called through a Hessian proxy of ICodeManager configured like
 * the client's. Rows the tests write use their own keys (T29...) and are removed again.
 */
class CodeManagerImplTest {

	private static ICodeManager code;
	private static JdbcTemplate db;

	@BeforeAll
	static void start() throws Exception {
		code = TestServer.proxy(ICodeManager.class, "codeManagerService");
		// The template reaches the database the server uses, so direct inserts are visible to the
		// service calls and service writes are visible to the queries.
		db = TestServer.jdbc();
		// Cleaning before the tests removes rows from an earlier run that stopped before its own
		// clean-up.
		cleanUp();
	}

	@AfterAll
	static void stop() throws Exception {
		cleanUp();
	}

	private static void cleanUp() {
		db.update("DELETE FROM COM_LANE_CD WHERE LANE_CD = 'T29'");
		db.update("DELETE FROM COM_SYS_CD WHERE CLSS_TP_CD = 'T-029'");
		db.update("DELETE FROM COM_CLSS_CD WHERE CLSS_TP_CD = 'T-029'");
		db.update("DELETE FROM COM_LANE_PORT_ROT WHERE LANE_CD = 'T29'");
		db.update("DELETE FROM COM_LANE_FVRT WHERE LANE_CD = 'T29'");
		db.update("DELETE FROM COM_EDI_CNVT_CD WHERE PRNR_CD = 'T29'");
		db.update("DELETE FROM CNTR_SZTP WHERE OPR_CD = 'T29'");
		db.update("DELETE FROM PLN_BAY_CNTR WHERE VSL_CD = 'T29V'");
		db.update("DELETE FROM VSL_SKD WHERE VSL_CD = 'T29V'");
		db.update("DELETE FROM WGT_GRP WHERE LANE_CD = 'T29'");
		db.update("DELETE FROM AVG_WGT WHERE LANE_CD = 'T29'");
		db.update("DELETE FROM CNTR_TPSZ_DFLT_MAP WHERE PRIVATE_TP_SZ_CODE = 'T29M'");
		// Each Synchronize table is cleared by its own key clause, the third element of its entry,
		// joined into the SQL text.
		for (String[] table : SYNC_TABLES)
			db.update("DELETE FROM " + table[1] + " WHERE " + table[2]);
	}

	/** The tables of the code program's Synchronize: the name the client gives each, the table, the test's rows of it. */
	private static final String[][] SYNC_TABLES = { { "table.lane", "COM_LANE_CD", "LANE_CD = 'T29S'" },
			{ "table.vessel", "COM_VSL_CD", "VSL_CD = 'T29S'" }, { "table.port", "COM_PORT_CD", "PORT_CD = 'T29S'" },
			{ "table.operator", "COM_OPR_CD", "OPR_CD = 'T29S'" }, { "table.hi", "COM_HNDL_INSTR_CD", "LANE_CD = 'T29S'" },
			{ "table.sender", "COM_EDI_CNVT_CD", "PRNR_CD = 'T29S'" }, { "table.lane.fart", "COM_LANE_FVRT", "LANE_CD = 'T29S'" },
			{ "table.lane.rotn", "COM_LANE_PORT_ROT", "LANE_CD = 'T29S'" }, { "table.tpsz.iso", "ISO_CNTR_TPSZ", "CNTR_ISO_CD = 'T29S'" },
			{ "table.tpsz.opr", "CNTR_SZTP", "OPR_CD = 'T29S'" }, { "table.weight.grp", "WGT_GRP", "LANE_CD = 'T29S'" },
			{ "table.weight.avg", "AVG_WGT", "LANE_CD = 'T29S'" }, { "table.imdg.co", "COM_CO_PLCY", "OPR_CD = 'T29S'" },
			{ "table.imdg.po", "COM_PORT_PLCY", "PORT_CD = 'T29S'" }, { "table.sys.clss", "COM_CLSS_CD", "CLSS_TP_CD = 'T-029S'" },
			{ "table.tpsz.private.opr.map", "CNTR_TPSZ_DFLT_MAP", "PRIVATE_TP_SZ_CODE = 'T29S'" } };

	/**
	 * Builds a map from alternating keys and values. With no arguments the map is empty; an odd
	 * count fails with an index out of bounds on the last key.
	 */
	private static HashMap<String, Object> map(Object... keysAndValues) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}

	/**
	 * Linear search of the returned list by lane code.
	 */
	private static boolean hasLane(List<LaneCodeListDomain> lanes, String laneCd) {
		for (LaneCodeListDomain lane : lanes)
			if (lane.getLaneCd().equals(laneCd)) return true;
		return false;
	}

	/** The lane view's add, duplicate check, edit and delete, and its use filter (no deltFlg: in use, Y: out of use, T: all). */
	@Test
	void laneIsAddedEditedAndTakenOutOfUse() {
		// The lane is inserted in use (deltFlg N), so both checks count the one row and the
		// default list shows it.
		code.InsertLaneCode(map("laneCd", "T29", "laneDesc", "TEST LANE", "deltFlg", "N"));
		assertEquals(1, code.CheckLaneCode(map("laneCd", "T29")));
		assertEquals(1, code.CheckExistLaneCount("T29"));
		assertTrue(hasLane(code.SelectLaneCodeList(new LaneCodeListDomain(), map()), "T29"));

		code.UpdateLaneCode(map("laneCd", "T29", "laneDesc", "RENAMED", "deltFlg", "N"));
		// Delete only takes the lane out of use. It leaves the default list and the in-use count,
		// yet the lane is still found under Y and under T.
		code.DeleteLaneCode(map("laneCd", "T29"));
		assertFalse(hasLane(code.SelectLaneCodeList(new LaneCodeListDomain(), map()), "T29"));
		assertEquals(0, code.CheckExistLaneCount("T29"));
		ArrayList<LaneCodeListDomain> out = code.SelectLaneCodeList(new LaneCodeListDomain(), map("deltFlg", "Y"));
		assertTrue(hasLane(out, "T29"));
		assertTrue(hasLane(code.SelectLaneCodeList(new LaneCodeListDomain(), map("deltFlg", "T")), "T29"));
		// Confirms that the update took before the delete: the out-of-use row carries the renamed
		// description.
		for (LaneCodeListDomain lane : out)
			if (lane.getLaneCd().equals("T29")) assertEquals("RENAMED", lane.getLaneDesc());
	}

	/** A class type and a code of it: the code's period comes as the code program parses it, a delete ends it now. */
	@Test
	void classCodeKeepsItsPeriodAndEndsWhenDeleted() {
		// The class type must exist before its codes are added; each Yn check counts one matching
		// row.
		code.InsertSystemCode(map("clssTpCd", "T-029", "clssTpNm", "TEST", "sysFlg", "Y", "sysAreaCd", "T", "clssCdDesc", "", "deltFlg", "N"));
		assertEquals(1, code.selectSystemCodeYnCheck(map("clssTpCd", "T-029")));
		Date start = Timestamp.valueOf("2026-01-01 00:00:00");
		Date end = Timestamp.valueOf("2099-12-31 23:59:59");
		// The period goes in as timestamps, with an empty order sequence and deltFlg N.
		code.InsertSystemClassCode(map("clssTpCd", "T-029", "clssCd", "A", "clssDesc", "CODE A", "useStDt", start, "useEndDt", end,
				"clssOrdSeq", "", "deltFlg", "N"));
		assertEquals(1, code.selectSystemClassCodeYnCheck(map("clssTpCd", "T-029", "clssCd", "A")));

		ArrayList<SystemClassCodeListDomain> codes = code.selectSystemClassCodeList(new SystemClassCodeListDomain(),
				map("clssTpCd", "T-029", "crntDt", new Date()));
		assertEquals(1, codes.size());
		// getUseEndDt returns a string that Timestamp.valueOf must parse, so it has to be in the
		// JDBC timestamp form, and it must equal the inserted end to the second.
		assertEquals(end, Timestamp.valueOf(codes.get(0).getUseEndDt()));
		// The common code list by class type gives the code's description; its first argument is
		// null.
		assertEquals("CODE A", code.SelectCommonSystemCodeList(null, map("clssTpCd", "T-029")).get(0).getClssDesc());

		// Deleting with the current time marks the code Y and moves its end to that time. The code
		// drops out of the default list and appears only under deltFlg Y, with an end earlier than
		// the inserted one.
		code.DeleteSystemClassCode(map("clssTpCd", "T-029", "clssCd", "A", "crntDt", new Date()));
		assertTrue(code.selectSystemClassCodeList(new SystemClassCodeListDomain(), map("clssTpCd", "T-029")).isEmpty());
		codes = code.selectSystemClassCodeList(new SystemClassCodeListDomain(), map("clssTpCd", "T-029", "deltFlg", "Y"));
		assertEquals("Y", codes.get(0).getDeltFlg());
		assertTrue(Timestamp.valueOf(codes.get(0).getUseEndDt()).before(end));
	}

	/**
	 * The port rotation view: a port joins the end of the rotation, two ports swap places with their
	 * sub ports, and the lane's port list gives a favourite port and then its sub port.
	 */
	@Test
	void rotationPortsSwapWithTheirSubPorts() {
		code.InsertLaneFavorite(map("laneCd", "T29", "cateCd", "PORT", "favoriteCd", "KRPUS", "abbrNm", "PUS", "bgColrCtnt", "", "frgrndColrCtnt", "",
				"ordSeq", "10", "fvrtRmk", ""));
		// The two main ports, with parent 0, get sequences 1 and 2 in insertion order. KRKAN, with
		// parent 1, becomes sequence 3, a sub port of KRPUS.
		for (String port : new String[] { "KRPUS", "CNSHA" })
			code.InsertLanePortRotation(map("laneCd", "T29", "dirCd", "E", "prntPortSeq", 0, "portCd", port, "portAbbrNm", "", "portDesc", port,
					"bgColrCtnt", "", "frgrndColrCtnt", ""));
		code.InsertLanePortRotation(map("laneCd", "T29", "dirCd", "E", "prntPortSeq", 1, "portCd", "KRKAN", "portAbbrNm", "", "portDesc", "",
				"bgColrCtnt", "", "frgrndColrCtnt", ""));
		ArrayList<LanePortRotationListDomain> rotation = code.SelectLanePortRotationList(null, map("laneCd", "T29"));
		assertEquals("3", rotation.get(2).getPortSeq());
		assertEquals("1", rotation.get(2).getPrntPortSeq());

		// The port list gives the favourite KRPUS with kind P, then its sub port KRKAN with kind C
		// right after it.
		ArrayList<PortDomainListDomain> ports = code.PortDomainList(map("laneCd", "T29"));
		assertEquals("KRPUS", ports.get(0).getPortCd());
		assertEquals("P", ports.get(0).getGbn());
		assertEquals("KRKAN", ports.get(1).getPortCd());
		assertEquals("C", ports.get(1).getGbn());

		// the view's Down on KRPUS (1): each row takes the other's port, then the sub ports follow over 100
		code.UpdateLanePortRotation(map("laneCd", "T29", "portSeq", "2", "dirCd2", "E", "portCd", "KRPUS", "dirCd", "W", "portAbbrNm", "",
				"portDesc", "KRPUS", "bgColrCtnt", "", "frgrndColrCtnt", ""));
		// Each row keeps its sequence and takes the other port: sequence 2 gets KRPUS, turned to
		// direction W, and sequence 1 gets CNSHA. dirCd2 is the row's present direction E, and
		// dirCd the one written.
		code.UpdateLanePortRotation(map("laneCd", "T29", "portSeq", "1", "dirCd2", "E", "portCd", "CNSHA", "dirCd", "E", "portAbbrNm", "",
				"portDesc", "CNSHA", "bgColrCtnt", "", "frgrndColrCtnt", ""));
		// Sub ports move in three steps through the unused parent 100, KRKAN going 1 to 100 to 2.
		// A direct move from 1 to 2 would mix KRPUS's sub ports with CNSHA's before those had
		// moved to 1.
		String[][] moves = { { "1", "100" }, { "2", "1" }, { "100", "2" } };
		for (String[] move : moves)
			code.UpdateSubPortRotationSequence(map("laneCd", "T29", "beforePrntPortSeq", move[0], "AfterPrntPortSeq", move[1]));
		// Expected order: CNSHA first, KRPUS second in direction W, and KRKAN still third with
		// parent 2.
		rotation = code.SelectLanePortRotationList(null, map("laneCd", "T29"));
		assertEquals("CNSHA", rotation.get(0).getPortCd());
		assertEquals("KRPUS", rotation.get(1).getPortCd());
		assertEquals("W", rotation.get(1).getDirCd());
		assertEquals("2", rotation.get(2).getPrntPortSeq());

		// Deleting sequence 3 removes the sub port row, which leaves the two main ports.
		code.DeleteLanePortRotation(map("laneCd", "T29", "portSeq", "3", "dirCd", "E"));
		assertEquals(2, code.SelectLanePortRotationList(null, map("laneCd", "T29")).size());
	}

	/** The type/size grids: sizes are the columns, types the rows; an operator code gets its ISO code of one standard. */
	@Test
	void typeSizeGridsPlaceCodesBySizeAndType() {
		// Seeds one operator code, T4, with size 4 and type GP, directly into the table.
		db.update("INSERT INTO CNTR_SZTP (OPR_CD, SZTP, CNTR_SZ, CNTR_TP) VALUES ('T29', 'T4', '4', 'GP')");
		// In the header row, tRn holds the column count and the colN getters hold the size labels;
		// the loop keeps the index of the column labelled 40'.
		ContainerTypeSizeHeaderListDomain header = code.ContainerTypeSizeHeaderList().get(0);
		int column = 0;
		for (int i = 1; i <= Integer.parseInt(header.gettRn()); i++)
			if ("40'".equals(column(header, i))) column = i;
		assertTrue(column > 0);

		ContainerTypeSizeHeaderListDomain dry = null;
		// In the operator's rows, tRn holds the type name; the DRY row must show T4 in the 40'
		// column found above.
		for (ContainerTypeSizeHeaderListDomain row : code.SelectContainerTypeSizeList(null, map("oprCd", "T29")))
			if ("DRY".equals(row.gettRn())) dry = row;
		assertEquals("T4", column(dry, column));

		// Stores 42G1 as T4's ISO code under standard 6346. The lookup under that standard returns
		// it, the lookup under another standard returns null, and the operator's list returns it
		// too.
		code.setISOTypeSize(map("oprCd", "T29", "cntrTpszCd", "T4", "cntrIsoCd", "6346", "isoTpsz", "42G1"));
		assertEquals("42G1", code.getSztpIsoCode(map("cntrIsoCd", "6346", "cntrTpCd", "GP", "cntrSzCd", "4", "cntrTpszCd", "T4")));
		assertNull(code.getSztpIsoCode(map("cntrIsoCd", "2716", "cntrTpCd", "GP", "cntrSzCd", "4", "cntrTpszCd", "T4")));
		assertEquals("42G1", code.getSztpIsoCodeList(map("cntrIsoCd", "6346", "oprCd", "T29")).get(0).getCntrISOCd());
	}

	/**
	 * Reads the getter colN by reflection because the domain has one getter per column; a missing
	 * getter or a failed call becomes an IllegalStateException.
	 */
	private static String column(ContainerTypeSizeHeaderListDomain row, int i) {
		try {
			return (String) ContainerTypeSizeHeaderListDomain.class.getMethod("getCol" + i).invoke(row);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The EDI import's corrected codes are kept for its partner (the overloaded InsertEdiConvert) and come back by partner. */
	@Test
	void importedCodeConversionsAreKeptByPartner() {
		// The result lists invalid codes; setting modifyCode on the listed entry gives the
		// replacement that InsertEdiConvert stores for partner T29.
		ImportResultDTO result = new ImportResultDTO();
		// the import lists the invalid code, the import report (the client's ModifyCodeDTO) takes its replacement
		result.addPortList("T29P");
		((ModifyCodeDTO) result.getInvalidPortList().get(0)).modifyCode = "KRPUS";
		code.InsertEdiConvert(result, "T29");
		// The same result is inserted twice, yet the count below expects one conversion.
		code.InsertEdiConvert(result, "T29");
		// The map overload stores an operator conversion. It must not appear in the port list,
		// where T29 has exactly one code.
		code.InsertEdiConvert(map("prnrCd", "T29", "cateCd", "OPER", "privCd", "T29O", "univCd", "TRY"));
		assertEquals(1, code.CheckEdiConvert(map("prnrCd", "T29", "cateCd", "PORT", "privCd", "T29P")));

		EdiCode ports = null;
		// SelectEdiPortList returns untyped objects, one EdiCode per partner; the loop keeps T29's
		// entry.
		for (Object o : code.SelectEdiPortList())
			if ("T29".equals(((EdiCode) o).getPartner())) ports = (EdiCode) o;
		assertEquals("KRPUS", ports.getCode("T29P"));
		assertEquals(1, ports.getCodes().size());
	}

	/**
	 * The weight group and the average weights gathered from the final plan of a call on the lane: five
	 * equal groups by weight per size, and averages by POL, POD and the lane's weight classes.
	 */
	@Test
	void weightsAreGatheredFromTheLanesPlans() {
		// One call of lane T29, with an ETA inside the window of the two timestamps given to
		// InsertWeightGroup below.
		db.update("INSERT INTO VSL_SKD (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, LANE_CD, ETA) VALUES ('T29V', '1', 'E', 'KRPUS', '1', 'T29', '2026-06-01')");
		double[] weights = { 4, 8, 12, 16, 20, 24, 28, 32, 36, 40 };
		// Ten full containers weighing 4 to 40 in steps of 4 are inserted into the final plan
		// (PLN_TP F), all of type 22G1, which the asserts count as 20'.
		for (int i = 0; i < weights.length; i++)
			db.update("INSERT INTO PLN_BAY_CNTR (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP, CNTR_KEY, FE, POL, POD, SZTP, WGT)"
					+ " VALUES ('T29V', '1', 'E', 'KRPUS', '1', 'F', ?, 'F', 'KRPUS', 'CNSHA', '22G1', ?)", "K" + i, weights[i]);
		// One empty container of 2.5, which the asserts expect as the empty 20' weight.
		db.update("INSERT INTO PLN_BAY_CNTR (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP, CNTR_KEY, FE, POL, POD, SZTP, WGT)"
				+ " VALUES ('T29V', '1', 'E', 'KRPUS', '1', 'F', 'KE', 'E', 'KRPUS', 'CNSHA', '22G1', 2.5)");

		// Ten weights make five equal groups of two: (4,8) averages 6, (12,16) 14, (20,24) 22,
		// (28,32) 30 and (36,40) 38. The lightest, middle and heaviest groups are asserted.
		code.InsertWeightGroup(map("laneCd", "T29", "beforeDt", Timestamp.valueOf("2026-05-01 00:00:00"), "crntDt",
				Timestamp.valueOf("2026-06-30 23:59:59")));
		WeightGroupListDomain group = code.SelectWeightGroupList(null, map("laneCd", "T29")).get(0);
		assertEquals(6.0, Double.parseDouble(group.getFull20UtrLgtWgt()));
		assertEquals(22.0, Double.parseDouble(group.getFull20MidWgt()));
		assertEquals(38.0, Double.parseDouble(group.getFull20XtraWgt()));
		assertEquals(2.5, Double.parseDouble(group.getMty20Wgt()));

		// bounds between the classes: 10, 18, 26, 34
		code.InsertAverageWeight(map("laneCd", "T29"));
		// After a second run there is still one row per POL and POD, so a repeat replaces the
		// averages rather than adding rows.
		code.InsertAverageWeight(map("laneCd", "T29"));
		ArrayList<AverageWeightListDomain> averages = code.SelectAverageWeightList(null, map("laneCd", "T29"));
		assertEquals(1, averages.size());
		assertEquals("CNSHA", averages.get(0).getPodCd());
		// The overall average is 220 / 10 = 22. Each bound lies midway between group weights, for
		// example (6 + 14) / 2 = 10. So 4 and 8 fall under 10 (average 6), 12 and 16 between 10
		// and 18 (14), and 36 and 40 above 34 (38).
		assertEquals(22.0, Double.parseDouble(averages.get(0).getFull20avgWgt()));
		assertEquals(6.0, Double.parseDouble(averages.get(0).getFull20UtrLgtWgt()));
		assertEquals(14.0, Double.parseDouble(averages.get(0).getFull20LgtWgt()));
		assertEquals(38.0, Double.parseDouble(averages.get(0).getFull20XtraWgt()));
	}

	/**
	 * Synchronize's copy of a table as the code program runs it on the local database: the rows read from
	 * the server, the local table cleared, the rows written back (here the private/default size/type map,
	 * with this one server as both).
	 */
	@Test
	void synchronizeCopiesTheSizeTypeMap() {
		// Ensures the table holds at least this row to copy.
		db.update("INSERT INTO CNTR_TPSZ_DFLT_MAP (PRIVATE_TP_SZ_CODE, DEFAULT_TP_SZ_CODE) VALUES ('T29M', '22G1')");
		// Ordered by both columns, so the lists before and after compare equal whatever order the
		// rows are stored in.
		List<Map<String, Object>> before = db.queryForList("SELECT * FROM CNTR_TPSZ_DFLT_MAP ORDER BY 1, 2");
		ArrayList<ContainerTypeSizeDefaultMappingDomain> rows = code.selectPrivateTpSzFromDefaultMapTable(new HashMap());
		assertEquals(before.size(), rows.size());
		// Empties the whole table, not only the test's row. Until InsertMdbList runs, the list
		// read above is the only copy of the table's rows.
		code.deleteMappingTpSzWithDefaultTpSz(new HashMap());
		assertEquals(0, db.queryForObject("SELECT COUNT(*) FROM CNTR_TPSZ_DFLT_MAP", Integer.class));
		// Written under the client's name for this table, the rows must come back identical to
		// those read before.
		code.InsertMdbList("table.tpsz.private.opr.map", rows);
		assertEquals(before, db.queryForList("SELECT * FROM CNTR_TPSZ_DFLT_MAP ORDER BY 1, 2"));
	}

	/**
	 * Each list Synchronize reads from the server, written by InsertMdbList under the name the client
	 * gives it, makes the same rows of its table again (the test's own rows, cleared by key here).
	 */
	@Test
	void insertMdbListWritesEachListIntoItsTable() {
		// These inserts give values by position, so they must follow each table's column order.
		db.update("INSERT INTO COM_LANE_CD VALUES ('T29S', 'SYNC LANE', 'N')");
		db.update("INSERT INTO COM_VSL_CD VALUES ('T29S', 'SYNC VESSEL', 'T29CS', 'N')");
		db.update("INSERT INTO COM_PORT_CD VALUES ('T29S', 'SYNC PORT', 'SYN', 'AS', 'ASIA', 'T29SI', '{1,2,3}', '{0,0,0}', 'N')");
		db.update("INSERT INTO COM_OPR_CD VALUES ('T29S', 'SYNC LINE', 'SYN', '{1,2,3}', '{0,0,0}', 'N')");
		db.update("INSERT INTO COM_HNDL_INSTR_CD VALUES ('T29S', 'OD', 'OVER DECK')");
		db.update("INSERT INTO COM_EDI_CNVT_CD VALUES ('T29S', 'PORT', 'ZZZ', 'KRPUS')");
		db.update("INSERT INTO COM_LANE_FVRT VALUES ('T29S', 'PORT', 'KRPUS', 'PUS', '{1,2,3}', '{0,0,0}', 3, 'FIRST')");
		db.update("INSERT INTO COM_LANE_PORT_ROT VALUES ('T29S', 1, 0, 'KRPUS', 'E', 'PUS', 'BUSAN', '', ''),"
				+ " ('T29S', 2, 1, 'KRKAN', 'E', 'KAN', 'GWANGYANG', '', '')");
		db.update("INSERT INTO ISO_CNTR_TPSZ VALUES ('T29S', '22G1', 'GP', '2', 'DRY')");
		db.update("INSERT INTO CNTR_SZTP VALUES ('T29S', 'T29A', '2', 'GP', NULL, '22G1'), ('T29S', 'T29B', '4', 'GP', NULL, '42G1')");
		db.update("INSERT INTO WGT_GRP VALUES ('T29S', '20', '16', '12', '8', '4', '2', '30', '24', '18', '12', '6', '3', 'E', 'L')");
		db.update("INSERT INTO AVG_WGT VALUES ('T29S', 'KRPUS', 'CNSHA', '11', '15', '20', '16', '12', '8', '4', '2', '30', '24', '18', '12', '6', '3', 'E', 'L')");
		db.update("INSERT INTO COM_CO_PLCY VALUES ('T29S', '1,2', '1203', 'N')");
		db.update("INSERT INTO COM_PORT_PLCY VALUES ('T29S', '2026-01-01', '2026-12-31 23:59:59', '3', '1090', 'Y')");
		db.update("INSERT INTO COM_CLSS_CD VALUES ('T-029S', 'T29S', 'SYNC CODE', '2026-01-01', '2099-12-31 23:59:59', 2, 'N')");
		db.update("INSERT INTO CNTR_TPSZ_DFLT_MAP VALUES ('T29S', '22G1')");

		// The index selects the SYNC_TABLES entry: the client's name, the table and the key
		// clause. Readers that take no key filter to T29S, so their count matches the table rows.
		copied(0, () -> code.SelectLaneCodeList(null, map()).stream().filter(l -> "T29S".equals(l.getLaneCd())).toList());
		copied(1, () -> code.SelectVesselCodeList(null, map("vslCode", "T29S")));
		copied(2, () -> code.SelectPortCodeList(null, map("portCd", "T29S")));
		copied(3, () -> code.SelectOperatorCodeList(null, map("oprCd", "T29S")));
		copied(4, () -> code.SelectHandlingInstructionList(null, map("laneCd", "T29S")));
		copied(5, () -> code.SelectEdiConvertList(null, map("prnrCd", "T29S")));
		copied(6, () -> code.SelectLaneFavoriteList(null, map("laneCd", "T29S")));
		copied(7, () -> code.SelectLanePortRotationList(null, map("laneCd", "T29S")));
		copied(8, () -> code.SelectIsoCodeList(map("cntrIsoCd", "T29S")));
		// the operator's codes as the client makes them of its type/size list, then their ISO codes (6346)
		ArrayList<ISOTypeSizeDetailDomain> isoCodes = code.getSztpIsoCodeList(map("oprCd", "T29S"));
		// Table 9 is written from CntrTypeIB objects built from the detail list, which carry
		// operator, code, size and type but no ISO code. table.tpsz.opr.map then writes the ISO
		// codes onto those rows, and only after that is the result compared with the rows from
		// before.
		List<Map<String, Object>> sztps = copy(9, () -> {
			List<CntrTypeIB> types = new ArrayList<CntrTypeIB>();
			for (ContainerTypeSizeDetailDomain detail : code.SelectContainerTypeSizeDetail(null, map("oprCd", "T29S"))) {
				CntrTypeIB type = new CntrTypeIB();
				type.setOpr_cd(detail.getOprCd());
				type.setSztp(detail.getCntrTpszCd());
				type.setCntr_size(detail.getCntrSzCd());
				type.setCntr_type(detail.getCntrTpCd());
				types.add(type);
			}
			return types;
		});
		code.InsertMdbList("table.tpsz.opr.map", isoCodes);
		assertEquals(sztps, rows(9));
		copied(10, () -> code.SelectWeightGroupList(null, map("laneCd", "T29S")));
		copied(11, () -> code.SelectAverageWeightList(null, map("laneCd", "T29S")));
		copied(12, () -> code.SelectCompanyPolicyList(null, map("oprCd", "T29S")));
		copied(13, () -> code.SelectPortPolicyList(null, map("portCd", "T29S")));
		// Synchronize reads the class codes of every type (a map without clssTpCd)
		copied(14, () -> code.selectSystemClassCodeList(null, map()).stream().filter(c -> "T29S".equals(c.getClssCd())).toList());
		copied(15, () -> code.selectPrivateTpSzFromDefaultMapTable(map()).stream().filter(m -> "T29S".equals(m.getPrivateTpSzCode())).toList());
	}

	/** Reads the test's rows of a Synchronize table as the client does, clears them, copies them back: the same rows. */
	private static void copied(int table, Supplier<List<?>> read) {
		// Java evaluates arguments left to right, so copy has run before rows reads the table
		// again; the message names the table that failed.
		assertEquals(copy(table, read), rows(table), SYNC_TABLES[table][0]);
	}

	private static List<Map<String, Object>> copy(int table, Supplier<List<?>> read) {
		List<Map<String, Object>> before = rows(table);
		List<?> list = read.get();
		// The read must return as many entries as the key clause selects, so a reader that misses
		// or adds rows fails here, before anything is deleted.
		assertEquals(before.size(), list.size(), SYNC_TABLES[table][0]);
		db.update("DELETE FROM " + SYNC_TABLES[table][1] + " WHERE " + SYNC_TABLES[table][2]);
		// Wrapped in an ArrayList of Object, the list form InsertMdbList takes.
		code.InsertMdbList(SYNC_TABLES[table][0], new ArrayList<Object>(list));
		return before;
	}

	private static List<Map<String, Object>> rows(int table) {
		return db.queryForList("SELECT * FROM " + SYNC_TABLES[table][1] + " WHERE " + SYNC_TABLES[table][2]);
	}

	/** The stand-alone client's ribbon from its local services: no user, every row; a user, only its rights. */
	@Test
	void standAloneRibbonHasEveryTab() {
		// With no user, the ribbon has one tab per level-1 module row. An unknown user gets no
		// tabs, and tab 3 has groups.
		assertEquals(db.queryForObject("SELECT COUNT(*) FROM COM_MDL WHERE MDL_LVL = 1", Integer.class), code.TabCreation(map()).size());
		assertFalse(code.GroupCreation(map("tab", "3")).isEmpty());
		assertTrue(code.TabCreation(map("sysUser", "T29NOBODY")).isEmpty());
	}

	/** The EDI import's schedule: unknown call, the same vessel's call at the port, then registered and flagged. */
	@Test
	void importedScheduleIsFoundOrRegistered() {
		VslSchedule sked = new VslSchedule();
		sked.setVslCode("T29V");
		sked.setVoyNo("2");
		sked.setDirection("W");
		sked.setPort("CNSHA");
		sked.setIndicator(1);
		sked.setLane("T29");
		sked.setUser("planner");
		// Before registration, none of the three lookups finds the call.
		assertFalse(code.getVslSkedChk(sked));
		assertNull(code.getAlpsSchedule(sked));
		assertFalse(code.getAlpsSkedChk(sked));

		// After setVslSked the call is found; setVslSkedChk then stores the final-plan flag set on
		// the schedule.
		code.setVslSked(sked);
		assertTrue(code.getVslSkedChk(sked));
		sked.setFinalplan(true);
		code.setVslSkedChk(sked, "planner");
		sked.setVoyNo("3");
		// With the voyage changed to 3, getAlpsSchedule still finds voyage 2, the same vessel's
		// call at the port, with its lane and final-plan flag.
		VslSchedule found = code.getAlpsSchedule(sked);
		assertEquals("2", found.getVoyNo());
		assertEquals("T29", found.getLane());
		assertTrue(found.isFinalplan());
	}
}
