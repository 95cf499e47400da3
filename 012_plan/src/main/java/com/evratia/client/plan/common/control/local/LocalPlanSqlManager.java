/*
 * Reads and writes bay plan rows for one vessel call in an Oracle schema through JDBC. Every
 * statement keys rows on vessel code, voyage, direction, port and call indicator from the
 * VslSchedule returned by OasisDataManager.getIndicator(). Each public method that needs that key
 * caches the schedule in the static schedule field first. getContainers loads final or pre-plan
 * rows. exportContainers sets the schedule flag, deletes old rows, inserts the given containers
 * and commits once. The static connection is set only by the constructor, so an instance must
 * exist before those methods run.
 */
package com.evratia.client.plan.common.control.local;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;

public class LocalPlanSqlManager {
	
	/**
	 * Shared by every static method; it stays null until a LocalPlanSqlManager is built, and each
	 * construction replaces it with ManagementDAO's current connection.
	 */
	private static Connection conn;
	/**
	 * The private helpers bind their key columns from this field, so they rely on the public
	 * caller having refreshed it just before.
	 */
	private static VslSchedule schedule;
	
	
	public LocalPlanSqlManager(){
		this.conn = new ManagementDAO().getConnection();
	}
	
	/**
	 * bfinal picks BAY_PLAN over BAY_PREPLAN. Returns the table ContainerManager.getOasisContainer
	 * builds from the rows, or null after an SQL error has gone to ExceptionHandler, so callers
	 * must handle null.
	 */
	public static Hashtable getContainers(boolean bfinal){
		
		Hashtable cntrs = new Hashtable();
		ResultSet rs;
		// Reloaded on every call, so the query targets whatever call OasisDataManager holds at
		// this moment.
		schedule = OasisDataManager.getIndicator();
		
		try{
			// The trailing space keeps the table name apart from the WHERE that follows.
			String tableName = (bfinal)?"BAY_PLAN ":"BAY_PREPLAN ";			
			
			Statement st = conn.createStatement();	
			String sql = new StringBuffer()
							.append("SELECT ")
							.append("id, status, bay, roww, tier, opr_cd, fe, ")
							.append("por, pol, pod, pod2, fpod, ")
							.append("fdest,sztp, sztp_iso, weight, delv_cd, group_cd,  ")
							.append("special, temp, imdg , imdg2, imdg3,imdg4, unno, ")
							.append("ovh, ovf, ova,ovp, ovs, act_slot, ")
							.append("ovh_slot, ovf_slot, ova_slot, ovp_slot, ovs_slot, ")
							.append("remark, remark2, cod, cod_rsn, pre_position, ")
							.append("shift_port, shift_rsn, shift_acct, shift_res, shift_type, shift_loc, ")
							.append("bl_no, booking_no, hi1, hi2, pcod, ")
							.append("cargo_type, cntr_type, cntr_size ")
					.append("FROM ").append(tableName)
					.append("WHERE vsl_cd = ? ")
					.append("AND voy_no = ? ")
					.append("AND dir_cd = ? ")
					.append("AND port_cd = ? ")
					.append("AND call_ind = ? ")
					.append("").toString();
			
			PreparedStatement stmt = conn.prepareStatement(sql);
			
			// idx counts up from 1, so the setter order must match the placeholder order in the
			// WHERE clause.
			int idx = 0;
			stmt.setString(++idx, schedule.getVslCode());
			stmt.setString(++idx, schedule.getVoyNo());
			stmt.setString(++idx, schedule.getDirection());
			stmt.setString(++idx, schedule.getPort());
			
			// call_ind is bound as text, so an indicator of 2 is sent as "2".
			String indicator = String.valueOf(schedule.getIndicator());
			stmt.setString(++idx, indicator);
			
			rs = stmt.executeQuery();
			
			
			// The rows are read here, before the result set is closed below.
			cntrs = ContainerManager.getOasisContainer(rs);
			
			rs.close();
			stmt.close();
			st.close();
			
			
			
		}catch(SQLException se){	
			// The SQL error text is used as the key for the message shown through
			// ExceptionHandler.
			String msg = PlanMessages.getString(se.getMessage());
			ExceptionHandler.handleException(msg, se);
			return null;
		}
		
		return cntrs;
	}
	
