/*
 * Gathers many strings into one flat BaseObject subclass. It has every private field of TrdrDetail
 * except adjust and user, the ov fields and slot of TrdrVoid, the imdg fields and UN number of
 * TrdrDg, cod and codrsn as in TrdrCod, and the shift fields of TrdrRestow. It adds crane, temp,
 * prepod, precell, account, party, the dm fields and unit. Every field is a String with no
 * default, so all read null until set. The accessors store and return values unchanged. Two fields
 * can be reached through two methods each, and either name reads the same value.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * This bean hold all trdr data 
 */
public class TrdrDetailIB extends BaseObject
{
	
	private String oper;
    
	private String pol;
    
	private String pod;
    
	private String sztp;
    
	private String cntrno;
    
	private String position;

    /**
     * ovf, ova, ovp, ovs, ovh and slot match TrdrVoid's fields by name. Here, however, they have
     * no empty-string defaults and their setters accept null.
     */
    private String ovf;
    
    private String ova;
    
    private String ovp;

    private String ovs;
    
    private String ovh;
    
	private String slot;
    
	private String weight;
    
	private String crane;                
	
	private String temp;
    
	/**
	 * unno holds what TrdrDg calls unNo. Because of the lower-case name, its accessors are getUnno
	 * and setUnno, not getUnNo.
	 */
	private String unno;

	private String imdg;

	private String prepod;

	private String codrsn;

	private String precell;

	private String account;

	private String party;

	private String type;
	
	private String size;

	private String imdg2;

	private String imdg3;
	
	private String imdg4;
	
	private String cod;

	/**
	 * preposition, shiftrsn, shiftacct and shiftres hold what TrdrRestow names prePosition,
	 * shiftRsn, shiftAccount and shiftResponse. The names differ in case or spelling, so copying
	 * between the two classes by exact property name does not pair them.
	 */
	private String preposition;

	private String shiftrsn;

	private String shiftacct;

	private String shiftres;

	private String status;
	
	private String cargo;
	
	private String delv;
	
	private String por;
	
	private String pod2;
	
	private String fpod;
	
	private String dest;
	
	private String remark;
	
	/**
	 * dml, dmb and dmh are kept as text, like the ov fields above; no number is parsed from them
	 * here.
	 */
	private String dml;
	
	private String dmb;
	
	private String dmh;

	private String pod_iso;

	private String pod2_iso;

    private String unit;

	/**
	 * empty constructor
	 */
	public TrdrDetailIB()
	{
		// Calls only the BaseObject constructor. Unlike TrdrDetail's constructor, it sets no
		// empty-string defaults, so every getter on a new object returns null.
		super();
	}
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
	/**
	 * Returns position without the get prefix; getPosition further down returns the same field.
	 * Bean introspection treats only getPosition as a reader, so property-based code sees position
	 * through that method.
	 */
	public String Position() 
	{
		return position;
	}

	public void setOvf(String ovf) 
	{
		this.ovf = ovf;
	}
	public String getOvf() 
	{
		return ovf;
	}

	public void setOva(String ova) 
	{
		this.ova = ova;
	}
	public String getOva() 
	{
		return ova;
	}
	
	public void setOvp(String ovp) 
	{
		this.ovp = ovp;
	}
	public String getOvp() 
	{
		return ovp;
	}

	public void setOvs(String ovs) 
	{
		this.ovs = ovs;
	}
	public String getOvs() 
	{
		return ovs;
	}
	
	public void setOvh(String ovh) 
	{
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

	/**
	 * weight is text here, as in TrdrDetail, and this class does no parsing of it.
	 */
	public void setWeight(String weight) 
	{
		this.weight = weight;
	}
	public String getWeight() 
	{
		return weight;
	}

	public void setCrane(String crane) 
	{
		this.crane = crane;
	}
	public String getCrane() 
	{
		return crane;
	}

	public void setTemp(String temp) 
	{
		this.temp = temp;
	}
	public String getTemp() 
	{
		return temp;
	}

	public void setUnno(String unno) 
	{
		this.unno = unno;
	}
	public String getUnno() 
	{
		return unno;
	}

	public void setImdg(String imdg) 
	{
		this.imdg = imdg;
	}
	public String getImdg() 
	{
		return imdg;
	}
	
	/**
	 * This pair and setCodrsn/getCodrsn further down share the codrsn field, so a value set
	 * through either name is read back by both getters.
	 */
	public void setCodRsn(String codrsn) 
	{
		this.codrsn = codrsn;
	}
	public String getCodRsn() 
	{
		return codrsn;
	}

	public void setAccount(String account) 
	{
		this.account = account;
	}
	public String getAccount() 
	{
		return account;
	}
	
	public void setParty(String party) 
	{
		this.party = party;
	}
	public String getParty() 
	{
		return party;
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
	
	public void setImdg2(String imdg2) 
	{
		this.imdg2 = imdg2;
	}
	public String getImdg2() 
	{
		return imdg2;
	}

	public void setImdg3(String imdg3) 
	{
		this.imdg3 = imdg3;
	}
	public String getImdg3() 
	{
		return imdg3;
	}

	public void setImdg4(String imdg4) 
	{
		this.imdg4 = imdg4;
	}
	public String getImdg4() 
	{
		return imdg4;
	}

	public void setCod(String cod) 
	{
		this.cod = cod;
	}
	public String getCod()
	{
		return cod;
	}
	
	public void setPreposition(String preposition) 
	{
		this.preposition = preposition;
	}
	public String getPreposition()
	{
		return preposition;
	}

	public void setShiftrsn(String shiftrsn) 
	{
		this.shiftrsn = shiftrsn;
	}
	public String getShiftrsn()
	{
		return shiftrsn;
	}

	public void setShiftacct(String shiftacct) 
	{
		this.shiftacct = shiftacct;
	}
	public String getShiftacct()
	{
		return shiftacct;
	}

	public void setShiftres(String shiftres) 
	{
		this.shiftres = shiftres;
	}
	public String getShiftres()
	{
		return shiftres;
	}
	
    public String getPrepod() {
        return prepod;
    }
    
    public void setPrepod(String prepod) {
        this.prepod = prepod;
    }
    /**
     * Second accessor pair for codrsn. Bean introspection reports it as a property named codrsn
     * alongside codRsn, though both names read and write the same field.
     */
    public String getCodrsn() {
        return codrsn;
    }
    
    public void setCodrsn(String codrsn) {
        this.codrsn = codrsn;
    }
    
    public String getPrecell() {
        return precell;
    }
    
    public void setPrecell(String precell) {
        this.precell = precell;
    }

    public String getPosition()
	{
		return position;
	}

	public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
	public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getDelv() {
        return delv;
    }

    public void setDelv(String delv) {
        this.delv = delv;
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

    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
	public String getDml() {
        return dml;
    }
    
    public void setDml(String dml) {
        this.dml = dml;
    }
    
    public String getDmb() {
        return dmb;
    }
    
    public void setDmb(String dmb) {
        this.dmb = dmb;
    }
    
    public String getDmh() {
        return dmh;
    }
    
    public void setDmh(String dmh) {
        this.dmh = dmh;
    }
    
    /**
     * Named with underscores as in TrdrDetail and TrdrSummary, so matching property names between
     * these classes finds pod_iso and pod2_iso in each.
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
