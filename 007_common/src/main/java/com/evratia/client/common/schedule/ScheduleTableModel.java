/*
 * Wraps one VslSchedule as a table row; the label provider and sorter read it back through
 * getSchedule.
 */
package com.evratia.client.common.schedule;

import com.evratia.client.common.viewer.AbstractTableModel;
import com.evratia.server.code.domain.VslSchedule;

public class ScheduleTableModel extends AbstractTableModel {

	private VslSchedule schedule;

	public VslSchedule getSchedule() {
		return schedule;
	}
	public void setSchedule(VslSchedule schedule) {
		this.schedule = schedule;
	}



}
