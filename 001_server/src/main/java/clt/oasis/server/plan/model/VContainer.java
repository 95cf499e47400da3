/*
 * Holds one container's planning record as a flat set of public fields with default values, and
 * most fields also have a getter and setter that read or write that same field directly. No method
 * computes, validates or cross-checks anything, so position, port, hazard, oversize, shift and
 * call fields stay independent, and a caller that changes one related field must update the others
 * itself. Strings start as empty text, weight as 0.0f, the booleans as false and plan_type as "F",
 * so a fresh instance holds no null until a setter or direct assignment stores one.
 */
package clt.oasis.server.plan.model;

import clt.oasis.server.common.model.BaseObject;

public class VContainer extends BaseObject {
	/**
	 * Fixed serialization id; changing it makes streams written with the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -183266759384022528L;

    // 상태
    public String status               = ""; 

    /**
     * Only the second constructor fills this from its argument; the no-argument constructor leaves
     * it as empty text.
     */
    public String key                  = "";

    // 컨테이너 번호
    public String container_no         = "";

    // 적치 Bay
    public String bay                  = "";

    // 적치 Row
    public String row                  = "";

    // 적치 Tier
    public String tier                 = "";

    // 적치(Stow) 위치
    public String stow_position        = "";
    
    // 선사
    public String operator             = "";
    
    // E/F
    public String fe                   = "";

    // POR
    public String por                  = "";

    // POL
    public String pol                  = "";

    // POD
    public String pod                  = "";

    // POD2
    public String pod2                 = "";

    // FPOD
    public String fpod                 = "";
//  FDest
    public String fdest                 = "";


    // 사이즈 타입
    public String sztp                 = "";

    // ISO SIZE TYPE
    public String sztp_iso             = "";

    // Weight
    public float weight               = 0.0f;
    
    // 화물 타입(Delivery type)
    public String delivery             = "";
    
    // Cargo Group
    public String group                = "";

    // 특수 화물 구분
    public String special              = "";    

    // Temperature
    public String temp                 = "";

    // IMDG
    public String imdg                 = "";

    // IMDG2
    public String imdg2                 = "";

    // IMDG3
    public String imdg3                 = "";

    // IMDG4
    public String imdg4                 = "";

    // UN No.
    public String unno                 = "";

    // Co-Load
    public String co_loaded                 = "";

    /**
     * Kept beside imdg, imdg2 to imdg4 and unno; nothing in the class links or checks these
     * against each other, so the slots can be filled in any order or left with gaps.
     */
    public String dg_remark = "";    
    
    // Over Height
    public String over_h               = "";

    // Over Front
    public String over_f               = "";

    // Over Aft
    public String over_a               = "";

    // Over Left
    public String over_p               = "";

    // Over Right
    public String over_s               = "";

    // OverHeight
    public String over_acutal          = "";

    // OVER HEIGHT SLOT
    public String over_sloth          = "";

    // OVER LEFT SLOT
    public String over_slotp          = "";

    // OVER RIGHT SLOT
    public String over_slots          = "";

    // OVER FRONT SLOT
    public String over_slotf          = "";

    // OVER REAR SLOT
    public String over_slota          = "";

    // Remark
    public String remark               = "";

    /**
     * Second remark slot, independent of remark; neither is trimmed, merged or length-checked
     * here.
     */
    public String remark2              = "";
    
    /**
     * Paired with cod_rsn below only by name; setting one does not change or clear the other.
     */
    public String cod                  = "";

    // CY OUT REASON
    public String cod_rsn              = "";

    // PREPOSITION
    public String pre_position         = "";

    // PREBAY
    public String prebay              = "";

    //PREROW
    public String prerow              = "";

    //PRETIER
    public String pretier              = "";     

    // Shift Port
    public String shift_port           = "";

    // Shift Reason
    public String shift_rsn            = "";

    // Shift Account
    public String shift_acct           = "";

    // Shift Responsibility
    public String shift_resp           = "";

    // Shift Type
    public String shift_type           = "";

