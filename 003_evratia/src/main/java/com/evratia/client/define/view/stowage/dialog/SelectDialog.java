/*
 * Shows a list of values as a one-column check table, ticks those already chosen, and on OK
 * collects the ticked values in table order for getSelections. The chosen values live in a static
 * field, so every instance shares them, and the latest constructor call or OK decides what
 * getSelections returns.
 */
package com.evratia.client.define.view.stowage.dialog;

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

public class SelectDialog extends Dialog {
	private String tableID;
	private Table table;
	private String[] allValues;
	/**
	 * Static: set by the constructor to the incoming choices and replaced by setSelectedValues on
	 * OK.
	 */
	private static String[] selectedValues;
	
	boolean chkAll=false;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public SelectDialog(Shell parentShell, String tableID, String[] values, String[] selections) {
		super(parentShell);
		this.tableID = tableID;
		allValues = values;
		selectedValues = selections;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		Label headerLabel = new Label(container, SWT.NONE);
		headerLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		headerLabel.setText("Search Result View");
		
		Button btnAll = new Button(container, SWT.NONE);
		btnAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The first press ticks every row and the next clears them all, whatever was
				// ticked by hand.
				chkAll = !chkAll;
				TableItem item;
				for(int i=0; i<table.getItemCount(); i++) {
					item = table.getItem(i);
					item.setChecked(chkAll);
				}
			}
		});
		btnAll.setText("Select All");

		table = new Table(container, SWT.BORDER | SWT.CHECK);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		TableColumn tc;

		tc = new TableColumn(table, SWT.NONE);
		tc.setWidth(150);
		
		displayContents();

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the only button; its default handling closes the dialog with the OK code that
		// callers test.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(198, 604);
	}
	
	  @Override
	  protected void buttonPressed(int buttonId) {
		  if (buttonId == IDialogConstants.OK_ID) 
			  setSelectedValues();
			super.buttonPressed(buttonId);
		}
	  
	private void displayContents() {
				
		// Rows must exist before setSelections can tick them.
		setContents(allValues);
		
		setSelections(selectedValues);
	}
	
	private void setContents(String[] values) {
		
		table.clearAll();

		TableItem item;
		for(int i=0; i<values.length; i++) {
		  item = new TableItem(table, SWT.NONE);
		  item.setText(values[i]);
		}
	}
	
	private void setSelections(String[] selections) {

		if(selections == null)
			return;
		
		for(int i=0; i<selections.length; i++) {
			for(int j=0; j<table.getItemCount(); j++) {
				String value = table.getItem(j).getText(0);
				// matches treats the row text as a regular expression; for plain digit codes such
				// as "21" this is an exact match.
				if(selections[i].matches(value)) {
					TableItem item = table.getItem(j);
					item.setChecked(true);
				}
			}
		}
	}
	
	public String[] getSelections() {
		return selectedValues;
	}
	
	/**
	 * Two passes: the first counts ticked rows to size the array and the second fills it in table
	 * order, e.g. ticked "3" and "8" give {"3", "8"}; no ticks give an empty array.
	 */
	public void setSelectedValues() {

		int selectCount = 0;
		for(int i=0; i<table.getItemCount(); i++) {
			TableItem item = table.getItem(i);
			if(item.getChecked()) {
				selectCount++;
			}
		}
		
		selectedValues = new String[selectCount];
		int count = 0;
		for(int i=0; i<table.getItemCount(); i++) {
			TableItem item = table.getItem(i);
			if(item.getChecked()) {
				selectedValues[count] = item.getText();
				count++;
			}
		}
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		
		newShell.setText("Select IMDG Class");
	}
}
