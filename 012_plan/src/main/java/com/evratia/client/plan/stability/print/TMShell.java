/*
 * Prints a one- or two-page torsional moment report for the current stability condition on the
 * printer chosen in the print dialog. CommandPrint stores the vessel, voyage, port and condition
 * values and reads the static Stability results, then TMPrint opens the job and hands a printer GC
 * to draw. draw lays out every element in a fixed 770 by 1130 logical page and passes each
 * coordinate through helpers that multiply it by xRate. These are a header, a table of frames with
 * heeling moment, torsional moment and allowable percentage, and a chart plotting both moments
 * along the ship's length.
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
 * Torsional Moment Print
 *
 */
public class TMShell {

    /**
     * Formats frame names for the chart axis, e.g. "12.50" becomes "12.5" and "12" stays "12".
     */
    protected DecimalFormat df0 = new DecimalFormat("0.#");
	// Shell Data
	private String vesselCode;
	private String voyageNo;
    private String vesselName;
	private String portCode;
	private String condition;
	private double displacement;
	private String heeling;
    /**
     * Scale from the 100-unit-per-inch layout to printer pixels, set from the printer DPI; every
     * draw helper multiplies coordinates and font sizes by it.
     */
    private int xRate;

	Vessel		 myVessel;
	Stability	 myStability;

    /**
     * Rows of frame name, heeling moment, torsional moment, allowable value and percent; draw
     * reallocates it before filling.
     */
    private String[][] TableData = new String[31][5];
	/**
	 * Number of filled rows in TableData; rows beyond it are left over and not drawn.
	 */
	private int TableRowCnt;
    Printer	printer;
	/**
	 * Incremented on every startPage and never reset, so numbering continues across print calls on
	 * the same instance.
	 */
	private int PageCnt;

    /**
     * Opens a job on the dialog's current printer, derives xRate, and draws the whole report with
     * one GC; the printer is disposed whether or not the job started.
     */
    public void TMPrint()
	{
        PrinterData data = Printer.getDefaultPrinterData();
		data.name = StabilityPrintDialog.currentPrinterName;
        data.scope = PrinterData.ALL_PAGES;       
        printer = new Printer(data);
        if ( printer.startJob("Printing test data") ) {
			Rectangle trim = printer.computeTrim(0,0,0,0);
	        Point dpi = printer.getDPI();

            // Integer division: 600 dpi gives 6 and 300 dpi gives 3, while anything below 100 dpi
            // gives 0.
            xRate = dpi.x / 100;

            GC gc = new GC(printer);
	        draw(gc, dpi, trim);
	        gc.dispose();
	        printer.endJob();
        }
        printer.dispose();
    }

