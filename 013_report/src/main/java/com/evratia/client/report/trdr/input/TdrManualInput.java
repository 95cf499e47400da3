/*
 * Adds or edits one container row of a manual TDR list held in static fields of TdrDetailManual.
 * There, codes is the list and code is the row being edited, or null for a new one.
 * createDialogArea builds a two-column label/field grid and, when code is set, loads it through
 * initData and locks the container number. On OK, buttonPressed upper-cases the container number,
 * chkDuplicate enforces the mandatory fields and uniqueness, and inputData either appends a new
 * TrdrDetail to codes or overwrites code in place. Callers must set code before opening the
 * dialog, since both createDialogArea and the OK path read it.
 */
package com.evratia.client.report.trdr.input;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.trdr.domain.TrdrDetail;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TdrManualInput extends Dialog {
	/**
	 * One entry field per TrdrDetail property. All of them are read and written as raw strings.
	 */
	private Text weightText;
	private Text positionText;
	private Text tpszText;
	private Text cntrnoText;
	private Text podText;
	private Text polText;
	private Text operText;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public TdrManualInput(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label operatorLabel = new Label(container, SWT.NONE);
		operatorLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		operatorLabel.setText("Operator");
		
		operText = new Text(container, SWT.BORDER);
		// Upper-cases the operator when focus leaves the field. POL, POD, the container number and
		// type/size follow the same rule; position and weight keep their case.
		operText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				operText.setText(operText.getText().toUpperCase());
			}
		});
		 operText.setTextLimit(5);
		operText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_operText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		operText.setLayoutData(gd_operText);
		// The green background is given only to the operator and container number, the two fields
		// that chkDuplicate requires.
		operText.setBackground(SWTResourceManager.getColor(128, 255, 128));
		
		Label polLabel = new Label(container, SWT.NONE);
		polLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_polLabel = new GridData();
		polLabel.setLayoutData(gd_polLabel);
		polLabel.setText("POL");
		
		polText = new Text(container, SWT.BORDER);
		polText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				polText.setText(polText.getText().toUpperCase());
			}
		});
		polText.setTextLimit(5);
		polText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_polText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		polText.setLayoutData(gd_polText);
		
		Label podLabel = new Label(container, SWT.NONE);
		podLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		podLabel.setText("POD");
		
		podText = new Text(container, SWT.BORDER);
		podText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				podText.setText(podText.getText().toUpperCase());
			}
		});
		podText.setTextLimit(5);
		podText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_podText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		podText.setLayoutData(gd_podText);
		
		Label conatainerNoLabel = new Label(container, SWT.NONE);
		conatainerNoLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		conatainerNoLabel.setText("Conatainer No");

		cntrnoText = new Text(container, SWT.BORDER);
		cntrnoText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				cntrnoText.setText(cntrnoText.getText().toUpperCase());
			}
		});
		// The container number allows up to 13 characters. It is the key compared for duplicates
		// in chkDuplicate.
		cntrnoText.setTextLimit(13);
		cntrnoText.setBackground(SWTResourceManager.getColor(128, 255, 128));
		cntrnoText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_cntrnoText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		cntrnoText.setLayoutData(gd_cntrnoText);

		Label typesizeLabel = new Label(container, SWT.NONE);
		typesizeLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		typesizeLabel.setText("Type/Size");

		tpszText = new Text(container, SWT.BORDER);
		tpszText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				tpszText.setText(tpszText.getText().toUpperCase());
			}
		});
		tpszText.setTextLimit(4);
		tpszText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_tpszText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		tpszText.setLayoutData(gd_tpszText);

		Label positionLabel = new Label(container, SWT.NONE);
		positionLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		positionLabel.setText("Position");

		positionText = new Text(container, SWT.BORDER);
		positionText.setTextLimit(6);
		positionText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_positionText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		positionText.setLayoutData(gd_positionText);

		Label weightLabel = new Label(container, SWT.NONE);
		weightLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		weightLabel.setText("Weight");

		weightText = new Text(container, SWT.BORDER);
		weightText.setTextLimit(7);
		weightText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_weightText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		weightText.setLayoutData(gd_weightText);

		// A non-null TdrDetailManual.code means edit mode, so its values are loaded before the
		// dialog is shown.
		if(TdrDetailManual.code != null)
			initData();
		
		return container;
	}

	/**
	 * Copies the edited row into the fields and disables the container number. An edit therefore
	 * cannot change the key that chkDuplicate and the list rely on.
	 */
	private void initData(){
		operText.setText(TdrDetailManual.code.getOper());
		polText.setText(TdrDetailManual.code.getPol());
		podText.setText(TdrDetailManual.code.getPod());
		cntrnoText.setText(TdrDetailManual.code.getCntrno());
		tpszText.setText(TdrDetailManual.code.getSztp());
		positionText.setText(TdrDetailManual.code.getPosition());
		weightText.setText(TdrDetailManual.code.getWeight());
		cntrnoText.setEnabled(false);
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
		return new Point(258, 296);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("TDR Manual");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// Upper-cases again because pressing Enter fires the default OK button without moving
			// focus, so focusLost may not have run.
			cntrnoText.setText(cntrnoText.getText().toUpperCase());
			// A true result means the input was rejected and a message was already shown.
			// Returning here keeps the dialog open for correction.
			if(chkDuplicate(cntrnoText.getText()))
				return;
			// OK closes the dialog here rather than through super.buttonPressed. Cancel goes to
			// the super call instead, which closes without touching the list.
			inputData();
			close();
		} else
			super.buttonPressed(buttonId);
	}

	/**
	 * Returns true when the input must be rejected: the operator is empty, the container number is
	 * empty, or, for a new row only, the container number is already in codes. The checks run in
	 * that order, and the first failure shows its message and stops. Example: with codes holding a
	 * row numbered ABCU1234567, typing abcu1234567 is upper-cased at OK and then rejected as a
	 * duplicate.
	 */
	private boolean chkDuplicate(String no){
		if(StringUtils.isEmpty(operText.getText()))
		{
			MessageDialog.openInformation(null, "Operator",  "Operator is mandatory item.");
			return true;
		}
		if(StringUtils.isEmpty(no))
		{
			MessageDialog.openInformation(null, "Container No",  "Container No is mandatory item.");
			return true;
		}
		// The loop compares only when code is null. In edit mode it runs through without checking,
		// so an edited row is never matched against itself or any other row.
		for(int i=0; i< TdrDetailManual.codes.size();i++)
		{
			//새입력
			if(TdrDetailManual.code==null){
				// An exact, case-sensitive match, which is why the number is upper-cased before
				// this call.
				if(TdrDetailManual.codes.get(i).getCntrno().equals(no))
				{
					MessageDialog.openInformation(null, "Container No",  "Same Container.No has been already existed in list.");
					return true;
				}	
			}
		}
		return false;
	}
	
	/**
	 * A new row is appended to the end of codes. An edit changes the existing object, so any
	 * holder of that list sees the change with no further call.
	 */
	private void inputData(){
		if(TdrDetailManual.code == null){
			TrdrDetail td = new TrdrDetail();
			td.setOper(operText.getText());
			td.setPol(polText.getText());
			td.setPod(podText.getText());
			td.setCntrno(cntrnoText.getText());
			td.setSztp(tpszText.getText());
			td.setPosition(positionText.getText());
			td.setWeight(weightText.getText());
			TdrDetailManual.codes.add(td);
		}else{
			TdrDetailManual.code.setOper(operText.getText());
			TdrDetailManual.code.setPol(polText.getText());
			TdrDetailManual.code.setPod(podText.getText());
			TdrDetailManual.code.setSztp(tpszText.getText());
			TdrDetailManual.code.setPosition(positionText.getText());
			TdrDetailManual.code.setWeight(weightText.getText());
		}
	}
	
}
