/*
 * Builds per-voyage vessel statistics and per-gantry-crane detail rows from DAO query results,
 * stores them, and serves report queries as XML or grid rows. generation runs a preview check, a
 * delete of earlier statistics, the insert and an update of load and discharge times under one
 * transaction status, and commits only when the last step succeeds. generationCancel checks that
 * statistics exist and then deletes them. insertStatistics fills one StatisticsDomain for the
 * vessel and a HashMap of StatisticsGCDomain keyed by gcNo. It does this by calling the select and
 * rate methods in a fixed order, because each later method parses string fields that earlier ones
 * wrote. Computed times and rates are mostly kept as strings with two fraction digits and no
 * grouping.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.dao.statistics.GenerationRpxDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.report.StatisticsDomain;
import com.evratia.domain.report.StatisticsGCDomain;
import com.evratia.domain.report.VsbVoyageDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.XmlUtility;
import com.evratia.util.log.LogReader;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * <pre>
 *  1. 개요 : Generation Impl
 * </pre>
 * 
 */
public class GenerationRpxImpl implements GenerationRpxService {
	
	/**
	 * <pre>
	 * 6. MemberVar : Generation Dao
	 * </pre>
	 */
	private GenerationRpxDao generationRpxDao;
	
	/**
	 * <pre>
	 * 7. MemberVar : 트랜젝션 매니져 
	 * </pre>
	 */
	private DataSourceTransactionManager txManager;
	
	/**
	 * 로그처리
	 */
	private static Logger log = Logger.getLogger(LogReader.class);

	/**
	 * <pre>
	 * Generation Dao Setter method
	 * </pre>
	 * @param generationRpxDao
	 */
	public void setGenerationRpxDao(GenerationRpxDao generationRpxDao) {
		// Injected; every query, delete, insert and update in this class goes through this DAO.
		this.generationRpxDao = generationRpxDao;
	}
	
	/**
	 * <pre>
	 * 트랜젝션 매니져 Setter method
	 * </pre>
	 * @param txManager
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		// Used only by generation and generationCancel to obtain a transaction status and to
		// commit or roll it back.
		this.txManager = txManager;
	}
	
	/* Stevedorage Productivity Select*/
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : Stevedorage Productivity Select
	 * </pre>
	 */
	@Override
	public String selectStevedorageProductivity(HashMap map) {

		// The DAO rows are placed under the single key StevedorageProductivity and handed,
		// together with the request map, to XmlUtility.XmlMaker, whose string is returned
		// unchanged.
		List<String> list = generationRpxDao.selectStevedorageProductivity(map);
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("StevedorageProductivity", list);

		return xUtil.XmlMaker(map, dataMap);
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : Stevedorage Productivity Select Grid
	 * </pre>
	 */
	@Override
	public ArrayList<HashMap> selectStevedorageProductivityGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Only the first element of the incoming list is used as the query map, so the list must
		// hold at least one HashMap or get(0) throws IndexOutOfBoundsException; the HashMap
		// created on the line above is simply replaced.
		map = (HashMap) arrayList.get(0);
		return generationRpxDao.selectStevedorageProductivityGrid(map);
	}
	
	/* Gantry Crane Select*/
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : Gantry Crane Select
	 * </pre>
	 */
	@Override
	public String selectGantryCrane(HashMap map) {
		// Same shape as selectStevedorageProductivity, but the rows come from selectGantryCraneAll
		// and are stored under the key GantryCrane.
		List<String> list = generationRpxDao.selectGantryCraneAll(map);
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("GantryCrane", list);

		return xUtil.XmlMaker(map, dataMap);
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : Gantry Crane Select Grid
	 * </pre>
	 */
	@Override
	public ArrayList<HashMap> selectGantryCraneGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// As in the productivity grid, only element 0 is passed on, so an empty list throws
		// IndexOutOfBoundsException.
		map = (HashMap) arrayList.get(0);
		
		return generationRpxDao.selectGantryCraneAllGrid(map);
	}
	
	/* 프리뷰 체크 */
	
	/**
	 * <pre>
	 * Generation 체크전 프리뷰 체크
	 * </pre>
	 */
	@Override
	public ResultDataDomain checkGeneration(HashMap map) {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		
		// Only the first returned row is inspected; a null or empty result fails with message
		// EN009 before any flag is read.
		ArrayList<HashMap> arrayList = generationRpxDao.selectGenerationCheck(map);

		// 체크
		if(arrayList != null && arrayList.size() > 0){			
						
			HashMap resultMap = new HashMap();
			resultMap = arrayList.get(0);

			// The three flags are tested in a fixed order, so a voyage failing several tests
			// reports only the first: a non-empty sttChk (EN010) wins over a status other than D
			// (EN011), which wins over a non-empty bulkVessel (EN012).
			String sttChk = NullChecker.fixNullString((String)resultMap.get("sttChk"));
			String status = NullChecker.fixNullString((String)resultMap.get("status"));
			String bulkVessel = NullChecker.fixNullString((String)resultMap.get("bulkVessel"));
							
			// 이미 통계 처리된 항차
			if(!"".equals(sttChk)){
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN010");
				resultDataDomain.setMessageVO(msgDomain);				
			}
			// Status가 Departure가 아닌 항차
			else if(!"D".equals(status)){
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN011");
				resultDataDomain.setMessageVO(msgDomain);
			}
			// 벌크 항차
			else if(!"".equals(bulkVessel)){
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN012");
				resultDataDomain.setMessageVO(msgDomain);
			}
			else{
				// Success leaves the message unset; generation reads only isSuccess before moving
				// on to deleteStatistics.
				resultDataDomain.setSuccess(true);			
			}		
		}
		else{
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN009");
			resultDataDomain.setMessageVO(msgDomain);
		}		
		
		return resultDataDomain;
	}
	