    /**
     * Copies the arguments into fields and reads displacement and heel from Stability's static
     * fields before printing, so those must already hold the computed condition.
     */
    public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, Stability sStability)
    {
        DecimalFormat df = (DecimalFormat)NumberFormat.getInstance();
		df = new DecimalFormat("####0.00");
		myVessel = sVessel;
		myStability = sStability;
		condition = sConditions;
        vesselCode = myVessel.getVesselCode();
        vesselName = myVessel.getPVesselDTO().getVesselName();
		voyageNo = sVoyage;
		portCode = sPort;
		displacement = Stability.displacement;
		// Heel is rendered with two decimals plus direction, e.g. 3.456 becomes "3.46 deg. "
		// followed by the direction text.
		heeling = df.format(Stability.heelingAngle) + " deg. " + Stability.heelingDirection;

        TMPrint();
    }

    /**
     * Draws with zeroed dpi and trim, which draw does not use; it still calls startPage on the
     * printer field, so printer must already be set.
     */
    public void draw(GC gc)
    {
        draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
    }

    /**
     * Emits the pages itself via printer.startPage/endPage, so it must run inside a started job;
     * layout values below are in 100-per-inch units, later scaled by xRate.
     */
    public void draw(GC gc, Point dpi, Rectangle trim)
    {
		int pageWidth    = 770;
		int pageHeight   = 1130;
		int leftMarginPage  = 30;
		int topMarginPage   = 30;
		int bottomMarginPage= 30;
		int topMargin       = 15;
		int cellSpacing     = 5;

		DecimalFormat fmt = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat instance = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat instance1 = (DecimalFormat)NumberFormat.getInstance();
		
		fmt = new DecimalFormat("###0");
		fmt1 = new DecimalFormat("##,###.0");
		instance = new DecimalFormat("###.0");
		instance1 = new DecimalFormat("###.00");
		
		printer.startPage();
		PageCnt++;
		
		// Client area is 710 wide (770-30-30) and 1070 high (1130-30-30).
		Rectangle clientRect = new Rectangle(leftMarginPage, topMarginPage, 
		    		pageWidth-leftMarginPage-topMarginPage, 
		    		pageHeight-topMarginPage-bottomMarginPage);

		Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);
		gc.setFont(h1Fnt);
		String title = "Torsional Moment";
		Point titleBnd = gc.textExtent(title, SWT.DRAW_MNEMONIC);
		// Centres the title horizontally inside the client width using its measured extent.
		Rectangle titleRect = new Rectangle(
		            	(clientRect.width - titleBnd.x ) / 2, 
		            	clientRect.y, 
		            	titleBnd.x, 
		            	titleBnd.y);

		drawTitle(gc, title, titleRect.x, titleRect.y);
		
		Font h2Fnt = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(h2Fnt);
		FontMetrics fm = gc.getFontMetrics();
		int strHeight = fm.getHeight();
		// A cell is one line of 14-point text plus 5 units of padding above and below.
		int cellHeight = strHeight+ cellSpacing*2;

		String vslStr= "Vessel/Voyage : " + vesselCode +"/"+voyageNo + "(" + vesselName + ")";
		String portStr= "Port : " + portCode;
		Rectangle vslRect = new Rectangle( 
				clientRect.x, 
				titleRect.y + titleRect.height + topMargin, 
				clientRect.width, 
				cellHeight);
		// Right-aligns the port text within the full client width on the same row as the vessel
		// text.
		Point Loc = arrangeToRight(gc, new Point(vslRect.width, vslRect.height), 1, 1, portStr);
		drawText(gc, vslStr, vslRect.x + cellSpacing, vslRect.y + cellSpacing);
		drawText(gc, portStr, vslRect.x + Loc.x, vslRect.y + Loc.y);  	
		
		String cndStr= "Condition : " + condition;
		Rectangle conRect = new Rectangle( 
				clientRect.x, 
				vslRect.y + vslRect.height - 4, 
				clientRect.width, 
				cellHeight);
								     
		drawRectangle(gc, conRect);
		drawText(gc, cndStr, conRect.x + cellSpacing, conRect.y + cellSpacing);    
				    
		String dis1Str = "Displacement : " + fmt1.format(displacement);
		String dis2Str= "Heeling Angle : " + heeling;
		Rectangle disRect = new Rectangle( 
				clientRect.x, 
				conRect.y + conRect.height + topMargin - 8, 
				clientRect.width,
				cellHeight);
                      
       
		drawRectangle(gc, disRect);
		drawText(gc, dis1Str, disRect.x + cellSpacing, disRect.y + cellSpacing);
		drawText(gc, dis2Str, disRect.x + disRect.width / 2 + cellSpacing, disRect.y + cellSpacing);

