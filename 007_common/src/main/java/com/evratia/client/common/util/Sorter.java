/*
 * Orders VContainer rows for a table viewer by comparing the text of the sorted column or columns
 * with the inherited collator.
 */
package com.evratia.client.common.util;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

public class Sorter extends TableViewerSorter {

 
    public Sorter() {
        super();
    }
  
    @Override
	public int getSortValue(Object e1, Object e2) {
		VContainer cn1 = (VContainer) e1;
		VContainer cn2 = (VContainer) e2;
		String property1="";
		String property2="";
		// A non-empty column list takes precedence over the single sort column. Both elements must
		// be VContainer instances, or the casts fail.
		if (getColumns().size() >0) {
			ArrayList propertyIndexs = getColumns();
			property1 = CntrTable.getVContainerProperty(cn1, propertyIndexs);
			property2 = CntrTable.getVContainerProperty(cn2, propertyIndexs);
		}else {
			int propertyIndex = getColumn();
			property1 = CntrTable.getVContainerProperty(cn1, propertyIndex);
			property2 = CntrTable.getVContainerProperty(cn2, propertyIndex);
		}

		

		return super.collator.compare(property1, property2);
	}

}
