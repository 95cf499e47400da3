/*
 * Keeps BAPLIE container rows and the matching VspShip plan rows in step, using statements in the
 * ShipUtilityBaplieMangement namespace. The list writes run inside a SqlMapClientCallback that
 * starts a batch and, for each container, calls private helpers. Those helpers choose insert,
 * update or delete after first querying a count or the existing plan status. Whole-voyage removal
 * and the parent-record check run outside any callback.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BayPlanManagementDaoImpl extends SqlMapClientDaoSupport implements BayPlanManagementDao {

	public ArrayList<EtvBaplieContDomain> getListEtvBaplieCont(DataDomain domain) throws DataAccessException {
		return (ArrayList<EtvBaplieContDomain>) getSqlMapClientTemplate().queryForList("ShipUtilityBaplieMangement.selectEtvBaplieCont", domain);
	}
	
	public ArrayList<CommonContainerMasterDomain> getListEtvBaplieContSummary(DataDomain domain) throws DataAccessException {
		return (ArrayList<CommonContainerMasterDomain>) getSqlMapClientTemplate().queryForList("ShipUtilityBaplieMangement.selectEtvBaplieContSummary", domain);
	}

	/**
	 * Inserts the parent BAPLIE record only when the count query returns zero. Repeated calls with
	 * the same input therefore add no duplicate, and an existing row is left unchanged rather than
	 * updated.
	 */
	public void updateBaplieParent(DataDomain input) throws DataAccessException {
		int iCount = (Integer) getSqlMapClientTemplate().queryForObject("ShipUtilityBaplieMangement.selectCountEtvBaplie", input);
		
		if(iCount == 0) getSqlMapClientTemplate().insert("ShipUtilityBaplieMangement.insertEtvBaplie", input);
	}

	public int getCountCyyContainer(DataDomain domain) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("ShipUtilityBaplieMangement.selectCountCyyContainer", domain);
	}
	
	public VspShipDomain selectVspShpPlanstByContno(EtvBaplieContDomain domain) throws DataAccessException {
		return (VspShipDomain) getSqlMapClientTemplate().queryForObject("ShipUtilityBaplieMangement.selectVspShpPlanstByContno", domain);
	}

	public void updateBaplie(final ArrayList<EtvBaplieContDomain> baplieList) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				// For each container the BAPLIE row is upserted first and the ship plan row is
				// written second, in list order.
				for(EtvBaplieContDomain baplieDomain: baplieList){
					updateEtvBaplieCont(baplieDomain);
					updateVspShip(baplieDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	public void deleteBaplie(final ArrayList<EtvBaplieContDomain> baplieList) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(EtvBaplieContDomain baplieDomain: baplieList){
					// Overload resolution on EtvBaplieContDomain picks the private
					// single-container deleteBaplie here, not a recursive call to the list method.
					deleteBaplie(baplieDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});		
	}

	/**
	 * The BAPLIE rows are deleted before the ship plan rows for the same vessel and voyage, each
	 * as a separate template call.
	 */
	public void deleteBaplieAll(DataDomain input) throws DataAccessException {
		getSqlMapClientTemplate().delete("ShipUtilityBaplieMangement.deleteEtvBaplie", input);
		getSqlMapClientTemplate().delete("ShipUtilityBaplieMangement.deleteVspShipByVesselVoyage", input);
	}

	/**
	 * Upsert by count: a count of zero means insert, and any positive count means update, so even
	 * a count of 2 takes the update path.
	 */
	private void updateEtvBaplieCont(EtvBaplieContDomain baplieDomain) throws DataAccessException {
		int iCount = (Integer) getSqlMapClientTemplate().queryForObject("ShipUtilityBaplieMangement.selectCountEtvBaplieCont", baplieDomain);
		
		if(iCount == 0){
			getSqlMapClientTemplate().insert("ShipUtilityBaplieMangement.insertEtvBaplieCont", baplieDomain);
		}else{
			getSqlMapClientTemplate().update("ShipUtilityBaplieMangement.updateEtvBaplieCont", baplieDomain);
		}
	}
	
	private void updateVspShip(EtvBaplieContDomain baplieDomain) throws DataAccessException {
		String planSt = getVspShpPlanst(baplieDomain);
		// Example: with no matching plan row, planSt is "", so the status is set to B and a row is
		// inserted. An existing B row is deleted and re-inserted with status B. Any other status
		// keeps the row and runs only the update.
		if(planSt.equals("")){
			baplieDomain.setVspShpPlanst("B");
			getSqlMapClientTemplate().insert("ShipUtilityBaplieMangement.insertVspShip", baplieDomain);
		}else if(planSt.equals("B")){
			baplieDomain.setVspShpPlanst("B");
			getSqlMapClientTemplate().delete("ShipUtilityBaplieMangement.deleteVspShipByContnoForInsert", baplieDomain);
			getSqlMapClientTemplate().insert("ShipUtilityBaplieMangement.insertVspShip", baplieDomain);
		}else{
			getSqlMapClientTemplate().update("ShipUtilityBaplieMangement.updateVspShip", baplieDomain);
		}
		
		// After the plan row is written, class S1 or S2 runs the matching loading-class update.
		// Class OT deletes the ship plan row by container, even one inserted just above. Any other
		// class adds nothing.
		if(baplieDomain.getEtvCbapClass().equals("S1")){
			getSqlMapClientTemplate().update("ShipUtilityBaplieMangement.updateVspShipLoadingS2ToS1", baplieDomain); 
		}else if(baplieDomain.getEtvCbapClass().equals("S2")){
			getSqlMapClientTemplate().update("ShipUtilityBaplieMangement.updateVspShipLoadingS1ToS2", baplieDomain); 
		}else if(baplieDomain.getEtvCbapClass().equals("OT")){
			getSqlMapClientTemplate().delete("ShipUtilityBaplieMangement.deleteVspShipByContnoForThruCargo", baplieDomain); 
		}
	}
	
	/**
	 * Deletes the container's BAPLIE row and its ship plan row only when the count of ship plan
	 * rows for that container is zero. Otherwise nothing is deleted and no error is raised.
	 */
	private void deleteBaplie(EtvBaplieContDomain baplieDomain) throws DataAccessException {
		int iCount = (Integer) getSqlMapClientTemplate().queryForObject("ShipUtilityBaplieMangement.selectCountVspShipByContno", baplieDomain);
		
		if(iCount == 0){
			getSqlMapClientTemplate().delete("ShipUtilityBaplieMangement.deleteEtvBaplieCont", baplieDomain);
			getSqlMapClientTemplate().delete("ShipUtilityBaplieMangement.deleteVspShipByContno", baplieDomain);
		}
	}
	
	/**
	 * Looks up the plan status by stowage first. A row found there is used only when its container
	 * number equals this container's; a row holding another container yields "" without trying the
	 * container lookup. Only when no stowage row exists is the lookup by container number tried,
	 * and "" is returned if that also finds nothing.
	 */
	private String getVspShpPlanst(EtvBaplieContDomain baplieDomain) throws DataAccessException {
		VspShipDomain resultDomain = (VspShipDomain) getSqlMapClientTemplate().queryForObject("ShipUtilityBaplieMangement.selectVspShpPlanstByStowage", baplieDomain);

		if(resultDomain != null){
			if(resultDomain.getVspShpContno().equals(baplieDomain.getEtvCbapContno())){
				return resultDomain.getVspShpPlanst();
			}
		}else{
			resultDomain = (VspShipDomain) getSqlMapClientTemplate().queryForObject("ShipUtilityBaplieMangement.selectVspShpPlanstByContno", baplieDomain);
			if(resultDomain != null){
				return resultDomain.getVspShpPlanst();
			}
		}
		return "";
	}

}
