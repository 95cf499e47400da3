package com.evratia.domain.customs;

/**
 * EcrMana2Domain表实体类<br/>
 */
public class EcrMana2Domain {

    /**
     * ENTRY主键
     */
    private String ecrMana2Hsn;

    /**
     * 舱单主键
     */
    private String ecrMana2Mrn;

    /**
     * 舱单次序
     */
    private String ecrMana2Msn;

    /**
     * 操作次序
     */
    private String ecrMana2Opr;

    /**
     * 次序
     */
    private Short ecrMana2Seq;

    /**
     * 主提单号
     */
    private String ecrMana2Mbl;

    /**
     * 分提单号
     */
    private String ecrMana2Hbl;

    /**
     * 舱单号
     */
    private String ecrMana2Manno;

    /**
     * 提单类型
     */
    private String ecrMana2Bltype;

    /**
     * 主提单分类
     */
    private String ecrMana2Mblclass;

    /**
     * 船代代码
     */
    private String ecrMana2Agentcode;

    /**
     * 船代名称
     */
    private String ecrMana2Agentname;

    /**
     * 起运港
     */
    private String ecrMana2Pol;

    /**
     * 卸货港
     */
    private String ecrMana2Pod;

    /**
     * 保税代码
     */
    private String ecrMana2Bondcode;

    /**
     * 舱单业务类型
     */
    private String ecrMana2Onarea;

    /**
     * 品名
     */
    private String ecrMana2Goods;

    /**
     * 件数
     */
    private String ecrMana2Pkg;

    /**
     * 件数单位
     */
    private String ecrMana2Pkgunit;

    /**
     * 毛重
     */
    private String ecrMana2Wgt;

    /**
     * 立方
     */
    private String ecrMana2Cbm;

    /**
     * 唛头
     */
    private String ecrMana2Lcno;

    /**
     * 危险品类型
     */
    private String ecrMana2Special1;

    /**
     * 危险品编号
     */
    private String ecrMana2Special2;

    /**
     * 污染种类
     */
    private String ecrMana2Special3;

    /**
     * 经济区代码
     */
    private String ecrMana2Vendcode;

    /**
     * 贸易类型
     */
    private String ecrMana2Goodstype;

    /**
     * 受理日期
     */
    private String ecrMana2Acceptdt;

    /**
     * 进境日期
     */
    private String ecrMana2Insdate;

    /**
     * 进境关别
     */
    private String ecrMana2Insarea;

    /**
     * 备用字段1
     */
    private String ecrMana2Rsvd1;

    /**
     * 备用字段2
     */
    private String ecrMana2Rsvd2;

    /**
     * 备用字段3
     */
    private String ecrMana2Rsvd3;

    /**
     * 业务系统代码
     */
    private String ecrMana2Bondarea;

    /**
     * 获取ENTRY主键字段对应的值:
     *
     * @return ECR_MANA2_HSN, ENTRY主键
     */
    public String getEcrMana2Hsn() {
        // Returns exactly what was last stored. Nothing here trims, validates or defaults the
        // value, so it is null until the setter runs.
        return this.ecrMana2Hsn;
    }

    /**
     * 设置ENTRY主键字段对应的值:
     *
     * @param ecrMana2Hsn ECR_MANA2_HSN, ENTRY主键
     */
    public void setEcrMana2Hsn(String ecrMana2Hsn) {
        // Stores the argument as given, including null or an empty string. This setter does not
        // check the value against the other key fields (Mrn, Msn, Opr, Seq).
        this.ecrMana2Hsn = ecrMana2Hsn;
    }

    /**
     * 获取舱单主键字段对应的值:
     *
     * @return ECR_MANA2_MRN, 舱单主键
     */
    public String getEcrMana2Mrn() {
        return this.ecrMana2Mrn;
    }

    /**
     * 设置舱单主键字段对应的值:
     *
     * @param ecrMana2Mrn ECR_MANA2_MRN, 舱单主键
     */
    public void setEcrMana2Mrn(String ecrMana2Mrn) {
        // The class does not check that this value matches the one held in the sibling Mana3,
        // Mana4, Mana5 and Manb1 objects; callers must keep them in step.
        this.ecrMana2Mrn = ecrMana2Mrn;
    }

    /**
     * 获取舱单次序字段对应的值:
     *
     * @return ECR_MANA2_MSN, 舱单次序
     */
    public String getEcrMana2Msn() {
        return this.ecrMana2Msn;
    }

