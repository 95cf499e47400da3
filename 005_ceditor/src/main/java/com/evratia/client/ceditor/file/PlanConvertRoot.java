/*
 * Converts bay plans between three forms: an XML local plan made of LightContainer records whose
 * text joins fields with ':', an in-memory BayplanDoc of ConBox entries keyed by container key,
 * and fixed-width text plan files whose layout (5.2, 5.5 or 6.x) is chosen from the header.
 * convertLocalPlanFile and saveLocalPlanFile go through convertToContainer(LightContainer) and
 * getLightContainer, which agree on a 55-field order. convertHasnconFile opens the text file into
 * the static raf; ConvertAscFile then reads the header, container rows and the remark, IMDG and
 * VGM sections into static tables, and setIndividualRemarks or setIndividualRemarks_6x resolves
 * each container's remark index against those tables afterwards. savaAsHansFile writes a document
 * out in the 5.5 fixed-width layout. All parsing state lives in static fields, so two conversions
 * running at once would overwrite each other's state.
 */
package com.evratia.client.ceditor.file;

import com.evratia.client.ceditor.common.DataManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.widget.common.util.NullChecker;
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
 * Keeps its own children table in place of the base group's, so getChildren and addChild work on
 * this instance's Hashtable.
 */
public class PlanConvertRoot extends XmlBaseGroup{
	private static Logger log = Logger.getLogger(PlanConvertRoot.class);
	/**
	 * Replaced wholesale by setChildren; while it is null, addChild silently drops entries.
	 */
	private Hashtable children = new Hashtable();
	/**
	 * Separator for both the XML header and the container text. convertToContainer reads fields by
	 * position, so a value that contains ':' shifts every later field.
	 */
	private static String section = ":";
	/**
	 * Shared by every load and save; while it is null no progress is reported.
	 */
	private static IProgressMonitor monitor;
	
	/**
	 * Opened by convertHasnconFile, read by ConvertAscFile and getHeader, and closed in
	 * convertHasnconFile's finally block.
	 */
	private static RandomAccessFile raf;
	/**
	 * Container key to ConBox in file order. A repeated key replaces the earlier box but keeps its
	 * original position.
	 */
	private static LinkedHashMap mycntrs;
	/**
	 * First five characters of a VGM line mapped to that line's remarks; several lines with the
	 * same key are joined with commas.
	 */
	private static Hashtable vgmRemarks;
	/**
	 * Remark index to remark text: three-character keys in 5.x files, four-character keys in 6.x
	 * files.
	 */
	private static Hashtable remarks;
	/**
	 * Holds a String (the text past column 70 of a 5.x remark) or an ArrayList of IMDG lines in
	 * 6.x, keyed by the line prefix.
	 */
	private static Hashtable coLoadeds;
	private static int iRmkIdx;
	
	/**
	 * The version markers are compared against the start of the header line. VERSION_55 is the
	 * fallback when no marker matches, and it is also the marker savaAsHansFile writes.
	 */
	public static String FILE_ASC = "ASC";
	public static String VERSION_52 = "$$$";
	public static String VERSION_55 = "550";
	/**
	 * Headers starting with VERSION_6 or VERSION_62 are both stored as VERSION_6, so everything
	 * after the header treats them alike.
	 */
	public static String VERSION_6  = "$604";
	public static String VERSION_62 = "$609";

	/**
	 * Set from each file's header; putInContainer, the remark routines and the row-length checks
	 * all branch on it.
	 */
	private static String version;
	
	/**
	 * Fetched once when the class loads; setIndividualRemarks_6x uses it to turn a UN number into
	 * a class number.
	 */
	private static ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");

	/**
	 * The methods in this class use local variables with the same name, so they neither read nor
	 * set this field.
	 */
	public static BayplanDoc bayplanDoc;
	
	/**
	 * Written on the UI thread inside syncExec and read afterwards on the calling thread to get
	 * the chosen vessel code.
	 */
	private static VesselInput dialog;
	
	@Override
	public Hashtable getChildren() {
		return children;
	}
	public void setChildren(Hashtable children) {
		this.children = children;
	}

	@Override
	public void addChild(Object key, Object obj) {
		if(this.children!=null)
			this.children.put(key, obj);
	}
	
	
	/**
	 * Static, so the monitor stays in effect for every later load and save until it is replaced.
	 */
	public static void setProgressMonitor(IProgressMonitor monitor) {
		PlanConvertRoot.monitor = monitor;
	}

	/**
	 * Reads the XML plan, rebuilds the schedule from the root header and converts each child back
	 * to a ConBox. A malformed record throws out of this method, because there is no catch here.
	 */
	public static BayplanDoc convertLocalPlanFile(String filePath,String fileName){
		String path = filePath+"/"+fileName;
		
		BayplanDoc bayplanDoc = new BayplanDoc(filePath,fileName);
		XmlBaseGroup root  = (XmlBaseGroup) XmlBaseGroup.fromXML(path, XmlBaseGroup.class);
		
		bayplanDoc.setVslSchedule(getVslSchedule(root.getXmlHeader()));
		
		Hashtable datas = root.getChildren();
		LinkedHashMap list = new LinkedHashMap();
		if(monitor!=null){
			monitor.beginTask(Messages.PlanConvertRoot_0+fileName+"...", datas.size());
		}
		// The children come from a Hashtable, so the order of the result follows the table's
		// iteration order rather than the order in the file.
		Iterator iterator = datas.keySet().iterator();
		while(iterator.hasNext()){
			if(monitor!=null)	monitor.worked(1);
			String key = iterator.next().toString();
			LightContainer cntr = (LightContainer)datas.get(key);
			ConBox ocntr = convertToContainer(cntr);
			list.put(key, ocntr);
		}
		bayplanDoc.setCntrs(list);
		return bayplanDoc;
	}
	



	/**
	 * Parses a fixed-width plan file into a new BayplanDoc. When the path is not a regular file,
	 * or parsing fails, the document keeps an empty container map and any exception goes to
	 * ExceptionHandler instead of the caller.
	 */
	public static BayplanDoc convertHasnconFile(String filePath, String fileName){
		String path = filePath+"/"+fileName;
		BayplanDoc bayplanDoc = new BayplanDoc(filePath, fileName);
		mycntrs = new LinkedHashMap();

		try {
			File file = new File(path);
			if (file.isFile()) {
				InputStream in = new FileInputStream(file);				
				try {
				// ConvertAscFile overwrites this value from the header; the default only remains
				// if parsing stops before the version is known.
				version = VERSION_55;
				raf = new RandomAccessFile(file, "r");
				
				boolean chkLi = false;
				// The check is case-sensitive on the last two characters, so a name ending in "LI"
				// marks a loading-instruction plan. A name shorter than two characters throws, and
				// the general catch below handles it.
				if("LI".equals(fileName.substring(fileName.length()-2, fileName.length()))){
					chkLi = true;
				}
				
				// Remarks are resolved only after every row has been read, because remark and IMDG
				// lines come after the container rows in the file.
				if(ConvertAscFile(bayplanDoc, chkLi)){
					// VERSION_62 files also take this branch; the 6.x routine resolves IMDG data
					// in addition to remarks.
					if(version.equals(VERSION_6))
					{
						setIndividualRemarks_6x();
					}
					else
					{
						setIndividualRemarks();
					}
				}
				
				} finally {
					// Closing in finally releases both handles even when parsing throws.
					if(raf != null) raf.close();
					in.close();
				}
			}
		} catch (FileNotFoundException e) {
			// The exception message is used as the message key for the user-facing text.
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		} catch (Exception e) {
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}	
		
		// The result always takes mycntrs, which stays empty unless ConvertAscFile fills it.
		bayplanDoc.setCntrs(mycntrs);

		return bayplanDoc;
	}
	
	
	/**
	 * Writes the document back as XML: the schedule becomes the ':'-joined header, and each
	 * container becomes a LightContainer keyed by its map key.
	 */
	public static void saveLocalPlanFile(BayplanDoc bayplanDoc){
		VslSchedule skd = bayplanDoc.getVslSchedule();
		XmlBaseGroup root = new XmlBaseGroup();
		
		root.setXmlHeader(getXmlSkdHeader(skd));
		
		LinkedHashMap cntrs = bayplanDoc.getCntrs();
		if(monitor!=null){
			monitor.beginTask(Messages.PlanConvertRoot_1+bayplanDoc.getFileName()+"...", cntrs.size());
		}
		Iterator<String> iterator   = cntrs.keySet().iterator();
		while(iterator.hasNext()){
			if(monitor!=null)	monitor.worked(1);
			ConBox ocntr = null;
			String key = iterator.next().toString();
			ocntr = (ConBox)cntrs.get(key);
			// Containers with bfind set are left out of the saved file.
			if(!ocntr.bfind)root.addChild(key,getLightContainer(ocntr));
		}
		String path = bayplanDoc.getFilePath()+File.separator+bayplanDoc.getFileName();
		
		root.toXML(path);
		
	}
	
