/*
 * Contract for saving lists of bill maps through two methods and for inserting, updating and
 * deleting a tariff map.
 */
package com.evratia.domain.logic.billing;

import java.util.ArrayList;
import java.util.HashMap;

public interface BillingService {
    public String doSaveBillNisEdi(ArrayList billList);
    public String doSaveBillYmlEdi(ArrayList billList);
    
    public void insertTariff(HashMap tariffMap);
    public String updateTariff(HashMap tariffMap);
    public String deleteTariff(HashMap tariffMap);
}
