/*
 * Declares the operations for storing and looking up GateValidatorMember records: single and bulk
 * creation, update, removal by id or by a whole group, fetch by id, and listing all of them, by
 * group, or by group and transaction type.
 */
package com.evratia.tos.gate.validatorconfig;

import java.util.List;

public interface GateValidatorConfigManager {
	
	public void createGateValidatorMember(GateValidatorMember obj);
	public void createGateValidatorMembers(java.util.Collection<GateValidatorMember> objs);
	public void updateGateValidatorMember(GateValidatorMember obj);
	public void removeGateValidatorMembersByGateValidatorGroup(String GateValidatorGroup);
	public void removeGateValidatorMember(GateValidatorMemberId id);
	public GateValidatorMember getGateValidatorMember(GateValidatorMemberId id);
	public List<GateValidatorMember> getAllGateValidatorMembers();
	public List<GateValidatorMember> getGateValidatorMembersByGateValidatorGroup(String GateValidatorGroup);

	public List<GateValidatorMember> getGateValidatorMembersByGateValidatorGroup_TranType(
			String gateValidatorGroup, String transactionType);
}
