package com.evratia.domain.customs;

/**
 * EcrManb1Domain表实体类<br/>
 */
public class EcrManb1Domain {

    /**
     * ENTRY主键
     */
    private String ecrManb1Hsn;

    /**
     * 舱单主键
     */
    private String ecrManb1Mrn;

    /**
     * 舱单次序
     */
    private String ecrManb1Msn;

    /**
     * 操作次序
     */
    private String ecrManb1Opr;

    /**
     * 次序
     */
    private Short ecrManb1Seq;

    /**
     * 集装箱箱号
     */
    private String ecrManb1Cntno;

    /**
     * 集装箱标识字符
     */
    private String ecrManb1Tsize;

    /**
     * 铅封,号码1
     */
    private String ecrManb1Seal1;

    /**
     * 铅封,号码2
     */
    private String ecrManb1Seal2;

    /**
     * 铅封,号码3
     */
    private String ecrManb1Seal3;

    /**
     * 包装种类
     */
    private String ecrManb1Pkg;

    /**
     * 包装单位
     */
    private String ecrManb1Pkgunit;

    /**
     * 是否透视
     */
    private String ecrManb1Xray;

    /**
     * 备用字段1
     */
    private String ecrManb1Rsvd1;

    /**
     * 备用字段2
     */
    private String ecrManb1Rsvd2;

    /**
     * 备用字段3
     */
    private String ecrManb1Rsvd3;

    /**
     * 业务系统代码
     */
    private String ecrManb1Bondarea;

    /**
     * 获取ENTRY主键字段对应的值:
     *
     * @return ECR_MANB1_HSN, ENTRY主键
     */
    public String getEcrManb1Hsn() {
        // Returns the stored value unchanged, or null if never set.
        return this.ecrManb1Hsn;
    }

    /**
     * 设置ENTRY主键字段对应的值:
     *
     * @param ecrManb1Hsn ECR_MANB1_HSN, ENTRY主键
     */
    public void setEcrManb1Hsn(String ecrManb1Hsn) {
        // Stored as given. Null or empty values are not rejected, so the caller has to check key
        // completeness.
        this.ecrManb1Hsn = ecrManb1Hsn;
    }

    /**
     * 获取舱单主键字段对应的值:
     *
     * @return ECR_MANB1_MRN, 舱单主键
     */
    public String getEcrManb1Mrn() {
        return this.ecrManb1Mrn;
    }

    /**
     * 设置舱单主键字段对应的值:
     *
     * @param ecrManb1Mrn ECR_MANB1_MRN, 舱单主键
     */
    public void setEcrManb1Mrn(String ecrManb1Mrn) {
        this.ecrManb1Mrn = ecrManb1Mrn;
    }

    /**
     * 获取舱单次序字段对应的值:
     *
     * @return ECR_MANB1_MSN, 舱单次序
     */
    public String getEcrManb1Msn() {
        return this.ecrManb1Msn;
    }

    /**
     * 设置舱单次序字段对应的值:
     *
     * @param ecrManb1Msn ECR_MANB1_MSN, 舱单次序
     */
    public void setEcrManb1Msn(String ecrManb1Msn) {
        this.ecrManb1Msn = ecrManb1Msn;
    }

    /**
     * 获取操作次序字段对应的值:
     *
     * @return ECR_MANB1_OPR, 操作次序
     */
    public String getEcrManb1Opr() {
        return this.ecrManb1Opr;
    }

    /**
     * 设置操作次序字段对应的值:
     *
     * @param ecrManb1Opr ECR_MANB1_OPR, 操作次序
     */
    public void setEcrManb1Opr(String ecrManb1Opr) {
        this.ecrManb1Opr = ecrManb1Opr;
    }

    /**
     * 获取次序字段对应的值:
     *
     * @return ECR_MANB1_SEQ, 次序
     */
    public Short getEcrManb1Seq() {
        // Boxed Short, null by default; unboxing before the setter runs throws
        // NullPointerException.
        return this.ecrManb1Seq;
    }

