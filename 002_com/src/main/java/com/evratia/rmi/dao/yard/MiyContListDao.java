/*
 * Declares the read and insert operations on container lists grouped under an order code. The
 * declarations name no checked exceptions, so the implementation's DataAccessException reaches
 * callers unchecked. The four getListMiyCont overloads differ only in which filter values they
 * supply.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface MiyContListDao {

	public ArrayList<MiyContListDomain> getListMiyCont();
	
	public ArrayList<MiyContListDomain> getListMiyContJobOrder(String MIYOrderNo);
	
	public ArrayList<MiyContListDomain> getListMiyCont(String MIYOrderNo);
	
	public ArrayList<MiyContListDomain> getListMiyCont(String MIYOrderNo, String lastdate, String lasttime);
	
	public ArrayList<MiyContListDomain> getListMiyCont(String lastdate, String lasttime);
	
	public void insertMiyCont(MiyContListDomain miyContListDomain);
	
	public HashMap<String, HashMap<String,String>> getCymOlistCount();
	
	public ArrayList<MiyContListDomain> getSearchWorkStatus(String MIYOrderNo, String workStatus);
	
	
	public ArrayList<MiyContListDomain> getListMiyContJobOrderImport(String MIYOrderNo,String contNo);
	
	public MiyContListDomain getMiyOrderContainer(YardPlanContInfoDomain yardPlanContInfoDomain);
	
}
