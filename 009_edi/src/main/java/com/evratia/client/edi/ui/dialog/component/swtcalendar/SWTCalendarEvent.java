/*
 * Carries the chooser that changed and its date to SWTCalendarListener.dateChanged.
 */
package com.evratia.client.edi.ui.dialog.component.swtcalendar;

import java.util.Calendar;
import java.util.EventObject;

/**
 * Date change of the day chooser: the chooser that changed and a copy of its new date.
 */
public class SWTCalendarEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Calendar calendar;

	public SWTCalendarEvent(Object source, Calendar calendar) {
		super(source);
		this.calendar = calendar;
	}

	public Calendar getCalendar() {
		// A clone is handed out because the day chooser passes in its own calendar, so a listener
		// cannot change the chooser's date through it.
		return (Calendar) calendar.clone();
	}
}
