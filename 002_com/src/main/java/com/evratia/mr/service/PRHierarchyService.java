/*
 * Operations for approval groups and hierarchy entries: a group combo with insert and delete,
 * list, insert, delete and update of hierarchy rows passed as PRHierarchyDomain, and a combo of
 * all users. Combo results come back as lists of maps.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.PRApproveGroupDomain;
import com.evratia.mr.domain.PRHierarchyDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface PRHierarchyService {

    public ArrayList<HashMap> getPRApproveGroupCombo();
    public void insertPRApproveGroup(PRApproveGroupDomain prApproveGroupDomain);
    public void deletePRApproveGroup(PRApproveGroupDomain prApproveGroupDomain);

    public ArrayList<PRHierarchyDomain> getListPRHierarchy(PRHierarchyDomain prHierarchyDomain);
    public void insertPRHierarchy(PRHierarchyDomain prHierarchyDomain);
    public void deletePRHierarchy(PRHierarchyDomain prHierarchyDomain);
    public void updatePRHierarchy(PRHierarchyDomain prHierarchyDomain);
    public ArrayList<HashMap> getListAllUserCombo();
}
