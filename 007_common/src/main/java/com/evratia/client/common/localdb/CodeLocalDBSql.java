/*
 * Reads the local code tables (ports, lanes, operators, vessels, container types, weights, general
 * codes, EDI mappings, terminals and dangerous-goods restrictions) and turns each row into a model
 * object. Each method builds its own SQL text, with caller values placed inside quoted literals
 * after escapeSql, runs it through ConnectLocalDB.executeStatment, and copies columns by position
 * into one new object per row. ClassNotFoundException and SQLException are logged, not thrown, so
 * callers get whatever was collected before the failure. Some lookups fall back: an unknown vessel
 * to its own code, density to a default row and then 1, handling codes to lane DEFAUL. The class
 * keeps no state of its own besides the logger.
 */
package com.evratia.client.common.localdb;

import clt.oasis.server.code.model.AvgWeight;
import clt.oasis.server.code.model.AvgWeightIB;
import clt.oasis.server.code.model.CntrTypeIB;
import clt.oasis.server.code.model.GeneralCode;
import clt.oasis.server.code.model.Lane;
import clt.oasis.server.code.model.OasisCode;
import clt.oasis.server.code.model.Operator;
import clt.oasis.server.code.model.Port;
import clt.oasis.server.code.model.PortGroup;
import clt.oasis.server.code.model.PortTml;
import clt.oasis.server.code.model.RotationIB;
import clt.oasis.server.code.model.VSL;
import clt.oasis.server.code.model.WgtGroup;

import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.server.code.domain.EdiCode;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.edi.domain.VesselDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Instances carry no fields; static and instance methods alike run their own query, so an instance
 * is needed only to reach getDensity, the EDI lookups and the later methods.
 */
public class CodeLocalDBSql {
	/**
	 * Shared by every method; each ClassNotFoundException or SQLException is written here at error
	 * level instead of being rethrown.
	 */
	private static Logger log = Logger.getLogger(CodeLocalDBSql.class);

