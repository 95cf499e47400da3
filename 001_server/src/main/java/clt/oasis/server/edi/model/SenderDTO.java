/*
 * Holds a sender id, qualifier id and carrier code, with plain getters and setters. Unlike most
 * DTOs in this package, these strings start as null rather than empty.
 */
package clt.oasis.server.edi.model;

@SuppressWarnings("serial")
public class SenderDTO extends AbstractDTO {

	public String senderId = null;
	public String qualifierId = null;
	public String carrierCode = null;

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getQualifierId() {
		return qualifierId;
	}

	public void setQualifierId(String qualifierId) {
		this.qualifierId = qualifierId;
	}

	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

}
