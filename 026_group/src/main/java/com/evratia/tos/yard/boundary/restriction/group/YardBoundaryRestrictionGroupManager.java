/*
 * Declares persistence operations for boundary restriction groups and their members: member lookup
 * (all or by group id), single or bulk member creation, member update, group-wide member removal,
 * and group create, update and remove.
 */
package com.evratia.tos.yard.boundary.restriction.group;

import java.util.List;

public interface YardBoundaryRestrictionGroupManager {

    List<YardBoundaryRestrictionMember> getAllBoundaryRestrictionMembers();

    List<YardBoundaryRestrictionMember> getAllBoundaryRestrictionMembersByGrpId(final long pGrpId);

    void createYardRestrictionMembers(final List<YardBoundaryRestrictionMember> pYardMembers);

    void createMember(final YardBoundaryRestrictionMember pYardMember);

    void updateMember(final YardBoundaryRestrictionMember pYardMember);

    /**
     * Takes a boxed Long, unlike the by-group lookup's primitive long, so a null id can reach an
     * implementation.
     */
    void removeYardRestrictionMembersByGroup(final Long pGrpId);

    List<YardBoundaryRestrictionGroup> getAllBoundaryRestrictionGroups();

    void createGroup(YardBoundaryRestrictionGroup pYardBoundaryRestrictionGroup);

    void updateGroup(YardBoundaryRestrictionGroup pYardBoundaryRestrictionGroup);

    void removeGroup(YardBoundaryRestrictionGroup pYardRestrictionGroup);

}
