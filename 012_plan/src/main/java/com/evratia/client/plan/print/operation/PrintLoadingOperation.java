/*
 * Prints a landscape table of the loaded containers. Rows are POLs, each split into one band per
 * operator, and column groups are PODs, each split into 20, 40, HC and 45 sizes and full/empty.
 * commandPrint first builds summary through calcCurrentCntrs, then pages over slices of POLs (6 or
 * 3 per page) and groups of up to 4 PODs, calling drawFormat, drawData and the total methods for
 * each page. drawData fills podTotal and polTotal. drawTotalXandTotal folds podTotal into
 * grandTotal, which feeds the Grand Total and Weight rows, and drawTotalY empties polTotal after
 * drawing the right-hand TOTAL column. All positions derive from a 34-column by 41-row grid (xSpc,
 * ySpc) and the current font metrics (xSpell, ySpell).
 */
package com.evratia.client.plan.print.operation;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.print.obj.ContainerSum;
import com.evratia.client.plan.print.view.PrintConfig;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

public class PrintLoadingOperation {
	private String OPERATOR_OWN = "CLT";
	private String OPERATOR_OTHER = "etc.";
	
	private boolean OPTION_OPERATOR;
	
	/**
	 * One ContainerSum per distinct (POL, POD, operator) key, built by setSummary and searched by
	 * getData.
	 */
	private ArrayList summary;
	/**
	 * Per (POD, operator) totals for the page being drawn; drawData creates it when first needed
	 * and drawTotalXandTotal replaces it with an empty list after each page.
	 */
	private ArrayList podTotal;
	/**
	 * Per (POL, operator) totals, summed over every POD page of the current POL slice; drawTotalY
	 * empties it on the slice's last page.
	 */
	private ArrayList polTotal;
	/**
	 * Per-POD totals merged over operators and over every page drawn so far in the job; nothing
	 * clears it, so a page from an earlier POL slice shows sums only for the POLs printed up to
	 * that page.
	 */
	private ArrayList grandTotal = new ArrayList();
	/**
	 * Distinct POL, POD and operator codes in first-seen order, filled by setDupCode; a code's
	 * index is its row, column group or band on the page.
	 */
	private ArrayList pols = new ArrayList();
	private ArrayList pods = new ArrayList();
	private ArrayList opers = new ArrayList();
	private ContainerSum total = new ContainerSum();

	/**
	 * POL block height multiplier: 1 gives blocks of 6 ySpc and 6 POLs per page, 2 gives blocks of
	 * 12 ySpc and 3 POLs per page, which leaves more height for each operator band.
	 */
	private int polWidth = 2;
	PrintConfig config;
	Printer printer;
	Rectangle clientArea;
	Rectangle rectArea;
	//space
	int pageWidth;
	int pageHeight;
	int leftMargin = 10;
	int rightMargin = 10;
	/**
	 * Space kept above the grid for the printed header; rectArea starts this far below clientArea
	 * and is this much shorter.
	 */
	int topMargin = 60;
	int bottomMargin = 20;
	/**
	 * Width of one of 34 columns: column 0 is the POL, column 1 the operator, then four 8-column
	 * groups at 2-9, 10-17, 18-25 and 26-33, the last also used for TOTAL.
	 */
	int xSpc;
	int yLoc;
	/**
	 * Height of one of 41 rows; rows 0 to 2 are the header with POD names, sizes and F/E letters.
	 */
	int ySpc;
	/**
	 * Average character width and line height of the current font, used to centre text in a cell.
	 */
	int xSpell;
	int ySpell;
	/**
	 * Pixels left over from splitting the width into 34 columns; with width 1000, xSpc is 29,
	 * 34*29 is 986, and this is 14.
	 */
	private int xRemain;
	private float yRemain;

