/*
 * Fills an SWT table from a fixed CSV file decoded as EUC_KR: the table is emptied, then every
 * line, including the first, becomes a new row whose cells take the fields in order, and each line
 * is echoed to standard output.
 */
package com.evratia.client.define.db;

import au.com.bytecode.opencsv.CSVReader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableItem;

public class CSVImport {

	public CSVImport(TableViewer viewer) throws FileNotFoundException,
			IOException {
		CSVReader reader = new CSVReader(new InputStreamReader(
				new FileInputStream("d:/book2.csv"), "EUC_KR"));

		viewer.getTable().removeAll();// table의 내용 비워주고

		String[] nextLine;
		while ((nextLine = reader.readNext()) != null) {
			final TableItem item = new TableItem(viewer.getTable(), SWT.NONE);// table에 쓰기
																				// 위한
																				// 작업
			for (int i = 0; i < nextLine.length; i++) {
				final String string = nextLine[i];
				item.setText(i, string);

				System.out.print(nextLine[i] + ","); // log 출력

			}
			System.out.println();// log 를 줄바꾸어 찍기 위하여
		}
		// Reads column 1 of the first row back as a check; an empty file leaves the table with no
		// items, so getItem(0) throws here.
		System.out.println(viewer.getTable().getItem(0).getText(1));// getter확인
																	// 테스트

	}
}
