/*
 * Writes a bay plan's schedule and containers as fixed-width text files in three record layouts,
 * one per public save method. Each save method builds a header line and a port rotation line from
 * the schedule, then one row per container in the map's iteration order, then trailing blocks that
 * rows point into by sequence numbers; the third layout adds an IMDG block and a VGM remark block.
 * Every field goes through fullWithItem, which pads or cuts it to its width, so container rows
 * stay 148, 158 or 198 characters wide. Nothing is written to disk until every buffer is complete,
 * and the third layout writes a temporary file first and then copies it to the requested path.
 */
package com.evratia.client.ceditor.file;

import com.evratia.client.ceditor.actions.OpenAscAction;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.schdule.ScheduleController;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.constants.DataConstant;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.DateUtil;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

public class InterfacePlanFile {
	private static Logger log = Logger.getLogger(InterfacePlanFile.class);
	
	/**
	 * Supplies vessel code, port, voyage, direction and lane for the header lines; a null voyage
	 * number makes every save method return without writing.
	 */
	private VslSchedule skd;
	/**
	 * Rows follow this map's insertion order, and its size is written as the RECORD= count in
	 * every header.
	 */
	private LinkedHashMap cntrs = null;
	
	/**
	 * Reads the schedule and container map from planDoc once; each save call then works from these
	 * two fields.
	 */
	public InterfacePlanFile(BayplanDoc planDoc) {
		this.skd = planDoc.getVslSchedule();
		this.cntrs = planDoc.getCntrs();
	}
	
