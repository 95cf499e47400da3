/*
 * Contract for listing, reading, inserting, updating and deleting records, each method taking one
 * BillFreeDayDomain as its only argument.
 */
package com.evratia.domain.logic.billing;

import com.evratia.domain.billing.BillFreeDayDomain;

import java.util.ArrayList;

public interface BillFreeDayService {
    
    public ArrayList getListCdsTerminal(BillFreeDayDomain domain);
    
    public BillFreeDayDomain getCdsTerminal(BillFreeDayDomain domain);
    
    public void insertCdsTerminal(BillFreeDayDomain domain);
    
    public void updateCdsTerminal(BillFreeDayDomain domain);
    
    public void deleteCdsTerminal(BillFreeDayDomain domain);
    
}
