/*
 * A StyledText that also carries a port code, which PodMouseListener reads back to know which port
 * was clicked.
 */
package com.evratia.client.plan.common.function.event;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;

public class MyText extends StyledText {

	private String portCd;
	
	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}

	public MyText(Composite parent, int style) {
		super(parent, style);
	}
	
}
