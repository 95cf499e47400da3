/*
 * Chooses which empty container in the yard to release for a gate-out order and records that
 * choice. getEmptyContainerOrder drives the work: for each order it checks the booking, then tries
 * in turn a container nominated to the booking, a container matching the booking's hold codes
 * (bookingFirstContFind), and finally the operator's auto pick-up rules. The private helpers
 * narrow each candidate list by bay distance, stack day, containers on top and tier. A successful
 * pick is written through updateEmptyContOutLoc inside one transaction per batch, and the caller's
 * isUpdate flag commits or rolls back that transaction. findSwappingContainer and
 * findSwappingListContainer reuse only the rule-based search and write nothing.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.CommonComboDataDao;
import com.evratia.dao.CommonComboDataDaoImpl;
import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.container.ContainerMasterDaoImpl;
import com.evratia.dao.container.ContainerUtilDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.gate.EmptyContOutLocDao;
import com.evratia.dao.gate.PreAdviceDao;
import com.evratia.dao.ondock.BookingAssignmentDao;
import com.evratia.dao.ondock.BookingAssignmentDaoImpl;
import com.evratia.dao.ondock.BookingInformationDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.OperatorOutCheckDomain;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.rmi.dao.yard.AlgorYardPlanDao;
import com.evratia.rmi.dao.yard.YardBlockDao;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Results travel back to callers inside the EmptyContOutDomain objects they pass in, which the
 * methods fill with a success flag, the planned container, its location and an error message code.
 */
public class EmptyContOutLocImpl implements EmptyContOutLocService {

    private EmptyContOutLocDao emptyContOutLocDao;
    private ContainerUtilDao containerUtilDao;
    private YardInContainerDao yardInContainerDao;
    /**
     * Cast to ContainerMasterDaoImpl in updateEmptyContOutLoc to reach its SQL map template, so
     * the injected object must be that implementation or a subclass, otherwise the cast throws
     * ClassCastException.
     */
    private ContainerMasterDao containerMasterDao;
    private YardBlockDao yardBlockDao;
    private PreAdviceDao preAdviceDao;
    /**
     * Used through its interface for booking cancellation, but cast to BookingAssignmentDaoImpl
     * for the ISO lookups in getEmptyContainerOrder, so both uses need that implementation.
     */
    private BookingAssignmentDao bookingAssignmentDao;
    private ContainerUtilService containerUtilService;
    private ConfigurationFileImpl configurationFileImpl;
    private AlgorYardPlanDao algorYardPlanDao;
    private ContainerDataChangeDao containerDataChangeDao;
    private BookingInformationDao bookingInformationDao;
    /**
     * Almost every query here casts this to CommonComboDataDaoImpl to reach its SQL map template,
     * so the injected object must be that implementation or a subclass, or each query fails with
     * ClassCastException.
     */
    private CommonComboDataDao commonComboDataDao;
    /**
     * Decides, per container number, whether the outbound counts as an MTY booking outbound; that
     * answer picks the branch taken in getEmptyContainerOrder and whether the entered container is
     * checked at all.
     */
    private CommonGatePNCBusinessService commonGatePNCBusinessService;
    private ResultDataDomain resultDataDomain;
    private PreAdviceDomain preAdviceDomain;
    boolean isFind;
    /**
     * Supplies the single transaction that getEmptyContainerOrder opens for a whole batch of
     * orders; the isUpdate flag decides whether it is committed or rolled back.
     */
    private DataSourceTransactionManager txManager;

    public void setEmptyContOutLocDao(EmptyContOutLocDao emptyContOutLocDao) {
        this.emptyContOutLocDao = emptyContOutLocDao;
    }

    public void setContainerUtilDao(ContainerUtilDao containerUtilDao) {
        this.containerUtilDao = containerUtilDao;
    }

