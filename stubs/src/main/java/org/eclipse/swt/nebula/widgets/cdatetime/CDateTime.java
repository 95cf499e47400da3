/*
 * Stand-in for the Nebula CDateTime date field of its pre-2008 package
 * (org.eclipse.swt.nebula.widgets.cdatetime.CDateTime), which no registry serves. Written from its one
 * caller: a composite holding an SWT DateTime drop-down date field whose day is read and set as a Date.
 */
package org.eclipse.swt.nebula.widgets.cdatetime;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

public class CDateTime extends Composite {

	private final DateTime date;

	/** The style is the caller's CDateTime style; the field is always a bordered drop-down date. */
	public CDateTime(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		date = new DateTime(this, SWT.DATE | SWT.MEDIUM | SWT.DROP_DOWN | SWT.BORDER);
	}

	public Date getSelection() {
		checkWidget();
		Calendar calendar = Calendar.getInstance();
		// The time of day is dropped: the Date is midnight of the field's day in the default zone,
		// while Nebula's CDateTime returns the time it holds.
		calendar.clear();
		calendar.set(date.getYear(), date.getMonth(), date.getDay());
		return calendar.getTime();
	}

	public void setSelection(Date selection) {
		checkWidget();
		if (selection == null) return;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(selection);
		date.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		date.setFont(font);
	}

	@Override
	public void setForeground(Color color) {
		super.setForeground(color);
		date.setForeground(color);
	}
}
