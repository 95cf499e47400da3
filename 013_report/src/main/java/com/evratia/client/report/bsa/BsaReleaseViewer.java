/*
 * Lets a user look up the voyages of a lane and vessel, pick one, and add, edit or delete its slot
 * release rows. The search fills the left table from TrdrManagerServer; choosing a voyage stores
 * it in the public statics and has CodebyBsaController build the release model that fills the
 * right table. New and edit set bsaRelease before opening ReleaseInput, and every action ends by
 * setting the right table's input again from the controller's model. Delete saves each confirmed
 * row before taking it out of that model.
 */
package com.evratia.client.report.bsa;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.bsa.input.ReleaseInput;
import com.evratia.client.report.provider.BsaLabelProvider;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.VslSchedule;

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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

/**
 * BSA Release viewer: the voyages of a lane and vessel on the left, the slot releases of the chosen
 * voyage on the right, edited through ReleaseInput.
 */
public class BsaReleaseViewer extends ViewPart {

	public static final String ID = "com.evratia.client.report.bsa.BsaReleaseViewer";
	public static final String HEAD = "Basic Slot Release";

	/**
	 * These statics are shared with ReleaseInput: sked and the sel* codes name the chosen voyage, and
	 * bsaRelease holds the row chosen for editing (null for a new one).
	 */
	public static VslSchedule sked = null;
	public static BsaRelease bsaRelease = null;
	/**
	 * Upper-cased codes typed at the last search; the voyage and direction codes come from the
	 * chosen voyage.
	 */
	public static String sellaneCd = null;
	public static String selvslCd = null;
	public static String selvoyCd = null;
	public static String seldirCd = null;

	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	private Shell shell = null;
	private Text laneText = null;
	private Text vslText = null;
	private TableViewer vvdTv = null;
	private TableViewer tv = null;
	private Table table = null;

	/**
	 * Two-column grid: the search bar spans both columns, the voyage list sits on the left at a
	 * 130-pixel width hint and fills downwards, and the release table takes the rest.
	 */
	public void createPartControl(Composite parent) {
		shell = parent.getShell();
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));

		Composite composite = new Composite(container, SWT.BORDER);
		composite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		composite.setLayout(new GridLayout(5, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		Label laneLabel = new Label(composite, SWT.NONE);
		laneLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		laneLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		laneLabel.setText("Lane");
		laneText = new Text(composite, SWT.BORDER);
		laneText.setLayoutData(new GridData(80, SWT.DEFAULT));
		Label vesselLabel = new Label(composite, SWT.NONE);
		vesselLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		vesselLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		vesselLabel.setText("Vessel");
		vslText = new Text(composite, SWT.BORDER);
		vslText.setLayoutData(new GridData(80, SWT.DEFAULT));
		Button searchButton = new Button(composite, SWT.NONE);
		searchButton.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
		searchButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getVvdData();
			}
		});

		vvdTv = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		Table vvdTable = vvdTv.getTable();
		vvdTable.setHeaderVisible(true);
		vvdTable.setLinesVisible(true);
		GridData gd_vvd = new GridData(SWT.LEFT, SWT.FILL, false, true);
		gd_vvd.widthHint = 130;
		vvdTable.setLayoutData(gd_vvd);
		newColumn(vvdTable, "Voyage", 70);
		newColumn(vvdTable, "Dir", 50);
		vvdTv.setContentProvider(new ReportContentProvider());
		vvdTv.setLabelProvider(new BsaLabelProvider());
		vvdTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The viewer keeps each row's VslSchedule as the item's data, which is read back
				// here.
				setSelectedVvd((VslSchedule) e.item.getData());
			}
		});

		// MULTI selection lets delete act on several rows at once; edit uses only one of them.
		tv = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
		table = tv.getTable();
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		newColumn(table, "Operator From", 100);
		newColumn(table, "Operator To", 100);
		newColumn(table, "Slot", 80);
		newColumn(table, "Weight", 90);
		newColumn(table, "Seq", 60);
		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new BsaLabelProvider());
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				editData();
			}
		});

		Menu menu = new Menu(table);
		MenuItem newItem = new MenuItem(menu, SWT.NONE);
		newItem.setText("&New Data");
		newItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// New rows need a chosen voyage; the last edited row is cleared first, since a
				// leftover value would mark an edit.
				if (sked == null) return;
				bsaRelease = null;
				new ReleaseInput(shell).open();
				// The table is set again from the controller's model so it shows the model as it
				// stands after the dialog call.
				tv.setInput(CodebyBsaController.getReleaseModel());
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
	}

	private void newColumn(Table t, String text, int width) {
		TableColumn tc = new TableColumn(t, SWT.CENTER);
		tc.setWidth(width);
		tc.setText(text);
	}

	/**
	 * Lists the voyages of the typed lane and vessel.
	 */
	private void getVvdData() {
		// Both fields are required; with either one empty the search does nothing and the old
		// voyage list stays. Codes are upper-cased, so "ae1" searches as "AE1", and kept for
		// setSelectedVvd.
		if (StringUtils.isEmpty(laneText.getText()) || StringUtils.isEmpty(vslText.getText())) return;
		sellaneCd = laneText.getText().toUpperCase();
		selvslCd = vslText.getText().toUpperCase();
		vvdTv.setInput(new ArrayList(helper.getVvd(sellaneCd, selvslCd)));
	}

	/**
	 * The chosen voyage becomes sked and the sel* codes, and its releases are loaded.
	 */
	private void setSelectedVvd(VslSchedule vvd) {
		sked = vvd;
		// A voyage without a lane or vessel code takes the searched ones, so the controller and
		// ReleaseInput see a complete voyage.
		if (StringUtils.isEmpty(sked.getLane())) sked.setLane(sellaneCd);
		if (StringUtils.isEmpty(sked.getVslCode())) sked.setVslCode(selvslCd);
		selvoyCd = sked.getVoyNo();
		seldirCd = sked.getDirection();
		// The model must be built for this voyage before getReleaseModel is read.
		CodebyBsaController.buildReleases(sked);
		tv.setInput(CodebyBsaController.getReleaseModel());
	}

	private void editData() {
		// Edit needs a voyage and a selected row; with several rows selected, only the one at
		// getSelectionIndex is opened.
		if (sked == null || table.getSelectionIndex() < 0) return;
		bsaRelease = (BsaRelease) table.getItem(table.getSelectionIndex()).getData();
		new ReleaseInput(shell).open();
		tv.setInput(CodebyBsaController.getReleaseModel());
	}

	/**
	 * Each selected row is confirmed, flagged "D" and saved, then leaves the model.
	 */
	private void deleteData() {
		// Indices are read once here and the table input is set again only after the loop, so
		// these indices are used for every row of the loop.
		int[] indices = table.getSelectionIndices();
		for (int i = 0; i < indices.length; i++) {
			BsaRelease release = (BsaRelease) table.getItem(indices[i]).getData();
			// Each row is confirmed on its own; a declined row is left untouched and the loop
			// moves on to the next one.
			if (MessageDialog.openConfirm(null, "Delete", "Do you really delete '" + release.getOperator() + "' ?")) {
				release.setAdjust("D");
				helper.setBsaRelease(release);
				CodebyBsaController.getReleaseModel().removeChild(release);
			}
		}
		tv.setInput(CodebyBsaController.getReleaseModel());
	}

	public void setFocus() {
		// Focus goes to the release table, not to the search fields.
		table.setFocus();
	}
}
