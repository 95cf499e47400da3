/*
 * Turns a bay plan's vessel schedule and container map into fixed-width ASC interface text files
 * in three layouts: 52, 55 and 66. Each save method builds a header line and a port-rotation line,
 * then one detail line per container in map iteration order, then trailing reference sections, and
 * writes them all in that order. Detail lines carry sequence numbers that point into those later
 * sections. fullWithItem fits every column by padding or cutting it to width, after getPort_6x,
 * getTemp_6x and alignString have reshaped ports, temperatures and voyage numbers. The constructor
 * keeps only the document's schedule and container map, which every save method reads.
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

/** <pre>
 * interface용 plan파일을 만들기 위해 사용된다. asc 52, asc 55, asc 66 format 만들 수 있음.
 * </pre>
 */
public class InterfacePlanFile {

	private static Logger log = Logger.getLogger(InterfacePlanFile.class);

	/**
	 * Supplies the header values: vessel code, port, voyage, direction and lane. A null voyage
	 * number makes every save method return without writing anything.
	 */
	private VslSchedule skd;
	/**
	 * Container map taken from the document. Its values are cast to VContainer, and its size is
	 * written as the RECORD= count in each header.
	 */
	private LinkedHashMap temp;

	public InterfacePlanFile(BayplanDoc planDoc) {
		this.skd = planDoc.getVslSchedule();
		this.temp = planDoc.getCntrs();
	}