    // Shift Location
    public String shift_loc           = "";

    // B/L Info
    public String bl_no                = "";
    
    // Book No.
    public String book_no              = "";

    // HIGHT FLOOR 1
    public String hi1                  = "";

    // HIGHT FLOOR 2
    public String hi2                  = "";

    // 화물 타입(Cargo Type)
    public String cargo_type          = "";
    
    // 컨테이너 타입(Container Type)
    public String cntr_type           = "";

    //사이즈 적용
    public String size                = "";

    /**
     * Starts false and is read through isShallShift; the shift_* strings above are not consulted
     * or reset when it changes, so the two can disagree.
     */
    public boolean shallShift          = false;

    public boolean mp                   = false;

    // 항만 시설사용료 기준
    public String wgtgroup             = "";

    // POD Group Cod
    public String pcod                 = "";
    
    /**
     * Starts false and is read through isBfind; it is a separate field from find, so setting one
     * leaves the other as it was.
     */
    public boolean bfind               = false;

    public String  find                = "";
    
    /**
     * StbTank holds fields named vslCd, voyNo, dirCd, portCd and callInd; only voyNo has the same
     * name here, so copying properties by name between the two classes matches voyNo alone and the
     * rest must be mapped by hand.
     */
    public String vslCode             = "";
    public String voyNo               = "";
    public String direction           = "";
    public String port                = "";
    public String indicator           = "";
	/**
	 * The only String field with a non-empty default: a fresh instance reports "F" here until a
	 * setter or assignment changes it.
	 */
	public String plan_type       = "F"; // 계획상태

    /**
     * pod_iso and pod2_iso sit beside pod and pod2 with no conversion between them; setting pod
     * does not update pod_iso, so both must be written together.
     */
    public String pod_iso = "";
    public String pod2_iso = "";

    /**
     * Written and read by the client: VGM weights, co-loaded DG details, cargo dimensions, row number.
     */
    public String coFlashpoint = "";
    public String coPackingGrp = "";
    /**
     * weightWt and weightVgm are text while weight above is a float; none is derived from another,
     * so a caller comparing them has to parse these two first and handle empty text.
     */
    public String weightWt = "";
    public String weightVgm = "";
    public String flashPoint = "";
    public String imdgSeq = "";
    public String imdgGrp = "";
    public String coImdgSeq = "";
    public String coImdgGrp = "";
    /**
     * Length, breadth and height are text with no unit applied here; cargo_unit is a separate
     * field, and nothing in the class pairs it with these values.
     */
    public String cargo_length = "";
    public String cargo_breadth = "";
    public String cargo_height = "";
    public String packGroup = "";
    public String cargo_unit = "";
    /**
     * Separate from row above; it has getRowNum but no setter, so code can write it only through
     * the public field.
     */
    public String rowNum = "";


	
	/**
	 * Leaves every field at its declared default: empty text, 0.0f for weight, false for the
	 * booleans and "F" for plan_type.
	 */
	public VContainer(){
		super();
	}

    /**
     * Same defaults as the no-argument constructor except key; passing null stores null there.
     */
    public VContainer(String key) {
        super();
        this.key = key;
    }

