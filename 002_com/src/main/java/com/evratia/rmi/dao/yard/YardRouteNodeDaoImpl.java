package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorRouteNodeDomain;
import com.evratia.rmi.domain.yard.YardRouteNodeDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <pre>
 * <b> YardRouteNodeDaoImpl</b>
 * description :  - 컨테이너 구간정보를 조회, 등록, 수정, 삭제한다.
 * </pre>
 * 
 */
public class YardRouteNodeDaoImpl extends SqlMapClientDaoSupport implements YardRouteNodeDao 
{
	/** 터미널 야드 정보를 조회한다. */
	public HashMap<String, String> getTerminalYard(String terminalCode) throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("terminalCode", terminalCode);
		// queryForObject expects at most one row. It yields null when no yard matches the code and
		// fails when the statement returns several rows.
		return (HashMap<String, String>) getSqlMapClientTemplate().queryForObject("YardRouteNode.selectListTerminalYard", paramMap);
	}
	
	/**
	 * description : 구간정보를 조회한다. <br>
	 * param : YardRouteNodeDomain
	 * return : ArrayList<YardRouteNodeDomain>
	 */
	@Override
	public ArrayList<YardRouteNodeDomain> getListRouteNode(YardRouteNodeDomain yardRouteNodeDomain) throws DataAccessException {

		// The result is cast to ArrayList, so the list queryForList hands back must be an
		// ArrayList or the cast throws ClassCastException.
		return (ArrayList<YardRouteNodeDomain>) getSqlMapClientTemplate().queryForList("YardRouteNode.selectListRouteNode",yardRouteNodeDomain);
	}
	/**
	 * description : 수직구간정보를 조회한다. <br>
	 * param : YardRouteNodeDomain
	 * return : ArrayList<YardRouteNodeDomain>
	 */
	@Override
	public ArrayList<YardRouteNodeDomain> getListRoutePath(YardRouteNodeDomain yardRouteNodeDomain) throws DataAccessException {

		return (ArrayList<YardRouteNodeDomain>) getSqlMapClientTemplate().queryForList("YardRouteNode.selectListRoutePath",yardRouteNodeDomain);
	}
	
	@Override
	public ArrayList<AlgorRouteNodeDomain> getListRouteTable(AlgorRouteNodeDomain algorRouteNodeDomain) throws DataAccessException {
		return (ArrayList<AlgorRouteNodeDomain>) getSqlMapClientTemplate().queryForList("YardRouteNode.selectListRouteTable",algorRouteNodeDomain);
	}
	/**
	 * description : 수직구간정보 구간수를 조회한다. <br>
	 * param : 없음
	 * return : String
	 */
	@Override
	public String getRoutePathCount() throws DataAccessException {
		
		// The count comes back as a String, so the statement's result class must be String. A
		// numeric result class would make this cast fail.
		return (String) getSqlMapClientTemplate().queryForObject("YardRouteNode.selectListRoutePathCount");
	}
	/**
	 * description : 구간정보를 등록한다. <br>
	 * param : YardRouteNodeDomain
	 * return : 없음
	 */
	@Override
	public void insertRouteNode(YardRouteNodeDomain yardRouteNodeDomain) throws DataAccessException {
		
		getSqlMapClientTemplate().insert("YardRouteNode.insertRouteNode",yardRouteNodeDomain);
	}
	/**
	 * description : 구간정보를 수정한다. <br>
	 * param : YardRouteNodeDomain
	 * return : 없음
	 */
	@Override
	public void updateRouteNode(YardRouteNodeDomain yardRouteNodeDomain) throws DataAccessException {
		
		getSqlMapClientTemplate().update("YardRouteNode.updateRouteNode",yardRouteNodeDomain);
	}
	/**
	 * description : 구간정보를 삭제한다. <br>
	 * param : YardRouteNodeDomain
	 * return : 없음
	 */
	@Override
	public void deleteRouteNode(YardRouteNodeDomain yardRouteNodeDomain) throws DataAccessException {
		
		getSqlMapClientTemplate().delete("YardRouteNode.deleteRouteNode",yardRouteNodeDomain);
	}
	/**
	 * description : 수직구간정보를 등록한다. <br>
	 * param : YardRouteNodeDomain
	 * return : 없음
	 */
	@Override
	public void insertRoutePath(YardRouteNodeDomain yardRouteNodeDomain) throws DataAccessException {
		
		getSqlMapClientTemplate().insert("YardRouteNode.insertRoutePath",yardRouteNodeDomain);
	}
	/**
	 * description : 수직구간정보를 등록한다. <br>
	 * param : List<YardRouteNodeDomain>
	 * return : 없음
	 */
	@Override
	public void insertRoutePath(final List<YardRouteNodeDomain> routeList) throws DataAccessException {
		
		// All inserts run inside one callback, so the batch is opened and flushed on the single
		// SqlMapExecutor passed in.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
	        public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
	        	
	        	/** 1 batch 시작 */
	            excutor.startBatch();
	            /** 2. insert 쿼리 호출*/
	            for (YardRouteNodeDomain yardRouteNodeDomain : routeList) {
					// This calls the single-row insertRoutePath of the enclosing DAO, not a method
					// of the executor.
					insertRoutePath(yardRouteNodeDomain);
				}
	            /** 3. batch 실행*/
	            excutor.executeBatch();
	        	
	        	// The caller does not use the callback result, so null is returned. An empty list
	        	// opens and executes an empty batch.
	        	return null;
	        }
	    });
		
	}
	/**
	 * description : 수직구간정보를 삭제한다. <br>
	 * param : YardRouteNodeDomain
	 * return : 없음
	 */
	@Override
	public void deleteRoutePath(YardRouteNodeDomain yardRouteNodeDomain) throws DataAccessException {
		
		getSqlMapClientTemplate().delete("YardRouteNode.deleteRoutePath",yardRouteNodeDomain);
	}


}
