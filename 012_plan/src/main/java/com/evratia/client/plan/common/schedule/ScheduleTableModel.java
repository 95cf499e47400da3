/*
 * Row wrapper holding one VslSchedule for ScheduleTableLabelProvider to read; the schedule stays
 * null until setSchedule.
 */
package com.evratia.client.plan.common.schedule;

import com.evratia.client.common.viewer.AbstractTableModel;
import com.evratia.server.code.domain.VslSchedule;

public class ScheduleTableModel extends AbstractTableModel {
     private VslSchedule schedule;

	public VslSchedule getSchedule(){
		return this.schedule;
	}

	public void setSchedule(VslSchedule schedule){
		this.schedule = schedule;
	}
}
