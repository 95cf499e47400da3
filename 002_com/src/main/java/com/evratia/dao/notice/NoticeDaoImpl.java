/*
 * Implements NoticeDao by mapping each method to a statement in the Notice namespace of the iBatis
 * SQL map through Spring's SqlMapClientTemplate, which turns SQL errors into DataAccessException.
 * The domain-taking getSelect and delete read only the sequence number and reuse the int versions.
 */
package com.evratia.dao.notice;

import com.evratia.domain.notice.NoticeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class NoticeDaoImpl extends SqlMapClientDaoSupport
  implements NoticeDao
{
  public ArrayList<NoticeDomain> getSelectList(NoticeDomain domain)
    throws DataAccessException
  {
    return (ArrayList)getSqlMapClientTemplate().queryForList("Notice.selectOption", domain);
  }

  public NoticeDomain getSelect(NoticeDomain domain) {
    // A null domain throws NullPointerException here before any query runs.
    return getSelect(domain.getSeqno());
  }

  public NoticeDomain getSelect(int key) throws DataAccessException {
    return (NoticeDomain)getSqlMapClientTemplate().queryForObject("Notice.select", Integer.valueOf(key));
  }

  public void insert(NoticeDomain domain) throws DataAccessException
  {
    getSqlMapClientTemplate().insert("Notice.insert", domain);
  }

  public void update(NoticeDomain domain) throws DataAccessException {
    getSqlMapClientTemplate().update("Notice.update", domain);
  }

  public void delete(int key) throws DataAccessException {
    getSqlMapClientTemplate().delete("Notice.delete", Integer.valueOf(key));
  }

  public void delete(NoticeDomain domain) {
    delete(domain.getSeqno());
  }

  public void deleteAll() throws DataAccessException {
    getSqlMapClientTemplate().delete("Notice.deleteAll", null);
  }

  public void deleteWeb(NoticeDomain domain) {
    // Uses the same Notice.delete statement as delete(int) but passes the whole domain, so that
    // statement receives a NoticeDomain here and an Integer there.
    getSqlMapClientTemplate().delete("Notice.delete", domain);
  }
}
