/*
 * Resolves container, vessel and voyage lookups by handing each argument to one iBATIS statement
 * through the SqlMapClientTemplate from Spring's SqlMapClientDaoSupport, then casting the result
 * to the declared type. Most statements live in the ContainerUtil namespace, but the three
 * vessel-code methods use the VesselCode namespace, so their SQL sits in a different map. Methods
 * taking several strings first pack them into a map or a ShipPlanDomain, because a mapped
 * statement accepts a single parameter object. No state is kept between calls.
 */
package com.evratia.dao.container;

import com.evratia.rmi.domain.ship.ShipPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Container Util 관련 처리를 위한 ContainerUtil namespace 담당하는 클래스
 */
public class ContainerUtilDaoImpl extends SqlMapClientDaoSupport implements ContainerUtilDao {

    /**
     * Returns the single column the statement selects, or null when the code matches no row; the
     * direct cast needs that column to map to a String.
     */
    public String getISOTypeFromISOCode(String ISOCode) throws DataAccessException {
        return (String) getSqlMapClientTemplate().queryForObject("ContainerUtil.getISOTypeFromISOCode", ISOCode);
    }

    public String getContainerISOCode(String ISOCode) throws DataAccessException {
        return (String) getSqlMapClientTemplate().queryForObject("ContainerUtil.getContainerISOCode", ISOCode);
    }

    public String getContainerISOPrivateCodeName(String privateISOCode) throws DataAccessException {
        return (String) getSqlMapClientTemplate().queryForObject("ContainerUtil.getContainerISOPrivateCodeName",
                privateISOCode);
    }

    /**
     * Keyed by container number; the result is an empty list, not null, when nothing matches.
     */
    public ArrayList getContainerPrefixISO(String contNo) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerUtil.getContainerPrefixISO", contNo);
    }

    /**
     * The statement id is selectTypeCountByIsotType, not the method name, so look it up under that
     * id.
     */
    public Integer countByIsotType(String contType) throws DataAccessException {
        return (Integer) getSqlMapClientTemplate().queryForObject("ContainerUtil.selectTypeCountByIsotType", contType);
    }

    public ArrayList getBondCargoReleaseType(HashMap arg) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerUtil.getBondCargoReleaseType", arg);
    }

    /**
     * The date goes to the statement as a plain string, so its format must be whatever the SQL
     * compares against; the result is a column map, or null when no row is found.
     */
    public HashMap isDemurrageDateOver(String demDate) throws DataAccessException {
        return (HashMap) getSqlMapClientTemplate().queryForObject("ContainerUtil.isDemurrageDateOver", demDate);
    }

    public ArrayList isOperatorCarrierCheck(HashMap arg) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerUtil.isOperatorCarrierCheck", arg);
    }

    public HashMap getOperatorGeteOutCheck(String operator) throws DataAccessException {
        return (HashMap) getSqlMapClientTemplate().queryForObject("ContainerUtil.getOperatorGeteOutCheck", operator);
    }

    /**
     * The method getMRN runs the statement selectMrn, so the statement id is spelled differently
     * from the method name.
     */
    public HashMap getMRN(HashMap arg) throws DataAccessException {
        return (HashMap) getSqlMapClientTemplate().queryForObject("ContainerUtil.selectMrn", arg);
    }

    public HashMap getLocalPierManifest(HashMap arg) throws DataAccessException {
        return (HashMap) getSqlMapClientTemplate().queryForObject("ContainerUtil.selectLocalPierManifest", arg);
    }

    public String getCommodityDesc(String commCode) throws DataAccessException {
        return (String) getSqlMapClientTemplate().queryForObject("ContainerUtil.selectCommodityDesc", commCode);
    }

    public String getGenerationVesselCheck(String vessel, String voyage) throws DataAccessException {
        // The keys vessel and voyage must match the names the statement reads; a null argument is
        // stored as a null value rather than left out, since HashMap accepts nulls.
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("vessel", vessel);
        hm.put("voyage", voyage);

        return (String) getSqlMapClientTemplate().queryForObject("ContainerUtil.selectGenerationVesselCheck", hm);
    }

    /**
     * 컨테이너에 대한 정보 가져올 때(DataCorrection)
     * 
     * @param vessel
     * @param voyage
     * @param disLoad
     * @param contNo
     * @return
     * @throws DataAccessException
     */
    public ShipPlanDomain getVspShipContData(String vessel, String voyage, String disLoad, String contNo)
            throws DataAccessException {
        // A fresh bean carries only the four lookup fields below as caller input to the statement.
        ShipPlanDomain shipPlanDomain = new ShipPlanDomain();

        shipPlanDomain.setVessel(vessel);
        shipPlanDomain.setVoyage(voyage);
        shipPlanDomain.setDisload(disLoad);
        shipPlanDomain.setContno(contNo);

        // Returns the bean that the statement's result mapping builds from the matching row, or
        // null when no row matches.
        return (ShipPlanDomain) getSqlMapClientTemplate().queryForObject("ContainerUtil.selectVspShipContData",
                shipPlanDomain);
    }

    // Vessel List Return
    public ArrayList getListVesselByVesselCode(String vessel) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("VesselCode.selectVesselByVesselCode", vessel);
    }

    // vessel Code Return
    public ArrayList getVesselCodeInfo(String vessel) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("VesselCode.selectVesselInfo", vessel);
    }

    // vessel Remark Update
    public void updateVesselRemark(HashMap map) throws DataAccessException {
        // The affected-row count from update is discarded, so a caller cannot tell whether any
        // vessel row changed.
        getSqlMapClientTemplate().update("VesselCode.updateVesselInfo", map);
    }
    
    // discharge / load Voyage Return
    public ArrayList<?> getListVsbVoyagePort(String vessel,
                                             String voyage,
                                             String port) throws DataAccessException {
        // The statement reads the keys vessel, voyage and port by name; iBATIS resolves a renamed
        // or missing key to null instead of failing.
        HashMap hm = new HashMap();
        hm.put("vessel", vessel);
        hm.put("voyage", voyage);
        hm.put("port", port);
        return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerUtil.selectVsbVoyagePort", hm);
    }

	/**
	 * 
	 * <p>지정된 컨테이너번호와 동일한 번호를 가진 컨테이너가 타 BCO 컨테이너인지 검사한다.</p>
	 * 
	 * @param contNo
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList<?> getListOtherBondCont(String contNo) throws DataAccessException{
		// Returns the rows the statement finds for another bonded container with the same number;
		// an empty list means there is none.
		return (ArrayList) getSqlMapClientTemplate().queryForList("ContainerUtil.selectOtherBondCont",contNo);
	}
    public int getUseBlockCnt(HashMap<String, String> hm) throws DataAccessException{
        // The Integer count from selectUseBlock is unboxed to int before it is returned.
        return (Integer) getSqlMapClientTemplate().queryForObject("ContainerUtil.selectUseBlock", hm);
    }

    // 컨테이너 검증 프로시저 호출
    public String funContValidyardlocation(HashMap<String, String> hm) throws DataAccessException{
        // Calls the validation routine through a select mapping and returns its single string
        // result; what that string means is set by the database routine.
        return (String) getSqlMapClientTemplate().queryForObject("ContainerUtil.funContValidyardlocation", hm);
    }
}
