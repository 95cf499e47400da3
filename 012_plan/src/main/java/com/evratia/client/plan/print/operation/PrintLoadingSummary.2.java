/*
 * Prints a one-sheet loading summary of the current containers through SWT. getLoadingContainer
 * groups containers by operator and POD into RdrSumModels holding counts and weights per size,
 * split into full and empty. commandPrint collects that data, builds the PrintConfig whose fonts
 * the drawing code reads, and then calls printLoadingSummary. That method draws, in order, a
 * header, a column-title grid with two columns per distinct POD plus a volume and weight total, a
 * 12-row block per operator, a Sub-TTL block built from per-POD totals, and an 8-row TOTAL block.
 * The marginTop and marginBottom fields are set in printLoadingSummary and read by drawNextPage.
 */
package com.evratia.client.plan.print.operation;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.print.view.PrintConfig;
import com.evratia.client.report.trdr.obj.RdrSumModels;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

public class PrintLoadingSummary {
	/**
	 * Gives the date and time stamp that printHeader appends to the port line.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd / HH:mm");
	private PrinterData printerData;
	/**
	 * Set in printLoadingSummary before its first drawNextPage call; drawNextPage returns this as
	 * the first y position of a new page.
	 */
	private int marginTop;
	/**
	 * drawNextPage starts a new page when twelve more rows would go past this y value; it is zero
	 * until printLoadingSummary sets it.
	 */
	private int marginBottom;
	/**
	 * Created in commandPrint; printHeader and printLoadingSummary take headerFont, headerFont2
	 * and bayTextFont from it, so it must be set before either runs.
	 */
	private PrintConfig config;
	private Printer printer;
	private Rectangle clientArea;

	/**
	 * Only keeps the printer settings; no printer is opened and nothing is printed until
	 * commandPrint is called.
	 */
	public PrintLoadingSummary(PrinterData printerData) {
		this.printerData = printerData;
	}

	/**
	 * print call
	 */
	public void commandPrint() {
		// The container totals are collected before any printer object is created, so they reflect
		// the containers current at the time of this call.
		CodeModels cntrs = getLoadingContainer();

		config = new PrintConfig();
		// The config has to exist before printLoadingSummary runs, because the header and body
		// fonts come from it.
		config.initPlanConfig(0, new Printer(printerData));

		// printLoadingSummary assigns printer and clientArea again from a new Printer built with
		// the same printerData, and all drawing uses that second printer.
		printer = config.printer;
		clientArea = config.myArea;

		this.printLoadingSummary(cntrs);
	}

	/**
	 * round to one decimal place
	 * 
	 * @param floatDouble
	 * @return
	 */
	private float setDecimal(float floatDouble) {
		// Rounds the fractional part to tenths and adds the integer part back. For example, 12.34
		// gives frac 0.34, ×10 = 3.4, rounded to 3, /10 = 0.3, plus 12 = 12.3. For 12.96 the steps
		// are 9.6, 10, 1.0, giving 13.0. A negative value such as -2.36 gives -3.6, rounded to -4,
		// so -2.4.
		float result;
		float temp = 10;
		result = Math.round((floatDouble - (int) floatDouble) * temp) / temp + (int) floatDouble;
		return result;
	}

	/**
	 * check max Y for pagination
	 * 
	 * @param printer
	 * @param yLoc
	 * @param yCol
	 * @return
	 */
	private int drawNextPage(Printer printer, int yLoc, int yCol) {

		// This breaks the page when twelve more rows would pass marginBottom, and the caller must
		// assign the result back to yLoc. The new page starts at marginTop, and no header or
		// column titles are drawn on it.
		if (yLoc + yCol * 12 > marginBottom) {
			// The same GC keeps drawing after the page change. For example, with yCol 50 and
			// marginBottom 3000, a yLoc of 2500 gives 2500 + 600 = 3100, so the page breaks and
			// marginTop is returned.
			printer.endPage();

			printer.startPage();
			return marginTop;
		}

		return yLoc;

	}

	/**
	 * to pretty string (get space)
	 * 
	 * @param str
	 * @param length
	 * @return
	 */
	private String getSpaceStr(String str, int length) {
		// Left-pads with spaces up to length so that values line up on the right, and null is
		// treated as empty. For example, ("12.5", 7) gives "   12.5". A string already at least
		// length long is returned unchanged. Callers remove the spaces again before parsing.
		if (str == null)
			str = "";

		for (int i = str.length(); i < length; i++) {
			str = " " + str;
		}
		return str;
	}

	private String getSpaceStrInt(String str, int length) {
		if (str == null)
			str = "";

		// Goes through float so that both "3" and "12.7" are accepted, then truncates toward zero
		// ("12.7" becomes "12") before padding. A null or empty str reaches Float.parseFloat as ""
		// and throws NumberFormatException, so callers must pass a number.
		int result = (int) Float.parseFloat(str);
		str = String.valueOf(result);

		for (int i = str.length(); i < length; i++) {
			str = " " + str;
		}
		return str;
	}

	/**
	 * A linear scan that returns the first model whose oper and pod both match. Models with an
	 * empty oper or pod are never matched.
	 */
	private RdrSumModels getSummaryValue(CodeModels md, String oper, String pod) {
		for (int i = 0; i < md.getSize(); i++) {
			RdrSumModels rm = (RdrSumModels) md.getArrayList().get(i);

			if (!StringUtils.isEmpty(rm.oper) && !StringUtils.isEmpty(rm.pod)) {
				if (rm.oper.equals(oper) && rm.pod.equals(pod)) {
					return rm;
				}
			}
		}
		// With no match, a fresh model is returned instead of null, so callers can read its fields
		// directly.
		return new RdrSumModels();
	}

	/**
	 * print Header
	 * @param GC gc
	 * @param Rectangle rect
	 */
	private void printHeader(String title, GC gc, Rectangle rect) {
		// The vessel schedule gives the VVD text for the second header line.
		VslSchedule skd = OasisDataManager.getIndicator();
		String temp;

		gc.setFont(config.headerFont);
		String myHeader = title;
		// The title is centred with an estimated width of average char width × length: x = rect.x
		// + rect.width/2 − estimate/2, at a fixed y of 20.
		gc.drawText(myHeader, rect.x + (rect.width / 2 - (gc.getFontMetrics().getAverageCharWidth() * myHeader.length()) / 2), 20);

		gc.setFont(config.headerFont2);

		myHeader = "VVD:" + skd.getVslCode() + " / " + skd.getVoyNo() + " / "
				+ skd.getDirection();
		myHeader += "     [ " + OasisDataManager.getMyVessel().getPVesselDTO().getVesselName() + " ]";
		// The VVD line starts at a fixed x of 200. Its y is two thirds of the rectangle height
		// minus 10; with a height of 300 that is 300/3*2 − 10 = 190.
		gc.drawText(myHeader, 200, rect.height / 3 * 2 - 10);

		if (PlanOption.getPol() != null) {
			temp = PlanOption.getPol();
			myHeader = "PORT:" + temp;
		}

		Calendar now = Calendar.getInstance();
        Date nowDate = new Date(now.getTimeInMillis());
        
		myHeader += "     " + formatter.format(nowDate);

		// The port and time line uses the same y as the VVD line, but x is the centre plus half
		// its estimated width, which places it right of centre.
		gc.drawText(myHeader, rect.x + rect.width / 2
				+ (gc.getFontMetrics().getAverageCharWidth() * myHeader.length()) / 2, rect.height / 3 * 2 - 10);

	}

