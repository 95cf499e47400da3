/*
 * Builds a modal dialog that estimates a dead-load constant (weight, LCG, VCG, TCG) from drafts
 * the user observed at four marks and can add that constant to the vessel's dead-weight list.
 * Beside the observed fields it shows the current online or offline drafts at the same marks as a
 * reference. open builds the widgets, fills them through setInitialValue, then runs its own event
 * loop until the shell is disposed. Update reloads the reference drafts, validates, parses and
 * calculates, and stores deadloadObject only when the calculation succeeds. Apply reads that
 * stored object, so it does nothing until an Update has succeeded.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.DeadLoadObject;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.opus.cvp.model.stability.Particular;
import com.evratia.opus.cvp.model.stability.WeightDistribute;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DeadLoadDialog extends Dialog  {

	/**
	 * Used only by applyDeadLoad, to fire the stability recalculation event once the dead-weight
	 * list has changed.
	 */
	private Stability stabilityObject;
	/**
	 * Supplies the LBP that sets the longitudinal span of the applied constant.
	 */
	private Particular particularObject;
	/**
	 * Stays null until an Update calculates successfully; applyDeadLoad returns early while it is
	 * null.
	 */
	private DeadLoadObject deadloadObject;

	private Shell shell;
	private Object result;

	private Text txtObMidPortMark;
	private Text txtObAfterMark;
	private Text txtObMidStbdMark;
	private Text txtObForwardMark;
	private Label lblMidMarks;
	private Group grpOnlineofflineDraftsAt;
	private Text txtOnOffMidPortMark;
	private Text txtOnOffAfterMark;
	private Text txtOnOffMidStbdMark;
	private Text txtOnOffForwardMark;
	private Label lblOnOffMidPortMark;
	private Label lblOnOffAfterMark;
	private Label lblForwardMark;
	private Label lblOnOffMidStbdMark;
	private Group grpMode;
	private Text txtDeadLoadLCG;
	private Text txtDeadLoadWeight;
	private Text txtDeadLoadTCG;
	private Text txtDeadLoadVCG;
	
	/**
	 * Formats every draft and result to three decimals, so 1.23456 is shown as "1.235".
	 */
	private DecimalFormat df3 = new DecimalFormat("0.000");

	/**
	 * Stability data and vessel particulars are read once here, before any widget exists, and are
	 * reused for the dialog's whole life.
	 */
	public DeadLoadDialog(Shell parent) {
		super(parent);

		stabilityObject = StabilityManager.getStabilityData();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
	}

	/**
	 * Blocks the caller in a local read-and-dispatch loop until the shell is disposed by the Close
	 * button or the window's close box.
	 */
	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}
	
	protected void createContents() {
		shell = new Shell(getParent(), SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE);
		
		shell.setSize(567, 359);
		// Centres the shell using the parent's size; for an 1000x800 parent this gives x = 500 -
		// 283 = 217 and y = 400 - 179 = 221.
		shell.setLocation(getParent().getSize().x / 2 - shell.getBounds().width / 2, getParent().getSize().y / 2
				- shell.getBounds().height / 2);
		shell.setText("Calculate Dead-Load Calculation");

		// These four fields are the user's input; isValid checks the after and forward fields, and
		// getDeadLoadValues parses all four.
		Group grpObserved = new Group(shell, SWT.NONE); 
		grpObserved.setText("Observed Drafts at Marks");
		grpObserved.setBounds(10, 58, 266, 162);
		{
			txtObMidPortMark = new Text(grpObserved, SWT.BORDER);
			txtObMidPortMark.setBounds(94, 49, 73, 21);
		}
		{
			txtObAfterMark = new Text(grpObserved, SWT.BORDER);
			txtObAfterMark.setBounds(10, 80, 73, 21);
		}
		{
			txtObMidStbdMark = new Text(grpObserved, SWT.BORDER);
			txtObMidStbdMark.setBounds(94, 114, 73, 21);
		}
		{
			txtObForwardMark = new Text(grpObserved, SWT.BORDER);
			txtObForwardMark.setBounds(177, 80, 73, 21);
		}
		{
			Label lblObMidPortMark = new Label(grpObserved, SWT.NONE);
			lblObMidPortMark.setAlignment(SWT.CENTER);
			lblObMidPortMark.setBounds(94, 28, 78, 15);
			lblObMidPortMark.setText("Mid Mark(P)");
		}
		{
			Label lblAfterMark = new Label(grpObserved, SWT.NONE);
			lblAfterMark.setText("After Mark");
			lblAfterMark.setAlignment(SWT.CENTER);
			lblAfterMark.setBounds(10, 62, 78, 15);
		}
		{
			Label lblFowardMark = new Label(grpObserved, SWT.NONE);
			lblFowardMark.setText("Forward Mark");
			lblFowardMark.setAlignment(SWT.CENTER);
			lblFowardMark.setBounds(173, 62, 78, 15);
		}
		{
			lblMidMarks = new Label(grpObserved, SWT.NONE);
			lblMidMarks.setText("Mid Mark(S)");
			lblMidMarks.setAlignment(SWT.CENTER);
			lblMidMarks.setBounds(94, 93, 78, 15);
		}
		{
			// Mirrors the observed group's layout, so each reference draft sits in the same place
			// as its observed counterpart; loadDraftValues fills it.
			grpOnlineofflineDraftsAt = new Group(shell, SWT.NONE);
			grpOnlineofflineDraftsAt.setText("Online/Offline Drafts at Marks");
			grpOnlineofflineDraftsAt.setBounds(282, 58, 266, 162);
			{
				txtOnOffMidPortMark = new Text(grpOnlineofflineDraftsAt, SWT.BORDER);
				txtOnOffMidPortMark.setBounds(94, 49, 73, 21);
			}
			{
				txtOnOffAfterMark = new Text(grpOnlineofflineDraftsAt, SWT.BORDER);
				txtOnOffAfterMark.setBounds(10, 80, 73, 21);
			}
			{
				txtOnOffMidStbdMark = new Text(grpOnlineofflineDraftsAt, SWT.BORDER);
				txtOnOffMidStbdMark.setBounds(94, 114, 73, 21);
			}
			{
				txtOnOffForwardMark = new Text(grpOnlineofflineDraftsAt, SWT.BORDER);
				txtOnOffForwardMark.setBounds(177, 80, 73, 21);
			}
			{
				lblOnOffMidPortMark = new Label(grpOnlineofflineDraftsAt, SWT.NONE);
				lblOnOffMidPortMark.setText("Mid Mark(P)");
				lblOnOffMidPortMark.setAlignment(SWT.CENTER);
				lblOnOffMidPortMark.setBounds(94, 28, 78, 15);
			}
			{
				lblOnOffAfterMark = new Label(grpOnlineofflineDraftsAt, SWT.NONE);
				lblOnOffAfterMark.setText("After Mark");
				lblOnOffAfterMark.setAlignment(SWT.CENTER);
				lblOnOffAfterMark.setBounds(10, 62, 78, 15);
			}
			{
				lblForwardMark = new Label(grpOnlineofflineDraftsAt, SWT.NONE);
				lblForwardMark.setText("Forward Mark");
				lblForwardMark.setAlignment(SWT.CENTER);
				lblForwardMark.setBounds(173, 62, 78, 15);
			}
			{
				lblOnOffMidStbdMark = new Label(grpOnlineofflineDraftsAt, SWT.NONE);
				lblOnOffMidStbdMark.setText("Mid Mark(S)");
				lblOnOffMidStbdMark.setAlignment(SWT.CENTER);
				lblOnOffMidStbdMark.setBounds(94, 93, 78, 15);
			}
		}
		{
			grpMode = new Group(shell, SWT.NONE);
			grpMode.setText("Mode");
			grpMode.setBounds(9, 10, 267, 42);
			{
				final Button rdOnlineMode = new Button(grpMode, SWT.RADIO);
				rdOnlineMode.setBounds(10, 18, 91, 16);
				rdOnlineMode.setText("Online Mode");
			}
			{
				final Button rdOfflineMode = new Button(grpMode, SWT.RADIO);
				rdOfflineMode.setSelection(true);
				rdOfflineMode.setBounds(116, 18, 91, 16);
				rdOfflineMode.setText("Offline Mode");
			}
		}
		{
			// Output fields written by getDeadLoadValues after a successful calculation, placed
			// left to right as weight, LCG, VCG, TCG.
			Group grpEstimated = new Group(shell, SWT.NONE);
			grpEstimated.setText("Estimated Dead-load Constant");
			grpEstimated.setBounds(10, 226, 341, 89);
			{
				txtDeadLoadLCG = new Text(grpEstimated, SWT.BORDER);
				txtDeadLoadLCG.setBounds(94, 49, 73, 21);
			}
			{
				txtDeadLoadWeight = new Text(grpEstimated, SWT.BORDER);
				txtDeadLoadWeight.setBounds(15, 49, 73, 21);
			}
			{
				txtDeadLoadTCG = new Text(grpEstimated, SWT.BORDER);
				txtDeadLoadTCG.setBounds(252, 49, 73, 21);
			}
			{
				txtDeadLoadVCG = new Text(grpEstimated, SWT.BORDER);
				txtDeadLoadVCG.setBounds(173, 49, 73, 21);
			}
			{
				Label lblLcg = new Label(grpEstimated, SWT.NONE);
				lblLcg.setText("LCG");
				lblLcg.setAlignment(SWT.CENTER);
				lblLcg.setBounds(94, 28, 78, 15);
			}
			{
				Label lblWeight = new Label(grpEstimated, SWT.NONE);
				lblWeight.setText("Weight");
				lblWeight.setAlignment(SWT.CENTER);
				lblWeight.setBounds(10, 28, 78, 15);
			}
			{
				Label lblVcg = new Label(grpEstimated, SWT.NONE);
				lblVcg.setText("VCG");
				lblVcg.setAlignment(SWT.CENTER);
				lblVcg.setBounds(168, 28, 78, 15);
			}
			{
				Label lblTcg = new Label(grpEstimated, SWT.NONE);
				lblTcg.setText("TCG");
				lblTcg.setAlignment(SWT.CENTER);
				lblTcg.setBounds(247, 28, 78, 15);
			}
		}
		{
			final Button btnInit = new Button(shell, SWT.NONE);
			btnInit.setBounds(375, 243, 76, 25);
			btnInit.setText("Init");
			// Each button acts on mouse press through mouseDown; the double-click and release
			// handlers are empty.
			btnInit.addMouseListener(new MouseListener() {

				public void mouseDoubleClick(final MouseEvent arg0) {
				}

				public void mouseDown(final MouseEvent arg0) {
					// Init clears the observed and result fields but leaves deadloadObject as it
					// is, so a later Apply still uses the last calculated constant.
					setInitialValue();
				}

				public void mouseUp(final MouseEvent arg0) {
				}
			});
		}
		{
			final Button btnApply = new Button(shell, SWT.NONE);
			btnApply.setBounds(457, 243, 76, 25);
			btnApply.setText("Apply");
			btnApply.addMouseListener(new MouseListener() {

				public void mouseDoubleClick(final MouseEvent arg0) {
				}

				public void mouseDown(final MouseEvent arg0) {
					applyDeadLoad();
				}

				public void mouseUp(final MouseEvent arg0) {
				}
			});
		}
		{
			final Button btnUpdate = new Button(shell, SWT.NONE);
			btnUpdate.setBounds(375, 274, 76, 25);
			btnUpdate.setText("Update");
			btnUpdate.addMouseListener(new MouseListener() {

				public void mouseDoubleClick(final MouseEvent arg0) {
				}

				public void mouseDown(final MouseEvent arg0) {
					updateDeadLoad();
				}

				public void mouseUp(final MouseEvent arg0) {
				}
			});
		}
		{
			final Button btnClose = new Button(shell, SWT.NONE);
			btnClose.setBounds(457, 274, 76, 25);
			btnClose.setText("Close");
			btnClose.addMouseListener(new MouseListener() {

				public void mouseDoubleClick(final MouseEvent arg0) {
				}

				public void mouseDown(final MouseEvent arg0) {
					shell.dispose();
				}

				public void mouseUp(final MouseEvent arg0) {
				}
			});
		}
		
		// Fills the fields as soon as they exist, so the reference drafts are visible when the
		// shell opens.
		setInitialValue();
	}
	
	/**
	 * Replaces any earlier "Dead-Load" entry in the list returned by getDeadWgtList with one built
	 * from the last successful calculation, then asks the stability model to recalculate.
	 */
	protected void applyDeadLoad() {
		if (deadloadObject == null) {
			return;
		}

		ArrayList<WeightDistribute> constants = OasisDataManager.getMyVessel().getDeadWgtList();
		String itemName = "Dead-Load";
		
		// replace a previously applied dead-load constant
		for(int i=constants.size()-1; i>=0; i--) {
			if(constants.get(i).getItem().equals(itemName)) {
				constants.remove(i); 
				break;
			}
		}
		
		WeightDistribute constant = new WeightDistribute();
		constant.setItem(itemName);
		// Spreads the constant over the whole LBP centred on midship; an LBP of 200 gives aft -100
		// and forward 100.
		constant.setAftDist(-particularObject.getLbp() / 2.0f);
		constant.setFwdDist(particularObject.getLbp() / 2.0f);
		constant.setWeight(deadloadObject.getDeadLoadWeight());
		constant.setLcg(deadloadObject.getDeadLoadLcg());
		constant.setTcg(deadloadObject.getDeadLoadTcg());
		constant.setVcg(deadloadObject.getDeadLoadVcg());
		constants.add(constant);

		// Runs only after the list has been updated, so the recalculation sees the new constant.
		this.stabilityObject.occurCalStabilityEvent();
	}

	protected void updateDeadLoad() {
		// Refreshes the reference drafts first, so isValid compares the observed values with the
		// current ones.
		loadDraftValues();

		if (isValid()) {
			try {
				getDeadLoadValues();
			} catch (NumberFormatException e) {
				MessageDialog.openWarning(shell, "Warning", "You must input numeric values in all observed draft fields.");
			}
		}
	}

	/**
	 * Parses six fields; any parse failure throws before deadloadObject or the result fields
	 * change.
	 */
	private void getDeadLoadValues() {
		float onAfterDraft = Float.valueOf(txtOnOffAfterMark.getText()).floatValue();
		float onForwardDraft = Float.valueOf(txtOnOffForwardMark.getText()).floatValue();
		float obDraftAp = Float.valueOf(txtObAfterMark.getText()).floatValue();
		float obDraftFp = Float.valueOf(txtObForwardMark.getText()).floatValue();
		float obDraftMidP = Float.valueOf(txtObMidPortMark.getText()).floatValue();
		float obDraftMidS = Float.valueOf(txtObMidStbdMark.getText()).floatValue();

		// Replaced only by an Update whose calculation succeeds.
		DeadLoadObject calculated = new DeadLoadObject(obDraftAp, obDraftFp, obDraftMidP, obDraftMidS);

		// On false a warning is shown and deadloadObject keeps its previous value, so Apply still
		// uses the earlier result.
		boolean result = calculated.calculateDeadLoad();

		if (!result) {
			MessageDialog.openWarning(shell, "Warning", "There is no valid hydro data.");
		} else {
			deadloadObject = calculated;
			txtDeadLoadWeight.setText(df3.format(deadloadObject.getDeadLoadWeight()));
			txtDeadLoadLCG.setText(df3.format(deadloadObject.getDeadLoadLcg()));
			txtDeadLoadVCG.setText(df3.format(deadloadObject.getDeadLoadVcg()));
			txtDeadLoadTCG.setText(df3.format(deadloadObject.getDeadLoadTcg()));
		}
	}

	/**
	 * Checks run in order; the first failure shows a warning, focuses a field and returns false
	 * without running the later checks.
	 */
	private boolean isValid() {
		if ("".equals(txtObAfterMark.getText())) {
			MessageDialog.openWarning(shell, "Warning", "You must input some value in AP field.");
			txtObAfterMark.setFocus();
			return false;
		}
		if ("".equals(txtObForwardMark.getText())) {
			MessageDialog.openWarning(shell, "Warning", "You must input some value in FP field.");
			txtObForwardMark.setFocus();
			return false;
		}
		// The match is on text, not on value: an observed "5" against a reference "5.000" passes,
		// and both the after and forward pairs must match for rejection.
		if (txtObAfterMark.getText().equals(txtOnOffAfterMark.getText()) && txtObForwardMark.getText().equals(txtOnOffForwardMark.getText())) {
			MessageDialog.openWarning(shell, "Warning", "The values is same.");
			txtObAfterMark.setFocus();
			return false;
		}
		return true;
	}

	/**
	 * Clears the user inputs and results, then refills only the reference fields from the
	 * stability data.
	 */
	private void setInitialValue() {
		txtObAfterMark.setText("");
		txtObForwardMark.setText("");
		txtObMidPortMark.setText("");
		txtObMidStbdMark.setText("");
		txtDeadLoadWeight.setText("");
		txtDeadLoadLCG.setText("");
		txtDeadLoadVCG.setText("");
		txtDeadLoadTCG.setText("");

		loadDraftValues();
	}

	private void loadDraftValues() {
		// The reference source is chosen by Activator.isUseOnlineMode and read from static
		// Stability fields.
		boolean onlineMode = Activator.isUseOnlineMode();
		if (onlineMode) {
			txtOnOffAfterMark.setText(df3.format(Stability.onlineDraftApAtMark));
			txtOnOffForwardMark.setText(df3.format(Stability.onlineDraftFpAtMark));
			txtOnOffMidPortMark.setText(df3.format(Stability.onlineDraftPortMidAtMark));
			txtOnOffMidStbdMark.setText(df3.format(Stability.onlineDraftStbdMidAtMark));
		}
		else {
			txtOnOffAfterMark.setText(df3.format(Stability.draftApAtMark));
			txtOnOffForwardMark.setText(df3.format(Stability.draftFpAtMark));
			// In offline mode both mid fields show the single offline mid draft.
			txtOnOffMidPortMark.setText(df3.format(Stability.draftMidAtMark));
			txtOnOffMidStbdMark.setText(df3.format(Stability.draftMidAtMark));
		}
	}
	
}
