/*
 * Shows a modal SWT window where the user types the drafts read at the after, forward and two mid
 * marks, compares them with the drafts the program holds for the current mode, and estimates a
 * dead-load weight and centre of gravity. Update refreshes the held drafts, validates the input,
 * parses the four observed drafts and hands them to DeadLoadObject. The result is shown with three
 * decimals and kept in a field. Apply then writes that result into the vessel's dead-weight list
 * as a single "Dead-Load" entry and raises the stability calculation event. Init clears the entry
 * fields, and Close disposes the window, which ends the loop in open().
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

/**
 * Dialog to enter the draft values observed at the marks
 * 		and see the estimated constant for the dead-load.
 *
 */

public class DeadLoadDialog extends Dialog {
	
	/**
	 * Shared stability data and vessel particulars are fetched once, in the constructor; Apply
	 * reads the LBP from particularObject.
	 */
	private Stability stabilityObject;
	private Particular particularObject;
	/**
	 * Holds the last successful estimate. It is null until Update succeeds and is set back to null
	 * when a calculation fails, which makes Apply do nothing.
	 */
	private DeadLoadObject deadloadObject ;
	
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
	private Label label_1;
	private Label label_2;
	private Label lblForwardMark;
	private Label label_4;
	private Group group;
	private Text txtDeadLoadLCG;
	private Text txtDeadLoadWeight;
	private Text txtDeadLoadTCG;
	private Text txtDeadLoadVCG;
	
	/**
	 * Three-decimal formatter used for both the held drafts and the results, so 2.5 shows as
	 * 2.500.
	 */
	private DecimalFormat df3 = new DecimalFormat("0.000");

	public DeadLoadDialog(Shell parent){
		super(parent);
		
		stabilityObject = StabilityManager.getStabilityData();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
	}

	/**
	 * Builds the window, then runs the SWT event loop on the parent's display, blocking until the
	 * shell is disposed by Close or by the title-bar close box.
	 */
	public Object open(){
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while(!shell.isDisposed()){
			if(!display.readAndDispatch()){
				display.sleep();
			}
		}
		return result;
	}


