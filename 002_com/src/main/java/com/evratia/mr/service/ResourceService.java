/*
 * List, single lookup, insert, update and delete for resources; the lookup takes a ResourceDomain
 * as its key.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.ResourceDomain;

import java.util.ArrayList;

public interface ResourceService {
    public ArrayList<ResourceDomain> getListResource();
    public ResourceDomain getResource(ResourceDomain resourceDomain);
    public void insertResource(ResourceDomain resourceDomain);
    public void updateResource(ResourceDomain resourceDomain);
    public void deleteResource(ResourceDomain resourceDomain);
}
