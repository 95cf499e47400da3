/*
 * Prints a container inquiry on a printer chosen through the SWT print dialog, as an optional
 * summary table from a GridTableViewer and then an optional detail table built from the leaf rows
 * of a GridTreeViewer. CommandPrint sets up the page geometry and draws the title block with
 * drawHead, then calls drawSummary and drawDetail. These share the running vertical position yLoc,
 * the row height ySpc and the page counter pageNo as fields. drawDetail breaks pages itself,
 * redrawing the column header through drawColumnHeader and the footer through drawEnd. A page
 * range is honoured by clipping drawing away or by skipping startPage and endPage calls, and the
 * searchBy mode decides which detail columns print and how wide.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.print.obj.ContainerSum;
import com.evratia.client.plan.tool.sum.view.SumConst;
import com.evratia.client.plan.tool.sum.view.SumContainerManager;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;

/**
 * Prints the result of a container inquiry (summary and container detail) over multiple pages.
 */
public class PrintInquiry {

	/**
	 * An object that stores printing setting 
	 */
	PrintConfig config;
	
	/**
	 * Printer
	 */
	Printer printer;

	/**
	 * Printable area by printer
	 */
	Rectangle clientArea;
	
	/**
	 * Printable area by configuration 
	 */
	Rectangle rectArea;

	/**
	 * Top margin 
	 */
	int topMargin = 90;

	/**
	 * Bottom margin 
	 */
	int bottomMargin = 20;

	/**
	 * Size of a space
	 */
	int xSpc;
	
	/**
	 * Size of a row
	 */
	int ySpc;
	
	/**
	 * Font size of print letter
	 */
	int xFont;

	/**
	 * Vertical coordinates in the print window
	 */
	int yLoc;

	/**
	 * Page number
	 */
	int pageNo;

	/**
	 * ArrayList of core data
	 */
	ArrayList cntrs;

	/**
	 * Total summary information in job list 
	 */
	Hashtable total;

	/**
	 * Summary information per bay
	 */
	ContainerSum subTotal;
	
	/**
	 * summary criteria
	 */
	String sumBy;
	
	/**
	 * Container Cargo 
	 */
	String cargo;
	
	/**
	 * Search criteria
	 */
	String searchBy;
	
	/**
	 *  printing start page
	 */
	int startPage;

	/**
	 *  printing end page
	 */
	int endPage;
	
	/**
	 * Printing Scope
	 */
	int pageScope;
	
	/**
	 * Constructor Declaration.<br>
	 * 
	 * @param sumBy		Summary Criteria
	 * @param cargo		Cargo Type
	 * @param searchBy	Search Criteria
	 */
	public PrintInquiry(String sumBy, String cargo, String searchBy) {
		// Kept for the whole job: sumBy labels the summary's first column, while cargo and
		// searchBy choose the title in drawHead, and searchBy also picks the detail column layout.
		this.sumBy = sumBy;
		this.cargo = cargo;
		this.searchBy = searchBy;		
	}

