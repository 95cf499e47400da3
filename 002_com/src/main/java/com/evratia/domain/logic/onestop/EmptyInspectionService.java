/*
 * Contract for the empty-container inspection screens, implemented by EmptyInspectionImpl.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.EmptyInspectionDomain;

import java.util.ArrayList;

public interface EmptyInspectionService {
	
	public String userLogin(
			String userId,
			String userPwd
	);
	
	public ArrayList getContainerList(String contNo);
	
	public ArrayList getDamageDesc(String contNo) throws Exception;
	
	public int setEmptyGradeSave(
			EmptyInspectionDomain emptyInspection
	) throws Exception;
	
	/**
	 * In EmptyInspectionImpl both save methods return 1 on success and report failure by throwing.
	 */
	public int setEmptyDamageSave(
			EmptyInspectionDomain emptyInspection
	) throws Exception;
}
