package com.evratia.domain.logic.customs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * selectCusEcrDeclaration takes "in" or "out" to choose the direction. The single-record saves
 * return a map, while the multi saves take a plain ArrayList and return a String.
 */
public interface CusInOutDeclarationService {
	
	/**
	 * Container "In" Declaration Save Process
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> contInDeclarationSave(HashMap<String, String> map);
	
	/**
	 * B/L "In" Declaration Save Process
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> blInDeclarationSave(HashMap<String, String> map);
	
	/**
	 * Container "Out" Declaration Save Process
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> contOutDeclarationSave(HashMap<String, String> map);
	
	/**
	 * B/L "Out" Declaration Save Process
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> blOutDeclarationSave(HashMap<String, String> map);
	
	/**
	 * "In/Out" Declaration Select Process
	 * 
	 * @param HashMap<?, ?>, String "in" or "out"
	 * @return ArrayList
	 */
	public ArrayList selectCusEcrDeclaration(HashMap<?, ?> map, String sqlID);
	
	/**
	 * Multi "In" Declaration Data Save Process
	 * 
	 * @param ArrayList
	 * @return String
	 */
	public String multiInDeclarationSave(ArrayList list);
	
	/**
	 * Multi "Out" Declaration Data Save Process
	 * 
	 * @param ArrayList
	 * @return String
	 */
	public String multiOutDeclarationSave(ArrayList list);
}
