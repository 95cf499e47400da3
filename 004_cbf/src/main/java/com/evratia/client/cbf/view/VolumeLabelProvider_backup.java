/*
 * Supplies the text, colors and fonts for the eight columns of a volume table whose rows are
 * CbfTableModel objects wrapping a Cbf. Columns 0 to 7 show POD, operator, container type, height,
 * size type, weight group, quantity and planned count. The operator and weight-group columns are
 * blank, and are colored as an empty value, unless CbfController enables them. The planned-count
 * column is colored to show whether a row's plan matches its quantity.
 */
package com.evratia.client.cbf.view;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Label provider for the cbf volume table.
 */
public class VolumeLabelProvider_backup extends TableLabelProvider {

    @Override
    public Color getForeground(Object obj, int column) {
    	String value = "";
    	CbfTableModel child =  (CbfTableModel)obj;
    	switch (column) {
            case 0: // pod
            	value = child.getCbf().getPod();
                return DataHelper.getPodForeColor(value);
            case 1: // opr
            	// With the flag off, value stays empty and the color lookup is made for an empty
            	// operator; the weight-group case below works the same way.
            	if(CbfController.isApplyOpr())
            		value = child.getCbf().getOperator();
                return DataHelper.getOprForeColor(value);
            case 5: // wgrp
            	if(CbfController.isApplyWgrp())
            		value = child.getCbf().getWgtgroup();
                return WgtConverter.getWgtForeColor(value);

            // A row that cannot be planned is red; otherwise it is black when the planned count
            // equals the quantity and blue when they differ, e.g. quantity 5 with 3 planned is
            // blue.
            case 7: // plan qty;
            	if(((CbfTableModel)obj).canPlan()){
                	int qty = child.getCbf().getIqty();
                	int pqty = child.iPlanCount;
                	if(qty == pqty)
                		return OasisUtilHelper.COLOR_BLACK;
                	else
                		return OasisUtilHelper.COLOR_BLUE;
                }
                else
                	return OasisUtilHelper.COLOR_RED;
      
        }

        return null;
    }

    @Override
    public Color getBackground(Object obj, int column) {
    	String value = "";
        switch (column) {
            case 0: // pod
            	value = ((CbfTableModel)obj).getCbf().getPod();
                return DataHelper.getPodBackColor(value);
            case 1: // opr
            	if(CbfController.isApplyOpr())
            		value = ((CbfTableModel)obj).getCbf().getOperator();
                return DataHelper.getOprBackColor(value);
            case 5: // wgrp
            	if(CbfController.isApplyWgrp())
            		value = ((CbfTableModel)obj).getCbf().getWgtgroup();
                return WgtConverter.getWgtColor(value);
            // The quantity and planned-count columns use fixed backgrounds whatever the row holds.
            case 6:
                return OasisUtilHelper.COLOR_QTY;
            case 7:
                return OasisUtilHelper.COLOR_PQTY;
        }

        return null;
    }

    @Override
    public Font getFont(Object obj, int column) {
        switch (column) {
            // The two count columns share FONT_1; every other column gets null.
            case 6: case 7:
                return OasisUtilHelper.FONT_1;
        }

        return null;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        String image = "";

        if (image != null) {
            return PlatformUI.getWorkbench().getSharedImages().getImage(image);
        }
        return null;
    }

    /**
     * Text follows the same rules as the colors: operator and weight group are empty strings when
     * their flags are off.
     */
    @Override
    public String getColumnText(Object element, int columnIndex) {
        CbfTableModel child = (CbfTableModel)element;

        String text = "";

        switch (columnIndex) {
            case 0: text = child.getCbf().getPod(); break;                          // pod
            case 1: 
            	if(CbfController.isApplyOpr()){
            		text = child.getCbf().getOperator(); // opr
            	}else{
            		text = "";
            	}
            	break;
            case 2: text = child.getCbf().getCntrtype(); break;                       // cntr
            case 3: text = child.getCbf().getHeight(); break;                       // height
            case 4: text = child.getCbf().getSztp(); break;                       // sztp
            case 5: 
            	if(CbfController.isApplyWgrp()) {
            		text = child.getCbf().getWgtgroup(); // wgrp
            	}else {
            		text = "";
            	}
            	break;
            case 6: text = Integer.toString(child.getCbf().getIqty()); break;        // qty
            // The planned count comes from the model already as text, while the quantity is
            // converted here with Integer.toString.
            case 7: text = child.getPlanCount(); break;            // planning qty
        }

        return text;
    }
}
