package com.evratia.dao.container;

import com.evratia.rmi.domain.ship.ShipPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Container Util 관련 처리를 위한 ContainerUtilDao 인터페이스
 */
public interface ContainerUtilDao {

    /**
     * Container ISO Code -> Container Type
     * 
     * @param ISOCode
     * @return
     * @throws DataAccessException
     */
    public String getISOTypeFromISOCode(String ISOCode) throws DataAccessException;

    /**
     * Container Type -> Container ISO Code
     * 
     * @param ISOCode
     * @return
     * @throws DataAccessException
     */
    public String getContainerISOCode(String ISOCode) throws DataAccessException;

    /**
     * Container ISO Code -> Container ISO Private Code Name
     * 
     * @param privateISOCode
     * @return
     * @throws DataAccessException
     */
    public String getContainerISOPrivateCodeName(String privateISOCode) throws DataAccessException;

    /**
     * Container NO -> Container Prefix ISO Code
     * 
     * @param contNo
     * @return
     * @throws DataAccessException
     */
    public ArrayList getContainerPrefixISO(String contNo) throws DataAccessException;

    /**
     * Container ISO Code -> Tpye Count
     * 
     * @param contType
     * @return
     * @throws DataAccessException
     */
    public Integer countByIsotType(String contType) throws DataAccessException;

    /**
     * bond cargo release type
     * 
     * @param arg
     * @return
     * @throws DataAccessException
     */
    public ArrayList getBondCargoReleaseType(HashMap arg) throws DataAccessException;

    /**
     * get is demurrage date over
     * 
     * @param demDate
     * @return
     * @throws DataAccessException
     */
    public HashMap isDemurrageDateOver(String demDate) throws DataAccessException;

    /**
     * is operator carrier check
     * 
     * @param arg
     * @return
     * @throws DataAccessException
     */
    public ArrayList isOperatorCarrierCheck(HashMap arg) throws DataAccessException;

    /**
     * get operator gateout check
     * 
     * @param operator
     * @return
     * @throws DataAccessException
     */
    public HashMap getOperatorGeteOutCheck(String operator) throws DataAccessException;

    /**
     * get MRN
     * 
     * @param arg
     * @return
     * @throws DataAccessException
     */
    public HashMap getMRN(HashMap arg) throws DataAccessException;

    /**
     * get local pier manifest
     * 
     * @param arg
     * @return
     * @throws DataAccessException
     */
    public HashMap getLocalPierManifest(HashMap arg) throws DataAccessException;

    /**
     * get commodity desc
     * 
     * @param commCode
     * @return
     * @throws DataAccessException
     */
    public String getCommodityDesc(String commCode) throws DataAccessException;

    /**
     * generation Check for Vessel
     * 
     * @param vessel
     * @param voyage
     * @return
     * @throws DataAccessException
     */
    public String getGenerationVesselCheck(String vessel, String voyage) throws DataAccessException;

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
            throws DataAccessException;

    /**
     * Vessel List Return
     * 
     * @param vessel - vessel Code
     * @return
     * @throws DataAccessException
     */
    public ArrayList<?> getListVesselByVesselCode(String vessel) throws DataAccessException;

    /**
     * vesselCode Return
     * 
     * @param vessel - vessel Code
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<?> getVesselCodeInfo(String vessel) throws DataAccessException;

    /**
     * Vessel Remark Update
     * 
     * @param map - vessel,voyage
     * @throws DataAccessException
     */
    public void updateVesselRemark(HashMap map) throws DataAccessException;

    /**
     * voyage type (dischargeVoyNo / loadVoyNo) Return
     * 
     * @param vessel
     * @param voyage
     * @param port
     * @return
     * @throws DataAccessException
     */
    public ArrayList<?> getListVsbVoyagePort(String vessel, String voyage, String port) throws DataAccessException;

	/**
	 * 
	 * <p>지정된 컨테이너번호와 동일한 번호를 가진 컨테이너가 타 BCO 컨테이너인지 검사한다.</p>
	 * 
	 * @param contNo
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList<?> getListOtherBondCont(String contNo) throws DataAccessException;
   
   /**
    * 
    * Block 사용유무 체크
    * @param HashMap<String, String>
    * @return int
    * @throws DataAccessException
    */
    public int getUseBlockCnt(HashMap<String, String> hm) throws DataAccessException;

    
    /**
     * 컨테이너 검증 프로시저 호출
     *
     * @param  : 전송Data를 가진  HashMap
     * @throws DataAccessException
     */
     public String funContValidyardlocation(HashMap<String, String> hm) throws DataAccessException;
}
