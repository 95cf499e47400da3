/*
 * Keeps PlanOption's shared key flag: pressing Ctrl sets it, and releasing any key, not only Ctrl,
 * clears it.
 */
package com.evratia.client.plan.common.function.event;

import com.evratia.client.plan.common.constants.PlanOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;

public class PodKeyListeren implements KeyListener {

	@Override
	public void keyPressed(KeyEvent e) {
		if(e.keyCode == SWT.CTRL){
			PlanOption.setKeypressed(true);
		}

	}

	@Override
	public void keyReleased(KeyEvent e) {
		PlanOption.setKeypressed(false);

	}

}
