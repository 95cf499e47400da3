/*
 * Lists, reads, inserts, updates and deletes resources by passing each ResourceDomain straight to
 * a ResourceDao. The DAO is set through setResourceDao and must be set before use, since every
 * method calls it without a null check.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.ResourceDao;
import com.evratia.mr.domain.ResourceDomain;

import java.util.ArrayList;

public class ResourceImpl implements ResourceService {
    private ResourceDao resourceDao;

    public void setResourceDao(ResourceDao resourceDao) {
        this.resourceDao = resourceDao;
    }

    public ArrayList<ResourceDomain> getListResource() {
        return resourceDao.getListResource();
    }

    public ResourceDomain getResource(ResourceDomain resourceDomain) {
        return resourceDao.getResource(resourceDomain);
    }

    public void insertResource(ResourceDomain resourceDomain) {
        resourceDao.insertResource(resourceDomain);
    }

    public void updateResource(ResourceDomain resourceDomain) {
        resourceDao.updateResource(resourceDomain);
    }

    public void deleteResource(ResourceDomain resourceDomain) {
        resourceDao.deleteResource(resourceDomain);
    }
}