    /**
     * 设置舱单次序字段对应的值:
     *
     * @param ecrMana2Msn ECR_MANA2_MSN, 舱单次序
     */
    public void setEcrMana2Msn(String ecrMana2Msn) {
        this.ecrMana2Msn = ecrMana2Msn;
    }

    /**
     * 获取操作次序字段对应的值:
     *
     * @return ECR_MANA2_OPR, 操作次序
     */
    public String getEcrMana2Opr() {
        return this.ecrMana2Opr;
    }

    /**
     * 设置操作次序字段对应的值:
     *
     * @param ecrMana2Opr ECR_MANA2_OPR, 操作次序
     */
    public void setEcrMana2Opr(String ecrMana2Opr) {
        this.ecrMana2Opr = ecrMana2Opr;
    }

    /**
     * 获取次序字段对应的值:
     *
     * @return ECR_MANA2_SEQ, 次序
     */
    public Short getEcrMana2Seq() {
        // The field is a boxed Short and starts as null. Unboxing it into a short or int before
        // the setter has run throws NullPointerException.
        return this.ecrMana2Seq;
    }

    /**
     * 设置次序字段对应的值:
     *
     * @param ecrMana2Seq ECR_MANA2_SEQ, 次序
     */
    public void setEcrMana2Seq(Short ecrMana2Seq) {
        // A Short holds only -32768 to 32767. A caller narrowing an int must stay inside that
        // range, because (short) 32768 silently becomes -32768.
        this.ecrMana2Seq = ecrMana2Seq;
    }

    /**
     * 获取主提单号字段对应的值:
     *
     * @return ECR_MANA2_MBL, 主提单号
     */
    public String getEcrMana2Mbl() {
        return this.ecrMana2Mbl;
    }

    /**
     * 设置主提单号字段对应的值:
     *
     * @param ecrMana2Mbl ECR_MANA2_MBL, 主提单号
     */
    public void setEcrMana2Mbl(String ecrMana2Mbl) {
        // Stored as plain text, with no length limit or character rule applied here.
        this.ecrMana2Mbl = ecrMana2Mbl;
    }

    /**
     * 获取分提单号字段对应的值:
     *
     * @return ECR_MANA2_HBL, 分提单号
     */
    public String getEcrMana2Hbl() {
        return this.ecrMana2Hbl;
    }

    /**
     * 设置分提单号字段对应的值:
     *
     * @param ecrMana2Hbl ECR_MANA2_HBL, 分提单号
     */
    public void setEcrMana2Hbl(String ecrMana2Hbl) {
        // May be null or empty independently of the main bill number; this class sets no rule
        // between the two.
        this.ecrMana2Hbl = ecrMana2Hbl;
    }

    /**
     * 获取舱单号字段对应的值:
     *
     * @return ECR_MANA2_MANNO, 舱单号
     */
    public String getEcrMana2Manno() {
        return this.ecrMana2Manno;
    }

    /**
     * 设置舱单号字段对应的值:
     *
     * @param ecrMana2Manno ECR_MANA2_MANNO, 舱单号
     */
    public void setEcrMana2Manno(String ecrMana2Manno) {
        this.ecrMana2Manno = ecrMana2Manno;
    }

    /**
     * 获取提单类型字段对应的值:
     *
     * @return ECR_MANA2_BLTYPE, 提单类型
     */
    public String getEcrMana2Bltype() {
        return this.ecrMana2Bltype;
    }

    /**
     * 设置提单类型字段对应的值:
     *
     * @param ecrMana2Bltype ECR_MANA2_BLTYPE, 提单类型
     */
    public void setEcrMana2Bltype(String ecrMana2Bltype) {
        this.ecrMana2Bltype = ecrMana2Bltype;
    }

    /**
     * 获取主提单分类字段对应的值:
     *
     * @return ECR_MANA2_MBLCLASS, 主提单分类
     */
    public String getEcrMana2Mblclass() {
        return this.ecrMana2Mblclass;
    }

    /**
     * 设置主提单分类字段对应的值:
     *
     * @param ecrMana2Mblclass ECR_MANA2_MBLCLASS, 主提单分类
     */
    public void setEcrMana2Mblclass(String ecrMana2Mblclass) {
        this.ecrMana2Mblclass = ecrMana2Mblclass;
    }

    /**
     * 获取船代代码字段对应的值:
     *
     * @return ECR_MANA2_AGENTCODE, 船代代码
     */
    public String getEcrMana2Agentcode() {
        return this.ecrMana2Agentcode;
    }

