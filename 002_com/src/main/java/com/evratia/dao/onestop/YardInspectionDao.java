/*
 * Declares the yard inspection data calls. These are container info, counts and lists, and damage
 * and seal lists per container. They also include the damage grade code list, delete, insert and
 * update of seal numbers (each returning an int), and a container inquiry that returns a string
 * map.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.onestop.YardDamageDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface YardInspectionDao {
	
	public YardDamageDomain getYardContainerInfo ( String CONT_NO ) throws DataAccessException;
	
	public ArrayList<YardDamageDomain> getYardContainerList ( HashMap paramMap ) throws DataAccessException;
	
	public int getYardContCnt ( String CONT_NO ) throws DataAccessException;
	
	public ArrayList<YardDamageDomain> getYardContainerDamageList ( String DMG_CONT_NO, String DMG_POINT ) throws DataAccessException;
	
	public ArrayList<YardDamageDomain> getYardContainerSealList ( String CONT_NO, String CONT_POINT) throws DataAccessException;
	
	public ArrayList<CommonComboDataDomain> getDamageGradeCode() ;
	
    /**
     * The seal-number writes take a String map whose keys the mapped statements read.
     */
    public int deleteCycSealNo(final HashMap<String, String> paramMap)  throws DataAccessException;
    
    public int insertCycSealNo(final HashMap<String, String> paramMap)  throws DataAccessException;
    
    public int updateCycSealNo(final HashMap<String, String> paramMap)  throws DataAccessException;
    
    public HashMap<String, String> selectContainerInquiry(HashMap<String, String> paramMap) throws DataAccessException;
}