    /**
     * 设置次序字段对应的值:
     *
     * @param ecrManb1Seq ECR_MANB1_SEQ, 次序
     */
    public void setEcrManb1Seq(Short ecrManb1Seq) {
        // Range -32768 to 32767, and narrowing a larger int wraps silently: (short) 32768 gives
        // -32768.
        this.ecrManb1Seq = ecrManb1Seq;
    }

    /**
     * 获取集装箱箱号字段对应的值:
     *
     * @return ECR_MANB1_CNTNO, 集装箱箱号
     */
    public String getEcrManb1Cntno() {
        return this.ecrManb1Cntno;
    }

    /**
     * 设置集装箱箱号字段对应的值:
     *
     * @param ecrManb1Cntno ECR_MANB1_CNTNO, 集装箱箱号
     */
    public void setEcrManb1Cntno(String ecrManb1Cntno) {
        // Any text is accepted; no check-digit or length test is applied in this class.
        this.ecrManb1Cntno = ecrManb1Cntno;
    }

    /**
     * 获取集装箱标识字符字段对应的值:
     *
     * @return ECR_MANB1_TSIZE, 集装箱标识字符
     */
    public String getEcrManb1Tsize() {
        return this.ecrManb1Tsize;
    }

    /**
     * 设置集装箱标识字符字段对应的值:
     *
     * @param ecrManb1Tsize ECR_MANB1_TSIZE, 集装箱标识字符
     */
    public void setEcrManb1Tsize(String ecrManb1Tsize) {
        // Kept as text, so a value such as "20GP" is stored whole, with no split into size and
        // type.
        this.ecrManb1Tsize = ecrManb1Tsize;
    }

    /**
     * 获取铅封,号码1字段对应的值:
     *
     * @return ECR_MANB1_SEAL1, 铅封,号码1
     */
    public String getEcrManb1Seal1() {
        return this.ecrManb1Seal1;
    }

    /**
     * 设置铅封,号码1字段对应的值:
     *
     * @param ecrManb1Seal1 ECR_MANB1_SEAL1, 铅封,号码1
     */
    public void setEcrManb1Seal1(String ecrManb1Seal1) {
        // Seals occupy three separate slots, so a fourth seal number has no field in this class.
        this.ecrManb1Seal1 = ecrManb1Seal1;
    }

    /**
     * 获取铅封,号码2字段对应的值:
     *
     * @return ECR_MANB1_SEAL2, 铅封,号码2
     */
    public String getEcrManb1Seal2() {
        return this.ecrManb1Seal2;
    }

    /**
     * 设置铅封,号码2字段对应的值:
     *
     * @param ecrManb1Seal2 ECR_MANB1_SEAL2, 铅封,号码2
     */
    public void setEcrManb1Seal2(String ecrManb1Seal2) {
        // Each seal slot is independent; this one may be set while the first is left null.
        this.ecrManb1Seal2 = ecrManb1Seal2;
    }

    /**
     * 获取铅封,号码3字段对应的值:
     *
     * @return ECR_MANB1_SEAL3, 铅封,号码3
     */
    public String getEcrManb1Seal3() {
        return this.ecrManb1Seal3;
    }

    /**
     * 设置铅封,号码3字段对应的值:
     *
     * @param ecrManb1Seal3 ECR_MANB1_SEAL3, 铅封,号码3
     */
    public void setEcrManb1Seal3(String ecrManb1Seal3) {
        // Nothing orders or deduplicates the three seal numbers, so the same value can sit in more
        // than one slot.
        this.ecrManb1Seal3 = ecrManb1Seal3;
    }

    /**
     * 获取包装种类字段对应的值:
     *
     * @return ECR_MANB1_PKG, 包装种类
     */
    public String getEcrManb1Pkg() {
        return this.ecrManb1Pkg;
    }

