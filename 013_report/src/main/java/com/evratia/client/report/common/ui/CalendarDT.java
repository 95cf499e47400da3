/*
 * Pairs a CDateTime date picker with an SWT time widget showing hours and minutes, placed side by
 * side at fixed pixel bounds on a light blue background. Reads combine both widgets into one Date,
 * and the setters split a Date, epoch milliseconds or a "yyyy-MM-dd HH:mm:ss" string across them.
 */
package com.evratia.client.report.common.ui;

import com.evratia.client.widget.SWTResourceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.nebula.widgets.cdatetime.CDateTime;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

/**
 * <pre>
 * com.evratia.client.report.common.ui
 *    |_CalendarDT.java
 * 
 * </pre>
 */
public class CalendarDT extends Composite {

	private static Logger log = Logger.getLogger(CalendarDT.class);

	private String fontName = "Arial";

	private CDateTime dateDt;
	private DateTime timeDt;
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public CalendarDT(Composite parent, int style) {
		super(parent, style);
		setBackground(SWTResourceManager.getColor(200, 200, 255));
		
		dateDt = new CDateTime(this, 2097154);
		dateDt.setFont(SWTResourceManager.getFont(fontName, 9, SWT.NORMAL));
		// Fixed bounds are used instead of a layout: the date field spans x 2 to 90 and the time
		// field starts at 88, so the two overlap by two pixels.
		dateDt.setBounds(2, 1, 88, 18);
		dateDt.setForeground(SWTResourceManager.getColor(255, 255, 255));
		
		timeDt = new DateTime(this, SWT.TIME | SWT.SHORT);
		timeDt.setFont(SWTResourceManager.getFont(fontName, 8, SWT.NORMAL));
		timeDt.setBounds(88, 0, 86, 20);
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	public Date getDateTime()
	{
		// Starts from the current moment, so the fields not copied below, seconds and
		// milliseconds, come from the time of the call.
		Date date = new Date();
		date.setYear(dateDt.getSelection().getYear());
		date.setMonth(dateDt.getSelection().getMonth());
		date.setYear(dateDt.getSelection().getYear());
		date.setMonth(dateDt.getSelection().getMonth());
		date.setDate(dateDt.getSelection().getDate());
		// Hour and minute come only from the time widget, whatever time part the date picker's
		// selection holds.
		date.setHours(timeDt.getHours());
		date.setMinutes(timeDt.getMinutes());

		return date;
	}
	
	public void setDateTime(long date)
	{
		try {
			// The Date overload has no catch of its own, so any exception it raises is logged and
			// swallowed here.
			setDateTime(new Date(date));
		}catch(Exception err) {
			log.error(err);
		}
		
	}
	/**
	 * The string must begin with the pattern (any fraction after the seconds is ignored), or the
	 * error is only logged and the widgets keep their old values.
	 */
	public void setDateTime(String date)
	{
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date dateParse = formatter.parse(date);
			
			dateDt.setSelection(dateParse);
			timeDt.setHours(dateParse.getHours());
			timeDt.setMinutes(dateParse.getMinutes());
			timeDt.setSeconds(dateParse.getSeconds());
		}catch(Exception err) {
			log.error(err);
			
		}
		
	}
	public void setDateTime(Date date)
	{
		// Unlike the other two setters, this one catches nothing, so its exceptions reach the
		// caller unless it came through the long overload.
		dateDt.setSelection(date);
		timeDt.setHours(date.getHours());
		timeDt.setMinutes(date.getMinutes());
	}
}
