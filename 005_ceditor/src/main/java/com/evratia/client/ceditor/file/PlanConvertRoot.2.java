/*
 * Converts vessel bay plans between three forms: an XML tree in which each container is one
 * colon-separated string, fixed-width text files in several layouts, and the ConBox objects the
 * editor edits. XML reads go through fromXML and getVslSchedule, then split each child string into
 * a ConBox. Text reads open a RandomAccessFile, and ConvertAscFile detects the layout from the
 * header and builds the schedule. It then sorts every later line into container, remark, IMDG or
 * VGM records kept in static tables, and a second remark pass swaps each container's remark index
 * for its text. Writers turn this around and produce XML, a .jobs file or 5.5-layout text, sharing
 * the static fields among every call.
 */
package com.evratia.client.ceditor.file;

import com.evratia.client.ceditor.common.DataManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.grid.NullChecker;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.plan.xml.LightContainer;
import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.ConBox;
import com.evratia.client.common.util.DateUtil;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.plan.domain.User;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.plan.domain.ValueForBay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * Only the children table is per instance; every conversion method is static and works on the
 * shared static fields below.
 */
public class PlanConvertRoot extends XmlBaseGroup {

	private static Logger log = Logger.getLogger(PlanConvertRoot.class);

	/**
	 * Keyed by the container or job key; addChild stores nothing while setChildren has set this to
	 * null.
	 */
	private Hashtable children = new Hashtable();

	/**
	 * Field separator for both the schedule header and the container strings; ":" has no special
	 * meaning as a regular expression, so split treats it literally.
	 */
	private static String section = ":";
	
	/**
	 * Optional progress sink used by the XML load and save; it stays set for every later call
	 * until replaced, and null turns progress off.
	 */
	private static IProgressMonitor monitor;
	/**
	 * File being scanned by ConvertAscFile and getHeader; convertHasnconFile opens it and closes
	 * it in its finally block.
	 */
	private static RandomAccessFile raf;
	/**
	 * Parsed containers keyed by ConBox.key in the order they were first put; a later line with
	 * the same key replaces the value but keeps the first position.
	 */
	private static LinkedHashMap mycntrs;
	/**
	 * VGM text per five-character line prefix, several lines for one prefix joined with commas.
	 */
	private static Hashtable vgmRemarks;
	/**
	 * Remark text per index: three-character keys for 5.x files, four-character keys for 6.x
	 * files.
	 */
	private static Hashtable remarks;
	/**
	 * For 5.x a string holding the remark text past column 70; for 6.x a list of IMDG line tails
	 * per four-character index.
	 */
	private static Hashtable coLoadeds;
	private static int iRmkIdx;
	
	/**
	 * The version markers are compared with the start of the text header; any header not matching
	 * the 6.x or 5.2 markers is read as 5.5.
	 */
	public static String FILE_ASC = "ASC";
	public static String VERSION_52 = "$$$";
	public static String VERSION_55 = "550";
	public static String VERSION_6 = "$604";
	public static String VERSION_62 = "$609";
	/**
	 * Set to VERSION_55 before reading, then to the detected layout; VERSION_62 headers are stored
	 * as VERSION_6, so only three values occur here.
	 */
	private static String version;
	
	/**
	 * UN-number lookup table used by setIndividualRemarks_6x to turn a UN number into a class
	 * number.
	 */
	private static ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");
	
	public static BayplanDoc bayplanDoc;
	
	/**
	 * Written inside the UI runnable so the parsing thread can read the chosen vessel once
	 * syncExec has returned.
	 */
	private static VesselInput dialog;
	public Hashtable getChildren() {
		return children;
	}

	public void setChildren(Hashtable children) {
		this.children = children;
	}

	/**
	 * Hashtable also throws NullPointerException for a null key or value, so callers must pass
	 * both.
	 */
	public void addChild(Object key, Object obj) {
		if (children != null) {
			children.put(key, obj);
		}
	}

	/**
	 * Static, so one monitor serves every later load and save from any caller until it is
	 * replaced.
	 */
	public static void setProgressMonitor(IProgressMonitor m) {
		monitor = m;
	}

	/**
	 * Reads a local XML plan file and converts its entries into ConBox containers.
	 * 
	 * @param filePath
	 * @param fileName
	 * @return BayplanDoc holding the schedule and the converted containers
	 */
	public static BayplanDoc convertLocalPlanFile(String filePath, String fileName) {
		String path = filePath + "/" + fileName;
		BayplanDoc bayplanDoc = new BayplanDoc(filePath, fileName);
		// The header of the parsed tree holds the six colon fields written by getXmlSkdHeader.
		XmlBaseGroup root = (XmlBaseGroup) fromXML(path, XmlBaseGroup.class);
		bayplanDoc.setVslSchedule(getVslSchedule(root.getXmlHeader()));
		Hashtable datas = root.getChildren();
		// Hashtable iteration order is not defined, so the LinkedHashMap fixes whatever order the
		// keys come out in.
		LinkedHashMap list = new LinkedHashMap();
		if (monitor != null) {
			// One unit of work per child, matching the single worked(1) call per loop pass.
			monitor.beginTask(Messages.PlanConvertRoot_0 + fileName + "...", datas.size());
		}
		for (Iterator ir = datas.keySet().iterator(); ir.hasNext();) {
			if (monitor != null) {
				monitor.worked(1);
			}
			String key = ir.next().toString();
			LightContainer cntr = (LightContainer) datas.get(key);
			// Expects the 55-field layout written by getLightContainer; a shorter string throws
			// and ends the whole load.
			ConBox ocntr = convertToContainer(cntr);
			list.put(key, ocntr);
		}
		bayplanDoc.setCntrs(list);
		return bayplanDoc;
	}

