/*
 * Declares the yard working data operations: reads of machine, lane, obstacle and position data,
 * inserts of park and move orders, upkeep of manual message records, and bulk light, hold and
 * operation limit commands. YardWorkingDaoImpl in the same package implements each one as a single
 * mapped statement call.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.MessageManualDomain;
import com.evratia.rmi.domain.tlc.ObstacleDomain;
import com.evratia.rmi.domain.tlc.YardWorkingDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface YardWorkingDao {

    /**
     * YardWorkingDaoImpl passes the raw map unchanged as the statement parameter, so its keys must
     * match the names the mapped statement reads.
     */
    public ArrayList<YardWorkingDomain> getListYardWorking(HashMap paramMap);

    public ArrayList<String> getListBlockLane(HashMap paramMap);

    public String getMaxEtwForArmgc(HashMap paramMap);

    public String getMinEtwForArmgc(HashMap paramMap);

    public void insertParkOrder(HashMap paramMap);

    public void insertMoveOrder(HashMap paramMap);

    public void insertMessageManual(MessageManualDomain messageManual);

    public void updateMessageManual(MessageManualDomain messageManual);

    public MessageManualDomain getMessageManual(MessageManualDomain messageManual);

    public void updateMessageManualForReset(String equip);

    public ArrayList<String> getListAutoMachine();

    public YardWorkingDomain getKeyYardWorking(String armgc);

    public ArrayList<String> getListMachineForConsole(int console);

    public String getCurPosForArmgc(String machine);

    public void updateCdyMachineForHold(HashMap paramMap);

    /**
     * The four mass methods take no argument; YardWorkingDaoImpl runs each with a null parameter,
     * so the SQL map alone decides which rows change.
     */
    public void massLightOn();

    public void massLightOff();

    public void massHoldOn();

    public void massHoldOff();

    public void massInsertOpLimitRequest(String param);

    public ArrayList<ObstacleDomain> getListObstacle(String equip);

}
