/*
 * Declares access to plan situation codes: a full list, a lookup by the key fields of a
 * PlanSituationCodeDomain, and insert, update and delete that take the same domain type as their
 * parameter.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.PlanSituationCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public interface PlanSituationCodeDao {

    public ArrayList<PlanSituationCodeDomain> getListCdyPsituation() throws DataAccessException;

    public PlanSituationCodeDomain getCdyPsituation(PlanSituationCodeDomain param) throws DataAccessException;

    public void insertCdyPsituation(PlanSituationCodeDomain param) throws DataAccessException;

    public void updateCdyPsituation(PlanSituationCodeDomain param) throws DataAccessException;

    public void deleteCdyPsituation(PlanSituationCodeDomain param) throws DataAccessException;

}//end of PlanSituationCodeDao
