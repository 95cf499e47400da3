/*
 * Turns spreadsheet cargo rows for one voyage into forecast records and sends them to the server
 * in a fixed order, all driven by insertToDatabase. It first splits the voyage string and creates
 * the header record, which gives the key every later record carries, and then inserts the booking
 * header with the distinct pod and operator lists. Next it moves empty special quantities out of
 * the general rows into a parallel empty list, and it stops if any size code could not be placed.
 * Otherwise it writes a full row and an empty row for each general row and size, merges special
 * rows that share a key, and sends the specials grouped by kind. The general and special lists are
 * changed in place as these steps run.
 */
package com.evratia.client.cbf.file.convert.excel.db;

import com.evratia.client.cbf.file.convert.excel.ICbfImportProgress;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialAwkInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialBnInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialDgInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialDmInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialHgInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialHiInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialRfInformation;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance serves one voyage string and one pair of row lists, and the key and voyage fields
 * set in the first step are read by every later step.
 */
public class CbfImportMapper{
	/**
	 * One row per pod and operator, with counts per size; correctGeneralQtyForEmpty lowers these
	 * counts by the empty special quantities.
	 */
	protected ArrayList<CbfGeneralInformation> generalList;
	/**
	 * Rows are removed here both when empty quantities are moved and when duplicate keys are
	 * merged, and only what remains is sent as special cargo.
	 */
	protected ArrayList<CbfSpecialInformation> specialList;
	/**
	 * Same length and order as generalList, so index j in one list refers to the same pod and
	 * operator as index j in the other.
	 */
	protected ArrayList<CbfGeneralInformation> emptyList;
	/**
	 * Empty special rows whose size code matched no known size; any entry here makes
	 * insertToDatabase return false before the general rows are written.
	 */
	protected ArrayList<CbfSpecialInformation> errorList = new ArrayList<CbfSpecialInformation>();
	/**
	 * Used as the operator code when the operator is empty, and as the DG remark when the remark
	 * is empty.
	 */
	private static final String CBF_TP_OTHERS = "X";
	
	/**
	 * insertGeneralInformation writes two rows for each type index, and
	 * cbfGeneralInformationMapping only fills indexes 0 to 3.
	 */
	public static final int COUNT_NORMAL_TYPE = 4;//special type을 제외한 나머지 type의 수(현재 normal type은 20, 40, hc, 45)
	
	//insert db 용
	private String voyageDescription;
	private String bookingForecastNumber;
	/**
	 * These voyage fields stay null until createVoyageInformation has split the voyage string.
	 */
	private String vesselCode;
	private String voyage;
	private String direction;
	private String port;
	private String laneCode;
	/**
	 * Returned by InsertCbf in createVoyageInformation; the booking header, the volume rows and
	 * every special row carry it.
	 */
	private String cbfInfoKey;
	/**
	 * Optional; while it is null, setProgressMessage drops the messages.
	 */
	private ICbfImportProgress cbfImportProgess;
	
	/**
	 * Holds the full and empty values for one general row at one size, all as strings, so
	 * insertGeneralInformation can copy them into its map.
	 */
	protected class MapStructure {
		private String cntrQty;
		private String oprCd;
		private String podCd;
		private String cntrSzCd;
		private String fullMtyCd;
		private String cgoTpCd;
		private String emptyCntrQty;
		private String weightGroup;
		private String totalWeight;
		private String emptyWeight;
		
		public String getCntrQty() {
			return cntrQty;
		}
		public void setCntrQty(String cntrQty) {
			this.cntrQty = cntrQty;
		}
		public String getOprCd() {
			return oprCd;
		}
		public void setOprCd(String oprCd) {
			this.oprCd = oprCd;
		}
		public String getPodCd() {
			return podCd;
		}
		public void setPodCd(String podCd) {
			this.podCd = podCd;
		}
		public String getCntrSzCd() {
			return cntrSzCd;
		}
		public void setCntrSzCd(String cntrSzCd) {
			this.cntrSzCd = cntrSzCd;
		}
		public String getFullMtyCd() {
			return fullMtyCd;
		}
		public void setFullMtyCd(String fullMtyCd) {
			this.fullMtyCd = fullMtyCd;
		}
		public String getCgoTpCd() {
			return cgoTpCd;
		}
		public void setCgoTpCd(String cgoTpCd) {
			this.cgoTpCd = cgoTpCd;
		}
		public String getEmptyCntrQty() {
			return emptyCntrQty;
		}
		
		public void setEmptyCntrQty(String emptyCntrQty) {
			this.emptyCntrQty = emptyCntrQty;
		}
		public String getWeightGroup() {
			return weightGroup;
		}
		public void setWeightGroup(String weightGroup) {
			this.weightGroup = weightGroup;
		}
		public String getTotalWeight() {
			return totalWeight;
		}
		public void setTotalWeight(String totalWeight) {
			this.totalWeight = totalWeight;
		}
		
