package com.evratia.client.ceditor.model;

import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * In-memory state of one open bayplan: file location, tab name, vessel schedule, containers and
 * isChanged.
 */
public class BayplanDoc {

	private boolean isChanged; 	// 파일을 수정했는지 아닌지를 나타낸다.
	private String filePath; 	// 파일위치를 담는다.
	private String fileName; 	// 화면에 나타내는 탭의 이름을 담는다.
	
	private VslSchedule skd;
	/**
	 * Keyed map that keeps insertion order. Putting an existing key again replaces the value but
	 * keeps its original position.
	 */
	private LinkedHashMap cntrs; // 데이터는 중복으로 추가 되지 않는다.
	
	/**
	 * Neither constructor sets this, so it stays null until setDisJob is called.
	 */
	private ArrayList disJob;
	
	/**
	 * Leaves skd, filePath and fileName null. Only the two-argument constructor creates an empty
	 * VslSchedule.
	 */
	public BayplanDoc(){
		cntrs = new LinkedHashMap();
	}
	
	public BayplanDoc(String filePath, String fileName){
		this.filePath = filePath;
		this.fileName = fileName;
		this.isChanged = false;
		this.skd = new VslSchedule();
		this.cntrs = new LinkedHashMap();
	}
	
	public boolean isChanged() {
		return isChanged;
	}


	public void setChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}


	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}


	/**
	 * @param filePath the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}


	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}


	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the vslSchedule
	 */
	public VslSchedule getVslSchedule() {
		return skd;
	}

	/**
	 * @param skd the vslSchedule to set
	 */
	public void setVslSchedule(VslSchedule skd) {
		this.skd = skd;
	}

	/**
	 * @return the cntrs
	 */
	public LinkedHashMap getCntrs() {
		// Returns the live map, so changes made by the caller change this document.
		return cntrs;
	}

	/**
	 * @param cntrs the cntrs to set
	 */
	public void setCntrs(LinkedHashMap<String, VContainer> cntrs) {
		this.cntrs = cntrs;
	}

	public void loadCntrXmlFile(){
		
	}

	/**
	 * Builds a new VslSchedule, field by field, so setters called on the result do not touch skd.
	 * When skd is null, an empty schedule is returned instead of null.
	 */
	public VslSchedule getCloneVslSchedule() {
    	VslSchedule sked = new VslSchedule();
    	
    	if(skd != null){
    		sked.setAlongside(skd.getAlongside());
        	sked.setAta(skd.getAta());
        	sked.setAtb(skd.getAtb());
        	sked.setAtd(skd.getAtd());
        	sked.setBackColor(skd.getBackColor());
        	sked.setCode(skd.getCode());
        	sked.setDirection(skd.getDirection());
        	sked.setEta(skd.getEta());
        	sked.setEtb(skd.getEtb());
        	sked.setEtd(skd.getEtd());
        	sked.setForeColor(skd.getForeColor());
        	sked.setIndicator(skd.getIndicator());
        	sked.setLane(skd.getLane());
        	sked.setPort(skd.getPort());
        	sked.setStatus(skd.getStatus());
        	sked.setUser(skd.getUser());
        	sked.setVoyNo(skd.getVoyNo());
        	sked.setVslCode(skd.getVslCode());
    	}
    	
    	return sked;
    }
	
	public ArrayList getDisJob() {
		return disJob;
	}

	public void setDisJob(ArrayList disJob) {
		this.disJob = disJob;
	}
}