	/**
	 * Reads a fixed-width plan text file into a BayplanDoc; a file name ending in "LI" makes the
	 * schedule an LI plan, any other name a final plan. Every failure is passed to
	 * ExceptionHandler and the document is still returned with whatever containers were collected.
	 */
	public static BayplanDoc convertHasnconFile(String filePath, String fileName) {
		String path = filePath + "/" + fileName;
		BayplanDoc bayplanDoc = new BayplanDoc(filePath, fileName);
		InputStream in = null;
		mycntrs = new LinkedHashMap();
		try {
			File file = new File(path);
			// Missing paths and directories skip all reading, leaving an empty container map.
			if (file.isFile()) {
				in = new FileInputStream(file);
				// Default layout before ConvertAscFile reads the header and replaces it.
				version = VERSION_55;
				raf = new RandomAccessFile(file, "r");
				boolean chkLi = false;
				// Compares the last two characters, e.g. "PLAN.LI" gives true; a name shorter than
				// two characters throws, and the catch below handles it.
				if ("LI".equals(fileName.substring(fileName.length() - 2, fileName.length()))) {
					chkLi = true;
				}
				// Returns false only after an IOException, in which case the remark pass is
				// skipped; other exceptions jump straight to the catch blocks.
				if (ConvertAscFile(bayplanDoc, chkLi)) {
					// Both $604 and $609 headers were stored as VERSION_6, so both take the
					// four-character-index remark pass.
					if (version.equals(VERSION_6)) {
						setIndividualRemarks_6x();
					} else {
						setIndividualRemarks();
					}
				}
				in.close();
			}
		} catch (FileNotFoundException e) {
			// The exception message itself is used as the message key.
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		} catch (Exception e) {
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		} finally {
			try {
				if (raf != null) {
					raf.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				log.error(e);
			}
		}
		// mycntrs is reset above, so when the path is not a regular file or the load fails
		// before the scan starts, this passes on an empty map.
		bayplanDoc.setCntrs(mycntrs);
		return bayplanDoc;
	}

	
	/**
	 * Writes the BayplanDoc to a local disk file.
	 * 
	 * @param bayplanDoc
	 */
	public static void saveLocalPlanFile(BayplanDoc bayplanDoc) {
		VslSchedule skd = bayplanDoc.getVslSchedule();
		XmlBaseGroup root = new XmlBaseGroup();
		// Writes the six schedule fields in the order getVslSchedule reads them back.
		root.setXmlHeader(getXmlSkdHeader(skd));
		LinkedHashMap temp = bayplanDoc.getCntrs();
		if (monitor != null) {
			monitor.beginTask(Messages.PlanConvertRoot_1 + bayplanDoc.getFileName() + "...", temp.size());
		}
		for (Iterator<String> ir = temp.keySet().iterator(); ir.hasNext();) {
			if (monitor != null) {
				monitor.worked(1);
			}
			String key = ir.next().toString();
			ConBox ocntr = (ConBox) temp.get(key);
			// Entries with bfind set are left out of the saved file.
			if (!ocntr.bfind) {
				root.addChild(key, getLightContainer(ocntr));
			}
		}
		// Joined with the platform separator, unlike the forward slash used when loading.
		String path = (new StringBuilder(String.valueOf(bayplanDoc.getFilePath()))).append(File.separator).append(bayplanDoc.getFileName()).toString();
		root.toXML(path);
	}
	
	/**
	 * Writes the document's job list as XML beside the plan, every ".xml" in the name becoming
	 * nothing before ".jobs" is added, e.g. "plan.xml" gives "plan.jobs". A null job list writes
	 * nothing.
	 */
	public static void saveLocalQtyFile(BayplanDoc bayplanDoc) {
		XmlBaseGroup root = new XmlBaseGroup();
		ArrayList disjob =  bayplanDoc.getDisJob();
		if (disjob == null) {
			return;
		}
		for (int i = 0; i < disjob.size(); i++) {
			ValueForBay vbay = (ValueForBay) disjob.get(i);
			// Key is the ID, a colon and a space, e.g. ID 7 gives "7: "; two jobs with the same ID
			// leave only the later one.
			root.addChild(vbay.getID() +section+" ", vbay);
		}
		String path = (new StringBuilder(String.valueOf(bayplanDoc.getFilePath()))).append(File.separator)
							.append(bayplanDoc.getFileName().replace(".xml", "")).append(".jobs").toString();
		root.toXML(path);
	}
	
	/**
	 * A null field is written as the text "null" by string concatenation and is read back as that
	 * text.
	 */
	private static String getXmlSkdHeader(VslSchedule skd) {
		String header = skd.getVslCode() + section + skd.getVoyNo() + section + skd.getPort()
						+ section + skd.getDirection() + section + skd.getStatus() + section + skd.getLane();
		return header;
	}

	/**
	 * String.split drops trailing empty fields, so "V1:001:P1:E::" yields four pieces and the last
	 * two slots are padded with "". More than six pieces overflow the array and throw.
	 */
	private static VslSchedule getVslSchedule(String header) {
		String str[] = new String[6];
		String[] sec = header.split(section);
		for (int i = 0; i < sec.length; i++) {
			str[i] = sec[i];
		}
		for (int i = sec.length; i < 6; i++) {
			str[i] = "";
		}
		VslSchedule skd = new VslSchedule();
		skd.setVslCode(str[0]);
		skd.setVoyNo(str[1]);
		skd.setPort(str[2]);
		skd.setDirection(str[3]);
		skd.setStatus(str[4]);
		skd.setLane(str[5]);
		// Marked as a final plan whatever the status text says.
		skd.setFinalplan(true);
		return skd;
	}

	/**
	 * Flattens a container into the 55 colon fields that convertToContainer(LightContainer) reads
	 * by index: 3 identity, 3 position, 7 cargo, 3 weight/temp, 8 port, 3 COD, 5 shift, 11
	 * over-dimension, 6 remark and 6 IMDG fields. Field 0 becomes the key on reload.
	 */
	private static LightContainer getLightContainer(ConBox ocntr) {
		LightContainer cntr = new LightContainer();
		String cntrno = "";
		// status must not be null here, or equals throws.
		if (ocntr.status.equals(CntrProperty.STATUS_STACK)) {
			cntrno = setNull(ocntr.container_no) + section + setNull(ocntr.status)
					+ section + setNull(ocntr.container_no) + section;
		} else if (ocntr.status.equals(CntrProperty.STATUS_LI)) {
			// LI slots are identified by position, e.g. bay 01, row 02, tier 82 give "010282" as
			// field 0.
			cntrno = setNull(ocntr.bay) + setNull(ocntr.row) + setNull(ocntr.tier) + section + setNull(ocntr.status) +
						section + setNull(ocntr.container_no) + section;
		} else {// other, use key for container identity
			cntrno = setNull(ocntr.key) + section + setNull(ocntr.status) + section
					+ setNull(ocntr.container_no) + section;
		}		
		String position = setNull(ocntr.bay) + section + setNull(ocntr.row) +
							section + setNull(ocntr.tier) + section;
		String cargo = setNull(ocntr.operator) + section + setNull(ocntr.fe) + section + 
								setNull(ocntr.sztp) + section + setNull(ocntr.sztp_iso) + section + 
								setNull(ocntr.cargo_type) + section + setNull(ocntr.cntr_type) + section + setNull(ocntr.size) + section;
		// Weight is written in Float text form, e.g. 12.5 becomes "12.5", which Float.valueOf
		// parses back.
		String cargo2 = ocntr.weight + section + setNull(ocntr.wgtgroup) + section + setNull(ocntr.temp) + section;
		String port = setNull(ocntr.por) + section + setNull(ocntr.pol) + section
				+ setNull(ocntr.pod) + section + setNull(ocntr.pod2) + section + setNull(ocntr.fpod) + section
				+ setNull(ocntr.fdest) + section + setNull(ocntr.delivery) + section
				+ setNull(ocntr.group) + section;
		String cod = setNull(ocntr.cod) + section + setNull(ocntr.cod_rsn) + section
				+ setNull(ocntr.pcod) + section;
		String shift = setNull(ocntr.pre_position) + section + setNull(ocntr.shift_port) + section
				+ setNull(ocntr.shift_rsn) + section + setNull(ocntr.shift_type) + section
				+ setNull(ocntr.shift_resp) + section;
		String over = setNull(ocntr.over_h) + section + setNull(ocntr.over_f) + section
				+ setNull(ocntr.over_a) + section + setNull(ocntr.over_p) + section
				+ setNull(ocntr.over_s) + section + setNull(ocntr.over_acutal) + section
				+ setNull(ocntr.over_sloth) + section + setNull(ocntr.over_slotp) + section
				+ setNull(ocntr.over_slots) + section + setNull(ocntr.over_slotf) + section
				+ setNull(ocntr.over_slota) + section;
		String remark = setNull(ocntr.bl_no) + section + setNull(ocntr.book_no) + section
				+ setNull(ocntr.hi1) + section + setNull(ocntr.hi2 + section) + setNull(ocntr.remark) + section  + setNull(ocntr.remark2) + section;		
		// The mp flag is always "Y" or "N", so the last field is never empty and split keeps all
		// 55 fields despite the trailing separator.
		String mp = ocntr.mp ? "Y" : "N";
		String imdg = setNull(ocntr.imdg) + section
				+ setNull(ocntr.imdg2) + section + setNull(ocntr.imdg3) + section
				+ setNull(ocntr.imdg4) + section + setNull(ocntr.unno) + section
				+ mp + setNull(section);
		// The order of these parts fixes the indexes the reader uses.
		String cntrInfo = setNull(cntrno) + setNull(position) + setNull(cargo)
				+ setNull(cargo2) + setNull(port) + setNull(cod) + setNull(shift)
				+ setNull(over) + setNull(remark) + setNull(imdg);
		cntr.setCntrInfo(cntrInfo);
		return cntr;
	}

	private static String setNull(String value) {
		if (StringUtils.isEmpty(value)) {
			return "";
		}
		return value;
	}

	/**
	 * Each field is taken by its fixed index, so the string must have exactly the
	 * getLightContainer layout; an empty weight field throws NumberFormatException. The array
	 * allocated here is replaced by the split result.
	 */
	private static ConBox convertToContainer(LightContainer cntr) {
		ConBox ocntr = new ConBox();
		String str[] = new String[55];
		str = cntr.getCntrInfo().split(section);
		ocntr.key = str[0];
		ocntr.status = str[1];
		ocntr.container_no = str[2];

		ocntr.bay = str[3];
		ocntr.row = str[4];
		ocntr.tier = str[5];
		ocntr.operator = str[6];
		ocntr.fe = str[7];
		ocntr.sztp = str[8];
		ocntr.sztp_iso = str[9];
		ocntr.cargo_type = str[10];
		ocntr.cntr_type = str[11];
		ocntr.size = str[12];
		String temp = str[13];
		ocntr.weight = Float.valueOf(temp);
		ocntr.wgtgroup = str[14];
		ocntr.temp = str[15];
		ocntr.por = str[16];
		ocntr.pol = str[17];
		ocntr.pod = str[18];
		ocntr.pod2 = str[19];
		ocntr.fpod = str[20];
		ocntr.fdest = str[21];
		ocntr.delivery = str[22];
		ocntr.group = str[23];
		ocntr.cod = str[24];
		ocntr.cod_rsn = str[25];
		ocntr.pcod = str[26];
		ocntr.pre_position = str[27];
		ocntr.shift_port = str[28];
		ocntr.shift_rsn = str[29];
		ocntr.shift_type = str[30];
		ocntr.shift_resp = str[31];
		ocntr.over_h = str[32];
		ocntr.over_f = str[33];
		ocntr.over_a = str[34];
		ocntr.over_p = str[35];
		ocntr.over_s = str[36];
		ocntr.over_acutal = str[37];
		ocntr.over_sloth = str[38];
		ocntr.over_slotp = str[39];
		ocntr.over_slots = str[40];
		ocntr.over_slotf = str[41];
		ocntr.over_slota = str[42];
		ocntr.bl_no = str[43];
		ocntr.book_no = str[44];
		ocntr.hi1 = str[45];
		ocntr.hi2 = str[46];
		ocntr.remark = str[47];
		ocntr.remark2 = str[48];		
		ocntr.imdg = str[49];
		// Slot 50 is written from imdg2 but read back by content: once spaces are removed and
		// letters are uppercased, all Y or N letters go to imdg3, all digits go to co_loaded, and
		// anything else is dropped. A value of only spaces strips to "", which matches [YN]{0}, so
		// it lands in imdg3.
		if (str[50].length() > 0){
			String limit = str[50].replaceAll(" ", "").toUpperCase();
			if (limit.matches("[YN]{"+String.valueOf(limit.length())+"}")){
				ocntr.imdg3 = str[50];
			}else{
				if (org.apache.commons.lang.StringUtils.isNumeric(str[50].replaceAll(" ", ""))){
					ocntr.co_loaded = str[50];
				}				
			}
		}
		// Slot 51, written from imdg3, follows the same test but fills imdg4.
		if (str[51].length() > 0){
			String limit = str[51].replaceAll(" ", "").toUpperCase();
			if (limit.matches("[YN]{"+String.valueOf(limit.length())+"}")){
				ocntr.imdg4 = str[51];
			}else{
				if (org.apache.commons.lang.StringUtils.isNumeric(str[51].replaceAll(" ", ""))){
					ocntr.co_loaded = str[51];
				}				
			}
		}
		// Slot 52 is also routed to imdg4 or co_loaded, so when both 51 and 52 hold Y/N text the
		// value from 52 is kept.
		if (str[52].length() > 0){
			String limit = str[52].replaceAll(" ", "").toUpperCase();
			if (limit.matches("[YN]{"+String.valueOf(limit.length())+"}")){
				ocntr.imdg4 = str[52];
			}else{
				if (org.apache.commons.lang.StringUtils.isNumeric(str[52].replaceAll(" ", ""))){
					ocntr.co_loaded = str[52];
				}				
			}
		}
		ocntr.unno = str[53];
		temp = str[54];
		// mp is true only for exactly "Y"; "y" or an empty field gives false.
		ocntr.mp = "Y".equals(temp);
		return ocntr;
	}

	/**
	 * Copies the server container field by field; ConBox fields not named here, such as special
	 * and shift_acct, keep the values a new ConBox starts with.
	 */
	public static ConBox convertToContainer(VContainer cntr) {
		ConBox ocntr = new ConBox();
		ocntr.key = cntr.key;
		ocntr.status = cntr.status;
		ocntr.container_no = cntr.container_no;

		ocntr.bay = cntr.bay;
		ocntr.row = cntr.row;
		ocntr.tier = cntr.tier;
		// Built by plain concatenation, e.g. "01" + "02" + "82" gives "010282"; a null part adds
		// the text "null".
		ocntr.stow_position = cntr.bay + cntr.row + cntr.tier;
		ocntr.operator = cntr.operator;
		ocntr.fe = cntr.fe;
		ocntr.sztp = cntr.sztp;
		ocntr.sztp_iso = cntr.sztp_iso;
		ocntr.cargo_type = cntr.cargo_type;
		ocntr.cntr_type = cntr.cntr_type;
		ocntr.size = cntr.size;
		ocntr.weight = cntr.weight;
		ocntr.wgtgroup = cntr.wgtgroup;
		ocntr.temp = cntr.temp;
		ocntr.por = cntr.por;
		ocntr.pol = cntr.pol;
		ocntr.pod = cntr.pod;
		ocntr.pod2 = cntr.pod2;
		ocntr.fpod = cntr.fpod;
		ocntr.fdest = cntr.fdest;
		ocntr.delivery = cntr.delivery;
		ocntr.group = cntr.group;
		ocntr.cod = cntr.cod;
		ocntr.cod_rsn = cntr.cod_rsn;
		ocntr.pcod = cntr.pcod;
		ocntr.pre_position = cntr.pre_position;
		ocntr.shift_port = cntr.shift_port;
		ocntr.shift_rsn = cntr.shift_rsn;
		ocntr.shift_type = cntr.shift_type;
		ocntr.shift_resp = cntr.shift_resp;
		ocntr.over_h = cntr.over_h;
		ocntr.over_f = cntr.over_f;
		ocntr.over_a = cntr.over_a;
		ocntr.over_p = cntr.over_p;
		ocntr.over_s = cntr.over_s;
		ocntr.over_acutal = cntr.over_acutal;
		ocntr.over_sloth = cntr.over_sloth;
		ocntr.over_slotp = cntr.over_slotp;
		ocntr.over_slots = cntr.over_slots;
		ocntr.over_slotf = cntr.over_slotf;
		ocntr.over_slota = cntr.over_slota;
		ocntr.bl_no = cntr.bl_no;
		ocntr.book_no = cntr.book_no;
		ocntr.hi1 = cntr.hi1;
		ocntr.hi2 = cntr.hi2;
		ocntr.remark = cntr.remark;
		ocntr.remark2 = cntr.remark2;
		ocntr.imdg = cntr.imdg;
		ocntr.imdg2 = cntr.imdg2;
		ocntr.imdg3 = cntr.imdg3;
		ocntr.imdg4 = cntr.imdg4;
		ocntr.unno = cntr.unno;
		ocntr.mp = cntr.mp;
		return ocntr;
	}

	/**
	 * Parses the open file: layout detection, vessel check, schedule, then one pass over the
	 * remaining lines that routes each into a container, remark, IMDG or VGM table. All tables are
	 * cleared first. Returns false only on IOException; any other exception, such as a too-short
	 * header or a non-numeric bay, propagates to the caller.
	 */
	private static boolean ConvertAscFile(BayplanDoc bayplanDoc, boolean chkLi){
		mycntrs = new LinkedHashMap();
		remarks = new Hashtable();
		coLoadeds = new Hashtable();
		vgmRemarks = new Hashtable();

		try {
			boolean findRemark = false;
			boolean findImdg = false;
			boolean findVgm = false;
			// RandomAccessFile.readLine turns each byte into one char and returns null on an empty
			// file, which makes the length check throw.
			String sHeader = raf.readLine();
			// A header under 65 characters was broken by a line end, so it is reread as the first
			// 66 raw bytes.
			if (sHeader.length() < 65){
				sHeader = getHeader();// header spans lines, read it by bytes instead
			}
			// "$604" and "$609" do not start with "$$$", so the two tests cannot both match; every
			// other header is read as 5.5.
			if (sHeader.substring(0, 4).equals(VERSION_6)
					|| sHeader.substring(0, 4).equals(VERSION_62)) {
				version = VERSION_6;
			}else if (sHeader.substring(0, 3).equals(VERSION_52)){
				version = VERSION_52;
			} else {
				version = VERSION_55;				
			}
			// Columns 4–7 with dots removed, e.g. "AB.C" becomes "ABC".
			String vslCd = sHeader.substring(4, 8).trim().replaceAll("\\.", "");
			// check if the vessel code exists, otherwise ask the user for it
			ArrayList<VesselCodeListDomain> vesselModels = (ArrayList<VesselCodeListDomain>) DataHelper.getAllVessel();

            String vessel = "";
            for (int i=0;i<vesselModels.size();i++){
            	if (vslCd.equals(vesselModels.get(i).getVslCd())){
            		vessel = vslCd;
            		break;
            	}
            }
            if (NullChecker.isNullOrEmpty(vessel)){
            	final String wrongVslCd = vslCd;
            	// syncExec blocks this thread until run has finished, so dialog is already
            	// assigned when getVessel is called below.
            	Display.getDefault().syncExec(new Runnable() {
					public void run() {
						dialog = new VesselInput(wrongVslCd);
	            		dialog.open();
					}
            	});
            	// select right vessel
            	String correctVslCd = dialog.getVessel();
            	// An empty answer keeps the code taken from the header.
            	if (!NullChecker.isNullOrEmpty(correctVslCd)){
            		vslCd = correctVslCd;
            	}
            }else{
            	vslCd = vessel;
            }
			// First try: three characters at 34–36 with "0" in front, e.g. "123" gives "0123" and
			// the direction is column 37. A trimmed result shorter than four characters, e.g. "
			// 5" giving "05", falls back to columns 32–35 and then 30–33. Only the first try
			// uppercases the direction.
			String voyNo = "0" + sHeader.substring(34, 37).trim();
			String dirCd = sHeader.substring(37, 38).toUpperCase();
			if (voyNo.length() < 4) {
				voyNo = sHeader.substring(32, 36).trim();
				dirCd = sHeader.substring(36, 37).trim();
			}
			if (voyNo.length() < 4) {
				voyNo = sHeader.substring(30, 34).trim();
				dirCd = sHeader.substring(34, 35).trim();
			}
			// A blank direction defaults to "E".
			if (StringUtils.isEmpty(dirCd)) {
				dirCd = "E";
			}
			String portCd = "";
			String lane = "";
			if (version.equals(VERSION_52)) {
				portCd = sHeader.substring(56, 59).trim(); 
			} else if (version.equals(VERSION_6)) {
				// 6.x headers are slash-separated: field 2 without spaces is the voyage plus a
				// direction letter, e.g. "012W" gives voyage "012" and direction "W". Field 4 from
				// its fifth character on is mapped to a port code.
				String str[] = sHeader.split("/");
				voyNo = str[2].replaceAll(" ", "");
				if (voyNo.length() > 0) {
					dirCd = voyNo.substring(voyNo.length() - 1, voyNo.length());
					voyNo = voyNo.substring(0, voyNo.length() - 1);
				}
				portCd = DataHelper.getInstance().getPortCd_6x(str[4].substring(4, str[4].length()));
				lane = sHeader.substring(110, 114).replaceAll(" ", "");
			} else {
				portCd = sHeader.substring(60, 65).trim();
				lane = sHeader.substring(39, 42).trim();
			}
			VslSchedule skd = new VslSchedule();
			skd.setVslCode(vslCd);
			skd.setVoyNo(voyNo);
			skd.setDirection(dirCd);
			skd.setPort(portCd);
			// Indicator is set before resetWeightGroup, whose server lookup uses the schedule as
			// it stands.
			skd.setIndicator(1);
			if (chkLi) {
				skd.setLiplan(true);
				skd.setStatus(CntrProperty.SKD_LI);
			} else {
				skd.setFinalplan(true);
				skd.setStatus(CntrProperty.SKD_FINAL);
			}
			// May fill the lane from the server, then loads that lane's weight group before any
			// container line is parsed.
			resetWeightGroup(skd);
			DataHelper.setIndicator(skd);
			bayplanDoc.setVslSchedule(skd);
			// The line after the header is read and dropped; savaAsHansFile writes its
			// port-rotation line there.
			String sTemp = raf.readLine();
			while ((sTemp = raf.readLine()) != null) {
				// The first empty line ends the scan, and later lines are ignored.
				if (sTemp.length() == 0){
					break;
				}
				// Once remark mode is on, every later line without "VGM" is treated as a remark or
				// IMDG line, so container lines must come before the first "***" line.
				if (sTemp.lastIndexOf("VGM") < 0
						&& (findRemark || (sTemp.length() > 3 && "***"
								.equals(sTemp.substring(0, 3))))) {
					// In 6.x, the first line with "IMDG" after its first character switches every
					// later remark-branch line to IMDG parsing.
					if (VERSION_6.equals(version) && sTemp.lastIndexOf("IMDG") > 0) {
						findImdg = true;
					}
					if (!findImdg){
						// The "***" marker line itself is not stored; the line after it is read
						// here and is the first one processed as a remark.
						if (!findRemark){
							sTemp = raf.readLine();
							findRemark = true;
							if (VERSION_6.equals(version) && sTemp.lastIndexOf("IMDG") > 0) {
								findImdg = true;
							}
						}
						if(sTemp!=null && sTemp.length() > 3) {
							if (VERSION_6.equals(version)) {
								putInRemark_6x(sTemp);
							} else{
								putInRemark(sTemp);
							}
						}
						continue;
					}else{
						putInImdg_6x(sTemp);
						continue;
					}
				} else if (findVgm || (sTemp.length() > 3 && "***".equals(sTemp.substring(0, 3)))) {
					if (VERSION_6.equals(version) && sTemp.lastIndexOf("VGM") > 0) {
						findVgm = true;
						findRemark = false;
					}
					if (findVgm){
						putInVgmRemark_6x(sTemp);
					}
				}else{
					// && binds before ||, so 5.5 lines under 158 characters and 6.x lines under
					// 198 are skipped, while 5.2 lines have no length filter.
					if (version.equals(VERSION_55) && sTemp.length() < 158
							|| version.equals(VERSION_6) && sTemp.length() < 198) {
						continue;
					}
					// A line that fails to parse returns null and is dropped; LI slots are keyed
					// by position, stacked containers by number.
					ConBox box = putInContainer(sTemp);
					if (box != null) {
						mycntrs.put(box.key, box);
					}
				}
			}
		} catch (IOException e) {
			log.error(e);
			return false;
		}
		return true;
	}

	/**
	 * Columns 0–4 are the key, column 5 is a sub-index ("0" lines are skipped), and column 6 picks
	 * the code, with "1", "2" and "3" mapped and any other value giving SM2. Lines shorter than
	 * seven characters throw.
	 */
	private static void putInVgmRemark_6x(String sTemp){
		if ("".equals(sTemp.trim())){
			return;
		}
		String text = sTemp.substring(0,3);
		if ("***".equals(text)) {
			return;
		}
		text = sTemp.substring(0,5);
		String subIndex = sTemp.substring(5,6);
		if ("0".equals(subIndex)){
			return;
		}
		String vgmCode = sTemp.substring(6,7);
		if ("1".equals(vgmCode)){
			vgmCode = "SHP";
		}else if ("2".equals(vgmCode)){
			vgmCode = "DRF";
		}else if ("3".equals(vgmCode)){
			vgmCode = "SM1";
		}else{
			vgmCode = "SM2";
		}
		// With no "+", indexOf gives -1 and the whole line is used.
		int firstPlus = sTemp.indexOf("+");
		String remarks = sTemp.substring(firstPlus + 1);
		String[] arrRemark = remarks.split("/");	
		// Five or more slash parts keep only the first five, joined with colons, e.g.
		// "x+1/2/3/4/5/6" with code "1" gives "SHP+1:2:3:4:5  ".
		if (arrRemark.length > 4){
			remarks = vgmCode + "+" + arrRemark[0] + ":"+arrRemark[1]+":" + arrRemark[2]+":"+arrRemark[3]+":"+arrRemark[4]+"  ";			
		}else{
			remarks = vgmCode + "+" + remarks;
		}
		// Further lines for the same key are appended after a comma.
		if (vgmRemarks.get(text) == null){
			vgmRemarks.put(text, remarks);
		}else{
			String r = (String) vgmRemarks.get(text);
			vgmRemarks.put(text, r + "," + remarks);
		}
	}
	
	/**
	 * Outside stand-alone mode, an empty lane is filled from the server's matching schedule, after
	 * forcing indicator 0 to 1. When a lane is then known, the first weight group returned for it
	 * is set on CodebyLaneController; an empty list changes nothing.
	 */
	private static void resetWeightGroup(VslSchedule schedule){
		CodeManagerServer manager = new CodeManagerServer();
		if (!CorePlugin.getClient().isbStandAlone()) {
			if (StringUtils.isEmpty(schedule.getLane())) {
				if (schedule.getIndicator() == 0) {
					schedule.setIndicator(1);
				}
				VslSchedule sked = manager.getAlpsSchedule(schedule);
				if (sked != null) {
					schedule.setLane(sked.getLane());
				}
			}
		}
		if (!NullChecker.isNullOrEmpty(schedule.getLane())){			
			HashMap map = new HashMap();
			if (!NullChecker.isNullOrEmpty(schedule.getLane())){
				map.put("laneCd", schedule.getLane());
			}
			ArrayList<WeightGroupListDomain> list = (ArrayList<WeightGroupListDomain>)manager.SelectWeightGroupList(map);
			if (list.size() > 0){
				CodebyLaneController.setWgtGroup(list.get(0));
			}
		}		
	}
	
	/**
	 * Rereads the first 66 bytes from offset 0, then reads the rest of that line, so the scan
	 * resumes after the header. Any failure, including end of file before 66 bytes, logs and
	 * returns null.
	 */
	private static String getHeader() {
		String sHeader = "";
		char cTemp;
		String str; 
		try {
			raf.seek(0);
			for (int i = 0; i < 66; i++) {
				cTemp = (char) raf.readByte();
				str = String.valueOf(cTemp);
				sHeader += str;
			}
			raf.readLine();
		} catch (Exception e) {
			log.error(e);
			return null;
		}
		// Line breaks become spaces so later fixed columns still line up, e.g. a CR LF pair inside
		// the header becomes two spaces.
		return sHeader.replace(String.valueOf('\r'), " ").replace(String.valueOf('\n'), " ");
	}
	
	/**
	 * The first four characters are the key and the text starts at the sixth, e.g. "0001 TEXT"
	 * stores "TEXT" under "0001".
	 */
	private static void putInRemark_6x(String remark) {
		String text = remark.substring(0,3);
		if ("***".equals(text)) {
			return;
		}
		text = remark.substring(0,4);
		remarks.put(text, remark.substring(5));
	}
	
	/**
	 * The key is the first four characters; values of eight or more characters after the key are
	 * kept from their fifth character on and added to that key's list in file order. For "0001" +
	 * "abcd" + "1234 ...", "1234 ..." is stored, and setIndividualRemarks_6x reads "1234" as the
	 * UN number.
	 */
	private static void putInImdg_6x(String remark){
		String text = remark.substring(0,3);
		if ("***".equals(text) || remark.length() < 4) {
			return;
		}
		text = remark.substring(0,4);
		String value = remark.substring(4);// strip the remark index
		if (value.length() > 7){
			if (coLoadeds.get(text) == null){
				ArrayList<String> unnoList = new ArrayList<String>();
				coLoadeds.put(text, unnoList);
			}
			((ArrayList<String>)coLoadeds.get(text)).add(value.substring(4));			
		}
	}
	
	/**
	 * Parses one container line with the layout chosen by the header, then derives cargo type,
	 * container type, size, weight group and full/empty. Returns null for an unknown layout or a
	 * line the parser rejected.
	 */
	private static ConBox putInContainer(String sTemp) {
		ConBox cntr = null;
		if (version.equals(VERSION_55)) {
			cntr = getVersion55X(sTemp);
		} else if (version.equals(VERSION_6)) {
			cntr = getVersion6X(sTemp);
		} else if (version.equals(VERSION_52)) {
			cntr = getVersion52X(sTemp);
		} else {
			return null;
		}
		if (cntr == null) {
			return null;
		}
		// Convert cargo_type
		if (cntr.special.equals(CntrProperty.CARGO_FRBUNDLE)) {
			cntr.cargo_type = CntrProperty.CARGO_FRBUNDLE;
		} else if (cntr.special.equals(CntrProperty.CARGO_BREAKBULK)) {
			cntr.cargo_type = CntrProperty.CARGO_BREAKBULK;
		} else if (cntr.fe.equals(CntrProperty.FE_E)) {
			cntr.cargo_type = CntrProperty.CARGO_EMPTY;
		} else if (cntr.special.equals(CntrProperty.CARGO_HANGER)) {
			cntr.cargo_type = CntrProperty.CARGO_HANGER;
		} else if (cntr.sztp.length() > 0
				&& cntr.sztp.substring(0, 1).equals(CntrProperty.CNTR_REEFER) && cntr.temp.length() > 0) {
			cntr.cargo_type = CntrProperty.CARGO_REEFER;
		} else if (cntr.special.equals(CntrProperty.CARGO_AWKWARD)) {
			cntr.cargo_type = CntrProperty.CARGO_AWKWARD;
		} else if (cntr.special.equals(CntrProperty.CARGO_DAMAGE)) {
			cntr.cargo_type = CntrProperty.CARGO_DAMAGE;
		} else if (cntr.temp.length() > 0) {
			cntr.cargo_type = CntrProperty.CARGO_REEFER;
		} else {
			cntr.cargo_type = CntrProperty.CARGO_NORMAL;
		}
		// Convert size
		if (cntr.sztp_iso.length() > 0) {
			cntr.cntr_type = SztpConverter.getCntrType(cntr.sztp_iso);
			cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
			if (cntr.weight > 0) {// get weight group
				cntr.wgtgroup = WgtConverter.getWeightGroup(
										DataHelper.getWgtgrp(), 
												cntr.weight, 
												cntr.size, 
												cntr.fe);
			}
		} else {
			// guess 40 for even bay, guess 20 for odd bay
			if (!StringUtils.isEmpty(cntr.bay) && Integer.parseInt(cntr.bay) % 2 == 0) {
				cntr.size = CntrProperty.SIZE_40;
			} else {
				cntr.size = CntrProperty.SIZE_20;
			}
			cntr.cntr_type = CntrProperty.CARGO_NORMAL;
		}

		// Covers a converter that returned no size, with the same bay parity rule, e.g. bay "03"
		// gives "2".
		if (StringUtils.isEmpty(cntr.size) && !StringUtils.isEmpty(cntr.bay) 
				&& Integer.parseInt(cntr.bay) % 2 == 0) {
			cntr.size = "4";
		} else if (StringUtils.isEmpty(cntr.size)) {
			cntr.size = "2";
		}
		// Convert fe_code
		if (StringUtils.isEmpty(cntr.fe)) {
			if (!"EM".equals(cntr.cargo_type) && !StringUtils.isEmpty(cntr.cargo_type)) {
				cntr.fe = "F";
			} else {
				cntr.fe = "E";
			}
		}

		// && binds first: break-bulk becomes full when it is 20-size and over 3, or any size over
		// 6, e.g. a 20-size unit at 4.0 is full while a 40-size at 5.0 is unchanged.
		if (cntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)
				&& (cntr.size.equals(CntrProperty.SIZE_20) && cntr.weight > 3
						|| cntr.weight > 6)) {
			cntr.fe = CntrProperty.FE_F;
		}
		// FR bundles are always empty, even after the break-bulk rule above.
		if (CntrProperty.CARGO_FRBUNDLE.equals(cntr.cargo_type)) {
			cntr.fe =  CntrProperty.FE_E;
		}
		cntr.shallShift = false;
		return cntr;
	}

