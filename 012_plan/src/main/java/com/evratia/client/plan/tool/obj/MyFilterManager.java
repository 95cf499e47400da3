/*
 * Turns each item of a MyFilter into a JFace ViewerFilter and returns them as an array in list
 * order. Each filter reads one property of a VContainer as text through VContainerUtil and
 * compares it with the item's value using the item's condition code.
 */
package com.evratia.client.plan.tool.obj;

import com.evratia.client.common.plan.xml.MyFilter;
import com.evratia.client.common.plan.xml.MyFilterItem;
import com.evratia.client.common.util.VContainerUtil;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MyFilterManager {

	/**
	 * Builds one filter per item in the same order; an empty item list gives an empty array.
	 */
	public static ViewerFilter[] getViewerFilters(MyFilter filter){
		
		ArrayList filterSet = new ArrayList();
		for (int i = 0; i < filter.getFilters().size(); i++) {
			MyFilterItem filterItem = filter.getFilters().get(i);
			ViewerFilter viewerFilter = getViewerFilter(filterItem);
			filterSet.add(viewerFilter);
		}
		
		ViewerFilter[] filters = new ViewerFilter[filterSet.size()];
		for (int i = 0; i < filterSet.size(); i++) {
			filters[i] = (ViewerFilter)filterSet.get(i);
		}
		
		return filters;
	}
	
	public static ViewerFilter getViewerFilter(final MyFilterItem filterItem){
		ViewerFilter viewerFilter = new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement,
					Object element) {
				VContainer cn = (VContainer)element;
				String propertyValue = VContainerUtil.getPropertyValue(cn, filterItem.getProperty());
				String value = filterItem.getValue();
				// Codes 0 and 1 compare text ignoring case, and codes 6 to 8 are case-sensitive
				// contains, prefix and suffix tests. Codes 2 to 5 parse both sides as int:
				// property "12" with value "10" passes 2 and 4 but fails 3 and 5, and non-numeric
				// text throws NumberFormatException. Any other code rejects every element.
				switch (filterItem.getCondition()) {
				case 0:
					return propertyValue.equalsIgnoreCase(value);
				case 1:
					return !propertyValue.equalsIgnoreCase(value);
				case 2:
					if(Integer.parseInt(propertyValue)>Integer.parseInt(value)){
						return true;
					}
					return false;
				case 3:
					if(Integer.parseInt(propertyValue)<Integer.parseInt(value)){
						return true;
					}
					return false;
				case 4:
					if(Integer.parseInt(propertyValue)>=Integer.parseInt(value)){
						return true;
					}
					return false;
				case 5:
					if(Integer.parseInt(propertyValue)<=Integer.parseInt(value)){
						return true;
					}
					return false;
				case 6:
					return propertyValue.contains(value);
				case 7:
					return propertyValue.startsWith(value);
				case 8:
					return propertyValue.endsWith(value);
				default:
					return false;
				}
			}
		};
		
		return viewerFilter;
	}
}
