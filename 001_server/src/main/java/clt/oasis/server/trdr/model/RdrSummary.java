package clt.oasis.server.trdr.model;

/**
 * RdrSummary Model Class
 */
public class RdrSummary extends com.evratia.server.trdr.domain.TrdrSummary {
	/**
	 * pol starts null. It is the only field this class adds to TrdrSummary.
	 */
	private String pol;

	/**
	 * @param pol the pol to set
	 */
	public void setPol(String pol) {
		this.pol = pol;
	}
	/**
	 * @return the pol
	 */
	public String getPol() {
		return pol;
	}
}
