/*
 * Service group combo with insert and delete by int id, plus listing, insert and delete of issuers
 * for a group.
 */
package com.evratia.mr.service;

import java.util.HashMap;
import java.util.List;

public interface ServiceGroupService {

	public List<HashMap> getServiceGroupCombo();
	
	public void insertServiceGroup(HashMap hm);
	
	public void deleteServiceGroup(int serviceGroupID);
	
	public List<HashMap> getListServiceIssuer(int serviceGroupID);
	
	public void insertServiceIssuer(HashMap hm);

	public void deleteServiceIssuer(HashMap hm);
}
