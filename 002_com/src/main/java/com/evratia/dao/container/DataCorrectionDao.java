/*
 * Declares the reads and writes used to correct container, history, ship plan and rehandle data,
 * and leaves every SQL choice to the implementing class. Single container records travel as
 * ContainerInquiryDomainVO, batch corrections as MultiDataCorrectionDomainVO, and history time
 * changes as ContainerHistoryDomain. Looser lookups and deletes take maps whose keys the
 * implementation defines.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.MultiDataCorrectionDomainVO;
import com.evratia.rmi.domain.ship.ShipPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * 데이터 수정 작업을 위한 DataCorrectionDao 인터페이스
 */
public interface DataCorrectionDao {
    public ContainerInquiryDomainVO getContainerInfo(HashMap<?, ?> hm) throws DataAccessException;

    /**
     * Takes no argument, so it returns the full list the implementation selects rather than a
     * filtered one.
     */
    public ArrayList<?> getListISO() throws DataAccessException;

    /**
     * Takes three separate strings instead of a map, so the implementation must pack them into
     * whatever parameter its query needs.
     */
    public Integer getVoyageOperCount(String vessel,
                                      String voyage,
                                      String operator) throws DataAccessException;

    public void updateContainerForEmpty(ContainerInquiryDomainVO containerInquiryDomainVO) throws DataAccessException;

    public void updateMasterContainerFromDataCorrection(ContainerInquiryDomainVO containerInquiryDomainVO) throws DataAccessException;
    
    /**
     * Single-record form of updateBatchMasterContainerFromMulti; tmnlInCode selects the kind of
     * update.
     */
    public void updateMasterContainerFromDataCorrectionMulti(MultiDataCorrectionDomainVO multiContDomain, String tmnlInCode) throws DataAccessException;
    
    /**
     * One tmnlInCode applies to every element of multiContList; records needing different codes
     * must go in separate calls.
     */
    public void updateBatchMasterContainerFromMulti(ArrayList<MultiDataCorrectionDomainVO> multiContList, String tmnlInCode) throws DataAccessException;

    public void updateCycContainerDateTime(ContainerInquiryDomainVO containerInquiryDomainVO) throws DataAccessException;

    /**
     * This method and updateCyyContainerDateTime both take a ContainerHistoryDomain, so one
     * history bean can feed both updates.
     */
    public void updateCycHistoryDateTime(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException;

    public void updateCyyContainerDateTime(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException;

    public void updateVspShipDateTime(ShipPlanDomain shipPlanDomain) throws DataAccessException;

    public void deleteCycDataChange(HashMap<?, ?> hm) throws DataAccessException;

    public void deleteCycRehandle(HashMap<?, ?> hm) throws DataAccessException;

    public void insertRehandleData(HashMap hm) throws DataAccessException;

    /**
     * Despite the select prefix it returns a single String, so it gives back one value, not a row.
     */
    public String selectVsbVoyageType(HashMap hm) throws DataAccessException;
    
    
}
