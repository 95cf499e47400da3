/*
 * Declares list, single read, and create, update and delete of resource records, each write taking
 * the whole ResourceDomain.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.ResourceDomain;

import java.util.ArrayList;

public interface ResourceDao {
	public ArrayList<ResourceDomain> getListResource();
	public ResourceDomain getResource(ResourceDomain resourceDomain);
	public void insertResource(ResourceDomain resourceDomain);
	public void updateResource(ResourceDomain resourceDomain);
	public void deleteResource(ResourceDomain resourceDomain);
}