	protected void createContents(){
		shell = new Shell(getParent(),SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE);
		shell.setSize(567, 359);
		// Centres the shell using the parent's size: for a 1000x800 parent, x = 500 - 567/2 = 217
		// and y = 400 - 359/2 = 221, with integer division.
		shell.setLocation(getParent().getSize().x/2 -shell.getBounds().width/2,getParent().getSize().y/2-shell.getBounds().height/2);
		shell.setText("Calculate Dead-Load Calculation");
		
		Group grpObserved = new Group(shell, SWT.NONE);
		grpObserved.setText("Observed Drafts at Marks");
		grpObserved.setBounds(10, 58, 266, 162);
		
		txtObMidPortMark = new Text(grpObserved, SWT.BORDER);
		txtObMidPortMark.setBounds(94, 49, 73, 21);
		
		txtObAfterMark = new Text(grpObserved, SWT.BORDER);
		txtObAfterMark.setBounds(10, 80, 73, 21);
		
		txtObMidStbdMark = new Text(grpObserved, SWT.BORDER);
		txtObMidStbdMark.setBounds(94, 114, 73, 21);
		
		txtObForwardMark = new Text(grpObserved, SWT.BORDER);
		txtObForwardMark.setBounds(177, 80, 73, 21);
		
		Label lblNewLabel = new Label(grpObserved, SWT.NONE);
		lblNewLabel.setAlignment(SWT.CENTER);
		lblNewLabel.setBounds(94, 28, 78, 15);
		lblNewLabel.setText("Mid Mark(P)");
		
		Label lblAfterMark = new Label(grpObserved, SWT.NONE);
		lblAfterMark.setText("After Mark");
		lblAfterMark.setAlignment(SWT.CENTER);
		lblAfterMark.setBounds(10, 62, 78, 15);
		
		Label lblFowardMark = new Label(grpObserved, SWT.NONE);
		lblFowardMark.setText("Forward Mark");
		lblFowardMark.setAlignment(SWT.CENTER);
		lblFowardMark.setBounds(173, 62, 78, 15);
		
		lblMidMarks = new Label(grpObserved, SWT.NONE);
		lblMidMarks.setText("Mid Mark(S)");
		lblMidMarks.setAlignment(SWT.CENTER);
		lblMidMarks.setBounds(94, 93, 78, 15);

		grpOnlineofflineDraftsAt = new Group(shell, SWT.NONE);
		grpOnlineofflineDraftsAt.setText("Online/Offline Drafts at Marks");
		grpOnlineofflineDraftsAt.setBounds(282, 58, 266, 162);
		
		txtOnOffMidPortMark = new Text(grpOnlineofflineDraftsAt, SWT.BORDER);
		txtOnOffMidPortMark.setBounds(94, 49, 73, 21);
		
		txtOnOffAfterMark = new Text(grpOnlineofflineDraftsAt, SWT.BORDER);
		txtOnOffAfterMark.setBounds(10, 80, 73, 21);
		
		txtOnOffMidStbdMark = new Text(grpOnlineofflineDraftsAt, SWT.BORDER);
		txtOnOffMidStbdMark.setBounds(94, 114, 73, 21);
		
		txtOnOffForwardMark = new Text(grpOnlineofflineDraftsAt, SWT.BORDER);
		txtOnOffForwardMark.setBounds(177, 80, 73, 21);
		
		label_1 = new Label(grpOnlineofflineDraftsAt, SWT.NONE);
		label_1.setText("Mid Mark(P)");
		label_1.setAlignment(SWT.CENTER);
		label_1.setBounds(94, 28, 78, 15);
		
		label_2 = new Label(grpOnlineofflineDraftsAt, SWT.NONE);
		label_2.setText("After Mark");
		label_2.setAlignment(SWT.CENTER);
		label_2.setBounds(10, 62, 78, 15);
		
		lblForwardMark = new Label(grpOnlineofflineDraftsAt, SWT.NONE);
		lblForwardMark.setText("Forward Mark");
		lblForwardMark.setAlignment(SWT.CENTER);
		lblForwardMark.setBounds(173, 62, 78, 15);
		
		label_4 = new Label(grpOnlineofflineDraftsAt, SWT.NONE);
		label_4.setText("Mid Mark(S)");
		label_4.setAlignment(SWT.CENTER);
		label_4.setBounds(94, 93, 78, 15);
		
		group = new Group(shell, SWT.NONE);
		group.setText("Mode");
		group.setBounds(9, 10, 267, 42);
		
		Button rdOnlineMode = new Button(group, SWT.RADIO);
		rdOnlineMode.setBounds(10, 18, 91, 16);
		rdOnlineMode.setText("Online Mode");
		
		Button rdOfflineMode = new Button(group, SWT.RADIO);
		rdOfflineMode.setSelection(true);
		rdOfflineMode.setBounds(116, 18, 91, 16);
		rdOfflineMode.setText("Offline Mode");
		
		Group grpEstimated = new Group(shell, SWT.NONE);
		grpEstimated.setText("Estimated Dead-load Constant");
		grpEstimated.setBounds(10, 226, 341, 89);
		
		txtDeadLoadLCG = new Text(grpEstimated, SWT.BORDER);
		txtDeadLoadLCG.setBounds(94, 49, 73, 21);
		
		txtDeadLoadWeight = new Text(grpEstimated, SWT.BORDER);
		txtDeadLoadWeight.setBounds(15, 49, 73, 21);
		
		txtDeadLoadTCG = new Text(grpEstimated, SWT.BORDER);
		txtDeadLoadTCG.setBounds(252, 49, 73, 21);
		
		txtDeadLoadVCG = new Text(grpEstimated, SWT.BORDER);
		txtDeadLoadVCG.setBounds(173, 49, 73, 21);
		
		Label lblLcg = new Label(grpEstimated, SWT.NONE);
		lblLcg.setText("LCG");
		lblLcg.setAlignment(SWT.CENTER);
		lblLcg.setBounds(94, 28, 78, 15);
		
		Label lblWeight = new Label(grpEstimated, SWT.NONE);
		lblWeight.setText("Weight");
		lblWeight.setAlignment(SWT.CENTER);
		lblWeight.setBounds(10, 28, 78, 15);
		
		Label lblVcg = new Label(grpEstimated, SWT.NONE);
		lblVcg.setText("VCG");
		lblVcg.setAlignment(SWT.CENTER);
		lblVcg.setBounds(168, 28, 78, 15);
		
		Label lblTcg = new Label(grpEstimated, SWT.NONE);
		lblTcg.setText("TCG");
		lblTcg.setAlignment(SWT.CENTER);
		lblTcg.setBounds(247, 28, 78, 15);
		
		// Each button runs its action from mouseUp; its mouseDown and double-click handlers are
		// empty.
		Button btnInit = new Button(shell, SWT.NONE);
		btnInit.setBounds(375, 243, 76, 25);
		btnInit.setText("Init");
		btnInit.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
			}

