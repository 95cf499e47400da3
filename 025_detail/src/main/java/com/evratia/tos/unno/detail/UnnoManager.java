/*
 * Declares the read and write operations for this package's three row types, keyed by hazaCode.
 * Each type has a single-code lookup, a batch lookup over a collection of codes, and create,
 * remove and update.
 */
package com.evratia.tos.unno.detail;

import java.util.Collection;
import java.util.List;

public interface UnnoManager {
    
    List<AddLabel> getAddLabel(String hazaCode);
    List<SegregationGroupMember> getSegregationGroupMember(String hazaCode);
    List<OverrideRule> getOverrideRule(String hazaCode);
    List<AddLabel> getAddLabel(Collection<String> hazaCodes);
    List<SegregationGroupMember> getSegregationGroupMember(Collection<String> hazaCodes);
    List<OverrideRule> getOverrideRule(Collection<String> hazaCodes);
    List<String> getSegregationGroupList();
    
    /**
     * Takes only a code, unlike the per-row remove methods, which take a whole bean.
     */
    void removeByHazaCode(String hazaCode);
    void create(AddLabel AddLabel);
    void remove(AddLabel AddLabel);
    void update(AddLabel AddLabel);
    void create(SegregationGroupMember segregationGroupMember);
    void remove(SegregationGroupMember segregationGroupMember);
    void update(SegregationGroupMember segregationGroupMember);
    void create(OverrideRule overrideRule);
    void remove(OverrideRule overrideRule);
    void update(OverrideRule overrideRule);
    
}
