/*
 * Declares the notice data access contract: a list read, single-row lookups, insert, update and
 * several delete forms, each keyed either by a NoticeDomain or by its integer sequence number.
 */
package com.evratia.dao.notice;

import com.evratia.domain.notice.NoticeDomain;

import java.util.ArrayList;

public abstract interface NoticeDao
{
  public abstract ArrayList<NoticeDomain> getSelectList(NoticeDomain domain);
  public abstract NoticeDomain getSelect(NoticeDomain domain);
  public abstract NoticeDomain getSelect(int seqno);

  public abstract void insert(NoticeDomain domain);

  public abstract void update(NoticeDomain domain);

  public abstract void delete(int seqno);

  public abstract void delete(NoticeDomain domain);
  public abstract void deleteAll();
  public abstract void deleteWeb(NoticeDomain domain);
}
