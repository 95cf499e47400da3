/*
 * Edits two tables of the current vessel that DataManager holds: Bonjean rows (draft and area) and
 * buoyancy rows (SValue). Each table is a map from a position key, formatted with df3, to a list
 * of rows. The combo picks one key or ALL, and getData rebuilds the grid input for the active tab
 * from that map. Three radio settings write to the TableBasis singleton and change the position
 * column title. Adding, deleting, clearing, importing and editing the position cell all change the
 * maps first and then refresh through getData and initCombo, so createPartControl must have built
 * the widgets before any of them run.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.SValue;

import java.io.IOException;
import java.util.ArrayList;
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
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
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

public class BonjeanView extends AbstractView {

	/**
	 * Combo entry meaning every key at once. Each method compares the combo text with it to choose
	 * between the merged view and the list of a single key.
	 */
	private static final String ALL = "ALL";

	public static final String ID = "com.evratia.client.define.view.general.BonjeanView"; //$NON-NLS-1$

	public static final String TITLE = "Bonjean Table"; //$NON-NLS-1$

	public static final String TITLE_Bonjean = "Bonjean"; //$NON-NLS-1$

	public static final String TITLE_SValue = "Svalue"; //$NON-NLS-1$

	public static final String FRAME_NO = "Frame No."; //$NON-NLS-1$

	public static final String POSITION_MID = "Position from Mid(m)"; //$NON-NLS-1$

	public static final String POSITION_AP = "Position from AP(m)"; //$NON-NLS-1$

	/**
	 * Column index kept as a string so it can be compared directly with the edited-column entry
	 * that LastEditValue()[1] returns; other methods parse it to an int when they select a cell or
	 * read a key from a row.
	 */
	private static final String STATION_FIELD_IDX = "2";//$NON-NLS-1$

	ToolBar toolBarBonjean;

	CTabFolder tabFolder;

	private String[] columnPropertiesBonjean;

	private String[] columnPropertiesSvalue;

	private int[] columnWidthBonjean;

	private int[] columnWidthSvalue;

	private int[] styleBonjean;

	private int[] styleSvalue;

	private String tempFloat = "0.000"; // 소수점 0 으로 채움.

	private CCombo bonjeanCombo;

	/**
	 * Grid input that getData rebuilds for the Bonjean tab; sValueList below plays the same role
	 * for the buoyancy tab.
	 */
	private ArrayList bonjeanList;

	private ArrayList sValueList;

	private ArrayList listBonjean;

	private ArrayList listSvalue;

	/**
	 * Radio for the second settings row; yes means positions are measured from AP, which is stored
	 * as the inverse of the midship flag in TableBasis.
	 */
	private SetupRadioButton btnApStandard;

	/**
	 * Radio for the first settings row; when yes, the position column reads "Frame No." whatever
	 * the AP setting is.
	 */
	private SetupRadioButton frameStandard;

	/**
	 * Radio for the third settings row; toggling it also switches the visible tab.
	 */
	private SetupRadioButton useSValue;

	private final String[] bonjeanHeader =
			new String[] { "Frame", "Draft(m)", "Area(m)", "Index", "FrameNo.", "VesselCode" };//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$//$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private final String[] sValueHeader =
			new String[] { "Frame", "Draft(m)", "Buoyancy(Kt)", "Trim Corr.", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"Moment(Kt-m)", "BMT Corr.", "FrameNo." }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Grid on the first tab, which holds Bonjean rows; svalueGrid on the second tab holds SValue
	 * rows, and tabFolder's selection index (0 or 1) picks which one a method works on.
	 */
	private ProfileTableComposite bonjeanGrid;
	private ProfileTableComposite svalueGrid;

	/**
	 * Caption beside the combo, switched between "Frame No." and "Position" to follow the
	 * frame-number setting.
	 */
	private Label lblFrameNo;

	private Composite childComp;

	/**
	 * Create contents of the view part.
	 */

	@Override
	public void createPartControl(Composite parent) {
		// Build order matters: getColumnProperties must run before the settings table and both
		// grids, because they read the title, width and style arrays it fills. The data steps
		// (listener, combo fill, invalid-row check, first load) come last because they need every
		// widget to exist.
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());

		// The whole view scrolls; childComp is packed and set as its content only at the end, so
		// the scroll area takes the final size of its children.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		parentComp.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// clicking the empty area moves the focus to the inner composite
				childComp.setFocus();
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		getColumnProperties();

		// The settings table is made as wide as the buoyancy grid. With widths 50, 140, five of
		// 100 and 0, k is 690, so the columns become 200 and 690 - 200 + 10 = 500.
		int k = 0;
		for (int i = 0; i < columnWidthSvalue.length; i++) {
			k += columnWidthSvalue[i];
		}
		int[] widths = new int[] { 200, k - 200 + 10 };
		// Only the first three slots are filled; setupButtonSetting reads them in the order of the
		// labels: frame number, AP, buoyancy table.
		Object[] obj = new Object[4];
		Object[] object = createSetupTable(childComp, new String[] { "Use Frame No. to display position", //$NON-NLS-1$
				"Use AP as standard position", "Use buoyancy table for buoyancy data" }, //$NON-NLS-1$ //$NON-NLS-2$
				widths, new AbstractView.EDIT_TYPE[] { AbstractView.EDIT_TYPE.RADIO, AbstractView.EDIT_TYPE.RADIO, EDIT_TYPE.RADIO });
		obj[0] = object[0];
		obj[1] = object[1];
		obj[2] = object[2];

		setupButtonSetting(obj);

		new Label(childComp, SWT.NONE);

		Composite centerComp = new Composite(childComp, SWT.NONE);
		centerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		centerComp.setBackground(ResourceColor.WHITE);
		GridLayout gl_centerComp = new GridLayout(3, false);
		gl_centerComp.verticalSpacing = 0;
		gl_centerComp.marginHeight = 0;
		centerComp.setLayout(gl_centerComp);

		Composite composite = new Composite(centerComp, SWT.NONE);
		lblFrameNo = new Label(composite, SWT.NONE);
		lblFrameNo.setLocation(0, 0);
		lblFrameNo.setSize(56, 15);
		lblFrameNo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Initial caption; later changes come from the frame-number radio listener.
		if (TableBasis.getInstance().isUseFrameNoInBonjean())
			lblFrameNo.setText("Frame No.");
		else
			lblFrameNo.setText("Position");

		bonjeanCombo = new CCombo(centerComp, SWT.BORDER);
		// Enter reloads the grid for the typed key. getData parses any text other than ALL or an
		// empty string as a float, so typed text must be numeric.
		bonjeanCombo.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.character == SWT.CR) {
					getData();
				}
			}
		});
		bonjeanCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				getData();
			}
		});
		bonjeanCombo.setSize(100, 25);
		toolBarBonjean = new ToolBar(centerComp, SWT.FLAT);
		toolBarBonjean.setLayoutData(new GridData(SWT.TRAIL, SWT.BOTTOM, true, false, 1, 1));
		toolBarBonjean.setBackground(ResourceColor.WHITE);
		ToolItem addItemBonjean = new ToolItem(toolBarBonjean, SWT.NONE);
		addItemBonjean.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				addTableItemAction();
			}
		});
		addItemBonjean.setImage(ICF.getImage("common/add.png"));

		ToolItem delItemBonjean = new ToolItem(toolBarBonjean, SWT.NONE);
		// delItem only changes the maps and the combo, so getData must follow to show the
		// remaining rows.
		delItemBonjean.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				delItem();
				getData();
			}

		});
		delItemBonjean.setImage(ICF.getImage("common/del.png"));

		tabFolder = new CTabFolder(childComp, SWT.BORDER);
		tabFolder.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1));
		tabFolder.setBackground(ResourceColor.WHITE);
		tabFolder.setTabHeight(25);

		// Tab 1 Bonjean
		CTabItem tbtmBonjean = new CTabItem(tabFolder, SWT.NONE);
		tbtmBonjean.setText("  " + TITLE + "  "); //$NON-NLS-1$ //$NON-NLS-2$
		Composite cmpBonjean = new Composite(tabFolder, SWT.NONE);
		tbtmBonjean.setControl(cmpBonjean);
		cmpBonjean.setBackground(ResourceColor.WHITE);
		cmpBonjean.setLayout(new FillLayout(SWT.HORIZONTAL));

		createBonjeanTable(cmpBonjean);

		// Tab 2 SValue
		CTabItem tbtmSvalue = new CTabItem(tabFolder, SWT.NONE);
		tbtmSvalue.setText("  Buoyancy Table  "); //$NON-NLS-1$
		Composite cmpSvalue = new Composite(tabFolder, SWT.NONE);
		tbtmSvalue.setControl(cmpSvalue);
		cmpSvalue.setBackground(ResourceColor.WHITE);
		cmpSvalue.setLayout(new FillLayout(SWT.HORIZONTAL));

		createSvalueTable(cmpSvalue);
		tabFolder.setSelection(0);

		// Switching tabs first refills the combo from the other map; initCombo keeps the current
		// text only when that key also exists in the newly selected map.
		tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				initCombo();
				getData();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		createCenterButton(childComp);

		// Registers for DataManager notifications; dispose removes the registration.
		DataManager.setDataManagerListener(this);

		initCombo();
		// Index 0 is always ALL, so the first load shows every row of the Bonjean tab.
		bonjeanCombo.select(0);
		checkInvalidBonjeanData();
		getData();

		setSelectionListner(parent);
		// Packing before setContent gives the scrolled composite a content size to scroll over.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	/**
	 * Looks for trailing rows with zero area and offers to cut them. Keys are sorted, then scanned
	 * in order. A key whose last row has a non-zero area, or an empty key list, ends the method
	 * with nothing removed. A key whose rows are all zero is passed over. The first key that has
	 * zeros after a non-zero row sets delIndex to the index after that row. For example, areas 3,
	 * 5, 0, 0 give delIndex 2.
	 */
	private void checkInvalidBonjeanData() {
		Set key = DataManager.getMyVessel().getBonjeans().keySet();
		ArrayList listKey = new ArrayList(0);

		Iterator iterator = key.iterator();

		while (iterator.hasNext()) {
			listKey.add(iterator.next());
		}
		listKey = sortArray(listKey);

		int delIndex = -1;

		for (int i = 0; i < listKey.size(); i++) {
			int size = DataManager.getMyVessel().getBonjeans((String) listKey.get(i)).size();
			if (size == 0) {
				return;
			} else {
				for (int k = size - 1; k >= 0; k--) {
					String hashKey = (String) listKey.get(i);
					Bonjean currentBonjean = DataManager.getMyVessel().getBonjeans(hashKey).get(k);
					if (k == size - 1 && currentBonjean.getArea() != 0) {
						return;
					} else if (currentBonjean.getArea() != 0 && k != size - 1) {
						delIndex = k + 1;
						break;
					}
				}
			}
			if (delIndex != -1) {
				break;
			}
		}

		// After confirmation, the same delIndex is applied to every key's list: rows from delIndex
		// to the end are removed. Lists that are no longer than delIndex are left as they are, and
		// an empty list stops the loop.
		if (delIndex == -1)
			return;
		else if (MessageDialog.openQuestion(bonjeanGrid.getGrid().getShell(), "Delete Invalid Data",
				"There are invalid datas in table. Do you want to delete them?") == false) {
			return;
		} else {
			for (int i = 0; i < listKey.size(); i++) {
				int size = DataManager.getMyVessel().getBonjeans((String) listKey.get(i)).size();
				if (size == 0) {
					return;
				} else {
					for (int k = size - 1; k >= delIndex; k--) {
						String hashKey = (String) listKey.get(i);
						DataManager.getMyVessel().getBonjeans(hashKey).remove(k);
					}
				}
			}
		}
	}

	@Override
	public void ChangeToPlus() {
		// Applies the sign change to the grid of the active tab; any other index does nothing.
		switch (tabFolder.getSelectionIndex()) {
		case 0:
			ChangeSign(bonjeanGrid, true);
			break;
		case 1:
			ChangeSign(svalueGrid, true);
			break;
		}

	}

	@Override
	public void ChangeToMinus() {
		switch (tabFolder.getSelectionIndex()) {
		case 0:
			ChangeSign(bonjeanGrid, false);
			break;
		case 1:
			ChangeSign(svalueGrid, false);
			break;
		}

	}

	/**
	 * The position column title follows a fixed precedence: frame number first, then AP, then
	 * midship. The same order is used in getColumnProperties, so the titles agree with the
	 * settings.
	 */
	private void setupButtonSetting(Object[] obj) {
		frameStandard = (SetupRadioButton) obj[0];
		frameStandard.setYes(TableBasis.getInstance().isUseFrameNoInBonjean());
		btnApStandard = (SetupRadioButton) obj[1];
		btnApStandard.setYes(!TableBasis.getInstance().isUseMidShipInBonjean());

		if (frameStandard.isYes())
			columnPropertiesBonjean[1] = "Frame No.";
		else if (btnApStandard.isYes())
			columnPropertiesBonjean[1] = POSITION_AP;
		else
			columnPropertiesBonjean[1] = POSITION_MID;

		// Stores the frame-number choice in TableBasis, then rewrites the Bonjean grid's titles
		// and the caption. When frame numbers are off, the AP radio decides between the AP and
		// midship titles.
		frameStandard.setRadioListner(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (frameStandard.isYes()) {
					columnPropertiesBonjean[1] = "Frame No.";
					TableBasis.getInstance().setUseFrameNoInBonjean(true);
					lblFrameNo.setText("Frame No.");

				} else {
					if (btnApStandard.isYes())
						columnPropertiesBonjean[1] = POSITION_AP;
					else
						columnPropertiesBonjean[1] = POSITION_MID;
					TableBasis.getInstance().setUseFrameNoInBonjean(false);
					lblFrameNo.setText("Position");
				}
				bonjeanGrid.setTitles(columnPropertiesBonjean);
				bonjeanGrid.getGrid().redraw();
				lblFrameNo.redraw();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Stores the AP choice as the inverse midship flag; the title changes only when frame
		// numbers are off, because otherwise "Frame No." stays in place.
		btnApStandard.setRadioListner(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnApStandard.isYes()) {
					TableBasis.getInstance().setUseMidShipInBonjean(false);
					if (frameStandard.isYes())
						columnPropertiesBonjean[1] = "Frame No.";
					else
						columnPropertiesBonjean[1] = POSITION_AP;
				} else {
					TableBasis.getInstance().setUseMidShipInBonjean(true);
					if (frameStandard.isYes())
						columnPropertiesBonjean[1] = "Frame No.";
					else
						columnPropertiesBonjean[1] = POSITION_MID;
				}

				bonjeanGrid.setTitles(columnPropertiesBonjean);
				bonjeanGrid.getGrid().redraw();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		useSValue = (SetupRadioButton) obj[2];
		useSValue.setYes(TableBasis.getInstance().isUseSvalueInBonjean());

		// Stores the buoyancy-table choice and brings the matching tab forward: tab 1 for yes, tab
		// 0 for no.
		useSValue.setRadioListner(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (useSValue.isYes()) {
					tabFolder.setSelection(1);
					TableBasis.getInstance().setUseSvalueInBonjean(true);
				} else {
					tabFolder.setSelection(0);
					TableBasis.getInstance().setUseSvalueInBonjean(false);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * With ALL shown, the new row goes under key "0.000", and the list for that key is created if
	 * it is missing; getData later numbers it by its place in that list. With one key shown, the
	 * key list must already exist. The row is numbered one past the list's current size, so a list
	 * of 4 gives vessel code "5".
	 */
	protected void addSvalue(SValue sValue) {
		if (bonjeanCombo.getText().equals(ALL)) {
			sValue.setFrameNo("0.000");

			if (getSvalues().get("0.000") != null) {
				((ArrayList) getSvalues().get("0.000")).add(sValue);
			} else {
				ArrayList arr = new ArrayList(0);
				arr.add(sValue);
				getSvalues().put("0.000", arr);

			}
		} else {
			String key = df3.format(Float.valueOf(bonjeanCombo.getText()));
			int size = ((ArrayList) getSvalues().get(key)).size();
			sValue.setVesselCode(String.valueOf(size + 1));
			sValue.setFrameNo(key);
			((ArrayList) getSvalues().get(sValue.getFrameNo())).add(sValue);
		}

		// After the refresh, the grid is searched for the new object so that its cell in the
		// STATION_FIELD_IDX column is selected, scrolled to the top and focused.
		initCombo();
		getData();
		for (int i = 0; i < svalueGrid.getGrid().getItemCount(); i++) {
			if (svalueGrid.getGrid().getItem(i).getData().equals(sValue)) {
				int colIdx = Integer.parseInt(STATION_FIELD_IDX);
				svalueGrid.getGrid().setCellSelection(new Point(colIdx, i));
				svalueGrid.getGrid().setFocusItem(svalueGrid.getGrid().getSelection()[0]);
				svalueGrid.getGrid().setTopIndex(i);
				svalueGrid.getGrid().setFocusItem(svalueGrid.getGrid().getItem(i));
				break;
			}
		}
	}

	/**
	 * Builds the buoyancy grid. Column 1 cannot be edited, and the verify patterns let columns 1
	 * to 6 accept only digits, spaces, dots and minus signs. The pattern array has the same length
	 * as the eight column titles.
	 */
	private void createSvalueTable(Composite cmpSvalue) {
		// create Composite for Svalue Table
		Composite svalueComp = new Composite(cmpSvalue, SWT.NONE);
		svalueComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		svalueGrid = new ProfileTableComposite(svalueComp, SWT.NONE, true);
		svalueGrid.GetTableViewer().setView(this);
		svalueGrid.GetTableViewer().setNoEditCell(new int[] { 1 });
		svalueGrid.setTableColumn(columnPropertiesSvalue, columnWidthSvalue, styleSvalue);

		String[] temp = new String[columnPropertiesSvalue.length];

		temp[0] = "";
		temp[1] = "[ \\d.-]*";
		temp[2] = "[ \\d.-]*";
		temp[3] = "[ \\d.-]*";
		temp[4] = "[ \\d.-]*";
		temp[5] = "[ \\d.-]*";
		temp[6] = "[ \\d.-]*";
		temp[7] = "";

		svalueGrid.GetTableViewer().setVerifyStrings(temp);
		svalueGrid.setContentProvider(new ArrayContentProvider());
		svalueGrid.setLabelProvider(new ProfileLabelProvider());
		TextCellEditor EditText = svalueGrid.GetTableViewer().getEditText();
		Text text = (Text) EditText.getControl();
		// When the cell editor loses focus after editing the position column, the row moves to the
		// key it now belongs to. Entry 1 of LastEditValue gives the column and entry 0 gives the
		// row, which become the x and y of the point.
		text.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (svalueGrid.getGrid().getCellSelectionCount() > 0) {

					if (svalueGrid.GetTableViewer().LastEditValue()[1].equals(STATION_FIELD_IDX))
						IsInclude(new Point(Integer.valueOf(svalueGrid.GetTableViewer().LastEditValue()[1]), Integer.valueOf(svalueGrid.GetTableViewer().LastEditValue()[0])));

				}
			}

			@Override
			public void focusGained(FocusEvent e) {

			}
		});
	}

	/**
	 * Builds the Bonjean grid. The position column accepts digits, spaces, dots and minus signs,
	 * while draft and area accept only digits and dots, so they cannot be negative.
	 */
	private void createBonjeanTable(Composite parent) {
		// create Composite for Bonjean Table
		Composite bonjeanComp = new Composite(parent, SWT.NONE);
		bonjeanComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		bonjeanGrid = new ProfileTableComposite(bonjeanComp, SWT.NONE, true);
		bonjeanGrid.GetTableViewer().setView(this);
		bonjeanGrid.GetTableViewer().setNoEditCell(new int[] { 1 });
		bonjeanGrid.setTableColumn(columnPropertiesBonjean, columnWidthBonjean, styleBonjean);

		String[] temp = new String[columnPropertiesBonjean.length];

		temp[0] = "";
		temp[1] = "[ \\d.-]*";
		temp[2] = "[\\d.]*";
		temp[3] = "[\\d.]*";
		temp[4] = "";

		bonjeanGrid.GetTableViewer().setVerifyStrings(temp);
		bonjeanGrid.setContentProvider(new ArrayContentProvider());
		bonjeanGrid.setLabelProvider(new ProfileLabelProvider());
		TextCellEditor EditText = bonjeanGrid.GetTableViewer().getEditText();
		Text text = (Text) EditText.getControl();
		// Same focus-lost handling as the buoyancy grid: an edit of the position column triggers
		// IsInclude for the edited row.
		text.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (bonjeanGrid.getGrid().getCellSelectionCount() > 0) {

					if (bonjeanGrid.GetTableViewer().LastEditValue()[1].equals(STATION_FIELD_IDX)) {
						IsInclude(new Point(Integer.valueOf(bonjeanGrid.GetTableViewer().LastEditValue()[1]), Integer.valueOf(bonjeanGrid.GetTableViewer().LastEditValue()[0])));
					}

				}
			}

			@Override
			public void focusGained(FocusEvent e) {

			}
		});
	}

	/**
	 * Moves an edited row between key lists in the active tab's map. sKey is the row's new
	 * position in the combo's display format: df2 in frame-number mode, otherwise df3.
	 * LastEditValue()[3], formatted with df3, is the key the row is removed from, and that key is
	 * dropped from the map once its list is empty.
	 */
	private void IsInclude(Point p) {

		if (tabFolder.getSelectionIndex() == 0) {
			if (bonjeanCombo.getText().equals(ALL)) {
				float key = Float.parseFloat(((Bonjean) bonjeanGrid.getData().get(p.y)).getFrameNo());
				String sKey;
				if (TableBasis.getInstance().isUseFrameNoInBonjean())
					sKey = df2.format(key);
				else
					sKey = df3.format(key);
				String lastValue = df3.format(Float.parseFloat(bonjeanGrid.GetTableViewer().LastEditValue()[3]));

				// A position not yet in the combo gets a new one-row list under its df3 key, and
				// the display form is added to the combo. A position already present is appended
				// to that key's existing list.
				if (bonjeanCombo.indexOf(sKey) == -1) {
					ArrayList arr = new ArrayList(0);

					arr.add(bonjeanGrid.getData().get(p.y));
					String frameKey = df3.format(Float.parseFloat(((Bonjean) bonjeanGrid.getData().get(p.y)).getFrameNo()));
					DataManager.getMyVessel().getBonjeans().put(frameKey, arr);
					((ArrayList) DataManager.getMyVessel().getBonjeans().get(lastValue)).removeAll(arr);

					if (((ArrayList) DataManager.getMyVessel().getBonjeans().get(lastValue)).size() < 1) {
						DataManager.getMyVessel().getBonjeans().remove(lastValue);
					}
					bonjeanCombo.add(sKey);
				} else {
					String newKey = df3.format(Float.parseFloat(((Bonjean) bonjeanGrid.getData().get(p.y)).getFrameNo()));
					((ArrayList) getBonjeans().get(newKey)).add(bonjeanGrid.getData().get(p.y));
					((ArrayList) DataManager.getMyVessel().getBonjeans().get(lastValue)).remove(bonjeanGrid.getData().get(p.y));

					if (((ArrayList) DataManager.getMyVessel().getBonjeans().get(lastValue)).size() < 1) {
						DataManager.getMyVessel().getBonjeans().remove(lastValue);
					}
				}
			} else {
				// With a single key shown, the row's frameNo is set from LastEditValue()[3], the
				// same entry the ALL branch treats as the old key, so the row stays under the
				// selected key.
				final String lastValue;
				if (TableBasis.getInstance().isUseFrameNoInBonjean()) {
					lastValue = df2.format(Float.parseFloat(bonjeanGrid.GetTableViewer().LastEditValue()[3]));
				} else {
					lastValue = df3.format(Float.parseFloat(bonjeanGrid.GetTableViewer().LastEditValue()[3]));
				}
				((Bonjean) bonjeanGrid.getGrid().getItem(p.y).getData()).setFrameNo(lastValue);
			}

		} else {
			// The buoyancy tab goes through the same steps as the Bonjean tab, but on the SValue
			// map.
			if (bonjeanCombo.getText().equals(ALL)) {
				float key = Float.parseFloat(((SValue) svalueGrid.getData().get(p.y)).getFrameNo());
				String sKey;
				if (TableBasis.getInstance().isUseFrameNoInBonjean())
					sKey = df2.format(key);
				else
					sKey = df3.format(key);

				String keyValue = df3.format(Float.parseFloat(svalueGrid.GetTableViewer().LastEditValue()[3]));

				if (bonjeanCombo.indexOf(sKey) == -1) {
					ArrayList arr = new ArrayList(0);
					arr.add(svalueGrid.getData().get(p.y));
					String frameKey = df3.format(Float.parseFloat(((SValue) svalueGrid.getData().get(p.y)).getFrameNo()));
					DataManager.getMyVessel().getSValues().put(frameKey, arr);
					((ArrayList) DataManager.getMyVessel().getSValues().get(keyValue)).removeAll(arr);

					if (((ArrayList) DataManager.getMyVessel().getSValues().get(keyValue)).size() < 1) {
						DataManager.getMyVessel().getSValues().remove(keyValue);
					}
					bonjeanCombo.add(sKey);
				} else {
					((ArrayList) getSvalues().get(df3.format(Float.parseFloat(((SValue) svalueGrid.getData().get(p.y)).getFrameNo())))).add(svalueGrid.getData().get(p.y));
					((ArrayList) DataManager.getMyVessel().getSValues().get(keyValue)).remove(svalueGrid.getData().get(p.y));

					if (((ArrayList) DataManager.getMyVessel().getSValues().get(keyValue)).size() < 1) {
						DataManager.getMyVessel().getSValues().remove(keyValue);
					}
				}
			} else {
				final String lastValue;
				if (TableBasis.getInstance().isUseFrameNoInBonjean()) {
					lastValue = df2.format(Float.parseFloat(svalueGrid.GetTableViewer().LastEditValue()[3]));
				} else {
					lastValue = df3.format(Float.parseFloat(svalueGrid.GetTableViewer().LastEditValue()[3]));
				}
				((SValue) svalueGrid.getGrid().getItem(p.y).getData()).setFrameNo(lastValue);
			}

		}
		getData();
	}

	@Override
	public void dispose() {
		// Unregisters before the widgets go away, so DataManager stops calling back into a
		// disposed view.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	/**
	 * Rebuilds the combo list: ALL first, then the sorted keys of the active tab's map. In
	 * frame-number mode the keys are shown reformatted with df2. CCombo.removeAll also clears the
	 * text field, which is why the old text is saved first and selected again only if it is still
	 * a listed item.
	 */
	private void initCombo() {
		String temp = bonjeanCombo.getText();
		bonjeanCombo.removeAll();

		bonjeanCombo.add(ALL);
		if (tabFolder.getSelectionIndex() == 0) {
			Set key = getBonjeans().keySet();
			ArrayList listKey = new ArrayList(0);

			Iterator iterator = key.iterator();
			String keyValue;

			while (iterator.hasNext()) {
				listKey.add(iterator.next());
			}
			listKey = sortArray(listKey);

			for (int i = 0; i < listKey.size(); i++) {
				keyValue = (String) listKey.get(i);
				if (DataManager.getMyVessel().getTableBasis().getInstance().isUseFrameNoInBonjean()) {
					float keyVal = Float.valueOf(keyValue);
					keyValue = df2.format(keyVal);
				}

				bonjeanCombo.add(keyValue);
			}
		} else {
			Set key = getSvalues().keySet();
			ArrayList listKey = new ArrayList(0);

			Iterator iterator = key.iterator();
			String keyValue;

			while (iterator.hasNext()) {
				listKey.add(iterator.next());
			}
			listKey = sortArray(listKey);

			for (int i = 0; i < listKey.size(); i++) {
				keyValue = (String) listKey.get(i);
				if (DataManager.getMyVessel().getTableBasis().getInstance().isUseFrameNoInBonjean()) {
					float keyVal = Float.valueOf(keyValue);
					keyValue = df2.format(keyVal);
				}
				bonjeanCombo.add(keyValue);
			}
		}

		// When the old text is no longer listed, the text stays empty, and getData's empty-text
		// branch falls back to ALL.
		if (bonjeanCombo.indexOf(temp) != -1)
			bonjeanCombo.select(bonjeanCombo.indexOf(temp));

		if (bonjeanCombo.indexOf(temp) != -1)
			bonjeanCombo.select(bonjeanCombo.indexOf(temp));

		// The drop-down shows at most 15 items; with 7 keys it shows all 8 entries, ALL included.
		if (bonjeanCombo.getItemCount() < 15)
			bonjeanCombo.setVisibleItemCount(bonjeanCombo.getItemCount());
		else
			bonjeanCombo.setVisibleItemCount(15);
	}

	/**
	 * Same placement rules as addSvalue: with ALL shown the row goes under "0.000", and otherwise
	 * it is numbered one past the size of the selected key's list. After the reload, initCellFocus
	 * moves the focus into the Bonjean grid.
	 */
	private void addBonjean(Bonjean bonjean) {
		if (bonjeanCombo.getText().equals(ALL)) {
			bonjean.setFrameNo("0.000");
			if (getBonjeans().get("0.000") != null) {
				((ArrayList) getBonjeans().get("0.000")).add(bonjean);
			} else {
				ArrayList arr = new ArrayList(0);
				arr.add(bonjean);
				getBonjeans().put("0.000", arr);
			}
		} else {
			String key = df3.format(Float.valueOf(bonjeanCombo.getText()));
			int size = ((ArrayList) getBonjeans().get(key)).size();
			bonjean.setVesselCode(String.valueOf(size + 1));
			bonjean.setFrameNo(key);
			((ArrayList) getBonjeans().get(key)).add(bonjean);
		}

		getData();
		initCellFocus(bonjeanGrid);
	}

	/**
	 * Each accessor asks DataManager for the current vessel on every call, so after a vessel
	 * change the view reads and writes the new vessel's maps.
	 */
	public HashMap getBonjeans() {
		return DataManager.getMyVessel().getBonjeans();
	}

	public void setBonjeans(HashMap bonhash) {
		DataManager.getMyVessel().setBonjeans(bonhash);
	}

	public HashMap getSvalues() {
		return DataManager.getMyVessel().getSValues();
	}

	/**
	 * With ALL shown, keys are sorted and every row's frameNo is reset to its key. Its vessel code
	 * is reset to its 1-based place in that key's list, and the lists are joined in key order. For
	 * example, lists of 3 and 2 rows get codes 1, 2, 3 and then 1, 2.
	 */
	private void getData() {
		if (tabFolder.getSelectionIndex() == 0) {
			if (bonjeanCombo.getText().equals(ALL)) {
				Set key = DataManager.getMyVessel().getBonjeans().keySet();
				ArrayList listKey = new ArrayList(0);

				Iterator iterator = key.iterator();

				while (iterator.hasNext()) {
					listKey.add(iterator.next());
				}
				listKey = sortArray(listKey);
				bonjeanList = new ArrayList(0);
				for (int i = 0; i < listKey.size(); i++) {
					for (int k = 0; k < DataManager.getMyVessel().getBonjeans((String) listKey.get(i)).size(); k++) {
						String hashKey = (String) listKey.get(i);
						Bonjean currentBonjean = DataManager.getMyVessel().getBonjeans(hashKey).get(k);
						currentBonjean.setFrameNo(hashKey);
						currentBonjean.setVesselCode(String.valueOf(k + 1));
					}
					bonjeanList.addAll((ArrayList) getBonjeans().get((String) listKey.get(i)));
				}

			} else {
				// Combo text is parsed and formatted with df3 to find the map key, so a df2
				// display value in frame-number mode still finds its df3 key. Empty text selects
				// ALL and reloads through a recursive call before this call refreshes the combo
				// and the input.
				if (!bonjeanCombo.getText().equals("")) {
					String hashKey = df3.format(Float.valueOf(bonjeanCombo.getText()));
					bonjeanList = DataManager.getMyVessel().getBonjeans(hashKey);

				} else {
					bonjeanCombo.select(0);
					getData();
				}
			}
			initCombo();
			bonjeanGrid.setInput(bonjeanList);
		} else {
			if (bonjeanCombo.getText().equals(ALL)) {
				Set key = DataManager.getMyVessel().getSValues().keySet();
				ArrayList listKey = new ArrayList(0);

				Iterator iterator = key.iterator();

				while (iterator.hasNext()) {
					listKey.add(iterator.next());
				}
				listKey = sortArray(listKey);
				sValueList = new ArrayList(0);
				for (int i = 0; i < listKey.size(); i++) {
					for (int k = 0; k < DataManager.getMyVessel().getSValues((String) listKey.get(i)).size(); k++) {
						DataManager.getMyVessel().getSValues((String) listKey.get(i)).get(k).setFrameNo((String) listKey.get(i));
						DataManager.getMyVessel().getSValues((String) listKey.get(i)).get(k).setVesselCode(String.valueOf(k + 1));
					}
					sValueList.addAll(DataManager.getMyVessel().getSValues((String) listKey.get(i)));
				}

			} else {
				if (!bonjeanCombo.getText().equals("")) {
					sValueList = DataManager.getMyVessel().getSValues(df3.format(Float.valueOf(bonjeanCombo.getText())));
				} else {
					bonjeanCombo.select(0);
					getData();
				}
			}
			initCombo();
			svalueGrid.setInput(sValueList);
		}
	}

	/**
	 * Column 1's title follows the same precedence as the radios: frame number, then midship, then
	 * AP. The last column of each table has an empty title and zero width; delItem reads that
	 * column for the "Y" deletion mark.
	 */
	private void getColumnProperties() {

		if (TableBasis.getInstance().isUseFrameNoInBonjean())
			columnPropertiesBonjean = new String[] { "No.", "Frame No.", "Draft(m)", "Area(m\u00B2)", "" };
		else if (TableBasis.getInstance().isUseMidShipInBonjean())
			columnPropertiesBonjean = new String[] { "No.", POSITION_MID, "Draft(m)", "Area(m\u00B2)", "" };
		else
			columnPropertiesBonjean = new String[] { "No.", POSITION_AP, "Draft(m)", "Area(m\u00B2)", "" };

		columnWidthBonjean = new int[] { 50, 140, 80, 80, 0 };
		styleBonjean = new int[] { SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };

		if (TableBasis.getInstance().isUseFrameNoInBonjean())
			columnPropertiesSvalue =
					new String[] { "No.", "Frame No.", "Draft(m)", "Buoyancy(Kt)", "Trim Corr.", "Moment(Kt-m)", "BMT Corr.", "" };
		else if (TableBasis.getInstance().isUseMidShipInBonjean()) {
			columnPropertiesSvalue =
					new String[] { "No.", POSITION_MID, "Draft(m)", "Buoyancy(Kt)", "Trim Corr.", "Moment(Kt-m)", "BMT Corr.", "" };

		} else
			columnPropertiesSvalue =
					new String[] { "No.", POSITION_AP, "Draft(m)", "Buoyancy(Kt)", "Trim Corr.", "Moment(Kt-m)", "BMT Corr.", "" };

		columnWidthSvalue = new int[] { 50, 140, 100, 100, 100, 100, 100, 0 };
		styleSvalue = new int[] { SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };
	}

	/**
	 * Passing the focus request to the child composite.
	 */
	@Override
	public void setFocus() {
		// Hands focus to the inner composite after the base class has handled it.
		super.setFocus();
		childComp.setFocus();
	}

	@Override
	public void excelAction() {
		// Exports the active tab under the title the base class uses for it.
		if (tabFolder.getSelectionIndex() == 0)
			super.ExcelAction("Bonjean");
		else
			super.ExcelAction("Svalue");

	}

	@Override
	public void CSVAction() {
		if (tabFolder.getSelectionIndex() == 0)
			super.CSVAction("Bonjean");
		else
			super.CSVAction("Svalue");

	}

	/**
	 * Imports from Excel using the title of the active tab. After a read error the list is still
	 * null, so the empty-file warning is shown after the error dialog.
	 */
	@Override
	public void excelImportAction() {

		ArrayList<String[]> list = null;
		String title = null;
		if (tabFolder.getSelectionIndex() == 0)
			title = TITLE_Bonjean;
		else
			title = TITLE_SValue;

		try {
			list = super.importFromExcelFile(title);
		} catch (BiffException e) {
			MessageDialog.openError(bonjeanGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(bonjeanGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}
		if (list == null) {
			MessageDialog.openWarning(bonjeanGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else
			CheckImportedList(list, true);
	}

	/**
	 * Groups imported rows by frameNo. The first pass collects the distinct values in order of
	 * first appearance, and the second copies matching rows into one list per value. For example,
	 * frames A, B, A give A with rows 1 and 3 and B with row 2; rows keep their order inside each
	 * list.
	 */
	private HashMap<String, ArrayList<Bonjean>> MakeBonjeanMap(ArrayList<Bonjean> bonjeanList) {

		HashMap<String, ArrayList<Bonjean>> hashBonjean = new HashMap<String, ArrayList<Bonjean>>();

		ArrayList<String> tempValues = new ArrayList<String>();
		// 1. 임시 리스트에 Frame No. 들을 담고,
		for (int i = 0; i < bonjeanList.size(); i++) {
			String value = bonjeanList.get(i).getFrameNo();
			boolean bFlag = false;
			for (int j = 0; j < tempValues.size(); j++) {
				if (tempValues.get(j).equals(value)) {
					bFlag = true;
					break;
				}
			}
			if (bFlag == false)
				tempValues.add(value);
		}

		// 2. 이중 FOR문을 이용하여 Hash Map 의 각 ARRAY List 에 Data 를 담는다
		for (int i = 0; i < tempValues.size(); i++) {
			ArrayList<Bonjean> arr = new ArrayList<Bonjean>(0);
			for (int j = 0; j < bonjeanList.size(); j++) {
				if (tempValues.get(i).equals(bonjeanList.get(j).getFrameNo())) {
					arr.add(bonjeanList.get(j));
				}
			}
			hashBonjean.put(tempValues.get(i), arr);
		}
		return hashBonjean;
	}

	/**
	 * Same two-pass grouping as MakeBonjeanMap, applied to buoyancy rows.
	 */
	private HashMap<String, ArrayList<SValue>> MakeSvalueMap(ArrayList<SValue> svalueList) {
		HashMap<String, ArrayList<SValue>> hashSvalue = new HashMap<String, ArrayList<SValue>>();

		ArrayList<String> tempValues = new ArrayList<String>();
		// 1. 임시 리스트에 Frame No. 들을 담고,
		for (int i = 0; i < svalueList.size(); i++) {
			String value = svalueList.get(i).getFrameNo();
			boolean bFlag = false;
			for (int j = 0; j < tempValues.size(); j++) {
				if (tempValues.get(j).equals(value)) {
					bFlag = true;
					break;
				}
			}
			if (bFlag == false)
				tempValues.add(value);
		}
		// 2. 이중 FOR문을 이용하여 Hash Map 의 각 ARRAY List 에 Data 를 담는다
		for (int i = 0; i < tempValues.size(); i++) {
			ArrayList<SValue> arr = new ArrayList<SValue>(0);
			for (int j = 0; j < svalueList.size(); j++) {
				if (tempValues.get(i).equals(svalueList.get(j).getFrameNo())) {
					arr.add(svalueList.get(j));
				}
			}
			hashSvalue.put(tempValues.get(i), arr);
		}
		return hashSvalue;
	}

	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;

		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(bonjeanGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}
		if (list == null) {
			MessageDialog.openWarning(bonjeanGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else
			CheckImportedList(list, false);
	}

	@Override
	public void printAction() {
	}

	@Override
	public void changeVesselCode() {
		// A vessel change only needs a reload, because every accessor reads the current vessel.
		getData();
	}

	@Override
	public void clearAction() {
		// After the base confirmation, the active tab's map is replaced with a new empty map; the
		// other tab's data is left as it is.
		if (tabFolder.getSelectionIndex() == 0) {
			if (super.ClearAction("Bonjean")) {
				DataManager.getMyVessel().setBonjeans(new HashMap());
				getData();
				initCombo();
			}
		} else {
			if (super.ClearAction("Svalue")) {
				DataManager.getMyVessel().setSValues(new HashMap());
				getData();
				initCombo();
			}
		}

	}

	@Override
	public void closeAction() {
		// Hides this view on its page; the view's dispose handles unregistering.
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}

	/**
	 * Removes every grid row whose last, zero-width column reads "Y". Its key is taken from the
	 * STATION_FIELD_IDX column and formatted with df3, and the key is removed once its list is
	 * empty. Only the maps change, so the loop over grid items is not shifted; callers must run
	 * getData afterwards to redraw.
	 */
	public void delItem() {

		if (tabFolder.getSelectionIndex() == 0) {
			for (int i = 0; i < bonjeanGrid.getGrid().getItemCount(); i++) {
				if (bonjeanGrid.getGrid().getItem(i).getText((bonjeanGrid.getGrid().getColumnCount() - 1)).equals("Y")) {
					String temp = df3.format(Float.valueOf(bonjeanGrid.getGrid().getItem(i).getText(Integer.parseInt(STATION_FIELD_IDX))));
					DataManager.getMyVessel().getBonjeans(temp).remove(bonjeanGrid.getGrid().getItem(i).getData());
					if (((ArrayList) getBonjeans().get(temp)).size() == 0) {
						getBonjeans().remove(temp);
					}
				}
			}
		} else {
			for (int i = 0; i < svalueGrid.getGrid().getItemCount(); i++) {
				if (svalueGrid.getGrid().getItem(i).getText((svalueGrid.getGrid().getColumnCount() - 1)).equals("Y")) {
					String temp = df3.format(Float.valueOf(svalueGrid.getGrid().getItem(i).getText(Integer.parseInt(STATION_FIELD_IDX))));
					DataManager.getMyVessel().getSValues(temp).remove(svalueGrid.getGrid().getItem(i).getData());
					if (((ArrayList) getSvalues().get(temp)).size() == 0) {
						getSvalues().remove(temp);
					}
				}
			}
		}

		initCombo();

	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {

		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		ArrayList<Bonjean> bonjeanList = new ArrayList<Bonjean>();
		ArrayList<SValue> svalueList = new ArrayList<SValue>();
		boolean bFlag = true;

		int columnCount = 0;

		if (tabFolder.getSelectionIndex() == 0)
			columnCount = 3;
		else
			columnCount = 6;

		if (list.size() < 2)
			bFlag = false;

		if (bFlag == true && list.get(1).length < columnCount)
			bFlag = false;

		if (bFlag == true) {
			String frameNo = "";
			for (int i = 1; i < list.size(); i++) {
				String[] temp = list.get(i);
				if (temp.length != columnCount) {
					bFlag = false;
					columnCountErrorList.add(i + 1);
				} else {
					if (tabFolder.getSelectionIndex() == 0) {
						// Bonjean rows need a position with digits, spaces, dots or minus signs,
						// and an unsigned draft and area. Each accepted row becomes a new Bonjean
						// with its position formatted with df3.
						if (bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*") && bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[1], "[\\d.]*")
								&& bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[2], "[\\d.]*")) {
							Bonjean tempBonjean = new Bonjean(DataManager.getMyVessel().getVesselCode());
							// frameNo is declared outside the loop and read from each row once
							// the row has passed the check.
							if (bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*")) {
								frameNo = df3.format(NullChecker.fixNullStringToZeroFloat(list.get(i)[0]));
							}
							tempBonjean.setFrameNo(frameNo);
							tempBonjean.setDraft(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
							tempBonjean.setArea(NullChecker.fixNullStringToZeroFloat(list.get(i)[2]));
							bonjeanList.add(tempBonjean);
						} else {
							bFlag = false;
							InvalidDataList.add(i + 1);
						}
					} else {
						// Buoyancy rows allow a sign in all six columns; the check goes through
						// the Bonjean grid's viewer.
						if (bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*") && bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[1], "[ \\d.-]*")
								&& bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[2], "[ \\d.-]*")
								&& bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[3], "[ \\d.-]*")
								&& bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[4], "[ \\d.-]*")
								&& bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[5], "[ \\d.-]*")) {
							SValue tempSvalue = new SValue(DataManager.getMyVessel().getVesselCode());
							if (bonjeanGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*")) {
								frameNo = df3.format(NullChecker.fixNullStringToZeroFloat(list.get(i)[0]));
							}
							tempSvalue.setFrameNo(frameNo);
							tempSvalue.setDraft(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
							tempSvalue.setBuoyancy(NullChecker.fixNullStringToZeroFloat(list.get(i)[2]));
							tempSvalue.setBuoyancyTrim(NullChecker.fixNullStringToZeroFloat(list.get(i)[3]));
							tempSvalue.setBuoyancyMoment(NullChecker.fixNullStringToZeroFloat(list.get(i)[4]));
							tempSvalue.setBmtTrim(NullChecker.fixNullStringToZeroFloat(list.get(i)[5]));
							svalueList.add(tempSvalue);
						} else {
							bFlag = false;
							InvalidDataList.add(i + 1);
						}
					}
				}
			}

		}

		// The import is all or nothing: only when every row passes is the active tab's map
		// replaced, not merged, by the grouped rows. Otherwise the existing data stays as it was.
		if (bFlag == true) {
			if (tabFolder.getSelectionIndex() == 0)
				DataManager.getMyVessel().setBonjeans(MakeBonjeanMap(bonjeanList));
			else
				DataManager.getMyVessel().setSValues(MakeSvalueMap(svalueList));

			getData();
			initCombo();

			String messageText = "";
			if (isExcel == true)
				messageText = "Excel ";
			else
				messageText = "CSV ";
			messageText += "Importing succeeded.";
			MessageDialog.openInformation(bonjeanGrid.getShell(), "Importing succeeded", messageText);
		} else {
			String messageText = "Importing Failed.";
			// Line numbers are joined as ", 3, 5", and substringAfter drops the first comma,
			// leaving " 3, 5".
			if (columnCountErrorList.size() > 0) {
				String tempText = "";
				for (int i = 0; i < columnCountErrorList.size(); i++) {
					tempText += ", " + String.valueOf(columnCountErrorList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText += "\r\n\r\n Column Count Error Line : " + tempText;

			}
			if (InvalidDataList.size() > 0) {
				String tempText = "";
				for (int i = 0; i < InvalidDataList.size(); i++) {
					tempText += ", " + String.valueOf(InvalidDataList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText += "\r\n\r\n Invalid Data Line : " + tempText;
			}
			if (InvalidDataList.size() == 0 && columnCountErrorList.size() == 0) {
				messageText += "\r\n\r\n Data Lenth is too short.";
			}
			MessageDialog.openError(bonjeanGrid.getShell(), "Importing failed.", messageText);
		}
	}

	/**
	 * The key is the trimmed text after the remark's last colon, formatted with df2 to match the
	 * combo's items. The row number is 1-based, so row "3" focuses grid row 2 of the Bonjean grid.
	 */
	@Override
	public void setErrorItem(ErrorMessageModel model) {

		String comboVal = model.getRemark();
		comboVal = StringUtils.substringAfterLast(comboVal, ":").trim();
		comboVal = df2.format(Float.valueOf(comboVal));
		bonjeanCombo.select(bonjeanCombo.indexOf(comboVal));

		getData();
		if (!model.getRowNumber().trim().equals("")) {
			int row = Integer.valueOf(model.getRowNumber().trim()) - 1;
			SetCellFocus(bonjeanGrid, row);
		}
	}

	@Override
	public void addTableItemAction() {
		// The base action runs first, then a new row for the current vessel is added to the active
		// tab.
		super.addTableItemAction();
		if (tabFolder.getSelectionIndex() == 0) {
			addBonjean(new Bonjean(DataManager.getMyVessel().getVesselCode()));
		} else {
			addSvalue(new SValue(DataManager.getMyVessel().getVesselCode()));
		}
	}

	@Override
	public void delTableItemAction() {
		// The base action runs, then the marked rows are removed and the grid reloads to drop them
		// from view.
		super.delTableItemAction();
		delItem();
		getData();
	}

	@Override
	public void selectHatch(int iHatch) {
	}

}
