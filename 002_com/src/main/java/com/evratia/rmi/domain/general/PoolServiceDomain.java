package com.evratia.rmi.domain.general;

import java.io.Serializable;

/**
 * Mutable holder of String fields, all null until set. No setter checks, trims or converts its
 * value, so null and empty strings are kept and returned as given. It declares no
 * serialVersionUID, so Java derives one from the class shape, and adding, removing or retyping a
 * field makes objects serialized by the older form fail to deserialize. When an instance is passed
 * by RMI, the receiver gets a copy, so later setter calls on one side do not reach the other.
 */
public class PoolServiceDomain implements Serializable{

		private String jobQueVessel;
		private String jobQueVoyage;
		
		private String poolName;
		private String poolDesc;
		private String machineCode;	
		
		private String jobQueName;
		private String craneName;
		private String jobPoolName;
		
		private String jobPoolStopStart;
		/**
		 * Stored as text with no range or format check. Min and Max are never compared, so a Max
		 * below Min is kept as is, and any parsing is left to the caller.
		 */
		private String jobPoolYTMin;
		private String jobPoolYTMax;
		private String jobPoolYTMoveGC;
		private String jobPoolYTMoveVC;
		private String jobPoolYTWaitGC;
		private String jobPoolYTWaitVC;
		private String jobPoolTruck20;
		private String jobPoolSPECIAL;
		private String jobPoolMIYNA;
		
		/**
		 * Any string is accepted here. Nothing limits it to a fixed set of values.
		 */
		private String jobQueActiveYn;
		
		/**
		 * Date and time are kept in separate fields for both start and end. Nothing ties a date to
		 * its time or checks that the end falls after the start, so each of the four can be set or
		 * left null on its own.
		 */
		private String jobCraneStartDate; 
		private String jobCraneStartTime; 
		private String jobCraneEndDate; 
		private String jobCraneEndTime;
		
