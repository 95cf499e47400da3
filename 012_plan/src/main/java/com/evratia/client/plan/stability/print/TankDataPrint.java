/*
 * Prints a one- or two-page tank condition summary for a vessel on the printer chosen in the
 * stability print dialog. CommandPrint copies the condition, vessel, voyage, port and the static
 * Stability weight totals into fields, then runs the print job, which opens the printer, derives a
 * scale factor from its DPI and hands one GC to draw. draw lays out a header and summary box,
 * groups every tank with a nonzero number into seven categories by number range, formats each row
 * from the matching Stability.comparts entry, and adds a bold total row per category. All
 * positions use a fixed 770 by 1130 logical page that the drawing helpers multiply by the scale
 * factor; more than 53 rows moves the rest onto a second page.
 */
package com.evratia.client.plan.stability.print;

import com.evratia.client.common.util.DateUtil;
import com.evratia.client.plan.print.view.StabilityPrintDialog;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

/**
 * Carries report values from CommandPrint into draw; TableData3 and TableRowCnt are filled inside
 * draw and then read back for the totals and the page split.
 */
public class TankDataPrint {
	private String vesselCode;
	private String voyageNo;
	private String vesselName;
	private String portCode;
	private String condition;
	/**
	 * Weight totals copied from static Stability fields in CommandPrint and shown in the summary
	 * box with one decimal.
	 */
	private double tanktotal;
	private double lightShip;
	private double constant;
	/**
	 * Printer pixels per logical unit, dpi.x/100 with integer division; e.g. 600 dpi gives 6, so
	 * logical x 30 lands at printer pixel 180. Every drawing helper multiplies by it.
	 */
	private int	xRate;

	Vessel myVessel;
	Stability myStability;

	/**
	 * Slots 0..59 hold one tank each, so a category takes at most 60 tanks; slot 60 is the
	 * category total, written only when the category has rows. Cells hold already formatted text.
	 */
	private String [][][]TableData3 = new String[7][61][9];		// [탱크 분류][행 (60 = 합계)][Tank Name, WGT, VOL, S.G, CAP, LCG, VCG, TCG, FSM]
	/**
	 * Tank rows stored per category; it is also the next free slot in TableData3 and the divisor
	 * for the total row's FSM.
	 */
	private int []TableRowCnt = new int[7];
	
	/**
	 * Rows to print: one per nonzero tank plus one total per non-empty category; compared with
	 * PageFixCnt to choose one or two pages.
	 */
	private int AllTableCnt;
	
	Printer printer;
	/**
	 * Row limit for the first page; every row past it goes on the second page, and no third page
	 * is started.
	 */
	private static int PageFixCnt = 53;
	/**
	 * Page number shown in each footer; raised on every startPage.
	 */
	private int PageCnt;
	
	/**
	 * An ordinary void method despite the class-like name. It opens a job on the named printer,
	 * sets xRate from the horizontal DPI, draws the whole report through one GC, then disposes the
	 * GC before ending the job; if startJob returns false nothing is drawn but the printer is
	 * still disposed.
	 */
	public void TankDataPrint() {
		
		// 프린터 네임을 읽어 온다.
		PrinterData data = Printer.getDefaultPrinterData();

		// Only the printer name is replaced, so the remaining default settings are kept.
		data.name = StabilityPrintDialog.currentPrinterName;

		printer = new Printer(data);

		if(printer.startJob("Printing test data")) {
			Rectangle trim = printer.computeTrim(0, 0, 0, 0);
			Point dpi = printer.getDPI();
			// Must be set before draw, because every drawing helper scales by it.
			xRate = dpi.x/100;
			
			GC gc = new GC(printer);
			// draw starts and ends its own pages, so endJob has to follow its return.
			draw(gc, dpi, trim);	
			gc.dispose();

			printer.endJob();
		}

		printer.dispose();
	}
	
	/**
	 * draw reads these fields rather than parameters, so they must be filled before printing. The
	 * three weights come from static Stability fields, not from sStability.
	 */
	public void CommandPrint( String sConditions, Vessel sVessel, String sVoyage, String sPort, Stability sStability ){
		this.myVessel = sVessel;
		this.myStability = sStability;

		this.condition = sConditions;
		this.vesselCode = myVessel.getVesselCode();
		this.vesselName = myVessel.getPVesselDTO().getVesselName();
		this.voyageNo = sVoyage;
		this.portCode = sPort;
		
		this.tanktotal = Stability.tankWeights;
		this.lightShip = Stability.weightOfLightShip;
		this.constant = Stability.weightOfConstant;

		// Runs the print job synchronously with the values just stored.
		TankDataPrint ();
	}

