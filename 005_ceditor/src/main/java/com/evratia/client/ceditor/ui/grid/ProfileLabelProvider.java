package com.evratia.client.ceditor.ui.grid;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.util.CntrTable;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Table에 LabelProvider를 적용 시킨다.
 */
public class ProfileLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
			
	// port, operator code 정보 -------------------------------------------------------------------------------
	private ArrayList<PortCodeListDomain> portList = new ArrayList<PortCodeListDomain>();
	private ArrayList<OperatorCodeListDomain> operatorList = new ArrayList<OperatorCodeListDomain>();
	
	/**
	 * consturctor logic
	 */
	public ProfileLabelProvider() {
		// 해당 항목만 참조한다. port, operator
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		// INIT
		portList = CodeManagerServer.getInstance().SelectPortCodeList(map);		
		// Both code lists are loaded once, with an empty map as the filter. This instance keeps
		// that snapshot for its lifetime.
		operatorList = CodeManagerServer.getInstance().SelectOperatorPortCodeList(map);
	}
	// ----------------------------------------------------------------------------------------------------------------------------------------------
	
	protected DecimalFormat df0 = new DecimalFormat( "0.#" );
	/**
	 * "0.#" turns 12.34 into "12.3" and 12 into "12"; "#,###" turns 1234567 into "1,234,567".
	 */
	protected DecimalFormat df1 = new DecimalFormat( "0.0" );
	protected DecimalFormat df2 = new DecimalFormat( "0.00" );
	protected DecimalFormat df3 = new DecimalFormat( "0.000" );	
	protected DecimalFormat dfL = new DecimalFormat( "#,###" );	
	
	/**
	 * Reassigned at the start of every callback; it holds only the last element seen.
	 */
	protected VContainer cn = null;
	
	/**
	 * label column에 그림을 그린다.<br>
	 * checkbox, status image를 표시한다.<br>
	 * cargo type image를 표시한다.<br>
	 * 
	 * @param element TableItem data object
	 * @param columnIndex column의 index
	 * @return image
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		
		cn = (VContainer)element;		
		// Column indexes are shifted by one, as in ContentConverter and CEditorComparator. Column
		// 0 (case -1) shows only the checkbox.
		switch( columnIndex - 1 ) {
			case -1:
				// checkbox 장착
				return ResourceImages.getImage("editor/check_box_00.ico");
			case 0:	
				// String.matches treats STATUS_STACK as a regular expression that must match the
				// whole status.
				if( cn.status.matches( CntrProperty.STATUS_STACK ) ) return( ResourceImages.getImage("bullet.ico") );
				else return( null );
				
			case 6:									
				String cargo = cn.cargo_type;
				// Every cargo type not matching CARGO_NORMAL gets its image from OasisUtilHelper.
				if( !cargo.matches( CntrProperty.CARGO_NORMAL ) ) {
					return OasisUtilHelper.getCargoImage( cargo );
				}
				return null;

			default:
				return null;
		}
		
	}
	
	/**
	 * Cell에 Port, Operator, WeightColor를 반환한다.<br>
	 */

	public Color getForeground(Object element, int columnIndex) 
	{
		cn = (VContainer)element;
		// Case numbers follow the field mapping in ContentConverter: 3 is operator, 7 to 12 are
		// ports, 15 is the weight group and 36 is the shift port. All other columns get black
		// text.
		switch(columnIndex - 1) {
			// 조작 정보
			case 3:
				return getOperatorForeColor( cn.operator );
				
			// 선적 정보
			case 7:			// POR(POL)
				return getPortForeColor( cn.por );
			case 8:			// POL(LOAD)
				return getPortForeColor( cn.pol );
			case 9:			// POD
				return getPortForeColor( cn.pod );
			case 10:		// POD2
				return getPortForeColor( cn.pod2 );
			case 11:		// FPOD
				return getPortForeColor( cn.fpod );
			case 12:		// FDEST
				return getPortForeColor( cn.fdest );
				
			case 15:		// WGT GROUP 
				return WgtConverter.getWgtForeColor( cn.wgtgroup );
				
			// 재지정 정보 	
			case 36:		// SHIFT PORT 
				return getPortForeColor( cn.shift_port );
			default:        // 기타 		
				return (SWTResourceManager.getColor(SWT.COLOR_BLACK));
		}
	}
	
	/**
	 * table item 별도로 background color를 구성해야 한다.
	 * @param element TableItem data object
	 * @param colomnIndex column index
	 */
	public Color getBackground(Object element, int colomnIndex) 
	{
		cn = (VContainer)element;
		// Uses the same column mapping as getForeground. Unmatched columns get a white background.
		switch(colomnIndex - 1) {
			// 조작 정보
			case 3:
				return getOperatorBackColor( cn.operator );
				
			// 선적 정보
			case 7:			// POR(POL)
				return getPortBackColor( cn.por );
			case 8:			// POL(LOAD)
				return getPortBackColor( cn.pol );
			case 9:			// POD
				return getPortBackColor( cn.pod );
			case 10:		// POD2
				return getPortBackColor( cn.pod2 );
			case 11:		// FPOD
				return getPortBackColor( cn.fpod );
			case 12:		// FDEST
				return getPortBackColor( cn.fdest );
				
			case 15:		// WGT GROUP 
				return WgtConverter.getWgtColor( cn.wgtgroup );
				
			// 재지정 정보 	
			case 36:		// SHIFT PORT 
				return getPortBackColor( cn.shift_port );
	            
			default:        // 기타 		
				return SWTResourceManager.getColor(SWT.COLOR_WHITE);
		}
	}
	
	/**
	 * 
	 * @param portCode
	 * @return
	 */
	private Color getPortBackColor( String portCode ) {
		// An empty code returns white without searching. When several entries share a code, the
		// first one wins.
		if( portCode.length() > 0 ) {			
			for( int i =0; i < portList.size(); i++ ) {
				if( portList.get(i).getPortCd().equals( portCode ) ) {
					return ColorConverter.toColor( portList.get(i).getPortBgColrCtnt() );
				}
			}
		}
		
		return SWTResourceManager.getColor(SWT.COLOR_WHITE);
	}
	
	/**
	 * 
	 * @param portCode
	 * @return
	 */
	private Color getPortForeColor( String portCode ) {
		// Same lookup rules as getPortBackColor, with black as the default.
		if( portCode.length() > 0 ) {			
			for( int i =0; i < portList.size(); i++ ) {
				if( portList.get(i).getPortCd().equals( portCode ) ) {
					return ColorConverter.toColor( portList.get(i).getPortFrgrndColrCtnt() );
				}
			}
		}		
		return SWTResourceManager.getColor(SWT.COLOR_BLACK);
	}
	
	
	private Color getOperatorBackColor( String operatorCode ) {
		// Operator lookups follow the port rules: empty returns the default and the first matching
		// code wins.
		if( operatorCode.length() > 0 ) {
			for( int i =0; i < operatorList.size(); i++ ) {
				if( operatorList.get(i).getOprCd().equals( operatorCode ) ) {
					return ColorConverter.toColor( operatorList.get(i).getOprBgColrCtnt() );
				}
			}
		}		
		
		return SWTResourceManager.getColor(SWT.COLOR_WHITE);
	}
	
	/**
	 * Operator Code 전경색 반환
	 * @param operatorCode
	 * @return Color
	 */
	private Color getOperatorForeColor( String operatorCode ) {
		if( operatorCode.length() > 0 ) {
			for( int i =0; i < operatorList.size(); i++ ) {
				if( operatorList.get(i).getOprCd().equals( operatorCode ) ) {
					return ColorConverter.toColor( operatorList.get(i).getOprFrgrndColrCtnt() );
				}
			}
		}
		
		return SWTResourceManager.getColor(SWT.COLOR_BLACK);
	}
	
	/**
	 * Returns the Text of column
	 * @param element TableItem data object
	 * @param columnIndex column index
	 * @return Text
	 */

	public String getColumnText(Object element, int columnIndex) 
	{	
		// Column 0 has no text, only the checkbox image.
		if( columnIndex > 0 ) {
			cn = (VContainer)element;
			return( CntrTable.getVContainerProperty( cn, columnIndex - 1 ) );			
		}
		else return "";		
	}
}
