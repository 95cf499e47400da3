/*
 * Builds a form section of feature-option checkboxes and two numeric entry boxes, all exposed as
 * public fields, the checkboxes also through getters, so callers can read or preset their state. A
 * five-column grid places an "Apply All" checkbox and a separator across the full width, then rows
 * that each start with a blank label in the first column followed by the options, or by a caption,
 * a text box and a unit label. Checking or unchecking "Apply All" copies its state to the five
 * option checkboxes. As in FactorComposite, the FormToolkit is created on the UI thread and
 * disposed with the composite.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class FunctionComposite extends Composite {
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	
	public Composite composite_fuction ;
	public Button ckBtn_all ;
	public Button ckBtn_consider ;
	public Button ckBtn_coLessWeight ;
	public Button ckBtn_singleTarget ;
	public Button ckBtn_zzopt ;
	public Button ckBtn_WeightDistribution;
	public Text text_Allowable_Cm;
	public Text text_intrHtchSpc10Rto;
	private Label label_1;
	private Label lblNewLabel;
	private Label lblWholeBayFor;
	public FunctionComposite(Composite parent, int style) {
		super(parent, style);
		
		addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {

				toolkit.dispose();
			}
		});

		this.toolkit.adapt(this);
		this.toolkit.paintBordersFor(this);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		
		
		
		final Section section = toolkit.createSection(this, Section.TITLE_BAR);
		section.setFont(ResourceManager.getFont(
			"Arial", 10, SWT.BOLD));
		section.setDescription("");
		this.toolkit.paintBordersFor(section);
		section.setText("To Option to determine whether to consider the specific functions");

		composite_fuction = toolkit.createComposite(section, SWT.NONE);
		composite_fuction.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toolkit.paintBordersFor(composite_fuction);
		section.setClient(composite_fuction);
		composite_fuction.setLayout(new GridLayout(5, false));

		 ckBtn_all = new Button(composite_fuction, SWT.CHECK);
		// Checking "Apply All" sets every option to the same state
		ckBtn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The listener refers to checkboxes assigned further down the constructor; that
				// works because it only runs on a user click after construction has finished.
				// Button.setSelection does not fire selection events, so setting ckBtn_all from
				// code leaves the options unchanged, and no listener updates ckBtn_all when a
				// single option changes.
				boolean ckflag = ckBtn_all.getSelection();
				
				ckBtn_consider.setSelection(ckflag);
				ckBtn_coLessWeight.setSelection(ckflag);
				ckBtn_singleTarget.setSelection(ckflag);
				ckBtn_zzopt.setSelection(ckflag);
				ckBtn_WeightDistribution.setSelection(ckflag);
			}
			
		});
		ckBtn_all.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 5,
				1));
		this.toolkit.adapt(ckBtn_all, true, true);
		ckBtn_all.setText("Apply All");

		Label label = this.toolkit.createSeparator(composite_fuction,
				 SWT.HORIZONTAL);
		GridData gd_label = new GridData(SWT.FILL, SWT.CENTER, true, false, 5,
				1);
		// Sets the separator's preferred width to 300 pixels, which widens the grid's preferred
		// size when the other rows are narrower.
		gd_label.widthHint = 300;
		label.setLayoutData(gd_label);

		Label Label_tab_empty = new Label(composite_fuction, SWT.NONE);
		// The run of spaces sets the width of the first column, which acts as the indent for every
		// row below; the unnamed labels created later fill that same column in their rows.
		Label_tab_empty.setText("           ");

		Label_tab_empty.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));
		this.toolkit.adapt(Label_tab_empty, true, true);

		this.ckBtn_consider = new Button(composite_fuction, SWT.CHECK);
		this.ckBtn_consider.setFont(ResourceManager.getFont(
			"Arial", 9, SWT.NORMAL));
		ckBtn_consider.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 2,
				1));
		this.toolkit.adapt(this.ckBtn_consider, true, true);
		ckBtn_consider.setText("Considering Dangerous cargos");
		
		this.ckBtn_zzopt = new Button(composite_fuction, SWT.CHECK);
		this.ckBtn_zzopt.setFont(ResourceManager.getFont(
			"Arial", 9, SWT.NORMAL));
		ckBtn_zzopt.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
			
		});
		ckBtn_zzopt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 2,
				1));
		
		ckBtn_zzopt.setText("ZZOPT");
		this.toolkit.adapt(ckBtn_zzopt, true, true);
// Empty placeholder for the first column, so the next two options land in columns 2–3 and 4–5 like
// the row above.
new Label(composite_fuction, SWT.NONE);
		this.ckBtn_coLessWeight = new Button(composite_fuction, SWT.CHECK);
		this.ckBtn_coLessWeight.setFont(ResourceManager.getFont(
			"Arial", 9, SWT.NORMAL));
		ckBtn_coLessWeight.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 2,
				1));
		this.toolkit.adapt(this.ckBtn_coLessWeight, true, true);
		ckBtn_coLessWeight.setText("Less Weight Hatch(Light AFT)");
		
		this.ckBtn_singleTarget = new Button(composite_fuction, SWT.CHECK);
		this.ckBtn_singleTarget.setFont(ResourceManager.getFont(
			"Arial", 9, SWT.NORMAL));
		ckBtn_singleTarget.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 2,
				1));
		this.toolkit.adapt(this.ckBtn_singleTarget, true, true);
		ckBtn_singleTarget.setText("Single Target");
		new Label(composite_fuction, SWT.NONE);
// After the first-column placeholder, this checkbox spans the other four columns and completes the
// row.
ckBtn_WeightDistribution = new Button(composite_fuction, SWT.CHECK);
ckBtn_WeightDistribution.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 4,
		1));
ckBtn_WeightDistribution.setText("Weight Distribution in Hold from Bottom to Top");
ckBtn_WeightDistribution.setFont(ResourceManager.getFont(
	"Arial", 9, SWT.NORMAL));
// Starts checked while Apply All starts unchecked, so the two can disagree until the user clicks
// Apply All.
ckBtn_WeightDistribution.setSelection(true);
this.toolkit.adapt(ckBtn_WeightDistribution, true, true);
new Label(composite_fuction, SWT.NONE);
lblWholeBayFor = new Label(composite_fuction, SWT.NONE);
lblWholeBayFor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
lblWholeBayFor.setText("Whole Bay for POD / Permissible level");
this.toolkit.adapt(lblWholeBayFor, true, true);
// Together with the two-column caption before it and the "%" label after it, this box fills
// columns 2 to 5 of its row.
text_intrHtchSpc10Rto = new Text(composite_fuction, SWT.BORDER | SWT.MULTI | SWT.RIGHT);
GridData gd_text_intrHtchSpc10Rto = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
gd_text_intrHtchSpc10Rto.widthHint = 75;
text_intrHtchSpc10Rto.setLayoutData(gd_text_intrHtchSpc10Rto);
this.toolkit.adapt(text_intrHtchSpc10Rto, true, true);
text_intrHtchSpc10Rto.addVerifyListener(new VerifyListener() {

	@Override
	public void verifyText(VerifyEvent e) {
		// Accepts digits and dots in any count, so "12.5" passes and so does "1..2"; a deletion
		// sends an empty string, which matches.
		e.doit = e.text.matches("[\\d.]*");
	}
});

label_1 = new Label(composite_fuction, SWT.NONE);
label_1.setText("%");
this.toolkit.adapt(label_1, true, true);

new Label(composite_fuction, SWT.NONE);

lblNewLabel = new Label(composite_fuction, SWT.NONE);
lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
this.toolkit.adapt(lblNewLabel, true, true);
lblNewLabel.setText("Allowable clearence of AWK Cargos");

text_Allowable_Cm = new Text(composite_fuction, SWT.BORDER | SWT.MULTI | SWT.RIGHT);
// Starts at "0"; this box and the "Cm" label after it complete the last row of the grid.
text_Allowable_Cm.setText("0");
GridData gd_text_Allowable_Cm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
gd_text_Allowable_Cm.widthHint = 75;
text_Allowable_Cm.setLayoutData(gd_text_Allowable_Cm);
this.toolkit.adapt(text_Allowable_Cm, true, true);

Label lblNewLabel_1 = new Label(composite_fuction, SWT.NONE);
this.toolkit.adapt(lblNewLabel_1, true, true);
lblNewLabel_1.setText("Cm");
		
	

	}

	/**
	 * Each getter returns the same object as its public field; only the checkboxes have getters,
	 * while the two text boxes are reached through their fields.
	 */
	public Button getCkBtn_all() {
		return ckBtn_all;
	}

	public Button getCkBtn_consider() {
		return ckBtn_consider;
	}

	public Button getCkBtn_coLessWeight() {
		return ckBtn_coLessWeight;
	}

	public Button getCkBtn_singleTarget() {
		return ckBtn_singleTarget;
	}

	public Button getCkBtn_zzopt() {
		return ckBtn_zzopt;
	}
	
	public Button getCkBtn_weightDistribution() {
		return ckBtn_WeightDistribution;
	}

	

}