	/**
	 * 출력 영역은 Client_Width : 770,  Client_Height : 1130 기준
	 */
	 /**
	  	* draw() : Print 할 내용들을 그려주는 메소드        
    	* @param gc : Graphics객체
	 */ 
	public void draw(GC gc) {
		// The other overload still starts and ends pages on the printer field, so a print job must
		// be open on it before this is called.
		draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
	}

	/**
	 * Every coordinate below is in 770 by 1130 logical units that the helpers multiply by xRate.
	 */
	public void draw(GC gc, Point dpi, Rectangle trim) {
		
		int pageWidth = 770;		// 한 페이지 Pixel 넓이
		int pageHeight = 1130;		// 한 페이지 Pixel 높이
		int leftMarginPage = 30;	// 페이지 적용 왼쪽 여백
		int topMarginPage = 30;		// 페이지 적용 상단 여백
		int bottomMarginPage = 30;	// 페이지 적용 하단 여백
		int topMargin = 15;			// 타이틀과 조건 간 여백
		int cellSpacing = 5;		// Table Space

		DecimalFormat df1 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat df2 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat df3 = (DecimalFormat) NumberFormat.getInstance();
		// US symbols force a '.' decimal separator, which the total step relies on when it parses
		// these strings with Float.parseFloat. df1 gives one decimal, df2 two, df3 three; e.g. 7.5
		// becomes 7.5, 7.50 and 7.500.
		df1 = new DecimalFormat("######0.0", new DecimalFormatSymbols(Locale.US));
		df2 = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
		df3 = new DecimalFormat("##0.000", new DecimalFormatSymbols(Locale.US));

	        // Opens page one, so PageCnt becomes 1 on a fresh object.
	        printer.startPage();
	        PageCnt ++;
	        	        
	        Rectangle TotalRect = new Rectangle(0, 0, pageWidth, pageHeight);
	        // Client area starts at (30,30) and is 710 wide and 1070 high; all table columns are
	        // laid out within its width.
	        Rectangle clientRect = new Rectangle(leftMarginPage, topMarginPage, pageWidth - leftMarginPage - topMarginPage, pageHeight - topMarginPage - bottomMarginPage);

	        // main title
	        Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);

	        gc.setFont(h1Fnt);
	        String title = "Tank Condition Summary";
	        Point titleBnd = gc.textExtent(title, SWT.DRAW_MNEMONIC);
	        // Centres the title across the client width using the extent measured with the
	        // 20-point font set just above.
	        Rectangle titleRect = new Rectangle((clientRect.width - titleBnd.x)/2, clientRect.y, titleBnd.x, titleBnd.y);
	        drawTitle(gc, title, titleRect.x, titleRect.y);
	        
	        // 조건 정보 출력
	        Font h2Fnt = ResourceManager.getFont("Times", 14, SWT.NORMAL);

	        gc.setFont(h2Fnt);

	        // 글자 높이
	        FontMetrics fm = gc.getFontMetrics();
	        int strHeight = fm.getHeight();
	        // cellHeight pads a 14-point line by cellSpacing on each side for the header boxes;
	        // cellHeight1 is the shorter row pitch, so each table row advances strHeight - 5
	        // units.
	        int cellHeight = strHeight + cellSpacing*2;
	        int cellHeight1 = strHeight - 5;
	        
	        String vslStr = "Vessel/Voyage : " + vesselCode + "/" + voyageNo +"("+vesselName+")";
	        String padding = "                            ";
	        String portStr = "Port : "+portCode;
	        
	        Rectangle vslRect = new Rectangle(clientRect.x, titleRect.y + titleRect.height + topMargin, clientRect.width, cellHeight );

	        // Vessel/voyage and port share one line, separated by a fixed run of spaces.
	        drawText(gc, vslStr+padding+portStr, vslRect.x+cellSpacing, vslRect.y+cellSpacing);
	      
