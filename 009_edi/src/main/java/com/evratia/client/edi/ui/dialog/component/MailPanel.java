/*
 * A modal mail form for sending an EDI file. The setters store the addresses, subject and body
 * before open. open builds a new shell each time, fills its fields from those values and returns
 * at once, leaving the caller's event loop to run the form. Send builds a mailto: address from
 * whatever the fields hold when it is pressed, hands it to the desktop's program, then closes the
 * form.
 */
package com.evratia.client.edi.ui.dialog.component;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A small mail form (to, subject, body) for the contacts of a trading partner. "Send" hands the
 * message to the desktop's mail program as a mailto: address.
 */
public class MailPanel {

	private final Shell parent;

	private final int style;

	/**
	 * Starts empty so open works without setAddressList, which leaves the To field blank.
	 */
	private List addressList = new ArrayList();

	private String subject = "";

	private String body = "";

	public MailPanel(Shell parent, int style) {
		this.parent = parent;
		this.style = style;
	}

	public void setAddressList(List addressList) {
		this.addressList = addressList;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void open() {
		// The caller's style bits are added to the dialog trim, modal and resize bits.
		final Shell shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE | style);
		shell.setText("Send EDI file by E-Mail");
		shell.setLayout(new GridLayout(2, false));
		new Label(shell, SWT.NONE).setText("To : ");
		final Text toTxt = new Text(shell, SWT.BORDER);
		toTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		StringBuilder to = new StringBuilder();
		// Each address goes through string conversion and is joined with ';', e.g. [a@x, b@y]
		// gives "a@x;b@y".
		for (Object address : addressList) {
			if (to.length() > 0) to.append(';');
			to.append(address);
		}
		toTxt.setText(to.toString());
		new Label(shell, SWT.NONE).setText("Subject : ");
		final Text subjectTxt = new Text(shell, SWT.BORDER);
		subjectTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		subjectTxt.setText(subject);
		final Text bodyTxt = new Text(shell, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		bodyTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		bodyTxt.setText(body);
		Button sendBtn = new Button(shell, SWT.NONE);
		sendBtn.setText("Send");
		sendBtn.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 2, 1));
		sendBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// The semicolons become commas in the mailto address. URLEncoder writes a
					// space as '+', which a mail program would show as a plus, so '+' becomes %20:
					// "Bay plan" is sent as "Bay%20plan". A real '+' in the text is already %2B
					// and is not touched.
					Program.launch("mailto:" + toTxt.getText().replace(';', ',') + "?subject="
							+ URLEncoder.encode(subjectTxt.getText(), "UTF-8").replace("+", "%20") + "&body="
							+ URLEncoder.encode(bodyTxt.getText(), "UTF-8").replace("+", "%20"));
				} catch (UnsupportedEncodingException ex) {
					// UTF-8 is a charset every JVM has, so this is wrapped as an unchecked
					// exception and not declared.
					throw new RuntimeException(ex);
				}
				// The form closes once the launch returns, whatever the mail program then does.
				shell.close();
			}
		});
		shell.setSize(450, 320);
		shell.open();
	}
}
