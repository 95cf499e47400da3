/*
 * Gives client code one shared entry point to a server-side ITrdrManager bean, with every public
 * method forwarding its arguments unchanged to that bean and returning its result as is. No method
 * here validates, caches, retries or catches anything, so behaviour, return values and exceptions
 * all come from the service. Callers obtain the object through getInstance, which also triggers
 * the one-time bean lookup. The methods cover Tdr and Rdr reads and writes, vessel schedule
 * lookups and Bsa allocation, release and swap data. Many overloads that take a VslSchedule reach
 * service methods with different names (often with a _schedule suffix), so the argument types a
 * caller passes decide which service method runs.
 */
package com.evratia.client.core.service.trdr;

import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.basic.ITrdrManager;
import com.evratia.server.trdr.domain.OasisVvdIB;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TrdrBegin;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * Keeps no state beyond the shared instance and the service reference; each public method body is
 * a single call on trdrService.
 */
public class TrdrManagerServer {

    /**
     * Stays null until the first getInstance call; nothing in this class sets it back to null
     * afterwards.
     */
    private static TrdrManagerServer inxManager = null;

    /**
     * Builds the instance on first use, with the construction inside a lock on the class object,
     * and returns it. Once the field is set, later calls skip the lock and return that same
     * object. Constructing the instance runs the trdrService initializer, so any failure of the
     * bean lookup surfaces from the first call here.
     */
    public static TrdrManagerServer getInstance() {
        if (inxManager == null) {
            synchronized (TrdrManagerServer.class) {
                inxManager = new TrdrManagerServer();
            }
        }
        return inxManager;
    }

    /**
     * Resolved once per instance during construction from the bean named trdrManagerService. The
     * cast makes a bean of another type fail with ClassCastException at construction rather than
     * at a later call. Every method below depends on this one reference.
     */
    private ITrdrManager trdrService = (ITrdrManager) ContextFactory.getInstance().ctx.getBean("trdrManagerService");

    /**
     * The VslSchedule overload below reaches getPrevPort_schedule and returns a VslSchedule, so
     * the two forms differ in both the service method they call and their result type.
     */
    public OasisVvdIB getPrevPort(String _vsl, String _voy, String _clsg_yr, String _clsg_mon_cd, String _skdDirCd,
                              String _ibObVvdCd) {
        return trdrService.getPrevPort(_vsl, _voy, _clsg_yr, _clsg_mon_cd, _skdDirCd, _ibObVvdCd);
    }

    public VslSchedule getPrevPort(VslSchedule sch) {
        return trdrService.getPrevPort_schedule(sch);
    }

    /**
     * Unlike getPrevPort, this class offers only the six-string form, in the same parameter order
     * as getPrevPort.
     */
    public OasisVvdIB getNextPort(String _vsl, String _voy, String _clsg_yr, String _clsg_mon_cd, String _skdDirCd,
                               String _ibObVvdCd) {
        return trdrService.getNextPort(_vsl, _voy, _clsg_yr, _clsg_mon_cd, _skdDirCd, _ibObVvdCd);
    }

    /**
     * Both dates go to the service as given; this layer neither checks that eta precedes etd nor
     * rejects nulls.
     */
    public List getVslSked(String vvd, String port, String lane, Date eta, Date etd) {
        return trdrService.getVslSked(vvd, port, lane, eta, etd);
    }

    /**
     * Shares its service method name with the five-argument form; the keys the map must hold are
     * decided by the service, not here.
     */
    public List getVslSked(HashMap map) {
        return trdrService.getVslSked(map);
    }

    public List getVslSkedHead(String vsl, String voy, String bfr, Date magam, Date maga) {
        return trdrService.getVslSkedHead(vsl, voy , bfr, magam, maga);
    }

    /**
     * Each call reaches the service again, since no result is kept here.
     */
    public boolean getDuplicateTdr(String lane, String tml, String call, String vvd, String opr) {
        return trdrService.getDuplicateTdr(lane, tml, call, vvd, opr);
    }

