/*
 * Shows a one-field search shell that live-filters the grid of the PortPolicy workbench view. Each
 * accepted keystroke is upper-cased, the whole field text becomes that view composite's search
 * text, and the grid is refreshed. Closing the shell clears the filter, refreshes the grid again
 * and re-enables the first item of the view's popup menu. open() builds the widgets, then runs its
 * own event loop until the shell is disposed.
 */
package com.evratia.client.code.dialog.search;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.PortPolicyView;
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

public class PortPolicy_SearchDialog extends Dialog {

	protected Object result;
	protected Shell shlPostSearch;
	private Text text_search;

	/**
	 * Looked up once, from the active workbench page, when the dialog object is built; the dispose
	 * listener looks the view up again instead of reusing this value.
	 */
	private PortPolicyView mainView = (PortPolicyView) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().findView("com.evratia.client.code.view.PortPolicy");

	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 * @param style
	 */
	public PortPolicy_SearchDialog(Shell parent, int style) {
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
		// Blocks the caller while still dispatching UI events, so the listeners below run inside
		// this loop; it ends only once the shell is disposed.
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
				mainView = (PortPolicyView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.findView("com.evratia.client.code.view.PortPolicy");
				// Disposal clears the search text and refreshes, so the grid goes back to showing
				// every row after the shell closes.
				mainView.portPolicyCompo.Pop_menu.getItem(0).setEnabled(true);

				// SearchText Clear
				mainView.portPolicyCompo.setSearchText("");
				mainView.portPolicyCompo.grd.refresh();
			}
		});
		shlPostSearch.setImage(SharedColors.Img_search);
		shlPostSearch.setSize(280, 59);
		Utils.centerDialogOnScreen(shlPostSearch);

		shlPostSearch.setText("PORT Search");
		shlPostSearch.setLayout(new GridLayout(2, false));

		Label lblSearchcode = new Label(shlPostSearch, SWT.NONE);
		lblSearchcode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSearchcode.setText("Search [Port] : ");

		text_search = new Text(shlPostSearch, SWT.BORDER);

		// 최대영문(15), 대문자변환
		text_search.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

				// Compares the default-charset byte count with the char count, so an insertion
				// holding a multibyte character (a Korean syllable under UTF-8 is 3 bytes for 1
				// char) is rejected whole. "ab" gives 2 and 2 and is let through as "AB";
				// deletions carry empty text, 0 equals 0, and are allowed.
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
				// Runs after the verified change is applied, so the filter gets the full
				// upper-cased text, not only the inserted piece.
				mainView.portPolicyCompo.setSearchText(text_search.getText());
				mainView.portPolicyCompo.grd.refresh();
			}
		});

		text_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_search.setTextLimit(15);
		text_search.setToolTipText("Search by Code.");

	}

}
