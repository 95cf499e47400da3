/*
 * Reads and updates job orders, truck and visit status, RFID flags and crane status by passing
 * parameter maps to named statements through the inherited getList, getObject, getMap, insert and
 * update helpers. getJobOrderByTruckno matches orders to a truck number, and updateError builds on
 * it. updateRfidSignal expects the 26-character key that getKeyMap slices apart. swapJobOrder puts
 * a job order the operator moved back ahead of the one in progress by giving it that order's
 * times, shifted one unit earlier. The gate-out flow updates the mission, looks up the visit
 * number and then recomputes the visit status from the missions still open.
 */
package com.sytarix.operation.service;

import com.evratia.rmi.domain.logic.yard.AlgorAutoRehandlingService;
import com.evratia.rmi.domain.logic.yard.AlgorAutoRehandlingStringPair;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.util.DateTimeUtil;
import com.sytarix.AbstractServiceImpl;
import com.sytarix.domain.JobOrderList;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.springframework.dao.DataAccessException;

public class OperationImpl extends AbstractServiceImpl implements OperationService {
    
    /**
     * Set from ctx inside autoRehandle on every call rather than injected, so it stays null until
     * the first call.
     */
    private AlgorAutoRehandlingService algorAutoRehandlingService; // 자동 rehandling

    public List getListInvalidContainer(String checkType) {
        // A null or empty check type returns null, not an empty list, so callers must null-check.
        if(checkType == null || "".equals(checkType)) return null;

        return getList("ABB.selectListInvalidContainer", checkType);
    }

    public int getListInvalidContainerCount(String checkType) {
        // A null or empty check type yields 0 without running the query.
        if(checkType == null || "".equals(checkType)) return 0;

        return getInt("ABB.selectListInvalidContainerCount", checkType);
    }

    public List getCurrentYtJob(String ytno, String jobtype) {
        HashMap map = new HashMap();
        map.put("ytno", ytno);
        map.put("jobtype", jobtype);
        return getList("OPERATION.getCurrentYtJob", map);
    }

    public List getJobOrderByTruckno(String armgc, String truckno) {
        Vector rtn = new Vector();
        HashMap param = new HashMap();
        param.put("machine", armgc);
        // The query runs with an empty job type, so every order for the machine is loaded and the
        // loop below does the truck filtering.
        param.put("jobtype","");

        List list = getList("JobOrderList.selectListJobOrderListForManager", param);

        for(int i=0; i<list.size(); i++) {
            JobOrderListDomain order = (JobOrderListDomain) list.get(i);
            String truckno2 = "";
            // For job types accepted by inStr against GI,GO the truck number is read from regono;
            // for every other job type it is read from ytno.
            if(inStr("GI,GO",order.getJobOdrJobtype())) {
                truckno2 = order.getJobOdrRegono();
            } else {
                  truckno2 = order.getJobOdrYtno();
            }
            
            // Matches keep query order; with no match the result is an empty Vector, never null.
            if(equals(truckno, truckno2)) rtn.add(order);
        }
        
        return rtn;
    }
   
    public void updateError(String armgc, String truckno, String errorCode) {
        List list = getJobOrderByTruckno(armgc,truckno);
        for(int i=0; i<list.size(); i++) {
            JobOrderListDomain domain = (JobOrderListDomain)list.get(i);
            JobOrderList jobOrderList = new JobOrderList();
            jobOrderList.setJobOdrContno(domain.getJobOdrContno());
            jobOrderList.setJobOdrSeqno(domain.getJobOdrSeqno());
            // The point is narrowed to short for the primary-key field of JobOrderList.
            jobOrderList.setJobOdrPoint((short)(int)domain.getJobOdrPoint());
            // Each summary row is reloaded by its primary key (contno, seqno, point), so the
            // update writes back the full row with only the error code changed.
            jobOrderList = (JobOrderList)getObject("JOB_ORDER_LIST.selectJobOrderListByPrimaryKey", jobOrderList);
            jobOrderList.setJobOdrErrorcode(errorCode);
            update("JOB_ORDER_LIST.updateJobOrderListByPrimaryKey", jobOrderList);
        }
    }

    public void createJobOrder(JobOrderList order) {
        insert("JOB_ORDER_LIST.insertJobOrderList", order);
    }
    
