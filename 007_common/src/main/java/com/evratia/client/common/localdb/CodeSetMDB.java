/*
 * Refreshes the local database's code tables from lists the server returns. migrationCodes fetches
 * thirteen lists from the CodeManagerServer instance, optionally narrowed by a lane code, and
 * passes each one to a migration method. That method first empties the matching local table and
 * then inserts the list's elements. Each insert method prepares one parameterized statement on the
 * ConnectLocalDB connection and executes it for each element (EDI codes are filtered first),
 * converting numeric and date strings through fixFloat, fixInt and fixDate. SQL and class-loading
 * errors are logged and swallowed per table, so later tables still run, while runtime exceptions
 * such as a failed cast or number parse escape and end the whole run.
 */
package com.evratia.client.common.localdb;

import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.CompanyPolicyListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.EdiConvertListDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.LanePortRotationListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.PortPolicyListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.WeightGroupListDomain;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Copies the server's code tables into the local database.
 */
public class CodeSetMDB {
	/**
	 * Shared by every catch block below; errors go only to this log and are never rethrown to
	 * callers.
	 */
	private static Logger log = Logger.getLogger(CodeSetMDB.class);

	/**
	 * Runs the thirteen table refreshes in a fixed order, clearing and refilling one table before
	 * the next list is requested. A non-empty lane is sent to the server as laneCd, and a null or
	 * empty lane sends an empty map. The lane only narrows what the server returns: every
	 * migration method calls its delete with null, so each local table is emptied completely
	 * before the returned rows go in.
	 */
	public static void migrationCodes(String lane) {
		CodeManagerServer dao = new CodeManagerServer();
		// The instance returned by getInstance is the one that serves all the queries below.
		dao = CodeManagerServer.getInstance();

		// Raw map holding the optional filter; laneCd is the only key ever put here.
		HashMap params = new HashMap();
		if (StringUtils.isEmpty(lane) == false) {
			params.put("laneCd", lane);
		}

		// Each server call is evaluated as the argument, so its list is fetched just before its
		// own table is cleared. If a cast or parse fails inside one migration, the exception
		// propagates and the tables after it keep their previous rows.
		CodeSetMDB.migrationSztp(dao.SelectContainerTypeSizeDetail(params));
		CodeSetMDB.migrationHI(dao.SelectHandlingInstructionList(params));
		// The operator and port queries take an extra leading argument, passed as null here, ahead
		// of the shared params map.
		CodeSetMDB.migrationOperator(dao.SelectOperatorCodeList(null, params));
		CodeSetMDB.migrationPort(dao.SelectPortCodeList(null, params));
		CodeSetMDB.migrationLaneFavorite(dao.SelectLaneFavoriteList(params));
		CodeSetMDB.migrationLane(dao.SelectLaneCodeList(params));
		CodeSetMDB.migrationAvgWeight(dao.SelectAverageWeightList(params));
		CodeSetMDB.migrationWgtGroup(dao.SelectWeightGroupList(params));
		CodeSetMDB.migrationEDICode(dao.SelectEdiConvertList(params));
		CodeSetMDB.migrationRotaion(dao.SelectLanePortRotationList(params));
		CodeSetMDB.migrationVessel(dao.SelectVesselCodeList(params));
		CodeSetMDB.migrationImdgCompany(dao.SelectCompanyPolicyList(params));
		CodeSetMDB.migrationImdgPort(dao.SelectPortPolicyList(params));
	}

	/**
	 * Replaces the container type and size table with sztpList. An empty list leaves the table
	 * with no rows. A null list reaches list.size() after the delete has already run and throws
	 * NullPointerException, which the insert's catch blocks do not handle.
	 */
	public static void migrationSztp(ArrayList sztpList) {
		CodeSetMDB.deleteSztp(null);
		CodeSetMDB.insertSztp(sztpList);
	}

	/**
	 * Same delete-then-insert pattern for handling instructions; elements must be
	 * HandlingInstructionListDomain, or the cast in insertHI throws ClassCastException.
	 */
	public static void migrationHI(ArrayList hiList) {
		CodeSetMDB.deleteHI(null);
		CodeSetMDB.insertHI(hiList);

	}

	/**
	 * Elements must be OperatorCodeListDomain; rows go to TBSW_CD_OPR.
	 */
	public static void migrationOperator(ArrayList operList) {
		CodeSetMDB.deleteOperator(null);
		CodeSetMDB.insertOperator(operList);

	}

