/*
 * Prints a container cargo summary for one vessel, voyage and port to the printer selected in
 * StabilityPrintDialog. CommandPrint copies the header values and the static Stability totals into
 * fields, then calls the void method CargoBayPrint, which opens the print job, derives xRate from
 * the printer DPI and hands a GC to draw. draw lays everything out in units of one hundredth of an
 * inch and fills TableData with one row per bay: deck figures come from Stability.comparts[400 +
 * i] and hold figures from Stability.comparts[200 + i], plus a totals row. The private helpers
 * multiply each coordinate and font size by xRate. When the bay count exceeds PageBayFixCnt, the
 * table splits over two pages and the totals row goes on the second.
 */
package com.evratia.client.plan.stability.print;

import com.evratia.client.common.util.DateUtil;
import com.evratia.client.plan.print.view.StabilityPrintDialog;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

public class CargoBayPrint {
	/**
	 * Header values, set only by CommandPrint; the four doubles below are read from static
	 * Stability fields, not from the Stability object passed in.
	 */
	private String vesselCode;
	private String voyageNo;
	private String vesselName;
	private String portCode;
	private String condition;
	private double displacement;
	private double lightShip;
	private double constant;
	private double cargo;

	/**
	 * Device pixels per layout unit, dpi.x / 100 with integer division: 600 dpi gives 6, and 150
	 * dpi truncates to 1.
	 */
	private int xRate; // printer partial zooming

	/**
	 * For Cargo Stowage
	 */
	private float DeckQty;
	private float DeckWGT;
	private float HoldQty;
	private float HoldWGT;
	/**
	 * Must be set by CommandPrint before draw runs, since draw reads the bay list and maxBay from
	 * it.
	 */
	Vessel myVessel;
	Stability myStability;
	/**
	 * Rows 0..199 hold bays and row 200 holds the totals, so maxBay must stay at or below 200.
	 * Column 0 is the bay number, columns 1-5 are deck WGT/LCG/VCG/TCG/QTY and columns 6-10 are
	 * the same for hold.
	 */
	private String[][] TableData = new String[201][11];
	private int AllTableCnt;

	/**
	 * Created and disposed inside CargoBayPrint; draw calls startPage/endPage on it directly.
	 */
	Printer printer;
	/**
	 * Number of bay rows printed on the first page before the table continues on a second page.
	 */
	private static int PageBayFixCnt = 48;
	/**
	 * Page counter shown in the footer; it is only ever incremented, so it keeps counting across
	 * calls on the same instance.
	 */
	private int PageCnt;

	/**
	 * Declared void, so this is an ordinary method that runs only when called, as CommandPrint
	 * does. If startJob returns false nothing is drawn, but the printer is still disposed.
	 */
	public void CargoBayPrint() {
		PrinterData data = Printer.getDefaultPrinterData();
		data.name = StabilityPrintDialog.currentPrinterName;
		printer = new Printer(data);
		if (printer.startJob("Printing test data")) {
			Rectangle trim = printer.computeTrim(0, 0, 0, 0);
			Point dpi = printer.getDPI();
			// Layout is written for 100 units per inch, so this ratio maps it onto device pixels.
			xRate = dpi.x / 100;
			// The GC is disposed before endJob so the job ends with no open drawing context.
			GC gc = new GC(printer);
			draw(gc, dpi, trim);
			gc.dispose();
			printer.endJob();
		}
		printer.dispose();
	}

