/*
 * Writes reference code data (ports, general codes, lanes, operators, vessels, rotations,
 * container size/types, favorites, weight groups, port groups, IMDG restrictions and companies,
 * EDI mappings and trading partners) into a local database with JDBC statements on the connection
 * returned by ConnectLocalDB.getConnection. There are two paths. The migration methods empty a
 * table with a key-less delete and then refill it from a list. The other methods apply single
 * edits: insert, update or delete chosen by an object's adjust flag. The class holds no per-call
 * state beyond its logger and one shared CodeLocalDBSql helper. Every method catches SQLException
 * and ClassNotFoundException, logs them and returns normally, so callers never learn that a write
 * failed.
 */
package com.evratia.client.common.localdb;

import clt.oasis.server.code.model.CntrTypeIB;
import clt.oasis.server.code.model.GeneralCode;
import clt.oasis.server.code.model.GroupIB;
import clt.oasis.server.code.model.Lane;
import clt.oasis.server.code.model.OasisCode;
import clt.oasis.server.code.model.Port;
import clt.oasis.server.code.model.PortGroup;
import clt.oasis.server.code.model.PortTml;
import clt.oasis.server.code.model.Rotation;
import clt.oasis.server.code.model.Rotation.Round;
import clt.oasis.server.code.model.RotationIB;
import clt.oasis.server.code.model.VSL;
import clt.oasis.server.code.model.WgtGroup;

