/*
 * Reads hazardous-cargo report data through Spring's iBATIS template, mapping each method to one
 * HazReport mapped statement and passing the request map through unchanged. Statistics come in
 * pairs: a List method for the report and a Grid method returning ArrayList. Each pair runs its
 * own statement, so the two outputs can differ in shape. The class keeps no state.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class HazReportDaoImpl extends SqlMapClientDaoSupport implements HazReportDao {
    public List getListHazDischargeLoad(HashMap requestMap) throws DataAccessException {
        // Statement id is spelled hazDischargLoad, and it must match the mapping file exactly.
        return getSqlMapClientTemplate().queryForList("HazReport.hazDischargLoad", requestMap);
    }

    /**
     * haz Container list
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List getListHazCont(HashMap requestMap) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("HazReport.selHazContList", requestMap);
    }

    /**
     * Haz Fire Code Sum
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List getListSumFire(HashMap requestMap) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("HazReport.selSumFireCode", requestMap);
    }

    /**
     * Haz Group VVD list
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List getListSumVVD(HashMap requestMap) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("HazReport.selSumVVD", requestMap);
    }

    /*
	 * FireCode SummationList for Statistics
	 */

    /**
     * FireCode SummationList for Statistics  List
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List getListFireCodeST(HashMap requestMap) throws DataAccessException {
        // Report form of the fire code statistics. selectFireCodeSTGrid runs the separate
        // selFireCodeStGrid statement for the grid view.
        return getSqlMapClientTemplate().queryForList("HazReport.selFireCodeSt", requestMap);
    }

    /**
     * FireCode SummationList for Statistics for Grid
     */
    public ArrayList selectFireCodeSTGrid(HashMap requestMap) throws DataAccessException {

        // Cast to ArrayList because the interface declares that type for the grid methods.
        return (ArrayList) getSqlMapClientTemplate().queryForList("HazReport.selFireCodeStGrid", requestMap);
    }

    /*
	 * IMDG SummationList for Statistics
	 */

    /**
     * IMDG SummationList for Statistics  List
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List getListImdgST(HashMap requestMap) throws DataAccessException {
        // IMDG statistics for the report. The grid form follows in selectImdgSTGrid, using
        // selImdgStatGrid.
        return getSqlMapClientTemplate().queryForList("HazReport.selImdgStat", requestMap);
    }

    /**
     * IMDG SummationList for Statistics  for Grid
     */
    public ArrayList selectImdgSTGrid(HashMap requestMap) throws DataAccessException {

        return (ArrayList) getSqlMapClientTemplate().queryForList("HazReport.selImdgStatGrid", requestMap);
    }

    /**
     * IMDG vessel count for Statistics  for Grid
     */
    public ArrayList selectImdgSTVslCnt(HashMap requestMap) throws DataAccessException {

        // Vessel count grid runs selImdgStatVslCntGrid. getListImdgSTVslCnt below runs
        // selImdgStatVslCnt for the list form.
        return (ArrayList) getSqlMapClientTemplate().queryForList("HazReport.selImdgStatVslCntGrid", requestMap);
    }

    /**
     * IMDG vessel count for Statistics  List
     */
    public List getListImdgSTVslCnt(HashMap requestMap) throws DataAccessException {

        return getSqlMapClientTemplate().queryForList("HazReport.selImdgStatVslCnt", requestMap);
    }

    /*
     *Free Statistic
     */
    public List getListClassSText(HashMap requestMap) throws DataAccessException {
        // Free statistics by class, fire code and operator. Each has a list statement
        // (selHazStatExt*) and a grid statement with a Grid suffix.
        return getSqlMapClientTemplate().queryForList("HazReport.selHazStatExtClass", requestMap);
    }

    public List getListFireCodeSText(HashMap requestMap) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("HazReport.selHazStatExtFire", requestMap);
    }

    public ArrayList selectFireCodeSTextGrid(HashMap requestMap) throws DataAccessException {

        return (ArrayList) getSqlMapClientTemplate().queryForList("HazReport.selHazStatExtFireGrid", requestMap);
    }

    public List getListOperSText(HashMap requestMap) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("HazReport.selHazStatExtOper", requestMap);
    }

    public ArrayList selectClassSTextGrid(HashMap requestMap) throws DataAccessException {

        return (ArrayList) getSqlMapClientTemplate().queryForList("HazReport.selHazStatExtClassGrid", requestMap);
    }

    public ArrayList selectOperCntGrid(HashMap requestMap) throws DataAccessException {

        // Operator count grid runs selHazOperCnt, which has no matching list method.
        return (ArrayList) getSqlMapClientTemplate().queryForList("HazReport.selHazOperCnt", requestMap);
    }

    public ArrayList selectOperSTextGrid(HashMap requestMap) throws DataAccessException {

        // Operator grid of the free statistics, the counterpart of getListOperSText.
        return (ArrayList) getSqlMapClientTemplate().queryForList("HazReport.selHazStatExtOperGrid", requestMap);
    }

}