    /**
     * Accessors below read and write the public fields directly, so a value set by direct
     * assignment is what the getter returns, and the reverse; none copies, trims or checks its
     * input, and a setter given null replaces the empty default with null.
     */
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public String getContainer_no() {
        return container_no;
    }
    public void setContainer_no(String container_no) {
        this.container_no = container_no;
    }
    public String getBay() {
        return bay;
    }
    public void setBay(String bay) {
        this.bay = bay;
    }
    public String getRow() {
        return row;
    }
    public void setRow(String row) {
        this.row = row;
    }
    public String getTier() {
        return tier;
    }
    public void setTier(String tier) {
        this.tier = tier;
    }
    /**
     * stow_position is stored apart from bay, row and tier; setting those three does not rebuild
     * it, and setting it does not split into them, so callers keep all four in step.
     */
    public String getStow_position() {
        return stow_position;
    }
    public void setStow_position(String stow_position) {
        this.stow_position = stow_position;
    }
    public String getOperator() {
        return operator;
    }
    public void setOperator(String operator) {
        this.operator = operator;
    }
    public String getFe() {
        return fe;
    }
    public void setFe(String fe) {
        this.fe = fe;
    }
    public String getPor() {
        return por;
    }
    public void setPor(String por) {
        this.por = por;
    }
    public String getPol() {
        return pol;
    }
    public void setPol(String pol) {
        this.pol = pol;
    }
    public String getPod() {
        return pod;
    }
    public void setPod(String pod) {
        this.pod = pod;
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

    public String getFdest() {
        return fdest;
    }
    public void setFdest(String fdest) {
        this.fdest = fdest;
    }
    
    /**
     * sztp, sztp_iso and size are three separate strings; none is derived from another here, so
     * changing one leaves the others stale.
     */
    public String getSztp() {
        return sztp;
    }
    public void setSztp(String sztp) {
        this.sztp = sztp;
    }
    public String getSztp_iso() {
        return sztp_iso;
    }
    public void setSztp_iso(String sztp_iso) {
        this.sztp_iso = sztp_iso;
    }
    
    /**
     * The only float property, defaulting to 0.0f; it is not linked to weightWt or weightVgm, so a
     * float weight of 0.0f may sit beside non-empty text weights.
     */
    public float getWeight() {
        return weight;
    }
    public void setWeight(float weight) {
        this.weight = weight;
    }    
    public String getDelivery() {
        return delivery;
    }
    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
    public String getGroup() {
        return group;
    }
    public void setGroup(String group) {
        this.group = group;
    }
    public String getSpecial() {
        return special;
    }
    public void setSpecial(String special) {
        this.special = special;
    } 
    
    public String getTemp() {
        return temp;
    }
    public void setTemp(String temp) {
        this.temp = temp;
    }
    /**
     * The four imdg slots are independent; nothing requires imdg to be filled before imdg2 to
     * imdg4, and clearing one does not shift the others down.
     */
    public String getImdg() {
        return imdg;
    }
    public void setImdg(String imdg) {
        this.imdg = imdg;
    }
    public String getImdg2() {
        return imdg2;
    }
    public void setImdg2(String imdg2) {
        this.imdg2 = imdg2;
    }
    public String getImdg3() {
        return imdg3;
    }
    public void setImdg3(String imdg3) {
        this.imdg3 = imdg3;
    }    
    public String getImdg4() {
        return imdg4;
    }
    public void setImdg4(String imdg4) {
        this.imdg4 = imdg4;
    }    

    public String getUnno() {
        return unno;
    }
    public void setUnno(String unno) {
        this.unno = unno;
    }
    /**
     * The over_* values and the over_slot* values are all text with no link in code; changing an
     * over dimension does not recompute its matching slot field.
     */
    public String getOver_h() {
        return over_h;
    }
    public void setOver_h(String over_h) {
        this.over_h = over_h;
    }
    public String getOver_f() {
        return over_f;
    }
    public void setOver_f(String over_f) {
        this.over_f = over_f;
    }
    public String getOver_a() {
        return over_a;
    }
    public void setOver_a(String over_a) {
        this.over_a = over_a;
    }
    public String getOver_p() {
        return over_p;
    }
    public void setOver_p(String over_p) {
        this.over_p = over_p;
    }
    public String getOver_s() {
        return over_s;
    }
    public void setOver_s(String over_s) {
        this.over_s = over_s;
    }
    public String getOver_sloth() {
        return over_sloth;
    }
    public void setOver_sloth(String over_sloth) {
        this.over_sloth = over_sloth;
    }
    public String getOver_slotp() {
        return over_slotp;
    }
    public void setOver_slotp(String over_slotp) {
        this.over_slotp = over_slotp;
    }
    public String getOver_slots() {
        return over_slots;
    }
    public void setOver_slots(String over_slots) {
        this.over_slots = over_slots;
    }
    public String getOver_slotf() {
        return over_slotf;
    }
    public void setOver_slotf(String over_slotf) {
        this.over_slotf = over_slotf;
    }
    public String getOver_slota() {
        return over_slota;
    }
    public void setOver_slota(String over_slota) {
        this.over_slota = over_slota;
    }
    /**
     * Field, getter and setter all keep the spelling over_acutal, so any mapping by property name
     * must use that spelling as written.
     */
    public String getOver_acutal() {
        return over_acutal;
    }
    public void setOver_acutal(String over_acutal) {
        this.over_acutal = over_acutal;
    }
   
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public String getRemark2() {
        return remark2;
    }
    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }
    public String getCod() {
        return cod;
    }
    public void setCod(String cod) {
        this.cod = cod;
    }    
    public String getCod_rsn() {
        return cod_rsn;
    }
    public void setCod_rsn(String cod_rsn) {
        this.cod_rsn = cod_rsn;
    }