	/**
	 * Writes the 52 layout, which uses three-letter port codes. Every remark line is built to 148
	 * columns, the same width as the remark section's title line.
	 */
	public void saveToASC_52(String path) {

		// Nothing is written and no file is created when the voyage is missing.
		if (skd.getVoyNo() == null) {
			return;
		}
		StringBuffer headerData = new StringBuffer(150);
		StringBuffer headerData2 = new StringBuffer(150);
		StringBuffer detailData = new StringBuffer(150);
		StringBuffer remarkData = new StringBuffer(150);

		int remarkCount = 1;

		// Title of the remark section, which is printed after all detail lines. Each remark line
		// below adds 3 + 1 + 70 + 74 columns, so it also comes to 148.
		remarkData.append(fullWithItem("***Refer to the following remark.",
				148, " ", 0));
		remarkData.append("\r\n");

		Iterator ir = temp.keySet().iterator();

		headerData.append("$$$").append("/"); // TKEY
		headerData.append(skd.getVslCode()).append("/"); // 48HCH
		headerData.append(fullWithItem(skd.getPort(), 20, " ", 0)).append("/"); // 48HBU
		headerData.append(skd.getVslCode()); // 48VSL
		// alignString keeps only the last three characters of a longer voyage number, so "0123"
		// becomes "123" before the 3-column fit.
		headerData.append(fullWithItem(alignString(skd.getVoyNo(), 3, 2), 3,
				"0", 0));
		headerData.append(skd.getDirection()).append("/");

		String userName = "System";

		headerData.append(fullWithItem(userName, 12, " ", 0)).append("/POL:");
		// Drops the first two characters of the schedule port. A port shorter than two characters
		// makes substring throw.
		headerData.append(fullWithItem(skd.getPort().substring(2), 3, " ", 0))
				.append("/");
		headerData.append(fullWithItem(DateUtil.formatOP(new Date())
				.substring(2), 6, " ", 0)).append("/RECORD=");
		// The container count is right-aligned with zeros: 37 containers give "0037". A count
		// above 9999 is cut to its first four digits.
		headerData.append(
				fullWithItem(Integer.toString(temp.size()), 4, "0", 2))
				.append("/");
		headerData.append(fullWithItem("", 10, " ", 0)).append("/");
		headerData.append(fullWithItem("", 4, " ", 0)); // dis port, rfa
		headerData.append(fullWithItem("", 1, " ", 0)).append("/");
		headerData.append(fullWithItem("", 52, " ", 0));
		headerData.append("\r\n");

		headerData2.append("$$$/PORT ROTATION").append("/");
		headerData2.append(fullWithItem(skd.getPort(), 110, " ", 0));
		headerData2.append(fullWithItem("", 20, " ", 0));
		headerData2.append("\r\n");

		String port = "";
		while (ir.hasNext()) {
			String key = ir.next().toString();
			VContainer ocntr = (VContainer) temp.get(key);

			detailData.append(fullWithItem(ocntr.stow_position.replaceAll("-",
					""), 6, " ", 0));
			detailData.append(fullWithItem(ocntr.container_no, 11, " ", 0));
			detailData.append(fullWithItem(ocntr.operator, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.por, 5, " ", 0));
			// 5자리 port 코드에서 앞 2자리(국가 코드)를 뺀 3자리만 사용
			port = ocntr.pol.length() < 2 ? "   " : ocntr.pol.substring(2);

			detailData.append(fullWithItem(port, 3, " ", 0));
			// The same two-character cut applies to discharge and further ports. A code shorter
			// than 2 becomes three blanks. A code of exactly 2 becomes an empty string, which is
			// then padded to three blanks.
			port = ocntr.pod.length() < 2 ? "   " : ocntr.pod.substring(2);
			detailData.append(fullWithItem(port, 3, " ", 0));
			port = ocntr.pod2.length() < 2 ? "   " : ocntr.pod2.substring(2);
			detailData.append(fullWithItem(port, 3, " ", 0));
			port = ocntr.fpod.length() < 2 ? "   " : ocntr.fpod.substring(2);
			detailData.append(fullWithItem(port, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.fdest, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.sztp, 4, " ", 0));
			// Weight is stored in tenths, truncated toward zero: 3.5 gives 35, written "035".
			// 25.37 gives 253. A weight of 100 or more gives four digits, and the fit keeps only
			// the first three.
			detailData.append(fullWithItem(Integer
					.toString((int) (ocntr.weight * 10)), 3, "0", 2));
			detailData.append(fullWithItem(ocntr.fe, 1, " ", 0));
			detailData.append(fullWithItem(ocntr.delivery, 1, " ", 0));
			// A non-empty special code wins. Otherwise the cargo type is used, unless it is the
			// normal type, in which case the column stays blank.
			String cargo = ocntr.special;
			if (cargo.length() > 0 || ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
			} else {
				cargo = ocntr.cargo_type;
			}
			detailData.append(fullWithItem(cargo, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.temp, 4, " ", 2));// 50 tmp1;
			String imdg = ocntr.imdg;
			// A class with a dot past position 0 is split and its first two parts are joined, so
			// "2.1" becomes "21". A class without such a dot, such as "3", is kept as it is.
			if (imdg.length() > 0) {
				String str[] = { "", "" };
				if (imdg.lastIndexOf(".") > 0) {
					str = ocntr.imdg.split("\\.");
				} else {
					str[0] = imdg;
				}
				imdg = str[0] + str[1];
			}
			detailData.append(fullWithItem(imdg.replace(".", "").trim(), 2, " ", 0));
			detailData.append(fullWithItem(ocntr.unno, 4, " ", 0));
			detailData.append(fullWithItem(ocntr.imdg2.replace(".", "").trim(), 2,
					" ", 0));
			detailData.append(fullWithItem(ocntr.imdg3.replace(".", "").trim(), 2,
					" ", 0));
			detailData.append(fullWithItem(ocntr.imdg4.replace(".", "").trim(), 2,
					" ", 0));

			detailData.append(fullWithItem(ocntr.over_h, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_f, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_a, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_p, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_s, 3, " ", 0));

			// 230 id tpo
			detailData.append(fullWithItem(ocntr.over_sloth, 1, "0", 0));
			detailData.append(fullWithItem(ocntr.over_slotp, 1, "0", 0));
			detailData.append(fullWithItem(ocntr.over_slots, 1, "0", 0));

			// remark 번호 출력
			if (!"".equals(ocntr.remark) && !(ocntr.remark == null)
					&& remarkCount < 1000) {
				// Remarks get 3-digit numbers that match a line in the remark section. The counter
				// stops being used after 999 because the column holds three digits, so later
				// containers get a blank reference.
				detailData.append(fullWithItem(Integer.toString(remarkCount), 3, "0", 2));

				remarkData.append(fullWithItem(Integer.toString(remarkCount), 3, "0", 2));
				remarkData.append(" ");
				remarkData.append(fullWithItem(ocntr.remark, 70, " ", 0));
				// Pads the remark line to 148 columns: 3 digits, a space, 70 remark columns and 74
				// blanks.
				remarkData.append(fullWithItem("", 74, " ", 0));
				remarkData.append("\r\n");
				remarkCount++;
			} else {
				detailData.append(fullWithItem("", 3, " ", 0));
			}


			port = ocntr.cod.length() < 2 ? "   " : ocntr.cod.substring(2);
			detailData.append(fullWithItem(port, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.pre_position, 6, " ", 0));
			port = ocntr.shift_port.length() < 2 ? "   " : ocntr.shift_port.substring(2);
			detailData.append(fullWithItem(port, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_type, 1, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_rsn, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_acct, 6, " ", 0));
			detailData.append(fullWithItem(ocntr.bl_no, 16, " ", 0));

			// A comment code "C" marks any container that has a shift type.
			if (ocntr.shift_type.length() > 0)
				detailData.append(fullWithItem("C", 1, " ", 0));
			else
				detailData.append(fullWithItem("", 1, " ", 0));


			detailData.append(fullWithItem(ocntr.hi1, 4, " ", 0));
			detailData.append(fullWithItem("", 16, " ", 0));
			detailData.append("\r\n");
		}
		try {
			// Sections are printed header, rotation, details, remarks. PrintWriter uses the
			// platform default charset, and any exception is only logged, so the caller cannot
			// tell that the write failed.
			PrintWriter pw = new PrintWriter(new FileOutputStream(path));
			pw.print(headerData.toString());
			pw.print(headerData2.toString());
			pw.print(detailData.toString());
			pw.print(remarkData.toString());
			pw.close();
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Writes the 55 layout. It differs from 52 in several ways: it uses full five-character port
	 * codes, adds the lane to the header, and gives remark lines a co-loaded column. A container
	 * with co-loaded data but no remark still gets a numbered remark line. Remark lines are 158
	 * columns wide.
	 */
	public void saveToASC_55(String path) {

		if (skd.getVoyNo() == null) {
			return;
		}
		StringBuffer headerData = new StringBuffer(160);
		StringBuffer headerData2 = new StringBuffer(160);
		StringBuffer detailData = new StringBuffer(160);
		StringBuffer remarkData = new StringBuffer(160);

		int remarkCount = 1;
		remarkData.append(fullWithItem("***Refer to the following remark.",
				158, " ", 0));
		remarkData.append("\r\n");

		Iterator ir = temp.keySet().iterator();
		headerData.append("550").append("/"); // TKEY
		headerData.append(skd.getVslCode()).append("/"); // 48HCH
		headerData.append(fullWithItem(skd.getPort(), 20, " ", 0)).append("/"); // 48HBU
		headerData.append(skd.getVslCode()); // 48VSL
		headerData.append(fullWithItem(alignString(skd.getVoyNo(), 3, 2), 3,
				"0", 0));
		headerData.append(skd.getDirection()).append("/");
		// The lane appears only in the 55 and 66 headers.
		headerData.append(fullWithItem(skd.getLane(), 3, " ", 0)).append("/");
		headerData.append(fullWithItem("System", 12, " ", 0)).append("/POL:");
		// Unlike 52, the full port code is kept here, fitted to 5 columns.
		headerData.append(fullWithItem(skd.getPort(), 5, " ", 0)).append("/");
		headerData.append(fullWithItem(DateUtil.formatOP(new Date())
				.substring(2), 6, " ", 0)).append("/RECORD=");
		headerData.append(
				fullWithItem(Integer.toString(temp.size()), 4, "0", 2))
				.append("/");
		headerData.append(fullWithItem("", 10, " ", 0)).append("/");
		headerData.append(fullWithItem("", 4, " ", 0)).append("/");
		headerData.append(fullWithItem("C", 1, " ", 0));
		headerData.append(fullWithItem("", 56, " ", 0));
		headerData.append("\r\n");

		headerData2.append("550/PORT ROTATION").append("/");
		headerData2.append(fullWithItem(skd.getPort(), 120, " ", 0));
		headerData2.append(fullWithItem("", 20, " ", 0));
		headerData2.append("\r\n");

		while (ir.hasNext()) {
			String key = ir.next().toString();
			VContainer ocntr = (VContainer) temp.get(key);


			detailData.append(fullWithItem(ocntr.stow_position.replaceAll("-",
					""), 6, " ", 0));
			detailData.append(fullWithItem(ocntr.container_no, 11, " ", 0));
			detailData.append(fullWithItem(ocntr.operator, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.por, 5, " ", 0));

			// Ports keep all five characters in this layout, so a longer code is cut to its first
			// five.
			detailData.append(fullWithItem(ocntr.pol, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.pod, 5, " ", 0));

			detailData.append(fullWithItem(ocntr.pod2, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.fpod, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.fdest, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.sztp, 4, " ", 0));
			detailData.append(fullWithItem(Integer
					.toString((int) (ocntr.weight * 10)), 3, "0", 2));
			detailData.append(fullWithItem(ocntr.fe, 1, " ", 0));
			detailData.append(fullWithItem(ocntr.delivery, 1, " ", 0));
			String cargo = ocntr.special;
			if (cargo.length() > 0 || ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
			} else {
				cargo = ocntr.cargo_type;
			}
			detailData.append(fullWithItem(cargo, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.temp, 4, " ", 2));// 50 tmp1;
			detailData.append(fullWithItem(ocntr.imdg.replace(".", "").trim(), 2, " ", 0));
			detailData.append(fullWithItem(ocntr.unno, 4, " ", 0));
			detailData.append(fullWithItem(ocntr.imdg2.replace(".", "").trim(), 2,
					" ", 0));
			detailData.append(fullWithItem(ocntr.imdg3.replace(".", "").trim(), 2,
					" ", 0));
			detailData.append(fullWithItem(ocntr.imdg4.replace(".", "").trim(), 2,
					" ", 0));

			detailData.append(fullWithItem(ocntr.over_h, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_f, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_a, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_p, 3, " ", 0));
			detailData.append(fullWithItem(ocntr.over_s, 3, " ", 0));

			// 230 id tpo
			detailData.append(fullWithItem(ocntr.over_sloth, 1, "0", 0));
			detailData.append(fullWithItem(ocntr.over_slotp, 1, "0", 0));
			detailData.append(fullWithItem(ocntr.over_slots, 1, "0", 0));

			// remark 번호 출력
			if (!"".equals(ocntr.remark) && !(ocntr.remark == null)
					&& remarkCount < 1000) {

				detailData.append(fullWithItem(Integer.toString(remarkCount),3, "0", 2));

				remarkData.append(fullWithItem(Integer.toString(remarkCount), 3,"0", 2));
				remarkData.append(" ");
				remarkData.append(fullWithItem(ocntr.remark, 70, " ", 0));
				// The remark line comes to 3 + 1 + 70 + 84 = 158 columns. The co-loaded text
				// follows one leading space.
				remarkData.append(fullWithItem(" " + ocntr.co_loaded.trim(), 84,
						" ", 0));
				remarkData.append("\r\n");
				remarkCount++;
			} else if (ocntr.co_loaded.trim().length() > 0
					&& remarkCount < 1000) {
				// When there is no remark but co-loaded text exists, a numbered line is still
				// made, with "*" in the remark column. This keeps co-loaded data reachable from
				// the detail line.
				detailData.append(fullWithItem(Integer.toString(remarkCount),
						3, "0", 2));

				remarkData.append(fullWithItem(Integer.toString(remarkCount),
						3, "0", 2));
				remarkData.append(" ");
				remarkData.append(fullWithItem("*", 70, " ", 0));
				remarkData.append(fullWithItem(" " + ocntr.co_loaded.trim(), 84,
						" ", 0));
				remarkData.append("\r\n");
				remarkCount++;
			} else {
				detailData.append(fullWithItem("", 3, " ", 0));
			}
			detailData.append(fullWithItem(ocntr.cod, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.pre_position, 6, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_port, 5, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_type, 1, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_rsn, 2, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_acct, 6, " ", 0));
			detailData.append(fullWithItem(ocntr.bl_no, 16, " ", 0));

			if (ocntr.shift_type.length() > 0)
				detailData.append(fullWithItem("C", 1, " ", 0));
			else
				detailData.append(fullWithItem("", 1, " ", 0));

			// The two handling codes are joined: "AB" and "CD" give "ABCD". Anything past four
			// characters is cut.
			detailData.append(fullWithItem(ocntr.hi1 + ocntr.hi2, 4, " ", 0));
			detailData.append(fullWithItem("", 8, " ", 0));
			detailData.append(fullWithItem(ocntr.shift_resp, 6, " ", 0));
			detailData.append("\r\n");
		}
		try {
			PrintWriter pw = new PrintWriter(new FileOutputStream(path));
			pw.print(headerData.toString());
			pw.print(headerData2.toString());
			pw.print(detailData.toString());
			pw.print(remarkData.toString());
			pw.close();
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Writes the 66 layout, which has six sections: header, rotation, details, remarks, IMDG and
	 * VGM remarks. Every section line is 198 columns. The text is first written to temp.asc under
	 * the ASC temp directory and then copied to the requested path.
	 */
	public void saveToASC_66(String path) {
		// The caret is escaped because String.split takes a regular expression.
		final String SEPARATOR_ITEM = "\\^";
		if (skd.getVoyNo() == null) {
			return;
		}

		// The caller's path is kept for the final copy. The local path is then pointed at the temp
		// file.
		String realAscPath = path;

		// write temp.asc
		String tempPath = DataConstant.ASC_TEMP_PATH;
		// mkdir creates only the last directory level, and its result is not checked. If the
		// parent is missing, the FileOutputStream below fails and the error is only logged.
		File tempPathFile = new File(tempPath);
		if (!tempPathFile.exists())
			tempPathFile.mkdir();
		path = tempPath + "/temp.asc";


		StringBuffer headerData = new StringBuffer(200);
		StringBuffer headerData2 = new StringBuffer(200);

		StringBuffer detailData = new StringBuffer(200);
		StringBuffer remarkData = new StringBuffer(200);
		StringBuffer imdgData = new StringBuffer(200);
		StringBuffer vgmRemarkData = new StringBuffer(200);

		int remarkCount = 1;
		int imdgCount = 1;
		int vgmCount = 1;

		remarkData.append(fullWithItem("***Refer to the following remark.",
				198, " ", 0));
		remarkData.append("\r\n");

		// IMDG and VGM sections each start with their own 198-column title line, printed after the
		// remark section.
		imdgData.append(fullWithItem("***Refer to the following IMDG.", 198,
				" ", 0));
		imdgData.append("\r\n");

		vgmRemarkData.append(fullWithItem(
				"***Refer to the following VGM remark.", 198, " ", 0));
		vgmRemarkData.append("\r\n");

		Iterator ir = temp.keySet().iterator();
		headerData.append("$604");		// TKEY
		headerData.append(fullWithItem(skd.getVslCode(), 4, " ", 0)).append("/"); // 48HCH

		String vesselName = "";
		vesselName = ScheduleController.getVesselName(skd.getVslCode());
		headerData.append(fullWithItem(vesselName, 20, " ", 0)).append("/"); // 48HBU

		String voyage = "";
		// A voyage longer than three characters whose value is under 1000 is normalised to three
		// digits: "0045" becomes "045". Other values are printed as a plain integer: "12" stays
		// "12", "1234" stays "1234". A non-numeric voyage makes parseInt throw before the try
		// block, so the exception reaches the caller.
		if (skd.getVoyNo().length() > 3 && Integer.parseInt(skd.getVoyNo()) < 1000) {
			voyage = fullWithItem(String.valueOf(Integer.parseInt(skd
					.getVoyNo())), 3, "0", 2);
		} else {
			voyage = String.valueOf(Integer.parseInt(skd.getVoyNo()));
		}
		voyage = voyage + skd.getDirection();
		headerData.append(fullWithItem(voyage, 12, " ", 0)).append("/"); // 48VSL

		headerData.append(fullWithItem(skd.getLane(), 12, " ", 0)).append("/POD:");
		// Labelled POD here, but the schedule port is reduced by getPort_6x to its last three
		// characters.
		headerData.append(fullWithItem(getPort_6x(skd.getPort()), 3, " ", 0)).append("/");
		headerData.append(fullWithItem(DateUtil.formatOP(new Date()).substring(2), 8, " ", 0)).append("/RECORD=");
		headerData.append(fullWithItem(Integer.toString(temp.size()), 4, "0", 2)).append("/");

		headerData.append(fullWithItem("", 12, " ", 0)).append("/");
		headerData.append(fullWithItem("", 12, " ", 0));
		headerData.append(fullWithItem(skd.getLane(), 4, " ", 0));
		headerData.append(fullWithItem("", 84, " ", 0));
		headerData.append("\r\n");

		headerData2.append("$670PORT ROTATION").append("/");
		headerData2.append(fullWithItem(skd.getPort(), 180, " ", 0));
		headerData2.append("\r\n");

		while (ir.hasNext()) {
			String key = ir.next().toString();
			VContainer ocntr = (VContainer) temp.get(key);

			// DetailData 0
			detailData.append(fullWithItem(ocntr.stow_position
					.replaceAll("-", ""), 7, " ", 0));
			// DetailData 1 컨테이너 번호
			detailData.append(fullWithItem(ocntr.container_no, 12, " ", 0));
			// DetailData 2
			detailData.append(fullWithItem(ocntr.operator, 3, " ", 0));
			// DetailData 3
			detailData.append(fullWithItem(ocntr.por, 5, " ", 0));
			// DetailData 4
			detailData.append(fullWithItem(getPort_6x(ocntr.pol), 3, " ", 0));
			// DetailData 5
			detailData.append(fullWithItem(getPort_6x(ocntr.pod), 3, " ", 0));
			// DetailData 6
			detailData.append(fullWithItem(getPort_6x(ocntr.pod2), 3, " ", 0));
			// DetailData 7
			detailData.append(fullWithItem(getPort_6x(ocntr.fpod), 3, " ", 0));
			// DetailData 8
			detailData.append(fullWithItem(ocntr.fdest, 5, " ", 0));
			// DetailData 9 컨테이너 타입
			String sztp = DataHelper
			.getMappedPrivateSzTp(ocntr.sztp);
			// The size-type code is first mapped through DataHelper before it is fitted to 4
			// columns.
			detailData.append(fullWithItem(sztp, 4, " ", 0));
			// DetailData 10 컨테이너 무게
			detailData.append(fullWithItem(Integer
					.toString((int) (ocntr.weight * 10)), 3, "0", 2));
			// DetailData 11 공병 여부
			detailData.append(fullWithItem(ocntr.fe, 1, " ", 0));
			// DetailData 12 스토이지 여부
			detailData.append(fullWithItem(ocntr.delivery, 1, " ", 0));
			// DetailData 13 카고 유형
			String cargo = ocntr.special;
			if (cargo.length() > 0 || ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
			} else {
				cargo = ocntr.cargo_type;
			}
			detailData.append(fullWithItem(cargo, 2, " ", 0));
			// DetailData 14 온도
			detailData
			.append(fullWithItem(getTemp_6x(ocntr.temp), 5, " ", 2));// 50
			// tmp1;

			// IMDG
			if (!"".equals(ocntr.imdg) && !(ocntr.imdg == null)
					&& remarkCount < 1000) {
				// IMDG 4 IMDG 번호.
				detailData
				.append(fullWithItem(
						Integer.toString(imdgCount), 4, "0", 2));

				// IMDG 4 IMDG Sequence
				imdgData.append(fullWithItem(Integer.toString(imdgCount), 4, "0", 2));
				// The first IMDG line of a container carries multi-number "00". Any further lines
				// for individual UN entries count up from "01".
				imdgData.append(fullWithItem("", 2, "0", 2));

				// IMDG 2 IMDG 클레스
				imdgData.append(fullWithItem(ocntr.imdg.replace(".", "").trim(), 2, " ", 0));
				// IMDG 4 UNNO
				imdgData.append(fullWithItem(ocntr.unno, 4, " ", 0));

				// Co-loaded data longer than five characters is read as fixed 6-character entries,
				// and each entry gets its own IMDG line. Shorter data produces only the single
				// base line in the else branch.
				if (ocntr.co_loaded.length() > 5) {
					// IMDG 20 Property name
					imdgData.append(fullWithItem("", 20, " ", 0));
					// IMDG 1 Pollutant
					imdgData.append(fullWithItem("N", 1, "", 2));
					// IMDG 6 EMS
					imdgData.append(fullWithItem("", 6, " ", 2));
					// IMDG 159 N
					imdgData.append(fullWithItem("N", 159, " ", 0));

					// A limit of -1 keeps trailing empty fields, so "12^^" yields three flash
					// points, not one. Entry i lines up with UN entry i.
					String[] coFlashPoint = ocntr.coFlashpoint.split(SEPARATOR_ITEM,
							-1);
					// Integer division ignores a trailing partial entry: 13 co-loaded characters
					// give two lines, and the last character is dropped.
					for (int i = 0; i < ocntr.co_loaded.length() / 6; i++) {
						imdgData.append("\r\n");
						// IMDG 4 IMDG Sequence
						imdgData.append(fullWithItem(Integer
										.toString(imdgCount), 4, "0", 2));

						// IMDG 2 IMDG Multi number
						imdgData.append(fullWithItem(Integer.toString(i + 1),
								2, "0", 2));
						// IMDG 6 UNCode
						imdgData.append(fullWithItem(ocntr.co_loaded.substring(i * 6,
								(i + 1) * 6), 6, "", 0));
						// IMDG 5 Length of Packs/Parcels
						imdgData.append(fullWithItem("", 5, " ", 2));
						// Sub_risk1~2
						String unno = ocntr.co_loaded.substring(i * 6, (i + 1) * 6)
						.substring(2, 6);
						// The IMDG table is looked up with the last four characters of the
						// 6-character entry. Without a match, the six subrisk columns are left
						// blank.
						ImdgItem imdgItem = PlanConvertRoot.getImdgSet().getImdgItem(unno, "");
						if (imdgItem != null) {
							String subrisk1 = imdgItem.getSubRisk1();
							String subrisk2 = imdgItem.getSubRisk2();

							subrisk1 = subrisk1.replace(".", "");
							subrisk2 = subrisk2.replace(".", "");

							imdgData.append(fullWithItem(subrisk1, 2, " ", 0));
							imdgData.append(fullWithItem(subrisk2, 2, " ", 0));
							imdgData.append(fullWithItem("", 2, " ", 2));
						} else {
							imdgData.append(fullWithItem("", 6, " ", 2));
						}
						// IMDG 1 Packing Group
						if (!"".equals(ocntr.coPackingGrp)) {
							// The packing group is the i-th character of coPackingGrp. Entries
							// beyond its length get a blank.
							if (ocntr.coPackingGrp.length() <= i) {
								imdgData.append(fullWithItem(" ", 1, "", 0));
							} else {
								imdgData.append(fullWithItem(ocntr.coPackingGrp.substring(
										i, i + 1), 1, "", 0));
							}
						} else {
							imdgData.append(fullWithItem("", 1, " ", 2));
						}
						// IMDG 8 EMS
						imdgData.append(fullWithItem("", 8, " ", 2));
						// IMDG 1 Marine Pollutant
						imdgData.append(fullWithItem("N", 1, "", 2));
						// IMDG 6 EMS2
						imdgData.append(fullWithItem("", 6, " ", 2));
						// IMDG 2 Labels
						if (!"".equals(ocntr.imdg3)) {
							// The label is the i-th character of imdg3 followed by "1". Entries
							// beyond its length, or an empty imdg3, get two blanks.
							if (ocntr.imdg3.length() > i) {
								imdgData.append(fullWithItem(ocntr.imdg3.substring(i,
										i + 1)
										+ "1", 2, "", 0));
							} else {
								imdgData.append(fullWithItem("", 2, " ", 2));
							}
						} else {
							imdgData.append(fullWithItem("", 2, " ", 2));
						}

						// IMDG 2 Segregation
						if (imdgItem != null)
							imdgData.append(fullWithItem(imdgItem.getMp().equals(
									"P") ? "Y" : "N", 2, "0", 0));
						else
							imdgData.append(fullWithItem("N0" , 2, "0", 0));

						// IMDG 105 " "
						imdgData.append(fullWithItem("", 105, " ", 2));

						// IMDG 4 Flash Point
						if(coFlashPoint.length > i) {
							// An entry without a matching flash point gets four blanks.
							imdgData.append(fullWithItem(coFlashPoint[i], 4, " ", 0));
						}
						else {
							imdgData.append(fullWithItem("", 4, " ", 0));
						}

						// IMDG 46 ""
						imdgData.append(fullWithItem("", 46, " ", 2));
					}
				} else {
					// IMDG 20 Property name
					imdgData.append(fullWithItem("", 20, " ", 0));
					// IMDG 1 Pollutant
					imdgData.append(fullWithItem("N", 1, "", 2));
					// IMDG 6 EMS
					imdgData.append(fullWithItem("", 6, " ", 2));
					// IMDG 159 N
					imdgData.append(fullWithItem("N", 159, " ", 0));
				}

				// IMDG 줄바꿈
				imdgData.append("\r\n");
				// The sequence advances once per container, so all lines of one container share
				// it. The detail line then gets 28 blanks after its 4-digit IMDG reference, which
				// matches the 32 blanks of the no-IMDG branch and keeps later columns aligned.
				imdgCount++;

				// DetailData 16, 17 db에 해당 정보 없음.
				detailData.append(fullWithItem("", 28, " ", 0));
			} else {
				// DetailData 16, 17 db에 해당 정보 없음.
				detailData.append(fullWithItem("", 32, " ", 0));
			}
			// DetailData 18. over_h
			detailData.append(fullWithItem(ocntr.over_h, 3, " ", 0));
			// DetailData 19. over_f
			detailData.append(fullWithItem(ocntr.over_f, 3, " ", 0));
			// DetailData 20. over_a
			detailData.append(fullWithItem(ocntr.over_a, 3, " ", 0));
			// DetailData 21. over_p
			detailData.append(fullWithItem(ocntr.over_p, 3, " ", 0));
			// DetailData 22. over_s
			detailData.append(fullWithItem(ocntr.over_s, 3, " ", 0));

			// DetailData 23, 24, 25 over slot.
			detailData.append(fullWithItem(ocntr.over_sloth, 1, " ", 0));
			// Over-slot flags are padded with spaces here, where 52 and 55 pad with zeros.
			detailData.append(fullWithItem(ocntr.over_slotp, 1, " ", 0));
			detailData.append(fullWithItem(ocntr.over_slots, 1, " ", 0));

			// Remark
			if (!"".equals(ocntr.remark) && !(ocntr.remark == null)
					&& remarkCount < 1000) {
				// Remark 4. 넘버
				detailData.append(fullWithItem(Integer.toString(remarkCount),
						4, "0", 2));

				// Remark 4. Sequence Number.
				remarkData.append(fullWithItem(Integer.toString(remarkCount),
						4, "0", 2));
				remarkData.append(" ");
				// Remark Text
				if(CntrProperty.CARGO_FRBUNDLE.equals(ocntr.cargo_type)) {
					// For bundle cargo, the remark column is left blank. A "BN/" list of up to
					// five container numbers follows instead, each written as 4 non-digits plus 7
					// digits.
					remarkData.append(fullWithItem("", 70, " ", 0));
					String bnRemark = "";
					bnRemark = "BN/";

					// Slashes and semicolons become commas so that all three act as separators for
					// the split.
					String[] rmk = ocntr.remark.replace("/", ",").replace(";", ",").split(",");
					int bnCnt = 0;
					// The comma test is made on the original remark. A remark separated only by
					// slashes or semicolons therefore takes the else path, where the whole remark
					// must match a single container number.
					if (ocntr.remark.indexOf(",") > -1) {
						for(int i = 0; i < rmk.length; i++) {
							// 컨테이너 번호 형식 (4문자, 7숫자)
							if(rmk[i].replace(" ", "").matches("\\D{4}\\d{7}"))
							{
								if(bnCnt < 5) {
									// Each accepted number takes 13 columns: 11 characters, a
									// space and a slash. Numbers past the fifth are dropped.
									bnRemark += rmk[i].replace(" ","") + " /";
									bnCnt++;
								}
							}
						}
					} else {
						if (! NullChecker.isNullOrEmpty(ocntr.remark)) {
							if(ocntr.remark.replace(" ", "").matches("\\D{4}\\d{7}") ) {
								if(bnCnt < 5) {
									bnRemark += ocntr.remark + " /";
									bnCnt++;
								}
							}
						}
					}

					// Blank 13-column slots are added until four entries exist. For example,
					// "ABCU1234567,XYZU7654321" gives "BN/ABCU1234567 /XYZU7654321 /" followed by
					// two blank slots.
					for(int i = bnCnt; i < 4; i++) {
						bnRemark += "            /";
					}
					// Widths total 4 + 1 + 70 + 123 = 198, the same as the 193-column plain remark
					// line below.
					remarkData.append(fullWithItem(bnRemark, 123, " ", 0));
				} else {
					remarkData.append(fullWithItem(ocntr.remark, 193, " ", 0));
				}
				remarkData.append("\r\n");
				remarkCount++;
			} else {
				// Remark Reference.
				detailData.append(fullWithItem("", 4, " ", 0));
			}

			// DetailData 26 COD
			detailData.append(fullWithItem(getPort_6x(ocntr.cod), 3, " ", 0));
			// DetailData 29 pre position
			detailData.append(fullWithItem(ocntr.pre_position, 7, " ", 0));
			// DetailData 30 Shift Port
			detailData.append(fullWithItem(getPort_6x(ocntr.shift_port), 3, " ",
					0));
			// DetailData 31 SHIFT REASON CODE
			detailData.append(fullWithItem(ocntr.shift_rsn, 2, " ", 0));
			// DetailData 32 Shift Instr.
			detailData.append(fullWithItem(ocntr.shift_type, 1, " ", 0));
			// DetailData 33 Cost Account
			detailData.append(fullWithItem(ocntr.shift_acct, 6, " ", 0));
			// DetailData 34 B/L Number
			detailData.append(fullWithItem(ocntr.bl_no, 16, " ", 0));

			// DetailData 35 Comment Code
			if (ocntr.shift_type.length() > 0)
				detailData.append(fullWithItem("C", 1, " ", 0));
			else
				detailData.append(fullWithItem("", 1, " ", 0));

			// DetailData 36 Handling Instruction Code
			detailData.append(fullWithItem(ocntr.hi1 + ocntr.hi2, 4, " ", 0));

			// DetailData 37, 38
			detailData.append(fullWithItem("", 20, " ", 0));

			// vgm remark 값 할당
			if (!NullChecker.isNullOrEmpty(ocntr.getRemark2())) {
				// VGM remarks are comma-separated entries. The detail line gets a 5-digit number
				// shared by all the VGM lines this container produces.
				String[] arrRemark = ocntr.getRemark2().split(",");
				if (arrRemark.length > 0) {
					detailData.append(fullWithItem(String.valueOf(vgmCount),
							5, "0", 2));
					// At most five entries, index 0 to 4, are written. The rest are ignored.
					for (int i = 0; i < arrRemark.length && i <= 4; i++) {
						vgmRemarkData.append(fullWithItem(String
								.valueOf(vgmCount), 5, "0", 2));
						// The index is appended as a single digit, 0 to 4, with no padding.
						vgmRemarkData.append(i); // Sequence Number
						// '+' 문자열 위치 값.
						int idxText = arrRemark[i].indexOf("+");
						// An entry without "+" produces a line that holds only the number and
						// index.
						if (idxText >= 0) {
							String code = arrRemark[i].substring(0, idxText);
							// Known prefixes become codes 1 to 4. Any other prefix is kept and cut
							// to its first character by the 1-column fit.
							if ("SHP".equals(code)) {
								code = "1";
							} else if ("DRF".equals(code)) {
								code = "2";
							} else if ("SM1".equals(code)) {
								code = "3";
							} else if ("SM2".equals(code)) {
								code = "4";
							}
							vgmRemarkData.append(fullWithItem(code, 1, " ", 2));
							String[] remarks = arrRemark[i].substring(
									idxText + 1).split(":");

							// The text after "+" is split on ":" into five fields of 50, 45, 30,
							// 30 and 30 columns, separated by four slashes. With the 7 leading
							// columns and 2 trailing blanks, the line comes to 198. Missing fields
							// are left blank.
							for (int j = 0; j < 5; j++) {
								String remark = "";
								if (j < remarks.length) {
									remark = remarks[j];
								}
								int length = 30;

								switch(j) {
								case 0:
									length = 50;
									break;
								case 1:
									length = 45;
									break;
								}

								vgmRemarkData.append(fullWithItem(remark,
										length, " ", 0));

								if (j < 4) {
									vgmRemarkData.append("/");
								}
							}
							vgmRemarkData.append(fullWithItem("", 2, " ", 0));
							vgmRemarkData.append("\r\n");
						}
						else {
							vgmRemarkData.append("\r\n");
						}
					}
					vgmCount++;
				}
			}
			else {
				// Without VGM data the 5-column reference is blank, so the remaining columns keep
				// their positions.
				detailData.append(fullWithItem("", 5, " ", 2));
			}

			// DetailData 41 SHIFT_RESP
			detailData.append(fullWithItem(ocntr.shift_resp, 5, " ", 0));

			// DetailData 42 CELL INSTRUCTION TYPE
			if (CntrProperty.SHIFT_1T.equals(ocntr.getShift_type())) {
				// Cell instruction type is "1" or "2" for the two known shift kinds, otherwise a
				// blank.
				detailData.append("1");
			} else if (CntrProperty.SHIFT_2T.equals(ocntr.getShift_type())) {
				detailData.append("2");
			} else {
				detailData.append(" ");
			}
			// DetailData 43 ROTATION FROM	ROTATION TO
			detailData.append(fullWithItem(ocntr.getPol(), 5, " ", 0));
			// The rotation range repeats the full five-character load and discharge ports, whereas
			// earlier columns held three-character forms.
			detailData.append(fullWithItem(ocntr.getPod(), 5, " ", 0));
			detailData.append("\r\n");
		}
		try {
			PrintWriter pw = new PrintWriter(new FileOutputStream(path));
			pw.print(headerData.toString());
			pw.print(headerData2.toString());
			pw.print(detailData.toString());
			pw.print(remarkData.toString());
			pw.print(imdgData.toString());
			pw.print(vgmRemarkData.toString());
			pw.close();

			// The temp file is copied to the caller's path only after it has been closed. A failed
			// copy is logged, and the temp file is left in place.
			boolean isOk = OpenAscAction.fileNioFullBufferCopy(path, realAscPath);
			if (!isOk) {
				log.error("File " + path + " didn't be copied to " + realAscPath);
			}

		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Returns codes shorter than four characters unchanged. Longer codes keep their last three
	 * characters, so "ABCDE" gives "CDE".
	 */
	private static String getPort_6x(String port) {
		if (port.length() < 4) {
			return port;
		} else {
			return port.substring(port.length() - 3, port.length());
		}
	}

	/**
	 * Normalises a temperature string for the 66 layout. Spaces are removed, an empty value is
	 * returned as it is, and a trailing non-digit is treated as a unit letter and put back after
	 * the scaled number.
	 */
	private static String getTemp_6x(String temp) {
		temp = temp.replaceAll(" ", "");

		if (StringUtils.isEmpty(temp)) {
			return temp;
		}

		// Only the last character is tested. "5" has no suffix and gives "50".
		String cf = temp.substring(temp.length() - 1, temp.length()).matches("\\D") ? temp.substring(temp.length() - 1, temp.length())
				: "";
		// Input with nothing numeric before the suffix, such as "C", makes parseFloat throw
		// NumberFormatException, which the caller does not catch.
		float val = Float.parseFloat((temp.substring(temp.length() - 1, temp.length()).matches("\\D") ? temp.substring(0, temp.length() - 1) : temp));

		// The value is scaled to tenths, keeping the fraction: "-18.5C" gives val -18.5, then
		// -185, returned as "-185C".
		int integerPoint = Math.round(val * 10);

		return String.valueOf(integerPoint) + cf;
	}

	/**
	 * <pre>
	 * 원하는 형태로 문자열을 채우는 메서드. 예 : 0000000ABC
	 * </pre>
	 *
	 * @param str
	 * @param totalLength
	 * @param fullItem
	 * @param align
	 *                0 : 왼쪽 정렬 , 1 : 가운데 정렬, 2 : 오른쪽 정렬
	 *
	 * @return
	 */
	public static String fullWithItem(String str, int totalLength,
			String fullItem, int align) {

		// A null value is treated as empty, so the column is all fill characters.
		if (str == null) {
			return fullWithItem("", totalLength, fullItem, align);
		}

		int length = 0;
		try {
			// Width is measured as the byte count in ISO-8859-1, and the padding is computed from
			// that count.
			length = str.getBytes("8859_1").length;
		} catch (UnsupportedEncodingException e) {
			log.error(e);
		}


		int fullLength = totalLength - length;
		if (fullLength < 0) { // totalLength 보다 길경우 자른다. 공간없음
			// An overlong value is cut to its leading characters whatever the alignment. For
			// example, fitting "ABCDE" to 3 gives "ABC", and fitting "1234" right-aligned to 3
			// gives "123".
			str = str.substring(0, totalLength);
		}
		if (align == 1)
			fullLength /= 2;
		String fullString = "";

		// The fill string is repeated once per missing column. An empty fill adds nothing. A zero
		// fill right-aligned pads on the left, so fitting "7" to 3 gives "007".
		for (int i = 0; i < fullLength; i++) {
			fullString += fullItem;
		}

		String result = "";

		// Any alignment other than 0, 1 or 2 returns an empty string.
		switch (align) {
		case 0:
			// 왼쪽 정렬
			result = str + fullString;
			break;
		case 1:
			// 가운데 정렬. fixme 사실 이상하다. 짝수, 홀수 고려가 안되어있음.
			result = fullString + str + fullString;
			break;
		case 2:
			// 오른쪽 정렬
			result = fullString + str;
			break;
		}

		return result;
	}

	/**
	 * Cuts a string to a maximum length, keeping the leading characters for align 0 and the
	 * trailing ones for align 2. It never pads. Null becomes empty.
	 */
	private static String alignString(String str, int length, int align) {
		if (str == null) {
			str = "";
		}
		// Strings within the limit, and other align values, are returned unchanged.
		if ((length - str.length()) < 0) {
			switch (align) {
			case 0:
				str = str.substring(0, length);
				break;
			case 2:
				str = str.substring(str.length() - length, str.length());
				break;
			}

		}

		return str;
	}



}
