/*
 * Turns rows selected in plan tables into fixed-width plain text and puts it on the system
 * clipboard. doListCopy picks one of four row formatters by type key, puts the caller's header in
 * front, and hands the string to SWT's Clipboard as text. Each formatter writes one CRLF-ended
 * line per selected element and pads its columns through getString. The summary formatter also
 * reads the static bSum switch and three preference flags, which decide its count columns and the
 * length of the separator that getLine builds.
 */
package com.evratia.client.plan.tool.util;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.tool.sum.view.InquirySumModel;
import com.evratia.client.plan.tool.sum.view.SumDetailModel;
import com.evratia.server.plan.domain.VContainer;

import java.text.DecimalFormat;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

public class TableCopyUtil {
 
	/**
	 * Type keys for doListCopy, compared with equals; any other key copies only the header.
	 */
	public static String INQUIRY_SUM = "inq_sum";
	public static String INQUIRY_DETAIL = "inq_detail";
	public static String SHIFT_LIST = "shift_list";
	public static String CNTR_LIST = "cntr_list";
	
	public static boolean bSum = false;
	
	/*************************************************************************
	* 복사 버튼 클릭했을경우 클립보드에 저장
	*************************************************************************/
	public static void doListCopy(String head, IStructuredSelection selection, String type) {
	    String text = head;
	    if(type.equals(INQUIRY_SUM)){
	    	text += getInqSummaryText(selection.toArray());
	    } else if(type.equals(INQUIRY_DETAIL)){
	    	text += getInqDetailText(selection.toArray());
	    } else if(type.equals(SHIFT_LIST)){
	    	text += getShiftListText(selection.toArray());
	    } else if(type.equals(CNTR_LIST)){
	    	text +=getCntrList(selection.toArray());
	    }
	    
	    // The whole copy is one plain-text string that replaces the current clipboard contents of
	    // the default display.
	    Clipboard cb = new Clipboard(Display.getDefault() );
	    TextTransfer textTransfer = TextTransfer.getInstance();
	    
	    cb.setContents(
	        new Object[] { text }, 
	        new Transfer[] { textTransfer });
	}
	
	private static String getCntrList(Object[] obj) {
		String text = "";
		for(int i=0; i<obj.length; i++){
			if(obj[i] instanceof VContainer){
				VContainer ocntr = (VContainer)obj[i];
				text += getString(ocntr.container_no,13)+getString(ocntr.pol,6)+getString(ocntr.pod,6)+getString(ocntr.operator,6)+getString(ocntr.fe,2)+getString(ocntr.cargo_type,3)
						+getString(ocntr.sztp,5)+getString(ocntr.stow_position,10)+
						getString(ocntr.wgtgroup,2)+getString(String.valueOf(ocntr.weight),6)+getString(ocntr.imdg,4)+getString(ocntr.unno,5)+getString(ocntr.temp,5)+
						getString(ocntr.pre_position,10)+getString(ocntr.shift_port,6)+getString(ocntr.shift_type,2)+getString(ocntr.shift_rsn,4)+getString(ocntr.shift_acct,6)+getString(ocntr.shift_resp,6);
			}
			// The line break is added for every element, so an object of another type yields an
			// empty line and the line count equals the selection size.
			text+="\r\n";
		}
		return text;
	}

	private static String getInqDetailText(Object[] obj) {
		String text = "";
		for(int i=0; i<obj.length; i++){
			if(obj[i] instanceof SumDetailModel){
				// sumBy is written even when the model holds no container, which gives a line with
				// only that column.
				text+=getString(((SumDetailModel)obj[i]).sumBy,10)+" ";
				VContainer ocntr = ((SumDetailModel)obj[i]).getCntr(); 
				if(ocntr != null){
					text += getString(ocntr.container_no,13)+getString(ocntr.pol,6)+getString(ocntr.pod,6)+getString(ocntr.operator,6)+getString(ocntr.fe,2)+getString(ocntr.cargo_type,3)
							+getString(ocntr.sztp,5)+getString(ocntr.stow_position,10)+
							getString(ocntr.wgtgroup,2)+getString(String.valueOf(ocntr.weight),6)+getString(ocntr.imdg,4)+getString(ocntr.unno,5)+getString(ocntr.temp,5)+
							getString(ocntr.pre_position,10)+getString(ocntr.shift_port,6)+getString(ocntr.shift_type,2)+getString(ocntr.shift_rsn,4)+getString(ocntr.shift_acct,6)+getString(ocntr.shift_resp,6);
				}
			}
			text+="\r\n";
		}
		return text;
	}

