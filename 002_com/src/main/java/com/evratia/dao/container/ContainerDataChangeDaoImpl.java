/*
 * Implements ContainerDataChangeDao on Spring's iBatis support: each method hands its argument to
 * a named statement in the ContainerDataChange namespace through the inherited
 * SqlMapClientTemplate and casts what comes back. The max-sequence insert first stamps the record
 * with the current date and time. The batch insert runs that same method for every list element
 * inside one SqlMapClientCallback, between startBatch and executeBatch on the callback's executor.
 * Database errors surface as DataAccessException from the template.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.util.DateTimeUtil;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Comment: 컨테이너 HGS번호 변경 Business Implement<br>
 */
public class ContainerDataChangeDaoImpl extends SqlMapClientDaoSupport implements ContainerDataChangeDao {
	
	@SuppressWarnings("unchecked")
	public ArrayList<ContainerDataChangeDomain> getListCycDatachange()
			throws DataAccessException {
		// The statement is run with a null parameter, so no caller-supplied filter is applied.
		return (ArrayList<ContainerDataChangeDomain>) 
    									getSqlMapClientTemplate().queryForList( "ContainerDataChange.selectListCycDatachange", null);
	}
	
	public ContainerDataChangeDomain getCycDatachange(ContainerDataChangeDomain containerDataChangeDomain)
			throws DataAccessException {
		// Returns null when the statement finds no row for the key fields in the argument.
		return (ContainerDataChangeDomain) 
											getSqlMapClientTemplate().queryForObject( "ContainerDataChange.selectKeyCycDatachange", containerDataChangeDomain);
	}

	public ContainerDataChangeDomain getDataChangeMaxSeq(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException {
		return (ContainerDataChangeDomain) getSqlMapClientTemplate().queryForObject("ContainerDataChange.selectDataChangeMaxSeq", containerDataChangeDomain);
	}
	
	public void insertCycDatachange(ContainerDataChangeDomain containerDataChangeDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().insert( "ContainerDataChange.insertCycDatachange", containerDataChangeDomain);
	}
	
	public void insertMaxSeqCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException {
		// Overwrites whatever date and time the caller set, changing the passed object in place,
		// so the stored row records when this call ran.
		containerDataChangeDomain.setCycDataDate(Integer.toString(DateTimeUtil.getDay()));
		containerDataChangeDomain.setCycDataTime(DateTimeUtil.getTimeStr());
		getSqlMapClientTemplate().insert("ContainerDataChange.insertMaxSeqCycDatachange", containerDataChangeDomain);
	}
	
	public void insertBatchMaxSeqCycDatachange(final ArrayList<ContainerDataChangeDomain> aryDataChange) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {  
	        public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {  
	        	// Each element goes to insertMaxSeqCycDatachange, which stamps it and inserts it
	        	// through the template, and executeBatch is then called on this executor. An empty
	        	// list performs no inserts, and a null list throws NullPointerException at the
	        	// loop.
	        	excutor.startBatch();
	        	for(ContainerDataChangeDomain dataChangeDomain : aryDataChange){
	        		insertMaxSeqCycDatachange(dataChangeDomain);
	        	}
	        	excutor.executeBatch();
	        	// The callback has nothing to report, so the result of execute is null and the
	        	// method discards it.
	        	return null;
	        }
        });  
	}
	
	public void insertCycDatachangeByContNoChange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ContainerDataChange.insertCycDatachangeByContNoChange", containerDataChangeDomain);
	}
	
	public void updateCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException {
		getSqlMapClientTemplate().update( "ContainerDataChange.updateCycDatachange", containerDataChangeDomain);
	}
	
	public void deleteCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete( "ContainerDataChange.deleteCycDatachange", containerDataChangeDomain);
	}
	
	public void deleteCycDatachangeAllContNo(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete( "ContainerDataChange.deleteCycDatachangeAllContNo", containerDataChangeDomain);
	}
	
}
