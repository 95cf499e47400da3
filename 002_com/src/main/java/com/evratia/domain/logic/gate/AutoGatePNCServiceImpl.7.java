package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.IsoCodeDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Automatic-gate truck-out and empty-allocation logic. DAOs and services are injected through the
 * fields.
 */
public class AutoGatePNCServiceImpl implements AutoGatePNCService {

    private AutomaticGateDao automaticGateDao;

    private ContainerUtilService containerUtilService;

    private EmptyContOutLocService emptyContOutLocService;

    private GateAdminService gateAdminService;

    private GateAdminDao gateAdminDao;

    /**
     * Validates and records a truck leaving through the automatic gate. Truck-level checks (visit,
     * hold, yard situation) each return at once with one rego error. Container-level errors are
     * collected in the EIR list. A container number of "NONE" means OCR read no container in that
     * position.
     */
    public SlipDomain doTruckOut(String regoNo,
                                 String userId,
                                 String laneId,
                                 String contNo1,
                                 String contNo2,
                                 AutoGateEirDomain autoGateEirDomain) {

        SlipDomain slipDomain = new SlipDomain();
        ErrorSaveDomain contErrorSaveDomain = new ErrorSaveDomain();
        ArrayList<ErrorSaveDomain> regoErrorSaveList = new ArrayList<ErrorSaveDomain>();
        ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
        
        EirDomain eirDomain = new EirDomain();
        ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
        MessageDomain messageDomain = new MessageDomain();
        GateDomain gateDomain = new GateDomain();

        String date = Integer.toString(DateTimeUtil.getDay());
        String date15 = Integer.toString(DateTimeUtil.getDay(-15));
        // Zero-padded to six digits so that date + time has a fixed width. For example, 93005
        // becomes "093005".
        String time = String.format("%06d", DateTimeUtil.getTime());
        String ocrCont1 = contNo1;
        String ocrCont2 = contNo2;
        String ocrIso1 = NullChecker.fixNullString(autoGateEirDomain.getInContType1());
        String ocrIso2 = NullChecker.fixNullString(autoGateEirDomain.getInContType2());
        
        gateDomain.setContNo1(contNo1);
        gateDomain.setContNo2(contNo2);
        gateDomain.setIso1(ocrIso1);
        gateDomain.setIso2(ocrIso2);

        // Counts the OCR positions not marked "NONE". A null number also counts.
        int ocrTotCnt = 0;
        
        if (!"NONE".equals(contNo1))
            ocrTotCnt++;
        if (!"NONE".equals(contNo2))
            ocrTotCnt++;
        
        slipDomain.setRegoNo(regoNo);
        slipDomain.setDateTime(date + time);
        slipDomain.setLaneId(laneId);

        
        // A failing visit check stops the truck before any container lookup. date15 is the day
        // offset by -15 and is passed with today's date.
        if (!gateAdminDao.checkVisitNotCompleteInYard(regoNo, date, date15, "")) {
            slipDomain.setBoolError(Boolean.TRUE);
            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG106");
            slipDomain.setErrorCode("EAG106");
            regoErrorSaveList.add(inputErrorSaveDomain("EAG106", messageDomain.getMsgContent()));
            slipDomain.setRegoErrorSaveList(regoErrorSaveList);
            slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
            return slipDomain;
        }

        if (!"".equals(NullChecker.fixNullString(gateAdminDao.selectTruckHoldCheck(regoNo)))) {
            slipDomain.setBoolError(Boolean.TRUE);
            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG039");
            slipDomain.setErrorCode("EAG039");
            regoErrorSaveList.add(inputErrorSaveDomain("EAG039", messageDomain.getMsgContent()));
            slipDomain.setRegoErrorSaveList(regoErrorSaveList);
            slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
            return slipDomain;
        }

        // Any yard-situation row for the truck blocks the gate-out.
        ArrayList<String> cyySituationList = new ArrayList<String>();
        cyySituationList = automaticGateDao.getCyySituation(regoNo);

        int cyySituationListSize = cyySituationList.size();
        if (cyySituationListSize > 0) {
            slipDomain.setBoolError(Boolean.TRUE);
            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG075");
            slipDomain.setErrorCode("EAG075");
            regoErrorSaveList.add(inputErrorSaveDomain("EAG075", messageDomain.getMsgContent()));
            slipDomain.setRegoErrorSaveList(regoErrorSaveList);
            slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
            return slipDomain;
        }
        
        ArrayList<GateOutContDomain> gateOutContDomainProcessList = new ArrayList<GateOutContDomain>();
        ArrayList<GateOutContDomain> gateOutContDomainList = new ArrayList<GateOutContDomain>();

        // Gate Out Cont 정보 가져오기
        if (!"NONE".equals(contNo1) && "NONE".equals(contNo2)) {
            gateOutContDomainList = automaticGateDao.selectInventoryForGateOutwithContNo(regoNo, contNo1);
            if (gateOutContDomainList.size() != 1) {
                slipDomain.setBoolError(Boolean.TRUE);
                messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                slipDomain.setErrorCode("EAG105");
                contErrorSaveDomainList.add(inputErrorSaveDomain("EAG105", messageDomain.getMsgContent()));
                eirDomain.setContErrorSaveList(contErrorSaveDomainList);
                eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                eirDomain.setContNo(contNo1);
                eirList.add(eirDomain);
            }
            else {
                gateOutContDomainProcessList.add(gateOutContDomainList.get(0));
            }
        }
        else {
            gateOutContDomainProcessList = automaticGateDao.selectGateOutCont(regoNo);
            if (gateOutContDomainProcessList.size() == 0) {
                slipDomain.setBoolError(Boolean.TRUE);
                messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                slipDomain.setErrorCode("EAG105");
                contErrorSaveDomainList.add(inputErrorSaveDomain("EAG105", messageDomain.getMsgContent()));
                eirDomain.setContErrorSaveList(contErrorSaveDomainList);
                eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                eirDomain.setContNo(contNo1);
                eirList.add(eirDomain);
            }
        }

        // Two OCR containers must match two gate-out containers
        if (ocrTotCnt == 2) {
            if (ocrTotCnt != gateOutContDomainProcessList.size()) {
                slipDomain.setBoolError(Boolean.TRUE);
                messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG107");
                slipDomain.setErrorCode("EAG107");
                contErrorSaveDomainList.add(inputErrorSaveDomain("EAG107", messageDomain.getMsgContent()));
                eirDomain.setContErrorSaveList(contErrorSaveDomainList);
                eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                eirDomain.setContNo(contNo1);
                eirList.add(eirDomain);
            }
        }

        String checkCont1 = "NONE";
        String checkCont2 = "NONE";
        
        try {
            int successCount=0, gateOutContDomainListSize;
            GateOutContDomain gateOutContDomain = new GateOutContDomain();
            
            gateOutContDomainListSize = gateOutContDomainProcessList.size();
            // Dry run: each gate-out container that matches an OCR number is validated with isSave
            // false, so nothing is written to the database until every container has passed.
            for (int i = 0 ; i < gateOutContDomainListSize ; i++) {
                eirDomain = new EirDomain();
                gateOutContDomain = gateOutContDomainProcessList.get(i);

                contNo1 = gateOutContDomain.getContNo();
                if (i == 0) {
                    checkCont1 = contNo1;
                }
                else if (i == 1) {
                    checkCont2 = contNo1;
                }
                // contNo1 is reused from here on to hold the yard container number, so the
                // caller's value is gone after the first iteration.
                if (contNo1.equals(ocrCont1) || contNo1.equals(ocrCont2)) {
                    eirDomain = vaildateTruckOut(gateOutContDomain, userId, laneId, date, time, gateDomain, false);
                    eirDomain.setContNo(contNo1);
                    eirList.add(eirDomain);
                    if (eirDomain.isError() == false)
                        successCount++;
                }
                else {
                    // The slot checks choose which container number to report. For example, if OCR
                    // read A and B and the yard lists A then C, then at i == 1 checkCont1 is A (=
                    // ocrCont1) and checkCont2 is C (not B), so B is reported. At i == 0 the
                    // report is always ocrCont1 unless the yard number is "NONE".
                    if (ocrCont1.equals(checkCont1) || "NONE".equals(checkCont1)) {
                        if (ocrCont2.equals(checkCont2) || "NONE".equals(checkCont2)) {
                            eirDomain.setError(Boolean.TRUE);

                            // set Error message
                            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                            eirDomain.setErrorDesc(messageDomain.getMsgContent());
                            eirDomain.setErrorCode("EAG105");

                            // set errorSave
                            contErrorSaveDomain.setErrorCode("EAG105");
                            contErrorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                            contErrorSaveDomainList.add(contErrorSaveDomain);
                            eirDomain.setContErrorSaveList(contErrorSaveDomainList);

                            eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                            eirDomain.setContNo(contNo1);
                            eirList.add(eirDomain);

                            slipDomain.setBoolError(Boolean.TRUE);
                            slipDomain.setEirList(eirList);
                            return slipDomain;
                        }
                        else {
                            contNo1 = ocrCont2;
                        }
                    }
                    else {
                        contNo1 = ocrCont1;
                    }
                    eirDomain.setError(Boolean.TRUE);

                    // set Error message
                    messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                    eirDomain.setErrorDesc(messageDomain.getMsgContent());
                    eirDomain.setErrorCode("EAG105");

                    // set errorSave
                    contErrorSaveDomain.setErrorCode("EAG105");
                    contErrorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                    contErrorSaveDomainList.add(contErrorSaveDomain);
                    eirDomain.setContErrorSaveList(contErrorSaveDomainList);

                    eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                    eirDomain.setContNo(contNo1);
                    eirList.add(eirDomain);

                    slipDomain.setBoolError(Boolean.TRUE);
                    slipDomain.setEirList(eirList);
                    // The first container matching neither OCR number ends the whole truck-out.
                    // Entries already in eirList from earlier dry-run validations are returned
                    // with it.
                    return slipDomain;
                }
            }
            // The save pass runs only when every listed container passed the dry run. successCount
            // > 0 makes an empty list an error rather than a silent success. For example, if the
            // first-stage lookup found nothing, the loop never ran and the EAG105 entry is
            // returned here.
            if (gateOutContDomainListSize == successCount && successCount > 0) {
                // Dry-run results are dropped so that the slip carries only the entries produced
                // by the save pass.
                eirList.clear();
                for (int i=0;i<gateOutContDomainListSize;++i) {
                    gateOutContDomain = gateOutContDomainProcessList.get(i);
                    contNo1 = gateOutContDomain.getContNo();
                    eirDomain = vaildateTruckOut(gateOutContDomain, userId, laneId, date, time, gateDomain, true);
                    eirDomain.setContNo(contNo1);
                    eirList.add(eirDomain);
                }
                slipDomain.setBoolError(Boolean.FALSE);
            }
            else {
                slipDomain.setBoolError(Boolean.TRUE);
                slipDomain.setEirList(eirList);
                return slipDomain;
            }
        }
        catch(Exception e) {
            slipDomain.setBoolError(true);
            slipDomain.setErrorDesc("SQL Exception");
            return slipDomain;
        }
        
        slipDomain.setEirList(eirList);
        return slipDomain;
    }