	/**
	 * Elements must be PortCodeListDomain; the whole port table is cleared before the insert.
	 */
	public static void migrationPort(ArrayList portList) {
		CodeSetMDB.deletePort(null);

		CodeSetMDB.insertPort(portList);
	}

	/**
	 * Elements must be LaneFavoriteListDomain; the delete receives null, so none of its three
	 * optional filters apply.
	 */
	public static void migrationLaneFavorite(ArrayList laneFavoriteList) {
		CodeSetMDB.deleteLaneFavorite(null);
		CodeSetMDB.insertLaneFavorite(laneFavoriteList);
	}

	/**
	 * Elements must be LaneCodeListDomain.
	 */
	public static void migrationLane(ArrayList laneList) {
		CodeSetMDB.deleteLane(null);
		CodeSetMDB.insertLane(laneList);
	}

	/**
	 * Elements must be AverageWeightListDomain, and their weight strings must be blank or parse as
	 * float.
	 */
	public static void migrationAvgWeight(ArrayList avgList) {
		CodeSetMDB.deleteAvgWeight(null);
		CodeSetMDB.insertAvgWeight(avgList);
	}

	/**
	 * Elements must be WeightGroupListDomain; the same float rule applies as for the average
	 * weights.
	 */
	public static void migrationWgtGroup(ArrayList wgtGroupList) {
		CodeSetMDB.deleteWgtGroup(null);
		CodeSetMDB.insertWgtGroup(wgtGroupList);
	}

	/**
	 * Elements must be EdiConvertListDomain; some elements are skipped during the insert, so the
	 * table can end with fewer rows than the list.
	 */
	public static void migrationEDICode(ArrayList ediCodeList) {
		CodeSetMDB.deleteEDICode(null);
		CodeSetMDB.insertEDICode(ediCodeList);
	}

	/**
	 * Elements must be LanePortRotationListDomain; both sequence strings must be blank or plain
	 * integers.
	 */
	public static void migrationRotaion(ArrayList rotationList) {
		CodeSetMDB.deleteRotaion(null);
		CodeSetMDB.insertRotaion(rotationList);
	}

	/**
	 * Elements must be VesselCodeListDomain.
	 */
	public static void migrationVessel(ArrayList vesselList) {
		CodeSetMDB.deleteVessel(null);
		CodeSetMDB.insertVessel(vesselList);
	}
	
	/**
	 * Elements must be CompanyPolicyListDomain; rows go to TBSW_IMDG_CO_PLCY with the operator
	 * code first.
	 */
	public static void migrationImdgCompany(ArrayList imdgCompanyList) {
		CodeSetMDB.deleteImdgCompany(null);
		CodeSetMDB.insertImdgCompany(imdgCompanyList);
	}
	
	/**
	 * Elements must be PortPolicyListDomain; their usage dates are converted by fixDate.
	 */
	public static void migrationImdgPort(ArrayList imdgPortList) {
		CodeSetMDB.deleteImdgPort(null);
		CodeSetMDB.insertImdgPort(imdgPortList);
	}

