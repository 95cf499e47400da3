/*
 * Defines the database operations for yard trailer machines, job orders and chassis. Each method
 * takes or returns YardTrailerDomain or VspShipDomain objects as query parameters and rows.
 * YardTrailerDaoImpl implements every method by running one mapped SQL statement. The three
 * String-returning methods report a message produced by the database rather than a row.
 */
package com.evratia.rmi.dao.yt;

import com.evratia.rmi.domain.yt.VspShipDomain;
import com.evratia.rmi.domain.yt.YardTrailerDomain;

import java.util.ArrayList;

public interface YardTrailerDao {
	public YardTrailerDomain selectYtUser(YardTrailerDomain pr);

	public ArrayList<YardTrailerDomain> getYtOrderList(
			YardTrailerDomain ytDomain);

	public ArrayList<VspShipDomain> getVspShipPlanList(VspShipDomain vspDomain);

	public ArrayList<VspShipDomain> getVsbVoyageList();

	public void updateInitCdyMachineOnOff(YardTrailerDomain ytDomain);

	public void setYtOrderActiveStatus(YardTrailerDomain ytDomain);

	public void setCdyMachineOnOff(YardTrailerDomain ytDomain);

	public void setYtOrderStatus(YardTrailerDomain ytDomain);

	public void updateCyyContainer(YardTrailerDomain ytDomain);

	public void setYtLDOrderToposition(YardTrailerDomain ytDomain);

	public YardTrailerDomain selectCyyPlocation(YardTrailerDomain pr);

	/**
	 * Returns a primitive int, so the implementation needs the count query to always produce a
	 * value.
	 */
	public int selectYtMiOrderCnt(YardTrailerDomain pr);

	public void setYtMiJobOrder(YardTrailerDomain pr);

	public void setMchOperation(YardTrailerDomain pr);

	public String setYTLogIn(YardTrailerDomain ytDomain);

	public String setYTLogOut(YardTrailerDomain pr);

	public String funJobcomplete(YardTrailerDomain ytDomain);

	public void updateMachineCompleteTime(YardTrailerDomain ytDomain);

	public void updateDoorDirection(YardTrailerDomain ytDomain);

	public String selectChassisNo(YardTrailerDomain ytDomain);

	public void updateChassisNo(YardTrailerDomain ytDomain);

	public void insertChassisHistory(YardTrailerDomain ytDomain);

	public void updateChassisRelease(YardTrailerDomain ytDomain);

	/**
	 * Raw ArrayList: the element type is whatever row type the mapped statement is configured to
	 * return.
	 */
	public ArrayList selectDSPlanSeqList(YardTrailerDomain ytDomain);
	public ArrayList selectLDPlanSeqList(YardTrailerDomain ytDomain);
}
