/*
 * Keeps the client's port, lane, vessel, operator, general and other code tables in static fields,
 * so every screen reads the same instances through the static getters. buildCodes refills several
 * of them from the local database on request. The two EDI lists instead load themselves from
 * CodeManagerServer the first time they are read. A setter replaces a table for all later readers,
 * while code holding the previous reference keeps seeing its old contents.
 */
package com.evratia.client.common.service.code;

import clt.oasis.server.code.model.Port;

import com.evratia.client.common.localdb.CodeGetLocalDB;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.core.service.code.CodeManagerServer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class CodeCommonController{
	
	/**
	 * Each model starts empty, so getters return a usable empty model before buildCodes or any
	 * setter runs.
	 */
	private static CodeModels portModel = new CodeModels();
	private static CodeModels laneModel = new CodeModels();
	private static CodeModels vslModel = new CodeModels();
	private static CodeModels cntrModel = new CodeModels();
	private static CodeModels delvModel = new CodeModels();
	private static CodeModels operModel = new CodeModels();
	private static CodeModels bayPlanWgtModel = new CodeModels();
	private static CodeModels cntrPrefixModel = new CodeModels(); 
	private static CodeModels partnerModel = new CodeModels(); 
	/**
	 * These Hashtables change only through setters, except generalModel, which buildCodes replaces
	 * with the local database's table.
	 */
	private static Hashtable generalModel = new Hashtable();	
	private static Hashtable consortiumModel = new Hashtable();	
	private static CodeModels tmlModel = new CodeModels();
	private static ArrayList sztps = new ArrayList();
	private static Hashtable ediPortGroup = new Hashtable();
	/**
	 * These stay null until first read, when their getters load them from the server.
	 */
	private static ArrayList ediPortGroupList;
	private static ArrayList ediOperGroup;
	
	private static CodeModels bsaAllocationModel = new CodeModels();
	
	public static CodeModels getPortModel() {
		return portModel;
	}
	public static void setPortModel(CodeModels portModel) {
		CodeCommonController.portModel = portModel;
	}
	public static CodeModels getLaneModel() {
		return laneModel;
	}
	public static void setLaneModel(CodeModels laneModel) {
		CodeCommonController.laneModel = laneModel;
	}
	public static CodeModels getVslModel() {
		return vslModel;
	}
	public static void setVslModel(CodeModels vslModel) {
		CodeCommonController.vslModel = vslModel;
	}
	public static CodeModels getCntrModel() {
		return cntrModel;
	}
	public static void setCntrModel(CodeModels cntrModel) {
		CodeCommonController.cntrModel = cntrModel;
	}
	public static CodeModels getDelvModel() {
		return delvModel;
	}
	public static void setDelvModel(CodeModels delvModel) {
		CodeCommonController.delvModel = delvModel;
	}
	public static CodeModels getOperModel() {
		return operModel;
	}
	public static void setOperModel(CodeModels operModel) {
		CodeCommonController.operModel = operModel;
	}
	public static CodeModels getBayPlanWgtModel() {
		return bayPlanWgtModel;
	}
	public static void setBayPlanWgtModel(CodeModels bayPlanWgtModel) {
		CodeCommonController.bayPlanWgtModel = bayPlanWgtModel;
	}
	public static CodeModels getCntrPrefixModel() {
		return cntrPrefixModel;
	}
	public static void setCntrPrefixModel(CodeModels cntrPrefixModel) {
		CodeCommonController.cntrPrefixModel = cntrPrefixModel;
	}
	public static CodeModels getPartnerModel() {
		return partnerModel;
	}
	public static void setPartnerModel(CodeModels partnerModel) {
		CodeCommonController.partnerModel = partnerModel;
	}	
	public static Hashtable getGeneralModel() {
		return generalModel;
	}
	public static void setGeneralModel(Hashtable generalModel) {
		CodeCommonController.generalModel = generalModel;
	}
	public static CodeModels getTmlModel() {
		return tmlModel;
	}
	public static void setTmlModel(CodeModels tmlModel) {
		CodeCommonController.tmlModel = tmlModel;
	}
	public static Hashtable getEdiPortGroup() {
		return ediPortGroup;
	}
	public static void setEdiPortGroup(Hashtable ediPortGroup) {
		CodeCommonController.ediPortGroup = ediPortGroup;
	}
	public static ArrayList getEdiPortGroupList() { 
		// Loads once, and later calls return the cached list until a setter replaces it; if the
		// server returns null, the next call asks again.
		if(ediPortGroupList == null)ediPortGroupList = (ArrayList)CodeManagerServer.getInstance().SelectEdiPortList();
		return ediPortGroupList;
	}
	public static void setEdiPortGroupList(ArrayList ediPortList) {
		CodeCommonController.ediPortGroupList = ediPortList;
	}
	/**
	 * Because this overload takes an ArrayList, it replaces ediPortGroupList, not the Hashtable
	 * ediPortGroup that the other overload sets.
	 */
	public static void setEdiPortGroup(ArrayList edi) {
		CodeCommonController.ediPortGroupList = edi;
	}
	public static ArrayList getEdiOperGroup() { 
		// Lazy load as in getEdiPortGroupList, but from the server's operator list.
		if(ediOperGroup == null)ediOperGroup = (ArrayList)CodeManagerServer.getInstance().SelectEdiOperList();
		return ediOperGroup;
	}
	public static void setEdiOperGroup(ArrayList edi) {
		CodeCommonController.ediOperGroup = edi;
	}
	public static ArrayList getSztps() {
		return sztps;
	}
	public static void setSztps(ArrayList sztps) {
		CodeCommonController.sztps = sztps;
	}
	public static Hashtable getConsortiumModel() {
		return consortiumModel;
	}
	public static void setConsortiumModel(Hashtable consortiumModel) {
		CodeCommonController.consortiumModel = consortiumModel;
	}
	public static CodeModels getBsaAllocationModel() {
		return bsaAllocationModel;
	}
	public static void setBsaAllocationModel(CodeModels bsaAllocationModel) {
		CodeCommonController.bsaAllocationModel = bsaAllocationModel;
	}	; 
	
	
	/**
	 * With localdb false nothing is loaded and every table keeps its current contents. With true,
	 * the port, cntr, lane, operator and vessel models are each rebuilt from the local database
	 * rows in the order returned, and generalModel takes the local general-code table.
	 */
	public static void buildCodes( boolean localdb) { 
		if ( localdb ){
			List code = CodeGetLocalDB.getPorts();  

			// A new instance replaces the old one instead of clearing it, so a screen still
			// holding the earlier model keeps its old rows; an empty result leaves an empty model.
			portModel = new CodeModels();  
			Port vo = new Port();
			for(int i = 0; i < code.size(); i++)
			{
				// The cast requires every local port row to be a Port; any other type throws
				// ClassCastException.
				vo  = (Port)code.get(i);  
				portModel.addChild(vo);
			}  
			
			// The getSzTps rows go into cntrModel; the sztps list is left unchanged.
			code = CodeGetLocalDB.getSzTps();  
			cntrModel = new CodeModels();  
			for(int i = 0; i < code.size(); i++)
			{ 
				cntrModel.addChild( code.get(i));
			}
		
			code = CodeGetLocalDB.getLanes();
			laneModel = new CodeModels();  
			for(int i = 0; i < code.size(); i++)
			{  
				laneModel.addChild( code.get(i));
			}   
			code = CodeGetLocalDB.getOpers();
			operModel = new CodeModels();
			for(int i = 0; i < code.size(); i++)
			{
				 
				operModel.addChild( code.get(i));
			}		
		
			code = CodeGetLocalDB.getVsls(); 
			vslModel = new CodeModels();
			for(int i = 0; i < code.size(); i++)
			{
				 
				vslModel.addChild( code.get(i));
			}		
		
			// Replaced as a whole by the local table, whatever it holds.
			generalModel = CodeGetLocalDB.getGeneralCode(); 
		
			return;
		}
	}
	
	/**
	 * Returns a new empty list on each call, never shared state.
	 */
	public static ArrayList getLocalVesseCode(){
		return new ArrayList();
	}
	
	public static void buildBayPlanWgt(){
	}
	
	public static void buildPortOper(){
	}
	
	public static void buildGeneralCode(){
	}
	
	public static void buildVessel(){
	}
	
	public static void buildPorts(){  
			 
	}
	
	public static void buildLanes(){
		
		 
	} 
	
	public static void buildOpers(){
		 
	}
	
	public static void buildDelvs(){
		 
	}
	
	public static void buildConsortium(){
		 
	}
	
	public static void buildSztps(){
		 
	}
	
	public static void buildEdiPorts(){
		 
	}
	
	public static void buildEdiOperators(){
		 
	}
	
	public static void buildPartners(){
		 
	}
}