    /**
     * setDeleteTdr and setDeleteTdr_open take the same five strings but call different service
     * methods, so picking one over the other is the only difference at this layer.
     */
    public void setDeleteTdr(String lane, String vsl, String voy, String opr2, String opr3) {
        trdrService.setDeleteTdr(lane, vsl, voy, opr2, opr3);
    }

    public void setDeleteTdr_open(String lane, String vsl, String voy, String opr2, String opr3) {
        trdrService.setDeleteTdr_open(lane, vsl, voy, opr2, opr3);
    }

    public void setTdrHead(TdrHead head, String flag) {
        trdrService.setTdrHead(head, flag);
    }

    public void setTdrCrane(VslSchedule sk, ArrayList list, String flag) {
        trdrService.setTdrCrane(sk, list, flag);
    }

    /**
     * The five lists are positional: the service receives them in exactly this order. Swapping two
     * list arguments here still compiles but hands the service different data in each slot.
     */
    public void setTdrSummary(String tml, String vvd, String date, String call, String status,
                            ArrayList list1, ArrayList list2, ArrayList list3,
                            ArrayList list4, ArrayList list5, String gub) {
        trdrService.setTdrSummary(tml, vvd, date, call, status, list1, list2, list3, list4, list5, gub);
    }

    public void setTdrInDetail(String tml, String vvd, String date, String call, String status, String gub, String flag) {
        trdrService.setTdrInDetail(tml, vvd, date, call, status, gub, flag);
    }

    /**
     * Same Java name as the seven-string form above, but it takes two schedules and reaches
     * setTdrInDetail_schedule.
     */
    public void setTdrInDetail(VslSchedule sk1, VslSchedule sk2, String flag) {
        trdrService.setTdrInDetail_schedule(sk1, sk2, flag);
    }

    /**
     * Reaches setTdrStDetail_schedule; the list overload further down reaches the service's
     * unsuffixed setTdrStDetail instead.
     */
    public void setTdrStDetail(VslSchedule sk, String flag) {
        trdrService.setTdrStDetail_schedule(sk, flag);
    }

    public void setTdrOutDetail(String tml, String vvd, String date, String call, String status, String flag) {
        trdrService.setTdrOutDetail(tml, vvd, date, call, status, flag);
    }

    /**
     * Schedule form of setTdrOutDetail, routed to setTdrOutDetail_schedule rather than the
     * six-string service method.
     */
    public void setTdrOutDetail(VslSchedule sk, String flag) {
        trdrService.setTdrOutDetail_schedule(sk, flag);
    }

    /**
     * Shares its Java name with the schedule form above but passes only a list, to a different
     * service method.
     */
    public void setTdrStDetail(ArrayList list) {
        trdrService.setTdrStDetail(list);
    }

    public void setTdrSlot(String tml, String vvd, String date, String call, String status,
                            ArrayList list1, ArrayList list2, ArrayList list3, ArrayList list4, String flag) {
        trdrService.setTdrSlot(tml, vvd, date, call, status, list1, list2, list3, list4, flag);
    }

    /**
     * Takes a schedule in place of the five identifying strings of setTdrSlot and calls the
     * separate setTdrSlotAdd service method.
     */
    public void setTdrSlotAdd(VslSchedule sk, ArrayList list1, ArrayList list2, ArrayList list3, ArrayList list4, String flag) {
        trdrService.setTdrSlotAdd(sk, list1, list2, list3, list4, flag);
    }

    /**
     * The list overload further down reaches setTdrVoidSlotList, a differently named service
     * method, so the two are separate writes.
     */
    public void setTdrVoidSlot(String tml, String vvd, String date, String call, String status, Hashtable hash, String cnt) {
        trdrService.setTdrVoidSlot(tml, vvd, date, call, status, hash, cnt);
    }

