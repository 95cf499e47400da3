/*
 * An SWT panel for viewing and editing one lane's weight values, laid out as a grid of five weight
 * classes (X, H, M, L, E) by four columns (20 Full, 20 Empty, 40 Full, 40 Empty). The constructor
 * builds the widgets, fills the lane combo from LaneCdList, selects the first lane and calls
 * LoadTextBox. The combo's current text is the one key shared by loading and saving. Load, reset
 * and save all work on the same twelve text fields: every Full cell plus the two Empty cells of
 * the E row. The remaining Empty cells stay disabled and blank.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.dialog.DataGatheringDialog;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.WeightGroupListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class WeightGroupComposite extends Composite {
	private static Logger log = Logger.getLogger(WeightGroupComposite.class);
	
	/**
	 * Cell fields are named by container column and weight row, matching the grid: 20F and 40F are
	 * the Full columns, 20E and 40E the Empty columns, and the last letter is the row label's
	 * bracketed letter.
	 */
	private Text text_20F_X;
	private Text text_20F_H;
	private Text text_20F_M;
	private Text text_20F_L;
	private Text text_20F_E;
	private Text text_20E_X;
	private Text text_20E_H;
	private Text text_20E_M;
	private Text text_20E_L;
	private Text text_20E_E;
	private Text text_40F_X;
	private Text text_40E_X;
	private Text text_40F_M;
	private Text text_40F_L;
	private Text text_40F_E;
	private Text text_40F_H;
	private Text text_40E_H;
	private Text text_40E_M;
	private Text text_40E_L;
	private Text text_40E_E;
	/**
	 * Its text, whether picked from the list or typed, is the laneCd sent to the server by both
	 * LoadTextBox and saveData, and is what getLaneCode returns.
	 */
	private Combo combo_lane;

	/**
	 * Taken once when the panel is built and used only as the parent of the info and error message
	 * dialogs.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Affects only the save button. Reset still clears the fields, but without save nothing
	 * reaches the server.
	 */
	private boolean isCanUpdate;
	private ComboViewer comboViewer_selectedLane = null;

	public WeightGroupComposite(final Composite parent, int style, boolean isCanUpdate) {
		super(parent, style);
		this.isCanUpdate = isCanUpdate;
		// Any mouse movement over the parent puts the parent's cursor back to an arrow, so a
		// cursor set on the parent elsewhere lasts only until the pointer moves.
		parent.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);
			}
		});
		this.setBackground(SharedColors.COLOR_WHITE);
		// The outer group is the only child, so a horizontal FillLayout stretches it to fill this
		// composite, leaving 5-pixel margins.
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.spacing = 5;
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		this.setLayout(fillLayout);

		Group group = new Group(this, SWT.NONE);
		group.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				WeightGroupComposite.this.setCursor(SharedColors.Cursor_Arrow);
			}
		});
		group.setBackground(SharedColors.COLOR_WHITE);
		// Two columns: the title and the top toolbar share the first row, and group_1 spans both
		// columns below them.
		group.setLayout(new GridLayout(2, false));

		Label lblTitle = new Label(group, SWT.NONE);
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Weight Group");

		ToolBar toolBar = new ToolBar(group, SWT.FLAT | SWT.RIGHT);
		toolBar.setBackground(SharedColors.COLOR_WHITE);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1,
				1));
		
		ToolItem toolItem = new ToolItem(toolBar, SWT.NONE);
		toolItem.setToolTipText("Gathering File");
		// Once the gathering dialog's open() returns, the fields are reloaded for the lane
		// currently in the combo, so they show whatever the server now holds for it.
		toolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Data Gathering Dialog Open
				DataGatheringDialog dataGatheringDialog = new DataGatheringDialog(
						getShell(),SWT.DIALOG_TRIM|SWT.APPLICATION_MODAL,0);
				dataGatheringDialog.open();
				LoadTextBox();
			}
		});
		
		toolItem.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/DB_002.png"));
		
		Group group_1 = new Group(group, SWT.NONE);
		group_1.setBackground(SharedColors.COLOR_WHITE);
		GridLayout gl_group_1 = new GridLayout(1, false);
		group_1.setLayout(gl_group_1);
		group_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2,
				1));

		Group grpCondition = new Group(group_1, SWT.NONE);
		grpCondition.setFont(SharedColors.SYSTEM_FONT_10);
		grpCondition.setText("Condition");
		grpCondition.setBackground(SharedColors.COLOR_WHITE);
		grpCondition.setLayout(new GridLayout(2, false));
		grpCondition.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		Label lblSelectedLane = new Label(grpCondition, SWT.NONE);
		lblSelectedLane.setForeground(ResourceManager.getColor(0, 0, 128));
		lblSelectedLane.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		lblSelectedLane.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblSelectedLane.setBackground(SharedColors.COLOR_WHITE);
		lblSelectedLane.setText("Lane");

		comboViewer_selectedLane = new ComboViewer(grpCondition,
				SWT.NONE);
		// ArrayContentProvider turns the list given to setInput into combo entries, and
		// LaneComboBoxLabelProvider decides the text each entry shows. That text becomes the
		// laneCd.
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		combo_lane = comboViewer_selectedLane.getCombo();
		// Accept only single-byte input and force it to upper case
		combo_lane.addVerifyListener(new VerifyListener() {
			private String s;
			public void verifyText(VerifyEvent e) {
				// Compares the encoded byte count, using the platform default charset, with the
				// char count. "ab" gives 2 bytes for 2 chars and is upper-cased to "AB". Any
				// character encoding to more than one byte makes the counts differ, and doit=false
				// cancels the whole insertion, including a paste that holds a single such
				// character.
				if(e.text.getBytes().length == e.text.length()){
					s = e.text.toUpperCase();
					e.text = s;
				}
				else{
					e.doit = false;
				}
			}
		});
		combo_lane.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_combo_lane = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gd_combo_lane.widthHint = 100;
		combo_lane.setLayoutData(gd_combo_lane);
		combo_lane.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Any key except Esc and Enter drops the list open. Esc and Enter close it.
				if (e.keyCode!=SWT.ESC && e.keyCode!=SWT.CR && e.keyCode!=SWT.KEYPAD_CR) {
					combo_lane.setListVisible(true);
				}
				else {
					combo_lane.setListVisible(false);
				}
				
				// Enter loads values for the typed text only when it is not blank. The text need
				// not match a listed lane, because LoadTextBox sends it as typed.
				if(e.keyCode==SWT.CR || e.keyCode==SWT.KEYPAD_CR) {
					if(combo_lane.getText().trim().length() != 0)
					{
						LoadTextBox();
					}
				}
			}
		});
		// Picking a lane from the list reloads the twelve fields at once.
		combo_lane.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LoadTextBox();
			}
		});

		Group grpDetailWeightDisplay = new Group(group_1, SWT.NONE);
		grpDetailWeightDisplay.setText("Detail Weight Display");
		grpDetailWeightDisplay.setFont(SharedColors.SYSTEM_FONT_10);
		grpDetailWeightDisplay.setBackground(SharedColors.COLOR_WHITE);
		// Five equal columns: a row label followed by 20 Full, 20 Empty, 40 Full and 40 Empty.
		// Cells fill left to right in creation order, so reordering the widgets below shifts
		// values under the wrong headers.
		grpDetailWeightDisplay.setLayout(new GridLayout(5, true));
		grpDetailWeightDisplay.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));

		// This blank label takes the top-left cell so the four headers sit above the value columns
		// and not over the row labels.
		Label label = new Label(grpDetailWeightDisplay, SWT.NONE);
		label.setBackground(SharedColors.COLOR_WHITE);
		label.setFont(SharedColors.SYSTEM_FONT_10);

		Label lblFull = new Label(grpDetailWeightDisplay, SWT.CENTER);
		lblFull.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		lblFull.setAlignment(SWT.CENTER);
		lblFull.setText("20 Full");
		lblFull.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblFull.setBackground(SharedColors.COLOR_WHITE);

		Label lblEmpty = new Label(grpDetailWeightDisplay, SWT.CENTER);
		lblEmpty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		lblEmpty.setAlignment(SWT.CENTER);
		lblEmpty.setText("20 Empty");
		lblEmpty.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblEmpty.setBackground(SharedColors.COLOR_WHITE);

		Label lblFull_1 = new Label(grpDetailWeightDisplay, SWT.NONE);
		lblFull_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		lblFull_1.setText("40 Full");
		lblFull_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblFull_1.setBackground(SharedColors.COLOR_WHITE);

		Label lblEmpty_1 = new Label(grpDetailWeightDisplay, SWT.NONE);
		lblEmpty_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		lblEmpty_1.setText("40 Empty");
		lblEmpty_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblEmpty_1.setBackground(SharedColors.COLOR_WHITE);

		Label lblPol = new Label(grpDetailWeightDisplay, SWT.NONE);
		lblPol.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		lblPol.setForeground(SharedColors.COLOR_WHITE);
		lblPol.setBackground(ResourceManager.getColor(0, 0, 0));
		lblPol.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblPol.setText("[X] Extra Heavy");

		text_20F_X = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20F_X.setText("0");
		text_20F_X.setFont(SharedColors.SYSTEM_FONT_10);
		text_20F_X.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// The Empty cells of the X, H, M and L rows are created disabled and given no text. Load,
		// reset and save never touch them, so they stay blank.
		text_20E_X = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20E_X.setEnabled(false);
		text_20E_X.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		text_40F_X = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40F_X.setText("0");
		text_40F_X.setFont(SharedColors.SYSTEM_FONT_10);
		text_40F_X.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_40E_X = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40E_X.setEnabled(false);
		text_40E_X.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		Label lblhHeavy = new Label(grpDetailWeightDisplay, SWT.NONE);
		lblhHeavy.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		lblhHeavy.setText("[H] Heavy");
		lblhHeavy.setForeground(SharedColors.COLOR_WHITE);
		lblhHeavy.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblhHeavy.setBackground(ResourceManager.getColor(51, 51, 51));

		text_20F_H = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20F_H.setText("0");
		text_20F_H.setFont(SharedColors.SYSTEM_FONT_10);
		text_20F_H.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_20E_H = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20E_H.setEnabled(false);
		text_20E_H.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		text_40F_H = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40F_H.setText("0");
		text_40F_H.setFont(SharedColors.SYSTEM_FONT_10);
		text_40F_H.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_40E_H = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40E_H.setEnabled(false);
		text_40E_H.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		Label lblmMedium = new Label(grpDetailWeightDisplay, SWT.NONE);
		lblmMedium.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblmMedium.setText("[M] Medium");
		lblmMedium.setForeground(SharedColors.COLOR_WHITE);
		lblmMedium.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblmMedium.setBackground(ResourceManager.getColor(102, 102, 102));

		text_20F_M = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20F_M.setText("0");
		text_20F_M.setFont(SharedColors.SYSTEM_FONT_10);
		text_20F_M.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_20E_M = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20E_M.setEnabled(false);
		text_20E_M.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		text_40F_M = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40F_M.setText("0");
		text_40F_M.setFont(SharedColors.SYSTEM_FONT_10);
		text_40F_M.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_40E_M = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40E_M.setEnabled(false);
		text_40E_M.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		Label lblllight = new Label(grpDetailWeightDisplay, SWT.NONE);
		lblllight.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblllight.setText("[L] Light");
		lblllight.setForeground(ResourceManager.getColor(SWT.COLOR_BLACK));
		lblllight.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblllight.setBackground(ResourceManager.getColor(153, 153, 153));

		text_20F_L = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20F_L.setText("0");
		text_20F_L.setFont(SharedColors.SYSTEM_FONT_10);
		text_20F_L.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_20E_L = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20E_L.setEnabled(false);
		text_20E_L.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		text_40F_L = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40F_L.setText("0");
		text_40F_L.setFont(SharedColors.SYSTEM_FONT_10);
		text_40F_L.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_40E_L = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40E_L.setEnabled(false);
		text_40E_L.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		Label lbleUltraLight = new Label(grpDetailWeightDisplay, SWT.NONE);
		lbleUltraLight.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lbleUltraLight.setText("[E] Ultra Light");
		lbleUltraLight.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lbleUltraLight.setFont(SharedColors.SYSTEM_FONT_10_B);
		lbleUltraLight.setBackground(ResourceManager.getColor(204, 204, 204));

		text_20F_E = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20F_E.setText("0");
		text_20F_E.setFont(SharedColors.SYSTEM_FONT_10);
		text_20F_E.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// Unlike the other Empty cells, both Empty cells of the E row are editable. They carry the
		// mty20Wgt and mty40Wgt values.
		text_20E_E = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_20E_E.setText("0");
		text_20E_E.setFont(SharedColors.SYSTEM_FONT_10);
		text_20E_E.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_40F_E = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40F_E.setText("0");
		text_40F_E.setFont(SharedColors.SYSTEM_FONT_10);
		text_40F_E.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		text_40E_E = new Text(grpDetailWeightDisplay, SWT.BORDER | SWT.RIGHT);
		text_40E_E.setText("0");
		text_40E_E.setFont(SharedColors.SYSTEM_FONT_10);
		text_40E_E.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		ToolBar toolBar_1 = new ToolBar(grpDetailWeightDisplay, SWT.FLAT | SWT.RIGHT);
		toolBar_1.setBackground(SharedColors.COLOR_WHITE);
		// Spans all five grid columns and is right-aligned, so the reset and save buttons sit
		// below the value grid at its right edge.
		toolBar_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				5, 1));

		ToolItem toolItem_reset = new ToolItem(toolBar_1, SWT.NONE);
		// Only puts the twelve editable fields back to "0" on screen. Nothing goes to the server
		// until save is pressed.
		toolItem_reset.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_20F_X.setText("0");
				text_20F_H.setText("0");
				text_20F_M.setText("0");
				text_20F_L.setText("0");
				text_20F_E.setText("0");
				text_20E_E.setText("0");
				text_40F_X.setText("0");
				text_40F_H.setText("0");
				text_40F_M.setText("0");
				text_40F_L.setText("0");
				text_40F_E.setText("0");
				text_40E_E.setText("0");
			}
		});
		toolItem_reset.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/BT_reset.png"));

		ToolItem toolItem_save = new ToolItem(toolBar_1, SWT.NONE);
		// saveData catches its own exceptions, so the reload runs even when saving fails. The
		// fields then show what the server actually holds, not what was typed.
		toolItem_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveData();
				LoadTextBox();
			}
		});
		toolItem_save.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/BT_save.png"));

		// The order matters. The lane list must be the viewer's input before select(0) can put the
		// first lane's text in the combo, and LoadTextBox reads that text. With an empty list
		// nothing is selected, and the load is sent with an empty laneCd.
		LaneCdList();
		combo_lane.select(0);
		LoadTextBox();

		// Checked after the initial load, so a read-only panel still shows data but cannot save.
		// Reset stays enabled.
		if (isCanUpdate == false) {
			toolItem_save.setEnabled(false);
		}
	}

	/**
	 * Uses the lane list from DataHelper first. Only when that list is null or empty does it ask
	 * the server, with an empty parameter map. Any exception is logged and shown as an error
	 * dialog, and the combo is left without new input.
	 */
	private synchronized void LaneCdList(){
		try {
			ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
			// Fall back to the server when the cached lane list is unavailable
			if (LaneModel == null || LaneModel.size() == 0){
			    HashMap<String, Object> paramMap = new HashMap<String, Object>();
				LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(paramMap);
			}
			comboViewer_selectedLane.setInput(LaneModel);
		} catch (Exception e) {
			log.error( e);
			MessageHandler.openMessage(window,"Code","The client system error has occurred. - ["+e.toString()+"]","ERROR");
		}
	}
	/**
	 * Queries the weight rows for the combo's current text, and any failure is logged and shown as
	 * an error dialog. Every field is reset to "0" before copying, so a lane with no rows shows
	 * zeros and not the previous lane's values. Each returned row overwrites all twelve fields, so
	 * with two rows the second row's values are shown.
	 */
	private void LoadTextBox() {
		try {
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("laneCd", combo_lane.getText());
			ArrayList<WeightGroupListDomain> model = CodeManagerServer.getInstance().SelectWeightGroupList(paramMap);
			WeightGroupListDomain returnVo = new WeightGroupListDomain();

			text_20F_X.setText("0");
			text_20F_H.setText("0");
			text_20F_M.setText("0");
			text_20F_L.setText("0");
			text_20F_E.setText("0");
			text_20E_E.setText("0");
			text_40F_X.setText("0");
			text_40F_H.setText("0");
			text_40F_M.setText("0");
			text_40F_L.setText("0");
			text_40F_E.setText("0");
			text_40E_E.setText("0");

			// SWT's Text.setText throws IllegalArgumentException on null. A null getter value
			// therefore jumps to the catch block and shows the error dialog, and the fields not
			// yet copied keep "0".
			for (Iterator<WeightGroupListDomain> iterator = model.iterator(); iterator.hasNext();) {
				returnVo = iterator.next();
				text_20F_X.setText(returnVo.getFull20XtraWgt());
				text_20F_H.setText(returnVo.getFull20HvyWgt());
				text_20F_M.setText(returnVo.getFull20MidWgt());
				text_20F_L.setText(returnVo.getFull20LgtWgt());
				text_20F_E.setText(returnVo.getFull20UtrLgtWgt());
				text_20E_E.setText(returnVo.getMty20Wgt());
				text_40F_X.setText(returnVo.getFull40XtraWgt());
				text_40F_H.setText(returnVo.getFull40HvyWgt());
				text_40F_M.setText(returnVo.getFull40MidWgt());
				text_40F_L.setText(returnVo.getFull40LgtWgt());
				text_40F_E.setText(returnVo.getFull40UtrLgtWgt());
				text_40E_E.setText(returnVo.getMty40Wgt());
			}
		} catch (Exception e) {
			log.error( e);
			MessageHandler.openMessage(window,"Code","The client system error has occurred. - ["+e.toString()+"]","ERROR");
		}
	}

	/**
	 * Sends the field texts as typed, with no numeric check here, together with the lane, two
	 * fixed group codes, the current time and the user. It then decides between update and insert
	 * by running the same list query with this full map. If any step throws, the error dialog
	 * appears and the success message does not.
	 */
	private void saveData() {
		try {
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("laneCd", combo_lane.getText());
	    	paramMap.put("full20XtraWgt", text_20F_X.getText());
	    	paramMap.put("full20HvyWgt", text_20F_H.getText());
	    	paramMap.put("full20MidWgt", text_20F_M.getText());
	    	paramMap.put("full20LgtWgt", text_20F_L.getText());
	    	paramMap.put("full20UtrLgtWgt", text_20F_E.getText());
	    	paramMap.put("mty20Wgt", text_20E_E.getText());
	    	// Both group codes are fixed literals, "E" for 20 and "L" for 40. Nothing on screen
	    	// changes them.
	    	paramMap.put("full20MtyGrpCd", "E");
	    	paramMap.put("full40XtraWgt", text_40F_X.getText());
	    	paramMap.put("full40HvyWgt", text_40F_H.getText());
	    	paramMap.put("full40MidWgt", text_40F_M.getText());
	    	paramMap.put("full40LgtWgt", text_40F_L.getText());
	    	paramMap.put("full40UtrLgtWgt", text_40F_E.getText());
	    	paramMap.put("mty40Wgt", text_40E_E.getText());
	    	paramMap.put("full40MtyGrpCd", "L");
	    	paramMap.put("crntDt", new Date());
	    	paramMap.put("sysUser", Activator.getUSER());
			ArrayList<WeightGroupListDomain> model = CodeManagerServer.getInstance().SelectWeightGroupList(paramMap);

			// A non-empty result means a row already exists for this map and it is updated. An
			// empty result means a new row is inserted with the same map.
			if (model.size()> 0) {
				CodeManagerServer.getInstance().UpdateWeightGroup(paramMap);
			} else {
				CodeManagerServer.getInstance().InsertEmptyWeightGroupList(paramMap);
			}
			MessageHandler.openMessage(window,"Code","It was saved successfully.","INFO");
		} catch (Exception e) {
			log.error( e);
			MessageHandler.openMessage(window,"Code","The client system error has occurred. - ["+e.toString()+"]","ERROR");
		}
	}

	/**
	 * An empty override switches off SWT's subclass check for this class.
	 */
	@Override
	protected void checkSubclass() {
	}

	/**
	 * Returns the combo's text as it now stands, which may be typed text and not a lane chosen
	 * from the list.
	 */
	public String getLaneCode() {
		return this.combo_lane.getText();
	}
}
