/*
 * Groups a vessel's transport details (version, vessel name, voyage number, direction, tpszFormat
 * and lane) as public String fields, all null by default and with no accessors.
 */
package clt.oasis.server.edi.model;

public class TransportDTO extends AbstractDTO {
    public String      version     = null;
    public String      vesselName     = null;
    public String      voyageNo     = null;
    public String      vesselDir     = null;
    public String      tpszFormat     = null;
    public String      lane     = null;

}
