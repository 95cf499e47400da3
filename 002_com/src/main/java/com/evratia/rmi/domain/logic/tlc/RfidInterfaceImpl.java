/*
 * Activates yard job orders when an RFID reader reports a truck, and on demand for one container,
 * writing each order's estimated work start and completion times. updateOrderWithRfid logs the
 * read and maps the reader to a waterside or landside block. It then picks the truck's queued
 * orders in that block and derives crane travel from bay distance plus per-terminal job seconds,
 * added through getDateTimeAdd. activateOrder applies the same timing to one order found by its
 * key. Each write method runs in one transaction from txManager, committed on success or rolled
 * back on any exception, which becomes a false return.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.tlc.RfidInterfaceDao;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.tlc.RfidInterfaceDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Both collaborators arrive through the setters below and must be set before any method runs,
 * since every path calls the DAO and the write paths open transactions on txManager.
 */
public class RfidInterfaceImpl implements RfidInterfaceService{

    protected final Log logger = LogFactory.getLog(RfidInterfaceImpl.class);

    private RfidInterfaceDao rfidInterfaceDao ;

    private DataSourceTransactionManager txManager;                  // 트랜잭션 처리를 위한 변수

    public void setRfidInterfaceDao(RfidInterfaceDao rfidInterfaceDao) {
        this.rfidInterfaceDao = rfidInterfaceDao;
    }

    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

    /**************************************************************************
     * Armgc 장비의 현재 위치를 조회한다.
     * *************************************************************************/
    public String getCurPosForArmgc(String machine) throws DataAccessException {
        // Returns whatever the DAO gives for the crane; updateOrderWithRfid and activateOrder read
        // characters 3–4 of such a position as a bay number.
        return rfidInterfaceDao.getCurPosForArmgc(machine);
    }


