/*
 * The fields are public and also have getters and setters, so both ways read or write the same
 * value; all of them start as null.
 */
package clt.oasis.server.edi.model;

/**
 * A vessel as the EDI screens know it: code, full name and call sign (selectAllVessels keys its
 * map by callSign).
 */
@SuppressWarnings("serial")
public class VesselDTO extends AbstractDTO {

	public String vslCd = null;
	public String fullName = null;
	/**
	 * Two vessels that share a callSign share one map key, so only one of them remains in that
	 * map.
	 */
	public String callSign = null;

	public String getVslCd() {
		return vslCd;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getCallSign() {
		return callSign;
	}

	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}
}
