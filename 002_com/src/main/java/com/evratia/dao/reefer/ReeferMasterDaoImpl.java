/*
 * Reads and writes reefer master records, and the plug-in/out and PTI records tied to them,
 * through statements in the ReeferMaster namespace of Spring's SqlMapClientTemplate. Domain-typed
 * methods pass a ReeferMasterDomain or ContainerInquiryDomainVO as the statement parameter. The
 * plug-in/out and PTI methods take a raw HashMap whose keys must match what the mapped SQL reads.
 * No state is kept besides the injected SqlMapClient.
 */
package com.evratia.dao.reefer;

import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.reefer.ReeferMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ReeferMasterDaoImpl extends SqlMapClientDaoSupport implements ReeferMasterDao {
    /**
     * CyrMaster 객체 List 조회
     */
    @SuppressWarnings("unchecked")
    public ArrayList<ReeferMasterDomain> getListCyrMaster() throws DataAccessException {
        // The parameter is null, so the statement selects without input.
        return (ArrayList<ReeferMasterDomain>)getSqlMapClientTemplate().queryForList("ReeferMaster.selectListCyrMaster", null);
    }

    public ReeferMasterDomain getCyrMaster(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
        // Returns null when no row matches. The key is read from the fields of reeferMasterDomain.
        return (ReeferMasterDomain)getSqlMapClientTemplate().queryForObject("ReeferMaster.selectKeyCyrMaster", reeferMasterDomain);
    }


    /**
     * CyrMaster 객체 입력
     */
    public void insertCyrMaster(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("ReeferMaster.insertCyrMaster", reeferMasterDomain);
    }

    /**
     * contNo 변경시 Cyrmaster Insert
     * @param CyrMaster
     * @return
     */
    public void insertCyrMasterByContNoChange(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("ReeferMaster.insertCyrMasterByContNoChange", reeferMasterDomain);
    }
    
    /**
     * contNo 변경시 Cyr_pluginout Insert
     */
    public void insertCyrPluginoutByContNoChange(HashMap hm) throws DataAccessException {
        // The raw-map inserts rely on the caller filling in the keys the statements expect.
        // Nothing is checked here.
        getSqlMapClientTemplate().insert("ReeferMaster.insertCyrPluginoutByContNoChange", hm);
    }
    
    /**
     * contNo 변경시 Cyr_Pti Insert한다.
     */
    public void insertCyrPtiByContNoChange(HashMap hm) throws DataAccessException {
        getSqlMapClientTemplate().insert("ReeferMaster.insertCyrPtiByContNoChange", hm);
    }
    
    /**
     * CyrMaster 객체 수정
     */
    public void updateCyrMaster(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("ReeferMaster.updateCyrMaster", reeferMasterDomain);
    }

    /**
     * CyrMaster 객체 삭제
     */
    public void deleteCyrMaster(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
        getSqlMapClientTemplate().delete("ReeferMaster.deleteCyrMaster", reeferMasterDomain);
    }
    
    /**
     * The interface declares this method without a throws clause. That is legal because
     * DataAccessException is unchecked.
     */
    public void deleteCyrPluginout(HashMap hm)
	throws DataAccessException {
    	getSqlMapClientTemplate().delete("ReeferMaster.deleteCyrPluginout", hm);
	}

    public void deleteCyrPti(HashMap hm)
	throws DataAccessException {
    	getSqlMapClientTemplate().delete("ReeferMaster.deleteCyrPti", hm);
	}
    
    
    /**
     * CyrMaster 컨테이너 번호에 따라 삭제
     */
    public void deleteCyrMasterContNo(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
        getSqlMapClientTemplate().delete("ReeferMaster.deleteCyrMasterContNo", reeferMasterDomain);
    }
    
    /**
     * cyr_master에 등록된 컨테이너 카운트 조회했을때의 건수를 리턴한다
     */
	public Integer countCyrMasterCont(String contNo, String point) throws DataAccessException {
		// The two arguments go into a map because the statement takes a single parameter object.
		// The keys contNo and point must match the names used in selectListCyrMasterCnt, and null
		// arguments are stored as null values.
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("contNo", contNo);
		hm.put("point", point);
		// A null result passes through the cast as null, so a caller that unboxes it to int must
		// check for null first.
		return (Integer) getSqlMapClientTemplate().queryForObject("ReeferMaster.selectListCyrMasterCnt", hm);
	}
	
	/**
	 * bp20 데이터 수정시 cyr_master를 insert
	 *
	 * @param ContainerInquiryDomainVO contVO
	 * @return
	 * @throws DataAccessException
	 */
	public void insertCyrMasterFromDataCorrect(
			ContainerInquiryDomainVO contVO) throws DataAccessException {
		// The statement id ends in DataCorrection, not the method's DataCorrect, which matters
		// when searching the map file.
		getSqlMapClientTemplate().insert(
				"ReeferMaster.insertCyrMasterFromDataCorrection", contVO);
	}

	public void updateJobCodeForXRayCancel(HashMap hm) throws DataAccessException {
		 // Executes the mapped statement through the template's insert call. The result is
		 // discarded and nothing is returned.
		 getSqlMapClientTemplate().insert("ReeferMaster.updateJobCodeForXRayCancel", hm);
	}
    
	
}
