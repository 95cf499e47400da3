package com.evratia.dao.reefer;

import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.reefer.ReeferMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * DAO for cyr_master and the related pluginout and pti rows, backed by the ReeferMaster SQL map
 * namespace.
 */
public interface ReeferMasterDao {
    /**
     * CyrMaster 객체 List 조회
     * @param
     * @return ArrayList<CyrMaster>
     */
    public ArrayList<ReeferMasterDomain> getListCyrMaster();

    /**
     * CyrMaster 객체 한건 조회
     * @param CyrMaster
     * @return CyrMaster
     */
    public ReeferMasterDomain getCyrMaster(ReeferMasterDomain reeferMasterDomain);
    
    /**
     * cyr_master에 등록된 컨테이너 카운트 조회했을때의 건수를 리턴한다
     */
	public Integer countCyrMasterCont(String contNo, String point);

    /**
     * CyrMaster 객체 입력
     * @param CyrMaster
     * @return
     */
    public void insertCyrMaster(ReeferMasterDomain domain);
    
    /**
     * The three ByContNoChange inserts are separate calls. This DAO opens no transaction to tie
     * them together.
     */
    public void insertCyrMasterByContNoChange(ReeferMasterDomain domain);
    
    public void insertCyrPluginoutByContNoChange(HashMap hm);
    
    public void insertCyrPtiByContNoChange(HashMap hm);
    
    /**
     * CyrMaster 객체 수정
     * @param CyrMaster
     * @return
     */
    public void updateCyrMaster(ReeferMasterDomain domain);

    /**
     * CyrMaster 객체 삭제
     * @param CyrMaster
     * @return
     */
    public void deleteCyrMaster(ReeferMasterDomain domain);
    
    /**
     * With raw HashMap parameters, the key names must match the properties the mapped statements
     * read.
     */
    public void deleteCyrPluginout(HashMap hm);
    
    public void deleteCyrPti(HashMap hm);

    /**
     * CyrMaster 컨테이너 번호에 따라 삭제
     * @param CyrMaster
     * @return
     */
    public void deleteCyrMasterContNo(ReeferMasterDomain domain);
    
	/**
	 * bp20 데이터 수정시 cyr_master를 insert
	 *
	 * @param ContainerInquiryDomainVO contVO
	 * @return
	 * @throws DataAccessException
	 */
	public void insertCyrMasterFromDataCorrect(
			ContainerInquiryDomainVO contVO);
	
	public void updateJobCodeForXRayCancel(HashMap hm);
	 
}
