/*
 * Shows a list of the user's perspectives and lets them delete any except the plan perspective,
 * which is shown greyed as "PLAN (default)". Selecting a row in the tree enables or disables the
 * Delete button. Pressing Delete asks for confirmation, then removes the palette data and the
 * registry entry. It then rebuilds the tree from the registry. The label-to-id map filled while
 * the tree is built is how a selected row's text is turned back into a perspective id.
 */
package com.evratia.client.plan.dialog;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.dialog.pallet.util.PalettePerspectiveController;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;

import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DeletePerspectiveDialog extends Dialog {
	private static Logger log = Logger.getLogger(DeletePerspectiveDialog.class);
	private Composite composite;
	private Tree tree;
	/**
	 * Keyed by the descriptor's own label, not the row text, so the default row's key differs from
	 * "PLAN (default)"; two perspectives with the same label share one key and the later one wins.
	 */
	private Hashtable<String, String> perspectiveIdList = new Hashtable<String, String>();
	/**
	 * Id of the perspective most recently confirmed for deletion; it is "" when the selected label
	 * had no entry in the map.
	 */
	private String preId = "";
	private Button button_ok = null;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public DeletePerspectiveDialog(Shell parentShell) {
		super(parentShell);

	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		this.composite = (Composite) super.createDialogArea(parent);
		FillLayout fl_composite = new FillLayout(SWT.VERTICAL);
		fl_composite.marginWidth = 15;
		fl_composite.marginHeight = 15;
		this.composite.setLayout(fl_composite);
		this.tree = new Tree(this.composite, SWT.BORDER);
		this.tree.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setEnableOkButton();
			}

		});
		loadPerspectiveList();
		return this.composite;
	}

	/**
	 * Reads the first column of the first selected row, so a selection must exist when this is
	 * called. The default row disables Delete; a blank label leaves the button as it was.
	 */
	protected void setEnableOkButton() {
		String Label = this.tree.getSelection()[0].getText(0);
		if (Label == null) {
			return;
		}
		if (Label.trim().length() == 0) {
			return;
		}
		if (!"PLAN (default)".equals(Label)) {
			this.button_ok.setEnabled(true);
		} else {

			this.button_ok.setEnabled(false);
		}
	}

	/**
	 * set perspective list.
	 *
	 */
	private void loadPerspectiveList() {
		IPerspectiveDescriptor[] perspectives = PlatformUI.getWorkbench().getPerspectiveRegistry().getPerspectives();
		for (int i = 0, len = perspectives.length; i < len; i++) {
			IPerspectiveDescriptor perspective = perspectives[i];
			// The plan perspective is always listed as the default. Other ids containing
			// com.evratia.client or org.eclipse, and labels starting with "<", are left out.
			if ("com.evratia.client.plan.perspective.planPerspective".equals(perspective.getId())) {
				// The plan perspective is added even though its id contains com.evratia.client,
				// which the other branch would filter out.
				addToTree(perspective, true);
			} else if (perspective.getId().indexOf("com.evratia.client") < 0
					&& perspective.getId().indexOf("org.eclipse") < 0
					&& !perspective.getLabel().startsWith("<")) {
				addToTree(perspective, false);
			}
		}
	}

	/**
	 * Add the perspective to the tree.
	 *
	 * @param perspective
	 *            perspective
	 * @param isDefault
	 *            If true, change the display.
	 */
	private void addToTree(IPerspectiveDescriptor perspective, boolean isDefault) {
		TreeItem item = new TreeItem(this.tree, SWT.NONE);
		if (isDefault) {
			item.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/logo_16.png"));
			item.setText("PLAN (default)");
			// The grey text marks the default row as one that the Delete button will not act on.
			item.setForeground(SharedColors.COLOR_200_200_200);
		} else {
			item.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
											"icons/plan/button/windows/Windows_Perspective_Registration_delete.png"));
			item.setText(perspective.getLabel());
		}
		this.perspectiveIdList.put(perspective.getLabel(), perspective.getId());
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(330, 465);
	}

	/**
	 * Delete a perspective.
	 */
	private void deletePerspective() {
		// Flow: confirm with the user, map the label to an id, clear that id's palette data, and
		// then delete the registry entry. For example, choosing a row labelled "Sales" shows "Do
		// you want to delete a Sales Perspective?".
		String Label = this.tree.getSelection()[0].getText(0);
		try {
			if (Label == null) {
				return;
			}
			if (Label.trim().length() == 0) {
				return;
			}
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (MessageHandler.openMessageBtnEvent(window, "CONFIRM - " + Label,
					"Do you want to delete a # Perspective?".replaceFirst("#", Label),
					"CONFIRM")) {
				this.preId = getPerspectiveID(Label);
				deletePaletteInfo(this.preId);
				IPerspectiveRegistry iPerspectiveRegistry = PlatformUI.getWorkbench().getPerspectiveRegistry();
				// The window is switched to the default perspective before the registry entry is
				// removed, so it is not left showing the perspective being deleted.
				PlatformUI.getWorkbench().showPerspective(iPerspectiveRegistry.getDefaultPerspective(), window);
				IPerspectiveDescriptor perspectiveDescriptor = iPerspectiveRegistry
						.findPerspectiveWithId(this.preId);
				iPerspectiveRegistry.deletePerspective(perspectiveDescriptor);
				// Rebuilding clears the selection, which is why Delete is disabled again just
				// below.
				this.tree.removeAll();
				loadPerspectiveList();
				this.button_ok.setEnabled(false);
			}
		} catch (Exception e) {
			// Any failure is only logged; the dialog stays open with the tree as it was.
			log.error(e);
		}
	}

	/**
	 * Delete a palette.
	 *
	 * @param id
	 *            id of the perspective
	 */
	private void deletePaletteInfo(String id) {
		PalettePerspectiveController mp = new PalettePerspectiveController(id);
		mp.deletePaletteInfo();
	}

	/**
	 * Return id of the perspective.
	 *
	 * @param Label
	 *            label of the perspective
	 * @return id of perspective.
	 */
	private String getPerspectiveID(String Label) {
		// Falls back to "" instead of returning null for an unknown label.
		return this.perspectiveIdList.get(Label) == null ? "" : this.perspectiveIdList.get(Label);
	}

	/**
	 * Configure the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Delete Perspective");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/windows/Windows_Perspective_Registration_delete.png"));
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Uses YES_ID rather than OK_ID, so the base Dialog does not close on it and several
		// perspectives can be deleted before Cancel.
		this.button_ok = createButton(parent, IDialogConstants.YES_ID, "Delete", true);
		this.button_ok.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				deletePerspective();
			}
		});
		// Starts disabled until a deletable row is selected.
		this.button_ok.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

}
