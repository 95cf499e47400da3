/*
 * Declares the operation service that OperationImpl implements, together with the truck-situation
 * and RFID-check constants its methods compare against and write.
 */
package com.sytarix.operation.service;

import com.sytarix.domain.JobOrderList;

import java.util.HashMap;
import java.util.List;

public interface OperationService {

    /**
     * sendRfidSignal acts only on YT_ARRIVED (0), so YT_READY (1) leaves the order unchanged
     * there.
     */
    int YT_ARRIVED = 0;
    int YT_READY = 1;

    /**
     * sendRfidSignal always writes RFIDCHK_BY_CONTROLCENTER, whereas updateRfidSignal takes its
     * flag from the caller.
     */
    String RFIDCHK_BY_CONTROLCENTER = "C";
    String RFIDCHK_READY = "R";
    String RFIDCHK_BY_YARD_RFID = "Y";

    void createJobOrder(JobOrderList order);
    
    List getListInvalidContainer(String checkType);

    int getListInvalidContainerCount(String checkType);

    public List getJobOrderByTruckno(String armgc, String truckno);
    

    void updateYtStatusForUpdateChassis(String ytno);
    void updateYtStatusForUpdateChassis(String ytno_rfidchk, String ytno_rfidunchk); 

    void updateRfidSignal(String key, String rfidchk);
    void sendRfidSignal(String contno, int point, String seqno, int yt_situation);
    /**
     * Declared to throw Exception, so callers must catch or declare it.
     */
    void swapJobOrder(String armgc, String truckno) throws Exception;

    void setToOutGateMissionByJobEndforIn(String contNo, String contPoint);
    void currentJobByActive(String key);
    List getCurrentYtJob(String ytno, String jobtype);
    List getListAboveTierLocation(String location);
    void autoRehandle(String contno, int point, String seqno);
    String selectBlockNameByAbbIndex(int blockIndex);

    void updateJobOrderForRFID(String armgc, String rfidno);

    // RFID 수신 log 쌓기
    void insertRfidReceiveLog(String armgc, String rfidno);
    
    HashMap getCraneStatus(String armgc);
    
    public void initCraneStatus(String armgc);
    
    void updateJobOrderForResendUpdateChassis(String contno, int point, String seqno);
}
