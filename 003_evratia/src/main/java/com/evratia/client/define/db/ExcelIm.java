/*
 * Loads Frame objects from the first sheet of the fixed workbook into the caller's list after
 * clearing it; sheet row 0 is skipped as the header, and columns 0, 1 and 2 of each later row give
 * idx, frame number and distance.
 */
package com.evratia.client.define.db;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ExcelIm {


	public ExcelIm(List<Frame> plist) throws BiffException, IOException {
		excuteImport(plist);
	}

	public void excuteImport(List<Frame> plist) throws BiffException,
			IOException {

		Workbook workbook = Workbook.getWorkbook(new File("d:/jxlSmil.xls"));

		Sheet mysheet = workbook.getSheet(0); // sheet num = 0

		int rowCount = mysheet.getRows();

		plist.clear();
		// Looping to rowCount - 1 and reading row i + 1 skips the header; a 3-row sheet yields
		// frames from rows 1 and 2.
		for (int i = 0; i < rowCount-1; i++) { // row별 작업
																		// per
																		// row
			Cell cell = mysheet.getCell(0, i+1); // cell에 내용을 담는다
			int j = Integer.valueOf(cell.getContents());
			
			cell = mysheet.getCell(1, i+1); // cell에 내용을 담는다
			double k = Double.valueOf(cell.getContents());
			
			cell = mysheet.getCell(2, i+1); // cell에 내용을 담는다
			double l = Double.valueOf(cell.getContents());
			
			plist.add(new Frame(j,k,l));
		}
		
		//이거 확인을 위해
		System.out.println("excelImport");

	}

}
