/*
 * Prints a single shear force and bending moment report from the stability figures held in static
 * fields of StabilityOld, together with vessel, voyage, port and condition text. CommandPrint
 * copies those figures into fields and calls SFBMPrint, which opens the printer and calls draw.
 * draw lays out a header, a per-frame table, a maxima box and a line chart, in logical units that
 * the private helpers multiply by xRate. The chart moves to a second page when the table has more
 * than 12 rows. The printer field must be set before draw runs, because draw itself starts and
 * ends pages on it.
 */
package com.evratia.client.plan.stability.print;

import com.evratia.client.common.util.DateUtil;
import com.evratia.client.plan.print.view.StabilityPrintDialog;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

/**
 *  SFBM 출력을 구현하는 클래스
 */
public class SFBMShellOld {
	
	private String vesselCode;                          // 선박 코드 

	private String voyageNo;                            // 항차

	private String vesselName;                          // 선박 명

	private String portCode;                            // 포트 코드
	private String condition;                           // 조건

	private double displacement;                        // 배수량
	private double fdraft;								// 선수 홀수
	private double adraft;								// 선미 홀수
	private double trim;								// 트림 값                         
	
	private double MaxSFValue;                           // 최대 전단력 값
	private String MaxSFFrame;							 // 프레임 번호
	private double MaxBMValue;                           // 최대 굽힘모멘트 값
	private double MaxBMDistance;                        // 최대 굽힘모멘트 위치                         
	
	/**
	 * Set in SFBMPrint as the horizontal DPI divided by 100 with integer division, so 300 DPI
	 * gives 3 and 600 DPI gives 6; every draw helper multiplies logical coordinates by it.
	 */
	private int xRate;                                  // 프린터 DPI 배율
	
	Vessel myVessel;                      // 모선정보
	StabilityOld myStability;                     // 복원성 정보
	
	/**
	 * Holds up to 31 table rows of 9 formatted cells each: frame, then actual, allowable, sea %
	 * and port % for shear force, then the same four for bending moment.
	 */
	private String[][] TableData = new String[31][9];
	/**
	 * Number of rows filled in TableData by the latest draw call; it is reset to zero before the
	 * table is rebuilt.
	 */
	private int TableRowCnt;
	
	/**
	 * Created and disposed in SFBMPrint; draw calls startPage and endPage on it directly.
	 */
	Printer printer;
	
	/**
	 * Incremented after each startPage and printed in the page footers; draw never resets it.
	 */
	private int PageCnt;

    public SFBMShellOld() {
    }
    
    
	/**
	 * SWT 가 Printer 와 연동하기 위한 설정작업     
	 */
	public void SFBMPrint() {
		// Starts from the default printer settings, then points them at the printer chosen in the
		// print dialog, printing every page.
		PrinterData printerData = Printer.getDefaultPrinterData();
		printerData.name = StabilityPrintDialog.currentPrinterName;
		printerData.scope = PrinterData.ALL_PAGES;
		
		this.printer = new Printer(printerData);
		// Only when the job starts are the GC created, the pages drawn and the job ended; the
		// printer is disposed in either case.
		if (printer.startJob("Printing test data")) {
			final Rectangle trim = printer.computeTrim(0, 0, 0, 0);
			final Point dpi = printer.getDPI();
			// Integer division, so a device below 100 DPI gives 0 and collapses every drawn
			// coordinate to the origin.
			xRate = dpi.x / 100;
			GC gc = new GC(printer);
			draw(gc, dpi, trim);
			gc.dispose();
			printer.endJob();
		}
		printer.dispose();
	}
	
