package com.evratia.client.define.convert;

import com.evratia.client.define.convert.model.Const;
import com.evratia.client.define.convert.model.Global;
import com.evratia.client.define.convert.model.defLashingPattern;
import com.evratia.client.define.convert.model.def_BAY_BASIC;
import com.evratia.client.define.convert.model.def_BAY_COG;
import com.evratia.client.define.convert.model.def_BAY_RF;
import com.evratia.client.define.convert.model.def_BAY_RT;
import com.evratia.client.define.convert.model.def_BAY_TYPE;
import com.evratia.client.define.convert.model.def_DM_TYPE;
import com.evratia.client.define.convert.model.def_GEN_PART_TYPE;
import com.evratia.client.define.convert.model.def_GEN_PART_TYPE61;
import com.evratia.client.define.convert.model.def_LS_TYPE;
import com.evratia.client.define.convert.model.def_Tank;
import com.evratia.client.define.convert.model.def_Tank_vol;
import com.evratia.client.define.convert.newmodel.NEW_DATA_STED_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_GEN_PART_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_VISIBIL_TYPE;
import com.evratia.client.define.convert.newmodel.NewGlobal;
import com.evratia.client.define.convert.newmodel.NewtvDeadWgtinfo;
import com.evratia.client.define.convert.newmodel.NewtvFloodAngleinfo;
import com.evratia.client.define.convert.newmodel.NewtvFrameinfo;
import com.evratia.client.define.convert.newmodel.NewtvHydroinfo;
import com.evratia.client.define.convert.newmodel.NewtvIMDGCert_TYPE;
import com.evratia.client.define.convert.newmodel.NewtvKninfo;
import com.evratia.client.define.convert.newmodel.NewtvLashing;
import com.evratia.client.define.convert.newmodel.NewtvLgtWgtinfo;
import com.evratia.client.define.convert.newmodel.NewtvSValue;
import com.evratia.client.define.convert.newmodel.NewtvTankinfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;

public class ConvertingToCvp {

	private def_GEN_PART_TYPE defGenPart;	
	private NEW_GEN_PART_TYPE NewArrGenPart;	
	private def_GEN_PART_TYPE61 defGenPart61;
	
	private byte[] bVarious;
	private int NewArrSide_LBound = 0 ;
	private String filename = "";
	private String[] NewProfileItem;

	private final String newLine = System.getProperty("line.separator");

	private static final int CLT = 9999;
	private int version;
	private String targetName;

	public ConvertingToCvp() throws IOException {
		ConvertProfileFormat_Upgrade(filename, 61);
	}

	public ConvertingToCvp(String sourcefile, String targetFile) throws Exception {
		this.filename = sourcefile;
		this.targetName = targetFile;

		version = CheckVer();

		if (version == 0) {
			MessageDialog.openError(null, "DEF File Error", "The file is not include version information");
			throw new Exception("File Open Error");

		} else if (version == CLT) {
			try {
				changeExtension(sourcefile, targetFile);
			} catch (Exception e) {
				MessageDialog.openError(null, "Copy Error", "The error occured when DEF file copied to CVP file.");
				throw new Exception("File Convert Error");
			}
		} else {
			ConvertProfileFormat_Upgrade(sourcefile, version);
		}
	}

	/**
	 * float 형태의 유효자리를 제거하기 위해 적용됨 ..
	 */
	private String tr(float value) {

		if (value < 1 && value > 0) {
			return StringUtils.substring(String.valueOf(value), 1);
		} else {
			int intPart = (int) value;

			if (value - intPart == 0) {
				return String.valueOf(intPart);
			} else {
				return String.valueOf(value);
			}
		}

	}

