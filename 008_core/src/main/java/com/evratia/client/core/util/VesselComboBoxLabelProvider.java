/*
 * Labels combo-box entries with the vessel code of each entry.
 */
package com.evratia.client.core.util;

import com.evratia.server.code.domain.VesselCodeListDomain;

import org.eclipse.jface.viewers.LabelProvider;

public class VesselComboBoxLabelProvider extends LabelProvider {
	private VesselCodeListDomain domain = null;

	@Override
	public String getText(Object element) {
		// Element must be a VesselCodeListDomain: another type throws ClassCastException, and null
		// throws NullPointerException.
		domain = (VesselCodeListDomain) element;
		return domain.getVslCd();
	}
}
