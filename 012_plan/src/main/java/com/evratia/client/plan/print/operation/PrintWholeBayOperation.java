/*
 * Draws a whole-vessel general plan, one page per selected subject (POD, size, type, cargo,
 * delivery, weight group), either to a printer or into an image shown by a preview dialog.
 * PrintAction works out a grid of hatch boxes from the print area and the vessel's size, and
 * printBayOutline then builds each page: frame, header, legend of counts, bay numbers, row and
 * tier labels, and cells. The mutable x and y fields carry the current drawing origin between
 * methods. The subject field selects the summary, header suffix, cell letter and filters. The
 * dialog calls back through PrintListener to change page, change zoom or print.
 */
package com.evratia.client.plan.print.operation;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.print.obj.PrintBinder;
import com.evratia.client.plan.print.obj.PrintListener;
import com.evratia.client.plan.print.view.PreviewImageDialog;
import com.evratia.client.plan.print.view.PrintCalcSummary;
import com.evratia.client.plan.print.view.PrintConfig;
import com.evratia.client.plan.print.view.PrintSum;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.ui.PlatformUI;

public class PrintWholeBayOperation implements PrintListener{
	//	 paint coordinate
	int x, y,hatchWidth, hatchHeight, cellWidth, cellHeight, cellX, cellY, stackMark;
	/**
	 * Margins inside each bay box, derived from the print area in PrintAction; hcoverMargin is the
	 * fixed vertical gap between hold tiers and deck tiers in which hatch cover bars are drawn.
	 */
	int bleftMargin, brightMargin, btopMargin, bbottomMargin, hcoverMargin;
	Vessel vessel;
	PrintConfig config;
	Rectangle rect, rectBay;
	/**
	 * Number of hatch columns on the page; hatches are laid out in two rows of this many columns.
	 */
	int iRowMax;
	PrintCalcSummary calcSum;
	
	//preview
	private Image image;
	private int currentPage = 0;
	/**
	 * Line width used on the preview image, changed by changeZoom.
	 */
	private int currentZoom = 8;
	/**
	 * Subjects selected in config, in page order; the page index passed to changePage is an index
	 * into this list.
	 */
	private ArrayList printList = new ArrayList();
	
	/**
	 * The summary counts are computed once, here, so every page and each later preview redraw of
	 * this instance shows the counts as they were at construction.
	 */
	public PrintWholeBayOperation(PrintConfig config) {
		this.config = config;
		this.calcSum = new PrintCalcSummary(this.config);		

		this.calcSum.calcCurrentCntrs();
	}
	
