/*
 * Eclipse view that splits its area vertically into a CBF summary pane above a detail pane, linked
 * so the summary can drive the detail. When created, it loads the schedule held by CbfUtils, if
 * there is one. refresh fetches that schedule's CBF rows from CbfManagerServer, gives them to the
 * summary and has it sum them by POD. Focus goes to the summary.
 */
package com.evratia.client.plan.cbf.ui;

import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.plan.cbf.ui.part.CbfDetailComposite;
import com.evratia.client.plan.cbf.ui.part.CbfSumComposite;
import com.evratia.client.plan.cbf.ui.part.CbfUtils;
import com.evratia.client.plan.tool.sum.view.SumContainerManager;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * CBF plan summary: the CBF of a schedule summed by POD above, the detail of the row picked below
 * (a double click there starts the CBF plan mode, 7). ActionHandlerPlanNew refreshes it with the
 * schedule chosen in CbfScheduleDialog.
 */
public class CbfPlanView extends AbstractParentView {

	public static final String ID = "com.evratia.client.plan.cbf.ui.CbfPlanView";
	public static final String HEAD = "CBF Plan Summary";

	private CbfSumComposite sumComposite;
	private CbfDetailComposite detailComposite;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		SashForm sashForm = new SashForm(parent, SWT.VERTICAL);

		sumComposite = new CbfSumComposite(sashForm, SWT.NONE);
		detailComposite = new CbfDetailComposite(sashForm, SWT.NONE);
		sumComposite.setCbfDetailComposite(detailComposite);
		// Weights of 100 to 200 give the summary one third of the height and the detail two
		// thirds.
		sashForm.setWeights(new int[] { 100, 200 });

		if (CbfUtils.getCbfShedule() != null) {
			refresh(CbfUtils.getCbfShedule());
		}
		setSelectionListner(parent);
	}

	/**
	 * Reads the CBF of the schedule from the server and sums it by POD.
	 */
	public void refresh(VslSchedule schedule) {
		ArrayList<Cbf> cbfList = CbfManagerServer.getInstance().selectCbfList(schedule);
		// A null reply becomes an empty list, so the summary always receives a list.
		if (cbfList == null) {
			cbfList = new ArrayList<Cbf>();
		}
		sumComposite.setCbfList(cbfList);
		// The sum is taken over containers converted from the same list just stored, keyed by POD.
		sumComposite.calculateSummary(SumContainerManager.SUM_BY_POD,
				CbfUtils.cvrtCbf2Container(cbfList, "", "", false), false);
	}

	@Override
	public void setFocus() {
		sumComposite.setFocus();
	}
}
