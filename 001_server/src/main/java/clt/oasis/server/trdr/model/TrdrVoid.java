/*
 * Adds five ov strings and slot to the com.evratia.server.trdr.domain TrdrDetail it extends. The
 * constructor and the five ov setters together ensure that ovf, ova, ovp, ovs and ovh never hold
 * null. slot has neither a default nor a null check.
 */
package clt.oasis.server.trdr.model;

/**
 * TDR: VOID
 */
public class TrdrVoid extends com.evratia.server.trdr.domain.TrdrDetail
{
    private String ovf;
    private String ova;
    private String ovp;
    private String ovs;
    private String ovh;
    private String slot;

    /**
     * Empty Constructor
     */
    public TrdrVoid()
    {
        super();
        ovf = "";
        ova = "";
        ovp = "";
        ovs = "";
        ovh = "";
    }

    public void setOvf(String ovf)
    {
        // A null argument becomes an empty string. As a result, getOvf returns "" rather than
        // null, and so do the other four ov getters, whose setters do the same.
        if (ovf == null) ovf = "";
    	this.ovf = ovf;
    }

    public String getOvf()
    {
    	return ovf;
    }

    public void setOva(String ova)
    {
        if (ova == null) ova = "";
    	this.ova = ova;
    }

    public String getOva()
    {
    	return ova;
    }

    public void setOvp(String ovp)
    {
        if (ovp == null) ovp = "";
    	this.ovp = ovp;
    }

    public String getOvp()
    {
    	return ovp;
    }

    public void setOvs(String ovs)
    {
        if (ovs == null) ovs = "";
    	this.ovs = ovs;
    }

    public String getOvs()
    {
    	return ovs;
    }

    public void setOvh(String ovh)
    {
        if (ovh == null) ovh = "";
    	this.ovh = ovh;
    }

    public String getOvh()
    {
    	return ovh;
    }


    public void setSlot(String slot)
    {
    	this.slot = slot;
    }

    public String getSlot()
    {
    	return slot;
    }


}
