/*
 * Modal SWT dialog that shows the stability vessel's LBP and width, the wind speed from its
 * lashing data, the mean draft, and the current GM, and lets the user run the lashing calculation
 * with a different GM. open() builds the widgets, then blocks the caller in its own event loop
 * until the shell is disposed. Ticking "For Simulation" unlocks the GM field, and unticking it
 * restores Stability.GM. Run parses the field, passes the value to the stability calculator's
 * calLashingGM, and closes the dialog.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calLashing;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.server.code.domain.VslSchedule;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class LashingSimulate extends Dialog {
	private Vessel myVessel;
	private calLashing mycalLashing;
	private VslSchedule myindicator;
	private calStability mycalStability;
	private Lashing myLashingCust;
	private Text text;
	private Label SValueLabel_1;
	private Label SValueLabel_2;
	private Label SValueLabel_3;
	private Label SValueLabel_4;
	private Button chkSimulate;
	private Button btnRun;
	/**
	 * GM currently in the field; loaded from Stability.GM by initialForm and on untick, and
	 * overwritten by the parsed field text when Run is pressed.
	 */
	private float sGMValue;
	protected Object result;
	protected Shell shell;

	public static final String ID = "com.evratia.client.plan.stability.view.LashingSimulate";
	public static final String HEAD = "Lashing Simulate";

	private final Font font8_Lucida = ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.BOLD);

	public LashingSimulate(Shell parent, int style) {
		super(parent, style);
	}

	public LashingSimulate(Shell parent) {
		this(parent, 0);
	}

	/**
	 * Blocks until the shell is disposed, normally by the shell.close() in the Run handler or by
	 * the window trim, then returns result.
	 */
	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			// readAndDispatch returns false when no event is pending, so the thread sleeps instead
			// of spinning.
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}

	protected void createContents() {		
		// APPLICATION_MODAL blocks input to the application's other windows while this dialog is
		// open.
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setSize(351, 179);
		shell.setText("GM Simulation - Lashing Force");

		// Vessel and calculators are fetched again each time contents are built; a null vessel
		// would throw on the next line, before any widget exists.
		myVessel 	= StabilityManager.getStabilityVessel();
		myLashingCust 	= myVessel.getLashingDTO();
		mycalLashing 	= StabilityManager.getcalLashing();
		mycalStability 	= StabilityManager.getcalStability();		
		// Called before the static getIndicator; its return value is not kept.
		OasisDataManager.getInstance();
		myindicator 	= OasisDataManager.getIndicator();

		Group grpCondition = new Group(shell, SWT.NONE);
		grpCondition.setBounds(10, 10, 329, 67);
		grpCondition.setText("Lashing Condition");
		grpCondition.setFont(font8_Lucida);

		Label LCLabel_3 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		LCLabel_3.setForeground(SharedColors.COLOR_BLUE);
		LCLabel_3.setAlignment(SWT.RIGHT);
		LCLabel_3.setBounds(170, 20, 80, 20);
		LCLabel_3.setText("Wind Speed");

		Label LCLabel_1 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		LCLabel_1.setAlignment(SWT.RIGHT);
		LCLabel_1.setBounds(5, 20, 77, 20);
		LCLabel_1.setText("Vessel LBP");

		Label STLabel_3 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		STLabel_3.setForeground(SharedColors.COLOR_BLUE);
		STLabel_3.setAlignment(SWT.RIGHT);
		STLabel_3.setBounds(170, 41, 80, 20);
		STLabel_3.setText("Mean Draft");

		Label MLabel_2_1 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		MLabel_2_1.setForeground(SharedColors.COLOR_BLUE);
		MLabel_2_1.setBounds(300, 20, 28, 20);
		MLabel_2_1.setText("M");

		Label MLabel_5_1 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		MLabel_5_1.setForeground(SharedColors.COLOR_BLUE);
		MLabel_5_1.setBounds(298, 40, 30, 20);
		MLabel_5_1.setText("M");

		Label STLabel_2_1 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		STLabel_2_1.setAlignment(SWT.RIGHT);
		STLabel_2_1.setBounds(5, 40, 77, 20);
		STLabel_2_1.setText("Vessel Width");

		// The four value labels start at 0.00 and are filled in by initialForm.
		SValueLabel_1 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		SValueLabel_1.setAlignment(SWT.RIGHT);
		SValueLabel_1.setBounds(97, 20, 37, 17);
		SValueLabel_1.setText("0.00");

		Label MLabel_2_1_1 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		MLabel_2_1_1.setForeground(SharedColors.COLOR_BLACK);
		MLabel_2_1_1.setBounds(140, 20, 28, 20);
		MLabel_2_1_1.setText("M");

		Label MLabel_2_1_1_1 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		MLabel_2_1_1_1.setForeground(SharedColors.COLOR_BLACK);
		MLabel_2_1_1_1.setBounds(140, 40, 28, 20);
		MLabel_2_1_1_1.setText("M");

		SValueLabel_2 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		SValueLabel_2.setForeground(SharedColors.COLOR_BLACK);
		SValueLabel_2.setAlignment(SWT.RIGHT);
		SValueLabel_2.setBounds(97, 41, 37, 17);
		SValueLabel_2.setText("0.00");

		SValueLabel_3 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		SValueLabel_3.setForeground(SharedColors.COLOR_BLUE);
		SValueLabel_3.setAlignment(SWT.RIGHT);
		SValueLabel_3.setBounds(255, 20, 37, 20);
		SValueLabel_3.setText("0.00");

		SValueLabel_4 = new Label(grpCondition, SWT.CENTER | SWT.SHADOW_NONE);
		SValueLabel_4.setBounds(255, 40, 37, 20);
		SValueLabel_4.setForeground(SharedColors.COLOR_BLUE);
		SValueLabel_4.setAlignment(SWT.RIGHT);
		SValueLabel_4.setText("0.00");

		Group grpGM = new Group(shell, SWT.NONE);
		grpGM.setBounds(10, 83, 329, 58);
		grpGM.setText("GM Condition");
		grpGM.setFont(font8_Lucida);

		Label GMLabel_1 = new Label(grpGM, SWT.CENTER | SWT.SHADOW_NONE);
		GMLabel_1.setForeground(SharedColors.COLOR_RED);
		GMLabel_1.setAlignment(SWT.RIGHT);
		GMLabel_1.setBounds(10, 27, 71, 20);
		GMLabel_1.setText("Virtual GM");

		// Read-only until the checkbox is ticked, so by default Run uses the unchanged
		// Stability.GM.
		text = new Text(grpGM, SWT.BORDER | SWT.RIGHT);
		text.setText("0.00");
		text.setForeground(SharedColors.COLOR_RED);
		text.setEditable(false);
		text.setBounds(87, 24, 43, 20);

		chkSimulate = new Button(grpGM, SWT.CHECK);
		chkSimulate.addSelectionListener(new SelectionAdapter() {
			// SWT fires this after the checkbox has toggled, so SetSimulateFlag reads the new
			// state.
			public void widgetSelected(SelectionEvent e) {
				SetSimulateFlag();
			}
		});
		chkSimulate.setBounds(140, 27, 100, 16);
		chkSimulate.setText("For Simulation");

		btnRun = new Button(grpGM, SWT.NONE);
		btnRun.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Non-numeric text such as "1,25" makes Run return silently, leaving the dialog
				// open with no calculation; "1.25" parses to 1.25f.
				try {
					sGMValue 	= Float.parseFloat(text.getText());
				} catch (NumberFormatException ex) {
					return;
				}
				SetCalculateData(sGMValue);
				// Closing disposes the shell, which ends the loop in open().
				shell.close();
			}
		});
		btnRun.setBounds(256, 22, 63, 22);
		btnRun.setText("Run");
		// Must come after every widget above is created, since it writes into the labels, the
		// field and the checkbox.
		initialForm();
 	}

	private void initialForm() {
		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1= (DecimalFormat) NumberFormat.getInstance();
		// fmt uses the default locale, so labels may show a comma (1,50 in a German locale), while
		// fmt1 always uses a point so the field text stays parseable by Float.parseFloat.
		fmt = new DecimalFormat("#0.00");
		fmt1= new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));

		// GM comes from the static Stability field, not from the vessel object.
		sGMValue = Stability.GM;
		SValueLabel_1.setText(fmt.format(myVessel.getPVesselDTO().getLbp()));
		SValueLabel_2.setText(fmt.format(myVessel.getPVesselDTO().getWidth()));
		SValueLabel_3.setText(fmt.format(myLashingCust.getSpeedWind()));
		SValueLabel_4.setText(fmt.format(Stability.draftMid));
		text.setText(fmt1.format(sGMValue));

		// Every opening starts unticked and locked, whatever state the previous dialog was left
		// in.
		chkSimulate.setSelection(false);
		text.setEditable(false);
	}

	/**
	 * Ticked: the field becomes editable and keeps its text. Unticked: any edit is discarded and
	 * the field is reset to Stability.GM, formatted with a point decimal.
	 */
	private void SetSimulateFlag() {
		DecimalFormat fmt1= (DecimalFormat) NumberFormat.getInstance();
		fmt1= new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));

		if (chkSimulate.getSelection()) {
			chkSimulate.setSelection(true);
			text.setEditable(true);
		} else {
			sGMValue = Stability.GM;
			chkSimulate.setSelection(false);
			text.setText(fmt1.format(sGMValue));
			text.setEditable(false);
		}
	}

	/**
	 * No calculation happens here; the GM is handed straight to the shared calStability instance
	 * from StabilityManager.
	 */
	private void SetCalculateData(float setGM){
		mycalStability.calLashingGM(setGM);
	}
}
