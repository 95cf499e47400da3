/*
 * Declares the hazardous-cargo report queries: container and discharge/load lists, fire code and
 * VVD sums, and IMDG, class, fire code and operator statistics. Most statistics come as a List
 * method paired with an ArrayList Grid method, and selectOperCntGrid has no list counterpart.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface HazReportDao {
    List getListHazDischargeLoad(HashMap requestMap);

    List getListHazCont(HashMap requestMap);

    List getListSumFire(HashMap requestMap);

    List getListSumVVD(HashMap requestMap);

    List getListFireCodeST(HashMap requestMap);

    List getListImdgST(HashMap requestMap);

    List getListImdgSTVslCnt(HashMap requestMap);

    ArrayList selectFireCodeSTGrid(HashMap requestMap);

    ArrayList selectImdgSTGrid(HashMap requestMap);

    ArrayList selectImdgSTVslCnt(HashMap requestMap);

    List getListClassSText(HashMap requestMap);

    List getListOperSText(HashMap requestMap);

    List getListFireCodeSText(HashMap requestMap);

    ArrayList selectFireCodeSTextGrid(HashMap requestMap);

    ArrayList selectClassSTextGrid(HashMap requestMap);

    ArrayList selectOperSTextGrid(HashMap requestMap);

    ArrayList selectOperCntGrid(HashMap requestMap);

}