    /**************************************************************************
     * RFID 리더에서 전송 받은 Rego no로 주문을 찾은 후에 활성화한다.
     * *************************************************************************/
    public boolean updateOrderWithRfid(String regono, String rfidno) {
        // The transaction is opened first so the reader log insert below and every order update
        // share one commit or rollback.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        HashMap<String, String> hm = new HashMap();

        // Trimming happens before the read is logged so the stored row and the later lookups use
        // the same values.
        if( regono != null )
            regono = regono.trim();
        if( rfidno != null )
            rfidno = rfidno.trim();

        hm.put("rego_no", regono);
        hm.put("rfid_id", rfidno);
        hm.put("recev_date", DateTimeUtil.getDayStr());
        hm.put("recev_time", DateTimeUtil.getTimeStr());

        HashMap result, arg = new HashMap();
        RfidInterfaceDomain rf = new RfidInterfaceDomain();
        YardAllocationStrategyDomain yas = new YardAllocationStrategyDomain();
        JobTimeDomain jt = new JobTimeDomain();

        String block = "", rfidpos = "";
        ArrayList rfOrders, aplan,jobtime;
        // Captured once so every order activated in this call gets the same current date and time;
        // the time is zero-padded to six digits, e.g. 93005 becomes "093005".
        String dateCurrent = Integer.toString(DateTimeUtil.getDay());
        String timeCurrent = String.format("%06d", DateTimeUtil.getTime());


        try {
            rfidInterfaceDao.insertFromRFIDReader(hm);

            regono = regono.trim();

            logger.info("REGONO:"+ regono);

            arg.put("rfidno", rfidno);

            logger.info("RFIDNO:"+ rfidno);

            // The reader code row supplies the Waterside and Landside block codes and the reader
            // Position; with no row for this reader the call only logs the read, yet still commits
            // and returns true.
            result = rfidInterfaceDao.getRfidCode(arg);

            if(result != null )
            {
                arg.put("regono", regono);

                String carrier = NullChecker.fixNullString(rfidInterfaceDao.getTruckCarrier(arg));

                logger.info("CARRIER:" + carrier);

                // T로 시작하는 캐리어는 Waterside 블록과 YT 번호로 처리한다.
                if( carrier.length() > 1 ){
                    // Carriers longer than one character that start with T use the Waterside
                    // block, and the carrier value replaces regono so orders are searched by YT
                    // number.
                    if( carrier != null && carrier.startsWith("T") ){
                        block = (String)result.get("Waterside");
                        regono = carrier;
                    }else{
                        block = (String)result.get("Landside");
                    }
                } else {
                    block = (String)result.get("Landside");
                }

                rf.setRfidno(rfidno);

                rfidpos = (String)result.get("Position");

                // Allocation plans and job times are read once per call and matched to each order
                // by terminal code inside the loop.
                aplan = rfidInterfaceDao.getAllocPlan();
                int aplanSize = aplan.size();

                jobtime = rfidInterfaceDao.getArmgcJobTime();
                int jobtimeSize = jobtime.size();

                if( carrier != null && carrier.startsWith("T") )
                    rf.setYtno(regono);
                else
                    rf.setRegono(regono);

                // Orders are handled in the order the DAO returns them, which matters because the
                // stacking flag set by earlier orders can stop later ones.
                rfOrders = rfidInterfaceDao.getJobOrderListForRfid(rf);
                int rfOrdersSize = rfOrders.size();

                boolean flagActiveFore = false;
                // 선행 적치 작업이 대기 중이면 이후 반출/선적 작업은 활성화하지 않는다.
                boolean flagActiveStacking = true;

                logger.info("rfOrdersSize:" + rfOrdersSize);

                // flagActiveStacking starts true and turns false when a queued stacking-type order
                // (GI, DS, GC, LC, MI) lies outside this block, or when such an order has status
                // B; after that, the first queued GO, LD or MO order in the block ends the loop.
                for (int i = 0; i < rfOrdersSize; i++)
                {
                    // rf is reused: from here it holds the current order, not the search key built
                    // above.
                    rf = (RfidInterfaceDomain) rfOrders.get(i);

                    if( "Q".equals(rf.getJobstatus()) ){
                        // Only queued (Q) orders whose location starts with this reader's
                        // two-character block are activated; a location shorter than two
                        // characters makes substring throw and rolls the whole call back.
                        if( block.equals(rf.getLocation().substring(0,2)) ){

                            // The job type test is a substring match on "GO LD MO", so any type
                            // that occurs in that text qualifies.
                            if( "GO LD MO".contains(rf.getJobtype()) && !flagActiveStacking )
                                break;

                            rf.setRfidno(rfidno);
                            rf.setRfidpos(rfidpos);
                            rf.setBlock(block);

                            // If no plan matches the order's terminal, yas is left at the last
                            // plan in the list, or at the empty instance created above when the
                            // list is empty; the same holds for jt below.
                            for( int iaplan = 0; iaplan < aplanSize ; iaplan++ ){
                                yas = (YardAllocationStrategyDomain)aplan.get(iaplan);

                                if( yas.getCypAplanTmlcode().equals(rf.getTerminalID()) ) break;
                            }

                            for( int iJobTime =0; iJobTime < jobtimeSize ; iJobTime++ ){
                                jt = (JobTimeDomain)jobtime.get(iJobTime);

                                if( jt.getTmlCode().equals(rf.getTerminalID()) ) break;
                            }

                            // Job seconds come from the terminal's job-time row per job type; GC
                            // shares the GO time and LC the LD time, and any other type leaves
                            // jobSec unset here.
                            if( "GI".equals(rf.getJobtype()) ){
                                rf.setJobSec(jt.getGi());
                            }else if("GO GC".contains(rf.getJobtype()) ){
                                rf.setJobSec(jt.getGo());
                            }else if("DS".equals(rf.getJobtype()) ){
                                rf.setJobSec(jt.getDs());
                            }else if("LD LC".contains(rf.getJobtype()) ){
                                rf.setJobSec(jt.getLd());
                            }else if("MI".equals(rf.getJobtype()) ){
                                rf.setJobSec(jt.getMi());
                            }else if("MO".equals(rf.getJobtype()) ){
                                rf.setJobSec(jt.getMo());
                            }

                            // When the reference query returns rows, the first one supplies both
                            // the start bay for travel and the start time; otherwise the crane's
                            // current position and the current time are used.
                            ArrayList bkOrders = rfidInterfaceDao.getJobOrderListForReference(rf);

                            if( bkOrders.size() > 0 ){
                                RfidInterfaceDomain refOrder = (RfidInterfaceDomain)bkOrders.get(0);

                                // A location of at least five characters is needed for the bay
                                // slice; a shorter reference location counts as zero travel.
                                if( refOrder.getLocation().length() > 4 ) {
                                    // Bays are characters 3–4 of the location halved and rounded,
                                    // so "07" gives round(3.5)=4 and "12" gives 6; a difference of
                                    // 2 gives travel of 2 × bay meters printed with one decimal
                                    // and 2 × move seconds as crane seconds.
                                    int refBay = (int)Math.round(Integer.parseInt(refOrder.getLocation().substring(3,5)) / 2.0) ;
                                    int orderBay = (int)Math.round(Integer.parseInt(rf.getLocation().substring(3,5)) / 2.0);
                                    rf.setRmgTravel(String.format("%3.1f", Math.abs(refBay - orderBay) * yas.getCypAplanBayMeter()  ));
                                    rf.setRmgSec(Math.abs(refBay - orderBay) * yas.getCypAplanTcmoveSec().shortValue());
                                } else {
                                    rf.setRmgTravel("0");
                                    rf.setRmgSec(0);
                                }

                                // The work start takes the reference order's completion date and
                                // time, padded with "000" so date plus time is 17 characters; an
                                // empty reference date falls back to now.
                                if( !"".equals(refOrder.getEtcDate()) ) {
                                    rf.setEtwDate(refOrder.getEtcDate());
                                    rf.setEtwTime(refOrder.getEtcTime() + "000");
                                }else{
                                    rf.setEtwDate(Integer.toString(DateTimeUtil.getDay()));
                                    rf.setEtwTime(String.format("%06d", DateTimeUtil.getTime()) + "000");
                                }

                                // For 17-character input getDateTimeAdd returns an 8-digit date,
                                // HHmmss and "000", so characters 0–7 become the completion date
                                // and 8–13 the time; an empty result makes these substring calls
                                // throw and rolls the call back.
                                String etcDateTime = getDateTimeAdd(rf.getEtwDate() + rf.getEtwTime(), rf.getRmgSec() + rf.getJobSec() );
                                rf.setEtcDate(etcDateTime.substring(0,8));
                                rf.setEtcTime(etcDateTime.substring(8,14));

                            } else {
                                String curPosition = rfidInterfaceDao.getCurPosForArmgc(rf.getArmgc());

                                // A current position of at least five characters is needed for the
                                // bay slice; otherwise travel is zero.
                                if( curPosition.length() > 4 ) {
                                    int refBay = (int)Math.round(Integer.parseInt(curPosition.substring(3,5)) / 2.0) ;
                                    int orderBay = (int)Math.round(Integer.parseInt(rf.getLocation().substring(3,5))/ 2.0);

                                    rf.setRmgTravel(String.format("%3.1f", Math.abs(refBay - orderBay) * yas.getCypAplanBayMeter()  ));
                                    rf.setRmgSec(Math.abs(refBay - orderBay) * yas.getCypAplanTcmoveSec().shortValue());
                                } else {
                                    rf.setRmgTravel("0");
                                    rf.setRmgSec(0);
                                }

                                // Unlike the reference branch, the start time here is always the
                                // time captured at the start of the call.
                                rf.setEtwDate(dateCurrent);
                                rf.setEtwTime(timeCurrent + "000");

                                String etcDateTime = getDateTimeAdd(rf.getEtwDate() + rf.getEtwTime(), rf.getRmgSec() + rf.getJobSec() );
                                rf.setEtcDate(etcDateTime.substring(0,8));
                                rf.setEtcTime(etcDateTime.substring(8,14));
                            }

                            // Marks the order active (A) and stamps it with the times captured at
                            // the start of the call.
                            rf.setJobstatus("A");
                            rf.setCurDate(dateCurrent);
                            rf.setCurTime(timeCurrent);
                            rfidInterfaceDao.updateJobOrderListByRfid(rf);

                            // Job time is updated only for job types that occur in "GI GO" as a
                            // substring.
                            if( "GI GO".contains(rf.getJobtype()) ) {
                                rfidInterfaceDao.updateJobTimeByRfid(rf);
                            }

                            if( "F".equals(rf.getForeAft()) )
                                flagActiveFore = true;

                            if( "DS LD MI MO".contains(rf.getJobtype()) && "A".equals(rf.getForeAft()) && flagActiveStacking )
                                flagActiveFore = false;

                            // continue skips the stacking checks below, so an order just activated
                            // never clears the stacking flag.
                            continue;
                        }

                        // A queued order of a stacking type outside this block stops later GO, LD
                        // and MO orders in this block from being activated.
                        if( "GI DS GC LC MI".contains(rf.getJobtype()) && !"A".equals(rf.getJobstatus()) )
                            flagActiveStacking = false;
                    } else if( "B".equals(rf.getJobstatus()) ){
                        // An order in status B of a stacking type has the same effect, whatever
                        // its block.
                        if( "GI DS GC LC MI".contains(rf.getJobtype()) && flagActiveStacking )
                            flagActiveStacking = false;
                    } else if( "A".equals(rf.getJobstatus()) ){
                        if( "F".equals(rf.getForeAft()) )
                            flagActiveFore = true;
                    } else if( "P".equals(rf.getJobstatus()) ){
                    }
                }
            }

            // Reached also when no reader code was found or no order matched, so a true return
            // does not mean an order was activated.
            txManager.commit(transStatus);
            return true;
        } catch ( Exception e ){
            e.printStackTrace();
            // Any exception, including a parse or substring failure on a location, undoes the
            // reader log insert as well as any order updates already made.
            txManager.rollback(transStatus);

            return false;
        }
    }

