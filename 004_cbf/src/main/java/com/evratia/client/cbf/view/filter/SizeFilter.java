/*
 * Keeps a CbfTableModel row whose height value fully matches any selected entry, read as a regular
 * expression, or keeps every row when slot 0 is "All".
 */
package com.evratia.client.cbf.view.filter;

import com.evratia.client.cbf.view.CbfTableModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 *<pre>
 * Size 별컬럼 필터링  
 * - height 값을 matching 하여 필터링
 *</pre>
 */
public class SizeFilter extends ViewerFilter {

	private String[] height;
	
	public static String ALL		=  "All";
	
	public static int IDX_ALL		= 0;
	/**
	 * Shares index 0 with IDX_ALL, so slot 0 holds either "All" or the first height choice.
	 */
	public static int IDX_2			= 0;
	public static int IDX_4			= 1;
	public static int IDX_H			= 2;
	public static int IDX_L			= 3;
	
	public SizeFilter(String[] height) {
		
		this.height = height;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentelement, Object element) {
		
		CbfTableModel model = (CbfTableModel) element;
		String heightValue = model.getCbf().getHeight();
		
		if(height[IDX_ALL].equals(ALL))
			return true;
		
		for(int i = 0; i < height.length; i++) {
			
			if(heightValue.matches(height[i]))
				return true;
		}
		
		return false;
	}

}
