/*
 * Each constant carries an SWT icon constant, which NotifierDialog turns into a system image.
 */
package com.evratia.client.time_msg.notifier;

import org.eclipse.swt.SWT;

/**
 * Kind of a notification, with the system icon it shows.
 */
public enum NotificationType {

	SUCCESS(SWT.ICON_INFORMATION),
	ERROR(SWT.ICON_ERROR);

	private int icon;

	private NotificationType(int icon) {
		this.icon = icon;
	}

	public int getIcon() {
		return icon;
	}
}
