package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.domain.tlc.JobPlanDomain;

import java.util.ArrayList;

/**
 * <pre>
 * 선박 Job Plan 실시간 계산 Service (Loading/Discharging Time Calculate Transaction Service)
 *  1) 처리기능
 *      선박 Job Plan 실시간 계산 기능들을 제공함.
 */
public interface DisLoadTimeCalculatorService {

	/**
	 * 선박/항차의 Job Plan 을 option 에 따라 재계산한다.
	 *
	 * @param vessel
	 * @param voyage
	 * @param option
	 * @throws Exception
	 */
	public void excute(String vessel, String voyage, String option) throws Exception;

	/**
	 * 선박/항차의 Job Plan List 를 Shift(Job Index) 별로 구분하여 재계산한다.
	 *
	 * @param vessel
	 * @param voyage
	 * @param jobPlanList
	 * @throws Exception
	 */
	public void excute(String vessel, String voyage, ArrayList<JobPlanDomain> jobPlanList) throws Exception;

	/**
	 * 선박/항차의 스케줄을 재계산한다.
	 *
	 * @param vessel
	 * @param voyage
	 * @throws Exception
	 */
	public void excute(String vessel, String voyage) throws Exception;
}
