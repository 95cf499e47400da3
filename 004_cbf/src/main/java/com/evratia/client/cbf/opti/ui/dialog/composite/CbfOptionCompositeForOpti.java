/*
 * Builds the SWT panel where the user picks the condition for a CBF run: a date period, a voyage
 * number with direction, or an average over a number of recent voyages, plus vessel and lane
 * codes. The constructor stores the schedule and model version id, then lays out every widget at
 * fixed pixel bounds. comboInitControl runs last and fills the direction, vessel and lane lists
 * from code services, preselecting the schedule's values. Radio listeners and CbfRadioChk share
 * the same fields to toggle which inputs are enabled. The owning dialog reads the choices back
 * through the getters and getConditionMode.
 */
package com.evratia.client.cbf.opti.ui.dialog.composite;

import com.evratia.client.cbf.opti.ui.dialog.CbfOptionDialogForOpti;
import com.evratia.client.cbf.opti.ui.dialog.CbfVesselScheduleDialog;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

public class CbfOptionCompositeForOpti extends Composite {
	private static Logger log = Logger.getLogger(CbfOptionCompositeForOpti.class);
	/**
	 * Bound to Display.getCurrent(), which is null off the UI thread, so this composite must be
	 * constructed on the UI thread; the toolkit is disposed together with the composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Captured once at construction and used only as the parent shell for the vessel schedule
	 * dialog.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	private Text txtVoyage;
	private Button btnEtd;
	private Button btnVoyage;
	private Button btn_Retrieve;
	private Button btnCheck_LI;
	private Button btnLoadSavedCbf;
	private Combo combo_Dir;

	private DateTime dateTime_from;
	private DateTime dateTime_to;
	
	/**
	 * Supplies the initial vessel, lane, voyage and direction; if it is null, comboInitControl
	 * throws, logs the error and leaves those lists unfilled.
	 */
	private OpenScheduleDomain schedule;
	
	private String mdlVerId = "";
	private Button btnVoyageCount;
	private Text txtNumOfVoy;
	private Combo combo_vessel;
	private ComboViewer comboViewer_selectedVessel;
	private Label label;
	private Label label_1;
	private Combo combo_lane;
	private ComboViewer comboViewer_selectedLane;


	public CbfOptionCompositeForOpti(Composite parent, int style, OpenScheduleDomain schedule, String mdlVerId) {
		super(parent, style);
		
		this.schedule = schedule;
		this.mdlVerId = mdlVerId;
		createCompositeArea();
	}
	
