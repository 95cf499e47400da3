/*
 * Carries one container unit of a bay plan through EDI import. To the inherited VContainer data it
 * adds the vessel call it belongs to, ten pairs of invalid* and after* code fields, a selection
 * flag and a message type. ImportResultDTO groups these units by generateKey, reads checked
 * directly when moving chosen duplicates into its success list, and then rewrites their inherited
 * code fields in place. isInvalidCode reports whether any invalid* field has been filled. All
 * string fields declared here start as empty strings, not null.
 */
package clt.oasis.server.edi.model;

import clt.oasis.server.edi.constants.EDIConstants;
import com.evratia.server.plan.domain.VContainer;
import clt.oasis.server.utils.StringUtils;

import java.io.Serializable;

public class BayPlanDTO extends VContainer implements Serializable {

	/**
	 * Explicit version id; changing it makes instances serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 4621774085434840366L;

	/**
	 * Selection flag for duplicate resolution: ImportResultDTO.moveSelectedUnits reads this field
	 * directly, not through isChecked, and moves each unit that has it set into successList.
	 */
	public boolean checked;
	
   	/**
   	 * With the inherited voyNo, vslCd, dirCd, portCd and callInd together name the vessel call
   	 * this unit belongs to.
   	 */
   	public String vslCd          = "";
    // voyNo is VContainer's own: a second field of that name went over Hessian twice, and the
    // superclass's empty one overwrote the voyage on the other side
    public String dirCd          = "";
    public String portCd         = "";
    public String callInd        = "";
    public String remarkNo       = "";

    /**
     * Each invalid* field holds a code from the message that failed a check; as soon as any one of
     * these ten is non-empty, isInvalidCode reports the unit as invalid.
     */
    public String invalidPrefix     = "";
    public String invalidSztp       = "";
    public String invalidOperator   = "";
    public String invalidPort       = "";
    public String invalidPor        = "";
    public String invalidPol        = "";
    public String invalidPod        = "";
    public String invalidPod2       = "";
    public String invalidFpod       = "";
    public String invalidFdest      = "";
    
    /**
     * One after* field per invalid* field, in the same order; this class only stores and returns
     * them.
     */
    public String afterPrefix       ="";
    public String afterSztp         ="";
    public String afterOperator     ="";
    public String afterPort         ="";
    public String afterPor          ="";
    public String afterPol          ="";
    public String afterPod          ="";
    public String afterPod2         ="";
    public String afterFpod         ="";
    public String afterFdest        ="";

    /**
     * generateKey takes the message type as a parameter, and ImportResultDTO passes its own
     * messageType there, not this field.
     */
    public String messageType    	= "";
    
    public String complexVar		= "";
	