    /**
     * Adds datedif seconds to the time of day in from_datetime and returns the same layout: 6
     * (HHmmss), 9 (HHmmss plus three digits), 14 (8-digit date plus HHmmss) or 17 characters, with
     * the last three digits output as "000". For example "235950000" plus 25 gives 86415 seconds,
     * split into 15 s, 0 min and 24 h, so one day carries and the result is "000015000". For 6-
     * and 9-character input the day carry is dropped; any other length or any exception returns
     * "".
     */
    private String getDateTimeAdd(String from_datetime, long datedif ){
        long sec1 = 0;
        String result = "";
        int calced_date =0;

        try{
            if( from_datetime.length() == 6 || from_datetime.length() == 9 ) {
                sec1 = Integer.parseInt(from_datetime.substring(0, 2)) * 60 * 60 +
                       Integer.parseInt(from_datetime.substring(2, 4)) * 60 +
                       Integer.parseInt(from_datetime.substring(4, 6));
            } else if( from_datetime.length() == 14 || from_datetime.length() == 17 ) {
                sec1 = Integer.parseInt(from_datetime.substring(8, 10)) * 60 * 60+
                       Integer.parseInt(from_datetime.substring(10, 12)) * 60 +
                       Integer.parseInt(from_datetime.substring(12, 14));
            }

            double ss = sec1 + datedif;


            // Seconds, minutes and hours are peeled off in turn: ss is the total modulo 60, mm the
            // remaining whole minutes modulo 60, and hh the remaining whole hours.
            ss = ss > 59 ? ss % 60 : ss;
            double mm = Math.floor((sec1 + datedif - ss) / 60);


            mm = mm > 59 ? mm % 60 : mm;

            double hh = Math.floor(((sec1 + datedif - (mm * 60 + ss)) / 60 ) / 60);



            // dd counts whole days carried over and must be taken before hh is reduced below 24.
            double dd = Math.floor(hh / 24);

            hh = hh > 23 ? hh % 24 : hh;

            if( from_datetime.length() == 14 || from_datetime.length() == 17 ) {
                if( dd > 0 ) {
                    // Only date-bearing input moves the date: the 8-digit date and the day count
                    // go to DateTimeUtil.gapDay, and with no carry the date is kept as is.
                    calced_date = DateTimeUtil.gapDay(Integer.parseInt(from_datetime.substring(0, 8)), (int)dd);
                } else {
                    calced_date = Integer.parseInt(from_datetime.substring(0, 8));
                }
            }



            String hour = String.format("%02d", (int) hh);
            String min = String.format("%02d", (int) mm);
            String sec = String.format("%02d", (int) ss);


            if (from_datetime.length() == 6)
                result = new StringBuffer(hour).append(min).append(sec).toString();
            else if (from_datetime.length() == 9)
                result = new StringBuffer(hour).append(min).append(sec).append("000").toString();
            else if ( from_datetime.length() == 14)
                result = new StringBuffer(String.format("%08d", calced_date))
                         .append(hour).append(min).append(sec).toString();
            else if (from_datetime.length() == 17)
                result = new StringBuffer(String.format("%08d", calced_date))
                         .append(hour).append(min).append(sec).append("000").toString();


        } catch(Exception e) {
            return "";
        }

        return result;
    }