	/**
	 * Writes the 148-character layout: row ports lose their first two characters, remarks go to a
	 * numbered block at the end, and the file holds header, rotation, rows and remark block in
	 * that order. The header code runs before the try block, so an exception there propagates and
	 * no file is created.
	 */
	public void saveToASC_52(String path) {
		// Without a voyage number nothing is built or written, and the caller gets no signal.
		if(skd.getVoyNo() == null) {
			return;
		}
		String hd = "$$$";
		StringBuffer sb1 =  new StringBuffer(150); // 첫번째줄
		StringBuffer sb2 =  new StringBuffer(150); // 두번째줄
		StringBuffer sb =  new StringBuffer(150);  // 3번째부터 ~
		StringBuffer sb3 =  new StringBuffer(150); // remark 가장 하단
		
		// Sequence shared by the row's remark column and the numbered lines of sb3; it advances
		// only when a remark is written and stops being used after 999.
		int number = 1;
		
		String key;
		VContainer ocntr;
		
		// The remark block always starts with this caption line, even when no container has a
		// remark; 148 matches the row width.
		sb3.append(fullWithItem("***Refer to the following remark.", 148, " ", FULL_RIGHT));
		sb3.append("\r\n");

		//	Bay Plan File
		sb1.append(hd).append("/");
		sb1.append(skd.getVslCode()).append("/");
		sb1.append(fullWithItem(skd.getPort(), 20, " ", FULL_RIGHT)).append("/");
		sb1.append(skd.getVslCode());
		
		// alignString keeps the last three characters of a longer voyage, and a shorter one is
		// zero-filled on the right because FULL_RIGHT appends the fill: "1234" becomes "234", "12"
		// becomes "120".
		sb1.append(fullWithItem(alignString(skd.getVoyNo(),3,2), 3, "0", FULL_RIGHT));
		sb1.append(skd.getDirection()).append("/");
		
		String user = "System";
		sb1.append(fullWithItem(user, 12, " ", FULL_RIGHT)).append("/");
		sb1.append("POL:");
		// Drops the first two characters of the port, so "KRPUS" is written as "PUS"; a port
		// shorter than two characters throws here, outside the try block.
		sb1.append(fullWithItem(skd.getPort().substring(2), 3, " ", FULL_RIGHT)).append("/");
		// Only the formatted date after its first two characters is kept, then cut or padded to 6.
		sb1.append(fullWithItem(DateUtil.formatOP(new Date()).substring(2), 6, " ", FULL_RIGHT)).append("/");
		sb1.append("RECORD=");
		// The count is left-padded with zeros, so 37 becomes "0037"; 10000 or more would be cut to
		// its first four digits.
		sb1.append(fullWithItem(Integer.toString(cntrs.size()), 4, "0", FULL_LEFT)).append("/");
		sb1.append(fullWithItem("", 10, " ", FULL_RIGHT)).append("/");
		sb1.append(fullWithItem("", 4, " ", FULL_RIGHT));
		sb1.append(fullWithItem("", 1, " ", FULL_RIGHT)).append("/");
		sb1.append(fullWithItem("", 52, " ", FULL_RIGHT));
		sb1.append("\r\n");
		
		sb2.append(hd).append("/PORT ROTATION").append("/");
		// Only the current port fills the rotation field, padded to 110 so the line is 18 + 110 +
		// 20 = 148 wide.
		sb2.append(fullWithItem(skd.getPort(), 110, " ", FULL_RIGHT));
		sb2.append(fullWithItem("", 20, " ", FULL_RIGHT));
		sb2.append("\r\n");

		// Each pass appends exactly one row of 148 characters plus CRLF; the widths below add up
		// to 148, so changing one width means changing another.
		for (Iterator ir = cntrs.keySet().iterator();ir.hasNext();) {
			
			key = ir.next().toString();
			ocntr = ((VContainer) cntrs.get(key));
			
			// Dashes are stripped so a formatted stow position fits in 6 characters.
			sb.append(fullWithItem(ocntr.stow_position.replaceAll("-", ""),	6,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.container_no,						11,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.operator,							3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.por,									5,	" ", FULL_RIGHT));
			
			// Codes shorter than 2 become three blanks; otherwise the first two characters are
			// dropped, so a 2-character code yields an empty string that the padding turns into
			// blanks.
			String port = ocntr.pol.length() < 2 ? "   " : ocntr.pol.substring(2);
			sb.append(fullWithItem(port,									3,	" ", FULL_RIGHT));
			
			port = ocntr.pod.length() < 2 ? "   " : ocntr.pod.substring(2);
			sb.append(fullWithItem(port,									3,	" ", FULL_RIGHT));
			
			port = ocntr.pod2.length() < 2 ? "   " : ocntr.pod2.substring(2);
			sb.append(fullWithItem(port,									3,	" ", FULL_RIGHT));
			
			port = ocntr.fpod.length() < 2 ? "   " : ocntr.fpod.substring(2);
			sb.append(fullWithItem(port,									3,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.fdest,									5,	" ", FULL_RIGHT));

			sb.append(fullWithItem(ocntr.sztp, 									4,	" ", FULL_RIGHT));
			// Weight is multiplied by 10 and truncated, then left-padded with zeros to 3: 3.2
			// gives "032", 24.56 gives "245", and 102.0 gives "1020", which is cut to "102".
			sb.append(fullWithItem(Integer.toString((int) (ocntr.weight * 10)),				3,	"0", FULL_LEFT));
			sb.append(fullWithItem(ocntr.fe,									1,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.delivery,								1,	" ", FULL_RIGHT));
			
			// The special code wins; only when it is empty and the cargo type is not the normal
			// type is the cargo type written instead.
			String cargo = ocntr.special;
			if(cargo.length() <= 0 && !ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
				cargo = ocntr.cargo_type;				
			}
			sb.append(fullWithItem(cargo,							2,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.temp,									4,	" ", FULL_LEFT));
			
			// A dotted class keeps only its first two parts joined, so "3.1" gives "31" and
			// "1.2.3" gives "12"; a value whose only dot is at index 0 is kept, and the dot
			// removal below strips it.
			String imdg = ocntr.imdg;
			if(imdg.length()>0){
				String[] str = new String[]{"",""};
				if(imdg.lastIndexOf(".")>0){
					str = ocntr.imdg.split("\\.");
				}else{
					str[0] = imdg;
				}
				imdg = str[0]+str[1];
			}
			sb.append(fullWithItem(imdg.replace(".", "").trim(),	2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.unno,									4,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.imdg2.replace(".", "").trim(),		2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.imdg3.replace(".", "").trim(),		2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.imdg4.replace(".", "").trim(),		2,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.over_h,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_f,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_a,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_p,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_s,								3,	" ", FULL_RIGHT));
			
			// Slot counts use "0" as fill, so an empty value is written as "0".
			sb.append(fullWithItem(ocntr.over_sloth,								1,	"0", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_slotp,								1,	"0", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_slots,								1,	"0", FULL_RIGHT));
			
			// The empty-string test runs first, so a null remark also falls to the else branch
			// without a NullPointerException; after 999 numbered remarks, later ones get a blank
			// 3-character column and no block line.
			if(!"".equals(ocntr.remark) && ocntr.remark != null && number < 1000) {
				sb.append(fullWithItem(Integer.toString(number),	3,	"0", FULL_LEFT));
				sb3.append(fullWithItem(Integer.toString(number),	3,	"0", FULL_LEFT));
				sb3.append(" ");
				// Each remark line is 3 + 1 + 70 + 74 = 148 characters, and remarks longer than 70
				// are cut.
				sb3.append(fullWithItem(ocntr.remark, 						70,	" ", FULL_RIGHT));
				sb3.append(fullWithItem("", 						74,	" ", FULL_RIGHT));
				sb3.append("\r\n");
				number++;
			} else {
				sb.append(fullWithItem("",	3,	" ", FULL_RIGHT));
			}
			// Same two-character drop as the ports earlier in the row.
			port = ocntr.cod.length() < 2 ? "   " : ocntr.cod.substring(2);
			sb.append(fullWithItem(port,										3,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.pre_position,							6,	" ", FULL_RIGHT));
			
			port = ocntr.shift_port.length() < 2 ? "   " : ocntr.shift_port.substring(2);
			sb.append(fullWithItem(port,										3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_type,									1,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_rsn,									2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_acct,								6,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.bl_no,									16,	" ", FULL_RIGHT));
			
			// Any non-empty shift type marks the row with "C"; otherwise the column is blank.
			if(ocntr.shift_type.length() > 0) {
				sb.append(fullWithItem("C",								1,	" ", FULL_RIGHT));
			} else {
				sb.append(fullWithItem("",								1,	" ", FULL_RIGHT));
			}
			
			sb.append(fullWithItem(ocntr.hi1,									4,	" ", FULL_RIGHT));
			sb.append(fullWithItem("",											16,	" ", FULL_RIGHT));
			sb.append("\r\n");
		}
		
		PrintWriter pw;
		try {
			// The file uses the platform default encoding, and the buffers are printed in layout
			// order. PrintWriter does not throw on write errors, so mainly a failure to open the
			// stream reaches this catch.
			pw = new PrintWriter(new FileOutputStream(path));
			pw.print(sb1.toString());
			pw.print(sb2.toString());
			pw.print(sb.toString());
			pw.print(sb3.toString());
			pw.close();
		}
		catch (Exception e){
			log.error(e);
		}
	}
	
