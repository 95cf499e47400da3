/*
 * Declares the X-ray container operations: reading the max container point and the data-change
 * sequence, listing X-ray containers by number, management view, yard and spec, reading a
 * terminal's X-ray mode, inserting and updating X-ray records, and updating or deleting container,
 * history, yard and hold rows on customs gate-out or X-ray cancel.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.XrayContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface XrayContainerDao {
	public int selectMaxContPoint(HashMap param); 
	public ArrayList<XrayContainerDomain> selectXrayContainerContNo(HashMap param); 
	public ArrayList<XrayContainerDomain> selectXrayContainerManage(HashMap param); 
	public ArrayList<XrayContainerDomain> selectXrayContainerInYard(HashMap param); 
	public ArrayList<XrayContainerDomain> selectXrayContainerInSpec(HashMap param);
	public String selectTerminalXrayMode(String tmlCode);
	public int selectCycDatachangeSeq(XrayContainerDomain xrayContainerDomain);
	public int insertXrayContainer(HashMap map);
	public int updateXrayContainer(XrayContainerDomain xrayContainerDomain);
	public void updateCycContByCustomsGateOut(HashMap map);
	public void updateCycHistoryByCustomsGateOut(ContainerHistoryDomain contHisDomain);
	public void updateCycContForXRayCancel(ContainerMasterDomain contMasDomain);
	public void deleteCycHistoryForXRayCancel(HashMap map);
	public void deleteCyyContainer(HashMap map);
	public void deleteCycHold(HashMap map);
}
