/*
 * Provides text and colours for a seven-column JFace table of CbfNormalListDomain rows, with
 * getHndlInstrCd at index 4 before quantity and remark. Colours come from the CBF_SummaryView
 * found on the active page at each call. Its pod table is keyed by the row's pod code and its
 * operator table by the operator code, and each hit is a list of colour strings passed to
 * ColorText.toColor. Entry 0 colours the background and entry 1 the foreground, for columns 0 and
 * 1 only.
 */
package com.evratia.client.cbf.ui.view.composite.others;

import com.evratia.client.cbf.ui.view.CBF_SummaryView;
import com.evratia.client.cbf.util.ColorText;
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

public class HI_SummaryLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableFontProvider, ITableColorProvider {
	
	/**
	 * Fixed at construction to the window active at that moment.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private CBF_SummaryView summaryView = null;
	
	private Hashtable<String, ArrayList<String>> podTable = new Hashtable<String, ArrayList<String>>();
	private Hashtable<String, ArrayList<String>> operTable = new Hashtable<String, ArrayList<String>>();
	private ArrayList<String> pod = null;
	private ArrayList<String> opr = null;
	
	public Color getForeground(Object element, int columnIndex) {
		CbfNormalListDomain domain = (CbfNormalListDomain) element;
		
		summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
		
		// Fall back to the plan summary view
		if (summaryView == null)
			summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
		
		podTable = summaryView.getPodTable();
		operTable =	summaryView.getOperTable();
		
		pod = podTable.get(domain.getPodCd());
		// The operator key falls back to "X" only when the code is empty after trimming; for
		// example "ABC " is still looked up with its trailing space.
		opr = operTable.get(domain.getOprCd().trim().length() == 0 ? "X" : domain.getOprCd());
		
		switch (columnIndex) {
		case 0:
			if (pod == null)
				return null;
			
			// Foreground text is entry 1; a blank string returns null so the default colour shows.
			if (pod.get(1).trim().length() == 0)
				return null;
			else
				return ColorText.toColor(pod.get(1));
		case 1:
			if (opr == null)
				return null;
			
			if (opr.get(1).trim().length() == 0){
				return null;
			}else
				return ColorText.toColor(opr.get(1));
		// Columns 2 to 6 take no custom foreground.
		default:
			return null;
		}
	}
	
	public Color getBackground(Object element, int columnIndex) {
		CbfNormalListDomain domain = (CbfNormalListDomain) element;
		
		summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");   
		
		// Fall back to the plan summary view
		if (summaryView == null)
			summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
		
		podTable = summaryView.getPodTable();
		operTable = summaryView.getOperTable();
		
		pod = podTable.get(domain.getPodCd());
		opr = operTable.get(domain.getOprCd().trim().length() == 0 ? "X" : domain.getOprCd());
		
		switch (columnIndex) {
		case 0:
			if (pod == null)
				return null;
			
			// Background uses entry 0, so each list must hold at least two strings for both
			// methods to read it.
			if (pod.get(0).trim().length() == 0){
				return null;
			}else
				return ColorText.toColor(pod.get(0));
		case 1:
			if (opr == null)
				return null;
			
			if (opr.get(0).trim().length() == 0){
				return null;
			}else
				return ColorText.toColor(opr.get(0));
		default:
			return null;
		}
	}
	
	public Font getFont(Object element, int columnIndex) {
		return null;
	}
	
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	/**
	 * Index 4 holds getHndlInstrCd, which pushes quantity and remark to 5 and 6; indexes past 6
	 * show an empty string.
	 */
	public String getColumnText(Object element, int columnIndex) {
		CbfNormalListDomain domain = (CbfNormalListDomain) element;
		switch (columnIndex) {
		case 0:
			return domain.getPodCd();
		case 1:
			return domain.getOprCd();
		case 2:
			return domain.getCntrTpCd();
		case 3:
			return domain.getCntrSzCd();
		case 4:
			return domain.getHndlInstrCd();
		case 5:
			return domain.getCntrQty();
		case 6:
			return domain.getFcastRmk();
		default:
			return "";
		}
	}
}
