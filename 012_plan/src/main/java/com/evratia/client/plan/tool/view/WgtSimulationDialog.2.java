/*
 * Shows a weight simulation dialog that writes average weights onto containers in the current
 * vessel plan. createContents builds the widgets, fills them from the preference store and
 * PlanOption, and registers the dialog as a plan option listener. open then runs the event loop
 * until the shell is disposed. "Apply Weight" calls runWeightSimulation, which walks each bay's
 * rows and the chosen tiers, filters containers through canApplyWeight, sets weights, adjusts
 * weight regulation, fires change events and stores the four weights back to preferences.
 * changePol and changePod keep the port labels in step with PlanOption, and the close paths
 * unregister the listener.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.WeightCalculation;
import com.evratia.client.plan.menu.ui.part.IPlanOptionListener;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Implements IPlanOptionListener so the POL and POD labels follow plan option changes while the
 * dialog is open.
 */
public class WgtSimulationDialog extends Dialog implements IPlanOptionListener{
	private CLabel pol;
	private CLabel pod;
	private StyledText text40e;
	private StyledText text40f;
	private StyledText text20e;
	private StyledText text20f;
	private Button runButton;
	private Button chkClear;
	/**
	 * The tier radio buttons are read in runWeightSimulation to narrow each bay's tier range; "All
	 * Tier" needs no field because it leaves the range unchanged.
	 */
	private Button btnOnDeck ;
	private Button btnUnderDeck ;
	private Button btnPartTier ;

	protected Object result;
	protected Shell shell;
	/**
	 * Dark blue (RGB 0,0,128) text color shared by the three hint labels.
	 */
	private Color infoColor = ResourceManager.getColor(0, 0, 128);
	/**
	 * Tier label fields for the partial range; they are enabled only while the partial radio
	 * button is selected.
	 */
	private Text toTierText;
	private Text fromTierText;
	
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public WgtSimulationDialog(Shell parent, int style) {
		// The style goes to the SWT Dialog superclass, while the shell built in createContents
		// uses SWT.DIALOG_TRIM.
		super(parent, style);
	}
	
	/**
	 * Create the dialog.
	 * @param parent
	 */
	public WgtSimulationDialog(Shell parent) {
		this(parent, SWT.NONE);
	}
	
	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// Must come first, because shell stays null until createContents assigns it.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Blocks the caller until the Close button or the window close disposes the shell, so open
		// returns only after the dialog is gone.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}
	
