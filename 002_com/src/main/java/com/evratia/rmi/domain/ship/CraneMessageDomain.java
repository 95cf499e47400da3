/*
 * Carries the result of a crane schedule check: getMessage returns "success" when isTF is true,
 * and otherwise builds text from message plus the time ranges of the entries given to setCrane.
 */
package com.evratia.rmi.domain.ship;

import com.evratia.rmi.domain.tlc.CraneScheduleDomain;

import java.io.Serializable;
import java.util.ArrayList;

public class CraneMessageDomain implements Serializable{

	public boolean isTF = false;
	private String message;
	
	public void setMessage(String message){
		this.message = message;
	}
	
	public String getMessage() {
		String result;
		if(isTF) result = "success";
		else {
			result = (message == null ? "" : message) + "duplicated with ";
			// When isTF is false, setCrane must have been given a non-null list, or size() throws.
			// Each entry adds ", start ~ end", so the text after "duplicated with " begins with a
			// comma.
			for(int i=0; i<craneList.size(); i++) {
				result += ", "+craneList.get(i).getStartdate()+" "+craneList.get(i).getStarttime()
						+" ~ "+craneList.get(i).getEnddate()+" "+craneList.get(i).getEndtime();
			}
		}
		return result;
	}
	 ArrayList<CraneScheduleDomain> craneList;
	 
	 public void setCrane(ArrayList craneList) {
		 this.craneList = craneList;
	 }
	 
	 public ArrayList getCrane() {
		 return craneList;
	 }
}
