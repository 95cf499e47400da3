/*
 * Collects the fields of a vessel schedule in an SWT composite and turns them into a VslSchedule
 * that becomes the current indicator. The constructor builds the widgets and fills several lists.
 * The vessel list comes from file names in a preference folder, and the lane and port lists come
 * from DataHelper caches or CodeManagerServer. The direction list comes from system class codes.
 * setCurretSchedule copies the indicator held by OasisDataManager into the widgets, and
 * updateSelectedPlan reads the widgets back after lane-authority and required-field checks, then
 * stores a new VslSchedule in both DataHelper and OasisDataManager. updateSelectedPlanNoDialog
 * runs the same checks but rewrites the existing indicator in place as a final plan.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.auth.AuthorManagerServer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.PortComboBoxLabelProvider;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.server.auth.domain.AuthorUserLaneListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Widgets are placed with absolute bounds inside two groups plus one checkbox below them, and most
 * are public fields so callers can read or preset them directly.
 */
public class ExportItemComposite extends Composite {

	private static Logger log = Logger.getLogger(ExportItemComposite.class);
	private Combo operator = null;
	public CLabel polPort = null;
	private Text indicatorText = null;
	public Button typefinal = null;
	public Button typeli = null;
	public Button typePre = null;
	public Text voyage = null;
	public Combo direction = null;
	public Combo vessel = null;
	/**
	 * Snapshot of the OasisDataManager indicator taken at the start of updateSelectedPlan and
	 * updateSelectedPlanNoDialog; updateSelectedPlan takes colours and ETA/ETD from it.
	 */
	public VslSchedule currentSkd;
	public DateTime time = null;
	public DateTime date = null;
	/**
	 * Hidden combo whose items are SKD_FINAL_NAME_ALL; setCurretSchedule selects it by the index
	 * found in SKD_FINAL_CODE_ALL, so the two arrays must line up position by position.
	 */
	private Combo cboPlanType = null;	// F/I
	/**
	 * Hidden combo filled from CntrProperty.getLiNameAll; the LI radio selects index 1 and the PRE
	 * radio index 0.
	 */
	private Combo lblPrePlan = null;		// SI
	private ComboViewer comboViewer_selectedLane;	
	public Combo lane;
	private ComboViewer comboViewer_selectedPort = null;
	public Button btnMergeLastPorts;
	public Combo port;
	/**
	 * Create the composite
	 */
	public ExportItemComposite(Composite parent, int style) {
		super(parent, style);
		final Group group = new Group(this, SWT.NONE);
		group.setBounds(0, 0, 358, 159);

		// Each caption is a bordered, centred CLabel in white on grey, set in the row of the input
		// it names, with captions at x 10 or 187 and inputs at about 97 or 275.
		final CLabel VesselCodeLabel = new CLabel(group, SWT.CENTER | SWT.BORDER);
		VesselCodeLabel.setForeground(SharedColors.COLOR_WHITE);
		VesselCodeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		VesselCodeLabel.setBackground(SharedColors.COLOR_128_128_128);
		VesselCodeLabel.setBounds(10, 15, 85, 23);
		VesselCodeLabel.setText("Vessel code");

		final CLabel vesselCodeLabel_1 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_1.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_1.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_1.setBounds(187, 15, 85, 23);
		vesselCodeLabel_1.setText("Voyage");

		final CLabel vesselCodeLabel_2 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_2.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_2.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_2.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_2.setBounds(187, 43, 85, 23);
		vesselCodeLabel_2.setText("Port");

		final CLabel vesselCodeLabel_2_1 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_2_1.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_2_1.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_2_1.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_2_1.setBounds(10, 131, 85, 23);
		vesselCodeLabel_2_1.setText("Update date");
		
		date = new DateTime(group, SWT.DATE);
		
		date.setFont(SharedColors.SYSTEM_FONT_9);
		date.setBounds(97, 131, 100, 23);

		time = new DateTime(group, SWT.TIME);
		
		time.setFont(SharedColors.SYSTEM_FONT_9);
		time.setBounds(200, 131, 100, 23);

		final CLabel VesselCodeLabel_1 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		VesselCodeLabel_1.setForeground(SharedColors.COLOR_WHITE);
		VesselCodeLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		VesselCodeLabel_1.setBackground(SharedColors.COLOR_128_128_128);
		VesselCodeLabel_1.setBounds(10, 43, 85, 23);
		VesselCodeLabel_1.setText("Direction");

		final CLabel vesselCodeLabel_1_1 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_1_1.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_1_1.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_1_1.setBounds(10, 102, 85, 23);
		vesselCodeLabel_1_1.setText("Lane");

		vessel = new Combo(group, SWT.CENTER | SWT.BORDER);
		vessel.setFont(SharedColors.SYSTEM_FONT_9_B);
		vessel.setBounds(97, 15, 75, 23);
		vessel.setText("KRPUS");
		// Must run after vessel is created, because it adds the folder-derived codes as items of
		// that combo.
		initEachCodes();
		
		comboViewer_selectedLane = new ComboViewer(group, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		lane = comboViewer_selectedLane.getCombo();
		
		// Accepts an insertion only when its byte count in the platform default charset equals its
		// character count, then upper-cases it; typing "pus" becomes "PUS", while a character that
		// encodes to several bytes rejects the whole insertion.
		lane.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		lane.setFont(SharedColors.SYSTEM_FONT_9_B);
		lane.setBounds(97, 102, 75, 23);
		lane.setText("KRPUS");
		// Runs after the viewer exists because it sets the viewer input and then reads the lane
		// item count.
		setLaneList();
		
		comboViewer_selectedPort = new ComboViewer(group, SWT.NONE);
		comboViewer_selectedPort.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedPort.setLabelProvider(new PortComboBoxLabelProvider());
		
		port = comboViewer_selectedPort.getCombo();
		port.setFont(SharedColors.SYSTEM_FONT_9_B);
		port.setBounds(275, 43, 75, 23);
		port.setText("KRPUS");
		// Same single-byte and upper-case rule as the lane combo.
		port.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString().toUpperCase();
				} else{
					e.doit = false;
				}
			}
		});
		setPortList();

		direction = new Combo(group, SWT.READ_ONLY);
		direction.setFont(SharedColors.SYSTEM_FONT_9);
		direction.setBounds(97, 43, 75, 23);
		// Items are server descriptions; the first character of the chosen one is used as the
		// direction code when loading and saving.
		direction.setItems(getDirectionList());

		voyage = new Text(group, SWT.BORDER);
		// Only digits pass; an empty replacement also matches, so deletions still work, but
		// pasting "12A" is refused as a whole. The 20-character limit matches the truncation in
		// updateSelectedPlan.
		voyage.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});
		voyage.setTextLimit(20);
		voyage.setFont(SharedColors.SYSTEM_FONT_9);
		voyage.setBounds(275, 15, 75, 23);

		final CLabel indicatorCodeLabel = new CLabel(group, SWT.CENTER | SWT.BORDER);
		indicatorCodeLabel.setBounds(10, 73, 85, 23);
		indicatorCodeLabel.setForeground(SharedColors.COLOR_WHITE);
		indicatorCodeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		indicatorCodeLabel.setBackground(SharedColors.COLOR_128_128_128);
		indicatorCodeLabel.setText("Call IND.");

		indicatorText = new Text(group, SWT.BORDER);
		// One digit only (limit 1), so the later parseInt sees 0 to 9; deleting it leaves the
		// field empty, which updateSelectedPlan reports as a missing item.
		indicatorText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});
		indicatorText.setBounds(98, 72, 75, 23);
		indicatorText.setTextLimit(1);
		indicatorText.setFont(SharedColors.SYSTEM_FONT_9);

		// Display-only label that setCurretSchedule fills with the raw schedule port and its POD
		// colours when that port differs from its ISO form.
		polPort = new CLabel(group, SWT.CENTER | SWT.BORDER);
		polPort.setBounds(275, 72, 75, 23);
		polPort.setFont(SharedColors.SYSTEM_FONT_9_B);
		polPort.setText("");

		CLabel vesselCodeLabel_2_2 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_2_2.setBounds(187, 72, 85, 23);
		vesselCodeLabel_2_2.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_2_2.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_2_2.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_2_2.setText("POL");

		CLabel vesselCodeLabel_1_1_1 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_1_1_1.setBounds(187, 102, 85, 23);
		vesselCodeLabel_1_1_1.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_1_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_1_1_1.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_1_1_1.setText("Operator");
		vesselCodeLabel_1_1_1.setVisible(false);

		// Hidden but still filled below with "ALL" plus operator codes, and getOperator reads it.
		operator = new Combo(group, SWT.READ_ONLY);
		operator.setBounds(275, 102, 75, 23);
		operator.select(0);
		operator.setFont(SharedColors.SYSTEM_FONT_9);
		operator.setVisible(false);

		Group typeGroup = new Group(this, SWT.NONE);
		typeGroup.setBounds(0, 165, 358, 50);
		typeGroup.setText("Save Type");
		typeGroup.setFont(SharedColors.SYSTEM_FONT_9);

		typeli = new Button(typeGroup, SWT.RADIO);
		// Radios in the same group exclude each other; each listener acts only on the radio being
		// selected and sets which hidden combo is enabled.
		typeli.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (typeli.getSelection()) {
					
					cboPlanType.setEnabled(false);
					lblPrePlan.setEnabled(true);
					lblPrePlan.select(1);
				}
			}
		});
		typeli.setFont(SharedColors.SYSTEM_FONT_9_B);
		typeli.setBounds(10, 20, 105, 16);
		typeli.setText("LI");

		typePre = new Button(typeGroup, SWT.RADIO);
		typePre.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (typePre.getSelection()) {
					cboPlanType.setEnabled(false);
					lblPrePlan.setEnabled(true);
					lblPrePlan.select(0);
				}
			}
		});
		typePre.setFont(SharedColors.SYSTEM_FONT_9_B);
		typePre.setBounds(125, 20, 105, 16);
		typePre.setText("PRE");
		typePre.setVisible(false);

		typefinal = new Button(typeGroup, SWT.RADIO | SWT.LEFT);
		typefinal.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (typefinal.getSelection()) {
					cboPlanType.setEnabled(true);
					lblPrePlan.setEnabled(false);
				}
			}
		});
		// Setting the selection in code fires no selection event, so the FINAL PLAN listener does
		// not run here and both combos keep their default enabled state.
		typefinal.setSelection(true);
		typefinal.setFont(SharedColors.SYSTEM_FONT_9_B);
		typefinal.setBounds(260, 20, 90, 16);
		typefinal.setText("FINAL PLAN");
		
		cboPlanType = new Combo(typeGroup, SWT.READ_ONLY);
		cboPlanType.setFont(SharedColors.SYSTEM_FONT_8);
		cboPlanType.setBounds(197, 42, 86, 20);
		cboPlanType.setText("FINAL");
		cboPlanType.setItems(CntrProperty.SKD_FINAL_NAME_ALL);
		if (cboPlanType.getItemCount() > 0) {
			cboPlanType.select(0);
		}
		cboPlanType.setVisible(false);
		
		
		lblPrePlan = new Combo(typeGroup, SWT.LEFT | SWT.READ_ONLY);
		lblPrePlan.setFont(SharedColors.SYSTEM_FONT_8);
		lblPrePlan.setBounds(20, 42, 75, 20);
		lblPrePlan.setText("SI");
		typeGroup.setTabList(new Control[] {lblPrePlan, typeli, cboPlanType, typefinal});
		// Items are set only when the list is non-empty, and index 0 is selected only when items
		// exist.
		if (CntrProperty.getLiNameAll().length > 0) {
			lblPrePlan.setItems(CntrProperty.getLiNameAll());
		}
		if (lblPrePlan.getItemCount() > 0) {
			lblPrePlan.select(0);
		}
		lblPrePlan.setVisible(false);
		// Index 0 is "ALL", which getOperator turns into an empty string.
		operator.add("ALL");
		DataHelper.getInstance();
		// Each element is cast to LaneFavoriteListDomain, so any other element type raises
		// ClassCastException out of the constructor.
		ArrayList opers = DataHelper.getOprs();
		for (int i = 0; i < opers.size(); i++)
		{
			operator.add( ((LaneFavoriteListDomain)opers.get(i)).getFavoriteCd());
		}
		operator.select(0);
		// Tab order walks each caption before its input, row by row, ending with the hidden
		// operator pair.
		group.setTabList(new Control[] {VesselCodeLabel, vessel, vesselCodeLabel_1, voyage, VesselCodeLabel_1, direction, vesselCodeLabel_2, port, indicatorCodeLabel, indicatorText, vesselCodeLabel_2_2, polPort, vesselCodeLabel_1_1, lane, vesselCodeLabel_2_1, date, time, vesselCodeLabel_1_1_1, operator});
		
		// Sits outside both groups, below the save-type group, and only its checked state is
		// exposed to callers.
		btnMergeLastPorts = new Button(this, SWT.CHECK);
		btnMergeLastPorts.setBounds(10, 217, 348, 16);
		btnMergeLastPorts.setText("Merge the last port's Final Plan");
	}
	
	/**
	 * Uses the cached port list and queries the server with an empty parameter map only when the
	 * cache is null or empty. With more than five ports the drop-down shows five rows, and any
	 * failure is logged and leaves the combo without input.
	 */
	private void setPortList() {
		try {			
			HashMap<String, Object> map = new HashMap<String, Object>();
			ArrayList<PortCodeListDomain> PortModel = DataHelper.getAllPort();
			if (PortModel == null || PortModel.size() == 0){
				PortModel = CodeManagerServer.getInstance().SelectPortCodeList(map);				
			}
			comboViewer_selectedPort.setInput(PortModel);
			if(port.getItemCount() > 5) {
				port.setVisibleItemCount(5);
			}			
		}catch( Exception e) {
			log.error(e);
		}
	}
	
	/**
	 * Same cache-then-server pattern as setPortList, applied to lanes.
	 */
	private void setLaneList() {
		try {
			ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();	
			if (LaneModel == null || LaneModel.size() == 0){
				HashMap<String, Object> map = new HashMap<String, Object>();
				LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
			}
			comboViewer_selectedLane.setInput(LaneModel);
			if(lane.getItemCount() > 5) {
				lane.setVisibleItemCount(5);
			}
		}catch( Exception e) {
			log.error(e);
		}
	}

	/**
	 * Queries system class codes for class type "C-009" valid at the current date and returns
	 * their descriptions in server order. It has no try block, so a failing query propagates out
	 * of the constructor.
	 */
	private String[] getDirectionList() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "C-009");
		map.put("crntDt", new Date());
		ArrayList<SystemClassCodeListDomain> list = CodeManagerServer
				.getInstance().selectSystemClassCodeList(map);

		int size = list.size();
		String[] result = new String[size];
		for (int i = 0; i < size; i++) {
			result[i] = list.get(i).getClssDesc();
		}
		return result;
	}

	/**
	 * Reads a folder path from the CorePlugin preferences and adds the first four characters of
	 * each regular file's name as a vessel item, so "ABCD_01.txt" gives "ABCD". Two files with the
	 * same prefix add it twice.
	 */
	private void initEachCodes() {	

		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		String path = store.getString("admin.ftp.local.define.folder");
		try {
			File dir = new File(path);
			if (dir.exists() && dir.isDirectory()) {
				File[] files = dir.listFiles();						
				for (int i = 0; files != null && i < files.length; i++) {
					File file = files[i];
					if (file.isFile()) {
						// A name shorter than four characters throws
						// StringIndexOutOfBoundsException, and the catch below then ends the loop,
						// so later files are skipped.
						String name = file.getName().substring(0, 4);				
						vessel.add(name);
					}
				}
			}
		} catch (Exception e) {
			log.error(e);
		}

	}

	/**
	 * Loads the OasisDataManager indicator into the widgets and does nothing when none is set.
	 * Radio selections made here fire no listeners, so enabled states are set directly.
	 */
	protected void setCurretSchedule() {
		VslSchedule schedule = OasisDataManager.getIndicator();
		if (schedule == null) return;
		vessel.setText(schedule.getVslCode());
		if(schedule.getVoyNo() != null)
			voyage.setText(this.initVoyage(schedule.getVoyNo()));		
		else
			voyage.setText("");
		// matches needs the whole string, so only a port of exactly "NONE" clears both port
		// fields.
		if (!schedule.getPort().matches("NONE")) {
			String pol = DataHelper.getInstance().getIsoPort(schedule.getPort());
			if (!StringUtils.isEmpty(pol)) {
				port.setText(pol);
				// polPort changes only when the ISO form differs from the raw port; otherwise it
				// keeps its previous text.
				if (!schedule.getPort().equals(pol)) {
					polPort.setText(schedule.getPort());
					polPort.setBackground(DataHelper.getPodBackColor(schedule.getPort()));
					polPort.setForeground(DataHelper.getPodForeColor(schedule.getPort()));
				}
			} else {
				port.setText(schedule.getPort());
				polPort.setText("");
			}
		} else
		{
			port.setText("");
			polPort.setText("");
		}
		lane.setText(schedule.getLane());
		if (schedule.getDirection() != null) {
			// Compares the schedule's direction code with the first character of each item; the
			// first match is selected, and with no match the selection is unchanged.
			for (int i = 0; i < direction.getItemCount(); i++) {
				if (schedule.getDirection().equals(direction.getItem(i).substring(0, 1))) {
					direction.select(i);
					break;
				}
			}
		}
		// Writes the default of 1 back into the shared indicator object, not only into the field.
		if (schedule.getIndicator() == 0) schedule.setIndicator(1);
		indicatorText.setText(String.valueOf(String.valueOf(schedule.getIndicator())));
		
		if (schedule.isLiplan()) {
			// An "S/I" status picks the PRE radio with lblPrePlan index 1; any other LI status
			// picks the LI radio with index 0.
			if (schedule.getStatus().equals("S/I")) {				
				typePre.setSelection(true);
				typeli.setSelection(false);								
				lblPrePlan.select(1);
			} else {
				typePre.setSelection(false);
				typeli.setSelection(true);
				lblPrePlan.select(0);
			}
			typefinal.setSelection(false);
			cboPlanType.setEnabled(false);
		} else {

			typePre.setSelection(false);
			typeli.setSelection(false);						

			typefinal.setSelection(true);
			lblPrePlan.setEnabled(false);
			// With no status, the cboPlanType entry whose code equals the FINAL or EFINAL status
			// code is selected, and the return ends the method at the first match.
			if(NullChecker.isNullOrEmpty(schedule.getStatus()))
			{
				String status = CntrProperty.SKD_STATUS_FINAL;	// 기본은 finalplan
				if (schedule.isEfinalplan()) {
					status = CntrProperty.SKD_STATUS_EFINAL;
				}
				
				for(int i = 0;i<CntrProperty.SKD_FINAL_CODE_ALL.length;++i)
				{
					if (CntrProperty.SKD_FINAL_CODE_ALL[i].equals(status))
					{
						cboPlanType.select(i);
						return;
					}
				}
			}
			else
			{
				// Case-insensitive containment in the radio label: a status of "final" is found in
				// "FINAL PLAN" and keeps FINAL, while "LI" is not found and selects PRE.
				if (typefinal.getText().toUpperCase().indexOf(schedule.getStatus().toUpperCase()) >= 0) {
					typefinal.setSelection(true);
					typePre.setSelection(false);
				} else {
					typePre.setSelection(true);
					typefinal.setSelection(false);
				}
			}
			
		}
	}

	/**
	 * Removes every E, W, N and S anywhere in the text, trims, then left-pads with zeros to the
	 * plan.voyage.length preference. With length 4, "12E" becomes "12" and then "0012"; longer
	 * values are not cut.
	 */
	private String initVoyage(String voyno)
	{
		String voyage = voyno.replace("E", "").replace("W", "").replace("N", "").replace("S", "").trim();
		int length = Activator.getDefault().getPreferenceStore().getInt("plan.voyage.length");
		// 설정된 길이까지 앞에 0을 채운다
		for (int i = voyage.length(); i < length; i++) {
			voyage = new StringBuilder("0").append(voyage).toString();
		}
		return voyage;
	}
	
	/**
	 * True only when vessel, voyage, direction and port are all non-blank after trimming; lane and
	 * the call indicator are not checked here.
	 */
	private boolean canUploadPlan() {

		if (this.vessel.getText().trim().length() <= 0) {
			return false;
		}

		if (this.voyage.getText().trim().length() <= 0) {
			return false;
		}

		if (this.direction.getText().trim().length() <= 0) {
			return false;
		}

		if (this.port.getText().trim().length() <= 0) {
			return false;
		}

		return true;

	}
	
	/**
	 * Returns false without storing anything when a check fails or the user declines the database
	 * question. bDBcheck decides whether the existing-schedule count is consulted.
	 */
	protected boolean updateSelectedPlan(boolean bDBcheck)
	{		
		if(!OasisDataManager.isBStandAlone()) {
			HashMap map = new HashMap();
			OasisDataManager.getInstance();
			map.put("usrId", OasisDataManager.getUser().getId());		
			// A lane is refused only when the list is non-null and non-empty and holds no matching
			// lane code. The flag starts true for a non-empty list and is cleared on a match, so a
			// null or empty list allows any lane.
			ArrayList<AuthorUserLaneListDomain> list = AuthorManagerServer.getInstance().selectAuthorLane(map);
			if(list != null) 
			{		
				boolean isAuthorLane = list.size() != 0;
				for (int i = 0; i < list.size(); i++) 
				{ 
					if (list.get(i).getLaneCd().equals(lane.getText().trim())) 
					{
						isAuthorLane = false;
						break;
					} 
				}
				if(isAuthorLane) {
					PlanMessageHandler.handleMessage(5, "plan.error.author.lane");
					return false;
				}
			}
		}
		
		if (!this.canUploadPlan()) {
			PlanMessageHandler.handleMessage(5, "plan.error.item.missing");
			return false;
		}
		
		this.currentSkd = OasisDataManager.getIndicator();
		String strDirection = "";
		
		VslSchedule indicator = new VslSchedule();

		indicator.setVslCode(this.vessel.getText());
		// Spaces are removed before the 20-character cut, so the cut applies to the compacted
		// text.
		indicator.setVoyNo(this.voyage.getText().replaceAll(" ", ""));
		// voyno는 최대 20자
		if (indicator.getVoyNo().length() > 20)
			indicator.setVoyNo(indicator.getVoyNo().substring(0, 20));
		indicator.setPort(this.port.getText());
		// canUploadPlan does not check indicatorText, so empty text is reported as a missing item
		// here before parseInt reads the digit.
		if (this.indicatorText.getText().trim().length() <= 0) {
			PlanMessageHandler.handleMessage(5, "plan.error.item.missing");
			return false;
		}
		indicator.setIndicator(Integer.parseInt(this.indicatorText.getText().trim()));
		// Safe to take one character because canUploadPlan already refused a blank direction.
		strDirection = this.direction.getText().substring(0, 1);
		indicator.setDirection(strDirection);
		// Choice Code Type
		if (typeli.getSelection()) {
			indicator.setCode(CntrProperty.SKD_STATUS_LI);
		}else
			indicator.setCode(CntrProperty.SKD_STATUS_FINAL);
		// 잘못된 정보의 경우 Confirm
		if (bDBcheck)
		{
			if (NullChecker.isNullOrEmpty(indicator.getCode()))
				indicator.setCode(CntrProperty.SKD_STATUS_FINAL);
			if (PlanManagerServer.getInstance().getVslSkedCount(indicator)) {
				indicator.setCode("");
				if(!PlanMessageHandler.getMessageResult("plan.db.save.question",null,"plan.dialog.title.question"))
					return false;			
			}
		} 
		else
			indicator.setCode("");
		if (typePre.getSelection()) {
			indicator.setCode(CntrProperty.SKD_STATUS_PRE);
			indicator.setFinalplan(true);			
			indicator.setStatus(CntrProperty.SKD_PRE);
		}
		else 
		{			
			indicator.setLiplan(typeli.getSelection());
			indicator.setFinalplan(typefinal.getSelection());			
			if(NullChecker.isNullOrEmpty(indicator.getCode()))
				indicator.setCode(CntrProperty.SKD_STATUS_FINAL);						
			String status = "";
			// Each later check overwrites the status set by an earlier one; when none holds, the
			// status stays empty.
			if (indicator.isFinalplan()) 
			{
				status = CntrProperty.SKD_FINAL;				
			}
			if (indicator.isLiplan()) 
			{
				status = CntrProperty.SKD_LI;
			}
			if (indicator.isEfinalplan()) 
			{
				status = CntrProperty.SKD_EFINAL;				
			}			
			indicator.setStatus(status);
		}
		indicator.setLane(this.lane.getText());
		// When an indicator is set in OasisDataManager, its colours and ETA/ETD are carried
		// over. Missing ones, or all of them when there is none, are replaced below.
		if (currentSkd != null) {
			indicator.setBackColor(currentSkd.getBackColor());
			indicator.setForeColor(currentSkd.getForeColor());
			indicator.setEta(currentSkd.getEta());
			indicator.setEtd(currentSkd.getEtd());
		}
		if(currentSkd == null || currentSkd.getBackColor() == null)
		     indicator.setBackColor(ColorConverter.toColor(DataHelper.getPodBackColor(indicator.getPort())));
		// The foreground colour comes from the port in the same way whenever the snapshot has
		// none.
		if(currentSkd == null || currentSkd.getForeColor() == null)
		     indicator.setForeColor(ColorConverter.toColor(DataHelper.getPodForeColor(indicator.getPort())));
		if(currentSkd == null || currentSkd.getEta() == null)
		{
			// The Date constructor wants the year minus 1900 and a zero-based month, which
			// DateTime.getMonth already gives, so a picker year Y becomes Y-1900. ETD is given the
			// same moment as ETA.
			Date dt = new Date(date.getYear() - 1900,date.getMonth(),date.getDay(),time.getHours(),time.getMinutes(),time.getSeconds());
			indicator.setEta(dt);
			indicator.setEtd(dt);
		}
		// Stored in both places; setCurretSchedule later reads it back from OasisDataManager.
		DataHelper.setIndicator(indicator);		
		OasisDataManager.setIndicator(indicator);
		return true;
	}

	/**
	 * The combo is read-only, so its text is the selected item; index 0 ("ALL") yields an empty
	 * string.
	 */
	public String getOperator() {
		if (operator.getSelectionIndex() == 0)
			return "";
		else
			return operator.getText();

	}
	
	@Override
	public void dispose() {
		super.dispose();
	}

	
	/**
	 * Empty override turns off SWT's subclassing check for this composite.
	 */
	@Override
	protected void checkSubclass() {
	}

	/**
	 * Runs the same lane-authority and required-field checks as updateSelectedPlan, then edits the
	 * existing indicator in place. It needs an indicator already set in OasisDataManager, and
	 * apart from the lane used in the check, no widget value is written into it.
	 */
	public boolean updateSelectedPlanNoDialog(boolean bDBcheck) {
		
		if(!OasisDataManager.isBStandAlone()) {
			HashMap map = new HashMap();
			OasisDataManager.getInstance();
			map.put("usrId", OasisDataManager.getUser().getId());		
			ArrayList<AuthorUserLaneListDomain> list = AuthorManagerServer.getInstance().selectAuthorLane(map);
			if(list != null) 
			{		
				boolean isAuthorLane = list.size() != 0;
				for (int i = 0; i < list.size(); i++) 
				{ 
					if (list.get(i).getLaneCd().equals(lane.getText().trim())) 
					{
						isAuthorLane = false;
						break;
					} 
				}
				if(isAuthorLane) {
					PlanMessageHandler.handleMessage(5, "plan.error.author.lane");
					return false;
				}
			}
		}

		if (!this.canUploadPlan()) {
			PlanMessageHandler.handleMessage(5, "plan.error.item.missing");
			return false;
		}

		this.currentSkd = OasisDataManager.getIndicator();
		// The indicator is reset to a plain final plan: code cleared, LI and EFINAL off, final on,
		// status SKD_FINAL.
		this.currentSkd.setCode("");
		this.currentSkd.setLiplan(false);
		this.currentSkd.setFinalplan(true);
		this.currentSkd.setEfinalplan(false);
		this.currentSkd.setStatus(CntrProperty.SKD_FINAL);	
		return true;
	}
}
