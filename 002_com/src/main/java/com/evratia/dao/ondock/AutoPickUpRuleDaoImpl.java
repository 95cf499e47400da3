/*
 * Implements AutoPickUpRuleDao over Spring's iBatis template, with one statement per method in the
 * AutoPickUpRule namespace; failures surface as DataAccessException.
 */
package com.evratia.dao.ondock;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Runs AutoPickUpRule statements and passes the caller's map to each one unchanged as the parameter
 * object.
 */
public class AutoPickUpRuleDaoImpl extends SqlMapClientDaoSupport
  implements AutoPickUpRuleDao
{
  /**
   * The method name and the statement id it runs differ, so renaming either must keep this mapping
   * intact.
   */
  public void delectAutoPickUpRule(HashMap arg)
    throws DataAccessException
  {
    getSqlMapClientTemplate().delete("AutoPickUpRule.deleteAutoPickUpRule", arg);
  }

  public void insertAutoPickUpRule(HashMap arg) throws DataAccessException
  {
    getSqlMapClientTemplate().insert("AutoPickUpRule.insertAutoPickUpRule", arg);
  }

  public void updateAutoPickUpRule(HashMap arg) throws DataAccessException
  {
    getSqlMapClientTemplate().update("AutoPickUpRule.updateAutoPickUpRule", arg);
  }
}
