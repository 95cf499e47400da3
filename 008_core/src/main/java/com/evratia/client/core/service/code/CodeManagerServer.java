/*
 * Gives client code one shared entry point to the code-maintenance service (an ICodeManager),
 * which covers system codes, vessels, ports, lanes, container type/size and ISO mappings, EDI
 * conversion, policies, weight groups, port rotations and vessel schedules. The constructor picks
 * the service once: a locally configured manager for stand-alone clients, or a bean looked up by
 * name otherwise. Every public method forwards its arguments to one service method and returns
 * that method's result unchanged, with no caching, validation or exception handling of its own.
 * Most methods are synchronized on the instance, so calls made through one instance run one at a
 * time, but several near the end are not. Callers normally obtain the object through getInstance
 * after the client has been set up.
 */
package com.evratia.client.core.service.code;

import com.evratia.client.core.CorePlugin;
import com.evratia.localmdb.config.ContextFactory;
import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.ClassCodeListDomain;
import com.evratia.server.code.domain.CompanyPolicyListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDefaultMappingDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDefaultMappingListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.ContainerTypeSizeHeaderListDomain;
import com.evratia.server.code.domain.EdiConvertListDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;
import com.evratia.server.code.domain.ImdgItemOfMainSystemListDomain;
import com.evratia.server.code.domain.IsoPortCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.LanePortRotationListDomain;
import com.evratia.server.code.domain.ModelPortRotationListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PlanVesselPortScheduleListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.PortDomainListDomain;
import com.evratia.server.code.domain.PortPolicyListDomain;
import com.evratia.server.code.domain.PortSubPortListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.SystemCodeListDomain;
import com.evratia.server.code.domain.TmlCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Stateless apart from the service reference, so all behaviour and data rules live in the
 * ICodeManager implementation chosen at construction.
 */
public class CodeManagerServer {
	/**
	 * Assigned only in the constructor and never replaced, so an instance keeps talking to the
	 * same backend for its whole life.
	 */
	private ICodeManager service;
	/**
	 * Lazily created shared instance handed out by getInstance; it stays null until the first
	 * getInstance call.
	 */
	private static CodeManagerServer inxManager = null;

	/**
	 * Creates the instance when the field is still null and otherwise returns the stored one;
	 * because creation runs the constructor, the first call also performs the service lookup and
	 * inherits its preconditions.
	 */
	public static CodeManagerServer getInstance() {
		if (inxManager == null) {
			synchronized (CodeManagerServer.class) {
				inxManager = new CodeManagerServer();
			}
		}
		return inxManager;
	}

	/**
	 * Public, so code can also build separate instances, each with its own service lookup and its
	 * own lock for the synchronized methods. CorePlugin.getClient() must already return a client
	 * here, or the stand-alone test fails with a NullPointerException. In the non-stand-alone
	 * branch, a bean that does not implement ICodeManager makes the cast throw ClassCastException.
	 */
	public CodeManagerServer() {
		// stand-alone clients use the local database context, others the client Spring context
		if (CorePlugin.getClient().isbStandAlone()) service = ContextFactory.getCodeManager();
		else service = (ICodeManager) com.evratia.client.core.config.ContextFactory.getInstance().ctx.getBean("codeManagerService");
	}
	
