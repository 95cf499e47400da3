/*
 * Builds productivity statistics for vessel voyages from DAO query results and stores them. It
 * also serves the XML and grid reads for the stevedorage productivity and gantry crane reports.
 * generation takes a list of request maps and, inside one transaction from txManager, runs
 * checkGeneration, deleteStatistics, insertStatistics and updateVsbVoyage for each map, stopping
 * at the first failure. insertStatistics fills a StatisticsDomain of vessel totals and a HashMap
 * of StatisticsGCDomain entries keyed by gcNo, passing both through a fixed chain of query and
 * calculation methods in which each step parses string fields an earlier step set. Most times and
 * ratios travel as strings formatted to two decimals and are parsed back with Float.valueOf.
 * generationCancel deletes existing statistics under its own transaction.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.StatisticsGenerationDao;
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

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class StatisticsGenerationServiceImpl implements StatisticsGenerationService {

	/**
	 * Every query, delete, insert and update in this class goes through this DAO, which
	 * setStatisticsGenerationDao must set before any method is used.
	 */
	private StatisticsGenerationDao statisticsGenerationDao;
	/**
	 * generation and generationCancel take one transaction status from it at the start and commit
	 * or roll back every map of a request together, so it must be set before either is called.
	 */
	private DataSourceTransactionManager txManager;
	private static Logger log = Logger.getLogger(LogReader.class);

	public void setStatisticsGenerationDao(
			StatisticsGenerationDao statisticsGenerationDao) {
		this.statisticsGenerationDao = statisticsGenerationDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * Puts the DAO rows into a map under the key "StevedorageProductivity" and hands both the
	 * request map and that map to XmlUtility.XmlMaker, whose string is returned unchanged.
	 */
	public String selectStevedorageProductivity(HashMap map) {
		List<String> list = statisticsGenerationDao.selectStevedorageProductivity(map);
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("StevedorageProductivity", list);
		return xUtil.XmlMaker(map, dataMap);
	}
	
	/**
	 * Only the first element of the list is used as query parameters; an empty list throws
	 * IndexOutOfBoundsException and any further elements are ignored.
	 */
	public ArrayList<HashMap> selectStevedorageProductivityGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap)arrayList.get(0);
		return statisticsGenerationDao.selectStevedorageProductivityGrid(map);
	}

	/**
	 * Same shape as selectStevedorageProductivity, with the rows of selectGantryCraneAll placed
	 * under the key "GantryCrane".
	 */
	public String selectGantryCrane(HashMap map) {
		List<String> list = statisticsGenerationDao.selectGantryCraneAll(map);
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("GantryCrane", list);
		return xUtil.XmlMaker(map, dataMap);
	}

	
	/**
	 * As in selectStevedorageProductivityGrid, only the first map in the list reaches the DAO.
	 */
	public ArrayList<HashMap> selectGantryCraneGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap)arrayList.get(0);
		return statisticsGenerationDao.selectGantryCraneAllGrid(map);
	}

	/**
	 * Decides from the first row of selectGenerationCheck whether statistics may be generated for
	 * one voyage. The checks run in a fixed order and the first that fails picks the message:
	 * existing statistics, then a status other than "D", then a bulk vessel. Only a row that
	 * passes all three gives success. For example, a row with a non-empty sttChk and status "A"
	 * reports EN010, not EN011. Later rows in the result are not read.
	 */
	public ResultDataDomain checkGeneration(HashMap map) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();

		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectGenerationCheck(map);

		// A null list and an empty one both count as having no target row.
		if (arrayList != null && arrayList.size() > 0) {
			HashMap resultMap = new HashMap();
			resultMap = arrayList.get(0);
			String sttChk = NullChecker.fixNullString((String) resultMap.get("sttChk"));
			String status = NullChecker.fixNullString((String) resultMap.get("status"));
			String bulkVessel = NullChecker.fixNullString((String) resultMap.get("bulkVessel"));

			if (!"".equals(sttChk)) {
				// 이미 저장된 데이타가 있습니다.
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN010");
				resultDataDomain.setMessageVO(msgDomain);
			} else if (!"D".equals(status)) {
				// 스테빙플랜에서 확정되지 않은 선박입니다.
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN011");
				resultDataDomain.setMessageVO(msgDomain);
			} else if (!"".equals(bulkVessel)) {
				// BULK 선박입니다.
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN012");
				resultDataDomain.setMessageVO(msgDomain);
			} else {
				resultDataDomain.setSuccess(true);
			}
		} else {
			// 대상 선박이 없습니다.
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN009");
			resultDataDomain.setMessageVO(msgDomain);
		}

		return resultDataDomain;
	}

	/**
	 * Removes the per-crane rows before the vessel row, and both deletes run even if the first one
	 * reports an error. Any count of zero or more counts as success, including zero for a voyage
	 * that was never generated. Only a negative count from either call gives EN013.
	 */
	public ResultDataDomain deleteStatistics(HashMap map) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();

		int result1 = statisticsGenerationDao.deleteStatisticsGC(map);
		int result2 = statisticsGenerationDao.deleteStatistics(map);

		if (result1 >= 0 && result2 >= 0) {
			resultDataDomain.setSuccess(true);
		} else {
			// 통계 데이타 삭제중 에러가 발생했습니다.
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN013");
			resultDataDomain.setMessageVO(msgDomain);
		}

		return resultDataDomain;
	}

	/**
	 * Derives the common working time as the total work gap_hd less the shift gap. With gap_hd 500
	 * and shift gap 20, commenTime and commenTime_pnc both become "480.00" and vslSftTime becomes
	 * "20.00". commenTime_mae subtracts the same shift gap from the gap_hd of the second
	 * total-work query. getNBP and getWorkQC read commenTime, so this step must run before them.
	 */
	public StatisticsDomain selectTTLWorkTime(HashMap map, StatisticsDomain statisticsDomain) {
		// Two fraction digits and no grouping, so 1234.5 prints as "1234.50". Later steps parse
		// these strings back with Float.valueOf. The same formatter setup recurs in each
		// calculation method.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		HashMap ttlWorkMap = statisticsGenerationDao.selectTTLWorkTime(map);//pnc
		HashMap shiftMap = statisticsGenerationDao.selectShiftTime(map);
		HashMap ttlWorkMapMae = statisticsGenerationDao.selectTTLWorkTimeMae(map);

		if (ttlWorkMap != null && ttlWorkMap.size() > 0) {
			float ttlWorkGap = 0.0f;
			float shiftGap = 0.0f;
			
			if (ttlWorkMap.get("gap_hd") != null)
				ttlWorkGap = Float.valueOf(ttlWorkMap.get("gap_hd").toString());

			float ttlWorkGapMae = 0.0f;
			if (ttlWorkMapMae.get("gap_hd") != null)
				ttlWorkGapMae = Float.valueOf(ttlWorkMapMae.get("gap_hd").toString());

			// A missing or empty shift result leaves shiftGap at zero, and the common time is then
			// the whole work gap.
			if (shiftMap != null && shiftMap.size() > 0) {
				if (shiftMap.get("gap") != null)
					shiftGap = Float.valueOf(shiftMap.get("gap").toString());
			}
			statisticsDomain.setCommenTime(nf.format(ttlWorkGap-shiftGap));
			statisticsDomain.setCommenTime_pnc(nf.format(ttlWorkGap-shiftGap));

			float lashingTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getLashingTime()));

			statisticsDomain.setCommenTime_mae(nf.format(ttlWorkGapMae-shiftGap));
			statisticsDomain.setVslSftTime(nf.format(shiftGap));
		} else {
			// With no total-work row only commenTime is set; commenTime_mae and vslSftTime keep
			// their earlier values, and getNBP reads a null shift time as zero.
			statisticsDomain.setCommenTime("0.00");
		}
		
		return statisticsDomain;
	}

	/**
	 * Sums the per-crane lashing rows into vessel totals. A row whose gap_detail is null adds zero
	 * to both sums, even if it has a gap_hd. Rows (30, 0.5) and (45, 0.75) give "75.00" and
	 * "1.25". The totals replace the lashingTime and lashingTimeHd that insertStatistics copied
	 * from the request, and "0.00" is written for both when no row comes back.
	 */
	public StatisticsDomain selectLashingTime(HashMap map, StatisticsDomain statisticsDomain) {
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectLashingTimeGC(map);
		HashMap gcMap = new HashMap();

		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();
			float gap = 0.0f;
			float gap_hd = 0.0f;
			float totGap = 0.0f;
			float totGap_hd = 0.0f;

			for (int i = 0; i < len; i++) {
				gcMap = arrayList.get(i);
				if (gcMap.get("gap_detail") != null) {
					gap = Float.valueOf(gcMap.get("gap_detail").toString());
					gap_hd = Float.valueOf(gcMap.get("gap_hd").toString());
				} else {
					gap = 0.0f;
					gap_hd = 0.0f;
				}
				totGap += gap;
				totGap_hd += gap_hd;
			}
			statisticsDomain.setLashingTime(nf.format(totGap));
			statisticsDomain.setLashingTimeHd(nf.format(totGap_hd));
		} else {
			statisticsDomain.setLashingTime("0.00");
			statisticsDomain.setLashingTimeHd("0.00");
		}

		return statisticsDomain;
	}

	/**
	 * Sums the selectGrossWorkTime rows the same way as selectLashingTime, filling grossTime and
	 * grossTimeHd. selectNetTime, getGQCR, getNQCR and getWorkQC all read grossTimeHd later, so
	 * this step must run before them.
	 */
	public StatisticsDomain selectGrossWorkTime(HashMap map, StatisticsDomain statisticsDomain) {
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectGrossWorkTime(map);
		HashMap gcMap = new HashMap();

		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();
			float gap = 0.0f;
			float gap_hd = 0.0f;
			float totGap = 0.0f;
			float totGap_hd = 0.0f;

			for (int i = 0; i < len; i++) {
				gcMap = arrayList.get(i);
				if (gcMap.get("gap_detail") != null) {
					gap = Float.valueOf(gcMap.get("gap_detail").toString());
					gap_hd = Float.valueOf(gcMap.get("gap_hd").toString());
				} else {
					gap = 0.0f;
					gap_hd = 0.0f;
				}
				totGap += gap;
				totGap_hd += gap_hd;
			}
			statisticsDomain.setGrossTime(nf.format(totGap));
			statisticsDomain.setGrossTimeHd(nf.format(totGap_hd));
		} else {
			statisticsDomain.setGrossTime("0.00");
			statisticsDomain.setGrossTimeHd("0.00");
		}

		return statisticsDomain;
	}

	/**
	 * Adds per-crane start, end and work times to the map built by selectLashingTime, keyed by
	 * gcNo. A crane already in the map keeps its lashing fields and gains these values. A crane
	 * with gross rows but no lashing row gets a new entry with vessel and voyage from the request,
	 * "0.00" placeholders, and then the same values. Work times are stored as the DAO's raw text,
	 * not formatted.
	 */
	public HashMap selectGrossWorkTime(HashMap map, HashMap resultMap) {
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectGrossWorkTime(map);
		HashMap gcMap = new HashMap();

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();
			String gcNo = "";
			String minDate = "";
			String minTime = "";
			String maxDate = "";
			String maxTime = "";
			String vessel = "";
			String voyage = "";

			for (int i = 0; i < len; i++) {
				gcMap = arrayList.get(i);

				// gcNo is cleared for each row, so a row without one is filed under an empty key.
				gcNo = "";
				if (gcMap.get("gcNo") != null) {
					gcNo = (String) gcMap.get("gcNo");
				}

				StatisticsGCDomain statisticsGCDomain = new StatisticsGCDomain();

				if ((String) map.get("vessel") != null) {
					vessel = (String) map.get("vessel");
				}
				if ((String) map.get("voyage") != null) {
					voyage = (String) map.get("voyage");
				}

				if (gcMap.get("min") != null) {

					minDate = (String) gcMap.get("min");
					minTime = (String) gcMap.get("min");

					// A value longer than 7 characters keeps its first 8 as the date, and one
					// longer than 13 keeps characters 8 to 13 as the time. A 14-character value
					// therefore splits 8 + 6, while a 10-character one gives the first 8 as the
					// date and all 10 as the time.
					if (minDate.length() > 7)
						minDate = minDate.substring(0, 8);
					if (minTime.length() > 13)
						minTime = minTime.substring(8, 14);
				}

				if (gcMap.get("max") != null) {

					maxDate = (String) gcMap.get("max");
					maxTime = (String) gcMap.get("max");

					if (maxDate.length() > 7)
						maxDate = maxDate.substring(0, 8);
					if (maxTime.length() > 13)
						maxTime = maxTime.substring(8, 14);
				}

				// The existing entry is changed in place, so this branch needs no put.
				if (resultMap.containsKey(gcNo)) {
					statisticsGCDomain = (StatisticsGCDomain) resultMap.get(gcNo);

					statisticsGCDomain.setStartDate(minDate);
					statisticsGCDomain.setStartTime(minTime);
					statisticsGCDomain.setEndDate(maxDate);
					statisticsGCDomain.setEndTime(maxTime);

					if (gcMap.get("gap_detail") != null) {
						statisticsGCDomain.setWorkTime(gcMap.get("gap_detail").toString());
					} else {
						statisticsGCDomain.setWorkTime("0");
					}
					if (gcMap.get("gap_hd") != null) {
						statisticsGCDomain.setWorkTimeHd(gcMap.get("gap_hd").toString());
					} else {
						statisticsGCDomain.setWorkTimeHd("0");
					}
				} else {
					statisticsGCDomain = new StatisticsGCDomain();
					statisticsGCDomain.setVessel(vessel);
					statisticsGCDomain.setVoyage(voyage);
					statisticsGCDomain.setGcNo(gcNo);
					// The date, time and work placeholders are overwritten just below; netTime
					// stays "0.00" until selectNetTime replaces it.
					statisticsGCDomain.setStartDate("0.00");
					statisticsGCDomain.setStartTime("0.00");
					statisticsGCDomain.setEndDate("0.00");
					statisticsGCDomain.setEndTime("0.00");
					statisticsGCDomain.setWorkTime("0.00");
					statisticsGCDomain.setNetTime("0.00");

					statisticsGCDomain.setStartDate(minDate);
					statisticsGCDomain.setStartTime(minTime);
					statisticsGCDomain.setEndDate(maxDate);
					statisticsGCDomain.setEndTime(maxTime);

					if (gcMap.get("gap_detail") != null) {
						statisticsGCDomain.setWorkTime(gcMap.get("gap_detail").toString());
					} else {
						statisticsGCDomain.setWorkTime("0");
					}
					if (gcMap.get("gap_hd") != null) {
						statisticsGCDomain.setWorkTimeHd(gcMap.get("gap_hd").toString());
					} else {
						statisticsGCDomain.setWorkTimeHd("0");
					}
					resultMap.put(gcNo, statisticsGCDomain);
				}
			}
		}
		return resultMap;
	}

	/**
	 * Starts the per-crane map that the later steps in insertStatistics extend: one
	 * StatisticsGCDomain per lashing row, keyed by gcNo. Each entry gets vessel and voyage from
	 * the request and the same date and time split as selectGrossWorkTime. A later row with the
	 * same gcNo replaces the earlier entry. A null or empty result gives an empty map.
	 */
	public HashMap selectLashingTime(HashMap map) {
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectLashingTimeGC(map);
		HashMap gcMap = new HashMap();
		HashMap resultMap = new HashMap();

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();
			String gcNo = "";
			String minDate = "";
			String minTime = "";
			String maxDate = "";
			String maxTime = "";
			String vessel = "";
			String voyage = "";

			for (int i = 0; i < len; i++) {
				gcMap = arrayList.get(i);

				gcNo = "";
				if (gcMap.get("gcNo") != null) {
					gcNo = (String) gcMap.get("gcNo");
				}

				StatisticsGCDomain statisticsGCDomain = new StatisticsGCDomain();

				if ((String) map.get("vessel") != null) {
					vessel = (String) map.get("vessel");
				}
				if ((String) map.get("voyage") != null) {
					voyage = (String) map.get("voyage");
				}

				if (gcMap.get("min") != null) {
					minDate = (String) gcMap.get("min");
					minTime = (String) gcMap.get("min");
					if (minDate.length() > 7)
						minDate = minDate.substring(0, 8);
					if (minTime.length() > 13)
						minTime = minTime.substring(8, 14);
				}
				if (gcMap.get("max") != null) {
					maxDate = (String) gcMap.get("max");
					maxTime = (String) gcMap.get("max");
					if (maxDate.length() > 7)
						maxDate = maxDate.substring(0, 8);
					if (maxTime.length() > 13)
						maxTime = maxTime.substring(8, 14);
				}

				statisticsGCDomain.setVessel(vessel);
				statisticsGCDomain.setVoyage(voyage);
				statisticsGCDomain.setGcNo(gcNo);
				statisticsGCDomain.setLashOnDate(minDate);
				statisticsGCDomain.setLashOnTime(minTime);
				statisticsGCDomain.setLashOffDate(maxDate);
				statisticsGCDomain.setLashOffTime(maxTime);
				if (gcMap.get("gap_detail") != null) {
					statisticsGCDomain.setLashTime(gcMap.get("gap_detail").toString());					
				} else {
					statisticsGCDomain.setLashTime("0");
				}
				if (gcMap.get("gap_hd") != null) {
					statisticsGCDomain.setLashTimeHd(gcMap.get("gap_hd").toString());
				} else {
					statisticsGCDomain.setLashTimeHd("0");
				}
				resultMap.put(gcNo, statisticsGCDomain);
			}
		}
		return resultMap;
	}

	/**
	 * StatisticsDomain 객체에 Net Time 정보를 설정합니다.
	 * <p>
	 * Net Time = Gross Time - 총 Stop Time
	 * 
	 * @param map
	 * @param statisticsDomain
	 * @see StatisticsDomain
	 */
	public StatisticsDomain selectNetTime(HashMap map, StatisticsDomain statisticsDomain) {
		// grossTimeHd must already be set by selectGrossWorkTime, because Float.valueOf throws on
		// null. The sum1 values of all rows are added up as total stop time and the sum2 values as
		// partial stop time, and only the total is taken off the gross time. For grossTimeHd
		// "10.00" and sum1 rows 1.5 and 0.5, netTime is "8.00" and totStopTime is "2.00".
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectNetWorkTime(map);
		HashMap gcMap = new HashMap();

		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();
			float grossTime = Float.valueOf(statisticsDomain.getGrossTimeHd());
			float totGap = 0.0f;
			float totPartGap = 0.0f;
			float totStopTime = 0.0f;
			float partStopTime = 0.0f;

			for (int i = 0; i < len; i++) {
				gcMap = arrayList.get(i);
				if (gcMap.get("sum1") != null)
					totStopTime = Float.valueOf(gcMap.get("sum1").toString());
				else
					totStopTime = 0.0f;

				if (gcMap.get("sum2") != null)
					partStopTime = Float.valueOf(gcMap.get("sum2").toString());
				else
					partStopTime = 0.0f;

				totGap += totStopTime;
				totPartGap += partStopTime;
			}

			statisticsDomain.setNetTime(nf.format(grossTime - totGap));
			statisticsDomain.setTotStopTime(nf.format(totGap));
			statisticsDomain.setPartStopTime(nf.format(totPartGap));
		} else {
			// With no stop rows the net time equals the hd gross time, and both stop totals are
			// "0.00".
			float grossTime = Float.valueOf(statisticsDomain.getGrossTimeHd());
			statisticsDomain.setNetTime(nf.format(grossTime));
			statisticsDomain.setTotStopTime("0.00");
			statisticsDomain.setPartStopTime("0.00");
		}
		return statisticsDomain;
	}

	
	 /**
	 * HashMap 객체에 GC 별 Net Time 정보를 설정합니다.
	 * <p>
	 * GC 별 Net Time = Gross Time - Stop Time
	 * 
	 * @param map
	 * @param resultMap
	 * @see StatisticsGCDomain */
	public HashMap selectNetTime(HashMap map, HashMap resultMap) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		// For each crane, the net time is its workTimeHd less that crane's sum1; sum2 is stored as
		// partOutage but is not subtracted. A crane with stop rows but no gross entry is added
		// with an outage and a negative net time, so sum1 1.5 gives "-1.50". Its workTimeHd is
		// left unset, which the later QCR steps read as zero gross time.
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectNetWorkTime(map);
		HashMap gcMap = new HashMap();

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();

			String gcNo = "";
			String vessel = "";
			String voyage = "";
			float grossTime = 0.0f;
			float totStopTime = 0.0f;
			float partStopTime = 0.0f;

			for (int i = 0; i < len; i++) {
				gcMap = arrayList.get(i);
				if (gcMap.get("gcNo") != null)
					gcNo = (String) gcMap.get("gcNo");

				if (gcMap.get("sum1") != null)
					totStopTime = Float.valueOf(gcMap.get("sum1").toString());
				else
					totStopTime = 0.0f;

				if (gcMap.get("sum2") != null)
					partStopTime = Float.valueOf(gcMap.get("sum2").toString());
				else
					partStopTime = 0.0f;

				if (resultMap.containsKey(gcNo)) {
					StatisticsGCDomain statisticsGCDomain = (StatisticsGCDomain) resultMap.get(gcNo);
					grossTime = Float.valueOf(statisticsGCDomain.getWorkTimeHd());
					statisticsGCDomain.setPartOutage(nf.format(partStopTime));
					statisticsGCDomain.setOutage(nf.format(totStopTime));
					statisticsGCDomain.setNetTime(nf.format(grossTime - totStopTime));
					resultMap.put(gcNo, statisticsGCDomain);
				} else {
					if ((String) map.get("vessel") != null) {
						vessel = (String) map.get("vessel");
					}
					if ((String) map.get("voyage") != null) {
						voyage = (String) map.get("voyage");
					}

					StatisticsGCDomain statisticsGCDomain = new StatisticsGCDomain();
					statisticsGCDomain.setVessel(vessel);
					statisticsGCDomain.setVoyage(voyage);
					statisticsGCDomain.setGcNo(gcNo);
					statisticsGCDomain.setStartDate("0.00");
					statisticsGCDomain.setStartTime("0.00");
					statisticsGCDomain.setEndDate("0.00");
					statisticsGCDomain.setEndTime("0.00");
					statisticsGCDomain.setWorkTime("0.00");
					statisticsGCDomain.setOutage(nf.format(totStopTime));
					statisticsGCDomain.setNetTime(nf.format(0.0f - totStopTime));
					resultMap.put(gcNo, statisticsGCDomain);
				}
			}
		} else {
			// With no stop rows, each crane's net time becomes its workTimeHd text unchanged.
			// outage and partOutage stay unset, and getNQCR treats them as zero.
			Iterator iterator = resultMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				StatisticsGCDomain statCDomain = (StatisticsGCDomain) entry.getValue();
				statCDomain.setNetTime(statCDomain.getWorkTimeHd());
				resultMap.put(statCDomain.getGcNo(), statCDomain);
			}
		}

		return resultMap;
	}

	/**
	 * StatisticsDomain 객체에 선박의 총 VAN, TEU 정보를 설정합니다.
	 * 
	 * @param map
	 * @param statisticsDomain
	 * @see StatisticsDomain
	 */
	public StatisticsDomain selectTTLVANTEU(HashMap map, StatisticsDomain statisticsDomain) {
		// Totals the van count (cnt) and TEU (sum1) over all rows, so rows (120, 180) and (80,
		// 100) give van "200" and teu "280". van is set in both branches, so the ratio methods can
		// parse it with Integer.parseInt.
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectTTLVANTEU(map);
		HashMap gcMap = new HashMap();

		int totVanCnt = 0;
		int totTeuCnt = 0;
		int vanCnt = 0;
		int teuCnt = 0;

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();

			for (int i = 0; i < len; i++) {
				gcMap = arrayList.get(i);
				if (gcMap.get("cnt") != null)
					vanCnt = Integer.parseInt(gcMap.get("cnt").toString());
				if (gcMap.get("sum1") != null)
					teuCnt = Integer.parseInt(gcMap.get("sum1").toString());

				totVanCnt += vanCnt;
				totTeuCnt += teuCnt;
			}

			statisticsDomain.setVan(String.valueOf(totVanCnt));
			statisticsDomain.setTeu(String.valueOf(totTeuCnt));
		} else {
			statisticsDomain.setVan("0");
			statisticsDomain.setTeu("0");
		}

		return statisticsDomain;
	}

	/**
	 * HashMap 객체에 GC 별 VAN, TEU 정보를 설정합니다.
	 * 
	 * @param map
	 * @param resultMap
	 * @see StatisticsGCDomain
	 */
	public HashMap selectTTLVANTEU(HashMap map, HashMap resultMap) {
		// Sets van, TEU and the OOG count (sum2) on each crane. These are per-crane figures, while
		// the vessel-level OOG comes from the request in insertStatistics. A crane not yet in the
		// map is added with "0.00" placeholders for its times and net time.
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectTTLVANTEU(map);
		HashMap gcMap = new HashMap();

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();

			String gcNo = "";
			String vessel = "";
			String voyage = "";
			int vanCnt = 0;
			int teuCnt = 0;
			int oogCnt = 0;

			for (int i = 0; i < len; i++) {
				gcMap = arrayList.get(i);
				if (gcMap.get("gcNo") != null)
					gcNo = gcMap.get("gcNo").toString();
				if (gcMap.get("cnt") != null)
					vanCnt = Integer.parseInt(gcMap.get("cnt").toString());
				if (gcMap.get("sum1") != null)
					teuCnt = Integer.parseInt(gcMap.get("sum1").toString());
				if (gcMap.get("sum2") != null)
					oogCnt = Integer.parseInt(gcMap.get("sum2").toString());

				if (resultMap.containsKey(gcNo)) {
					StatisticsGCDomain statisticsGCDomain = (StatisticsGCDomain) resultMap.get(gcNo);
					statisticsGCDomain.setVan(String.valueOf(vanCnt));
					statisticsGCDomain.setTeu(String.valueOf(teuCnt));
					statisticsGCDomain.setOog(String.valueOf(oogCnt));
				} else {
					StatisticsGCDomain statisticsGCDomain = new StatisticsGCDomain();

					if ((String) map.get("vessel") != null) {
						vessel = (String) map.get("vessel");
					}
					if ((String) map.get("voyage") != null) {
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
					statisticsGCDomain.setOog(String.valueOf(oogCnt));
					resultMap.put(gcNo, statisticsGCDomain);
				}
			}
		}

		return resultMap;
	}

	/**
	 * StatisticsDomain 객체에 선박의 Gross BP 정보를 설정합니다.
	 * <p>
	 * Gross BP = (VAN + Hatch 수량 * 2) / (Berth Time / 60) <br/>
	 * MAE Gross BP = (VAN + Hatch 수량 * 3 + OOG * 3) / (MAE Berth Time / 60)
	 * 
	 * @param statisticsDomain
	 * @see StatisticsDomain
	 */
	public StatisticsDomain getGBP(StatisticsDomain statisticsDomain) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		float aberthTime = 0.0f;
		float aberthTime_pnc = 0.0f;
		float aberthTime_mae = 0.0f;
		int van = 0;
		int hatchqty = 0;

		// Null and empty strings are both read as zero. insertStatistics passes "" when the
		// request has no bpagbh, pncgbh or maegbh.
		if (statisticsDomain.getAberthTime() != null)
			aberthTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getAberthTime()));
		if (statisticsDomain.getAberthTime_pnc() != null)
			aberthTime_pnc = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getAberthTime_pnc()));
		if (statisticsDomain.getAberthTime_mae() != null)
			aberthTime_mae = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getAberthTime_mae()));
		// van is parsed without the zero fallback; selectTTLVANTEU sets it to digits in both of
		// its branches first.
		if (statisticsDomain.getVan() != null)
			van = Integer.parseInt(statisticsDomain.getVan());
		if (statisticsDomain.getHatchqty() != null)
			hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getHatchqty()));
		// This OOG count is the request value set in insertStatistics, and only the MAE formula
		// uses it.
		int oog = Integer.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getOog()));
		// The int numerator is divided by a float, so the result keeps its fraction. van 300,
		// hatchqty 10 and aberthTime 240 give 320 / 4 = "80.00". GBP and PNC GBP share the
		// numerator and differ only in which berth time divides it.
		statisticsDomain.setGbp(nf.format((van + hatchqty * 2) / (aberthTime / 60)));
		statisticsDomain.setGbp_pnc(nf.format((van + hatchqty * 2) / (aberthTime_pnc / 60)));
		// MAE weights hatches and OOG by 3, so van 300, hatchqty 10, oog 5 and an MAE berth time
		// of 300 give 345 / 5 = "69.00". A zero MAE berth time, including an absent one, gives
		// "0.00".
		if (aberthTime_mae != 0.0f)
			statisticsDomain.setGbp_mae(nf.format((van + hatchqty * 3+ oog * 3) / (aberthTime_mae / 60)));
		else
			statisticsDomain.setGbp_mae("0.00");

		return statisticsDomain;
	}

	/**
	 * StatisticsDomain 객체에 선박의 NBP 정보를 설정합니다.
	 * <p>
	 * NBP = (VAN + Hatch 수량 * 2) / (Common Time / 60), Common Time = Gross Time - Shift Time <br/>
	 * MAE NBP = (VAN + Hatch 수량 * 3 + OOG * 3) / ((Lashing Time - Shift Time) / 60)
	 * 
	 * @param statisticsDomain
	 * @see StatisticsDomain
	 */
	public StatisticsDomain getNBP(StatisticsDomain statisticsDomain) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		float grossTime = 0.0f;
		float shiftTime = 0.0f;
		int van = 0;
		int hatchqty = 0;

		if (statisticsDomain.getCommenTime() != null)
			grossTime = Float.valueOf(statisticsDomain.getCommenTime());
		if (statisticsDomain.getVslSftTime() != null)
			shiftTime = Float.valueOf(statisticsDomain.getVslSftTime());
		if (statisticsDomain.getVan() != null)
			van = Integer.parseInt(statisticsDomain.getVan());
		if (statisticsDomain.getHatchqty() != null)
			hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getHatchqty()));		
		 // oog comes from the request. The lashing time is the sum that selectLashingTime wrote
		 // over the request value.
		 int oog = Integer.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getOog()));
		 // For the MAE figure the divisor is lashing time less shift time, in hours. Lashing 420,
		 // shift 20, van 300, hatchqty 10 and oog 5 give 345 / (400 / 60) = "51.75".
		 float grossTime_mae=Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getLashingTime()));		 		 
		// Both PNC figures share one divisor in hours: commenTime, which selectTTLWorkTime already
		// gave less the shift time. For example, commenTime 480, van 300 and hatchqty 10 give
		// 320 / 8 = "40.00". MAE NBP is computed in both branches and uses lashing time; its only
		// check is that lashing time is non-zero.
		if (grossTime > 0) {
			statisticsDomain.setNbp(nf.format((van + hatchqty * 2) / (grossTime / 60)));
			statisticsDomain.setNbp_pnc(nf.format((van + hatchqty * 2) / (grossTime / 60)));
			// MAE NBP = With lashing
			if (grossTime_mae != 0.0f)
				statisticsDomain.setNbp_mae(nf.format((van + (hatchqty *3 + oog *3 )) / ((grossTime_mae - shiftTime) / 60)));
			else
				statisticsDomain.setNbp_mae("0.00");
		} else {
			statisticsDomain.setNbp("0.00");
			statisticsDomain.setNbp_pnc("0.00");
			// MAE NBP
			if (grossTime_mae != 0.0f)
				statisticsDomain.setNbp_mae(nf.format((van + (hatchqty *3 + oog *3 )) / ((grossTime_mae - shiftTime) / 60)));
			else
				statisticsDomain.setNbp_mae("0.00");
		}

		return statisticsDomain;
	}

	/**
	 * StatisticsDomain 객체에 선박의 Gross GQCR 정보를 설정합니다.
	 * <p>
	 * GQCR = (VAN + Hatch 수량 * 2) / (Gross Time / 60 - Bulk Time)
	 * 
	 * @param statisticsDomain
	 * @see StatisticsDomain
	 */
	public StatisticsDomain getGQCR(StatisticsDomain statisticsDomain) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		float grossTime = 0.0f;
		float lashTime = 0.0f;
		float partStopTime = 0.0f;
		if (statisticsDomain.getGrossTime() != null) {
			grossTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getGrossTimeHd()));
		}
		if (statisticsDomain.getLashingTime() != null) {
			lashTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getLashingTime()));
		}
		if (statisticsDomain.getPartStopTime() != null) {
			partStopTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getPartStopTime()));
		}
		int van = 0;
		int hatchqty = 0;
		if (statisticsDomain.getVan() != null)
			van = Integer.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getVan()));
		if (statisticsDomain.getHatchqty() != null)
			hatchqty = Integer
					.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getHatchqty()));

		// bulkTime comes from the request and is subtracted after the gross time has been divided
		// by 60.
		float bulkTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain
				.getBulkTime()));
		int oog = Integer.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getOog()));
		// Dividing the hd gross time by 60 converts it to hours, and the bulk time is then taken
		// off. grossTimeHd 600, bulkTime 2, van 300 and hatchqty 10 give 320 / (10 - 2) = "40.00".
		// GQCR and PNC GQCR are the same figure. Whenever lashing time is non-zero, the MAE figure
		// uses the 3-weighted numerator with lashing time in place of gross time.
		if (grossTime > 0) {
			statisticsDomain.setGqcr(nf.format((van + hatchqty * 2)
					/ ((grossTime / 60) - bulkTime)));
			statisticsDomain.setGqcr_pnc(nf.format((van + hatchqty * 2)
					/ ((grossTime / 60) - bulkTime)));
			if(lashTime==0)
			statisticsDomain.setGqcr_mae(nf.format((van + (hatchqty *3+oog*3))
					/ ((grossTime / 60) - bulkTime)));
			else
				statisticsDomain.setGqcr_mae(nf.format((van + (hatchqty *3+oog*3))
						/ ((lashTime / 60) - bulkTime)));	
		} else {
			// Without a positive gross time the MAE figure is still computed, from lashing time
			// and bulk time alone.
			statisticsDomain.setGqcr("0.00");
			statisticsDomain.setGqcr_pnc("0.00");
			statisticsDomain.setGqcr_mae(nf.format((van + (hatchqty *3+oog*3))
					/ ((lashTime / 60) - bulkTime)));
		}

		return statisticsDomain;
	}

	/**
	 * HashMap 객체에 GC 별 Gross GQCR 정보를 설정합니다.
	 * <p>
	 * GQCR = (VAN + Hatch 수량 * 2) / (Gross Time / 60 - Bulk Time)
	 * 
	 * @param map
	 * @param resultMap
	 * @see StatisticsGCDomain
	 */
	public HashMap getGQCR(HashMap map, HashMap resultMap) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		// Works over the crane entries built by the earlier steps; a null or empty map is returned
		// untouched.
		if (resultMap != null && resultMap.size() > 0) {
			int van = 0;
			int hatchqty = 0;
			float gcGrossTime = 0.0f;
			float lashTime =0.0f;
			float partStopTime = 0.0f;
			float bulkTime = 0.0f;
			int oogCnt = 0;

			Iterator iterator = resultMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				StatisticsGCDomain statisticsGCDomain = (StatisticsGCDomain) entry.getValue();
				// Values are reset for each crane, so a field missing on this entry reads as zero
				// rather than the previous crane's value. hatchqty is a vessel-level request value
				// applied unchanged to every crane.
				van = 0;
				gcGrossTime = 0.0f;
				lashTime = 0.0f;
				partStopTime = 0.0f;
				bulkTime = 0.0f;
				oogCnt = 0;
				if (map.get("hatchqty") != null)
					hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero((String) map.get("hatchqty")));

				if (statisticsGCDomain.getVan() != null)
					van = Integer.parseInt(statisticsGCDomain.getVan());

				if (statisticsGCDomain.getWorkTimeHd() != null) {
					gcGrossTime = Float.valueOf(statisticsGCDomain.getWorkTimeHd());
				}
				if(statisticsGCDomain.getLashTimeHd()!=null){
					lashTime=Float.valueOf(statisticsGCDomain.getLashTimeHd());
				}
				if (statisticsGCDomain.getPartOutage() != null) {
					partStopTime = Float.valueOf(statisticsGCDomain.getPartOutage());
				}
				if (statisticsGCDomain.getBulkTime() != null) {
					bulkTime = Float.valueOf(statisticsGCDomain.getBulkTime());
				}
				if (statisticsGCDomain.getOog() != null)
					oogCnt = Integer.valueOf(statisticsGCDomain.getOog());

				// Uses the same formulas as the vessel-level getGQCR, fed by this crane's
				// workTimeHd, lashTimeHd, bulk time and OOG count. Without a positive gross time
				// only gqcr is written, as "0.00".
				if (gcGrossTime > 0) {
					statisticsGCDomain.setGqcr(nf.format((van + hatchqty * 2)
							/ ((gcGrossTime / 60) - bulkTime)));
					statisticsGCDomain.setGqcr_pnc(nf.format((van + hatchqty * 2)
							/ ((gcGrossTime / 60) - bulkTime)));
					if(lashTime==0)
					statisticsGCDomain.setGqcr_mae(nf.format((van + hatchqty
							*3 + oogCnt*3)
							/ ((gcGrossTime / 60) - bulkTime)));
					else
						statisticsGCDomain.setGqcr_mae(nf.format((van + hatchqty
								*3 + oogCnt*3)
								/ ((lashTime / 60) - bulkTime)));
				} else {
					statisticsGCDomain.setGqcr("0.00");
				}
			}
		}
		return resultMap;
	}

	/**
	 * StatisticsDomain 객체에 선박의 NQCR 정보를 설정합니다.
	 * <p>
	 * NQCR = (VAN + Hatch 수량 * 2) / ((Gross Time - Stop Time) / 60)
	 * 
	 * @param statisticsDomain
	 * @see StatisticsDomain
	 */
	
	public StatisticsDomain getNQCR(StatisticsDomain statisticsDomain) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		float grossTime = 0.0f;
		float lashTime =0.0f;
		float totStopTime = 0.0f;
		if (statisticsDomain.getGrossTime() != null) {
			grossTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getGrossTimeHd()));
		}
		if (statisticsDomain.getTotStopTime() != null) {
			totStopTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getTotStopTime()));
		}
		int van = 0;
		int hatchqty = 0;
		if (statisticsDomain.getVan() != null)
			van = Integer.parseInt(statisticsDomain.getVan());
		if (statisticsDomain.getLashingTime() != null) {			
			lashTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getLashingTime()));
		}
		if (statisticsDomain.getHatchqty() != null)
			hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero(statisticsDomain.getHatchqty()));
		int oog = Integer.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getOog()));
		
		// The divisor is the net working time in hours: hd gross time less total stop time, over
		// 60. grossTimeHd 600, totStopTime 60, van 300 and hatchqty 10 give 320 / 9 = "35.56".
		// When lashing time is non-zero, the MAE figure uses lashing time less stop time instead.
		if ((grossTime - totStopTime) > 0) {
			statisticsDomain.setNqcr(nf.format((van + hatchqty*2)
					/ ((grossTime - totStopTime) / 60)));
			statisticsDomain.setNqcr_pnc(nf.format((van + hatchqty*2)
					/ ((grossTime - totStopTime) / 60)));
			if(lashTime==0)
			statisticsDomain.setNqcr_mae(nf.format((van + (hatchqty *3+oog*3))
					/ ((grossTime - totStopTime) / 60)));
			else
				statisticsDomain.setNqcr_mae(nf.format((van + (hatchqty *3+oog*3))
						/ ((lashTime - totStopTime) / 60)));	
		} else {
			statisticsDomain.setNqcr("0.00");
			statisticsDomain.setNqcr_pnc("0.00");
			// When the net time is not positive the MAE figure is still computed, from lashing
			// time less stop time.
			statisticsDomain.setNqcr_mae(nf.format((van + (hatchqty *3+oog*3))
					/ ((lashTime - totStopTime) / 60)));
		}

		return statisticsDomain;
	}

	/**
	 * Computes per-crane NQCR from workTimeHd less the outage set by selectNetTime, with hatchqty
	 * from the request applied to every crane. When a crane's net time is not positive, all three
	 * figures are "0.00". The map is updated in place and returned.
	 */
	public HashMap getNQCR(HashMap map, HashMap resultMap) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		if (resultMap != null && resultMap.size() > 0) {
			int van = 0;
			int hatchqty = 0;
			float gcGrossTime = 0.0f;		
			float lashTime =0.0f;		
			float totStopTime = 0.0f;
       
			int oogCnt = 0;

			Iterator iterator = resultMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				StatisticsGCDomain statisticsGCDomain = (StatisticsGCDomain) entry.getValue();
				van = 0;
				gcGrossTime = 0.0f;
				lashTime = 0.0f;
				totStopTime = 0.0f;
				oogCnt = 0;
				if (map.get("hatchqty") != null)
					hatchqty = Integer.parseInt(NullChecker.fixNullStringToZero((String) map.get("hatchqty")));
          
				if (statisticsGCDomain.getVan() != null)
					van = Integer.parseInt(statisticsGCDomain.getVan());

				if (statisticsGCDomain.getWorkTimeHd() != null) {
					gcGrossTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsGCDomain.getWorkTimeHd()));
				}
				if(statisticsGCDomain.getLashTimeHd()!=null){
					lashTime=Float.valueOf(NullChecker.fixNullStringToZero(statisticsGCDomain.getLashTimeHd()));
				}

				if (statisticsGCDomain.getOutage() != null) {
					totStopTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsGCDomain.getOutage()));
				}
					
				if (statisticsGCDomain.getOog() != null)
					oogCnt = Integer.valueOf(statisticsGCDomain.getOog());

				if ((gcGrossTime - totStopTime) > 0) {
					statisticsGCDomain.setNqcr(nf.format((van + hatchqty * 2)
							/ ((gcGrossTime - totStopTime) / 60)));
					statisticsGCDomain.setNqcr_pnc(nf.format((van + hatchqty * 2)
							/ ((gcGrossTime - totStopTime) / 60)));
					if(lashTime==0)
					statisticsGCDomain.setNqcr_mae(nf.format((van + hatchqty*3 + oogCnt*3)
							/ ((gcGrossTime - totStopTime) / 60)));
					else
						statisticsGCDomain.setNqcr_mae(nf.format((van + hatchqty*3 + oogCnt*3)
								/ ((lashTime - totStopTime) / 60)));
				} else {
					statisticsGCDomain.setNqcr("0.00");
					statisticsGCDomain.setNqcr_pnc("0.00");
					statisticsGCDomain.setNqcr_mae("0.00");
				}
			}
		}
		return resultMap;
	}

	/**
	 * StatisticsDomain 객체에 선박의 Work QC 정보를 설정합니다.
	 * <p>
	 * Work QC = Gross Time / TTL Work Time
	 * 
	 * @param statisticsDomain
	 * @see StatisticsDomain
	 */
	public StatisticsDomain getWorkQC(StatisticsDomain statisticsDomain) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		float ttlWorkTime = 0.0f;
		float grossTime = 0.0f;

		// commenTime comes from selectTTLWorkTime, which sets it in both branches.
		if (statisticsDomain.getCommenTime() != null) {
			ttlWorkTime = Float.valueOf(statisticsDomain.getCommenTime());
		}

		if (statisticsDomain.getGrossTime() != null) {
			grossTime = Float.valueOf(NullChecker.fixNullStringToZero(statisticsDomain.getGrossTimeHd()));
		}

		// A new parameter map is built from the domain's vessel and voyage rather than reusing the
		// request map.
		HashMap map = new HashMap();
		map.put("vessel", statisticsDomain.getVessel());
		map.put("voyage", statisticsDomain.getVoyage());

		// The MAE value is taken straight from the query's value column as a BigDecimal and stored
		// through its own toString, so it skips the two-digit formatter used elsewhere. A null
		// value becomes "0.00".
		Object maeWorkQc = (BigDecimal) statisticsGenerationDao.selectMaeWorkQc(map).get("value");
		if (maeWorkQc == null || "".equals(maeWorkQc)) {
			maeWorkQc = "0.00";
		}

		// The ratio is hd gross time over common time, so 400 over 480 gives 0.8333, stored as
		// "0.83". A zero or negative common time sets all three figures, MAE included, to "0.00".
		if (ttlWorkTime > 0) {
			statisticsDomain.setWorkQc(nf.format((grossTime / ttlWorkTime)));
			statisticsDomain.setWorkQc_pnc(nf.format((grossTime / ttlWorkTime)));
			statisticsDomain.setWorkQc_mae(maeWorkQc.toString());
		} else {
			statisticsDomain.setWorkQc("0.00");
			statisticsDomain.setWorkQc_pnc("0.00");
			statisticsDomain.setWorkQc_mae("0.00");
		}
		return statisticsDomain;
	}

	/**
	 * StatisticsDomain 객체의 정보를 통계 정보로 삽입합니다. <p>
	 * HashMap 객체의 GC 별 정보를 GC 통계 정보로 삽입합니다.
	 * 
	 * @param map
	 * @see StatisticsDomain
	 */
	public ResultDataDomain insertStatistics(HashMap map) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();

		HashMap resultMap = new HashMap();
		StatisticsDomain statisticsDomain = new StatisticsDomain();

		String vessel = "";
		String voyage = "";
		String userId = "";
		String hatchqty = "";
		String bulkTime = "";
		String lashingTime = "";
		String lashingTimeHd="";
		String bpagbh = "";
		String pncgbh = "";
		String maegbh = "";
		String oog="";
		// Each request value defaults to "" when absent. Vessel and voyage are copied into the
		// domain here, while the query steps below read them from the request map.
		if (map.get("vessel") != null)
			vessel = (String) map.get("vessel");
		if (map.get("voyage") != null)
			voyage = (String) map.get("voyage");
		if (map.get("bpagbh") != null)
			bpagbh = (String) map.get("bpagbh");
		if (map.get("pncgbh") != null)
			pncgbh = (String) map.get("pncgbh");
		if (map.get("maegbh") != null)
			maegbh = (String) map.get("maegbh");
		if (map.get("userId") != null)
			userId = (String) map.get("userId");
		if (map.get("hatchqty") != null)
			hatchqty = (String) map.get("hatchqty");
		if (map.get("bulkTime") != null)
			bulkTime = (String) map.get("bulkTime");
		if (map.get("lashingTime") != null)
			lashingTime = (String) map.get("lashingTime");
		if (map.get("lashingTimeHd") != null)
			lashingTimeHd = (String) map.get("lashingTimeHd");
		if (map.get("oog") != null)
			oog = (String) map.get("oog");
		
		statisticsDomain.setVessel(vessel);
		statisticsDomain.setVoyage(voyage);
		statisticsDomain.setAberthTime(bpagbh);
		statisticsDomain.setAberthTime_pnc(pncgbh);
		statisticsDomain.setAberthTime_mae(maegbh);
		statisticsDomain.setSttChk("Y");
		statisticsDomain.setUserId(userId);
		statisticsDomain.setHatchqty(hatchqty);
		statisticsDomain.setBulkTime(bulkTime);
		statisticsDomain.setLashingTime(lashingTime);
		statisticsDomain.setLashingTimeHd(lashingTimeHd);
		statisticsDomain.setOog(oog);
		// The order of the steps matters, because each step parses fields that an earlier one set.
		// The lashing totals and the crane map come first, gross times come before net times, and
		// van counts come before the ratios. selectLashingTime(map) returns a new crane map, and
		// every later map step updates that map and returns it.
		statisticsDomain = selectLashingTime(map, statisticsDomain);
		resultMap = selectLashingTime(map);

		// Runs before getNBP and getWorkQC, which read the common and shift times it sets.
		statisticsDomain = selectTTLWorkTime(map, statisticsDomain);

		statisticsDomain = selectGrossWorkTime(map, statisticsDomain);
		// The crane map from the lashing step is passed in, so the gross times land on the same
		// entries.
		resultMap = selectGrossWorkTime(map, resultMap);

		statisticsDomain = selectNetTime(map, statisticsDomain);
		resultMap = selectNetTime(map, resultMap);

		statisticsDomain = selectTTLVANTEU(map, statisticsDomain);
		resultMap = selectTTLVANTEU(map, resultMap);

		// GBP, NBP and Work QC exist only at vessel level; the crane map gets GQCR and NQCR only.
		statisticsDomain = getGBP(statisticsDomain);

		statisticsDomain = getNBP(statisticsDomain);

		statisticsDomain = getGQCR(statisticsDomain);
		// The crane-level GQCR and NQCR read the van, workTimeHd, lashTimeHd, outage and OOG
		// values that the steps above set on each entry.
		resultMap = getGQCR(map, resultMap);

		statisticsDomain = getNQCR(statisticsDomain);
		resultMap = getNQCR(map, resultMap);

		// Work QC needs commenTime and grossTimeHd, both set above, and also runs its own MAE
		// query.
		statisticsDomain = getWorkQC(statisticsDomain);
		
	
		// 선박 통계 정보 저장
		int resultStatic = statisticsGenerationDao.insertStatistics(statisticsDomain);

		// A result of -1 from the vessel insert ends the run with EN014 before any crane row is
		// written.
		if (resultStatic != -1) {
			
			Iterator iterator = resultMap.entrySet().iterator();
			int resultStaticGC = 0;
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				StatisticsGCDomain statisticsGCDomain = (StatisticsGCDomain) entry
						.getValue();
				resultStaticGC = statisticsGenerationDao
						.insertStatisticsGC(statisticsGCDomain);
				
				
				// The first failed crane insert returns EN015 at once. Vessel and crane rows
				// already written stay in the current transaction, which generation rolls back on
				// failure.
				if (resultStaticGC == -1) {
					resultDataDomain.setSuccess(false);
					msgDomain = ConfigurationFileImpl.getInstance()
							.getMessageDomain("EN015");
					resultDataDomain.setMessageVO(msgDomain);

					return resultDataDomain;
				} else {					
					// Each successful crane insert sets success and attaches the vessel domain as
					// the result data.
					resultDataDomain.setSuccess(true);
					resultDataDomain.setResultData(statisticsDomain);
				}				
			}
		} else {
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN014");
			resultDataDomain.setMessageVO(msgDomain);
		}

		return resultDataDomain;
	}

	/**
	 * VsbVoyageDomain 객체에 Disload Time, Van 정보를 설정하여 반환합니다.<p>
	 * 대상 데이타가 없으면 null 을 반환합니다.
	 * 
	 * @param map
	 * @see VsbVoyageDomain
	 */
	public VsbVoyageDomain selectDisloadTime(HashMap map) {

		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		// The method returns null when this query yields no rows, and updateVsbVoyage reports that
		// as EN016. The van counts are read only when the query returns rows.
		ArrayList<HashMap> arrayList = statisticsGenerationDao.selectDisloadTime(map);

		String vessel = "";
		String voyage = "";

		if (map.get("vessel") != null)
			vessel = (String) map.get("vessel");
		if (map.get("voyage") != null)
			voyage = (String) map.get("voyage");

		VsbVoyageDomain vsbVoyageDomain = new VsbVoyageDomain();
		vsbVoyageDomain.setVessel((String) map.get("vessel"));
		vsbVoyageDomain.setVoyage((String) map.get("voyage"));

		HashMap dlMap = new HashMap();

		if (arrayList != null && arrayList.size() > 0) {
			int len = arrayList.size();

			String actWksDate = "";
			String actWkcDate = "";
			String actWkslDate = "";
			String actWkclDate = "";

			for (int i = 0; i < len; i++) {
				dlMap = arrayList.get(i);
				// Rows with dl "D" fill the actWks and actWkc fields, and every other row fills
				// the actWksl and actWkcl fields. When several rows fall on the same side, the
				// last one processed wins.
				if ("D".equals(dlMap.get("dl"))) {
					// 양하 시작/마무리
					if (dlMap.get("min") != null)
						actWksDate = NullChecker.fixNullString((String) dlMap.get("min"));
					// A value longer than 8 characters splits into its first 8 as the date and all
					// the rest as the time. A value of 8 characters or fewer becomes the date with
					// an empty time. This differs from the crane split, which stops the time at 6
					// characters.
					if (actWksDate.length() > 8) {
						vsbVoyageDomain.setActWksDate(actWksDate.substring(0, 8));
						vsbVoyageDomain.setActWksTime(actWksDate.substring(8));
					} else {
						vsbVoyageDomain.setActWksDate(actWksDate.substring(0));
						vsbVoyageDomain.setActWksTime("");
					}

					if (dlMap.get("max") != null)
						actWkcDate = NullChecker.fixNullString((String) dlMap.get("max"));
					if (actWkcDate.length() > 8) {
						vsbVoyageDomain.setActWkcDate(actWkcDate.substring(0, 8));
						vsbVoyageDomain.setActWkcTime(actWkcDate.substring(8));
					} else {
						vsbVoyageDomain.setActWkcDate(actWkcDate.substring(0));
						vsbVoyageDomain.setActWkcTime("");
					}

				} else {
					// 적하 시작/마무리
					if (dlMap.get("min") != null)
						actWkslDate = NullChecker.fixNullString((String) dlMap.get("min"));
					if (actWkslDate.length() > 8) {
						vsbVoyageDomain.setActWkslDate(actWkslDate.substring(0, 8));
						vsbVoyageDomain.setActWkslTime(actWkslDate.substring(8));
					} else {
						vsbVoyageDomain.setActWkslDate(actWkslDate.substring(0));
						vsbVoyageDomain.setActWkslTime("");
					}

					if (dlMap.get("max") != null)
						actWkclDate = NullChecker.fixNullString((String) dlMap.get("max"));
					if (actWkclDate.length() > 8) {
						vsbVoyageDomain.setActWkclDate(actWkclDate.substring(0, 8));
						vsbVoyageDomain.setActWkclTime(actWkclDate.substring(8));
					} else {
						vsbVoyageDomain.setActWkclDate(actWkclDate.substring(0));
						vsbVoyageDomain.setActWkclTime("");
					}
				}
			}

			// Van counts are read under upper-case keys as BigDecimal, and a missing column is
			// stored as "0". An empty result leaves the van fields unset.
			HashMap workVan = statisticsGenerationDao.selectDisloadVan(map);
			if (workVan != null && workVan.size() > 0) {
				BigDecimal disVan = (BigDecimal) workVan.get("DISVAN");
				BigDecimal loadVan = (BigDecimal) workVan.get("LOADVAN");
				BigDecimal tsVan = (BigDecimal) workVan.get("TSVAN");
				BigDecimal shiftVan = (BigDecimal) workVan.get("SHIFTVAN");

				vsbVoyageDomain.setDisVan(disVan == null ? "0" : disVan.toString());
				vsbVoyageDomain.setLoadVan(loadVan == null ? "0" : loadVan.toString());
				vsbVoyageDomain.setTsVan(tsVan == null ? "0" : tsVan.toString());
				vsbVoyageDomain.setShiftVan(shiftVan == null ? "0" : shiftVan.toString());
			}
		} else {
			vsbVoyageDomain = null;
		}

		return vsbVoyageDomain;
	}

	/**
	 * Voyage 정보에 Disload Time 정보를 갱신합니다.
	 * 
	 * @param map
	 * @see VsbVoyageDomain
	 */
	public ResultDataDomain updateVsbVoyage(HashMap map) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();

		// selectDisloadTime queries the times and van counts; a null result means it found no
		// rows.
		VsbVoyageDomain vsbVoyageDomain = selectDisloadTime(map);

		if (vsbVoyageDomain == null) {
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN016");
			resultDataDomain.setMessageVO(msgDomain);
		} else {
			int result = statisticsGenerationDao.updateVsbVoyage(vsbVoyageDomain);
			// An update count of zero is treated like an error and gives EN017.
			if (result <= 0) {
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN017");
				resultDataDomain.setMessageVO(msgDomain);
			} else {
				resultDataDomain.setSuccess(true);
			}
		}

		return resultDataDomain;
	}

	/**
	 * Runs the whole generation for every map in the list under a single transaction. For each map
	 * the steps go check, delete, insert, then update, each only if the one before succeeded. The
	 * loop stops at the first failure, so success after the loop means every map passed. Any
	 * exception rolls back and marks the last result held as failed, keeping whatever message it
	 * already carried.
	 */
	public ResultDataDomain generation(ArrayList arrayList) {
		// The transaction is opened before the loop, so the deletes and inserts of all maps commit
		// or roll back together.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		HashMap map = new HashMap();

		try {
			for (int i = 0; i < arrayList.size(); i++) {
				map = (HashMap) arrayList.get(i);
				resultDataDomain = checkGeneration(map);
				if (resultDataDomain.isSuccess()) {
					resultDataDomain = deleteStatistics(map);
					if (resultDataDomain.isSuccess()) {
						resultDataDomain = insertStatistics(map);
						if (resultDataDomain.isSuccess()) {
							resultDataDomain = updateVsbVoyage(map);
						}
					}
				}
				if (!resultDataDomain.isSuccess())
					break;
			}
			if (resultDataDomain.isSuccess()) {
				txManager.commit(transStatus);
			} else {
				txManager.rollback(transStatus);
			}
		} catch (Exception e) {
			txManager.rollback(transStatus);
			e.printStackTrace();
			resultDataDomain.setSuccess(false);
		}
		return resultDataDomain;
	}
	
	/**
	 * Succeeds only when the DAO returns exactly "Y". Null, empty or any other text gives EN018.
	 */
	public ResultDataDomain existStatistics(HashMap map){
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		
		String exist = statisticsGenerationDao.existStatistics(map);
		
		if(exist!=null && !"".equals(exist) && "Y".equals(exist)){
				resultDataDomain.setSuccess(true);
		}else{
			// 취소할 Statistics 데이타가 없습니다.
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN018"); 
			resultDataDomain.setMessageVO(msgDomain);
		}		

		return resultDataDomain;
	}


	/**
	 * Deletes statistics, within one transaction, for each map whose existence check succeeds.
	 * Unlike generation, the loop does not stop on a failed check. Whether to commit or roll back
	 * is decided by the result of the last map alone, and any exception rolls back every delete in
	 * the list.
	 */
	public ResultDataDomain generationCancel(ArrayList arrayList) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		HashMap map = new HashMap();

		try {
			for (int i = 0; i < arrayList.size(); i++) {
				
				System.out.println("test "+arrayList.size());
				map = (HashMap) arrayList.get(i);
				resultDataDomain = existStatistics(map);
				if (resultDataDomain.isSuccess()) {
					resultDataDomain = deleteStatistics(map);					
				}
			}
			if (resultDataDomain.isSuccess()) {
				txManager.commit(transStatus);
			} else {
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
