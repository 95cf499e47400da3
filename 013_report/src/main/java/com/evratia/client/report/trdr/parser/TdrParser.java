/*
 * Builds a fixed-width text report by appending CRLF-terminated records to a static buffer, and
 * getTdrString returns the result. Each set method writes one or more record types. Every line
 * starts with a two-character code (00, 10, 20AR/20DE, 31–33, 41–45, 52, 53, 90, or a code the
 * caller passes in). The fields after it are padded or cut by getFieldValue, getFieldValueFloat,
 * getFieldDate and getFieldTime. State carries between calls: setTdrHeader stores the port that
 * setTdrLiftDetail writes later, and setTdrLifting and setTdrMishand fill the totals that
 * setTdrTotal prints. The order the code needs is newTdrParser, setTdrHeader, the record methods,
 * setTdrTotal, then getTdrString.
 */
package com.evratia.client.report.trdr.parser;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.obj.TdrLifting;
import com.evratia.client.report.trdr.obj.TdrMishandle;
import com.evratia.client.report.trdr.obj.TdrTotal;
import com.evratia.client.report.trdr.obj.TmlPerfermance;
import com.evratia.client.report.trdr.obj.TrdrMovement;
import com.evratia.client.report.trdr.obj.TrdrVersion;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TdrTmlGc;
import com.evratia.server.trdr.domain.TrdrCod;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrDetailIB;
import com.evratia.server.trdr.domain.TrdrVoid;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * TDR文件转换处理类
 */
public class TdrParser {
	
	//文件内容
	private static StringBuffer strBuf = new StringBuffer();
	/**
	 * Port code taken from the header. setTdrLiftDetail copies it into every 42 record, so it must
	 * be set by setTdrHeader first; until then it is empty and writes as five spaces.
	 */
	private static String port = "";
	//合计
	private static TdrTotal ttl = new TdrTotal(); 
	
	/**
	 * 初始化
	 */
	public static void newTdrParser() {
		// Only the buffer is replaced. port and the totals in ttl keep whatever earlier calls
		// stored until those calls run again.
		strBuf = new StringBuffer();
	}
	
	/**
	 * Returns everything appended since the last newTdrParser. Every record, the last one
	 * included, ends with CRLF.
	 */
	public static String getTdrString() {
		return strBuf.toString();
	}
	
	/**
	 * Writes four lines in order: 00, 10, 20AR and 20DE. Each layout adds up to 248 characters.
	 * For example, the 00 line is 2+3+3+4+236.
	 */
	public static void setTdrHeader(TrdrVersion bizVer, TdrHead head) {

		String strLine = "00";
		strLine += getFieldValue(bizVer.getMessageType(), 3, false);
		strLine += getFieldValue(bizVer.getCompany(), 3, false);
		strLine += getFieldValue(bizVer.getVersionNo(), 4, false);
		strLine += getFieldValue("", 236, false);
		strBuf.append(strLine).append("\r\n");

		strLine = "10";
		strLine += getFieldValue(bizVer.getMessageType(), 3, false);
		strLine += getFieldValue(head.getVessel(), 4, false);
		// The voyage is padded as a number: "12" becomes "0012", and a longer value keeps its
		// rightmost four characters.
		strLine += getFieldValue(head.getVoyage(), 4, true);
		strLine += getFieldValue(head.getDirect(), 1, false);
		strLine += getFieldValue(head.getPort(), 5, false);
		strLine += getFieldValue(head.getTml(), 20, false);
		// Slashes are stripped so a yyyy/MM/dd value fits the 8-character field as yyyyMMdd. An
		// empty date gives eight spaces.
		if (!StringUtils.isEmpty(head.getMessageDate())) {
			strLine += getFieldValue(head.getMessageDate().replace("/", ""), 8,	false);
		} else {
			strLine += getFieldValue("", 8,	false);
		}
		strLine += getFieldValue(head.getNextPort(), 5, false);
		strLine += getFieldDate(head.getEta(), 12, "yyyyMMddHHmm");
		strLine += getFieldValue(head.getCanal(), 5, false);
		strLine += getFieldDate(head.getTransitDate(), 12, "yyyyMMddHHmm");
		// Fixed three-letter marker written into every 10 record.
		strLine += getFieldValue("OWN", 3, false);
		// 7+60+1+90+5+1 = 164
		strLine += getFieldValue("", 164, false);
		strBuf.append(strLine).append("\r\n");
		// Saved here because the 42 records written later by setTdrLiftDetail repeat this port.
		port = head.getPort();

		// 20AR and 20DE share one layout. It has three 12-character timestamps, then numeric
		// fields zero-padded from the left, a one-character text field, and 155 spaces to reach
		// 248 (4+36+52+1+155).
		strLine = "20AR";
		strLine += getFieldDate(head.getArrPilot(), 12,	"yyyyMMddHHmm");
		strLine += getFieldDate(head.getArrAnchor(), 12, "yyyyMMddHHmm");
		strLine += getFieldDate(head.getArrBerth(), 12, "yyyyMMddHHmm");
		strLine += getFieldValue(head.getArrDraftFwd(), 4, true);
		strLine += getFieldValue(head.getArrDraftAft(), 4, true);
		strLine += getFieldValue(head.getArrBallast(), 5, true);
		strLine += getFieldValue(head.getArrRobFo(), 4, true);
		strLine += getFieldValue(head.getArrRobDo(), 4, true);
		strLine += getFieldValue(head.getArrRobFw(), 4, true);
		strLine += getFieldValue(head.getArrFo(), 4, true);
		strLine += getFieldValue(head.getArrDo(), 4, true);
		strLine += getFieldValue(head.getArrFw(), 4, true);
		strLine += getFieldValue(head.getArrDeadWgt(), 6, true);
		strLine += getFieldValue(head.getArrDispl(), 6, true);
		strLine += getFieldValue(head.getArrGm(), 3, true);
		strLine += getFieldValue(head.getArrTug(), 1, false);
		strLine += getFieldValue("", 155, false);
		strBuf.append(strLine).append("\r\n");

		strLine = "20DE";
		strLine += getFieldDate(head.getDepPilot(),12, "yyyyMMddHHmm");
		strLine += getFieldDate(head.getDepAnchor(),12, "yyyyMMddHHmm");
		strLine += getFieldDate(head.getDepUnberth(), 12, "yyyyMMddHHmm");
		strLine += getFieldValue(head.getDepDraftFwd(), 4, true);
		strLine += getFieldValue(head.getDepDraftAft(), 4, true);
		strLine += getFieldValue(head.getDepBallast(), 5, true);
		strLine += getFieldValue(head.getDepRobFo(), 4, true);
		strLine += getFieldValue(head.getDepRobDo(), 4, true);
		strLine += getFieldValue(head.getDepRobFw(), 4, true);
		strLine += getFieldValue(head.getDepFo(), 4, true);
		strLine += getFieldValue(head.getDepDo(), 4, true);
		strLine += getFieldValue(head.getDepFw(), 4, true);
		strLine += getFieldValue(head.getDepDeadWgt(), 6, true);
		strLine += getFieldValue(head.getDepDispl(), 6, true);
		strLine += getFieldValue(head.getDepGm(), 3, true);
		strLine += getFieldValue(head.getDepTug(), 1, false);
		strLine += getFieldValue("", 155, false);
		strBuf.append(strLine).append("\r\n");

	}

