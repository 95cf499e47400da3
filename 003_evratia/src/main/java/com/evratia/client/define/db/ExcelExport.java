/*
 * Writes the table's contents into a one-sheet Excel workbook at a fixed path with the jxl
 * library: sheet row 0 holds the column titles, and table row i goes to sheet row i + 1, column
 * for column. The constructor runs the export at once, and failures are printed to standard output
 * instead of thrown.
 */
package com.evratia.client.define.db;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.eclipse.jface.viewers.TableViewer;

public class ExcelExport {

	private TableViewer viewer;

	public ExcelExport(TableViewer viewer) {

		this.viewer = viewer;

		ExportToExcel();
	}

	public void ExportToExcel() {

		int colCount = viewer.getTable().getColumnCount();
		int rowCount = viewer.getTable().getItemCount();

		String[] temp = new String[colCount];

		for (int i = 0; i < colCount; i++) {
			temp[i] = viewer.getTable().getColumn(i).getText();
		}

		try {
			WritableWorkbook myWorkbook = Workbook.createWorkbook(new File(
					"d:/jxlSmil.xls"));// 경로설정
			WritableSheet mySheet = myWorkbook.createSheet("first sheet", 0);// 시트생성

			for (int i = 0; i < colCount; i++) {
				Label label = new Label(i, 0, viewer.getTable()
						.getColumn(i).getText());
				mySheet.addCell(label);
			}

			// Sheet rows are offset by one because row 0 holds the titles; table row 0 lands in
			// sheet row 1.
			for (int i = 0; i < rowCount; i++) {// 셀 내용 읽어들이고 엑셀에 쓰는것
				for (int j = 0; j < colCount; j++) {
					Label label = new Label(j, i + 1, viewer.getTable()
							.getItem(i).getText(j));
					mySheet.addCell(label);
				}
			}
			// write() must come before close() so the added cells reach the file.
			myWorkbook.write();
			myWorkbook.close();
			System.out.println("xls written.");
		} catch (FileNotFoundException e) {
			System.out.println("file not found!");
		} catch (IOException e) {
			System.out.println("IO error!");
		} catch (WriteException e) {
			System.out.println("write error!");
		}
	}

}
