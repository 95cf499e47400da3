/*
 * Renders a JFace table of CbfNormalListDomain rows. Column 0 holds a fixed bundle icon with empty
 * text, and columns 1 to 7 hold the row's values. Since column 0 holds only the icon, the POD and
 * operator coloring sits at columns 1 and 2 rather than 0 and 1. Each color call finds the
 * CBF_SummaryView, reads its POD and operator tables, and looks up the row's codes in them.
 * Element 0 of the found list becomes the background and element 1 the foreground, through
 * ColorText.toColor. A missing entry or a blank string leaves the default color.
 */
package com.evratia.client.cbf.ui.view.composite.others;

import com.evratia.client.cbf.ui.view.CBF_SummaryView;
import com.evratia.client.cbf.util.ColorText;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfNormalListDomain;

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
public class BN_SummaryLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	/**
	 * Fixed when the provider is created, so later lookups use that window even if another window
	 * becomes active.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * These five fields hold per-call scratch values. Every color call writes them afresh before
	 * use.
	 */
	private CBF_SummaryView summaryView = null;
	
	private Hashtable<String, ArrayList<String>> podTable 	= new Hashtable<String, ArrayList<String>>();
	private Hashtable<String, ArrayList<String>> operTable 	= new Hashtable<String, ArrayList<String>>();

	private ArrayList<String> pod = null;
	private ArrayList<String> opr = null;
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {
		 // Rows must be CbfNormalListDomain instances; other types fail this cast.
		 CbfNormalListDomain domain = (CbfNormalListDomain)element;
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
		// A null POD table short-circuits to the default color for every column.
		if(podTable != null){
			operTable = summaryView.getOperTable();
	
			pod = podTable.get(domain.getPodCd());
			// Blank operator codes share the table entry keyed "X". For example, "" and "  " both
			// look up "X", while "K1" looks up "K1".
			opr = operTable.get(domain.getOprCd().trim().length() ==0?"X":domain.getOprCd());
			switch (columnIndex) {
			// Index 1 is POD here, not 0, because column 0 is the icon column.
			case 1: // POD
				if(pod == null)return null;
				// A missing POD entry or a blank foreground string leaves the text in the default
				// color.
				if(pod.get(1).trim().length() == 0) return null;
				
				return ColorText.toColor(pod.get(1));
			case 2: // OPR
				if(opr == null)return null;
				if(opr.get(1).trim().length()==0) return null;
				
				// Element 1 of the operator list gives the operator column's text color.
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
		 CbfNormalListDomain domain = (CbfNormalListDomain)element;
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
			case 1: // POD
				if(pod == null)return null;
				// The background check uses element 0, so a list can set a background, a
				// foreground, or both independently.
				if(pod.get(0).trim().length() == 0) return null;
				
				return ColorText.toColor(pod.get(0));
			case 2: // OPR
				if(opr == null)return null;
				if(opr.get(0).trim().length()==0) return null;
				
				return ColorText.toColor(opr.get(0));
			default:
				return null;
			}
		}
		
		// Only a null POD table reaches here.
		return null;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object, int)
	 */
	@Override
	public Font getFont(Object element, int columnIndex) {
		return null;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Only column 0 gets an image. The same plugin icon is shown for every row, whatever its
		// data.
		switch(columnIndex){
		case 0:
			return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_bundle.png");	//$NON-NLS-1$
		default: 
			return null;
		}
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {

		// The indexes here must line up with the color switch above, with POD at 1 and operator at
		// 2.
		CbfNormalListDomain domain = (CbfNormalListDomain)element;

		switch(columnIndex){
			// Column 0 shows only the icon from getColumnImage, so its text is empty.
			case 0:  	return "";
			case 1:  	return domain.getPodCd();
			case 2:  	return domain.getOprCd();
			case 3:  	return domain.getCntrTpCd();
			case 4:  	return domain.getCntrSzCd();
			case 5:  	return domain.getCntrUsdQty();
			case 6:  	return domain.getCntrQty();
			case 7:  	return domain.getFcastRmk();
			default:
						// Columns past 7 read as empty text.
						return "";
		}
	}

	 
}