	/**
	 * Stores each ValueForBay of the discharge job list under its ID followed by ":" and a space.
	 */
	public static void saveLocalQtyFile(BayplanDoc bayplanDoc){
		XmlBaseGroup root = new XmlBaseGroup();
		ValueForBay vbay;
		ArrayList disjob = bayplanDoc.getDisJob();
		
		if(disjob == null){
			return;
		}
		
		for(int i=0;i<disjob.size();i++){
			vbay = (ValueForBay)disjob.get(i);
			root.addChild(vbay.getID()+section+ " ", vbay);
		}
		// The jobs file sits next to the plan, with every ".xml" dropped from the name and ".jobs"
		// appended, as the plan program names it. Nothing is written when there is no disjob list.
		String path = bayplanDoc.getFilePath()+File.separator+bayplanDoc.getFileName().replace(".xml", "")+".jobs";
		
		root.toXML(path);
	}
	
	/**
	 * Fields go in the order vessel, voyage, port, direction, status, lane, the same order
	 * getVslSchedule reads. A null getter is written as the text "null" by string concatenation.
	 */
	private static String getXmlSkdHeader(VslSchedule skd){
		String header = skd.getVslCode()+ 	section+
						skd.getVoyNo()+ 	section+
						skd.getPort()+ 		section+
						skd.getDirection()+ section+
						skd.getStatus()+ 	section+
						skd.getLane();
	
		return header;
	}

	/**
	 * String.split drops trailing empty strings, so missing trailing fields are padded with "".
	 * For example, "V1:001:PUS" gives an empty direction, status and lane. A header with more than
	 * six parts overflows the six-slot array.
	 */
	private static VslSchedule getVslSchedule(String header){
		String[] fields = new String[6];
		String[] parts = header.split(section);
		for(int i=0;i<parts.length;i++)
			fields[i] = parts[i];
		
		for(int i=parts.length;i<6;i++)
			fields[i] = "";
		
		VslSchedule skd = new VslSchedule();
		
		skd.setVslCode(fields[0]);
		skd.setVoyNo(fields[1]);
		skd.setPort(fields[2]);
		skd.setDirection(fields[3]);
		skd.setStatus(fields[4]);
		skd.setLane(fields[5]);
		
		// Every schedule read from a local XML plan is marked as a final plan, whatever status
		// text the header holds.
		skd.setFinalplan(true);
		
		return skd;
	}
	
	/**
	 * Builds the 55-field text that convertToContainer splits back. Status must not be null,
	 * because it is compared first.
	 */
	private static LightContainer getLightContainer(ConBox ocntr){
		
		LightContainer cntr = new LightContainer();
		String cntrInfo ="";
		String cntrno ="";
		// The first field becomes the key when the file is read back: the container number for
		// stacked boxes, bay, row and tier joined for LI slots, and the stored key otherwise.
		// These match the key rules the fixed-width readers use.
		if(ocntr.status.equals(CntrProperty.STATUS_STACK)){
			cntrno	=setNull(ocntr.container_no)+ section	+
					setNull(ocntr.status)+ 		section	+
					setNull(ocntr.container_no) + section;
		}else if(ocntr.status.equals(CntrProperty.STATUS_LI)){
			cntrno	=setNull(ocntr.bay)		+setNull(ocntr.row)+setNull(ocntr.tier)		+ section	+
					setNull(ocntr.status)	+ 		section	+
					setNull(ocntr.container_no)	+section	;
		}else{
			cntrno	=setNull(ocntr.key)	+ section	+
					setNull(ocntr.status)+ 		section	+
					setNull(ocntr.container_no)	+section	;
		}
		
		String position	= setNull(ocntr.bay)+section+setNull(ocntr.row)+section+setNull(ocntr.tier)+section;
		
		String cargo =	setNull(ocntr.operator)	+ 	section +
						setNull(ocntr.fe)		+ 		section	+
						setNull(ocntr.sztp)		+		section	+
						setNull(ocntr.sztp_iso)	+	section +
						setNull(ocntr.cargo_type)+ 		section	+
						setNull(ocntr.cntr_type)+ 		section	+
						setNull(ocntr.size)		+		section ;
				  
		// Weight goes through Float's text form, for example 12.5 becomes "12.5", and
		// Float.valueOf parses it back on load.
		String cargo2 =	
				ocntr.weight			+ 		section	+
				setNull(ocntr.wgtgroup)	+		section +
				setNull(ocntr.temp)		+ 		section	;
		
		String port	= setNull(ocntr.por)	+	section	+
					  setNull(ocntr.pol)	+	section +
					  setNull(ocntr.pod)	+ 	section	+
					  setNull(ocntr.pod2)	+	section +
					  setNull(ocntr.fpod)	+	section +
					  setNull(ocntr.fdest)	+	section	+
					  setNull(ocntr.delivery)+	section +
					  setNull(ocntr.group)	+	section	;
					  
		String cod = 	setNull(ocntr.cod)		+	section	+
						setNull(ocntr.cod_rsn)	+	section +
						setNull(ocntr.pcod)		+	section		;
		
		String shift = 	setNull(ocntr.pre_position)	+	section +
						setNull(ocntr.shift_port)	+	section +
						setNull(ocntr.shift_rsn)	+	section +
						setNull(ocntr.shift_type)	+	section +
						setNull(ocntr.shift_resp)	+	section	;
		
		String over =	setNull(ocntr.over_h)	+		section +
						setNull(ocntr.over_f)	+		section	+
						setNull(ocntr.over_a)	+		section	+
						setNull(ocntr.over_p)	+		section	+
						setNull(ocntr.over_s)	+		section	+
						setNull(ocntr.over_acutal)+		section	+
						setNull(ocntr.over_sloth)+		section +
						setNull(ocntr.over_slotp)+		section	+
						setNull(ocntr.over_slots)+		section	+
						setNull(ocntr.over_slotf)+		section	+
						setNull(ocntr.over_slota)+		section	;
		
		String remark = setNull(ocntr.bl_no)+		section +
						setNull(ocntr.book_no)+		section	+
						setNull(ocntr.hi1)	+		section	+
						setNull(ocntr.hi2	+		section)+
						setNull(ocntr.remark)+		section	+
					    setNull(ocntr.remark2)+		section	;
		
		// mp, always "Y" or "N", is the last field and is never empty. That keeps split from
		// dropping the trailing empty fields before it, so the read side always sees all 55
		// positions.
		String mp =		ocntr.mp?"Y":"N";
		String imdg =	setNull(ocntr.imdg)	+		section	+
						setNull(ocntr.imdg2)+		section	+
						setNull(ocntr.imdg3)+		section	+
						setNull(ocntr.imdg4)+		section	+
						setNull(ocntr.unno)	+		section	+
						mp+ setNull(section);
		
		cntrInfo =	setNull(cntrno) + setNull(position)	+ setNull(cargo)+
					setNull(cargo2)+
					setNull(port)	+ setNull(cod)		+ setNull(shift)+
					setNull(over)	+ setNull(remark)	+ setNull(imdg);
		
		cntr.setCntrInfo(cntrInfo);
		
		return cntr;
	}
	
