/*
 * Adds one String field to TrdrDetail; temp is text, so its unit and format are whatever the
 * caller stores.
 */
package clt.oasis.server.trdr.model;

/**
 * A reefer row: TrdrDetail plus the set temperature.
 */
public class TrdrRf extends com.evratia.server.trdr.domain.TrdrDetail
{
    private String temp;

    public void setTemp(String temp)
    {
    	this.temp = temp;
    }

    public String getTemp()
    {
    	return temp;
    }
}
