/*
 * Implements the change-destination writes with iBatis. updateThruCargo starts a batch in a
 * SqlMapClientCallback and takes each DataDomain in list order. For each one it runs the
 * updateVspShip statement and then the updateEtvBaplieCont statement with the same object, so the
 * ship plan row and the BAPLIE container row receive the same values. The read passes its filter
 * straight to selectListThruCargo and casts the rows to ArrayList.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ChangeDestinationDaoImpl extends SqlMapClientDaoSupport implements ChangeDestinationDao {

	public ArrayList<VspShipDomain> getListThruCargo(DataDomain domain) throws DataAccessException {
		return (ArrayList<VspShipDomain>) getSqlMapClientTemplate().queryForList("ShipUtilityChangeDestination.selectListThruCargo", domain);
	}
	
	public void updateThruCargo(final ArrayList<DataDomain> dataList) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				// An empty list runs no update statements; the batch is still started and
				// executed.
				for(DataDomain dataDomain: dataList){
					updateVspShip(dataDomain);
					updateBaplie(dataDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	private void updateVspShip(DataDomain dataDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityChangeDestination.updateVspShip", dataDomain);
	}
	
	private void updateBaplie(DataDomain dataDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityChangeDestination.updateEtvBaplieCont", dataDomain);
	}

}
