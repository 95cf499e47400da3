/*
 * Holds an EDI import request: standard, type and version, partner, vessel code, lane, file path
 * and VesselDTO.
 */
package clt.oasis.server.edi.model;

@SuppressWarnings("serial")
public class ImportUIDTO extends AbstractDTO {

	public String standard;
	public String standardType;
	public String standardVersion;
	public String partnerId;
	public String vesselCode;
	public String lane;
	public String ediFilePath;

	public VesselDTO vessel;


}