	/**
	 * Writes one 31 summary line, then one 32 line per element of tmls, then a 33 line. All three
	 * lines are 248 characters wide.
	 */
	public static void setTmlPerformance(TmlPerfermance tml, ArrayList tmls, TdrHead head) {
		// "#.#" keeps at most one decimal before zero-padding to 5. For example, 12.34 becomes
		// "12.3" and then "012.3", while 12.0 becomes "12" and then "00012". The decimal point,
		// when present, stays inside the field.
		DecimalFormat df = new DecimalFormat("#.#");
		
		String strLine = "31";
		strLine += getFieldDate(tml.getCommance(), 12,"yyyyMMddHHmm");
		strLine += getFieldDate(tml.getComplete(), 12,"yyyyMMddHHmm");
		// Durations are millisecond longs that getFieldTime turns into minutes followed by two
		// seconds digits.
		strLine += getFieldTime(tml.getGrossWork(),	5);
		strLine += getFieldTime(tml.getNetWork(), 5);
		strLine += getFieldTime(tml.getLostWork(), 5);
		strLine += getFieldTime(tml.getGrossGang(), 5);
		strLine += getFieldTime(tml.getNetGang(), 5);
		// This field has no getter of its own. It is computed as gross gang time minus net gang
		// time, both in milliseconds.
		strLine += getFieldTime((tml.getGrossGang() - tml.getNetGang()), 5);
		strLine += getFieldValue(String.valueOf(tml.getMovement()), 5, true);
		strLine += getFieldValue(df.format(tml.getTmlGross()), 5, true);
		strLine += getFieldValue(df.format(tml.getTmlNet()), 5, true);
		strLine += getFieldValue(df.format(tml.getGcGross()), 5, true);
		strLine += getFieldValue(df.format(tml.getGcNet()), 5, true);
		strLine += getFieldValue(String.valueOf(head.getTmlHatch()),4, true);
		strLine += getFieldValue(String.valueOf(head.getTmlCon()),2, true);
		strLine += getFieldValue("", 161, false);
		strBuf.append(strLine).append("\r\n");

		for(int i=0;i<tmls.size();i++){
			// Each element is cast to TdrTmlGc, so any other type in the list throws
			// ClassCastException.
			TdrTmlGc gc = (TdrTmlGc)tmls.get(i);
			strLine = "32";
			strLine += getFieldDate(gc.getCommence(), 12, "yyyyMMddHHmm");
			strLine += getFieldDate(gc.getComplete(), 12, "yyyyMMddHHmm");
			strLine += getFieldTime(gc.getBreakTime(), 5);
			strLine += getFieldTime(gc.getMealTime(), 5);
			strLine += getFieldTime(gc.getWeatherTime(), 5);
			strLine += getFieldTime(gc.getOtherTime(), 5);
			strLine += getFieldTime(gc.getLoseHour(), 5);
			strLine += getFieldTime(gc.getWorkHour(), 5);
			strLine += getFieldValue("", 192, false);
			strBuf.append(strLine).append("\r\n");
		}

		// The 33 record carries only its code followed by 246 spaces.
		strLine = "33";
		strLine += getFieldValue("", 64, false);
		strLine += getFieldValue("", 182, false);
		strBuf.append(strLine).append("\r\n");
	}

