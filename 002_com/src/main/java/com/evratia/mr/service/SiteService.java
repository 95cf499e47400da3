/*
 * List, single lookup, insert, update and delete for sites, each taking or returning SiteDomain.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.SiteDomain;

import java.util.ArrayList;

public interface SiteService {
    public ArrayList<SiteDomain> getListSite();
    public SiteDomain getSite(SiteDomain siteDomain);
    public void insertSite(SiteDomain siteDomain);
    public void updateSite(SiteDomain siteDomain);
    public void deleteSite(SiteDomain siteDomain);
}