    /**************************************************************************
     * 컨테이너 번호, 포인트, 순번으로 주문을 찾은 후에 활성화한다.
     * *************************************************************************/
    public boolean activateOrder(String contno, int point, String seqno) {
        // Only the container number, point and sequence are filled here; they form the lookup key
        // for getJobOrderListByPrimaryKey below.
        RfidInterfaceDomain arg = new RfidInterfaceDomain();
        YardAllocationStrategyDomain yas = new YardAllocationStrategyDomain();
        JobTimeDomain jt = new JobTimeDomain();

        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        if(contno != null )
            contno = contno.trim();

        try {

            String dateCurrent = Integer.toString(DateTimeUtil.getDay());
            String timeCurrent = String.format("%06d", DateTimeUtil.getTime());

            arg.setContno(contno);
            arg.setPoint(point);
            arg.setSeqno(seqno);

            // arg is replaced by the stored order, whose terminal, job type, location and crane
            // drive the rest of the method.
            arg = rfidInterfaceDao.getJobOrderListByPrimaryKey(arg);

            ArrayList aplan = rfidInterfaceDao.getAllocPlan();
            int aplanSize = aplan.size();

            ArrayList jobtime = rfidInterfaceDao.getArmgcJobTime();
            int jobtimeSize = jobtime.size();


            // Plan and job-time rows are matched by terminal as in updateOrderWithRfid; with no
            // match the last row, or the empty instance when the list is empty, is used.
            for( int iaplan = 0; iaplan < aplanSize ; iaplan++ ){
               yas = (YardAllocationStrategyDomain)aplan.get(iaplan);

               if( yas.getCypAplanTmlcode().equals(arg.getTerminalID()) ) break;
            }

            for( int iJobTime =0; iJobTime < jobtimeSize ; iJobTime++ ){
               jt = (JobTimeDomain)jobtime.get(iJobTime);

               if( jt.getTmlCode().equals(arg.getTerminalID()) ) break;
            }


           // Same job-time mapping as updateOrderWithRfid, plus RH, which only this method
           // handles.
           if( "GI".equals(arg.getJobtype()) ){
               arg.setJobSec(jt.getGi());
           }else if("GO GC".contains(arg.getJobtype()) ){
               arg.setJobSec(jt.getGo());
           }else if("DS".equals(arg.getJobtype()) ){
               arg.setJobSec(jt.getDs());
           }else if("LD LC".contains(arg.getJobtype()) ){
               arg.setJobSec(jt.getLd());
           }else if("MI".equals(arg.getJobtype()) ){
               arg.setJobSec(jt.getMi());
           }else if("MO".equals(arg.getJobtype()) ){
               arg.setJobSec(jt.getMo());
           }else if("RH".equals(arg.getJobtype()) ) {
               arg.setJobSec(jt.getRh());
           }

            // Add block for searching key
            arg.setBlock(arg.getLocation().substring(0,2));

            // When this query returns rows, the first one is the reference for start time and
            // start bay.
            ArrayList orders = rfidInterfaceDao.getListJobOrderListForArmgc(arg);




            if( orders.size() > 0 ){
                RfidInterfaceDomain refOrder = (RfidInterfaceDomain)orders.get(0);

                // The start time is the reference order's completion time, or now if its
                // completion date is empty; "000" makes the combined value 17 characters for
                // getDateTimeAdd.
                if( !"".equals(refOrder.getEtcDate()) ) {
                    arg.setEtwDate(refOrder.getEtcDate());
                    arg.setEtwTime(refOrder.getEtcTime() + "000");
                }else{
                    arg.setEtwDate(Integer.toString(DateTimeUtil.getDay()));
                    arg.setEtwTime(String.format("%06d", DateTimeUtil.getTime()) + "000");
                }

                String etcDateTime = "";

                // Travel is computed only when the location carries a bay part
                if( arg.getLocation().split("-").length > 1 ) {
                    // Bay numbers are halved and rounded as in updateOrderWithRfid, and the crane
                    // seconds are added to the job seconds for the completion time.
                    int refBay = (int)Math.round(Integer.parseInt(refOrder.getLocation().substring(3,5)) / 2.0) ;
                    int orderBay = (int)Math.round(Integer.parseInt(arg.getLocation().substring(3,5)) / 2.0);
                    arg.setRmgTravel(String.format("%3.1f", Math.abs(refBay - orderBay) * yas.getCypAplanBayMeter()  ));
                    arg.setRmgSec(Math.abs(refBay - orderBay) * yas.getCypAplanTcmoveSec().shortValue());
                    etcDateTime = getDateTimeAdd(arg.getEtwDate() + arg.getEtwTime(), Math.abs(refBay - orderBay) * yas.getCypAplanTcmoveSec().shortValue() + arg.getJobSec());
                } else {
                    // Without a bay part, rmgTravel and rmgSec are not set and only the job
                    // seconds are added.
                    etcDateTime = getDateTimeAdd(arg.getEtwDate() + arg.getEtwTime(), arg.getJobSec());
                }
                arg.setEtcDate(etcDateTime.substring(0,8));
                arg.setEtcTime(etcDateTime.substring(8,14));
            }
            else{
                String etcDateTime = "";

                // Travel is computed only when the location carries a bay part
                if( arg.getLocation().split("-").length > 1 ) {
                    // With no reference order, the crane's current position is the start bay and
                    // the time captured at the start is the start time.
                    String curPosition = rfidInterfaceDao.getCurPosForArmgc(arg.getArmgc());
                    int refBay = (int)Math.round(Integer.parseInt(curPosition.substring(3,5)) / 2.0) ;
                    int orderBay = (int)Math.round(Integer.parseInt(arg.getLocation().substring(3,5))/ 2.0);
                    arg.setRmgTravel(String.format("%3.1f", Math.abs(refBay - orderBay) * yas.getCypAplanBayMeter()  ));
                    arg.setRmgSec(Math.abs(refBay - orderBay) * yas.getCypAplanTcmoveSec().shortValue());

                    arg.setEtwDate(dateCurrent);
                    arg.setEtwTime(timeCurrent + "000");
                    etcDateTime = getDateTimeAdd(arg.getEtwDate() + arg.getEtwTime(), Math.abs(refBay - orderBay) * yas.getCypAplanTcmoveSec().shortValue() + arg.getJobSec());
                } else {
                    // With no bay part, the start is taken as now and only the job time is added.
                    arg.setEtwDate(dateCurrent);
                    arg.setEtwTime(timeCurrent + "000");
                    etcDateTime = getDateTimeAdd(arg.getEtwDate() + arg.getEtwTime(), arg.getJobSec() );
                }
                arg.setEtcDate(etcDateTime.substring(0,8));
                arg.setEtcTime(etcDateTime.substring(8,14));
            }


            // Manual activation marks the order active with an empty RFID number and reader
            // position "C", where the RFID path stores the reader's values.
            arg.setJobstatus("A");
            arg.setRfidno("");
            arg.setRfidpos("C");
            arg.setCurDate(dateCurrent);
            arg.setCurTime(timeCurrent);

            rfidInterfaceDao.updateJobOrderListByRfid(arg);


           if( "GI GO".contains(arg.getJobtype()) )
                rfidInterfaceDao.updateJobTimeByRfid(arg);

            txManager.commit(transStatus);
            return true;
        }catch(Exception e){
            txManager.rollback(transStatus);
            e.printStackTrace();
            return false;
        }
    }