	/**
	 * print loading summary
	 */
	private void printLoadingSummary(CodeModels md) {

		printer = new Printer(printerData);

		// computeTrim with a zero rectangle gives the offsets of the non-printable border, which
		// the margin formulas below add in.
		Rectangle trim = printer.computeTrim(0, 0, 0, 0);
		Point dpi = printer.getDPI();

		clientArea = printer.getClientArea();
		// calculate page margin
		final int leftMargin = 200;

		final int rightMargin = clientArea.width - dpi.x + trim.x + trim.width;
		// About half an inch of printer dots below the top. For example, dpi.y 600 and trim.y −60
		// give (600 − 60)/2 = 270.
		final int topMargin = (dpi.y + trim.y) / 2;
		// About one inch above the printable bottom. For example, with height 6600, dpi.y 600,
		// trim.y −60 and trim.height 120: 6600 − 600 − 60 + 120 = 6060.
		final int bottomMargin = clientArea.height - dpi.y + trim.y + trim.height;

		// A vertical offset added to every text position; it is zero, so text y values are used as
		// computed.
		int fontTop = 0;

		printer.startJob("Loading Summary");

		GC gc = new GC(printer);

		// initialize yLoc (postion of print)
		int yLoc = topMargin;
		// The row height is measured with the GC's initial font, before bayTextFont is set below.
		// fontHeight, used for centring text in rows, is measured after that font change.
		int yCol = gc.getFontMetrics().getHeight();

		// start print job
		printer.startPage();
		// The header rectangle is as tall as topMargin, so the grid that starts at yLoc =
		// topMargin begins just below it.
		printHeader("LOADING SUMMARY SHEET", gc, new Rectangle(5, 5, clientArea.width, topMargin));

		gc.setFont(config.bayTextFont);

		// Both margins must be stored before the first drawNextPage call further down.
		marginTop = topMargin;
		marginBottom = bottomMargin;

		// "#.#" gives at most one decimal and drops a zero fraction: 12.0 becomes "12" and 12.34
		// becomes "12.3".
		DecimalFormat df = new DecimalFormat("#.#");
		RdrSumModels rm = new RdrSumModels();

		// oper and pod serve as sets of distinct keys, with empty-string values. sumHt maps each
		// POD to a model that adds up that POD's figures over all operators, and it feeds the
		// Sub-TTL and TOTAL blocks.
		Hashtable oper = new Hashtable();
		Hashtable pod = new Hashtable();
		Hashtable sumHt = new Hashtable();
		String summary2 = "";

		int fontHeight = gc.getFontMetrics().getHeight();
		String str;

		int no = 0;

		// Models with an empty oper or pod add no row or column. This drops the TOTAL model from
		// getLoadingContainer, whose pod is "".
		for (int i = 0; i < md.getSize(); i++) {
			rm = (RdrSumModels) md.getArrayList().get(i);
			
			if (!StringUtils.isEmpty(rm.oper) && !StringUtils.isEmpty(rm.pod)) {
				oper.put(rm.oper, "");
				pod.put(rm.pod, "");
			}
		}

		// The usable width is split into (PODs + 3) × 2 units: 1 for OPR, 1 for TYPE, 2 per POD
		// and 4 for the totals. For example, with width 4800 and 3 PODs, (4800 − 400)/12 = 366 per
		// unit. With no POD this becomes /6.
		int xCol = (clientArea.width - leftMargin * 2) / ((pod.size() + 3) * 2);

		str = "OPR";
		gc.drawString(str, leftMargin + xCol / 2 - gc.stringExtent(str).x / 2, yLoc + yCol / 2 + fontTop);
		// The OPR and TYPE title cells are two rows tall because the POD and TOTAL titles each
		// have a second row beneath them.
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol * 2);

		str = "TYPE";
		gc.drawString(str, leftMargin + xCol * 3 / 2 - gc.stringExtent(str).x / 2, yLoc + yCol / 2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol, yCol * 2);

		if (pod.size() > 0) {
			str = "POD";
			// The label is centred over the POD span from unit 2 to unit 2 + 2×PODs, whose centre
			// is unit PODs + 2.
			gc.drawString(str, leftMargin + xCol * pod.size() + xCol * 2 - gc.stringExtent(str).x / 2, yLoc + fontTop);
			gc.drawRectangle(leftMargin + xCol * 2, yLoc, xCol * pod.size() * 2, yCol);

			// pod does not change after the first loop, so each later walk over its keys gives the
			// same order, and each POD keeps the same column index no.
			Iterator keys = pod.keySet().iterator();
			while (keys.hasNext()) {
				String key = (String) keys.next();

				// Each POD name is centred on unit 2·no + 3 in the second title row, over its own
				// two-unit cell.
				gc.drawString(key, leftMargin + xCol + xCol * (no * 2 + 2) - gc.stringExtent(key).x / 2, yLoc + yCol + fontTop);
				gc.drawRectangle(leftMargin + xCol * (no * 2 + 2), yLoc + yCol, xCol * 2, yCol);
				no++;
			}
		}

		str = "TOTAL";
		// TOTAL is centred over units 2p+2 to 2p+6, and VOLUMN and WEIGHT below it are centred on
		// 2p+3 and 2p+5.
		gc.drawString(str, leftMargin + xCol * (pod.size() * 2 + 4) - gc.stringExtent(str).x / 2, yLoc + fontTop);
		gc.drawRectangle(leftMargin + xCol * 2 + xCol * pod.size() * 2, yLoc, xCol * 4, yCol);

		str = "VOLUMN";
		gc.drawString(str, leftMargin + xCol + xCol * (pod.size() * 2 + 2) - gc.stringExtent(str).x / 2, yLoc + yCol + fontTop);
		gc.drawRectangle(leftMargin + xCol * 2 + xCol * pod.size() * 2, yLoc + yCol, xCol * 2, yCol);

		str = "WEIGHT";
		gc.drawString(str, leftMargin + xCol + xCol * (pod.size() * 2 + 4) - gc.stringExtent(str).x / 2, yLoc + yCol + fontTop);
		gc.drawRectangle(leftMargin + xCol * 4 + xCol * pod.size() * 2, yLoc + yCol, xCol * 2, yCol);

