/*
 * Interface for reading and changing seal place codes; lookups take the code string, while writes
 * take a HashMap whose keys the mapped statements define.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.SealPlaceCodeDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface SealPlaceCodeDao {

	public ArrayList getListAllSealPlaceCode();
	public SealPlaceCodeDomain getSealPlaceCode(String placeCode) throws DataAccessException;
	public void insertSealPlaceCode(HashMap hm) throws DataAccessException;
	public void updateSealPlaceCode(HashMap hm) throws DataAccessException;
	public void delectSealPlaceCode(HashMap hm) throws DataAccessException;
	
}
