/*
 * Prints a multi-section terminal departure report on an SWT Printer by drawing text and
 * rectangles through one GC, reading its data from static fields on TrdrModels and SelectVvd.
 * CommandPrint stores the printer and calls the method TdrPrint, which starts a job, derives
 * margins from the printer's DPI and trim, and hands a printer GC to draw. draw works down the
 * page through the shared fields yLoc, ySpc, xCol and yCol, advancing yLoc after each heading and
 * calling drawNextPage, which starts a new page once yLoc passes bottomMargin. The list-table
 * helpers advance yLoc row by row themselves, while the slot and weight grids draw at fixed
 * offsets from yLoc and leave the advance to draw. Summary rows come from TdrSumView or
 * changeSlotModel2, additional-slot counts come from getVoidSt and getAddSlot over tdrOutVoidSt,
 * and plugin preferences decide which optional sections appear and how many size columns the
 * summary tables use.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.common.TrdrUtils;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TmlPerfermance;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;

/**
 * 
 *         SWT를 이용한 Printing Program
 * 
 */
public class TdrPrint {
	/**
	 * Logger that getDateFormat uses to record a date string it could not parse.
	 */
	private static Logger log			= Logger.getLogger(TdrPrint.class);
	private int PageCnt					= 0;
	/**
	 * Current vertical drawing position in printer pixels, shared by draw and the table helpers.
	 * Each list-table helper adds yCol before drawing a row, and drawNextPage resets it to
	 * topMargin after a page break, so code that draws at yLoc must run after the break check.
	 */
	private int yLoc;
	/**
	 * Vertical step between heading lines, taken from the GC's font metrics at the moment draw
	 * measures it. It is set twice in draw and not changed afterwards.
	 */
	private int ySpc;
	/**
	 * A fifth of ySpc. Adding it to a cell's top y drops the text slightly below the rectangle's
	 * top edge. For example, ySpc 40 gives an inset of 8.
	 */
	private int ySpcSpell;
	/**
	 * Horizontal column unit, always the width of "O" times a factor. draw resets it before each
	 * family of tables (12, 4, 5, 3.8 or 7 widths), and every helper uses whatever value was set
	 * last, so reordering sections changes the table widths.
	 */
	private int xCol;
	/**
	 * Assigned once from ySpc in draw, so rows keep the 7-point line height even while the 5-point
	 * font is set for the summary tables.
	 */
	private int yCol;					// cell height
	// number of size columns per cargo group in the summary tables
	private int option					= 6-Integer.parseInt(Activator.getDefault().getPreferences().getString("choicePreference"));
	
	
	/**
	 * Set by CommandPrint before TdrPrint runs. TdrPrint disposes it at the end, so each Printer
	 * handed in serves a single job.
	 */
	Printer printer;
	/**
	 * Printable width from getClientArea. It is used to centre the title and to right-align the
	 * report date.
	 */
	int pageWidth;
	int pageHeight;
	/**
	 * Set to one inch plus trim.x, then halved in TdrPrint. Every column position in the report is
	 * offset from it.
	 */
	int leftMargin;
	int rightMargin;
	/**
	 * The y coordinate for the title and the y that drawNextPage restores on each new page.
	 */
	int topMargin;
	/**
	 * Lower limit checked by drawNextPage. Any y beyond it triggers a page break.
	 */
	int bottomMargin;
	int cellSpacing 					= 5;

	/**
	 * Declared void, so this is an ordinary method and not a constructor; CommandPrint calls it
	 * after storing printer. The margins are computed and the report drawn only if startJob
	 * succeeds, while the printer is disposed in both cases.
	 */
	public void TdrPrint() {

		if (printer.startJob("Printing test data")) {
			// Trimming an empty rectangle gives the unprintable border. trim.x and trim.y are the
			// offsets of the printable area from the paper edge, and trim.width and trim.height
			// are the total border sizes.
			Rectangle trim = printer.computeTrim(0, 0, 0, 0);
			Point dpi = printer.getDPI();
			Rectangle clientArea = printer.getClientArea();
			// At 600 dpi with trim.x of -50 this gives 550, which the halving below turns into
			// 275.
			leftMargin = dpi.x + trim.x; // one inch from left side of paper
			// Subtracts one inch from the printable width and corrects for the border, so the
			// right margin sits one inch in from the paper's right edge.
			rightMargin = clientArea.width - dpi.x + trim.x + trim.width; // one inch from right side of paper
			topMargin = dpi.y + trim.y; // one inch from top edge of paper
			// Same construction as rightMargin, vertically. drawNextPage compares every y against
			// this value.
			bottomMargin = clientArea.height - dpi.y + trim.y + trim.height; // one inch from bottom edge of paper
			pageWidth = clientArea.width;
			pageHeight = clientArea.height;
			// Halving moves the left edge to roughly half an inch, which widens the usable area
			// for the wide summary tables.
			leftMargin /=2;
			// The GC is created on the printer, so every draw call lands on the currently open
			// page. It is disposed before endJob so its native resources are released while the
			// job is still open.
			GC gc = new GC(printer);
			draw(gc);
			gc.dispose();
			printer.endJob();

		}
		printer.dispose();
	}

	/**
	 * Renders every section in a fixed order. It expects a started print job, opens the first page
	 * itself and closes the last page with endPage. Section and subsection numbers are built from
	 * the running counter index, so optional sections shift the numbers of everything after them.
	 */
	public void draw(GC gc) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
		CodeModels md = new CodeModels();
		TdrSumView ts = new TdrSumView();
		Date today = new Date();
		// Head and terminal-performance data come straight from static model fields. A null object
		// here fails at the first getter that reads it.
		TdrHead hd = TrdrModels.tdrHead;
		TmlPerfermance tp = TrdrModels.tdrTml;
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Commence and complete times are formatted in the server time zone, so the printed times
		// match the server regardless of the client's zone.
		fm.setTimeZone(DateConverter.ZONE_SERVER);
		getTotalMovement();
	    
		// Only this first page is opened here. Later pages come from drawNextPage, and the endPage
		// at the end closes whichever page is open then.
		printer.startPage();
		PageCnt++;
		// The font is created on the default device only to obtain its FontData. The font actually
		// set on the GC is rebuilt on the printer, because SWT fonts are device-specific. The same
		// pattern repeats at each later font change.
		Font font = new Font(null, "Courier New", 14, SWT.BOLD | SWT.ITALIC);
		FontMetrics fontMetrics = gc.getFontMetrics();
		ySpc = fontMetrics.getHeight();
		FontData fontData = font.getFontData()[0];
		Font printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		gc.setFont(printerFont);
		String str = "TERMINAL DEPARTURE REPORT";
		Point Bnd = gc.textExtent(str, SWT.DRAW_TRANSPARENT);
		// Centres the title by subtracting half the text width from half the page width. For
		// example, a page width of 5000 and a text width of 1200 give x = 1900.
		gc.drawString(str, (pageWidth / 2) - (Bnd.x / 2), topMargin);

		yLoc = topMargin + ySpc;
		font = new Font(null, "Arial", 7, SWT.NORMAL);
		fontMetrics = gc.getFontMetrics();
		ySpc = fontMetrics.getHeight();
		ySpcSpell = ySpc / 5;
		// Twelve "O" widths form the wide column unit shared by the condition grid and the
		// port-log layout.
		xCol = gc.stringExtent("O").x * 12;
		yCol = ySpc;
		ySpcSpell = ySpc / 5;
		fontData = font.getFontData()[0];
		printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		gc.setFont(printerFont);
		yLoc += ySpc;
		// Vessel, voyage and direction are concatenated with no separator, taken from static
		// SelectVvd fields.
		str = "VVD : " + SelectVvd.vsl + SelectVvd.voy + SelectVvd.dir + "     PORT : " + SelectVvd.port;
		str =str + "     Terminal : " + TrdrModels.tdrHead.getTml();
		gc.drawString(str, leftMargin, yLoc);
		str = "Report Date :";
		// When the head has no message date, today's date is printed as yyyy/MM/dd. Otherwise the
		// stored message date is printed unchanged.
		if (StringUtils.isEmpty(TrdrModels.tdrHead.getMessageDate())) {
			str = str + date.format(today);
		} else {
			str = str + TrdrModels.tdrHead.getMessageDate();
		}
		Bnd = gc.textExtent(str, SWT.DRAW_TRANSPARENT);
		// Right-aligns the date so that it ends one xCol short of the page width.
		gc.drawString(str, pageWidth - Bnd.x - xCol , yLoc);

		yLoc += ySpc * 2;
		str = "1. ARR/DEP TIME AND CONDITION";
		gc.drawString(str, leftMargin + 0, yLoc);
		yLoc += ySpc;

