/*
 * Keeps a Y or N flag per name in one map: the constructor marks each listed name Y, doCheck and
 * unCheck overwrite flags, and isCheck and getDoSize read them.
 */
package com.evratia.client.report.trdr.obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class EditorItem {

	private HashMap map = new HashMap();
	
	
	public EditorItem (ArrayList lists){
		if(lists!=null){
			initHashMap(lists);
		}
	}
	
	public void initHashMap(ArrayList<String> lists){
		for(int i=0;i<lists.size();i++){
			map.put(lists.get(i), "Y");
		}
	}
	
	public void doCheck(String name){
		map.put(name, "Y");
	}

	public void unCheck(String name){
		map.put(name, "N");
	}
	
	/**
	 * Absent names and N read false and any other stored value reads true, e.g. after
	 * unCheck("b"), isCheck("b") and isCheck("c") are both false.
	 */
	public boolean isCheck(String name){
		boolean result = false;
		if(map.get(name)!=null){
			if("N".equals(map.get(name))){
				return false;
			}else{
				return true;
			}
		}
		return result;
	}
	

	public HashMap getMap() {
		return map;
	}
	
	public int getDoSize(){
		int num = 0;
		Iterator iter = map.keySet().iterator(); 
		while (iter.hasNext()) { 
		    String key = (String)iter.next(); 
			if("Y".equals(map.get(key))){
				num++;
			}
		}		
		return num;
	}
}