	/**
	 * <p>Master printing method </p>
	 */
	public void CommandPrint(GridTableViewer tv, GridTreeViewer ttv, boolean sum, boolean detail, Shell shell) {
		
		// section number printed before each section title
		
		int sharp = 1;
		
		// The config is rebuilt on each call, and the printable area, printer and fonts used below
		// are read back from it.
		this.config = new PrintConfig();
		
		PrintDialog dialog = new PrintDialog(shell);
		// open() returns null when the user cancels, and then nothing is printed.
		PrinterData data = dialog.open();

		if(data != null){
			config.initPlanConfig(2,new Printer(data));
			this.startPage = data.startPage;
			this.endPage = data.endPage;
			// A scope of 0 (PrinterData.ALL_PAGES) prints everything; any other value makes
			// startPage and endPage bound the output.
			this.pageScope = data.scope;
			
			clientArea = config.myArea;
			printer = config.printer;
			
			GC gc = new GC(printer);
			// The top margin becomes three lines of the printer's current font, replacing the
			// default of 90.
			topMargin = gc.getFontMetrics().getHeight() * 3;
			
			// rectArea keeps the client area's bottom edge and only moves its top down; every y
			// coordinate below is measured inside it.
			rectArea = new Rectangle(clientArea.x, clientArea.y + topMargin,
					clientArea.width, clientArea.height -  topMargin);   
			// start the print job
			printer.startJob("Container Inquiry");
			// start the first page, or clip drawing away when the range starts later
			if(this.pageScope == 0 || this.startPage <= 1) {
				printer.startPage(); 
			} else {
				// A zero-size clip lets page one be laid out and counted without reaching the
				// paper when the range begins later; drawDetail clears the clip when it starts the
				// first page in range.
				gc.setClipping(0, 0, 0, 0);
			}
			// Measured with the font the GC holds now; drawHead measures again once the body font
			// is set.
			initSpace(gc);
			gc.setFont(config.headerFont);
			drawHead(gc, rectArea);
			
			// sharp numbers only the sections actually printed, so the detail section is numbered
			// 1 when the summary is off.
			if(sum){
				gc.setFont(config.headerFont2);	
				gc.drawText(String.valueOf(sharp++) + ". Summary", rectArea.x, yLoc);
				yLoc += ySpc;
				gc.setFont(config.bayTextFont);
				drawSummary(gc, tv);
				yLoc += ySpc;
			}
			
			if(detail){
				gc.setFont(config.headerFont2);	
				gc.drawText(String.valueOf(sharp++) + ". Container Detail", rectArea.x, yLoc);
				yLoc += ySpc;
				gc.setFont(config.bayTextFont);
				drawDetail(gc, ttv, sumBy);	
			}

			// pageNo is raised before drawEnd so the footer shows this page's one-based number; a
			// single-page job prints 1.
			pageNo++;
			drawEnd(gc,rectArea);
			// Under a range the last page is closed only if it reached startPage; with startPage 3
			// and a two-page result no page was ever started, so no endPage is issued.
			if(this.pageScope == 0 || this.pageNo >= this.startPage) {
				printer.endPage(); 
			}
			// end jobs 
			printer.endJob(); 
		}				
	}

