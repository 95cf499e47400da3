/*
 * Shows a modal SWT dialog that sets average weights in bulk on LI-status containers in the
 * current vessel plan. createContents builds the widgets, fills them from preferences and from
 * PlanOption's POL/POD, and registers the dialog as a PlanOption listener so that changePol and
 * changePod keep the port labels current until the shell closes. Apply Weight runs
 * runWeightSimulation. It walks every bay, row and selected tier, filters containers through
 * canApplyWeight, writes the chosen weight, updates weight regulation and fires change events. It
 * then saves the four weights back to preferences for the next opening.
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
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 *  Weight Simulation Dialog
 * 
 */
public class WgtSimulationDialog extends Dialog implements IPlanOptionListener {

	/**
	 * Port labels show PlanOption's current POL/POD with DataHelper colours; clicking one blanks
	 * that option.
	 */
	private CLabel pol;
	private CLabel pod;
	/**
	 * The four average-weight inputs, keyed by size (20/40) and full/empty; runWeightSimulation
	 * parses them as floats.
	 */
	private StyledText text40e;
	private StyledText text40f;
	private StyledText text20e;
	private StyledText text20f;
	private Button runButton;
	/**
	 * When checked, containers that already have a positive weight are overwritten too; otherwise
	 * only weights that are not above zero are filled.
	 */
	private Button chkClear;
	/**
	 * Tier-range radios; the "All Tier" radio is not kept as a field, and runWeightSimulation
	 * treats it as the case where none of these three is selected.
	 */
	private Button btnOnDeck;
	private Button btnUnderDeck;
	private Button btnPartTier;
	protected Object result;
	protected Shell shell;
	/**
	 * Navy foreground shared by the hint labels.
	 */
	private Color colorNavy = ResourceManager.getColor(0, 0, 128);
	/**
	 * Tier inputs for the partial-tier option; they stay disabled unless btnPartTier is selected.
	 */
	private Text toTierText;
	private Text fromTierText;

	
	public WgtSimulationDialog(Shell parent, int style) {
		super(parent, style);
	}

	public WgtSimulationDialog(Shell parent) {
		this(parent, 0);
	}

