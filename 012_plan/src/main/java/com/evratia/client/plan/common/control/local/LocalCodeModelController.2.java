/*
 * Maps rows of the code tables to model objects and writes edited objects back, using plain JDBC
 * statements on a connection taken from a new ManagementDAO in each method. Readers run one
 * SELECT, copy each row into an object and mostly mark it with adjust flag A; several of them fold
 * consecutive rows sharing a key into one object, which depends on the ORDER BY of their query.
 * Writers walk caller-built lists, turn each entry's N, U or D flag into an INSERT, UPDATE or
 * DELETE and reset it to A. getRotations draws on the port loaders and getGroups, and both getPods
 * methods draw on getRotations.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of ILocalCodeModelController
 * that reads and writes code data in the local database.
 */

public class LocalCodeModelController implements ILocalCodeModelController {

	// Doubles single quotes so a value can be embedded in a quoted SQL literal
	private static String sqlValue(Object value) {
		// String.valueOf turns a null into the text null, so a null field is written as the quoted
		// word null rather than SQL NULL; for example it's becomes it''s.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Returns the ports called on one lane, in the order getRotations added them. With a lane
	 * filter every rotation row has that lane, so the first Rotation carries them all; no rotation
	 * rows give null rather than an empty list.
	 */
	@Override
	public ArrayList getPods(String lane) {
		ArrayList codes = new ArrayList();
		try {
			List rts = this.getRotations(lane);
			// A null from getRotations makes size() throw here; the catch below reports it and
			// also returns null.
			if(rts.size()<=0) return null;
			codes = ((Rotation)rts.get(0)).getPOD();
			return codes;
		}
		catch(Exception e) {
			// The exception message doubles as the lookup key for PlanMessages, and the caller
			// gets null once ExceptionHandler has received the error; the other readers report
			// failures the same way.
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
			return null;
		}
	}

	/**
	 * Builds one Rotation per lane from CD_ROTATION, or only for the given lane when lane is
	 * non-null. Each row becomes a round holding the port, call index, direction, terminal and
	 * flag A, with its CALL_SEQ also recorded through addDesc. Ports come from getPort for one
	 * lane or getPorts for all, and port-group lists from getGroups are attached to ports that
	 * belong to a group.
	 */
	@Override
	public ArrayList getRotations(String lane) {
		ArrayList rts = new ArrayList();
		try {
			ArrayList ports = new ArrayList();
			Port port = new Port();
			Hashtable ht = null;
			// For a single lane only the ports that occur in its rotation are loaded, which is
			// enough because every row read below belongs to that lane.
			if(lane!=null) {
				ports = getPort(lane);
			}
			else {
				ports = this.getPorts();
			}
			// getGroups returns null after a database error; the ht check below then just skips
			// group attachment.
			ht = this.getGroups();
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_ROTATION";
			if(lane!=null) {
				sql+=" WHERE LANE_CD='"+sqlValue(lane)+"'";	
			}
			// Ordering by lane first is what lets the loop detect lane boundaries; CALL_SEQ then
			// fixes the order of rounds and ports within a lane.
			sql+=" ORDER BY LANE_CD,CALL_SEQ";
			ResultSet rs = stmt.executeQuery(sql);
			String rowLane = "";
			String prevLane = "";
			Rotation code = null;
			int seq = 0;
			// rows are ordered by lane; a new Rotation starts whenever the lane changes
			while(rs.next()) {
				rowLane = rs.getString("LANE_CD");
				if(!rowLane.equals(prevLane)) {
					code = new Rotation();
					code.setCode(rs.getString("LANE_CD"));
				}
				// seq is not reset between lanes: it ends as one more than the highest SEQ read so
				// far across all rows, and setSeq is called only when a row raises it. Example:
				// SEQ values 0, 3, 1 give seq 1, then 4, and the third row leaves it at 4.
				if(seq==0||seq<=Integer.parseInt(rs.getString("SEQ"))) {
					seq = Integer.parseInt(rs.getString("SEQ"))+1;
					code.setSeq(seq);
				}
				// Each row calls newRound first and then the per-row setters and addDesc, all on
				// the Rotation of the current lane.
				code.newRound();
				// seekPort returns null when PORT_CD is not in the loaded port list, and the
				// getCode call on the next line then throws NullPointerException, which the
				// SQLException handler below does not catch.
				port = seekPort(ports,rs.getString("PORT_CD"));
				// The same Port object from the loaded list is added for every call at that port,
				// so the group list set here is shared by all of those entries, in every lane of
				// this result.
				if(ht!=null&&ht.get(port.getCode())!=null){
					port.setGroup((ArrayList)ht.get(port.getCode()));
					port.setInGroup(true);
				}
				code.addPod(port);
				code.setInx(Integer.parseInt(rs.getString("CALL_SEQ")));
				code.setDir(rs.getString("DIR_CD"));
				// A null terminal code is stored as an empty string. A non-null TML_CD is copied
				// into the round.
				if(rs.getString("TML_CD")==null)code.setTml("");
				else code.setTml(rs.getString("TML_CD"));
				code.setAdjust("A");
				code.addDesc(Integer.parseInt(rs.getString("CALL_SEQ")));
				// The Rotation is put in the list on the first row of its lane; later rows of that
				// lane keep filling the same object through the code reference.
				if(!rowLane.equals(prevLane)) rts.add(code);
				// prevLane is updated only after the add check, so that check still compares
				// against the previous row's lane.
				prevLane = rs.getString("LANE_CD");
			}
			return rts;
		}
		catch(SQLException se) {
			// Unlike the other readers, a database error here is not passed to ExceptionHandler;
			// the caller only sees null.
			return null;
		}
	}
	/**
	 * Linear search by exact code match, returning the first matching Port or null. Inside this
	 * class a call whose argument is typed ArrayList resolves to the private ArrayList overload
	 * below, so this version is picked for arguments typed as List.
	 */
	public Port seekPort(List ports,String code) {
		for(int i=0;i<ports.size();i++){
			if(((Port)ports.get(i)).getCode().equals(code)) return (Port)ports.get(i);
		}
		return null;
	}
	/**
	 * Same search as the List overload; Java picks this one for the ArrayList-typed ports list in
	 * getRotations because it is the more specific signature.
	 */
	private Port seekPort(ArrayList ports,String code) {
		for(int i=0;i<ports.size();i++){
			if(((Port)ports.get(i)).getCode().equals(code)) return (Port)ports.get(i);
		}
		return null;
	}
	/*
	 * Port group entries as Port objects, keyed by port code
	 */
	private Hashtable getGroups() {
		Hashtable ht = new Hashtable();
		try {
			Connection conn =new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			// Ordering by PORT_CD keeps all entries of one port adjacent, which the grouping loop
			// below depends on.
			sql = "SELECT PORT_CD, GROUP_CD, PRIVATE_PORT," +
			" DESCRIPT, BACKCOLOR, FORECOLOR" +
			" FROM CD_PORT_GROUP" +
			" ORDER BY PORT_CD, GROUP_CD";
			ResultSet rs = stmt.executeQuery(sql);
			String portCd = null;
			String prevPortCd = null;
			ArrayList group = new ArrayList();
			Port port = new Port();       
			while(rs.next()) {
				portCd = rs.getString("PORT_CD");
				port = new Port();
				// Each group entry becomes a Port whose code is the PRIVATE_PORT value, whose name
				// is the GROUP_CD, and whose UN port code field holds the owning PORT_CD.
				port.setCode(rs.getString("PRIVATE_PORT"));
				port.setName(rs.getString("GROUP_CD"));
				port.setBackColor(rs.getString("BACKCOLOR"));
				port.setForeColor(rs.getString("FORECOLOR"));
				port.setUnPortCode(rs.getString("PORT_CD"));
				port.setInGroup(true);
				port.setPrefix("");
				port.setAdjust("A");
				// Rows for the same port append to the current list; a new port first stores the
				// finished list under the previous code and starts a fresh one. Example: rows
				// (P1,G1), (P1,G2), (P2,G1) map P1 to two entries and P2 to one.
				if(portCd.equals(prevPortCd)){
					group.add(port);                    
				}
				else {
					// prevPortCd is null only on the first row, when there is no finished list to
					// store yet.
					if(prevPortCd!=null) {
					    ht.put(prevPortCd,group);
					}
					group = new ArrayList();
					group.add(port);
				}
				prevPortCd = rs.getString("PORT_CD");
			}  
			// The loop stores a list only when the port changes, so the last port's list is stored
			// here; with no rows nothing is stored and the map stays empty.
			if(prevPortCd!=null) {
				ht.put(prevPortCd,group);
			}
			return ht;
		}
		catch(SQLException se) {
			// Errors go to standard output only, and the null result tells getRotations to skip
			// group attachment.
			System.out.print("ERR");
			System.out.print(se.toString());
			return null;
		}
	}
	/**
	 * Loads the CD_PORT rows of ports that appear in the given lane's rotation, ordered by code,
	 * with the same field mapping as getPorts; SQL errors are reported and give null.
	 */
	private ArrayList getPort(String lane) {
		ArrayList ports = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();	
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_PORT WHERE PORT_CD IN (SELECT DISTINCT PORT_CD FROM CD_ROTATION WHERE LANE_CD='"+sqlValue(lane)+"') ORDER BY PORT_CD";
			ResultSet rs = stmt.executeQuery(sql);
			Port code = null;
			while(rs.next()) {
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
			return ports;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Loads every CD_PORT row as a Port ordered by code, with prefix, colours and region copied as
	 * strings and flag A; an empty table gives an empty list.
	 */
	@Override
	public ArrayList getPorts() {
		ArrayList ports = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_PORT ORDER BY PORT_CD";
			ResultSet rs = stmt.executeQuery(sql);
			Port code = null;
			while(rs.next()) {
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
			return ports;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Loads the ports marked as favorites for a lane, that is CD_PORT rows whose code is listed in
	 * CD_FAVORITE under category PORT for that lane; unlike getPort this ignores the rotation.
	 */
	@Override
	public ArrayList getPorts(String lane) {
		ArrayList ports = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_PORT WHERE PORT_CD";
			sql+=" IN (SELECT CODE FROM CD_FAVORITE WHERE LANE_CD='"+sqlValue(lane)+"' AND CATEGORY='PORT') ORDER BY PORT_CD";
			ResultSet rs = stmt.executeQuery(sql);
			Port code = null;
			while(rs.next()) {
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
			return ports;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Builds one CntrType per operator from CD_CNTR_SZTP, each size-type row adding an entry to
	 * its operator's object. The OPR_CD ordering keeps an operator's rows adjacent, so a change of
	 * operator starts a new object.
	 */
	@Override
	public ArrayList getSzTps() {
		ArrayList sztps = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();			                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_CNTR_SZTP ORDER BY OPR_CD,SZTP";
			ResultSet rs = stmt.executeQuery(sql);
			String oprCd = "";
			String prevOprCd = "";
			CntrType code = new CntrType();
			while(rs.next()) {
				oprCd = rs.getString("OPR_CD");
				if(!oprCd.equals(prevOprCd)) {
					code = new CntrType();
					code.setOper(rs.getString("OPR_CD"));
				}
				// Each row runs newDesc, then the setters, then addDesc on the current operator's
				// object, in that order.
				code.newDesc();
				code.setCode(rs.getString("SZTP"));
				// Null type, size and ISO columns are stored as empty strings, so these four
				// values are never passed on as null.
				if(rs.getString("CNTR_TYPE")==null)
					code.setType("");
				else
					code.setType(rs.getString("CNTR_TYPE"));
				if(rs.getString("CNTR_SIZE")==null)
					code.setSize("");
				else
					code.setSize(rs.getString("CNTR_SIZE"));
				if(rs.getString("ISO2_SZTP")==null)
					code.setIso2("");
				else
					code.setIso2(rs.getString("ISO2_SZTP"));	
				if(rs.getString("ISO6_SZTP")==null)
					code.setIso6("");
				else
					code.setIso6(rs.getString("ISO6_SZTP"));	
				code.setAdjust("A");
				code.addDesc();
				// The CntrType is listed on its operator's first row and filled by the rows after
				// it through the same reference.
				if(!oprCd.equals(prevOprCd)) sztps.add(code);
		    	prevOprCd = rs.getString("OPR_CD");
			}      
			return sztps;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Same mapping as getSzTps but for one operator; since the matching rows carry that operator
	 * code, they fold into the CntrType created on the first row, and no rows give an empty list.
	 */
	@Override
	public ArrayList getSzTps(String oper) {
		ArrayList sztps = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();			                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_CNTR_SZTP WHERE OPR_CD='"+sqlValue(oper)+"' ORDER BY SZTP";
			ResultSet rs = stmt.executeQuery(sql);
			String oprCd = "";
			String prevOprCd = "";
			CntrType code = new CntrType();
			while(rs.next()) {
				oprCd = rs.getString("OPR_CD");
				if(!oprCd.equals(prevOprCd)) {
					code = new CntrType();
					code.setOper(rs.getString("OPR_CD"));
				}
				code.newDesc();
				code.setCode(rs.getString("SZTP"));
				if(rs.getString("CNTR_TYPE")==null)
					code.setType("");
				else
					code.setType(rs.getString("CNTR_TYPE"));
				if(rs.getString("CNTR_SIZE")==null)
					code.setSize("");
				else
					code.setSize(rs.getString("CNTR_SIZE"));
				if(rs.getString("ISO2_SZTP")==null)
					code.setIso2("");
				else
					code.setIso2(rs.getString("ISO2_SZTP"));				
				if(rs.getString("ISO6_SZTP")==null)
					code.setIso6("");
				else
					code.setIso6(rs.getString("ISO6_SZTP"));		
				code.setAdjust("A");
				code.addDesc();
				if(!oprCd.equals(prevOprCd)) sztps.add(code);
				prevOprCd = rs.getString("OPR_CD");
			}      
			return sztps;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Loads all lanes ordered by code, copying description, rate and TEU with flag A.
	 */
	@Override
	public ArrayList getLanes() {
		ArrayList lanes = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_LANE ORDER BY LANE_CD";
			ResultSet rs = stmt.executeQuery(sql);
			Lane code = null;
			while(rs.next()) {
				code = new Lane();
				code.setCode(rs.getString("LANE_CD"));
				code.setName(rs.getString("DESCRIPT"));
				// A null RATE leaves the Lane's own default rate; a non-numeric RATE makes
				// Float.parseFloat throw NumberFormatException, which the SQLException handler
				// does not catch.
				if(rs.getString("RATE")!=null) code.setRate(Float.parseFloat(rs.getString("RATE")));
				code.setTEU(rs.getString("TEU"));
				code.setAdjust("A");
				lanes.add(code);
			}    
			return lanes;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Only the vessel code and full name are selected, matching the two columns setVsls writes.
	 */
	@Override
	public ArrayList getVsls() {
		ArrayList vsls = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT VSL_CD,FULL_NAME FROM CD_VESSEL ORDER BY VSL_CD";
			ResultSet rs = stmt.executeQuery(sql);
			OasisCode code = null;
			while(rs.next()) {
				code = new OasisCode();
				code.setCode(rs.getString("VSL_CD"));
				code.setName(rs.getString("FULL_NAME"));
				code.setAdjust("A");
				vsls.add(code);
			}    
			return vsls;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Loads delivery codes with description, prefix and colours, ordered by code.
	 */
	@Override
	public ArrayList getDelvs() {
		ArrayList delvs = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_DELIVERY ORDER BY DELV_CD";
			ResultSet rs = stmt.executeQuery(sql);
			OasisCode code = null;
			while(rs.next()) {
				code = new OasisCode();
				code.setCode(rs.getString("DELV_CD"));
				code.setName(rs.getString("DESCRIPT"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setAdjust("A");
				delvs.add(code);
			}    
			return delvs;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Loads every operator; getOpers(lane) applies the same mapping to the lane's OPER favorites.
	 */
	@Override
	public ArrayList getOpers() {
		ArrayList opers = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_OPERATOR ORDER BY OPR_CD";
			ResultSet rs = stmt.executeQuery(sql);
			Operator code = null;			
			while(rs.next()) {
				code = new Operator();
				code.setCode(rs.getString("OPR_CD"));
				code.setName(rs.getString("DESCRIPT"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setAdjust("A");
				opers.add(code);			
			}    
			return opers;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Restricts CD_OPERATOR to codes listed in CD_FAVORITE for this lane under category OPER,
	 * ordered by operator code.
	 */
	@Override
	public ArrayList getOpers(String lane) {
		ArrayList opers = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_OPERATOR WHERE OPR_CD";
			sql+=" IN (SELECT CODE FROM CD_FAVORITE WHERE LANE_CD='"+sqlValue(lane)+"' AND CATEGORY='OPER') ORDER BY OPR_CD";
			ResultSet rs = stmt.executeQuery(sql);
			Operator code = null;			
			while(rs.next()) {
				code = new Operator();
				code.setCode(rs.getString("OPR_CD"));
				code.setName(rs.getString("DESCRIPT"));
				code.setPrefix(rs.getString("PREFIX"));
				code.setBackColor(rs.getString("BACKCOLOR"));
				code.setForeColor(rs.getString("FORECOLOR"));
				code.setAdjust("A");
				opers.add(code);			
			}    
			return opers;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Each container prefix row maps a prefix to an operator code; the prefix is the key
	 * setCntrPrefix later uses in its WHERE clauses.
	 */
	@Override
	public ArrayList getPrefixs() {
		ArrayList prefixs = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_CNTR_PREFIX ORDER BY CNTR_PREFIX";
			ResultSet rs = stmt.executeQuery(sql);
			CntrPrefixCode code = new CntrPrefixCode();	
			while(rs.next()) {
				code = new CntrPrefixCode();	
				code.setPrefix(rs.getString("CNTR_PREFIX"));
				code.setOper(rs.getString("OPR_CD"));
				code.setAdjust("A");
				prefixs.add(code);
			}      
			return prefixs;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Handling codes are read from CD_FAVORITE itself under category HNDL, with REMARK as the
	 * name; setHndls writes them back to the same rows.
	 */
	@Override
	public ArrayList getHndls(String lane) {
		ArrayList hndls = new ArrayList();
		try{
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_FAVORITE WHERE LANE_CD='"+sqlValue(lane)+"' AND CATEGORY='HNDL' ORDER BY CODE";
			ResultSet rs = stmt.executeQuery(sql);
			OasisCode code = null;
			while (rs.next()) {
				code = new OasisCode();
				code.setCode(rs.getString("CODE"));
				code.setName(rs.getString("REMARK"));
				// Prefix is set to Y for every handling code rather than read from the table.
				code.setPrefix("Y");
				code.setAdjust("A");
				hndls.add(code);
			}
			return hndls;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Groups a lane's CD_WEIGHT rows into one AvgWeight per POL, with one set of weight classes
	 * per POD under it. Rows must arrive ordered by POL and POD for the change checks below to
	 * work.
	 */
	@Override
	public ArrayList getAvgWgts(String lane) {
		ArrayList wgts = new ArrayList();
		try{
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			AvgWeight aw = new AvgWeight();
			String pol = "";
			String prevPol = "";
			String pod = "";
			String prevPod = "";
			// chk stays false until the first row has been read, so the first POL change does not
			// add the empty initial AvgWeight.
			boolean chk = false;
			String sql = "SELECT * FROM CD_WEIGHT WHERE LANE_CD='"+sqlValue(lane)+"' ORDER BY POL,POD";
			ResultSet rs = stmt.executeQuery(sql);
			// one AvgWeight per POL, with a weight set per POD
			while (rs.next()) {
				pol = rs.getString("POL");
				if(!pol.equals(prevPol)) {
					// On a POL change the finished AvgWeight is added before a new one starts.
					// Example: rows (A,B), (A,C), (D,B) give two objects, A with types for B and
					// C, and D with one for B.
					if(chk) wgts.add(aw);					
					aw = new AvgWeight();
					aw.setPol(pol);
				}
				pod = rs.getString("POD");
				// newType runs when POL or POD differs from the previous row's.
				if(!pol.equals(prevPol) || !pod.equals(prevPod)) {
					aw.newType();
				}
				// A row repeating the previous POL and POD gets no newType, so its values go into
				// the same type as the row before.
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
				// setPodWgt is called with the row's POD after all of the row's weight setters
				// have run.
				aw.setPodWgt(pod);
				prevPod = rs.getString("POD");
				prevPol = rs.getString("POL");
				chk = true;
			}
			// The last POL's object is added here since no later POL change will add it; with no
			// rows the list stays empty.
			if(chk) wgts.add(aw); 
			return wgts;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	@Override
	public Hashtable getAvgWgts(String lane,String POL) {
		return null;
	}
	/**
	 * Copies the lane's CD_WGT_GROUP columns into public fields of one WgtGroup. With several rows
	 * the last one wins; with none an empty WgtGroup is returned rather than null, and this method
	 * does not set its adjust flag.
	 */
	@Override
	public WgtGroup getWgtGroup(String lane) {
		WgtGroup wg = new WgtGroup();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_WGT_GROUP WHERE LANE_CD='"+sqlValue(lane)+"'";
			ResultSet rs = stmt.executeQuery(sql);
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
			return wg;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Returns the CD_GENERAL rows of one category ordered by code; no adjust flag is set on these
	 * objects.
	 */
	@Override
	public ArrayList getGeneral(String category) {
		ArrayList gnrs = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_GENERAL WHERE CATEGORY='"+sqlValue(category)+"' ORDER BY CODE";
			ResultSet rs = stmt.executeQuery(sql);
			while (rs.next()) {
				GeneralCode gc = new GeneralCode();
				gc.setCode(rs.getString("CODE"));
				gc.setDiscript(rs.getString("DESCRIPT"));
				gc.setRemark(rs.getString("REMARK"));
				gnrs.add(gc);
			}
			return gnrs;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Maps each PORT_CD to a list of PortGroup entries (group code, private port, description,
	 * flag A), the shape setGroupCode takes back; getGroups reads the same table but builds Port
	 * objects instead.
	 */
	@Override
	public Hashtable getHtGroup() {
		Hashtable ht = new Hashtable();
		try {
			Connection conn = new ManagementDAO().getConnection();							                 
			Statement stmt = conn.createStatement();
			String portCd = "";
			// prevPortCd starts as an empty string rather than null, so the flush below skips the
			// first row and the null check after the loop is always true.
			String prevPortCd = "";
			PortGroup gl = new PortGroup();
			ArrayList al = new ArrayList();
			String sql = "SELECT * FROM CD_PORT_GROUP ORDER BY PORT_CD, GROUP_CD";
			ResultSet rs = stmt.executeQuery(sql);
			while (rs.next()) {
				portCd = rs.getString("PORT_CD");
				// When the port changes, the finished list is stored under the previous code and a
				// fresh list starts before this row is added.
				if(!"".equals(prevPortCd)&&!portCd.equals(prevPortCd)) {
					ht.put(prevPortCd,al);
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
			// Stores the last port's list; because prevPortCd is never null here, with no rows the
			// empty initial list is stored under the starting key.
			if(prevPortCd!=null) {
			    ht.put(prevPortCd,al);
			}
			return ht;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Applies each Port's flag to CD_PORT: N inserts, U updates by PORT_CD and D deletes by
	 * PORT_CD.
	 */
	@Override
	public void setPorts(ArrayList codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			Port code = new Port();
			for(int i=0;i<codes.size();i++) {
				code = (Port)codes.get(i);
				if("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_PORT(PORT_CD,FULL_NAME,PREFIX,BACKCOLOR,FORECOLOR,REGION) VALUES('";
					sql+=sqlValue(code.getCode())+"','"+sqlValue(code.getName())+"','"+sqlValue(code.getPrefix())+"','";
					// Colour objects are stored as their toString text with every Color substring
					// and every space removed; getPorts reads that text back as a plain string.
					sql+=sqlValue(code.getBackColor().toString().replaceAll("Color","").replaceAll(" ",""))+"','";
					sql+=sqlValue(code.getForeColor().toString().replaceAll("Color","").replaceAll(" ",""))+"','";					
					sql+=sqlValue(code.getRegion())+"')";
				}
				else if("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_PORT SET FULL_NAME='"+sqlValue(code.getName())+"',PREFIX='"+sqlValue(code.getPrefix())+"',";
					sql+="BACKCOLOR='"+sqlValue(code.getBackColor().toString().replaceAll("Color","").replaceAll(" ",""))+"',";					
					sql+="FORECOLOR='"+sqlValue(code.getForeColor().toString().replaceAll("Color","").replaceAll(" ",""))+"',";
					sql+="REGION='"+sqlValue(code.getRegion())+"' WHERE PORT_CD='"+sqlValue(code.getCode())+"'";
				}
				else if("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_PORT WHERE PORT_CD='"+sqlValue(code.getCode())+"'";
				}
				// After a statement runs the entry is set back to A so a later call does not
				// repeat it. An exception ends the loop: earlier entries are already written and
				// reset, while the failing entry and those after it keep their flags; the other
				// list writers behave the same way.
				if(code.getAdjust()!="A") {
					stmt.executeUpdate(sql);
					code.setAdjust("A");
				}
			}
		}
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}

	/**
	 * Applies each Lane's flag to CD_LANE keyed by LANE_CD; the float rate is written as quoted
	 * text, so 1.5f becomes '1.5' whether through the INSERT concatenation or Float.toString in
	 * the UPDATE.
	 */
	@Override
	public void setLanes(ArrayList codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			Lane code = new Lane();
			for(int i=0;i<codes.size();i++) {
				code = (Lane)codes.get(i);
				if("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_LANE(LANE_CD,DESCRIPT,RATE,TEU) VALUES('";
					sql+=sqlValue(code.getCode())+"','"+sqlValue(code.getName())+"','"+code.getRate()+"','";
					sql+=sqlValue(code.getTEU())+"')";
				}
				else if("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_LANE SET DESCRIPT='"+sqlValue(code.getName())+"',";
					sql+="RATE='"+Float.toString(code.getRate())+"',";
					sql+="TEU='"+sqlValue(code.getTEU())+"' WHERE LANE_CD='"+sqlValue(code.getCode())+"'";
				}
				else if("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_LANE WHERE LANE_CD='"+sqlValue(code.getCode())+"'";
				}
				if(code.getAdjust()!="A"){
					stmt.executeUpdate(sql);
					code.setAdjust("A");
				}
			}
		}
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}

	/**
	 * Applies each vessel's flag to CD_VESSEL, writing only code and full name, the same two
	 * columns getVsls reads.
	 */
	@Override
	public void setVsls(ArrayList codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			OasisCode code = new OasisCode();
			for(int i=0;i<codes.size();i++) {
				code = (OasisCode)codes.get(i);
				if("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_VESSEL(VSL_CD,FULL_NAME) VALUES('";
					sql+=sqlValue(code.getCode())+"','"+sqlValue(code.getName())+"')";
				}
				else if("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_VESSEL SET FULL_NAME='"+sqlValue(code.getName());
					sql+="' WHERE VSL_CD='"+sqlValue(code.getCode())+"'";
				}
				else if("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_VESSEL WHERE VSL_CD='"+sqlValue(code.getCode())+"'";
				}
				if(code.getAdjust()!="A"){
					stmt.executeUpdate(sql);
					code.setAdjust("A");
				}
			}
		}
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}

	/**
	 * Applies each delivery code's flag to CD_DELIVERY keyed by DELV_CD, with colours written in
	 * the same stripped toString form as in setPorts.
	 */
	@Override
	public void setDelvs(ArrayList codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			OasisCode code = new OasisCode();
			for(int i=0;i<codes.size();i++) {
				code = (OasisCode)codes.get(i);
				if("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_DELIVERY(DELV_CD,DESCRIPT,PREFIX,BACKCOLOR,FORECOLOR) VALUES('";
					sql+=sqlValue(code.getCode())+"','"+sqlValue(code.getName())+"','"+sqlValue(code.getPrefix())+"','";
					sql+=sqlValue(code.getBackColor().toString().replaceAll("Color","").replaceAll(" ",""))+"','";
					sql+=sqlValue(code.getForeColor().toString().replaceAll("Color","").replaceAll(" ",""))+"')";
				}
				else if("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_DELIVERY SET DESCRIPT='"+sqlValue(code.getName())+"',PREFIX='"+sqlValue(code.getPrefix())+"',";
					sql+="BACKCOLOR='"+sqlValue(code.getBackColor().toString().replaceAll("Color","").replaceAll(" ",""))+"',";
					sql+="FORECOLOR='"+sqlValue(code.getForeColor().toString().replaceAll("Color","").replaceAll(" ",""))+"'";
					sql+=" WHERE DELV_CD='"+sqlValue(code.getCode())+"'";
				}
				else if("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_DELIVERY WHERE DELV_CD='"+sqlValue(code.getCode())+"'";
				}
				if(code.getAdjust()!="A"){
					 stmt.executeUpdate(sql);
					 code.setAdjust("A");
				}
			}
		}
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}

	/**
	 * Applies each Operator's flag to CD_OPERATOR keyed by OPR_CD, with the same colour handling
	 * as setPorts.
	 */
	@Override
	public void setOpers(ArrayList codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			Operator code = new Operator();
			for(int i=0;i<codes.size();i++) {
				code = (Operator)codes.get(i);
				if("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_OPERATOR(OPR_CD,DESCRIPT,PREFIX,BACKCOLOR,FORECOLOR) VALUES('";
					sql+=sqlValue(code.getCode())+"','"+sqlValue(code.getName())+"','"+sqlValue(code.getPrefix())+"','";
					sql+=sqlValue(code.getBackColor().toString().replaceAll("Color","").replaceAll(" ",""))+"','";
					sql+=sqlValue(code.getForeColor().toString().replaceAll("Color","").replaceAll(" ",""))+"')";
				}
				else if("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_OPERATOR SET DESCRIPT='"+sqlValue(code.getName())+"',PREFIX='"+sqlValue(code.getPrefix())+"',";
					sql+="BACKCOLOR='"+sqlValue(code.getBackColor().toString().replaceAll("Color","").replaceAll(" ",""))+"',";
					sql+="FORECOLOR='"+sqlValue(code.getForeColor().toString().replaceAll("Color","").replaceAll(" ",""))+"'";
					sql+=" WHERE OPR_CD='"+sqlValue(code.getCode())+"'";
				}
				else if("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_OPERATOR WHERE OPR_CD='"+sqlValue(code.getCode())+"'";
				}
				if(code.getAdjust()!="A"){
					stmt.executeUpdate(sql);
					code.setAdjust("A");
				}
			}
		}
		
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}

	/**
	 * Applies flags to the lane's HNDL favorites in CD_FAVORITE; the name goes to REMARK, and a
	 * row is identified by lane, category and code together.
	 */
	@Override
	public void setHndls(ArrayList codes,String lane){
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			OasisCode code = new OasisCode();
			for(int i=0;i<codes.size();i++) {
				code = (OasisCode)codes.get(i);
				if("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_FAVORITE(LANE_CD,CATEGORY,CODE,REMARK) VALUES('";
					sql+=sqlValue(lane)+"','HNDL','"+sqlValue(code.getCode())+"','"+sqlValue(code.getName())+"')";
				}
				else if("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_FAVORITE SET REMARK='"+sqlValue(code.getName())+"'";
					sql+=" WHERE LANE_CD='"+sqlValue(lane)+"' AND CATEGORY='HNDL' AND CODE='"+sqlValue(code.getCode())+"'";
				}
				else if("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_FAVORITE WHERE LANE_CD='"+sqlValue(lane);
					sql+="' AND CATEGORY='HNDL' AND CODE='"+sqlValue(code.getCode())+"'";
				}
				if(code.getAdjust()!="A") {
					stmt.executeUpdate(sql);
					code.setAdjust("A");
				}
			}
		}
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}
	
	/**
	 * For each operator, walks every container type entry and applies that entry's adjust flag to
	 * CD_CNTR_SZTP, keyed by operator and type key.
	 */
	public void setCntrType(ArrayList codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			CntrType code = new CntrType();
			// tpsz holds the size-type entry being written; its public adjust field plays the role
			// getAdjust has in the other writers.
			CntrType.CType tpsz = null;
			for(int i=0;i<codes.size();i++) {
				code = (CntrType)codes.get(i);
				// Each key of getType is written as the SZTP column next to the operator code.
				// Hashtable iteration has no fixed order, so the statements for one operator run
				// in no particular order.
				Hashtable ht = code.getType();
				Iterator keys = ht.keySet().iterator();
				while (keys.hasNext()) {
					String key = (String)keys.next();
					tpsz = code.getDesc(key);
				if("N".equals(tpsz.adjust)) {
					sql = "INSERT INTO CD_CNTR_SZTP(OPR_CD,SZTP,CNTR_TYPE,CNTR_SIZE,ISO2_SZTP,ISO6_SZTP) VALUES('";
					sql+=sqlValue(code.getOper())+"','"+sqlValue(key)+"','"+sqlValue(tpsz.type)+"','"+sqlValue(tpsz.size)+"','"+sqlValue(tpsz.ISO2)+"','"+sqlValue(tpsz.ISO6)+"')";
				}
				else if("U".equals(tpsz.adjust)) {
					sql = "UPDATE CD_CNTR_SZTP SET CNTR_TYPE='"+sqlValue(tpsz.type)+"',CNTR_SIZE='"+sqlValue(tpsz.size)+"',ISO2_SZTP='"+sqlValue(tpsz.ISO2)+"',ISO6_SZTP='"+sqlValue(tpsz.ISO6)+"'";
					sql+=" WHERE OPR_CD='"+sqlValue(code.getOper())+"' AND SZTP='"+sqlValue(key)+"'";
				}
				else if("D".equals(tpsz.adjust)) {
					sql = "DELETE FROM CD_CNTR_SZTP WHERE OPR_CD='"+sqlValue(code.getOper())+"' AND SZTP='"+sqlValue(key)+"'";
				}
				if(tpsz.adjust!="A"){
					stmt.executeUpdate(sql);
					tpsz.adjust = "A";
				}
				}
			}
		}
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}

	@Override
	public void setWgts(ArrayList codes, String lane) {

	}

	/**
	 * Writes back the rounds of each Rotation, keyed by lane code and the string keys of getDesc;
	 * flag G is handled like U and flag C like D.
	 */
	@Override
	public void setRotation(ArrayList codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			Hashtable ht = new Hashtable();
			for(int i=0;i<codes.size();i++) {
				ht = ((Rotation)codes.get(i)).getDesc();
				Iterator keys = ht.keySet().iterator();
				while (keys.hasNext()) {
				    String key = (String)keys.next();
				    // On the insert path the key must be a decimal number: a non-numeric key makes
				    // Integer.parseInt throw, which the catch below reports and which stops all
				    // remaining rounds.
				    Rotation.Round code = (Rotation.Round)ht.get(key);
				    if("N".equals(code.adjust)) {
						sql = "INSERT INTO CD_ROTATION(LANE_CD,SEQ,PORT_CD,DIR_CD,TML_CD,CALL_SEQ) VALUES('";
						// An inserted round gets SEQ one above its key, so key 3 is stored as SEQ
						// 4; the round's inx value goes to CALL_SEQ.
						sql+=sqlValue(((Rotation)codes.get(i)).getCode())+"','"+Integer.toString(Integer.parseInt(key)+1)+"','";
						sql+=sqlValue(code.port.getCode())+"','"+sqlValue(code.dir)+"','"+sqlValue(code.tml)+"','"+Integer.toString(code.inx)+"')";
					}
					else if("U".equals(code.adjust)||"G".equals(code.adjust)) {
						sql = "UPDATE CD_ROTATION SET PORT_CD='"+sqlValue(code.port.getCode())+"',DIR_CD='"+sqlValue(code.dir)+"'"+",TML_CD='"+sqlValue(code.tml)+"',";
						sql+="CALL_SEQ='"+Integer.toString(code.inx)+"'";
						// Updates and deletes match SEQ equal to the key text itself.
						sql+=" WHERE LANE_CD='"+sqlValue(((Rotation)codes.get(i)).getCode())+"' AND SEQ='"+sqlValue(key)+"'";
					}
					else if("D".equals(code.adjust)||"C".equals(code.adjust)) {
						sql = "DELETE FROM CD_ROTATION WHERE LANE_CD='"+sqlValue(((Rotation)codes.get(i)).getCode())+"'";
						sql+=" AND SEQ='"+sqlValue(key)+"'";
					}
					if(code.adjust!="A") {
						stmt.executeUpdate(sql);
						code.adjust="A";
					}
				} 
			}
		}
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}
	
	/**
	 * Adds or removes the lane's favorite codes of the given category. Only the N and D flags
	 * produce a statement. Errors are reported through ExceptionHandler.
	 */
	@Override
	public void setFavorCode(ArrayList codes,String lane,String category) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			OasisCode code = new OasisCode();
			for(int i=0;i<codes.size();i++) {
				code = (OasisCode)codes.get(i);
				if("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_FAVORITE(LANE_CD,CATEGORY,CODE) VALUES('";
					sql+=sqlValue(lane)+"','"+sqlValue(category)+"','"+sqlValue(code.getCode())+"')";
				}
				else if("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_FAVORITE WHERE LANE_CD='"+sqlValue(lane);
					sql+="' AND CATEGORY='"+sqlValue(category)+"' AND CODE='"+sqlValue(code.getCode())+"'";
				}
				if(code.getAdjust()!="A") {
					stmt.executeUpdate(sql);
					code.setAdjust("A");
				}
			}
		}
		catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}
	/**
	 * Inserts or updates the lane's single weight-group row, and any other flag does nothing.
	 */
	@Override
	public void setWgtGroup(WgtGroup code) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			if("N".equals(code.getAdjust())) {
				sql = "INSERT INTO CD_WGT_GROUP(LANE_CD,WGT_F20X,WGT_F20H,WGT_F20M,WGT_F20L,WGT_F20E,WGT_E20,WGT_E20_GRP,WGT_F40X,WGT_F40H,WGT_F40M,WGT_F40L,WGT_F40E,WGT_E40,WGT_E40_GRP) VALUES ('";
				sql+=sqlValue(code.getLane())+"','"+sqlValue(code.f20X)+"','"+sqlValue(code.f20H)+"','"+sqlValue(code.f20M)+"','"+sqlValue(code.f20L)+"','"+sqlValue(code.f20E)+"','";
				sql+=sqlValue(code.e20)+"','"+sqlValue(code.e20Group)+"','"+sqlValue(code.f40X)+"','"+sqlValue(code.f40H)+"','"+sqlValue(code.f40M)+"','"+sqlValue(code.f40L)+"','";
				sql+=sqlValue(code.f40E)+"','"+sqlValue(code.e40)+"','"+sqlValue(code.e40Group)+"')";
			}
			else if("U".equals(code.getAdjust())) {
				sql = "UPDATE CD_WGT_GROUP SET ";
				sql+="WGT_F20X='"+sqlValue(code.f20X)+"',WGT_F20H='"+sqlValue(code.f20H)+"',WGT_F20M='"+sqlValue(code.f20M)+"',WGT_F20L='"+sqlValue(code.f20L)+"',WGT_F20E='"+sqlValue(code.f20E)+"',";
				sql+="WGT_E20='"+sqlValue(code.e20)+"',WGT_E20_GRP='"+sqlValue(code.e20Group)+"',WGT_F40X='"+sqlValue(code.f40X)+"',WGT_F40H='"+sqlValue(code.f40H)+"',WGT_F40M='"+sqlValue(code.f40M)+"',";
				sql+="WGT_F40L='"+sqlValue(code.f40L)+"',WGT_F40E='"+sqlValue(code.f40E)+"',WGT_E40='"+sqlValue(code.e40)+"',WGT_E40_GRP='"+sqlValue(code.e40Group)+"'";
				sql+=" WHERE LANE_CD='"+sqlValue(code.getLane())+"'";
			}
			// Unlike the list writers, the statement runs only for N or U, and the flag returns to
			// A only after it succeeded.
			if("N".equals(code.getAdjust())||"U".equals(code.getAdjust())) {
				stmt.executeUpdate(sql);
				code.setAdjust("A");
			}
		}
		catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}
	/**
	 * Takes a map from port code to a list of PortGroup entries, as built by getHtGroup, and
	 * applies each entry's flag to CD_PORT_GROUP, where a row is identified by port code and group
	 * code.
	 */
	@Override
	public void setGroupCode(Hashtable codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			ArrayList al = new ArrayList();
			PortGroup code = new PortGroup();
			Iterator keys = codes.keySet().iterator();
			while(keys.hasNext()) {
				String key = (String)keys.next();
				al = (ArrayList)codes.get(key);
				for(int i=0;i<al.size();i++) {
					code = (PortGroup)al.get(i);
					if("N".equals(code.getAdjust())) {
						sql = "INSERT INTO CD_PORT_GROUP (PORT_CD,GROUP_CD,PRIVATE_PORT,DESCRIPT) VALUES('";
						sql+=sqlValue(key)+"','"+sqlValue(code.getGroup())+"','"+sqlValue(code.getPrivPort())+"','"+sqlValue(code.getDescript())+"')";
					}
					else if("U".equals(code.getAdjust())) {				
						sql = "UPDATE CD_PORT_GROUP SET PRIVATE_PORT='"+sqlValue(code.getPrivPort())+"',DESCRIPT='"+sqlValue(code.getDescript())+"'";
						sql+=" WHERE PORT_CD='"+sqlValue(key)+"' AND GROUP_CD='"+sqlValue(code.getGroup())+"'";
					}
					else if("D".equals(code.getAdjust())) {
						sql = "DELETE FROM CD_PORT_GROUP WHERE PORT_CD='"+sqlValue(key)+"' AND GROUP_CD='"+sqlValue(code.getGroup())+"'";
					}
					if(code.getAdjust()!="A") {
						stmt.executeUpdate(sql);
						code.setAdjust("A");
					}
				}
			}
		}
		catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}
	/**
	 * Groups OPER rows of CD_EDI_CVT into one EdiCode per trading partner, each holding its pairs
	 * of private and UN codes; ordering by PARTNER keeps a partner's rows adjacent.
	 */
	@Override
	public ArrayList getEdiOper() {
		ArrayList codes = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_EDI_CVT WHERE CATEGORY='OPER' ORDER BY PARTNER, PRIV_CODE";
			ResultSet rs = stmt.executeQuery(sql);
			EdiCode code = new EdiCode();
			String partner = "";
			String prevPartner = "";
			// one EdiCode per partner
			while(rs.next()){
				partner = rs.getString("PARTNER");
				// A partner change adds the finished EdiCode and starts a new one; the initial
				// empty prevPartner keeps the first row from adding anything. Example: partners X,
				// X, Y give two EdiCodes holding two pairs and one pair.
				if(!partner.equals(prevPartner)&&!"".equals(prevPartner)){
					codes.add(code);
					code = new EdiCode();
				}
				code.setPartner(partner);
				code.setCode(rs.getString("PRIV_CODE"),rs.getString("UN_CODE"));
				prevPartner = rs.getString("PARTNER");
			}
			// The last partner is added here; with no rows prevPartner keeps its initial value and
			// the list stays empty.
			if(!"".equals(prevPartner)) codes.add(code);
			return codes;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Collects every PORT conversion pair of partner UN into one EdiCode; with no rows an EdiCode
	 * with no pairs is returned, and null only after a database error.
	 */
	public EdiCode getEdiPort() {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "SELECT * FROM CD_EDI_CVT WHERE CATEGORY='PORT' AND PARTNER='UN' ORDER BY PRIV_CODE";
			ResultSet rs = stmt.executeQuery(sql);
			EdiCode code = new EdiCode();
			while(rs.next()) {
				code.setPartner(rs.getString("PARTNER"));
				code.setCode(rs.getString("PRIV_CODE"),rs.getString("UN_CODE"));
			}
			return code;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Applies flags to CD_CNTR_PREFIX keyed by the prefix, so an update can only change the
	 * operator a prefix belongs to.
	 */
	@Override
	public void setCntrPrefix(ArrayList codes) {
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "";
			CntrPrefixCode code = new CntrPrefixCode();
			for(int i=0;i<codes.size();i++) {
				code = (CntrPrefixCode)codes.get(i);
				if("N".equals(code.getAdjust())) {
					sql = "INSERT INTO CD_CNTR_PREFIX(CNTR_PREFIX,OPR_CD) VALUES('";
					sql+=sqlValue(code.getPrefix())+"','"+sqlValue(code.getOper())+"')";					
				}
				else if("U".equals(code.getAdjust())) {
					sql = "UPDATE CD_CNTR_PREFIX SET OPR_CD='"+sqlValue(code.getOper())+"'";
					sql+=" WHERE CNTR_PREFIX='"+sqlValue(code.getPrefix())+"'";
				}
				else if("D".equals(code.getAdjust())) {
					sql = "DELETE FROM CD_CNTR_PREFIX WHERE CNTR_PREFIX='"+sqlValue(code.getPrefix())+"'";
				}
				if(code.getAdjust()!="A") {
					stmt.executeUpdate(sql);
					code.setAdjust("A");
				}
			}
		}
		catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
		}
	}
	/**
	 * Lists trading partner ids ordered by id; only the code is set, with no adjust flag.
	 */
	@Override
	public ArrayList getEdiPartner() {
		ArrayList codes = new ArrayList();
		try {
			Connection conn = new ManagementDAO().getConnection();
			Statement stmt = conn.createStatement();
			String sql = "SELECT PARTNER_ID FROM EDI_TRADING_PARTNER ORDER BY PARTNER_ID";
			ResultSet rs = stmt.executeQuery(sql);
			OasisCode code = null;
			while(rs.next()){				
				code = new OasisCode();
				code.setCode(rs.getString("PARTNER_ID"));
				codes.add(code);
			}
			return codes;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Derives average weights from BAY_PLAN rather than CD_WEIGHT, grouped by POL, POD, size class
	 * and the FE flag, into the same AvgWeight shape as getAvgWgts(lane).
	 */
	@Override
	public ArrayList getAvgWgts() {
		ArrayList wgts = new ArrayList();
		try{
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			AvgWeight aw = new AvgWeight();
			String pol = "";
			String prevPol = "";
			String pod = "";
			String prevPod = "";
			boolean chk = false;
			// DECODE sends size 2 to 2 and every other size to 4, and the average weight is
			// divided by ten and rounded to one decimal: weights 200 and 230 average 215, giving
			// 21.5.
			String sql = "SELECT POL,POD,DECODE(CNTR_SIZE,'2','2','4') SZ,FE,ROUND(AVG(WEIGHT)/10,1) WGT FROM BAY_PLAN GROUP BY POL,POD,DECODE(CNTR_SIZE,'2','2','4'),FE ORDER BY POL,POD";
			ResultSet rs = stmt.executeQuery(sql);
			while (rs.next()) {
				pol = rs.getString("POL");
				if(!pol.equals(prevPol)) {
					// The finished AvgWeight for the previous POL is flagged A and added when the
					// POL changes; chk skips this before the first row.
					if(chk) {
						aw.setAdjust("A");
						wgts.add(aw);		
					}
					aw = new AvgWeight();
					aw.setPol(pol);
				}
				pod = rs.getString("POD");
				if(!pol.equals(prevPol) || !pod.equals(prevPod)) {
					aw.newType();
					// getInitWgt follows newType for each new POL and POD pair, before any weight
					// of that pair is set.
					aw.getInitWgt();
				}
				// F rows fill only the M class for their size, and E rows fill E20 or E40 with
				// group E; rows with another FE value set no weight but are still tagged with
				// their POD.
				if("F".equals(rs.getString("FE"))) {
					if("2".equals(rs.getString("SZ"))) {
						aw.setF20M(rs.getString("WGT"));
					}
					else if("4".equals(rs.getString("SZ"))) {
						aw.setF40M(rs.getString("WGT"));
					}
				}
				else if("E".equals(rs.getString("FE"))) {
					if("2".equals(rs.getString("SZ"))) {
						aw.setE20(rs.getString("WGT"));
						aw.setE20Group("E");
					}
					else if("4".equals(rs.getString("SZ"))) {
						aw.setE40(rs.getString("WGT"));
						aw.setE40Group("E");
					}
				}
				aw.setAdjust("A");
				aw.setPodWgt(pod);
				prevPod = rs.getString("POD");
				prevPol = rs.getString("POL");
				chk = true;
			}
			if(chk) {
				aw.setAdjust("A");
				wgts.add(aw); 
			}
			return wgts;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Lists the distinct voyage and direction pairs of one vessel from SKD_VSL_PORT; GROUP BY
	 * removes duplicates, but with no ORDER BY the order is whatever the database returns.
	 */
	@Override
	public ArrayList getVvd(String vsl) {
		ArrayList vvds = new ArrayList();
		try{
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT VOY_NO,DIR_CD FROM SKD_VSL_PORT WHERE VSL_CD='"+sqlValue(vsl)+"' GROUP BY VOY_NO,DIR_CD";
			System.out.print(sql);
			ResultSet rs = stmt.executeQuery(sql);
			OasisVvd tv = new OasisVvd();
			while(rs.next()){
				tv = new OasisVvd();
				tv.setVoy(rs.getString("VOY_NO"));
				tv.setDir(rs.getString("DIR_CD"));
				vvds.add(tv);
			}
			return vvds;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Returns one OasisVvd per port call whose ETD lies between the two dates, both ends included,
	 * ordered by vessel, voyage and direction. The inner join drops calls whose port is not in
	 * CD_PORT, and ETD, port code and colours are selected but not copied.
	 */
	@Override
	public ArrayList getVvd(Date fromDate, Date toDate) {
		ArrayList vvds = new ArrayList();
		try{
			Connection conn = new ManagementDAO().getConnection();					                 
			Statement stmt = conn.createStatement();
			String sql = "SELECT A.VSL_CD,A.VOY_NO,A.DIR_CD,A.CALL_IND,A.ETD,B.PORT_CD,B.BACKCOLOR,B.FORECOLOR FROM SKD_VSL_PORT A, CD_PORT B";
			// java.sql.Date.toString gives yyyy-mm-dd, so the bounds reach the database as quoted
			// text in that form and are compared with ETD after whatever conversion the database
			// applies.
			sql+=" WHERE ETD BETWEEN '"+fromDate+"' AND '"+toDate+"'";
			sql+=" AND A.PORT_CD=B.PORT_CD";
			sql+=" ORDER BY A.VSL_CD, A.VOY_NO, A.DIR_CD";
			System.out.print(sql);
			ResultSet rs = stmt.executeQuery(sql);
			OasisVvd ov = new OasisVvd();
			while(rs.next()){
				ov = new OasisVvd();
				ov.setVsl(rs.getString("VSL_CD"));
				ov.setVoy(rs.getString("VOY_NO"));
				ov.setDir(rs.getString("DIR_CD"));
				ov.setCall(rs.getString("CALL_IND"));
				vvds.add(ov);
			}
			return vvds;
		}
		catch(SQLException se) {
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg,se);
			return null;
		}
	}
	/**
	 * Maps every lane code to a new list holding that lane's ports from getRotations(null); the
	 * lists are copies, but the Port objects in them are the shared ones.
	 */
	@Override
	public Hashtable getPods() {
		Hashtable lanes = new Hashtable();
		try {
			ArrayList rts = this.getRotations(null);
			ArrayList al = new ArrayList();
			// A null from getRotations makes size() throw here, and the catch reports it and
			// returns null.
			for(int i=0;i<rts.size();i++){
				ArrayList pods = new ArrayList();
				al = ((Rotation)rts.get(i)).getPOD();
				for(int j=0;j<al.size();j++){
					pods.add(al.get(j));
				}
				lanes.put(((Rotation)rts.get(i)).getCode(),pods);
			}
			return lanes;
		}
		catch(Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);
			return null;
		}
	}
}
