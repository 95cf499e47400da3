/*
 * Prints the rows of an SWT Table as a paged container report: a heading with the current search
 * condition, a per-POD summary grid with a grand total row, and then one detail line per
 * container. CommandPrint drives the flow. initData turns each table row into a VContainer through
 * setVContainer and adds per-POD counts to the total map. The print dialog then supplies the
 * printer and the page range, and drawHead, drawConatiner and drawEnd draw onto one GC. The
 * drawing methods share mutable state: yLoc is the vertical cursor, pageNo the page counter, and
 * xSpc, ySpc and xFont the spacing units that initSpace must set before any layout.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.print.obj.ContainerSum;
import com.evratia.client.plan.tool.obj.SearchOption;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class PrintCntrOperation {
	/**
	 * Built in CommandPrint after the dialog returns; supplies the printer, the printable area
	 * (myArea), the text font and the page header drawing.
	 */
	PrintConfig config;
	Printer printer;
	Rectangle clientArea;
	/**
	 * rectArea is clientArea with topMargin removed from its top; every drawing method lays out
	 * content inside rectArea.
	 */
	Rectangle rectArea;
	int topMargin = 90;
	int bottomMargin = 20;
	/**
	 * xSpc is one ninetieth of rectArea's width and serves as the column unit for detail rows;
	 * ySpc is the font line height; xFont is the average character width, used to centre text.
	 */
	int xSpc;
	int ySpc;
	int xFont;
	/**
	 * Top of the next text line; drawHead resets it for each page and every drawing step moves it
	 * down.
	 */
	int yLoc;
	/**
	 * Counts finished pages; it is incremented before each drawEnd, so footers read 1, 2, 3 and so
	 * on.
	 */
	int pageNo;
	
	/**
	 * Container objects in table row order, as built by initData.
	 */
	ArrayList cntrs;
	/**
	 * Maps each POD string to its ContainerSum; drawSummary rebuilds subTotal from it as the grand
	 * total.
	 */
	Hashtable total;
	ContainerSum subTotal;
	String condition;
	
	/**
	 * Copied from PrinterData; a pageScope of 0 (SWT's all-pages scope) prints every page, and any
	 * other scope makes drawConatiner use startPage and endPage to decide which pages to open and
	 * when to stop.
	 */
	int startPage;
	int endPage;
	int pageScope;
	
	public void PrintCntrOperation(){
	}
	
	public void CommandPrint(Table table, Shell shell) {
		
		// The heading text is the column title of the searched property followed by its value in
		// brackets, so title T and value X give "T [ X ]".
		condition 	= CntrColumns.getColumnText(SearchOption.cntrProperty)+" [ "+SearchOption.propertyValue+" ]";
		// The table is read before the dialog opens, so a non-empty weight cell that
		// Float.parseFloat rejects throws here and no dialog is shown.
		initData(table);
		
		config = new PrintConfig();
		PrintDialog dialog = new PrintDialog(shell);
		PrinterData printerData = dialog.open();
		// A cancelled dialog returns null and the method ends before any Printer or job exists,
		// though cntrs and total are already filled.
		if(printerData != null) {
			// The Printer made from the chosen data goes into config, and later lines read
			// printer, myArea and textFont back from it.
			config.initPlanConfig(2, new Printer(printerData));
		}else{
			return;
		}
		
		// The scope and range are kept for the paging decisions in drawConatiner.
		startPage	= printerData.startPage;
		endPage 	= printerData.endPage;
		pageScope 	= printerData.scope;
				
		printer = config.printer;
		GC gc = new GC(printer);
		
		clientArea = config.myArea;
		// For example, a client area at y 50 with height 3000 gives rectArea y 140 and height
		// 2910.
		rectArea 	= new Rectangle(clientArea.x, clientArea.y + topMargin, clientArea.width, clientArea.height - topMargin);
		
		printer.startJob("General Container");
		// The first page is always opened, whatever range was chosen.
		printer.startPage();
		pageNo = 0;
		
		gc.setFont(config.textFont);
		// Spacing must be known before drawHead, which sets the font again and recomputes it.
		initSpace(gc);
		// Only the first page carries the summary grid; later pages call drawHead with false.
		drawHead(gc, rectArea, true);
		drawConatiner(gc, rectArea);
		// The last page still needs its footer, so pageNo is incremented for it as drawConatiner
		// does at each break.
		pageNo++;
		drawEnd(gc, rectArea);
		printer.endPage();
		printer.endJob();
		
	}
	
	/**
	 * Builds cntrs and total from every row; a row whose data is a VContainer reuses that object,
	 * so the cell texts are written into the very object the table item holds.
	 */
	private void initData(Table table) {	
		cntrs = new ArrayList();
		total = new Hashtable();
		VContainer cntr = null; 
		for(int i=0; i<table.getItemCount(); i++) {
			
			cntr = new VContainer();
			if(table.getItem(i).getData() != null && table.getItem(i).getData() instanceof VContainer){
				cntr = (VContainer)table.getItem(i).getData();
			}
			
			// Each column index is passed; indexes with no case in setVContainer leave the
			// container unchanged.
			for(int j=0; j<table.getColumnCount();j++){
				cntr = setVContainer(cntr, j, table.getItem(i).getText(j));
			}
			cntrs.add(cntr);
			// The first container of a POD creates its sum; Hashtable throws NullPointerException
			// for a null key, so a row whose POD is null fails here.
			ContainerSum sum = (ContainerSum)total.get(cntr.getPod());
			if(sum==null){
				sum = new ContainerSum();
			}
			sum.setPod(cntr.getPod());
			// setVContainer turns any F/E text other than FE_E into FE_F, so such rows count as
			// full; a size matching none of the four constants lands in no size bucket but still
			// counts in the totals below.
			if(cntr.getFe().equals(CntrProperty.FE_F)){
				if(cntr.getSize().equals(CntrProperty.SIZE_20)){
					sum.setUnit20f(sum.getUnit20f()+1);
				}else if(cntr.getSize().equals(CntrProperty.SIZE_40)){
					sum.setUnit40f(sum.getUnit40f()+1);
				}else if(cntr.getSize().equals(CntrProperty.SIZE_HIGH)){
					sum.setUnit4hf(sum.getUnit4hf()+1);					
				}else if(cntr.getSize().equals(CntrProperty.SIZE_45FT)){
					sum.setUnit45f(sum.getUnit45f()+1);	
				}
			}else if(cntr.getFe().equals(CntrProperty.FE_E)){
				if(cntr.getSize().equals(CntrProperty.SIZE_20)){
					sum.setUnit20e(sum.getUnit20e()+1);
				}else if(cntr.getSize().equals(CntrProperty.SIZE_40)){
					sum.setUnit40e(sum.getUnit40e()+1);
				}else if(cntr.getSize().equals(CntrProperty.SIZE_HIGH)){
					sum.setUnit4he(sum.getUnit4he()+1);					
				}else if(cntr.getSize().equals(CntrProperty.SIZE_45FT)){
					sum.setUnit45e(sum.getUnit45e()+1);	
				}
			}
			
			// Reefer and DG counts are independent of size and of each other, so one container can
			// add to both.
			if(!StringUtils.isEmpty(cntr.getTemp())){
				sum.setUnitRf(sum.getUnitRf()+1);
			}
			
			if(!StringUtils.isEmpty(cntr.getImdg())){
				sum.setUnitDg(sum.getUnitDg()+1);
			}
			
			if(cntr.getCntr_type().equals(CntrProperty.CARGO_BREAKBULK)){
				sum.setUnitBb(sum.getUnitBb()+1);			
			}else if(cntr.getCntr_type().equals(CntrProperty.CARGO_AWKWARD)){
				sum.setUnitAk(sum.getUnitAk()+1);
			}
			
			// Every row adds one unit and its weight, so totalUnit can exceed the sum of the size
			// buckets.
			sum.setTotalUnit(sum.getTotalUnit()+1);
			sum.setTotalWeight(sum.getTotalWeight()+cntr.getWeight());
			
			// Storing the sum again is harmless for an existing POD and needed for a new one.
			total.put(sum.getPod(), sum);
		}
		
	}

	/**
	 * For example, a width of 9000 gives xSpc 100; the font metrics come from whatever font is set
	 * on the GC at the call.
	 */
	private void initSpace(GC gc) {
		xSpc = rectArea.width/90;
		ySpc = gc.getFontMetrics().getHeight();
		xFont = gc.getFontMetrics().getAverageCharWidth();
	}

	/**
	 * The grid unit x is a width eighteenth, and the columns fill exactly 18 units: POD 2, four
	 * full sizes, four empty sizes, RF/DG/BB/AK 1 each, TOTAL 2, WEIGHT 2. Each label is centred
	 * by subtracting half its estimated width (length times xFont) from the column centre, so with
	 * x 500 "POD" starts at rectArea.x+500-3*xFont/2.
	 */
	private void drawSummary(GC gc) {
		DecimalFormat df = new DecimalFormat("#.#");
		String text;
		// A fresh grand total for each call, so the TOTAL row starts from zero.
		subTotal = new ContainerSum();
		int x = rectArea.width/18;
		
		gc.drawText("1. Summary", rectArea.x, yLoc);
		yLoc+=ySpc;
		
		// The header block is two lines tall: Full and Empty sit on the first line above their
		// size sub-headers, while POD, RF, DG, BB, AK, TOTAL and WEIGHT span both lines with the
		// label at half a line down.
		text = "POD";
		gc.drawText(text, rectArea.x+x-text.length()*xFont/2, yLoc+ySpc/2);
		gc.drawRectangle(rectArea.x, yLoc, x*2, ySpc*2);
		
		text = "Full";
		gc.drawText(text, rectArea.x+x*4-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*2, yLoc, x*4, ySpc);
		
		text = "20";
		gc.drawText(text, rectArea.x+x*5/2-text.length()*xFont/2, yLoc+ySpc);
		gc.drawRectangle(rectArea.x+x*2, yLoc+ySpc, x, ySpc);
		
		text = "40";
		gc.drawText(text, rectArea.x+x*7/2-text.length()*xFont/2, yLoc+ySpc);
		gc.drawRectangle(rectArea.x+x*3, yLoc+ySpc, x, ySpc);
		
		text = "HC";
		gc.drawText(text, rectArea.x+x*9/2-text.length()*xFont/2, yLoc+ySpc);
		gc.drawRectangle(rectArea.x+x*4, yLoc+ySpc, x, ySpc);
		
		text = "45";
		gc.drawText(text, rectArea.x+x*11/2-text.length()*xFont/2, yLoc+ySpc);
		gc.drawRectangle(rectArea.x+x*5, yLoc+ySpc, x, ySpc);
		
		text = "Empty";
		gc.drawText(text, rectArea.x+x*8-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*6, yLoc, x*4, ySpc);
		
		text = "20";
		gc.drawText(text, rectArea.x+x*13/2-text.length()*xFont/2, yLoc+ySpc);
		gc.drawRectangle(rectArea.x+x*6, yLoc+ySpc, x, ySpc);
		
		text = "40";
		gc.drawText(text, rectArea.x+x*15/2-text.length()*xFont/2, yLoc+ySpc);
		gc.drawRectangle(rectArea.x+x*7, yLoc+ySpc, x, ySpc);
		
		text = "HC";
		gc.drawText(text, rectArea.x+x*17/2-text.length()*xFont/2, yLoc+ySpc);
		gc.drawRectangle(rectArea.x+x*8, yLoc+ySpc, x, ySpc);
		
		text = "45";
		gc.drawText(text, rectArea.x+x*19/2-text.length()*xFont/2, yLoc+ySpc);
		gc.drawRectangle(rectArea.x+x*9, yLoc+ySpc, x, ySpc);
		
		text = "RF";
		gc.drawText(text, rectArea.x+x*21/2-text.length()*xFont/2, yLoc+ySpc/2);
		gc.drawRectangle(rectArea.x+x*10, yLoc, x, ySpc*2);
		
		text = "DG";
		gc.drawText(text, rectArea.x+x*23/2-text.length()*xFont/2, yLoc+ySpc/2);
		gc.drawRectangle(rectArea.x+x*11, yLoc, x, ySpc*2);
		
		text = "BB";
		gc.drawText(text, rectArea.x+x*25/2-text.length()*xFont/2, yLoc+ySpc/2);
		gc.drawRectangle(rectArea.x+x*12, yLoc, x, ySpc*2);
		
		text = "AK";
		gc.drawText(text, rectArea.x+x*27/2-text.length()*xFont/2, yLoc+ySpc/2);
		gc.drawRectangle(rectArea.x+x*13, yLoc, x, ySpc*2);
		
		text = "TOTAL";
		gc.drawText(text, rectArea.x+x*15-text.length()*xFont/2, yLoc+ySpc/2);
		gc.drawRectangle(rectArea.x+x*14, yLoc, x*2, ySpc*2);
		
		text = "WEIGHT";
		gc.drawText(text, rectArea.x+x*17-text.length()*xFont/2, yLoc+ySpc/2);
		gc.drawRectangle(rectArea.x+x*16, yLoc, x*2, ySpc*2);
		
		// Together with the increment at the top of the loop, the first POD row lands two lines
		// below the header's top, just under the two-line header.
		yLoc+=ySpc;
		
		// Rows come out in the Hashtable's iteration order, not sorted by POD.
		Iterator keys = total.keySet().iterator();
		while(keys.hasNext()){
			String key = (String)keys.next();
			ContainerSum sum = (ContainerSum)total.get(key);
			yLoc+=ySpc;
			text = sum.getPod();
			gc.drawText(text, rectArea.x+x-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x, yLoc, x*2, ySpc);
						
			text = String.valueOf(sum.getUnit20f());
			gc.drawText(text, rectArea.x+x*5/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*2, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnit40f());
			gc.drawText(text, rectArea.x+x*7/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*3, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnit4hf());
			gc.drawText(text, rectArea.x+x*9/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*4, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnit45f());
			gc.drawText(text, rectArea.x+x*11/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*5, yLoc, x, ySpc);
		
			text = String.valueOf(sum.getUnit20e());
			gc.drawText(text, rectArea.x+x*13/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*6, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnit40e());
			gc.drawText(text, rectArea.x+x*15/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*7, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnit4he());
			gc.drawText(text, rectArea.x+x*17/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*8, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnit45e());
			gc.drawText(text, rectArea.x+x*19/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*9, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnitRf());
			gc.drawText(text, rectArea.x+x*21/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*10, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnitDg());
			gc.drawText(text, rectArea.x+x*23/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*11, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnitBb());
			gc.drawText(text, rectArea.x+x*25/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*12, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getUnitAk());
			gc.drawText(text, rectArea.x+x*27/2-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*13, yLoc, x, ySpc);
			
			text = String.valueOf(sum.getTotalUnit());
			gc.drawText(text, rectArea.x+x*15-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*14, yLoc, x*2, ySpc);
			
			// "#.#" keeps at most one decimal, so 12345.67 prints as "12345.7" and 20.0 as "20".
			text = df.format(sum.getTotalWeight());
			gc.drawText(text, rectArea.x+x*17-text.length()*xFont/2, yLoc);
			gc.drawRectangle(rectArea.x+x*16, yLoc, x*2, ySpc);
			
			// Each POD's counts add into subTotal for the TOTAL row drawn after the loop.
			subTotal.setUnit20f(subTotal.getUnit20f()+sum.getUnit20f());
			subTotal.setUnit40f(subTotal.getUnit40f()+sum.getUnit40f());
			subTotal.setUnit4hf(subTotal.getUnit4hf()+sum.getUnit4hf());
			subTotal.setUnit45f(subTotal.getUnit45f()+sum.getUnit45f());		
			subTotal.setUnit20e(subTotal.getUnit20e()+sum.getUnit20e());
			subTotal.setUnit40e(subTotal.getUnit40e()+sum.getUnit40e());
			subTotal.setUnit4he(subTotal.getUnit4he()+sum.getUnit4he());
			subTotal.setUnit45e(subTotal.getUnit45e()+sum.getUnit45e());
			subTotal.setUnitRf(subTotal.getUnitRf()+sum.getUnitRf());
			subTotal.setUnitDg(subTotal.getUnitDg()+sum.getUnitDg());
			subTotal.setUnitBb(subTotal.getUnitBb()+sum.getUnitBb());
			subTotal.setUnitAk(subTotal.getUnitAk()+sum.getUnitAk());
			
			subTotal.setTotalUnit(subTotal.getTotalUnit()+sum.getTotalUnit());
			subTotal.setTotalWeight(subTotal.getTotalWeight()+sum.getTotalWeight());
		}
		yLoc+=ySpc;
		
		text = "TOTAL";
		gc.drawText(text, rectArea.x+x-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x, yLoc, x*2, ySpc);
						
		text = String.valueOf(subTotal.getUnit20f());
		gc.drawText(text, rectArea.x+x*5/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*2, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnit40f());
		gc.drawText(text, rectArea.x+x*7/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*3, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnit4hf());
		gc.drawText(text, rectArea.x+x*9/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*4, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnit45f());
		gc.drawText(text, rectArea.x+x*11/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*5, yLoc, x, ySpc);
	
		text = String.valueOf(subTotal.getUnit20e());
		gc.drawText(text, rectArea.x+x*13/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*6, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnit40e());
		gc.drawText(text, rectArea.x+x*15/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*7, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnit4he());
		gc.drawText(text, rectArea.x+x*17/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*8, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnit45e());
		gc.drawText(text, rectArea.x+x*19/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*9, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnitRf());
		gc.drawText(text, rectArea.x+x*21/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*10, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnitDg());
		gc.drawText(text, rectArea.x+x*23/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*11, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnitBb());
		gc.drawText(text, rectArea.x+x*25/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*12, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getUnitAk());
		gc.drawText(text, rectArea.x+x*27/2-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*13, yLoc, x, ySpc);
		
		text = String.valueOf(subTotal.getTotalUnit());
		gc.drawText(text, rectArea.x+x*15-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*14, yLoc, x*2, ySpc);
		
		text = df.format(subTotal.getTotalWeight());
		gc.drawText(text, rectArea.x+x*17-text.length()*xFont/2, yLoc);
		gc.drawRectangle(rectArea.x+x*16, yLoc, x*2, ySpc);
		
		// Half a blank line separates the grid from the detail section title.
		yLoc+=ySpc*3/2;
		gc.drawText("2. Container Detail", rectArea.x, yLoc);
		yLoc+=ySpc;
	}
	
	/**
	 * Draws the top of every page: config's header, a solid rule at the top of rectArea, the
	 * condition line, the optional summary, the detail column titles and a dotted rule. Each title
	 * is centred at xSpc*n-xSpc/2; with xSpc 100, "Position" is centred at rectArea.x+350.
	 * drawConatiner uses the same multipliers, so the two must change together.
	 */
	private void drawHead(GC gc, Rectangle rectArea, boolean summary) {
		config.printHeader("General Containers", gc, rectArea);		
		
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y, rectArea.x+rectArea.width, rectArea.y);
		
		// Setting the font and recomputing spacing here makes the column layout use the text
		// font's metrics, whatever printHeader left on the GC.
		gc.setFont(config.textFont);
		initSpace(gc);
		
		// Resets the cursor to a third of a line below the top rule, starting each page's layout
		// afresh.
		yLoc 	= rectArea.y+ySpc/3;
		String text = "Container Condition : "+condition;
		gc.drawText(text, rectArea.x+xSpc, yLoc);
		yLoc+=ySpc*3/2;
		
		if(summary){
			drawSummary(gc);
		}
		
		text  = "Position";
		gc.drawText(text, rectArea.x+xSpc*4-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "Container No";
		gc.drawText(text, rectArea.x+xSpc*12-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "OPR";
		gc.drawText(text, rectArea.x+xSpc*20-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "POL";
		gc.drawText(text, rectArea.x+xSpc*25-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "POD";
		gc.drawText(text, rectArea.x+xSpc*31-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "Weight";
		gc.drawText(text, rectArea.x+xSpc*38-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "Cargo";
		gc.drawText(text, rectArea.x+xSpc*45-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "Temp";
		gc.drawText(text, rectArea.x+xSpc*51-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "IMDG";
		gc.drawText(text, rectArea.x+xSpc*57-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "ovH";
		gc.drawText(text, rectArea.x+xSpc*62-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "ovF";
		gc.drawText(text, rectArea.x+xSpc*66-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "ovA";
		gc.drawText(text, rectArea.x+xSpc*70-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "ovP";
		gc.drawText(text, rectArea.x+xSpc*74-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "ovS";
		gc.drawText(text, rectArea.x+xSpc*78-xSpc/2-text.length()*xFont/2, yLoc);
		
		text  = "Actual";
		gc.drawText(text, rectArea.x+xSpc*82-xSpc/2-text.length()*xFont/2, yLoc);
		
		yLoc+=ySpc;
		// The rule under the titles is dotted; the style goes back to solid so later lines are
		// drawn solid.
		gc.setLineStyle(SWT.LINE_DOT);
		gc.drawLine(rectArea.x, yLoc, rectArea.x+rectArea.width, yLoc);
		gc.setLineStyle(SWT.LINE_SOLID);
		
	}

	/**
	 * Draws one row per container, moving yLoc down a line first. When fewer than three lines
	 * remain above the bottom of rectArea (the footer uses the last line and a half), it breaks
	 * the page. With rectArea y 140, height 2910 and ySpc 50, the break happens once yLoc passes
	 * 2900.
	 */
	private void drawConatiner(GC gc, Rectangle rectArea) {		
		String text;
		
		OasisShiftData.getRoot().getChild().keySet().iterator();
		for(int i = 0; i<cntrs.size(); i++){
			VContainer cntr = (VContainer)cntrs.get(i);
			yLoc+=ySpc;
			if(yLoc+ySpc*3 > rectArea.y+rectArea.height){
				// pageNo+1 is the page just filled; with a range, drawing stops once page endPage
				// is full, and CommandPrint draws that page's footer and ends it.
				if(pageScope>0 && pageNo+1>=endPage) return;
				pageNo++;
				drawEnd(gc, rectArea);
				// With a range, pages before startPage are still laid out so that positions and
				// numbers stay right, but no printer page is opened for them, except page 1, which
				// CommandPrint always opens and which is ended here. With startPage 3, page 1 is
				// ended, page 2 is neither started nor ended, and page 3 is started.
				if(pageScope==0 || pageNo ==1 || pageNo+1>startPage) printer.endPage();
				if(pageScope==0 || pageNo+1>=startPage) printer.startPage();
				drawHead(gc, rectArea, false);
				// One blank line after the titles; together with the loop's step, the first row
				// sits two lines below the dotted rule.
				yLoc+=ySpc;
			}
			
			// Joins the bay, row and tier pieces that setVContainer cut from the position column,
			// so "010203" prints as "010203" again.
			text  = cntr.getBay()+cntr.getRow()+cntr.getTier();
			gc.drawText(text, rectArea.x+xSpc*4-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getContainer_no();
			gc.drawText(text, rectArea.x+xSpc*12-xSpc/2-text.length()*xFont/2, yLoc);			
			
			text  = cntr.getOperator();
			gc.drawText(text, rectArea.x+xSpc*20-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getPol();
			gc.drawText(text, rectArea.x+xSpc*25-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getPod();
			gc.drawText(text, rectArea.x+xSpc*31-xSpc/2-text.length()*xFont/2, yLoc);
			
			// String.valueOf on a float gives text such as "12.5", or "0.0" for a container with
			// no weight set.
			text  = String.valueOf(cntr.getWeight());
			gc.drawText(text, rectArea.x+xSpc*38-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getSpecial();
			gc.drawText(text, rectArea.x+xSpc*45-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getTemp();
			gc.drawText(text, rectArea.x+xSpc*51-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getImdg();
			gc.drawText(text, rectArea.x+xSpc*57-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getOver_h();
			gc.drawText(text, rectArea.x+xSpc*62-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getOver_f();
			gc.drawText(text, rectArea.x+xSpc*66-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getOver_a();
			gc.drawText(text, rectArea.x+xSpc*70-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getOver_p();
			gc.drawText(text, rectArea.x+xSpc*74-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getOver_s();
			gc.drawText(text, rectArea.x+xSpc*78-xSpc/2-text.length()*xFont/2, yLoc);
			
			text  = cntr.getOver_acutal();
			gc.drawText(text, rectArea.x+xSpc*82-xSpc/2-text.length()*xFont/2, yLoc);
			
		}
	}
	
	/**
	 * Draws a solid rule a line and a half above the bottom of rectArea, with the current pageNo
	 * centred in the last half line, so callers must increment pageNo first.
	 */
	private void drawEnd(GC gc, Rectangle rectArea) {
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y+rectArea.height-ySpc*3/2, rectArea.x+rectArea.width, rectArea.y+rectArea.height-ySpc*3/2);
		gc.drawText(String.valueOf(pageNo), rectArea.x+rectArea.width/2-xSpc/2-String.valueOf(pageNo).length()*xFont/2, rectArea.y+rectArea.height-ySpc/2);
		
	}
	
	/**
	 * Stores one cell's text in the field for its column index and returns the same object, which
	 * initData assigns back on each call.
	 */
	private VContainer setVContainer(VContainer cntr, int columnIndex, String value){
		switch(columnIndex){
			case	0 :	// STATUS
				cntr.setStatus(value);
				break;	
			case	1 :	// CNTR_NO
				cntr.setContainer_no(value);
				break;	
			case	2 :	// POSITION
				// The position is cut into two-character pieces only as far as the text reaches:
				// "0102" sets bay "01" and row "02" and leaves tier as it was, and text shorter
				// than two characters sets nothing.
				if(value.length() > 1)	cntr.setBay(value.substring(0, 2));	
				if(value.length() > 3)	cntr.setRow(value.substring(2, 4));	
				if(value.length() > 5)	cntr.setTier(value.substring(4, 6));
				break;	
			case	3 :	// OPERATOR
				cntr.setOperator(value);
				break;	
			case	4 :	// KIND
				cntr.setSztp(value);
				break;	
			case	5 :	// F/E
				// Any value other than FE_E, empty text included, is stored as FE_F.
				if(value.equals(CntrProperty.FE_E)){
					cntr.setFe(CntrProperty.FE_E);
				}else{
					cntr.setFe(CntrProperty.FE_F);
				}				
				break;	
			case	6 :	// CARGO_TYPE
				cntr.setCargo_type(value);
				break;	
			case	7 :	// POR
				cntr.setPor(value);
				break;	
			case	8 :	// POL
				cntr.setPol(value);
				break;	
			case	9 :	// POD
				cntr.setPod(value);
				break;	
			case	10 :	// POD2
				cntr.setPod2(value);
				break;	
			case	11 :	// FPOD
				cntr.setFpod(value);
				break;	
			case	12 :	// FDEST
				cntr.setFdest(value);
				break;	
			case	13 :	// WGT
				// An empty weight is skipped; a non-numeric one throws NumberFormatException.
				if(value.trim().length() > 0)	cntr.setWeight(Float.parseFloat(value));
				break;	
			case	15 :	// WGT_GRP
				cntr.setWgtgroup(value);
				break;	
			case	16 :	// DG
				cntr.setImdg(value);
				break;	
			case	17 :	// UNNO
				cntr.setUnno(value);
				break;	
			case	18 :	// DELIVERY
				cntr.setDelivery(value);
				break;	
			case	19 :	// TEMP
				cntr.setTemp(value);
				break;	
			case	20 :	// HI
				String[] hi = value.split("/");
				if(hi.length==1){
					cntr.setHi1(hi[0]);
				}else if(hi.length==2){
					cntr.setHi2(hi[1]);
				}
				break;	
			case	21 :	// OVER_H
				cntr.setOver_h(value);
				break;	
			case	22 :	// OVER_F
				cntr.setOver_f(value);
				break;	
			case	23 :	// OVER_A
				cntr.setOver_a(value);
				break;	
			case	24 :	// OVER_P
				cntr.setOver_p(value);
				break;	
			case	25 :	// OVER_S
				cntr.setOver_s(value);
				break;	
			case	26 :	// OVER_SL_OTH
				cntr.setOver_sloth(value);
				break;	
			case	27 :	// OVER_SL_PORT
				cntr.setOver_slotp(value);
				break;	
			case	28 :	// OVER_SL_STBD
				cntr.setOver_slots(value);
				break;	
			case	29 :	// OVER_SL_AFT
				cntr.setOver_slotf(value);
				break;	
			case	30 :	// OVER_SL_BOW
				cntr.setOver_slota(value);
				break;	
			case	31 :	// REMARK_LOC
				cntr.setRemark(value);
				break;	
			case	32 :	// REMARK_LS
				cntr.setRemark2(value);
				break;	
			case	33 :	// MRNRN_NO
				cntr.setCod(value);
				break;	
			case	34 :	// MRNRN_RSN
				cntr.setCod_rsn(value);
				break;	
			case	35 :	// PREPOSITION
				// Same two-character split as the position column, applied to the previous
				// position.
				if(value.length() > 1)	cntr.setPrebay(value.substring(0, 2));	
				if(value.length() > 3)	cntr.setPrerow(value.substring(2, 4));	
				if(value.length() > 5)	cntr.setPretier(value.substring(4, 6));
				break;	
			case	36 :	// PORT
				cntr.setShift_port(value);
				break;	
			case	37 :	// SHIFT_REASON
				cntr.setShift_rsn(value);
				break;	
			case	38 :	// SHIFT_ACCT
				cntr.setShift_acct(value);
				break;	
			case	39 :	// SHIFT_RESP
				cntr.setShift_resp(value);
				break;
			case	40 :	// SHIFT_TYPE
				cntr.setShift_type(value);
				break;
			case	41 :	// SHIFT_LOC
				cntr.setShift_loc(value);
				break;
			case	42 :	// BL_NO
				cntr.setBl_no(value);
				break;	
			case	43 :	// BOOKING_NO
				cntr.setBook_no(value);
				break;	
			case	44 :	// SIZE
				// initData compares this value against the four size constants to choose a summary
				// bucket.
				cntr.setSize(value);
				break;	
		}
		return cntr;
	}
	

}
