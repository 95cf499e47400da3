/*
 * Declares data access for damaged containers and their damage records: list reads, integer
 * sequence, count and point lookups, single string lookups, updates on container damage and grade,
 * damage record writes, and report queries that return string lists or maps. Every method takes a
 * HashMap of criteria, and every write except insertCycDamageByMaxSeq returns an int.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.CycDamageDomain;
import com.evratia.domain.ondock.DamageContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract interface DamageContainerDao
{
  public abstract ArrayList<DamageContainerDomain> selectDamageContainer(HashMap hm);

  public abstract ArrayList<CycDamageDomain> selectCycDamage(HashMap hm);

  /**
   * The min and max sequence reads return a primitive int, so an implementation cannot signal
   * absence with null.
   */
  public abstract int selectCycDamageMinSeq(HashMap hm);

  public abstract int selectCycDamageMaxSeq(HashMap hm);

  public abstract int selectCycDamageCount(HashMap hm);

  public abstract String selectCycDamageDamageCode(HashMap hm);

  public abstract int updateCycContainerDamage(HashMap hm);

  public abstract int updateCycContainerGrade(HashMap hm);

  public abstract int insertCycDamage(HashMap hm);

  public abstract void insertCycDamageByMaxSeq(HashMap hm);

  public abstract int updateCycDamage(HashMap hm);

  public abstract int deleteCycDamage(HashMap hm);

  public abstract String selectCdyDamage(HashMap hm);

  public abstract ArrayList selectDamageListRpt(HashMap hm);

  public abstract List<String> getDamageListRpt(HashMap hm);

  public abstract HashMap getEirContainerInfo(HashMap map);

  public abstract List<String> getDamageListEirRpt(HashMap hm);

  public abstract ArrayList<HashMap> getEirRptMap(HashMap hm);

  public abstract int selectMaxContPoint(HashMap hm);

  public abstract HashMap getHeaderGeneralInfo(HashMap hm);

  public abstract HashMap getHeaderReeferInfo(HashMap hm);

  public abstract HashMap getHeaderDamageInfo(HashMap hm);

  public abstract List<String> getDamageListEirRptPnc(HashMap hm);
}