	/**
	 * Returns false only when all ten invalid* fields are empty according to StringUtils.isEmpty.
	 * For example, a unit with only invalidSztp filled makes it return true.
	 */
	public boolean isInvalidCode(){
		if(StringUtils.isEmpty(this.invalidPrefix) &&
		   StringUtils.isEmpty(this.invalidSztp) &&
		   StringUtils.isEmpty(this.invalidOperator) &&
		   StringUtils.isEmpty(this.invalidPort) &&
		   StringUtils.isEmpty(this.invalidPor) &&
		   StringUtils.isEmpty(this.invalidPol) &&
		   StringUtils.isEmpty(this.invalidPod) &&
		   StringUtils.isEmpty(this.invalidPod2) &&
		   StringUtils.isEmpty(this.invalidFpod) &&
		   StringUtils.isEmpty(this.invalidFdest)
		){
			return false;
		}
		return true;
	}
	
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public String getVslCd() {
		return vslCd;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	/**
	 * Works on the voyNo inherited from VContainer, so this getter and setter read and write the
	 * superclass field.
	 */
	public String getVoyNo() {
		return voyNo;
	}

	public void setVoyNo(String voyNo) {
		this.voyNo = voyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public void setDirCd(String dirCd) {
		this.dirCd = dirCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}

	public String getCallInd() {
		return callInd;
	}

	public void setCallInd(String callInd) {
		this.callInd = callInd;
	}

	public String getInvalidPrefix() {
		return invalidPrefix;
	}

	public void setInvalidPrefix(String invalidPrefix) {
		this.invalidPrefix = invalidPrefix;
	}

	public String getInvalidSztp() {
		return invalidSztp;
	}

	public void setInvalidSztp(String invalidSztp) {
		this.invalidSztp = invalidSztp;
	}

	public String getInvalidOperator() {
		return invalidOperator;
	}

	public void setInvalidOperator(String invalidOperator) {
		this.invalidOperator = invalidOperator;
	}

	public String getInvalidPort() {
		return invalidPort;
	}

	public void setInvalidPort(String invalidPort) {
		this.invalidPort = invalidPort;
	}

	public String getInvalidPor() {
		return invalidPor;
	}

	public void setInvalidPor(String invalidPor) {
		this.invalidPor = invalidPor;
	}

	public String getInvalidPol() {
		return invalidPol;
	}

	public void setInvalidPol(String invalidPol) {
		this.invalidPol = invalidPol;
	}

	public String getInvalidPod() {
		return invalidPod;
	}

	public void setInvalidPod(String invalidPod) {
		this.invalidPod = invalidPod;
	}

	public String getInvalidPod2() {
		return invalidPod2;
	}

	public void setInvalidPod2(String invalidPod2) {
		this.invalidPod2 = invalidPod2;
	}

	public String getInvalidFpod() {
		return invalidFpod;
	}

	public void setInvalidFpod(String invalidFpod) {
		this.invalidFpod = invalidFpod;
	}

	public String getInvalidFdest() {
		return invalidFdest;
	}

	public void setInvalidFdest(String invalidFdest) {
		this.invalidFdest = invalidFdest;
	}

	public String getAfterPrefix() {
		return afterPrefix;
	}

	public void setAfterPrefix(String afterPrefix) {
		this.afterPrefix = afterPrefix;
	}

	public String getAfterSztp() {
		return afterSztp;
	}

	public void setAfterSztp(String afterSztp) {
		this.afterSztp = afterSztp;
	}

	public String getAfterOperator() {
		return afterOperator;
	}

	public void setAfterOperator(String afterOperator) {
		this.afterOperator = afterOperator;
	}

	public String getAfterPort() {
		return afterPort;
	}

	public void setAfterPort(String afterPort) {
		this.afterPort = afterPort;
	}

	public String getAfterPor() {
		return afterPor;
	}

	public void setAfterPor(String afterPor) {
		this.afterPor = afterPor;
	}

	public String getAfterPol() {
		return afterPol;
	}

	public void setAfterPol(String afterPol) {
		this.afterPol = afterPol;
	}

	public String getAfterPod() {
		return afterPod;
	}

	public void setAfterPod(String afterPod) {
		this.afterPod = afterPod;
	}

	public String getAfterPod2() {
		return afterPod2;
	}

	public void setAfterPod2(String afterPod2) {
		this.afterPod2 = afterPod2;
	}

	public String getAfterFpod() {
		return afterFpod;
	}

	public void setAfterFpod(String afterFpod) {
		this.afterFpod = afterFpod;
	}

	public String getAfterFdest() {
		return afterFdest;
	}

	public void setAfterFdest(String afterFdest) {
		this.afterFdest = afterFdest;
	}
	
	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getComplexVar() {
		return complexVar;
	}

	public void setComplexVar(String complexVar) {
		this.complexVar = complexVar;
	}
	
	
	/**
	 * The argument must be non-null, because matches is called on it. With no regex
	 * metacharacters, matches needs the whole string to equal baplie exactly, case included, so
	 * BAPLIE or baplie2 use key. status is read only in the baplie case and must then be non-null.
	 * ImportResultDTO finds a unit's duplicate group with this value, so it must equal the key the
	 * group was stored under.
	 */
	public String generateKey(String messageType){
		// stacked units of a BAPLIE are keyed by container number
		if(messageType.matches("baplie") && this.status.equals(EDIConstants.STATUS_STACK)){
			return container_no;
		}else{
			// Any other message type, or a baplie unit whose status is not STATUS_STACK, is keyed
			// by the inherited key.
			return key;
		}
	}
}