	/**
	 * Passes a newly created, empty domain object together with the filter map; what the service
	 * does with that object is up to the service. Being synchronized, the method holds this
	 * instance's lock for the whole service call, so a slow query blocks every other synchronized
	 * method on the same instance until it returns.
	 */
	public synchronized ArrayList<SystemCodeListDomain> SelectSystemCodeList(HashMap<String, Object> map) {
		SystemCodeListDomain vo = new SystemCodeListDomain();
		return service.selectSystemCodeList(vo, map);
	}
	public synchronized ArrayList<SystemClassCodeListDomain> selectSystemClassCodeList(HashMap<String, Object> map) {
		SystemClassCodeListDomain vo = new SystemClassCodeListDomain();
		return service.selectSystemClassCodeList(vo, map);
	}
	public synchronized void selectSystemCode(HashMap<String, Object> map) {
		service.InsertSystemCode(map);
	}
	public synchronized void updateSystemCode(HashMap<String, Object> map) {
		service.UpdateSystemCode(map);
	}
	public synchronized void insertSystemCode(HashMap<String, Object> map) {
		service.InsertSystemCode(map);
	}
	public synchronized void deleteSystemCode(HashMap<String, Object> map) {
		service.DeleteSystemCode(map);
	}
	/**
	 * Returns the integer computed by the service without interpreting it; the Check and YnCheck
	 * methods in this class all follow the same pattern.
	 */
	public synchronized int SelectSystemCodeYnCheck(HashMap<String, Object> map) {
		return service.selectSystemCodeYnCheck(map);
	}
	public synchronized void insertSystemClassCode(HashMap<String, Object> map) {
		service.InsertSystemClassCode(map);
	}
	public synchronized void updateSystemClassCode(HashMap<String, Object> map) {
		service.UpdateSystemClassCode(map);
	}
	public synchronized void deleteSystemClassCode(HashMap<String, Object> map) {
		service.DeleteSystemClassCode(map);
	}
	public synchronized int SelectSystemClssCodeYnCheck(HashMap<String, Object> map) {
		return service.selectSystemClassCodeYnCheck(map);
	}
	/**
	 * Same pattern as the other list queries: a fresh empty VesselCodeListDomain goes with the
	 * caller's map.
	 */
	public synchronized ArrayList<VesselCodeListDomain> SelectVesselCodeList(HashMap<String, Object> map) {
		VesselCodeListDomain vo = new VesselCodeListDomain();
		return service.SelectVesselCodeList(vo, map);
	}
	/**
	 * DataAccessException is Spring's unchecked data-access exception; declaring it documents that
	 * lookup failures from the service reach the caller, since nothing here catches them.
	 */
	public synchronized String SelectVesselCodeByName(String vslName) throws DataAccessException{
		return service.SelectVesselCodeByName(vslName);
	}
	/**
	 * The caller's map is passed through as is, so the keys it must hold are defined by the
	 * service query, not by this method.
	 */
	public synchronized String SelectFullPortBySubCode(HashMap<String, Object> map)throws DataAccessException{
		return service.SelectFullPortBySubCode(map);
	}
	public synchronized int CheckVesselCode(HashMap<String, Object> map) {
		return service.CheckVesselCode(map);
	}
	public synchronized void InsertVesselCode(HashMap<String, Object> map) {
		service.InsertVesselCode(map);
	}
	public synchronized void UpdateVesselCode(HashMap<String, Object> map) {
		service.UpdateVesselCode(map);
	}
	public synchronized void DeleteVesselCode(HashMap<String, Object> map) {
		service.DeleteVesselCode(map);
	}
	public synchronized int CheckPortCode(HashMap<String, Object> map) {
		return service.CheckPortCode(map);
	}
	/**
	 * Map-only variant; the overload further down lets the caller supply its own
	 * PortCodeListDomain instead of an empty one.
	 */
	public synchronized ArrayList<PortCodeListDomain> SelectPortCodeList(HashMap<String, Object> map) {
		PortCodeListDomain vo = new PortCodeListDomain();
		return service.SelectPortCodeList(vo, map);
	}
	public synchronized void InsertPortCode(HashMap<String, Object> map) {
		service.InsertPortCode(map);
	}
	public synchronized void UpdatePortCode(HashMap<String, Object> map) {
		service.UpdatePortCode(map);
	}
	public synchronized void DeletePortCode(HashMap<String, Object> map) {
		service.DeletePortCode(map);
	}
	public synchronized ArrayList<LaneCodeListDomain> SelectLaneCodeList(HashMap<String, Object> map) {
		LaneCodeListDomain vo = new LaneCodeListDomain();
		return service.SelectLaneCodeList(vo, map);
	}
	public synchronized int CheckLaneCode(HashMap<String, Object> map) {
		return service.CheckLaneCode(map);
	}
	public synchronized void InsertLaneCode(HashMap<String, Object> map) {
		service.InsertLaneCode(map);
	}
	public synchronized void UpdateLaneCode(HashMap<String, Object> map) {
		service.UpdateLaneCode(map);
	}
	public synchronized void DeleteLaneCode(HashMap<String, Object> map) {
		service.DeleteLaneCode(map);
	}
	/**
	 * Header-level container type/size query; row details come from SelectContainerTypeSizeDetail,
	 * which takes a separate map.
	 */
	public synchronized ArrayList<ContainerTypeSizeHeaderListDomain> SelectContainerTypeSizeList(HashMap<String, Object> map) {
		ContainerTypeSizeHeaderListDomain vo = new ContainerTypeSizeHeaderListDomain();
		return service.SelectContainerTypeSizeList(vo, map);
	}
	public synchronized ArrayList<ContainerTypeSizeHeaderListDomain> SelectISOTypeSizeList(HashMap<String, Object> map) {
		ContainerTypeSizeHeaderListDomain vo = new ContainerTypeSizeHeaderListDomain();
		return service.SelectISOTypeSizeList(vo, map);
	}
	public synchronized ArrayList<ISOTypeSizeDetailDomain> SelectIsoCodeList(HashMap<String, Object> map) {
		ISOTypeSizeDetailDomain vo = new ISOTypeSizeDetailDomain();
		return service.SelectIsoCodeList(map);
	}
	public synchronized ArrayList<EdiConvertListDomain> SelectEdiConvertList(HashMap<String, Object> map) {
		EdiConvertListDomain vo = new EdiConvertListDomain();
		return service.SelectEdiConvertList(vo, map);
	}
	public synchronized int CheckEdiConvert(HashMap<String, Object> map) {
		return service.CheckEdiConvert(map);
	}
	public synchronized void InsertEdiConvert(HashMap<String, Object> map) {
		service.InsertEdiConvert(map);
	}
	/**
	 * One of three InsertEdiConvert overloads (map, import result, import result plus partner);
	 * Java picks the overload from the argument types at compile time, and each one forwards to
	 * the service overload with the same parameters.
	 */
	public synchronized void InsertEdiConvert(ImportResultDTO resultDto) {
		service.InsertEdiConvert(resultDto);
	}
	/**
	 * The partner string is handed to the service unchanged alongside the import result.
	 */
	public synchronized void InsertEdiConvert(ImportResultDTO resultDto, String partner) {
		service.InsertEdiConvert(resultDto, partner);
	}
	public synchronized void UpdateEdiConvert(HashMap<String, Object> map) {
		service.UpdateEdiConvert(map);
	}
	public synchronized void DeleteEdiConvert(HashMap<String, Object> map) {
	service.DeleteEdiConvert(map);
	}
	public synchronized ArrayList<HandlingInstructionListDomain> SelectHandlingInstructionList(HashMap<String, Object> map) {
		HandlingInstructionListDomain vo = new HandlingInstructionListDomain();
		return service.SelectHandlingInstructionList(vo, map);
	}
	public synchronized int CheckHandlingInstruction(HashMap<String, Object> map) {
		return service.CheckHandlingInstruction(map);
	}
	public synchronized void InsertHandlingInstruction(HashMap<String, Object> map) {
		service.InsertHandlingInstruction(map);
	}
	public synchronized void DeleteHandlingInstruction(HashMap<String, Object> map) {
		service.DeleteHandlingInstruction(map);
	}
	public synchronized int CheckContainerTypeSize(HashMap<String, Object> map) {
		return service.CheckContainerTypeSize(map);
	}
	public synchronized void InsertContainerTypeSize(HashMap<String, Object> map) {
		service.InsertContainerTypeSize(map);
	}
	public synchronized void UpdateContainerTypeSize(HashMap<String, Object> map) {
		service.UpdateContainerTypeSize(map);
	}
	public synchronized void DeleteContainerTypeSize(HashMap<String, Object> map) {
		service.DeleteContainerTypeSize(map);
	}
	public synchronized ArrayList<ContainerTypeSizeDetailDomain> SelectContainerTypeSizeDetail(HashMap<String, Object> map) {
		ContainerTypeSizeDetailDomain vo = new ContainerTypeSizeDetailDomain();
		return service.SelectContainerTypeSizeDetail(vo, map);
	}
	public synchronized ArrayList<ISOTypeSizeDetailDomain> SelectISOTypeSizeDetail(HashMap<String, Object> map) {
		ISOTypeSizeDetailDomain vo = new ISOTypeSizeDetailDomain();
		return service.SelectISOTypeSizeDetail(vo, map);
	}
	/**
	 * Returns a single string rather than a list, taken directly from the service.
	 */
	public synchronized String SelectISOPortCode(HashMap<String, Object> map) {
		return service.SelectISOPortCode(map);
	}