	/**
	 * Draws the summary grid as equal cells, with no page-bottom check, so the whole table goes on
	 * the current page. The sumBy label takes two cells over two rows, each column group's title
	 * spans its printed columns, and the data rows copy the grid text.
	 */
	private void drawSummary(GC gc, GridTableViewer tv) {

		String header = "";
		int spc = 0;
		int spc2 = 0;
		
		Grid grid = tv.getGrid();
		
		
		// spc counts each group's columns minus one, matching the header loop below, which leaves
		// out a group's last column.
		for(int hc = 0; hc < grid.getColumnGroupCount(); hc++){
			spc +=  grid.getColumnGroup(hc).getColumns().length - 1;
		}		
		
		// Example: two groups of three columns give spc 4 and cWidth = width/8, that is two cells
		// for the label, two for the first group's printed columns and four for the last group's
		// double-width cells.
		int cWidth = this.rectArea.width / (spc + 4);
		// The label is centred across its two cells by character count and drawn one row down, in
		// the lower half of the two-row box.
		gc.drawText(this.sumBy, this.rectArea.x + cWidth - ((this.sumBy.length() * xFont)/2), this.yLoc + ySpc );		
		gc.drawRectangle(this.rectArea.x, this.yLoc, cWidth * 2, ySpc * 2);
		
		// Both cursors start after the two label cells: spc moves along the group-title row and
		// spc2 along the column-title row.
		spc = 2;
		spc2 = 2;
		for (int hc = 0; hc < grid.getColumnGroupCount(); hc++) {
					
			// Group index 7 draws nothing and moves neither cursor, though its columns were
			// counted in spc above.
			if(hc != 7){
			header = grid.getColumnGroup(hc).getText();
			GridColumn[] groupColumns = grid.getColumnGroup(hc).getColumns();
			
			// The last group's title box is (columns + 1) cells wide, for example four cells for
			// three columns, which covers its two double-width column cells.
			if(hc + 1 == grid.getColumnGroupCount()){
				gc.drawText(header,this.rectArea.x + (cWidth * spc) + (cWidth * (groupColumns.length - 1)) - (header.length() * xFont)/2, this.yLoc + ySpc/4);
				gc.drawRectangle(this.rectArea.x + (cWidth * spc), this.yLoc, (cWidth * (groupColumns.length - 1)) + cWidth * 2, ySpc);
			}else{
			
				gc.drawText(header,this.rectArea.x + (cWidth * spc) + (cWidth * (groupColumns.length - 1))/2 - (header.length() * xFont)/2, this.yLoc + ySpc/4);
				gc.drawRectangle(this.rectArea.x + (cWidth * spc), this.yLoc, cWidth * (groupColumns.length - 1), ySpc);
			}
						
			// The cursor moves by the group's printed column count; no group follows the last one,
			// so its wider box needs no extra advance.
			spc += groupColumns.length - 1;
			
				for (int i = 0; i < groupColumns.length; i++) {
					// Skips the last column of any group with two or more columns; a one-column
					// group keeps its only column.
					if (!(i > 0 && i == groupColumns.length -1)) {

					header = groupColumns[i].getText();

					// Columns of the last group are two cells wide, with the text centred on the
					// middle of the pair.
					if (hc + 1 == grid.getColumnGroupCount()) {
						
						gc.drawText(header, this.rectArea.x+ (cWidth * spc2) + (cWidth) - (header.length() * xFont) / 2, this.yLoc + ySpc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + (cWidth * spc2), this.yLoc + ySpc,cWidth * 2, ySpc);
						spc2 += 2;

					} else {
						gc.drawText(header, this.rectArea.x+ (cWidth * spc2) + (cWidth)/2- (header.length() * xFont) / 2,this.yLoc + ySpc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + (cWidth * spc2),this.yLoc + ySpc, cWidth, ySpc);
						spc2 += 1;
					}					
				}
			}
			}
		}
		
		// Steps past the two header rows; each data row adds its own ySpc before drawing, so the
		// first data row starts two rows below the header's top.
		this.yLoc += ySpc;
		
		for(int ii = 0; ii < grid.getItemCount(); ii++){
			
			spc2 = 0;
			this.yLoc += ySpc;
			for(int jj = 0; jj < grid.getColumnCount(); jj++){
				
				// Columns 22 through 29 are never printed in the summary.
				if((jj > 21 && jj < 30))
					continue;
				
				if(grid.getColumn(jj).getColumnGroup() != null && jj >= grid.getColumnCount() - 1)	
					continue;
				
				// Drops a grouped column whose right neighbour belongs to another group, which is
				// the last column of each group; an ungrouped column is dropped only when it falls
				// in 22 to 29.
				if(jj < grid.getColumnCount() - 1 && grid.getColumn(jj).getColumnGroup() != null && !grid.getColumn(jj).getColumnGroup().equals(grid.getColumn(jj + 1).getColumnGroup()))
					continue;
				
				header = grid.getItem(ii).getText(jj);
				
				// The first column, under the sumBy label, and the grid's last three columns take
				// two cells, like the double-width label and last-group cells in the header.
				if(jj == 0 || jj > grid.getColumnCount() - 4){
					gc.drawText(header, this.rectArea.x+ (cWidth * spc2) + (cWidth) - (header.length() * xFont) / 2, this.yLoc + ySpc/4);
					gc.drawRectangle(this.rectArea.x + (cWidth * spc2), this.yLoc, cWidth * 2, ySpc);
					spc2 += 2;
				} else {
					gc.drawText(header, this.rectArea.x+ (cWidth * spc2) + (cWidth)/2- (header.length() * xFont) / 2, this.yLoc + ySpc/4);
					gc.drawRectangle(this.rectArea.x + (cWidth * spc2), this.yLoc, cWidth, ySpc);
					spc2 += 1;
				}
			}
		}
		
		// Leaves a blank row after the table, and CommandPrint adds another before the next
		// section.
		this.yLoc += ySpc;
		
	}
		
