/*
 * Declares visit lookups by rego or by visit, each returning an untyped List, and a SlipDomain
 * fetch by visit number.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.gate.SlipDomain;

import java.util.List;

public interface EirManagemetService {
    public List getVisitListOfRego(String rego);
    public List getVisitListOfVisit(String visit);
    public SlipDomain selectSlipData(String visitNo);
}