    public void setTdrManualDetail(String tml, String vvd, String date, String call, String status, String cntr, String sztp, ArrayList list, String iso) {
        trdrService.setTdrManualDetail(tml, vvd, date, call, status, cntr, sztp, list, iso);
    }

    /**
     * Routed to setTdrVoidSlotList, not to the service's setTdrVoidSlot used by the string form.
     */
    public void setTdrVoidSlot(ArrayList list) {
        trdrService.setTdrVoidSlotList(list);
    }

    public void setTdrBsa(VslSchedule sk, ArrayList update, String flag) {
        trdrService.setTdrBsa(sk, update, flag);
    }

    public void setTdrAllocation(VslSchedule sk, Hashtable allocation, String flag) {
        trdrService.setTdrAllocation(sk, allocation, flag);
    }

    /**
     * One of three getTdrHead overloads: this five-string form calls getTdrHead_load, the
     * seven-string form calls getTdrHead, and the schedule form calls getTdrHead with the
     * schedule.
     */
    public TdrHead getTdrHead(String vsl, String voy, String bfr, String magam, String maga) {
        return trdrService.getTdrHead_load(vsl, voy, bfr, magam, maga);
    }

    /**
     * Returns a raw Hashtable; its key and value types are set by the service, so callers must
     * cast what they read.
     */
    public Hashtable getTdrSummary(String tml, String vvd, String date, String call, String status) {
        return trdrService.getTdrSummary(tml, vvd, date, call, status);
    }

    public Hashtable getTdrSlot(String tml, String vvd, String date, String call, String status) {
        return trdrService.getTdrSlot(tml, vvd, date, call, status);
    }

    public Hashtable getTdrDetail(String tml, String vvd, String date, String call, String status) {
        return trdrService.getTdrDetail(tml, vvd, date, call, status);
    }

    /**
     * Raw List result; element types come from the service.
     */
    public List getTdrLoadRestow(VslSchedule sk) {
        return trdrService.getTdrLoadRestow(sk);
    }

    public Hashtable getTdrPodSlot(String tml, String vvd, String date, String call, String flag) {
        return trdrService.getTdrPodSlot(tml, vvd, date, call, flag);
    }

    public List getTdrCrane(VslSchedule sk) {
        return trdrService.getTdrCrane(sk);
    }

    public List getTdrVoidSlot(VslSchedule sk) {
        return trdrService.getTdrVoidSlot(sk);
    }

    public List getTdrContainer(VslSchedule sk) {
        return trdrService.getTdrContainer(sk);
    }

    public List getTdrAllocation(VslSchedule sk) {
        return trdrService.getTdrAllocation(sk);
    }

    public List getTdrUtilzation(VslSchedule sk) {
        return trdrService.getTdrUtilzation(sk);
    }

    public List getTdrBsa(VslSchedule sk) {
        return trdrService.getTdrBsa(sk);
    }

    /**
     * The Rdr duplicate check takes four strings, with no operator argument, where getDuplicateTdr
     * takes five.
     */
    public boolean getDuplicateRdr(String lane, String tml, String call, String vvd) {
        return trdrService.getDuplicateRdr(lane, tml, call, vvd);
    }

    public void setDeleteRdr(String lane, String tml, String call, String vvd) {
        trdrService.setDeleteRdr(lane, tml, call, vvd);
    }

    /**
     * Takes a yymmdd string where setDeleteRdr takes a call value, and calls the separate
     * setDeleteRdrAll service method.
     */
    public void setDeleteRdrAll(String lane, String tml, String vvd, String yymmdd) {
        trdrService.setDeleteRdrAll(lane, tml, vvd, yymmdd);
    }

    public void setRdrHead(VslSchedule sk, String magam, String user) {
        trdrService.setRdrHead(sk, magam, user);
    }

    public void setRdrMovement(ArrayList list, String status) {
        trdrService.setRdrMovement(list, status);
    }

