/*
 * Stand-in for com.jidesoft.pivot.PivotTablePane of the commercial JIDE Pivot Grid, which no registry
 * serves. Written from the project's callers, on plain Swing: a panel that pivots the rows of a
 * TableModel by one row field and one column field, summing one data field, and shows the result in
 * a JTable. A field chooser and a filter area (a text that the row values must contain) sit above it.
 */
package com.jidesoft.pivot;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class PivotTablePane extends JPanel {

	private static final long serialVersionUID = 1L;

	static final String TOTAL = "Grand Total";

	private final TableModel source;

	/** Field names of the layout; "" is no field. Read and written by PivotTablePersistenceUtils. */
	String rowField = "", columnField = "", dataField = "";

	private boolean grandTotal = true;

	/** True while fieldsUpdated sets the choosers, so their listeners leave the fields alone. */
	private boolean updating;

	private final JTable table = new JTable();
	private final JPanel fieldChooser = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private final JPanel filterArea = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private final JTextField filterText = new JTextField(12);
	private final JComboBox<String> rowBox, columnBox, dataBox;

	public PivotTablePane(TableModel source) {
		super(new BorderLayout());
		this.source = source;
		String[] fields = new String[source.getColumnCount() + 1];
		fields[0] = "";
		for (int c = 0; c < source.getColumnCount(); c++) {
			fields[c + 1] = source.getColumnName(c);
		}
		rowBox = addChooser("Row", fields);
		columnBox = addChooser("Column", fields);
		dataBox = addChooser("Data", fields);
		filterArea.add(new JLabel("Filter"));
		filterArea.add(filterText);
		filterText.addActionListener(e -> fieldsUpdated());
		JPanel top = new JPanel(new BorderLayout());
		top.add(fieldChooser, BorderLayout.NORTH);
		top.add(filterArea, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		fieldsUpdated();
	}

	private JComboBox<String> addChooser(String label, String[] fields) {
		final JComboBox<String> box = new JComboBox<String>(fields);
		box.addActionListener(e -> {
			if (updating) return;
			rowField = (String) rowBox.getSelectedItem();
			columnField = (String) columnBox.getSelectedItem();
			dataField = (String) dataBox.getSelectedItem();
			fieldsUpdated();
		});
		fieldChooser.add(new JLabel(label));
		fieldChooser.add(box);
		return box;
	}

	public JTable getTable() {
		return table;
	}

	/**
	 * Recomputes the pivot table from the current fields.
	 */
	public void fieldsUpdated() {
		final DefaultTableModel result = pivot();
		onEdt(() -> {
			updating = true;
			rowBox.setSelectedItem(rowField);
			columnBox.setSelectedItem(columnField);
			dataBox.setSelectedItem(dataField);
			updating = false;
			table.setModel(result);
		});
	}

	public void setFieldChooserVisible(boolean visible) {
		onEdt(() -> { fieldChooser.setVisible(visible); revalidate(); });
	}

	public void setFilterAreaVisible(boolean visible) {
		onEdt(() -> { filterArea.setVisible(visible); revalidate(); });
	}

	public void setShowGrandTotal(boolean show) {
		grandTotal = show;
		fieldsUpdated();
	}

	/**
	 * Row value x column value -> sum of the data field. A data value that is no number counts 1,
	 * and without a data field the rows are counted.
	 */
	DefaultTableModel pivot() {
		int rc = column(rowField), cc = column(columnField), dc = column(dataField);
		String filter = filterText.getText().trim();
		Map<String, Map<String, Double>> cells = new TreeMap<String, Map<String, Double>>();
		TreeSet<String> columns = new TreeSet<String>();
		for (int r = 0; r < source.getRowCount(); r++) {
			String rowKey = rc < 0 ? TOTAL : String.valueOf(source.getValueAt(r, rc));
			if (filter.length() > 0 && !rowKey.contains(filter)) continue;
			String colKey = cc < 0 ? (dc < 0 ? "Count" : dataField) : String.valueOf(source.getValueAt(r, cc));
			columns.add(colKey);
			cells.computeIfAbsent(rowKey, k -> new TreeMap<String, Double>()).merge(colKey, value(dc < 0 ? null : source.getValueAt(r, dc), dc < 0), Double::sum);
		}
		List<String> header = new ArrayList<String>();
		header.add(rc < 0 ? "" : rowField);
		header.addAll(columns);
		boolean totalColumn = grandTotal && cc >= 0;
		if (totalColumn) header.add(TOTAL);
		DefaultTableModel model = new DefaultTableModel(header.toArray(), 0);
		double[] sums = new double[columns.size() + 1];
		for (Map.Entry<String, Map<String, Double>> row : cells.entrySet()) {
			List<Object> line = new ArrayList<Object>();
			line.add(row.getKey());
			int i = 0;
			double rowSum = 0;
			for (String col : columns) {
				Double v = row.getValue().get(col);
				line.add(v);
				if (v != null) { sums[i] += v; rowSum += v; }
				i++;
			}
			sums[i] += rowSum;
			if (totalColumn) line.add(rowSum);
			model.addRow(line.toArray());
		}
		if (grandTotal && rc >= 0) {
			List<Object> line = new ArrayList<Object>();
			line.add(TOTAL);
			for (int i = 0; i < columns.size() + (totalColumn ? 1 : 0); i++) line.add(sums[i]);
			model.addRow(line.toArray());
		}
		return model;
	}

	private static double value(Object value, boolean count) {
		if (count) return 1;
		if (value instanceof Number) return ((Number) value).doubleValue();
		try {
			return Double.parseDouble(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	private int column(String field) {
		for (int c = 0; c < source.getColumnCount(); c++) {
			if (source.getColumnName(c).equals(field)) return c;
		}
		return -1;
	}

	private static void onEdt(Runnable r) {
		if (EventQueue.isDispatchThread()) r.run();
		else EventQueue.invokeLater(r);
	}
}
