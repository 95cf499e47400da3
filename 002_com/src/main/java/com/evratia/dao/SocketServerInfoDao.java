package com.evratia.dao;

import com.evratia.domain.SocketServerInfo;

/**
 * Every method is keyed by moduleId. updateSocketServerInfo combines the disable and enable steps.
 */
public interface SocketServerInfoDao {
	/**
	 * 서버팜 IP 사용불가능으로 변경
	 * @param moduleId
	 */
	void updateSocketIpDisable(String moduleId);
	
	/**
	 * 서버팜 IP 사용가능으로 변경
	 * @param moduleId
	 * @param socketIp
	 */
	void updateSocketIpEnable(String moduleId, String socketIp);
	
	/**
	 * 서버팜 IP 사용유무 수정
	 * @param moduleId 
	 * @param socketIp 
	 */
	void updateSocketServerInfo(String moduleId, String socketIp);
	
	/**
	 * 서버팜 IP 정보 가져오기
	 * @param moduleId
	 * @return
	 */
	SocketServerInfo selectSocketServerInfo(String moduleId);
}