//Check Array Index count
// ============================================================================================ //
	    TableRowCnt = 0;
		int frameCount = Stability.frames.size() - 1;
		// Sized to hold at least 31 rows or one per frame, whichever is larger.
		TableData = new String[Math.max(31, frameCount + 1)][5];

		// Walks frames from last to first and keeps only those with a positive allowable SF or BM.
		// TableData has room for every frame.
		for(int i = frameCount; i > -1; i--)
		{	if(Stability.frames.get(i).allowableSFSeaPos > 0 ||Stability.frames.get(i).allowableBMSeaPos > 0 )
			{
				TableData[TableRowCnt][0] = 	Stability.frames.get(i).name;
				TableData[TableRowCnt][1] = fmt.format(Stability.heem.get(i));		//-- Heeling Moment
				TableData[TableRowCnt][2] = fmt.format(Stability.torq.get(i));			//-- Torsional Moment
				// Allowable and percent cells are filled only for a positive allowable TM;
				// otherwise they stay null and the draw helpers print them as empty text.
				if(Stability.frames.get(i).allowableTMSeaPos > 0){
					TableData[TableRowCnt][3] = fmt.format(Stability.frames.get(i).allowableTMSeaPos);

					// Percent of allowable used, e.g. torque 1500 against allowable 3000 gives
					// 50.0, printed "50.0 %".
					float tmpercent = ((Float)Stability.torq.get(i)/ Stability.frames.get(i).allowableTMSeaPos) * 100;
					TableData[TableRowCnt][4] = fmt1.format(tmpercent) + " %";   		//-- Percent(%)
				}
				TableRowCnt++;
			}
		}


	// Step 2. @Draw Table
		// Table having Label: Grid Style
        Rectangle tblOutlineRect   = new Rectangle (
                clientRect.x,
                disRect.y + disRect.height + topMargin,
                clientRect.width,
                cellHeight* (TableRowCnt + 1)
                );
		
        // Five equal columns, 142 units each for the 710-wide client area.
        int cellWidth = tblOutlineRect.width / 5;    	

        // Header labels are centred in their cells using arrangedLoc's offset.
        Point frameLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, "Frame");
        drawText(gc, "Frame", tblOutlineRect.x + frameLoc.x, tblOutlineRect.y + frameLoc.y);

        Point sfLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, "Heeling Moment");
        drawText(gc, "Heeling Moment", tblOutlineRect.x + cellWidth + sfLoc.x, tblOutlineRect.y + sfLoc.y);

        Point bmLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, "Torsional Moment");
        drawText(gc, "Torsional Moment", tblOutlineRect.x + cellWidth*2 + bmLoc.x, tblOutlineRect.y + bmLoc.y);

        Point alLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, "Allowable");
        drawText(gc, "Allowable", tblOutlineRect.x + cellWidth*3 + alLoc.x, tblOutlineRect.y + alLoc.y);

        Point pcLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, "Percent(%)");
        drawText(gc, "Percent(%)", tblOutlineRect.x + cellWidth*4 + pcLoc.x, tblOutlineRect.y + pcLoc.y);