	/**
	 * Page state set by PrintAction and changePage; polPort and currentPod are read by
	 * isPrintOutSlot, so they must be filled before any cell is drawn.
	 */
	String subject ="";
	String currentPod ="";
	String polPort = "";
	/**
	 * Runs one print or preview pass. With bPreView false it starts a printer job, draws one page
	 * for each enabled subject and ends the job. With true it draws only the first enabled subject
	 * into image and opens the preview dialog, which asks for the other pages through changePage.
	 * The printer in config is disposed at the end in both modes.
	 */
	public void PrintAction(boolean bPreView) {		
		PrintBinder.setPrintListener(this);
		
		// Registering this instance before drawing lets the preview dialog route page, zoom and
		// print requests back here.
		polPort = OasisDataManager.getIndicator().getPort();
		vessel = OasisDataManager.getMyVessel();
		currentPod = PlanOption.getPod();
		
		rect = this.config.myArea;
		hcoverMargin = 40;
		// Two hatches share a column, one in each row, and a column is added when the hatch count
		// is odd or the last hatch's start and end bays differ. Example: 21 hatches give 10 + 1 =
		// 11 columns, and 20 hatches whose last hatch spans several bays also give 11.
		iRowMax = vessel.getDVesselDTO().getMaxHatch() / 2;
		if(vessel.getDVesselDTO().getMaxHatch() % 2 > 0 || vessel.getHatch(vessel.getDVesselDTO().getMaxHatch() -1).getStartBay() != vessel.getHatch(vessel.getDVesselDTO().getMaxHatch() -1).getEndBay())
			iRowMax ++;
		// Each hatch box takes one column and half the print height; the start bay is drawn in its
		// upper half and later bays in its lower half.
		hatchWidth = rect.width / iRowMax;
		hatchHeight = rect.height / 2;
		bleftMargin = rect.width / 200;
		brightMargin = bleftMargin * 2;
		btopMargin = rect.height / 40;
		bbottomMargin = btopMargin / 2;
		// Example: a 2000 by 1200 area with 10 columns gives margins of 10 left, 20 right, 30 top
		// and 15 bottom, hatch boxes of 200 by 600, and a bay box of 170 by 255 inside each.
		rectBay = new Rectangle(bleftMargin, btopMargin, hatchWidth - bleftMargin - brightMargin, hatchHeight / 2 - btopMargin - bbottomMargin);
		// Cell sizes divide the bay box by the vessel's largest row and tier counts, so every bay
		// is drawn at the same scale, and the hatch cover gap is taken out of the height first.
		// Continuing the example with 17 rows and 14 tiers: 170 / 17 = 10 wide and (255 - 40) / 14
		// = 15 high.
		cellWidth = rectBay.width / vessel.getDVesselDTO().getMaxRow();
		cellHeight = (rectBay.height - hcoverMargin) / vessel.getDVesselDTO().getMaxTier();
		stackMark = cellWidth / 3;
		
		String jobHeader = vessel.getVesselCode() + "-" + polPort +"-Bay Plan";
		if(!"DIS".equals(config.target2))
			jobHeader += "General Plan";
		else
			jobHeader += "Discharging Plan";
		
		// job 가 시작 됨
		if(!bPreView)
			config.printer.startJob(jobHeader);
		// Only in preview does bPrint stop the chain after the first page, because the image field
		// holds a single page; when printing, every enabled subject gets its own page in the fixed
		// order below.
		boolean bPrint = false; 
		if(config.bpod && !bPrint){
			subject = "POD";
			StartPrintOnePage(bPreView);
			if(bPreView)
				bPrint = true;
		}
		if(config.bcntrSize && !bPrint){
			subject = "CNTR";
			StartPrintOnePage(bPreView);
			if(bPreView)
				bPrint = true;
		}
		if(config.bcntrType && !bPrint){
			subject = "CNTR_TYPE";
			StartPrintOnePage(bPreView);
			if(bPreView)
				bPrint = true;
		}
		if(config.bcargo && !bPrint){
			subject = "CARGO";
			StartPrintOnePage(bPreView);
			if(bPreView)
				bPrint = true;
		}
		
		if(config.bdelv && !bPrint){
			subject = "DELV";
			StartPrintOnePage(bPreView);
			if(bPreView)
				bPrint = true;
		}
		if (config.bwgrp && !bPrint){
			subject = "WGTGRP";
			StartPrintOnePage(bPreView);
			if(bPreView)
				bPrint = true;
		}
		
		// Built in the same order as the pages above, so preview page 0 is the one already
		// rendered into image.
		printList = new ArrayList();
		
		if(config.bpod )
			printList.add("POD");
		if(config.bcntrSize )
			printList.add("CNTR");
		if(config.bcntrType )
			printList.add("CNTR_TYPE");
		if(config.bcargo )
			printList.add("CARGO");
		if(config.bdelv )
			printList.add("DELV");
		if(config.bwgrp)
			printList.add("WGTGRP");

		// The dialog receives the first page image and the page count; it asks for the other pages
		// through changePage.
		if(bPreView){
			preview = new PreviewImageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), image, printList.size());
			preview.open();
		}
		
		// The image is disposed after the dialog's open call returns.
		if(bPreView && image != null)
			image.dispose();
		
		if(!bPreView)
			config.printer.endJob();
			
		config.printer.dispose();
	}
	
	/**
	 * Wraps one page: when printing, the drawing sits between startPage and endPage; in preview,
	 * printBayOutline draws onto a fresh image instead.
	 */
	private void StartPrintOnePage(boolean bPreview){
		if(!bPreview)
			config.printer.startPage();
		printBayOutline(bPreview);
		if(!bPreview)
			config.printer.endPage();
	}
	
	/**
	 * Draws the legend at the bottom left of the frame: first the TOTAL line, then one line for
	 * each other key of the subject's TreeMap in key order, each with a letter box, a readable
	 * label and the qty20 and qty40 counts.
	 */
	private void printSummary(GC gc){
		TreeMap root = null;
		if("POD".equals(subject))
			root = calcSum.rootPod;
		else if("CNTR".equals(subject))
			root = calcSum.rootCntrSize;
		else if("CNTR_TYPE".equals(subject))
			root = calcSum.rootCntrType;
		else if("CARGO".equals(subject))
			root = calcSum.rootCgo;
		else if("DELV".equals(subject))
			root = calcSum.rootDelv;
		else if("WGTGRP".equals(subject)){
			root = calcSum.rootWgrp;
		}
		
		
		x = rect.x;
		// The block is placed so that its last line ends near the frame's bottom edge: lines are 2
		// * cellHeight apart and room is kept for the map size plus one lines. Example: 4 keys and
		// cellHeight 15 give y = rect.y + 1200 - 150, with item lines at y + 30, 60 and 90.
		y = rect.y + (hatchHeight * 2) - (cellHeight * 2 * (root.size() + 1)) ;
		
		int sumHeight = cellHeight *2;
		Rectangle sumRect = new Rectangle(x +10, y + sumHeight, 30, 30);
		int sumWidth = hatchWidth /4;
		
		Iterator ir = root.keySet().iterator();
		int icount = 0;
		// The map must hold a TOTAL entry; its counts also set the digit width that setLength pads
		// the item counts to.
		PrintSum sum = (PrintSum)root.get("TOTAL");
		
		gc.drawText(sum.text, x +10, y +10);
		gc.drawText(String.valueOf(sum.qty20), x +(sumWidth * 2), y +10);
		gc.drawText(String.valueOf(sum.qty40), x +(sumWidth * 3), y +10);
		
		// icount counts only the non-TOTAL keys, so the first item sits one line below the TOTAL
		// line.
		while(ir.hasNext()){
			String key = ir.next().toString();
			if("TOTAL".equals(key))
				continue;
			icount++;
			PrintSum item = (PrintSum)root.get(key);
			
			String pod = item.text;
			// With color on, the POD's background color fills the letter box before the box's
			// outline is drawn.
			if("POD".equals(subject) && config.bcolor){
				if(!StringUtils.isEmpty(pod)){
					gc.setBackground(ColorConverter.toColor(DataHelper.getPod(pod).getBgColrCtnt()));
					gc.fillRectangle(sumRect.x, y + (sumHeight * icount), gc.getFontMetrics().getAverageCharWidth() * 3, gc.getFontMetrics().getHeight() + 4);
				}
			}
			
			gc.setBackground(SharedColors.COLOR_WHITE);
			gc.drawRectangle(sumRect.x, y + (sumHeight * icount), gc.getFontMetrics().getAverageCharWidth() * 3, gc.getFontMetrics().getHeight() + 4 );
			
			
			// The shortened or derived prefix is written back into the PrintSum held by calcSum,
			// so later pages and preview redraws see the changed value; outside CARGO the prefix
			// is cut to one character.
			if(!"CARGO".equals(subject) )
				if(item.prefix.length()> 1)
					item.prefix = item.prefix.substring(0,1);
			
			// An item without a prefix takes one from its text: the third character when the text
			// is longer than two characters, else the first. Example: "ABCDE" gives "C" and "AB"
			// gives "A".
			if(StringUtils.isEmpty(item.prefix)){
				if(!StringUtils.isEmpty(item.text)){
					if(item.text.length()>2)
						item.prefix = item.text.substring(2,3);
					else
						item.prefix = item.text.substring(0,1);
				}
			}
			
			if("POD".equals(subject) && config.bcolor ){
				if(!StringUtils.isEmpty(pod)){
					gc.setForeground(ColorConverter.toColor(DataHelper.getPod(pod).getFrgrndColrCtnt()));
					gc.setBackground(ColorConverter.toColor(DataHelper.getPod(pod).getBgColrCtnt()));
				}
			}
			
			// Centers the letter horizontally in a box three average characters wide.
			gc.drawText(item.prefix, sumRect.x + (gc.getFontMetrics().getAverageCharWidth() * 3) / 2 - gc.stringExtent(item.prefix).x/2, y + (sumHeight * icount));
			
			gc.setForeground(SharedColors.COLOR_BLACK);
			gc.setBackground(SharedColors.COLOR_WHITE);
			gc.drawRectangle(sumRect.x, y + (sumHeight * icount), gc.getFontMetrics().getAverageCharWidth() * 3, gc.getFontMetrics().getHeight() + 4 );
			// The label starts five average character widths from the box; the counts sit at one
			// half and three quarters of a hatch width from the frame's left edge.
			gc.drawText(getPrefixText(item.text), sumRect.x + gc.getFontMetrics().getAverageCharWidth() * 5, y + (sumHeight * icount));			
			gc.drawText(setLength(item.qty20,sum.qty20), x +(sumWidth * 2), y + (sumHeight * icount));
			gc.drawText(setLength(item.qty40,sum.qty40), x +(sumWidth * 3), y + (sumHeight * icount));		
		}
		
	}
	
	/**
	 * Maps a summary key to a display label for the current subject; keys with no match for that
	 * subject, and every key of POD and DELV, come back unchanged.
	 */
	private String getPrefixText(String text){
		if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_NORMAL))
			return CntrProperty.CARGO_NORMAL_NAME;
		else if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_EMPTY))
			return CntrProperty.CARGO_EMPTY_NAME;
		else if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_REEFER))
			return CntrProperty.CARGO_REEFER_NAME;
		else if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_BREAKBULK))
			return CntrProperty.CARGO_BREAKBULK_NAME;
		else if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_AWKWARD))
			return CntrProperty.CARGO_AWKWARD_NAME;
		else if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_FRBUNDLE))
			return CntrProperty.CARGO_FRBUNDLE_NAME;
		else if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_DAMAGE))
			return CntrProperty.CARGO_DAMAGE_NAME;
		else if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_HANGER))
			return CntrProperty.CARGO_HANGER_NAME;
		else if("CARGO".equals(subject) && text.equals(CntrProperty.CARGO_DANGER))
			return CntrProperty.CARGO_DANGER_NAME;
		else if("CNTR".equals(subject) && text.equals(CntrProperty.SIZE_HIGH))
			return "Highcubic";
		else if("CNTR".equals(subject) && text.equals(CntrProperty.SIZE_45FT))
			return "45FT";
		else if("CNTR".equals(subject) && text.equals(CntrProperty.SIZE_20))
			return "20FT";
		else if("CNTR".equals(subject) && text.equals(CntrProperty.SIZE_40))
			return "40FT";
		else if("CNTR_TYPE".equals(subject) && text.equals(CntrProperty.CNTR_DRY))
			return CntrProperty.CNTR_DRY_NAME;
		else if("CNTR_TYPE".equals(subject) && text.equals(CntrProperty.CNTR_FLATRACK))
			return CntrProperty.CNTR_DRY_NAME;
		else if("CNTR_TYPE".equals(subject) && text.equals(CntrProperty.CNTR_NORMAL))
			return CntrProperty.CNTR_NORMAL_NAME;
		else if("CNTR_TYPE".equals(subject) && text.equals(CntrProperty.CNTR_OPENSIDE))
			return CntrProperty.CNTR_OPENSIDE_NAME;
		else if("CNTR_TYPE".equals(subject) && text.equals(CntrProperty.CNTR_OPENTOP))
			return CntrProperty.CNTR_OPENTOP_NAME;
		else if("CNTR_TYPE".equals(subject) && text.equals(CntrProperty.CNTR_PLATFORM))
			return CntrProperty.CNTR_PLATFORM_NAME;
		else if("CNTR_TYPE".equals(subject) && text.equals(CntrProperty.CNTR_REEFER))
			return CntrProperty.CNTR_REEFER_NAME;
		else if("CNTR_TYPE".equals(subject) && text.equals(CntrProperty.CNTR_SUPERRACK))
			return CntrProperty.CNTR_SUPERRACK_NAME;
		else if("WGTGRP".equals(subject) && text.equals(CntrProperty.WGT_N))
			return CntrProperty.WGT_N_NAME;
		else if("WGTGRP".equals(subject) && text.equals(CntrProperty.WGT_E))
			return CntrProperty.WGT_E_NAME;
		else if("WGTGRP".equals(subject) && text.equals(CntrProperty.WGT_L))
			return CntrProperty.WGT_L_NAME;
		else if("WGTGRP".equals(subject) && text.equals(CntrProperty.WGT_M))
			return CntrProperty.WGT_M_NAME;
		else if("WGTGRP".equals(subject) && text.equals(CntrProperty.WGT_H))
			return CntrProperty.WGT_H_NAME;
		else if("WGTGRP".equals(subject) && text.equals(CntrProperty.WGT_X))
			return CntrProperty.WGT_X_NAME;
		else if("WGTGRP".equals(subject) && text.equals(CntrProperty.WGT_A_NAME))
			return CntrProperty.WGT_A_NAME;


		return text;
	}
	
	/**
	 * Left-pads a count with two spaces for each digit it has fewer than the total, so the counts
	 * line up with the total. Example: item 7 with total 123 gives four spaces followed by "7"; an
	 * item as long as the total is returned unchanged.
	 */
	private String setLength(int item, int sum){
		String str = String.valueOf(item);
		String tmp = String.valueOf(sum);
		for(int i = str.length() ;i < tmp.length() ; i++){
			str = "  " + str;
		}
		return str;
	}
	
	/**
	 * Page title: discharging wording when target2 matches GET_MATCH_POD, stowage wording
	 * otherwise, followed by the subject in parentheses; an unknown subject gets no suffix.
	 */
	private String getHeader(){
		String header = "";
		if(this.config.target2.equals(ContainerManager.GET_MATCH_POD))
			header = "GENERAL DISCHARGING PLAN";
		else
			header = "GENERAL STOWAGE PLAN";
		
		if("POD".equals(subject))
			header += " (POD)";
		else if("CNTR".equals(subject))
			header += " (SPECIAL_SZTP)";
		else if("CNTR_TYPE".equals(subject))
			header += " (CNTR_TYPE)";
		else if("CARGO".equals(subject))
			header += " (SPECIAL_Cargo)";
		else if("DELV".equals(subject))
			header += " (Delivery)";
		else if("WGTGRP".equals(subject))
			header += " (WGT Group)";
		
		return header;
	}
	
	
	
	// draw header
	private void printHeader(String text, GC gc, Rectangle rect) {
		// Draws three texts. The title goes in headerFont a third of the way across, at y 5. Then,
		// in headerFont2 just above the frame, the voyage line goes on the left and the POD or POL
		// with the current time on the right.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd /HH:mm");
		gc.setFont(config.headerFont);
		
		String header = text;
		
		gc.drawText( header, rect.x+rect.width/3, 5);
		gc.setFont(config.headerFont2);
		
		header =OasisDataManager.getMyVessel().getPVesselDTO().getVesselName() ;
		VslSchedule skd = OasisDataManager.getIndicator();
		// Voyage code, number and direction from the schedule, followed by the vessel name in
		// brackets.
		header = "VVD:"+skd.getVslCode()
				+" / "+skd.getVoyNo()
				+ " / "+skd.getDirection();
		
		header += "   [ "+ OasisDataManager.getMyVessel().getPVesselDTO().getVesselName()+" ]" ;
		
		gc.drawText( header, rect.x, rect.y-gc.getFontMetrics().getHeight()-2);
		if(this.config.target2.equals(ContainerManager.GET_MATCH_POD))
			header = "POD:" + PlanOption.getPod();
		else
			header = "POL:" + skd.getPort();
		
		Calendar now = Calendar.getInstance(); 
		java.sql.Date nowDate = new Date(now.getTimeInMillis());
		
		header += " [ " + formatter.format(nowDate) +" ]" ;
		// Right-aligned by subtracting the text's rendered width from the frame's right edge.
		gc.drawText( header, rect.x+rect.width-gc.stringExtent(header).x, rect.y-gc.getFontMetrics().getHeight()-2);
	}
	
	
	/**
	 * Renders one full page for the current subject onto a new GC, in this order: frame, header,
	 * legend, bay numbers, row and tier labels, then hatch covers and cells. Each pass works out x
	 * and y again for each hatch, because the legend and the earlier passes leave them moved. The
	 * GC is disposed at the end, but a preview image stays in the image field for the dialog.
	 */
	private void printBayOutline(boolean bPreview) { // compute position
		GC gc;
		if(bPreview){
			// In preview the page is drawn onto an image the size of the printer's bounds, so
			// config.printer is read even when nothing is printed.
			image = new Image(null, config.printer.getBounds().width, + config.printer.getBounds().height);
			gc = new GC(image);
		}else{
			gc = new GC(config.printer);
		}
		// Zoom changes only the preview's line width; printed pages keep the GC's default.
		if(bPreview)
			gc.setLineWidth(currentZoom);
		
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawRectangle(rect);
		
		printHeader(this.getHeader(), gc, rect);
		gc.setFont(config.prefixFont_4);
		printSummary(gc);
		
		gc.setFont(config.wbayBayNoFont);		
		// Hatches fill the top row from right to left, then the bottom row from right to left.
		// Example with 10 columns: hatch 0 is in the rightmost top column, hatch 9 in the
		// leftmost, hatch 10 in the rightmost bottom column and hatch 19 in the leftmost.
		for(int ihatch = 0;ihatch < vessel.getDVesselDTO().getMaxHatch(); ihatch++){
			int temp = iRowMax - 1;			
			y = rect.y;
			if(ihatch  > temp)
			{
				x = rect.x + (temp - ihatch + iRowMax) * hatchWidth;
				y += hatchHeight;
			}
			else{
				x = rect.x + (temp - ihatch) * hatchWidth;
			}

			gc.drawRectangle(x, y, hatchWidth, hatchHeight);
			Hatch hatch = vessel.getHatch(ihatch);
			// print out bay no
			for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
				String text ="";
				// Only the first and last bays of a hatch get a label; the start bay's label goes
				// at the top of the upper half of the box.
				if(ibay == hatch.getStartBay()){
					text = hatch.getBay(ibay).getBayNo();
					gc.drawText(text, x+rectBay.width/2, y+3);
				}				
				else if(ibay == hatch.getEndBay()){
					text = hatch.getBay(ibay).getBayNo();
					// In a "B" hatch the end bay's label also shows the bay before it in
					// parentheses, for example "03(02)".
					if("B".equals(hatch.getType()))
						text = text + "(" + hatch.getBay(ibay-1).getBayNo()+")";
					// The end bay's label moves 30 units left and into the lower half of the box;
					// the shift ends with this hatch because x and y are worked out again for the
					// next one.
					x -= 30;
					y += hatchHeight / 2;
					gc.drawText(text, x+rectBay.width/2, y+3);
				}
				
			}
		}
		
		gc.setFont(config.wbayRowFont);
		// Same hatch placement as the bay-number pass; labels are drawn only for the start bay, in
		// the upper half, and the end bay, in the lower half.
		for(int ihatch = 0;ihatch < vessel.getDVesselDTO().getMaxHatch(); ihatch++){
			int temp = iRowMax - 1;			
			y = rect.y;
			if(ihatch  > temp)
			{
				x = rect.x + (temp - ihatch + iRowMax) * hatchWidth;
				y += hatchHeight;			
			}
			else{
				x = rect.x + (temp - ihatch) * hatchWidth;
			}
			Hatch hatch = vessel.getHatch(ihatch);
			// print out row and tier no
			for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
				Bay bay = hatch.getBay(ibay);
				
				if(ibay == hatch.getStartBay())
					paintRowTierLayout(bay, gc);
				else if(ibay == hatch.getEndBay()){
					y += hatchHeight / 2;
					paintRowTierLayout(bay, gc);
				}
				
			}
		}
		
		
		// 확정된 컨테이너를 그린다.
		gc.setFont(config.wbayTextFont);
		// Cell pass, with the same hatch placement again. Each bay first gets its hatch cover
		// bars, then the start bay draws all its cells. For each later bay y moves down half a
		// hatch, and cells are drawn only when the hatch type is "B" and the bay's cell size is 4.
		for(int ihatch = 0;ihatch < vessel.getDVesselDTO().getMaxHatch(); ihatch++){
			int temp = iRowMax - 1;			
			y = rect.y;
			if(ihatch  > temp)
			{
				x = rect.x + (temp - ihatch + iRowMax) * hatchWidth;
				y += hatchHeight;			
			}
			else{
				x = rect.x + (temp - ihatch) * hatchWidth;
			}
			Hatch hatch = vessel.getHatch(ihatch);
			// print out cell
			for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
				Bay bay = hatch.getBay(ibay);
				gc.setBackground(SharedColors.COLOR_BLACK);
				// Hatch cover positions come in start and end pairs in quarter-cell units, and
				// each pair becomes a black bar in the middle third of the gap between hold and
				// deck tiers. Example: the pair (0, 8) with cellWidth 10 gives a bar 20 wide
				// starting at bleftMargin.
				for (int i = 0; i < bay.getHatchCoverCnt(); i++) {
					gc.fillRectangle(x + cellWidth * bay.getHatchCoverPos()[i*2] /4 +bleftMargin, y+ cellHeight * bay.getMaxHoldTier() + hcoverMargin/3+btopMargin,
							cellWidth * (bay.getHatchCoverPos()[i*2 +1] - bay.getHatchCoverPos()[i*2])/4 , hcoverMargin/ 3);
				}
				// Resets the fill color so the cells drawn next are not filled black.
				gc.setBackground(SharedColors.COLOR_WHITE);
				if(ibay == hatch.getStartBay())
					paintBayLayout(bay, gc);
				else{
					y += hatchHeight / 2;
					// This bay and the next bay, ibay + 1, are combined cell by cell; only cells
					// marked above zero in this bay's grid are considered.
					if ("B".equals(hatch.getType()) && bay.getCellSize() == 4) {
						Bay bay2 = hatch.getBay(ibay + 1);
						
						for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
							for (int j = bay.getEndTier(); j >= bay.getStartTier(); j--) {
								if(bay.getCells()[i][j] >0){
									// if UQC이면 옆의 셀에서 그린다.
									// 여기서는 UQC나 Empty Cell은 같은 의미이다.
									Cell slot = bay.getSlot(i, j);
									Cell slot2 = bay2.getSlot(i, j);
									
									// If this bay's slot exists and is not "U", it is painted,
									// unless it holds no container while the next bay's matching
									// slot is not "U" and holds one; then the next bay's slot is
									// painted. If this bay's slot is missing or "U", the next
									// bay's slot is painted when its type is neither "U" nor "0".
									if(slot != null && !"U".equals(slot.getSlotType())){
										if(OasisDataManager.getOslot(slot).getContainer()== null){
											if(slot2 !=null && !"U".equals(slot2.getSlotType())
													&& OasisDataManager.getOslot(slot2).getContainer()!= null)
												paintSlotInfo(gc, bay2, i, j);
											else
												paintSlotInfo(gc, bay, i, j);
										}					
										else
											paintSlotInfo(gc, bay, i, j);
									}
									else if(slot2 !=null && !"U".equals(slot2.getSlotType())
											&& !"0".equals(slot2.getSlotType()))
										paintSlotInfo(gc, bay2, i, j);
								}
							}
						}
					}					
				}
			}
		}

		gc.dispose();
	}
	
	
	
	// draw row and tier layout
	private void paintRowTierLayout(Bay bay, GC gc) {
		// print out row no
		for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
			// Deck row labels go above the bay box at the row's plain column, and hold row labels
			// go below it at the row's getPos position in quarter cells. Each label is centered on
			// its cell using the average character width times its length.
			if(bay.getDeckRows()[irow] != null){
				String drowno = bay.getDeckRows()[irow];
				int x2 = x + cellWidth * irow + rectBay.x + cellWidth/2 
						- gc.getFontMetrics().getAverageCharWidth() * drowno.length() / 2;
				int y2 = y + rectBay.y - (cellHeight /3)*2;
						
				gc.drawText(drowno, x2 ,y2);
				
			}
			
			if(bay.getHoldRows()[irow] != null){
				
				String hrowno = bay.getHoldRows()[irow];
				int x2 = x + cellWidth * bay.getPos()[irow] / 4 + rectBay.x + cellWidth/2 
						- gc.getFontMetrics().getAverageCharWidth() * hrowno.length() / 2;
				int y2 = y + rectBay.y + rectBay.height + 5;
						
				gc.drawText(hrowno, x2 ,y2);
			}
			
		}
		
		// print out tier no
		for (int itier = bay.getStartTier(); itier <= bay.getEndTier(); itier++) {
			// Tier labels sit just right of the bay box, a third of a cell below the top of their
			// tier.
			if(bay.getTiers()[itier] != null){
				String tierno = bay.getTiers()[itier];
				int x2 = x + rectBay.x + rectBay.width + 5;
				int y2 = y + cellHeight * itier + rectBay.y + cellHeight/3;
				// Tiers at or past getMaxHoldTier are shifted by the hatch cover gap, matching the
				// cell positions in paintSlotInfo.
				if(itier >= bay.getMaxHoldTier() )
					y2 += hcoverMargin;

				gc.drawText(tierno, x2 ,y2);
			}				
		}
		
	}

	
	// draw cells of the bay
	private void paintBayLayout(Bay bay, GC gc) {
		// Paints each cell marked above zero in the bay's grid, going through each row from the
		// last tier to the first.
		for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
			for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {
				if(bay.getCells()[irow][itier] >0){
					paintSlotInfo(gc, bay, irow, itier);
				}
			}
		}
	}
	
	/*
	 *  print out container slot information
	 */
	private void paintSlotInfo(GC gc, Bay bay, int irow, int itier) {
		// Draws the cell at row irow and tier itier of bay, with the current x and y as the hatch
		// box origin. The cell is outlined, then, if isPrintOutSlot accepts it, its container's
		// overslot boxes and centered letter are drawn, or a stack mark for an occupied cell with
		// no container. Any exception is printed and ends only this cell.
		try{
			cellY = y + rectBay.y + cellHeight * itier;
			// adjust cell x position if deck cell
			
			if(itier >= bay.getMaxHoldTier())		{
				cellY += hcoverMargin;
				cellX = x + rectBay.x + cellWidth * bay.getPos()[irow] / 4;
			}
			else
				cellX = x + rectBay.x + cellWidth * irow;
			
			PlanSlot oslot = OasisDataManager.getOslot(bay.getSlot(irow, itier));
			gc.setForeground(SharedColors.COLOR_BLACK);
			// "U" slots are outlined dotted and all others solid; the style is set for every cell
			// because the GC keeps it from one cell to the next.
			if("U".equals(oslot.getSlot().getSlotType()))
				gc.setLineStyle(SWT.LINE_DOT);
			else
				gc.setLineStyle(SWT.LINE_SOLID);
			gc.drawRectangle(cellX, cellY, cellWidth, cellHeight);
			// draw container info if any container in the slot
			if(!this.isPrintOutSlot(oslot))
				return;
			
			if(oslot.getContainer() != null) {
				VContainer ocntr = oslot.getContainer();

				// The POD's background color fills the cell only when color is on and the
				// container has a POD. Also, for each of the loading and discharging color options
				// that is on, the container's POL or POD must match the plan's. Otherwise the
				// background is white.
				if("POD".equals(subject) && config.bcolor && !StringUtils.isEmpty(ocntr.pod)
						&& (!config.bcolor_loading || PlanOption.getPol().equals(ocntr.getPol()))
						&& (!config.bColor_discharging || PlanOption.getPod().equals(ocntr.getPod())))
				{
					gc.setBackground(ColorConverter.toColor(DataHelper.getPod(ocntr.pod).getBgColrCtnt()));
					gc.fillRectangle(cellX, cellY, cellWidth, cellHeight);
				}
				else
					gc.setBackground(SharedColors.COLOR_WHITE);
			gc.drawRectangle(cellX, cellY, cellWidth, cellHeight);
			
			// Overslot boxes, with over_sloth, over_slotp and over_slots parsed as counts. With a
			// zero over_sloth they are flat bars in the middle third of the cell's height:
			// over_slotp reaches left from the cell and over_slots reaches right. Example:
			// over_slotp 2 with cellWidth 10 draws a bar 15 wide from cellX - 15 to the cell's
			// left edge.
			if(PrintConfig.getParseInteger(ocntr.over_sloth) == 0){
				if(PrintConfig.getParseInteger(ocntr.over_slotp) >0)
					gc.drawRectangle(cellX - ((Integer.parseInt(ocntr.over_slotp) -1)  * cellWidth) - (cellWidth/2), cellY + (cellHeight/3), cellWidth * (Integer.parseInt(ocntr.over_slotp) -1) + (cellWidth/2), cellHeight / 3);
				if(PrintConfig.getParseInteger(ocntr.over_slots) >0)
					gc.drawRectangle(cellX + cellWidth, cellY + cellHeight /3, cellWidth * (Integer.parseInt(ocntr.over_slots) -1) + (cellWidth/2), cellHeight / 3);
			}else if(PrintConfig.getParseInteger(ocntr.over_sloth) > 0){
				// With a positive over_sloth each box is also raised by that many cell heights.
				// When neither side count is set, a bar a third of a cell wide rises from the cell
				// instead. Example: over_sloth 2 with cellHeight 15 gives a bar 22 high starting
				// at cellY - 22.
				if(PrintConfig.getParseInteger(ocntr.over_slotp) >0 && PrintConfig.getParseInteger(ocntr.over_slots) == 0)
					gc.drawRectangle(cellX - ((Integer.parseInt(ocntr.over_slotp) -1)  *cellWidth)-(cellWidth/2), cellY + (cellHeight/3)-Integer.parseInt(ocntr.over_sloth) * cellHeight, Integer.parseInt(ocntr.over_slotp) * cellWidth, cellHeight/3+ Integer.parseInt(ocntr.over_sloth) * cellHeight);
				else if(PrintConfig.getParseInteger(ocntr.over_slotp) == 0 && PrintConfig.getParseInteger(ocntr.over_slots) >0  ){
					gc.drawRectangle(cellX + cellWidth / 2 , cellY + (cellHeight/3)-Integer.parseInt(ocntr.over_sloth) * cellHeight, Integer.parseInt(ocntr.over_slots) * cellWidth, cellHeight / 3 + Integer.parseInt(ocntr.over_sloth) * cellHeight);
				}else if(PrintConfig.getParseInteger(ocntr.over_slotp) >0 && PrintConfig.getParseInteger(ocntr.over_slots) >0 )
					gc.drawRectangle(cellX - ((Integer.parseInt(ocntr.over_slotp) -1)  *cellWidth)-(cellWidth/2), cellY + (cellHeight/3)-Integer.parseInt(ocntr.over_sloth) * cellHeight, (Integer.parseInt(ocntr.over_slots) + Integer.parseInt(ocntr.over_slotp)) * cellWidth, cellHeight/3+ Integer.parseInt(ocntr.over_sloth) * cellHeight);
				else
					gc.drawRectangle(cellX + cellWidth/3, cellY - (Integer.parseInt(ocntr.over_sloth)- 1) * cellHeight  -cellHeight/2,cellWidth / 3, (Integer.parseInt(ocntr.over_sloth)- 1) * cellHeight + cellHeight/2);
			}
				
				
				
				// Picks the raw letter for the current subject; config.getPrefix may still replace
				// it below.
				String prefix = "";
				if("POD".equals(subject)){
					String spod = ocntr.pod;				
					prefix = DataHelper.getPod(spod).getAbbrNm(); 
					if(prefix.length() > 1)
						prefix = prefix.substring(0,1);
					
					// With color on, the POD's foreground color is used, unless bcolor_loading is
					// set and the container's POL differs from the current port; in that case the
					// letter stays black.
					if(config.bcolor){
						if(StringUtils.isEmpty(ocntr.pod))
							gc.setForeground(SharedColors.COLOR_BLACK);
						else{
							if(!config.bcolor_loading){
								gc.setForeground(ColorConverter.toColor(DataHelper.getPod(ocntr.pod).getFrgrndColrCtnt()));
							}
							else if(OasisDataManager.getIndicator().getPort().equals(ocntr.getPol())){
								gc.setForeground(ColorConverter.toColor(DataHelper.getPod(ocntr.pod).getFrgrndColrCtnt()));
							}					
							else
								gc.setForeground(SharedColors.COLOR_BLACK);
						}				
					}
					else
						gc.setForeground(SharedColors.COLOR_BLACK);
				}					
				else if("CNTR".equals(subject)){
					// SIZE_HIGH and SIZE_45FT keep their whole size code and other sizes their
					// first character, though the cut after getPrefix shortens any letter longer
					// than one character outside DELV.
					if(ocntr.size.equals(CntrProperty.SIZE_HIGH) || ocntr.size.equals(CntrProperty.SIZE_45FT))
						prefix = ocntr.size;
					else{
						if(ocntr.size.length() > 0)
							prefix = ocntr.size.substring(0,1);
					}
				}else if("CNTR_TYPE".equals(subject)){
					prefix = ocntr.cntr_type;					
				}else if("CARGO".equals(subject)){
					// Normal cargo gets no letter. Dangerous cargo shows its IMDG class without
					// dots, for example "2.1" becomes "21". Other cargo shows the first character
					// of its type.
					if(ocntr.cargo_type.length() > 0 && !CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type()) )
						if(ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)){
							prefix = ocntr.imdg.replace(".", "");
							
						}
						else
							prefix = ocntr.cargo_type.substring(0,1);
				}else if("DELV".equals(subject)){
					// Delivery keeps up to two characters and is the only subject whose letter is
					// not cut to one character below.
					if(ocntr.delivery.length() > 1)
						prefix = ocntr.delivery.substring(0,2);
					else if(ocntr.delivery.length()>0)
						prefix = ocntr.delivery.substring(0,1);
				}else if("WGTGRP".equals(subject)){
					if(ocntr.wgtgroup.length()>0)
						prefix = ocntr.wgtgroup.substring(0,1);
				}
				
				
					
				// Font depends on the column count: DELV always uses the text font; fewer than 8
				// columns use prefixFont_6, 8 columns prefixFont_5 and 9 columns prefixFont_4,
				// while 10 or more keep the GC's current font.
				if("DELV".equals(subject)){
					gc.setFont(config.wbayTextFont);					
				}
				else if(iRowMax < 8)
					gc.setFont(config.prefixFont_6);
				else if(iRowMax < 9)
					gc.setFont(config.prefixFont_5);
				else if(iRowMax < 10)
					gc.setFont(config.prefixFont_4);
									
				prefix = this.config.getPrefix(ocntr, prefix);
				if(prefix.length()> 1){
					if(!"DELV".equals(subject))
						prefix = prefix.substring(0,1);								
				}
				// The text width is estimated as the first character's rendered width times the
				// length, then used to center the text in the cell.
				int fontW;
				if(prefix.length()> 0)
					fontW = gc.stringExtent(prefix.substring(0,1)).x * prefix.length();
				else
					fontW = (gc.getFontMetrics().getAverageCharWidth()) * prefix.length();
				
				int fontH = gc.getFontMetrics().getHeight();
				
				gc.drawText(prefix, cellX + (cellWidth/2) - fontW / 2, cellY + (cellHeight/2) - fontH / 2);
				
			}else if(oslot.isBoccupy() && oslot.getSlot().getCellSize() == 2){
				// if empty cell draw stack mark
				// 가능하다면 stack mark까지 붙여준다.
				if (printStackMark(bay, oslot)) {
					// An occupied cell with no container gets a dark gray "x" when printStackMark
					// accepts it; the previous colors are restored so later cells are unaffected.
					gc.setFont(config.wbayTextFont);
					Color frColor = gc.getForeground();
					Color bkColor = gc.getBackground();
					gc.setForeground(SharedColors.COLOR_DARKGRAY);
					gc.setBackground(SharedColors.COLOR_WHITE);
					gc.drawText("x", cellX + (cellWidth/2) - gc.getFontMetrics().getAverageCharWidth() / 2, cellY + (cellHeight/2) - gc.getFontMetrics().getHeight() / 2);
					gc.setForeground(frColor);
					gc.setBackground(bkColor);
				}
			}else
				oslot.isBover();
		}
		catch(Exception e){
			// A failure in this cell is printed to standard output and swallowed, so drawing goes
			// on with the next cell.
			System.out.println("General Plan Print" + e.toString());
		}		
	}
	
	
	/**
	 * Decides whether a slot's content belongs on the current page. By target, only containers
	 * loading at polPort, or only those with STATUS_LI status, are kept; with target2 "DIS" only
	 * containers for currentPod are kept. A slot with no container that is not occupied is
	 * dropped, and unless isBover is true, a container whose field for the subject is empty is
	 * dropped.
	 */
	private boolean isPrintOutSlot(PlanSlot oslot){
		if(config.target.equals(ContainerManager.GET_ALL_AMTCH_POL)){
			if(oslot.getContainer() != null && !oslot.getContainer().getPol().equals(polPort))
				return false;		
		}else if(config.target.equals(CntrProperty.STATUS_LI)){
			if(oslot.getContainer() != null && !oslot.getContainer().getStatus().equals(CntrProperty.STATUS_LI))
				return false;		
		}

		if("DIS".equals(config.target2)){
			if(oslot.getContainer() != null && !oslot.getContainer().pod.equals(currentPod))
				return false;
		}
		
		if(oslot.getContainer() == null && (!oslot.isBoccupy()))
		{
			return false;
		}
		else
		{
			// check that the container has a value for the current subject
			if(!oslot.isBover()){
				if("POD".equals(subject))
				{
					if(oslot.getContainer()!= null){
						if(oslot.getContainer().pod.length() <= 0)
							return false;
					}
				}
				else if("CNTR".equals(subject))
				{
					if(oslot.getContainer() != null){
						if(oslot.getContainer().getSize().length() <= 0)
							return false;
					}
				}
				else if("CARGO".equals(subject))
				{
					if(oslot.getContainer() != null){
						if(oslot.getContainer().cargo_type.length() <= 0 || CntrProperty.CARGO_NORMAL.equals(oslot.getContainer().getCargo_type()))
							return false;				
					}
				}
				else if("DELV".equals(subject))
				{
					if(oslot.getContainer() != null){
						if(oslot.getContainer().delivery.length() <= 0)
							return false;				
					}
				}
				else if("WGTGRP".equals(subject))
				{
					if(oslot.getContainer() != null){
						if(oslot.getContainer().wgtgroup.length() <= 0)
							return false;				
					}
				}
			}
		}
		
		return true;
	}

	/*
	 * check if draw stack mark for the cell
	 */
	private boolean printStackMark(Bay bay, PlanSlot oslot) {
		// A stack mark is drawn only in "B" hatches, and only when a matching slot in a
		// neighbouring bay passes isPrintOutSlot; any exception returns false.
		try {
			
			// only for hatches of type "B"
			if(!bay.getHatchType().matches("B"))
				return false;
			
			
			// cell size 2: check the neighbouring bay
			if (bay.getCellSize() == 2) {				
				// For a cell size of 2 only one neighbour is checked: the next bay when this is
				// the start bay, otherwise the previous bay.
				Bay bay2 =null;
				if(bay.getBayIdx() == bay.getStartBay())
					bay2 = OasisDataManager.getMyVessel().getBay(bay.getBayIdx() + 1);
				else
					bay2 = OasisDataManager.getMyVessel().getBay(bay.getBayIdx() - 1);					
					
				Cell cell2 = bay2.getSlot(oslot.getSlot().getRowIdx(), oslot.getSlot().getTierIdx());					
				if (cell2 == null)
					return false;
				
				PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
				
				if(oslot2 !=null && this.isPrintOutSlot(oslot2)){
					return true;
				}						
				else
					return false;

			} else {
				// check the previous bay, then the next bay
				Bay bay2 =OasisDataManager.getMyVessel().getBay(bay.getBayIdx() - 1);				
				// Other cell sizes check the previous bay first and then the next one, returning
				// true as soon as a matching slot passes isPrintOutSlot.
				Cell cell2 = bay2.getSlot(oslot.getSlot().getRowIdx(), oslot.getSlot().getTierIdx());
				
				
				PlanSlot oslot2=null;
				if(cell2 !=null){	
					oslot2 = OasisDataManager.getOslot(cell2);
					if(oslot2 !=null && this.isPrintOutSlot(oslot2)){
						return true;						
					}
				}				
				
				bay2 =OasisDataManager.getMyVessel().getBay(bay.getBayIdx() + 1);				
				cell2 = bay2.getSlot(oslot.getSlot().getRowIdx(), oslot.getSlot().getTierIdx());
				if(cell2 != null){
					oslot2 = OasisDataManager.getOslot(cell2);
					if(oslot2!= null && isPrintOutSlot(oslot2))
						return true;
					else
						return false;
					
				}
				
				return false;
			}
		}
		catch(Exception e){
			System.out.println("General Plan Print" + e.toString());
			return false;
		}
	}

	
	/**
	 * Dialog opened by PrintAction in preview mode; changePage and changeZoom hand their redrawn
	 * images to it, so they depend on a preview pass having run.
	 */
	private PreviewImageDialog preview;
	
	/**
	 * Redraws the preview for the subject at position page in printList, disposing the previous
	 * image first; page must be a valid index into that list.
	 */
	@Override
	public void changePage(int page) {
		if(image != null)
			image.dispose();
		
		currentPage = page;
		subject = (String)printList.get(page);
		StartPrintOnePage(true);
		preview.setImage(image);
	}

	@Override
	public void changeZoom(int zoom) {
		// Stores the new line width and redraws the current subject's page with it.
		currentZoom = zoom;
		if(image != null)
			image.dispose();		
		
		printBayOutline(true);
		preview.setImage(image);
	}

	@Override
	public void print(Printer printer) {
		// The printer must be set before PrintAction, since it starts the job and disposes the
		// printer at the end. The preview's printer is put back for later page and zoom changes.
		Printer previewPrinter = config.printer;
		config.printer = printer;
		try {
			PrintAction(false);
		} finally {
			config.printer = previewPrinter;
		}
	}
	
}
