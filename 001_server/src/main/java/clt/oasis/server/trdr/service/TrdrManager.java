/*
 * Declares the service contract for the TDR and RDR calculators, keyed by customer, vessel
 * company, VVD, port, direction or type strings, or by a VslSchedule carrying such keys. Methods
 * prefixed set return nothing, while those prefixed get return a boolean, a single head object, a
 * List or a Hashtable. Many operations come as overload pairs, one taking the key strings and one
 * taking VslSchedule objects. The interface holds no state, and collections are raw types, so
 * element types are fixed only by the implementation and its callers.
 */
package clt.oasis.server.trdr.service;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.trdr.model.OasisVvdIB;
import clt.oasis.server.trdr.model.TdrHead;
import clt.oasis.server.trdr.model.TrdrBegin;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public abstract interface TrdrManager {
	
	/**
	 * Compile-time constant that callers can reference instead of repeating the literal; nothing
	 * in the interface itself reads it.
	 */
	public static final String NAME = "trdrManagerProxy";
	
/*******************************************************************
                    TDR Calculator
 *******************************************************************/
	OasisVvdIB getPrevPort(String vessel, String vvd, String portCd, String pod, String direction, String portCount);
	/**
	 * Unlike the string-keyed overload above, which returns an OasisVvdIB, this one takes and
	 * returns a VslSchedule.
	 */
	VslSchedule getPrevPort(VslSchedule svo);
	OasisVvdIB getNextPort(String vessel, String vvd, String portCd, String pod, String direction, String portCount);
	/**
	 * Uses java.sql.Date for the range bounds, not java.util.Date, so callers holding a
	 * java.util.Date must convert first.
	 */
	List    getVslSked(String custCd, String vslCompY, String vvd, Date fromYmd, Date toYmd);
	/**
	 * Same parameters as getVslSked; the two differ only in which implementation query backs them.
	 */
	List    getVslSkedHead(String custCd, String vslCompY, String vvd, Date fromYmd, Date toYmd);
	/**
	 * Takes the same five keys as setDeleteTdr below, so a caller can test and then delete the
	 * same key.
	 */
	boolean getDuplicateTdr(String vessel, String vvd, String portCd, String trdrTp, String eqTp);
	void    setDeleteTdr(String vessel, String vvd, String portCd, String trdrTp, String eqTp);

	void  setTdrHead(TdrHead svoTdrHead, String cmbTrdrTp);
	void  setTdrCrane(VslSchedule svoVvd, ArrayList lisDate, String cmbTrdrTp);
	/**
	 * Takes five raw ArrayLists whose names end in 20, 40, 45 and 53, with a single ipc list named
	 * for 20 only; the argument order must match this signature.
	 */
	void  setTdrSummary(String vessel, String vvd, String portCd, String pod, String direction, ArrayList richlist20, ArrayList richlist40, ArrayList richlist45, ArrayList richlist53, ArrayList ipclist20, String cmbTargetRdr);    
	void  setTdrInDetail(String cust, String vslComp, String vvd, String trans, String trdrTp, String usdd, String slotOption);
	/**
	 * Object-based overload of the string-keyed setTdrInDetail above; it takes a second
	 * VslSchedule and no usdd or slotOption.
	 */
	void  setTdrInDetail(VslSchedule svm, VslSchedule vvdMaster, String trdrTp);
	void  setTdrStDetail(VslSchedule svoVvd, String trdrTp);
	void  setTdrOutDetail(String cust, String vslComp, String vvd, String trans, String trdrTp, String usdd);

	/**
	 * Object-based overload of setTdrOutDetail; the string version also needs usdd.
	 */
	void  setTdrOutDetail(VslSchedule svm, String trdrTp);
	void  setTdrStDetail(ArrayList lisVvd);

	void  setTdrSlot(String cust, String vslComp, String vvd, String trans, String trdrTp, ArrayList list20, ArrayList list40, ArrayList list45, ArrayList list53, String cmbTargetRdr);
	/**
	 * Same four list parameters as setTdrSlot but keyed by a VslSchedule instead of five key
	 * strings.
	 */
	void  setTdrSlotAdd(VslSchedule svm, ArrayList lis20, ArrayList lis40, ArrayList lis45, ArrayList lis53, String cmbTargetRdr);
	/**
	 * The Hashtable parameter replaces the lists used by setTdrSlot; its key and value types are
	 * not declared here.
	 */
	void  setTdrVoidSlot(String cust, String vslComp, String vvd, String trans, String trdrTp, Hashtable vvdkey, String cmbTargetRdr);

	void  setTdrManualDetail(String cust, String vslComp, String vvd, String trans, String trdrTp, String utilizeOp, String workMode, ArrayList lisDetail, String cmbTargetRdr);

	/**
	 * Overload taking only a list, with no VVD keys or target RDR argument.
	 */
	void  setTdrVoidSlot(ArrayList lisVvd);
	void  setTdrBsa(VslSchedule svoVvd, ArrayList lisDate, String cmbTrdrTp);    
	/**
	 * Takes a Hashtable where the neighbouring setTdrBsa and setTdrCrane take an ArrayList.
	 */
	void  setTdrAllocation(VslSchedule svoVvd, Hashtable lisDate, String cmbTrdrTp);

	/**
	 * Keyed by the same five strings as getTdrSummary, getTdrSlot and getTdrDetail.
	 */
	TdrHead   getTdrHead     (String cust, String vslComp, String vvd, String trans, String trdrTp);
	Hashtable getTdrSummary  (String cust, String vslComp, String vvd, String trans, String trdrTp);

	/*****************************************************************************
	(3) VVD와 TDR_NO는 알고 있는 상태에서 Show Slot Map Work Sheet 를 했을때...
	  출력되는 결과이다.
	 *****************************************************************************/
	Hashtable getTdrSlot    (String cust, String vslComp, String vvd, String trans, String trdrTp);

	Hashtable getTdrDetail   (String cust, String vslComp, String vvd, String trans, String trdrTp);
	/**
	 * Keyed by a VslSchedule, unlike the string-keyed getters above.
	 */
	List      getTdrLoadRestow(VslSchedule svoVvd);

	Hashtable getTdrPodSlot(String cust, String vslComp, String vvd, String trans, String trdrTp);

	/********************************************************************
	 (5) Edit Master에 Control Portion에 값들을 가져오는 Method
	 ********************************************************************/
	List getTdrCrane (VslSchedule svoVvd);
	/**
	 * These getters all take one VslSchedule as their only key.
	 */
	List getTdrVoidSlot (VslSchedule svoVvd);
	List getTdrContainer (VslSchedule svoVvd);
	List getTdrAllocation (VslSchedule svoVvd);
	/**
	 * The name is spelled getTdrUtilzation; implementations and callers must use it exactly.
	 */
	List getTdrUtilzation (VslSchedule svoVvd);
	List getTdrBsa (VslSchedule svoVvd);

/*******************************************************************
                  RDR Calculator
 *******************************************************************/
	boolean getDuplicateRdr(String vessel, String vvd, String portCd, String direction);
	/**
	 * RDR deletion and duplicate checks are keyed by direction, not by the TDR type and equipment
	 * type used by the TDR versions.
	 */
	void    setDeleteRdr   (String vessel, String vvd, String portCd, String direction);

	void setRdrHead     (VslSchedule svoVvd,   String cmbTargetTdr, String portLoad);
	void setRdrMovement (ArrayList lisVvd,     String portCd);
	void setRdrSummary  (String vessel, String vvd, String portCd, String direction, Hashtable allocSummary, String cmbTargetTdr);
	void setRdrDetail   (String cust, String vslComp, String vvd, String port, String pod, String direction, String usdd);
	void setRdrDetail   (VslSchedule svm,      ArrayList lis94);
	void setRdrAllocation (VslSchedule svoVvd,   Hashtable lisDate,     String cmbTargetTdr);
	void setRdrVoidSlot (ArrayList lisVvd);
	/**
	 * setRdrUtilizationAdd on the next line has the identical signature, so callers choose between
	 * them by name alone.
	 */
	void setRdrUtilization (VslSchedule svoVvd,  String utPort,         ArrayList lisDate,  String cmbTargetTdr);
	void setRdrUtilizationAdd (VslSchedule svoVvd, String utPort, ArrayList lisDate, String cmbTargetTdr);
	void setRdrBsa (VslSchedule svoVvd,  String bsaPort,     ArrayList lisDate,  String cmbTargetTdr);
	void setRdrIPC (ArrayList  lisDate,  String cmbTargetTdr, String port);
	void setRdrOverUsed (VslSchedule svoVvd, ArrayList lisDate,   String tobeRdr);

	/**
	 * Takes a TrdrBegin, which getRdrNextPortLoad and getRdrNextPort return.
	 */
	void setRdrNextPort (TrdrBegin svoTrdrBegin);
	List getRdrHead (String cust, String vslComp, String vvd, String direction);
	Hashtable getRdrSummary(String cust, String vslComp, String vvd, String direction);
	Hashtable getRdrDetail (String cust, String vslComp, String vvd, String direction);
	List getRdrAllocation(VslSchedule svoVvd);
	List getRdrUtilzation(VslSchedule svoVvd, String utPort);
	List getRdrBsa(VslSchedule svoVvd, String bsaPort);
	String getRdrRemark(VslSchedule svoVvd, String gubun);
	List getAddSlotRdr    (VslSchedule svoVvd);
	List getRdrBsaPort(VslSchedule vvdMaster);
	List getRdrRelease(VslSchedule vvdMaster);
	List getRdrSwap(VslSchedule vvdMaster);
	TrdrBegin getRdrNextPortLoad(VslSchedule svoTrdrBegin);

	TdrHead getTdrHead (VslSchedule svoHead);
	/**
	 * The parameter is named T as it stands; string overloads below reuse that name.
	 */
	TdrHead getTdrHead(String cust, String vslCompY, String vvd, String polCd, String bound, String T, String rdr);
	List getInDisSum(String cust, String vslCompY, String vvd, String polCd, String shpId, String T);
	List getInDisSum(VslSchedule svo, VslSchedule vvdmaster);
	List getBb(String cust, String vslCompY, String vvd, String polCd, String bound, String T, String rdr);
	List getBb(VslSchedule svoHead, String etb, VslSchedule vvdmaster);
	List getAk   (String cust, String vslCompY, String vvd, String polCd, String shpId, String T, String rdr);
	/**
	 * String and object overloads of getAk, getRf and getDg differ in parameters: the object form
	 * adds an etb string and a second VslSchedule.
	 */
	List getAk(VslSchedule svoHead, String etb, VslSchedule svoMaster);
	List getVoidSt(VslSchedule svo);
	List getRf(String cust, String vslCompY, String vvd, String polCd, String bound, String T, String rdr);
	List getRf(VslSchedule svoHead, String etb, VslSchedule svoMaster);
	List getDg(String cust, String vslCompY, String vvd, String polCd, String bound, String T, String rdr);
	List getDg(VslSchedule svoHead, String etb, VslSchedule svoMaster);
	List getDetail (String cust, String vslCompY, String vvd, String polCd, String bound, String T, String shpId, String rdr);
	List getDetail (VslSchedule svoHead, String st, String bound, VslSchedule master);
	List getInSum(VslSchedule svoHead, String rdr);
	List getOutSum(String cust, String vslCompY, String vvd, String polCd, String bound, String T);
	List getOutSum(VslSchedule svoHead, String rdr);
	List getOutSumSt(VslSchedule svoHead, String st, String bound);
	List getSlotUtil(String cust, String vslCompY, String vvd, String polCd, String bound, String T, String rdr);
	List getSlotUtil(VslSchedule svoHead, String rdr, VslSchedule master);
	/**
	 * Third getSlotUtil overload, taking only the master VslSchedule.
	 */
	List getSlotUtil(VslSchedule master);
	Hashtable getAddSlot(String cust, String vslCompY, String vvd, String polCd, String bound );
	Hashtable getAddSlotOut(VslSchedule master, String rdr);
	List getAddSlotRdrOut(VslSchedule master, String rdr);
	List getVoy (String shpId  );
	List getPort(String shpId, String voy);
	List getCall(String cust,  String vslCompY, String vvd);    
	List getCod(String cust,  String vslCompY, String vvd, String pol, String etb);
	List getRestow(String cust, String vslCompY, String vvd, String pod, String etd);
	List getRestow(VslSchedule svoHead);
	List getShifting(VslSchedule svoHead, VslSchedule master);
	List getTranship(String cust, String vslCompY, String vvd, String polCd, String bound, String T);
	List getTranship(VslSchedule svoHead, VslSchedule vvdmaster, String st);
	List getMishand(String cust, String vslCompY, String vvd, String polCd, String bound, String T);
	List getMishand(VslSchedule svoHead, VslSchedule vvdmaster, String st);

	List getVvd (String custCd, String vslCompY);
	/**
	 * No-argument overload with no customer or company filter.
	 */
	List getVvd ();
	List getVvdRegion(String custCd, String vslCompY);
	List getVvdTdr();
	/**
	 * TDR and RDR VVD lists each come in a no-argument form and a java.sql.Date range form.
	 */
	List getVvdTdr(Date fromYmd, Date toYmd);
	List getVvdRdr();
	List getVvdRdr(Date fromYmd, Date toYmd);

	List getRdrOper (String cust, String vslCompY, String vvd, String polCd, String shpId);
	List getRdrLoadOper (String cust, String vslCompY, String vvd, String polCd);
	Hashtable getRdrSum         (String cust, String vslCompY, String vvd, String polCd, String bound) ;

	List getRdrHead(String cust, String vslCompY, String vvd, String polCd, String shpId, String rdr );

	List getTdrCntr(String cust, String vslCompY, String vvd, String polCd, String shpId);
	List getTdrOutOptional(String cust, String vslCompY, String vvd, String polCd, String shpId);
	List getRdrIPC(String cust, String vslCompY, String vvd, String polCd);
	List getRdrIPC(VslSchedule svoVvd);
	List getRdrIPC(VslSchedule svoVvd,  VslSchedule vvdmaster);
	List getRdrBsa(String cust, String vslCompY, String vvd, String bsaPort, String rdr);
	List getRdrBsaPort(String cust, String vslCompY, String vvd, String rdr);

	/**
	 * List-based overload; getRdrBsaPort2 on the next line has the same parameter type under a
	 * different name.
	 */
	List getRdrBsaPort(ArrayList lisDate);         
	List getRdrBsaPort2(ArrayList lisDate);     

	List getRdrHc45(VslSchedule svoVvd);

	TrdrBegin getRdrNextPort(VslSchedule svoTrdrBegin);

	List getIPCschedule(VslSchedule svoVvd);

	/**
	 * Release and swap setters take the same VslSchedule and list pair.
	 */
	void setBsaRelease(VslSchedule svoVvd, ArrayList lisVvd);
	void setBsaSwaps(VslSchedule svoVvd,   ArrayList lisVvd);

	void setTdrUtilizeAdd(VslSchedule svoVvd, String trdrType, String trsType, String cmbTargetRdr, String workMode );
	/**
	 * Update takes trsType before optType, while Delete takes optType before trsType; since both
	 * are strings, swapping them compiles silently.
	 */
	void setTdrUtilizeUpdate(VslSchedule svoVvd, String trsType, String optType, String cmbTargetRdr, String workMode );
	/**
	 * Unlike Add and Update, Delete takes no workMode.
	 */
	void setTdrUtilizeDelete(VslSchedule svoVvd, String optType, String trsType, String cmbTargetRdr );  
}