    /**
     * Two separate status strings are passed; their order matters because both are plain strings
     * and a swap would still compile.
     */
    public void setRdrSummary(String tml, String vvd, String call, String status, Hashtable hash, String status2) {
        trdrService.setRdrSummary(tml, vvd, call, status, hash, status2);
    }

    public void setRdrDetail(String tml, String vvd, String call, String status, String tml2, String tml3, String cntr) {
        trdrService.setRdrDetail(tml, vvd, call, status, tml2, tml3, cntr);
    }

    /**
     * Schedule form of setRdrDetail, routed to setRdrDetail_schedule.
     */
    public void setRdrDetail(VslSchedule sk, ArrayList list) {
        trdrService.setRdrDetail_schedule(sk, list);
    }

    public void setRdrAllocation(VslSchedule sk, Hashtable allocation, String status) {
        trdrService.setRdrAllocation(sk, allocation, status);
    }

    public void setRdrVoidSlot(ArrayList list) {
        trdrService.setRdrVoidSlot(list);
    }

    public void setRdrUtilization(VslSchedule sk, String status, ArrayList list, String status2) {
        trdrService.setRdrUtilization(sk, status, list, status2);
    }

    /**
     * Same parameter list as setRdrUtilization but calls the separate setRdrUtilizationAdd service
     * method.
     */
    public void setRdrUtilizationAdd(VslSchedule sk, String status, ArrayList list, String status2) {
        trdrService.setRdrUtilizationAdd(sk, status, list, status2);
    }

    public void setRdrBsa(VslSchedule sk, String status, ArrayList list, String status2) {
        trdrService.setRdrBsa(sk, status, list, status2);
    }

    public void setRdrIPC(ArrayList list, String status, String status2) {
        trdrService.setRdrIPC(list, status, status2);
    }

    public void setRdrOverUsed(VslSchedule sk, ArrayList list, String status) {
        trdrService.setRdrOverUsed(sk, list, status);
    }

    /**
     * Writes a TrdrBegin; the matching reads are getRdrNextPortLoad and getRdrNextPort, which call
     * two different service methods.
     */
    public void setRdrNextPort(TrdrBegin begin) {
        trdrService.setRdrNextPort(begin);
    }

    /**
     * Four-string form calls getRdrHead_load; the six-string overload further down calls the
     * service's getRdrHead.
     */
    public List getRdrHead(String lane, String tml, String vvd, String call) {
        return trdrService.getRdrHead_load(lane, tml, vvd, call);
    }

    /**
     * Argument order here is tml, call, vvd, yymmdd, unlike getTdrSummary's tml, vvd, date, call.
     * Because all are strings, passing values in the Tdr order compiles but sends the service the
     * call value as vvd.
     */
    public Hashtable getRdrSummary(String tml, String call, String vvd, String yymmdd) {
        return trdrService.getRdrSummary(tml, call, vvd, yymmdd);
    }

    public Hashtable getRdrDetail(String tml, String call, String vvd, String yymmdd) {
        return trdrService.getRdrDetail(tml, call, vvd, yymmdd);
    }

    public List getRdrAllocation(VslSchedule sk) {
        return trdrService.getRdrAllocation(sk);
    }

    public List getRdrUtilzation(VslSchedule sk, String status) {
        return trdrService.getRdrUtilzation(sk, status);
    }

    /**
     * Schedule form calls getRdrBsa_schedule; the five-string form further down calls the
     * unsuffixed getRdrBsa.
     */
    public List getRdrBsa(VslSchedule sk, String status) {
        return trdrService.getRdrBsa_schedule(sk, status);
    }

    public String getRdrRemark(VslSchedule sk, String status) {
        return trdrService.getRdrRemark(sk,status);
    }

