/*
 * Loads the planning code tables into client model objects and writes edited model lists back to
 * the same tables. Each reader runs one query on the ManagementDAO connection, maps every row to a
 * model whose adjust flag is A, and where one model covers several rows it groups consecutive rows
 * by a key taken from the ORDER BY. The groupings are rotation per lane, CntrType per operator,
 * AvgWeight per POL, and a group list per port. getRotations first reads the ports and the port
 * groups, so each stop it builds carries a full Port with its group list. Writers walk the given
 * models, build a statement for each flagged item through prepare, and set the flag back to A once
 * it has run.
 */
package com.evratia.client.plan.common.control.local;

import clt.oasis.server.code.model.AvgWeight;
import clt.oasis.server.code.model.CntrPrefixCode;
import clt.oasis.server.code.model.CntrType;
import clt.oasis.server.code.model.GeneralCode;
import clt.oasis.server.code.model.Lane;
import clt.oasis.server.code.model.OasisCode;
import clt.oasis.server.code.model.OasisVvd;
import clt.oasis.server.code.model.Operator;
import clt.oasis.server.code.model.Port;
import clt.oasis.server.code.model.PortGroup;
import clt.oasis.server.code.model.Rotation;
import clt.oasis.server.code.model.WgtGroup;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.server.code.domain.EdiCode;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Reads and writes the planning code tables through connections from ManagementDAO. Readers report
 * a SQLException through ExceptionHandler and return null, so callers must expect null as well as
 * an empty list. Writers act on each item's adjust flag: N inserts, U updates, D deletes, and A
 * means nothing to write. Each method closes the statements it opens; the connection is the one
 * ManagementDAO keeps for the whole JVM, so it stays open.
 */
public class LocalCodeModelController implements ILocalCodeModelController {
	/**
	 * Holds no fields; every method gets its connection anew through a fresh ManagementDAO.
	 */
	public LocalCodeModelController() {
	}