	        String cndStr = "Condition"+" : "+condition;
	        // The condition box overlaps the bottom of the unbordered vessel line by 4 units.
	        Rectangle conRect = new Rectangle(clientRect.x, vslRect.y+vslRect.height-4, clientRect.width, cellHeight );

	        drawRectangle(gc, conRect);
	        drawText(gc, cndStr, conRect.x+cellSpacing, conRect.y+cellSpacing);
	        
	        // 주요 수치 출력
	        String sumStr1 = "Total" + " : " + df1.format(tanktotal);
	        String sumStr2 = "Light Ship" + " : " + df1.format(lightShip);
	        String sumStr3 = "Constant" + " : " + df1.format(constant);

	        // Summary box sits topMargin - 8, i.e. 7 units, below the condition box.
	        Rectangle sumRect = new Rectangle(clientRect.x, conRect.y+conRect.height + topMargin-8, clientRect.width, cellHeight );
	        drawRectangle(gc, sumRect);

	        // The three figures start at 0, 1/3 and 2/3 of the box width, e.g. offsets 0, 236 and
	        // 472 for width 710.
	        drawText(gc, sumStr1, sumRect.x+cellSpacing, sumRect.y+cellSpacing);
	        drawText(gc, sumStr2, sumRect.x+sumRect.width/3+cellSpacing, sumRect.y+cellSpacing);
	        drawText(gc, sumStr3, sumRect.x+sumRect.width/3*2+cellSpacing, sumRect.y+cellSpacing);

			String	TkTLbl1		= "Tank Name";
			String	TkTLbl2		= "WGT(T)";
			String	TkTLbl3		= "VOL(%)";
			String	TkTLbl4		= "S.G";
			String	TkTLbl5		= "CAP(T)";
			String	TkTLbl6		= "LCG(M)";
			String	TkTLbl7		= "VCG(M)";
			String	TkTLbl8		= "TCG(M)";
			String	TkTLbl9		= "FSM";

			// Label order matches the third index of TableData3, so label i heads data column i.
			String[]	labelData = {	TkTLbl1, TkTLbl2, TkTLbl3, TkTLbl4, TkTLbl5, TkTLbl6, TkTLbl7, TkTLbl8, TkTLbl9 };

		    //-------------------------------------	
		    // Title 출력부분
	        
	    	// Title Table 이름부분 그리기
		    Rectangle TitleRect = new Rectangle(clientRect.x, sumRect.y+sumRect.height + topMargin-8, clientRect.width, cellHeight1+5);
			Point SortLoc;
			int xPos = 0, yPos = 0;
	        // The name column is width/5 and each of the other eight is width/10; for 710 that is
	        // 142 and 71, and 142 + 8*71 = 710 fills the row exactly.
	        int cellWidthOfDisRect1 = TitleRect.width/5;
	        int cellWidthOfDisRect2 = TitleRect.width/10;
			int lineX = 0;		// Table Line 그리기 용
			int lineY = 0;		// Table Line 그리기 용

