/*
 * Dialog that lets the user edit the key fields of a bay plan (vessel code, voyage, direction,
 * port and call indicator) and saves them as the export plan key in the shared Session. Widgets
 * are placed at absolute bounds and prefilled from the BayPlanDTO passed in, which is only read.
 * On OK the five texts are copied into Session.getInstance().planKeyForExport and the dialog
 * closes. Cancel leaves the session untouched.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.edi.domain.BayPlanDTO;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class EditVoyage extends Dialog {

	/**
	 * Source of the initial field values; Text.setText rejects null, so each value read from it
	 * below must be a non-null string.
	 */
	private BayPlanDTO bayplan;
	private Text vesselText;
	private Text voyageText;
	private Text directionText;
	private Text portText;
	private Text callText;

	public EditVoyage(Shell parentShell, BayPlanDTO bayplanDto) {
		super(parentShell);
		this.bayplan = bayplanDto;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With no layout manager, every control needs explicit setBounds. Rows sit at y 10, 39,
		// 68, 97 and 126, 29 pixels apart, with labels at x 10 and texts at x 87.
		container.setLayout(null);

		CLabel voyageLabel_1 = new CLabel(container, SWT.BORDER | SWT.CENTER);
		voyageLabel_1.setBounds(10, 10, 71, 23);
		voyageLabel_1.setForeground(ResourceManager.getColor(255, 255, 255));
		voyageLabel_1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		voyageLabel_1.setBackground(ResourceManager.getColor(128, 128, 128));
		voyageLabel_1.setText("Vessel");

		vesselText = new Text(container, SWT.BORDER);
		vesselText.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// Uppercases and trims only when focus leaves the field, so a value still being
				// edited when Enter triggers the default OK button is copied exactly as typed.
				vesselText.setText(vesselText.getText().toUpperCase().trim());
			}
		});
		vesselText.setFont(ResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		vesselText.setBounds(87, 10, 117, 25);
		// Caps typing at four characters; the voyage, direction, port and call fields below use
		// limits of 20, 1, 5 and 2.
		vesselText.setTextLimit(4);
		vesselText.setText(bayplan.getVslCd());
		

		CLabel voyageLabel = new CLabel(container, SWT.BORDER | SWT.CENTER);
		voyageLabel.setBounds(10, 39, 71, 23);
		voyageLabel.setForeground(ResourceManager.getColor(255, 255, 255));
		voyageLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		voyageLabel.setBackground(ResourceManager.getColor(128, 128, 128));
		voyageLabel.setText("Voyage");

		voyageText = new Text(container, SWT.BORDER);
		voyageText.setFont(ResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		voyageText.setTextLimit(20);
		voyageText.setBounds(87, 39, 117, 25);
		voyageText.setText(bayplan.getVoyNo());

		CLabel dirLabel = new CLabel(container, SWT.BORDER | SWT.CENTER);
		dirLabel.setBounds(10, 68, 71, 23);
		dirLabel.setForeground(ResourceManager.getColor(255, 255, 255));
		dirLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		dirLabel.setBackground(ResourceManager.getColor(128, 128, 128));
		dirLabel.setText("Direction");

		directionText = new Text(container, SWT.BORDER);
		directionText.setFont(ResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		directionText.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// Uppercased like the vessel code, but not trimmed.
				directionText.setText(directionText.getText().toUpperCase());
			}
		});
		directionText.setTextLimit(1);
		directionText.setBounds(87, 68, 117, 25);
		directionText.setText(bayplan.dirCd);
		
		CLabel lblPort = new CLabel(container, SWT.BORDER | SWT.CENTER);
		lblPort.setText("Port");
		lblPort.setForeground(SWTResourceManager.getColor(255, 255, 255));
		lblPort.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		lblPort.setBackground(SWTResourceManager.getColor(128, 128, 128));
		lblPort.setBounds(10, 97, 71, 23);
		
		CLabel lblIndicator = new CLabel(container, SWT.BORDER | SWT.CENTER);
		lblIndicator.setText("Indicator");
		lblIndicator.setForeground(SWTResourceManager.getColor(255, 255, 255));
		lblIndicator.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		lblIndicator.setBackground(SWTResourceManager.getColor(128, 128, 128));
		lblIndicator.setBounds(10, 126, 71, 23);
		
		portText = new Text(container, SWT.BORDER);
		portText.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				portText.setText(portText.getText().toUpperCase());
			}
		});
		portText.setTextLimit(5);
		portText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		portText.setBounds(87, 97, 117, 25);
		portText.setText(bayplan.getPortCd());
		
		callText = new Text(container, SWT.BORDER);
		callText.setTextLimit(2);
		callText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		callText.setBounds(87, 126, 117, 25);
		callText.setText(bayplan.getCallInd());

		return container;
	}

	/**
	 * Keeps only the digits of item, treating null as empty, and left-pads a shorter result with
	 * zeros. For example, "V12a3" with length 4 becomes "123" and then "0123".
	 */
	private String getFourNumber(String item, int length) {
		String str = item;
		if (str == null) {
			str = "";
		}
		str = str.replaceAll("\\D", "");
		if (str.length() > length) {
			str.substring((str.length() - length), length);
		}
		// Each pass prepends one zero, so the loop runs length minus the digit count times and
		// does nothing when the digits already fill the length.
		for (int i=str.length(); i<length; i++) {
			str = "0" + str;
		}
		return str;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Sized to fit the five fixed rows above the button bar.
		return new Point(222, 225);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Edit Voyage");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (IDialogConstants.OK_ID == buttonId) {
			Session session = Session.getInstance();
			// Values are written as typed, with no check on length or content beyond the text
			// limits. Any code that reads planKeyForExport sees them once this dialog returns.
			session.planKeyForExport.vslCd = this.vesselText.getText();
			session.planKeyForExport.voyNo = this.voyageText.getText();
			session.planKeyForExport.dirCd = this.directionText.getText();
			session.planKeyForExport.port = this.portText.getText();
			session.planKeyForExport.indicator = this.callText.getText();
			
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	}

}