	/**
	 * status is appended without padding. The 248-character layout and the totals branch below
	 * both expect a two-character code such as DS, LD, TS or RE.
	 */
	public static void setTdrLifting(TdrLifting lift, String status) {
		String strLine = "41";

		strLine += status;
		strLine += getFieldValue(lift.getMove20(), 4, true);
		strLine += getFieldValue(lift.getMove2h(), 4, true);
		strLine += getFieldValue(lift.getMove40(), 4, true);
		strLine += getFieldValue(lift.getMoveHc(), 4, true);
		strLine += getFieldValue(lift.getMove45(), 4, true);
		// Weights are written as the given strings zero-padded to 7. The 42 detail record
		// reformats its weights with getFieldFloat instead.
		strLine += getFieldValue(lift.getWeight20(), 7, true);
		strLine += getFieldValue(lift.getWeight2h(), 7, true);
		strLine += getFieldValue(lift.getWeight40(), 7, true);
		strLine += getFieldValue(lift.getWeightHc(), 7, true);
		strLine += getFieldValue(lift.getWeight45(), 7, true);
		// An empty numeric field comes out as "0000".
		strLine += getFieldValue("", 4, true);
		strLine += getFieldValue("", 185, false);
		strBuf.append(strLine).append("\r\n");
		
		// Copies the five move counts into ttl under the matching status so setTdrTotal can print
		// them. Any other status writes the line but stores nothing. A second call with the same
		// status overwrites the earlier counts.
		if("DS".equals(status)){
			ttl.ds2 = lift.getMove20();
			ttl.ds2h = lift.getMove2h();
			ttl.ds4 = lift.getMove40();
			ttl.dsh = lift.getMoveHc();
			ttl.dsl = lift.getMove45();
		}else if("LD".equals(status)){
			ttl.ld2 = lift.getMove20();
			ttl.ld2h = lift.getMove2h();
			ttl.ld4 = lift.getMove40();
			ttl.ldh = lift.getMoveHc();
			ttl.ldl = lift.getMove45();
		}else if("TS".equals(status)){
			ttl.ts2 = lift.getMove20();
			ttl.ts2h = lift.getMove2h();
			ttl.ts4 = lift.getMove40();
			ttl.tsh = lift.getMoveHc();
			ttl.tsl = lift.getMove45();
		}else if("RE".equals(status)){
			ttl.re2 = lift.getMove20();
			ttl.re2h = lift.getMove2h();
			ttl.re4 = lift.getMove40();
			ttl.reh = lift.getMoveHc();
			ttl.rel = lift.getMove45();
		}

	}

	/**
	 * Writes one 42 line per TrdrMovement in lifts. mi becomes the one-character flag at the end
	 * of each line.
	 */
	public static void setTdrLiftDetail(ArrayList lifts, String status, String mi) {
		TrdrMovement lift = new TrdrMovement();
		for (int i = 0; i < lifts.size(); i++) {
			lift = (TrdrMovement) lifts.get(i);
			String strLine = "42";

			strLine += status;
			strLine += getFieldValue(lift.getOper(), 3, false);

			// For DS, both port fields hold the saved header port. For other statuses, the header
			// port is followed by the element's POD.
			if("DS".equals(status)){
				strLine += getFieldValue(port, 5, false);
				strLine += getFieldValue(port, 5, false); 
			}else{
				strLine += getFieldValue(port, 5, false);
				strLine += getFieldValue(lift.getPod(), 5, false);
			}

			strLine += getFieldValue(lift.getPod2(), 5, false);
			strLine += getFieldValue(lift.getFpod(), 5, false);
			strLine += getFieldValue(lift.getFe(), 1, false);
			strLine += getFieldValue(lift.getMove20(), 4, true);
			strLine += getFieldValue(lift.getMove2h(), 4, true);
			strLine += getFieldValue(lift.getMove40(), 4, true);
			strLine += getFieldValue(lift.getMoveHc(), 4, true);
			strLine += getFieldValue(lift.getMove45(), 4, true);
			// Each weight becomes "00000.0" form, so 12.34 gives "00012.3" (7 characters) for
			// values under 100000. A null or non-numeric weight makes Float.parseFloat throw.
			strLine += getFieldFloat(lift.getWeight20());
			strLine += getFieldFloat(lift.getWeight2h());
			strLine += getFieldFloat(lift.getWeight40());
			strLine += getFieldFloat(lift.getWeightHc());
			strLine += getFieldFloat(lift.getWeight45());
			strLine += getFieldValue(lift.getAddTotal(), 4, true);
			strLine += getFieldValue(lift.getAddAk(), 4, true);
			strLine += getFieldValue(lift.getAddBb(), 4, true);
			strLine += getFieldValue(lift.getAddHc(), 4, true);
			// 7+1+24+24+24+21+11+11 = 123 + 20
			strLine += getFieldValue("", 143, false);
			// POR and the mi flag close the line after the 143-space block, which brings the line
			// to 248 when status is two characters.
			strLine += getFieldValue(lift.getPor(), 5, false);
			strLine += getFieldValue(mi, 1, false);

			strBuf.append(strLine).append("\r\n");
		}

	}

