/*
 * Declares the data access contract for TDR and RDR reports. It covers reads and writes of heads,
 * summaries, details, slots, void slots, cranes, allocations, utilisation, BSA release and swap
 * rows, and schedule lookups by vessel, voyage and port. Many operations come in two forms: one
 * keyed by separate vessel, voyage, port, region and lane strings, and one keyed by a VslSchedule,
 * often with a second schedule argument. Results are raw Lists or single model objects. The throws
 * clauses name Spring's unchecked DataAccessException, so callers are not forced to catch it.
 */
package clt.oasis.server.trdr.dao;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.trdr.model.OasisVvdIB;
import clt.oasis.server.trdr.model.TdrHead;
import clt.oasis.server.trdr.model.TrdrBegin;

import java.sql.Date;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Declares only abstract methods, so an implementing class must supply every one. The compiler
 * chooses among overloads by argument types, and several pairs differ only in the type of their
 * last argument.
 */
public interface TrdrDao {
	
	//common
	public OasisVvdIB getPrevPort(String vessel,String voyage,String port,String status,String reportType,String nowDate);	
	/**
	 * Returns a VslSchedule, while the string-keyed overload returns OasisVvdIB, so a caller
	 * holding a schedule gets back a schedule rather than that record.
	 */
	public VslSchedule getPrevPort(VslSchedule sched);
	/**
	 * nowDate is a String, as in many string-keyed methods here, so the compiler does not check
	 * its format.
	 */
	public OasisVvdIB getNextPort(String vessel, String voyage, String port,
			String region, String lane, String nowDate);
	
	//Loading TDR
	public List getDuplicateTdr(String vessel,String voyage,String port,String status,String type) throws DataAccessException ;
	/**
	 * Deletes by vessel, voyage, port, region and lane, while the matching reads filter by status
	 * and type instead. DataAccessException extends RuntimeException, so this clause only
	 * documents a possible failure.
	 */
	public void setDeleteTdr(String vessel,String voyage,String port,String region,String lane) throws DataAccessException ;
	public void setTdrHead(TdrHead head, String userId) throws DataAccessException ;
	public void setTdrCrane(VslSchedule sched,ArrayList crnItems, String userId) throws DataAccessException;
	/**
	 * Has no throws clause, yet an unchecked DataAccessException can still escape. All thirteen
	 * parameters are Strings, times included, so swapping two arguments still compiles and passes
	 * values to the wrong slots.
	 */
	public void setTdrSummary(String vessel,String voyage,String port,String region,String lane,
			String operTime,String gateInTime,String jprDischTime,String bwLoadTime,String otherTime,
			String dataInTime,String minTime,String maxTime) ;
	public void setTdrInDetail(String vessel,String voyage,String port,String region,String lane
			,String bkgVvd,String lclBol) throws DataAccessException ;
	public void setTdrOutDetail(String vessel,String voyage,String port,String region,String lane,String gubun) throws DataAccessException ;
	public void setTdrOutDetail(VslSchedule sched,String gubun) throws DataAccessException;
	public void setTdrStDetail(ArrayList stItems) throws DataAccessException ;
	/**
	 * The list form stores prepared rows, while this form takes the schedule and a user id; a call
	 * with a single ArrayList always binds to the list form.
	 */
	public void setTdrStDetail(VslSchedule sched,String userId) throws DataAccessException ;
	/**
	 * Takes thirteen Strings in a fixed order: the five key fields, four slot values, two void
	 * values, then empty and oog. Nothing checks at compile time that they are numeric or in that
	 * order.
	 */
	public void setTdrSlot(String vessel,String voyage,String port,String region,String lane,
			String sizeslot,String dryslot,String rfslot,String dgslot,
			String dryvoid, String rfvoid, String empty,String oog) throws DataAccessException ;
	public void setTdrVoidSlot(ArrayList voidItems) throws DataAccessException ;
	/**
	 * The ArrayList overload writes many rows at once, while this form writes one row from the key
	 * fields, a voidFormat and three values.
	 */
	public void setTdrVoidSlot(String vessel,String voyage,String port,String region,String lane,
			String voidFormat,String do20,String do40,String do45) throws DataAccessException ;
	public void setTdrManualDetail(String vessel,String voyage,String port,String region,String lane,
			String gubun,String eqSize,ArrayList containers,String userId) throws DataAccessException;
	
