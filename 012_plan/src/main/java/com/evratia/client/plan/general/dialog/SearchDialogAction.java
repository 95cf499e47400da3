/*
 * Base for the search actions. It opens the search dialog with the window and a flag that chooses
 * space search, and after an OK result it may mark loadable slots.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.tool.dialog.SearchDialog;
import com.evratia.client.plan.tool.obj.SearchOption;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * 
 * @desc Cntr 정보 검색 다이얼로그 Action
 */
public abstract class SearchDialogAction extends Action {
	private IWorkbenchWindow window;
	/**
	 * Package-visible and false until setSearchSpace changes it. Nothing in this class resets it,
	 * so a true value stays for this instance.
	 */
	boolean isSearchSpace = false;
	
	public SearchDialogAction(IWorkbenchWindow window) {
		this.window = window;
	}
	
	public void setSearchSpace(boolean isSearchSpace) {
		this.isSearchSpace = isSearchSpace;
	}
	
	public void run() { 
		SearchDialog dlg = new SearchDialog(window, isSearchSpace);
		int ret = dlg.open();
		
		// Loadable spaces are set on the shell only when the dialog returns OK and the static
		// SearchOption.searchType is nonzero.
		if(ret == Window.OK) {
			if(SearchOption.searchType != 0)
				SetSlotAction.setLoadableSpace(window.getShell());
		} 
    }
}