	/**
	 * Maps null and empty to "", so absent values become empty fields instead of the text "null".
	 */
	private static String setNull(String value){
		if(StringUtils.isEmpty(value))
			return "";
		else
			return value;
	}
	
	/**
	 * Splits the stored text and assigns fields by fixed index. Fewer than 55 fields, or a weight
	 * field that Float cannot parse (including an empty one), throws.
	 */
	private static ConBox convertToContainer(LightContainer cntr){
		ConBox ocntr = new ConBox();
		
		String[] str = new String[55];
		str = cntr.getCntrInfo().split(section);

		ocntr.key 		    = str[0];
		ocntr.status 		= str[1];
		ocntr.container_no 	= str[2];
		ocntr.bay 		    = str[3];
		ocntr.row 		    = str[4];
		ocntr.tier 			= str[5];
		ocntr.operator 		= str[6];
		ocntr.fe 	 		= str[7];
		ocntr.sztp  	  	= str[8];
		ocntr.sztp_iso 		= str[9];
		ocntr.cargo_type 	= str[10];
		ocntr.cntr_type 	= str[11];
		ocntr.size 	       	= str[12];
		String temp			= str[13];
		ocntr.weight 		= Float.valueOf(temp);
		ocntr.wgtgroup 		= str[14];
		ocntr.temp 		    = str[15];
		ocntr.por 		    = str[16];
		ocntr.pol 		    = str[17];
		ocntr.pod 		    = str[18];
		ocntr.pod2 			= str[19];
		ocntr.fpod  		= str[20];
		ocntr.fdest    		= str[21];
		ocntr.delivery		= str[22];
		ocntr.group 		= str[23];
		ocntr.cod  			= str[24];
		ocntr.cod_rsn    	= str[25];
		ocntr.pcod 			= str[26];
		ocntr.pre_position 	= str[27];
		ocntr.shift_port    = str[28];
		ocntr.shift_rsn		= str[29];
		ocntr.shift_type   	= str[30];
		ocntr.shift_resp	= str[31];
		
		ocntr.over_h 	    = str[32];
		ocntr.over_f 	    = str[33];
		ocntr.over_a 	    = str[34];
		ocntr.over_p 	    = str[35];
		ocntr.over_s 	    = str[36];
		ocntr.over_acutal	= str[37];
		ocntr.over_sloth	= str[38];
		ocntr.over_slotp	= str[39];
		ocntr.over_slots	= str[40];
		ocntr.over_slotf	= str[41];
		ocntr.over_slota	= str[42];
		
		ocntr.bl_no 		= str[43];
		ocntr.book_no 	    = str[44];
		ocntr.hi1  			= str[45];
		ocntr.hi2    		= str[46];
		ocntr.remark 	    = str[47];
		ocntr.remark2		= str[48];
		ocntr.imdg 	        = str[49];
		// Positions 50 to 52 are each classified after spaces are removed and the text is
		// upper-cased. A run of only Y and N, such as " Y N" giving "YN" which matches [YN]{2}, is
		// stored as an IMDG flag. An all-digit value such as "0123" is stored as co_loaded.
		// Anything else is dropped.
		if(str[50].length()>0){
		String limit= str[50].replaceAll(" ", "").toUpperCase();
		if(limit.matches("[YN]{"+String.valueOf(limit.length())+"}")){
			ocntr.imdg3     = str[50];
		}else if(org.apache.commons.lang.StringUtils.isNumeric(str[50].replaceAll(" ", ""))){
			ocntr.co_loaded = str[50];
		}}
		if(str[51].length()>0){
		String limit= str[51].replaceAll(" ", "").toUpperCase();
		if(limit.matches("[YN]{"+String.valueOf(limit.length())+"}")){
			ocntr.imdg4     = str[51];
		}else if(org.apache.commons.lang.StringUtils.isNumeric(str[51].replaceAll(" ", ""))){
			ocntr.co_loaded = str[51];
		}}
		if(str[52].length()>0){
		String limit= str[52].replaceAll(" ", "").toUpperCase();
		if(limit.matches("[YN]{"+String.valueOf(limit.length())+"}")){
			ocntr.imdg4     = str[52];
		}else if(org.apache.commons.lang.StringUtils.isNumeric(str[52].replaceAll(" ", ""))){
			ocntr.co_loaded = str[52];
		}}
		ocntr.unno 		    = str[53];
		
		temp				= str[54];
		
		// Only the exact text "Y" sets mp.
		ocntr.mp 	        = "Y".equals(temp)?true:false;
		
		return ocntr;
	}
	
	/**
	 * Copies a VContainer field by field. Fields not listed keep the values a new ConBox starts
	 * with. stow_position is rebuilt from bay, row and tier, so a null part becomes the text
	 * "null".
	 */
	public static ConBox convertToContainer(VContainer cntr){
		ConBox ocntr = 	new ConBox();
		
		ocntr.key 		    = cntr.key;
		ocntr.status 		= cntr.status;
		ocntr.container_no 	= cntr.container_no;
		ocntr.bay 		    = cntr.bay;
		ocntr.row 		    = cntr.row;
		ocntr.tier 			= cntr.tier;
		ocntr.stow_position = cntr.bay+cntr.row+cntr.tier;
		ocntr.operator 		= cntr.operator;
		ocntr.fe 	 		= cntr.fe;
		ocntr.sztp  	  	= cntr.sztp;
		ocntr.sztp_iso 		= cntr.sztp_iso;
		ocntr.cargo_type 	= cntr.cargo_type;
		ocntr.cntr_type 	= cntr.cntr_type;
		ocntr.size 	       	= cntr.size;
		ocntr.weight 		= cntr.weight;
		ocntr.wgtgroup 		= cntr.wgtgroup;
		ocntr.temp 		    = cntr.temp;
		ocntr.por 		    = cntr.por;
		ocntr.pol 		    = cntr.pol;
		ocntr.pod 		    = cntr.pod;
		ocntr.pod2 			= cntr.pod2;
		ocntr.fpod  		= cntr.fpod;
		ocntr.fdest    		= cntr.fdest;
		ocntr.delivery		= cntr.delivery;
		ocntr.group 		= cntr.group;
		ocntr.cod  			= cntr.cod;
		ocntr.cod_rsn    	= cntr.cod_rsn;
		ocntr.pcod 			= cntr.pcod;
		ocntr.pre_position 	= cntr.pre_position;
		ocntr.shift_port    = cntr.shift_port;
		ocntr.shift_rsn		= cntr.shift_rsn;
		ocntr.shift_type   	= cntr.shift_type;
		ocntr.shift_resp	= cntr.shift_resp;
		
		ocntr.over_h 	    = cntr.over_h;
		ocntr.over_f 	    = cntr.over_f;
		ocntr.over_a 	    = cntr.over_a;
		ocntr.over_p 	    = cntr.over_p;
		ocntr.over_s 	    = cntr.over_s;
		ocntr.over_acutal	= cntr.over_acutal;
		ocntr.over_sloth	= cntr.over_sloth;
		ocntr.over_slotp	= cntr.over_slotp;
		ocntr.over_slots	= cntr.over_slots;
		ocntr.over_slotf	= cntr.over_slotf;
		ocntr.over_slota	= cntr.over_slota;
		
		ocntr.bl_no 		= cntr.bl_no;
		ocntr.book_no 	    = cntr.book_no;
		ocntr.hi1  			= cntr.hi1;
		ocntr.hi2    		= cntr.hi2;
		ocntr.remark 	    = cntr.remark;
		ocntr.remark2		= cntr.remark2;
		ocntr.imdg 	        = cntr.imdg;
		ocntr.imdg2 	    = cntr.imdg2;
		ocntr.imdg3     	= cntr.imdg3;
		ocntr.imdg4			= cntr.imdg4;
		ocntr.unno 		    = cntr.unno;
		
		ocntr.mp 	        = cntr.mp;
		
		return ocntr;
	}
	