	/**
	 * Create contents of the dialog.
	 */
	protected void createContents() {
		shell = new Shell(getParent(), SWT.DIALOG_TRIM);
		// Widgets below are placed with absolute bounds inside this fixed 419 by 400 shell, so
		// resizing means adjusting those bounds too.
		shell.setSize(419, 400);
		Utils.centerDialogOnScreen(shell);
		shell.setBackground(SharedColors.COLOR_WHITE);
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/Code/Code_WeightSimulation_Run_s.png"));
		shell.setText("Weight Simulation");
		shell.addShellListener(new ShellListener() {

			@Override
			public void shellActivated(ShellEvent e) {
				
			}

			@Override
			public void shellClosed(ShellEvent e) {
				// Unregisters on window close so PlanOption no longer calls into widgets that are
				// about to be disposed.
				removePlanOptionListener();
			}

			@Override
			public void shellDeactivated(ShellEvent e) {
			}

			@Override
			public void shellDeiconified(ShellEvent e) {
			}

			@Override
			public void shellIconified(ShellEvent e) {	
			}
			
		});
		
		//===================================================================================
		// Button일때 Image를 배경으로 가지고 있음
		//===================================================================================
		runButton = new Button(shell, SWT.NONE);
		// The simulation runs on the UI thread and changes plan containers directly; a bad weight
		// entry throws before any container is touched.
		runButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				runWeightSimulation();
			}
		});
		runButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/wgt_run.ico"));
		runButton.setBounds(82, 328, 116, 32);
		runButton.setFont(SharedColors.SYSTEM_FONT_9);
		runButton.setText("Apply Weight");
		
		Button closeButton = new Button(shell, SWT.NONE);
		closeButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Unregisters before closing the shell, for the same reason as the shell listener.
				removePlanOptionListener();	
				shell.close();								
			}
		});
		closeButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/wgt_run.ico"));
		closeButton.setBounds(220, 328, 116, 32);
		closeButton.setFont(SharedColors.SYSTEM_FONT_9);
		closeButton.setText("Close");
		
		//===================================================================================
		// 무게 설정
		//===================================================================================
		Group weightGroup = new Group(shell, SWT.NONE);
		weightGroup.setBackground(SharedColors.COLOR_WHITE);
		weightGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		weightGroup.setText("Apply Weight");
		weightGroup.setBounds(10, 243, 392, 76);
		
		// Each size and load label sits just left of its input field in one row: 20 F, 20 E, 40 F,
		// 40 E.
		CLabel label20F = new CLabel(weightGroup, SWT.CENTER | SWT.BORDER);
		label20F.setBounds(15, 46, 43, 21);
		label20F.setForeground(SharedColors.COLOR_WHITE);
		label20F.setFont(SharedColors.SYSTEM_FONT_9_B);
		label20F.setBackground(SharedColors.COLOR_128_128_128);
		label20F.setText("20 F");
		
		CLabel label20E = new CLabel(weightGroup, SWT.CENTER | SWT.BORDER);
		label20E.setBounds(103, 46, 43, 21);
		label20E.setForeground(SharedColors.COLOR_WHITE);
		label20E.setFont(SharedColors.SYSTEM_FONT_9_B);
		label20E.setBackground(SharedColors.COLOR_128_128_128);
		label20E.setText("20 E");
		
		text20f = new StyledText(weightGroup, SWT.BORDER | SWT.SINGLE);
		text20f.setFont(SharedColors.SYSTEM_FONT_9_B);
		text20f.setBounds(59, 46, 43, 21);
		
		text20e = new StyledText(weightGroup, SWT.BORDER | SWT.SINGLE);
		text20e.setBounds(146, 46, 43, 21);
		text20e.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		CLabel label40F = new CLabel(weightGroup, SWT.CENTER | SWT.BORDER);
		label40F.setBounds(200, 46, 43, 21);
		label40F.setForeground(SharedColors.COLOR_WHITE);
		label40F.setFont(SharedColors.SYSTEM_FONT_9_B);
		label40F.setBackground(SharedColors.COLOR_128_128_128);
		label40F.setText("40 F");
		
		text40f = new StyledText(weightGroup, SWT.BORDER | SWT.SINGLE);
		text40f.setBounds(244, 46, 43, 21);
		text40f.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		CLabel label40E = new CLabel(weightGroup, SWT.CENTER | SWT.BORDER);
		label40E.setBounds(288, 46, 43, 21);
		label40E.setForeground(SharedColors.COLOR_WHITE);
		label40E.setFont(SharedColors.SYSTEM_FONT_9_B);
		label40E.setBackground(SharedColors.COLOR_128_128_128);
		label40E.setText("40 E");
		
		text40e = new StyledText(weightGroup, SWT.BORDER | SWT.SINGLE);
		text40e.setBounds(332, 46, 43, 21);
		text40e.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		//===================================================================================
		// 클리어 옵션
		//===================================================================================
		Group resetGroup = new Group(shell, SWT.NONE);
		resetGroup.setBackground(SharedColors.COLOR_WHITE);
		resetGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		resetGroup.setText("Reset terms");
		resetGroup.setBounds(10, 167, 392, 70);
		
		// When checked, containers that already have a positive weight are overwritten too;
		// otherwise only containers without a positive weight get the average.
		chkClear = new Button(resetGroup, SWT.CHECK);
		chkClear.setBounds(36, 45, 200, 16);
		chkClear.setForeground(SharedColors.COLOR_RED);
		chkClear.setFont(SharedColors.SYSTEM_FONT_10_B);
		chkClear.setText(" Clear current weight of LI");
		chkClear.setBackground(SharedColors.COLOR_WHITE);
		
		CLabel clearInfoLabel = new CLabel(resetGroup, SWT.NONE);
		clearInfoLabel.setBackground(SharedColors.COLOR_WHITE);
		clearInfoLabel.setBounds(10, 18, 372, 21);
		clearInfoLabel.setForeground(infoColor);
		clearInfoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		clearInfoLabel.setText("When you clear weight simulation of LI, check this option.");
		
		CLabel weightInfoLabel = new CLabel(weightGroup, SWT.NONE);
		weightInfoLabel.setBackground(SharedColors.COLOR_WHITE);
		weightInfoLabel.setBounds(10, 22, 242, 18);
		weightInfoLabel.setForeground(infoColor);
		weightInfoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		weightInfoLabel.setText("Please input average weight for simulation");
		
		//===================================================================================
		// POL / POD
		//===================================================================================
		Group podGroup = new Group(shell, SWT.NONE);
		podGroup.setBackground(SharedColors.COLOR_WHITE);
		podGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		podGroup.setText("POL / POD  terms");
		podGroup.setBounds(10, 9, 392, 76);
		
		CLabel podInfoLabel = new CLabel(podGroup, SWT.NONE);
		podInfoLabel.setBackground(SharedColors.COLOR_WHITE);
		podInfoLabel.setForeground(infoColor);
		podInfoLabel.setFont(SharedColors.SYSTEM_FONT_8);
		podInfoLabel.setBounds(2, 19, 388, 21);
		podInfoLabel.setText("If you want to apply any weight regardless of POD, please select POD to blank.");
		
		// Starts with placeholder text; initSimulationOption replaces it with the current
		// PlanOption POD before the shell opens.
		pod = new CLabel(podGroup, SWT.CENTER | SWT.BORDER);
		pod.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// Double-click only blanks this label and turns it white; PlanOption itself is not
				// changed here.
				intialPortLabel(pod);
			}
		});
		pod.setBounds(200, 46, 60, 21);
		pod.setFont(SharedColors.SYSTEM_FONT_9_B);
		pod.setText("KRPUS");
		
		CLabel podHeaderLabel = new CLabel(podGroup, SWT.CENTER | SWT.BORDER);
		podHeaderLabel.setBounds(156, 46, 41, 22);
		podHeaderLabel.setForeground(SharedColors.COLOR_WHITE);
		podHeaderLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		podHeaderLabel.setBackground(SharedColors.COLOR_128_128_128);
		podHeaderLabel.setText("POD");
		
		CLabel polHeaderLabel = new CLabel(podGroup, SWT.CENTER | SWT.BORDER);
		polHeaderLabel.setBounds(33, 46, 41, 22);
		polHeaderLabel.setForeground(SharedColors.COLOR_WHITE);
		polHeaderLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		polHeaderLabel.setBackground(SharedColors.COLOR_128_128_128);
		polHeaderLabel.setText("POL");
		
		pol = new CLabel(podGroup, SWT.CENTER | SWT.BORDER);
		pol.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				intialPortLabel(pol);
			}
		});
		pol.setBounds(75, 46, 60, 21);
		pol.setFont(SharedColors.SYSTEM_FONT_9_B);
		pol.setText("KRPUS");
		
		/*******************************************************************
		 * TIER position Terms
		 ******************************************************************/
		Group grpTier = new Group(shell, SWT.NONE);
		grpTier.setText("TIER  terms");
		grpTier.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		grpTier.setBackground(ResourceManager.getColor(255, 255, 255));
		grpTier.setBounds(10, 91, 392, 70);
		
		Button btnAllTier = new Button(grpTier, SWT.RADIO);
		// All Tier is the default, which matches the partial tier fields starting disabled.
		btnAllTier.setSelection(true);
		btnAllTier.setText(" All Tier");
		btnAllTier.setForeground(ResourceManager.getColor(255, 0, 0));
		btnAllTier.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		btnAllTier.setBackground(ResourceManager.getColor(255, 255, 255));
		btnAllTier.setBounds(32, 20, 79, 16);
		
		btnOnDeck = new Button(grpTier, SWT.RADIO);
		btnOnDeck.setText(" On Deck");
		btnOnDeck.setForeground(ResourceManager.getColor(255, 0, 0));
		btnOnDeck.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		btnOnDeck.setBackground(ResourceManager.getColor(255, 255, 255));
		btnOnDeck.setBounds(155, 20, 79, 16);
		
		btnUnderDeck = new Button(grpTier, SWT.RADIO);
		btnUnderDeck.setText(" Under Deck");
		btnUnderDeck.setForeground(ResourceManager.getColor(255, 0, 0));
		btnUnderDeck.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		btnUnderDeck.setBackground(ResourceManager.getColor(255, 255, 255));
		btnUnderDeck.setBounds(272, 20, 98, 16);
		
		fromTierText = new Text(grpTier, SWT.BORDER);
		fromTierText.setBounds(160, 42, 86, 22);
		fromTierText.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		// Disabled until the partial radio button is selected.
		fromTierText.setEnabled(false);
		
		toTierText = new Text(grpTier, SWT.BORDER);
		toTierText.setBounds(271, 42, 86, 22);
		toTierText.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		toTierText.setEnabled(false);
		
		Label toLabel = new Label(grpTier, SWT.NONE);
		toLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		toLabel.setBounds(251, 45, 15, 16);
		toLabel.setText("to:");
		toLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		btnPartTier = new Button(grpTier, SWT.RADIO);
		btnPartTier.setBounds(32, 45, 123, 16);
		btnPartTier.setText(" Partial tiers  from:");
		btnPartTier.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		btnPartTier.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT fires this for the radio button both when it gains and when it loses
				// selection, so the fields follow its state either way.
				boolean partial = ((Button) e.widget).getSelection();
				toTierText.setEnabled(partial);
				fromTierText.setEnabled(partial);
			}
		});
		// Runs after every widget exists, because it writes into the weight fields and port
		// labels.
		initSimulationOption();
		// Registered last, so a POL or POD change callback always finds the labels already
		// created.
		PlanOption.setPlanOptionListener(this);
	}
	
	/**
	 * 다이얼로그 옵션 설정 윈도우 클로즈시 사용
	 */
	protected void removePlanOptionListener(){		
		// Both the Close button and the shell close listener call this.
		PlanOption.removePlanOptionListener(this);
	}

	/**
	 * 현재 Simulation에 대한 weight 정보를 유지함
	 */
	private void initSimulationOption(){
		// Restores the weights last applied, as saved under the same four keys at the end of
		// runWeightSimulation.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		text20e.setText(store.getString("plan.wgt.simu.20e"));
		text20f.setText(store.getString("plan.wgt.simu.20f"));
		text40e.setText(store.getString("plan.wgt.simu.40e"));
		text40f.setText(store.getString("plan.wgt.simu.40f"));
		
		// The port labels take their text and colors from PlanOption, the same way changePol and
		// changePod later refresh them.
		String spol = PlanOption.getPol();
		pol.setText(spol);
		pol.setForeground(DataHelper.getPodForeColor(spol));
		pol.setBackground(DataHelper.getPodBackColor(spol));
		
		String spod = PlanOption.getPod();
		pod.setText(spod);
		pod.setForeground(DataHelper.getPodForeColor(spod));
		pod.setBackground(DataHelper.getPodBackColor(spod));
	}
	
	/**
	 * Action Run
	 */
	private void runWeightSimulation(){
		// Read once before the bay loop, so one setting applies to every bay.
		boolean bclear = chkClear.getSelection();
		
		// Float.valueOf throws NumberFormatException for a blank or non-numeric field, which stops
		// the run before any bay is processed.
		float f20 = Float.valueOf(text20f.getText().trim());
		float e20 = Float.valueOf(text20e.getText().trim());
		float f40 = Float.valueOf(text40f.getText().trim());
		float e40 = Float.valueOf(text40e.getText().trim());
		
		Vessel myVessel = OasisDataManager.getMyVessel();
		PlanOption.getPol();
		
		// Bays are visited by index from 0 up to, but not including, getMaxBay; the same index
		// later selects the bay object for the change notice.
		for(int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++){
			Bay bay = myVessel.getBay(ibay);
			int icount = 0;
			/************************************************************************
			 * tier range 적용
			 ************************************************************************/
			int startTier = bay.getStartTier();
			int endTier = bay.getEndTier();
			
			// The deck options split the bay's tier range at getMaxHoldTier, and the partial
			// option looks up tier indexes from the two text fields through getTierIdx.
			if(btnOnDeck.getSelection()){
				endTier = bay.getMaxHoldTier() - 1;
			}else if(btnUnderDeck.getSelection()){
				startTier = bay.getMaxHoldTier();
			}else if(btnPartTier.getSelection()){
				startTier = bay.getTierIdx(toTierText.getText().trim());
				endTier = bay.getTierIdx(fromTierText.getText().trim());				
			}
			// 인식되지 않은 tier(index -1)는 bay의 기본 tier 범위로 대체
			if(startTier < 0) startTier = bay.getStartTier();	 
			if(endTier < 0) endTier = bay.getEndTier();
			
			/************************************************************************
			 * 범위 내 LI 컨테이너에 무게 적용
			 ************************************************************************/
			for(int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++){
				for(int itier = startTier;itier <= endTier; itier++){
					// Only grid positions with a positive cell value are visited, so positions the
					// bay grid marks with zero or less are skipped.
					if(bay.getCells()[irow][itier] > 0){
						PlanSlot oslot = OasisDataManager.getOslot(bay.getSlot(irow, itier));
						VContainer ocntr = oslot.getContainer();
						if(ocntr != null){
							float orignalWgt = ocntr.getWeight();
							// The POL, POD and status filter runs before any weight is touched;
							// containers it rejects keep their weight and raise no event.
							if(canApplyWeight(ocntr)){
								boolean bempty 	= ocntr.fe.equals(CntrProperty.FE_E);
								// A container counts as 20 ft if its size is SIZE_20, or if it is
								// SIZE_HIGH in a bay whose size is "20"; every other size takes
								// the 40 ft weights.
								boolean b20 	= (ocntr.size.equals(CntrProperty.SIZE_20) || (ocntr.size.equals(CntrProperty.SIZE_HIGH) && "20".equals(bay.getBaySize())));
								// With the clear box unchecked, a container weighing 12.5 is left
								// alone, while one at 0 gets the average; a NaN weight also
								// passes, since NaN > 0 is false.
								if(bclear || !(ocntr.weight > 0)){
									if(b20){
										ocntr.weight = bempty ? e20 : f20;	
									}else{
										ocntr.weight = bempty ? e40 : f40;
									}
									
									//===========================================================
									// Weight Regulation( ); 
									//===========================================================
									// 무게가 동일하지 않을때만 updated
									if(orignalWgt != ocntr.weight){
										// Weights go to weightRegulation in tenths, truncated by
										// the int cast: 12.5 becomes 125 and 12.34 becomes 123.
										// The old weight is removed first and the new one
										// inserted, each only when positive.
										if(orignalWgt > 0) WeightCalculation.weightRegulation(false, oslot.getSlot(), (int)(orignalWgt * 10), false);	//삭제 필요시만
										if(ocntr.weight > 0) WeightCalculation.weightRegulation(false, oslot.getSlot(), (int)(ocntr.weight * 10), true);	//신규 insert
									}
									
									// weightWt / weightVgm 값이 있으면 새 무게와 연동
									if(!"".equals(ocntr.getWeightWt()))ocntr.setWeightWt(new StringBuilder().append(ocntr.weight).toString());
									if(!"".equals(ocntr.getWeightVgm()))ocntr.setWeightVgm(new StringBuilder().append(ocntr.weight).toString());
									
									// Fired for every container whose weight was set, even when
									// the value did not change, and counted for the bay notice
									// below.
									oslot.occurePlanChangeEvent(ocntr, "Change Property");
									icount++;
								}						
							}
						}
					}
				}
			}
			// The bay status notice is sent once per bay, and only if at least one container in it
			// was updated.
			if(icount > 0){
				OasisDataManager.getObay(ibay).occurChangeStatus();
			}
		}		
		// Saved after all bays are done, in Float string form, so an entry of 12 is stored and
		// later shown as "12.0".
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("plan.wgt.simu.20e", String.valueOf(e20));
		store.setValue("plan.wgt.simu.20f", String.valueOf(f20));
		store.setValue("plan.wgt.simu.40e", String.valueOf(e40));
		store.setValue("plan.wgt.simu.40f", String.valueOf(f40));
	}
	
	/**
	 * 현재 컨테이너가 적용가능한지 체크
	 * @param ocntr
	 * @return
	 */
	private boolean canApplyWeight(final VContainer ocntr){
		
		String spol = PlanOption.getPol();
		String spod = PlanOption.getPod();	
	
		// String.matches treats its argument as a regular expression that must match the whole
		// string, for the status, port and "NONE" checks alike.
		if(ocntr.status.matches(CntrProperty.STATUS_LI)){
			// A POL or POD option of "NONE" turns that filter off; otherwise the container's port
			// must match the option exactly.
			if(!spol.matches("NONE") && !ocntr.pol.matches(spol)) return false;
			if(!spod.matches("NONE") && !ocntr.pod.matches(spod)) return false;
			return true;
		}
		return false;
	}	

	private void intialPortLabel(CLabel label){
		// Uses the draw2d white constant instead of the SharedColors white used elsewhere in the
		// dialog.
		label.setBackground(ColorConstants.white);
		label.setText("");
	}
	
	/**
	 * Only POL and POD changes affect this dialog, so this and the other non-port callbacks are
	 * empty.
	 */
	@Override
	public void changeNewCbf(Cbf cbf) {
		
		
	}
	
	@Override
	public void changeLength(String sLength) {
		
	}
	
	@Override
	public void changeHeight(String sHeight) {
		
	}
	
	@Override
	public void changeCntrType(String cntrType) {
		
	}

	@Override
	public void changeCargoType(String cargoType) {
		
	}

	@Override
	public void changeOperator(String operator) {
		
	}

	@Override
	public void changeWgtGroup(String wgtGroup) {
		
	}

	@Override
	public void changePod(PortModel port) {
		// The port argument is ignored; the label is refreshed from PlanOption so it shows the
		// same value canApplyWeight will filter on.
		final String spod = PlanOption.getPod();
		pod.setText(spod);
		pod.setForeground(DataHelper.getPodForeColor(spod));
		pod.setBackground(DataHelper.getPodBackColor(spod));		
	}

	@Override
	public void changePol(PortModel port) {
		// Same as changePod: the text and colors are reread from PlanOption, and the given port is
		// not used.
		final String spol = PlanOption.getPol();
		pol.setText(spol);
		pol.setForeground(DataHelper.getPodForeColor(spol));
		pol.setBackground(DataHelper.getPodBackColor(spol));
	}

	@Override
	public void change2ndPod(PortModel port) {
		
	}

	@Override
	public void changeDgClass(String dgClass) {
		
	}

	@Override
	public void changeHI1(String hi1) {
		
	}

	@Override
	public void changeHI2(String hi2) {
		
	}

	/**
	 * Warning start and stop notices are ignored, like the other non-port callbacks.
	 */
	@Override
	public void startWarning(boolean isStart) {
		
	}
}
