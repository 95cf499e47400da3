/*
 * Shows and edits a vessel's wind-pressure rows, which DataManager.getMyVessel() keeps in a map
 * from Float trim to a list of WindPress entries. A combo picks either "All", which joins every
 * group in ascending trim order, or one group whose df3-formatted key matches the combo text.
 * getData rebuilds the shown list, refills the combo and sets the list as the table input, and the
 * add, delete, clear and import actions all end by calling it. In All mode, editing a row's trim
 * moves the row between groups through IsInclude, and a group left empty is removed from the map.
 * Excel and CSV imports are checked row by row and, only if every row passes, replace the whole
 * map.
 */
package com.evratia.client.define.view.stowage;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.function.DataEditor;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.define.view.stowage.dialog.WindPressDialog;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.WindPress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;

public class WindPressureView extends AbstractView {
	private ProfileTableComposite table;

	public static final String ID = "com.evratia.client.define.view.stowage.WindPressureView";
	public static final String TITLE = "Wind Press";
	/**
	 * Parallel arrays of seven entries filled by getColumnProperties; entry i of each describes
	 * table column i.
	 */
	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;
	/**
	 * Rows now in the table; getData replaces it on every refresh, and in single-trim mode it is
	 * the list returned by getWindPresses for that trim.
	 */
	private ArrayList<WindPress> list;

	private String tempFloat = "0.000";
	private ToolBar toolBarWind;
	private SetupRadioButton btnTrimmed;
	/**
	 * Compared as text with element 1 of the viewer's LastEditValue to decide whether a finished
	 * cell edit should run IsInclude.
	 */
	private static final String TRIM_FIELD_IDX = "2";

	/**
	 * Item 0 is always "All"; the rest are the map's trim keys in ascending order as df3 text,
	 * rebuilt by initCombo.
	 */
	private CCombo comboWind;
	private Label lblTrim;