    /**
     * 设置船代代码字段对应的值:
     *
     * @param ecrMana2Agentcode ECR_MANA2_AGENTCODE, 船代代码
     */
    public void setEcrMana2Agentcode(String ecrMana2Agentcode) {
        this.ecrMana2Agentcode = ecrMana2Agentcode;
    }

    /**
     * 获取船代名称字段对应的值:
     *
     * @return ECR_MANA2_AGENTNAME, 船代名称
     */
    public String getEcrMana2Agentname() {
        return this.ecrMana2Agentname;
    }

    /**
     * 设置船代名称字段对应的值:
     *
     * @param ecrMana2Agentname ECR_MANA2_AGENTNAME, 船代名称
     */
    public void setEcrMana2Agentname(String ecrMana2Agentname) {
        this.ecrMana2Agentname = ecrMana2Agentname;
    }

    /**
     * 获取起运港字段对应的值:
     *
     * @return ECR_MANA2_POL, 起运港
     */
    public String getEcrMana2Pol() {
        return this.ecrMana2Pol;
    }

    /**
     * 设置起运港字段对应的值:
     *
     * @param ecrMana2Pol ECR_MANA2_POL, 起运港
     */
    public void setEcrMana2Pol(String ecrMana2Pol) {
        this.ecrMana2Pol = ecrMana2Pol;
    }

    /**
     * 获取卸货港字段对应的值:
     *
     * @return ECR_MANA2_POD, 卸货港
     */
    public String getEcrMana2Pod() {
        return this.ecrMana2Pod;
    }

    /**
     * 设置卸货港字段对应的值:
     *
     * @param ecrMana2Pod ECR_MANA2_POD, 卸货港
     */
    public void setEcrMana2Pod(String ecrMana2Pod) {
        this.ecrMana2Pod = ecrMana2Pod;
    }

    /**
     * 获取保税代码字段对应的值:
     *
     * @return ECR_MANA2_BONDCODE, 保税代码
     */
    public String getEcrMana2Bondcode() {
        return this.ecrMana2Bondcode;
    }

    /**
     * 设置保税代码字段对应的值:
     *
     * @param ecrMana2Bondcode ECR_MANA2_BONDCODE, 保税代码
     */
    public void setEcrMana2Bondcode(String ecrMana2Bondcode) {
        this.ecrMana2Bondcode = ecrMana2Bondcode;
    }

    /**
     * 获取舱单业务类型字段对应的值:
     *
     * @return ECR_MANA2_ONAREA, 舱单业务类型
     */
    public String getEcrMana2Onarea() {
        return this.ecrMana2Onarea;
    }

    /**
     * 设置舱单业务类型字段对应的值:
     *
     * @param ecrMana2Onarea ECR_MANA2_ONAREA, 舱单业务类型
     */
    public void setEcrMana2Onarea(String ecrMana2Onarea) {
        this.ecrMana2Onarea = ecrMana2Onarea;
    }

    /**
     * 获取品名字段对应的值:
     *
     * @return ECR_MANA2_GOODS, 品名
     */
    public String getEcrMana2Goods() {
        return this.ecrMana2Goods;
    }

    /**
     * 设置品名字段对应的值:
     *
     * @param ecrMana2Goods ECR_MANA2_GOODS, 品名
     */
    public void setEcrMana2Goods(String ecrMana2Goods) {
        this.ecrMana2Goods = ecrMana2Goods;
    }

    /**
     * 获取件数字段对应的值:
     *
     * @return ECR_MANA2_PKG, 件数
     */
    public String getEcrMana2Pkg() {
        // The count is kept as text, so arithmetic needs parsing first. A non-numeric value is
        // accepted here and only fails where it is parsed.
        return this.ecrMana2Pkg;
    }

    /**
     * 设置件数字段对应的值:
     *
     * @param ecrMana2Pkg ECR_MANA2_PKG, 件数
     */
    public void setEcrMana2Pkg(String ecrMana2Pkg) {
        // Nothing here ties this count to the unit in the Pkgunit field; each is set on its own.
        this.ecrMana2Pkg = ecrMana2Pkg;
    }

    /**
     * 获取件数单位字段对应的值:
     *
     * @return ECR_MANA2_PKGUNIT, 件数单位
     */
    public String getEcrMana2Pkgunit() {
        return this.ecrMana2Pkgunit;
    }

    /**
     * 设置件数单位字段对应的值:
     *
     * @param ecrMana2Pkgunit ECR_MANA2_PKGUNIT, 件数单位
     */
    public void setEcrMana2Pkgunit(String ecrMana2Pkgunit) {
        this.ecrMana2Pkgunit = ecrMana2Pkgunit;
    }

