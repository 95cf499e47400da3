/*
 * Labels combo-box entries with the port code of each entry.
 */
package com.evratia.client.core.util;

import com.evratia.server.code.domain.PortCodeListDomain;

import org.eclipse.jface.viewers.LabelProvider;

public class PortComboBoxLabelProvider extends LabelProvider {
	private PortCodeListDomain domain = null;

	@Override
	public String getText(Object element) {
		// Element must be a PortCodeListDomain: another type throws ClassCastException, and null
		// throws NullPointerException.
		domain = (PortCodeListDomain) element;
		return domain.getPortCd();
	}
}
