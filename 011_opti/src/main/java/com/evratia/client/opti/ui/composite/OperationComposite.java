/*
 * Builds an SWT Forms parameter panel: a titled section whose client composite holds three groups,
 * an operation group in a four-column grid on the left, and a ballast group and a block stowage
 * group stacked on the right. Every input widget is a public field, so other code reads and writes
 * values directly; this class only lays widgets out and filters keystrokes. Text fields carry
 * VerifyListeners that cancel any inserted text whose characters fall outside a pattern. The
 * instance owns a FormToolkit that styles each widget and is disposed together with the composite.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.widget.SWTResourceManager;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class OperationComposite extends Composite {

	/**
	 * Display.getCurrent() returns null off the UI thread, so the composite must be constructed on
	 * a thread that owns a Display.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	public Composite composite_operation;
	public Text text_ondeckMaxtier;
	public Text text_onLoadFactor;
	public Text text_20HoleCapacity;
	public Text text_rateLesshatch;
	public Text text_lessweightHatch;
	public Text text_inter10;
	public Text text_inter05;
	public Text text_inter02;
	public Button ckBtn_reStow;
	public Button ckBtn_onyBlst;
	public Button ckBtn_ondeck;
	public Combo combo_visibilityApply;
	/**
	 * Created empty; nothing in this class reads or writes it.
	 */
	public HashMap<String, String> combotypeMap = new HashMap<String, String>();

	/**
	 * Create the composite.
	 */
	public OperationComposite(Composite parent, int style) {
		super(parent, style);
		// The toolkit is owned by this instance, so its resources are released here when the
		// composite is disposed; dropping this listener leaks them.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Section section = toolkit.createSection(this, Section.TITLE_BAR);
		section.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		toolkit.paintBordersFor(section);
		section.setText("Parameters need to perform Specific functions");

		composite_operation = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(composite_operation);
		// The section shows its client below the title bar, so all groups must be children of
		// composite_operation rather than of the section.
		section.setClient(composite_operation);
		// Two columns: the operation group fills the left column, and the ballast and block
		// stowage groups stack in the right one.
		composite_operation.setLayout(new GridLayout(2, false));

		Group grpOperation = new Group(composite_operation, SWT.NONE);
		// Spans one column and two rows so it sits beside both right-hand groups.
		grpOperation.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 2));
		grpOperation.setForeground(SWTResourceManager.getColor(25, 25, 112));
		grpOperation.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		grpOperation.setText("Operation");
		// Each row holds four cells: caption or checkbox, range hint or blank, input, unit or
		// blank. Grid cells fill strictly in creation order, so every blank Label is a
		// placeholder; removing one shifts every later widget by one cell.
		grpOperation.setLayout(new GridLayout(4, false));
		toolkit.adapt(grpOperation);
		toolkit.paintBordersFor(grpOperation);

		ckBtn_ondeck = new Button(grpOperation, SWT.CHECK);
		toolkit.adapt(ckBtn_ondeck, true, true);
		ckBtn_ondeck.setText("Ondeck Max Tier");

		Label lblEmpty = new Label(grpOperation, SWT.NONE);

		text_ondeckMaxtier = new Text(grpOperation, SWT.BORDER | SWT.RIGHT);
		text_ondeckMaxtier.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_ondeckMaxtier.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// e.text holds only the inserted text, and a deletion arrives as an empty string,
				// which matches, so backspace still works. Only digits pass, so typing "12" is
				// accepted and "1.5" is cancelled.
				e.doit = e.text.matches("[\\d]*");
			}
		});
		toolkit.adapt(text_ondeckMaxtier, true, true);

		Label lblEmpt = new Label(grpOperation, SWT.NONE);

		ckBtn_reStow = new Button(grpOperation, SWT.CHECK);
		// Spanning three columns, this checkbox plus lblEmp1 make up the second row.
		ckBtn_reStow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		toolkit.adapt(ckBtn_reStow, true, true);
		ckBtn_reStow.setText("Re-stow moves by manual instruction");

		// lblEmp1 closes the second row; lblEmp2 to lblEmp5 then form an entirely blank spacer
		// row.
		Label lblEmp1 = new Label(grpOperation, SWT.NONE);
		Label lblEmp2 = new Label(grpOperation, SWT.NONE);
		toolkit.adapt(lblEmp2, true, true);

		Label lblEmp3 = new Label(grpOperation, SWT.NONE);
		Label lblEmp4 = new Label(grpOperation, SWT.NONE);
		Label lblEmp5 = new Label(grpOperation, SWT.NONE);

		Label lblOnloadfactor = new Label(grpOperation, SWT.NONE);
		toolkit.adapt(lblOnloadfactor, true, true);

		lblOnloadfactor.setText("\u25CE OnLoadFactor");
		Label lblEmp6 = new Label(grpOperation, SWT.NONE);

		text_onLoadFactor = new Text(grpOperation, SWT.BORDER | SWT.RIGHT);
		text_onLoadFactor.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(text_onLoadFactor, true, true);
		text_onLoadFactor.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});

		Label lblPercentOnLoad = new Label(grpOperation, SWT.NONE);
		lblPercentOnLoad.setText("%");
		toolkit.adapt(lblPercentOnLoad, true, true);

		Label lblVisibilityApply = new Label(grpOperation, SWT.NONE);
		toolkit.adapt(lblVisibilityApply, true, true);
		lblVisibilityApply.setText("\u25CE Visibility Apply");

		Label lblI = new Label(grpOperation, SWT.NONE);
		lblI.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblI, true, true);
		lblI.setText("( I / P / S )");

		// Created without SWT.READ_ONLY, so the combo is editable and getText() can return text
		// other than the three items; no item is selected initially.
		combo_visibilityApply = new Combo(grpOperation, SWT.NONE);
		combo_visibilityApply.setItems(new String[] { "IMO", "Panama", "Suez" });
		combo_visibilityApply.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(combo_visibilityApply);
		toolkit.paintBordersFor(combo_visibilityApply);
		Label lblEmp7 = new Label(grpOperation, SWT.NONE);

		Label lblHoldCapacity = new Label(grpOperation, SWT.NONE);
		toolkit.adapt(lblHoldCapacity, true, true);
		lblHoldCapacity.setText("\u25CE 20' Hold Capacity");

		Label lblRangeHoldCapacity = new Label(grpOperation, SWT.NONE);
		lblRangeHoldCapacity.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblRangeHoldCapacity, true, true);
		lblRangeHoldCapacity.setText("( 0 ~ 10 )");

		text_20HoleCapacity = new Text(grpOperation, SWT.BORDER | SWT.RIGHT);
		text_20HoleCapacity.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(text_20HoleCapacity, true, true);
		text_20HoleCapacity.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});
		// Together with the digit filter this admits at most two digits, so "10" can be typed but
		// "100" cannot.
		text_20HoleCapacity.setTextLimit(2);

		Label lblEmp10 = new Label(grpOperation, SWT.NONE);

		Label lblRateLessHatch = new Label(grpOperation, SWT.NONE);
		toolkit.adapt(lblRateLessHatch, true, true);
		lblRateLessHatch.setText("\u25CE Rate Less Hatch");
		
		Label lblEmp11 = new Label(grpOperation, SWT.NONE);
		
		text_rateLesshatch = new Text(grpOperation, SWT.BORDER | SWT.RIGHT);
		text_rateLesshatch.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(text_rateLesshatch, true, true);
		text_rateLesshatch.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});

		Label lblPercentRateLess = new Label(grpOperation, SWT.NONE);
		lblPercentRateLess.setText("%");
		toolkit.adapt(lblPercentRateLess, true, true);

		Label lblLessWeightHatch = new Label(grpOperation, SWT.NONE);
		toolkit.adapt(lblLessWeightHatch, true, true);
		lblLessWeightHatch.setText("\u25CE Less Weight hatch");

		Label lblRangeLessWeight = new Label(grpOperation, SWT.NONE);
		lblRangeLessWeight.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblRangeLessWeight, true, true);
		lblRangeLessWeight.setText("( 0 ~ 9 )");

		text_lessweightHatch = new Text(grpOperation, SWT.BORDER | SWT.RIGHT);
		text_lessweightHatch.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(text_lessweightHatch, true, true);
		// This placeholder fills the fourth cell of the row; attaching the listener afterwards
		// does not affect placement, since only creation order does.
		Label lblEmp8 = new Label(grpOperation, SWT.NONE);
		text_lessweightHatch.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// The character class admits the minus sign, digits, the period and the
				// apostrophe. It checks individual characters, not number format, so text such as
				// "1.-2" passes and anything reading this field has to parse it.
				e.doit = e.text.matches("[\\-0-9'.']*");
			}
		});

		Group grpBallast = new Group(composite_operation, SWT.NONE);
		grpBallast.setLayout(new GridLayout(1, false));
		// Grabs horizontal space only, so the block stowage group below receives the remaining
		// height.
		grpBallast.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpBallast.setText("Ballast");
		toolkit.adapt(grpBallast);
		toolkit.paintBordersFor(grpBallast);

		ckBtn_onyBlst = new Button(grpBallast, SWT.CHECK);
		toolkit.adapt(ckBtn_onyBlst, true, true);
		ckBtn_onyBlst.setText("Non Discharging");

		Group grpBlockStowagePattern = new Group(composite_operation, SWT.NONE);
		grpBlockStowagePattern.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Three columns per row: caption, input, percent sign.
		grpBlockStowagePattern.setLayout(new GridLayout(3, false));
		grpBlockStowagePattern.setText("Block Stowage Pattern");
		toolkit.adapt(grpBlockStowagePattern);
		toolkit.paintBordersFor(grpBlockStowagePattern);

		Label lblInterHatch10 = new Label(grpBlockStowagePattern, SWT.NONE);
		toolkit.adapt(lblInterHatch10, true, true);
		lblInterHatch10.setText("\u25CE InterHatchSpace10");

		text_inter10 = new Text(grpBlockStowagePattern, SWT.BORDER | SWT.RIGHT);
		// Unlike the operation group's fields, these inputs grab horizontal space and widen with
		// the group.
		text_inter10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(text_inter10, true, true);
		text_inter10.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\-0-9'.']*");
			}
		});

		Label lblPercentInter10 = new Label(grpBlockStowagePattern, SWT.NONE);
		lblPercentInter10.setText("%");
		toolkit.adapt(lblPercentInter10, true, true);

		Label lblInterHatch05 = new Label(grpBlockStowagePattern, SWT.NONE);
		toolkit.adapt(lblInterHatch05, true, true);
		lblInterHatch05.setText("\u25CE InterHatchSpace05");

		text_inter05 = new Text(grpBlockStowagePattern, SWT.BORDER | SWT.RIGHT);
		text_inter05.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(text_inter05, true, true);
		text_inter05.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\-0-9'.']*");
			}
		});

		Label lblPercentInter05 = new Label(grpBlockStowagePattern, SWT.NONE);
		lblPercentInter05.setText("%");
		toolkit.adapt(lblPercentInter05, true, true);

		Label lblInterHatch02 = new Label(grpBlockStowagePattern, SWT.NONE);
		toolkit.adapt(lblInterHatch02, true, true);
		lblInterHatch02.setText("\u25CE InterHatchSpace02");

		text_inter02 = new Text(grpBlockStowagePattern, SWT.BORDER | SWT.RIGHT);
		text_inter02.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(text_inter02, true, true);
		// Created before the listener is attached, yet it still lands in the third cell of the row
		// because placement follows creation order alone.
		Label lblPercentInter02 = new Label(grpBlockStowagePattern, SWT.NONE);
		lblPercentInter02.setText("%");
		toolkit.adapt(lblPercentInter02, true, true);
		text_inter02.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\-0-9'.']*");
			}
		});
	}
}
