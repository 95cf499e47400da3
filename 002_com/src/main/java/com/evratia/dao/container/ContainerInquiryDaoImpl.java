/*
 * Implements the container inquiry lookups by handing each request to Spring's
 * SqlMapClientTemplate under a named statement of the ContainerInquiry namespace, so the SQL lives
 * in the iBATIS mapping and each method only picks a statement id, passes its argument through as
 * the parameter object and casts the result. Single-row reads use queryForObject, which gives null
 * when nothing matches, and multi-row reads use queryForList. The class holds no state of its own,
 * and the SqlMapClient must be injected into the inherited support class before any call. Only
 * getListContainer chooses between statements, using the bound and terminal code in its map.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.MultiDataCorrectionDomainVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * ContainerInquiryDaoImpl Class
 */
public class ContainerInquiryDaoImpl extends SqlMapClientDaoSupport implements ContainerInquiryDao {

    
	/**
	 * Container Inquiry를 조회
	 */	
	public ContainerInquiryDomainVO getContainerInfo(HashMap hashMap) throws DataAccessException {
        
		// The raw HashMap parameter matches the interface's HashMap<?, ?> after erasure; the
		// statement reads its values by key, and null comes back when no row matches.
		return (ContainerInquiryDomainVO)
				getSqlMapClientTemplate().queryForObject("ContainerInquiry.selectContainerInfo", hashMap);
	}
	
	/**
	 * ContainerNo가 Yard에 있는지 Check 
	 * @param contNo
	 * @return
	 */
	public ContainerInquiryDomainVO isYardContExist(String contNo)
	throws DataAccessException {
		
		// The answer is carried by the result itself: a VO when the statement finds the container
		// number, null when it returns no row.
		return (ContainerInquiryDomainVO) 
			getSqlMapClientTemplate().queryForObject(
					"ContainerInquiry.selectIsYardContExist",contNo);
	}
	
	/**
	 * Container Inquiry에서 일반적이지 않은 Container을 확인 위해 Baplie Data가 있는지 Check
	 * @contNo. 컨테이너 No.
	 */	
	public ContainerInquiryDomainVO getBaplieInfo(String contNo)
	throws DataAccessException {
		
		// The container number string is the statement's sole parameter, and a null result means
		// no BAPLIE row was found for it.
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectBaplieInfo",contNo);
	}
	
	/**
	 * Container Inquiry에서 일반적이지 않은 Container을 확인 위해 cll Data가 있는지 Check
	 * @contNo. 컨테이너 No.
	 */
	public ContainerInquiryDomainVO getCllInfo(String contNo)
	throws DataAccessException {
		
		// Same single-string lookup as getBaplieInfo, run against selectCllInfo; null means no CLL
		// row.
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectCllInfo",contNo);
	}
	
	/**
	 * Container Inquiry에서 일반적이지 않은 Container을 확인 위해 preadvice Data가 있는지Check
	 * @contNo. 컨테이너 No.
	 */
	public ContainerInquiryDomainVO getPreAdviceInfo(String contNo)
	throws DataAccessException {
		
		// Same shape again, against selectPreAdviceInfo; null means no pre-advice row for the
		// number.
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectPreAdviceInfo",contNo);
	}
	
	/**
	 * Pre Hazard Container Data 조회
	 * @hashMap. 조회 조건
	 */
	public ArrayList<ContainerInquiryDomainVO> getPreHazaContData(HashMap hashMap)
	throws DataAccessException {
		
		// queryForList gives an empty list rather than null when nothing matches; the cast to
		// ArrayList holds only while iBATIS hands back an ArrayList, otherwise a
		// ClassCastException is raised here.
		return (ArrayList)
		getSqlMapClientTemplate().queryForList(
				"ContainerInquiry.selectPreHazaContData",hashMap);
	}
	
