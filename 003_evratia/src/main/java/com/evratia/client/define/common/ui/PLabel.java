/*
 * Shows text in an inner CLabel that fills the composite, with white as the starting background.
 * Text and background calls go to that label.
 */
package com.evratia.client.define.common.ui;

import com.evratia.client.define.common.constant.ResourceColor;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class PLabel extends Composite {

	CLabel label;
	public PLabel(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(4));
		// The same style bits go to both the composite and the inner label.
		label  = new CLabel(this, style);
		label.setBackground(ResourceColor.WHITE);
		label.setForeground(ResourceColor.FONT_FORECOLOR);
	}

	public void setText(String string) {
		label.setText(string);
	}

	public String getText() {
		return label.getText();
	}
	
	/**
	 * Overridden so the colour reaches the inner label; the composite's own background is not
	 * changed by this call.
	 */
	@Override
	public void setBackground(Color color) {
		label.setBackground(color);
	}
}
