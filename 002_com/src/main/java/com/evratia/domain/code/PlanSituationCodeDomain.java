/*
 * Serializable bean holding three Strings, cdyPlanCode, cdyPlanDescription and cdyPlanGroup, each
 * written by its setter and read back unchanged by its getter. No field depends on another, values
 * start as null, and equality is the default identity check because equals is not overridden.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class PlanSituationCodeDomain implements Serializable{
    
    private String

                    cdyPlanCode,
                    cdyPlanDescription,
                    cdyPlanGroup;


    public String getCdyPlanCode() {
            return cdyPlanCode;
    }
    public String getCdyPlanDescription() {
            return cdyPlanDescription;
    }
    public String getCdyPlanGroup() {
            return cdyPlanGroup;
    }
    public void setCdyPlanCode(String cdyPlanCode) {
            this.cdyPlanCode = cdyPlanCode;
    }
    public void setCdyPlanDescription(String cdyPlanDescription) {
            this.cdyPlanDescription = cdyPlanDescription;
    }
    public void setCdyPlanGroup(String cdyPlanGroup) {
            this.cdyPlanGroup = cdyPlanGroup;
    }

}
