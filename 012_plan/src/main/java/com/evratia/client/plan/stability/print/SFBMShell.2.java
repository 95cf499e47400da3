/*
 * Prints a shear force and bending moment report for a vessel's loading condition to the printer
 * chosen in the stability print dialog. CommandPrint copies header values and maxima out of the
 * Vessel and Stability objects into fields, then calls SFBMPrint. SFBMPrint opens the print job,
 * derives the scale factor xRate from the printer's horizontal DPI and hands a GC to draw. draw
 * lays out a header, a per-frame table and a stepped SF/BM chart in logical units, and each
 * drawing helper multiplies those units by xRate. The page counter and the table buffer are
 * fields, so they carry over between calls on the same instance.
 */
package com.evratia.client.plan.stability.print;

import com.evratia.client.common.util.DateUtil;
import com.evratia.client.plan.print.view.StabilityPrintDialog;
import com.evratia.client.plan.stability.obj.Stability;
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

public class SFBMShell {
	/**
	 * Header values copied in by CommandPrint and formatted only when draw runs.
	 */
	private String vesselCode;			
	private String voyageNo;			
	private String vesselName;				
	private String portCode;	
	private String condition;	
	
	private double displacement;	
	private double fdraft;			
	private double adraft;			
	private double trim;
	
	/**
	 * Maxima shown in the summary box under the table; MaxSFFrame holds the frame's name, not its
	 * index.
	 */
	private double MaxSFValue;	
	private String MaxSFFrame;	
	private double MaxBMValue;
	private double MaxBMDistance;
	/**
	 * Printer dots per logical unit: horizontal DPI divided by 100 with integer division, so 600
	 * dpi gives 6 and 300 dpi gives 3. Every drawing helper multiplies coordinates by it.
	 */
	private int xRate;
	
	/**
	 * Set by CommandPrint; draw reads frames, forces, moments and chart intervals straight from
	 * these, so both must be set before draw runs.
	 */
	Vessel myVessel;
	Stability myStability;
	
	/**
	 * Columns are frame, SF actual, SF allowable, SF seagoing %, SF harbour %, then the same four
	 * for BM. The array has room for at least 31 rows and grows to the frame count when needed.
	 */
	private String[][] TableData=new String[31][9];
	/**
	 * Filled rows of TableData for the current draw; rows past it are never drawn.
	 */
	private int TableRowCnt;
	
	/**
	 * Set by SFBMPrint and used inside draw to start and end pages, so draw needs it on a started
	 * job.
	 */
	Printer printer;
	/**
	 * Page number printed in the footer; draw increments it on each startPage and does not reset
	 * it.
	 */
	private int PageCnt;

	
	public void SFBMPrint(){
		// Starts from the default printer data and replaces only the name with the dialog's
		// current selection.
		PrinterData data = Printer.getDefaultPrinterData();    				
		data.name=StabilityPrintDialog.currentPrinterName;	
	    data.scope = PrinterData.ALL_PAGES;   
	    printer = new org.eclipse.swt.printing.Printer(data); 
	    // If the job cannot start nothing is drawn, but the printer is still disposed below.
	    if (printer.startJob("Printing test data")) { 
	    	Rectangle trim = printer.computeTrim(0, 0, 0, 0);
	        Point dpi = printer.getDPI();
	        xRate=dpi.x/100;
	        // The GC is disposed before endJob, so all drawing is done when the job closes.
	        GC gc = new GC(printer);
	        draw (gc, dpi, trim);
	        gc.dispose();
	        printer.endJob();
	    }
	    printer.dispose();	
	}
	
