/*
 * Empty base class that gives subclasses SqlMapClientDaoSupport's template access without adding
 * any members.
 */
package com.evratia.mr.dao;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class Dao  extends SqlMapClientDaoSupport  {
}
