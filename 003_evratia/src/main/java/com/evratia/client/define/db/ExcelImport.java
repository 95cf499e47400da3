/*
 * Rebuilds an SWT table from the first sheet of a fixed workbook, emptying the table first; every
 * sheet row after the header becomes one table row with one cell per sheet column. The constructor
 * runs the import immediately.
 */
package com.evratia.client.define.db;

import java.io.File;
import java.io.IOException;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableItem;

public class ExcelImport {

	private TableViewer viewer;

	public ExcelImport(TableViewer viewer) throws BiffException, IOException {

		this.viewer = viewer;

		excuteImport();
	}

	public void excuteImport() throws BiffException, IOException {

		Workbook workbook = Workbook.getWorkbook(new File("d:/jxlSmil.xls"));

		Sheet mysheet = workbook.getSheet(0); // sheet num = 0

		int colCount = mysheet.getColumns();
		int rowCount = mysheet.getRows();

		viewer.getTable().removeAll();

		// With rowCount 4, i runs 0 to 2 and reads sheet rows 1 to 3, so the header row is never
		// copied.
		for (int i = 0; i < rowCount-1; i++) { // row별 작업
																		// per
																		// row
			final TableItem item = new TableItem(viewer.getTable(), SWT.NONE);
			for (int j = 0; j < colCount; j++) {// column별 작업
			 Cell cell = mysheet.getCell(j, i+1); // Cell을 얻어서 내용을 담는다
			item.setText(j, cell.getContents());

			}
		}
		
		//이거 확인을 위해
		System.out.println("excelImport");

	}

}
