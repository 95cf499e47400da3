/*
 * Prints a one- or two-page tank condition summary for a vessel on the printer chosen in the
 * stability print dialog. CommandPrint copies the vessel, voyage, port and the static weight
 * totals of Stability into fields, then runs TankDataPrint, which opens the print job and hands a
 * printer GC to draw. draw prints the headers and sorts every nonzero-numbered tank of
 * Stability.tanks into seven groups by tank number. It adds a weighted summary row for each group
 * and spreads all rows over pages of at most 53 rows. Layout is done in logical units that the
 * small draw helpers multiply by xRate, so xRate and printer must be set before draw runs.
 */
package com.evratia.client.plan.stability.print;

import com.evratia.client.common.util.DateUtil;
import com.evratia.client.plan.print.view.StabilityPrintDialog;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

public class TankDataPrint {
	private String vesselCode;
	private String voyageNo;
	private String vesselName;
	private String portCode;
	private String condition;
	private double tanktotal;
	private double lightShip;
	private double constant;
	/**
	 * Device pixels per logical unit, set by TankDataPrint as dpi.x / 100 with integer division,
	 * so 300 dpi gives 3 and 600 dpi gives 6; every helper multiplies coordinates and font sizes
	 * by it.
	 */
	private int xRate;

	Vessel myVessel;
	Stability myStability;
	/**
	 * The first index is the tank group 0 to 6, rows 0 to 59 hold tank rows in input order, row 60
	 * holds that group's summary, and the last index is one of the nine printed columns.
	 */
	private String[][][] TableData = new String[7][61][9];
	/**
	 * Number of tank rows filled in each group of TableData, used both as the write position and
	 * as the divisor for the average FSM.
	 */
	private int TableRowCnt[] = new int[7];
	/**
	 * Tank rows plus one summary row per non-empty group, counted by draw and compared with
	 * PageFixCnt to choose one or two pages.
	 */
	private int AllTableCnt;

	Printer printer;

	/**
	 * Rows that fit on a page below the headers; page 1 stops at this count and page 2 prints
	 * every row whose running index is this value or more.
	 */
	private static int PageFixCnt = 53; // 1Page 최대 아이템 수...
	/**
	 * Incremented after every startPage and printed in the footer; on a new instance it starts at
	 * 0, so pages are numbered 1 and 2.
	 */
	private int PageCnt; // Page Index...

	/**
	 * Declared with a return type, so it runs as an ordinary method only when called, as
	 * CommandPrint does. The job starts on default printer data renamed to the dialog's current
	 * printer; if startJob returns false nothing is drawn, but the printer is still disposed.
	 */
	public void TankDataPrint() {
		PrinterData data = Printer.getDefaultPrinterData();
		data.name = StabilityPrintDialog.currentPrinterName;
		printer = new Printer(data);
		if (printer.startJob("Printing test data")) { // //$NON-NLS-1$
			Rectangle trim = printer.computeTrim(0, 0, 0, 0);
			Point dpi = printer.getDPI();
			xRate = dpi.x / 100;
			GC gc = new GC(printer);
			draw(gc, dpi, trim);
			gc.dispose();
			printer.endJob();
		}
		printer.dispose();
	}