	/**
	 * Writes the 158-character layout: unlike saveToASC_52, row ports are written in full at 5
	 * characters, the header carries the lane and a "C" flag, and the remark block also carries
	 * each container's co_loaded value. The control flow and the error handling are the same as in
	 * saveToASC_52.
	 */
	public void saveToASC_55(String path) {
		if(skd.getVoyNo() == null) {
			return;
		}
		
		String hd = "550";
		StringBuffer sb1 =  new StringBuffer(160); // 첫번째줄
		StringBuffer sb2 =  new StringBuffer(160); // 두번째줄
		StringBuffer sb =  new StringBuffer(160);  // 3번째부터 ~
		StringBuffer sb3 =  new StringBuffer(160); // remark 가장 하단
		
		int number = 1;
		
		String key;
		VContainer ocntr;
		
		sb3.append(fullWithItem("***Refer to the following remark.", 158, " ", FULL_RIGHT));
		sb3.append("\r\n");

		//	Bay Plan File
		sb1.append(hd).append("/");
		sb1.append(skd.getVslCode()).append("/");
		sb1.append(fullWithItem(skd.getPort(), 20, " ", FULL_RIGHT)).append("/");
		sb1.append(skd.getVslCode());
		
		// Same voyage handling as saveToASC_52: a longer value keeps its last three characters,
		// and a shorter one is zero-filled on the right.
		sb1.append(fullWithItem(alignString(skd.getVoyNo(),3,2), 3, "0", FULL_RIGHT));
		sb1.append(skd.getDirection()).append("/");
		
		sb1.append(fullWithItem(skd.getLane(), 3, " ", FULL_RIGHT)).append("/");
		String user = "System";
		sb1.append(fullWithItem(user, 12, " ", FULL_RIGHT)).append("/");
		sb1.append("POL:");
		// The full port code, 5 wide, where saveToASC_52 drops its first two characters.
		sb1.append(fullWithItem(skd.getPort(), 5, " ", FULL_RIGHT)).append("/");
		sb1.append(fullWithItem(DateUtil.formatOP(new Date()).substring(2), 6, " ", FULL_RIGHT)).append("/");
		sb1.append("RECORD=");
		sb1.append(fullWithItem(Integer.toString(cntrs.size()), 4, "0", FULL_LEFT)).append("/");
		sb1.append(fullWithItem("", 10, " ", FULL_RIGHT)).append("/");
		sb1.append(fullWithItem("", 4, " ", FULL_RIGHT)).append("/");
		sb1.append(fullWithItem("C", 1, " ", FULL_RIGHT));
		sb1.append(fullWithItem("", 56, " ", FULL_RIGHT));
		sb1.append("\r\n");
		
		sb2.append(hd).append("/PORT ROTATION").append("/");
		sb2.append(fullWithItem(skd.getPort(), 120, " ", FULL_RIGHT));
		sb2.append(fullWithItem("", 20, " ", FULL_RIGHT));
		sb2.append("\r\n");

		// Rows are 158 wide: ports take 5 characters each, and the tail adds 8 blanks plus
		// shift_resp in 6.
		for (Iterator ir = cntrs.keySet().iterator();ir.hasNext();) {
			
			key = ir.next().toString();
			ocntr = ((VContainer) cntrs.get(key));
			
			sb.append(fullWithItem(ocntr.stow_position.replaceAll("-", ""),	6,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.container_no,						11,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.operator,							3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.por,									5,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.pol,									5,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.pod,									5,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.pod2,									5,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.fpod,									5,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.fdest,									5,	" ", FULL_RIGHT));

			sb.append(fullWithItem(ocntr.sztp, 									4,	" ", FULL_RIGHT));
			sb.append(fullWithItem(Integer.toString((int) (ocntr.weight * 10)),				3,	"0", FULL_LEFT));
			sb.append(fullWithItem(ocntr.fe,									1,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.delivery,								1,	" ", FULL_RIGHT));
			
			String cargo = ocntr.special;
			if(cargo.length() <= 0 && !ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
				cargo = ocntr.cargo_type;				
			}
			sb.append(fullWithItem(cargo,							2,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.temp,									4,	" ", FULL_LEFT));
			
			// No splitting here; every dot is removed, so "3.1" becomes "31" and longer values are
			// cut to 2.
			sb.append(fullWithItem(ocntr.imdg.replace(".", "").trim(),				2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.unno,									4,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.imdg2.replace(".", "").trim(),	2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.imdg3.replace(".", "").trim(),	2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.imdg4.replace(".", "").trim(),	2,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.over_h,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_f,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_a,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_p,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_s,								3,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.over_sloth,								1,	"0", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_slotp,								1,	"0", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_slots,								1,	"0", FULL_RIGHT));
			
			// A remark line holds the number, the remark cut to 70, then a space and the trimmed
			// co_loaded value in 84, giving 158 characters.
			if(!"".equals(ocntr.remark) && ocntr.remark != null && number < 1000) {
				sb.append(fullWithItem(Integer.toString(number),	3,	"0", FULL_LEFT));
				sb3.append(fullWithItem(Integer.toString(number),	3,	"0", FULL_LEFT));
				sb3.append(" ");
				sb3.append(fullWithItem(ocntr.remark, 						70,	" ", FULL_RIGHT));
				// remark 뒤에 co_loaded 값 삽입
				sb3.append(fullWithItem(" " + ocntr.co_loaded.trim(), 						84,	" ", FULL_RIGHT));
				sb3.append("\r\n");
				number++;
			} else {
				// remark가 없으면 remark 자리에 * 삽입 후 co_loaded 값 삽입
				if(ocntr.co_loaded.trim().length() > 0 && number < 1000){
					sb.append(fullWithItem(Integer.toString(number),	3,	"0", FULL_LEFT));
					sb3.append(fullWithItem(Integer.toString(number),	3,	"0", FULL_LEFT));
					sb3.append(" ");
					sb3.append(fullWithItem("*", 						70,	" ", FULL_RIGHT));
					sb3.append(fullWithItem(" " + ocntr.co_loaded.trim(), 						84,	" ", FULL_RIGHT));
					sb3.append("\r\n");
					number++;
				} else {
					sb.append(fullWithItem("",	3,	" ", FULL_RIGHT));
				}
			}
			// cod and shift_port stay full 5-character codes in this layout.
			sb.append(fullWithItem(ocntr.cod,									5,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.pre_position,							6,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_port,									5,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_type,									1,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_rsn,									2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_acct,								6,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.bl_no,									16,	" ", FULL_RIGHT));
			
			if(ocntr.shift_type.length() > 0) {
				sb.append(fullWithItem("C",								1,	" ", FULL_RIGHT));
			} else {
				sb.append(fullWithItem("",								1,	" ", FULL_RIGHT));
			}
			
			// hi1 and hi2 are concatenated and cut to 4, so "8" and "6" give "86" followed by two
			// blanks.
			sb.append(fullWithItem(ocntr.hi1+ocntr.hi2,									4,	" ", FULL_RIGHT));
			sb.append(fullWithItem("",											8,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_resp,									6,	" ", FULL_RIGHT));
			sb.append("\r\n");
		}
		
		PrintWriter pw;
		try {
			pw = new PrintWriter(new FileOutputStream(path));
			pw.print(sb1.toString());
			pw.print(sb2.toString());
			pw.print(sb.toString());
			pw.print(sb3.toString());
			pw.close();
		}
		catch (Exception e){
			log.error(e);
		}
	}
	