	/**
	 * Writes one 43 line per TrdrVoid. Before writing, it stores status and cargo on each list
	 * element, so the caller's objects are changed.
	 */
	public static void setTdrDetailVoid(ArrayList cntrs, String cargo,String status) {
		TrdrVoid detail = new TrdrVoid();
		String strLine = "";
		for (int i = 0; i < cntrs.size(); i++) {
			detail = (TrdrVoid) cntrs.get(i);
			detail.setStatus(status);
			detail.setCargo(cargo);
			strLine = "43";

			strLine += getFieldValue(detail.getStatus(), 2, false);
			strLine += getFieldValue(detail.getCargo(), 2, false);
			
			strLine += getFieldValue(detail.getOper(), 3, false);
			strLine += getFieldValue(detail.getPor(), 5, false);
			strLine += getFieldValue(detail.getPol(), 5, false);
			strLine += getFieldValue(detail.getPod(), 5, false);

			strLine += getFieldValue(detail.getPod2(), 5, false);
			strLine += getFieldValue(detail.getFpod(), 5, false);
			strLine += getFieldValue(detail.getDest(), 5, false);
			strLine += getFieldValue(detail.getPosition(), 7, false);
			strLine += getFieldValue(detail.getSztp(), 4, false);
			strLine += getFieldValue(detail.getSize(), 1, false);
			strLine += getFieldValue(detail.getOvf(), 4, true);
			strLine += getFieldValue(detail.getOva(), 4, true);
			strLine += getFieldValue(detail.getOvp(), 4, true);
			strLine += getFieldValue(detail.getOvs(), 4, true);
			strLine += getFieldValue(detail.getOvh(), 4, true);
			strLine += getFieldValue(detail.getSlot(), 4, true);
			strLine += getFieldValue("", 2, false);
			// Weight is scaled by 10, rounded and zero-padded to 5, so "12.3" gives "00123". A
			// null or empty weight gives "00000".
			strLine += getFieldValueFloat(detail.getWeight(), 5, true, 10);
			strLine += getFieldValue("", 2, false);
			strLine += getFieldValue("", 12, false);
			strLine += getFieldValue("", 12, false);
			strLine += getFieldValue("", 35, false);
			// Empty numeric slots in this layout print as zeros, while the empty text slots around
			// them print as spaces.
			strLine += getFieldValue("", 2, true);
			strLine += getFieldValue("", 2, true);
			strLine += getFieldValue("", 2, true);
			strLine += getFieldValue("", 3, true);
			strLine += getFieldValue("", 3, true);
			// 20+8+52+1+1 = 82
			strLine += getFieldValue("", 82, false);

			// In the 43 layout the container number comes last and is 11 characters wide. In the
			// 44, 45, 52 and other-detail layouts it is 12 characters and follows the destination.
			strLine += getFieldValue(detail.getCntrno(), 11, false);

			strBuf.append(strLine).append("\r\n");
		}

	}

	/**
	 * Writes one 44 line per TrdrDetailIB and overwrites each element's status and cargo. The line
	 * adds temperature, IMDG, UN number, previous cell, shift reason, account, previous POD and
	 * COD reason fields, and totals 248 characters.
	 */
	public static void setTdrDetailSpcl(ArrayList cntrs, String cargo,	String status) {
		TrdrDetailIB detail = new TrdrDetailIB();
		String strLine = "";
		for (int i = 0; i < cntrs.size(); i++) {
			detail = (TrdrDetailIB) cntrs.get(i);
			detail.setStatus(status);
			detail.setCargo(cargo);
			strLine = "44";

			strLine += getFieldValue(detail.getStatus(), 2, false);
			strLine += getFieldValue(detail.getCargo(), 2, false);
			
			strLine += getFieldValue(detail.getOper(), 3, false);
			strLine += getFieldValue(detail.getPor(), 5, false);
			strLine += getFieldValue(detail.getPol(), 5, false);
			strLine += getFieldValue(detail.getPod(), 5, false);

			strLine += getFieldValue(detail.getPod2(), 5, false);
			strLine += getFieldValue(detail.getFpod(), 5, false);
			strLine += getFieldValue(detail.getDest(), 5, false);
			strLine += getFieldValue(detail.getCntrno(), 12, false);
			strLine += getFieldValue(detail.getSztp(), 4, false);
			strLine += getFieldValue(detail.getSize(), 1, false);
			strLine += getFieldValue(detail.getPosition(), 7, false);
			strLine += getFieldValueFloat(detail.getWeight(), 5, true, 10);
			strLine += getFieldValue(detail.getTemp(), 4, false);
			strLine += getFieldValue(detail.getImdg(), 2, false);
			strLine += getFieldValue(detail.getUnno(), 4, false);
			// Remarks are cut to 70 characters or padded with spaces to that width.
			strLine += getFieldValue(detail.getRemark(), 70, false);
			strLine += getFieldValue("", 1, false);
			strLine += getFieldValue("", 7, false);
			strLine += getFieldValue(detail.getPrecell(), 7, false);
			strLine += getFieldValue(detail.getShiftrsn(), 3, false);
			strLine += getFieldValue(detail.getAccount(), 3, false);
			strLine += getFieldValue("", 3, false);
			strLine += getFieldValue(detail.getPrepod(), 5, false);
			strLine += getFieldValue(detail.getCodrsn(), 15, false);
			strLine += getFieldValue("", 15, false);
			strLine += getFieldValue("", 41, false);

			strBuf.append(strLine).append("\r\n");
		}

	}

