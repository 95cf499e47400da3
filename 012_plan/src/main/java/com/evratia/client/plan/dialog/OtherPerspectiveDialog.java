/*
 * Lets the user pick a perspective from a filtered list and open it in the active workbench
 * window, then applies that perspective's palette. It uses the same filter as the delete dialog:
 * the plan perspective, plus any perspective outside com.evratia.client and org.eclipse whose
 * label does not start with "<". The perspective ids are kept in a list in the same order as the
 * tree rows. A selection records the row index, and OK or a double-click uses that index to find
 * the id to show.
 */
package com.evratia.client.plan.dialog;

import com.evratia.client.plan.dialog.pallet.util.PalettePerspectiveController;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

public class OtherPerspectiveDialog extends Dialog {
	private Composite composite;
	private Tree tree;
	/**
	 * Index i holds the id for tree row i; both are appended together in addToTree, which keeps
	 * them aligned.
	 */
	private ArrayList<String> perspectiveIdList = new ArrayList<String>();
	/**
	 * -1 means no row has been selected yet, and loadPerspective does nothing in that case.
	 */
	private int selectedIndex = -1;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public OtherPerspectiveDialog(Shell parentShell) {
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
				// Finds the clicked item's position among the top-level rows so that it can index
				// the id list.
				for (int i = 0; i < tree.getItemCount(); i++) {
					if (tree.getItem(i) == e.item) {
						selectedIndex = i;
						break;
					}
				}
				setEnableOkButton();
			}

		});
		this.tree.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// Opens the selected perspective and closes the dialog; with nothing selected it
				// only closes.
				loadPerspective();
				close();
			}
		});
		loadPerspectiveList();
		return this.composite;
	}

	protected void setEnableOkButton() {
		// The OK button can be null if this runs before the button bar is created.
		Button okBtn = getOKButton();
		if (okBtn != null) {
			if (tree.getSelectionCount() > 0) {
				okBtn.setEnabled(true);
			} else {
				okBtn.setEnabled(false);
			}
		}
	}

	/**
	 * set perspective list.
	 */
	private void loadPerspectiveList() {
		IPerspectiveDescriptor[] perspectives = PlatformUI.getWorkbench().getPerspectiveRegistry().getPerspectives();
		for (int i = 0, len = perspectives.length; i < len; i++) {
			IPerspectiveDescriptor perspective = perspectives[i];
			if ("com.evratia.client.plan.perspective.planPerspective".equals(perspective.getId())) {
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
	 *            the perspective
	 * @param isDefault
	 *            If true, change the display.
	 */
	private void addToTree(IPerspectiveDescriptor perspective, boolean isDefault) {
		TreeItem item = new TreeItem(this.tree, SWT.NONE);
		// Every row gets the same icon; only the text marks the default row.
		item.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/logo_16.png"));
		if (isDefault) {
			item.setText("PLAN (default)");
		} else {
			item.setText(perspective.getLabel());
		}
		this.perspectiveIdList.add(perspective.getId());
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(330, 465);
	}

	/**
	 * Click the ok button.
	 */
	@Override
	protected void okPressed() {
		// The perspective is opened before the dialog closes through the base OK handling.
		loadPerspective();
		super.okPressed();
	}

	/**
	 * load perspective.
	 */
	private void loadPerspective() {
		if (this.selectedIndex < 0) {
			return;
		}
		String id = getPerspectiveID(this.selectedIndex);
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		try {
			// The palette is applied only after the perspective is shown; if showing fails, a
			// message is printed and the palette is left unchanged.
			PlatformUI.getWorkbench().showPerspective(id, window);
			setPaletteInfo(id);
		} catch (WorkbenchException e) {
			System.out.println("Perspective can't be opened.");
		}
	}

	/**
	 * Apply the palette of the perspective.
	 *
	 * @param id
	 *            perspective id
	 */
	private void setPaletteInfo(String id) {
		PalettePerspectiveController mp = new PalettePerspectiveController(id);
		mp.setPaletteFromPerspective();
	}

	/**
	 * Return the id.
	 *
	 * @param itemIndex
	 *            index
	 * @return perspective-id
	 */
	private String getPerspectiveID(int itemIndex) {
		// The index comes from selectedIndex, which is already checked to be non-negative.
		return this.perspectiveIdList.get(itemIndex);
	}

	/**
	 * Configure the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Open Perspective");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/logo_16.png"));
	}
}
