/*
 * Adds a cod string and a codRsn string, both null until set, to the
 * com.evratia.server.trdr.domain TrdrDetail it extends, not to this package's TrdrDetail.
 */
package clt.oasis.server.trdr.model;

public class TrdrCod extends com.evratia.server.trdr.domain.TrdrDetail
{
    private String cod;
    private String codRsn;

    public void setCod(String cod)
    {
    	this.cod = cod;
    }

    public String getCod()
    {
    	return cod;
    }

    public void setCodRsn(String codRsn)
    {
    	this.codRsn = codRsn;
    }

    public String getCodRsn()
    {
    	return codRsn;
    }
}