	/**
	 * Writes one 45 line per VContainer and overwrites each container's status. The cargo code is
	 * computed from the container rather than passed in.
	 */
	public static void setTdrDetailRestow(ArrayList cntrs, String status) {
		VContainer cntr = new VContainer();
		String strLine = "";
		DecimalFormat df = new DecimalFormat("#.#");
		for (int i = 0; i < cntrs.size(); i++) {
			cntr = (VContainer) cntrs.get(i);
			cntr.setStatus(status);

			strLine = "45";
			strLine += getFieldValue(cntr.getStatus(), 2, false);
			// Only DG and RF are kept as the cargo code. Null or any other value is written as NR.
			if(cntr.getCargo_type() != null && (("DG".equals(cntr.getCargo_type())) || "RF".equals(cntr.getCargo_type()))){
				strLine += getFieldValue(cntr.getCargo_type(), 2, false);
			}else {
				strLine += getFieldValue("NR", 2, false);
			}
			
			strLine += getFieldValue(cntr.getOperator(), 3, false);
			strLine += getFieldValue(cntr.getPor(), 5, false);
			strLine += getFieldValue(cntr.getPol(), 5, false);
			strLine += getFieldValue(cntr.getPod(), 5, false);

			strLine += getFieldValue(cntr.getPod2(), 5, false);
			strLine += getFieldValue(cntr.getFpod(), 5, false);
			strLine += getFieldValue(cntr.getFdest(), 5, false);
			strLine += getFieldValue(cntr.getContainer_no(), 12, false);
			strLine += getFieldValue(cntr.getSztp(), 4, false);
			strLine += getFieldValue(cntr.getSize(), 1, false);
			strLine += getFieldValue(cntr.getStow_position(), 7, false);
			// The weight is first formatted to at most one decimal, then scaled by 10. For
			// example, 23.46 becomes "23.5", then 235, then "00235".
			strLine += getFieldValueFloat(df.format(cntr.getWeight()), 5, true,	10);
			strLine += getFieldValue("", 4, false);
			strLine += getFieldValue("", 2, false);
			strLine += getFieldValue("", 4, false);// XXX 更该桥吊编号获取
			strLine += getFieldValue(cntr.getRemark(), 70, false);
			strLine += getFieldValue("", 1, false);
			strLine += getFieldValue("", 7, false);
			strLine += getFieldValue(cntr.getPre_position(), 7, false);
			// The 3-character shift field is the shift type and reason joined by string
			// concatenation. For example, "S" and "01" give "S01". A null part contributes the
			// text "null", which is then cut to 3.
			strLine += getFieldValue(cntr.getShift_type()+cntr.getShift_rsn(), 3, false);
			strLine += getFieldValue(cntr.getShift_acct(), 3, false);
			strLine += getFieldValue("", 3, false);
			strLine += getFieldValue("", 6, false);
			strLine += getFieldValue("", 11, false);
			strLine += getFieldValue("", 5, false);
			strLine += getFieldValue("", 15, false);
			strLine += getFieldValue("", 15, false);
			strLine += getFieldValue("", 1, false);
			strLine += getFieldValue("", 23, false);

			strBuf.append(strLine).append("\r\n");
		}
	}