    /**
     * pre_position, like stow_position, is kept apart from prebay, prerow and pretier; those have
     * their own setters below and are not derived from it.
     */
    public String getPre_position() {
        return pre_position;
    }
    public void setPre_position(String pre_position) {
        this.pre_position = pre_position;
    }
    
     public String getPrebay() {
        return prebay;
    }
    public void setPrebay(String prebay) {
        this.prebay = prebay;
    }
    public String getPrerow() {
        return prerow;
    }
    public void setPrerow(String prerow) {
        this.prerow = prerow;
    }
    public String getPretier() {
        return pretier;
    }
    public void setPretier(String pretier) {
        this.pretier = pretier;
    }
    /**
     * The six shift fields are set one at a time and are never checked against shallShift or
     * against each other.
     */
    public String getShift_port() {
        return shift_port;
    }
    public void setShift_port(String shift_port) {
        this.shift_port = shift_port;
    }
    public String getShift_rsn() {
        return shift_rsn;
    }
    public void setShift_rsn(String shift_rsn) {
        this.shift_rsn = shift_rsn;
    }
    public String getShift_acct() {
        return shift_acct;
    }
    public void setShift_acct(String shift_acct) {
        this.shift_acct = shift_acct;
    }
    public String getShift_resp() {
        return shift_resp;
    }
    public void setShift_resp(String shift_resp) {
        this.shift_resp = shift_resp;
    }
    public String getShift_type() {
        return shift_type;
    }
    public void setShift_type(String shift_type) {
        this.shift_type = shift_type;
    }
    
    public String getShift_loc() {
        return shift_loc;
    }
    public void setShift_loc(String shift_loc) {
        this.shift_loc = shift_loc;
    }    
    
    public String getBl_no() {
        return bl_no;
    }
    public void setBl_no(String bl_no) {
        this.bl_no = bl_no;
    }

    
    public String getBook_no() {
        return book_no;
    }
    public void setBook_no(String book_no) {
        this.book_no = book_no;
    }    

    public String getHi1() {
        return hi1;
    }
    public void setHi1(String hi1) {
        this.hi1 = hi1;
    }    

    public String getHi2() {
        return hi2;
    }
    public void setHi2(String hi2) {
        this.hi2 = hi2;
    }    