	/**
	 * Copies the displacement, drafts, trim and maxima from StabilityOld's static fields before
	 * printing, so those statics must already hold a finished calculation; the StabilityOld
	 * argument is only stored.
	 */
	public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, StabilityOld sStability){
		this.myVessel = sVessel;
		this.myStability = sStability;
		this.condition = sConditions;
		this.vesselCode = myVessel.getVesselCode();
		this.vesselName = myVessel.getPVesselDTO().getVesselName();
		this.voyageNo = sVoyage;
		this.portCode = sPort;
		this.displacement = StabilityOld.dz;
		this.fdraft = StabilityOld.df;
		this.adraft = StabilityOld.da;
		this.trim = StabilityOld.trims;
		this.MaxSFValue = StabilityOld.smax;
		this.MaxSFFrame = StabilityOld.sfr;
		this.MaxBMValue = StabilityOld.bmax;
		this.MaxBMDistance = StabilityOld.CP;
		
		SFBMPrint();
	}
	

	/**
	 * Passes an empty DPI point and trim rectangle; the printer field must still be set, since
	 * draw starts pages on it.
	 */
	public void draw(GC gc) {
		this.draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
	}
	
	/**
	 * SFBM Print 출력용 메소드.
	 * @param gc
	 * @param dpi
	 * @param trim
	 */
	public void draw(GC gc, Point dpi, Rectangle trim) {
		// Page size and margins are in logical units of about 1/100 inch, which the helpers scale
		// by xRate.
		int pageWidth = 770;
		int pageHeight = 1130;
		
		int leftMarginPage = 30;
		int topMarginPage = 30;
		int bottomMarginPage = 30;

		int topMargin = 15;
		
		int cellSpacing = 5;		
		
		//DecimalFormat Format
		DecimalFormat fmt = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat fmt2 = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat fmt21 = (DecimalFormat)NumberFormat.getInstance();
		
		fmt=new DecimalFormat("###0");
		fmt1=new DecimalFormat("##,###.0");
		fmt2=new DecimalFormat("###.0");
		fmt21=new DecimalFormat("###.00");
		
		printer.startPage();
		PageCnt ++;
		
		// With a 770 by 1130 page and 30-unit margins this is 710 wide and 1070 high, starting at
		// (30, 30).
		Rectangle clientRect = new Rectangle(leftMarginPage, topMarginPage, pageWidth - leftMarginPage - topMarginPage, pageHeight - topMarginPage - bottomMarginPage);
		
		// Title
		Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);
		gc.setFont(h1Fnt);
		
		String title = "Shear Force & Bending Moment";
		Point titleBnd = gc.textExtent(title, SWT.DRAW_MNEMONIC);
		// Centres the title across the client width, for example (710 - 300) / 2 = 205 for a
		// 300-unit-wide title, and does not add the left margin.
		Rectangle titleRect = new Rectangle((clientRect.width - titleBnd.x) / 2, clientRect.y, titleBnd.x, titleBnd.y);
		drawTitle(gc, title, titleRect.x, titleRect.y);
		
		
		Font h2Fnt = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(h2Fnt);
		FontMetrics fm = gc.getFontMetrics();
		int strHeight = fm.getHeight();
		
		// Each row is one line of the 14-point font plus 5 units of padding above and below.
		int cellHeight = strHeight + cellSpacing * 2;
		
		String vslStr = "Vessel/Voyage : " + vesselCode + "/" + voyageNo + "(" + vesselName + ")";
		String portStr = "Port : " + portCode;
		
		Rectangle vslRect = new Rectangle(clientRect.x, titleRect.y + titleRect.height + topMargin, clientRect.width, cellHeight);		
		// Gives the offset that puts the port text flush against the right edge of the vessel row.
		Point Loc = arrangeToRight(gc, new Point(vslRect.width, vslRect.height), 1, 1, portStr);
		
		drawText(gc, vslStr, vslRect.x+cellSpacing, vslRect.y+cellSpacing);
		drawText(gc, portStr, vslRect.x+Loc.x, vslRect.y+Loc.y);		
		
		String cndStr = "Condition : " + condition;
		// Overlaps the vessel row by 4 units, so the condition box sits almost directly below it.
		Rectangle conRect = new Rectangle(clientRect.x, vslRect.y + vslRect.height - 4, clientRect.width, cellHeight);
		
		//Border
		drawRectangle(gc, conRect);
		
		//Text
		drawText(gc, cndStr, conRect.x+cellSpacing, conRect.y+cellSpacing);
		
		String dis1Str = "Displacement : " + fmt1.format(displacement);
		String dis2Str = "Draft Fore  : " + fmt21.format(fdraft) + " M"; 
		// `this.trim` is needed because the parameter named trim hides the field.
		String dis3Str = "Trim               : " + fmt21.format(this.trim) + " M";
		String dis4Str = "Draft After : " + fmt21.format(adraft) + " M";
		
		Rectangle disRect = new Rectangle(clientRect.x, conRect.y + conRect.height + topMargin - 8, clientRect.width, cellHeight*2);
		drawRectangle(gc, disRect);		
		
		//Displacement
		drawText(gc, dis1Str, disRect.x + cellSpacing, disRect.y + cellSpacing);
		//Draft Fore
		drawText(gc, dis2Str, disRect.x + disRect.width / 2 + cellSpacing, disRect.y + cellSpacing);
						
		//Trim
		drawText(gc, dis3Str, disRect.x + cellSpacing, disRect.y + cellHeight);
		//Draft After
		drawText(gc, dis4Str, disRect.x + disRect.width / 2 + cellSpacing, disRect.y + cellHeight);
		
		
		//Table Making 
		TableRowCnt = 0;
		
		// Scans frames 0 through frno inclusive and keeps only frames with a positive allowable
		// shear force or bending moment.
		for (int i=0; i < StabilityOld.frno+1 ; i++){		
			// Shear force values are stored two per frame interval and bending moment values four,
			// so frame i reads sf[i*2] and bm[i*4].
			if (StabilityOld.fr[i].psf[0] > 0 || StabilityOld.fr[i].pbm[0] > 0){				
				//Frame No
				TableData[TableRowCnt][0] = StabilityOld.fr[i].na;				
				//Actual S/F
				TableData[TableRowCnt][1] = fmt.format(StabilityOld.sf[i*2]);					
				//Allow S/F
				if (StabilityOld.fr[i].psf[0] > 0){						
					// A negative actual shear force is compared against the second allowable
					// value, a positive or zero one against the first.
					if (StabilityOld.sf[i*2] < 0) TableData[TableRowCnt][2] = fmt.format(StabilityOld.fr[i].psf[1]);
					else						  TableData[TableRowCnt][2] = fmt.format(StabilityOld.fr[i].psf[0]);
					//Sea
					TableData[TableRowCnt][3] = fmt.format(StabilityOld.sps[i]) + " %";
					//Port
					TableData[TableRowCnt][4] = fmt.format(StabilityOld.spp[i]) + " %";
				}									
				//Actual B/M
				if (StabilityOld.fr[1].fac == -30000) TableData[TableRowCnt][5] = fmt.format(StabilityOld.gbm[i*4]);
				else                                  TableData[TableRowCnt][5] = fmt.format(StabilityOld.bm[i*4]);
					
				//Allow B/M
				if (StabilityOld.fr[i].pbm[0] > 0){					
					// Same sign rule as for shear force, keyed on the sign of bm[i*4].
					if (StabilityOld.bm[i*4] < 0) TableData[TableRowCnt][6] = fmt.format(StabilityOld.fr[i].pbm[1]);
					else 						  TableData[TableRowCnt][6] = fmt.format(StabilityOld.fr[i].pbm[0]);
				
					//Sea
					TableData[TableRowCnt][7] = fmt.format(StabilityOld.bps[i]) + " %";
					//Port
					TableData[TableRowCnt][8] = fmt.format(StabilityOld.bpp[i]) + " %";
					
				}
				// Only a kept row advances the row count, so rows are packed without gaps.
				TableRowCnt ++;
			}
		}
		
		//Table Drawing
		Rectangle tblOutlineRect = new Rectangle(clientRect.x, disRect.y + disRect.height + topMargin, clientRect.width, cellHeight * (TableRowCnt + 2));
		// Integer division, so a 710-wide table gives columns of 78 units.
		int cellWidth = tblOutlineRect.width / 9;
		
		// Frame heading is centred over one column spanning both header rows; the group headings
		// span four columns each, starting at columns 1 and 5.
		Point frameLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 2, "Frame");
		drawText(gc, "Frame", tblOutlineRect.x + frameLoc.x, tblOutlineRect.y + frameLoc.y);
		
		Point sfLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 4, 1, "Shear Force");
		drawText(gc, "Shear Force", tblOutlineRect.x + cellWidth + sfLoc.x, tblOutlineRect.y + sfLoc.y);
				
		Point bmLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 4, 1, "Bending Moment");
		drawText(gc, "Bending Moment", tblOutlineRect.x + cellWidth * 5 + bmLoc.x, tblOutlineRect.y + bmLoc.y);
		
		String[] itemTitles = new String[]{ "Actual", "Allow", "Sea", "Port", "Actual", "Allow", "Sea", "Port" };
		
		for (int i=0; i < itemTitles.length; i++) {
			Point titleLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, itemTitles[i]);
			drawText(gc, itemTitles[i], tblOutlineRect.x + cellWidth * (i + 1) + titleLoc.x, tblOutlineRect.y + cellHeight + titleLoc.y);
		}		
		
		//Calculated Data Drawing
		for (int i=0; i < TableRowCnt; i++){
			for (int j=0; j < TableData[i].length; j++){				
				Point SortLoc;
				
				// Frame names are centred in their cell; numbers are right-aligned and then pulled
				// 5 units in from the cell border.
				if(j == 0) SortLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, TableData[i][j]);
				else       SortLoc = arrangeToRight(gc, new Point(cellWidth, cellHeight), 1, 1, TableData[i][j]);	
				
				
				TdrawText(gc, TableData[i][j], tblOutlineRect.x + cellWidth * j + SortLoc.x - cellSpacing, tblOutlineRect.y + cellHeight * (2 + i) + SortLoc.y);				
			}			
		}
		
		//Rectangle Table Drawing
		drawRectangle(gc, tblOutlineRect);
		
		// SF B/M Table 선 drawing 
		for (int i=0; i < TableData[0].length; i++){
			int lineX = clientRect.x + cellWidth * i;
			int lineY;			
			
			// Lines at columns 1 and 5 bound the two groups and run the full height; the others
			// start below the group heading row.
			if (i == 1 || i == 5) lineY = tblOutlineRect.y;
			else                  lineY = tblOutlineRect.y + cellHeight;
			
			drawLine(gc, lineX, lineY, lineX, tblOutlineRect.y + tblOutlineRect.height);						
		}
		// Starts at column 1, leaving the Frame heading cell open across both header rows.
		drawLine(gc, clientRect.x + cellWidth, tblOutlineRect.y + cellHeight, tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y + cellHeight);
		drawLine(gc, clientRect.x, tblOutlineRect.y + cellHeight * 2 , tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y + cellHeight * 2);
		
		
		//Max SF & Max B/M 출력
		//전단력 / 도계 출력
		Rectangle SFBMMaxRect = new Rectangle( clientRect.x, tblOutlineRect.y + tblOutlineRect.height + topMargin, clientRect.width, cellHeight * 2);
		
		//Border
		drawRectangle(gc, SFBMMaxRect);		
		
		String disMaxSF1 = "Max Shear Force/Frame No";
		// Shows the maximum shear force and its frame name; the bending moment line shows its
		// maximum and position in metres.
		String disMaxSF2 = fmt1.format(MaxSFValue) + "/FR. " + MaxSFFrame;			
		
		String disMaxBM1 = "Max Bending Moment/Distance";		
		String disMaxBM2 = fmt1.format(MaxBMValue) + "/" + fmt2.format(MaxBMDistance) + " M";
		
		//Argument
		drawText(gc, disMaxSF1, SFBMMaxRect.x + cellSpacing, SFBMMaxRect.y + cellSpacing);		
		drawText(gc, disMaxSF2, SFBMMaxRect.x + cellSpacing, SFBMMaxRect.y + cellSpacing + cellHeight);
		
		//B / M 오른쪽 정렬 선언		
		Point MaxLoc = arrangeToRight(gc, new Point(SFBMMaxRect.width, SFBMMaxRect.height), 1, 1, disMaxBM1); 
		// Right-aligned inside the box, then moved 7 units left of the border.
		drawText(gc, disMaxBM1, SFBMMaxRect.x + MaxLoc.x - (cellSpacing + 2), SFBMMaxRect.y + cellSpacing);
		
		//B / M 오른쪽 정렬 선언
		Point MaxLoc1 = arrangeToRight(gc, new Point(SFBMMaxRect.width, SFBMMaxRect.height), 1, 1, disMaxBM2);
		drawText(gc, disMaxBM2, SFBMMaxRect.x + MaxLoc1.x - cellSpacing, SFBMMaxRect.y + cellSpacing + cellHeight);		
		
		// Y position for the chart when it stays on the first page.
		int NextPageYLoc = SFBMMaxRect.y + SFBMMaxRect.height + topMargin;		
		
		int xPos = 0;
		int yPos = 0;
		
		// With more than 12 table rows the first page gets its own footer and ends, and the chart
		// starts at the top of a new page.
		if(TableRowCnt > 12){
			gc.setLineWidth(2);			
			// The footer rule sits cellHeight plus 5 units above the bottom of the page, and the
			// footer text sits one cellHeight above the bottom.
			Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight+cellSpacing), clientRect.width, cellHeight);			
			drawLine(gc, BotRect.x, BotRect.y, BotRect.x+BotRect.width, BotRect.y);						
			gc.setLineWidth(1);
			
			String nowDate = DateUtil.format2(new Date());			
			
			String BotStr1 = "Date : " + nowDate;
			
			String BotStr2 = "Page : " + String.valueOf(this.PageCnt);
			
			xPos = clientRect.x;
			yPos = pageHeight - cellHeight;
			
			//date
			TdrawText(gc, BotStr1, xPos, yPos);
			
			//page
			Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
			TdrawText(gc, BotStr2, clientRect.x + tLoc.x, yPos);			
			
			printer.endPage();			
			
			printer.startPage();
			PageCnt ++;
			NextPageYLoc = clientRect.y;
		}		
			
		// The chart box is 12 rows tall; inside it the plot frame runs from x 150 to 552 and y 20
		// to 332, relative to the box.
		Rectangle ChartSFBMRect = new Rectangle( clientRect.x, NextPageYLoc, clientRect.width, cellHeight*12);
		drawRectangle(gc, ChartSFBMRect);	
		
		DecimalFormat fmt3 = (DecimalFormat)NumberFormat.getInstance();
		fmt3 = new DecimalFormat("#0");
		
		int dx1 = 150 + ChartSFBMRect.x;
		int dx2 = 402;
		int dy1 = 20 + ChartSFBMRect.y;
		int dy2 = 312;
		
		Rectangle CanavsRect = new Rectangle(dx1, dy1, dx2, dy2);		
		
		//Square Chart Draw
		drawRectangle(gc, CanavsRect);
		
		//SF 제목
		dx1 = 160 + ChartSFBMRect.x;
		// Axis captions sit below the plot frame, with the shear force caption on the left and the
		// bending moment caption on the right.
		dy1 = 315 + ChartSFBMRect.y;
		GdrawText(gc, "SF(KT)/1000", dx1, dy1);
		
		//BM 제목
		dx1 = 480 + ChartSFBMRect.x;
		dy1 = 315 + ChartSFBMRect.y;
		GdrawText(gc, "BM(T-M)/1000", dx1, dy1);
		
		
		//Left Mark Draw
		for (int i=1; i <= 7; i++){		
			if (i != 4) {
				// Tick i sits 25 units per step from the zero line at y 160: i = 1 gives 85, i = 7
				// gives 235, and i = 4 is skipped because it lies on the axis.
				int y = 60 + (25 * i);
				dx1 = 150 + ChartSFBMRect.x;
				dx2 = 155 + ChartSFBMRect.x;
				dy1 = y + ChartSFBMRect.y;
				dy2 = y + ChartSFBMRect.y;
				
				drawLine(gc, dx1, dy1, dx2, dy2);
				// Labels show the magnitude in thousands, for example three steps from zero reads
				// sint*3/1000; the sign comes from the Hogging and Sagging captions.
				String Val = fmt3.format(StabilityOld.sint  * Math.abs((4 - i))/1000);
				dx1 = 157 + ChartSFBMRect.x;
				dy1 = y - 3 + ChartSFBMRect.y;
				
				GdrawText(gc, Val, dx1, dy1);			
			}
		}		
		
		//Right Mark Draw
		for (int i=1; i <= 7; i++){		
			if (i != 4) {
				int y = 60 + (25 * i);
				dx1 = 545 + ChartSFBMRect.x;
				dx2 = 552 + ChartSFBMRect.x;
				dy1 = y + ChartSFBMRect.y;
				dy2 = y + ChartSFBMRect.y;
				
				drawLine(gc, dx1, dy1, dx2, dy2);
			
				String Val = fmt3.format(StabilityOld.bint  * Math.abs((4 - i))/1000);
				// Bending moment labels go just right of the right-hand ticks.
				dx1 = 552 -  gc.getCharWidth('a')/12 + ChartSFBMRect.x; 
				dy1 = y -3 + ChartSFBMRect.y;
				
				GdrawText(gc, Val, dx1, dy1);
			}
		}
		
	
		//Frame Mark Draw
		for (int i=1; i <= StabilityOld.frno; i++){
			// Maps a frame position to chart x: midship maps to 355 and the ends to 155 and 555.
			// For example, with LBP 200 and fr 5000, (100 + 50) / 200 * 400 + 155 = 455.
			int x = (int)(((myVessel.getPVesselDTO().getLbp()/2 + (StabilityOld.fr[i].fr/100)) / myVessel.getPVesselDTO().getLbp()) * 400 + 155); 
			
			dx1 = x + ChartSFBMRect.x;
			dx2 = x + ChartSFBMRect.x;
			dy1 = 157 + ChartSFBMRect.y;
			dy2 = 163 + ChartSFBMRect.y;
			
			drawLine(gc, dx1, dy1, dx2, dy2);
			
			String Val = StabilityOld.fr[i].na;			
			if (StabilityOld.fr[i].psf[0] > 0){				
				// Centres the name by moving 3 units left per character, and only frames with an
				// allowable shear force get a name.
				dx1 = x - (Val.length()*3)+1 + ChartSFBMRect.x;;    // 프레임 번호 길이에 따라 가운데 정렬
				dy1 = 165 + ChartSFBMRect.y;
				
				GdrawText(gc, Val, dx1, dy1);
			}
		}
		
		//Shear Force Draw
		dx1 = 155 + ChartSFBMRect.x;
		// Starts the shear force curve at the chart's left edge, at the height of sf[2].
		dy1 = 160 - (int)((StabilityOld.sf[2] / StabilityOld.sint ) * 25) + ChartSFBMRect.y;		
		
		for (int i=1; i <= StabilityOld.frno; i++){			
			gc.setLineStyle(SWT.LINE_DOT);			
			// xf is where frame i-1 sits on the chart, leaving out the 155 offset. xi is half the
			// chart width of the interval, so two steps reach frame i; for example, with LBP 200
			// and a frame gap of 1000, xi = 10.
			float xf = ((myVessel.getPVesselDTO().getLbp()/2+(float)StabilityOld.fr[i-1].fr/100)/myVessel.getPVesselDTO().getLbp())*400;			
			float xi = (Math.abs((float)StabilityOld.fr[i].fr-StabilityOld.fr[i-1].fr)/myVessel.getPVesselDTO().getLbp())*2;
			
			for (int j=1; j <= 2; j++){				
				// Interval i uses points 2i-1 and 2i, so it ends on the value that the table shows
				// for frame i.
				int x = (i-1)*2+j;				
				// When the first frame's fac is -30000, the gsf series is plotted instead of sf.
				if (StabilityOld.fr[0].fac == -30000){
					dx2 = (int)(155 + xf + (xi*j)) + ChartSFBMRect.x;;
					dy2 = (int)(160 - ((StabilityOld.gsf[x]/StabilityOld.sint)*25)) + ChartSFBMRect.y;
					drawLine(gc, dx1, dy1, dx2, dy2);					
				}
				else{	
					dx2 = (int)(155 + xf + (xi*j)) + ChartSFBMRect.x;;
					dy2 = (int)(160 - ((StabilityOld.sf[x]/StabilityOld.sint)*25)) + ChartSFBMRect.y;
					drawLine(gc, dx1, dy1, dx2, dy2);				
				}			
				// Each segment starts where the previous one ended, joining the points into one
				// polyline.
				dx1 = dx2;
				dy1 = dy2;				
			}
			// Shear force segments are dotted; resetting to solid keeps the later bending moment
			// curve solid.
			gc.setLineStyle(SWT.LINE_SOLID);			
		}
		            
		dx1 = 155 + ChartSFBMRect.x;
		// Starts the bending moment curve at the chart's left edge, at the height of bm[4].
		dy1 = 160 - (int)((StabilityOld.bm[4] / StabilityOld.bint)* 25) + ChartSFBMRect.y;
		
		for (int i=1; i<=StabilityOld.frno; i++){		
			float xf = ((myVessel.getPVesselDTO().getLbp()/2 + ((float)StabilityOld.fr[i-1].fr/100)) / myVessel.getPVesselDTO().getLbp()) * 400;
			// A quarter of the interval's chart width, so four steps reach frame i.
			float xi = (Math.abs((float)StabilityOld.fr[i].fr - StabilityOld.fr[i-1].fr)/myVessel.getPVesselDTO().getLbp());
			
			for (int j=1; j <= 4; j++){
				// Interval i uses points 4i-3 to 4i, matching bm[i*4] in the table.
				int x = (i-1)*4+j;
				if (StabilityOld.fr[0].fac == -30000){
					dx2 = (int)(155 + xf + (xi*j)) + ChartSFBMRect.x;;
					dy2 = (int)(160 - ((StabilityOld.gbm[x]/StabilityOld.bint)*25)) + ChartSFBMRect.y;
					
					drawLine(gc, dx1, dy1, dx2, dy2);
															
				}
				else{
					dx2 = (int)(155 + xf + (xi*j)) + ChartSFBMRect.x;;
					dy2 = (int)(160 - ((StabilityOld.bm[x]/StabilityOld.bint)*25)) + ChartSFBMRect.y;
					
					drawLine(gc, dx1, dy1, dx2, dy2);
					
				}
				
				dx1 = dx2;
				dy1 = dy2;			
			}	
		}
				
		int x;
		// When the first frame's fac is not -30000, the maximum bending moment mark is placed at
		// CP, a distance from midship in metres; otherwise it is placed from the index bmp.
		if (StabilityOld.fr[0].fac != -30000){
			x = 155 + (int)((myVessel.getPVesselDTO().getLbp()/2 + StabilityOld.CP) / myVessel.getPVesselDTO().getLbp() * 400);
		}
		else if (StabilityOld.bmp % 2 == 0){
			// An even index lands on frame bmp/2; an odd index lands halfway between two frames,
			// as the next branch computes.
			x = 155 + (int)((myVessel.getPVesselDTO().getLbp()/2 + (StabilityOld.fr[StabilityOld.bmp / 2].fr/100)) / myVessel.getPVesselDTO().getLbp() * 400);
		}
		else{
			// For example, bmp = 7 gives v = 3, so the mark sits at the mean of frames 3 and 4.
			int v = StabilityOld.bmp / 2;
			x = 155 + (int)((myVessel.getPVesselDTO().getLbp()/2 + ((StabilityOld.fr[v].fr+StabilityOld.fr[v+1].fr)/200)) / myVessel.getPVesselDTO().getLbp() * 400);
		}
		
		dx1 = x + ChartSFBMRect.x;
		dx2 = x + ChartSFBMRect.x;
		dy1 = 160 + ChartSFBMRect.y;
		// A vertical line from the zero axis up to the maximum bending moment at chart scale.
		dy2 = 160 - (int)((StabilityOld.bmax/StabilityOld.bint)*25) + ChartSFBMRect.y;
		
		drawLine(gc, dx1, dy1, dx2, dy2);
		
		// sf has two points per interval, so an even sfp is frame sfp/2 and an odd sfp is the
		// midpoint of frames sfp/2 and sfp/2 + 1.
		if (StabilityOld.sfp % 2 == 0){
			x = 155 + (int)((myVessel.getPVesselDTO().getLbp()/2 + (StabilityOld.fr[(StabilityOld.sfp / 2)].fr/100)) / myVessel.getPVesselDTO().getLbp() * 400);
		}
		else{
			int v = StabilityOld.sfp / 2;               
			x = 155 + (int)((myVessel.getPVesselDTO().getLbp()/2 + ((StabilityOld.fr[v].fr+StabilityOld.fr[v+1].fr)/200)) / myVessel.getPVesselDTO().getLbp() * 400);
		}
		
		dx1 = x + ChartSFBMRect.x;
		dx2 = x + ChartSFBMRect.x;
		dy1 = 160 + ChartSFBMRect.y;
		// Height of the maximum shear force at 25 units per sint, drawn dotted like the shear
		// force curve.
		dy2 = 160 - (int)(StabilityOld.smax / StabilityOld.sint * 25 ) + ChartSFBMRect.y;
		
		gc.setLineStyle(SWT.LINE_DOT);
		drawLine(gc, dx1, dy1, dx2, dy2);
		
		gc.setLineStyle(SWT.LINE_SOLID);
		
		//X 축 
		dx1 = 155 + ChartSFBMRect.x;
		// The zero axis runs from 155 to 552, across the plotted frame range.
		dx2 = 552 + ChartSFBMRect.x;
		dy1 = 160 + ChartSFBMRect.y;
		dy2 = 160 + ChartSFBMRect.y;
		
		drawLine(gc, dx1, dy1, dx2, dy2);

	// Top - Hogging		
		dx1 = 150 + ChartSFBMRect.x;
		dy1 = 3 + ChartSFBMRect.y;
		
		// Positive values plot upward because y is 160 minus the scaled value, so the top of the
		// chart is hogging.
		GdrawText(gc, "(+) Hogging", dx1, dy1);
		
	// Down Sagging
		dx1 = 150 + ChartSFBMRect.x;
		dy1 = 335 + ChartSFBMRect.y;
		
		GdrawText(gc, "(-) Sagging", dx1, dy1);
		
		
		// Final footer, drawn the same way as the first-page footer, with the current page count.
		gc.setLineWidth(2);
		Rectangle BotRect = new Rectangle( clientRect.x, pageHeight - (cellHeight+cellSpacing), clientRect.width, cellHeight);		
		drawLine(gc, BotRect.x, BotRect.y, BotRect.x+BotRect.width, BotRect.y);		
		gc.setLineWidth(1);
		
		//date
		String nowDate = DateUtil.format2(new Date());			
		
		String BotStr1 = "Date : " + nowDate;
		
		String BotStr2 = "Page : " + String.valueOf(this.PageCnt);
		
		xPos = clientRect.x;
		yPos = pageHeight - cellHeight;
		
		//date
		TdrawText(gc, BotStr1, xPos, yPos);
		
		//page
		Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
		TdrawText(gc, BotStr2, clientRect.x + tLoc.x, yPos);					
		
		// Ends the last page; SFBMPrint then ends the job.
		printer.endPage();
		
		System.out.println("old Print done");
	}
	
	private void drawTitle(GC gc, String str, int x, int y) {
		// Title font size is scaled by xRate along with the coordinates.
		Font font = ResourceManager.getFont("Times", 20 * xRate, SWT.BOLD);
		gc.setFont(font);
		gc.drawText(str, x * xRate, y * xRate);
		
		// Debug
		FontData[] fd = font.getFontData();
		// Writes each font description to standard output.
		for (int i=0; i < fd.length; i++) {
			System.out.println(fd[i]);
		}
	}
	
	private void drawText(GC gc, String str, int x, int y) {
		// Body text at 14 points times xRate; a null string prints as empty text.
		Font font = ResourceManager.getFont("Times", 14 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null) {
			str = "";
		}		
		gc.drawText(str, x * xRate, y * xRate);
	}
	
	private void TdrawText(GC gc, String str, int x, int y) {
		// Table and footer text at 12 points times xRate.
		Font font = ResourceManager.getFont("Times", 12 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null) {
			str = "";
		}		
		gc.drawText(str, x * xRate, y * xRate);
	}
	
	private void GdrawText(GC gc, String str, int x, int y) {
		// Chart labels at 8 points times xRate.
		Font font = ResourceManager.getFont("Times", 8 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null) {
			str = "";
		}		
		gc.drawText(str, x * xRate, y * xRate);
	}
	
	private void drawRectangle(GC gc,Rectangle rect) {
		// Scales position and size alike, so a logical 710-wide box is 2130 device pixels at xRate
		// 3.
		Rectangle after = new Rectangle(rect.x * xRate, rect.y * xRate, rect.width * xRate, rect.height * xRate);
		gc.drawRectangle(after);
	}
	
	/**
	 * Both end points are scaled by xRate.
	 */
	private void drawLine(GC gc, int x1, int y1, int x2, int y2) {
		gc.drawLine(x1 * xRate, y1 * xRate, x2 * xRate, y2 * xRate);
	}
	
	/**
	 * 텍스트의 크기를 측정한 후 셀 안에서 가운데 정렬되는 좌표를 계산하는 메소드
	 * 
	 * @param gc
	 * @param cellSize 셀의 사이즈
	 * @param mergeX X 셀병합 개수
	 * @param mergeY Y 셀병합 개수
	 * @param str 출력할 텍스트
	 * @return 텍스트가 위치할 좌표값
	 */
	private Point arrangedLoc(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		// Measures with an unscaled 14-point font and leaves that font set on the GC, so callers
		// must set their own font before drawing.
		if (str == null) {
			str = "";
		}
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		// Centring offset inside the merged cell, for example (78 - 40) / 2 = 19 for a 40-unit
		// text in one 78-unit column.
		return new Point((mergeX * cellSize.x - strBnd.x) / 2, (mergeY * cellSize.y - strBnd.y) / 2);
	}
	
	private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		if (str == null) {
			str = "";
		}
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		// Horizontal offset that puts the text flush with the right edge; the vertical offset is
		// centred as in arrangedLoc.
		return new Point(mergeX * cellSize.x - strBnd.x, (mergeY * cellSize.y - strBnd.y) / 2);
	}	
}
