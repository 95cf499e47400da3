/*
 * Shows a one-field search window over the lane code view and filters its grid as input changes.
 * createContents builds the shell, and open loops over SWT events until the shell is disposed.
 * Inserted text is uppercased by a verify listener. A modify listener then passes the whole text
 * to the component's setSearchText and refreshes grd. Disposing the shell clears the text,
 * re-enables the first popup menu item and refreshes grd.
 */
package com.evratia.client.code.dialog.search;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.LaneCodeView;
import com.evratia.client.widget.ribbon.generic.Utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class Lane_SearchDialog extends Dialog {

	protected Object result;
	protected Shell shlPostSearch;
	private Text text_search;
	/**
	 * Resolved when the dialog is constructed, so the lane code view must be open before then.
	 */
	private LaneCodeView mainView = (LaneCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.LaneCode");

	public Lane_SearchDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Blocks until the shell is disposed, dispatching events or sleeping.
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
				// Fetches the view anew at close time before its search is undone.
				mainView = (LaneCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.LaneCode");
				mainView.laneComp.Pop_menu.getItem(0).setEnabled(true);
				mainView.laneComp.setSearchText("");
				mainView.laneComp.grd.refresh();
			}
		});
		shlPostSearch.setImage(SharedColors.Img_search);
		shlPostSearch.setSize(280, 59);
		Utils.centerDialogOnScreen(shlPostSearch);
		shlPostSearch.setText("LANE Search");
		shlPostSearch.setLayout(new GridLayout(2, false));

		Label lblSearchcode = new Label(shlPostSearch, SWT.NONE);
		lblSearchcode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSearchcode.setText("Search [Code] : ");

		text_search = new Text(shlPostSearch, SWT.BORDER);
		text_search.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// An insert is kept and uppercased only when its default-charset byte count equals
				// its length ("q" becomes "Q"). Any other insert is blocked through doit.
				// Deletions have empty text, so they always go through.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		text_search.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// By this point the uppercase change is already in the field.
				mainView.laneComp.setSearchText(text_search.getText());
				mainView.laneComp.grd.refresh();
			}
		});
		text_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Caps the field at 15 characters.
		text_search.setTextLimit(15);
		text_search.setToolTipText("Search by Code.");
	}

}