	// Doubles single quotes so a value can be placed inside a quoted SQL literal; null stays null.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns every rotation row when lane is null, otherwise only that lane's rows; no ORDER BY
	 * is given, so row order is whatever the database returns.
	 */
	public static List getRotations(String lane) {
		List list = new ArrayList();

		String sql = "SELECT LANE_CD,SEQ,PORT_CD,DIR_CD,TML_CD,CALL_SEQ FROM CD_ROTATION";
		if (lane != null) {
			sql = sql + " WHERE LANE_CD='" + escapeSql(lane) + "'";
		}
		try {
			// A ClassNotFoundException or SQLException here or while reading rows ends the loop,
			// and the list then holds only the rows read so far.
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				RotationIB rt = new RotationIB();
				rt.setLane_cd(rs.getString(1));
				rt.setSeq(rs.getString(2));
				rt.setPort_cd(rs.getString(3));
				rt.setDir_cd(rs.getString(4));
				rt.setTml_cd(rs.getString(5));
				rt.setCall_seq(rs.getString(6));
				list.add(rt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Loads every port group sorted by port, then lane, then private port, so the groups of one
	 * port sit together in the list.
	 */
	public static List getGroups() {
		List list = new ArrayList();
		String sql = "SELECT PORT_CD,LANE_CD,PRIVATE_PORT,DESCRIPT,BACKCOLOR,FORECOLOR FROM CD_PORT_GROUP ORDER BY PORT_CD,LANE_CD,PRIVATE_PORT";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				PortGroup code = new PortGroup();
				code.setCode(rs.getString(1));
				code.setGroup(rs.getString(2));
				code.setPrivPort(rs.getString(3));
				code.setDescript(rs.getString(4));
				code.setBackColor(rs.getString(5));
				code.setForeColor(rs.getString(6));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Unlike getRotations there is no null check: a null lane passes through escapeSql unchanged
	 * and string concatenation writes the text null, giving LANE_CD='null'.
	 */
	public static List getGroups(String lane) {
		List list = new ArrayList();
		String sql = "SELECT PORT_CD,LANE_CD,PRIVATE_PORT,DESCRIPT,BACKCOLOR,FORECOLOR FROM CD_PORT_GROUP";
		sql = sql + " WHERE LANE_CD='" + escapeSql(lane) + "'";
		sql = sql + " ORDER BY PORT_CD,LANE_CD,PRIVATE_PORT";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				PortGroup code = new PortGroup();
				code.setCode(rs.getString(1));
				code.setGroup(rs.getString(2));
				code.setPrivPort(rs.getString(3));
				code.setDescript(rs.getString(4));
				code.setBackColor(rs.getString(5));
				code.setForeColor(rs.getString(6));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Returns the ports marked as favourites for one lane: CD_FAVORITE rows of category PORT
	 * joined to CD_PORT on the code, so a favourite whose code is absent from CD_PORT is dropped.
	 * Prefix and colours come from the favourite row, name and region from the port table, and
	 * rows follow the favourite SEQUENCE with the code breaking ties.
	 */
	public static List getPort(String lane) {
		List list = new ArrayList();
		// 'A' is a constant column, so every returned Port has its adjust value set to A; the same
		// constant appears in the other port, lane, vessel and operator queries.
		String sql = "SELECT A.CODE,B.FULL_NAME,A.PREFIX,A.BACKCOLOR,A.FORECOLOR,B.REGION,'A' as ADJUST FROM CD_FAVORITE A, CD_PORT B";

		sql = sql + " WHERE A.LANE_CD='" + escapeSql(lane) + "'";
		sql = sql + " AND A.CATEGORY='PORT' AND A.CODE=B.PORT_CD ORDER BY A.SEQUENCE, A.CODE";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				Port port = new Port();
				port.setCode(rs.getString(1));
				port.setName(rs.getString(2));
				port.setPrefix(rs.getString(3));
				port.setBackColor(rs.getString(4));
				port.setForeColor(rs.getString(5));
				port.setRegion(rs.getString(6));
				port.setAdjust(rs.getString(7));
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
	 * Loads the whole port table in code order; unlike getPort, prefix and colours here come from
	 * CD_PORT itself.
	 */
	public static List getPorts() {
		List list = new ArrayList();
		String sql = "SELECT PORT_CD,FULL_NAME,PREFIX,BACKCOLOR,FORECOLOR,REGION,'A' as ADJUST FROM CD_PORT ORDER BY PORT_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				Port port = new Port();
				port.setCode(rs.getString(1));
				port.setName(rs.getString(2));
				port.setPrefix(rs.getString(3));
				port.setBackColor(rs.getString(4));
				port.setForeColor(rs.getString(5));
				port.setRegion(rs.getString(6));
				port.setAdjust(rs.getString(7));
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
	 * All size/type rows for every operator, grouped by operator code and then by size-type code.
	 */
	public static List getSzTps() {
		List list = new ArrayList();
		String sql = "SELECT OPR_CD,SZTP,CNTR_SIZE,CNTR_TYPE,ISO2_SZTP,ISO6_SZTP FROM CD_CNTR_SZTP ORDER BY OPR_CD,SZTP";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				CntrTypeIB sztp = new CntrTypeIB();
				sztp.setOpr_cd(rs.getString(1));
				sztp.setSztp(rs.getString(2));
				sztp.setCntr_size(rs.getString(3));
				sztp.setCntr_type(rs.getString(4));
				sztp.setIso2_sztp(rs.getString(5));
				sztp.setIso6_sztp(rs.getString(6));
				list.add(sztp);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Same mapping as getSzTps() limited to one operator; ordering by SZTP alone is enough because
	 * every row shares OPR_CD.
	 */
	public static List getSzTps(String oper) {
		List list = new ArrayList();
		String sql = "SELECT OPR_CD,SZTP,CNTR_SIZE,CNTR_TYPE,ISO2_SZTP,ISO6_SZTP FROM CD_CNTR_SZTP";
		sql = sql + " WHERE OPR_CD='" + escapeSql(oper) + "'";
		sql = sql + " ORDER BY SZTP";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				CntrTypeIB sztp = new CntrTypeIB();
				sztp.setOpr_cd(rs.getString(1));
				sztp.setSztp(rs.getString(2));
				sztp.setCntr_size(rs.getString(3));
				sztp.setCntr_type(rs.getString(4));
				sztp.setIso2_sztp(rs.getString(5));
				sztp.setIso6_sztp(rs.getString(6));
				list.add(sztp);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * RATE is read with getInt, so a NULL rate becomes 0 in the Lane; all other columns stay
	 * strings.
	 */
	public static List getLanes() {
		List list = new ArrayList();
		String sql = "SELECT LANE_CD,DESCRIPT,RATE,TEU,USE_CHK,'A' as ADJUST FROM CD_LANE ORDER BY LANE_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				Lane lane = new Lane();
				lane.setCode(rs.getString(1));
				lane.setName(rs.getString(2));
				lane.setRate(rs.getInt(3));
				lane.setTEU(rs.getString(4));
				lane.setUsed(rs.getString(5));
				lane.setAdjust(rs.getString(6));
				list.add(lane);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	public static List getVsls() {
		List list = new ArrayList();
		String sql = "SELECT VSL_CD,FULL_NAME,CALL_SIGN,'A' as ADJUST FROM CD_VESSEL ORDER BY VSL_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				VSL vsl = new VSL();
				vsl.setCode(rs.getString(1));
				vsl.setName(rs.getString(2));
				vsl.setCall(rs.getString(3));
				vsl.setAdjust(rs.getString(4));
				list.add(vsl);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Always returns a VesselDTO, never null. With a match, code, name and call sign come from the
	 * first row; with no match all three fields are filled with vslCd itself, so an unknown code
	 * X1 yields X1/X1/X1. If the query fails, the DTO comes back with none of its setters called.
	 */
	public static VesselDTO selectVessel(String vslCd) {
		// The third column is aliased ADJUST, but it is still CALL_SIGN and is read by position as
		// the call sign.
		String sql = "SELECT VSL_CD,FULL_NAME,CALL_SIGN as ADJUST FROM CD_VESSEL WHERE VSL_CD='" + escapeSql(vslCd) + "'";
		VesselDTO vsl = new VesselDTO();
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			if (rs.next()) {
				vsl.setVslCd(rs.getString(1));
				vsl.setFullName(rs.getString(2));
				vsl.setCallSign(rs.getString(3));
			} else {
				vsl.setVslCd(vslCd);
				vsl.setFullName(vslCd);
				vsl.setCallSign(vslCd);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}

		return vsl;
	}

	/**
	 * All operators in code order, each with adjust fixed to A.
	 */
	public static List getOpers() {
		List list = new ArrayList();
		String sql = "SELECT OPR_CD,DESCRIPT,PREFIX,BACKCOLOR,FORECOLOR,'A' as ADJUST FROM CD_OPERATOR ORDER BY OPR_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				Operator oper = new Operator();
				oper.setCode(rs.getString(1));
				oper.setName(rs.getString(2));
				oper.setPrefix(rs.getString(3));
				oper.setBackColor(rs.getString(4));
				oper.setForeColor(rs.getString(5));
				oper.setAdjust(rs.getString(6));
				list.add(oper);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Limits operators to those listed as favourites of category OPER for the lane; because of the
	 * IN subquery, repeated favourite rows do not repeat an operator in the result.
	 */
	public static List getOpers(String lane) {
		List list = new ArrayList();
		String sql = "SELECT OPR_CD,DESCRIPT,PREFIX,BACKCOLOR,FORECOLOR,'A' as ADJUST FROM CD_OPERATOR";

		sql = sql + " WHERE OPR_CD IN (SELECT CODE FROM CD_FAVORITE WHERE LANE_CD='" + escapeSql(lane) + "' AND CATEGORY='OPER')";
		sql = sql + " ORDER BY OPR_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				Operator oper = new Operator();
				oper.setCode(rs.getString(1));
				oper.setName(rs.getString(2));
				oper.setPrefix(rs.getString(3));
				oper.setBackColor(rs.getString(4));
				oper.setForeColor(rs.getString(5));
				oper.setAdjust(rs.getString(6));
				list.add(oper);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Handling codes are the favourite rows of category HNDL: CODE becomes the code, REMARK the
	 * name, and prefix and adjust are the constants Y and A.
	 */
	public static List getHndls(String lane) {
		List list = new ArrayList();

		String sql = "SELECT CODE,REMARK,'Y' as PREFIX,'A' as ADJUST FROM CD_FAVORITE WHERE ";
		// A null lane falls back to the favourites stored under lane DEFAUL rather than reading
		// every lane.
		if (lane == null)
			sql = sql + "LANE_CD='DEFAUL'";
		else {
			sql = sql + "LANE_CD='" + escapeSql(lane) + "'";
		}

		sql = sql + " AND CATEGORY='HNDL' ORDER BY CODE";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				OasisCode code = new OasisCode();
				code.setCode(rs.getString(1));
				code.setName(rs.getString(2));
				code.setPrefix(rs.getString(3));
				code.setAdjust(rs.getString(4));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Reads the stored per-route average weights of one lane, one AvgWeightIB per POL/POD row in
	 * port order. Columns are read by position: 3 to 7 go to the F20 setters, 8 and 9 to E20 and
	 * its group, 10 to 14 to F40, 15 and 16 to E40 and its group, so inserting a column in the
	 * SELECT shifts every later index.
	 */
	public static List getAvgWgts(String lane) {
		List list = new ArrayList();

		String sql = "SELECT POL,POD,WGT_F20X,WGT_F20H,WGT_F20M,WGT_F20L,WGT_F20E,WGT_E20,WGT_E20_GRP,WGT_F40X,WGT_F40H,WGT_F40M,WGT_F40L,WGT_F40E,WGT_E40,WGT_E40_GRP FROM CD_WEIGHT WHERE LANE_CD='"
				+ escapeSql(lane) + "' ORDER BY POL,POD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				AvgWeightIB wgt = new AvgWeightIB();
				wgt.setPol(rs.getString(1));
				wgt.setPod(rs.getString(2));

				wgt.setF20X(rs.getString(3));
				wgt.setF20H(rs.getString(4));
				wgt.setF20M(rs.getString(5));
				wgt.setF20L(rs.getString(6));
				wgt.setF20E(rs.getString(7));

				wgt.setE20(rs.getString(8));
				wgt.setE20Group(rs.getString(9));

				wgt.setF40X(rs.getString(10));
				wgt.setF40H(rs.getString(11));
				wgt.setF40M(rs.getString(12));
				wgt.setF40L(rs.getString(13));
				wgt.setF40E(rs.getString(14));

				wgt.setE40(rs.getString(15));
				wgt.setE40Group(rs.getString(16));
				list.add(wgt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Same mapping as getAvgWgts(String) narrowed to one load port; POL is constant here, so the
	 * rows come out ordered by POD.
	 */
	public static List getAvgWgts(String lane, String pol) {
		List list = new ArrayList();

		String sql = "SELECT POL,POD,WGT_F20X,WGT_F20H,WGT_F20M,WGT_F20L,WGT_F20E,WGT_E20,WGT_E20_GRP,WGT_F40X,WGT_F40H,WGT_F40M,WGT_F40L,WGT_F40E,WGT_E40,WGT_E40_GRP FROM CD_WEIGHT WHERE LANE_CD='"
				+ escapeSql(lane) + "' AND POL='" + escapeSql(pol) + "'" + " ORDER BY POL,POD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				AvgWeightIB wgt = new AvgWeightIB();
				wgt.setPol(rs.getString(1));
				wgt.setPod(rs.getString(2));

				wgt.setF20X(rs.getString(3));
				wgt.setF20H(rs.getString(4));
				wgt.setF20M(rs.getString(5));
				wgt.setF20L(rs.getString(6));
				wgt.setF20E(rs.getString(7));

				wgt.setE20(rs.getString(8));
				wgt.setE20Group(rs.getString(9));

				wgt.setF40X(rs.getString(10));
				wgt.setF40H(rs.getString(11));
				wgt.setF40M(rs.getString(12));
				wgt.setF40L(rs.getString(13));
				wgt.setF40E(rs.getString(14));

				wgt.setE40(rs.getString(15));
				wgt.setE40Group(rs.getString(16));
				list.add(wgt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}

		return list;
	}

	/**
	 * Every lane's weight group; column 1 is the lane, so each weight column sits one index
	 * earlier than in getAvgWgts, and adjust is the constant A at index 16.
	 */
	public static List getWgtGroup() {
		List list = new ArrayList();
		String sql = "SELECT LANE_CD,WGT_F20X,WGT_F20H,WGT_F20M,WGT_F20L,WGT_F20E,WGT_E20,WGT_E20_GRP,WGT_F40X,WGT_F40H,WGT_F40M,WGT_F40L,WGT_F40E,WGT_E40,WGT_E40_GRP,'A' AS ADJUST FROM CD_WGT_GROUP ORDER BY LANE_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				WgtGroup wgt = new WgtGroup();
				wgt.setLane(rs.getString(1));

				wgt.setF20X(rs.getString(2));
				wgt.setF20H(rs.getString(3));
				wgt.setF20M(rs.getString(4));
				wgt.setF20L(rs.getString(5));
				wgt.setF20E(rs.getString(6));

				wgt.setE20(rs.getString(7));
				wgt.setE20Group(rs.getString(8));

				wgt.setF40X(rs.getString(9));
				wgt.setF40H(rs.getString(10));
				wgt.setF40M(rs.getString(11));
				wgt.setF40L(rs.getString(12));
				wgt.setF40E(rs.getString(13));

				wgt.setE40(rs.getString(14));
				wgt.setE40Group(rs.getString(15));

				wgt.setAdjust(rs.getString(16));
				list.add(wgt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Returns both the lane's own rows and the DEFAUL rows, so callers must tell them apart with
	 * the lane value; no ORDER BY is given, so which comes first is left to the database. Passing
	 * DEFAUL itself yields only the default rows.
	 */
	public static List getWgtGroup(String lane) {
		List list = new ArrayList();
		String sql = "SELECT LANE_CD,WGT_F20X,WGT_F20H,WGT_F20M,WGT_F20L,WGT_F20E,WGT_E20,WGT_E20_GRP,WGT_F40X,WGT_F40H,WGT_F40M,WGT_F40L,WGT_F40E,WGT_E40,WGT_E40_GRP,'A' AS ADJUST FROM (SELECT * FROM cd_wgt_group WHERE lane_cd = '"
				+ escapeSql(lane) + "' OR lane_cd = 'DEFAUL')";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				WgtGroup wgt = new WgtGroup();
				wgt.setLane(rs.getString(1));

				wgt.setF20X(rs.getString(2));
				wgt.setF20H(rs.getString(3));
				wgt.setF20M(rs.getString(4));
				wgt.setF20L(rs.getString(5));
				wgt.setF20E(rs.getString(6));

				wgt.setE20(rs.getString(7));
				wgt.setE20Group(rs.getString(8));

				wgt.setF40X(rs.getString(9));
				wgt.setF40H(rs.getString(10));
				wgt.setF40M(rs.getString(11));
				wgt.setF40L(rs.getString(12));
				wgt.setF40E(rs.getString(13));

				wgt.setE40(rs.getString(14));
				wgt.setE40Group(rs.getString(15));

				wgt.setAdjust(rs.getString(16));
				list.add(wgt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Codes of one category, with DESCRIPT stored through setDiscript. Every row shares the
	 * filtered category, so ORDER BY CATEGORY leaves the order of the codes to the database.
	 */
	public static List getGeneral(String category) {
		List list = new ArrayList();

		String sql = "SELECT CODE,DESCRIPT,REMARK FROM CD_GENERAL WHERE CATEGORY='" + escapeSql(category) + "'" + " ORDER BY CATEGORY";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				GeneralCode code = new GeneralCode();
				code.setCode(rs.getString(1));
				code.setDiscript(rs.getString(2));
				code.setRemark(rs.getString(3));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Same query and mapping as getGroups().
	 */
	public static List getHtGroup() {
		List list = new ArrayList();
		String sql = "SELECT PORT_CD,LANE_CD,PRIVATE_PORT,DESCRIPT,BACKCOLOR,FORECOLOR FROM CD_PORT_GROUP ORDER BY PORT_CD,LANE_CD,PRIVATE_PORT";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				PortGroup code = new PortGroup();
				code.setCode(rs.getString(1));
				code.setGroup(rs.getString(2));
				code.setPrivPort(rs.getString(3));
				code.setDescript(rs.getString(4));
				code.setBackColor(rs.getString(5));
				code.setForeColor(rs.getString(6));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Same query as getGroups(String); a null lane likewise becomes LANE_CD='null'.
	 */
	public static List getHtGroup(String lane) {
		List list = new ArrayList();
		String sql = "SELECT PORT_CD,LANE_CD,PRIVATE_PORT,DESCRIPT,BACKCOLOR,FORECOLOR FROM CD_PORT_GROUP WHERE LANE_CD='"
				+ escapeSql(lane) + "'" + " ORDER BY PORT_CD,LANE_CD,PRIVATE_PORT";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				PortGroup code = new PortGroup();
				code.setCode(rs.getString(1));
				code.setGroup(rs.getString(2));
				code.setPrivPort(rs.getString(3));
				code.setDescript(rs.getString(4));
				code.setBackColor(rs.getString(5));
				code.setForeColor(rs.getString(6));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Port groups of one lane sorted only by port and lane, so rows of one port are not ordered by
	 * private port as in getHtGroup(String).
	 */
	public static List getPortGroup(String lane) {
		List list = new ArrayList();
		String sql = "SELECT PORT_CD,LANE_CD,PRIVATE_PORT,DESCRIPT,BACKCOLOR,FORECOLOR FROM CD_PORT_GROUP WHERE LANE_CD='"
				+ escapeSql(lane) + "'" + " ORDER BY PORT_CD, LANE_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				PortGroup code = new PortGroup();
				code.setCode(rs.getString(1));
				code.setGroup(rs.getString(2));
				code.setPrivPort(rs.getString(3));
				code.setDescript(rs.getString(4));
				code.setBackColor(rs.getString(5));
				code.setForeColor(rs.getString(6));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Computes averages from the bay plan instead of reading the stored weight table: rows are
	 * grouped by POL, POD, size class and FE, and each group's mean WEIGHT is rounded to one
	 * decimal.
	 */
	public static List getAvgWgts() {
		List list = new ArrayList();

		// DECODE sends CNTR_SIZE '2' to '2' and every other value to '4', so only two size classes
		// exist. Example: two rows with POL A, POD B, size '2', FE F and weights 10.0 and 13.25
		// average 11.625 and come back as 11.6.
		String sql = "SELECT POL,POD,DECODE(CNTR_SIZE,'2','2','4') SZ,FE,ROUND(AVG(WEIGHT),1) " + "WGT "
				+ "FROM BAY_PLAN " + "GROUP BY POL,POD,DECODE(CNTR_SIZE,'2','2','4'),FE "
				+ "ORDER BY POL,POD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				AvgWeight wgt = new AvgWeight();
				wgt.setPol(rs.getString(1));
				wgt.setPod(rs.getString(2));
				wgt.setSz(rs.getString(3));
				wgt.setFe(rs.getString(4));
				wgt.setWeight(rs.getString(5));
				list.add(wgt);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Every general code across all categories, sorted by category then code; unlike getGeneral,
	 * the category is stored on each object.
	 */
	public static List getGeneralCode() {
		List list = new ArrayList();

		String sql = "SELECT CATEGORY,CODE,DESCRIPT,REMARK FROM CD_GENERAL ORDER BY CATEGORY,CODE";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				GeneralCode code = new GeneralCode();
				code.setCategory(rs.getString(1));
				code.setCode(rs.getString(2));
				code.setDiscript(rs.getString(3));
				code.setRemark(rs.getString(4));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Builds a map from call sign to VesselDTO; the query excludes vessels without a call sign. If
	 * two vessels share a call sign, the row read later replaces the earlier one, and with no
	 * ORDER BY which one survives is up to the database.
	 */
	public static Map selectAllVessels() {
		Map map = new HashMap();
		String sql = "SELECT VSL_CD,FULL_NAME,CALL_SIGN FROM CD_VESSEL WHERE CALL_SIGN is not null";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				VesselDTO code = new VesselDTO();
				code.setVslCd(rs.getString(1));
				code.setFullName(rs.getString(2));
				code.setCallSign(rs.getString(3));
				map.put(code.getCallSign(), code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return map;
	}

	/**
	 * Looks up the sea density for the schedule's port in the month of its ETD, falling back to a
	 * default row and finally to the string 1, which is also returned when a query fails. The SQL
	 * is built before the try, so a null sked or ETD throws out of the method instead of being
	 * logged.
	 */
	public String getDensity(VslSchedule sked) {
		// getMonth() is treated as zero-based: the +1 makes 0 query MONTH=1 and 11 query MONTH=12.
		// The month is an int and goes into the SQL unquoted.
		String sql = "SELECT DENSITY FROM SEA_DENSITY WHERE PORT_CD='" + escapeSql(sked.getPort()) + "'" + " AND MONTH="
				+ (sked.getEtd().getMonth() + 1);
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			if (rs.next()) {
				return rs.getString(1);
			}
			// When the port has no row for that month, the row with PORT_CD='NULL' and MONTH=0
			// acts as the default. Its value is returned as stored, the same as a port-specific
			// value.
			sql = "SELECT DENSITY FROM SEA_DENSITY WHERE PORT_CD='NULL' AND MONTH=0";

			rs = ConnectLocalDB.executeStatment(sql);
			if (rs.next()) {
				return rs.getString(1);
			}
			// Reached when neither the port-month row nor the default row exists.
			return "1";
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return "1";
	}

	/**
	 * Turns CD_EDI_CVT port rows into one EdiCode per partner, each holding that partner's
	 * private-to-UN code pairs. A row is only compared with the row before it, so grouping depends
	 * on ORDER BY PARTNER keeping a partner's rows together. Example: rows (P1,a,1), (P1,b,2),
	 * (P2,c,3) give two entries; P1 is added when P2 first appears and P2 after the loop.
	 */
	public List getEdiPort() {
		List list = new ArrayList();
		String partnerCd = "";
		String prevPartner = "";
		String sql = "SELECT PARTNER, PRIV_CODE, UN_CODE FROM CD_EDI_CVT WHERE CATEGORY='PORT' ORDER BY PARTNER, PRIV_CODE";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			// One entry collects rows until the partner changes and is then replaced by a fresh
			// one.
			EdiCode code = new EdiCode();
			while (rs.next()) {
				String partner = rs.getString(1);
				partnerCd = partner;
				// a new partner starts: keep the finished one and collect into a fresh entry
				if (!partnerCd.equals(prevPartner) && !"".equals(prevPartner)) {
					list.add(code);
					code = new EdiCode();
				}

				code.setPartner(partnerCd);
				code.setCode(rs.getString(2), rs.getString(3));
				// prevPartner is empty only before the first row, so the first row never adds an
				// entry; afterwards it lets the next row detect a change of partner.
				prevPartner = partner;
			}

			// Adds the last partner's entry, which the loop never adds itself; with no rows
			// partnerCd is still empty and the list stays empty.
			if (!StringUtils.isEmpty(partnerCd)) {
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Same per-partner grouping as getEdiPort for OPER rows; this query sorts only by partner, so
	 * the order of pairs within a partner is left to the database.
	 */
	public List getEdiOper() {
		List list = new ArrayList();
		String partnerCd = "";
		String prevPartner = "";
		String sql = "SELECT PARTNER, PRIV_CODE, UN_CODE FROM CD_EDI_CVT WHERE CATEGORY='OPER' ORDER BY PARTNER";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			EdiCode code = new EdiCode();
			while (rs.next()) {
				String partner = rs.getString(1);
				partnerCd = partner;
				// a new partner starts: keep the finished one and collect into a fresh entry
				if (!partnerCd.equals(prevPartner) && !"".equals(prevPartner)) {
					list.add(code);
					code = new EdiCode();
				}

				code.setPartner(partnerCd);
				code.setCode(rs.getString(2), rs.getString(3));
				prevPartner = partner;
			}

			// Closes the last group, as in getEdiPort.
			if (!StringUtils.isEmpty(partnerCd))
				list.add(code);
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * One TradingPartnerDTO per partner row in id order; EMAIL_ADDR is stored through
	 * setMailboxAddr.
	 */
	public List getEdiPartner() {
		List list = new ArrayList();
		String sql = "SELECT PARTNER_ID, NETWORK_TYPE, EMAIL_ADDR, CONTROL_NO, FILE_EXT_SEND,FILE_EXT_RECV, DATE_FORMAT, CNTR_SZTP_TYPE, CRLF_YN, FTP_SERVER_IP, FTP_USER,FTP_PASSWORD, FTP_PORT FROM EDI_TRADING_PARTNER ORDER BY PARTNER_ID";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				TradingPartnerDTO code = new TradingPartnerDTO();
				code.setPartnerId(rs.getString(1));
				code.setNetworkType(rs.getString(2));
				code.setMailboxAddr(rs.getString(3));
				code.setControlNo(rs.getString(4));
				code.setFileExtSend(rs.getString(5));
				code.setFileExtRecv(rs.getString(6));
				code.setDateFormat(rs.getString(7));
				code.setCntrSztpType(rs.getString(8));
				code.setCrlfYn(rs.getString(9));
				code.setFtpServerIp(rs.getString(10));
				code.setFtpUser(rs.getString(11));
				code.setFtpPassword(rs.getString(12));
				// The port is held as text and parsed only when StringUtils.isEmpty reports it
				// non-empty; otherwise the DTO's port number is left unset. A non-numeric value
				// makes Integer.parseInt throw NumberFormatException, which neither catch handles,
				// so it leaves the method.
				if (!StringUtils.isEmpty(rs.getString(13))) {
					code.setFtpPortNo(Integer.parseInt(rs.getString(13)));
				}
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Every EDI sender in id order.
	 */
	public List selectSenders() {
		List list = new ArrayList();
		String sql = "SELECT SENDER_ID,QUALIFIER_ID,CARRIER_CODE FROM EDI_SENDER ORDER BY SENDER_ID";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				SenderDTO code = new SenderDTO();
				code.setSenderId(rs.getString(1));
				code.setQualifierId(rs.getString(2));
				code.setCarrierCode(rs.getString(3));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Terminal details for one port, or for all ports when portCd is empty; rows are sorted by
	 * port only, so the terminals of one port come in database order.
	 */
	public ArrayList getPortTml(String portCd) {
		ArrayList list = new ArrayList();
		// The trailing space lets the WHERE clause be appended directly.
		String sql = "SELECT PORT_CD,TML_CD,TML_NAME,ALONGSIDE,DEPTH_CANEL,DEPTH_BERTH,DRAFT_NORMAL,DRAFT_MAX,DRAFT_AIR,BERTH_LEN,TURN_BSN,MANU_DIST,MANU_TM,PORT_FLAG,REMARK FROM CD_PORT_TML ";

		if (!StringUtils.isEmpty(portCd)) {
			sql = sql + "WHERE PORT_CD='" + escapeSql(portCd) + "'";
		}
		sql = sql + " ORDER BY PORT_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				PortTml code = new PortTml();
				code.setCode(rs.getString(1));
				code.setTml(rs.getString(2));
				code.setTmlName(rs.getString(3));
				code.setAlongside(rs.getString(4));
				code.setDepthCanel(rs.getString(5));
				code.setDepthBerth(rs.getString(6));
				code.setDraftNormal(rs.getString(7));
				code.setDraftMax(rs.getString(8));
				code.setDraftAir(rs.getString(9));
				code.setBerthLen(rs.getString(10));
				code.setTurnBsn(rs.getString(11));
				code.setManuDist(rs.getString(12));
				code.setManuTm(rs.getString(13));
				code.setFlag(rs.getString(14));
				code.setRemark(rs.getString(15));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * Vessels having the given call sign, or every vessel when it is empty; one call sign may
	 * match several rows, hence a list, and no ORDER BY is given.
	 */
	public List selectVesselByCallSign(String callSign) {
		ArrayList list = new ArrayList();
		String sql = "select VSL_CD,FULL_NAME,CALL_SIGN from CD_VESSEL";
		if (!StringUtils.isEmpty(callSign)) {
			sql = sql + " WHERE CALL_SIGN = '" + escapeSql(callSign) + "'";
		}
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				VesselDTO vsl = new VesselDTO();
				vsl.setVslCd(rs.getString(1));
				vsl.setFullName(rs.getString(2));

				vsl.setCallSign(rs.getString(3));
				list.add(vsl);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}

	/**
	 * IMDG restrictions for one vessel, or for all vessels when vslCode is empty, sorted by vessel
	 * code; columns 2 to 8 are copied into each ImdgRestrict.
	 */
	public ArrayList getDGRestriction(String vslCode) {
		ArrayList list = new ArrayList();
		String sql = "SELECT VSL_CD, IMDG_TYPE, IMDG_LIST, CARGO, AREA, RESTRICT_BAYS, FLASH_POINT, CNTR_TYPE FROM IMDG_RESTRICT ";

		if (!StringUtils.isEmpty(vslCode)) {
			sql = sql + "WHERE VSL_CD='" + escapeSql(vslCode) + "'";
		}
		sql = sql + " ORDER BY VSL_CD";
		try {
			ResultSet rs = ConnectLocalDB.executeStatment(sql);
			while (rs.next()) {
				ImdgRestrict code = new ImdgRestrict();
				code.setImdgType(rs.getString(2));
				code.setImdgList(rs.getString(3));
				code.setCargo(rs.getString(4));
				code.setArea(rs.getString(5));
				code.setRestrictBays(rs.getString(6));
				code.setFlashPoint(rs.getString(7));
				code.setCntrType(rs.getString(8));
				list.add(code);
			}
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e) {
			log.error(e);
		}
		return list;
	}
}
