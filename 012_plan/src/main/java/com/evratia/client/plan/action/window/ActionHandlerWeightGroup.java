/*
 * Toggles the weight group palette, and when it opens, also fills the palette's operator and
 * history combos. The lane's history and favorite operators are rebuilt in CodebyLaneController
 * and copied into DataHelper as lists. They are then read back from DataHelper as the string items
 * of the two combos.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.function.ShellFunction;
import com.evratia.client.plan.dialog.pallet.WeightGroupDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ActionHandlerWeightGroup extends AbstractHandler implements IHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell Weightshell = Activator.getWeightGroupDialog();
		if (Weightshell.isDisposed()) {
			Display display = Display.getCurrent();
			Shell parent = display.getActiveShell();
			WeightGroupDialog WeightGroupDialog = new WeightGroupDialog(parent);
			WeightGroupDialog.open();
			CodebyLaneController.buildHis(CodebyLaneController.getpLane());
			CodebyLaneController.buildFavoriteOpers(CodebyLaneController.getpLane());
			DataHelper.setOprs(CodebyLaneController.getOprs().getArrayList());
			DataHelper.setHis(CodebyLaneController.getHis().getArrayList());
			
			// The shell is fetched again from Activator after opening. Both it and each combo are
			// checked for null before use.
			Shell shell = Activator.getWeightGroupDialog();
			if(shell !=null && !shell.isDisposed()){
				
				
				// 4: operator combo, 5: history combo
				Combo cboR = ShellFunction.getCombo(shell, 4);
				if(cboR !=null){
					cboR.setItems(DataHelper.getStrOprs());
				}
				
				cboR = ShellFunction.getCombo(shell, 5);
				if(cboR !=null){
					
					cboR.setItems(DataHelper.getStrHis());
				}
			}
		} else {
			// A live shell means the palette is open, so the command closes it instead.
			Weightshell.close();
		}
				
		return null;
	}
}