    public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
        this.yardInContainerDao = yardInContainerDao;
    }

    public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
        this.containerMasterDao = containerMasterDao;
    }

    public void setYardBlockDao(YardBlockDao yardBlockDao) {
        this.yardBlockDao = yardBlockDao;
    }

    public void setPreAdviceDao(PreAdviceDao preAdviceDao) {
        this.preAdviceDao = preAdviceDao;
    }

    public void setBookingAssignmentDao(BookingAssignmentDao bookingAssignmentDao) {
        this.bookingAssignmentDao = bookingAssignmentDao;
    }

    public void setAlgorYardPlanDao(AlgorYardPlanDao algorYardPlanDao) {
        this.algorYardPlanDao = algorYardPlanDao;
    }

    public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao) {
        this.containerDataChangeDao = containerDataChangeDao;
    }

    public void setContainerUtilService(ContainerUtilService containerUtilService) {
        this.containerUtilService = containerUtilService;
    }

    public void setConfigurationFileImpl(ConfigurationFileImpl configurationFileImpl) {
        this.configurationFileImpl = configurationFileImpl;
    }

    public void setBookingInformationDao(BookingInformationDao bookingInformationDao) {
        this.bookingInformationDao = bookingInformationDao;
    }

    public void setCommonComboDataDao(CommonComboDataDao commonComboDataDao) {
        this.commonComboDataDao = commonComboDataDao;
    }

    public void setCommonGatePNCBusinessService(CommonGatePNCBusinessService commonGatePNCBusinessService) {
        this.commonGatePNCBusinessService = commonGatePNCBusinessService;
    }

    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

    /**
     * findSwappingContainer
     *
     * @param emptyContOutDomain EmptyContOutDomain
     * @return EmptyContOutDomain
     */
    public EmptyContOutDomain findSwappingContainer(EmptyContOutDomain emptyContOutDomain) {
        // Status 'M' and apply 'W' are fixed, so only rules stored with those codes for this
        // operator, type and size are found; getEmptyContainerOrder runs a similar lookup without
        // the apply key.
        HashMap autoParam = new HashMap();
        autoParam.put("cypApickOperator", emptyContOutDomain.getOperator());
        autoParam.put("cypApickStatus", "M");
        autoParam.put("cypApickType", emptyContOutDomain.getConttype());
        autoParam.put("cypApickSize", emptyContOutDomain.getSize());
        autoParam.put("cypApickApply", "W");
        // The rule query runs outside the try block, so a database error here propagates to the
        // caller instead of producing success false.
        List autoPickUpRules = ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("AutoPickUpRule.selectAutoPickUpRule",
                autoParam);
        try {
            if (autoPickUpRules.size() > 0) {
                HashMap autoPickUpRule = (HashMap) autoPickUpRules.get(0);
                List contList = ruleFindContainers(emptyContOutDomain, autoPickUpRule);
                // Only the first returned rule is used. With null previous and inbound locations,
                // autoPinkupFind skips the bay-distance search and picks by oldest stack day, then
                // fewest containers on top.
                HashMap pickCont = autoPinkupFind(autoPickUpRule, contList, null, null);
                if (pickCont == null) {
                    emptyContOutDomain.setSuccess(false);
                    return emptyContOutDomain;
                } else {
                    emptyContOutDomain.setSuccess(true);
                    emptyContOutDomain.setPlanContNo((String) pickCont.get("cyyContContno"));
                    emptyContOutDomain.setLocation((String) pickCont.get("cyyContClocation"));
                    emptyContOutDomain.setFind(true);
                    return emptyContOutDomain;
                }
            } else {
                emptyContOutDomain.setSuccess(false);
                return emptyContOutDomain;
            }
        } catch (Exception e) {
            // Any failure during the search, including a malformed field in the rule, is reported
            // only as success false; no error message is set.
            emptyContOutDomain.setSuccess(false);
            return emptyContOutDomain;
        }
    }

    /**
     * findSwappingListContainer
     *
     * @param emptyContOutDomain EmptyContOutDomain
     * @return List
     */
    public List findSwappingListContainer(EmptyContOutDomain emptyContOutDomain) {
        // Same rule lookup as findSwappingContainer, but the raw candidate list is returned so the
        // caller can choose; it is null when no rule matches or the search throws, and empty when
        // the rule matches no container.
        HashMap autoParam = new HashMap();
        autoParam.put("cypApickOperator", emptyContOutDomain.getOperator());
        autoParam.put("cypApickStatus", "M");
        autoParam.put("cypApickType", emptyContOutDomain.getConttype());
        autoParam.put("cypApickSize", emptyContOutDomain.getSize());
        autoParam.put("cypApickApply", "W");
        List autoPickUpRules = ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("AutoPickUpRule.selectAutoPickUpRule",
                autoParam);
        List contList = null;
        try {
            if (autoPickUpRules.size() > 0) {
                HashMap autoPickUpRule = (HashMap) autoPickUpRules.get(0);
                contList = ruleFindContainers(emptyContOutDomain, autoPickUpRule);
            }
        } catch (Exception e) {
        }
        return contList;
    }

    /**
     * getEmptyContainerOrder
     *
     * @param emptyContOutDomains EmptyContOutDomain 목록
     * @param isUpdate true면 commit, false면 rollback
     */
    public synchronized void getEmptyContainerOrder(ArrayList emptyContOutDomains, boolean isUpdate) {
        // synchronized makes batches run through this bean instance one at a time, so their reads
        // and reservations never interleave. PROPAGATION_REQUIRED joins a transaction already
        // bound to the thread or starts a new one, and the finally block ends it.
        int i=0;
        EmptyContOutDomain emptyContOutDomain;
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        String preLoc = null;
        try {
        	for(i=0; i < emptyContOutDomains.size(); i++){
        		// From the second order on, the previous location is always taken from the first
        		// order in the list, not from the one just before. If that first order failed,
        		// every later order is skipped and keeps whatever success flag and message it
        		// already had.
        		if(i>0){
        			EmptyContOutDomain preDomain = (EmptyContOutDomain)emptyContOutDomains.get(0);
        			if(preDomain.isSuccess()){
        				preLoc = preDomain.getLocation();
        			}else{
        				continue;
        			}
        		}
        		
            emptyContOutDomain = (EmptyContOutDomain)emptyContOutDomains.get(i);
            //Booking 번호의 유효성 검증과 Nominate 형태의 Booking조회하는 과정에서 사용되는 오류메시지를 가져 오기 위함
            ConfigurationFileImpl config = ConfigurationFileImpl.getInstance();

            // Normalized through NullChecker before use; the booking number is later tested for
            // emptiness and compared with equals against the yard record.
            emptyContOutDomain.setContNo(NullChecker.fixNullString(emptyContOutDomain.getContNo()));
            emptyContOutDomain.setBookingNo(NullChecker.fixNullString(emptyContOutDomain.getBookingNo()));
            emptyContOutDomain.setCommodity(NullChecker.fixNullString(emptyContOutDomain.getCommodity()));

            try {
                // The operator's out-check settings supply two flags used below: getBooking()
                // chooses between the no-booking path and the booking path, and getHold() can stop
                // bookings with hold codes from falling back to the generic rules.
                OperatorOutCheckDomain outCheckDomain = setOperCheckForPickupRule(emptyContOutDomain);

                String contNo = emptyContOutDomain.getContNo();
                ContainerInquiryDomainVO cont = null;
                ContainerMasterDomain md = new ContainerMasterDomain();
                md.setCycContContno(contNo);
                // Looks up the container's latest cycle point. The string under 'value' must parse
                // as a double, otherwise the NumberFormatException lands in the per-order catch
                // and the order fails with EN001; a null result map fails the same way.
                HashMap point = (HashMap) ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForObject(
                        "ContainerMaster.getMaxCycContainerPoint", md);
                String pointStr = (String) point.get("value");

                md.setCycContPoint(Double.parseDouble(pointStr));
                HashMap contKey = new HashMap();
                contKey.put("contNo", contNo);
                contKey.put("point", pointStr);

                // The entered container is released as it is only when the outbound is not an MTY
                // booking outbound and the operator does not require a booking. Nothing is
                // reserved or written for this case; the order only reports the container and its
                // yard location.
                if (!commonGatePNCBusinessService.isMtyBookingOutbound(contNo) && !"Y".equals(outCheckDomain.getBooking())) {
                    //Booking 없이 입력한 컨테이너를 반출
                    cont = (ContainerInquiryDomainVO) ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForObject(
                            "ContainerInquiry.selectContainerInfo", contKey);
                    if (cont == null) {
                        emptyContOutDomain.setSuccess(false);
                        //반출컨테이너가 CT_Yard에 등록되지 않았습니다.
                        emptyContOutDomain.setErrMsg(config.getMessageDomain("CO009").getMsgCode());
                    } else {
                        emptyContOutDomain.setSuccess(true);
                        emptyContOutDomain.setPlanContNo(cont.getContNo());
                        emptyContOutDomain.setLocation(cont.getClocation());
                        emptyContOutDomain.setFind(true);
                        emptyContOutDomain.setNominate(true);
                    }
                } else {
                    //Iso설정 Hicubic,Size,Type설정
                    emptyContOutDomain.setIsHicubic(containerUtilService.isHicubic(emptyContOutDomain.getIso()));
                    // Size, type and hicubic flag are derived from the ISO code. The type lookup
                    // uses characters 2 and 3, so an ISO shorter than four characters throws and
                    // the order fails with EN001.
                    emptyContOutDomain.setSize(containerUtilService.getSizeFromISO(emptyContOutDomain.getIso()));
                    emptyContOutDomain.setConttype(containerUtilDao.getISOTypeFromISOCode(emptyContOutDomain.getIso().substring(2, 4)));

                    HashMap arg = new HashMap();
                    arg.put("operator", emptyContOutDomain.getOperator());
                    arg.put("bookingno", emptyContOutDomain.getBookingNo());
                    arg.put("inout", "OUT");
                    // A missing booking number and a booking with no order rows both report the
                    // same code CO002, so the message alone does not tell the two cases apart.
                    if (NullChecker.isNullOrEmpty(emptyContOutDomain.getBookingNo())) {
                        //Error Bookingno가 없습니다.
                        emptyContOutDomain.setSuccess(false);
                        emptyContOutDomain.setErrMsg(config.getMessageDomain("CO002").getMsgCode());
                        continue;
                    }

                    //해당 부킹번호로 Booking Order 정보를 가져온다.
                    ArrayList aryBookingOrder = bookingInformationDao.getListBookingOrder(arg);

                    if ((aryBookingOrder == null) || (aryBookingOrder.isEmpty())) {
                        //매칭되는 BookingInfomation이 없습니다.
                        emptyContOutDomain.setSuccess(false);
                        emptyContOutDomain.setErrMsg(config.getMessageDomain("CO002").getMsgCode());
                        continue;
                    }

                    //ISO를 알파벳과 숫자 와 매칭
                    String sysiso = (String) ((BookingAssignmentDaoImpl) bookingAssignmentDao).getSqlMapClientTemplate().queryForObject(
                            "ParticularISOContainer.selectSysIsoFromIsoCode", emptyContOutDomain.getIso());

                    HashMap booking = null;
                    for (Iterator iterator = aryBookingOrder.iterator(); iterator.hasNext();) {
                        HashMap object = (HashMap) iterator.next();
                        String sysbookiso = (String) ((BookingAssignmentDaoImpl) bookingAssignmentDao).getSqlMapClientTemplate().queryForObject(
                                "ParticularISOContainer.selectSysIsoFromIsoCode", (String) object.get("etvBkgSizetype"));

                        //Size와 Type(앞 3자리)이 일치하는 첫 Booking을 사용
                        if (sysiso.substring(0, 3).equals(sysbookiso.substring(0, 3))) {
                            booking = object;
                            break;
                        }
                    }

                    if (booking == null) {
                        //ISO Size가 부킹번호와 일치하지 않습니다.
                        emptyContOutDomain.setSuccess(false);
                        emptyContOutDomain.setErrMsg(config.getMessageDomain("CO003").getMsgCode());
                        continue;
                    } else {
                        // The query is run for its effect on paramMap: the 'result' entry, preset
                        // to an empty string, is read back afterwards. A result of '0' fails the
                        // order with CO004, and a null entry would make toString throw.
                        HashMap paramMap = new HashMap();
                        paramMap.put("result", "");
                        paramMap.put("xBooking", emptyContOutDomain.getBookingNo());
                        paramMap.put("xIso", emptyContOutDomain.getIso());
                        paramMap.put("xINOUT", "OUT");
                        paramMap.put("xoper", emptyContOutDomain.getOperator());

                        ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForObject("BookingAssignment.bookingQtyCheck",
                                paramMap);

                        String result = paramMap.get("result").toString();
                        if ("0".equals(result)) {
                            //Error 현재 Booking번호에 이용가능한 Container가 미리 반출되었습니다. 담당자 에게 문의하세요
                            emptyContOutDomain.setSuccess(false);
                            emptyContOutDomain.setErrMsg(config.getMessageDomain("CO004").getMsgCode());
                            continue;
                        }

                        String etvBkgNominate = (String) booking.get("etvBkgNominate");

                        //Booking번호로 컨테이너조회
                        if (!commonGatePNCBusinessService.isMtyBookingOutbound(contNo)) {
                            // The container entered at the gate must exist in the yard, and its
                            // own booking, if any, must be this booking. For an MTY booking
                            // outbound this check is skipped and the search below starts directly.
                            cont = (ContainerInquiryDomainVO) ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForObject(
                                    "ContainerInquiry.selectContainerInfo", contKey);

                            if (cont == null) {
                                emptyContOutDomain.setSuccess(false);
                                //반출컨테이너가 CT_Yard에 등록되지 않았습니다.
                                emptyContOutDomain.setErrMsg(config.getMessageDomain("CO009").getMsgCode());
                                continue;
                            } else {
                                // Three outcomes. A container booked to another booking fails with
                                // CO008. For a non-nominate booking the entered container is
                                // reserved at once with isNominated true, so the container master
                                // is not rebooked. For a nominate booking the container must carry
                                // exactly this booking (a blank booking also fails with CO008);
                                // when it does, the nominate search below still runs.
                                if (!NullChecker.isNullOrEmpty(cont.getBookingNo()) && !emptyContOutDomain.getBookingNo().equals(cont.getBookingNo())) {
                                    emptyContOutDomain.setSuccess(false);
                                    //Booking No가 지정한 컨테이너와 일치하지 않습니다.
                                    emptyContOutDomain.setErrMsg(config.getMessageDomain("CO008").getMsgCode());
                                    continue;
                                } else if (!"Y".equals(etvBkgNominate)) { //Nominate 를 사용하지 않는 Booking일 경우 입력한 컨테이너를 배정
                                    emptyContOutDomain.setSuccess(true);
                                    emptyContOutDomain.setPlanContNo(cont.getContNo());
                                    // etvBkgBookingseq must be numeric; a parse failure here, or a
                                    // failure while writing the reservation, ends in the per-order
                                    // catch with EN001.
                                    emptyContOutDomain.setBookingSeq(Integer.parseInt(booking.get("etvBkgBookingseq").toString()));
                                    emptyContOutDomain.setLocation(cont.getClocation()); //출력할 EIR장치장 출력
                                    emptyContOutDomain.setFind(true);
                                    emptyContOutDomain.setNominate(true); // Nominate
                                    updateEmptyContOutLoc(emptyContOutDomain, true, "Reserve");
                                    continue;
                                } else if (!emptyContOutDomain.getBookingNo().equals(cont.getBookingNo())) {
                                    //Booking No가 지정한 컨테이너와 일치하지 않습니다.
                                    emptyContOutDomain.setSuccess(false);
                                    emptyContOutDomain.setErrMsg(config.getMessageDomain("CO008").getMsgCode());
                                    continue;
                                }
                            }
                        }

                        //Pick Up Rule
                        //########################################################
                        //1. Nominate Booking 조회
                        //2. Booking First 조회
                        //3. Auto Pick Up Rule 조회
                        //#########################################################
                        nomateBookingContFind(emptyContOutDomain, preLoc, emptyContOutDomain.getInlocation());

                        // nomateBookingContFind reserves a nominated container and sets find, or
                        // only clears find. For a nominate booking the search ends here in every
                        // case: with a hit the order is already reserved, without one it fails
                        // with CO013 and neither booking-first nor rule search is tried.
                        if ("Y".equals(etvBkgNominate)) { //nominate일경우 컨테이너 조회가 안된거고 ibbooking을 체크 안하고 오류메세지 반환
                            if (!emptyContOutDomain.isFind()) {
                                //Nominate 부킹으로 찾은 컨테이너가 없습니다.
                                emptyContOutDomain.setSuccess(false);
                                emptyContOutDomain.setErrMsg(config.getMessageDomain("CO013").getMsgCode());
                                continue;
                            } else {
                                continue;
                            }
                        }
                        if (emptyContOutDomain.isFind()) {
                            continue;
                        }
                        // From here the order is a non-nominated booking, so any reservation made
                        // below also stamps the booking on the container master and writes a
                        // change log entry.
                        emptyContOutDomain.setNominate(false); //Ib booking
                        HashMap pickCont = null;

                        // Hold codes are collected in a fixed order: etvBkgLsOwn ('L' gives LEA,
                        // anything else OWN), etvBkgVan ('NEW' gives NEW, anything else OLD), then
                        // SPR, STR and PF when shipper, trucker and destination are set.
                        // bookingFirstContFind drops codes from the front when relaxing, so
                        // earlier codes are given up first. Example: etvBkgLsOwn 'O', van 'NEW'
                        // and a shipper give [OWN, NEW, SPR].
                        ArrayList holdSerial = new ArrayList();
                        if (!NullChecker.isNullOrEmpty((String) booking.get("etvBkgLsOwn"))) {
                            if ("L".equals((String) booking.get("etvBkgLsOwn"))) {
                                holdSerial.add("LEA");
                            } else {
                                holdSerial.add("OWN");
                            }
                        }
                        if (!NullChecker.isNullOrEmpty((String) booking.get("etvBkgVan"))) {
                            if ("NEW".equals((String) booking.get("etvBkgVan"))) {
                                holdSerial.add("NEW");
                            } else {
                                holdSerial.add("OLD");
                            }
                        }
                        String shipper = (String) booking.get("etvBkgShipper");
                        if (!NullChecker.isNullOrEmpty(shipper)) {
                            holdSerial.add("SPR");
                        }
                        String truck = (String) booking.get("etvBkgTrucker");
                        if (!NullChecker.isNullOrEmpty(truck)) {
                            holdSerial.add("STR");
                        }
                        String destination = (String) booking.get("etvBkgDestination");
                        if (!NullChecker.isNullOrEmpty(destination)) {
                            holdSerial.add("PF");
                        }
                        String etvCbkgCntrfrom = (String) booking.get("etvCbkgCntrfrom");
                        String etvCbkgCntrgrade = (String) booking.get("etvCbkgCntrgrade");
                        
                        // A container matching the booking's hold codes, and its CBKG range or
                        // grade if set, is tried before any generic rule.
                        pickCont = bookingFirstContFind(emptyContOutDomain, booking, holdSerial, preLoc, emptyContOutDomain.getInlocation());
                        if (pickCont != null) { //Booking First
                            emptyContOutDomain.setSuccess(true);
                            emptyContOutDomain.setPlanContNo((String) pickCont.get("cyyContContno"));
                            emptyContOutDomain.setBookingSeq(Integer.parseInt(booking.get("etvBkgBookingseq").toString()));
                            emptyContOutDomain.setLocation((String) pickCont.get("cyyContClocation"));
                            emptyContOutDomain.setFind(true);
                            updateEmptyContOutLoc(emptyContOutDomain, false, "Booking First");
                            continue;
                        }
                        // When the booking-first search found nothing, two kinds of booking may
                        // not fall back to the generic rules and fail with CO013: bookings with a
                        // CBKG range or grade, and bookings with hold codes whose operator has the
                        // hold flag 'Y'.
                        if (!NullChecker.isNullOrEmpty(etvCbkgCntrfrom) || !NullChecker.isNullOrEmpty(etvCbkgCntrgrade)) { //cbkg 됨. 에러 리턴
                            //자동 컨테이너 Pickup 데이터가 없습니다.
                            emptyContOutDomain.setSuccess(false);
                            emptyContOutDomain.setErrMsg(config.getMessageDomain("CO013").getMsgCode());
                            continue;
                        } else if (holdSerial.size() > 0 && "Y".equals(outCheckDomain.getHold())) { //Booking First
                            //Booking Hold no조건 일때 에러 리턴함.
                            emptyContOutDomain.setSuccess(false);
                            emptyContOutDomain.setErrMsg(config.getMessageDomain("CO013").getMsgCode());
                            continue;
                        }
                        HashMap searchParm = new HashMap();

                        /**
                         * Empty가능 Type 존재하는지체크
                         */
                        HashMap autoParam = new HashMap();
                        // Unlike the swapping lookups, no apply code is given here, so every rule
                        // for the operator, type and size is returned, and each rule's own apply
                        // code picks its strategy in the loop below.
                        autoParam.put("cypApickOperator", emptyContOutDomain.getOperator());
                        autoParam.put("cypApickStatus", "M");
                        autoParam.put("cypApickType", emptyContOutDomain.getConttype());
                        autoParam.put("cypApickSize", emptyContOutDomain.getSize());
                        List autoPickUpRules = ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList(
                                "AutoPickUpRule.selectAutoPickUpRule", autoParam);
                        String pickupStr = "";
			            // When the operator has no rule, the master operator's rules are used; if
			            // no master operator exists the list stays empty and the order fails with
			            // CO013.
			            if(autoPickUpRules.size()==0){
			            	//해당 Operator의 Rule이 없으면 Master Operator의 Rule 사용
			            	String masterOper = (String) ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForObject(
			                        "AutoPickUpRule.getMasterOper", emptyContOutDomain.getOperator());
			            	if(masterOper!=null){
			            		autoParam.put("cypApickOperator", masterOper);
		                        autoPickUpRules = ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList(
		                                "AutoPickUpRule.selectAutoPickUpRule", autoParam);
			            	}
				            
	            		}
			            // Rules are tried in query order and the first one that yields a container
			            // wins: 'A' runs autoPinkupFind, 'B' runs blockPinkupFind for this
			            // booking, 'S' applies the shortage reserve, and any other code is
			            // skipped.
			            for (Iterator iterator = autoPickUpRules.iterator(); iterator.hasNext();) {
                            searchParm = new HashMap();
                            searchParm.put("operator", emptyContOutDomain.getOperator());
                            searchParm.put("status", "M");
                            searchParm.put("size", emptyContOutDomain.getSize());
                            searchParm.put("conttype", emptyContOutDomain.getConttype());
                            HashMap autoPickUpRule = (HashMap) iterator.next();
                            List contList = ruleFindContainers(emptyContOutDomain, autoPickUpRule);

                            if ("A".equals(autoPickUpRule.get("cypApickApply"))) {
                                pickCont = autoPinkupFind(autoPickUpRule, contList, preLoc, emptyContOutDomain.getInlocation());
                                if (pickCont == null) {
                                    continue;
                                }
                                pickupStr = "Auto";
                            } else if ("B".equals(autoPickUpRule.get("cypApickApply"))) {
                                pickCont = blockPinkupFind((String) booking.get("etvBkgBookingno"), autoPickUpRule, contList, preLoc,
                                        emptyContOutDomain.getInlocation());
                                if (pickCont == null) {
                                    continue;
                                }
                                pickupStr = "Block";
                            } else {
                                if (!"S".equals(autoPickUpRule.get("cypApickApply"))) {
                                    continue;
                                }
                                //형식: 부킹번호:수량,부킹번호:수량
                                String shortage = (String) autoPickUpRule.get("cypApickShortage");
                                // The quantities of all listed bookings are summed. A listed
                                // booking may take the first candidate; any other booking takes
                                // one only when more candidates exist than the summed reserve.
                                // Example: 'B1:2,B2:3' sums to 5, so booking B9 needs at least 6
                                // candidates while B1 needs just 1. An entry without ':' or with a
                                // non-numeric quantity throws, and the order fails with EN001.
                                if (!NullChecker.isNullOrEmpty(shortage)) {
                                    boolean isShortBooking = false;
                                    int shortCnt = 0;

                                    String[] shs = shortage.split(",");
                                    for (int y = 0; y < shs.length; y++) {
                                        String[] s = shs[y].split(":");
                                        shortCnt = shortCnt + Integer.parseInt(s[1]);
                                        if (s[0].equals((String) booking.get("etvBkgBookingno"))) {
                                            isShortBooking = true;
                                        }
                                    }
                                    if (isShortBooking) {
                                        if (contList.size() > 0) {
                                            pickCont = (HashMap) contList.get(0);
                                        }
                                    } else if (contList.size() > 0 && contList.size() > shortCnt) {
                                        pickCont = (HashMap) contList.get(0);
                                    }
                                }
                                if (pickCont == null) {
                                    continue;
                                }
                                pickupStr = "Shortage";
                            }
                            break;
                        }
                        // pickCont is still null here only if every rule failed, because the loop
                        // breaks as soon as one rule yields a container.
                        if (pickCont == null) {
                            emptyContOutDomain.setSuccess(false);
                            //자동 컨테이너 Pickup 데이터가 없습니다.
                            emptyContOutDomain.setErrMsg(config.getMessageDomain("CO013").getMsgCode());
                            continue;
                        } else {
                            emptyContOutDomain.setSuccess(true);
                            emptyContOutDomain.setPlanContNo((String) pickCont.get("cyyContContno"));
                            emptyContOutDomain.setBookingSeq(Integer.parseInt(booking.get("etvBkgBookingseq").toString()));
                            emptyContOutDomain.setLocation((String) pickCont.get("cyyContClocation"));
                            emptyContOutDomain.setFind(true);
                            updateEmptyContOutLoc(emptyContOutDomain, false, pickupStr);
                            continue;
                        }
                    }
                }
            } catch (Exception e) {
                // An exception for one order marks only that order failed with EN001, and the loop
                // moves to the next. Database writes already made for that order before the
                // exception are not undone here; they stay in the batch transaction.
                e.printStackTrace();
                emptyContOutDomain.setSuccess(false);
                //탐색오류사출
                emptyContOutDomain.setErrMsg(config.getMessageDomain("EN001").getMsgCode());
            }
        }
        }catch (Exception e) {
           	// Reached only by errors outside the per-order try, such as reading the list itself;
           	// the stack trace is printed and the transaction is still ended in finally.
           	e.printStackTrace();
        } finally{
        	// isUpdate true commits every reservation of the batch. False rolls them all back,
        	// while the filled-in domain objects still report the picks, so callers see the
        	// choices without anything being stored.
        	if(isUpdate)
        		txManager.commit(tranStatus);  //커밋 수행
    		else
    			txManager.rollback(tranStatus); //롤백 수행
        	
        }
    }
    
    /**
     * getEmptyContainerOrderNotBooking
     *
     * @param emptyContOutDomain EmptyContOutDomain
     * @return EmptyContOutDomain
     */
    public EmptyContOutDomain getEmptyContainerOrderNotBooking(EmptyContOutDomain emptyContOutDomain, boolean isUpdate) {
        return emptyContOutDomain;
    }

    /**
     * Undoes a booking assignment only when the operator's out-check has booking set to 'Y'. The
     * booking sequence comes from the container's invoice field, the same field
     * updateEmptyContOutLoc fills with the booking sequence.
     */
    public void cancelBookingOrderBySitu(YardInContainerDomain yardContDomain, OperatorOutCheckDomain outCheckDomain) {
        if ((outCheckDomain != null) && NullChecker.fixNullString(outCheckDomain.getBooking()).equals("Y")) {

            HashMap<String, Object> hm = new HashMap<String, Object>();

            //Booking배정정보 삭제
            hm.put("operator", yardContDomain.getCyyContOperator());
            hm.put("bookingno", yardContDomain.getCycContBookingno());
            hm.put("bookingseq", yardContDomain.getCycContInvoice());
            // The map is reused, so the booking cancel must run before the booking keys are
            // blanked. The second update then receives the same map with empty booking values plus
            // the container number and point.
            bookingAssignmentDao.updateBookingCancel(hm);

            //컨테이너 정보 초기화
            hm.put("bookingno", "");
            hm.put("bookingseq", "");
            hm.put("contno", yardContDomain.getCyyContContno());
            hm.put("contpt", yardContDomain.getCyyContPoint());
            bookingAssignmentDao.updateCycBookingAssign(hm);
        }
    }

    /**
     * Writes a reservation. The pre-advice always gets the planned container and location; only
     * non-nominated picks also stamp the booking number and sequence on the container master row
     * and add a change log entry.
     */
    private void updateEmptyContOutLoc(EmptyContOutDomain emptyContOutDomain, boolean isNominated, String pickupStr) throws Exception {

        HashMap<String, Object> hm = new HashMap<String, Object>();

        // Timestamps for the pre-advice update; the time is zero-padded to six digits, so 93005
        // becomes '093005'.
        String inDate = Integer.toString(DateTimeUtil.getDay());
        String inTime = String.format("%06d", DateTimeUtil.getTime());
        //---------------------------------------------
        //Planning Data Update
        //---------------------------------------------
        YardInContainerDomain yardContDomain = yardInContainerDao.getListYardInContainer(emptyContOutDomain.getPlanContNo()).get(0);
        //Point setting
        int contPoint = (int) yardContDomain.getCyyContPoint();
        // The planned container's first yard-in record supplies the point; an empty list throws
        // IndexOutOfBoundsException, which the caller reports as EN001. The point is truncated to
        // int, so 3.7 is stored as '3'.
        emptyContOutDomain.setPlanPoint(String.valueOf(contPoint));

        hm.put("operator", emptyContOutDomain.getOperator());
        hm.put("bookingno", emptyContOutDomain.getBookingNo());
        hm.put("bookingseq", emptyContOutDomain.getBookingSeq());
        hm.put("nominate", emptyContOutDomain.getNominate());
        // contno carries the container number entered at the gate and plancont carries the picked
        // one; they can differ when the pick came from a nominate, booking-first or rule search.
        hm.put("contno", emptyContOutDomain.getContNo());
        hm.put("regono", emptyContOutDomain.getRegoNo());
        hm.put("preplanloc", emptyContOutDomain.getLocation());
        hm.put("plancont", emptyContOutDomain.getPlanContNo());
        hm.put("bookingCancel", "N");
        hm.put("inDate", inDate);
        hm.put("inTime", inTime);
        hm.put("emptySeq", emptyContOutDomain.getPadEmptySeq());
        preAdviceDao.updatePlanLocOfEtgPreadvice(hm);

        //Nominate가 아닐 경우에만 컨테이너에 Booking 배정
        if (!isNominated)
        {
            //Cont Master에 Booking No와 Booking Seq등록

            hm.put("cycContBookingno", emptyContOutDomain.getBookingNo());
            // cycContInvoice holds the booking sequence; cancelBookingOrderBySitu reads it back
            // from the same field when it cancels the assignment.
            hm.put("cycContInvoice", emptyContOutDomain.getBookingSeq());
            hm.put("cycContContno", emptyContOutDomain.getPlanContNo());
            hm.put("cycContPoint", contPoint);
            ((ContainerMasterDaoImpl) containerMasterDao).getSqlMapClientTemplate().update("BookingInformation.updateCycContainerForBookingno", hm);
			// insert 로그 추가
            insertContainerDataChangeDao(emptyContOutDomain, pickupStr);
        }
    }

    /**
     * Turns one auto pick-up rule into a candidate query. The operator set is widened to every
     * master and sub operator linked to the requesting operator, each row adding both (duplicates
     * included), or to the operator alone when no link exists.
     */
    private List ruleFindContainers(EmptyContOutDomain emptyContOutDomain, HashMap autoPickUpRule) {
        HashMap searchParm = new HashMap();
        searchParm.put("masterOrSubOper", emptyContOutDomain.getOperator());
        List operList = ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("OperatorOutCheck.selectMasterOper",
                searchParm);
        ArrayList operators = new ArrayList();
        for (Iterator iterator = operList.iterator(); iterator.hasNext();) {
            HashMap object = (HashMap) iterator.next();
            String ma = (String) object.get("cdgOprMaster");
            String sub = (String) object.get("cdgOprSub");
            operators.add(ma);
            operators.add(sub);
        }
        if (operList.size() == 0) {
            operators.add(emptyContOutDomain.getOperator());
        }
        searchParm.put("operators", operators);
        searchParm.put("status", "M");
        searchParm.put("size", emptyContOutDomain.getSize());
        searchParm.put("conttype", emptyContOutDomain.getConttype());
        // The rule map must hold both stack-day keys with non-null values, because toString is
        // called on them, and a non-numeric value throws NumberFormatException. stackScope 'Y' is
        // set when either bound is non-empty.
        if (!NullChecker.isNullOrEmpty(autoPickUpRule.get("cypApickFstokday").toString()) || !NullChecker.isNullOrEmpty(autoPickUpRule.get("cypApickTstokday").toString())) {
            searchParm.put("stackScope", "Y");
            if (!NullChecker.isNullOrEmpty(autoPickUpRule.get("cypApickFstokday").toString())) {
                searchParm.put("stackdayFrom", new Integer(autoPickUpRule.get("cypApickFstokday").toString()));
            }
            if (!NullChecker.isNullOrEmpty(autoPickUpRule.get("cypApickTstokday").toString())) {
                searchParm.put("txiStackdayTo", new Integer(autoPickUpRule.get("cypApickTstokday").toString()));
            }
        }
        // Hold : Y=EXCEPT, N=INCLUDE
        if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickHolds"))) {
            searchParm.put("exceptHold", "N");
            String holds = (String) autoPickUpRule.get("cypApickHolds");
            searchParm.put("multiHold", holds.split(","));
        } else {
            searchParm.put("exceptHold", "Y");
        }
        // Grade : Y=EXCEPT, N=INCLUDE
        if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickGrades"))) {
            searchParm.put("exceptGrade", "N");
            String grades = (String) autoPickUpRule.get("cypApickGrades");
            String[] gradeList = grades.split(",");
            searchParm.put("multiGrade", gradeList);
        } else {
            searchParm.put("exceptGrade", "Y");
        }
        // multiClass ends up as the split class array when classes are listed, because the later
        // put replaces 'Y', and as 'N' otherwise.
        if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickClass"))) {
            searchParm.put("multiClass", "Y");
            String classes = (String) autoPickUpRule.get("cypApickClass");
            searchParm.put("multiClass", classes.split(","));
        } else {
            searchParm.put("multiClass", "N");
        }

    	// BLOCK/BAY Allocation
		if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickLocation"))) {
			// "블록(우선순위)" 형식에서 블록 코드만 LIKE 조건으로 사용
			String loc = (String) autoPickUpRule.get("cypApickLocation");
			// Each entry must contain '(', otherwise indexOf returns -1 and substring throws.
			// Example: 'ABCDE(2),FGHIJ(1)' becomes the patterns ABCDE% and FGHIJ%; the priorities
			// are not used here but in autoPinkupFind.
			String []locs = loc.split(",");
			
			for (int i=0; i < locs.length ; i++){				
				locs[i] = locs[i].substring(0,locs[i].indexOf("("))+"%";
			}
			searchParm.put("locFlag", "Y");
			searchParm.put("multiLoc", locs);
		}else {
			searchParm.put("locFlag", "N");			
		}

		searchParm.put("orderFlag", "S");
        return ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("AutoPickUpRule.selectPickUpRuleCont", searchParm);
    }

    /**
     * Applies an 'A' rule. With a location list, candidates are regrouped block by block in
     * ascending priority and containers outside the listed blocks are dropped; without one, all
     * candidates are kept. The final pick then depends on the previous and inbound locations.
     */
    private HashMap autoPinkupFind(HashMap autoPickUpRule, List contList, String preLoc, String inLoc) throws Exception {
        HashMap pickCont = null;
        List tempList = new ArrayList();
        // BLOCK/BAY Allocation
		if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickLocation"))) {
			// "블록(우선순위)" 형식, 우선순위 순으로 블록별 컨테이너 수집
			HashMap first = new HashMap();
			String loc = (String) autoPickUpRule.get("cypApickLocation");
			String []locs = loc.split(",");
			
			for (int i=0; i < locs.length ; i++){
				
				// Entries are parsed as key(priority), and the key must equal the first five
				// characters of a container location in findContOfLoc. A key given twice keeps its
				// last priority. Example: 'ABCDE(2),FGHIJ(1)' puts FGHIJ candidates before ABCDE
				// ones.
				first.put(locs[i].substring(0,locs[i].indexOf("(")), new Integer(locs[i].substring(locs[i].indexOf("(")+1,locs[i].indexOf(")"))));
			}
			
			ArrayList as = new ArrayList(first.entrySet());
		
			// Sorts ascending, so the smallest priority number comes first; entries with equal
			// priority keep the unspecified order of the HashMap they came from.
			Collections.sort(as, new Comparator() {
	            public int compare(Object o1, Object o2) {
	                Map.Entry e1 = (Map.Entry) o1;
	                Map.Entry e2 = (Map.Entry) o2;
	                Integer first = (Integer) e1.getValue();
	                Integer second = (Integer) e2.getValue();
	                
	                return first.compareTo(second);
	            }
	        });
			
			for(Iterator ii = as.iterator();ii.hasNext();){
				Map.Entry en = (Map.Entry)ii.next();
				
				findContOfLoc(contList,tempList,(String)en.getKey());
				
				
			}
			
		}else {
			// Without a location list the candidate list is used as it is. An empty list leaves
			// tempList empty, and the method returns null.
			if(contList.size() > 0){
				tempList = contList;
			}
		}
		
        if (tempList.size() > 0) {
            // Choice order: a previous location in the batch is used first; otherwise an inbound
            // location longer than six characters; otherwise the oldest stack day and fewest
            // containers on top. The same order recurs in the other finders.
            if (preLoc == null) {
                if (!NullChecker.isNullOrEmpty(inLoc) && inLoc.length() > 6) {
                    pickCont = getShortMoveCont(tempList, inLoc);
                } else {
                    tempList = getOldStackContList(tempList);
                    pickCont = getLessRehandleCont(tempList);
                }
            } else {
                pickCont = getShortMoveCont(tempList, preLoc);
            }
        }
        return pickCont;
    }
    
    /**
     * Applies a 'B' rule: only blocks whose entry names this booking are searched. A rule without
     * a location list, or with no entry for the booking, always yields null.
     */
    private HashMap blockPinkupFind(String bookingNo, HashMap autoPickUpRule, List contList, String preLoc, String inLoc) throws Exception {
    	 HashMap pickCont = null;
         List tempList = new ArrayList();
         // BLOCK/BAY Allocation
 		if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickLocation"))) {
 			// "블록(우선순위:부킹번호)" 형식, 해당 부킹번호가 지정된 블록만 사용
 			HashMap first = new HashMap();
 			String loc = (String) autoPickUpRule.get("cypApickLocation");
 			String []locs = loc.split(",");
 			
 			for (int i=0; i < locs.length ; i++){				
 				String b = locs[i].substring(0,locs[i].indexOf("("));
 				// Entries are parsed as key(priority:bookings), and the booking part is matched
 				// with indexOf, that is as a substring, so booking 'B1' also matches an entry
 				// listing 'B12'. An entry lacking '(', ':' or ')' throws.
 				Integer p = new Integer(locs[i].substring(locs[i].indexOf("(")+1,locs[i].indexOf(":")));
 				
 				String booking = locs[i].substring(locs[i].indexOf(":")+1,locs[i].indexOf(")"));
 				if(booking.indexOf(bookingNo) > -1){
 					first.put(b, p);
 				}
 			}
 			
 			ArrayList as = new ArrayList(first.entrySet());
 		
 			Collections.sort(as, new Comparator() {
 	            public int compare(Object o1, Object o2) {
 	                Map.Entry e1 = (Map.Entry) o1;
 	                Map.Entry e2 = (Map.Entry) o2;
 	                Integer first = (Integer) e1.getValue();
 	                Integer second = (Integer) e2.getValue();
 	                
 	                return first.compareTo(second);
 	            }
 	        });
 			
 			for(Iterator ii = as.iterator();ii.hasNext();){
 				Map.Entry en = (Map.Entry)ii.next();
 				
 				findContOfLoc(contList,tempList,(String)en.getKey());
 				
 				
 			}
         	
		}
 		 if (tempList.size() > 0) {
             if (preLoc == null) {
                 if (!NullChecker.isNullOrEmpty(inLoc) && inLoc.length() > 6) {
                     pickCont = getShortMoveCont(tempList, inLoc);
                 } else {
                     tempList = getOldStackContList(tempList);
                     pickCont = getLessRehandleCont(tempList);
                 }
             } else {
                 pickCont = getShortMoveCont(tempList, preLoc);
             }
         }
		return pickCont;
    }
    
    
    /**
     * Appends, in contList order, each candidate whose location starts with the five-character
     * key. A location that is null or shorter than five characters throws, unlike in
     * getSameBayCont, which skips it. It is called once per key, so tempList grows in key order.
     */
    private void findContOfLoc(List contList, List tempList, String loc) throws Exception{
    	for(Iterator iterator = contList.iterator(); iterator.hasNext();){
    		HashMap contInfo = (HashMap)iterator.next();
    		
    		String contLoc =(String)contInfo.get("cyyContClocation");
    		
    		if(loc.equals(contLoc.substring(0, 5))){
    			tempList.add(contInfo);
    		}
    	}
    }

    /**
     * Picks among containers nominated to the booking for this operator and ISO, using the usual
     * location order, and reserves the pick with isNominated true, so only the pre-advice is
     * updated. It never sets success false; when nothing is found it only clears find and leaves
     * the error to the caller.
     */
    private void nomateBookingContFind(EmptyContOutDomain emptyContOutDomain, String preLoc, String inLoc) throws Exception {
        HashMap searchParm = new HashMap();
        searchParm.put("operator", emptyContOutDomain.getOperator());
        searchParm.put("iso", emptyContOutDomain.getIso());
        searchParm.put("bookingno", emptyContOutDomain.getBookingNo());
        HashMap pickCont = null;
        List contList = ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("AutoPickUpRule.selectNominateContainer",
                searchParm);
        if (contList.size() > 0) {
            if (preLoc == null) {
                if (!NullChecker.isNullOrEmpty(inLoc) && inLoc.length() > 6) {
                    pickCont = getShortMoveCont(contList, inLoc);
                } else {
                    List tempList = getOldStackContList(contList);
                    pickCont = getLessRehandleCont(tempList);
                }
            } else {
                pickCont = getShortMoveCont(contList, preLoc);
            }
            if (pickCont != null) {
                emptyContOutDomain.setSuccess(true);
                emptyContOutDomain.setPlanContNo((String) pickCont.get("cyyContContno"));
                emptyContOutDomain.setLocation((String) pickCont.get("cyyContClocation"));
                emptyContOutDomain.setFind(true);
                updateEmptyContOutLoc(emptyContOutDomain, true, "Reserve");
            } else {
                emptyContOutDomain.setFind(false);
            }
        } else {
            emptyContOutDomain.setFind(false);
        }
    }

    /**
     * Prefers candidates in the same bay as the reference location (first five characters), then
     * in the forward bays, then in the forward blocks, and takes the least-rehandle container from
     * the first group that has any. A reference of six characters or fewer goes straight to the
     * fallback of oldest stack day plus least rehandle. The fallback also applies when every group
     * is empty or yields nothing.
     */
    private HashMap getShortMoveCont(List contList, String preLoc) throws Exception {
        HashMap pickCont = null;
        if (preLoc.length() > 6) {
            List findList = getSameBayCont(contList, preLoc);
            if (findList.size() <= 0) {
                // The forward-bay and forward-block queries return location strings; entries of
                // six characters or fewer are skipped, and only the first five characters of the
                // others matter in getSameBayCont.
                List rows = getForwordRows(preLoc);
                for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
                    String tempLoc = (String) iterator.next();
                    if (tempLoc.length() <= 6) {
                        continue;
                    }
                    findList = getSameBayCont(contList, tempLoc);
                    if (findList.size() > 0) {
                        pickCont = getLessRehandleCont(findList);
                        break;
                    }
                }
                if (pickCont == null) {
                    List blocks = getForwordBlocks(preLoc);
                    for (Iterator iterator = blocks.iterator(); iterator.hasNext();) {
                        String tempLoc = (String) iterator.next();
                        if (tempLoc.length() <= 6) {
                            continue;
                        }
                        findList = getSameBayCont(contList, tempLoc);
                        if (findList.size() > 0) {
                            pickCont = getLessRehandleCont(findList);
                            break;
                        }
                    }
                }
            } else {
                pickCont = getLessRehandleCont(findList);
            }
        }
        if (pickCont == null) {
            List tempList = getOldStackContList(contList);
            pickCont = getLessRehandleCont(tempList);
        }
        return pickCont;
    }

    /**
     * Matches on the first five characters; a candidate whose location is null or too short is
     * skipped by the empty catch instead of failing the search.
     */
    private List getSameBayCont(List contList, String bayLoc) throws Exception {
        List findList = new ArrayList();
        for (Iterator iterator = contList.iterator(); iterator.hasNext();) {
            HashMap cont = (HashMap) iterator.next();
            String loc = (String) cont.get("cyyContClocation");
            try {
                if (loc.substring(0, 5).equals(bayLoc.substring(0, 5))) {
                    findList.add(cont);
                }
            } catch (Exception e) {
            }
        }
        return findList;
    }

    private List getForwordRows(String preLoc) throws Exception {
        HashMap param = new HashMap();
        // Splits the reference as block = characters 0 to 1 and bay = characters 3 to 4, so it
        // must be at least five characters long; character 2 is not sent.
        param.put("block", preLoc.substring(0, 2));
        param.put("bay", preLoc.substring(3, 5));
        return ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectForwardBay", param);
    }

    private List getForwordBlocks(String preLoc) throws Exception {
        HashMap param = new HashMap();
        // Here the reference is split differently: blockNum is character 0 and block is character
        // 1.
        param.put("block", preLoc.substring(1, 2));
        param.put("blockNum", preLoc.substring(0, 1));
        return ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectForwardBlockBay", param);
    }

    /**
     * Works on a copy of the hold list because it removes codes from the front as it relaxes,
     * which leaves the caller's list intact. Without a CBKG range or grade and without hold codes
     * it returns null at once and runs no query.
     */
    private HashMap bookingFirstContFind(EmptyContOutDomain emptyContOutDomain, HashMap booking, ArrayList hold, String preLoc, String inLoc) throws Exception {
        ArrayList holdSerial = (ArrayList) hold.clone();
        HashMap searchParm = new HashMap();
        searchParm.put("operator", emptyContOutDomain.getOperator());
        searchParm.put("iso", emptyContOutDomain.getIso());
        String etvCbkgCntrfrom = (String) booking.get("etvCbkgCntrfrom");
        String etvCbkgCntrto = (String) booking.get("etvCbkgCntrto");
        String etvCbkgCntrgrade = (String) booking.get("etvCbkgCntrgrade");
        searchParm.put("etvCbkgCntrfrom", etvCbkgCntrfrom);
        searchParm.put("etvCbkgCntrto", etvCbkgCntrto);
        List contList = null;
        List tempList = null;
        HashMap pickCont = null;
        if (NullChecker.isNullOrEmpty(etvCbkgCntrfrom) && NullChecker.isNullOrEmpty(etvCbkgCntrgrade)) {
            if (holdSerial.size() > 0) {
                // Each round first demands all remaining hold codes, then each subset with one
                // code dropped, and finally drops the first code for the next round. Example with
                // [OWN, NEW, SPR]: round 1 tries all three, then [NEW, SPR], [OWN, SPR], [OWN,
                // NEW]; round 2 tries [NEW, SPR], then [SPR] and [NEW]; round 3 tries [SPR] alone.
                for (int i = 0, y = holdSerial.size(); i < y; i++) {
                    pickCont = getHoldCont(holdSerial, booking, searchParm, preLoc, inLoc);
                    if (pickCont == null) {
                        // getSubHoldCont returns one already chosen container per subset, and the
                        // usual location order then picks among those.
                        tempList = getSubHoldCont(holdSerial, booking, searchParm, preLoc, inLoc);
                        if (tempList.size() > 0) {
                            if (preLoc == null) {
                                if (!NullChecker.isNullOrEmpty(inLoc) && inLoc.length() > 6) {
                                    pickCont = getShortMoveCont(tempList, inLoc);
                                } else {
                                    tempList = getOldStackContList(tempList);
                                    pickCont = getLessRehandleCont(tempList);
                                }
                            } else {
                                pickCont = getShortMoveCont(tempList, preLoc);
                            }
                        }
                    }
                    if (pickCont != null) {
                        return pickCont;
                    }
                    holdSerial.remove(0);
                }
            }
        } else { //IB CBKG
            // For CBKG bookings the grade field is split on ';' into multiGrade; the range values
            // were already put into searchParm above.
            if (!NullChecker.isNullOrEmpty((String) booking.get("etvCbkgCntrgrade"))) {

                String[] multiGrade = etvCbkgCntrgrade.split(";");
                searchParm.put("multiGrade", multiGrade);
                searchParm.put("grade", "Y");
            }
            if (holdSerial.size() > 0) {
                for (int i = 0, y = holdSerial.size(); i < y; i++) {
                    pickCont = getHoldCont(holdSerial, booking, searchParm, preLoc, inLoc);
                    if (pickCont == null) {
                        tempList = getSubHoldCont(holdSerial, booking, searchParm, preLoc, inLoc);
                        if (tempList.size() > 0) {
                            if (preLoc == null) {
                                if (!NullChecker.isNullOrEmpty(inLoc) && inLoc.length() > 6) {
                                    pickCont = getShortMoveCont(tempList, inLoc);
                                } else {
                                    tempList = getOldStackContList(tempList);
                                    pickCont = getLessRehandleCont(tempList);
                                }
                            } else {
                                pickCont = getShortMoveCont(tempList, preLoc);
                            }
                        }
                    }
                    if (pickCont != null) {
                        return pickCont;
                    }
                    holdSerial.remove(0);
                }
            } else {
                // A CBKG booking without hold codes is searched by its booking constraints alone,
                // with no hold relaxation.
                contList = ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("AutoPickUpRule.selectPickUpBookingRuleOnly",
                        searchParm);
                if (contList.size() > 0) {
                    if (preLoc == null) {
                        if (!NullChecker.isNullOrEmpty(inLoc) && inLoc.length() > 6) {
                            pickCont = getShortMoveCont(contList, inLoc);
                        } else {
                            tempList = getOldStackContList(contList);
                            pickCont = getLessRehandleCont(tempList);
                        }
                    } else {
                        pickCont = getShortMoveCont(contList, preLoc);
                    }
                }
            }
        }
        return pickCont;
    }

    /**
     * Runs the hold query for one set of codes and returns the chosen container or null; an empty
     * set returns null without a query. searchParm is shared and changed on each call: the PF, SPR
     * and STR keys are set or removed every time, so they always match the current set.
     */
    private HashMap getHoldCont(List holdSerial, HashMap booking, HashMap searchParm, String preLoc, String inLoc) throws Exception {
        String destination = (String) booking.get("etvBkgDestination");
        String shipper = (String) booking.get("etvBkgShipper");
        String truck = (String) booking.get("etvBkgTrucker");
        List contList = null;
        List tempList = null;
        HashMap pickCont = null;
        if (holdSerial.size() > 0) {
            searchParm.put("hold", "Y");
            searchParm.put("multiHold", holdSerial);
            if (holdSerial.contains("PF")) {
                searchParm.put("portfix", "Y");
                // Destination, shipper and trucker values are wrapped in % for a pattern match,
                // and shipper and trucker are upper-cased first.
                searchParm.put("dest", "%" + destination + "%");
            } else {
                searchParm.remove("portfix");
                searchParm.remove("dest");
            }
            if (holdSerial.contains("SPR")) {
                searchParm.put("shipper", "%" + shipper.toUpperCase() + "%");
            } else {
                searchParm.remove("shipper");
            }
            if (holdSerial.contains("STR")) {
                searchParm.put("truck", "%" + truck.toUpperCase() + "%");
            } else {
                searchParm.remove("truck");
            }
            contList = ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForList("AutoPickUpRule.selectPickUpBookingRuleAndHold",
                    searchParm);
            if (contList.size() > 0) {
                tempList = bookingPinkupFind(holdSerial, contList, booking);
                if (tempList.size() > 0) {
                    if (preLoc == null) {
                        if (!NullChecker.isNullOrEmpty(inLoc) && inLoc.length() > 6) {
                            pickCont = getShortMoveCont(tempList, inLoc);
                        } else {
                            tempList = getOldStackContList(tempList);
                            pickCont = getLessRehandleCont(tempList);
                        }
                    } else {
                        pickCont = getShortMoveCont(tempList, preLoc);
                    }
                }
            }
        }
        return pickCont;
    }

    /**
     * Tries every subset from getSubHoldList and collects the container each one yields; subsets
     * with no match add nothing, so the result may be empty.
     */
    private List getSubHoldCont(ArrayList holdSerial, HashMap booking, HashMap searchParm, String preLoc, String inLoc) throws Exception {
        List returnList = new ArrayList();
        List subList = getSubHoldList(holdSerial);
        for (Iterator iterator = subList.iterator(); iterator.hasNext();) {
            List subHold = (List) iterator.next();
            searchParm.put("multiHold", subHold);
            HashMap pickCont = getHoldCont(subHold, booking, searchParm, preLoc, inLoc);
            if (pickCont != null) {
                returnList.add(pickCont);
            }
        }
        return returnList;
    }

    /**
     * Builds one list per position with that element removed: [A, B, C] gives [B, C], [A, C] and
     * [A, B]. A single code gives one empty list, and an empty input gives none.
     */
    private List getSubHoldList(ArrayList holdSerial) throws Exception {
        List subList = new ArrayList();
        for (int i = 0, y = holdSerial.size(); i < y; i++) {
            List subHold = (List) holdSerial.clone();
            subHold.remove(i);
            subList.add(subHold);
        }
        return subList;
    }

    /**
     * Keeps the leading rows whose 'cnt' equals the number of hold codes and stops at the first
     * row with a different count, so only a matching run at the top of the query result counts.
     * Example: with 3 codes and counts [3, 3, 2, 3] it keeps the first two rows.
     */
    private List bookingPinkupFind(List holdSerial, List contList, HashMap booking) throws Exception {
        List returnList = new ArrayList();
        if (contList.size() > 0) {
            for (Iterator iterator = contList.iterator(); iterator.hasNext();) {
                HashMap tempCont = (HashMap) iterator.next();
                int cnt = Integer.parseInt(tempCont.get("cnt").toString());
                if (holdSerial.size() == cnt) {
                    returnList.add(tempCont);
                } else {
                    break;
                }
            }
        }
        return returnList;
    }

    /**
     * Groups candidates by how many containers sit above them, with one count query per candidate,
     * and returns the highest-tier container from the lowest non-empty group from 0 to 4. Counts
     * outside 0 to 4 are dropped, so the result is null if every candidate is buried deeper. A
     * null count throws NullPointerException when the switch unboxes it.
     */
    private HashMap getLessRehandleCont(List contList) throws Exception {
        HashMap pickCont = null;
        ArrayList handle4Cont = new ArrayList();
        ArrayList handle3Cont = new ArrayList();
        ArrayList handle2Cont = new ArrayList();
        ArrayList handle1Cont = new ArrayList();
        ArrayList handle0Cont = new ArrayList();
        for (Iterator iterator = contList.iterator(); iterator.hasNext();) {
            HashMap cont = (HashMap) iterator.next();
            String loc = (String) cont.get("cyyContClocation");
            Integer upperContCountTemp = (Integer) ((CommonComboDataDaoImpl) commonComboDataDao).getSqlMapClientTemplate().queryForObject(
                    "AutoPickUpRule.getCountUpper", loc);
            switch (upperContCountTemp) {
                case 0:
                    handle0Cont.add(cont);
                    break;
                case 1:
                    handle1Cont.add(cont);
                    break;
                case 2:
                    handle2Cont.add(cont);
                    break;
                case 3:
                    handle3Cont.add(cont);
                    break;
                case 4:
                    handle4Cont.add(cont);
                    break;
            }
        }
        // Groups are checked from the fewest containers on top to the most, so one container with
        // nothing above it beats any number of more buried ones.
        if (handle0Cont.size() > 0) {
            return getTopContFind(handle0Cont);
        } else if (handle1Cont.size() > 0) {
            return getTopContFind(handle1Cont);
        } else if (handle2Cont.size() > 0) {
            return getTopContFind(handle2Cont);
        } else if (handle3Cont.size() > 0) {
            return getTopContFind(handle3Cont);
        } else if (handle4Cont.size() > 0) {
            return getTopContFind(handle4Cont);
        }
        return pickCont;
    }

    /**
     * Reads the tier from the last character of the location and keeps the strictly highest, so
     * the first of equal tiers wins; tiers 2, 4, 4 pick the first 4. A tier of 0 never beats the
     * starting height of 0. A location whose last character is not a digit replaces the current
     * pick without changing the height.
     */
    private HashMap getTopContFind(List contList) throws Exception {
        HashMap pickCont = null;
        int height = 0;
        for (Iterator iterator = contList.iterator(); iterator.hasNext();) {
            HashMap cont = (HashMap) iterator.next();
            String loc = (String) cont.get("cyyContClocation");
            try {
                int tier = Integer.parseInt(loc.substring(loc.length() - 1, loc.length()));
                if (tier > height) {
                    pickCont = cont;
                    height = tier;
                }
            } catch (Exception e) {
                pickCont = cont;
            }
        }
        return pickCont;
    }

    /**
     * Keeps the candidates whose stack day equals that of the first candidate, so the result
     * depends on the order of the list passed in; stack days 12, 12, 9 keep the first two. The
     * value is read from 'stackday', and 'cycStackDay' is used when that key is missing or not
     * numeric.
     */
    private List getOldStackContList(List contList) throws Exception {
        int stackDay = 9999999;
        ArrayList tempList = new ArrayList();
        for (Iterator iterator = contList.iterator(); iterator.hasNext();) {
            HashMap cont = (HashMap) iterator.next();
            if (tempList.isEmpty()) {
                tempList.add(cont);
                try {
                    stackDay = Integer.parseInt(cont.get("stackday").toString());
                } catch (Exception e) {
                    stackDay = Integer.parseInt(cont.get("cycStackDay").toString());
                }
            } else {
                try {
                    if (stackDay == Integer.parseInt(cont.get("stackday").toString())) {
                        tempList.add(cont);
                    }
                } catch (Exception e) {
                    if (stackDay == Integer.parseInt(cont.get("cycStackDay").toString())) {
                        tempList.add(cont);
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * Logs the reservation against the planned container and point. The new value is the pick
     * method name ('Booking First', 'Auto', 'Block' or 'Shortage') and the old value is blank.
     */
    private void insertContainerDataChangeDao(EmptyContOutDomain emptyContOutDomain, String pickupStr) {
        ContainerDataChangeDomain dataChangeDomain = new ContainerDataChangeDomain();
        dataChangeDomain.setCycDataContno(emptyContOutDomain.getPlanContNo());
        dataChangeDomain.setCycDataPoint(emptyContOutDomain.getPlanPoint());
        dataChangeDomain.setCycDataApplname("Auto PickUp");
        dataChangeDomain.setCycDataFieldname("Booking No");
        dataChangeDomain.setCycDataOldval("");
        dataChangeDomain.setCycDataNewval(pickupStr);
        dataChangeDomain.setCycDataUserid("AUTOPICKUP");
        containerDataChangeDao.insertMaxSeqCycDatachange(dataChangeDomain);
    }

    /**
     * Loads the operator's out-check settings, or a blank object when none exist, so the caller
     * can read its flags without a null check. An empty grade is filled with all sound grades
     * joined by '^', so A, B and C become 'A^B^C'. The line sub-operators are always attached.
     */
    private OperatorOutCheckDomain setOperCheckForPickupRule(EmptyContOutDomain emptyContOutDomain) {
        String soundGrade = "";
        OperatorOutCheckDomain outCheckDomain = new OperatorOutCheckDomain();
        outCheckDomain.setCode(emptyContOutDomain.getOperator());
        outCheckDomain = emptyContOutLocDao.getOperOutCheckByEmptyOut(outCheckDomain);
        if (outCheckDomain == null) {
            outCheckDomain = new OperatorOutCheckDomain();
        }
        if ((outCheckDomain.getGrade() == null) || outCheckDomain.getGrade().equals("")) {
            List<String> lstGrade = emptyContOutLocDao.getListSoundOfGrade();
            if ((lstGrade != null) && (lstGrade.size() > 0)) {
                for (String grade : lstGrade) {
                    soundGrade += grade + "^";
                }
                soundGrade = soundGrade.substring(0, soundGrade.length() - 1);
                outCheckDomain.setGrade(soundGrade);
            }
        }
        outCheckDomain.setLineOperator(emptyContOutLocDao.getListLineSubOper(emptyContOutDomain));
        return outCheckDomain;
    }
}
