/*
 * Renders CbfNormalListDomain rows in a JFace table: getColumnText maps six column indexes to row
 * getters, and the two colour methods tint only the first two cells. Each colour call fetches the
 * CBF_SummaryView from the active page, then its pod and operator tables, which map a code to a
 * list of colour strings. Entry 0 is the background and entry 1 the foreground, each converted by
 * ColorText.toColor. A missing code, a null pod table or a blank string returns null, meaning the
 * viewer's default colour.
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

public class HG_SummaryLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableFontProvider, ITableColorProvider {
	
	/**
	 * Taken from the workbench when the provider is constructed and never refreshed.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private CBF_SummaryView summaryView = null;
	
	/**
	 * Each colour call overwrites these four fields before reading them, so no value carries over
	 * between calls.
	 */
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
		if (podTable != null) {
			operTable = summaryView.getOperTable();
			
			pod = podTable.get(domain.getPodCd());
			// Blank or all-space operator codes map to the key "X"; a non-blank code is looked up
			// exactly as stored, without trimming.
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
			default:
				break;
			}
		}
		return null;
	}
	
	/**
	 * Mirrors getForeground but reads entry 0 of each list instead of entry 1.
	 */
	public Color getBackground(Object element, int columnIndex) {
		CbfNormalListDomain domain = (CbfNormalListDomain) element;
		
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
				
				// Whitespace-only colour text counts as unset, so the cell keeps the table
				// background.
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
	 * Indexes 0 to 5 pick the row fields in display order; any other index gives an empty string
	 * rather than null.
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
			return domain.getCntrQty();
		case 5:
			return domain.getFcastRmk();
		default:
			return "";
		}
	}
}
