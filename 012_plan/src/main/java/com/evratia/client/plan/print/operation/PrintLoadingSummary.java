/*
 * Prints a loading summary sheet: counts and weights of the current containers, grouped by
 * operator and POD and split by size and by F or E. commandPrint first calls getLoadingContainer,
 * which folds the containers from ContainerManager into one RdrSumModels per operator-and-POD
 * pair. It then sets up a PrintConfig, whose fonts printHeader and printLoadingSummary read.
 * printLoadingSummary opens its own print job and draws a grid with one 12-row block per operator,
 * a Sub-TTL block and an 8-row TOTAL block, adding per-POD column totals and per-row totals as it
 * draws. A running y value is passed through drawNextPage, which checks it against the marginTop
 * and marginBottom fields and starts a new page when a full block would not fit.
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

/**
 * LoadingSummary Print
 */
public class PrintLoadingSummary
{
	/**
	 * Formats the print time in printHeader as year-month-day, a slash, then 24-hour hours and
	 * minutes.
	 */
	private SimpleDateFormat	formatter	= new SimpleDateFormat("yyyy-MM-dd / HH:mm");
	private PrinterData			printerData	= null;
	/**
	 * Both margins are written by printLoadingSummary just after the header is drawn and before
	 * its first drawNextPage call, so page breaks use the current printer's geometry.
	 */
	private int					marginTop	= 0;
	private int					marginBottom	= 0;

	/**
	 * Set by commandPrint and read by printHeader and printLoadingSummary for headerFont,
	 * headerFont2 and bayTextFont, so neither may run before commandPrint builds it.
	 */
	private PrintConfig			config	;
	private Printer				printer;
	private Rectangle			clientArea;
	
	/**
	 * Only stores the printer settings; nothing is opened here, and printerData is later used to
	 * open a Printer both for the PrintConfig and again inside printLoadingSummary.
	 */
	public PrintLoadingSummary(PrinterData printerData) {
		this.printerData	= printerData;
	}

	/**
	 * Order matters: the models are collected before any Printer exists, and config must be
	 * initialised before printLoadingSummary because its fonts are read while drawing.
	 */
	public void commandPrint() {
		CodeModels models = getLoadingContainer();
		
		config = new PrintConfig();
		// The printer and client area taken from config below are replaced inside
		// printLoadingSummary, which opens a second Printer from the same printerData.
		config.initPlanConfig(0, new Printer(printerData));
		
		printer = config.printer;
		clientArea	= config.myArea;
		
		printLoadingSummary(models);
	}

	/**
	 * Rounds a weight to one decimal place by rounding only the fractional part: 12.34 gives
	 * round(3.4) = 3, so 0.3 + 12 = 12.3, while 12.96 gives round(9.6) = 10, so 1.0 + 12 = 13.0.
	 */
	private float setDecimal(float value) {
		// For negatives the cast truncates toward zero, so -1.26 gives (int) -1 and round(-2.6) =
		// -3, which yields -0.3 + -1 = -1.3.
		float retVal = Math.round((value - (int) value) * 10);
		retVal = retVal / 10;
		retVal = retVal + (int) value;

		return retVal;

	}

	/**
	 * NextPage Print Function: starts a new page when the next block would pass the bottom margin.
	 */
	private int drawNextPage(Printer printer, int y, int vr) {
		// Starts a new page when twelve more rows of height vr would pass marginBottom, and returns
		// marginTop for the new page. It reads marginTop and marginBottom, which
		// printLoadingSummary sets; both are 0 before that.
		if (y + vr * 12 > marginBottom) {
			printer.endPage();
			printer.startPage();
			return marginTop;
		}
		return y;
	}

	/**
	 * Left-pads with spaces to at least cnt characters so numbers line up on the right; a null
	 * becomes "" before padding, and a string already cnt long or longer is returned unchanged,
	 * e.g. ("12.5", 7) gives "   12.5".
	 */
	private String getSpaceStr(String str, int cnt) {
		if(str == null) {
			str = "";
		}
		for (int i = str.length(); i < cnt; i++) {
			str = " "+str;
		}
		return str;
	}

	/**
	 * Like getSpaceStr, but first drops any fraction, so "7.5" with cnt 4 becomes "   7"; callers
	 * pass String.valueOf or DecimalFormat output, so the parse sees a number.
	 */
	private String getSpaceStrInt(String str, int cnt) {
		if(str == null) {
			str = "";
		}
		int value = (int)Float.parseFloat(str);
		str = String.valueOf(value);
		for (int i = str.length(); i < cnt; i++) {
			str = " "+str;
		}
		return str;
	}

	/**
	 * Linear scan of md for the first model whose oper and pod both match; models with an empty
	 * oper or pod are skipped. When nothing matches, a new RdrSumModels is returned instead of
	 * null, so callers can read and add its fields without a null check.
	 */
	private RdrSumModels getSummaryValue(CodeModels md,String oper,String pod) {
		for (int i = 0; i < md.getSize(); i++) {
			RdrSumModels rm = (RdrSumModels) md.getArrayList().get(i);
			if (!StringUtils.isEmpty(rm.oper) && !StringUtils.isEmpty(rm.pod)) {
				if(rm.oper.equals(oper) && rm.pod.equals(pod))
					return rm;
			}
		}
		return new RdrSumModels();
	}

