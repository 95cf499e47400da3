/*
 * Reads code and reference tables from the local database file into domain objects, with one query
 * method per table or view. Each method builds a SQL string and may add a WHERE clause from values
 * in the caller's map, with single quotes doubled by escapeSql. It runs the query through
 * ConnectLocalDB.executeStatment on the shared static connection, which is opened on first use,
 * and copies each row's columns by position into a new domain object. SQL and driver-loading
 * exceptions are logged and swallowed, so a failure returns an empty or partly filled list, just
 * like a query with no rows. The methods share no state and need no call order.
 */
package com.evratia.client.common.localdb;

import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.LanePortRotationListDomain;
import com.evratia.server.code.domain.PortDomainListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.imdg.domain.ImdgCompany;
import com.evratia.server.imdg.domain.VesselShipCertDomain;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class CodeMDBSql {
	private static Logger log = Logger.getLogger(CodeMDBSql.class);
	
	public CodeMDBSql() {
		
	}
	/**
	 * Operator Container SIZE TYPE 정보
	 * @param param
	 * @return
	 */
	public List SelectContainerTypeSizeDetail (HashMap param) {
		// A null or empty oprCd leaves the query unfiltered, so every operator's type/size rows
		// come back; there is no ORDER BY, so row order is whatever the driver returns.
		String oper = (String)param.get("oprCd");
		List list = new ArrayList();
		String sql = "SELECT OPR_CD, CNTR_TPSZ_CD, CNTR_TP_CD, CNTR_SZ_CD FROM TBSW_CD_OPR_CNTR_TPSZ";
		if (!StringUtils.isEmpty(oper)) {
			// escapeSql doubles embedded single quotes, so an operator code O'K is written as
			// 'O''K' inside the literal.
			sql += " WHERE OPR_CD = '" + StringEscapeUtils.escapeSql(oper) + "'";
		}
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			// Columns are read by position, so the setter indexes here must follow the SELECT
			// column order above.
			while (rs.next()) {
				ContainerTypeSizeDetailDomain contSz = new ContainerTypeSizeDetailDomain();
				contSz.setOprCd(rs.getString(1));
				contSz.setCntrTpszCd(rs.getString(2));
				contSz.setCntrTpCd(rs.getString(3));
				contSz.setCntrSzCd(rs.getString(4));
				list.add(contSz);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		
		return list;
	}
	
	/**
	 * Lane Handling Instruction 정보
	 * @param param
	 * @return
	 */
	public List SelectHandlingInstructionList (HashMap param) {
		// A null or empty laneCd returns instructions for every lane, sorted by lane code.
		String lane = (String)param.get("laneCd");
		List list = new ArrayList();
		String sql = "SELECT LANE_CD, ADJ_CD, ADJ_NM FROM TBSW_CD_HNDL_INSTR";
		if (!StringUtils.isEmpty(lane)) {
			sql += " WHERE LANE_CD = '" + StringEscapeUtils.escapeSql(lane) + "'";
		}
		sql += " ORDER BY LANE_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				HandlingInstructionListDomain handling = new HandlingInstructionListDomain();
				handling.setLaneCd(rs.getString(1));
				handling.setAdjCd(rs.getString(2));
				handling.setAdjNm(rs.getString(3));
				list.add(handling);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	
	/**
	 * Lane Favorite 정보
	 * @param param
	 * @return
	 */
	public List SelectLaneFavoriteList (HashMap param) {
		String lane = (String)param.get("laneCd");
		String cateCd = (String)param.get("cateCd");
		List list = new ArrayList();
		// The two scalar subqueries look FAVORITE_CD up in both the operator and the port tables:
		// a row gets OPR_NM when the code matches an operator and PORT_NM when it matches a port,
		// and an unmatched lookup yields null.
		String sql = "SELECT LANE_CD, CATE_CD, FAVORITE_CD, ABBR_NM, BG_COLR_CTNT, FRGRND_COLR_CTNT, ORD_SEQ, FVRT_RMK, (SELECT OPR_NM FROM TBSW_CD_OPR WHERE OPR_CD = FAVORITE_CD) AS OPR_NM, (SELECT PORT_NM FROM TBSW_CD_PORT WHERE PORT_CD = FAVORITE_CD) AS PORT_NM FROM TBSW_CD_LANE_FVRT";
		// Either filter may be given alone; both together are combined with AND, and with neither
		// every favorite is returned, sorted by ORD_SEQ in all cases.
		if (!StringUtils.isEmpty(lane) && !StringUtils.isEmpty(cateCd)) {
			sql += " WHERE LANE_CD = '" + StringEscapeUtils.escapeSql(lane) + "'";
			sql += "   AND CATE_CD = '" + StringEscapeUtils.escapeSql(cateCd) + "'";
		} else if (!StringUtils.isEmpty(lane)) {
			sql += " WHERE LANE_CD = '" + StringEscapeUtils.escapeSql(lane) + "'";
		} else if (!StringUtils.isEmpty(cateCd)) {
			sql += " WHERE CATE_CD = '" + StringEscapeUtils.escapeSql(cateCd) + "'";
		}
		sql += " ORDER BY ORD_SEQ";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				LaneFavoriteListDomain laneFvrt = new LaneFavoriteListDomain();
				laneFvrt.setLaneCd(rs.getString(1));
				laneFvrt.setCateCd(rs.getString(2));
				laneFvrt.setFavoriteCd(rs.getString(3));
				laneFvrt.setAbbrNm(rs.getString(4));
				laneFvrt.setBgColrCtnt(rs.getString(5));
				laneFvrt.setFrgrndColrCtnt(rs.getString(6));
				laneFvrt.setOrdSeq(rs.getString(7));
				laneFvrt.setFvrtRmk(rs.getString(8));
				laneFvrt.setOprNm(rs.getString(9));
				laneFvrt.setPortNm(rs.getString(10));
				list.add(laneFvrt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	
	/**
	 * Port Rotation 정보
	 * @param param
	 * @return
	 */
	public List SelectPortDomainList (HashMap param) {
		// Unlike the methods above, laneCd is not tested for emptiness. A null value stays null
		// after escapeSql and is concatenated as the text null, so the query looks for lane code
		// 'null', and an empty value matches lane code ''.
		String lane = StringEscapeUtils.escapeSql((String)param.get("laneCd"));
		List list = new ArrayList();
		String sql;
		
		// GBN : P(Port)
		//       C(Port Rotation, child of a Port)
		StringBuffer query = new StringBuffer();
		// The outer query returns one 'P' row per port favorite of the lane and one 'C' row per
		// child rotation port under such a favorite, then adds the port name and ISO code from the
		// port table.
		query.append("SELECT GBN, A.LANE_CD, A.PRNT_PORT_CD, A.PORT_CD, B.PORT_NM, A.ABBR_NM, A.BG_COLR_CTNT, A.FRGRND_COLR_CTNT, A.ORD_SEQ, B.ISO_PORT_CD, " );
		// IIF marks favorite rows with INGROUP 'Y' and rotation children with 'N'.
		query.append("IIF(A.GBN='P', 'Y', 'N' ) AS INGROUP" );
		// Port
		query.append(" FROM (SELECT 'P' AS GBN, LANE_CD, FAVORITE_CD AS PRNT_PORT_CD, FAVORITE_CD AS PORT_CD, ABBR_NM, BG_COLR_CTNT, FRGRND_COLR_CTNT, ORD_SEQ FROM TBSW_CD_LANE_FVRT A WHERE LANE_CD = '" + lane + "' AND CATE_CD = 'PORT'" );
		query.append(" UNION ALL" );
		// Port Rotation
		query.append(" SELECT 'C', A.LANE_CD, B.PORT_CD AS PRNT_PORT_CD, A.PORT_CD, A.PORT_ABBR_NM" );
		// A child's ORD_SEQ is its parent favorite's ORD_SEQ plus its own PORT_SEQ. For example, a
		// favorite with ORD_SEQ 10 and a child with PORT_SEQ 3 give 13, so the child sorts after
		// its parent at 10.
		query.append(", A.BG_COLR_CTNT, A.FRGRND_COLR_CTNT, (C.ORD_SEQ+A.PORT_SEQ) AS ORD_SEQ" );
		query.append(" FROM TBSW_CD_LANE_PORT_ROTN A, TBSW_CD_LANE_PORT_ROTN B, TBSW_CD_LANE_FVRT C" );
		query.append(" WHERE A.LANE_CD = '" + lane + "'" );
		// A is the child rotation row and B is the parent row it points to through PRNT_PORT_SEQ;
		// rows with PRNT_PORT_SEQ of 0 or less are top-level and are left out here.
		query.append(" AND A.PRNT_PORT_SEQ > 0 AND A.LANE_CD = B.LANE_CD AND A.PRNT_PORT_SEQ = B.PORT_SEQ" );
		query.append(" AND C.LANE_CD = '" + lane + "' " );
		// C limits children to parents that are also port favorites of the same lane and supplies
		// the base ORD_SEQ for the sum above.
		query.append(" AND C.CATE_CD = 'PORT' AND B.PORT_CD = C.FAVORITE_CD" );
		// The LEFT JOIN keeps rows whose port code is missing from TBSW_CD_PORT, with null PORT_NM
		// and ISO_PORT_CD.
		query.append(") A LEFT JOIN TBSW_CD_PORT B ON A.PORT_CD = B.PORT_CD" );
		// Ties on ORD_SEQ are broken by port code.
		query.append(" ORDER BY ORD_SEQ, A.PORT_CD");
		sql = query.toString();
		
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				PortDomainListDomain port = new PortDomainListDomain();
				port.setGbn(rs.getString(1));
				port.setLaneCd(rs.getString(2));
				port.setPrntPortCd(rs.getString(3));
				port.setPortCd(rs.getString(4));
				port.setPortNm(rs.getString(5));
				port.setAbbrNm(rs.getString(6));
				port.setBgColrCtnt(rs.getString(7));
				port.setFrgrndColrCtnt(rs.getString(8));
				port.setOrdSeq(rs.getString(9));
				port.setIsoPortCd(rs.getString(10));
				port.setIngroup(rs.getString(11));
				list.add(port);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	
	/**
	 * Average Weight 정보
	 * @param param
	 * @return
	 */
	public List SelectAverageWeightList (HashMap param) {
		// A null or empty laneCd returns every lane; rows sort by lane, then POL, then POD code,
		// and every weight column is read as a string.
		String lane = (String)param.get("laneCd");
		List list = new ArrayList();
		String sql = "SELECT LANE_CD, POL_CD, POD_CD, FULL_20_AVG_WGT, FULL_20_XTRA_WGT, FULL_20_HVY_WGT, FULL_20_MID_WGT, FULL_20_LGT_WGT, FULL_20_UTR_LGT_WGT, MTY_20_WGT, FULL_20_MTY_GRP_CD, FULL_40_AVG_WGT, FULL_40_XTRA_WGT, FULL_40_HVY_WGT, FULL_40_MID_WGT, FULL_40_LGT_WGT, FULL_40_UTR_LGT_WGT, MTY_40_WGT, FULL_40_MTY_GRP_CD FROM TBSW_CD_AVG_WGT";
		if (!StringUtils.isEmpty(lane)) {
			sql += " WHERE LANE_CD = '" + StringEscapeUtils.escapeSql(lane) + "'";
		}
		sql += " ORDER BY LANE_CD, POL_CD, POD_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				AverageWeightListDomain avgWgt = new AverageWeightListDomain();
				avgWgt.setLaneCd(rs.getString(1));
				avgWgt.setPolCd(rs.getString(2));
				avgWgt.setPodCd(rs.getString(3));
				avgWgt.setFull20avgWgt(rs.getString(4));
				avgWgt.setFull20XtraWgt(rs.getString(5));
				avgWgt.setFull20HvyWgt(rs.getString(6));
				avgWgt.setFull20MidWgt(rs.getString(7));
				avgWgt.setFull20LgtWgt(rs.getString(8));
				avgWgt.setFull20UtrLgtWgt(rs.getString(9));
				avgWgt.setMty20Wgt(rs.getString(10));
				avgWgt.setFull20MtyGrpCd(rs.getString(11));
				avgWgt.setFull40avgWgt(rs.getString(12));
				avgWgt.setFull40XtraWgt(rs.getString(13));
				avgWgt.setFull40HvyWgt(rs.getString(14));
				avgWgt.setFull40MidWgt(rs.getString(15));
				avgWgt.setFull40LgtWgt(rs.getString(16));
				avgWgt.setFull40UtrLgtWgt(rs.getString(17));
				avgWgt.setMty40Wgt(rs.getString(18));
				avgWgt.setFull40MtyGrpCd(rs.getString(19));
				list.add(avgWgt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	
	/**
	 * Weight Group 정보
	 * @param param
	 * @return
	 */
	public List SelectWeightGroupList (HashMap param) {
		String lane = (String)param.get("laneCd");
		List list = new ArrayList();
		// Holds the same weight columns as the average-weight query except the POL/POD codes and
		// the two average columns; a null or empty laneCd returns all lanes, with no ORDER BY.
		String sql = "SELECT LANE_CD, FULL_20_XTRA_WGT, FULL_20_HVY_WGT, FULL_20_MID_WGT, FULL_20_LGT_WGT, FULL_20_UTR_LGT_WGT, MTY_20_WGT, FULL_20_MTY_GRP_CD, FULL_40_XTRA_WGT, FULL_40_HVY_WGT, FULL_40_MID_WGT, FULL_40_LGT_WGT, FULL_40_UTR_LGT_WGT, MTY_40_WGT, FULL_40_MTY_GRP_CD FROM TBSW_CD_WGT_GRP";
		if (!StringUtils.isEmpty(lane)) {
			sql += " WHERE LANE_CD = '" + StringEscapeUtils.escapeSql(lane) + "'";
		}
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				WeightGroupListDomain avgWgt = new WeightGroupListDomain();
				avgWgt.setLaneCd(rs.getString(1));
				avgWgt.setFull20XtraWgt(rs.getString(2));
				avgWgt.setFull20HvyWgt(rs.getString(3));
				avgWgt.setFull20MidWgt(rs.getString(4));
				avgWgt.setFull20LgtWgt(rs.getString(5));
				avgWgt.setFull20UtrLgtWgt(rs.getString(6));
				avgWgt.setMty20Wgt(rs.getString(7));
				avgWgt.setFull20MtyGrpCd(rs.getString(8));
				avgWgt.setFull40XtraWgt(rs.getString(9));
				avgWgt.setFull40HvyWgt(rs.getString(10));
				avgWgt.setFull40MidWgt(rs.getString(11));
				avgWgt.setFull40LgtWgt(rs.getString(12));
				avgWgt.setFull40UtrLgtWgt(rs.getString(13));
				avgWgt.setMty40Wgt(rs.getString(14));
				avgWgt.setFull40MtyGrpCd(rs.getString(15));
				list.add(avgWgt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	
	/**
	 * Lane Port Rotation 정보
	 * @param param
	 * @return
	 */
	public List SelectLanePortRotationList (HashMap param) {
		// As in SelectPortDomainList, a null laneCd is concatenated as the text null rather than
		// dropping the filter.
		String lane = StringEscapeUtils.escapeSql((String)param.get("laneCd"));
		List list = new ArrayList();
		// SUB_PORT_CNT counts rotation rows in the same lane whose PRNT_PORT_SEQ equals this row's
		// PORT_SEQ, which is the number of child ports under it; a port with no children gets 0.
		// Rows come back in driver order, since there is no ORDER BY.
		String sql = "SELECT LANE_CD, PORT_SEQ, PRNT_PORT_SEQ, PORT_CD, (SELECT COUNT(*) FROM TBSW_CD_LANE_PORT_ROTN B WHERE A.PORT_SEQ = B.PRNT_PORT_SEQ AND A.LANE_CD  = B.LANE_CD AND A.LANE_CD  = '" + lane + "') AS SUB_PORT_CNT"
				+ ", PORT_ABBR_NM, PORT_DESC, BG_COLR_CTNT, FRGRND_COLR_CTNT"
				+ " FROM TBSW_CD_LANE_PORT_ROTN A"
				+ " WHERE LANE_CD = '" + lane + "'";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				LanePortRotationListDomain port = new LanePortRotationListDomain();
				port.setLaneCd(rs.getString(1));
				port.setPortSeq(rs.getString(2));
				port.setPrntPortSeq(rs.getString(3));
				port.setPortCd(rs.getString(4));
				port.setSubPortCnt(rs.getString(5));
				port.setPortAbbrNm(rs.getString(6));
				port.setPortDesc(rs.getString(7));
				port.setBgColrCtnt(rs.getString(8));
				port.setFrgrndColrCtnt(rs.getString(9));
				list.add(port);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	/**
	 * Vessel IMDG restriction 정보
	 * @param vslCode
	 * @return
	 */
	public List getDGRestriction(String vslCode) {
		List list = new ArrayList();
		String sql = "SELECT VSL_CD, IMDG_TYPE, IMDG_LIST, CARGO, AREA, RESTRICT_BAYS, FLASH_POINT, CNTR_TYPE FROM STO_IMDG_RESTRICT";
		// A null or empty vslCode returns the restrictions for every vessel.
		if(!StringUtils.isEmpty(vslCode)){
			sql += " WHERE VSL_CD = '" + StringEscapeUtils.escapeSql(vslCode) + "'";
		}
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				VesselShipCertDomain vi = new VesselShipCertDomain();
				vi.setVslCd(rs.getString(1));
				vi.setImdgType(rs.getString(2));
				vi.setImdgList(rs.getString(3));
				vi.setCargo(rs.getString(4));
				vi.setArea(rs.getString(5));
				vi.setRestrictBays(rs.getString(6));
				vi.setFlashPoint(rs.getString(7));
				vi.setCntrType(rs.getString(8));
				list.add(vi);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
	
		return list;
	}
	/**
	 * Company IMDG policy 정보
	 * @param vslSchedule
	 * @return
	 */
	public List getDGCompanyPolicyVessel(VslSchedule vslSchedule) {
		List list = new ArrayList();
		// Reads every operator's policy row without any filter; only OPR_CD, the IMDG and UN
		// number lists and the through-container flag are mapped.
		String sql = "SELECT OPR_CD, IMDG_LIST_CTNT, UNNO_LIST_CTNT, CHK_THRU_CNTR_FLG FROM TBSW_IMDG_CO_PLCY";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				ImdgCompany ic = new ImdgCompany();
				ic.setOperator(rs.getString(1));
				ic.setImdgList(rs.getString(2));
				ic.setUnnoList(rs.getString(3));
				ic.setChkThru(rs.getString(4));
				list.add(ic);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	/**
	 * Company IMDG policy 정보 (operator 단위)
	 * @return
	 */
	public List getDGCompanyPolicySchedule_com() {
		List list = new ArrayList();
		// Each operator policy row gets the constant ID 'NIL', CHK_THRU 'Y' and null START_DATE
		// and END_DATE; getDate returns null for SQL NULL, so both dates on the domain object end
		// up null.
		String sql = "SELECT OPR_CD, 'NIL' AS ID, IMDG_LIST_CTNT AS IMDG_LIST, UNNO_LIST_CTNT AS UNNO_LIST, 'Y' AS CHK_THRU, NULL AS START_DATE, NULL AS END_DATE FROM TBSW_IMDG_CO_PLCY";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				ImdgCompany ic = new ImdgCompany();
				ic.setOperator(rs.getString(1));
				ic.setId(rs.getString(2));
				ic.setImdgList(rs.getString(3));
				ic.setUnnoList(rs.getString(4));
				ic.setChkThru(rs.getString(5));
				ic.setStartDate(rs.getDate(6));
				ic.setEndDate(rs.getDate(7));
				
				list.add(ic);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	/**
	 * Port IMDG policy 정보 (사용 중인 operator 별)
	 * @return
	 */
	public List getDGCompanyPolicySchedule_port() {
		List list = new ArrayList();
		// With no join condition, the two sources form a cross product: every port policy row is
		// repeated once for each operator whose DELT_FLG is 'N'. For example, 3 port policies and
		// 4 such operators give 12 rows, each with the port code as ID.
		String sql = "SELECT B.OPR_CD, PORT_CD AS ID, IMDG_LIST_CTNT AS IMDG_LIST, UNNO_LIST_CTNT AS UNNO_LIST, 'Y' AS CHK_THRU, NULL AS START_DATE, NULL AS END_DATE FROM TBSW_IMDG_PORT_PLCY A, (SELECT OPR_CD FROM TBSW_CD_OPR WHERE DELT_FLG = 'N') B ";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				ImdgCompany ic = new ImdgCompany();
				ic.setOperator(rs.getString(1));
				ic.setId(rs.getString(2));
				ic.setImdgList(rs.getString(3));
				ic.setUnnoList(rs.getString(4));
				ic.setChkThru(rs.getString(5));
				ic.setStartDate(rs.getDate(6));
				ic.setEndDate(rs.getDate(7));
				list.add(ic);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	
	/**
	 * lane list
	 * @param paramMap
	 * @return
	 */
	public List SelectLaneCodeList(HashMap paramMap){
		List list = new ArrayList();
		// Unlike the other filters, this one applies whenever deltFlg is non-null, so an empty
		// string filters to DELT_FLG = ''. The value must be a String, or the cast throws
		// ClassCastException before the try block and it propagates to the caller.
		Object deltFlg = paramMap.get("deltFlg");
		String sql = "SELECT LANE_CD, LANE_DESC, DELT_FLG FROM TBSW_CD_LANE";
		if(deltFlg != null){
			sql += " WHERE DELT_FLG = '" + StringEscapeUtils.escapeSql((String) deltFlg) + "'";
		}
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				LaneCodeListDomain lane = new LaneCodeListDomain();
				lane.setLaneCd(rs.getString(1));
				lane.setLaneDesc(rs.getString(2));
				lane.setDeltFlg(rs.getString(3));
				list.add(lane);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
	
}
