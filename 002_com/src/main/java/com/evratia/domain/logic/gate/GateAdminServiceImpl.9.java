package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitLogDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

public class GateAdminServiceImpl implements GateAdminService {
    
    /** The gate admin dao. */
	private GateAdminDao gateAdminDao;
    
    /** The auto gate pnc service. */
    private AutoGatePNCService autoGatePNCService;

    
    /**
     * Runs a gate-out for a fixed lane and user. It returns "OK", "ERROR", or "ERROR(n)", where n
     * is the registration error count plus the container error count of the first EIR. One
     * registration error and no container errors gives "ERROR(1)".
     */
    @Override
    public String gateoutproceTest(String regoNo, String outCont1, String outCont2) {
        
        String returnVal = "ERROR";
        String laneId = "GATE12";
        String userId = "CLT";
        SlipDomain resultSlipDomain = new SlipDomain();

        try {
            
            // A blank or null container is mapped to "NONE", because the gate-out logic only
            // recognises an absent container by that word.
            if (outCont1 == null || "".equals(outCont1)) {
                outCont1 = "NONE";
            }
            
            if (outCont2 == null || "".equals(outCont2)) {
                outCont2 = "NONE";
            }

           AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
                      
           autoGateEirDomain.setOutCont1(outCont1);
           autoGateEirDomain.setOutCont2(outCont2);
           autoGateEirDomain.setLandId(laneId);
           autoGateEirDomain.setUserId(userId);
           autoGateEirDomain.setRegoNo(regoNo);
           
           resultSlipDomain = getVisitCompleteWithGateOutProcessByGateOut(autoGateEirDomain);
           int regoErr = 0;
           int contErr = 0;
           int totErr = 0;
           
           if(resultSlipDomain.isBoolError()) {
                
                if(resultSlipDomain.getRegoErrorSaveList() != null) {
                    regoErr = resultSlipDomain.getRegoErrorSaveList().size();
                }
                
                if(resultSlipDomain.getEirList() != null) {
                    
                    // If the EIR list exists but is empty, get(0) throws. The exception is caught
                    // below and plain "ERROR" is returned.
                    if(resultSlipDomain.getEirList().get(0).getContErrorSaveList() != null) {
                        contErr = resultSlipDomain.getEirList().get(0).getContErrorSaveList().size();
                    }
                }
                
                totErr = regoErr + contErr;
                
               returnVal = returnVal + "(" + Integer.toString(totErr) + ")";
               return returnVal;
           }


        }
        catch (Exception e) {
            e.printStackTrace();
            return returnVal;
            
        }
        returnVal = "OK";
        return returnVal;
    }
    