	/**
	 * Parses the open raf: the header, then container rows until the first empty line or end of
	 * file, then the remark, IMDG and VGM sections. It returns false only on an IOException. Other
	 * exceptions, such as a null header from an empty file, propagate to convertHasnconFile.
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
			
			String sTemp;
			String sHeader = raf.readLine();
			// A header shorter than 65 characters has its first 66 raw bytes reread by getHeader,
			// so fields past the line break still sit at their fixed positions.
			if(sHeader.length() < 65){
				sHeader = getHeader();
			}
			if(sHeader.substring(0,4).equals(VERSION_6) || sHeader.substring(0,4).equals(VERSION_62)){
				version = VERSION_6;				
			}
			else if(sHeader.substring(0,3).equals(VERSION_52)){
				version = VERSION_52;				
			}
			else{
				version = VERSION_55;
			}
			
			// Vessel code is header characters 4 to 7, trimmed and with dots removed; for example
			// "AB.C" becomes "ABC".
			String vslCd = (sHeader.substring(4,8).trim()).replaceAll("\\.","");
			
			ArrayList<VesselCodeListDomain> vesselModels = DataHelper.getAllVessel();
			String vessel = "";
			for(int i=0; i<vesselModels.size(); i++){
				if(vslCd.equals(vesselModels.get(i).getVslCd())){
					vessel = vslCd;
					break;
				}
			}
			// Unknown vessel code: let the user pick the correct one
			if(NullChecker.isNullOrEmpty(vessel)){
				final String wrongVslCd = vslCd;
				String correctVslCd = null;
				// syncExec runs the dialog on the UI thread and waits for run() to return, so
				// dialog is set before its answer is read. An empty answer keeps the code from the
				// header.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						dialog = new VesselInput(null, wrongVslCd);
						dialog.open();
					}
				});
				correctVslCd = dialog.getVessel();
				if(!NullChecker.isNullOrEmpty(correctVslCd)){
					vslCd = correctVslCd;
				}
			}else{
				vslCd = vessel;
			}
			
			// Tries three voyage positions in turn. The first prepends "0" to characters 34 to 36,
			// with the direction at 37. If that gives fewer than four characters (for example "12
			// " gives "012"), it falls back to characters 32 to 35 with the direction at 36, and
			// then to 30 to 33 with the direction at 34.
			String voyNo = "0"+ sHeader.substring(34,37).trim();
			String dirCd = sHeader.substring(37,38).toUpperCase();
			if(voyNo.length()<4){
				voyNo = sHeader.substring(32,36).trim();
				dirCd = sHeader.substring(36,37).trim();
			}
			if(voyNo.length()<4){
				voyNo = sHeader.substring(30,34).trim();
				dirCd = sHeader.substring(34,35).trim();
			}
			if(StringUtils.isEmpty(dirCd)) dirCd="E";
			
			String portCd = "";
			if(version.equals(VERSION_52)){
				portCd = sHeader.substring(56,59).trim();
			}else if(version.equals(VERSION_6)){
				// In 6.x the voyage is the third '/' part with spaces removed, and its last
				// character is the direction: "123E" gives voyage "123" and direction "E". The
				// port is the fifth part from its fifth character on, mapped through getPortCd_6x.
				String[] str = sHeader.split("/");
				voyNo		= str[2].replaceAll(" ", "");
				if(voyNo.length()>0){
					dirCd	= voyNo.substring(voyNo.length()-1,voyNo.length());
					voyNo	= voyNo.substring(0, voyNo.length()-1);
				}
				portCd		= DataHelper.getInstance().getPortCd_6x(str[4].substring(4, str[4].length()));
				sHeader.substring(110,114).replaceAll(" ", "");
			}else{
				// In the 5.5 layout the port sits at characters 60 to 64.
				portCd = sHeader.substring(60,65).trim();
				String crt	= sHeader.substring(39,42).trim();
			}
			
			VslSchedule skd = new VslSchedule();
			skd.setVslCode(vslCd);
			skd.setVoyNo(voyNo);
			skd.setDirection(dirCd);
			skd.setPort(portCd);
			
			skd.setIndicator(1);
			
			if(chkLi){
				skd.setLiplan(true);
				skd.setStatus(CntrProperty.SKD_LI);
			}else{
				skd.setFinalplan(true);
				skd.setStatus(CntrProperty.SKD_FINAL);
			}
			
			// The lane is looked up here, before DataHelper.setIndicator, and the weight-group
			// table it installs is the one later used for each container's wgtgroup.
			resetWeightGroup(skd);
			
			DataHelper.setIndicator(skd);
			
			bayplanDoc.setVslSchedule(skd);
			
			// Skips the line after the header; savaAsHansFile writes its port-rotation line in
			// that position.
			raf.readLine();
			
			while (true) {
				sTemp = raf.readLine();
				if(sTemp==null || sTemp.length()==0) break;
				
				// Remark mode starts at a "***" line without "VGM" and then stays on. Every later
				// non-VGM line is treated as a remark or IMDG line, so container rows must come
				// before the remark section.
				if (sTemp.lastIndexOf("VGM") < 0 && (findRemark || ((sTemp.length() > 3) && "***".equals(sTemp.substring(0, 3))))) {
					// In 6.x, a section line containing "IMDG" switches to IMDG mode, and from
					// then on lines go to putInImdg_6x instead of the remark table.
					if(VERSION_6.equals(version) && sTemp.lastIndexOf("IMDG") > 0){
						findImdg = true;
					}
					
					if(!findImdg){
						// The "***" marker line itself is not stored; the line after it is read
						// here and taken as the first remark line.
						if(!findRemark){
							sTemp = raf.readLine();
							findRemark = true;
								
							if(VERSION_6.equals(version) && sTemp.lastIndexOf("IMDG") > 0){
								findImdg = true;
							}
						}
						
						if (sTemp != null && sTemp.length() > 3) {
							if(VERSION_6.equals(version)){
								putInRemark_6x(sTemp);
							}else {
								putInRemark(sTemp);
							}
						}
						
						continue;
					}
				
					putInImdg_6x(sTemp);
					continue;
				}
				
				// In 6.x, a line containing "VGM" after its first character starts VGM mode and
				// ends remark mode. In 5.x, "***" lines that contain "VGM" are skipped without
				// being stored.
				if(findVgm || ((sTemp.length() > 3) && "***".equals(sTemp.substring(0, 3)))){
					if(VERSION_6.equals(version) && sTemp.lastIndexOf("VGM") > 0){
						findVgm = true;
						findRemark = false;
					}
					
					if(findVgm){
						putInVgmRemark_6x(sTemp);
					}
					
					continue;
				}
				
				// Rows shorter than the layout needs are skipped: 158 characters in 5.5 and 198 in
				// 6.x. 5.2 rows have no length check here; a short 5.2 row makes getVersion52X
				// return null.
				if (version.equals(VERSION_55) && sTemp.length() < 158)	continue;
				if (version.equals(VERSION_6) && sTemp.length() < 198) continue;
				ConBox box = putInContainer(sTemp);
				// Boxes share mycntrs by key, so a later row with the same key replaces the
				// earlier box.
				if(box != null) mycntrs.put(box.key, box);
			}
		} catch (IOException e) {
			log.error(e);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Example: a line with key "ABCDE", sub-index "1", code "1" and text "+a/b/c/d/e" is stored
	 * under "ABCDE" as "SHP+a:b:c:d:e" followed by two spaces. Lines with sub-index "0", blank
	 * lines and "***" lines are ignored. Code characters other than 1, 2 and 3 all map to "SM2".
	 */
	private static void putInVgmRemark_6x(String sTemp){
		if("".equals(sTemp.trim())) return;
		
		String text = sTemp.substring(0, 3);
		if ("***".equals(text)) return;
		
		text = sTemp.substring(0, 5);
		
		String subIndex = sTemp.substring(5, 6);
		if("0".equals(subIndex)) return;
		
		String vgmCode = sTemp.substring(6, 7);
		if("1".equals(vgmCode))
		{
			vgmCode = "SHP";
		}
		else if("2".equals(vgmCode))
		{
			vgmCode = "DRF";
		}
		else if("3".equals(vgmCode))
		{
			vgmCode = "SM1";
		}
		else
		{
			vgmCode = "SM2";
		}
		
		// Without a '+', indexOf gives -1, so the whole line is used as the remark text.
		int firstPlus = sTemp.indexOf("+"); 
		String remarks = sTemp.substring(firstPlus + 1);
		
		String[] arrRemark = remarks.split("/");
		if(arrRemark.length > 4)
		{
			remarks = vgmCode +"+" + arrRemark[0]+":" + arrRemark[1] +":" + arrRemark[2] +":" + arrRemark[3] +":" + arrRemark[4] + "  ";
		}
		else
		{
			remarks = vgmCode +"+" + remarks;
		}
		
		if(vgmRemarks.get(text) == null){
			vgmRemarks.put(text, remarks);
		}else{
			String r = (String) vgmRemarks.get(text);
			vgmRemarks.put(text, r + "," + remarks);
		}
		
	}
	
