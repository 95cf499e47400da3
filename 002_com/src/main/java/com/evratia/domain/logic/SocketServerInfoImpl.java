/*
 * Service layer for socket server records that passes each call unchanged to the injected
 * SocketServerInfoDao. The setter must run before any other method, because the field is otherwise
 * null.
 */
package com.evratia.domain.logic;

import com.evratia.dao.SocketServerInfoDao;
import com.evratia.domain.SocketServerInfo;

/**
 * @File : SocketServerInfoImpl.java
 *
 * @Desc : 소켓 서버 정보 Service Implements Class 
 *
 */
public class SocketServerInfoImpl implements SocketServerInfoService{
	/**
	 * Set only through the setter, and used by every method.
	 */
	private SocketServerInfoDao socketServerInfoDao;
	
	/** DAO 객체 Injection */
	public void setSocketServerInfoDao(SocketServerInfoDao socketServerInfoDao) {
		this.socketServerInfoDao = socketServerInfoDao;
	}
	
	public void updateSocketIpDisable(String moduleId){
		socketServerInfoDao.updateSocketIpDisable(moduleId);
	}
	
	public void updateSocketIpEnable( String moduleId,  String socketIp ) {
		socketServerInfoDao.updateSocketIpEnable( moduleId, socketIp );
	}
	
	public void updateSocketServerInfo( String moduleId,  String socketIp){
		socketServerInfoDao.updateSocketServerInfo( moduleId, socketIp );
	}
	public SocketServerInfo selectSocketServerInfo(String moduleId) {
		return socketServerInfoDao.selectSocketServerInfo(moduleId);
	}
}