			for(int i = 0;i<labelData.length;i++) {
				if ( i == 0)	{
					SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1, labelData[i] );
					// Only the horizontal offset from SmallarrangeToCenter is used; it centres the
					// text in its cell, shifted left by cellSpacing.
					xPos = TitleRect.x + cellWidthOfDisRect1 * i + SortLoc.x - cellSpacing;
				}
				else	{
					SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1, labelData[i] );
					// Data column i starts at 71*(i+1) because the name column spans two narrow
					// widths; e.g. column 1 starts at 142 and column 8 at 639.
					xPos = TitleRect.x + cellWidthOfDisRect2 *(i+1) + SortLoc.x - cellSpacing;
				}

				yPos = TitleRect.y + cellSpacing;

				TdrawText( gc, labelData[i], xPos, yPos);
			}
	
	        // Title 컬럼 구분선 그리기
			for(int i = 0;i<labelData.length;i++) {

				// Separators use the same boundaries as the labels, so each falls on the left edge
				// of a data column.
				if ( i == 0)		lineX = clientRect.x + cellWidthOfDisRect1;
				else				lineX = clientRect.x + cellWidthOfDisRect2 *(i+1);				

				lineY = TitleRect.y;

				drawLine( gc, lineX, lineY, lineX, TitleRect.y + TitleRect.height);
			}

			// The outer border closes the left, right and bottom edges the separators leave open.
			drawRectangle(gc, TitleRect);
	        
	        // Table 데이터 가져오기
				AllTableCnt = 0;
				// Stability.tanks and Stability.comparts are read with the same index, so comparts
				// entry i must describe tank i.
				for ( int i = 0 ; i < Stability.tanks.length ; i ++ ) {
					// Tank number 0 marks an empty entry and produces no row.
					if (Stability.tanks[i].tankNo == 0) {

					} else {
						AllTableCnt ++;

						// tankNo 범위로 탱크 분류를 정한다.
						int selTankNo = 0;
						// Category follows the number range: 100-299 is 0 (Ballast Tank), then
						// each hundred from 300 to 899 maps to 1..6, e.g. 512 goes to 3. A number
						// outside 100-899 keeps the default 0.
						if ( Stability.tanks[i].tankNo >= 100 && Stability.tanks[i].tankNo < 300 )		selTankNo = 0;
						else if ( Stability.tanks[i].tankNo >= 300 && Stability.tanks[i].tankNo < 400 )	selTankNo = 1;
						else if ( Stability.tanks[i].tankNo >= 400 && Stability.tanks[i].tankNo < 500 )	selTankNo = 2;
						else if ( Stability.tanks[i].tankNo >= 500 && Stability.tanks[i].tankNo < 600 )	selTankNo = 3;
						else if ( Stability.tanks[i].tankNo >= 600 && Stability.tanks[i].tankNo < 700 )	selTankNo = 4;
						else if ( Stability.tanks[i].tankNo >= 700 && Stability.tanks[i].tankNo < 800 )	selTankNo = 5;
						else if ( Stability.tanks[i].tankNo >= 800 && Stability.tanks[i].tankNo < 900 )	selTankNo = 6;

						// The count is raised first, so the row written is count-1; e.g. the first
						// fuel-oil tank goes to TableData3[1][0].
						TableRowCnt[selTankNo]++;

						//col  9컬럼
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][0] = Stability.tanks[i].tankName;						//Tank Name
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][1] = df1.format(Stability.comparts[i].weight);			//WGT
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][2] = df2.format(Stability.comparts[i].volume);			//VOL
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][3] = df3.format(Stability.comparts[i].sg);				//S.G
						// (탱크용적 / 10) * 비중
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][4] = df2.format(Stability.tanks[i].tankCapacity / 10.0f * Stability.comparts[i].sg);	//CAP
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][5] = df2.format(Stability.comparts[i].lcg);				//LCG
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][6] = df2.format(Stability.comparts[i].vcg);				//VCG
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][7] = df2.format(Stability.comparts[i].tcg);				//TCG
						TableData3[selTankNo][TableRowCnt[selTankNo]-1][8] = df2.format(Stability.comparts[i].fsm);				//FSM
					}
				}	
				
				// Empty categories get no total row and add nothing to AllTableCnt.
				for (int i = 0 ; i < 7 ; i++ ) {
					
					if ( TableRowCnt[i] > 0 ) {
						// 분류별 합계 행 계산 : WGT 합계, LCG/VCG/TCG 는 WGT 가중 평균, FSM 은 행 수로 나눈 값
						float TWGT = 0.0f;		//WGT
						float TLCG = 0.0f;		//LCG
						float TVCG = 0.0f;		//VCG
						float TTCG = 0.0f;		//TCG
						float TFSM = 0.0f;		//FSM
						
						for ( int j = 0 ; j < TableRowCnt[i] ; j ++ ) {		//Cal LCG, VCG, TCG, FSM

							// Values are parsed back from the formatted strings, so totals use the
							// rounded figures; rows with weight 0 or less are left out of every
							// sum, FSM included.
							if ( Float.parseFloat(TableData3[i][j][1]) > 0.0f ) {

								TWGT += Float.parseFloat(TableData3[i][j][1]);

								// Moments are weight times position, divided by TWGT below; e.g.
								// 100 t at LCG 10.00 and 300 t at 20.00 give 7000 / 400 = 17.50.
								TLCG += (Float.parseFloat(TableData3[i][j][1])*Float.parseFloat(TableData3[i][j][5]));
								TVCG += (Float.parseFloat(TableData3[i][j][1])*Float.parseFloat(TableData3[i][j][6]));
								TTCG += (Float.parseFloat(TableData3[i][j][1])*Float.parseFloat(TableData3[i][j][7]));
								
								TFSM += Float.parseFloat(TableData3[i][j][8]);
							}
						}

						// Names follow the category order set by the tank-number ranges.
						if ( i == 0 )				TableData3[i][60][0] = "Ballast Tank";
						else if ( i == 1 )		TableData3[i][60][0] = "Fuel Oil Tank";
						else if ( i == 2 )		TableData3[i][60][0] = "Diesel Oil Tank";
						else if ( i == 3 )		TableData3[i][60][0] = "Lub. Oil Tank";
						else if ( i == 4 )		TableData3[i][60][0] = "Fresh Water Tank";
						else if ( i == 5 )		TableData3[i][60][0] = "Miscel. Tank";
						else if ( i == 6 )		TableData3[i][60][0] = "Others";

						System.out.println("TLCG^TVCG^TTCG : " + TLCG + "^" + TVCG + "^" + TTCG );
						
						TableData3[i][60][1] = df1.format(TWGT);
						// When TWGT is 0 every moment is also 0, so this check keeps 0 from being
						// used as a divisor.
						TableData3[i][60][5] = (TLCG == 0.0f) ? "0.00" : df2.format(TLCG / TWGT);
						TableData3[i][60][6] = (TVCG == 0.0f) ? "0.00" : df2.format(TVCG / TWGT);
						TableData3[i][60][7] = (TTCG == 0.0f) ? "0.00" : df2.format(TTCG / TWGT);
						// FSM sums only weighted rows but divides by all rows in the category;
						// e.g. FSM 10 and 20 plus a zero-weight tank give 30 / 3 = 10.00.
						TableData3[i][60][8] = df2.format(TFSM/(float)TableRowCnt[i]);
						// Volume, S.G and capacity have no total and print blank.
						TableData3[i][60][2] = "";
						TableData3[i][60][3] = "";
						TableData3[i][60][4] = "";
						
						// Each total takes a table line, so it counts toward the page limit.
						AllTableCnt++;
					}
				}
				
				int NextPageYLoc;		// 다음에 출력할 Item의 Y Location
				int PageItemCnt ;		// 페이지에 적용된 (다음에 출력해야 할) Item Count
				
				// Rows start cellSpacing below the column header.
				NextPageYLoc = TitleRect.y+TitleRect.height + cellSpacing;
				PageItemCnt = AllTableCnt;
				
				// Item 그리기
				if ( AllTableCnt > PageFixCnt )		//Table리스트 개수가 한 페이지 출력 개수를 넘어갔을 경우
				{
					// PAGE에 찰 ITEM리스트 그리기
					Rectangle ItemRect = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight1*PageFixCnt);

					// Rows drawn on this page; it both positions the next row and stops drawing at
					// PageFixCnt.
					int PartItemCnt = 0;		// 이번에 Page에 출력된 Item수
					
					// ROW 그리기
					for ( int i = 0 ; i < 7 ; i++ ) {
						// Walks slots 0..59 only; slot 60 is drawn after each category's tank
						// rows.
						for ( int j = 0 ; j < 60 ; j ++ ) {
							
							// Unfilled slots are null; setting them to empty strings lets the next
							// check skip them here and on page two.
							if ( TableData3[i][j][0] == null )	TableData3[i][j][0] = "";
							
							if ( "".equals(TableData3[i][j][0]) )		continue;	// 데이터가 없음
							
							// Reaching the limit leaves this category, and the check before its
							// total leaves the category loop too, so page one holds exactly the
							// first 53 rows in order.
							if ( PartItemCnt == PageFixCnt ) {
								break;
							}else {
								// 9개 컬럼 출력
								for ( int k = 0 ; k < 9 ; k++ ){
									if ( k == 0)	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1, TableData3[i][j][k] );
										xPos = ItemRect.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
									}
									else	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1, TableData3[i][j][k] );
										xPos = ItemRect.x + cellWidthOfDisRect2 *(k+1) + SortLoc.x - cellSpacing;
									}
									// Row y is the table top plus cellHeight1 for each row already
									// drawn on this page.
									yPos = ItemRect.y + (cellHeight1*PartItemCnt) + cellSpacing;	// Y축 위치는 재조정
									
									TdrawText( gc, TableData3[i][j][k], xPos, yPos);
								}
								
								PartItemCnt ++;		// 이번에 출력한 item(row)수를 증가
							}
						}

						if ( TableRowCnt[i] > 0 ) {
							
							if ( PartItemCnt == PageFixCnt ) {
								break;
							}else {
								// 합계 행 9개 컬럼 출력
								for ( int k = 0 ; k < 9 ; k++ ){
									if ( k == 0)	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1, TableData3[i][60][k] );
										xPos = ItemRect.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
									}
									else	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1, TableData3[i][60][k] );
										xPos = ItemRect.x + cellWidthOfDisRect2 *(k+1) + SortLoc.x - cellSpacing;
									}
									yPos = ItemRect.y + (cellHeight1*PartItemCnt) + cellSpacing;	// Y축 위치는 재조정
									
									// Total rows use the bold variant.
									ETdrawText( gc, TableData3[i][60][k], xPos, yPos);
								}
								
								PartItemCnt ++;		// 이번에 출력한 item(row)수를 증가
							}
						}
						else
						{	//테이블 row 카운트 수가 0인 경우엔 계산하지 않는다.
							continue;
						}
					}
	
					gc.setLineWidth(2);
					// The footer rule is placed from the full page height, not from the client
					// area.
					Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight+cellSpacing)  , clientRect.width, cellHeight );
					drawLine( gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y );		// 하단 실선 긋기
					gc.setLineWidth(1);

					String nowDate = DateUtil.format2(new java.util.Date());
			    	
			    	String BotStr1 = "Date : " + nowDate;
			    	String BotStr2 = "Page" + " : " + String.valueOf(PageCnt );
			    	
			    	xPos = clientRect.x; 
			    	// Date and page text share one line cellHeight above the page bottom.
			    	yPos = pageHeight -cellHeight;
			    	TdrawText( gc, BotStr1, xPos, yPos);
			    	
					// Right-aligns the page label: client width minus the text width measured at
					// 14 points, added to clientRect.x.
					Point Loc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2 );
					TdrawText( gc, BotStr2, clientRect.x+Loc.x, yPos);
					
			        // Ends page one and opens page two; PageCnt rises so the second footer shows
			        // 2.
			        printer.endPage();
					
			        printer.startPage();
			        PageCnt ++;

					//-------------------------------------
					// 다음 페이지  	
					//-------------------------------------
					// Title 출력
					NextPageYLoc = clientRect.y;
					
					// Page two repeats the column header at the top of the client area with the
					// same column geometry as page one.
					Rectangle TitleRect2 = new Rectangle(clientRect.x, clientRect.y, clientRect.width, cellHeight1+5);
					for(int i = 0;i<labelData.length;i++) {
						if ( i == 0)	{
							SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1, labelData[i] );
							xPos = TitleRect2.x + cellWidthOfDisRect1 * i + SortLoc.x - cellSpacing;
						}
						else	{
							SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1, labelData[i] );
							xPos = TitleRect2.x + cellWidthOfDisRect2 *(i+1) + SortLoc.x - cellSpacing;
						}
						
						yPos = TitleRect2.y + cellSpacing;	// Y축 위치는 재조정
						TdrawText( gc, labelData[i], xPos, yPos);
					}
			
			        // Title 컬럼 구분선 그리기
					for(int i = 0;i<labelData.length;i++) {

						if ( i == 0)	{
							lineX = clientRect.x + cellWidthOfDisRect1;
						}
						else	{
							lineX = clientRect.x + cellWidthOfDisRect2 *(i+1);
						}
						
						
						lineY = TitleRect2.y;

						drawLine( gc, lineX, lineY, lineX, TitleRect2.y + TitleRect2.height);
					}
					
					drawRectangle(gc, TitleRect2);
			        //Title END
					
					// Item List그리기
					NextPageYLoc = TitleRect2.y+TitleRect2.height;
					// Rows left for page two, used only for the item area's height.
					PageItemCnt = AllTableCnt - PageFixCnt;
					
					Rectangle ItemRect2 = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight1*PageItemCnt);

					PartItemCnt = 0;		// 첫 페이지 분량을 건너뛰기 위해 처음부터 다시 센다
					// ROW 그리기
					for ( int i = 0 ; i < 7 ; i++ ) {
						for ( int j = 0 ; j < 60 ; j ++ ) {
							if ( TableData3[i][j][0] == null )	TableData3[i][j][0] = "";
							if ( "".equals(TableData3[i][j][0]) )		continue;	// 데이터가 없음
							
							// Rows counted below PageFixCnt were printed on page one and are only
							// counted; the count advances in the same order as before, so the
							// split matches exactly.
							if ( PartItemCnt >= PageFixCnt ) {
								// 9개 컬럼 출력
								for ( int k = 0 ; k < 9 ; k++ ){
									if ( k == 0)	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1, TableData3[i][j][k] );
										xPos = ItemRect2.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
									}
									else	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1, TableData3[i][j][k] );
										xPos = ItemRect2.x + cellWidthOfDisRect2 *(k+1) + SortLoc.x - cellSpacing;
									}
									// Subtracting PageFixCnt restarts the offset, so the 54th row
									// overall is the first on page two.
									yPos = ItemRect2.y + (cellHeight1*(PartItemCnt-PageFixCnt)) + cellSpacing;	// Y축 위치는 재조정
									TdrawText( gc, TableData3[i][j][k], xPos, yPos);
								}
							}
							
							PartItemCnt ++;		// 이번에 출력한 item(row)수를 증가
						}
						
						if ( TableRowCnt[i] > 0 ) {	// 값이 있는경우에만 계산

							if ( PartItemCnt >= PageFixCnt ) {
								// 합계 행 9개 컬럼 출력
								for ( int k = 0 ; k < 9 ; k++ ){
									if ( k == 0)	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1, TableData3[i][60][k] );
										xPos = ItemRect2.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
									}
									else	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1, TableData3[i][60][k] );
										xPos = ItemRect2.x + cellWidthOfDisRect2 *(k+1) + SortLoc.x - cellSpacing;
									}
									yPos = ItemRect2.y + (cellHeight1*(PartItemCnt-PageFixCnt)) + cellSpacing;	// Y축 위치는 재조정
									
									ETdrawText( gc, TableData3[i][60][k], xPos, yPos);
								}
							}
							
							// Totals are counted here as on page one, where they took a slot,
							// keeping both passes aligned.
							PartItemCnt ++;		// 이번에 출력한 item(row)수를 증가
						}
						else
						{	//테이블 row 카운트 수가 0인 경우엔 계산하지 않는다.
							continue;
						}
					}
				}
				else	// 테이블 리스트수가 한 페이지 출력 개수를 넘어가지 않은 경우 -> 1page안에 다 들어가는상황
				{

					// PAGE에 찰 ITEM리스트 그리기
					Rectangle ItemRect = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight1*PageItemCnt);

					int PartItemCnt = 0;		// 이번에 Page에 출력된 Item수 => 값 쌓임
					
					// ROW 그리기
					for ( int i = 0 ; i < 7 ; i++ ) {
						for ( int j = 0 ; j < 60 ; j ++ ) {
							
							if ( TableData3[i][j][0] == null )	TableData3[i][j][0] = "";
							
							if ( "".equals(TableData3[i][j][0]) )		continue;	// 데이터가 없음

							if ( PartItemCnt == PageFixCnt ) {
								break;
							}else {
								// 9개 컬럼 출력
								for ( int k = 0 ; k < 9 ; k++ ){
									if ( k == 0)	{
										// These calls pass cellHeight, but only the x offset is
										// used, so rows line up as in the other branches.
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight), 1, 1, TableData3[i][j][k] );
										xPos = ItemRect.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
									}
									else	{
										SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight), 1, 1, TableData3[i][j][k] );
										xPos = ItemRect.x + cellWidthOfDisRect2 *(k+1) + SortLoc.x - cellSpacing;
									}
									yPos = ItemRect.y + (cellHeight1*PartItemCnt) + cellSpacing;	// Y축 위치는 재조정
									
									TdrawText( gc, TableData3[i][j][k], xPos, yPos);
								}

								PartItemCnt ++;		// 이번에 출력한 item(row)수를 증가
							}
						}

						// No limit check here, since every row fits on one page in this branch.
						if ( TableRowCnt[i] > 0 ) {
							// 합계 행 9개 컬럼 출력
							for ( int k = 0 ; k < 9 ; k++ ){
								if ( k == 0)	{
									SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect1, cellHeight1), 1, 1, TableData3[i][60][k] );
									xPos = ItemRect.x + cellWidthOfDisRect1 * k + SortLoc.x - cellSpacing;
								}
								else	{
									SortLoc = SmallarrangeToCenter(gc, new Point(cellWidthOfDisRect2, cellHeight1), 1, 1, TableData3[i][60][k] );
									xPos = ItemRect.x + cellWidthOfDisRect2 *(k+1) + SortLoc.x - cellSpacing;
								}
								yPos = ItemRect.y + (cellHeight1*PartItemCnt) + cellSpacing;	// Y축 위치는 재조정

								ETdrawText( gc, TableData3[i][60][k], xPos, yPos);
							}

							PartItemCnt ++;		// 이번에 출력한 item(row)수를 증가
						}
					}
					
				}
				
			// Footer for the last page, whether page one or two; the page is then closed so the
			// job can end.
			gc.setLineWidth(2);
	    	Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight+cellSpacing)  , clientRect.width, cellHeight );
			drawLine( gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y );		// 하단 실선 긋기
			gc.setLineWidth(1);

			// Shows the time of printing, supplied by DateUtil.format2.
			String nowDate = DateUtil.format2(new java.util.Date());
	    	String BotStr1 = "Date : " + nowDate;
	    	String BotStr2 = "Page" + " : " + String.valueOf(PageCnt );
	    	
	    	xPos = clientRect.x; 
	    	yPos = pageHeight -cellHeight;
	    	TdrawText( gc, BotStr1, xPos, yPos);
	    	
			Point Loc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2 );
			TdrawText( gc, BotStr2, clientRect.x+Loc.x, yPos);
			printer.endPage();

	}
	
	/**
	 * Bold title at 20 points times xRate; x and y are logical units scaled the same way.
	 */
	private void drawTitle(GC gc, String str, int x, int y) {

		Font font = ResourceManager.getFont("Times", 20 *xRate, SWT.BOLD);
		
        gc.setFont(font);
        
        gc.drawText(str, x*xRate, y*xRate);
	}
	
	/**
	 * Header text at 14 points times xRate; a null string prints as empty.
	 */
	private void drawText(GC gc, String str, int x, int y) {

		Font font = ResourceManager.getFont("Times", 14 * xRate, SWT.NORMAL);

		gc.setFont(font);
		
		if( str == null) str = "";
		gc.drawText(str, x*xRate, y*xRate);
	}
	
	/**
	 * Table text at 10 points times xRate, used for labels, tank rows and the footer.
	 */
	private void TdrawText(GC gc, String str, int x, int y) {

		Font font = ResourceManager.getFont("Times", 10 * xRate, SWT.NORMAL);

		gc.setFont(font);
		
		if( str == null) str = "";
		gc.drawText(str, x*xRate, y*xRate);
	}
	
	/**
	 * Bold 10-point variant for category total rows.
	 */
	private void ETdrawText(GC gc, String str, int x, int y) {
		
		Font font = ResourceManager.getFont("Times", 10 * xRate, SWT.BOLD);

		gc.setFont(font);
		
		if( str == null) str = "";
		gc.drawText(str, x*xRate, y*xRate);
	}
	
	/**
	 * Scales position and size by xRate so boxes line up with scaled text and lines.
	 */
	private void drawRectangle(GC gc, Rectangle rect) {
		Rectangle rect2 = new Rectangle(rect.x*xRate, rect.y*xRate, rect.width*xRate, rect.height*xRate);
		gc.drawRectangle(rect2);
	}
	
	private void drawLine(GC gc, int x1, int y1, int x2, int y2) {
		gc.drawLine(x1*xRate, y1*xRate, x2*xRate, y2*xRate);
	}

	/**
	 * Returns the offset that centres str in mergeX by mergeY cells, measured in the unscaled
	 * 10-point font; e.g. a 71-wide cell and 41-wide text give x = 15. That font stays set on the
	 * GC.
	 */
	private Point SmallarrangeToCenter(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		Font font = ResourceManager.getFont("Times", 10, SWT.NORMAL);

		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point( (mergeX * cellSize.x - strBnd.x) / 2, (mergeY * cellSize.y  - strBnd.y) / 2);
	}
	
	/**
	 * Returns the x that puts str flush against the cell's right edge and the y that centres it,
	 * measured with the unscaled 14-point font.
	 */
	private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);

		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point(mergeX * cellSize.x - strBnd.x, (mergeY * cellSize.y  - strBnd.y) / 2);
	}
	
}