	/**
	 * Draws one header row of the detail table at yLoc, walking the grid columns from 1 and
	 * placing each left to right at its SumConst.WIDTH_ALL width times ratio. The columns kept and
	 * their width factors must match drawDetail's width sum and row loop, or the header boxes and
	 * data cells will not line up. Setting xFont here replaces the average character width from
	 * initSpace, and drawEnd later reads that field.
	 */
	public void drawColumnHeader(GC gc, Grid grid, float ratio, String sumBy){
		
		String header = "";
		int cWidth = 0;
		int xLoc = 0;
		
		for (int ii = 1; ii < grid.getColumnCount(); ii++) {

			cWidth = (int)(SumConst.WIDTH_ALL[ii] * ratio);					

			// Shift history: columns 1-14 print at normal width and 15-20 at 1.2 times, column 18
			// gets a blank title, and nothing from 21 on is printed.
			if (this.searchBy.matches(SumContainerManager.SEARCH_SHIFT_HIS)) {					
				
				if(ii == 0){
					header = sumBy;
				}else if(ii == 18){
					header = "";
				}else{	
					header = grid.getColumn(ii).getText();
				}
				xFont = gc.stringExtent(header).x;

				if (ii < 15) {
					gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
					gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
					xLoc += cWidth;
				} else if(ii < 21) {					
					gc.drawText(header, this.rectArea.x + xLoc + (int)(cWidth * 1.2) / 2 - xFont / 2, this.yLoc + ySpc/4);
					gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, (int)(cWidth * 1.2), ySpc);
					xLoc += (int)(cWidth * 1.2);
				}				
			} else if(this.searchBy.matches(SumContainerManager.SEARCH_COD_HIS)) {				
				
				if(ii == 0){
					header = sumBy;
				}else{	
					header = grid.getColumn(ii).getText();
				}
				xFont = gc.stringExtent(header).x;

				// Column 15 falls through every branch and is skipped, 16-18 take double width,
				// 19-20 take normal width, and nothing from 21 on is printed.
				if (ii < 15) {
					gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
					gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
					xLoc += cWidth;
				} else if(ii > 15 && ii < 19) {					
					gc.drawText(header, this.rectArea.x + xLoc + cWidth - xFont / 2, this.yLoc + ySpc/4);
					gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth * 2, ySpc);
					xLoc += cWidth * 2;
				} else if(ii > 18 && ii < 21){
					gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
					gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
					xLoc += cWidth;
				}
			} else if(this.searchBy.matches(SumContainerManager.SEARCH_DIM) || this.searchBy.matches(SumContainerManager.SEARCH_SLOT)) {
				// Over dimension and over slot leave out columns 13-22 and everything from 31 on.
				if(!(ii >= 13 && ii <= 22) && !(ii >= 31)){
										
					if(ii == 0){
						header = sumBy;
					}else{	
						header = grid.getColumn(ii).getText();
					}
					
					xFont = gc.stringExtent(header).x;
					gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
					gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
					xLoc += cWidth;
				}
			} else {
				
				// All other modes leave out columns 16-27 and print the rest at normal width.
				if(ii >= 16 && ii <= 27)
					continue;
										
				if(ii == 0){
					header = sumBy;
				}else{	
					header = grid.getColumn(ii).getText();
				}
				
				xFont = gc.stringExtent(header).x;
				gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
				gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
				xLoc += cWidth;
			}			
		}
	}
	
	/**
	 * Prints the tree grid's leaf rows as a table scaled to the page width, with the column header
	 * drawn before the first row and again at the top of each new page. It moves yLoc and pageNo
	 * and opens and closes printer pages between rows. The last page is left open for CommandPrint
	 * to finish with a footer.
	 */
	public void drawDetail(GC gc, GridTreeViewer ttv, String sumBy){
		
		String header = "";
		
		Grid grid = ttv.getGrid();
		
		// total width of the printed columns, used to scale them to the page width
		int tWidth = 0;
		// These inclusion rules and factors mirror drawColumnHeader and the row loop, so tWidth is
		// the printed row width before scaling.
		for(int ii = 1; ii < grid.getColumnCount(); ii++){
			if(this.searchBy.matches(SumContainerManager.SEARCH_SHIFT_HIS)){
				if (ii < 15) {
					tWidth += SumConst.WIDTH_ALL[ii];
				} else if(ii < 21){
					tWidth += (int)(SumConst.WIDTH_ALL[ii] * 1.2F);
				}				
			}else if(this.searchBy.matches(SumContainerManager.SEARCH_COD_HIS)){
				if ((ii < 15 ) || (ii > 18 && ii < 21)) {
					tWidth += SumConst.WIDTH_ALL[ii];
				} else if(ii > 15 && ii < 19){
					tWidth += SumConst.WIDTH_ALL[ii] * 2;
				}				
			}else if(this.searchBy.matches(SumContainerManager.SEARCH_DIM) || this.searchBy.matches(SumContainerManager.SEARCH_SLOT)) {
				if((ii < 13) || (ii > 22 && ii < 31))
					tWidth += SumConst.WIDTH_ALL[ii];
			}else{
				if((ii < 16) || (ii > 27))
					tWidth += SumConst.WIDTH_ALL[ii];
			}
		}
		
		// Example: printed widths summing to 500 on a 2000-wide area give ratio 4, so a column
		// whose WIDTH_ALL entry is 50 prints 200 wide.
		float ratio = (float)(this.rectArea.width)/tWidth;

		int cWidth = 0;
		int xLoc = 0;

		for (int i = 0; i < grid.getItemCount(); i++) {
			
			// A break comes when fewer than three rows remain above rectArea's bottom, which keeps
			// every row above the footer line drawn one and a half rows up from that bottom.
			if(this.yLoc + ySpc * 3 > this.rectArea.y + this.rectArea.height){
				
				// Under a range the loop stops rather than open a page past endPage; the remaining
				// rows are not printed, and CommandPrint closes the current page.
				if(this.pageScope > 0 && this.pageNo + 1 >= this.endPage){
					break;	
				}					
				
				// Example with startPage 3 and endPage 4: the first break neither ends nor starts
				// a page, the second starts page 3 and lifts the clip, the third ends page 3 and
				// starts page 4, and the fourth stops at the endPage check.
				pageNo++;
		    	drawEnd(gc,rectArea);
		    	// pageNo was just incremented for the page being closed. Under a range, endPage
		    	// and startPage are issued only as these conditions allow, and yLoc returns to the
		    	// top at every break.
		    	if(this.pageScope == 0 || this.pageNo + 1  > this.startPage) {
		    		printer.endPage();
		    	}
		    	if(this.pageScope == 0 || this.pageNo + 1 >= this.startPage) {
		    		printer.startPage();
		    		gc.setClipping((Rectangle) null);
		    	}
		    	// Later pages get no drawHead title; the column header sits two rows below the top
		    	// of rectArea and the first data row three rows below it.
		    	this.yLoc = this.rectArea.y;
				
				this.yLoc += ySpc;
				xLoc = 0;
				gc.setFont(config.headerFont2);	
				this.yLoc += ySpc;
			    gc.setFont(config.bayTextFont);
			    drawColumnHeader(gc, grid, ratio, sumBy);					
				this.yLoc += ySpc;
			}else{
				// On the first page the header goes one row below the section title, without the
				// break's extra offset.
				if(i == 0){
					xLoc = 0;
					gc.setFont(config.headerFont2);	
					this.yLoc += ySpc;
				    gc.setFont(config.bayTextFont);
				    drawColumnHeader(gc, grid, ratio, sumBy);					
					this.yLoc += ySpc;
				}
			}			
			
			xLoc = 0;
			
			// A parent row draws nothing and does not move yLoc, but it still passes through the
			// page-break check above.
			if(grid.getItem(i).hasChildren()) continue;
									
			for (int ii = 1; ii < grid.getColumnCount(); ii++) {

				// cWidth is this column's scaled share; the branches below widen it by the same
				// factors that the header uses.
				cWidth = (int)(SumConst.WIDTH_ALL[ii] * ratio);					

				if (this.searchBy.matches(SumContainerManager.SEARCH_SHIFT_HIS)) {					
					
					header = grid.getItem(i).getText(ii);
					
					xFont = gc.stringExtent(header).x;
					
					// Column 13 is left-aligned with a small inset instead of centred, here and in
					// the COD history and default branches.
					if(ii == 13){
						gc.drawText(header, this.rectArea.x + xLoc + 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
						xLoc += cWidth;						
					}else	if (ii < 15) {
						gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
						xLoc += cWidth;					
					} else if(ii < 21) {					
						// The 1.2 widening for columns 15-20 matches the header row in this mode.
						gc.drawText(header, this.rectArea.x + xLoc + (int)(cWidth * 1.2) / 2 - xFont / 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, (int)(cWidth * 1.2), ySpc);
						xLoc += (int)(cWidth * 1.2);
					}			
				}  else if(this.searchBy.matches(SumContainerManager.SEARCH_COD_HIS)) {				
					
					header = grid.getItem(i).getText(ii);
					
					xFont = gc.stringExtent(header).x;
					
					if(ii == 13){
						gc.drawText(header, this.rectArea.x + xLoc + 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
						xLoc += cWidth;						
					}else if (ii < 15) {
						gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
						xLoc += cWidth;
					} else if(ii > 15 && ii < 19) {					
						gc.drawText(header, this.rectArea.x + xLoc + cWidth - xFont / 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth * 2, ySpc);
						xLoc += cWidth * 2;
					} else if(ii > 18 && ii < 21){
						gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
						xLoc += cWidth;
					}
				} else if(this.searchBy.matches(SumContainerManager.SEARCH_DIM) || this.searchBy.matches(SumContainerManager.SEARCH_SLOT)) {
					header = grid.getItem(i).getText(ii);
					// The text is read for every column, but only the columns the header keeps are
					// measured and drawn.
					if(!(ii >= 13 && ii <= 22) && !(ii >= 31)){							
						xFont = gc.stringExtent(header).x;
						gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
						xLoc += cWidth;
					}
				} else {
					
					header = grid.getItem(i).getText(ii);
					
					if(ii == 13){
						gc.drawText(header, this.rectArea.x + xLoc + 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
						xLoc += cWidth;						
					}else if(ii < 16 || ii > 27){					
						xFont = gc.stringExtent(header).x;
						gc.drawText(header, this.rectArea.x + xLoc + cWidth / 2 - xFont / 2, this.yLoc + ySpc/4);
						gc.drawRectangle(this.rectArea.x + xLoc, this.yLoc, cWidth, ySpc);
						xLoc += cWidth;
					}
				}
			}
			
			// Each printed leaf row moves down one row, and the next break check sees the new
			// position.
			this.yLoc += ySpc;
		}
		
	}
	
	/**
	 * <p>Initializes the column and row spacing and the character width from the current font</p>
	 *
	 * @param   gc	graphics context of the printer
	 */
	private void initSpace(GC gc) {
		// xSpc is one ninetieth of the printable width and is read only by drawEnd to shift the
		// page number.
		xSpc = rectArea.width / 90;
		// A row is twice the font height, and cells draw their text a quarter row below their top
		// edge.
		ySpc = gc.getFontMetrics().getHeight() * 2;
		// xFont starts as the average character width, used to centre text by character count;
		// drawColumnHeader and drawDetail later overwrite it with measured pixel widths.
		xFont = gc.getFontMetrics().getAverageCharWidth();
	}

	/**
	 * <p>Method of creating the header of a page</p>
	 *
	 * @param   gc			graphics context of the printer
	 * @param   rectArea	printable area
	 */
	private void drawHead(GC gc, Rectangle rectArea) {

		String header = "";
		
		// searchBy is tested with String.matches, so each constant acts as a regular expression;
		// if none matches, the title starts empty.
		if(this.searchBy.matches(SumContainerManager.SEARCH_ALL)){
			header = "General Container";		
		}else if(this.searchBy.matches(SumContainerManager.SEARCH_DIM)){
			header = "Over Dimension";		
		}else if(this.searchBy.matches(SumContainerManager.SEARCH_SLOT)){
			header = "Over Slot";		
		}else if(this.searchBy.matches(SumContainerManager.SEARCH_SHIFT_HIS)){
			header = "Shifting History";		
		}else if(this.searchBy.matches(SumContainerManager.SEARCH_COD_HIS)){
			header = "COD History";		
		}else if(this.searchBy.matches(SumContainerManager.SEARCH_REMARK)){
			header = "Special Remark";		
		}else if(this.searchBy.matches(SumContainerManager.SEARCH_HI)){
			header = "Handling Instruction";		
		}
		
		header += " (Cargo:";
		
		// The ALL cargo value is tested as a pattern like searchBy, while the other cargo values
		// use exact equality.
		if(this.cargo.matches(SumContainerManager.SEARCH_ALL))
			header += "ALL)";
		else if(this.cargo.equals(CntrProperty.CARGO_EMPTY))
			header += "Empty)";
		else if(this.cargo.equals(CntrProperty.CARGO_REEFER))
			header += "Reefer)";
		else if(this.cargo.equals(CntrProperty.CARGO_BREAKBULK))
			header += "Break Bulk)";
		else if(this.cargo.equals(CntrProperty.CARGO_AWKWARD))
			header += "Awkward)";
		else if(this.cargo.equals(CntrProperty.CARGO_DANGER))
			header += "DG)";											
		else if(this.cargo.equals(CntrProperty.CARGO_FRBUNDLE))
			header += "FR Bundle)";
		else if(this.cargo.equals(CntrProperty.CARGO_DAMAGE))
			header += "Damage)";
		
		// The title is drawn through config, and a rule along rectArea's top edge then separates
		// it from the body.
		config.printHeader(header, gc, rectArea);
		
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y , 
				rectArea.x + rectArea.width, rectArea.y);
		
		gc.setFont(config.bayTextFont);
		// Spacing is measured again with the body font, which rows and the footer are drawn with.
		initSpace(gc);

		// Content starts one row below that rule.
		yLoc = rectArea.y + ySpc;
		
	}

	/**
	 * <p>Method of creating the bottom of a page(drawing a line & printing page number)</p>
	 *
	 * @param   gc			graphics context of the printer
	 * @param   rectArea	printable area
	 */
	private void drawEnd(GC gc,Rectangle rectArea) {

		// A line under the page
		gc.setLineStyle(SWT.LINE_SOLID);
		// The footer line sits one and a half rows above the bottom and the page number half a row
		// above it; a row is twice the font height, so the number ends at the bottom edge, centred
		// by digit count times xFont less half of xSpc.
		gc.drawLine(rectArea.x, rectArea.y + rectArea.height - ySpc*3/2, 
				rectArea.x + rectArea.width, rectArea.y + rectArea.height - ySpc*3/2);
		
		// print page number
		gc.drawText(String.valueOf(pageNo),rectArea.x+(rectArea.width/2)-xSpc/2 - (String.valueOf(pageNo).length()*xFont/2), rectArea.y+rectArea.height- ySpc/2);
		
	}

}
