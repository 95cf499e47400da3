/*
 * Operations for activating job orders from RFID reads or by container key, and for reading crane
 * positions.
 */
package com.evratia.rmi.domain.logic.tlc;

public interface RfidInterfaceService {

    public boolean updateOrderWithRfid(String regono, String rfidno);
    public boolean activateOrder(String contno, int point, String seqno);
    public String getCurPosForArmgc(String machine);
}
