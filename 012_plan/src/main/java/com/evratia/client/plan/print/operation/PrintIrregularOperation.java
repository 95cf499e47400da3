/*
 * Prints a list of containers as a paged table headed by an irregularity reason. CommandPrint
 * opens the print dialog and prepares the printer, then runs drawHead and drawConatiner on one GC.
 * drawConatiner moves yLoc down one row at a time. When a page fills, it draws the footer with
 * drawEnd, closes the page, opens the next one and redraws the header. The fields hold the shared
 * state: layout units from initSpace, the current yLoc, the count of finished pages and the
 * dialog's page range, which decides which pages reach the printer.
 */
package com.evratia.client.plan.print.operation;

import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.print.view.PrintConfig;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;

public class PrintIrregularOperation {
	
	PrintConfig config;
	Printer printer;
	Rectangle clientArea, rectArea;
	int topMargin = 90, bottomMargin = 20;
	/**
	 * initSpace sets xSpc, ySpc and xFont from the page width and the current font; yLoc is the
	 * top of the next text line and pageNo counts the pages already closed.
	 */
	int xSpc, ySpc, xFont, yLoc, pageNo;
	ArrayList list;
	String reason;
	
	/**
	 * These come from the print dialog; a pageScope of 0 (PrinterData.ALL_PAGES) prints every
	 * page, and any other value limits output to pages startPage through endPage.
	 */
	int startPage;
	int endPage;
	int pageScope;
	
	public void PrintIrregularOperation() {
		
	}
	