	/**
	 * id is written as the record code, so the caller chooses it. It must be two characters to
	 * keep the same 248-character layout that setTdrDetailCod uses. Each element's status and
	 * cargo are overwritten.
	 */
	public static void setTdrDetailOther(ArrayList cntrs, String status,String cargo, String id) {
		TrdrDetail detail = new TrdrDetail();
		String strLine = "";
		for (int i = 0; i < cntrs.size(); i++) {
			detail = (TrdrDetail) cntrs.get(i);
			detail.setStatus(status);
			detail.setCargo(cargo);
			strLine = id;

			strLine += getFieldValue(detail.getStatus(), 2, false);
			strLine += getFieldValue(detail.getCargo(), 2, false);
			
			strLine += getFieldValue(detail.getOper(), 3, false);
			strLine += getFieldValue(detail.getPor(), 5, false);
			strLine += getFieldValue(detail.getPol(), 5, false);
			strLine += getFieldValue(detail.getPod(), 5, false);

			strLine += getFieldValue(detail.getPod2(), 5, false);
			strLine += getFieldValue(detail.getFpod(), 5, false);
			strLine += getFieldValue(detail.getDest(), 5, false);
			strLine += getFieldValue(detail.getCntrno(), 12, false);
			strLine += getFieldValue(detail.getSztp(), 4, false);
			strLine += getFieldValue(detail.getSize(), 1, false);
			strLine += getFieldValue(detail.getPosition(), 7, false);
			strLine += getFieldValueFloat(detail.getWeight(), 5, true, 10);
			strLine += getFieldValue("", 4, false);
			strLine += getFieldValue("", 2, false);
			strLine += getFieldValue("", 4, false);
			strLine += getFieldValue(detail.getRemark(), 70, false);
			strLine += getFieldValue("", 1, false);
			strLine += getFieldValue("", 7, false);
			strLine += getFieldValue("", 7, false);
			// The position is written a second time in the slot after the 14 blank characters, the
			// same as in the 52 record.
			strLine += getFieldValue(detail.getPosition(), 7, false);
			strLine += getFieldValue("", 3, false);
			strLine += getFieldValue("", 3, false);
			strLine += getFieldValue("", 3, false);
			strLine += getFieldValue("", 5, false);
			strLine += getFieldValue("", 15, false);
			strLine += getFieldValue("", 15, false);
			strLine += getFieldValue("", 34, false);

			strBuf.append(strLine).append("\r\n");
		}

	}

	/**
	 * Writes one 52 line per TrdrCod, using the same layout as setTdrDetailOther.
	 */
	public static void setTdrDetailCod(ArrayList cntrs){
		TrdrCod detail = new TrdrCod();
		String strLine = "";
		for (int i = 0; i < cntrs.size(); i++) {
			detail = (TrdrCod) cntrs.get(i);
			// The status is always forced to CD on each element. Cargo is not overwritten and
			// comes from the element itself.
			detail.setStatus("CD");
			
			strLine = "52";

			strLine += getFieldValue(detail.getStatus(), 2, false);
			strLine += getFieldValue(detail.getCargo(), 2, false);
			strLine += getFieldValue(detail.getOper(), 3, false);
			strLine += getFieldValue(detail.getPor(), 5, false);
			strLine += getFieldValue(detail.getPol(), 5, false);
			strLine += getFieldValue(detail.getPod(), 5, false);
			strLine += getFieldValue(detail.getPod2(), 5, false);
			strLine += getFieldValue(detail.getFpod(), 5, false);
			strLine += getFieldValue(detail.getDest(), 5, false);
			strLine += getFieldValue(detail.getCntrno(), 12, false);
			strLine += getFieldValue(detail.getSztp(), 4, false);
			strLine += getFieldValue(detail.getSize(), 1, false);
			strLine += getFieldValue(detail.getPosition(), 7, false);
			
			strLine += getFieldValueFloat(detail.getWeight(), 5, true, 10);
			strLine += getFieldValue("", 4, false);
			strLine += getFieldValue("", 2, false);
			strLine += getFieldValue("", 4, false);
			strLine += getFieldValue(detail.getRemark(), 70, false);
			strLine += getFieldValue("", 1, false);
			strLine += getFieldValue("", 7, false);
			strLine += getFieldValue("", 7, false);
			strLine += getFieldValue(detail.getPosition(), 7, false);
			strLine += getFieldValue("", 3, false);
			strLine += getFieldValue("", 3, false);
			strLine += getFieldValue("", 3, false);
			strLine += getFieldValue("", 5, false);
			strLine += getFieldValue("", 15, false);
			strLine += getFieldValue("", 15, false);
			strLine += getFieldValue("", 34, false);

			strBuf.append(strLine).append("\r\n");
		}
		
	}
	
	/**
	 * Stores the sixteen mishandling counts in ttl for setTdrTotal, then writes a single 53 line.
	 * That line is 82 characters: 2 plus four groups of five 4-digit fields.
	 */
	public static void setTdrMishand(TdrMishandle detail, String cargo) {
		String strLine = "";
		strLine = "53";
		ttl.shortLand2 = detail.getShortLand20();
		ttl.shortLand4 = detail.getShortLand40();
		ttl.shortLandh = detail.getShortLandHc();
		ttl.shortLandl = detail.getShortLand45();
		ttl.overLand2 = detail.getOverLand20();
		ttl.overLand4 = detail.getOverLand40();
		ttl.overLandh = detail.getOverLandHc();
		ttl.overLandl = detail.getOverLand45();
		ttl.shortLoad2 = detail.getShortLoad20();
		ttl.shortLoad4 = detail.getShortLoad40();
		ttl.shortLoadh = detail.getShortLoadHc();
		ttl.shortLoadl = detail.getShortLoad45();
		ttl.overLoad2 = detail.getOverLoad20();
		ttl.overLoad4 = detail.getOverLoad40();
		ttl.overLoadh = detail.getOverLoadHc();
		ttl.overLoadl = detail.getOverLoad45();
		strLine += getFieldValue(detail.getShortLand20(), 4, true);
		// The second slot of each group is always "0000", because an empty numeric field is
		// zero-padded.
		strLine += getFieldValue("", 4, true);
		strLine += getFieldValue(detail.getShortLand40(), 4, true);
		strLine += getFieldValue(detail.getShortLandHc(), 4, true);
		strLine += getFieldValue(detail.getShortLand45(), 4, true);
		
		strLine += getFieldValue(detail.getOverLand20(), 4, true);
		strLine += getFieldValue("", 4, true);
		strLine += getFieldValue(detail.getOverLand40(), 4, true);
		strLine += getFieldValue(detail.getOverLandHc(), 4, true);
		strLine += getFieldValue(detail.getOverLand45(), 4, true);

		strLine += getFieldValue(detail.getShortLoad20(), 4, true);
		strLine += getFieldValue("", 4, true);
		strLine += getFieldValue(detail.getShortLoad40(), 4, true);
		strLine += getFieldValue(detail.getShortLoadHc(), 4, true);
		strLine += getFieldValue(detail.getShortLoad45(), 4, true);
		
		strLine += getFieldValue(detail.getOverLoad20(), 4, true);
		strLine += getFieldValue("", 4, true);
		strLine += getFieldValue(detail.getOverLoad40(), 4, true);
		strLine += getFieldValue(detail.getOverLoadHc(), 4, true);
		strLine += getFieldValue(detail.getOverLoad45(), 4, true);

		strBuf.append(strLine).append("\r\n");

	}	
	