	// Binds every value as its string form, matching the quoted literals the statements used before
	private static PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
		// The caller owns the returned statement and must close it; the writers close it with
		// try-with-resources, and the readers close it through the ResultSet.
		PreparedStatement ps = conn.prepareStatement(sql);
		// JDBC parameter positions start at 1, hence i + 1; with no params the SQL is prepared
		// with nothing bound.
		for (int i = 0; i < params.length; i++) {
			// String.valueOf turns a null argument into the text null rather than SQL NULL, and
			// any other object into its toString form; for example, a Float 1.5 is bound as 1.5.
			ps.setString(i + 1, String.valueOf(params[i]));
		}
		return ps;
	}

	/**
	 * Returns the POD list of the first Rotation read for the lane, or null when the lane has no
	 * rotation rows; because getRotations filters by this lane, at most one Rotation comes back.
	 */
	@Override
	public ArrayList getPods(String lane) {
		ArrayList v = new ArrayList();
		try {
			List rts = this.getRotations(lane);
			// When getRotations returns null, size() throws, and the catch below reports that and
			// returns null.
			if (rts.size() > 0) {
				return ((Rotation) rts.get(0)).getPOD();
			}
			return null;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}

	/**
	 * Builds one Rotation per LANE_CD from CD_ROTATION, adding one round per row. Each round
	 * carries the full Port object, looked up from the port list read first. The ORDER BY on
	 * LANE_CD keeps each lane's rows together, so a change of lane marks a new Rotation, and
	 * CALL_SEQ fixes the order of stops within it.
	 */
	@Override
	public ArrayList getRotations(String lane) {
      ArrayList rts = new ArrayList();
		try {
			ArrayList ports = new ArrayList();
			Port port = new Port();
			Hashtable ht = null;
			// With a lane, only the ports that the lane's rotation uses are loaded; with null,
			// every port is loaded, which getPods() needs when it reads all lanes at once.
			if (lane != null) {
				ports = this.getPort(lane);
			} else {
				ports = getPorts();
			}
			// Group lists keyed by PORT_CD, built by getGroups; the value is null if that read
			// failed, and then no port gets a group.
			ht = getGroups();
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT * FROM CD_ROTATION";
			if (lane != null) {
				// The lane is bound as a parameter only when the WHERE clause was appended, so the
				// statement and its binding always match.
				sql += " WHERE LANE_CD=?";
			}
			sql += " ORDER BY LANE_CD,CALL_SEQ";
			PreparedStatement statement = lane != null ? prepare(conn, sql, lane) : prepare(conn, sql);
			ResultSet rs = statement.executeQuery();
			// prevLane starts empty, so the first row with a non-empty lane code opens a new
			// Rotation.
			String currentLane = "", prevLane = "";
			Rotation code = null;
			int i = 0;
			while (rs.next()) {
				currentLane = rs.getString("LANE_CD");
				if (!currentLane.equals(prevLane)) {
					code = new Rotation();
					code.setCode(rs.getString("LANE_CD"));
				}

				// Keeps i at one more than the largest SEQ seen so far and pushes it into the
				// Rotation. For example, SEQ values 1, 2 and 3 set i to 2, then 3, then 4, and the
				// Rotation's seq ends at 4.
				if (i == 0 || i <= Integer.parseInt(rs.getString("SEQ"))) {
					i = Integer.parseInt(rs.getString("SEQ")) + 1;
					code.setSeq(i);
				}
				// newRound runs once per row, before the port, CALL_SEQ, direction and terminal of
				// that row are set.
				code.newRound();
				// ports 에서 port코드를 찾아 온다.
            // 찾아서 port 객체를 리턴
				port = seekPort(ports, rs.getString("PORT_CD"));
				if (ht != null) {
					// seekPort returns the list's own Port object, so every round that calls at
					// the same port shares one Port. Its group list is therefore set once per
					// object, with the list taken from getGroups.
					if (ht.get(port.getCode()) != null) {
						port.setGroup((ArrayList) ht.get(port.getCode()));
						port.setInGroup(true);
					}
				}
				code.addPod(port);
				code.setInx(Integer.parseInt(rs.getString("CALL_SEQ")));
				code.setDir(rs.getString("DIR_CD"));
				// A null TML_CD is stored as an empty string.
				if (rs.getString("TML_CD") == null) {
					code.setTml("");
				} else {
					code.setTml(rs.getString("TML_CD"));
				}
				// Rows read from the database carry flag A, which the writers such as setRotation
				// skip until the client changes it.
				code.setAdjust("A");
            // CALL_SEQ is parsed again here. A non-numeric value throws NumberFormatException,
            // which the SQLException catch below does not handle.
            code.addDesc(Integer.parseInt(rs.getString("CALL_SEQ")));
				// The Rotation is added only on its lane's first row; later rows of that lane
				// change the object that is already in the list.
				if (!currentLane.equals(prevLane)) {
					rts.add(code);
				}
				prevLane = rs.getString("LANE_CD");
			}
			statement.close();
			return rts;
		} catch (SQLException e) {
         // A SQLException here yields null with no report, and getPods(String) and getPods() both
         // receive that null.
         return null;
		}
	}
   // 찾아서 port 객체를 리턴, ports 에서 port코드를 찾아 온다.
	public Port seekPort(List port, String code) {
      for (int i=0; i < port.size(); i++) {
			if (((Port) port.get(i)).getCode().equals(code))
             return ((Port) port.get(i));
      }
      return null;
	}
   // 찾아서 port 객체를 리턴, ports 에서 port코드를 찾아 온다.
	private Port seekPort(ArrayList port, String code) {
      for (int i=0; i < port.size(); i++) {
			if (((Port) port.get(i)).getCode().equals(code))
             return ((Port) port.get(i));
      }
      return null;
   }
   // 그룹관련 포트정보를 미리 읽어 놓는다.
	private Hashtable getGroups() {
      // Each value is a list of Port objects built from group rows: the code comes from
      // PRIVATE_PORT, the name from GROUP_CD, and the UN port code from PORT_CD.
      Hashtable ht = new Hashtable();
      try {
         Connection conn = (new ManagementDAO()).getConnection();
         Statement statement = conn.createStatement();
         String sql = "";
         sql = "SELECT PORT_CD, GROUP_CD, PRIVATE_PORT, DESCRIPT,"+
                  " BACKCOLOR, FORECOLOR FROM CD_PORT_GROUP ORDER BY PORT_CD, GROUP_CD";
         ResultSet rs = statement.executeQuery(sql);

         String portCd = null;
         String prevPortCd = null;
			ArrayList group = new ArrayList();
			Port port = new Port();
         while (rs.next()) {
            portCd = rs.getString("PORT_CD");
            port = new Port();
            port.setCode(rs.getString("PRIVATE_PORT"));
            port.setName(rs.getString("GROUP_CD"));
            port.setBackColor(rs.getString("BACKCOLOR"));
            port.setForeColor(rs.getString("FORECOLOR"));
            port.setUnPortCode(rs.getString("PORT_CD"));
            port.setInGroup(true);
            port.setPrefix("");
            port.setAdjust("A");
            // The ORDER BY keeps a port's rows together. When PORT_CD changes, the finished list
            // is stored under the previous port and a new list begins. For example, rows P1/G1,
            // P1/G2, P2/G1 leave P1 mapped to two ports and, after the final put, P2 to one.
            if (portCd.equals(prevPortCd))
               group.add(port);
            else {
               // On the first row prevPortCd is still null, so nothing is stored yet.
               if (prevPortCd != null) ht.put(prevPortCd, group);
               group = new ArrayList();
               group.add(port);
            }
            prevPortCd = rs.getString("PORT_CD");
         }
         // Stores the last port's list, which the loop never reaches; the step is skipped when no
         // rows came back.
         if (prevPortCd != null) ht.put(prevPortCd, group);

         statement.close();
         return ht;
      }
      catch (SQLException se) {
         // Prints the error to standard output instead of calling ExceptionHandler and returns
         // null, and getRotations then attaches no groups.
         System.out.print("ERR");
         System.out.print(se.toString());
         return null;
		}
	}

	/**
	 * Reads the ports that appear in the lane's CD_ROTATION rows. IN with DISTINCT yields each
	 * port once, ordered by code.
	 */
	private ArrayList getPort(String lane) {
		ArrayList ports = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT * FROM CD_PORT WHERE PORT_CD IN " +
               "(SELECT DISTINCT PORT_CD FROM CD_ROTATION WHERE LANE_CD=?" +
					") ORDER BY PORT_CD";
			ResultSet rs = prepare(conn, sql, lane).executeQuery();
			Port code = null;
			while (rs.next()) {
				code = new Port();
				code.setCode(rs.getString("PORT_CD"));
				code.setName(rs.getString("FULL_NAME"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setRegion(rs.getString("REGION"));
				code.setAdjust("A");
				ports.add(code);
			}
			// The statement from prepare is held in no variable, so it is closed through the
			// ResultSet; closing a statement also closes its ResultSet.
			rs.getStatement().close();
			return ports;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		// Reached only after a SQLException has been reported.
		return null;
	}

	@Override
	public ArrayList getPorts() {
		ArrayList ports = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT * FROM CD_PORT ORDER BY PORT_CD";
			ResultSet rs = statement.executeQuery(sql);
			Port code = null;
			while (rs.next()) {
				code = new Port();
				code.setCode(rs.getString("PORT_CD"));
				code.setName(rs.getString("FULL_NAME"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setRegion(rs.getString("REGION"));
				code.setAdjust("A");
				ports.add(code);
			}
			statement.close();
			return ports;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getPorts(String lane) {
		ArrayList ports = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT * FROM CD_PORT WHERE PORT_CD";
			sql += " IN (SELECT CODE FROM CD_FAVORITE WHERE LANE_CD=?" +
				" AND CATEGORY='PORT') ORDER BY PORT_CD";
			ResultSet rs = prepare(conn, sql, lane).executeQuery();
			Port code = null;
			while (rs.next()) {
				code = new Port();
				code.setCode(rs.getString("PORT_CD"));
				code.setName(rs.getString("FULL_NAME"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setRegion(rs.getString("REGION"));
				code.setAdjust("A");
				ports.add(code);
			}
			rs.getStatement().close();
			return ports;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getSzTps() {
		ArrayList sztps = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT * FROM CD_CNTR_SZTP ORDER BY OPR_CD,SZTP";
			ResultSet rs = statement.executeQuery(sql);
			String oprCd = "", prevOprCd = "";
			// prevOprCd starts empty, so the first row replaces this initial CntrType with a fresh
			// one.
			CntrType code = new CntrType();
			while (rs.next()) {
				oprCd = rs.getString("OPR_CD");
				if (!oprCd.equals(prevOprCd)) {
					code = new CntrType();
					code.setOper(rs.getString("OPR_CD"));
				}
				// newDesc is called before the row's SZTP, type, size and ISO setters, and addDesc
				// after them, once per row.
				code.newDesc();
				code.setCode(rs.getString("SZTP"));
				// Null CNTR_TYPE, CNTR_SIZE, ISO2_SZTP and ISO6_SZTP values are passed to the
				// model as empty strings.
				if (rs.getString("CNTR_TYPE") == null) {
					code.setType("");
				} else {
					code.setType(rs.getString("CNTR_TYPE"));
				}

				if (rs.getString("CNTR_SIZE") == null) {
					code.setSize("");
				} else {
					code.setSize(rs.getString("CNTR_SIZE"));
				}
				if (rs.getString("ISO2_SZTP") == null) {
					code.setIso2("");
				} else {
					code.setIso2(rs.getString("ISO2_SZTP"));
				}
				if (rs.getString("ISO6_SZTP") == null) {
					code.setIso6("");
				} else {
					code.setIso6(rs.getString("ISO6_SZTP"));
				}
				code.setAdjust("A");
				code.addDesc();
				// Each operator's CntrType is added once, on its first row.
				if (!oprCd.equals(prevOprCd)) sztps.add(code);
				prevOprCd = rs.getString("OPR_CD");
			}
			statement.close();
			return sztps;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}


	/**
	 * Uses the same mapping as getSzTps() for one operator. The filter yields a single CntrType.
	 */
	@Override
	public ArrayList getSzTps(String oper) {
		ArrayList sztps = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT * FROM CD_CNTR_SZTP WHERE OPR_CD=? ORDER BY SZTP";
			// The operator code is bound as a parameter, and every row shares it, so the grouping
			// check opens a CntrType only on the first row.
			ResultSet rs = prepare(conn, sql, oper).executeQuery();
			String oprCd = "", prevOprCd = "";
			CntrType code = new CntrType();
			while (rs.next()) {
				oprCd = rs.getString("OPR_CD");
				if (!oprCd.equals(prevOprCd)) {
					code = new CntrType();
					code.setOper(rs.getString("OPR_CD"));
				}
				code.newDesc();
				code.setCode(rs.getString("SZTP"));
				if (rs.getString("CNTR_TYPE") == null) {
					code.setType("");
				} else {
					code.setType(rs.getString("CNTR_TYPE"));
				}

				if (rs.getString("CNTR_SIZE") == null) {
					code.setSize("");
				} else {
					code.setSize(rs.getString("CNTR_SIZE"));
				}
				if (rs.getString("ISO2_SZTP") == null) {
					code.setIso2("");
				} else {
					code.setIso2(rs.getString("ISO2_SZTP"));
				}
				if (rs.getString("ISO6_SZTP") == null) {
					code.setIso6("");
				} else {
					code.setIso6(rs.getString("ISO6_SZTP"));
				}
				code.setAdjust("A");
				code.addDesc();
				if (!oprCd.equals(prevOprCd)) sztps.add(code);
				prevOprCd = rs.getString("OPR_CD");
			}
			rs.getStatement().close();
			return sztps;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getLanes() {
			ArrayList lanes = new ArrayList();
			try {
				Connection conn = (new ManagementDAO()).getConnection();
				Statement statement = conn.createStatement();
				String sql = "SELECT * FROM CD_LANE ORDER BY LANE_CD";
				ResultSet rs = statement.executeQuery(sql);
				Lane code = null;
				while (rs.next()) {
					code = new Lane();
					code.setCode(rs.getString("LANE_CD"));
					code.setName(rs.getString("DESCRIPT"));
					// A null RATE leaves the Lane's rate unset. A non-numeric RATE throws
					// NumberFormatException, which escapes the SQLException catch.
					if (rs.getString("RATE") != null)
						code.setRate(Float.parseFloat(rs.getString("RATE")));
					code.setTEU(rs.getString("TEU"));
					code.setAdjust("A");
					lanes.add(code);
				}
				statement.close();
				return lanes;
			} catch (SQLException se) {
				String msg = PlanMessages.getString(se.getMessage());
				ExceptionHandler.handleException(msg, se);
			}
			return null;
		}

	@Override
	public ArrayList getVsls() {
		ArrayList vsls = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT VSL_CD,FULL_NAME FROM CD_VESSEL ORDER BY VSL_CD";
			ResultSet rs = statement.executeQuery(sql);
			OasisCode code = null;
			while (rs.next()) {
				code = new OasisCode();
				code.setCode(rs.getString("VSL_CD"));
				code.setName(rs.getString("FULL_NAME"));
				code.setAdjust("A");
				vsls.add(code);
			}
			statement.close();
			return vsls;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getDelvs() {
		ArrayList delvs = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT * FROM CD_DELIVERY ORDER BY DELV_CD";
			ResultSet rs = statement.executeQuery(sql);
			OasisCode code = null;
			while (rs.next()) {
				code = new OasisCode();
				code.setCode(rs.getString("DELV_CD"));
				code.setName(rs.getString("DESCRIPT"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setAdjust("A");
				delvs.add(code);
			}
			statement.close();
			return delvs;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getOpers() {
		ArrayList opers = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT * FROM CD_OPERATOR ORDER BY OPR_CD";
			ResultSet rs = statement.executeQuery(sql);
			Operator code = null;
			while (rs.next()) {
				code = new Operator();
				code.setCode(rs.getString("OPR_CD"));
				code.setName(rs.getString("DESCRIPT"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setAdjust("A");
				opers.add(code);
			}
			statement.close();
			return opers;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getOpers(String lane) {
		ArrayList opers = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT * FROM CD_OPERATOR WHERE OPR_CD";
			sql += " IN (SELECT CODE FROM CD_FAVORITE WHERE LANE_CD=?" +
				" AND CATEGORY='OPER') ORDER BY OPR_CD";
			ResultSet rs = prepare(conn, sql, lane).executeQuery();
			Operator code = null;
			while (rs.next()) {
				code = new Operator();
				code.setCode(rs.getString("OPR_CD"));
				code.setName(rs.getString("DESCRIPT"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setAdjust("A");
				opers.add(code);
			}
			rs.getStatement().close();
			return opers;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getPrefixs() {
		ArrayList prefixs = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT * FROM CD_CNTR_PREFIX ORDER BY CNTR_PREFIX";
			ResultSet rs = statement.executeQuery(sql);
			CntrPrefixCode code = new CntrPrefixCode();
			while (rs.next()) {
				code = new CntrPrefixCode();
				code.setPrefix(rs.getString("CNTR_PREFIX"));
				code.setOper(rs.getString("OPR_CD"));
				code.setAdjust("A");
				prefixs.add(code);
			}
			statement.close();
			return prefixs;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getHndls(String lane) {
		ArrayList hndls = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT * FROM CD_FAVORITE WHERE LANE_CD=?" +
				" AND CATEGORY='HNDL' ORDER BY CODE";
			ResultSet rs = prepare(conn, sql, lane).executeQuery();
			OasisCode code = null;
			while (rs.next()) {
				code = new OasisCode();
				code.setCode(rs.getString("CODE"));
				code.setName(rs.getString("REMARK"));
				// Every row read here gets prefix Y.
				code.setPrefix("Y");
				code.setAdjust("A");
				hndls.add(code);
			}
			rs.getStatement().close();
			return hndls;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	/**
	 * Builds one AvgWeight per POL and calls newType each time POL or POD changes. Ordering by
	 * POL, POD keeps both groups together.
	 */
	@Override
	public ArrayList getAvgWgts(String lane) {
		ArrayList wgts = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			AvgWeight aw = new AvgWeight();
			String pol = "", pol2 = "", pod = "", pod2 = "";
			// chk records that at least one row was read, so an empty result adds no blank
			// AvgWeight.
			boolean chk = false;

			String sql = "SELECT * FROM CD_WEIGHT WHERE LANE_CD=?" +
				" ORDER BY POL,POD";
			ResultSet rs = prepare(conn, sql, lane).executeQuery();
			while (rs.next()) {
				pol = rs.getString("POL");
				if (!pol.equals(pol2)) {
					// Adds the previous POL's AvgWeight before starting a new one; the last one is
					// added after the loop.
					if (chk) wgts.add(aw);
					aw = new AvgWeight();
					aw.setPol(pol);
				}
				pod = rs.getString("POD");
				// Starts a new type for each distinct POL and POD pair. For example, rows (P1,D1),
				// (P1,D2) and (P2,D1) call newType three times and produce two AvgWeight objects,
				// one for P1 and one for P2.
				if (!pol.equals(pol2) || !pod.equals(pod2)) aw.newType();

				aw.setF20X(rs.getString("WGT_F20X"));
				aw.setF20H(rs.getString("WGT_F20H"));
				aw.setF20M(rs.getString("WGT_F20M"));
				aw.setF20L(rs.getString("WGT_F20L"));
				aw.setF20E(rs.getString("WGT_F20E"));
				aw.setE20(rs.getString("WGT_E20"));
				aw.setE20Group(rs.getString("WGT_E20_GRP"));
				aw.setF40X(rs.getString("WGT_F40X"));
				aw.setF40H(rs.getString("WGT_F40H"));
				aw.setF40M(rs.getString("WGT_F40M"));
				aw.setF40L(rs.getString("WGT_F40L"));
				aw.setF40E(rs.getString("WGT_F40E"));
				aw.setE40(rs.getString("WGT_E40"));
				aw.setE40Group(rs.getString("WGT_E40_GRP"));
				aw.setAdjust("A");
				// setPodWgt runs after the row's weight values and flag have been set.
				aw.setPodWgt(pod);
				// Remembers this row's keys for the change checks on the next row.
				pod2 = rs.getString("POD");
				pol2 = rs.getString("POL");
				chk = true;
			}
			if (chk) wgts.add(aw);
			rs.getStatement().close();
			return wgts;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public Hashtable getAvgWgts(String lane, String POL) {
		return null;
	}

	@Override
	public WgtGroup getWgtGroup(String lane) {
		// Returns this empty WgtGroup when the lane has no row. If there are several rows, each
		// one overwrites the fields, so the last row's values remain.
		WgtGroup wg = new WgtGroup();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT * FROM CD_WGT_GROUP WHERE LANE_CD=?";
			ResultSet rs = prepare(conn, sql, lane).executeQuery();
			while (rs.next()) {
				wg.setLane(rs.getString("LANE_CD"));
				wg.f20X = rs.getString("WGT_F20X");
				wg.f20H = rs.getString("WGT_F20H");
				wg.f20M = rs.getString("WGT_F20M");
				wg.f20L = rs.getString("WGT_F20L");
				wg.f20E = rs.getString("WGT_F20E");
				wg.e20 = rs.getString("WGT_E20");
				wg.e20Group = rs.getString("WGT_E20_GRP");
				wg.f40X = rs.getString("WGT_F40X");
				wg.f40H = rs.getString("WGT_F40H");
				wg.f40M = rs.getString("WGT_F40M");
				wg.f40L = rs.getString("WGT_F40L");
				wg.f40E = rs.getString("WGT_F40E");
				wg.e40 = rs.getString("WGT_E40");
				wg.e40Group = rs.getString("WGT_E40_GRP");
			}
			rs.getStatement().close();
			return wg;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getGeneral(String category) {
		// GeneralCode items get no adjust flag here, unlike the models from the other readers.
		ArrayList gnrs = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT * FROM CD_GENERAL WHERE CATEGORY=? ORDER BY CODE";
			ResultSet rs = prepare(conn, sql, category).executeQuery();
			GeneralCode gc;

			while (rs.next()) {
				gc = new GeneralCode();
				gc.setCode(rs.getString("CODE"));
				gc.setDiscript(rs.getString("DESCRIPT"));
				gc.setRemark(rs.getString("REMARK"));
				gnrs.add(gc);
			}
			rs.getStatement().close();
			return gnrs;

		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public Hashtable getHtGroup() {
		Hashtable ht = new Hashtable();

		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String portCd = "", prevPortCd = "";
			PortGroup gl = new PortGroup();
			ArrayList al = new ArrayList();

			String sql = "SELECT * FROM CD_PORT_GROUP ORDER BY PORT_CD, GROUP_CD";
			ResultSet rs = statement.executeQuery(sql);

			while (rs.next()) {
				portCd = rs.getString("PORT_CD");
				// A change of port stores the finished list under the previous port and starts a
				// new one; the empty-string check skips that store on the first row.
				if (!"".equals(prevPortCd) && !portCd.equals(prevPortCd)) {
					ht.put(prevPortCd, al);
					al = new ArrayList();
				}
				gl = new PortGroup();
				gl.setGroup(rs.getString("GROUP_CD"));
				gl.setPrivPort(rs.getString("PRIVATE_PORT"));
				gl.setDescript(rs.getString("DESCRIPT"));
				gl.setAdjust("A");
				al.add(gl);
				prevPortCd = rs.getString("PORT_CD");
			}
			// Stores the last port's list, which the loop never reaches.
			if (prevPortCd != null) ht.put(prevPortCd, al);
			statement.close();
			return ht;

		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public void setPorts(ArrayList codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			Port code = new Port();
			for (int i = 0; i < codes.size(); i++) {
				code = (Port) codes.get(i);
				if ("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_PORT(PORT_CD,FULL_NAME,PREFIX,BACKCOLOR," +
						"FORECOLOR,REGION) VALUES(?,?,?,?,?,?)";
					params = new Object[] {
						code.getCode(), code.getName(), code.getPrefix(),
						((code.getBackColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						((code.getForeColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						code.getRegion()};
				} else if ("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_PORT SET FULL_NAME=?," +
						"PREFIX=?,BACKCOLOR=?," +
						"FORECOLOR=?," +
						"REGION=? WHERE PORT_CD=?";
					params = new Object[] {
						code.getName(), code.getPrefix(),
						((code.getBackColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						((code.getForeColor().toString().replaceAll("Color", "")).replaceAll(
							" ", "")),
						code.getRegion(), code.getCode()};
				} else if ("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_PORT WHERE PORT_CD=?";
					params = new Object[] {code.getCode()};

				}

				// After each statement the flag returns to A, so a repeated call does not write
				// the item again. An exception stops the loop, leaving that item and every later
				// one with its flag unchanged.
				if (code.getAdjust() != "A") {
					try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
					code.setAdjust("A");
				}
			}
		} catch (Exception e) {
			// Catches every exception, not only SQLException, and only reports it, so the caller
			// gets no sign of failure beyond ExceptionHandler.
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void setLanes(ArrayList codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			Lane code = new Lane();
			for (int i = 0; i < codes.size(); i++) {
				code = (Lane) codes.get(i);
				if ("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_LANE(LANE_CD,DESCRIPT,RATE,TEU) VALUES(?,?,?,?)";
					// The insert passes the rate as a Float object and the update converts it with
					// Float.toString; prepare turns both into the same text, so a rate of 1.5 is
					// bound as 1.5 either way.
					params = new Object[] {
						code.getCode(), code.getName(),
						code.getRate(), code.getTEU()};
				} else if ("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_LANE SET DESCRIPT=?" +
						",RATE=?,TEU=?" +
						" WHERE LANE_CD=?";
					params = new Object[] {
						code.getName(), Float.toString(code.getRate()),
						code.getTEU(), code.getCode()};
				} else if ("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_LANE WHERE LANE_CD=?";
					params = new Object[] {code.getCode()};
				}
				if (code.getAdjust() != "A") {
					try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
					code.setAdjust("A");
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void setVsls(ArrayList codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			OasisCode code = new OasisCode();
			for (int i = 0; i < codes.size(); i++) {
				code = (OasisCode) codes.get(i);
				if ("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_VESSEL(VSL_CD,FULL_NAME) VALUES(?,?)";
					params = new Object[] {code.getCode(), code.getName()};
				} else if ("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_VESSEL SET FULL_NAME=?" +
						" WHERE VSL_CD=?";
					params = new Object[] {code.getName(), code.getCode()};
				} else if ("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_VESSEL WHERE VSL_CD=?";
					params = new Object[] {code.getCode()};
				}
				if (code.getAdjust() != "A") {
					try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
					code.setAdjust("A");
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void setDelvs(ArrayList codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			OasisCode code = new OasisCode();
			for (int i = 0; i < codes.size(); i++) {
				code = (OasisCode) codes.get(i);
				if ("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_DELIVERY(DELV_CD,DESCRIPT,PREFIX,BACKCOLOR,FORECOLOR" +
						") VALUES(?,?,?,?,?)";
					params = new Object[] {
						code.getCode(), code.getName(), code.getPrefix(),
						((code.getBackColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						((code.getForeColor().toString().replaceAll("Color", "")).replaceAll(" ", ""))};
				} else if ("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_DELIVERY SET DESCRIPT=?" +
						",PREFIX=?,BACKCOLOR=?,FORECOLOR=?" +
						" WHERE DELV_CD=?";
					params = new Object[] {
						code.getName(), code.getPrefix(),
						((code.getBackColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						((code.getForeColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						code.getCode()};
				} else if ("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_DELIVERY WHERE DELV_CD=?";
					params = new Object[] {code.getCode()};
				}

				if (code.getAdjust() != "A") {
					try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
					code.setAdjust("A");
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void setOpers(ArrayList codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			Operator code = new Operator();
			for (int i = 0; i < codes.size(); i++) {
				code = (Operator) codes.get(i);
				if ("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_OPERATOR(OPR_CD,DESCRIPT,PREFIX,BACKCOLOR,FORECOLOR" +
						") VALUES(?,?,?,?,?)";
					params = new Object[] {
						code.getCode(), code.getName(), code.getPrefix(),
						((code.getBackColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						((code.getForeColor().toString().replaceAll("Color", "")).replaceAll(" ", ""))};
				} else if ("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_OPERATOR SET DESCRIPT=?" +
						",PREFIX=?,BACKCOLOR=?,FORECOLOR=?" +
						" WHERE OPR_CD=?";
					params = new Object[] {
						code.getName(), code.getPrefix(),
						((code.getBackColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						((code.getForeColor().toString().replaceAll("Color", "")).replaceAll(" ", "")),
						code.getCode()};
				} else if ("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_OPERATOR WHERE OPR_CD=?";
					params = new Object[] {code.getCode()};
				}

				if (code.getAdjust() != "A") {
					try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
					code.setAdjust("A");
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void setHndls(ArrayList codes, String lane) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			OasisCode code = new OasisCode();

			for (int i = 0; i < codes.size(); i++) {
				code = (OasisCode) codes.get(i);
				if ("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_FAVORITE(LANE_CD,CATEGORY,CODE,REMARK) VALUES(" +
						"?,'HNDL',?,?)";
					params = new Object[] {lane, code.getCode(), code.getName()};
				} else if ("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_FAVORITE SET REMARK=?" +
						" WHERE LANE_CD=? AND CATEGORY='HNDL' AND CODE=?";
					params = new Object[] {code.getName(), lane, code.getCode()};
				} else if ("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_FAVORITE WHERE LANE_CD=?" +
						" AND CATEGORY='HNDL' AND CODE=?";
					params = new Object[] {lane, code.getCode()};
				}
				if (code.getAdjust() != "A") {
					try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
					code.setAdjust("A");
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * For each CntrType, walks its type table; each key is written as SZTP and, together with the
	 * operator, identifies the row.
	 */
	public void setCntrType(ArrayList codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			CntrType code = new CntrType();
			CntrType.CType tpsz = null;
			for (int i = 0; i < codes.size(); i++) {
				code = (CntrType) codes.get(i);
				Hashtable ht = code.getType();
				for (Iterator keys = ht.keySet().iterator(); keys.hasNext(); ) {
					String key = (String) keys.next();
					// The flag lives on each per-size-type entry, not on the CntrType, so each
					// entry is written and reset on its own.
					tpsz = code.getDesc(key);
					if ("N".equals(tpsz.adjust)) {
						sql = "INSERT INTO CD_CNTR_SZTP(OPR_CD,SZTP,CNTR_TYPE,CNTR_SIZE,ISO2_SZTP,ISO6_SZTP" +
							") VALUES(?,?,?,?,?,?)";
						params = new Object[] {
							code.getOper(), key, tpsz.type, tpsz.size,
							tpsz.ISO2, tpsz.ISO6};
					} else if ("U".equals(tpsz.adjust)) {
						sql = "UPDATE CD_CNTR_SZTP SET CNTR_TYPE=?" +
							",CNTR_SIZE=?,ISO2_SZTP=?" +
							",ISO6_SZTP=? WHERE OPR_CD=?" +
							" AND SZTP=?";
						params = new Object[] {
							tpsz.type, tpsz.size, tpsz.ISO2,
							tpsz.ISO6, code.getOper(), key};
					} else if ("D".equals(tpsz.adjust)) {
						sql = "DELETE FROM CD_CNTR_SZTP WHERE OPR_CD=?" +
							" AND SZTP=?";
						params = new Object[] {code.getOper(), key};
					}

					if (tpsz.adjust != "A") {
						try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
						// Resets the entry's own flag directly, since it is a field of the entry
						// rather than a setter.
						tpsz.adjust = "A";
					}
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void setWgts(ArrayList codes, String lane) {
	}

	@Override
	public void setRotation(ArrayList codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			Hashtable ht = new Hashtable();
			for (int i = 0; i < codes.size(); i++) {
				ht = ((Rotation) codes.get(i)).getDesc();
				for (Iterator keys = ht.keySet().iterator(); keys.hasNext(); ) {
					String key = (String) keys.next();
					Rotation.Round code = (Rotation.Round) ht.get(key);
					if ("N".equals(code.adjust)) {
						sql = "INSERT INTO CD_ROTATION(LANE_CD,SEQ,PORT_CD,DIR_CD,TML_CD,CALL_SEQ) VALUES(?,?,?,?,?,?)";
						params = new Object[] {
							((Rotation) codes.get(i)).getCode(),
							Integer.toString(Integer.parseInt(key) + 1),
							code.port.getCode(), code.dir, code.tml,
							Integer.toString(code.inx)};
					} else if ("U".equals(code.adjust) || "G".equals(code.adjust)) {
						sql = "UPDATE CD_ROTATION SET PORT_CD=?,DIR_CD=?" +
							",TML_CD=?,CALL_SEQ=?" +
							" WHERE LANE_CD=? AND SEQ=?";
						params = new Object[] {
							code.port.getCode(), code.dir, code.tml,
							Integer.toString(code.inx),
							((Rotation) codes.get(i)).getCode(), key};
					} else if ("D".equals(code.adjust) || "C".equals(code.adjust)) {
						sql = "DELETE FROM CD_ROTATION WHERE LANE_CD=? AND SEQ=?";
						params = new Object[] {((Rotation) codes.get(i)).getCode(), key};
					}

					if (code.adjust != "A") {
						try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
						code.adjust = "A";
					}
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Only the N and D flags lead to a statement here. The lane and category arguments apply to
	 * every item, and errors are reported through ExceptionHandler.
	 */
	@Override
	public void setFavorCode(ArrayList codes, String lane, String category) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			OasisCode code = new OasisCode();
			for (int i = 0; i < codes.size(); i++) {
				code = (OasisCode) codes.get(i);
				if ("N".equals(code.getAdjust())) {
					// Lane and category come from the arguments, so one call writes favorites for
					// a single lane and category pair.
					sql = "INSERT INTO CD_FAVORITE(LANE_CD,CATEGORY,CODE) VALUES(?,?,?)";
					params = new Object[] {lane, category, code.getCode()};
				}
				if ("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_FAVORITE WHERE LANE_CD=? AND CATEGORY=?" +
						" AND CODE=?";
					params = new Object[] {lane, category, code.getCode()};
				}
				if (code.getAdjust() != "A") {
					try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
					code.setAdjust("A");
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void setWgtGroup(WgtGroup code) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			// Inserts or updates the single CD_WGT_GROUP row of code.getLane(). The insert binds
			// 15 values with the lane first; the update binds 14 values and then the lane for the
			// WHERE clause.
			if ("N".equals(code.getAdjust())) {
				sql = "INSERT INTO CD_WGT_GROUP(LANE_CD,WGT_F20X,WGT_F20H,WGT_F20M,WGT_F20L" +
					",WGT_F20E,WGT_E20,WGT_E20_GRP" +
					",WGT_F40X,WGT_F40H,WGT_F40M,WGT_F40L,WGT_F40E,WGT_E40" +
					",WGT_E40_GRP) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				params = new Object[] {
					code.getLane(), code.f20X, code.f20H, code.f20M,
					code.f20L, code.f20E,
					code.e20, code.e20Group,
					code.f40X, code.f40H, code.f40M,
					code.f40L, code.f40E, code.e40, code.e40Group};
			} else if ("U".equals(code.getAdjust())) {
				sql = "UPDATE CD_WGT_GROUP SET" +
					" WGT_F20X=?,WGT_F20H=?" +
					",WGT_F20M=?,WGT_F20L=?,WGT_F20E=?" +
					",WGT_E20=?,WGT_E20_GRP=?" +
					",WGT_F40X=?,WGT_F40H=?" +
					",WGT_F40M=?,WGT_F40L=?" +
					",WGT_F40E=?" +
					",WGT_E40=?,WGT_E40_GRP=?" +
					" WHERE LANE_CD=?";
				params = new Object[] {
					code.f20X, code.f20H,
					code.f20M, code.f20L, code.f20E,
					code.e20, code.e20Group,
					code.f40X, code.f40H,
					code.f40M, code.f40L,
					code.f40E,
					code.e40, code.e40Group,
					code.getLane()};
			}

			// There is no delete here; any flag other than N or U writes nothing and keeps its
			// flag.
			if ("N".equals(code.getAdjust()) || "U".equals(code.getAdjust())) {
				try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
				code.setAdjust("A");
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public void setGroupCode(Hashtable codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			ArrayList al = new ArrayList();
			PortGroup code = new PortGroup();
			for (Iterator keys = codes.keySet().iterator(); keys.hasNext(); ) {
				String key = (String) keys.next();
				al = (ArrayList) codes.get(key);
				for (int i = 0; i < al.size(); i++) {
					code = (PortGroup) al.get(i);
					if ("N".equals(code.getAdjust())) {
						sql = "INSERT INTO CD_PORT_GROUP (PORT_CD,GROUP_CD,PRIVATE_PORT,DESCRIPT) " +
							"VALUES(?,?,?,?)";
						// PORT_CD comes from the map key, not from the PortGroup, so moving an
						// item to another port's list changes the port it is written under.
						params = new Object[] {key, code.getGroup(), code.getPrivPort(), code.getDescript()};

					} else if ("U".equals(code.getAdjust())) {
						sql = "UPDATE CD_PORT_GROUP SET PRIVATE_PORT=?," +
							"DESCRIPT=? WHERE PORT_CD=? " +
							"AND GROUP_CD=?";
						params = new Object[] {code.getPrivPort(), code.getDescript(), key, code.getGroup()};
					} else if ("D".equals(code.getAdjust())) {
						sql = "DELETE FROM CD_PORT_GROUP WHERE PORT_CD=? AND GROUP_CD=?";
						params = new Object[] {key, code.getGroup()};
					}
					if (code.getAdjust() != "A") {
						try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
						code.setAdjust("A");
					}
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}

	}

	@Override
	public ArrayList getEdiOper() {
		ArrayList codes = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT * FROM CD_EDI_CVT WHERE CATEGORY='OPER' ORDER BY PARTNER, PRIV_CODE";

			ResultSet rs = statement.executeQuery(sql);
			EdiCode code = new EdiCode();
			String partner = "", prevPartner = "";
			while (rs.next()) {
				partner = rs.getString("PARTNER");

				if (!partner.equals(prevPartner)) {
					// On the first row prevPartner is empty, so the initial EdiCode is filled in
					// place. Each later change of partner adds the finished EdiCode and starts a
					// new one.
					if (!"".equals(prevPartner)) {
						codes.add(code);
						code = new EdiCode();
					}
				}
				code.setPartner(partner);
				code.setCode(rs.getString("PRIV_CODE"), rs.getString("UN_CODE"));
				prevPartner = rs.getString("PARTNER");
			}
			// Adds the last partner's EdiCode; the step is skipped when no rows came back.
			if (!"".equals(prevPartner)) codes.add(code);
			statement.close();
			return codes;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	/**
	 * Collects every PORT mapping of partner UN into one EdiCode. With no rows, the EdiCode comes
	 * back empty with no partner set, not null.
	 */
	public EdiCode getEdiPort() {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT * FROM CD_EDI_CVT WHERE CATEGORY='PORT' AND PARTNER='UN' ORDER BY PRIV_CODE";
			ResultSet rs = statement.executeQuery(sql);
			EdiCode code = new EdiCode();
			while (rs.next()) {
				code.setPartner(rs.getString("PARTNER"));
				code.setCode(rs.getString("PRIV_CODE"), rs.getString("UN_CODE"));
			}
			statement.close();
			return code;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}


	@Override
	public void setCntrPrefix(ArrayList codes) {
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "";
			Object[] params = {};
			CntrPrefixCode code = new CntrPrefixCode();
			for (int i = 0; i < codes.size(); i++) {
				code = (CntrPrefixCode) codes.get(i);
				if ("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_CNTR_PREFIX(CNTR_PREFIX,OPR_CD) VALUES(?,?)";
					params = new Object[] {code.getPrefix(), code.getOper()};
				} else if ("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_CNTR_PREFIX SET OPR_CD=?" +
						" WHERE CNTR_PREFIX=?";
					params = new Object[] {code.getOper(), code.getPrefix()};
				} else if ("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_CNTR_PREFIX " +
						"WHERE CNTR_PREFIX=?";
					params = new Object[] {code.getPrefix()};
				}
				if (code.getAdjust() != "A") {
					try (PreparedStatement ps = prepare(conn, sql, params)) { ps.executeUpdate(); }
					code.setAdjust("A");
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	@Override
	public ArrayList getEdiPartner() {
		ArrayList codes = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			String sql = "SELECT PARTNER_ID FROM EDI_TRADING_PARTNER ORDER BY PARTNER_ID";
			ResultSet rs = statement.executeQuery(sql);
			OasisCode code = null;
			while (rs.next()) {
				code = new OasisCode();
				code.setCode(rs.getString("PARTNER_ID"));
				codes.add(code);
			}
			statement.close();
			return codes;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getAvgWgts() {
		ArrayList wgts = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			Statement statement = conn.createStatement();
			AvgWeight aw = new AvgWeight();
			String pol = "", pol2 = "", pod = "", pod2 = "";
			boolean chk = false;

			String sql = "SELECT POL,POD,DECODE(CNTR_SIZE,'2','2','4') SZ,FE,ROUND(AVG(WEIGHT)/10,1) WGT FROM BAY_PLAN GROUP BY POL,POD,DECODE(CNTR_SIZE,'2','2','4'),FE ORDER BY POL,POD";

			ResultSet rs = statement.executeQuery(sql);
			while (rs.next()) {
				pol = rs.getString("POL");
				if (!pol.equals(pol2)) {
					// The finished AvgWeight is flagged A before being added, the same as the
					// final one after the loop.
					if (chk) {
						aw.setAdjust("A");
						wgts.add(aw);
					}
					aw = new AvgWeight();
					aw.setPol(pol);
				}
				pod = rs.getString("POD");
				if (!pol.equals(pol2) || !pod.equals(pod2)) {
					aw.newType();
					// For each new POL and POD pair, getInitWgt runs right after newType and
					// before any weight of that pair is set.
					aw.getInitWgt();
				}
				// A full row sets only the F20M or F40M value; an empty row sets E20 or E40 and
				// marks its group E; an FE other than F or E sets no weight.
				if ("F".equals(rs.getString("FE"))) {
					if ("2".equals(rs.getString("SZ"))) {
						aw.setF20M(rs.getString("WGT"));
					} else if ("4".equals(rs.getString("SZ"))) {
						aw.setF40M(rs.getString("WGT"));
					}
				} else if ("E".equals(rs.getString("FE"))) {
					if ("2".equals(rs.getString("SZ"))) {
						aw.setE20(rs.getString("WGT"));
						aw.setE20Group("E");
					} else if ("4".equals(rs.getString("SZ"))) {
						aw.setE40(rs.getString("WGT"));
						aw.setE40Group("E");
					}
				}
				aw.setAdjust("A");
				aw.setPodWgt(pod);
				pod2 = rs.getString("POD");
				pol2 = rs.getString("POL");
				chk = true;
			}
			if (chk) {
				aw.setAdjust("A");
				wgts.add(aw);
			}
			statement.close();
			return wgts;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getVvd(String vsl) {
		ArrayList vvds = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT VOY_NO,DIR_CD FROM SKD_VSL_PORT WHERE VSL_CD=?" +
				" GROUP BY VOY_NO,DIR_CD";
			// Prints the SQL text with its placeholder, not the bound vessel code.
			System.out.print(sql);
			ResultSet rs = prepare(conn, sql, vsl).executeQuery();
			OasisVvd tv = new OasisVvd();
			while (rs.next()) {
				tv = new OasisVvd();
				tv.setVoy(rs.getString("VOY_NO"));
				tv.setDir(rs.getString("DIR_CD"));
				vvds.add(tv);
			}
			rs.getStatement().close();
			return vvds;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public ArrayList getVvd(Date fromDate, Date toDate) {
		ArrayList vvds = new ArrayList();
		try {
			Connection conn = (new ManagementDAO()).getConnection();
			String sql = "SELECT A.VSL_CD,A.VOY_NO,A.DIR_CD,A.CALL_IND,A.ETD" +
         ",B.PORT_CD,B.BACKCOLOR,B.FORECOLOR FROM SKD_VSL_PORT A," +
         " CD_PORT B WHERE ETD BETWEEN ? AND ?" +
         " AND A.PORT_CD=B.PORT_CD" +
         " ORDER BY A.VSL_CD, A.VOY_NO, A.DIR_CD";
			System.out.print(sql);
			// prepare binds each java.sql.Date as its toString text in yyyy-mm-dd form, so the
			// database compares ETD against strings in that form.
			ResultSet rs = prepare(conn, sql, fromDate, toDate).executeQuery();
			OasisVvd ov = new OasisVvd();
			while (rs.next()) {
				ov = new OasisVvd();
				ov.setVsl(rs.getString("VSL_CD"));
				ov.setVoy(rs.getString("VOY_NO"));
				ov.setDir(rs.getString("DIR_CD"));
				ov.setCall(rs.getString("CALL_IND"));
				vvds.add(ov);
			}
			rs.getStatement().close();
			return vvds;
		} catch (SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
		}
		return null;
	}

	@Override
	public Hashtable getPods() {
		Hashtable lanes = new Hashtable();
		try {
			// Passing null reads every lane and every port; if getRotations returns null, size()
			// throws, and the catch reports it and returns null.
			ArrayList rts = getRotations(null);
			ArrayList al = new ArrayList();
			for (int i = 0; i < rts.size(); i++) {
				ArrayList pods = new ArrayList();
				al = ((Rotation) rts.get(i)).getPOD();
				for (int j = 0; j < al.size(); j++) {
					pods.add(al.get(j));
				}
				lanes.put(((Rotation) rts.get(i)).getCode(), pods);
			}
			return lanes;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
		return null;
	}
}
