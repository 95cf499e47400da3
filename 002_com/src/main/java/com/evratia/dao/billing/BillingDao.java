/*
 * Billing operations: two EDI send routines keyed by bill number and invoice, plus tariff insert,
 * update and delete.
 */
package com.evratia.dao.billing;

import java.util.HashMap;

/**
 * Description : Daolayer for Main Billing
 */
public interface BillingDao {

	public String doSaveBillNisEdi(HashMap map);
	
	public String doSaveBillYmlEdi(HashMap map);
	
	public void insertTariff(HashMap map);
	
	public int updateTariff(HashMap map);
	
	public int deleteTariff(HashMap map);	
	
}
