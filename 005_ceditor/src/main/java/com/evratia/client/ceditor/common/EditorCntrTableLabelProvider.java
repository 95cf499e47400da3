/*
 * Supplies the text, icon and colours for each cell of a VContainer table. Text comes from
 * CntrTable by column index. Icons mark stacked containers in column 0 and non-normal cargo in
 * column 6. The operator, port and weight-group columns take foreground and background colours
 * from code tables. Port and operator codes, with their colour settings, are fetched only in the
 * constructor from CodeManagerServer with an empty filter map, and are not reloaded afterwards.
 * Cells outside the coloured columns get black text on a white background.
 */
package com.evratia.client.ceditor.common;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.util.CntrTable;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Table 에 Image, Font, Background 등을 변경해주는 Label Provider
 * 
 */
public class EditorCntrTableLabelProvider extends TableLabelProvider {	
	/**
	 * Port codes with their background and foreground colour texts, searched by getPortBackColor
	 * and getPortForeColor.
	 */
	private ArrayList<PortCodeListDomain> portList	= new ArrayList<PortCodeListDomain>();
	private ArrayList<OperatorCodeListDomain> operatorList	= new ArrayList<OperatorCodeListDomain>();

	public EditorCntrTableLabelProvider() {
		
		HashMap<String, Object>	input	= new HashMap<String, Object>();
		
		portList	= CodeManagerServer.getInstance().SelectPortCodeList(input);
		// Operator codes with their colour texts, used for column 3.
		operatorList	= CodeManagerServer.getInstance().SelectOperatorPortCodeList(input);
		System.out.println("1");
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		System.out.println(element);
		System.out.println("Get TEXT !!!!!!!!!!!!");
		VContainer cn = (VContainer)element;		
		return CntrTable.getVContainerProperty(cn, columnIndex); 
	}
		
	public Image getColumnImage(Object element, int columnIndex) {
		VContainer cn = (VContainer)element;			
		
		switch(columnIndex){
		case 0:
			// String.matches treats STATUS_STACK as a regular expression, so the bullet shows only
			// when the whole status matches it.
			if(cn.status.matches(CntrProperty.STATUS_STACK)){
				return ResourceImages.getImage("bullet.ico");
			}
			else return null;			

		case 6:
			String cargo = cn.cargo_type;			
			// Every cargo type other than normal gets the icon that OasisUtilHelper returns for
			// it.
			if(!cargo.matches(CntrProperty.CARGO_NORMAL)){
				return OasisUtilHelper.getCargoImage(cargo);
			}
			else return null;
		}
		return null;
	}
	
	public Color getForeground(Object element, int columnIndex){		
		VContainer cn = (VContainer)element;

		// Column numbers follow the same order as InvalidProperty.setProperty: 3 operator, 7 POR,
		// 8 POL, 9 POD, 10 POD2, 11 FPOD, 15 weight group and 36 shift port.
		switch(columnIndex){
		case 3:	
			return getOperatorForeColor(cn.operator);
		case 7:	
			return getPortForeColor(cn.por);
		case 8:	
			return getPortForeColor(cn.pol);
		case 9:	
			return getPortForeColor(cn.pod);
		case 10:	
			return getPortForeColor(cn.pod2);
		case 11:	
			return getPortForeColor(cn.fpod);
		case 15:	
			return WgtConverter.getWgtForeColor(cn.wgtgroup);
			
		case 36:	
			return getPortForeColor(cn.shift_port);						
		
		}		
				
		return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);		
	}
	
	public Color getBackground(Object element, int colomnIndex){	
		VContainer cn = (VContainer)element;
		
		// Uses the same columns as getForeground; weight-group colours come from WgtConverter
		// instead of the code tables.
		switch(colomnIndex){
		case 3:	
			return getOperatorBackColor(cn.operator);
		case 7:	
			return getPortBackColor(cn.por);
		case 8:	
			return getPortBackColor(cn.pol);
		case 9:	
			return getPortBackColor(cn.pod);
		case 10:	
			return getPortBackColor(cn.pod2);
		case 11:	
			return getPortBackColor(cn.fpod);
		case 15:	
			return WgtConverter.getWgtColor(cn.wgtgroup);
			
		case 36:	
			return getPortBackColor(cn.shift_port);				
		
		}
		return Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	}
		
	/**
	 * Scans portList in order and converts the colour text of the first entry whose code equals
	 * portCode. An empty code or no match gives white.
	 */
	private Color getPortBackColor(String portCode) {
		if( portCode.length() > 0 ) {
			for(int i=0;i<portList.size();i++) {
				if( portList.get(i).getPortCd().equals(portCode)) {
					return ColorConverter.toColor(portList.get(i).getPortBgColrCtnt());
				}
			}
		}
		
		return Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	}

	/**
	 * Same search as getPortBackColor, but reads the foreground colour and defaults to black.
	 */
	private Color getPortForeColor(String portCode) {
		if( portCode.length() > 0 ) {
			for(int i=0;i<portList.size();i++) {
				if( portList.get(i).getPortCd().equals(portCode)) {
					return ColorConverter.toColor(portList.get(i).getPortFrgrndColrCtnt());
				}
			}
		}
		
		return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
	}
	/**
	 * Linear search over operatorList in which the first exact code match wins; with no match the
	 * result is white.
	 */
	private Color getOperatorBackColor(String operatorCode) {
		if( operatorCode.length() > 0 ) {
			for(int i=0;i<operatorList.size();i++) {
				if( (operatorList.get(i)).getOprCd().equals(operatorCode)) {
					return ColorConverter.toColor((operatorList.get(i)).getOprBgColrCtnt());
				}
			}
		}
		
		return Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	}

	/**
	 * Foreground counterpart of getOperatorBackColor, defaulting to black.
	 */
	private Color getOperatorForeColor(String operatorCode) {
		if( operatorCode.length() > 0 ) {
			for(int i=0;i<operatorList.size();i++) {
				if( (operatorList.get(i)).getOprCd().equals(operatorCode)) {
					
					return ColorConverter.toColor((operatorList.get(i)).getOprFrgrndColrCtnt());
				}
			}
		}
		
		return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
	}

	
}