		public String getEmptyWeight() {
			return emptyWeight;
		}
		public void setEmptyWeight(String emptyWeight) {
			this.emptyWeight = emptyWeight;
		}
		
	}
	
	/**
	 * Keeps the caller's lists by reference, so the caller sees the quantity changes and removals
	 * the import makes.
	 */
	public CbfImportMapper(ArrayList<CbfGeneralInformation> generalList, ArrayList<CbfSpecialInformation> specialList, String voyageDescription){
		this.generalList = generalList;
		this.specialList = specialList;
		this.voyageDescription = voyageDescription;
		// Built here from generalList as it is at construction, which keeps the index alignment
		// only while rows are not added to or removed from generalList afterwards.
		makeEmptyList();
	}
	
	/**
	 * Creates one row per general row, in the same order, copying only the operator and pod; every
	 * other field keeps the value a new CbfGeneralInformation starts with.
	 */
	private void makeEmptyList(){
		emptyList = new ArrayList<CbfGeneralInformation>();
		
		for (int i = 0; i < generalList.size(); i++) {
			CbfGeneralInformation cbfInfo = new CbfGeneralInformation();
			cbfInfo.setOperator(generalList.get(i).getOperator());
			cbfInfo.setPod(generalList.get(i).getPod());
			emptyList.add(cbfInfo);
		}
	}
	
	/**
	 * @category DB연동 CBF입력
	 */
	public boolean insertToDatabase(){
		boolean result = false;
		
		// Must run first, because it sets cbfInfoKey and the voyage fields that every later step
		// reads; if a voyage field is empty, nothing is written.
		result = createVoyageInformation();
		if (result==false) return result;

		// 입력된 booking information을 입력한다.
		setProgressMessage("Insert CBF Information...", 10);
		insertBookingInformation();
		
		// empty 특수화물의 수량을 general 수량에서 빼서 empty 수량으로 옮긴다.
		setProgressMessage("Calculate empty container qty...", 20);
		// Has to run before insertGeneralInformation, since the empty quantities it moves into
		// emptyList are written there as the empty rows.
		correctGeneralQtyForEmpty();
		
		// The voyage header and the booking header have already been sent at this point, and
		// returning false does not undo them.
		if(errorList.size() > 0){
			return false;
		}
		
		// general information을 입력한다. 
		setProgressMessage("Insert general cargo information...", 30);
		insertGeneralInformation();
		
		// Primary key constraint를 막기 위해 Pod, opr, size, weightGroup이 같은 건들을 합해 버린다.
		setProgressMessage("Checking special cargo constraint...", 70);
		// Runs after the empty rows are removed, so only the remaining special rows are merged.
		checkPrimaryKeyConstraint();
		
		// special information을 입력한다.
		setProgressMessage("Insert special cargo information...", 80);
		insertSpecialInformation();
		
		setProgressMessage("Insert work completed...", 100);
		
		return true;
	}
	
	/**
	 * 화면에 진행과정 메시지 출력
	 * @param msg
	 * @param percentage
	 */
	protected void setProgressMessage(String msg, int percentage){
		// The percentage is passed through unchanged; insertToDatabase sends 10, 20, 30, 70, 80
		// and 100 in that order.
		if(cbfImportProgess != null) cbfImportProgess.progessDisplay(msg, percentage);
	}