	/**
	 * Inserts one TBSW_IMDG_PORT_PLCY row per element with the six values in column order. The
	 * statement is prepared once and its parameters are rebound for every element, so each
	 * executeUpdate writes only the current element's values.
	 */
	private static void insertImdgPort(ArrayList list) {
		String sql = "INSERT INTO TBSW_IMDG_PORT_PLCY (PORT_CD, IMDG_LIST_CTNT, UNNO_LIST_CTNT, CHK_THRU_CNTR_FLG, USE_ST_DT, USE_END_DT) VALUES (?, ?, ?, ?, ?, ?)";


		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			PortPolicyListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (PortPolicyListDomain) list.get(i);

				pstmt.setString(1, code.getPortCd());
				pstmt.setString(2, code.getImdgListCtnt());
				pstmt.setString(3, code.getUnnoListCtnt());
				pstmt.setString(4, code.getChkThruCntrFlg());

				// Start and end dates come from fixDate, so a null string or one shorter than ten
				// characters becomes a null Date rather than an error.
				pstmt.setDate(5, CodeSetMDB.fixDate(code.getUseStDt()));
				pstmt.setDate(6, CodeSetMDB.fixDate(code.getUseEndDt()));

				// A SQLException on any row jumps to the catch, so the loop ends at the first
				// failing row and the method still returns normally after logging.
				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Deletes rows from TBSW_IMDG_PORT_PLCY, limited to one port when StringUtils.isEmpty reports
	 * the portCd from params as non-empty. With null params, portCd stays empty and the whole
	 * table is cleared.
	 */
	private static void deleteImdgPort(HashMap params) {
		String portCd ="";
		if(params != null){
			portCd = (String) params.get("portCd");
		}
		
		// The trailing space keeps the table name separate if a clause is appended.
		String sql = "DELETE FROM TBSW_IMDG_PORT_PLCY ";

		if (StringUtils.isEmpty(portCd) != true) {
			// The code is written directly into the SQL text between single quotes; for example,
			// portCd P1 yields DELETE FROM TBSW_IMDG_PORT_PLCY  WHERE PORT_CD='P1'.
			sql += " WHERE PORT_CD='" + portCd + "'";
		}
 
		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Inserts one company policy row per element, using the same prepare-once, rebind-per-row
	 * pattern as the port policy insert but without date columns.
	 */
	private static void insertImdgCompany(ArrayList list) {
		String sql = "INSERT INTO TBSW_IMDG_CO_PLCY (OPR_CD, IMDG_LIST_CTNT, UNNO_LIST_CTNT, CHK_THRU_CNTR_FLG) VALUES (?, ?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			CompanyPolicyListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (CompanyPolicyListDomain) list.get(i);

				pstmt.setString(1, code.getOprCd());
				pstmt.setString(2, code.getImdgListCtnt());
				pstmt.setString(3, code.getUnnoListCtnt());
				pstmt.setString(4, code.getChkThruCntrFlg());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Clears TBSW_IMDG_CO_PLCY; migrationImdgCompany passes null, so no WHERE clause is added and
	 * every row is removed.
	 */
	private static void deleteImdgCompany(HashMap params) {
		String oprCd ="";
		if(params != null){
			oprCd = (String) params.get("oprCd");
		}
		
		String sql = "DELETE FROM TBSW_IMDG_CO_PLCY ";

		if (StringUtils.isEmpty(oprCd) != true) {
			sql += " WHERE VSL_CD='" + oprCd + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Copies the code, name and call sign of each vessel into TBSW_CD_VSL, binding the strings as
	 * they are.
	 */
	private static void insertVessel(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_VSL (VSL_CD, VSL_NM, VSL_CALL_SGN_NM) VALUES (?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			VesselCodeListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (VesselCodeListDomain) list.get(i);

				pstmt.setString(1, code.getVslCd());
				pstmt.setString(2, code.getVslNm());
				pstmt.setString(3, code.getVslCallSgnNm());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Clears TBSW_CD_VSL, or only one vessel when params carries a non-empty vslCd.
	 */
	private static void deleteVessel(HashMap params) {
		String vslCd ="";
		if(params != null){
			vslCd = (String) params.get("vslCd");
		}
		
		String sql = "DELETE FROM TBSW_CD_VSL ";

		if (StringUtils.isEmpty(vslCd) != true) {
			sql += " WHERE VSL_CD='" + vslCd + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Binds the port sequence and parent port sequence as ints through fixInt, so a blank sequence
	 * is stored as 0 and a value such as 3 stays 3.
	 */
	private static void insertRotaion(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_LANE_PORT_ROTN (LANE_CD, PORT_SEQ, PRNT_PORT_SEQ, PORT_CD, PORT_ABBR_NM, PORT_DESC, BG_COLR_CTNT, FRGRND_COLR_CTNT) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			LanePortRotationListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (LanePortRotationListDomain) list.get(i);

				pstmt.setString(1, code.getLaneCd());
				pstmt.setInt(2, CodeSetMDB.fixInt(code.getPortSeq()));
				pstmt.setInt(3, CodeSetMDB.fixInt(code.getPrntPortSeq()));
				pstmt.setString(4, code.getPortCd());
				pstmt.setString(5, code.getPortAbbrNm());
				pstmt.setString(6, code.getPortDesc());
				pstmt.setString(7, code.getBgColrCtnt());
				pstmt.setString(8, code.getFrgrndColrCtnt());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * migrationRotaion calls this with null, so laneCd stays empty and only the base DELETE of the
	 * whole rotation table is executed.
	 */
	private static void deleteRotaion(HashMap params) {
		String laneCd ="";
		if(params != null){
			laneCd = (String) params.get("laneCd");
		}

		String sql = "DELETE FROM TBSW_CD_LANE_PORT_ROTN ";

		if (StringUtils.isEmpty(laneCd) != true) {
			sql += " AND LANE_CD='" + laneCd + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Binds all four columns for every element but executes the insert only when the private code
	 * passes the check below. A skipped element's bound values are simply overwritten by the next
	 * element.
	 */
	private static void insertEDICode(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_EDI_CNVT (PRNR_CD, CATE_CD, PRIV_CD, UNIV_CD) VALUES (?, ?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			EdiConvertListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (EdiConvertListDomain) list.get(i);

				pstmt.setString(1, code.getPrnrCd());
				pstmt.setString(2, code.getCateCd());
				pstmt.setString(3, code.getPrivCd());
				pstmt.setString(4, code.getUnivCd());

				// only codes longer than one character that do not end in a space are stored
				if (code.getPrivCd().length() > 1
						&& !" ".equals(code.getPrivCd().substring(code.getPrivCd().length() - 1, code.getPrivCd().length()))) {
					// A one-character code such as A is skipped, AB followed by a space is
					// skipped, and AB is inserted. A null private code throws NullPointerException
					// at length(), which is not caught here.
					pstmt.executeUpdate();
				}
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Both lookups depend on params being non-null; a null map leaves both codes empty.
	 */
	private static void deleteEDICode(HashMap params) {
		String prnrCd="";
		String cateCd="";
		
		if(params != null){
			prnrCd = (String) params.get("prnrCd");
		}
		
		if(params != null){
			cateCd = (String) params.get("cateCd");
		}
		
		// WHERE 1=1 lets each optional filter start with AND. With prnrCd P and cateCd C the
		// statement ends WHERE 1=1  AND PRNR_CD='P' AND CATE_CD='C'; with neither, it deletes
		// every row.
		String sql = "DELETE FROM TBSW_CD_EDI_CNVT WHERE 1=1 ";

		if (StringUtils.isEmpty(prnrCd) != true) {
			sql += " AND PRNR_CD='" + prnrCd + "'";
		}

		if (StringUtils.isEmpty(cateCd) != true) {
			sql += " AND CATE_CD='" + cateCd + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Binds the lane code, then six 20-foot values and their group code, then the same seven for
	 * 40-foot, matching the fifteen columns and placeholders in order.
	 */
	private static void insertWgtGroup(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_WGT_GRP (LANE_CD, FULL_20_XTRA_WGT, FULL_20_HVY_WGT, FULL_20_MID_WGT, FULL_20_LGT_WGT, FULL_20_UTR_LGT_WGT, MTY_20_WGT, FULL_20_MTY_GRP_CD, FULL_40_XTRA_WGT, FULL_40_HVY_WGT, FULL_40_MID_WGT, FULL_40_LGT_WGT, FULL_40_UTR_LGT_WGT, MTY_40_WGT, FULL_40_MTY_GRP_CD) VALUES (?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?,?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			WeightGroupListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (WeightGroupListDomain) list.get(i);

				pstmt.setString(1, code.getLaneCd());

				// fixFloat maps null or blank to 0, so a missing weight is stored as 0 rather than
				// SQL NULL; a value such as 12.5 parses to 12.5.
				pstmt.setFloat(2, CodeSetMDB.fixFloat(code.getFull20XtraWgt()));
				pstmt.setFloat(3, CodeSetMDB.fixFloat(code.getFull20HvyWgt()));
				pstmt.setFloat(4, CodeSetMDB.fixFloat(code.getFull20MidWgt()));
				pstmt.setFloat(5, CodeSetMDB.fixFloat(code.getFull20LgtWgt()));
				pstmt.setFloat(6,
						CodeSetMDB.fixFloat(code.getFull20UtrLgtWgt()));
				pstmt.setFloat(7, CodeSetMDB.fixFloat(code.getMty20Wgt()));
				pstmt.setString(8, code.getFull20MtyGrpCd());

				pstmt.setFloat(9, CodeSetMDB.fixFloat(code.getFull40XtraWgt()));
				pstmt.setFloat(10, CodeSetMDB.fixFloat(code.getFull40HvyWgt()));
				pstmt.setFloat(11, CodeSetMDB.fixFloat(code.getFull40MidWgt()));
				pstmt.setFloat(12, CodeSetMDB.fixFloat(code.getFull40LgtWgt()));
				pstmt.setFloat(13,
						CodeSetMDB.fixFloat(code.getFull40UtrLgtWgt()));
				pstmt.setFloat(14, CodeSetMDB.fixFloat(code.getMty40Wgt()));
				pstmt.setString(15, code.getFull40MtyGrpCd());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Clears TBSW_CD_WGT_GRP, or one lane's rows when laneCd is given. The base string has no
	 * trailing space, which works because the appended clause begins with one.
	 */
	private static void deleteWgtGroup(HashMap params) {
		String lane="";
		if(params != null){
			lane = (String) params.get("laneCd");
		}
		
		String sql = "DELETE FROM TBSW_CD_WGT_GRP";

		if (StringUtils.isEmpty(lane) != true) {
			sql += " WHERE LANE_CD='" + lane + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Uses the same layout as the weight group insert, with POL_CD and POD_CD after the lane and
	 * an average weight leading each size block. Parameters 4 to 11 form the 20-foot block and 12
	 * to 19 the 40-foot block, nineteen in all.
	 */
	private static void insertAvgWeight(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_AVG_WGT (LANE_CD, POL_CD, POD_CD, FULL_20_AVG_WGT, FULL_20_XTRA_WGT, FULL_20_HVY_WGT, FULL_20_MID_WGT, FULL_20_LGT_WGT, FULL_20_UTR_LGT_WGT, MTY_20_WGT, FULL_20_MTY_GRP_CD, FULL_40_AVG_WGT, FULL_40_XTRA_WGT, FULL_40_HVY_WGT, FULL_40_MID_WGT, FULL_40_LGT_WGT, FULL_40_UTR_LGT_WGT, MTY_40_WGT, FULL_40_MTY_GRP_CD) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?,?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			AverageWeightListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (AverageWeightListDomain) list.get(i);

				pstmt.setString(1, code.getLaneCd());
				pstmt.setString(2, code.getPolCd());
				pstmt.setString(3, code.getPodCd());
				pstmt.setFloat(4, CodeSetMDB.fixFloat(code.getFull20avgWgt()));
				pstmt.setFloat(5, CodeSetMDB.fixFloat(code.getFull20XtraWgt()));
				pstmt.setFloat(6, CodeSetMDB.fixFloat(code.getFull20HvyWgt()));
				pstmt.setFloat(7, CodeSetMDB.fixFloat(code.getFull20MidWgt()));
				pstmt.setFloat(8, CodeSetMDB.fixFloat(code.getFull20LgtWgt()));
				pstmt.setFloat(9,
						CodeSetMDB.fixFloat(code.getFull20UtrLgtWgt()));
				pstmt.setFloat(10, CodeSetMDB.fixFloat(code.getMty20Wgt()));
				pstmt.setString(11, code.getFull20MtyGrpCd());

				pstmt.setFloat(12, CodeSetMDB.fixFloat(code.getFull40avgWgt()));
				pstmt.setFloat(13, CodeSetMDB.fixFloat(code.getFull40XtraWgt()));
				pstmt.setFloat(14, CodeSetMDB.fixFloat(code.getFull40HvyWgt()));
				pstmt.setFloat(15, CodeSetMDB.fixFloat(code.getFull40MidWgt()));
				pstmt.setFloat(16, CodeSetMDB.fixFloat(code.getFull40LgtWgt()));
				pstmt.setFloat(17,
						CodeSetMDB.fixFloat(code.getFull40UtrLgtWgt()));
				pstmt.setFloat(18, CodeSetMDB.fixFloat(code.getMty40Wgt()));
				pstmt.setString(19, code.getFull40MtyGrpCd());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Clears TBSW_CD_AVG_WGT, or only one lane's rows when params holds a non-empty laneCd.
	 */
	private static void deleteAvgWeight(HashMap params) {
		
		String lane="";
		if(params != null){
			lane = (String) params.get("laneCd");
		}
		
		String sql = "DELETE FROM TBSW_CD_AVG_WGT";

		if (StringUtils.isEmpty(lane) != true) {
			sql += " WHERE LANE_CD='" + lane + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * The DELT_FLG value is copied unchanged, so flagged lanes are stored alongside the others.
	 */
	private static void insertLane(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_LANE (LANE_CD, LANE_DESC, DELT_FLG) VALUES (?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			LaneCodeListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (LaneCodeListDomain) list.get(i);

				pstmt.setString(1, code.getLaneCd());
				pstmt.setString(2, code.getLaneDesc());
				pstmt.setString(3, code.getDeltFlg());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Clears TBSW_CD_LANE, or a single lane when laneCd is given.
	 */
	private static void deleteLane(HashMap params) {
		String lane="";
		if(params != null){
			lane = (String) params.get("laneCd");
		}
		
		String sql = "DELETE FROM TBSW_CD_LANE";

		if (StringUtils.isEmpty(lane) != true) {
			sql += " WHERE LANE_CD='" + lane + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * ORD_SEQ goes through fixInt, so a blank order becomes 0; every other column is a string
	 * bound as returned.
	 */
	private static void insertLaneFavorite(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_LANE_FVRT (LANE_CD, CATE_CD, FAVORITE_CD, ABBR_NM, BG_COLR_CTNT, FRGRND_COLR_CTNT, ORD_SEQ, FVRT_RMK) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			LaneFavoriteListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (LaneFavoriteListDomain) list.get(i);

				pstmt.setString(1, code.getLaneCd());
				pstmt.setString(2, code.getCateCd());
				pstmt.setString(3, code.getFavoriteCd());
				pstmt.setString(4, code.getAbbrNm());
				pstmt.setString(5, code.getBgColrCtnt());
				pstmt.setString(6, code.getFrgrndColrCtnt());
				pstmt.setInt(7, CodeSetMDB.fixInt(code.getOrdSeq()));
				pstmt.setString(8, code.getFvrtRmk());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * The three filters are independent and combined with AND. With only laneCd L1 the statement
	 * is DELETE FROM TBSW_CD_LANE_FVRT WHERE 1=1 AND LANE_CD='L1'; with null params, all favorites
	 * are removed.
	 */
	private static void deleteLaneFavorite(HashMap params) {
		String lane= "";
		String cateCd= "";
		String code= "";
		if(params != null){
			lane= (String) params.get("laneCd");
			cateCd= (String) params.get("cateCd");
			code= (String) params.get("favoriteCd");
		}

		String sql = "DELETE FROM TBSW_CD_LANE_FVRT WHERE 1=1";

		if (StringUtils.isEmpty(lane) != true) {
			sql += " AND LANE_CD='" + lane + "'";
		}

		if (StringUtils.isEmpty(cateCd) != true) {
			sql += " AND CATE_CD='" + cateCd + "'";
		}

		if (StringUtils.isEmpty(code) != true) {
			sql += " AND FAVORITE_CD='" + code + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * The fifth parameter, CONTI_CD, is filled from the element's getRgnCd value.
	 */
	private static void insertPort(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_PORT (PORT_CD, PORT_NM, PORT_ABBR_NM, PORT_BG_COLR_CTNT, CONTI_CD, PORT_FRGRND_COLR_CTNT, ISO_PORT_CD) VALUES (?, ?, ?, ?, ?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			PortCodeListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (PortCodeListDomain) list.get(i);

				pstmt.setString(1, code.getPortCd());
				pstmt.setString(2, code.getPortNm());
				pstmt.setString(3, code.getPortAbbrNm());
				pstmt.setString(4, code.getPortBgColrCtnt());
				pstmt.setString(5, code.getRgnCd());
				pstmt.setString(6, code.getPortFrgrndColrCtnt());
				pstmt.setString(7, code.getIsoPortCd());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}

	}

	/**
	 * Clears TBSW_CD_PORT, or one port when params holds a non-empty portCd.
	 */
	private static void deletePort(HashMap params) {
		String port="";
		if(params != null){
			port = (String) params.get("portCd");
		}

		String sql = "DELETE FROM TBSW_CD_PORT";

		if (StringUtils.isEmpty(port) != true) {
			sql += " WHERE PORT_CD='" + port + "'";
		} 

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Copies the code, both names and both colour values of each operator.
	 */
	private static void insertOperator(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_OPR (OPR_CD, OPR_NM, OPR_ABBR_NM, OPR_BG_COLR_CTNT, OPR_FRGRND_COLR_CTNT) VALUES (?, ?, ?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			OperatorCodeListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (OperatorCodeListDomain) list.get(i);

				pstmt.setString(1, code.getOprCd());
				pstmt.setString(2, code.getOprNm());
				pstmt.setString(3, code.getOprAbbrNm());
				pstmt.setString(4, code.getOprBgColrCtnt());
				pstmt.setString(5, code.getOprFrgrndColrCtnt());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Clears TBSW_CD_OPR, or one operator when params holds oprCd.
	 */
	private static void deleteOperator(HashMap params) {
		String operator="";
		if(params != null){
			operator=(String) params.get("oprCd");
		}

		String sql = "DELETE FROM TBSW_CD_OPR";

		if (StringUtils.isEmpty(operator) != true) {
			sql += " WHERE OPR_CD='" + operator + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Stores the lane, code and name of each handling instruction.
	 */
	private static void insertHI(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_HNDL_INSTR (LANE_CD, ADJ_CD, ADJ_NM) VALUES (?, ?, ?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			HandlingInstructionListDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (HandlingInstructionListDomain) list.get(i);

				pstmt.setString(1, code.getLaneCd());
				pstmt.setString(2, code.getAdjCd());
				pstmt.setString(3, code.getAdjNm());

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Clears TBSW_CD_HNDL_INSTR, or one lane's instructions when laneCd is given.
	 */
	private static void deleteHI(HashMap params) {
		String lane="";
		if(params != null){
			lane=(String) params.get("laneCd");
		}

		String sql = "DELETE FROM TBSW_CD_HNDL_INSTR";

		if (StringUtils.isEmpty(lane) != true) {
			sql += " WHERE LANE_CD='" + lane + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Only the operator, type-size, type and size codes come from the element.
	 */
	private static void insertSztp(ArrayList list) {
		String sql = "INSERT INTO TBSW_CD_OPR_CNTR_TPSZ (OPR_CD, CNTR_TPSZ_CD, CNTR_TP_CD, CNTR_SZ_CD, CNTR_ISO_CD, ISO_CNTR_TPSZ_CD) VALUES (?,?,?,?,?,?)";

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			ContainerTypeSizeDetailDomain code;

			for (int i = 0; i < list.size(); i++) {
				code = (ContainerTypeSizeDetailDomain) list.get(i);

				pstmt.setString(1, code.getOprCd());
				pstmt.setString(2, code.getCntrTpszCd());
				pstmt.setString(3, code.getCntrTpCd());
				pstmt.setString(4, code.getCntrSzCd());
				// The two ISO columns are bound to null for every row.
				pstmt.setString(5, null);
				pstmt.setString(6, null);

				pstmt.executeUpdate();
			}

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Clears TBSW_CD_OPR_CNTR_TPSZ, or one operator's rows when oprCd is given.
	 */
	private static void deleteSztp(HashMap params) {
		String oper="";
		if(params != null){
			oper=(String)params.get("oprCd");
		}
		
		
		String sql = "DELETE FROM TBSW_CD_OPR_CNTR_TPSZ";

		if (StringUtils.isEmpty(oper) != true) {
			sql += " WHERE OPR_CD='" + oper + "'";
		}

		PreparedStatement pstmt;
		try {
			pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);

			pstmt.executeUpdate();

		} catch (SQLException e) {
			log.error(e);

		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}

	/**
	 * Returns 0 for null or whitespace-only text; otherwise it calls Float.parseFloat, which
	 * tolerates surrounding spaces. So " 2.5 " gives 2.5, while text like abc throws
	 * NumberFormatException to the caller.
	 */
	private static float fixFloat(String st) {
		if (st == null || st.trim().length() == 0)
			return 0.f;
		else
			return Float.parseFloat(st);
	}

	/**
	 * Returns 0 for null or whitespace-only text; otherwise it calls Integer.parseInt, which does
	 * not trim. So "7" gives 7 but " 7" throws NumberFormatException, an unchecked exception the
	 * insert methods do not catch.
	 */
	private static int fixInt(String st) {
		if (st == null || st.trim().length() == 0)
			return 0;
		else
			return Integer.parseInt(st);
	}

	/**
	 * Reads the year from positions 0 to 3, the month from 5 to 6 and the day from 8 to 9,
	 * ignoring the separator characters and anything after position 9. The java.sql.Date(int, int,
	 * int) constructor takes years since 1900 and a zero-based month, hence the subtractions. Null
	 * or shorter text yields null, and non-digit fields throw NumberFormatException.
	 */
	private static Date fixDate(String st) {
		if (st == null || st.length() < 10)
			return null;
		else
			return new Date(Integer.parseInt(st.substring(0, 4)) - 1900,
					Integer.parseInt(st.substring(5, 7)) - 1,
					Integer.parseInt(st.substring(8, 10)));
	}
}
