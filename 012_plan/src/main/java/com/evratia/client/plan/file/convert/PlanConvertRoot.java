/*
 * Moves a plan and its tank loading between the running client and local files. Plan files are
 * XML: a header of six schedule fields joined by section, plus one light container per child key.
 * Opening rebuilds the schedule and the containers into OasisDataManager, and saving writes the
 * current and shift containers, then the quantity file. Tank values live in the static
 * Stability.comparts array, indexed like the stability vessel's tank list. They are written as a
 * fixed-size binary file, or as a ^-delimited text file that can be read back together with the
 * vessel's dead-weight constants.
 */
package com.evratia.client.plan.file.convert;

import clt.oasis.server.code.model.PortTml;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.functions.biz.ModelConverter;
import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.StabilityConstants;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class PlanConvertRoot extends XmlBaseGroup {
	private static Logger log = Logger.getLogger(PlanConvertRoot.class);

	/**
	 * Stability vessel captured by OpenFileTankData and SaveFileTankData; savaAsHansTkFile reads
	 * the vessel into its own local variable instead.
	 */
	private Vessel myVessel;
	/**
	 * Outcome of the last SaveFileTankData call: reset to true at its start and set false on a
	 * file or write error.
	 */
	private boolean isSaveSuccess;
	/**
	 * Replaced by a new instance on each OpenFileTankData call and used there to recompute
	 * stability once the tank file is loaded.
	 */
	private static calStability mycalStability;
	/**
	 * Result of the last savaAsHansTkFile run: true at its start, false when the file cannot be
	 * created or written. It stays true when that method returns early because there is no voyage
	 * number.
	 */
	public static boolean isSucess = true;
	
	/**
	 * Local plan 파일을 읽어 현재 plan 으로 연다.
	 * 
	 * @param filePath
	 */
	public static void convertLocalPlanFile(String filePath){

		XmlBaseGroup root = (XmlBaseGroup)XmlBaseGroup.fromXML(filePath,XmlBaseGroup.class);

		// The header needs at least five section fields or getVslSchedule throws. Reading it may
		// also ask the user about the service lane and reload weight groups.
		VslSchedule skd = getVslSchedule(root.getXmlHeader());

		Hashtable datas = root.getChildren();

		com.evratia.client.common.plan.xml.LightContainer cntr = null;
		VContainer ocntr;

		ArrayList list = new ArrayList();
		Iterator ir = datas.keySet().iterator();
		String key;
		// Children are converted in hash-table order, not file order. Each goes through
		// getOasisContainer, so free-bundle cargo is forced to empty.
		while(ir.hasNext()){
			key = ir.next().toString();
			cntr = (com.evratia.client.common.plan.xml.LightContainer)datas.get(key);
			ocntr = getOasisContainer(cntr);
			list.add(ocntr);
		}

			// Open 처리
		OasisDataManager manager = OasisDataManager.getInstance();
 		// Colours and containers are applied only when the vessel file opens; otherwise the
 		// converted list is dropped and nothing changes.
 		if (manager.openVesselFile(skd, true)) {
 			skd.setBackColor(ColorConverter.toColor(DataHelper.getPodBackColor(skd.getPort())));
 			skd.setForeColor(ColorConverter.toColor(DataHelper.getPodForeColor(skd.getPort())));
 			// The converted list is turned into a keyed table before the manager takes it.
 			Hashtable cntrs = ContainerManager.getOasisContainer(list);
 			manager.getContainers(cntrs);
 			
 			// 자료 변환하는 과정에서 추가되지 않은 slot 에 대한 virtual 선형을 추출한다.
 			// invalidCntrs 에는 선형에 추가되지 않은 slot position 만 관리한다.
 			// 실제 container가 적용된 slot 의 position 은 container setting시 다시 처리됨.
 			if (OasisDataManager.isBVirtualVessel() && SetSlotAction.invalidPosList.size() > 0) {
 				// PlanVesselBiz 에서 customVslCode 의 변경이 발생할 애려가 있으므로
 				// slot 할당을 위해 선형 조회시 방문항 정보를 활용하도록 적용함. skd.getVslCode() 를 복구 시킴.
 				String vessel = skd.getVslCode();
 				ContainerManager.findVesselPattern(skd, cntrs);
 				skd.setVslCode(vessel); 				
 			}
 		}
	}	
	
	/**
	 * 현재의 Plan 을 hans 의 tank 자료 형식으로 저장한다.
	 * @param path 저장 경로
	 */
	public static void savaAsHansTkFile(String path) {
		// Reset before the voyage check, so an early return leaves it true.
		isSucess = true;
		VslSchedule skd = OasisDataManager.getIndicator();
		
		// Without a voyage number no plan is open, so no file is created.
		if(skd.getVoyNo() == null) {
			return;
		}		
		
		//선박에 대한 정보를 stabilityvessel에서 받아온다. 
		Vessel myVessel = StabilityManager.getStabilityVessel();
		
		// writeBytes writes one byte per char: 18 characters plus CR LF give a 20-byte header.
		String headerData = "CASP TANK FILE    \r\n";
		//Compart
		//종류 - Float 4byte 1개(weight) Float 4byte 1개(volume) Float 4byte 1개(vcg) Float 4byte 1개(lcg)
		// Float 4byte 1개(tcg) Float 4byte 1개(spGravity) Float 4byte 1개(fsm) = 총 28 byte
		//	
		//Tank 갯수에 관계없이 항상 100개의 data를 준비한다.
		byte [] bt = new byte[28*100+9];
		
		// Each of the 100 slots takes 28 bytes at offset 28*(i-1); slot 3 spans bytes 56 to 83,
		// with weight at 56 and fsm at 80. Slot i reads comparts[i-1], so only the first 100 tanks
		// can be written.
		for(int i=1;i<=100;i++) { // 공백을 채운다 0값으로
			if(i<=myVessel.getTankList().size()) {
				TankInfo TankCust = myVessel.getTankList().get(i-1);
				// A tank with a blank name leaves its slot at zero, since a new byte array starts
				// zeroed. The slot still keeps its place, so later tanks keep their offsets.
				if ("".equals(TankCust.getTkName().trim())){
					
				}else {
					floatToByteArray(Stability.comparts[i-1].weight ,bt, 0+28*(i-1));
					floatToByteArray(Stability.comparts[i-1].volume,bt, 4+28*(i-1));
					floatToByteArray(Stability.comparts[i-1].vcg,bt, 8+28*(i-1));
					floatToByteArray(Stability.comparts[i-1].lcg,bt, 12+28*(i-1));
					floatToByteArray(Stability.comparts[i-1].tcg,bt, 16+28*(i-1));
					floatToByteArray(Stability.comparts[i-1].sg,bt, 20+28*(i-1));
					floatToByteArray(Stability.comparts[i-1].fsm,bt, 24+28*(i-1));
				}
			}else {
				floatToByteArray((float)0,bt, 0+28*(i-1));
				floatToByteArray((float)0,bt, 4+28*(i-1));
				floatToByteArray((float)0,bt, 8+28*(i-1));
				floatToByteArray((float)0,bt, 12+28*(i-1));
				floatToByteArray((float)0,bt, 16+28*(i-1));
				floatToByteArray((float)0,bt, 20+28*(i-1));
				floatToByteArray((float)0,bt, 24+28*(i-1));
			}
			
		}
		//고정 양식
		floatToByteArray((float)45,bt, 2801);
		// The two trailer floats sit at 2801 and 2805, which leaves byte 2800 unused. The array
		// needs 2809 bytes so the second float can end at 2808.
		floatToByteArray(Stability.seawaterDensity,bt, 2805);
		
		//byte를 파일로 변환 한다. 
		DataOutputStream os;
		try {
			os = new DataOutputStream(new FileOutputStream(path));
			os.writeBytes(headerData);
			// Copies bytes 0 to 2799 in 4-byte steps, then each trailer float, so byte 2800 never
			// reaches the file. With the header and ZZ the file is 20 + 2800 + 8 + 2 = 2830 bytes.
			for(int j=0;j<2800;j=j+4) {
				os.write(bt,j,4);
			}
			os.write(bt,2801,4);
			os.write(bt,2805,4);
			os.writeBytes("ZZ");
			os.close();
	  return;
	  } catch (FileNotFoundException e) {
		  // Failures only clear isSucess; nothing is thrown, so callers must read the flag.
		  isSucess = false;
	  }catch (Exception e) {
 		  isSucess = false;
	  }		
		
	}
	
	/**
	 * float 값을 little-endian 4 byte 로 배열에 기록한다.
	 * @param target
	 * @param pbyte
	 * @param at
	 */
	private static void floatToByteArray(float target, byte[] pbyte, int at)
	{
	        // Example: 1.0f has bits 0x3F800000 and is stored as 00 00 80 3F at at..at+3. Shifting
	        // the top-byte mask right keeps sign bits, but the byte cast keeps only the low eight,
	        // so each byte is exact. at+3 must lie inside the array.
	        int temp = Float.floatToIntBits(target); // float을 byte[]로.
	        pbyte[at+0] = (byte)((temp&0xff) >> 0);
	        pbyte[at+1] = (byte)((temp&0xff00) >> 8);
	        pbyte[at+2] = (byte)((temp&0xff0000) >> 16);
	        pbyte[at+3] = (byte)((temp&0xff000000) >> 24);
	}
	

	/**
	 * 현재 Plan 의 정보를 저장한다.
	 */
	public static void saveLocalPlanFile(String path, String operator, String polPort){
		// indicator 가 생성되지 않았다면 작업을 진행할 수 없으므로...
		VslSchedule skd = OasisDataManager.getIndicator();
		
		// Nothing is saved when the indicator schedule has no voyage number.
		if(skd.getVoyNo() == null) {
			return;
		}

		XmlBaseGroup root = new XmlBaseGroup();
		root.setXmlHeader(getXmlSkdHeader(skd, polPort));

		VContainer ocntr = null;
		com.evratia.client.common.plan.xml.LightContainer cntr = null;
		Hashtable temp = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
		Iterator ir = temp.keySet().iterator();
		String key;
		// Keys come from the current-container table. An empty or null operator saves every
		// container; otherwise only containers whose operator matches exactly are saved.
		while(ir.hasNext()){
			key = ir.next().toString();
			ocntr = (VContainer)temp.get(key);

			// oprator 구분 저장
			if (!StringUtils.isEmpty(operator) && !operator.equals(ocntr.getOperator()))
				continue;

			cntr = ModelConverter.getInstance().getLightContainer(ocntr);
			root.addChild(key, cntr);
		}

		// shift 정보 저장
		TreeMap shiftList = OasisShiftData.getRoot().getChild();
		ir = shiftList.keySet().iterator();
		// Containers on the shift list are saved too, under the shift list's keys and with the
		// same operator filter.
		while(ir.hasNext()){
			key = ir.next().toString();
			ShiftTableModel child = (ShiftTableModel)shiftList.get(key);
			ocntr = child.getContainer();

			// oprator 구분 저장
			if (!StringUtils.isEmpty(operator) && !operator.equals(ocntr.getOperator()))
				continue;

			cntr = ModelConverter.getInstance().getLightContainer(ocntr);
			root.addChild(key, cntr);
		}

		// The XML is written first; the quantity file is saved from the same path afterwards.
		root.toXML(path);

		// qty 관련 자료도 함께 저장 처리 되도록....
 		String oldPort = skd.getPort();
 		// The indicator's port is set to polPort only for the quantity save and restored
 		// afterwards, so the quantity file carries the same port as the XML header.
 		if (!StringUtils.isEmpty(polPort) && !skd.getPort().equals(polPort))
 			OasisDataManager.getIndicator().setPort(polPort);
 		BayValueRoot.saveLocalQtyFile(path);
 		OasisDataManager.getIndicator().setPort(oldPort);
	}

	/**
	 * Joins vessel code, voyage, port, direction, status and lane with section, the order
	 * getVslSchedule reads back. A non-empty pol that differs from the indicator's port takes the
	 * port's place.
	 */
	private static String getXmlSkdHeader(VslSchedule skd, String pol) {
		VslSchedule schedule = OasisDataManager.getIndicator();

		String header = skd.getVslCode() + section
								+ skd.getVoyNo() + section
								+ skd.getPort() + section
								+ skd.getDirection() + section
								+ skd.getStatus() + section
								+ skd.getLane();
		if (!StringUtils.isEmpty(pol) && !schedule.getPort().equals(pol)) {
			header = skd.getVslCode() + section
								+ skd.getVoyNo() + section
								+ pol + section
								+ skd.getDirection() + section
								+ skd.getStatus() + section
								+ skd.getLane();
		}
		return header;
	}

	/**
	 * Maps a terminal code to its port code through CodebyLaneController's terminal list. The
	 * first match wins, and an unknown code comes back unchanged.
	 */
	private static String getPort(String code) {
		// Oasis Code 정보를 확인한다.
		ArrayList list = CodebyLaneController.getTmls();
		PortTml tml;
		for(int i=0; i<list.size(); i++) {
			tml = (PortTml)list.get(i);
			if (tml.getTml().equals(code))
				return tml.getCode();
		}
		return code;
	}

	private static VslSchedule getVslSchedule(String header) {
		String[] parts = new String[6];
		// split treats section as a regular expression and drops trailing empty fields. A header
		// that ends in an empty lane therefore yields five parts, and the length check below
		// leaves the lane empty.
		parts = header.split(section);

		VslSchedule skd = new VslSchedule();
		skd.setVslCode(parts[0].trim());
		skd.setVoyNo(parts[1].trim());
		skd.setPort(parts[2].trim());
		skd.setDirection(parts[3].trim());
		skd.setStatus(parts[4].trim());

		String lane = "";
		if (parts.length >= 6 && parts[5] != null)
			lane = parts[5].trim();
		// The file's lane goes through getServiceLane, which may ask the user and strips slashes.
		skd.setLane(getServiceLane(lane));

		// 외부 변화로 DataHelper 의 WGTGRP 가 재대로 셋팅되지 않았을 경우 대비 코드 추가
		resetWeightGroup(skd);

		// Each recognised status sets its own plan flag; any other status sets none.
		String status = skd.getStatus();
		if(status.equals(CntrProperty.SKD_FINAL))
			skd.setFinalplan(true);
		if(status.equals(CntrProperty.SKD_EFINAL))
			skd.setEfinalplan(true);
		if(status.equals(CntrProperty.SKD_LI))
			skd.setLiplan(true);
		return skd;
	}

	/**
	 * Picks between the open plan's lane and the file's lane. With no open plan, or an empty lane,
	 * the file's lane wins. When they differ the user is asked: false takes the file's lane, true
	 * keeps the current one. Slashes are removed only afterwards, so current A/B against file AB
	 * still prompts and returns AB either way.
	 */
	public static String getServiceLane(String lane) {
		String currentLane = "";
		if (OasisDataManager.getIndicator() != null)
			currentLane = OasisDataManager.getIndicator().getLane();

		// 신규로 Plan을 Open 처리하는 과정인 경우 사용자가 local 파일로 부터 service lane 정보를 부여한 값이 우선되어야 한다.
		if (currentLane.length() <= 0)
			currentLane = lane;

		if (!currentLane.equals(lane)
				&& !PlanMessageHandler.getMessageResult("plan.question.lane.change",
						new String[] {currentLane, lane},
						"plan.dialog.title.question"))
			currentLane = lane;

		return currentLane.replace("/", "");
	}

	/**
	 * When not standalone, fills a missing lane from the server schedule. Weight groups are then
	 * reloaded if the lane differs from the open plan's or none are loaded. The first row returned
	 * becomes the group; an empty result keeps the previous one.
	 */
	public static void resetWeightGroup(VslSchedule schedule) {
		// client 에서 loca plan file 을 open 하는 경우, lane 정보가 입력되어 있지 않을 수 있다.
		// 이 경우 해당 정보를 입력 해주지 않을 경우, weight group 정보를 확보할 수 없다.
		// (방문항 정보가 한개 이상이라면 ...)

		//단독 실행 모드가 아니고 lane 정보가 없으면 API를 호출하여 해당 lane를 넣어 주게된다 
		if( !CorePlugin.getClient().isbStandAlone()
				&& StringUtils.isEmpty(schedule.getLane())) {
			// An indicator of 0 is raised to 1 before the lookup, and the change stays on the
			// schedule.
			if (schedule.getIndicator() == 0)
				schedule.setIndicator(1);
			VslSchedule sked = OasisDataManager.getCodeManager().getAlpsSchedule(schedule);
			if (sked != null)
				schedule.setLane(sked.getLane());
		}

		String currentLane = "";
		if (OasisDataManager.getIndicator() != null)
			currentLane = OasisDataManager.getIndicator().getLane();

		// schedule.getLane() must be non-null here; the query gets a laneCd filter only for a
		// non-empty lane.
		if (!schedule.getLane().equals(currentLane) || DataHelper.getWgtgrp() == null) {
			// lane 정보가 등록되어 있다면...
			HashMap map = new HashMap();
			if (!NullChecker.isNullOrEmpty(schedule.getLane())) { // local plan 에 대한 standalone 모드에서는 자료 조회가 되지 않는다.
				map.put("laneCd", schedule.getLane());
			}
			ArrayList<WeightGroupListDomain> list = OasisDataManager.getCodeManager().SelectWeightGroupList(map);
			if( list.size() > 0){
				CodebyLaneController.setWgtGroup(list.get(0));
			}
		}

	}

	private static VContainer getOasisContainer(com.evratia.client.common.plan.xml.LightContainer cntr) {
		VContainer ocntr = ModelConverter.getInstance().getOasisContainer(cntr);

		// FrBundle 인 경우 Empty 처리를 해준다.
		if(CntrProperty.CARGO_FRBUNDLE.equals(ocntr.getCargo_type())){
			ocntr.setFe(CntrProperty.FE_E);
		}
		return ocntr;
	}

	/**
	 * Loads tank and constant values from a text tank file, then recomputes stability. A missing
	 * path returns with no change. A path that exists but is not a regular file reinitialises
	 * stability unless standalone. I/O errors are only logged.
	 */
	public void OpenFileTankData(String path)
	{
	  try
      {
		mycalStability = new calStability();
        File file = new File(path);
        if(!file.exists()){ return; }

        if (file.isFile()) {
          InputStream in = new FileInputStream(file);
          String TankData = "";

          byte buf[] = new byte[1024];
          int cnt;
          while ((cnt = in.read(buf)) != -1) {
            // Each chunk is decoded with the platform charset before being appended.
            TankData += new String(buf, 0, cnt);
          }
          in.close();

          // Limit -1 keeps empty sections so the indexes stay fixed. Index 2 is the tank section
          // and index 6 the constants, the third and seventh sections in the order
          // SaveFileTankData writes them.
          String[] partArr = TankData.split(StabilityConstants.TankDataItemSperator, -1);
          String[] tankArr = partArr[2].split(StabilityConstants.TankDataLineSperator,-1);
          String[] consArr = partArr[6].split(StabilityConstants.TankDataLineSperator,-1);

          // Tank Read
          myVessel = StabilityManager.getStabilityVessel();
          // Tanks are matched by position, not by name: line i fills comparts[i], so the file
          // needs at least as many tank lines as the vessel has tanks. Field 0, the name, is
          // skipped.
          for (int i = 0; i < myVessel.getTankList().size(); i++){
        	  tankArr[i]= exceptAnchor(tankArr[i]);	
        	  String[] tankDataArr = tankArr[i].split("\\^",-1);       	  
        	  Stability.comparts[i].weight = Float.parseFloat(tankDataArr[1]);
              Stability.comparts[i].volume = Float.parseFloat(tankDataArr[2]);
              Stability.comparts[i].vcg = Float.parseFloat(tankDataArr[3]);
              Stability.comparts[i].lcg = Float.parseFloat(tankDataArr[4]);
              Stability.comparts[i].tcg = Float.parseFloat(tankDataArr[5]);
              Stability.comparts[i].sg = Float.parseFloat(tankDataArr[6]);
              Stability.comparts[i].fsm = Float.parseFloat(tankDataArr[7]);	             
          }

          // Constants Read
          final int consFieldCount = 8;
          consArr[0] = exceptAnchor(consArr[0]);
          String[] itemInfo = consArr[0].split("\\^");
          // Eight fields make one item and a remainder is dropped: 17 fields give two items. The
          // split without a limit drops trailing empty fields.
          int itemCount = itemInfo.length / consFieldCount;
          // The dead-weight list is replaced, not merged.
          myVessel.getDeadWgtList().clear();
          for (int i = 0; i < itemCount; ++i) {
            WeightDistribute item = new WeightDistribute();
            //item info
            item.setItem(itemInfo[i * consFieldCount]);
            //weight
            item.setWeight(Float.valueOf(itemInfo[(i * consFieldCount) + 1]));
            //Distance Aft Perp
            item.setAftDist(Float.valueOf(itemInfo[(i * consFieldCount) + 2]));
            //Distance Fwd Perp
            item.setFwdDist(Float.valueOf(itemInfo[(i * consFieldCount) + 3]));
            //Cg Long Rel
            item.setLcg(Float.valueOf(itemInfo[(i * consFieldCount) + 4]));
            //VCG
            item.setVcg(Float.valueOf(itemInfo[(i * consFieldCount) + 5]));
            //TCG
            item.setTcg(Float.valueOf(itemInfo[(i * consFieldCount) + 6]));
            //FSM
            item.setFsm(Float.valueOf(itemInfo[(i * consFieldCount) + 7]));
            myVessel.getDeadWgtList().add(item);          
          }         
          
          // Runs only after both the tanks and the constants are filled.
          mycalStability.calTankfileopen();
        }
        else
        {
            if (!OasisDataManager.isBStandAlone())
            	StabilityManager.InitializeStability(true, false);
        }        
      }
	  catch (FileNotFoundException fnfEx) {
          log.error(fnfEx);
       }
      catch (IOException ioEx) {
    	  log.error(ioEx);
       } 
	  
	}
	
	/**
	 * Writes tanks, container VCG, seawater density and constants as text to path plus .vtd,
	 * replacing any file already there. Each section ends with + and the line separator. The
	 * constants line ends with the line separator alone.
	 */
	public void SaveFileTankData(String path)
	{
		isSaveSuccess=true;
		myVessel = StabilityManager.getStabilityVessel();
		//Tank and VGP
		String TankData = "";
		String Header = "Header=Northwind VESSEL TANK DATA FILE FORMAT" + "^" + "1" + "^" + "0+" + StabilityConstants.TankDataLineSperator;
		String VesselData = "Vessel=" + myVessel.getVesselCode() + "^";
		VesselData += "+" +StabilityConstants.TankDataLineSperator;
		// The tank section ends with the last tank's "+"; without tanks it is written empty, ended
		// alone, so the sections after it keep the places the reader takes them from.
		String Data = myVessel.getTankList().size() == 0 ? "+" + StabilityConstants.TankDataLineSperator : "";
		// Each tank line reads Tank Data=name^weight^volume^vcg^lcg^tcg^sg^fsm, then ^, or + for
		// the last tank. Names come from Stability.tanks at the same index.
		for (int i = 0; i < myVessel.getTankList().size(); i++)
		{
			String sVal = "Tank Data=";
			sVal += Stability.tanks[i].tankName + "^";
			sVal += Stability.comparts[i].weight + "^";
			sVal += Stability.comparts[i].volume + "^";
			sVal += Stability.comparts[i].vcg + "^";
			sVal += Stability.comparts[i].lcg + "^";
			sVal += Stability.comparts[i].tcg + "^";
			sVal += Stability.comparts[i].sg + "^";
			if (i == myVessel.getTankList().size() - 1)
				sVal += Stability.comparts[i].fsm + "+";
			else
				sVal += Stability.comparts[i].fsm + "^";
			Data += sVal + StabilityConstants.TankDataLineSperator;
			
		}
		
		String VGP="VGP=" + String.valueOf(Stability.cntrVCGforFull) + "^";
		VGP+="+"+StabilityConstants.TankDataLineSperator;
		String SWG="SWG=" + String.valueOf(Stability.seawaterDensity) + "^";
		SWG+="+"+StabilityConstants.TankDataLineSperator;		
		String ZZ="ZZ=ZZ^";
		ZZ+="+"+StabilityConstants.TankDataLineSperator;
		
		
		TankData += Header;
		TankData += VesselData;
		TankData += Data;
		TankData += VGP;
		TankData += SWG;
		TankData += ZZ;
		
		//Constants
		String constants = "CONSTANTS=";
		// Items share one line with ^ between all values and no ^ after the last one, so the
		// reader's count by eight comes out exact.
		for (int i = 0; i < myVessel.getDeadWgtList().size(); i++)
		{
			WeightDistribute item = myVessel.getDeadWgtList().get(i);
			
			constants += item.getItem() + "^";
			constants += item.getWeight() + "^";
			constants += item.getAftDist() + "^";
			constants += item.getFwdDist() + "^";
			constants += item.getLcg() + "^";
			constants += item.getVcg() + "^";
			constants += item.getTcg() + "^";
			constants += item.getFsm();	
			if(i!=myVessel.getDeadWgtList().size()-1) constants += "^";
		}
		constants += StabilityConstants.TankDataLineSperator;
		TankData += constants;
		
		String fileName = path + ".vtd";
		File ifile = new File(fileName);
		if(ifile.exists()) {
			ifile.delete();
		}
		
		try
	      {
	        BufferedWriter out = new BufferedWriter( new OutputStreamWriter(new FileOutputStream(fileName)));
	        out.write(TankData);
	        out.close();
	      }
		catch (FileNotFoundException fnfEx) {
			isSaveSuccess = false;
	          log.error(fnfEx);
	       }
	      catch (IOException ioEx) {
	    	  isSaveSuccess = false;
	    	  log.error(ioEx);
	       }
	}

	public String exceptAnchor(String str) {
		// Drops everything through the first =. Without an =, indexOf gives -1 and the whole
		// string is returned. Example: VGP=1.5^ becomes 1.5^.
		return str.substring(str.indexOf("=")+1);
		
	}
	
	public boolean isSaveSuccess() {
		return isSaveSuccess;
	}

}
