/*
 * Reuses the schedule property dialog as it is, apart from a shorter initial window of 280 by 195
 * pixels.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.ceditor.ui.dialog.SchedulePropertyDialog;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class SimulationScheduleDialog  extends SchedulePropertyDialog {



	public SimulationScheduleDialog(Shell parentShell)
	{	super(parentShell);
		
	}
	
	@Override
	protected Point getInitialSize()
	{	return new Point(280, 195);
	}
	

}