	/**
	 * Writes the 198-character layout to a temporary file under DataConstant.ASC_TEMP_PATH and
	 * copies it to path only after that file is closed. Besides the rows and the remark block it
	 * adds an IMDG block (sb4) and a VGM remark block (sb5), each referenced from the row by its
	 * own sequence number. getPort_6x reduces ports to their last three characters, DataHelper
	 * maps the size-type, and getTemp_6x converts temperatures.
	 */
	public void saveToASC_66(String path) {
		if(skd.getVoyNo() == null) {
			return;
		}
		
		String realAscPath = path;
		
		String tempPath = DataConstant.ASC_TEMP_PATH;
		// 임시 경로에 먼저 작성한 후 실제 경로로 복사
		File tempPathFile = new File(tempPath);
		if(!tempPathFile.exists()) {
			// mkdir creates only the last directory level and its result is not checked; if the
			// folder is missing, opening the temp file fails and the error is logged.
			tempPathFile.mkdir();
		}
		
		// Every call uses the same temp.asc name in that folder; the requested path is kept in
		// realAscPath for the copy.
		path = tempPath+"/temp.asc";
		String hd = "$604";
		StringBuffer sb1 =  new StringBuffer(200); // 첫번째줄
		StringBuffer sb2 =  new StringBuffer(200); // 두번째줄
		StringBuffer sb =  new StringBuffer(200);  // 3번째부터 ~
		StringBuffer sb3 =  new StringBuffer(200); // remark 가장 하단
		StringBuffer sb4 =  new StringBuffer(200); // IMDG
		StringBuffer sb5 =  new StringBuffer(200); // VGM Remark
		
		// Three independent sequences: number for sb3 remarks, number4 for sb4 IMDG entries,
		// number5 for sb5 VGM remark groups.
		int number = 1;
		int number4 = 1;
		int number5 = 1;
		
		String key;
		VContainer ocntr;
		
		sb3.append(fullWithItem("***Refer to the following remark.", 198, " ", FULL_RIGHT));
		sb3.append("\r\n");
		sb4.append(fullWithItem("***Refer to the following IMDG.", 198, " ", FULL_RIGHT));
		sb4.append("\r\n");
		sb5.append(fullWithItem("***Refer to the following VGM remark.", 198, " ", FULL_RIGHT));
		sb5.append("\r\n");
		
		//	Bay Plan File
		sb1.append(hd);
		sb1.append(fullWithItem(skd.getVslCode(), 4, " ", FULL_RIGHT)).append("/");
		
		// The header carries the vessel name looked up from the code instead of repeating the
		// code.
		String vesselName = ScheduleController.getVesselName(skd.getVslCode());
		sb1.append(fullWithItem(vesselName, 20, " ", FULL_RIGHT)).append("/");
		
		String voyage = "";
		// The voyage is parsed as an integer, which drops leading zeros and throws
		// NumberFormatException outside the try block for non-numeric text. Values of up to 3
		// characters or of 1000 and above are written plain ("7" stays "7"); a longer value below
		// 1000 is zero-padded to 3, so "0012" becomes "012".
		if(skd.getVoyNo().length() <= 3 || Integer.parseInt(skd.getVoyNo()) >= 1000) {
			voyage = String.valueOf(Integer.parseInt(skd.getVoyNo()));
		} else {
			voyage = fullWithItem(String.valueOf(Integer.parseInt(skd.getVoyNo())), 3, "0", FULL_LEFT);
		}
		
		voyage += skd.getDirection();
		sb1.append(fullWithItem(voyage, 12, " ", FULL_RIGHT)).append("/");
		
		sb1.append(fullWithItem(skd.getLane(), 12, " ", FULL_RIGHT)).append("/");
		
		sb1.append("POD:");
		
		// Last three characters of the port, so "KRPUS" gives "PUS".
		sb1.append(fullWithItem(getPort_6x(skd.getPort()), 3, " ", FULL_RIGHT)).append("/");
		
		// Same date slice as the other layouts, padded to 8 instead of 6.
		sb1.append(fullWithItem(DateUtil.formatOP(new Date()).substring(2), 8, " ", FULL_RIGHT)).append("/");
		sb1.append("RECORD=");
		sb1.append(fullWithItem(Integer.toString(cntrs.size()), 4, "0", FULL_LEFT)).append("/");
		sb1.append(fullWithItem("", 12, " ", FULL_RIGHT)).append("/");
		sb1.append(fullWithItem("", 12, " ", FULL_RIGHT));
		
		// LANE 코드
		sb1.append(fullWithItem(skd.getLane(), 4, " ", FULL_RIGHT));
		sb1.append(fullWithItem("", 84, " ", FULL_RIGHT));
		sb1.append("\r\n");
		
		// There is no slash between $670 and the caption; the 18-character prefix plus 180 makes
		// 198.
		sb2.append("$670").append("PORT ROTATION").append("/");
		sb2.append(fullWithItem(skd.getPort(), 180, " ", FULL_RIGHT));
		sb2.append("\r\n");
		
		for (Iterator ir = cntrs.keySet().iterator();ir.hasNext();) {
			
			key = ir.next().toString();
			ocntr = ((VContainer) cntrs.get(key));
			
			// Widths grow in this layout: stow position takes 7 and container number 12, and a
			// full row is 198 characters.
			sb.append(fullWithItem(ocntr.stow_position.replaceAll("-", ""),	7,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.container_no,						12,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.operator,							3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.por,									5,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(getPort_6x(ocntr.pol),									3,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(getPort_6x(ocntr.pod),									3,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(getPort_6x(ocntr.pod2),									3,	" ", FULL_RIGHT));
						
			sb.append(fullWithItem(getPort_6x(ocntr.fpod),									3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.fdest,									5,	" ", FULL_RIGHT));
	
			// Private Code Mapping
			String sztp = DataHelper.getMappedPrivateSzTp(ocntr.sztp);
			sb.append(fullWithItem(sztp, 										4,	" ", FULL_RIGHT));
			sb.append(fullWithItem(Integer.toString((int) (ocntr.weight * 10)),				3,	"0", FULL_LEFT));
			sb.append(fullWithItem(ocntr.fe,									1,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.delivery,								1,	" ", FULL_RIGHT));
			
			String cargo = ocntr.special;
			if(cargo.length() <= 0 && !ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
				cargo = ocntr.cargo_type;				
			}
			sb.append(fullWithItem(cargo,							2,	" ", FULL_RIGHT));
			// Temperatures become tenths with their unit, right-aligned in 5; "-100.0C" converts
			// to "-1000C" and is cut to "-1000".
			sb.append(fullWithItem(getTemp_6x(ocntr.temp),									5,	" ", FULL_LEFT));
			
			// With a non-empty IMDG class the row carries the 4-digit number4 and 28 blanks,
			// otherwise 32 blanks, so the slot is 32 characters either way.
			if(!"".equals(ocntr.imdg) && ocntr.imdg != null && number < 1000) {
				sb.append(fullWithItem(Integer.toString(number4),	4,	"0", FULL_LEFT));
				
				sb4.append(fullWithItem(Integer.toString(number4),	4,	"0", FULL_LEFT));
				// An empty string padded with "0" gives "00", the line number of the main IMDG
				// line; sub-lines below use 01, 02 and so on.
				sb4.append(fullWithItem("",	2,	"0", FULL_LEFT));
				sb4.append(fullWithItem(ocntr.imdg.replace(".", "").trim(),				2,	" ", FULL_RIGHT));
				sb4.append(fullWithItem(ocntr.unno,									4,	" ", FULL_RIGHT));
				
				// co_loaded is read as consecutive 6-character entries; a value of 6 or more
				// characters adds one sub-line per full entry, while 1 to 5 characters give only
				// the main line, which is 4+2+2+4+20+1+6+159 = 198 wide.
				if(ocntr.co_loaded.length()>5) {
				
					sb4.append(fullWithItem("",											20,	" ", FULL_RIGHT));
					sb4.append(fullWithItem("N",											1,	"", FULL_LEFT));
					sb4.append(fullWithItem("",											6,	" ", FULL_LEFT));
					sb4.append(fullWithItem("N",											159,	" ", FULL_RIGHT));
					
					// A limit of -1 keeps empty entries, so flash point i stays aligned with
					// co_loaded entry i even when some are blank.
					String[] coFlashPoint = ocntr.coFlashpoint.split("\\^", -1);
					
					// Integer division drops a trailing partial entry, so 13 characters give two
					// sub-lines and the last character is ignored.
					for(int i=0; i<ocntr.co_loaded.length()/6;i++) {
						// The break before each sub-line ends the previous line; the break after
						// the loop ends the last one.
						sb4.append("\r\n");
						sb4.append(fullWithItem(Integer.toString(number4),	4,	"0", FULL_LEFT));
						sb4.append(fullWithItem(Integer.toString(i+1),	2,	"0", FULL_LEFT));
						sb4.append(fullWithItem(ocntr.co_loaded.substring(i*6,(i+1)*6),	6,	"", FULL_RIGHT));
						sb4.append(fullWithItem("",									5,	" ", FULL_LEFT));
		                
						// Characters 2 to 5 of the entry are the key for the IMDG set lookup, so
						// an entry "AB1234" looks up "1234".
						String unno = ocntr.co_loaded.substring(i*6,(i+1)*6).substring(2, 6);
		                ImdgItem imdgItem = PlanConvertRoot.getImdgSet().getImdgItem(unno, "");
		                
		                // Without a match, the two subsidiary-risk fields and their 2-character
		                // gap become 6 blanks, so the column count holds.
		                if(imdgItem != null) {
		                    String subrisk1 = imdgItem.getSubRisk1();
		                    String subrisk2 = imdgItem.getSubRisk2();
		                    subrisk1 = subrisk1.replace(".", "");
		                    subrisk2 = subrisk2.replace(".", "");
		                    sb4.append(fullWithItem(subrisk1,									2,	" ", FULL_RIGHT));
		                    sb4.append(fullWithItem(subrisk2,									2,	" ", FULL_RIGHT));
		                    sb4.append(fullWithItem("",									2,	" ", FULL_LEFT));
		                }
		                else {
		                    sb4.append(fullWithItem("",									6,	" ", FULL_LEFT));                	
		                }
		                
		                // Packing group: character i of coPackingGrp, a blank once i passes its
		                // end, and a blank when it is empty.
		                if(!"".equals(ocntr.coPackingGrp)){
		                	if(ocntr.coPackingGrp.length() <= i){
		                		sb4.append(fullWithItem(" ",											1,	"", FULL_RIGHT));
		                	}else{
		                		sb4.append(fullWithItem(ocntr.coPackingGrp.substring(i, i+1),											1,	"", FULL_RIGHT));
		                	}
		                }
		                else {
		                	sb4.append(fullWithItem("",											1,	" ", FULL_LEFT));
		                }
		                
		                sb4.append(fullWithItem("",											8,	" ", FULL_LEFT));
		                sb4.append(fullWithItem("N",											1,	"", FULL_LEFT));
						sb4.append(fullWithItem("",											6,	" ", FULL_LEFT));
						
		                // imdg3 is read per entry too: its i-th character followed by "1", or 2
		                // blanks when absent.
		                if(!"".equals(ocntr.imdg3)){
		                	if(ocntr.imdg3.length() > i)
		                	{
		                		sb4.append(fullWithItem(ocntr.imdg3.substring(i, i+1)+"1",											2,	"", FULL_RIGHT));
		                	}else{
		                		sb4.append(fullWithItem("",											2,	" ", FULL_LEFT));
		                	}
		                }
		                else {
		                	sb4.append(fullWithItem("",											2,	" ", FULL_LEFT));
		                }
		                
		                
		                // "Y0" when the item's getMp() is "P", "N0" otherwise or without a match;
		                // the "0" comes from padding a 1-character flag to 2.
		                if(imdgItem != null) {
		                    sb4.append(fullWithItem(imdgItem.getMp().equals("P")?"Y":"N",											2,	"0", FULL_RIGHT));
		                }
		                else {
		                    sb4.append(fullWithItem("N0",											2,	"0", FULL_RIGHT));                	
		                }
						// Sub-line widths: 4+2+6+5+6+1+8+1+6+2+2+105+4+46 = 198.
						sb4.append(fullWithItem("",											105,	" ", FULL_LEFT));
						
						if(coFlashPoint.length > i) {
							sb4.append(fullWithItem(coFlashPoint[i],	4,	" ", FULL_RIGHT));
						}
						else {
							sb4.append(fullWithItem("",	4,	" ", FULL_RIGHT));
						}
						sb4.append(fullWithItem("",	46,	" ", FULL_LEFT));
					}
				}else{
					sb4.append(fullWithItem("",											20,	" ", FULL_RIGHT));
					sb4.append(fullWithItem("N",											1,	"", FULL_LEFT));
					sb4.append(fullWithItem("",											6,	" ", FULL_LEFT));
					sb4.append(fullWithItem("N",											159,	" ", FULL_RIGHT));
				}
				sb4.append("\r\n");				
				number4++;
				// With the 4-digit number above, the row's IMDG slot is 32 characters, matching
				// the else branch.
				sb.append(fullWithItem("",	28,	" ", FULL_RIGHT));
				
			} else {
				sb.append(fullWithItem("",	32,	" ", FULL_RIGHT));
			}
			
			sb.append(fullWithItem(ocntr.over_h,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_f,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_a,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_p,								3,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_s,								3,	" ", FULL_RIGHT));
			
			// Unlike the older layouts, empty slot counts are filled with blanks, not "0".
			sb.append(fullWithItem(ocntr.over_sloth,								1,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_slotp,								1,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.over_slots,								1,	" ", FULL_RIGHT));
			
			// Remark numbers are 4 digits here but are still capped at 999 by number < 1000.
			if(!"".equals(ocntr.remark) && ocntr.remark != null && number < 1000) {
				sb.append(fullWithItem(Integer.toString(number),	4,	"0", FULL_LEFT));
				
				sb3.append(fullWithItem(Integer.toString(number),	4,	"0", FULL_LEFT));
				sb3.append(" ");

				//BUNDLE일 경우 - BN번호 자리 잡아줌
				if(CntrProperty.CARGO_FRBUNDLE.equals(ocntr.cargo_type)){
					// For this cargo type the remark text is replaced: 70 blanks, then a BN/ list
					// of container-number tokens padded to 123, making 4+1+70+123 = 198.
					sb3.append(fullWithItem("", 70,	" ", FULL_RIGHT));
					String bnRemark = "";
					
					bnRemark = "BN/";
					
					// Slashes and semicolons count as commas when splitting, but the per-token
					// branch runs only when the original remark contains a comma.
					String[] rmk = ocntr.remark.replace("/", ",").replace(";",",").split(",");
					int bnCnt = 0;
					if(ocntr.remark.indexOf(",") > -1) {
						// 알파벳4자리+7자리 숫자 형식에만 적용
						for(int i = 0 ; i < rmk.length ; i++) {
							// A token must be four non-digits followed by seven digits once spaces
							// are removed, and others are dropped; "ABCU1234567,note,XYZU7654321"
							// gives "BN/ABCU1234567 /XYZU7654321 /".
							if(	rmk[i].replace(" ", "").matches("\\D{4}\\d{7}") && bnCnt < 5 ) {
								bnRemark += rmk[i].replace(" ", "") + " /";
								bnCnt++;
							} 
						}
					} else {
						if(!NullChecker.isNullOrEmpty(ocntr.remark)){
							// Without a comma the whole remark must match, and it is appended with
							// its original spaces.
							if(ocntr.remark.replace(" ", "").matches("\\D{4}\\d{7}") && bnCnt < 5){
								bnRemark += ocntr.remark + " /";
								bnCnt++;	
							}
						}
					}
					// 남은 자리는 공백으로 채움
					for(int i=bnCnt; i<4; i++){
						// Each slot is 13 characters (11 + " /", or 12 blanks + "/"); fillers only
						// go up to four slots, so the example above gets two, and five matches get
						// none.
						bnRemark += "            /";
					}
					sb3.append(fullWithItem(bnRemark, 123,	" ", FULL_RIGHT));
				}else{
					// Ordinary remarks fill 193 characters after the number and space, and are cut
					// if longer.
					sb3.append(fullWithItem(ocntr.remark, 193,	" ", FULL_RIGHT));
				}
				
				sb3.append("\r\n");
				
				number++;
			} else {
				sb.append(fullWithItem("",	4,	" ", FULL_RIGHT));
			}
			
			// Last three characters, like the ports earlier in the row.
			sb.append(fullWithItem(getPort_6x(ocntr.cod),									3,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.pre_position,							7,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(getPort_6x(ocntr.shift_port),									3,	" ", FULL_RIGHT));
			
			// Shift reason comes before shift type here, the reverse of the older layouts.
			sb.append(fullWithItem(ocntr.shift_rsn,							2,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.shift_type,									1,	" ", FULL_RIGHT));
			
			sb.append(fullWithItem(ocntr.shift_acct,								6,	" ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.bl_no,									16,	" ", FULL_RIGHT));
			
			if(ocntr.shift_type.length() > 0) {
				sb.append(fullWithItem("C",								1,	" ", FULL_RIGHT));
			} else {
				sb.append(fullWithItem("",								1,	" ", FULL_RIGHT));
			}
			
			sb.append(fullWithItem(ocntr.hi1+ocntr.hi2,									4,	" ", FULL_RIGHT));
			sb.append(fullWithItem("",											20,	" ", FULL_RIGHT));
			
			// remark2 is a comma-separated list; the row gets a 5-digit number5 only when the
			// split yields an entry, and sb5 gets one line per entry, at most five.
			if(NullChecker.isNullOrEmpty(ocntr.getRemark2())==false){
				String[] arrRemark = ocntr.getRemark2().split(",");
				if(arrRemark.length > 0){
					sb.append(fullWithItem(String.valueOf(number5), 5, "0", FULL_LEFT));

					for(int i=0; i<arrRemark.length && i<=4; i++){
						sb5.append(fullWithItem(String.valueOf(number5), 5, "0", FULL_LEFT));
						// The entry index, 0 to 4, is written as one digit after the group number.
						sb5.append(i);
						// An entry without "+" produces a line holding only the number and the
						// index.
						int idxText = arrRemark[i].indexOf("+");
						if(idxText >= 0){
							//SHP+:Normal:실속:20130701:WW:Good
							String code = arrRemark[i].substring(0, idxText);
							// Known prefixes become one digit; any other prefix is kept and cut to
							// its first character by the 1-character field.
							if("SHP".equals(code)){
								code = "1";
							}else if("DRF".equals(code)){
								code = "2";
							}else if("SM1".equals(code)){
								code = "3";
							}else if("SM2".equals(code)){
								code = "4";
							}
							sb5.append(fullWithItem(code, 1, " ", FULL_LEFT));
							// The text after "+" splits on ":" into at most five fields of widths
							// 50, 45, 30, 30 and 30 joined by four slashes; missing fields are
							// blank and extra ones are dropped, so a full line is
							// 5+1+1+50+45+90+4+2 = 198.
							String[] remarks = arrRemark[i].substring(idxText+1).split(":");
							for(int j=0; j<5; j++){
								String remark = "";
								if(j<remarks.length){
									remark = remarks[j];
								}
								int length = 30;
								switch(j){
									case 0: length = 50; break;
									case 1: length = 45; break;
								}
								sb5.append(fullWithItem(remark, length, " ", FULL_RIGHT));
								if(j < 4){
									sb5.append("/");
								}
							}
							sb5.append(fullWithItem("", 2, " ", FULL_RIGHT));
							sb5.append("\r\n");
						}else{
							sb5.append("\r\n");
						}
					}
					number5++;
				}
			}else{
				sb.append(fullWithItem("",											5,	" ", FULL_LEFT));
			}
			// shift_resp is 5 wide here, against 6 in saveToASC_55.
			sb.append(fullWithItem(ocntr.shift_resp,									5,	" ", FULL_RIGHT));
			
			// Shift type
			if(CntrProperty.SHIFT_1T.equals(ocntr.getShift_type())){
				sb.append("1");
			}else if(CntrProperty.SHIFT_2T.equals(ocntr.getShift_type())) {
				sb.append("2");
			} else {
				sb.append(" ");
			}
			// The full pol and pod codes close the row, after the 3-character forms written
			// earlier.
			sb.append(fullWithItem(ocntr.getPol(), 5, " ", FULL_RIGHT));
			sb.append(fullWithItem(ocntr.getPod(), 5, " ", FULL_RIGHT));
			sb.append("\r\n");
		}
		
		PrintWriter pw;
		try {
			// The temp file is closed before the copy; a failed copy is only logged, and the
			// method returns normally.
			pw = new PrintWriter(new FileOutputStream(path));
			pw.print(sb1.toString());
			pw.print(sb2.toString());
			pw.print(sb.toString());
			pw.print(sb3.toString());
			pw.print(sb4.toString());
			pw.print(sb5.toString());
			pw.close();
			boolean isOk = OpenAscAction.fileNioFullBufferCopy(path, realAscPath);
			if(!isOk){
				log.error("File "+path+" didn't be copied to "+realAscPath);
			}
		}
		catch (Exception e){
			log.error(e);
		}
	}

	/***************************************************************
	 * ASC Version 6.X - POL or POD code → 마지막 3글자만 사용.
	 ****************************************************************/
	private static String getPort_6x(String port){
		// Codes of up to 3 characters are returned unchanged; longer ones keep the last three, so
		// "ABCD" gives "BCD".
		if(port.length() < 4 ){
			return	port;
		}else{
			return port.substring(port.length()-3, port.length());
		}
	}

	/***************************************************************
	 * ASC Version 6.X - Temp 형식 변경. 정수부 x10. 숫자 다음에 도씨/화씨 붙이기
	 ****************************************************************/
	private static String getTemp_6x(String temp){
		// Spaces are removed first, and a trailing non-digit is kept as the unit. The number is
		// scaled to tenths with its fraction, so "-18.5C" gives "-185C" and "4.5F" gives "45F".
		// Anything that is not a number once the unit is removed throws NumberFormatException.
		temp = temp.replaceAll(" ", "");
		
		// A value that is empty once spaces are removed is returned empty, and the caller turns it
		// into blanks.
		if(StringUtils.isEmpty(temp))
			return temp;
		
		String cf = "";
		// Only a single trailing non-digit is treated as the unit; the same test is repeated below
		// to split off the number.
		if(temp.substring(temp.length()-1, temp.length()).matches("\\D"))
			cf = temp.substring(temp.length()-1, temp.length());
		
		String number = "";
		
		if(temp.substring(temp.length()-1, temp.length()).matches("\\D"))
			number = temp.substring(0, temp.length()-1);
		else 
			number = temp;
		int nTemp = 0;
		
		// Math.round rounds the tenths to the nearest integer, so "4.56" gives 46.
		nTemp = Math.round(Float.parseFloat(number) * 10);
		
		return nTemp+cf;
	}
	
	/**
	 * The names say where the fill goes: FULL_RIGHT (0) puts the padding after the text,
	 * left-justifying it, and FULL_LEFT (2) puts it before, right-justifying it.
	 */
	private static final int FULL_LEFT = 2;
	private static final int FULL_CENTER = 1;
	private static final int FULL_RIGHT = 0;
	
	/**
	 * Length is counted in ISO-8859-1 bytes, so a character outside that set still counts as one.
	 * A string that is too long is cut to its first totalLength characters with no fill; otherwise
	 * fullItem is repeated over the gap, so a one-character fill gives an exact width and an empty
	 * fill adds nothing. ("7", 3, "0", FULL_LEFT) gives "007".
	 */
	public static String fullWithItem(String str, int totalLength, String fullItem, int align) {
		
		// null is treated as an empty string, giving a field made only of fill.
		if(str == null) {
			return fullWithItem("", totalLength, fullItem, align);
		}
		
		int length = 0;
		try {
			length = str.getBytes("8859_1").length;
		} catch (UnsupportedEncodingException e) {
			log.error(e);
		}
		int fullLength = totalLength - length;
		if(fullLength < 0){
			str = str.substring(0, totalLength);
		}
		// When centring, an odd gap loses one character: ("A", 4, "*", FULL_CENTER) gives "*A*".
		if(align == FULL_CENTER) {
			fullLength = fullLength / 2;
		}
		String fullString = "";
		
		for(int i=0; i<fullLength; i++) {
			fullString += fullItem;
		}
		String result = "";
		// An align value other than 0, 1 or 2 returns an empty string.
		switch(align) {
			case 0:		// left
					result = str + fullString;
					break;
			case 1:		// center
					result = fullString + str + fullString;
					break;
			case 2:		// right
					result = fullString + str;
					break;
		}
		
		return result;
	}
	
	/**
	 * Cuts a string longer than length, keeping its first characters for align 0 or its last for
	 * align 2; shorter strings, and any other align, come back unchanged, and null becomes empty.
	 */
	private static String alignString(String str, int length, int align) {
		if(str == null) str = "";
		if(length - str.length() < 0) {
			switch(align) {
				case 0: // left
					str = str.substring(0, length); break;
				case 2: // right
					str = str.substring(str.length() - length, str.length()); break;
			}
		}
		return str;
	}

}
