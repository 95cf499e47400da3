/*
 * Implements BookingAssignmentDao on Spring's iBatis template against the BookingAssignment
 * namespace. Map-taking methods pass the caller's HashMap straight through as the statement
 * parameter. The container and PTI methods instead build a new HashMap from their string arguments
 * under fixed lowercase keys, and those key names form the contract with the SQL map. Update
 * methods return the template's affected row count, and reads cast the List or Object result to
 * the declared type.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.gate.GateValidationDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BookingAssignmentDaoImpl extends SqlMapClientDaoSupport
  implements BookingAssignmentDao
{
  public ArrayList getListBookingAssignment(HashMap hm)
    throws DataAccessException
  {
    // The statement id must match the SQL map exactly, spelling included, or the call fails at run
    // time.
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingAssignment.selectBookingAssgin", hm);
  }

  public ArrayList getListBookingAssignmentCancel(HashMap hm) throws DataAccessException {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingAssignment.selectCancel", hm);
  }

  public ArrayList getSubListBookingAssign(HashMap hm) throws DataAccessException {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingAssignment.selectSubBookingAssign", hm);
  }

  public ArrayList getSubListBookingAssignAll(HashMap hm) throws DataAccessException {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingAssignment.selectBookingAssignAll", hm);
  }

  public HashMap getPickupRule(HashMap hm) throws DataAccessException {
    // queryForObject returns a single row as a HashMap, or null when no row matches; more than one
    // match raises DataAccessException.
    return (HashMap)getSqlMapClientTemplate().queryForObject("BookingAssignment.selectPickupRule", hm);
  }

  public ArrayList getSubListBookingAssignNot(HashMap hm) throws DataAccessException {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingAssignment.selectSubNotAssinged", hm);
  }

  public HashMap dataSearch(HashMap hm) throws DataAccessException {
    return (HashMap)getSqlMapClientTemplate().queryForObject("BookingAssignment.selectDataSearch", hm);
  }

  public int updateBookingQty(HashMap hm) throws DataAccessException {
    // Returns the number of rows the update touched, so 0 means no row matched the map.
    return Integer.valueOf(getSqlMapClientTemplate().update("BookingAssignment.updateBookingQty", hm)).intValue();
  }

  public int updateBookingQtyPlus(HashMap hm) throws DataAccessException {
    return Integer.valueOf(getSqlMapClientTemplate().update("BookingAssignment.updateBookingQtyPlus", hm)).intValue();
  }

  public int cancelUpdateBookingQty(HashMap hm) throws DataAccessException {
    return Integer.valueOf(getSqlMapClientTemplate().update("BookingAssignment.cancelUpdateBookingQty", hm)).intValue();
  }

  public int updateBookingCancel(HashMap hm) throws DataAccessException {
    // Runs cancelUpdateBookingQty, the same statement as cancelUpdateBookingQty(), so both methods
    // have the same effect for the same map.
    return Integer.valueOf(getSqlMapClientTemplate().update("BookingAssignment.cancelUpdateBookingQty", hm)).intValue();
  }

  public int updateBookingQtyByEmptyReturn(GateValidationDomain gateValidationDomain)
    throws DataAccessException
  {
    // Also runs cancelUpdateBookingQty, this time with a GateValidationDomain as the parameter, so
    // the statement must find the properties it reads on that type as well as in a map.
    return Integer.valueOf(getSqlMapClientTemplate().update("BookingAssignment.cancelUpdateBookingQty", gateValidationDomain))
      .intValue();
  }

  public void updateCycBookingAssign(HashMap hm) throws DataAccessException {
    // The update's row count is discarded here, so callers cannot tell whether anything changed.
    getSqlMapClientTemplate().update("BookingAssignment.updateCycBookingAssign", hm);
  }

  public ArrayList getListPTIOrder(HashMap hm) throws DataAccessException
  {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingAssignment.selectPTI", hm);
  }

  public void insCyrMaster(String contno, String contpt, String temp, String genchk, String pti)
    throws DataAccessException
  {
    // Builds the parameter map from the five strings; null arguments are stored as null values,
    // because HashMap allows them.
    HashMap arg = new HashMap();
    arg.put("contno", contno);
    arg.put("contpt", contpt);
    arg.put("temp", temp);
    arg.put("genchk", genchk);
    arg.put("pti", pti);

    getSqlMapClientTemplate().insert("BookingAssignment.insCyrMaster", arg);
  }

  public void delCyrMaster(String contno, String contpt) throws DataAccessException {
    HashMap arg = new HashMap();
    arg.put("contno", contno);
    arg.put("contpt", contpt);

    getSqlMapClientTemplate().delete("BookingAssignment.delCyrMaster", arg);
  }

  public void updateCycContainer(String comm, String temp, String contno, String contpt)
    throws DataAccessException
  {
    // Keys must match the property names the upCycContainer statement reads; that statement id
    // differs from the method name.
    HashMap arg = new HashMap();
    arg.put("comm", comm);
    arg.put("temp", temp);
    arg.put("contno", contno);
    arg.put("contpt", contpt);

    getSqlMapClientTemplate().update("BookingAssignment.upCycContainer", arg);
  }

  public void insCyrPti(String contno, String contpt, String pti, String userid, String svDate, String svTime, String genchk)
    throws DataAccessException
  {
    // This overload never puts a ptiorderno key, so the shared insCyrPti statement gets no value
    // for it.
    HashMap arg = new HashMap();
    arg.put("contno", contno);
    arg.put("contpt", contpt);
    arg.put("pti", pti);
    arg.put("userid", userid);
    arg.put("svDate", svDate);
    arg.put("svTime", svTime);
    arg.put("genchk", genchk);

    getSqlMapClientTemplate().insert("BookingAssignment.insCyrPti", arg);
  }

  public void insCyrPti(String contno, String contpt, String pti, String userid, String svDate, String svTime, String genchk, String ptiOrderNo)
    throws DataAccessException
  {
    HashMap arg = new HashMap();
    arg.put("contno", contno);
    arg.put("contpt", contpt);
    arg.put("pti", pti);
    arg.put("userid", userid);
    arg.put("svDate", svDate);
    arg.put("svTime", svTime);
    arg.put("genchk", genchk);
    // The lowercase key spelling, not the Java parameter name, is what the shared insCyrPti
    // statement receives.
    arg.put("ptiorderno", ptiOrderNo);

    getSqlMapClientTemplate().insert("BookingAssignment.insCyrPti", arg);
  }

  public void delCyrPti(String contno, String contpt) throws DataAccessException {
    HashMap arg = new HashMap();
    arg.put("contno", contno);
    arg.put("contpt", contpt);

    getSqlMapClientTemplate().delete("BookingAssignment.delCyrPti", arg);
  }

  public String selectPtiOrderNo() throws DataAccessException {
    // Runs without a parameter object and casts the single result to String; no matching row
    // yields null.
    return (String)getSqlMapClientTemplate().queryForObject("BookingAssignment.selectPtiOrderNo");
  }

  public ArrayList getAutoPickupRule(HashMap hm) {
    // Declares no DataAccessException, yet the template can still throw it because it is an
    // unchecked exception.
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingAssignment.selectAutoPickupRule", hm);
  }
}