    public void sendRfidSignal(String contno, int point, String seqno, int yt_situation) {
        // Only YT_ARRIVED (0) marks the order; YT_READY and any other value return without an
        // update.
        if(yt_situation!=YT_ARRIVED) return;

        HashMap map = new HashMap();
        map.put("JOB_ODR_CONTNO", contno);
        map.put("JOB_ODR_POINT", point);
        map.put("JOB_ODR_SEQNO", seqno);
        map.put("JOB_ODR_RFIDCHK", RFIDCHK_BY_CONTROLCENTER);
        logger.info(map);
        update("OPERATION.updateRfidSignal", map);
    }

    public void updateYtStatusForUpdateChassis(String ytno) {
        // Passing an empty second number makes the overload skip its reset update.
        this.updateYtStatusForUpdateChassis(ytno, "");
    }
    public void updateYtStatusForUpdateChassis(String ytno_rfidchk, String ytno_rfidunchk) {
        HashMap map;

        map = new HashMap();
        map.put("ytno",ytno_rfidchk);
        map.put("yt_status","Y");
        // The first number is always set to Y. The second, when not blank, is reset to empty, so
        // one call can move the flag from one number to another.
        update("ABB.updateYtStatusForUpdateChassis", map);

        if(!isBlank(ytno_rfidunchk)) {
            HashMap param = new HashMap();
            param.put("ytno",ytno_rfidunchk);
            param.put("yt_status","");
            update("ABB.updateYtStatusForUpdateChassis", param);
        }
    }

    public void updateRfidSignal(String key, String rfidchk) {
        // Any key that is not exactly 26 characters is logged and dropped, because getKeyMap
        // slices it at fixed offsets.
        if(key==null || key.length()!=26) {
            logger.info("Wrong parameter:" + key);
            return;
        }
        HashMap map = getKeyMap(key);
        map.put("JOB_ODR_RFIDCHK", rfidchk);
        update("OPERATION.updateRfidSignal", map);
    }
    public void updateRfidSignalByController(String ytno) {
        update("OPERATION.updateRfidSignalByController", ytno);
    }
    // key = contno(11자리) + point(1자리) + seqno
    private HashMap getKeyMap(String key) {
        HashMap map = new HashMap();
        // For a 26-character key, characters 0-10 are contno, character 11 is the point and the
        // remaining 14 are seqno. The point stays a String here, while sendRfidSignal puts an int.
        map.put("JOB_ODR_CONTNO", key.substring(0,11));
        map.put("JOB_ODR_POINT", key.substring(11,12));
        map.put("JOB_ODR_SEQNO", key.substring(12));
        
        return map;
    }

    // crane operator가 job order의 순서를 바꿨을 경우 원위치시킴.
    public void swapJobOrder(String armgc, String truckno) throws Exception {
        // Nothing happens if either id is blank or the crane has no order in progress.
        if(isBlank(armgc) || isBlank(truckno)) return;

        HashMap progressingOrder = getMap("OPERATION.selectProcessingOrderForArmgc", armgc );
        logger.info(progressingOrder);

        if(progressingOrder==null) return;
        
        HashMap map = new HashMap();
        map.put("armgc", armgc);

        String jobtype = (String)progressingOrder.get("JOB_ODR_JOBTYPE");

        //jobtype에 따라 truckno 가 다르므로 각각 넣어줌.
        if("MI MO DS LD".contains(jobtype)) {
            // Job types in the space-separated lists are tested with String.contains. For MI MO DS
            // LD the truck is matched as ytno, for GI GO GC as regono.
            map.put("JOB_ODR_YTNO",truckno);
        }

        if("GI GO GC".contains(jobtype)) {
            map.put("JOB_ODR_REGONO",truckno);
        }

        List al = getList("OPERATION.selectSwapTargetJobOrder", map);

        if(al==null || al.size()==0) return;

        // The progressing order is reordered before the block check below, so it is updated even
        // when the swap is then abandoned.
        update("OPERATION.updateJobOrderForReorder", progressingOrder);
        
        // Only the first target row returned is used.
        HashMap swapTargetOrder = (HashMap)al.get(0);
        logger.info(swapTargetOrder);

        // target block name 이 다르면 swap 하지 않음
        if(!(getBlockName( (String)swapTargetOrder.get("JOB_ODR_LOCATION") ).equals(getBlockName( (String)progressingOrder.get("JOB_ODR_LOCATION") )))) return;

        // 날짜+시간을 14자리 문자열로 만듦
        String etwdatetime = (String)progressingOrder.get("JOB_ODR_ETWDATE") + (String)progressingOrder.get("JOB_ODR_ETWTIME");
        // An 8-digit date plus a 6-digit time gives the 14-character string that the substrings
        // below split apart again.
        String etcdatetime = (String)progressingOrder.get("JOB_ODR_ETCDATE") + (String)progressingOrder.get("JOB_ODR_ETCTIME");

        // 진행중이던 order보다 앞서도록 한 단위 앞당김
        etwdatetime = DateTimeUtil.getDateTimeAdd(etwdatetime,-1);
        // The -1 passed to DateTimeUtil.getDateTimeAdd makes the target's ETW and ETC one unit
        // earlier than the progressing order's, so the target sorts ahead of it.
        etcdatetime = DateTimeUtil.getDateTimeAdd(etcdatetime,-1);

        swapTargetOrder.put("JOB_ODR_ETWDATE",etwdatetime.substring(0,8));
        swapTargetOrder.put("JOB_ODR_ETWTIME",etwdatetime.substring(8));
         swapTargetOrder.put("JOB_ODR_ETCDATE",etcdatetime.substring(0,8));
         swapTargetOrder.put("JOB_ODR_ETCTIME",etcdatetime.substring(8,14));

        // The target's own ETW and ETC are replaced by the progressing order's times moved one
        // unit earlier.
        update("OPERATION.updateJobOrderForPutBack", swapTargetOrder);
    }
 
