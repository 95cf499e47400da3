/*
 * Serves approval groups, hierarchy rows and a combo of all users by passing each call straight to
 * a PRHierarchyDao, with no logic of its own. The DAO arrives through a setter, so it must be set
 * before any other method is called, or that call throws NullPointerException.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.PRHierarchyDao;
import com.evratia.mr.domain.PRApproveGroupDomain;
import com.evratia.mr.domain.PRHierarchyDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class PRHierarchyImpl implements PRHierarchyService{
    /**
     * Set only through setPrHierarchyDao; every method reads it without a null check.
     */
    private PRHierarchyDao prHierarchyDao;

    public void setPrHierarchyDao(PRHierarchyDao prHierarchyDao) {
        this.prHierarchyDao = prHierarchyDao;
    }

    public ArrayList<HashMap> getPRApproveGroupCombo(){
        return prHierarchyDao.getPRApproveGroupCombo();
    }

    public void insertPRApproveGroup(PRApproveGroupDomain prApproveGroupDomain){
        prHierarchyDao.insertPRApproveGroup(prApproveGroupDomain);
    }

    public void deletePRApproveGroup(PRApproveGroupDomain prApproveGroupDomain){
        prHierarchyDao.deletePRApproveGroup(prApproveGroupDomain);
    }

    public ArrayList<PRHierarchyDomain> getListPRHierarchy(PRHierarchyDomain prHierarchyDomain){
        return prHierarchyDao.getListPRHierarchy(prHierarchyDomain);
    }

    public void insertPRHierarchy(PRHierarchyDomain prHierarchyDomain){
        prHierarchyDao.insertPRHierarchy(prHierarchyDomain);
    }

    public void deletePRHierarchy(PRHierarchyDomain prHierarchyDomain){
        prHierarchyDao.deletePRHierarchy(prHierarchyDomain);
    }

    public void updatePRHierarchy(PRHierarchyDomain prHierarchyDomain){
        prHierarchyDao.updatePRHierarchy(prHierarchyDomain);
    }

    public ArrayList<HashMap> getListAllUserCombo(){
      return prHierarchyDao.getListAllUserCombo();
    }

}
