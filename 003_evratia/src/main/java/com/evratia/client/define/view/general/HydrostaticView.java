/*
 * Shows and edits a vessel's hydrostatic rows, which the vessel from DataManager keeps as a map
 * from trim value to a list of Hydrostatic rows. A combo filters the grid: "ALL" shows every row
 * ordered by ascending trim, and any other entry shows the one list whose key formats to that
 * text. Edits go to the map first, whether rows are added, deleted, have their trim edited, are
 * imported or are cleared. getData then rebuilds the grid from the map, and the combo entries are
 * rebuilt at the same time. Two radio buttons write straight to flags on the TableBasis singleton,
 * and imports replace the whole map at once.
 */
package com.evratia.client.define.view.general;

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
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.util.TDecimalFormat;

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
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

public class HydrostaticView extends AbstractView {

	public static final String ID = "com.evratia.client.define.view.general.HydrostaticView";

	public static final String TITLE = "Hydrostatic";

	/**
	 * Combo entry that shows every trim; code everywhere tests for it by comparing the combo text.
	 */
	private static final String ALL = "ALL";

	// column index of the trim value in the last edit info
	private static final String TRIM_FIELD_IDX = "2";

	private String tempFloat = "0.000";

	/**
	 * Three-decimal text from this format is the only link between combo entries and the map's
	 * Float keys, e.g. 1.5f becomes "1.500", so keys are found by comparing formatted strings.
	 */
	private TDecimalFormat df3 = new TDecimalFormat(tempFloat);
	
	private String[] columnProperties;

	private int[] columnWidth;

	private int[] columnStyle;

	/**
	 * Rows now in the grid. Under ALL this is a new list that joins each trim's rows. Otherwise it
	 * is whatever getHydros returns for the key that matches the combo text, and it stays empty
	 * when no key matches.
	 */
	private ArrayList list;

	private ProfileTableComposite hydroGrid;

	private CCombo hydroCombo;

	private SetupRadioButton btnApStandard;

	private SetupRadioButton btnUseTrimmed;

	private ToolBar toolBarHydro;

	private Label lblTrim;
	
	private Composite childComp;

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		parent.setLayout(new FillLayout());

