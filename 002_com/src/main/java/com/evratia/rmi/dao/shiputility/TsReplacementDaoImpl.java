/*
 * Reads TS replacement rows and their summary, and writes replacements back through statements of
 * the ShipUtilityTsReplacement map. The update opens one template callback that calls startBatch
 * and then runs three steps per row, in list order. The steps are the VSP ship update, the BAPLIE
 * container update, and then an insert or update of the COLDLT change row chosen by a count. It
 * ends by calling executeBatch.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Ts Replacement Dao
 */
public class TsReplacementDaoImpl extends SqlMapClientDaoSupport implements TsReplacementDao {
	
	/**
	 * Ts Replacement 조회
	 */
	public ArrayList<VspShipDomain> getListTsReplacement(DataDomain dataDomain) throws DataAccessException {
		return (ArrayList<VspShipDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityTsReplacement.selectListTsReplacement", dataDomain);
	}
	
	/**
	 * Ts Replacement 조회 (summary)
	 */
	public ArrayList<CommonContainerMasterDomain> getListTsReplacementSummary(DataDomain dataDomain) throws DataAccessException {
		return (ArrayList<CommonContainerMasterDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityTsReplacement.selectListTsReplacementSummary", dataDomain);
	}
	
	/**
	 * Ts Replacement 수정
	 */
	public void updateTsReplacement(final ArrayList<DataDomain> dataList) throws DataAccessException{
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				
				for (DataDomain dataDomain : dataList) {
					updateVspShip(dataDomain);
					updateBaplie(dataDomain);
					// This step comes last for each row and is the only one that reads before it
					// writes.
					mergeBaplieTL(dataDomain);
				}
				
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	/**
	 * VSP 수정
	 */
	private void updateVspShip(DataDomain dataDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityTsReplacement.updateVspShip", dataDomain);
	}
	
	/**
	 * BAPLIE 수정
	 */
	private void updateBaplie(DataDomain dataDomain) throws DataAccessException{
		getSqlMapClientTemplate().update("ShipUtilityTsReplacement.updateEtvBaplieCont", dataDomain);
	}
	
	/**
	 * ETV_COLDLT_CHANGE 수정
	 */
	private void mergeBaplieTL(DataDomain dataDomain) throws DataAccessException{
		// The count is unboxed from Integer; zero means no change row exists yet for this row.
		int iCount = (Integer)getSqlMapClientTemplate().queryForObject("ShipUtilityTsReplacement.selectCountEtvColdltChange", dataDomain);
		// Zero inserts a new change row; any other count, e.g. 2, runs the update statement
		// instead.
		if(iCount == 0){
			//if데이터가 존재하지 않으면 insert
			getSqlMapClientTemplate().insert("ShipUtilityTsReplacement.insertEtvColdltChange", dataDomain);
		}else{
			//if데이터가 존재하면 update
			getSqlMapClientTemplate().insert("ShipUtilityTsReplacement.updateEtvColdltChange", dataDomain);
		}
	}
}
