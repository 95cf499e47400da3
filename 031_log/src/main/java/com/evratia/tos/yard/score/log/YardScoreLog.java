package com.evratia.tos.yard.score.log;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

/**
 * 野点分数日志,用于在计算得分时记录中间过程的日志
 * <li>记录数值化因子的的分数计算过程
 *
 */
public class YardScoreLog implements Serializable {
	/**
	 * Changing this value stops instances serialized under the old value from being deserialized.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 主键
	 */
	private String id;
	/**
	 * 日志ID,用于关联多个日志
	 */
	private String logId;// 日志号
	/**
	 * 数值化因子的的表达式名称
	 */
	private String equationName; // 所依赖的表达式名
	/**
	 * 因子ID
	 */
	private String factorId; // 因子ID
	/**
	 * 计划名称
	 */
	private String programName; // 计划
	/**
	 * 数值化因子的名称
	 */
	private String subjectName; // 因子名
	/**
	 * 箱号
	 */
	private String cntrNo; // 箱号
	/**
	 * 作业序号
	 */
	private int cntrSeq; // 作业序号
	/**
	 * 分配的重量
	 */
	private Long weight; // 重量
	/**
	 * 分数计算结果
	 */
	private Double rawValue; // 计算值
	/**
	 * 标准化后的数值
	 */
	private Double normalizedValue; // 标准化后的值
	/**
	 * 创建时间
	 */
	private Date creTs;
	/**
	 * 更新时间	
	 */
	private Date updTs;
	/**
	 * Constructor.
	 */
	public YardScoreLog() {
		super();
	}
	/**
	 * @return the id
	 */
	public BigInteger getId() {
		// The id is kept as a String and converted on every read. Null or "" gives null, and a
		// stored value that is not a decimal integer makes the BigInteger constructor throw
		// NumberFormatException.
		if(id != null && !"".equals(id))
			return new BigInteger(id);
		else
			return null;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(BigInteger id) {
		// A null argument is ignored, so an id already set is kept and this setter can never clear
		// it. For example, setId(BigInteger.valueOf(42)) stores "42".
		if(id != null)
			this.id = id.toString();
	}
	/**
	 * @return the logId
	 */
	public String getLogId() {
		return logId;
	}
	/**
	 * @param logId the logId to set
	 */
	public void setLogId(String logId) {
		this.logId = logId;
	}
	/**
	 * @return the equationName
	 */
	public String getEquationName() {
		return equationName;
	}
	/**
	 * @param equationName the equationName to set
	 */
	public void setEquationName(String equationName) {
		this.equationName = equationName;
	}
	/**
	 * @return the factorId
	 */
	public String getFactorId() {
		return factorId;
	}
	/**
	 * @param factorId the factorId to set
	 */
	public void setFactorId(String factorId) {
		this.factorId = factorId;
	}
	/**
	 * @return the programName
	 */
	public String getProgramName() {
		return programName;
	}
	/**
	 * @param programName the programName to set
	 */
	public void setProgramName(String programName) {
		this.programName = programName;
	}
	/**
	 * @return the subjectName
	 */
	public String getSubjectName() {
		return subjectName;
	}
	/**
	 * @param subjectName the subjectName to set
	 */
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	/**
	 * @return the cntrNo
	 */
	public String getCntrNo() {
		return cntrNo;
	}
	/**
	 * @param cntrNo the cntrNo to set
	 */
	public void setCntrNo(String cntrNo) {
		this.cntrNo = cntrNo;
	}
	/**
	 * @return the cntrSeq
	 */
	public int getCntrSeq() {
		// As an int, cntrSeq reads 0 when never set, unlike the other fields, which read null.
		return cntrSeq;
	}
	/**
	 * @param cntrSeq the cntrSeq to set
	 */
	public void setCntrSeq(int cntrSeq) {
		this.cntrSeq = cntrSeq;
	}
	/**
	 * @return the weight
	 */
	public Long getWeight() {
		return weight;
	}
	/**
	 * @param weight the weight to set
	 */
	public void setWeight(Long weight) {
		this.weight = weight;
	}
	/**
	 * @return the rawValue
	 */
	public Double getRawValue() {
		return rawValue;
	}
	/**
	 * @param rawValue the rawValue to set
	 */
	public void setRawValue(Double rawValue) {
		this.rawValue = rawValue;
	}
	/**
	 * @return the normalizedValue
	 */
	public Double getNormalizedValue() {
		return normalizedValue;
	}
	/**
	 * @param normalizedValue the normalizedValue to set
	 */
	public void setNormalizedValue(Double normalizedValue) {
		this.normalizedValue = normalizedValue;
	}
	/**
	 * @return the creTs
	 */
	public Date getCreTs() {
		// This class has no setter for creTs or updTs, so both stay null unless something assigns
		// the fields directly.
		return creTs;
	}
	/**
	 * @return the updTs
	 */
	public Date getUpdTs() {
		return updTs;
	}
	@Override
	public String toString() {
		
		// The id is left out of this text. Records built from the same calculation can share a
		// logId, so this output alone may not tell two records apart.
		return new StringBuilder("YardScoreLog [").append("logId=").append(logId)
												.append(", equationName=").append(equationName)
												.append(", factorId=").append(factorId)
												.append(", programName=").append(programName)
												.append(", subjectName=").append(subjectName)
												.append(", cntrNo=").append(cntrNo)
												.append(", cntrSeq=").append(cntrSeq)
												.append(", weight=").append(weight)
												.append(", rawValue=").append(rawValue)
												.append(", normalizedValue=").append(normalizedValue)
												.append(", creTs=").append(creTs)
												.append(", updTs=").append(updTs)
												.append("]").toString();
	}
}