	/**
	 * When running against the server and the lane is empty, it fetches the schedule to fill in
	 * the lane, forcing indicator 1 first if it is 0. With a known lane, the first weight-group
	 * list for that lane is installed in CodebyLaneController. An empty result leaves the current
	 * group in place.
	 */
	private static void resetWeightGroup(VslSchedule schedule){
		CodeManagerServer manager = new CodeManagerServer();
		if(!CorePlugin.getClient().isbStandAlone()){
			if(StringUtils.isEmpty(schedule.getLane())){
				if(schedule.getIndicator()==0) schedule.setIndicator(1);
				VslSchedule sked = manager.getAlpsSchedule(schedule);
				if(sked!=null) schedule.setLane(sked.getLane());
			}
		}
		
		if(!NullChecker.isNullOrEmpty(schedule.getLane())){
			HashMap map = new HashMap();
			if(!NullChecker.isNullOrEmpty(schedule.getLane())) map.put("laneCd", schedule.getLane());
			ArrayList<WeightGroupListDomain> list = manager.SelectWeightGroupList(map);
			if(list.size()>0){
				CodebyLaneController.setWgtGroup(list.get(0));
			}
		}	
	}
	
	/**
	 * Rereads the first 66 bytes one at a time, each byte becoming one char. Then readLine moves
	 * raf to the end of the line those bytes stopped in. For example, a 60-character header, CR,
	 * LF and four characters of the next line give 66 characters with spaces at 60 and 61. Returns
	 * null on any read error, including end of file.
	 */
	private static String getHeader(){
		String sHeader  = "";
		String str = "";
		try{
			raf.seek(0);
			for(int i=0;i<66;i++){
				str = String.valueOf((char)raf.readByte());
				sHeader += String.valueOf(str);
			}
			raf.readLine();
		}catch(Exception e){
			log.error(e);
			return null;
		}
		
		return sHeader.replace(String.valueOf('\r'), " ").replace(String.valueOf('\n'), " ");
	}
	
	/**
	 * The first four characters are the remark index and the text starts at position 5, so the
	 * character at position 4 is skipped. A repeated index overwrites the earlier text.
	 */
	private static void putInRemark_6x(String remark){
		String text = remark.substring(0, 3);
		if ("***".equals(text)) return;
		
		text = remark.substring(0, 4);
		remarks.put(text, remark.substring(5));
	}
	
	/**
	 * The key is the first four characters of the line. Only lines whose remainder after the key
	 * is longer than 7 characters are kept, and the text from line position 8 on is appended to
	 * that key's list. The UN number that opens the list's first entry later becomes unno.
	 */
	private static void putInImdg_6x(String remark){
		
		String text = remark.substring(0, 3);
		if ("***".equals(text)) return;
		
		if(remark.length() < 4) return;
		
		text = remark.substring(0, 4);
		String value = remark.substring(4);
		if(value.length() > 7){
			if(coLoadeds.get(text) == null){
				ArrayList<String> unnoList = new ArrayList<String>();
				coLoadeds.put(text, unnoList);
			}
			((ArrayList<String>) coLoadeds.get(text)).add(value.substring(4));
		}
		
	}
	
	/**
	 * Parses one row with the reader for the current version, then derives cargo type, size, type,
	 * weight group and F/E. It returns null when the version is unknown or the reader fails.
	 */
	private static ConBox putInContainer(String sTemp){
		ConBox cntr;
		
		if(version.equals(VERSION_55)){
			cntr = getVersion55X(sTemp);
		}else if(version.equals(VERSION_6)){
			cntr = getVersion6X(sTemp);
		}else if(version.equals(VERSION_52)){
			cntr = getVersion52X(sTemp);
		}else{
			return null;
		}
		
		if(cntr == null) return null;
		
		// The order of the checks decides the cargo type. An empty box with a temperature is
		// EMPTY, not REEFER, because the F/E check comes before both reefer checks.
		if(cntr.special.equals(CntrProperty.CARGO_FRBUNDLE)){
			cntr.cargo_type = CntrProperty.CARGO_FRBUNDLE;
		}else if(cntr.special.equals(CntrProperty.CARGO_BREAKBULK)){
			cntr.cargo_type = CntrProperty.CARGO_BREAKBULK;
		}else if(cntr.fe.equals(CntrProperty.FE_E)){
			cntr.cargo_type = CntrProperty.CARGO_EMPTY;
		}else if(cntr.special.equals(CntrProperty.CARGO_HANGER)){
			cntr.cargo_type = CntrProperty.CARGO_HANGER;
		}else if(cntr.sztp.length()>0 && cntr.sztp.substring(0,1).equals(CntrProperty.CNTR_REEFER) &&	cntr.temp.length()>0){
			cntr.cargo_type = CntrProperty.CARGO_REEFER;
		}else if(cntr.special.equals(CntrProperty.CARGO_AWKWARD)){
			cntr.cargo_type = CntrProperty.CARGO_AWKWARD;
		}else if(cntr.special.equals(CntrProperty.CARGO_DAMAGE)){
			cntr.cargo_type = CntrProperty.CARGO_DAMAGE;
		}else if(cntr.temp.length()>0){
			cntr.cargo_type = CntrProperty.CARGO_REEFER;
		}else{
			cntr.cargo_type = CntrProperty.CARGO_NORMAL;
		}
		
		// With an ISO size-type, type and height come from SztpConverter, and the weight group is
		// computed only for a positive weight. Without one, an even bay means 40 feet and an odd
		// or empty bay means 20: "02" gives SIZE_40 and "01" gives SIZE_20.
		if(cntr.sztp_iso.length()>0){
			cntr.cntr_type = SztpConverter.getCntrType(cntr.sztp_iso);
			cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
			if(cntr.weight > 0.0f)
				cntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(),cntr.weight,cntr.size,cntr.fe);
		}else{
			String bay = cntr.bay;
			if(!StringUtils.isEmpty(bay) &&	Integer.parseInt(cntr.bay)%2==0)
				cntr.size = CntrProperty.SIZE_40;
			else
				cntr.size = CntrProperty.SIZE_20;	
			cntr.cntr_type = CntrProperty.CARGO_NORMAL;
		}
		
