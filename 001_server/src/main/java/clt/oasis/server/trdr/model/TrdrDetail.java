/*
 * Holds one detail row as strings on a BaseObject subclass: private fields behind getters and
 * setters, plus five public fields that also have accessors. The constructor turns most fields
 * into empty strings, so readers can compare them without a null check. The setters store whatever
 * they receive, null included. No value is parsed or validated; weight, for example, stays text.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

public class TrdrDetail extends BaseObject
{
    private String oper;         
    private String pol;          
    private String pod;          
    private String sztp;         
    private String cntrno;       
    
    private String position;     
    private String type;         
    private String size;         
    private String cargo;        
    private String status;       
    private String delv;         
    private String weight;       
    private String remark;       
    private String adjust;
    private String por;    
    
    private String pod2;
    private String fpod;
    private String dest;
    private String pod_iso;
    private String pod2_iso;
    private String user;
    
    /**
     * These five fields are public, so other code may assign them directly and bypass setVslCode
     * and the other setters. Both routes write the same field, so getVslCode, getVoyNo,
     * getDirection, getPort and getIndicator see either kind of write.
     */
    public String vslCode;
    public String voyNo;
    public String direction;
    public String port;
    public String indicator;
    
    /**
     * Sets 23 of the 26 fields to an empty string. remark, pod_iso and pod2_iso are not assigned,
     * so on a fresh object getOper returns "" while getRemark, getPod_iso and getPod2_iso return
     * null. Account for this before calling string methods on those three.
     */
    public TrdrDetail ()
    {
        oper    = ""; 
        pol     = ""; 
        pod     = ""; 
        sztp    = "";
        cntrno  = "";

        position= "";
        type    = "";
        size    = "";
        cargo   = "";
        status  = "";
        delv    = "";
        weight  = "";
        adjust  = "";

        por     = "";
        pod2    = "";
        fpod    = "";
        dest    = "";
        
        user     ="";      
        
        vslCode = "";
        voyNo = "";
        
        direction="";
        port="";
        indicator="";
    }

    /**
     * None of the setters here guards against null, so passing null replaces the empty default and
     * the matching getter then returns null.
     */
    public void setOper(String oper)
    {
    	this.oper = oper;
    }

    public String getOper()
    {
    	return oper;
    }

    public void setPol(String pol)
    {
    	this.pol = pol;
    }

    public String getPol()
    {
    	return pol;
    }

    public void setPod(String pod)
    {
    	this.pod = pod;
    }

    public String getPod()
    {
    	return pod;
    }

    public void setSztp(String sztp)
    {
    	this.sztp = sztp;
    }

    public String getSztp()
    {
    	return sztp;
    }

    public void setCntrno(String cntrno)
    {
    	this.cntrno = cntrno;
    }

    public String getCntrno()
    {
    	return cntrno;
    }
    
    public void setPosition(String position)
    {
    	this.position = position;
    }

    public String getPosition()
    {
    	return position;
    }
    
    public void setType(String type)
    {
    	this.type = type;
    }

    public String getType()
    {
    	return type;
    }

    public void setSize(String size)
    {
    	this.size = size;
    }

    public String getSize()
    {
    	return size;
    }

    public void setCargo(String cargo)
    {
    	this.cargo = cargo;
    }

    public String getCargo()
    {
    	return cargo;
    }

    public void setStatus(String status)
    {
    	this.status = status;
    }

    public String getStatus()
    {
    	return status;
    }

    public void setDelv(String delv)
    {
    	this.delv = delv;
    }

    public String getDelv()
    {
    	return delv;
    }


    /**
     * weight is a String: the value is neither converted nor range-checked, so "12.5" and an empty
     * string are both accepted as given.
     */
    public void setWeight(String weight)
    {
    	this.weight = weight;
    }

    public String getWeight()
    {
    	return weight;
    }

    public void setRemark(String remark)
    {
    	this.remark = remark;
    }

    public String getRemark()
    {
    	return remark;
    }

    public void setAdjust(String adjust)
    {
    	this.adjust = adjust;
    }

    public String getAdjust()
    {
    	return adjust;
    }

    public String getPor() {
        return por;
    }

    public void setPor(String por) {
        this.por = por;
    }

    public String getPod2() {
        return pod2;
    }

    public void setPod2(String pod2) {
        this.pod2 = pod2;
    }

    public String getFpod() {
        return fpod;
    }

    public void setFpod(String fpod) {
        this.fpod = fpod;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    /**
     * pod_iso and pod2_iso use underscore names, and their accessors keep them as getPod_iso and
     * setPod_iso, so bean introspection reports the property as pod_iso.
     */
    public String getPod_iso() {
        return pod_iso;
    }

    public void setPod_iso(String pod_iso) {
        this.pod_iso = pod_iso;
    }

    public String getPod2_iso() {
        return pod2_iso;
    }

    public void setPod2_iso(String pod2_iso) {
        this.pod2_iso = pod2_iso;
    }

	/**
	 * user follows the same pattern as the other private fields: an empty string after
	 * construction, then replaced by whatever setUser receives.
	 */
	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

    
    public String getVslCode() {
		return vslCode;
	}

	public void setVslCode(String vslCode) {
		this.vslCode = vslCode;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public void setVoyNo(String voyNo) {
		this.voyNo = voyNo;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getIndicator() {
		return indicator;
	}

	public void setIndicator(String indicator) {
		this.indicator = indicator;
	}

}