	public ResultDataDomain deleteStatistics(HashMap map) {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();		
		
		// GC detail rows are removed before the vessel row, and both deletes run whatever the
		// first count is. Only a negative count is a failure (EN013), so deleting zero rows still
		// succeeds.
		int result1 = generationRpxDao.deleteStatisticsGC(map);
		int result2 = generationRpxDao.deleteStatistics(map);	
		
		if(result1 < 0 || result2 < 0){
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN013");
			resultDataDomain.setMessageVO(msgDomain);
		}		
		else{
			resultDataDomain.setSuccess(true);			
		}
		
		return resultDataDomain;
	}
	
	
	/* Vsb Statistics 정보 select*/
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 모선 작업 시간 및 Shift time 정보 select
	 * </pre>
	 */
	@Override
	public StatisticsDomain selectTTLWorkTime(HashMap map, StatisticsDomain statisticsDomain) {		

		// Two fraction digits are fixed and grouping is off, so 1234.5 formats as 1234.50 without
		// a thousands separator; later methods parse these strings back with Float.valueOf.
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);		
		HashMap ttlWorkMap = generationRpxDao.selectTTLWorkTime(map);
		HashMap shiftMap = generationRpxDao.selectShiftTime(map);
		
		// Common time is the total work gap_hd minus the shift gap: gap_hd 480 and gap 60 give
		// commenTime 420.00 and vslSftTime 60.00. A missing or empty shift row leaves shiftGap at
		// 0.
		if(ttlWorkMap != null && ttlWorkMap.size() > 0){

			float ttlWorkGap = 0;
			if(ttlWorkMap.get("gap_hd") != null){
				ttlWorkGap = Float.valueOf(ttlWorkMap.get("gap_hd").toString());
			}		
			float shiftGap = 0;
			if(shiftMap != null && shiftMap.size() > 0){	
				if(shiftMap.get("gap") != null){
					shiftGap = Float.valueOf(shiftMap.get("gap").toString());
				}						
			}
			
			statisticsDomain.setCommenTime(nf.format(ttlWorkGap-shiftGap));
			statisticsDomain.setVslSftTime(nf.format(shiftGap));
		}
		else{
			// With no total-work row only commenTime is set to 0.00; vslSftTime is left untouched.
			statisticsDomain.setCommenTime("0.00");
		}

