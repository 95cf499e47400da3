/*
 * View that shows one of seven hand-kept TDR detail lists in a sortable table and lets the user
 * change them. The combo index picks the list from TrdrModels through getList, and reflect sets it
 * as the viewer input. New and Edit set the static code field, point codes at the chosen list and
 * open TdrManualInput; Delete removes entries from the list itself. After each change the view
 * calls ReflectReportEvent.refrectTdr and reloads. It listens for report events from
 * createPartControl until dispose.
 */
package com.evratia.client.report.trdr.input;

import com.evratia.client.report.constants.TrdrDetailColumn;
import com.evratia.client.report.event.IReflectReportListener;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrDetailSorter;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.trdr.domain.TrdrDetail;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * TDR detail info (manual): the TDR lists of plain container details (45FT, damaged, temporary,
 * transshipment), with entries added, edited and removed by hand through TdrManualInput.
 */
public class TdrDetailManual extends ViewPart implements IReflectReportListener {

	public static final String ID = "com.evratia.client.report.trdr.input.TdrDetailManual";

	/** Labels of the detail lists, in the order of the combo. */
	private static final String[] KINDS = { "Discharging 45FT", "Discharging Damaged", "Discharging Temporary", "Loading 45FT", "Loading Damaged", "Loading Temporary", "Transshipment" };

	/**
	 * Shared with TdrManualInput: codes is the list being edited, code the entry chosen for editing
	 * (null for a new one).
	 */
	public static ArrayList<TrdrDetail> codes = new ArrayList<TrdrDetail>();
	public static TrdrDetail code = null;

	private Combo kindCombo;
	private TableViewer tv;
	private Table table;

	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));

		Label kindLabel = new Label(container, SWT.NONE);
		kindLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		kindLabel.setText("Detail");
		kindCombo = new Combo(container, SWT.READ_ONLY);
		kindCombo.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		kindCombo.setItems(KINDS);
		kindCombo.select(0);
		kindCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				reflect();
			}
		});

		tv = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
		table = tv.getTable();
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		String[] heads = { TrdrDetailColumn.OPERATOR, TrdrDetailColumn.POL, TrdrDetailColumn.POD,
				TrdrDetailColumn.CONTAINER_NO, TrdrDetailColumn.TPSZ, TrdrDetailColumn.POSITION, TrdrDetailColumn.WEIGHT };
		for (int i = 0; i < heads.length; i++) {
			// A final copy per pass, so each header listener sorts by its own column and not by
			// the loop's last value.
			final int column = i;
			TableColumn tc = new TableColumn(table, SWT.CENTER);
			tc.setWidth(i == TrdrDetailColumn.CMN_CONTAINER_NO ? 110 : 80);
			tc.setText(heads[i]);
			tc.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					((TrdrDetailSorter) tv.getSorter()).doSort(column);
					tv.refresh();
				}
			});
		}
		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider());
		tv.setSorter(new TrdrDetailSorter());

		Menu menu = new Menu(table);
		MenuItem newItem = new MenuItem(menu, SWT.NONE);
		newItem.setText("&New Data");
		newItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// code is static and may still hold an entry from an earlier edit, so it is
				// cleared before every New.
				code = null;
				openInput();
			}
		});
		MenuItem editItem = new MenuItem(menu, SWT.NONE);
		editItem.setText("&Edit Data");
		editItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				editData();
			}
		});
		MenuItem delItem = new MenuItem(menu, SWT.NONE);
		delItem.setText("&Delete Data");
		delItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deleteData();
			}
		});
		table.setMenu(menu);
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				editData();
			}
		});

		// Registered before the first load so later report events reach this view; dispose
		// unregisters it.
		ReflectReportEvent.setReportListener(this);
		reflect();
	}

	/**
	 * The model list of the chosen kind; read each time, as a new report replaces the lists.
	 */
	private ArrayList getList(int kind) {
		switch (kind) {
		case 0 : return TrdrModels.tdrIn45;
		case 1 : return TrdrModels.tdrInDm;
		case 2 : return TrdrModels.tdrInTemp;
		case 3 : return TrdrModels.tdrOut45;
		case 4 : return TrdrModels.tdrOutDm;
		case 5 : return TrdrModels.tdrOutTemp;
		case 6 : return TrdrModels.tdrTransship;
		// An index outside 0 to 6, such as -1, gets a new empty list kept nowhere, so anything
		// added to it is lost.
		default : return new ArrayList();
		}
	}

	private void reflect() {
		// Returns once the table is disposed, so a report event arriving after the widgets are
		// gone touches nothing.
		if (table.isDisposed()) return;
		tv.setInput(getList(kindCombo.getSelectionIndex()));
	}

	/**
	 * Opens the input on the chosen list (codes) and refreshes the TDR when it closes.
	 */
	private void openInput() {
		// codes is pointed at the model list object itself, not a copy, so whatever TdrManualInput
		// does to codes happens to that list.
		codes = getList(kindCombo.getSelectionIndex());
		new TdrManualInput(table.getShell()).open();
		ReflectReportEvent.refrectTdr();
		reflect();
	}

	private void editData() {
		// With no row selected nothing opens and code keeps its old value; with several, only the
		// first is edited.
		if (table.getSelectionIndex() < 0) return;
		code = (TrdrDetail) table.getItem(table.getSelectionIndex()).getData();
		openInput();
	}

	/**
	 * Removes the selected entries from the chosen list.
	 */
	private void deleteData() {
		int[] indices = table.getSelectionIndices();
		// With no rows selected the confirm dialog is not shown at all; cancelling it leaves the
		// list untouched.
		if (indices.length == 0 || !MessageDialog.openConfirm(null, "Delete", "Do you really delete the selected data ?")) return;
		ArrayList list = getList(kindCombo.getSelectionIndex());
		// Rows are looked up by table index while the list shrinks; the table is not reloaded
		// until reflect below, so each index still names its original row. remove(Object) drops
		// only the first equal entry.
		for (int i = 0; i < indices.length; i++) {
			list.remove(table.getItem(indices[i]).getData());
		}
		ReflectReportEvent.refrectTdr();
		reflect();
	}

	public void reflectTdrReport() {
		reflect();
	}

	/**
	 * RDR events are ignored; only TDR events reload these lists.
	 */
	public void reflectRdrReport() {
	}

	public void setFocus() {
		table.setFocus();
	}

	public void dispose() {
		ReflectReportEvent.removeReportListener(this);
		super.dispose();
	}
}