	/**
	 * Entry point for printing; sVessel must be non-null because its code and name are read at
	 * once.
	 */
	public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, Stability sStability) {
		myVessel = sVessel;
		myStability = sStability;
		this.condition = sConditions;
		vesselCode = myVessel.getVesselCode();
		vesselName = myVessel.getPVesselDTO().getVesselName();
		voyageNo = sVoyage;
		portCode = sPort;

		displacement = Stability.displacement;
		lightShip = Stability.weightOfLightShip;
		constant = Stability.weightOfConstant;
		cargo = Stability.cargoWeight;

		CargoBayPrint();

	}

	/**
	 * Passes a zero DPI and an empty trim; draw uses neither parameter, so the output is the same
	 * as the three-argument form.
	 */
	public void draw(GC gc) {
		draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
	}

	/**
	 * Draws one page, or two when the bay count exceeds PageBayFixCnt, and ends every page it
	 * starts. All positions are in layout units; only the helpers scale them by xRate.
	 */
	public void draw(GC gc, Point dpi, Rectangle trim) {
		int pageWidth = 770;
		int pageHeight = 1130;
		int leftMarginPage = 30;
		int topMarginPage = 30;
		int bottomMarginPage = 30;
		int topMargin = 15;
		int cellSpacing = 5;

		DecimalFormat fmt1, fmt2, fmt3;
		fmt1 = (DecimalFormat) NumberFormat.getInstance();
		fmt2 = (DecimalFormat) NumberFormat.getInstance();
		fmt3 = (DecimalFormat) NumberFormat.getInstance();
		fmt1 = new DecimalFormat("####0.0");
		fmt2 = new DecimalFormat("####0.00");
		fmt3 = new DecimalFormat("###0");

		printer.startPage();

		PageCnt = PageCnt + 1;

		// With the constants here, clientRect is x=30, y=30, width 770-30-30=710, height
		// 1130-30-30=1070.
		Rectangle clientRect = new Rectangle(leftMarginPage, topMarginPage, pageWidth - leftMarginPage - topMarginPage, pageHeight - topMarginPage - bottomMarginPage);

		/* Title */
		Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);
		gc.setFont(h1Fnt);
		String title = "Container Cargo Summary";
		// The title is measured with the unscaled 20pt font, so its extent is in layout units. It
		// is centred on clientRect.width alone, without adding clientRect.x.
		Point titleBnd = gc.textExtent(title, 8);
		Rectangle titleRect = new Rectangle((clientRect.width - titleBnd.x) / 2, clientRect.y, titleBnd.x, titleBnd.y);
		drawTitle(gc, title, titleRect.x, titleRect.y);
		/* Normal fonts */
		Font h2Fnt = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(h2Fnt);

		FontMetrics fm = gc.getFontMetrics();
		// Row heights come from the unscaled 14pt font: a height of 16 gives cellHeight 26,
		// cellHeight1 21 and cellHeight2 11.
		int strHeight = fm.getHeight();

		int cellHeight = strHeight + cellSpacing * 2;
		int cellHeight1 = strHeight + cellSpacing;
		int cellHeight2 = strHeight - 5;

		/* Vessel/Voyage (Vesselname) Port : */
		String vslStr = "Vessel/Voyage : " + vesselCode + "/" + voyageNo + "(" + vesselName + ")";
		// The port label is pushed right by fixed spaces, not by a measured position.
		String padding = "                            ";
		String portStr = "Port : " + portCode;
		Rectangle vslRect = new Rectangle(clientRect.x, titleRect.y + titleRect.height + topMargin, clientRect.width, cellHeight);

		drawText(gc, vslStr + padding + portStr, vslRect.x + cellSpacing, vslRect.y + cellSpacing);

		/* Condition : */
		String cndStr = "Condition : " + condition;
		// The vessel line gets no box; the condition box starts 4 units above the bottom of the
		// vessel row.
		Rectangle conRect = new Rectangle(clientRect.x, vslRect.y + vslRect.height - 4, clientRect.width, cellHeight);
		drawRectangle(gc, conRect);
		drawText(gc, cndStr, conRect.x + cellSpacing, conRect.y + cellSpacing);

		/* Displacement : Cargo : Light Ship/Constant : */
		String sumStr1 = "Displacement : " + fmt1.format(displacement);
		String sumStr2 = "Cargo : " + fmt1.format(cargo);
		String sumStr3 = "Light Ship/Constant : " + fmt1.format(lightShip) + " / " + fmt1.format(constant);
		Rectangle sumRect = new Rectangle(clientRect.x, conRect.y + conRect.height + topMargin - 8, clientRect.width, cellHeight);
		drawRectangle(gc, sumRect);
		drawText(gc, sumStr1, sumRect.x + cellSpacing, sumRect.y + cellSpacing);
		drawText(gc, sumStr2, sumRect.x + sumRect.width / 3 + cellSpacing, sumRect.y + cellSpacing);
		// The three summary texts start at 0, 710/3=236 and (710/7)*4=404 units into the box, plus
		// cellSpacing.
		drawText(gc, sumStr3, sumRect.x + (sumRect.width / 7) * 4 + cellSpacing, sumRect.y + cellSpacing);

		// 테이블에 들어갈 값 미리 만들어 놓기
		DeckQty = 0;
		HoldQty = 0;
		DeckWGT = 0;
		HoldWGT = 0;

		// Resets the four totals just above, then fills one row per bay. Weights are summed into
		// DeckWGT/HoldWGT and volumes into DeckQty/HoldQty. Weights use one decimal (1234.567
		// prints as 1234.6), centres two, and volume none.
		for (int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
			Bay BayCust = myVessel.getBayList().get(i);
			TableData[i][0] = BayCust.getBayNo();

			TableData[i][1] = fmt1.format(Stability.comparts[400 + i].weight);
			TableData[i][6] = fmt1.format(Stability.comparts[200 + i].weight);
			DeckWGT += Stability.comparts[400 + i].weight;
			HoldWGT += Stability.comparts[200 + i].weight;

			TableData[i][2] = fmt2.format(Stability.comparts[400 + i].lcg);
			TableData[i][7] = fmt2.format(Stability.comparts[200 + i].lcg);

			TableData[i][3] = fmt2.format(Stability.comparts[400 + i].vcg);
			TableData[i][8] = fmt2.format(Stability.comparts[200 + i].vcg);

			TableData[i][4] = fmt2.format(Stability.comparts[400 + i].tcg);
			TableData[i][9] = fmt2.format(Stability.comparts[200 + i].tcg);

			TableData[i][5] = fmt3.format(Stability.comparts[400 + i].volume);
			TableData[i][10] = fmt3.format(Stability.comparts[200 + i].volume);
			DeckQty += Stability.comparts[400 + i].volume;
			HoldQty += Stability.comparts[200 + i].volume;
		}

		// The totals row has only the label, the weights and the quantities; the centre-of-gravity
		// cells are blanked so nothing prints there.
		TableData[200][0] = "Total";

		TableData[200][1] = fmt1.format(DeckWGT);
		TableData[200][6] = fmt1.format(HoldWGT);

		TableData[200][5] = fmt3.format(DeckQty);
		TableData[200][10] = fmt3.format(HoldQty);

		TableData[200][2] = "";
		TableData[200][7] = "";
		TableData[200][3] = "";
		TableData[200][8] = "";
		TableData[200][4] = "";
		TableData[200][9] = "";

		// The first table is sized for at most PageBayFixCnt rows, e.g. 30 bays with cellHeight2
		// 11 gives a height of 11*(30+3)+6=369.
		AllTableCnt = myVessel.getDVesselDTO().getMaxBay();
		// 생성된 전체 테이블이 지정된 갯수를 초과하면 분할해서 출력하게..
		int MaxItemCnt = PageBayFixCnt > AllTableCnt ? AllTableCnt : PageBayFixCnt;

		/* Table */
		Rectangle tblOutlineRect = new Rectangle(clientRect.x, sumRect.y + sumRect.height + topMargin - 8, clientRect.width, cellHeight2 * (MaxItemCnt + 3) + 6);

		// 710/11 truncates to 64, so the eleven columns span 704 units inside the 710-wide
		// outline.
		int cellWidth = tblOutlineRect.width / 11; // th column has 11 items.
		// Bay, WGT,LCG,VCG,TCG,QTY --> line 1
		// (merge)WGT,LCG,VCG,TCG,QTY --> line 2
		Point frameLoc = arrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 2, "Bay");
		drawText(gc, "Bay", tblOutlineRect.x + frameLoc.x, tblOutlineRect.y + frameLoc.y);
		Point sfLoc = arrangeToCenter(gc, new Point(cellWidth, cellHeight1), 5, 1, "Deck");
		drawText(gc, "Deck", tblOutlineRect.x + cellWidth + sfLoc.x, tblOutlineRect.y + sfLoc.y);
		// Centring over 7 cells from column 5 puts the centre at 5*64 + 3.5*64 = 8.5*64, which is
		// the centre of hold columns 6-10.
		Point bmLoc = arrangeToCenter(gc, new Point(cellWidth, cellHeight1), 7, 1, "Hold");
		drawText(gc, "Hold", tblOutlineRect.x + cellWidth * 5 + bmLoc.x, tblOutlineRect.y + bmLoc.y);

		String[] itemTitles = { "WGT", "LCG", "VCG", "TCG", "QTY", "WGT", "LCG", "VCG", "TCG", "QTY" };

		for (int i = 0; i < itemTitles.length; i++) {
			// The column titles sit in the second header row, one per column from column 1 on, in
			// the 10pt font.
			Point titleLoc = SmallarrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 1, itemTitles[i]);
			TdrawText(gc, itemTitles[i], tblOutlineRect.x + cellWidth * (i + 1) + titleLoc.x, tblOutlineRect.y + cellHeight1 + titleLoc.y);
		}

		/* Table contents */
		int xPos = 0;
		int yPos = 0;

		// On a single page this value is not read again; the split branch resets it to the top of
		// the second page.
		int NextPageYLoc = tblOutlineRect.y + tblOutlineRect.height + topMargin;

		// Item Line이 PageBayFixCnt 설정값보다 크면 Page 분할해서 출력 아니면 그대로 출력
		if (AllTableCnt > PageBayFixCnt) {
			// First page: draws only the first PageBayFixCnt rows, then its own footer, before
			// starting page two.
			int PartItemCnt = 0;
			for (int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
				// PageBayFixCnt 설정값보다 많으면 Page 에 PageBayFixCnt 설정값 만큼
				if (PartItemCnt == PageBayFixCnt)
					break;
				PartItemCnt++;

				for (int j = 0; j < TableData[i].length; j++) {
					Point SortLoc;

					if (j == 0) {
						SortLoc = SmallarrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[i][j]);
					} else {
						SortLoc = SmallarrangeToRight(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[i][j]);
					}

					// Text is placed cellSpacing left of its aligned spot, so right-aligned values
					// end 5 units before the column's right edge.
					xPos = tblOutlineRect.x + cellWidth * (j) + SortLoc.x - cellSpacing;

					// Row 0 sits just under the header at 2*cellHeight1 - 4; later rows step by
					// cellHeight2. With cellHeight1 21 and cellHeight2 11, row 0 is at 38 and row
					// 1 at 44, before SortLoc.y.
					if (i == 0)
						yPos = tblOutlineRect.y + cellHeight1 * (2 + i) + SortLoc.y - 4;
					else
						yPos = tblOutlineRect.y + cellHeight2 * (3 + i) + SortLoc.y;

					TdrawText(gc, TableData[i][j], xPos, yPos);
				}
			}

			/* Table outline */
			drawRectangle(gc, tblOutlineRect);

			/* Vertical lines */
			for (int i = 0; i < TableData[0].length; i++) {
				// The lines at columns 1 and 6 run from the table top to split Bay/Deck/Hold. The
				// others start below the first header row, leaving the merged Deck and Hold titles
				// undivided.
				int lineX = clientRect.x + cellWidth * i;
				int lineY;
				// 첫라인, 세로줄 최상단부터 모두 그림
				if ((i == 1) || (i == 6))
					lineY = tblOutlineRect.y;
				else // 처절부분 세로줄만 그림
					lineY = tblOutlineRect.y + cellHeight1;

				drawLine(gc, lineX, lineY, lineX, tblOutlineRect.y + tblOutlineRect.height);

			}
			/*
			 * horizontal lines
			 */
			// title 라인
			drawLine(gc, clientRect.x + cellWidth, tblOutlineRect.y + cellHeight1, tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y + cellHeight1);
			// data 시작라인
			drawLine(gc, clientRect.x, tblOutlineRect.y + (cellHeight1) * 2, tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y + (cellHeight1) * 2);

			// Page Bottom Line
			gc.setLineWidth(2);
			// The footer rule lies cellHeight + cellSpacing above the page height, e.g.
			// 1130-31=1099 with cellHeight 26.
			Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight + cellSpacing), clientRect.width, cellHeight);
			drawLine(gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y);
			gc.setLineWidth(1);

			// Date, Page
			Date now = new Date();
			// The date and page number print at pageHeight - cellHeight, below the footer rule.
			String nowDate = DateUtil.format2(now);

			String BotStr1 = "Date : " + nowDate;
			String BotStr2 = "Page : " + String.valueOf(PageCnt);

			xPos = clientRect.x;
			yPos = pageHeight - cellHeight;
			TdrawText(gc, BotStr1, xPos, yPos);
			// arrangeToRight returns clientRect.width minus the text width, right-aligning the
			// page label in the client area.
			Point Loc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
			TdrawText(gc, BotStr2, clientRect.x + Loc.x, yPos);

			// The first page is complete here; the second page carries only the table header, the
			// remaining rows, the totals and the footer.
			printer.endPage();

			// 2nd Page
			printer.startPage();

			// Page two's table starts at the top of the client area and is sized for the rows left
			// after the first page.
			PageCnt = PageCnt + 1;
			NextPageYLoc = clientRect.y;

			MaxItemCnt = AllTableCnt - PageBayFixCnt;
			Rectangle tblOutlineRect2 = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight2 * (MaxItemCnt + 3) + 6);

			Point frameLoc2 = arrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 2, "Bay");
			drawText(gc, "Bay", tblOutlineRect2.x + frameLoc2.x, tblOutlineRect2.y + frameLoc2.y);
			Point sfLoc2 = arrangeToCenter(gc, new Point(cellWidth, cellHeight1), 5, 1, "Deck");
			drawText(gc, "Deck", tblOutlineRect2.x + cellWidth + sfLoc2.x, tblOutlineRect2.y + sfLoc2.y);
			Point bmLoc2 = arrangeToCenter(gc, new Point(cellWidth, cellHeight1), 7, 1, "Hold");
			drawText(gc, "Hold", tblOutlineRect2.x + cellWidth * 5 + bmLoc2.x, tblOutlineRect2.y + bmLoc2.y);

			for (int i = 0; i < itemTitles.length; i++) {
				Point titleLoc = SmallarrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 1, itemTitles[i]);
				TdrawText(gc, itemTitles[i], tblOutlineRect2.x + cellWidth * (i + 1) + titleLoc.x, tblOutlineRect2.y + cellHeight1 + titleLoc.y);
			}

			/* Table outline */
			drawRectangle(gc, tblOutlineRect2);

			/* Vertical lines */
			for (int i = 0; i < TableData[0].length; i++) {
				int lineX = clientRect.x + cellWidth * i;
				int lineY;
				// 첫라인, 세로줄 최상단부터 모두 그림
				if ((i == 1) || (i == 6))
					lineY = tblOutlineRect2.y;
				else // 처절부분 세로줄만 그림
					lineY = tblOutlineRect2.y + cellHeight1;

				drawLine(gc, lineX, lineY, lineX, tblOutlineRect2.y + tblOutlineRect2.height);
			}

			/*
			 * horizontal lines
			 */
			// 테일부분 가로줄 안그림
			// title 라인
			drawLine(gc, clientRect.x + cellWidth, tblOutlineRect2.y + cellHeight1, tblOutlineRect2.x + tblOutlineRect2.width, tblOutlineRect2.y + cellHeight1);
			// data 시작라인
			drawLine(gc, clientRect.x, tblOutlineRect2.y + (cellHeight1) * 2, tblOutlineRect2.x + tblOutlineRect2.width, tblOutlineRect2.y + (cellHeight1) * 2);

			// Table contents
			PartItemCnt = 0;
			// Rows below PageBayFixCnt are skipped because page one already printed them. Row i
			// goes at position i - PageBayFixCnt, so bay index 50 lands at cellHeight2*(3+2).
			for (int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
				// PageBayFixCnt 설정값 만큼의 아이템 갯수를 제외한 나머지만 출력한다.(Page Split에 활용)
				if (PartItemCnt >= PageBayFixCnt) {
					for (int j = 0; j < TableData[i].length; j++) {
						Point SortLoc;

						if (j == 0) {
							SortLoc = SmallarrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[i][j]);
						} else {
							SortLoc = SmallarrangeToRight(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[i][j]);
						}

						xPos = tblOutlineRect2.x + cellWidth * (j) + SortLoc.x - cellSpacing;

						if (i == 0)
							yPos = tblOutlineRect2.y + cellHeight1 * (2 + (i - PageBayFixCnt)) + SortLoc.y - 4;
						else
							yPos = tblOutlineRect2.y + cellHeight2 * (3 + (i - PageBayFixCnt)) + SortLoc.y;

						TdrawText(gc, TableData[i][j], xPos, yPos);
					}
				}
				PartItemCnt++;
			}

			// Total
			Rectangle TotRect = new Rectangle(clientRect.x, tblOutlineRect2.y + tblOutlineRect2.height + topMargin - 8, clientRect.width, cellHeight1);
			drawRectangle(gc, TotRect);

			for (int i = 0; i < TableData[200].length; i++) {
				// Total Line Make
				int lineX = clientRect.x + cellWidth * i;
				// Dividers mark the Total label, deck WGT, the merged blank centre cells 2-4, deck
				// QTY, hold WGT, blank cells 7-9 and hold QTY.
				if ((i == 1) || (i == 2) || (i == 5) || (i == 6) || (i == 7) || (i == 10)) {
					int lineY;
					lineY = TotRect.y;
					drawLine(gc, lineX, lineY, lineX, TotRect.y + TotRect.height);
				}
			}
			for (int j = 0; j < TableData[200].length; j++) {
				Point SortLoc;

				if (j == 0) {
					SortLoc = SmallarrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[200][j]);
				} else {
					SortLoc = SmallarrangeToRight(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[200][j]);
				}
				// The totals use the same column offsets as the data rows, vertically offset by
				// cellSpacing inside the box.
				xPos = tblOutlineRect.x + cellWidth * (j) + SortLoc.x - cellSpacing;
				yPos = TotRect.y + cellSpacing;
				TdrawText(gc, TableData[200][j], xPos, yPos);
			}
		} else {
			// Single-page case: every bay row, the outline, the grid and the totals go on the
			// current page.
			for (int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
				for (int j = 0; j < TableData[i].length; j++) {
					Point SortLoc;

					if (j == 0) {
						SortLoc = SmallarrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[i][j]);
					} else {
						SortLoc = SmallarrangeToRight(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[i][j]);
					}

					xPos = tblOutlineRect.x + cellWidth * (j) + SortLoc.x - cellSpacing;

					if (i == 0)
						yPos = tblOutlineRect.y + cellHeight1 * (2 + i) + SortLoc.y - 4;
					else
						yPos = tblOutlineRect.y + cellHeight2 * (3 + i) + SortLoc.y;

					TdrawText(gc, TableData[i][j], xPos, yPos);
				}
			}

			/* Table outline */
			drawRectangle(gc, tblOutlineRect);

			/* Vertical lines */
			for (int i = 0; i < TableData[0].length; i++) {
				int lineX = clientRect.x + cellWidth * i;
				int lineY;
				// 첫라인, 세로줄 최상단부터 모두 그림
				if ((i == 1) || (i == 6))
					lineY = tblOutlineRect.y;
				else // 처절부분 세로줄만 그림
					lineY = tblOutlineRect.y + cellHeight1;

				drawLine(gc, lineX, lineY, lineX, tblOutlineRect.y + tblOutlineRect.height);
			}

			/*
			 * horizontal lines
			 */
			// title 라인
			drawLine(gc, clientRect.x + cellWidth, tblOutlineRect.y + cellHeight1, tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y + cellHeight1);
			// data 시작라인
			drawLine(gc, clientRect.x, tblOutlineRect.y + (cellHeight1) * 2, tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y + (cellHeight1) * 2);

			// Total
			Rectangle TotRect = new Rectangle(clientRect.x, tblOutlineRect.y + tblOutlineRect.height + topMargin - 8, clientRect.width, cellHeight1);
			drawRectangle(gc, TotRect);

			for (int i = 0; i < TableData[200].length; i++) {
				// Total Line Make
				int lineX = clientRect.x + cellWidth * i;
				if ((i == 1) || (i == 2) || (i == 5) || (i == 6) || (i == 7) || (i == 10)) {
					int lineY;
					lineY = TotRect.y;
					drawLine(gc, lineX, lineY, lineX, TotRect.y + TotRect.height);
				}
			}
			for (int j = 0; j < TableData[200].length; j++) {
				Point SortLoc;

				if (j == 0) {
					SortLoc = SmallarrangeToCenter(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[200][j]);
				} else {
					SortLoc = SmallarrangeToRight(gc, new Point(cellWidth, cellHeight1), 1, 1, TableData[200][j]);
				}
				xPos = tblOutlineRect.x + cellWidth * (j) + SortLoc.x - cellSpacing;
				yPos = TotRect.y + cellSpacing;
				TdrawText(gc, TableData[200][j], xPos, yPos);
			}
		}

		// Page Bottom Line
		gc.setLineWidth(2);
		// Shared footer for whichever page is open: the only page, or the second page of a split.
		// It is followed by the final endPage.
		Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight + cellSpacing), clientRect.width, cellHeight);
		drawLine(gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y);
		gc.setLineWidth(1);

		// Date, Page
		Date now = new Date();
		String nowDate = DateUtil.format2(now);

		String BotStr1 = "Date : " + nowDate;
		String BotStr2 = "Page : " + String.valueOf(PageCnt);

		xPos = clientRect.x;
		yPos = pageHeight - cellHeight;
		TdrawText(gc, BotStr1, xPos, yPos);
		Point Loc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
		TdrawText(gc, BotStr2, clientRect.x + Loc.x, yPos);

		printer.endPage();
	}

	/**
	 * Scales both the 20pt bold font and the position by xRate; a null string is not replaced
	 * here.
	 */
	private void drawTitle(GC gc, String str, int x, int y) {
		Font font = ResourceManager.getFont("Times", 20 * xRate, SWT.BOLD);
		gc.setFont(font);
		gc.drawText(str, x * xRate, y * xRate);
	}

	/**
	 * 14pt text scaled by xRate; null becomes an empty string so drawText does not receive null.
	 */
	private void drawText(GC gc, String str, int x, int y) {
		Font font = ResourceManager.getFont("Times", 14 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null) {
			str = "";
		}
		gc.drawText(str, x * xRate, y * xRate);
	}

	/**
	 * 10pt variant used for table cells, column titles and the footer, with the same null handling
	 * and scaling.
	 */
	private void TdrawText(GC gc, String str, int x, int y) {
		Font font = ResourceManager.getFont("Times", 10 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null) {
			str = "";
		}
		gc.drawText(str, x * xRate, y * xRate);
	}

	/**
	 * Scales origin and size alike, so a layout rectangle keeps its proportions on the device.
	 */
	private void drawRectangle(GC gc, Rectangle rect) {
		Rectangle after = new Rectangle(rect.x * xRate, rect.y * xRate, rect.width * xRate, rect.height * xRate);
		gc.drawRectangle(after);
	}

	private void drawLine(GC gc, int x1, int y1, int x2, int y2) {
		gc.drawLine(x1 * xRate, y1 * xRate, x2 * xRate, y2 * xRate);
	}

	/**
	 * Returns the offset that centres str within mergeX by mergeY cells. It is measured with the
	 * unscaled font, so the result is in layout units; a cell of 64x21 and text of 30x12 merged
	 * 1x2 gives (17, 15). It leaves that unscaled font set on gc.
	 */
	private Point arrangeToCenter(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point((mergeX * cellSize.x - strBnd.x) / 2, (mergeY * cellSize.y - strBnd.y) / 2);
	}

	/**
	 * Same centring as arrangeToCenter but measured in the 10pt font used by TdrawText.
	 */
	private Point SmallarrangeToCenter(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		Font font = ResourceManager.getFont("Times", 10, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point((mergeX * cellSize.x - strBnd.x) / 2, (mergeY * cellSize.y - strBnd.y) / 2);
	}

	/**
	 * The x offset puts the text's right edge at the merged width (64-30 gives 34), and y is
	 * centred as in arrangeToCenter.
	 */
	private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point((mergeX * cellSize.x - strBnd.x), (mergeY * cellSize.y - strBnd.y) / 2);
	}

	/**
	 * 10pt form of arrangeToRight, used for the numeric table cells.
	 */
	private Point SmallarrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		Font font = ResourceManager.getFont("Times", 10, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point((mergeX * cellSize.x - strBnd.x), (mergeY * cellSize.y - strBnd.y) / 2);
	}

}
