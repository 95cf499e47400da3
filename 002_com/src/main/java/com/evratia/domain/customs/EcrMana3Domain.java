package com.evratia.domain.customs;

/**
 * EcrMana3Domain表实体类<br/>
 */
public class EcrMana3Domain {

    /**
     * ENTRY主键
     */
    private String ecrMana3Hsn;

    /**
     * 舱单主键
     */
    private String ecrMana3Mrn;

    /**
     * 舱单次序
     */
    private String ecrMana3Msn;

    /**
     * 操作次序
     */
    private String ecrMana3Opr;

    /**
     * 次序
     */
    private Short ecrMana3Seq;

    /**
     * 发收货人名称
     */
    private String ecrMana3Name;

    /**
     * 发收货人地址
     */
    private String ecrMana3Address;

    /**
     * 发收货人电话
     */
    private String ecrMana3Tel;

    /**
     * 备用字段1
     */
    private String ecrMana3Rsvd1;

    /**
     * 备用字段2
     */
    private String ecrMana3Rsvd2;

    /**
     * 备用字段3
     */
    private String ecrMana3Rsvd3;

    /**
     * 业务系统代码
     */
    private String ecrMana3Bondarea;

    /**
     * 获取ENTRY主键字段对应的值:
     *
     * @return ECR_MANA3_HSN, ENTRY主键
     */
    public String getEcrMana3Hsn() {
        // Returns the stored reference unchanged; it is null until set.
        return this.ecrMana3Hsn;
    }

    /**
     * 设置ENTRY主键字段对应的值:
     *
     * @param ecrMana3Hsn ECR_MANA3_HSN, ENTRY主键
     */
    public void setEcrMana3Hsn(String ecrMana3Hsn) {
        // Accepts null or empty input without complaint, so key completeness has to be checked by
        // the caller.
        this.ecrMana3Hsn = ecrMana3Hsn;
    }

    /**
     * 获取舱单主键字段对应的值:
     *
     * @return ECR_MANA3_MRN, 舱单主键
     */
    public String getEcrMana3Mrn() {
        return this.ecrMana3Mrn;
    }

    /**
     * 设置舱单主键字段对应的值:
     *
     * @param ecrMana3Mrn ECR_MANA3_MRN, 舱单主键
     */
    public void setEcrMana3Mrn(String ecrMana3Mrn) {
        this.ecrMana3Mrn = ecrMana3Mrn;
    }

    /**
     * 获取舱单次序字段对应的值:
     *
     * @return ECR_MANA3_MSN, 舱单次序
     */
    public String getEcrMana3Msn() {
        return this.ecrMana3Msn;
    }

    /**
     * 设置舱单次序字段对应的值:
     *
     * @param ecrMana3Msn ECR_MANA3_MSN, 舱单次序
     */
    public void setEcrMana3Msn(String ecrMana3Msn) {
        this.ecrMana3Msn = ecrMana3Msn;
    }

    /**
     * 获取操作次序字段对应的值:
     *
     * @return ECR_MANA3_OPR, 操作次序
     */
    public String getEcrMana3Opr() {
        return this.ecrMana3Opr;
    }

    /**
     * 设置操作次序字段对应的值:
     *
     * @param ecrMana3Opr ECR_MANA3_OPR, 操作次序
     */
    public void setEcrMana3Opr(String ecrMana3Opr) {
        this.ecrMana3Opr = ecrMana3Opr;
    }

    /**
     * 获取次序字段对应的值:
     *
     * @return ECR_MANA3_SEQ, 次序
     */
    public Short getEcrMana3Seq() {
        // A boxed Short, so it is null until set. Unboxing it then throws NullPointerException.
        return this.ecrMana3Seq;
    }

    /**
     * 设置次序字段对应的值:
     *
     * @param ecrMana3Seq ECR_MANA3_SEQ, 次序
     */
    public void setEcrMana3Seq(Short ecrMana3Seq) {
        // Limited to -32768 through 32767; narrowing a larger int wraps, for example (short) 40000
        // gives -25536.
        this.ecrMana3Seq = ecrMana3Seq;
    }

