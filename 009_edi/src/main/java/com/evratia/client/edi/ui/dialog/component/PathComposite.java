/*
 * A path field with a browse button beside it. The button runs browse, which opens a file dialog
 * or a directory dialog depending on a flag fixed at construction. The dialog starts at the
 * field's current text, or at the stored filter path when the field is empty. A chosen path
 * replaces the field text, and cancelling leaves the field unchanged. The filter setters only
 * store values and take effect the next time the button is pressed.
 */
package com.evratia.client.edi.ui.dialog.component;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * A path field with a "..." button beside it. The button opens a file dialog (isFile true, the
 * default) with the filters set on this composite, or a directory dialog, and puts the chosen path
 * in the field.
 */
public class PathComposite extends Composite {

	private final Text pathTxt;

	private final Button browseBtn;

	/**
	 * Fixed at construction; the two-argument constructor passes true.
	 */
	private final boolean isFile;

	private String[] filterExtensions;

	private String[] filterNames;

	/**
	 * Used only when the field is blank, as the folder the dialog starts in.
	 */
	private String filterPath;

	public PathComposite(Composite parent, int style) {
		this(parent, style, true);
	}

	public PathComposite(Composite parent, int style, boolean isFile) {
		super(parent, style);
		this.isFile = isFile;
		GridLayout layout = new GridLayout(2, false);
		// Zero margins keep the field and button flush with the edges of the composite.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		pathTxt = new Text(this, SWT.BORDER);
		pathTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		browseBtn = new Button(this, SWT.NONE);
		browseBtn.setText("...");
		browseBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The dialogs return null when cancelled, so the field keeps its text.
				String path = browse();
				if (path != null) {
					pathTxt.setText(path);
				}
			}
		});
	}

	private String browse() {
		String current = pathTxt.getText().trim();
		if (isFile) {
			FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
			// Extensions and names are set only when given, so the dialog uses its own defaults
			// otherwise.
			if (filterExtensions != null) dialog.setFilterExtensions(filterExtensions);
			if (filterNames != null) dialog.setFilterNames(filterNames);
			// Typed text wins over the stored path: a field holding "C:\edi" opens there, while a
			// blank field opens at filterPath.
			dialog.setFilterPath(current.length() > 0 ? current : filterPath);
			return dialog.open();
		}
		DirectoryDialog dialog = new DirectoryDialog(getShell());
		dialog.setFilterPath(current.length() > 0 ? current : filterPath);
		return dialog.open();
	}

	public String getText() {
		return pathTxt.getText();
	}

	public void setText(String text) {
		// null becomes an empty string, since SWT's Text.setText rejects null.
		pathTxt.setText(text == null ? "" : text);
	}

	public void setFilterExtensions(String[] extensions) {
		this.filterExtensions = extensions;
	}

	public void setFilterNames(String[] names) {
		this.filterNames = names;
	}

	public void setFilterPath(String path) {
		this.filterPath = path;
	}

	/** Field and button both follow the flag: a path set by the program cannot be edited. */
	public void setEnableButton(boolean enabled) {
		browseBtn.setEnabled(enabled);
		pathTxt.setEditable(enabled);
	}
}
