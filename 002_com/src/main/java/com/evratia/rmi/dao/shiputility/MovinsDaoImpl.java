/*
 * Stores MOVINS stowage data and keeps the matching VSP_SHP plan rows in step, using the
 * ShipUtilityMovins statements. Reads pass the condition straight to one select. updateMovins
 * walks the list inside one template callback, upserting each stowage row and then rewriting its
 * VSP_SHP row; deleteMovins walks the list the same way. Both VSP_SHP paths first read the plan
 * status through getVspShpPlanst and act only when it is empty or "S".
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.ship.MovinsStowageDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.util.NullChecker;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class MovinsDaoImpl extends SqlMapClientDaoSupport implements MovinsDao {

    public ArrayList<MovinsStowageDomain> getListMovins(DataDomain dataDomain) throws DataAccessException {
        return (ArrayList<MovinsStowageDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityMovins.selectListEtvMovinsStowage", dataDomain);
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<CommonContainerMasterDomain> getListMovinsSummary(DataDomain dataDomain) throws DataAccessException {
        return (ArrayList<CommonContainerMasterDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityMovins.selectListEtvMovinsStowageSummary", dataDomain);
    }

    /**
     * Movins,Stowage Container를 조회한다.
     *
     * @param arg   imx/Bay 정보
     * @return Movins,Stowage Container
     * @exception DataAccessException
     */
    @SuppressWarnings("unchecked")
    public ArrayList<MovinsStowageDomain> getMovinsStackingSummary(HashMap arg) throws DataAccessException {
    	// Takes an untyped HashMap, so its keys must match what selectMovinsStackingSummary reads;
    	// the javadoc names imx and bay data.
    	return (ArrayList<MovinsStowageDomain>) getSqlMapClientTemplate().queryForList("ShipUtilityMovins.selectMovinsStackingSummary",arg);
    }

    /**
     * Movins Container를 업데이트한다.
     *
     * @param dataDomain   DataDomain
     */
	public void updateMovinsParent(DataDomain dataDomain) throws DataAccessException
	{
		// Inserts the parent row only when the count is zero; an existing row is left as it is, so
		// two calls with the same key insert once.
		int iCount = ((Integer)this.getSqlMapClientTemplate().queryForObject("ShipUtilityMovins.selectCountEtvMovins",dataDomain)).intValue();

		if(iCount == 0) {
			this.getSqlMapClientTemplate().insert("ShipUtilityMovins.insertEtvMovins",dataDomain);
		}
	}

    /**
     * Movins,Stowage Container를 업데이트한다.
     *
     * @param movList   movList
     */
    public void updateMovins(final ArrayList<MovinsStowageDomain> movList) throws DataAccessException {

    	this.getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                // The loop is bracketed by startBatch and executeBatch on the callback's executor;
                // the null return is discarded by the caller.
                excutor.startBatch();

                for(MovinsStowageDomain movDomain : movList) {
                    // For each item the stowage row is written before the VSP_SHP row.
                    updateEtvMovinsStowage(movDomain);
                    updateVspShip(movDomain);
                }

                excutor.executeBatch();

                return null;
            }
        } );
    }

    /**
     * Movins,Stowage Container를 삭제 한다.
     *
     * @param movList   MovinsStowageDomain ArrayList
     * @exception DataAccessException
     */
    public void deleteMovins(final ArrayList<MovinsStowageDomain> movList) throws DataAccessException {

    	this.getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for(MovinsStowageDomain movDomain : movList) {
                	// Binds to the private single-item deleteMovins overload, because the argument
                	// is a MovinsStowageDomain, not the list.
                	deleteMovins(movDomain);
                }

                excutor.executeBatch();

                return null;
            }
        } );
    }
    
    /**
     * Runs only deleteEtvMovins and issues no VSP_SHP statement.
     */
    public void deleteMovinsAll(DataDomain dataDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().delete("ShipUtilityMovins.deleteEtvMovins",dataDomain);
	}

    private void updateEtvMovinsStowage(MovinsStowageDomain movDomain) throws DataAccessException
    {
    	// Zero matching stowage rows means insert; any other count means update.
    	int iCount = ((Integer)getSqlMapClientTemplate().queryForObject("ShipUtilityMovins.selectCountEtvMovinsStowage",movDomain)).intValue();

    	if(iCount == 0) {
    		getSqlMapClientTemplate().insert("ShipUtilityMovins.insertEtvMovinsStowage",movDomain);
    	}else {
    		getSqlMapClientTemplate().update("ShipUtilityMovins.updateEtvMovinsStowage",movDomain);
    	}
    }

    // VSP_SHP의 Plan 상태가 없거나 "S"인 경우에만 "S" 상태로 다시 등록한다.
    private void updateVspShip(MovinsStowageDomain movDomain) throws DataAccessException
    {
    	String planSt = getVspShpPlanst(movDomain);

    	// Example: no VSP_SHP row gives "" and a new row is inserted as S; status S is deleted and
    	// re-inserted as S; a status such as "C" matches neither branch and nothing is written.
    	if("".equals(planSt)) {
    		movDomain.setVspShpPlanst("S");
    		getSqlMapClientTemplate().insert("ShipUtilityMovins.insertVspShip",movDomain);
    	}else if("S".equals(planSt)) {
    		movDomain.setVspShpPlanst("S");
    		getSqlMapClientTemplate().delete("ShipUtilityMovins.deleteVspShip",movDomain);
    		getSqlMapClientTemplate().insert("ShipUtilityMovins.insertVspShip",movDomain);
    	}
    }

    private void deleteMovins(MovinsStowageDomain movDomain) throws DataAccessException
    {
    	String planSt = getVspShpPlanst(movDomain);

    	// Same gate as updateVspShip: only an empty or S status removes the VSP_SHP row and runs
    	// deleteEtvMovinsStowage; any other status keeps both.
    	if("".equals(planSt) || "S".equals(planSt)) {
    		getSqlMapClientTemplate().delete("ShipUtilityMovins.deleteVspShip",movDomain);
    		getSqlMapClientTemplate().insert("ShipUtilityMovins.deleteEtvMovinsStowage",movDomain);
    	}
    }

    private String getVspShpPlanst(MovinsStowageDomain movDomain) throws DataAccessException
    {
    	VspShipDomain resultDomain = (VspShipDomain)getSqlMapClientTemplate().queryForObject("ShipUtilityMovins.selectVspShpPlanstByStowage",movDomain);

    	// A missing row is reported as "", the value callers treat as no plan status, so they need
    	// no null check.
    	if(resultDomain == null) {
    		return "";
    	}

    	return (NullChecker.fixNullString(resultDomain.getVspShpPlanst()));
    }


}
