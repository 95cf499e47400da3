/*
 * Keeps a CbfTableModel row whose weight group fully matches any entry of the selection array,
 * read as a regular expression, or keeps every row when the first entry is "All".
 */
package com.evratia.client.cbf.view.filter;

import com.evratia.client.cbf.view.CbfTableModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * <pre>
 * 중량별컬럼 필터링  
 * - wtgroup 값을 matching 하여 필터링
 * </pre>
 */
public class WgtGroupFilter extends ViewerFilter {

	private String[] wgrps;
	
	public static String ALL = "All";

	public WgtGroupFilter(String[] wgrps) {
		
		this.wgrps = wgrps;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentelement, Object element) {
		
		CbfTableModel model = (CbfTableModel) element;
		String wgtGroupValue = model.getCbf().getWgtgroup();
		
		// Only slot 0 triggers the pass-through; "All" in another slot is just another pattern.
		if(wgrps[0].equals(ALL)) return true;
		
		for(int i = 0; i < wgrps.length; i++) {
			if(wgtGroupValue.matches(wgrps[i])) return true;
		}
		
		return false;
	}

}
