/*
 * Lists EDI file meta data for one kind of folder in a table where one row at a time can be
 * selected. Other code drives it: as an IEDIFileMetaListener it receives every new import and
 * export list, keeps only the one that matches the type given at construction, and replaces the
 * table input on the UI thread. getTargetDir and getSelectedEDIFileMeta let the enclosing view
 * find the folder and the chosen file.
 */
package com.evratia.client.edi.ui.dialog.component;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.ui.action.IEDIFileMetaListener;
import com.evratia.server.edi.domain.EDIFileMetaDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The file list of the EDI receive ("IMPORT") or send ("EXPORT") folder: one row per EDI file
 * with its name, size, date, message type, version, partner and imported flag. It listens to the
 * file meta service and shows the list of its own kind whenever that changes.
 */
public class FileBoxComposite extends Composite implements IEDIFileMetaListener {

	private static final String[] COLUMNS = { "File Name", "Size", "Date", "Message", "Version", "Partner", "Imported" };

	/**
	 * Lined up by index with COLUMNS; the constructor's loop reads both arrays up to
	 * COLUMNS.length, so this one must be at least as long.
	 */
	private static final int[] WIDTHS = { 220, 70, 150, 80, 90, 80, 70 };

	private final TableViewer tableViewer;

	/**
	 * Only "IMPORT" and "EXPORT" are checked; any other value gets the import folder from
	 * getTargetDir and never receives a list.
	 */
	private final String type;

	public FileBoxComposite(Composite parent, int style, String type) {
		super(parent, style);
		this.type = type;
		setLayout(new FillLayout());
		tableViewer = new TableViewer(this, SWT.FULL_SELECTION | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(COLUMNS[i]);
			column.setWidth(WIDTHS[i]);
		}
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		tableViewer.setLabelProvider(new MetaLabelProvider());
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/** The folder whose files are listed: the import or export path of the EDI preferences. */
	public String getTargetDir() {
		String key = "EXPORT".equals(type) ? "edi.path.export" : "edi.path.import";
		return Activator.getDefault().getPreferences().getString(key);
	}

	/** The selected file's meta data, or null when no row is selected. */
	public EDIFileMetaDTO getSelectedEDIFileMeta() {
		IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
		// SWT.SINGLE allows at most one selected row; with none, getFirstElement gives null.
		return (EDIFileMetaDTO) selection.getFirstElement();
	}

	public void fireImportMetaChanged(List metaInfoList) {
		if ("IMPORT".equals(type)) {
			setInput(metaInfoList);
		}
	}

	public void fireExportMetaChanged(List metaInfoList) {
		if ("EXPORT".equals(type)) {
			setInput(metaInfoList);
		}
	}

	private void setInput(final List metaInfoList) {
		// Notifications may come from a thread other than the UI thread; syncExec runs the update
		// on the UI thread and blocks the caller until it is done.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				// The table may already be disposed when a notification arrives, and a disposed
				// table is skipped.
				if (!tableViewer.getTable().isDisposed()) {
					// A null list clears the table.
					tableViewer.setInput(metaInfoList == null ? new Object[0] : metaInfoList.toArray());
				}
			}
		});
	}

	static class MetaLabelProvider extends LabelProvider implements ITableLabelProvider {
		private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");

		public String getColumnText(Object element, int columnIndex) {
			EDIFileMetaDTO meta = (EDIFileMetaDTO) element;
			switch (columnIndex) {
			case 0: return meta.name;
			// The size is divided by 1000 and floored at 1, so a 300-byte file shows 1 rather than
			// 0.
			case 1: return Math.max(1, meta.size / 1000) + "KB";
			// meta.date is taken as milliseconds since the epoch.
			case 2: return dateFormat.format(new Date(meta.date));
			case 3: return meta.msgType;
			case 4: return meta.version;
			case 5: return meta.partner;
			case 6: return meta.imported ? "Yes" : "No";
			default: return "";
			}
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
