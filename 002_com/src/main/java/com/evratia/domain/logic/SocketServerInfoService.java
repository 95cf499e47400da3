/*
 * Operations to enable, disable, update and read a module's socket server record.
 */
package com.evratia.domain.logic;

import com.evratia.domain.SocketServerInfo;

public interface SocketServerInfoService {

	public void updateSocketIpDisable(String moduleId);
	
	public void updateSocketIpEnable( String moduleId,  String socketIp );
	
	public void updateSocketServerInfo( String moduleId,  String socketIp );
	
	public SocketServerInfo selectSocketServerInfo(String moduleId);
}
