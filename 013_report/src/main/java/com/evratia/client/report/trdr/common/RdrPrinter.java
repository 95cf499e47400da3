/*
 * Draws a summary grid of counts and weights onto an SWT graphics context, one block of rows per
 * POD value and one column per POL value. setRdrSum first collects the distinct POL and POD keys
 * from the model list, then draws the header, one 12-row block per POD, a Sub-TTL block and a
 * final 8-row TOTAL block, moving a running y position down the page. Per-POL running sums are
 * carried from the POD blocks into the Sub-TTL and TOTAL blocks through one shared table. The
 * page-break helpers read margins held in static fields, which setRdrSum stores at its start, so
 * they only see correct margins during or after a setRdrSum call.
 */
package com.evratia.client.report.trdr.common;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.obj.RdrSumModels;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.printing.Printer;

/**
 * Holds only static drawing helpers; the margin fields are shared by every call, so each setRdrSum
 * call overwrites the margins seen by the page-break helpers.
 */
public class RdrPrinter {
	/**
	 * Y position a new page restarts at, returned by the page-break helpers after starting a page.
	 */
	private static int marginTop;
	/**
	 * Lowest y a block may reach before the page-break helpers end the page.
	 */
	private static int marginBottom;

	/**
	 * 출력
	 * @param md CodeModels
	 * @param gc GC
	 * @param yLoc int
	 * @param xCol int
	 * @param yCol int
	 * @param fontTop int
	 * @return int
	 */
	public static int setRdrSum(CodeModels md, GC gc, int yLoc, int xCol, int yCol, int fontTop,
			int leftMargin, int topMargin, int bottomMargin, Printer printer) {

		// Stored before any drawing so that every drawNextPage2 call made below compares against
		// this call's margins.
		marginTop = topMargin;
		marginBottom = bottomMargin;

		// Formats weights with at most one fractional digit, for example 12.34 becomes "12.3" and
		// 5.0 becomes "5".
		DecimalFormat df = new DecimalFormat("#.#");
		RdrSumModels rm = new RdrSumModels();
		Hashtable ht = new Hashtable();
		Hashtable pol = new Hashtable();
		Hashtable pod = new Hashtable();
		// Maps each POL key to an RdrSumModels holding that column's totals over every POD block
		// drawn so far; the Sub-TTL and TOTAL blocks read it back.
		Hashtable sumHt = new Hashtable();
		// Average character width times a string's length estimates its drawn width, so x
		// positions below subtract half of it to centre text in a cell.
		int fontWidth = gc.getFontMetrics().getAverageCharWidth();
		int fontHeight = gc.getFontMetrics().getHeight();
		int no = 0;

		// Only rows with both POL and POD non-empty register keys, and a repeated key just
		// overwrites its entry, so pol and pod end up as sets of distinct values. Elements that
		// are not RdrSumModels throw ClassCastException at the cast.
		for (int i = 0; i < md.getSize(); i++) {
			rm = (RdrSumModels)md.getArrayList().get(i);
			if(!StringUtils.isEmpty(rm.pol) && !StringUtils.isEmpty(rm.pod)) {
				pol.put(rm.pol, "");
				pod.put(rm.pod, "");
			}
		}

		//제목
		gc.drawString("POD", leftMargin + xCol/2 - (fontWidth*3)/2, yLoc + yCol/2 + fontTop);
		// Column 0 (x from leftMargin, width xCol) holds POD and spans both header rows, hence the
		// height yCol*2.
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol*2);

		// Column 1 spans x from leftMargin+xCol to leftMargin+2*xCol; its text is centred at
		// 1.5*xCol.
		gc.drawString("FE/Size", leftMargin + (xCol*3)/2 - (fontWidth*7)/2, yLoc + yCol/2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol, yCol*2);