		// If the converter gave no size, the same bay-parity rule supplies "4" or "2".
		if(StringUtils.isEmpty(cntr.size)){
			if(!StringUtils.isEmpty(cntr.bay) && Integer.parseInt(cntr.bay)%2==0) cntr.size = "4";
			else cntr.size = "2";
		}
		
		if(StringUtils.isEmpty(cntr.fe)){
			if("EM".equals(cntr.cargo_type) || StringUtils.isEmpty(cntr.cargo_type)){
				cntr.fe = "E";
			}else
				cntr.fe = "F";
		}
		  
		// && binds before ||, so break-bulk becomes full when a 20-foot unit weighs over 3.0 or
		// any unit weighs over 6.0. A 40-foot unit at 5.0 is left as it is.
		if(cntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK) && 
		   (cntr.size.equals(CntrProperty.SIZE_20) && cntr.weight>3.0f ||
		    cntr.weight>6.0f)) cntr.fe = CntrProperty.FE_F;
		
		if(CntrProperty.CARGO_FRBUNDLE.equals(cntr.cargo_type)) cntr.fe = CntrProperty.FE_E;
		
		cntr.shallShift = false;
		
		return cntr;
	}
	
	/**
	 * The first three characters are the remark index. Text past 70 characters of the remainder is
	 * trimmed and stored in coLoadeds under the same index, and the remark keeps the first 70
	 * characters, trimmed. For example, an 80-character remainder gives a 70-character remark and
	 * 10 co-loaded characters.
	 */
	private static void putInRemark(String remark){
		String text = remark.substring(0, 3);
		if ("***".equals(text)) return;
		
		String value = "";
		
		try{
			value = remark.substring(3);					
		}catch(NumberFormatException e){
			value=remarks.get(iRmkIdx).toString();					
			value += remark.trim();
			remarks.remove(iRmkIdx);
		}
		
		if(value.length()>70){
			String coLoaded = value.substring(70).trim();
			
			coLoadeds.put(text, coLoaded);
		}
		
		if(value.length()>70){
			value = value.substring(0,70);
		}
		
		
		remarks.put(text, value.trim());
	}
	
	/**
	 * Replaces each container's remark index with the text stored under it. An index with no
	 * stored text makes get return null, and the exception leaves the remaining containers with
	 * their indices.
	 */
	private static void setIndividualRemarks(){
		Iterator iterator   = mycntrs.keySet().iterator();
		
		while(iterator.hasNext()){
			String key = (String) iterator.next();
			ConBox box = (ConBox)mycntrs.get(key);
			
			String rmkIdx = box.remark;
			if(rmkIdx.length() >0){
				String remark=remarks.get(rmkIdx).toString();					
				box.remark = remark;
			}
		}
	}
	
	/**
	 * Errors are handled per container, so one bad entry does not stop the rest. The IMDG index
	 * selects the coLoadeds list, whose first entry opens with the 4-character UN number that
	 * becomes unno, and imdg becomes that entry's class number, or "" when the lookup fails.
	 */
	private static void setIndividualRemarks_6x(){
		Iterator iterator   = mycntrs.keySet().iterator();
		
		while(iterator.hasNext()){
			try{
				String key = (String) iterator.next();
				ConBox box = (ConBox)mycntrs.get(key);
				
				String rmkIdx = box.remark;
				// In 6.x the index is four characters wide, matching the four-character keys
				// putInRemark_6x stores.
				if(rmkIdx.length() >0){
					String remark=remarks.get(rmkIdx).toString();					
					box.remark = remark;
				}
				
				
				// In 6.x rows the imdg field holds an index into coLoadeds, not a class; it is
				// replaced only when that index has IMDG lines.
				rmkIdx = ((ConBox) mycntrs.get(key)).imdg;
				if(coLoadeds.get(rmkIdx) != null){
					String imdg = ((ArrayList<String>) coLoadeds.get(rmkIdx)).get(0).substring(0, 4).trim();
					box.unno = imdg;
					
					ImdgItem imdgItem = imdgSet.getImdgItem(imdg, "");
					
					if(imdgItem != null){
						box.imdg = imdgItem.getClassNo();
					}else{
						box.imdg = "";
					}
				}
				

				
			}catch(Exception e){
				System.out.println(e.getMessage());
			}
		}
		
	}



	
	
	/**
	 * Writes the document in the 5.5 layout: the header, the port-rotation line, one fixed-width
	 * row per container, then a titled remark block. Nothing is written when the voyage number is
	 * null, and write errors are only logged.
	 */
	public static void savaAsHansFile(BayplanDoc bayplanDoc){
		VslSchedule skd = bayplanDoc.getVslSchedule();
		if(skd.getVoyNo() == null) return;

		
		StringBuffer headerData  = new StringBuffer(160);
		StringBuffer headerData2 = new StringBuffer(160);
		StringBuffer detailData  = new StringBuffer(160);
		StringBuffer remarkData  = new StringBuffer(160);

		int remarkCount = 1;
		String hasnconRemark       = "";

		User user= new User();
		remarkData.append(fullWithItem(Messages.PlanConvertRoot_32, 158, " ", 0));
		remarkData.append("\r\n");
		
		LinkedHashMap cntrs = bayplanDoc.getCntrs();
		Iterator<String> iterator   = cntrs.keySet().iterator();
		
		headerData.append(VERSION_55).append("/");
		headerData.append(skd.getVslCode()).append("/");
		headerData.append(fullWithItem(skd.getPort(), 20, " ", 0)).append("/");
		// Drops the first character of the voyage: "0123" becomes "123". This mirrors the "0" the
		// reader adds in front of a 5.5 voyage.
		headerData.append(skd.getVslCode()).append(skd.getVoyNo().substring(1)).append(skd.getDirection())
				  .append("/");
		headerData.append(fullWithItem(skd.getLane(), 3, " ", 0)).append("/");
		String userName = (user!=null)?user.getName():"System";
		headerData.append(fullWithItem(userName, 12, " ", 0)).append("/POL:");
		headerData.append(fullWithItem(skd.getPort(), 5, " ", 0)).append("/");
		headerData.append(fullWithItem(DateUtil.formatOP(new Date()).substring(2), 6, " ", 0)).append("/RECORD=");
		// The record count is zero-padded on the left to four digits; 37 containers give "0037".
		headerData.append(fullWithItem(Integer.toString(cntrs.size()), 4, "0", 2)).append("/");
		headerData.append(fullWithItem("", 10, " ", 0)).append("/");
		headerData.append(fullWithItem("", 4, " ", 0)).append("/");
		headerData.append(fullWithItem("", 57, " ", 0));
		headerData.append("\r\n");
		
		headerData2.append("550/PORT ROTATION").append("/");
		headerData2.append(fullWithItem(skd.getPort(), 120, " ", 0));
		headerData2.append(fullWithItem("", 20, " ", 0));
		headerData2.append("\r\n");

		
		while(iterator.hasNext()){
			String key = iterator.next().toString();
			VContainer ocntr = (VContainer)cntrs.get(key);

				detailData.append(fullWithItem(ocntr.stow_position.replaceAll("-",""), 6, " ", 0));
				detailData.append(fullWithItem(ocntr.container_no, 11, " ", 0));
				detailData.append(fullWithItem(ocntr.operator, 3, " ", 0));
				detailData.append(fullWithItem(ocntr.por, 5, " ", 0));
				detailData.append(fullWithItem(ocntr.pol, 5, " ", 0));
				detailData.append(fullWithItem(ocntr.pod, 5, " ", 0));
				detailData.append(fullWithItem(ocntr.pod2, 5, " ", 0));
				detailData.append(fullWithItem(ocntr.fpod, 5, " ", 0));
				detailData.append(fullWithItem(ocntr.fdest, 5, " ", 0));
				detailData.append(fullWithItem(ocntr.sztp, 4, " ", 0));
				// Weight is stored in tenths, truncated and zero-padded on the left: 7.0 becomes
				// "070" and 12.5 becomes "125". The readers divide by 10 to get it back.
				detailData.append(fullWithItem(Integer.toString((int)(ocntr.weight*10)), 3, "0", 2));
				detailData.append(fullWithItem(ocntr.fe, 1, " ", 0));
				detailData.append(fullWithItem(ocntr.delivery, 1, " ", 0));

				String cargo = ocntr.special;
				// Writes the special code, or the cargo type when special is empty and the type is
				// not NORMAL.
				if (cargo.length() <= 0 &&
						!ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)){
							cargo = ocntr.cargo_type;
						}
				detailData.append(fullWithItem(cargo, 2, " ", 0));
				detailData.append(fullWithItem(ocntr.temp, 4, " ", 2));

				String imdg = ocntr.imdg;
				if (imdg.length() > 0) {
					String[] str = {"", ""};

					// A dotted class such as "3.1" is written without the dot as "31"; a class
					// without a dot is written as it is.
					if (imdg.lastIndexOf(".") > 0) {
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
				detailData.append(fullWithItem(ocntr.over_sloth, 1, "0", 0));
				detailData.append(fullWithItem(ocntr.over_slotp, 1, "0", 0));
				detailData.append(fullWithItem(ocntr.over_slots, 1, "0", 0));

				// Each container with a remark gets the next three-digit number in its row and one
				// line in the remark block, "001" first, then a space, the remark padded to 70 and
				// 84 blanks. Containers without a remark get three spaces.
				if (!"".equals(ocntr.remark) && ocntr.remark != null) {
					detailData.append(fullWithItem(Integer.toString(remarkCount), 3, "0", 2));

					remarkData.append(fullWithItem(Integer.toString(remarkCount), 3, "0", 2));
					remarkData.append(" ");
					remarkData.append(fullWithItem(ocntr.remark, 70, " ", 0));
					remarkData.append(fullWithItem(hasnconRemark, 84, " ", 0));
					remarkData.append("\r\n");

					remarkCount++;	
				}else
					detailData.append(fullWithItem("", 3, " ", 0));
				
				detailData.append(fullWithItem(ocntr.cod, 5, " ", 0));
				detailData.append(fullWithItem(ocntr.pre_position, 6, " ", 0));

				detailData.append(fullWithItem(ocntr.shift_port, 5, " ", 0));
				detailData.append(fullWithItem(ocntr.shift_type, 1, " ", 0));
				detailData.append(fullWithItem(ocntr.shift_rsn, 2, " ", 0));
				detailData.append(fullWithItem(ocntr.shift_acct, 6, " ", 0));

				detailData.append(fullWithItem(ocntr.bl_no, 16, " ", 0));
				// "C" is written whenever a shift type is present.
				if (ocntr.shift_type.length() > 0)
					detailData.append(fullWithItem("C", 1, " ", 0));
				else
					detailData.append(fullWithItem("", 1, " ", 0));

				detailData.append(fullWithItem(ocntr.hi1, 2, " ", 0));
				detailData.append(fullWithItem(ocntr.hi2, 2, " ", 0));
				detailData.append(fullWithItem("", 8, " ", 0));
				detailData.append(fullWithItem(ocntr.shift_resp, 6, " ", 0));
				detailData.append("\r\n");
		}
		

		try{
			String path = bayplanDoc.getFilePath()+File.separator+bayplanDoc.getFileName();
			// The four buffers are written in order, so the port-rotation line stays second, where
			// ConvertAscFile skips it when the file is read again.
			PrintWriter pw = new PrintWriter(new FileOutputStream(path));
			pw.print(headerData.toString());
			pw.print(headerData2.toString());
			pw.print(detailData.toString());
			pw.print(remarkData.toString());
			pw.close();
		}catch(Exception e){
			log.error(e);
		}  
	}
	
	// align: 0 = pad right, 1 = pad both sides, 2 = pad left
	public static String fullWithItem(String text, int totalLength, String fullItem,int align){
		if( text == null ){
		    return fullWithItem("",totalLength, fullItem, align);
		}
		int length = 0;
		try {
			length = text.getBytes("8859_1").length;
		} catch (UnsupportedEncodingException e) {
			log.error(e);
		}
		int fullLength = totalLength - length;  
		if(fullLength < 0){
		    text	= text.substring(0,totalLength); 
		}
		if( align == 1 ){
			fullLength	/= 2;
		}
		String fullString = "";
		
		for( int i=0; i<fullLength; i++ ){
			fullString += fullItem;
		}
		String result="";
		switch(align){
			case 0 : result = text+fullString;				break;
			case 1 : result = fullString+text+fullString;	break;
			case 2 : result = fullString+text; 
		}
		return result;
	}
	
	/**
	 * Reads one 5.2 row of 145 characters. It differs from 5.5 in three places: pol, pod, pod2,
	 * fpod and shift_port are three characters wide, cod is three, and no gap precedes hi1. Any
	 * parse failure, such as a short row or a non-numeric weight, returns null.
	 */
	private static ConBox getVersion52X(String sTemp) {
		ConBox cntr = new ConBox();
		int iStart = 0, iLen = 0;

		try {

			iLen = 2;
			cntr.bay = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.stow_position = cntr.bay + cntr.row + cntr.tier;
			iLen = 11;
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			// A blank container number marks an LI slot, and its key is bay, row and tier joined:
			// bay "01", row "02" and tier "82" give "010282".
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay + cntr.row + cntr.tier : cntr.container_no;

			iLen = 3;
			cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 5;
			cntr.por = sTemp.substring(iStart,iStart + iLen).trim();
			iStart += iLen;
			iLen = 3;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 5;
			cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 4;
			cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			// The size-type mapping depends on the group name from the server, or "CLT" when that
			// is empty.
			String opr = CodeManagerServer.getInstance().SelectGroupNameForId();
			if(NullChecker.isNullOrEmpty(opr)) 	opr = "CLT";
			cntr.sztp_iso = ConBox.isoConversion(DataManager.sztps, opr, cntr.sztp, "ISO6");
			iLen = 3;
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			if (wgt.length() <= 0)
				wgt = "0";
			// The weight field holds tenths: "125" gives 12.5 and a blank field gives 0.
			float weight = Integer.parseInt(wgt) / 10.0f;
			cntr.weight = weight;

			iLen = 1;
			cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.group = "";
			iLen = 2;

			cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 4;
			cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 2;
			cntr.imdg = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 4;
			cntr.unno = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 2;
			cntr.imdg2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;

			cntr.imdg3 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.imdg4 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slotf = "";
			cntr.over_slota = "";
			iLen = 3;

			cntr.remark = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.remark2 = "";
			iLen = 3;

			cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			
			cntr.cod_rsn = "";
			iLen = 6;
			
			// Left untrimmed, so the two-character bay, row and tier slices below keep their fixed
			// offsets.
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
			iStart += iLen;
			cntr.prebay = cntr.pre_position.substring(0,2);
			cntr.prerow = cntr.pre_position.substring(2, 4);
			cntr.pretier = cntr.pre_position.substring(4, 6);
			cntr.setPre_position(cntr.getPrebay()+cntr.getPrerow()+cntr.getPretier());
			
			iLen = 3;
			cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 3;
			String shiftInfo = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			// The first character is the shift type and the rest is the reason: "R12" gives type
			// "R" and reason "12".
			if (shiftInfo.length() > 0) {
				cntr.shift_type = shiftInfo.substring(0, 1);
				cntr.shift_rsn = shiftInfo.substring(1);
			}
			iLen = 6;
			cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 16;
			cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.book_no = "";
			iLen = 1;
			iLen = 2;
			cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 8;
			System.out.println(sTemp.substring(iStart, iStart + iLen).trim());
			iStart += iLen;
			iLen = 6;
			cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.shift_loc = "";

			return cntr;

		} catch (Exception e) {
			System.out.println("Convert plan" + cntr.container_no);
		}
		return null;
	}
	
	/**
	 * Reads one 5.5 fixed-width record; the last field, shift_resp, occupies positions 152-157.
	 * Any field past the end of the line throws, and the method returns null.
	 */
	private static ConBox getVersion55X(String sTemp) {
		ConBox cntr = new ConBox();
		int iStart = 0, iLen = 0;
		float weight;

		try {
			// Fields are consumed left to right, and iStart advances by each width. A width change
			// must therefore keep the later offsets in step with the 158-character check in
			// ConvertAscFile.
			iLen = 2;
			cntr.bay = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.stow_position = cntr.bay + cntr.row + cntr.tier;
			iLen = 11;
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay + cntr.row + cntr.tier : cntr.container_no;

			iLen = 3;
			cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 5;
			cntr.por = sTemp.substring(iStart,iStart + iLen).trim();
			iStart += iLen;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 4;
			cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			String opr = CodeManagerServer.getInstance().SelectGroupNameForId();
			if(NullChecker.isNullOrEmpty(opr)) 	opr = "CLT";
			cntr.sztp_iso = ConBox.isoConversion(DataManager.sztps, opr, cntr.sztp, "ISO6");
			iLen = 3;
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			if (wgt.length() <= 0)
				wgt = "0";
			weight = Integer.parseInt(wgt) / 10.0f;
			cntr.weight = weight;

			iLen = 1;
			cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.group = "";
			iLen = 2;

			cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 4;
			cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 2;
			cntr.imdg = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 4;
			cntr.unno = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 2;
			cntr.imdg2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;

			cntr.imdg3 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.imdg4 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slotf = "";
			cntr.over_slota = "";
			iLen = 3;

			cntr.remark = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.remark2 = "";
			iLen = 5;

			cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			
			cntr.cod_rsn = "";
			iLen = 6;
			
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
			iStart += iLen;
			cntr.prebay 	= cntr.pre_position.substring(0,2);
			cntr.prerow 	= cntr.pre_position.substring(2, 4);
			cntr.pretier 	= cntr.pre_position.substring(4, 6);
			cntr.setPre_position(cntr.getPrebay()+cntr.getPrerow()+cntr.getPretier());
			
			iLen = 5;
			cntr.shift_port	= sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 3;
			String shiftInfo = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			if (shiftInfo.length() > 0) {
				cntr.shift_type = shiftInfo.substring(0, 1);
				cntr.shift_rsn = shiftInfo.substring(1);
			}
			iLen = 6;
			cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 16;
			cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.book_no = "";
			// The one-character gap after the B/L number is skipped and not stored.
			iLen = 1;
			iStart += iLen;
			iLen = 2;
			cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 8;
			System.out.println(sTemp.substring(iStart, iStart + iLen).trim());
			iStart += iLen;
			iLen = 6;
			cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.shift_loc = "";

			return cntr;

		} catch (Exception e) {
			System.out.println("Convert plan" + cntr.container_no);
		}
		return null;
	}
	
	/**
	 * Reads one 6.x row, using its first 187 characters. Unlike the 5.x readers it skips single
	 * gap columns and a 28-character block after imdg, reads a 12-character container number, and
	 * maps port codes through getPortCd_6x. Any failure is logged and returns null.
	 */
	private static ConBox getVersion6X(String sTemp) {
		ConBox cntr = new ConBox();
		int iStart = 0, iLen = 0;

		try {
			iLen = 2;
			cntr.bay = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.stow_position = cntr.bay + cntr.row + cntr.tier;
			iStart += 1;
			iLen = 12;
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay + cntr.row + cntr.tier : cntr.container_no;

			iLen = 3;
			cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 5;
			cntr.por = sTemp.substring(iStart,iStart + iLen).trim();
			iStart += iLen;
			iLen = 3;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.pol = DataHelper.getInstance().getPortCd_6x(cntr.pol);
			iStart += iLen;
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.pod = DataHelper.getInstance().getPortCd_6x(cntr.pod);
			iStart += iLen;
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.pod2 = DataHelper.getInstance().getPortCd_6x(cntr.pod2);
			iStart += iLen;
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
			cntr.fpod = DataHelper.getInstance().getPortCd_6x(cntr.fpod);
			iStart += iLen;
			iLen = 5;
			cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 4;
			cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			// Size-type conversion here goes through SztpConverter.privateConversion and does not
			// depend on the server group name.
			cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp, "ISO6");
			iLen = 3;
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			if (wgt.length() <= 0)
				wgt = "0";
			float weight = Integer.parseInt(wgt) / 10.0f;
			cntr.weight = weight;

			iLen = 1;
			cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.group = "";
			iLen = 2;

			cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 5;
			cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 4;
			// Four characters holding the IMDG index that setIndividualRemarks_6x later looks up
			// in coLoadeds.
			cntr.imdg = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 28;
			iStart += iLen;

			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.over_slotf = "";
			cntr.over_slota = "";
			iLen = 4;

			cntr.remark = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.remark2 = "";
			iLen = 3;

			cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			
			cntr.cod_rsn = "";
			iLen = 6;
			
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
			iStart += iLen;
			cntr.prebay = cntr.pre_position.substring(0,2);
			cntr.prerow = cntr.pre_position.substring(2, 4);
			cntr.pretier = cntr.pre_position.substring(4, 6);
			cntr.setPre_position(cntr.getPrebay()+cntr.getPrerow()+cntr.getPretier());
			
			iLen = 1;
			iStart += iLen;
			iLen = 3;
			cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.shift_port = DataHelper.getInstance().getPortCd_6x(cntr.shift_port);
			iLen = 2;
			cntr.shift_rsn = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 1;
			cntr.shift_type = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 6;
			cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 16;
			cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.book_no = "";
			iLen = 1;
			iLen = 2;


			cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			
			iLen = 20;
			iStart += iLen;
			iLen = 5;
			
			String remark2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
 			// A non-empty value here also records the row weight as the VGM weight; "125" in the
 			// weight field gives "12.5".
 			cntr.setRemark2(remark2);
			if(!NullChecker.isNullOrEmpty(remark2)){
				cntr.setWeightVgm(String.valueOf(weight));
			}

			iLen = 5;
			cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 1;
			// The last column's value is passed to setShift_type after the shift_type read earlier
			// in the row. "1" and "2" become the two shift constants; any other value is passed
			// through as it is.
			String shiftType = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen	;
			if("1".equals(shiftType)){
				shiftType = CntrProperty.SHIFT_1T;
			} else if ("2".equals(shiftType)){
				shiftType = CntrProperty.SHIFT_2T;
			}
			cntr.setShift_type(shiftType);
			
			return cntr;

		} catch (Exception e) {
			log.error("Convert plan in CEditor : " + cntr.container_no + " "+ e);
		}
		return null;
	}
	
	/**
	 * Returns the same shared set that the 6.x IMDG lookup uses.
	 */
	public static ImdgSet getImdgSet() {
		return imdgSet;
	}
	
}
