package com.evratia.domain.customs;

/**
 * EcrMana4Domain表实体类<br/>
 */
public class EcrMana4Domain {

    /**
     * ENTRY主键
     */
    private String ecrMana4Hsn;

    /**
     * 舱单主键
     */
    private String ecrMana4Mrn;

    /**
     * 舱单次序
     */
    private String ecrMana4Msn;

    /**
     * 操作次序
     */
    private String ecrMana4Opr;

    /**
     * 次序
     */
    private Short ecrMana4Seq;

    /**
     * 运输工具代码
     */
    private String ecrMana4Certino;

    /**
     * 运输工具名称
     */
    private String ecrMana4Name;

    /**
     * 车船国别
     */
    private String ecrMana4Address;

    /**
     * 免税商店代码
     */
    private String ecrMana4Tel;

    /**
     * 备用字段1
     */
    private String ecrMana4Rsvd1;

    /**
     * 备用字段2
     */
    private String ecrMana4Rsvd2;

    /**
     * 备用字段3
     */
    private String ecrMana4Rsvd3;

    /**
     * 业务系统代码
     */
    private String ecrMana4Bondarea;

    /**
     * 获取ENTRY主键字段对应的值:
     *
     * @return ECR_MANA4_HSN, ENTRY主键
     */
    public String getEcrMana4Hsn() {
        // Returns the stored reference as is, or null if it was never set.
        return this.ecrMana4Hsn;
    }

    /**
     * 设置ENTRY主键字段对应的值:
     *
     * @param ecrMana4Hsn ECR_MANA4_HSN, ENTRY主键
     */
    public void setEcrMana4Hsn(String ecrMana4Hsn) {
        // No validation runs here, so a blank key is stored the same as a real one.
        this.ecrMana4Hsn = ecrMana4Hsn;
    }

    /**
     * 获取舱单主键字段对应的值:
     *
     * @return ECR_MANA4_MRN, 舱单主键
     */
    public String getEcrMana4Mrn() {
        return this.ecrMana4Mrn;
    }

    /**
     * 设置舱单主键字段对应的值:
     *
     * @param ecrMana4Mrn ECR_MANA4_MRN, 舱单主键
     */
    public void setEcrMana4Mrn(String ecrMana4Mrn) {
        this.ecrMana4Mrn = ecrMana4Mrn;
    }

    /**
     * 获取舱单次序字段对应的值:
     *
     * @return ECR_MANA4_MSN, 舱单次序
     */
    public String getEcrMana4Msn() {
        return this.ecrMana4Msn;
    }

    /**
     * 设置舱单次序字段对应的值:
     *
     * @param ecrMana4Msn ECR_MANA4_MSN, 舱单次序
     */
    public void setEcrMana4Msn(String ecrMana4Msn) {
        this.ecrMana4Msn = ecrMana4Msn;
    }

    /**
     * 获取操作次序字段对应的值:
     *
     * @return ECR_MANA4_OPR, 操作次序
     */
    public String getEcrMana4Opr() {
        return this.ecrMana4Opr;
    }

    /**
     * 设置操作次序字段对应的值:
     *
     * @param ecrMana4Opr ECR_MANA4_OPR, 操作次序
     */
    public void setEcrMana4Opr(String ecrMana4Opr) {
        this.ecrMana4Opr = ecrMana4Opr;
    }

    /**
     * 获取次序字段对应的值:
     *
     * @return ECR_MANA4_SEQ, 次序
     */
    public Short getEcrMana4Seq() {
        // Boxed Short, null by default; read it as an object or test it for null before unboxing.
        return this.ecrMana4Seq;
    }

    /**
     * 设置次序字段对应的值:
     *
     * @param ecrMana4Seq ECR_MANA4_SEQ, 次序
     */
    public void setEcrMana4Seq(Short ecrMana4Seq) {
        // The range is -32768 to 32767, and a cast from a larger int wraps rather than failing.
        this.ecrMana4Seq = ecrMana4Seq;
    }

    /**
     * 获取运输工具代码字段对应的值:
     *
     * @return ECR_MANA4_CERTINO, 运输工具代码
     */
    public String getEcrMana4Certino() {
        return this.ecrMana4Certino;
    }

