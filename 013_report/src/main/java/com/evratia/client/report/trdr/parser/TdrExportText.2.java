/*
 * Builds a plain-text port report by appending fixed-width, space-padded sections to one
 * StringBuffer, which getRdrString returns. newRdrParser replaces the buffer so that a new report
 * starts empty. Each public set method then appends one numbered section with CRLF line ends, so
 * the text follows the order in which they are called. The cargo-summary and utilization sections
 * also read static lists in TrdrModels and convert them into row models before printing:
 * TdrSumView for cargo summaries and changeSlotModel2 for slot and weight tables. Additional-slot
 * counts come from the over-dimension fields of containers in TrdrModels.tdrOutVoidSt, and
 * getVoidSt writes the values it computes back into those containers.
 */
package com.evratia.client.report.trdr.parser;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TmlPerfermance;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.trdr.ui.tdr.TdrSumView;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TrdrCod;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrSummary;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class TdrExportText {
	/**
	 * The one buffer every section method appends to. Only newRdrParser replaces it.
	 */
	private StringBuffer strBuf = new StringBuffer();
	/**
	 * Set by setTdrHeader to the port of the schedule passed in.
	 */
	private String pol;
	/**
	 * Declared with a void return type, so Java treats this as an ordinary method and not a
	 * constructor. Instances are built with the default constructor.
	 */
	public void TdrExportText() {
	}

	/**
	 * Drops everything appended so far by swapping in a new buffer.
	 */
	public void newRdrParser() {
		strBuf = new StringBuffer();
	}

	/**
	 * Does not clear the buffer, so calling it again after more sections returns the longer text.
	 */
	public String getRdrString() {
		return strBuf.toString();
	}
	/**
	 * Right-aligns item in a field of the given width by prepending blanks one at a time. Null is
	 * treated as empty, so it yields a field of blanks only. A value already at or over the width
	 * is returned unchanged, not cut. For example "12" with width 5 becomes three blanks then
	 * "12".
	 */
	private String getFieldValue(String item, int space) {
		String str = item;
		String blank = " ";

		if (str == null)
			str = "";

		for (int i = str.length(); i < space; i++) {
			str = blank + str;
		}
		return str;
	}
	/**
	 * Same right-alignment with a total width of length plus space, so callers can state a value
	 * width and a leading gap separately. For example ("7", 3, 2) pads to 5 columns: four blanks
	 * then "7". Longer values are never truncated, so they push later columns to the right.
	 */
	private String getFieldValue(String item, int length, int space) {
		String str = item;
		String blank = " ";

		if (str == null)
			str = "";
		for (int i = str.length(); i < length+space; i++) {
			str = blank  + str;
		}
		return str;
	}
	/**
	 * Builds no dashes and then prefixes length blanks. For example getFieldLine(25, 19) gives 19
	 * spaces followed by 25 dashes, 44 characters in all.
	 */
	private String getFieldLine(int no, int length) {
		String str = "";
		String blank = " ";

		for (int i = 0; i < no; i++) {
			str = str + "-";
		}
		for (int i = 0; i < length; i++) {
			str = blank + str;
		}
		return str;
	}
	/**
	 * Returns exactly length spaces. Zero or a negative length gives an empty string.
	 */
	private String getFieldBlank(int length) {
		String str = "";
		String blank = " ";

		for (int i = 0; i < length; i++) {
			str = blank + str;
		}
		return str;
	}
	
	/**
	 * Reads item by position: characters 0 to 9 are split on '-' into year, month and day, and
	 * characters 11 to 18 are split on ':' into hour, minute and second. It rebuilds a Date,
	 * formats it with the given pattern, then pads with trailing blanks or cuts to length. Unlike
	 * getFieldValue, the result is left-aligned. A null or empty item gives length blanks. An item
	 * shorter than 19 characters makes substring throw.
	 */
	private String getFieldDate(String item, int length, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		String str = "";
		String blank = "";
		if (item != null && !StringUtils.isEmpty(item)) {
			String[] dt = item.substring(0, 10).split("-");
			String[] tt = item.substring(11, 19).split(":");
			// Starts from the epoch and sets each field with the deprecated Date setters, which
			// work in the JVM default time zone.
			Date date = new Date(0);

			date.setYear(Integer.parseInt(dt[0]) - 1900);
			date.setMonth(Integer.parseInt(dt[1]) - 1);
			date.setDate(Integer.parseInt(dt[2]));
			date.setHours(Integer.parseInt(tt[0]));
			date.setMinutes(Integer.parseInt(tt[1]));
			date.setSeconds(Integer.parseInt(tt[2]));
			str = formatter.format(date);
		}
		// Left-aligns by appending blanks. For example a pattern giving 8 characters with length
		// 10 gets two trailing blanks.
		if (str.length() < length) {
			blank = " ";
			for (int i = str.length(); i < length; i++) {
				str += blank;
			}
			return str;
		} else if (str.length() > length) {
			return str.substring(0, length);
		} else {
			return str;
		}

	}
	/**
	 * Turns a duration in milliseconds into whole minutes and seconds, written as minutes, a colon
	 * and two-digit seconds. For example 125000 ms gives 2 minutes with 5000 ms left, so "2:05".
	 * 605000 gives "10:05". Minutes are not carried into hours.
	 */
	private String getFormatTime(long value) {
		String time = "";
		// Whole minutes by integer division, kept as text and parsed back on the next line to
		// subtract them.
		time = Long.toString(value / 60000L);
		// Leaves only the milliseconds under one minute, so the seconds below are 0 to 59 for
		// non-negative input.
		value -= Long.parseLong(time) * 60000L;
		// A one-digit seconds value gets a leading zero so the field is always two digits wide.
		if (Integer.toString((int) (value / 1000L)).length() == 1) {
			time += ":0"
					+ Integer.toString((int) (value / 1000L));
		} else if (Integer.toString((int) (value / 1000L))
				.length() == 2) {
			time += ":"
					+ Integer.toString((int) (value / 1000L));
		} else {
			time += ":00";
		}
		return time;
	}
	
	//title
	public void setTdrHeader(String head, VslSchedule sked) {
		// Title block: a 25-dash rule indented 19 columns, the title right-aligned in 43 columns,
		// then the same rule again.
		strBuf.append(getFieldLine(25, 19)).append("\r\n");
		strBuf.append(getFieldValue(head, 43)).append("\r\n");
		strBuf.append(getFieldLine(25, 19)).append("\r\n");
		strBuf.append("\r\n");
		strBuf.append("VVD : ");
		// Vessel, voyage and direction come from static fields of SelectVvd, not from sked. The
		// header shows whatever those hold at call time.
		strBuf.append(SelectVvd.vsl + SelectVvd.voy + SelectVvd.dir);
		strBuf.append(getFieldBlank(5)); 
		strBuf.append("PORT : ");
		strBuf.append(sked.getPort());
		strBuf.append(getFieldBlank(20)); 
		// Prints the current time through Date.toString, in the JVM default zone and format.
		strBuf.append(new Date()).append("\r\n");
		strBuf.append("\r\n");
		
		// Keeps the port for later use by this instance.
		pol = sked.getPort();
	}
	
	//1. Vessel condition in PORT LOG	
	public void setTdrSchedule(TdrHead head) {		
		// Section 1 sets arrival values against departure values line by line, under the ARRIVAL
		// and DEPARTURE headings written next.
		strBuf.append("1. VESSEL CONDITION").append("\r\n");
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("1) CONDITION").append("\r\n");
		strBuf.append(getFieldBlank(23)); 
		strBuf.append("ARRIVAL");
		strBuf.append(getFieldBlank(15)); 
		strBuf.append("DEPARTURE").append("\r\n");
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("DRAFT         :");
		strBuf.append(getFieldBlank(1)); 
		strBuf.append("FWD");
		// Forward draft is right-aligned in 9 columns (8 + 1) directly after the FWD label,
		// arrival first and departure after a 10-blank gap.
		strBuf.append(getFieldValue(String.valueOf(head.getArrDraftFwd()), 8, 1));
		strBuf.append(getFieldBlank(10)); 
		strBuf.append("FWD");
		strBuf.append(getFieldValue(String.valueOf(head.getDepDraftFwd()), 8, 1)).append("\r\n");
		
		strBuf.append(getFieldBlank(22)); 
		strBuf.append("AFT");
		strBuf.append(getFieldValue(String.valueOf(head.getArrDraftAft()), 8, 1));
		strBuf.append(getFieldBlank(10)); 
		strBuf.append("AFT");
		strBuf.append(getFieldValue(String.valueOf(head.getDepDraftAft()), 8, 1)).append("\r\n");
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("BALLAST (TON) : ");
		// Six-column indent plus the 16-character label brings the line to column 22. Arrival,
		// right-aligned in 8, ends at column 30, where the ARRIVAL heading ends. Departure is then
		// right-aligned in 22 columns after it.
		strBuf.append(getFieldValue(String.valueOf(head.getArrBallast()), 8, 0));
		strBuf.append(getFieldValue(String.valueOf(head.getDepBallast()), 8, 14)).append("\r\n");
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("R.O.B. (TON)  :");
		strBuf.append(getFieldBlank(1)); 
		strBuf.append("F/O");
		// R.O.B. lines carry four values (arrival F/O and D/O, then departure F/O and D/O), so
		// each gets only 5 columns to fit on one line.
		strBuf.append(getFieldValue(String.valueOf(head.getArrRobFo()), 4, 1));
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("D/O");
		strBuf.append(getFieldValue(String.valueOf(head.getArrRobDo()), 4, 1));
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("F/O");
		strBuf.append(getFieldValue(String.valueOf(head.getDepRobFo()), 4, 1));
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("D/O");
		strBuf.append(getFieldValue(String.valueOf(head.getDepRobDo()), 4, 1)).append("\r\n");
		
		// Second R.O.B. line, with only arrival and departure F/W; the 14-blank gap takes the
		// place of the D/O pair on the line above.
		strBuf.append(getFieldBlank(22)); 
		strBuf.append("F/W");
		strBuf.append(getFieldValue(String.valueOf(head.getArrRobFw()), 4, 1));
		strBuf.append(getFieldBlank(14)); 
		strBuf.append("F/W");
		strBuf.append(getFieldValue(String.valueOf(head.getDepRobFw()), 4, 1)).append("\r\n");

		strBuf.append(getFieldBlank(6)); 
		strBuf.append("BUNKER SUPPLY : ");
		strBuf.append(getFieldValue(String.valueOf(head.getArrBunker()), 8, 0));
		strBuf.append(getFieldValue(String.valueOf(head.getDepBunker()), 8, 14)).append("\r\n");
		
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("F/W    SUPPLY : ");
		strBuf.append(getFieldValue(String.valueOf(head.getArrFw()), 8, 0));
		strBuf.append(getFieldValue(String.valueOf(head.getDepFw()), 8, 14)).append("\r\n");

		strBuf.append(getFieldBlank(6)); 
		strBuf.append("Low Sulphur   :");
		strBuf.append(getFieldBlank(1)); 
		strBuf.append("F/O");
		strBuf.append(getFieldValue(String.valueOf(head.getArrLowFo()), 4, 1));
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("D/O");
		strBuf.append(getFieldValue(String.valueOf(head.getArrLowDo()), 4, 1));
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("F/O");
		strBuf.append(getFieldValue(String.valueOf(head.getDepLowFo()), 4, 1));
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("D/O");
		strBuf.append(getFieldValue(String.valueOf(head.getDepLowDo()), 4, 1)).append("\r\n");

		strBuf.append(getFieldBlank(6)); 
		// Supply low sulphur has a single F/O and D/O pair rather than separate arrival and
		// departure pairs.
		strBuf.append("Supply Low Sulpur :");
		strBuf.append(getFieldBlank(19)); 
		strBuf.append("F/O");
		strBuf.append(getFieldValue(String.valueOf(head.getLowFo()), 4, 1));
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("D/O");
		strBuf.append(getFieldValue(String.valueOf(head.getLowDo()), 4, 1)).append("\r\n");
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("D.W.T(TON)    : ");
		strBuf.append(getFieldValue(String.valueOf(head.getArrDeadWgt()), 8, 0));
		strBuf.append(getFieldValue(String.valueOf(head.getDepDeadWgt()), 8, 14)).append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append("DISPL.(TON)   : ");
		strBuf.append(getFieldValue(String.valueOf(head.getArrDispl()), 8, 0));
		strBuf.append(getFieldValue(String.valueOf(head.getDepDispl()), 8, 14)).append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append("STABILITY(GM) : ");
		strBuf.append(getFieldValue(String.valueOf(head.getArrGm()), 8, 0));
		strBuf.append(getFieldValue(String.valueOf(head.getDepGm()), 8, 14)).append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("TUG BOAT      : ");
		strBuf.append(getFieldValue(String.valueOf(head.getArrTug()), 8, 0));		
		strBuf.append(getFieldValue(String.valueOf(head.getDepTug()), 8, 14)).append("\r\n");
		strBuf.append("\r\n");
	}
	
	//2. Prot Perfermance in PORT LOG
	public void setTdrPort(TmlPerfermance tml, TdrHead head) {
		// Timestamps are printed in the server zone from DateConverter, not the JVM default zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formatter.setTimeZone(DateConverter.ZONE_SERVER);
		strBuf.append("2. PORT LOG").append("\r\n");
		strBuf.append("\r\n");
		// The heading is longer than 3 characters, so getFieldValue adds no padding and it starts
		// at column 0. The other numbered headings are indented with getFieldBlank(3).
		strBuf.append(getFieldValue("1) TERMINAL WORKING (YYYYMMDD/HHMM)", 3)).append("\r\n");
		strBuf.append(getFieldBlank(5));
		strBuf.append("COMMENCED : ");
		// A missing commence or complete time leaves the label with nothing after it.
		if(tml.getCommance() != null)
			strBuf.append(formatter.format(tml.getCommance()));
		strBuf.append("\r\n");
		strBuf.append(getFieldBlank(5));
		strBuf.append("COMPLETED : ");
		if(tml.getComplete() != null)
			strBuf.append(formatter.format(tml.getComplete()));
		strBuf.append("\r\n").append("\r\n");
		
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("2) WORKING HOURS (HH:MM)").append("\r\n");
		strBuf.append(getFieldBlank(5)); 
		// Each duration below is taken as milliseconds and rendered by getFormatTime.
		strBuf.append("GROSS WORKING HOURS  : " + getFormatTime(tml.getGrossWork())).append("\r\n");
		strBuf.append(getFieldBlank(5)); 
		strBuf.append("NET WORKING HOURS    : " + getFormatTime(tml.getNetWork())).append("\r\n");
		strBuf.append(getFieldBlank(5)); 
		strBuf.append("LOST TIME BY G/CRANE : " + getFormatTime(tml.getLostWork())).append("\r\n");
		strBuf.append(getFieldBlank(5)); 
		strBuf.append("GROSS GANG HOURS     : " + getFormatTime(tml.getGrossGang())).append("\r\n");
		strBuf.append(getFieldBlank(5)); 
		strBuf.append("NET GANG HOURS       : " + getFormatTime(tml.getNetGang())).append("\r\n");
		strBuf.append("\r\n");
		
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("3) TTL CNTR HANDLING MVS : ");
		// The total comes from the static TdrCaculation.getTotalMovement, not from the arguments.
		strBuf.append(String.valueOf(TdrCaculation.getTotalMovement())).append("\r\n");
		strBuf.append("\r\n");
		
		// The "#.#" pattern keeps at most one decimal and drops a trailing zero, so 12.0 prints as
		// "12".
		DecimalFormat df = new DecimalFormat("#.#");
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("4) PRODUCTIVITY (UNIT PER HOUR)").append("\r\n");
		strBuf.append(getFieldBlank(23)); 
		strBuf.append(" NET       GROSS").append("\r\n");
		strBuf.append(getFieldBlank(5)); 
		strBuf.append("Terminal : ");
		strBuf.append(getFieldBlank(6));
		// DecimalFormat rounds half-even by default. The tiny addend lifts exact midpoints so they
		// round up: 2.25 alone prints "2.2" but prints "2.3" with it. Each value is right-aligned
		// in 5 columns.
		strBuf.append(getFieldValue(df.format(tml.getTmlNet() + 0.0000001), 3, 2));
		strBuf.append(getFieldBlank(5));
		strBuf.append(getFieldValue(df.format(tml.getTmlGross() + 0.0000001), 3, 2)).append("\r\n");
		strBuf.append(getFieldBlank(5)); 
		strBuf.append("PER G/C  : ");
		strBuf.append(getFieldBlank(6));
		strBuf.append(getFieldValue(df.format(tml.getGcNet() + 0.0000001), 3, 2));
		strBuf.append(getFieldBlank(5));
		strBuf.append(getFieldValue(df.format(tml.getGcGross() + 0.0000001), 3, 2)).append("\r\n");
		strBuf.append("\r\n");
		
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("5) HATCH COVER HANDLE").append("\r\n");
		strBuf.append(getFieldBlank(3));
		// The hatch-cover and con-box counts are printed as given, indented 3 columns.
		strBuf.append(String.valueOf(head.getTmlHatch())).append("\r\n");
		strBuf.append("\r\n");
		
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("6) CON BOX HANDLE").append("\r\n");
		strBuf.append(getFieldBlank(3));
		strBuf.append(String.valueOf(head.getTmlCon())).append("\r\n");
		strBuf.append("\r\n");
		strBuf.append("\r\n");
	}
	
	
	//3. Discharged Cargo in PORT LOG
	public void setTdrInSummary(ArrayList bbs, ArrayList aks, ArrayList rfs
			, ArrayList ls, ArrayList dgs, ArrayList dms) {
		TdrSumView ts = new TdrSumView();
		// The discharged summary is converted before its size check, so the conversion also runs
		// when that list is empty.
		CodeModels md = ts.changeInSumModel(TrdrModels.tdrInSum);
		strBuf.append("3. INBOUND CARGO SUMMARY").append("\r\n");
		strBuf.append("\r\n");
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("1) DISCHARGED CARGO SUMMARY").append("\r\n");
		// Every subsection writes its heading and then either a table or one blank line, which
		// keeps the numbering visible for empty parts.
		if (TrdrModels.tdrInSum.size() > 0) {
			strBuf.append(getFieldBlank(6)); 
			// These column headings line up with the cell widths in setTdrSum. Changing a width
			// there means moving these labels too.
			strBuf.append("OPR            FUL                    MTY                      RF                    TTL                         WGT").append("\r\n");
			strBuf.append(getFieldBlank(13)); 
			strBuf.append("(20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53)  ( 20  / 20H /  40  /  40H /  45  /  53  )").append("\r\n");
			setTdrSum(md);
		} else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("2) TRANSSHIPMENT CARGO SUMMARY").append("\r\n");
		if (TrdrModels.tdrInTrans.size() > 0) {
			strBuf.append(getFieldBlank(6)); 
			strBuf.append("OPR            FUL                    MTY                      RF                    TTL                         WGT").append("\r\n");
			strBuf.append(getFieldBlank(13)); 
			strBuf.append("(20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53)  ( 20  / 20H /  40  /  40H /  45  /  53  )").append("\r\n");
			// The same TdrSumView converts the transshipment list, reusing md.
			md = ts.changeInSumModel(TrdrModels.tdrInTrans);
			setTdrSum(md);
		} else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("3) BREAK BULK CARGO DETAIL").append("\r\n");
		if (bbs.size() > 0) {
			getBreakBulk(bbs);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("4) AWKWARD CARGO DETAIL").append("\r\n");
		if (aks.size() > 0) {
			getAwkward(aks);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("5) REEFER CARGO DETAIL").append("\r\n");
		if (rfs.size() > 0) {
			getRfDetail(rfs);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("6) 45FT CONTAINER DETAIL").append("\r\n");
		if (ls.size() > 0) {
			getCntrDetail(ls);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("7) DANGEROUS CARGO DETAIL").append("\r\n");
		if (dgs.size() > 0) {
			getDgDetail(dgs);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("8) DAMAGED CARGO DETAIL").append("\r\n");
		if (dms.size() > 0) {
			// Damaged cargo reuses the plain container layout of getCntrDetail.
			getCntrDetail(dms);
		}else {
			strBuf.append("\r\n");
		}
	}
		
	//4. Ouotbound Cargo in PORT LOG
	public void setTdrOutSummary(ArrayList bbs, ArrayList aks, ArrayList rfs
			, ArrayList ls, ArrayList dgs, ArrayList dms) {
		TdrSumView ts = new TdrSumView();
		CodeModels md = ts.changeOutSumModel(TrdrModels.tdrOutMainSum);
		strBuf.append("4. OUTBOUND CARGO SUMMARY").append("\r\n");
		strBuf.append("\r\n");
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("1) MAIN TRADE CARGO SUMMARY").append("\r\n");
		if (TrdrModels.tdrOutMainSum.size() > 0) {
			strBuf.append(getFieldBlank(6)); 
			// The OPR/POD column is wider than the inbound OPR column, so the size legend below is
			// indented 15 instead of 13.
			strBuf.append("OPR/POD            FUL                    MTY                      RF                    TTL                         WGT").append("\r\n");
			strBuf.append(getFieldBlank(15)); 
			strBuf.append("(20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53)   (20  / 20H /  40  / 40H /   45  /   53  )").append("\r\n");
			setTdrSum2(md);
		} else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("2) INTER PORT CARGO SUMMARY").append("\r\n");
		if (TrdrModels.tdrOutIntSum.size() > 0) {
			strBuf.append(getFieldBlank(6)); 
			strBuf.append("OPR/POD            FUL                    MTY                      RF                    TTL                         WGT").append("\r\n");
			strBuf.append(getFieldBlank(15)); 
			strBuf.append("(20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53)   (20  / 20H /  40  / 40H /   45  /   53  )").append("\r\n");
			md = ts.changeOutSumModel(TrdrModels.tdrOutIntSum);
			setTdrSum2(md);
		} else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("3) TRANSSHIPMENT CARGO SUMMARY").append("\r\n");
		if (TrdrModels.tdrOutTrans.size() > 0) {
			strBuf.append(getFieldBlank(6)); 
			strBuf.append("OPR/POD            FUL                    MTY                      RF                    TTL                         WGT").append("\r\n");
			strBuf.append(getFieldBlank(15)); 
			strBuf.append("(20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53) (20/20H/ 40/40H/ 45/ 53)   (20  / 20H /  40  / 40H /   45  /   53  )").append("\r\n");
			md = ts.changeOutSumModel(TrdrModels.tdrOutTrans);
			setTdrSum2(md);
		} else {
			strBuf.append("\r\n");
		}
		
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("4) BREAK BULK CARGO DETAIL").append("\r\n");
		if (bbs.size() > 0) {
			getBreakBulk(bbs);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("5) AWKWARD CARGO DETAIL").append("\r\n");
		if (aks.size() > 0) {
			getAwkward(aks);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("6) REEFER CARGO DETAIL").append("\r\n");
		if (rfs.size() > 0) {
			getRfDetail(rfs);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("7) 45FT CONTAINER DETAIL").append("\r\n");
		if (ls.size() > 0) {
			getCntrDetail(ls);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("8) DANGEROUS CARGO DETAIL").append("\r\n");
		if (dgs.size() > 0) {
			getDgDetail(dgs);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("9) DAMAGED CARGO DETAIL").append("\r\n");
		if (dms.size() > 0) {
			getCntrDetail(dms);
		}else {
			strBuf.append("\r\n");
		}
	}
	
	//5. Mishandled Cargo in PORT LOG
	public void setTdrMishandle(ArrayList sds, ArrayList ods, ArrayList sls
			, ArrayList ols) {		
		strBuf.append("5. MISHANDLED CARGO DETAIL").append("\r\n");
		strBuf.append("\r\n");
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("1) SHORT LANDED CARGO DETAIL").append("\r\n");
		if (sds.size() > 0) {
			getCntrDetail(sds);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("2) OVER LANDED CARGO DETAIL").append("\r\n");
		if (ods.size() > 0) {
			getCntrDetail(ods);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("3) SHORT LOADED CARGO DETAIL").append("\r\n");
		if (sls.size() > 0) {
			getCntrDetail(sls);
		}else {
			strBuf.append("\r\n");
		}
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("4) OVER LOADED CARGO DETAIL").append("\r\n");
		if (ols.size() > 0) {
			getCntrDetail(ols);
		}else {
			strBuf.append("\r\n");
		}
	}	
	
	//6. Transshipment Cargo in PORT LOG
	public void setTdrTransship(ArrayList tss) {		
		// The next numbered heading written here is 8, in setTdrTemporary. The heading numbered 7
		// is written by setTdrVoidSummary.
		strBuf.append("6. CARGO TRANSSHIPMENT DETAIL").append("\r\n");
		if (tss.size() > 0) {
			getCntrDetail(tss);
		}else {
			strBuf.append("\r\n");
		}
	}		
	
	//8. Tempory Stowage in PORT LOG
	public void setTdrTemporary(ArrayList temps) {		
		strBuf.append("8. TEMPORARY STOWAGE DETAIL").append("\r\n");
		if (temps.size() > 0) {
			getCntrDetail(temps);
		}else {
			strBuf.append("\r\n");
		}
	}			
	
	//9. Change of the Despination in PORT LOG
	public void setTdrCod(ArrayList cods) {		
		strBuf.append("9. CHANGE OF DESTINATION DETAIL").append("\r\n");
		if (cods.size() > 0) {
			getCodDetail(cods);
		}else {
			strBuf.append("\r\n");
		}
	}		
	
	//10. Restowed Cargo in PORT LOG
	public void setTdrRestow(ArrayList res) {		
		strBuf.append("10. RESTOWED CARGO DETAIL").append("\r\n");
		if (res.size() > 0) {
			getCntrDRestow(res);
		}else {
			strBuf.append("\r\n");
		}
	}

	//11. Uti At Arrival in PORT LOG
	public void setTdrUtilArrival(ArrayList main, ArrayList inter) {		
		CodeModels md = changeSlotModel2(main);		
		strBuf.append("11. SLOT/WEIGHT UTILIZATION AT THE PORT").append("\r\n");
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("1) SLOT UTILIZATION SUMMARY (TEU)").append("\r\n");
		getTableSlotUtil(md, "MAIN");
		md = changeSlotModel2(inter);
		getTableSlotUtil(md, "INTER");
		
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("2) WEIGHT UTILIZATION SUMMARY (TON)").append("\r\n");
		md = changeSlotModel2(main);
		getTableWeightUtil(md, "MAIN");
		md = changeSlotModel2(inter);
		getTableWeightUtil(md, "INTER");
	}		
	
	//Uti At Departure in PORT LOG
	public void setTdrUtilDeparture(ArrayList main, ArrayList inter) {		
		CodeModels md = changeSlotModel2(main);					
		strBuf.append("12. SLOT/WEIGHT UTILIZATION AT VESSEL DEPARTURE").append("\r\n");
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("1) SLOT UTILIZATION SUMMARY (TEU)").append("\r\n");
		getTableSlotUtil(md, "MAIN");
		md = changeSlotModel2(inter);
		getTableSlotUtil(md, "INTER");
		
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("2) WEIGHT UTILIZATION SUMMARY (TON)").append("\r\n");
		md = changeSlotModel2(main);
		getTableWeightUtil(md, "MAIN");
		md = changeSlotModel2(inter);
		getTableWeightUtil(md, "INTER");
	}			

	//13.Other in PORT LOG
	public void setTdrRemark(String remark) {		
		// When StringUtils.isEmpty reports the remark empty, only the heading is written.
		// Otherwise the remark is appended as given, with any line breaks it contains.
		strBuf.append("13. OTHER INFORMATION").append("\r\n");
		if (!StringUtils.isEmpty(remark)) {
			strBuf.append(remark).append("\r\n");
		}
	}
	
	/**
	 * Break-bulk table. Operator, ports, container number and position are appended without
	 * padding, so columns line up only when those values have fixed lengths. The five OV values
	 * are each right-aligned in 3 columns and joined by slashes.
	 */
	private void getBreakBulk(ArrayList bbs) {
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("OPR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POL");
		strBuf.append(getFieldBlank(5));
		strBuf.append("POD");
		strBuf.append(getFieldBlank(5));
		strBuf.append("CONTAINER NO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TYPE");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POSITION");
		strBuf.append(getFieldBlank(3));
		strBuf.append("OVF/OVA/OVP/OVS/OVH");
		strBuf.append(getFieldBlank(3));
		strBuf.append("WEIGHT");
		strBuf.append(getFieldBlank(3));
		strBuf.append("CREAN");
		strBuf.append(getFieldBlank(3));
		strBuf.append("WORK DATE/TIME").append("\r\n"); 
		
		for (int i = 0; i < bbs.size(); i++) {
			// Every element must be a TrdrVoidWork, or the cast throws ClassCastException.
			TrdrVoidWork td = (TrdrVoidWork)bbs.get(i);
			
			strBuf.append(getFieldBlank(6));
			strBuf.append(td.getOper());
			strBuf.append(getFieldBlank(3));
			strBuf.append(td.getPol());
			strBuf.append(getFieldBlank(3));
			strBuf.append(td.getPod());
			strBuf.append(getFieldBlank(3));
			strBuf.append(td.getCntrno());
			strBuf.append(getFieldBlank(4));
			strBuf.append(getFieldValue(td.getSztp(), 4, 0));
			strBuf.append(getFieldBlank(3));
			strBuf.append(td.getPosition());
			strBuf.append(getFieldBlank(5));
			strBuf.append(getFieldValue(td.getOvf(), 3, 0) + "/"
						+ getFieldValue(td.getOva(), 3, 0) + "/"
						+ getFieldValue(td.getOvp(), 3, 0) + "/"
						+ getFieldValue(td.getOvs(), 3, 0) + "/"
						+ getFieldValue(td.getOvh(), 3, 0));
			// Weight and crane are each right-aligned in 9 columns. The work date gets 10 columns,
			// then a slash and the raw work time.
			strBuf.append(getFieldValue(td.getWeight(), 5, 4));
			strBuf.append(getFieldValue(td.getCrane(), 5, 4));
			strBuf.append(getFieldValue(td.getWorkDate(), 8, 2) + "/"
					+ td.getWorkTime()).append("\r\n");
		}
		strBuf.append("\r\n");
	}	
	
	/**
	 * Awkward-cargo table. It has the same columns as break bulk up to the OV values, then the
	 * slot count under VOID (7 columns) and weight (9 columns). There are no crane or work-time
	 * columns.
	 */
	private void getAwkward(ArrayList aks) {
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("OPR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POL");
		strBuf.append(getFieldBlank(5));
		strBuf.append("POD");
		strBuf.append(getFieldBlank(5));
		strBuf.append("CONTAINER NO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TYPE");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POSITION");
		strBuf.append(getFieldBlank(3));
		strBuf.append("OVF/OVA/OVP/OVS/OVH");
		strBuf.append(getFieldBlank(3));
		strBuf.append("VOID");
		strBuf.append(getFieldBlank(3));
		strBuf.append("WEIGHT").append("\r\n"); 
		
		for (int i = 0; i < aks.size(); i++) {
			TrdrVoid td = (TrdrVoid)aks.get(i);
			
			strBuf.append(getFieldBlank(6));
			strBuf.append(td.getOper());
			strBuf.append(getFieldBlank(3));
			strBuf.append(td.getPol());
			strBuf.append(getFieldBlank(3));
			strBuf.append(td.getPod());
			strBuf.append(getFieldBlank(3));
			strBuf.append(td.getCntrno());
			strBuf.append(getFieldBlank(4));
			strBuf.append(getFieldValue(td.getSztp(), 4, 0));
			strBuf.append(getFieldBlank(3));
			strBuf.append(td.getPosition());
			strBuf.append(getFieldBlank(5));
			strBuf.append(getFieldValue(td.getOvf(), 3, 0) + "/"
						+ getFieldValue(td.getOva(), 3, 0) + "/"
						+ getFieldValue(td.getOvp(), 3, 0) + "/"
						+ getFieldValue(td.getOvs(), 3, 0) + "/"
						+ getFieldValue(td.getOvh(), 3, 0));
			// The slot value is printed as stored; getAkSlot sums the same field per operator for
			// additional slots.
			strBuf.append(getFieldValue(td.getSlot(), 3, 4));
			strBuf.append(getFieldValue(td.getWeight(), 5, 4)).append("\r\n");
		}
		strBuf.append("\r\n");
	}

	/**
	 * Reefer table, one row per TrdrRf. Temperature is right-aligned in 6 columns and weight in 4.
	 * The header and rows mix raw and padded values, so alignment depends on value lengths.
	 */
	public void getRfDetail(ArrayList rfs) {
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("OPR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POL");
		strBuf.append(getFieldBlank(5));
		strBuf.append("POD");
		strBuf.append(getFieldBlank(5));
		strBuf.append("CONTAINER NO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TYPE");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POSITION");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TEMP");
		strBuf.append(getFieldBlank(3));
		strBuf.append("WEIGHT").append("\r\n"); 
				
		for (int i = 0; i < rfs.size(); i++) {
			TrdrRf rf = (TrdrRf)rfs.get(i);
			
			strBuf.append(getFieldBlank(6));
			strBuf.append(rf.getOper());
			strBuf.append(getFieldBlank(3));
			strBuf.append(rf.getPol());
			strBuf.append(getFieldBlank(3));
			strBuf.append(rf.getPod());
			strBuf.append(getFieldBlank(3));
			strBuf.append(rf.getCntrno());
			strBuf.append(getFieldBlank(5));
			strBuf.append(rf.getSztp());
			strBuf.append(getFieldBlank(5));
			strBuf.append(rf.getPosition());
			strBuf.append(getFieldBlank(3));
			strBuf.append(getFieldValue(rf.getTemp(), 6, 0));
			strBuf.append(getFieldBlank(3));
			strBuf.append(getFieldValue(rf.getWeight(), 4, 0)).append("\r\n");
		}
		strBuf.append("\r\n");
	}	
	
	/**
	 * Dangerous-cargo table, one row per TrdrDg. The IMO class from getImdg is right-aligned in 3
	 * columns, the UN number in 4 and weight in 4.
	 */
	public void getDgDetail(ArrayList dgs) {
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("OPR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POL");
		strBuf.append(getFieldBlank(5));
		strBuf.append("POD");
		strBuf.append(getFieldBlank(5));
		strBuf.append("CONTAINER NO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TYPE");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POSITION");
		strBuf.append(getFieldBlank(3));
		strBuf.append("IMO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("UNNO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("WEIGHT").append("\r\n"); 

		for (int i = 0; i < dgs.size(); i++) {
			TrdrDg dg = (TrdrDg)dgs.get(i);
			
			strBuf.append(getFieldBlank(6));
			strBuf.append(dg.getOper());
			strBuf.append(getFieldBlank(3));
			strBuf.append(dg.getPol());
			strBuf.append(getFieldBlank(3));
			strBuf.append(dg.getPod());
			strBuf.append(getFieldBlank(3));
			strBuf.append(dg.getCntrno());
			strBuf.append(getFieldBlank(5));
			strBuf.append(dg.getSztp());
			strBuf.append(getFieldBlank(5));
			strBuf.append(dg.getPosition());
			strBuf.append(getFieldBlank(4));
			strBuf.append(getFieldValue(dg.getImdg(), 3, 0));
			strBuf.append(getFieldBlank(3));
			strBuf.append(getFieldValue(dg.getUnNo(), 4, 0));
			strBuf.append(getFieldBlank(4));
			strBuf.append(getFieldValue(dg.getWeight(), 4, 0)).append("\r\n");
		}
		strBuf.append("\r\n");
	}
	
	/**
	 * Basic container table used by most detail sections: operator, POL, POD, container number,
	 * size-type, position and weight. Elements must be TrdrDetail.
	 */
	public void getCntrDetail(ArrayList cntrs) {
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("OPR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POL");
		strBuf.append(getFieldBlank(5));
		strBuf.append("POD");
		strBuf.append(getFieldBlank(5));
		strBuf.append("CONTAINER NO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TYPE");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POSITION");
		strBuf.append(getFieldBlank(3));
		strBuf.append("WEIGHT").append("\r\n"); 

		for (int i = 0; i < cntrs.size(); i++) {
			TrdrDetail cntr = (TrdrDetail)cntrs.get(i);
			
			strBuf.append(getFieldBlank(6));
			strBuf.append(cntr.getOper());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getPol());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getPod());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getCntrno());
			strBuf.append(getFieldBlank(5));
			strBuf.append(cntr.getSztp());
			strBuf.append(getFieldBlank(5));
			strBuf.append(cntr.getPosition());
			strBuf.append(getFieldBlank(5));
			strBuf.append(getFieldValue(cntr.getWeight(), 4, 0)).append("\r\n");
		}
		strBuf.append("\r\n");
	}	

	/**
	 * Restow table, one row per VContainer, showing the previous and new stow positions. Weight is
	 * formatted with at most one decimal and right-aligned in 4 columns.
	 */
	public void getCntrDRestow(ArrayList cntrs) {
		DecimalFormat df = new DecimalFormat("#.#");
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("OPR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POL");
		strBuf.append(getFieldBlank(5));
		strBuf.append("POD");
		strBuf.append(getFieldBlank(5));
		strBuf.append("CONTAINER NO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TYPE");
		strBuf.append(getFieldBlank(3));
		strBuf.append("WEIGHT");
		strBuf.append(getFieldBlank(3));
		strBuf.append("LOC.(F) ");
		strBuf.append(getFieldBlank(3));
		strBuf.append("LOC.(T) ");
		strBuf.append(getFieldBlank(3));
		strBuf.append("REASON");
		strBuf.append(getFieldBlank(3));
		strBuf.append("ACCOUNT");
		strBuf.append(getFieldBlank(3));
		strBuf.append("PARTY").append("\r\n"); 

		for (int i = 0; i < cntrs.size(); i++) {
			VContainer cntr = (VContainer)cntrs.get(i);
			
			strBuf.append(getFieldBlank(6));
			strBuf.append(cntr.getOperator());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getPol());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getPod());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getContainer_no());
			strBuf.append(getFieldBlank(5));
			strBuf.append(cntr.getSztp());
			strBuf.append(getFieldBlank(5));
			strBuf.append(getFieldValue(df.format(cntr.getWeight()), 4, 0));
			strBuf.append(getFieldBlank(4));
			strBuf.append(cntr.getPre_position());
			strBuf.append(getFieldBlank(5));
			strBuf.append(cntr.getStow_position());
			strBuf.append(getFieldBlank(5));
			// Shift type and shift reason are concatenated with no separator under the REASON
			// heading.
			strBuf.append(cntr.getShift_type() + cntr.getShift_rsn());
			strBuf.append(getFieldBlank(6));
			strBuf.append(cntr.getShift_acct());
			strBuf.append(getFieldBlank(7));
			strBuf.append(cntr.getShift_resp()).append("\r\n");
		}
		strBuf.append("\r\n");
	}
	
	/**
	 * Change-of-destination table, one row per TrdrCod, with the new destination in the last
	 * column.
	 */
	public void getCodDetail(ArrayList cntrs) {
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("OPR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POL");
		strBuf.append(getFieldBlank(5));
		strBuf.append("POD");
		strBuf.append(getFieldBlank(5));
		strBuf.append("CONTAINER NO");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TYPE");
		strBuf.append(getFieldBlank(3));
		strBuf.append("POSITION");
		strBuf.append(getFieldBlank(3));
		strBuf.append("WEIGHT");
		strBuf.append(getFieldBlank(3));
		strBuf.append("COD").append("\r\n"); 

		for (int i = 0; i < cntrs.size(); i++) {
			TrdrCod cntr = (TrdrCod)cntrs.get(i);
			
			strBuf.append(getFieldBlank(6));
			strBuf.append(cntr.getOper());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getPol());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getPod());
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getCntrno());
			strBuf.append(getFieldBlank(5));
			strBuf.append(cntr.getSztp());
			strBuf.append(getFieldBlank(5));
			strBuf.append(cntr.getPosition());
			strBuf.append(getFieldBlank(3));
			strBuf.append(getFieldValue(cntr.getWeight(), 4, 0));
			strBuf.append(getFieldBlank(3));
			strBuf.append(cntr.getCod()).append("\r\n");
		}
		strBuf.append("\r\n");
	}	
	
	//-----------------------------------------------------------------
	//when result is change to slot model
	//-----------------------------------------------------------------
	
	private CodeModels changeSlotModel(ArrayList md, String pol) {
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();

		String oper1 = "";
		String oper2 = "";
		String pod1 = "";
		String pod2 = "";
		
		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int tQty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;
		
		for (int i = 0; i < md.size(); i++) {
			su = (SlotUtil)md.get(i);
			oper1 = su.getOper().toString();
			
			// Closes the previous operator's row when the operator changes. The check on oper2
			// skips the first element, when nothing has been collected yet.
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				fQty += ts.fQty;
				eQty += ts.eQty;
				aQty += ts.aQty;
				fWgt += ts.fWgt;
				eWgt += ts.eWgt;
				tQty += ts.tQty;
				tWgt += ts.tWgt;	
				
				ms.addChild(ts);
				ts = new TdrSlotModels();
			} 
			ts.oper = su.getOper();
			
			// Only at the first row of each operator, adds that operator's additional slots loaded
			// at pol to both the additional and total quantities.
			if (!oper1.equals(oper2)) {		
				int addSlot = getVoidStPol(pol, oper1);
				ts.aQty += addSlot;
				ts.tQty += addSlot;
			}
			
			if ("F".equals(su.getType())) {
				// Full and empty quantities are assigned, not added, so with two F rows for one
				// operator only the last is kept in fQty, while tQty adds both.
				ts.fQty = su.getSlotQty();
				ts.fWgt = su.getSlotWgt();
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			} else if ("E".equals(su.getType())) {
				ts.eQty = su.getSlotQty();
				ts.eWgt = su.getSlotWgt();
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			}
			
			oper2 = su.getOper().toString();
		}
		
		if (!"".equals(oper2)) {
			fQty += ts.fQty;
			eQty += ts.eQty;
			aQty += ts.aQty;
			fWgt += ts.fWgt;
			eWgt += ts.eWgt;
			tQty += ts.tQty;
			tWgt += ts.tWgt;	
			
			ms.addChild(ts);
			ts = new TdrSlotModels();			

			// The blank row sits at index size-2, which the table printers skip. The TTL row gets
			// the summed quantities and full and empty weights.
			ts = new TdrSlotModels();
			ms.addChild(ts);
			ts = new TdrSlotModels();			
			ts.oper = "TTL";
			ts.fQty = fQty;
			ts.eQty = eQty;
			ts.aQty = aQty;
			ts.tQty = tQty;
			ts.fWgt = fWgt;
			ts.eWgt = eWgt;	
			ms.addChild(ts);
		}
		return ms;
	}	
	
	/**
	 * Variant keyed only by operator. When each operator row is closed, its additional slots are
	 * the sum of getAkSlot and getBbSlot, and hcQty is replaced by the extra slots getAddSlot45HC
	 * works out from the collected HC and 45 counts. Both are then added into tQty. Every row's
	 * quantity and weight go into the totals whatever its type, but only F and E rows fill the
	 * full and empty fields.
	 */
	private CodeModels changeSlotModel(ArrayList md) {
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();

		String oper1 = "";
		String oper2 = "";

		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int tQty = 0;
		int hlQty = 0;
		int hqty = 0;
		int lqty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;
		
		for (int i = 0; i < md.size(); i++) {
			su = (SlotUtil)md.get(i);
			oper1 = su.getOper().toString();
			
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				// ADD SLOTS
				ts.aQty = getAkSlot(oper2) + getBbSlot(oper2);
				// After this line hcQty holds extra slots, not the raw HC count it collected in
				// the loop.
				ts.hcQty = getAddSlot45HC(oper2, ts.hcQty, ts.h4Qty);
				ts.tQty = ts.tQty + ts.aQty + ts.hcQty;

				fQty += ts.fQty;
				eQty += ts.eQty;
				aQty += ts.aQty;
				hlQty = hlQty + ts.h4Qty + ts.hcQty;
				fWgt += ts.fWgt;
				eWgt += ts.eWgt;
				tQty += ts.tQty;
				tWgt += ts.tWgt;	
				
				ms.addChild(ts);
				ts = new TdrSlotModels();

			} 
			ts.oper = su.getOper();
			if ("F".equals(su.getType())) {
				ts.fQty = su.getSlotQty();
				ts.fWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
			} else if ("E".equals(su.getType())) {
				ts.eQty = su.getSlotQty();
				ts.eWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
			}

			ts.tQty += su.getSlotQty();
			ts.tWgt += su.getSlotWgt();
			
			oper2 = su.getOper().toString();
		}
		
		if (!"".equals(oper2)) {
			ts.aQty = getAkSlot(oper2) + getBbSlot(oper2);
			ts.hcQty = getAddSlot45HC(oper2, ts.hcQty, ts.h4Qty);
			ts.tQty = ts.tQty + ts.aQty + ts.hcQty;
			
			fQty += ts.fQty;
			eQty += ts.eQty;
			aQty += ts.aQty;
			hlQty = hlQty + ts.h4Qty + ts.hcQty;
			fWgt += ts.fWgt;
			eWgt += ts.eWgt;
			tQty += ts.tQty;
			tWgt += ts.tWgt;	
			
			ms.addChild(ts);
			ts = new TdrSlotModels();			

			ts = new TdrSlotModels();
			ms.addChild(ts);
			ts = new TdrSlotModels();			
			ts.oper = "TTL";
			ts.fQty = fQty;
			ts.eQty = eQty;
			ts.aQty = aQty;
			ts.tQty = tQty;
			ts.fWgt = fWgt;
			ts.eWgt = eWgt;	
			ms.addChild(ts);
		}
		return ms;
	}	
	
	/**
	 * Sums the slot field of every TrdrModels.rdrAk entry for the operator. Empty slot values are
	 * skipped; any other non-numeric value makes parseInt throw.
	 */
	private int getAkSlot(String oper) {
		int slot = 0;
		for (int i = 0; i < TrdrModels.rdrAk.size(); i++) {
			TrdrVoid ak = (TrdrVoid)TrdrModels.rdrAk.get(i);
			if (ak.getOper().equals(oper) && !StringUtils.isEmpty(ak.getSlot())) {
				slot += Integer.parseInt(ak.getSlot());
			}
		}
		return slot;
	}	
	
	/**
	 * Same sum over TrdrModels.rdrBb. Both lists are static and must be filled before a call.
	 */
	private int getBbSlot(String oper) {
		int slot = 0;
		for (int i = 0; i < TrdrModels.rdrBb.size(); i++) {
			TrdrVoidWork bb = (TrdrVoidWork)TrdrModels.rdrBb.get(i);
			if (bb.getOper().equals(oper) && !StringUtils.isEmpty(bb.getSlot())) {
				slot += Integer.parseInt(bb.getSlot());
			}
		}
		return slot;
	}
	
	/**
	 * Works out extra slots from the first BsaAllocation in TrdrModels.rdrBsa for the operator,
	 * then stops. No matching operator, or no HC and no 45 units, gives 0. Example: qHc 5 against
	 * an HC allowance of 3 at rate 1.5 gives (2 × 1.5 − 2) × 2 = 2. q45 4 against a 45 allowance
	 * of 3, with under rate 1.25 and over rate 2.0, gives (3 × 1.25 − 3) × 2 + (1 × 2.0 − 1) × 2 =
	 * 3.5, rounded to 4, for a total of 6.
	 */
	private int getAddSlot45HC(String oper, int qHc, int q45) {
		int slot = 0;
		
		if (qHc < 1 && q45 < 1) return slot;
		
		int a, b;
		BsaAllocation bsa;
		for (int i = 0; i < TrdrModels.rdrBsa.size(); i++) {
			bsa = (BsaAllocation)TrdrModels.rdrBsa.get(i);
			if (!bsa.getOperator().equals(oper)) continue;
			
			if (qHc > 0) {
				if (!StringUtils.isEmpty(bsa.getQtyHc()) && !StringUtils.isEmpty(bsa.getRateHc())) {
					// Only HC units above the allowance count. When both allowance and rate are
					// present, slot starts from this term.
					if (Integer.parseInt(bsa.getQtyHc()) < qHc) { //height cube
						slot = (int)Math.round(((qHc - Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc()) - (qHc - Integer.parseInt(bsa.getQtyHc()))) * 2);
					}	
				}				
			}

			if (q45 > 0) {
				// The 45 part runs only when the allowance is a positive number. Its two rates are
				// parsed without a check, so empty rates throw NumberFormatException.
				if (!StringUtils.isEmpty(bsa.getQty45()) && Integer.parseInt(bsa.getQty45()) > 0) {
					a = q45;
					b = 0;
					// Units up to the allowance use the under rate and the rest use the over rate.
					// With no excess, every unit uses the under rate.
					if (Integer.parseInt(bsa.getQty45()) < q45) { //40-45
						a = Integer.parseInt(bsa.getQty45());
						b = q45 - Integer.parseInt(bsa.getQty45());
					}
					
					slot += (int)Math.round((a *  Float.parseFloat(bsa.getRateUnder45()) - a) * 2 
							+ (b *  Float.parseFloat(bsa.getRateOver45()) - b) * 2);			
				}
			}		
			// Stops after the first BSA row for this operator, so later rows for the same operator
			// are never read.
			break;
		}	
		return slot;
	}
	
	/**
	 * Prints one slot table from a model built by changeSlotModel2: operator rows, a blank row,
	 * then TTL. A header of operator codes is followed by FUL, MTY and ADDITIONAL SLOT rows in
	 * 6-column cells, a dash rule and a SUB TOTAL row. The Hashtable keeps a running column sum as
	 * text, keyed by printed column index. For example fQty 10, eQty 4 and aQty 2 give a subtotal
	 * of 16.
	 */
	private void getTableSlotUtil(CodeModels md, String title) {
		String str = "";
		TdrSlotModels tm = new TdrSlotModels();
		Hashtable ht = new Hashtable();
		
		int no = 0;
		int ttl = 0;
		
		strBuf.append(getFieldBlank(27));
		for (int i = 0; i < md.getSize(); i++) {
			// Skips the blank separator row at index size-2, so the blank row adds neither a
			// column nor a Hashtable key.
			if (i == md.getSize() - 2) {
				continue;
			}
			tm = (TdrSlotModels)md.getArrayList().get(i);
			strBuf.append(getFieldValue(tm.oper, 3, 3));
		}
		strBuf.append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append(title + " TRADE CARGO(FUL)");	
		for (int i = 0; i < md.getSize(); i++) {
			if (i == md.getSize() - 2) {
				continue;
			}
			tm = (TdrSlotModels)md.getArrayList().get(i);
			strBuf.append(getFieldValue(String.valueOf(tm.fQty), 4, 2));
			// Keys grow from 0 one per printed column, which lets the SUB TOTAL loop read them
			// back by index up to ht.size().
			ht.put(no, String.valueOf(tm.fQty));
			no++;
		}	
		strBuf.append("\r\n");
		
		no = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append(title + " TRADE CARGO(MTY)");	
		for (int i = 0; i < md.getSize(); i++) {
			if (i == md.getSize() - 2) {
				continue;
			}
			tm = (TdrSlotModels)md.getArrayList().get(i);
			strBuf.append(getFieldValue(String.valueOf(tm.eQty), 4, 2));
			// Adds the empty count to the stored full count; the additional-slot loop below adds
			// its count the same way.
			ttl = (Integer.parseInt((String)ht.get(no)) + tm.eQty) ;
			ht.put(no, String.valueOf(ttl));
			no++;
		}
		strBuf.append("\r\n");
		
		no = 0;
		strBuf.append(getFieldBlank(6));	
		strBuf.append("ADDITIONAL SLOT");	
		strBuf.append(getFieldBlank(7));	
		for (int i = 0; i < md.getSize(); i++) {
			if (i == md.getSize() - 2) {
				continue;
			}
			tm = (TdrSlotModels)md.getArrayList().get(i);
			strBuf.append(getFieldValue(String.valueOf(tm.aQty), 4, 2));
			ttl = (Integer.parseInt((String)ht.get(no)) + tm.aQty);
			ht.put(no, String.valueOf(ttl));
			no++;
		}
		strBuf.append("\r\n");

		// The rule covers the label area plus one 6-column cell for each of the size-1 printed
		// columns. An empty model, which gets no columns, uses a fixed 22-dash rule.
		if (md.getSize() > 1) {
			strBuf.append(getFieldLine(27 + (6 * (md.getSize() - 1)), 6)).append("\r\n");
		} else {
			strBuf.append(getFieldLine(22, 6)).append("\r\n");
		}
		
		//--------------------------------------------------------
		//set qty
		//--------------------------------------------------------
		strBuf.append(getFieldBlank(6));
		strBuf.append("SUB TOTAL");		
		strBuf.append(getFieldBlank(12));		
		for (int i = 0; i < ht.size(); i++) {
			strBuf.append(getFieldValue((String)ht.get(i), 4, 2));
		}
		strBuf.append("\r\n");
	}
	
	/**
	 * Weight version of the slot table. It has FUL and MTY rows only, with 9-column cells and
	 * values formatted to at most one decimal. The subtotal parses the already-rounded full weight
	 * back and adds the unrounded empty weight: 10.26 shows as "10.3", and adding 5.04 gives
	 * 15.34, shown as "15.3".
	 */
	private void getTableWeightUtil(CodeModels md, String title) {
		DecimalFormat df = new DecimalFormat("#.#");
		String str = "";
		TdrSlotModels tm = new TdrSlotModels();
		Hashtable ht = new Hashtable();
		
		int no = 0;
		float ttl = 0;
		
		strBuf.append(getFieldBlank(27));
		for (int i = 0; i < md.getSize(); i++) {
			if (i == md.getSize() - 2) {
				continue;
			}
			tm = (TdrSlotModels)md.getArrayList().get(i);
			strBuf.append(getFieldValue(tm.oper, 3, 6));
		}
		strBuf.append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append(title + " TRADE CARGO(FUL)");	
		for (int i = 0; i < md.getSize(); i++) {
			if (i == md.getSize() - 2) {
				continue;
			}
			tm = (TdrSlotModels)md.getArrayList().get(i);
			strBuf.append(getFieldValue(df.format(tm.fWgt), 7, 2));
			ht.put(no, df.format(tm.fWgt));
			no++;
		}	
		strBuf.append("\r\n");
		
		no = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append(title + " TRADE CARGO(MTY)");	
		for (int i = 0; i < md.getSize(); i++) {
			if (i == md.getSize() - 2) {
				continue;
			}
			tm = (TdrSlotModels)md.getArrayList().get(i);
			strBuf.append(getFieldValue(df.format(tm.eWgt), 7, 2));
			ttl = Float.parseFloat((String)ht.get(no)) + tm.eWgt ;
			ht.put(no, df.format(ttl));
			no++;
		}
		strBuf.append("\r\n");
		// Each column here is 9 wide, so the rule grows by 9 per printed column.
		if (md.getSize() > 1) {
			strBuf.append(getFieldLine(27 + (9 * (md.getSize() - 1)), 6)).append("\r\n");
		} else {
			strBuf.append(getFieldLine(22, 6)).append("\r\n");
		}

		strBuf.append(getFieldBlank(6));
		strBuf.append("SUB TOTAL");		
		strBuf.append(getFieldBlank(12));		
		for (int i = 0; i < ht.size(); i++) {
			strBuf.append(getFieldValue((String)ht.get(i), 7, 2));
		}
		strBuf.append("\r\n");
	}
		
	//---------------------------------------------------------------------
	//set field for summary
	//---------------------------------------------------------------------
	
	private void setTdrSum(CodeModels md) {
		DecimalFormat df = new DecimalFormat("#.#");
		for (int i = 0; i < md.getSize(); i++) {
			TdrSumModels tm = (TdrSumModels)md.getArrayList().get(i);
			if (!StringUtils.isEmpty(tm.oper)) {
				if ("TTL".equals(tm.oper)) {
					strBuf.append(getFieldLine(150, 6)).append("\r\n");
				}
				strBuf.append(getFieldBlank(6)); 
				strBuf.append(tm.oper);
				// The first count cell is 7 wide to leave a gap after the operator code. The first
				// cell of each later group is 5 wide to separate the groups.
				strBuf.append(getFieldValue(String.valueOf(tm.f20), 4, 3));
				strBuf.append(getFieldValue(String.valueOf(tm.f2h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.f40), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.f4h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.f45), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.fdw + tm.fdx), 4, 0));
				
				strBuf.append(getFieldValue(String.valueOf(tm.e20), 4, 1));
				strBuf.append(getFieldValue(String.valueOf(tm.e2h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.e40), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.e4h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.e45), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.edw + tm.edx), 4, 0));
								
				strBuf.append(getFieldValue(String.valueOf(tm.r20), 4, 1));
				strBuf.append(getFieldValue(String.valueOf(tm.r2h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.r40), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.r4h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.r45), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.rdw + tm.rdx), 4, 0));
				
				strBuf.append(getFieldValue(String.valueOf(tm.t20), 4, 1));
				strBuf.append(getFieldValue(String.valueOf(tm.t2h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.t40), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.t4h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.t45), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.tdw + tm.tdx), 4, 0));
				
				strBuf.append(getFieldValue(df.format(tm.w20), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.w2h), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.w40), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.w4h), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.w45), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.wdw + tm.wdx), 7, 0)).append("\r\n");
				if ("TTL".equals(tm.oper)) {
					strBuf.append(getFieldLine(150, 6)).append("\r\n");
				}				
			}
		}
	}		
	
	/**
	 * Prints outbound summary rows with operator and POD. The first row after a TTL or TOTAL row,
	 * or the very first row, shows "operator/POD". Later rows show only the POD, indented 4
	 * columns. This relies on each operator's rows being consecutive and closed by a TOTAL row.
	 * TTL and TOTAL rows reset the flag and are followed by a 150-dash rule.
	 */
	private void setTdrSum2(CodeModels md) {
		DecimalFormat df = new DecimalFormat("#.#");
		boolean operView = true;
		
		for (int i = 0; i < md.getSize(); i++) {
			TdrSumModels tm = (TdrSumModels)md.getArrayList().get(i);
			if (!StringUtils.isEmpty(tm.oper)) {
				strBuf.append(getFieldBlank(6)); 
				if ("TTL".equals(tm.oper)) {
					// The 6-blank indent was appended just above, so this rule starts at column 6
					// without its own indent.
					strBuf.append(getFieldLine(150, 0)).append("\r\n");
					strBuf.append(getFieldBlank(6)); 
					strBuf.append(tm.oper);
					strBuf.append(getFieldBlank(6)); 					
					operView = true;
				} else if ("TOTAL".equals(tm.oper)) {
					strBuf.append(tm.oper);
					strBuf.append(getFieldBlank(4)); 
					operView = true;
				} else {
					if (operView) {
						strBuf.append(tm.oper + "/" + tm.pod);
						operView = false;
					} else {
						strBuf.append(getFieldBlank(4)); 
						strBuf.append(tm.pod);
					}
				}
				// The first count cell is only 3 wide, since the OPR/POD text already fills the
				// area before the FUL columns.
				strBuf.append(getFieldValue(String.valueOf(tm.f20), 3, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.f2h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.f40), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.f4h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.f45), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.fdw + tm.fdx), 4, 0));
				
				strBuf.append(getFieldValue(String.valueOf(tm.e20), 4, 1));
				strBuf.append(getFieldValue(String.valueOf(tm.e2h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.e40), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.e4h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.e45), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.edw + tm.edx), 4, 0));
								
				strBuf.append(getFieldValue(String.valueOf(tm.r20), 4, 1));
				strBuf.append(getFieldValue(String.valueOf(tm.r2h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.r40), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.r4h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.r45), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.rdw + tm.rdx), 4, 0));
				
				strBuf.append(getFieldValue(String.valueOf(tm.t20), 4, 1));
				strBuf.append(getFieldValue(String.valueOf(tm.t2h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.t40), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.t4h), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.t45), 4, 0));
				strBuf.append(getFieldValue(String.valueOf(tm.tdw + tm.tdx), 4, 0));
				
				strBuf.append(getFieldValue(df.format(tm.w20), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.w2h), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.w40), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.w4h), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.w45), 7, 0));
				strBuf.append(getFieldValue(df.format(tm.wdw + tm.wdx), 7, 0)).append("\r\n");
				if ("TTL".equals(tm.oper) || "TOTAL".equals(tm.oper)) {
					strBuf.append(getFieldLine(150, 6)).append("\r\n");
				}				
			}
		}
	}		

	/**
	 * Builds the slot model used by both utilization tables. TrdrSummary rows are grouped by runs
	 * of consecutive operators, and quantities and weights are added up. R rows count as full;
	 * types other than F, E and R add only additional slots. Additional slots from getVoidSt are
	 * added each time the operator or the POD changes from the row before. For example rows
	 * (A,P1,F,10), (A,P1,E,3), (A,P2,F,5), with extra slots 2 for P1 and 1 for P2, give one row
	 * for A: fQty 15, eQty 3, aQty 3, tQty 21.
	 */
	private CodeModels changeSlotModel2(ArrayList md) {
		CodeModels ms = new CodeModels();
		TrdrSummary su = new TrdrSummary();
		TdrSlotModels ts = new TdrSlotModels();

		String oper1 = "";
		String oper2 = "";
		String pod1 = "";
		String pod2 = "";

		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int tQty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;
		
		for (int i = 0; i < md.size(); i++) {
			su = (TrdrSummary)md.get(i);
			oper1 = su.getOper().toString();
			pod1 = su.getPod();
			
			// Closes the previous operator's row on an operator change and skips this on the first
			// element.
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				fQty += ts.fQty;
				eQty += ts.eQty;
				aQty += ts.aQty;
				fWgt += ts.fWgt;
				eWgt += ts.eWgt;
				tQty += ts.tQty;
				tWgt += ts.tWgt;	
				
				ms.addChild(ts);
				ts = new TdrSlotModels();
			} 
			ts.oper = su.getOper();
			// Extra slots are taken once per run of one operator and POD. A POD that comes back
			// later for the same operator is counted again.
			if (!oper1.equals(oper2) || !pod1.equals(pod2)) {	
				//add slot count
				int addSlot = getVoidSt(oper1, pod1);
				ts.aQty += addSlot;
				ts.tQty += addSlot;
			}
			
			if ("F".equals(su.getType())) {
				ts.fQty += su.getQty();
				ts.fWgt += su.getWgt();
				ts.tQty += su.getQty();
				ts.tWgt += su.getWgt();
			} else if ("E".equals(su.getType())) {
				ts.eQty += su.getQty();
				ts.eWgt += su.getWgt();
				ts.tQty += su.getQty();
				ts.tWgt += su.getWgt();
			} else if ("R".equals(su.getType())) {
				ts.fQty += su.getQty();
				ts.fWgt += su.getWgt();
				ts.tQty += su.getQty();
				ts.tWgt += su.getWgt();
			}
			
			oper2 = su.getOper().toString();
			pod2 = su.getPod();
		}
		
		if (!"".equals(oper2)) {
			fQty += ts.fQty;
			eQty += ts.eQty;
			aQty += ts.aQty;
			fWgt += ts.fWgt;
			eWgt += ts.eWgt;
			tQty += ts.tQty;
			tWgt += ts.tWgt;	
			
			// After the last operator row it adds the blank separator the table printers skip,
			// then a TTL row with summed quantities and full and empty weights. Empty input gives
			// an empty model.
			ms.addChild(ts);
			ts = new TdrSlotModels();			

			ts = new TdrSlotModels();
			ms.addChild(ts);
			ts = new TdrSlotModels();			
			ts.oper = "TTL";
			ts.fQty = fQty;
			ts.eQty = eQty;
			ts.aQty = aQty;
			ts.tQty = tQty;
			ts.fWgt = fWgt;
			ts.eWgt = eWgt;	
			ms.addChild(ts);
		}
		return ms;
	}			
	
	/**
	 * Sums extra slots for the containers in the static TrdrModels.tdrOutVoidSt that match the
	 * operator and POD. A container with a positive stored over_acutal uses that value. Otherwise
	 * getAddSlot computes one and writes it back into the container, so the shared list changes
	 * and later calls reuse the stored number. Non-numeric stored values make parseInt throw.
	 */
	private int getVoidSt(String oper, String pod) {	
		ArrayList list = TrdrModels.tdrOutVoidSt;
		VContainer cntr = new VContainer();
		int value = 0;
		int slot = 0;
		
		for (int i = 0; i < list.size(); i++) {
			cntr = (VContainer)list.get(i);
			if (cntr.getOperator().equals(oper) && cntr.getPod().equals(pod)) {
				if (!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0) {
					value += Integer.parseInt(cntr.getOver_acutal());
				} else {
					slot = Integer.parseInt(getAddSlot(cntr));
					value += slot;
					cntr.setOver_acutal(String.valueOf(slot));
				}
			}
		}
		return value;
	}
	
	/**
	 * Works out how many slots an over-dimension container takes beyond its own place. It starts
	 * from the combined side values, height and combined end values, then takes away the
	 * container's own footprint. Example: size "4" with only x = 1 gives 1 + 1 = 2, doubled to 4,
	 * minus 2, which is 2. Size "2" with x = 1 and y = 1 gives 2 × 2 = 4, minus 1, which is 3.
	 * With no values set, size "4" gives 0 and size "2" gives 0.
	 */
	private String getAddSlot (VContainer cntr) {
		int slot = 1;
		int x = 0; //over width
		int y = 0; //OVH
		int z = 0; //over length
		
		// Side values are added when both are present; otherwise whichever one is present is used.
		// The end values below follow the same rule.
		if (!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
		} else if (!StringUtils.isEmpty(cntr.getOver_slots())) {
			x = Integer.parseInt(cntr.getOver_slots());
		} else if (!StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slotp());
		}
		
		if (!StringUtils.isEmpty(cntr.getOver_sloth())) {
			y = Integer.parseInt(cntr.getOver_sloth()); //OVH
		}
		
		if (!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
		} else if (!StringUtils.isEmpty(cntr.getOver_slotf())) {
			z = Integer.parseInt(cntr.getOver_slotf());
		} else if (!StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slota());
		}

		// The branches are checked in order, so when all three are positive the full product wins.
		// The two-way branches cover cases where one value is 0. Only the x-and-y case and the
		// single-value case are doubled for sizes other than "2".
		if (x * y * z > 0) {
			slot = (x + 1) * (y + 1) * (z + 1);
		} else if (x * y > 0) {
			slot = (x + 1) * (y + 1) ;
			if (!"2".equals(cntr.getSize())) {
				slot = slot * 2;
			}
		} else if (x * z > 0) {
			slot = (x + 1) * (z + 1);
		} else if (y * z > 0) {
			slot = (y + 1) * (z + 1);
		} else if (x + y + z > 0) {
			slot = x + y + z + 1;
			if (!"2".equals(cntr.getSize())) {
				slot = slot * 2;
			}
		}	
		// Removes the container's own footprint: 2 slots for any size other than "2", floored at
		// 0, and 1 slot for size "2".
		if (!"2".equals(cntr.getSize())) { //2 or 2H
			slot = slot - 2;
			if (slot < 0) slot = 0;
		} else {
			slot = slot - 1;
		}
		return String.valueOf(slot);
	}	

	/**
	 * Sums extra slots for tdrOutVoidSt containers that match the load port and operator. It
	 * always calls getAddSlot and neither reads nor stores over_acutal. changeSlotModel uses it
	 * once per operator.
	 */
	private int getVoidStPol(String pol, String oper) {	
		ArrayList list = TrdrModels.tdrOutVoidSt;
		VContainer cntr = new VContainer();
		int value = 0;
		for (int i = 0; i < list.size(); i++) {
			cntr = (VContainer)list.get(i);
			if (cntr.getPol().equals(pol) && cntr.getOperator().equals(oper)) {
				value += Integer.parseInt(getAddSlot(cntr));
			}
		}
		return value;
	}	
	
	/**
	 * Writes only the section 7 heading and a blank line; no table rows are appended for the list
	 * passed in.
	 */
	public void setTdrVoidSummary(ArrayList tdrOutVoidSt) {
		strBuf.append("7. ADDITIONAL SLOTS USED BY BREAK BULK/AWKWARD CARGO SUMMARY (TEU)").append("\r\n");
		strBuf.append("\r\n");
	}
	
}