	/**
	 * Returns true when the dialog is cancelled and false once the job has been sent; list must
	 * hold only VContainer objects, and reason must not be null because it is split to name the
	 * job.
	 */
	public boolean CommandPrint(final ArrayList list,final String reason, Shell shell){
		
		this.list = list;
		this.reason = reason;
		
		config = new PrintConfig();

		PrintDialog dialog = new PrintDialog(shell);
		final PrinterData printInfo = dialog.open();
		if (printInfo!=null) 
		{
			config.initPlanConfig(2, new Printer(printInfo));
			startPage = printInfo.startPage;
			endPage = printInfo.endPage;
			pageScope = printInfo.scope;
			printer = config.printer;
			GC gc = new GC(printer);
			clientArea = config.myArea;
			rectArea = new Rectangle(clientArea.x, clientArea.y + topMargin, clientArea.width, clientArea.height - topMargin);
			String []str = reason.split(" ");
			// The job name is the last space-separated word of reason with its dots removed, e.g.
			// "seal broken." gives "broken".
			printer.startJob(str[str.length-1].replace(".",""));
			// When the range starts after page one, no page is opened yet, and a zero-size clip
			// stops the GC from marking anything until drawConatiner reaches the first wanted
			// page.
			if (pageScope == 0 || startPage <= 1)
			{
				printer.startPage();
			}
			else
			{
				gc.setClipping(0, 0, 0, 0);
			}
			pageNo = 0;
			gc.setFont(config.textFont);
			initSpace(gc);
			
			drawHead(gc, rectArea);
			drawConatiner(gc, rectArea);
			if (pageScope == 0 || pageNo >= startPage)
			{
				printer.endPage();
			}
			printer.endJob();
			
			
			return false;
		}
		else
		{
			return true;
		}
		
		
	
		
		
	}
	
	
	private void drawConatiner(GC gc, Rectangle rectArea) {
		
		OasisShiftData.getRoot().getChild().keySet().iterator();
		
		for(int i = 0; i<list.size(); i++)
		{
			VContainer cntr = (VContainer) list.get(i);
			yLoc += ySpc;
			// A row fits only while three more row heights remain above the bottom of the table
			// area, which keeps rows clear of the footer rule drawn by drawEnd.
			if(yLoc+ySpc*3 > rectArea.y + rectArea.height) {
				// page is full: close it and continue on a new one
				if (pageScope>0)
				{
					
					if (pageNo+1 >= endPage)
					{
						break;
					}
					
				
				}
				
				
				pageNo++;
				drawEnd(gc, rectArea);
				// A filled page is closed only if a page was opened for it; e.g. with startPage 3,
				// filling page 2 gives pageNo 2, so 2+1 > 3 fails and nothing is closed, while 2+1
				// >= 3 opens page 3 and removes the clip.
				if (pageScope > 0 )
				{
					if (pageNo+1 > startPage)
					{
						printer.endPage();
					}
				}
				else
				{
					printer.endPage();
				}
				
				if (pageScope==0)
				{
					printer.startPage();
				}
				else
				{
					if ((pageNo+1 >= startPage))
					{
						printer.startPage();
						gc.setClipping((Rectangle) null);
					}
				}
				
				drawHead(gc, rectArea);
			
			}
			String str = String.valueOf(cntr.getBay()) + cntr.getTier()+cntr.getRow();
			// Each cell is centred on column unit k minus half a unit: with xSpc 20, xFont 8 and a
			// four-character text at k=4, it starts 80-10-16 = 54 units right of the table edge.
			gc.drawText(str, rectArea.x + xSpc*4 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getContainer_no();
			gc.drawText(str, rectArea.x + xSpc*14 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getSztp();
			gc.drawText(str, rectArea.x + xSpc*21 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getOperator();
			gc.drawText(str, rectArea.x + xSpc*25 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getPol();
			gc.drawText(str, rectArea.x + xSpc*30 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getPod();
			gc.drawText(str, rectArea.x + xSpc*36 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = String.valueOf(cntr.getWeight());
			gc.drawText(str, rectArea.x + xSpc*43 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getSpecial();
			gc.drawText(str, rectArea.x + xSpc*49 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			
			str = cntr.getTemp();
			gc.drawText(str, rectArea.x + xSpc*53 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			
		}
		pageNo++;
		drawEnd(gc, rectArea);
	}
	
	private void initSpace(GC gc) {
		xSpc = rectArea.width / 90;
		ySpc = gc.getFontMetrics().getHeight();
		xFont = gc.getFontMetrics().getAverageCharWidth();
	}


	private void drawEnd(GC gc, Rectangle rectArea) {
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y + rectArea.height - ySpc*3 / 2, rectArea.x + rectArea.width, rectArea.y + rectArea.height - ySpc*3 / 2);
		gc.drawText(String.valueOf(pageNo), rectArea.x + rectArea.width/2 - xSpc/2 - String.valueOf(pageNo).length() * xFont/2, rectArea.y + rectArea.height - ySpc/2);
	}


	private void drawHead(GC gc, Rectangle rectArea) {
		config.printHeader("Irregular Containers", gc, rectArea);
		
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y, rectArea.x + rectArea.width, rectArea.y);
		// The font switches to bayTextFont and initSpace runs again, so the data rows drawn later
		// use this font's metrics rather than those set in CommandPrint.
		gc.setFont(config.bayTextFont);
		initSpace(gc);
		// The reason line sits a third of a row below the top rule and the column titles one and a
		// half rows lower; after the final row step, drawConatiner's own step puts the first data
		// row just under the dotted rule.
		yLoc = rectArea.y + ySpc/3;
		String str = "Irregular Reasion : " + reason;
		gc.drawText(str, rectArea.x + xSpc, yLoc);
		yLoc += ySpc*3/2;
		str = "Position";
		gc.drawText(str, rectArea.x + xSpc*4 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Container No";
		gc.drawText(str, rectArea.x + xSpc*14 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "SZTP";
		gc.drawText(str, rectArea.x + xSpc*21 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "OPR";
		gc.drawText(str, rectArea.x + xSpc*25 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "POL";
		gc.drawText(str, rectArea.x + xSpc*30 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "POD";
		gc.drawText(str, rectArea.x + xSpc*36 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Weight";
		gc.drawText(str, rectArea.x + xSpc*43 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Cargo";
		gc.drawText(str, rectArea.x + xSpc*49 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Temp";
		gc.drawText(str, rectArea.x + xSpc*53 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y + ySpc*3/2, rectArea.x + rectArea.width, rectArea.y + ySpc*3/2);
		gc.setLineStyle(SWT.LINE_DOT);
		gc.drawLine(rectArea.x, rectArea.y + ySpc*3, rectArea.x + rectArea.width, rectArea.y + ySpc*3);
		yLoc +=ySpc;
	}

	
	
	
}