	/**
	 * Draws three pieces of text into the top margin band r: the centred title at y 20, the VVD
	 * line with the vessel name at x 200, and the port and print time to the right, the last two
	 * on the same baseline two thirds of the way down the band.
	 */
	private void printHeader(String title, GC gc, Rectangle r) {
		VslSchedule skd = OasisDataManager.getIndicator(); 
		
		gc.setFont(config.headerFont);
		String header = title;
		// Centring is estimated from average character width times length, not measured, e.g. 10
		// chars at width 40 in a 4000-wide band starts at 5 + 2000 - 200 = 1805.
		gc.drawText(header, r.x + (r.width / 2) - ((gc.getFontMetrics().getAverageCharWidth() * header.length()) / 2),
				20);
		gc.setFont(config.headerFont2);

		header = "VVD:" + skd.getVslCode() + " / " + skd.getVoyNo() + " / " + skd.getDirection();
		header += "     [ " + OasisDataManager.getMyVessel().getPVesselDTO().getVesselName() + " ]";

		gc.drawText(header, 200, r.height / 3 * 2 - 10);

		// When getPol() returns null, header still holds the VVD text, so the time stamp is
		// appended to that text and drawn at the right-hand position.
		if (PlanOption.getPol() != null)
			header = "PORT:" + PlanOption.getPol();

		Calendar now = Calendar.getInstance();
		Date nowDate = new Date(now.getTimeInMillis());
		header += "     " + formatter.format(nowDate) + "";

		// The text starts half its estimated width to the right of the centre line, so it sits
		// wholly in the right half of the band.
		gc.drawText(header, r.x + r.width / 2 + (gc.getFontMetrics().getAverageCharWidth() * header.length() / 2),
				r.height / 3 * 2 - 10);
	}

	private void printLoadingSummary(CodeModels md) {
		// This Printer, not the one held by config, receives the job, and clientArea is re-read
		// from it so the layout matches the device that prints.
		printer = new Printer (printerData);

		Rectangle trim = printer.computeTrim(0, 0, 0, 0);
		Point dpi = printer.getDPI();

		clientArea = printer.getClientArea();

		// The fixed left inset; the table width computed later is sized so the grid also ends this
		// far from the right edge.
		final int leftMargin = 200;
		final int width = clientArea.width;
		final int rightMargin = width - dpi.x + trim.x + trim.width;
		// Half of one inch of device pixels adjusted by the trim offset, e.g. dpi.y 600 and trim.y
		// -50 give (600 - 50) / 2 = 275 as the top of the table and of each new page.
		final int topMargin2 = (dpi.y + trim.y) / 2;

		// About one inch above the bottom edge, corrected by the trim, e.g. height 6600, dpi.y
		// 600, trim.y -50 and trim.height 100 give 6600 - 600 - 50 + 100 = 6050.
		final int bottomMargin = clientArea.height - dpi.y + trim.y + trim.height;

		final int space = 0;

		// Six size rows (20, 2H, 40, 4H, 45, 53) per F or E half, so an operator block is yRate *
		// 2 = 12 rows, which matches the 12 rows drawNextPage reserves.
		int yRate = 6;

		printer.startJob("Loading Summary");
		GC gc = new GC(printer);

		int yLoc = topMargin2;

		int xCol = 0;
		// Row height comes from the GC's starting font, while h below is measured after
		// bayTextFont is set; h is then used to centre text vertically inside yCol-high rows.
		int yCol = gc.getFontMetrics().getHeight();

		printer.startPage();

		String str = "";

		// The header band spans the full width and reaches down to topMargin2, where the table
		// starts.
		printHeader("LOADING SUMMARY SHEET", gc, new Rectangle(5, 5, clientArea.width, topMargin2));

		gc.setFont(config.bayTextFont);

		marginTop	 = topMargin2;
		marginBottom = bottomMargin;

		String str2 = "";
		// Prints at most one decimal and drops a trailing zero, so 12.34 becomes "12.3" and 12.0
		// becomes "12".
		DecimalFormat df = new DecimalFormat("#.#");

		RdrSumModels rm = new RdrSumModels();
		RdrSumModels rs;
		RdrSumModels sumR;
		// oper and pod act as sets of distinct keys (values are empty strings); sumHt maps each
		// POD to its running column total across operators.
		Hashtable oper = new Hashtable();
		Hashtable pod = new Hashtable();
		Hashtable sumHt = new Hashtable();

		int h = gc.getFontMetrics().getHeight();
		int z = 0;

		// POD카운트 추출
		for (int i = 0; i < md.getSize(); i++) {
			// Collects distinct operators and PODs from the models, skipping entries whose oper or
			// pod is empty, so those entries never get a row or a column.
			rm = (RdrSumModels) md.getArrayList().get(i);
			if (!StringUtils.isEmpty(rm.oper) && !StringUtils.isEmpty(rm.pod)) {
				oper.put(rm.oper, "");
				pod.put(rm.pod, "");
			}
		}

		// Splits the usable width into (PODs + 3) * 2 units: OPR and TYPE take one each, each POD
		// two, and TOTAL four. E.g. width 4800 with 3 PODs gives (4800 - 400) / 12 = 366, and the
		// grid spans 366 * 12 = 4392 pixels.
		xCol = (clientArea.width - (leftMargin * 2)) / ((pod.size() + 3) * 2);

		// OPR
		str = "OPR";
		// OPR and TYPE header cells are two rows tall because the POD and TOTAL headers below use
		// two stacked rows.
		gc.drawString(str, leftMargin + (xCol / 2) - (gc.stringExtent(str).x / 2), yLoc + (yCol / 2) + space);
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol * 2);