	public synchronized void InsertISOTypeSize(HashMap<String, Object> map) {
		service.InsertISOTypeSize(map);
	}
	/**
	 * Forwards to the service method of the same name; it sits beside Insert and Update without
	 * any shared logic in this class.
	 */
	public synchronized void setISOTypeSize(HashMap<String, Object> map) {
		service.setISOTypeSize(map);
	}
	public synchronized void UpdateISOTypeSize(HashMap<String, Object> map) {
		service.UpdateISOTypeSize(map);
	}
	public synchronized void DeleteISOTypeSize(HashMap<String, Object> map) {
		service.DeleteISOTypeSize(map);
	}
	public synchronized int CheckISOTypeSize(HashMap<String, Object> map) {
		return service.CheckISOTypeSize(map);
	}
	/**
	 * Despite its name, this calls the service's SelectOperatorCodeList with a new empty
	 * OperatorCodeListDomain, the same service call the two-argument SelectOperatorCodeList below
	 * makes with a caller-supplied object.
	 */
	public synchronized ArrayList<OperatorCodeListDomain> SelectOperatorPortCodeList(HashMap<String, Object> map) {
		OperatorCodeListDomain vo = new OperatorCodeListDomain();
		return service.SelectOperatorCodeList(vo, map);
	}
	public synchronized void InsertOperatorCode(HashMap<String, Object> map) {
		service.InsertOperatorCode(map);
	}
	public synchronized void UpdateOperatorCode(HashMap<String, Object> map) {
		service.UpdateOperatorCode(map);
	}
	public synchronized void DeleteOperatorCode(HashMap<String, Object> map) {
		service.DeleteOperatorCode(map);
	}
	public synchronized int CheckOperatorCode(HashMap<String, Object> map) {
		return service.CheckOperatorCode(map);
	}
	public synchronized ArrayList<LaneFavoriteListDomain> SelectLaneFavoriteList(HashMap<String, Object> map) {
		LaneFavoriteListDomain vo = new LaneFavoriteListDomain();
		return service.SelectLaneFavoriteList(vo, map);
	}
	public synchronized void InsertLaneFavorite(HashMap<String, Object> map) {
		service.InsertLaneFavorite(map);
	}
	public synchronized void UpdateLaneFavorite(HashMap<String, Object> map) {
		service.UpdateLaneFavorite(map);
	}
	public synchronized void DeleteLaneFavorite(HashMap<String, Object> map) {
		service.DeleteLaneFavorite(map);
	}
	public synchronized int CheckLaneFavorite(HashMap<String, Object> map) {
		return service.CheckLaneFavorite(map);
	}
	public synchronized ArrayList<LaneFavoriteListDomain> SelectLaneFavoriteDetail(HashMap<String, Object> map) {
		LaneFavoriteListDomain vo = new LaneFavoriteListDomain();
		return service.SelectLaneFavoriteDetail(vo, map);
	}
	/**
	 * Reordering is done entirely by the service using the keys in the map; this method adds no
	 * sequence handling.
	 */
	public synchronized void ChangeLaneFavoriteOrder(HashMap<String, Object> map) {
		service.ChangeLaneFavoriteOrder(map);
	}
	public synchronized int CheckCompanyPolicy(HashMap<String, Object> map) {
		return service.CheckCompanyPolicy(map);
	}
	public synchronized ArrayList<CompanyPolicyListDomain> SelectCompanyPolicyList(HashMap<String, Object> map) {
		CompanyPolicyListDomain vo = new CompanyPolicyListDomain();
		return service.SelectCompanyPolicyList(vo, map);
	}
	public synchronized void InsertCompanyPolicy(HashMap<String, Object> map) {
		service.InsertCompanyPolicy(map);
	}
	public synchronized void UpdateCompanyPolicy(HashMap<String, Object> map) {
		service.UpdateCompanyPolicy(map);
	}
	public synchronized void DeleteCompanyPolicy(HashMap<String, Object> map) {
		service.DeleteCompanyPolicy(map);
	}
	public synchronized int CheckPortPolicy(HashMap<String, Object> map) {
		return service.CheckPortPolicy(map);
	}
	public synchronized ArrayList<PortPolicyListDomain> SelectPortPolicyList(HashMap<String, Object> map) {
		PortPolicyListDomain vo = new PortPolicyListDomain();
		return service.SelectPortPolicyList(vo, map);
	}
	public synchronized void InsertPortPolicy(HashMap<String, Object> map) {
		service.InsertPortPolicy(map);
	}
	public synchronized void UpdatePortPolicy(HashMap<String, Object> map) {
		service.UpdatePortPolicy(map);
	}
	public synchronized void DeletePortPolicy(HashMap<String, Object> map) {
		service.DeletePortPolicy(map);
	}
	public synchronized ArrayList<WeightGroupListDomain> SelectWeightGroupList(HashMap<String, Object> map) {
		WeightGroupListDomain vo = new WeightGroupListDomain();
		return service.SelectWeightGroupList(vo, map);
	}
	public synchronized void InsertWeightGroup(HashMap<String, Object> map) {
		service.InsertWeightGroup(map);
	}
	public synchronized void UpdateWeightGroup(HashMap<String, Object> map) {
		service.UpdateWeightGroup(map);
	}
	public synchronized ArrayList<AverageWeightListDomain> SelectAverageWeightList(HashMap<String, Object> map) {
		AverageWeightListDomain vo = new AverageWeightListDomain();
		return service.SelectAverageWeightList(vo, map);
	}
	public synchronized void InsertAverageWeight(HashMap<String, Object> map) {
		service.InsertAverageWeight(map);
	}
	/**
	 * Bulk counterpart of InsertAverageWeight; both take a map, and how the list is packed into it
	 * is defined by the service.
	 */
	public synchronized void InsertAverageWeightList(HashMap<String, Object> map) {
		service.InsertAverageWeightList(map);
	}
	public synchronized void UpdateAverageWeight(HashMap<String, Object> map) {
		service.UpdateAverageWeight(map);
	}
	public synchronized ArrayList<LanePortRotationListDomain> SelectLanePortRotationList(HashMap<String, Object> map) {
		LanePortRotationListDomain vo = new LanePortRotationListDomain();
		return service.SelectLanePortRotationList(vo, map);
	}
	/**
	 * Uses the same domain type as the lane rotation query, so both results can be handled by the
	 * same code.
	 */
	public synchronized ArrayList<LanePortRotationListDomain> SelectSubPortRotationList(HashMap<String, Object> map) {
		LanePortRotationListDomain vo = new LanePortRotationListDomain();
		return service.SelectSubPortRotationList(vo, map);
	}
	public synchronized void InsertLanePortRotation(HashMap<String, Object> map) {
		service.InsertLanePortRotation(map);
	}
	public synchronized void DeleteLanePortRotation(HashMap<String, Object> map) {
		service.DeleteLanePortRotation(map);
	}
	public synchronized void UpdateLanePortRotation(HashMap<String, Object> map) {
		service.UpdateLanePortRotation(map);
	}
	public synchronized void InsertSubPortRotation(HashMap<String, Object> map) {
		service.InsertSubPortRotation(map);
	}
	/**
	 * The sequence update is delegated as a whole; any renumbering rules belong to the service.
	 */
	public synchronized void UpdateSubPortRotationSequence(HashMap<String, Object> map) {
		service.UpdateSubPortRotationSequence(map);
	}
	public synchronized int CheckSubPortRotation(HashMap<String, Object> map) {
		return service.CheckSubPortRotation(map);
	}
	/**
	 * Unlike most list queries here, no domain object is created; only the map is forwarded.
	 */
	public synchronized ArrayList<ModelPortRotationListDomain> SelectModelPortRotationList(HashMap<String, Object> map) {
		return service.SelectModelPortRotationList(map);
	}
	public synchronized void InsertModelPortRotation(HashMap<String, Object> map) {
		service.InsertModelPortRotation(map);
	}
	public synchronized void DeleteModelPortRotation(HashMap<String, Object> map) {
		service.DeleteModelPortRotation(map);
	}

