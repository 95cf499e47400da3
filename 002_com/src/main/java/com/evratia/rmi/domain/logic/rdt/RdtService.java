/*
 * Declares the RDT service operations for machine and user lookup, yard container and job order
 * queries, machine updates, login and logout, and restacking, job completion and swap actions, all
 * built on RdtDomain and RdtRestackingDomain.
 */
package com.evratia.rmi.domain.logic.rdt;

import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.rdt.RdtRowMappDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * No method here declares a checked exception. RdtImpl adds throws DataAccessException, which is
 * allowed because that Spring exception is unchecked.
 */
public interface RdtService {

	RdtDomain  selectRdtUser (RdtDomain rdtDomain);
	//장비정보조회DB
	RdtDomain getMachine (RdtDomain rdtDomain);  
	//매핑테이블의 Block/Bay/ROW 리스트DB조회
	ArrayList<RdtRowMappDomain> getCdyMappingRowList ();
	//ROW 리스트DB조회
	HashMap getCdyYardNwrowList ();
	//작업지시리스트DB조회
	ArrayList<RdtDomain> getJobOrderContList (RdtDomain rdtDomain);  
	//야드컨테이너리스트DB조회(가상적치)
	ArrayList<RdtDomain> getVirtualStacking (RdtDomain rdtDomain);  
	//예정된작업지시DB조회
	ArrayList<RdtDomain> getJobRequestCont (RdtDomain rdtDomain) ; 
	//CYY 컨테이너리스트DB조회
	ArrayList<RdtDomain> getCyyContinerList (RdtDomain rdtDomain);
	//Bay의박스정보조회
	ArrayList<RdtDomain> getBayBoxDataList (RdtDomain rdtDomain);  
	//Block정보조회
	ArrayList<RdtDomain> getBlockList (RdtDomain rdtDomain);  
	//Bay정보조회
	ArrayList<RdtDomain> getBayList (RdtDomain rdtDomain);  
	//전체YT장비List정보조회
	ArrayList<RdtDomain> getYtNoList (RdtDomain rdtDomain); 
	//장비Update
	void updateCdyMachinTposition (RdtDomain rdtDomain);  
	//장비Update
	void updateCdyMachineOnOff(RdtDomain rdtDomain);
	//장비Update
	int updateGrade(RdtDomain rdtDomain);
	//완료 및 회전명령
	void updateJobOrderRotate(RdtDomain rdtDomain);
	//장비셋팅
	String setRdtLogIn (RdtDomain rdtDomain);
	//장비리셋팅
	void setRdtLogOut (RdtDomain rdtDomain);
	//Restacking
	String funRestacking (RdtRestackingDomain rdtRestackingDomain);
	//작업완료
	String funJobcomplete (RdtRestackingDomain rdtRestackingDomain);
	//Empty SWAP
	String funEmptySwap (RdtRestackingDomain rdtRestackingDomain);
	//SWAP
	String funSwapYT (RdtRestackingDomain rdtRestackingDomain);
}
