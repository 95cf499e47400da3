package com.evratia.domain.logic.reefer;

import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.reefer.ReeferMasterDomain;

import java.util.ArrayList;

/** 
 * ReeferMaster 처리를 위한 인터페이스<br/>
 * <br/>
 */
public interface ReeferMasterService {
	
	/**
	 * 냉동 컨테이너 Master정보를 전부 가져옴
	 */
	public ArrayList getListCyrMaster();
	
	/**
	 * 냉동 컨테이너 Master 정보 취득
	 * @param ReeferMasterDomain
	 */
	public ReeferMasterDomain getCyrMaster( ReeferMasterDomain reeferMasterDomain );
	
	/**
	 * 컨테이너 번호와 위치로 냉동 컨테이너 Master count 취득
	 * @param contNo
	 * @param point
	 */
	public Integer countCyrMasterCont( String contNo, String point );
	
	/**
	 * 냉동 컨테이너 Master 입력
	 * @param ReeferMasterDomain
	 */
	public void insertCyrMaster(ReeferMasterDomain reeferMasterDomain);
	
	/**
	 * 냉동 컨테이너 Master 수정
	 * @param ReeferMasterDomain
	 */
	public void updateCyrMaster( ReeferMasterDomain reeferMasterDomain );
	
	/**
	 * 냉동 컨테이너 Master 삭제
	 * @param ReeferMasterDomain
	 */
	public void deleteCyrMaster( ReeferMasterDomain reeferMasterDomain );
	
	/**
	 * Data Correct 시 냉동 컨테이너 Master 입력
	 * @param ContainerInquiryDomainVO
	 */
	public void insertCyrMasterFromDataCorrect(ContainerInquiryDomainVO containerInquiryDomainVO);
}
