/*
 * Toggles the six palette dialog shells between invisible and visible, using the shared
 * Activator.isPaletteShown flag. When the flag is true, every live shell gets alpha 0 and the flag
 * becomes false. Otherwise every live shell gets alpha 255 and the flag becomes true. Shells stay
 * open either way, and disposed ones are skipped.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;

public class ActionHandlerPaletteShow extends AbstractHandler implements IHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The flag holds the last state this handler set, so two runs in a row bring the palettes
		// back to where they began.
		if (Activator.isPaletteShown) {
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
				Activator.isPaletteShown = false;
			
		}else{
			
			
			Shell port = Activator.getPortDialog();
			Shell PlanningMode = Activator.getPlanningModeDialog();
			Shell ContainerSize = Activator.getContainerSizeDialog();
			Shell CargoType = Activator.getCargoTypeDialog();
			Shell ContainerType = Activator.getContainerTypeDialog();
			Shell WeightGroup = Activator.getWeightGroupDialog();
		
			// 255 is the highest SWT alpha, so these shells become fully opaque again.
			if(!port.isDisposed()){port.setAlpha(255); }
			if(!PlanningMode.isDisposed()){PlanningMode.setAlpha(255); }
			if(!ContainerSize.isDisposed()){ContainerSize.setAlpha(255); }
			if(!CargoType.isDisposed()){CargoType.setAlpha(255); }
			if(!ContainerType.isDisposed()){ContainerType.setAlpha(255); }
			if(!WeightGroup.isDisposed()){WeightGroup.setAlpha(255); }
				
				Activator.isPaletteShown = true;
		}
		return null;
	}
	
	
}
