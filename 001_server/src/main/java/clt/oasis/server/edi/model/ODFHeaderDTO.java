/*
 * Holds ODF header values as public fields: prefix, vessel and voyage identity, lane, user, pol,
 * pod, a date string, a record count, and additional voyage, remark-type, lane and reserved
 * fields.
 */
package clt.oasis.server.edi.model;

public class ODFHeaderDTO extends AbstractDTO {

    private static final long serialVersionUID = 3282585891986233529L;

    public String    prefix       ="";
    public String    vslCd        ="";
    public String    vesselName   ="";
    public String    voyNo        ="";
    public String    dirCd        ="";
    public String    lane         ="";
	public String    userName     ="";
    public String    pol          ="";
    public String    pod          ="";
    public String    date         ="";
    /**
     * The only numeric field; it defaults to 0, while every other field defaults to an empty
     * string.
     */
    public int       recordCount  = 0 ;
    public String    additionalVoyNo = ""; 
    public String    remarkNoType    = "";
    public String    reserved      ="";
    public String    lanePrefix      ="";
    public String    lanePortRotation      ="";
    public String    laneReserved      ="";
    
}
