/*
 * Contract for the empty-container service: pick-up container searches, a truck's containers
 * grouped by situation, and the transactional empty-container swap.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.YardInContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface EmptyContSwappingService {
	public List getContainerList(HashMap hm);
	public ArrayList<YardInContainerDomain> getListContByTrckCode(String trckCode);
	public ResultDataDomain emptyContSwapping(YardInContainerDomain yardInContDomain, String loc, String allocCont,
			String allocLoc, String userId);
}
