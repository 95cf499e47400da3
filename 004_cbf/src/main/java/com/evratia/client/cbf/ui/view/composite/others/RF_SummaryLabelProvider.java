/*
 * Supplies text and colours for a six-column JFace table of CbfReeferListDomain rows, with
 * getTempValStr at index 3. On each colour request the provider locates CBF_SummaryView on the
 * active page, reads its pod and operator tables, and picks the list stored under the row's code.
 * ColorText.toColor turns entry 0 into the background and entry 1 into the foreground. Only the
 * first two columns are tinted, and a null pod table, a missing key or a blank string gives null,
 * the viewer default.
 */
package com.evratia.client.cbf.ui.view.composite.others;

import com.evratia.client.cbf.ui.view.CBF_SummaryView;
import com.evratia.client.cbf.util.ColorText;
import com.evratia.server.cbf.domain.CbfReeferListDomain;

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

public class RF_SummaryLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableFontProvider, ITableColorProvider {
	
	/**
	 * Resolved once from the workbench when the provider is created; the active page is still
	 * re-read on every colour call.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private CBF_SummaryView summaryView = null;
	/**
	 * Reassigned on each colour call before use, so they only hold the most recent lookup.
	 */
	private Hashtable<String, ArrayList<String>> podTable = new Hashtable<String, ArrayList<String>>();
	private Hashtable<String, ArrayList<String>> operTable = new Hashtable<String, ArrayList<String>>();
	private ArrayList<String> pod = null;
	private ArrayList<String> opr = null;
	
	public Color getForeground(Object element, int columnIndex) {
		CbfReeferListDomain domain = (CbfReeferListDomain) element;
		
		summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");

		// Fall back to the plan summary view
		if (summaryView == null)
			summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
		
		podTable = summaryView.getPodTable();
		if (podTable != null){
			operTable =	summaryView.getOperTable();
			
			pod = podTable.get(domain.getPodCd());
			// An operator code of only spaces, such as "   ", is looked up as "X"; any other code
			// is passed unchanged, leading or trailing spaces included.
			opr = operTable.get(domain.getOprCd().trim().length() == 0 ? "X" : domain.getOprCd());
			
			switch (columnIndex) {
			case 0:
				if (pod == null)
					return null;
				
				if (pod.get(1).trim().length() == 0){
					return null;
				}else
					return ColorText.toColor(pod.get(1));
			case 1:
				if (opr == null)
					return null;
				
				if (opr.get(1).trim().length() == 0){
					return null;
				}else
					return ColorText.toColor(opr.get(1));
			// Columns 2 to 5 fall through to null and keep the default foreground.
			default:
				break;
			}
		}
		return null;
	}
	
	public Color getBackground(Object element, int columnIndex) {
		CbfReeferListDomain domain = (CbfReeferListDomain) element;
		
		summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");  

		// Fall back to the plan summary view
		if (summaryView == null)
			summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
		
		podTable = summaryView.getPodTable();
		if (podTable != null){
			operTable = summaryView.getOperTable();
			
			pod = podTable.get(domain.getPodCd());
			opr = operTable.get(domain.getOprCd().trim().length() == 0 ? "X" : domain.getOprCd());
			
			switch (columnIndex) {
			case 0:
				if (pod == null)
					return null;
				
				// Entry 0 is the background text; getForeground reads entry 1 of the same list, so
				// lists shorter than two entries cannot serve both.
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
				break;
			}
		}
		return null;
	}
	
	public Font getFont(Object element, int columnIndex) {
		return null;
	}
	
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	/**
	 * The element is cast without a check, so the viewer's input must contain only
	 * CbfReeferListDomain objects; indexes beyond 5 show an empty string.
	 */
	public String getColumnText(Object element, int columnIndex) {
		CbfReeferListDomain domain = (CbfReeferListDomain) element;
		switch (columnIndex) {
		case 0:
			return domain.getPodCd();
		case 1:
			return domain.getOprCd();
		case 2:
			return domain.getCntrSzCd();
		case 3:
			return domain.getTempValStr();
		case 4:
			return domain.getCntrQty();
		case 5:
			return domain.getFcastRmk();
		default:
			return "";
		}
	}
}