		// The scrolled composite needs the child's packed size, which is set at the end of this
		// method.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		// A click on the bare background moves focus to the child composite.
		parentComp.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}
		});

		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		// Column widths must be loaded before they are summed; columnWidth is still null on first
		// entry.
		getColumnProperties();
		int totalWidth = 0;
		for(int i=0;i<columnWidth.length;i++)
			totalWidth+= columnWidth[i];
		
		
		// The setup table's first column is 200 wide and its second takes the rest of the grid's
		// width: the widths sum to 705, so the second gets 505.
		int[] widths = new int[] { 200, totalWidth - 200 };

		Object[] buttons = new Object[3];
		Object[] setupItems = createSetupTable(childComp, new String[] { "Use AP as standard position", "Use Trimmed Data" }, widths, new EDIT_TYPE[] {
				EDIT_TYPE.RADIO, EDIT_TYPE.RADIO });
		buttons[0] = setupItems[0];
		buttons[1] = setupItems[1];

		// Only indexes 0 and 1 are read; the first is the AP radio and the second is the
		// trimmed-data radio.
		setupButtonSetting(buttons);

		new Label(childComp, SWT.NONE);

		Composite centerComp = new Composite(childComp, SWT.NONE);
		centerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		centerComp.setBackground(ResourceColor.WHITE);

		GridLayout centerLayout = new GridLayout(3, false);
		centerLayout.verticalSpacing = 0;
		centerLayout.marginHeight = 0;

		centerComp.setLayout(centerLayout);

		Composite lblTrimComp = new Composite(centerComp, SWT.NONE);
		lblTrim = new Label(lblTrimComp, SWT.NONE);
		lblTrim.setLocation(0, 0);
		lblTrim.setSize(30, 15);
		lblTrim.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblTrim.setText("Trim");

		hydroCombo = new CCombo(centerComp, SWT.BORDER);
		hydroCombo.setSize(130, 25);
		initCombo();
		// initCombo always adds ALL first, so index 0 starts the view on the full list.
		hydroCombo.select(0);

		hydroCombo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// A typed trim is matched by exact three-decimal text, so "1.5" finds no key while
				// "1.500" does; with no match the grid is empty.
				if (e.character == SWT.CR) {
					getData();
				}
			}
		});
		hydroCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getData();
			}
		});

		toolBarHydro = new ToolBar(centerComp, SWT.FLAT);
		toolBarHydro.setLayoutData(new GridData(SWT.RIGHT, SWT.BOTTOM, true, false, 1, 2));
		toolBarHydro.setBackground(ResourceColor.WHITE);

		ToolItem addItemHydro = new ToolItem(toolBarHydro, SWT.NONE);
		addItemHydro.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				addTableItemAction();
			}
		});

		addItemHydro.setImage(ICF.getImage("common/add.png"));

		ToolItem delItemHydro = new ToolItem(toolBarHydro, SWT.NONE);
		delItemHydro.addSelectionListener(new SelectionAdapter() {

			// delItem removes rows marked "Y" from the map, and getData then rebuilds the grid
			// from what remains.
			public void widgetSelected(SelectionEvent e) {
				delItem();
				getData();
			}
		});

		delItemHydro.setImage(ICF.getImage("common/del.png"));

		createHydroTable(childComp);

		createCenterButton(childComp);

		// Loads once before the DataManager listener is registered, then rebuilds the combo,
		// selects ALL and loads again.
		getData();

		DataManager.setDataManagerListener(this);
		initCombo();
		hydroCombo.select(0);
		getData();

		setSelectionListner(parent);
		
		// Packing before setContent gives the scrolled composite the child's real size to scroll
		// over.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	@Override
	public void ChangeToPlus() {
		ChangeSign(hydroGrid, true);
	}

	@Override
	public void ChangeToMinus() {
		ChangeSign(hydroGrid, false);

	}

	private void setupButtonSetting(Object[] buttons) {

		btnApStandard = (SetupRadioButton) buttons[0];
		// The AP radio is the inverse of the midship flag: "yes" means isUseMidShipInHydro is
		// false. The listener keeps that inversion when writing back.
		btnApStandard.setYes(!TableBasis.getInstance().isUseMidShipInHydro());
		btnApStandard.setRadioListner(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnApStandard.isYes())
					TableBasis.getInstance().setUseMidShipInHydro(false);
				else
					TableBasis.getInstance().setUseMidShipInHydro(true);

			}
		});

		btnUseTrimmed = (SetupRadioButton) buttons[1];
		// Unlike the AP radio, this radio maps directly onto isUseTrimmedHydro.
		btnUseTrimmed.setYes(TableBasis.getInstance().isUseTrimmedHydro());
		btnUseTrimmed.setRadioListner(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnUseTrimmed.isYes())
					TableBasis.getInstance().setUseTrimmedHydro(true);
				else
					TableBasis.getInstance().setUseTrimmedHydro(false);

			}
		});
	}

	private void initCombo() {
		// Keeps the current text so the same trim stays selected after the items are rebuilt.
		String temp = hydroCombo.getText();
		hydroCombo.removeAll();
		hydroCombo.add(ALL);

		Set key = DataManager.getMyVessel().getHydros().keySet();
		ArrayList listKey = new ArrayList(0);
		Iterator iterator = key.iterator();
		while (iterator.hasNext()) {
			// Keys are cast to Float so the sort is numeric, e.g. keys {1.5, -0.5} give items ALL,
			// "-0.500", "1.500".
			listKey.add((Float) iterator.next());
		}

		Collections.sort(listKey);
		for (int i = 0; i < listKey.size(); i++) {

			hydroCombo.add(df3.format(listKey.get(i)));
		}

		if (hydroCombo.indexOf(temp) != -1) {
			hydroCombo.select(hydroCombo.indexOf(temp));
		}

		// Shows all items up to 15 without scrolling; e.g. 4 items gives 4, and 20 gives 15.
		if (hydroCombo.getItemCount() < 15) {
			hydroCombo.setVisibleItemCount(hydroCombo.getItemCount());
		} else {
			hydroCombo.setVisibleItemCount(15);
		}
	}

	private void createHydroTable(Composite parent) {

		getColumnProperties();

		Composite hydroComp = new Composite(parent, SWT.NONE);
		hydroComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		hydroGrid = new ProfileTableComposite(hydroComp, SWT.NONE, true);
		hydroGrid.GetTableViewer().setView(this);

		// Cells in column 1 are marked as not editable.
		hydroGrid.GetTableViewer().setNoEditCell(new int[] { 1 });
		hydroGrid.setTableColumn(columnProperties, columnWidth, columnStyle);

		final String[] temp = new String[columnProperties.length];

		// One regex per column limits what may be typed: patterns with a space and minus allow
		// signed values, while the others allow only digits and dots.
		temp[0] = "[ \\d.-]*";
		temp[1] = "[ \\d.-]*";
		temp[2] = "[\\d.]*";
		temp[3] = "[\\d.]*";
		temp[4] = "[ \\d.-]*";
		temp[5] = "[ \\d.-]*";
		temp[6] = "[ \\d.-]*";
		temp[7] = "[\\d.]*";
		temp[8] = "";

		hydroGrid.GetTableViewer().setVerifyStrings(temp);

		hydroGrid.setContentProvider(new ArrayContentProvider());
		hydroGrid.setLabelProvider(new ProfileLabelProvider());

		TextCellEditor EditText = hydroGrid.GetTableViewer().getEditText();
		Text text = (Text) EditText.getControl();

		text.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {

				// Only edits to the trim field move a row between map lists; the point carries the
				// column as x and the row as y, both parsed from the last edit info.
				if (hydroGrid.getGrid().getCellSelectionCount() > 0) {

					if (hydroGrid.GetTableViewer().LastEditValue()[1].equals(TRIM_FIELD_IDX)) {
						IsInclude(new Point(Integer.valueOf(hydroGrid.GetTableViewer().LastEditValue()[1]),

						Integer.valueOf(hydroGrid.GetTableViewer().LastEditValue()[0])));

					}
				}
			}
		});
	}

	/**
	 * Moves an edited row to the list of its new trim, reading the pre-edit trim from index 3 of
	 * the last edit info. Under ALL there are two cases. If the new trim has no combo entry, a new
	 * key is put for it and the row leaves its old list. If the entry exists, the row is added to
	 * the matching key's list and then removed from the old one. Either way an emptied old list is
	 * removed from the map. Outside ALL the edit is undone: the row's trim is set back to the old
	 * value, rounded to three decimals.
	 */
	private void IsInclude(Point p) {

		if (hydroCombo.getText().equals(ALL)) {
			Set key = DataManager.getMyVessel().getHydros().keySet();
			ArrayList listKey = new ArrayList(0);
			Iterator iterator = key.iterator();
			while (iterator.hasNext()) {
				listKey.add(iterator.next());
			}

			Collections.sort(listKey);

			// Example: a row moved from 0.0 to 2.0 when "2.000" is missing gets key 2.0 -> [row].
			// It is then removed from the 0.0 list, and that key is dropped if it is now empty.
			if (hydroCombo.indexOf(df3.format((((Hydrostatic) hydroGrid.getGrid().getItem(p.y).getData()).getTrim()))) == -1) {

				ArrayList arr = new ArrayList(0);
				arr.add(hydroGrid.getData().get(p.y));

				DataManager.getMyVessel().getHydros().put(((Hydrostatic) hydroGrid.getData().get(p.y)).getTrim(), arr);

				for (int i = 0; i < listKey.size(); i++) {
					if (df3.format(listKey.get(i)).equals(df3.format(Float.parseFloat((hydroGrid.GetTableViewer().LastEditValue()[3]))))) {

						DataManager.getMyVessel().getHydros((Float) listKey.get(i)).removeAll(arr);
						if (DataManager.getMyVessel().getHydros((Float) listKey.get(i)).size() < 1) {
							DataManager.getMyVessel().getHydros().remove((Float) listKey.get(i));
						}

					}
				}
				// Adds the new trim directly so later edits in this session find it before getData
				// rebuilds the items.
				hydroCombo.add(df3.format(((Hydrostatic) hydroGrid.getData().get(p.y)).getTrim()));

			} else {
				for (int i = 0; i < listKey.size(); i++) {

					if (df3.format(listKey.get(i)).equals(df3.format(((Hydrostatic) hydroGrid.getGrid().getItem(p.y).getData()).getTrim()))) {
						DataManager.getMyVessel().getHydros((Float) listKey.get(i)).add(hydroGrid.getData().get(p.y));

						// Keys are unique after formatting as far as the combo is concerned, so
						// only the first match is updated.
						break;
					}
				}

				for (int i = 0; i < listKey.size(); i++) {
					if (df3.format(listKey.get(i)).equals(df3.format(Float.parseFloat((hydroGrid.GetTableViewer().LastEditValue()[3]))))) {
						DataManager.getMyVessel().getHydros((Float) listKey.get(i)).remove(hydroGrid.getData().get(p.y));

						if (DataManager.getMyVessel().getHydros((Float) listKey.get(i)).size() < 1) {
							DataManager.getMyVessel().getHydros().remove((Float) listKey.get(i));
						}

						break;
					}
				}

			}

		} else {
			String lastValue = df3.format(Float.parseFloat(hydroGrid.GetTableViewer().LastEditValue()[3]));

			((Hydrostatic) hydroGrid.getGrid().getItem(p.y).getData()).setTrim(Float.parseFloat(lastValue));
		}

		// Rebuilds the grid and combo so the row shows under its new trim and number.
		getData();
	}

	@Override
	public void addTableItemAction() {
		// The new row starts with the vessel's code, which addHydrostatic and getData overwrite
		// with a row number.
		addHydrostatic(new Hydrostatic(DataManager.getMyVessel().getVesselCode()));

	}

	@Override
	public void delTableItemAction() {
		// Under ALL the grid list is a join of the map's lists, so removing from it leaves the map
		// unchanged. The rows that were removed are found as the snapshot minus what remains, and
		// each is then taken out of its own trim list.
		ArrayList before = new ArrayList(list);
		DataEditor.removeItems(list, hydroGrid.getSelectionIndexes());
		if (hydroCombo.getText().equals(ALL)) {
			before.removeAll(list);
			for (int i = 0; i < before.size(); i++) {
				float temp = ((Hydrostatic) before.get(i)).getTrim();
				DataManager.getMyVessel().getHydros(temp).remove(before.get(i));
				// A trim whose list becomes empty is removed so it no longer shows in the combo.
				if (DataManager.getMyVessel().getHydros(temp).size() == 0) {
					DataManager.getMyVessel().getHydros().remove(Float.valueOf(temp));
				}
			}
		}
		getData();
	}

	@Override
	public void resetData() {

		getData();

	}

	@Override
	public void dispose() {
		// Unregisters before disposing, matching the registration made in createPartControl.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	private void addHydrostatic(Hydrostatic hydro) {
		if (hydroCombo.getText().equals(ALL)) {
			// Under ALL a new row always goes to trim 0.0, creating that key's list when it is
			// missing.
			hydro.setTrim(0.0f);
			if (DataManager.getMyVessel().getHydros().get(0.0f) != null) {
				DataManager.getMyVessel().getHydros(0.0f).add(hydro);
			} else {
				ArrayList arr = new ArrayList(0);
				arr.add(hydro);
				DataManager.getMyVessel().getHydros().put(0.0f, arr);
			}

		} else {
			// The map key is the one whose three-decimal text, e.g. "1.500" for 1.5f, matches
			// the combo text.
			Float trimKey = trimKeyShown(DataManager.getMyVessel().getHydros(), hydroCombo.getText());
			int size = ((ArrayList) DataManager.getMyVessel().getHydros().get(trimKey)).size();
			// Numbers the row 1-based after the existing rows, e.g. 4 rows give "5".
			hydro.setVesselCode(String.valueOf(size + 1));
			hydro.setTrim(trimKey);

			((ArrayList) DataManager.getMyVessel().getHydros().get(trimKey)).add(hydro);
		}
		getData();
		// Moves cell focus in the refreshed grid.
		initCellFocus(hydroGrid);
	}

	private void getData() {
		Set key = DataManager.getMyVessel().getHydros().keySet();
		ArrayList listKey = new ArrayList(0);
		Iterator iterator = key.iterator();
		while (iterator.hasNext()) {
			listKey.add((Float) iterator.next());
		}
		// Sorted keys give ALL its order: rows are grouped by ascending trim.
		Collections.sort(listKey);

		list = new ArrayList(0);

		if (hydroCombo.getText().equals(ALL)) {
			for (int i = 0; i < listKey.size(); i++) {
				// Under ALL each row's trim is rewritten from its map key and its vessel code from
				// its 1-based index, e.g. key 2.0 with three rows gives codes "1", "2", "3" and
				// trim 2.0 on each. This keeps the numbering and trims in line with the map after
				// edits and moves.
				for (int k = 0; k < DataManager.getMyVessel().getHydros((Float) listKey.get(i)).size(); k++) {
					((Hydrostatic) DataManager.getMyVessel().getHydros((Float) listKey.get(i)).get(k)).setTrim(((Float) listKey.get(i)));
					((Hydrostatic) DataManager.getMyVessel().getHydros((Float) listKey.get(i)).get(k)).setVesselCode(String.valueOf(k + 1));

				}
				list.addAll((ArrayList) DataManager.getMyVessel().getHydros().get((Float) listKey.get(i)));
			}
		} else {
			for (int i = 0; i < listKey.size(); i++) {
				if (hydroCombo.getText().equals(df3.format(listKey.get(i)))) {

					list = DataManager.getMyVessel().getHydros((Float) listKey.get(i));
				}
			}

		}
		// Combo items are rebuilt on every load, so keys added or removed elsewhere appear here.
		initCombo();
		hydroGrid.setInput(list);
	}

	private void getColumnProperties() {

		// The tenth column is blank and zero wide; delItem reads it for the "Y" delete mark. The
		// widths sum to 705.
		columnProperties = new String[] { "No.", "Trim(m)", "Displacement(ton)", "Draft(m)", "MTC(ton.m/cm)", "LCB(m)", "LCF(m)", "KMT(m)",
				"TPC(ton/cm)",
				"" };
		columnWidth = new int[] { 50, 60, 125, 70, 100, 70, 70, 70, 90 , 0 };
		columnStyle = new int[] { SWT.LEFT, SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };

	}

	@Override
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}

	@Override
	public void excelAction() {
		super.ExcelAction("Hydrostatic");
	}

	@Override
	public void CSVAction() {
		super.CSVAction("Hydrostatic");
	}

	@Override
	public void excelImportAction() {
		// On a read error, list stays null, so the empty-file warning is shown after the error
		// dialog.
		ArrayList<String[]> list = null;
		try {
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(hydroGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(hydroGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}

		if (list == null) {
			MessageDialog.openWarning(hydroGrid.getGrid().getShell(), "File Open Error", "The file is empty.");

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
			MessageDialog.openError(hydroGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}

		if (list == null) {
			MessageDialog.openWarning(hydroGrid.getGrid().getShell(), "File Open Error", "The file is empty.");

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

		// The map is cleared only when ClearAction returns true.
		if (super.ClearAction(TITLE)) {
			DataManager.getMyVessel().getHydros().clear();
			getData();
		}
	}

	@Override
	public void closeAction() {
		// Hides this view on its own workbench page.
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}
	
	public void delItem() {
		// Rows whose last, hidden column reads "Y" are removed from their trim's list. Empty lists
		// are dropped, and the combo is rebuilt afterwards. The caller runs getData.
		for (int i = 0; i < hydroGrid.getGrid().getItemCount(); i++) {
			if (hydroGrid.getGrid().getItem(i).getText(hydroGrid.getGrid().getColumnCount()-1).equals("Y")) {
				float temp = ((Hydrostatic) hydroGrid.getGrid().getItem(i).getData()).getTrim();

				DataManager.getMyVessel().getHydros(temp).remove(hydroGrid.getGrid().getItem(i).getData());

				if (DataManager.getMyVessel().getHydros(temp).size() == 0) {
					DataManager.getMyVessel().getHydros().remove(Float.valueOf(temp));
				}
			}
		}
		initCombo();
	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	/**
	 * Groups rows by trim. Distinct trims are first collected in order of first appearance;
	 * comparing Float with float unboxes, so values are compared numerically. Each trim then gets
	 * every row that shares it. Example: trims [0, 0, 1.5, 0] give {0: [r1, r2, r4], 1.5: [r3]}.
	 */
	private HashMap<Float, ArrayList<Hydrostatic>> MakeHydroMap(ArrayList<Hydrostatic> hydroList) {

		HashMap<Float, ArrayList<Hydrostatic>> hashHydro = new HashMap<Float, ArrayList<Hydrostatic>>();

		ArrayList<Float> tempValues = new ArrayList<Float>();

		for (int i = 0; i < hydroList.size(); i++) {
			float trimValue = hydroList.get(i).getTrim();
			boolean bFlag = false;

			for (int j = 0; j < tempValues.size(); j++) {
				if (tempValues.get(j) == trimValue) {
					bFlag = true;
					break;
				}
			}

			if (bFlag == false) {
				tempValues.add(trimValue);
			}
		}

		for (int i = 0; i < tempValues.size(); i++) {
			ArrayList<Hydrostatic> arr = new ArrayList(0);

			for (int j = 0; j < hydroList.size(); j++) {
				if (tempValues.get(i) == hydroList.get(j).getTrim()) {
					arr.add(hydroList.get(j));
				}
			}
			hashHydro.put(tempValues.get(i), arr);
		}

		return hashHydro;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		

		ArrayList<Hydrostatic> hydroList = new ArrayList<Hydrostatic>();
		boolean bFlag = true;
		
		int columnCount = 8;
		
		// An empty list, or a first data row shorter than 8 columns, fails before the loop, so the
		// error names no lines.
		if ( list.size() < 1 )
			bFlag = false;
		if ( bFlag == true )
			if ( list.size() > 1 && list.get(1).length < columnCount )
				bFlag = false;
		
		
		if (bFlag) {
			// trim of the current row, read once the row has passed the check
			float trim = 0.0f;
			for (int i = 1; i < list.size(); i++) {

				String[] temp = list.get(i);
				
				if ( temp.length != columnCount) {
					bFlag = false;
					columnCountErrorList.add(i+1);
				} else {
				
				if (!hydroGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*")
						||

						!hydroGrid.GetTableViewer().isValidCheck(list.get(i)[1], "[\\d.]*") ||

						!hydroGrid.GetTableViewer().isValidCheck(list.get(i)[2], "[\\d.]*")

				) {
					bFlag = false;
					InvalidDataList.add(i+1);
					
				} else {
				Hydrostatic tempHydro = new Hydrostatic(DataManager.getMyVessel().getVesselCode());

				if (hydroGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*")) {
					trim = NullChecker.fixNullStringToZeroFloat(list.get(i)[0]);
				}

				tempHydro.setTrim(trim);
				tempHydro.setDisplacement(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
				tempHydro.setDraft(NullChecker.fixNullStringToZeroFloat(list.get(i)[2]));
				tempHydro.setMtc(NullChecker.fixNullStringToZeroFloat(list.get(i)[3]));
				tempHydro.setLcb(NullChecker.fixNullStringToZeroFloat(list.get(i)[4]));
				tempHydro.setLcf(NullChecker.fixNullStringToZeroFloat(list.get(i)[5]));
				tempHydro.setKmt(NullChecker.fixNullStringToZeroFloat(list.get(i)[6]));
				tempHydro.setTpc(NullChecker.fixNullStringToZeroFloat(list.get(i)[7]));
				hydroList.add(tempHydro);
				}
			}
		} 
		}

		if (bFlag) {

			// The imported map replaces the vessel's map whole rather than merging. A file with
			// only a header row passes with no rows, so it leaves an empty map.
			DataManager.getMyVessel().setHydros(MakeHydroMap(hydroList));
			getData();
			initCombo();
			String messageText = "";

			if (isExcel) {
				messageText = "Excel ";
			} else {
				messageText = "CSV ";
			}

			MessageDialog.openInformation(hydroGrid.getShell(), "Importing succeeded", messageText + "Importing succeeded.");
		} else {
			String messageText = "Importing Failed.";
			
			if ( columnCountErrorList.size() > 0 ) {
				String tempText = "";
				for ( int i = 0; i < columnCountErrorList.size(); i++) {
					tempText = tempText + ", " + String.valueOf(columnCountErrorList.get(i));
				}
				// The list is built as ", 3, 5"; taking the text after the first comma leaves " 3,
				// 5".
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText += "\r\n\r\n Column Count Error Line : " + tempText;
			} 
			
			if (InvalidDataList.size() > 0) {
				String tempText = "";
				for ( int i = 0; i < InvalidDataList.size(); i++) {
					tempText = tempText + ", " + String.valueOf(InvalidDataList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText += "\r\n\r\n Invalid Data Line : " + tempText;
			}
			
			if (InvalidDataList.size() > 0 && columnCountErrorList.size() > 0 )
				messageText += "\r\n\r\n Data Lenth is too short.";
			
			MessageDialog.openError(hydroGrid.getShell(), "Importing failed.", messageText);
		}
	}
	
	
	@Override
	public void setErrorItem(ErrorMessageModel model) {
		String comboVal = model.getRemark();
		// The trim is taken from the remark text after its last colon, then formatted to match a
		// combo entry, e.g. "... : 1.5" becomes "1.500".
		comboVal = StringUtils.substringAfterLast(comboVal, ":").trim();
		comboVal = df3.format(Float.valueOf(comboVal));
		hydroCombo.select(hydroCombo.indexOf(comboVal));
		getData();
		
		if (!model.getRowNumber().trim().equals("")) {
			// The model's row number is 1-based, while the grid focus takes a 0-based index.
			int row = Integer.valueOf(model.getRowNumber().trim()) - 1;
			SetCellFocus(hydroGrid, row);
		}
		
	}

	@Override
	public void selectHatch(int iHatch) {
		
	}

}
