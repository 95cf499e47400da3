/*
 * Lets the user edit the limits and on/off switches used for evaluation, keeps them in the plugin
 * preference store, and passes them to the EvaluatorUtil singleton. createDialogArea places
 * fourteen checkboxes and seventeen numeric text fields at fixed pixel positions. It then has
 * initialize load each one from the store and publish a basis item, and has addListener limit
 * typing to digits and dots. On OK, buttonPressed checks every field as a float, builds a new
 * EvaluationValueItem, publishes it and writes it back to the store. Checkbox index i, its CHECK_
 * key and selections[i] must stay aligned across initialize, setEvaluationValue and
 * saveEvaluationValue.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.tool.obj.EvaluationValueItem;
import com.evratia.client.plan.tool.util.EvaluatorUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ConfigEvaluationDialog extends Dialog {
	/**
	 * Seventeen numeric inputs. Trim and GM each have two fields (aft/forward, min/max), and mixed
	 * POD has a value plus a block field, so there are more texts than checkboxes.
	 */
	private Text txtAftTrim;
	private Text txtFwdTrim;
	private Text txtHeeling;
	private Text txtMinGM;
	private Text txtSF;
	private Text txtBM;
	private Text txtTM;
	private Text txtStackWeight;
	private Text txtInvalidDG;
	private Text txtRehandlingCount;
	private Text txtOverStowage;
	private Text txtVoidSpace;
	private Text txtVisibility;
	private Text txtMixedPod;
	private Text txtHCMove;
	private Text txtMaxGM;
	private Text txtMixedPodBlock;

	/**
	 * Fourteen checkboxes, one per criterion. Each maps to a fixed index 0 to 13 in
	 * EvaluationValueItem.selections, in declaration order, with btnTrim at 0 and
	 * btnUnnecessaryHcMovement at 13.
	 */
	private Button btnTrim;
	private Button btnHeeling;
	private Button btnGm;
	private Button btnShearForce;
	private Button btnBendingMoment;
	private Button btnTorsionMoment;
	private Button btnStackWeight;
	private Button btnCountOfDg;
	private Button btnRehandlingCount;
	private Button btnOverStowage;
	private Button btnVoidSpace;
	private Button btnVisibility;
	private Button btnMixedPodIn;
	private Button btnUnnecessaryHcMovement;
	
	/**
	 * Obtained once at construction and shared by initialize (read) and saveEvaluationValue
	 * (write), so both sides use the same store and key names.
	 */
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	
	public ConfigEvaluationDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With a null layout every widget needs explicit setBounds; a control added without bounds
		// would have zero size and stay invisible.
		container.setLayout(null);
		
		btnTrim = new Button(container, SWT.CHECK);
		// This initial true is replaced by the stored value when initialize runs at the end of
		// createDialogArea, so it only matters until then.
		btnTrim.setSelection(true);
		btnTrim.setBounds(10, 10, 52, 16);
		btnTrim.setText("Trim :");
		
		btnHeeling = new Button(container, SWT.CHECK);
		btnHeeling.setSelection(true);
		btnHeeling.setText("Heeling : \uc9f9");
		btnHeeling.setBounds(10, 34, 81, 16);
		
		btnGm = new Button(container, SWT.CHECK);
		btnGm.setSelection(true);
		btnGm.setText("GM : ");
		btnGm.setBounds(10, 58, 44, 16);
		
		btnShearForce = new Button(container, SWT.CHECK);
		btnShearForce.setSelection(true);
		btnShearForce.setText("Shear Force :");
		btnShearForce.setBounds(10, 82, 91, 16);
		
		btnBendingMoment = new Button(container, SWT.CHECK);
		btnBendingMoment.setSelection(true);
		btnBendingMoment.setText("Bending Moment : ");
		btnBendingMoment.setBounds(10, 109, 120, 16);
		
		btnTorsionMoment = new Button(container, SWT.CHECK);
		btnTorsionMoment.setSelection(true);
		btnTorsionMoment.setText("Torsion Moment : ");
		btnTorsionMoment.setBounds(10, 136, 112, 16);
		
		btnStackWeight = new Button(container, SWT.CHECK);
		btnStackWeight.setSelection(true);
		btnStackWeight.setText("Stack Weight :");
		btnStackWeight.setBounds(10, 163, 99, 16);
		// addListener later sets this same font on every child of the container, including this
		// checkbox.
		btnTrim.setFont(SharedColors.SYSTEM_FONT_9);
		btnCountOfDg = new Button(container, SWT.CHECK);
		btnCountOfDg.setSelection(true);
		btnCountOfDg.setText("Invalid DG :");
		btnCountOfDg.setBounds(10, 189, 81, 16);
		
		btnRehandlingCount = new Button(container, SWT.CHECK);
		btnRehandlingCount.setSelection(true);
		btnRehandlingCount.setText("Rehandling Count :");
		btnRehandlingCount.setBounds(10, 213, 120, 16);
		
		btnOverStowage = new Button(container, SWT.CHECK);
		btnOverStowage.setSelection(true);
		btnOverStowage.setText("Over Stowage :");
		btnOverStowage.setBounds(10, 238, 103, 16);
		
		btnVoidSpace = new Button(container, SWT.CHECK);
		btnVoidSpace.setSelection(true);
		btnVoidSpace.setText("Void Space Count :");
		btnVoidSpace.setBounds(10, 263, 120, 16);
		
		btnVisibility = new Button(container, SWT.CHECK);
		btnVisibility.setSelection(true);
		btnVisibility.setText("Visibility :");
		btnVisibility.setBounds(10, 288, 73, 16);
		
		btnMixedPodIn = new Button(container, SWT.CHECK);
		btnMixedPodIn.setSelection(true);
		btnMixedPodIn.setText("Mixed POD in Block : POD");
		btnMixedPodIn.setBounds(10, 314, 166, 16);
		
		btnUnnecessaryHcMovement = new Button(container, SWT.CHECK);
		btnUnnecessaryHcMovement.setSelection(true);
		btnUnnecessaryHcMovement.setText("Unnecessary H/C movement :");
		btnUnnecessaryHcMovement.setBounds(10, 339, 182, 16);
		
		Label lblAfter = new Label(container, SWT.NONE);
		lblAfter.setBounds(62, 10, 26, 15);
		lblAfter.setText("After");
		
		// The aft and forward trim fields sit on the Trim row, separated by the "m ~" label, and
		// form the range that the single Trim checkbox switches.
		txtAftTrim = new Text(container, SWT.BORDER);
		txtAftTrim.setBounds(93, 7, 37, 21);
		
		Label lblForward = new Label(container, SWT.NONE);
		lblForward.setText("Forward");
		lblForward.setBounds(162, 10, 44, 15);
		
		txtFwdTrim = new Text(container, SWT.BORDER);
		txtFwdTrim.setBounds(207, 7, 37, 21);

		txtHeeling = new Text(container, SWT.BORDER);
		txtHeeling.setBounds(91, 32, 39, 21);
		
		Label lblMetersTilde = new Label(container, SWT.NONE);
		lblMetersTilde.setText("m ~");
		lblMetersTilde.setBounds(134, 10, 26, 15);
		
		Label lblForwardUnit = new Label(container, SWT.NONE);
		lblForwardUnit.setText("m");
		lblForwardUnit.setBounds(247, 10, 11, 15);
		
		Label lblDegree = new Label(container, SWT.NONE);
		lblDegree.setText("degree");
		lblDegree.setBounds(134, 35, 44, 15);
		
		txtMinGM = new Text(container, SWT.BORDER);
		txtMinGM.setBounds(60, 56, 39, 21);
		
		Label lblMinGmUnit = new Label(container, SWT.NONE);
		lblMinGmUnit.setText("m ~");
		lblMinGmUnit.setBounds(105, 59, 25, 15);
		
		txtSF = new Text(container, SWT.BORDER);
		txtSF.setBounds(101, 80, 39, 21);
		
		Label lblSfUnit = new Label(container, SWT.NONE);
		lblSfUnit.setText("%");
		lblSfUnit.setBounds(143, 83, 11, 15);
		
		txtBM = new Text(container, SWT.BORDER);
		txtBM.setBounds(131, 107, 39, 21);
		
		Label lblBmUnit = new Label(container, SWT.NONE);
		lblBmUnit.setText("%");
		lblBmUnit.setBounds(173, 110, 11, 15);
		
		txtTM = new Text(container, SWT.BORDER);
		txtTM.setBounds(129, 134, 39, 21);
		
		Label lblTmUnit = new Label(container, SWT.NONE);
		lblTmUnit.setText("%");
		lblTmUnit.setBounds(171, 137, 11, 15);
		
		txtStackWeight = new Text(container, SWT.BORDER);
		txtStackWeight.setBounds(110, 160, 39, 21);
		
		txtInvalidDG = new Text(container, SWT.BORDER);
		txtInvalidDG.setBounds(93, 186, 39, 21);
		
		txtRehandlingCount = new Text(container, SWT.BORDER);
		txtRehandlingCount.setBounds(136, 211, 39, 21);
		
		txtOverStowage = new Text(container, SWT.BORDER);
		txtOverStowage.setBounds(113, 236, 39, 21);
		
		txtVoidSpace = new Text(container, SWT.BORDER);
		txtVoidSpace.setBounds(136, 262, 39, 21);
		
		txtVisibility = new Text(container, SWT.BORDER);
		txtVisibility.setBounds(83, 285, 39, 21);
		
		txtMixedPod = new Text(container, SWT.BORDER);
		txtMixedPod.setBounds(176, 312, 39, 21);
		
		txtHCMove = new Text(container, SWT.BORDER);
		txtHCMove.setBounds(193, 337, 39, 21);
		
		Label lblVisibilityUnit = new Label(container, SWT.NONE);
		lblVisibilityUnit.setText("m");
		lblVisibilityUnit.setBounds(128, 289, 11, 15);
		
		// Sits after the "m ~" label on the GM row, so txtMinGM and txtMaxGM together form the GM
		// range under btnGm.
		txtMaxGM = new Text(container, SWT.BORDER);
		txtMaxGM.setBounds(132, 56, 39, 21);
		
		Label lblMaxGmUnit = new Label(container, SWT.NONE);
		lblMaxGmUnit.setText("m");
		lblMaxGmUnit.setBounds(177, 59, 11, 15);
		
		Label lblBlock = new Label(container, SWT.NONE);
		lblBlock.setText("Block");
		lblBlock.setBounds(219, 314, 32, 15);

		// Second input on the Mixed POD row; both it and txtMixedPod are governed by
		// btnMixedPodIn.
		txtMixedPodBlock = new Text(container, SWT.BORDER);
		txtMixedPodBlock.setBounds(253, 311, 37, 21);
		
		// initialize runs before addListener, so the stored strings written into the text fields
		// are set before the digit filter is attached and are not filtered by it.
		initialize();
		addListener(container);

		return container;
	}

	/**
	 * Walks the container's direct children. It adds a keystroke filter to each Text and applies
	 * the 9-point system font to every child, labels and checkboxes included.
	 */
	private void addListener(Composite container) {
		for(int i = 0; i < container.getChildren().length; i++) {
			if(container.getChildren()[i] instanceof Text) {
				Text txtObj = (Text) container.getChildren()[i];
				txtObj.addVerifyListener(new VerifyListener() {
					@Override
					public void verifyText(VerifyEvent e) {
						// e.text is the inserted text only. For a deletion it is empty, the loop
						// below does nothing, and the edit goes through.
						String string = e.text;
				        char[] chars = new char[string.length()];
				        string.getChars(0, chars.length, chars, 0);
				        
				        // Every inserted character must be a digit or '.', otherwise the whole
				        // insertion is rejected. Pasting "1a" inserts nothing, and '-' cannot be
				        // typed, so negative values cannot be entered by typing. Repeated dots
				        // such as "1.2.3" pass here and are caught later by isValidAllFields.
				        for (int i = 0; i < chars.length; i++) {
				        	if(!('0' <= chars[i] && chars[i] <= '9')) {
				        		if(chars[i] == '.')
				        			continue;
				        		// Setting doit to false cancels the entire pending change, not
				        		// just the bad character.
				        		e.doit = false;
				        		return;
				        	}
				        }
					}
				});
			}
			
			container.getChildren()[i].setFont(SharedColors.SYSTEM_FONT_9);
		}
	}

	/**
	 * Copies each stored setting into both its widget and a fresh EvaluationValueItem, then
	 * publishes that item. Opening the dialog therefore resets the evaluator's basis item to the
	 * stored values, even if the dialog is later cancelled.
	 */
	private void initialize() {
		EvaluationValueItem basisItem = new EvaluationValueItem();
		boolean saveValue = true;

		// getBoolean returns the store's default for a key that was never saved, so on first use
		// the checkbox shows that default rather than the true set in createDialogArea.
		saveValue = store.getBoolean("CHECK_TRIM");
		btnTrim.setSelection(saveValue);
		basisItem.selections[0] = saveValue;
		
		saveValue = store.getBoolean("CHECK_HEELING");
		btnHeeling.setSelection(saveValue);
		basisItem.selections[1] = saveValue;

		saveValue = store.getBoolean("CHECK_GM");
		btnGm.setSelection(saveValue);
		basisItem.selections[2] = saveValue;

		saveValue = store.getBoolean("CHECK_SHEAR_FORCE");
		btnShearForce.setSelection(saveValue);
		basisItem.selections[3] = saveValue;
		
		saveValue = store.getBoolean("CHECK_BENDING_MOMENT");
		btnBendingMoment.setSelection(saveValue);
		basisItem.selections[4] = saveValue;
		
		saveValue = store.getBoolean("CHECK_TORSION_MOMENT");
		btnTorsionMoment.setSelection(saveValue);
		basisItem.selections[5] = saveValue;
		
		saveValue = store.getBoolean("CHECK_STACK_WEIGHT");
		btnStackWeight.setSelection(saveValue);
		basisItem.selections[6] = saveValue;
		
		saveValue = store.getBoolean("CHECK_IMDG");
		btnCountOfDg.setSelection(saveValue);
		basisItem.selections[7] = saveValue;
		
		saveValue = store.getBoolean("CHECK_REHANDLING");
		btnRehandlingCount.setSelection(saveValue);
		basisItem.selections[8] = saveValue;
		
		saveValue = store.getBoolean("CHECK_OVER_STOWAGE");
		btnOverStowage.setSelection(saveValue);
		basisItem.selections[9] = saveValue;
		
		saveValue = store.getBoolean("CHECK_VOID_SPACE");
		btnVoidSpace.setSelection(saveValue);
		basisItem.selections[10] = saveValue;
		
		saveValue = store.getBoolean("CHECK_VISIBILITY");
		btnVisibility.setSelection(saveValue);
		basisItem.selections[11] = saveValue;
		
		saveValue = store.getBoolean("CHECK_MIXED_POD_IN_BLOCK");
		btnMixedPodIn.setSelection(saveValue);
		basisItem.selections[12] = saveValue;
		
		saveValue = store.getBoolean("CHECK_HC_MOVEMENT");
		btnUnnecessaryHcMovement.setSelection(saveValue);
		basisItem.selections[13] = saveValue;
		
		// String settings are stored as entered, not parsed. A stored value that is not numeric is
		// shown as is and will make OK raise the warning until it is corrected.
		String value = "";
		value = store.getString("EVAL_AFT_TRIM");
		basisItem.setBasisAftTrim(value);
		txtAftTrim.setText(value);
		
		value = store.getString("EVAL_FWD_TRIM");
		basisItem.setBasisfwdTrim(value);
		txtFwdTrim.setText(value);
		
		value = store.getString("EVAL_HEELING");
		basisItem.setBasisHeeling(value);
		txtHeeling.setText(value);
		
		value = store.getString("EVAL_MIN_GM");
		basisItem.setBasisMinGM(value);
		txtMinGM.setText(value);
		
		value = store.getString("EVAL_MAX_GM");
		basisItem.setBasisMaxGM(value);
		txtMaxGM.setText(value);
		
		value = store.getString("EVAL_SF");
		basisItem.setBasisSF(value);
		txtSF.setText(value);
		
		value = store.getString("EVAL_BM");
		basisItem.setBasisBM(value);
		txtBM.setText(value);
		
		value = store.getString("EVAL_TM");
		basisItem.setBasisTM(value);
		txtTM.setText(value);
		
		value = store.getString("EVAL_STACK_WEIGHT");
		basisItem.setBasisStackWeight(value);
		txtStackWeight.setText(value);
		
		value = store.getString("EVAL_INVALID_DG");
		basisItem.setBasisInvalidDG(value);
		txtInvalidDG.setText(value);
		
		value = store.getString("EVAL_REHANDLING");
		basisItem.setBasisRehandlingCount(value);
		txtRehandlingCount.setText(value);
		
		value = store.getString("EVAL_OVER_STOWAGE");
		basisItem.setBasisOverStowage(value);
		txtOverStowage.setText(value);
		
		value = store.getString("EVAL_VOID_SPACE");
		basisItem.setBasisVoidSpace(value);
		txtVoidSpace.setText(value);
		
		value = store.getString("EVAL_VISIBILITY");
		basisItem.setBasisVisibility(value);
		txtVisibility.setText(value);
		
		value = store.getString("EVAL_MIXED_POD");
		basisItem.setBasisMixedPod(value);
		txtMixedPod.setText(value);
		
		value = store.getString("EVAL_MIXED_POD_BLOCK");
		basisItem.setBasisMixedPodBlock(value);
		txtMixedPodBlock.setText(value);
		
		value = store.getString("EVAL_HC_MOVEMENT");
		basisItem.setBasisHCMove(value);
		txtHCMove.setText(value);
		
		// Publishes the basis item before any user edit, so the evaluator matches the widgets as
		// first shown.
		EvaluatorUtil.getInstance().setBasisItem(basisItem);
	}

	@Override
	protected Point getInitialSize() {
		// The fixed size must contain the bottom row at y 339 to 355 plus the button bar, because
		// the null layout does not compute a preferred size.
		return new Point(307, 449);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setBackground(SharedColors.COLOR_WHITE);
		
		super.configureShell(newShell);
		newShell.setText("Set Evaluation Value");
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Only OK validates and saves. Cancel and the Default button (id 1000) go straight to the
		// superclass, which acts only on OK and Cancel ids, so they store nothing.
		if(buttonId == IDialogConstants.OK_ID) {
			// Returning before super.buttonPressed keeps the dialog open with the user's input
			// intact, so the fields can be corrected and OK pressed again.
			if(!isValidAllFields()) {
				MessageDialog.openWarning(getShell(), "Warning", "Some value is not numeric.");
				return;
			}
			setEvaluationValue();
		}
		
		// For a valid OK this closes the dialog, after setEvaluationValue has already published
		// and saved the new values.
		super.buttonPressed(buttonId);
	}

	/**
	 * Succeeds only if every one of the seventeen fields parses as a float. An empty field, a lone
	 * "." or "1.2.3" throws NumberFormatException and gives false. Text such as "5." or ".5"
	 * parses and passes.
	 */
	private boolean isValidAllFields() {
		try {
			Float.valueOf(txtAftTrim.getText());
			Float.valueOf(txtFwdTrim.getText());
			Float.valueOf(txtHeeling.getText());
			Float.valueOf(txtMinGM.getText());
			Float.valueOf(txtSF.getText());
			Float.valueOf(txtBM.getText());
			Float.valueOf(txtTM.getText());
			Float.valueOf(txtStackWeight.getText());
			Float.valueOf(txtInvalidDG.getText());
			Float.valueOf(txtRehandlingCount.getText());
			Float.valueOf(txtOverStowage.getText());
			Float.valueOf(txtVoidSpace.getText());
			Float.valueOf(txtVisibility.getText());
			Float.valueOf(txtMixedPod.getText());
			Float.valueOf(txtHCMove.getText());
			Float.valueOf(txtMaxGM.getText());
			Float.valueOf(txtMixedPodBlock.getText());
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Builds a new item from the widgets rather than changing the one published by initialize. Any
	 * code still holding the old item keeps the old values.
	 */
	private void setEvaluationValue() {
		EvaluationValueItem item = new EvaluationValueItem();
		item.setBasisAftTrim(txtAftTrim.getText());
		item.setBasisfwdTrim(txtFwdTrim.getText());
		item.setBasisHeeling(txtHeeling.getText());
		item.setBasisMinGM(txtMinGM.getText());
		item.setBasisMaxGM(txtMaxGM.getText());
		item.setBasisSF(txtSF.getText());
		item.setBasisBM(txtBM.getText());
		item.setBasisTM(txtTM.getText());
		item.setBasisStackWeight(txtStackWeight.getText());
		item.setBasisInvalidDG(txtInvalidDG.getText());
		item.setBasisRehandlingCount(txtRehandlingCount.getText());
		item.setBasisOverStowage(txtOverStowage.getText());
		item.setBasisVoidSpace(txtVoidSpace.getText());
		item.setBasisVisibility(txtVisibility.getText());
		item.setBasisMixedPod(txtMixedPod.getText());
		item.setBasisMixedPodBlock(txtMixedPodBlock.getText());
		item.setBasisHCMove(txtHCMove.getText());
		
		// Indices here must match the selections[] indices read in initialize and written in
		// saveEvaluationValue. Swapping two would save one checkbox's state under another's key.
		item.setSelections(0, btnTrim.getSelection());
		item.setSelections(1, btnHeeling.getSelection());
		item.setSelections(2, btnGm.getSelection());
		item.setSelections(3, btnShearForce.getSelection());
		item.setSelections(4, btnBendingMoment.getSelection());
		item.setSelections(5, btnTorsionMoment.getSelection());
		item.setSelections(6, btnStackWeight.getSelection());
		item.setSelections(7, btnCountOfDg.getSelection());
		item.setSelections(8, btnRehandlingCount.getSelection());
		item.setSelections(9, btnOverStowage.getSelection());
		item.setSelections(10, btnVoidSpace.getSelection());
		item.setSelections(11, btnVisibility.getSelection());
		item.setSelections(12, btnMixedPodIn.getSelection());
		item.setSelections(13, btnUnnecessaryHcMovement.getSelection());
					
		// The evaluator receives the new values before they are written to the store, so in-memory
		// use does not depend on the store write.
		EvaluatorUtil.getInstance().setBasisItem(item);
		
		// Persists the same item that was just published, so the next initialize reloads exactly
		// these values.
		saveEvaluationValue(item);
	}

	/**
	 * Writes every string and flag under the same keys initialize reads. It reads selections
	 * straight from the public array, so it relies on setSelections having filled it by index.
	 */
	private void saveEvaluationValue(EvaluationValueItem item) {
		store.setValue("EVAL_AFT_TRIM", item.getBasisAftTrim());
		store.setValue("EVAL_FWD_TRIM", item.getBasisfwdTrim());
		store.setValue("EVAL_HEELING", item.getBasisHeeling());
		store.setValue("EVAL_MIN_GM", item.getBasisMinGM());
		store.setValue("EVAL_MAX_GM", item.getBasisMaxGM());
		store.setValue("EVAL_SF", item.getBasisSF());
		store.setValue("EVAL_BM", item.getBasisBM());
		store.setValue("EVAL_TM", item.getBasisTM());
		store.setValue("EVAL_STACK_WEIGHT", item.getBasisStackWeight());
		store.setValue("EVAL_INVALID_DG", item.getBasisInvalidDG());
		store.setValue("EVAL_REHANDLING", item.getBasisRehandlingCount());
		store.setValue("EVAL_OVER_STOWAGE", item.getBasisOverStowage());
		store.setValue("EVAL_VOID_SPACE", item.getBasisVoidSpace());
		store.setValue("EVAL_VISIBILITY", item.getBasisVisibility());
		store.setValue("EVAL_MIXED_POD", item.getBasisMixedPod());
		store.setValue("EVAL_MIXED_POD_BLOCK", item.getBasisMixedPodBlock());
		store.setValue("EVAL_HC_MOVEMENT", item.getBasisHCMove());
		
		// Key to index mapping: CHECK_IMDG is index 7, the Invalid DG checkbox, and
		// CHECK_MIXED_POD_IN_BLOCK is index 12.
		boolean[] selections = item.selections;
		store.setValue("CHECK_TRIM", selections[0]);
		store.setValue("CHECK_HEELING", selections[1]);
		store.setValue("CHECK_GM", selections[2]);
		store.setValue("CHECK_SHEAR_FORCE", selections[3]);
		store.setValue("CHECK_BENDING_MOMENT", selections[4]);
		store.setValue("CHECK_TORSION_MOMENT", selections[5]);
		store.setValue("CHECK_STACK_WEIGHT", selections[6]);
		store.setValue("CHECK_IMDG", selections[7]);
		store.setValue("CHECK_REHANDLING", selections[8]);
		store.setValue("CHECK_OVER_STOWAGE", selections[9]);
		store.setValue("CHECK_VOID_SPACE", selections[10]);
		store.setValue("CHECK_VISIBILITY", selections[11]);
		store.setValue("CHECK_MIXED_POD_IN_BLOCK", selections[12]);
		store.setValue("CHECK_HC_MOVEMENT", selections[13]);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Adds a "Default" button with id 1000 before the standard buttons. Its work is done by
		// the selection listener, since buttonPressed ignores this id.
		Button defaultButton = createButton(parent, 1000, "Default", true);
		defaultButton.addSelectionListener(new SelectionListener() {
			@Override public void widgetSelected(SelectionEvent e) {
				setDefaultValue();
			}
			@Override public void widgetDefaultSelected(SelectionEvent e) {
			}});
		
		// Adds the standard OK and Cancel buttons after Default, so Default comes first in the
		// bar.
		super.createButtonsForButtonBar(parent);
	}

	/**
	 * Fills only the seventeen text fields with preset numbers and leaves the checkboxes alone.
	 * Nothing is published or stored until the user presses OK, which also checks these values.
	 */
	protected void setDefaultValue() {
		// Each preset parses as a float, so pressing OK right after Default always passes
		// isValidAllFields. For example, aft trim is 2 and GM runs from 0.8 to 10.
		txtAftTrim.setText("2");
		txtFwdTrim.setText("0.5");
		txtHeeling.setText("0.5");
		txtMinGM.setText("0.8");
		txtMaxGM.setText("10");
		txtSF.setText("100");
		txtBM.setText("100");
		txtTM.setText("100");
		txtStackWeight.setText("0");
		txtInvalidDG.setText("0");
		txtRehandlingCount.setText("0");
		txtOverStowage.setText("0");
		txtVoidSpace.setText("0");
		txtVisibility.setText("500");
		txtMixedPod.setText("1");
		txtMixedPodBlock.setText("0");
		txtHCMove.setText("0");
	}
}
