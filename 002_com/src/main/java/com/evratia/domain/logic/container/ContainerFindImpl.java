/*
 * Backs a container search: one method fills the option lists for the search combos, and the other
 * runs a container query against the source chosen by the searchItem parameter. Each search path
 * turns the selected size codes into SQL condition strings on that source's ISO column. It stores
 * them back into the caller's parameter map under its own key, then runs a named statement through
 * the common DAO with the whole map. The caller's map is therefore changed in place. The All
 * search runs the yard and terminal-out paths one after the other on that same map.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.CommonComboDataDao;
import com.evratia.dao.CommonDao;
import com.evratia.domain.CommonComboDataDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class ContainerFindImpl implements ContainerFindService{
	/**
	 * SQL predicates grouped by source table alias and ISO column. Each group maps the size codes
	 * 2, 4, 40HC and 9 to a test on the first one or two characters of the ISO code. For example,
	 * 4 matches prefixes 40–43 and 47–49, while 44–46 match only 40HC.
	 */
	private final String INYARD_SIZE_QUERY_2     = "SUBSTR(A.CYY_CONT_ISO,1,1) = '2'";
	private final String INYARD_SIZE_QUERY_4     = "SUBSTR(A.CYY_CONT_ISO,1,2) IN ('40','41','42','43','47','48','49')";
	private final String INYARD_SIZE_QUERY_40HC  = "SUBSTR(A.CYY_CONT_ISO,1,2) IN ('44','45','46')";
	private final String INYARD_SIZE_QUERY_9     = "SUBSTR(A.CYY_CONT_ISO,1,1) IN ('9','L')";
	/**
	 * The TMLOUT and GATE groups have identical text, both on B.CYC_CONT_ISO; only the map key
	 * they are stored under differs.
	 */
	private final String TMLOUT_SIZE_QUERY_2     = "SUBSTR(B.CYC_CONT_ISO,1,1) = '2'";
	private final String TMLOUT_SIZE_QUERY_4     = "SUBSTR(B.CYC_CONT_ISO,1,2) IN ('40','41','42','43','47','48','49')";
	private final String TMLOUT_SIZE_QUERY_40HC  = "SUBSTR(B.CYC_CONT_ISO,1,2) IN ('44','45','46')";
	private final String TMLOUT_SIZE_QUERY_9     = "SUBSTR(B.CYC_CONT_ISO,1,1) IN ('9','L')";
	private final String GATE_SIZE_QUERY_2     = "SUBSTR(B.CYC_CONT_ISO,1,1) = '2'";
	private final String GATE_SIZE_QUERY_4     = "SUBSTR(B.CYC_CONT_ISO,1,2) IN ('40','41','42','43','47','48','49')";
	private final String GATE_SIZE_QUERY_40HC  = "SUBSTR(B.CYC_CONT_ISO,1,2) IN ('44','45','46')";
	private final String GATE_SIZE_QUERY_9     = "SUBSTR(B.CYC_CONT_ISO,1,1) IN ('9','L')";
	/**
	 * The SHIP and CLL groups test ISO columns under alias A of their own statements.
	 */
	private final String SHIP_SIZE_QUERY_2     = "SUBSTR(A.ETV_CBAP_CONTISO,1,1) = '2'";
	private final String SHIP_SIZE_QUERY_4     = "SUBSTR(A.ETV_CBAP_CONTISO,1,2) IN ('40','41','42','43','47','48','49')";
	private final String SHIP_SIZE_QUERY_40HC  = "SUBSTR(A.ETV_CBAP_CONTISO,1,2) IN ('44','45','46')";
	private final String SHIP_SIZE_QUERY_9     = "SUBSTR(A.ETV_CBAP_CONTISO,1,1) IN ('9','L')";
	private final String CLL_SIZE_QUERY_2     = "SUBSTR(A.ETV_CCLL_CONTISO,1,1) = '2'";
	private final String CLL_SIZE_QUERY_4     = "SUBSTR(A.ETV_CCLL_CONTISO,1,2) IN ('40','41','42','43','47','48','49')";
	private final String CLL_SIZE_QUERY_40HC  = "SUBSTR(A.ETV_CCLL_CONTISO,1,2) IN ('44','45','46')";
	private final String CLL_SIZE_QUERY_9     = "SUBSTR(A.ETV_CCLL_CONTISO,1,1) IN ('9','L')";
	/**
	 * Runs every container search statement by name. Like the combo DAO below, it is set through a
	 * setter and is null until then.
	 */
	private CommonDao commonDao;
	private CommonComboDataDao commonComboDataDao;
	
	/**
	 * container combo 정보의 dao bean set
	 */
	public void setCommonComboDataDao(CommonComboDataDao commonComboDataDao) {
		this.commonComboDataDao = commonComboDataDao;
	}
	
	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
	
	/**
	 *[Container Find] Grade, Container Type, Full/Empty, Class, Commodity 정보를 조회 한다.
	 */
	public HashMap getComboData(HashMap param) throws DataAccessException{
		
		//결과를 담을 객체, 각 콤보의 리스트를 넣는다.
		HashMap result = new HashMap();
		//Grade
		ArrayList gradeList = this.commonComboDataDao.getListGrade(param);
		// A list goes into the result only when the DAO returned at least one row. A null or empty
		// list leaves its key absent instead of mapping it to an empty list.
		if(gradeList != null && gradeList.size() != 0){
			//콤보에서 모두 구분을 위해 초기데이터를 하나 추가한다.
			CommonComboDataDomain commonComboDataDomain = new CommonComboDataDomain();
			// Modifies the DAO's returned list in place, inserting a blank entry first. For
			// example, three grades become four entries, blank at index 0.
			gradeList.add(0, commonComboDataDomain);
			result.put("GRADE", gradeList);
		}
		
		//Container Type
		ArrayList typeList = this.commonComboDataDao.getListType(param);
		// Type, full/empty, class and commodity follow the same rule, under the keys TYPE, STATUS,
		// CLASS and COMMODITY.
		if(typeList != null && typeList.size() != 0){
			//콤보에서 모두 구분을 위해 초기데이터를 하나 추가한다.
			CommonComboDataDomain commonComboDataDomain = new CommonComboDataDomain();
			typeList.add(0, commonComboDataDomain);
			result.put("TYPE",typeList);
		}
		
		//Container FullEmpty
		ArrayList statusList = this.commonComboDataDao.getListFullEmpty(param);
		if(statusList != null && statusList.size() != 0){
			//콤보에서 모두 구분을 위해 초기데이터를 하나 추가한다.
			CommonComboDataDomain commonComboDataDomain = new CommonComboDataDomain();
			statusList.add(0, commonComboDataDomain);
			result.put("STATUS",statusList);
		}
		
		//Container Class
		ArrayList classList = this.commonComboDataDao.getListClass(param);
		if(classList != null && classList.size() != 0){
			//콤보에서 모두 구분을 위해 초기데이터를 하나 추가한다.
			CommonComboDataDomain commonComboDataDomain = new CommonComboDataDomain();
			classList.add(0, commonComboDataDomain);
			result.put("CLASS",classList);
		}
		
		//Container Commodity
		ArrayList commList = this.commonComboDataDao.getListCommodity(param);
		if(commList != null && commList.size() != 0){
			//콤보에서 모두 구분을 위해 초기데이터를 하나 추가한다.
			CommonComboDataDomain commonComboDataDomain = new CommonComboDataDomain();
			commList.add(0, commonComboDataDomain);
			result.put("COMMODITY",commList);
		}
		
		// Never null. The map is empty when all five lists came back null or empty.
		return result;
	}
	
	/**
	 * [Container Find] 검색 항목(searchItem)별로 컨테이너 리스트를 구성한다.
	 */
	public ArrayList getContainerInfo(HashMap param) throws DataAccessException{
		// A null or empty map returns null, while an unrecognised searchItem returns an empty
		// list, so callers must handle both.
		if(param == null || param.size() == 0){
			return null;
		}
		
		//전송된 아이템을 받는다.
		ArrayList result = new ArrayList();
		// String.valueOf turns a missing searchItem into the text "null", which matches no branch
		// and so yields the empty list.
		String searchItem = String.valueOf(param.get("searchItem"));
		
		//검색 테이블별로 구분
		if("Yard".equals(searchItem)){
			//Yard 조회
			result = this.getContainerInfoInYard(param);
		}else if("TmlOut".equals(searchItem)){
			//Terminal Out 조회
			result = this.getContainerInfoTmlOut(param);
		}else if("Gate".equals(searchItem)){
			//Gate In 조회
			result = this.getContainerInfoGate(param);
		}else if("Ship".equals(searchItem)){
			// Ship and Cll each run a single source, like Yard, TmlOut and Gate.
			result = this.getContainerInfoShip(param);
		}else if("Cll".equals(searchItem)){
			result = this.getContainerInfoCll(param);
		}else if("All".equals(searchItem)){
			// All appends yard rows first, then terminal-out rows; gate, ship and CLL are not
			// searched. Both calls share param, so the sizeInYard entry stays in the map during
			// the second call.
			ArrayList resultInYard = this.getContainerInfoInYard(param);
			if(resultInYard != null && resultInYard.size() != 0){
				result.addAll(resultInYard);
			}
			
			ArrayList resultTmlOut = this.getContainerInfoTmlOut(param);
			if(resultTmlOut != null && resultTmlOut.size() != 0){
				result.addAll(resultTmlOut);
			}
		}
		return result;
	}
	
	/**
	 * [Container Find] Yard에 있는 컨테이너 정보를 담는다.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getContainerInfoInYard(HashMap param)throws DataAccessException{
		// The size entry must be an Object[]; any other type throws ClassCastException here. Null
		// or an empty array skips size filtering.
		Object[] selSize = (Object[]) param.get("size");
		if(selSize != null && selSize.length != 0){
			String[] sizeSqlInYard = new String[selSize.length];
			for(int i = 0 ; i < selSize.length ; i++){
				String sizeVal = String.valueOf(selSize[i]);
				// Each selected code fills the predicate at the same index. A code other than 2,
				// 4, 40HC or 9 leaves that slot null. For example, {"2","X"} gives
				// {INYARD_SIZE_QUERY_2, null}.
				if("2".equals(sizeVal)){
					sizeSqlInYard[i] = INYARD_SIZE_QUERY_2;
				}else if("4".equals(sizeVal)){
					sizeSqlInYard[i] = INYARD_SIZE_QUERY_4;
				}else if("40HC".equals(sizeVal)){
					sizeSqlInYard[i] = INYARD_SIZE_QUERY_40HC;
				}else if("9".equals(sizeVal)){
					sizeSqlInYard[i] = INYARD_SIZE_QUERY_9;
				}
			}
			// The statement reads the predicates from this key. When no sizes are selected the key
			// is not written, so a value left in the same map by an earlier call remains.
			param.put("sizeInYard", sizeSqlInYard);
		}
		// Runs the named statement with the whole map as its parameters and casts the returned
		// list to ArrayList.
		return (ArrayList) this.commonDao.getListData(param, "ContainerFind.selectListInYardCont");
	}
	
	/**
	 * [Container Find] Terminal Out정보를 조회한다.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getContainerInfoTmlOut(HashMap param)throws DataAccessException{
		// Same size handling as the yard path, using the TMLOUT predicates and the key sizeTmlOut.
		Object[] selSize = (Object[]) param.get("size");
		if(selSize != null && selSize.length != 0){
			String[] sizeSqlTmlOut = new String[selSize.length];
			for(int i = 0 ; i < selSize.length ; i++){
				String sizeVal = String.valueOf(selSize[i]);
				if("2".equals(sizeVal)){
					sizeSqlTmlOut[i] = TMLOUT_SIZE_QUERY_2;
				}else if("4".equals(sizeVal)){
					sizeSqlTmlOut[i] = TMLOUT_SIZE_QUERY_4;
				}else if("40HC".equals(sizeVal)){
					sizeSqlTmlOut[i] = TMLOUT_SIZE_QUERY_40HC;
				}else if("9".equals(sizeVal)){
					sizeSqlTmlOut[i] = TMLOUT_SIZE_QUERY_9;
				}
			}
			param.put("sizeTmlOut", sizeSqlTmlOut);
		}
		return (ArrayList) this.commonDao.getListData(param, "ContainerFind.selectListTermialOutCont");
	}
	
	/**
	 * [Container Find] Gate In정보를 조회한다.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getContainerInfoGate(HashMap param)throws DataAccessException{
		// Same size handling, using the GATE predicates under the key sizeGate.
		Object[] selSize = (Object[]) param.get("size");
		if(selSize != null && selSize.length != 0){
			String[] sizeSqlGate = new String[selSize.length];
			for(int i = 0 ; i < selSize.length ; i++){
				String sizeVal = String.valueOf(selSize[i]);
				if("2".equals(sizeVal)){
					sizeSqlGate[i] = GATE_SIZE_QUERY_2;
				}else if("4".equals(sizeVal)){
					sizeSqlGate[i] = GATE_SIZE_QUERY_4;
				}else if("40HC".equals(sizeVal)){
					sizeSqlGate[i] = GATE_SIZE_QUERY_40HC;
				}else if("9".equals(sizeVal)){
					sizeSqlGate[i] = GATE_SIZE_QUERY_9;
				}
			}
			param.put("sizeGate", sizeSqlGate);
		}
		// The gate search runs the statement named for pre-advice containers.
		return (ArrayList) this.commonDao.getListData(param, "ContainerFind.selectListPreAdviceCont");
	}
	
	/**
	 * [Container Find] 본선정보쪽을 조회한다.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getContainerInfoShip(HashMap param)throws DataAccessException{
		// Same size handling, using the SHIP predicates under the key sizeShip.
		Object[] selSize = (Object[]) param.get("size");
		if(selSize != null && selSize.length != 0){
			String[] sizeSqlShip = new String[selSize.length];
			for(int i = 0 ; i < selSize.length ; i++){
				String sizeVal = String.valueOf(selSize[i]);
				if("2".equals(sizeVal)){
					sizeSqlShip[i] = SHIP_SIZE_QUERY_2;
				}else if("4".equals(sizeVal)){
					sizeSqlShip[i] = SHIP_SIZE_QUERY_4;
				}else if("40HC".equals(sizeVal)){
					sizeSqlShip[i] = SHIP_SIZE_QUERY_40HC;
				}else if("9".equals(sizeVal)){
					sizeSqlShip[i] = SHIP_SIZE_QUERY_9;
				}
			}
			param.put("sizeShip", sizeSqlShip);
		}
		return (ArrayList) this.commonDao.getListData(param, "ContainerFind.selectListBaplie");
	}
	
	/**
	 * [Container Find]터미널에서 본선 예정된 컨테이너 정보를 조회한다.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getContainerInfoCll(HashMap param)throws DataAccessException{
		// Same size handling, using the CLL predicates under the key sizeCll.
		Object[] selSize = (Object[]) param.get("size");
		if(selSize != null && selSize.length != 0){
			String[] sizeSqlCll = new String[selSize.length];
			for(int i = 0 ; i < selSize.length ; i++){
				String sizeVal = String.valueOf(selSize[i]);
				if("2".equals(sizeVal)){
					sizeSqlCll[i] = CLL_SIZE_QUERY_2;
				}else if("4".equals(sizeVal)){
					sizeSqlCll[i] = CLL_SIZE_QUERY_4;
				}else if("40HC".equals(sizeVal)){
					sizeSqlCll[i] = CLL_SIZE_QUERY_40HC;
				}else if("9".equals(sizeVal)){
					sizeSqlCll[i] = CLL_SIZE_QUERY_9;
				}
			}
			param.put("sizeCll", sizeSqlCll);
		}
		// Runs the CLL statement with the same map, which still carries any size keys set by
		// earlier calls on it.
		return (ArrayList) this.commonDao.getListData(param, "ContainerFind.selectListCll");
	}
	
}
