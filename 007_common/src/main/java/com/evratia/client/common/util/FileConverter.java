/*
 * Moves spreadsheet data between the binary Excel format and in-memory lists or SWT and Nebula
 * widgets, using Apache POI's HSSF classes. The two readers open a workbook from a path and walk
 * one sheet row by row. One returns strings from the first sheet and the other returns Doubles
 * from a named sheet. The three writers each build a new single-sheet workbook. They write a
 * bordered, centred header row of column titles, then one row per widget item with each cell
 * aligned like its column, and finally write the workbook to the given path, replacing any
 * existing file.
 */
package com.evratia.client.common.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class FileConverter {

	/**
	 * Reads the first sheet into one String array per row, covering every row number from the
	 * first to the last inclusive. A missing row still adds an empty array, so list positions stay
	 * aligned with sheet rows: a sheet holding rows 0 and 2 yields three entries, and the middle
	 * one has length zero. An absent cell becomes an empty string, and all other cells are read
	 * through getStringCellValue.
	 */
	public static ArrayList ExceltoArrayList(String filePath)throws IOException
	{
		ArrayList<String[]> arr = new ArrayList<String[]>();
		FileInputStream fi = new FileInputStream(filePath);
		HSSFWorkbook workbook1=new HSSFWorkbook(fi);
		HSSFSheet mysheet=workbook1.getSheetAt(0);
		HSSFRow tempRow;
		int startRow=mysheet.getFirstRowNum();
		int endRow=mysheet.getLastRowNum();
		for(int i=startRow;i<=endRow;i++)
		{
			tempRow=mysheet.getRow(i);
			if(tempRow==null){
				arr.add(new String[0]);
				continue;
			}
			int cellCount=tempRow.getPhysicalNumberOfCells();
			String[] tempString=new String[cellCount];
			for(int j=0;j<cellCount;j++){
				HSSFCell tempCell=tempRow.getCell(j);
				tempString[j]=tempCell==null?"":tempCell.getStringCellValue();
			}
			arr.add(tempString);
		}
		return arr;
	}

	/**
	 * Reads a named sheet into Double arrays, starting at row 1 so the first row is treated as a
	 * header and skipped. Each array is sized by the row's last cell number, so a row whose cells
	 * end at column C gives length 3. Any absent cell leaves a null entry. Rows missing from the
	 * sheet are skipped rather than padded, unlike ExceltoArrayList.
	 */
	public static ArrayList ExceltoGrid(String filePath,String sheetName) throws IOException
	{
		ArrayList<Double[]> list = new ArrayList<Double[]>(0);
		FileInputStream fi = new FileInputStream(filePath); 
		HSSFWorkbook workbook1=new HSSFWorkbook(fi);
		HSSFSheet mysheet=workbook1.getSheet(sheetName); 

		for (int i=1;i<=mysheet.getLastRowNum();i++ ) {
			if(mysheet.getRow(i) == null){
				continue;
			}
			Double[] k = new Double[mysheet.getRow(i).getLastCellNum()];   
			for(int j=0;j<mysheet.getRow(i).getLastCellNum();j++) 
			{
				HSSFCell cell = mysheet.getRow(i).getCell(j);
				if(cell != null){
					k[j] = cell.getNumericCellValue();
				}
			}     
			list.add(k);
		}
		// An empty result, such as a sheet holding only its header row, is reported as an
		// IOException with no message, so callers handle it like an unreadable file.
		if(list.size() == 0){
			throw new IOException();
		}
		return list;
	}

	/**
	 * Exports an SWT Table: row 0 holds the column titles, and each table item becomes the sheet
	 * row after it, so item j lands in row j+1.
	 */
	public static void convertTableToExcel(Table table, String filepath) throws IOException {

		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		HSSFRow row; 
		workbook.setSheetName(0,"Sheet1");

		// The header style has thin black borders on all four sides and centred text; only header
		// cells use it.
		HSSFCellStyle style =workbook.createCellStyle();
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBottomBorderColor(HSSFColor.BLACK.index);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setLeftBorderColor(HSSFColor.BLACK.index);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setRightBorderColor(HSSFColor.BLACK.index);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setTopBorderColor(HSSFColor.BLACK.index);
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);

		// Widens only the third column (index 2); every other column keeps the default width.
		sheet.setColumnWidth((short)(2), (short)(8000));
		row=sheet.createRow(0);
		for(int i = 0; i < table.getColumnCount(); i ++) {
			HSSFCell cell = row.createCell((short)(i));
			cell.setCellStyle(style);
			cell.setCellValue(table.getColumn(i).getText());
		}

		// Body styles carry alignment only, with no borders. One shared style per alignment keeps
		// the workbook's style count fixed, however many cells are written.
		HSSFCellStyle styleCenter = workbook.createCellStyle();
		styleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		HSSFCellStyle styleRight = workbook.createCellStyle();
		styleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		HSSFCellStyle styleLeft = workbook.createCellStyle();
		styleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);

		for(int j = 0; j < table.getItemCount(); j ++) {
			HSSFRow row1;
			row1=sheet.createRow(j+1);

			TableItem item = table.getItem(j);

			for(int i = 0; i < table.getColumnCount(); i ++) {
				HSSFCell cell = row1.createCell((short)(i));

				// Maps the SWT column alignment to a cell style; any value other than CENTER or
				// RIGHT, including LEFT, gets the left-aligned style.
				switch(table.getColumn(i).getAlignment()) {
				case SWT.CENTER:
					cell.setCellStyle(styleCenter);
					break;
				case SWT.RIGHT:
					cell.setCellStyle(styleRight);
					break;
				case SWT.LEFT:
					cell.setCellStyle(styleLeft);
					break;
				default:
					cell.setCellStyle(styleLeft);
					break;
				}
				cell.setCellValue(item.getText(i));
			}
		}

		// The file is created or overwritten only after every row is built, so an exception while
		// reading the table leaves an existing file untouched.
		FileOutputStream fs = new FileOutputStream(filepath);
		workbook.write(fs);
		fs.close() ;


	}

	/**
	 * This Grid variant takes header titles from the caller instead of from the columns. Column 0
	 * gets an empty header and column i gets columnNames[i-1], so the array needs at least
	 * getColumnCount()-1 entries. With 4 grid columns, columnNames[0..2] fill header cells 1 to 3,
	 * and body rows are written as in the Table version.
	 */
	public static void convertTableToExcel(Grid table, String filepath,String[] columnNames) throws IOException {

		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		HSSFRow row; 
		workbook.setSheetName(0,"Sheet1");

		HSSFCellStyle style =workbook.createCellStyle();
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBottomBorderColor(HSSFColor.BLACK.index);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setLeftBorderColor(HSSFColor.BLACK.index);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setRightBorderColor(HSSFColor.BLACK.index);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setTopBorderColor(HSSFColor.BLACK.index);
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);

		sheet.setColumnWidth(( short )(2), ( short )(8000));
		row=sheet.createRow(0);
		for(int i = 0; i < table.getColumnCount(); i ++) {
			HSSFCell cell = row.createCell((short)(i));
			cell.setCellStyle(style);
			// The first column's header stays blank and consumes no entry of columnNames.
			if(i == 0) {
				cell.setCellValue("");
				continue;
			}
			cell.setCellValue(columnNames[i-1]);
		}

		HSSFCellStyle styleCenter = workbook.createCellStyle();
		styleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		HSSFCellStyle styleRight = workbook.createCellStyle();
		styleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		HSSFCellStyle styleLeft = workbook.createCellStyle();
		styleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);

		for(int j = 0; j < table.getItemCount(); j ++) {
			HSSFRow row1;
			row1=sheet.createRow(j+1);

			GridItem item = table.getItem(j);

			for(int i = 0; i < table.getColumnCount(); i ++) {
				HSSFCell cell = row1.createCell((short)(i));

				switch(table.getColumn(i).getAlignment()) {
				case SWT.CENTER:
					cell.setCellStyle(styleCenter);
					break;
				case SWT.RIGHT:
					cell.setCellStyle(styleRight);
					break;
				case SWT.LEFT:
					cell.setCellStyle(styleLeft);
					break;
				default:
					cell.setCellStyle(styleLeft);
					break;
				}
				cell.setCellValue(item.getText(i));
			}
		}

		FileOutputStream fs = new FileOutputStream(filepath);
		workbook.write(fs);
		fs.close() ;

        
	}
	
	
	private static String getInquirySumCellValue(int i){
		String value = "";
		switch (i) {
		case 0:
			value = "";
			break;
		case 1:
			value = "20(F)";
			break;
		case 2:
			value = "20(E)";
			break;
		case 3:
			value = "20'";
			break;
		case 4:
			value = "2H(F)";
			break;
		case 5:
			value = "2H(E)";
			break;
		case 6:
			value = "20(H)";
			break;
		case 7:
			value = "40(F)";
			break;
		case 8:
			value = "40(E)";
			break;
		case 9:
			value = "40'";
			break;
		case 10:
			value = "HC(F)";
			break;
		case 11:
			value = "HC(E)";
			break;
		case 12:
			value = "HC";
			break;
		case 13:
			value = "45(F)";
			break;		
		case 14:
			value = "45(E)";
			break;	
		case 15:
			value = "45;";
			break;			
		case 16:
			value = "RF";
			break;
		case 17:
			value = "DG";
			break;
		case 18:
			value = "BB";
			break;
		case 19:
			value = "AK";
			break;
		case 20:
			value = "OverSlot";
			break;
		case 21:
			value = "BN";
			break;
		case 22:
			value = "DM";
			break;
		case 23:
			value = "Cargo";
			break;
		case 24:
			value = "TTL(F)";
			break;
		case 25:
			value = "TTL(E)";
			break;
		case 26:
			value = "TTL";
			break;
		case 27:
			value = "TEU(F)";
			break;
		case 28:
			value = "TEU(E)";
			break;
		case 29:
			value = "TEU";
			break;
		case 30:
			value = "WEIGHT(F)";
			break;
		case 31:
			value = "WEIGHT(E)";
			break;
		case 32:
			value = "WEIGHT";
			break;			
		
		}
		return value;
	}


	/**
	 * 针对Nebula Grid导出Excel**/
	public static void convertNebulaToExcel(Grid grid, String filepath) throws IOException {
		
		
		// Uses the same layout as the Table export, but reads headers, alignment and text from the
		// Grid's own columns, so header cell i shows the text of grid column i.
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		HSSFRow row; 
		workbook.setSheetName(0,"Sheet1");

		HSSFCellStyle style =workbook.createCellStyle();
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBottomBorderColor(HSSFColor.BLACK.index);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setLeftBorderColor(HSSFColor.BLACK.index);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setRightBorderColor(HSSFColor.BLACK.index);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setTopBorderColor(HSSFColor.BLACK.index);
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);

		sheet.setColumnWidth(( short )(2), ( short )(8000));
		row=sheet.createRow(0);
		for(int i = 0; i < grid.getColumnCount(); i ++) {
			HSSFCell cell = row.createCell((short)(i));
			cell.setCellStyle(style);
			cell.setCellValue(grid.getColumn(i).getText());
		}

		HSSFCellStyle styleCenter = workbook.createCellStyle();
		styleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		HSSFCellStyle styleRight = workbook.createCellStyle();
		styleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		HSSFCellStyle styleLeft = workbook.createCellStyle();
		styleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);

		// Each GridItem's text is copied as a string, so numbers shown in the grid land in the
		// sheet as text cells.
		for(int j = 0; j < grid.getItemCount(); j ++) {
			HSSFRow row1;
			row1=sheet.createRow(j+1);

			GridItem item = grid.getItem(j);

			for(int i = 0; i < grid.getColumnCount(); i ++) {
				HSSFCell cell = row1.createCell((short)(i));

				switch(grid.getColumn(i).getAlignment()) {
				case SWT.CENTER:
					cell.setCellStyle(styleCenter);
					break;
				case SWT.RIGHT:
					cell.setCellStyle(styleRight);
					break;
				case SWT.LEFT:
					cell.setCellStyle(styleLeft);
					break;
				default:
					cell.setCellStyle(styleLeft);
					break;
				}
				cell.setCellValue(item.getText(i));
				
				
			}
		}

		FileOutputStream fs = new FileOutputStream(filepath);
		workbook.write(fs);
		fs.close() ;
    }
	
}
