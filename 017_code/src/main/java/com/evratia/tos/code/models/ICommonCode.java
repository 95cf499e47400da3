/*
 * Extends ICode with the properties of a grouped common code: its own and parent ids, group
 * details, from, condition, order and where clause strings, a valid range, display variants,
 * ordering, and start and end dates. Every property is a getter and setter pair, so
 * implementations stay mutable.
 */
package com.evratia.tos.code.models;

public interface ICommonCode extends ICode {
	String getParentCommCodeId();
	void setParentCommCodeId(String parentCommCodeId);

	String getGroupId();
	void setGroupId(String groupId);

	String getParentGroupId();
	void setParentGroupId(String parentGroupId);

	String getCodeTypeCode();
	void setCodeTypeCode(String codeTypeCode);

	String getGroupName();
	void setGroupName(String groupName);

	String getGroupDesc();
	void setGroupDesc(String groupDesc);

	String getCodeValueColumn();
	void setCodeValueColumn(String codeValueColumn);

	/**
	 * The valid bounds are primitive ints, so unlike the string properties they can never be null.
	 */
	int getValidMin();
	void setValidMin(int validMin);

	int getValidMax();
	void setValidMax(int validMax);

	String getFromClause();
	void setFromClause(String fromClause);

	String getConditionClause();
	void setConditionClause(String conditionClause);

	String getOrderClause();
	void setOrderClause(String orderClause);

	String getWhereClause();
	void setWhereClause(String whereClause);

	String getSubGroupId();
	void setSubGroupId(String subGroupId);

	String getCommCodeId();
	void setCommCodeId(String commCodeId);

	String getCommCode();
	void setCommCode(String commCode);

	String getCommCodeDp();
	void setCommCodeDp(String commCodeDp);

	String getCommCodeName();
	void setCommCodeName(String commCodeName);

	String getCommCodeNameDp();
	void setCommCodeNameDp(String commCodeNameDp);

	String getCommCodeDesc();
	void setCommCodeDesc(String commCodeDesc);

	int getOrderSeqDp();
	void setOrderSeqDp(int orderSeqDp);

	/**
	 * Start and end dates travel as plain strings, so the type enforces no date format.
	 */
	String getStartDate();
	void setStartDate(String startDate);

	String getEndDate();
	void setEndDate(String endDate);
}