	/**
	 * Replaces the current call's stored plan with list. The final or pre-plan table comes from
	 * schedule.isFinalplan(), not a parameter; onlyli matters only for the pre-plan delete. SQL
	 * errors go to ExceptionHandler and are not rethrown, so the caller cannot tell success from
	 * failure.
	 */
	public static void exportContainers(ArrayList list, boolean onlyli){
		
	    schedule = OasisDataManager.getIndicator();
	    
	    try{	    
	
	      System.out.println("a");
		    // The steps run as flag update, delete, then inserts; the delete must come before the
		    // inserts or the new rows would be removed with the old ones.
		    updateSchedule(schedule.isFinalplan());
		    
		    // A final export removes every BAY_PLAN row for the call; a pre-plan export removes
		    // all BAY_PREPLAN rows for the call or, with onlyli, only the LI status rows.
		    if(schedule.isFinalplan()) deleteFianlPlans();
		    else deletePrePlans(onlyli);
		    
		
		
			for(int i = 0; i < list.size(); i++){
					
				// Each element is cast to VContainer; any other type throws ClassCastException,
				// which the SQLException handler does not catch.
				VContainer cntr = (VContainer)list.get(i);
				insertContainer(cntr, schedule.isFinalplan());
		
			}
			
			// One commit covers the flag update, the delete and all inserts.
			conn.commit();
	    }catch(SQLException e){
	    	
	    	String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
	    } 
	}

	
	/**
	 * Always writes "Y" into one flag column chosen by bfinal. The other flag is left as it is.
	 */
	private static void updateSchedule(boolean bfinal) throws SQLException{		
		
		String sql = new StringBuffer()
							.append("UPDATE SKD_VSL_PORT ")
							.append("SET ")
							.append((bfinal)?"chk_final = ? ":"chk_li = ? ")
							.append("WHERE vsl_cd = ? ")
							.append("AND voy_no = ? ")
							.append("AND dir_cd = ? ")
							.append("AND port_cd = ? ")
							.append("AND call_ind = ? ")
							.append("").toString();
		
		PreparedStatement stmt = conn.prepareStatement(sql);
		
		int idx = 0;
		// The first placeholder is the SET value; the five key values follow in WHERE order.
		stmt.setString(++idx, "Y");
		stmt.setString(++idx, schedule.getVslCode());
		stmt.setString(++idx, schedule.getVoyNo());
		stmt.setString(++idx, schedule.getDirection());
		stmt.setString(++idx, schedule.getPort());
		stmt.setString(++idx, String.valueOf(schedule.getIndicator()));
		
		stmt.executeUpdate();
		
		stmt.close();
	}
	