    /**
     * 
     * @MethodName : getVisitCompleteWithGateOutProcessByGateOut.
     * @Description : 게이트 아웃 처리
     * @param autoGateEirDomain the AutoGateEirDomain.
     * @return the SlipDomain.
     */
    public SlipDomain getVisitCompleteWithGateOutProcessByGateOut(AutoGateEirDomain autoGateEirDomain) {

        // The catch block returns whatever slip was last assigned. This can be a slip from a
        // doTruckOut that already succeeded.
        SlipDomain resultSlipDomain = new SlipDomain();
        EirDomain tmpEirDomain1 = new EirDomain();
        EirDomain tmpEirDomain2 = new EirDomain();
        MessageDomain messageDomain = new MessageDomain();
        ArrayList<EirDomain> totEirDomainList = new ArrayList<EirDomain>();
        // One error object and one list are shared by every error path. Each path returns at once,
        // so the list never holds more than one entry.
        ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
        ArrayList<ErrorSaveDomain> errorList = new ArrayList<ErrorSaveDomain>();

        String regoNo = NullChecker.fixNullString(autoGateEirDomain.getRegoNo());
        String userId = NullChecker.fixNullString(autoGateEirDomain.getUserId());
        String laneId = NullChecker.fixNullString(autoGateEirDomain.getLandId());

        String outCont1 = NullChecker.fixNullString(autoGateEirDomain.getOutCont1());
        String outCont2 = NullChecker.fixNullString(autoGateEirDomain.getOutCont2());

        // INPUT
        String gateOcrContCount = NullChecker.fixNullString(autoGateEirDomain.getInConNum());
        // 처리날짜
        String inDate = Integer.toString(DateTimeUtil.getDay());
        // The time is zero-padded to six digits, so 93005 becomes "093005". The day is not padded.
        String inTime = String.format("%06d", DateTimeUtil.getTime());
        
        String returnVal = "ERROR";
        String contNo = "NONE";
        String visitNo = "";
        
        int okCnt = 0;  //로더 작업(U-Turn, X-Ray)
        int okCnt1 = 0; //게이트 아웃 처리한 아웃 차량 cnt
        int okCnt2 = 0; //게이트 아웃 처리한 아웃 차량 cnt
        int loadCnt = 0;
        int ocrContCnt = 0;
        
        try {
            // An empty visit number means no current visit was found for this registration. That
            // is reported as EAG106.
            visitNo = NullChecker.fixNullString(gateAdminDao.getCurrentVisitNo(regoNo, "Y"));
            
            //고객차량 
			if ("".equals(visitNo)) {

				resultSlipDomain.setBoolError(true);
                // 에러처리를 추가한다.
                resultSlipDomain.setRegoErrorCnt(1);
                messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG106");
                errorSaveDomain.setErrorCode("EAG106");
                errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());

                errorList.add(errorSaveDomain);
                resultSlipDomain.setRegoErrorSaveList(errorList);
                resultSlipDomain.setRegoErrorCnt(1);
                resultSlipDomain.setBoolError(true);
                
                return resultSlipDomain;
            }
            
            // 미션차량 Visit No. 설정한다.
            autoGateEirDomain.setVisitNo(visitNo);

            // 실제 OCR에서 읽어 들인 컨테이너 개수를 계산하도록 한다.
            // 만약으로 OCR에서 값을 읽어 들이지 못했다면 OCR 개수와 실제OCR값이 불일치하게 되어 에러를 발생한다.
            if ("NONE".equals(outCont1) && "NONE".equals(outCont2)) {
                ocrContCnt = 0;
            }
            else if (!"NONE".equals(outCont1) && !"NONE".equals(outCont2)) {
                ocrContCnt = 2;
            }
            else {
                ocrContCnt = 1;
            }
            
            // 게이트 아웃 처리를 진행한다.
            if ("NONE".equals(outCont1) && "NONE".equals(outCont2)) {
                // The declared count is compared as text. A missing value becomes "" and fails the
                // check the same way a non-zero count does.
                if (!"0".equals(gateOcrContCount)) {
                    resultSlipDomain.setBoolError(true);
                    resultSlipDomain.setRegoErrorCnt(1);
                    messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG111");
                    errorSaveDomain.setErrorCode("EAG111");
                    errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                    errorList.add(errorSaveDomain);
                    resultSlipDomain.setRegoErrorSaveList(errorList);
                    resultSlipDomain.setRegoErrorCnt(1);
                    resultSlipDomain.setBoolError(true);
                    return resultSlipDomain;
                }
                // No container was read, so the visit may only be closed if none of its missions
                // still block leaving.
                if(!gateOutMissionValidation(visitNo)) {
                    
                        resultSlipDomain.setBoolError(true);

                        // 에러처리를 추가한다.
                        resultSlipDomain.setRegoErrorCnt(1);
                        messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                        errorSaveDomain.setErrorCode("EAG105");
                        errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                        errorList.add(errorSaveDomain);
                        resultSlipDomain.setRegoErrorSaveList(errorList);
                        resultSlipDomain.setRegoErrorCnt(1);
                        resultSlipDomain.setBoolError(true);
                        
                        return resultSlipDomain;
                }
                
                returnVal = updateCompleteMission(autoGateEirDomain, "BLANK");
                
                if ("OK".equals(returnVal)) {
                    resultSlipDomain.setBoolError(false);
                    return resultSlipDomain;
                }
                else {
                    resultSlipDomain.setBoolError(true);
                    return resultSlipDomain;
                }
            }
            else {
                
                boolean uTurn1 = false;
                boolean uTurn2 = false;
                boolean xRay1 = false;
                boolean xRay2 = false;
                
                if (!"NONE".equals(outCont1)) {
                    contNo = outCont1;
                    // Each mission type found adds one to loadCnt. A container with both a U-Turn
                    // and an X-Ray mission adds 2, and the single-container completion check then
                    // no longer matches.
                    if(!"".equals(NullChecker.fixNullString(gateAdminDao.selectMissionTypeByContNo(visitNo, contNo, "U-Turn")))) { uTurn1 = true; loadCnt++;}
                    if(!"".equals(NullChecker.fixNullString(gateAdminDao.selectMissionTypeByContNo(visitNo, contNo, "X-Ray")))) { xRay1 = true; loadCnt++;}

                    if (!uTurn1 && "NONE".equals(outCont2) && !xRay1) {
                        // A single plain container was read while the declared count is "2". A
                        // container went unread, so gating out must stop here.
                        if ("2".equals(gateOcrContCount)) {
                            resultSlipDomain.setBoolError(true);
                            resultSlipDomain.setRegoErrorCnt(1);
                            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG111");
                            errorSaveDomain.setErrorCode("EAG111");
                            errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                            errorList.add(errorSaveDomain);
                            resultSlipDomain.setRegoErrorSaveList(errorList);
                            resultSlipDomain.setRegoErrorCnt(1);
                            resultSlipDomain.setBoolError(true);
                            return resultSlipDomain;
                        }

                        resultSlipDomain = autoGatePNCService.doTruckOut(regoNo, userId, laneId, contNo, "NONE",
                                                                     autoGateEirDomain);
                        
                        // 만약 resultSlipDomain에서 에러가 넘어 온 경우는 resultSlipDomain를 무조건 리턴한다.
                        if (resultSlipDomain.isBoolError()) {
                            return resultSlipDomain;
                        }
                        okCnt1 = 1;
                        tmpEirDomain1 = resultSlipDomain.getEirList().get(0);

                    }
                }
                
                if (!"NONE".equals(outCont2)) {
                    contNo = outCont2;
                    if(!"".equals(NullChecker.fixNullString(gateAdminDao.selectMissionTypeByContNo(visitNo, contNo, "U-Turn")))) { uTurn2 = true; loadCnt++;}
                    if(!"".equals(NullChecker.fixNullString(gateAdminDao.selectMissionTypeByContNo(visitNo, contNo, "X-Ray")))) { xRay2 = true; loadCnt++;}

                    if (!uTurn2 && "NONE".equals(outCont1) && !xRay2) {
                        if ("2".equals(gateOcrContCount)) {
                            resultSlipDomain.setBoolError(true);
                            resultSlipDomain.setRegoErrorCnt(1);
                            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG111");
                            errorSaveDomain.setErrorCode("EAG111");
                            errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                            errorList.add(errorSaveDomain);
                            resultSlipDomain.setRegoErrorSaveList(errorList);
                            resultSlipDomain.setRegoErrorCnt(1);
                            resultSlipDomain.setBoolError(true);
                            return resultSlipDomain;
                        }

                        resultSlipDomain = autoGatePNCService.doTruckOut(regoNo, userId, laneId, contNo, "NONE",
                                                                     autoGateEirDomain);
                        
                        // 만약 resultSlipDomain에서 에러가 넘어 온 경우는 resultSlipDomain를 무조건 리턴한다.
                        if (resultSlipDomain.isBoolError()) {
                            return resultSlipDomain;
                        }
                        okCnt2 = 1;
                        tmpEirDomain2 = resultSlipDomain.getEirList().get(0);
                        
                    }
                    
                }
                
                //콘텐츠중 작업이있을 경우
                if(uTurn1 && "NONE".equals(outCont2) || uTurn2 && "NONE".equals(outCont1)) {
                    okCnt = 1;
                }
                // When both containers have U-Turn missions, nothing is gated out. The visit is
                // closed through LOAD and the slip is returned as it stands, before the EIR list
                // is built.
                if(!"NONE".equals(outCont1) && !"NONE".equals(outCont2) && uTurn1 && uTurn2) {
                    returnVal = updateCompleteMission(autoGateEirDomain, "LOAD");
                    return resultSlipDomain;
                }
                
              //콘텐츠중 작업이있을 경우
                if(xRay1 && "NONE".equals(outCont2) || xRay2 && "NONE".equals(outCont1)) {
                    okCnt = 1;
                }
                if(!"NONE".equals(outCont1) && !"NONE".equals(outCont2) && xRay1 && xRay2) {
                    returnVal = updateCompleteMission(autoGateEirDomain, "LOAD");
                    return resultSlipDomain;
                }
                
                
                //작업이 있고 반대편으로 컨테이너가 있는 경우 하나만 게이트 아웃진행.
                if((uTurn1 && !"NONE".equals(outCont2)) || (uTurn2 && !"NONE".equals(outCont1))) {
                    if(uTurn1 && !"NONE".equals(outCont2)) {
                        contNo = outCont2;
                    } else if(uTurn2 && !"NONE".equals(outCont1)) {
                        contNo = outCont1;
                    }
                    
                    resultSlipDomain = autoGatePNCService.doTruckOut(regoNo, userId, laneId, contNo, "NONE",
                                                                 autoGateEirDomain);
                    
                    // 만약 resultSlipDomain에서 에러가 넘어 온 경우는 resultSlipDomain를 무조건 리턴한다.
                    if (resultSlipDomain.isBoolError()) {
                        return resultSlipDomain;
                    }
                    tmpEirDomain1 = resultSlipDomain.getEirList().get(0);
                    okCnt1 = 1;
                    // Both counters are set even though only one container went through
                    // doTruckOut. The U-Turn container counts as handled, so that with two
                    // containers read the check below sees 2 == 2.
                    okCnt2 = 1;
                    
                    //Visit Log를 완료를 해준다....
                    HashMap<String, String> paraMap = new HashMap<String, String>();
                    paraMap.put("outGateNo", laneId);
                    paraMap.put("visitNo", visitNo);
                    paraMap.put("editDate", inDate);
                    paraMap.put("editTime", inTime);
                    // The visit is completed here directly. The LOAD completion below updates it
                    // again using the same lane and visit number.
                    gateAdminDao.updateVisitComplete(paraMap);
                }
                
                //작업이 없을 경우
                if (!"NONE".equals(outCont1) && !"NONE".equals(outCont2) && !uTurn1 && !uTurn2) {
                    contNo = "NONE";
                    
                    resultSlipDomain = autoGatePNCService.doTruckOut(regoNo, userId, laneId, outCont1, outCont2,
                                                                 autoGateEirDomain);
                    
                    // 만약 resultSlipDomain에서 에러가 넘어 온 경우는 resultSlipDomain를 무조건 리턴한다.
                    if (resultSlipDomain.isBoolError()) {
                        return resultSlipDomain;
                    }
                    
                    tmpEirDomain1 = resultSlipDomain.getEirList().get(0);
                    tmpEirDomain2 = resultSlipDomain.getEirList().get(1);
                    okCnt1 = 1;
                    okCnt2 = 1;
                    
                }
               
                // Both placeholders start as new EirDomain objects, not null. A side that was not
                // gated out still adds an empty EirDomain, and updateCompleteMission later loops
                // over it.
                if (tmpEirDomain1 != null) {
                    totEirDomainList.add(tmpEirDomain1);
                }
                if (tmpEirDomain2 != null) {
                    totEirDomainList.add(tmpEirDomain2);
                }
                
                resultSlipDomain.setEirList(totEirDomainList);
                
                autoGateEirDomain.setSlipDomain(resultSlipDomain);
                // The truck is finished in two cases. Either a single container was read and it
                // carries a U-Turn or X-Ray mission, so the read count equals the mission count
                // (one container with a U-Turn gives 1 == 1). Or every container read was gated
                // out (two containers, both gated out, gives 2 == 1 + 1). Anything else marks the
                // slip as an error without completing the visit.
                if ((okCnt > 0 && ocrContCnt == loadCnt) || (ocrContCnt > 0 && ocrContCnt == okCnt1 + okCnt2)) {
                    
                    returnVal = updateCompleteMission(autoGateEirDomain, "LOAD");
                    gateAdminDao.updateGateErrorListClear(visitNo, "");
                    return resultSlipDomain;
                    
                }
                else {
                    resultSlipDomain.setBoolError(true);
                    return resultSlipDomain;
                }
            }
        }