		public String getJobCraneStartDate() {
			return jobCraneStartDate;
		}
		public void setJobCraneStartDate(String jobCraneStartDate) {
			this.jobCraneStartDate = jobCraneStartDate;
		}
		public String getJobCraneStartTime() {
			return jobCraneStartTime;
		}
		public void setJobCraneStartTime(String jobCraneStartTime) {
			this.jobCraneStartTime = jobCraneStartTime;
		}
		public String getJobCraneEndDate() {
			return jobCraneEndDate;
		}
		public void setJobCraneEndDate(String jobCraneEndDate) {
			this.jobCraneEndDate = jobCraneEndDate;
		}
		public String getJobCraneEndTime() {
			return jobCraneEndTime;
		}
		public void setJobCraneEndTime(String jobCraneEndTime) {
			this.jobCraneEndTime = jobCraneEndTime;
		}
		/**
		 * @return the jobQueVessel
		 */
		public String getJobQueVessel() {
			return jobQueVessel;
		}
		/**
		 * @param jobQueVessel the jobQueVessel to set
		 */
		public void setJobQueVessel(String jobQueVessel) {
			this.jobQueVessel = jobQueVessel;
		}
		/**
		 * @return the jobQueVoyage
		 */
		public String getJobQueVoyage() {
			return jobQueVoyage;
		}
		/**
		 * @param jobQueVoyage the jobQueVoyage to set
		 */
		public void setJobQueVoyage(String jobQueVoyage) {
			this.jobQueVoyage = jobQueVoyage;
		}
		/**
		 * @return the machineCode
		 */
		public String getMachineCode() {
			return machineCode;
		}
		/**
		 * @param machineCodeIn the machineCode to set
		 */
		public void setMachineCode(String machineCodeIn) {
			this.machineCode = machineCodeIn;
		}
		/**
		 * @return the poolName
		 */
		public String getPoolName() {
			return poolName;
		}
		/**
		 * @param poolNameIn the poolName to set
		 */
		public void setPoolName(String poolNameIn) {
			this.poolName = poolNameIn;
		}
		/**
		 * @return the craneName
		 */
		public String getCraneName() {
			return craneName;
		}
		/**
		 * @param craneNameIn the craneName to set
		 */
		public void setCraneName(String craneNameIn) {
			this.craneName = craneNameIn;
		}
		/**
		 * @return the jobPoolName
		 */
		public String getJobPoolName() {
			return jobPoolName;
		}
		/**
		 * @param jobPoolNameIn the jobPoolName to set
		 */
		public void setJobPoolName(String jobPoolNameIn) {
			this.jobPoolName = jobPoolNameIn;
		}
		/**
		 * @return the jobPoolStopStart
		 */
		public String getJobPoolStopStart() {
			return jobPoolStopStart;
		}
		/**
		 * @param jobPoolStopStart the jobPoolStopStart to set
		 */
		public void setJobPoolStopStart(String jobPoolStopStart) {
			this.jobPoolStopStart = jobPoolStopStart;
		}
		/**
		 * @return the jobPoolYTMin
		 */
		public String getJobPoolYTMin() {
			return jobPoolYTMin;
		}
		/**
		 * @param jobPoolYTMin the jobPoolYTMin to set
		 */
		public void setJobPoolYTMin(String jobPoolYTMin) {
			this.jobPoolYTMin = jobPoolYTMin;
		}
		/**
		 * @return the jobPoolYTMax
		 */
		public String getJobPoolYTMax() {
			return jobPoolYTMax;
		}
		/**
		 * @param jobPoolYTMax the jobPoolYTMax to set
		 */
		public void setJobPoolYTMax(String jobPoolYTMax) {
			this.jobPoolYTMax = jobPoolYTMax;
		}
		/**
		 * @return the jobPoolYTMoveGC
		 */
		public String getJobPoolYTMoveGC() {
			return jobPoolYTMoveGC;
		}
		/**
		 * @param jobPoolYTMoveGC the jobPoolYTMoveGC to set
		 */
		public void setJobPoolYTMoveGC(String jobPoolYTMoveGC) {
			this.jobPoolYTMoveGC = jobPoolYTMoveGC;
		}
		/**
		 * @return the jobPoolYTMoveVC
		 */
		public String getJobPoolYTMoveVC() {
			return jobPoolYTMoveVC;
		}
		/**
		 * @param jobPoolYTMoveVC the jobPoolYTMoveVC to set
		 */
		public void setJobPoolYTMoveVC(String jobPoolYTMoveVC) {
			this.jobPoolYTMoveVC = jobPoolYTMoveVC;
		}
		/**
		 * @return the jobPoolYTWaitGC
		 */
		public String getJobPoolYTWaitGC() {
			return jobPoolYTWaitGC;
		}
		/**
		 * @param jobPoolYTWaitGC the jobPoolYTWaitGC to set
		 */
		public void setJobPoolYTWaitGC(String jobPoolYTWaitGC) {
			this.jobPoolYTWaitGC = jobPoolYTWaitGC;
		}
		/**
		 * @return the jobPoolYTWaitVC
		 */
		public String getJobPoolYTWaitVC() {
			return jobPoolYTWaitVC;
		}
		/**
		 * @param jobPoolYTWaitVC the jobPoolYTWaitVC to set
		 */
		public void setJobPoolYTWaitVC(String jobPoolYTWaitVC) {
			this.jobPoolYTWaitVC = jobPoolYTWaitVC;
		}
		/**
		 * @return the jobPoolTruck20
		 */
		public String getJobPoolTruck20() {
			return jobPoolTruck20;
		}
		/**
		 * @param jobPoolTruck20 the jobPoolTruck20 to set
		 */
		public void setJobPoolTruck20(String jobPoolTruck20) {
			this.jobPoolTruck20 = jobPoolTruck20;
		}
		/**
		 * @return the jobPoolSPECIAL
		 */
		public String getJobPoolSPECIAL() {
			return jobPoolSPECIAL;
		}
		/**
		 * @param jobPoolSPECIAL the jobPoolSPECIAL to set
		 */
		public void setJobPoolSPECIAL(String jobPoolSPECIAL) {
			this.jobPoolSPECIAL = jobPoolSPECIAL;
		}
		/**
		 * @return the jobPoolMIYNA
		 */
		public String getJobPoolMIYNA() {
			return jobPoolMIYNA;
		}
		/**
		 * @param jobPoolMIYNA the jobPoolMIYNA to set
		 */
		public void setJobPoolMIYNA(String jobPoolMIYNA) {
			this.jobPoolMIYNA = jobPoolMIYNA;
		}
		/**
		 * @return the poolDesc
		 */
		public String getPoolDesc() {
			return poolDesc;
		}
		/**
		 * @param poolDesc the poolDesc to set
		 */
		public void setPoolDesc(String poolDesc) {
			this.poolDesc = poolDesc;
		}
		/**
		 * @return the jobQueName
		 */
		public String getJobQueName() {
			return jobQueName;
		}
		/**
		 * @param jobQueName the jobQueName to set
		 */
		public void setJobQueName(String jobQueName) {
			this.jobQueName = jobQueName;
		}
		/**
		 * @return the jobQueActiveYn
		 */
		public String getJobQueActiveYn() {
			return jobQueActiveYn;
		}
		/**
		 * @param jobQueActiveYn the jobQueActiveYn to set
		 */
		public void setJobQueActiveYn(String jobQueActiveYn) {
			this.jobQueActiveYn = jobQueActiveYn;
		}
	
		
}
