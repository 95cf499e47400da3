/*
 * Delegates to BillingDao. The two save methods call the DAO once per map and keep only the last
 * returned string, while the tariff methods pass one map straight through.
 */
package com.evratia.domain.logic.billing;

import com.evratia.dao.billing.BillingDao;

import java.util.ArrayList;
import java.util.HashMap;

public class BillingServiceImpl implements BillingService{
	
	private BillingDao billingDao;

	public void setBillingDao(BillingDao billingDao) {
		this.billingDao		 = billingDao;
	}
	
	public String doSaveBillNisEdi(ArrayList billList) {
		HashMap billMap		 = new HashMap();
		String returnValue	 = "";
		String s			 = "";
		
		// An empty list returns "" because the loop never runs; with several maps, each return
		// value overwrites the one before.
		for (int i = 0; i < billList.size(); i++){
			billMap			 = (HashMap)billList.get(i);
			returnValue		 = billingDao.doSaveBillNisEdi(billMap);
		}
		return returnValue;
	}
	
	public String doSaveBillYmlEdi(ArrayList billList) {
		HashMap billMap		 = new HashMap();
		String returnValue	 = "";
		String s			 = "";
		
		for (int i = 0; i < billList.size(); i++){
			billMap			 = (HashMap)billList.get(i);
			returnValue		 = billingDao.doSaveBillYmlEdi(billMap);
		}
		return returnValue;
	}
	
	public void insertTariff(HashMap tariffMap) {
		billingDao.insertTariff(tariffMap);
	}
	
	/**
	 * The DAO's result is turned into a string with String.valueOf.
	 */
	public String updateTariff(HashMap tariffMap) {
		return String.valueOf(billingDao.updateTariff(tariffMap));
	}
	
	public String deleteTariff(HashMap tariffMap) {
		return String.valueOf(billingDao.deleteTariff(tariffMap));
	}
}
