package com.evratia.client.opti.ui.view;

import com.evratia.server.opti.domain.SimulationPlanDomain;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * <b>PatternHistoryLabelProvider</b><br><br>
 * 1. Grid의 Content에 대한 데이터 정의<br>
 */
public class PatternHistoryLabelProvider extends LabelProvider implements ITableLabelProvider {
	  /**
     * Returns the image for the column at the 
     * given index in the given element.
     * 
     * @param element
     *		The object representing the entire row,
     *		or null indicating that no input object is set
     *		in the viewer.
     *
     *	@param columnIdx
     *		The column index.
     *
     *	@return The image to display in the column.
     */
	@Override
	public Image getColumnImage(Object element, int columnIdx) {
		// No column shows an image.
		return null;
	}
	
    /**
     * Returns the column text for the given column 
     * in the given element.
     * 
     * @param element
     *		The object representing the entire row,
     *		or null indicating that no input object is set
     *		in the viewer.
     *
     *	@param columnIdx
     *		The column index.
     *
     *	@return The String to display in the column.
     */
	@Override
	public String getColumnText(Object element, int columnIdx) {
		
		// Columns 0, 1 and any index above 5 stay empty, as do rows that are not
		// SimulationPlanDomain.
		String text = "";		
		
		if(element instanceof SimulationPlanDomain){
			SimulationPlanDomain pattern = (SimulationPlanDomain)element;
			switch (columnIdx){
				// A getter that returns null gives null here, not the empty default.
				case 2: {
					text = pattern.getPlnPolCd();
					break;
				}
				case 3: {
					text = pattern.getPlnPodCd();
					break;
				}
				case 4: {
					text = pattern.getHtchCvrCd();
					break;
				}
				case 5: {
					text = pattern.getBayCd();
					break;
				}
			}
		}
		return text;
	}

}
