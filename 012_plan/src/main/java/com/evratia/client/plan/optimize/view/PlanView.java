/*
 * Shows the runs in a seven-column table. getVvd, getRunId and getPort each read the viewer's
 * current selection anew, so they reflect whichever row is picked at call time. The list is
 * fetched once from ModelManagerServer when the part is created, using query values built from the
 * vessel OasisDataManager holds. It is not fetched again when that vessel changes.
 * setSelectionListner from AbstractParentView is hooked up last, after the input is set.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.server.opti.domain.ModelVersionListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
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
 * Plan List: the optimization runs (model versions) of the open vessel. The run picked here is
 * the one the analysis report (OptiReportView) shows.
 */
public class PlanView extends AbstractParentView {

	public static final String ID = "com.evratia.client.plan.optimize.view.PlanView";
	public static final String HEAD = "Plan List";

	/**
	 * COLUMNS and WIDTHS are read pair-wise by index, so they need the same length and order. That
	 * order must also match the cases in RunLabelProvider.
	 */
	private static final String[] COLUMNS = { "Vessel", "Voyage", "E/W", "Port", "Created", "Status", "Run ID" };
	private static final int[] WIDTHS = { 70, 70, 50, 70, 130, 70, 100 };

	private TableViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.BORDER);
		Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(COLUMNS[i]);
			column.setWidth(WIDTHS[i]);
		}
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new RunLabelProvider());
		viewer.setInput(inquiryRuns());
		setSelectionListner(parent);
	}

	/**
	 * The runs of the open vessel, as the ballast plan list reads them (OptiTankDialog).
	 */
	private ArrayList<ModelVersionListDomain> inquiryRuns() {
		// Query values passed as they are to ModelVersionList: an empty dvnCd, the vessel code
		// (empty when no vessel is open) and process B.
		HashMap map = new HashMap();
		map.put("dvnCd", "");
		map.put("vessel", OasisDataManager.getMyVessel() == null ? "" : OasisDataManager.getMyVessel().getVesselCode());
		map.put("process", "B");
		ArrayList<ModelVersionListDomain> list = ModelManagerServer.getInstance().ModelVersionList(map);
		// A null answer becomes an empty list, so the viewer always gets a non-null input and
		// simply shows no rows.
		return list == null ? new ArrayList<ModelVersionListDomain>() : list;
	}

	/**
	 * Returns null before the part is created or when nothing is picked. The cast holds because
	 * the rows come only from the list fetched above.
	 */
	private ModelVersionListDomain getSelectedRun() {
		if (viewer == null) return null;
		return (ModelVersionListDomain) ((IStructuredSelection) viewer.getSelection()).getFirstElement();
	}

	/** Vessel, voyage and direction of the picked run; empty with none picked. */
	public String getVvd() {
		ModelVersionListDomain run = getSelectedRun();
		// The parts are joined with no separator, so vessel ABC, voyage 012 and direction E give
		// ABC012E. A null part is appended as the text null.
		return run == null ? "" : run.getTgtVslCd() + run.getTgtVoyNo() + run.getTgtDirCd();
	}

	public String getRunId() {
		ModelVersionListDomain run = getSelectedRun();
		// Empty when nothing is picked; otherwise the run's id as the model returns it, which may
		// itself be null.
		return run == null ? "" : run.getMdlVerId();
	}

	public String getPort() {
		ModelVersionListDomain run = getSelectedRun();
		return run == null ? "" : run.getTgtPortCd();
	}

	@Override
	public void setFocus() {
		// Needs createPartControl to have run first; before that viewer is null.
		viewer.getControl().setFocus();
	}

	class RunLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// ArrayContentProvider passes the list elements straight through, so each element is a
			// ModelVersionListDomain.
			ModelVersionListDomain run = (ModelVersionListDomain) element;
			switch (columnIndex) {
			case 0: return run.getTgtVslCd();
			case 1: return run.getTgtVoyNo();
			case 2: return run.getTgtDirCd();
			case 3: return run.getTgtPortCd();
			case 4: return run.getCreDt();
			case 5: return run.getMdlStsCd();
			case 6: return run.getMdlVerId();
			}
			// Any column index past 6 gets null.
			return null;
		}
	}
}