    // location 앞 2자리가 블록명
    public String getBlockName(String location) {
        // For example, location A10203 gives A1. Null, empty or one-character locations give an
        // empty string, so two such locations compare equal in swapJobOrder.
        if(location==null || location.equals("") || location.length() < 2) return "";

        return location.substring(0,2);
    }

    public List getListAboveTierLocation(String location) {
        return getList("OPERATION.selectContainerListAboveTargetLocation", location);
    }
    
    public void currentJobByPass(String key) {
        update("OPERATION.updateJobByPass", key);
    }
    
    public void currentJobByActive(String key) {
        update("OPERATION.updateJobByActive", key);
    }

    public void autoRehandle(String contno, int point, String seqno) {
        algorAutoRehandlingService = (AlgorAutoRehandlingService) ctx.getBean("algorAutoRehandlingService");
        List<AlgorAutoRehandlingStringPair> aarsp;

        // Rehandling is considered only when getOnChassisAboveTierCheck is true for the container;
        // otherwise the method does nothing.
        if (algorAutoRehandlingService.getOnChassisAboveTierCheck(contno)) {
            aarsp = algorAutoRehandlingService.getAutoRehandlePairList(contno);
            if(aarsp==null) {
                logger.info(contno+" "+point+ "algorAutoRehandlingService.getAutoRehandlePairList is null");
                return;
            }
            // 오류 코드 EY200 하나만 있으면 현재 작업을 bypass 처리
            if(1==aarsp.size()&&"EY200".equals(aarsp.get(0).errorCode)) 
                currentJobByPass(contno+point+seqno);
            // Any other list, including one with several entries, leaves the job untouched. The
            // bypass key is contno, point and seqno joined, the same layout getKeyMap reads.
            aarsp = null;
        }
    }

    public void setToOutGateMissionByJobEndforIn(String contNo, String contPoint) { 

        // An empty container number skips the whole flow.
        if(!"".equals(contNo)) {
	        String inDate 	= Integer.toString(DateTimeUtil.getDay());
	        // The time is zero-padded to six digits, so 93005 becomes 093005.
	        String inTime 	= String.format("%06d", DateTimeUtil.getTime());
	        
	        String visitNo = "";
	        
	        // Set Param
            HashMap paramMap = new HashMap();
            paramMap.put("contNo", contNo);
            paramMap.put("contPoint", contPoint);
            paramMap.put("editDate", inDate);
            paramMap.put("editTime", inTime);

            System.out.println("PARAM:"+paramMap);
             
            // The mission update runs first, so the status check that follows counts missions
            // after it. The visit number is then looked up from the container number and point.
            try {
                // Update gate out mission
                updateGoGateOutMission(paramMap);
                
                // Select VisitNo
                visitNo = selectVisitNoByContNo(contNo, contPoint);
                
                // Update truck Status
                truckStatusCheck(visitNo, "Complete");
                
            } catch(Exception e) {
                logger.error("Gate-out mission update failed for container " + contNo + " point " + contPoint, e);
                // Runtime exceptions are rethrown unchanged and checked ones are wrapped, so the
                // caller still sees the failure after it is logged.
                if(e instanceof RuntimeException) throw (RuntimeException)e;
                throw new RuntimeException(e);
            }
        }
    }
    