	private static String getInqSummaryText(Object[] obj) {
	    
		DecimalFormat df   = new DecimalFormat("#.#");
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	    String text = "";

		for(int i=0; i<obj.length; i++){
			// The separator goes before the last element, so three rows give row, row, line, last
			// row; a one-row selection starts with the line.
			if(i==obj.length-1){
				text += getLine();
				
			}
			if(obj[i] instanceof InquirySumModel){
				InquirySumModel model = (InquirySumModel)obj[i];
				// The #.# pattern keeps at most one decimal and drops a zero fraction: 12.34 gives
				// 12.3 and 12.0 gives 12.
				String fwgt =df.format(  model.ftwgt ) ;
				String ewgt =df.format(  model.etwgt ) ;
				if(model.sumContext.equals(InquirySumModel.TOTAL) ){
					text += getString("TOTAL", 5);				
				} else {
					text += getString(model.sumContext, 5);
				}
				// Optional size columns appear only when their preference is on; getLine reads the
				// same three keys.
				if(bSum){
					text += getString(model.t20,5);
					if( store.getBoolean("plan.inquiry.table.20hc") )
						text += getString(model.t2h,5);
					text += getString(model.t40,5)+getString(model.thc,5)+getString(model.t45,5) ;
					if( store.getBoolean("plan.inquiry.table.53") )
						text += getString(model.tdw,5);
					if( store.getBoolean("plan.inquiry.table.53hc") )
						text += getString(model.tdx,5);
					text += getString( model.getTotal(true)+model.getTotal(false) ,6)+
							getString( model.getTEU(true)+model.getTEU(false)  ,6)+
							getString(df.format(model.twgt),10); 
				} else {
					text += getString(model.f20,5)+getString(model.e20,5) ;
					if( store.getBoolean("plan.inquiry.table.20hc") )
						text += getString(model.f2h,5)+getString(model.e2h,5);
					text += getString(model.f40,5) +getString(model.e40,5)+getString(model.fhc,5)+getString(model.ehc,5)+getString(model.f45,5)+getString(model.e45,5)  ;
					if( store.getBoolean("plan.inquiry.table.53") )
						text += getString(model.fdw,5)+getString(model.edw,5);
					if( store.getBoolean("plan.inquiry.table.53hc") )
						text += getString(model.fdx,5)+getString(model.edx,5);
					
					text += getString( model.getTotal(true) ,6)+getString( model.getTotal(false) ,6)+
							getString( model.getTEU(true)   ,6)+getString( model.getTEU(false) ,6)+
							getString(fwgt,10)+getString(ewgt,10); 
				}
			}
			text+="\r\n";
		}
		return text;
	}
	public static String getLine(){
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// 121 dashes with all optional columns on and 8 fewer for each one turned off, so 97 with
		// all three off.
		int length = 121; 
		String text = "";
		if( !store.getBoolean("plan.inquiry.table.20hc") ) length -= 8;
		if( !store.getBoolean("plan.inquiry.table.53") ) length -= 8;
		if( !store.getBoolean("plan.inquiry.table.53hc") ) length -= 8;
		for(int j=0; j<length; j++){
			text += "-";
		}
		text +="\r\n";
		return text;
	}

	private static String getShiftListText(Object[] obj) {

		String text = "";
		for(int i=0; i<obj.length; i++){
			if(obj[i] instanceof ShiftTableModel){
				VContainer ocntr = ((ShiftTableModel)obj[i]).getContainer();
				// A previous position that is six characters long after trimming is split into
				// pairs, e.g. 010203 becomes 01-02-03; any other length leaves the column out. A
				// blank shift type adds the stow position, so rows in one copy may not line up.
				if(ocntr.pre_position.trim().length()==6){
					String sbay = ocntr.pre_position.substring(0,2);
					String srow = ocntr.pre_position.substring(2,4);
					String stier = ocntr.pre_position.substring(4,6);
					text += getString(sbay+"-"+srow+"-"+stier, 10);
				} 
				if(ocntr.shift_type.trim().length()<=0){
					text += getString(ocntr.stow_position,10);	
				} 
				text += getString(ocntr.container_no,13)+getString(ocntr.pod,6)+getString(ocntr.pol,6)+getString(ocntr.sztp,6)+getString(ocntr.operator,6)+getString(ocntr.cargo_type,5)
							+getString(ocntr.imdg,6)+ getString(String.valueOf(ocntr.weight),6)+getString(ocntr.wgtgroup,3)+getString(ocntr.shift_type,2)+
							getString(ocntr.shift_rsn,4)+getString(ocntr.shift_acct,6)+getString(ocntr.shift_resp,6)+getString(ocntr.shift_port,6);
				
			}
			text+="\r\n";
		}
		return text;
	}
	/**
	 * Right-aligns str in the given width and appends one space; a longer string widens the field
	 * instead of being cut, so (AB, 5) gives three spaces, AB and a space.
	 */
	public static String getString(String str, int length){
		if(str.length()>length) length = str.length();
		String fullString = "";
		for(int i=0 ; i<length; i++){
			fullString += " ";
		}
		
		return fullString.substring(0,length-str.length())+str+" ";
	}
	/**
	 * Same rule, but left-aligned: (AB, 5) gives AB followed by four spaces.
	 */
	public static String getStringLeft(String str, int length){
		if(str.length()>length) length = str.length();
		String fullString = "";
		for(int i=0 ; i<length; i++){
			fullString += " ";
		}
		
		return str+fullString.substring(0,length-str.length())+" ";
	}
	/**
	 * Right-aligns the decimal digits of value with no trailing space: (42, 5) gives three spaces
	 * and then 42.
	 */
	protected static String getString(int value, int length) {
		if(String.valueOf(value).length()>length) length = String.valueOf(value).length();
		String fullString = "";
		for(int i=0 ; i<length; i++){
			fullString += " ";
		}
		return fullString.substring(0,length-String.valueOf(value).length())+String.valueOf(value); 
	}
	
}
