/*
 * Defines the quarantine operations that callers use: listing request rows, saving, deleting and
 * completing them, recording inspection info, and applying re-seals. Batch methods take lists of
 * row maps.
 */
package com.evratia.domain.logic.customs;

import java.util.ArrayList;
import java.util.HashMap;

public interface QuarantineService
{
	public ArrayList getListMiyOrder(HashMap arg);
	
	public ArrayList saveListMiyOrder(ArrayList arrAgr, String userID) throws Exception;
	
	public ArrayList deleteListMiyOrder(ArrayList arrAgr, String userID) throws Exception;
	
	public String saveQuarantineInfo(ArrayList param) throws Exception;
	
	public String saveResealInfo(ArrayList param, String userID) throws Exception;
	
	public String saveCompleteOrder(ArrayList arrAgr, String userID) throws Exception;

}
