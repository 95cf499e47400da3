package com.evratia.domain.logic.statistics;

import com.evratia.domain.report.VesselHandlingDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public interface VesselHandlingService {
	
	// 선박별 작업 분석
	public String getStatPerVessel(HashMap hParam);
	
	// 항로별 작업 분석
	public String getStatPerLane(HashMap hParam);
	
	// 선사별 물동량 분석
	public String getStatPerVsOp(HashMap hParam);
	
	// Re-Handling 현황
	public String getRehandlePerVessel(HashMap hParam);
	
	// Summary Report
	public String getSummaryPerVessel(HashMap hParam);
	
	// Vessel Productivity
	public String getVesselProductivity(HashMap hParam);
	
	// Berthing Log
	public String getBerthingLog(HashMap hParam);
	
	// Analysis GC Worktime
	public String getAnalGCWorkTime(HashMap hParam);
	
	// Performance Report
	public String getPerformanceRep(HashMap hParam);

	//Throughput by Container Type
	public String selectThroughputByContainerType(HashMap hParam) ;
	/**
	 * Each throughput report pairs a String query on a HashMap with a Grid query on an options
	 * list, returning VesselHandlingDomain rows.
	 */
	public ArrayList<VesselHandlingDomain>  selectThroughputByContainerTypeGrid(ArrayList options) ;
	
	//Throughput by Operator TS
	public String selectThroughputByOperatorTS(HashMap hParam) ;
	public ArrayList<VesselHandlingDomain>  selectThroughputByOperatorTSGrid(ArrayList options) ;
	
	//Throughput by Operator Self Operator
	public String selectThroughputByOperatorOper(HashMap hParam) ;
	public ArrayList<VesselHandlingDomain>  selectThroughputByOperatorOperGrid(ArrayList options) ;
	
	//Throughput by Operator Vessel
	public String selectThroughputByOperatorVessel(HashMap hParam) ;
	public ArrayList<VesselHandlingDomain>  selectThroughputByOperatorVesselGrid(ArrayList options) ;
	//Sum 
	public String selectThroughputByOperatorVesselSum(HashMap hParam) ;
	public ArrayList<VesselHandlingDomain>  selectThroughputByOperatorVesselSumGrid(ArrayList options) ;
	
	//Reefer OOG Throughput by Operator Self Operator
	public String selectReeferOOGThroughputOper(HashMap hParam) ;
	public ArrayList<VesselHandlingDomain>  selectReeferOOGThroughputOperGrid(ArrayList options) ;
	
	//Reefer OOG Throughput by Operator Vessel
	public String selectReeferOOGThroughputVessel(HashMap hParam) ;
	public ArrayList<VesselHandlingDomain>  selectReeferOOGThroughputVesselGrid(ArrayList options) ;
	
	//Direct Delivery Throughput by Operator Self Operator
	public String selectDirectDeliveryThroughputByOper(HashMap hParam) ;
	public ArrayList<VesselHandlingDomain>  selectDirectDeliveryThroughputByOperGrid(ArrayList options) ;
	
	//	Day/Night Throughput
	public String selectDayNightThroughput(HashMap hParam) ;
	/**
	 * The Day/Night report has one grid query but four separate String queries: day, night,
	 * holiday day and holiday night. Each one takes its own HashMap.
	 */
	public ArrayList<VesselHandlingDomain>  selectDayNightThroughputGrid(ArrayList options) ;
	public String selectDayNightThroughputDay(HashMap hParam) ;
	public String selectDayNightThroughputNight(HashMap hParam) ;
	public String selectDayNightThroughputHolidayDay(HashMap hParam) ;
	public String selectDayNightThroughputHolidayNight(HashMap hParam) ;
	
	//RC/R Throughput by Operator
	public String selectRCRThroughputByOper(HashMap hParam) ;   
	public ArrayList<VesselHandlingDomain>  selectRCRThroughputByOperGrid(ArrayList options) ;
	
	//Monthly BD/DC Throughput by Operator
	public String selectMonthlyBDODCThroughput(HashMap hParam) ;   
	public ArrayList<VesselHandlingDomain>  selectMonthlyBDODCThroughputGrid(ArrayList options) ;
	
	//Monthly Throughput Ton by Operator
	public String selectMonthlyThroughputTon(HashMap hParam) ;   
	public ArrayList<VesselHandlingDomain>  selectMonthlyThroughputTonGrid(ArrayList options) ;
	
	/**
	 * Unlike the other grid methods here, this one takes a flag along with the options list, as
	 * the StackHandlingRpxService grid methods do. It returns an untyped Collection.
	 */
	public Collection getVesselHandlingGridData(ArrayList options, String flag);

}
