/*
 * Keeps per-module server-farm IP availability in the database through iBATIS mapped statements
 * run by Spring's SqlMapClientTemplate. A module's IPs are disabled by module id alone, and a
 * single IP is re-enabled by module id plus IP. Both steps can also run together in one batch,
 * with the disable first. One SocketServerInfo row can be read back by module id.
 */
package com.evratia.dao;

import com.evratia.domain.SocketServerInfo;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SocketServerInfoDaoImpl extends SqlMapClientDaoSupport implements SocketServerInfoDao {

	@Override
	public void updateSocketIpDisable(final String moduleId) throws DataAccessException {
		// The bare module id string is the parameter, so the mapped statement must accept a simple
		// value rather than a map.
		this.getSqlMapClientTemplate().update("SocketServerInfo.updateSocketIpDisable", moduleId);
	}

	@Override
	public void updateSocketIpEnable(final String moduleId, final String socketIp) throws DataAccessException {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("moduleId", moduleId);
		paramMap.put("socketIp", socketIp);
		
		this.getSqlMapClientTemplate().update("SocketServerInfo.updateSocketIpEnable", paramMap);
	}

	@Override
	public void updateSocketServerInfo(final String moduleId, final String socketIp) throws DataAccessException {
		this.getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {
					public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
						excutor.startBatch();
						
						// The disable is queued before the enable, so if its rows include
						// socketIp, that IP still ends up enabled.
						excutor.update("SocketServerInfo.updateSocketIpDisable", moduleId);
						Map<String, String> paramMap = new HashMap<String, String>();
						paramMap.put("moduleId", moduleId);
						paramMap.put("socketIp", socketIp);
						excutor.update("SocketServerInfo.updateSocketIpEnable", paramMap);
						
						// Sends both queued updates together; the batch row count is dropped and
						// the callback returns null.
						excutor.executeBatch();
						
						return null;
					}
				});
	}

	
	@Override
	public SocketServerInfo selectSocketServerInfo(final String moduleId) throws DataAccessException {		
		return (SocketServerInfo)this.getSqlMapClientTemplate().queryForObject("SocketServerInfo.selectSocketServerInfo", moduleId);
	}
}