    /**
     * Builds the EIR for one gate-out container. With isSave false it only validates. With isSave
     * true it also updates the container master, adds history, changes the DO, updates RF
     * information, deletes pre-advices and removes the CYY row.
     */
    public EirDomain vaildateTruckOut(GateOutContDomain gateOutContDomain, String userId, String laneId, String date, String time, GateDomain gateDomain, boolean isSave) throws DataAccessException {
        ErrorSaveDomain contErrorSaveDomain = new ErrorSaveDomain();
        ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
        MessageDomain messageDomain = new MessageDomain();
        IsoCodeDomain isoOCRDomain = new IsoCodeDomain();
        IsoCodeDomain isoPADDomain = new IsoCodeDomain();
        
        EirDomain eirDomain = new EirDomain();
        
        String ocrIso = "";
        String ocrCont1 = NullChecker.fixNullString(gateDomain.getContNo1());
        String ocrCont2 = NullChecker.fixNullString(gateDomain.getContNo2());
        String outContNo = NullChecker.fixNullString(gateOutContDomain.getContNo());
        String doNo = NullChecker.fixNullString(gateOutContDomain.getDono());

        // The OCR ISO is taken from whichever OCR position read this container. Empty or "NONE"
        // numbers are excluded so that a blank read never matches.
        if (ocrCont1.equals(outContNo) && !"".equals(outContNo) && !"NONE".equals(outContNo)) {
            ocrIso = NullChecker.fixNullString(gateDomain.getIso1());
        }
        else if (ocrCont2.equals(outContNo) && !"".equals(outContNo) && !"NONE".equals(outContNo)) {
            ocrIso = NullChecker.fixNullString(gateDomain.getIso2());
        }
      
        eirDomain.setContNo(outContNo);
        eirDomain.setArmgc(laneId);
        eirDomain.setContClass(gateOutContDomain.getContClass());
        eirDomain.setFm(gateOutContDomain.getStatus());
        eirDomain.setInout(gateOutContDomain.getIoMode());
        eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(gateOutContDomain.getIso())));
        eirDomain.setLocation("terminal outside");

        // ISO TYPE 비교
        String ocrIsoType = "";
        String ocrType = "";
        String padIsoType = "";
        String padType = "";

        isoOCRDomain = gateAdminDao.selectCotainerIsoCheck(ocrIso);
        if (isoOCRDomain != null) {
            ocrIsoType = NullChecker.fixNullString(isoOCRDomain.getIsoType());
            if (!"".equals(ocrIsoType))
                ocrType = NullChecker.fixNullString(gateAdminDao.selectISOType(ocrIsoType));

            isoPADDomain = gateAdminDao.selectCotainerIsoCheck(NullChecker.fixNullString(gateOutContDomain.getIso()));
            if (isoPADDomain != null) {
                padIsoType = NullChecker.fixNullString(isoPADDomain.getIsoType());
                if (!"".equals(padIsoType))
                    padType = NullChecker.fixNullString(gateAdminDao.selectISOType(padIsoType));

                // The types are compared only when both sides resolved to a non-empty type. The
                // error does not return early, but in the dry run it marks the EIR as failed,
                // which blocks the save pass.
                if (!"".equals(ocrType) && !"".equals(padType) && !ocrType.equals(padType)) {
                    eirDomain.setError(Boolean.TRUE);
                    messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG110");
                    eirDomain.setErrorCode("EAG110");
                    contErrorSaveDomainList.add(inputErrorSaveDomain("EAG110", messageDomain.getMsgContent()));
                    eirDomain.setContErrorSaveList(contErrorSaveDomainList);
                    eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                }
            }
        }

        // xray out 여부 판단
        boolean isXrayOut = false;

        if (!"".equals(gateOutContDomain.getXraychk()))
            isXrayOut = true;
        String csituation = NullChecker.fixNullString(gateOutContDomain.getCsituation());
        String situation = "";

        // Any csituation other than SDG, or OYG with an x-ray out, falls through to GOY.
        if ("SDG".equals(csituation) && isXrayOut) {
            situation = "XOS";
        }
        else if ("SDG".equals(csituation) && !isXrayOut) {
            situation = "GOS";
        }
        else if ("OYG".equals(csituation) && isXrayOut) {
            situation = "XOY";
        }
        else {
            situation = "GOY";
        }

        // 컨테이너가 출고 가능 무빙이 아닌 경우
        if (!"O".equals(gateOutContDomain.getIoMode()) && !"DD".equals(gateOutContDomain.getIoMode())) {
            eirDomain.setError(Boolean.TRUE);

            // set Error message
            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG062");
            eirDomain.setErrorDesc(messageDomain.getMsgContent());

            eirDomain.setErrorCode("EAG062");

            // set errorSave
            contErrorSaveDomain.setErrorCode("EAG062");
            contErrorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
            contErrorSaveDomainList.add(contErrorSaveDomain);

            eirDomain.setContErrorSaveList(contErrorSaveDomainList);

            eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);

            return eirDomain;
        }

        // is Virtual vessel
        String vesselProver = automaticGateDao.getVesselProver(gateOutContDomain.getVessel());
        boolean isVirtualVessel = false;
        // Prover VS or VU marks a virtual vessel.
        if ("VS".equals(vesselProver) || "VU".equals(vesselProver))
            isVirtualVessel = true;

        // Cancel Return 체크
        String cancelReturnFlag = "";

        // xray out이 아닌 경우에만 cr을 체크한다.
        if (!isXrayOut) {
            if (!"".equals(NullChecker.fixNullString(gateOutContDomain.getOutvessel()))) {
                if ("TL".equals(gateOutContDomain.getContClass())) {
                    if (!"".equals(gateOutContDomain.getVessel())) {
                        String cllReserved = automaticGateDao.getCLLReserved(gateOutContDomain.getVessel(), gateOutContDomain.getVessel(), gateOutContDomain.getContNo());
                        if ("Y".equals(cllReserved))
                            cancelReturnFlag = "R";
                        else {
                            String crcheck = automaticGateDao.getCancelReturn(gateOutContDomain.getContNo());
                            if (!"".equals(crcheck))
                                cancelReturnFlag = "R";
                        }
                    }
                }
                else {
                    // vessel이 virtualvessel여부와 crflag 'R'세팅여부를 체크한다.
                    // 'R' flag가 아니면 CR if flag를 ""로 세팅하기 위한 logic
                    if (isVirtualVessel) {
                        if (!"M".equals(gateOutContDomain.getStatus())) {
                            cancelReturnFlag = "R";
                        }
                    }
                    else {
                        String cllReserved = automaticGateDao.getCLLReserved(gateOutContDomain.getVessel(), gateOutContDomain.getVessel(), gateOutContDomain.getContNo());
                        if ("Y".equals(cllReserved))
                            cancelReturnFlag = "R";
                        else {
                            String crcheck = automaticGateDao.getCancelReturn(gateOutContDomain.getContNo());
                            if (!"".equals(crcheck))
                                cancelReturnFlag = "R";
                        }

                    }
                }
            }
            
        }

        if (isSave) {
            // max point 가져옴
            Integer point = automaticGateDao.getMaxContPoint(gateOutContDomain.getContNo());

            HashMap<String, String> gateOutParamMap = new HashMap<String, String>();

            // An x-ray out writes xrayChk "XD" and no crChk. Otherwise the cancel-return flag is
            // written.
            if (isXrayOut) {
                gateOutParamMap.put("contNo", gateOutContDomain.getContNo());
                gateOutParamMap.put("point", String.valueOf(point));
                gateOutParamMap.put("date", date);
                gateOutParamMap.put("time", time);
                gateOutParamMap.put("xrayChk", "XD");

            }
            else {
                gateOutParamMap.put("contNo", gateOutContDomain.getContNo());
                gateOutParamMap.put("point", String.valueOf(point));
                gateOutParamMap.put("crChk", cancelReturnFlag);
                gateOutParamMap.put("date", date);
                gateOutParamMap.put("time", time);
            }

            automaticGateDao.updateContMasterGateOut(gateOutParamMap);

            Integer maxHistorySeq = automaticGateDao.getMaxHistorySeq(gateOutContDomain.getContNo(), String.valueOf(point));

            // History sequence continues from the highest one at this point. For example, a max of
            // 4 gives 5, and no history gives 1.
            if (maxHistorySeq == null)
                maxHistorySeq = 0;
            maxHistorySeq += 1;

            // add history
            HistoryDomain historyDomain = new HistoryDomain();

            historyDomain.setContNo(gateOutContDomain.getContNo());
            historyDomain.setPoint(String.valueOf(point));
            historyDomain.setSeq(String.valueOf(maxHistorySeq));
            historyDomain.setSituation(situation);
            historyDomain.setDate(date);
            historyDomain.setTime(time);
            historyDomain.setLocation(gateOutContDomain.getClocation());
            historyDomain.setMachineid("ATGATE");
            historyDomain.setLaneid(laneId);
            historyDomain.setUserid(userId);

            automaticGateDao.insertHistory(historyDomain);

            gateAdminDao.proDoChangeByGateOut(outContNo, doNo);

            gateAdminService.rfInforUpdateAsPOW(outContNo,
                                                 Integer.toString(point),
                                                 NullChecker.fixNullString(gateOutContDomain.getOnChaDate()),
                                                 NullChecker.fixNullString(gateOutContDomain.getOnChaTime()));

            // preadvice delete
            automaticGateDao.deletePreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());

            automaticGateDao.deleteMtyPreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());

            // 컨테이너 출고 시 cyy_cont에 존재하면 삭제한다.
            if (isXrayOut)
                automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), String.valueOf(point));
            else
                automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), "");

        }
        return eirDomain;
    }
    
    /**
     * Builds an empty-container allocation from the first pre-advice only. An empty list returns a
     * blank domain. Any exception is printed and swallowed, and the domain is returned as filled
     * so far.
     */
    public EmptyContOutDomain getMtyAllocate(ArrayList<PreAdviceDomain> preAdviceDomainList, boolean isBookingCheck, String userId) {
        
        ArrayList<EmptyContOutDomain> emptyDomainList = new ArrayList<EmptyContOutDomain>();
        EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
        PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
        
        try {

            if (preAdviceDomainList.size() >0) {
                preAdviceDomain = (PreAdviceDomain) preAdviceDomainList.get(0);
                
                emptyContOutDomain.setRegoNo(preAdviceDomain.getEtgPreRegono());
                emptyContOutDomain.setContNo(preAdviceDomain.getEtgPreContno());
                emptyContOutDomain.setOperator(preAdviceDomain.getEtgPreOperator());
                emptyContOutDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
                emptyContOutDomain.setIso(preAdviceDomain.getEtgPreIso());
                emptyContOutDomain.setContChk(preAdviceDomain.getEtgPreMtyContchk());
                emptyContOutDomain.setCommodity(preAdviceDomain.getEtgPreCommodity());
                // This replaces the value set from getEtgPreMtyContchk above, so contChk is always
                // "Y" here.
                emptyContOutDomain.setContChk("Y");
                emptyContOutDomain.setConttype(preAdviceDomain.getEtgPreConttype());
                emptyContOutDomain.setPadEmptySeq(preAdviceDomain.getEtgPreSeq());

                String size = containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso());
                emptyContOutDomain.setSize(size);
                
                emptyDomainList.add(emptyContOutDomain);

                emptyContOutLocService.getEmptyContainerOrder(emptyDomainList, false);
             
                // The result is read back from the list after ordering, so whatever the ordering
                // service leaves at index 0 is returned.
                emptyContOutDomain = (EmptyContOutDomain) emptyDomainList.get(0);

                // The pre-advice is marked as in use for every user except KIOSK and the empty id.
                // A null id is also marked.
                if (!"KIOSK".equals(userId) && !"".equals(userId)) {                 
                    gateAdminDao.updatePreadviceByUsing(preAdviceDomain.getEtgPreRegono(),
                                                        preAdviceDomain.getEtgPreContno(),
                                                        Integer.toString(preAdviceDomain.getEtgPreSeq()),
                                                        "Y");

                }
             
            }
        }
        catch(Exception e) {
            e.printStackTrace();            
        }
        
        return emptyContOutDomain;
    }
}