		//pol 권수 만큼 반복
		if(pol.size() > 0) {
			// POL columns start at 2*xCol, one xCol each. With xCol 60 and three POL keys the POL
			// header box runs from leftMargin+120 to leftMargin+300.
			gc.drawString("POL", leftMargin + (xCol*pol.size())/2 + xCol *2 - (fontWidth*3)/2, yLoc + fontTop);
			gc.drawRectangle(leftMargin + xCol*2, yLoc, xCol*pol.size(), yCol);
			// pol is not modified after the first loop, so each later walk of its keySet yields
			// the same order and the value columns line up under these labels.
			Iterator keys = pol.keySet().iterator();
			while(keys.hasNext()) {
				String key = (String)keys.next();
				// The no-th POL key is centred in the cell starting at xCol*(no+2) in the second
				// header row.
				gc.drawString(key, leftMargin + (xCol/2) + xCol*(no + 2) - (fontWidth*key.length())/2, yLoc + yCol + fontTop);
				gc.drawRectangle(leftMargin + xCol*(no + 2), yLoc + yCol, xCol, yCol);
				no++;
			}
		}
		//총합
		gc.drawString("TOTAL", leftMargin + xCol*(pol.size() + 3) - (fontWidth*7)/2, yLoc + fontTop);
		// The two total columns follow the POL columns: volume at xCol*(2+polSize), weight at
		// xCol*(3+polSize). With no POL keys they sit right after column 1.
		gc.drawRectangle(leftMargin + xCol*2 + xCol*pol.size(), yLoc, xCol*2, yCol);
		gc.drawString("VOLUMN", leftMargin + (xCol/2) + xCol*(pol.size() + 2) - (fontWidth*8)/2, yLoc + yCol + fontTop);
		gc.drawRectangle(leftMargin + xCol*2 + xCol*pol.size(), yLoc + yCol, xCol, yCol);
		gc.drawString("WEIGHT", leftMargin + (xCol/2) + xCol*(pol.size() + 3) - (fontWidth*8)/2, yLoc + yCol + fontTop);
		gc.drawRectangle(leftMargin + xCol*3 + xCol*pol.size(), yLoc + yCol, xCol, yCol);
		// yLoc now points at the second header row; each POD block adds one more yCol before
		// drawing, so the first block starts just below the header.
		yLoc += yCol;

		//페이지 넘김 확인
		if(printer != null) yLoc = drawNextPage2(printer, yLoc, yCol*12);

		//POD 권수 만큼 반복
		Iterator keys = pod.keySet().iterator();

