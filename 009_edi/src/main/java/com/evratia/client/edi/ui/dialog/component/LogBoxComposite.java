/*
 * Shows EDI transactions as a table, one row per transaction. The constructor fills the composite
 * with a table viewer that has eleven columns of equal width, an ArrayContentProvider and
 * LogLabelProvider. setInput turns a list into an array for that provider. LogLabelProvider reads
 * one EDITransaction field for each column index. getTableViewer hands out the viewer itself.
 */
package com.evratia.client.edi.ui.dialog.component;

import com.evratia.server.edi.domain.EDITransaction;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The translation log: one row per EDI transaction (date, time, EDI type, action, status, vessel,
 * voyage, port, partner, user, file).
 */
public class LogBoxComposite extends Composite {

	/**
	 * The order here must match the case numbers in getColumnText; a column added here without a
	 * matching case shows an empty cell.
	 */
	private static final String[] COLUMNS = { "Date", "Time", "EDI Type", "Action", "Status", "Vessel", "Voyage", "Port", "Partner", "User", "File" };

	private final TableViewer tableViewer;

	public LogBoxComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		tableViewer = new TableViewer(this, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (String name : COLUMNS) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(name);
			column.setWidth(70);
		}
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		tableViewer.setLabelProvider(new LogLabelProvider());
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public void setInput(List transactions) {
		// A null list clears the table, because the viewer gets an empty array. Every element must
		// be an EDITransaction, or the cast in getColumnText fails when the row is drawn.
		tableViewer.setInput(transactions == null ? new Object[0] : transactions.toArray());
	}

	static class LogLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int columnIndex) {
			// Columns map one to one onto fields, e.g. column 8 ("Partner") shows recipient and
			// column 10 ("File") shows ediFileName.
			EDITransaction trx = (EDITransaction) element;
			switch (columnIndex) {
			case 0: return trx.ediDate;
			case 1: return trx.ediTime;
			case 2: return trx.ediType;
			case 3: return trx.userAction;
			case 4: return trx.status;
			case 5: return trx.vslCd;
			case 6: return trx.voyNo;
			case 7: return trx.portCd;
			case 8: return trx.recipient;
			case 9: return trx.ediUser;
			case 10: return trx.ediFileName;
			// Reached only for an index past the eleven columns.
			default: return "";
			}
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
