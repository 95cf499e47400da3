/*
 * Lists, reads, inserts, updates and deletes sites by passing each call straight to a SiteDao,
 * which must be set through setSiteDao first.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.SiteDao;
import com.evratia.mr.domain.SiteDomain;

import java.util.ArrayList;

public class SiteImpl implements SiteService {
    /**
     * Set only by setSiteDao; each method reads it without a null check.
     */
    private SiteDao siteDao;

    public void setSiteDao(SiteDao siteDao) {
        this.siteDao = siteDao;
    }

    public ArrayList<SiteDomain> getListSite() {
        return siteDao.getListSite();
    }

    public SiteDomain getSite(SiteDomain siteDomain) {
        return siteDao.getSite(siteDomain);
    }

    public void insertSite(SiteDomain siteDomain) {
        siteDao.insertSite(siteDomain);
    }

    public void updateSite(SiteDomain siteDomain) {
        siteDao.updateSite(siteDomain);
    }

    public void deleteSite(SiteDomain siteDomain) {
        siteDao.deleteSite(siteDomain);
    }
}
