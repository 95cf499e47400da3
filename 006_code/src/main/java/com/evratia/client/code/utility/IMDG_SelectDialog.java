/*
 * A modal JFace dialog that lists every given value as a checkable row of a one-column table and
 * pre-checks the values passed in as selections. When OK is pressed, it copies the checked texts
 * back into the selection array. The dialog area is built first and only then does displayContents
 * fill the table, so the table must exist before contents or selections are applied. Callers read
 * the result through getSelections after the dialog closes. The array lives in a static field, so
 * it is shared by every instance of the class. Only an OK button is created.
 */
package com.evratia.client.code.utility;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The Class IMDG_SelectDialog.
 */
public class IMDG_SelectDialog extends Dialog {

	/** The table id. */
	private String tableID;
	
	/** The table. */
	private Table table;
	
	/** The all values. */
	private String[] allValues;
	
	/** The selected values. */
	private static String[] selectedValues;
	
	/** The chk all. */
	boolean chkAll = false;
	
	/**
	 * Instantiates a new iMDG_ select dialog.
	 * 
	 * @param parentShell the parent shell
	 * @param tableID the table id
	 * @param values the values
	 * @param selections the selections
	 */
	public IMDG_SelectDialog(Shell parentShell, String tableID, String[] values, String[] selections) {
		super(parentShell);
		this.tableID = tableID;
		this.allValues = values;
		// This assigns the static field, so creating another dialog replaces the selections any
		// earlier dialog holds. Until OK is pressed, getSelections returns exactly this array.
		this.selectedValues = selections;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		Composite container = (Composite) super.createDialogArea(parent);

		Label label = new Label(container, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		label.setText("Search Result View");
		
		Button selectAllButton = new Button(container, SWT.NONE);
		selectAllButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// chkAll flips on every click, regardless of manual checks. The first click checks
				// all rows and the second unchecks all of them, even if the user changed some rows
				// in between.
				chkAll = !chkAll;
			
				// The table is read at click time, and by then it has been assigned further down
				// in this method.
				for(int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					item.setChecked(chkAll);
				}
			}
		});
		selectAllButton.setText("Select All");
		
		table = new Table(container, SWT.BORDER | SWT.CHECK);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
				
		TableColumn tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(150);

		// This must run after the table and its column exist, since both helpers work on the
		// table.
		displayContents();
		
		return container;

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(198, 604);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		// Only OK stores the checked rows, so any other way of closing leaves the selected values
		// as they were.
		if (buttonId == IDialogConstants.OK_ID) {
			setSelectedValues();
		}
		super.buttonPressed(buttonId);
	}
	
	/**
	 * Display contents.
	 */
	private void displayContents() {
		setContents(allValues);
		setSelections(selectedValues);
	}

	/**
	 * Sets the contents.
	 * 
	 * @param values the new contents
	 */
	private void setContents(String[] values) {
		
		table.clearAll();
		
		// Each value becomes one row, in the given order, and values must not be null.
		for(int i = 0; i < values.length; i++) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(values[i]);
		}
	}
	
	/**
	 * Sets the selections.
	 * 
	 * @param selections the new selections
	 */
	private void setSelections(String[] selections) {		
		
		// Null selections leave every row unchecked.
		if(selections == null) return;
		
		for(int i = 0; i < selections.length; i++) {
			for(int j = 0; j < table.getItemCount(); j++) {
				String value = table.getItem(j).getText(0);
				// matches treats the row text as a regular expression that must match the whole
				// selection string. For text without regex metacharacters this is an exact
				// equality test, and one selection can check several rows.
				if(selections[i].matches(value)) {
					TableItem item = table.getItem(j);
					item.setChecked(true);
				}					
			}
		}
	}
	
	
	/**
 * Gets the selections.
 * 
 * @return the selections
 */
public String[] getSelections() {
		return this.selectedValues;
	}
	
	/**
	 * Sets the selected values.
	 */
	public void setSelectedValues() {
		
		int selectCount = 0;
		
		// Two passes are made: the first counts checked rows so the array is sized exactly, and
		// the second fills it in table order. With nothing checked, the result is an empty array,
		// not null.
		for(int i = 0; i < table.getItemCount(); i++) {
			TableItem item = table.getItem(i);			
					
			if(item.getChecked()) selectCount++;					
		}
		
		this.selectedValues = new String[selectCount];
		
		int count = 0;
		for(int i = 0; i < table.getItemCount(); i++) {
			TableItem item = table.getItem(i);			
			
			if(item.getChecked()) {
				this.selectedValues[count] = item.getText();
				count++;
			}				
		}
	
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);		
		newShell.setText("IMDG Dialog");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Imdg.png"));		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#getInitialLocation(org.eclipse.swt.graphics.Point)
	 */
	@Override
	protected Point getInitialLocation(Point initialSize) {	
		
		// Places the dialog just to the right of the parent shell, raised by a third of the
		// parent's height. For example, a parent at (100, 200) sized 800x600 gives (900, 0).
		return new Point(getParentShell().getLocation().x+getParentShell().getSize().x,getParentShell().getLocation().y-getParentShell().getSize().y/3);		
	}
	
}
