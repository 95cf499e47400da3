/*
 * Prints a one- or two-page shear force and bending moment report on the printer chosen in
 * StabilityPrintDialog. CommandPrint stores the vessel, voyage, port and condition, copies summary
 * figures from static StabilityOld fields, and then calls SFBMPrint. SFBMPrint opens the print
 * job, sets the scale factor and calls draw. draw lays out, in order, a header, a frame table, a
 * maxima box and a line chart, reading table and curve data straight from StabilityOld's statics.
 * Every drawing helper multiplies logical coordinates by xRate, so the layout is written on a
 * fixed grid of about 770 by 1130 units.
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
 * Holds no printer or data until CommandPrint has run, because draw reads myVessel, printer and
 * xRate, and all three are set only along that path.
 */
public class SFBMShellOld {

	// header
	private String  	vesselCode;
	private String  	voyageNo;
	private String  	vesselName;	
	private String 		portCode;
	private String 		condition;
	private double 		displacement;
	private double 		fdraft;
	private double 		adraft;
	private double     	trim;

	/**
	 * Snapshots of StabilityOld's maxima taken in CommandPrint; they feed only the text box under
	 * the table, while the chart markers read the statics again.
	 */
	private double      MaxSFValue;
	private String      MaxSFFrame;
	private double      MaxBMValue;	 
	private double      MaxBMDistance;	 

	// printer DPI / 100, used to scale logical coordinates
	private int xRate;
	
	Vessel      myVessel;    
	
	StabilityOld      myStability;  
	
	/**
	 * Replaced in every draw call with at least 31 rows, or frno+1 rows if that is more, and nine
	 * columns; only the first TableRowCnt rows are filled.
	 */
	private String[][]    	TableData  				= new String[31][9];
	private int           	TableRowCnt;
	
	Printer printer;
	/**
	 * Incremented for each page started and never reset here, so a second job on the same instance
	 * keeps counting from the previous total.
	 */
	private int PageCnt;
	
	public SFBMShellOld(){
	}
	