	/**
	 * Steps run in this order because comboInitControl reads controls that each earlier step
	 * creates; called sooner, it would fail on null fields and only log the error.
	 */
	protected void createCompositeArea() {
		Composite grpSelectOptionFor = new Composite(this, SWT.NONE);
		grpSelectOptionFor.setBounds(0, 0, 377, 156);
		
		setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		// With a null layout, every child is positioned only by the explicit setBounds values
		// below.
		setLayout(null);

		createPeriodCondition(grpSelectOptionFor);
		
		btnCheck_LI = new Button(grpSelectOptionFor, SWT.CHECK);
		btnCheck_LI.setBounds(166, 88, 164, 16);
		toolkit.adapt(btnCheck_LI, true, true);
		btnCheck_LI.setText("Calculate using Only L/I");
		// Hidden, but its unchecked state still decides the "L"/"F" plan type read by getCheckLI
		// and the retrieve listener.
		btnCheck_LI.setVisible(false);
		
		createVoyageCondition(grpSelectOptionFor);
		
		createInquiryButton(grpSelectOptionFor);
		
		toolkit.adapt(grpSelectOptionFor);
		toolkit.paintBordersFor(grpSelectOptionFor);
		
		btnLoadSavedCbf = new Button(grpSelectOptionFor, SWT.RADIO);
		btnLoadSavedCbf.setText("Load saved CBF Information");
		btnLoadSavedCbf.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnLoadSavedCbf.setEnabled(true);
		btnLoadSavedCbf.setBounds(180, 30, 174, 16);
		// Hidden and never selected in this code, so it has no effect on getConditionMode.
		btnLoadSavedCbf.setVisible(false);
		toolkit.adapt(btnLoadSavedCbf, true, true);
		
		btnVoyageCount = new Button(grpSelectOptionFor, SWT.RADIO);
		btnVoyageCount.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Clears both the period and voyage radios, so getConditionMode falls through to
			// CBF_SAVED while this option is chosen.
			if(btnVoyageCount.getSelection()){
				btnEtd.setEnabled(true);
				btnEtd.setSelection(false);
				dateTime_from.setEnabled(false);
				dateTime_to.setEnabled(false);
				btnVoyage.setEnabled(true);
				btnVoyage.setSelection(false);
				txtVoyage.setEnabled(false);
				btnVoyageCount.setSelection(true);
				btnCheck_LI.setEnabled(false);
			}
		  }
		});
		btnVoyageCount.setText("Average for recent voyages");
		btnVoyageCount.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnVoyageCount.setEnabled(true);
		btnVoyageCount.setBounds(10, 120, 169, 16);
		toolkit.adapt(btnVoyageCount, true, true);
		
		txtNumOfVoy = new Text(grpSelectOptionFor, SWT.BORDER);
		// Defaults to three voyages; getNumOfVoy returns the raw text without parsing or checking
		// it.
		txtNumOfVoy.setText("3");
		txtNumOfVoy.setBounds(180, 118, 31, 21);
		toolkit.adapt(txtNumOfVoy, true, true);
		
		comboViewer_selectedVessel = new ComboViewer(grpSelectOptionFor, SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		{
			combo_vessel = comboViewer_selectedVessel.getCombo();
			combo_vessel.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if (e.keyCode != SWT.ESC && e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {   //Esc, Enter, Key-Pad Enter close the list
						combo_vessel.setListVisible(true);
					}else{
						combo_vessel.setListVisible(false);
					}
				}
			});
			combo_vessel.addVerifyListener(new VerifyListener() {
				public void verifyText(VerifyEvent e) {	
						// The byte count under the default charset equals the char count only for
						// single-byte text; such text is upper-cased (e.g. "ab" becomes "AB"), and
						// anything else is rejected through doit.
						if (e.text.getBytes().length == e.text.length()) {
							e.text = e.text.toString().toUpperCase();
						}else{
							e.doit = false;
						}		
				}
			});
			// Caps typed vessel codes at four characters; the lane combo below allows six.
			combo_vessel.setTextLimit(4);
			combo_vessel.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
			combo_vessel.setBackground(SWTResourceManager.getColor(255, 255, 255));
			combo_vessel.setBounds(53, 19, 78, 23);
			toolkit.paintBordersFor(combo_vessel);
		}
		
		label = new Label(grpSelectOptionFor, SWT.NONE);
		label.setText("Vessel");
		label.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
		label.setBackground(SWTResourceManager.getColor(255, 255, 255));
		label.setBounds(10, 23, 38, 15);
		toolkit.adapt(label, true, true);
		
		label_1 = new Label(grpSelectOptionFor, SWT.NONE);
		label_1.setText("Lane");
		label_1.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
		label_1.setBackground(SWTResourceManager.getColor(255, 255, 255));
		label_1.setBounds(144, 23, 28, 15);
		toolkit.adapt(label_1, true, true);
		
		comboViewer_selectedLane = new ComboViewer(grpSelectOptionFor, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		{
			combo_lane = comboViewer_selectedLane.getCombo();
			combo_lane.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if (e.keyCode != SWT.ESC && e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {   //Esc, Enter, Key-Pad Enter close the list
						combo_lane.setListVisible(true);
					}else{
						combo_lane.setListVisible(false);
					}
				}
			});
			combo_lane.addVerifyListener(new VerifyListener() {
				public void verifyText(VerifyEvent e) {	
						if (e.text.getBytes().length == e.text.length()) {
							e.text = e.text.toString().toUpperCase();
						}else{
							e.doit = false;
						}		
				}
			});
			combo_lane.setTextLimit(6);
			combo_lane.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
			combo_lane.setBackground(SWTResourceManager.getColor(255, 255, 255));
			combo_lane.setBounds(177, 19, 73, 23);
			toolkit.paintBordersFor(combo_lane);
		}
		
		comboInitControl();
	}

	/**
	 * Fills both viewers, preferring the lists cached by DataHelper and querying the code server
	 * with an empty filter only when a list is null or empty.
	 */
	protected void setComboBoxData(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
		if(VesselModel == null || VesselModel.size() == 0){
			VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
		}
		// Iterates backward so that removing an entry with an empty vessel code does not shift the
		// indices still to be visited.
		for(int i=VesselModel.size()-1; i>=0; i--){		
			if("".equals(VesselModel.get(i).getVslCd()) ){
				VesselModel.remove(i);
			}
		}
		comboViewer_selectedVessel.setInput(VesselModel);
		// indexOf matches the label text shown in the combo, so the schedule's vessel is
		// preselected only when that label equals the code; a miss returns -1, which select
		// ignores.
		combo_vessel.select(combo_vessel.indexOf(schedule.getVslCd()));
		// Limits the drop-down height to five rows only when there are more than five items.
		if(combo_vessel.getItemCount() > 5){
			combo_vessel.setVisibleItemCount(5);
		}
		
		ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
		if(LaneModel == null || LaneModel.size() == 0){
			LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
		}
		// Uses the same backward removal as the vessel list, here for empty lane codes.
		for(int i=LaneModel.size()-1; i>=0; i--){
			if("".equals(LaneModel.get(i).getLaneCd())){
				LaneModel.remove(i);
			}
		}
		comboViewer_selectedLane.setInput(LaneModel);
		combo_lane.select(combo_lane.indexOf(schedule.getLaneCd()));
		if(combo_lane.getItemCount() > 5){
			combo_lane.setVisibleItemCount(5);
		}
	}
	
	/**
	 * The button starts hidden; CbfRadioChk(0) shows it and any other value hides it.
	 */
	protected void createInquiryButton(Composite grpSelectOptionFor) {	
		btn_Retrieve = new Button(grpSelectOptionFor, SWT.NONE);
		btn_Retrieve.setBounds(325, 86, 24, 25);
		btn_Retrieve.setVisible(false);
		toolkit.adapt(btn_Retrieve, true, true);
		btn_Retrieve.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				CbfVesselScheduleDialog dialog = new CbfVesselScheduleDialog(window.getShell());
				dialog.open();
			
			   // input data
				schedule = dialog.getSchedule();
				try{//Target Port Volume
					HashMap<String, Object> map = new HashMap<String, Object>();
					// Builds the request from the new schedule, with division fixed to "T" and
					// plan type "L" when the L/I box is checked, otherwise "F".
					map.put("dvnCd", "T");
					map.put("bkgFcastNo", schedule.getBkgFcastNo());
					map.put("mdlVerId", mdlVerId);			
					map.put("vslCd", schedule.getVslCd());
					map.put("skdVoyNo", schedule.getSkdVoyNo());
					map.put("skdDirCd", schedule.getSkdDirCd());
					map.put("polCd", schedule.getPolCd());
					map.put("laneCd", schedule.getLaneCd());
					map.put("plnTp", btnCheck_LI.getSelection()? "L": "F");
					ModelManagerServer.getInstance().TargetPortVolumeCbf(map);
				} catch (Exception eLog) {
					log.error(eLog);
				}
			}
		});						
		btn_Retrieve.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
	}

	protected void createVoyageCondition(Composite grpSelectOptionFor) {

		btnVoyage = new Button(grpSelectOptionFor, SWT.RADIO);
		btnVoyage.setBounds(10, 88, 104, 16);
		// Voyage number is the radio selected by default, which matches the state that
		// comboInitControl later sets.
		btnVoyage.setSelection(true);
		btnVoyage.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnVoyage.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Voyage mode is the only branch that enables the L/I check box and the direction
				// combo.
				if(btnVoyage.getSelection()){
					btnEtd.setEnabled(true);
					btnEtd.setSelection(false);
					dateTime_from.setEnabled(false);
					dateTime_to.setEnabled(false);
					btnVoyage.setEnabled(true);
					btnVoyage.setSelection(true);
					txtVoyage.setEnabled(true);
					combo_Dir.setEnabled(true);
					btnCheck_LI.setEnabled(true);
				}
			  }
		});
		toolkit.adapt(btnVoyage, true, true);
		btnVoyage.setText("Voyage number");
		
		txtVoyage = new Text(grpSelectOptionFor, SWT.BORDER);
		txtVoyage.setBounds(120, 86, 73, 21);
		txtVoyage.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toolkit.adapt(txtVoyage, true, true);
	
		combo_Dir = new Combo(grpSelectOptionFor, SWT.READ_ONLY);
		combo_Dir.setBounds(256, 89, 46, 23);
		// These placeholder items are cleared and replaced by the direction codes loaded in
		// comboInitControl.
		combo_Dir.setItems(new String[] {"", "E", "W"});
		combo_Dir.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// Hidden, yet getDirection still returns whatever direction was set from the schedule.
		combo_Dir.setVisible(false);
		toolkit.adapt(combo_Dir);
		toolkit.paintBordersFor(combo_Dir);
	}

	protected void createPeriodCondition(Composite grpSelectOptionFor) {

		btnEtd = new Button(grpSelectOptionFor, SWT.RADIO);
		btnEtd.setBounds(10, 56, 120, 16);
		btnEtd.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnEtd.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Period mode enables both date pickers and disables the voyage inputs and the L/I
			// box.
			if(btnEtd.getSelection()){
				btnEtd.setEnabled(true);
				btnEtd.setSelection(true);
				dateTime_from.setEnabled(true);
				dateTime_to.setEnabled(true);
				btnVoyage.setEnabled(true);
				btnVoyage.setSelection(false);
				txtVoyage.setEnabled(false);
				combo_Dir.setEnabled(false);
				btnCheck_LI.setEnabled(false);
			}
		  }
		});
		toolkit.adapt(btnEtd, true, true);
		btnEtd.setText("Average for period");

		dateTime_from = new DateTime(grpSelectOptionFor, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_from.setBounds(134, 52, 101, 24);
		dateTime_from.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toolkit.adapt(dateTime_from);
		toolkit.paintBordersFor(dateTime_from);
		
		Label lblNewLabel = new Label(grpSelectOptionFor, SWT.NONE);
		lblNewLabel.setBounds(241, 56, 8, 15);
		toolkit.adapt(lblNewLabel, true, true);
		lblNewLabel.setText("~");
		
		dateTime_to = new DateTime(grpSelectOptionFor, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_to.setBounds(255, 52, 101, 24);
		dateTime_to.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toolkit.adapt(dateTime_to);
		toolkit.paintBordersFor(dateTime_to);	
		
		// Starts the range one month before the "to" date, which defaults to today.
		Calendar cal_from = Calendar.getInstance();
		cal_from.add(Calendar.MONTH, -1);
		// Calendar months and SWT DateTime months are both zero-based, so the month passes
		// straight through; Calendar clamps the day, so March 31 becomes the last day of February.
		dateTime_from.setDate(cal_from.get(Calendar.YEAR), cal_from.get(Calendar.MONTH), cal_from.get(Calendar.DAY_OF_MONTH));
	}
	
	/**
	 * Resets the panel to voyage mode, then loads direction codes for class "C-009" valid as of
	 * now, one combo item per clssCd. Any exception is logged, and the remaining steps, including
	 * vessel and lane filling, are skipped.
	 */
	private void comboInitControl(){
		try{	
			btnEtd.setEnabled(true);
			btnEtd.setSelection(false);
			dateTime_from.setEnabled(false);
			dateTime_to.setEnabled(false);
			btnVoyage.setEnabled(true);
			btnVoyage.setSelection(true);
			txtVoyage.setEnabled(true);
			combo_Dir.setEnabled(true);
				
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("clssTpCd", "C-009");
			map.put("crntDt", new Date());

			ArrayList<CommonSystemCodeListDomain> model = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			Iterator it = model.iterator();
			//ComboBox Data Initialize
			combo_Dir.removeAll();
			 while(it.hasNext()){
				 CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
				 returnVo = (CommonSystemCodeListDomain)it.next();

				 combo_Dir.add(returnVo.getClssCd());
			}
			
			// On a read-only combo, setText takes effect only when the text matches a loaded item,
			// so an unknown direction leaves the combo blank.
			combo_Dir.setText(schedule.getSkdDirCd());
			txtVoyage.setText(schedule.getSkdVoyNo());
			setComboBoxData();
		}catch (Exception e){
			log.error(e);
		}	
	}
	
	/**
	 * Argument 0 enables the period pickers and shows the retrieve button without changing which
	 * radio is selected. Any other value re-applies the enabled state of the currently selected
	 * radio and hides the button. When neither radio is selected, only the button changes.
	 */
	public void CbfRadioChk(int nNum){
		switch (nNum){
			case 0:
				btnEtd.setEnabled(true);
				dateTime_from.setEnabled( true);
				dateTime_to.setEnabled(true);
				btnVoyage.setEnabled(true);
				txtVoyage.setEnabled(false);
				combo_Dir.setEnabled(false);
				btn_Retrieve.setVisible(true);
				break;
			default:
				if(btnVoyage.getSelection()){
					btnEtd.setEnabled(true);
					btnEtd.setSelection(false);
					dateTime_from.setEnabled(false);
					dateTime_to.setEnabled(false);
					btnVoyage.setEnabled(true);
					btnVoyage.setSelection(true);
					txtVoyage.setEnabled(true);
					combo_Dir.setEnabled(true);
				}else if(btnEtd.getSelection()){
					btnEtd.setEnabled(true);
					btnEtd.setSelection(true);
					dateTime_from.setEnabled(true);
					dateTime_to.setEnabled(true);
					btnVoyage.setEnabled(true);
					btnVoyage.setSelection(false);
					txtVoyage.setEnabled(false);
					combo_Dir.setEnabled(false);
				}		
				btn_Retrieve.setVisible(false);
		}
	}
	
	/**
	 * The from/to date getters pass DateTime values through unchanged, so months are zero-based (0
	 * is January).
	 */
	public int getFromYear() {
		return dateTime_from.getYear();
	}	
	
	public int getFromMonth() {
		return dateTime_from.getMonth();
	}		
	
	public  int getFromDay() {
		return dateTime_from.getDay();
	}		

	public int getToYear() {
		return dateTime_to.getYear();
	}		
	
	public int getToMonth() {
		return dateTime_to.getMonth();
	}		
	
	public  int getToDay() {
		return dateTime_to.getDay();
	}	
	
	public  String getVoyage() {
		return txtVoyage.getText();
	}	
	
	public  String getDirection() {
		return combo_Dir.getText();
	}	
	
	/**
	 * Uses the same "L"/"F" mapping as the plan type sent by the retrieve listener.
	 */
	public  String getCheckLI() {
		return btnCheck_LI.getSelection()? "L": "F";
	}	
	
	/**
	 * The period radio is checked before the voyage radio. Any other state, including the
	 * recent-voyages radio, maps to CBF_SAVED.
	 */
	public CbfOptionDialogForOpti.Mode getConditionMode(){	
		if(btnEtd.getSelection()){
			return CbfOptionDialogForOpti.Mode.CBF_PERIOD;
		}else if(btnVoyage.getSelection()){
			return CbfOptionDialogForOpti.Mode.CBF_VOYAGE;
		}else{
			return CbfOptionDialogForOpti.Mode.CBF_SAVED;
		}
	}
	
	/**
	 * Returns the schedule passed to the constructor, or the one taken from the most recent
	 * retrieve dialog.
	 */
	public OpenScheduleDomain getSchedule(){
		return schedule;
	}	

	/**
	 * Returns the combo text, which may be a typed, upper-cased code that is not in the list.
	 */
	public String getVesselCode() {
		return combo_vessel.getText();
	}
	
	public String getLaneCode() {
		return combo_lane.getText();
	}
	
	public String getNumOfVoy() {
		return txtNumOfVoy.getText();
	}
	
}