	/**
	 * Writes the 90 line from ttl: four groups for DS, LD, TS and RE moves, then four mishandling
	 * groups, each five 4-digit fields, 162 characters in all. It should run after setTdrLifting
	 * and setTdrMishand, or it prints whatever ttl already holds.
	 */
	public static void setTdrTotal() {
		String strLine = "";
		strLine = "90";
		// A status that setTdrLifting never received keeps the values from earlier runs, because
		// newTdrParser does not reset ttl.
		strLine += getFieldValue(ttl.ds2, 4, true);
		strLine += getFieldValue(ttl.ds2h, 4, true);
		strLine += getFieldValue(ttl.ds4, 4, true);
		strLine += getFieldValue(ttl.dsh, 4, true);
		strLine += getFieldValue(ttl.dsl, 4, true);

		strLine += getFieldValue(ttl.ld2, 4, true);
		strLine += getFieldValue(ttl.ld2h, 4, true);
		strLine += getFieldValue(ttl.ld4, 4, true);
		strLine += getFieldValue(ttl.ldh, 4, true);
		strLine += getFieldValue(ttl.ldl, 4, true);
		
		strLine += getFieldValue(ttl.ts2, 4, true);
		strLine += getFieldValue(ttl.ts2h, 4, true);
		strLine += getFieldValue(ttl.ts4, 4, true);
		strLine += getFieldValue(ttl.tsh, 4, true);
		strLine += getFieldValue(ttl.tsl, 4, true);
		
		strLine += getFieldValue(ttl.re2, 4, true);
		strLine += getFieldValue(ttl.re2h, 4, true);
		strLine += getFieldValue(ttl.re4, 4, true);
		strLine += getFieldValue(ttl.reh, 4, true);
		strLine += getFieldValue(ttl.rel, 4, true);
		
		// The 2h slots in the mishandling groups read ttl fields that setTdrMishand does not
		// assign.
		strLine += getFieldValue(ttl.shortLand2, 4, true);
		strLine += getFieldValue(ttl.shortLand2h, 4, true);
		strLine += getFieldValue(ttl.shortLand4, 4, true);
		strLine += getFieldValue(ttl.shortLandh, 4, true);
		strLine += getFieldValue(ttl.shortLandl, 4, true);
		
		strLine += getFieldValue(ttl.overLand2, 4, true);
		strLine += getFieldValue(ttl.shortLand2h, 4, true);
		strLine += getFieldValue(ttl.overLand4, 4, true);
		strLine += getFieldValue(ttl.overLandh, 4, true);
		strLine += getFieldValue(ttl.overLandl, 4, true);
		
		strLine += getFieldValue(ttl.shortLoad2, 4, true);
		strLine += getFieldValue(ttl.shortLoad2h, 4, true);
		strLine += getFieldValue(ttl.shortLoad4, 4, true);
		strLine += getFieldValue(ttl.shortLoadh, 4, true);
		strLine += getFieldValue(ttl.shortLoadl, 4, true);
		
		strLine += getFieldValue(ttl.overLoad2, 4, true);
		strLine += getFieldValue(ttl.overLoad2h, 4, true);
		strLine += getFieldValue(ttl.overLoad4, 4, true);
		strLine += getFieldValue(ttl.overLoadh, 4, true);
		strLine += getFieldValue(ttl.overLoadl, 4, true);
		
		strBuf.append(strLine).append("\r\n");
		
	}

