/*
 * Resolves a code string to a replacement code and display colours by looking it up among port
 * codes first and then among operator codes. The constructor also makes the code the table row
 * key. The first match fills modifyCode, backColor and foreColor and sets registry to true. When
 * neither lookup matches, those fields keep their empty-string defaults and registry stays false.
 */
package com.evratia.client.ceditor.common;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.AbstractTableModel;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.util.ArrayList;

/**
 * <pre>
 * 
 * Modify Info Model
 * 
 * </pre>
 */
public class ModifyCodeModel extends AbstractTableModel{
	
    /**
     * All string fields start as "" rather than null, so an unmatched code still gives non-null
     * getters unless a setter is later given null.
     */
    private String invalidCode = 	"";
    private String modifyCode = 	"";
    /**
     * Stays false unless the constructor finds a port or operator match or setRegistry is called.
     */
    private boolean registry;
    private String backColor = 	"";
    private String foreColor = 	"";
    
    
    
    public ModifyCodeModel() {
		
	}
    
    /**
     * Port lookup wins: the operator list is searched only when getAllPort returns null, so a code
     * known to both sources takes the port's values.
     */
    public ModifyCodeModel(String invalidCode) {
    	super.setKey(invalidCode);
    	this.invalidCode = invalidCode;
    	PortCodeListDomain port = getPortCode(invalidCode);
		if(port != null){
			setModifyCode(port.getPortCd());
			setBackColor(port.getPortBgColrCtnt());
			setForeColor(port.getPortFrgrndColrCtnt());
			setRegistry(true);
		}
		else{
			OperatorCodeListDomain oper = getOperatorCode(invalidCode);
			if(oper != null){
				setModifyCode(oper.getOprCd());
				setBackColor(oper.getOprBgColrCtnt());
				setForeColor(oper.getOprFrgrndColrCtnt());
				setRegistry(true);
			}
		}
	}
    
    private PortCodeListDomain getPortCode(String code){
    	return DataHelper.getAllPort(code);
    }
    
    /**
     * A linear scan of the whole operator list that returns the first entry whose operator code
     * equals the given code exactly, with case counting. It returns null when no entry matches.
     */
    private OperatorCodeListDomain getOperatorCode(String code){
    	ArrayList<OperatorCodeListDomain> list = DataHelper.getAllOper();
    	OperatorCodeListDomain oper = null;
    	for(int i = 0; i < list.size(); i++){
    		oper = list.get(i);
    		if(oper.getOprCd().equals(code)) return oper;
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
	
	/**
	 * Designated 가 모집단에 등록 되어 있는 경우 true
	 * @return boolean
	 */
	public boolean isRegistry() {
		return registry;
	}

	/**
	 * Designated 가 모집단에 등록 되어 있는 경우 true
	 * @param registry
	 */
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

}