		str = "1) Condition";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		// Draws the condition grid: 3 columns (labels, Arrival, Departure) by 16 rows. Row 0 holds
		// only the column titles, and column i starts at leftMargin + 20 + xCol * i.
		for (int i = 0; i < 3; i++) {
			if (i == 1) {
				gc.drawString("Arrival", leftMargin + 20 + (xCol * i) + (xCol / 3), yLoc + ySpcSpell);
			} else if (i == 2) {
				gc.drawString("Departure", leftMargin + 20 + (xCol * i) + (xCol / 3), yLoc + ySpcSpell);
			}
			for (int j = 0; j < 16; j++) {
				// Rows 1 and 4 of the label column get one triple-height box, spanning rows 1-3
				// and rows 4-6. Rows 2, 5 and 6 of that column draw no box of their own, and row
				// 11 draws a box two columns wide.
				if (i == 0 && (j == 1 || j == 4 )) {
					gc.drawRectangle(leftMargin + 20 + xCol * i, yLoc + yCol * j, xCol, yCol*3);
				} else if (i == 0 && (j == 2 || j == 5 || j == 6 )) {
					// covered by the merged cell above
				} else if (i == 0 && j == 11) {
					gc.drawRectangle(leftMargin + 20 + xCol * i, yLoc + yCol * j, xCol*2, yCol);
				} else if (i == 1 && j == 11) {
					// Skips both the box and the text for Arrival row 11, because the merged label
					// cell to its left covers that space.
					continue;
				} else {
					gc.drawRectangle(leftMargin + 20 + xCol * i, yLoc + yCol * j, xCol, yCol);
				}
				if (i == 0) {
					switch (j) {
					case 1:
						gc.drawString("Draft", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						// The FWD, AFT, F/O, F/W and D/O sub-labels sit a fixed 400 pixels from
						// the margin, independent of xCol, so where they land inside the cell
						// depends on the printer resolution.
						gc.drawString("FWD", leftMargin + 400, yLoc + yCol * j + ySpcSpell);
						break;
					case 2:
						gc.drawString("AFT", leftMargin + 400, yLoc + yCol * j + ySpcSpell);
						break;
					case 3:
						gc.drawString("Ballast(TON)", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						break;
					case 4:
						gc.drawString("R.O.B.(TON)", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						gc.drawString("F/O", leftMargin + 400, yLoc + yCol * j + ySpcSpell);
						break;
					case 5:
						gc.drawString("F/W", leftMargin + 400, yLoc + yCol * j + ySpcSpell);
						break;
					case 6:
						gc.drawString("D/O", leftMargin + 400, yLoc + yCol * j + ySpcSpell);
						break;
					case 7:
						gc.drawString("Bunker Supply", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						break;
					case 8:
						gc.drawString("F/W Supply", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						break;
					case 9:
						gc.drawString("Low Sulphur", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						gc.drawString("F/O", leftMargin + 400, yLoc + yCol * j + ySpcSpell);
						break;
					case 10:
						gc.drawString("D/O", leftMargin + 400, yLoc + yCol * j + ySpcSpell);
						break;
					case 11:
						gc.drawString("Supply Low Sulphur  F/O D/O", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						break;
					case 12:
						gc.drawString("D.W.T.(TON)", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						break;
					case 13:
						gc.drawString("DISPL.(TON)", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						break;
					case 14:
						gc.drawString("Stability(GM)", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						break;
					case 15:
						gc.drawString("Tug Boat", leftMargin + 30, yLoc + yCol * j + ySpcSpell);
						break;
					}
				} else if (i == 1) {
					switch (j) {
					case 1:
						// Values start 50 pixels into their column (leftMargin + xCol * i + 50).
						// Each getter's string is drawn as returned.
						gc.drawString(hd.getArrDraftFwd(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 2:
						gc.drawString(hd.getArrDraftAft(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 3:
						gc.drawString(hd.getArrBallast(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 4:
						gc.drawString(hd.getArrRobFo(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 5:
						gc.drawString(hd.getArrRobFw(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 6:
						gc.drawString(hd.getArrRobDo(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 7:
						gc.drawString(hd.getArrBunker(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 8:
						gc.drawString(hd.getArrFw(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 9:
						gc.drawString(hd.getArrLowFo(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 10:
						gc.drawString(hd.getArrLowDo(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 12:
						gc.drawString(hd.getArrDwt(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 13:
						gc.drawString(hd.getArrDispl(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 14:
						gc.drawString(hd.getArrGm(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 15:
						gc.drawString(hd.getArrTug(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					}
				} else if (i == 2) {
					switch (j) {
					case 1:
						gc.drawString(hd.getDepDraftFwd(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 2:
						gc.drawString(hd.getDepDraftAft(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 3:
						gc.drawString(hd.getDepBallast(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 4:
						gc.drawString(hd.getDepRobFo(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 5:
						gc.drawString(hd.getDepRobFw(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 6:
						gc.drawString(hd.getDepRobDo(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 7:
						gc.drawString(hd.getDepBunker(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 8:
						gc.drawString(hd.getDepFw(), leftMargin + xCol * i + 50, yLoc + yCol * j + ySpcSpell);
						break;
					case 9:
						gc.drawString(hd.getDepLowFo(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 10:
						gc.drawString(hd.getDepLowDo(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 11:

						// The Departure cell of row 11 shows the low-sulphur supply F/O and D/O
						// values separated by a space, matching the label that spans two columns.
						gc.drawString(hd.getLowFo() + " " + hd.getLowDo(), leftMargin + xCol * i + 50, yLoc
								+ yCol * j + ySpcSpell);
						break;
					case 12:
						gc.drawString(hd.getDepDwt(), leftMargin + xCol * i + 50, yLoc + yCol * j + ySpcSpell);
						break;
					case 13:
						gc.drawString(hd.getDepDispl(), leftMargin + xCol * i + 50, yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 14:
						gc.drawString(hd.getDepGm(), leftMargin + xCol * i + 50, yLoc + yCol * j + ySpcSpell);
						break;
					case 15:
						gc.drawString(hd.getDepTug(), leftMargin + xCol * i + 50, yLoc + yCol * j + ySpcSpell);
						break;
					}
				}
			}
		}
		// Moves past all 16 grid rows, then adds a blank line before section 2.
		yLoc += yCol *16;
		yLoc += ySpc;
		str = "2. Port Log";
		gc.drawString(str, leftMargin + 0, yLoc);

		yLoc += ySpc;
		str = "1) Terminal Working (YYYYMMDD/HHMM)";
		gc.drawString(str, leftMargin + 10, yLoc);

		yLoc += ySpc;
		str = "Commenced :";
		gc.drawString(str, leftMargin + 40, yLoc);
		// The label is always drawn, but the time only when commence is set. The same rule applies
		// to Completed.
		if (!(tp.getCommance() == null)) {
			gc.drawString(fm.format(tp.getCommance()), leftMargin + 40 + xCol, yLoc);
		}

		str = "Completed :";
		gc.drawString(str, leftMargin + 40 + (xCol * 2), yLoc);
		if (!(tp.getComplete() == null)) {
			gc.drawString(fm.format(tp.getComplete()), leftMargin + 40 + (xCol * 3), yLoc);
		}

		yLoc += ySpc;
		str = "2) Working Hours (HH:MM)";
		gc.drawString(str, leftMargin + 10, yLoc);

		yLoc += ySpc;
		str = "Gross Working Hours :";
		gc.drawString(str, leftMargin + 40, yLoc);
		// Each duration is passed through getFormatTime, which prints whole minutes, a colon and
		// the leftover seconds padded to two digits.
		gc.drawString(getFormatTime(tp.getGrossWork()), leftMargin + 40 + xCol, yLoc);

		str = "Gross Gang Hours :";
		gc.drawString(str, leftMargin + 40 + (xCol * 2), yLoc);
		gc.drawString(getFormatTime(tp.getGrossGang()), leftMargin + 40 + (xCol * 3), yLoc);

		yLoc += ySpc;
		str = "Net Working Hours :";
		gc.drawString(str, leftMargin + 40, yLoc);
		gc.drawString(getFormatTime(tp.getNetWork()), leftMargin + 40 + (xCol*1), yLoc);

		str = "Net Gang Hours :";
		gc.drawString(str, leftMargin + 40 + (xCol * 2), yLoc);
		gc.drawString(getFormatTime(tp.getNetGang()), leftMargin + 40 + (xCol * 3), yLoc);

		yLoc += ySpc;
		str = "Lose Time By G/CRANE :";
		gc.drawString(str, leftMargin + 40, yLoc);
		gc.drawString(getFormatTime(tp.getLostWork()), leftMargin + 40 + (xCol), yLoc);

		yLoc += ySpc;
		str = "3) Total Container Handling Movement :";
		gc.drawString(str, leftMargin + 10, yLoc);
		// The count is drawn only when tp reports a non-negative movement. The number shown comes
		// from TdrCaculation.getTotalMovement, not from tp.
		if (tp.getMovement() >= 0) {
			gc.drawString(Integer.toString(TdrCaculation.getTotalMovement()), leftMargin + 40 + (int)(xCol *1.5), yLoc);
		}
		yLoc += ySpc;
		str = "4) Productivity (unit per hour)";
		gc.drawString(str, leftMargin + 10, yLoc);
		 
		// The pattern "#.#" prints at most one decimal and drops a trailing zero. After
		// TrdrUtils.roundF to one place, a value of 12.0 prints as "12".
		DecimalFormat df = new DecimalFormat("#.#");
		yLoc += ySpc;
		// Productivity grid of 3 by 3: labels, Net and Gross across the top, Terminal and Per G/C
		// rows below.
		for (int i = 0; i < 3; i++) {
			if (i == 1) {
				gc.drawString("Net", leftMargin + 20 + (xCol * i) + (xCol / 3), yLoc + ySpcSpell);
			} else if (i == 2) {
				gc.drawString("Gross", leftMargin + 20 + (xCol * i) + (xCol / 3), yLoc + ySpcSpell);
			}
			for (int j = 0; j < 3; j++) {
				gc.drawRectangle(leftMargin + 20 + (xCol * i), yLoc + (yCol * j), xCol, yCol);
				if (i == 0) {
					switch (j) {
					case 1:
						gc.drawString("Terminal", leftMargin + 30 + (xCol * i), yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 2:
						gc.drawString("Per G/C", leftMargin + 30 + (xCol * i), yLoc + yCol * j + ySpcSpell);
						break;
					}
				} else if (i == 1) {
					switch (j) {
					case 1:
						gc.drawString(df.format(TrdrUtils.roundF(tp.getTmlNet(),1)), leftMargin + 50 + (xCol * i), yLoc + yCol * j
								+ ySpcSpell);
						break;
					case 2:
						gc.drawString(df.format(TrdrUtils.roundF(tp.getGcNet(),1)), leftMargin + 50 + (xCol * i), yLoc + yCol * j
								+ ySpcSpell);
						break;
					}
				} else if (i == 2) {
					switch (j) {
					case 1:
						gc.drawString( df.format(TrdrUtils.roundF(tp.getTmlGross(),1)), leftMargin + 50 + (xCol * i), yLoc + yCol
								* j + ySpcSpell);
						break;
					case 2:
						gc.drawString( df.format(TrdrUtils.roundF(tp.getGcGross(),1)), leftMargin + 50 + (xCol * i), yLoc + yCol * j
								+ ySpcSpell);
						break;
					}
				}
			}
		}
		
		yLoc += yCol*3;
		// drawNextPage checks only the y it is given, so a check must follow each advance of yLoc
		// and come before drawing. When it breaks the page, yLoc restarts at topMargin.
		drawNextPage(printer, yLoc);
		yLoc += ySpc;
		str = "5) Hatch Cover Handle :";
		gc.drawString(str, leftMargin + 10, yLoc);
		drawNextPage(printer, yLoc);
		if (!StringUtils.isEmpty(hd.getTmlHatch())) {
			gc.drawString(hd.getTmlHatch(), leftMargin + xCol, yLoc);
		}
		drawNextPage(printer, yLoc);
		yLoc += ySpc;
		str = "6) Con Box Handle :";
		gc.drawString(str, leftMargin + 10, yLoc);
		drawNextPage(printer, yLoc);
		if (!StringUtils.isEmpty(hd.getTmlCon())) {
			gc.drawString(hd.getTmlCon(), leftMargin + xCol, yLoc);
		}

		yLoc += ySpc * 2;
		drawNextPage(printer, yLoc);
		str = "3. Inbound Cargo Summary";
		gc.drawString(str, leftMargin + 0, yLoc);
		
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "1) Discharged Cargo Summary";
		gc.drawString(str, leftMargin + 10, yLoc);

		// Switches to a 5-point font for the dense summary tables. xCol then becomes four "O"
		// widths at that size.
		font = new Font(null, "Arial", 5, SWT.NORMAL);
		fontData = font.getFontData()[0];
		printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		gc.setFont(printerFont);
		yLoc += ySpc;
		xCol = gc.stringExtent("O").x * 4;
		// changeInSumModel turns the raw inbound summary list into TdrSumModels rows. When it
		// yields none, only the heading is printed.
		md = ts.changeInSumModel(TrdrModels.tdrInSum);
		if (md.getSize() > 0) {
			getTableTdrSum(md, gc);
		}
	    
		// Numbers the inbound subsections in sequence. With the transshipment preference on, Break
		// Bulk becomes 3), otherwise it is 2).
		int index = 2;
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.ts")){
			font = new Font(null, "Arial", 7, SWT.NORMAL);
			fontData = font.getFontData()[0];
			printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
			gc.setFont(printerFont);
			// Compound assignment narrows the double result back to int. ySpc 40 adds 60, and ySpc
			// 41 adds 61 because 61.5 is truncated.
			yLoc += ySpc*1.5;
			drawNextPage(printer, yLoc);
			str = String.valueOf(index++) + ") Transshipment Cargo Summary";
			gc.drawString(str, leftMargin + 10, yLoc);
			font = new Font(null, "Arial", 5, SWT.NORMAL);
			fontData = font.getFontData()[0];
			printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
			gc.setFont(printerFont);
			yLoc += ySpc;
			md = ts.changeInSumModel(TrdrModels.tdrInTrans);
			if (md.getSize() > 0) {
				getTableTdrSum(md, gc);
			}
		} 
		font = new Font(null, "Arial", 7, SWT.NORMAL);
		fontData = font.getFontData()[0];
		printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		gc.setFont(printerFont);
		drawNextPage(printer, yLoc);
		// Detail tables use five "O" widths of the 7-point font as their column unit.
		xCol = gc.stringExtent("O").x * 5;
		yLoc += ySpc*1.5;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ") Break Bulk Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		// Raw list whose elements getTableTdrDetailBB casts to TrdrVoidWork. Any other element
		// type would fail at that cast.
		ArrayList al = TrdrModels.tdrInBb;
		if (al.size() > 0) {
			// The count is drawn at the current yLoc. The helper adds yCol before its header row,
			// so the count sits just above the table.
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetailBB(al, gc);
		}
		
		
		yLoc += ySpc*1.5;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ") Awkward Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrInAk;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetailAK(al, gc);
		}
		
		yLoc += ySpc*1.5;
		drawNextPage(printer,yLoc);
		str = String.valueOf(index++) + ") Reefer Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc*1.5;
		al = TrdrModels.tdrInRf;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetailRF(al, gc);
		}
		// The 45FT detail is drawn only when the "booleanPreference.hc" preference is set, and
		// when it is skipped the later subsections take lower numbers.
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.hc")){
			yLoc += ySpc*1.5;
			drawNextPage(printer,yLoc);
			str = String.valueOf(index++) + ") 45FT Cargo Detail";
			gc.drawString(str, leftMargin + 10, yLoc);
			yLoc += ySpc;
			al = TrdrModels.tdrIn45;
			if (al.size() > 0) {
				gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
				getTableTdrDetail(al, gc);
			}
		}
		
		yLoc += ySpc*1.5;
		drawNextPage(printer,yLoc);
		str = String.valueOf(index++) + ") Dangerous Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc+= ySpc;
		al = TrdrModels.tdrInDg;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetailDg(al, gc);
		}
		
		yLoc += ySpc*1.5;
		drawNextPage(printer,yLoc);
		str = String.valueOf(index++) + ") Damaged Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrInDm;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetail(al, gc);
		}

		yLoc += ySpc*2;
		drawNextPage(printer, yLoc);
		str = "4. Outbound Cargo Summary";
		gc.drawString(str, leftMargin + 0, yLoc);

		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "1) Main Trade Cargo Summary";
		gc.drawString(str, leftMargin + 10, yLoc);

		// Back to 5 points for the outbound summaries. These tables carry an extra POD column, so
		// xCol is narrowed to 3.8 widths, truncated to int.
		font = new Font(null, "Arial", 5, SWT.NORMAL);
		fontData = font.getFontData()[0];
		printerFont = new Font(printer, fontData.getName(), fontData.getHeight(),
				fontData.getStyle());
		gc.setFont(printerFont);
		
		xCol = (int)(gc.stringExtent("O").x * 3.8);
		yLoc += ySpc;
		// changeOutSumModel supplies the outbound rows that getTableTdrSum2 lays out with OPR and
		// POD columns.
		md = ts.changeOutSumModel(TrdrModels.tdrOutMainSum);
		if (md.getSize() > 0) {
			getTableTdrSum2(md, gc);
		}

		font = new Font(null, "Arial", 7, SWT.NORMAL);
		fontData = font.getFontData()[0];
		printerFont = new Font(printer, fontData.getName(), fontData.getHeight(),
				fontData.getStyle());
		gc.setFont(printerFont);
		yLoc += ySpc*1.5;
		drawNextPage(printer, yLoc);
		str = "2) Inter Port Cargo Summary";
		gc.drawString(str, leftMargin + 10, yLoc);
	
		font = new Font(null, "Arial", 5, SWT.NORMAL);
		fontData = font.getFontData()[0];
		printerFont = new Font(printer, fontData.getName(), fontData.getHeight(),
				fontData.getStyle());
		gc.setFont(printerFont);
		yLoc += ySpc;
		md = ts.changeOutSumModel(TrdrModels.tdrOutIntSum);
		if (md.getSize() > 0) {
			getTableTdrSum2(md, gc);
		}
		
		// Restarts outbound numbering at 3, because Main Trade and Inter Port always take 1) and
		// 2).
		index=3;
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.ts")){
			font = new Font(null, "Arial", 7, SWT.NORMAL);
			fontData = font.getFontData()[0];
			printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
			gc.setFont(printerFont);
			yLoc += ySpc*1.5;
			drawNextPage(printer, yLoc);
			str = String.valueOf(index++) + ") Transshipment Cargo Summary";
			gc.drawString(str, leftMargin + 10, yLoc);
			font = new Font(null, "Arial", 5, SWT.NORMAL);
			fontData = font.getFontData()[0];
			printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
			gc.setFont(printerFont);
			yLoc += ySpc;
			md = ts.changeOutSumModel(TrdrModels.tdrOutTrans);
			if (md.getSize() > 0) {
				getTableTdrSum2(md, gc);
			}
		}
		
		font = new Font(null, "Arial", 7, SWT.NORMAL);
		fontData = font.getFontData()[0];
		printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		gc.setFont(printerFont);
		xCol = gc.stringExtent("O").x * 5;
		
		yLoc += ySpc*1.5;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ") Break Bulk Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrOutBb;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetailBB(al, gc);
		}
		yLoc += ySpc*1.5;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ") Awkward Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrOutAk;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetailAK(al, gc);
		}
		yLoc += ySpc*2;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ") Reefer Cargo Detail";
		gc.drawString(str, leftMargin + 10,  yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrOutRf;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetailRF(al, gc);
		}
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.hc")){
			yLoc += ySpc*1.5;
			drawNextPage(printer, yLoc);
			str = String.valueOf(index++) + ") 45FT Container Detail";
			gc.drawString(str, leftMargin + 10, yLoc);
			yLoc += ySpc;
			al = TrdrModels.tdrOut45;
			if (al.size() > 0) {
				gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
				getTableTdrDetail(al, gc);
			}
		}
		
		yLoc += ySpc*1.5;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ") Danagerous Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrOutDg;
		
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetailDg(al, gc);
		}
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.option")){
			yLoc += ySpc*1.5;
			drawNextPage(printer, yLoc);
			str = String.valueOf(index++) + ") Optional Cargo Detail";
			gc.drawString(str, leftMargin + 10, yLoc);
		}
		
		yLoc += ySpc*1.5;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ") Damaged Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrOutDm;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetail(al, gc);
		}

		yLoc += ySpc*2;
		drawNextPage(printer, yLoc);
		str = "5. Mishandled Cargo Detail";
		gc.drawString(str, leftMargin + 0, yLoc);

		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "1) Short Landed Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		// Each mishandled-cargo table adds an extra ySpc after its last row, which the other
		// detail sections do not.
		al = TrdrModels.tdrShortLandMisHndl;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetail(al, gc);
			yLoc += ySpc;
		}

		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "2) Over Landed Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrOverLandMisHndl;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetail(al, gc);
			yLoc += ySpc;
		}

		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "3) Short Loaded Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrShortLoadMisHndl;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetail(al, gc);
			yLoc += ySpc;
		}

		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "4) Over Loaded Cargo Detail";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		al = TrdrModels.tdrOverLoadMisHndl;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetail(al, gc);
			yLoc += ySpc;
		}

		yLoc += ySpc*2;
		drawNextPage(printer, yLoc);
		str = "6. Cargo Transshipment Cargo Detail";
		gc.drawString(str, leftMargin + 0, yLoc);

		yLoc += ySpc;
		al = TrdrModels.tdrTransship;
		if (al.size() > 0) {
			gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
			getTableTdrDetail(al, gc);
		}

		
		// Top-level numbering continues after section 6. Each enabled optional section takes the
		// next number, so Slot/Weight Utilization at Vessel Port is 7 when none are enabled and 11
		// when all four are.
		index=7;
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.add")){
			yLoc += ySpc*2;
			drawNextPage(printer, yLoc);
			str = String.valueOf(index++) + ". Additional Slot Used By Break Bulk/Awkward Cargo (TEU)";
			gc.drawString(str, leftMargin + 0, yLoc);
			xCol = gc.stringExtent("O").x * 7;
			yLoc += ySpc;
			// The additional-slot cross-table is drawn only when tdrOutVoidSt holds containers.
			// Otherwise only the heading appears.
			if (TrdrModels.tdrOutVoidSt.size() > 0) {
				getTableAkBb(gc);
			}
		}
		
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.temp")){
			yLoc += ySpc*2;
			drawNextPage(printer, yLoc);
			str = String.valueOf(index++) + ". Temporary Cargo Detail";
			gc.drawString(str, leftMargin + 0, yLoc);
			yLoc += ySpc;
			xCol = gc.stringExtent("O").x * 5;
			al = TrdrModels.tdrOutTemp;
			if (al.size() > 0) {
				gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
				getTableTdrDetail(al, gc);
			}
		}
		
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.cod")){
			yLoc += ySpc*2;
			drawNextPage(printer, yLoc);
			str = String.valueOf(index++) + ". Change of Destination Detail";
			gc.drawString(str, leftMargin + 0, yLoc);
			yLoc += ySpc;
			al = TrdrModels.tdrCod;
			if (al.size() > 0) {
				gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
				getTableTdrDetailCod(al, gc);
			}
		}
		
		if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.restow")){
			yLoc += ySpc*2;
			drawNextPage(printer, yLoc);
			str = String.valueOf(index++) + ". Restowed Cargo Detail";
			gc.drawString(str, leftMargin + 0, yLoc);
			yLoc += ySpc;
			al = TrdrModels.tdrShift;
			if (al.size() > 0) {
				gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin+10, yLoc);
				getTableTdrDetailRestow(al, gc);
			}
		}
		
		yLoc += ySpc*2;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ". Slot/Weight Utilization at Vessel Port";
		gc.drawString(str, leftMargin + 0, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "1) Slot Utilization Summary (TEU)";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "-Main Trade Cargo-";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		if (TrdrModels.tdrOutMainSlot.size() > 0) {
			// The break check looks six lines ahead, because getTableSlotUtil draws its six rows
			// at offsets from yLoc without moving it. The caller then adds yCol * 6 itself.
			drawNextPage(printer, yLoc + ySpc*6);
			getTableSlotUtil(changeSlotModel2(TrdrModels.tdrOutMainSlot), gc, "MAIN");
			yLoc += yCol*6;
		}
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "-Inter Port Cargo-";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		if (TrdrModels.tdrOutIntSlot.size() > 0) {
			drawNextPage(printer, yLoc + ySpc*6);
			getTableSlotUtil(changeSlotModel2(TrdrModels.tdrOutIntSlot), gc, "INTER");
			yLoc += yCol*6;
		}
		
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "2) Weight Utilization Summary (TON)";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "-Main Trade Cargo-";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		// The weight tables format figures with a decimal, so they get a wider column of seven "O"
		// widths. The five-row grid is reserved with ySpc * 5 below.
		xCol = (gc.stringExtent("O").x *7);
		if (TrdrModels.tdrOutMainSlot.size() > 0) {
			drawNextPage(printer, yLoc + ySpc*5);
			getTableWgtUtil(changeSlotModel2(TrdrModels.tdrOutMainSlot), gc, "MAIN");
			yLoc += yCol*5;
		}
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "-Inter Port Cargo-";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		if (TrdrModels.tdrOutIntSlot.size() > 0) {
			drawNextPage(printer, yLoc + ySpc*5);
			getTableWgtUtil(changeSlotModel2(TrdrModels.tdrOutIntSlot), gc, "INTER");
			yLoc += yCol*5;
		}
		drawNextPage(printer, yLoc);
		
		yLoc += ySpc*2;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ". Slot/Weight Utilization at the Departure";
		gc.drawString(str, leftMargin + 0, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "1) Slot Utilization Summary (TEU)";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "-Main Trade Cargo-";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		xCol = gc.stringExtent("O").x * 5;
		if (TrdrModels.tdrOutMainSt.size() > 0) {
			drawNextPage(printer, yLoc + ySpc*6);
			getTableSlotUtil(changeSlotModel2(TrdrModels.tdrOutMainSt), gc, "MAIN");
			yLoc += yCol*6;
		}
		drawNextPage(printer, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "-Inter Port Cargo-";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		if (TrdrModels.tdrOutIntSt.size() > 0) {
			drawNextPage(printer, yLoc + ySpc*6);
			getTableSlotUtil(changeSlotModel2(TrdrModels.tdrOutIntSt), gc, "INTER");
			yLoc += yCol*6;
		}
		drawNextPage(printer, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "2) Weight Utilization Summary (TON)";
		gc.drawString(str, leftMargin + 10, yLoc);
		drawNextPage(printer, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "-Main Trade Cargo-";
		gc.drawString(str, leftMargin + 10, yLoc);
		drawNextPage(printer, yLoc);
		yLoc += ySpc;
		xCol = gc.stringExtent("O").x *7;
		
		if (TrdrModels.tdrOutMainSt.size() > 0) {
			drawNextPage(printer, yLoc + ySpc*5);
			getTableWgtUtil(changeSlotModel2(TrdrModels.tdrOutMainSt), gc, "MAIN");
			yLoc += yCol*5;
		}
		drawNextPage(printer, yLoc);
		yLoc += ySpc;
		drawNextPage(printer, yLoc);
		str = "-Inter Port Cargo-";
		gc.drawString(str, leftMargin + 10, yLoc);
		yLoc += ySpc;
		if (TrdrModels.tdrOutIntSt.size() > 0) {
			drawNextPage(printer, yLoc + ySpc*5);
			getTableWgtUtil(changeSlotModel2(TrdrModels.tdrOutIntSt), gc, "INTER");
			yLoc += yCol*5;
		}
		drawNextPage(printer, yLoc);
		
		
		yLoc += ySpc*2;
		drawNextPage(printer, yLoc);
		str = String.valueOf(index++) + ". Other Information";
		gc.drawString(str, leftMargin + 0, yLoc);
		// The remark is split on CRLF and each piece is drawn on its own line with a break check.
		// Text separated only by "\n" stays within one drawString.
		if (!StringUtils.isEmpty(TrdrModels.tdrHead.getTmlRemark())) {
			yLoc += ySpc;
			String[] token = TrdrModels.tdrHead.getTmlRemark().split("\r\n");
			for (int i = 0; i < token.length; i++) {
				yLoc += ySpc;
				drawNextPage(printer, yLoc);
				gc.drawString(token[i], leftMargin + 10, yLoc);	
			}
		}
		
		// Closes whichever page is open, whether that is the first page or one started by
		// drawNextPage.
		printer.endPage();
	}

	/**
	 * Draws a transposed grid with one column per operator and rows Operator, Full, Empty,
	 * Additional Slot, a blank row and Sub Total. The header column is four xCol wide. For md of
	 * size n, columns 1 to n-2 are data, column n-1 is left empty, and column n holds totals
	 * summed here rather than read from md. With three operators n is 5: data at xCol*4..6, a gap
	 * at xCol*7, and Total at xCol*8.
	 */
	private void getTableSlotUtil(com.evratia.client.common.model.code.CodeModels md, GC gc, String kind) {
		String str = "";
		TdrSlotModels tm = new TdrSlotModels();
		int fQty=0;
		int eQty=0;
		int aQty=0;
		int tQty=0;
		String title="Main ";
		if("INTER".equals(kind)) { title="Inter ";}
		for (int i = 0; i < md.getSize()+1; i++) {

			// tm is replaced only for data columns, so the header, gap and total columns never
			// read a row.
			if(i > 0 && i < md.getSize()-1) {tm = (TdrSlotModels) md.getArrayList().get(i-1);}
			for (int j = 0; j < 6; j++) {
				if (i == 0) {
					switch (j) {
					case 0:
						str = "Operator";
						break;
					case 1:
						str = title + "Trade(Full)";
						break;
					case 2:
						str = title + "Trade(Empty)";
						break;
					case 3:
						str = "Additional Slot(AK/BB)";
						break;
					case 5:
						str = "Sub Total";
						break;
					}
					// Row 4 is the deliberate blank row, so no label is drawn there.
					if (j != 4) {
						gc.drawString(str, leftMargin + 12 + (xCol * i), yLoc
								+ (yCol * j) + ySpcSpell);
					}
				} else if (i > 0 && i < md.getSize()-1) {
					switch (j) {
					case 0:
						str = tm.oper;
						break;
					case 1:
						str = Integer.toString(tm.fQty);
						// Running sums for the Total column are built while the data cells are
						// drawn, so that column must come after every data column.
						fQty += tm.fQty;
						break;
					case 2:
						str = Integer.toString(tm.eQty);
						eQty += tm.eQty;
						break;
					case 3:
						str = Integer.toString(tm.aQty);
						aQty += tm.aQty;
						break;
					case 5:
						str = Integer.toString(tm.tQty);
						tQty += tm.tQty;
						break;
					}
					if (j != 4) {
						// getSpaceStr left-pads each figure to four characters. Data column i
						// starts at xCol*(i+3), just right of the four-wide header.
						gc.drawString(getSpaceStr(str,4), leftMargin + 12 + (xCol * (i+3)), yLoc
								+ (yCol * j) + ySpcSpell);
					}
				} else if (i == md.getSize()) {
					switch (j) {
					case 0:
						str = "Total";
						break;
					case 1:
						str = Integer.toString(fQty);
						break;
					case 2:
						str = Integer.toString(eQty);
						break;
					case 3:
						str = Integer.toString(aQty);
						break;
					case 5:
						str = Integer.toString(tQty);
						break;
					}
					if (j != 4) {
						gc.drawString(getSpaceStr(str,4), leftMargin + 12 + (xCol * (i+3)), yLoc
								+ (yCol * j) + ySpcSpell);
					}
				}
				// Boxes are skipped for the blank row and for the gap column at index n-1, which
				// leaves a visible space before the totals.
				if (j != 4 && i != md.getSize()-1) {
					if (i == 0) {
						gc.drawRectangle(leftMargin + 10 + xCol * i, yLoc + yCol * j, xCol * 4, yCol);
					} else {
						gc.drawRectangle(leftMargin + 10 + xCol * (i+3), yLoc + yCol * j, xCol, yCol);
					}
				}
			}
		}

	}
	

	/**
	 * Same transposed layout as getTableSlotUtil, with five rows (Operator, Full, Empty, blank,
	 * Sub Total). The header is two xCol wide, so data column i starts at xCol*(i+1). Totals are
	 * again summed while drawing.
	 */
	private void getTableWgtUtil(com.evratia.client.common.model.code.CodeModels md, GC gc, String kind) {
		// The pattern "#0.0" keeps one decimal and a leading zero, so 0 prints as "0.0" and
		// 1234.56 as "1234.6".
		DecimalFormat df = new DecimalFormat("#0.0");
		String str = "";
		TdrSlotModels tm = new TdrSlotModels();
		float fWgt=0;
		float eWgt=0;
		float tWgt=0;
		String title="Main ";
		if("INTER".equals(kind)) { title="Inter ";}
		for (int i = 0; i < md.getSize()+1; i++) {

			if(i > 0 && i < md.getSize()-1) {tm = (TdrSlotModels) md.getArrayList().get(i-1);}
			for (int j = 0; j < 5; j++) {
				if (i == 0) {
					switch (j) {
					case 0:
						str = "Operator";
						break;
					case 1:
						str = title + "Trade(Full)";
						break;
					case 2:
						str = title + "Trade(Empty)";
						break;
					case 4:
						str = "Sub Total";
						break;
					}
					if (j != 3) {
						gc.drawString(str, leftMargin + 12 + (xCol * i), yLoc
								+ (yCol * j) + ySpcSpell);
					}
				} else if (i > 0 && i < md.getSize()-1) {
					switch (j) {
					case 0:
						str = tm.oper;
						break;
					case 1:
						str = df.format(tm.fWgt);
						fWgt += tm.fWgt;
						break;
					case 2:
						str = df.format(tm.eWgt);
						eWgt += tm.eWgt;
						break;
					case 4:
						str = df.format(tm.tWgt);
						tWgt += tm.tWgt;
						break;
					}
					if (j != 3) {
						// Weights are left-padded to seven characters, wider than the four used
						// for slot counts, to fit a decimal value.
						gc.drawString(getSpaceStr(str,7), leftMargin + 12 + (xCol * (i+1)), yLoc
								+ (yCol * j) + ySpcSpell);
					}
				} else if (i == md.getSize()) {
					switch (j) {
					case 0:
						str = "Total";
						break;
					case 1:
						str = df.format(fWgt);
						break;
					case 2:
						str = df.format(eWgt);
						break;
					case 4:
						str = df.format(tWgt);
						break;
					}
					if (j != 3) {
						gc.drawString(getSpaceStr(str,7), leftMargin + 12 + (xCol * (i+1)), yLoc
								+ (yCol * j) + ySpcSpell);
					}
				}
				if (j != 3 && i != md.getSize()-1) {
					if (i == 0) {
						gc.drawRectangle(leftMargin + 10 + xCol * i, yLoc + yCol * j, xCol * 2, yCol);
					} else {
						gc.drawRectangle(leftMargin + 10 + xCol * (i+1), yLoc + yCol * j, xCol, yCol);
					}
				}
			}
		}

	}

	/**
	 * Parses the string with the first pattern and reformats it without the fractional part. An
	 * empty input returns "" at once, and a parse failure is logged and also returns "".
	 */
	private String getDateFormat(String strDate) {
		if (StringUtils.isEmpty(strDate)) {
			return "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
			SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
			try {
				return fm2.format(formatter.parse(strDate));
			} catch (ParseException e) {
				log.error(e);
				return "";
			}
		}
	}

	/**
	 * Groups consecutive TrdrSummary rows by operator into TdrSlotModels. The input must be
	 * ordered by operator, because each change of operator closes the current group and an
	 * operator that reappears later gets a second column. Types F and R count as full, E as empty,
	 * and any other type adds nothing. Example: rows (A,X,F,10), (A,X,E,2), (A,Y,F,5), (B,X,F,3)
	 * with extra slots A/X=2, A/Y=0, B/X=1 give A full 15, empty 2, extra 2, total 19; B full 3,
	 * extra 1, total 4; and TTL 18, 2, 3, 23.
	 */
	private CodeModels changeSlotModel2(ArrayList md) {
		CodeModels ms = new CodeModels();
		TrdrSummary su = new TrdrSummary();
		TdrSlotModels ts = new TdrSlotModels();
		String oper1 = "";
		String oper2 = "";
		String pod1  = "";
		String pod2  = "";
		int fQty=0;
		int eQty=0;
		int aQty=0;
		int tQty=0;
		float fWgt=0;
		float eWgt=0;
		float tWgt=0;
		for (int i = 0; i < md.size(); i++) {
			su = (TrdrSummary) md.get(i);
			// Calling toString on the operator means a row with a null operator throws a
			// NullPointerException here.
			oper1 = su.getOper().toString();
			pod1 = su.getPod();
			
			
			// An empty oper2 marks the first row. After that, any change of operator flushes the
			// finished group into the totals and into ms.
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
			// additional AK/BB slots are counted once per operator/POD pair
			if (!oper1.equals(oper2) || !pod1.equals(pod2)) {
				// Extra AK/BB slots come from getVoidSt, which may store the computed value on
				// matching containers. Because only adjacent rows are compared, a pair that
				// reappears non-adjacently is counted again.
				int addSlot = getVoidSt(oper1, pod1);
				ts.aQty+= addSlot;
				ts.tQty+= addSlot;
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
			pod2  = su.getPod();
		}
		// Empty input returns an empty CodeModels. Otherwise the last group is added, then a blank
		// spacer, then a TTL row, so the size is groups + 2, which is the layout the slot and
		// weight grids index by.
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
	 * Adds the 20, 40, 45 and 4H box counts from the inbound row labelled "TTL" and the outbound
	 * main and inter-port rows labelled "TOTAL", then adds one per entry in tdrShift. Example:
	 * inbound t20 10 and t40 5, outbound main t20 3, and two shifts give 20.
	 */
	public int getTotalMovement() {
		TdrSumModels tm = new TdrSumModels();
		CodeModels md = new CodeModels();
		int total = 0;
		TdrSumView tv = new TdrSumView();
		md = tv.changeInSumModel(TrdrModels.tdrInSum);
		for (int i = 0; i < md.getSize(); i++) {
			tm = (TdrSumModels) md.getArrayList().get(i);
			if ("TTL".equals(tm.oper)) {
				total = total + tm.t20 + tm.t40 + tm.t45 + tm.t4h;
			}
		}
		md = tv.changeOutSumModel(TrdrModels.tdrOutMainSum);
		for (int i = 0; i < md.getSize(); i++) {
			tm = (TdrSumModels) md.getArrayList().get(i);
			if ("TOTAL".equals(tm.oper)) {
				total = total + tm.t20 + tm.t40 + tm.t45 + tm.t4h;
			}
		}
		md = tv.changeOutSumModel(TrdrModels.tdrOutIntSum);
		for (int i = 0; i < md.getSize(); i++) {
			tm = (TdrSumModels) md.getArrayList().get(i);
			if ("TOTAL".equals(tm.oper)) {
				total = total + tm.t20 + tm.t40 + tm.t45 + tm.t4h;
			}
		}
		
		total = total + TrdrModels.tdrShift.size();
		
		return total;
	}

	/**
	 * Draws the inbound summary: an OPR column, then five groups (Full, Empty, Reefer, Total,
	 * Weight) of option columns each, so option*5+1 columns. Rows 0 and 1 are headers and each
	 * later row shows one TdrSumModels. Every row first adds yCol and checks for a page break, so
	 * a long table can continue on the next page.
	 */
	private void getTableTdrSum(CodeModels md, GC gc) {
		DecimalFormat df = new DecimalFormat("#.#");
		String str = "";
		TdrSumModels tm = new TdrSumModels();
		for (int i = 0; i < md.getSize()+2; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			// rows 0 and 1 are the two header rows
			if(i > 1) {tm = (TdrSumModels) md.getArrayList().get(i-2);}
			for (int j = 0; j < option * 5 + 1; j++) {
				if (i == 0) {
					// Selects the first column of each group. With option 6, j = 1, 7, 13, 19, 25
					// make (j+5) divisible by 6, and (j+5)/6 gives group numbers 1 to 5.
					if(j > 0 && (j+(option-1))%option == 0) {
						switch (((j+(option-1))/option)) {
						case 1:
							str = "Full";
							break;
						case 2:
							str = "Empty";
							break;
						case 3:
							str = "Reefer";
							break;
						case 4:
							str = "Total";
							break;
						case 5:
							str = "Weight";
							break;
						}
						gc.drawString(str, leftMargin + (xCol * j) + xCol + str.length()/2, yLoc
								+ ySpcSpell);
					}
				} else if (i == 1) {
					if(j > 0) {
						int  xSpace = 0;
						// Widens the weight columns. With option 6, each column past 25 shifts
						// right by 0.4 xCol, so j = 27 moves 0.8 xCol. Options 3 and 2 add a third
						// of xCol per column.
						if (option == 6 && j > 24) { 
							xSpace = (int)(xCol *0.4) * (j-25);
						} else if (option == 3 && j > 12) {
							xSpace = (xCol/3) * (j-13);
						} else if (option == 2 && j > 8) {
							xSpace = (xCol/3) * (j-9);
						}
						if (option == 6) {
							// j%6 labels the group's columns in data order: j = 1 gives 1, "20",
							// and then "2H", "40", "4H", "45", with the sixth column (j%6 = 0)
							// labelled "53".
							switch (j%option) {
							case 0:
								gc.drawString("53", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							case 1:
								gc.drawString("20", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							case 2:
								gc.drawString("2H", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							case 3:
								gc.drawString("40", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							case 4:
								gc.drawString("4H", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							case 5:
								gc.drawString("45", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							}
						} else if (option == 3) {
							// With option 3 the sizes are merged: "20" covers 20 and 2H, "40"
							// covers 40 and 4H, and "45" stands alone. With option 2, "40" also
							// absorbs 45.
							switch (j%option) {
							case 0:
								gc.drawString("45", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							case 1:
								gc.drawString("20", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							case 2:
								gc.drawString("40", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							}
						} else if (option == 2) {
							switch (j%option) {
							case 0:
								gc.drawString("40", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							case 1:
								gc.drawString("20", leftMargin + 23 + (xCol * j) + xSpace, yLoc
										+ ySpcSpell);
								break;
							}
						}
					}
				} else if (i > 1 && !"".equals(tm.oper)) {
					if (option == 6) {
						switch (j) {
						case 0:
							str = tm.oper;
							break;
						case 1:
							str = Integer.toString(tm.f20);
							break;
						case 2:
							str = Integer.toString(tm.f2h);
							break;
						case 3:
							str = Integer.toString(tm.f40);
							break;
						case 4:
							str = Integer.toString(tm.f4h);
							break;
						case 5:
							str = Integer.toString(tm.f45);
							break;
						case 6:
							// The last column of each group sums the dw and dx counts, which is
							// the column headed "53" in the option-6 layout.
							str = Integer.toString(tm.fdw+tm.fdx);
							break;
						case 7:
							str = Integer.toString(tm.e20);
							break;
						case 8:
							str = Integer.toString(tm.e2h);
							break;
						case 9:
							str = Integer.toString(tm.e40);
							break;
						case 10:
							str = Integer.toString(tm.e4h);
							break;
						case 11:
							str = Integer.toString(tm.e45);
							break;
						case 12:
							str = Integer.toString(tm.edw+tm.edx);
							break;
						case 13:
							str = Integer.toString(tm.r20);
							break;
						case 14:
							str = Integer.toString(tm.r2h);
							break;
						case 15:
							str = Integer.toString(tm.r40);
							break;
						case 16:
							str = Integer.toString(tm.r4h);
							break;
						case 17:
							str = Integer.toString(tm.r45);
							break;
						case 18:
							str = Integer.toString(tm.rdw+tm.rdx);
							break;
						case 19:
							str = Integer.toString(tm.t20);
							break;
						case 20:
							str = Integer.toString(tm.t2h);
							break;
						case 21:
							str = Integer.toString(tm.t40);
							break;
						case 22:
							str = Integer.toString(tm.t4h);
							break;
						case 23:
							str = Integer.toString(tm.t45);
							break;
						case 24:
							str = Integer.toString(tm.tdw+tm.tdx);
							break;
						case 25:
							str = df.format(tm.w20);
							break;
						case 26:
							str = df.format(tm.w2h);
							break;
						case 27:
							str = df.format(tm.w40);
							break;
						case 28:
							str = df.format(tm.w4h);
							break;
						case 29:
							str = df.format(tm.w45);
							break;
						case 30:
							str = df.format(tm.wdw+tm.wdx);
							break;
						}
						
						// Weight figures are padded to six characters and shifted by the same 0.4
						// xCol steps as their header cells. Counts are padded to four.
						if (j > 24) {
							gc.drawString(getSpaceStr(str,6), leftMargin + 15 + (xCol * j)
									+ (int)(xCol * 0.4)*(j-25), yLoc
									+ ySpcSpell);
						} else { 
							gc.drawString(getSpaceStr(str,4), leftMargin + 15 + (xCol * j), yLoc
									+ ySpcSpell);
						}
					} else if (option == 3) {
						switch (j) {
						case 0:
							str = tm.oper;
							break;
						case 1:
							str = Integer.toString(tm.f20+tm.f2h);
							break;
						case 2:
							str = Integer.toString(tm.f40+tm.f4h);
							break;
						case 3:
							str = Integer.toString(tm.f45);
							break;
						case 4:
							str = Integer.toString(tm.e20+tm.e2h);
							break;
						case 5:
							str = Integer.toString(tm.e40+tm.e4h);
							break;
						case 6:
							str = Integer.toString(tm.e45);
							break;
						case 7:
							str = Integer.toString(tm.r20+tm.r2h);
							break;
						case 8:
							str = Integer.toString(tm.r40+tm.r4h);
							break;
						case 9:
							str = Integer.toString(tm.r45);
							break;
						case 10:
							str = Integer.toString(tm.t20+tm.t2h);
							break;
						case 11:
							str = Integer.toString(tm.t40+tm.t4h);
							break;
						case 12:
							str = Integer.toString(tm.t45);
							break;
						case 13:
							str = df.format(tm.w20+tm.w2h);
							break;
						case 14:
							str = df.format(tm.w40+tm.w4h);
							break;
						case 15:
							str = df.format(tm.w45);
							break;
						}
						if (j > 12) {
							gc.drawString(getSpaceStr(str,6), leftMargin + 15 + (xCol * j)
									+ (xCol/3*(j-13)), yLoc
									+ ySpcSpell);
						} else { 
							gc.drawString(getSpaceStr(str,4), leftMargin + 15 + (xCol * j), yLoc
									+ ySpcSpell);
						}
					} else if (option == 2) {
						switch (j) {
						case 0:
							str = tm.oper;
							break;
						case 1:
							str = Integer.toString(tm.f20+tm.f2h);
							break;
						case 2:
							str = Integer.toString(tm.f40+tm.f4h+tm.f45);
							break;
						case 3:
							str = Integer.toString(tm.e20+tm.e2h);
							break;
						case 4:
							str = Integer.toString(tm.e40+tm.e4h+tm.e45);
							break;
						case 5:
							str = Integer.toString(tm.r20+tm.r2h);
							break;
						case 6:
							str = Integer.toString(tm.r40+tm.r4h+tm.r45);
							break;
						case 7:
							str = Integer.toString(tm.t20+tm.t2h);
							break;
						case 8:
							str = Integer.toString(tm.t40+tm.t4h+tm.t45);
							break;
						case 9:
							str = df.format(tm.w20+tm.w2h);
							break;
						case 10:
							str = df.format(tm.w40+tm.w4h+tm.w45);
							break;
						}
						if (j > 8) {
							gc.drawString(getSpaceStr(str,6), leftMargin + 15 + (xCol * j)
									+ (xCol/3*(j-9)), yLoc
									+ ySpcSpell);
						} else { 
							gc.drawString(getSpaceStr(str,4), leftMargin + 15 + (xCol * j), yLoc
									+ ySpcSpell);
						}
					}
				}
				// Row 0 draws one box per group, spanning option columns, with the weight group
				// wider. The OPR box is drawn two rows tall so that it also covers row 1.
				if(i == 0) {
					if(j > 0 && (j+(option-1))%option == 0) {
						if (option == 6 && j > 24) {
							gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, (int)(xCol*1.4) * option, yCol);
						} else if (option == 3 && j > 12) {
							gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, (xCol*4/3) * option, yCol);
						} else if (option == 2 && j > 8) {
							gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, (xCol*4/3) * option, yCol);
						} else {
							gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol * option, yCol);
						}
					} else if(j == 0){
						gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol *(j+2));
						gc.drawString("OPR", leftMargin + 21 + (xCol * j), yLoc
								+ ySpcSpell);
					}
				} else {
					// The row where i equals md.getSize() shows the second-to-last child. It gets
					// no boxes apart from the option 3 and 2 weight cells, and cell 0 of row 1 is
					// skipped because the OPR box already covers it.
					if (option == 6 && j > 24 && i != md.getSize()) {
						gc.drawRectangle(leftMargin + 10 + xCol * j + 
								(int)(xCol*0.4) * (j - 25), yLoc, (int)(xCol * 1.4), yCol);
					} else if (option == 3 && j > 12) {
						gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol/3*(j-13)), yLoc, (xCol*4/3), yCol);
					} else if (option == 2 && j > 8) {
						gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol/3*(j-9)), yLoc, (xCol*4/3), yCol);
					} else if ((j == 0 && i == 1) || i == md.getSize()) {
						continue;
					} else {
						gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
					} 
				}
			}
		}

	}

	/**
	 * Outbound variant of getTableTdrSum with OPR and POD leading columns, so option*5+2 columns.
	 * Those two columns are 4/3 xCol wide, which shifts every later column right by 2/3 xCol.
	 */
	private void getTableTdrSum2(CodeModels md, GC gc) {
		DecimalFormat df = new DecimalFormat("#.#");
		String str = "";
		TdrSumModels tm = new TdrSumModels();
		for (int i = 0; i < md.getSize()+2; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			// rows 0 and 1 are the two header rows
			if(i > 1) {tm = (TdrSumModels) md.getArrayList().get(i-2);}
			for (int j = 0; j < option * 5 + 2; j++) {
				if (i == 0) {
					// Group starts for option 6 are j = 2, 8, 14, 20 and 26, where (j+4) is
					// divisible by 6.
					if(j > 1 && (j+(option-2))%option == 0) {
						switch (((j+(option-2))/option)) {
						case 1:
							str = "Full";
							break;
						case 2:
							str = "Empty";
							break;
						case 3:
							str = "Reefer";
							break;
						case 4:
							str = "Total";
							break;
						case 5:
							str = "Weight";
							break;
						}
						gc.drawString(str, leftMargin + (xCol * j) + xCol + str.length(), yLoc
								+ ySpcSpell);
					}
				} else if (i == 1) {
					if(j > 1) {
						int  xSpace = 0;
						if (option == 6 && j > 24) { 
							xSpace = (int)(xCol *0.4) * (j-25);
						} else if (option == 3 && j > 13) {
							xSpace = (xCol*2/3) * (j-14);
						} else if (option == 2 && j > 9) {
							xSpace = (xCol*2/3) * (j-10);
						}
						if (option == 6) {
							// For option 6, (j-1)%6 maps j = 2 to 1, which is "20". Options 3 and
							// 2 use j%option instead: with option 3, j = 2, 3, 4 give "20", "40",
							// "45".
							switch ((j-1)%option) {
							case 0:
								gc.drawString("53", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							case 1:
								gc.drawString("20", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							case 2:
								gc.drawString("2H", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							case 3:
								gc.drawString("40", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							case 4:
								gc.drawString("4H", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							case 5:
								gc.drawString("45", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							}
						} else if (option == 3) {
							switch (j%option) {
							case 0:
								gc.drawString("40", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							case 1:
								gc.drawString("45", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							case 2:
								gc.drawString("20", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							}
						} else if (option == 2) {
							switch (j%option) {
							case 0:
								gc.drawString("20", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							case 1:
								gc.drawString("40", leftMargin + 23 + (xCol * j) + xSpace + (xCol*2/3), yLoc
										+ ySpcSpell);
								break;
							}
						}
					}
				} else if (i > 1 && !"".equals(tm.oper)) {
					if (option == 6) {
						switch (j) {
						case 0:
							str = tm.oper;
							break;
						case 1:
							str = tm.pod;
							break;
						case 2:
							str = Integer.toString(tm.f20);
							break;
						case 3:
							str = Integer.toString(tm.f2h);
							break;
						case 4:
							str = Integer.toString(tm.f40);
							break;
						case 5:
							str = Integer.toString(tm.f4h);
							break;
						case 6:
							str = Integer.toString(tm.f45);
							break;
						case 7:
							str = Integer.toString(tm.fdw+tm.fdx);
							break;
						case 8:
							str = Integer.toString(tm.e20);
							break;
						case 9:
							str = Integer.toString(tm.e2h);
							break;
						case 10:
							str = Integer.toString(tm.e40);
							break;
						case 11:
							str = Integer.toString(tm.e4h);
							break;
						case 12:
							str = Integer.toString(tm.e45);
							break;
						case 13:
							str = Integer.toString(tm.edw+tm.edx);
							break;
						case 14:
							str = Integer.toString(tm.r20);
							break;
						case 15:
							str = Integer.toString(tm.r2h);
							break;
						case 16:
							str = Integer.toString(tm.r40);
							break;
						case 17:
							str = Integer.toString(tm.r4h);
							break;
						case 18:
							str = Integer.toString(tm.r45);
							break;
						case 19:
							str = Integer.toString(tm.rdw+tm.rdx);
							break;
						case 20:
							str = Integer.toString(tm.t20);
							break;
						case 21:
							str = Integer.toString(tm.t2h);
							break;
						case 22:
							str = Integer.toString(tm.t40);
							break;
						case 23:
							str = Integer.toString(tm.t4h);
							break;
						case 24:
							str = Integer.toString(tm.t45);
							break;
						case 25:
							str = Integer.toString(tm.tdw+tm.tdx);
							break;
						case 26:
							str = df.format(tm.w20);
							break;
						case 27:
							str = df.format(tm.w2h);
							break;
						case 28:
							str = df.format(tm.w40);
							break;
						case 29:
							str = df.format(tm.w4h);
							break;
						case 30:
							str = df.format(tm.w45);
							break;
						case 31:
							str = df.format(tm.wdw+tm.wdx);
							break;
						}
						
						// OPR and POD values are padded to five characters at the 4/3-wide column
						// positions. The other cells follow the 2/3 xCol shift.
						if (j < 2) {
							gc.drawString(getSpaceStr(str,5), leftMargin + 15 + (xCol*4/3) * j, yLoc
									+ ySpcSpell);
						} else if (j > 25) {
							gc.drawString(getSpaceStr(str,6), leftMargin + 15 + (xCol * j)
									+ (int)(xCol * 0.4)*(j-24), yLoc
									+ ySpcSpell);
						} else { 
							gc.drawString(getSpaceStr(str,4), leftMargin + 15 + (xCol * j) + (xCol*2/3), yLoc
									+ ySpcSpell);
						}
					} else if (option == 3) {
						switch (j) {
						case 0:
							str = tm.oper;
							break;
						case 1:
							str = tm.pod;
							break;
						case 2:
							str = Integer.toString(tm.f20+tm.f2h);
							break;
						case 3:
							str = Integer.toString(tm.f40+tm.f4h);
							break;
						case 4:
							str = Integer.toString(tm.f45);
							break;
						case 5:
							str = Integer.toString(tm.e20+tm.e2h);
							break;
						case 6:
							str = Integer.toString(tm.e40+tm.e4h);
							break;
						case 7:
							str = Integer.toString(tm.e45);
							break;
						case 8:
							str = Integer.toString(tm.r20+tm.r2h);
							break;
						case 9:
							str = Integer.toString(tm.r40+tm.r4h);
							break;
						case 10:
							str = Integer.toString(tm.r45);
							break;
						case 11:
							str = Integer.toString(tm.t20+tm.t2h);
							break;
						case 12:
							str = Integer.toString(tm.t40+tm.t4h);
							break;
						case 13:
							str = Integer.toString(tm.t45);
							break;
						case 14:
							str = df.format(tm.w20+tm.w2h);
							break;
						case 15:
							str = df.format(tm.w40+tm.w4h);
							break;
						case 16:
							str = df.format(tm.w45);
							break;
						}
						if (j < 2) {
							gc.drawString(getSpaceStr(str,5), leftMargin + 15 + (xCol*4/3) * j, yLoc
									+ ySpcSpell);
						} else if (j > 13) {
							gc.drawString(getSpaceStr(str,6), leftMargin + 15 + (xCol * j)
									+ (xCol*2/3*(j-14))+(xCol*2/3), yLoc
									+ ySpcSpell);
						} else { 
							gc.drawString(getSpaceStr(str,4), leftMargin + 15 + (xCol * j) + (xCol*2/3), yLoc
									+ ySpcSpell);
						}
					} else if (option == 2) {
						switch (j) {
						case 0:
							str = tm.oper;
							break;
						case 1:
							str = tm.pod;
							break;
						case 2:
							str = Integer.toString(tm.f20+tm.f2h);
							break;
						case 3:
							str = Integer.toString(tm.f40+tm.f4h+tm.f45);
							break;
						case 4:
							str = Integer.toString(tm.e20+tm.e2h);
							break;
						case 5:
							str = Integer.toString(tm.e40+tm.e4h+tm.e45);
							break;
						case 6:
							str = Integer.toString(tm.r20+tm.r2h);
							break;
						case 7:
							str = Integer.toString(tm.r40+tm.r4h+tm.r45);
							break;
						case 8:
							str = Integer.toString(tm.t20+tm.t2h);
							break;
						case 9:
							str = Integer.toString(tm.t40+tm.t4h+tm.t45);
							break;
						case 10:
							str = df.format(tm.w20+tm.w2h);
							break;
						case 11:
							str = df.format(tm.w40+tm.w4h+tm.w45);
							break;
						}
						if (j < 2) {
							gc.drawString(getSpaceStr(str,5), leftMargin + 15 + (xCol*4/3) * j, yLoc
									+ ySpcSpell);
						} else if (j > 9) {
							gc.drawString(getSpaceStr(str,6), leftMargin + 15 + (xCol * j)
									+ (xCol*2/3*(j-10))+(xCol*2/3), yLoc
									+ ySpcSpell);
						} else { 
							gc.drawString(getSpaceStr(str,4), leftMargin + 15 + (xCol * j) + (xCol*2/3), yLoc
									+ ySpcSpell);
						}
					}
				}
				if(i == 0) {
					if(j > 1 && (j+(option-2))%option == 0) {
						if (option == 6 && j > 24) {
							gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol*2/3), yLoc, (int)(xCol*1.4) * (j - 25) * option, yCol);
						} else if (option == 3 && j > 13) {
							gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol*2/3), yLoc, (xCol*5/3) * option, yCol);
						} else if (option == 2 && j > 9) {
							gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol*2/3), yLoc, (xCol*5/3) * option, yCol);
						} else {
							gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol*2/3), yLoc, xCol * option, yCol);
						}
					} else if(j == 0){
						gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*4/3, yCol *2);
						gc.drawString("OPR", leftMargin + 21 + (xCol * j), yLoc
								+ ySpcSpell);
					} else if(j == 1){
						gc.drawRectangle(leftMargin + 10 + xCol * j+xCol/3, yLoc, xCol*4/3, yCol *2);
						gc.drawString("POD", leftMargin + 21 + (xCol * j) + xCol/3, yLoc
								+ ySpcSpell);
					}
				} else if ((j >= 2 || i != 1) && (i != md.getSize() || "".equals(tm.oper))) {
					if (option == 6  && j > 25 && ( !"".equals(tm.oper) || i < 2)) {
						gc.drawRectangle(leftMargin + 10 + xCol * (j + 1) + 
								(int)(xCol*0.4) * (j - 27)+6, yLoc, (int)(xCol * 1.4), yCol);
					} else if (option == 3 && j > 13 && !"".equals(tm.oper)) {
						gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol*2/3*(j-14) + (xCol*2/3)),
								yLoc, (xCol*5/3), yCol);
					} else if (option == 2 && j > 9 && !"".equals(tm.oper)) {
						gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol*2/3*(j-10) + (xCol*2/3)),
							yLoc, (xCol*5/3), yCol);
					} else if (j < 2 && !"".equals(tm.oper)) {
						gc.drawRectangle(leftMargin + 10 + xCol * j+xCol/3*(j), yLoc, (xCol*4/3), yCol);
					} else if (!"".equals(tm.oper) || i < 2) {
						gc.drawRectangle(leftMargin + 10 + xCol * j + (xCol*2/3), yLoc, xCol, yCol);
					} 
				}
			}
		}

	}
	
	/**
	 * Integer division splits the value into whole minutes and leftover whole seconds, and
	 * single-digit seconds get a leading zero. Example: 3,723,000 gives 62, then 3000 remains, so
	 * the result is "62:03"; 59,999 gives "0:59".
	 */
	private String getFormatTime(long value) {
		String time = "";
		time = Long.toString(value / 60000);
		value = value - (Long.parseLong(time) * 60000);
		if (Integer.toString((int) (value / 1000)).length() == 1) {
			time = time + ":0" + Integer.toString((int) (value / 1000));
		} else if (Integer.toString((int) (value / 1000)).length() == 2) {
			time = time + ":" + Integer.toString((int) (value / 1000));
		} else {
			time = time + ":00";
		}
		return time;
	}

	/**
	 * Draws break-bulk detail with 11 columns and a header row. The Cntr No box is two xCol wide,
	 * which moves SZTP and Weight to j+1, and Weight is 1.5 xCol wide, which moves the OV columns
	 * to j+1.5.
	 */
	private void getTableTdrDetailBB(ArrayList al, GC gc) {
		String str = "";
		TrdrVoidWork td = new TrdrVoidWork();
		for (int i = 0; i < al.size()+1; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			// Row 0 is the header, so data row i shows list element i-1, cast to TrdrVoidWork.
			if(i > 0) {td = (TrdrVoidWork) al.get(i-1);}
			for (int j = 0; j < 11; j++) {
				if(i == 0) {
					switch (j) {
					case 0:
						str = "OPR";
						break;
					case 1:
						str = "POL";
						break;
					case 2:
						str = "POD";
						break;
					case 3:
						str = "Cntr No";
						break;
					case 4:
						str = "SZTP";
						break;
					case 5:
						str = "Weight";
						break;
					case 6:
						str = "OVF";
						break;
					case 7:
						str = "OVA";
						break;
					case 8:
						str = "OVP";
						break;
					case 9:
						str = "OVS";
						break;
					case 10:
						str = "OVH";
						break;
					}
					// Header text for the OV columns is offset by a full xCol and reduced by the
					// label's character count in pixels, which nudges longer labels slightly left.
					if(j > 5) {
						gc.drawString(str, leftMargin  + xCol * (j + 1) + (xCol) -str.length(), yLoc
								+ ySpcSpell);
					} else if(j > 3) {
						gc.drawString(str, leftMargin  + xCol * (j + 1) + (xCol/2) -str.length(), yLoc
								+ ySpcSpell);
					} else {
						gc.drawString(str, leftMargin  + xCol * j + (xCol/2) -str.length(), yLoc
								+ ySpcSpell);
					}
					
				} else if(i > 0){
					switch (j) {
					case 0:
						str = td.getOper();
						break;
					case 1:
						str = td.getPol();
						break;
					case 2:
						str = td.getPod();
						break;
					case 3:
						str = td.getCntrno();
						break;
					case 4:
						str = td.getSztp();
						break;
					case 5:
						str = td.getWeight();
						break;
					case 6:
						str = td.getOvf();
						break;
					case 7:
						str = td.getOva();
						break;
					case 8:
						str = td.getOvp();
						break;
					case 9:
						str = td.getOvs();
						break;
					case 10:
						str = td.getOvh();
						break;
					}
					if(j > 5) {
						gc.drawString(str, leftMargin  + xCol * (j + 1) + (xCol) -str.length(), yLoc
								+ ySpcSpell);
					} else if(j > 3) {
						gc.drawString(str, leftMargin  + xCol * (j + 1) + (xCol/2) -str.length(), yLoc
								+ ySpcSpell);
					} else {
						gc.drawString(str, leftMargin  + 12 + xCol * j, yLoc
								+ ySpcSpell);
					}
				}
				if(j == 3) {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
				} else if(j == 4) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
				} else if(j == 5) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);
				} else if(j > 5) {
					gc.drawRectangle(leftMargin + (int)(10 + xCol * (j + 1.5)), yLoc, xCol, yCol);
				} else {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
				}
			}
		}

	}

	/**
	 * Awkward-cargo detail with nine columns, using the same box geometry as the break-bulk table
	 * but with only the OVP, OVS and OVH overhang columns.
	 */
	private void getTableTdrDetailAK(ArrayList al, GC gc) {
		String str = "";
		TrdrVoid td = new TrdrVoid();
		for (int i = 0; i < al.size()+1; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			if(i > 0) {td = (TrdrVoid) al.get(i-1);}
			for (int j = 0; j < 9; j++) {
				if(i == 0) {
					switch (j) {
					case 0:
						str = "OPR";
						break;
					case 1:
						str = "POL";
						break;
					case 2:
						str = "POD";
						break;
					case 3:
						str = "Cntr No";
						break;
					case 4:
						str = "SZTP";
						break;
					case 5:
						str = "Weight";
						break;
					case 6:
						str = "OVP";
						break;
					case 7:
						str = "OVS";
						break;
					case 8:
						str = "OVH";
						break;
					}
					// Header labels sit 30 pixels into the cell, while data values in the first
					// four columns start 12 pixels in, so headers and values are not left-aligned
					// to each other.
					if (j != 4 && j != 5) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5) + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + xCol * j + 30, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
					
				} else if(i > 0){
					switch (j) {
					case 0:
						str = td.getOper();
						break;
					case 1:
						str = td.getPol();
						break;
					case 2:
						str = td.getPod();
						break;
					case 3:
						str = td.getCntrno();
						break;
					case 4:
						str = td.getSztp();
						break;
					case 5:
						str = td.getWeight();
						break;
					case 6:
						str = td.getOvp();
						break;
					case 7:
						str = td.getOvs();
						break;
					case 8:
						str = td.getOvh();
						break;
					}
					
					if (j != 4 && j != 5) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5) + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + 12 + xCol * j, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
				}
				
				if(j == 3) {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
				} else if(j == 4) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
				} else if(j == 5) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);
				} else if(j > 5) {
					gc.drawRectangle(leftMargin + (int)(10 + xCol * (j + 1.5)), yLoc, xCol, yCol);
				} else {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
				}
			}
		}

	}
	
	/**
	 * Left-pads with spaces up to length. Null becomes "", and longer strings are returned
	 * unchanged. Example: ("12", 4) gives "  12".
	 */
	private String getSpaceStr(String str, int length) {
		if(str == null) { str ="";}
		for(int i=str.length();i < length; i++) {
			str = " " + str;
		}
		return str;
		
	}
	/**
	 * Reefer detail with seven columns. The temperature uses the same offset as the OV columns of
	 * the other tables.
	 */
	private void getTableTdrDetailRF(ArrayList al, GC gc) {
		String str = "";
		TrdrRf td = new TrdrRf();
		for (int i = 0; i < al.size()+1; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			if(i > 0) {td = (TrdrRf) al.get(i-1);}
			for (int j = 0; j < 7; j++) {
				if(i == 0) {
					switch (j) {
					case 0:
						str = "OPR";
						break;
					case 1:
						str = "POL";
						break;
					case 2:
						str = "POD";
						break;
					case 3:
						str = "Cntr No";
						break;
					case 4:
						str = "SZTP";
						break;
					case 5:
						str = "Weight";
						break;
					case 6:
						str = "Temp";
						break;
					}
					if (j != 4 && j != 5) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5) + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + xCol * j + 30, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
					
				} else if(i > 0){
					switch (j) {
					case 0:
						str = td.getOper();
						break;
					case 1:
						str = td.getPol();
						break;
					case 2:
						str = td.getPod();
						break;
					case 3:
						str = td.getCntrno();
						break;
					case 4:
						str = td.getSztp();
						break;
					case 5:
						str = td.getWeight();
						break;
					case 6:
						// A null temperature is shown as "0C", padded to four characters ("  0C"),
						// instead of being left blank.
						if(td.getTemp() == null) { str = (getSpaceStr("0C",4));}
						else { str = (getSpaceStr(td.getTemp(),4));}
						break;
					}
					if (j != 4 && j != 5) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5) + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + 12 + xCol * j, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
				}
				if(j == 3) {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
				} else if(j == 4) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
				} else if(j == 5) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);
				} else if(j > 5) {
					gc.drawRectangle(leftMargin + (int)(10 + xCol * (j + 1.5)), yLoc, xCol, yCol);
				} else {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
				}
			}
		}

	}

	/**
	 * Dangerous-cargo detail whose last two columns hold the IMDG class and UN number.
	 */
	private void getTableTdrDetailDg(ArrayList al, GC gc) {
		String str = "";
		TrdrDg td = new TrdrDg();
		for (int i = 0; i < al.size()+1; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			if(i > 0) {td = (TrdrDg) al.get(i-1);}
			for (int j = 0; j < 8; j++) {
				if(i == 0) {
					switch (j) {
					case 0:
						str = "OPR";
						break;
					case 1:
						str = "POL";
						break;
					case 2:
						str = "POD";
						break;
					case 3:
						str = "Cntr No";
						break;
					case 4:
						str = "SZTP";
						break;
					case 5:
						str = "Weight";
						break;
					case 6:
						str = "IMDG";
						break;
					case 7:
						str = "UN No";
						break;
					}
					if (j != 4 && j != 5) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5) + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + xCol * j + 30, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
					
				} else if(i > 0){
					switch (j) {
					case 0:
						str = td.getOper();
						break;
					case 1:
						str = td.getPol();
						break;
					case 2:
						str = td.getPod();
						break;
					case 3:
						str = td.getCntrno();
						break;
					case 4:
						str = td.getSztp();
						break;
					case 5:
						str = td.getWeight();
						break;
					case 6:
						str = td.getImdg();
						break;
					case 7:
						str = td.getUnNo();
						break;
					}
					if (j != 4 && j != 5) {
						if(j > 5) {
							// IMDG and UN values are shifted half a column right and reduced by
							// their character count in pixels, unlike the header labels above
							// them.
							gc.drawString(str, leftMargin + (int)(xCol * 0.5)+ xCol * (j + 1) + xCol/2 - str.length(), yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + 12 + xCol * j, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + xCol/2 - str.length(), yLoc
								+ ySpcSpell);
					}
				}
				if(j == 3) {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
				} else if(j == 4) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
				} else if(j == 5) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);
				} else if(j > 5) {
					gc.drawRectangle(leftMargin + (int)(10 + xCol * (j + 1.5)), yLoc, xCol, yCol);
				} else {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
				}
			}
		}

	}

	/**
	 * Plain container detail with six columns (OPR, POL, POD, Cntr No, SZTP, Weight), used for the
	 * damaged, 45FT, mishandled, transshipment and temporary lists.
	 */
	private void getTableTdrDetail(ArrayList al, GC gc) {
		String str = "";
		TrdrDetail td = new TrdrDetail();
		for (int i = 0; i < al.size()+1; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			if(i > 0) {td = (TrdrDetail) al.get(i-1);}
			for (int j = 0; j < 6; j++) {
				if(i == 0) {
					switch (j) {
					case 0:
						str = "OPR";
						break;
					case 1:
						str = "POL";
						break;
					case 2:
						str = "POD";
						break;
					case 3:
						str = "Cntr No";
						break;
					case 4:
						str = "SZTP";
						break;
					case 5:
						str = "Weight";
						break;
					}
					if (j != 4 && j != 5) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5) + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + xCol * j + 30, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
					
				} else if(i > 0){
					switch (j) {
					case 0:
						str = td.getOper();
						break;
					case 1:
						str = td.getPol();
						break;
					case 2:
						str = td.getPod();
						break;
					case 3:
						str = td.getCntrno();
						break;
					case 4:
						str = td.getSztp();
						break;
					case 5:
						str = td.getWeight();
						break;
				}
				if (j != 4 && j != 5) {
					if(j > 5) {
						gc.drawString(str, leftMargin + (int)(xCol * 0.5)+ xCol * (j + 1) + 30, yLoc
							+ ySpcSpell);
					} else {
						gc.drawString(str, leftMargin + 12 + xCol * j, yLoc
								+ ySpcSpell);
					}
				} else {
					gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
				}
				if(j == 3) {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
				} else if(j == 4) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
				} else if(j == 5) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);
				} else {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
				}
			}
		}

	}
	/**
	 * Change-of-destination detail, where the seventh column is the COD value.
	 */
	private void getTableTdrDetailCod(ArrayList al, GC gc) {
		String str = "";
		TrdrCod td = new TrdrCod();
		for (int i = 0; i < al.size()+1; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			if(i > 0) {td = (TrdrCod) al.get(i-1);}
			for (int j = 0; j < 7; j++) {
				if(i == 0) {
					switch (j) {
					case 0:
						str = "OPR";
						break;
					case 1:
						str = "POL";
						break;
					case 2:
						str = "POD";
						break;
					case 3:
						str = "Cntr No";
						break;
					case 4:
						str = "SZTP";
						break;
					case 5:
						str = "Weight";
						break;
					case 6:
						str = "COD";
						break;
					}
					if (j != 4 && j != 5) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5) + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + xCol * j + 30, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
					
				} else if(i > 0){
					switch (j) {
					case 0:
						str = td.getOper();
						break;
					case 1:
						str = td.getPol();
						break;
					case 2:
						str = td.getPod();
						break;
					case 3:
						str = td.getCntrno();
						break;
					case 4:
						str = td.getSztp();
						break;
					case 5:
						str = td.getWeight();
						break;
					case 6:
						str = td.getCod();
						break;
				}
					
				// A null value leaves its cell empty instead of being passed to drawString, and
				// the cell box is still drawn below.
				if(str != null) {
					if (j != 4 && j != 5 ) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5)+ xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + 12 + xCol * j, yLoc
									+ ySpcSpell);
						}
					} else {
					
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
				}
				}
				if(j == 3) {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
				} else if(j == 4) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
				} else if(j == 5) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);
				} else if(j > 5) {
					gc.drawRectangle(leftMargin + (int)(10 + xCol * (j + 1.5)), yLoc, xCol, yCol);
				} else {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
				}
			}
		}

	}
	
	/**
	 * Restow detail from VContainer entries: From and To are the previous and new stow positions,
	 * and the weight is formatted with "#.#".
	 */
	private void getTableTdrDetailRestow(ArrayList al, GC gc) {
		String str = "";
		VContainer cntr = new VContainer();
		DecimalFormat df = new DecimalFormat("#.#");
		for (int i = 0; i < al.size()+1; i++) {
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			if(i > 0) {cntr = (VContainer) al.get(i-1);}
			for (int j = 0; j < 11; j++) {
				if(i == 0) {
					switch (j) {
					case 0:
						str = "OPR";
						break;
					case 1:
						str = "POL";
						break;
					case 2:
						str = "POD";
						break;
					case 3:
						str = "Cntr No";
						break;
					case 4:
						str = "SZTP";
						break;
					case 5:
						str = "Weight";
						break;
					case 6:
						str = "From";
						break;
					case 7:
						str = "To";
						break;
					case 8:
						str = "Reason";
						break;
					case 9:
						str = "Acc.";
						break;
					case 10:
						str = "Party";
						break;
					}
					if (j != 4 && j != 5 ) {
						if(j > 5) {
							gc.drawString(str, leftMargin + (int)(xCol * 0.5) + xCol * (j + 1) +20, yLoc
								+ ySpcSpell);
						} else {
							gc.drawString(str, leftMargin + xCol * j + 30, yLoc
									+ ySpcSpell);
						}
					} else {
						gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
					}
					
				} else if(i > 0){
					switch (j) {
					case 0:
						str = cntr.getOperator();
						break;
					case 1:
						str = cntr.getPol();
						break;
					case 2:
						str = cntr.getPod();
						break;
					case 3:
						str = cntr.getContainer_no();
						break;
					case 4:
						str = cntr.getSztp();
						break;
					case 5:
						str = df.format(cntr.getWeight());
						break;
					case 6:
						str = cntr.getPre_position();
						break;
					case 7:
						str = cntr.getStow_position();
						break;
					case 8:
						// String concatenation turns a null shift type or reason into the text
						// "null" inside this cell.
						str = cntr.getShift_type() + cntr.getShift_rsn();
						break;
					case 9:
						str = cntr.getShift_acct();
						break;
					case 10:
						str = cntr.getShift_resp();
						break;
				}
					
				if (j != 4 && j != 5 ) {
					if(j > 5) {
						gc.drawString(str, leftMargin + (int)(xCol * 0.5)+ xCol * (j + 1) + 15, yLoc
							+ ySpcSpell);
					} else {
						gc.drawString(str, leftMargin + 12 + xCol * j, yLoc
								+ ySpcSpell);
					}
				} else {
					gc.drawString(str, leftMargin + xCol * (j + 1) + 30, yLoc
								+ ySpcSpell);
				}
				}
				if(j == 3) {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
				} else if(j == 4) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
				} else if(j == 5) {
					gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);
				} else if(j > 5) {
					// Same as the j + 1.5 offset used by the other tables, so the restow columns
					// line up with them.
					gc.drawRectangle(leftMargin + (int)(10 + xCol * (j + 1) +xCol*0.5), yLoc, xCol, yCol);
				} else {
					gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
				}
			}
		}

	}
	
	/**
	 * Draws a cross table of additional slots with one row per operator, one column per POD, a
	 * TOTAL column and a TOTAL row. Example: A/X 2, A/Y 1 and B/X 3 give row A as 2, 1, total 3;
	 * row B as 3, blank, total 3; and TOTAL as 5, 1, 6. The return value is the operator count
	 * plus one.
	 */
	private int getTableAkBb(GC gc) {
		Hashtable opers = new Hashtable();
		Hashtable pods = new Hashtable();
		Hashtable operSlot = new Hashtable();
		Hashtable podSlot;
		Hashtable sum = new Hashtable();
		int sumValue=0;
		int j = 0;
		int k = 0;
		// collect additional slots per operator and POD
		for (int i=0;i < TrdrModels.tdrOutVoidSt.size();i++) {
			// Records each operator and POD once, stores the slot count per pair in a nested
			// table, and recomputes it with getVoidSt each time the pair reappears.
			int slot = 0;
			podSlot = new Hashtable();
			VContainer cntr = (VContainer) TrdrModels.tdrOutVoidSt.get(i);
			opers.put(cntr.getOperator(), true);
			pods.put(cntr.getPod(), true);
			// Both branches store the same value. The first starts a new POD map for an operator
			// not yet seen, and the second adds to that operator's existing map.
			if(operSlot.get(cntr.getOperator()) == null) {
				slot = getVoidSt(cntr.getOperator(), cntr.getPod());
				podSlot.put(cntr.getPod(), String.valueOf(slot));
			} else {
				podSlot = (Hashtable) operSlot.get(cntr.getOperator());
				slot = getVoidSt(cntr.getOperator(), cntr.getPod());
				podSlot.put(cntr.getPod(), String.valueOf(slot));
			}
			operSlot.put(cntr.getOperator(), podSlot);
		}
		String key = "";
		String key2 = "";
		// Hashtable iteration order is unspecified, but both tables are left unchanged from here
		// on, so every pass over pods visits the PODs in the same order and the cells stay under
		// their headers.
		Iterator keys = opers.keySet().iterator();
		while (keys.hasNext()) {
			int xSum = 0;
			// j is 0 only before the first operator row, so the POD header line is drawn exactly
			// once.
			if(j == 0) {
				key = "POD";
				gc.drawString(key,
					leftMargin + (xCol*k) + 50, yLoc + (yCol*j)
					+ ySpcSpell);
				gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc + yCol * j, xCol, yCol);

				Iterator keys2 = pods.keySet().iterator();
				while(keys2.hasNext()) {
					k++;
					key2 = (String) keys2.next();
					gc.drawString(key2,
							leftMargin + (xCol*k) + 50, yLoc + (yCol*j)
							+ ySpcSpell);
					gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc + yCol * j, xCol, yCol);
				}
				key2 = "TOTAL";
				gc.drawString(key2,
					leftMargin + (xCol*(k+1)) +xCol/4  -key2.length(), yLoc
					+ ySpcSpell);
				gc.drawRectangle(leftMargin + 20 + xCol * (k+1), yLoc, xCol, yCol);
				j = 0;
			}
			key = (String) keys.next();
			k = 0;
			j++;
			yLoc += yCol;
			drawNextPage(printer, yLoc);
			Iterator keys2 = pods.keySet().iterator();
			while(keys2.hasNext()) {
				key2 = (String) keys2.next();
				if(k==0) {
					gc.drawString(key,
						leftMargin + (xCol*k) + 50, yLoc
						+ ySpcSpell);
					gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);
				}
				k++;
				String str ="";
				podSlot = (Hashtable) operSlot.get(key);
				// A POD the operator has no containers for prints as an empty cell and adds
				// nothing to the sums.
				if(podSlot != null && !StringUtils.isEmpty((String) podSlot.get(key2))) { 
					str= (String) podSlot.get(key2);
				}
				gc.drawString(str, leftMargin + (xCol*k) + 50, yLoc
						+ ySpcSpell);
				gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);
				if(!StringUtils.isEmpty(str)) {
					xSum += Integer.parseInt(str);
					if (sum.get(key2) == null) {
						sumValue=Integer.parseInt(str);
					} else {
						sumValue=Integer.parseInt(str) + Integer.parseInt((String) sum.get(key2));
					}
				} else if (sum.get(key2) == null) {
					sumValue = 0;
				} else {
					sumValue = Integer.parseInt((String) sum.get(key2));
				}
				// Column sums are kept as strings. Every POD gets an entry ("0" if no operator has
				// it yet) on the first operator's row, so the TOTAL row below always finds a
				// value.
				sum.put(key2, String.valueOf(sumValue));
			}
			k++;
			gc.drawString(String.valueOf(xSum), leftMargin + (xCol*(k)) +xCol/4 
					-String.valueOf(xSum).length(), yLoc + ySpcSpell);
			gc.drawRectangle(leftMargin + 20 + xCol * (k), yLoc, xCol, yCol);
			k=0;
		}
		 // Final TOTAL row: each POD's column sum, then their grand total in the last column.
		 j++;
		 keys = pods.keySet().iterator();
		 int xSum = 0;
		 String str = "";
		 yLoc += yCol;
		 while (keys.hasNext()) {
			key = (String) keys.next();
			if(k == 0) {
				str= "TOTAL";
				gc.drawString(str,
					leftMargin + (xCol*k) +xCol/4-str.length(), yLoc
					+ ySpcSpell);
				gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);
			}
			k++;
			str = (String) sum.get(key);
			gc.drawString(str,
				leftMargin + (xCol*k) +xCol/4-str.length(), yLoc
					+ ySpcSpell);
			gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);
			xSum += Integer.parseInt(str);
		 }
		 k++;
		 gc.drawString(String.valueOf(xSum),
				leftMargin + (xCol*k)+xCol/4 -String.valueOf(xSum).length(), yLoc
					+ ySpcSpell);
		gc.drawRectangle(leftMargin + 20 + xCol *k, yLoc, xCol, yCol);
		 return j;
	}
	
	/**
	 * Sums additional slots for the containers that match both the operator and the POD. A
	 * positive numeric over_acutal is used as given. Otherwise getAddSlot computes the value and
	 * it is written back to the container, so later calls can read the stored value.
	 */
	private int getVoidSt(String oper, String pod) {
		ArrayList list = TrdrModels.tdrOutVoidSt;
		VContainer cntr = new VContainer();
		int value = 0;
		int slot = 0;
		for (int i=0;i<list.size();i++) {
			cntr = (VContainer) list.get(i);
			if (cntr.getOperator().equals(oper) && cntr.getPod().equals(pod)) {
				// A non-numeric over_acutal throws NumberFormatException. A stored "0" fails the >
				// 0 test, so that container is recomputed on every call.
				if(!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0) {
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
	 * Estimates the extra slots an over-dimension container blocks. x combines over_slots and
	 * over_slotp, y is over_sloth, and z combines over_slotf and over_slota. The block is the
	 * product of (n+1) over the non-zero dimensions, doubled in some cases for sizes other than
	 * "2", minus the container's own footprint.
	 */
	private String getAddSlot(VContainer cntr) {
		int slot=1;
		int x=0;
		int y=0;
		int z=0;
		if(!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
		} else if (!StringUtils.isEmpty(cntr.getOver_slots())) {
			x = Integer.parseInt(cntr.getOver_slots());
		} else if (!StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slotp());
		}
		
		if(!StringUtils.isEmpty(cntr.getOver_sloth())) {
			y = Integer.parseInt(cntr.getOver_sloth());
		}
		
		if(!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
		} else if (!StringUtils.isEmpty(cntr.getOver_slotf())) {
			z = Integer.parseInt(cntr.getOver_slotf());
		} else if (!StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slota());
		}
		// Example: size "4" with x = 1 and no other overhang takes the last branch, giving 2,
		// doubled to 4, minus 2, which is 2. Size "2" with x = 1 and y = 1 gives 2 * 2 = 4, minus
		// 1, which is 3.
		if (x * y * z > 0) {
			slot = (x + 1)*(y + 1)*(z + 1);
		} else if (x * y > 0) {
			slot = (x + 1)*(y + 1);
			if (!"2".equals(cntr.getSize())) { slot *= 2;}
		} else if (x * z > 0) {
			slot = (x + 1)*(z + 1);
		} else if (y * z > 0) {
			slot = (y + 1)*(z + 1);
		} else if (x+y+z > 0) {
			slot = x + y + z + 1;
			if(!"2".equals(cntr.getSize())) { slot *=2;}
		}
		// subtract the slots the container itself occupies
		if(!"2".equals(cntr.getSize())) {
			// Sizes other than "2" deduct two slots and clamp at 0. With no overhang, the starting
			// value 1 would otherwise become -1. Size "2" deducts one, which turns the default 1
			// into 0.
			slot -= 2; 
			if(slot < 0) { slot = 0;}
		} else {
			slot -= 1; 
		}
		return String.valueOf(slot);
	}
	
	/**
	 * Builds slot rows from SlotUtil entries, grouped by consecutive operator only. Extra slots
	 * are added once per new operator from getVoidStPol. Full and empty figures are assigned
	 * rather than added, while the totals keep accumulating.
	 */
	private CodeModels changeSlotModel(ArrayList md, String pol) {
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();
		String oper1 = "";
		String oper2 = "";
		int fQty=0;
		int eQty=0;
		int aQty=0;
		int tQty=0;
		float fWgt=0;
		float eWgt=0;
		float tWgt=0;
		for (int i = 0; i < md.size(); i++) {
			su = (SlotUtil) md.get(i);
			oper1 = su.getOper().toString();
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
			if (!oper1.equals(oper2)) {
				int addSlot = getVoidStPol(pol, oper1);
				ts.aQty+= addSlot;
				ts.tQty+= addSlot;
			}
			if ("F".equals(su.getType())) {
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
	 * Sums getAddSlot over containers that match the POL and operator. Unlike getVoidSt, it
	 * neither reads nor stores over_acutal.
	 */
	private int getVoidStPol(String pol, String oper) {
		ArrayList list = TrdrModels.tdrOutVoidSt;
		VContainer cntr = new VContainer();
		int value = 0;
		for (int i=0;i<list.size();i++) {
			cntr = (VContainer) list.get(i);
			if (cntr.getPol().equals(pol) && cntr.getOperator().equals(oper)) {
				value += Integer.parseInt(getAddSlot(cntr));
			}
		}
		return value;
	}
	
	
	/**
	 * Entry point for printing: the printer must be stored before TdrPrint runs, because that
	 * method reads the field.
	 */
	public void CommandPrint(Printer printer) {
		this.printer = printer;
		TdrPrint();
	}
	
	/**
	 * When y passes bottomMargin, ends the current page, opens a new one and resets the field yLoc
	 * to topMargin. Callers that pass a look-ahead y such as yLoc + ySpc * 6 still restart at the
	 * top of the new page.
	 */
	private void drawNextPage(Printer printer, int y) {
		if(y > bottomMargin) {
			printer.endPage();
			printer.startPage();
			this.yLoc = topMargin;
		}
	}

}
