/*
 * Makes the six palette dialog shells fully transparent by setting each one's alpha to 0. The
 * shells stay open but cannot be seen. Each shell is checked with isDisposed first, so a palette
 * the user already closed is skipped.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;

public class ActionHandlerPaletteHide extends AbstractHandler implements IHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Each getter must return a Shell object, because isDisposed is called on it with no null
		// check.
		Shell port = Activator.getPortDialog();
		Shell PlanningMode = Activator.getPlanningModeDialog();
		Shell ContainerSize = Activator.getContainerSizeDialog();
		Shell CargoType = Activator.getCargoTypeDialog();
		Shell ContainerType = Activator.getContainerTypeDialog();
		Shell WeightGroup = Activator.getWeightGroupDialog();
	
		if(!port.isDisposed()){port.setAlpha(0); }
		if(!PlanningMode.isDisposed()){PlanningMode.setAlpha(0); }
		if(!ContainerSize.isDisposed()){ContainerSize.setAlpha(0); }
		if(!CargoType.isDisposed()){CargoType.setAlpha(0); }
		if(!ContainerType.isDisposed()){ContainerType.setAlpha(0); }
		if(!WeightGroup.isDisposed()){WeightGroup.setAlpha(0); }
		return null;
	}
}
