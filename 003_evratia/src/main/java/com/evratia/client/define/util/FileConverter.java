/*
 * Moves tabular data between a ProfileGridTableViewer, plain String[] row lists, and CSV or Excel
 * files. CSV input is decoded as EUC_KR through opencsv, Excel files are read with jxl, and they
 * are written with POI HSSF. Grid import pads each file row with "" in front and "N" at the end,
 * while grid export skips the first and last grid columns and the last header title. The Excel
 * readers pick a sheet by exact name and fall back to the first sheet, and the Open* and *toGrid
 * readers report a mismatch or empty result as an IOException with no message. Every writer ends
 * by showing an information dialog.
 */
package com.evratia.client.define.util;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.define.common.ui.grid.ProfileGridTableViewer;
import com.evratia.client.define.message.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class FileConverter {

	/**
	 * Returns every parsed CSV line, the header included, with no check on field count.
	 */
	public static ArrayList<String[]> getCSVArrayList(String filePath) throws IOException {

		// The encoding is fixed to EUC_KR, independent of the platform default.
		CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream(filePath), "EUC_KR")); //$NON-NLS-1$
		ArrayList<String[]> list = new ArrayList<String[]>();
		String[] nextLine;
		while ((nextLine = reader.readNext()) != null) {
			list.add(nextLine);
		}
		return list;
	}

	public static ArrayList<String[]> getExcelArrayList(String filePath, String sheetName) throws IOException,
			BiffException {

		Workbook workbook = Workbook.getWorkbook(new File(filePath));
		ArrayList<String[]> list = new ArrayList<String[]>();

		Sheet mysheet;
		boolean bFlag = false;

		// An empty name skips the search and goes straight to the first sheet.
		if (!sheetName.equals("")) { //$NON-NLS-1$
			for (int l = 0; l < workbook.getSheets().length; l++) {

				if (workbook.getSheet(l).getName().equals(sheetName)) {
					bFlag = true;
					break;
				}
			}
		}

		// fall back to the first sheet when the named one does not exist
		if (bFlag) {
			mysheet = workbook.getSheet(sheetName);
		} else {
			mysheet = workbook.getSheet(0);
		}

		for (int i = 0; i < mysheet.getRows(); i++) {
			// Every row array is as wide as the sheet's overall column count, not as wide as that
			// row's own content.
			String k[] = new String[mysheet.getColumns()];
			for (int j = 0; j < mysheet.getColumns(); j++)
				k[j] = mysheet.getCell(j, i).getContents();
			list.add(k);
		}

		return list;
	}

	public static ArrayList CSVtoGrid(ProfileGridTableViewer gridViewer, String filePath) throws IOException {
		CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream(filePath), "EUC_KR")); //$NON-NLS-1$

		boolean bFlag = true;
		String[] nextLine;
		ArrayList list = new ArrayList(0);
		System.out.println(list.size());

		// the header line must match the grid titles except the last one
		String[] titles = gridViewer.getHeaderTitles();
		nextLine = reader.readNext();
		// Header check: the field count must be titles.length - 1, and each field must equal the
		// title at the same index; a mismatch leaves the list empty.
		if (titles.length - 1 == nextLine.length) {
			for (int i = 0; i < nextLine.length; i++)
				if (!titles[i].equals(nextLine[i])) {
					bFlag = false;
					break;
				}
		} else bFlag = false;

		if (bFlag) {
			while ((nextLine = reader.readNext()) != null) {
				// Example: titles {A,B,C} require the header {A,B}, and the data line {x,y}
				// becomes {"", x, y, "N"}, which has length titles.length + 1.
				String[] k = new String[titles.length + 1];
				k[0] = ""; //$NON-NLS-1$
				k[k.length - 1] = "N"; //$NON-NLS-1$

				for (int i = 0; i < titles.length - 1; i++)
					k[i + 1] = nextLine[i];

				list.add(k);
			}
		}

		// A wrong header and a file holding only a header both end here as an IOException without
		// a message.
		if (list.size() == 0) throw new IOException();
		return list;
	}

	public static ArrayList ExceltoGrid(ProfileGridTableViewer gridViewer, String filePath, String sheetName)
			throws IOException,
			BiffException {

		Workbook workbook = Workbook.getWorkbook(new File(filePath));
		Sheet mysheet;
		boolean bFlag = false;
		ArrayList list = new ArrayList(0);
		if (!sheetName.equals("")) { //$NON-NLS-1$
			for (int l = 0; l < workbook.getSheets().length; l++)
				if (workbook.getSheet(l).getName().equals(sheetName)) {
					bFlag = true;
					break;
				}
		}
		if (bFlag) {
			mysheet = workbook.getSheet(sheetName);
		} else {
			mysheet = workbook.getSheet(0);
		}

		// Needs a header row plus at least one data row, and exactly titles.length - 1 columns.
		// bFlag is reset here so that the sheet-name result is not mistaken for a header match.
		if (mysheet.getRows() <= 1 || gridViewer.getHeaderTitles().length - 1 != mysheet.getColumns()) {
			bFlag = false;
		} else {
			for (int k = 0; k < mysheet.getColumns(); k++) {
				if (!gridViewer.getHeaderTitles()[k].equals(mysheet.getCell(k, 0).getContents())) {
					bFlag = false;
					break;
				} else {
					bFlag = true;
				}
			}

			if (bFlag) {
				// Data starts at row 1, and each array is columns + 2 wide, which is the same
				// shape CSVtoGrid produces.
				for (int i = 1; i < mysheet.getRows(); i++) {
					String k[] = new String[mysheet.getColumns() + 2];
					k[0] = ""; //$NON-NLS-1$
					k[k.length - 1] = "N"; //$NON-NLS-1$
					for (int j = 0; j < mysheet.getColumns(); j++) {
						k[j + 1] = mysheet.getCell(j, i).getContents();
					}
					list.add(k);
				}
			}

		}

		if (list.size() == 0) throw new IOException();
		return list;
	}

	public static void convertTableToCSV(ProfileGridTableViewer gridViewer, String filePath) throws IOException {
		int colCount = gridViewer.getGrid().getColumnCount();
		int rowCount = gridViewer.getGrid().getItemCount();
		CSVWriter writer = new CSVWriter(new FileWriter(filePath), ',');
		ArrayList<String[]> slist = new ArrayList<String[]>();

		// The header drops the last title, matching what the grid importers compare against.
		String[] newTitles = new String[gridViewer.getHeaderTitles().length - 1];
		for (int i = 0; i < newTitles.length; i++)
			newTitles[i] = gridViewer.getHeaderTitles()[i];

		slist.add(newTitles);
		// the first and last grid columns are not exported
		for (int i = 0; i < rowCount; i++) {
			// Example: with 5 grid columns, each CSV row holds grid columns 1 to 3, stored at
			// indexes 0 to 2.
			String[] row = new String[colCount - 2];
			for (int j = 1; j < colCount - 1; j++) {
				row[j - 1] = gridViewer.getGrid().getItem(i).getText(j);
			}
			slist.add(row);
		}

		writer.writeAll(slist);
		writer.close();
		// Shown only after the writer has closed; an IOException earlier skips the dialog.
		MessageDialog.openInformation(gridViewer.getGrid().getShell(), "CSV Export", Messages.FileConverter_9);
	}

	public static void convertTableToExcel(ProfileGridTableViewer gridViewer, String filePath, String sheetName)
			throws IOException {
		Grid grid = gridViewer.getGrid();
		HSSFWorkbook workbook = new HSSFWorkbook();
		// A new workbook gets its single sheet at index 0, named sheetName, or "Sheet1" when the
		// name is empty.
		HSSFSheet sheet = workbook.createSheet();
		if (sheetName.equals("")) { //$NON-NLS-1$
			workbook.setSheetName(0, "Sheet1"); //$NON-NLS-1$
		} else {
			workbook.setSheetName(0, sheetName);
		}

		// A bordered, centred style used only for the header row.
		HSSFCellStyle style = workbook.createCellStyle();

		style.setBorderBottom(style.BORDER_THIN);
		style.setBottomBorderColor((short) 8);
		style.setBorderLeft(style.BORDER_THIN);
		style.setLeftBorderColor((short) 8);
		style.setBorderRight(style.BORDER_THIN);
		style.setRightBorderColor((short) 8);
		style.setBorderTop(style.BORDER_THIN);
		style.setTopBorderColor((short) 8);
		style.setAlignment(style.ALIGN_CENTER);

		HSSFRow row = sheet.createRow((short) 0);

		String[] titles = gridViewer.getHeaderTitles();
		for (int i = 0; i < titles.length - 1; i++) {
			HSSFCell cell = row.createCell((short) i);
			cell.setCellStyle(style);
			cell.setCellValue(titles[i]);
		}

		HSSFCellStyle styleCenter = workbook.createCellStyle();
		styleCenter.setAlignment(styleCenter.ALIGN_CENTER);
		HSSFCellStyle styleRight = workbook.createCellStyle();
		styleRight.setAlignment(styleRight.ALIGN_RIGHT);
		HSSFCellStyle styleLeft = workbook.createCellStyle();
		styleLeft.setAlignment(styleLeft.ALIGN_LEFT);

		for (int j = 0; j < grid.getItemCount(); j++) {

			// Row 0 holds the header, so grid item j goes to row j + 1. Grid column i goes to cell
			// i - 1 because grid column 0 is skipped.
			HSSFRow row1 = sheet.createRow((short) j + 1);
			GridItem item = grid.getItem(j);
			for (int i = 1; i < grid.getColumnCount() - 1; i++) {
				HSSFCell cell = row1.createCell((short) i - 1);

				// cell alignment follows the grid column alignment
				switch (grid.getColumn(i).getAlignment()) {
					case SWT.LEFT:
						cell.setCellStyle(styleLeft);
						break;
					case SWT.RIGHT:
						cell.setCellStyle(styleRight);
						break;
					case SWT.CENTER:
						cell.setCellStyle(styleCenter);
						break;
					// Any alignment other than the three mapped ones falls back to left.
					default:
						cell.setCellStyle(styleLeft);
						break;
				}
				cell.setCellValue(item.getText(i));
			}
		}

		// The whole workbook is built in memory and written in one call; an existing file at
		// filePath is overwritten.
		FileOutputStream fs = new FileOutputStream(filePath);
		workbook.write(fs);
		fs.close();
		MessageDialog.openInformation(gridViewer.getGrid().getShell(), "Export", Messages.FileConverter_13);
	}

	public static ArrayList OpenCSVArray(String filePath, Shell shell) throws IOException {
		ArrayList list = new ArrayList(0);
		CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream(filePath), "EUC_KR")); //$NON-NLS-1$

		String[] nextLine = reader.readNext();

		// A file is accepted only if its first line has exactly two fields. That line is kept as
		// the first element, and later lines are not checked for width.
		if (nextLine.length == 2) {
			list.add(nextLine);
			while ((nextLine = reader.readNext()) != null) {
				list.add(nextLine);
			}
		}

		if (list.size() == 0) throw new IOException();
		return list;

	}

	/**
	 * The rows of k are written in order with no header added, so whatever k[0] holds becomes the
	 * first line.
	 */
	public static void SaveCSVArray(String filePath, Shell shell, String k[][]) throws IOException {

		ArrayList list = new ArrayList(0);
		CSVWriter writer = new CSVWriter(new FileWriter(filePath), ',');

		for (int i = 0; i < k.length; i++)
			list.add(k[i]);

		writer.writeAll(list);
		writer.close();
		MessageDialog.openInformation(shell, "CSV Export", Messages.FileConverter_16);

	}

	public static ArrayList OpenExcelArray(String filePath, Shell shell, String sheetName) throws BiffException,
			IOException {

		Workbook workbook = Workbook.getWorkbook(new File(filePath));
		Sheet mysheet;
		boolean bFlag = false;
		ArrayList list = new ArrayList(0);
		if (!sheetName.equals("")) { //$NON-NLS-1$
			for (int l = 0; l < workbook.getSheets().length; l++)
				if (workbook.getSheet(l).getName().equals(sheetName)) {
					bFlag = true;
					break;
				}
		}
		if (bFlag) {
			mysheet = workbook.getSheet(sheetName);
		} else {
			mysheet = workbook.getSheet(0);
		}

		// Requires more than one row and exactly two columns. Unlike ExceltoGrid, row 0 is
		// returned as well.
		if (mysheet.getRows() > 1 && mysheet.getColumns() == 2) {

			for (int i = 0; i < mysheet.getRows(); i++) {
				String k[] = new String[mysheet.getColumns()];
				for (int j = 0; j < mysheet.getColumns(); j++) {
					k[j] = mysheet.getCell(j, i).getContents();
				}
				list.add(k);
			}
		}

		if (list.size() == 0) throw new IOException();
		return list;
	}

	public static void SaveExcelArray(String filePath, Shell shell, String k[][], String sheetName) throws IOException {
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();

		if (sheetName.equals("")) { //$NON-NLS-1$
			workbook.setSheetName(0, "Sheet1"); //$NON-NLS-1$
		} else {
			workbook.setSheetName(0, sheetName);
		}

		HSSFCellStyle style = workbook.createCellStyle();

		style.setBorderBottom(style.BORDER_THIN);
		style.setBottomBorderColor((short) 8);
		style.setBorderLeft(style.BORDER_THIN);
		style.setLeftBorderColor((short) 8);
		style.setBorderRight(style.BORDER_THIN);
		style.setRightBorderColor((short) 8);
		style.setBorderTop(style.BORDER_THIN);
		style.setTopBorderColor((short) 8);
		style.setAlignment(style.ALIGN_CENTER);

		HSSFCellStyle styleRight = workbook.createCellStyle();
		styleRight.setAlignment(styleRight.ALIGN_RIGHT);
		HSSFCellStyle styleLeft = workbook.createCellStyle();
		styleLeft.setAlignment(styleLeft.ALIGN_LEFT);

		for (int j = 0; j < k.length; j++) {
			HSSFRow row1 = sheet.createRow((short) j);

			for (int i = 0; i < k[j].length; i++) {
				HSSFCell cell = row1.createCell((short) i);

				// Column 0 is left-aligned, column 1 right-aligned, and any further column
				// left-aligned; row j of k becomes sheet row j.
				switch (i) {

					case 0:
						cell.setCellStyle(styleLeft);
						break;
					case 1:
						cell.setCellStyle(styleRight);
						break;
					default:
						cell.setCellStyle(styleLeft);
						break;
				}
				cell.setCellValue(k[j][i]);
			}
		}

		FileOutputStream fs = new FileOutputStream(filePath);
		workbook.write(fs);
		fs.close();
		MessageDialog.openInformation(shell, "Export", Messages.FileConverter_21);
	}

	public static void SaveExcelMap(String filePath, Shell shell, ArrayList map, String sheetName) throws IOException {
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();

		if (sheetName.equals("")) { //$NON-NLS-1$
			workbook.setSheetName(0, "Sheet1"); //$NON-NLS-1$
		} else {
			workbook.setSheetName(0, sheetName);
		}

		// Each element of map has to be a String[]. Cells get no style, unlike in SaveExcelArray.
		for (int i = 0; i < map.size(); i++) {
			String[] k = (String[]) map.get(i);
			HSSFRow row1 = sheet.createRow((short) i);
			for (int j = 0; j < k.length; j++) {

				HSSFCell cell = row1.createCell((short) j);
				cell.setCellValue(k[j]);
			}
		}

		FileOutputStream fs = new FileOutputStream(filePath);
		workbook.write(fs);
		fs.close();
		MessageDialog.openInformation(shell, "Export", Messages.FileConverter_25);
	}

	/**
	 * list is handed to opencsv as it is, so its elements have to be String[] rows.
	 */
	public static void SaveCSVMap(String filePath, Shell shell, ArrayList list) throws IOException {
		CSVWriter writer = new CSVWriter(new FileWriter(filePath), ',');

		writer.writeAll(list);
		writer.close();
		MessageDialog.openInformation(shell, "CSV Export", Messages.FileConverter_27);

	}

	public static ArrayList OpenExcelMap(String filePath, Shell shell, ArrayList list, String sheetName)
			throws BiffException, IOException {

		Workbook workbook = Workbook.getWorkbook(new File(filePath));
		// the first row of the given list holds the expected header
		String[] expectedHeader = new String[((String[]) list.get(0)).length];

		for (int i = 0; i < expectedHeader.length; i++)
			expectedHeader[i] = ((String[]) list.get(0))[i];

		Sheet mysheet;
		boolean bFlag = false;
		ArrayList rows = new ArrayList(0);
		if (!sheetName.equals("")) { //$NON-NLS-1$
			for (int l = 0; l < workbook.getSheets().length; l++)
				if (workbook.getSheet(l).getName().equals(sheetName)) {
					bFlag = true;
					break;
				}
		}
		if (bFlag) {
			mysheet = workbook.getSheet(sheetName);
		} else {
			mysheet = workbook.getSheet(0);
		}

		// The sheet needs a header plus data and the same column count as the expected header;
		// after that, each header cell must match exactly.
		if (mysheet.getRows() <= 1 || mysheet.getColumns() != ((String[]) list.get(0)).length) {
			bFlag = false;
		} else {
			bFlag = true;
			for (int k = 0; k < mysheet.getColumns(); k++) {
				if (!expectedHeader[k].equals(mysheet.getCell(k, 0).getContents())) {
					bFlag = false;
					break;

				}
			}

			if (bFlag) {
				// Rows are read from row 0, so the returned list starts with the matched header
				// row.
				for (int i = 0; i < mysheet.getRows(); i++) {
					String k[] = new String[mysheet.getColumns()];
					for (int j = 0; j < mysheet.getColumns(); j++) {
						k[j] = mysheet.getCell(j, i).getContents();
					}
					rows.add(k);
				}

			}

		}

		if (rows.size() == 0) throw new IOException();
		return rows;
	}

	public static ArrayList OpenCSVMap(String filePath, Shell shell, ArrayList list) throws BiffException, IOException {
		ArrayList templist = new ArrayList(0);
		CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream(filePath), "EUC_KR")); //$NON-NLS-1$

		String[] nextLine = reader.readNext();

		// Only the field count of the first line is compared with list's first row, not the field
		// values, and the first line is kept in the result.
		if (nextLine.length == ((String[]) list.get(0)).length) {
			templist.add(nextLine);
			while ((nextLine = reader.readNext()) != null) {
				templist.add(nextLine);
			}
		}

		if (templist.size() == 0) throw new IOException();
		return templist;

	}

}