	/**
	 * Builds the shell, then runs a local event loop, so the call blocks until the shell is
	 * disposed by Close or the title bar.
	 */
	public Object open() {
		createContents();

		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	protected void createContents() {
		
		// No layout manager is used: every widget is placed with setBounds inside this fixed
		// 419x400 shell, so moving or resizing anything means adjusting coordinates by hand.
		shell = new Shell(getParent(), SWT.DIALOG_TRIM);
		shell.setSize(419, 400);
		
		Utils.centerDialogOnScreen(shell);
		
		shell.setBackground(SharedColors.COLOR_WHITE);
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/Code/Code_WeightSimulation_Run_s.png"));
		shell.setText("Weight Simulation");
		// shellClosed fires both for the Close button's shell.close() and for the title-bar close,
		// so the PlanOption listener is removed on either path.
		shell.addShellListener(new ShellAdapter() {
			public void shellClosed(ShellEvent e) {
				removePlanOptionListener();
			}
		});
		
		runButton = new Button(shell, SWT.NONE);
		runButton.addSelectionListener(new SelectionAdapter() {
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
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
		closeButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/wgt_run.ico"));
		closeButton.setBounds(220, 328, 116, 32);
		closeButton.setFont(SharedColors.SYSTEM_FONT_9);
		closeButton.setText("Close");

		
		// Groups are created out of visual order; by their y values the screen reads POL/POD (9),
		// tier (91), reset (167), weight (243), then the buttons (328).
		Group weightGroup = new Group(shell, SWT.NONE);
		weightGroup.setBackground(SharedColors.COLOR_WHITE);
		weightGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		weightGroup.setText("Apply Weight");
		weightGroup.setBounds(10, 243, 392, 76);

		// Each weight pair is a grey caption followed by its input to the right, e.g. "20 F" at x
		// 15 and text20f at x 59.
		CLabel label20f = new CLabel(weightGroup, SWT.BORDER | SWT.CENTER);
		label20f.setBounds(15, 46, 43, 21);
		label20f.setForeground(SharedColors.COLOR_WHITE);
		label20f.setFont(SharedColors.SYSTEM_FONT_9_B);
		label20f.setBackground(SharedColors.COLOR_128_128_128);
		label20f.setText("20 F");

		CLabel label20e = new CLabel(weightGroup, SWT.BORDER | SWT.CENTER);
		label20e.setBounds(103, 46, 43, 21);
		label20e.setForeground(SharedColors.COLOR_WHITE);
		label20e.setFont(SharedColors.SYSTEM_FONT_9_B);
		label20e.setBackground(SharedColors.COLOR_128_128_128);
		label20e.setText("20 E");

		text20f = new StyledText(weightGroup, SWT.BORDER | SWT.SINGLE);
		text20f.setFont(SharedColors.SYSTEM_FONT_9_B);
		text20f.setBounds(59, 46, 43, 21);

		text20e = new StyledText(weightGroup, SWT.BORDER | SWT.SINGLE);
		text20e.setBounds(146, 46, 43, 21);
		text20e.setFont(SharedColors.SYSTEM_FONT_9_B);

		CLabel label40f = new CLabel(weightGroup, SWT.BORDER | SWT.CENTER);
		label40f.setBounds(200, 46, 43, 21);
		label40f.setForeground(SharedColors.COLOR_WHITE);
		label40f.setFont(SharedColors.SYSTEM_FONT_9_B);
		label40f.setBackground(SharedColors.COLOR_128_128_128);
		label40f.setText("40 F");

		text40f = new StyledText(weightGroup, SWT.BORDER | SWT.SINGLE);
		text40f.setBounds(244, 46, 43, 21);
		text40f.setFont(SharedColors.SYSTEM_FONT_9_B);

		CLabel label40e = new CLabel(weightGroup, SWT.BORDER | SWT.CENTER);
		label40e.setBounds(288, 46, 43, 21);
		label40e.setForeground(SharedColors.COLOR_WHITE);
		label40e.setFont(SharedColors.SYSTEM_FONT_9_B);
		label40e.setBackground(SharedColors.COLOR_128_128_128);
		label40e.setText("40 E");

		text40e = new StyledText(weightGroup, SWT.BORDER | SWT.SINGLE);
		text40e.setBounds(332, 46, 43, 21);
		text40e.setFont(SharedColors.SYSTEM_FONT_9_B);

		
		Group resetGroup = new Group(shell, SWT.NONE);
		resetGroup.setBackground(SharedColors.COLOR_WHITE);
		resetGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		resetGroup.setText("Reset terms");
		resetGroup.setBounds(10, 167, 392, 70);

		chkClear = new Button(resetGroup, SWT.CHECK);
		chkClear.setBounds(36, 45, 200, 16);
		chkClear.setForeground(SharedColors.COLOR_RED);
		chkClear.setFont(SharedColors.SYSTEM_FONT_10_B);
		chkClear.setText(" Clear current weight of LI");
		chkClear.setBackground(SharedColors.COLOR_WHITE);

		CLabel resetHintLabel = new CLabel(resetGroup, SWT.NONE);
		resetHintLabel.setBackground(SharedColors.COLOR_WHITE);
		resetHintLabel.setBounds(10, 18, 372, 21);
		resetHintLabel.setForeground(colorNavy);
		resetHintLabel.setFont(SharedColors.SYSTEM_FONT_9);
		resetHintLabel.setText("When you clear weight simulation of LI, check this option.");

		
		CLabel weightHintLabel = new CLabel(weightGroup, SWT.NONE);
		weightHintLabel.setBackground(SharedColors.COLOR_WHITE);
		weightHintLabel.setBounds(10, 22, 242, 18);
		weightHintLabel.setForeground(colorNavy);
		weightHintLabel.setFont(SharedColors.SYSTEM_FONT_9);
		weightHintLabel.setText("Please input average weight for simulation");

		
		Group podGroup = new Group(shell, SWT.NONE);
		podGroup.setBackground(SharedColors.COLOR_WHITE);
		podGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		podGroup.setText("POL / POD  terms");
		podGroup.setBounds(10, 9, 392, 76);

		CLabel podHintLabel = new CLabel(podGroup, SWT.NONE);
		podHintLabel.setBackground(SharedColors.COLOR_WHITE);
		podHintLabel.setForeground(colorNavy);
		podHintLabel.setFont(SharedColors.SYSTEM_FONT_8);
		podHintLabel.setBounds(2, 19, 388, 21);
		podHintLabel.setText("If you want to apply any weight regardless of POD, please select POD to blank.");

		pod = new CLabel(podGroup, SWT.BORDER | SWT.CENTER);
		pod.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// The label is blanked after the option is set, so the blank display remains even
				// if setting the option calls back into changePod on this dialog.
				PlanOption.setPod(DataHelper.getPod("NONE"));
				intialPortLabel(pod);
			}
		});
		pod.setBounds(200, 46, 60, 21);
		pod.setFont(SharedColors.SYSTEM_FONT_9_B);
		pod.setText("KRPUS");

		CLabel podHeaderLabel = new CLabel(podGroup, SWT.BORDER | SWT.CENTER);
		podHeaderLabel.setBounds(156, 46, 41, 22);
		podHeaderLabel.setForeground(SharedColors.COLOR_WHITE);
		podHeaderLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		podHeaderLabel.setBackground(SharedColors.COLOR_128_128_128);
		podHeaderLabel.setText("POD");

		CLabel polHeaderLabel = new CLabel(podGroup, SWT.BORDER | SWT.CENTER);
		polHeaderLabel.setBounds(33, 46, 41, 22);
		polHeaderLabel.setForeground(SharedColors.COLOR_WHITE);
		polHeaderLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		polHeaderLabel.setBackground(SharedColors.COLOR_128_128_128);
		polHeaderLabel.setText("POL");

		pol = new CLabel(podGroup, SWT.BORDER | SWT.CENTER);
		pol.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// POL is also reset through DataHelper.getPod, the same call the POD label uses.
				PlanOption.setPol(DataHelper.getPod("NONE"));
				intialPortLabel(pol);
			}
		});
		pol.setBounds(75, 46, 60, 21);
		pol.setFont(SharedColors.SYSTEM_FONT_9_B);
		pol.setText("KRPUS");

		// tier
		Group grpTier = new Group(shell, SWT.NONE);
		grpTier.setText("TIER  terms");
		grpTier.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		grpTier.setBackground(ResourceManager.getColor(255, 255, 255));
		grpTier.setBounds(10, 91, 392, 70);

		Button btnAllTier = new Button(grpTier, SWT.RADIO);
		btnAllTier.setSelection(true);
		btnAllTier.setText(" All Tier");
		btnAllTier.setForeground(ResourceManager.getColor(255, 0, 0));
		btnAllTier.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		btnAllTier.setBackground(ResourceManager.getColor(255, 255, 255));
		btnAllTier.setBounds(32, 20, 79, 16);

		btnOnDeck = new Button(grpTier, SWT.RADIO);
		btnOnDeck.setText(" On Deck");
		btnOnDeck.setForeground(ResourceManager.getColor(255, 0, 0));
		btnOnDeck.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		btnOnDeck.setBackground(ResourceManager.getColor(255, 255, 255));
		btnOnDeck.setBounds(155, 20, 79, 16);

		btnUnderDeck = new Button(grpTier, SWT.RADIO);
		btnUnderDeck.setText(" Under Deck");
		btnUnderDeck.setForeground(ResourceManager.getColor(255, 0, 0));
		btnUnderDeck.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		btnUnderDeck.setBackground(ResourceManager.getColor(255, 255, 255));
		btnUnderDeck.setBounds(272, 20, 98, 16);

		fromTierText = new Text(grpTier, SWT.BORDER);
		fromTierText.setBounds(160, 42, 86, 22);
		fromTierText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		fromTierText.setEnabled(false);

		toTierText = new Text(grpTier, SWT.BORDER);
		toTierText.setBounds(271, 42, 86, 22);
		toTierText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		toTierText.setEnabled(false);

		Label toLabel = new Label(grpTier, SWT.NONE);
		toLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		toLabel.setBounds(251, 45, 15, 16);
		toLabel.setText("to:");
		toLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));

		btnPartTier = new Button(grpTier, SWT.RADIO);
		btnPartTier.setBounds(32, 45, 123, 16);
		btnPartTier.setText(" Partial tiers  from:");
		btnPartTier.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		// SWT radio buttons also send a selection event when they lose selection, so picking
		// another radio disables both tier fields again.
		btnPartTier.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				setTextBox(e);
			}

			public void widgetSelected(SelectionEvent e) {
				setTextBox(e);
			}

			private void setTextBox(SelectionEvent e) {
				Button option = (Button) e.widget;
				toTierText.setEnabled(option.getSelection());
				fromTierText.setEnabled(option.getSelection());
			}

		});

		// Must run after every text field and port label exists, because it writes into them.
		initSimulationOption();
		
		// Registered last, so the changePol/changePod callbacks only ever reach fully built
		// labels.
		PlanOption.setPlanOptionListener(this);
	}
	
	/**
	 *  Remove Plan Option Listener
	 */
	protected void removePlanOptionListener() {
		PlanOption.removePlanOptionListener(this);
  }

	/**
	 *  initial Simulation Option
	 */
	private void initSimulationOption() {

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Keys match those written at the end of runWeightSimulation, so the previous run's
		// weights reappear.
		text20e.setText(store.getString("plan.wgt.simu.20e"));
		text20f.setText(store.getString("plan.wgt.simu.20f"));
		text40e.setText(store.getString("plan.wgt.simu.40e"));
		text40f.setText(store.getString("plan.wgt.simu.40f"));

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
	 *  run Weight Simulation
	 */
	@SuppressWarnings("deprecation")
	private void runWeightSimulation() {
		
		// All four values are parsed before any container is touched, so non-numeric or blank
		// input makes Float.valueOf throw NumberFormatException with the plan left unchanged.
		boolean bclear = chkClear.getSelection();
		
		float f20 = Float.valueOf(text20f.getText().trim());
		float e20 = Float.valueOf(text20e.getText().trim());
		float f40 = Float.valueOf(text40f.getText().trim());
		float e40 = Float.valueOf(text40e.getText().trim());

    Vessel myVessel = OasisDataManager.getMyVessel();
    PlanOption.getPol();
    // Bays are indexed from 0 up to but not including getMaxBay(); each bay gets its own change
    // counter.
    for(int ibay=0;ibay<myVessel.getDVesselDTO().getMaxBay();ibay++) {
      Bay bay = myVessel.getBay(ibay);
      int icount = 0;
      int startTier = bay.getStartTier();
      int endTier = bay.getEndTier();
      // The On Deck option keeps the bay's start tier and ends just below getMaxHoldTier(); the
      // Under Deck option starts at getMaxHoldTier() and keeps the bay's end tier.
      if (btnOnDeck.getSelection()) {
        endTier = bay.getMaxHoldTier() - 1;
      } else if (btnUnderDeck.getSelection()) {
        startTier = bay.getMaxHoldTier();
      } else if (btnPartTier.getSelection()) {
        // In partial mode the start index comes from toTierText and the end index from
        // fromTierText; if the start index is greater than the end index, the inner loop runs no
        // tiers.
        startTier = bay.getTierIdx(toTierText.getText().trim());
        endTier = bay.getTierIdx(fromTierText.getText().trim());
      }
      // A negative index falls back to the bay's own bound, e.g. start resolved to 3 and end to -1
      // gives tiers 3 through getEndTier().
      if (startTier < 0)
        startTier = bay.getStartTier();
      if (endTier < 0)
        endTier = bay.getEndTier();
      for(int irow = bay.getStartRow();irow <= bay.getEndRow();irow++) {
        for(int itier = startTier;itier <= endTier;itier++){
          // Only cells with a positive value in the cell grid are looked up as plan slots; a slot
          // with no container is skipped.
          if (bay.getCells()[irow][itier] > 0) {
            PlanSlot oslot = OasisDataManager.getOslot(bay.getSlot(irow, itier));
            VContainer ocntr = oslot.getContainer();
            if (ocntr != null) {
            	float orignalWgt = ocntr.getWeight();
            	// The original weight is captured before filtering so that any change can be
            	// reconciled with weight regulation below.
            	if (canApplyWeight(ocntr)){
            		boolean bempty = ocntr.fe.equals(CntrProperty.FE_E);
            		// A container counts as 20-foot when its size is SIZE_20, or when it is
            		// SIZE_HIGH and sits in a bay whose size is "20"; everything else takes the 40
            		// values.
            		boolean b20 = ocntr.size.equals(CntrProperty.SIZE_20)
		            							||(ocntr.size.equals(CntrProperty.SIZE_HIGH) && "20".equals(bay.getBaySize()));

		              // The negated comparison also accepts zero, negative and NaN weights. For
		              // example, with the box unchecked, a full 40 container at 0.0 receives f40,
		              // while one already at 25.0 is left alone.
		              if (bclear || !(ocntr.weight > 0)) {
		            	  if(b20){
		            		  ocntr.weight = bempty ? e20:f20;
		            	  }else{
		            		  ocntr.weight = bempty ? e40:f40;
		            	  }
		            	  // Regulation is called only when the weight actually changes: the old
		            	  // weight (if positive) with the last flag false, then the new weight (if
		            	  // positive) with it true, each times ten and truncated, e.g. 12.5
		            	  // becomes 125.
		            	  if(orignalWgt != ocntr.weight){
	            			  if(orignalWgt > 0)
	            				  WeightCalculation.weightRegulation(false,oslot.getSlot(),(int)(orignalWgt*10),false);
	            			  if(ocntr.weight > 0)
	            				  WeightCalculation.weightRegulation(false,oslot.getSlot(),(int)(ocntr.weight*10),true);
	            		  } 
		            	  // change OIF Weight field
		            	  if(!"".equals(ocntr.getWeightWt())){
		            		  // Only fields that are not equal to the empty string are rewritten,
		            		  // so a null field is also overwritten; the text is the float's
		            		  // string form, e.g. "20.0".
		            		  ocntr.setWeightWt(ocntr.weight + "");
		            	  }
		            	  if(!"".equals(ocntr.getWeightVgm())){
		            		  ocntr.setWeightVgm(ocntr.weight + "");
		            	  }
		            	  // 通用画面重新检索
		            	  oslot.occurePlanChangeEvent(ocntr, "Change Property");
		            	  // The counter is raised only for containers that pass the weight
		            	  // condition above, even when the written value equals the old one.
		            	  icount ++;
		              }
            	}
            }
          }
        }
      }
      // The bay-level status change is raised once per bay and only when at least one container in
      // it was counted.
      if (icount > 0) {
        OasisDataManager.getObay(ibay).occurChangeStatus();
      }
    }

    // Saved after the whole vessel has been processed, as String.valueOf(float), so an entry of
    // "20" comes back as "20.0".
    IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    store.setValue("plan.wgt.simu.20e", String.valueOf(e20));
    store.setValue("plan.wgt.simu.20f", String.valueOf(f20));
    store.setValue("plan.wgt.simu.40e", String.valueOf(e40));
    store.setValue("plan.wgt.simu.40f", String.valueOf(f40));
    
  }

	/**
	 * Returns true only for LI-status containers whose POL and POD each match the option or whose
	 * option is "NONE".
	 */
	private boolean canApplyWeight(VContainer ocntr) {
		String spol = PlanOption.getPol();
		String spod = PlanOption.getPod();

		boolean bapply = false;

		// String.matches treats the constant and the port codes as regular expressions and
		// requires a whole-string match, not a plain equality test.
		if (ocntr.status.matches(CntrProperty.STATUS_LI)) {
			if (spol.matches("NONE") || ocntr.pol.matches(spol)) {
				if (spod.matches("NONE") || ocntr.pod.matches(spod)) {
					bapply = true;
				}
			}
		}
		return bapply;
	}
  
  /**
   * Sets only the background and text; the foreground colour from DataHelper is left as it was.
   */
  private void intialPortLabel(CLabel label) {
  	label.setBackground(ColorConstants.white);
  	label.setText("");
  }
  
  /**
   * The dialog reacts only to POL and POD changes; every other PlanOption callback here has an
   * empty body.
   */
  @Override
  public void changeNewCbf(Cbf newCbf) {
  }
  @Override
  public void changePod(PortModel npod) {
  	// The PortModel argument is ignored; the label is redrawn from PlanOption's current POD
  	// string, as in initSimulationOption.
  	String spod = PlanOption.getPod();
  	pod.setText(spod);
  	pod.setForeground(DataHelper.getPodForeColor(spod));
  	pod.setBackground(DataHelper.getPodBackColor(spod));
  }
  @Override
  public void changePol(PortModel npol) {
  	// As with changePod, the argument is ignored and the POL label is refreshed from PlanOption.
  	String spol = PlanOption.getPol();
  	pol.setText(spol);
  	pol.setForeground(DataHelper.getPodForeColor(spol));
  	pol.setBackground(DataHelper.getPodBackColor(spol));
  }
  @Override
  public void change2ndPod(PortModel npod) {
  }
  @Override
  public void changeLength(String nlength) {
  }
  @Override
  public void changeHeight(String nheight) {
  }
  @Override
  public void changeCntrType(String nCntrType) {
  }
  @Override
  public void changeCargoType(String nCargoType) {
  }
  @Override
  public void changeOperator(String nOperator) {
  }
  @Override
  public void changeWgtGroup(String nwgtGroup) {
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
  @Override
  public void startWarning(boolean hasWarning) {
  }
}