	/**
	 * This is the only getTdrHead that returns a single TdrHead; the seven-string form with
	 * preLaneCode and preSeason and the VslSchedule form return Lists.
	 */
	public TdrHead getTdrHead(String vessel,String voyage,String port,String status,String reportType) throws DataAccessException ;
	public List getTdrSummary(String vessel,String voyage,String port,String status,String type) throws DataAccessException ;
	public List getTdrSlot(String vessel,String voyage,String port,String status,String type) throws DataAccessException ;
	public List getTdrDetail(String vessel,String voyage,String port,String status,String type) throws DataAccessException ;
	public List getTdrPodSlot(String vessel,String voyage,String port,String status,String type) throws DataAccessException ;
	public List getTdrCrane(VslSchedule sched) throws DataAccessException;
	public List getTdrVoidSlot(VslSchedule sched) throws DataAccessException ;
	public List getTdrContainer(VslSchedule sched) throws DataAccessException ;	
	public List getTdrAllocation(VslSchedule sched) throws DataAccessException ;	
	public List getTdrUtilzation(VslSchedule sched) throws DataAccessException ;
	
	//Loading RDR
	public List getDuplicateRdr(String vessel,String voyage,String port,String status) throws DataAccessException;
	public void setDeleteRdr(String vessel,String voyage,String port,String region) throws DataAccessException ;
	public void setRdrHead(VslSchedule sched,String userId,String bkgYn) throws DataAccessException ;
	/**
	 * Also declares the checked ParseException, so every caller must catch or rethrow it, unlike
	 * the other methods here.
	 */
	public void setRdrMovement(ArrayList movements,String userId) throws DataAccessException,ParseException ;
	public void setRdrSummary(String vessel,String voyage,String port,String region,String lane,
			String operTime,String gateInTime,String jprDischTime,String bwLoadTime,String otherTime,
			String dataInTime,String minTime,String maxTime) throws DataAccessException ;
	public void setRdrDetail(String vessel,String voyage,String port,String region,String lane
			,String bkgVvd,String lclBol) throws DataAccessException ;
	public void setRdrDetail(VslSchedule sched,ArrayList containers) throws DataAccessException ;	
	/**
	 * Takes a Hashtable, whose methods are synchronized and which rejects null keys and values
	 * with NullPointerException.
	 */
	public void setRdrAllocation(VslSchedule sched,Hashtable items,String userId) throws DataAccessException ;
	/**
	 * Has the same shape as setRdrAllocation except for its third argument, a String named items2
	 * rather than userId.
	 */
	public void setTdrAllocation(VslSchedule sched,Hashtable items,String items2) throws DataAccessException ;	
	public List getRdrBsa(String vessel,String voyage,String port,String status,String type) throws DataAccessException ;
	
	public void setRdrVoidSlot(ArrayList voidItems) throws DataAccessException;
	public void setRdrUtilization(VslSchedule sched,String userId,ArrayList uptimes,String bkgYn) throws DataAccessException;
	public void setRdrUtilizationAdd(VslSchedule sched,String userId,ArrayList uptimes,String bkgYn) throws DataAccessException;
	
	public List getRdrHead(String vessel, String voyage, String port,String status) throws DataAccessException ;
	public List getRdrSummary(String vessel, String voyage, String port,String status) throws DataAccessException ;
	public List getRdrDetail(String vessel, String voyage, String port,String status) throws DataAccessException ;
	public List getRdrAllocation(VslSchedule sched) throws DataAccessException ;
	public List getAddSlotRdr(VslSchedule sched) throws DataAccessException; 
	public List getRdrBsaPort(VslSchedule sched) throws DataAccessException;
	public List getRdrRelease(VslSchedule sched) throws DataAccessException;
	public List getRdrSwap(VslSchedule sched) throws DataAccessException;
	
	//Common 
	public List getTdrHead(String vessel,String voyage,String port,String status,String type,String preLaneCode,String preSeason) throws DataAccessException ;
	public List getTdrHead(VslSchedule sched) throws DataAccessException ;
	public List getInDisSum(String vessel, String voyage, String port, String region, String lane, String nowDate) throws DataAccessException;
	public List getBb(String vessel, String voyage, String port,String region, String lane,String nowDate,String terminal) throws DataAccessException;
	/**
	 * getBb has three forms. This one and the stylea form both take a VslSchedule and a terminal,
	 * so a literal null third argument is ambiguous and fails to compile unless cast to
	 * VslSchedule or String.
	 */
	public List getBb(VslSchedule sched,String terminal,VslSchedule schedNews) throws DataAccessException;
	public List getAk(String vessel, String voyage, String port,String region, String lane,String nowDate,String terminal) throws DataAccessException;	
	/**
	 * The same rule as for getBb applies: a null third argument is ambiguous against
	 * getAk(VslSchedule, String, String) and needs a cast.
	 */
	public List getAk(VslSchedule sched,String terminal,VslSchedule schedNews) throws DataAccessException;
	public List getVoidSt(VslSchedule sched) throws DataAccessException;
		
