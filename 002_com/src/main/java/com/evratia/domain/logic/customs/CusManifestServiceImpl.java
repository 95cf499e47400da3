/*
 * Runs customs manifest operations against the database through two DAOs and a bond cargo service,
 * all injected by setters before any method is called. Four methods copy a fixed set of keys into
 * a new map and pass it to a DAO call, reporting failure through a "msg" entry instead of
 * throwing. selectManifestList reads manifest rows and blanks values that repeat from the previous
 * row, so a grouped list shows each value once. The three list-update methods each open a
 * programmatic transaction on txManager, apply updates row by row, and commit, or roll back on any
 * exception. getStatisticsInfo gathers vessel and release query results into one map.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.CommonDao;
import com.evratia.dao.customs.CusManifestDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class CusManifestServiceImpl implements CusManifestService {

	private CusManifestDao cusManifestDao;
	private CommonDao commonDao;
	// Used only by updateManifestList, to update each container row found for a manifest line.
	private CusBondCargoService bondCargoService;
	// Must be set before setBondCancel, updateManifestList or updateBondOK run; getTransaction is
	// called outside their try blocks, so a missing manager throws to the caller with nothing to
	// roll back.
	private DataSourceTransactionManager txManager;

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
	public void setCusManifestDao(CusManifestDao cusManifestDao) {
		this.cusManifestDao = cusManifestDao;
	}	
	public void setBondCargoService(CusBondCargoService bondCargoService) {
		this.bondCargoService = bondCargoService;
	}
	
	// Passes exactly refno, local, seq, bondarea and userId on; a key absent from the input is
	// passed as a null value.
	public HashMap<String,String> man5ffSet(HashMap<String, String> map) {
		HashMap<String,String> rtnMap = new HashMap<String,String>();
		
		// Seeded with "" so callers can read an empty message as success; on failure it holds the
		// exception message, which can itself be null.
		rtnMap.put("msg", "");
		try{
			HashMap<String,String> vMap = new HashMap<String,String>();
			vMap.put("refno", map.get("refno"));
			vMap.put("local", map.get("local"));
			vMap.put("seq", map.get("seq"));
			vMap.put("bondarea", map.get("bondarea"));
			vMap.put("userId", map.get("userId"));
			cusManifestDao.cusCallProMan5ffSet(vMap);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
		}
		return rtnMap;
	}
	
	// Same pattern as man5ffSet, but passes mrn, msn, bbond, abond, bondarea and userId.
	public HashMap<String,String> inf5fhSet(HashMap<String, String> map) {
		HashMap<String,String> rtnMap = new HashMap<String,String>();
		
		rtnMap.put("msg", "");
		try{
			HashMap<String,String> vMap = new HashMap<String,String>();
			vMap.put("mrn", map.get("mrn"));
			vMap.put("msn", map.get("msn"));
			vMap.put("bbond", map.get("bbond"));
			vMap.put("abond", map.get("abond"));
			vMap.put("bondarea", map.get("bondarea"));
			vMap.put("userId", map.get("userId"));
			cusManifestDao.cusCallProInf5fhSet(vMap);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
		}
		return rtnMap;
	}
	
	// Unlike the two methods above, no userId is passed to this DAO call.
	public HashMap<String,String> res5imSet(HashMap<String, String> map) {
		HashMap<String,String> rtnMap = new HashMap<String,String>();
		
		rtnMap.put("msg", "");
		try{
			HashMap<String,String> vMap = new HashMap<String,String>();
			vMap.put("mrn", map.get("mrn"));
			vMap.put("msn", map.get("msn"));
			vMap.put("hsn", map.get("hsn"));
			vMap.put("refno", map.get("refno"));
			vMap.put("bondarea", map.get("bondarea"));
			cusManifestDao.cusCallProRes5imSet(vMap);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
		}
		return rtnMap;
	}
	
	public HashMap<String,String> res5lgSet(HashMap<String, String> map) {
		HashMap<String,String> rtnMap = new HashMap<String,String>();
		
		rtnMap.put("msg", "");
		try{
			HashMap<String,String> vMap = new HashMap<String,String>();
			vMap.put("refno", map.get("refno"));
			vMap.put("point", map.get("point"));
			vMap.put("msgcd", map.get("msgcd"));
			vMap.put("bondarea", map.get("bondarea"));
			cusManifestDao.cusCallProRes5lgSet(vMap);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
		}
		return rtnMap;
	}
	
	/**
	 * <pre>
	 * 매니페스트 목록 조회 (동일값 그룹핑 처리)
	 * </pre>
	 * @return ArrayList
	 * @exception DataAccessException
	 */
	public java.util.ArrayList selectManifestList(java.util.HashMap param) throws DataAccessException {
		ArrayList arResult;
		
		// 쿼리 실행
		arResult = (ArrayList) commonDao.getListData(param, "CustomsCode.selectManifestList");
		
		// Only the grouping pass is inside the try; a query failure still propagates, while a
		// failure here is printed and the list is returned with only the rows before the failure
		// blanked.
		try {
			// 리스트내 동일값 반복 처리
			if (arResult != null && arResult.size() > 0) {
				
				// 그룹핑(CG) 처리를 위한 변수
				String preMsnVal = "";
				// Starting every previous value at "" means a first row is blanked only where its
				// own value is "".
				String preHsnVal = "";
				String preClassVal = "";
				String preBltypeVal = "";
				String preMbillVal = "";
				String preHbillVal = "";
				String preBondTypeVal = "";
				String preOprVal = "";
				String prePkgVal = "";
				String preWgtVal = "";
				String preAttrVal = "";
				
				// 결과값 목록 반복 처리
				for (int i = 0; i < arResult.size(); i++) {
					// Each row must be a HashMap and each column read below a String, or a
					// ClassCastException ends the pass early.
					Map resultMap = (HashMap)arResult.get(i);				
					
					// 현재 대상 정보 추출
					String msnVal = (String)resultMap.get("msn");
					String hsnVal = (String)resultMap.get("hsn");
					String classVal = (String)resultMap.get("classval");
					String blTypeVal = (String)resultMap.get("bltype");
					String mbillVal = (String)resultMap.get("mbillno");
					String hbillVal = (String)resultMap.get("hbillno");
					String bondTypeVal = (String)resultMap.get("bondtype");
					String oprVal = (String)resultMap.get("operator");
					String pkgVal = (String)resultMap.get("pkg");
					String wgtVal = (String)resultMap.get("wgt");
					String arrtVal = (String)resultMap.get("attribute");
					
					// msn 은 모호내에서 그룹핑 처리
					if (preMsnVal.equals(msnVal)) {
						resultMap.put("msn", "");
						
						if (preMbillVal.equals(mbillVal)) {
							resultMap.put("mbillno", "");
						}
						if (preAttrVal.equals(arrtVal)) {
							resultMap.put("attribute", "");
						}
						
						// hsn 은 모호+하우스 내에서 그룹핑 처리
						if (preHsnVal.equals(hsnVal)) {
							resultMap.put("hsn", "");
							
							// 신규 hsn 이면 무조건 최초 그룹핑이기때문에 blnumber 등은 그룹핑에서 제외한다.
							if (preClassVal.equals(classVal)) {
								resultMap.put("classval", "");
							}
							if (preBltypeVal.equals(blTypeVal)) {
								resultMap.put("bltype", "");
							}
							
							if (preHbillVal.equals(hbillVal)) {
								resultMap.put("hbillno", "");
							}
							if (preBondTypeVal.equals(bondTypeVal)) {
								resultMap.put("bondtype", "");
							}
							if (preOprVal.equals(oprVal)) {
								resultMap.put("operator", "");
							}
							if (prePkgVal.equals(pkgVal)) {
								resultMap.put("pkg", "");
							}
							if (preWgtVal.equals(wgtVal)) {
								resultMap.put("wgt", "");
							}
						}
					}
					
					// 현재 정보를 비교값으로 저장
					preMsnVal = (msnVal==null) ? "" : msnVal;
					preHsnVal = (hsnVal==null) ? "" : hsnVal;
					preClassVal = (classVal==null) ? "" : classVal;
					preBltypeVal = (blTypeVal==null) ? "" : blTypeVal;
					preMbillVal = (mbillVal==null) ? "" : mbillVal;
					preHbillVal = (hbillVal==null) ? "" : hbillVal;
					preBondTypeVal = (bondTypeVal==null) ? "" : bondTypeVal;
					preOprVal = (oprVal==null) ? "" : oprVal;
					prePkgVal = (pkgVal==null) ? "" : pkgVal;
					preWgtVal = (wgtVal==null) ? "" : wgtVal;
					preAttrVal = (arrtVal==null) ? "" : arrtVal;
					
					arResult.set(i, resultMap);
				}
				
			} // end if
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// 결과 반환
		return arResult;
	}
	
	// Applies all rows in one transaction; any exception rolls back every row's updates and
	// returns "ERROR", otherwise "OK". The caller's row maps are modified in place.
	public String setBondCancel(java.util.ArrayList param) throws DataAccessException {
		
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		// With REQUIRED, an already active transaction is joined, and then the commit and rollback
		// here act on that outer transaction as Spring defines for participating transactions.
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);		
		
		String resultMsg = "OK";
		
		try	{
			java.util.HashMap bondMap;
			if (param != null && param.size() != 0) {
				for(int i = 0 ; i < param.size() ; i++)	{
					bondMap	= (java.util.HashMap)param.get(i);
					
					// 신고번호 초기화 처리
					commonDao.updateData(bondMap, "CustomsBond.updateBondConfirm");
					commonDao.updateData(bondMap, "CustomsBond.updateBondConfirm5IJ");
					
					// 99 처리
					bondMap.put("local", "3");
					commonDao.updateData(bondMap, "CustomsBond.update99Remark");
					
					// 브릿지테이블 초기화
					bondMap.put("number", "0");
					bondMap.put("status", "1");
					commonDao.updateData(bondMap, "CustomsBond.updateBLNumber");
				}
			}
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			resultMsg = "ERROR";
			e.printStackTrace();
		}
		
		return resultMsg;
	}
	
	
	// For each manifest row, looks up its container rows and writes the row's contno into each
	// through bondCargoService; all rows share one transaction and any failure returns "ERROR".
	public String updateManifestList(ArrayList param) throws DataAccessException {
		
		// 트랜잭션을 위한 초기설정 처리
		String resultMsg = "OK";
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		//트랜잭션 엑티브처리
		try {
			if (param != null && param.size() != 0) {
				String hsn;
				for(int i=0 ; i<param.size() ; i++)	{
					HashMap updateInfo = (HashMap)param.get(i);
					
					//hsn 값
					hsn = (updateInfo.get("hsn") == null) ? "" : String.valueOf(updateInfo.get("hsn"));
					// A missing or empty hsn is stored as "000" before the container query, so
					// rows without a house number match under that value.
					if ( hsn == null || "".equals(hsn)) {
						hsn = "000";
					}
					updateInfo.put("hsn", hsn);
					
					//컨테이너 정보조회
					ArrayList contInfo = (ArrayList) commonDao.getListData(updateInfo, "CustomsCode.selectManifestContnoInfo");
					if( contInfo != null && contInfo.size() != 0)	{
						for(int j=0 ; j<contInfo.size() ; j++){
							Map contMap = (Map)contInfo.get(j);
							// String.valueOf turns a missing contno into the text "null", which is
							// what then reaches updateCntrInfo.
							contMap.put("contno",String.valueOf( updateInfo.get("contno")));
							bondCargoService.updateCntrInfo(contMap);
						}	
					}
				}
			}
			
			//커밋
			txManager.commit(tranStatus);
		}
		catch(Exception e) {
			//롤백	
			txManager.rollback(tranStatus);
			resultMsg = "ERROR";
			e.printStackTrace();
		}
		
		return resultMsg;
	}
	
	
	// Runs the same two confirm updates as setBondCancel without its 99 and bridge steps; a
	// failure rolls back and is only printed, so the caller cannot tell success from failure.
	public void updateBondOK(java.util.ArrayList param) throws DataAccessException {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);		
				
		try	{
			java.util.HashMap paramObj;
			if (param != null && param.size() != 0) {				
				for(int i = 0 ; i < param.size() ; i++)	{
					paramObj	= (java.util.HashMap)param.get(i);
					commonDao.updateData(paramObj, "CustomsBond.updateBondConfirm");
					commonDao.updateData(paramObj, "CustomsBond.updateBondConfirm5IJ");
				}
			}
			txManager.commit(tranStatus);
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			e.printStackTrace();
		}
	}

	// The result holds "VESSEL" and "RELEASE" only when their lists are non-empty, so an empty
	// query result leaves the key absent rather than mapped to an empty list.
	public HashMap getStatisticsInfo(HashMap param) throws DataAccessException {
		HashMap resultMap = new HashMap();
		ArrayList resultVessel = (ArrayList) commonDao.getListData(param, "CustomsManifest.selectStatisticsVesselInfo");
		if (resultVessel != null && resultVessel.size() != 0) {
			resultMap.put("VESSEL", resultVessel);
		}
				
		// RELEASE : 로컬
		ArrayList resultRelease = new ArrayList();
		// Release rows are local rows followed by other rows, in query order within each group.
		ArrayList resultLocal = (ArrayList) commonDao.getListData(param, "CustomsManifest.selectStatisticsReleaseLocalInfo");
		if (resultLocal != null && resultLocal.size() != 0) {
			resultRelease.addAll(resultLocal);
		}
		
		// RELEASE : 기타
		ArrayList resultOther = (ArrayList) commonDao.getListData(param, "CustomsManifest.selectStatisticsReleaseOtherInfo");
		if (resultOther != null && resultOther.size() != 0) {
			resultRelease.addAll(resultOther);
		}
		
		if (resultRelease != null && resultRelease.size() != 0) {
			resultMap.put("RELEASE", resultRelease);
		}
		return resultMap;
	}
}