	/**
	 * Pads or cuts item to exactly length characters. Numbers are zero-padded on the left and keep
	 * their rightmost characters when too long: ("12",4,true) gives "0012" and ("12345",4,true)
	 * gives "2345". Text is space-padded on the right and keeps its leftmost characters:
	 * ("ABCDE",3,false) gives "ABC".
	 */
	public static String getFieldValue(String item, int length, boolean number) {
		String str = item;
		String blank = "";
		// A null item is padded like an empty string. When length is 0, no branch runs and the
		// original null is returned.
		if (item == null) {
			item = "";
		}
		// *数字前补0，文字后补空格
		if (item.length() < length) {
			if (number) {
				blank = "0";
				// *前补0
				str = item;
				for (int i = item.length(); i < length; i++) {
					// Prepending zeros does not move a minus sign, so ("-5",4,true) gives "00-5".
					str = blank + str;
				}
			} else {
				blank = " ";
				// *后补空格
				str = item;
				for (int i = item.length(); i < length; i++) {
					str = str + blank;
				}
			}
		} else if (item.length() > length) {
			if (number) {
				str = item.substring(item.length() - length, item.length());
			} else {
				str = item.substring(0, length);
			}
		}
		return str;
	}

	/**
	 * Formats a numeric string with at least five integer digits and exactly one decimal. Values
	 * under 100000 give 7 characters. Null or empty input throws when parsed.
	 */
	public static String getFieldFloat(String item) {
		DecimalFormat df = new DecimalFormat("00000.0");
		return df.format(Float.parseFloat(item));
	}

	/**
	 * Multiplies value by times, rounds to an integer, then pads or cuts it exactly like
	 * getFieldValue. Null or empty input counts as "0".
	 */
	public static String getFieldValueFloat(String value, int length,boolean number, int times) {
		if (value == null || StringUtils.isEmpty(value)) {
			value = "0";
		}
		// Math.round on a float gives an int. For example, "12.3" times 10 is 123, and with
		// number=true and length 5 that becomes "00123". A value too long for the field keeps only
		// its rightmost digits.
		String item = String.valueOf(Math.round(Float.parseFloat(value)* times));
		String str = item;
		String blank = "";
		if (item == null) {
			item = "";
		}
		// *数字前补0，文字后补空格
		if (item.length() < length) {
			if (number) {
				blank = "0";
				str = item;
				for (int i = item.length(); i < length; i++) {
					str = blank + str;
				}
			} else {
				blank = " ";
				str = item;
				for (int i = item.length(); i < length; i++) {
					str = str + blank;
				}
			}
		} else if (item.length() > length) {
			if (number) {
				str = item.substring(item.length() - length, item.length());
			} else {
				str = item.substring(0, length);
			}
		}

		return str;
	}

	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" text into a Date, formats it with the given pattern, and
	 * space-pads or cuts the result to length. A null or empty item gives length spaces.
	 */
	public static String getFieldDate(String item, int length, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		String str = "";
		String blank = "";
		if (item != null && !StringUtils.isEmpty(item)) {
			// Reads characters 0–9 as the date and 11–18 as the time. A non-empty string shorter
			// than 19 characters throws StringIndexOutOfBoundsException, and non-digit parts throw
			// NumberFormatException.
			String dt[] = item.substring(0, 10).split("-");
			String tt[] = item.substring(11, 19).split(":");

			// The deprecated setters interpret the fields in the JVM default time zone, and the
			// formatter uses that same zone, so the clock values are written unshifted.
			Date date = new Date(0);
			date.setYear(Integer.parseInt(dt[0]) - 1900);
			date.setMonth(Integer.parseInt(dt[1]) - 1);
			date.setDate(Integer.parseInt(dt[2]));
			date.setHours(Integer.parseInt(tt[0]));
			date.setMinutes(Integer.parseInt(tt[1]));
			date.setSeconds(Integer.parseInt(tt[2]));

			str = formatter.format(date);
		}

		if (str.length() < length) {
			blank = " ";
			for (int i = str.length(); i < length; i++) {
				str = str + blank;
			}
		} else if (str.length() > length) {
			str = str.substring(0, length);
		}

		return str;
	}
	/**
	 * Formats in DateConverter.ZONE_LOCAL rather than the JVM default zone. A null date gives
	 * length spaces, and the result is space-padded or cut like the String overload.
	 */
	public static String getFieldDate(Date item, int length, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		formatter.setTimeZone(DateConverter.ZONE_LOCAL);
		String str = "";
		String blank = "";
		if (item == null) {
			str = "";
		} else {
			str = formatter.format(item);
		}

		if (str.length() < length) {
			blank = " ";
			for (int i = str.length(); i < length; i++) {
				str = str + blank;
			}
		} else if (str.length() > length) {
			str = str.substring(0, length);
		}

		return str;
	}
	
	/**
	 * Turns milliseconds into whole minutes followed by two seconds digits, then zero-pads to
	 * length. For example, 125000 ms gives 2 minutes and 5 seconds, "205", then "00205". A result
	 * longer than length keeps its rightmost digits.
	 */
	public static String getFieldTime(long value, int length) {
		String str = "";
		//Min
		str = Long.toString(value/60000); 
		//Sec
		value -= Long.parseLong(str) * 60000;
		// The seconds are written as two digits. Any seconds text that is not one or two
		// characters long, such as a negative remainder like -30, is written as "00".
		if (Long.toString(value/1000).length() == 1){
			str += "0";
			str += Long.toString(value/1000);
		}else if (Long.toString(value/1000).length() == 2){
			str += Long.toString(value/1000);
		}else{
			str += "00";
		}

		str = getFieldValue(str, length, true);
		
		return str;
	}
	
}
