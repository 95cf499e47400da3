/*
 * Prints a torsional moment report for one vessel to the printer named in the stability print
 * dialog, as one page or two. CommandPrint copies the vessel, voyage, port and condition, plus
 * values read from static Stability fields, into instance fields and then calls TMPrint. TMPrint
 * opens the print job, sets xRate from the printer DPI and calls draw. draw lays out a header, a
 * table of frames and a chart of torsional and heeling moments along the hull, each with a footer.
 * Layout works in logical units that the private drawing helpers multiply by xRate.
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

public class TMShell {
	/**
	 * Prints chart frame labels without trailing zeros, so a name of "12.0" prints as "12" and
	 * "12.5" as "12.5".
	 */
	protected DecimalFormat df0 = new DecimalFormat("0.#"); 

	private String vesselCode;
	private String voyageNo;
	private String vesselName;
	private String portCode;
	
	private String condition;
	private double displacement;
	private String heeling;
	/**
	 * Logical-to-device scale factor that every drawing helper applies to coordinates and font
	 * sizes; TMPrint sets it before draw runs.
	 */
	private int xRate;

	Vessel myVessel;
	Stability myStability;

	/**
	 * Holds up to 31 rows; each draw refills rows from index 0. Null cells print as empty text,
	 * because the text helpers replace null with "".
	 */
	private String [][] TableData = new String [31][5];	// rows of frame, heeling moment, torsional moment, allowable, percent
	private int TableRowCnt;
	Printer printer;
	/**
	 * Only incremented, by draw, for each page it starts; it feeds the "Page" footer.
	 */
	private int PageCnt; 

	public void TMPrint() {
		// custom printer job
		PrinterData pd = Printer.getDefaultPrinterData();
		pd.name = StabilityPrintDialog.currentPrinterName;
		pd.scope = PrinterData.ALL_PAGES;
		// printer must stay in this field because draw calls startPage and endPage on it.
		printer = new Printer(pd); 
		if (printer.startJob("Printing test data")) {
			// printer has one region we will print in 
			Rectangle trim = printer.computeTrim(0, 0, 0, 0);
			Point dpi = printer.getDPI(); 

			// Integer division, so 600 dpi gives 6 and 150 dpi gives 1. This makes the 770 x 1130
			// layout about 7.7 x 11.3 inches.
			xRate = dpi.x / 100;  
			GC gc = new GC(printer);
			
	        // draw page!
			draw(gc, dpi, trim); // draw rectangle and text
			
	        // The GC is disposed before the job ends. The printer is disposed whether or not
	        // startJob succeeded.
	        gc.dispose();
	        printer.endJob();
		}
		printer.dispose();
	}
	

	public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, Stability sStability) {
		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		fmt = new DecimalFormat("####0.00");
		
		myVessel = sVessel;
		myStability = sStability;
		this.condition = sConditions;
		this.vesselCode = myVessel.getVesselCode();
		this.vesselName = myVessel.getPVesselDTO().getVesselName();
		this.voyageNo = sVoyage;
		this.portCode = sPort;
		// Displacement and heeling come from static Stability fields, not from the sStability
		// argument. The heeling text becomes, for example, "3.25 deg. " followed by the direction.
		this.displacement = Stability.displacement;
		this.heeling = String.valueOf(fmt.format(Stability.heelingAngle)) + " deg. " + Stability.heelingDirection;
		
		TMPrint();
		
	}
	/**
	 * Draws with zero DPI and trim; draw still needs the printer field to be set already, because
	 * it starts and ends pages on it.
	 */
	public void draw(GC gc) {
		this.draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
	}
	
	public void draw(GC gc, Point dpi, Rectangle trim) {
		int pageWidth = 770; // temp value. printer.width - trim.
		int pageHeight = 1130; // temp value. printer
		int leftMarginPage = 30;
		int rightMarginPage = 0;
		int topMarginPage = 30;
		int bottomMarginPage = 30;
		int topMargin = 15;
		int cellSpacing = 5;
		
		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt21 = (DecimalFormat) NumberFormat.getInstance();
		
		fmt = new DecimalFormat("###0");
		fmt1 = new DecimalFormat("##,###.0");
		fmt2 = new DecimalFormat("###.0");
		fmt21 = new DecimalFormat("###.00");
		
		printer.startPage();
		PageCnt = PageCnt + 1;
		// Draw client area
		Rectangle clientRect = new Rectangle(
			leftMarginPage, 
			topMarginPage, 
			pageWidth - leftMarginPage - topMarginPage, 
			pageHeight - topMarginPage - bottomMarginPage
		);
		
		// Draw Title
		Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);
		gc.setFont(h1Fnt);
		String title = "Torsional Moment";
		Point titleBnd = gc.textExtent(title, SWT.DRAW_MNEMONIC);
		// The x is centred within the client width only; the left margin is not added.
		Rectangle titleRect = new Rectangle((clientRect.width - titleBnd.x) / 2, clientRect.y, titleBnd.x, titleBnd.y);
		drawTitle(gc, title, titleRect.x, titleRect.y);
		
		// Calculate common values
		Font h2Fnt = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(h2Fnt);
		FontMetrics fm = gc.getFontMetrics();
		int strHeight = fm.getHeight();
		// Row height is the 14-point line height plus 5 units of padding above and below.
		int cellHeight = strHeight + cellSpacing * 2;
		
		
		// Draw vessel/voyage line
		String vslStr = 
			"Vessel/Voyage : " + 
			vesselCode + 
			"/" + 
			voyageNo + 
			"(" + 
			vesselName + 
			")";
		String portStr = 
			"Port : " + 
			portCode;
		Rectangle vslRect = new Rectangle(
				clientRect.x, 
				titleRect.y + titleRect.height + topMargin, 
				clientRect.width, 
				cellHeight
			);
		
		// Right-aligns the port text within the full client width, on the same row as the vessel
		// text.
		Point Loc = arrangeToRight(gc,new Point(vslRect.width, vslRect.height),1,1,portStr);
		
		drawText(gc, vslStr, vslRect.x + cellSpacing, vslRect.y + cellSpacing);
		drawText(gc, portStr, vslRect.x + Loc.x, vslRect.y + Loc.y);
		
		// Draw Condotion line
		String cndStr = 
			"Condition : " + 
			condition;
		Rectangle conRect = new Rectangle(
				clientRect.x, 
				vslRect.y + vslRect.height - 4, 
				clientRect.width, 
				cellHeight
			);
		drawRectangle(gc, conRect);
		drawText(gc, cndStr, conRect.x + cellSpacing, conRect.y + cellSpacing);
		
		// Draw Displacement line
		String dis1Str = 
			"Displacement : " + 
			fmt1.format(displacement);
		String dis2Str = 
			"Heeling Angle : " + 
			heeling;
		Rectangle disRect = new Rectangle(
				clientRect.x, 
				conRect.y + conRect.height + topMargin - 8, 
				clientRect.width, 
				cellHeight
			);
		drawRectangle(gc, disRect);
		drawText(gc, dis1Str, disRect.x + cellSpacing, disRect.y + cellSpacing);
		drawText(gc, dis2Str, disRect.x + disRect.width/2 + cellSpacing, disRect.y + cellSpacing);
		
		// Get torque Data on table
		TableRowCnt = 0;
		int frameCount = Stability.frames.size() -1;
		// Walks frames from last to first, so the table lists the highest-index frame at the top.
		// A frame is included only if its allowable shear force or bending moment at sea is
		// positive.
		for (int i = frameCount; i > -1; i--) {
			if ((Stability.frames.get(i).allowableSFSeaPos > 0) || (Stability.frames.get(i).allowableBMSeaPos > 0)) {
			TableData[TableRowCnt][0] = Stability.frames.get(i).name;
			TableData[TableRowCnt][1] = fmt.format(Stability.heem.get(i));
			TableData[TableRowCnt][2] = fmt.format(Stability.torq.get(i));
			if (Stability.frames.get(i).allowableTMSeaPos > 0) {
				TableData[TableRowCnt][3] = fmt.format(Stability.frames.get(i).allowableTMSeaPos);
				// The torq elements must be Float for this cast. For example, a torque of 1200
				// against an allowable of 4000 gives 30.0 and prints "30.0 %".
				float tmpercent = (Float) Stability.torq.get(i) / Stability.frames.get(i).allowableTMSeaPos * 100;
				TableData[TableRowCnt][4] = fmt1.format(tmpercent)+" %";
			}
			TableRowCnt++;
			}
		}
		
		Rectangle tblOutlineRect = new Rectangle(
				clientRect.x, 
				disRect.y + disRect.height + topMargin, 
				clientRect.width, 
				cellHeight * (TableRowCnt+1)
			);
		// 710 / 5 gives 142 units per column.
		int cellWidth = tblOutlineRect.width / 5;
		Point frameLoc;
		Point sfLoc;
		Point bmLoc;
		Point alLoc;
		Point pcLoc;
		
		frameLoc = arrangedLoc(gc,new Point(cellWidth,cellHeight),1,1,"Frame");
		
		drawText(gc, 
			"Frame", 
			tblOutlineRect.x + frameLoc.x, 
			tblOutlineRect.y + frameLoc.y
		);

		sfLoc = arrangedLoc(gc,new Point(cellWidth,cellHeight),1,1,"Heeling Moment");
		
		drawText(gc, 
				"Heeling Moment", 	
				tblOutlineRect.x + cellWidth + sfLoc.x, 
			tblOutlineRect.y + sfLoc.y
		);

		bmLoc = arrangedLoc(gc,new Point(cellWidth,cellHeight),1,1,"Torsional Moment");
		
		drawText(gc, 
				"Torsional Moment", 
			tblOutlineRect.x + cellWidth * 2 + bmLoc.x, 
			tblOutlineRect.y + bmLoc.y
		);
		
		alLoc = arrangedLoc(gc,new Point(cellWidth,cellHeight),1,1,"Allowable");
		
		drawText(gc, 
			"Allowable", 
			tblOutlineRect.x + cellWidth * 3 + alLoc.x, 
			tblOutlineRect.y + alLoc.y
		);		
		pcLoc = arrangedLoc(gc,new Point(cellWidth,cellHeight),1,1,"Percent(%)");
		
		drawText(gc, 
				"Percent(%)", 
				tblOutlineRect.x + cellWidth * 4 + pcLoc.x, 
				tblOutlineRect.y + pcLoc.y
		);		

		
			
		
		// Draw table data
		for (int i = 0; i < TableRowCnt; i++ ) {
			Point SortLoc;
			
			for (int j = 0; j < TableData[i].length; j++) {
				
				if (j == 0){
					SortLoc = arrangedLoc(gc,new Point(cellWidth,cellHeight),1,1,TableData[i][j]);
				} else {
					// Numeric columns are right-aligned. For example, text 40 units wide in a
					// 142-unit cell gets offset 102, and centring would give 51. The cellSpacing
					// subtracted below pads every column away from its right edge.
					SortLoc = arrangeToRight(gc,new Point(cellWidth,cellHeight),1,1,TableData[i][j]);
					
				}
				TdrawText(gc, 
						TableData[i][j], 
						tblOutlineRect.x + (cellWidth * j) + SortLoc.x - cellSpacing, 
						tblOutlineRect.y + (cellHeight * (1+i)) + SortLoc.y
					);
			}
		}
		
		// Draw table
		drawRectangle(gc, tblOutlineRect);
		// Draws the left edge of each of the 5 columns; the outline rectangle supplies the right
		// edge.
		for (int i = 0; i < TableData[0].length; i++) {
			int lineX = clientRect.x + (cellWidth * i);
			int lineY = tblOutlineRect.y;
			drawLine(gc, lineX, lineY, lineX, tblOutlineRect.y + tblOutlineRect.height);
		}
		drawLine(gc, 
			clientRect.x, 
			tblOutlineRect.y + cellHeight, 
			tblOutlineRect.x + tblOutlineRect.width, 
			tblOutlineRect.y + cellHeight
		);
		
		// Draw bottom line
		int NextPageYLoc = tblOutlineRect.y + tblOutlineRect.height + topMargin;
		int xPos = 0;
		int yPos = 0;
		// With more than 12 table rows the chart would not fit below the table. So page one gets
		// its footer, a new page starts and the chart moves to the top of the client area.
		if (TableRowCnt > 12) {
			gc.setLineWidth(2);
			Rectangle BotRect = new Rectangle(
					clientRect.x, 
					pageHeight - (cellHeight+cellSpacing), 
					clientRect.width, 
					cellHeight
				);
			
			drawLine(gc, 
					BotRect.x, 
					BotRect.y, 
					BotRect.x + BotRect.width, 
					BotRect.y
				);
			gc.setLineWidth(1);
			// Draw text
			String nowDate = DateUtil.format2(new Date());
			String BotStr1 = "Date"+ " : " + nowDate ;
			String BotStr2 = "Page"+ " : " + String.valueOf(PageCnt) ;
			xPos = clientRect.x;
			yPos = pageHeight - cellHeight;
			TdrawText(gc, BotStr1, xPos, yPos);

			Point tLoc = arrangeToRight(gc, new Point(clientRect.width,clientRect.height),1,1,BotStr2);
			TdrawText(gc, BotStr2, clientRect.x + tLoc.x, yPos);
		
			// Next printing page.
			printer.endPage();
			printer.startPage();
			
				PageCnt++;
				NextPageYLoc =	clientRect.y;
			
		}

		Rectangle ChartTMRect = new Rectangle( 
				clientRect.x, 
				NextPageYLoc, 
				clientRect.width, 
				cellHeight*14
			);
		drawRectangle(gc, ChartTMRect);
		// The outline keeps its original x; only the chart contents are shifted 250 units right.
		ChartTMRect.x = ChartTMRect.x + 250;
		
		DecimalFormat Gfmt = (DecimalFormat) NumberFormat.getInstance();
		Gfmt = new DecimalFormat("#0");
		
		int dx1 = 10+ChartTMRect.x;
		// Canvas of 202 x 402 units from offset (10,10); the zero axis sits at x 110, and the
		// chart maps the hull length onto 400 units of height.
		int dx2 = 202;
		int dy1 = 10+ChartTMRect.y;
		int dy2 = 402;
		
		Rectangle CanavsRect = new Rectangle( 
				dx1, 
				dy1, 
				dx2, 
				dy2
			);
		drawRectangle(gc, CanavsRect);

		dx1 = 12+ChartTMRect.x;
		dy1 = 22+ChartTMRect.y;
		GdrawText(gc, "(+)PORT", dx1, dy1);
		dx1 = 160+ChartTMRect.x;
		dy1 = 22+ChartTMRect.y;
		GdrawText(gc, "STBD(-)", dx1, dy1);
		
		for (int i = 1; i <= 7 ; i++) {
			// Ticks fall at x 35, 60, 85, 135, 160 and 185. i = 4 would land on the zero axis at
			// 110, so it is skipped. Each 25-unit step is one tint of moment.
			if (i != 4) {
				int x = 10+i*25;
				dx1 = x +ChartTMRect.x;
				dx2 = x +ChartTMRect.x;
				dy1 = 10+ChartTMRect.y;
				dy2 = 15+ChartTMRect.y;
				drawLine(gc, dx1, dy1, dx2, dy2);
				System.out.println(" 1) DrawLine : " + dx1 + ", " + dy1 + ", " + dx2 + ", " + dy2);
				
				dx1 = x +ChartTMRect.x;
				dx2 = x +ChartTMRect.x;
				dy1 = 405+ChartTMRect.y;
				dy2 = 411+ChartTMRect.y;
				drawLine(gc, dx1, dy1, dx2, dy2);
				System.out.println(" 2) DrawLine : " + dx1 + ", " + dy1 + ", " + dx2 + ", " + dy2);
				
				// The label is tint times the tick's distance from the axis, divided by 1000. For
				// example, tint 5000 at i = 1 gives 15.
				String Val = Gfmt.format(Stability.tint*Math.abs(4-i)/1000f);
				System.out.println("val : "+ Val + ", Stability.tint : " + Stability.tint);
				
				dx1 = x - 3+ChartTMRect.x;
				dy1 = 392+ChartTMRect.y;

				GdrawText(gc, Val, dx1, dy1);
			}
		}
		
		int lengthDiff = 205;
		// Stops at index 1, so frame 0 gets no tick and no chart point.
		for (int i = frameCount; i >= 1 ; i--) {
			// Together with lengthDiff this reduces to 415 - 400 * distanceFromAP / LBP. For
			// example, LBP 200 and a distance of 50 give 410 - 300 + 205 = 315 relative to the
			// chart top.
			int y = 410 - (int)((myVessel.getPVesselDTO().getLbp() /2f +Stability.frames.get(i).frameDistanceFromAP) / myVessel.getPVesselDTO().getLbp() * 400f);

			dx1 = 107+ChartTMRect.x;
			dx2 = 113+ChartTMRect.x;
			dy1 = y+ChartTMRect.y+lengthDiff;
			dy2 = y+ChartTMRect.y+lengthDiff;
			drawLine(gc, dx1, dy1, dx2, dy2);
			
			// The frame name must parse as a float, or Float.valueOf throws before any label is
			// drawn.
			String Val = df0.format(Float.valueOf(Stability.frames.get(i).name));
			if ((Stability.frames.get(i).allowableSFSeaPos > 0) || (Stability.frames.get(i).allowableBMSeaPos > 0)) {
			dx1 = 115+ChartTMRect.x;
			// Raises the label by about 3 units per character to roughly centre it on its tick.
			dy1 = y - Val.length()*3+1+ChartTMRect.y;
			GdrawText(gc, Val, dx1, dy1+lengthDiff);
			}
		}
		///// Print Chart VTorque
		dx1 = 110+ChartTMRect.x;
		dx2 = 110+ChartTMRect.x;
		dy1 = 10+ChartTMRect.y;
		dy2 = 410+ChartTMRect.y;
		drawLine(gc, dx1, dy1, dx2, dy2);
		
		
		dx1 = 13+ChartTMRect.x;
		dy1 = 390+ChartTMRect.y;
		GdrawText(gc, "(K)", dx1, dy1);
		
		dx1 = 110+ChartTMRect.x;
		dy1 = 10+ChartTMRect.y;
		// The polyline starts at the top of the zero axis and joins each frame point in turn,
		// carrying the previous end point forward.
		for (int i = frameCount; i >= 1; i--) {
			int x = 410 - (int) ((myVessel.getPVesselDTO().getLbp() /2f +Stability.frames.get(i).frameDistanceFromAP) / myVessel.getPVesselDTO().getLbp() * 400f);
			
			// Positive moments plot left toward "(+)PORT", 25 units per tint. For example, a
			// torque of 2 x tint lands at x 60.
			dx2 = 110- (int)((Float)Stability.torq.get(i)/Stability.tint *25) +ChartTMRect.x;
			dy2 = x+ChartTMRect.y+lengthDiff;
			System.out.println("Y Value : " + dx1 + "^" + dy1 + "^" + dx2 + "^" + dy2 + ", ChartTMRect.y : " + ChartTMRect.y + ", x : = " + x);
			drawLine(gc, dx1, dy1, dx2, dy2);
			dx1 = dx2;
			dy1 = dy2;
		}
		
		///// Print Chart Heeling Moment
		dx1 = 110+ChartTMRect.x;
		dy1 = 10+ChartTMRect.y;
		for (int i = frameCount; i >= 1; i--) {
			// Dotted style is set for each heeling segment and reset to solid after it, so lines
			// drawn later stay solid.
			gc.setLineStyle(SWT.LINE_DOT);
			int x = 410 -(int) ((myVessel.getPVesselDTO().getLbp() /2f +Stability.frames.get(i).frameDistanceFromAP) / myVessel.getPVesselDTO().getLbp() * 400f);
			
			dx2 = 110-(int)((Float) Stability.heem.get(i)/Stability.tint*25)+ChartTMRect.x;
			dy2 = x+ChartTMRect.y+lengthDiff;
			
			drawLine(gc, dx1, dy1, dx2, dy2);
			gc.setLineStyle(SWT.LINE_SOLID);
			dx1 = dx2;
			dy1 = dy2;
		}
		
		gc.setLineWidth(2);
		// Same footer as the one drawn before a page break, now on the page that holds the chart.
		Rectangle BotRect = new Rectangle(
				clientRect.x, 
				pageHeight - (cellHeight+cellSpacing), 
				clientRect.width, 
				cellHeight
			);
		
		drawLine(gc, 
				BotRect.x, 
				BotRect.y, 
				BotRect.x + BotRect.width, 
				BotRect.y
			);
		gc.setLineWidth(1);
		// Draw text
		String nowDate = DateUtil.format2(new Date());
		String BotStr1 = "Date : " + nowDate;
		String BotStr2 = "Page" + " : " + String.valueOf(PageCnt);
		xPos = clientRect.x;
		yPos = pageHeight - cellHeight;
		TdrawText(gc, BotStr1, xPos, yPos);

		Point tLoc = arrangeToRight(gc, new Point(clientRect.width,clientRect.height),1,1,BotStr2);
		TdrawText(gc, BotStr2, clientRect.x + tLoc.x, yPos);
		
		printer.endPage();
		
		
	}
	

	/**
	 * Plan Title
	 * @param gc
	 * @param str
	 * @param x
	 * @param y
	 */	
	private void drawTitle(GC gc, String str, int x, int y) {
		// The font size and position are both multiplied by xRate, so callers pass logical units.
		Font font = ResourceManager.getFont("Times", 20 * xRate, SWT.BOLD);
		gc.setFont(font);
        gc.drawText(str, x * xRate, y * xRate);
        // Writes each FontData of the title font to standard output.
        FontData [] fd = font.getFontData();
        for (int i = 0; i < fd.length; i++) {
        	System.out.println(fd[i]);
        }
	}

	
	
	
	private void drawText(GC gc, String str, int x, int y) {
		Font font = ResourceManager.getFont("Times", 14 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null)
			str = "";
        gc.drawText(str, x * xRate, y * xRate);
	}

	private void TdrawText(GC gc, String str, int x, int y) {
		Font font = ResourceManager.getFont("Times", 12 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null)
			str = "";
        gc.drawText(str, x * xRate, y * xRate);
	}

	
	private void GdrawText(GC gc, String str, int x, int y) {
		Font font = ResourceManager.getFont("Times", 8 * xRate, SWT.NORMAL);
		gc.setFont(font);
		if (str == null)
			str = "";
        gc.drawText(str, x * xRate, y * xRate);
	}
	
	private void drawRectangle(GC gc, Rectangle rect) {
		// Scales position and size together, so a logical 142 x 25 cell at xRate 6 becomes 852 x
		// 150 device units.
		Rectangle after = new Rectangle(rect.x * xRate, rect.y * xRate, rect.width * xRate, rect.height * xRate);
		gc.drawRectangle(after);
	}
	
	private void drawLine(GC gc, int x1, int y1, int x2, int y2) {
		gc.drawLine(x1* xRate, y1*xRate, x2*xRate, y2*xRate);
	}

	/**
	 * Measures with an unscaled 14-point font and returns offsets that centre the text in a cell
	 * spanning mergeX by mergeY cells. This call leaves that font set on the GC.
	 */
	private Point arrangedLoc(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		if (str == null)
			str = "";
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);
		
		Point strBnd = gc.textExtent(str);
		return new Point((mergeX * cellSize.x - strBnd.x) / 2, (mergeY * cellSize.y - strBnd.y) / 2);
	}
	
	private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
		if (str == null)
			str = "";
		Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
		gc.setFont(font);
		Point strBnd = gc.textExtent(str);
		// Only x differs from arrangedLoc: the text's right edge meets the cell's right edge. The
		// result is negative if the text is wider than the cell.
		return new Point((mergeX * cellSize.x - strBnd.x), (mergeY * cellSize.y - strBnd.y) / 2);
	}


}
