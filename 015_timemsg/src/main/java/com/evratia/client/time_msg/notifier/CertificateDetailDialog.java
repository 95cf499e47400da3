/*
 * Shows certificate details in a modal JFace dialog with five read-only text fields and one OK
 * button. createDialogArea builds an eight-column grid in which every row's spans add up to eight.
 * setDetailInformation fills the fields from a list in the order getCertInfo produces: operator
 * code, start, end, validity and key. The fields exist only after JFace has called
 * createDialogArea, so the list must be set after the dialog is created.
 */
package com.evratia.client.time_msg.notifier;

import com.evratia.client.time_msg.cache.ColorCache;
import com.evratia.client.time_msg.cache.ImageCache;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CertificateDetailDialog extends Dialog  {

	private Text text_oprCd = null;
	private Text text_stDt = null;
	private Text text_enDt = null;
	private Text text_serLf = null;
	private Text text_authKey = null;	
	
	public CertificateDetailDialog(Shell parentShell) {
		super(parentShell);
	}

	protected Control createDialogArea(Composite parent) {
		
		setDefaultImage(ImageCache.getImage("icons/standalone.png"));
		Composite container = (Composite) super.createDialogArea(parent);
		// Eight columns: the operator row uses label 2 + text 1 + five fillers, and the date row
		// uses 2 + 1 + 1 + 1 + 1 + 1 + 1.
		container.setLayout(new GridLayout(8, false));
		
		
		Label label_oprCd = new Label(container, SWT.NONE);
		GridData gd_label_oprCd = new GridData(SWT.RIGHT, SWT.CENTER, true, false, 2, 1);
		gd_label_oprCd.widthHint = 94;
		label_oprCd.setLayoutData(gd_label_oprCd);
		label_oprCd.setText("Operator Code :");
		
		text_oprCd = new Text(container, SWT.BORDER | SWT.CENTER);
		text_oprCd.setEditable(false);
		// The grey background, together with setEditable(false), marks each field as display-only.
		text_oprCd.setBackground(ColorCache.getColor(240, 240, 240));
		text_oprCd.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		
		// Empty labels fill the operator row's remaining five cells so the separator starts on a
		// new row.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Label label = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);		
		// Spanning all eight columns draws the separator across the full width.
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1));
		
		Label label_stDt = new Label(container, SWT.NONE);
		label_stDt.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
		label_stDt.setText("Start : ");
		
		text_stDt = new Text(container, SWT.BORDER | SWT.CENTER);
		text_stDt.setBackground(ColorCache.getColor(240, 240, 240));
		text_stDt.setEditable(false);
		GridData gd_text_stDt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_stDt.widthHint = 100;
		text_stDt.setLayoutData(gd_text_stDt);
		
		// Occupies a single cell between the start and end fields.
		Label label_init_1 = new Label(container, SWT.NONE);
		label_init_1.setText("  ~  ");
		
		Label label_enDt = new Label(container, SWT.NONE);
		label_enDt.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_enDt.setText("End : ");
		
		text_enDt = new Text(container, SWT.BORDER | SWT.CENTER);
		text_enDt.setBackground(ColorCache.getColor(240, 240, 240));
		text_enDt.setEditable(false);
		GridData gd_text_enDt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_enDt.widthHint = 100;
		text_enDt.setLayoutData(gd_text_enDt);
		
		Label label_serLf = new Label(container, SWT.NONE);
		label_serLf.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_serLf.setText("Certificate Validity : ");
		
		text_serLf = new Text(container, SWT.BORDER | SWT.RIGHT);
		text_serLf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		text_serLf.setBackground(ColorCache.getColor(240, 240, 240));
		text_serLf.setEditable(false);
		
		// Key row: label spans 2 and the text spans the other 6, so long keys get the widest
		// field.
		Label label_authKey = new Label(container, SWT.NONE);
		label_authKey.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
		label_authKey.setText("Authentication Key : ");
		
		text_authKey = new Text(container, SWT.BORDER | SWT.LEFT);
		text_authKey.setBackground(ColorCache.getColor(240, 240, 240));
		text_authKey.setEditable(false);
		text_authKey.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 6, 1));
		
		// Focus goes to the shell rather than a text field, so no field shows a caret on open.
		parent.getShell().setFocus();
		
		return container;
	}
	
	/**
	 * Replaces JFace's default OK and Cancel pair; OK_ID closes the dialog with the OK return
	 * code.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// only an OK button
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels; it is not computed from the content.
		return new Point(480, 180);
	}

	@Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Certificate Detail Information");
        // The title bar icon is a different image from the default image set in createDialogArea.
        newShell.setImage(ImageCache.getImage("icons/logo_16.png"));        
    }

	@Override
    protected void setShellStyle(int newShellStyle) {
        // Ignores the requested style and always uses CLOSE with APPLICATION_MODAL, so the dialog
        // blocks the application's other windows and has no resize or maximize.
        super.setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL);
    }  
	
	/**
	 * Needs at least five entries, or List.get throws; calling it before the dialog area exists
	 * fails on the null text fields.
	 */
	public void setDetailInformation(List<String> msgList) {
				
		text_oprCd.setText(msgList.get(0));
		text_stDt.setText(msgList.get(1));
		text_enDt.setText(msgList.get(2));
		text_serLf.setText(msgList.get(3));
		text_authKey.setText(msgList.get(4));
	}
}