	/**
	 * This group of list queries, through ContainerTypeSizeHeaderList, forwards only the map or
	 * nothing at all.
	 */
	public synchronized ArrayList<ClassCodeListDomain> ClassCodeList(HashMap<String, Object> map) {
		return service.ClassCodeList(map);
	}
	public synchronized ArrayList<PortDomainListDomain> PortDomainList(HashMap<String, Object> map) {
		return service.PortDomainList(map);
	}
	public synchronized ArrayList<IsoPortCodeListDomain> IsoPortCodeList(HashMap<String, Object> map) {
		return service.IsoPortCodeList(map);
	}
	public synchronized ArrayList<PlanVesselPortScheduleListDomain> PlanVesselPortScheduleList(HashMap<String, Object> map) {
		return service.PlanVesselPortScheduleList(map);
	}
	/**
	 * Takes no filter, so the service decides the full result set.
	 */
	public synchronized ArrayList<ContainerTypeSizeHeaderListDomain> ContainerTypeSizeHeaderList() {
		return service.ContainerTypeSizeHeaderList();
	}

	public synchronized String SelectISOCodeContainerTypeSize(HashMap<String, Object> map) {
		return service.SelectISOCodeContainerTypeSize(map);
	}

	/**
	 * Not synchronized, so it can run at the same time as the synchronized methods on this
	 * instance.
	 */
	public ArrayList<ISOTypeSizeDetailDomain> getSztpIsoCodeList(HashMap<String, Object> map) {
		return service.getSztpIsoCodeList(map);
	}
	
