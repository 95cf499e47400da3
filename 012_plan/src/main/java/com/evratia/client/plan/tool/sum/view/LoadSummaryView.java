/*
 * Workbench view that hosts a LoadSumComposite and adds two toolbar actions. "Sum" flips the
 * "plan.display.loading.summary" preference, resets the composite's expansion indexes and
 * reapplies its column-group expansion. "Items" opens a SummaryItemDialog on the view's shell. The
 * composite is created first, so the actions always have a target. Disposal goes through the
 * composite, which unregisters itself from the container-change controller.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.tool.sum.util.SummaryItemDialog;
import com.evratia.client.plan.vessel.AbstractParentView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * <pre>
 * LoadSummaryView
 * </pre>
 */
@SuppressWarnings("restriction")
public class LoadSummaryView extends AbstractParentView {
	public static final String ID = "com.evratia.client.plan.tool.sum.view.LoadSummaryView";
	public static final String HEAD = "Loading Summary";

	private Action sumAction;
	private Action itemAction;
	
	LoadSumComposite composite;
	Shell shell;
	/**
	 * Shared by the Sum action and its initial checked state, so both read the same preference
	 * key.
	 */
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	
	/**
	 * Create the view component.
	 * 
	 * @param parent
	 *            the parent component
	 */
	@Override
	public void createPartControl(Composite parent) {

		composite = new LoadSumComposite(parent, SWT.NONE);
		shell = parent.getShell();
		// The actions are built before the toolbar is filled, because initializeToolBar adds them
		// by reference.
		createActions();
		initializeToolBar();
		
		setSelectionListner(parent);
	}
	
	private void createActions() {
		sumAction = new Action("Sum", Action.AS_CHECK_BOX) {
			@Override
			public void run() {
				// toggle the loading summary preference and re-apply the column group expansion
				store.setValue("plan.display.loading.summary",!store.getBoolean("plan.display.loading.summary"));
				// The indexes are reset first so that setExpendColumnGroups applies a fresh
				// expansion state.
				composite.initExpandInx();
				composite.setExpendColumnGroups(store.getBoolean("plan.display.loading.summary"));

			}
		};
		sumAction.setImageDescriptor(ResourceImages.getImageDescriptor("summary.ico"));
		// The box starts checked when the preference is false, the inverse of the stored value.
		sumAction.setChecked(!store.getBoolean("plan.display.loading.summary"));

		itemAction = new Action("Items") {
			@Override
			public void run() {
				SummaryItemDialog dialog = new SummaryItemDialog(shell);
				dialog.open();
			}
		};
		itemAction.setImageDescriptor(ResourceImages.getImageDescriptor("config.png"));
		itemAction.setToolTipText("Items");
	}

	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(sumAction);
		toolbarManager.add(itemAction);

	}
	
	/**
	 * Assign the focus to this view.
	 */
	@Override
	public void setFocus() {
		composite.setFocus();
	}

	@Override
	public void dispose() {
		// Disposed before the view itself, so the composite unregisters from the controller before
		// the view goes away.
		composite.dispose();
		super.dispose();
	}
}