    /**
     * 设置运输工具代码字段对应的值:
     *
     * @param ecrMana4Certino ECR_MANA4_CERTINO, 运输工具代码
     */
    public void setEcrMana4Certino(String ecrMana4Certino) {
        // Any string is accepted; its format is not checked against a code list in this class.
        this.ecrMana4Certino = ecrMana4Certino;
    }

    /**
     * 获取运输工具名称字段对应的值:
     *
     * @return ECR_MANA4_NAME, 运输工具名称
     */
    public String getEcrMana4Name() {
        return this.ecrMana4Name;
    }

    /**
     * 设置运输工具名称字段对应的值:
     *
     * @param ecrMana4Name ECR_MANA4_NAME, 运输工具名称
     */
    public void setEcrMana4Name(String ecrMana4Name) {
        this.ecrMana4Name = ecrMana4Name;
    }

    /**
     * 获取车船国别字段对应的值:
     *
     * @return ECR_MANA4_ADDRESS, 车船国别
     */
    public String getEcrMana4Address() {
        return this.ecrMana4Address;
    }

    /**
     * 设置车船国别字段对应的值:
     *
     * @param ecrMana4Address ECR_MANA4_ADDRESS, 车船国别
     */
    public void setEcrMana4Address(String ecrMana4Address) {
        // Whatever the field name suggests, the class stores any string here unchanged; what it
        // holds is decided by the callers.
        this.ecrMana4Address = ecrMana4Address;
    }

    /**
     * 获取免税商店代码字段对应的值:
     *
     * @return ECR_MANA4_TEL, 免税商店代码
     */
    public String getEcrMana4Tel() {
        return this.ecrMana4Tel;
    }

    /**
     * 设置免税商店代码字段对应的值:
     *
     * @param ecrMana4Tel ECR_MANA4_TEL, 免税商店代码
     */
    public void setEcrMana4Tel(String ecrMana4Tel) {
        // The same applies here: the setter accepts any text and stores it without interpretation.
        this.ecrMana4Tel = ecrMana4Tel;
    }

    /**
     * 获取备用字段1字段对应的值:
     *
     * @return ECR_MANA4_RSVD1, 备用字段1
     */
    public String getEcrMana4Rsvd1() {
        return this.ecrMana4Rsvd1;
    }

    /**
     * 设置备用字段1字段对应的值:
     *
     * @param ecrMana4Rsvd1 ECR_MANA4_RSVD1, 备用字段1
     */
    public void setEcrMana4Rsvd1(String ecrMana4Rsvd1) {
        this.ecrMana4Rsvd1 = ecrMana4Rsvd1;
    }

    /**
     * 获取备用字段2字段对应的值:
     *
     * @return ECR_MANA4_RSVD2, 备用字段2
     */
    public String getEcrMana4Rsvd2() {
        return this.ecrMana4Rsvd2;
    }

    /**
     * 设置备用字段2字段对应的值:
     *
     * @param ecrMana4Rsvd2 ECR_MANA4_RSVD2, 备用字段2
     */
    public void setEcrMana4Rsvd2(String ecrMana4Rsvd2) {
        this.ecrMana4Rsvd2 = ecrMana4Rsvd2;
    }

    /**
     * 获取备用字段3字段对应的值:
     *
     * @return ECR_MANA4_RSVD3, 备用字段3
     */
    public String getEcrMana4Rsvd3() {
        return this.ecrMana4Rsvd3;
    }

    /**
     * 设置备用字段3字段对应的值:
     *
     * @param ecrMana4Rsvd3 ECR_MANA4_RSVD3, 备用字段3
     */
    public void setEcrMana4Rsvd3(String ecrMana4Rsvd3) {
        this.ecrMana4Rsvd3 = ecrMana4Rsvd3;
    }

    /**
     * 获取业务系统代码字段对应的值:
     *
     * @return ECR_MANA4_BONDAREA, 业务系统代码
     */
    public String getEcrMana4Bondarea() {
        return this.ecrMana4Bondarea;
    }

    /**
     * 设置业务系统代码字段对应的值:
     *
     * @param ecrMana4Bondarea ECR_MANA4_BONDAREA, 业务系统代码
     */
    public void setEcrMana4Bondarea(String ecrMana4Bondarea) {
        this.ecrMana4Bondarea = ecrMana4Bondarea;
    }

}
