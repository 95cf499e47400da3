/*
 * Shows a one-field search window over the classification code view and filters that view's master
 * grid as the user types or picks a value. createContents builds the shell and wires the
 * listeners. open then runs the SWT event loop until the shell is disposed. Every edit sets the
 * component's isDialog flag, passes the combo text to setSearchText and refreshes the master
 * viewer. Disposing the shell resets the flag, clears the text, re-enables the first popup menu
 * item and refreshes again.
 */
package com.evratia.client.code.dialog.search;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.ClassificationCodeView;
import com.evratia.client.widget.ribbon.generic.Utils;

import java.util.ArrayList;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ClassificationCode_SearchDialog extends Dialog {

	protected Object result;
	protected Shell shlPostSearch;
	/**
	 * Resolved when the dialog object is constructed, so the view must already be open in the
	 * active page: InitCombo and every listener dereference it.
	 */
	private ClassificationCodeView mainView = (ClassificationCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.classificationCode");
	private Combo combo_search;

	public ClassificationCode_SearchDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Blocks the caller in a read-and-dispatch loop, sleeping while no event is pending, until the
	 * shell is disposed, then returns result.
	 */
	public Object open() {
		createContents();
		shlPostSearch.open();
		shlPostSearch.layout();
		Display display = getParent().getDisplay();
		while (!shlPostSearch.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}

	private void createContents() {
		shlPostSearch = new Shell(getParent(), getStyle());
		shlPostSearch.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// Looks the view up again at close time before undoing the search state set by the
				// combo listeners.
				mainView = (ClassificationCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.findView("com.evratia.client.code.view.classificationCode");
				mainView.codeComp.Pop_menu.getItem(0).setEnabled(true);
				mainView.codeComp.isDialog = false;
				mainView.codeComp.setSearchText("");
				mainView.codeComp.gridTableViewer_master.refresh();
			}
		});
		shlPostSearch.setImage(SharedColors.Img_search);
		shlPostSearch.setSize(280, 59);
		Utils.centerDialogOnScreen(shlPostSearch);
		shlPostSearch.setText("Classification Code Search");
		shlPostSearch.setLayout(new GridLayout(2, false));

		Label lblSearchcode = new Label(shlPostSearch, SWT.NONE);
		lblSearchcode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSearchcode.setText("Search [Area] : ");

		combo_search = new Combo(shlPostSearch, SWT.NONE);
		combo_search.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The flag is raised before the text is handed over, so the component sees it on
				// the refresh that follows.
				mainView.codeComp.isDialog = true;
				mainView.codeComp.setSearchText(combo_search.getText());
				mainView.codeComp.gridTableViewer_master.refresh();
			}
		});
		// Choosing an entry from the drop-down runs the same update as typing into the combo.
		combo_search.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				mainView.codeComp.isDialog = true;
				mainView.codeComp.setSearchText(combo_search.getText());
				mainView.codeComp.gridTableViewer_master.refresh();
			}
		});
		// Filled once from the grid's current rows; rows added or changed later do not reach this
		// list while the dialog is open.
		combo_search.setItems(InitCombo());
		combo_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_search.setToolTipText("Search by Code.");
	}

	/**
	 * Collects column 3 of every grid row without duplicates, keeping first-seen order; rows
	 * reading "N", "S", "N" give {"N", "S"}, and an empty grid gives an empty array.
	 */
	private String[] InitCombo() {
		ArrayList<String> aDistinct = new ArrayList<String>();
		String[] aCombo = null;
		String sText = "";

		Grid grd = this.mainView.codeComp.gridTableViewer_master.getGrid();
		GridItem[] items = grd.getItems();

		for (int x = 0; x < items.length; x++) {
			sText = items[x].getText(3);
			if (!aDistinct.contains(sText)) {
				aDistinct.add(sText);
			}
		}
		// The array is sized exactly, so toArray fills it in place and aCombo itself is returned.
		aCombo = new String[aDistinct.size()];
		aDistinct.toArray(aCombo);
		return aCombo;
	}

}
