/*
 * Declares list, single read, and create, update and delete of site records, each taking a
 * SiteDomain.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.SiteDomain;

import java.util.ArrayList;

public interface SiteDao {
	public ArrayList<SiteDomain> getListSite();
	public SiteDomain getSite(SiteDomain siteDomain);
	public void insertSite(SiteDomain siteDomain);
	public void updateSite(SiteDomain siteDomain);
	public void deleteSite(SiteDomain siteDomain);
}
