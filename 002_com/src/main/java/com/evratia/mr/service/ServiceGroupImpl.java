/*
 * Maintains service groups and their issuers through named statements on the inherited helpers;
 * int ids are boxed to Integer for the statement parameters.
 */
package com.evratia.mr.service;

import java.util.HashMap;
import java.util.List;

public class ServiceGroupImpl extends AbstractServiceImpl implements
		ServiceGroupService {

	public List<HashMap> getServiceGroupCombo() {
		return getList("selectServiceGroupCombo", null);
	}
	
	public void insertServiceGroup(HashMap hm) {
		insert("insertServiceGroup",hm);		
	}

	public void deleteServiceGroup(int serviceGroupID) {
		// Rows matched by deleteServiceIssuerByGroup are removed first, then the group row, both
		// keyed by the same boxed id.
		delete("deleteServiceIssuerByGroup", new Integer(serviceGroupID));
		delete("deleteServiceGroup", new Integer(serviceGroupID));
		
	}
	
	
	public List<HashMap> getListServiceIssuer(int serviceGroupID) {
		return getList("selectListServiceIssuer", new Integer(serviceGroupID));	
	}

	public void insertServiceIssuer(HashMap hm) {
		insert("insertServiceIssuer", hm);
	}
	
	public void deleteServiceIssuer(HashMap hm) {
		delete("deleteServiceIssuer", hm);
	}

}
