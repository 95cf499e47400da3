/*
 * Builds an Eclipse view with three tabs. The first two split vertically into a SummaryComposite
 * above a detail table, and the third shows booking containers. Files dropped on the view are
 * merged into the CBF data one by one through CbfConvertRoot. After that, recalculateEachView
 * refreshes both summaries and resets each table's input from CbfController. The toolbar holds
 * open, save and clear actions, plus a release action that clears the volume table selection and
 * installs a default Cbf in PlanOption. Disposing the view also runs the release action.
 */
package com.evratia.client.plan.cbf.ui.part;

import com.evratia.client.cbf.action.SaveCbfDocAction;
import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.cbf.ui.sum.SummaryComposite;
import com.evratia.client.cbf.ui.view.CbfFileOpenListener;
import com.evratia.client.cbf.ui.view.FileDropListener;
import com.evratia.client.cbf.ui.widget.SpecialDetailComposite;
import com.evratia.client.cbf.ui.widget.VolumeDetailComposite;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.cbf.action.ClearCbfPlanAction;
import com.evratia.client.plan.cbf.action.OpenCbfDocPlanAction;
import com.evratia.client.plan.cbf.cntr.viewer.BookCntrComposite;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.server.cbf.model.Cbf;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * 총괄계획 > 선박부킹 Summary View
 */