	//직접 출력시
	public void SFBMPrint(){
		// The default printer data is kept except for the printer name and the page scope.
		PrinterData data = Printer.getDefaultPrinterData ();        
		data.name = StabilityPrintDialog.currentPrinterName;
		data.scope = PrinterData.ALL_PAGES;
		printer = new Printer(data);  
		// If startJob returns false nothing is drawn, but the printer is still disposed below.
		if (printer.startJob("Printing test data"))
		{
			Rectangle rect = printer.computeTrim(0,0,0,0);
			Point dpi      = printer.getDPI();
			// Integer division truncates, so 600 DPI gives 6 and 150 DPI gives 1; a logical page
			// width of 770 then becomes 4620 device pixels at 600 DPI.
			xRate = dpi.x / 100;
			GC gc = new GC(printer);
			
			draw(gc, dpi, rect);
			
			gc.dispose(); 
			printer.endJob();
		}
		printer.dispose();
	}
	//파라미터 주입하고
	public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, StabilityOld sStability){
		myVessel     = sVessel;  	
		myStability  = sStability;
		condition    = sConditions;
		vesselCode   = myVessel.getVesselCode();
		vesselName   = myVessel.getPVesselDTO().getVesselName();
		voyageNo     = sVoyage;
		portCode     = sPort;	
		
		// These come from static StabilityOld fields, so the stability calculation must have
		// filled them before this call.
		displacement = StabilityOld.dz;
		fdraft       = StabilityOld.df;
		adraft       = StabilityOld.da;
		trim         = StabilityOld.trims;
		MaxSFValue   = StabilityOld.smax;
		MaxSFFrame   = StabilityOld.sfr;
		MaxBMValue   = StabilityOld.bmax;
		MaxBMDistance= StabilityOld.CP;		
		
		SFBMPrint();
	}
	
	/**
	 * Passes a zero point and an empty rectangle; draw still needs the printer field and xRate to
	 * be set by SFBMPrint.
	 */
	public void draw(GC gc)
	{
		draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
	}
		
	
	/**
	 * Starts and ends its own pages through the printer field and draws the footer on the last
	 * page. The chart part reads the vessel LBP, so myVessel must be non-null.
	 */
	public void draw(GC gc, Point dpi, Rectangle rect) {
		int pageWidth 				  = 770;				// page의 폭 사이즈 
		int pageHeight 				  = 1130;				// page의 높이 사이즈
		int 	leftMarginPage		  = 30;					// page의 좌측 여백 사이즈 
		int 	rightMarginPage		  = 0;					// page의 우측 여백 사이즈
		int 	topMarginPage		  = 30;					// page의 상단 여백 사이즈
		int 	bottomMarginPage	  = 30;					// page의 하단 여백 사이즈
		int    topMargin            = 15;
		int    cellSpacing          = 5;

		// "###0" rounds to a whole number (1234.6 gives 1235); "##,###.0" gives 12345.67 as
		// 12,345.7; "###.00" has no minimum integer digit, so 0.5 prints as .50.
		DecimalFormat  moneyFmt        = (DecimalFormat)NumberFormat.getInstance();
		moneyFmt                        = new DecimalFormat("###0");
		
		DecimalFormat  moneyFmt1        = (DecimalFormat)NumberFormat.getInstance();
		moneyFmt1                        = new DecimalFormat("##,###.0");
		
		DecimalFormat  moneyFmt2        = (DecimalFormat)NumberFormat.getInstance();
		moneyFmt2                        = new DecimalFormat("###.0");
		
		DecimalFormat  moneyFmt21        = (DecimalFormat)NumberFormat.getInstance();
		moneyFmt21                        = new DecimalFormat("###.00");
		
		printer.startPage();
		PageCnt++;			
		// With these margins the client area is 710 wide and 1070 high, starting at (30, 30).
		Rectangle clientRect = new Rectangle(leftMarginPage,topMarginPage,pageWidth - leftMarginPage - topMarginPage,pageHeight- topMarginPage - bottomMarginPage);
		Font h1Fnt = ResourceManager.getFont("Times",20,SWT.NORMAL);
		gc.setFont(h1Fnt);
		String  title = "Shear Force & Bending Moment";
		Point    titleBnd = gc.textExtent( title, SWT.DRAW_MNEMONIC );
		
		// Centred across the client width, measured with the unscaled 20-point font; a title 300
		// wide gives x = (710-300)/2 = 205.
		Rectangle titleRect = new Rectangle((clientRect.width-titleBnd.x)/2, clientRect.y, titleBnd.x, titleBnd.y);
		drawTitle(gc, title,titleRect.x, titleRect.y);



		Font h2Fnt = ResourceManager.getFont("Times",14,SWT.NORMAL);
			gc.setFont( h2Fnt );
			FontMetrics fm = gc.getFontMetrics();
			int strHeight = fm.getHeight();
			// Each row is the 14-point line height plus 5 above and below, so a font height of 20
			// gives rows 30 high.
			int cellHeight = strHeight+cellSpacing*2;
		
		
		String vslStr = "Vessel/Voyage : " + vesselCode + "/" + voyageNo + "(" + vesselName + ")";
		String portStr = "Port : " + portCode;

		Rectangle vslRect = new Rectangle(clientRect.x, titleRect.y+titleRect.height+topMargin, clientRect.width, cellHeight);	

		
		// Right-aligns the port text inside the full-width row, so its x offset is the row width
		// minus the text width.
		Point Loc = arrangeToRight(gc, new Point(vslRect.width, vslRect.height),1,1, portStr);
		drawText(gc, vslStr, vslRect.x+cellSpacing, vslRect.y+cellSpacing);
		drawText(gc, portStr, vslRect.x + Loc.x, vslRect.y+ Loc.y);
		
		
		String cndStr = "Condition : " + condition;
		
		// Starts 4 units above the bottom of the vessel row, so the condition box partly overlaps
		// it.
		Rectangle conRect = new Rectangle(clientRect.x, vslRect.y+vslRect.height-4, clientRect.width, cellHeight);	
		drawRectangle(gc, conRect);
		drawText(gc, cndStr, conRect.x+cellSpacing, conRect.y+cellSpacing);
				
		String dis1Str = "Displacement : " + moneyFmt1.format(displacement);
		String dis2Str = "Draft Fore  : " + moneyFmt21.format(fdraft) + " M";
		String dis3Str = "Trim               : " + moneyFmt21.format(trim) + " M";
		String dis4Str = "Draft After : " + moneyFmt21.format(adraft)+ " M";

		// Two rows split into left and right halves; the second row's text is placed one
		// cellHeight down with no extra spacing.
		Rectangle disRect = new Rectangle(clientRect.x, conRect.y+conRect.height+topMargin-8, clientRect.width, cellHeight*2);	
		drawRectangle(gc, disRect);
		drawText(gc, dis1Str, disRect.x+cellSpacing, disRect.y+cellSpacing);
		drawText(gc, dis2Str, disRect.x+disRect.width/2+cellSpacing, disRect.y+cellSpacing);	//둘로나눈다.
		drawText(gc, dis3Str, disRect.x+cellSpacing, disRect.y+cellHeight);	
		drawText(gc, dis4Str, disRect.x+disRect.width/2+cellSpacing, disRect.y+cellHeight);	//둘로나눈다.	

		
		
		
	    int i;

	
		this.TableRowCnt = 0;
		this.TableData = new String[Math.max(31, StabilityOld.frno+1)][9];
		// Frames 0 to frno inclusive are scanned. Only frames with a positive SF or BM limit
		// become rows, and TableData is sized to hold all of them. SF values are read at i*2 and BM
		// values at i*4, matching the two and four points per span.
		for ( i = 0; i < StabilityOld.frno+1; i++) {
			if ( StabilityOld.fr[i].psf[0] > 0 || StabilityOld.fr[i].pbm[0] > 0 ) {
				this.TableData[this.TableRowCnt][0] = StabilityOld.fr[i].na;
				
				this.TableData[this.TableRowCnt][1] = moneyFmt.format(StabilityOld.sf[i*2]);
				// The allowable column uses the negative limit psf[1] when the actual shear force
				// is below zero, otherwise psf[0]; sf = -1200 therefore shows psf[1]. When psf[0]
				// is not positive, columns 2 to 4 stay null and print as empty, because each text
				// helper turns null into "".
				if (StabilityOld.fr[i].psf[0] > 0) {
					if ( StabilityOld.sf[i*2] < 0 ) {
						this.TableData[this.TableRowCnt][2] = moneyFmt.format(StabilityOld.fr[i].psf[1]);
					} else {
						this.TableData[this.TableRowCnt][2] = moneyFmt.format(StabilityOld.fr[i].psf[0]);
					}
					this.TableData[this.TableRowCnt][3] = moneyFmt.format(StabilityOld.sps[i]) + " %";
					this.TableData[this.TableRowCnt][4] = moneyFmt .format(StabilityOld.spp[i]) + " %";
				}
				// When frame 1's fac equals -30000 the actual BM column shows gbm; the sign test
				// below still reads bm.
				if (StabilityOld.fr[1].fac == -30000) {
					this.TableData[this.TableRowCnt][5] = moneyFmt.format(StabilityOld.gbm[i*4]);
				} else {
					this.TableData[this.TableRowCnt][5] = moneyFmt.format(StabilityOld.bm[i*4]);
				}
				if (StabilityOld.fr[i].pbm[0] > 0) {
					if ( StabilityOld.bm[i*4] < 0 ) {
						this.TableData[this.TableRowCnt][6]  = moneyFmt.format(StabilityOld.fr[i].pbm[1]);
					} else {
						this.TableData[this.TableRowCnt][6]  = moneyFmt.format(StabilityOld.fr[i].pbm[0]);
					}
					this.TableData[this.TableRowCnt][7] = moneyFmt.format(StabilityOld.bps[i]) + " %";
					this.TableData[this.TableRowCnt][8] = moneyFmt.format(StabilityOld.bpp[i]) + " %";
				}
				this.TableRowCnt++;	
			}
		}
		
		//여기 테이블의 시작점과 길이가 전부다 되어야한다.
		Rectangle tblOutlineRect = new Rectangle(clientRect.x, disRect.y+disRect.height+topMargin, clientRect.width, cellHeight*(2+this.TableRowCnt));

		
		// Integer division: 710/9 gives 78, so the nine grid columns reach 702 and the last column
		// stretches to the outline edge at 710.
		int cellWidth = tblOutlineRect.width/9;
		

		
		String titleFrame = "Frame";

		// Merge counts let one label span cells: "Frame" covers one column and both header rows,
		// and each group title covers four columns of the first row.
		Point frameLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight),1,2, titleFrame);
		drawText(gc, titleFrame, tblOutlineRect.x+frameLoc.x, tblOutlineRect.y+frameLoc.y);	
		
		String titleSF = "Shear Force";
		Point sfLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight),4,1, titleSF);
		drawText(gc, titleSF, tblOutlineRect.x+cellWidth+sfLoc.x, tblOutlineRect.y+sfLoc.y);
		
		String titleBM = "Bending Moment";
		Point bmLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight),4,1, titleBM);
		drawText(gc, titleBM, tblOutlineRect.x+cellWidth*5 + bmLoc.x, tblOutlineRect.y+bmLoc.y);
		
		// Sub-headings sit in the second header row, over columns 1 to 8, in the same order as
		// TableData columns 1 to 8.
		String[] titles = {"Actual","Allow","Sea","Port","Actual","Allow","Sea","Port"};
		Point ItemLoc;
		for (i=0; i<titles.length;i++) {
			ItemLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight),1,1, titles[i]);
			drawText(gc, titles[i], tblOutlineRect.x+cellWidth*(i+1)+ItemLoc.x, tblOutlineRect.y+cellHeight+ItemLoc.y);	
		}

		
		
		
		Point SortLoc;
		for(i=0; i<this.TableRowCnt;i++){
			for(int j=0;j < TableData[i].length; j++){
				// The frame name is centred; every number is right-aligned and then moved in by
				// cellSpacing so it does not touch the grid line.
				if(j==0)
					SortLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight),1,1, TableData[i][j]);
				else
					SortLoc = arrangeToRight(gc, new Point(cellWidth, cellHeight),1,1, TableData[i][j]);
				
				// Data row i starts after the two header rows, at cellHeight*(2+i).
				TdrawText(gc, TableData[i][j], tblOutlineRect.x+cellWidth*(j)+SortLoc.x-cellSpacing, tblOutlineRect.y+cellHeight*(2+i)+SortLoc.y);
					
			}

		}
		
		drawRectangle(gc, tblOutlineRect);
		
		int lineX,lineY;
		// Draws nine vertical lines, one at the left edge of each column.
		for( i = 0; i < this.TableData[0].length; i++){
			
			lineX = clientRect.x+ cellWidth*(i);
			// Only the lines at columns 1 and 5 reach the top edge, which bounds the two group
			// headings; the others start at the second header row, so each group title spans its
			// four columns.
			if(i == 1 || i== 5){
				lineY = tblOutlineRect.y;
			}
			else{
				lineY = tblOutlineRect.y + cellHeight;
			}
			drawLine(gc, lineX, lineY,lineX, tblOutlineRect.y+tblOutlineRect.height);
		}
		// The first rule runs under the group headings from column 1 only, leaving the two-row
		// Frame cell open; the second runs under both header rows at full width.
		drawLine(gc, clientRect.x +cellWidth, tblOutlineRect.y+cellHeight,tblOutlineRect.x+tblOutlineRect.width, tblOutlineRect.y+cellHeight);
		drawLine(gc, clientRect.x, tblOutlineRect.y+cellHeight*2,tblOutlineRect.x+tblOutlineRect.width, tblOutlineRect.y+cellHeight*2);		
		

		
		// shear force & bending force 값 표시
		Rectangle SFBMMaxRect = new Rectangle(clientRect.x, tblOutlineRect.y+tblOutlineRect.height+topMargin, clientRect.width, cellHeight*2);
		drawRectangle(gc,SFBMMaxRect); 
		
		String disMaxSF1 = "Max Shear Force/Frame No";
		String disMaxSF2 = moneyFmt1.format(MaxSFValue) + "/FR. " +MaxSFFrame;
		
		String disMaxBM1 = "Max Bending Moment/Distance";
		// Distance uses one decimal, so 123.45 prints as "123.5 M" after the bending moment.
		String disMaxBM2 = moneyFmt1.format(MaxBMValue)+ "/"+ moneyFmt2.format(MaxBMDistance) + " M";
		
		drawText(gc, disMaxSF1, SFBMMaxRect.x+cellSpacing, SFBMMaxRect.y+cellSpacing);
		drawText(gc, disMaxSF2, SFBMMaxRect.x+cellSpacing, SFBMMaxRect.y+cellSpacing+cellHeight);
		
		// Both BM strings are right-aligned in the full box width and then moved left by
		// cellSpacing, with the first line moved 2 units more.
		Point MaxLoc = arrangeToRight(gc, new Point(SFBMMaxRect.width, SFBMMaxRect.height),1,1, disMaxBM1);
		drawText(gc, disMaxBM1, SFBMMaxRect.x+MaxLoc.x-(cellSpacing+2), SFBMMaxRect.y+cellSpacing);
		
		Point MaxLoc1 = arrangeToRight(gc, new Point(SFBMMaxRect.width, SFBMMaxRect.height),1,1, disMaxBM2);
		drawText(gc, disMaxBM2, SFBMMaxRect.x+MaxLoc1.x-cellSpacing, SFBMMaxRect.y+cellSpacing+cellHeight);
		
		
		// With twelve rows or fewer the chart continues on the same page, 15 units below the
		// maxima box.
		int NextPageYLoc =  SFBMMaxRect.y+SFBMMaxRect.height+topMargin;
		int xPos = 0, yPos = 0;
		// 데이터 행이 12개가 넘게 되면 페이지를 구분한다.
		if ( this.TableRowCnt > 12 ) {
			
			gc.setLineWidth( 2 );
			// Footer rule sits cellHeight+cellSpacing above pageHeight; its text is placed one
			// cellHeight above pageHeight.
			Rectangle BotRect = new Rectangle(clientRect.x, pageHeight-(cellHeight+cellSpacing), clientRect.width, cellHeight);	
			drawLine(gc, BotRect.x, BotRect.y, BotRect.x+BotRect.width, BotRect.y);
			gc.setLineWidth( 1 );
			
			String nowDate = DateUtil.format2(new Date());
			String BotStr1 = "Date : " + nowDate;
			String BotStr2 = "Page : " + String.valueOf(PageCnt);
			
			xPos = clientRect.x;
			yPos = pageHeight-cellHeight;
			TdrawText(gc, BotStr1, xPos, yPos);
			Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height),1,1, BotStr2);
			TdrawText(gc, BotStr2, clientRect.x+tLoc.x, yPos);				
			// Closes page one and starts a new one, so the chart is drawn from the top of the
			// client area.
			printer.endPage();
			printer.startPage();
			PageCnt++;			
			NextPageYLoc = clientRect.y;
		}
			
		// SF/BM chart
		Rectangle ChartSFBMRect = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight*12);
		// The chart frame is twelve rows high, while the plot below uses fixed offsets from its
		// top-left corner.
		drawRectangle(gc,ChartSFBMRect); 
	
		DecimalFormat  moneyFmt3        = (DecimalFormat)NumberFormat.getInstance();
		moneyFmt3                        = new DecimalFormat("#0");
		
		
		int dx1 = 0, dx2 = 0, dy1 = 0, dy2 = 0, x;
		
		// Plot area: 150 units in from the chart's left edge, 20 down, 402 wide and 312 high; y =
		// 160 is the zero line throughout.
		dx1 = 150+ChartSFBMRect.x ; dx2 =402; dy1 = 20+ChartSFBMRect.y ; dy2 =312;
		Rectangle CanavsRect = new Rectangle(dx1, dy1, dx2, dy2);
		drawRectangle(gc,CanavsRect);
		
		dx1 = 160+ChartSFBMRect.x; dy1 =315+ChartSFBMRect.y;
		GdrawText(gc, "SF(KT)/1000", dx1, dy1);			
			
		dx1 = 480+ChartSFBMRect.x; dy1 = 315+ChartSFBMRect.y;
		GdrawText(gc, "BM(T-M)/1000", dx1, dy1);				
		
		// Ticks sit at 85, 110 and 135 above zero and at 185, 210 and 235 below it, skipping i=4,
		// which is the zero line. Labels are magnitudes: i=1 and i=7 both show sint*3/1000.
		for(i=1; i<=7; i++){
			if  ( i != 4 ) {
				x = 60+i*25;
				// Left-axis ticks for shear force; each 25-unit step is one sint, so the label for
				// i = 2 is sint*2/1000.
				dx1 = 150 + ChartSFBMRect.x; dx2 = 155 + ChartSFBMRect.x; dy1 = i*25+60+ChartSFBMRect.y; dy2 = i*25+60+ChartSFBMRect.y;
				drawLine(gc, dx1, dy1, dx2, dy2);							
					
				String Val = moneyFmt3.format(StabilityOld.sint*Math.abs(4-i)/1000.0f);
				dx1 = 157 + ChartSFBMRect.x; dy1 = x-3+ChartSFBMRect.y;
				GdrawText(gc, Val, dx1, dy1);																		
			}
		}
			
		for(i=1; i<=7; i++){
			if  ( i != 4 ) {
				x = 60+i*25;
				// Right-axis ticks repeat the spacing for bending moment with bint as the step
				// size.
				dx1 = 545+ChartSFBMRect.x; dx2 = 552+ChartSFBMRect.x; dy1 = i*25+60+ChartSFBMRect.y; dy2 = i*25+60+ChartSFBMRect.y;
				drawLine(gc, dx1, dy1, dx2, dy2);							
				
				String Val = moneyFmt3.format(StabilityOld.bint*Math.abs(4-i)/1000.0f);
				dx1 = 552 - gc.getCharWidth('a')/12 + ChartSFBMRect.x; dy1 = x-3+ChartSFBMRect.y;
				GdrawText(gc, Val, dx1, dy1);
			}						
		}
		
		// 각 프레임 위치 표시
		for(i=1 ; i<=StabilityOld.frno; i++){
			
			// Maps a frame position to chart x with LBP/2 as the origin: for LBP 200 and fr 5000,
			// (100+50)/200*400+155 = 455. The loop starts at 1, so frame 0 gets no tick.
			x = (int)(((myVessel.getPVesselDTO().getLbp()/2.0f+StabilityOld.fr[i].fr/100)/myVessel.getPVesselDTO().getLbp())*400+155);
			dx1 = x+ChartSFBMRect.x; dx2 = x+ChartSFBMRect.x; dy1 = 157+ChartSFBMRect.y; dy2 = 163+ChartSFBMRect.y;
			
			drawLine(gc, dx1, dy1, dx2, dy2);
			String Val = StabilityOld.fr[i].na ;
			if(StabilityOld.fr[i].psf[0] > 0){
				// Only frames with a positive SF limit are labelled, shifted left by about three
				// units per character to sit roughly centred under the tick.
				dx1 = x-(Val.length()*3)+1+ChartSFBMRect.x; dy1 = 165+ChartSFBMRect.y;
				GdrawText(gc, Val, dx1, dy1);
			}
		}
			

		// The curve starts at x 155 at the height of sf[2]; heights are 160 minus value/sint*25,
		// so a value of 2*sint plots at 110.
		dx1 = 155+ChartSFBMRect.x; dy1 = 160-(int)((StabilityOld.sf[2]/StabilityOld.sint)*25)+ChartSFBMRect.y;

		int j, v;
		float xi, xf;
			
		// shear force curve (dotted)
		for(i=1; i<=StabilityOld.frno; i++) {
			gc.setLineStyle(SWT.LINE_DOT);
			xf = (((myVessel.getPVesselDTO().getLbp()/2.0f+StabilityOld.fr[i-1].fr/100.0f)/myVessel.getPVesselDTO().getLbp())*400);
			// Each span is 4*|Δfr|/LBP units wide, and xi is half of that because shear force has
			// two points per span: for LBP 200 and Δfr 1000 the span is 20 and each step is 10.
			xi = Math.abs((float)StabilityOld.fr[i].fr - (float)StabilityOld.fr[i-1].fr)/myVessel.getPVesselDTO().getLbp()*2;
			for(j=1; j<=2; j++) {
			v = (i-1)*2+j;
			// Frame 0's fac chooses gsf or sf here; each new point joins the previous one, which
			// is carried over in dx1 and dy1.
			if(StabilityOld.fr[0].fac == -30000) {
					dx2 = (int)(155+xf+xi*j)+ChartSFBMRect.x; dy2 = (int)(160-(StabilityOld.gsf[v]/StabilityOld.sint)*25)+ChartSFBMRect.y;
					drawLine(gc, dx1, dy1, dx2, dy2);
			}
			else {
					dx2 = (int)(155+xf+xi*j)+ChartSFBMRect.x; dy2 = (int)(160-(StabilityOld.sf[v]/StabilityOld.sint)*25)+ChartSFBMRect.y;
					
					drawLine(gc, dx1, dy1, dx2, dy2);
				}			
				dx1 = dx2; dy1 = dy2;								
			}
			gc.setLineStyle(SWT.LINE_SOLID);
		}		
			
		// bending moment curve
		dx1 = 155+ChartSFBMRect.x; dy1 = 160-(int)((StabilityOld.bm[4]/StabilityOld.bint)*25)+ChartSFBMRect.y;
		for(i=1; i<=StabilityOld.frno; i++) {
			xf = (((myVessel.getPVesselDTO().getLbp()/2.0f+StabilityOld.fr[i-1].fr/100.0f)/myVessel.getPVesselDTO().getLbp())*400);
			// Bending moment has four points per span, so the step is a quarter of the span width:
			// 5 units in the example above.
			xi = Math.abs((float)StabilityOld.fr[i].fr - (float)StabilityOld.fr[i-1].fr)/myVessel.getPVesselDTO().getLbp();
			for(j=1; j<=4; j++) {
				v = (i-1)*4+j;
				if(StabilityOld.fr[0].fac == -30000) {
					dx2 = (int)(155+xf+xi*j)+ChartSFBMRect.x; dy2 = (int)(160-(StabilityOld.gbm[v]/StabilityOld.bint)*25)+ChartSFBMRect.y;
					
					drawLine(gc, dx1, dy1, dx2, dy2);
				}
				else {
					dx2 = (int)(155+xf+xi*j)+ChartSFBMRect.x; dy2 = (int)(160-(StabilityOld.bm[v]/StabilityOld.bint)*25)+ChartSFBMRect.y;
					
					drawLine(gc, dx1, dy1, dx2, dy2);
				}
				dx1 = dx2; dy1 = dy2;												
			}
		}
			
		// max bending moment marker
		if(StabilityOld.fr[0].fac != -30000)
			x = 155+(int)(((myVessel.getPVesselDTO().getLbp()/2.0f + StabilityOld.CP)/myVessel.getPVesselDTO().getLbp())*400);
		else {
			// For the -30000 case the marker index bmp counts half-frames: an even index lands on
			// frame bmp/2, and an odd one lands midway between frames bmp/2 and bmp/2+1, since the
			// sum divided by 200 is their average divided by 100. For example, bmp = 7 gives the
			// midpoint of frames 3 and 4.
			if(StabilityOld.bmp%2==0)
				x = 155+(int)(((myVessel.getPVesselDTO().getLbp()/2.0f + StabilityOld.fr[StabilityOld.bmp/2].fr/100)/myVessel.getPVesselDTO().getLbp())*400);
			else {
				v = StabilityOld.bmp/2;
				x = 155+(int)(((myVessel.getPVesselDTO().getLbp()/2.0f + ((StabilityOld.fr[v].fr + StabilityOld.fr[v+1].fr) / 200))/myVessel.getPVesselDTO().getLbp())*400);						
			}
		}
			
		// A solid vertical line from the zero axis to the height of bmax.
		dx1 = x+ChartSFBMRect.x ; dx2 = x+ChartSFBMRect.x ; dy1 = 160+ChartSFBMRect.y; dy2 = 160-(int)((StabilityOld.bmax/StabilityOld.bint)*25)+ChartSFBMRect.y;
		
		drawLine(gc, dx1, dy1, dx2, dy2);
		
		// max shear force marker
		if(StabilityOld.sfp%2 == 0) {
			x = 155+(int)(((myVessel.getPVesselDTO().getLbp()/2.0f + StabilityOld.fr[StabilityOld.sfp/2].fr/100)/myVessel.getPVesselDTO().getLbp())*400);
		}
		else {
			// The shear force marker uses the same half-frame rule on sfp but is drawn dotted, to
			// match the SF curve.
			v = StabilityOld.sfp / 2;							
			
			x = 155+(int)(((myVessel.getPVesselDTO().getLbp()/2.0f + ((StabilityOld.fr[v].fr + StabilityOld.fr[v+1].fr) / 200))/myVessel.getPVesselDTO().getLbp())*400);
		}
			
		dx1 = x+ChartSFBMRect.x; dx2 = x+ChartSFBMRect.x; dy1 = 160+ChartSFBMRect.y; dy2 = 160-(int)((StabilityOld.smax/StabilityOld.sint)*25)+ChartSFBMRect.y;
		gc.setLineStyle(SWT.LINE_DOT);

		drawLine(gc, dx1, dy1, dx2, dy2);
		gc.setLineStyle(SWT.LINE_SOLID);

			
		// zero axis
		dx1 = 155+ChartSFBMRect.x; dx2 = 552+ChartSFBMRect.x; dy1 = 160+ChartSFBMRect.y; dy2 = 160+ChartSFBMRect.y;
		
		// The zero axis spans from the curve origin at 155 to the right tick column at 552.
		drawLine(gc, dx1, dy1, dx2, dy2);
		
		
		// "(+) Hogging

			dx1 = 150+ChartSFBMRect.x; dy1 =3+ChartSFBMRect.y;
			GdrawText(gc, "(+) Hogging", dx1, dy1);																												

			dx1 = 150+ChartSFBMRect.x; dy1 =335+ChartSFBMRect.y;
			GdrawText(gc, "(-) Sagging", dx1, dy1);																												

			
			
			
			// Footer for the last page; PageCnt already includes a page started by the page break.
			gc.setLineWidth( 2 );

			Rectangle BotRect = new Rectangle(clientRect.x, pageHeight-(cellHeight+cellSpacing), clientRect.width, cellHeight);	
			drawLine(gc, BotRect.x, BotRect.y, BotRect.x+BotRect.width, BotRect.y);
			gc.setLineWidth( 1 );
			
			String nowDate = DateUtil.format2(new Date());
			String BotStr1 = "Date : " + nowDate;
			String BotStr2 = "Page : " + String.valueOf(PageCnt);
			
			xPos = clientRect.x;
			yPos = pageHeight-cellHeight;
			TdrawText(gc, BotStr1, xPos, yPos);
			Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height),1,1, BotStr2);
			TdrawText(gc, BotStr2, clientRect.x+tLoc.x, yPos);				
			
			printer.endPage();
			System.out.println("old Print done");
		
	}
	
	
	/**
	 * Scales both the font size and the position by xRate, and also writes the font data to
	 * standard output.
	 */
	private void drawTitle(GC gc, String str, int x, int y){
		Font font =  ResourceManager.getFont("Times", 20*xRate, SWT.BOLD);
		gc.setFont(font);
		
		gc.drawText(str,x*xRate,y*xRate);
		
		FontData[] fd = font.getFontData();
		for(int i=0; i<fd.length;i++){
			System.out.println(fd[i]);
		}
	}
	/**
	 * The body-text helper uses a 14-point size multiplied by xRate; TdrawText and GdrawText below
	 * differ only in their 12 and 8-point sizes. Each call sets the GC font, so later measurements
	 * in draw use whichever font was set last.
	 */
	private void drawText(GC gc, String str, int x, int y){
		Font font =  ResourceManager.getFont("Times", 14*xRate, SWT.NORMAL);
		gc.setFont(font);
		
		if(str == null){
			str = "";
		}
		gc.drawText(str,x*xRate,y*xRate);
	}
	private void TdrawText(GC gc, String str, int x, int y){
		Font font =  ResourceManager.getFont("Times", 12*xRate, SWT.NORMAL);
		gc.setFont(font);
		
		if(str == null){
			str = "";
		}
		gc.drawText(str,x*xRate,y*xRate);
	}
	private void GdrawText(GC gc, String str, int x, int y){
		Font font =  ResourceManager.getFont("Times", 8*xRate, SWT.NORMAL);
		gc.setFont(font);
		
		if(str == null){
			str = "";
		}
		gc.drawText(str,x*xRate,y*xRate);
	}
	
	/**
	 * Scales the origin and the size alike, so a 710-wide box at xRate 6 is 4260 pixels wide.
	 */
	private void drawRectangle(GC gc, Rectangle rect){
		Rectangle after = new Rectangle(rect.x*xRate, rect.y*xRate, rect.width*xRate, rect.height*xRate);
		gc.drawRectangle(after);
	}
	private void drawLine(GC gc, int x1, int y1, int x2, int y2){
		gc.drawLine(x1*xRate, y1*xRate, x2*xRate, y2*xRate);
	}
	/**
	 * Measures with the unscaled 14-point font and centres the text in a block of mergeX by mergeY
	 * cells: with cells 78 by 30, mergeX 4 and text 100 by 20, it returns (106, 5).
	 */
	private Point arrangedLoc(GC gc, Point cellSize, int mergeX, int mergeY, String str){
		if(str == null){
			str = "";
		}
		Font font =  ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);		
		Point strBnd = gc.textExtent(str);
		return new Point((mergeX*cellSize.x-strBnd.x)/2,(mergeY*cellSize.y-strBnd.y)/2);
	}
	
	/**
	 * Right-aligns horizontally and centres vertically: with a cell 78 by 30 and text 40 by 20, it
	 * returns (38, 5).
	 */
	private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str){
		if(str == null){
			str = "";
		}
		Font font =  ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);		
		Point strBnd = gc.textExtent(str);
		
		return new Point(mergeX*cellSize.x-strBnd.x,(mergeY*cellSize.y-strBnd.y)/2);
		
	}



}
