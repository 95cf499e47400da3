/*
 * A PLabel subclass that, once the parent constructor has run, sets its background to the same
 * ResourceColor.WINDOW_BG that TableComposite uses.
 */
package com.evratia.client.define.common.ui;

import com.evratia.client.define.common.constant.ResourceColor;

import org.eclipse.swt.widgets.Composite;

public class ULabel extends PLabel {

	/*******************************************************************************
	 * Function		: ULabel 
	 * @Description Create a Label
	 * @param parent
	 * @param style
	 *******************************************************************************/
	public ULabel(Composite parent, int style) {
		super(parent, style);
		setBackground(ResourceColor.WINDOW_BG);
	}
}