    /**
     * 获取发收货人名称字段对应的值:
     *
     * @return ECR_MANA3_NAME, 发收货人名称
     */
    public String getEcrMana3Name() {
        return this.ecrMana3Name;
    }

    /**
     * 设置发收货人名称字段对应的值:
     *
     * @param ecrMana3Name ECR_MANA3_NAME, 发收货人名称
     */
    public void setEcrMana3Name(String ecrMana3Name) {
        // Free text of any length is accepted; any column limit applies only when the value is
        // written elsewhere.
        this.ecrMana3Name = ecrMana3Name;
    }

    /**
     * 获取发收货人地址字段对应的值:
     *
     * @return ECR_MANA3_ADDRESS, 发收货人地址
     */
    public String getEcrMana3Address() {
        return this.ecrMana3Address;
    }

    /**
     * 设置发收货人地址字段对应的值:
     *
     * @param ecrMana3Address ECR_MANA3_ADDRESS, 发收货人地址
     */
    public void setEcrMana3Address(String ecrMana3Address) {
        // Stored as one string. Address parts are not split or normalised here.
        this.ecrMana3Address = ecrMana3Address;
    }

    /**
     * 获取发收货人电话字段对应的值:
     *
     * @return ECR_MANA3_TEL, 发收货人电话
     */
    public String getEcrMana3Tel() {
        return this.ecrMana3Tel;
    }

    /**
     * 设置发收货人电话字段对应的值:
     *
     * @param ecrMana3Tel ECR_MANA3_TEL, 发收货人电话
     */
    public void setEcrMana3Tel(String ecrMana3Tel) {
        // Kept as text, so leading zeros and symbols such as "+" survive. Converting it to a
        // number would drop them.
        this.ecrMana3Tel = ecrMana3Tel;
    }

    /**
     * 获取备用字段1字段对应的值:
     *
     * @return ECR_MANA3_RSVD1, 备用字段1
     */
    public String getEcrMana3Rsvd1() {
        return this.ecrMana3Rsvd1;
    }

    /**
     * 设置备用字段1字段对应的值:
     *
     * @param ecrMana3Rsvd1 ECR_MANA3_RSVD1, 备用字段1
     */
    public void setEcrMana3Rsvd1(String ecrMana3Rsvd1) {
        this.ecrMana3Rsvd1 = ecrMana3Rsvd1;
    }

    /**
     * 获取备用字段2字段对应的值:
     *
     * @return ECR_MANA3_RSVD2, 备用字段2
     */
    public String getEcrMana3Rsvd2() {
        return this.ecrMana3Rsvd2;
    }

    /**
     * 设置备用字段2字段对应的值:
     *
     * @param ecrMana3Rsvd2 ECR_MANA3_RSVD2, 备用字段2
     */
    public void setEcrMana3Rsvd2(String ecrMana3Rsvd2) {
        this.ecrMana3Rsvd2 = ecrMana3Rsvd2;
    }

    /**
     * 获取备用字段3字段对应的值:
     *
     * @return ECR_MANA3_RSVD3, 备用字段3
     */
    public String getEcrMana3Rsvd3() {
        return this.ecrMana3Rsvd3;
    }

    /**
     * 设置备用字段3字段对应的值:
     *
     * @param ecrMana3Rsvd3 ECR_MANA3_RSVD3, 备用字段3
     */
    public void setEcrMana3Rsvd3(String ecrMana3Rsvd3) {
        this.ecrMana3Rsvd3 = ecrMana3Rsvd3;
    }

    /**
     * 获取业务系统代码字段对应的值:
     *
     * @return ECR_MANA3_BONDAREA, 业务系统代码
     */
    public String getEcrMana3Bondarea() {
        return this.ecrMana3Bondarea;
    }

    /**
     * 设置业务系统代码字段对应的值:
     *
     * @param ecrMana3Bondarea ECR_MANA3_BONDAREA, 业务系统代码
     */
    public void setEcrMana3Bondarea(String ecrMana3Bondarea) {
        this.ecrMana3Bondarea = ecrMana3Bondarea;
    }

}