	/**
	 * Binds 59 placeholders in the same order as the column list, so a new column must go at the
	 * same position in the column list, the VALUES groups and the setString calls.
	 */
	private static void insertContainer(VContainer cntr, boolean bfinal)throws SQLException{
		String sql = new StringBuffer()
							.append("INSERT INTO ")
							.append((bfinal)?"BAY_PLAN":"BAY_PREPLAN ")
							.append( "(vsl_cd, voy_no, dir_cd, port_cd, call_ind, ")
							.append("id, status, ")
							.append("bay, roww, tier, opr_cd, fe,")
							.append("por, pol, pod, pod2, fpod, fdest,")
							.append("sztp, sztp_iso, weight,delv_cd, group_cd, special,temp,")
							.append("imdg, imdg2, imdg3, imdg4, unno,")
							.append("ovh, ovf, ova, ovp, ovs, ovh_slot, ovf_slot, ova_slot, ovp_slot, ovs_slot,")
							.append("remark, remark2, cod, cod_rsn,")                     
							.append("pre_position, shift_port, shift_rsn, shift_acct, shift_res, shift_type, shift_loc,")                     
							.append("bl_no, booking_no, hi1, hi2, pcod, ")					
							.append("cargo_type, cntr_type, cntr_size")             
							.append(") VALUES (")
							.append(" ?, ?, ?, ?, ?, ")
							.append(" ?, ?, ")
							.append(" ?, ?, ?, ?, ?, ")
							.append(" ?, ?, ?, ?, ?, ?, ")
							.append(" ?, ?, ?, ?, ?, ?, ?, ")
							.append(" ?, ?, ?, ?, ?, ")
							.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
							.append(" ?, ?, ?, ?, ")
							.append(" ?, ?, ?, ?, ?, ?, ?, ")
							.append(" ?, ?, ?, ?, ?, ")
							.append(" ?, ?, ? ")
							.append(") ").toString();
		
		PreparedStatement stmt = conn.prepareStatement(sql);
		
		int idx = 0;
		stmt.setString(++idx, schedule.getVslCode());
		stmt.setString(++idx, schedule.getVoyNo());
		stmt.setString(++idx, schedule.getDirection());
		stmt.setString(++idx, schedule.getPort());
		stmt.setString(++idx, String.valueOf(schedule.getIndicator()));
		// status "S" rows are stored under the container number, others under the key
		stmt.setString(++idx, (cntr.status.matches("S"))?cntr.container_no:cntr.key);
		stmt.setString(++idx, cntr.status);
		stmt.setString(++idx, cntr.bay);
		stmt.setString(++idx, cntr.row);
		stmt.setString(++idx, cntr.tier);
		stmt.setString(++idx, cntr.operator);
		stmt.setString(++idx, cntr.fe);
		
		stmt.setString(++idx, cntr.por);
		stmt.setString(++idx, cntr.pol);
		stmt.setString(++idx, cntr.pod);
		stmt.setString(++idx, cntr.pod2);
		stmt.setString(++idx, cntr.fpod);
		stmt.setString(++idx, cntr.fdest);
		
		stmt.setString(++idx, cntr.sztp);
		stmt.setString(++idx, cntr.sztp_iso);
		
		// weight is stored as an integer in tenths
		int iwgt = (int)(cntr.weight * 10f);
		// The cast truncates toward zero: a weight of 12.34 becomes 123.4 and is stored as 123.
		stmt.setString(++idx, String.valueOf(iwgt));
		stmt.setString(++idx, cntr.delivery);
		stmt.setString(++idx, cntr.group);
		stmt.setString(++idx, cntr.special);
		stmt.setString(++idx, cntr.temp);
		stmt.setString(++idx, cntr.imdg);
		stmt.setString(++idx, cntr.imdg2);
		stmt.setString(++idx, cntr.imdg3);
		stmt.setString(++idx, cntr.imdg4);
		
		stmt.setString(++idx, cntr.unno);
		
		stmt.setString(++idx, cntr.over_h);
		stmt.setString(++idx, cntr.over_f);
		stmt.setString(++idx, cntr.over_a);
		stmt.setString(++idx, cntr.over_p);
		stmt.setString(++idx, cntr.over_s);
		
		stmt.setString(++idx, cntr.over_sloth);
		stmt.setString(++idx, cntr.over_slotf);
		stmt.setString(++idx, cntr.over_slota);
		stmt.setString(++idx, cntr.over_slotp);		
		stmt.setString(++idx, cntr.over_slots);
		
		stmt.setString(++idx, cntr.remark);
		stmt.setString(++idx, cntr.remark2);
		stmt.setString(++idx, cntr.cod);
		stmt.setString(++idx, cntr.cod_rsn);
		
		stmt.setString(++idx, cntr.pre_position);
		stmt.setString(++idx, cntr.shift_port);
		stmt.setString(++idx, cntr.shift_rsn);
		stmt.setString(++idx, cntr.shift_acct);
		stmt.setString(++idx, cntr.shift_resp);
		stmt.setString(++idx, cntr.shift_type);
		stmt.setString(++idx, cntr.shift_loc);
		
		stmt.setString(++idx, cntr.bl_no);
		stmt.setString(++idx, cntr.book_no);
		stmt.setString(++idx, cntr.hi1);
		stmt.setString(++idx, cntr.hi2);
		stmt.setString(++idx, cntr.pcod);
		
		stmt.setString(++idx, cntr.cargo_type);
		stmt.setString(++idx, cntr.cntr_type);
		stmt.setString(++idx, cntr.size);
				
		stmt.executeUpdate();		
				
	    stmt.close();
	}
	
	/**
	 * Removes every BAY_PLAN row for the current call, whatever its status.
	 */
	private static void deleteFianlPlans()throws SQLException{
		
		String sql = new StringBuffer()
							.append("DELETE FROM BAY_PLAN ")								
							.append("WHERE vsl_cd = ? ")
							.append("AND voy_no = ? ")
							.append("AND dir_cd = ? ")
							.append("AND port_cd = ? ")
							.append("AND call_ind = ? ")
							.append("").toString();
		
		PreparedStatement stmt = conn.prepareStatement(sql);
		
		int idx = 0;
		
		stmt.setString(++idx, schedule.getVslCode());
		stmt.setString(++idx, schedule.getVoyNo());
		stmt.setString(++idx, schedule.getDirection());
		stmt.setString(++idx, schedule.getPort());
		
		String indicator = String.valueOf(schedule.getIndicator());
		stmt.setString(++idx, indicator);
		
		stmt.executeUpdate();
		
		stmt.close();
		
		
	}
		
