/*
 * Labels combo-box entries with the lane code of each entry.
 */
package com.evratia.client.core.util;

import com.evratia.server.code.domain.LaneCodeListDomain;

import org.eclipse.jface.viewers.LabelProvider;

public class LaneComboBoxLabelProvider extends LabelProvider {
	private LaneCodeListDomain domain = null;

	@Override
	public String getText(Object element) {
		// Element must be a LaneCodeListDomain: another type throws ClassCastException, and null
		// throws NullPointerException.
		domain = (LaneCodeListDomain) element;
		return domain.getLaneCd();
	}
}
