/*
 * Declares the UI-facing operations on yard boundary restrictions: looking up CateHavingRestricter
 * entries for a depot id, and listing, creating, updating and removing restriction groups and
 * their members.
 */
package com.evratia.tos.yard.boundary.restriction.group.uimanager;

import com.evratia.tos.yard.boundary.restriction.group.YardBoundaryRestrictionGroup;
import com.evratia.tos.yard.boundary.restriction.group.YardBoundaryRestrictionMember;

import java.util.List;

public interface YardBoundaryRestrictionUiManager {
	List<CateHavingRestricter> getCateHavingRestricters(long depotId);

	List<YardBoundaryRestrictionMember> getAllBoundaryRestrictionMembers();

	List<YardBoundaryRestrictionMember> getAllBoundaryRestrictionMembersByGrpId(long grpId);

	/**
	 * Takes a whole list of members in one call, whereas createMember takes a single member.
	 */
	void createYardRestrictionMembers(List<YardBoundaryRestrictionMember> yardBoundaryRestrictionMembers);

	void createMember(YardBoundaryRestrictionMember member);

	void updateMember(YardBoundaryRestrictionMember member);

	/**
	 * Identifies the group by a boxed Long id, whereas removeGroup takes the group object itself.
	 */
	void removeYardRestrictionMembersByGroup(Long group);

	List<YardBoundaryRestrictionGroup> getAllBoundaryRestrictionGroups();

	void createGroup(YardBoundaryRestrictionGroup group);

	void updateGroup(YardBoundaryRestrictionGroup group);

	void removeGroup(YardBoundaryRestrictionGroup group);

}