	/**
	 * With onlyli false, every BAY_PREPLAN row for the call is removed; with true, only rows whose
	 * status equals CntrProperty.STATUS_LI.
	 */
	private static void deletePrePlans(boolean onlyli) throws SQLException{
		
		String sql = new StringBuffer()
							.append("DELETE FROM BAY_PREPLAN ")
							.append("WHERE vsl_cd = ? ")
							.append("AND voy_no = ? ")
							.append("AND dir_cd = ? ")
							.append("AND port_cd = ? ")
							.append("AND call_ind = ? ")
							.append("").toString();
							
		if(onlyli){
			// Added after the built string, which ends in a space, so the clauses join cleanly;
			// its placeholder is bound sixth, below.
			sql+="AND status = ? ";
		}									
		
		PreparedStatement stmt = conn.prepareStatement(sql);
		
		int idx = 0;
		
		stmt.setString(++idx, schedule.getVslCode());
		stmt.setString(++idx, schedule.getVoyNo());
		stmt.setString(++idx, schedule.getDirection());
		stmt.setString(++idx, schedule.getPort());
		
		String indicator = String.valueOf(schedule.getIndicator());
		stmt.setString(++idx, indicator);
		
		if(onlyli){
			stmt.setString(++idx, CntrProperty.STATUS_LI);
		}
		
		stmt.executeUpdate();
		
		stmt.close();
						
	}
	
	/**
	 * condition holds vessel code, port, lane, start date and end date at indexes 0 to 4; each
	 * must be non-null, and an empty string skips that filter. Uses its own connection from
	 * ManagementDAO, so it works without a built instance. Returns null after an SQL error.
	 */
	public static ArrayList getScheduleList(String[] condition){
		
		
		ArrayList list = new ArrayList();
		ResultSet rs = null;
		
		try{
			Connection conn = new ManagementDAO().getConnection();
		
			
		String temp = "";
		// params keeps the bind values in the same order their placeholders are appended to temp.
		ArrayList params = new ArrayList();
		if(condition[0].length()>0){
		temp += "AND a.vsl_cd = ? ";
		params.add(condition[0]);
		}
		if(condition[1].length()>0){
		temp += "AND a.port_cd = ? ";
		params.add(condition[1]);
		}
		if(condition[2].length()>0){
		temp += "AND a.lane_cd = ? ";
		params.add(condition[2]);
		}
		// The date range applies only when both dates are given; one date alone adds no filter.
		if(condition[3].length()>0 && condition[4].length()>0){
			// Date.valueOf needs yyyy-[m]m-[d]d text and throws IllegalArgumentException
			// otherwise; the dates are written into the SQL text through Date.toString, so they
			// use no bind slot.
			Date date1 = Date.valueOf(condition[3]);
			Date date2 = Date.valueOf(condition[4]);
		temp += "AND a.eta BETWEEN TO_DATE('" + date1 
				+ "') AND TO_DATE('" + date2 + "') ";
		}
			
		// Only calls with Y in chk_final or chk_li are listed, joined to CD_PORT for the port
		// colours; the optional filters sit before ORDER BY.
		String sql = "SELECT a.vsl_cd, a.voy_no, a.dir_cd, a.port_cd, a.lane_cd, a.call_ind, a.chk_li, a.chk_final, b.backcolor, b.forecolor, a.eta, a.etd, a.ata, a.atd FROM SKD_VSL_PORT a, CD_PORT b WHERE a.port_cd = b.port_cd AND (a.chk_final ='Y' OR a.chk_li ='Y') " + temp+"ORDER BY a.vsl_cd, a.voy_no, a.dir_cd, a.port_cd, a.call_ind ";
		
		PreparedStatement st1 = conn.prepareStatement(sql);
		for(int i = 0; i < params.size(); i++){
			st1.setString(i + 1, (String)params.get(i));
		}
		 
		rs = st1.executeQuery();
		
		while(rs.next()){
			
			VslSchedule schedule = new VslSchedule();
			
			schedule.setVslCode(StringUtils.nvl(rs.getString(1), ""));
			schedule.setVoyNo(StringUtils.nvl(rs.getString(2), ""));
			schedule.setDirection(StringUtils.nvl(rs.getString(3), ""));
			schedule.setPort(StringUtils.nvl(rs.getString(4), ""));
			schedule.setLane(StringUtils.nvl(rs.getString(5), ""));
			// call_ind must be numeric text; parseInt throws NumberFormatException on null or
			// non-digits, and this handler does not catch it.
			schedule.setIndicator(Integer.parseInt(rs.getString(6)));
	
			// A null chk_final counts as N, so setFinalplan receives false.
			String finalFlag = StringUtils.nvl(rs.getString(8), "N");
			schedule.setFinalplan("Y".equals(finalFlag));
			
			schedule.setBackColor(StringUtils.nvl(rs.getString(9), ""));
			schedule.setForeColor(StringUtils.nvl(rs.getString(10), ""));
			
			schedule.setEta(rs.getDate(11));
			schedule.setEtd(rs.getDate(12));		
			
			list.add(schedule);
		}
		st1.close();
	 } catch(SQLException se){	
		String msg = PlanMessages.getString(se.getMessage());
		ExceptionHandler.handleException(msg, se);
		return null;
	}
     
      return list;		
	}
	
}
