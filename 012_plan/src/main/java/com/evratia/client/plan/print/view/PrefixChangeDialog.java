/*
 * Runs a modal dialog for managing named prefix filters stored in an XML file. The left list shows
 * every stored filter with a check box, the right side edits the selected filter's
 * property/condition/value items, and OK copies the checked filters into the PrintConfig given to
 * the constructor. The list rows, the filterSet map and the file are all keyed by filter name, so
 * a row's text is how its filter is found again. Each change to a filter is written straight to
 * the file, while only OK touches the config. The right-hand inputs unlock in sequence: a selected
 * filter enables Property, a property enables Condition, a condition enables Values, and non-empty
 * text enables add.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.plan.xml.MyFilter;
import com.evratia.client.common.plan.xml.MyFilterItem;
import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.plan.tool.dialog.NewFilterDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PrefixChangeDialog extends Dialog {
	/**
	 * File holding all saved filters, placed under the Eclipse platform's instance location and
	 * computed once when the class loads.
	 */
	public static String PATH_PRINT_PREIX = Platform.getLocation()
			+ File.separator + "print_prefix.xml";
	private Text valuesText;
	private Combo conditionCombo;
	private Combo propertyCombo;
	private Table table;
	private Table filterSetTable;
	private Label descriptionLabel;
	private Button addItemButton;
	private Button removeItemButton;

	protected Object result;
	protected Shell shlPrefixFilter;

	/**
	 * Maps filter name to MyFilter for every row of filterSetTable. It is filled from the file in
	 * createContents and kept in step with the rows on add and delete.
	 */
	private Hashtable filterSet;
	/**
	 * Filter whose items the right-hand table shows and edits. It is null when nothing is chosen
	 * and after a delete.
	 */
	private MyFilter selectedFilter;
	private PrintConfig config;

	/**
	 * Leaves config null, but createContents reads config through chkTableItem, so open() needs
	 * the PrintConfig constructor.
	 */
	public PrefixChangeDialog(Shell parent, int style) {
		super(parent, style);
	}

	public PrefixChangeDialog(Shell parent, PrintConfig config) {
		this(parent, SWT.NONE);
		this.config = config;
	}

	/**
	 * Open the dialog.
	 * 
	 * @return the result
	 */
	public Object open() {
		// Blocks in the SWT event loop until the shell is disposed. The OK handler disposes it,
		// and so does closing the window by its trim, which leaves config as it was.
		createContents();
		shlPrefixFilter.open();
		shlPrefixFilter.layout();
		Display display = getParent().getDisplay();
		while (!shlPrefixFilter.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	protected void createContents() {
		shlPrefixFilter = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.RESIZE
				| SWT.APPLICATION_MODAL);
		GridLayout gl_shlPrefixFilter = new GridLayout();
		shlPrefixFilter.setLayout(gl_shlPrefixFilter);
		shlPrefixFilter.setSize(774, 413);
		shlPrefixFilter.setText("Prefix Filter");

		Composite contentComposite = new Composite(shlPrefixFilter, SWT.NONE);
		contentComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		contentComposite.setLayout(new FillLayout());

		SashForm sashForm = new SashForm(contentComposite, SWT.NONE);

		Composite listComposite = new Composite(sashForm, SWT.BORDER);
		GridLayout listLayout = new GridLayout();
		listComposite.setLayout(listLayout);

		ToolBar toolBar = new ToolBar(listComposite, SWT.NONE);

		ToolItem newFilterTool = new ToolItem(toolBar, SWT.NONE);
		// Once NewFilterDialog.open() returns, saves myFilter to the file and adds a row under
		// whatever name it then holds. A name already in filterSet replaces that map entry but
		// still adds another row, so two rows then lead to the same filter.
		newFilterTool.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				MyFilter myFilter = new MyFilter();
				NewFilterDialog newFilterDialog = new NewFilterDialog(
						shlPrefixFilter.getShell(), myFilter, 1);
				newFilterDialog.open();
				saveFilterXML(myFilter);
				TableItem item = new TableItem(filterSetTable, SWT.LEFT);
				item.setText(myFilter.getName());
				filterSet.put(myFilter.getName(), myFilter);
			}
		});
		newFilterTool.setWidth(16);
		newFilterTool.setSelection(true);
		newFilterTool.setImage(ResourceImages.getImage("add.ico"));
		newFilterTool.setToolTipText("NEW");

		final ToolItem deleteFilterTool = new ToolItem(toolBar, SWT.PUSH);
		deleteFilterTool.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int idx = filterSetTable.getSelectionIndex();
				if (idx < 0)
					return;
				String key = filterSetTable.getItem(idx).getText();
				// Removes the entry from a fresh read of the file rather than from filterSet, then
				// rewrites the whole file. Afterwards it clears the row, the map entry, the item
				// table and both delete controls, so nothing still points at the removed filter.
				XmlBaseGroup root = (XmlBaseGroup) XmlBaseGroup.fromXML(PATH_PRINT_PREIX, XmlBaseGroup.class);
				root.getChildren().remove(key);
				root.toXML(PATH_PRINT_PREIX);
				filterSetTable.remove(idx);
				filterSet.remove(key);
				selectedFilter = null;
				table.removeAll();
				removeItemButton.setEnabled(false);
				deleteFilterTool.setEnabled(false);
			}
		});
		deleteFilterTool.setEnabled(false);
		deleteFilterTool.setImage(ResourceImages.getImage("delete.ico"));
		deleteFilterTool.setToolTipText("DELETE");

		// SWT.CHECK gives each row a check mark that is separate from its selection. Selection
		// picks the filter to edit; the check marks pick what OK passes to config.
		filterSetTable = new Table(listComposite, SWT.CHECK | SWT.BORDER);
		GridData gd_smartFilterList = new GridData(GridData.FILL, GridData.FILL, true, true);
		gd_smartFilterList.widthHint = 111;
		filterSetTable.setLayoutData(gd_smartFilterList);

		XmlBaseGroup root = (XmlBaseGroup) XmlBaseGroup.fromXML(PATH_PRINT_PREIX, XmlBaseGroup.class);
		// With no readable file, starts from an empty map, so the list is simply empty.
		if (root != null)
			filterSet = root.getChildren();
		else
			filterSet = new Hashtable();

		// Hashtable enumeration order is unspecified, so the rows follow neither file order nor
		// alphabetical order.
		Enumeration enumeration = filterSet.elements();
		while (enumeration.hasMoreElements()) {
			MyFilter filter = (MyFilter) enumeration.nextElement();
			TableItem item = new TableItem(filterSetTable, SWT.LEFT);
			item.setText(filter.getName());
		}

		// These handlers use fields such as propertyCombo, table and descriptionLabel that are
		// assigned further down. That works because no event fires until the shell is open, so any
		// new code must not trigger these handlers during construction.
		filterSetTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int idx = filterSetTable.getSelectionIndex();
				deleteFilterTool.setEnabled(idx > -1);
				if (idx < 0)
					return;
				String key = filterSetTable.getItem(idx).getText();
				selectedFilter = (MyFilter) filterSet.get(key);
				// A name with no map entry disables the editing inputs instead of leaving the
				// previous filter's items in play.
				if (selectedFilter != null) {
					displayFilterItems(selectedFilter);
					descriptionLabel.setText(selectedFilter.getDescription());
					newFilterTool.setEnabled(true);
					propertyCombo.setEnabled(true);
				} else {
					selectedFilter = null;
					descriptionLabel.setText("Please select a filter.");
					newFilterTool.setEnabled(false);
					propertyCombo.setEnabled(false);
				}
			}
		});

		descriptionLabel = new Label(listComposite, SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false));
		descriptionLabel.setText("Select smart filter.");

		SashForm filterSashForm = new SashForm(sashForm, SWT.NONE);
		// SashForm weights must match its child count at the moment of the call. Here the children
		// are listComposite and filterSashForm, which gives the list a quarter of the width.
		// Calling this before filterSashForm exists would throw.
		sashForm.setWeights(new int[] { 1, 3 });

		Composite filterComposite = new Composite(filterSashForm, SWT.NONE);
		GridLayout filterLayout = new GridLayout();
		// Nine columns fit the whole editor row on one line: Property label and combo, Condition
		// label and combo, Values label and text, add button, separator and remove button. The
		// item table below spans all nine.
		filterLayout.numColumns = 9;
		filterComposite.setLayout(filterLayout);

		Label propertyLabel = new Label(filterComposite, SWT.NONE);
		propertyLabel.setText("Property:");

		propertyCombo = new Combo(filterComposite, SWT.READ_ONLY);
		propertyCombo.setEnabled(false);
		propertyCombo.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false));
		// addFilterItem stores the selected index into this array, not its text.
		propertyCombo.setItems(CntrColumns.getInstance().getTextArray());
		propertyCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only ever enables the next input. Clearing or changing a property never disables
				// Condition or Values, which stay enabled once unlocked.
				int idx = propertyCombo.getSelectionIndex();
				if (idx > -1)
					conditionCombo.setEnabled(true);
				else
					conditionCombo.setEnabled(false);
			}
		});

		Label conditionLabel = new Label(filterComposite, SWT.NONE);
		conditionLabel.setText("Condition:");

		conditionCombo = new Combo(filterComposite, SWT.READ_ONLY);
		conditionCombo.setEnabled(false);
		conditionCombo.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false));
		conditionCombo.setItems(MyFilterItem.CONDITIONS);
		conditionCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				int idx = conditionCombo.getSelectionIndex();
				if (idx > -1)
					valuesText.setEnabled(true);
				else
					valuesText.setEnabled(false);
			}
		});

		Label valuesLabel = new Label(filterComposite, SWT.NONE);
		valuesLabel.setText("Values:");

		valuesText = new Text(filterComposite, SWT.BORDER);
		valuesText.setEnabled(false);
		valuesText.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false));
		valuesText.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				// Checked on key release, so the length already reflects the key just pressed. For
				// example, deleting the last character leaves length 0 and disables add.
				if (valuesText.getText().length() > 0)
					addItemButton.setEnabled(true);
				else
					addItemButton.setEnabled(false);
			}
		});

		addItemButton = new Button(filterComposite, SWT.NONE);
		addItemButton.setEnabled(false);
		// The item is added on mouse release rather than through a selection event. It is written
		// to the file straight after it joins the filter.
		addItemButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (selectedFilter != null) {
					addFilterItem(selectedFilter);
					saveFilterXML(selectedFilter);
				}
				super.mouseUp(e);
			}
		});
		addItemButton.setImage(ResourceImages.getImage("add.ico"));
		addItemButton.setToolTipText("ADD");

		Label label = new Label(filterComposite, SWT.SEPARATOR);
		label.setLayoutData(new GridData(SWT.DEFAULT, 20));

		removeItemButton = new Button(filterComposite, SWT.NONE);
		removeItemButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int index = table.getSelectionIndex();
				if (index < 0 || selectedFilter == null)
					return;
				// Model and table rows share indices because displayFilterItems builds one row per
				// item in list order, so the same index removes from both. With SWT.MULTI, only
				// the row at getSelectionIndex goes per click.
				selectedFilter.removeFilter(index);
				table.remove(index);
				saveFilterXML(selectedFilter);
			}
		});
		removeItemButton.setEnabled(false);
		removeItemButton.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		removeItemButton.setImage(ResourceImages.getImage("delete.ico"));
		removeItemButton.setToolTipText("REMOVE");

		table = new Table(filterComposite, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		table.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Enables remove only while a row is selected. After a removal the button can stay
				// enabled, and the index < 0 guard in its handler covers that.
				removeItemButton.setEnabled(table.getSelectionIndex() > -1);
			}
		});
		table.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 9, 1));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		TableColumn propertyColumn = new TableColumn(table, SWT.NONE);
		propertyColumn.setWidth(149);
		propertyColumn.setText("Property");

		TableColumn conditionColumn = new TableColumn(table, SWT.NONE);
		conditionColumn.setWidth(100);
		conditionColumn.setText("Condition");

		TableColumn valuesColumn = new TableColumn(table, SWT.NONE);
		valuesColumn.setWidth(183);
		valuesColumn.setText("Values");

		// One weight for this sash's single child, filterComposite.
		filterSashForm.setWeights(new int[] { 1 });

		Composite buttonComposite = new Composite(shlPrefixFilter, SWT.NONE);
		GridLayout buttonLayout = new GridLayout();
		buttonLayout.numColumns = 2;
		buttonComposite.setLayout(buttonLayout);
		GridData gd_buttonComposite = new GridData(SWT.RIGHT, GridData.FILL,
				true, false);
		gd_buttonComposite.heightHint = 40;
		buttonComposite.setLayoutData(gd_buttonComposite);

		Button btnOk = new Button(buttonComposite, SWT.NONE);
		btnOk.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Replaces the config's list instead of appending, so unchecked filters drop out.
				// Each checked row's filter is looked up by the row's text. For example, ticking
				// rows A and C yields the map's A then C, in row order.
				config.setFilters(new ArrayList<MyFilter>());

				for (int i = 0; i < filterSetTable.getItemCount(); i++) {
					if (filterSetTable.getItem(i).getChecked())
						config.addFilter(((MyFilter) filterSet.get(filterSetTable
								.getItem(i).getText())));
				}

				// Disposing the shell ends the event loop in open().
				shlPrefixFilter.dispose();
			}
		});
		GridData gd_btnOk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_btnOk.widthHint = 100;
		btnOk.setLayoutData(gd_btnOk);
		btnOk.setText("OK");
		// fills the second grid column
		new Label(buttonComposite, SWT.NONE);
		// Must run after the rows exist so that filters already in config appear ticked.
		chkTableItem();
	}

	/**
	 * Ticks each row whose text equals the name of some filter in config. Matching is by name, so
	 * a config filter with no row of that name is not shown and drops out if OK is pressed.
	 */
	private void chkTableItem() {
		for (int i = 0; i < filterSetTable.getItemCount(); i++) {
			for (int j = 0; j < config.getFilters().size(); j++) {
				MyFilter filter = config.getFilters().get(j);
				if (filterSetTable.getItem(i).getText().equals(filter.getName())) {
					filterSetTable.getItem(i).setChecked(true);
					break;
				}
			}
		}
	}

	/**
	 * Read, modify, write: loads the current file (or starts empty if there is none), puts the
	 * filter under its name, replacing any entry with the same name, and writes every entry back.
	 * Other filters already in the file are kept.
	 */
	private void saveFilterXML(MyFilter myFilter) {
		XmlBaseGroup root = new XmlBaseGroup();
		root = (XmlBaseGroup) XmlBaseGroup.fromXML(PATH_PRINT_PREIX,
				XmlBaseGroup.class);
		if (root == null) {
			root = new XmlBaseGroup();
		}
		root.getChildren().put(myFilter.getName(), myFilter);
		root.toXML(PATH_PRINT_PREIX);
	}

	private void displayFilterItems(MyFilter filter) {
		// Rebuilds the table from scratch so row i always shows filter item i, which removal by
		// index depends on.
		table.removeAll();
		for (int i = 0; i < filter.getFilters().size(); i++) {
			MyFilterItem filterItem = filter.getFilters().get(i);
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(filterItem.getItemString());
		}
	}

	private void addFilterItem(MyFilter filter) {
		// Stores the combo positions, not their text. For example, the third property with the
		// first condition and the value ABC becomes MyFilterItem(2, 0, "ABC"), which is appended
		// to the filter before the table is redrawn. The enabling sequence means both combos have
		// a selection before add can be enabled.
		int col = propertyCombo.getSelectionIndex();
		int condition = conditionCombo.getSelectionIndex();
		String value = valuesText.getText();
		MyFilterItem filterItem = new MyFilterItem(col, condition, value);
		filter.addFilter(filterItem);
		displayFilterItems(filter);
	}
}
