/*
 * Supplies tbUnno's four column texts for an ImdgItem: UN number, class, first sub-risk and
 * upper-cased stowage category; any other column index yields null.
 */
package com.evratia.client.plan.vessel.imdg.ui.part;

import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.imdg.model.ImdgItem;

class ImdgTableLabelProvider extends TableLabelProvider {

	@Override
	public String getColumnText(Object element, int columnIndex) {
		ImdgItem imdg = (ImdgItem) element;

		switch (columnIndex) {
		case 0:
			return imdg.getUnno();
		case 1:
			return imdg.getClassNo();
		case 2:
			return imdg.getSubRisk1();
		case 3:
			return imdg.getStowageCategory().toUpperCase();
		default:
			return null;
		}
	}

}
