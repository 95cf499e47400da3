/*
 * Supplies berth chart data by delegating to an injected BerthChartDao, which must be set with
 * setBerthChartDao before use. Berth and bitt lists pass straight through, while the vessel query
 * wraps its two time strings in a map for the DAO.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.BerthChartDao;
import com.evratia.domain.ondock.BerthChartDomain;
import com.evratia.rmi.domain.berth.BerthVoyageDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class BerthChartImpl implements BerthChartService{
	private BerthChartDao berthChartDao;
	
	public void setBerthChartDao(BerthChartDao berthChartDao) {
		this.berthChartDao = berthChartDao;
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.BerthChartService#selectBerth()
	 */
	@Override
	public ArrayList<BerthChartDomain> selectBerth(){
		return berthChartDao.selectBerth();
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.BerthChartService#selectBerthBitt()
	 */
	@Override
	public ArrayList<BerthChartDomain> selectBerthBitt(){
		return berthChartDao.selectBerthBitt();
	}
	

	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.BerthChartService#selectBerthVessel(java.lang.String, java.lang.String)
	 */
	@Override
	public ArrayList<BerthVoyageDomain> selectBerthVessel(String berthTimeS,String depatureTimeS){
		// The DAO takes one map argument, so both times travel under the keys berthTimeS and
		// depatureTimeS; renaming a key changes what the DAO finds there.
		HashMap map = new HashMap();
		map.put("berthTimeS", berthTimeS);
		map.put("depatureTimeS", depatureTimeS);
		return berthChartDao.selectBerthVessel(map);
	}
	
}