	/**
	 * PRE_ADVICE Data 조회
	 * @hashMap. 조회 조건
	 */
	public ArrayList<ContainerInquiryDomainVO> getYardHazaContData(HashMap hashMap)
	throws DataAccessException {
		
		// Runs selectPreAdviceInfo as a list query with the map as parameter, so every matching
		// row is returned instead of the single VO that getPreAdviceInfo yields.
		return (ArrayList)
		getSqlMapClientTemplate().queryForList(
				"ContainerInquiry.selectPreAdviceInfo",hashMap);
	}
	
	/***
	 * Ship Plan Data 를 조회 
	 * @param hashMap
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getListShipPlan(HashMap hashMap) throws DataAccessException {
        
		// The raw ArrayList narrows the interface's ArrayList<?>; the element type is whatever
		// result class selectShipPlan maps to.
		return (ArrayList)getSqlMapClientTemplate().queryForList("ContainerInquiry.selectShipPlan", hashMap);
    }
	
	/***
	 * D/O Information 조회
	 * @param contDomain
	 * @return
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getDoInfo(ContainerInquiryDomainVO contDomain) throws DataAccessException {
		
		// The VO is the parameter object, so the statement reads whichever of its properties it
		// references; callers fill those before calling, and get back a separate result VO or
		// null.
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectDOInfo",contDomain);
	}
	
	/***
	 * D/O Information 조회
	 * @param contDomain
	 * @return
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getDoInfoPNC(ContainerInquiryDomainVO contDomain) throws DataAccessException {
		
		// Same parameter and result shape as getDoInfo, run against the PNC variant of the D/O
		// statement.
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectDOInfoPNC",contDomain);
	}
	
	/***
	 * Container Working History 조회
	 * @param contDomain
	 * @return
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getHisSistuation(ContainerInquiryDomainVO contDomain) throws DataAccessException {
		
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectHisSituation",contDomain);
	}
	
	/**
	 * A list query on selectContPoint with the map as parameter; its raw ArrayList satisfies the
	 * interface's ArrayList<?> and is empty when no point matches.
	 */
	public ArrayList getListContainerPoint(HashMap hashMap) throws DataAccessException {
        
		return (ArrayList)getSqlMapClientTemplate().queryForList("ContainerInquiry.selectContPoint", hashMap);
    }
	
	/***
	 * Reefer Container Temp 조회
	 * @param contDomain
	 * @return
	 * @throws DataAccessException
	 */
	public ContainerInquiryDomainVO getReeferTemp(ContainerInquiryDomainVO contDomain) throws DataAccessException {
		
		// Reads one row from selectCyrSetTemp keyed by the properties of the passed VO; null when
		// the container has no such row.
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectCyrSetTemp",contDomain);
	}
	
	/**
	 * Preadvice Go 정보 조회
	 */	
	public HashMap getPreadviceGo(String cont)
	throws DataAccessException {
		
		// The row comes back as a HashMap of column values rather than a VO, so callers read it by
		// key; null means the statement found no row.
		return (HashMap)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectPreadviceGo",cont);
	}
	
	/**
	 * 특수param 확인
	 */	
	public HashMap getSpecialOverCheck(String cont)
	throws DataAccessException {
		
		// Same one-row HashMap shape as getPreadviceGo, keyed on a plain container number string.
		return (HashMap)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectSpecialOverCheck",cont);
	}
	
	
	/**
	 * Work Time을 계산
	 */	
	public HashMap getCalSteveWorkTime(HashMap<String, String> hashMap)
	throws DataAccessException {
		
		// The String-to-String map carries the inputs for proCalcWorktime, and the computed values
		// return as a single result map.
		return (HashMap) getSqlMapClientTemplate().queryForObject("ContainerInquiry.proCalcWorktime", hashMap);
	}
	