		// This moves yLoc to the second title row. Adding one more row at the top of the operator
		// loop puts the first block right under the titles.
		yLoc += yCol;
		
		if(printer != null) {
			yLoc = drawNextPage(printer, yLoc, yCol);
		}

		// Each operator gets 12 rows: rows 0–5 are full containers and rows 6–11 are empty ones.
		// Each half runs through the sizes 20, 2H, 40, 4H, 45, 53.
		Iterator keys = oper.keySet().iterator();
		while (keys.hasNext()) {
			RdrSumModels sumR = new RdrSumModels();
			String key = (String) keys.next();
			rm = new RdrSumModels();

			yLoc += yCol;
			
			if(printer != null) {
				yLoc = drawNextPage(printer, yLoc, yCol);
			}
			
			// The operator name sits at six rows down, the vertical middle of its 12-row cell. The
			// F and E labels are centred in their 6-row halves.
			gc.drawString(key, leftMargin + xCol / 2 - gc.stringExtent(key).x / 2, yLoc + yCol * 6 - fontHeight / 2 + fontTop);
			gc.drawRectangle(leftMargin, yLoc, xCol, yCol * 12);

			gc.drawString("F", leftMargin + xCol * 5 / 4 - gc.stringExtent("F").x / 2, yLoc + yCol * 6 / 2 - fontHeight / 2 + fontTop);
			gc.drawRectangle(leftMargin + xCol, yLoc, xCol / 2, yCol * 6);

			gc.drawString("E", leftMargin + xCol * 5 / 4 - gc.stringExtent("E").x / 2, yLoc + yCol * 6 + yCol * 6 / 2 - fontHeight / 2 + fontTop);
			gc.drawRectangle(leftMargin + xCol, yLoc + yCol * 6, xCol / 2, yCol * 6);

			str = "";
			for (int i = 0; i < 12; i++) {
				switch (i % 6) {
				case 0:
					str = "20";
					break;
				case 1:
					str = "2H";
					break;
				case 2:
					str = "40";
					break;
				case 3:
					str = "4H";
					break;
				case 4:
					str = "45";
					break;
				case 5:
					str = "53";
					break;
				}
				// The size label is centred at 7/4 of a unit, inside the half-unit column that
				// runs from 3/2 to 2.
				gc.drawString(str, leftMargin + xCol * 7 / 4 - gc.stringExtent(str).x / 2, yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
				gc.drawRectangle(leftMargin + xCol * 3 / 2, yLoc + yCol * i, xCol / 2, yCol);
			}

			// no is reset so that this operator's POD cells start again in the first POD column.
			no = 0;
			Iterator keys2 = pod.keySet().iterator();
			while (keys2.hasNext()) {
				String key2 = (String) keys2.next();
				// rs holds this operator's figures for the POD. sumR is that POD's running total
				// from earlier operators, or a new model for the first one.
				RdrSumModels rs = getSummaryValue(md, key, key2);
				sumR = (RdrSumModels) sumHt.get(key2);
				if (sumR == null)
					sumR = new RdrSumModels();

				// Row i picks the count and weight for one size and F/E pair. Rows 5 and 11
				// combine the dw and dx fields into the "53" row. Each value is added both to sumR
				// (per-POD total) and to rm (this operator's total).
				for (int i = 0; i < 12; i++) {
					switch (i) {
					case 0:
						str = String.valueOf(rs.f20);
						summary2 = String.valueOf(rs.w20);
						sumR.f20 += rs.f20;
						sumR.w20 += rs.w20;
						rm.f20 += rs.f20;
						rm.w20 += rs.w20;
						break;
					case 1:
						str = String.valueOf(rs.f2h);
						summary2 = String.valueOf(rs.w2h);
						sumR.f2h += rs.f2h;
						sumR.w2h += rs.w2h;
						rm.f2h += rs.f2h;
						rm.w2h += rs.w2h;
						break;
					case 2:
						str = String.valueOf(rs.f40);
						summary2 = String.valueOf(rs.w40);
						sumR.f40 += rs.f40;
						sumR.w40 += rs.w40;
						rm.f40 += rs.f40;
						rm.w40 += rs.w40;
						break;
					case 3:
						str = String.valueOf(rs.f4h);
						summary2 = String.valueOf(rs.w4h);
						sumR.f4h += rs.f4h;
						sumR.w4h += rs.w4h;
						rm.f4h += rs.f4h;
						rm.w4h += rs.w4h;
						break;
					case 4:
						str = String.valueOf(rs.f45);
						summary2 = String.valueOf(rs.w45);
						sumR.f45 += rs.f45;
						sumR.w45 += rs.w45;
						rm.f45 += rs.f45;
						rm.w45 += rs.w45;
						break;
					case 5:
						str = String.valueOf(rs.fdw + rs.fdx);
						summary2 = String.valueOf(rs.wdw + rs.wdx);
						sumR.fdw += rs.fdw;
						sumR.fdx += rs.fdx;
						sumR.wdw += rs.wdw;
						sumR.wdx += rs.wdx;
						rm.fdw += rs.fdw;
						rm.fdx += rs.fdx;
						rm.wdw += rs.wdw;
						rm.wdx += rs.wdx;
						break;
					case 6:
						str = String.valueOf(rs.e20);
						summary2 = String.valueOf(rs.w20e);
						sumR.e20 += rs.e20;
						sumR.w20e += rs.w20e;
						rm.e20 += rs.e20;
						rm.w20e += rs.w20e;
						break;
					case 7:
						str = String.valueOf(rs.e2h);
						summary2 = String.valueOf(rs.w2he);
						sumR.e2h += rs.e2h;
						sumR.w2he += rs.w2he;
						rm.e2h += rs.e2h;
						rm.w2he += rs.w2he;
						break;
					case 8:
						str = String.valueOf(rs.e40);
						summary2 = String.valueOf(rs.w40e);
						sumR.e40 += rs.e40;
						sumR.w40e += rs.w40e;
						rm.e40 += rs.e40;
						rm.w40e += rs.w40e;
						break;
					case 9:
						str = String.valueOf(rs.e4h);
						summary2 = String.valueOf(rs.w4he);
						sumR.e4h += rs.e4h;
						sumR.w4he += rs.w4he;
						rm.e4h += rs.e4h;
						rm.w4he += rs.w4he;
						break;
					case 10:
						str = String.valueOf(rs.e45);
						summary2 = String.valueOf(rs.w45e);
						sumR.e45 += rs.e45;
						sumR.w45e += rs.w45e;
						rm.e45 += rs.e45;
						rm.w45e += rs.w45e;
						break;
					case 11:
						str = String.valueOf(rs.edw + rs.edx);
						summary2 = String.valueOf(rs.wdwe + rs.wdxe);
						sumR.edw += rs.edw;
						sumR.edx += rs.edx;
						sumR.wdwe += rs.wdwe;
						sumR.wdxe += rs.wdxe;
						rm.edw += rs.edw;
						rm.edx += rs.edx;
						rm.wdwe += rs.wdwe;
						rm.wdxe += rs.wdxe;
						break;
					}

					// Counts are padded to 4 characters and weights to 7. Each is drawn only when
					// its parsed value is above zero, so zero cells are left blank.
					str = getSpaceStrInt(str, 4);
					summary2 = getSpaceStr(summary2, 7);

					if (!StringUtils.isEmpty(summary2) && Float.parseFloat(summary2.replaceAll(" ", "")) > 0) {
						// The weight is right-aligned 2 px inside the POD cell's right edge at
						// unit 2·no + 4.
						gc.drawString(summary2, leftMargin + xCol * no * 2 + xCol * 4 - gc.stringExtent(summary2).x - 2, yLoc + yCol * i + yCol / 2 - fontHeight / 2
								+ fontTop);
					}
					if (!StringUtils.isEmpty(str) && Integer.parseInt(str.replaceAll(" ", "")) > 0) {
						// The count's right edge is at unit 2·no + 3 minus 32 px. That is 2 px
						// left of the dotted box drawn below, which ends 30 px short of the unit.
						gc.drawString(str, leftMargin + xCol * no * 2 + xCol * 3 - gc.stringExtent(str).x - 32, yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
					}
					// A dotted inner box separates count from weight, then a solid box covers both
					// units. The style is set back to solid here, so all later rectangles are
					// solid.
					gc.setLineStyle(SWT.LINE_DOT);

					gc.drawRectangle(leftMargin + xCol * no * 2 + xCol * 2, yLoc + yCol * i, xCol - 30, yCol);
					gc.setLineStyle(SWT.LINE_SOLID);
					gc.drawRectangle(leftMargin + xCol * no * 2 + xCol * 2, yLoc + yCol * i, xCol * 2, yCol);
				}
				no++;
				// Putting sumR back matters the first time a POD is seen, when sumR is a new model
				// not yet held in sumHt.
				sumHt.put(key2, sumR);
			}

			// Fills the VOLUMN total column for this operator with rm's counts added up across all
			// PODs, centred on unit 2p + 3.
			for (int i = 0; i < 12; i++) {
				switch (i) {
				case 0:
					str = String.valueOf(rm.f20);
					break;
				case 1:
					str = String.valueOf(rm.f2h);
					break;
				case 2:
					str = String.valueOf(rm.f40);
					break;
				case 3:
					str = String.valueOf(rm.f4h);
					break;
				case 4:
					str = String.valueOf(rm.f45);
					break;
				case 5:
					str = String.valueOf(rm.fdw + rm.fdx);
					break;
				case 6:
					str = String.valueOf(rm.e20);
					break;
				case 7:
					str = String.valueOf(rm.e2h);
					break;
				case 8:
					str = String.valueOf(rm.e40);
					break;
				case 9:
					str = String.valueOf(rm.e4h);
					break;
				case 10:
					str = String.valueOf(rm.e45);
					break;
				case 11:
					str = String.valueOf(rm.edw + rm.edx);
					break;
				}

				// A count total is truncated to an integer string, and a zero total leaves its
				// cell blank.
				str = getSpaceStrInt(str, 4);

				if (!StringUtils.isEmpty(str) && Integer.parseInt(str.replaceAll(" ", "")) > 0) {
					gc.drawString(str, leftMargin + xCol * pod.size() * 2 + xCol * 3 - gc.stringExtent(str).x / 2,
							yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
				}

				gc.drawRectangle(leftMargin + xCol * pod.size() * 2 + xCol * 2, yLoc + yCol * i, xCol * 2, yCol);
			}

			// The WEIGHT total column shows rm's weights in df format, centred on unit 2p + 5.
			for (int i = 0; i < 12; i++) {
				switch (i) {
				case 0:
					str = df.format(rm.w20);
					break;
				case 1:
					str = df.format(rm.w2h);
					break;
				case 2:
					str = df.format(rm.w40);
					break;
				case 3:
					str = df.format(rm.w4h);
					break;
				case 4:
					str = df.format(rm.w45);
					break;
				case 5:
					str = df.format(rm.wdw + rm.wdx);
					break;
				case 6:
					str = df.format(rm.w20e);
					break;
				case 7:
					str = df.format(rm.w2he);
					break;
				case 8:
					str = df.format(rm.w40e);
					break;
				case 9:
					str = df.format(rm.w4he);
					break;
				case 10:
					str = df.format(rm.w45e);
					break;
				case 11:
					str = df.format(rm.wdwe + rm.wdxe);
					break;
				}

				str = getSpaceStr(str, 6);

				if (!StringUtils.isEmpty(str) && Float.parseFloat(str.replaceAll(" ", "")) > 0) {
					gc.drawString(str, leftMargin + xCol * pod.size() * 2 + xCol * 5 - gc.stringExtent(str).x / 2,
							yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
				}
				gc.drawRectangle(leftMargin + xCol * pod.size() * 2 + xCol * 4, yLoc + yCol * i, xCol * 2, yCol);
			}

			// Moving only 11 rows here works because the next pass adds one row before drawing, so
			// blocks sit 12 rows apart. drawNextPage then checks whether another 12-row block
			// fits.
			yLoc += yCol * 11;
			
			if(printer != null) {
				yLoc = drawNextPage(printer, yLoc, yCol);
			}
		}

		// Puts the Sub-TTL block directly below the last operator block.
		yLoc += yCol;
		
		if(printer != null) {
			yLoc = drawNextPage(printer, yLoc, yCol);
		}
		
		str = "Sub-TTL";

		gc.drawString(str, leftMargin + xCol / 2 - gc.stringExtent(str).x / 2, yLoc + yCol * 6 - fontHeight / 2 + fontTop);
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol * 12);

		gc.drawString("F", leftMargin + xCol * 5 / 4 - gc.stringExtent("F").x / 2, yLoc + yCol * 6 / 2 - fontHeight / 2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol / 2, yCol * 6);

		gc.drawString("E", leftMargin + xCol * 5 / 4 - gc.stringExtent("E").x / 2, yLoc + yCol * 6 + yCol * 6 / 2 - fontHeight / 2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc + yCol * 6, xCol / 2, yCol * 6);

		str = "";
		for (int i = 0; i < 12; i++) {
			switch (i % 6) {
			case 0:
				str = "20";
				break;
			case 1:
				str = "2H";
				break;
			case 2:
				str = "40";
				break;
			case 3:
				str = "4H";
				break;
			case 4:
				str = "45";
				break;
			case 5:
				str = "53";
				break;
			}
			gc.drawString(str, leftMargin + xCol * 7 / 4 - gc.stringExtent(str).x / 2, yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
			gc.drawRectangle(leftMargin + xCol * 3 / 2, yLoc + yCol * i, xCol / 2, yCol);
		}

		no = 0;
		// rm is reused here to add up every POD's totals for the Sub-TTL volume and weight
		// columns.
		rm = new RdrSumModels();

		// The POD columns are filled from sumHt, so each cell holds that POD's total over all
		// operators.
		Iterator keys2 = pod.keySet().iterator();
		while (keys2.hasNext()) {
			String key2 = (String) keys2.next();
			RdrSumModels rs = (RdrSumModels) sumHt.get(key2);
			if (rs == null)
				rs = new RdrSumModels();

			for (int i = 0; i < 12; i++) {
				switch (i) {
				case 0:
					str = String.valueOf(rs.f20);
					// Weights in this block go through df and show at most one decimal. The
					// operator blocks use String.valueOf instead.
					summary2 = df.format(rs.w20);
					rm.f20 += rs.f20;
					rm.w20 += rs.w20;
					break;
				case 1:
					str = String.valueOf(rs.f2h);
					summary2 = df.format(rs.w2h);
					rm.f2h += rs.f2h;
					rm.w2h += rs.w2h;
					break;
				case 2:
					str = String.valueOf(rs.f40);
					summary2 = df.format(rs.w40);
					rm.f40 += rs.f40;
					rm.w40 += rs.w40;
					break;
				case 3:
					str = String.valueOf(rs.f4h);
					summary2 = df.format(rs.w4h);
					rm.f4h += rs.f4h;
					rm.w4h += rs.w4h;
					break;
				case 4:
					str = String.valueOf(rs.f45);
					summary2 = df.format(rs.w45);
					rm.f45 += rs.f45;
					rm.w45 += rs.w45;
					break;
				case 5:
					str = String.valueOf(rs.fdw + rs.fdx);
					summary2 = df.format(rs.wdw + rs.wdx);
					rm.fdw += rs.fdw;
					rm.fdx += rs.fdx;
					rm.wdw += rs.wdw;
					rm.wdx += rs.wdx;
					break;
				case 6:
					str = String.valueOf(rs.e20);
					summary2 = df.format(rs.w20e);
					rm.e20 += rs.e20;
					rm.w20e += rs.w20e;
					break;
				case 7:
					str = String.valueOf(rs.e2h);
					summary2 = df.format(rs.w2he);
					rm.e2h += rs.e2h;
					rm.w2he += rs.w2he;
					break;
				case 8:
					str = String.valueOf(rs.e40);
					summary2 = df.format(rs.w40e);
					rm.e40 += rs.e40;
					rm.w40e += rs.w40e;
					break;
				case 9:
					str = String.valueOf(rs.e4h);
					summary2 = df.format(rs.w4he);
					rm.e4h += rs.e4h;
					rm.w4he += rs.w4he;
					break;
				case 10:
					str = String.valueOf(rs.e45);
					summary2 = df.format(rs.w45e);
					rm.e45 += rs.e45;
					rm.w45e += rs.w45e;
					break;
				case 11:
					str = String.valueOf(rs.edw + rs.edx);
					summary2 = df.format(rs.wdwe + rs.wdxe);
					rm.edw += rs.edw;
					rm.edx += rs.edx;
					rm.wdwe += rs.wdwe;
					rm.wdxe += rs.wdxe;
					break;
				}

				// These use the same padding, zero-skipping and cell positions as the operator
				// blocks, so Sub-TTL values line up under the same columns.
				str = getSpaceStrInt(str, 4);
				summary2 = getSpaceStr(summary2, 7);

				if (!StringUtils.isEmpty(summary2) && Float.parseFloat(summary2.replaceAll(" ", "")) > 0) {
					gc.drawString(summary2, leftMargin + xCol * no * 2 + xCol * 4 - gc.stringExtent(summary2).x - 2, yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
				}
				if (!StringUtils.isEmpty(str) && Integer.parseInt(str.replaceAll(" ", "")) > 0) {
					gc.drawString(str, leftMargin + xCol * no * 2 + xCol * 3 - gc.stringExtent(str).x - 32, yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
				}
				gc.setLineStyle(SWT.LINE_DOT);
				gc.drawRectangle(leftMargin + xCol * no * 2 + xCol * 2, yLoc + yCol * i, xCol - 30, yCol);
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.drawRectangle(leftMargin + xCol * no * 2 + xCol * 2, yLoc + yCol * i, xCol * 2, yCol);
			}
			no++;
		}

		// The VOLUMN total column sums count totals over all PODs. Rows 5 and 11 go through df,
		// which gives the same digits for whole numbers.
		for (int i = 0; i < 12; i++) {
			switch (i) {
			case 0:
				str = String.valueOf(rm.f20);
				break;
			case 1:
				str = String.valueOf(rm.f2h);
				break;
			case 2:
				str = String.valueOf(rm.f40);
				break;
			case 3:
				str = String.valueOf(rm.f4h);
				break;
			case 4:
				str = String.valueOf(rm.f45);
				break;
			case 5:
				str = df.format(rm.fdw + rm.fdx);
				break;
			case 6:
				str = String.valueOf(rm.e20);
				break;
			case 7:
				str = String.valueOf(rm.e2h);
				break;
			case 8:
				str = String.valueOf(rm.e40);
				break;
			case 9:
				str = String.valueOf(rm.e4h);
				break;
			case 10:
				str = String.valueOf(rm.e45);
				break;
			case 11:
				str = df.format(rm.edw + rm.edx);
				break;
			}

			str = getSpaceStrInt(str, 4);

			if (!StringUtils.isEmpty(str) && Integer.parseInt(str.replaceAll(" ", "")) > 0) {
				gc.drawString(str, leftMargin + xCol * pod.size() * 2 + xCol * 3 - gc.stringExtent(str).x / 2,
						yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
			}

			gc.drawRectangle(leftMargin + xCol * pod.size() * 2 + xCol * 2, yLoc + yCol * i, xCol * 2, yCol);
		}

		for (int i = 0; i < 12; i++) {
			switch (i) {
			case 0:
				str = df.format(rm.w20);
				break;
			case 1:
				str = df.format(rm.w2h);
				break;
			case 2:
				str = df.format(rm.w40);
				break;
			case 3:
				str = df.format(rm.w4h);
				break;
			case 4:
				str = df.format(rm.w45);
				break;
			case 5:
				str = df.format(rm.wdw + rm.wdx);
				break;
			case 6:
				str = df.format(rm.w20e);
				break;
			case 7:
				str = df.format(rm.w2he);
				break;
			case 8:
				str = df.format(rm.w40e);
				break;
			case 9:
				str = df.format(rm.w4he);
				break;
			case 10:
				str = df.format(rm.w45e);
				break;
			case 11:
				str = df.format(rm.wdwe + rm.wdxe);
				break;
			}

			str = getSpaceStr(str, 6);

			if (!StringUtils.isEmpty(str) && Float.parseFloat(str.replaceAll(" ", "")) > 0) {
				gc.drawString(str, leftMargin + xCol * pod.size() * 2 + xCol * 5 - gc.stringExtent(str).x / 2,
						yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
			}
			gc.drawRectangle(leftMargin + xCol * pod.size() * 2 + xCol * 4, yLoc + yCol * i, xCol * 2, yCol);
		}

		// The Sub-TTL block is 12 rows high, so the TOTAL block starts right after it.
		yLoc += yCol * 12;
		
		if(printer != null) {
			yLoc = drawNextPage(printer, yLoc, yCol);
		}
		
		str = "TOTAL";
		gc.drawString("TOTAL", leftMargin + xCol / 2 - gc.stringExtent(str).x / 2, yLoc + yCol * 3 - fontHeight / 2 + fontTop);
		// The TOTAL block is 8 rows: six size rows that combine full and empty, then a VOLUMN row
		// and a WEIGHT row for all sizes.
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol * 8);

		str = "F/E";
		gc.drawString(str, leftMargin + xCol * 5 / 4 - gc.stringExtent(str).x / 2, yLoc + yCol * 6 / 2 - fontHeight / 2 + fontTop);
		// F/E covers only the six size rows. VOLUMN and WEIGHT (rows 6 and 7) take the full TYPE
		// width of one unit instead of the split half-unit columns.
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol / 2, yCol * 6);

		str = "VOLUMN";
		gc.drawString("VOLUMN", leftMargin + xCol * 3 / 2 - gc.stringExtent(str).x / 2, yLoc + yCol * 13 / 2 - fontHeight / 2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc + yCol * 6, xCol, yCol);

		str = "WEIGHT";
		gc.drawString("WEIGHT", leftMargin + xCol * 3 / 2 - gc.stringExtent(str).x / 2, yLoc + yCol * 15 / 2 - fontHeight / 2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc + yCol * 7, xCol, yCol);

		str = "";
		for (int i = 0; i < 6; i++) {
			switch (i) {
			case 0:
				str = "20";
				break;
			case 1:
				str = "2H";
				break;
			case 2:
				str = "40";
				break;
			case 3:
				str = "4H";
				break;
			case 4:
				str = "45";
				break;
			case 5:
				str = "53";
				break;
			}
			gc.drawString(str, leftMargin + xCol * 9 / 5 - gc.stringExtent(str).x / 2, yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
			gc.drawRectangle(leftMargin + xCol * 3 / 2, yLoc + yCol * i, xCol / 2, yCol);
		}

		no = 0;
		// rm is reset to gather TOTAL figures. Here each full field takes both the full and empty
		// amounts, and the e and empty-weight fields of rm are never added to in this loop.
		rm = new RdrSumModels();

		keys2 = pod.keySet().iterator();
		while (keys2.hasNext()) {
			String key2 = (String) keys2.next();
			RdrSumModels rs = (RdrSumModels) sumHt.get(key2);
			if (rs == null)
				rs = new RdrSumModels();

			// summary2 is reset to "0" on every row, so rows 6 and 7, which never set it, draw no
			// weight beside the count.
			for (int i = 0; i < 8; i++) {
				summary2 = "0";
				switch (i) {
				case 0:
					str = String.valueOf(rs.f20 + rs.e20);
					summary2 = df.format(rs.w20 + rs.w20e);

					rm.f20 = (rm.f20 + rs.f20 + rs.e20);
					rm.w20 = (rm.w20 + rs.w20 + rs.w20e);
					break;
				case 1:
					str = String.valueOf(rs.f2h + rs.e2h);
					summary2 = df.format(rs.w2h + rs.w2he);
					rm.f2h = (rm.f2h + rs.f2h + rs.e2h);
					rm.w2h = (rm.w2h + rs.w2h + rs.w2he);
					break;
				case 2:
					str = String.valueOf(rs.f40 + rs.e40);
					summary2 = df.format(rs.w40 + rs.w40e);
					rm.f40 = (rm.f40 + rs.f40 + rs.e40);
					rm.w40 = (rm.w40 + rs.w40 + rs.w40e);
					break;
				case 3:
					str = String.valueOf(rs.f4h + rs.e4h);
					summary2 = df.format(rs.w4h + rs.w4he);
					rm.f4h = (rm.f4h + rs.f4h + rs.e4h);
					rm.w4h = (rm.w4h + rs.w4h + rs.w4he);
					break;
				case 4:
					str = String.valueOf(rs.f45 + rs.e45);
					summary2 = df.format(rs.w45 + rs.w45e);
					rm.f45 = (rm.f45 + rs.f45 + rs.e45);
					rm.w45 = (rm.w45 + rs.w45 + rs.w45e);
					break;
				case 5:
					str = String.valueOf(rs.fdw + rs.fdx + rs.edw + rs.edx);
					summary2 = df.format(rs.wdw + rs.wdx + rs.wdwe + rs.wdxe);
					rm.fdw = (rm.fdw + rs.fdw + rs.edw);
					rm.fdx = (rm.fdx + rs.fdx + rs.edx);
					rm.wdw = (rm.wdw + rs.wdw + rs.wdwe);
					rm.wdx = (rm.wdx + rs.wdx + rs.wdxe);
					break;
				case 6:
					// Row 6 holds the POD's count over all sizes and both F/E states. Row 7 holds
					// the POD's total weight, which getSpaceStrInt below truncates: "1234.5"
					// becomes "1234".
					str = df.format(rs.f20 + rs.f2h + rs.f40 + rs.f4h + rs.f45 + rs.e20 + rs.e2h + rs.e40 + rs.e4h + rs.e45 + rs.fdw + rs.fdx + rs.edw + rs.edx);
					break;
				case 7:
					str = df.format(rs.w20 + rs.w2h + rs.w40 + rs.w4h + rs.w45 + rs.w20e + rs.w2he + rs.w40e + rs.w4he + rs.w45e + rs.wdw + rs.wdx + rs.wdwe
							+ rs.wdxe);
					break;
				}
				str = getSpaceStrInt(str, 4);
				summary2 = getSpaceStr(summary2, 7);

				if (!StringUtils.isEmpty(summary2) && Float.parseFloat(summary2.replaceAll(" ", "")) > 0) {
					gc.drawString(summary2, leftMargin + xCol * no * 2 + xCol * 4 - gc.stringExtent(summary2).x - 2, yLoc + yCol * i + yCol / 2 - fontHeight / 2
							+ fontTop);
				}

				if (!StringUtils.isEmpty(str) && Integer.parseInt(str.replaceAll(" ", "")) > 0) {
					// Rows 6 and 7 have no dotted split, so their single value is right-aligned
					// one unit further right, near the cell's right edge.
					if (i > 5) {
						gc.drawString(str, leftMargin + xCol * no * 2 + xCol * 4 - gc.stringExtent(str).x - 32, yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
					} else {
						gc.drawString(str, leftMargin + xCol * no * 2 + xCol * 3 - gc.stringExtent(str).x - 32, yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
					}
				}

				// Only the six size rows get the dotted count/weight divider.
				if (i < 6) {
					gc.setLineStyle(SWT.LINE_DOT);
					gc.drawRectangle(leftMargin + xCol * no * 2 + xCol * 2, yLoc + yCol * i, xCol - 30, yCol);
				}
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.drawRectangle(leftMargin + xCol * no * 2 + xCol * 2, yLoc + yCol * i, xCol * 2, yCol);
			}
			no++;
		}

		for (int i = 0; i < 8; i++) {
			switch (i) {
			case 0:
				str = String.valueOf(rm.f20 + rm.e20);
				break;
			case 1:
				str = String.valueOf(rm.f2h + rm.e2h);
				break;
			case 2:
				str = String.valueOf(rm.f40 + rm.e40);
				break;
			case 3:
				str = String.valueOf(rm.f4h + rm.e4h);
				break;
			case 4:
				str = String.valueOf(rm.f45 + rm.e45);
				break;
			case 5:
				str = String.valueOf(rm.fdx + rm.fdw + rm.edw + rm.edx);
				break;
			case 6:
				str = df.format(rm.f20 + rm.f2h + rm.f40 + rm.f4h + rm.f45 + rm.e20 + rm.e2h + rm.e40 + rm.e4h + rm.e45 + rm.fdx + rm.fdw + rm.edw + rm.edx);
				break;
			case 7:
				str = df.format(rm.w20 + rm.w2h + rm.w40 + rm.w4h + rm.w45 + rm.w20e + rm.w2he + rm.w40e + rm.w4he + rm.w45e + rm.wdx + rm.wdw + rm.wdwe + rm.wdxe);
				break;
			}
			// This column uses getSpaceStr, not getSpaceStrInt, so formatted values keep any
			// decimal.
			str = getSpaceStr(str, 4);

			if (!StringUtils.isEmpty(str) && Float.parseFloat(str.replaceAll(" ", "")) > 0) {
				gc.drawString(str, leftMargin + xCol * pod.size() * 2 + xCol * 3 - gc.stringExtent(str).x / 2,
						yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
			}
			gc.drawRectangle(leftMargin + xCol * pod.size() * 2 + xCol * 2, yLoc + yCol * i, xCol * 2, yCol);
		}
		for (int i = 0; i < 8; i++) {
			switch (i) {
			case 0:
				str = df.format(rm.w20 + rm.w20e);
				break;
			case 1:
				str = df.format(rm.w2h + rm.w2he);
				break;
			case 2:
				str = df.format(rm.w40 + rm.w40e);
				break;
			case 3:
				str = df.format(rm.w4h + rm.w4he);
				break;
			case 4:
				str = df.format(rm.w45 + rm.w45e);
				break;
			case 5:
				str = String.valueOf(rm.wdx + rm.wdw + rm.wdwe + rm.wdxe);
				break;
			case 6:
				str = df.format(rm.f20 + rm.f2h + rm.f40 + rm.f4h + rm.f45 + rm.e20 + rm.e2h + rm.e40 + rm.e4h + rm.e45 + rm.fdx + rm.fdw + rm.edw + rm.edx);
				break;
			case 7:
				str = df.format(rm.w20 + rm.w2h + rm.w40 + rm.w4h + rm.w45 + rm.w20e + rm.w2he + rm.w40e + rm.w4he + rm.w45e + rm.wdx + rm.wdw + rm.wdwe + rm.wdxe);
				break;
			}
			str = getSpaceStr(str, 6);

			if (!StringUtils.isEmpty(str) && Float.parseFloat(str.replaceAll(" ", "")) > 0) {
				gc.drawString(str, leftMargin + xCol * pod.size() * 2 + xCol * 5 - gc.stringExtent(str).x / 2,
						yLoc + yCol * i + yCol / 2 - fontHeight / 2 + fontTop);
			}
			gc.drawRectangle(leftMargin + xCol * pod.size() * 2 + xCol * 4, yLoc + yCol * i, xCol * 2, yCol);
		}
		// The last page is ended and the GC disposed before endJob closes the print job.
		printer.endPage();
		gc.dispose();

		printer.endJob();

	}

	/**
	 * collect container counts and weights per operator and POD
	 */
	private CodeModels getLoadingContainer() {
		// Every container the ContainerManager returns for this flag is counted. Grouping is by
		// operator and POD only.
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL_AMTCH_POL);
		Enumeration e = cntrs.elements();

		CodeModels ms = new CodeModels();
		RdrSumModels tm = new RdrSumModels();
		if (cntrs == null)
			return ms;

		Hashtable<String, RdrSumModels> map = new Hashtable<String, RdrSumModels>();
		int f20 = 0, f40 = 0, f4h = 0, f45 = 0, f2h = 0, fdw = 0, fdx = 0, e20 = 0, e40 = 0, e4h = 0, e45 = 0, e2h = 0, edw = 0, edx = 0;
		int t20 = 0, t40 = 0, t4h = 0, t45 = 0, t2h = 0, tdw = 0, tdx = 0;
		float w20 = 0, w40 = 0, w4h = 0, w45 = 0, w2h = 0, wdw = 0, wdx = 0, w20e = 0, w40e = 0, w4he = 0, w45e = 0, w2he = 0, wdwe = 0, wdxe = 0;
		
		while (e.hasMoreElements()) {
			VContainer cntr = (VContainer) e.nextElement();
			// The key joins operator and POD with "|", so all containers of one operator/POD pair
			// update the same model.
			String key = cntr.getOperator() + "|" + cntr.getPod();

			tm = (RdrSumModels) map.get(key);

			if (tm == null) {
				tm = new RdrSumModels();
				tm.oper = cntr.getOperator();
				tm.pod = cntr.getPod();
			}
			// Only an F/E value equal to FE_F counts as full, and any other value is counted as
			// empty. In each half, a size matching none of the listed constants falls into the 2H
			// fields.
			if (CntrProperty.FE_F.equals(cntr.getFe())) {
				if (CntrProperty.SIZE_20.equals(cntr.getSize())) {
					tm.f20++;
					tm.w20 += cntr.getWeight();
					f20 += tm.f20;
					w20 += tm.w20;
				} else if (CntrProperty.SIZE_40.equals(cntr.getSize())) {
					tm.f40++;
					tm.w40 += cntr.getWeight();
					f40 += tm.f40;
					w40 += tm.w40;
				} else if (CntrProperty.SIZE_HIGH.equals(cntr.getSize())) {
					tm.f4h++;
					tm.w4h += cntr.getWeight();
					f4h += tm.f4h;
					w4h += tm.w4h;
				} else if (CntrProperty.SIZE_45FT.equals(cntr.getSize())) {
					tm.f45++;
					tm.w45 += cntr.getWeight();
					f45 += tm.f45;
					w45 += tm.w45;
				} else if (CntrProperty.SIZE_DW.equals(cntr.getSize())) {
					tm.fdw++;
					tm.wdw += cntr.getWeight();
					fdw += tm.fdw;
					wdw += tm.wdw;
				} else if (CntrProperty.SIZE_DX.equals(cntr.getSize())) {
					tm.fdx++;
					tm.wdx += cntr.getWeight();
					fdx += tm.fdx;
					wdx += tm.wdx;
				} else {
					tm.f2h++;
					tm.w2h += cntr.getWeight();
					f2h += tm.f2h;
					w2h += tm.w2h;
				}
			} else {
				if (CntrProperty.SIZE_20.equals(cntr.getSize())) {
					tm.e20++;
					tm.w20e += cntr.getWeight();
					e20 += tm.e20;
					w20e += tm.w20e;
				} else if (CntrProperty.SIZE_40.equals(cntr.getSize())) {
					tm.e40++;
					tm.w40e += cntr.getWeight();
					e40 += tm.e40;
					w40e += tm.w40e;
				} else if (CntrProperty.SIZE_HIGH.equals(cntr.getSize())) {
					tm.e4h++;
					tm.w4he += cntr.getWeight();
					e4h += tm.e4h;
					w4he += tm.w4he;
				} else if (CntrProperty.SIZE_45FT.equals(cntr.getSize())) {
					tm.e45++;
					tm.w45e += cntr.getWeight();
					e45 += tm.e45;
					w45e += tm.w45e;
				} else if (CntrProperty.SIZE_DW.equals(cntr.getSize())) {
					tm.edw++;
					tm.wdwe += cntr.getWeight();
					edw += tm.edw;
					wdwe += tm.wdwe;
				} else if (CntrProperty.SIZE_DX.equals(cntr.getSize())) {
					tm.edx++;
					tm.wdxe += cntr.getWeight();
					edx += tm.edx;
					wdxe += tm.wdxe;
				} else {
					tm.e2h++;
					tm.w2he += cntr.getWeight();
					e2h += tm.e2h;
					w2he += tm.w2he;
				}
			}

			if (CntrProperty.SIZE_20.equals(cntr.getSize())) {
				t20 += tm.t20;
			} else if (CntrProperty.SIZE_40.equals(cntr.getSize())) {
				t40 += tm.t40;
			} else if (CntrProperty.SIZE_HIGH.equals(cntr.getSize())) {
				t4h += tm.t4h;
			} else if (CntrProperty.SIZE_45FT.equals(cntr.getSize())) {
				t45 += tm.t45;
			} else if (CntrProperty.SIZE_DW.equals(cntr.getSize())) {
				tdw += tm.tdw;
			} else if (CntrProperty.SIZE_DX.equals(cntr.getSize())) {
				tdx += tm.tdx;
			} else {
				t2h += tm.t2h;
			}
			// Weights are rounded to one decimal after each container, so rounding builds up step
			// by step. For example, 10.0 + 2.34 is stored as 12.3 before the next container is
			// added.
			w20 = setDecimal(w20);
			w2h = setDecimal(w2h);
			w40 = setDecimal(w40);
			w4h = setDecimal(w4h);
			w45 = setDecimal(w45);
			wdw = setDecimal(wdw);
			wdx = setDecimal(wdx);
			w20e = setDecimal(w20e);
			w2he = setDecimal(w2he);
			w40e = setDecimal(w40e);
			w4he = setDecimal(w4he);
			w45e = setDecimal(w45e);
			wdwe = setDecimal(wdwe);
			wdxe = setDecimal(wdxe);
			tm.w20 = setDecimal(tm.w20);
			tm.w2h = setDecimal(tm.w2h);
			tm.w40 = setDecimal(tm.w40);
			tm.w4h = setDecimal(tm.w4h);
			tm.w45 = setDecimal(tm.w45);
			tm.wdw = setDecimal(tm.wdw);
			tm.wdx = setDecimal(tm.wdx);
			tm.w20e = setDecimal(tm.w20e);
			tm.w2he = setDecimal(tm.w2he);
			tm.w40e = setDecimal(tm.w40e);
			tm.w4he = setDecimal(tm.w4he);
			tm.w45e = setDecimal(tm.w45e);
			tm.wdwe = setDecimal(tm.wdwe);
			tm.wdxe = setDecimal(tm.wdxe);
			// Each pass stores the model under its key, which adds a new operator/POD entry or
			// replaces the existing one with the same object.
			map.put(key, tm);
		}

		// The per-pair models go into ms in the map's own order. printLoadingSummary does not
		// depend on this order, because it rebuilds its rows and columns from distinct keys.
		e = map.elements();
		while (e.hasMoreElements()) {
			ms.addChild(e.nextElement());
		}
		// A blank model is placed between the per-pair entries and the TOTAL model.
		tm = new RdrSumModels();
		ms.addChild(tm);

		tm = new RdrSumModels();
		// The TOTAL model has an empty pod, so printLoadingSummary and getSummaryValue both skip
		// it.
		tm.pol = "TOTAL";
		tm.pod = "";

		tm.f20 = f20;
		tm.f2h = f2h;
		tm.f40 = f40;
		tm.f4h = f4h;
		tm.f45 = f45;
		tm.fdw = fdw;
		tm.fdx = fdx;

		tm.e20 = e20;
		tm.e2h = e2h;
		tm.e40 = e40;
		tm.e4h = e4h;
		tm.e45 = e45;
		tm.edw = edw;
		tm.edx = edx;

		tm.t20 = t20;
		tm.t2h = t2h;
		tm.t40 = t40;
		tm.t4h = t4h;
		tm.t45 = t45;
		tm.tdw = tdw;
		tm.tdx = tdx;

		tm.w20 = w20;
		tm.w2h = w2h;
		tm.w40 = w40;
		tm.w4h = w4h;
		tm.w45 = w45;
		tm.wdw = wdw;
		tm.wdx = wdx;

		tm.w20e = w20e;
		tm.w2he = w2he;
		tm.w40e = w40e;
		tm.w4he = w4he;
		tm.w45e = w45e;
		tm.wdwe = wdwe;
		tm.wdxe = wdxe;
		ms.addChild(tm);

		return ms;
	}

}
