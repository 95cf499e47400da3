/*
 * Builds a dialog that e-mails a file to a trading partner. The caller passes the file's absolute
 * path, which is shown read-only as the attachment; the user picks a partner, edits the subject
 * and body, and presses Send. Widgets are placed with absolute bounds in a container without a
 * layout. initializeComponent then fills the partner combo from the shared PartnerListDTO and
 * creates the message boxes, and addListener links partner selection to the read-only receiver
 * field. On Send, buttonPressed reads the SMTP settings from the plugin preference store and
 * splits the attachment path into directory and file name in a MailDTO. It then sends the message
 * through MailSender, shows a success message and closes.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.controller.MailSender;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.preferences.IEdiPreferences;
import com.evratia.client.edi.ui.model.PartnerListDTO;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.edi.domain.ContactDTO;
import com.evratia.server.edi.domain.MailDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.io.File;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MailClientDialog extends Dialog {

	/**
	 * Created once in initializeComponent with the dialog shell as parent; null until the dialog
	 * area is built.
	 */
	MessageBox infoBox = null;
	MessageBox errorBox = null;
	private Combo partnerComb;
	private Label partnerLbl;
	private Text contentTxt;
	private Text attachmentTxt;
	private Text subjectTxt;
	private Text receiverTxt;
	/**
	 * Absolute path given to the constructor, copied into attachmentTxt when the dialog area is
	 * built.
	 */
	private String attachedFilePath = null;
	 
	public MailClientDialog(Shell parentShell, String absoluteFilePath) {
		super(parentShell);
		this.attachedFilePath = absoluteFilePath;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With no layout, each child below must get explicit bounds, otherwise it stays at zero
		// size.
		container.setLayout(null);
		
		Label ftpServerLbl = new Label(container, SWT.RIGHT);
		ftpServerLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		ftpServerLbl.setBounds(10, 59, 62, 12);
		ftpServerLbl.setText("To : ");

		// Read-only; only the partner selection listener writes the receiver address.
		receiverTxt = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		receiverTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		receiverTxt.setBounds(74, 55, 156, 20);
		
		Label subjectLbl = new Label(container, SWT.RIGHT);
		subjectLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		subjectLbl.setBounds(10, 89, 62, 12);
		subjectLbl.setText("Subject : ");

		subjectTxt = new Text(container, SWT.BORDER);
		subjectTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		subjectTxt.setBounds(74, 85, 371, 20);

		Label attachmentLbl = new Label(container, SWT.RIGHT);
		attachmentLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		attachmentLbl.setBounds(10, 307, 75, 12);
		attachmentLbl.setText("Attachment : ");

		attachmentTxt = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		attachmentTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		attachmentTxt.setBounds(89, 303, 356, 20);

		// Horizontal separator line between the partner row and the mail fields.
		Label label = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		label.setBounds(10, 40, 435, 12);
		
		contentTxt = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		contentTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		contentTxt.setBounds(10, 117, 435, 164);
		
		partnerLbl = new Label(container, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		partnerLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		partnerLbl.setBounds(10, 21, 99, 12);
		partnerLbl.setText("Trading Partner : ");
		
		// Read-only, so after a selection its text is always one of the partner ids set in
		// initializeComponent.
		partnerComb = new Combo(container, SWT.READ_ONLY);
		partnerComb.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		partnerComb.setBounds(110, 17, 112, 20);
		
		// Must run after the widgets above exist, because both methods use the combo and text
		// fields.
		initializeComponent();
		addListener();
		return container;
	}

	private void initializeComponent() {
		// The combo items are the shared list's partner ids, which the selection listener later
		// uses as lookup keys.
		PartnerListDTO partnerModel = PartnerListDTO.getInstance();
		partnerComb.setItems(partnerModel.getPartnerIds());
		// buttonPressed reads the path back from this field, not from attachedFilePath.
		attachmentTxt.setText(attachedFilePath);
		
		// getShell() already returns the dialog's shell here, because the dialog area is built
		// after the shell is created.
		infoBox = new MessageBox(getShell(),  SWT.ICON_INFORMATION | SWT.OK);
		errorBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
	}

	private void addListener() {
		Listener listener = new Listener() {
			public void handleEvent(Event e) {
				TradingPartnerDTO partnerDTO = null;
				switch (e.type) {
				case SWT.Selection:
					// Fill the receiver with the first contact's e-mail of the selected partner
					if(e.widget == partnerComb) {
						// The combo text is the selected partner id, used as the key into the
						// shared partner list.
						partnerDTO = PartnerListDTO.getInstance().getPartner(partnerComb.getText());
						List contactList = partnerDTO.getContactList();
						// Stays empty when the partner has no contacts, so the receiver field is
						// cleared instead of keeping an earlier partner's address.
						String address = "";
						if(contactList.size() > 0) {
							// Raw List, so the element is cast; only the first contact is used
							// even when there are several.
							ContactDTO dto = (ContactDTO)contactList.get(0);
							address = dto.email;
						}
						receiverTxt.setText(address);
					}
					break;
				}
			}
		};
		
		partnerComb.addListener(SWT.Selection, listener);
		
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Send uses OK_ID; any other button, including Cancel, goes to the default handling.
		if (buttonId == IDialogConstants.OK_ID) {
			// SMTP host, user and password are read at send time, so preference changes made while
			// the dialog is open are picked up.
			IPreferenceStore store = Activator.getDefault().getPreferences();
			String smtpHost 	= store.getString(IEdiPreferences.SMTP_HOST);
			String user 		= store.getString(IEdiPreferences.SMTP_USER);
			String password 	= store.getString(IEdiPreferences.SMTP_PASSWORD);
			MailSender sender 	= new MailSender(smtpHost, user, password);
			String absoluteFilePath = attachmentTxt.getText();
			
			// Example with a slash separator: /data/out/a.edi gives index 9, so filePath is
			// /data/out and fileName is a.edi.
			int fnameIndex = absoluteFilePath.lastIndexOf(File.separator);
			MailDTO mailDTO = new MailDTO();
			mailDTO.sender 		= "sender@mail.example";
			mailDTO.receiver 	= receiverTxt.getText();
			mailDTO.title 		= subjectTxt.getText();
			mailDTO.contents 	= contentTxt.getText();
			mailDTO.filePath	= absoluteFilePath.substring(0, fnameIndex);  
			mailDTO.fileName 	= absoluteFilePath.substring(fnameIndex + 1);
			sender.send(mailDTO);
			// The success message appears after send returns, and close() then disposes the dialog
			// directly.
			infoBox.setMessage(EDIMessages.getString("edi.general.success"));
			infoBox.open();
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Send is created with OK_ID as the default button, so pressing Enter in a single-line
		// field can start sending.
		createButton(parent, IDialogConstants.OK_ID, "Send", true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed pixel size chosen to fit the absolute bounds above, whose widest controls end at x
		// 445.
		return new Point(463, 418);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Send EDI File By EMail");
	}
	
	
}
