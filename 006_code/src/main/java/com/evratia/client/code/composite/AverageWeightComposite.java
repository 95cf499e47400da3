/*
 * Shows average weights read from CodeManagerServer for the lane chosen in one combo, narrowed to
 * the loading port chosen in a second combo. The constructor builds the widgets, loads the lanes,
 * selects the first one and calls refresh. refresh reads every row of the lane into laneRows and
 * rebuilds the port combo; showPol then filters laneRows into the grid without asking the server
 * again. The lane combo and the gathering button call refresh, the port combo only showPol. Server
 * errors are logged and shown as an error message, never thrown.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.AverageWeightLabelProvider;
import com.evratia.client.code.dialog.DataGatheringDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Average weights of one lane: the lane and loading port chosen above, one row a discharging port
 * below (20'/40' averages, the weight of each weight group and the empty weights). The gathering
 * button fills the lane's averages from the gathered data (DataGatheringDialog, flag 1).
 */
public class AverageWeightComposite extends Composite {

	private static Logger log = Logger.getLogger(AverageWeightComposite.class);

	public GridTableViewer grd = null;
	public ToolBar toolBar;
	private ComboViewer comboViewer_lane;
	private Combo combo_pol;
	/** The rows of the chosen lane, every loading port. */
	private ArrayList<AverageWeightListDomain> laneRows = new ArrayList<AverageWeightListDomain>();
	/**
	 * The window active at construction; error messages open on it.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();

	public AverageWeightComposite(Composite parent, int style, boolean isCanUpdate) {
		super(parent, style);
		this.setBackground(SharedColors.COLOR_WHITE);
		// The single Group fills the composite, 5 pixels in from each edge.
		FillLayout cL = new FillLayout(SWT.HORIZONTAL);
		cL.marginHeight = 5;
		cL.marginWidth = 5;
		this.setLayout(cL);

		Group group = new Group(this, SWT.NONE);
		group.setBackground(SharedColors.COLOR_WHITE);
		// Five columns: the title spans four with the tool bar in the fifth; below come the Lane
		// label, the lane combo, the POL label and the port combo spanning two; the grid spans all
		// five.
		group.setLayout(new GridLayout(5, false));

		Label lblTitle = new Label(group, SWT.NONE);
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Average Weight");
		lblTitle.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

		toolBar = new ToolBar(group, SWT.FLAT | SWT.RIGHT);
		toolBar.setBackground(SharedColors.COLOR_WHITE);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
		ToolItem toolItem = new ToolItem(toolBar, SWT.NONE);
		toolItem.setToolTipText("Gathering File");
		toolItem.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/DB_002.png"));
		toolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				new DataGatheringDialog(getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, 1).open();
				// the gathered averages of the lane show once the dialog is closed
				refresh();
			}
		});
		// Without the update right only the gathering button is disabled; choosing lanes and ports
		// still works.
		toolItem.setEnabled(isCanUpdate);

		label(group, "Lane");
		comboViewer_lane = new ComboViewer(group, SWT.READ_ONLY);
		comboViewer_lane.setContentProvider(new ArrayContentProvider());
		comboViewer_lane.setLabelProvider(new LaneComboBoxLabelProvider());
		GridData gd_lane = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_lane.widthHint = 100;
		comboViewer_lane.getCombo().setLayoutData(gd_lane);
		comboViewer_lane.getCombo().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A new lane needs a new server read, unlike a new port, which showPol filters
				// locally.
				refresh();
			}
		});

		label(group, "POL");
		combo_pol = new Combo(group, SWT.READ_ONLY);
		GridData gd_pol = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_pol.widthHint = 80;
		combo_pol.setLayoutData(gd_pol);
		combo_pol.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showPol();
			}
		});

		grd = new GridTableViewer(group, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grd.getGrid().setHeaderVisible(true);
		grd.getGrid().setLineColor(SharedColors.COLOR_LINE);
		grd.getGrid().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));
		// in the order of AverageWeightLabelProvider's columns
		String[] heads = { "POD", "20' Avg", "40' Avg", "20' X", "20' H", "20' M", "20' L", "20' E", "40' X", "40' H", "40' M",
				"40' L", "40' E", "20' Empty", "40' Empty", "20' Empty Grp", "40' Empty Grp" };
		// Every column gets the same 70 pixel width and the shared header renderer.
		for (String head : heads) {
			GridViewerColumn viewerColumn = new GridViewerColumn(grd, SWT.NONE);
			viewerColumn.getColumn().setText(head);
			viewerColumn.getColumn().setWidth(70);
			viewerColumn.getColumn().setHeaderRenderer(headerRenderer);
		}
		grd.setLabelProvider(new AverageWeightLabelProvider());
		grd.setContentProvider(new ArrayContentProvider());

		try {
			ArrayList<LaneCodeListDomain> lanes = CodeManagerServer.getInstance().SelectLaneCodeList(new HashMap<String, Object>());
			comboViewer_lane.setInput(lanes);
			// With no lanes nothing is selected, and refresh then asks for the rows of a null lane
			// code.
			if (lanes != null && lanes.size() > 0)
				comboViewer_lane.getCombo().select(0);
			// refresh catches its own errors, so this catch only sees failures while loading the
			// lanes.
			refresh();
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}

	private void label(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setBackground(SharedColors.COLOR_WHITE);
		label.setText(text);
	}

	/** The lane chosen in the combo, or null. */
	public String getLaneCode() {
		// Reads the viewer's selection rather than the combo text, so the lane code comes from the
		// domain object, not from its label.
		Object lane = ((IStructuredSelection) comboViewer_lane.getSelection()).getFirstElement();
		return lane == null ? null : ((LaneCodeListDomain) lane).getLaneCd();
	}

	/** Reads the lane's rows and lists their loading ports, keeping the chosen one where it is still there. */
	public void refresh() {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The value is null when no lane is chosen.
			map.put("laneCd", getLaneCode());
			// Replaces laneRows wholesale; showPol works only on this list until the next refresh.
			laneRows = CodeManagerServer.getInstance().SelectAverageWeightList(map);
			// Saved before removeAll clears the combo, so the same port can be chosen again after
			// the reload.
			String pol = combo_pol.getText();
			combo_pol.removeAll();
			// Each loading port is listed once, in the order it first appears: rows with ports A,
			// B, A give the items A, B.
			for (AverageWeightListDomain row : laneRows) {
				if (combo_pol.indexOf(row.getPolCd()) < 0)
					combo_pol.add(row.getPolCd());
			}
			int index = combo_pol.indexOf(pol);
			// If the saved port is gone, indexOf gives -1 and the first port is chosen; an empty
			// combo leaves nothing chosen, and showPol then shows no rows.
			if (combo_pol.getItemCount() > 0)
				combo_pol.select(index < 0 ? 0 : index);
			showPol();
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}

	private void showPol() {
		ArrayList<AverageWeightListDomain> rows = new ArrayList<AverageWeightListDomain>();
		// Matches the combo text exactly, so rows whose port is null never match.
		for (AverageWeightListDomain row : laneRows) {
			if (combo_pol.getText().equals(row.getPolCd()))
				rows.add(row);
		}
		// Always a new list, so the grid never holds laneRows itself.
		grd.setInput(rows);
	}
}
