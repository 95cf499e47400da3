/*
 * Collects a user ID, password, e-mail, validity days and description, logs the user in through
 * PlanManagerServer, and submits a certificate request through AuthorManagerServer. Typing in the
 * e-mail, validity or description field runs isCheck. isCheck logs in once ID and password are
 * both present, caches the User, and enables OK only when every field is non-blank. Editing the ID
 * or password discards the cached User. Pressing OK copies the field texts into EMAIL, ServiceLife
 * and Remark, then the request listener builds a parameter map, checks for a duplicate request and
 * inserts it.
 */
package com.evratia.client.time_msg.notifier;

import com.evratia.client.core.service.auth.AuthorManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.time_msg.cache.CertificateUtil;
import com.evratia.client.time_msg.cache.ImageCache;
import com.evratia.server.plan.domain.User;

import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CertificateRequestDialog extends Dialog {
	
	private Text text_ID			= null; //ID 
	private Text text_PWD			= null; //PWD
	private Text text_EMAIL			= null; //EMAIL
	private Text text_ServiceLife	= null; //Certificate validity
	private Text text_Remark		= null; //Description 
	private Button button_ok		= null; //OK 
	
	/**
	 * Copied from the text fields by saveInput when OK is pressed, and null until then.
	 */
	private String EMAIL			= null; //EMAIL
	private String ServiceLife		= null; //Certificate validity
	private String Remark			= null; //Description
	
	/**
	 * Set by a successful login in isCheck and cleared by any edit of the ID or password; the OK
	 * handler reads its ID and group ID.
	 */
	private User user				= null; //User Object
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public CertificateRequestDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		// Four columns: ID and password share the first row, a separator spans all four, e-mail
		// and validity share the next row, and the description field takes the three columns after
		// its label.
		container.setLayout(new GridLayout(4, false));
		
		Label label_ID = new Label(container, SWT.NONE);
		label_ID.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_ID.setText("ID");
		
		text_ID = new Text(container, SWT.BORDER);
		text_ID.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Any change to the ID drops the cached login, so the next isCheck logs in again
				// with the new values.
				user = null;
			}
		});
		GridData gd_text_ID = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_ID.widthHint = 136;
		text_ID.setLayoutData(gd_text_ID);
		text_ID.setTextLimit(15); //Enter 15 characters
		
		Label label_PWD = new Label(container, SWT.NONE);
		label_PWD.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_PWD.setText("Password");
		
		text_PWD = new Text(container, SWT.BORDER | SWT.PASSWORD);
		text_PWD.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				user = null;
			}
		});
		text_PWD.setTextLimit(12); // Enter 12 characters
		text_PWD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_line_1 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_line_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		
		Label label_EMAIL = new Label(container, SWT.NONE);
		label_EMAIL.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_EMAIL.setText("E-mail");
		
		text_EMAIL = new Text(container, SWT.BORDER);
		text_EMAIL.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Only the e-mail, validity and description fields trigger validation, so the
				// login runs when the user moves on to them after entering an ID and password.
				isCheck();
			}
		});
		text_EMAIL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_EMAIL.setTextLimit(45); //Enter 45 characters

		Label label_ServiceLife = new Label(container, SWT.NONE);
		label_ServiceLife.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_ServiceLife.setText("Certificate Validity");
		
		text_ServiceLife = new Text(container, SWT.BORDER | SWT.RIGHT);
		// Validity starts at 7 and the field is disabled, so the user cannot change it; it still
		// counts as filled in isCheck.
		text_ServiceLife.setText("7");
		text_ServiceLife.setEnabled(false);
		text_ServiceLife.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				isCheck();
			}
		});
		text_ServiceLife.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Rejects any insertion that contains a non-digit, so typing 'a' is blocked while
				// '12' is kept; deletions pass because their text is empty.
				e.doit = e.text.matches("[\\d]*");
			}
		});
		text_ServiceLife.setTextLimit(5); //Enter 5 characters
		text_ServiceLife.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_Remark = new Label(container, SWT.NONE);
		label_Remark.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		label_Remark.setText("Description");
		
		text_Remark = new Text(container, SWT.BORDER | SWT.MULTI);
		text_Remark.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				isCheck();
			}
		});
		text_Remark.setTextLimit(470); //Enter 470 characters
		// Spans the three remaining columns and grows vertically to take up the rest of the
		// dialog.
		text_Remark.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// createButton also registers the JFace listener that calls okPressed and so saveInput;
		// that listener is added first and runs before the one below, so EMAIL, ServiceLife and
		// Remark are filled by the time the map is built.
		button_ok =  createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		button_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Default selection, such as pressing Enter, sends the same request.
				widgetSelected(e);
			}
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				CertificateUtil util = new CertificateUtil();
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("HDD_SER_ID", util.HDD_SER_ID); 	// Hard Disk
					map.put("USR_SER_ID", "");
					// user is set only by a successful login in isCheck, and OK becomes enabled
					// only after that login.
					map.put("USR_ID", user.getId()); 			// User ID 
					map.put("GRP_ID", user.getGroupId()); 		// Group ID
					map.put("EML_ID", EMAIL); 					// E-mail
					map.put("CALL_FLG", "R"); 	    			// Certificate Request & Order Flag
					map.put("CERT_DSCE", Remark); 				// Description
					map.put("CERT_DT_VAR", ServiceLife); 		// Term of this valid certificate
					map.put("DELT_FLG", "N"); 					// Validity & Invalidity
					map.put("CRE_USR_ID", user.getId());
					map.put("CRE_DT", new Date());
					map.put("UPD_USR_ID", "");
					map.put("UPD_DT", "");
					
					// Duplicated or not : Certificate Request		
					String nChk = AuthorManagerServer.getInstance().selectCertDetailDupCount(map);
					if (nChk.equals("0")) {
						// Certificate Requests Setting Information
						AuthorManagerServer.getInstance().insertCertDetail(map);
						
						MessageDialog.openInformation(getShell(), "OPUS Stowage[Standalone] - Certificate", "Completion of the transfer - Request has been completed.");
					} else {
						MessageDialog.openWarning(getShell(), "OPUS Stowage[Standalone] - Certificate", "Request exists - Contact your administrator.");
					}
				} catch (Exception eLog) {
					// Server and other failures are only printed, and the user sees no message.
					eLog.printStackTrace();
				}
			}
		});
		// Stays disabled until isCheck finds every field filled and the login has succeeded.
		button_ok.setEnabled(false); // OK Block- Request Button
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(450, 300);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Request a Certificate");
		newShell.setImage(ImageCache.getImage("icons/logo_16.png"));
	}
	
	@Override
	protected void setShellStyle(int newShellStyle) {
		// The requested style is ignored: the dialog always gets a close button and blocks the
		// whole application.
		super.setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL);
	}
	
	@Override
	protected void okPressed() {
		// Must run before super.okPressed closes the dialog and disposes the text widgets.
		saveInput();
		super.okPressed();
	}
	
	/**
	 *  Request Certificate Information Store
	 */
	private void saveInput() {
		EMAIL 			= text_EMAIL.getText();  		// E-Mail
		ServiceLife 	= text_ServiceLife.getText(); 	// Certificate Validity
		Remark	 		= text_Remark.getText(); 		// Description
	}
	
	/**
	 * Validates the input, logs the user in once ID and password are given,
	 * and enables the OK button when everything is filled in.
	 */
	private void isCheck() {
		boolean isCheck = true;
		
		// Validation fails when the ID or the password is blank after trimming.
		if (text_ID.getText().trim().length() == 0) {
			isCheck	= false;
		} else if (text_PWD.getText().trim().length() == 0) {
			isCheck	= false;
		}
		
		if (!(text_ID.getText().trim().length() == 0) && !(text_PWD.getText().trim().length() == 0)) {
			// Logs in only when no User is cached, so later edits to the other fields do not reach
			// the server again.
			if (user == null) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("userId", text_ID.getText());
				map.put("password", text_PWD.getText());
				
				user = PlanManagerServer.getInstance().login(map);
				
				// On failure the ID text is selected for retyping; user stays null, so the next
				// edit of a validated field tries the login again.
				if (user == null) {
					MessageDialog.openWarning(getShell(), "OPUS Stowage[Standalone] - Certificate", "The user ID or password is incorrect.");
					text_ID.selectAll();
					text_ID.setFocus();
					isCheck = false;
				} else {
					// Freezing the ID and password keeps the cached User matching what is shown on
					// screen.
					text_ID.setEditable(false);
					text_PWD.setEditable(false);
				}
			}
		}
		
		// Blank means empty after trimming, so a field holding only spaces counts as missing.
		if (text_EMAIL.getText().trim().length() == 0) {
			isCheck	= false;
		} else if (text_ServiceLife.getText().trim().length() == 0) {
			isCheck	= false;
		} else if (text_Remark.getText().trim().length() == 0) {
			isCheck = false;
		}
		
		button_ok.setEnabled(isCheck);
	}

}
