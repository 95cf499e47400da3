/*
 * Implements the bill class change data access by running named statements of the
 * BillOperClassChange SQL map through Spring's iBATIS template, passing the caller's HashMap as
 * the parameter object. The list query and two of the updates read the map's "option" entry to
 * pick a statement or to decide whether to run at all. The remaining updates run their one
 * statement on every call. Update methods turn the template's result into an int row count, giving
 * 0 when no statement ran. The class keeps no fields of its own; its only state is the
 * SqlMapClient held by the support base class.
 */
package com.evratia.dao.shiputility;

import com.evratia.domain.shiputility.BillOperClassChangeDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BillOperClassChangeDaoImpl extends SqlMapClientDaoSupport implements BillOperClassChangeDao{

    //조/자 선 Change
    public ArrayList<BillOperClassChangeDomain> selectBillOperClassChange(HashMap hMap) throws DataAccessException {
        // A missing "option" becomes the empty string, which matches neither branch below; a
        // non-String value fails the cast with ClassCastException.
        String option = hMap.get("option") != null ? (String)hMap.get("option") : "";

        // "vessel" selects the per-vessel statement and "period" the per-period statement, both
        // with the same parameter map.
        if(option != null && option.equals("vessel")){
            return (ArrayList)getSqlMapClientTemplate().queryForList("BillOperClassChange.selectBillOperClassChgVessel", hMap);
        }else if(option != null && option.equals("period")){
            return (ArrayList)getSqlMapClientTemplate().queryForList("BillOperClassChange.selectBillOperClassChgPeriod", hMap);
        }
		// Any other option, including a missing one, returns null rather than an empty list, so
		// callers must check for null before iterating.
		return null;
    }
    
    /**
     * Returns the rows changed by the S1-to-S2 class statement; the matching date-time statement
     * is not run here, so a caller wanting both must call updateDateTimeFromS1ToS2 as well.
     */
    public int updateBlClassFromS1ToS2(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateBlClassFromS1ToS2", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateDateTimeFromS1ToS2(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateDateTimeFromS1ToS2", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateBlClassFromS2ToS1(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateBlClassFromS2ToS1", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateDateTimeFromS2ToS1(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateDateTimeFromS2ToS1", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateBlClassFromS2ToNull(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateBlClassFromS2ToNull", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateDateTimeFromS2ToNull(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateDateTimeFromS2ToNull", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateBlClassFromS1ToNull(HashMap hMap) throws DataAccessException {
        int intResult = 0;

        // Only "vessel" runs the update; "period" and every other value leave result null, so the
        // method returns 0 without touching the database.
        String option = hMap.get("option") != null ? (String)hMap.get("option") : "";
        Integer result = null;
        if(option != null && option.equals("vessel")){
            result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateBlClassFromS1ToNull", hMap);
        }else if(option != null && option.equals("period")){
        }
        // A null result, meaning no statement was run, is reported as 0 rows changed.
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateDateTimeFromS1ToNull(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateDateTimeFromS1ToNull", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateBlClassInbound(HashMap hMap) throws DataAccessException {
        int intResult = 0;

        // As with the S1-to-null update, only "vessel" runs the inbound statement; any other
        // option yields 0.
        String option = hMap.get("option") != null ? (String)hMap.get("option") : "";
        Integer result = null;
        if(option != null && option.equals("vessel")){
            result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateBlClassInbound", hMap);
        }else if(option != null && option.equals("period")){
        }
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateBlClassOutbound(HashMap hMap) throws DataAccessException {
        int intResult = 0;

        // This outbound update runs whatever the "option" entry holds, unlike the inbound one.
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateBlClassOutbound", hMap);

        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateBlOperator(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateBlOperator", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    /**
     * Returns the single String produced by the checkOperator statement, or null when it yields no
     * row; more than one row makes iBATIS raise an error.
     */
    public String checkOperator(HashMap hMap) throws DataAccessException {
        return (String)getSqlMapClientTemplate().queryForObject("BillOperClassChange.checkOperator", hMap);
    }

    public int updateBlFM(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateBlFM", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }

    public int updateCycRfBillCheck(HashMap hMap) throws DataAccessException {
        int intResult = 0;
        Integer result = (Integer)getSqlMapClientTemplate().update("BillOperClassChange.updateCycRfBillCheck", hMap);
        if(result == null){
            intResult = 0;
        }else{
            intResult = result.intValue();
        }
        return intResult;
    }
}
