/*
 * Collects one analysis report as mutable string fields, plus lists of balance and crane entries
 * and one cancelled-count holder. The constructor creates the lists and the holder, so their
 * getters return non-null until a setter replaces them. Scalar getters substitute defaults for
 * unset fields: "" for the figures from tank usage to drafts, and "0" for the counts from
 * rehandles onward. vesselInfo and portInfo are returned as stored. Two totals are recomputed on
 * each call: the cancelled total delegates to the holder, and the crane total parses and adds
 * every workload.
 */
package com.evratia.client.opti.ui.view;

import java.util.ArrayList;

public class AnalysisReportObject {

	/**
	 * These two have no default, so their getters can return null.
	 */
	private String vesselInfo;
	private String portInfo;
	
	/**
	 * Fields from tankUsage through resultDraftMid read back as "" when unset, giving a blank
	 * entry rather than null.
	 */
	private String tankUsage;
	private String totalBallast;
	
	private String targetTrim;
	private String targetHeeling;
	private String targetGM;
	private String targetMaxSF;
	private String targetMaxBM;
	private String targetMaxTM;
	
	private String resultTrim;
	private String resultHeeling;
	private String resultGM;
	private String resultMaxSF;
	private String resultMaxBM;
	private String resultMaxTM;
	
	private String resultDraftFwd;
	private String resultDraftAft;
	private String resultDraftMid;

	/**
	 * Lists are created in the constructor; setters store the passed reference without copying, so
	 * callers share that list, as they do any list handed out by the getters.
	 */
	private ArrayList<AnalysisBallance> stbdBallance;
	private ArrayList<AnalysisBallance> portBallance;
	
	/**
	 * Holds the per-category cancelled counts; setting it to null makes getTotalCanceledCbfCount
	 * throw NullPointerException.
	 */
	private AnalysisCancelCBF CancelCBF;
	/**
	 * rehandleCount and the block and stack fields below read back as "0" when unset, unlike the
	 * "" default of the figures above.
	 */
	private String rehandleCount;
	private ArrayList<AnalysisCraneWorkload> craneWorkload;
	
	private String blocksWithMixedPod;
	private String deadSpaceByHatch;
	private String deadSpaceByOOG;
	private String blockUsage;
	private String stackUsage;
	private String blockWithZigZag;
	
	/**
	 * Only the lists and the cancelled-count holder are created; every string field starts null
	 * and relies on its getter's default.
	 */
	public AnalysisReportObject(){
		stbdBallance= new ArrayList<AnalysisBallance>();
		portBallance = new ArrayList<AnalysisBallance>();
		CancelCBF = new AnalysisCancelCBF();
		craneWorkload = new ArrayList<AnalysisCraneWorkload>();
	}
	
	public String getVesselInfo() {
		return vesselInfo;
	}

	public void setVesselInfo(String vesselInfo) {
		this.vesselInfo = vesselInfo;
	}

	public String getPortInfo() {
		return portInfo;
	}

	public void setPortInfo(String portInfo) {
		this.portInfo = portInfo;
	}

	public String getTankUsage() {
		return tankUsage == null ? "" : tankUsage;
	}

	public void setTankUsage(String tankUsage) {
		this.tankUsage = tankUsage;
	}

	public String getTotalBallast() {
		return totalBallast == null ? "" : totalBallast;
	}

	public void setTotalBallast(String totalBallast) {
		this.totalBallast = totalBallast;
	}

	public String getTargetTrim() {
		return targetTrim == null ? "" : targetTrim;
	}

	public void setTargetTrim(String targetTrim) {
		this.targetTrim = targetTrim;
	}

	public String getTargetHeeling() {
		return targetHeeling == null ? "" : targetHeeling;
	}

	public void setTargetHeeling(String targetHeeling) {
		this.targetHeeling = targetHeeling;
	}

	public String getTargetGM() {
		return targetGM == null ? "" : targetGM;
	}

	public void setTargetGM(String targetGM) {
		this.targetGM = targetGM;
	}

	public String getTargetMaxSF() {
		return targetMaxSF == null ? "" : targetMaxSF;
	}

	public void setTargetMaxSF(String targetMaxSF) {
		this.targetMaxSF = targetMaxSF;
	}

	public String getTargetMaxBM() {
		return targetMaxBM == null ? "" : targetMaxBM;
	}

	public void setTargetMaxBM(String targetMaxBM) {
		this.targetMaxBM = targetMaxBM;
	}

	public String getTargetMaxTM() {
		return targetMaxTM == null ? "" : targetMaxTM;
	}

	public void setTargetMaxTM(String targetMaxTM) {
		this.targetMaxTM = targetMaxTM;
	}

	public String getResultTrim() {
		return resultTrim == null ? "" : resultTrim;
	}

	public void setResultTrim(String resultTrim) {
		this.resultTrim = resultTrim;
	}

	public String getResultHeeling() {
		return resultHeeling == null ? "" : resultHeeling;
	}

	public void setResultHeeling(String resultHeeling) {
		this.resultHeeling = resultHeeling;
	}

