/*
 * Filters shift table rows by container size. A row passes when the first pattern is "All", or
 * when its container's size matches any given pattern as a whole-string regular expression.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ShiftSizeFilter extends ViewerFilter {
	private String[] height;
	public static String ALL = "All"; //$NON-NLS-1$
	public static int IDX_ALL = 0;
	public static int IDX_2 = 0;
	public static int IDX_4 = 1;
	public static int IDX_H = 2;
	public static int IDX_L = 3;

	public ShiftSizeFilter(String[] height)
	{
		this.height = height;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		ShiftTableModel model = (ShiftTableModel) element;
		String size = model.getContainer().size;
		// Element 0 equal to ALL lets every row through, whatever the other entries hold.
		if(height[IDX_ALL].equals(ALL))		
			return true;
	
		for(int i=0; i<height.length ; i++)
		{
			if(size.matches(height[i])==true)		
				return true;		
		}

		return false;
	}
}