			@Override
			public void mouseUp(MouseEvent arg0) {
				setInitialValue();
			}
			
		});
		
		Button btnApply = new Button(shell, SWT.NONE);
		btnApply.setBounds(457, 243, 76, 25);
		btnApply.setText("Apply");
		btnApply.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
			}

			@Override
			public void mouseUp(MouseEvent arg0) {
				applyDeadLoad();
			}
			
		});
		
		Button btnUpdate = new Button(shell, SWT.NONE);
		btnUpdate.setBounds(375, 274, 76, 25);
		btnUpdate.setText("Update");
		btnUpdate.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
			}

			@Override
			public void mouseUp(MouseEvent arg0) {
				updateDeadLoad();
			}
			
		});
		
		Button btnClose = new Button(shell, SWT.NONE);
		btnClose.setBounds(457, 274, 76, 25);
		btnClose.setText("Close");
		btnClose.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
			}

			@Override
			public void mouseUp(MouseEvent arg0) {
				shell.close();
			}
			
		});
		
		// Fills the held-draft fields right away, so they already have values when the shell
		// opens.
		setInitialValue();
	}
	
	protected void applyDeadLoad() {
		// nothing calculated yet
		if(deadloadObject == null){
			return;
		}
		// Edits the list returned by getDeadWgtList() in place. Scanning from the end and breaking
		// at the first match removes at most one existing entry, the last one named Dead-Load.
		ArrayList<WeightDistribute> constants = OasisDataManager.getMyVessel().getDeadWgtList();
		String itemName = "Dead-Load";
		// replace an existing dead-load entry
		for(int i=constants.size()-1; i>=0 ;i--){
			if (constants.get(i).getItem().equals(itemName)){
				constants.remove(i);
				break;
			}
		}
		
		WeightDistribute constant = new WeightDistribute();
		constant.setItem(itemName);
		// Half the LBP either side of midships, so an LBP of 200 gives -100 to 100.
		constant.setAftDist(-particularObject.getLbp()/2f);
		constant.setFwdDist(particularObject.getLbp()/2f);
		constant.setWeight(deadloadObject.getDeadLoadWeight());
		constant.setLcg(deadloadObject.getDeadLoadLcg());
		constant.setTcg(deadloadObject.getDeadLoadTcg());
		constant.setVcg(deadloadObject.getDeadLoadVcg());
		// The new entry is appended, so it ends up last in the list.
		constants.add(constant);
		
		// Raises the stability calculation event on the shared Stability object only after the
		// list holds the new entry.
		stabilityObject.occurCalStabilityEvent();
	}

	protected void updateDeadLoad() {
		// Refreshes the held drafts first, so isValid compares against current values and the
		// parse below reads freshly formatted text.
		loadDraftValues();
		if(isValid()){
			try {
				getDeadLoadValues();
			} catch (NumberFormatException e) {
				MessageDialog.openWarning(shell, "Warning", "You must input numeric values in all mark fields.");
			}
		}
	}

	private void getDeadLoadValues() {
		// These two parses keep no value; they make a non-numeric held after or forward draft
		// throw NumberFormatException, which updateDeadLoad reports as a warning.
		Float.valueOf(txtOnOffAfterMark.getText()).floatValue();
		Float.valueOf(txtOnOffForwardMark.getText()).floatValue();
		float obDraftAP = Float.valueOf(txtObAfterMark.getText());
		float obDraftFP = Float.valueOf(txtObForwardMark.getText());
		float obDraftMidP = Float.valueOf(txtObMidPortMark.getText());
		float obDraftMidS = Float.valueOf(txtObMidStbdMark.getText());
		
		// The object is replaced before the calculation runs. If the calculation fails, it is
		// cleared, so Apply does nothing.
		deadloadObject = new DeadLoadObject(obDraftAP,obDraftFP,obDraftMidP,obDraftMidS);
		boolean result = deadloadObject.calculateDeadLoad();
		if(!result){
			deadloadObject = null;
			MessageDialog.openWarning(shell, "Warning", "There is no valid hydro data.");
			return;
		} else {
			// Results are written in Weight, LCG, VCG, TCG order, which matches the left-to-right
			// layout of the result fields.
			txtDeadLoadWeight.setText(df3.format(deadloadObject.getDeadLoadWeight()));
			txtDeadLoadLCG.setText(df3.format(deadloadObject.getDeadLoadLcg()));
			txtDeadLoadVCG.setText(df3.format(deadloadObject.getDeadLoadVcg()));
			txtDeadLoadTCG.setText(df3.format(deadloadObject.getDeadLoadTcg()));
		}
	}
	
	/**
	 * Only the observed after and forward fields are checked for emptiness; the mid marks are
	 * checked by parsing. At the first problem it shows a warning, moves focus to the field
	 * concerned and returns false.
	 */
	private boolean isValid(){
		if("".equals(txtObAfterMark.getText())){
			MessageDialog.openWarning(shell, "Warning", "You must input some value in AP field.");
			txtObAfterMark.setFocus();
			return false;
		}
		
		if("".equals(txtObForwardMark.getText())){
			MessageDialog.openWarning(shell, "Warning", "You must input some value in FP field.");
			txtObForwardMark.setFocus();
			return false;
		}
		
		// The comparison is on text, not numbers. With the held after draft shown as 1.500, typing
		// 1.5 passes, while typing 1.500 together with a matching forward value is rejected.
		if(txtObAfterMark.getText().equals(txtOnOffAfterMark.getText())
				&& txtObForwardMark.getText().equals(txtOnOffForwardMark.getText())){
			MessageDialog.openWarning(shell, "Warning", "The values is same.");
			txtObAfterMark.setFocus();
			return false;
		}
		return true;
		
	}

	/**
	 * Clears only the observed and result fields. deadloadObject is left as it is, so Apply after
	 * Init still writes the last successful estimate.
	 */
	private void setInitialValue(){
		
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
	
	private void loadDraftValues(){
		// The mode is read from Activator on every call, so each refresh follows the current
		// setting.
		boolean onlineMode = Activator.isUseOnlineMode();
		if(onlineMode){
			txtOnOffAfterMark.setText(df3.format(Stability.onlineDraftApAtMark));
			txtOnOffForwardMark.setText(df3.format(Stability.onlineDraftFpAtMark));
			txtOnOffMidPortMark.setText(df3.format(Stability.onlineDraftPortMidAtMark));
			txtOnOffMidStbdMark.setText(df3.format(Stability.onlineDraftStbdMidAtMark));
		} else {
			txtOnOffAfterMark.setText(df3.format(Stability.draftApAtMark));
			txtOnOffForwardMark.setText(df3.format(Stability.draftFpAtMark));
			// In offline mode the port and starboard mid fields both receive the same single
			// mid-mark draft.
			txtOnOffMidPortMark.setText(df3.format(Stability.draftMidAtMark));
			txtOnOffMidStbdMark.setText(df3.format(Stability.draftMidAtMark));
		}
	}
}