		return statisticsDomain;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 모선 전체 시간 정보 select
	 * </pre>
	 */
	@Override
	public StatisticsDomain selectGrossWorkTime(HashMap map, StatisticsDomain statisticsDomain) {

		ArrayList<HashMap> arrayList = generationRpxDao.selectGrossWorkTime(map);
		HashMap gcMap = new HashMap();
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		if(arrayList != null && arrayList.size() > 0){

			int len = arrayList.size();
			float gap = 0;
			float gap_hd = 0;
			float totGap = 0;
			float totGap_hd = 0;
			
			// Sums gap_detail into grossTime and gap_hd into grossTimeHd over all crane rows. Rows
			// 100/90 and 50/40 give 150.00 and 130.00. A row whose gap_detail is null adds 0 to
			// both, and its gap_hd is not read.
			for(int i=0; i<len; i++){
				gcMap = arrayList.get(i);
				
				if(gcMap.get("gap_detail") != null){	
					gap = Float.valueOf(gcMap.get("gap_detail").toString());	
					gap_hd = Float.valueOf(gcMap.get("gap_hd").toString());	
				}
				else{
					gap = 0;
					gap_hd = 0;
				}

				totGap += gap;
				totGap_hd += gap_hd;			
			}			
			
			statisticsDomain.setGrossTime(nf.format(totGap)); //Gross time
			statisticsDomain.setGrossTimeHd(nf.format(totGap_hd)); //Gross time
		}
		else{
			// Only grossTime is defaulted here; grossTimeHd is written only in the branch above.
			statisticsDomain.setGrossTime("0.00"); 
		}

		return statisticsDomain;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 선기별 시간 정보 select
	 * </pre>
	 */
	@Override
	public HashMap selectGrossWorkTime(HashMap map) {

		// Builds one StatisticsGCDomain per crane row, keyed by gcNo, which the later per-crane
		// methods look up and extend in place. A later row with the same gcNo replaces the earlier
		// entry, and a null gcNo is stored under the empty-string key.
		ArrayList<HashMap> arrayList = generationRpxDao.selectGrossWorkTime(map);
		HashMap gcMap = new HashMap();
		HashMap resultMap = new HashMap();
		
		if(arrayList != null && arrayList.size() > 0){
			int len = arrayList.size();
			String gcNo = ""; // gc 번호
			String minDate = ""; //최소 시간 min
			String minTime = ""; //최소 시간 min
			String maxDate = ""; //최대 시간 max
			String maxTime = ""; //최대 시간 max			
			String vessel = "";
			String voyage = "";		
							
			for(int i=0; i<len; i++){
				gcMap = arrayList.get(i);	
				
				gcNo = "";
				if(gcMap.get("gcNo") != null){					
					gcNo = (String) gcMap.get("gcNo");
				}						

				// 결과 세팅 
				StatisticsGCDomain statisticsGCDomain = new StatisticsGCDomain();						
				
				if((String) map.get("vessel") != null){	
					vessel = (String) map.get("vessel");
				}
				
				if((String) map.get("voyage") != null){
					voyage = (String) map.get("voyage");
				}
				
				// A value of 14 or more characters splits into characters 0 to 7 as the date and 8
				// to 13 as the time. A value of 8 to 13 characters keeps its first 8 as the date
				// but the whole value as the time. Anything shorter is used whole for both.
				if(gcMap.get("min") != null){	
					minDate = (String) gcMap.get("min");	
					minTime = (String) gcMap.get("min");
					
					if(minDate.length() > 7){
						minDate = minDate.substring(0, 8);
					}
					if(minTime.length() > 13){
						minTime = minTime.substring(8, 14);
					}
				}
				
				if(gcMap.get("max") != null){
					maxDate = (String) gcMap.get("max");
					maxTime = (String) gcMap.get("max");
					
					if(maxDate.length() > 7){
						maxDate = maxDate.substring(0, 8);
					}
					if(maxTime.length() > 13){
						maxTime = maxTime.substring(8, 14);
					}
				}
				
				  statisticsGCDomain.setVessel(vessel);
				  statisticsGCDomain.setVoyage(voyage);
				  statisticsGCDomain.setGcNo(gcNo);
				  statisticsGCDomain.setStartDate(minDate);
				  statisticsGCDomain.setStartTime(minTime);
				  statisticsGCDomain.setEndDate(maxDate);
				  statisticsGCDomain.setEndTime(maxTime);
				  
					// Work times are copied as the raw row string, not reformatted. selectNetTime
					// and getGQCR later parse workTimeHd with Float.valueOf, so a missing gap_hd
					// is stored as 0.
					if(gcMap.get("gap_detail") != null){
						statisticsGCDomain.setWorkTime(gcMap.get("gap_detail").toString());
					}
					else{
						statisticsGCDomain.setWorkTime("0");
					}
					
					if(gcMap.get("gap_hd") != null){
						statisticsGCDomain.setWorkTimeHd(gcMap.get("gap_hd").toString());
					}
					else{
						statisticsGCDomain.setWorkTimeHd("0");
					}
				  
					resultMap.put(gcNo, statisticsGCDomain);
			}
		}		

		return resultMap;		
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 모선 Net time 정보 select
	 * </pre>
	 */
	@Override
	public StatisticsDomain selectNetTime(HashMap map, StatisticsDomain statisticsDomain) {
		ArrayList<HashMap> arrayList = generationRpxDao.selectNetWorkTime(map);
		HashMap gcMap = new HashMap();
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		if(arrayList != null && arrayList.size() > 0){
			
			int len = arrayList.size();
			float grossTime = 0;
			float totGap = 0;
			float totPartGap = 0;
			float totStopTime = 0;
			float partStopTime = 0;
			
			// grossTimeHd must already have been set by selectGrossWorkTime. Example: 130.00 with
			// sum1 rows 10 and 20 gives netTime 100.00 and totStopTime 30.00, while sum2 values
			// are summed separately into partStopTime.
			grossTime = Float.valueOf(statisticsDomain.getGrossTimeHd()); 
			
			for(int i=0; i<len; i++){
				gcMap = arrayList.get(i);
				
				if(gcMap.get("sum1") != null){	
					totStopTime = Float.valueOf(gcMap.get("sum1").toString());						
				}
				else{
					totStopTime = 0;
				}		
				
				if(gcMap.get("sum2") != null){	
					partStopTime = Float.valueOf(gcMap.get("sum2").toString());						
				}
				else{
					partStopTime = 0;
				}
				
				totGap += totStopTime;	
				totPartGap += partStopTime;	
			}		
			
			statisticsDomain.setNetTime(nf.format(grossTime-totGap));
			statisticsDomain.setTotStopTime(nf.format(totGap));
			statisticsDomain.setPartStopTime(nf.format(totPartGap));
		}
		else{
			// Only netTime is defaulted; totStopTime and partStopTime stay unset, and getNQCR
			// treats a null totStopTime as 0.
			statisticsDomain.setNetTime("0.00");
		}
		
		return statisticsDomain;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 선기별 Net time 정보 select
	 * </pre>
	 */
	@Override
	public HashMap selectNetTime(HashMap map, HashMap resultMap) {
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		ArrayList<HashMap> arrayList = generationRpxDao.selectNetWorkTime(map);
		HashMap gcMap = new HashMap();

		if(arrayList != null && arrayList.size() > 0){
			
			int len = arrayList.size();
			String gcNo = "";		
			String vessel = "";
			String voyage = "";		
			float grossTime = 0;
			float totStopTime = 0;
			float partStopTime = 0;
							
			for(int i=0; i<len; i++){
				gcMap = arrayList.get(i);
				
				if(gcMap.get("gcNo") != null){					
					gcNo = (String) gcMap.get("gcNo");
				}		

				if(gcMap.get("sum1") != null){	
					totStopTime = Float.valueOf(gcMap.get("sum1").toString());						
				}
				else{
					totStopTime = 0;
				}	
				
				if(gcMap.get("sum2") != null){	
					partStopTime = Float.valueOf(gcMap.get("sum2").toString());						
				}
				else{
					partStopTime = 0;
				}	
				
				// 이미 담긴 gcNo라면 아웃케이지 time, net time set, 
				// 아니면 그대로 map 에 담아준다.
				if(resultMap.containsKey(gcNo)){					
					// For a crane already in the map, outage holds sum1 and partOutage holds sum2,
					// and netTime is workTimeHd minus sum1: workTimeHd 90 and sum1 10 give 80.00.
					StatisticsGCDomain statisticsGCDomain = 
							(StatisticsGCDomain)resultMap.get(gcNo);
	
					// workTimeHd must parse as a float here; selectGrossWorkTime stores either the
					// raw gap_hd string or 0.
					grossTime = Float.valueOf(statisticsGCDomain.getWorkTimeHd());
					
					statisticsGCDomain.setPartOutage(nf.format(partStopTime)); 
					statisticsGCDomain.setOutage(nf.format(totStopTime)); 
					statisticsGCDomain.setNetTime(nf.format(grossTime-totStopTime)); 	
				}
				// ^resultMap(gcMap) 에 gcNo가 없다. 신규 생성
				else{
										
					if((String) map.get("vessel") != null){	
						vessel = (String) map.get("vessel");
					}
					
					if((String) map.get("voyage") != null){
						voyage = (String) map.get("voyage");
					}
					
					// 결과 세팅 
					StatisticsGCDomain statisticsGCDomain = new StatisticsGCDomain();
					  // A crane that appears only in the stop data gets placeholder 0.00 date,
					  // time and work fields; workTimeHd and partOutage are not set for it here.
					  statisticsGCDomain.setVessel(vessel);
					  statisticsGCDomain.setVoyage(voyage);
					  statisticsGCDomain.setGcNo(gcNo);
					  statisticsGCDomain.setStartDate("0.00");
					  statisticsGCDomain.setStartTime("0.00");
					  statisticsGCDomain.setEndDate("0.00");
					  statisticsGCDomain.setEndTime("0.00");
					  statisticsGCDomain.setWorkTime("0.00");		
					  statisticsGCDomain.setOutage(nf.format(totStopTime));
					  statisticsGCDomain.setNetTime(nf.format(grossTime-totStopTime));
					  
					resultMap.put(gcNo, statisticsGCDomain);
				}				
			} //resultMap(gcMap) for end

			// 정지 시간 정보가 없는 GC는 Net time 을 Gross time 으로 세팅
			Iterator iterator = resultMap.entrySet().iterator();
			// The matching is a linear scan of every stop row for each map entry, comparing gcNo
			// strings. Every stop row must carry a non-null gcNo here, because toString is called
			// on it.
			boolean gcFind = false;
			while(iterator.hasNext()){
				Map.Entry entry = (Map.Entry) iterator.next();
				StatisticsGCDomain statCDomain = (StatisticsGCDomain) entry.getValue();
				// len is always positive inside this block, so gcFind is reset to false for each
				// entry before its scan.
				if(len > 0){
					gcFind = false;
					for(int i=0; i<len; i++){
						gcMap = arrayList.get(i);							
						if(gcMap.get("gcNo").toString().equals(statCDomain.getGcNo())){
							gcFind = true;
						}
					}
				}
				
				if(!gcFind){	
					statCDomain.setNetTime(statCDomain.getWorkTimeHd());
				}				
			}		
		}		
		return resultMap;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : VAN 물량 정보 select
	 * </pre>
	 */
	@Override
	public StatisticsDomain selectTTLVANTEU(HashMap map, StatisticsDomain statisticsDomain) {
		
		ArrayList<HashMap> arrayList = generationRpxDao.selectTTLVANTEU(map);
		HashMap gcMap = new HashMap();

		int totVanCnt = 0;
		int totTeuCnt = 0;
		int vanCnt = 0;
		int teuCnt = 0;
		
		if(arrayList != null && arrayList.size() > 0){
			int len = arrayList.size();
			
			// Totals cnt into van and sum1 into teu as integers: rows 100/150 and 50/80 give van
			// 150 and teu 230.
			for(int i=0; i<len; i++){
				gcMap = arrayList.get(i);
				
				if(gcMap.get("cnt") != null){	
					vanCnt = Integer.parseInt(gcMap.get("cnt").toString());
				}
				
				if(gcMap.get("sum1") != null){
					teuCnt = Integer.parseInt(gcMap.get("sum1").toString());
				}
				
				totVanCnt += vanCnt;
				totTeuCnt += teuCnt;
			}			
			
			statisticsDomain.setVan(String.valueOf(totVanCnt));
			statisticsDomain.setTeu(String.valueOf(totTeuCnt));
		}
		else{
			// Both counts default to the string 0 so that getGBP and the other rate methods can
			// parse them with parseInt.
			statisticsDomain.setVan("0");
			statisticsDomain.setTeu("0");
		}
		
		return statisticsDomain;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 선기별 VAN 물량 정보 select
	 * </pre>
	 */
	@Override
	public HashMap selectTTLVANTEU(HashMap map, HashMap resultMap) {
		ArrayList<HashMap> arrayList = generationRpxDao.selectTTLVANTEU(map);
		HashMap gcMap = new HashMap();

		if(arrayList != null && arrayList.size() > 0){
			int len = arrayList.size();
			String gcNo = "";
			String vessel = "";
			String voyage = "";
			int vanCnt = 0;
			int teuCnt = 0;
			
			for(int i=0; i<len; i++){
				gcMap = arrayList.get(i);
				
				if(gcMap.get("gcNo") != null){	
					gcNo = gcMap.get("gcNo").toString();
				}
				
				if(gcMap.get("cnt") != null){	
					vanCnt = Integer.parseInt(gcMap.get("cnt").toString());
				}
				
				if(gcMap.get("sum1") != null){
					teuCnt = Integer.parseInt(gcMap.get("sum1").toString());
				}
				
				// 이미 담긴 gcNo라면 VAN, TEU set, 
				// 아니면 신규 생성하여 map 에 담아준다.
				if(resultMap.containsKey(gcNo)){
					// An existing crane only gains van and teu, which getGQCR and getNQCR later
					// read.
					StatisticsGCDomain statisticsGCDomain = (StatisticsGCDomain)resultMap.get(gcNo);
					
					statisticsGCDomain.setVan(String.valueOf(vanCnt));			
					statisticsGCDomain.setTeu(String.valueOf(teuCnt));			
				}
				else{
					// A crane with volume but no time rows gets placeholder 0.00 fields;
					// workTimeHd and outage are not set for it here.
					StatisticsGCDomain statisticsGCDomain = new StatisticsGCDomain();

					if((String) map.get("vessel") != null){	
						vessel = (String) map.get("vessel");
					}
					
					if((String) map.get("voyage") != null){
						voyage = (String) map.get("voyage");
					}					
					
					statisticsGCDomain.setVessel(vessel); 
					statisticsGCDomain.setVoyage(voyage); 
					statisticsGCDomain.setGcNo(gcNo);
					statisticsGCDomain.setStartDate("0.00"); 
					statisticsGCDomain.setStartTime("0.00");
					statisticsGCDomain.setEndDate("0.00"); 
					statisticsGCDomain.setEndTime("0.00");
					statisticsGCDomain.setWorkTime("0.00");
					statisticsGCDomain.setNetTime("0.00");
					
					statisticsGCDomain.setVan(String.valueOf(vanCnt));
					statisticsGCDomain.setTeu(String.valueOf(teuCnt));
					  
					resultMap.put(gcNo, statisticsGCDomain);
				}		
			}			
		}
		
		return resultMap;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 모선 = 선기 GBP 정보 가져옴
	 * </pre>
	 */
	@Override
	public StatisticsDomain getGBP(StatisticsDomain statisticsDomain) {
		
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		float aberthTime = 0;
		int van = 0;
		int hatchqty = 0;
		
		if(statisticsDomain.getAberthTime() != null){
			aberthTime = Float.valueOf(statisticsDomain.getAberthTime()); // ABERTH TIME
		}
		if(statisticsDomain.getVan() != null){
			van = Integer.parseInt(statisticsDomain.getVan()); // VAN Cnt
		}
		if(statisticsDomain.getHatchqty() != null){
			hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getHatchqty())); // hatchqty 가 null 이면 0으로 치환 
		}
		
		// Rate is VAN plus hatch count per hour of aberthTime, which comes from the dateTimeGap
		// request value and is divided by 60. For example, aberthTime 600 with van 140 and
		// hatchqty 10 gives 150 / 10 = 15.00. Zero or negative aberthTime yields 0.00 instead of
		// dividing.
		if(aberthTime > 0){
			statisticsDomain.setGbp(nf.format((van + hatchqty) / (aberthTime/60)));	//ABERTH TIME
		}
		else{
			statisticsDomain.setGbp("0.00");
		}
		
		return statisticsDomain;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 모선 = 선기 NBP 정보 가져옴
	 * </pre>
	 */
	@Override
	public StatisticsDomain getNBP(StatisticsDomain statisticsDomain) {
		
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		float grossTime = 0;
		float shiftTime = 0;
		int van = 0;
		int hatchqty = 0;
		
		// Reads the common time written by selectTTLWorkTime, so that method must run before this
		// one.
		if(statisticsDomain.getCommenTime() != null){
			grossTime = Float.valueOf(statisticsDomain.getCommenTime()); // Common time
		}
		if(statisticsDomain.getVslSftTime() != null){
			shiftTime = Float.valueOf(statisticsDomain.getVslSftTime()); // Shift time
		}
		if(statisticsDomain.getVan() != null){
			van = Integer.parseInt(statisticsDomain.getVan()); // VAN Cnt
		}
		if(statisticsDomain.getHatchqty() != null){
			hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getHatchqty())); // hatchqty 가 null 이면 0으로 치환 
		}
			
		// Net berth rate divides by common time, which already excludes shift time. For example,
		// common 420 gives 420 / 60 = 7, and 150 VAN plus hatch over that gives "21.43".
		if(grossTime > 0){
			statisticsDomain.setNbp(nf.format((van + hatchqty) / (grossTime/60))); //Common time
		}
		else{
			statisticsDomain.setNbp("0.00"); //Common time
		}
		
		return statisticsDomain;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 모선 GROSS GQCR 가져옴
	 * </pre>
	 */
	@Override
	public StatisticsDomain getGQCR(StatisticsDomain statisticsDomain) {
		
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		float grossTime = 0;
		float partStopTime = 0;
		int van = 0;
		int hatchqty = 0;
		
		if(statisticsDomain.getGrossTimeHd() != null){
			grossTime = Float.valueOf(statisticsDomain.getGrossTimeHd()); // gross time
		}

		if(statisticsDomain.getPartStopTime() != null){
			partStopTime = Float.valueOf(statisticsDomain.getPartStopTime()); // outage time
		}
		if(statisticsDomain.getVan() != null){
			van = Integer.parseInt(statisticsDomain.getVan()); // VAN Cnt
		}
		if(statisticsDomain.getHatchqty() != null){
			hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getHatchqty())); // hatchqty 가 null 이면 0으로 치환
		}
		

		// Gross crane rate divides the moves by grossTimeHd in hours: 150 moves over grossTimeHd
		// 130 gives 150 / 2.1667 = 69.23.
		if(grossTime > 0){
			statisticsDomain.setGqcr(nf.format((van + hatchqty) / (grossTime/60))); //gross time
		}
		else{
			statisticsDomain.setGqcr("0.00"); //gross time
		}
		
		return statisticsDomain;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 선기별  GROSS GQCR 가져옴
	 * </pre>
	 */
	@Override
	public HashMap getGQCR(HashMap map, HashMap resultMap) {
		
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		if(resultMap != null && resultMap.size() > 0){
			
			int van = 0;
			int hatchqty = 0;
			
			float gcGrossTime = 0;
			float partStopTime = 0;
			
			Iterator iterator = resultMap.entrySet().iterator();
			
			while(iterator.hasNext()){
				Map.Entry entry = (Map.Entry) iterator.next();
				
				StatisticsGCDomain statisticsGCDomain = 
						(StatisticsGCDomain)entry.getValue();

				
				// The same request hatchqty is added to every crane's VAN count. It is parsed
				// without the null-to-zero helper used by the vessel methods, so when present it
				// must be a numeric string.
				if(map.get("hatchqty") != null){
					hatchqty = Integer.parseInt((String)map.get("hatchqty")); // HATCHQTY Cnt
				}
				
				if(statisticsGCDomain.getVan() != null){
					van = Integer.parseInt(statisticsGCDomain.getVan()); // VAN Cnt
				}
				
				if(statisticsGCDomain.getWorkTimeHd() != null){
					gcGrossTime = Float.valueOf(statisticsGCDomain.getWorkTimeHd()); // gross time
				}
				
				if(statisticsGCDomain.getPartOutage() != null){
					partStopTime = Float.valueOf(statisticsGCDomain.getPartOutage()); // outage time
				}
				
				
				// Example: van 60, hatchqty 10 and workTimeHd 90 give 70 / 1.5 = 46.67.
				if(gcGrossTime > 0){
					statisticsGCDomain.setGqcr(nf.format((van + hatchqty) / (gcGrossTime/60))); //gross time
				}
				else{
					statisticsGCDomain.setGqcr("0.00"); //gross time
				}				
			}			
		}		
		
		return resultMap;
	}

	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 모선 NET NQCR 가져옴
	 * </pre>
	 */
	@Override
	public StatisticsDomain getNQCR(StatisticsDomain statisticsDomain) {
		
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		float grossTime = 0;
		float totStopTime = 0;
		int van = 0;
		int hatchqty = 0;
		
		if(statisticsDomain.getGrossTimeHd() != null){
			grossTime = Float.valueOf(statisticsDomain.getGrossTimeHd()); // gross time
		}

		if(statisticsDomain.getTotStopTime() != null){
			totStopTime = Float.valueOf(statisticsDomain.getTotStopTime()); // outage time
		}
		if(statisticsDomain.getVan() != null){
			van = Integer.parseInt(statisticsDomain.getVan()); // VAN Cnt
		}
		if(statisticsDomain.getHatchqty() != null){
			hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getHatchqty())); // hatchqty 가 null 이면 0으로 치환
		}
		

		// Net rate uses grossTimeHd minus totStopTime as the time base: 130 minus 30 leaves 100,
		// and 150 moves / (100/60) = 90.00. If stops equal or exceed gross time the rate is 0.00
		// rather than negative or infinite.
		if((grossTime - totStopTime) > 0){
			statisticsDomain.setNqcr(nf.format((van + hatchqty) / ((grossTime - totStopTime)/60))); //net time
		}
		else{
			statisticsDomain.setNqcr("0.00"); //net time
		}
		
		return statisticsDomain;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 선기별 NET NQCR 가져옴
	 * </pre>
	 */
	@Override
	public HashMap getNQCR(HashMap map, HashMap resultMap) {
		
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		if(resultMap != null && resultMap.size() > 0){
			
			int van = 0;
			int hatchqty = 0;
			
			float gcGrossTime = 0;
			float totStopTime = 0;
			
			Iterator iterator = resultMap.entrySet().iterator();
			
			while(iterator.hasNext()){
				Map.Entry entry = (Map.Entry) iterator.next();
				
				StatisticsGCDomain statisticsGCDomain = 
						(StatisticsGCDomain)entry.getValue();
				
				if(map.get("hatchqty") != null){
					hatchqty = Integer.parseInt((String)map.get("hatchqty")); // HATCHQTY Cnt
				}
				
				if(statisticsGCDomain.getVan() != null){
					van = Integer.parseInt(statisticsGCDomain.getVan()); // VAN Cnt
				}
				
				if(statisticsGCDomain.getWorkTimeHd() != null){
					gcGrossTime = Float.valueOf(statisticsGCDomain.getWorkTimeHd()); // gross time
				}
				
				if(statisticsGCDomain.getOutage() != null){
					totStopTime = Float.valueOf(statisticsGCDomain.getOutage()); // outage time
				}
				
				
				// The net base is the crane's workTimeHd minus its outage: workTimeHd 90 and
				// outage 10 with 70 moves give 70 / (80/60) = 52.50. A non-positive base gives
				// 0.00.
				if((gcGrossTime - totStopTime) > 0){
					statisticsGCDomain.setNqcr(nf.format((van + hatchqty) / ((gcGrossTime - totStopTime)/60))); //net time
				}
				else{
					statisticsGCDomain.setNqcr("0.00"); //net time
				}				
			}			
		}
		
		return resultMap;
	}	
	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : work/QC RATIO 가져옴
	 * </pre>
	 */
	@Override
	public StatisticsDomain getWorkQC(StatisticsDomain statisticsDomain) {

		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		float ttlWorkTime = 0;
		float grossTime = 0;

		if(statisticsDomain.getCommenTime() != null){
			ttlWorkTime = Float.valueOf(statisticsDomain.getCommenTime()); // Common time
		}
		
		if(statisticsDomain.getGrossTimeHd() != null){
			grossTime = Float.valueOf(statisticsDomain.getGrossTimeHd()); // Gross time
		}
		
		// Ratio of gross crane hours to common vessel hours: grossTimeHd 130 over commenTime 420
		// is 0.3095, formatted as 0.31. Zero common time gives 0.00.
		if(ttlWorkTime > 0){
			statisticsDomain.setWorkQc(nf.format(grossTime / ttlWorkTime));
		}
		else{
			statisticsDomain.setWorkQc("0.00"); 
		}
		
		return statisticsDomain;
	}

	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : Statistics Insert
	 * </pre>
	 */
	@Override
	public ResultDataDomain insertStatistics(HashMap map) {

		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		
		// 선기별상세			
		HashMap resultMap = new HashMap();
		
		// 모선
		StatisticsDomain statisticsDomain = new StatisticsDomain();	
		
		String vessel = "";
		String voyage = "";
		String userId = "";
		String hatchqty = "";
		String dateTimeGap = "";
		
		if(map.get("vessel") != null){
			vessel = (String)map.get("vessel");
		}
		
		if(map.get("voyage") != null){
			voyage = (String)map.get("voyage");
		}
		
		if(map.get("dateTimeGap") != null){
			dateTimeGap = (String)map.get("dateTimeGap");
		}
		
		if(map.get("userId") != null){
			userId = (String)map.get("userId");
		}		
		
		if(map.get("hatchqty") != null){
			hatchqty = (String)map.get("hatchqty");
		}
		
		// dateTimeGap becomes the aberth time that getGBP divides by, and the row about to be
		// inserted is marked with sttChk Y.
		statisticsDomain.setVessel(vessel); //vessel
		statisticsDomain.setVoyage(voyage); //voyage
		statisticsDomain.setAberthTime(dateTimeGap);
		statisticsDomain.setSttChk("Y");
		statisticsDomain.setUserId(userId);
		statisticsDomain.setHatchqty(hatchqty);

		// The order of these calls matters. Common and shift time come first. Gross time must come
		// before both net-time calls, because they read grossTimeHd and workTimeHd. VAN counts
		// must exist before the rate methods. The per-crane map is created by
		// selectGrossWorkTime(map) and then extended in place.
		statisticsDomain = selectTTLWorkTime(map, statisticsDomain); // ttlWorkGapHd - shiftGap
		statisticsDomain = selectGrossWorkTime(map, statisticsDomain); // GrossTime			
		resultMap = selectGrossWorkTime(map); // gcNo, GC Domain
		statisticsDomain = selectNetTime(map, statisticsDomain);
		resultMap = selectNetTime(map, resultMap);
		statisticsDomain = selectTTLVANTEU(map, statisticsDomain);
		resultMap = selectTTLVANTEU(map, resultMap);

		// Rates are computed last from the string fields already set, and none of these calls
		// queries the database.
		statisticsDomain = getGBP(statisticsDomain);
		statisticsDomain = getNBP(statisticsDomain);
		statisticsDomain = getGQCR(statisticsDomain);
		resultMap = getGQCR(map, resultMap);
		statisticsDomain = getNQCR(statisticsDomain);
		resultMap = getNQCR(map, resultMap);
		statisticsDomain = getWorkQC(statisticsDomain);
		
			
		// A return of -1 marks the vessel insert as failed (EN014); any other value goes on to
		// insert each crane row.
		int resultStatic = generationRpxDao.insertStatistics(statisticsDomain);	
				
		if(resultStatic != -1){
			
			Iterator iterator = resultMap.entrySet().iterator();
			int resultStaticGC = 0;
			
			// Crane rows are inserted one by one, and the first -1 stops the loop with EN015,
			// which makes generation roll back. Each successful insert sets success and attaches
			// the vessel domain as the result data.
			while(iterator.hasNext()){
				Map.Entry entry = (Map.Entry) iterator.next();
				
				StatisticsGCDomain statisticsGCDomain = 
						(StatisticsGCDomain)entry.getValue();
				
				resultStaticGC = generationRpxDao.insertStatisticsGC(statisticsGCDomain);	
					
				if(resultStaticGC == -1){
					resultDataDomain.setSuccess(false);
					msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN015");
					resultDataDomain.setMessageVO(msgDomain);	
					break;
				}
				else{
					resultDataDomain.setSuccess(true);			
					resultDataDomain.setResultData(statisticsDomain);	
				}	
			}
		}
		else{
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN014");
			resultDataDomain.setMessageVO(msgDomain);	
		}
		
		return resultDataDomain;
	}

	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 하역 작업의 최소, 최대 시간을 가져옴
	 * </pre>
	 */
	@Override
	public VsbVoyageDomain selectDisloadTime(HashMap map) {
		
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		String vessel = "";
		String voyage = "";
		ArrayList<HashMap> arrayList = generationRpxDao.selectDisloadTime(map);
		
		if(map.get("vessel") != null){	
			vessel = (String) map.get("vessel");
		}
		
		if(map.get("voyage") != null){
			voyage = (String) map.get("voyage");
		}
		
		VsbVoyageDomain vsbVoyageDomain = new VsbVoyageDomain();	
		vsbVoyageDomain.setVessel((String) map.get("vessel"));
		vsbVoyageDomain.setVoyage((String) map.get("voyage"));
		
		HashMap dlMap = new HashMap();
		
		if(arrayList != null && arrayList.size() > 0){
			
			int len = arrayList.size();			
			
			String actWksDate = ""; //구분(Load / Discharge) : D - Discharge
			String actWkcDate = "";
			String actWkslDate = "";
			String actWkclDate = "";
			
			for(int i=0; i<len; i++){
				// Rows with dl D fill the discharge start and end fields; every other dl value
				// fills the load fields. A later row of the same kind overwrites an earlier one.
				dlMap = arrayList.get(i);
				
				// 양하
				if("D".equals(dlMap.get("dl"))){
					// startDate
					if(dlMap.get("min") != null){
						actWksDate = NullChecker.fixNullString((String)dlMap.get("min"));	
					}					
					// Values longer than 8 characters split into the first 8 as the date and the
					// rest as the time. Shorter values become the date with an empty time. If min
					// is null the string keeps its earlier value, which starts out empty.
					if(actWksDate.length() > 8){
						vsbVoyageDomain.setActWksDate(actWksDate.substring(0, 8));
						vsbVoyageDomain.setActWksTime(actWksDate.substring(8));
					}
					else{
						vsbVoyageDomain.setActWksDate(actWksDate.substring(0));
						vsbVoyageDomain.setActWksTime("");
					}
			         
					// endDate
					if(dlMap.get("max") != null){
						actWkcDate = NullChecker.fixNullString((String)dlMap.get("max"));	
					}
					if(actWkcDate.length() > 8){
						vsbVoyageDomain.setActWkcDate(actWkcDate.substring(0, 8));
						vsbVoyageDomain.setActWkcTime(actWkcDate.substring(8));						
					}
					else{
						vsbVoyageDomain.setActWkcDate(actWkcDate.substring(0));
						vsbVoyageDomain.setActWkcTime("");
					}
				}		
				// 양적
				else{
					// startDate
					if(dlMap.get("min") != null){
						actWkslDate = NullChecker.fixNullString((String)dlMap.get("min"));	
					}					
					if(actWkslDate.length() > 8){
						vsbVoyageDomain.setActWkslDate(actWkslDate.substring(0, 8));
						vsbVoyageDomain.setActWkslTime(actWkslDate.substring(8));
					}
					else{
						vsbVoyageDomain.setActWkslDate(actWkslDate.substring(0));
						vsbVoyageDomain.setActWkslTime("");
					}
					
					// endDate
					if(dlMap.get("max") != null){
						actWkclDate = NullChecker.fixNullString((String)dlMap.get("max"));	
					}					
					if(actWkclDate.length() > 8){
						vsbVoyageDomain.setActWkclDate(actWkclDate.substring(0, 8));
						vsbVoyageDomain.setActWkclTime(actWkclDate.substring(8));						
					}
					else{
						vsbVoyageDomain.setActWkclDate(actWkclDate.substring(0));
						vsbVoyageDomain.setActWkclTime("");
					}					
				}
			}
		}	
		else{
			// No load or discharge rows returns null, which updateVsbVoyage turns into EN016.
			vsbVoyageDomain = null;
		}
		
		return vsbVoyageDomain;
	}

	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : 양적 양하 time update
	 * </pre>
	 */
	@Override
	public ResultDataDomain updateVsbVoyage(HashMap map) {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();	
		
		VsbVoyageDomain vsbVoyageDomain = selectDisloadTime(map);

		if(vsbVoyageDomain == null){
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN016");
			resultDataDomain.setMessageVO(msgDomain);			
		}
		else{
			int result = generationRpxDao.updateVsbVoyage(vsbVoyageDomain);	
			
			// Unlike deleteStatistics, zero updated rows counts as a failure here (EN017).
			if(result <= 0){
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN017");
				resultDataDomain.setMessageVO(msgDomain);
			}
			else{
				resultDataDomain.setSuccess(true);				
			}	
		}
		
		return resultDataDomain;
	}

	
	/**
	 * <pre>
	 * 1. 개요 : Generation
	 * 2. 처리내용 : Generation 프로세스
	 * </pre>
	 */
	@Override
	public ResultDataDomain generation(ArrayList arrayList) {		
		// The transaction status is taken before any work, so the check, delete, insert and update
		// all run ahead of a single commit or rollback decision.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		
		HashMap map = new HashMap();
		
		try {
			
			// A null or empty list skips every step and leaves the fresh ResultDataDomain to
			// decide between commit and rollback.
			if (arrayList != null && arrayList.size() > 0) {				
				map = (HashMap) arrayList.get(0);
				// 프리뷰 체크
				resultDataDomain = checkGeneration(map);
				
				// 실제 프로세스
				if (resultDataDomain.isSuccess()) {
					// 삭제
					resultDataDomain = deleteStatistics(map);
				
					// Each step runs only if the previous one succeeded, and resultDataDomain is
					// replaced at each step, so the caller receives the message of the first
					// failing step.
					if (resultDataDomain.isSuccess()) {
						// 인서트
						resultDataDomain = insertStatistics(map);
						
						if (resultDataDomain.isSuccess()) {
							
							// 양적+양하 time 정보 update
							resultDataDomain = updateVsbVoyage(map);
						}						
					}										
				}				
			}
			
			// Commit depends only on the success flag of the last step that ran; any failing step
			// leads to rollback.
			if (resultDataDomain.isSuccess()) {
				txManager.commit(transStatus);				
			} 
			else {				
				txManager.rollback(transStatus);
			}			
		} catch (Exception e) {
			// On an exception the transaction is rolled back and success is forced false on the
			// result object from the last completed step; no message is set here.
			txManager.rollback(transStatus);
			e.printStackTrace();
			resultDataDomain.setSuccess(false);
		}			
		
		return resultDataDomain;
	}
	
	/**
	 * <pre>
	 * Generation Cancel 시 통계 정보 존재 체크
	 * </pre>
	 * @param map
	 * @return
	 */
	public ResultDataDomain existStatistics(HashMap map){		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();	
		
		String exist = generationRpxDao.existStatistics(map);

		// Only the exact value Y counts as existing statistics; null, empty or any other value
		// fails with EN018.
		if(exist != null && !"".equals(exist) && "Y".equals(exist)){
			resultDataDomain.setSuccess(true);
		}
		else{
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN018");
			resultDataDomain.setMessageVO(msgDomain);
		}
		
		return resultDataDomain;
	}

	
	/**
	 * <pre>
	 * 4. 메서드명 : generationCancel
	 * 5. 처리내용 : Generation Cancel 프로세스
	 * </pre>
	 */
	@Override
	public ResultDataDomain generationCancel(ArrayList arrayList) {
		// Same transaction pattern as generation: an existence check, then a delete, with a commit
		// only if the delete succeeds.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		
		HashMap map = new HashMap();
		
		try {			
			if (arrayList != null && arrayList.size() > 0) {				
				map = (HashMap) arrayList.get(0);
				// 통계 존재 체크
				resultDataDomain = existStatistics(map);
				
				if (resultDataDomain.isSuccess()) {
					// deleteStatistics removes both the GC and the vessel statistics, and a
					// negative count from either fails and rolls back.
					resultDataDomain = deleteStatistics(map);	
				}							
			}			
			if (resultDataDomain.isSuccess()) {
				txManager.commit(transStatus);				
			} 
			else {				
				txManager.rollback(transStatus);
			}			
		} catch (Exception e) {
			txManager.rollback(transStatus);
			e.printStackTrace();
			resultDataDomain.setSuccess(false);
		}			
		
		return resultDataDomain;
	}
}