	public synchronized String getSztpIsoCode(HashMap<String, Object> map) {
		return service.getSztpIsoCode(map);
	}
	
	public synchronized ArrayList<ISOTypeSizeDetailDomain> SelectISOSizeTypeList(HashMap<String, Object> map) {
		return service.SelectISOSizeTypeList(map);
	}
	/**
	 * Raw HashMap parameter, so any key and value types compile; the service decides which entries
	 * it reads.
	 */
	public synchronized ArrayList<PortSubPortListDomain> SelectPortSubPortList(HashMap map) {
		return service.SelectPortSubPortList(map);
	}
	/**
	 * Raw List return types here leave element types unchecked at compile time; callers cast the
	 * elements themselves.
	 */
	public synchronized List SelectEdiPortList() {
		return service.SelectEdiPortList();
	}
	public synchronized List SelectEdiOperList() {
		return service.SelectEdiOperList();
	}
	public synchronized List SelectContainerTypeSizeIsoCodeList() {
		return service.SelectContainerTypeSizeIsoCodeList();
	}
	/**
	 * Caller supplies the domain object, so it can pass one already filled in rather than the
	 * empty one the map-only variants create.
	 */
	public synchronized ArrayList SelectOperatorCodeList(OperatorCodeListDomain vo, HashMap map) {
		return service.SelectOperatorCodeList(vo, map);
	}
	/**
	 * Overloads the map-only SelectPortCodeList; the two are told apart by parameter count.
	 */
	public synchronized ArrayList SelectPortCodeList(PortCodeListDomain vo,HashMap map) {
		return service.SelectPortCodeList(vo,map);
	}
	/**
	 * Always sends a new, empty HashMap, so the service gets a non-null filter with no entries and
	 * callers cannot narrow the result.
	 */
	public synchronized ArrayList TabCreation() {
		return service.TabCreation(new HashMap());
	}
	/**
	 * Group, button and sub-button queries take the caller's raw map directly, unlike TabCreation.
	 */
	public synchronized ArrayList GroupCreation(HashMap map) {
		return service.GroupCreation(map);
	}
	public synchronized ArrayList ButtonCreation(HashMap map) {
		return service.ButtonCreation(map);
	}
	public synchronized ArrayList SubButtonCreation(HashMap map) {
		return service.SubButtonCreation(map);
	}
	
