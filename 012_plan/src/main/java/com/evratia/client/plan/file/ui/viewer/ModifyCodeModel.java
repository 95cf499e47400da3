/*
 * Row model that pairs a code which failed lookup with a replacement found in the shared port or
 * operator code data. The one-argument constructor resolves the code once. It tries ports first
 * and operators second, then copies the match's code and colors into the row. The registry flag
 * records whether a match was found. The label provider reads invalidCode, modifyCode and the two
 * color strings to render the row.
 */
package com.evratia.client.plan.file.ui.viewer;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.AbstractTableModel;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public class ModifyCodeModel extends AbstractTableModel {

	private String invalidCode = "";
	private String modifyCode = "";
	/**
	 * True only when the constructor found a port or operator match, or when a caller sets it.
	 */
	private boolean registry;
	private String backColor = "";
	private String foreColor = "";
	/**
	 * Shared by every instance and used only to build the color strings for unmatched rows.
	 */
	private static Color gray = ColorConstants.gray;	
	private static Color black = ColorConstants.black;
	private String abbrNm = "";

	public ModifyCodeModel() {
		
	}
	
	/**
	 * The invalid code also becomes the row key, so rows are identified by the code being
	 * replaced.
	 */
	public ModifyCodeModel(String invalidCode) {
		super.setKey(invalidCode);
		this.invalidCode = invalidCode;
		
		// The port lookup goes through DataHelper with the code itself as the argument.
		PortCodeListDomain port = getPortCode(invalidCode);
		
		if(port != null) {
			setModifyCode(port.getPortCd());
			setBackColor(port.getPortBgColrCtnt());
			setForeColor(port.getPortFrgrndColrCtnt());
			setRegistry(true);
		}else{
			// Operators are searched only when no port matched, so a code present in both resolves
			// to the port.
			OperatorCodeListDomain oper = getOperatorCode(invalidCode);
			
			if(oper != null) {
				setModifyCode(oper.getOprCd());
				setBackColor(oper.getOprBgColrCtnt());
				setForeColor(oper.getOprFrgrndColrCtnt());
				setRegistry(true);
			}else{
				// With no match, the replacement stays empty, registry stays false, and the colors
				// take the "{r,g,b}" form.
				backColor = ColorConverter.toColor(gray);
				foreColor = ColorConverter.toColor(black);				
			}
		}
	}
	
	/**
	 * Looks up the given code and returns the Port model
	 * @param invalidCode
	 * @return Port Code model
	 */
	private PortCodeListDomain getPortCode(String invalidCode) {
		return DataHelper.getAllPort(invalidCode);
	}
	
	/**
	 * Looks up the given code and returns the operator model
	 * @param invalidCode
	 * @return operator Code model
	 */
	private OperatorCodeListDomain getOperatorCode(String invalidCode) {
		// Scans the full operator list in order and returns the first entry whose code equals
		// invalidCode exactly, which makes the match case-sensitive; null means none matched.
		ArrayList<OperatorCodeListDomain> list  = DataHelper.getAllOper();
		for(int i=0; i<list.size(); i++){
			OperatorCodeListDomain oper = list.get(i);
			if(oper.getOprCd().equals(invalidCode)) return oper;
		}

		return null;
	}	
	
	
	public String getInvalidCode() {
		return invalidCode;
	}

	public void setInvalidCode(String invalidCode) {
		this.invalidCode = invalidCode;
	}

	public String getModifyCode() {
		return modifyCode;
	}

	public void setModifyCode(String modifyCode) {
		this.modifyCode = modifyCode;
	}

	public boolean isRegistry() {
		return registry;
	}

	public void setRegistry(boolean registry) {
		this.registry = registry;
	}

	public String getBackColor() {
		return backColor;
	}

	public void setBackColor(String backColor) {
		this.backColor = backColor;
	}

	public String getForeColor() {
		return foreColor;
	}

	public void setForeColor(String foreColor) {
		this.foreColor = foreColor;
	}

	public String getAbbrNm() {
		return abbrNm;
	}

	public void setAbbrNm(String abbrNm) {
		this.abbrNm = abbrNm;
	}

}