    public void truckStatusCheck(String visitNo, String statType) {
        
        String inDate 	= Integer.toString(DateTimeUtil.getDay());
        String inTime 	= String.format("%06d", DateTimeUtil.getTime()); 
        
        boolean statusCheck = false;
        
        // For To ECO, the visit stays To ECO if any of its missions is still To ECO; otherwise it
        // moves to To Yard.
        if("To ECO".equals(statType)) {
            statusCheck = checktMissionStatList(visitNo, "To ECO");
            if(!statusCheck) {
                updateVisitStatChange(visitNo, "To Yard", inDate, inTime);
            } else {
                updateVisitStatChange(visitNo, "To ECO", inDate, inTime);
            }
        } else if("Complete".equals(statType)) {
            // For Complete, any remaining To Yard mission keeps the visit at To Yard; with none it
            // moves to To OutGate. Any other statType changes nothing.
            statusCheck = checktMissionStatList(visitNo, "To Yard");
            if(!statusCheck) {
                updateVisitStatChange(visitNo, "To OutGate", inDate, inTime);
            } else {
                updateVisitStatChange(visitNo, "To Yard", inDate, inTime);
            }
        }
    }

    public boolean checktMissionStatList(String visitNo, String misStat)
            throws DataAccessException {
        
        HashMap<String, String> paramMap = new HashMap<String, String>();
        
        paramMap.put("visitNo", visitNo);
        paramMap.put("misStat", misStat);
        
        boolean returnVal = false;
        
        // The statement returns a count, and a count above zero means at least one mission of the
        // visit has this status.
        Integer resultValue = (Integer) getObject("OPERATION.selectMissionStatList", paramMap);
        
        if(resultValue > 0) {
            returnVal = true;
        } else {
            returnVal = false;
        }
        return returnVal;
    }

    public void updateVisitStatChange(String visitNo, String truckStatus, String editDate, String editTime) 
            throws DataAccessException {
        
        HashMap<String, String> paramMap = new HashMap<String, String>();
        
        paramMap.put("visitNo", visitNo);
        paramMap.put("truckStatus", truckStatus);
        paramMap.put("editDate", editDate);
        paramMap.put("editTime", editTime);
        
        update("OPERATION.updateVisitStatChange", paramMap);
    }

    public void updateGoGateOutMission(HashMap paramMap) throws DataAccessException {
        
        update("OPERATION.updateGoGateOutMission", paramMap);
    }

    public String selectVisitNoByContNo(String contNo, String contPoint) throws DataAccessException{
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("contNo", contNo);
        paramMap.put("contPoint", contPoint);
        
        // The visit number returned here is what setToOutGateMissionByJobEndforIn passes on to
        // truckStatusCheck.
        return (String)getObject("OPERATION.selectVisitNoByContNo", paramMap);
    }

    public String selectBlockNameByAbbIndex(int blockIndex) {
        return (String)getObject("OPERATION.selectBlockNameByAbbIndex",blockIndex);
    }

    public void updateJobOrderForRFID(String armgc, String rfidno) {
        if(isBlank(armgc) || isBlank(rfidno)) return;

        HashMap param = new HashMap();
        param.put("armgc",armgc);
        // The RFID number goes under the key rfidno2, unlike rfidno in insertRfidReceiveLog.
        param.put("rfidno2",rfidno);
        update("OPERATION.updateJobOrderForRFID", param);
    }

    // RFID 수신 log 쌓기
    public void insertRfidReceiveLog(String armgc, String rfidno) {
        HashMap param = new HashMap();
        param.put("armgc",armgc);
        param.put("rfidno",rfidno);
        // There is no blank check here, unlike updateJobOrderForRFID, so every reception is
        // logged.
        insert("OPERATION.insertRfidReceiveLog", param);
    }

    public HashMap getCraneStatus(String armgc) {
        return (HashMap) getObject("OPERATION.getCraneStatus", armgc);
    }
    
    // operation mode 가 -1 이면 crane status 초기화
    public void initCraneStatus(String armgc) {
        HashMap map = getCraneStatus(armgc); 
        // OPERATIONMODE comes back as a BigDecimal, and its string form is compared with -1.
        String operationMode = ((BigDecimal) map.get("OPERATIONMODE")).toString();
        if("-1".equals(operationMode)) {
            // Only mode -1 resets the crane status; any other mode leaves it as it is.
            update("OPERATION.initCraneStatus", armgc);
            logger.info("Crane("+armgc +") status initialized!");
        }
    }

    public void updateJobOrderForResendUpdateChassis(String contno, int point, String seqno) {
         HashMap param = new HashMap();
        param.put("contno",contno);
        param.put("point",point);
        param.put("seqno",seqno);
         update("OPERATION.updateJobOrderForResendUpdateChassis", param);
    }
}