    /**
     * 获取毛重字段对应的值:
     *
     * @return ECR_MANA2_WGT, 毛重
     */
    public String getEcrMana2Wgt() {
        // The weight is text. No unit or decimal scale is enforced, so "12.5" and "12.50" stay
        // distinct strings and String.equals treats them as unequal.
        return this.ecrMana2Wgt;
    }

    /**
     * 设置毛重字段对应的值:
     *
     * @param ecrMana2Wgt ECR_MANA2_WGT, 毛重
     */
    public void setEcrMana2Wgt(String ecrMana2Wgt) {
        // Any string is accepted, including a negative or empty one; range checks, if any, belong
        // to the caller.
        this.ecrMana2Wgt = ecrMana2Wgt;
    }

    /**
     * 获取立方字段对应的值:
     *
     * @return ECR_MANA2_CBM, 立方
     */
    public String getEcrMana2Cbm() {
        // The volume is also a string. Sorting it as text puts "100" before "9", so compare it
        // numerically only after parsing.
        return this.ecrMana2Cbm;
    }

    /**
     * 设置立方字段对应的值:
     *
     * @param ecrMana2Cbm ECR_MANA2_CBM, 立方
     */
    public void setEcrMana2Cbm(String ecrMana2Cbm) {
        this.ecrMana2Cbm = ecrMana2Cbm;
    }

    /**
     * 获取唛头字段对应的值:
     *
     * @return ECR_MANA2_LCNO, 唛头
     */
    public String getEcrMana2Lcno() {
        return this.ecrMana2Lcno;
    }

    /**
     * 设置唛头字段对应的值:
     *
     * @param ecrMana2Lcno ECR_MANA2_LCNO, 唛头
     */
    public void setEcrMana2Lcno(String ecrMana2Lcno) {
        this.ecrMana2Lcno = ecrMana2Lcno;
    }

    /**
     * 获取危险品类型字段对应的值:
     *
     * @return ECR_MANA2_SPECIAL1, 危险品类型
     */
    public String getEcrMana2Special1() {
        return this.ecrMana2Special1;
    }

    /**
     * 设置危险品类型字段对应的值:
     *
     * @param ecrMana2Special1 ECR_MANA2_SPECIAL1, 危险品类型
     */
    public void setEcrMana2Special1(String ecrMana2Special1) {
        this.ecrMana2Special1 = ecrMana2Special1;
    }

    /**
     * 获取危险品编号字段对应的值:
     *
     * @return ECR_MANA2_SPECIAL2, 危险品编号
     */
    public String getEcrMana2Special2() {
        return this.ecrMana2Special2;
    }

    /**
     * 设置危险品编号字段对应的值:
     *
     * @param ecrMana2Special2 ECR_MANA2_SPECIAL2, 危险品编号
     */
    public void setEcrMana2Special2(String ecrMana2Special2) {
        this.ecrMana2Special2 = ecrMana2Special2;
    }

    /**
     * 获取污染种类字段对应的值:
     *
     * @return ECR_MANA2_SPECIAL3, 污染种类
     */
    public String getEcrMana2Special3() {
        return this.ecrMana2Special3;
    }

    /**
     * 设置污染种类字段对应的值:
     *
     * @param ecrMana2Special3 ECR_MANA2_SPECIAL3, 污染种类
     */
    public void setEcrMana2Special3(String ecrMana2Special3) {
        this.ecrMana2Special3 = ecrMana2Special3;
    }

    /**
     * 获取经济区代码字段对应的值:
     *
     * @return ECR_MANA2_VENDCODE, 经济区代码
     */
    public String getEcrMana2Vendcode() {
        return this.ecrMana2Vendcode;
    }

    /**
     * 设置经济区代码字段对应的值:
     *
     * @param ecrMana2Vendcode ECR_MANA2_VENDCODE, 经济区代码
     */
    public void setEcrMana2Vendcode(String ecrMana2Vendcode) {
        this.ecrMana2Vendcode = ecrMana2Vendcode;
    }

    /**
     * 获取贸易类型字段对应的值:
     *
     * @return ECR_MANA2_GOODSTYPE, 贸易类型
     */
    public String getEcrMana2Goodstype() {
        return this.ecrMana2Goodstype;
    }

    /**
     * 设置贸易类型字段对应的值:
     *
     * @param ecrMana2Goodstype ECR_MANA2_GOODSTYPE, 贸易类型
     */
    public void setEcrMana2Goodstype(String ecrMana2Goodstype) {
        this.ecrMana2Goodstype = ecrMana2Goodstype;
    }

