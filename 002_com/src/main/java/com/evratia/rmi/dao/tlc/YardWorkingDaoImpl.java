/*
 * Implements YardWorkingDao by mapping each method to one iBATIS statement run through the Spring
 * SqlMapClientTemplate, which turns SQL errors into DataAccessException. Lists come from
 * queryForList, single values from queryForObject, and changes from insert or update, whose
 * returned keys or counts are dropped. Parameters go through as received: a caller-built HashMap,
 * a domain object, a String, a boxed int or null.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.MessageManualDomain;
import com.evratia.rmi.domain.tlc.ObstacleDomain;
import com.evratia.rmi.domain.tlc.YardWorkingDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardWorkingDaoImpl extends SqlMapClientDaoSupport implements YardWorkingDao {

    /**
     * queryForList returns a raw List, so the cast to ArrayList<YardWorkingDomain> is unchecked
     * and the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<YardWorkingDomain> getListYardWorking(HashMap paramMap)
	    throws DataAccessException {
	return (ArrayList<YardWorkingDomain>) getSqlMapClientTemplate().queryForList(
		"YardWorking.selectListYardWorking", paramMap);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getListBlockLane(HashMap paramMap) throws DataAccessException {
	return (ArrayList<String>) getSqlMapClientTemplate().queryForList(
		"YardWorking.selectListBlane", paramMap);
    }

    public String getMaxEtwForArmgc(HashMap paramMap) throws DataAccessException {
	// queryForObject yields null when no row matches and throws when more than one does, so
	// callers get at most one value.
	return (String) getSqlMapClientTemplate().queryForObject(
		"YardWorking.selectMaxEtwForArmgc", paramMap);
    }

    public String getMinEtwForArmgc(HashMap paramMap) throws DataAccessException {
	return (String) getSqlMapClientTemplate().queryForObject(
		"YardWorking.selectMinEtwForArmgc", paramMap);
    }

    public void insertParkOrder(HashMap paramMap) throws DataAccessException {
	getSqlMapClientTemplate().insert("YardWorking.insertParkOrder", paramMap);
    }

    public void insertMoveOrder(HashMap paramMap) throws DataAccessException {
	getSqlMapClientTemplate().insert("YardWorking.insertMoveOrder", paramMap);
    }

    public void insertMessageManual(MessageManualDomain messageManual) throws DataAccessException {
	getSqlMapClientTemplate().insert("YardWorking.insertMsgManual", messageManual);
    }

    public void updateMessageManual(MessageManualDomain messageManual) throws DataAccessException {
	getSqlMapClientTemplate().update("YardWorking.updateMsgManual", messageManual);
    }

    public MessageManualDomain getMessageManual(MessageManualDomain messageManual)
	    throws DataAccessException {
	return (MessageManualDomain) getSqlMapClientTemplate().queryForObject(
		"YardWorking.selectKeyMsgManual", messageManual);
    }

    /**
     * The bare equipment String is the whole parameter object of updateMsgManualForReset.
     */
    public void updateMessageManualForReset(String equip) throws DataAccessException {
	getSqlMapClientTemplate().update("YardWorking.updateMsgManualForReset", equip);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getListAutoMachine() throws DataAccessException {
	// A null parameter object means the statement takes no inputs.
	return (ArrayList<String>) getSqlMapClientTemplate().queryForList(
		"YardWorking.selectListForAutoMachine", null);
    }

    public YardWorkingDomain getKeyYardWorking(String armgc) throws DataAccessException {
	return (YardWorkingDomain) getSqlMapClientTemplate().queryForObject(
		"YardWorking.selectKeyYardWorking", armgc);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getListMachineForConsole(int console) throws DataAccessException {
	return (ArrayList<String>) getSqlMapClientTemplate().queryForList(
		"YardWorking.selectListMachineForConsole", console);
    }

    public String getCurPosForArmgc(String machine) throws DataAccessException {
	// This statement lives in the RfidInterface namespace, so it resolves only if that SQL map is
	// loaded into the same SqlMapClient.
	return (String) getSqlMapClientTemplate().queryForObject(
		"RfidInterface.selectCurPosForArmgc", machine);
    }

    public void updateCdyMachineForHold(HashMap paramMap) throws DataAccessException {
	getSqlMapClientTemplate().update("YardWorking.updateCdyMachineForHold", paramMap);
    }

    public void massLightOn() throws DataAccessException {
	// With a null parameter, the statement alone chooses which rows change; the three mass methods
	// below work the same way.
	getSqlMapClientTemplate().update("YardWorking.massLightOn", null);
    }

    public void massLightOff() throws DataAccessException {
	getSqlMapClientTemplate().update("YardWorking.massLightOff", null);
    }

    public void massHoldOn() throws DataAccessException {
	getSqlMapClientTemplate().update("YardWorking.massHoldOn", null);
    }

    public void massHoldOff() throws DataAccessException {
	getSqlMapClientTemplate().update("YardWorking.massHoldOff", null);
    }

    public void massInsertOpLimitRequest(String param) throws DataAccessException {
	// Goes through update(), which executes any mapped statement, even an insert, and returns a
	// count that is discarded here.
	getSqlMapClientTemplate().update("YardWorking.massInsertOpLimitRequest", param);
    }

    public ArrayList<ObstacleDomain> getListObstacle(String equip) throws DataAccessException {
	return (ArrayList<ObstacleDomain>) getSqlMapClientTemplate().queryForList(
		"YardWorking.selectListObstacle", equip);
    }
}
