/*
 * Shows a one-field code search shell that live-filters one of two grids, chosen by the
 * constructor used: the port code view's or the favourite code view's. Keystrokes are checked and
 * upper-cased, then the full field text is set as the chosen composite's search text and its grid
 * is refreshed. Disposing the shell clears that filter, refreshes the grid and re-enables the
 * first popup-menu item. open() runs a nested event loop until the shell is disposed.
 */
package com.evratia.client.code.dialog.search;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.FavoriteCodeView;
import com.evratia.client.code.view.PortCodeView;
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

public class Port_SearchDialog extends Dialog {

	protected Object result;
	protected Shell shlPostSearch;
	private Text text_search;

	/**
	 * Each constructor sets only one of these, leaving the other null. Every listener tests the
	 * port view first, so the favourite view is used only when the port view is null.
	 */
	private PortCodeView portCodeView;
	private FavoriteCodeView favoriteCodeView;

	/**
	 * Create the dialog.
	 * 
	 * @param favoriteCodeView
	 * 
	 * @param parent
	 * @param style
	 */
	public Port_SearchDialog(Shell parent, int style, FavoriteCodeView favoriteCodeView) {
		super(parent, style);
		this.favoriteCodeView = favoriteCodeView;
	}


	/**
	 * Create the dialog.
	 * 
	 * @param portCodeView
	 * 
	 * @param parent
	 * @param style
	 */
	public Port_SearchDialog(Shell parent, int style, PortCodeView portCodeView) {
		super(parent, style);
		this.portCodeView = portCodeView;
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
		// Keeps dispatching events so the filter listeners work while open() waits. Returns the
		// result field only after the shell is disposed.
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
				// Puts the targeted view's grid back to its unfiltered state; if neither view was
				// given, nothing happens.
				if (portCodeView != null) {
					portCodeView.portComp.Pop_menu.getItem(0).setEnabled(true);
					portCodeView.portComp.setSearchText("");
					portCodeView.portComp.gridTableViewer.refresh();
					
				} else if (favoriteCodeView != null) {
					favoriteCodeView.favorCode.Pop_menu.getItem(0).setEnabled(true);
					favoriteCodeView.favorCode.setSearchText("");
					favoriteCodeView.favorCode.gridTableViewer_1.refresh();
				}
			}
		});
		shlPostSearch.setImage(SharedColors.Img_search);
		shlPostSearch.setSize(280, 59);
		Utils.centerDialogOnScreen(shlPostSearch);

		// The title follows the same port-first choice; with neither view set, no title is set.
		if ( portCodeView != null) {
			shlPostSearch.setText("PORT Search");
		}else if (favoriteCodeView !=null) {
			shlPostSearch.setText("FAVORITE Search");
		}

		shlPostSearch.setLayout(new GridLayout(2, false));

		Label lblSearchcode = new Label(shlPostSearch, SWT.NONE);
		lblSearchcode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSearchcode.setText("Search [Code] : ");

		text_search = new Text(shlPostSearch, SWT.BORDER);

		// 최대영문(15), 대문자변환
		text_search.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

				// Rejects any insertion whose default-charset byte length differs from its
				// character length; for example, a Korean syllable under UTF-8 is 3 bytes for 1
				// char. Plain ASCII such as "k1" passes and becomes "K1", and deletions (empty
				// text) pass too.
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
				// Sends the whole current field text, capped at 15 characters by the limit set
				// below, on every change.
				if ( portCodeView != null) {
					portCodeView.portComp.setSearchText(text_search.getText());
					portCodeView.portComp.gridTableViewer.refresh();
				}else if (favoriteCodeView !=null) {
					favoriteCodeView.favorCode.setSearchText(text_search.getText());
					favoriteCodeView.favorCode.gridTableViewer_1.refresh();
				}
			}
		});

		text_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_search.setTextLimit(15);
		text_search.setToolTipText("Search by Code.");

	}

}
