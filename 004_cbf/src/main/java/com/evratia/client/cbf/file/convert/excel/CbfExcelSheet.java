/*
 * Wraps a POI sheet in either format and copies its row references into a list when constructed,
 * so later row lookups go through that list with the row number as the index. A missing row is
 * stored as a null entry so that the indexes stay aligned, and getRow returns null both for those
 * entries and for numbers outside the list.
 */
package com.evratia.client.cbf.file.convert.excel;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class CbfExcelSheet {

	private static final int XSSF_TYPE = 0;
	private static final int HSSF_TYPE = 1;

	private HSSFSheet hssfSheet;

	private XSSFSheet xssfSheet;

	private int sheetType;

	private ArrayList<Row> rows = new ArrayList<Row>();

	private int physicalNumberOfRows;

	private String sheetName;

	/**
	 * Anything that is not an XSSFSheet is cast to HSSFSheet, so any other type fails here with
	 * ClassCastException.
	 */
	public CbfExcelSheet(Object obj) {
		if (obj instanceof XSSFSheet) {
			sheetType = XSSF_TYPE;
			xssfSheet = (XSSFSheet) obj;
		} else {
			sheetType = HSSF_TYPE;
			hssfSheet = (HSSFSheet) obj;
		}
		initialize();
	}

	private void initialize() {

		switch (sheetType) {
		case XSSF_TYPE:
			physicalNumberOfRows = xssfSheet.getPhysicalNumberOfRows();
			sheetName = xssfSheet.getSheetName();

			// Example: rows 0 and 2 exist, so the count starts at 2. Row 1 is null and raises the
			// count to 3, which lets i reach row 2. The list then has three entries, and
			// getPhysicalNumberOfRows reports 3.
			for (int i = 0; i < physicalNumberOfRows; i++) {
				XSSFRow row = xssfSheet.getRow(i);

				// a missing row extends the scan so every physical row is collected
				if (row == null) {
					physicalNumberOfRows++;
				}

				rows.add(row);
			}

			break;

		case HSSF_TYPE:
			physicalNumberOfRows = hssfSheet.getPhysicalNumberOfRows();
			sheetName = hssfSheet.getSheetName();

			for (int i = 0; i < physicalNumberOfRows; i++) {
				HSSFRow row = hssfSheet.getRow(i);

				if (row == null) {
					physicalNumberOfRows++;
				}

				rows.add(row);
			}

			break;
		}
	}

	public boolean isRowEmpty(Row row) {
		// For a row with no cells the first and last cell numbers are both -1, so the loop is
		// skipped and the row counts as empty. A null row throws.
		for (int c = row.getFirstCellNum(); c < row.getLastCellNum(); c++) {
			Cell cell = row.getCell(c);

			if (cell != null) {
				if (cell.getCellType() != Cell.CELL_TYPE_BLANK) {
					return false;
				}
			}
		}
		return true;
	}

	public int getPhysicalNumberOfRows() {
		return physicalNumberOfRows;
	}

	public Row getRow(int rownum) {

		if (rownum < 0) {
			return null;
		}

		if (rownum > rows.size() - 1) {
			return null;
		}

		return rows.get(rownum);
	}

	public String getSheetName() {
		return sheetName;
	}

}