	/**
	 * Fills the header fields before TankDataPrint runs because draw reads them; the vessel must
	 * have a vessel DTO since its name is read here, and the three weights come from static
	 * Stability fields, not from sStability.
	 */
	public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, Stability sStability) {
		myVessel = sVessel;
		myStability = sStability;

		this.condition = sConditions;
		this.vesselCode = myVessel.getVesselCode();
		this.vesselName = myVessel.getPVesselDTO().getVesselName();
		this.voyageNo = sVoyage;
		this.portCode = sPort;

		this.tanktotal = Stability.tankWeights;
		this.lightShip = Stability.weightOfLightShip;
		this.constant = Stability.weightOfConstant;

		TankDataPrint();

	}

	/**
	 * Passes an empty dpi and trim; draw still calls startPage and endPage on the printer field,
	 * so a printer must already be set.
	 */
	public void draw(GC gc) {
		draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
	}

	/**
	 * @param gc printer GC
	 */
	public void draw(GC gc, Point dpi, Rectangle trim) {
		// 1Page를 구성하는 Data(Row)가 Line을 벗어나는 경우... Page를 분리해서 처리한다.
		// Page별 고정 초기화 Value

		int pageWidth = 770;
		// Page size and margins are logical units; at xRate 3 the 770 by 1130 page becomes 2310 by
		// 3390 device pixels.
		int pageHeight = 1130;
		int leftMarginPage = 30;
		int rightMarginPage = 0;
		int topMarginPage = 30;
		int bottomMarginPage = 30;
		int topMargin = 15;
		int cellSpacing = 5;
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt3 = (DecimalFormat) NumberFormat.getInstance();
		// Each pattern takes its symbols from the default locale, matching toFloat, which parses
		// this output back; 12.3456 prints as 12.3, 12.35 and 12.346 with fmt1, fmt2 and fmt3.
		fmt1 = new DecimalFormat("######0.0");
		fmt2 = new DecimalFormat("##0.00");
		fmt3 = new DecimalFormat("##0.000");

		// The first page opens here; the footer and endPage at the end of draw close whichever
		// page is open last.
		printer.startPage();
		PageCnt++; // 1부터 페이지 증가...

		Rectangle pageRect = new Rectangle(0, 0, pageWidth, pageHeight);

		// The width subtracts the left and top margins, 30 each, so the client area is 710 wide
		// from x 30 and 1070 high from y 30.
		Rectangle clientRect = new Rectangle(leftMarginPage, topMarginPage, pageWidth - leftMarginPage - topMarginPage,
				pageHeight - topMarginPage - bottomMarginPage);

		// //////////////////////////////////////////////
		// Title Print---- 시작 //
		// //////////////////////////////////////////////
		Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL); //$NON-NLS-1$
		// The title is measured with the unscaled 20pt font while drawTitle draws at 20 times
		// xRate, so the width stays in logical units; a 300-wide title gets x = (710 - 300) / 2 =
		// 205.
		gc.setFont(h1Fnt);
		String title = "Tank Condition Summary";
		Point titleBnd = gc.textExtent(title, SWT.DRAW_MNEMONIC);
		Rectangle titleRect = new Rectangle((clientRect.width - titleBnd.x) / 2, clientRect.y, titleBnd.x, titleBnd.y);
		drawTitle(gc, title, titleRect.x, titleRect.y);

		h1Fnt = ResourceManager.getFont("Times", 14, SWT.NORMAL); //$NON-NLS-1$
		gc.setFont(h1Fnt);
		// These metrics of the unscaled 14pt font set the row heights: cellHeight adds 5 above and
		// below the text, and cellHeight1, the table row pitch, is the text height minus 5.
		FontMetrics fm = gc.getFontMetrics();

		// Title 다음 Vessel / Voyage Sub Title Print 위치 구성
		// 다음 Y좌표를 잡아 Sub Title을 출력한다.
		int strHeight = fm.getHeight();
		int cellHeight = strHeight + cellSpacing * 2;
		int cellHeight1 = strHeight - 5;

		String vslStr = "Vessel/Voyage : " + vesselCode + "/" + voyageNo + "(" + vesselName + ")";
		String padding = "                            ";
		String portStr = "Port : " + portCode;
		Rectangle vslRect = new Rectangle(clientRect.x, titleRect.y + titleRect.height + topMargin, clientRect.width,
				cellHeight);
		drawText(gc, vslStr + padding + portStr, vslRect.x + cellSpacing, vslRect.y + cellSpacing);
		String cndStr = "Condition : " + condition;
		// The condition box starts 4 units above the vessel row's bottom edge, so the two rows
		// overlap slightly; the vessel row itself gets no box.
		Rectangle conRect = new Rectangle(clientRect.x, vslRect.y + vslRect.height - 4, clientRect.width, cellHeight);
		drawRectangle(gc, conRect);
		drawText(gc, cndStr, conRect.x + cellSpacing, conRect.y + cellSpacing);

		String sumStr1 = "Total : " + fmt1.format(tanktotal);
		String sumStr2 = "Light Ship : " + fmt1.format(lightShip);
		String sumStr3 = "Constant : " + fmt1.format(constant);
		Rectangle sumRect = new Rectangle(clientRect.x, conRect.y + conRect.height + topMargin - 8, clientRect.width,
				cellHeight);
		drawRectangle(gc, sumRect);
		drawText(gc, sumStr1, sumRect.x + cellSpacing, sumRect.y + cellSpacing);
		// The three totals start at thirds of the width: with width 710 a third is 236, so the
		// texts start at x+5, x+241 and x+477.
		drawText(gc, sumStr2, sumRect.x + (sumRect.width / 3) + cellSpacing, sumRect.y + cellSpacing);
		drawText(gc, sumStr3, sumRect.x + (sumRect.width / 3) * 2 + cellSpacing, sumRect.y + cellSpacing);

		String TkTLbl1 = "Tank Name";
		String TkTLbl2 = "WGT(T)";
		String TkTLbl3 = "VOL(%)";
		String TkTLbl4 = "S.G";
		String TkTLbl5 = "CAP(T)";
		String TkTLbl6 = "LCG(M)";
		String TkTLbl7 = "VCG(M)";
		String TkTLbl8 = "TCG(M)";
		String TkTLbl9 = "FSM";

		String[] labelData = { TkTLbl1, TkTLbl2, TkTLbl3, TkTLbl4, TkTLbl5, TkTLbl6, TkTLbl7, TkTLbl8, TkTLbl9 };

		Rectangle TitleRect = new Rectangle(clientRect.x, sumRect.y + sumRect.height + topMargin - 8, clientRect.width,
				cellHeight1 + 5);

		int xPos = 0;
		int yPos = 0;
		// The name column is one fifth of the width and the eight numeric columns one tenth each;
		// for width 710 column 0 spans 0 to 142 and column k from 1 on spans 71(k+1) to 71(k+2),
		// so column 8 ends at exactly 710.
		int cellWidthOfDisRect1 = TitleRect.width / 5;
		int cellWidthOfDisRect2 = TitleRect.width / 10;

		for (int i = 0; i < labelData.length; i++) {
			if (i == 0) {
				// Only the x of the returned point is used, the offset that centers the label in
				// its cell, less cellSpacing; a 31-wide label in a 71-wide cell gets offset 20 and
				// is drawn 15 past the cell's left edge.
				Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1,
						labelData[i]);
				xPos = TitleRect.x + cellWidthOfDisRect1 * i + SortLoc.x - cellSpacing;
			} else {
				Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1,
						labelData[i]);
				xPos = TitleRect.x + cellWidthOfDisRect2 * (i + 1) + SortLoc.x - cellSpacing;
			}

			yPos = TitleRect.y + cellSpacing;
			TdrawText(gc, labelData[i], xPos, yPos);
		}
		int lineX = 0;
		int lineY = 0;
		for (int i = 0; i < labelData.length; i++) {
			if (i == 0) {
				// Lines fall on each numeric column's left edge at 71(i+1); i equal to 0 lands on
				// 142, the same boundary i equal to 1 draws, and the outer right edge comes from
				// the rectangle drawn after.
				lineX = clientRect.x + cellWidthOfDisRect1;
			} else {
				lineX = clientRect.x + cellWidthOfDisRect2 * (i + 1);
			}
			lineY = TitleRect.y;
			drawLine(gc, lineX, lineY, lineX, TitleRect.y + TitleRect.height);
		}

		drawRectangle(gc, TitleRect);
		// //////////////////////////////////////////////
		// Title Print---- 끝 //
		// //////////////////////////////////////////////

		// 전체 Row 합계(합계표시 Data제외)
		// TableRowCnt[i]에 생성
		int selTankNo = 0;
		// TableRowCnt and TableData are not cleared here, so the grouping below adds to whatever
		// they already hold; on a new instance they start empty.
		AllTableCnt = 0;
		for (int i = 0; i < Stability.tanks.length; i++) {
			// Tanks numbered 0 are skipped; Stability.comparts must run parallel to
			// Stability.tanks, since the same index i reads both.
			if (Stability.tanks[i].tankNo != 0) {
				// Each tank row is written at its group's count before the increment, as strings:
				// name, weight, volume, S.G., capacity as tankCapacity / 10 times S.G. (12000 at
				// S.G. 1.025 gives 1230.00), then LCG, VCG, TCG and FSM; a group holds 60 tank
				// rows before reaching row 60, which the summary uses.
				AllTableCnt++;

				// The reset to 0 also makes a nonzero tank number outside 100 to 899 fall into
				// group 0.
				selTankNo = 0;
				// The hundreds pick the group, e.g. tank 455 goes to group 2 and tank 810 to group
				// 6.
				if (Stability.tanks[i].tankNo >= 100 && Stability.tanks[i].tankNo < 300) {
					selTankNo = 0;
				} else if (Stability.tanks[i].tankNo >= 300 && Stability.tanks[i].tankNo < 400) {
					selTankNo = 1;
				} else if (Stability.tanks[i].tankNo >= 400 && Stability.tanks[i].tankNo < 500) {
					selTankNo = 2;
				} else if (Stability.tanks[i].tankNo >= 500 && Stability.tanks[i].tankNo < 600) {
					selTankNo = 3;
				} else if (Stability.tanks[i].tankNo >= 600 && Stability.tanks[i].tankNo < 700) {
					selTankNo = 4;
				} else if (Stability.tanks[i].tankNo >= 700 && Stability.tanks[i].tankNo < 800) {
					selTankNo = 5;
				} else if (Stability.tanks[i].tankNo >= 800 && Stability.tanks[i].tankNo < 900) {
					selTankNo = 6;
				}

				// Ballast Tank(0) / Fuel Oil Tank(1) / Diesel Oil
				// Tank(2) / Lub Oil Tank(3) / Fresh Water Tank(4)
				// / Miscel Tank(5) / Others(6)
				TableRowCnt[selTankNo]++;
				// Tank Name
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][0] = Stability.tanks[i].tankName;
				// W(MT)
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][1] = fmt1.format(Stability.comparts[i].weight);
				// VOL(%)
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][2] = fmt2.format(Stability.comparts[i].volume);
				// S.G
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][3] = fmt3.format(Stability.comparts[i].sg);
				// CAP.(MT)
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][4] = fmt2
						.format((Stability.tanks[i].tankCapacity / 10f) * Stability.comparts[i].sg);
				// LCG(M)
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][5] = fmt2.format(Stability.comparts[i].lcg);
				// VCG(M)
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][6] = fmt2.format(Stability.comparts[i].vcg);
				// TCG(M)
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][7] = fmt2.format(Stability.comparts[i].tcg);
				// FSM(MT)
				TableData[selTankNo][TableRowCnt[selTankNo] - 1][8] = fmt2.format(Stability.comparts[i].fsm);

			}

		}
		// 합계표시 Data 삽입
		// TableData[i][60][0] : data Merge Tank명 표시
		// TableData[i][60][1] : W 합산(MT)
		// TableData[i][60][2] : "" Merge(Empty)
		// TableData[i][60][3] : "" Merge(Empty)
		// TableData[i][60][4] : "" Merge(Empty)
		// TableData[i][60][5] : =weight*평균LCG / W
		// TableData[i][60][6] : =weight*평균VCG / W
		// TableData[i][60][7] : =weight*평균TCG / W
		// TableData[i][60][8] : 평균 FSM
		float TWGT = 0;
		float TLCG = 0;
		float TVCG = 0;
		float TTCG = 0;
		float TFSM = 0;
		// Each non-empty group gets one summary row at index 60, built by parsing the strings
		// already formatted, so its sums use the printed, rounded values.
		for (int i = 0; i < 7; i++) {
			if (TableRowCnt[i] > 0) {
				TWGT = 0;
				TLCG = 0;
				TVCG = 0;
				TTCG = 0;
				TFSM = 0;
				for (int j = 0; j < TableRowCnt[i]; j++) {
					// Only rows with positive weight add to the sums; weight times position gives
					// moments, so 100.0 at LCG 50.00 and 300.0 at LCG 10.00 give 8000 over 400, an
					// LCG of 20.00.
					if (toFloat(TableData[i][j][1]) > 0) {
						TWGT += toFloat(TableData[i][j][1]);
						TLCG += toFloat(TableData[i][j][1]) * toFloat(TableData[i][j][5]);
						TVCG += toFloat(TableData[i][j][1]) * toFloat(TableData[i][j][6]);
						TTCG += toFloat(TableData[i][j][1]) * toFloat(TableData[i][j][7]);

						TFSM += toFloat(TableData[i][j][8]);
					}
				}

				if (i == 0) {
					TableData[i][60][0] = "Ballast Tank";
				} else if (i == 1) {
					TableData[i][60][0] = "Fuel Oil Tank";
				} else if (i == 2) {
					TableData[i][60][0] = "Diesel Oil Tank";
				} else if (i == 3) {
					TableData[i][60][0] = "Lub. Oil Tank";
				} else if (i == 4) {
					TableData[i][60][0] = "Fresh Water Tank";
				} else if (i == 5) {
					TableData[i][60][0] = "Miscel. Tank";
				} else if (i == 6) {
					TableData[i][60][0] = "Others";
				}

				System.out.println("TLCG^TVCG^TTCG : " + TLCG + "^" + TVCG + "^" + TTCG);
				TableData[i][60][1] = fmt1.format(TWGT);
				// When a moment is 0, which includes a group whose total weight is 0, the text is
				// fixed at 0.00 instead of dividing by TWGT.
				TableData[i][60][5] = ((TLCG == 0) ? "0.00" : fmt2.format(TLCG / TWGT));
				TableData[i][60][6] = ((TVCG == 0) ? "0.00" : fmt2.format(TVCG / TWGT));
				TableData[i][60][7] = ((TTCG == 0) ? "0.00" : fmt2.format(TTCG / TWGT));
				// FSM is divided by every tank row of the group, including rows left out of the
				// sum for zero weight: FSM 10.00 on one weighted row plus one zero-weight row
				// gives 10 / 2 = 5.00.
				TableData[i][60][8] = fmt2.format(TFSM / TableRowCnt[i]);

				// "" Merge(Empty)
				TableData[i][60][2] = "";
				// Columns 2 to 4 of a summary row stay blank.
				TableData[i][60][3] = "";
				TableData[i][60][4] = "";

				// Each summary row takes one printed row, so it counts toward the page split.
				AllTableCnt++; // 합계를 표시할 Line추가...
			}
		}// for문 종료

		// //////////////////////////////////////////////
		// ITEM Print
		// //////////////////////////////////////////////

		// Row Count <= PageFixCnt : 1Page 출력
		// Row Count > PageFixCnt : 2Page로 분리 출력
		int NextPageYLoc = TitleRect.y + TitleRect.height + cellSpacing;
		int PageItemCnt = AllTableCnt;

		// More than 53 rows split over two pages, e.g. 70 rows put 53 on page 1 and 17 on page 2;
		// 53 or fewer all stay on page 1.
		if (AllTableCnt > PageFixCnt) {// 2Page이상에 걸친 출력
			/// ////////////////////////////
			// 1Page 아이템
			// ITEM 표시
			Rectangle ItemRect = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight1 * PageFixCnt);

			int PartItemCnt = 0;

			for (int i = 0; i < 7; i++) { // 7-->Tank분류 수.
				for (int j = 0; j < 60; j++) {
					// Rows past a group's count are null; turning them into empty strings lets one
					// test skip them, and a tank with an empty name is skipped the same way.
					if (TableData[i][j][0] == null) {
						TableData[i][j][0] = "";
					}
					if ("".equals(TableData[i][j][0])) {
						continue;
					}

					// 1Page가 다 차면 중단
					if (PartItemCnt == PageFixCnt) {
						break;
					}

					for (int k = 0; k < 9; k++) {// 9--> 한줄 spec 항목수...
						if (k == 0) {
							Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1,
									1, TableData[i][j][k]);
							xPos = ItemRect.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
						} else {
							Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1,
									1, TableData[i][j][k]);
							xPos = ItemRect.x + cellWidthOfDisRect2 * (k + 1) + SortLoc.x - cellSpacing;
						}
						// Rows step down by cellHeight1 from the top of ItemRect, indexed by the
						// running count over all groups, so summary rows take slots in the same
						// sequence as tank rows.
						yPos = ItemRect.y + cellHeight1 * PartItemCnt + cellSpacing;
						TdrawText(gc, TableData[i][j][k], xPos, yPos);
					}

					PartItemCnt++;
				}

				if (TableRowCnt[i] > 0) { // 합계 출력 (1Page가 다 찼으면 중단)

					// A summary row that would be row 54 is left for page 2.
					if (PartItemCnt == PageFixCnt) {
						break;
					}

					for (int k = 0; k < 9; k++) {
						if (k == 0) {
							Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1,
									TableData[i][60][k]);
							xPos = ItemRect.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
						} else {
							Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1,
									TableData[i][60][k]);
							xPos = ItemRect.x + cellWidthOfDisRect2 * (k + 1) + SortLoc.x - cellSpacing;
						}
						yPos = ItemRect.y + cellHeight1 * PartItemCnt + cellSpacing;
						// Summary rows use the bold 10pt font to stand apart from tank rows.
						ETdrawText(gc, TableData[i][60][k], xPos, yPos);
					}
					PartItemCnt++;
				}

			} // for(int i=0; i < 7; i++)--TableRowCnt구분을 위한 For문
				/// ////////////////////////////

			// ///////////////////////////////////////
			// 1Page End....
			// ///////////////////////////////////////
			// Bottom Info Print....
			gc.setLineWidth(2);
			// The footer rule sits cellHeight plus 5 above the page bottom, with the date 5 below
			// it at the left and the page number aligned right.
			Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight + cellSpacing), clientRect.width,
					cellHeight);
			drawLine(gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y);
			gc.setLineWidth(1);
			String nowDate = DateUtil.format2(new Date());
			String BotStr1 = "Date : " + nowDate;
			String BotStr2 = "Page : " + String.valueOf(PageCnt);

			xPos = clientRect.x;
			yPos = pageHeight - cellHeight;
			TdrawText(gc, BotStr1, xPos, yPos);

			// arrangeToRight returns the width minus the text width, so a 60-wide string in 710 is
			// drawn at offset 650.
			Point Loc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);

			TdrawText(gc, BotStr2, clientRect.x + Loc.x, yPos);

			printer.endPage();
			// Page 2 repeats the column header at the top of the client area, without the title,
			// vessel, condition and total lines.
			printer.startPage();
			PageCnt++;

			// ///////////////////////////////////////
			// 2Page Start....
			// ///////////////////////////////////////
			NextPageYLoc = clientRect.y;

			// //////////////////////////////////////////////
			// Title Print---- 시작 //
			// //////////////////////////////////////////////
			Rectangle TitleRect2 = new Rectangle(clientRect.x, clientRect.y, clientRect.width, cellHeight1 + 5);

			for (int i = 0; i < labelData.length; i++) {
				if (i == 0) {
					Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1,
							labelData[i]);
					xPos = TitleRect2.x + cellWidthOfDisRect1 * i + SortLoc.x - cellSpacing;
				} else {
					Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1,
							labelData[i]);
					xPos = TitleRect2.x + cellWidthOfDisRect2 * (i + 1) + SortLoc.x - cellSpacing;
				}

				yPos = TitleRect2.y + cellSpacing;
				TdrawText(gc, labelData[i], xPos, yPos);
			}

			for (int i = 0; i < labelData.length; i++) {
				if (i == 0) {
					lineX = clientRect.x + cellWidthOfDisRect1;
				} else {
					lineX = clientRect.x + cellWidthOfDisRect2 * (i + 1);
				}
				lineY = TitleRect2.y;
				drawLine(gc, lineX, lineY, lineX, TitleRect2.y + TitleRect2.height);
			}

			drawRectangle(gc, TitleRect2);
			// //////////////////////////////////////////////
			// Title Print---- 끝 //
			// //////////////////////////////////////////////
			NextPageYLoc = TitleRect2.y + TitleRect2.height;
			PageItemCnt = AllTableCnt - PageFixCnt;

			Rectangle ItemRect2 = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight1 * PageItemCnt);

			// The count restarts at 0 and walks rows in the same order as page 1, drawing only
			// those with index 53 or more at slot index minus 53; both walks must keep one order,
			// or rows would be lost or printed twice.
			PartItemCnt = 0;

			for (int i = 0; i < 7; i++) {// 7-->Tank분류 수.
				for (int j = 0; j < 60; j++) {

					if (TableData[i][j][0] == null) {
						TableData[i][j][0] = "";
					}

					if ("".equals(TableData[i][j][0])) {
						continue;
					}
					// FixPageITEM수 이상의 Item에 대해 2페이지에 출력.
					if (PartItemCnt >= PageFixCnt) {
						for (int k = 0; k < 9; k++) {// 9--> 한줄 spec 항목수...

							if (k == 0) {
								Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1,
										1, TableData[i][j][k]);
								xPos = ItemRect2.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
							} else {
								Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1,
										1, TableData[i][j][k]);
								xPos = ItemRect2.x + cellWidthOfDisRect2 * (k + 1) + SortLoc.x - cellSpacing;
							}

							yPos = ItemRect2.y + cellHeight1 * (PartItemCnt - PageFixCnt) + cellSpacing;
							TdrawText(gc, TableData[i][j][k], xPos, yPos);

						}
					}
					// Rows already printed on page 1 are still counted so the index lines up with
					// page 1.
					PartItemCnt++;
				}

				if (TableRowCnt[i] > 0) {// 합계 출력
					if (PartItemCnt >= PageFixCnt) { // FixPageITEM수 이상의 Item에 대해 2페이지에 출력.

						for (int k = 0; k < 9; k++) {
							if (k == 0) {
								Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1,
										1, TableData[i][60][k]);
								xPos = ItemRect2.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
							} else {
								Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1,
										1, TableData[i][60][k]);
								xPos = ItemRect2.x + cellWidthOfDisRect2 * (k + 1) + SortLoc.x - cellSpacing;
							}
							yPos = ItemRect2.y + cellHeight1 * (PartItemCnt - PageFixCnt) + cellSpacing;
							ETdrawText(gc, TableData[i][60][k], xPos, yPos);
						}
					}
					// Summary rows are counted the same way, whether or not they land on page 2.
					PartItemCnt++;
				}

			}
			// ///////////////////////////////////////
			// 2Page End....
			// ///////////////////////////////////////
		} else { // 한 Page출력
			/// ////////////////////////////

			// ITEM 표시
			Rectangle ItemRect = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight1 * PageItemCnt);

			// The single-page walk is the page 1 walk; with 53 rows or fewer its PageFixCnt check
			// is never reached.
			int PartItemCnt = 0;

			for (int i = 0; i < 7; i++) { // 7-->Tank분류 수.

				for (int j = 0; j < 60; j++) {
					// 빈 Tank의 경우 Skip
					if (TableData[i][j][0] == null) {
						TableData[i][j][0] = "";
					}

					if ("".equals(TableData[i][j][0])) {
						continue;
					}

					if (PartItemCnt == PageFixCnt) {
						break;
					}

					for (int k = 0; k < 9; k++) {// 9--> 한줄 spec 항목수...
						if (k == 0) {
							// Here the cell height passed is cellHeight, but only the x of the
							// point is used, so rows line up with the other branches.
							Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight), 1, 1,
									TableData[i][j][k]);
							xPos = ItemRect.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
						} else {
							Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight), 1, 1,
									TableData[i][j][k]);
							xPos = ItemRect.x + cellWidthOfDisRect2 * (k + 1) + SortLoc.x - cellSpacing;
						}
						yPos = ItemRect.y + cellHeight1 * PartItemCnt + cellSpacing;
						TdrawText(gc, TableData[i][j][k], xPos, yPos);

					}
					PartItemCnt++;
				}

				if (TableRowCnt[i] > 0) { // 합계 출력
					for (int k = 0; k < 9; k++) {
						if (k == 0) {
							Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1,
									TableData[i][60][k]);
							xPos = ItemRect.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
						} else {
							Point SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1,
									TableData[i][60][k]);
							xPos = ItemRect.x + cellWidthOfDisRect2 * (k + 1) + SortLoc.x - cellSpacing;
						}
						yPos = ItemRect.y + cellHeight1 * PartItemCnt + cellSpacing;
						ETdrawText(gc, TableData[i][60][k], xPos, yPos);
					}
					PartItemCnt++;
				}

			} // for(int i=0; i < 7; i++)--TableRowCnt구분을 위한 For문

		} // if (AllTableCnt > PageFixCnt){.....} else {....}에 대한 else처리
			// //////////////////////////////////////////////
			// ITEM Print--- 끝
			// ///////////////////////////////////////
			// Bottom Info Print
		gc.setLineWidth(2);
		// Footer for the last page, then endPage closes it; TankDataPrint ends the job afterwards.
		Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight + cellSpacing), clientRect.width,
				cellHeight);
		drawLine(gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y);
		gc.setLineWidth(1);
		String nowDate = DateUtil.format2(new Date());
		String BotStr1 = "Date : " + nowDate;
		String BotStr2 = "Page : " + String.valueOf(PageCnt);

		xPos = clientRect.x;
		yPos = pageHeight - cellHeight;

		TdrawText(gc, BotStr1, xPos, yPos);
		Point Loc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
		TdrawText(gc, BotStr2, clientRect.x + Loc.x, yPos);
		printer.endPage();

	}

	// 기본 로케일 형식으로 만든 숫자 문자열을 float로 변환한다.
	private static float toFloat(String str) {
		// Text after a leading number is ignored by parse; a string with no number at its start
		// raises NumberFormatException carrying that string.
		try {
			return NumberFormat.getInstance().parse(str).floatValue();
		} catch (ParseException e) {
			throw new NumberFormatException(str);
		}
	}

	// Title 출력...
	private void drawTitle(GC gc, String str, int x, int y) {
		// Bold at 20 times xRate; the position is scaled too, so at xRate 3 an x of 205 becomes
		// 615.
		Font font = ResourceManager.getFont("Times", 20 * xRate, SWT.BOLD); //$NON-NLS-1$
		gc.setFont(font);
		gc.drawText(str, x * xRate, y * xRate);
	}

	// 일반 Text Print
	private void drawText(GC gc, String str, int x, int y) {
		// 14pt times xRate for header lines; a null string is drawn as empty.
		Font font = ResourceManager.getFont("Times", 14 * xRate, SWT.NORMAL); //$NON-NLS-1$
		gc.setFont(font);
		if (str == null)
			str = ""; //$NON-NLS-1$
		gc.drawText(str, x * xRate, y * xRate);
	}

	// Text Print
	private void TdrawText(GC gc, String str, int x, int y) {
		// 10pt times xRate for table cells and the footer.
		Font font = ResourceManager.getFont("Times", 10 * xRate, SWT.NORMAL); //$NON-NLS-1$
		gc.setFont(font);
		if (str == null)
			str = ""; //$NON-NLS-1$
		gc.drawText(str, x * xRate, y * xRate);
	}

	// Text Print (Bold)
	private void ETdrawText(GC gc, String str, int x, int y) {
		// Same as TdrawText but bold, for summary rows.
		Font font = ResourceManager.getFont("Times", 10 * xRate, SWT.BOLD); //$NON-NLS-1$
		gc.setFont(font);
		if (str == null)
			str = ""; //$NON-NLS-1$
		gc.drawText(str, x * xRate, y * xRate);
	}

	// Rectangle 출력 --- x,y좌표 및 width,height를 기본값에서 xRate배율로 증가.
	private void drawRectangle(GC gc, Rectangle rect) {
		Rectangle after = new Rectangle(rect.x * xRate, rect.y * xRate, rect.width * xRate, rect.height * xRate);
		gc.drawRectangle(after);
	}

	// Line 출력 --- x,y좌표를 기본값에서 xRate배율로 증가.
	private void drawLine(GC gc, int x1, int y1, int x2, int y2) {
		gc.drawLine(x1 * xRate, y1 * xRate, x2 * xRate, y2 * xRate);
	}

	// 10pt 글꼴 기준으로 셀 중앙에 오도록 문자열의 위치를 계산한다.
	private Point SmallarrangeToCenter(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		// Measures at the unscaled 10pt size so the offset is in logical units, matching the 10
		// times xRate fonts that draw the text; every caller passes merge 1, giving (cell - text)
		// / 2, and the GC keeps this font afterwards.
		Font font = ResourceManager.getFont("Times", 10, SWT.NORMAL); //$NON-NLS-1$
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point((mergeX * cellSize.x - strBnd.x) / 2, (mergeY * cellSize.y - strBnd.y) / 2);
	}

	// 14pt 글꼴 기준으로 셀 오른쪽에 붙도록 문자열의 위치를 계산한다.
	private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		// Measures with the unscaled 14pt font and returns the x offset that puts the text's right
		// edge on the cell's right edge; callers use only the x.
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL); //$NON-NLS-1$
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point(mergeX * cellSize.x - strBnd.x, (mergeY * cellSize.y - strBnd.y) / 2);
	}

}
