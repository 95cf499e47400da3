/*
 * Edits one TrdrVoidWork in a modal JFace dialog: the crane type, the commence and complete
 * date-times, and the length, breadth and height. The constructor keeps the record.
 * createDialogArea places fixed-position widgets and, when a record was given, copies its values
 * into them. On OK, buttonPressed writes the widget values back into that same object. Callers
 * read the result through getContainer, which returns the instance passed in, changed in place
 * when OK was pressed.
 */
package com.evratia.client.report.trdr.input;

import com.evratia.client.report.common.ui.DtText;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TdrDmlDialog extends Dialog {
	
	/**
	 * The record shown and edited. When it is null the fields start empty; otherwise the OK path
	 * calls its setters directly, so the caller's own instance is the one updated.
	 */
	private TrdrVoidWork cntr;

	private Text heightText;
	private Text breadthText;
	private Text lengthText;

	private DtText txtCommence;
	private DtText txtComplete;
	/**
	 * Holds the crane code that is actually saved on OK. It is filled only from the record or from
	 * a combo selection and is never typed into.
	 */
	private CLabel text;
	private CCombo combo;
	
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public TdrDmlDialog(Shell parentShell, TrdrVoidWork cntr) {
		super(parentShell);
		this.cntr = cntr;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// A null layout means each child is placed by the setBounds calls below. The positions are
		// sized for the 300x280 shell from getInitialSize, so moving a widget means editing its
		// bounds by hand.
		container.setLayout(null);
		
		Label lblCraneQty = new Label(container, SWT.NONE);
		lblCraneQty.setBounds(5, 8, 80, 16);
		lblCraneQty.setText("Crane Type");
		lblCraneQty.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		
		text = new CLabel(container, SWT.BORDER | SWT.CENTER);
		text.setBounds(91, 7, 54, 20);
		text.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		
		Group grpWorkTime = new Group(container, SWT.NONE);
		grpWorkTime.setBounds(5, 32, 284, 80);
		grpWorkTime.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		grpWorkTime.setText("Work Time - YYYYMMDDHHMM(SS)");
		grpWorkTime.setLayout(null);

		Label lblCommence = new Label(grpWorkTime, SWT.NONE);
		lblCommence.setBounds(8, 24, 64, 16);
		lblCommence.setText("Commence");
		lblCommence.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		
		// DtText is filled and read as a date-time through setDateTime and getDateTime rather than
		// as plain text. The group title gives the digit pattern expected.
		txtCommence = new DtText(grpWorkTime, SWT.BORDER | SWT.RIGHT);
		txtCommence.setBounds(85, 20, 164, 25);
		txtCommence.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		txtCommence.setBackground(SWTResourceManager.getColor(206, 255, 206));
		
		Label lblCommplete = new Label(grpWorkTime, SWT.NONE);
		lblCommplete.setBounds(8, 54, 72, 16);
		lblCommplete.setText("Commplete");
		lblCommplete.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		
		txtComplete = new DtText(grpWorkTime, SWT.BORDER | SWT.RIGHT);
		txtComplete.setBounds(85, 50, 164, 25);
		txtComplete.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		txtComplete.setBackground(SWTResourceManager.getColor(206, 255, 206));
		
		Group grpDimension = new Group(container, SWT.NONE);
		grpDimension.setBounds(5, 118, 284, 80);
		grpDimension.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		grpDimension.setText("Dimension");
		grpDimension.setLayout(null);
		
		Label lengthLabel = new Label(grpDimension, SWT.NONE);
		lengthLabel.setBounds(8, 23, 48, 16);
		lengthLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		lengthLabel.setText("Length");
		
		lengthText = new Text(grpDimension, SWT.BORDER | SWT.RIGHT);
		lengthText.setBounds(69, 20, 72, 22);
		// Each dimension box accepts at most four characters. The value is stored as the raw
		// string, with no numeric check.
		lengthText.setTextLimit(4);
		lengthText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		
		Label heightLabel = new Label(grpDimension, SWT.NONE);
		heightLabel.setBounds(146, 23, 48, 16);
		heightLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		heightLabel.setText("Height");
		
		heightText = new Text(grpDimension, SWT.BORDER | SWT.RIGHT);
		heightText.setBounds(199, 20, 72, 22);
		heightText.setTextLimit(4);
		heightText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		
		Label breadthLabel = new Label(grpDimension, SWT.NONE);
		breadthLabel.setBounds(8, 50, 56, 16);
		breadthLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		breadthLabel.setText("Breadth");
		
		breadthText = new Text(grpDimension, SWT.BORDER | SWT.RIGHT);
		breadthText.setBounds(69, 47, 72, 22);
		breadthText.setTextLimit(4);
		breadthText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		
		combo = new CCombo(container, SWT.BORDER);
		combo.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		combo.setBounds(151, 6, 138, 21);
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = combo.getText();
				int iend = str.indexOf(":");
				if (iend < 0) iend = 0;
				else if(iend > 2) iend = 2;
				text.setText(str.substring(0,iend));
				
			}
		});
		// The blank first entry lets the user clear the crane code.
		combo.add("");
		combo.add("GC : Gantry Crane");
		combo.add("FC : Floating Crane");

		// Only the label receives the stored crane code. The combo is left unselected, so
		// reopening shows the code but not its description.
		if(cntr != null){
			text.setText(cntr.getCrane());
			txtCommence.setDateTime(cntr.getCommence());
			txtComplete.setDateTime(cntr.getComplete());
			lengthText.setText(cntr.getDml());
			breadthText.setText(cntr.getDmb());
			heightText.setText(cntr.getDmh());
		}
		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(300, 280);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("BreakBulk Cargo Info.");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Copies every field back into the record in place. The crane value comes from the label,
		// not from the combo text.
		if (buttonId == IDialogConstants.OK_ID) {
			cntr.setCrane(text.getText());
			cntr.setCommence(txtCommence.getDateTime());
			cntr.setComplete(txtComplete.getDateTime());
			cntr.setDml(lengthText.getText());
			cntr.setDmb(breadthText.getText());
			cntr.setDmh(heightText.getText());		
			close();
		}
		close();
		super.buttonPressed(buttonId);
	}

	/**
	 * Returns the same object given to the constructor, updated only if OK was pressed.
	 */
	public TrdrVoidWork getContainer(){
		return cntr;
	}
}
