/*
 * Builds a JFace dialog that collects one manual TDR entry: operator, POL, POD, container number,
 * type/size, position, weight, and a "count at Total Movement" check box. The static
 * TdrMishndl.code chooses the mode: when it is null the dialog adds a new TrdrDetail to
 * TdrMishndl.codes, and otherwise it pre-fills from that object and edits it in place. Pressing OK
 * uppercases the container number, then runs chkDuplicate, then inputData, then close. Cancel
 * falls through to the default Dialog handling, so nothing is written.
 */
package com.evratia.client.report.trdr.ui.tdr.input;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.ui.tdr.TdrMishndl;
import com.evratia.client.widget.ResourceManager;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MishandleInput extends Dialog {
	private Text weightText;
	private Text positionText;
	private Text tpszText;
	private Text cntrnoText;
	private Text podText;
	private Text polText;
	private Text operText;
	/**
	 * Its selection becomes the por value in inputData: checked gives "C" and unchecked gives "".
	 */
	Button countingAtTotalButton;
	/**
	 * Controls whether the check box is shown and whether initData copies the stored por into it.
	 */
	private boolean bCount;

	public MishandleInput( Shell parentShell, boolean bCount) {
		super(parentShell);
		this.bCount = bCount;
	}

	@Override
	protected Control createDialogArea( Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		Label operatorLabel = new Label(container, SWT.NONE);
		operatorLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		operatorLabel.setText("Operator");

		this.operText = new Text(container, SWT.BORDER);
		// On focus loss the field's text is replaced with its uppercase form. Position and weight
		// get no such listener, so they keep whatever case was typed.
		this.operText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost( FocusEvent e) {
				operText.setText(operText.getText().toUpperCase());
			}
		});
		this.operText.setTextLimit(5);
		this.operText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		this.operText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Operator and container number share this background colour, and they are the two fields
		// chkDuplicate requires.
		this.operText.setBackground(ResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT));

		Label polLabel = new Label(container, SWT.NONE);
		polLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		polLabel.setText("POL");

		this.polText = new Text(container, SWT.BORDER);
		this.polText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost( FocusEvent e) {
				polText.setText(polText.getText().toUpperCase());
			}
		});
		this.polText.setTextLimit(5);
		this.polText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		this.polText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label podLabel = new Label(container, SWT.NONE);
		podLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		podLabel.setText("POD");

		this.podText = new Text(container, SWT.BORDER);
		this.podText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost( FocusEvent e) {
				podText.setText(podText.getText().toUpperCase());
			}
		});
		this.podText.setTextLimit(5);
		this.podText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		this.podText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label conatainerNoLabel = new Label(container, SWT.NONE);
		conatainerNoLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		conatainerNoLabel.setText("Conatainer No");

		this.cntrnoText = new Text(container, SWT.BORDER);
		this.cntrnoText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost( FocusEvent e) {
				cntrnoText.setText(cntrnoText.getText().toUpperCase());
			}
		});
		// The container number field allows up to 13 characters, while the port and operator
		// fields allow 5.
		this.cntrnoText.setTextLimit(13);
		this.cntrnoText.setBackground(ResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT));
		this.cntrnoText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		this.cntrnoText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label typesizeLabel = new Label(container, SWT.NONE);
		typesizeLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		typesizeLabel.setText("Type/Size");

		this.tpszText = new Text(container, SWT.BORDER);
		this.tpszText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost( FocusEvent e) {
				tpszText.setText(tpszText.getText().toUpperCase());
			}
		});
		this.tpszText.setTextLimit(4);
		this.tpszText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		this.tpszText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label positionLabel = new Label(container, SWT.NONE);
		positionLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		positionLabel.setText("Position");

		this.positionText = new Text(container, SWT.BORDER);
		this.positionText.setTextLimit(6);
		this.positionText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		this.positionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label weightLabel = new Label(container, SWT.NONE);
		weightLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		weightLabel.setText("Weight");

		this.weightText = new Text(container, SWT.BORDER);
		this.weightText.setTextLimit(7);
		this.weightText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		this.weightText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		countingAtTotalButton = new Button(container, SWT.CHECK);
		// Starts checked, so an add with the box untouched stores por "C".
		countingAtTotalButton.setSelection(true);
		countingAtTotalButton.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		countingAtTotalButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		countingAtTotalButton.setText("count at Total Movement");
		// Hiding the box does not reset it; inputData still reads its selection. With bCount
		// false, initData leaves it at true, so saving writes "C".
		countingAtTotalButton.setVisible(bCount);

		// Edit mode only. This runs after every widget exists because initData writes into all of
		// them.
		if( TdrMishndl.code != null) {
			initData();
		}
		return container;
	}

	private void initData() {
		this.operText.setText(TdrMishndl.code.getOper());
		this.polText.setText(TdrMishndl.code.getPol());
		this.podText.setText(TdrMishndl.code.getPod());
		this.cntrnoText.setText(TdrMishndl.code.getCntrno());
		this.tpszText.setText(TdrMishndl.code.getSztp());
		this.positionText.setText(TdrMishndl.code.getPosition());
		this.weightText.setText(TdrMishndl.code.getWeight());
		// Only when the box is visible does it mirror the stored por: any non-empty por, such as
		// "C", checks it, and an empty por clears it.
		if (this.bCount) {
			if (!StringUtils.isEmpty(TdrMishndl.code.getPor())) {
				countingAtTotalButton.setSelection(true);
			} else {
				countingAtTotalButton.setSelection(false);
			}
		}
		// The container number is locked in edit mode, and inputData's edit branch never sets
		// cntrno, so the entry's number stays as it was.
		this.cntrnoText.setEnabled(false);
	}

	@Override
	protected void createButtonsForButtonBar( Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(258, 296);
	}

	@Override
	protected void configureShell( Shell newShell) {
		// The icon is set before super.configureShell, and the title after it.
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.report", "icons/16/TDR_Mishandle_Ditail_Info_s.png"));
		super.configureShell(newShell);
		newShell.setText("TDR Manual");
	}


	@Override
	protected void buttonPressed( int buttonId) {
		if( buttonId == IDialogConstants.OK_ID) {

			// This uppercase is repeated here because the focus-lost listener may not have run
			// yet, for example when Enter fires the default OK button while focus is still in the
			// field. Uppercasing first lets the duplicate check compare the stored form.
			this.cntrnoText.setText(this.cntrnoText.getText().toUpperCase());
			// On rejection the method returns with the dialog still open and no data written.
			if( chkDuplicate(this.cntrnoText.getText())) return;
			inputData();
			close();
		} else {
			// Cancel, and any other id, takes the inherited handling, which closes the dialog
			// without touching TdrMishndl.
			super.buttonPressed(buttonId);
		}
	}


    // Returns true when the input is rejected (missing mandatory field or duplicate container no).
    private boolean chkDuplicate(String no) {
    	// Checks run in order, operator first and then container number, so only the first failure
    	// is shown per press.
    	if(StringUtils.isEmpty(this.operText.getText())) {
	    	MessageDialog.openInformation(null, "Operator", "Operator is mandatory item.");
	    	return true;
	    }

    	if( StringUtils.isEmpty(no)) {
    		MessageDialog.openInformation(null, "Container No", "Container No is mandatory item.");
    		return true;
    	}
		// Duplicates are only checked in add mode. The comparison is exact and case-sensitive,
		// with no trimming, on the number OK has uppercased. An empty list never rejects.
		for( int i = 0; i < TdrMishndl.codes.size(); i++) {
			// In edit mode this test is false on every pass, so the loop can never reject an edit.
			if( TdrMishndl.code == null) {
				// Every element is cast to TrdrDetail. Example: if the list holds "ABCU1234567"
				// and the user types "abcu1234567", OK uppercases it to "ABCU1234567", so equals
				// matches and the add is refused.
				if( ((TrdrDetail) TdrMishndl.codes.get(i)).getCntrno().equals(no)) {
		    		MessageDialog.openInformation(null, "Container No", "Same Container.No has been already existed in list.");
		    		return true;
				}
			}
		}
		return false;
    }

	/**
	 * Called only after chkDuplicate has passed. It writes the fields as typed, with no trimming
	 * or numeric checks on position or weight.
	 */
	private void inputData() {
		if( TdrMishndl.code == null) {
			TrdrDetail td = new TrdrDetail();
			td.setOper(operText.getText());
			td.setPol(polText.getText());
			td.setPod(podText.getText());
			td.setCntrno(cntrnoText.getText());
			td.setSztp(tpszText.getText());
			td.setPosition(positionText.getText());
			td.setWeight(weightText.getText());
			// The check box maps to por: checked gives "C" and unchecked gives the empty string,
			// which initData later reads back as unchecked.
			if (!countingAtTotalButton.getSelection()) {
				td.setPor("");
			} else {
				td.setPor("C");
			}
			// The new entry is appended to the end of the shared list.
			TdrMishndl.codes.add(td);
		} else {
			// Edit mode changes the shared TdrMishndl.code object directly, so anything else
			// holding that reference sees the new values.
			TdrMishndl.code.setOper(operText.getText());
			TdrMishndl.code.setPol(polText.getText());
			TdrMishndl.code.setPod(podText.getText());
			TdrMishndl.code.setSztp(tpszText.getText());
			TdrMishndl.code.setPosition(positionText.getText());
			TdrMishndl.code.setWeight(weightText.getText());
			if (!countingAtTotalButton.getSelection()) {
				TdrMishndl.code.setPor("");
			} else {
				TdrMishndl.code.setPor("C");
			}
		}
	}
}
