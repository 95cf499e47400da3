/*
 * Defines the yard inspection operations that YardInspectionImpl implements: reads of container
 * information, damage and seals, and one method that saves an inspection's seal and damage changes
 * together.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.YardDamageDomain;
import com.evratia.domain.onestop.YardInspectionDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface YardInspectionService {
	public YardDamageDomain getYardContainerInfo(String contNo) throws DataAccessException;

	public ArrayList<YardDamageDomain> getYardContainerDamageList(String dmgContNo, String dgmPoint) throws DataAccessException;

	public ArrayList<YardDamageDomain> getYardContainerList(HashMap paramMap) throws DataAccessException;

	public int getYardContCnt(String contNo) throws DataAccessException;

	public ArrayList<YardDamageDomain> getYardContainerSealList(String contNo, String contPoint) throws DataAccessException;

	/**
	 * YardInspectionImpl returns 0 after a rollback and a positive value after a commit.
	 */
	public int setYardContainerDamage(YardInspectionDomain yardInspectionDomain) throws DataAccessException;

	public ArrayList getGradeCombo();

	public HashMap<String, String> selectContainerInquiry(HashMap<String, String> paramMap) throws DataAccessException;

}