import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.EdiCode;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.imdg.domain.ImdgCompany;
import com.evratia.server.imdg.domain.VesselShipCertDomain;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class CodeSetLocalDB {
	/**
	 * Receives every exception caught below; nothing is rethrown, so this log is the only record
	 * that a statement failed.
	 */
	private static Logger log = Logger
			.getLogger(CodeSetLocalDB.class);	
	/**
	 * Shared query helper for the whole class; of the methods here, only setTmlPort uses it, to
	 * look up PORT_TML before inserting.
	 */
	static CodeLocalDBSql dao = new CodeLocalDBSql();
	
	
	public static void migrationLocalDB() {
	}
	
	/**
	 * Every migration method has this shape. The delete is passed a null key, which builds a
	 * DELETE with no WHERE and empties the table. The insert then runs with bMigration true, which
	 * writes every element whatever its adjust flag. The delete must run first, or the new rows
	 * would be added on top of the rows already there.
	 */
	public static void migrationPort(ArrayList ls) {
		deletePort(null);
		insertPort(ls,true);
	}
	public static void migrationGeneral(ArrayList ls) {
		deleteGeneral(null);
		insertGeneral(ls,true);
	}
	public static void migrationLane(ArrayList ls) {
		deleteLane(null);
		insertLane(ls,true);
	}	
	public static void migrationOperator(ArrayList ls) {
		deleteOperator(null);
		insertOperator(ls,true);
	}
	public static void migrationRotation(ArrayList ls) {
		// With a null lane, deleteRotation appends no WHERE clause, so the 0 for seq is never
		// bound and every rotation row is removed.
		deleteRotation(null,0);
		insertRotation(ls);
	}
	public static void migrationVessel(ArrayList ls) {
		deleteVessel(null);
		insertVessel(ls,true);
	}
	public static void migrationFavorite(ArrayList ls) {
		deleteFavorite(null,null,null);
		insertFavorite(ls,true);
	}
	public static void migrationSztp(ArrayList ls) {
		deleteSztp(null);
		insertSztp(ls);
	}	
	public static void migrationWeight(ArrayList ls) {
		deleteWeight(null);
		insertWeight(ls,true);
	}	
	public static void migrationWgtGroup(ArrayList ls) {
		deleteWgtGroup(null);
		insertWgtGroup(ls,true);
	}	
	public static void migrationPortGroup(ArrayList ls) {
		deletePortGroup(null);
		insertPortGroup(ls,true);
	}
	public static void migrationImdgRestrict(ArrayList ls) {
		deleteImdgRestrict(null);
		insertImdgRestrict(ls);
	}
	public static void migrationImdgCompany(ArrayList ls) {
		deleteImdgCompany(null);
		insertImdgCompany(ls,true);
	}
	public static void migrationEDI(ArrayList ls1,ArrayList ls2) {
		// Port and operator mappings share CD_EDI_CVT and are told apart by CATEGORY, so one
		// unconditional delete clears both before the two inserts refill it with "PORT" rows and
		// then "OPER" rows.
		deleteEDI();
		insertEDIport(ls1,true);
		insertEDIoper(ls2,true);
	}
	public static void migrationEDIpartner(ArrayList ls) {
		deleteEDIpartner();
		insertEDIpartner(ls,true);
	}
	
	
	
	/**
	 * Binds the thirteen EDI_TRADING_PARTNER columns in declaration order, with FTP_PORT bound as
	 * an int and the rest as strings. A row is executed only when bMigration is true.
	 */
	public static void insertEDIpartner(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO EDI_TRADING_PARTNER" +
			" (PARTNER_ID,NETWORK_TYPE,EMAIL_ADDR,CONTROL_NO,FILE_EXT_SEND," +
			"FILE_EXT_RECV,DATE_FORMAT,CNTR_SZTP_TYPE,CRLF_YN,FTP_SERVER_IP," +
			"FTP_USER,FTP_PASSWORD,FTP_PORT) VALUES (?,?,?,?,?," +
			" ?,?,?,?,?," +
			" ?,?,?)";
		try {
			TradingPartnerDTO data;
			// The statement is prepared once and reused, and every parameter is rebound before
			// each executeUpdate. An exception on one row ends the loop, and the rows already
			// executed are left in place by this code.
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (TradingPartnerDTO) ls.get(i);
					if(bMigration) {
						pstmt.setString(1,data.getPartnerId());
					    pstmt.setString(2,data.getNetworkType());
					    pstmt.setString(3,data.getMailboxAddr());
					    pstmt.setString(4,data.getControlNo());
					    pstmt.setString(5,data.getFileExtSend());
					    pstmt.setString(6,data.getFileExtRecv());
					    pstmt.setString(7,data.getDateFormat());
					    pstmt.setString(8,data.getCntrSztpType());
					    pstmt.setString(9,data.getCrlfYn());
					    pstmt.setString(10,data.getFtpServerIp());
					    pstmt.setString(11,data.getFtpUser());
					    pstmt.setString(12,data.getFtpPassword());
					    pstmt.setInt(13,data.getFtpPortNo());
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
	 * Each EdiCode carries a map from private code to UN code. Each entry becomes one CD_EDI_CVT
	 * row with CATEGORY "PORT", the element's partner, the key as PRIV_CODE and the mapped value
	 * as UN_CODE.
	 */
	public static void insertEDIport(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_EDI_CVT" +
			" (CATEGORY,PARTNER,PRIV_CODE,UN_CODE) VALUES (?,?,?,?)";
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				// The TreeMap copy only orders the iteration, so rows go in sorted by private
				// code. The value is still read from the original map. For example, codes {B=x,
				// A=y} insert (PORT, partner, A, y) before (PORT, partner, B, x).
				TreeMap tmap = new TreeMap(((EdiCode)ls.get(i)).getCodes());
				Iterator ts = tmap.keySet().iterator();
				while(ts.hasNext()) {
					Object obj = ts.next();		
					if(bMigration) {
					    pstmt.setString(1,"PORT");
					    pstmt.setString(2,((EdiCode)ls.get(i)).getPartner());
					    pstmt.setString(3,(String) obj);
					    pstmt.setString(4,(String) ((EdiCode)ls.get(i)).getCodes().get(obj));
					    pstmt.executeUpdate();
					}
				}
			}
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * Same steps as insertEDIport, but every row is tagged "OPER" so that deleteEDI and later
	 * lookups can keep operator mappings apart from port mappings.
	 */
	public static void insertEDIoper(ArrayList operList,boolean bMigration) {
		String sql = "INSERT INTO CD_EDI_CVT" +
			" (CATEGORY,PARTNER,PRIV_CODE,UN_CODE) VALUES (?,?,?,?)";
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<operList.size();i++) {
				TreeMap tmap = new TreeMap(((EdiCode)operList.get(i)).getCodes());
				Iterator ts = tmap.keySet().iterator();
				while(ts.hasNext()) {
					Object obj = ts.next();		
					if(bMigration) {
					    pstmt.setString(1,"OPER");
					    pstmt.setString(2,((EdiCode)operList.get(i)).getPartner());
					    pstmt.setString(3,(String) obj);
					    pstmt.setString(4,(String) ((EdiCode)operList.get(i)).getCodes().get(obj));
					    pstmt.executeUpdate();
					}
				}
			}
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	
	/**
	 * Because bMigration is tested first, the || short-circuits and getAdjust is never called
	 * during migration. Otherwise only ports whose adjust equals LocalDBConfig.STATUS_INSERT are
	 * inserted, and all others are skipped.
	 */
	public static void insertPort(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_PORT" +
			" (PORT_CD,FULL_NAME,PREFIX,BACKCOLOR,FORECOLOR,REGION) VALUES (?,?,?,?,?,?)";
		try {
			Port data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (Port) ls.get(i);
					if(bMigration || data.getAdjust().equals(LocalDBConfig.STATUS_INSERT)) {
						pstmt.setString(1,data.getCode());
					    pstmt.setString(2,data.getName());
					    pstmt.setString(3,data.getPrefix());
					    pstmt.setString(4,data.getBackColor());
					    pstmt.setString(5,data.getForeColor());
					    pstmt.setString(6,data.getRegion());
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
	 * Rewrites all five non-key columns from code and matches on PORT_CD. The WHERE clause is
	 * appended last, which is why the key is placeholder 6.
	 */
	public static void updatePort(Port code) {
		String sql = "UPDATE CD_PORT SET FULL_NAME=?,"+
		"PREFIX=?,"+
		"BACKCOLOR=?";
		sql += ",FORECOLOR=?,REGION=?";
		sql += " WHERE PORT_CD=?";
		
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,code.getName());
			pstmt.setString(2,code.getPrefix());
			pstmt.setString(3,code.getBackColor());
			pstmt.setString(4,code.getForeColor());
			pstmt.setString(5,code.getRegion());
			pstmt.setString(6,code.getCode());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * A null code removes every port, and migrationPort relies on this. A non-null code removes
	 * only the row whose PORT_CD equals code.getCode().
	 */
	public static void deletePort(Port code) {
		String sql = "DELETE FROM CD_PORT ";
		if(code!=null) {
			sql += "WHERE PORT_CD=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getCode());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * The DESCRIPT column takes getDiscript, the only description getter GeneralCode is called
	 * with here. The adjust test follows the same rule as insertPort.
	 */
	public static void insertGeneral(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_GENERAL" +
			" (CATEGORY,CODE,DESCRIPT,REMARK) VALUES (?,?,?,?)";
		try {
			GeneralCode data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (GeneralCode) ls.get(i);
					if(bMigration || data.getAdjust().equals(LocalDBConfig.STATUS_INSERT)) {
						pstmt.setString(1,data.getCategory());
					    pstmt.setString(2,data.getCode());
					    pstmt.setString(3,data.getDiscript());
					    pstmt.setString(4,data.getRemark());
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
	 * General codes are identified by the pair of category and code, so a single delete needs
	 * both. A null data empties the table.
	 */
	public static void deleteGeneral(GeneralCode data) {
		String sql = "DELETE FROM CD_GENERAL ";
		if(data!=null) {
			sql += "WHERE CATEGORY=? AND CODE=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(data!=null) {
				pstmt.setString(1,data.getCategory());
				pstmt.setString(2,data.getCode());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	public static void insertLane(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_LANE" +
			" (LANE_CD,DESCRIPT,RATE,TEU,USE_CHK) VALUES (?,?,?,?,?)";
		try {
			Lane data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (Lane) ls.get(i);
				if(bMigration || data.getAdjust().equals(LocalDBConfig.STATUS_INSERT)) {
					pstmt.setString(1,data.getCode());
				    pstmt.setString(2,data.getName());
				    // RATE is written as the String.valueOf text of getRate, and updateLane does
				    // the same, so both paths store the same text form.
				    pstmt.setString(3,String.valueOf(data.getRate()));
				    pstmt.setString(4,data.getTEU());
				    pstmt.setString(5,data.getUsed());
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
	 * Matches on LANE_CD and rewrites the description, rate, TEU and use flag. The rate is
	 * converted to text exactly as in insertLane.
	 */
	public static void updateLane(Lane code) {
		String sql = "UPDATE CD_LANE SET DESCRIPT=?,"+
		"RATE=?,TEU=?,USE_CHK=?";
		sql += " WHERE LANE_CD=?";
		
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,code.getName());
			pstmt.setString(2,String.valueOf(code.getRate()));
			pstmt.setString(3,code.getTEU());
			pstmt.setString(4,code.getUsed());
			pstmt.setString(5,code.getCode());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * The WHERE clause here begins with its own space because the base string has no trailing
	 * space, unlike the other delete methods.
	 */
	public static void deleteLane(Lane code) {
		String sql = "DELETE FROM CD_LANE";
		if(code!=null) {
			sql += " WHERE LANE_CD=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getCode());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Operators use the OasisCode getters: getCode for OPR_CD and getName for DESCRIPT. Rows are
	 * chosen by the same bMigration or STATUS_INSERT rule as the other inserts.
	 */
	public static void insertOperator(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_OPERATOR" +
			" (OPR_CD,DESCRIPT,PREFIX,BACKCOLOR,FORECOLOR) VALUES (?,?,?,?,?)";
		try {
			OasisCode data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (OasisCode) ls.get(i);
				if(bMigration || data.getAdjust().equals(LocalDBConfig.STATUS_INSERT)) {
					pstmt.setString(1,data.getCode());
				    pstmt.setString(2,data.getName());
				    pstmt.setString(3,data.getPrefix());
				    pstmt.setString(4,data.getBackColor());
				    pstmt.setString(5,data.getForeColor());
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
	 * Key-matched update of the four display columns of one operator, with OPR_CD bound last to
	 * match the WHERE clause.
	 */
	public static void updateOperator(OasisCode code) {
		String sql = "UPDATE CD_OPERATOR SET DESCRIPT=?,"+
		"PREFIX=?,BACKCOLOR=?,FORECOLOR=?";
		sql += " WHERE OPR_CD=?";
		
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,code.getName());
			pstmt.setString(2,code.getPrefix());
			pstmt.setString(3,code.getBackColor());
			pstmt.setString(4,code.getForeColor());
			pstmt.setString(5,code.getCode());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	public static void deleteOperator(OasisCode code) {
		String sql = "DELETE FROM CD_OPERATOR ";
		if(code!=null) {
			sql += "WHERE OPR_CD=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getCode());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * List form used by migrationRotation. Every RotationIB is inserted with no adjust check, and
	 * all six columns, including SEQ and CALL_SEQ, are bound as strings.
	 */
	public static void insertRotation(ArrayList ls) {
		String sql = "INSERT INTO CD_ROTATION" +
			" (LANE_CD,SEQ,PORT_CD,DIR_CD,TML_CD,CALL_SEQ) VALUES (?,?,?,?,?,?)";
		try {
			RotationIB data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i< ls.size();i++) {
				data = (RotationIB ) ls.get( i );
				
					    pstmt.setString(1,data.getLane_cd());
					    pstmt.setString(2,data.getSeq());
					    pstmt.setString(3,data.getPort_cd());
					    pstmt.setString(4,data.getDir_cd());
					    pstmt.setString(5,data.getTml_cd());
					    pstmt.setString(6,data.getCall_seq());
					    pstmt.executeUpdate();
					}
				
			
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * The row key is LANE_CD plus SEQ. A null lane drops the WHERE clause, so seq is ignored and
	 * the whole table is cleared.
	 */
	public static void deleteRotation(String lane,int seq) {
		String sql = "DELETE FROM CD_ROTATION ";
		if(lane!=null) {
			sql += "WHERE LANE_CD=? AND SEQ=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(lane!=null) {
				pstmt.setString(1,lane);
				pstmt.setInt(2,seq);
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Single-round insert used by setRotation. SEQ is the text of the round's inx, PORT_CD is the
	 * code of its port object, and CALL_SEQ is the text of callSeq. For example, inx 3 and callSeq
	 * 2 store "3" and "2".
	 */
	public static void insertRotation(Round code,String lane) {
		String sql = "INSERT INTO CD_ROTATION" +
			" (LANE_CD,SEQ,PORT_CD,DIR_CD,TML_CD,CALL_SEQ) VALUES (?,?,?,?,?,?)";
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,lane);
		    pstmt.setString(2,String.valueOf(code.inx));
		    pstmt.setString(3,code.port.getCode());
		    pstmt.setString(4,code.dir);
		    pstmt.setString(5,code.tml);
		    pstmt.setString(6,Integer.toString(code.callSeq));
		    pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Matches the row by lane and the text of inx, so a round must already exist under the same
	 * inx for the update to change anything. Placeholders 5 and 6 carry the WHERE key.
	 */
	public static void updateRotation(Round code,String lane) {
		String sql = "UPDATE CD_ROTATION SET PORT_CD=?,"+
		"DIR_CD=?,TML_CD=?,CALL_SEQ=?";
		sql += " WHERE LANE_CD=? AND SEQ=?";
		
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,String.valueOf(code.port));
			pstmt.setString(2,code.dir);
			pstmt.setString(3,code.tml);
			pstmt.setString(4,String.valueOf(code.callSeq));
			pstmt.setString(5,lane);
			pstmt.setString(6,String.valueOf(code.inx));
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Applies pending edits from each Rotation's getDesc table of Round entries, taking the lane
	 * code from the owning Rotation, then marks each processed round so it is not applied again.
	 */
	public static void setRotation(ArrayList ls) {
		String lane;
		Round data;
		Hashtable ht = new Hashtable();
		
		for(int i=0;i<ls.size();i++) {
			
			ht = ((Rotation)ls.get(i)).getDesc();
			// Hashtable keys come back in no defined order. Each statement targets its own lane
			// and inx, so the rounds of one lane may be written in any sequence.
			Iterator ts = ht.keySet().iterator();
			while(ts.hasNext()) {
				Object obj = ts.next();
				data = (Round) ht.get(obj);
				lane = ((Rotation)ls.get(i)).getCode();
				
				// Flag dispatch: "N" inserts, "U" or "G" updates, and "D" or "C" deletes by lane
				// and inx. Any other flag, including "A" and "Z", causes no database write.
				if("N".equals(data.adjust))
					insertRotation(data,lane);
				else if("U".equals(data.adjust)||"G".equals(data.adjust))
					updateRotation(data,lane);
				else if("D".equals(data.adjust)||"C".equals(data.adjust))
					deleteRotation(lane,data.inx);
				// Every round except "A" is reset to "Z" afterwards, including flags that matched
				// no branch. Calling setRotation again therefore writes nothing for these rounds,
				// while "A" rounds keep their flag.
				if(!"A".equals(data.adjust))
					data.adjust = "Z";
			}
		}
	}
	
	/**
	 * Vessel rows are chosen by the same bMigration or STATUS_INSERT rule as ports.
	 */
	public static void insertVessel(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_VESSEL" +
			" (VSL_CD,FULL_NAME,CALL_SIGN) VALUES (?,?,?)";
		try {
			VSL data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (VSL) ls.get(i);
				if(bMigration || data.getAdjust().equals(LocalDBConfig.STATUS_INSERT)) {
					pstmt.setString(1,data.getCode());
				    pstmt.setString(2,data.getName());
				    // When StringUtils.isEmpty reports the call sign empty, it is replaced with ""
				    // on the VSL itself before binding. The caller's object is changed too, and
				    // CALL_SIGN receives that value.
				    if(StringUtils.isEmpty(data.getCall())){
				    	data.setCall("");
				    }
				    pstmt.setString(3,data.getCall());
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
	 * Only FULL_NAME is rewritten. The call sign set by insertVessel stays as it was.
	 */
	public static void updateVessel(OasisCode code) {
		String sql = "UPDATE CD_VESSEL SET FULL_NAME=?";
		sql += " WHERE VSL_CD=?";
		
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,code.getName());
			pstmt.setString(2,code.getCode());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	public static void deleteVessel(OasisCode code) {
		String sql = "DELETE FROM CD_VESSEL ";
		if(code!=null) {
			sql += "WHERE VSL_CD=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getCode());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Every CntrTypeIB in the list is inserted with no adjust check. Rows are identified by OPR_CD
	 * and SZTP, the pair that deleteSztp matches on.
	 */
	public static void insertSztp(ArrayList ls) {
		String sql = "INSERT INTO CD_CNTR_SZTP" +
			" (OPR_CD,SZTP,CNTR_SIZE,CNTR_TYPE,ISO2_SZTP,ISO6_SZTP) VALUES (?,?,?,?,?,?)";
		try {
			CntrTypeIB data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			
			for(int i=0;i<ls.size();i++) {
				data = (CntrTypeIB) ls.get(i);
				
					    pstmt.setString(1,data.getOpr_cd());
					    pstmt.setString(2,data.getSztp());
					    pstmt.setString(3,data.getCntr_size());
					    pstmt.setString(4,data.getCntr_type());
					    pstmt.setString(5,data.getIso2_sztp());
					    pstmt.setString(6,data.getIso6_sztp());
					    pstmt.executeUpdate();
			}
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	public static void deleteSztp(CntrTypeIB code) {
		String sql = "DELETE FROM CD_CNTR_SZTP ";
		if(code!=null) {
			sql += "WHERE OPR_CD=? AND SZTP=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getOpr_cd());
				pstmt.setString(2,code.getSztp());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * List form used by migrationFavorite. It binds GroupIB getters in this order: getPort_cd to
	 * LANE_CD, getGroup_cd to CATEGORY, getPrivate_port to SEQUENCE and getDescript to REMARK.
	 * Rows are chosen by the bMigration or STATUS_INSERT rule.
	 */
	public static void insertFavorite(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_FAVORITE" +
			" (LANE_CD,CATEGORY,CODE,PREFIX,BACKCOLOR,FORECOLOR,SEQUENCE,REMARK) VALUES (?,?,?,?,?,?,?,?)";
		try {
			GroupIB data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (GroupIB) ls.get(i);
				if(bMigration || data.getAdjust().equals(LocalDBConfig.STATUS_INSERT)) {
					pstmt.setString(1,data.getPort_cd());
				    pstmt.setString(2,data.getGroup_cd());
				    pstmt.setString(3,data.getCode());
				    pstmt.setString(4,data.getPrefix());
				    pstmt.setString(5,data.getBackColor());
				    pstmt.setString(6,data.getForeColor());
				    pstmt.setString(7,data.getPrivate_port());
				    pstmt.setString(8,data.getDescript());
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
	 * Returns one more than the highest SEQUENCE stored for this lane and category, so a newly
	 * added favorite goes to the end of that list.
	 */
	private static int getMaxSequence(String lane,String category) {
		int seq = 0;
		String sql = "SELECT MAX(SEQUENCE) FROM cd_favorite WHERE lane_cd=?";
		sql+=" AND CATEGORY=?";
		
		ResultSet rs;
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,lane);
			pstmt.setString(2,category);
			rs = pstmt.executeQuery();	
			// MAX over no matching rows still yields one row holding SQL NULL, and getInt reads
			// NULL as 0. An empty list therefore returns 1. With existing sequences 1 to 4 it
			// returns 5.
			while (rs.next()) {
				seq = rs.getInt(1);
			}	
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e1) {
			log.error(e1);
		}
		// On any exception seq stays 0, so the method still returns 1 rather than failing.
		seq++;
		return seq;
	}
	/**
	 * Inserts only when the code's adjust is STATUS_INSERT; otherwise the prepared statement is
	 * never executed. The SEQUENCE value comes from getMaxSequence, a separate query run just
	 * before the insert.
	 */
	public static void insertFavorite(OasisCode code, String lane,String category) {
		String sql = "INSERT INTO CD_FAVORITE" +
			" (LANE_CD,CATEGORY,CODE,PREFIX,BACKCOLOR,FORECOLOR,SEQUENCE) VALUES (?,?,?,?,?,?,?)";
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			
			if(code.getAdjust().equals(LocalDBConfig.STATUS_INSERT)) {
					pstmt.setString(1,lane);
					pstmt.setString(2,category);
				    pstmt.setString(3,code.getCode());
				    pstmt.setString(4,code.getPrefix());
				    pstmt.setString(5,code.getBackColor());
				    pstmt.setString(6,code.getForeColor());
				    pstmt.setInt(7,getMaxSequence(lane,category));
				    pstmt.executeUpdate();
			}
			
			
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Placeholders 1 to 3 follow the SET order PREFIX, FORECOLOR, BACKCOLOR, so foreground is
	 * bound before background. The row is matched by lane, category and code.
	 */
	public static void updateFavorite(OasisCode code, String lane,String category) {
		String sql = "UPDATE CD_FAVORITE SET PREFIX=?,"+
		"FORECOLOR=?,BACKCOLOR=?";
		if(code!=null) {
			sql += " WHERE LANE_CD=? AND CATEGORY=? AND CODE=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,code.getPrefix());
			pstmt.setString(2,code.getForeColor());
			pstmt.setString(3,code.getBackColor());
			if(code!=null) {
				pstmt.setString(4,lane);
				pstmt.setString(5,category);
				pstmt.setString(6,code.getCode());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * The single delete key is lane, category and code. With a null code the WHERE is omitted,
	 * lane and category are ignored, and every favorite is removed, as migrationFavorite needs.
	 */
	public static void deleteFavorite(OasisCode code, String lane,String category) {
		String sql = "DELETE FROM CD_FAVORITE";
		if(code!=null) {
			sql += " WHERE LANE_CD=? AND CATEGORY=? AND CODE=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,lane);
				pstmt.setString(2,category);
				pstmt.setString(3,code.getCode());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Binds seventeen values per WgtGroup: lane, POL and POD, then the twelve weight fields and
	 * the two empty-group fields in column order. Every list element is inserted.
	 */
	public static void insertWeight(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_WEIGHT" +
			" (LANE_CD,POL,POD" +
			",WGT_F20X,WGT_F20H,WGT_F20M,WGT_F20L,WGT_F20E" +
			",WGT_E20,WGT_F40X,WGT_F40H,WGT_F40M,WGT_F40L" +
			",WGT_F40E,WGT_E40,WGT_E20_GRP,WGT_E40_GRP)" +
			" VALUES (?,?,?," +
			"?,?,?,?,?," +
			"?,?,?,?,?," +
			"?,?,?,?)";
		try {
			WgtGroup data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			
			for(int i=0;i<ls.size();i++) {
				data = (WgtGroup) ls.get(i);
					
						pstmt.setString(1,data.getLane());
					    pstmt.setString(2,data.getPol());
					    pstmt.setString(3,data.getPod());
					    pstmt.setString(4,data.getF20X());
					    pstmt.setString(5,data.getF20H());
					    pstmt.setString(6,data.getF20M());
					    pstmt.setString(7,data.getF20L());
					    pstmt.setString(8,data.getF20E());
					    pstmt.setString(9,data.getE20());
					    pstmt.setString(10,data.getF40X());
					    pstmt.setString(11,data.getF40H());
					    pstmt.setString(12,data.getF40M());
					    pstmt.setString(13,data.getF40L());
					    pstmt.setString(14,data.getF40E());
					    pstmt.setString(15,data.getE40());
					    pstmt.setString(16,data.getE20Group());
					    pstmt.setString(17,data.getE40Group());
					    pstmt.executeUpdate();
					}
			
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	
	/**
	 * Weight rows are keyed by lane, POL and POD, so one delete removes one origin and destination
	 * pair. A null code empties CD_WEIGHT.
	 */
	public static void deleteWeight(WgtGroup code) {
		String sql = "DELETE FROM CD_WEIGHT";
		if(code!=null) {
			sql += " WHERE LANE_CD=? AND POL=? AND POD=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getLane());
				pstmt.setString(2,code.getPol());
				pstmt.setString(3,code.getPod());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * Same weight fields as insertWeight without POL and POD, so the fifteen placeholders shift
	 * down by two: the F20X weight is placeholder 2 here but 4 in CD_WEIGHT.
	 */
	public static void insertWgtGroup(ArrayList ls,boolean bMigration) {
		String sql = "INSERT INTO CD_WGT_GROUP" +
			" (LANE_CD,WGT_F20X,WGT_F20H,WGT_F20M,WGT_F20L,WGT_F20E," +
			"WGT_E20,WGT_F40X,WGT_F40H,WGT_F40M,WGT_F40L," +
			"WGT_F40E,WGT_E40,WGT_E20_GRP,WGT_E40_GRP)" +
			" VALUES (?,?,?,?,?," +
			"?,?,?,?,?," +
			"?,?,?,?,?)";
		try {
			WgtGroup data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			
			for(int i=0;i<ls.size();i++) {
				data = (WgtGroup) ls.get(i);
					
						pstmt.setString(1,data.getLane());
					    pstmt.setString(2,data.getF20X());
					    pstmt.setString(3,data.getF20H());
					    pstmt.setString(4,data.getF20M());
					    pstmt.setString(5,data.getF20L());
					    pstmt.setString(6,data.getF20E());
					    pstmt.setString(7,data.getE20());
					    pstmt.setString(8,data.getF40X());
					    pstmt.setString(9,data.getF40H());
					    pstmt.setString(10,data.getF40M());
					    pstmt.setString(11,data.getF40L());
					    pstmt.setString(12,data.getF40E());
					    pstmt.setString(13,data.getE40());
					    pstmt.setString(14,data.getE20Group());
					    pstmt.setString(15,data.getE40Group());
					    pstmt.executeUpdate();
					}
			
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * CD_WGT_GROUP is keyed by lane alone, so a non-null code removes every row for that lane.
	 */
	public static void deleteWgtGroup(WgtGroup code) {
		String sql = "DELETE FROM CD_WGT_GROUP";
		if(code!=null) {
			sql += " WHERE LANE_CD=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getLane());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * Single port-group insert: LANE_CD comes from getGroup and PRIVATE_PORT from getPrivPort.
	 * updatePortGroup matches on the same three-column key.
	 */
	public static void insertPortGroup(PortGroup code) {
		String sql = "INSERT INTO CD_PORT_GROUP" +
			" (PORT_CD,LANE_CD,PRIVATE_PORT,DESCRIPT,BACKCOLOR,FORECOLOR) VALUES (?,?,?,?,?,?)";
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,code.getCode());
		    pstmt.setString(2,code.getGroup());
		    pstmt.setString(3,code.getPrivPort());
		    pstmt.setString(4,code.getDescript());
		    pstmt.setString(5,code.getBackColor());
		    pstmt.setString(6,code.getForeColor());
		    pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}	
	/**
	 * Rewrites the description and colours of the row matched by port, lane and private port. The
	 * three key values are placeholders 4 to 6.
	 */
	public static void updatePortGroup(PortGroup code) {
		String sql = "UPDATE CD_PORT_GROUP SET DESCRIPT=?"+
		",BACKCOLOR=?,FORECOLOR=?";
		sql += " WHERE PORT_CD=? AND LANE_CD=? AND PRIVATE_PORT=?";
		
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,code.getDescript());
			pstmt.setString(2,code.getBackColor());
			pstmt.setString(3,code.getForeColor());
			pstmt.setString(4,code.getCode());
			pstmt.setString(5,code.getGroup());
			pstmt.setString(6,code.getPrivPort());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	/**
	 * Dispatches each PortGroup: inserted when its adjust is STATUS_INSERT or when migrating,
	 * otherwise updated when it is STATUS_UPDATE. Any other flag is skipped, and there is no
	 * delete branch.
	 */
	public static void setPortGroup(ArrayList ls ,boolean bMigration) {
		PortGroup data;
		for(int i=0;i<ls.size();i++) {
			data = (PortGroup) ls.get(i);
			// getAdjust is evaluated before bMigration, so every element needs a non-null adjust
			// even in migration mode, unlike insertPort, where the flag is tested first.
			if(data.getAdjust().equals(LocalDBConfig.STATUS_INSERT) ||  bMigration)
				insertPortGroup(data);
			else if(data.getAdjust().equals(LocalDBConfig.STATUS_UPDATE))
				updatePortGroup(data);
		}
	}
	
	/**
	 * List form used by migrationPortGroup. Each GroupIB maps to the same three key columns that
	 * deletePortGroup matches on, and every element is inserted.
	 */
	public static void insertPortGroup(ArrayList ls, boolean bMigration) {
		String sql = "INSERT INTO CD_PORT_GROUP" +
			" (PORT_CD,LANE_CD,PRIVATE_PORT,DESCRIPT,BACKCOLOR,FORECOLOR) VALUES (?,?,?,?,?,?)";
		try {
			GroupIB data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (GroupIB) ls.get(i);
				
					pstmt.setString(1,data.getPort_cd());
				    pstmt.setString(2,data.getGroup_cd());
				    pstmt.setString(3,data.getPrivate_port());
				    pstmt.setString(4,data.getDescript());
				    pstmt.setString(5,data.getBackColor());
				    pstmt.setString(6,data.getForeColor());
				    pstmt.executeUpdate();
				}
			
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Every VesselShipCertDomain is inserted with all eight columns bound as strings, including
	 * RESTRICT_BAYS.
	 */
	public static void insertImdgRestrict(ArrayList ls) {
		String sql = "INSERT INTO STO_IMDG_RESTRICT" +
			"(VSL_CD, IMDG_TYPE, IMDG_LIST, CARGO, AREA, RESTRICT_BAYS, FLASH_POINT, CNTR_TYPE)" +
			" VALUES(?,?,?,?,?, ?,?,?)";
		try {
			VesselShipCertDomain data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (VesselShipCertDomain) ls.get(i);
				
					    pstmt.setString(1,data.getVslCd());
					    pstmt.setString(2,data.getImdgType());
					    pstmt.setString(3,data.getImdgList());
					    pstmt.setString(4,data.getCargo());
					    pstmt.setString(5,data.getArea());
					    pstmt.setString(6,data.getRestrictBays());
					    pstmt.setString(7,data.getFlashPoint());
					    pstmt.setString(8,data.getCntrType());
					    pstmt.executeUpdate();
					}
				
			
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Every ImdgCompany is inserted. The first five columns are strings; START_DATE and END_DATE
	 * are dates.
	 */
	public static void insertImdgCompany(ArrayList ls,boolean migration) {
		String sql = "INSERT INTO IMDG_COMPANY" +
			"(OPR_CD, ID, CHK_THRU, IMDG_LIST, UNNO_LIST, START_DATE, END_DATE)" +
			" VALUES(?,?,?,?,?, ?,?)";
		try {
			ImdgCompany data;
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			for(int i=0;i<ls.size();i++) {
				data = (ImdgCompany) ls.get(i);
				
					    pstmt.setString(1,data.getOperator());
					    pstmt.setString(2,data.getId());
					    pstmt.setString(3,data.getChkThru());
					    pstmt.setString(4,data.getImdgList());
					    pstmt.setString(5,data.getUnnoList());
					    // A java.util.Date is copied into a java.sql.Date through its millisecond
					    // time, and a missing date is bound as SQL NULL through setDate with null.
					    if(data.getStartDate()!=null) {
					    	pstmt.setDate(6,new Date(data.getStartDate().getTime()));
					    } else {
					    	pstmt.setDate(6,null);
					    }
					    if(data.getEndDate()!=null) {
					    	pstmt.setDate(7,new Date(data.getEndDate().getTime()));	
					    } else {
					    	pstmt.setDate(7,null);
					    }
					    
					    pstmt.executeUpdate();
					}
				
			
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Port groups are keyed by port, lane and private port, matching the columns written by both
	 * insertPortGroup overloads.
	 */
	public static void deletePortGroup(GroupIB code) {
		String sql = "DELETE FROM CD_PORT_GROUP";
		if(code!=null) {
			sql += " WHERE PORT_CD=? AND LANE_CD=?"+
			" AND PRIVATE_PORT=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getPort_cd());
				pstmt.setString(2,code.getGroup_cd());
				pstmt.setString(3,code.getPrivate_port());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Matches seven of the eight columns; RESTRICT_BAYS is not compared. Because "=" against NULL
	 * is never true in SQL, a null field on code makes this delete match no row.
	 */
	public static void deleteImdgRestrict(VesselShipCertDomain code) {
		String sql = "DELETE FROM STO_IMDG_RESTRICT";
		if(code!=null) {
			sql += " WHERE VSL_CD=? AND IMDG_TYPE=?"+
			" AND IMDG_LIST=? AND CARGO=?"+
			" AND AREA=? AND FLASH_POINT=?"+			
			" AND CNTR_TYPE=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getVslCd());
				pstmt.setString(2,code.getImdgType());
				pstmt.setString(3,code.getImdgList());
				pstmt.setString(4,code.getCargo());
				pstmt.setString(5,code.getArea());
				pstmt.setString(6,code.getFlashPoint());
				pstmt.setString(7,code.getCntrType());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Company rows are keyed by operator, ID and CHK_THRU; the lists and dates are not part of the
	 * match.
	 */
	public static void deleteImdgCompany(ImdgCompany code) {
		String sql = "DELETE FROM IMDG_COMPANY";
		if(code!=null) {
			sql += " WHERE OPR_CD=? AND ID=?"+
			" AND CHK_THRU=?";
		}
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			if(code!=null) {
				pstmt.setString(1,code.getOperator());
				pstmt.setString(2,code.getId());
				pstmt.setString(3,code.getChkThru());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Takes no key and always clears both the "PORT" and "OPER" mappings.
	 */
	public static void deleteEDI() {
		String sql = "DELETE FROM CD_EDI_CVT";
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Always empties the partner table; migrationEDIpartner refills it afterwards.
	 */
	public static void deleteEDIpartner() {
		String sql = "DELETE FROM EDI_TRADING_PARTNER";
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Writes fseq to the favorite fport and aseq to the favorite aport within one lane and
	 * category, for example giving two entries each other's position. Sequences are bound as
	 * strings.
	 */
	public static void setFavorPortSeq(String category,String lane, String fport,String fseq,String aport,String aseq) {
		
		String sql = "UPDATE cd_favorite SET SEQUENCE=?";
    	sql += " WHERE LANE_CD = ? AND CODE = ? AND CATEGORY = ?";
    	
    	try {
    		
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,fseq);
			pstmt.setString(2,lane);
			pstmt.setString(3,fport);
			pstmt.setString(4,category);
			
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
		
		sql = "UPDATE cd_favorite SET SEQUENCE=?";
    	sql += " WHERE LANE_CD = ? AND CODE = ? AND CATEGORY = ?";
    	
    	// The second update sits in its own try block, so it still runs after the first one fails,
    	// and the two positions can then disagree.
    	try {
    		
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,aseq);
			pstmt.setString(2,lane);
			pstmt.setString(3,aport);
			pstmt.setString(4,category);
			
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	/**
	 * Upserts the density for a port and month in SEA_DENSITY: a SELECT decides between UPDATE and
	 * INSERT, so this method itself never creates a second row for the same pair.
	 */
	public static void setDensity(VslSchedule sked,String density) {
		
		// With no schedule, a placeholder is stored under the literal port "NULL". Its ETD is set
		// to month 0, so the row's MONTH is 1.
		if(sked==null) {
			sked = new VslSchedule();
			sked.setPort("NULL");
			java.util.Date dt = new java.util.Date();
			dt.setMonth(0);
			sked.setEtd(dt);
		}
		String sql = "SELECT DENSITY FROM SEA_DENSITY WHERE PORT_CD=?"+
		" AND MONTH=?";
		
		ResultSet rs;
		try {
			PreparedStatement query = ConnectLocalDB.getConnection().prepareStatement(sql);
			query.setString(1,sked.getPort());
			// Date.getMonth is zero-based, so adding 1 stores months 1 to 12. An ETD in March
			// gives getMonth 2 and MONTH 3.
			query.setInt(2,sked.getEtd().getMonth()+1);
			rs = query.executeQuery();
			if(rs.next()) {
				sql = "UPDATE SEA_DENSITY SET DENSITY=?"+
				" WHERE PORT_CD=? AND MONTH=?";
				PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
				pstmt.setString(1,density);
				pstmt.setString(2,sked.getPort());
				pstmt.setInt(3,sked.getEtd().getMonth()+1);
				pstmt.executeUpdate();
			} else{
				sql = "INSERT INTO SEA_DENSITY" +
				" (PORT_CD,MONTH,DENSITY) VALUES (?,?,?)";
				PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
				pstmt.setString(1,sked.getPort());
			    pstmt.setInt(2,sked.getEtd().getMonth()+1);
			    pstmt.setString(3,density);
			    pstmt.executeUpdate();
			}
			
		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (SQLException e1) {
			log.error(e1);
		}
	}
	
	
	/**
	 * Applies one EDI mapping edit by flag: "N" inserts, "U" changes UN_CODE and "D" deletes. The
	 * row key is category, partner and private code.
	 */
	public static void setEdiCvt(String category,EdiCode code) {
		String sql = "";
		if("N".equals(code.getAdjust())) {
			sql = "INSERT INTO CD_EDI_CVT(CATEGORY,PARTNER,PRIV_CODE,UN_CODE) VALUES(?,?,?,?)";
		} else if("U".equals(code.getAdjust())) {
			sql = "UPDATE CD_EDI_CVT SET UN_CODE=?"+
			" WHERE CATEGORY=? AND PARTNER=?"+
			" AND PRIV_CODE=?";
		} else if("D".equals(code.getAdjust())) {
			sql = "DELETE FROM CD_EDI_CVT WHERE CATEGORY=? AND PARTNER=?"+
			" AND PRIV_CODE=?";
		}
		
		
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			// The flag is tested a second time to bind parameters for the SQL chosen above. In the
			// "U" case UN_CODE comes first because the SET clause precedes the WHERE key.
			if("N".equals(code.getAdjust())) {
				pstmt.setString(1,category);
				pstmt.setString(2,code.getPartner());
				pstmt.setString(3,code.getPriv_code());
				pstmt.setString(4,code.getUn_code());
			} else if("U".equals(code.getAdjust())) {
				pstmt.setString(1,code.getUn_code());
				pstmt.setString(2,category);
				pstmt.setString(3,code.getPartner());
				pstmt.setString(4,code.getPriv_code());
			} else if("D".equals(code.getAdjust())) {
				pstmt.setString(1,category);
				pstmt.setString(2,code.getPartner());
				pstmt.setString(3,code.getPriv_code());
			}
			pstmt.executeUpdate();
		} catch (SQLException e) {
			log.error(e);
		}catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	
	/**
	 * Single-partner form of insertEDIpartner with the same thirteen columns and bindings,
	 * executed unconditionally.
	 */
	public static void insertTradingPartner(TradingPartnerDTO data) {
		String sql = "INSERT INTO EDI_TRADING_PARTNER" +
			"(PARTNER_ID,NETWORK_TYPE,EMAIL_ADDR,CONTROL_NO,FILE_EXT_SEND,"+
			" FILE_EXT_RECV,DATE_FORMAT,CNTR_SZTP_TYPE,CRLF_YN,FTP_SERVER_IP,"+
			"FTP_USER,FTP_PASSWORD,FTP_PORT)" +
			" VALUES( ?,?,?,?,?,?,?,?,?,?,?,?,? )";
		
		try {
			PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
			pstmt.setString(1,data.getPartnerId());
		    pstmt.setString(2,data.getNetworkType());
		    pstmt.setString(3,data.getMailboxAddr());
		    pstmt.setString(4,data.getControlNo());
		    pstmt.setString(5,data.getFileExtSend());
		    pstmt.setString(6,data.getFileExtRecv());
		    pstmt.setString(7,data.getDateFormat());
		    pstmt.setString(8,data.getCntrSztpType());
		    pstmt.setString(9,data.getCrlfYn());
		    pstmt.setString(10,data.getFtpServerIp());
		    pstmt.setString(11,data.getFtpUser());
		    pstmt.setString(12,data.getFtpPassword());
		    pstmt.setInt(13,data.getFtpPortNo());
			pstmt.executeUpdate();
		}catch (SQLException e) {
			log.error(e);
		}catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
	
	
	/**
	 * setTmlPort
	 * 터미널정보추가
	 * 
	 * @param tml terminal of a port
	 */
	public static void setTmlPort(PortTml tml) {
		String sql = "";
		try {
			// The port key is the region when there is one, else the port code.
			String portCd = StringUtils.isEmpty(tml.getRegion()) ? tml.getCode() : tml.getRegion();
			// Joins portCd and the terminal code with a quoted TML_CD condition and passes the
			// result to dao.getPortTml as its lookup argument.
			String str = portCd+"' AND TML_CD='"+tml.getTml();
			
			// When that lookup returns any rows, a PORT_TML row is inserted for portCd and the
			// terminal.
			if(dao.getPortTml(str).size()>0){
				sql = "INSERT INTO PORT_TML(PORT_CD,TML_CD) VALUES(?,?)";
				PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
				pstmt.setString(1,portCd);
				pstmt.setString(2, tml.getTml());
				pstmt.executeUpdate();
				// With no region, portCd already equals the port code, so returning here prevents
				// the second insert below from writing the same pair again.
				if(Objects.equals(portCd, tml.getCode())){
					return;
				}
			
			}
			
			// Inserts the pair under the plain port code. For example, with region "R", code "P"
			// and terminal "T" and a non-empty lookup, the rows (R,T) and (P,T) are written. With
			// no region, exactly one (P,T) row is written whatever the lookup returns.
			if(tml!=null && !StringUtils.isEmpty(tml.getCode())){
				sql = "INSERT INTO PORT_TML(PORT_CD,TML_CD) VALUES(?,?)";
				PreparedStatement pstmt = ConnectLocalDB.getConnection().prepareStatement(sql);
				pstmt.setString(1,tml.getCode());
			    pstmt.setString(2, tml.getTml());
				pstmt.executeUpdate();
			}
			
		}catch (SQLException e) {
			log.error(e);
		}catch (ClassNotFoundException e) {
			log.error(e);
		}
	}
}
