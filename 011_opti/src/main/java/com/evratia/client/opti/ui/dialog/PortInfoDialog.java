/*
 * Lets the user edit the port information rows in a cell-editable grid and write them back. open
 * builds the shell, then runs its own event loop until the shell is disposed, so it blocks the
 * caller and returns result, which nothing here sets. createContents loads the stored rows once
 * into the shared list, which is both the viewer's input and what Save sends. Add and Delete
 * change only that list and refresh the grid, so nothing reaches the server until Save. Each
 * column gets an editing support and a label provider keyed by the column's position.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.opti.domain.ModelPortInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Editor for the port information rows of the optimization (gantry crane count, interval, max
 * tier and row, LH type, alongside side, twin). The rows are loaded when the dialog opens and
 * written back in full on Save.
 */
public class PortInfoDialog extends Dialog {
	private static Logger log = Logger.getLogger(PortInfoDialog.class);
	/**
	 * Resolved when the dialog object is created, so construction needs a running workbench with
	 * an active window; all messages are opened against it.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	protected Object result;
	protected Shell shell;
	private GridTableViewer gridTableViewer;
	/**
	 * Shared by the grid, the Add and Delete buttons and Save: the viewer holds this same list as
	 * its input, so a change to it shows after a refresh.
	 */
	private ArrayList<ModelPortInfoDomain> list = new ArrayList<ModelPortInfoDomain>();
	/**
	 * One header renderer and one cell renderer serve every column.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();

	public PortInfoDialog(Shell parent, int style) {
		super(parent, style);
		setText("Port Information");
	}

	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// The usual SWT modal loop: it dispatches events, sleeping when none are queued, until
		// Close or the window's own close disposes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		shell.setSize(620, 360);
		shell.setBackground(ResourceManager.getColor(255, 255, 255));
		Utils.centerDialogOnScreen(shell);
		shell.setText(getText());
		// Four layout columns let the four buttons share one row below the grid, whose layout data
		// spans all four.
		shell.setLayout(new GridLayout(4, false));

		gridTableViewer = new GridTableViewer(shell, SWT.V_SCROLL | SWT.BORDER);
		gridTableViewer.getGrid().setHeaderVisible(true);
		gridTableViewer.getGrid().setCellSelectionEnabled(true);
		gridTableViewer.getGrid().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		// 1 to 4 are the integer columns of GCEditingSupport, 0 to 2 the combo columns of
		// ComboBoxGcEditingSupport
		addColumn("GC Count", new GCEditingSupport(gridTableViewer, 1), 0);
		addColumn("GC Interval", new GCEditingSupport(gridTableViewer, 2), 1);
		addColumn("GC Max Tier", new GCEditingSupport(gridTableViewer, 3), 2);
		addColumn("GC Max Row", new GCEditingSupport(gridTableViewer, 4), 3);
		addColumn("GC LH Type", new ComboBoxGcEditingSupport(gridTableViewer, 0), 4);
		addColumn("Alongside", new ComboBoxGcEditingSupport(gridTableViewer, 1), 5);
		addColumn("Twin", new ComboBoxGcEditingSupport(gridTableViewer, 2), 6);
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		loadDB_PortInfo();
		// The list is filled before it is set as input, so the first paint already shows the
		// stored rows; a failed load leaves it empty.
		gridTableViewer.setInput(list);

		Button btn_add = button("Add", SWT.LEFT, true);
		btn_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A new row is a default-constructed domain object, shown with whatever its
				// getters return for unset fields.
				list.add(new ModelPortInfoDomain());
				gridTableViewer.refresh();
			}
		});
		Button btn_delete = button("Delete", SWT.LEFT, false);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The row comes from the focused cell's item, not from a selection, and with no
				// focus item nothing is removed. The grid index is used directly as the list
				// index, which matches while the grid shows the list in its own order, as here
				// with no sorter.
				int index = gridTableViewer.getGrid().getFocusItem() == null ? -1
						: gridTableViewer.getGrid().indexOf(gridTableViewer.getGrid().getFocusItem());
				if (index != -1) {
					list.remove(index);
					gridTableViewer.refresh();
				}
			}
		});
		Button btn_Save = button("Save", SWT.RIGHT, true);
		btn_Save.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveDBAction();
			}
		});
		Button btn_close = button("Close", SWT.RIGHT, false);
		btn_close.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
	}

	private Button button(String text, int align, boolean grab) {
		Button button = new Button(shell, SWT.NONE);
		// The align value places each button in its cell: Add and Delete sit left, Save and Close
		// right, and the grabbing cells of Add and Save take the spare width, pushing the two
		// pairs apart.
		GridData gd = new GridData(align, SWT.CENTER, grab, false, 1, 1);
		gd.widthHint = 80;
		button.setLayoutData(gd);
		button.setText(text);
		return button;
	}

	/**
	 * index is the column's position and picks the field in getText, so it must match the order of
	 * the addColumn calls in createContents. The four numeric fields are turned into text with
	 * String.valueOf, and any index past 5 shows the twin value.
	 */
	private void addColumn(String text, EditingSupport editingSupport, final int index) {
		GridViewerColumn viewerColumn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn column = viewerColumn.getColumn();
		column.setWidth(80);
		column.setText(text);
		column.setHeaderRenderer(headerRenderer);
		column.setCellRenderer(cellRenderer);
		viewerColumn.setEditingSupport(editingSupport);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				ModelPortInfoDomain domain = (ModelPortInfoDomain) element;
				switch (index) {
				case 0: return String.valueOf(domain.getGcCount());
				case 1: return String.valueOf(domain.getGcInterval());
				case 2: return String.valueOf(domain.getGcMaxTier());
				case 3: return String.valueOf(domain.getGcMaxRow());
				case 4: return domain.getGcLHTp();
				case 5: return domain.getAlsdCd();
				default: return domain.getTwin();
				}
			}
		});
	}

	private void loadDB_PortInfo() {
		try {
			// The query is made with an empty parameter map, so all stored rows are read; a null
			// answer leaves the list as it was.
			ArrayList<ModelPortInfoDomain> rows = ModelManagerServer.getInstance().slectPortInfoList(new HashMap<String, Object>());
			if (rows != null)
				list.addAll(rows);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
		}
	}

	/**
	 * The stored rows are replaced, not merged: all are deleted, then the grid's rows inserted.
	 */
	private void saveDBAction() {
		try {
			// The delete also uses an empty map, and it runs before the insert, so the stored rows
			// become exactly the grid's list, including rows added and minus rows deleted since
			// the dialog opened.
			ModelManagerServer.getInstance().deletePortInfoList(new HashMap<String, Object>());
			ModelManagerServer.getInstance().insertPortInfoList(list);
			MessageHandler.openMessage(window, "Port Information was saved.", "INFO");
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
		}
	}
}
