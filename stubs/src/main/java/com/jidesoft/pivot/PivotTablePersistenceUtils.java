/*
 * Stand-in for com.jidesoft.pivot.PivotTablePersistenceUtils of the commercial JIDE Pivot Grid, which
 * no registry serves: saves the field layout of a PivotTablePane (row, column and data field) to an
 * XML properties file and loads it back; the caller then calls fieldsUpdated().
 */
package com.jidesoft.pivot;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class PivotTablePersistenceUtils {

	public static void save(PivotTablePane pane, String fileName) throws IOException {
		Properties layout = new Properties();
		layout.setProperty("row", pane.rowField);
		layout.setProperty("column", pane.columnField);
		layout.setProperty("data", pane.dataField);
		try (OutputStream out = new FileOutputStream(fileName)) {
			layout.storeToXML(out, "pivot layout");
		}
	}

	public static void load(PivotTablePane pane, String fileName) throws IOException {
		Properties layout = new Properties();
		try (InputStream in = new FileInputStream(fileName)) {
			layout.loadFromXML(in);
		}
		pane.rowField = layout.getProperty("row", "");
		pane.columnField = layout.getProperty("column", "");
		pane.dataField = layout.getProperty("data", "");
	}
}