	public void PrintLoadingOperation(){
	}
	/**
	 * Runs the whole job: landscape setup, data gathering, then one page per POL slice and POD
	 * group, each drawn in the fixed order format, data, totals, grand total, weight.
	 */
	public void commandPrint(boolean operator, PrinterData printerData){
		config = new PrintConfig();
		OPTION_OPERATOR = operator;
		
		printerData.orientation = PrinterData.LANDSCAPE;
		printer = new Printer(printerData);
		config.initPlanConfig(PrinterData.LANDSCAPE, printer);
		
		// From here on all drawing and paging go to config.printer, the printer as initPlanConfig
		// left it.
		printer = config.printer;
		printer.startJob("Loaded Container Summary"); // the string is the job name - shows up in the printer's job list
		GC gc = new GC(printer);
		clientArea = config.myArea;
		// The grid area is clientArea less topMargin at the top; the Weight row is drawn in the
		// band just below rectArea's bottom edge.
		rectArea = new Rectangle(clientArea.x, 
				 				 clientArea.y + topMargin, 
				 				 (clientArea.width),
				 				 (clientArea.height - topMargin));
		// The first page is opened before the loop; each page end opens the next one, except at
		// the very end of the last POL slice.
		printer.startPage();
		// initSpace reads rectArea.width, so it must follow the rectArea assignment.
		initSpace();
		summary = new ArrayList();
		calcCurrentCntrs();

		// With fewer than 9 operators, polWidth becomes 1 and each page holds 6 POLs; with 9 or
		// more it stays 2 and each page holds 3 taller POL blocks.
		if(this.opers.size() < 9)
			polWidth = 1;


		// i is the first POL of the current slice; it is advanced inside the body, not by the loop
		// header.
		for(int i = 0 ; i < pols.size() ; ){
			// Division binds first, so with polWidth 2 this tests i+3 < pols.size(); it is true
			// while more POLs remain after this slice.
			if(i+6/polWidth < pols.size()){
				// The condition is <=, so the final pass always has fewer than 4 PODs and falls
				// into the else branch, leaving group 3 free for TOTAL. With 5 PODs, j is 0 (PODs
				// 0-3) then 4 (POD 4 plus TOTAL). With 8 PODs, j is 0, 4, then 8, and the last
				// page holds only TOTAL.
				for(int j = 0 ; j <= pods.size() ; j = j+4){
					drawFormat(gc,false);			
					if(j+4 <= pods.size()){
						
						drawData(gc,i,pols.size(),j,j+4);
						drawTotalXandTotal(gc);	
						// True only on the last POD page of the slice, which is where the TOTAL
						// column goes.
						if(j > pods.size()-4)
							drawTotalY(gc,i);		
						drawGrandTotal(gc, j,j+4);
						drawWeight(gc, j, j+4);
	                    printer.endPage();
	                    printer.startPage();
					}else{
						
						drawData(gc,i,pols.size(),j,pods.size());
						drawTotalXandTotal(gc);		
						if(j > pods.size()-4)
							drawTotalY(gc,i);
						drawGrandTotal(gc, j,pods.size());
						drawWeight(gc, j,pods.size());
						// total holds the running sums for the TOTAL cell of the grand-total row.
						// It is renewed here after the last page for this POL slice.
						total =new ContainerSum();
	                    printer.endPage();
	                    printer.startPage();
	                    
					}
				}
				// Moves to the next slice of 6/polWidth POLs.
				i = i+6/polWidth;
			}else{
				// The last slice has the same POD paging; it differs in drawFormat(gc,true) and in
				// leaving no page open after its final page.
				for(int j = 0 ; j <= pods.size() ; j = j+4){
					drawFormat(gc,true);		
					if(j+4 <= pods.size()){
						
						drawData(gc,i,pols.size(),j,j+4);
						drawTotalXandTotal(gc);		
						if(j > pods.size()-4)
							drawTotalY(gc,i);			
						drawGrandTotal(gc, j,j+4);
						drawWeight(gc, j, j+4);
	                    printer.endPage();
	                    printer.startPage();		
					}else{
						
						drawData(gc,i,pols.size(),j,pods.size());
						drawTotalXandTotal(gc);		
						if(j > pods.size()-4)
							drawTotalY(gc,i);			
						drawGrandTotal(gc, j,pods.size());
						drawWeight(gc, j, pods.size());
	                    // No new page is started here, so endJob follows a closed page.
	                    printer.endPage();
					}
				}
				// Ends the outer loop after the last slice.
				i = pols.size();
			}
		}
		gc.dispose();
		printer.endJob();
	}
	/**
	 * Writes each POD's accumulated total weight from grandTotal in the row below the grid, inside
	 * that POD's 8-column group. On the last POD page it also writes the sum of all grandTotal
	 * weights in group 3.
	 */
	private void drawWeight(GC gc,int podStart,int podEnd) {
		float weight=0;
		float totWeight = 0;
		for(int i = 0 ; i < podEnd-podStart;i++){
			String pod = (String)pods.get(i+podStart);
			for(int j=0;j < grandTotal.size();j++){
				ContainerSum sum = (ContainerSum)grandTotal.get(j);
				// grandTotal holds at most one entry per POD, so the first match is the only one.
				if(sum.getPod().equals(pod)){
					weight = sum.getTotalWeight();
					gc.drawText( String.valueOf(weight), xSpc*2+xSpc*8*i+xSpc*8/2+getSpellX(String.valueOf(weight)), rectArea.y + rectArea.height + ySpc/2-ySpell/2);
					break;
				}
			}
		}
		// Same last-page test as in commandPrint, expressed through podStart.
		if(podStart > pods.size()-4){
			for(int j=0;j < grandTotal.size();j++){
				ContainerSum sum = (ContainerSum)grandTotal.get(j);
				totWeight = totWeight + sum.getTotalWeight();
			}
			gc.drawText( String.valueOf(totWeight), rectArea.x+xSpc*2+xSpc*24+xSpc*8/2+getSpellX(String.valueOf(totWeight)), rectArea.y + rectArea.height + ySpc/2-ySpell/2);
		}
	}
	/**
	 * Draws the empty grid and header labels; the font is set before initSpell so the metrics used
	 * for centring match the text that follows.
	 */
	private void drawFormat(GC gc, boolean isLastPage) {
		drawLine(gc, isLastPage);
		gc.setFont(config.bayTextFont);
		initSpell(gc);
		drawColumnHeader(gc);
	}

	private void drawTotalX(GC gc) {
		gc.drawText( "TOTAL", rectArea.x + xSpell/2, rectArea.y + (ySpc*3*12 - ySpell/2));
		ContainerSum sum ;
		for(int i = 0 ; i < opers.size() ; i++){
			for(int j = 0 ; j< pods.size();j++){
				sum = this.getPodTotal((String)pods.get(j), (String)opers.get(i));
				if(sum != null){

					gc.drawText( String.valueOf(sum.getUnit20f()), rectArea.x + (xSpc*2 + xSpc*4*j+ xSpell ) , rectArea.y + (ySpc*5+ ySpc*3*i+ySpc*30-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit20e()), rectArea.x + (xSpc*3 + xSpc*4*j+ xSpell ) , rectArea.y + (ySpc*5+ ySpc*3*i+ySpc*30-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit40f()), rectArea.x + (xSpc*4 + xSpc*4*j+ xSpell ) , rectArea.y + (ySpc*5+ ySpc*3*i+ySpc*30-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit40e()), rectArea.x + (xSpc*5 + xSpc*4*j+ xSpell ) , rectArea.y + (ySpc*5+ ySpc*3*i+ySpc*30-ySpell/2));					
					this.setGrandTotal(sum);
				}
			}
			gc.drawText( (String)opers.get(i), rectArea.x + xSpc + xSpell , rectArea.y + (ySpc*5+ ySpc*3*i+ySpc*30-ySpell/2));
		}
		podTotal = new ArrayList();
	}

	/**
	 * Adds sum into the grandTotal entry for its POD, merging all operators and POLs. Each call
	 * also adds the eight weight fields of sum to totalWeight. When the POD has no entry yet, a
	 * new one is built from sum's values and appended.
	 */
	private void setGrandTotal(ContainerSum sum) {
		ContainerSum total;
		float totWgt=0;
		for(int i=0;i < grandTotal.size();i++){
			total = (ContainerSum)grandTotal.get(i);
			if(total.getPod().equals(sum.getPod())){
				total.setUnit20f(total.getUnit20f()+sum.getUnit20f());
				total.setUnit20e(total.getUnit20e()+sum.getUnit20e());
				total.setUnit40f(total.getUnit40f()+sum.getUnit40f());
				total.setUnit40e(total.getUnit40e()+sum.getUnit40e());

				total.setUnit4hf(total.getUnit4hf()+sum.getUnit4hf());
				total.setUnit4he(total.getUnit4he()+sum.getUnit4he());
				total.setUnit45f(total.getUnit45f()+sum.getUnit45f());
				total.setUnit45e(total.getUnit45e()+sum.getUnit45e());
				
				total.setWeight20e(total.getWeight20e()+sum.getWeight20e());
				total.setWeight20f(total.getWeight20f()+sum.getWeight20f());
				total.setWeight40e(total.getWeight40e()+sum.getWeight40e());
				total.setWeight40f(total.getWeight40f()+sum.getWeight40f());
				total.setWeight45e(total.getWeight45e()+sum.getWeight45e());
				total.setWeight45f(total.getWeight45f()+sum.getWeight45f());
				total.setWeight4he(total.getWeight4he()+sum.getWeight4he());
				total.setWeight4hf(total.getWeight4hf()+sum.getWeight4hf());
				// Only the incoming weights are summed here; totalWeight itself accumulates across
				// calls.
				totWgt = sum.getWeight20e()+sum.getWeight20f()+sum.getWeight40e()+sum.getWeight40f()+sum.getWeight45e()+sum.getWeight45f()+sum.getWeight4he()+sum.getWeight4hf();
				
				total.setTotalWeight(total.getTotalWeight()+totWgt);
				return;
			}				
		}
		//if no data
		total = new ContainerSum();
		total.setPod(sum.getPod());
		total.setUnit20f(sum.getUnit20f());
		total.setUnit20e(sum.getUnit20e());
		total.setUnit40f(sum.getUnit40f());
		total.setUnit40e(sum.getUnit40e());
		
		total.setUnit4hf(sum.getUnit4hf());
		total.setUnit4he(sum.getUnit4he());
		total.setUnit45f(sum.getUnit45f());
		total.setUnit45e(sum.getUnit45e());

		total.setWeight20e(sum.getWeight20e());
		total.setWeight20f(sum.getWeight20f());
		total.setWeight40e(sum.getWeight40e());
		total.setWeight40f(sum.getWeight40f());
		total.setWeight45e(sum.getWeight45e());
		total.setWeight45f(sum.getWeight45f());
		total.setWeight4he(sum.getWeight4he());
		total.setWeight4hf(sum.getWeight4hf());
		totWgt = sum.getWeight20e()+sum.getWeight20f()+sum.getWeight40e()+sum.getWeight40f()+sum.getWeight45e()+sum.getWeight45f()+sum.getWeight4he()+sum.getWeight4hf();
		total.setTotalWeight(totWgt);

	
		grandTotal.add(total);
	}
	
