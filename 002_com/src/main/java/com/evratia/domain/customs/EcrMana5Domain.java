package com.evratia.domain.customs;

/**
 * EcrMana5Domain表实体类<br/>
 */
public class EcrMana5Domain {

    /**
     * ENTRY主键
     */
    private String ecrMana5Hsn;

    /**
     * 舱单主键
     */
    private String ecrMana5Mrn;

    /**
     * 舱单次序
     */
    private String ecrMana5Msn;

    /**
     * 操作次序
     */
    private String ecrMana5Opr;

    /**
     * 次序
     */
    private Short ecrMana5Seq;

    /**
     * 申报单证代码
     */
    private String ecrMana5Certino;

    /**
     * 申报单证名称
     */
    private String ecrMana5Address;

    /**
     * 发证机关
     */
    private String ecrMana5Tel;

    /**
     * 单证编号
     */
    private String ecrMana5Count;

    /**
     * 备用字段1
     */
    private String ecrMana5Rsvd1;

    /**
     * 备用字段2
     */
    private String ecrMana5Rsvd2;

    /**
     * 备用字段3
     */
    private String ecrMana5Rsvd3;

    /**
     * 业务系统代码
     */
    private String ecrMana5Bondarea;

    /**
     * 名称
     */
    private String ecrMana5Name;

    /**
     * 获取ENTRY主键字段对应的值:
     *
     * @return ECR_MANA5_HSN, ENTRY主键
     */
    public String getEcrMana5Hsn() {
        // Returns the value unchanged, or null until the setter has run.
        return this.ecrMana5Hsn;
    }

    /**
     * 设置ENTRY主键字段对应的值:
     *
     * @param ecrMana5Hsn ECR_MANA5_HSN, ENTRY主键
     */
    public void setEcrMana5Hsn(String ecrMana5Hsn) {
        // Null, empty and duplicate values are all stored without error. Uniqueness across rows is
        // not enforced by this object.
        this.ecrMana5Hsn = ecrMana5Hsn;
    }

    /**
     * 获取舱单主键字段对应的值:
     *
     * @return ECR_MANA5_MRN, 舱单主键
     */
    public String getEcrMana5Mrn() {
        return this.ecrMana5Mrn;
    }

    /**
     * 设置舱单主键字段对应的值:
     *
     * @param ecrMana5Mrn ECR_MANA5_MRN, 舱单主键
     */
    public void setEcrMana5Mrn(String ecrMana5Mrn) {
        this.ecrMana5Mrn = ecrMana5Mrn;
    }

    /**
     * 获取舱单次序字段对应的值:
     *
     * @return ECR_MANA5_MSN, 舱单次序
     */
    public String getEcrMana5Msn() {
        return this.ecrMana5Msn;
    }

    /**
     * 设置舱单次序字段对应的值:
     *
     * @param ecrMana5Msn ECR_MANA5_MSN, 舱单次序
     */
    public void setEcrMana5Msn(String ecrMana5Msn) {
        this.ecrMana5Msn = ecrMana5Msn;
    }

    /**
     * 获取操作次序字段对应的值:
     *
     * @return ECR_MANA5_OPR, 操作次序
     */
    public String getEcrMana5Opr() {
        return this.ecrMana5Opr;
    }

    /**
     * 设置操作次序字段对应的值:
     *
     * @param ecrMana5Opr ECR_MANA5_OPR, 操作次序
     */
    public void setEcrMana5Opr(String ecrMana5Opr) {
        this.ecrMana5Opr = ecrMana5Opr;
    }

    /**
     * 获取次序字段对应的值:
     *
     * @return ECR_MANA5_SEQ, 次序
     */
    public Short getEcrMana5Seq() {
        // Boxed Short, null until set. Unboxing a null value throws NullPointerException.
        return this.ecrMana5Seq;
    }

    /**
     * 设置次序字段对应的值:
     *
     * @param ecrMana5Seq ECR_MANA5_SEQ, 次序
     */
    public void setEcrMana5Seq(Short ecrMana5Seq) {
        // Holds -32768 to 32767; (short) 32768 wraps to -32768.
        this.ecrMana5Seq = ecrMana5Seq;
    }

    /**
     * 获取申报单证代码字段对应的值:
     *
     * @return ECR_MANA5_CERTINO, 申报单证代码
     */
    public String getEcrMana5Certino() {
        return this.ecrMana5Certino;
    }

    /**
     * 设置申报单证代码字段对应的值:
     *
     * @param ecrMana5Certino ECR_MANA5_CERTINO, 申报单证代码
     */
    public void setEcrMana5Certino(String ecrMana5Certino) {
        // Any text is accepted, with no lookup against a list of codes.
        this.ecrMana5Certino = ecrMana5Certino;
    }