	/**
	 * Container Inquiry List 조회
	 */		
	public ArrayList<MultiDataCorrectionDomainVO> getListContainer(HashMap<?, ?> hashMap)
	    throws DataAccessException {

	    // These start values are all replaced below: every branch assigns sql, so the query never
	    // runs with the empty string.
	    ArrayList<MultiDataCorrectionDomainVO> list = null;
	    String sql = "";
	    String terminal = "";
	    String term = "";
	    
	    // bound와 terminal code에 따라 조회 sql을 선택
	    terminal = String.valueOf(hashMap.get("tmnlInCode"));
	    // Only the exact strings OUT and IN pick the CLL or BAPLIE statements; any other bound,
	    // including null or lower-case text, falls to the general master statement.
	    if ("OUT".equals(hashMap.get("bound"))) {
	      sql = "ContainerInquiry.selectContainerMasterCll";
	      term = "ContainerInquiry.selectContainerMasterCllPNC";
	      // String.valueOf turns a missing tmnlInCode into the text null, so only an exact PNC
	      // swaps in the PNC statement; bound OUT with tmnlInCode PNC runs
	      // selectContainerMasterCllPNC, while bound OUT with no code runs
	      // selectContainerMasterCll.
	      if("PNC".equals(terminal)) sql = term;
	    } else if ("IN".equals(hashMap.get("bound"))) {
	      sql = "ContainerInquiry.selectContainerMasterBaplie";
	      term = "ContainerInquiry.selectContainerMasterBapliePNC";
	      if("PNC".equals(terminal)) sql = term;
	    } else {
	      sql = "ContainerInquiry.selectContainerMaster";
	      term = "ContainerInquiry.selectContainerMasterPNC";
	      if("PNC".equals(terminal)) sql = term;
	    }

	    // The whole map, including bound and tmnlInCode, is passed as the parameter object to
	    // whichever of the six statements was chosen.
	    list = (ArrayList<MultiDataCorrectionDomainVO>) this.getSqlMapClientTemplate().queryForList(sql, hashMap);

	    return list;
	  }
	
	/**
	 * Encode Data 조회
	 */	
	public String getEncodeLocation(HashMap<?, ?> hashMap)
	throws DataAccessException {
		
		// The location comes back as one String value; null when the statement returns no row.
		return (String) getSqlMapClientTemplate().queryForObject("ContainerInquiry.selectEncodeLocation", hashMap);
	}
	
	/**
	 * Decode Data 조회
	 */	
	public String getDecodeLocation(HashMap<?, ?> hashMap)
	throws DataAccessException {
		
		// Counterpart of getEncodeLocation against selectDecodeLocation, with the same map-in,
		// String-out shape.
		return (String) getSqlMapClientTemplate().queryForObject("ContainerInquiry.selectDecodeLocation", hashMap);
	}
	
	/**
	 * nest tier Cont No를 조회 
	 * @contNo. 컨테이너 No.
	 */
	public String getNestCont(String contNo) throws DataAccessException {
        
		return (String) getSqlMapClientTemplate().queryForObject("ContainerInquiry.selectNestCont",contNo);
	}
	
	
	public String getNestContWidthCyyExist(HashMap hm) throws DataAccessException {
        
		// Unlike getNestCont, which passes only a container number, this passes a map, so the
		// statement can use any of its keys; the result is one String or null.
		return (String) getSqlMapClientTemplate().queryForObject("ContainerInquiry.selectNestContWidthCyyExist",hm);
	}
	
	public ContainerInquiryDomainVO getMaxCycVVD(ContainerInquiryDomainVO contDomain)
	throws DataAccessException {
	
		// The row from selectMaxCycVVD is returned as its own result object, not written into the
		// VO that was passed in.
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectMaxCycVVD",contDomain);
	}
	
	public ContainerInquiryDomainVO selectCyrMaster(ContainerInquiryDomainVO contDomain)
	throws DataAccessException {
	
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectCyrMaster",contDomain);
	}
	
	public ContainerInquiryDomainVO selectOperatorInfo(ContainerInquiryDomainVO contDomain)
	throws DataAccessException {
	
		return (ContainerInquiryDomainVO)
		getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectOperatorInfo",contDomain);
	}
	
	public ArrayList selectEDiReceiveDate(ContainerInquiryDomainVO contDomain)
	throws DataAccessException {
	    
		// Returns every row of selectEDiReceiveDate as a raw list, empty when none match.
		return (ArrayList)
		getSqlMapClientTemplate().queryForList(
				"ContainerInquiry.selectEDiReceiveDate",contDomain);
	}
}
