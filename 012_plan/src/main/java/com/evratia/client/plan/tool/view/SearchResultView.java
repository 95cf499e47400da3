/*
 * Shows the containers that pass the filters built from the static SearchOption fields, with a
 * count of the rows shown. createPartControl sets up a count label above a container table
 * configured by CntrTable. Nothing is listed until researchAndDisplay runs: it rebuilds the
 * filters from SearchOption, feeds all current containers as input, and the filters drop those
 * that do not match.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.util.CntrTable;
import com.evratia.client.common.util.VCntrTableLabelProvider;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.tool.obj.SearchOption;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.opus.cvp.model.Vessel;

import java.util.ArrayList;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The container search's result: the vessel's containers that match the SearchOption set by the
 * search dialog (property value, on/under deck, bay range), in the container table's columns.
 */
public class SearchResultView extends AbstractParentView {
	public static final String ID = "com.evratia.client.plan.tool.view.SearchResultView";

	private TableViewer viewer;
	private Label countLabel;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new GridLayout());
		countLabel = new Label(parent, SWT.NONE);
		countLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		countLabel.setText("Total found container(s) :");

		viewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		viewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
		CntrTable.initContainerViewer(viewer, ID, null);
		viewer.setContentProvider(CntrTable.getContentProvider());
		viewer.setLabelProvider(new VCntrTableLabelProvider());
		setSelectionListner(parent);
	}

	/** Searches the vessel's containers again with the current SearchOption and shows the hits. */
	public void researchAndDisplay() {
		Vessel vessel = OasisDataManager.getMyVessel();
		// JFace viewer filters combine as AND: a container is shown only when every filter in this
		// list selects it.
		ArrayList<ViewerFilter> filters = new ArrayList<ViewerFilter>();
		filters.add(CntrTable.getViewerFilter(SearchOption.cntrProperty, SearchOption.propertyValue, SearchOption.isWholeWord));
		filters.add(CntrTable.getViewerFilter(vessel, SearchOption.onUnderDeck));
		// Scope 2 adds a bay-range filter between the bay indexes of fromBay and toBay, and any
		// other scope searches all bays. Both numbers are looked up with getBay, so they must name
		// bays of this vessel.
		if (SearchOption.scope == 2)
			filters.add(CntrTable.getViewerFilter(vessel, vessel.getBay(SearchOption.fromBay).getBayIdx(),
					vessel.getBay(SearchOption.toBay).getBayIdx()));
		// The filters are set before the input, so the rows are filtered when first built and the
		// item count read below counts only the matches.
		viewer.setFilters(filters.toArray(new ViewerFilter[filters.size()]));
		viewer.setInput(ContainerManager.getCurrentContainers(ContainerManager.GET_ALL));
		// With, say, 12 of 300 containers passing all filters, getItemCount returns 12 and the
		// label reads "Total found container(s) : 12".
		countLabel.setText("Total found container(s) : " + viewer.getTable().getItemCount());
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
