/*
 * Adds nine columns, indices 30 to 38, filled from the model's getTotal2x, getTotal4x and getTEU
 * values and coloured in three bands. Every lower index goes to SumLabelProvider, so columns 0 to
 * 29, fonts and backgrounds behave as they do there.
 */
package com.evratia.client.plan.tool.sum.viewer;

import com.evratia.client.plan.tool.sum.view.InquirySumModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public class LoadSumLabelProvider extends SumLabelProvider {

    /**
     * Overwritten with the cast element on each getColumnText call and not read between rows.
     */
    private InquirySumModel model = null;
    
    
    @Override
    public String getColumnText(Object element, int idx) {
        model = (InquirySumModel) element;
        
        if(idx >= 30) {
            
            // Each group of three shows the true value, the false value and their sum, through
            // reArrangeValue; e.g. getTEU(true)=4 and getTEU(false)=0 give "4", "" and "4". Index
            // 39 and above gets empty text.
            switch(idx){
                case 30 : return reArrangeValue(model.getTotal2x(true));
                case 31 : return reArrangeValue(model.getTotal2x(false));
                case 32 : return reArrangeValue(model.getTotal2x(true) + model.getTotal2x(false));    
                case 33 : return reArrangeValue(model.getTotal4x(true));
                case 34 : return reArrangeValue(model.getTotal4x(false));
                case 35 : return reArrangeValue(model.getTotal4x(true) + model.getTotal4x(false));
                case 36 : return reArrangeValue(model.getTEU(true));
                case 37 : return reArrangeValue(model.getTEU(false));
                case 38 : return reArrangeValue(model.getTEU(true) + model.getTEU(false));
            }
            
            return "";
        }
        
        return super.getColumnText(element, idx);
    }
    
    @Override
    public Color getForeground(Object element, int columnIndex) {
        
        // The colour bands follow the same groups of three as getColumnText, and index 39 and
        // above gets the default colour.
        if(columnIndex >= 30) {
            if(columnIndex >= 30 && columnIndex <= 32) {
                return ColorConstants.blue;
            } else if (columnIndex >= 33 && columnIndex <= 35) {
                return ColorConstants.red;
            } else if (columnIndex >= 36 && columnIndex <= 38) {
                return ColorConstants.darkGreen;
            }
            
            return null;
        }
        
        return super.getForeground(element, columnIndex);
    }
    
    
}
