/*
 * Holds one summary row on a BaseObject subclass: oper, size, type, status, pod, pod_iso and
 * adjust as strings, a qty count as an int and a wgt total as a float. The accessors store and
 * return values unchanged. The strings start null, qty starts at 0 and wgt starts at 0.0.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

public class TrdrSummary extends BaseObject
{
	private String oper;
    private String size;
    private String type;
    private String status;

    /**
     * qty is an int, so an unset qty reads 0, the same as a real zero count.
     */
    private int qty;
    /**
     * wgt is a float, which holds whole numbers exactly only up to 16,777,216: setting 16777217
     * reads back as 16777216.0.
     */
    private float wgt;
    private String pod;
    private String adjust;
    private String pod_iso;
    
    public void setOper(String oper)
    {
    	this.oper = oper;
    }

    public String getOper()
    {
    	return oper;
    }

    public void setSize(String size)
    {
    	this.size = size;
    }

    public String getSize()
    {
    	return size;
    }

    public void setType(String type)
    {
    	this.type = type;
    }

    public String getType()
    {
    	return type;
    }
    
    public String getStatus()
    {
    	return status;
    }

    public void setStatus(String status)
    {
    	this.status = status;
    }


    public void setQty(int qty)
    {
    	this.qty = qty;
    }

    public int getQty()
    {
    	return qty;
    }

    public void setWgt(float wgt)
    {
    	this.wgt = wgt;
    }

    public float getWgt()
    {
    	return wgt;
    }
    
    public void setPod(String pod)
    {
    	this.pod = pod;
    }

    public String getPod()
    {
    	return pod;
    }

    public void setAdjust(String adjust)
    {
    	this.adjust = adjust;
    }

    public String getAdjust()
    {
    	return adjust;
    }

    public String getPod_iso() {
        return pod_iso;
    }

    public void setPod_iso(String pod_iso) {
        this.pod_iso = pod_iso;
    }

}
