/*
 * Gathers the outcome of one EDI import: accepted units in successList, units grouped by duplicate
 * key in dupUnitGroup, and four lists of ModifyCodeDTO entries for invalid prefix, sztp, port and
 * operator codes. The add* methods register each invalid code once, and the getModified* methods
 * read back the replacement stored on that entry. moveSelectedUnits moves checked duplicates into
 * successList. applySelectedCodes then rewrites codes on every successful unit, so it should run
 * after replacements are filled in and duplicates are moved.
 */
package clt.oasis.server.edi.model;

import clt.oasis.server.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImportResultDTO extends AbstractDTO {

	private static final long serialVersionUID = 97056443759697372L;

	public String messageType;

	public List successList = new ArrayList();

	/**
	 * Maps a generateKey value to the CellListDTO of units that share it.
	 */
	public Map dupUnitGroup = new HashMap();

	/**
	 * Entries come from newModifyCode. The add* methods keep at most one entry per invalidCode,
	 * but the setters replace a whole list without that check.
	 */
	private List invalidPrefixList = new ArrayList();
	private List invalidSztpList = new ArrayList();
	private List invalidPortList = new ArrayList();
	private List invalidOperatorList = new ArrayList();

	public void setInvalidPrefixList(List invalidPrefixList) {
		this.invalidPrefixList = invalidPrefixList;
	}

	public void setInvalidSztpList(List invalidSztpList) {
		this.invalidSztpList = invalidSztpList;
	}

	public void setInvalidPortList(List invalidPortList) {
		this.invalidPortList = invalidPortList;
	}

	public void setInvalidOperatorList(List invalidOperatorList) {
		this.invalidOperatorList = invalidOperatorList;
	}

	/** An entry of the invalid code lists (the client's ImportResultDTO makes the client's ModifyCodeDTO). */
	protected ModifyCodeDTO newModifyCode() {
		return new ModifyCodeDTO();
	}

	public List getInvalidPrefixList() {
		return invalidPrefixList;
	}

	public List getInvalidSztpList() {
		return invalidSztpList;
	}

	public List getInvalidPortList() {
		return invalidPortList;
	}

	public List getInvalidOperatorList() {
		return invalidOperatorList;
	}

	/**
	 * Linear scan. A code that is already listed returns early and keeps its first reason, so
	 * adding P1 with reason A and then with reason B leaves a single entry with reason A.
	 */
	public void addPrefixList(String invalidCode, String reason) {
		ModifyCodeDTO registered = null;
		for (int i = 0; i < invalidPrefixList.size(); i++) {
			registered = (ModifyCodeDTO) invalidPrefixList.get(i);
			if (registered.invalidCode.equals(invalidCode)) {
				return;
			}
		}
		ModifyCodeDTO target = newModifyCode();
		target.invalidCode = invalidCode;
		target.reason = reason;
		invalidPrefixList.add(target);
	}

	/**
	 * Returns modifyCode from the first matching entry. That is an empty string until it is set,
	 * and the method returns null if the code was never registered.
	 */
	public String getModifiedPrefix(String invalidCode){
		ModifyCodeDTO registered = null;
		for (int i = 0; i < invalidPrefixList.size(); i++) {
			registered = (ModifyCodeDTO) invalidPrefixList.get(i);
			if (registered.invalidCode.equals(invalidCode)) {
				return registered.modifyCode;
			}
		}
		return null;
	}

	/**
	 * Like addPrefixList, but it stores no reason.
	 */
	public void addPortList(String invalidCode) {
		ModifyCodeDTO registered = null;
		for (int i = 0; i < invalidPortList.size(); i++) {
			registered = (ModifyCodeDTO) invalidPortList.get(i);
			if (registered.invalidCode.equals(invalidCode)) {
				return;
			}
		}
		ModifyCodeDTO target = newModifyCode();
		target.invalidCode = invalidCode;
		invalidPortList.add(target);
	}

	public String getModifiedPort(String invalidCode) {
		ModifyCodeDTO registered = null;
		for (int i = 0; i < invalidPortList.size(); i++) {
			registered = (ModifyCodeDTO) invalidPortList.get(i);
			if (registered.invalidCode.equals(invalidCode)) {
				return registered.modifyCode;
			}
		}
		return null;
	}

	public void addOperatorList(String invalidCode) {
		ModifyCodeDTO registered = null;
		for (int i = 0; i < invalidOperatorList.size(); i++) {
			registered = (ModifyCodeDTO) invalidOperatorList.get(i);
			if (registered.invalidCode.equals(invalidCode)) {
				return;
			}
		}
		ModifyCodeDTO target = newModifyCode();
		target.invalidCode = invalidCode;
		invalidOperatorList.add(target);
	}

	public String getModifiedOperator(String invalidCode) {
		ModifyCodeDTO registered = null;
		for (int i = 0; i < invalidOperatorList.size(); i++) {
			registered = (ModifyCodeDTO) invalidOperatorList.get(i);
			if (registered.invalidCode.equals(invalidCode)) {
				return registered.modifyCode;
			}
		}
		return null;
	}

	public void addSztpList(String invalidCode) {
		ModifyCodeDTO registered = null;
		for (int i = 0; i < invalidSztpList.size(); i++) {
			registered = (ModifyCodeDTO) invalidSztpList.get(i);
			if (registered.invalidCode.equals(invalidCode)) {
				return;
			}
		}
		ModifyCodeDTO target = newModifyCode();
		target.invalidCode = invalidCode;
		invalidSztpList.add(target);
	}

	public String getModifiedSztp(String invalidCode) {
		ModifyCodeDTO registered = null;
		for (int i = 0; i < invalidSztpList.size(); i++) {
			registered = (ModifyCodeDTO) invalidSztpList.get(i);
			if (registered.invalidCode.equals(invalidCode)) {
				return registered.modifyCode;
			}
		}
		return null;
	}

	/**
	 * Counts keys, not units: a group emptied by moveSelectedUnits stays in the map and still
	 * makes this return true.
	 */
	public boolean isDuplicate() {
		if (dupUnitGroup.size() > 0)
			return true;

		return false;
	}
	
	public void moveSelectedUnits(){
		Iterator iter = getDupListIterator();
		
		CellListDTO listDTO = null;
		BayPlanDTO unit = null;
		while(iter.hasNext()){
			listDTO = (CellListDTO)iter.next();
			for(int i=0;i<listDTO.size();i++){
				unit = listDTO.get(i);
				if(unit.checked){
					moveUnitToSucessList(unit);
					// The move removed this unit from its list and shifted the later units down by
					// one, so i steps back to read the new occupant. For example, with [a, b] and
					// a checked, b is examined next at index 0.
					i--;
				}
			}
		}
	}

	private Iterator getDupListIterator() {
		return dupUnitGroup.values().iterator();
	}

	private void moveUnitToSucessList(BayPlanDTO unit) {
		// Uses this result's messageType, so the unit must still produce the key it was grouped
		// under.
		CellListDTO dupList = (CellListDTO)dupUnitGroup.get(unit.generateKey(messageType));
		
		successList.add(unit);
		
		dupList.remove(unit);
	}
	
	/**
	 * Entries whose modifyCode is still empty write an empty string into port, operator and sztp
	 * fields.
	 */
	public void applySelectedCodes(){
		BayPlanDTO success = null;
		for(int i=0;i<successList.size();i++){
			success = (BayPlanDTO)successList.get(i);
			ModifyCodeDTO codeDTO = null;
			// This loop has no break, so a later entry can match what an earlier one just wrote.
			// For example, entries A to B and then B to C turn a pol of A into C.
			for(int j=0;j<invalidPortList.size();j++){
				codeDTO = (ModifyCodeDTO)invalidPortList.get(j);
				// portCd, pol and pod also match an empty invalidCode, so such an entry fills them
				// when they are null or empty. por, pod2, fpod and fdest are guarded against this.
				if(StringUtils.nvl(success.portCd, "").equals(codeDTO.invalidCode)){
					success.portCd = codeDTO.modifyCode;
				}
				
				if(!StringUtils.isEmpty(codeDTO.invalidCode) && StringUtils.nvl(success.por, "").equals(codeDTO.invalidCode)){
					success.por = codeDTO.modifyCode;
				}
				
				if(StringUtils.nvl(success.pol, "").equals(codeDTO.invalidCode)){
					success.pol = codeDTO.modifyCode;
				}
				
				if(StringUtils.nvl(success.pod, "").equals(codeDTO.invalidCode)){
					success.pod = codeDTO.modifyCode;
				}
				
				if(!StringUtils.isEmpty(codeDTO.invalidCode) && StringUtils.nvl(success.pod2, "").equals(codeDTO.invalidCode)){
					success.pod2 = codeDTO.modifyCode;
				}
				
				if(!StringUtils.isEmpty(codeDTO.invalidCode) && StringUtils.nvl(success.fpod, "").equals(codeDTO.invalidCode)){
					success.fpod = codeDTO.modifyCode;
				}
				
				if(!StringUtils.isEmpty(codeDTO.invalidCode) && StringUtils.nvl(success.fdest, "").equals(codeDTO.invalidCode)){
					success.fdest = codeDTO.modifyCode;
				}
			}
			
			// Operator, sztp and prefix stop at the first match.
			for(int j=0;j<invalidOperatorList.size();j++){
				codeDTO = (ModifyCodeDTO)invalidOperatorList.get(j);
				if(StringUtils.nvl(success.operator, "").equals(codeDTO.invalidCode)){
					success.operator = codeDTO.modifyCode;
					break;
				}
			}
			
			for(int j=0;j<invalidSztpList.size();j++){
				codeDTO = (ModifyCodeDTO)invalidSztpList.get(j);
				if(StringUtils.nvl(success.sztp, "").equals(codeDTO.invalidCode)){
					success.sztp = codeDTO.modifyCode;
					break;
				}
			}
			
			for(int j=0;j<invalidPrefixList.size();j++){
				codeDTO = (ModifyCodeDTO)invalidPrefixList.get(j);
				// Matches the whole container_no and skips entries whose modifyCode is null or
				// empty.
				if(codeDTO.modifyCode != null && !codeDTO.modifyCode.isEmpty() && StringUtils.nvl(success.container_no,"").equals(codeDTO.invalidCode)){
					success.container_no = codeDTO.modifyCode;
					break;
				}
			}
		}
	}
}
