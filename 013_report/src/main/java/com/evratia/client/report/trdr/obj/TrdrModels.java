/*
 * Holds shared in-memory state for TDR and RDR report data as public static fields, split by
 * comments into a TDR block and an RDR block. The fields are boolean flags, remark strings, single
 * head and begin objects, and many raw ArrayList and Hashtable collections. There are no methods,
 * so code that fills a report writes straight into these fields, and every reader sees the same
 * instances. Values last as long as the class stays loaded, unless some caller clears or reassigns
 * them. Raw types mean element types are not checked at compile time, so readers must cast each
 * element to whatever the writer stored.
 */
package com.evratia.client.report.trdr.obj;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TrdrBegin;

import java.util.ArrayList;
import java.util.Hashtable;

public class TrdrModels {
	//TDR Upload   
	public static ArrayList lanes = new ArrayList();
	public static ArrayList vsls = new ArrayList();
	/**
	 * Both upload flags start true and both open flags start false; because they are static, a
	 * value set once stays in effect for every later reader until something resets it.
	 */
	public static boolean chkTdrUpload = true;
	public static boolean chkRdrUpload = true;
	public static boolean chkRdrOpen = false;
	public static boolean  tdrOpen = false;
	/**
	 * This starts as null, while rdrRemark and the two HcVoid strings start as empty strings, so
	 * code that appends to or compares it must handle null.
	 */
	public static String tdrRemark;
	
	/**
	 * One shared head object is created when the class loads; setting its fields changes the
	 * instance every reader sees, while assigning a new object replaces it for all of them.
	 */
	public static TdrHead tdrHead = new TdrHead();
	public static CodeModels tdrGc = new CodeModels();
	
	/**
	 * Each collection here starts as an empty list, never null; ArrayList keeps insertion order
	 * and allows duplicates, so loading the same data twice without clearing doubles the rows.
	 */
	public static ArrayList tdrInSum = new ArrayList();
	public static ArrayList tdrInTsSum = new ArrayList();
    public static ArrayList tdrInBb = new ArrayList();
    public static ArrayList tdrInAk = new ArrayList();
    public static ArrayList tdrInRf = new ArrayList();
    public static ArrayList tdrIn45 = new ArrayList();
    public static ArrayList tdrInDg = new ArrayList();
    public static ArrayList tdrInDm = new ArrayList();
    
    public static ArrayList tdrOutMainSum = new ArrayList();
    public static ArrayList tdrOutIntSum = new ArrayList();
    public static ArrayList tdrOutMainSt = new ArrayList();
    public static ArrayList tdrOutIntSt = new ArrayList();
    public static ArrayList tdrOutTsSum = new ArrayList();
    public static ArrayList tdrOutBb = new ArrayList();
    public static ArrayList tdrOutAk = new ArrayList();
    public static ArrayList tdrOutVoidSt = new ArrayList();
    public static ArrayList tdrOutRf = new ArrayList();
    public static ArrayList tdrOut45 = new ArrayList();
    public static ArrayList tdrOutDg = new ArrayList();
    public static ArrayList tdrOutDm = new ArrayList();    
    
    public static ArrayList tdrInMainSlot = new ArrayList();
    public static ArrayList tdrInIntSlot = new ArrayList();
    public static ArrayList tdrOutMainSlot = new ArrayList();
    public static ArrayList tdrOutIntSlot = new ArrayList();    
    public static ArrayList tdrCod = new ArrayList();
    public static ArrayList tdrShift = new ArrayList();
    
    public static ArrayList tdrInTrans = new ArrayList();
    public static ArrayList tdrOutTrans = new ArrayList();
    public static ArrayList tdrTransship = new ArrayList();
    
    public static ArrayList tdrShortLandMisHndl = new ArrayList();
    public static ArrayList tdrOverLandMisHndl = new ArrayList();
    public static ArrayList tdrShortLoadMisHndl = new ArrayList();
    public static ArrayList tdrOverLoadMisHndl = new ArrayList();
    
    /**
     * This is held as a single object rather than a list, like tdrHead and tdrNextPort.
     */
    public static TmlPerfermance tdrTml = new TmlPerfermance();
	public static ArrayList tdrCntr = new ArrayList();
	public static ArrayList tdrInTemp = new ArrayList();
	public static ArrayList tdrOutTemp = new ArrayList();
	public static TrdrBegin tdrNextPort = new TrdrBegin();
	public static ArrayList tdrSlot = new ArrayList();
	public static ArrayList tdr45 = new ArrayList();
	public static ArrayList tdrHc = new ArrayList();
	public static ArrayList tdrBb = new ArrayList();
	public static ArrayList tdrAk = new ArrayList();
	public static ArrayList tdrBsa = new ArrayList();
	public static ArrayList tdrBsaRelease = new ArrayList();
	public static ArrayList tdrBsaSwap = new ArrayList();
	/**
	 * Hashtable throws NullPointerException on a null key or null value, unlike the ArrayLists
	 * here, so every entry put into this totals table needs both parts non-null.
	 */
	public static Hashtable tdrBsaTotal = new Hashtable();
	public static String tdrHcVoid = "";
	
	////////RDR///////////////////
	public static String rdrRemark = "";
	public static ArrayList rdrOper = new ArrayList();
	/**
	 * This is built with a null argument at class load and shared by every reader, like the other
	 * static objects.
	 */
	public static EditorItem rdrOperMap = new EditorItem(null);
	public static ArrayList rdrHead = new ArrayList();
	public static TrdrBegin rdrNextPort = new TrdrBegin();
	public static ArrayList rdrBb = new ArrayList();
	public static ArrayList rdrAk = new ArrayList();
	public static ArrayList rdrOogCntr = new ArrayList();
	public static ArrayList rdrRf = new ArrayList();
	public static ArrayList rdr45 = new ArrayList();
	public static ArrayList rdrHc = new ArrayList();
	public static ArrayList rdrDg = new ArrayList();
	public static ArrayList rdrDm = new ArrayList();
	/**
	 * rdrSum, rdrPodSlot and rdrBsaTotal are Hashtables, so they follow the same no-null rule as
	 * tdrBsaTotal.
	 */
	public static Hashtable rdrSum = new Hashtable();
	public static ArrayList rdrSlot = new ArrayList();
	public static Hashtable rdrPodSlot = new Hashtable();
	public static ArrayList rdrPodVoidSlot = new ArrayList();
	public static ArrayList rdrRfIPC = new ArrayList();
	public static ArrayList rdrBsa = new ArrayList();
	public static ArrayList rdrBsaRelease = new ArrayList();
	public static ArrayList rdrBsaSwap = new ArrayList();
	public static ArrayList rdrBsaSwapTo = new ArrayList();
	public static ArrayList rdrUsedBsa = new ArrayList();
	public static ArrayList rdrBsaPort = new ArrayList();
	public static Hashtable rdrBsaTotal = new Hashtable();
	public static ArrayList rdrHc45 = new ArrayList();
	public static String rdrHcVoid = "";
}
