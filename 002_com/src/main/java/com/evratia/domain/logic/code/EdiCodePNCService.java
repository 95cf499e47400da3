/*
 * Declares the EDI code operations. In EdiCodePNCImpl the write methods return a map whose "msg"
 * entry carries the outcome, such as "OK", "DUP", "INSERT", "UPDATE", "DELETE" or an error
 * message.
 */
package com.evratia.domain.logic.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface EdiCodePNCService
{

	public int getEdiCodeOperCnt(HashMap hm) throws DataAccessException;
	
	public HashMap<String, String> insertEdiCodeOper(HashMap hm) throws DataAccessException;

	public int getEdiCodeCount(HashMap<String, String> hm) throws DataAccessException;
	
	public HashMap<String, String> deleteEdiCodeOper(HashMap<String, String> hm) throws DataAccessException;

	public HashMap<String,String> saveTruckEdiCode(ArrayList<HashMap> truckAry) throws DataAccessException;
	
	public HashMap<String, String> saveEdiCodeMapping(ArrayList<HashMap> hm) throws DataAccessException;
	
	
}
