/*
 * Declares one lookup of restriction members for a boxed group id.
 */
package com.evratia.tos.yard.boundary.restriction.group;

import java.util.List;

public interface YardBoundaryRestrictionGroupOfferer {

    List<YardBoundaryRestrictionMember> getActiveRestrictionsByGroup(final Long pGroupId);
}
