/*
 * Implements BookingEmptyOutPlanDao by passing the domain object unchanged to statements in the
 * BookingEmptyOutPlan namespace, so the domain's properties are the values the SQL map sees.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.BookingEmptyOutPlanDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BookingEmptyOutPlanDaoImpl extends SqlMapClientDaoSupport
  implements BookingEmptyOutPlanDao
{
  public ArrayList getEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain)
    throws DataAccessException
  {
    // List results are cast to a raw ArrayList; the element types are whatever the statement's
    // result mapping produces.
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingEmptyOutPlan.selEmptyOutPlan", emptyOutPlanDomain);
  }

  public ArrayList getEmptyContList(BookingEmptyOutPlanDomain emptyOutPlanDomain) throws DataAccessException
  {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingEmptyOutPlan.selEmptyContList", emptyOutPlanDomain);
  }

  public void insEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain) throws DataAccessException {
    // The insert, update and delete methods discard what the template returns, so callers get no
    // count of changed rows.
    getSqlMapClientTemplate().insert("BookingEmptyOutPlan.insEmptyOutPlan", emptyOutPlanDomain);
  }

  public void upEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain) throws DataAccessException {
    getSqlMapClientTemplate().update("BookingEmptyOutPlan.upEmptyOutPlan", emptyOutPlanDomain);
  }

  public void delEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain) throws DataAccessException {
    getSqlMapClientTemplate().delete("BookingEmptyOutPlan.delEmptyOutPlan", emptyOutPlanDomain);
  }
}