	/**
	 * Prints grandTotal's eight counts for each POD on the page in the Grand Total row and adds
	 * them into total. On the last POD page it prints total in group 3. Since each POD appears on
	 * one page per slice, total then equals the sum over all PODs.
	 */
	private void drawGrandTotal(GC gc, int podStart,int podEnd) {
		ContainerSum sum ;
		for(int i = 0 ; i < podEnd-podStart; i++){ String pod = (String)pods.get(i+podStart);
			for(int j=0;j < grandTotal.size();j++){
				sum = (ContainerSum)grandTotal.get(j);
				if(sum.getPod().equals(pod)){
					// Size and F/E column offsets 2 to 9 match the header order 20F, 20E, 40F,
					// 40E, HCF, HCE, 45F, 45E.
					gc.drawText( String.valueOf(sum.getUnit20f()), xSpc*2+xSpc*8*i+getSpellX(sum.getUnit20f(),3), rectArea.y + rectArea.height - ySpc/2-ySpell/2);
					gc.drawText( String.valueOf(sum.getUnit20e()), xSpc*3+xSpc*8*i+getSpellX(sum.getUnit20e(),3) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
					gc.drawText( String.valueOf(sum.getUnit40f()), xSpc*4+xSpc*8*i+getSpellX(sum.getUnit40f(),3) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
					gc.drawText( String.valueOf(sum.getUnit40e()), xSpc*5+xSpc*8*i+getSpellX(sum.getUnit40e(),3) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
	
					gc.drawText( String.valueOf(sum.getUnit4hf()), xSpc*6+xSpc*8*i+getSpellX(sum.getUnit4hf(),3), rectArea.y + rectArea.height - ySpc/2-ySpell/2);
					gc.drawText( String.valueOf(sum.getUnit4he()), xSpc*7+xSpc*8*i+getSpellX(sum.getUnit4he(),3) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
					gc.drawText( String.valueOf(sum.getUnit45f()), xSpc*8+xSpc*8*i+getSpellX(sum.getUnit45f(),3) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
					gc.drawText( String.valueOf(sum.getUnit45e()), xSpc*9+xSpc*8*i+getSpellX(sum.getUnit45e(),3) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
	
					total.setUnit20f(total.getUnit20f()+sum.getUnit20f());
					total.setUnit20e(total.getUnit20e()+sum.getUnit20e());
					total.setUnit40f(total.getUnit40f()+sum.getUnit40f());
					total.setUnit40e(total.getUnit40e()+sum.getUnit40e());
					total.setUnit4hf(total.getUnit4hf()+sum.getUnit4hf());
					total.setUnit4he(total.getUnit4he()+sum.getUnit4he());
					total.setUnit45f(total.getUnit45f()+sum.getUnit45f());
					total.setUnit45e(total.getUnit45e()+sum.getUnit45e());
					break;
				}				
				
			}
		}
		// Last POD page only; columns 26 to 33 form the TOTAL group.
		if(podStart > pods.size()-4){
			gc.drawText( String.valueOf(total.getUnit20f()), rectArea.x + (xSpc*26+getSpellX(total.getUnit20f(),3)) , rectArea.y + rectArea.height - ySpc/2-ySpell/2);
			gc.drawText( String.valueOf(total.getUnit20e()), rectArea.x + (xSpc*27+getSpellX(total.getUnit20e(),3)) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
			gc.drawText( String.valueOf(total.getUnit40f()), rectArea.x + (xSpc*28+getSpellX(total.getUnit40f(),3)) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
			gc.drawText( String.valueOf(total.getUnit40e()), rectArea.x + (xSpc*29+getSpellX(total.getUnit40e(),3)) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
	
			gc.drawText( String.valueOf(total.getUnit4hf()), rectArea.x + (xSpc*30+getSpellX(total.getUnit4hf(),3)) , rectArea.y + rectArea.height - ySpc/2-ySpell/2);
			gc.drawText( String.valueOf(total.getUnit4he()), rectArea.x + (xSpc*31+getSpellX(total.getUnit4he(),3)) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
			gc.drawText( String.valueOf(total.getUnit45f()), rectArea.x + (xSpc*32+getSpellX(total.getUnit45f(),3)) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
			gc.drawText( String.valueOf(total.getUnit45e()), rectArea.x + (xSpc*33+getSpellX(total.getUnit45e(),3)) , rectArea.y + rectArea.height  - ySpc/2-ySpell/2);
		}
	}
	/**
	 * The length argument is not read; centring uses the digit count. With xSpc 30, xSpell 8 and
	 * value 12, this returns rectArea.x + 15 - 8, that is rectArea.x + 7, so callers need not add
	 * rectArea.x again.
	 */
	private int getSpellX(int value,int length){ //x offset that centres the value in a cell
		String str = String.valueOf(value);
		return (rectArea.x+xSpc/2 - xSpell*str.length()/2) ;
	}
	
	/**
	 * A null string is measured as empty, so the offset is simply rectArea.x plus half a column.
	 */
	private int getSpellX(String str){ //x offset that centres the text in a cell
		if(str == null)
			str = "";
		return (rectArea.x+xSpc/2 - xSpell*str.length()/2) ;
	}

	/**
	 * For every operator and POD, takes this page's entry from podTotal and adds it into
	 * grandTotal through setGrandTotal. podTotal is then replaced so the next page starts empty;
	 * this call must come after drawData and before drawGrandTotal.
	 */
	private void drawTotalXandTotal(GC gc) {
		ContainerSum sum ;
		ContainerSum total ;
		for(int i = 0 ; i < opers.size() ; i++){
			total = new ContainerSum();
			for(int j = 0 ; j< pods.size();j++){
				sum = this.getPodTotal((String)pods.get(j), (String)opers.get(i));
				if(sum != null){
					total.setUnit20f(total.getUnit20f()+sum.getUnit20f());
					total.setUnit20e(total.getUnit20e()+sum.getUnit20e());
					total.setUnit40f(total.getUnit40f()+sum.getUnit40f());
					total.setUnit40e(total.getUnit40e()+sum.getUnit40e());

					total.setUnit4hf(total.getUnit4hf()+sum.getUnit4hf());
					total.setUnit4he(total.getUnit4he()+sum.getUnit4he());
					total.setUnit45f(total.getUnit45f()+sum.getUnit45f());
					total.setUnit45e(total.getUnit45e()+sum.getUnit45e());
					this.setGrandTotal(sum);
				}
			}
			
		}
		
		// Without this reset, the next page would add the same sums into grandTotal again.
		podTotal = new ArrayList();
	}

	/**
	 * Draws the right-hand TOTAL column with each POL's per-operator sums from polTotal, using the
	 * same band geometry as drawData. It then clears polTotal for the next slice.
	 */
	private void drawTotalY(GC gc,int polStart) {
		// Column 30 is the middle of group 3 (26-33); subtracting 5/2 character widths centres the
		// five letters of TOTAL.
		gc.drawText("TOTAL", rectArea.x+(xSpc*2*15-xSpell*5/2), rectArea.y+(ySpc/2-ySpell/2));
		
		// The loop runs to the end of pols, but polTotal holds only POLs of the current slice, so
		// later POLs find no entry and print nothing.
		for(int i = 0 ; i < pols.size()-polStart ; i++ ){		
			int line =0;
			for(int j = 0 ; j < opers.size(); j++){
				ContainerSum sum = this.getPolTotal((String)pols.get(i+polStart),(String)opers.get(j));
				// Bands whose eight counts are all zero are skipped.
				if(sum != null && sum.getUnit20f()+sum.getUnit20e()+sum.getUnit40f()+sum.getUnit40e()+sum.getUnit4hf()+sum.getUnit4he()+sum.getUnit45f()+sum.getUnit45e()!=0){
					gc.drawText( String.valueOf(sum.getUnit20f()), rectArea.x + (xSpc*26+getSpellX(sum.getUnit20f(),3)) , rectArea.y + (ySpc*3+
					ySpc*6*polWidth*i+ySpc*6*polWidth/opers.size()*j+ySpc*3*polWidth/opers.size()-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit20e()), rectArea.x + (xSpc*27+getSpellX(sum.getUnit20e(),3)) , rectArea.y + (ySpc*3+
							ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit40f()), rectArea.x + (xSpc*28+getSpellX(sum.getUnit40f(),3)) , rectArea.y + (ySpc*3+
							ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit40e()), rectArea.x + (xSpc*29+getSpellX(sum.getUnit40e(),3)) , rectArea.y + (ySpc*3+
							ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
					
					gc.drawText( String.valueOf(sum.getUnit4hf()), rectArea.x + (xSpc*30+getSpellX(sum.getUnit4hf(),3)) , rectArea.y + (ySpc*3+
							ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit4he()), rectArea.x + (xSpc*31+getSpellX(sum.getUnit4he(),3)) , rectArea.y + (ySpc*3+
							ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit45f()), rectArea.x + (xSpc*32+getSpellX(sum.getUnit45f(),3)) , rectArea.y + (ySpc*3+
							ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
					gc.drawText( String.valueOf(sum.getUnit45e()), rectArea.x + (xSpc*33+getSpellX(sum.getUnit45e(),3)) , rectArea.y + (ySpc*3+
							ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
					// line counts bands already drawn in this POL block, so the first drawn band
					// gets no rule above it; the block border comes from drawLine.
					if(line > 0)
						gc.drawLine(rectArea.x+xSpc, rectArea.y + (ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth/opers.size()*(j-1)+ySpc*6*polWidth/opers.size()), rectArea.x + rectArea.width , rectArea.y + (ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth/opers.size()*(j-1)+ySpc*6*polWidth/opers.size()));
					gc.drawText( (String)opers.get(j), xSpc+getSpellX((String)opers.get(j)) , rectArea.y + (ySpc*3+
							ySpc * 6 * polWidth * i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
					line++;
				}
			}
		}
		polTotal = new ArrayList();
	}
	/**
	 * Linear search on the (POL, operator) key; returns null when nothing was recorded for it.
	 */
	private ContainerSum getPolTotal(String pol,String oper) {
		ContainerSum sum;
		for(int i = 0 ; i < polTotal.size() ; i++){
			sum = (ContainerSum)polTotal.get(i);
			if(sum.getPol().equals(pol)&&sum.getOper().equals(oper)){
				return sum;
			}
		}
		return null;
	}
	/**
	 * Linear search on the (POD, operator) key; returns null when nothing was recorded for it.
	 */
	private ContainerSum getPodTotal(String pod,String oper){
		ContainerSum sum;
		for(int i = 0 ; i < podTotal.size() ; i++){
			sum = (ContainerSum)podTotal.get(i);
			if(sum.getPod().equals(pod)&&sum.getOper().equals(oper)){
				return sum;
				
			}
		}
		return null;
	}


	/**
	 * Draws the printed header, the grid border, the header and Grand Total row separators, column
	 * rules, POL block separators and the Weight row cells below the grid.
	 */
	private void drawLine(GC gc, boolean isLastPage) {
		//draw rect
		config.printHeader("Loaded Container Summary", gc, clientArea);
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawRectangle(rectArea.x,rectArea.y,rectArea.width,rectArea.height);//draw margin
		// Bottom of the 3-row header.
		gc.drawLine(rectArea.x,rectArea.y+ySpc*3,rectArea.x+rectArea.width,rectArea.y+ySpc*3);
		// Top of the Grand Total row, the last ySpc of rectArea.
		gc.drawLine(rectArea.x,rectArea.y+rectArea.height-ySpc,rectArea.x+rectArea.width,rectArea.y+rectArea.height-ySpc);
		// Full-height rules at columns 2, 10, 18 and 26, the left edges of the four POD groups.
		for(int i = 0 ; i < 4 ; i++){
			gc.drawLine(rectArea.x+xSpc*2+xSpc*8*i,rectArea.y, rectArea.x+xSpc*2+xSpc*8*i,rectArea.y+rectArea.height);
		}
		
		// Weight row under the grid: a 2-column label cell, then one cell per group; the last cell
		// is widened by xRemain so it reaches the right border.
		gc.drawRectangle(rectArea.x,rectArea.y+rectArea.height, xSpc*2, ySpc);
		for(int i = 0 ; i < 4 ; i++){
			if(i==3)
				gc.drawRectangle(rectArea.x+xSpc*2+xSpc*8*i, rectArea.y+rectArea.height, xSpc*8+xRemain, ySpc);	
			else
				gc.drawRectangle(rectArea.x+xSpc*2+xSpc*8*i, rectArea.y+rectArea.height, xSpc*8, ySpc);
		}
		//vertical lines
		for(int j = 0 ; j < 5 ; j++){
			// j 0 draws the rule between the POL and operator columns, stopping above the Grand
			// Total row.
			if(j == 0)
				gc.drawLine(rectArea.x+xSpc, rectArea.y, rectArea.x+xSpc, rectArea.y+rectArea.height-ySpc);
			else{
				// For group j-1, rules starting at ySpc (columns 8j-4, 8j-2, 8j) separate the size
				// pairs. Rules starting at 2*ySpc (columns 8j-5, 8j-3, 8j-1, 8j+1) split each pair
				// into F and E.
				gc.drawLine(rectArea.x+xSpc*8*j+xSpc, rectArea.y+ySpc*2, rectArea.x+xSpc*8*j+xSpc, rectArea.y+rectArea.height);
				gc.drawLine(rectArea.x+xSpc*8*j, rectArea.y+ySpc, rectArea.x+xSpc*8*j, rectArea.y+rectArea.height);
				gc.drawLine(rectArea.x+xSpc*8*j-xSpc, rectArea.y+ySpc*2, rectArea.x+xSpc*8*j-xSpc, rectArea.y+rectArea.height);
				
				gc.drawLine(rectArea.x+xSpc*8*j-xSpc*2, rectArea.y+ySpc, rectArea.x+xSpc*8*j-xSpc*2, rectArea.y+rectArea.height);
				gc.drawLine(rectArea.x+xSpc*8*j-xSpc*3, rectArea.y+ySpc*2, rectArea.x+xSpc*8*j-xSpc*3, rectArea.y+rectArea.height);
		
				gc.drawLine(rectArea.x+xSpc*8*j-xSpc*4, rectArea.y+ySpc, rectArea.x+xSpc*8*j-xSpc*4, rectArea.y+rectArea.height);
				gc.drawLine(rectArea.x+xSpc*8*j-xSpc*5, rectArea.y+ySpc*2, rectArea.x+xSpc*8*j-xSpc*5, rectArea.y+rectArea.height);

			}
		}
		//horizontal lines
		if(isLastPage){
			for(int i = 1 ; i < pols.size()+1 ; i++)
				gc.drawLine(rectArea.x, rectArea.y+ySpc*3+ySpc*6*i*polWidth, rectArea.x + rectArea.width , rectArea.y+ySpc*3+ySpc*6*i*polWidth);
		}else{
			// Draws 6/polWidth - 1 separators between the POL blocks of a full page.
			for(int i = 1 ; i < 6/polWidth ; i++)
				gc.drawLine(rectArea.x, rectArea.y+ySpc*3+ySpc*6*i*polWidth, rectArea.x + rectArea.width , rectArea.y+ySpc*3+ySpc*6*i*polWidth);
		}
		
		// Header row rules at ySpc and 2*ySpc, starting after the POL column so the POL label
		// spans all three rows.
		for(int i = 1 ; i < 3 ; i++){
			gc.drawLine(rectArea.x+xSpc, rectArea.y+ySpc*i,rectArea.width,rectArea.y+ySpc*i);
		}

	}

	/**
	 * Writes the fixed labels: POL, POD, Size and F/E at the left, size names per pair, and F/E
	 * letters per column. Grand Total and Weight(K/T) go at the bottom. POD names themselves come
	 * from drawData.
	 */
	public void drawColumnHeader(GC gc) {
		gc.drawText("POL", rectArea.x + xSpell/2, rectArea.y+(int)(ySpc*1.5 - ySpell/2));
		// Labels are centred by subtracting half their width, character count times xSpell, from a
		// cell centre such as column 1.5.
		gc.drawText("POD", rectArea.x + (int)(xSpc*1.5 - xSpell*3/2), rectArea.y+(ySpc/2 - ySpell/2));
		gc.drawText("Size", rectArea.x + (int)(xSpc*1.5 - xSpell*4/2), rectArea.y+(int)(ySpc*1.5 - ySpell/2));
		gc.drawText("F/E", rectArea.x + (int)(xSpc*1.5 - xSpell*3/2), rectArea.y+(int)(ySpc*2.5 - ySpell/2));
		for(int i = 0 ; i < 4 ;i++){
			// Each size label is centred on the boundary inside its pair; 20 sits at column 3
			// minus one character width, across columns 2 and 3.
			gc.drawText("20", rectArea.x+(xSpc*3 -xSpell+ xSpc*8*i), rectArea.y+(int)(ySpc*1.5 -ySpell/2));
			gc.drawText("40", rectArea.x+(xSpc*5 -xSpell+xSpc*8*i), rectArea.y+(int)(ySpc*1.5 -ySpell/2));
			gc.drawText("HC", rectArea.x+(xSpc*7 -xSpell+ xSpc*8*i), rectArea.y+(int)(ySpc*1.5 -ySpell/2));
			gc.drawText("45", rectArea.x+(xSpc*9 -xSpell+ xSpc*8*i), rectArea.y+(int)(ySpc*1.5 -ySpell/2));
		}
		// 16 pairs, four sizes in each of four groups, give one F and one E per data column.
		for(int i = 0 ; i < 16 ; i++){
			gc.drawText("F", rectArea.x+(int)(xSpc*2.5 - xSpell/2+ xSpc*2*i), rectArea.y+(int)(ySpc*2.5 - ySpell/2));	
			gc.drawText("E", rectArea.x+(int)(xSpc*3.5 - xSpell/2+ xSpc*2*i), rectArea.y+(int)(ySpc*2.5 - ySpell/2));	
		}

		// Centred in the last row of rectArea; the Weight label is centred one row lower, below
		// the grid.
		gc.drawText("Grand Total", rectArea.x + xSpell, rectArea.y+rectArea.height - ySpc/2 - ySpell/2);	
		gc.drawText("Weight(K/T)", rectArea.x + xSpell, rectArea.y+rectArea.height + ySpc/2 - ySpell/2);	

	}

	/**
	 * Splits the printable area into 34 columns and 41 rows by integer division; xRemain keeps the
	 * width lost to the rounding.
	 */
	private void initSpace() {
		float tmp;
		xSpc = clientArea.width/34;
		xRemain = rectArea.width%34;
		ySpc = clientArea.height/41;
		tmp = clientArea.height/41f;
		yRemain = tmp - ySpc;
	}
	/**
	 * Reads metrics from the font currently set on gc, so it must be called after setFont.
	 */
	private void initSpell(GC gc) {
		xSpell = gc.getFontMetrics().getAverageCharWidth();
	
		ySpell = gc.getFontMetrics().getHeight();
	}
	/**
	 * Draws the cells for POLs polStart up to the page limit and PODs podStart to podEnd-1. It
	 * records every non-zero cell in podTotal and polTotal for the total methods. Each POL block
	 * is split into equal bands, one per operator: with ySpc 12, polWidth 1 and 3 operators, a
	 * block is 72 high and each band is 24, with text centred 12 below the band top.
	 */
	private void drawData(GC gc, int polStart,int polEnd,int podStart,int podEnd) {
		
		// With polWidth 2 and polStart 3 in 10 POLs, polEnd becomes 6.
		if(polStart + 6/polWidth < polEnd){ //limit to the rows that fit on one page
			polEnd = polStart + 6/polWidth;
		}
		for(int i = 0 ; i < polEnd-polStart; i++){
			// POD names are written once per page, in row 0, centred at column 6 of each group for
			// a 5-character name.
			if(i == 0){
				for(int j = 0 ; j < podEnd-podStart;j++){ 
					//draw POD String value
					gc.drawText( (String)pods.get(j+podStart), rectArea.x+(xSpc*6-xSpell*5/2+xSpc*8*j), rectArea.y+(ySpc/2-ySpell/2));
				}
			}
			// Counts bands already drawn in this POL block; it decides whether a separator goes
			// above the current band.
			int line = 0;
			
			// Operators form the rows inside a block and PODs the column groups.
			for(int j = 0 ; j < opers.size(); j++){
				for(int k = 0 ; k <  podEnd-podStart; k++){
					// draw ContainerSummay data
					ContainerSum sum = this.getData((String)pols.get(i+polStart), (String)pods.get(k+podStart),(String)opers.get(j));
					if(sum != null){
						// A key whose eight counts are all zero is skipped without a label or
						// separator.
						if(sum.getUnit20f()+sum.getUnit20e()+sum.getUnit40f()+sum.getUnit40e()+sum.getUnit4hf()+sum.getUnit4he()+sum.getUnit45f()+sum.getUnit45e()==0)
							continue;
						
						// Lists are created here only when first needed; drawTotalXandTotal and
						// drawTotalY replace them with empty lists afterwards.
						if(podTotal == null)
							podTotal = new ArrayList();
						this.setPodTotal((String)pods.get(k+podStart),(String)opers.get(j), sum);
						if(polTotal == null)
							polTotal = new ArrayList();
						this.setPolTotal((String)pols.get(i+polStart),(String)opers.get(j), sum);
						
						// Zero counts are left blank; only positive values are printed.
						if(sum.getUnit20f() > 0){
							gc.drawText( String.valueOf(sum.getUnit20f()), xSpc*2+xSpc*8*k+getSpellX(sum.getUnit20f(),3), rectArea.y +(ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));	
						}
						if(sum.getUnit20e() > 0){
							gc.drawText( String.valueOf(sum.getUnit20e()), xSpc*3+xSpc*8*k+getSpellX(sum.getUnit20e(),3), rectArea.y +(ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));	
						}
						if(sum.getUnit40f() > 0){
							gc.drawText( String.valueOf(sum.getUnit40f()), xSpc*4+xSpc*8*k+getSpellX(sum.getUnit40f(),3), rectArea.y +(ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));	
						}
						if(sum.getUnit40e() > 0){
							gc.drawText( String.valueOf(sum.getUnit40e()), xSpc*5+xSpc*8*k+getSpellX(sum.getUnit40e(),3), rectArea.y +(ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));	
						}
						if(sum.getUnit4hf() > 0){
							gc.drawText( String.valueOf(sum.getUnit4hf()), xSpc*6+xSpc*8*k+getSpellX(sum.getUnit4hf(),3), rectArea.y +(ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));	
						}
						if(sum.getUnit4he() > 0){
							gc.drawText( String.valueOf(sum.getUnit4he()), xSpc*7+xSpc*8*k+getSpellX(sum.getUnit4he(),3), rectArea.y +(ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));	
						}
						if(sum.getUnit45f() > 0){
							gc.drawText( String.valueOf(sum.getUnit45f()), xSpc*8+xSpc*8*k+getSpellX(sum.getUnit45f(),3), rectArea.y +(ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));	
						}
						if(sum.getUnit45e() > 0){
							gc.drawText( String.valueOf(sum.getUnit45e()), xSpc*9+xSpc*8*k+getSpellX(sum.getUnit45e(),3), rectArea.y +(ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));	
						}
						
						// The rule sits at the top of band j, computed as band j-1's top plus one
						// band height.
						if(line > 0)
							gc.drawLine(rectArea.x+xSpc, rectArea.y + (ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth/opers.size()*(j-1)+ySpc*6*polWidth/opers.size()), rectArea.x + rectArea.width , rectArea.y + (ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth/opers.size()*(j-1)+ySpc*6*polWidth/opers.size()));
						// The operator name is written for every POD in the band, always at the
						// same spot in column 1.
						gc.drawText( (String)opers.get(j), xSpc+getSpellX((String)opers.get(j)), rectArea.y + (ySpc*3+ySpc * 6 * polWidth * i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
						
						line++;
					}else{
						// Even with no data, the band gets its operator label and separator, so
						// every operator row appears in every block.
						gc.drawText( (String)opers.get(j), xSpc+getSpellX((String)opers.get(j)), rectArea.y + (ySpc*3+
								ySpc * 6 * polWidth * i+ySpc*6*polWidth / opers.size() * j+ySpc*3*polWidth/opers.size()-ySpell/2));
						if(line > 0)
							gc.drawLine(rectArea.x+xSpc, rectArea.y + (ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth/opers.size()*(j-1)+ySpc*6*polWidth/opers.size()), rectArea.x + rectArea.width , rectArea.y + (ySpc*3+ySpc*6*polWidth*i+ySpc*6*polWidth/opers.size()*(j-1)+ySpc*6*polWidth/opers.size()));
						line++;
					}
				}
			}
			// Centres the POL code in its block. The block top is 3 + 6*polWidth*i rows and its
			// middle adds 3*polWidth, giving 3*(polWidth+1) + 6*i*polWidth; with polWidth 1 and i
			// 2 that is row 18.
			gc.drawText( (String)pols.get(i+polStart), rectArea.x + xSpell/2, rectArea.y + (ySpc*3*(polWidth+1)+ySpc*6*i*polWidth-ySpell/2));
			
		}
		return;
	}

	/**
	 * Adds sum's eight counts and eight weights into the (POD, operator) entry, or appends a new
	 * entry keyed by POD and operator. The POL is not part of the key, so all POLs of the page
	 * merge.
	 */
	private void setPodTotal(String pod, String oper, ContainerSum sum) {
		for(int i = 0 ; i <podTotal.size() ; i++){
			ContainerSum podSum = (ContainerSum)podTotal.get(i);
			if(podSum.getPod().equals(pod) && podSum.getOper().equals(oper)){
				//container data
				podSum.setUnit20f(podSum.getUnit20f()+sum.getUnit20f());
				podSum.setWeight20f(podSum.getWeight20f()+sum.getWeight20f());
				podSum.setUnit20e(podSum.getUnit20e()+sum.getUnit20e());
				podSum.setWeight20e(podSum.getWeight20e()+sum.getWeight20e());
				podSum.setUnit40f(podSum.getUnit40f()+sum.getUnit40f());
				podSum.setWeight40f(podSum.getWeight40f()+sum.getWeight40f());
				podSum.setUnit40e(podSum.getUnit40e()+sum.getUnit40e());
				podSum.setWeight40e(podSum.getWeight40e()+sum.getWeight40e());
				
				//hc
				podSum.setUnit4hf(podSum.getUnit4hf()+sum.getUnit4hf());
				podSum.setWeight4hf(podSum.getWeight4hf()+sum.getWeight4hf());
				podSum.setUnit4he(podSum.getUnit4he()+sum.getUnit4he());
				podSum.setWeight4he(podSum.getWeight4he()+sum.getWeight4he());
				//45
				podSum.setUnit45f(podSum.getUnit45f()+sum.getUnit45f());
				podSum.setWeight45f(podSum.getWeight45f()+sum.getWeight45f());
				podSum.setUnit45e(podSum.getUnit45e()+sum.getUnit45e());
				podSum.setWeight45e(podSum.getWeight45e()+sum.getWeight45e());
				return;
			}
		}
		//if no data
		ContainerSum podSum = new ContainerSum();
		podSum.setPod(pod); //setting Keys
		podSum.setOper(oper);

		podSum.setUnit20f(podSum.getUnit20f()+sum.getUnit20f());
		podSum.setWeight20f(podSum.getWeight20f()+sum.getWeight20f());
		podSum.setUnit20e(podSum.getUnit20e()+sum.getUnit20e());
		podSum.setWeight20e(podSum.getWeight20e()+sum.getWeight20e());
		podSum.setUnit40f(podSum.getUnit40f()+sum.getUnit40f());
		podSum.setWeight40f(podSum.getWeight40f()+sum.getWeight40f());
		podSum.setUnit40e(podSum.getUnit40e()+sum.getUnit40e());
		podSum.setWeight40e(podSum.getWeight40e()+sum.getWeight40e());
		
		podSum.setUnit4hf(podSum.getUnit4hf()+sum.getUnit4hf());
		podSum.setWeight4hf(podSum.getWeight4hf()+sum.getWeight4hf());
		podSum.setUnit4he(podSum.getUnit4he()+sum.getUnit4he());
		podSum.setWeight4he(podSum.getWeight4he()+sum.getWeight4he());
		//45
		podSum.setUnit45f(podSum.getUnit45f()+sum.getUnit45f());
		podSum.setWeight45f(podSum.getWeight45f()+sum.getWeight45f());
		podSum.setUnit45e(podSum.getUnit45e()+sum.getUnit45e());
		podSum.setWeight45e(podSum.getWeight45e()+sum.getWeight45e());

		this.podTotal.add(podSum);
	}
	/**
	 * Same as setPodTotal but keyed by (POL, operator), merging all PODs of the page.
	 */
	private void setPolTotal(String pol,String oper, ContainerSum sum) {
		for(int i = 0 ; i <polTotal.size() ; i++){
			ContainerSum polSum = (ContainerSum)polTotal.get(i);
			if(polSum.getPol().equals(pol) && polSum.getOper().equals(oper)){
				//container data
				polSum.setUnit20f(polSum.getUnit20f()+sum.getUnit20f());
				polSum.setWeight20f(polSum.getWeight20f()+sum.getWeight20f());
				polSum.setUnit20e(polSum.getUnit20e()+sum.getUnit20e());
				polSum.setWeight20e(polSum.getWeight20e()+sum.getWeight20e());
				polSum.setUnit40f(polSum.getUnit40f()+sum.getUnit40f());
				polSum.setWeight40f(polSum.getWeight40f()+sum.getWeight40f());
				polSum.setUnit40e(polSum.getUnit40e()+sum.getUnit40e());
				polSum.setWeight40e(polSum.getWeight40e()+sum.getWeight40e());
				
				//hc
				polSum.setUnit4hf(polSum.getUnit4hf()+sum.getUnit4hf());
				polSum.setWeight4hf(polSum.getWeight4hf()+sum.getWeight4hf());
				polSum.setUnit4he(polSum.getUnit4he()+sum.getUnit4he());
				polSum.setWeight4he(polSum.getWeight4he()+sum.getWeight4he());
				//45
				polSum.setUnit45f(polSum.getUnit45f()+sum.getUnit45f());
				polSum.setWeight45f(polSum.getWeight45f()+sum.getWeight45f());
				polSum.setUnit45e(polSum.getUnit45e()+sum.getUnit45e());
				polSum.setWeight45e(polSum.getWeight45e()+sum.getWeight45e());
				return;
			}
			
		}
		
		//if no data
		ContainerSum polSum = new ContainerSum();
		polSum.setPol(pol); //setting Keys
		polSum.setOper(oper);
		polSum.setUnit20f(polSum.getUnit20f()+sum.getUnit20f());
		polSum.setWeight20f(polSum.getWeight20f()+sum.getWeight20f());
		polSum.setUnit20e(polSum.getUnit20e()+sum.getUnit20e());
		polSum.setWeight20e(polSum.getWeight20e()+sum.getWeight20e());
		polSum.setUnit40f(polSum.getUnit40f()+sum.getUnit40f());
		polSum.setWeight40f(polSum.getWeight40f()+sum.getWeight40f());
		polSum.setUnit40e(polSum.getUnit40e()+sum.getUnit40e());
		polSum.setWeight40e(polSum.getWeight40e()+sum.getWeight40e());
		
		polSum.setUnit4hf(polSum.getUnit4hf()+sum.getUnit4hf());
		polSum.setWeight4hf(polSum.getWeight4hf()+sum.getWeight4hf());
		polSum.setUnit4he(polSum.getUnit4he()+sum.getUnit4he());
		polSum.setWeight4he(polSum.getWeight4he()+sum.getWeight4he());
		//45
		polSum.setUnit45f(polSum.getUnit45f()+sum.getUnit45f());
		polSum.setWeight45f(polSum.getWeight45f()+sum.getWeight45f());
		polSum.setUnit45e(polSum.getUnit45e()+sum.getUnit45e());
		polSum.setWeight45e(polSum.getWeight45e()+sum.getWeight45e());
		
		polTotal.add(polSum);
	}

	/**
	 * Returns the summary entry for an exact (POL, POD, operator) key, or null; setSummary keeps
	 * at most one entry per key.
	 */
	private ContainerSum getData(String pol, String pod,String oper) {
		ContainerSum sum;
		for(int i = 0 ; i < summary.size();i++){
			sum = (ContainerSum)summary.get(i);
			if(sum.getPol().equals(pol) && sum.getPod().equals(pod) && sum.getOper().equals(oper))
				return sum; 
		}
		return null;
	}

	/**
	 * Hashtable iteration order is unspecified, so the order of POLs, PODs and operators, and so
	 * of rows and pages, is the order the keys come out. pols, pods and opers stay empty when no
	 * container is returned, and commandPrint reads opers.size() right after this call.
	 */
	private void calcCurrentCntrs() {
		// Each container is visited once; its key is used only to fetch it.
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
		Iterator ir = cntrs.keySet().iterator();
		ContainerSum sum = new ContainerSum();
		while(ir.hasNext()){
			String key = ir.next().toString();
			VContainer ocntr = (VContainer)cntrs.get(key);
			// Counts this container into its summary entry, then records its codes in the distinct
			// lists that set rows, groups and bands.
			this.setSummary(ocntr);
			this.pols = this.setDupCode(pols,ocntr.getPol());
			this.pods = this.setDupCode(pods,ocntr.getPod());
			this.opers = this.setDupCode(opers,ocntr.getOperator());
		}
	}

	/**
	 * Counts one container into the summary entry for its (POL, POD, operator) key, creating the
	 * entry if absent. Size SIZE_20 goes to 20, SIZE_HIGH to HC, SIZE_45FT to 45, and any other
	 * size to 40. FE_F counts as full and any other F/E value as empty.
	 */
	private void setSummary(VContainer cntr) {
		ContainerSum sum;
		for (int i = 0 ; i < summary.size();i++){
			sum = (ContainerSum)summary.get(i);
			if(sum.getPol().equals(cntr.getPol()) && 
				sum.getPod().equals(cntr.getPod()) && 
				sum.getOper().equals(cntr.getOperator())){
				if(cntr.getSize().equals(CntrProperty.SIZE_20)){
					if(cntr.getFe().equals(CntrProperty.FE_F)){
						sum.setUnit20f(sum.getUnit20f()+1);
						// Weight is rounded per container before summing; two containers of 2.4
						// add 2 + 2 = 4, not round(4.8) = 5.
						sum.setWeight20f(sum.getWeight20f()+Math.round(cntr.weight));
					}else {
						sum.setUnit20e(sum.getUnit20e()+1);
						sum.setWeight20e(sum.getWeight20e()+Math.round(cntr.weight));
					}
				}else if(CntrProperty.SIZE_HIGH.equals(cntr.getSize())){
					if(cntr.getFe().equals(CntrProperty.FE_F)){
						sum.setUnit4hf(sum.getUnit4hf()+1);
						sum.setWeight4hf(sum.getWeight4hf()+Math.round(cntr.weight));
					}else {
						sum.setUnit4he(sum.getUnit4he()+1);
						sum.setWeight4he(sum.getWeight4he()+Math.round(cntr.weight));
					}
				}else if(CntrProperty.SIZE_45FT.equals(cntr.getSize())){
					if(cntr.getFe().equals(CntrProperty.FE_F)){
						sum.setUnit45f(sum.getUnit45f()+1);
						sum.setWeight45f(sum.getWeight45f()+Math.round(cntr.weight));
					}else {
						sum.setUnit45e(sum.getUnit45e()+1);
						sum.setWeight45e(sum.getWeight45e()+Math.round(cntr.weight));
					}
				}else{
					if(cntr.getFe().equals(CntrProperty.FE_F)){
						sum.setUnit40f(sum.getUnit40f()+1);
						sum.setWeight40f(sum.getWeight40f()+Math.round(cntr.weight));
					}else {
						sum.setUnit40e(sum.getUnit40e()+1);
						sum.setWeight40e(sum.getWeight40e()+Math.round(cntr.weight));
					}
				}
				// The key matched, so no new entry is needed.
				return;
			}
		}
		//if no data
		sum = new ContainerSum();
		sum.setPol(cntr.getPol());
		sum.setPod(cntr.getPod());
		sum.setOper(cntr.getOperator());
		// The new entry gets only the one counter matching this container set to 1, with its
		// rounded weight.
		if(cntr.getSize().equals(CntrProperty.SIZE_20)){
			if(cntr.getFe().equals(CntrProperty.FE_F)){
				sum.setUnit20f(1);
				sum.setWeight20f(Math.round(cntr.weight));
			}else {
				sum.setUnit20e(1);
				sum.setWeight20e(Math.round(cntr.weight));
			}
		}else if(CntrProperty.SIZE_HIGH.equals(cntr.getSize())){
			if(cntr.getFe().equals(CntrProperty.FE_F)){
				sum.setUnit4hf(1);
				sum.setWeight4hf(Math.round(cntr.weight));
			}else {
				sum.setUnit4he(1);
				sum.setWeight4he(Math.round(cntr.weight));
			}
		}else if(CntrProperty.SIZE_45FT.equals(cntr.getSize())){
			if(cntr.getFe().equals(CntrProperty.FE_F)){
				sum.setUnit45f(1);
				sum.setWeight45f(Math.round(cntr.weight));
			}else {
				sum.setUnit45e(1);
				sum.setWeight45e(Math.round(cntr.weight));
			}
		}else{
			if(cntr.getFe().equals(CntrProperty.FE_F)){
				sum.setUnit40f(1);
				sum.setWeight40f(Math.round(cntr.weight));
			}else {
				sum.setUnit40e(1);
				sum.setWeight40e(Math.round(cntr.weight));
			}
		}
		
		summary.add(sum);
	}

	/**
	 * Appends code unless an equal string is already present, keeping first-seen order. It creates
	 * the list when given null and returns the list either way.
	 */
	private ArrayList setDupCode(ArrayList list, String code) {
		if(list == null) list = new ArrayList();
		for(int i = 0; i < list.size(); i++){
			if(((String)list.get(i)).equals(code)){
				return list;
			}
		}
		list.add(code);
		return list;
	}

}