		// Each pass draws one 12-row block for one POD key: rows 0-5 are F rows and rows 6-11 are
		// E rows, one per size label.
		while(keys.hasNext()) {
			rm = new RdrSumModels();
			String key = (String)keys.next();

			rm = new RdrSumModels();
			// Moves from the previous block's last row (or the second header row) to the first row
			// of this block.
			yLoc += yCol;

			//페이지 넘김 확인
			if(printer != null) yLoc = drawNextPage2(printer, yLoc, yCol*12);

			// The POD label is vertically centred in the full 12-row box, six rows down.
			gc.drawString(key, leftMargin + xCol/2 - (fontWidth*key.length())/2, yLoc + (yCol*6) - fontHeight/2 + fontTop);
			gc.drawRectangle(leftMargin, yLoc, xCol, yCol*12);
			gc.drawString("F", leftMargin + (xCol*5)/4 - fontWidth/2, yLoc + (yCol*6)/2 - fontHeight/2 + fontTop);
			// The F and E labels occupy the left half of column 1, each spanning six rows.
			gc.drawRectangle(leftMargin + xCol, yLoc, xCol/2, yCol*6);
			gc.drawString("E", leftMargin + (xCol*5)/4 - fontWidth/2, yLoc + (yCol*6) + (yCol*6)/2 - fontHeight/2 + fontTop);
			gc.drawRectangle(leftMargin + xCol, yLoc + yCol*6, xCol/2, yCol*6);
			String str = "";

			// Size labels repeat via i%6, so rows 0-5 and rows 6-11 get the same six labels in the
			// right half of column 1.
			for(int i=0; i<12; i++) {
				switch(i%6) {
				case 0:
					str = "20";
					break;
				case 1:
					str = "2H";
					break;
				case 2:
					str = "40";
					break;
				case 3:
					str = "4H";
					break;
				case 4:
					str = "45";
					break;
				case 5:
					str = "53";
					break;
				}

				// Row centre is yLoc + yCol*i + yCol/2, shifted up half the font height; every
				// cell below uses this same vertical formula.
				gc.drawString(str, leftMargin + (xCol*9)/5 - fontWidth, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
				gc.drawRectangle(leftMargin + (xCol*3)/2, yLoc + (yCol*i), xCol/2, yCol);
			}

			// no restarts at 0 for each POD so each block's values fall in the same POL columns as
			// the header.
			no = 0;
			Iterator keys2 = pol.keySet().iterator();
			while(keys2.hasNext()) {
				String key2 = (String)keys2.next();
				// Values for this POL/POD pair come from RdrCaculation.getSummaryValue, computed
				// over the whole model list.
				RdrSumModels rs = RdrCaculation.getSummaryValue(md, key2, key);
				// Fetched or created per POL key and put back after the rows are added, so it
				// carries this column's totals across all POD blocks.
				RdrSumModels sumR = (RdrSumModels)sumHt.get(key2);
				if(sumR == null) sumR = new RdrSumModels();

				// Each row adds the cell's count and matching weight into two places: sumR for the
				// column's running total and rm for this block's row totals.
				for(int i=0; i<12; i++) {
					switch(i) {
					case 0:
						str = String.valueOf(rs.f20);
						sumR.f20 += rs.f20;
						sumR.w20 += rs.w20;

						rm.f20 += rs.f20;
						rm.w20 += rs.w20;
						break;
					case 1:
						str = String.valueOf(rs.f2h);
						sumR.f2h += rs.f2h;
						sumR.w2h += rs.w2h;

						rm.f2h += rs.f2h;
						rm.w2h += rs.w2h;
						break;
					case 2:
						str = String.valueOf(rs.f40);
						sumR.f40 += rs.f40;
						sumR.w40 += rs.w40;

						rm.f40 += rs.f40;
						rm.w40 += rs.w40;
						break;
					case 3:
						str = String.valueOf(rs.f4h);
						sumR.f4h += rs.f4h;
						sumR.w4h += rs.w4h;

						rm.f4h += rs.f4h;
						rm.w4h += rs.w4h;
						break;
					case 4:
						str = String.valueOf(rs.f45);
						sumR.f45 += rs.f45;
						sumR.w45 += rs.w45;

						rm.f45 += rs.f45;
						rm.w45 += rs.w45;
						break;
					case 5:
						// The last size row shows the sum of the dw and dx counts, while both are
						// still accumulated separately for later totals.
						str = String.valueOf(rs.fdw + rs.fdx);
						sumR.fdw += rs.fdw;
						sumR.fdx += rs.fdx;
						sumR.wdw += rs.wdw;
						sumR.wdx += rs.wdx;

						rm.fdw += rs.fdw;
						rm.fdx += rs.fdx;
						rm.wdw += rs.wdw;
						rm.wdx += rs.wdx;
						break;
					case 6:
						str = String.valueOf(rs.e20);
						sumR.e20 += rs.e20;
						sumR.w20e += rs.w20e;

						rm.e20 += rs.e20;
						rm.w20e += rs.w20e;
						break;
					case 7:
						str = String.valueOf(rs.e2h);
						sumR.e2h += rs.e2h;
						sumR.w2he += rs.w2he;

						rm.e2h += rs.e2h;
						rm.w2he += rs.w2he;
						break;
					case 8:
						str = String.valueOf(rs.e40);
						sumR.e40 += rs.e40;
						sumR.w40e += rs.w40e;

						rm.e40 += rs.e40;
						rm.w40e += rs.w40e;
						break;
					case 9:
						str = String.valueOf(rs.e4h);
						sumR.e4h += rs.e4h;
						sumR.w4he += rs.w4he;

						rm.e4h += rs.e4h;
						rm.w4he += rs.w4he;
						break;
					case 10:
						str = String.valueOf(rs.e45);
						sumR.e45 += rs.e45;
						sumR.w45e += rs.w45e;

						rm.e45 += rs.e45;
						rm.w45e += rs.w45e;
						break;
					case 11:
						str = String.valueOf(rs.edw + rs.edx);
						sumR.edw += rs.edw;
						sumR.edx += rs.edx;
						sumR.wdwe += rs.wdwe;
						sumR.wdxe += rs.wdxe;

						rm.edw += rs.edw;
						rm.edx += rs.edx;
						rm.wdwe += rs.wdwe;
						rm.wdxe += rs.wdxe;
						break;
					}
					// The string returned by TrdrUtils.getSpaceStr (width 4 here, 6 for weights)
					// is what gets centred, so its length drives the x offset.
					str =  TrdrUtils.getSpaceStr(str,4);
					gc.drawString(str, leftMargin+xCol*no+(xCol*5)/2 - (fontWidth*str.length())/2, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
					gc.drawRectangle(leftMargin + xCol*no + xCol*2, yLoc + yCol*i, xCol, yCol);
				}
				no++;
				// Put back after every POD so later blocks and the Sub-TTL section see the updated
				// column total.
				sumHt.put(key2, sumR);
			}

			//vol 합
			for(int i=0; i<12; i++) {
				switch(i) {
				case 0:
					str = String.valueOf(rm.f20);
					break;
				case 1:
					str = String.valueOf(rm.f2h);
					break;
				case 2:
					str = String.valueOf(rm.f40);
					break;
				case 3:
					str = String.valueOf(rm.f4h);
					break;
				case 4:
					str = String.valueOf(rm.f45);
					break;
				case 5:
					str = String.valueOf(rm.fdw + rm.fdx);
					break;
				case 6:
					str = String.valueOf(rm.e20);
					break;
				case 7:
					str = String.valueOf(rm.e2h);
					break;
				case 8:
					str = String.valueOf(rm.e40);
					break;
				case 9:
					str = String.valueOf(rm.e4h);
					break;
				case 10:
					str = String.valueOf(rm.e45);
					break;
				case 11:
					str = String.valueOf(rm.edw + rm.edx);
					break;
				}
				str =  TrdrUtils.getSpaceStr(str,4);
				// rm summed this block's counts across all POL columns, so this column shows each
				// row's total over POLs.
				gc.drawString(str, leftMargin+xCol*pol.size()+(xCol*5)/2 - (fontWidth*str.length())/2, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
				gc.drawRectangle(leftMargin + xCol*pol.size() + xCol*2, yLoc + yCol*i, xCol, yCol);
			}

			//weight 합
			for(int i=0; i<12; i++) {
				switch(i) {
				case 0:
					// Weights come from the same rm accumulations, formatted with df.
					str = df.format(rm.w20);
					break;
				case 1:
					str = df.format(rm.w2h);
					break;
				case 2:
					str = df.format(rm.w40);
					break;
				case 3:
					str = df.format(rm.w4h);
					break;
				case 4:
					str = df.format(rm.w45);
					break;
				case 5:
					str = df.format(rm.wdw + rm.wdx);
					break;
				case 6:
					str = df.format(rm.w20e);
					break;
				case 7:
					str = df.format(rm.w2he);
					break;
				case 8:
					str = df.format(rm.w40e);
					break;
				case 9:
					str = df.format(rm.w4he);
					break;
				case 10:
					str = df.format(rm.w45e);
					break;
				case 11:
					str = df.format(rm.wdwe + rm.wdxe);
					break;
				}
				str =  TrdrUtils.getSpaceStr(str,6);
				// Weight totals go in the last column, xCol*(3+polSize), centred at 3.5*xCol past
				// the POL columns.
				gc.drawString(str, leftMargin+xCol*pol.size()+(xCol*7)/2 - (fontWidth*str.length())/2, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
				gc.drawRectangle(leftMargin + xCol*pol.size() + xCol*3, yLoc + yCol*i, xCol, yCol);
			}
			// Leaves yLoc on the block's last row (row 11); the next pass adds yCol to start below
			// it.
			yLoc += (yCol*11);

			//페이지 넘김 확인
			if(printer != null) yLoc = drawNextPage2(printer, yLoc, yCol*12);
		}

		//페이지 넘김 확인
		yLoc += yCol;
		// Requires room for the full 12-row Sub-TTL block; otherwise it starts at marginTop on a
		// new page.
		if(printer != null) yLoc = drawNextPage2(printer, yLoc, yCol*12);

		//subttl 제목
		gc.drawString("Sub-TTL", leftMargin + xCol/2 - (fontWidth*7)/2, yLoc + (yCol*6) - fontHeight/2 + fontTop);
		// The Sub-TTL block reuses the POD block layout, with "Sub-TTL" in place of a POD key.
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol*12);
		gc.drawString("F", leftMargin + (xCol*5)/4 - fontWidth/2, yLoc + (yCol*6)/2 - fontHeight/2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol/2, yCol*6);
		gc.drawString("E", leftMargin + (xCol*5)/4 - fontWidth/2, yLoc + (yCol*6) + (yCol*6)/2 - fontHeight/2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc + yCol*6, xCol/2, yCol*6);
		String str = "";
		for(int i=0; i<12; i++) {
			switch(i%6) {
			case 0:
				str = "20";
				break;
			case 1:
				str = "2H";
				break;
			case 2:
				str = "40";
				break;
			case 3:
				str = "4H";
				break;
			case 4:
				str = "45";
				break;
			case 5:
				str = "53";
				break;
			}

			gc.drawString(str, leftMargin + (xCol*9)/5 - fontWidth, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
			gc.drawRectangle(leftMargin + (xCol*3)/2, yLoc + (yCol*i), xCol/2, yCol);
		}

		//subttl vol
		no = 0;
		// rm is reset and rebuilt from the per-POL totals in sumHt, so its fields become grand
		// totals over all PODs and POLs.
		rm = new RdrSumModels();
		Iterator keys2 = pol.keySet().iterator();
		while(keys2.hasNext()) {
			String key2 = (String)keys2.next();
			// A POL key with no stored totals falls back to a new RdrSumModels so the row still
			// draws.
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs == null) rs = new RdrSumModels();

			for(int i=0; i<12; i++) {
				switch(i) {
				case 0:
					str = String.valueOf(rs.f20);
					rm.f20 +=rs.f20;
					rm.w20 += rs.w20;
					break;
				case 1:
					str = String.valueOf(rs.f2h);
					rm.f2h += rs.f2h;
					rm.w2h += rs.w2h;
					break;
				case 2:
					str = String.valueOf(rs.f40);
					rm.f40 += rs.f40;
					rm.w40 += rs.w40;
					break;
				case 3:
					str = String.valueOf(rs.f4h);
					rm.f4h += rs.f4h;
					rm.w4h += rs.w4h;
					break;
				case 4:
					str = String.valueOf(rs.f45);
					rm.f45 += rs.f45;
					rm.w45 += rs.w45;
					break;
				case 5:
					str = String.valueOf(rs.fdw + rs.fdx);
					rm.fdw += rs.fdw;
					rm.fdx += rs.fdx;
					rm.wdw += rs.wdw;
					rm.wdx += rs.wdx;
					break;
				case 6:
					str = String.valueOf(rs.e20);
					rm.e20 += rs.e20;
					rm.w20e += rs.w20e;
					break;
				case 7:
					str = String.valueOf(rs.e2h);
					rm.e2h += rs.e2h;
					rm.w2he += rs.w2he;
					break;
				case 8:
					str = String.valueOf(rs.e40);
					rm.e40 += rs.e40;
					rm.w40e += rs.w40e;
					break;
				case 9:
					str = String.valueOf(rs.e4h);
					rm.e4h += rs.e4h;
					rm.w4he += rs.w4he;
					break;
				case 10:
					str = String.valueOf(rs.e45);
					rm.e45 += rs.e45;
					rm.w45e += rs.w45e;
					break;
				case 11:
					str = String.valueOf(rs.edw + rs.edx);
					rm.edw += rs.edw;
					rm.edx += rs.edx;
					rm.wdwe += rs.wdwe;
					rm.wdxe += rs.wdxe;
					break;
				}
				str =  TrdrUtils.getSpaceStr(str,4);
				// Each POL column shows its own totals over every POD, in the same column
				// positions as the POD blocks.
				gc.drawString(str, leftMargin+xCol*no+(xCol*5)/2 - (fontWidth*str.length())/2, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
				gc.drawRectangle(leftMargin + xCol*no + xCol*2, yLoc + yCol*i, xCol, yCol);
			}
			no++;
		}

		//subttl vol합
		for(int i=0; i<12; i++) {
			switch(i) {
			case 0:
				str = String.valueOf(rm.f20);
				break;
			case 1:
				str = String.valueOf(rm.f2h);
				break;
			case 2:
				str = String.valueOf(rm.f40);
				break;
			case 3:
				str = String.valueOf(rm.f4h);
				break;
			case 4:
				str = String.valueOf(rm.f45);
				break;
			case 5:
				str = String.valueOf(rm.fdw + rm.fdx);
				break;
			case 6:
				str = String.valueOf(rm.e20);
				break;
			case 7:
				str = String.valueOf(rm.e2h);
				break;
			case 8:
				str = String.valueOf(rm.e40);
				break;
			case 9:
				str = String.valueOf(rm.e4h);
				break;
			case 10:
				str = String.valueOf(rm.e45);
				break;
			case 11:
				str = String.valueOf(rm.edw + rm.edx);
				break;
			}
			str =  TrdrUtils.getSpaceStr(str,4);
			// Grand volume per size row, taken from rm after summing every POL column.
			gc.drawString(str, leftMargin+xCol*pol.size()+(xCol*5)/2 - (fontWidth*str.length())/2, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
			gc.drawRectangle(leftMargin + xCol*pol.size() + xCol*2, yLoc + yCol*i, xCol, yCol);
		}

		//subttl weight합
		for(int i=0; i<12; i++) {
			switch(i) {
			case 0:
				str = df.format(rm.w20);
				break;
			case 1:
				str = df.format(rm.w2h);
				break;
			case 2:
				str = df.format(rm.w40);
				break;
			case 3:
				str = df.format(rm.w4h);
				break;
			case 4:
				str = df.format(rm.w45);
				break;
			case 5:
				str = df.format(rm.wdw + rm.wdx);
				break;
			case 6:
				str = df.format(rm.w20e);
				break;
			case 7:
				str = df.format(rm.w2he);
				break;
			case 8:
				str = df.format(rm.w40e);
				break;
			case 9:
				str = df.format(rm.w4he);
				break;
			case 10:
				str = df.format(rm.w45e);
				break;
			case 11:
				str = df.format(rm.wdwe + rm.wdxe);
				break;
			}
			str =  TrdrUtils.getSpaceStr(str,6);
			gc.drawString(str, leftMargin+xCol*pol.size()+(xCol*7)/2 - (fontWidth*str.length())/2, yLoc + yCol*i + yCol/2 - fontHeight/2 + fontTop);
			gc.drawRectangle(leftMargin + xCol*pol.size() + xCol*3, yLoc + yCol*i, xCol, yCol);
		}
		yLoc += yCol*12;

		//페이지 넘김 확인
		if(printer != null) yLoc = drawNextPage2(printer, yLoc, yCol*8);

		//총합 제목
		gc.drawString("TOTAL", leftMargin + xCol/2 - (fontWidth*5)/2, yLoc + (yCol*3) - fontHeight/2 + fontTop);
		// The TOTAL block is 8 rows tall: six size rows where F and E are combined, then a volume
		// row and a weight row.
		gc.drawRectangle(leftMargin, yLoc, xCol, yCol*8);
		gc.drawString("F/E", leftMargin + (xCol*5)/4 - (fontWidth*3)/2, yLoc + (yCol*6)/2 - fontHeight/2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc, xCol/2, yCol*6);
		// VOLUMN and WEIGHT labels sit in rows 6 and 7, spanning the whole of column 1; 13/2 and
		// 15/2 rows down are the centres of those rows.
		gc.drawString("VOLUMN", leftMargin + (xCol*3)/2 - (fontWidth*3), yLoc + (yCol*13)/2 - fontHeight/2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc + yCol*6, xCol, yCol);
		gc.drawString("WEIGHT", leftMargin + (xCol*3)/2 - (fontWidth*3), yLoc + (yCol*15)/2 - fontHeight/2 + fontTop);
		gc.drawRectangle(leftMargin + xCol, yLoc + yCol*7, xCol, yCol);

		str="";
		for(int i=0; i<6; i++) {
			switch(i) {
			case 0:
				str = "20";
				break;
			case 1:
				str = "2H";
				break;
			case 2:
				str = "40";
				break;
			case 3:
				str = "4H";
				break;
			case 4:
				str = "45";
				break;
			case 5:
				str = "53";
				break;
			}
			gc.drawString(str, leftMargin + (xCol*9)/5 - fontWidth, yLoc + yCol*i + yCol/2 - fontHeight/2 + fontTop);
			gc.drawRectangle(leftMargin + (xCol*3)/2, yLoc + yCol*i, xCol/2, yCol);
		}

		//총합 pol별
		no = 0;
		// Here each rm count field holds F plus E together, for example rm.f20 gets rs.f20 +
		// rs.e20; the e fields of rm are not added to in this block.
		rm = new RdrSumModels();
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()) {
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs == null) rs = new RdrSumModels();

			for(int i=0; i<8; i++) {
				switch(i) {
				case 0:
					// Rows 0-5 show the combined F and E count for one size in this POL column.
					str = String.valueOf(rs.f20 + rs.e20);
					rm.f20 = rm.f20 + rs.f20 + rs.e20;
					rm.w20 = rm.w20 + rs.w20 + rs.w20e;
					break;
				case 1:
					str = String.valueOf(rs.f2h + rs.e2h);
					rm.f2h = rm.f2h + rs.f2h + rs.e2h;
					rm.w2h = rm.w2h + rs.w2h + rs.w2he;
					break;
				case 2:
					str = String.valueOf(rs.f40 + rs.e40);
					rm.f40 = rm.f40 + rs.f40 + rs.e40;
					rm.w40 = rm.w40 + rs.w40 + rs.w40e;
					break;
				case 3:
					str = String.valueOf(rs.f4h + rs.e4h);
					rm.f4h = rm.f4h + rs.f4h + rs.e4h;
					rm.w4h = rm.w4h + rs.w4h + rs.w4he;
					break;
				case 4:
					str = String.valueOf(rs.f45 + rs.e45);
					rm.f45 = rm.f45 + rs.f45 + rs.e45;
					rm.w45 = rm.w45 + rs.w45 + rs.w45e;
					break;
				case 5:
					str = String.valueOf(rs.fdw + rs.fdx + rs.edw + rs.edx);
					rm.fdw = rm.fdw + rs.fdw + rs.edw;
					rm.fdx = rm.fdx + rs.fdx + rs.edx;
					rm.wdw = rm.wdw + rs.wdw + rs.wdwe;
					rm.wdx = rm.wdx + rs.wdx + rs.wdxe;
					break;
				case 6:
					// Row 6 shows the column's count over every size and both F and E; row 7 does
					// the same for weights.
					str = df.format(rs.f20 + rs.f2h + rs.f40 + rs.f4h + rs.f45 + rs.e20 + rs.e2h + rs.e40 + rs.e4h + rs.e45 + rs.fdw + rs.fdx + rs.edw + rs.edx);
					break;
				case 7:
					str = df.format(rs.w20 + rs.w2h + rs.w40 + rs.w4h + rs.w45 + rs.w20e + rs.w2he + rs.w40e + rs.w4he + rs.w45e + rs.wdw + rs.wdx + rs.wdwe + rs.wdxe);
					break;
				}
				str =  TrdrUtils.getSpaceStr(str,4);
				gc.drawString(str, leftMargin+xCol*no+(xCol*5)/2 - (fontWidth*str.length())/2, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
				gc.drawRectangle(leftMargin + xCol*no + xCol*2, yLoc + yCol*i, xCol, yCol);
			}
			no++;
		}

		//총합 vol합
		for(int i=0; i<8; i++) {
			switch(i) {
			case 0:
				// Because the combined values were folded into rm's f fields, adding the untouched
				// e fields leaves the combined total as shown.
				str = String.valueOf(rm.f20 + rm.e20);
				break;
			case 1:
				str = String.valueOf(rm.f2h + rm.e2h);
				break;
			case 2:
				str = String.valueOf(rm.f40 + rm.e40);
				break;
			case 3:
				str = String.valueOf(rm.f4h + rm.e4h);
				break;
			case 4:
				str = String.valueOf(rm.f45 + rm.e45);
				break;
			case 5:
				str = String.valueOf(rm.fdx + rm.fdw + rm.edw + rm.edx);
				break;
			case 6:
				str = df.format(rm.f20 + rm.f2h + rm.f40 + rm.f4h + rm.f45 + rm.e20 + rm.e2h + rm.e40 + rm.e4h + rm.e45 + rm.fdx + rm.fdw + rm.edw + rm.edx);
				break;
			case 7:
				str = df.format(rm.w20 + rm.w2h + rm.w40 + rm.w4h + rm.w45 + rm.w20e + rm.w2he + rm.w40e + rm.w4he + rm.w45e + rm.wdx + rm.wdw + rm.wdwe + rm.wdxe);
				break;
			}
			str =  TrdrUtils.getSpaceStr(str,4);
			gc.drawString(str, leftMargin+xCol*pol.size()+(xCol*5)/2 - (fontWidth*str.length())/2, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
			gc.drawRectangle(leftMargin + xCol*pol.size() + xCol*2, yLoc + yCol*i, xCol, yCol);
		}

		//총합 weight합
		for(int i=0; i<8; i++) {
			switch(i) {
			case 0:
				// The weight column repeats the combined weight per size, with rows 6 and 7 again
				// giving the overall count and weight.
				str = df.format(rm.w20 + rm.w20e);
				break;
			case 1:
				str = df.format(rm.w2h + rm.w2he);
				break;
			case 2:
				str = df.format(rm.w40 + rm.w40e);
				break;
			case 3:
				str = df.format(rm.w4h + rm.w4he);
				break;
			case 4:
				str = df.format(rm.w45 + rm.w45e);
				break;
			case 5:
				str = String.valueOf(rm.wdx + rm.wdw + rm.wdwe + rm.wdxe);
				break;
			case 6:
				str = df.format(rm.f20 + rm.f2h + rm.f40 + rm.f4h + rm.f45 + rm.e20 + rm.e2h + rm.e40 + rm.e4h + rm.e45 + rm.fdx + rm.fdw + rm.edw + rm.edx);
				break;
			case 7:
				str = df.format(rm.w20 + rm.w2h + rm.w40 + rm.w4h + rm.w45 + rm.w20e + rm.w2he + rm.w40e + rm.w4he + rm.w45e + rm.wdx + rm.wdw + rm.wdwe + rm.wdxe);
				break;
			}
			str =  TrdrUtils.getSpaceStr(str,6);
			gc.drawString(str, leftMargin+xCol*pol.size()+(xCol*7)/2 - (fontWidth*str.length())/2, yLoc + (yCol*i) + yCol/2 - fontHeight/2 + fontTop);
			gc.drawRectangle(leftMargin + xCol*pol.size() + xCol*3, yLoc + yCol*i, xCol, yCol);
		}

		// Returns the top of the TOTAL block's last (eighth) row, in keeping with how each POD
		// block leaves yLoc on its last row.
		return yLoc + yCol*7;
	}

	//y축 출력선 넘어가는 것 계산
	private static int drawNextPage(Printer printer, int yLoc) {
		// Breaks the page only when yLoc itself is past marginBottom, starting the new page at
		// marginTop.
		if(yLoc > marginBottom) {
			printer.endPage();
			printer.startPage();
			return marginTop;
		}
		return yLoc;
	}

	//y축 출력선 넘어가는 것 계산 (열이 한줄이 아닐때)
	private static int drawNextPage2(Printer printer, int yLoc, int height) {
		// Breaks before a block of the given height would cross marginBottom. With marginBottom
		// 3000, yLoc 2800 and height 240 (12 rows of 20), 3040 exceeds 3000, so the page ends and
		// drawing resumes at marginTop.
		if((yLoc + height) > marginBottom) {
			printer.endPage();
			printer.startPage();
			return marginTop;
		}
		return yLoc;
	}
}