	/**
	 * Copies everything draw needs into fields before printing; maxShearForceFrameIndex is
	 * truncated to int and must be a valid index into the frame list to look up the frame name.
	 */
	public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, Stability sStability){		
		myVessel = sVessel;
		myStability = sStability;
		condition=sConditions;
		    	
    	vesselCode=myVessel.getVesselCode();	         	
		vesselName=myVessel.getPVesselDTO().getVesselName();      	
    	voyageNo=sVoyage;	        	
    	portCode=sPort;	
    	
    	displacement=myStability.displacement;
    	fdraft=myStability.draftFP;
    	adraft=myStability.draftAP;
    	trim=myStability.trims;
    	
    	MaxSFValue=myStability.maxShearForce;
    	int maxFrameIndex = (int) myStability.maxShearForceFrameIndex;
    	String frameNo = myStability.frames.get(maxFrameIndex).name;	
    	MaxSFFrame=frameNo;	
    	MaxBMValue=myStability.maxBendingMoment;	
    	MaxBMDistance=myStability.maxBendingFrameDistance;
    	SFBMPrint();
	}	
	/**
	 * Convenience overload with a zero DPI point and empty trim; it still needs the printer field
	 * set because draw starts and ends pages on it.
	 */
	public void draw (GC gc) {
		this.draw(gc, new Point (0,0), new Rectangle(0, 0, 0, 0));
	}
	
	/**
	 * Lays out a page top to bottom in logical units: title, vessel and port line, condition box,
	 * displacement and draft box, table, maxima box, then chart and footer. Each block's y is
	 * taken from the bottom of the one above, so changing one height moves everything below it.
	 */
	public void draw (GC gc, Point dpi, Rectangle trim){
		int pageWidth = 770;
		int pageHeight = 1130;		
		int leftMarginPage = 30;
		int rightMarginPage = 0;
		int topMarginPage = 30;
		int bottomMarginPage = 30;
		int topMargin =15;
		int cellSpacing=5;
		// The instances from getInstance are replaced at once by fixed patterns: whole numbers for
		// table values, one decimal with grouping for displacement and maxima, one decimal for the
		// BM distance, two for drafts and trim.
		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt21 = (DecimalFormat) NumberFormat.getInstance();
		fmt = new DecimalFormat("###0");
		fmt1 = new DecimalFormat("##,###.0");
		fmt2 = new DecimalFormat("###.0");
		fmt21 = new DecimalFormat("###.00");
		
		printer.startPage();
		PageCnt++;
		
		// With these margins the printable area is 770 - 30 - 30 = 710 units wide and 1130 - 60 =
		// 1070 tall.
		Rectangle clientRect = new Rectangle (leftMarginPage, topMarginPage,
				pageWidth - leftMarginPage-topMarginPage,
				pageHeight - topMarginPage-bottomMarginPage);

		Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);
		gc.setFont (h1Fnt);
		String title = "Shear Force & Bending Moment";
		
		// Measured with the plain 20-size font in logical units; drawTitle then scales both the
		// position and its font by xRate.
		Point titleBnd = gc.textExtent(title, SWT.DRAW_MNEMONIC);
		Rectangle titleRect = new Rectangle ((clientRect.width -titleBnd.x) /2, clientRect.y, titleBnd.x, titleBnd.y);
		drawTitle(gc, title, titleRect.x, titleRect.y);
		
		Font h2Fnt = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont (h2Fnt);
		FontMetrics fm = gc.getFontMetrics ();
		int strHeight = fm.getHeight();
		// A cell is one text line plus cellSpacing above and below; this height sizes every box
		// and table row.
		int cellHeight = strHeight + cellSpacing * 2;
		String vslStr = "Vessel/Voyage : " +vesselCode+"/"+ voyageNo + "("+vesselName+")";
		String portStr = "Port : " +portCode;
		Rectangle vslRect = new Rectangle(clientRect.x, titleRect.y + titleRect.height + topMargin,
													clientRect.width, cellHeight);
		// The port text is right-aligned across the full width while the vessel string starts
		// cellSpacing from the left edge.
		Point Loc = arrangeToRight(gc, new Point(vslRect.width, vslRect.height), 1, 1, portStr);
		drawText(gc, vslStr, vslRect.x + cellSpacing, vslRect.y + cellSpacing);
		drawText(gc, portStr, vslRect.x + Loc.x , vslRect.y +  Loc.y);
		
		String cndStr = "Condition : " + condition;
		// The condition box starts 4 units above the bottom of the vessel line.
		Rectangle conRect = new Rectangle(clientRect.x, vslRect.y + vslRect.height -4, clientRect.width, cellHeight);
		drawRectangle(gc, conRect);
		drawText(gc, cndStr, conRect.x + cellSpacing, conRect.y + cellSpacing);
		
		String dis1Str = "Displacement : " + fmt1.format(displacement);
		String dis2Str = "Draft Fore  : " + fmt21.format(fdraft) + " M";
		String dis3Str = "Trim               : " + fmt21.format(this.trim) + " M";
		String dis4Str = "Draft After : " + fmt21.format(adraft) + " M";
		// Two rows tall: displacement and trim in the left half, fore and aft drafts from the
		// middle.
		Rectangle disRect = new Rectangle(clientRect.x, conRect.y + conRect.height + topMargin -8, clientRect.width, cellHeight*2);
		drawRectangle(gc, disRect);
		drawText(gc, dis1Str, disRect.x + cellSpacing, disRect.y + cellSpacing);
		drawText(gc, dis2Str, disRect.x + disRect.width/2 + cellSpacing, disRect.y + cellSpacing);
		drawText(gc, dis3Str, disRect.x + cellSpacing, disRect.y + cellHeight);
		drawText(gc, dis4Str, disRect.x + disRect.width/2 + cellSpacing, disRect.y + cellHeight);
		
		// Only frames with a positive seagoing allowable SF or BM get a row. SF columns 2–4 are
		// written only when the SF allowable is positive, BM columns 6–8 only when the BM
		// allowable is; null cells print as empty text.
		TableRowCnt=0;
		int frameCount = myStability.frames.size();
		// The buffer is replaced only when there are more frames than rows, so it never shrinks.
		if (TableData.length < frameCount) TableData = new String[frameCount][9];
		for(int i=0; i< frameCount; i++){
			if(myStability.frames.get(i).allowableSFSeaPos > 0.0f || myStability.frames.get(i).allowableBMSeaPos > 0.0f){
				TableData[TableRowCnt][0] = myStability.frames.get(i).name;
				TableData[TableRowCnt][1] = fmt.format(myStability.shearForce.get(i));
				if(myStability.frames.get(i).allowableSFSeaPos > 0.0f){
					// The allowable shown follows the sign of the actual value: a negative SF
					// shows the negative-side limit, zero or positive the positive-side limit. BM
					// uses the same rule below.
					if(myStability.shearForce.get(i) < 0.0f){
						TableData[TableRowCnt][2] = fmt.format(myStability.frames.get(i).allowableSFSeaNeg);
					} else{
						TableData[TableRowCnt][2] = fmt.format(myStability.frames.get(i).allowableSFSeaPos);
					}
					TableData[TableRowCnt][3] = fmt.format(myStability.shearForcePercentSeagoing.get(i)) + " %";
					TableData[TableRowCnt][4] = fmt.format(myStability.shearForcePercentHarbour.get(i)) + " %";
				}
				TableData[TableRowCnt][5] = fmt.format(myStability.bendingMoment.get(i));
				if(myStability.frames.get(i).allowableBMSeaPos > 0.0f){
					if(myStability.bendingMoment.get(i) < 0.0f){
						TableData[TableRowCnt][6] = fmt.format(myStability.frames.get(i).allowableBMSeaNeg);
					} else{
						TableData[TableRowCnt][6] = fmt.format(myStability.frames.get(i).allowableBMSeaPos);
					}
					TableData[TableRowCnt][7] = fmt.format(myStability.bendingMomentPercentSeagoing.get(i)) + " %";
					TableData[TableRowCnt][8] = fmt.format(myStability.bendingMomentPercentHarbour.get(i)) + " %";
				}
				TableRowCnt++;
			}
		}
		
		// Two header rows plus one per data row. With width 710, cellWidth is 710 / 9 = 78 by
		// integer division, so nine columns cover 702 units and the last ends short of the
		// outline's right edge.
		Rectangle tblOutlineRect = new Rectangle(clientRect.x, disRect.y + disRect.height + topMargin, clientRect.width, cellHeight * (TableRowCnt+2) );
		int cellWidth = tblOutlineRect.width / 9;
		// "Frame" is centred over one column and two rows; each group title spans four columns, SF
		// from column 1 and BM from column 5.
		Point frameLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 2, "Frame");
		drawText(gc, "Frame", tblOutlineRect.x + frameLoc.x , tblOutlineRect.y + frameLoc.y);
		
		Point sfLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 4, 1, "Shear Force");
		drawText(gc, "Shear Force", tblOutlineRect.x +cellWidth + sfLoc.x , tblOutlineRect.y + sfLoc.y);
		
		Point bmLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 4, 1, "Bending Moment");
		drawText(gc, "Bending Moment", tblOutlineRect.x + cellWidth*5 + bmLoc.x, tblOutlineRect.y +  bmLoc.y);
		
		String[] itemTitles = { "Actual", "Allow", "Sea", "Port", "Actual", "Allow", "Sea", "Port" };		
		for(int i=0; i<itemTitles.length; i++){
			Point titleLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, itemTitles[i]);
			drawText(gc, itemTitles[i], tblOutlineRect.x +cellWidth*(i+1)+ titleLoc.x, tblOutlineRect.y + cellHeight + titleLoc.y);
		}
		
		for(int i=0; i<TableRowCnt; i++){
			for(int j=0; j<TableData[i].length; j++){
				Point SortLoc;
				if(j==0)
					SortLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, TableData[i][j]);
				else
					SortLoc = arrangeToRight(gc, new Point(cellWidth, cellHeight), 1, 1, TableData[i][j]);	
				// Column 0 is centred and the rest right-aligned, then each cell moves left by
				// cellSpacing so numbers keep clear of the right grid line.
				TdrawText(gc, TableData[i][j], tblOutlineRect.x +cellWidth*j+ SortLoc.x-cellSpacing, tblOutlineRect.y + cellHeight*(2+i) + SortLoc.y);				
			}
		}
		drawRectangle(gc, tblOutlineRect);
		
		// Lines at columns 1 and 5 run from the top of the outline to split the Frame, SF and BM
		// groups; the others start below the group-title row, where titles span four columns.
		for(int i=0;i<TableData[0].length;i++){
			int lineX= clientRect.x + cellWidth*i;
			int lineY;
			if(i==1||i==5) lineY=tblOutlineRect.y;
			else	lineY=tblOutlineRect.y+cellHeight;
			drawLine(gc, lineX, lineY  , lineX, tblOutlineRect.y+tblOutlineRect.height);
		}
		// The first rule starts at column 1 because the Frame cell spans both header rows; the
		// second separates the headers from the data.
		drawLine(gc, clientRect.x + cellWidth, tblOutlineRect.y+cellHeight , tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y+cellHeight);
		drawLine(gc, clientRect.x , tblOutlineRect.y+cellHeight*2 , tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y+cellHeight*2);
		
		
		Rectangle SFBMMaxRect = new Rectangle(clientRect.x, tblOutlineRect.y + tblOutlineRect.height + topMargin, clientRect.width, cellHeight * 2);
		drawRectangle(gc, SFBMMaxRect);
		
		String disMaxSF1 = "Max Shear Force/Frame No";
		String disMaxSF2 = fmt1.format(MaxSFValue) +"/FR. "+ MaxSFFrame;
		String disMaxBM1 = "Max Bending Moment/Distance";
		String disMaxBM2 = fmt1.format(MaxBMValue) +"/"+ fmt2.format(MaxBMDistance)+" M";
		
		drawText(gc, disMaxSF1, SFBMMaxRect.x + cellSpacing, SFBMMaxRect.y + cellSpacing);
		drawText(gc, disMaxSF2, SFBMMaxRect.x + cellSpacing, SFBMMaxRect.y + cellSpacing + cellHeight);
		
		// The BM texts are right-aligned across the whole box and shifted left so they end near
		// the right border.
		Point MaxLoc = arrangeToRight(gc, new Point(SFBMMaxRect.width, SFBMMaxRect.height), 1, 1, disMaxBM1);
		drawText(gc, disMaxBM1, SFBMMaxRect.x + MaxLoc.x - (cellSpacing+2), SFBMMaxRect.y + cellSpacing);
		
		Point MaxLoc1 = arrangeToRight(gc, new Point(SFBMMaxRect.width, SFBMMaxRect.height), 1, 1, disMaxBM2);
		drawText(gc, disMaxBM2, SFBMMaxRect.x + MaxLoc1.x - cellSpacing, SFBMMaxRect.y + cellSpacing + cellHeight);

		int NextPageYLoc = SFBMMaxRect.y + SFBMMaxRect.height + topMargin;
		int xPos=0;
		int yPos=0;
		// More than 12 table rows leaves no room for the chart, so this page gets its footer and
		// the chart starts at the top of a new page.
		if(TableRowCnt > 12 ){
			gc.setLineWidth(2);
			Rectangle BotRect = new Rectangle(clientRect.x,	pageHeight - (cellHeight + cellSpacing), clientRect.width, cellHeight);
			drawLine(gc, BotRect.x,  BotRect.y, BotRect.x + BotRect.width, BotRect.y);		
			gc.setLineWidth(1);
			String nowDate = DateUtil.format2(new Date());
			String BotStr1 = "Date : " + nowDate;
			String BotStr2 = "Page : " + String.valueOf(PageCnt);
			xPos = clientRect.x;
			yPos = pageHeight - cellHeight;
			TdrawText(gc, BotStr1, xPos, yPos);
			Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
			TdrawText(gc, BotStr2, clientRect.x + tLoc.x, yPos);
			
			printer.endPage();
			printer.startPage();
			PageCnt++;
			NextPageYLoc = clientRect.y ;
		}
		
		// The chart box is 12 cells tall; the fixed offsets below place a plot with its zero line
		// at y 160 and an x axis from 155 to 555 for the ship's length.
		Rectangle ChartSFBMRect = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight * 12);
		drawRectangle(gc, ChartSFBMRect);
		
		DecimalFormat fmt3 = (DecimalFormat) NumberFormat.getInstance();
		fmt3 = new DecimalFormat("#0");
		
		// Plot frame: 150 units in, 20 down, 402 wide and 312 tall.
		int dx1=150+ChartSFBMRect.x; int dx2=402;  						
		int dy1=20+ChartSFBMRect.y; int dy2=312;	
		
		Rectangle CanavsRect = new Rectangle(dx1, dy1, dx2, dy2);
		drawRectangle(gc, CanavsRect);

		dx1=160+ChartSFBMRect.x;  dy1=315+ChartSFBMRect.y;  
		GdrawText(gc, "SF(KT)/1000", dx1, dy1);
		dx1=480+ChartSFBMRect.x;  dy1=315+ChartSFBMRect.y;  
		GdrawText(gc, "BM(T-M)/1000", dx1, dy1);
		
		int y=0;
		// Six ticks 25 units apart at y 85 to 235; i = 4 falls on the zero line at 160 and is
		// skipped. Each label is the interval times the tick's distance from zero over 1000: with
		// sint 2000, i = 1 and i = 7 both read 6.
		for(int i=1;i<=7;i++){
			if(i!=4){
				y = 60+ i*25;
				dx1=150+ChartSFBMRect.x;  dx2=155+ChartSFBMRect.x;  dy1=y+ChartSFBMRect.y;  dy2=y+ChartSFBMRect.y;   
				drawLine(gc, dx1,dy1,dx2,dy2);
				String Val = fmt3.format(myStability.sint * Math.abs(4-i) /1000.0f );
				dx1=157+ChartSFBMRect.x; dy1=y-3+ChartSFBMRect.y;  
				GdrawText(gc, Val, dx1, dy1);
			}
		}
		
		// The BM scale on the right edge uses bint the same way, with labels just right of x 552.
		for(int i=1;i<=7;i++){
			if(i!=4){
				y = 60+ i*25;
				dx1=545+ChartSFBMRect.x;  dx2=552+ChartSFBMRect.x;  dy1=y+ChartSFBMRect.y;  dy2=y+ChartSFBMRect.y;   
				drawLine(gc, dx1,dy1,dx2,dy2);
				String Val = fmt3.format(myStability.bint * Math.abs(4-i) /1000.0f );  
				dx1= 552 - gc.getCharWidth('a') /12 + ChartSFBMRect.x ; dy1=y-3+ChartSFBMRect.y; 
				GdrawText(gc, Val, dx1, dy1);
			}
		}
		
		int x=0;
		float xf=0;	
		float xi=0;
		// Each frame gets a tick across the zero line at distance from AP over LBP times 400 plus
		// 155, so a frame at half LBP sits at 355. Only frames with a positive seagoing SF
		// allowable get a name, shifted left about 3 units per character.
		for(int i=0;i<frameCount; i++){
			x = (int) ( myStability.frames.get(i).frameDistanceFromAP /myVessel.getPVesselDTO().getLbp() *400.0f + 155.0f);
			dx1=x+ChartSFBMRect.x;  dx2=x+ChartSFBMRect.x; dy1=157+ChartSFBMRect.y; dy2=163+ChartSFBMRect.y;
			drawLine(gc, dx1,dy1,dx2,dy2);
			String Val = myStability.frames.get(i).name ;
			if(myStability.frames.get(i).allowableSFSeaPos>0.0f){
				dx1= x - Val.length()*3+1+ChartSFBMRect.x; dy1=165+ChartSFBMRect.y; 
				GdrawText(gc, Val, dx1, dy1);
			}
		}
		
		// Heights are 160 - value / sint * 25, so positive values rise: SF 3000 with sint 2000
		// lands at 160 - 37.5, truncated to 122. Each frame gap is drawn dotted in two half-gap
		// steps (200 rather than 400 per LBP): the first slopes to the new value at the midpoint,
		// the second runs flat to the frame.
		dx1=155+ChartSFBMRect.x;  dy1=160 - (int)(myStability.shearForce.get(1) / myStability.sint * 25.0f )+ChartSFBMRect.y;   
		for(int i=1; i< frameCount ;i++){
			gc.setLineStyle(SWT.LINE_DOT);
			xf = myStability.frames.get(i-1).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp() *400.0f;
			xi = Math.abs(myStability.frames.get(i).frameDistanceFromAP - myStability.frames.get(i-1).frameDistanceFromAP) /myVessel.getPVesselDTO().getLbp()  * 200.0f ;
			for(int j=1;j<=2;j++){
				int x1 = (i-1)*2+j;
				dx2 = (int) (155.0f + xf + xi * (float)j)+ChartSFBMRect.x;    dy2= (int) (160.0f - (float)myStability.shearForce.get(i)/(float)myStability.sint * 25.0f)+ChartSFBMRect.y; 
				drawLine(gc, dx1, dy1, dx2,dy2);
				dx1=dx2;  dy1=dy2;
			} 
			gc.setLineStyle(SWT.LINE_SOLID);
		}
		
		// The BM curve is solid and uses four quarter-gap steps scaled by bint, so each slope
		// covers only the first quarter before running flat.
		dx1=155+ChartSFBMRect.x;  dy1=160 - (int)(myStability.bendingMoment.get(1) / myStability.bint * 25.0f )+ChartSFBMRect.y;   
		for(int i=1; i< frameCount;i++){
			xf = myStability.frames.get(i-1).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp() *400.0f;
			xi = Math.abs(myStability.frames.get(i).frameDistanceFromAP - myStability.frames.get(i-1).frameDistanceFromAP) /myVessel.getPVesselDTO().getLbp() * 100.0f ;
			for(int j=1;j<=4;j++){
				int x1 = (i-1)*4+j;
				dx2 = (int) (155.0f + xf + xi * (float)j)+ChartSFBMRect.x;    dy2= (int) (160.0f - (float)myStability.bendingMoment.get(i)/(float)myStability.bint * 25.0f)+ChartSFBMRect.y;
				drawLine(gc, dx1, dy1, dx2,dy2);
				dx1=dx2;  dy1=dy2;
			}
		}
		
		// bmp counts half-frame positions: an even 2k marks frame k, an odd 2k + 1 the midpoint of
		// frames k and k + 1, so 7 gives midway between frames 3 and 4. A solid vertical line
		// rises from zero to maxBendingMoment on the BM scale.
		if(myStability.bmp % 2 == 0)
				x = 155+ (int)(myStability.frames.get(myStability.bmp / 2).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp() *400.0f);
		else	{
				int v = (myStability.bmp /2);
				x = 155+ (int)( (myStability.frames.get(v).frameDistanceFromAP + myStability.frames.get(v+1). frameDistanceFromAP)/2.0f /myVessel.getPVesselDTO().getLbp()  * 400.0f );
				}
		
		dx1= x +ChartSFBMRect.x; dx2= x +ChartSFBMRect.x;  dy1=160+ChartSFBMRect.y; dy2= 160 - (int)(myStability.maxBendingMoment / myStability.bint * 25.0f )+ChartSFBMRect.y;
		drawLine(gc, dx1, dy1, dx2, dy2);
		
		// sfp uses the same half-frame encoding; the maximum SF line is dotted and scaled by sint.
		if(myStability.sfp % 2 == 0)
			x = 155+ (int)(myStability.frames.get(myStability.sfp  / 2).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp() * 400.0f);
		else {
			int v = (myStability.sfp /2);
			x = 155+ (int)( (myStability.frames.get(v).frameDistanceFromAP + myStability.frames.get(v+1).frameDistanceFromAP)/2.0f /myVessel.getPVesselDTO().getLbp()  * 400.0f );
			}
		
		dx1= x+ChartSFBMRect.x; dx2= x+ChartSFBMRect.x;  dy1=160+ChartSFBMRect.y; dy2=160 - (int)(myStability.maxShearForce / myStability.sint * 25.0f) + ChartSFBMRect.y;
		gc.setLineStyle(SWT.LINE_DOT);
		drawLine(gc, dx1, dy1, dx2, dy2);
		gc.setLineStyle(SWT.LINE_SOLID);
		
		// Zero line across the plot, drawn after the curves.
		dx1= 155+ChartSFBMRect.x; dx2= 552+ChartSFBMRect.x;  dy1=160+ChartSFBMRect.y; dy2=160+ChartSFBMRect.y;
		drawLine(gc, dx1, dy1, dx2, dy2);
		
		// Positive values sit above the zero line and are labelled hogging, negative ones below as
		// sagging.
		dx1=150+ChartSFBMRect.x; dy1=3+ChartSFBMRect.y; 
		GdrawText(gc, "(+) Hogging", dx1, dy1);
		dx1=150+ChartSFBMRect.x; dy1=335+ChartSFBMRect.y; 
		GdrawText(gc, "(-) Sagging", dx1, dy1);
		
		// Footer: a 2-unit rule one cell plus cellSpacing above the page bottom, then the date at
		// left and the page number right-aligned, both via TdrawText; the overflow branch above
		// draws the same footer.
		gc.setLineWidth(2);
		Rectangle BotRect = new Rectangle(clientRect.x,	pageHeight - (cellHeight + cellSpacing), clientRect.width, cellHeight);
		drawLine(gc, BotRect.x,  BotRect.y, 
				BotRect.x + BotRect.width, BotRect.y);		
		gc.setLineWidth(1);
		String nowDate = DateUtil.format2(new Date());
		String BotStr1 = "Date : " + nowDate;
		String BotStr2 = "Page : " + String.valueOf(PageCnt);
		xPos = clientRect.x;
		yPos = pageHeight - cellHeight;
		TdrawText(gc, BotStr1, xPos, yPos);
		Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
		TdrawText(gc, BotStr2, clientRect.x + tLoc.x, yPos);
		printer.endPage();
	}

		/**
		 * Scales the position and the bold 20 font by xRate, then writes the font data to standard
		 * output.
		 */
		private void drawTitle(GC gc, String str, int x, int y) {
			Font font = ResourceManager.getFont("Times", 20 *xRate, SWT.BOLD);
			gc.setFont(font);
			gc.drawText(str, x*xRate, y*xRate);
			FontData[] fd = font.getFontData();
			for (int i = 0; i < fd.length; i++) {
				System.out.println(fd[i]);
			}
		}
		
		/**
		 * The three text helpers differ only in font size (14, 12 and 8, each times xRate); each
		 * sets the font on the GC, draws null as empty text and scales the position by xRate.
		 */
		private void drawText(GC gc, String str, int x, int y) {
			Font font = ResourceManager.getFont("Times", 14 *xRate, SWT.NORMAL);
			gc.setFont(font);
			if (str == null) {
				str = "";
			}
			gc.drawText(str, x*xRate, y*xRate);
		}
		
		private void TdrawText(GC gc, String str, int x, int y) {
			Font font = ResourceManager.getFont("Times", 12 *xRate, SWT.NORMAL);
			gc.setFont(font);
			if (str == null) {
				str = "";
			}
			gc.drawText(str, x*xRate, y*xRate);
		}
		
		private void GdrawText(GC gc, String str, int x, int y) {
			Font font = ResourceManager.getFont("Times", 8 *xRate, SWT.NORMAL);
			gc.setFont(font);
			if (str == null) {
				str = "";
			}
			gc.drawText(str, x*xRate, y*xRate);
		}
		
		/**
		 * Scales position and size by xRate so boxes line up with the scaled text.
		 */
		private void drawRectangle(GC gc, Rectangle rect){
			Rectangle after = new Rectangle( rect.x*xRate , rect.y*xRate , rect.width*xRate , rect.height*xRate );
			gc.drawRectangle(after);
		}
		private void drawLine(GC gc, int x1, int y1, int x2, int y2){
			gc.drawLine(x1*xRate, y1*xRate, x2*xRate, y2*xRate);
		}
		/** Offset that centres the text inside the merged cell. */
		private Point arrangedLoc(GC gc, Point cellSize, int mergeX, int mergeY, String str)	{	
			if(str == null)	  str = "";
			Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
			gc.setFont(font);
			Point strBnd = gc.textExtent(str);
			return new Point( (mergeX * cellSize.x - strBnd.x)/2, (mergeY * cellSize.y - strBnd.y)/2 );		
		}
		
		/** Offset that aligns the text to the right edge of the merged cell, centred vertically. */	
		private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str)	{	
			if(str == null)	str = "";
			Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
			gc.setFont(font);
			Point strBnd = gc.textExtent(str);
			return new Point((mergeX * cellSize.x - strBnd.x), (mergeY * cellSize.y - strBnd.y)/2 );
		}	

}