    public List getAddSlotRdr(VslSchedule sk) {
        return trdrService.getAddSlotRdr(sk);
    }
    /**
     * One of four Rdr Bsa port reads: this one calls getRdrBsaPort_schedule, while the string,
     * list and getRdrBsaPort2 forms each call their own service method.
     */
    public List getRdrBsaPort(VslSchedule sk) {
        return trdrService.getRdrBsaPort_schedule(sk);
    }

    public List getRdrRelease(VslSchedule sk) {
        return trdrService.getRdrRelease(sk);
    }

    public List getRdrSwap(VslSchedule sk) {
        return trdrService.getRdrSwap(sk);
    }

    /**
     * Takes the same argument and returns the same type as getRdrNextPort, yet calls
     * getRdrNextPortLoad on the service.
     */
    public TrdrBegin getRdrNextPortLoad(VslSchedule sk) {
        return trdrService.getRdrNextPortLoad(sk);
    }

    /**
     * Seven strings are positional; gubun and gu sit between vsl and voy, so the order must match
     * the service exactly.
     */
    public TdrHead getTdrHead(String tml, String call, String vsl, String gubun, String gu, String voy, String op) {
        return trdrService.getTdrHead(tml, call, vsl, gubun, gu, voy, op);
    }

    public TdrHead getTdrHead(VslSchedule sk) {
        return trdrService.getTdrHead(sk);
    }

    public List getInDisSum(String vsl, String voy, String tml, String call, String op, String tml2) {
        return trdrService.getInDisSum(vsl, voy, tml, call, op, tml2);
    }

    /**
     * Two-schedule form, routed to getInDisSum_schedule.
     */
    public List getInDisSum(VslSchedule sk, VslSchedule sk2) {
        return trdrService.getInDisSum_schedule(sk, sk2);
    }

    /**
     * getBb, getAk, getRf and getDg share one shape: a seven-string form calling the service
     * method of the same name, and a (schedule, gb, schedule) form calling the _schedule variant.
     */
    public List getBb(String vsl, String voy, String lane, String call, String op, String gb, String tml) {
        return trdrService.getBb(vsl, voy, lane, call, op, gb, tml);
    }

    public List getBb(VslSchedule sk, String gb, VslSchedule sk2) {
        return trdrService.getBb_schedule(sk, gb, sk2);
    }

    public List getAk(String vsl, String voy, String lane, String call, String op, String gb, String tml) {
        return trdrService.getAk(vsl, voy, lane, call, op, gb, tml);
    }

    public List getAk(VslSchedule sk, String gb, VslSchedule sk2) {
        return trdrService.getAk_schedule(sk, gb, sk2);
    }

    public List getVoidSt(VslSchedule sk) {
        return trdrService.getVoidSt(sk);
    }

    public List getRf(String vsl, String voy, String lane, String call, String op, String gb, String tml) {
        return trdrService.getRf(vsl, voy, lane, call, op, gb, tml);
    }

    public List getRf(VslSchedule sk, String gb, VslSchedule sk2) {
        return trdrService.getRf_schedule(sk, gb, sk2);
    }

    public List getDg(String vsl, String voy, String lane, String call, String op, String gb, String tml) {
        return trdrService.getDg(vsl, voy, lane, call, op, gb, tml);
    }

    public List getDg(VslSchedule sk, String gb, VslSchedule sk2) {
        return trdrService.getDg_schedule(sk, gb, sk2);
    }

    public List getDetail(String vsl, String voy, String lane, String call, String op, String gb, String tml, String tml2) {
        return trdrService.getDetail(vsl, voy, lane, call, op, gb, tml, tml2);
    }

    /**
     * Schedule form of getDetail keeps the tml string alongside the two schedules and calls
     * getDetail_schedule.
     */
    public List getDetail(VslSchedule sk, String gb, String tml, VslSchedule sk2) {
        return trdrService.getDetail_schedule(sk, gb, tml, sk2);
    }

    public List getInSum(VslSchedule sk, String tml) {
        return trdrService.getInSum(sk, tml);
    }

