/*
 * Row wrapper holding one VslSchedule for the schedule label provider and sorter; it stays null
 * until setSchedule runs.
 */
package com.evratia.client.plan.file.ui.viewer;

import clt.oasis.server.code.model.VslSchedule;

import com.evratia.client.common.viewer.AbstractTableModel;

/**
 * Table Model for vessel schedules
 */
public class ScheduleTableModel extends AbstractTableModel {
	private VslSchedule schedule;

	public VslSchedule getSchedule() {
		return schedule;
	}

	public void setSchedule(VslSchedule schedule) {
		this.schedule = schedule;
	}
}