	/**
	 * Returns the service's boolean for the given schedule; the schedule object is passed by
	 * reference, not copied here.
	 */
	public synchronized boolean getVslSkedChk(VslSchedule skd) {
		return service.getVslSkedChk(skd);
	}
	/**
	 * Returns whatever VslSchedule the service produces for the given one; this class does not
	 * merge or compare them.
	 */
	public synchronized VslSchedule getAlpsSchedule(VslSchedule schedule) {
		return service.getAlpsSchedule(schedule);
	}
	
	public synchronized boolean getAlpsSkedChk(VslSchedule sked) {
		return service.getAlpsSkedChk(sked);

	}
	public synchronized void setVslSked(VslSchedule sked) {
		service.setVslSked(sked);
	}
	public synchronized void setAlpsSked(VslSchedule sked) {
		service.setAlpsSked(sked);
	}
	/**
	 * The group string travels with the schedule to the service unchanged.
	 */
	public synchronized void setVslSkedChk(VslSchedule sked, String group) {
		service.setVslSkedChk(sked, group);
	}
	/**
	 * Exposed as setEdiCvt but forwards to the service's EdiCvt, so searches for the service
	 * method name will not find this wrapper.
	 */
	public synchronized void setEdiCvt(ImportResultDTO reportResult) {
		service.EdiCvt(reportResult);
	}
	public synchronized ArrayList<VesselCodeListDomain> selectVesselGroup(String laneCd) {
		return service.selectVesselGroup(laneCd);
	}
	/**
	 * Not synchronized and takes no parameters; the result list comes straight from the service.
	 */
	public ArrayList<VContainer> getCntrListR9() {
		return service.getCntrListR9();
	}
	