    public List getOutSum(String vsl, String voy, String lane, String call, String op, String gb) {
        return trdrService.getOutSum(vsl, voy, lane, call, op, gb);
    }

    public List getOutSum(VslSchedule sk, String gb) {
        return trdrService.getOutSum_schedule(sk, gb);
    }

    public List getOutSumSt(VslSchedule sk, String gb, String tml) {
        return trdrService.getOutSumSt(sk, gb, tml);
    }

    /**
     * Three getSlotUtil overloads: seven strings call getSlotUtil, two schedules with dir call
     * getSlotUtil_kind, and one schedule calls getSlotUtil_schedule.
     */
    public List getSlotUtil(String vsl, String voy, String opr, String pod, String ctrt, String dir, String lane) {
        return trdrService.getSlotUtil(vsl, voy, opr, pod, ctrt, dir, lane);
    }

    public List getSlotUtil(VslSchedule sk, String dir, VslSchedule sk2) {
        return trdrService.getSlotUtil_kind(sk, dir, sk2);
    }

    public List getSlotUtil(VslSchedule sk) {
        return trdrService.getSlotUtil_schedule(sk);
    }

    public Hashtable getAddSlot(String vsl, String voy, String lane, String call, String op) {
        return trdrService.getAddSlot(vsl, voy, lane, call, op);
    }

    /**
     * Returns a Hashtable, while the similar getAddSlotRdrOut below returns a List.
     */
    public Hashtable getAddSlotOut(VslSchedule sk, String status) {
        return trdrService.getAddSlotOut(sk, status);
    }

    public List getAddSlotRdrOut(VslSchedule sk, String status) {
        return trdrService.getAddSlotRdrOut(sk, status);
    }

    public List getVoy(String vsl) {
        return trdrService.getVoy(vsl);
    }

    public List getPort(String vsl, String voy) {
        return trdrService.getPort(vsl, voy);
    }

    public List getCall(String vsl, String voy, String dir) {
        return trdrService.getCall(vsl, voy, dir);
    }

    public List getCod(String lane, String vsl, String voy, String opr, String call) {
        return trdrService.getCod(lane, vsl, voy, opr, call);
    }

    public List getRestow(String lane, String vsl, String voy, String opr, String call) {
        return trdrService.getRestow(lane, vsl, voy, opr, call);
    }

    /**
     * Single-schedule form, routed to getRestow_schedule.
     */
    public List getRestow(VslSchedule sk) {
        return trdrService.getRestow_schedule(sk);
    }

    /**
     * Only a two-schedule form exists here for this read.
     */
    public List getShifting(VslSchedule sk, VslSchedule sk2) {
        return trdrService.getShifting(sk, sk2);
    }

    public List getTranship(String lane, String vsl, String voy, String opr, String call, String dir) {
        return trdrService.getTranship(lane, vsl, voy, opr, call, dir);
    }

    /**
     * Schedule form of getTranship; the dir string moves from last of six strings to third
     * argument.
     */
    public List getTranship(VslSchedule sk1, VslSchedule sk2, String dir) {
        return trdrService.getTranship_schedule(sk1, sk2, dir);
    }

    public List getMishand(String lane, String vsl, String voy, String opr, String call, String dir) {
        return trdrService.getMishand(lane, vsl, voy, opr, call, dir);
    }

    public List getMishand(VslSchedule sk1, VslSchedule sk2, String dir) {
        return trdrService.getMishand_schedule(sk1, sk2, dir);
    }

    /**
     * Two-string form calls getVvd_lane; the no-argument form below calls getVvd.
     */
    public List getVvd(String lane, String tim) {
        return trdrService.getVvd_lane(lane, tim);
    }

    public List getVvd() {
        return trdrService.getVvd();
    }

    public List getVvdRegion(String lane, String tim) {
        return trdrService.getVvdRegion(lane, tim);
    }

