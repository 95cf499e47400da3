/*
 * Declares the berth chart queries: berth and bitt lists, and vessels selected by berth and
 * departure time strings.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.ondock.BerthChartDomain;
import com.evratia.rmi.domain.berth.BerthVoyageDomain;

import java.util.ArrayList;

public interface BerthChartService {

	public abstract ArrayList<BerthChartDomain> selectBerth();

	public abstract ArrayList<BerthChartDomain> selectBerthBitt();

	public abstract ArrayList<BerthVoyageDomain> selectBerthVessel(
			String berthTimeS,String depatureTimeS);

}