	/**
	 * Original def file read process
	 * 
	 * @throws IOException
	 */
	private void Read_DefineFile(String filename) throws IOException {
		this.filename = filename;
		File tf;
		tf = new File(this.filename);

		defGenPart = new def_GEN_PART_TYPE();
		NewArrGenPart = new NEW_GEN_PART_TYPE();

		long sLength = 0;

		Global.setBsc( new def_BAY_BASIC[76] );
		Global.setRt( new def_BAY_RT[76] );
		Global.setG( new def_BAY_COG[76] );
		Global.setrF( new def_BAY_RF[76] );

		Global.setTk( new def_Tank[76] );


		if (tf.isFile()) {
			RandomAccessFile raf = new RandomAccessFile(tf, "r");
			raf.seek(20);
			bVarious = new byte[4];
			raf.read(bVarious);
			defGenPart.setScode(ConvertUtils.BytesToString(bVarious));

			bVarious = new byte[20];
			raf.read(bVarious);
			defGenPart.setSname(ConvertUtils.BytesToString(bVarious));

			bVarious = new byte[6];
			raf.read(bVarious);
			defGenPart.setScall(ConvertUtils.BytesToString(bVarious));

			bVarious = new byte[9];
			raf.read(bVarious);
			defGenPart.setSsatt(ConvertUtils.BytesToString(bVarious));

			bVarious = new byte[7];
			raf.read(bVarious);
			defGenPart.setSloyd(ConvertUtils.BytesToString(bVarious));
			
			bVarious = new byte[4];	//def_GEN_PART_TYPE.PartS
			for( int i=0; i<=8; i++ ){
				raf.read(bVarious);
				defGenPart.getS()[i] = new def_DM_TYPE( ConvertUtils.BytesToFloat(bVarious));
			}
			bVarious = new byte[2];
			raf.read(bVarious);
			defGenPart.setDrw(ConvertUtils.BytesToInt(bVarious));

			raf.read(bVarious);
			defGenPart.setHrw(ConvertUtils.BytesToInt(bVarious));

			raf.read(bVarious);
			defGenPart.setSrw(ConvertUtils.BytesToInt(bVarious));

			raf.read(bVarious);
			defGenPart.setPrw(ConvertUtils.BytesToInt(bVarious));

			raf.read(bVarious);
			defGenPart.setDtm(ConvertUtils.BytesToInt(bVarious));

			raf.read(bVarious);
			defGenPart.setHtm(ConvertUtils.BytesToInt(bVarious));
			
			if(defGenPart.getHtm() > defGenPart.getDtm() ){
				defGenPart.setHtm( defGenPart.getDtm() - 7 );
			}
			raf.read(bVarious);
			defGenPart.setHatch(ConvertUtils.BytesToInt(bVarious));
			
			raf.read(bVarious);
			defGenPart.setDeckhouse(ConvertUtils.BytesToInt(bVarious));

			raf.read(bVarious);
			defGenPart.setBayno(ConvertUtils.BytesToInt(bVarious));

			raf.read(bVarious);
			defGenPart.setVsl(ConvertUtils.BytesToInt(bVarious));
			
			NewArrGenPart.setVesselCode(defGenPart.getScode());
			NewArrGenPart.setVesselName(defGenPart.getSname());
			NewArrGenPart.setCallsign(defGenPart.getScall());
			NewArrGenPart.setNationality("");
			NewArrGenPart.setOperator("");
			NewArrGenPart.setSatelliteCode(defGenPart.getSsatt());
			NewArrGenPart.setLloydCode(defGenPart.getSloyd());
			NewArrGenPart.setWidth(defGenPart.getS()[2].getDm());
			NewArrGenPart.setDepth(defGenPart.getS()[3].getDm());
			NewArrGenPart.setLoa(defGenPart.getS()[0].getDm());
			NewArrGenPart.setLbp(defGenPart.getS()[1].getDm());
			NewArrGenPart.setMaxTEU(0);
			NewArrGenPart.setGrossTon(0);
			NewArrGenPart.setSummerDraft(defGenPart.getS()[6].getDm());
			NewArrGenPart.setNetTon(0);
			NewArrGenPart.setDisplacement(defGenPart.getS()[7].getDm());
			NewArrGenPart.setDeadWeight(defGenPart.getS()[8].getDm());
			NewArrGenPart.setShipType("");
			NewArrGenPart.setTotalBays(defGenPart.getBayno());
			NewArrGenPart.setNoHatchs(defGenPart.getHatch());		
			NewArrGenPart.setTopHgt(defGenPart.getS()[4].getDm());
			NewArrGenPart.setAntHgt(defGenPart.getS()[5].getDm());
			NewArrGenPart.setProHgt(0);
			NewArrGenPart.setProDp(0);
			NewArrGenPart.setProLa(0);
			NewArrGenPart.setProLm(0);
			NewArrGenPart.setProLf(0);
			NewArrGenPart.setNoDeadWgt( 1 );
			NewArrGenPart.setNoLgtWgt(1);
			NewArrGenPart.setShipType("5300");
			
			NewArrGenPart.setNoSValue(20);		
			NewArrGenPart.setNoFlood(50);			
			NewArrGenPart.setNoKnCurve(50);			
			NewArrGenPart.setNoHydro(50);			
			
			//--- def_GEN_PART_TYPE Lightship 영역
			raf.seek(122);
			
			for( int i=1; i < 3; i++ ){
				bVarious = new byte[4];
				raf.read(bVarious); 
				float weight = ConvertUtils.BytesToFloat(bVarious);
	
				raf.read(bVarious);
				float length = ConvertUtils.BytesToFloat(bVarious);
				
				raf.read(bVarious);
				float vcg = ConvertUtils.BytesToFloat(bVarious);
				
				bVarious = new byte[2];
				raf.read(bVarious);
				int fsm = ConvertUtils.BytesToInt(bVarious);
				
				defGenPart.getLs()[i] = new def_LS_TYPE( weight, length, vcg, fsm );
			}
			
			if( NewArrGenPart.getNoDeadWgt() > 0 ){
				NewGlobal.NewArrDeadWgt = new NewtvDeadWgtinfo[ NewArrGenPart.getNoDeadWgt()+1 ];
				for( int i=1; i < NewGlobal.NewArrDeadWgt.length; i++ ){
					NewGlobal.NewArrDeadWgt[i] = new NewtvDeadWgtinfo( 0, 0, "", defGenPart.getLs()[2].getW(), defGenPart.getLs()[2].getL(), defGenPart.getLs()[2].getV(), defGenPart.getLs()[2].getF() );
				}
			}
			
			if( NewArrGenPart.getNoLgtWgt() > 0 ){
				NewGlobal.NewArrLgtWgt = new NewtvLgtWgtinfo[ NewArrGenPart.getNoLgtWgt()+1 ];
				for( int i=1; i < NewGlobal.NewArrLgtWgt.length; i++ ){
					NewGlobal.NewArrLgtWgt[i] = new NewtvLgtWgtinfo( 0, 0, defGenPart.getLs()[1].getW(), defGenPart.getLs()[1].getL(), defGenPart.getLs()[1].getV(), defGenPart.getLs()[1].getF() );
				}
			}
			
			// bay rF : Hc 및 Hold 값
			raf.seek(275091);
			bVarious = new byte[2];
			for( int i=1; i <= Const.getFixMaxBays(); i++ ){
				Global.getrF()[i] = new def_BAY_RF();
				for( int j=0; j < Global.getrF()[i].getHc().length; j++ ){
					raf.read(bVarious);
					Global.getrF()[i].getHc()[j] = ConvertUtils.BytesToInt(bVarious);
				}
				raf.read(bVarious);
				Global.getrF()[i].setHold(ConvertUtils.BytesToInt(bVarious));
			}
			
			// DefineFile 에서 New 새로 추가된 항목
			NewGlobal.NewArrDataSTED = new NEW_DATA_STED_TYPE[2];
			NewGlobal.NewArrDataSTED[1] = new NEW_DATA_STED_TYPE();
			
			bVarious = new byte[4];
			raf.seek(150);
			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setHydroStart(ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setHydroInterval(ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setKnstart(ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setKNInterval(ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setBonjeanStart(ConvertUtils.BytesToFloat(bVarious));
			
			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setBonjeanInterval(ConvertUtils.BytesToFloat(bVarious));
			
			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setSValueStart(ConvertUtils.BytesToFloat(bVarious));
			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setSValueInterval(ConvertUtils.BytesToFloat(bVarious));
			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setMaxDraft(ConvertUtils.BytesToFloat(bVarious));
			raf.read(bVarious);
			NewGlobal.NewArrDataSTED[1].setMaxDZ(ConvertUtils.BytesToFloat(bVarious));

			/***********************************************************************************/
			Global.setDefBayType( new def_BAY_TYPE[76] );
			raf.seek(100191);
			bVarious = new byte[2];
			for (int i = 1; i < Global.getDefBayType().length; i++) {
				Global.getDefBayType()[i] = new def_BAY_TYPE();
				for (int j = 0; j < Global.getDefBayType()[i].getCpo()[0].length; j++) {
					//1열씩 부터 끝날때 까지
					for (int k = 0; k < Global.getDefBayType()[i].getCpo().length; k++) {
						raf.read(bVarious);
						Global.getDefBayType()[i].getCpo()[k][j] = ConvertUtils.BytesToInt(bVarious);
					}
				}
			}
			/***********************************************************************************/

			// New Visibility : DefineFile 위치 452436 에서 읽기
			NewGlobal.setNewArrVisibility( new NEW_VISIBIL_TYPE[2]);
			NewGlobal.getNewArrVisibility()[1] = new NEW_VISIBIL_TYPE();
			raf.seek(452436);
			bVarious = new byte[4];
			raf.read(bVarious);
			NewGlobal.getNewArrVisibility()[1].setViewDistance( ConvertUtils.BytesToFloat(bVarious));
			NewGlobal.getNewArrVisibility()[1].setViewDistance( NewGlobal.getNewArrVisibility()[1].getViewDistance() + 5 );

			raf.read(bVarious);
			NewGlobal.getNewArrVisibility()[1].setViewHeight( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.getNewArrVisibility()[1].setFP_FE( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.getNewArrVisibility()[1].setIMO_REQ( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.getNewArrVisibility()[1].setSUEZ_REQ( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.getNewArrVisibility()[1].setPANAMA_REQ( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.getNewArrVisibility()[1].setAirDraft( ConvertUtils.BytesToFloat(bVarious));
			
			/***********************************************************************************/
			// bay bsc //Bay Dimension infomation
			Global.setBsc( new def_BAY_BASIC[76] );
			for (int i = 1; i < Global.getBsc().length; i++) {
				Global.getBsc()[i] = new def_BAY_BASIC();
				sLength = 253791 + (i - 1) * 284;
				raf.seek(sLength);
				bVarious = new byte[2];
				raf.read(bVarious);
				Global.getBsc()[i].setNa(ConvertUtils.BytesToString(bVarious));
				// --> 지금까지 2byte

				raf.read(bVarious);
				Global.getBsc()[i].setHatch(ConvertUtils.BytesToInt(bVarious));
				// --> 지금까지 4byte
				raf.read(bVarious);
				Global.getBsc()[i].setHcno(ConvertUtils.BytesToInt(bVarious));
				// --> 지금까지 6byte
				raf.read(bVarious);
				Global.getBsc()[i].setDlg(ConvertUtils.BytesToInt(bVarious));
				// --> 지금까지 8byte

				raf.read(bVarious);
				Global.getBsc()[i].setHlg(ConvertUtils.BytesToInt(bVarious));
				// --> 지금까지 10byte

				raf.read(bVarious);
				int tmp;
				tmp = ConvertUtils.BytesToInt(bVarious);
				if(tmp > 255) tmp = tmp % 255;
				
				Global.getBsc()[i].setHtr(tmp);
				// --> 지금까지 12byte

				for (int j = 0; j < Global.getBsc()[i].getBox().length; j++) {
					raf.read(bVarious);
					Global.getBsc()[i].getBox()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int j = 0; j < Global.getBsc()[i].getDg().length; j++) {
					raf.read(bVarious);
					Global.getBsc()[i].getDg()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int j = 0; j < Global.getBsc()[i].getHcc().length; j++) {
					raf.read(bVarious);
					Global.getBsc()[i].getHcc()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				// bay Top Ret Height
				for (int j = 0; j < Global.getBsc()[i].getRsh().length; j++) {
					raf.read(bVarious);
					Global.getBsc()[i].getRsh()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				// bay Bottom Ret Distance
				for (int j = 0; j < Global.getBsc()[i].getRsd().length; j++) {
					raf.read(bVarious);
					Global.getBsc()[i].getRsd()[j] = ConvertUtils.BytesToInt(bVarious);
				}
				
			}

			/***********************************************************************************/

			// bayRT 관련
			Global.setRt( new def_BAY_RT[76] );
			raf.seek(298191);
			bVarious = new byte[2];
			for (int i = 1; i < Global.getRt().length; i++) {
				Global.getRt()[i] = new def_BAY_RT();
				for (int j = 0; j < Global.getRt()[i].getNo().length; j++) {
					raf.read(bVarious);
					Global.getRt()[i].getNo()[j] = new String();
					Global.getRt()[i].getNo()[j] = ConvertUtils.BytesToString(bVarious);
				}
			}

			// Bay COG
			Global.setG( new def_BAY_COG[76] );
			for (int i = 1; i < Global.getG().length; i++) {
				Global.getG()[i] = new def_BAY_COG();
				sLength = 312591 + (i - 1) * 448;
				raf.seek(sLength);
				bVarious = new byte[2];
				for (int j = 0; j < Global.getG()[i].getV().length; j++) {
					raf.read(bVarious);
					Global.getG()[i].getV()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int j = 0; j < Global.getG()[i].getDt().length; j++) {
					raf.read(bVarious);
					Global.getG()[i].getDt()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int j = 0; j < Global.getG()[i].getHt().length; j++) {
					raf.read(bVarious);
					Global.getG()[i].getHt()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int j = 0; j < Global.getG()[i].getSd().length; j++) {
					raf.read(bVarious);
					Global.getG()[i].getSd()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int j = 0; j < Global.getG()[i].getSh().length; j++) {
					raf.read(bVarious);
					Global.getG()[i].getSh()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int j = 0; j < Global.getG()[i].getHc().length; j++) {
					raf.read(bVarious);
					Global.getG()[i].getHc()[j] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int j = 0; j < Global.getG()[i].getCc().length; j++) {
					raf.read(bVarious);
					Global.getG()[i].getCc()[j] = ConvertUtils.BytesToInt(bVarious);
				}
			}

			SetRowTierValue();

			int sArrCount = 0;

			// NEWTANK에 대한 정보 추출
			NewGlobal.setNewArrTanks( new NewtvTankinfo[76]);
			for (int i = 1; i < NewGlobal.NewArrTanks.length; i++) {
				sLength = 346191 + (i - 1) * 32;
				raf.seek(sLength);
				bVarious = new byte[12];
				raf.read(bVarious);

				Global.getTk()[i] = new def_Tank();
				Global.getTk()[i].setName(ConvertUtils.BytesToString(bVarious));

				NewGlobal.NewArrTanks[i] = new NewtvTankinfo();
				NewGlobal.NewArrTanks[i].setTkname(Global.getTk()[i].getName());

				bVarious = new byte[2];
				raf.read(bVarious);
				Global.getTk()[i].setCapacity(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].setCapacity(Global.getTk()[i].getCapacity());

				raf.read(bVarious);
				Global.getTk()[i].setVCG(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].settVCG(Global.getTk()[i].getVCG());

				raf.read(bVarious);
				Global.getTk()[i].setLcg(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].settLCG(Global.getTk()[i].getLcg());

				raf.read(bVarious);
				Global.getTk()[i].setTCG(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].settTCG(Global.getTk()[i].getTCG());

				raf.read(bVarious);
				Global.getTk()[i].setNo(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].setTkNo(Global.getTk()[i].getNo());

				raf.read(bVarious);
				Global.getTk()[i].setSg(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].setDensity(Global.getTk()[i].getSg());

				raf.read(bVarious);
				Global.getTk()[i].setAfterEnd(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].setAfFrame(Global.getTk()[i].getAfterEnd());

				raf.read(bVarious);
				Global.getTk()[i].setForeEnd(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].setFrFrame(Global.getTk()[i].getForeEnd());

				raf.read(bVarious);
				Global.getTk()[i].setPortEnd(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].setMidPrt(Global.getTk()[i].getPortEnd());

				raf.read(bVarious);
				Global.getTk()[i].setStarboardEnd(ConvertUtils.BytesToInt(bVarious));
				NewGlobal.NewArrTanks[i].setMidStb(Global.getTk()[i].getStarboardEnd());

				if (NewGlobal.NewArrTanks[i].getTkNo() != 0 && NewGlobal.NewArrTanks[i].getTkname().charAt(0) != '\u0000') {
					sArrCount++;
					NewGlobal.NewArrTanks[i].setNoTkVol(40);
				}
			}

			// 실제 Tank 갯수에 맞게 배열 축소
			if (sArrCount != 0) {
				NewArrGenPart.setNoTanks( sArrCount);
				NewtvTankinfo[] temp = new NewtvTankinfo[sArrCount + 1];
				for (int i = 1; i < sArrCount + 1; i++) {
					temp[i] = NewGlobal.NewArrTanks[i];
				}
				NewGlobal.setNewArrTanks(temp);

				if (Global.getTk_vol() != null) {
					if (Global.getTk_vol().length >= sArrCount + 1) {
						def_Tank_vol[] temp1 = new def_Tank_vol[sArrCount + 1];

						for (int i = 1; i < sArrCount + 1; i++) {
							temp1[i] = Global.getTk_vol()[i];
						}
						Global.setTk_vol(temp1);
					} else {
						def_Tank_vol[] temp1 = new def_Tank_vol[sArrCount + 1];

						for (int i = 1; i < Global.getTk_vol().length; i++) {
							temp1[i] = Global.getTk_vol()[i];
						}
						Global.setTk_vol(temp1);
					}

				} else {
					def_Tank_vol[] temp1 = new def_Tank_vol[sArrCount + 1];

					for (int i = 0; i < temp1.length; i++) {
						temp1[i] = new def_Tank_vol();
					}
					Global.setTk_vol(temp1);
				}
			} else {
				NewArrGenPart.setNoTanks( 1);
				NewtvTankinfo[] temp = new NewtvTankinfo[2];
				temp[1] = NewGlobal.NewArrTanks[1];
				NewGlobal.setNewArrTanks(temp);
				NewGlobal.NewArrTanks[1].setNoTkVol(1);

				def_Tank_vol[] temp1 = new def_Tank_vol[2];
				temp1[1] = Global.getTk_vol()[1];
				Global.setTk_vol(temp1);
			}

			for (int i = 1; i < NewGlobal.NewArrTanks.length; i++) {

				if (NewGlobal.NewArrTanks[i].getNoTkVol() != 0) {
					NewGlobal.NewArrTanks[i].setLevel( new long[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					NewGlobal.NewArrTanks[i].setVolume( new long[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					NewGlobal.NewArrTanks[i].setVCG( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					NewGlobal.NewArrTanks[i].setTCG( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					NewGlobal.NewArrTanks[i].setLcg( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					NewGlobal.NewArrTanks[i].setFSM( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);

					Global.getTk_vol()[i].setVol( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					Global.getTk_vol()[i].setVCG( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					Global.getTk_vol()[i].setTCG( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					Global.getTk_vol()[i].setLcg( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
					Global.getTk_vol()[i].setFSM( new int[NewGlobal.NewArrTanks[i].getNoTkVol() + 1]);
				}

				sLength = 349391 + (i - 1) * 400;
				raf.seek(sLength);
				bVarious = new byte[2];

				for (int v = 1; v <= NewGlobal.NewArrTanks[i].getNoTkVol(); v++) {
					raf.read(bVarious);
					Global.getTk_vol()[i].getVol()[v] = ConvertUtils.BytesToInt(bVarious);
					NewGlobal.NewArrTanks[i].getVolume()[v] = Global.getTk_vol()[i].getVol()[v];
				}

				for (int v = 1; v <= NewGlobal.NewArrTanks[i].getNoTkVol(); v++) {
					raf.read(bVarious);
					Global.getTk_vol()[i].getVCG()[v] = ConvertUtils.BytesToInt(bVarious);
					NewGlobal.NewArrTanks[i].getVCG()[v] = Global.getTk_vol()[i].getVCG()[v];
				}

				for (int v = 1; v <= NewGlobal.NewArrTanks[i].getNoTkVol(); v++) {
					raf.read(bVarious);
					Global.getTk_vol()[i].getLcg()[v] = ConvertUtils.BytesToInt(bVarious);
					NewGlobal.NewArrTanks[i].getLcg()[v] = Global.getTk_vol()[i].getLcg()[v];
				}

				for (int v = 1; v <= NewGlobal.NewArrTanks[i].getNoTkVol(); v++) {
					raf.read(bVarious);
					Global.getTk_vol()[i].getTCG()[v] = ConvertUtils.BytesToInt(bVarious);
					NewGlobal.NewArrTanks[i].getTCG()[v] = Global.getTk_vol()[i].getTCG()[v];
				}

				for (int v = 1; v <= NewGlobal.NewArrTanks[i].getNoTkVol(); v++) {
					raf.read(bVarious);
					Global.getTk_vol()[i].getFSM()[v] = ConvertUtils.BytesToInt(bVarious);
					NewGlobal.NewArrTanks[i].getFSM()[v] = Global.getTk_vol()[i].getFSM()[v];
				}

			}

			sArrCount = 0;
			NewGlobal.setNewArrHydro( new NewtvHydroinfo[101] );
			NewGlobal.setNewArrKnCurve( new NewtvKninfo[101] );
			NewGlobal.setNewArrFlood( new NewtvFloodAngleinfo[101] );
			for (int i = 1; i < NewGlobal.NewArrHydro.length; i++) {
				raf.seek(389391 + (i - 1) * 32);
				bVarious = new byte[4];
				raf.read(bVarious);
				NewGlobal.NewArrHydro[i] = new NewtvHydroinfo();
				NewGlobal.NewArrHydro[i].setDisp( ConvertUtils.BytesToInt(bVarious));

				bVarious = new byte[2];
				raf.read(bVarious);
				NewGlobal.NewArrHydro[i].setMtc( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrHydro[i].setLcb( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrHydro[i].setLcf( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrHydro[i].setKmt( ConvertUtils.BytesToInt(bVarious));

				if (NewGlobal.NewArrHydro[i].getDisp() > 0) {
					sArrCount++;
				}

				NewGlobal.NewArrKnCurve[i] = new NewtvKninfo();
				for (int v = 1; v <= 10; v++) {
					raf.read(bVarious);
					NewGlobal.NewArrKnCurve[i].getAngle()[v] = ConvertUtils.BytesToInt( bVarious);
				}
				// New Flood Angle 형태의 Default 가 존재하지 않음 따라서 Kncurve 존재할 경우 해당 값
				// Angle 값을 이용
				NewGlobal.NewArrFlood[i] = new NewtvFloodAngleinfo();
				NewGlobal.NewArrFlood[i].setAngle( NewGlobal.NewArrKnCurve[i].getAngle()[10] );
			}

			if (sArrCount != 0) {
				NewArrGenPart.setNoHydro( sArrCount);
				NewArrGenPart.setNoKnCurve( sArrCount);
				NewArrGenPart.setNoFlood( sArrCount);

				NewtvHydroinfo[] temp = new NewtvHydroinfo[sArrCount + 1];
				for (int j = 1; j < sArrCount + 1; j++) {
					temp[j] = NewGlobal.NewArrHydro[j];
				}
				NewGlobal.setNewArrHydro(temp);

				NewtvKninfo[] temp1 = new NewtvKninfo[sArrCount + 1];
				for (int j = 1; j < sArrCount + 1; j++) {
					temp1[j] = NewGlobal.NewArrKnCurve[j];
				}
				NewGlobal.setNewArrKnCurve(temp1);

				NewtvFloodAngleinfo[] temp2 = new NewtvFloodAngleinfo[sArrCount + 1];
				for (int j = 1; j < sArrCount + 1; j++) {
					temp2[j] = NewGlobal.NewArrFlood[j];
				}

				NewGlobal.setNewArrFlood(temp2);
			} else {
				NewArrGenPart.setNoHydro( 1);
				NewArrGenPart.setNoKnCurve( 1);
				NewArrGenPart.setNoFlood( 1);

				NewtvHydroinfo[] temp = new NewtvHydroinfo[2];
				temp[1] = NewGlobal.NewArrHydro[1];
				NewGlobal.setNewArrHydro(temp);

				NewtvKninfo[] temp1 = new NewtvKninfo[2];
				temp1[1] = NewGlobal.NewArrKnCurve[1];
				NewGlobal.setNewArrKnCurve(temp1);

				NewtvFloodAngleinfo[] temp2 = new NewtvFloodAngleinfo[2];
				temp2[1] = NewGlobal.NewArrFlood[1];

				NewGlobal.setNewArrFlood(temp2);
			}

			sArrCount = 0;
			// Frame 정보 : 최대 100개
			if (NewGlobal.NewArrFrame != null) {
				if (NewGlobal.NewArrFrame.length < 101) {
					NewtvFrameinfo[] temp = new NewtvFrameinfo[101];
					for (int j = 1; j < NewGlobal.NewArrFrame.length; j++) {
						temp[j] = NewGlobal.NewArrFrame[j];
					}
					NewGlobal.setNewArrFrame(temp);
				} else {
					NewtvFrameinfo[] temp = new NewtvFrameinfo[101];
					for (int j = 1; j <= 100; j++) {
						temp[j] = NewGlobal.NewArrFrame[j];
					}
					NewGlobal.setNewArrFrame(temp);
				}
			} else {
				NewtvFrameinfo[] temp = new NewtvFrameinfo[101];
				for (int j = 1; j < temp.length; j++) {
					temp[j] = new NewtvFrameinfo();
				}
				NewGlobal.setNewArrFrame(temp);
			}

			for (int i = 1; i < NewGlobal.NewArrFrame.length; i++) {
				raf.seek(392591 + (i - 1) * 36);
				bVarious = new byte[6];
				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setFmNo( ConvertUtils.BytesToString(bVarious));

				bVarious = new byte[2];
				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setDist( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setFactor( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setLsw( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setShrfseapos( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setShrfseaneg( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setShrfhbrpos( ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setShrfhbrneg( ConvertUtils.BytesToInt(bVarious));

				bVarious = new byte[4];

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setBmseapos(ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setBmseaneg(ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setBmhbrpos(ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setBmhbrneg(ConvertUtils.BytesToInt(bVarious));

				NewGlobal.NewArrFrame[i].setTmhbrneg(0L);
				NewGlobal.NewArrFrame[i].setTmhbrpos(0L);
				NewGlobal.NewArrFrame[i].setTmseaneg(0L);
				NewGlobal.NewArrFrame[i].setTmseapos(0L);

				if (NewGlobal.NewArrFrame[i].getFmNo().trim().equals("")) {
					if (NewGlobal.NewArrFrame[i].getDist() == 0) {
						if (NewGlobal.NewArrFrame[i].getLsw() != 0) {
							sArrCount++;
						}
					}

				} else {
					sArrCount++;
				}
			}

			if (sArrCount != 0) {
				NewArrGenPart.setNoFrame(sArrCount);

				if (NewGlobal.NewArrFrame.length > (sArrCount + 1)) {
					NewtvFrameinfo[] temp = new NewtvFrameinfo[(sArrCount + 1)];
					for (int j = 1; j <= sArrCount; j++) {
						temp[j] = NewGlobal.NewArrFrame[j];
					}
					NewGlobal.setNewArrFrame(temp);
				} else {
					NewtvFrameinfo[] temp = new NewtvFrameinfo[(sArrCount + 1)];
					for (int j = 1; j < NewGlobal.NewArrFrame.length; j++) {
						temp[j] = NewGlobal.NewArrFrame[j];
					}
					NewGlobal.setNewArrFrame(temp);
				}

			} else {
				NewArrGenPart.setNoFrame(1);
				NewtvFrameinfo[] temp = new NewtvFrameinfo[2];
				temp[1] = NewGlobal.NewArrFrame[1];
				NewGlobal.setNewArrFrame(temp);
			}

			bVarious = new byte[2];
			for (int i = 1; i < NewGlobal.NewArrFrame.length; i++) {
				NewGlobal.NewArrFrame[i].setArea( new int[101]);
				NewGlobal.NewArrFrame[i].setNoBonj(100);
				for (int j = 1; j < 101; j++) {
					raf.seek(412191 + (i - 1) * 200 + (j - 1) * 2);
					raf.read(bVarious);
					NewGlobal.NewArrFrame[i].getArea()[j] = ConvertUtils.BytesToInt(bVarious);
				}
			}

			NewGlobal.setNewArrSValue( new NewtvSValue[ NewArrGenPart.getNoSValue() + 1]);

			bVarious = new byte[4];
			for (int i = 1; i < NewGlobal.NewArrSValue.length; i++) {

				NewGlobal.NewArrSValue[i] = new NewtvSValue();
				for (int z = 1; z <= 4; z++) {
					for (int v = 1; v <= 50; v++) {
						sLength = 396191 + (i - 1) * 800 + (z - 1) * 200 + (v - 1) * 4;

						raf.seek(sLength);
						raf.read(bVarious);
						NewGlobal.NewArrSValue[i].getValue()[v][z] = ConvertUtils.BytesToInt(bVarious);

					}
				}
			}

			// NewArrDeadWgt
			if ( NewArrGenPart.getNoDeadWgt() > 0) {
				NewGlobal.setNewArrDeadWgt( new NewtvDeadWgtinfo[NewArrGenPart.getNoDeadWgt() + 1]);

				if ( NewArrGenPart.getNoDeadWgt() > 0) {
					for (int i = 1; i < NewGlobal.NewArrDeadWgt.length; i++) {
						NewGlobal.NewArrDeadWgt[i] = new NewtvDeadWgtinfo();

						NewGlobal.NewArrDeadWgt[i].setAfFrame(0);
						NewGlobal.NewArrDeadWgt[i].setFrFrame(0);
						NewGlobal.NewArrDeadWgt[i].setItem("");

						NewGlobal.NewArrDeadWgt[i].setWgt( defGenPart.getLs()[2].getW());
						NewGlobal.NewArrDeadWgt[i].setLcg( defGenPart.getLs()[2].getL());
						NewGlobal.NewArrDeadWgt[i].setVCG( defGenPart.getLs()[2].getV());
						NewGlobal.NewArrDeadWgt[i].setFSM( defGenPart.getLs()[2].getF());
					}

				}

			}
			// NewArrLgtWgt
			if ( NewArrGenPart.getNoLgtWgt() > 0) {
				NewGlobal.setNewArrLgtWgt( new NewtvLgtWgtinfo[NewArrGenPart.getNoLgtWgt() + 1]);

				if ( NewArrGenPart.getNoLgtWgt() > 0) {
					for (int i = 1; i < NewGlobal.NewArrLgtWgt.length; i++) {
						NewGlobal.NewArrLgtWgt[i] = new NewtvLgtWgtinfo();

						NewGlobal.NewArrLgtWgt[i].setAfFrame(0);
						NewGlobal.NewArrLgtWgt[i].setFrFrame(0);
						NewGlobal.NewArrLgtWgt[i].setWgt( defGenPart.getLs()[1].getW());
						NewGlobal.NewArrLgtWgt[i].setLcg( defGenPart.getLs()[1].getL());
						NewGlobal.NewArrLgtWgt[i].setVCG( defGenPart.getLs()[1].getV());
						NewGlobal.NewArrLgtWgt[i].setFSM( defGenPart.getLs()[1].getF());
					}
				}
			}

			// NewArrLashing
			NewGlobal.setNewArrLashing( new NewtvLashing[2]);
			bVarious = new byte[4];
			raf.seek(433003);
			raf.read(bVarious);
			NewGlobal.NewArrLashing[1] = new NewtvLashing();
			NewGlobal.NewArrLashing[1].setLongRodSafeWorkLoad( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrLashing[1].setShortRodSafeWorkLoad( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrLashing[1].setTwistRodSafeWorkLoad( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrLashing[1].setLongRodElasticModulas( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrLashing[1].setShortRodElasticModulas( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrLashing[1].setLongRodDiameter( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrLashing[1].setShortRodDiameter( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrLashing[1].setLongRodLength( ConvertUtils.BytesToFloat(bVarious));

			raf.read(bVarious);
			NewGlobal.NewArrLashing[1].setShortRodLength( ConvertUtils.BytesToFloat(bVarious));

			// LashingPattern : Bay 별 Row 범위 밖의 값은 0으로 지움.
			Global.setNewdefLashingPattern( new defLashingPattern[NewArrGenPart.getTotalBays() + 1]);

			int NewindexTo = 0;

			for (int i = 1; i <= NewArrGenPart.getTotalBays(); i++) {
				sLength = 433039 + ((i - 1) * 256);

				raf.seek(sLength);

				int cv2Index = 0;
				int NewindexStart = 0;
				int NewindexFrom = 0;
				int xRes = NewArrGenPart.getMaxDeckRows() % 2;

				if (xRes == 1) {
					for (int t = 1; t <= NewArrGenPart.getMaxDeckRows(); t++) {
						if (!NewGlobal.NewArrBay[i].getNewArrDeckRow()[t].getRowNO().trim().equals("")) {
							NewindexStart = 16 - ((NewArrGenPart.getMaxDeckRows()) - 1) / 2;
							NewindexFrom = (32 - Integer.valueOf(NewGlobal.NewArrBay[i].getNewArrDeckRow()[t].getRowNO())) / 2;
							NewindexTo = (32 + Integer.valueOf(NewGlobal.NewArrBay[i].getNewArrDeckRow()[t].getRowNO())) / 2;

							break;
						}
					}
				} else // (xRes=0)
				{
					for (int t = 1; t <= NewArrGenPart.getMaxDeckRows(); t++) {
						if (!NewGlobal.NewArrBay[i].getNewArrDeckRow()[t].getRowNO().trim().equals("")) {
							NewindexStart = 16 - NewArrGenPart.getMaxDeckRows() / 2;
							NewindexFrom = (32 - Integer.valueOf(NewGlobal.NewArrBay[i].getNewArrDeckRow()[t].getRowNO())) / 2;
							NewindexTo = (32 + Integer.valueOf(NewGlobal.NewArrBay[i].getNewArrDeckRow()[t].getRowNO())) / 2;

							break;
						}
					}
				}

				// Row 정보가 잘못된 경우를 대비한 처리
				bVarious = new byte[2];
				Global.getNewdefLashingPattern()[i] = new defLashingPattern();
				for (int v = 0; v <= 31; v++) {

					// [Fore Stay] ---------------------------------------------------------
					raf.read(bVarious);

					Global.getNewdefLashingPattern()[i].getLashingPatternFore()[v] = ConvertUtils.BytesToInt(bVarious);

					if (v >= NewindexFrom && v <= NewindexTo) {
						Global.getNewdefLashingPattern()[i].getLashingPatternFore()[cv2Index] = Global.getNewdefLashingPattern()[i]
								.getLashingPatternFore()[v];
						cv2Index++;
					} else if (v >= NewindexStart && v < NewindexFrom) {
						Global.getNewdefLashingPattern()[i].getLashingPatternFore()[cv2Index] = 0;
						cv2Index++;
					}
				}

				// 남은 자리는 0으로 채움
				for (int zzindx = cv2Index; zzindx <= 31; zzindx++) {
					Global.getNewdefLashingPattern()[i].getLashingPatternFore()[zzindx] = 0;
				}

				cv2Index = 0;

				// [Aft Stay] ----------------------------------------------------------
				raf.seek(sLength + 64);
				for (int v = 0; v <= 31; v++) {
					raf.read(bVarious);

					Global.getNewdefLashingPattern()[i].getLashingPatternAfter()[v] = ConvertUtils.BytesToInt(bVarious);

					if (v >= NewindexFrom && v <= NewindexTo) {
						Global.getNewdefLashingPattern()[i].getLashingPatternAfter()[cv2Index] = Global.getNewdefLashingPattern()[i]
								.getLashingPatternAfter()[v];
						cv2Index++;
					} else if (v >= NewindexStart && v < NewindexFrom) {
						Global.getNewdefLashingPattern()[i].getLashingPatternAfter()[cv2Index] = 0;
						cv2Index++;
					}
				}
				for (int zzindx = cv2Index; zzindx <= 31; zzindx++) {
					Global.getNewdefLashingPattern()[i].getLashingPatternAfter()[zzindx] = 0;
				}

				// [Fore Bridge] -------------------------------------------------------
				raf.seek(sLength + 128);
				for (int v = 0; v <= 31; v++) {
					raf.read(bVarious);
					Global.getNewdefLashingPattern()[i].getLashingBridgeFore()[v] = ConvertUtils.BytesToInt(bVarious);

					if (Global.getNewdefLashingPattern()[i].getLashingBridgeFore()[v] != 0) {
						Global.getNewdefLashingPattern()[i].getLashingBridgeFore()[0] = Global.getNewdefLashingPattern()[i]
								.getLashingBridgeFore()[v];
					} else {
						Global.getNewdefLashingPattern()[i].getLashingBridgeFore()[0] = 0;
					}
				}

				// [Aft Bridge] -------------------------------------------------------
				raf.seek(sLength + 128 + 64);
				for (int v = 0; v <= 31; v++) {
					raf.read(bVarious);

					if (Global.getNewdefLashingPattern()[i].getLashingBridgeAfter()[v] != 0) {
						Global.getNewdefLashingPattern()[i].getLashingBridgeAfter()[0] = Global.getNewdefLashingPattern()[i].getLashingBridgeAfter()[v];
					} else
						Global.getNewdefLashingPattern()[i].getLashingBridgeAfter()[0] = 0;
				}
			}
			// --------------------------------------------------------------------------------------
			// IMDG Define

			// 각 분류별로 , 구분자로 값이 쌓여야 하는 부분
			NewGlobal.setNewArrIMDGCert( new NewtvIMDGCert_TYPE[2]);
			NewGlobal.getNewArrIMDGCert()[1] = new NewtvIMDGCert_TYPE();

			// NEW FOR IMDG START
			NewGlobal.getNewArrIMDGCert()[1].setCls1_1( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls1_2( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls1_3( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls1_4( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls1_5( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls1_6( new String());

			// ------------------------ RETREIVE CLASS 2
			NewGlobal.getNewArrIMDGCert()[1].setCls2_1( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls2_2( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls2_3( new String());

			// ------------------------ RETREIVE CLASS 3
			NewGlobal.getNewArrIMDGCert()[1].setCls3( new String());

			// ------------------------ RETREIVE CLASS 4
			NewGlobal.getNewArrIMDGCert()[1].setCls4_1( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls4_2( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls4_3( new String());

			// ------------------------ RETREIVE CLASS 5
			NewGlobal.getNewArrIMDGCert()[1].setCls5_1( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls5_2( new String());

			// ------------------------ RETREIVE CLASS 6
			NewGlobal.getNewArrIMDGCert()[1].setCls6_1( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCls6_2( new String());

			// ------------------------ RETREIVE CLASS 7
			NewGlobal.getNewArrIMDGCert()[1].setCls7( new String());

			// ------------------------ RETREIVE CLASS 8
			NewGlobal.getNewArrIMDGCert()[1].setCls8( new String());

			// ------------------------ RETREIVE CLASS 9
			NewGlobal.getNewArrIMDGCert()[1].setCls9( new String());

			NewGlobal.getNewArrIMDGCert()[1].setFp_deck_a( new String());
			NewGlobal.getNewArrIMDGCert()[1].setFp_deck_b( new String());
			NewGlobal.getNewArrIMDGCert()[1].setFp_deck_c( new String());
			NewGlobal.getNewArrIMDGCert()[1].setFp_hold_a( new String());
			NewGlobal.getNewArrIMDGCert()[1].setFp_hold_b( new String());
			NewGlobal.getNewArrIMDGCert()[1].setFp_hold_c( new String());

			NewGlobal.getNewArrIMDGCert()[1].setCg_deck_l( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCg_deck_s( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCg_deck_u( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCg_deck_g( new String());

			NewGlobal.getNewArrIMDGCert()[1].setCg_hold_l( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCg_hold_s( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCg_hold_u( new String());
			NewGlobal.getNewArrIMDGCert()[1].setCg_hold_g( new String());

			raf.close();
		}
	// END Read_DefineFile()
	}
}
