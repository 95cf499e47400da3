/*
 * Writes a vessel's layout records (bays, holds, hatches, hatch covers, stacks, stack capacities,
 * clearances and tiers) into Oracle tables, and also offers an update and a delete keyed by vessel
 * code. Every method runs the same cycle: take the shared connection from ManagementDAO, prepare
 * one statement, bind the parameters, execute it, then close both the statement and the shared
 * connection in finally. Because the connection is closed after every call, the next call reopens
 * it, and a call running at the same time on the same connection would lose it. SQL and driver
 * errors are printed and swallowed, so callers get no success or failure signal.
 */
package com.evratia.client.define.common.jdbc.dao;

import com.evratia.client.define.common.jdbc.ManagementDAO;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class OptiDao {

	/**
	 * Binds the same vessel code to both placeholders of the UPDATE and throws away the
	 * affected-row count.
	 */
	public void insertShipCert(ImdgRestrict shipCert)
	{
		String SQL="UPDATE O_IMDG_RESTRICT SET VSL_CD=?"+
				" WHERE VSL_CD=?";
		PreparedStatement pstmt=null;
		try{
			// If the previous call's finally block closed the connection, getConnection reopens it
			// here.
			pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
			pstmt.setString(1,shipCert.getVesselCode());
			pstmt.setString(2,shipCert.getVesselCode());
			pstmt.executeUpdate();
		}catch(SQLException e){
			e.printStackTrace();
		}catch(ClassNotFoundException e){
			e.printStackTrace();
		}finally{
			if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
			// Closing the shared connection is what makes the next getConnection call reconnect.
			// The surrounding try/catch keeps a reconnect or close failure from escaping the
			// finally block.
			try{ManagementDAO.getConnection().close();}catch(Exception e){}
		}
	}
	
	/**
	 * rTable goes into the SQL text as it is, since placeholders bind only values. A table without
	 * a VESSEL_CODE column raises an SQLException that is printed. A null rVslcode binds SQL NULL,
	 * and because VESSEL_CODE=NULL is never true, nothing is deleted.
	 */
	public void deleteTableRecord(String rTable, String rVslcode)
	{
		String SQL="DELETE FROM " + rTable + " WHERE VESSEL_CODE=?";
		PreparedStatement pstmt=null;
		try{
			pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
			pstmt.setString(1,rVslcode);
			pstmt.executeUpdate();
		}catch(SQLException e){
			e.printStackTrace();			
		}catch(ClassNotFoundException e){
			e.printStackTrace();
		}finally{
			if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
			try{ManagementDAO.getConnection().close();}catch(Exception e){}
		}
	}
	
	/**
	 * Each iBay row gives BAY_CODE at index 0 and BAY_TYPE at index 1, and every row shares
	 * vslcode. For example, {{"a","b"},{"c","d"}} queues two inserts that go out in one batch. A
	 * row with fewer than two elements throws ArrayIndexOutOfBoundsException, which is not caught
	 * but still passes through finally.
	 */
	public void insertBayInfo(String vslcode, String[][] iBay) 
	{
			String SQL="INSERT INTO O_BAY_INFORMATION(VESSEL_CODE, BAY_CODE, BAY_TYPE) VALUES (?,?,?)";
			PreparedStatement pstmt=null;
			try{
				pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
				for (int i=0; i<iBay.length; i++)
	           	{
	                pstmt.setString(1,vslcode);
	                pstmt.setString(2,iBay[i][0]);
	    			pstmt.setString(3,iBay[i][1]);
	                pstmt.addBatch();
				} // end for
				// No commit or rollback is issued, so the batch runs under the connection's
				// default auto-commit mode.
				pstmt.executeBatch();
			}catch(SQLException e){
				e.printStackTrace();
			}catch(ClassNotFoundException e){
					e.printStackTrace();
			}finally{
				if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
				try{ManagementDAO.getConnection().close();}catch(Exception e){}
			}
	}

	/**
	 * Uses the same batch pattern as insertBayInfo: index 0 fills HOLD_CODE and index 1 fills
	 * HATCH_CODE for each row.
	 */
	public void insertHoldInfo(String vslcode, String[][] iHatch) 
	{
			String SQL="INSERT INTO O_HOLD_INFORMATION(VESSEL_CODE, HOLD_CODE, HATCH_CODE) VALUES (?,?,?)";
			PreparedStatement pstmt=null;
			try{
				pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
				for (int i=0; i<iHatch.length; i++)
	           	{
	                pstmt.setString(1,vslcode);
	                pstmt.setString(2,iHatch[i][0]);
	    			pstmt.setString(3,iHatch[i][1]);
	                pstmt.addBatch();
				} // end for
				pstmt.executeBatch();
			}catch(SQLException e){
				e.printStackTrace();
			}catch(ClassNotFoundException e){
					e.printStackTrace();
			}finally{
				if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
				try{ManagementDAO.getConnection().close();}catch(Exception e){}
			}
	}
	
	/**
	 * Index 0 fills HATCH_CODE and index 1 fills BAY_CODE, so each row pairs a hatch with one bay
	 * of the vessel.
	 */
	public void insertHatchInfo(String vslcode, String[][] iHatch) 
	{
			String SQL="INSERT INTO O_HATCH_INFORMATION(VESSEL_CODE, HATCH_CODE, BAY_CODE) VALUES (?,?,?)";
			PreparedStatement pstmt=null;
			try{
				pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
				for (int i=0; i<iHatch.length; i++)
	           	{
	                pstmt.setString(1,vslcode);
	                pstmt.setString(2,iHatch[i][0]);
	    			pstmt.setString(3,iHatch[i][1]);
	                pstmt.addBatch();
				} // end for
				pstmt.executeBatch();
			}catch(SQLException e){
				e.printStackTrace();
			}catch(ClassNotFoundException e){
					e.printStackTrace();
			}finally{
				if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
				try{ManagementDAO.getConnection().close();}catch(Exception e){}
			}
	}

	/**
	 * Inserts exactly one row, queued with addBatch and sent with executeBatch as a one-entry
	 * batch.
	 */
	public void insertHcoverInfo(String vslcode, String hatch, String hcover, String vpos, String rowno) 
	{
			String SQL="INSERT INTO O_HCOVER_INFORMATION(VESSEL_CODE, HATCH_CODE, HCOVER_CODE, VPOSITION,ROW_CODE) VALUES (?,?,?,?,?)";
			PreparedStatement pstmt=null;
			try{
				pstmt=ManagementDAO.getConnection().prepareStatement(SQL);

                pstmt.setString(1,vslcode);
                pstmt.setString(2,hatch);
    			pstmt.setString(3,hcover);
    			pstmt.setString(4,vpos);
    			pstmt.setString(5,rowno);

                pstmt.addBatch();
				pstmt.executeBatch();
			}catch(SQLException e){
				e.printStackTrace();
			}catch(ClassNotFoundException e){
					e.printStackTrace();
			}finally{
				if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
				try{ManagementDAO.getConnection().close();}catch(Exception e){}
			}
	}

	/**
	 * All five values are bound as strings, including codes that look numeric.
	 */
	public void insertStackInfo(String vslcode, String vpos, String bayno, String rowno, String contype) 
	{
		String SQL="INSERT INTO O_STACK_INFORMATION(VESSEL_CODE, VPOSITION, BAY_CODE, ROW_CODE, CON_TYPE) VALUES (?,?,?,?,?)";
		PreparedStatement pstmt=null;
		try{
			pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
            pstmt.setString(1,vslcode);
            pstmt.setString(2,vpos);
			pstmt.setString(3,bayno);
			pstmt.setString(4,rowno);
			pstmt.setString(5,contype);
            pstmt.addBatch();
            pstmt.executeBatch();
		}catch(SQLException e){
			e.printStackTrace();
		}catch(ClassNotFoundException e){
				e.printStackTrace();
		}finally{
			if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
			try{ManagementDAO.getConnection().close();}catch(Exception e){}
		}
	}

	/**
	 * The order of the setters must match the column list: capa, hcapa, rfcapa and wgt fill
	 * positions 5, 6, 7 and 9 with setInt, so they can never be NULL. excapa and nonconvert are
	 * bound as strings.
	 */
	public void insertStackCapacity(String vslcode, String vpos, String bayno, String rowno, int capa, int hcapa, int rfcapa, String excapa, int wgt, String nonconvert) 
	{
		String SQL="INSERT INTO O_STACK_CAPACITY(VESSEL_CODE, VPOSITION, BAY_CODE, ROW_CODE, CAPACITY, HC_CAPACITY, RF_CAPACITY, EX_CAPACITY, WEIGHT_CAPACITY, NON_CONVERTIBLE) VALUES (?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement pstmt=null;
		try{
			pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
            pstmt.setString(1,vslcode);
            pstmt.setString(2,vpos);
			pstmt.setString(3,bayno);
			pstmt.setString(4,rowno);
			pstmt.setInt(5,capa);
			pstmt.setInt(6,hcapa);
			pstmt.setInt(7,rfcapa);
			pstmt.setString(8,excapa);
			pstmt.setInt(9,wgt);
			pstmt.setString(10,nonconvert);
            pstmt.addBatch();
            pstmt.executeBatch();
		}catch(SQLException e){
			e.printStackTrace();
		}catch(ClassNotFoundException e){
				e.printStackTrace();
		}finally{
			if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
			try{ManagementDAO.getConnection().close();}catch(Exception e){}
		}
	}

	/**
	 * hclear, pcell and scell are written as ints to HATCH_COVER, PORT_CELL_GUIDE and
	 * STBD_CELL_GUIDE.
	 */
	public void insertStackClear(String vslcode, String vpos, String bayno, String rowno, int hclear, int pcell, int scell) 
	{
		String SQL="INSERT INTO O_STACK_CLEARANCE(VESSEL_CODE, VPOSITION, BAY_CODE, ROW_CODE, HATCH_COVER, PORT_CELL_GUIDE, STBD_CELL_GUIDE) VALUES (?,?,?,?,?,?,?)";
		PreparedStatement pstmt=null;
		try{
			pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
            pstmt.setString(1,vslcode);
            pstmt.setString(2,vpos);
			pstmt.setString(3,bayno);
			pstmt.setString(4,rowno);
			pstmt.setInt(5,hclear);
			pstmt.setInt(6,pcell);
			pstmt.setInt(7,scell);
            pstmt.addBatch();
            pstmt.executeBatch();
		}catch(SQLException e){
			e.printStackTrace();
		}catch(ClassNotFoundException e){
				e.printStackTrace();
		}finally{
			if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
			try{ManagementDAO.getConnection().close();}catch(Exception e){}
		}
	}

	/**
	 * Writes to O_STACK_CLEARANCE, the same table insertStackClear uses, but through the CON_TYPE,
	 * LOWER and UPPER columns, with low and upp bound as ints.
	 */
	public void insertSStackInfo(String vslcode, String vpos, String bayno, String rowno, String contype, int low, int upp) 
	{
		String SQL="INSERT INTO O_STACK_CLEARANCE(VESSEL_CODE, VPOSITION, BAY_CODE, ROW_CODE, CON_TYPE, LOWER, UPPER) VALUES (?,?,?,?,?,?,?)";
		PreparedStatement pstmt=null;
		try{
			pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
            pstmt.setString(1,vslcode);
            pstmt.setString(2,vpos);
			pstmt.setString(3,bayno);
			pstmt.setString(4,rowno);
			pstmt.setString(5,contype);
			pstmt.setInt(6,low);
			pstmt.setInt(7,upp);
            pstmt.addBatch();
            pstmt.executeBatch();
		}catch(SQLException e){
			e.printStackTrace();
		}catch(ClassNotFoundException e){
				e.printStackTrace();
		}finally{
			if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
			try{ManagementDAO.getConnection().close();}catch(Exception e){}
		}
	}
	
	/**
	 * Also targets O_STACK_CLEARANCE, this time through the TIER_CODE and CON_TYPE columns, with
	 * all six values bound as strings.
	 */
	public void insertTierInfo(String vslcode, String vpos, String bayno, String rowno, String tierno, String contype) 
	{
		String SQL="INSERT INTO O_STACK_CLEARANCE(VESSEL_CODE, VPOSITION, BAY_CODE, ROW_CODE, TIER_CODE,CON_TYPE) VALUES (?,?,?,?,?,?)";
		PreparedStatement pstmt=null;
		try{
			pstmt=ManagementDAO.getConnection().prepareStatement(SQL);
            pstmt.setString(1,vslcode);
            pstmt.setString(2,vpos);
			pstmt.setString(3,bayno);
			pstmt.setString(4,rowno);
			pstmt.setString(5,tierno);
			pstmt.setString(6,contype);
            pstmt.addBatch();
            pstmt.executeBatch();
		}catch(SQLException e){
			e.printStackTrace();
		}catch(ClassNotFoundException e){
				e.printStackTrace();
		}finally{
			if(pstmt!=null) try{pstmt.close();}catch(Exception e){}
			try{ManagementDAO.getConnection().close();}catch(Exception e){}
		}
	}	
}