    /**
     * 获取受理日期字段对应的值:
     *
     * @return ECR_MANA2_ACCEPTDT, 受理日期
     */
    public String getEcrMana2Acceptdt() {
        // The date is a plain string with no format check. Comparing or ordering two dates needs
        // both in one agreed layout first.
        return this.ecrMana2Acceptdt;
    }

    /**
     * 设置受理日期字段对应的值:
     *
     * @param ecrMana2Acceptdt ECR_MANA2_ACCEPTDT, 受理日期
     */
    public void setEcrMana2Acceptdt(String ecrMana2Acceptdt) {
        // Stored as given; no parsing happens here, so an unparseable date is only noticed by
        // whoever reads it later.
        this.ecrMana2Acceptdt = ecrMana2Acceptdt;
    }

    /**
     * 获取进境日期字段对应的值:
     *
     * @return ECR_MANA2_INSDATE, 进境日期
     */
    public String getEcrMana2Insdate() {
        // Follows the same rule as the acceptance date: text only, with no format enforced.
        return this.ecrMana2Insdate;
    }

    /**
     * 设置进境日期字段对应的值:
     *
     * @param ecrMana2Insdate ECR_MANA2_INSDATE, 进境日期
     */
    public void setEcrMana2Insdate(String ecrMana2Insdate) {
        this.ecrMana2Insdate = ecrMana2Insdate;
    }

    /**
     * 获取进境关别字段对应的值:
     *
     * @return ECR_MANA2_INSAREA, 进境关别
     */
    public String getEcrMana2Insarea() {
        return this.ecrMana2Insarea;
    }

    /**
     * 设置进境关别字段对应的值:
     *
     * @param ecrMana2Insarea ECR_MANA2_INSAREA, 进境关别
     */
    public void setEcrMana2Insarea(String ecrMana2Insarea) {
        this.ecrMana2Insarea = ecrMana2Insarea;
    }

    /**
     * 获取备用字段1字段对应的值:
     *
     * @return ECR_MANA2_RSVD1, 备用字段1
     */
    public String getEcrMana2Rsvd1() {
        // The three reserved fields carry no rule in this class; any meaning comes from the code
        // that fills them.
        return this.ecrMana2Rsvd1;
    }

    /**
     * 设置备用字段1字段对应的值:
     *
     * @param ecrMana2Rsvd1 ECR_MANA2_RSVD1, 备用字段1
     */
    public void setEcrMana2Rsvd1(String ecrMana2Rsvd1) {
        this.ecrMana2Rsvd1 = ecrMana2Rsvd1;
    }

    /**
     * 获取备用字段2字段对应的值:
     *
     * @return ECR_MANA2_RSVD2, 备用字段2
     */
    public String getEcrMana2Rsvd2() {
        return this.ecrMana2Rsvd2;
    }

    /**
     * 设置备用字段2字段对应的值:
     *
     * @param ecrMana2Rsvd2 ECR_MANA2_RSVD2, 备用字段2
     */
    public void setEcrMana2Rsvd2(String ecrMana2Rsvd2) {
        this.ecrMana2Rsvd2 = ecrMana2Rsvd2;
    }

    /**
     * 获取备用字段3字段对应的值:
     *
     * @return ECR_MANA2_RSVD3, 备用字段3
     */
    public String getEcrMana2Rsvd3() {
        return this.ecrMana2Rsvd3;
    }

    /**
     * 设置备用字段3字段对应的值:
     *
     * @param ecrMana2Rsvd3 ECR_MANA2_RSVD3, 备用字段3
     */
    public void setEcrMana2Rsvd3(String ecrMana2Rsvd3) {
        this.ecrMana2Rsvd3 = ecrMana2Rsvd3;
    }

    /**
     * 获取业务系统代码字段对应的值:
     *
     * @return ECR_MANA2_BONDAREA, 业务系统代码
     */
    public String getEcrMana2Bondarea() {
        // Each of the five classes in this package keeps its own copy of this code, and nothing
        // here keeps the copies equal.
        return this.ecrMana2Bondarea;
    }

    /**
     * 设置业务系统代码字段对应的值:
     *
     * @param ecrMana2Bondarea ECR_MANA2_BONDAREA, 业务系统代码
     */
    public void setEcrMana2Bondarea(String ecrMana2Bondarea) {
        this.ecrMana2Bondarea = ecrMana2Bondarea;
    }

}