	private Composite childComp;

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());

		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		parentComp.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
			}

			// Pulls focus into the content composite, which takes it from an open cell editor so
			// that its focusLost handler runs.
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}

			public void mouseDoubleClick(MouseEvent e) {

			}
		});
		
		this.childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		getColumnProperties();
		// Total table width sets the setup row's width: 50+100+100+140+140+140+0 = 670, so the two
		// setup cells get 200 and 470.
		int iWidth = 0;
		for (int i = 0; i < columnWidth.length; i++) {
			iWidth += columnWidth[i];
		}

		int[] iSetupSize = new int[] { 200, iWidth - 200 };
		// One labelled row with a single radio control, which setSetupGrid reads from slot 0.
		Object[] setupControls = createSetupTable(childComp, new String[] { "Use Trimmed Data" }, iSetupSize, new EDIT_TYPE[] { EDIT_TYPE.RADIO });
		setSetupGrid(setupControls);

		Label emptyLabel2 = new Label(childComp, SWT.NONE);

		Composite centerComp = new Composite(childComp, SWT.NONE);
		GridData gd_CenterComp = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		centerComp.setLayoutData(gd_CenterComp);
		centerComp.setBackground(ResourceColor.WHITE);
		// Three cells in one row: the trim label, the trim combo and the toolbar.
		GridLayout gl_centerComp = new GridLayout(3, false);
		gl_centerComp.verticalSpacing = 0;
		gl_centerComp.marginHeight = 0;
		centerComp.setLayout(gl_centerComp);

		Composite trimComp = new Composite(centerComp, SWT.NONE);
		// trimComp has no layout, so the label is placed by absolute location and size.
		lblTrim = new Label(trimComp, SWT.NONE);
		lblTrim.setLocation(0, 0);
		lblTrim.setSize(30, 15);
		lblTrim.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblTrim.setText("Trim");

		comboWind = new CCombo(centerComp, SWT.BORDER);
		// Fills the combo before the first select so that index 0 is "All".
		initCombo();
		comboWind.select(0);
		comboWind.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter after typing a trim shows that group without picking it from the list.
				if (e.character == '\r') {
					getData();
				}
			}
		});

		comboWind.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getData();
			}
		});

		this.toolBarWind = new ToolBar(centerComp, SWT.FLAT);
		// Spans two rows and hugs the bottom-right, keeping the buttons apart from the combo.
		GridData gd_toolBarWind = new GridData(SWT.RIGHT, SWT.BOTTOM, true, false, 1, 2);
		toolBarWind.setLayoutData(gd_toolBarWind);
		toolBarWind.setBackground(ResourceColor.WHITE);
		
		ToolItem setItemOther = new ToolItem(toolBarWind, SWT.NONE);
		setItemOther.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setOtherInformationAction();
			}

		});
		setItemOther.setImage(ICF.getImage("common/add.png"));
		
		ToolItem addItemWindPress = new ToolItem(toolBarWind, SWT.NONE);
		addItemWindPress.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				addTableItemAction();
			}

		});
		addItemWindPress.setImage(ICF.getImage("common/add.png"));

		ToolItem delItemWindPress = new ToolItem(toolBarWind, SWT.NONE);
		delItemWindPress.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// delItem only refreshes the combo, so getData must follow to reload the table.
				delItem();
				getData();
			}

		});
		delItemWindPress.setImage(ICF.getImage("common/del.png"));

		createWindPressureTable(childComp);
		createCenterButton(childComp);

		// Registers for data changes; dispose removes it again.
		DataManager.setDataManagerListener(this);

		comboWind.select(0);

		getData();

		setSelectionListner(parent);
		
		// The scrolled composite sizes its scroll range from the child's packed size, so pack must
		// come before setContent.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	protected void setOtherInformationAction() {
		WindPressDialog otherDialog = new WindPressDialog();
		otherDialog.open();
	}

	@Override
	public void ChangeToPlus() {
		ChangeSign(table, true);
	}

	@Override
	public void ChangeToMinus() {
		ChangeSign(table, false);
	}

	private void setSetupGrid(Object[] obj) {

		this.btnTrimmed = (SetupRadioButton) obj[0];

		// The radio starts from the TableBasis flag and the listener writes every change back, so
		// the setting lives in TableBasis, not in this view.
		this.btnTrimmed.setYes(TableBasis.getInstance().isUseTrimmedInWind());

		this.btnTrimmed.setRadioListner(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				if (btnTrimmed.isYes()) {
					TableBasis.getInstance().setUseTrimmedInWind(true);
				} else {
					TableBasis.getInstance().setUseTrimmedInWind(false);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

	}

	private void initCombo() {
		// Keeps the current text so the same trim can be reselected after the items are rebuilt.
		String temp = comboWind.getText();

		comboWind.removeAll();
		comboWind.add("All");

		Set key = DataManager.getMyVessel().getWindPresses().keySet();
		ArrayList listKey = new ArrayList(0);
		Iterator iterator = key.iterator();
		while (iterator.hasNext()) {
			listKey.add((Float) iterator.next());
		}
		// Numeric ascending order; keys are Floats, so 0.5 sorts before 1.2.
		Collections.sort(listKey);

		for (int i = 0; i < listKey.size(); i++) {
			comboWind.add(df3.format(listKey.get(i)));
		}

		// The earlier choice is restored only if its trim still exists as a key.
		if (comboWind.indexOf(temp) != -1) {
			comboWind.select(comboWind.indexOf(temp));
		}

	}

	private void createWindPressureTable(Composite parent) {

		// Reloads the column arrays so this method does not depend on an earlier call.
		getColumnProperties();

		Composite windComp = new Composite(parent, SWT.NONE);
		windComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		 table = new ProfileTableComposite(windComp, SWT.NONE, true);

		table.GetTableViewer().setView(this);

		// 편집을 할수 없는 셀
		table.GetTableViewer().setNoEditCell(new int[] { 1 });
		table.setTableColumn(columnProperties, columnWidth, columnStyle);

		// Entry i is the verify pattern for column i; the WaterLine Length column gets an empty
		// pattern.
		String[] temp = new String[columnProperties.length];
		temp[0] = "[\\w-_,]*";
		temp[1] = "[ \\d.-]*";
		temp[2] = "[\\d.]*";
		temp[3] = "[\\d.]*";
		temp[4] = "[ \\d.-]*";
		temp[6] = "[\\d.]*";

		temp[5] = "";
		table.GetTableViewer().setVerifyStrings(temp);
		table.setContentProvider(new ArrayContentProvider());
		table.setLabelProvider(new ProfileLabelProvider());

		// Re-file the edited row under its trim once editing of column 2 ends
		TextCellEditor editText = table.GetTableViewer().getEditText();
		Text text = (Text) editText.getControl();
		text.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				// Acts only when a cell is selected and element 1 of the last edit equals
				// TRIM_FIELD_IDX.
				if (table.getGrid().getCellSelectionCount() > 0 && table.GetTableViewer().LastEditValue()[1].equals(TRIM_FIELD_IDX)) {
					// Element 1 of the last edit becomes the x (column) and element 0 the y, which
					// IsInclude uses as the row index.
					IsInclude(new Point(Integer.valueOf((table.GetTableViewer().LastEditValue()[1])), Integer.valueOf((table.GetTableViewer().LastEditValue()[0]))));
				}
			}

			public void focusGained(FocusEvent e) {

			}
		});

	}

	/**
	 * Refiles the row at p.y after its trim changed. In All mode, if the new trim has no combo
	 * entry, the row gets a new one-row group. Otherwise it is appended to the group whose df3
	 * text matches. It is then taken out of the group matching element 3 of the last edit.
	 * Example: a row moved from trim 0.5 to 1.2, with no 1.2 group, lands in a new 1.2 group. The
	 * 0.5 group loses it and is dropped if that leaves it empty.
	 */
	private void IsInclude(Point p) {

		if (comboWind.getText().equals("All")) {
			// Snapshot of the keys taken before the map is changed below.
			Set key = DataManager.getMyVessel().getWindPresses().keySet();
			ArrayList listKey = new ArrayList(0);
			Iterator iterator = key.iterator();
			while (iterator.hasNext()) {
				listKey.add(iterator.next());
			}

			if (comboWind.indexOf(df3.format(((WindPress) table.getGrid().getItem(p.y).getData()).getTrim())) == -1) {
				ArrayList arr = new ArrayList(0);
				arr.add(table.getData().get(p.y));

				// put replaces any list already stored under exactly this Float key.
				DataManager.getMyVessel().getWindPresses().put(((WindPress) table.getData().get(p.y)).getTrim(), arr);

				for (int i = 0; i < listKey.size(); i++) {
					// Groups are matched by df3 text, not by Float equality, so a parsed value
					// that formats the same still finds its key.
					if (df3.format(listKey.get(i)).equals(df3.format(Float.parseFloat(table.GetTableViewer().LastEditValue()[3])))) {
						DataManager.getMyVessel().getWindPresses((Float) listKey.get(i)).removeAll(arr);

						// Empty groups are removed so the combo and the All list never show a trim
						// with no rows.
						if (DataManager.getMyVessel().getWindPresses((Float) listKey.get(i)).size() < 1) {
							DataManager.getMyVessel().getWindPresses().remove((Float) listKey.get(i));
						}
					}
				}

				comboWind.add(df3.format(((WindPress) table.getData().get(p.y)).getTrim()));
				getData();
			} else {
				for (int i = 0; i < listKey.size(); i++) {
					if (df3.format(listKey.get(i)).equals(df3.format(((WindPress) table.getGrid().getItem(p.y).getData()).getTrim()))) {
						DataManager.getMyVessel().getWindPresses((Float) listKey.get(i)).add(table.getData().get(p.y));
						break;
					}
				}

				for (int i = 0; i < listKey.size(); i++) {
					if (df3.format(listKey.get(i)).equals(df3.format(Float.parseFloat(table.GetTableViewer().LastEditValue()[3])))) {
						// remove(Object) drops only the first matching element of that group.
						DataManager.getMyVessel().getWindPresses((Float) listKey.get(i)).remove(table.getData().get(p.y));

						if (DataManager.getMyVessel().getWindPresses((Float) listKey.get(i)).size() < 1) {
							DataManager.getMyVessel().getWindPresses().remove((Float) listKey.get(i));
						}
						break;
					}
				}

			}
		} else {
			// Outside All mode no group changes; the row's trim is set from element 3 of the last
			// edit after a round trip through df3 formatting.
			String lastValue = df3.format(Float.parseFloat(table.GetTableViewer().LastEditValue()[3]));
			((WindPress) table.getGrid().getItem(p.y).getData()).setTrim(Float.parseFloat(lastValue));
		}
		
		getData();
	}

	@Override
	public void addTableItemAction() {
		// The new row's constructor text is one past the row count, e.g. "4" when three rows are
		// shown.
		int size = table.getGrid().getItemCount() + 1;
		WindPress windPress = new WindPress(size + "");

		windPress.setDraft(0.000f);
		windPress.setWindArea(0.000f);
		windPress.setHeelLever(0.000f);
		windPress.setWaterLineLength(0.000f);

		if (comboWind.getText().equals("All")) {
			// In All mode new rows always go to the 0.000 trim group, which is created if missing.
			windPress.setTrim(0.000f);

			if (DataManager.getMyVessel().getWindPresses().get(0.000f) != null) {
				DataManager.getMyVessel().getWindPresses(0.000f).add(windPress);
			} else {
				ArrayList arr = new ArrayList(0);
				arr.add(windPress);
				DataManager.getMyVessel().getWindPresses().put(0.000f, arr);
			}
		} else {
			// Empty combo text counts as "0"; text that is not a number makes Float.valueOf throw
			// NumberFormatException.
			Float trim = Float.valueOf(NullChecker.fixNullOrEmpty(comboWind.getText(), "0"));
			// The group shown, as in getData, else a new group under the typed trim.
			Float shown = trimKeyShown(DataManager.getMyVessel().getWindPresses(), comboWind.getText());
			if (shown != null) {
				trim = shown;
			}
			windPress.setTrim(trim);
			// The map is keyed by Float, so get needs the exact key value; reusing the shown
			// group's key prevents a second group that only differs in float bits.
			if (DataManager.getMyVessel().getWindPresses().get(trim) != null) {
				((ArrayList) DataManager.getMyVessel().getWindPresses().get(trim)).add(windPress);
			} else {
				ArrayList arr = new ArrayList(0);
				arr.add(windPress);
				DataManager.getMyVessel().getWindPresses().put(trim, arr);
			}
		}

		getData();
		initCellFocus(table);
	}

	@Override
	public void delTableItemAction() {
		if (comboWind.getText().equals("All")) {
			// Indexes are positions in list, which in All mode is all groups joined in trim order.
			ArrayList indexes = table.getSelectionIndexes();
			for (int i = 0; i < indexes.size(); i++) {
				WindPress windPress = list.get((Integer) indexes.get(i));
				float temp = windPress.getTrim();
				DataManager.getMyVessel().getWindPresses(temp).remove(windPress);

				if (DataManager.getMyVessel().getWindPresses(temp).size() == 0) {
					// The float is boxed so the map removes the key rather than an index.
					DataManager.getMyVessel().getWindPresses().remove(Float.valueOf(temp));
				}
			}
		} else {
			// Outside All mode the removal works on list, the group getData set for the shown
			// trim.
			DataEditor.removeItems(list, table.getSelectionIndexes());
		}
		getData();
	}

	@Override
	public void resetData() {
		getData();
	}

	public void delItem() {

		for (int i = 0; i < table.getGrid().getItemCount(); i++) {
			// The last column is hidden (width 0); a row whose text there is "Y" is marked for
			// deletion.
			if (table.getGrid().getItem(i).getText(table.getGrid().getColumnCount() - 1).equals("Y")) {
				float temp = ((WindPress) table.getGrid().getItem(i).getData()).getTrim();

				DataManager.getMyVessel().getWindPresses(temp).remove(table.getGrid().getItem(i).getData());

				if (DataManager.getMyVessel().getWindPresses(temp).size() == 0) {
					DataManager.getMyVessel().getWindPresses().remove(Float.valueOf(temp));
				}
			}
		}
		initCombo();

	}

	@Override
	public void dispose() {
		// Unregisters before the parent disposes so DataManager no longer calls back into a
		// disposed view.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	private void getData() {

		Set key = DataManager.getMyVessel().getWindPresses().keySet();
		ArrayList listKey = new ArrayList(0);
		Iterator iterator = key.iterator();
		while (iterator.hasNext()) {
			listKey.add((Float) iterator.next());
		}
		Collections.sort(listKey);

		list = new ArrayList<WindPress>(0);

		// In All mode each entry's trim is overwritten with its group key, so the delete code,
		// which finds groups by getTrim, always hits the right key.
		if (comboWind.getText().equals("All")) {
			for (int i = 0; i < listKey.size(); i++) {

				for (int k = 0; k < DataManager.getMyVessel().getWindPresses((Float) listKey.get(i)).size(); k++) {
					((WindPress) DataManager.getMyVessel().getWindPresses((Float) listKey.get(i)).get(k)).setTrim((Float) listKey.get(i));
				}
				list.addAll((ArrayList) DataManager.getMyVessel().getWindPresses().get((Float) listKey.get(i)));
			}
		} else {
			for (int i = 0; i < listKey.size(); i++) {
				// If two keys format to the same df3 text, the later one in sorted order wins.
				if (comboWind.getText().equals(df3.format(listKey.get(i)))) {
					list = DataManager.getMyVessel().getWindPresses((Float) listKey.get(i));
				}
			}
		}

		// The combo is rebuilt after every load so it tracks keys added or removed by any action.
		initCombo();
		table.setInput(list);

	}

	private void getColumnProperties() {
		// Index 0 is the row number and index 6 is the hidden deletion marker; CheckImportedList
		// compares file headers against indexes 1 to 5.
		columnProperties = new String[] { "No.", "Trim(m)", "Draft(m)", "Wind Area(㎡)", "Heel Lever(m)", "WaterLine Length(m)", "" };

		columnWidth = new int[] { 50, 100, 100, 140, 140, 140, 0 };

		columnStyle = new int[] { SWT.CENTER, SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

	}

	@Override
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}

	@Override
	public void excelAction() {
		super.ExcelAction(TITLE);
	}

	@Override
	public void CSVAction() {
		super.CSVAction(TITLE);
	}

	@Override
	public void excelImportAction() {
		ArrayList<String[]> list = null;

		try {
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}

		// A null list leads to the warning; reading errors leave list null as well.
		if (list == null) {
			MessageDialog.openWarning(table.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, true);
		}
	}

	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;

		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}

		if (list == null) {
			MessageDialog.openWarning(table.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, false);
		}
	}

	@Override
	public void printAction() {

	}

	@Override
	public void changeVesselCode() {
		getData();

	}

	@Override
	public void clearAction() {

		// The map is emptied only when ClearAction returns true.
		if (super.ClearAction(TITLE)) {
			DataManager.getMyVessel().getWindPresses().clear();
			getData();
		}
	}

	@Override
	public void closeAction() {
		// Hides this view on its workbench page.
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {

		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();

		ArrayList<WindPress> windList = new ArrayList<WindPress>();

		boolean bFlag = true;
		// Imported files carry five columns, Trim to WaterLine Length, with no row number or
		// marker column.
		int columnCount = 5;

		// An empty file fails with no line numbers, so only "Importing Failed." is shown.
		if (list.size() < 1) {
			bFlag = false;
		}

		if (bFlag) {
			// Check First Row
			if (list.get(0).length != columnCount) {
				bFlag = false;
				columnCountErrorList.add(1);
			} else if (!list.get(0)[0].trim().equals(columnProperties[1])) {
				bFlag = false;
				InvalidDataList.add(1);
			} else if (!list.get(0)[1].trim().equals(columnProperties[2])) {
				bFlag = false;
				InvalidDataList.add(1);
			} else if (!list.get(0)[2].trim().equals(columnProperties[3])) {
				bFlag = false;
				InvalidDataList.add(1);
			} else if (!list.get(0)[3].trim().equals(columnProperties[4])) {
				bFlag = false;
				InvalidDataList.add(1);
			} else if (!list.get(0)[4].trim().equals(columnProperties[5])) {
				bFlag = false;
				InvalidDataList.add(1);
			}
		}

		if (bFlag) {
			// Check Passed First Row
			for (int i = 1; i < list.size(); i++) {
				String[] temp = list.get(i);

				// Check ColumnCount
				if (temp.length != columnCount) {
					bFlag = false;
					columnCountErrorList.add((i + 1));
				}
				// Check Cell Data Rule
				else if (!(table.GetTableViewer().isValidCheck(NullChecker.fixNullOrEmpty(list.get(i)[0], "0"), "[ \\d.-]*"))) {
					bFlag = false;
					InvalidDataList.add((i + 1));
				} else if (!(table.GetTableViewer().isValidCheck(NullChecker.fixNullOrEmpty(list.get(i)[1], "0"), "[\\d.]*"))) {
					bFlag = false;
					InvalidDataList.add((i + 1));
				} else if (!(table.GetTableViewer().isValidCheck(NullChecker.fixNullOrEmpty(list.get(i)[2], "0"), "[\\d.]*"))) {
					bFlag = false;
					InvalidDataList.add((i + 1));
				} else if (!(table.GetTableViewer().isValidCheck(NullChecker.fixNullOrEmpty(list.get(i)[3], "0"), "[ \\d.-]*"))) {
					bFlag = false;
					InvalidDataList.add((i + 1));
				} else {

					// Make AppendData set
					WindPress tempWind = new WindPress(DataManager.getMyVessel().getVesselCode());

					tempWind.setTrim(NullChecker.fixNullStringToZeroFloat(list.get(i)[0]));
					tempWind.setDraft(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
					tempWind.setWindArea(NullChecker.fixNullStringToZeroFloat(list.get(i)[2]));
					tempWind.setHeelLever(NullChecker.fixNullStringToZeroFloat(list.get(i)[3]));
					tempWind.setWaterLineLength(NullChecker.fixNullStringToZeroFloat(list.get(i)[4]));

					windList.add(tempWind);
				}
			}
		}

		// popup msg
		if (bFlag) {
			// Successed

			// copy from list to SystemDataList
			DataManager.getMyVessel().setWindPresses(MakeWindMap(windList));
			getData();
			initCombo();

			String messageText = "";
			if (isExcel) {
				messageText = "Excel ";
			} else {
				messageText = "CSV ";
			}
			MessageDialog.openInformation(table.getShell(), "Importing succeeded", messageText + "Importing succeeded.");
		} else {
			// Failed
			// popup Error List
			// show Line Number
			String messageText = "Importing Failed.";
			if (columnCountErrorList.size() > 0) {
				String tempText = "";
				for (int i = 0; i < columnCountErrorList.size(); i++) {
					tempText = tempText + ", " + String.valueOf(columnCountErrorList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText = messageText + "\r\n\r\n Column Count Error Line : " + tempText;
			}

			if (InvalidDataList.size() > 0) {
				String tempText = "";
				for (int i = 0; i < InvalidDataList.size(); i++) {
					tempText = tempText + ", " + String.valueOf(InvalidDataList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText = messageText + "\r\n\r\n Invalid Data Line : " + tempText;
			}

			if (InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
				messageText = messageText + "\r\n\r\n Data Lenth is too short.";
			}

			MessageDialog.openError(table.getShell(), "Importing failed.", messageText);
		}
	}

	/**
	 * Groups rows by trim in two passes. The first collects distinct trims in first-seen order
	 * using float ==. The second gathers every row with each trim. Example: trims 0.5, 1.0, 0.5
	 * give keys 0.5 and 1.0, and the 0.5 group holds rows one and three in file order.
	 */
	private HashMap<Float, ArrayList<WindPress>> MakeWindMap(ArrayList<WindPress> knList) {

		HashMap<Float, ArrayList<WindPress>> hashWind = new HashMap<Float, ArrayList<WindPress>>();
		ArrayList<Float> tempValues = new ArrayList<Float>();

		// Collect the distinct trim values
		for (int i = 0; i < knList.size(); i++) {
			float value = knList.get(i).getTrim();
			boolean bFlag = false;
			for (int j = 0; j < tempValues.size(); j++) {
				// == on the primitive float value treats 0.0 and -0.0 as the same trim.
				if (tempValues.get(j).floatValue() == value) {
					bFlag = true;
					break;
				}
			}

			if (bFlag == false) {
				// Add Value
				tempValues.add(value);
			}
		}

		// Group the entries by trim value
		for (int i = 0; i < tempValues.size(); i++) {
			ArrayList<WindPress> arr = new ArrayList<WindPress>(0);

			for (int j = 0; j < knList.size(); j++) {
				if (tempValues.get(i).floatValue() == knList.get(j).getTrim()) {
					arr.add(knList.get(j));
				}
			}

			hashWind.put(tempValues.get(i), arr);
		}

		return hashWind;
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {

	}

	@Override
	public void selectHatch(int iHatch) {

	}
}
