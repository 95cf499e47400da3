/*
 * Serves the gate inspection screens and the PDA. It checks logins against stored users, passes
 * container, seal, bundle, damage and reefer lookups to GateInspectionDao, and saves inspection
 * results. All four setters must be called before any method runs, since every method reads the
 * injected DAOs or helpers. setPDAGateMainSave and updateOCRInfo take a TransactionStatus from the
 * shared txManager and end it with commit or rollback; the other save methods call the DAO without
 * opening a transaction here. setPDAGateMainSave first clears each container's temporary damage,
 * seal and nest rows, refills them from slash-separated strings, then upserts one pregate row per
 * container.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.code.CdsUserDao;
import com.evratia.dao.onestop.GateInspectionDao;
import com.evratia.domain.code.CdsUserDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.onestop.GateInspectionDomain;
import com.evratia.domain.onestop.GateInspectionGateDamageDomain;
import com.evratia.domain.onestop.GateInspectionGateInDomain;
import com.evratia.domain.onestop.GateInspectionGateMainDomain;
import com.evratia.domain.onestop.GateInspectionGateSealDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class GateInspectionImpl implements GateInspectionService {
	
	private final String CONT_INSP = "ECO015";
	
	private GateInspectionDao gateInspectionDao;
	private ContainerUtilService containerUtilService;
	private CdsUserDao cdsUserDao;
	
	private static Logger log = Logger.getLogger(GateInspectionImpl.class);
	/**
	 * Shared by setPDAGateMainSave and updateOCRInfo; each takes a status from it and ends that
	 * status with exactly one commit or rollback.
	 */
	private DataSourceTransactionManager txManager;
	public void setGateInspectionDao(GateInspectionDao gateInspectionDao) {
		this.gateInspectionDao = gateInspectionDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setCdsUserDao(CdsUserDao cdsUserDao) {
		this.cdsUserDao = cdsUserDao;
	}
	
	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}
	

	public String userLogin(String userId, String userPwd) throws DataAccessException {
		
		// The user row is looked up by id alone; the password is checked below in Java.
		CdsUserDomain cdsUserDomain = cdsUserDao.selectUser(userId);
		
		// Callers tell the outcomes apart by sentinel strings: "-1" for an unknown id, "-2" for a
		// wrong password, and otherwise the user's name.
		if(cdsUserDomain == null) { //아이디 조회 안될경우..
			return "-1";
		}else{ //아이디 조회 될경우..
			// The typed password is upper-cased before an exact comparison, so "abc" and "ABC"
			// both match a stored "ABC"; a null userPwd throws NullPointerException here.
			if(userPwd.toUpperCase().equals(cdsUserDomain.getCdsUserPassword())){//아이디, 비밀번호 맞을경우
				return cdsUserDomain.getCdsUserName();
				
			}else{//비밀번호 틀릴경우..
				return "-2";
			}
		}
	}
	

	public HashMap getOCRContainerInfo(HashMap paramMap) throws DataAccessException {
		return gateInspectionDao.getOCRContainerInfo(paramMap);
	}
	
	
	public ArrayList<GateInspectionGateInDomain> getContainerList(HashMap paramMap) throws DataAccessException {
		// The DAO's list is passed through toKrGateInspectionGateInDomain, which writes into the
		// same list object and returns it.
		ArrayList<GateInspectionGateInDomain> containerList = gateInspectionDao.getConatinerList(paramMap);
		containerList = toKrGateInspectionGateInDomain(containerList);
		return containerList;
	}
	
	//각 항목의 컨테이너 번호, 차량번호, 입출고 모드를 다시 세팅함
	private ArrayList<GateInspectionGateInDomain> toKrGateInspectionGateInDomain(ArrayList<GateInspectionGateInDomain> containerList){
		
		GateInspectionGateInDomain gateInspectionGateIn = null;
		
		int consize = containerList.size();

		for(int i=0; i<consize; i++) {
			gateInspectionGateIn = containerList.get(i); 
		
			gateInspectionGateIn.setEtgPreContno(gateInspectionGateIn.getEtgPreContno());
			gateInspectionGateIn.setEtgPreRegono(gateInspectionGateIn.getEtgPreRegono());
			gateInspectionGateIn.setEtgPreIomode(gateInspectionGateIn.getEtgPreIomode());
			
			containerList.set(i,gateInspectionGateIn);
		}
		return containerList;
	}
	
	
	

	public GateInspectionGateMainDomain getGateMain(HashMap<String, String> gateMap) throws DataAccessException {
		try {
			return gateInspectionDao.getGateMain(gateMap);	
		}
		catch (DataAccessException e) {
			e.printStackTrace();
			// The error is logged and rethrown unchanged, so the caller still receives the
			// original DataAccessException.
			log.error("GateInspectionImpl.getGateMain error", e);
			throw e;
		}
	}
	
	public String getContainerDamageChk(String contNo) throws DataAccessException {

		return gateInspectionDao.getContainerDamageChk(contNo);
	}
	
	//컨테이너 손상 정보 조회
	public ArrayList<GateInspectionGateDamageDomain> getDamageDesc(String contNo) throws DataAccessException {
		// The DAO returns the current point as a String; Integer.valueOf throws
		// NumberFormatException if it is null or not numeric, and that number picks which point's
		// damage rows are read.
		int point = Integer.valueOf(gateInspectionDao.getContPoint(contNo));
		return gateInspectionDao.getDamageDesc(contNo, point);
	}
	
	//프리게이트 정보와 컨테이너 손상 정보 저장
	public int setGateMainSave(GateInspectionDomain gateInspection) throws Exception {
		int result = 1;
		try {
			int countDamage = 0;
			int point = 0;
			int dmgSeq = 0;
			// Upserts the pregate row: a count above zero means an existing row is updated,
			// otherwise a new one is inserted.
			int pregatecount = gateInspectionDao.getPreGateCount(gateInspection); 
			if(pregatecount > 0) {
				gateInspectionDao.updatePregate(gateInspection);	
			}
			else {
				gateInspectionDao.insertPregate(gateInspection);
			}

			// Only the empty string skips damage handling; a null description passes this test and
			// throws at the split below.
			if(!"".equals(gateInspection.getDamageDescription())) {
				countDamage = gateInspectionDao.getCountDamage(gateInspection);
				if(countDamage > 0) {
					// Existing damage rows are removed first, so the description replaces them
					// instead of adding to them.
					gateInspectionDao.deletedamage(gateInspection);
				}	
				// Each CRLF-separated line holds damage/part/range; "A / B / 10x20" gives damage
				// A, part B and range 10x20 after trimming, and a line with fewer than three slash
				// fields throws ArrayIndexOutOfBoundsException.
				String[] dmgDescript = gateInspection.getDamageDescription().split("\r\n");
				for(int i = 0; i < dmgDescript.length; i++) {
					String[] cycdamage = dmgDescript[i].split("/");
					String cycdmgdamage = cycdamage[0].trim();
					String cycdmgpart = cycdamage[1].trim();
					String cycdmgrange = cycdamage[2].trim();
					// Point and sequence are queried again for every line, after the previous
					// line's insert, rather than once before the loop.
					point = gateInspectionDao.getContainerMaxPoint(gateInspection.getEtgPreContno());
					dmgSeq = gateInspectionDao.getDamageMaxSeq( gateInspection.getEtgPreContno());
					gateInspectionDao.insertCycDamage(gateInspection, cycdmgdamage, cycdmgpart, cycdmgrange, point, dmgSeq);
				}	
			}
			return result;
		}
		catch(Exception e) {	
			// Every failure is logged and rethrown, so the method returns only 1 or throws.
			result = 0;
			log.error("GateInspectionImpl.setGateMainSave error", e);
			throw e;			
		}
	}
	
	public ArrayList<GateInspectionGateSealDomain> gateSeal(String contNo) throws DataAccessException {
		// Seals are read for the point given by getContPointGateOut, not by getContPoint as in
		// getDamageDesc.
		int point = Integer.valueOf(gateInspectionDao.getContPointGateOut(contNo));
		return gateInspectionDao.gateseal(contNo,point);
	}
	
	
	public int setGateSealSave(GateInspectionDomain gateInspection) throws Exception {
		int result = 1;
		try {
			// Same upsert pattern as the pregate row, keyed on getCycContCheckCount.
			int pregatecount = gateInspectionDao.getCycContCheckCount(gateInspection); 
			if(pregatecount > 0) {
				gateInspectionDao.updateOperseal(gateInspection);
			}
			else {
				gateInspectionDao.insertOperseal(gateInspection);
			}
			return result;
		}
		catch(Exception e) {
			result = 0;
			log.error("GateInspectionImpl.setGateSealSave error", e);
			throw e;
		}
	}
	
	//PDA에서 받은 손상, 씰, 번들, 프리게이트 정보를 하나의 트랜잭션으로 저장
	public int setPDAGateMainSave(GateInspectionGateInDomain gateInDomain) throws Exception{
		
		// The transaction is opened before any DAO call, so every delete and insert below is
		// committed together at the end or rolled back together in the catch block.
		TransactionStatus tranStatus = TransactionHandlerImpl.getStatus(txManager);
		
		int result = 1;
		int pregatecount = 0;
		int sealCnt = 0;
		String specialType = "";
		try{
			//컨테이너별 기존 임시 데이터 삭제
			for(int i=0;i<gateInDomain.getEtgPreContNoVec().length;i++){
				// Null or empty container slots are skipped; a null container array throws before
				// any row is touched and is rolled back.
				if(gateInDomain.getEtgPreContNoVec()[i] !=null && ! "".equals(gateInDomain.getEtgPreContNoVec()[i])){
					gateInspectionDao.deleteCycDamageTemp(gateInDomain.getEtgPreContNoVec()[i]);
					gateInspectionDao.deleteCycSealNoTemp(gateInDomain.getEtgPreContNoVec()[i]);
					gateInspectionDao.deleteCycNestTemp(gateInDomain.getEtgPreContNoVec()[i]);
					gateInspectionDao.deleteEtgPregateCheck(gateInDomain.getEtgPreContNoVec()[i]);
				}
			}
			if(gateInDomain.getEtgPreDamageCd1Vec() !=null){
				for(int i=0;i<gateInDomain.getEtgPreDamageCd1Vec().length;i++){
					GateInspectionDomain gateInspection = new GateInspectionDomain();
					//구분자로 나눈 값 -> 배열에 저장.
					String[] damageInfo = gateInDomain.getEtgPreDamageCd1Vec()[i].split("/");
					gateInspection.setEtgPreContno(damageInfo[8]);
					// The sequence is queried for each damage string, after the previous insert in
					// this loop.
					gateInspection.setCycDmgSeq(gateInspectionDao.getDamageTempMaxSeq(damageInfo[8]));
					gateInspection.setCycDmgInOut(damageInfo[0]);
					gateInspection.setCycDmgPart(damageInfo[1]);
					gateInspection.setCycDmgLocation(damageInfo[2]);
					gateInspection.setCycDmgPartSn(damageInfo[9]);
					gateInspection.setCycDmgDamage(damageInfo[3]);
					gateInspection.setCycDmgPlace(damageInfo[4]);
					gateInspection.setCycDmgRange(damageInfo[5]+"x"+damageInfo[6]+"x"+damageInfo[7]);
					//손상 컨테이너의 위치(첫번째/두번째)에 맞는 등급 설정
					for(int k=0;k<gateInDomain.getEtgPreContNoVec().length;k++){
						// The grade follows the container's slot: slot 0 takes GroupGrade1 and any
						// other slot takes GroupGrade2, with "NONE" stored as empty. If no slot
						// matches, no grade is set, and a null slot throws here.
						if(!gateInDomain.getEtgPreContNoVec()[k].equals(damageInfo[8])){
							continue;
						}
						if(k==0){
							gateInspection.setEtgPreContgrade("NONE".equals(gateInDomain.getGroupGrade1())?"":gateInDomain.getGroupGrade1());
						}else{
							gateInspection.setEtgPreContgrade("NONE".equals(gateInDomain.getGroupGrade2())?"":gateInDomain.getGroupGrade2());
						}
						break;
					}
					//점검구역 설정
					gateInspection.setCycDmgChkArea(gateInDomain.getCheckArea());
					gateInspection.setUserId(gateInDomain.getUserId());
					
					// The name array is read at the same index as the code array, so it must be at
					// least as long.
					gateInspection.setCycDmgDescription(gateInDomain.getEtgPreDamageNm1Vec()[i]);
					
					gateInspectionDao.insertCycDamageTemp(gateInspection);
				}
			}
			
			if(gateInDomain.getEtgPreSeal1Vec() != null){
				for(int i=0;i<gateInDomain.getEtgPreSeal1Vec().length;i++){
					GateInspectionDomain gateInspection = new GateInspectionDomain();

					if(gateInDomain.getEtgPreSeal1Vec()[i] != null && !"".equals(gateInDomain.getEtgPreSeal1Vec()[i])) {
						//구분자로 나눈 값 -> 배열에 저장.
						String[] sealInfo = gateInDomain.getEtgPreSeal1Vec()[i].split("/");
						gateInspection.setEtgPreContno(sealInfo[1]);
						gateInspection.setCycSealSeq(gateInspectionDao.getSealNoTempMaxSeq(sealInfo[1]));
						//씰 번호를 넣습니다.
						gateInspection.setCycSealSealNo(sealInfo[0]);
						gateInspectionDao.insertCycSealNoTemp(gateInspection);
					}
				}
			}
			///////////////////////////nest 넣기/////////////////////
			if(gateInDomain.getEtgPreBundleNoVec() !=null){
				for(int i=0;i<gateInDomain.getEtgPreBundleNoVec().length;i++){
					GateInspectionDomain gateInspection = new GateInspectionDomain();
					//구분자로 나눠서 번들 컨테이너 번호와 컨테이너 번호를 배열에 저장.
					String[] bundleInfo = gateInDomain.getEtgPreBundleNoVec()[i].split("/");
					gateInspection.setEtgPreContno(bundleInfo[1]);
					gateInspection.setCycNestContNo(bundleInfo[0]);
					gateInspection.setCycNestGroup("");
					gateInspection.setCycNestPriority(gateInDomain.getEtgPreBundlePriorityVec()[i]);
					gateInspection.setCycNestContIso(gateInDomain.getEtgPreBundleContIsoVec()[i]);
					gateInspection.setCycNestContFRStand(gateInDomain.getEtgPreBundleContFRStandVec()[i]);
					gateInspection.setUserId(gateInDomain.getUserId());
					gateInspectionDao.insertCycNestTemp(gateInspection);
				}
			}
			//컨테이너별 프리게이트 정보 저장
			for(int i=0;i<gateInDomain.getEtgPreContNoVec().length;i++){
				if(gateInDomain.getEtgPreContNoVec()[i] !=null && ! "".equals(gateInDomain.getEtgPreContNoVec()[i])){
					GateInspectionDomain gateInspection = new GateInspectionDomain();
					// Slot 0 takes every "1" field and any later slot takes every "2" field, so
					// only two containers can carry distinct reefer, grade, status and class
					// values.
					if(i == 0) {
						gateInspection.setEtgPreRfmgsetno(gateInDomain.getMgSetNo1());
						gateInspection.setMgsetDamage(gateInDomain.getMgSetDamage1());
						gateInspection.setRfunitDamage(gateInDomain.getReeferUnitDamage1());
						gateInspection.setEtgPreContgrade("NONE".equals(gateInDomain.getGroupGrade1())?"":gateInDomain.getGroupGrade1());
						gateInspection.setEtgPreRffa(gateInDomain.getRffa1());
						gateInspection.setCopinoTemp(gateInDomain.getCopinoTemp1());
						gateInspection.setEtgPreStatus(gateInDomain.getEtgPreStatus1());
						gateInspection.setEtgPreOperator(gateInDomain.getEtgPreOperator1());
						gateInspection.setEtgPreImdg(gateInDomain.getEtgPreImdg1());
						gateInspection.setEtgPreClass(gateInDomain.getEtgPreClass1());
					}
					else {
						gateInspection.setEtgPreRfmgsetno(gateInDomain.getMgSetNo2());
						gateInspection.setMgsetDamage(gateInDomain.getMgSetDamage2());
						gateInspection.setRfunitDamage(gateInDomain.getReeferUnitDamage2());
						gateInspection.setEtgPreContgrade("NONE".equals(gateInDomain.getGroupGrade2())?"":gateInDomain.getGroupGrade2());
						gateInspection.setEtgPreRffa(gateInDomain.getRffa2());
						gateInspection.setCopinoTemp(gateInDomain.getCopinoTemp2());
						gateInspection.setEtgPreStatus(gateInDomain.getEtgPreStatus2());
						gateInspection.setEtgPreOperator(gateInDomain.getEtgPreOperator2());
						gateInspection.setEtgPreImdg(gateInDomain.getEtgPreImdg2());
						gateInspection.setEtgPreClass(gateInDomain.getEtgPreClass2());	
					}
						gateInspection.setRegono(gateInDomain.getEtgPreRegono());
						gateInspection.setEtgPreContno(gateInDomain.getEtgPreContNoVec()[i]);
						gateInspection.setEtgPreIso(gateInDomain.getEtgPreIsoVec()[i]);
						gateInspection.setEtgPreConttype(gateInDomain.getEtgPreContTypeVec()[i]);
						// The special type is derived by ContainerUtilService from this
						// container's type and status plus the single over value shared by all
						// containers.
						specialType = containerUtilService.getSpecialType(gateInDomain.getEtgPreContTypeVec()[i], 
																		gateInDomain.getEtgPreOverValue(), 
																		gateInDomain.getEtgPreStatusVec()[i]);
						gateInspection.setEtgPreSpecialtype(specialType);
						
						gateInspection.setEtgpregthru(gateInDomain.getEtgPreThroughVec()[i]);
						
						//Seal 1,2,3 각각의 컨테이너 번호가 다르게 들어가고 최대 3개까지 들어가므로
						//해당하는 컨테이너에 Seal을 하나씩 넣어주기 위해 작성한 부분
						sealCnt = 0;
						// Matching seals are assigned in array order: the first goes to Operseal1,
						// the second to Operseal2 and the third to Operseal3, which ends the scan.
						// For example, seals for container X at indexes 0, 2 and 5 fill slots 1, 2
						// and 3, and any later ones are ignored.
						if(gateInDomain.getEtgPreSeal1Vec() != null) {
							for(int s = 0;s<gateInDomain.getEtgPreSeal1Vec().length;s++){
								if(gateInDomain.getEtgPreSeal1Vec()[s] != null && !"".equals(gateInDomain.getEtgPreSeal1Vec()[s])){
									//구분자 나눠서 값 String Array 에 저장.
									String[] sealInfo = gateInDomain.getEtgPreSeal1Vec()[s].split("/");
									if(gateInDomain.getEtgPreContNoVec()[i].equals(sealInfo[1])){
										if(sealCnt == 0) gateInspection.setEtgPreOperseal1(sealInfo[0]);
										else if(sealCnt == 1) gateInspection.setEtgPreOperseal2(sealInfo[0]);
										else if(sealCnt == 2) {
											gateInspection.setEtgPreOperseal3(sealInfo[0]);
											break;
										}
										sealCnt++;
									}
								}
							}
						}
						gateInspection.setEtgPreHztagmismathch("");
						gateInspection.setEtgPreFrstand("");
						// Null H, R, F, A and L values are stored as empty strings; each array is
						// indexed by container slot.
						gateInspection.setEtgPreH(gateInDomain.getEtgPreHVec()[i] == null?"":gateInDomain.getEtgPreHVec()[i]);
						gateInspection.setEtgPreR(gateInDomain.getEtgPreRVec()[i] == null?"":gateInDomain.getEtgPreRVec()[i]);
						gateInspection.setEtgPreF(gateInDomain.getEtgPreFVec()[i] == null?"":gateInDomain.getEtgPreFVec()[i]);
						gateInspection.setEtgPreA(gateInDomain.getEtgPreAVec()[i] == null?"":gateInDomain.getEtgPreAVec()[i]);
						gateInspection.setEtgPreL(gateInDomain.getEtgPreLVec()[i] == null?"":gateInDomain.getEtgPreLVec()[i]);
						gateInspection.setEtgPreForeafter(gateInDomain.getEtgPrePosVec()[i]);
						if(gateInDomain.getEtgPreDamageCd1Vec() !=null){
							for(int j=0;j<gateInDomain.getEtgPreDamageCd1Vec().length;j++){
								//구분자로 나눠서 배열에 저장.
								String[] damageInfo = gateInDomain.getEtgPreDamageCd1Vec()[j].split("/");
								// "D" is set as soon as any damage string names this container;
								// otherwise the description keeps whatever the new domain object
								// holds.
								if(gateInDomain.getEtgPreContNoVec()[i].equals(damageInfo[8])){
									gateInspection.setDamageDescription("D"); //손상이 있는 컨테이너는 D 를 넣는다.
									break;
								}
							}
						}
						// "NONE" clears the ECO code. ECO015 takes its message from configuration
						// message EAG955, any other code takes the PDA's message at the same
						// index, and no code leaves the message empty.
						gateInspection.setGoToEco("NONE".equals(gateInDomain.getContECOVec()[i])?"":gateInDomain.getContECOVec()[i]);
						if(gateInspection.getGoToEco() != null && !"".equals(gateInspection.getGoToEco())) {
							if("ECO015".equals(gateInspection.getGoToEco())) {
								gateInspection.setGoToEcoMsg(ConfigurationFileImpl.getInstance().getMessageDomain("EAG955").getMsgContent());	
							}
							else {
								gateInspection.setGoToEcoMsg(gateInDomain.getContECOMsgVec()[i]);
							}
						}
						else {
							gateInspection.setGoToEcoMsg("");
						}
						gateInspection.setUserId(gateInDomain.getUserId());
						
						// The same count-then-update-or-insert upsert as setGateMainSave, done
						// once per container.
						pregatecount = gateInspectionDao.getPreGateCount(gateInspection); 
						if(pregatecount > 0) {
							gateInspectionDao.updatePregate(gateInspection);	
			
						}
						else {
							gateInspectionDao.insertPregate(gateInspection);
						}
				}
			}
			// The commit happens only after every container is saved, so a failure on the second
			// container also undoes the first.
			txManager.commit(tranStatus);
		}catch(Exception e){
			e.printStackTrace();
			result = 0;
			// The rollback precedes the rethrow; on a normal return result is always 1.
			txManager.rollback(tranStatus);
			log.error("GateInspectionImpl.setPDAGateMainSave error", e);
			throw e;
		}
		return result;
	}

	public int updateOCRInfo(GateInspectionGateInDomain gateInDomain) throws DataAccessException {
		int result = 0;
		TransactionStatus tranStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			
			// The result is the number of rows the DAO reports as updated.
			result = gateInspectionDao.updateOCRInfo(gateInDomain);
				
			// The change is committed only when at least one row changed; zero rows rolls back and
			// returns 0.
			if(result > 0){
				txManager.commit(tranStatus);
			}
			else {	
				txManager.rollback(tranStatus);
			}
			return result;
			
		}catch(DataAccessException e) {
			e.printStackTrace();
			result = 0;
			// The exception is rethrown after rollback, so the caller sees the failure rather than
			// a 0.
			txManager.rollback(tranStatus);
			log.error("GateInspectionImpl.updateOCRInfo error", e);
			throw e;
		}
		
	}

	public int getContainerPointMax(String contNo) throws DataAccessException {
		// Uses the same gate-out point conversion as gateSeal and throws NumberFormatException if
		// the value is not numeric.
		return Integer.valueOf(gateInspectionDao.getContPointGateOut(contNo));
	}
	
	public ArrayList<HashMap> getRegoNoCombo(String mainCode) throws DataAccessException {
		return gateInspectionDao.getRegoNoCombo(mainCode);
	}
	
	public ArrayList<HashMap> getGateCombo() throws DataAccessException {
		return gateInspectionDao.getGateCombo();
	}
	
	public ArrayList<HashMap> getSealList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			// This lookup and the pregate list lookups below print the trace and rethrow the same
			// exception without logging it.
			return gateInspectionDao.getSealList(paramMap);	
		}
		catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}
	
	public ArrayList<HashMap> getEtgPregateBundleList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			return gateInspectionDao.getEtgPregateBundleList(paramMap);	
		}
		catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}
	
	public ArrayList<HashMap> getEtgPregateSealList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			return gateInspectionDao.getEtgPregateSealList(paramMap);	
		}
		catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}
	
	public ArrayList<HashMap> getEtgPregateDamageList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			// Returns the DAO's list of maps as is.
			return gateInspectionDao.getEtgPregateDamageList(paramMap);	
		}
		catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}
	
	public ArrayList<HashMap> getEtgPregateReeferList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			return gateInspectionDao.getEtgPregateReeferList(paramMap);	
		}
		catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}
	
}
