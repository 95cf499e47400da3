/*
 * A date field with a drop-down button, both sharing one yyyy/MM/dd formatter. The field starts at
 * today. Each button press opens a fresh top-level shell under the composite that holds an
 * SWTCalendar preset from getCalendar, and every date change in it is formatted back into the
 * field. getCalendar reads the field back, so typed text and picked dates go through the same
 * format.
 */
package com.evratia.client.edi.ui.dialog.component;

import com.evratia.client.edi.ui.dialog.component.swtcalendar.SWTCalendar;
import com.evratia.client.edi.ui.dialog.component.swtcalendar.SWTCalendarEvent;
import com.evratia.client.edi.ui.dialog.component.swtcalendar.SWTCalendarListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A date field (yyyy/MM/dd) with a button that opens the SWTCalendar under it; a day picked there
 * is written into the field.
 */
public class CalendarComposite extends Composite {

	/**
	 * One formatter both writes and parses, so changing the pattern changes what is shown and what
	 * getCalendar accepts.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

	private final Text dateTxt;

	public CalendarComposite(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 1;
		setLayout(layout);
		dateTxt = new Text(this, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = 80;
		dateTxt.setLayoutData(data);
		dateTxt.setText(format.format(Calendar.getInstance().getTime()));
		Button button = new Button(this, SWT.ARROW | SWT.DOWN);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openCalendar();
			}
		});
		// Gives the composite its preferred size before any layout runs.
		setSize(computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	private void openCalendar() {
		Shell popup = new Shell(getShell(), SWT.ON_TOP | SWT.BORDER);
		popup.setLayout(new FillLayout());
		SWTCalendar calendar = new SWTCalendar(popup);
		calendar.setCalendar(getCalendar());
		calendar.addSWTCalendarListener(new SWTCalendarListener() {
			public void dateChanged(SWTCalendarEvent event) {
				// The listener can fire after the composite is gone, so a disposed field is
				// skipped.
				if (!dateTxt.isDisposed()) {
					dateTxt.setText(format.format(event.getCalendar().getTime()));
				}
			}
		});
		// toDisplay turns the composite's bottom-left corner into screen coordinates, so the popup
		// opens just under the field.
		Point location = toDisplay(0, getSize().y);
		popup.setLocation(location);
		popup.open();
	}

	/** The date in the field, or today when the field holds no valid date. */
	public Calendar getCalendar() {
		Calendar cal = Calendar.getInstance();
		try {
			// SimpleDateFormat is lenient by default, so an out-of-range day rolls over into the
			// next month instead of failing; only text that does not parse falls back to today.
			cal.setTime(format.parse(dateTxt.getText().trim()));
		} catch (ParseException e) {
			// keeps today
		}
		return cal;
	}

	public String getText() {
		return dateTxt.getText();
	}

	public void setText(String text) {
		dateTxt.setText(text);
	}
}