    public String getCargo_type() {
        return cargo_type;
    }
    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }    

    public String getCntr_type() {
        return cntr_type;
    }
    public void setCntr_type(String cntr_type) {
        this.cntr_type = cntr_type;
    }

    public String getSize() {
        return size;
    }
    public void setSize(String size) {
        this.size = size;
    }
    
    public String getWgtgroup() {
        return wgtgroup;
    }
    public void setWgtgroup(String wgtgroup) {
        this.wgtgroup = wgtgroup;
    }
    public String getPcod() {
        return pcod;
    }
    public void setPcod(String pcod) {
        this.pcod = pcod;
    }
    public boolean isMp() {
        return mp;
    }
    public void setMp(boolean mp) {
        this.mp = mp;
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

	/**
	 * Setting null or empty text replaces the "F" default; the getter applies no fallback, so it
	 * returns whatever was last stored.
	 */
	public String getPlan_type() {
		return plan_type;
	}

	public void setPlan_type(String plan_type) {
		this.plan_type = plan_type;
	}
    
	/**
	 * Boolean accessors use the is prefix, so JavaBeans introspection exposes these properties as
	 * bfind, mp and shallShift with no getter method.
	 */
	public boolean isBfind() {
		return bfind;
	}

	public void setBfind(boolean bfind) {
		this.bfind = bfind;
	}
	
	public String getFind() {
		return find;
	}

	public void setFind(String find) {
		this.find = find;
	}

    /**
     * co_loaded is separate from the coFlashpoint, coPackingGrp, coImdgSeq and coImdgGrp fields;
     * setting one does not copy into or clear the others.
     */
    public String getCo_loaded() {
        return co_loaded;
    }

    public void setCo_loaded(String co_loaded) {
        this.co_loaded = co_loaded;
    }

    public String getDg_remark() {
        return dg_remark;
    }

    public void setDg_remark(String dg_remark) {
        this.dg_remark = dg_remark;
    }

    public boolean isShallShift() {
        return shallShift;
    }

    public void setShallShift(boolean shallShift) {
        this.shallShift = shallShift;
    }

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
     * These accessors follow the camelCase field names, unlike the underscore names above, so
     * their property names come out as coFlashpoint, weightVgm, cargo_length and so on, exactly as
     * the fields are spelled.
     */
    public String getCoFlashpoint() {
        return coFlashpoint;
    }

    public void setCoFlashpoint(String coFlashpoint) {
        this.coFlashpoint = coFlashpoint;
    }

    public String getCoPackingGrp() {
        return coPackingGrp;
    }

    public void setCoPackingGrp(String coPackingGrp) {
        this.coPackingGrp = coPackingGrp;
    }

    public String getWeightWt() {
        return weightWt;
    }

    public void setWeightWt(String weightWt) {
        this.weightWt = weightWt;
    }

    public String getWeightVgm() {
        return weightVgm;
    }

    public void setWeightVgm(String weightVgm) {
        this.weightVgm = weightVgm;
    }

    public String getFlashPoint() {
        return flashPoint;
    }

    public void setFlashPoint(String flashPoint) {
        this.flashPoint = flashPoint;
    }

    public String getImdgSeq() {
        return imdgSeq;
    }

    public void setImdgSeq(String imdgSeq) {
        this.imdgSeq = imdgSeq;
    }

    public String getImdgGrp() {
        return imdgGrp;
    }

    public void setImdgGrp(String imdgGrp) {
        this.imdgGrp = imdgGrp;
    }

    public String getCoImdgSeq() {
        return coImdgSeq;
    }

    public void setCoImdgSeq(String coImdgSeq) {
        this.coImdgSeq = coImdgSeq;
    }

    public String getCoImdgGrp() {
        return coImdgGrp;
    }

    public void setCoImdgGrp(String coImdgGrp) {
        this.coImdgGrp = coImdgGrp;
    }

    public String getCargo_length() {
        return cargo_length;
    }

    public void setCargo_length(String cargo_length) {
        this.cargo_length = cargo_length;
    }

    public String getCargo_breadth() {
        return cargo_breadth;
    }

    public void setCargo_breadth(String cargo_breadth) {
        this.cargo_breadth = cargo_breadth;
    }

    public String getCargo_height() {
        return cargo_height;
    }

    public void setCargo_height(String cargo_height) {
        this.cargo_height = cargo_height;
    }

    public String getPackGroup() {
        return packGroup;
    }

    public void setPackGroup(String packGroup) {
        this.packGroup = packGroup;
    }

    public String getCargo_unit() {
        return cargo_unit;
    }

    public void setCargo_unit(String cargo_unit) {
        this.cargo_unit = cargo_unit;
    }

    /**
     * Returns rowNum as last assigned directly; with no setter, it returns the empty default until
     * some code writes the public field.
     */
    public String getRowNum() {
        return rowNum;
    }
}
