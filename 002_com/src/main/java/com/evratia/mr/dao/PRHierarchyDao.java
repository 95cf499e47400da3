/*
 * Declares access to PR approve groups (a combo list, insert and delete) and to PR hierarchy rows
 * (filtered list, insert, delete, update), plus a list of all users for selection.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.PRApproveGroupDomain;
import com.evratia.mr.domain.PRHierarchyDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface PRHierarchyDao {
	public ArrayList<HashMap> getPRApproveGroupCombo();

	public void insertPRApproveGroup(PRApproveGroupDomain prApproveGroupDomain);
	public void deletePRApproveGroup(PRApproveGroupDomain prApproveGroupDomain);
	
	public ArrayList<PRHierarchyDomain> getListPRHierarchy(PRHierarchyDomain prHierarchyDomain);
	public void insertPRHierarchy(PRHierarchyDomain prHierarchyDomain);
	public void deletePRHierarchy(PRHierarchyDomain prHierarchyDomain);
	public void updatePRHierarchy(PRHierarchyDomain prHierarchyDomain);
	public ArrayList<HashMap> getListAllUserCombo();
}