	/**
	 * 5.x remark line: the first three characters are the key and the rest is the text. Text past
	 * 70 characters is trimmed and stored in coLoadeds under the same key, and the remark keeps
	 * its first 70 characters, trimmed; e.g. a 75-character text sends its last 5 to coLoadeds.
	 */
	private static void putInRemark(String remark) {
		String text = remark.substring(0,3);
		if ("***".equals(text)) {
			return;
		}
		String value;
		try {
			value = remark.substring(3);
		} catch (NumberFormatException e) {
			value = remarks.get(iRmkIdx).toString();
			value += remark.trim();
			remarks.remove(iRmkIdx);
		}	
		if (value.length() > 70){
			String coLoaded = value.substring(70).trim();
			coLoadeds.put(text, coLoaded);
		}
		if (value.length() > 70){
			value = value.substring(0, 70);
		}
		remarks.put(text, value.trim());
	}

	/**
	 * Replaces each container's three-character remark index with the stored text; a blank index
	 * leaves the remark empty.
	 */
	private static void setIndividualRemarks() {
		for (Iterator i = mycntrs.keySet().iterator(); i.hasNext();) {
			String key = (String) i.next();
			ConBox cn = (ConBox) mycntrs.get(key);
			String rmkIdx = cn.remark;
			if (rmkIdx.length() > 0) {
				String remark = remarks.get(rmkIdx).toString();
				cn.remark = remark;
			}
		}
	}