    /**************************************************************************
     * RFID 리더에서 전송 받은 Rego no로 주문 목록을 조회한다.
     * *************************************************************************/
    public boolean updateOrderWithRfid2(String regono, String rfidno) {

        // Repeats the lookup steps of updateOrderWithRfid, logging the read, resolving block and
        // search key, and listing the truck's orders, but updates no order and uses no
        // transaction.
        HashMap<String, String> hm = new HashMap();

        hm.put("rego_no", regono);
        hm.put("rfid_id", rfidno);
        hm.put("recev_date", DateTimeUtil.getDayStr());
        hm.put("recev_time", DateTimeUtil.getTimeStr());

        // The log insert and the trim below run outside the try block, so their exceptions reach
        // the caller instead of producing false; a null regono throws at the trim.
        rfidInterfaceDao.insertFromRFIDReader(hm);

        regono = regono.trim();

        HashMap result, arg = new HashMap();
        RfidInterfaceDomain rf = new RfidInterfaceDomain();
        YardAllocationStrategyDomain yas = new YardAllocationStrategyDomain();
        JobTimeDomain jt = new JobTimeDomain();

        String block = "", rfidpos = "";
        ArrayList rfOrders, aplan,jobtime;
        boolean isInternal = false;

        String dateCurrent = Integer.toString(DateTimeUtil.getDay());
        String timeCurrent = String.format("%06d", DateTimeUtil.getTime());

        try {

            arg.put("rfidno", rfidno);
            result = rfidInterfaceDao.getRfidCode(arg);


            if(result != null )
            {
                arg.put("regono", regono);
                String carrier = NullChecker.fixNullString(rfidInterfaceDao.getTruckCarrier(arg));

                if( carrier.length() > 1 ){
                    if( carrier.startsWith("T") ){
                        block = (String)result.get("Waterside");
                        regono = carrier;
                        isInternal = true;
                    }else{
                        block = (String)result.get("Landside");
                    }
                } else {
                    block = (String)result.get("Landside");
                }



                rf.setRfidno(rfidno);

                rfidpos = (String)result.get("Position");

                aplan = rfidInterfaceDao.getAllocPlan();
                int aplanSize = aplan.size();

                jobtime = rfidInterfaceDao.getArmgcJobTime();
                int jobtimeSize = jobtime.size();


                // After a T carrier replaced regono the two are equal, so the YT number is the
                // key; otherwise the registration number is.
                if( regono.equals(carrier) )
                    rf.setYtno(regono);
                else
                    rf.setRegono(regono);

                rfOrders = rfidInterfaceDao.getJobOrderListForRfid(rf);
                int rfOrdersSize = rfOrders.size();

            }

            // Returns true whenever no exception occurs, including when the reader code is not
            // found.
            return true;
        } catch ( Exception e ){
            return false;
        }
    }

}