	/**
	 * This and the following terminal and existence-count methods are not synchronized and take a
	 * single value or domain object instead of a map.
	 */
	public ArrayList<TmlCodeListDomain> selectTerminalCd(String portCd) {
		return service.selectTerminalCd(portCd);
	}
	public void insertTerminalCd(TmlCodeListDomain portTml) {
		 service.insertTerminalCd(portTml);
	}
	public void deleteTerminalCd(TmlCodeListDomain portTml) {
		 service.deleteTerminalCd(portTml);
	}
	public int CheckExistVesselCount(String vesselCode) {
		return  service.CheckExistVesselCount(vesselCode);
	}
	public int CheckExistLaneCount(String laneCode) {
		return  service.CheckExistLaneCount(laneCode);
	}
	/**
	 * Not synchronized, unlike InsertWeightGroup and UpdateWeightGroup above, so it can overlap
	 * with them on the same instance.
	 */
	public void InsertEmptyWeightGroupList(HashMap<String, Object> map) {
		service.InsertEmptyWeightGroupList(map);
	}
	
	/**
	 * Raw map in and raw ArrayList out; the schedule row type is defined by the service.
	 */
	public ArrayList selectVskSchedule(HashMap map) {
		return service.selectVskSchedule(map);
	}
	
	/**
	 * The delete, insert and update schedule methods each pass the whole VslSchedule to the
	 * service and are not synchronized.
	 */
	public void deleteVskSchedule(VslSchedule schedule) {
		service.deleteVskSchedule(schedule);
	}
	public void insertVskSchedule(VslSchedule schedule) {
		service.insertVskSchedule(schedule);
	}
	public void updateVskSchedule(VslSchedule schedule) {
		service.updateVskSchedule(schedule);
	}
	/**
	 * Synchronized, while its companion check method below is not.
	 */
	public synchronized void UpdateSystemOperatorForDemo(HashMap<String, Object> map) {
		service.UpdateSystemOperatorForDemo(map);
	}
	
	public int SelectSystemOperatorCheckForDemo(HashMap<String, Object> map){
		return service.SelectSystemOperatorCheckForDemo(map);
	}
	
	/**
	 * Takes no input; the service decides which group name to return.
	 */
	public String SelectGroupNameForId(){
		return service.SelectGroupNameForId();
	}

	/**
	 * Insert, delete and select of sub-port order info all forward the same kind of map, and the
	 * select returns the service's integer unchanged.
	 */
	public void insertSubPortOrderInfo(HashMap<String, Object> map) {
		service.insertSubPortOrderInfo(map);
	}

	public void deleteSubPortOrderInfo(HashMap<String, Object> map) {
		service.deleteSubPortOrderInfo(map);
	}
	
	public int selectSubPortOrderInfo(HashMap<String, Object> map) {
		return service.selectSubPortOrderInfo(map);
	}
	
	/**
	 * Not synchronized; inserting the defaults is done entirely by the service.
	 */
	public void insertDefaultContainerTypeSize(HashMap<String, Object> map) {
		service.insertDefaultContainerTypeSize(map);
	}
	
	public String selectSystemOperatorOfID(HashMap<String, Object> map) {
		return service.selectSystemOperatorOfID(map);
	}
	
	/**
	 * The version string is passed through unchanged; which items come back depends on the
	 * service.
	 */
	public ArrayList<ImdgItemOfMainSystemListDomain> selectImdgItemFromMainServer(String version) {
		return service.selectImdgItemFromMainServer(version);
	}
	
	/**
	 * The two default type/size mapping queries both take a raw map but return different domain
	 * types, one list-level and one single-mapping.
	 */
	public ArrayList<ContainerTypeSizeDefaultMappingListDomain> selectPrivateTpSzFromDefaultTpSz(HashMap map) {
		return service.selectPrivateTpSzFromDefaultTpSz(map);
	}
	
	/**
	 * Returns one lane code string from the service for the port codes held in the map.
	 */
	public String selectLaneCodeByPortCodes(HashMap map) {
		return service.selectLaneCodeByPortCodes(map);
	}
	
	public ArrayList<ContainerTypeSizeDefaultMappingDomain> selectPrivateTpSzFromDefaultMapTable(HashMap map) {
		return service.selectPrivateTpSzFromDefaultMapTable(map);
	}
}
