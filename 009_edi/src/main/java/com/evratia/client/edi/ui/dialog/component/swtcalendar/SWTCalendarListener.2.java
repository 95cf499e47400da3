package com.evratia.client.edi.ui.dialog.component.swtcalendar;

import org.eclipse.swt.internal.SWTEventListener;

/**
 * Receives date changes from the day chooser; register it through
 * SWTCalendar.addSWTCalendarListener.
 */
public interface SWTCalendarListener extends SWTEventListener {
    public void dateChanged(SWTCalendarEvent event);
}
