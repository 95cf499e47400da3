/*
 * Writes the rows of a Nebula Grid to an .xls file through Apache POI's HSSF API.
 * convertNebulaToExcel puts a fresh workbook, sheet and header style in static fields and has
 * makeHeaderRow fill two header rows. It then writes one sheet row per grid item, aligned like its
 * grid column, and saves the file. makeHeaderRow reads the sheet and style from those fields, so
 * it works only after convertNebulaToExcel has assigned them.
 */
package com.evratia.client.report.common.util;

import com.evratia.client.common.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;

public class TableConvertUtil {
	
	private static HSSFWorkbook workbook;  
	private static HSSFSheet sheet;
	private static HSSFCellStyle style;

	public static String INQUIRY_SUM = "inquiry_sum";
	
	/**
	 * Grid item order becomes sheet row order, so an empty grid yields a file with only the header
	 * rows; the file at filepath is created or overwritten.
	 */
	public static void convertNebulaToExcel(Grid grid, String filepath) throws IOException{
		workbook = new HSSFWorkbook();  
		sheet = workbook.createSheet();
		workbook.setSheetName(0, "Sheet1");
		
		// Thin black borders with centered text, applied only to header cells in makeHeaderRow.
		style = workbook.createCellStyle();
		
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        style.setBottomBorderColor(HSSFColor.BLACK.index);
        style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        style.setLeftBorderColor(HSSFColor.BLACK.index);
        style.setBorderRight(HSSFCellStyle.BORDER_THIN);
        style.setRightBorderColor(HSSFColor.BLACK.index);
        style.setBorderTop(HSSFCellStyle.BORDER_THIN);
        style.setTopBorderColor(HSSFColor.BLACK.index);
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        
        // Data cells share these three borderless styles, made once per workbook rather than once
        // per cell.
        HSSFCellStyle styleCenter = workbook.createCellStyle();
        styleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        
        HSSFCellStyle styleRight = workbook.createCellStyle();
        styleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        
        HSSFCellStyle styleLeft = workbook.createCellStyle();
        styleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        
		makeHeaderRow(grid);
		
		int rowcnt = 0;
		GridItem item;
		HSSFRow row1;
		HSSFCell cell;
		for(int j = 0; j < grid.getItemCount(); j ++){
			// data rows start below the two header rows
			rowcnt = j + 2;
			row1 = sheet.createRow(rowcnt);
			
			item = grid.getItem(j);
			for(int i = 0; i < grid.getColumnCount(); i ++){
				cell = row1.createCell((short)i);
				
				// Any alignment other than the three listed falls back to left.
				switch(grid.getColumn(i).getAlignment()){
				case SWT.LEFT :
					cell.setCellStyle(styleLeft);
					break;
				case SWT.RIGHT :
					cell.setCellStyle(styleRight);
					break;

				case SWT.CENTER :
					cell.setCellStyle(styleCenter);
					break;
					
				default :
					cell.setCellStyle(styleLeft);
				}
				
				// Empty text is written as the string "0", and every value becomes a text cell, so
				// "12.5" is not numeric in Excel.
				if(StringUtils.isEmpty(item.getText(i))){
					cell.setCellValue("0");	
				}else{
					cell.setCellValue(item.getText(i));	
				}
			}
		}
		
		FileOutputStream fs = new FileOutputStream(filepath);
		workbook.write(fs);
		fs.close();

	}

	/**
	 * Row 1 gets every column title; row 0 gets the group title only above grouped columns,
	 * repeated per column since nothing is merged. Returns row 0.
	 */
	private static HSSFRow makeHeaderRow(Grid grid) {

		HSSFRow headerRow = sheet.createRow(0);
		
		HSSFRow headerRow2 = sheet.createRow(1);

		for (int i = 0; i < grid.getColumnCount(); i ++){

			HSSFCell cell = headerRow2.createCell((short) i);
			
			cell.setCellStyle(style);
			cell.setCellValue(grid.getColumn(i).getText());
			
			if(grid.getColumn(i).getColumnGroup() != null){
				
				cell = headerRow.createCell((short) i);
				cell.setCellStyle(style);
				cell.setCellValue(grid.getColumn(i).getColumnGroup().getText());
			}
		}
		return headerRow;
	}

	
	/**
	 * If [T], [U], [P], [W] or [A] occurs at index 1 or later, a newline goes before the last
	 * three characters: "Weight[T]" becomes "Weight\n[T]".
	 */
	private static String getHeaderUnit(String strInput){
		if(strInput.length() < 3){
			return strInput;
		}

		if(strInput.lastIndexOf("[T]") > 0 || strInput.lastIndexOf("[U]") > 0
				|| strInput.lastIndexOf("[P]") > 0	|| strInput.lastIndexOf("[W]") > 0
				|| strInput.lastIndexOf("[A]") > 0){

			strInput = strInput.substring(0, strInput.length() - 3)
			          + "\n"
			          + strInput.substring(strInput.length() - 3, strInput.length());
		}
		return strInput;
	}
}