        catch (Exception e) {
            e.printStackTrace();
            return resultSlipDomain;
            
        }
    }

    
     /**
	 * 
	 * @MethodName : updateCompleteMission.
	 * @Description : VisitNo 처리 완료
	 * @param autoGateEirDomain the AutoGateEirDomain.
	 * @param truckStauts the String.
	 * @return the String.
	 */
    @Override
	public String updateCompleteMission(AutoGateEirDomain autoGateEirDomain, String truckStauts) {

        // BLANK closes the visit without touching any mission. MANUAL completes the mission of
        // outCont1 only. LOAD, and any other status, completes the mission of every EIR on the
        // attached slip.
        VisitLogDomain visitLogDomain = new VisitLogDomain();
        String returnValue = "ERROR";
        String contNo = "";
        String visitNo = "";
        String regoNo = autoGateEirDomain.getRegoNo();
        String inDate = Integer.toString(DateTimeUtil.getDay());
        String inTime = String.format("%06d", DateTimeUtil.getTime());

        visitNo = NullChecker.fixNullString(autoGateEirDomain.getVisitNo());
        // When no visit number was set on the domain, it is looked up by registration, with ""
        // passed instead of the "Y" used at gate-out.
        if ("".equals(visitNo)) {
            visitNo = NullChecker.fixNullString(gateAdminDao.getCurrentVisitNo(regoNo, ""));
        }
        
        HashMap<String, String> paraMap = new HashMap<String, String>();

        paraMap.put("outGateNo", autoGateEirDomain.getLandId());
        paraMap.put("visitNo", visitNo);
        paraMap.put("editDate", inDate);
        paraMap.put("editTime", inTime);

        visitLogDomain.setVisitNo(visitNo);
        visitLogDomain.setInDate(inDate);
        visitLogDomain.setInTime(inTime);

        if ("BLANK".equals(truckStauts)) {
            try {
                gateAdminDao.updateVisitComplete(paraMap);
                
                // mission error 데이터가 있을수 있으므로 삭제 한다.

                gateAdminDao.updateGateErrorListClear(visitNo, "");

                returnValue = "OK";

            }
            catch (Exception e) {
                returnValue = "ERROR";
            }
            return returnValue;
        }
		else if ("MANUAL".equals(truckStauts)) {
			try {

                // Only outCont1 is read here. Callers that need a second container must place it
                // in outCont1 first.
                contNo = autoGateEirDomain.getOutCont1();
                paraMap.put("contNo", contNo);

                gateAdminDao.updateMissionComplete(paraMap);
                gateAdminDao.updateVisitComplete(paraMap);
                gateAdminDao.updateGateErrorListClear(visitNo, "");
                returnValue = "OK";

            }
            catch (Exception e) {
                returnValue = "ERROR";
            }

            return returnValue;
        }
        else if ("LOAD".equals(truckStauts)) {

        }

        int eirCnt = 0;
        // With no slip attached there are no missions to complete. The return value stays "ERROR",
        // yet the visit is still marked complete below.
        eirCnt = autoGateEirDomain.getSlipDomain() != null
                                                        ? autoGateEirDomain.getSlipDomain()
                                                                       .getEirList()
                                                                       .size()
                                                        : 0;

        for (int i = 0; i < eirCnt; i++) {
            contNo = autoGateEirDomain.getSlipDomain().getEirList().get(i).getContNo();
            paraMap.put("contNo", contNo);
            if ("O".equals(autoGateEirDomain.getSlipDomain().getEirList().get(i).getInout())) {
                // The lane is replaced only for outbound EIRs. The map is reused, so the replaced
                // lane carries into later iterations and into the visit update.
                paraMap.put("outGateNo", autoGateEirDomain.getSlipDomain().getLaneId());
            }

            try {

                gateAdminDao.updateMissionComplete(paraMap);

                returnValue = "OK";

            }
            catch (Exception e) {
                // The result reflects only the last EIR processed. An earlier failure is
                // overwritten by a later success.
                returnValue = "ERROR";
            }
        }

        // This call is outside any try block, so its exceptions reach the caller.
        gateAdminDao.updateVisitComplete(paraMap);        
        return returnValue;

    }
    
    /**
     * 
     * @MethodName : gateOutMissionValidation.
     * @Description : 미션 상태를 체크한다. 미션 상태에 따라 에러 처리를 해줘야 한다. 
     * @param visitNo the String.
     * @return the boolean.
     */
    public boolean gateOutMissionValidation(String visitNo) {

        ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
        VisitNoDomain msnDomain = new VisitNoDomain();

        String misType = "";
        String misStauts = "";
        boolean pass = true;
        try {
            missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");
            // A visit with no missions passes.
            if (missionList.size() > 0) {
                int misnSize = missionList.size();
                for (int i = 0; i < misnSize; i++) {
                    msnDomain = missionList.get(i);
                    misType = msnDomain.getMsnMisType();
                    misStauts = msnDomain.getMsnMisstat();

                    if (("Pickup Empty".equals(misType) || "Pickup Laden".equals(misType))
                                    && ("To ECO".equals(misStauts) || "To Yard".equals(misStauts))) {
                        // 픽업 미션일 경우 TO ECO, TO YARD 상태면 게이트 아웃 처리가 되면 안되는거임.
                        pass = false;
                        return pass;

                    }
                    
                    if (("Pickup Empty".equals(misType) || "Pickup Laden".equals(misType)) && ("Complete".equals(misStauts))) {
                        pass = false;
                        return pass;
                    }

                    if (("Arrival Empty".equals(misType) || "Arrival Laden".equals(misType))
                                    && ("To ECO".equals(misStauts) || "To Yard".equals(misStauts))) {
                        // 아리발 미션일 경우 To ECO, To YARD 상태면 게이트 아웃 처리가 되면 안되는거임.
                        pass = false;
                        return pass;
                    }

                    if ("U-Turn".equals(misType)) {
                        pass = false;
                        return pass;
                    }
                    
                    if ("X-Ray".equals(misType) && ("To X-Ray".equals(misStauts) || "To Yard".equals(misStauts))) {
                        pass = false;
                        return pass;
                    }

                }
                return pass;
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        return pass;

    }
    
    /**
     * Finishes a truck manually. With no containers the visit is closed through BLANK. Otherwise
     * each container is updated and completed through MANUAL, one at a time. The result is that of
     * the last container processed.
     */
    @Override
	public String truckGateOutFinish(AutoGateEirDomain autoGateEirDomain) {

        GateOutContDomain gateOutContDomain = new GateOutContDomain();
        EirDomain tmpEirDomain1 = new EirDomain();
        String inDate = Integer.toString(DateTimeUtil.getDay());
        String inTime = String.format("%06d", DateTimeUtil.getTime());
        String regoNo = autoGateEirDomain.getRegoNo();
        String laneId = autoGateEirDomain.getLandId();
        String userId = autoGateEirDomain.getUserId();

        String outCont1 = autoGateEirDomain.getOutCont1();
        String outCont2 = autoGateEirDomain.getOutCont2();

        String returnVal = "ERROR";

        // 둘다 NONE인 경우에는 곧바로 미션완료 처리한다.
        if ("NONE".equals(outCont1) && "NONE".equals(outCont2)) {
            
            returnVal = updateCompleteMission(autoGateEirDomain, "BLANK");
            
            if ("OK".equals(returnVal)) {
                returnVal = "OK";
            }
            else {
                returnVal = "ERROR";
            }
            return returnVal;
        }
        
        gateOutContDomain.setRegoNo(regoNo);

        // 이두개는 게이트 아웃 처리을 진행한다. MANUAL로 처리한다.
        if (!"NONE".equals(outCont1)) {
            autoGateEirDomain.setOutCont1(outCont1);
            gateOutContDomain.setContNo(outCont1);
            manualCycContainerUpdate(autoGateEirDomain, gateOutContDomain);
            returnVal = updateCompleteMission(autoGateEirDomain, "MANUAL");

        }

        if (!"NONE".equals(outCont2)) {
            // The second container is copied into outCont1 because MANUAL completion reads only
            // that field. This overwrites the caller's outCont1.
            autoGateEirDomain.setOutCont1(outCont2);
            gateOutContDomain.setContNo(outCont2);
            manualCycContainerUpdate(autoGateEirDomain, gateOutContDomain);
            returnVal = updateCompleteMission(autoGateEirDomain, "MANUAL");
        }

        return returnVal;

    }
    
}