		str = "TYPE";
		gc.drawString(str, leftMargin + ((xCol * 3) / 2) - (gc.stringExtent(str).x / 2), yLoc + (yCol / 2) + space);
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol, yCol * 2);

		// POD
		if (pod.size() > 0) {
			// The POD caption spans every POD column and is centred on their midpoint, leftMargin
			// + xCol * (PODs + 2).
			str = "POD";
			gc.drawString(str, leftMargin + (xCol * pod.size()) + (xCol * 2) - (gc.stringExtent(str).x / 2), yLoc
					+ space);
			gc.drawRectangle(leftMargin + (xCol * 2), yLoc, xCol * pod.size() * 2, yCol);

			// Header column z is placed at leftMargin + xCol * (2z + 2); the body loops iterate
			// the same unchanged Hashtable in the same order, which keeps data columns under the
			// right POD names.
			Iterator keys = pod.keySet().iterator();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				gc.drawString(key, leftMargin + xCol + (xCol * ((z * 2) + 2)) - (gc.stringExtent(key).x / 2), yLoc
						+ yCol + space);
				gc.drawRectangle(leftMargin + (xCol * ((z * 2) + 2)), yLoc + yCol, xCol * 2, yCol);
				z++;
			}
		}

		// TOTAL
		str = "TOTAL";
		// TOTAL spans four units after the last POD, split into VOLUMN and WEIGHT columns of two
		// units each.
		gc.drawString(str, leftMargin + (xCol * ((pod.size() * 2) + 4)) - (gc.stringExtent(str).x / 2), yLoc + space);
		gc.drawRectangle(leftMargin + (xCol * 2) + (xCol * pod.size() * 2), yLoc, xCol * 4, yCol);

		str = "VOLUMN";
		gc.drawString(str, leftMargin + xCol + (xCol * ((pod.size() * 2) + 2)) - (gc.stringExtent(str).x / 2), yLoc
				+ yCol + space);
		gc.drawRectangle(leftMargin + (xCol * 2) + (xCol * pod.size() * 2), yLoc + yCol, xCol * 2, yCol);

		str = "WEIGHT";
		gc.drawString(str, leftMargin + xCol + (xCol * ((pod.size() * 2) + 4)) - (gc.stringExtent(str).x / 2), yLoc
				+ yCol + space);
		gc.drawRectangle(leftMargin + (xCol * 4) + (xCol * pod.size() * 2), yLoc + yCol, xCol * 2, yCol);

		// The header is two rows tall; this step plus the one at the start of the operator loop
		// places the first block directly beneath it.
		yLoc += yCol;
		if(printer != null) {
			yLoc = drawNextPage(printer, yLoc, yCol);
		}

		// Summary 합산 Column 영역
		Iterator keys = oper.keySet().iterator();
		// One 12-row block per distinct operator, in Hashtable iteration order.
		while (keys.hasNext()) {
			// rm restarts for every operator and collects that operator's row totals across PODs
			// for the TOTAL columns.
			rs = new RdrSumModels();

			String key = (String) keys.next();

			rm = new RdrSumModels();

			yLoc += yCol;

			if(printer != null) {
				yLoc = drawNextPage(printer, yLoc, yCol);
			}

			// OPR
			gc.drawString(key, leftMargin + (xCol / 2) - (gc.stringExtent(key).x / 2), yLoc + (yCol * (yRate))
					- (h / 2) + space);
			// The operator cell spans all 12 rows, and its label is centred on row 6, between the
			// F and E halves.
			gc.drawRectangle(leftMargin, yLoc, xCol, yCol * (yRate * 2));

			// F
			gc.drawString("F", leftMargin + ((xCol * 5) / 4) - (gc.stringExtent("F").x / 2), yLoc + ((yCol * (yRate))
					/ 2) - (h / 2) + space);
			// The TYPE column is split: the left half holds F over rows 0-5 and E over rows 6-11,
			// the right half holds the size labels.
			gc.drawRectangle(leftMargin + xCol, yLoc, xCol / 2, yCol * yRate);

			// E
			gc.drawString("E", leftMargin + ((xCol * 5) / 4) - (gc.stringExtent("E").x / 2), yLoc + (yCol * yRate)
					+ ((yCol * yRate) / 2) - (h / 2) + space);
			gc.drawRectangle(leftMargin + xCol, yLoc + (yCol * yRate), xCol / 2, yCol * yRate);

			str = "";
			// TYPE
			for (int i = 0; i < yRate * 2; i++) {
				// i % yRate repeats the same six size labels in the E half, so rows 6-11 mirror
				// rows 0-5.
				switch (i % yRate) {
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
				gc.drawString(str, leftMargin + ((xCol * 7) / 4) - (gc.stringExtent(str).x / 2), yLoc + (yCol * i)
						+ (yCol / 2) - (h / 2) + space);
				gc.drawRectangle(leftMargin + ((xCol * 3) / 2), yLoc + (yCol * i), xCol / 2, yCol);
			}

			// POD별 합산
			z = 0;
			Iterator keys2 = pod.keySet().iterator();
			while (keys2.hasNext()) {
				String key2 = (String) keys2.next();
				// A missing operator-and-POD pair yields a fresh model instead of null, so the row
				// still draws its cell borders.
				rs = getSummaryValue(md, key, key2);
				// First use of a POD creates its column total; it is put back into sumHt after the
				// 12 rows so later operators keep adding to it.
				sumR = (RdrSumModels) sumHt.get(key2);
				if (sumR == null) {
					sumR = new RdrSumModels();
				}

				for (int i = 0; i < yRate * 2; i++) {
					// Row i picks one count field and its weight: rows 0-5 read the f fields with
					// their w weights, rows 6-11 the e fields with the e-suffixed weights. The row
					// labelled 53 shows dw plus dx, which are still added to the totals
					// separately.
					switch (i) {
						case 0:
							str = String.valueOf(rs.f20);
							str2 = String.valueOf(rs.w20);
							sumR.f20 += rs.f20;
							sumR.w20 += rs.w20;

							rm.f20 += rs.f20;
							rm.w20 += rs.w20;
							break;
						case 1:
							str = String.valueOf(rs.f2h);
							str2 = String.valueOf(rs.w2h);
							sumR.f2h += rs.f2h;
							sumR.w2h += rs.w2h;

							rm.f2h += rs.f2h;
							rm.w2h += rs.w2h;
							break;
						case 2:
							str = String.valueOf(rs.f40);
							str2 = String.valueOf(rs.w40);
							sumR.f40 += rs.f40;
							sumR.w40 += rs.w40;

							rm.f40 += rs.f40;
							rm.w40 += rs.w40;
							break;
						case 3:
							str = String.valueOf(rs.f4h);
							str2 = String.valueOf(rs.w4h);
							sumR.f4h += rs.f4h;
							sumR.w4h += rs.w4h;

							rm.f4h += rs.f4h;
							rm.w4h += rs.w4h;
							break;
						case 4:
							str = String.valueOf(rs.f45);
							str2 = String.valueOf(rs.w45);
							sumR.f45 += rs.f45;
							sumR.w45 += rs.w45;

							rm.f45 += rs.f45;
							rm.w45 += rs.w45;
							break;
						case 5:
							str = String.valueOf(rs.fdw + rs.fdx);
							str2 = String.valueOf(rs.wdw + rs.wdx);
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
							str2 = String.valueOf(rs.w20e);
							sumR.e20 += rs.e20;
							sumR.w20e += rs.w20e;

							rm.e20 += rs.e20;
							rm.w20e += rs.w20e;
							break;
						case 7:
							str = String.valueOf(rs.e2h);
							str2 = String.valueOf(rs.w2he);
							sumR.e2h += rs.e2h;
							sumR.w2he += rs.w2he;

							rm.e2h += rs.e2h;
							rm.w2he += rs.w2he;
							break;
						case 8:
							str = String.valueOf(rs.e40);
							str2 = String.valueOf(rs.w40e);
							sumR.e40 += rs.e40;
							sumR.w40e += rs.w40e;

							rm.e40 += rs.e40;
							rm.w40e += rs.w40e;
							break;
						case 9:
							str = String.valueOf(rs.e4h);
							str2 = String.valueOf(rs.w4he);
							sumR.e4h += rs.e4h;
							sumR.w4he += rs.w4he;

							rm.e4h += rs.e4h;
							rm.w4he += rs.w4he;
							break;
						case 10:
							str = String.valueOf(rs.e45);
							str2 = String.valueOf(rs.w45e);
							sumR.e45 += rs.e45;
							sumR.w45e += rs.w45e;

							rm.e45 += rs.e45;
							rm.w45e += rs.w45e;
							break;
						case 11:
							str = String.valueOf(rs.edw + rs.edx);
							str2 = String.valueOf(rs.wdwe + rs.wdxe);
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

					// Counts become whole numbers padded to 4 and weights are padded to 7 before
					// drawing.
					str = getSpaceStrInt(str , 4);
					str2 = getSpaceStr(str2, 7);

					// Zero cells stay blank: text is drawn only when the value, with the padding
					// spaces removed, is above zero.
					if (!StringUtils.isEmpty(str2) && Float.parseFloat(str2.replaceAll(" ", "")) > 0) {
						// The weight is right-aligned 2 pixels inside the POD cell's right edge;
						// the count is right-aligned about 2 pixels inside the dotted sub-box
						// drawn next.
						gc.drawString(str2, leftMargin + (xCol * z * 2) + (xCol * 4) - gc.stringExtent(str2).x - 2,
								yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
					}
					if (!StringUtils.isEmpty(str)&& Integer.parseInt(str.replaceAll(" ", "")) > 0) {
						gc.drawString(str, leftMargin + (xCol * z * 2) + (xCol * 3) - gc.stringExtent(str).x - 32, yLoc
								+ (yCol * i) + (yCol / 2) - (h / 2) + space);
					}

					// The dotted box marks the count part of the cell (xCol - 30 wide), then the
					// solid box outlines the whole two-unit POD cell; the line style is reset so
					// later borders stay solid.
					gc.setLineStyle(SWT.LINE_DOT);
					gc.drawRectangle(leftMargin + (xCol * z * 2) + (xCol * 2), yLoc + (yCol * i), xCol - 30, yCol);
					gc.setLineStyle(SWT.LINE_SOLID);
					gc.drawRectangle(leftMargin + (xCol * z * 2) + (xCol * 2), yLoc + (yCol * i), xCol * 2, yCol);
				}

				z++;
				sumHt.put(key2, sumR);
			}

			// Summary Total
			for (int i = 0; i < yRate * 2; i++) {
				// Draws this operator's row totals from rm in the VOLUMN column, centred on
				// leftMargin + xCol * (2 * PODs + 3), its midpoint.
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

				str = getSpaceStrInt(str , 4);
				if (!StringUtils.isEmpty(str) && Integer.parseInt(str.replaceAll(" ", "")) > 0) {
					gc.drawString(str, leftMargin + (xCol * pod.size() * 2) + (xCol * 3) - gc.stringExtent(str).x / 2,
							yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
				}

				gc.drawRectangle(leftMargin + (xCol * pod.size() * 2) + (xCol * 2), yLoc + (yCol * i), xCol * 2, yCol);

			}

			// Same rows again for the WEIGHT column, formatted with df to one decimal.
			for (int i = 0; i < yRate * 2; i++) {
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

				// Padding to 6 here only affects the blank check and text width, since the text is
				// centred rather than right-aligned.
				str = getSpaceStr(str, 6);
				if (!StringUtils.isEmpty(str) && Float.parseFloat(str.replaceAll(" ", "")) > 0) {
					gc.drawString(str, leftMargin + (xCol * pod.size() * 2) + (xCol * 5) - gc.stringExtent(str).x / 2,
							yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
				}

				gc.drawRectangle(leftMargin + (xCol * pod.size() * 2) + (xCol * 4), yLoc + (yCol * i), xCol * 2, yCol);
			}
			// Moves to the block's last row; the next loop pass or the Sub-TTL step adds one more
			// row, giving 12 rows per block.
			yLoc += yCol * (yRate * 2 - 1);

			if(printer != null) {
				yLoc = drawNextPage(printer, yLoc, yCol);
			}

		}

		// Sub-TTL 합계
		yLoc += yCol;
		// The Sub-TTL block is also 12 rows, so the same 12-row fit check used for operator blocks
		// applies.
		if(printer != null) {
			yLoc = drawNextPage(printer, yLoc, yCol);
		}

		// The Sub-TTL block repeats the operator layout but shows the per-POD column totals kept
		// in sumHt.
		str = "Sub-TTL";
		gc.drawString(str, leftMargin + (xCol / 2) - (gc.stringExtent(str).x / 2), yLoc + (yCol * (yRate))
				- (h / 2) + space);
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol * (yRate * 2));

		// F
		gc.drawString("F", leftMargin + ((xCol * 5) / 4) - (gc.stringExtent("F").x / 2), yLoc + ((yCol * (yRate)) / 2)
				- (h / 2) + space);
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol / 2, yCol * yRate);

		// E
		gc.drawString("E", leftMargin + ((xCol * 5) / 4) - (gc.stringExtent("E").x / 2), yLoc + (yCol * (yRate))
				+ ((yCol * (yRate)) / 2) - (h / 2) + space);
		gc.drawRectangle(leftMargin + xCol, yLoc + (yCol * (yRate)), xCol / 2, yCol * yRate);

		// TYPE
		str = "";
		for (int i = 0; i < yRate * 2; i++) {
			switch (i % yRate) {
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
			gc.drawString(str, leftMargin + ((xCol * 7) / 4) - (gc.stringExtent(str).x / 2),
					yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
			gc.drawRectangle(leftMargin + ((xCol * 3) / 2), yLoc + (yCol * i), xCol / 2, yCol);
		}

		// rm is reused as the grand total, summed from the per-POD totals across PODs.
		z = 0;
		rm = new RdrSumModels();
		keys = pod.keySet().iterator();
		while (keys.hasNext()) {
			String key2 = (String) keys.next();
			// A POD that no operator row reached falls back to an empty model so its cells are
			// still drawn.
			rs = (RdrSumModels) sumHt.get(key2);
			if (rs == null) {
				rs = new RdrSumModels();
			}
			for (int i = 0; i < yRate * 2; i++) {
				switch (i) {
					case 0:
						str = String.valueOf(rs.f20);
						str2 = df.format(rs.w20);
						rm.f20 += rs.f20;
						rm.w20 += rs.w20;
						break;
					case 1:
						str = String.valueOf(rs.f2h);
						str2 = df.format(rs.w2h);
						rm.f2h += rs.f2h;
						rm.w2h += rs.w2h;
						break;
					case 2:
						str = String.valueOf(rs.f40);
						str2 = df.format(rs.w40);
						rm.f40 += rs.f40;
						rm.w40 += rs.w40;
						break;
					case 3:
						str = String.valueOf(rs.f4h);
						str2 = df.format(rs.w4h);
						rm.f4h += rs.f4h;
						rm.w4h += rs.w4h;
						break;
					case 4:
						str = String.valueOf(rs.f45);
						str2 = df.format(rs.w45);
						rm.f45 += rs.f45;
						rm.w45 += rs.w45;
						break;
					case 5:
						str = String.valueOf(rs.fdw + rs.fdx);
						str2 = df.format(rs.wdw + rs.wdx);
						rm.fdw += rs.fdw;
						rm.fdx += rs.fdx;
						rm.wdw += rs.wdw;
						rm.wdx += rs.wdx;
						break;
					case 6:
						str = String.valueOf(rs.e20);
						str2 = df.format(rs.w20e);
						rm.e20 += rs.e20;
						rm.w20e += rs.w20e;
						break;
					case 7:
						str = String.valueOf(rs.e2h);
						str2 = df.format(rs.w2he);
						rm.e2h += rs.e2h;
						rm.w2he += rs.w2he;
						break;
					case 8:
						str = String.valueOf(rs.e40);
						str2 = df.format(rs.w40e);
						rm.e40 += rs.e40;
						rm.w40e += rs.w40e;
						break;
					case 9:
						str = String.valueOf(rs.e4h);
						str2 = df.format(rs.w4he);
						rm.e4h += rs.e4h;
						rm.w4he += rs.w4he;
						break;
					case 10:
						str = String.valueOf(rs.e45);
						str2 = df.format(rs.w45e);
						rm.e45 += rs.e45;
						rm.w45e += rs.w45e;
						break;
					case 11:
						str = String.valueOf(rs.edw + rs.edx);
						str2 = df.format(rs.wdwe + rs.wdxe);
						rm.edw += rs.edw;
						rm.edx += rs.edx;
						rm.wdwe += rs.wdwe;
						rm.wdxe += rs.wdxe;
						break;
				}

				str = getSpaceStrInt(str , 4);
				str2 = getSpaceStr(str2, 7);

				if (!StringUtils.isEmpty(str2) && Float.parseFloat(str2.replaceAll(" ", "")) > 0) {
					gc.drawString(str2, leftMargin + (xCol * z * 2) + (xCol * 4) - gc.stringExtent(str2).x - 2,
							yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
				}
				if (!StringUtils.isEmpty(str)&& Integer.parseInt(str.replaceAll(" ", "")) > 0) {
					gc.drawString(str, leftMargin + (xCol * z * 2) + (xCol * 3) - gc.stringExtent(str).x - 32, yLoc
							+ (yCol * i) + (yCol / 2) - (h / 2) + space);
				}

				gc.setLineStyle(SWT.LINE_DOT);
				gc.drawRectangle(leftMargin + (xCol * z * 2) + (xCol * 2), yLoc + (yCol * i), xCol - 30, yCol);
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.drawRectangle(leftMargin + (xCol * z * 2) + (xCol * 2), yLoc + (yCol * i), xCol * 2, yCol);
			}

			z++;
		}

		// Grand-total counts for the VOLUMN column; rows 5 and 11 go through df.format and are
		// then cut to whole numbers by getSpaceStrInt.
		for (int i = 0; i < yRate * 2; i++) {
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

			str = getSpaceStrInt(str , 4);
			if (!StringUtils.isEmpty(str) && Integer.parseInt(str.replaceAll(" ", "")) > 0) {
				gc.drawString(str, leftMargin + (xCol * pod.size() * 2) + (xCol * 3) - gc.stringExtent(str).x / 2,
						yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
			}

			gc.drawRectangle(leftMargin + (xCol * pod.size() * 2) + (xCol * 2), yLoc + (yCol * i), xCol * 2, yCol);

		}

		// Grand-total weights for the WEIGHT column.
		for (int i = 0; i < yRate * 2; i++) {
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
				gc.drawString(str, leftMargin + (xCol * pod.size() * 2) + (xCol * 5) - gc.stringExtent(str).x / 2,
						yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
			}

			gc.drawRectangle(leftMargin + (xCol * pod.size() * 2) + (xCol * 4), yLoc + (yCol * i), xCol * 2, yCol);

		}

		// Skips past the 12-row Sub-TTL block before checking room for the TOTAL block.
		yLoc += yCol * 12;

		if(printer != null) {
			yLoc = drawNextPage(printer, yLoc, yCol);
		}

		// TOTAL 합계
		str = "TOTAL";
		// The TOTAL block is 8 rows: six size rows with F and E merged, then VOLUMN in row 6 and
		// WEIGHT in row 7.
		gc.drawString("TOTAL", leftMargin + (xCol / 2) - gc.stringExtent(str).x / 2,
				yLoc + (yCol * (yRate - 3)) - (h / 2) + space);
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol * (yRate + 2));

		// F, E
		str = "F/E";
		// F/E covers only the six size rows; VOLUMN and WEIGHT take the whole TYPE width below it.
		gc.drawString("F/E", leftMargin + ((xCol * 5) / 4) - gc.stringExtent(str).x / 2, yLoc + ((yCol * 6) / 2)
				- (h / 2) + space);
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol / 2, yCol * yRate);

		// Volumn
		str = "VOLUMN";
		gc.drawString("VOLUMN", leftMargin + ((xCol * 3) / 2) - (gc.stringExtent(str).x / 2),
				yLoc + ((yCol * 13) / 2) - (h / 2) + space);
		gc.drawRectangle(leftMargin + xCol, yLoc + (yCol * 6), xCol, yCol);

		// Weight
		str = "WEIGHT";
		gc.drawString("WEIGHT", leftMargin + ((xCol * 3) / 2) - (gc.stringExtent(str).x / 2),
				yLoc + ((yCol * 15) / 2) - (h / 2) + space);
		gc.drawRectangle(leftMargin + xCol, yLoc + (yCol * 7), xCol, yCol);

		// Type
		str = "";
		// Only six size rows here, since F and E are merged rather than listed twice.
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
			gc.drawString(str, leftMargin + ((xCol * 9) / 5) - (gc.stringExtent(str).x / 2),
					yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
			gc.drawRectangle(leftMargin + ((xCol * 3) / 2), yLoc + (yCol * i), xCol / 2, yCol);
		}

		z = 0;
		// rm restarts again and now adds F and E counts and weights together per size.
		rm = new RdrSumModels();
		keys = pod.keySet().iterator();
		while (keys.hasNext()) {
			String key2 = (String) keys.next();
			rs = (RdrSumModels) sumHt.get(key2);
			if (rs == null) {
				rs = new RdrSumModels();
			}
			// Rows 0-5 show merged counts and weights per POD; rows 6 and 7 show that POD's total
			// count and total weight.
			for (int i = 0; i < 8; i++) {
				switch (i) {
					case 0:
						str = String.valueOf(rs.f20 + rs.e20);
						str2 = df.format(rs.w20 + rs.w20e);

						rm.f20 = rm.f20 + rs.f20 + rs.e20;
						rm.w20 = rm.w20 + rs.w20 + rs.w20e;
						break;
					case 1:
						str = String.valueOf(rs.f2h + rs.e2h);
						str2 = df.format(rs.w2h + rs.w2he);

						rm.f2h = rm.f2h + rs.f2h + rs.e2h;
						rm.w2h = rm.w2h + rs.w2h + rs.w2he;
						break;
					case 2:
						str = String.valueOf(rs.f40 + rs.e40);
						str2 = df.format(rs.w40 + rs.w40e);

						rm.f40 = rm.f40 + rs.f40 + rs.e40;
						rm.w40 = rm.w40 + rs.w40 + rs.w40e;
						break;
					case 3:
						str = String.valueOf(rs.f4h + rs.e4h);
						str2 = df.format(rs.w4h + rs.w4he);
						rm.f4h = rm.f4h + rs.f4h + rs.e4h;
						rm.w4h = rm.w4h + rs.w4h + rs.w4he;
						break;
					case 4:
						str = String.valueOf(rs.f45 + rs.e45);
						str2 = df.format(rs.w45 + rs.w45e);
						rm.f45 = rm.f45 + rs.f45 + rs.e45;
						rm.w45 = rm.w45 + rs.w45 + rs.w45e;
						break;
					case 5:
						str = String.valueOf(rs.fdw + rs.fdx + rs.edw + rs.edx);
						str2 = df.format(rs.wdw + rs.wdx + rs.wdwe + rs.wdxe);
						rm.fdw = rm.fdw + rs.fdw + rs.edw;
						rm.fdx = rm.fdx + rs.fdx + rs.edx;
						rm.wdw = rm.wdw + rs.wdw + rs.wdwe;
						rm.wdx = rm.wdx + rs.wdx + rs.wdxe;
						break;
					case 6:
						// str2 is "0" for rows 6 and 7 so the weight text is suppressed; the total
						// is shown through str instead.
						str = df.format(rs.f20 + rs.f2h + rs.f40 + rs.f4h + rs.f45 + rs.e20 + rs.e2h + rs.e40 + rs.e4h
								+ rs.e45 + rs.fdw + rs.fdx + rs.edw + rs.edx);
						str2 = "0";
						break;
					case 7:
						str = df.format(rs.w20 + rs.w2h + rs.w40 + rs.w4h + rs.w45 + rs.w20e + rs.w2he + rs.w40e
								+ rs.w4he + rs.w45e + rs.wdw + rs.wdx + rs.wdwe + rs.wdxe);
						str2 = "0";
						break;
				}

				str = getSpaceStrInt(str , 4);
				str2 = getSpaceStr(str2, 7);

				if (!StringUtils.isEmpty(str2) && Float.parseFloat(str2.replaceAll(" ", "")) > 0) {
					gc.drawString(str2, leftMargin + (xCol * z * 2) + (xCol * 4) - gc.stringExtent(str2).x - 2,
							yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
				}
				if (!StringUtils.isEmpty(str)&& Integer.parseInt(str.replaceAll(" ", "")) > 0) {
					// Rows 6 and 7 have no dotted sub-box, so their value is right-aligned one
					// unit further right, near the cell's right edge.
					if (i > 5) {
						gc.drawString(str, leftMargin + (xCol * z * 2) + (xCol * 4) - gc.stringExtent(str).x - 32, yLoc
								+ (yCol * i) + (yCol / 2) - (h / 2) + space);
					} else {
						gc.drawString(str, leftMargin + (xCol * z * 2) + (xCol * 3) - gc.stringExtent(str).x - 32, yLoc
								+ (yCol * i) + (yCol / 2) - (h / 2) + space);
					}
				}

				// The dotted count sub-box is drawn only on the six size rows.
				if (i < yRate) {
					gc.setLineStyle(SWT.LINE_DOT);
					gc.drawRectangle(leftMargin + (xCol * z * 2) + (xCol * 2), yLoc + (yCol * i), xCol - 30, yCol);
				}
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.drawRectangle(leftMargin + (xCol * z * 2) + (xCol * 2), yLoc + (yCol * i), xCol * 2, yCol);
			}
			z++;
		}

		// Grand totals with F and E merged for the VOLUMN column, including the overall count in
		// row 6 and weight in row 7.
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
					str = String.valueOf((rm.fdx) + rm.fdw + rm.edw + rm.edx);
					break;
				case 6:
					str = df.format(rm.f20 + rm.f2h + rm.f40 + rm.f4h + rm.f45 + rm.e20 + rm.e2h + rm.e40 + rm.e4h
							+ rm.e45 + rm.fdx + rm.fdw + rm.edw + rm.edx);
					break;
				case 7:
					str = df.format(rm.w20 + rm.w2h + rm.w40 + rm.w4h + rm.w45 + rm.w20e + rm.w2he + rm.w40e + rm.w4he
							+ rm.w45e + rm.wdx + rm.wdw + rm.wdwe + rm.wdxe);
					break;
			}

			// Uses getSpaceStr rather than getSpaceStrInt, so decimal text from df is kept and
			// checked with Float.parseFloat.
			str = getSpaceStr(str , 4);
			if (!StringUtils.isEmpty(str) && Float.parseFloat(str.replaceAll(" ", "")) > 0) {
				gc.drawString(str, leftMargin + (xCol * pod.size() * 2) + (xCol * 3) - gc.stringExtent(str).x / 2,
						yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
			}

			gc.drawRectangle(leftMargin + (xCol * pod.size() * 2) + (xCol * 2), yLoc + (yCol * i), xCol * 2, yCol);
		}

		// WEIGHT column for the merged rows; rows 6 and 7 repeat the overall count and weight.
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
					str = String.valueOf((rm.wdx) + rm.wdw + rm.wdwe + rm.wdxe);
					break;
				case 6:
					str = df.format(rm.f20 + rm.f2h + rm.f40 + rm.f4h + rm.f45 + rm.e20 + rm.e2h + rm.e40 + rm.e4h
							+ rm.e45 + rm.fdx + rm.fdw + rm.edw + rm.edx);
					break;
				case 7:
					str = df.format(rm.w20 + rm.w2h + rm.w40 + rm.w4h + rm.w45 + rm.w20e + rm.w2he + rm.w40e + rm.w4he
							+ rm.w45e + rm.wdx + rm.wdw + rm.wdwe + rm.wdxe);
					break;
			}

			str = getSpaceStr(str, 6);
			if (!StringUtils.isEmpty(str) && Float.parseFloat(str.replaceAll(" ", "")) > 0) {
				gc.drawString(str, leftMargin + (xCol * pod.size() * 2) + (xCol * 5) - gc.stringExtent(str).x / 2,
						yLoc + (yCol * i) + (yCol / 2) - (h / 2) + space);
			}

			gc.drawRectangle(leftMargin + (xCol * pod.size() * 2) + (xCol * 4), yLoc + (yCol * i), xCol * 2, yCol);
		}

		// The page is ended before the GC is disposed, and the job ends last, so the final page is
		// sent with the job.
		printer.endPage();
		gc.dispose();

		printer.endJob();
	}
	
	/**
	 * Loading Container GET Function: sums the containers per operator and POD.
	 */
	private CodeModels getLoadingContainer() {
		// Groups the containers returned by ContainerManager by operator and POD, counting each
		// container and adding its weight into the matching size and F/E fields.
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL_AMTCH_POL);
		Enumeration e = cntrs.elements();

		CodeModels ms = new CodeModels();
		RdrSumModels tm = new RdrSumModels();
		if(cntrs == null) return ms;
		Hashtable map = new Hashtable();

		int f20 = 0, f40 = 0, f4h = 0, f45 = 0, f2h = 0, fdw = 0, fdx = 0;
		int e20 = 0, e40 = 0, e4h = 0, e45 = 0, e2h = 0, edw = 0, edx = 0;
		int t20 = 0, t40 = 0, t4h = 0, t45 = 0, t2h = 0, tdw = 0, tdx = 0;
		float w20 = 0, w40 = 0, w4h = 0, w45 = 0, w2h = 0, wdw = 0, wdx = 0;
		float w20e = 0, w40e = 0, w4he = 0, w45e = 0, w2he = 0, wdwe = 0, wdxe = 0;
		
		while (e.hasMoreElements()) {
			VContainer cntr = (VContainer)e.nextElement();
	        // Operator and POD joined with "|" form the grouping key, so one RdrSumModels is kept
	        // per pair.
	        String key = cntr.getOperator() + "|" + cntr.getPod(); 
	        tm = (RdrSumModels)map.get(key); 
	        // The first container of a pair creates its model and stamps oper and pod on it; later
	        // containers update the same object.
	        if(tm == null) {
	        	tm = new RdrSumModels(); 
	    		tm.oper = cntr.getOperator();
	    		tm.pod = cntr.getPod();
	        }
	        
			// Containers whose FE equals FE_F go to the f fields; any other value, null included,
			// goes to the e fields.
			if (CntrProperty.FE_F.equals(cntr.getFe())) {
				if (CntrProperty.SIZE_20.equals(cntr.getSize())) {
					tm.f20++;
					tm.w20+= cntr.getWeight(); 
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
					// Sizes that match none of the listed constants are counted in the 2h bucket,
					// and the same fallback is used in the E branch.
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

			// Uses the same size test as above to add the pair's t fields to the matching local
			// total.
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

			// Weights are rounded to one decimal after every container, so float drift does not
			// build up across many additions.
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
			// Putting the model back is needed only for a new pair; an existing one is already the
			// stored object.
			map.put(key, tm);
		}


		// Per-pair models are added first, in Hashtable order; the order in ms does not affect the
		// printout, which looks pairs up by key.
		e = map.elements();
		while (e.hasMoreElements()) {
			ms.addChild(e.nextElement());
		}

		// A blank model is appended after the pair models, ahead of the TOTAL entry.
		tm = new RdrSumModels();
		ms.addChild(tm);

		// The TOTAL entry carries the overall counts and weights in the same fields, with pol
		// "TOTAL" and an empty pod, which the oper and pod emptiness checks in printLoadingSummary
		// and getSummaryValue test for.
		tm = new RdrSumModels();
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

		tm.w20	= w20;
		tm.w2h	= w2h;
		tm.w40	= w40;
		tm.w4h	= w4h;
		tm.w45	= w45;
		tm.wdw	= wdw;
		tm.wdx	= wdx;
		
		tm.w20e	= w20e;
		tm.w2he	= w2he;
		tm.w40e	= w40e;
		tm.w4he	= w4he;
		tm.w45e	= w45e;
		tm.wdwe	= wdwe;
		tm.wdxe	= wdxe;
		
		ms.addChild(tm);
		
		return ms;
	}
	
}
