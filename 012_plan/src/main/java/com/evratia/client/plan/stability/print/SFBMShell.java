/*
 * Prints a shear force and bending moment report for one vessel condition on an SWT printer.
 * CommandPrint copies the header values and the static results held on Stability into fields, then
 * calls SFBMPrint, which opens a print job on the chosen printer and passes its GC to draw. draw
 * lays everything out in fixed logical units on a 770 by 1130 page: header boxes, a per-frame
 * table, a maximums box and a line chart. Each small draw helper multiplies coordinates and font
 * sizes by xRate, the printer's horizontal DPI divided by 100. The chart moves to a second page
 * when the table has more than 12 rows, and every page ends with a date and page-number footer.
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

/**
 * Holds the report values between CommandPrint and draw; the table rows and the page counter are
 * also fields, and draw rewrites them.
 */
public class SFBMShell{
	private String vesselCode;
	private String voyageNo;
	private String vesselName;
	private String portCode; 
	private String condition;
	private double displacement;
	private double fdraft;
	private double adraft;
	private double trim;
	private double MaxSFValue;
	private String MaxSFFrame;
	private double MaxBMValue;
	private double MaxBMDistance;
	/**
	 * Scale from logical layout units to printer pixels; SFBMPrint uses integer division, so 300
	 * DPI gives 3 and 150 DPI gives 1.
	 */
	private int xRate; 

	Vessel myVessel;
	Stability myStability;
	
	/**
	 * This initial size is replaced in draw by a table with nine columns and at least 31 rows, one
	 * per frame.
	 */
	private String[][] TableData = new String[31][9];
	/**
	 * Number of filled rows in TableData; draw resets it to zero before filling the table.
	 */
	private int TableRowCnt;
	Printer printer;
	/**
	 * Incremented on every startPage and not reset in this class; it supplies the number shown in
	 * each footer.
	 */
	private int PageCnt;
    
	/**
	 * Opens the job, draws, and closes it; if startJob fails nothing is drawn, but the printer is
	 * still disposed. printer is assigned here before draw runs, because draw starts and ends
	 * pages on it.
	 */
	public void SFBMPrint() {
		// Use the default printer data with the currently selected printer
        PrinterData data = Printer.getDefaultPrinterData();
        // The printer name is taken from a static field of the print dialog.
        data.name = StabilityPrintDialog.currentPrinterName;
        data.scope = PrinterData.ALL_PAGES;
        printer = new Printer(data);
	    if (printer.startJob("Printing test data")) { // the string is the job name - shows up in the printer's job list
	        Rectangle bounds = printer.computeTrim(0, 0, 0, 0);
	        // Only the horizontal DPI is used; at 300 DPI xRate becomes 3, so a logical point
	        // (100, 50) is drawn at device (300, 150).
	        Point dpi = printer.getDPI();//logicalDPI
	        // Multiply by x / 100 to increase the size of the various groups on the page
	        xRate = dpi.x / 100;
	        GC gc = new GC(printer);
	        draw(gc, dpi, bounds);
	        gc.dispose();
	        printer.endJob();
	    }
	    printer.dispose();
	}
	   
