/*
 * Declares the berth chart reads: berths and berth bitts with no filter, and vessel voyages on
 * berths filtered by a HashMap of criteria.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.BerthChartDomain;
import com.evratia.rmi.domain.berth.BerthVoyageDomain;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface BerthChartDao
{
  public abstract ArrayList<BerthChartDomain> selectBerth();

  public abstract ArrayList<BerthChartDomain> selectBerthBitt();

  public abstract ArrayList<BerthVoyageDomain> selectBerthVessel(HashMap map);
}
