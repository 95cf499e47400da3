/*
 * A modal JFace dialog that lets the user set up to four filter rows for the container table of
 * the bay plan view, each row being a column, an operator and a value. Choosing a column or an
 * operator refills that row's value combo with the distinct cell values found under the table
 * column that has the same header. OK stays disabled until the first row gets an operator.
 * Pressing OK checks that short comparison operators have numeric values, then turns each complete
 * row into a ViewerFilter, which the caller reads back through getFilters() after the dialog
 * closes. Each filter reads one property of a ConBox element and compares it using the operator's
 * index.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.CntrTable;
import com.evratia.client.common.util.ConBox;
import com.evratia.client.common.util.Filter;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.SharedColors;
import com.evratia.server.StringUtils;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class FilterDialog extends Dialog {

	private static Logger log = Logger.getLogger(FilterDialog.class);

	/**
	 * Result of the dialog. It holds whatever setFilters() stored and is replaced by
	 * buildFilters() only when OK passes validation, so after Cancel it still holds the caller's
	 * array, or null.
	 */
	private ViewerFilter[] filters = null;
	/**
	 * Each row has three combos named by row number 1–4: a read-only column combo, a read-only
	 * operator combo, and an editable value combo that offers the column's existing values but
	 * also accepts typed text.
	 */
	private Combo value4Text = null;
	private Combo opr4Combo = null;
	private Combo column4Combo = null;
	private Combo value3Text = null;
	private Combo opr3Combo = null;
	private Combo column3Combo = null;
	private Combo value2Text = null;
	private Combo opr2Combo = null;
	private Combo column2Combo = null;
	private Combo value1Text = null;
	private Combo opr1Combo = null;
	private Combo column1Combo = null;
	private Button btn_ok = null;

	/**
	 * Captured once when the dialog object is created, so the dialog must be constructed while the
	 * bay plan view is the active workbench part, or the cast throws ClassCastException;
	 * valueComboReset() reads its table later.
	 */
	private BayPlanView bayplanView = (BayPlanView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();

	public FilterDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Nothing in the dialog reads this array to prefill the rows; it only matters as the value
	 * returned when OK is not pressed.
	 */
	public void setFilters(ViewerFilter[] fs) {
		this.filters = fs;
	}

	public ViewerFilter[] getFilters() {
		return this.filters;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		container.setLayout(gridLayout);

		Label label_init = new Label(container, SWT.NONE);
		label_init.setFont(SharedColors.SYSTEM_FONT_9);
		label_init.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		label_init.setText("※ Red is not included in the value of the filter."); //$NON-NLS-1$

		Group filtersGroup = new Group(container, SWT.NONE);
		filtersGroup.setFont(SharedColors.SYSTEM_FONT_10);
		filtersGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		GridLayout gridLayout_1 = new GridLayout();
		// Each line of the grid has four cells: row caption, column combo, operator combo and
		// value combo. The empty label below fills the caption cell of the heading line so the
		// three headings sit over their combos.
		gridLayout_1.numColumns = 4;
		filtersGroup.setLayout(gridLayout_1);
		filtersGroup.setText("Set filters"); //$NON-NLS-1$

		new Label(filtersGroup, SWT.NONE);

		Label columnLabel = new Label(filtersGroup, SWT.NONE);
		columnLabel.setFont(SharedColors.SYSTEM_FONT_10);
		columnLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		columnLabel.setAlignment(SWT.CENTER);
		columnLabel.setText("Column"); //$NON-NLS-1$

		Label columnLabel_1 = new Label(filtersGroup, SWT.NONE);
		columnLabel_1.setFont(SharedColors.SYSTEM_FONT_10);
		columnLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		columnLabel_1.setAlignment(SWT.CENTER);
		columnLabel_1.setText("Operator"); //$NON-NLS-1$

		Label columnLabel_2 = new Label(filtersGroup, SWT.NONE);
		columnLabel_2.setFont(SharedColors.SYSTEM_FONT_10);
		columnLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		columnLabel_2.setAlignment(SWT.CENTER);
		columnLabel_2.setText("Value"); //$NON-NLS-1$

		Label firstLabel = new Label(filtersGroup, SWT.NONE);
		firstLabel.setFont(SharedColors.SYSTEM_FONT_10);
		firstLabel.setText("First:"); //$NON-NLS-1$

		column1Combo = new Combo(filtersGroup, SWT.READ_ONLY);
		// btn_ok is created later, in createButtonsForButtonBar(), but this listener only runs on
		// user input, after both the dialog area and the button bar exist. The operator check
		// comes after the enabling steps so it can undo them: while row 1 has no operator, the
		// value field and OK are switched back off and the later rows' column combos are reset.
		column1Combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				valueComboReset(value1Text, column1Combo);
				value1Text.setEnabled(true);
				btn_ok.setEnabled(true);

				if (opr1Combo.getText().trim().length() == 0) {
					column2Combo.setText(""); //$NON-NLS-1$
					column3Combo.setText(""); //$NON-NLS-1$
					column4Combo.setText(""); //$NON-NLS-1$
					value1Text.setEnabled(false);
					btn_ok.setEnabled(false);
				}

			}
		});
		column1Combo.setFont(SharedColors.SYSTEM_FONT_10);
		column1Combo.setVisibleItemCount(10);
		GridData gd_column1Combo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_column1Combo.widthHint = 82;
		column1Combo.setLayoutData(gd_column1Combo);
		column1Combo.setItems(CntrColumns.getInstance().getTextArray());
		// select(0) makes every row start with column 0 shown and no operator; column 0 is also
		// the column that valueComboReset() sorts numerically.
		column1Combo.select(0);

		opr1Combo = new Combo(filtersGroup, SWT.READ_ONLY);
		// Same steps as the column listener, so choosing an operator also rebuilds the value list
		// for the column currently shown.
		opr1Combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				valueComboReset(value1Text, column1Combo);
				value1Text.setEnabled(true);
				btn_ok.setEnabled(true);

				if (opr1Combo.getText().trim().length() == 0) {
					column2Combo.setText(""); //$NON-NLS-1$
					column3Combo.setText(""); //$NON-NLS-1$
					column4Combo.setText(""); //$NON-NLS-1$
					value1Text.setEnabled(false);
					btn_ok.setEnabled(false);
				}

			}
		});
		opr1Combo.setFont(SharedColors.SYSTEM_FONT_10);
		GridData gd_opr1Combo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_opr1Combo.widthHint = 10;
		opr1Combo.setLayoutData(gd_opr1Combo);
		// getViewerFilter() uses the operator's position in Filter.CONDITIONS as the operator
		// code, while buttonPressed() decides numeric validation from the operator's text.
		opr1Combo.setItems(Filter.CONDITIONS);

		value1Text = new Combo(filtersGroup, SWT.BORDER);
		// This listener only ever enables OK; clearing the text does not disable it again.
		value1Text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				if (value1Text.getText().trim().length() != 0)
					btn_ok.setEnabled(true);
			}
		});
		value1Text.setFont(SharedColors.SYSTEM_FONT_10);
		GridData gd_value1Text = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_value1Text.widthHint = 151;
		value1Text.setLayoutData(gd_value1Text);
		// Value fields start disabled and are enabled by their row's listeners once a column or
		// operator is chosen.
		value1Text.setEnabled(false);

		Label firstLabel_1 = new Label(filtersGroup, SWT.NONE);
		firstLabel_1.setFont(SharedColors.SYSTEM_FONT_10);
		firstLabel_1.setText("Second:"); //$NON-NLS-1$

		column2Combo = new Combo(filtersGroup, SWT.READ_ONLY);
		// Unlike row 1, the listeners of rows 2–4 never touch the OK button; those rows are
		// checked only in buttonPressed().
		column2Combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				valueComboReset(value2Text, column2Combo);
				value2Text.setEnabled(true);

				// Without an operator on the second row, the third and fourth rows are blanked and
				// disabled, so they drop out of buildFilters().
				if (opr2Combo.getText().trim().length() == 0) {
					column3Combo.setText(""); //$NON-NLS-1$
					value3Text.setEnabled(false);
					column4Combo.setText(""); //$NON-NLS-1$
					value4Text.setEnabled(false);
					value2Text.setEnabled(false);
				}

			}
		});
		column2Combo.setFont(SharedColors.SYSTEM_FONT_10);
		column2Combo.setVisibleItemCount(10);
		column2Combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		column2Combo.setItems(CntrColumns.getInstance().getTextArray());
		column2Combo.select(0);

		opr2Combo = new Combo(filtersGroup, SWT.READ_ONLY);
		opr2Combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				value2Text.setEnabled(true);
				valueComboReset(value2Text, column2Combo);

				if (opr2Combo.getText().trim().length() == 0) {
					column3Combo.setText(""); //$NON-NLS-1$
					value3Text.setEnabled(false);
					column4Combo.setText(""); //$NON-NLS-1$
					value4Text.setEnabled(false);
					value2Text.setEnabled(false);
				}

			}
		});
		opr2Combo.setFont(SharedColors.SYSTEM_FONT_10);
		GridData gd_opr2Combo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_opr2Combo.widthHint = 10;
		opr2Combo.setLayoutData(gd_opr2Combo);
		opr2Combo.setItems(Filter.CONDITIONS);

		value2Text = new Combo(filtersGroup, SWT.BORDER);
		value2Text.setFont(SharedColors.SYSTEM_FONT_10);
		value2Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		value2Text.setEnabled(false);

		Label thirdLabel = new Label(filtersGroup, SWT.NONE);
		thirdLabel.setFont(SharedColors.SYSTEM_FONT_10);
		thirdLabel.setText("Third:"); //$NON-NLS-1$

		column3Combo = new Combo(filtersGroup, SWT.READ_ONLY);
		column3Combo.addSelectionListener(new SelectionAdapter() {
			// Besides clearing row 4, a row 3 without an operator also disables row 4's column and
			// operator combos.
			@Override
			public void widgetSelected(SelectionEvent e) {
				valueComboReset(value3Text, column3Combo);
				value3Text.setEnabled(true);
				if (opr3Combo.getText().trim().length() == 0) {
					column4Combo.setEnabled(false);
					opr4Combo.setEnabled(false);
					column4Combo.setText(""); //$NON-NLS-1$
					value4Text.setEnabled(false);
					value3Text.setEnabled(false);
				}
			}
		});
		column3Combo.setFont(SharedColors.SYSTEM_FONT_10);
		column3Combo.setVisibleItemCount(10);
		column3Combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		column3Combo.setItems(CntrColumns.getInstance().getTextArray());
		column3Combo.select(0);

		opr3Combo = new Combo(filtersGroup, SWT.READ_ONLY);
		opr3Combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				value3Text.setEnabled(true);
				valueComboReset(value3Text, column3Combo);
				if (opr3Combo.getText().trim().length() == 0) {
					column4Combo.setEnabled(false);
					opr4Combo.setEnabled(false);
					column4Combo.setText(""); //$NON-NLS-1$
					value4Text.setEnabled(false);
					value3Text.setEnabled(false);
				}
			}
		});
		opr3Combo.setFont(SharedColors.SYSTEM_FONT_10);
		GridData gd_opr3Combo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_opr3Combo.widthHint = 10;
		opr3Combo.setLayoutData(gd_opr3Combo);
		opr3Combo.setItems(Filter.CONDITIONS);

		value3Text = new Combo(filtersGroup, SWT.BORDER);
		value3Text.setFont(SharedColors.SYSTEM_FONT_10);
		value3Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		value3Text.setEnabled(false);

		Label fourthLabel = new Label(filtersGroup, SWT.NONE);
		fourthLabel.setFont(SharedColors.SYSTEM_FONT_10);
		fourthLabel.setText("Fourth:"); //$NON-NLS-1$

		column4Combo = new Combo(filtersGroup, SWT.READ_ONLY);
		column4Combo.addSelectionListener(new SelectionAdapter() {
			// Row 4 has no later row to reset, so it only keeps its own value field in step with
			// its operator.
			@Override
			public void widgetSelected(SelectionEvent e) {
				valueComboReset(value4Text, column4Combo);
				value4Text.setEnabled(true);
				if (opr4Combo.getText().trim().length() == 0)
					value4Text.setEnabled(false);
			}
		});
		column4Combo.setFont(SharedColors.SYSTEM_FONT_10);
		column4Combo.setVisibleItemCount(10);
		column4Combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		column4Combo.setItems(CntrColumns.getInstance().getTextArray());
		column4Combo.select(0);

		opr4Combo = new Combo(filtersGroup, SWT.READ_ONLY);
		opr4Combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				value4Text.setEnabled(true);
				valueComboReset(value4Text, column4Combo);
				if (opr4Combo.getText().trim().length() == 0)
					value4Text.setEnabled(false);
			}
		});
		opr4Combo.setFont(SharedColors.SYSTEM_FONT_10);
		GridData gd_opr4Combo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_opr4Combo.widthHint = 10;
		opr4Combo.setLayoutData(gd_opr4Combo);
		opr4Combo.setItems(Filter.CONDITIONS);

		value4Text = new Combo(filtersGroup, SWT.BORDER);
		value4Text.setFont(SharedColors.SYSTEM_FONT_10);
		value4Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		value4Text.setEnabled(false);

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Created disabled; only the row 1 listeners, or typing a non-blank first value, enable
		// it.
		btn_ok = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		btn_ok.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels instead of one computed from the controls.
		return new Point(445, 265);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Filters"); //$NON-NLS-1$
		newShell.setImage(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/32/Editor_Tool_Filter_s.png").createImage());
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Cancel skips validation and goes straight to the superclass, leaving filters unchanged.
		if (buttonId == IDialogConstants.OK_ID) {
			// Rows are checked in order and the first failure stops the check. A blank operator,
			// "=" and "<>" are exempt. Any other operator whose trimmed text is shorter than 3
			// characters needs a value that CheckNumber() accepts. Example: ">=" with "12a" shows
			// the warning, focuses value 1 and returns before super.buttonPressed(), so the dialog
			// stays open; ">=" with "-3.5" passes. An empty value fails too, because the pattern
			// needs a digit.
			if (!"<>".equals(opr1Combo.getText()) && !"=".equals(opr1Combo.getText())) {
				if (opr1Combo.getText().trim().length() > 0) {
					if(opr1Combo.getText().trim().length() < 3 && !CheckNumber(value1Text.getText()))
					{
						MessageDialog.openWarning(getShell(), Messages.CEDITOR_HEAD + " - " + Messages.NOT_NUMBER, "[" + value1Text.getText() + "] - " + Messages.ONLY_NUMBER);
						value1Text.setFocus();
						return;
					}
				}
			}
			if (!"<>".equals(opr2Combo.getText()) && !"=".equals(opr2Combo.getText())) {
				if (opr2Combo.getText().trim().length() > 0) {
					if(opr2Combo.getText().trim().length() < 3 && !CheckNumber(value2Text.getText()))
					{
						MessageDialog.openWarning(getShell(), Messages.CEDITOR_HEAD + " - " + Messages.NOT_NUMBER, "[" + value2Text.getText() + "] - " + Messages.ONLY_NUMBER);
						value2Text.setFocus();
						return;
					}
				}
			}
			if (!"<>".equals(opr3Combo.getText()) && !"=".equals(opr3Combo.getText())) {
				if (opr3Combo.getText().trim().length() > 0) {
					if(opr3Combo.getText().trim().length() < 3 && !CheckNumber(value3Text.getText()))
					{
						MessageDialog.openWarning(getShell(), Messages.CEDITOR_HEAD + " - " + Messages.NOT_NUMBER, "[" + value3Text.getText() + "] - " + Messages.ONLY_NUMBER);
						value3Text.setFocus();
						return;
					}
				}
			}
			if (!"<>".equals(opr4Combo.getText()) && !"=".equals(opr4Combo.getText())) {
				if (opr4Combo.getText().trim().length() > 0) {
					if(opr4Combo.getText().trim().length() < 3 && !CheckNumber(value4Text.getText()))
					{
						MessageDialog.openWarning(getShell(), Messages.CEDITOR_HEAD + " - " + Messages.NOT_NUMBER, "[" + value4Text.getText() + "] - " + Messages.ONLY_NUMBER);
						value4Text.setFocus();
						return;
					}
				}
			}
			// Built only after all four rows pass. It is null if buildFilters() caught an
			// exception, and the dialog still closes with OK.
			this.filters = buildFilters();
		}
		// For OK this reaches okPressed(), which closes the dialog with the OK return code.
		super.buttonPressed(buttonId);
	}

	private boolean CheckNumber(String RegText) {
		// matches() requires the whole string to fit: an optional minus, digits, then an optional
		// fraction. "42" and "-0.5" pass; "1.", ".5", "+3" and " 4" fail, since the value text is
		// not trimmed first.
		Pattern pattern = Pattern.compile("^(-?\\d+(\\.\\d+)?)"); //$NON-NLS-1$
		Matcher matcher = pattern.matcher(RegText);
		if (matcher.matches()) {
			return true;
		}

		return false;
	}

	/**
	 * One filter per row, in row order. A row counts only when both its column text and its
	 * operator text are non-empty. The column combos start with item 0 selected, so in practice a
	 * row is counted once it has an operator, or dropped when its column text is cleared.
	 */
	private ViewerFilter[] buildFilters() {
		List<ViewerFilter> list = new ArrayList<ViewerFilter>();
		Combo[][] rows = { { column1Combo, opr1Combo, value1Text }, { column2Combo, opr2Combo, value2Text },
				{ column3Combo, opr3Combo, value3Text }, { column4Combo, opr4Combo, value4Text } };

		try {
			for (Combo[] row : rows) {
				// The column and the operator are passed as selection indexes and the value as
				// raw, untrimmed text.
				if (!StringUtils.isEmpty(row[0].getText()) && !StringUtils.isEmpty(row[1].getText()))
					list.add(this.getViewerFilter(row[0].getSelectionIndex(), row[1].getSelectionIndex(), row[2].getText()));
			}
		} catch (Exception e) {
			// An exception in any row discards all rows: it is logged and null is returned instead
			// of a partial array.
			log.error(e);
			return null;
		}

		return list.toArray(new ViewerFilter[list.size()]);
	}

	private void valueComboReset(Combo valueCombo, Combo columnCombo) {

		// Clears the previous column's values before the list is refilled.
		valueCombo.removeAll();

		List<String> DupValues = new ArrayList<String>();

		TreeListTableViewer viewer = bayplanView.getViewer();
		ArrayList<TreeListColumn> columnList = viewer.getTable().getColumns().getAll();
		TreeListColumn IndexColumn = null;

		// find the table column whose header matches the selected column name
		for (int x = 0; x < columnList.size(); x++) {
			// The match is on exact header text, so the combo item must equal the table column's
			// header; if no header matches, IndexColumn stays null.
			if (columnList.get(x).getText().equals(columnCombo.getText())) {
				IndexColumn = columnList.get(x);
				break;
			}
		}

		// Collects each distinct cell value of that column across all table rows, turned into text
		// with + "", in row order until the sort below.
		for (int x = 0; x < viewer.getTable().getRows().getAll().size(); x++) {
			if (!DupValues.contains(viewer.getTable().getRows().getAll().get(x).getCell(IndexColumn).getValue())) {
				DupValues.add(viewer.getTable().getRows().getAll().get(x).getCell(IndexColumn).getValue() + "");
			}
		}

		// lane일 경우에만 숫자가 먼저 정렬
		if (columnCombo.getSelectionIndex() == 0) {
			// The column 0 comparator compares all-digit strings numerically and puts them before
			// any other string; the rest compare as plain strings. Example: "10", "A1", "2", "1"
			// sorts to "1", "2", "10", "A1", while the plain sort below would give "1", "10", "2",
			// "A1".
			Collections.sort(DupValues, new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					boolean n1 = o1.matches("\\d+"); //$NON-NLS-1$
					boolean n2 = o2.matches("\\d+"); //$NON-NLS-1$
					if (n1 && n2)
						return Double.compare(Double.parseDouble(o1), Double.parseDouble(o2));
					if (n1 != n2)
						return n1 ? -1 : 1;
					return o1.compareTo(o2);
				}
			});
		} else {
			Collections.sort(DupValues);
		}

		String[] items = new String[DupValues.size()];
		items = DupValues.toArray(items);
		valueCombo.setItems(items);

		// For column 0, "1" is then moved to the top; this changes the order only when another
		// all-digit value sorts before it, e.g. "0", "1", "2" becomes "1", "0", "2".
		if (columnCombo.getSelectionIndex() == 0 && valueCombo.indexOf("1") >= 0) { //$NON-NLS-1$
			valueCombo.remove("1"); //$NON-NLS-1$
			valueCombo.add("1", 0); //$NON-NLS-1$
		}

	}

	/**
	 * property is the column index passed to CntrTable.getVContainerProperty(), operator is the
	 * index into Filter.CONDITIONS, and value is the typed text; the returned filter keeps all
	 * three. Each element is cast to ConBox without a check, so the viewer's elements must be
	 * ConBox.
	 */
	private ViewerFilter getViewerFilter(final int property, final int operator, final String value) {
		return new ViewerFilter() {

			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				ConBox cn = (ConBox) element;
				String propertyValue = CntrTable.getVContainerProperty(cn, property);

				// Codes 0 and 1 are equal and not equal, both ignoring case. Codes 2 to 5 are >,
				// <, >= and <= on floats. Codes 6 to 8 are contains, startsWith and endsWith, and
				// these are case-sensitive. Example: property "ABC" with value "abc" passes code 0
				// but fails code 6.
				switch (operator) {
				case 0:
					return propertyValue.equalsIgnoreCase(value);
				case 1:
					return !propertyValue.equalsIgnoreCase(value);
				case 2:
					// If either side is empty, the element is filtered out rather than compared.
					// Example: property "20.5" with value "20" passes codes 2 and 4 and fails
					// codes 3 and 5.
					if(!StringUtils.isEmpty(propertyValue) && !StringUtils.isEmpty(value))
					{
						Float setfilter = Float.parseFloat(propertyValue);
						Float valuefilter = Float.parseFloat(value);
						if(setfilter > valuefilter)
						{
							return true;
						}
						else
						{
							return false;
						}	
					}
					else
					{
						return false;
					}
				case 3:
					if(!StringUtils.isEmpty(propertyValue) && !StringUtils.isEmpty(value))
					{
						Float setfilter = Float.parseFloat(propertyValue);
						Float valuefilter = Float.parseFloat(value);
						if(setfilter < valuefilter)
						{
							return true;
						}
						else
						{
							return false;
						}	
					}
					else
					{
						return false;
					}
				case 4:
					if(!StringUtils.isEmpty(propertyValue) && !StringUtils.isEmpty(value))
					{
						Float setfilter = Float.parseFloat(propertyValue);
						Float valuefilter = Float.parseFloat(value);
						if(setfilter >= valuefilter)
						{
							return true;
						}
						else
						{
							return false;
						}	
					}
					else
					{
						return false;
					}
				case 5:
					if(!StringUtils.isEmpty(propertyValue) && !StringUtils.isEmpty(value))
					{
						Float setfilter = Float.parseFloat(propertyValue);
						Float valuefilter = Float.parseFloat(value);
						if(setfilter <= valuefilter)
						{
							return true;
						}
						else
						{
							return false;
						}	
					}
					else
					{
						return false;
					}
				case 6:
					return propertyValue.contains(value);
				case 7:
					return propertyValue.startsWith(value);
				case 8:
					return propertyValue.endsWith(value);

				}

				// Any other operator index, including -1 from a combo with no selection, hides
				// every element.
				return false;
			}
		};
	}

}
