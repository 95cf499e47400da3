/*
 * Lays out a date picker above a time picker, with OK and Cancel buttons to their right, all at
 * fixed pixel bounds.
 */
package com.evratia.client.report.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

public class DateComposite extends Composite {

	public DateComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		
		DateTime dateComp = new DateTime(this, SWT.NONE);
		dateComp.setBounds(0, 0, 100, 20);
		
		// The SWT.TIME style shows time fields. It is placed at y 22, just below the 20-pixel-high
		// date field.
		DateTime timeComp = new DateTime(this, SWT.TIME);
		timeComp.setBounds(0, 22, 100, 20);
		
		Button okButton = new Button(this, SWT.NONE);
		okButton.setText("OK");
		okButton.setBounds(106, 0, 46, 22);
		
		Button okButton_1 = new Button(this, SWT.NONE);
		okButton_1.setBounds(106, 22, 46, 22);
		okButton_1.setText("Cancel");

	}


}
