/*
 * Contract for yard-machine queries and console requests, implemented by YardWorkingImpl. Its
 * int-returning request methods return 0 when a message was queued. They return 1, 2 or 3 when the
 * machine's pending message row blocked the request, and 2 also resets that row.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.MessageManualDomain;
import com.evratia.rmi.domain.tlc.ObstacleDomain;
import com.evratia.rmi.domain.tlc.YardWorkingDomain;

import java.util.ArrayList;

public interface YardWorkingService {
	
	public ArrayList<YardWorkingDomain> getListYardWorking(String eqtype,String blocklane);
	public ArrayList<String> getListBlockLane(String blocklane);
	public String getMaxEtwForArmgc(String equip);
	public String getMinEtwForArmgc(String equip);
	/**
	 * This form takes the block from the machine's current position and reports no outcome.
	 */
	public void insertParkOrder(String equip,String parkpos);
	/**
	 * Returns false instead of throwing when the ETW lookup or the insert fails.
	 */
	public boolean insertParkOrder(String equip,String block, String parkpos);
	public void insertMoveOrder(String equip,String movepos);
	public MessageManualDomain getMessageManual(String equip);
	public int insertLightOnRequest(String equip);
	public int insertLightOffRequest(String equip);
	public int insertCraneOnRequest(String equip);
	public int insertCraneOffRequest(String equip);
	public int insertOpLimitRequest(String equip,int mode);
	public int insertOpLimitRequest(String equip,String param);
	public int updateCraneMode(String equip,String mode);
	public ArrayList<String> getListAutoMachine();
	public YardWorkingDomain getKeyYardWorking(String armgc);
	public ArrayList<String> getListMachineForConsole(int console);
	public void updateCdyMachineForHold(String machine, boolean holdFlag);
	public void massLightOn();
	public void massLightOff();
	public void massHoldOn();
	public void massHoldOff();
	/**
	 * Sends one param for all machines at once, with no per-machine status check and no result
	 * code.
	 */
	public void massInsertOpLimitRequest(String param);
	public int transferObstacle(String equip, String param);
	public ArrayList<ObstacleDomain> getListObstacle(String equip);
	public int requestObstacle(String equip);
	public int requestWriteStack(String equip,String param);
}
