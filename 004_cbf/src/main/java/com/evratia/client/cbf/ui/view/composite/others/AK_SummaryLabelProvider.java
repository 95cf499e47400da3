/*
 * Supplies cell text and colors for a JFace table whose rows are CbfAwkListDomain objects.
 * getColumnText maps columns 0 to 9 onto the row's getters in a fixed order. getForeground and
 * getBackground tint only columns 0 and 1. For those columns, each call finds the open
 * CBF_SummaryView, reads its POD and operator tables, and looks up the row's codes. It then passes
 * a stored color string to ColorText.toColor: element 0 of the looked-up list for the background,
 * element 1 for the foreground. No font or image is ever supplied.
 */
package com.evratia.client.cbf.ui.view.composite.others;

import com.evratia.client.cbf.ui.view.CBF_SummaryView;
import com.evratia.client.cbf.util.ColorText;
import com.evratia.server.cbf.domain.CbfAwkListDomain;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * CBF Summary View Label Provider
 * 
 */
public class AK_SummaryLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	/**
	 * Captured once, when the provider is constructed, so the views are searched in the window
	 * that was active then.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * This field, the two tables and pod/opr below are overwritten at the start of every color
	 * call and read only inside that call.
	 */
	private CBF_SummaryView summaryView = null;
	
	/**
	 * Replaced by the summary view's table on the first color call, so this empty initial table is
	 * never looked up.
	 */
	private Hashtable<String, ArrayList<String>> podTable 	= new Hashtable<String, ArrayList<String>>();
	private Hashtable<String, ArrayList<String>> operTable 	= new Hashtable<String, ArrayList<String>>();

	private ArrayList<String> pod = null;
	private ArrayList<String> opr = null;
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {
		
		 // Each element handed to this provider must be a CbfAwkListDomain, or this cast throws
		 // ClassCastException.
		 CbfAwkListDomain domain = (CbfAwkListDomain)element;
		/***************************************************************************************
		 * 1PG에서 사용하고 있는 CBF_SummaryVeiw와 
		 * 2PG에서 사용하는 CBF_SummaryView를 여기서 모두 사용하기 때문에 
		 * window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView")의 결과가 null이면  
		 * window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView")를 다시 검색한다. 
		 ***************************************************************************************/
		summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
		if(summaryView==null)
			summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
		
		podTable  = summaryView.getPodTable();
		// Without a POD table every column gets null, the default color, and the operator table is
		// not fetched.
		if(podTable != null){
			operTable = summaryView.getOperTable();
	
			pod = podTable.get(domain.getPodCd());
			// A blank operator code is looked up under the key "X". For example, "   " trims to
			// length 0 and becomes "X", while "ABC" is used untrimmed as the key.
			opr = operTable.get(domain.getOprCd().trim().length() ==0?"X":domain.getOprCd());
			switch (columnIndex) {
			case 0: // POD
				if(pod == null)return null;
				// A code with no table entry and a blank color string both give null, so the
				// viewer keeps its default foreground.
				if(pod.get(1).trim().length() == 0) return null;
				
				// Element 1 of the list is the foreground color string; getBackground reads
				// element 0 of the same list.
				return ColorText.toColor(pod.get(1));
			case 1: // OPR
				if(opr == null)return null;
				if(opr.get(1).trim().length()==0) return null;
				
				return ColorText.toColor(opr.get(1));
			default:
				return null;
			}
		}
		return null;
		
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
	 */
	@Override
	public Color getBackground(Object element, int columnIndex) {
		 CbfAwkListDomain domain = (CbfAwkListDomain)element;
		/***************************************************************************************
		 * 1PG에서 사용하고 있는 CBF_SummaryVeiw와 
		 * 2PG에서 사용하는 CBF_SummaryView를 여기서 모두 사용하기 때문에 
		 * window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView")의 결과가 null이면  
		 * window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView")를 다시 검색한다. 
		 ***************************************************************************************/
		summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
		if(summaryView==null)
			summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
		
		podTable  = summaryView.getPodTable();
		if(podTable != null){
			operTable = summaryView.getOperTable();

			pod = podTable.get(domain.getPodCd());
			opr = operTable.get(domain.getOprCd().trim().length() ==0?"X":domain.getOprCd());
			switch (columnIndex) {
			case 0: // POD
				if(pod == null)return null;
				// Background reads element 0. If a POD list has a blank element 0 but a set
				// element 1, column 0 keeps the default background yet still gets a text color.
				if(pod.get(0).trim().length() == 0) return null;
				
				return ColorText.toColor(pod.get(0));
			case 1: // OPR
				if(opr == null)return null;
				if(opr.get(0).trim().length()==0) return null;
				
				return ColorText.toColor(opr.get(0));
			default:
				return null;
			}
		}

		return null;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object, int)
	 */
	@Override
	public Font getFont(Object element, int columnIndex) {
		// null leaves every cell in the table's default font.
		return null;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {

		// The column order must agree with the color methods, which treat column 0 as POD and
		// column 1 as operator.
		CbfAwkListDomain domain = (CbfAwkListDomain)element;

		switch(columnIndex){
			case 0:  	return domain.getPodCd();
			case 1:  	return domain.getOprCd();
			case 2:  	return domain.getCntrTpCd();
			case 3:  	return domain.getCntrSzCd();
			case 4:  	return domain.getOvrHgt();
			case 5:  	return domain.getOvrPortLen();
			case 6:  	return domain.getOvrStbdLen();
			case 7:  	return domain.getOvrFrLen();
			case 8:  	return domain.getOvrAftLen();
			case 9:  	return domain.getCntrQty();
			default:
						// Indexes past 9 show an empty string rather than null.
						return "";
		}
	}

	 
}
