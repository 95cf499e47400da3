/*
 * Maps each CllMovinsDao operation onto one named statement of the CllMovins SQL map through the
 * inherited SqlMapClientTemplate. Single-object methods run their statement directly. Each list
 * overload hands the template a callback that starts a batch on the callback's executor, calls the
 * matching single-object method for every element in list order, then executes the batch and
 * returns null. The template translates any SQLException thrown inside a callback into a
 * DataAccessException. Nothing is cached, so calls share no state beyond the configured
 * SqlMapClient.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.CllMovinsDomain;
import com.evratia.rmi.domain.ship.MovinsSummaryDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CllMovinsDaoImpl extends SqlMapClientDaoSupport implements CllMovinsDao {

    
	public ArrayList<CllMovinsDomain> getListEtvColdltCont() throws DataAccessException {
		// Runs the statement with a null parameter object, and the cast assumes the template
		// returns an ArrayList.
		return (ArrayList)getSqlMapClientTemplate().queryForList("CllMovins.selectListEtvColdltCont",null);
	}
	
	public CllMovinsDomain getEtvColdltCont(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		return (CllMovinsDomain)getSqlMapClientTemplate().queryForObject("CllMovins.selectKeyEtvColdltCont",cllMovinsDomain);
	}
	
	public ArrayList<CllMovinsDomain> getVesselVoyageList(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("CllMovins.selectVesselVoyageList",cllMovinsDomain);
	}
	
	/**
	 * No cast is needed because the declared return type is List; the raw map's keys feed the
	 * statement's parameters.
	 */
	public List<CllMovinsDomain> getCllList(HashMap data) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("CllMovins.selectCllList",data); 
	}
	
	//CONFIRM MOVINS INFO 
	public void updateMovinsInfo(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("CllMovins.confirmMovins",cllMovinsDomain);
	}
	
	//CANCEL MOVINS INFO 
	public void updateMovinsCancelInfo(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("CllMovins.cancelMovins",cllMovinsDomain);
	}
	
	//BACK UP MOVINS INFO 
	public void updateMovinsMoveInfo(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("CllMovins.moveMovins",cllMovinsDomain);	
	}
	
	//CONFIRM MOVINS INFO LIST
	public void updateMovinsInfo(final List<CllMovinsDomain> movinsAry) throws DataAccessException {
		// With an empty list, the batch is started and executed with no work done. An exception on
		// any element stops the loop, and the elements after it are left unprocessed.
		getSqlMapClientTemplate().execute( new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(CllMovinsDomain cllMovinsDomain:movinsAry) {
					updateMovinsInfo(cllMovinsDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	//CANCEL MOVINS INFO LIST
	public void updateMovinsCancelInfo(final List<CllMovinsDomain> movinsAry) throws DataAccessException {
		getSqlMapClientTemplate().execute( new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(CllMovinsDomain cllMovinsDomain:movinsAry) {
					updateMovinsCancelInfo(cllMovinsDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	//BACK UP MOVINS INFO LIST
	public void updateMovinsMoveInfo(final List<CllMovinsDomain> movinsAry) throws DataAccessException {
		getSqlMapClientTemplate().execute( new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(CllMovinsDomain cllMovinsDomain:movinsAry) {
					updateMovinsMoveInfo(cllMovinsDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	//MOVINS SUMMARY
	public void deleteMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("CllMovins.deleteMovinsSummary",movinsSummaryDomain);
	}
	/**
	 * Uses the same callback pattern as the list updates, applied to summary deletes in list
	 * order.
	 */
	public void deleteMovinsSummary(final List<MovinsSummaryDomain> movinsAry) throws DataAccessException {
		getSqlMapClientTemplate().execute( new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(MovinsSummaryDomain movinsSummaryDomain:movinsAry) {
					deleteMovinsSummary(movinsSummaryDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	public void insertMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("CllMovins.insertMovinsSummary",movinsSummaryDomain);
	}	
	/**
	 * Inserts run in list order, and no generated keys are collected because the single-object
	 * insert discards insert's return value.
	 */
	public void insertMovinsSummary(final List<MovinsSummaryDomain> movinsAry) throws DataAccessException {
		getSqlMapClientTemplate().execute( new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(MovinsSummaryDomain movinsSummaryDomain:movinsAry) {
					insertMovinsSummary(movinsSummaryDomain);
				}
				excutor.executeBatch();
			    return null;
			}
		});
	}	
	
	public void updateMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("CllMovins.updateMovinsSummary",movinsSummaryDomain);
	}
	/**
	 * Each element is updated on its own, so an element whose keys match nothing changes no rows
	 * and does not stop the loop.
	 */
	public void updateMovinsSummary(final List<MovinsSummaryDomain> movinsAry) throws DataAccessException {
		getSqlMapClientTemplate().execute( new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(MovinsSummaryDomain movinsSummaryDomain:movinsAry) {
					updateMovinsSummary(movinsSummaryDomain);
				}
				excutor.executeBatch();
			    return null;
			}
		});
	}
	
	/**
	 * Runs its statement through delete(). iBATIS executes a statement by its id whatever template
	 * method is used, and the row count it returns is discarded here.
	 */
	public void updateProfile(MovinsSummaryDomain movinsSummaryDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("CllMovins.updateProfile",movinsSummaryDomain);
	}
	
	public void updateProfile(final List<MovinsSummaryDomain> movinsAry) throws DataAccessException {
		getSqlMapClientTemplate().execute( new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(MovinsSummaryDomain movinsSummaryDomain:movinsAry) {
					updateProfile(movinsSummaryDomain);
				}
				excutor.executeBatch();
			    return null;
			}
		});
	}
	
	/**
	 * Returns the template's list unchanged, which is an empty list when no summary row matches.
	 */
	public List<MovinsSummaryDomain> getMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("CllMovins.selectMovinsSummary",movinsSummaryDomain); 
	}
	
	/**
	 * Like updateProfile, this issues its statement through delete() and ignores the row count;
	 * makeOriginalMovinsSummary below does the same with its own statement.
	 */
	public void makeMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("CllMovins.makeMovinsSummary",movinsSummaryDomain);
	}
	
	public void makeOriginalMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("CllMovins.makeOriginalMovinsSummary",movinsSummaryDomain);
	}
	
	public int getPlanCount(MovinsSummaryDomain movinsSummaryDomain) throws DataAccessException {
		// The result is cast to Integer and unboxed to int, so a statement returning no row gives
		// a NullPointerException instead of 0.
		return (Integer)getSqlMapClientTemplate().queryForObject("CllMovins.planCount",movinsSummaryDomain);
	}
}