	public List getRf(String vessel,String voyage,String port,String region, String lane,String nowDate,String terminal) throws DataAccessException;
	public List getRf(VslSchedule sched,String terminal,VslSchedule schedNews) throws DataAccessException;
	public List getDg(String vessel,String voyage,String port,String region, String lane,String nowDate,String terminal) throws DataAccessException;
	public List getDg(VslSchedule sched,String terminal,VslSchedule schedNews) throws DataAccessException;
	
	public List getDetail(String vessel,String voyage,String port,String region, String lane,String nowDate,String remainReason,String terminal) throws DataAccessException;
	/**
	 * Clashes with getDetail(VslSchedule, String, String, String) when the last argument is a
	 * literal null, which then needs a cast. schedPre and schedNew share a type, so swapping them
	 * still compiles.
	 */
	public List getDetail(VslSchedule schedPre,String gubun,String remainTerm,VslSchedule schedNew) throws DataAccessException;
	
	public List getInSum(VslSchedule sched,String split) throws DataAccessException;
	public List getOutSum(String vessel, String voyage, String port,String region, String lane,String nowDate) throws DataAccessException;
	public List getOutSum(VslSchedule schedPre,String gubun) throws DataAccessException;	
	public List getOutSumSt(VslSchedule schedPre,String gubun,String trdrDate) throws DataAccessException;
	
	public List getSlotUtil(String vessel, String voyage, String port,String region, String lane,String nowDate,String terminal) throws DataAccessException;	
	public List getSlotUtil(VslSchedule schedPre,String gubun,String toDate) throws DataAccessException;
	/**
	 * Differs from the toDate form only in its last argument type, so a literal null there is
	 * ambiguous and must be cast; the single-schedule form takes no gubun.
	 */
	public List getSlotUtil(VslSchedule schedPre,String gubun,VslSchedule schedNew) throws DataAccessException;	
	public List getSlotUtil(VslSchedule sched) throws DataAccessException;	
	
	public List getAddSlot(String vessel, String voyage, String port,String region, String lane) throws DataAccessException;
	public List getAddSlotOut(VslSchedule schedPre,String toDate) throws DataAccessException;
	public List getAddSlotRdrOut(VslSchedule schedToday,String toDate) throws DataAccessException;
	public List getVoy(String vessel) throws DataAccessException;
	public List getPort(String vessel,String voy) throws DataAccessException;
	public List getCall(String vessel,String voy,String port) throws DataAccessException;
	
	public List getCod(String vessel, String voyage, String port,String region, String nowDate) throws DataAccessException;	
	public List getRestow(String vessel, String voyage, String port,String region, String nowDate) throws DataAccessException;
	public List getRestow(VslSchedule sched) throws DataAccessException;
	
	public List getShifting(VslSchedule schedPre,VslSchedule schedNew) throws DataAccessException;
	public List getTranship(String vessel, String voyage, String port,String region, String lane,String nowDate) throws DataAccessException;
	public List getMishand(String vessel, String voyage, String port,String region, String lane,String nowDate) throws DataAccessException;
	/**
	 * portControl is a plain String; getTranship takes the same pair of schedules plus
	 * portControl.
	 */
	public List getMishand(VslSchedule schedPre,VslSchedule schedNew,String portControl) throws DataAccessException;	
	public List getVvd(String vessel,String voyage) throws DataAccessException;
	public List getVvd() throws DataAccessException;
	public List getVvdRegion(String pol,String pod) throws DataAccessException;
	public List getVvdTdr() throws DataAccessException;
	/**
	 * Takes java.sql.Date, the same type as the imported Date in the getVvdRdr overload. A
	 * java.util.Date must first be converted, for example with new
	 * java.sql.Date(utilDate.getTime()).
	 */
	public List getVvdTdr(java.sql.Date adjFromDate,java.sql.Date adjToDate) throws DataAccessException;
	public List getVvdRdr() throws DataAccessException;
	public List getVvdRdr(Date adjFromDate,Date adjToDate) throws DataAccessException;
	
	public List getRdrOper(String vessel, String voyage, String port,String region, String fromDate) throws DataAccessException;	
	public List getRdrLoadOper(String vessel, String voyage, String port,String region) throws DataAccessException;	
	public List getRdrSum(String vessel, String voyage, String port,String region, String nowDate) throws DataAccessException;	
	public List getRdrHead(String vessel, String voyage, String port,String region, String lane,String nowDate) throws DataAccessException;	
	public List getTdrCntr(String vessel, String voyage, String port,String region, String nowDate) throws DataAccessException;
	public List getOptional(String vessel, String voyage, String port,String region, String nowDate) throws DataAccessException;
	public List getRdrIPC(String vesel,String voyage,String port,String direction) throws DataAccessException;
	
