/*
 * Implements BlockBayDao by running selectRowMapCode in the BlockBayDetailView namespace, with the
 * caller's map as the parameter and each row returned as a HashMap.
 */
package com.evratia.dao.ondock;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BlockBayDaoImpl extends SqlMapClientDaoSupport
  implements BlockBayDao
{
  public ArrayList<HashMap> selectRowMapCode(HashMap hm)
  {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BlockBayDetailView.selectRowMapCode", hm);
  }
}
