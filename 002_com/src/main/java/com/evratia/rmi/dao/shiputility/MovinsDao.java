package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.ship.MovinsStowageDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This gives access to MOVINS stowage rows and their parent MOVINS record. Update and delete take
 * whole lists, which are applied one entry at a time.
 */
public interface MovinsDao {

    /**
     * Movins Stowage 목록을 조회 한다.
     *
     * @param dataDomain   조회조건
     * @return Movins Stowage 목록
     */
    ArrayList<MovinsStowageDomain> getListMovins(DataDomain dataDomain);

    /**
     * This returns the summary for the same conditions as getListMovins.
     */
    ArrayList<CommonContainerMasterDomain> getListMovinsSummary(DataDomain dataDomain);
    
    /**
     * Movins Container를 업데이트한다.
     *
     * @param dataDomain   DataDomain
     */
    void updateMovinsParent(DataDomain dataDomain);

    /**
     * Movins,Stowage Container를 업데이트한다.
     *
     * @param movList   movList
     */
    void updateMovins(ArrayList<MovinsStowageDomain> movList);

    /**
     * Movins,Stowage Container를 삭제 한다.
     *
     * @param movList   MovinsStowageDomain ArrayList
     */
    void deleteMovins(ArrayList<MovinsStowageDomain> movList);

    /**
     * Movins Container를 삭제 한다.
     *
     * @param dataDomain   DataDomain
     */
    void deleteMovinsAll(DataDomain dataDomain);

    /**
     * The map is passed straight to the selectMovinsStackingSummary statement. Its keys must match
     * that statement's parameters.
     */
    ArrayList<MovinsStowageDomain> getMovinsStackingSummary(HashMap arg);

}
