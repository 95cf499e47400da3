/*
 * Holds the opening values of one record as text: vessel, voyage, direct, port, call, region and
 * tml, a message date, the previous and next ports, eta, canal, a transit date and adjust. Each
 * field has only a plain setter and getter on top of BaseObject. There is no constructor of its
 * own, so every field reads null until it is set.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

public class TrdrBegin extends BaseObject
{
    private String vessel;
    private String voyage;
    private String direct;
    private String port;
    private String call;
    private String region;
    private String tml;
    /**
     * messageDate, eta and transitDate are kept as strings. No date parsing or format check
     * happens here, so whatever text the caller passes comes back unchanged.
     */
    private String messageDate;
    private String prevPort;
    private String nextPort;
    private String eta;
    private String canal;
    private String transitDate;
    private String adjust;

    public void setVessel(String vessel)
    {
    	this.vessel = vessel;
    }

    public String getVessel()
    {
    	return vessel;
    }

    public void setVoyage(String voyage)
    {
    	this.voyage = voyage;
    }

    public String getVoyage()
    {
    	return voyage;
    }

    public void setDirect(String dir)
    {
    	direct = dir;
    }

    public String getDirect()
    {
    	return direct;
    }

    public void setPort(String port)
    {
    	this.port = port;
    }

    public String getPort()
    {
    	return port;
    }

    public void setCall(String call)
    {
    	this.call = call;
    }

    public String getCall()
    {
    	return call;
    }

    public void setRegion(String region)
    {
    	this.region = region;
    }

    public String getRegion()
    {
    	return region;
    }

    public void setTml(String tml)
    {
    	this.tml = tml;
    }

    public String getTml()
    {
    	return tml;
    }

    /**
     * setMessageDate and setTransitDate both take a parameter named date, but each writes only its
     * own field, so calling one never changes the other.
     */
    public void setMessageDate(String date)
    {
    	messageDate = date;
    }

    public String getMessageDate()
    {
    	return messageDate;
    }

    public void setPrevPort(String prevPort)
    {
    	this.prevPort = prevPort;
    }

    public String getPrevPort()
    {
    	return prevPort;
    }

    public void setNextPort(String nextPort)
    {
    	this.nextPort = nextPort;
    }

    public String getNextPort()
    {
    	return nextPort;
    }

    public void setEta(String eta)
    {
    	this.eta = eta;
    }

    public String getEta()
    {
    	return eta;
    }

    public void setCanal(String canal)
    {
    	this.canal = canal;
    }

    public String getCanal()
    {
    	return canal;
    }

    public void setTransitDate(String date)
    {
    	transitDate = date;
    }

    public String getTransitDate()
    {
    	return transitDate;
    }

    public void setAdjust(String adjust)
    {
    	this.adjust = adjust;
    }

    public String getAdjust()
    {
    	return adjust;
    }

}
