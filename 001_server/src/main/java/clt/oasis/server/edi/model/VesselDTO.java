package clt.oasis.server.edi.model;

/**
 * A vessel as the EDI screens know it: code, full name and call sign (selectAllVessels keys its
 * map by callSign).
 */
@SuppressWarnings("serial")
public class VesselDTO extends AbstractDTO {

	public String vslCd = null;
	public String fullName = null;
	public String callSign = null;

}
