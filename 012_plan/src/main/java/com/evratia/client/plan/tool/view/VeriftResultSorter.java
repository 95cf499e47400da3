/*
 * Orders verification result rows, which may be InvalidStowItem wrappers or bare VContainer
 * objects, by comparing text read from each row's container through CntrTable with the collator
 * inherited from Sorter.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.util.CntrTable;
import com.evratia.client.common.util.Sorter;
import com.evratia.client.plan.tool.obj.InvalidStowItem;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

public class VeriftResultSorter extends Sorter {

	public int getSortValue(Object e1, Object e2) {

		VContainer cn1 = null;
		VContainer cn2 = null;

		// Either element may be a wrapper or a plain container; any other type fails the cast with
		// a ClassCastException.
		if (e1 instanceof InvalidStowItem) {
			cn1 = ((InvalidStowItem) e1).getVContainer();
		} else {

			cn1 = (VContainer) e1;
		}

		if (e2 instanceof InvalidStowItem) {
			cn2 = ((InvalidStowItem) e2).getVContainer();
		} else {
			cn2 = (VContainer) e2;
		}

		String property1 = "";
		String property2 = "";

		// A non-empty column list takes precedence over the single column index.
		if (getColumns().size() > 0) {
			ArrayList propertyIndexs = getColumns();
			property1 = CntrTable.getVContainerProperty(cn1,
					propertyIndexs);
			property2 = CntrTable.getVContainerProperty(cn2,
					propertyIndexs);
		} else {
			int propertyIndex = getColumn();
			property1 = CntrTable.getVContainerProperty(cn1, propertyIndex);
			property2 = CntrTable.getVContainerProperty(cn2, propertyIndex);
		}

		// The collator decides the order, so a negative result puts the first row before the
		// second.
		return super.collator.compare(property1, property2);

	}
}
