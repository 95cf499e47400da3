/*
 * Prints a container inquiry report on a printer the user picks in an SWT print dialog: a title
 * header, an optional summary table taken from a GridTableViewer, an optional detail list from a
 * GridTreeViewer, and a page number with a rule line at the foot of each page. CommandPrint sets
 * up the printer and the printable rectangle, then calls drawHead, drawSummary, drawDetail and
 * drawEnd in that order. These methods share the vertical cursor yLoc, the row height ySpc, the
 * character width xFont and the page counter pageNo as fields, so each one continues where the
 * previous one stopped. A page range from the dialog is kept by clipping drawing to an empty
 * rectangle on pages before startPage, and by stopping the detail list at endPage. searchBy
 * decides which grid columns are printed and how wide they are.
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

public class PrintInquiry {

	PrintConfig config;
	Printer printer;
	Rectangle clientArea;
	Rectangle rectArea;
	/**
	 * Overwritten in CommandPrint with three font heights before it is used.
	 */
	int topMargin = 90;
	int bottomMargin = 20;
	/**
	 * Set by initSpace: xSpc is one ninetieth of the print width, ySpc is one row (two font
	 * heights), and xFont is the average character width until drawColumnHeader or drawDetail
	 * overwrites it with a measured string width in pixels.
	 */
	int xSpc;
	int ySpc;
	int xFont;
	/**
	 * Vertical drawing cursor in printer pixels, moved down by ySpc after each row.
	 */
	int yLoc;
	/**
	 * Pages finished so far; it starts at 0 and is incremented before each drawEnd, so the footer
	 * shows a 1-based number.
	 */
	int pageNo;

	ArrayList cntrs;
	Hashtable total;
	ContainerSum subTotal;
	String sumBy;
	String cargo;
	/**
	 * Compared with String.matches, so the SumContainerManager constants it is tested against act
	 * as regular expressions.
	 */
	String searchBy;
	
	/**
	 * Copied from PrinterData; a pageScope of 0 (ALL_PAGES) ignores startPage and endPage.
	 */
	int startPage, endPage, pageScope;

	public PrintInquiry(String sumBy, String cargo, String searchBy) {
		this.sumBy = sumBy;
		this.cargo = cargo;
		this.searchBy = searchBy;

	}

	/**
	 * Does nothing if the dialog is cancelled; otherwise it prints every requested section in one
	 * print job.
	 */
	public void CommandPrint(GridTableViewer tv, GridTreeViewer ttv, boolean sum, boolean detail, Shell shell) {
		// Numbers the section headings, so "Container Detail" is "1." without a summary and "2."
		// with one.
		int step = 1;

		config = new PrintConfig();
		PrintDialog dlg = new PrintDialog(shell);
		PrinterData printerData = dlg.open();
		if (printerData == null)
			return;
		config.initPlanConfig(2, new Printer(printerData));
		startPage = printerData.startPage;
		endPage = printerData.endPage;
		pageScope = printerData.scope;
		
		clientArea = config.myArea;
		printer = config.printer;
		GC gc = new GC(printer);

		// Print area below the header, which takes three font heights
		topMargin = gc.getFontMetrics().getHeight() * 3;
		// Example: with a font height of 30, topMargin is 90, so the body starts 90 pixels below
		// the client area and is 90 pixels shorter.
		rectArea = new Rectangle(clientArea.x, clientArea.y + topMargin, clientArea.width, clientArea.height
				- topMargin);

		printer.startJob("Container Inquiry");
		// A first page outside the requested range is never started; clipping to an empty
		// rectangle makes drawing on it invisible.
		if (pageScope == 0 || startPage <= 1)
			printer.startPage();
		else
			gc.setClipping(0, 0, 0, 0);

		// Gives drawHead metrics to work with; drawHead calls initSpace again after it switches to
		// the body font.
		initSpace(gc);
		gc.setFont(config.headerFont);
		drawHead(gc, rectArea);

		if (sum) {
			gc.setFont(config.headerFont2);
			gc.drawText(String.valueOf(step) + ". Summary", rectArea.x, yLoc);
			yLoc += ySpc;
			gc.setFont(config.bayTextFont);
			drawSummary(gc, tv);
			yLoc += ySpc;
			step++;
		}

		if (detail) {
			gc.setFont(config.headerFont2);
			gc.drawText(String.valueOf(step) + ". Container Detail", rectArea.x, yLoc);
			yLoc += ySpc;
			gc.setFont(config.bayTextFont);
			drawDetail(gc, ttv, sumBy);
		}

		// The final page is counted before its footer is drawn.
		pageNo++;
		drawEnd(gc, rectArea);

		// Ends the last page only when it lies in the requested range, which is when a startPage
		// call was made for it.
		if (pageScope == 0 || pageNo >= startPage)
			printer.endPage();
		printer.endJob();
	}

	/**
	 * Draws the summary as boxed cells sized in units, where one unit is the print width divided
	 * by the printed column count plus 4. Example: groups of 4, 4 and 3 columns give sumWidth
	 * 3+3+2 = 8, so a 1200-pixel width gives 100-pixel units.
	 */
	private void drawSummary(GC gc, GridTableViewer tv) {

		String str = "";
		int col = 0;
		int sumWidth = 0;
		int xpos = 0;
		int width = 0;
		Grid grid = tv.getGrid();

		// Summary Table draw
		for (int i = 0; i < grid.getColumnGroupCount(); i++) {
			sumWidth = sumWidth + grid.getColumnGroup(i).getColumns().length - 1;
		}

		// Calculate absolute width of one column
		width = rectArea.width / (sumWidth + 4);
		// The sumBy cell is two units wide and two rows tall; text is centred by estimating its
		// width as length times xFont.
		gc.drawText(sumBy, rectArea.x + width - (sumBy.length() * xFont) / 2, yLoc + ySpc);
		gc.drawRectangle(rectArea.x, yLoc, width * 2, ySpc * 2);
		// Draw Column Head
		col = 2;
		xpos = 2;
		for (int i = 0; i < grid.getColumnGroupCount(); i++) {
			// Column group 7 gets no header cells and does not move xpos.
			if (i == 7)
				continue;
			str = grid.getColumnGroup(i).getText();
			GridColumn[] cl = grid.getColumnGroup(i).getColumns();

			// The last group's heading spans two extra units.
			if (i == grid.getColumnGroupCount() - 1) {
				gc.drawText(str, rectArea.x + width * xpos + width * (cl.length - 1) - (str.length() * xFont) / 2, yLoc
						+ ySpc / 4);
				gc.drawRectangle(rectArea.x + width * xpos, yLoc, width * (cl.length - 1) + 2 * width, ySpc);

			} else {
				gc.drawText(str, rectArea.x + width * xpos + (width * (cl.length - 1)) / 2 - (str.length() * xFont)
						/ 2, yLoc + ySpc / 4);
				gc.drawRectangle(rectArea.x + width * xpos, yLoc, width * (cl.length - 1), ySpc);
			}

			// A group advances by its column count minus one, because the last column of a
			// multi-column group is not printed.
			xpos += cl.length - 1;

			for (int j = 0; j < cl.length; j++) {

				// Skips the last column of a group with more than one column; a single-column
				// group keeps its only column.
				if (j > 0 && j == cl.length - 1) {
					continue;
				}
				str = cl[j].getText();
				if (i == grid.getColumnGroupCount() - 1) {
					gc.drawText(str, rectArea.x + width * col + width - (str.length() * xFont) / 2, yLoc + ySpc + ySpc
							/ 4);
					gc.drawRectangle(rectArea.x + width * col, yLoc + ySpc, width * 2, ySpc);
					col += 2;
				} else {
					gc.drawText(str, rectArea.x + width * col + width / 2 - (str.length() * xFont) / 2, yLoc + ySpc
							+ ySpc / 4);
					gc.drawRectangle(rectArea.x + width * col, yLoc + ySpc, width, ySpc);
					col++;
				}
			}
		}

		// The header took two rows; each data row below adds one more ySpc before it is drawn.
		yLoc = yLoc + ySpc;

		for (int i = 0; i < grid.getItemCount(); i++) {
			col = 0;
			yLoc = yLoc + ySpc;
			for (int j = 0; j < grid.getColumnCount(); j++) {
				// Columns 22 to 29 are left out of the data rows.
				if (j > 21 && j < 30)
					continue;

				// Within a column group only columns followed by one of the same group are printed
				if (grid.getColumn(j).getColumnGroup() != null) {
					if (j >= grid.getColumnCount() - 1
							|| !grid.getColumn(j).getColumnGroup().equals(grid.getColumn(j + 1).getColumnGroup())) {
						continue;
					}
				}

				str = grid.getItem(i).getText(j);

				// Column 0 and the last three columns are two units wide, to match the sumBy cell
				// and the last group's header.
				if (j == 0 || j > grid.getColumnCount() - 4) {
					gc.drawText(str, rectArea.x + width * col + width - (str.length() * xFont) / 2, yLoc + ySpc / 4);
					gc.drawRectangle(rectArea.x + width * col, yLoc, width * 2, ySpc);
					col += 2;
				} else {
					gc.drawText(str, rectArea.x + width * col + width / 2 - (str.length() * xFont) / 2, yLoc + ySpc
							/ 4);
					gc.drawRectangle(rectArea.x + width * col, yLoc, width, ySpc);
					col++;
				}
			}
		}

		yLoc = yLoc + ySpc;

	}

	/**
	 * Draws one row of header cells for the detail list, each WIDTH_ALL[i] scaled by rectRatio.
	 * The columns chosen and the width factors for each searchBy mode must stay the same as in
	 * drawDetail's width sum and row drawing, or the headers drift off their columns.
	 */
	public void drawColumnHeader(GC gc, Grid grid, float rectRatio, String sumBy) {
		String str = "";
		int width = 0;
		int col = 0;

		// Column Header
		for (int i = 1; i < grid.getColumnCount(); i++) {

			width = (int) (SumConst.WIDTH_ALL[i] * rectRatio);

			// Shifting history: columns below 15 use their own width, 15 to 20 use 1.2 times it,
			// column 18 has a blank heading, and columns from 21 on are not drawn.
			if (searchBy.matches(SumContainerManager.SEARCH_SHIFT_HIS)) {
				if (i == 0)
					str = sumBy;
				else if (i == 18)
					str = "";
				else
					str = grid.getColumn(i).getText();

				xFont = gc.stringExtent(str).x;

				if (i < 15) {
					gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
					gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
					col += width;
				} else if (i < 21) {
					gc.drawText(str, rectArea.x + col + ((int) (width * 1.2) / 2) - (xFont / 2), yLoc + ySpc / 4);
					gc.drawRectangle(rectArea.x + col, yLoc, (int) (width * 1.2), ySpc);
					col += (int) (width * 1.2);
				}
			} else if (searchBy.matches(SumContainerManager.SEARCH_COD_HIS)) {
				if (i == 0)
					str = sumBy;
				else
					str = grid.getColumn(i).getText();

				xFont = gc.stringExtent(str).x;

				if (i < 15) {
					gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
					gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
					col += width;
				} else if (i > 15 && i < 19) {
					gc.drawText(str, rectArea.x + col + width - (xFont / 2), yLoc + ySpc / 4);
					gc.drawRectangle(rectArea.x + col, yLoc, width * 2, ySpc);
					col += width * 2;
				} else if (i > 18 && i < 21) {
					gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
					gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
					col += width;
				}
			} else if (searchBy.matches(SumContainerManager.SEARCH_DIM)
					|| searchBy.matches(SumContainerManager.SEARCH_SLOT)) {
				if (i < 13 || (i > 22 && i < 31)) {
					if (i == 0)
						str = sumBy;
					else
						str = grid.getColumn(i).getText();

					xFont = gc.stringExtent(str).x;
					gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
					gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
					col += width;
				}
			} else {

				// In every other mode, columns 16 to 27 are left out.
				if(i >= 16 && i <= 27){
					continue;
				}

				if (i == 0)
					str = sumBy;
				else
					str = grid.getColumn(i).getText();

				xFont = gc.stringExtent(str).x;
				gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
				gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
				col += width;
			}

		}
	}

	/**
	 * First sums the unscaled widths of the columns the current mode prints, using the same rules
	 * as the drawing code, then scales them so the row fills rectArea.width. Example: a sum of
	 * 2000 on a 1000-pixel area gives a rectRatio of 0.5.
	 */
	public void drawDetail(GC gc, GridTreeViewer ttv, String sumBy) {

		String str = "";
		Grid grid = ttv.getGrid();
		int col = 0;

		// Calculate total width of each container list column
		for (int i = 1; i < grid.getColumnCount(); i++) {

			if (searchBy.matches(SumContainerManager.SEARCH_SHIFT_HIS)) {
				if (i < 15) {
					col = col + SumConst.WIDTH_ALL[i];
				} else if (i < 21) {
					col = col + (int) (SumConst.WIDTH_ALL[i] * 1.2f);
				}
			} else if (searchBy.matches(SumContainerManager.SEARCH_COD_HIS)) {
				if (i < 15 || i > 18 && i < 21) {
					col = col + SumConst.WIDTH_ALL[i];
				} else if (i > 15 && i < 19) {
					col = col + SumConst.WIDTH_ALL[i] * 2;
				}
			} else if (searchBy.matches(SumContainerManager.SEARCH_DIM)
					|| searchBy.matches(SumContainerManager.SEARCH_SLOT)) {
				if (i < 13 || (i > 22 && i < 31)) {
					col = col + SumConst.WIDTH_ALL[i];
				}
			} else {

				if (i >= 16 && i <= 27)
					continue;

				col = col + SumConst.WIDTH_ALL[i];
			}
		}

		float rectRatio = (float) rectArea.width / col;

		col = 0;
		int width = 0;

		for (int i = 0; i < grid.getItemCount(); i++) {
			
			// Breaks the page when fewer than three rows of space remain, which leaves room for
			// the footer.
			if (yLoc + ySpc * 3 > rectArea.y + rectArea.height) {
				// In a page range, drawing stops once the next page would reach endPage.
				if(( pageScope > 0) && (pageNo + 1) >= endPage){
					break;
				}
					
				pageNo++;
				drawEnd(gc, rectArea);
				
				// The page is ended only if it was started.
				if( (pageScope == 0) || (pageNo + 1) > startPage)
					printer.endPage();
				
				// Until pageNo + 1 reaches startPage, no page is started and drawing is clipped
				// away, so a skipped page still takes a full page of rows.
				if( (pageScope == 0) || (pageNo + 1) >=  startPage){
					printer.startPage();
					gc.setClipping((Rectangle) null);
				} else {
					gc.setClipping(0, 0, 0, 0);
				}
				// On a new page, the cursor moves to the top of the body and skips two rows before
				// the column header is repeated.
				yLoc = rectArea.y;
		        
				yLoc += ySpc;

				col = 0;
				gc.setFont(config.headerFont2);
				yLoc += ySpc;
				gc.setFont(config.bayTextFont);
				drawColumnHeader(gc, grid, rectRatio, sumBy);
				yLoc += ySpc;

			}else if(i == 0){
				col = 0;
				gc.setFont(config.headerFont2);
				yLoc += ySpc;
				gc.setFont(config.bayTextFont);
				drawColumnHeader(gc, grid, rectRatio, sumBy);
				yLoc += ySpc;
			}

			col = 0;
			// Only items without children are printed and move the cursor; parent rows of the tree
			// are skipped.
			if (!grid.getItem(i).hasChildren()) {
				for (int j = 1; j < grid.getColumnCount(); j++) {

					width = (int) (SumConst.WIDTH_ALL[j] * rectRatio);

					if (searchBy.matches(SumContainerManager.SEARCH_SHIFT_HIS)) {
						str = grid.getItem(i).getText(j);
						xFont = gc.stringExtent(str).x;

						// Column 13 is left-aligned with 2 pixels of padding; the other columns
						// are centred using their measured width.
						if (j == 13) {
							gc.drawText(str, rectArea.x + col + 2, yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
							col += width;
						} else if (j < 15) {
							gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
							col += width;
						} else if (j < 21) {
							gc.drawText(str, rectArea.x + col + ((int) (width * 1.2) / 2) - (xFont / 2), yLoc + ySpc
									/ 4);
							gc.drawRectangle(rectArea.x + col, yLoc, (int) (width * 1.2), ySpc);
							col += (int) (width * 1.2);
						}
					} else if (searchBy.matches(SumContainerManager.SEARCH_COD_HIS)) {
						str = grid.getItem(i).getText(j);
						xFont = gc.stringExtent(str).x;

						if (j == 13) {
							gc.drawText(str, rectArea.x + col + 2, yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
							col += width;
						} else if (j < 15) {
							gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
							col += width;
						} else if (j > 15 && j < 19) {
							gc.drawText(str, rectArea.x + col + width - (xFont / 2), yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width * 2, ySpc);
							col += width * 2;
						} else if (j > 18 && j < 21) {
							gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
							col += width;
						}
					} else if (searchBy.matches(SumContainerManager.SEARCH_DIM)
							|| searchBy.matches(SumContainerManager.SEARCH_SLOT)) {
						str = grid.getItem(i).getText(j);
						// The width is measured only for the columns this mode prints.
						if (j < 13 || (j > 22 && j < 31)) {
							xFont = gc.stringExtent(str).x;
							gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
							col += width;
						}
					} else {
						str = grid.getItem(i).getText(j);

						// Column 13 is tested before the 16 to 27 exclusion, and it does not need
						// xFont because it is left-aligned.
						if (j == 13) {
							gc.drawText(str, rectArea.x + col + 2, yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
							col += width;
						} else {
							if(j >= 16 && j <= 27)
								continue;

							xFont = gc.stringExtent(str).x;
							gc.drawText(str, rectArea.x + col + (width / 2) - (xFont / 2), yLoc + ySpc / 4);
							gc.drawRectangle(rectArea.x + col, yLoc, width, ySpc);
							col += width;
						}

					}
				}

				yLoc = yLoc + ySpc;
			}
		}
		
	}

	/**
	 * Example: a 1800-pixel-wide body gives an xSpc of 20, and a font height of 25 gives a ySpc of
	 * 50.
	 */
	private void initSpace(GC gc) {
		xSpc = rectArea.width/90;
		ySpc = gc.getFontMetrics().getHeight() * 2;
		xFont = gc.getFontMetrics().getAverageCharWidth();
	}

	/**
	 * Builds the title from the searchBy and cargo values, has config draw it, rules a line along
	 * the top of the body, and puts the cursor one row below that line.
	 */
	private void drawHead(GC gc, Rectangle rectArea) {
		String header = "";

		if (searchBy.matches(SumContainerManager.SEARCH_ALL)) {
			header = "General Container";
		} else if (searchBy.matches(SumContainerManager.SEARCH_DIM)) {
			header = "Over Dimension";

		} else if (searchBy.matches(SumContainerManager.SEARCH_SLOT)) {
			header = "Over Slot";

		} else if (searchBy.matches(SumContainerManager.SEARCH_SHIFT_HIS)) {
			header = "Shifting History";

		} else if (searchBy.matches(SumContainerManager.SEARCH_COD_HIS)) {
			header = "COD History";

		} else if (searchBy.matches(SumContainerManager.SEARCH_REMARK)) {
			header = "Special Remark";

		} else if (searchBy.matches(SumContainerManager.SEARCH_HI)) {
			header = "Handling Instruction";

		}

		header = header + " (Cargo:";

		// cargo is tested against SEARCH_ALL as a pattern, and against the CntrProperty cargo
		// codes by exact equality.
		if (cargo.matches(SumContainerManager.SEARCH_ALL))
			header += "ALL)";
		else if (cargo.equals(CntrProperty.CARGO_EMPTY))
			header += "Empty)";
		else if (cargo.equals(CntrProperty.CARGO_REEFER))
			header += "Reefer)";
		else if (cargo.equals(CntrProperty.CARGO_BREAKBULK))
			header += "Break Bulk)";
		else if (cargo.equals(CntrProperty.CARGO_AWKWARD))
			header += "Awkward)";
		else if (cargo.equals(CntrProperty.CARGO_DANGER))
			header += "DG)";
		else if (cargo.equals(CntrProperty.CARGO_FRBUNDLE))
			header += "FR Bundle)";
		else if (cargo.equals(CntrProperty.CARGO_DAMAGE))
			header += "Damage)";

		config.printHeader(header, gc, rectArea);
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y, rectArea.x + rectArea.width, rectArea.y);
		gc.setFont(config.bayTextFont);
		// Recomputes ySpc and xFont for bayTextFont, the font used for the body rows.
		initSpace(gc);
		yLoc = rectArea.y + ySpc;
		
	}

	private void drawEnd(GC gc, Rectangle rectArea) {

		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawLine(rectArea.x, rectArea.y + rectArea.height - ySpc * 3 / 2, rectArea.x + rectArea.width, rectArea.y
				+ rectArea.height - ySpc * 3 / 2);
		gc.drawText(String.valueOf(pageNo), rectArea.x + rectArea.width / 2 - xSpc / 2
				- (String.valueOf(pageNo).length() * xFont) / 2, rectArea.y + rectArea.height - ySpc / 2);

	}

}
