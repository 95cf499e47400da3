/*
 * Contract for the container helpers in ContainerUtilImpl: pure string rules such as high-cube,
 * commodity, special type, check digit and size codes, plus database-backed ISO, bond release,
 * demurrage, operator, manifest and vessel queries. No method declares an exception, so the
 * unchecked DataAccessException from the implementation reaches callers as is.
 */
package com.evratia.domain.logic.container;

import com.evratia.rmi.domain.ship.ShipPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface ContainerUtilService {

	public String isHicubic(String iso);
	public String getCommodity(String fm, String imdg, String temp);
	public String getSpecialType(String contType, String overValue, String fm);	
	/**
	 * Returns "OK" or a short message with a code prefix rather than a boolean, so callers must
	 * test for the exact string "OK".
	 */
	public String getDigitContainerNoCheck(String containerNo);
	public String getContainerISOCheck(String iso);
	public String getISOTypeFromISOCode(String ISOCode);
	public String getContainerISOCode(String ISOCode);
	public String getContainerISOPrivateCodeName(String privateISOCode);
	public String getContainerTypeISOFromISOCode(String ISOCode);	
	
	public String getContainerPrefixISO(String contNo);
	
	public String getBondCargoReleaseType(String contNo, String inVsl, String inVoy, String mrn);
	public boolean isDemurrageDateOver(String demDate);
	public boolean isOperatorCarrierCheck(String operator, String ediCarrier);
	public String getOperatorGeteOutCheck(String operator);
	
	/**
	 * The wildcard map types mean callers must cast any value they read.
	 */
	public HashMap<?, ?> getMRN(HashMap<?, ?> arg);
	public HashMap<?, ?> getLocalPierManifest(HashMap<?, ?> arg);
	public String getCommodityDesc(String commCode);
	
	public String getGenerationVesselCheck(String vessel, String voyage);
	public ShipPlanDomain getVspShipContData(String vessel, String voyage, String disLoad, String contNo);
	public ArrayList getListVesselByVesselCode(String vessel);
	public ArrayList getVesselCodeInfo(String vessel);
	public void updateVesselRemark(HashMap<String, String> map);
	public ArrayList getListVsbVoyagePort(String vessel, String voyage, String port);
	
	/**
	 * Returns a size label such as "20", "40", "4H" or "45" from the ISO code, while
	 * getSizeFromLargeSize goes from "20", "40" or "45" to a single length digit.
	 */
	public String getSizeFromISO(String iso);
	public String getSizeFromLargeSize(String largeSize);
	
}