    public List getVvdTdr() {
        return trdrService.getVvdTdr();
    }

    /**
     * The Date pair and the map overload both call a service method named getVvdTdr_date,
     * distinguished only by parameter type.
     */
    public List getVvdTdr(Date fromEta, Date toEta) {
        return trdrService.getVvdTdr_date(fromEta, toEta);
    }

    public List getVvdTdr(HashMap map) {
        return trdrService.getVvdTdr_date(map);
    }

    public List getVvdRdr() {
        return trdrService.getVvdRdr();
    }

    /**
     * Mirrors the getVvdTdr overloads: both the Date and the map forms call getVvdRdr_date.
     */
    public List getVvdRdr(Date fromEta, Date toEta) {
        return trdrService.getVvdRdr_date(fromEta, toEta);
    }

    public List getVvdRdr(HashMap map) {
        return trdrService.getVvdRdr_date(map);
    }

    public List getRdrOper(String lane, String vvd, String tml, String cod, String fields) {
        return trdrService.getRdrOper(lane, vvd, tml, cod, fields);
    }

    public List getRdrLoadOper(String lane, String vsl, String clsg_yr, String clsg_mon_cd) {
        return trdrService.getRdrLoadOper(lane, vsl, clsg_yr, clsg_mon_cd);
    }

    public Hashtable getRdrSum(String lane, String vvd, String tml, String cod, String fields) {
        return trdrService.getRdrSum(lane, vvd, tml, cod, fields);
    }

    public List getRdrHead(String lane, String tml, String vvd, String cod, String cod1, String fields) {
        return trdrService.getRdrHead(lane, tml, vvd, cod, cod1, fields);
    }

    public List getTdrCntr(String lane, String vvd, String yymmdd, String tml, String cntr) {
        return trdrService.getTdrCntr(lane, vvd, yymmdd, tml, cntr);
    }

    public List getTdrOutOptional(String lane, String vvd, String yymmdd, String cod, String cod1) {
        return trdrService.getTdrOutOptional(lane, vvd, yymmdd, cod, cod1);
    }

    public List getRdrIPC(String lane, String vvd, String yymmdd, String tml) {
        return trdrService.getRdrIPC(lane, vvd, yymmdd, tml);
    }

    /**
     * Three getRdrIPC overloads: four strings call getRdrIPC, one schedule calls
     * getRdrIPC_schedule and two schedules call getRdrIPC_schedule2.
     */
    public List getRdrIPC(VslSchedule sk) {
        return trdrService.getRdrIPC_schedule(sk);
    }

    public List getRdrIPC(VslSchedule sk, VslSchedule sk2) {
        return trdrService.getRdrIPC_schedule2(sk, sk2);
    }

    public List getRdrBsa(String lane, String vvd, String yymmdd, String cod, String cod1) {
        return trdrService.getRdrBsa(lane, vvd, yymmdd, cod, cod1);
    }

    public List getRdrBsaPort(String lane, String vsl, String voy, String opr) {
        return trdrService.getRdrBsaPort(lane, vsl, voy, opr);
    }

    /**
     * List form calls getRdrBsaPortList; getRdrBsaPort2 below takes the same list type but calls a
     * different service method.
     */
    public List getRdrBsaPort(ArrayList list) {
        return trdrService.getRdrBsaPortList(list);
    }

    public List getRdrBsaPort2(ArrayList list) {
        return trdrService.getRdrBsaPort2(list);
    }

    public List getRdrHc45(VslSchedule sk) {
        return trdrService.getRdrHc45(sk);
    }

    public TrdrBegin getRdrNextPort(VslSchedule sk) {
        return trdrService.getRdrNextPort(sk);
    }

    public List getIPCschedule(VslSchedule sk) {
        return trdrService.getIPCschedule(sk);
    }

    public void setTdrUtilizeAdd(VslSchedule sk, String dir, String call, String opr, String cntr) {
        trdrService.setTdrUtilizeAdd(sk, dir, call, opr, cntr);
    }

