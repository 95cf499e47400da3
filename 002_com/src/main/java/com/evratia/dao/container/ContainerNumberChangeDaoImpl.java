/*
 * Maps each DAO call one-to-one onto a statement of the ContainerNumberChange iBATIS namespace
 * through the SqlMapClientTemplate inherited from Spring's SqlMapClientDaoSupport, which must be
 * given a SqlMapClient before any call. Reads use queryForObject for a single row or scalar and
 * queryForList for many rows. Writes use insert, update or delete, and the void signatures drop
 * whatever those calls return. Many tables have an insert...ByContNoChange and a
 * delete...ByContNoChange method taking the same parameter type. The class keeps no state and
 * enforces no call order of its own.
 */
package com.evratia.dao.container;

import com.evratia.rmi.domain.ship.CllMovinsDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * ContainerNumberChange namespace 담당하는 클래스
 */
public class ContainerNumberChangeDaoImpl extends SqlMapClientDaoSupport implements ContainerNumberChangeDao {
    /**
     * Returns the matching row as a column-to-value map, or null when the statement finds no row.
     */
    public HashMap getContNoExistWhere(String contNo) throws DataAccessException {
        return (HashMap) getSqlMapClientTemplate().queryForObject("ContainerNumberChange.selectContExistWhere",
                contNo);
    }

    /**
     * This and the next two methods run separate list statements keyed by the same container
     * number; a number that matches nothing yields an empty list rather than null.
     */
    public ArrayList<HashMap> getListCyyContInfo(String contNo) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerNumberChange.selectCyyContInfo", contNo);
    }

    public ArrayList<?> getListCllContInfo(String contNo) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerNumberChange.selectCllContInfo", contNo);
    }

    public ArrayList<?> getListBaplieContInfo(String contNo) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerNumberChange.selectBaplieContInfo", contNo);
    }

    /**
     * The result is cast straight to Integer, so the statement must select a single integer-typed
     * column or the cast fails with ClassCastException.
     */
    public Integer getEtvBapleContCount(HashMap<?, ?> hm) throws DataAccessException {
        return (Integer) getSqlMapClientTemplate().queryForObject("ContainerNumberChange.selectEtvBaplieCont", hm);
    }

    /**
     * The statement reads its lookup key fields from the CllMovinsDomain bean passed in, so the
     * caller must fill those properties before the call.
     */
    public ArrayList<CllMovinsDomain> getListKeyCllContInfo(CllMovinsDomain cllMovinsDomain)
            throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerNumberChange.selectKeyEtvColdltCont",
                cllMovinsDomain);
    }

    public ArrayList<JobOrderListDomain> getListJobOrderList(JobOrderListDomain jobOrderListDomain)
            throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerNumberChange.selectJobOrderList",
                jobOrderListDomain);
    }

    /**
     * Despite the List in its name it returns one record, or null when nothing matches.
     */
    public JobOrderListDomain getListMaxJobOrderList(JobOrderListDomain jobOrderListDomain)
            throws DataAccessException {
        return (JobOrderListDomain) getSqlMapClientTemplate().queryForObject(
                "ContainerNumberChange.selectMaxJobOrderList", jobOrderListDomain);
    }

    public void insertCllNewCont(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertCllNewCont", cllMovinsDomain);
    }

    public void updateCllChangeCancel(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("ContainerNumberChange.updateCllChangeCancel", cllMovinsDomain);
    }

    /**
     * The bean's properties are the statement's parameters; deleteVspShip below takes the same
     * ShipPlanDomain type.
     */
    public void insertVspShip(ShipPlanDomain shipPlanDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertVspShip", shipPlanDomain);
    }

    public void updateShipClass(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.updateShipClass", hm);
    }

    public EtvBaplieContDomain getBaplieInfo(HashMap<?, ?> hm) throws DataAccessException {
        return (EtvBaplieContDomain) getSqlMapClientTemplate().queryForObject("ContainerNumberChange.selectBaplieInfo",
                hm);
    }

    public int getCountShipCont(ShipPlanDomain shipPlanDomain) throws DataAccessException {
        return (Integer) getSqlMapClientTemplate().queryForObject("ContainerNumberChange.selectShipCount",
                shipPlanDomain);
    }

    /**
     * The counterpart deleteEtvBaplieCont runs deleteEtvBaplieContByContNoChange with the same
     * kind of map, so both can share one parameter map.
     */
    public void insertEtvBaplieContByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertEtvBaplieContByContNoChange", hm);
    }

    public void updateBaplieClass(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.updateBaplieClass", hm);
    }

    /**
     * The method says Orderlist but the statement id is insertCymOrderListByContNoChange; only the
     * id has to match the SQL map, and its casing matters.
     */
    public void insertCymOrderlistByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertCymOrderListByContNoChange", hm);
    }

    public void insertCycRehandleByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertCycRehandleByContNoChange", hm);
    }

    public void insertJobOrderListByContNoChange(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertJobOrderListByContNoChange", jobOrderListDomain);
    }

    /**
     * Runs the statement deleteShipOldCont, whose id differs from the method name, so search the
     * SQL map under that id.
     */
    public void deleteVspShip(ShipPlanDomain shipPlanDomain) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteShipOldCont", shipPlanDomain);
    }

    public void deleteEtvBaplieCont(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteEtvBaplieContByContNoChange", hm);
    }

    public void deleteCymOrderlistByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteCymOrderlistByContNoChange", hm);
    }

    public void deleteCycRehandleByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteCycRehandleByContNoChange", hm);
    }

    public void deleteCysOtherBondByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteCysOtherBondByContNoChange", hm);
    }

    /**
     * Takes the same JobOrderListDomain type as insertJobOrderListByContNoChange, unlike the
     * map-based pairs around it.
     */
    public void deleteJobOrderListByContNoChange(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteJobOrderListByContNoChange", jobOrderListDomain);
    }

    public void insertCycNestByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertCycNestByContNoChange", hm);
    }

    public void deleteCycNestByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteCycNestByContNoChange", hm);
    }

    public void insertCycDamageByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertCycDamageByContNoChange", hm);
    }

    public void deleteCycDamageByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteCycDamageByContNoChange", hm);
    }

    public void insertVscContainerByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertVscContainerByContNoChange", hm);
    }

    public void deleteVscContainerByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().delete("ContainerNumberChange.deleteVscContainerByContNoChange", hm);
    }

    /**
     * Returns one row of key columns as a map, or null; the raw HashMap parameter behaves at
     * runtime the same as the wildcard-typed maps elsewhere.
     */
    public HashMap getAllCycContKeyData(HashMap hm) throws DataAccessException {
        return (HashMap) getSqlMapClientTemplate().queryForObject("ContainerNumberChange.selectAllCycContKeyData", hm);
    }

    /**
     * Runs insertCycContainerByContNoChange; the method name says Cont where the statement id says
     * Container.
     */
    public void insertCycContByContNoChange(HashMap<?, ?> hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ContainerNumberChange.insertCycContainerByContNoChange", hm);
    }

    /**
     * Returns every row the customs check statement finds for the parameter map; an empty list
     * means none were found.
     */
    public ArrayList getContExistCustoms(HashMap param) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerNumberChange.selectContExistCustoms", param);
    }
}
