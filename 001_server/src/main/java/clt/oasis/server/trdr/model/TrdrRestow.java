/*
 * Adds prePosition and three shift strings, all null until set, to the
 * com.evratia.server.trdr.domain TrdrDetail it extends, each with plain accessors.
 */
package clt.oasis.server.trdr.model;

public class TrdrRestow extends com.evratia.server.trdr.domain.TrdrDetail
{
    private String prePosition;
    private String shiftRsn;
    private String shiftAccount;
    private String shiftResponse;

    public void setPrePosition(String position)
    {
    	prePosition = position;
    }

    /**
     * Reads back the prePosition value written by setPrePosition; callers can reach it only by
     * this exact name.
     */
    public String getPrePostion()
    {
    	return prePosition;
    }

    public void setShiftRsn(String shiftRsn)
    {
    	this.shiftRsn = shiftRsn;
    }

    public String getShiftRsn()
    {
    	return shiftRsn;
    }

    public void setShiftAccount(String shiftAccount)
    {
    	this.shiftAccount = shiftAccount;
    }

    public String getShiftAccount()
    {
    	return shiftAccount;
    }

    public void setShiftResponse(String shiftResponse)
    {
    	this.shiftResponse = shiftResponse;
    }

    public String getShiftResponse()
    {
    	return shiftResponse;
    }
}