//data
		for(int i = 0 ;i <TableRowCnt ; i++){
			for(int j = 0; j < TableData[i].length; j++){
				Point SortLoc;				// Frame column centered, the others arranged to right
				if(j == 0){ 
					SortLoc = arrangedLoc(gc, new Point(cellWidth, cellHeight), 1, 1, TableData[i][j]);
				}else{
					SortLoc = arrangeToRight(gc, new Point(cellWidth, cellHeight), 1, 1, TableData[i][j]);
				}
				// Row i is drawn one cellHeight below the header per index; right-aligned cells
				// are pulled 5 units left of the cell edge.
				TdrawText(gc, TableData[i][j], tblOutlineRect.x + cellWidth*j + SortLoc.x - cellSpacing, tblOutlineRect.y + cellHeight*(1+i) + SortLoc.y);
			}
			
		}

		// Flawless Grid of Table
		drawRectangle(gc, tblOutlineRect);

		// Draws the left edge of each of the five columns; the right edge comes from the outline
		// rectangle.
		for(int i = 0;i < TableData[0].length; i++) {
			int lineX = clientRect.x + cellWidth*i;
			int lineY = tblOutlineRect.y;
			drawLine(gc, 
					 lineX, 
					 lineY, 
					 lineX, 
					 tblOutlineRect.y + tblOutlineRect.height
					 );
		}		            
        // Separates the header row from the data.
        drawLine(gc, 
        	     clientRect.x, 
        	     tblOutlineRect.y + cellHeight, 
        	     tblOutlineRect.x + tblOutlineRect.width,
        	     tblOutlineRect.y + cellHeight
        	     );

		
		int NextPageYLoc = tblOutlineRect.y + tblOutlineRect.height + topMargin;
		int xPos = 0;
		int yPos = 0;
		// More than 12 rows leaves too little room for the chart, so this page gets its footer and
		// is closed, and the chart starts at the top of a new page.
		if(TableRowCnt > 12)
		{
			gc.setLineWidth(2);
			Rectangle BotRect = new Rectangle (
					clientRect.x,
					pageHeight - (cellHeight + cellSpacing),
					clientRect.width,
					cellHeight
					);
			drawLine(gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y);			//라인 그리기
			gc.setLineWidth(1);
			String nowDate = DateUtil.format2(new Date());			//날자구하기
			String BotStr1= "Date : " + nowDate;
			String BotStr2= "Page : " + String.valueOf(PageCnt);
			xPos = clientRect.x;
			yPos = pageHeight - cellHeight;
			TdrawText(gc, BotStr1, xPos, yPos);
			Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
			TdrawText(gc, BotStr2, clientRect.x+tLoc.x, yPos);               				//페이지 찍기

			printer.endPage();                            									//페이지 끝 !

			printer.startPage();
			PageCnt++;
			NextPageYLoc = clientRect.y;
		}
		
		// Start Chart
		Rectangle ChartTMRect = new Rectangle (
				clientRect.x,
				NextPageYLoc,
				clientRect.width,
				cellHeight * 14
				);
		drawRectangle(gc, ChartTMRect);
		
		// Shifts the chart origin 250 units right; all chart offsets below are relative to this
		// shifted corner.
		ChartTMRect.x += 250;
		DecimalFormat Gfmt = (DecimalFormat)NumberFormat.getInstance();
		Gfmt = new DecimalFormat("#0");
		int dx1 = 10 + ChartTMRect.x , dx2 = 202,
			dy1= 10 + ChartTMRect.y  , dy2= 402;
		
		// Plot canvas 202 by 402 units starting 10 units in; the vertical centre axis is at offset
		// 110.
		Rectangle CanavsRect = new Rectangle (dx1, dy1, dx2,dy2);
		drawRectangle(gc, CanavsRect);
		
		dx1 = 12 + ChartTMRect.x;
		dy1 = 22 + ChartTMRect.y;
		GdrawText(gc, "(+)PORT", dx1, dy1);
		
	
		dx1 = 160 + ChartTMRect.x;
		dy1 = 22 + ChartTMRect.y;
		GdrawText(gc, "STBD(-)", dx1, dy1);
		
		// Ticks every 25 units at offsets 35 to 185; i=4 lands on the centre axis at 110 and is
		// skipped.
		for(int i = 1; i <= 7; i++)
		{
			if(i !=4 )
			{
				int x = 10 + (i * 25);
				dx1 = x + ChartTMRect.x;dx2 = x + ChartTMRect.x;
				dy1 = 10 + ChartTMRect.y;dy2 = 15+ ChartTMRect.y;
				drawLine(gc, dx1, dy1, dx2, dy2);
				System.out.println(" 1) DrawLine : " + dx1 + ", " + dy1 + ", " + dx2 + ", " + dy2 );
				dx1 = x + ChartTMRect.x;dx2 = x + ChartTMRect.x;
				dy1 = 405 + ChartTMRect.y;dy2 = 411+ ChartTMRect.y;
				drawLine(gc, dx1, dy1, dx2, dy2);
				System.out.println(" 2) DrawLine : " + dx1 + ", " + dy1 + ", " + dx2 + ", " + dy2 );
				// Tick label is the distance from the axis in tint units divided by 1000, e.g. i=1
				// with tint 5000 gives 3*5000/1000 = "15".
				String Val = Gfmt.format( (Math.abs(4 - i) * Stability.tint / (float)1000));
				System.out.println("val : " +  Val + ", Stability.tint : " + Stability.tint); 
				dx1 = x - 3 + ChartTMRect.x;
				dy1 = 392+ ChartTMRect.y;
				GdrawText(gc, Val, dx1, dy1);
			}
		}

		int lengthDiff = 205;
		for(int i = frameCount; i >= 1; i--)
		{
			// Maps a frame's distance from AP to a vertical position, aft at the bottom and
			// forward at the top; e.g. LBP 200 and distance 100 gives 410-400 = 10, and adding
			// lengthDiff puts it at 215.
			int y = 410 - (int)(((myVessel.getPVesselDTO().getLbp()	/ (float)2 + Stability.frames.get(i).frameDistanceFromAP)
						/ myVessel.getPVesselDTO().getLbp() * (float)400));
			dx1 = 107 + ChartTMRect.x; dx2 = 113 + ChartTMRect.x;
			dy1 = y + ChartTMRect.y + lengthDiff; dy2 = y + ChartTMRect.y + lengthDiff;
			drawLine(gc, dx1, dy1, dx2, dy2);
			// Parses the frame name as a number, so a non-numeric name throws
			// NumberFormatException here.
			String Val =df0.format(Float.valueOf(Stability.frames.get(i).name));
			if(Stability.frames.get(i).allowableSFSeaPos > 0 ||Stability.frames.get(i).allowableBMSeaPos > 0 )
			{
				dx1 = 115 + ChartTMRect.x;
				// Raises the label 3 units per character.
				dy1 = y - (Val.length() * 3) + 1+ ChartTMRect.y ; 
				GdrawText(gc, Val, dx1, dy1 + lengthDiff);
			}
		}
		
		dx1 = 110+ ChartTMRect.x;dx2 = 110+ ChartTMRect.x;
		dy1 = 10+ ChartTMRect.y;dy2 = 410+ ChartTMRect.y;
		// Centre axis from the canvas top to offset 410; zero moment plots on it.
		drawLine(gc, dx1, dy1, dx2, dy2);
		
		dx1 = 13+ ChartTMRect.x;
		dy1 = 390+ ChartTMRect.y;
		GdrawText(gc, "(K)", dx1, dy1);
		
		// The torque polyline starts at the top of the centre axis.
		dx1 = 110+ ChartTMRect.x;dy1 = 10+ ChartTMRect.y;
		
		for(int i = frameCount; i >= 1; i--)
		{
			int x = 410 - (int)(((myVessel.getPVesselDTO().getLbp() / (float)2 + Stability.frames.get(i).frameDistanceFromAP)
					/ myVessel.getPVesselDTO().getLbp() * (float)400));
			// Each tint of moment moves the point 25 units, positive values toward the PORT side
			// on the left; e.g. torque 2*tint gives offset 60.
			dx2 = 110 - (int)(((Float)Stability.torq.get(i)/ Stability.tint) * 25)+ ChartTMRect.x;
			dy2 = x +ChartTMRect.y + lengthDiff;
			System.out.println("Y Value : " + dx1 + "^" + dy1 + "^" + dx2 + "^" + dy2 + ", ChartTMRect.y : " + ChartTMRect.y + ", x : = " + x);
			drawLine(gc, dx1, dy1, dx2, dy2);
			// The end of this segment becomes the start of the next, joining frames from last down
			// to index 1.
			dx1 = dx2;
			dy1 = dy2;
		}
		dx1 = 110 + ChartTMRect.x;dy1 = 10 + ChartTMRect.y;
		for(int i = frameCount; i >= 1; i--)
		{
			// Heeling moment uses the same mapping as torque but is drawn dotted; the style is
			// reset to solid after each segment.
			gc.setLineStyle(SWT.LINE_DOT);
			
			int x = 410 - (int)(((myVessel.getPVesselDTO().getLbp() / (float)2 + Stability.frames.get(i).frameDistanceFromAP)
	            				/ myVessel.getPVesselDTO().getLbp() * (float)400));
			
			dx2 = 110 - (int)(((Float)Stability.heem.get(i) / Stability.tint) * 25) + ChartTMRect.x;
			dy2 = x + ChartTMRect.y + lengthDiff;
			
			drawLine(gc, dx1, dy1, dx2, dy2);
			gc.setLineStyle(SWT.LINE_SOLID);
			dx1 = dx2;
			dy1 = dy2;
		}          
		gc.setLineWidth(2);
		// Footer: a 2-unit rule just above the last cell height of the page, then the date on the
		// left and the page number right-aligned.
		Rectangle BotRect = new Rectangle (
				clientRect.x,
				pageHeight - (cellHeight + cellSpacing),
				clientRect.width,
				cellHeight
				);
		drawLine(gc, BotRect.x, BotRect.y, BotRect.x + BotRect.width, BotRect.y);		//라인 그리기
		gc.setLineWidth(1);
		String nowDate = DateUtil.format2(new Date());			//날자구하기
		String BotStr1= "Date : " + nowDate;
		String BotStr2= "Page : " + String.valueOf(PageCnt);
		xPos = clientRect.x;
		yPos = pageHeight - cellHeight;
		TdrawText(gc, BotStr1, xPos, yPos);

		Point tLoc = arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
		TdrawText(gc, BotStr2, clientRect.x+tLoc.x, yPos);               //페이지 찍기
		printer.endPage();                            									//페이지 끝 !
    }


	/**
	 * Draws at 20 points bold, scaled by xRate along with the position.
	 */
	private void drawTitle(GC gc, String str, int x, int y)
	{
		Font font = ResourceManager.getFont("Times", 20 * xRate, SWT.BOLD);
		gc.setFont(font);
		gc.drawText(str, x * xRate, y * xRate);
		FontData[] fd = font.getFontData();
		for (int i=0; i<fd.length; i++) System.out.println(fd[i]);
	}

	/**
	 * Body text at 14 points, font and position scaled by xRate; null prints as empty.
	 */
	private void drawText(GC gc, String str, int x, int y)
	{
		Font font = ResourceManager.getFont("Times", 14 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null) str = "";
		gc.drawText(str, x * xRate, y * xRate);
	}

	/**
	 * Table and footer text at 12 points, scaled like drawText.
	 */
	private void TdrawText(GC gc, String str, int x, int y)
	{
		Font font = ResourceManager.getFont("Times", 12 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null) str = "";
		gc.drawText(str, x * xRate, y * xRate);
	}
	
	/**
	 * Chart labels at 8 points, scaled like drawText.
	 */
	private void GdrawText(GC gc, String str, int x, int y)
	{
		Font font = ResourceManager.getFont("Times", 8 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null) str = "";
		gc.drawText(str, x * xRate, y * xRate);
	}

	/**
	 * Scales the origin and size of a layout rectangle to printer pixels.
	 */
	private void drawRectangle(GC gc, Rectangle rect)
	{
		Rectangle after = 
			new Rectangle(rect.x * xRate, 
						  rect.y * xRate, 
						  rect.width * xRate,
						  rect.height * xRate);
		gc.drawRectangle(after);
	}
	private void drawLine(GC gc, int x1, int y1, int x2, int y2) 
	{
		gc.drawLine(x1 * xRate, y1 * xRate, x2 * xRate, y2 * xRate);
	}
	
    /**
     * Offset that centres text in a cell (or in mergeX by mergeY cells), e.g. 60-wide text in a
     * 142-wide cell gives x = 41. It measures with an unscaled 14-point font and leaves that font
     * on the GC, and each draw helper sets its own font before drawing.
     */
    private Point arrangedLoc(GC gc, Point cellSize, int mergeX, int mergeY, String str){
		if (str == null) str = "";
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point((mergeX*cellSize.x - strBnd.x) / 2, 
						 (mergeY*cellSize.y - strBnd.y) / 2);
    }

    /**
     * Like arrangedLoc but places the text's right edge on the cell's right edge, e.g. 60-wide
     * text in 142 gives x = 82; vertical centring is the same.
     */
    private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str){
		if (str == null) str = "";
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		return new Point(mergeX*cellSize.x - strBnd.x, (mergeY*cellSize.y - strBnd.y) / 2); 
    }
}