	/**
	 * 특수화물을 입력 할 때 같은 primary key를 가지는 Pod/Opr/Size를 가진
	 * 화물정보가 있을 경우 합쳐 주는 부분
	 */
	protected void checkPrimaryKeyConstraint(){
		
		// Two rows match on pod, operator, type-size code and weight group, plus the IMO class, UN
		// number and remark for DG rows, the five over-dimensions for AWK rows, or the handling
		// instruction for HI rows.
		int size = specialList.size();
		
		boolean isFound;
		
		// Walks from the end and folds each row into the nearest earlier match, so removing index
		// i leaves the indexes below it, which are still to be visited, unchanged.
		for (int i = (size - 1); i >= 0; i--) {
			
			CbfSpecialInformation cbfInfo = specialList.get(i);
			
			String pod = cbfInfo.getPod();
			String opr = cbfInfo.getOperator();
			String tpsz = cbfInfo.getTpszCode();
			String wg = cbfInfo.getWeightGroup();
			
			for (int j = (i - 1); j >= 0; j--) {
				
				CbfSpecialInformation cbfInfo1 = specialList.get(j);
				
				// Matches only when the earlier row is an instance of the current row's class, so
				// rows of different kinds are never merged even when their other keys are equal.
				if (cbfInfo.getClass().isInstance(cbfInfo1)) {
					
					String pod1 = cbfInfo1.getPod();
					String opr1 = cbfInfo1.getOperator();
					String tpsz1 = cbfInfo1.getTpszCode();
					String wg1 = cbfInfo1.getWeightGroup();
					
					isFound = false;
					
					if (cbfInfo instanceof CbfSpecialDgInformation) {
						
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
						
						String imo = ((CbfSpecialDgInformation)cbfInfo).getImoClass();
						String unno = ((CbfSpecialDgInformation)cbfInfo).getUnNumber();
						String coloaded = ((CbfSpecialDgInformation)cbfInfo).getRemark();
						
						String imo1 = ((CbfSpecialDgInformation)cbfInfo1).getImoClass();
						String unno1 = ((CbfSpecialDgInformation)cbfInfo1).getUnNumber();
						String coloaded1 = ((CbfSpecialDgInformation)cbfInfo1).getRemark();
						
						isFound = isFound && imo.equals(imo1) && unno.equals(unno1) & coloaded.equals(coloaded1);
					} else if (cbfInfo instanceof CbfSpecialAwkInformation) {
						
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
						
						String aol = ((CbfSpecialAwkInformation)cbfInfo).getAfterOverLength();
						String fol = ((CbfSpecialAwkInformation)cbfInfo).getFowardOverLength();
						String oh = ((CbfSpecialAwkInformation)cbfInfo).getOverHeight();
						String pol = ((CbfSpecialAwkInformation)cbfInfo).getPortOverLength();
						String sol = ((CbfSpecialAwkInformation)cbfInfo).getStbdOverLength();
						
						String aol1 = ((CbfSpecialAwkInformation)cbfInfo1).getAfterOverLength();
						String fol1 = ((CbfSpecialAwkInformation)cbfInfo1).getFowardOverLength();
						String oh1 = ((CbfSpecialAwkInformation)cbfInfo1).getOverHeight();
						String pol1 = ((CbfSpecialAwkInformation)cbfInfo1).getPortOverLength();
						String sol1 = ((CbfSpecialAwkInformation)cbfInfo1).getStbdOverLength();
						
						isFound = isFound && aol.equals(aol1) && fol.equals(fol1); 
						isFound = isFound && oh.equals(oh1) && pol.equals(pol1);
						isFound = isFound && sol.equals(sol1);
					} else if (cbfInfo instanceof CbfSpecialHiInformation) {
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
						
						String hi = ((CbfSpecialHiInformation)cbfInfo).getHandlingInstruction();
						String hi1 = ((CbfSpecialHiInformation)cbfInfo1).getHandlingInstruction();
						
						isFound = isFound && hi.equals(hi1);
					} else {
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
					}
					
					// Counts and all four size weights are added into the earlier row; for
					// example, counts 2 and 3 with 20-foot weights 10.5 and 4.5 leave one row with
					// count 5 and weight 15.0.
					if (isFound) {
						int count = cbfInfo.getCargoCount();
						int count1 = cbfInfo1.getCargoCount();
						cbfInfo1.setCargoCount(count+count1);
						
						float weight = cbfInfo.getContainer20Weight();
						float weight1 = cbfInfo1.getContainer20Weight();
						cbfInfo1.setContainer20Weight(weight+weight1);
						
						weight = cbfInfo.getContainer40Weight();
						weight1 = cbfInfo1.getContainer40Weight();
						cbfInfo1.setContainer40Weight(weight+weight1);
						
						weight = cbfInfo.getContainer45Weight();
						weight1 = cbfInfo1.getContainer45Weight();
						cbfInfo1.setContainer45Weight(weight+weight1);
						
						weight = cbfInfo.getContainerHCWeight();
						weight1 = cbfInfo1.getContainerHCWeight();
						cbfInfo1.setContainerHCWeight(weight+weight1);
						
						// 합쳐지는 두 건의 remark를 합쳐 준다.
						String remark = cbfInfo.getRemark();
						String remark1 = cbfInfo1.getRemark();
						String newRemark;
						
						// Example: remark1 "A" and remark "" give "A, ", which is trimmed to "A,"
						// and then the trailing comma is stripped to leave "A". An empty remark1
						// takes remark unchanged, and so does a DG row, whose remark is part of
						// its key and so already equal.
						if ("".equals(remark1) || cbfInfo instanceof CbfSpecialDgInformation) newRemark = remark;
						else newRemark = remark1 + ", " + remark;
						
						// newRemark의 앞, 뒤로 불필요한 공백이 들어가는 것을 방지한다.
						newRemark = newRemark.trim();
						
						// The empty check comes first so that length minus one is never negative,
						// and only one trailing comma is removed.
						if ("".equals(newRemark)==false && ",".equals(newRemark.substring(newRemark.length()-1))) {
							newRemark = newRemark.substring(0, newRemark.length()-1);
						}
						
						cbfInfo1.setRemark(newRemark);
						// After the merge the row is removed and the inner loop stops, so each row
						// folds into at most one earlier row.
						specialList.remove(i);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * @category db에 기본 정보를 입력한다.
	 */
	protected void insertBookingInformation(){
		// Carries the voyage fields, the key and the distinct pod and operator lists in one
		// request.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("bkgFcastNo"	, cbfInfoKey);
		map.put("vslCd"			, vesselCode);
		map.put("skdVoyNo"		, voyage);
		map.put("skdDirCd"		, direction);
		map.put("polCd"			, port);
		map.put("laneCd"		, laneCode);
		map.put("sysUser"		, Activator.getUSER());
		
		// The pods come only from general rows, while the operators come from general rows and
		// then special rows.
		ArrayList<String> podList = getPodList();
		ArrayList<String> oprList = getOprList();
		
		map.put("podCd",podList);
		map.put("operCd", oprList);
		
		// The list is already in the map by reference, so replacing the first single-space
		// operator with "X" here still changes the list that InsertFcastNormal receives.
		int index = oprList.indexOf(" ");
		if(index != -1) {
			oprList.set(index, CBF_TP_OTHERS);
		}
		
		CbfManagerServer.getInstance().InsertFcastNormal(map);
	}
	
	/**
	 * @category db에 CBF input qty에 empty qty를 계산한다.
	 */
	protected void correctGeneralQtyForEmpty(){
		// Walks backwards because matched rows are removed from specialList during the walk.
		for (int i = specialList.size() - 1; i >= 0; i--) {
			if (specialList.get(i).isEmpty()) {
				String sPod = specialList.get(i).getPod();
				String sOpr = specialList.get(i).getOperator();
				
				for (int j = 0; j < generalList.size(); j++) {
					String gPod = generalList.get(j).getPod();
					String gOpr = generalList.get(j).getOperator();
					
					// Only the first general row with the same pod and operator is used; if none
					// matches, the empty row stays in specialList and is sent later as special
					// cargo.
					if (sPod.equals(gPod) && sOpr.equals(gOpr)) {
						int sQty = specialList.get(i).getCargoCount();
						// The size is the type-size code without its first character, so a code
						// such as "D4" gives "4".
						String size = specialList.get(i).getTpszCode().substring(1);
						// The row is removed before the size is checked, so a row that lands in
						// errorList is also gone from specialList.
						CbfSpecialInformation emptyInfo = specialList.remove(i);
						
						// With a general 20-foot count of 10 and an empty special count of 3, the
						// general row is left with 7 and the matching empty row gains 3.
						if ("2".equals(size)) {
							int gQty = generalList.get(j).getCountOf20feetCargo();
							generalList.get(j).setCountOf20feetCargo(gQty - sQty);
							int eQty = emptyList.get(j).getCountOf20feetCargo();
							emptyList.get(j).setCountOf20feetCargo(eQty + sQty);
							break;
						} else if ("4".equals(size)) {
							int gQty = generalList.get(j).getCountOf40feetCargo();
							generalList.get(j).setCountOf40feetCargo(gQty - sQty);
							int eQty = emptyList.get(j).getCountOf40feetCargo();
							emptyList.get(j).setCountOf40feetCargo(eQty + sQty);
							break;
						} else if ("L".equals(size) || "7".equals(size)) {
							int gQty = generalList.get(j).getCountOf45feetCargo();
							generalList.get(j).setCountOf45feetCargo(gQty - sQty);
							int eQty = emptyList.get(j).getCountOf45feetCargo();
							emptyList.get(j).setCountOf45feetCargo(eQty + sQty);
							break;
						} else if ("H".equals(size) || "5".equals(size) || "3".equals(size)) {
							int gQty = generalList.get(j).getCountOfHiCubicCargo();
							generalList.get(j).setCountOfHiCubicCargo(gQty - sQty);
							int eQty = emptyList.get(j).getCountOfHiCubicCargo();
							emptyList.get(j).setCountOfHiCubicCargo(eQty + sQty);
							break;
						} else {
							errorList.add(emptyInfo);
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * @category 엑셀에서조회된 Special Cargo를 DB에 입력한다.
	 */
	protected void insertSpecialInformation(){
		// Every row built below shares the key and user held in this map.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("dvnCd"		    , "U");
		map.put("laneCd"     	, laneCode);
		map.put("bkgFcastNo"	, cbfInfoKey);
		map.put("sysUser"		, Activator.getUSER());

		List<CbfReeferListDomain> reeferList = new ArrayList<CbfReeferListDomain>();
		// Each of these calls receives the same map, and all seven run before any special row is
		// built.
		CbfManagerServer.getInstance().CbfReefer(map);
		List<CbfDgListDomain> dgList = new ArrayList<CbfDgListDomain>();
		CbfManagerServer.getInstance().CbfDg(map);
		List<CbfAwkListDomain> awkList = new ArrayList<CbfAwkListDomain>();
		CbfManagerServer.getInstance().CbfAwk(map);
		List<CbfNormalListDomain> bnList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfBn(map);
		List<CbfNormalListDomain> dmList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfDm(map);
		List<CbfNormalListDomain> hgList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfHg(map);
		List<CbfNormalListDomain> hiList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfHi(map);
		
		// The casts decide which overload runs: RF, DG and AWK rows reach their own mappers, while
		// BN, DM, HG and HI rows are passed as CbfSpecialInformation and go to the normal mapper.
		for (int i = 0; i < specialList.size(); i++) {
			if (specialList.get(i) instanceof CbfSpecialRfInformation) {
				// reefer
				cbfSpecialInformationMapping(map, (CbfSpecialRfInformation)specialList.get(i), reeferList);
			} else if (specialList.get(i) instanceof CbfSpecialDgInformation) {
				//dangerous
				cbfSpecialInformationMapping(map, (CbfSpecialDgInformation)specialList.get(i), dgList);
			} else if (specialList.get(i) instanceof CbfSpecialAwkInformation) {
				//awk
				cbfSpecialInformationMapping(map, (CbfSpecialAwkInformation)specialList.get(i), awkList);
			} else if (specialList.get(i) instanceof CbfSpecialBnInformation) {
				//bn
				cbfSpecialInformationMapping(map, specialList.get(i), bnList);
			} else if (specialList.get(i) instanceof CbfSpecialDmInformation) {
				//dm
				cbfSpecialInformationMapping(map, specialList.get(i), dmList);
			} else if (specialList.get(i) instanceof CbfSpecialHgInformation) {
				//hg
				cbfSpecialInformationMapping(map, specialList.get(i), hgList);
			} else if (specialList.get(i) instanceof CbfSpecialHiInformation) {
				//hi
				cbfSpecialInformationMapping(map, specialList.get(i), hiList);
			} else {
				// A row of any other class is only printed to standard output and is not added to
				// any list.
				System.out.println(i + "\u8e30\ub349\u338f : " + specialList.get(i).getClass().getName()+", pod : "+specialList.get(i).getPod() + ", opr : " + specialList.get(i).getOperator());
			}
		}
		
		// All seven lists are sent, each with its kind code, including lists that are empty.
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(reeferList, "RF");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(dgList, "DG");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(awkList, "AWK");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(bnList, "BN");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(dmList, "DM");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(hgList, "HG");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(hiList, "HI");
	}

	/**
	 * Used for the BN, DM, HG and HI rows; the map argument is not read here.
	 */
	private void cbfSpecialInformationMapping(HashMap<String, Object> map, CbfSpecialInformation cbfSpecialInformation, List<CbfNormalListDomain> normalList){
		CbfNormalListDomain normal = new CbfNormalListDomain();
		
		normal.setBkgFcastNo(cbfInfoKey);
		normal.setPodCd(cbfSpecialInformation.getPod());
		normal.setOprCd(cbfSpecialInformation.getOperator());
		// The container type is always "N", whatever the first character of the type-size code is.
		normal.setCntrTpCd("N");
		normal.setCntrSzCd(cbfSpecialInformation.getTpszCode().substring(1));
		normal.setCntrQty(cbfSpecialInformation.getCargoCount()+"");
		normal.setHndlInstrCd(cbfSpecialInformation.getHandlingInstruction());
		normal.setFcastRmk(cbfSpecialInformation.getRemark());
		normal.setSysUser(Activator.getUSER());
		normal.setCntrWgt(getContainerWeight(cbfSpecialInformation));
		normal.setWgtGrpCd(cbfSpecialInformation.getWeightGroup());
		// Only HI rows get a cargo type code here; the BN, DM and HG rows leave it unset.
		if(cbfSpecialInformation instanceof CbfSpecialHiInformation){
			normal.setCgoTpCd("N");
		}
		
		normalList.add(normal);
	}
	
	/**
	 * Sends the over-dimension values as the strings that were read, and uses "0" when a value is
	 * null or empty.
	 */
	private void cbfSpecialInformationMapping(HashMap<String, Object> map, CbfSpecialAwkInformation cbfSpecialAwkInformation, List<CbfAwkListDomain> awkList){
		CbfAwkListDomain awk = new CbfAwkListDomain();
		
		awk.setBkgFcastNo(cbfInfoKey);
		awk.setPodCd(cbfSpecialAwkInformation.getPod());
		awk.setOprCd(cbfSpecialAwkInformation.getOperator());
		awk.setCntrTpCd(cbfSpecialAwkInformation.getTpszCode().substring(0,1));
		awk.setCntrSzCd(cbfSpecialAwkInformation.getTpszCode().substring(1));
		
		if(NullChecker.isNullOrEmpty(cbfSpecialAwkInformation.getAfterOverLength())){
			awk.setOvrAftLen("0");
		}else{
			awk.setOvrAftLen(cbfSpecialAwkInformation.getAfterOverLength());
		}
		
		if(NullChecker.isNullOrEmpty(cbfSpecialAwkInformation.getFowardOverLength())){
			awk.setOvrFrLen("0");
		}else{
			awk.setOvrFrLen(cbfSpecialAwkInformation.getFowardOverLength());
		}
		
		if(NullChecker.isNullOrEmpty(cbfSpecialAwkInformation.getOverHeight())){
			awk.setOvrHgt("0");
		}else{
			awk.setOvrHgt(cbfSpecialAwkInformation.getOverHeight());	
		}
	
		if(NullChecker.isNullOrEmpty(cbfSpecialAwkInformation.getPortOverLength())){
			awk.setOvrPortLen("0");
		}else{
			awk.setOvrPortLen(cbfSpecialAwkInformation.getPortOverLength());
		}
		
		if(NullChecker.isNullOrEmpty(cbfSpecialAwkInformation.getStbdOverLength())){
			awk.setOvrStbdLen("0");
		}else{
			awk.setOvrStbdLen(cbfSpecialAwkInformation.getStbdOverLength());
		}
		
		// The used quantity always starts at "0", and the forecast quantity is the merged cargo
		// count.
		awk.setCntrUsdQty("0");
		awk.setCntrQty(cbfSpecialAwkInformation.getCargoCount()+"");
		awk.setFcastRmk(cbfSpecialAwkInformation.getRemark());
		awk.setSysUser(Activator.getUSER());
		awk.setCntrWgt(getContainerWeight(cbfSpecialAwkInformation));
		awk.setWgtGrpCd(cbfSpecialAwkInformation.getWeightGroup());
		
		// DG takes priority over empty, so an AWK row that is both empty and includes DG is sent
		// as "DG".
		if(cbfSpecialAwkInformation.isIncludedDg()){
			awk.setCgoTpCd("DG");
		}else if(cbfSpecialAwkInformation.isEmpty()){
			awk.setCgoTpCd("EM");
		}else{
			awk.setCgoTpCd("AK");
		}
		
		awkList.add(awk);
	}
	
	/**
	 * The type and size come from the first character and the rest of the type-size code; for
	 * example, "D2" gives type "D" and size "2".
	 */
	private void cbfSpecialInformationMapping(HashMap<String, Object> map, CbfSpecialDgInformation cbfSpecialDgInformation, List<CbfDgListDomain> dgList){
		CbfDgListDomain dg = new CbfDgListDomain();
		
		dg.setBkgFcastNo(cbfInfoKey);
		dg.setPodCd(cbfSpecialDgInformation.getPod());
		dg.setOprCd(cbfSpecialDgInformation.getOperator());
		dg.setCntrTpCd(cbfSpecialDgInformation.getTpszCode().substring(0,1));
		dg.setCntrSzCd(cbfSpecialDgInformation.getTpszCode().substring(1));
		dg.setImdgNo(cbfSpecialDgInformation.getImoClass());
		dg.setUnNo(cbfSpecialDgInformation.getUnNumber());
		dg.setMpFlg(cbfSpecialDgInformation.getApplyMP());
		dg.setCntrQty(cbfSpecialDgInformation.getCargoCount()+"");
		
		// An empty or null remark is sent as "X".
		if(NullChecker.isNullOrEmpty(cbfSpecialDgInformation.getRemark())){
			dg.setFcastRmk(CBF_TP_OTHERS);
		}else{
			dg.setFcastRmk(cbfSpecialDgInformation.getRemark());
		}
		
		dg.setSysUser(Activator.getUSER());
		dg.setCntrWgt(getContainerWeight(cbfSpecialDgInformation));
		dg.setWgtGrpCd(cbfSpecialDgInformation.getWeightGroup());
		
		dgList.add(dg);
	}
	
	/**
	 * The container size is set, but the type letter from the type-size code is not.
	 */
	private void cbfSpecialInformationMapping(HashMap<String, Object> map, CbfSpecialRfInformation cbfRfSpecialInformation, List<CbfReeferListDomain> reeferList){
		CbfReeferListDomain reefer = new CbfReeferListDomain();
		
		reefer.setBkgFcastNo(cbfInfoKey);
		reefer.setPodCd(cbfRfSpecialInformation.getPod());
		reefer.setOprCd(cbfRfSpecialInformation.getOperator());
		reefer.setCntrSzCd(cbfRfSpecialInformation.getTpszCode().substring(1));
		reefer.setTempVal(cbfRfSpecialInformation.getTemperature());
		reefer.setCntrQty(cbfRfSpecialInformation.getCargoCount()+"");
		reefer.setFcastRmk(cbfRfSpecialInformation.getRemark());
		reefer.setSysUser(Activator.getUSER());
		reefer.setCntrWgt(getContainerWeight(cbfRfSpecialInformation));
		reefer.setWgtGrpCd(cbfRfSpecialInformation.getWeightGroup());
		
		// As for AWK rows, a row that includes DG is sent as "DG" before the empty check is made,
		// and "RF" is the default.
		if(cbfRfSpecialInformation.isIncludedDg()){
			reefer.setCgoTpCd("DG");
		}else if(cbfRfSpecialInformation.isEmpty()){
			reefer.setCgoTpCd("EM");
		}else{
			reefer.setCgoTpCd("RF");
		}
		
		reeferList.add(reefer);
	}
	
	/**
	 * Picks one of the four weights by the size code: "2" gives the 20-foot weight, "4" the
	 * 40-foot weight, "H" the high-cube weight, and any other code, including "L", "5" or "3", the
	 * 45-foot weight, returned as the float's string form.
	 */
	private String getContainerWeight(CbfInformation cbfInformation){
		String size = cbfInformation.getTpszCode().substring(1);
		if ("2".equals(size)) {
			return cbfInformation.getContainer20Weight()+"";
		} else if ("4".equals(size)) {
			return cbfInformation.getContainer40Weight()+"";
		} else if ("H".equals(size)) {
			return cbfInformation.getContainerHCWeight()+"";
		} else return cbfInformation.getContainer45Weight()+"";
	}
	
	/**
	 * @category 엑셀에서조회된 General Cargo를 DB에 입력한다.
	 */
	protected void insertGeneralInformation(){
		// Sends every volume row in a single CbfVolumeList call, so three general rows give 3 × 4
		// × 2 = 24 maps.
		HashMap<String, Object> map = new HashMap<String, Object>();
		MapStructure mapInfo;
		
		map.put("dvnCd"		    , "U");
		map.put("laneCd"     	, laneCode);
		map.put("bkgFcastNo"	, cbfInfoKey);
		map.put("sysUser"		, Activator.getUSER());
		
		List<HashMap<String, Object>> cbfVolumeList = new ArrayList<HashMap<String, Object>>();
		
		for (int i = 0; i < generalList.size(); i++) {
			for (int j = 0; j < COUNT_NORMAL_TYPE; j++) {
				// Relies on emptyList.get(i) being the row for the same pod and operator as
				// generalList.get(i).
				mapInfo = cbfGeneralInformationMapping(generalList.get(i), emptyList.get(i), j);
				
				map.put("cntrQty", mapInfo.getCntrQty());
				map.put("oprCd"	, mapInfo.getOprCd());
				map.put("podCd"	, mapInfo.getPodCd());
				map.put("cntrSzCd", mapInfo.getCntrSzCd());
				map.put("fullMtyCd", mapInfo.getFullMtyCd());
				map.put("cgoTpCd", mapInfo.getCgoTpCd());
				map.put("wgtGrp", mapInfo.getWeightGroup());
				map.put("totWgt", mapInfo.getTotalWeight());
				
				// The one map is reused for every row, so each entry is a clone taken at that
				// moment; without the clone, every entry would show the last values put.
				cbfVolumeList.add((HashMap<String, Object>)map.clone());
				
				// The empty row keeps the operator, pod, size and weight group of the full row
				// just added, and only its quantity, full-or-empty code, cargo type and weight are
				// replaced.
				map.put("cntrQty", mapInfo.getEmptyCntrQty());
				map.put("fullMtyCd", "E");
				map.put("cgoTpCd", "EM");
				map.put("totWgt", mapInfo.getEmptyWeight());
				
				cbfVolumeList.add((HashMap<String, Object>)map.clone());
			}
		}
		
		CbfManagerServer.getInstance().CbfVolumeList(cbfVolumeList);
		
	}
	
	/**
	 * Every field is a string, and the counts and weights are turned into text with string
	 * concatenation.
	 */
	private MapStructure cbfGeneralInformationMapping(CbfGeneralInformation cbfGeneralInformation, CbfGeneralInformation emptyInformation, int index){
		MapStructure mapInfo = new MapStructure();
		
		mapInfo.setOprCd(cbfGeneralInformation.getOperator());
		mapInfo.setPodCd(cbfGeneralInformation.getPod());
		mapInfo.setFullMtyCd("F");
		mapInfo.setCgoTpCd("N");
		mapInfo.setWeightGroup(cbfGeneralInformation.getWeightGroup());
		
		// Index 0 gives size "2", 1 gives "4", 2 gives "H" and 3 gives "L"; any other index leaves
		// the quantities and weights null.
		switch(index){
		case(0):
			mapInfo.setCntrQty(cbfGeneralInformation.getCountOf20feetCargo()+"");
			mapInfo.setCntrSzCd("2");
			mapInfo.setTotalWeight(cbfGeneralInformation.getContainer20Weight()+"");
			mapInfo.setEmptyCntrQty(emptyInformation.getCountOf20feetCargo()+"");
			mapInfo.setEmptyWeight(emptyInformation.getContainer20Weight()+"");
			break;
		case(1):
			mapInfo.setCntrQty(cbfGeneralInformation.getCountOf40feetCargo()+"");
			mapInfo.setCntrSzCd("4");
			mapInfo.setTotalWeight(cbfGeneralInformation.getContainer40Weight()+"");
			mapInfo.setEmptyCntrQty(emptyInformation.getCountOf40feetCargo()+"");
			mapInfo.setEmptyWeight(emptyInformation.getContainer40Weight()+"");
			break;
		case(2):
			mapInfo.setCntrQty(cbfGeneralInformation.getCountOfHiCubicCargo()+"");
			mapInfo.setCntrSzCd("H");
			mapInfo.setTotalWeight(cbfGeneralInformation.getContainerHCWeight()+"");
			mapInfo.setEmptyCntrQty(emptyInformation.getCountOfHiCubicCargo()+"");
			mapInfo.setEmptyWeight(emptyInformation.getContainerHCWeight()+"");
			break;
		case(3):
			mapInfo.setCntrQty(cbfGeneralInformation.getCountOf45feetCargo()+"");
			mapInfo.setCntrSzCd("L");
			mapInfo.setTotalWeight(cbfGeneralInformation.getContainer45Weight()+"");
			mapInfo.setEmptyCntrQty(emptyInformation.getCountOf45feetCargo()+"");
			mapInfo.setEmptyWeight(emptyInformation.getContainer45Weight()+"");
			break;
		}
		
		return mapInfo;
	}
	
	/**
	 * Collects distinct operators in first-seen order, general rows first. An empty operator is
	 * stored as "X", and the duplicate check compares the value after that replacement.
	 */
	private ArrayList<String> getOprList(){
		
		ArrayList<String> oprList = new ArrayList<String>();
		String currentOpr;
		
		for (int i = 0; i < generalList.size(); i++) {
			currentOpr = generalList.get(i).getOperator();
			if ("".equals(currentOpr)) {
				currentOpr = CBF_TP_OTHERS;
			}
			if (oprList.indexOf(currentOpr) == -1) {
				oprList.add(currentOpr);
			}
		}
		
		for (int i = 0; i < specialList.size(); i++) {
			currentOpr = specialList.get(i).getOperator();
			if ("".equals(currentOpr)) {
				currentOpr = CBF_TP_OTHERS;
			}
			if (oprList.indexOf(currentOpr) == -1) {
				oprList.add(currentOpr);
			}
		}
		
		return oprList;
	}
	
	/**
	 * Keeps pods in first-seen order without duplicates and, unlike getOprList, does not replace
	 * an empty value.
	 */
	private ArrayList<String> getPodList(){
		
		ArrayList<String> podList = new ArrayList<String>();
		String currentPod;
		
		for (int i = 0; i < generalList.size(); i++) {
			currentPod = generalList.get(i).getPod();
			if (podList.indexOf(currentPod) == -1) {
				podList.add(currentPod);
			}			
		}
		return podList;
	}
	
	/**
	 * Expects a voyage description of five parts joined by "-"; for example, "V1-001-E-P1-L1"
	 * gives vessel V1, voyage 001, direction E, port P1 and lane L1.
	 */
	protected boolean createVoyageInformation() {
		// String.split drops trailing empty parts, so a description with fewer than five
		// non-trailing parts throws on indexing before the empty checks below run.
		String[] vvd = voyageDescription.split("-");
		
		vesselCode = vvd[0];
		voyage = vvd[1];
		direction = vvd[2];
		port = vvd[3];
		laneCode = vvd[4];
		
		// The vessel code is not checked, while an empty voyage, direction, port or lane code
		// returns false before any server call.
		if ("".equals(voyage)) return false;
		if ("".equals(direction)) return false;
		if ("".equals(port)) return false;
		if ("".equals(laneCode)) return false;

		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("vslCd", vesselCode);
		map.put("skdVoyNo", voyage);
		map.put("skdDirCd", direction);
		map.put("polCd", port);
		map.put("laneCd", laneCode);
		map.put("sysUser", Activator.getUSER());
		
		// cbfInfoKey를 알아냄 
		cbfInfoKey = CbfManagerServer.getInstance().InsertCbf(map);
		
		// The key is added to the same map, so the booking number lookup receives the voyage
		// fields together with the new key.
		map.put("bkgFcastNo", cbfInfoKey);
		
		// booking number 가져와 세팅
		bookingForecastNumber = CbfManagerServer.getInstance().SelectBKG_NM(map);
		
		return true;
	}

	/**
	 * Stays null until createVoyageInformation has run through to its end.
	 */
	public String getBookingForecastNumber() {
		return bookingForecastNumber;
	}
	
	public void setCbfImportProgess(ICbfImportProgress cbfImportProgess) {
		this.cbfImportProgess = cbfImportProgess;
	}
	
	public String getCbfInfoKey() {
		return cbfInfoKey;
	}

	/**
	 * Holds the empty quantities moved out of the general rows, in the same order as generalList.
	 */
	public ArrayList<CbfGeneralInformation> getEmptyList() {
		return emptyList;
	}

	/**
	 * Filled by correctGeneralQtyForEmpty with empty rows whose size code was not recognised; the
	 * caller can inspect it when insertToDatabase returns false.
	 */
	public ArrayList<CbfSpecialInformation> getErrorList() {
		return errorList;
	}
}