public class CbfSummaryView extends AbstractParentView implements
		CbfFileOpenListener {
	/**
	 * Identifier under which the workbench knows this view.
	 */
	public static final String ID = "planning.cbf.view.CbfSummaryView";
	public static final String HEAD = "CBF Summary";

	private SaveCbfDocAction save_action;
	private OpenCbfDocPlanAction open_action;
	private ClearCbfPlanAction clear_action;

	private Action release_action;

	/**
	 * These public composites are assigned in createPartControl and stay null until that runs, so
	 * recalculateEachView needs the view to have been created first.
	 */
	public SummaryComposite composite_vol; // for volumn
	public SummaryComposite composite_cgo; // for cargo
	public BookCntrComposite cntrcomposite;

	private VolumeDetailComposite vmncomposite; // Volume Summary
	private SpecialDetailComposite spccomposite; // Special Summary

	/**
	 * Order matters here. createActions must run before initializeToolBar, because the toolbar
	 * adds the action fields, and those would still be null without it.
	 */
	@Override
	public void createPartControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new FillLayout());

		TabFolder tabFolder = new TabFolder(container, SWT.TOP);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9_B);

		TabItem volumnTabItem = new TabItem(tabFolder, SWT.NONE);
		volumnTabItem.setText("Volumn");

		TabItem specialTabItem = new TabItem(tabFolder, SWT.NONE);
		specialTabItem.setText("Special");
		
		TabItem cntrTabItem = new TabItem(tabFolder, SWT.NONE);
		cntrTabItem.setText("Booking Cntrs");

		{
			Composite composite = new Composite(tabFolder, SWT.NONE);
			volumnTabItem.setControl(composite);
			composite.setLayout(new GridLayout());

			SashForm sashForm = new SashForm(tabFolder, SWT.NONE);
			sashForm.setOrientation(SWT.VERTICAL);

			composite_vol = new SummaryComposite(sashForm, SWT.NONE, 0);

			// The detail composite is given the summary composite it sits under, which links the
			// two panes.
			vmncomposite = new VolumeDetailComposite(sashForm,
					composite_vol, 1);

			vmncomposite.getViewer().addSelectionChangedListener(
					new TableSelectionListener());

			volumnTabItem.setControl(sashForm);
			// Weights of 100 and 200 give the summary one third of the height and the detail table
			// two thirds. The special tab uses the same split.
			sashForm.setWeights(new int[] { 100, 200 });
		}

		{

			SashForm sashForm = new SashForm(tabFolder, SWT.NONE);
			sashForm.setOrientation(SWT.VERTICAL);

			composite_cgo = new SummaryComposite(sashForm, SWT.NONE, 1);
			spccomposite = new SpecialDetailComposite(sashForm,
					composite_cgo, 1);

			spccomposite.getViewer().addSelectionChangedListener(
					new TableSelectionListener());

			specialTabItem.setControl(sashForm);
			sashForm.setWeights(new int[] { 100, 200 });
		}
		
		{
			cntrcomposite = new BookCntrComposite(tabFolder, SWT.BORDER);
			cntrTabItem.setControl(cntrcomposite);
		}

		tabFolder.setSelection(0);

		createActions();
		initializeToolBar();

		attatchDndListener(parent);

		setSelectionListner(parent);
	}

	/** Drag & Drop 파일 이벤트 처리 */
	private void attatchDndListener(Composite parent) {
		// Accepts move, copy and link drops on the whole parent. Dropped files are handed to
		// FileDropListener together with this view.
		DropTarget target = new DropTarget(parent, DND.DROP_MOVE
				| DND.DROP_COPY | DND.DROP_LINK);

		target.setTransfer(transferTypes);
		target.addDropListener(new FileDropListener(this));
	}

	/**
	 * Merges every path in array order, then recalculates once after all files are in. An empty
	 * array just refreshes the views.
	 */
	public void mergyCbfFile(String[] fileList) {
		for (int i = 0; i < fileList.length; i++) {
			String path = fileList[i];
			CbfConvertRoot.mergeLocalCbfFile(path);
		}

		recalculateEachView();

	}

	/** cbf root를 계산한 후 .. */
	public void recalculateEachView() {

		// The summaries are recalculated before the tables are given their new inputs.
		composite_cgo.recalculateSummary();
		composite_vol.recalculateSummary();

		// set input
		TableViewer viewer = vmncomposite.getViewer();
		// setInput replaces each table's contents with the current data held by CbfController.
		viewer.setInput(CbfController.getRoot_vmn());

		viewer = spccomposite.getViewer();
		viewer.setInput(CbfController.getRoot_cgo());

		viewer = cntrcomposite.getViewer();
		viewer.setInput(CbfController.getBook_cntrs());
	}

	/**
	 * Hooks required by AbstractParentView that this view leaves empty.
	 */
	protected void addNewBranch() {
		// Nothing to do
	}

	protected void updateChild() {
		// Nothing to do

	}

	private void createActions() {
		save_action = new SaveCbfDocAction();
		open_action = new OpenCbfDocPlanAction();
		clear_action = new ClearCbfPlanAction();
		// The volume table selection is cleared first. A default Cbf is then built and replaces
		// PlanOption's current one: full, normal container and cargo, normal height, LENGTH_2,
		// empty text fields, no MP and no containers.
		release_action = new Action() {
			public void run() {
				vmncomposite.getViewer().setSelection(null);

				Cbf cbf = new Cbf();

				cbf.setPod(PlanOption.getPod());
				cbf.setPol(PlanOption.getPol());

				cbf.setFe(CntrProperty.FE_F);
				cbf.setCntrtype(CntrProperty.CNTR_NORMAL);
				cbf.setDgclass("");
				cbf.setUnno("");

				cbf.setMp(false);

				cbf.setCargo(CntrProperty.CARGO_NORMAL);
				cbf.setTemp("");
				cbf.setHeight(CntrProperty.SIZE_NORMAL);
				cbf.setLength(CntrProperty.LENGTH_2);
				cbf.setOperator("");

				IPreferenceStore store = Activator.getDefault()
						.getPreferenceStore();
				// IPreferenceStore returns an empty string when this key has no value, so the
				// weight group can be blank.
				String grp = store.getString("plan.choice.weight.group");
				cbf.setWgtgroup(grp);

				cbf.setHi1("");
				cbf.setHi2("");

				cbf.setOvh("");
				cbf.setOvp("");
				cbf.setOvs("");

				cbf.setCntrs(null);

				PlanOption.setCbf(cbf);
			}
		};
		release_action.setToolTipText("Clear Selection");
		release_action.setImageDescriptor(ResourceImages
				.getImageDescriptor("css_valid.png"));
	}

	/**
	 * Resets PlanOption to the default Cbf so that no selection from this view stays active after
	 * it closes.
	 */
	public void dispose() {
		super.dispose();

		release_action.run();
	}

	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		// Toolbar order is open, save, a separator, clear, a separator, then release.
		toolbarManager.add(open_action);
		toolbarManager.add(save_action);

		toolbarManager.add(new Separator());

		toolbarManager.add(clear_action);

		toolbarManager.add(new Separator());

		toolbarManager.add(release_action);

	}

	@Override
	public void setFocus() {
		// Focus goes to the volume summary on the first tab.
		composite_vol.setFocus();
	}

}
