/*
 * Callback interface notified with an SWTCalendarEvent when a calendar's date changes.
 */
package com.evratia.client.edi.ui.dialog.component.swtcalendar;

import org.eclipse.swt.internal.SWTEventListener;

/**
 * 달력 이벤트 인터페이스
 * 
 */
public interface SWTCalendarListener extends SWTEventListener {
	public void dateChanged(SWTCalendarEvent event);
}