    /**
     * 设置包装种类字段对应的值:
     *
     * @param ecrManb1Pkg ECR_MANB1_PKG, 包装种类
     */
    public void setEcrManb1Pkg(String ecrManb1Pkg) {
        // Stored as text even where the value is numeric, so it must be parsed before any
        // arithmetic.
        this.ecrManb1Pkg = ecrManb1Pkg;
    }

    /**
     * 获取包装单位字段对应的值:
     *
     * @return ECR_MANB1_PKGUNIT, 包装单位
     */
    public String getEcrManb1Pkgunit() {
        return this.ecrManb1Pkgunit;
    }

    /**
     * 设置包装单位字段对应的值:
     *
     * @param ecrManb1Pkgunit ECR_MANB1_PKGUNIT, 包装单位
     */
    public void setEcrManb1Pkgunit(String ecrManb1Pkgunit) {
        this.ecrManb1Pkgunit = ecrManb1Pkgunit;
    }

    /**
     * 获取是否透视字段对应的值:
     *
     * @return ECR_MANB1_XRAY, 是否透视
     */
    public String getEcrManb1Xray() {
        return this.ecrManb1Xray;
    }

    /**
     * 设置是否透视字段对应的值:
     *
     * @param ecrManb1Xray ECR_MANB1_XRAY, 是否透视
     */
    public void setEcrManb1Xray(String ecrManb1Xray) {
        // A String rather than a boolean, so any text is accepted. Callers must agree on which
        // values mean yes and no.
        this.ecrManb1Xray = ecrManb1Xray;
    }

    /**
     * 获取备用字段1字段对应的值:
     *
     * @return ECR_MANB1_RSVD1, 备用字段1
     */
    public String getEcrManb1Rsvd1() {
        return this.ecrManb1Rsvd1;
    }

    /**
     * 设置备用字段1字段对应的值:
     *
     * @param ecrManb1Rsvd1 ECR_MANB1_RSVD1, 备用字段1
     */
    public void setEcrManb1Rsvd1(String ecrManb1Rsvd1) {
        this.ecrManb1Rsvd1 = ecrManb1Rsvd1;
    }

    /**
     * 获取备用字段2字段对应的值:
     *
     * @return ECR_MANB1_RSVD2, 备用字段2
     */
    public String getEcrManb1Rsvd2() {
        return this.ecrManb1Rsvd2;
    }

    /**
     * 设置备用字段2字段对应的值:
     *
     * @param ecrManb1Rsvd2 ECR_MANB1_RSVD2, 备用字段2
     */
    public void setEcrManb1Rsvd2(String ecrManb1Rsvd2) {
        this.ecrManb1Rsvd2 = ecrManb1Rsvd2;
    }

    /**
     * 获取备用字段3字段对应的值:
     *
     * @return ECR_MANB1_RSVD3, 备用字段3
     */
    public String getEcrManb1Rsvd3() {
        return this.ecrManb1Rsvd3;
    }

    /**
     * 设置备用字段3字段对应的值:
     *
     * @param ecrManb1Rsvd3 ECR_MANB1_RSVD3, 备用字段3
     */
    public void setEcrManb1Rsvd3(String ecrManb1Rsvd3) {
        this.ecrManb1Rsvd3 = ecrManb1Rsvd3;
    }

    /**
     * 获取业务系统代码字段对应的值:
     *
     * @return ECR_MANB1_BONDAREA, 业务系统代码
     */
    public String getEcrManb1Bondarea() {
        return this.ecrManb1Bondarea;
    }

    /**
     * 设置业务系统代码字段对应的值:
     *
     * @param ecrManb1Bondarea ECR_MANB1_BONDAREA, 业务系统代码
     */
    public void setEcrManb1Bondarea(String ecrManb1Bondarea) {
        // The class does not check that this value matches the copy held by the other four classes
        // in this package.
        this.ecrManb1Bondarea = ecrManb1Bondarea;
    }

}