	//for RDR
	public List getRdrIPC(VslSchedule sched) throws DataAccessException;
	public List getRdrIPC(VslSchedule schedPre,VslSchedule schedNew) throws DataAccessException;
	public List getRdrBsaPort(String vessel, String voyage, String port,String region) throws DataAccessException;
	/**
	 * Declares no exceptions, like many methods from here on, but an unchecked DataAccessException
	 * can still reach the caller.
	 */
	public List getRdrHc45(VslSchedule sched);
	public List getRdrUtilzation(VslSchedule sched,String end);
	public void setRdrBsa(VslSchedule sched,String end,ArrayList bsaItems,String userId);
	public void setTdrBsa(VslSchedule sched,ArrayList bsaItems,String userId);
	public List getRdrBsa(VslSchedule sched,String end);
	public List getTdrBsa(VslSchedule sched);
	public String getRdrRemark(VslSchedule sched,String end);
	/**
	 * Overloads the seven-string setTdrInDetail with a pair of schedules and a user id. The two
	 * schedules share a type, so passing them in the wrong order compiles.
	 */
	public void setTdrInDetail(VslSchedule schedPre,VslSchedule schedNew,String userId);
	public TrdrBegin getRdrNextPort(VslSchedule sched);
	public void setRdrNextPort(TrdrBegin begin);
	public TrdrBegin getRdrNextPortLoad(VslSchedule sched);
	public void setRdrIPC(ArrayList items,String userId,String bkgYn);		
	/**
	 * from and to are java.sql.Date through the import; getVslSkedHead takes the same five
	 * arguments.
	 */
	public List getVslSked(String vessel,String voyage,String direction,Date from,Date to);
	public List getVslSkedHead(String vessel,String voyage,String direction,Date from,Date to);
	
	public List getTdrLoadRestow(VslSchedule sched);	
	public List getInDisSum(VslSchedule schedPre,VslSchedule schedNews);
	public List getTranship(VslSchedule schedPre,VslSchedule schedNew,String portControl);		
	public List getIPCschedule(VslSchedule sched) throws DataAccessException;
	
	// BSA Release and Swap
	public List getBsaAllocation(VslSchedule vsl) throws DataAccessException ;
	public List getBsaAllocation2(VslSchedule vsl) throws DataAccessException ;
	
	public VslSchedule getLane(VslSchedule prev) throws DataAccessException;
	public void setBsaRelease(VslSchedule sched, ArrayList items) throws DataAccessException;
	public void setBsaSwaps(VslSchedule sched, ArrayList items) throws DataAccessException;
	public List getBsaRelease(VslSchedule sched) throws DataAccessException;
	public List getBsaRelease2(VslSchedule sched) throws DataAccessException;
	public List getBsaSwap(VslSchedule sched) throws DataAccessException;
	public List getBsaSwap2(VslSchedule sched) throws DataAccessException;
	
	public void setTdrUtilizeAdd(VslSchedule schedPre,String server,String terminal,String hour,String soperator) ;
	/**
	 * count, pod and sequence are Strings, so the caller must format numeric values as text and
	 * the compiler cannot catch a bad number.
	 */
	public void setTdrUtilizeDelete(VslSchedule prev,String count,String pod,String sequence);
	/**
	 * Takes the previous server and hour with pod and sequence, all as Strings in a fixed order;
	 * preServer and preHour can be swapped without a compile error.
	 */
	public void setTdrUtilizeUpdate(VslSchedule prev,String preServer,String preHour,String pod,String sequence);
	
	public List getAk(VslSchedule sched,String terminal,String stylea) throws DataAccessException;
	public List getBb(VslSchedule sched,String terminal,String stylea) throws DataAccessException;
	public List getDetail(VslSchedule sched,String terminal,String type,String remain) throws DataAccessException;
	/**
	 * Returns one TdrHead for a schedule, while getTdrHead(VslSchedule) returns a List.
	 */
	public TdrHead getTdrCondition(VslSchedule sched) throws DataAccessException;

    /**
     * TDR or RDR schedules of the client's search map: vsl, lane and the ETA range fmeta..toeta.
     */
    List getVvdTdr(HashMap map) throws DataAccessException;

    /**
     * Like getVvdTdr(HashMap), it takes a raw HashMap, so missing or misnamed keys and wrongly
     * typed values are not caught at compile time.
     */
    List getVvdRdr(HashMap map) throws DataAccessException;

    /**
     * Replaces the BSA allocation of the map's vsl on its lane with that of originVslCd.
     */
    void copyBsaVessel(HashMap map) throws DataAccessException;

    /**
     * Stores the crane and work times of each break bulk container (TrdrVoidWork with its schedule key).
     */
    void setTdrBbCntr(ArrayList cntrs) throws DataAccessException;
}
