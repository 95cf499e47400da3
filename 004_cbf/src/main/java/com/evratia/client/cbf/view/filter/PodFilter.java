/*
 * Keeps a CbfTableModel row whose POD fully matches any entry of the selection array, read as a
 * regular expression, or keeps every row when the first entry is "All".
 */
package com.evratia.client.cbf.view.filter;

import com.evratia.client.cbf.view.CbfTableModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * <pre>
 * POD 별컬럼 필터링   
 * -pod 값을 matching 하여 필터링
 * </pre>
 */
public class PodFilter extends ViewerFilter {

	private String[] pod;
	
	public static String ALL = "All";

	public PodFilter(String[] pod) {
		
		this.pod = pod;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentelement, Object element) {
		
		CbfTableModel model = (CbfTableModel) element;
		String podValue = model.getCbf().getPod();
		
		if(pod[0].equals(ALL)) return true;
		
		for(int i=0; i<pod.length; i++) {
			// String.matches needs the whole value to fit the pattern, so pattern "KR" does not
			// pass value "KRPUS".
			if(podValue.matches(pod[i])) return true;
		}
		
		return false;
	}

}