	/**
	 * Same replacement with four-character indexes, followed by the IMDG lookup below; each
	 * container has its own try, so one failure is printed and the loop goes on to the next.
	 */
	private static void setIndividualRemarks_6x() {
		for (Iterator i = mycntrs.keySet().iterator(); i.hasNext();) {
			try {
				String key = (String) i.next();
				ConBox box = (ConBox) mycntrs.get(key);
				String rmkIdx = box.remark;
				if (rmkIdx.length() > 0) {
					String remark = remarks.get(rmkIdx).toString();
					box.remark = remark;
				}
				// The 6.x imdg field holds an index into coLoadeds. When an entry is found, unno
				// receives the 4-character UN number that opens the list's first entry, e.g. "1234".
				// imdg becomes the class number found for that text, or "" if there is none.
				rmkIdx = ((ConBox) mycntrs.get(key)).imdg;
				if (coLoadeds.get(rmkIdx) != null) {
					String imdg = ((ArrayList<String>) coLoadeds.get(rmkIdx)).get(0).substring(0, 4).trim();
					box.unno = imdg;
					
					// The lookup uses the UN number with an empty second argument.
					ImdgItem imdgItem = imdgSet.getImdgItem(imdg, "");
					if (imdgItem != null){
						box.imdg = imdgItem.getClassNo();
					}else{
						box.imdg = "";
					}
				}	
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}

	/**
	 * Writes the BayplanDoc as a fixed-width text file.
	 * 
	 * @param bayplanDoc
	 */
	public static void savaAsHansFile(BayplanDoc bayplanDoc) {
		VslSchedule skd = bayplanDoc.getVslSchedule();
		// Nothing is written when the voyage is null.
		if (skd.getVoyNo() == null) {
			return;
		}
		StringBuffer headerData = new StringBuffer(160);
		StringBuffer headerData2 = new StringBuffer(160);
		StringBuffer detailData = new StringBuffer(160);
		StringBuffer remarkData = new StringBuffer(160);
		// Remark numbers restart at 1 for each file and appear both in the detail line and at the
		// start of the remark line.
		int remarkCount = 1;
		User user = new User();
		// The remark section opens with a title line padded to 158 characters.
		remarkData.append(fullWithItem(Messages.PlanConvertRoot_32, 158," ",0));
		remarkData.append("\r\n");
		LinkedHashMap temp = bayplanDoc.getCntrs();
		Iterator ir = temp.keySet().iterator();
		// "550" as the header start makes ConvertAscFile read the file back as the 5.5 layout.
		headerData.append("550").append("/");
		headerData.append(skd.getVslCode()).append("/");
		headerData.append(fullWithItem(skd.getPort(), 20, " ", 0)).append("/");
		// Drops the voyage's first character, e.g. "0123" gives "123".
		headerData.append(skd.getVslCode()).append(skd.getVoyNo().substring(1))
			.append(skd.getDirection()).append("/");
		headerData.append(fullWithItem(skd.getLane(), 3, " ", 0)).append("/");
		String userName = user!=null ? user.getName() : "System";
		headerData.append(fullWithItem(userName, 12, " ", 0)).append(
				"/POL:");
		headerData.append(fullWithItem(skd.getPort(), 5, " ", 0)).append("/");
		headerData.append(
				fullWithItem(DateUtil.formatOP(new Date()).substring(2), 6, " ", 0))
				.append("/RECORD=");
		// The record count is zero-padded on the left, e.g. 37 gives "0037".
		headerData.append(fullWithItem(Integer.toString(temp.size()), 4, "0", 2)).append("/");
		headerData.append(fullWithItem("", 10, " ", 0)).append("/");
		headerData.append(fullWithItem("", 4, " ", 0)).append("/");
		headerData.append(fullWithItem("", 57, " ", 0));
		headerData.append("\r\n");
		// Second line, the port rotation, which ConvertAscFile reads and discards after the
		// header.
		headerData2.append("550/PORT ROTATION").append("/");
		headerData2.append(fullWithItem(skd.getPort(), 120, " ", 0));
		headerData2.append(fullWithItem("", 20, " ", 0));
		headerData2.append("\r\n");
		while (ir.hasNext()) {
			String key = ir.next().toString();
			// Map values must be VContainer instances here, or the cast throws.
			VContainer ocntr = (VContainer) temp.get(key);
			detailData.append(fullWithItem(ocntr.stow_position.replaceAll("-", ""), 6, " ", 0));
			detailData.append(fullWithItem(ocntr.container_no, 11, " ", 0));
			detailData.append(fullWithItem(ocntr.operator, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.por, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.pol, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.pod, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.pod2, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.fpod, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.fdest, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.sztp, 4, " ", 0));
			// Weight in tenths, right-aligned with zeros, e.g. 3.2 gives "032"; 105.0 gives
			// "1050", which fullWithItem cuts to "105".
			detailData.append(fullWithItem(Integer.toString((int)(ocntr.weight * 10)), 3, "0", 2));
			detailData.append(fullWithItem(ocntr.fe, 1, " ", 0));
			detailData.append(fullWithItem(ocntr.delivery, 1, " ", 0));
			// The special code wins; otherwise the cargo type is used unless it is the normal
			// type, which leaves the field blank.
			String cargo = ocntr.special;
			if (cargo.length() <= 0) {
				cargo = ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL) 
							? cargo : ocntr.cargo_type; 
			}
			detailData.append(fullWithItem(cargo, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.temp, 4, " ", 2));
			String imdg = ocntr.imdg;
			// A class like "3.1" is written as "31"; a value without a dot after the first
			// character is kept as it is.
			if (imdg.length() > 0) {
				String str[] = {"",""};
				if (imdg.lastIndexOf(".")>0){
					str = ocntr.imdg.split("\\.");
				}else{
					str[0] = imdg;
				}
				imdg = str[0] + str[1];
			}
			detailData.append(fullWithItem(imdg, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.unno, 4, " ", 0));
			detailData.append(fullWithItem(ocntr.imdg2, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.imdg3, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.imdg4, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.over_h, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_f, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_a, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_p, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_s, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_sloth,1, "0", 0));
			detailData.append(fullWithItem(ocntr.over_slotp,1, "0", 0));
			detailData.append(fullWithItem(ocntr.over_slots,1, "0", 0));
			// The three-digit number, e.g. "001", and the 70-character text match what putInRemark
			// reads: a three-character key and a text cut to 70.
			if (!"".equals(ocntr.remark)&&ocntr.remark!=null) {
				detailData.append(fullWithItem(Integer.toString(remarkCount),3,"0",2));
				remarkData.append(fullWithItem(Integer.toString(remarkCount), 3,"0",2));
				remarkData.append(" ");
				remarkData.append(fullWithItem(ocntr.remark, 70, " ", 0));
				remarkData.append(fullWithItem("", 84, " ", 0));
				remarkData.append("\r\n");
				remarkCount++;
			} else {
				detailData.append(fullWithItem("",3," ",0));
			}
			detailData.append(fullWithItem(ocntr.cod, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.pre_position, 6, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_port, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_type, 1, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_rsn, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_acct, 6, " ", 0));
			detailData.append(fullWithItem(ocntr.bl_no, 16, " ", 0));
			// "C" is written whenever a shift type is set.
			if (ocntr.shift_type.length() > 0) {
				detailData.append(fullWithItem("C", 1, " ", 0));
			} else {
				detailData.append(fullWithItem("", 1, " ", 0));
			}
			detailData.append(fullWithItem(ocntr.hi1, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.hi2, 2, " ", 0));
			detailData.append(fullWithItem("", 8, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_resp, 6, " ", 0));
			detailData.append("\r\n");
		}
		try {
			String path = (new StringBuilder(String.valueOf(bayplanDoc.getFilePath()))).append(File.separator).append(bayplanDoc.getFileName()).toString();
			// The four sections are written in order with the platform's default charset; errors
			// are logged and shown.
			PrintWriter pw = new PrintWriter(new FileOutputStream(path));
			pw.print(headerData.toString());
			pw.print(headerData2.toString());
			pw.print(detailData.toString());
			pw.print(remarkData.toString());
			pw.close();
		} catch (Exception e) {
			log.error(e);
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Pads or cuts str to totalLength, measuring its length as ISO-8859-1 bytes; null is treated
	 * as "". align 0 pads on the right, 2 on the left, and 1 on both sides with half the gap each;
	 * any other align returns "".
	 */
	public static String fullWithItem(String str, int totalLength, String fullItem, int align) {
		if (str == null) {
			return fullWithItem("", totalLength, fullItem, align);
		}
		int length = 0;
		try {
			length = str.getBytes("8859_1").length;
		} catch (UnsupportedEncodingException e) {
			log.error(e);
		}
		int fullLength = totalLength - length;
		if (fullLength < 0) {
			// Too-long input is cut to the width with no padding, e.g. "ABCDE" at width 3 gives
			// "ABC".
			str = str.substring(0, totalLength);
		}
		if (align == 1) {
			// Integer halving, so "AB" centred in 5 gets one space on each side, giving " AB ".
			fullLength = fullLength / 2;
		}
		String fullString = "";
		for (int i = 0; i < fullLength; i++) {
			// fullItem is repeated once per missing byte, so a multi-character fill makes the
			// result longer than totalLength.
			fullString += fullItem;
		}
		String result = "";
		switch (align) {
		case 0:
			result = str + fullString;
			break;
		case 1:
			result = fullString + str + fullString;
			break;
		case 2:
			result = fullString + str;
			break;
		default:
		}
		return result;
	}

	/**
	 * Parses a 5.2 line by moving iStart along fixed widths: position 0–5, number 6–16, operator
	 * 17–19, ports 20–41, size type 42–45, weight 46–48, then IMDG, over-dimension, remark index
	 * 87–89 and shift fields, up to 144. Any failure, such as a short line or non-numeric weight,
	 * prints the number and returns null, which drops the line.
	 */
	private static ConBox getVersion52X(String sTemp) {
		ConBox cntr = new ConBox();
		int iStart = 0, iLen = 0;
		try {
			// FOR PLAN Version 5.2
			iLen = 2;
			cntr.bay = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.stow_position = cntr.bay + cntr.row + cntr.tier;
			iLen = 11;
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			// A blank container number makes the line an LI slot keyed by its position; otherwise
			// the number is the key.
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay + cntr.row + cntr.tier : cntr.container_no;
			iLen = 3;
			cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 5;
			cntr.por = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 3;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 5;
			cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 4;
			cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			// The group name drives the ISO conversion of the four-character size type, with "CLT"
			// when none is returned; it is fetched from the server once per line.
			String opr = CodeManagerServer.getInstance().SelectGroupNameForId();
			if (NullChecker.isNullOrEmpty(opr)) {
				opr = "CLT";
			}
			cntr.sztp_iso = ConBox.isoConversion(DataManager.sztps, opr,
					cntr.sztp, "ISO6");
			iLen = 3;
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			if (wgt.length() <= 0) {
				wgt = "0";
			}
			// Weight is given in tenths, e.g. "125" gives 12.5; a blank field counts as 0.
			float f = Integer.parseInt(wgt) / 10f;
			cntr.weight = f;
			iLen = 1;
			cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.group = "";
			iLen = 2;
			cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 4;
			cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.imdg = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 4;
			cntr.unno = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.imdg2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.imdg3 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.imdg4 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			// not present in this format
			cntr.over_slotf = "";
			cntr.over_slota = "";
			iLen = 3;
			cntr.remark = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.remark2 = "";
			iLen = 3;
			cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.cod_rsn = "";
			iLen = 6;
			// Left untrimmed so it always splits into two-character bay, row and tier.
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
			iStart = iStart + iLen;
			cntr.prebay = cntr.pre_position.substring(0, 2);
			cntr.prerow = cntr.pre_position.substring(2, 4);
			cntr.pretier = cntr.pre_position.substring(4, 6);
			cntr.setPre_position(cntr.getPrebay() + cntr.getPrerow()
					+ cntr.getPretier());

			iLen = 3;
			cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 3;
			String shiftInfo = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			// The first character is the shift type and the rest the reason; a blank field leaves
			// both as they were.
			if (shiftInfo.length() > 0) {
				cntr.shift_type = shiftInfo.substring(0, 1);
				cntr.shift_rsn = shiftInfo.substring(1);
			}

			iLen = 6;
			cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 16;
			cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.book_no = "";
			iLen = 1;
			iLen = 2;
			cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 8;
			System.out.println(sTemp.substring(iStart, iStart + iLen).trim());
			iStart = iStart + iLen;
			iLen = 6;
			cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.shift_loc = "";
			return cntr;
		} catch (Exception e) {
			System.out.println("Convert plan"+cntr.container_no);
			return null;
		}
	}
	

	/**
	 * Same procedure as the 5.2 parser with wider ports (five characters each) and COD and shift
	 * port fields, so the last field ends at column 156; the caller's 158-character filter keeps
	 * shorter lines away.
	 */
	private static ConBox getVersion55X(String sTemp) {
		ConBox cntr = new ConBox();
		int iStart = 0, iLen = 0;
		try {
			// FOR PLAN Version 5.5
			iLen = 2;
			cntr.bay = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.stow_position = cntr.bay + cntr.row + cntr.tier;
			iLen = 11;
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay + cntr.row + cntr.tier : cntr.container_no;
			iLen = 3;
			cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 5;
			cntr.por = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 5;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 5;
			cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 4;
			cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			String opr = CodeManagerServer.getInstance().SelectGroupNameForId();
			if (NullChecker.isNullOrEmpty(opr)) {
				opr = "CLT";
			}
			cntr.sztp_iso = ConBox.isoConversion(DataManager.sztps, opr,
					cntr.sztp, "ISO6");
			iLen = 3;
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			if (wgt.length() <= 0) {
				wgt = "0";
			}
			float f = Integer.parseInt(wgt) / 10f;
			cntr.weight = f;
			iLen = 1;
			cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.group = "";
			iLen = 2;
			cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 4;
			cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.imdg = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 4;
			cntr.unno = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.imdg2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.imdg3 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.imdg4 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			
			// not present in this format
			cntr.over_slotf = "";
			cntr.over_slota = "";
			iLen = 3;
			cntr.remark = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.remark2 = "";
			iLen = 5;
			cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.cod_rsn = "";
			iLen = 6;
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
			iStart = iStart + iLen;
			cntr.prebay = cntr.pre_position.substring(0, 2);
			cntr.prerow = cntr.pre_position.substring(2, 4);
			cntr.pretier = cntr.pre_position.substring(4, 6);
			cntr.setPre_position(cntr.getPrebay() + cntr.getPrerow() + cntr.getPretier());

			iLen = 5;
			cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 3;
			String shiftInfo = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			if (shiftInfo.length() > 0) {
				cntr.shift_type = shiftInfo.substring(0, 1);
				cntr.shift_rsn = shiftInfo.substring(1);
			}

			iLen = 6;
			cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 16;
			cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.book_no = "";
			iLen = 1;
			iLen = 2;
			cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 8;
			System.out.println(sTemp.substring(iStart, iStart + iLen).trim());
			iStart = iStart + iLen;
			iLen = 6;
			cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.shift_loc = "";
			return cntr;
		} catch (Exception e) {
			System.out.println("Convert plan"+cntr.container_no);
			return null;
		}
	}

	/**
	 * Parses a 6.x line: it skips a deck/hold flag, reads a 12-character number and
	 * three-character port codes mapped through getPortCd_6x, and skips the 28-column UN block.
	 * The remark and imdg fields hold four-character indexes into the remark and IMDG tables. The
	 * last field read ends at column 186; the caller only passes lines of 198 characters or more.
	 */
	private static ConBox getVersion6X(String sTemp) {
		ConBox cntr = new ConBox();
		int iStart = 0, iLen = 0;
		try {
			// FOR PLAN Version 6.X
			iLen = 2;
			cntr.bay = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 2;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.stow_position = cntr.bay + cntr.row + cntr.tier;
			iLen = 1; // Deck/Hold Flag--N/A in this context
			iStart = iStart + iLen;
			iLen = 12;
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay + cntr.row + cntr.tier : cntr.container_no;
			iLen = 3;
			cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 5;
			cntr.por = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 3;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.pol = DataHelper.getInstance().getPortCd_6x(cntr.pol);
			iStart = iStart + iLen;
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.pod = DataHelper.getInstance().getPortCd_6x(cntr.pod);
			iStart = iStart + iLen;
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.pod2 = DataHelper.getInstance().getPortCd_6x(cntr.pod2);
			iStart = iStart + iLen;
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.fpod = DataHelper.getInstance().getPortCd_6x(cntr.fpod);
			iStart = iStart + iLen;
			iLen = 5;
			cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 4;
			cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			// 6.x size types are converted by SztpConverter directly, with no operator group
			// lookup.
			cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp, "ISO6");
			iLen = 3;
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			if (wgt.length() <= 0) {
				wgt = "0";
			}
			float f = Integer.parseInt(wgt) / 10f;
			cntr.weight = f;
			iLen = 1;
			cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.group = "";
			iLen = 2;
			cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 5; // Reefer Temperature/Vent Position/DG Flash Point
			cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 4;
			cntr.imdg = sTemp.substring(iStart, iStart + iLen).trim();		
			iStart = iStart + iLen;
			iLen = 28; // UN No/POD2 Discharge Order/UN No/Correct Days/Multi Port Sequence (0 - 4)/Shipper#/ETA@POD/ETA@FDEST/ETA@Others/Hazardous Location/Lot#/Temp
			iStart = iStart + iLen;
			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			// not present in this format
			cntr.over_slotf = "";
			cntr.over_slota = "";
			iLen = 4; // REMARKS/IMDG/UNNO/REQMT CARGO
			cntr.remark = sTemp.substring(iStart, iStart + iLen).trim(); // reused for remark index for file version 6.x
			iStart = iStart + iLen;
			cntr.remark2 = "";
			iLen = 3; // COD' Port
			cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.cod_rsn = "";
			iLen = 6; // Pre Stow Position
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
			iStart = iStart + iLen;
			cntr.prebay = cntr.pre_position.substring(0, 2);
			cntr.prerow = cntr.pre_position.substring(2, 4);
			cntr.pretier = cntr.pre_position.substring(4, 6);
			cntr.setPre_position(cntr.getPrebay() + cntr.getPrerow() + cntr.getPretier());
			iLen = 1; // Easy Unit Flag--N/A in this context
			iStart = iStart + iLen;
			iLen = 3; // Actual Shift Port
			cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.shift_port = DataHelper.getInstance().getPortCd_6x(cntr.shift_port);
			iStart = iStart + iLen;
			iLen = 2; // Shift Reason
			cntr.shift_rsn = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 1; // Shift Type
			cntr.shift_type = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 6; // Account # -- reused for shift account for file version 6.x
			cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 16; // BL No.
			cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.book_no = "";
			iLen = 1;
			iLen = 2; // HI1
			cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			iLen = 20; //Intended Stow Code(2 1-inch Diameter Code Number)./EIR keyword(VGMINFO) Position/Seal#/DG Packing Group/Unnamed1/Require Pick up date for IBS/Door Customs
			iStart = iStart + iLen;
			iLen = 5;  //Custom Seal/
			String remark2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart = iStart + iLen;
			cntr.setRemark2(remark2);
			// A non-empty value here also stores the line's weight as the VGM weight, e.g. 12.5
			// gives "12.5".
			if (!NullChecker.isNullOrEmpty(remark2)){
				cntr.setWeightVgm(String.valueOf(f));
			}
			iLen = 5;
			cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim(); //Shift Account Tag1
			iStart = iStart + iLen;
			iLen = 1;
			String shiftType = sTemp.substring(iStart, iStart + iLen).trim(); //Shift Account Tag2
			iStart = iStart + iLen;
			// This tag replaces the shift type read earlier: "1" and "2" map to the two shift
			// constants, and any other value, blank included, is stored as it is.
			if ("1".equals(shiftType)){
				shiftType = CntrProperty.SHIFT_1T;
			}else if ("2".equals(shiftType)){
				shiftType = CntrProperty.SHIFT_2T;
			}
			cntr.setShift_type(shiftType);
			
			return cntr;
		} catch (Exception e) {
			log.error("Convert plan in CEditor : "+cntr.container_no+" "+e);
			return null;
		}
	}
	
	/**
	 * Exposes the same table setIndividualRemarks_6x uses for UN-number lookups.
	 */
	public static ImdgSet getImdgSet(){
		return imdgSet;
	}
	
}