	/**
	 * Entry point: it stores the arguments and then calls SFBMPrint, so every field that draw
	 * reads is set before printing. The numeric results come from static fields of Stability;
	 * sStability is only stored.
	 */
	public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage,
								String sPort, Stability sStability) {
		myVessel = sVessel;
		myStability = sStability;
		
		condition = sConditions;
		vesselCode = myVessel.getVesselCode();
		vesselName = myVessel.getPVesselDTO().getVesselName();
		voyageNo = sVoyage;
		portCode = sPort;
		displacement = Stability.displacement;
		fdraft = Stability.draftFP;
		adraft = Stability.draftAP;
		trim = Stability.trims;
		MaxSFValue = Stability.maxShearForce;
		// The index of the maximum shear force frame is truncated to int here, and it must be a
		// valid index into Stability.frames for get to succeed.
		int maxFrameIndex = (int)Stability.maxShearForceFrameIndex;
		String frameNo = Stability.frames.get(maxFrameIndex).name;
		MaxSFFrame = frameNo;
		MaxBMValue = Stability.maxBendingMoment;
		MaxBMDistance = Stability.maxBendingFrameDistance;
		
		SFBMPrint();
	}
	
    /**
     * The three-argument draw never reads dpi or bounds, so the zero values passed here change
     * nothing in the layout. printer must still be set, because draw starts and ends pages on it.
     */
    public void draw(GC gc) {
    	draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
    }

    /**
     * Draws the whole report and starts its own pages; the caller must already have started the
     * job. Every coordinate goes through a helper that scales by xRate.
     */
    public void draw(GC gc, Point dpi, Rectangle bounds) {
		// Width and Height
        int pageWidth = 770;
        int pageHeight = 1130;
        //paddings
        int leftMarginPage = 30;
        int topMarginPage = 30;
        int bottomMarginPage = 30;
        int topMargin = 15;
        int cellSpacing = 5;
        
        // Each instance is replaced by a pattern below. DecimalFormat uses the default locale's
        // symbols and half-even rounding. Patterns with no 0 before the point print values under 1
        // without a leading zero, so 0.5 through fmt21 prints as .50.
        DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
        DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
        DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
        DecimalFormat fmt21 = (DecimalFormat) NumberFormat.getInstance();
        
        // Whole numbers only: 1234.6 prints as 1235.
        fmt = new DecimalFormat("###0");
        fmt1 = new DecimalFormat("##,###.0"); //ex) 12,345.6
        fmt2 = new DecimalFormat("###.0"); //ex) 1234.5
        fmt21 = new DecimalFormat("###.00");

        printer.startPage();
        ++PageCnt;
        // With the margins above this gives x 30, y 30, width 710 and height 1070.
        Rectangle clientRect = new Rectangle(leftMarginPage, topMarginPage, pageWidth - leftMarginPage - topMarginPage, pageHeight - topMarginPage - bottomMarginPage);
        
        Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);
        gc.setFont(h1Fnt);
        String title = "Shear Force & Bending Moment";
        Point titleBnd = gc.textExtent(title, SWT.DRAW_MNEMONIC);
        // x is half the width left over after the title within 710 units, so a title 300 units
        // wide starts at 205.
        Rectangle titleRect = new Rectangle((clientRect.width - titleBnd.x) / 2, clientRect.y, titleBnd.x, titleBnd.y);
        drawTitle(gc, title, titleRect.x, titleRect.y);
        
        Font h2Fnt = ResourceManager.getFont("Times", 14, SWT.NORMAL);
        gc.setFont(h2Fnt);
        FontMetrics fm = gc.getFontMetrics();
        int strHeight = fm.getHeight();
        // Row height for every box and table row: one line of 14-point text plus 5 units above and
        // below.
        int cellHeight = strHeight + cellSpacing * 2;
        
        // Vessel/Voyage & Port
        String vslStr = "Vessel/Voyage : " + vesselCode + "/" + voyageNo + "(" + vesselName + ")";
        String portStr = "Port : " + portCode;
        Rectangle vslRect = new Rectangle(clientRect.x, titleRect.y + titleRect.height + topMargin, clientRect.width, cellHeight);
        // Loc.x is the full row width minus the port text width, which puts the port text flush
        // against the right edge.
        Point Loc = arrangeToRight(gc, new Point(vslRect.width, vslRect.height), 1, 1, portStr);
        drawText(gc, vslStr, vslRect.x + cellSpacing, vslRect.y + cellSpacing);
        drawText(gc, portStr, vslRect.x + Loc.x, vslRect.y + Loc.y);
        
        // Condition
        String cndStr = "Condition : " + condition;
        // Starting 4 units above the bottom of the vessel row pulls the condition box up against
        // it.
        Rectangle conRect = new Rectangle(clientRect.x, vslRect.y + vslRect.height - 4, clientRect.width, cellHeight);
        drawRectangle(gc, conRect);
        drawText(gc, cndStr, conRect.x + cellSpacing, conRect.y + cellSpacing);
        
        // Displacement Info
        String dis1Str = "Displacement : " + fmt1.format(displacement);
        String dis2Str = "Draft Fore  : " + fmt21.format(fdraft) + " M";
        String dis3Str = "Trim               : " + fmt21.format(trim) + " M";
        String dis4Str = "Draft After : " + fmt21.format(adraft) + " M";
        // Two rows high; the second column starts at half the width, and the second row starts one
        // cellHeight down.
        Rectangle disRect = new Rectangle(clientRect.x, conRect.y + conRect.height + topMargin - 8, clientRect.width, cellHeight * 2);
        drawRectangle(gc, disRect);
        drawText(gc, dis1Str, disRect.x + cellSpacing, disRect.y + cellSpacing);
        drawText(gc, dis2Str, disRect.x + disRect.width / 2 + cellSpacing, disRect.y + cellSpacing);
        drawText(gc, dis3Str, disRect.x + cellSpacing, disRect.y + cellHeight);
        drawText(gc, dis4Str, disRect.x + disRect.width / 2 + cellSpacing, disRect.y + cellHeight);
        
        TableRowCnt = 0;
        // Data Table
        int frameCount = Stability.frames.size();
        // Sized so every frame can have a row, with at least 31 rows. Cells left null print blank,
        // because the text helpers replace null with an empty string.
        TableData = new String[Math.max(31, frameCount)][9];
        for(int i = 0; i < frameCount; i++) {
            // Only frames with a positive seagoing allowable for SF or BM become rows, and
            // TableData has room for every frame. Columns are: 0 frame, 1-4 SF actual/allow/sea
            // %/port %, 5-8 the same for BM.
            if ((Stability.frames.get(i).allowableSFSeaPos > 0) || (Stability.frames.get(i).allowableBMSeaPos > 0)){
                    TableData[TableRowCnt][0] = Stability.frames.get(i).name;
                    TableData[TableRowCnt][1] = fmt.format(Stability.shearForce.get(i));

                    if (Stability.frames.get(i).allowableSFSeaPos > 0) {
                        // The allowable printed is the limit on the same side as the actual value.
                        // A negative actual shows the negative limit, and a zero or positive
                        // actual shows the positive one.
                        if (Stability.shearForce.get(i) < 0) {
                            TableData[TableRowCnt][2] = fmt.format(Stability.frames.get(i).allowableSFSeaNeg);
                        }
                        else {
                            TableData[TableRowCnt][2] = fmt.format(Stability.frames.get(i).allowableSFSeaPos);
                        }

                        TableData[TableRowCnt][3] = fmt.format(Stability.shearForcePercentSeagoing.get(i)) + " %";
                        TableData[TableRowCnt][4] = fmt.format(Stability.shearForcePercentHarbour.get(i)) + " %";
                    }
                    
                    // The BM actual is filled for every row, even when only the SF allowable made
                    // the frame qualify.
                    TableData[TableRowCnt][5] = fmt.format(Stability.bendingMoment.get(i));

                    if (Stability.frames.get(i).allowableBMSeaPos > 0) {
                        if (Stability.bendingMoment.get(i) < 0) {
                            TableData[TableRowCnt][6] = fmt.format(Stability.frames.get(i).allowableBMSeaNeg);
                        }
                        else {
                            TableData[TableRowCnt][6] = fmt.format(Stability.frames.get(i).allowableBMSeaPos);
                        }

                        TableData[TableRowCnt][7] = fmt.format(Stability.bendingMomentPercentSeagoing.get(i)) + " %";
                        TableData[TableRowCnt][8] = fmt.format(Stability.bendingMomentPercentHarbour.get(i)) + " %";
                    }
                    ++TableRowCnt;
            }
        }
        // Two header rows sit above the data rows, so 10 data rows give a height of 12 cellHeight.
        Rectangle tblOutlineRect = new Rectangle(clientRect.x, disRect.y + disRect.height + topMargin, clientRect.width, cellHeight * (TableRowCnt + 2));
        // Integer division: 710 / 9 gives 78, so the nine column starts cover 702 units, and the
        // last column, closed by the outline's right edge, is 86 wide.
        int cellWidth = tblOutlineRect.width / 9;
        
        // Frame is centred over one column that spans both header rows.
        Point frameLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 2, "Frame");
        drawText(gc, "Frame", tblOutlineRect.x + frameLoc.x, tblOutlineRect.y + frameLoc.y);
        
        // Shear Force is centred over columns 1 to 4 of the first header row, and Bending Moment
        // over columns 5 to 8.
        Point sfLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 4, 1, "Shear Force");
        drawText(gc, "Shear Force", tblOutlineRect.x + cellWidth + sfLoc.x, tblOutlineRect.y + sfLoc.y);
        
        Point bmLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 4, 1, "Bending Moment");
        drawText(gc, "Bending Moment", tblOutlineRect.x + cellWidth * 5 + bmLoc.x, tblOutlineRect.y + bmLoc.y);
        
        String[] itemTitles = new String[] {"Actual", "Allow", "Sea", "Port" ,"Actual", "Allow", "Sea", "Port"};
        for (int i = 0; i < itemTitles.length; i++) {
            Point titleLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, itemTitles[i]);
            // Sub-headers go in the second header row, one per column starting at column 1.
            drawText(gc, itemTitles[i], tblOutlineRect.x + cellWidth * (i + 1) + titleLoc.x, tblOutlineRect.y + cellHeight + titleLoc.y);
        }
        
        for (int i = 0; i < TableRowCnt; i++) {
            for (int j = 0; j < TableData[i].length; j++) {
            	 Point SortLoc;
            	 // Frame names are centred in their cell; numbers are right-aligned and pulled 5
            	 // units in from the cell's right edge.
            	 if(j==0) {
            		SortLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, TableData[i][j]); 
            	 }else {
            		SortLoc = arrangeToRight(gc, new Point(cellWidth, cellHeight), 1, 1, TableData[i][j]);
            	 }
                // Data row i sits below the two header rows, at the outline top plus (2 + i)
                // cellHeight.
                TdrawText(gc, TableData[i][j], tblOutlineRect.x + cellWidth * j + SortLoc.x - cellSpacing, tblOutlineRect.y + cellHeight * (2 + i) + SortLoc.y);
            }
        }
        
        drawRectangle(gc, tblOutlineRect);
        // A vertical line is drawn at each column start. The lines at columns 1 and 5 run from the
        // top to split the Frame, Shear Force and Bending Moment groups; the others start at the
        // second header row. The right edge comes from the outline rectangle, and no lines
        // separate the data rows.
        for (int i = 0; i < TableData[0].length; i++) {
            int lineX = clientRect.x + cellWidth * i;
            int lineY = 0;
            if (i == 1 || i == 5) {
            	lineY =  tblOutlineRect.y;
            }
            else {
            	lineY =  tblOutlineRect.y + cellHeight;
            }
            drawLine(gc, lineX, lineY, lineX, tblOutlineRect.y + tblOutlineRect.height);
        }
        // Splits the two header rows under the group titles only, so the Frame cell stays merged.
        drawLine(gc, clientRect.x + cellWidth, tblOutlineRect.y + cellHeight, tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y + cellHeight);
        // Separates the headers from the data across the full width.
        drawLine(gc, clientRect.x, tblOutlineRect.y + cellHeight * 2, tblOutlineRect.x + tblOutlineRect.width, tblOutlineRect.y + cellHeight * 2);
        
        // Max Shear Force, Max Bending Moment
        Rectangle SFBMMaxRect = new Rectangle(clientRect.x, tblOutlineRect.y + tblOutlineRect.height + topMargin, clientRect.width, cellHeight * 2);
        drawRectangle(gc, SFBMMaxRect);
        String disMaxSF1 = "Max Shear Force/Frame No";
        String disMaxSF2 = fmt1.format(MaxSFValue) + "/FR. " + MaxSFFrame;
        String disMaxBM1 = "Max Bending Moment/Distance";
        String disMaxBM2 = fmt1.format(MaxBMValue) + "/" + fmt2.format(MaxBMDistance) + " M";
        drawText(gc, disMaxSF1, SFBMMaxRect.x + cellSpacing, SFBMMaxRect.y + cellSpacing);
        drawText(gc, disMaxSF2, SFBMMaxRect.x + cellSpacing, SFBMMaxRect.y + cellSpacing + cellHeight);
        
        // The BM lines are right-aligned in the box and shifted a few units in from its right
        // edge.
        Point MaxLoc = arrangeToRight(gc, new Point(SFBMMaxRect.width, SFBMMaxRect.height), 1, 1, disMaxBM1);
        drawText(gc, disMaxBM1, SFBMMaxRect.x + MaxLoc.x - (cellSpacing + 2), SFBMMaxRect.y + cellSpacing);
        Point MaxLoc1 = arrangeToRight(gc, new Point(SFBMMaxRect.width, SFBMMaxRect.height), 1, 1, disMaxBM2);
        drawText(gc, disMaxBM2, SFBMMaxRect.x + MaxLoc1.x - cellSpacing, SFBMMaxRect.y + cellSpacing + cellHeight);
        
        int NextPageYLoc = SFBMMaxRect.y + SFBMMaxRect.height + topMargin;
        
        int xPos = 0;
        int yPos = 0;
        
        // Too many table rows: finish this page and put the chart on a new page
        if(TableRowCnt > 12) {
        	gc.setLineWidth(2);
            // The footer rule sits one cellHeight plus 5 above the 1130 page height, measured from
            // the full page rather than the client area; line width 2 is set back to 1 afterwards.
            Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight + cellSpacing), clientRect.width, cellHeight);
            drawLine(gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y);
            gc.setLineWidth(1);
            
            String nowDate = DateUtil.format2(new Date());
            String BotStr1 = "Date : " + nowDate;
            String BotStr2 = "Page : " + String.valueOf(PageCnt);
            
            xPos = clientRect.x;
            yPos = pageHeight - cellHeight;
            
            TdrawText(gc, BotStr1, xPos, yPos);
            
            // right align -- pagenumber
            Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
            TdrawText(gc, BotStr2, clientRect.x + tLoc.x, yPos);
            
        	printer.endPage();
        	printer.startPage();
            ++PageCnt;
            // Positioned in the beginning coordinates
            NextPageYLoc = clientRect.y;
        }
        
        // Chart
        Rectangle ChartSFBMRect = new Rectangle(clientRect.x, NextPageYLoc, clientRect.width, cellHeight * 12);
        drawRectangle(gc, ChartSFBMRect);

        int dx1, dy1, dx2, dy2;
        int x, y;
        
        DecimalFormat fmt3 = (DecimalFormat) NumberFormat.getInstance();
        fmt3 = new DecimalFormat("#0");
        
        dx1 = 150 + ChartSFBMRect.x; dx2 = 402;
        dy1 = 20 + ChartSFBMRect.y; dy2 = 312;
        // Rectangle takes width and height as its last two values, so the plot frame is 402 by 312
        // units, starting at 150, 20.
        Rectangle CanavsRect = new Rectangle(dx1, dy1, dx2, dy2);
        drawRectangle(gc, CanavsRect);
        
        //SF
        dx1 = 160 + ChartSFBMRect.x; dy1 = 315 + ChartSFBMRect.y;
        GdrawText(gc, "SF(KT)/1000", dx1, dy1);
        
        //BM
        dx1 = 480 + ChartSFBMRect.x; dy1 = 315 + ChartSFBMRect.y;
        GdrawText(gc, "BM(T-M)/1000", dx1, dy1);
        
        // SF axis ticks
        for (int i = 1; i <= 7; i++) {
            if (i == 4) {
                continue;
            }
            
            // Y-axis : Upward 
            y = 60 + (i * 25);
            dx1 = 150 + ChartSFBMRect.x; dx2 = 155 + ChartSFBMRect.x;
            dy1 = y + ChartSFBMRect.y; dy2 = y + ChartSFBMRect.y;
            drawLine(gc, dx1, dy1, dx2, dy2);
            
            // SF values
            String Val = fmt3.format(Stability.sint * Math.abs(4 - i) / 1000.0F);
            dx1 = 157 + ChartSFBMRect.x; dy1 = y - 3 + ChartSFBMRect.y;
            GdrawText(gc, Val, dx1, dy1);
        }
        
        // BM axis ticks
        for (int i = 1; i <= 7; i++) {
            if (i == 4) {
                continue;
            }
            
            // Y-axis : Upward 
            y = 60 + (i * 25);
            // The BM ticks mirror the SF ticks on the right side of the plot, at the end of the
            // x-axis.
            dx1 = 545 + ChartSFBMRect.x; dx2 = 552 + ChartSFBMRect.x;
            dy1 = y + ChartSFBMRect.y; dy2 = y + ChartSFBMRect.y;
            drawLine(gc, dx1, dy1, dx2, dy2);
            
            // BM values
            String Val = fmt3.format(Stability.bint * Math.abs(4 - i) / 1000.0F);
            // Shifts the label left by a twelfth of the current font's width of the letter a.
            dx1 = 552 - gc.getCharWidth('a') / 12 + ChartSFBMRect.x; dy1 = y - 3 + ChartSFBMRect.y;
            GdrawText(gc, Val, dx1, dy1);
        }
        
        // Frame markers on the X-axis
        for (int i = 0; i < frameCount; i++) {
            // The frame's distance as a fraction of LBP, times 400 and truncated: a frame at half
            // the LBP lands at 355.
            x = (int) (155 + (Stability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp() * 400));
            dx1 = x + ChartSFBMRect.x; dx2 = x + ChartSFBMRect.x;
            dy1 = 157 + ChartSFBMRect.y; dy2 = 163 + ChartSFBMRect.y;
            drawLine(gc, dx1, dy1, dx2, dy2);
            
            String Val = Stability.frames.get(i).name;
            // Shifting left 3 units per character roughly centres the name under the tick. Every
            // frame gets a tick, but names print only for frames with a positive SF seagoing
            // allowable.
            int leftLen = Val.length() * 3;
            if (Stability.frames.get(i).allowableSFSeaPos > 0) {
                dx1 = x - leftLen + 1 + ChartSFBMRect.x; dy1 = 165 + ChartSFBMRect.y;
                GdrawText(gc, Val, dx1, dy1);
            }
        }
        
        // SF
        dx1 = 155 + ChartSFBMRect.x;
        // The curve starts at x 155 with the value of frame 1, not frame 0. Positive values go up:
        // a value of 2 sint plots at 110, 50 units above the axis.
        dy1 = 160 - (int) ((Stability.shearForce.get(1) / Stability.sint) * 25) + ChartSFBMRect.y;

        for (int i = 1; i < frameCount; i++) {
            gc.setLineStyle(SWT.LINE_DOT);
            
            float xf = (Stability.frames.get(i - 1).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * 400;
            // Half the gap between frames i-1 and i. Each interval is drawn in two dotted steps
            // that both end at frame i's value: a slope to the midpoint, then a level run to frame
            // i.
            float xi = (Math.abs(Stability.frames.get(i).frameDistanceFromAP - Stability.frames.get(i - 1).frameDistanceFromAP) / myVessel.getPVesselDTO().getLbp()) * 400 / 2;
            
            for (int j = 1; j <= 2; j++) {
                int x2 = (i - 1) * 2 + j;
                dx2 = (int) (155 + xf + (xi * j)) + ChartSFBMRect.x; 
                dy2 = (int) (160 - (Stability.shearForce.get(i) / Stability.sint) * 25) + ChartSFBMRect.y; 
                
                drawLine(gc, dx1, dy1, dx2, dy2);
                // Each segment starts where the previous one ended, so the steps form one
                // connected polyline.
                dx1 = dx2; dy1 = dy2;
                
            }
            gc.setLineStyle(SWT.LINE_SOLID);
        }
        
        // BM
        dx1 = 155 + ChartSFBMRect.x;
        dy1 = 160 - (int) ((Stability.bendingMoment.get(1) / Stability.bint) * 25) + ChartSFBMRect.y;

        for (int i = 1; i < frameCount ; i++) {
            float xf = (Stability.frames.get(i - 1).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * 400;
            // Same scheme as the SF curve, but in quarter steps with solid lines: the first
            // quarter slopes to frame i's moment and the other three stay level.
            float xi = (Math.abs(Stability.frames.get(i).frameDistanceFromAP - Stability.frames.get(i - 1).frameDistanceFromAP) / myVessel.getPVesselDTO().getLbp()) * 400 / 4;

            for (int j = 1; j <= 4; j++) {
                int x2 = (i - 1) * 4 + j;
                dx2 = (int) (155 + xf + (xi * j)) + ChartSFBMRect.x; 
                dy2 = (int) (160 - (Stability.bendingMoment.get(i) / Stability.bint) * 25) + ChartSFBMRect.y; 
                
                drawLine(gc, dx1, dy1, dx2, dy2);
                dx1 = dx2; dy1 = dy2;
            }
        }
        
        // bmp counts half-frame positions: an even value 2k marks frame k, and an odd value 2k+1
        // marks the midpoint between frames k and k+1, so bmp 7 is halfway between frames 3 and 4.
        // A solid vertical line rises from the axis there to the maximum moment.
        if (Stability.bmp % 2 == 0) {
            x = 155 + (int) ((Stability.frames.get(Stability.bmp / 2).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * 400);
        }
        else {
            int v = Stability.bmp / 2;
            x = 155 + (int) (((Stability.frames.get(v).frameDistanceFromAP + Stability.frames.get(v + 1).frameDistanceFromAP) / 2.0F / myVessel.getPVesselDTO().getLbp()) * 400);
        }
        
        dx1 = x + ChartSFBMRect.x; dx2 = x + ChartSFBMRect.x;
        dy1 = 160 + ChartSFBMRect.y; dy2 = 160 - (int) ((Stability.maxBendingMoment / Stability.bint) * 25.0F) + ChartSFBMRect.y;
        
        drawLine(gc, dx1, dy1, dx2, dy2);
        
        // sfp uses the same half-frame indexing; the maximum shear force marker is dotted to match
        // the SF curve.
        if(Stability.sfp % 2 == 0) {
            x = 155 + (int) (((Stability.frames.get(Stability.sfp / 2).frameDistanceFromAP) / myVessel.getPVesselDTO().getLbp()) * 400);
        }
        else{
            int v = Stability.sfp / 2;
            x = 155 + (int) ((((Stability.frames.get(v).frameDistanceFromAP + Stability.frames.get(v + 1).frameDistanceFromAP) / 2.0F) / myVessel.getPVesselDTO().getLbp()) * 400);
        }
        
        dx1 = x + ChartSFBMRect.x; dx2 = x + ChartSFBMRect.x;
        dy1 = 160 + ChartSFBMRect.y; dy2 = 160 - (int) ((Stability.maxShearForce / Stability.sint) * 25.0F) + ChartSFBMRect.y;
        
        gc.setLineStyle(SWT.LINE_DOT);
        drawLine(gc, dx1, dy1, dx2, dy2);
        gc.setLineStyle(SWT.LINE_SOLID);
        
        // X-axis
        dx1 = 155 + ChartSFBMRect.x; dx2 = 552 + ChartSFBMRect.x;
        dy1 = 160 + ChartSFBMRect.y; dy2 = 160 + ChartSFBMRect.y;
        // Drawn after the curves so it lies over them, from 155 to 552.
        drawLine(gc, dx1, dy1, dx2, dy2);
        
        // hogging
        dx1 = 150 + ChartSFBMRect.x; dy1 = 3 + ChartSFBMRect.y;
        GdrawText(gc, "(+) Hogging", dx1, dy1);

        //sagging                        
        dx1 = 150 + ChartSFBMRect.x; dy1 = 335 + ChartSFBMRect.y;
        // Placed at 335, just below the plot frame's bottom edge at 332.
        GdrawText(gc, "(-) Sagging", dx1, dy1);
        
        // Footer of the last page, with the same layout as the footer drawn before the page break.
        gc.setLineWidth(2);
        Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - (cellHeight + cellSpacing), clientRect.width, cellHeight);
        drawLine(gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y);
        gc.setLineWidth(1);
        
        String nowDate = DateUtil.format2(new Date());
        String BotStr1 = "Date : " + nowDate;
        String BotStr2 = "Page : " + String.valueOf(PageCnt);
        
        xPos = clientRect.x;
        yPos = pageHeight - cellHeight;
        
        TdrawText(gc, BotStr1, xPos, yPos);
        
        // right align -- pagenumber
        Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
        TdrawText(gc, BotStr2, clientRect.x + tLoc.x, yPos);
        
    	// SFBMPrint ends the job after draw returns.
    	printer.endPage();
    }

    /**
     * Unlike the other helpers it draws in bold, and it writes the font's data to standard output
     * on every call. draw measured the title with the 20-point font, while this draws with a font
     * of 20 times xRate.
     */
    private void drawTitle(GC gc, String str, int x, int y) {
        Font font = ResourceManager.getFont("Times", 20 * xRate, SWT.BOLD);
        gc.setFont(font);
        gc.drawText(str, x * xRate, y * xRate);
        FontData[] fd = font.getFontData();
        for (int i=0; i < fd.length; i++) {
        	System.out.println(fd[i]);
        }
    }
    
    /**
     * Fonts scale by xRate along with the coordinates, so 14-point text at 300 DPI is requested at
     * 42 points.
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
     * 12-point variant, used for table cells and the footer.
     */
    private void TdrawText(GC gc, String str, int x, int y) {
        Font font = ResourceManager.getFont("Times", 12 * xRate, SWT.NORMAL);
        gc.setFont(font);
        if (str == null) {
        	str = "";
        }
        gc.drawText(str, x * xRate, y * xRate);
    }
    
    /**
     * 8-point variant, used for chart labels.
     */
    private void GdrawText(GC gc, String str, int x, int y) {
        Font font = ResourceManager.getFont("Times", 8 * xRate, SWT.NORMAL);
        gc.setFont(font);
        if (str == null) {
            str = "";
        }
        gc.drawText(str, x * xRate, y * xRate);
    }
    
    private void drawRectangle(GC gc, Rectangle rect) {
    	// Width and height are scaled along with the corner, so the rectangle keeps its logical
    	// proportions.
    	Rectangle after = new Rectangle(rect.x * xRate, rect.y * xRate, rect.width * xRate, rect.height * xRate);
        gc.drawRectangle(after);
    }
    
    private void drawLine(GC gc, int x1, int y1, int x2, int y2) {
        gc.drawLine(x1 * xRate, y1 * xRate, x2 * xRate, y2 * xRate);
    }
    
    /**
     * Returns the offset that centres str in a block of mergeX by mergeY cells; with 78-unit cells
     * and text 40 wide, x is 19. Text is measured with the unscaled 14-point font, and the GC
     * keeps that font until the next helper sets its own.
     */
    private Point arrangedLoc(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
        if (str == null) {
            str = "";
        }
        
        Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
        gc.setFont(font);
        Point strBnd = gc.textExtent(str);
        
        return new Point((mergeX * cellSize.x - strBnd.x) / 2, (mergeY * cellSize.y - strBnd.y) / 2);
    }
    
    /**
     * Like arrangedLoc but flush right: x is the block width minus the text width, so text 40 wide
     * in a 78-wide cell gets 38, while y is still centred. Text wider than the block gives a
     * negative x.
     */
    private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
        if (str == null) {
            str = "";
        }
        
        Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
        gc.setFont(font);
        Point strBnd = gc.textExtent(str);
        
        return new Point(mergeX * cellSize.x - strBnd.x, (mergeY * cellSize.y - strBnd.y) / 2);
    }
}