    public void setTdrUtilizeUpdate(VslSchedule sk, String dir, String call, String opr, String cntr) {
        trdrService.setTdrUtilizeUpdate(sk, dir, call, opr, cntr);
    }

    /**
     * Unlike the add and update forms, delete takes no cntr argument.
     */
    public void setTdrUtilizeDelete(VslSchedule sk, String dir, String call, String opr) {
        trdrService.setTdrUtilizeDelete(sk, dir, call, opr);
    }

    /**
     * Schedule plus list calls setBsaRelease_schedule; the single-object overload further down
     * calls the service's setBsaRelease.
     */
    public void setBsaRelease(VslSchedule sk, ArrayList list) {
        trdrService.setBsaRelease_schedule(sk, list);
    }

    /**
     * Calls setBsaSwaps_schedule, separate from setBsaSwap, which takes one BsaSwap object.
     */
    public void setBsaSwaps(VslSchedule sk, ArrayList list) {
        trdrService.setBsaSwaps_schedule(sk, list);
    }

    public List getVslSkedOasis(String vvd, String port, String lane, Date eta, Date etd) {
        return trdrService.getVslSkedOasis(vvd, port, lane, eta, etd);
    }

    public List getVslSkedOasis(HashMap map) {
        return trdrService.getVslSkedOasis(map);
    }

    public List getBsaAllocation(String vsl, String voy, String bfr) {
        return trdrService.getBsaAllocation(vsl, voy, bfr);
    }

    public List getBsaRelease(VslSchedule sk) {
        return trdrService.getBsaRelease(sk);
    }

    /**
     * Calls the same service method, with the same argument, as getBsaRelease above.
     */
    public List getBsaRelease2(VslSchedule sk) {
        return trdrService.getBsaRelease(sk);
    }

    public List getBsaSwap(VslSchedule sk) {
        return trdrService.getBsaSwap(sk);
    }

    /**
     * Calls the same service method, with the same argument, as getBsaSwap above.
     */
    public List getBsaSwap2(VslSchedule sk) {
        return trdrService.getBsaSwap(sk);
    }

    public List getBsaSwapTo(VslSchedule sk) {
        return trdrService.getBsaSwapTo(sk);
    }

    public void setBsaAllocation(BsaAllocation alc) {
        trdrService.setBsaAllocation(alc);
    }

    /**
     * Returns the service's String unchanged; the map contents it needs are defined by the
     * service.
     */
    public String SelectTmlCd(HashMap map) {
        return trdrService.SelectTmlCd(map);
    }

    public void copyBsaVessel(HashMap map) {
        trdrService.copyBsaVessel(map);
    }

    public void setBsaRelease(BsaRelease rls) {
        trdrService.setBsaRelease(rls);
    }

    public void setBsaSwap(BsaSwap swp) {
        trdrService.setBsaSwap(swp);
    }

    /**
     * Parameter is a VslSchedule despite its name; the three _ALPS reads call their own service
     * methods, separate from the plain Bsa reads.
     */
    public List getBsaAllocation_ALPS(VslSchedule vsl) {
        return trdrService.getBsaAllocation_ALPS(vsl);
    }

    public List getBsaRelease_ALPS(VslSchedule vsl) {
        return trdrService.getBsaRelease_ALPS(vsl);
    }

    public List getBsaSwap_ALPS(VslSchedule vsl) {
        return trdrService.getBsaSwap_ALPS(vsl);
    }

    /**
     * Passes the schedule and container number straight through and returns the service's raw
     * List.
     */
    public List getAdditionalCntr(VslSchedule rdr, String cntrNo) {
        return trdrService.getAdditionalCntr(rdr, cntrNo);
    }

    public void setTdrBbCntr(ArrayList cntrList) {
        trdrService.setTdrBbCntr(cntrList);
    }
}
