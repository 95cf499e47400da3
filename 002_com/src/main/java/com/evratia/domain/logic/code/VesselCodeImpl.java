package com.evratia.domain.logic.code;

import com.evratia.dao.code.VesselCodeDao;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class VesselCodeImpl implements VesselCodeService {
	
	//==============================================================
	// DECLARATION
	//==============================================================
	/** Vessel Code Manager Dao */
    private VesselCodeDao  vesselCodeDao;
    /** Transaction Manager */
    private DataSourceTransactionManager txManager;
    private static Logger log = Logger.getLogger(LogReader.class);
    
    //==============================================================
    // SETTER
    //==============================================================
	public void setVesselCodeDao(VesselCodeDao vesselCodeDao) {
		this.vesselCodeDao = vesselCodeDao;
	}
	public void setTxManager(DataSourceTransactionManager txManager){
		this.txManager = txManager;
	}
	
	
	//==============================================================
	// PORT CODE BUSINESS METHOD
	//==============================================================
	/**
	 * Return object set after searching Port Code data
	 * @param String sql         : Sql Mapping Name
	 * @param HashMap inParams   : Parameter Set
	 */
	public Collection getListVesselCodeData(HashMap inParams, String sql, boolean sendClt) throws DataAccessException {
		
		// sendClt is passed to the dao unchanged, and this layer adds no logic.
		return vesselCodeDao.getListVesselCodeData(inParams, sql, sendClt);
		
	}
	
	/**
	 * Insert VesselCode
	 * @param String sql : Sql Mapping Name
	 */
	public void insertVesselCode(HashMap inParams, String sql) throws DataAccessException {
		vesselCodeDao.insertVesselCode(inParams, sql);
	}
	
	/**
	 * Update VesselCode
	 * @param String sql : Sql Mapping Name
	 */
	public void updateVesselCode(HashMap inParams, String sql) throws DataAccessException {
		vesselCodeDao.updateVesselCode(inParams, sql);
	}
	
	/**
	 * Delete Vessel Code
	 * @param String sql : Sql Mapping Name
	 */
	public void deleteVesselCode(HashMap inParams, String sql) throws DataAccessException {
		vesselCodeDao.deleteVesselCode(inParams, sql);
	}
	

	//======================================================
	// TRANSACTION - inserting
	//======================================================
	/**
	 * Default method for multi Sql Mapping Transaction Insert
	 * @param HashMap inParams   : Param Set
	 * @param String insertSQL    : Sql File
	 */
    public void insertPortCode(HashMap inParams, String insertSQL) throws DataAccessException {
    	
    	// These statement names are fixed. Only the insert statement comes from the caller.
    	String searchSql  = "VesselCode.searchPortCode";
        String updateSql  = "VesselCode.updatePortCode";

        // Looks up an existing port row. The result is cast to ArrayList, so the dao must return
        // that type or this throws ClassCastException.
        ArrayList pageCnt = (ArrayList)vesselCodeDao.getListVesselCodeData(inParams, searchSql, false);
         
        // With no match, the caller's insert statement runs. With any match, the fixed update
        // statement runs instead and insertSQL is ignored. In both cases the voyage update after
        // the branch then runs with the same inParams.
        if (pageCnt.isEmpty()){
            vesselCodeDao.insertVesselCode(inParams, insertSQL);
        }else{
        	vesselCodeDao.updateVesselCode(inParams, updateSql);
        }
        //change voyage information
        vesselCodeDao.updateVesselCode(inParams, "VesselCode.updateVoyagePort");
        
    }

    //======================================================
	// TRANSACTION - updating
	//======================================================
	/**
	 * Default method for multi Sql Mapping Transaction Update
	 * @param HashMap inParams   : Param Set
	 * @param String updateSQL    : Sql File
	 */
    public void updatePortCode(HashMap inParams, String updateSQL) throws DataAccessException {
        // Voyage rows are updated before the port row here, the reverse of the order in
        // insertPortCode. Both statements read the same inParams.
        vesselCodeDao.updateVesselCode(inParams, "VesselCode.updateVoyagePort");
    	vesselCodeDao.updateVesselCode(inParams, updateSQL);
    }
    
    /**
	 * Default method for multi Sql Mapping Transaction Delete
	 * @param HashMap inParams   : Param Set
	 * @param String deleteSQL    : Sql File
	 */
    public void deletePortCode(HashMap inParams, String deleteSQL) throws DataAccessException {
        // Unlike insert and update, deleting does not touch voyage data. Only the caller's
        // statement runs.
        vesselCodeDao.deleteVesselCode(inParams, deleteSQL);
    }
    
}