	public String getResultGM() {
		return resultGM == null ? "" : resultGM;
	}

	public void setResultGM(String resultGM) {
		this.resultGM = resultGM;
	}

	public String getResultMaxSF() {
		return resultMaxSF == null ? "" : resultMaxSF;
	}

	public void setResultMaxSF(String resultMaxSF) {
		this.resultMaxSF = resultMaxSF;
	}

	public String getResultMaxBM() {
		return resultMaxBM == null ? "" : resultMaxBM;
	}

	public void setResultMaxBM(String resultMaxBM) {
		this.resultMaxBM = resultMaxBM;
	}

	public String getResultMaxTM() {
		return resultMaxTM == null ? "" : resultMaxTM;
	}

	public void setResultMaxTM(String resultMaxTM) {
		this.resultMaxTM = resultMaxTM;
	}

	public String getResultDraftFwd() {
		return resultDraftFwd == null ? "" : resultDraftFwd;
	}

	public void setResultDraftFwd(String resultDraftFwd) {
		this.resultDraftFwd = resultDraftFwd;
	}

	public String getResultDraftAft() {
		return resultDraftAft == null ? "" : resultDraftAft;
	}

	public void setResultDraftAft(String resultDraftAft) {
		this.resultDraftAft = resultDraftAft;
	}

	public String getResultDraftMid() {
		return resultDraftMid == null ? "" : resultDraftMid;
	}

	public void setResultDraftMid(String resultDraftMid) {
		this.resultDraftMid = resultDraftMid;
	}

	/**
	 * Returns the live list, so adding to it changes this report.
	 */
	public ArrayList<AnalysisBallance> getStbdBallance() {
		return stbdBallance;
	}

	public void setStbdBallance(ArrayList<AnalysisBallance> stbdBallance) {
		this.stbdBallance = stbdBallance;
	}

	public ArrayList<AnalysisBallance> getPortBallance() {
		return portBallance;
	}

	public void setPortBallance(ArrayList<AnalysisBallance> portBallance) {
		this.portBallance = portBallance;
	}

	public AnalysisCancelCBF getCancelCBF() {
		return CancelCBF;
	}

	/**
	 * Replacing the holder changes what getTotalCanceledCbfCount adds up.
	 */
	public void setCancelCBF(AnalysisCancelCBF cancelCBF) {
		CancelCBF = cancelCBF;
	}

	/**
	 * Only null becomes "0"; a value set to "" is returned as "".
	 */
	public String getRehandleCount() {
		return rehandleCount == null ? "0" : rehandleCount;
	}

	public void setRehandleCount(String rehandleCount) {
		this.rehandleCount = rehandleCount;
	}

	public ArrayList<AnalysisCraneWorkload> getCraneWorkload() {
		return craneWorkload;
	}

	public void setCraneWorkload(ArrayList<AnalysisCraneWorkload> craneWorkload) {
		this.craneWorkload = craneWorkload;
	}

	public String getBlocksWithMixedPod() {
		return blocksWithMixedPod == null ? "0" : blocksWithMixedPod;
	}

	public void setBlocksWithMixedPod(String blocksWithMixedPod) {
		this.blocksWithMixedPod = blocksWithMixedPod;
	}

	public String getDeadSpaceByHatch() {
		return deadSpaceByHatch == null ? "0" : deadSpaceByHatch;
	}

	public void setDeadSpaceByHatch(String deadSpaceByHatch) {
		this.deadSpaceByHatch = deadSpaceByHatch;
	}

	public String getDeadSpaceByOOG() {
		return deadSpaceByOOG == null ? "0" : deadSpaceByOOG;
	}

	public void setDeadSpaceByOOG(String deadSpaceByOOG) {
		this.deadSpaceByOOG = deadSpaceByOOG;
	}

	public String getBlockUsage() {
		return blockUsage == null ? "0" : blockUsage;
	}

	public void setBlockUsage(String blockUsage) {
		this.blockUsage = blockUsage;
	}

	public String getStackUsage() {
		return stackUsage == null ? "0" : stackUsage;
	}

	public void setStackUsage(String stackUsage) {
		this.stackUsage = stackUsage;
	}

	public String getBlockWithZigZag() {
		return blockWithZigZag == null ? "0" : blockWithZigZag;
	}

	public void setBlockWithZigZag(String blockWithZigZag) {
		this.blockWithZigZag = blockWithZigZag;
	}

	/**
	 * Delegates to the holder, which maps null categories to zero; with all categories unset the
	 * result is "0".
	 */
	public String getTotalCanceledCbfCount(){
		return CancelCBF.getTotalCancelCbfCount();
	}
	
	/**
	 * An empty list gives "0"; workloads "12" and "30" give "42".
	 */
	public String getTotalCraneWorkload(){
		int tot = 0;
		
		for (int i = 0 ; i < craneWorkload.size() ; i++) {
			// AnalysisCraneWorkload applies no default, so a null or non-numeric workload makes
			// Integer.valueOf throw NumberFormatException.
			tot += Integer.valueOf(craneWorkload.get(i).getWorkload());
		}
		
		return tot + "";
	}
	
}
