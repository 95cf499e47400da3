package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieDomain;
import com.evratia.rmi.domain.shiputility.EtvColdltDomain;

import java.util.ArrayList;

/**
 * This reads BAPLIE and COLDLT data for a stowage plan and writes the plan confirmation back.
 */
public interface PlanConfirmDao {

    /**
     * Etv Baplie를 조회 한다.
     *
     * @param dataDomain   조회조건
     * @return Etv Baplie
     * @exception DataAccessException
     */
    EtvBaplieDomain getEtvBaplie(DataDomain dataDomain);

    /**
     * Etv Coldlt List를 조회 한다.
     *
     * @param dataDomain   조회조건
     * @return Etv Coldlt List
     * @exception DataAccessException
     */
    ArrayList<EtvColdltDomain> getListEtvColdlt(DataDomain dataDomain);

    /**
     * Stowage Plan Confirm (/INDJ)
     *
     * @param dataList   dataList
     * @exception DataAccessException
     */
    void updateEtvColdlt(ArrayList<DataDomain> dataList);

    /**
     * ETV_BAPLIE Update
     *
     * @param dataDomain   dataDomain
     * @exception DataAccessException
     */
    void updateEtvBaplie(DataDomain dataDomain);

}
