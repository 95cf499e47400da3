/*
 * Implements BerthChartDao with one list query per method in the BerthChart namespace, casting
 * each result List to ArrayList. The cast throws ClassCastException if the template returns any
 * other List type.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.BerthChartDomain;
import com.evratia.rmi.domain.berth.BerthVoyageDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BerthChartDaoImpl extends SqlMapClientDaoSupport
  implements BerthChartDao
{
  public ArrayList<BerthChartDomain> selectBerth()
    throws DataAccessException
  {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BerthChart.selectBerth");
  }

  public ArrayList<BerthChartDomain> selectBerthBitt() throws DataAccessException {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BerthChart.selectBerthBitt");
  }

  public ArrayList<BerthVoyageDomain> selectBerthVessel(HashMap map) throws DataAccessException {
    // Vessels come from the selectBerthPlanView statement, not from one named after the method.
    return (ArrayList)getSqlMapClientTemplate().queryForList("BerthChart.selectBerthPlanView", map);
  }
}
