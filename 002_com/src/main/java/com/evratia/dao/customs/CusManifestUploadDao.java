/*
 * Declares the upload steps for manifest data: fetch a sequence and a check value, insert each
 * record-type domain object, update rows from a Flex collection, and run a manifest function or
 * any named statement.
 */
package com.evratia.dao.customs;

import com.evratia.domain.customs.EcrMana1Domain;
import com.evratia.domain.customs.EcrMana2Domain;
import com.evratia.domain.customs.EcrMana3Domain;
import com.evratia.domain.customs.EcrMana4Domain;
import com.evratia.domain.customs.EcrMana5Domain;
import com.evratia.domain.customs.EcrManb1Domain;

import flex.messaging.io.ArrayCollection;

import java.util.Map;

public interface CusManifestUploadDao {
	public String selectCusEcrMana1Seq(Map<?, ?> paramMap);
	public void insertEcrMana1(EcrMana1Domain paramObj);
	public void insertEcrMana2(EcrMana2Domain paramObj);
	public void insertEcrMana3(EcrMana3Domain paramObj);
	public void insertEcrMana4(EcrMana4Domain paramObj);
	public void insertEcrMana5(EcrMana5Domain paramObj);
	public void insertEcrManb1(EcrManb1Domain paramObj);
	public void updateEcrMana2Rsvd1(ArrayCollection paramObj);
	public String cusCallFunManifest(Map<String,Object> paramObj);
	public String selectCusEcrMana1Check(Map<?, ?> paramMap);
	/**
	 * sqlID is a full statement id chosen by the caller, so any mapped statement can be run with
	 * paramMap.
	 */
	public void cusCallPackageElse(Map<?, ?> paramMap, String sqlID);
}
