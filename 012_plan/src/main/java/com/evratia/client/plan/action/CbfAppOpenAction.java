/*
 * Menu action labelled Cbf Application that launches oasis_cbf.exe from the directory above the
 * platform location. Launch failures are printed to standard output.
 */
package com.evratia.client.plan.action;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;

public class CbfAppOpenAction extends Action {
	public CbfAppOpenAction() {
		setText("Cbf Application");
		setToolTipText("Run Cbf Application...");
	}

	public void run() {
		try {
			Runtime.getRuntime().exec(new String[] { Platform.getLocation()+"/../oasis_cbf.exe" });
		} catch (Exception e){
			System.out.println(e);
		}
	}
}
