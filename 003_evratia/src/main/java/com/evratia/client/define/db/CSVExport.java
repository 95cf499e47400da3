package com.evratia.client.define.db;

import au.com.bytecode.opencsv.CSVWriter;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;

public class CSVExport {

	public CSVExport(TableViewer viewer) throws FileNotFoundException, IOException {

		int colCount = viewer.getTable().getColumnCount();
		int rowCount = viewer.getTable().getItemCount();

		CSVWriter writer = new CSVWriter(new FileWriter("d:/yourfile.csv"),
				',');
		List<String[]> slist = new ArrayList<String[]>();
		// The header row takes every column title, as each data row below takes
		// every column, so the output has one title per column.
		String[] header = new String[colCount];
		for (int j = 0; j < colCount; j++) {
			header[j] = viewer.getTable().getColumn(j).getText();
		}
		slist.add(header);

		for (int i = 0; i < rowCount; i++) {
			// Cells are read as the table shows them, as display text, not from the model objects.
			String[] row = new String[colCount];
			for (int j = 0; j < colCount; j++) {
				row[j] = viewer.getTable().getItem(i).getText(j);
			}
			slist.add(row);
		}
		writer.writeAll(slist);
		writer.close();
		System.out.println("csv written.");
	}
}