    /**
     * 获取申报单证名称字段对应的值:
     *
     * @return ECR_MANA5_ADDRESS, 申报单证名称
     */
    public String getEcrMana5Address() {
        return this.ecrMana5Address;
    }

    /**
     * 设置申报单证名称字段对应的值:
     *
     * @param ecrMana5Address ECR_MANA5_ADDRESS, 申报单证名称
     */
    public void setEcrMana5Address(String ecrMana5Address) {
        this.ecrMana5Address = ecrMana5Address;
    }

    /**
     * 获取发证机关字段对应的值:
     *
     * @return ECR_MANA5_TEL, 发证机关
     */
    public String getEcrMana5Tel() {
        return this.ecrMana5Tel;
    }

    /**
     * 设置发证机关字段对应的值:
     *
     * @param ecrMana5Tel ECR_MANA5_TEL, 发证机关
     */
    public void setEcrMana5Tel(String ecrMana5Tel) {
        this.ecrMana5Tel = ecrMana5Tel;
    }

    /**
     * 获取单证编号字段对应的值:
     *
     * @return ECR_MANA5_COUNT, 单证编号
     */
    public String getEcrMana5Count() {
        // Despite the numeric-looking name, this is a String, so leading zeros and letters are
        // kept exactly as passed.
        return this.ecrMana5Count;
    }

    /**
     * 设置单证编号字段对应的值:
     *
     * @param ecrMana5Count ECR_MANA5_COUNT, 单证编号
     */
    public void setEcrMana5Count(String ecrMana5Count) {
        // No parsing is done, so non-digit input is stored without error.
        this.ecrMana5Count = ecrMana5Count;
    }

    /**
     * 获取备用字段1字段对应的值:
     *
     * @return ECR_MANA5_RSVD1, 备用字段1
     */
    public String getEcrMana5Rsvd1() {
        return this.ecrMana5Rsvd1;
    }

    /**
     * 设置备用字段1字段对应的值:
     *
     * @param ecrMana5Rsvd1 ECR_MANA5_RSVD1, 备用字段1
     */
    public void setEcrMana5Rsvd1(String ecrMana5Rsvd1) {
        this.ecrMana5Rsvd1 = ecrMana5Rsvd1;
    }

    /**
     * 获取备用字段2字段对应的值:
     *
     * @return ECR_MANA5_RSVD2, 备用字段2
     */
    public String getEcrMana5Rsvd2() {
        return this.ecrMana5Rsvd2;
    }

    /**
     * 设置备用字段2字段对应的值:
     *
     * @param ecrMana5Rsvd2 ECR_MANA5_RSVD2, 备用字段2
     */
    public void setEcrMana5Rsvd2(String ecrMana5Rsvd2) {
        this.ecrMana5Rsvd2 = ecrMana5Rsvd2;
    }

    /**
     * 获取备用字段3字段对应的值:
     *
     * @return ECR_MANA5_RSVD3, 备用字段3
     */
    public String getEcrMana5Rsvd3() {
        return this.ecrMana5Rsvd3;
    }

    /**
     * 设置备用字段3字段对应的值:
     *
     * @param ecrMana5Rsvd3 ECR_MANA5_RSVD3, 备用字段3
     */
    public void setEcrMana5Rsvd3(String ecrMana5Rsvd3) {
        this.ecrMana5Rsvd3 = ecrMana5Rsvd3;
    }

    /**
     * 获取业务系统代码字段对应的值:
     *
     * @return ECR_MANA5_BONDAREA, 业务系统代码
     */
    public String getEcrMana5Bondarea() {
        return this.ecrMana5Bondarea;
    }

    /**
     * 设置业务系统代码字段对应的值:
     *
     * @param ecrMana5Bondarea ECR_MANA5_BONDAREA, 业务系统代码
     */
    public void setEcrMana5Bondarea(String ecrMana5Bondarea) {
        this.ecrMana5Bondarea = ecrMana5Bondarea;
    }

    /**
     * 获取名称字段对应的值:
     *
     * @return ECR_MANA5_NAME, 名称
     */
    public String getEcrMana5Name() {
        return this.ecrMana5Name;
    }

    /**
     * 设置名称字段对应的值:
     *
     * @param ecrMana5Name ECR_MANA5_NAME, 名称
     */
    public void setEcrMana5Name(String ecrMana5Name) {
        // This field is independent of Certino; setting one does not change the other.
        this.ecrMana5Name = ecrMana5Name;
    }

}
