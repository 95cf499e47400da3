/*
 * Prints shifting containers as a paged table. CommandPrint opens the print dialog and prepares
 * the printer, then drawHead and drawConatiner share one GC along with the fields yLoc and pageNo.
 * Rows follow the key order of OasisShiftData.getRoot().getChild(), and each key is looked up in
 * the map passed to CommandPrint to find its ShiftTableModel. Pages before the chosen range are
 * laid out in full but nothing is drawn on them, so page breaks fall in the same places as when
 * all pages print.
 */
package com.evratia.client.plan.print.operation;

import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.print.view.PrintConfig;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.server.plan.domain.VContainer;

import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;

public class PrintShiftOperation {
	
	PrintConfig config;
	Printer printer;
	Rectangle clientArea, rectArea;
	int topMargin = 90, bottomMargin = 20;
	int xSpc, ySpc, xFont, yLoc, pageNo;
	/**
	 * Maps each key of the shared shift data to its ShiftTableModel; every key that drawConatiner
	 * iterates must be present, or get returns null and the getContainer call throws.
	 */
	TreeMap map;
	int startPage;
	int endPage;
	int pageScope;
	
	public void PrintShiftOperation() {
		
	}
	

	public void CommandPrint(final TreeMap map, Shell shell){
		
		this.map = map;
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
			printer.startJob("Shifting Container");
			GC gc = new GC(printer);
			clientArea = config.myArea;
			rectArea = new Rectangle(clientArea.x, clientArea.y + topMargin, clientArea.width, clientArea.height - topMargin);
			pageNo = 0;
			// When the range starts after page one, the first page is not opened, and drawHead and
			// drawConatiner skip their drawing until the wanted page.
			if (pageScope == 0 || startPage <= 1)
			{
				printer.startPage();
			}
			gc.setFont(config.bayTextFont);
			initSpace(gc);
			
			drawHead(gc, rectArea);
			drawConatiner(gc, rectArea);
			// The loop does not count the last page, so pageNo + 1 is the number of the final page
			// laid out.
			if (pageScope == 0 || pageNo + 1 >= startPage)
			{
				printer.endPage();
			}
			printer.endJob();
			
			
		}
		else
		{
			return;
		}
		
	
		
		
	}
	
	
	private void drawConatiner(GC gc, Rectangle rectArea) {
		
		Iterator iter = OasisShiftData.getRoot().getChild().keySet().iterator();
		
		while(iter.hasNext()){
			
			String key = (String) iter.next();
			
			ShiftTableModel sft = (ShiftTableModel) map.get(key);
			
			VContainer cntr = sft.getContainer();
			
			
			yLoc += ySpc;
			// A row fits only while three more row heights remain above the table bottom, which
			// leaves room for the footer.
			if(yLoc+ySpc*3 > rectArea.y + rectArea.height) {
				// page is full: close it and continue on a new one
				if (pageScope>0)
				{
					
					// With startPage 3 and endPage 4, filling pages 1 and 2 opens and closes
					// nothing. Page 3 is opened when pageNo reaches 2 and closed with a footer at
					// pageNo 3, then page 4 opens. Filling page 4 breaks here, leaving
					// CommandPrint's final endPage to close it.
					if (pageNo+1 >= endPage)
					{
						break;
					}
					
				
				}
				
				
				pageNo++;
				// pageNo is now the number of the page just filled, so its footer and endPage
				// apply only to pages inside the range.
				if (pageScope == 0 || pageNo >= startPage)
				{
					drawEnd(gc, rectArea);
				}
				if (pageScope > 0 )
				{
					if (pageNo >= startPage)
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
					}
				}
				
				drawHead(gc, rectArea);
			
			}
			// Rows on pages before the range still advance yLoc but draw nothing.
			if (pageScope > 0 && pageNo + 1 < startPage)
			{
				continue;
			}
			// Position joins bay, row and tier in that order; each cell is centred on column unit
			// k minus half a unit, less half the text's estimated width.
			String str = String.valueOf(cntr.getBay()) + cntr.getRow()+cntr.getTier();
			gc.drawText(str, rectArea.x + xSpc*4 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getContainer_no();
			gc.drawText(str, rectArea.x + xSpc*14 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getPre_position();
			gc.drawText(str, rectArea.x + xSpc*23 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getOperator();
			gc.drawText(str, rectArea.x + xSpc*29 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getPol();
			gc.drawText(str, rectArea.x + xSpc*34 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getPod();
			gc.drawText(str, rectArea.x + xSpc*40 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = String.valueOf(cntr.getWeight());
			gc.drawText(str, rectArea.x + xSpc*47 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getCargo_type();
			gc.drawText(str, rectArea.x + xSpc*54 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			
			str = cntr.getTemp();
			gc.drawText(str, rectArea.x + xSpc*60 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getShift_resp();
			gc.drawText(str, rectArea.x + xSpc*68 - xSpc/2 - str.length()*xFont/2, yLoc);
			

			str = cntr.getShift_acct();
			gc.drawText(str, rectArea.x + xSpc*77 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			str = cntr.getShift_rsn();
			gc.drawText(str, rectArea.x + xSpc*85 - xSpc/2 - str.length()*xFont/2, yLoc);
			
			
			
		}

	}
	
	private void initSpace(GC gc) {
		xSpc = rectArea.width / 90;
		ySpc = gc.getFontMetrics().getHeight();
		xFont = gc.getFontMetrics().getAverageCharWidth();
	}


	private void drawEnd(GC gc, Rectangle rectArea) {
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y + rectArea.height - ySpc*3 / 2, rectArea.x + rectArea.width, rectArea.y + rectArea.height - ySpc*3 / 2);
		// The page number is centred on the middle of the table width, half a row above its bottom
		// edge, under a rule one and a half rows up.
		gc.drawText(String.valueOf(pageNo), rectArea.x + rectArea.width/2 - xSpc/2 - String.valueOf(pageNo).length() * xFont/2, rectArea.y + rectArea.height - ySpc/2);
	}


	private void drawHead(GC gc, Rectangle rectArea) {
		// For a skipped page, only the font and metrics are set, and yLoc moves to where the full
		// header would leave it (a third of a row plus one row), so skipped pages hold as many
		// rows as printed ones.
		if (pageScope > 0 && pageNo + 1 < startPage)
		{
			gc.setFont(config.bayTextFont);
			initSpace(gc);
			yLoc = rectArea.y + ySpc/3 + ySpc;
			return;
		}
		config.printHeader("Shifting Containers", gc, rectArea);
		
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y, rectArea.x + rectArea.width, rectArea.y);
		gc.setFont(config.bayTextFont);
		initSpace(gc);
		yLoc = rectArea.y + ySpc/3;
		String str = "Position";
		gc.drawText(str, rectArea.x + xSpc*4 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Container No";
		gc.drawText(str, rectArea.x + xSpc*14 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Pre Cell";
		gc.drawText(str, rectArea.x + xSpc*23 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "OPR";
		gc.drawText(str, rectArea.x + xSpc*29 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "POL";
		gc.drawText(str, rectArea.x + xSpc*34 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "POD";
		gc.drawText(str, rectArea.x + xSpc*40 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Weight";
		gc.drawText(str, rectArea.x + xSpc*47 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Cargo";
		gc.drawText(str, rectArea.x + xSpc*54 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Temp";
		gc.drawText(str, rectArea.x + xSpc*60 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Responsible";
		gc.drawText(str, rectArea.x + xSpc*68 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Account";
		gc.drawText(str, rectArea.x + xSpc*77 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		str = "Reason";
		gc.drawText(str, rectArea.x + xSpc*85 - xSpc/2 - str.length()*xFont/2, yLoc);
		
		
		gc.setLineStyle(SWT.LINE_DOT);
		gc.drawLine(rectArea.x, rectArea.y + ySpc*3/2, rectArea.x + rectArea.width, rectArea.y + ySpc*3/2);
		gc.setLineStyle(SWT.LINE_SOLID);
		yLoc +=ySpc;
	}

	
	
	
}
