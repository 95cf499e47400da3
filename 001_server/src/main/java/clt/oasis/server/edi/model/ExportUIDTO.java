/*
 * Collects what an EDI export request needs: the message standard, type and version, the sender
 * and partner ids, the vessel call (code, voyage, direction, port, lane) with its VesselDTO, a
 * message text, a list of instructions, two output paths, paramInstruct and an operator. Most
 * fields also have a getter and setter. lane, vessel and odfPath have none and are reached only as
 * public fields.
 */
package clt.oasis.server.edi.model;

import java.util.ArrayList;
import java.util.List;

public class ExportUIDTO extends AbstractDTO{

	/**
	 * Explicit version id; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -5988060422902852988L;

	public String standard;
	public String messageType;
	public String standardVersion;
	public String senderId;
	public String partnerId;
	public String vslCd;
	public String voyNo;
	/**
	 * Named direction here, while the other DTOs in this package call the same item dirCd.
	 */
	public String direction;
	public String portCd;
	public String lane;

	public VesselDTO vessel;

	public String message;

	/**
	 * Starts as an empty raw list, so callers can add to it at once. setInstructions can replace
	 * it with any list, null included, and nothing here fixes the element type.
	 */
	public List instructions = new ArrayList();

	public String ediPath;
	public String odfPath;

	public String paramInstruct;

	public String operator;
	

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getStandardVersion() {
		return standardVersion;
	}

	public void setStandardVersion(String standardVersion) {
		this.standardVersion = standardVersion;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getVslCd() {
		return vslCd;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public void setVoyNo(String voyNo) {
		this.voyNo = voyNo;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}


	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List getInstructions() {
		return instructions;
	}

	public void setInstructions(List instructions) {
		this.instructions = instructions;
	}
	
	public String getEdiPath() {
		return ediPath;
	}

	public void setEdiPath(String ediPath) {
		this.ediPath = ediPath;
	}

	public String getParamInstruct() {
		return paramInstruct;
	}

	public void setParamInstruct(String paramInstruct) {
		this.paramInstruct = paramInstruct;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

}
