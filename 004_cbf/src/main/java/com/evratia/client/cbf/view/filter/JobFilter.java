/*
 * Keeps a CbfTableModel row visible when its quantity relation to the plan count satisfies any
 * chosen job condition, or keeps every row when slot 0 is "All".
 */
package com.evratia.client.cbf.view.filter;

import com.evratia.client.cbf.view.CbfTableModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * <pre>
 * Job 별 필터링  
 * - 수량과 Plan Qty 를 비교하여 Match(=), Remain(>), Over(<) 중
 *   선택된 조건에 맞는 것만 필터링
 * </pre>
 */
public class JobFilter extends ViewerFilter {

	
	private String[] jobs;
	
	public static String ALL		= "All";
	public static String MATCH		= "Match";
	public static String REMAIN		= "Remain";
	public static String OVER		= "Over";
	
	public static int IDX_ALL		= 0;
	public static int IDX_MATCH		= 1;
	public static int IDX_REMAIN	= 2;
	public static int IDX_OVER		= 3;
	
	public JobFilter(String[] jobs) {
		
		this.jobs = jobs;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentelement, Object element) {
		
		CbfTableModel model = (CbfTableModel) element;
		int qty = model.getCbf().getIqty();
		int pqty = Integer.valueOf(model.getPlanCount());
		
		// Checked first, so the other entries are ignored when slot 0 is "All".
		if(jobs[IDX_ALL].equals(ALL)) return true;
		
		// Entries other than the three condition names are skipped; for example qty 3, plan 5 with
		// "Over" selected passes because 3 < 5.
		for(int i=0; i<jobs.length; i++) {
			
			if(jobs[i].equals(MATCH)) {
				if(qty == pqty) return true;
			} else if(jobs[i].equals(REMAIN)) {
				if(qty > pqty) return true;
			} else if (jobs[i].equals(OVER)) {
				if(qty < pqty) return true;
			}
			
		}
		
		return false;
	}

}
