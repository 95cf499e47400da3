/*
 * Manages filters held in the Hashtable that UtilityManager.getFilterSet returned when the dialog
 * was built. It changes that table and its MyFilter objects directly, so there is no apply or undo
 * step. The left pane lists the filter names in sorted order. Choosing one makes it
 * selectedFilter, and the right pane adds or removes its conditions. selectFilter and showItems
 * are the only path that brings the controls in line with selectedFilter, and every action ends by
 * calling one of them.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.common.plan.xml.MyFilter;
import com.evratia.client.common.plan.xml.MyFilterItem;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.plan.common.control.UtilityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Edits the smart filters of UtilityManager's filter set: a filter is a named list of container
 * property conditions (MyFilterItem), all of which a container must meet.
 */
public class SetFiltersDialog extends Dialog {

	/**
	 * Filters are looked up and removed by their upper-cased name, while the list shows the names
	 * as stored, so every lookup upper-cases the list text.
	 */
	private Hashtable filterSet = UtilityManager.getFilterSet();
	/**
	 * Null when no filter is chosen. Add and Remove then do nothing.
	 */
	private MyFilter selectedFilter;

	private List filterList;
	private Label descriptionLabel;
	private Combo propertyCombo;
	private Combo conditionCombo;
	private Text valueText;
	private Table itemTable;

	public SetFiltersDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Set Filters");
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 420);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new FillLayout());
		SashForm sash = new SashForm(area, SWT.NONE);

		Composite listComposite = new Composite(sash, SWT.NONE);
		listComposite.setLayout(new GridLayout(2, true));
		Button newButton = new Button(listComposite, SWT.PUSH);
		newButton.setText("New");
		newButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// After OK, the new filter is read from NewFilterDialog's static filter field. The
				// list is rebuilt first so that the new name is there to select.
				if (new NewFilterDialog(getShell(), null, 0).open() == Window.OK) {
					refreshFilterList();
					selectFilter(NewFilterDialog.filter);
				}
			}
		});
		Button deleteButton = new Button(listComposite, SWT.PUSH);
		deleteButton.setText("Delete");
		deleteButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (selectedFilter == null)
					return;
				// Removes by the upper-cased name, the same key the list lookup uses. The list is
				// then rebuilt and the right pane cleared.
				filterSet.remove(selectedFilter.getName().toUpperCase());
				refreshFilterList();
				selectFilter(null);
			}
		});
		filterList = new List(listComposite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		filterList.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		filterList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int idx = filterList.getSelectionIndex();
				// Maps the chosen row back to its filter by upper-casing the shown name. A name
				// with no entry gives a null selection and an empty right pane.
				selectFilter(idx < 0 ? null : (MyFilter) filterSet.get(filterList.getItem(idx).toUpperCase()));
			}
		});

		Composite itemComposite = new Composite(sash, SWT.NONE);
		// Eight columns hold the three label/control pairs plus Add and Remove on one row. The
		// description and the table span all eight.
		itemComposite.setLayout(new GridLayout(8, false));
		descriptionLabel = new Label(itemComposite, SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
		new Label(itemComposite, SWT.NONE).setText("Property:");
		propertyCombo = new Combo(itemComposite, SWT.READ_ONLY);
		propertyCombo.setItems(CntrColumns.getInstance().getTextArray());
		new Label(itemComposite, SWT.NONE).setText("Condition:");
		conditionCombo = new Combo(itemComposite, SWT.READ_ONLY);
		conditionCombo.setItems(MyFilterItem.CONDITIONS);
		new Label(itemComposite, SWT.NONE).setText("Value:");
		valueText = new Text(itemComposite, SWT.BORDER);
		GridData valueData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		valueData.minimumWidth = 80;
		valueText.setLayoutData(valueData);
		Button addButton = new Button(itemComposite, SWT.PUSH);
		addButton.setText("Add");
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Needs a filter, a property and a condition. An empty value is allowed and is
				// stored as an empty string.
				if (selectedFilter == null || propertyCombo.getSelectionIndex() < 0 || conditionCombo.getSelectionIndex() < 0)
					return;
				// The item stores the two combo indices, not their texts. showItems maps them back
				// through the same arrays, so reordering CntrColumns' list or CONDITIONS would
				// change what existing items show.
				selectedFilter.addFilter(new MyFilterItem(propertyCombo.getSelectionIndex(),
						conditionCombo.getSelectionIndex(), valueText.getText().trim().toUpperCase()));
				showItems();
			}
		});
		Button removeButton = new Button(itemComposite, SWT.PUSH);
		removeButton.setText("Remove");
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int idx = itemTable.getSelectionIndex();
				if (selectedFilter == null || idx < 0)
					return;
				// The table row index equals the item's index in the filter, because showItems
				// adds rows in getFilters order.
				selectedFilter.removeFilter(idx);
				showItems();
			}
		});

		itemTable = new Table(itemComposite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		itemTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 8, 1));
		itemTable.setHeaderVisible(true);
		itemTable.setLinesVisible(true);
		String[] titles = { "Property", "Condition", "Value" };
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(itemTable, SWT.NONE);
			column.setText(titles[i]);
			column.setWidth(150);
		}
		// The list pane gets a quarter of the width and the item pane three quarters.
		sash.setWeights(new int[] { 1, 3 });

		refreshFilterList();
		selectFilter(null);
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Every button, Close included, ends the dialog with OK. Any edits were already applied to
		// the filter set while the dialog was open.
		super.buttonPressed(IDialogConstants.OK_ID);
	}

	private void refreshFilterList() {
		ArrayList names = new ArrayList();
		for (Object filter : filterSet.values())
			names.add(((MyFilter) filter).getName());
		// Uses String natural order, so uppercase letters sort before lowercase ones.
		Collections.sort(names);
		filterList.setItems((String[]) names.toArray(new String[names.size()]));
	}

	private void selectFilter(MyFilter filter) {
		selectedFilter = filter;
		if (filter == null) {
			filterList.deselectAll();
			descriptionLabel.setText("Please select a filter.");
		} else {
			filterList.setSelection(new String[] { filter.getName() });
			descriptionLabel.setText(filter.getName() + " : " + filter.getDescription());
		}
		showItems();
	}

	private void showItems() {
		// Cleared first, so the table never keeps rows from a previously selected filter, and it
		// stays empty when none is selected.
		itemTable.removeAll();
		if (selectedFilter == null)
			return;
		String[] properties = CntrColumns.getInstance().getTextArray();
		for (int i = 0; i < selectedFilter.getFilters().size(); i++) {
			MyFilterItem item = selectedFilter.getFilters().get(i);
			TableItem row = new TableItem(itemTable, SWT.NONE);
			// The stored indices pick the texts. For example, property 2 with condition 0 shows
			// the third CntrColumns text and the first CONDITIONS entry.
			row.setText(new String[] { properties[item.getProperty()], MyFilterItem.CONDITIONS[item.getCondition()], item.getValue() });
		}
	}
}
