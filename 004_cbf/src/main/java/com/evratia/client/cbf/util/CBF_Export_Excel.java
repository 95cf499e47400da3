/*
 * Writes the CBF editor view's contents to one sheet of an Excel workbook with the jxl library.
 * The sheet gets a title row, two header rows and one row per item of the main tree grid, with
 * computed subtotal columns. After that come blocks for the Reefer, Dangerous, Awkward, BreakBulk,
 * Bundle, Damage, Hanger and HandingInstruction grids of the special composite. A single method
 * finds the open CbfEditorView, reads widget text directly and moves one row cursor, nNum, down
 * the sheet, so each block starts right below the one before. The main grid is fully expanded
 * while its rows are read, and each root's earlier expanded state is applied again before the
 * special blocks are written. Success is reported in a dialog and on the status line; any
 * exception shows an error dialog and returns early.
 */
package com.evratia.client.cbf.util;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.client.widget.common.message.MessageHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.Alignment;
import jxl.write.Border;
import jxl.write.BorderLineStyle;
import jxl.write.Colour;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.VerticalAlignment;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Holds no state, so every call to Export_Excel builds a new workbook and an instance can be
 * reused for repeated exports.
 */
public class CBF_Export_Excel {

	/**
	 * sPath is the file the workbook is written to. Title becomes the merged heading in row 0 and,
	 * with its colons changed to underscores, the sheet name. Call it on the SWT UI thread with
	 * CbfEditorView open in the active page, because the view, its composites and their grid items
	 * are read directly and the first of these reads happen outside the try block.
	 */
	public void Export_Excel(String sPath, String Title) {

		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		CbfEditorView view = (CbfEditorView) window.getActivePage().findView(
				"com.evratia.client.cbf.ui.view.CbfEditorView");

		// The main tree viewer: its Grid supplies the column headers, the per-item cell text and
		// the root items whose expansion is saved.
		GridTreeViewer gridTableViewer_cbf = view.composite_cbf.gridTableViewer_cbf;

		// remember the expanded state of each root item so it can be restored after expandAll()
		ArrayList<Boolean> aState = new ArrayList<Boolean>(10);
		// Only root items are recorded, and the list index matches the rootItem index so the
		// restore loop further down can pair them back by position.
		GridItem[] rootItem = gridTableViewer_cbf.getGrid().getRootItems();

		int nSumCnt = rootItem.length;
		for (int x = 0; x < nSumCnt; x++) {
			aState.add(x, gridTableViewer_cbf.getExpandedState(rootItem[x]
					.getData()));
		}

		// nColumn sets the width of the merged title row, and the second header row takes its
		// texts from these columns by index.
		GridColumn[] column = gridTableViewer_cbf.getGrid().getColumns();
		int nColumn = column.length;

		WritableWorkbook workbook = null;
		WritableSheet sheet = null;
		// Row cursor shared by every section: each write uses nNum as its row, and it is increased
		// after each finished row. An extra increase leaves a blank row between blocks.
		int nNum = 0;

		File excelFile = new File(sPath);

		try {
			// Cells are collected in the workbook object, and the sheet content only goes out to
			// sPath when workbook.write() runs near the end.
			workbook = Workbook.createWorkbook(excelFile);
			// String.replaceAll reads ":" as a regex, but a colon has no special meaning there, so
			// every colon is replaced. For example, "A:B" gives the sheet name "A_B", while the
			// heading cell keeps "A:B".
			workbook.createSheet(Title.replaceAll(":", "_"), 0); // 생성할시트명,
																	// 시트순서

			sheet = workbook.getSheet(0);

			// Bold 13-point centred font, used only for the merged heading in row 0.
			WritableCellFormat titleFormat = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 13, WritableFont.BOLD,
							false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			titleFormat.setAlignment(Alignment.CENTRE);

			// 서브 타이틀 헤더 포멧
			WritableCellFormat group_titleFormat = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 10,
							WritableFont.NO_BOLD, false,
							UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			group_titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			group_titleFormat.setAlignment(Alignment.CENTRE);
			group_titleFormat.setBorder(Border.TOP, BorderLineStyle.THIN);
			group_titleFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN);
			// group and group1 header formats differ only in the right border. A run of group1
			// cells shows as one band without dividers, and a group cell closes the band with its
			// right border, so in row 1 columns 1 to 3 read as one box labelled "20'".
			group_titleFormat.setBackground(Colour.ICE_BLUE);

			// 서브 타이틀 헤더 포멧
			WritableCellFormat group1_titleFormat = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 10,
							WritableFont.NO_BOLD, false,
							UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			group1_titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			group1_titleFormat.setAlignment(Alignment.CENTRE);
			group1_titleFormat.setBorder(Border.TOP, BorderLineStyle.THIN);
			group1_titleFormat.setBackground(Colour.ICE_BLUE);

			// 서브 타이틀 헤더 포멧
			WritableCellFormat sub_titleFormat = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 10,
							WritableFont.NO_BOLD, false,
							UnderlineStyle.DOUBLE_ACCOUNTING, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			// Double-accounting underline with right and bottom borders. Header row 2 uses it for
			// the columns that close a band, so the vertical divider continues down from row 1.
			sub_titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			sub_titleFormat.setAlignment(Alignment.CENTRE);
			sub_titleFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN);
			sub_titleFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN);
			sub_titleFormat.setBackground(Colour.ICE_BLUE);

			// 서브 타이틀 헤더 포멧
			WritableCellFormat subNoLine_titleFormat = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 10,
							WritableFont.NO_BOLD, false,
							UnderlineStyle.DOUBLE_ACCOUNTING, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			// Same font as sub_titleFormat but with no borders, used for header cells inside a
			// band.
			subNoLine_titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			subNoLine_titleFormat.setAlignment(Alignment.CENTRE);
			subNoLine_titleFormat.setBackground(Colour.ICE_BLUE);

			// 타이틀(Title)
			sheet.mergeCells(0, nNum, nColumn - 1, 0); // 셀합치기
			// The merge above spans row 0 from column 0 to nColumn - 1, so with 35 grid columns
			// the heading covers columns 0 to 34. The label goes in the top-left cell of that
			// range.
			sheet.addCell(new Label(0, nNum, Title, titleFormat));
			nNum++;

			// SubTitle1
			sheet.addCell(new Label(0, nNum, "", group_titleFormat));
			// Row 1 is written for columns 0 to 34 whatever nColumn is. Each band's label sits in
			// its middle: for example, "40'" spans columns 4 to 6, and "Dangerous" "Cargo" is
			// split across columns 19 and 20 of the 17 to 22 band.
			sheet.addCell(new Label(1, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(2, nNum, "20'", group1_titleFormat));
			sheet.addCell(new Label(3, nNum, "", group_titleFormat));

			sheet.addCell(new Label(4, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(5, nNum, "40'", group1_titleFormat));
			sheet.addCell(new Label(6, nNum, "", group_titleFormat));

			sheet.addCell(new Label(7, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(8, nNum, "HC'", group1_titleFormat));
			sheet.addCell(new Label(9, nNum, "", group_titleFormat));

			sheet.addCell(new Label(10, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(11, nNum, "45'", group1_titleFormat));
			sheet.addCell(new Label(12, nNum, "", group_titleFormat));
			// Column 13 alone uses group format, which gives it its own box between the 45' band
			// and the Reefer band.
			sheet.addCell(new Label(13, nNum, "", group_titleFormat));

			sheet.addCell(new Label(14, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(15, nNum, "Reefer", group1_titleFormat));
			sheet.addCell(new Label(16, nNum, "", group_titleFormat));

			sheet.addCell(new Label(17, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(18, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(19, nNum, "Dangerous", group1_titleFormat));
			sheet.addCell(new Label(20, nNum, "Cargo", group1_titleFormat));
			sheet.addCell(new Label(21, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(22, nNum, "", group_titleFormat));

			sheet.addCell(new Label(23, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(24, nNum, "", group1_titleFormat));
			sheet.addCell(new Label(25, nNum, "Awkward", group1_titleFormat));
			sheet.addCell(new Label(26, nNum, "Cargo", group1_titleFormat));
			sheet.addCell(new Label(27, nNum, "(Cargo", group1_titleFormat));
			sheet.addCell(new Label(28, nNum, "Type)", group1_titleFormat));
			sheet.addCell(new Label(29, nNum, "", group_titleFormat));

			// Columns 30 to 34 each use group format, so each gets its own box; only column 34
			// carries a label, "H/I".
			sheet.addCell(new Label(30, nNum, "", group_titleFormat));
			sheet.addCell(new Label(31, nNum, "", group_titleFormat));
			sheet.addCell(new Label(32, nNum, "", group_titleFormat));
			sheet.addCell(new Label(33, nNum, "", group_titleFormat));
			sheet.addCell(new Label(34, nNum, "H/I", group_titleFormat));
			nNum++;

			// Header row 2 copies each grid column's header text, and the case lists decide width
			// and border style. Only indices 0 to 34 have a case, so a grid column beyond 34 gets
			// no header cell.
			for (int x = 0; x < nColumn; x++) {
				switch (x) {
				case 0:
					// Column 0 is made wider, 15, for the item names. Later, the special blocks
					// call setColumnView(x, 10) starting from column 0, which sets it back to 10
					// whenever such a grid has columns.
					sheet.setColumnView(x, 15);
					sheet.addCell(new Label(x, nNum, column[x].getText(),
							sub_titleFormat));
					break;
				case 1:
				case 2:
				case 4:
				case 5:
				case 7:
				case 8:
				case 10:
				case 11:
				case 14:
				case 15:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
					// Columns inside a band get no border, matching the group1 cells above them.
					sheet.setColumnView(x, 10);
					sheet.addCell(new Label(x, nNum, column[x].getText(),
							subNoLine_titleFormat));
					break;
				case 3:
				case 6:
				case 9:
				case 12:
				case 13:
				case 16:
				case 22:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
					// Columns that end a band, plus the standalone 13 and 30 to 34, get right and
					// bottom borders, matching the group cells above them.
					sheet.setColumnView(x, 10);
					sheet.addCell(new Label(x, nNum, column[x].getText(),
							sub_titleFormat));
					break;
				}
			}
			// nNum is now 3, the first data row.
			nNum++;

			// 바체내용폼
			WritableCellFormat nameTopFormat = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 10,
							WritableFont.NO_BOLD, false,
							UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			// Format for rows whose index is a multiple of nOpr: centred, gray background, full
			// border.
			nameTopFormat.setAlignment(Alignment.CENTRE);
			nameTopFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			nameTopFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			nameTopFormat.setBackground(Colour.GRAY_25);

			// 바체내용폼
			WritableCellFormat nameSubFormat = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 9, WritableFont.NO_BOLD,
							false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			// Format for all other rows: 9-point, right-aligned, full border, no fill.
			nameSubFormat.setAlignment(Alignment.RIGHT);
			nameSubFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			nameSubFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// Expanded before the row loop reads items by index. The state saved in aState is
			// applied again after the loop.
			gridTableViewer_cbf.expandAll();

			// nOpr is the number of operators plus one. With 3 operators it is 4: rows 0, 4, 8 and
			// so on take nameTopFormat, while rows 1 to 3, 5 to 7 and so on take nameSubFormat.
			// With no operators it is 1 and every row takes nameTopFormat. The shading only lines
			// up if the items come in groups of exactly nOpr rows.
			int nOpr = view.volumeComposite.getOperator().size() + 1;
			int nTotal = gridTableViewer_cbf.getGrid().getItemCount();
			int nImsi = 0;
			GridItem item = null;
			WritableCellFormat CBFWritableCellFormat = null;

			// Each grid item becomes one sheet row. CBFWritableCellFormat carries the format
			// chosen for column 0 to every other cell of that row.
			for (int y = 0; y < nTotal; y++) {
				item = gridTableViewer_cbf.getGrid().getItem(y);

				if (y % nOpr == 0) {
					sheet.addCell(new Label(0, nNum, item.getText(0) + "",
							nameTopFormat));
					CBFWritableCellFormat = nameTopFormat;
				} else {
					sheet.addCell(new Label(0, nNum, item.getText(0) + "",
							nameSubFormat));
					CBFWritableCellFormat = nameSubFormat;
				}

				// A blank input cell is written as an empty label rather than a number. Non-blank
				// text is passed to Integer.valueOf untrimmed, so "12" becomes 12. Text that does
				// not parse throws NumberFormatException, which reaches catch (Exception) and ends
				// the export with an error dialog before workbook.write().
				if (item.getText(1).trim().length() == 0) {
					sheet.addCell(new Label(1, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(1, nNum, Integer.valueOf(
							item.getText(1)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(2).trim().length() == 0) {
					sheet.addCell(new Label(2, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(2, nNum, Integer.valueOf(
							item.getText(2)).intValue(), CBFWritableCellFormat));
				}

				// Column 3 is not read from the grid but recomputed from columns 1 and 2, with
				// blanks counted as 0; for example, "3" and "" give 3. A sum of 0 is written as an
				// empty label, so inputs of "0" and "0" leave the subtotal blank.
				nImsi = (item.getText(1).trim().length() == 0 ? 0
						: Integer.valueOf(item.getText(1)).intValue())
						+ (item.getText(2).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(2)).intValue());
				if (nImsi == 0) {
					sheet.addCell(new Label(3, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(3, nNum, nImsi,
							CBFWritableCellFormat));
				}

				if (item.getText(4).trim().length() == 0) {
					sheet.addCell(new Label(4, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(4, nNum, Integer.valueOf(
							item.getText(4)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(5).trim().length() == 0) {
					sheet.addCell(new Label(5, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(5, nNum, Integer.valueOf(
							item.getText(5)).intValue(), CBFWritableCellFormat));
				}
				// Columns 6, 9 and 12 are derived the same way, from columns 4 and 5, 7 and 8, and
				// 10 and 11. The grid's own text in the four subtotal columns is never read.
				nImsi = (item.getText(4).trim().length() == 0 ? 0
						: Integer.valueOf(item.getText(4)).intValue())
						+ (item.getText(5).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(5)).intValue());
				if (nImsi == 0) {
					sheet.addCell(new Label(6, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(6, nNum, nImsi,
							CBFWritableCellFormat));
				}

				if (item.getText(7).trim().length() == 0) {
					sheet.addCell(new Label(7, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(7, nNum, Integer.valueOf(
							item.getText(7)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(8).trim().length() == 0) {
					sheet.addCell(new Label(8, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(8, nNum, Integer.valueOf(
							item.getText(8)).intValue(), CBFWritableCellFormat));
				}
				nImsi = (item.getText(7).trim().length() == 0 ? 0
						: Integer.valueOf(item.getText(7)).intValue())
						+ (item.getText(8).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(8)).intValue());
				if (nImsi == 0) {
					sheet.addCell(new Label(9, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(9, nNum, nImsi,
							CBFWritableCellFormat));
				}

				if (item.getText(10).trim().length() == 0) {
					sheet.addCell(new Label(10, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(10, nNum, Integer.valueOf(
							item.getText(10)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(11).trim().length() == 0) {
					sheet.addCell(new Label(11, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(11, nNum, Integer.valueOf(
							item.getText(11)).intValue(), CBFWritableCellFormat));
				}
				nImsi = (item.getText(10).trim().length() == 0 ? 0
						: Integer.valueOf(item.getText(10)).intValue())
						+ (item.getText(11).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(11)).intValue());
				if (nImsi == 0) {
					sheet.addCell(new Label(12, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(12, nNum, nImsi,
							CBFWritableCellFormat));
				}

				nImsi = (item.getText(1).trim().length() == 0 ? 0 : Integer
						.valueOf(item.getText(1)).intValue())
						+ (item.getText(2).trim().length() == 0 ? 0 : Integer
								.valueOf(item.getText(2)).intValue())
						+ (item.getText(4).trim().length() == 0 ? 0 : Integer
								.valueOf(item.getText(4)).intValue())
						+ (item.getText(5).trim().length() == 0 ? 0 : Integer
								.valueOf(item.getText(5)).intValue())
						+ (item.getText(7).trim().length() == 0 ? 0 : Integer
								.valueOf(item.getText(7)).intValue())
						+ (item.getText(8).trim().length() == 0 ? 0 : Integer
								.valueOf(item.getText(8)).intValue())
						+ (item.getText(10).trim().length() == 0 ? 0 : Integer
								.valueOf(item.getText(10)).intValue())
						+ (item.getText(11).trim().length() == 0 ? 0 : Integer
								.valueOf(item.getText(11)).intValue());

				// Column 13 sums the eight input columns 1, 2, 4, 5, 7, 8, 10 and 11, not the
				// subtotals. For example, 3, 0, 2, 0, 1, 0, 0, 4 gives 10, and the cell stays
				// blank when the sum is 0.
				if (nImsi == 0) {
					sheet.addCell(new Label(13, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(13, nNum, nImsi,
							CBFWritableCellFormat));
				}

				if (item.getText(14).trim().length() == 0) {
					sheet.addCell(new Label(14, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(14, nNum, Integer.valueOf(
							item.getText(14)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(15).trim().length() == 0) {
					sheet.addCell(new Label(15, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(15, nNum, Integer.valueOf(
							item.getText(15)).intValue(), CBFWritableCellFormat));
				}
				// Column 16 is the sum of columns 14 and 15, following the same blank-as-zero
				// rule.
				nImsi = (item.getText(14).trim().length() == 0 ? 0
						: Integer.valueOf(item.getText(14)).intValue())
						+ (item.getText(15).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(15)).intValue());
				if (nImsi == 0) {
					sheet.addCell(new Label(16, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(16, nNum, nImsi,
							CBFWritableCellFormat));
				}

				if (item.getText(17).trim().length() == 0) {
					sheet.addCell(new Label(17, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(17, nNum, Integer.valueOf(
							item.getText(17)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(18).trim().length() == 0) {
					sheet.addCell(new Label(18, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(18, nNum, Integer.valueOf(
							item.getText(18)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(19).trim().length() == 0) {
					sheet.addCell(new Label(19, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(19, nNum, Integer.valueOf(
							item.getText(19)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(20).trim().length() == 0) {
					sheet.addCell(new Label(20, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(20, nNum, Integer.valueOf(
							item.getText(20)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(21).trim().length() == 0) {
					sheet.addCell(new Label(21, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(21, nNum, Integer.valueOf(
							item.getText(21)).intValue(), CBFWritableCellFormat));
				}
				// Column 22 sums the five columns 17 to 21.
				nImsi = (item.getText(17).trim().length() == 0 ? 0
						: Integer.valueOf(item.getText(17)).intValue())
						+ (item.getText(18).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(18)).intValue())
						+ (item.getText(19).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(19)).intValue())
						+ (item.getText(20).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(20)).intValue())
						+ (item.getText(21).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(21)).intValue());
				if (nImsi == 0) {
					sheet.addCell(new Label(22, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(22, nNum, nImsi,
							CBFWritableCellFormat));
				}

				if (item.getText(23).trim().length() == 0) {
					sheet.addCell(new Label(23, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(23, nNum, Integer.valueOf(
							item.getText(23)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(24).trim().length() == 0) {
					sheet.addCell(new Label(24, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(24, nNum, Integer.valueOf(
							item.getText(24)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(25).trim().length() == 0) {
					sheet.addCell(new Label(25, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(25, nNum, Integer.valueOf(
							item.getText(25)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(26).trim().length() == 0) {
					sheet.addCell(new Label(26, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(26, nNum, Integer.valueOf(
							item.getText(26)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(27).trim().length() == 0) {
					sheet.addCell(new Label(27, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(27, nNum, Integer.valueOf(
							item.getText(27)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(28).trim().length() == 0) {
					sheet.addCell(new Label(28, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(28, nNum, Integer.valueOf(
							item.getText(28)).intValue(), CBFWritableCellFormat));
				}
				// Column 29 sums the six columns 23 to 28.
				nImsi = (item.getText(23).trim().length() == 0 ? 0
						: Integer.valueOf(item.getText(23)).intValue())
						+ (item.getText(24).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(24)).intValue())
						+ (item.getText(25).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(25)).intValue())
						+ (item.getText(26).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(26)).intValue())
						+ (item.getText(27).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(27)).intValue())
						+ (item.getText(28).trim().length() == 0 ? 0
								: Integer.valueOf(item.getText(28)).intValue());
				if (nImsi == 0) {
					sheet.addCell(new Label(29, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(29, nNum, nImsi,
							CBFWritableCellFormat));
				}

				// Columns 30 to 34 are copied as numbers or blanks, with no subtotal.
				if (item.getText(30).trim().length() == 0) {
					sheet.addCell(new Label(30, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(30, nNum, Integer.valueOf(
							item.getText(30)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(31).trim().length() == 0) {
					sheet.addCell(new Label(31, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(31, nNum, Integer.valueOf(
							item.getText(31)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(32).trim().length() == 0) {
					sheet.addCell(new Label(32, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(32, nNum, Integer.valueOf(
							item.getText(32)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(33).trim().length() == 0) {
					sheet.addCell(new Label(33, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(33, nNum, Integer.valueOf(
							item.getText(33)).intValue(), CBFWritableCellFormat));
				}

				if (item.getText(34).trim().length() == 0) {
					sheet.addCell(new Label(34, nNum, "", CBFWritableCellFormat));
				} else {
					sheet.addCell(new Number(34, nNum, Integer.valueOf(
							item.getText(34)).intValue(), CBFWritableCellFormat));
				}

				// Increased once per grid item, so after the loop nNum is 3 + nTotal.
				nNum++;
			}

			// Pairs aState with rootItem by index and expands or collapses each root by one level.
			// It uses the same data objects whose state was read before expandAll.
			for (int x = 0; x < rootItem.length; x++) {
				if (aState.get(x) == true) {
					gridTableViewer_cbf.expandToLevel(rootItem[x].getData(), 1);
				} else {
					gridTableViewer_cbf.collapseToLevel(rootItem[x].getData(),
							1);
				}
			}

			//
			// 보고서데이터
			//
			nNum++;
			// nNum was increased once more just above, leaving one blank row between the main
			// table and the Reefer block. The three formats below are shared by every special
			// block: a 12-point bold title, header cells with double-accounting underline and top
			// and right borders, and centred 9-point body cells.
			WritableCellFormat titleFormat_special = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD,
							false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			titleFormat_special.setVerticalAlignment(VerticalAlignment.CENTRE);
			titleFormat_special.setAlignment(Alignment.CENTRE);

			// 서브 타이틀 헤더 포멧
			WritableCellFormat subTitleFormat_special = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 10,
							WritableFont.NO_BOLD, false,
							UnderlineStyle.DOUBLE_ACCOUNTING, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			subTitleFormat_special
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			subTitleFormat_special.setAlignment(Alignment.CENTRE);
			subTitleFormat_special.setBorder(Border.TOP, BorderLineStyle.THIN);
			subTitleFormat_special
					.setBorder(Border.RIGHT, BorderLineStyle.THIN);
			subTitleFormat_special.setBackground(Colour.ICE_BLUE);

			// 바체내용폼
			WritableCellFormat nameSubFormat_special = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 9, WritableFont.NO_BOLD,
							false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			nameSubFormat_special.setAlignment(Alignment.CENTRE);
			nameSubFormat_special.setVerticalAlignment(VerticalAlignment.CENTRE);
			nameSubFormat_special.setBorder(Border.ALL, BorderLineStyle.THIN);

			//
			// Reefer
			//
			Grid rfGrid = view.specialComposite.gridTableViewer_rf.getGrid();
			// Each special block has the same layout: a title merged over columns 0 to 2, a header
			// row from its grid's column texts, one row per grid item, then usually a blank row.
			// Body cells are read by fixed index and copied as labels, except for a few columns
			// that are converted to numbers.
			GridColumn[] columns_rf = view.specialComposite.gridTableViewer_rf
					.getGrid().getColumns();

			int nCnt = view.specialComposite.gridTableViewer_rf.getGrid()
					.getItemCount();

			// The label sits in the top-left cell of the three-column merged range set on the next
			// line.
			sheet.addCell(new Label(0, nNum, "Reefer", titleFormat_special));
			sheet.mergeCells(0, nNum, 2, nNum); // 셀합치기(Reefer)

			nNum++;

			// Header cells take this grid's column texts. setColumnView applies to the whole sheet
			// column, so it also changes the widths of the main table above.
			for (int x = 0; x < columns_rf.length; x++) {
				sheet.setColumnView(x, 10);
				sheet.addCell(new Label(x, nNum, columns_rf[x].getText(),
						subTitleFormat_special));
			}
			nNum++;

			item = null;

			// nCnt was read from the Reefer grid, and rfGrid.getItem(x) goes through those items
			// in index order.
			for (int x = 0; x < nCnt; x++) {
				item = rfGrid.getItem(x);

				sheet.addCell(new Label(0, nNum, item.getText(0),
						nameSubFormat_special));
				sheet.addCell(new Label(1, nNum, item.getText(1),
						nameSubFormat_special));
				sheet.addCell(new Label(2, nNum, item.getText(2),
						nameSubFormat_special));
				sheet.addCell(new Label(3, nNum, item.getText(3),
						nameSubFormat_special));
				// Here a blank numeric cell becomes the number 0, unlike the main table, which
				// leaves it empty. Non-blank text goes through Integer.valueOf unchanged. Reefer
				// converts only column 4.
				sheet.addCell(new Number(4, nNum, (item.getText(4).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(4)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(5, nNum, item.getText(5),
						nameSubFormat_special));

				nNum++;
			}
			// Blank row before the Dangerous block.
			nNum++;

			//
			// Dangerous Cargo
			//
			Grid dgGrid = view.specialComposite.gridTableViewer_dg.getGrid();
			GridColumn[] columns_dg = view.specialComposite.gridTableViewer_dg
					.getGrid().getColumns();

			nCnt = view.specialComposite.gridTableViewer_dg.getGrid()
					.getItemCount();

			sheet.addCell(new Label(0, nNum, "Dangerous", titleFormat_special));
			sheet.mergeCells(0, nNum, 2, nNum); // 셀합치기(Dangerous)

			nNum++;

			for (int x = 0; x < columns_dg.length; x++) {
				sheet.setColumnView(x, 10);
				sheet.addCell(new Label(x, nNum, columns_dg[x].getText(),
						subTitleFormat_special));
			}
			nNum++;

			item = null;

			for (int x = 0; x < nCnt; x++) {
				item = dgGrid.getItem(x);

				sheet.addCell(new Label(0, nNum, item.getText(0),
						nameSubFormat_special));
				sheet.addCell(new Label(1, nNum, item.getText(1),
						nameSubFormat_special));
				sheet.addCell(new Label(2, nNum, item.getText(2),
						nameSubFormat_special));
				sheet.addCell(new Label(3, nNum, item.getText(3),
						nameSubFormat_special));
				sheet.addCell(new Label(4, nNum, item.getText(4),
						nameSubFormat_special));
				sheet.addCell(new Label(5, nNum, item.getText(5),
						nameSubFormat_special));
				sheet.addCell(new Label(6, nNum, item.getText(6),
						nameSubFormat_special));
				// Column 7 is the only numeric column of the Dangerous block; columns 0 to 6 and 8
				// are copied as text.
				sheet.addCell(new Number(7, nNum, (item.getText(7).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(7)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(8, nNum, item.getText(8),
						nameSubFormat_special));

				nNum++;
			}

			//
			// Awkward Cargo
			//

			// 서브 타이틀 헤더 포멧
			WritableCellFormat group_titleFormat1 = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 10,
							WritableFont.NO_BOLD, false,
							UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			// A second pair of band formats with the same settings as group_titleFormat and
			// group1_titleFormat, used for the extra band rows of the Awkward and BreakBulk
			// blocks.
			group_titleFormat1.setVerticalAlignment(VerticalAlignment.CENTRE);
			group_titleFormat1.setAlignment(Alignment.CENTRE);
			group_titleFormat1.setBorder(Border.TOP, BorderLineStyle.THIN);
			group_titleFormat1.setBorder(Border.RIGHT, BorderLineStyle.THIN);
			group_titleFormat1.setBackground(Colour.ICE_BLUE);

			// 서브 타이틀 헤더 포멧
			WritableCellFormat group1_titleFormat1 = new WritableCellFormat(
					new WritableFont(WritableFont.ARIAL, 10,
							WritableFont.NO_BOLD, false,
							UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
							ScriptStyle.NORMAL_SCRIPT));
			group1_titleFormat1.setVerticalAlignment(VerticalAlignment.CENTRE);
			group1_titleFormat1.setAlignment(Alignment.CENTRE);
			group1_titleFormat1.setBorder(Border.TOP, BorderLineStyle.THIN);
			group1_titleFormat1.setBackground(Colour.ICE_BLUE);

			// The Dangerous loop ends without a blank-row increase, so this one provides the gap
			// before the Awkward block.
			nNum++;
			Grid akGrid = view.specialComposite.gridTableViewer_ak.getGrid();
			GridColumn[] columns_ak = view.specialComposite.gridTableViewer_ak
					.getGrid().getColumns();

			nCnt = view.specialComposite.gridTableViewer_ak.getGrid()
					.getItemCount();

			sheet.addCell(new Label(0, nNum, "Awkward", titleFormat_special));
			sheet.mergeCells(0, nNum, 2, nNum); // 셀합치기(Awkward)

			nNum++;

			// Extra band row above the Awkward header. Columns 0 to 3 are separate bordered boxes,
			// while columns 4 to 8 form one band closed by column 8's right border, with "Over"
			// and "Dimension" in columns 5 and 6.
			sheet.addCell(new Label(0, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(1, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(2, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(3, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(4, nNum, "", group1_titleFormat1));
			sheet.addCell(new Label(5, nNum, "Over", group1_titleFormat1));
			sheet.addCell(new Label(6, nNum, "Dimension", group1_titleFormat1));
			sheet.addCell(new Label(7, nNum, "", group1_titleFormat1));
			sheet.addCell(new Label(8, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(9, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(10, nNum, "", group_titleFormat1));
			nNum++;

			// The header texts from the Awkward grid go in the row after the band row.
			for (int x = 0; x < columns_ak.length; x++) {
				sheet.setColumnView(x, 10);
				sheet.addCell(new Label(x, nNum, columns_ak[x].getText(),
						subTitleFormat_special));
			}

			nNum++;

			item = null;

			for (int x = 0; x < nCnt; x++) {
				item = akGrid.getItem(x);

				sheet.addCell(new Label(0, nNum, item.getText(0),
						nameSubFormat_special));
				sheet.addCell(new Label(1, nNum, item.getText(1),
						nameSubFormat_special));
				sheet.addCell(new Label(2, nNum, item.getText(2),
						nameSubFormat_special));
				sheet.addCell(new Label(3, nNum, item.getText(3),
						nameSubFormat_special));
				sheet.addCell(new Label(4, nNum, item.getText(4),
						nameSubFormat_special));
				sheet.addCell(new Label(5, nNum, item.getText(5),
						nameSubFormat_special));
				sheet.addCell(new Label(6, nNum, item.getText(6),
						nameSubFormat_special));
				sheet.addCell(new Label(7, nNum, item.getText(7),
						nameSubFormat_special));
				sheet.addCell(new Label(8, nNum, item.getText(8),
						nameSubFormat_special));
				// Column 9 is the only numeric column of the Awkward block.
				sheet.addCell(new Number(9, nNum, (item.getText(9).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(9)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(10, nNum, item.getText(10),
						nameSubFormat_special));

				nNum++;
			}
			nNum++;

			//
			// Breakbulk Cargo
			//
			Grid bbGrid = view.specialComposite.gridTableViewer_bb.getGrid();
			GridColumn[] columns_bb = view.specialComposite.gridTableViewer_bb
					.getGrid().getColumns();

			nCnt = view.specialComposite.gridTableViewer_bb.getGrid()
					.getItemCount();

			sheet.addCell(new Label(0, nNum, "BreakBulk", titleFormat_special));
			sheet.mergeCells(0, nNum, 2, nNum); // 셀합치기(BreakBulk)

			nNum++;
			// Same kind of band row as Awkward, shifted one column right: columns 0 to 4 are
			// single boxes, and the "Over" "Dimension" band spans columns 5 to 9.
			sheet.addCell(new Label(0, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(1, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(2, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(3, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(4, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(5, nNum, "", group1_titleFormat1));
			sheet.addCell(new Label(6, nNum, "Over", group1_titleFormat1));
			sheet.addCell(new Label(7, nNum, "Dimension", group1_titleFormat1));
			sheet.addCell(new Label(8, nNum, "", group1_titleFormat1));
			sheet.addCell(new Label(9, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(10, nNum, "", group_titleFormat1));
			sheet.addCell(new Label(11, nNum, "", group_titleFormat1));
			nNum++;

			for (int x = 0; x < columns_bb.length; x++) {
				sheet.setColumnView(x, 10);
				sheet.addCell(new Label(x, nNum, columns_bb[x].getText(),
						subTitleFormat_special));
			}
			nNum++;

			item = null;

			for (int x = 0; x < nCnt; x++) {
				item = bbGrid.getItem(x);

				sheet.addCell(new Label(0, nNum, item.getText(0),
						nameSubFormat_special));
				sheet.addCell(new Label(1, nNum, item.getText(1),
						nameSubFormat_special));
				sheet.addCell(new Label(2, nNum, item.getText(2),
						nameSubFormat_special));
				sheet.addCell(new Label(3, nNum, item.getText(3),
						nameSubFormat_special));
				// BreakBulk converts columns 4 and 10 to numbers, and the rest stay text.
				sheet.addCell(new Number(4, nNum, (item.getText(4).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(4)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(5, nNum, item.getText(5),
						nameSubFormat_special));
				sheet.addCell(new Label(6, nNum, item.getText(6),
						nameSubFormat_special));
				sheet.addCell(new Label(7, nNum, item.getText(7),
						nameSubFormat_special));
				sheet.addCell(new Label(8, nNum, item.getText(8),
						nameSubFormat_special));
				sheet.addCell(new Label(9, nNum, item.getText(9),
						nameSubFormat_special));
				sheet.addCell(new Number(10, nNum, (item.getText(10).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(10)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(11, nNum, item.getText(11),
						nameSubFormat_special));

				nNum++;
			}
			nNum++;

			//
			// Bundle
			//
			Grid bnGrid = view.specialComposite.gridTableViewer_bn.getGrid();
			GridColumn[] columns_bn = view.specialComposite.gridTableViewer_bn
					.getGrid().getColumns();

			nCnt = view.specialComposite.gridTableViewer_bn.getGrid()
					.getItemCount();

			// The Bundle block converts columns 4 and 5 to numbers, with blanks written as 0.
			sheet.addCell(new Label(0, nNum, "Bundle", titleFormat_special));
			sheet.mergeCells(0, nNum, 2, nNum); // 셀합치기(Bundle)

			nNum++;

			for (int x = 0; x < columns_bn.length; x++) {
				sheet.setColumnView(x, 10);
				sheet.addCell(new Label(x, nNum, columns_bn[x].getText(),
						subTitleFormat_special));
			}
			nNum++;

			item = null;

			for (int x = 0; x < nCnt; x++) {
				item = bnGrid.getItem(x);

				sheet.addCell(new Label(0, nNum, item.getText(0),
						nameSubFormat_special));
				sheet.addCell(new Label(1, nNum, item.getText(1),
						nameSubFormat_special));
				sheet.addCell(new Label(2, nNum, item.getText(2),
						nameSubFormat_special));
				sheet.addCell(new Label(3, nNum, item.getText(3),
						nameSubFormat_special));
				sheet.addCell(new Number(4, nNum, (item.getText(4).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(4)).intValue()), nameSubFormat_special));
				sheet.addCell(new Number(5, nNum, (item.getText(5).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(5)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(6, nNum, item.getText(6),
						nameSubFormat_special));

				nNum++;
			}
			nNum++;

			//
			// Damage
			//
			Grid dmGrid = view.specialComposite.gridTableViewer_dm.getGrid();
			GridColumn[] columns_dm = view.specialComposite.gridTableViewer_dm
					.getGrid().getColumns();

			nCnt = view.specialComposite.gridTableViewer_dm.getGrid()
					.getItemCount();

			// Damage, and Hanger below it, use the same six-column body as Reefer, with only
			// column 4 numeric.
			sheet.addCell(new Label(0, nNum, "Damage", titleFormat_special));
			sheet.mergeCells(0, nNum, 2, nNum); // 셀합치기(Damage)

			nNum++;

			for (int x = 0; x < columns_dm.length; x++) {
				sheet.setColumnView(x, 10);
				sheet.addCell(new Label(x, nNum, columns_dm[x].getText(),
						subTitleFormat_special));
			}
			nNum++;

			item = null;

			for (int x = 0; x < nCnt; x++) {
				item = dmGrid.getItem(x);

				sheet.addCell(new Label(0, nNum, item.getText(0),
						nameSubFormat_special));
				sheet.addCell(new Label(1, nNum, item.getText(1),
						nameSubFormat_special));
				sheet.addCell(new Label(2, nNum, item.getText(2),
						nameSubFormat_special));
				sheet.addCell(new Label(3, nNum, item.getText(3),
						nameSubFormat_special));
				sheet.addCell(new Number(4, nNum, (item.getText(4).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(4)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(5, nNum, item.getText(5),
						nameSubFormat_special));

				nNum++;
			}
			nNum++;

			//
			// Hanger
			//
			Grid hgGrid = view.specialComposite.gridTableViewer_hg.getGrid();
			GridColumn[] columns_hg = view.specialComposite.gridTableViewer_hg
					.getGrid().getColumns();

			nCnt = view.specialComposite.gridTableViewer_hg.getGrid()
					.getItemCount();

			sheet.addCell(new Label(0, nNum, "Hanger", titleFormat_special));
			sheet.mergeCells(0, nNum, 2, nNum); // 셀합치기(Hanger)

			nNum++;

			for (int x = 0; x < columns_hg.length; x++) {
				sheet.setColumnView(x, 10);
				sheet.addCell(new Label(x, nNum, columns_hg[x].getText(),
						subTitleFormat_special));
			}
			nNum++;

			item = null;

			for (int x = 0; x < nCnt; x++) {
				item = hgGrid.getItem(x);

				sheet.addCell(new Label(0, nNum, item.getText(0),
						nameSubFormat_special));
				sheet.addCell(new Label(1, nNum, item.getText(1),
						nameSubFormat_special));
				sheet.addCell(new Label(2, nNum, item.getText(2),
						nameSubFormat_special));
				sheet.addCell(new Label(3, nNum, item.getText(3),
						nameSubFormat_special));
				sheet.addCell(new Number(4, nNum, (item.getText(4).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(4)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(5, nNum, item.getText(5),
						nameSubFormat_special));

				nNum++;
			}
			nNum++;

			//
			// Handing Instruction
			//
			Grid hiGrid = view.specialComposite.gridTableViewer_hi.getGrid();
			GridColumn[] columns_hi = view.specialComposite.gridTableViewer_hi
					.getGrid().getColumns();

			nCnt = view.specialComposite.gridTableViewer_hi.getGrid()
					.getItemCount();

			// The title text "HandingInstruction" is written as shown. Its body converts column 5
			// to a number.
			sheet.addCell(new Label(0, nNum, "HandingInstruction",
					titleFormat_special));
			sheet.mergeCells(0, nNum, 2, nNum); // 셀합치기(HandingInstruction)

			nNum++;

			for (int x = 0; x < columns_hi.length; x++) {
				sheet.setColumnView(x, 10);
				sheet.addCell(new Label(x, nNum, columns_hi[x].getText(),
						subTitleFormat_special));
			}
			nNum++;

			item = null;

			for (int x = 0; x < nCnt; x++) {
				item = hiGrid.getItem(x);

				sheet.addCell(new Label(0, nNum, item.getText(0),
						nameSubFormat_special));
				sheet.addCell(new Label(1, nNum, item.getText(1),
						nameSubFormat_special));
				sheet.addCell(new Label(2, nNum, item.getText(2),
						nameSubFormat_special));
				sheet.addCell(new Label(3, nNum, item.getText(3),
						nameSubFormat_special));
				sheet.addCell(new Label(4, nNum, item.getText(4),
						nameSubFormat_special));
				sheet.addCell(new Number(5, nNum, (item.getText(5).trim()
						.length() == 0 ? 0 : Integer.valueOf(
						item.getText(5)).intValue()), nameSubFormat_special));
				sheet.addCell(new Label(6, nNum, item.getText(6),
						nameSubFormat_special));

				nNum++;
			}
			// write() puts every cell added above into sPath, and close() releases the file. Both
			// are reached only when every block before them succeeded.
			workbook.write();
			workbook.close();
		} catch (IOException e) {
			// An IOException from creating, writing or closing the workbook is shown with its
			// message in an error dialog titled "CBF". Returning here skips the success dialog and
			// the status-line update.
			MessageHandler.openMessage(window, "CBF", e.getMessage(), "ERROR"); //$NON-NLS-1$
			return;
		} catch (Exception e) {
			// Any other failure, such as a jxl write exception from addCell or a
			// NumberFormatException from a cell, gets the same dialog and early return.
			MessageHandler.openMessage(window, "CBF", e.getMessage(), "ERROR"); //$NON-NLS-1$
			return;
		}

		// Information
		MessageHandler.openMessage(window, "Information",
				"CBF was exported to Excel file.", "INFO"); //$NON-NLS-1$

		// statusline
		String statusKey = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().toString();
		// Clears any error message on the status line, found by the active window's toString()
		// value, before the success text is set.
		Activator.getStatusLineManager(statusKey).setErrorMessage(null, "");
		// The status text names the title and the target path; for example, Title "Report" and
		// sPath "out.xls" give "Report - CBF was exported to Excel file. [ out.xls ]".
		Activator
				.getStatusLineManager(statusKey)
				.setMessage(
						null,
						Title + " - " + "CBF was exported to Excel file."
								+ " [ " + sPath + " ]");
	}

}
