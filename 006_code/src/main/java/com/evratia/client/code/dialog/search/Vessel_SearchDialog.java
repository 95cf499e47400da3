/*
 * Shows a one-field search shell that live-filters the grid of the VesselCode workbench view.
 * Typed text is upper-cased, and every change sets the full field text as the vessel composite's
 * search text and refreshes its grid. Disposing the shell clears the filter, refreshes once more
 * and re-enables the first item of that composite's popup menu. open() creates the widgets and
 * then runs a nested event loop until disposal.
 */
package com.evratia.client.code.dialog.search;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.VesselCodeView;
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

public class Vessel_SearchDialog extends Dialog {

	protected Object result;
	protected Shell shlPostSearch;
	private Text text_search;

	/**
	 * Found through the active workbench page when this dialog object is constructed; the dispose
	 * listener reassigns it by the same lookup.
	 */
	private VesselCodeView mainView = (VesselCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().findView("com.evratia.client.code.view.VesselCode");

	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 * @param style
	 */
	public Vessel_SearchDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Open the dialog.
	 * 
	 * @return the result
	 */
	public Object open() {
		createContents();
		shlPostSearch.open();
		shlPostSearch.layout();
		Display display = getParent().getDisplay();
		// Dispatches events until the shell is disposed, so open() returns only after the user
		// closes the search shell.
		while (!shlPostSearch.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shlPostSearch = new Shell(getParent(), getStyle());
		shlPostSearch.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent arg0) {
				mainView = (VesselCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.findView("com.evratia.client.code.view.VesselCode");
				// Clears the search text and refreshes on close, so the grid shows every row again
				// after the shell is gone.
				mainView.veseelComp.Pop_menu.getItem(0).setEnabled(true);

				// SearchText Clear
				mainView.veseelComp.setSearchText("");
				mainView.veseelComp.grd.refresh();

			}
		});
		shlPostSearch.setImage(SharedColors.Img_search);
		shlPostSearch.setSize(280, 59);
		Utils.centerDialogOnScreen(shlPostSearch);

		shlPostSearch.setText("VESSEL Search");
		shlPostSearch.setLayout(new GridLayout(2, false));

		Label lblSearchcode = new Label(shlPostSearch, SWT.NONE);
		lblSearchcode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSearchcode.setText("Search [Code] : ");

		text_search = new Text(shlPostSearch, SWT.BORDER);

		// 최대영문(15), 대문자변환
		text_search.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

				// An insertion whose byte count in the default charset differs from its char count
				// holds a multibyte character and is dropped whole; "v1" (2 bytes, 2 chars) passes
				// and is stored as "V1". Deletions have empty text and always pass.
				if (e.text.getBytes().length != e.text.length()) { // 한글 입력막기
					e.doit = false;
				} else {
					e.text = e.text.toUpperCase();
				}
			}
		});

		// 입력시 Text 변경
		text_search.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Receives the text after the verified edit is applied, so the filter sees the
				// complete upper-cased value.
				mainView.veseelComp.setSearchText(text_search.getText());
				mainView.veseelComp.grd.refresh();
			}
		});

		text_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_search.setTextLimit(15);
		text_search.setToolTipText("Search by Code.");

	}

}
