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
import com.evratia.client.define.convert.newmodel.NEW_HATCH_CLEAR_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HATCH_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_ROW_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_TIER_TYPE;
import com.evratia.client.define.convert.model.def_BAY_BASIC61;
import com.evratia.client.define.convert.model.def_BAY_COG61;
import com.evratia.client.define.convert.model.def_BAY_RF61;
import com.evratia.client.define.convert.model.def_BAY_RT61;
import com.evratia.client.define.convert.model.def_BAY_TYPE61;
import com.evratia.client.define.convert.model.def_FRAME61;
import com.evratia.client.define.convert.model.def_LS_TYPE61;
import com.evratia.client.define.convert.model.def_TANK61;
import com.evratia.client.define.convert.model.def_TANK_VOL61;
import com.evratia.client.define.convert.newmodel.NEW_BAY_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_CELL_CLEAR_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_CELL_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HEADER_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_SIDE_TYPE;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Fills in the row, tier, hatch and cell data of each bay when converting to the CVP format.
 *
 * Reads one vessel definition file laid out at fixed byte offsets and fills two sets of static
 * tables: the source-layout "61" models in Global, and the converted models in NewGlobal plus
 * NewArrGenPart. Nothing is returned; the results live in that shared state. Nearly every table is
 * 1-based, with slot 0 left null or unused.
 *
 * Writes the converted vessel profile as a text file, one line per section (one line per bay in
 * the bay section). Each line is a label from NewProfileItem followed by values joined with "^",
 * and the section's last value is followed by "+".
 *
 * Holds private tables that turn nibble-packed integer location codes into single digits and
 * three-digit strings.
 */
public class ConvertingToCvp {

	private def_GEN_PART_TYPE defGenPart;	
	private NEW_GEN_PART_TYPE NewArrGenPart;	// General Partcular
	private def_GEN_PART_TYPE61 defGenPart61;
	
	/**
	 * Single reusable read buffer. Its length decides how many bytes each read consumes, so it is
	 * resized before each run of fields of a new width. Every read advances the file position by
	 * that many bytes.
	 */
	private byte[] bVarious;
	/**
	 * This is the first side index visited by NewFixSlotSize, and it must be at least 1 for that
	 * method to do anything.
	 */
	private int NewArrSide_LBound = 0 ;
	private String filename = "";
	private String[] NewProfileItem;	// 각항목별 버퍼

	/**
	 * CheckVer splits on this platform separator, so a file written with a different separator
	 * reads as one line and never takes the two-line version form.
	 */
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
						def_Tank_vol[] tankVols = new def_Tank_vol[sArrCount + 1];

						for (int i = 1; i < sArrCount + 1; i++) {
							tankVols[i] = Global.getTk_vol()[i];
						}
						Global.setTk_vol(tankVols);
					} else {
						def_Tank_vol[] tankVols = new def_Tank_vol[sArrCount + 1];

						for (int i = 1; i < Global.getTk_vol().length; i++) {
							tankVols[i] = Global.getTk_vol()[i];
						}
						Global.setTk_vol(tankVols);
					}

				} else {
					def_Tank_vol[] tankVols = new def_Tank_vol[sArrCount + 1];

					for (int i = 0; i < tankVols.length; i++) {
						tankVols[i] = new def_Tank_vol();
					}
					Global.setTk_vol(tankVols);
				}
			} else {
				NewArrGenPart.setNoTanks( 1);
				NewtvTankinfo[] temp = new NewtvTankinfo[2];
				temp[1] = NewGlobal.NewArrTanks[1];
				NewGlobal.setNewArrTanks(temp);
				NewGlobal.NewArrTanks[1].setNoTkVol(1);

				def_Tank_vol[] tankVols = new def_Tank_vol[2];
				tankVols[1] = Global.getTk_vol()[1];
				Global.setTk_vol(tankVols);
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

				NewtvKninfo[] knCurves = new NewtvKninfo[sArrCount + 1];
				for (int j = 1; j < sArrCount + 1; j++) {
					knCurves[j] = NewGlobal.NewArrKnCurve[j];
				}
				NewGlobal.setNewArrKnCurve(knCurves);

				NewtvFloodAngleinfo[] floods = new NewtvFloodAngleinfo[sArrCount + 1];
				for (int j = 1; j < sArrCount + 1; j++) {
					floods[j] = NewGlobal.NewArrFlood[j];
				}

				NewGlobal.setNewArrFlood(floods);
			} else {
				NewArrGenPart.setNoHydro( 1);
				NewArrGenPart.setNoKnCurve( 1);
				NewArrGenPart.setNoFlood( 1);

				NewtvHydroinfo[] temp = new NewtvHydroinfo[2];
				temp[1] = NewGlobal.NewArrHydro[1];
				NewGlobal.setNewArrHydro(temp);

				NewtvKninfo[] knCurves = new NewtvKninfo[2];
				knCurves[1] = NewGlobal.NewArrKnCurve[1];
				NewGlobal.setNewArrKnCurve(knCurves);

				NewtvFloodAngleinfo[] floods = new NewtvFloodAngleinfo[2];
				floods[1] = NewGlobal.NewArrFlood[1];

				NewGlobal.setNewArrFlood(floods);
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
				NewGlobal.NewArrFrame[i].setBmseapos((long) ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setBmseaneg((long) ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setBmhbrpos((long) ConvertUtils.BytesToInt(bVarious));

				raf.read(bVarious);
				NewGlobal.NewArrFrame[i].setBmhbrneg((long) ConvertUtils.BytesToInt(bVarious));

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
					Global.getNewdefLashingPattern()[i].getLashingBridgeAfter()[v] = ConvertUtils.BytesToInt(bVarious);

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
	
	private void SetRowTierValue(){
				
		String xHoldRowStr = "", xHoldTierStr = "", xDeckTierStr = "", xDeckRowStr = "", xHoldTierStrCon = "", xDeckTierStrCon = "", cpoStr = "";
		
		int xSt = 0, xpSt = 0, xEt =0, xpEt = 0 ;		
		//홀드와 덱으로 나눠서 시작지점과 끝지점을 찾아서 시작지점과 끝지점 중에 큰 값으로 셋팅함. Hold top과 deck top이 다르기 때문에.
		//Tier 지점 중에 0이 아닌 어떤 지점이 있는지 검색해서 그 지점에서 가장 위에 있다고 판단되는 층수를 최대TIER로 판단함.
		int[] listSt = new int[NewArrGenPart.getTotalBays()+1];
		int[] listEt = new int[NewArrGenPart.getTotalBays()+1];
		
		for(int i=1;i<=NewArrGenPart.getTotalBays();i++){		
			String xTStr = Global.getBsc()[i].getNa().trim(); 
			if(xTStr.equals("") || xTStr.equals("0"))  continue;
			if(ConvertUtils.isStringDouble(Global.getBsc()[i].getNa()) && Global.getBsc()[i].getNa().trim().length() <= 2){
				
				for(int j=0;j<=31;j++){
					for(int k=31;k>=Global.getBsc()[i].getHtr();k--){
						
						if(Global.getDefBayType()[i].getCpo()[j][k]>0){
							// Tiers counted from the hold top up to k, i.e. k + 1 - htr; with htr
							// 16 and k 20 this gives 5. The break leaves only the k loop, and only
							// when a new maximum is found.
							xpSt = 32 - Global.getBsc()[i].getHtr() - (31 - k);

							if(xSt < xpSt){
								xSt = xpSt;								
								break;
							}
						}
					}
				}
			
	
				for(int j=0;j<=31;j++){
					for(int k=0;k<=Global.getBsc()[i].getHtr()-1;k++){
					
						if(Global.getDefBayType()[i].getCpo()[j][k]>0){
							// Tiers from k up to the hold top; with htr 16 and k 0 this gives 16.
							xpEt = Global.getBsc()[i].getHtr() - k;

							if(xEt < xpEt){
								xEt = xpEt;								

								break;
							}
						}
					}
				}
				// xSt and xEt are not reset per bay, so each entry holds the running maximum over
				// this bay and all earlier ones.
				listSt[i] = xSt;
				listEt[i] = xEt;
			}
			else {
				// The first bay whose name is not numeric and at most two characters ends the
				// scan, and later entries stay 0. Empty or "0" names are skipped instead.
				break;
			}
		} 
		
		//그 다음 row는 def-gen-part-type에서 읽어옴. prw,hrw,drw
	
		int xStartDeck = 0, xStartHold = 0, xEndDeck = 0;
		int xMaxDRow = 0, xMaxHRow = 0;
		int xMaxDTier = 0, xMaxHTier = 0;
		int vHOLD_TIER = Global.getBsc()[1].getHtr();
		int xStartDTier = 0;
		
		NewArrGenPart.setMaxDeckRows(defGenPart.getDrw());
		NewArrGenPart.setMaxHoldRows(defGenPart.getHrw());
		
		int maxDeckTier = getInvalidTier(listSt);
		NewArrGenPart.setMaxDeckTiers(maxDeckTier);
		
		int maxHoldTier = getInvalidTier(listEt);
		NewArrGenPart.setMaxHoldTiers(maxHoldTier);

		xMaxDRow = NewArrGenPart.getMaxDeckRows();
		xMaxHRow = NewArrGenPart.getMaxHoldRows();
		xMaxDTier = NewArrGenPart.getMaxDeckTiers();
		xMaxHTier = NewArrGenPart.getMaxHoldTiers();
		xStartDeck = defGenPart.getPrw() + 1;
		
		if (defGenPart.getHrw() % 2 == 0) { //짝수
			// Even hold row counts are centred on position 17; hrw 8 gives xStartHold 13 and
			// xEndDeck 20.
			xStartHold = 17 - (defGenPart.getHrw() / 2);
			xEndDeck = xStartHold + defGenPart.getHrw() - 1;
		}else {
			//홀수
			if(Global.getRt()[1].getNo()[16].equals("00")) {
				xStartHold = 17 - (defGenPart.getHrw() / 2);
			}else if(Global.getRt()[1].getNo()[15].equals("00")) {
				// The % binds to hrw / 2 before the subtraction, so the result differs from the
				// line above only when hrw / 2 reaches 10.
				xStartHold = 17 - (defGenPart.getHrw() / 2) % 10;
			}else if(Global.getRt()[1].getNo()[18].equals("00")){
				xStartHold = 17 - (defGenPart.getHrw() / 2) % 10 + 1;
			}else {
				xStartHold = 17 - (defGenPart.getHrw() / 2);
			}
			
			xEndDeck = xStartHold + defGenPart.getHrw() - 1;
		}
			
		
		int xHatchStart = 0;
		String xSIZE="";
		
		Initial_Bay_All(); // NEW_ARR_BAY_ALL 객체 생성 메소드. 겐파트에서 읽은 베이 갯수대로.

		for(int i=1;i<NewGlobal.NewArrBay.length;i++) { 	   
			
			if(!Global.getBsc()[i].getNa().equals("")) { // Bay Name이 있을 경우만.
				
				vHOLD_TIER = Global.getBsc()[i].getHtr(); // bay 테이블에서 hold tier 개수를 읽어옴.
				// With htr 16 and maxDeckTier 8 this is 9, the first reversed deck-tier piece that
				// is used.
				xStartDTier = 32 - vHOLD_TIER - maxDeckTier + 1;
				
				NewGlobal.NewArrBay[i].setBayno(Global.getBsc()[i].getNa());
				// Byte.valueOf throws NumberFormatException when the hatch number is outside
				// -128..127.
				NewGlobal.NewArrBay[i].setHatchno(Byte.valueOf(Integer.toString(Global.getBsc()[i].getHatch())));
				NewGlobal.NewArrBay[i].setHoldno(Byte.valueOf(Integer.toString(Global.getrF()[i].getHold())));
				
				// Even bay numbers are 40-foot bays and odd ones are 20-foot bays.
				if(Global.getBsc()[i].getNa().trim().equals("")){ xSIZE = "20"; }
				else xSIZE = ((Integer.valueOf(Global.getBsc()[i].getNa()) % 2) == 0) ? "40" : "20";
					
				//베이별 길이(20Feet, 40Feet)
				
				NewGlobal.NewArrBay[i].setBaySize(xSIZE);
				
				NewGlobal.NewArrBay[i].setHoldTier((byte)0);
				
				NewGlobal.NewArrBay[i].setLCG_Deck(Global.getBsc()[i].getDlg() / 100.0F);
				NewGlobal.NewArrBay[i].setLCG_Hold(Global.getBsc()[i].getHlg() / 100.0F);
				
				//Rt 번호 배열을 홀드 row, 홀드 tier, 데크 tier, 데크 row 문자열로 나눔.
				for ( int j = 0; j <= 95; j++){
					// The 96 Rt entries split as 0-31 hold rows, then htr hold tiers from 32, then
					// deck tiers up to 63, then 64-95 deck rows.
					if(j >=0 && j <= 31) {
						xHoldRowStr += Global.getRt()[i].getNo()[j].trim() + "^";
					} else if(j >= 32 && j <= 32 + (vHOLD_TIER -1)) {
						xHoldTierStr += Global.getRt()[i].getNo()[j].trim() + "^";
					} else if(j >= 32 + vHOLD_TIER && j <= 63) {
						xDeckTierStr += Global.getRt()[i].getNo()[j].trim() + "^";
					} else if(j >= 64 && j <= 95) {
						xDeckRowStr += Global.getRt()[i].getNo()[j].trim() + "^";
					}
					
				}
				
				
				// Hold and deck tiers are rebuilt in reverse order of their Rt positions.
				for(int j = vHOLD_TIER; j >=1; j-- ) {
					xHoldTierStrCon += vPiece(xHoldTierStr, "^", j).trim() + "^";
				}
				
				
				for(int j = 32 - vHOLD_TIER; j >= 1; j-- ) {
					xDeckTierStrCon += vPiece(xDeckTierStr, "^", j).trim() + "^";
				}
					
				//여기서 row tier  값 다 들어감.
				// DECK
				for(int j = 1; j <= xMaxDRow; j++) {
					
					NewGlobal.NewArrBay[i].getNewArrDeckRow()[j] = new NEW_ROW_TYPE();

					String rowNo = "";
					rowNo = vPiece(xDeckRowStr, "^", xStartDeck + j - 1);
					
					NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].setRowNO(rowNo);
					// The weight and TCG arrays are indexed one below the piece number used for
					// the row label.
					NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].setWeight(Global.getG()[i].getSd()[xStartDeck + j -2]);
					NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].setTCG(Global.getG()[i].getDt()[xStartDeck + j -2]);					
					
				}
				xDeckRowStr = "";
				
				// With 10 deck rows and 8 hold rows this default is 3.
				int xdefMoved = xMaxDRow - xMaxHRow + 1;
				int xBoxNo = 0 , xStartBoxNo = 0;
				
				for(int j=1; j <= xMaxHRow; j++){
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j] = new NEW_ROW_TYPE();
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setRowNO(vPiece(xHoldRowStr, "^", xStartHold + j - 1));
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setWeight(Global.getG()[i].getSh()[(xStartHold + j - 2)]);
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setTCG(Global.getG()[i].getHt()[(xStartHold + j - 2)]);
					
					xBoxNo = Global.getBsc()[i].getBox()[xStartHold + j - 1];
					// When the box value differs from the row position times 4, the difference is
					// added to the default moved value.
					xStartBoxNo = (xStartHold + j - 1) * 4;
					
						
						if( xBoxNo == xStartBoxNo){
							
							NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved((byte)xdefMoved);
						
						} else {
							
							NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved((byte)(xdefMoved + (xBoxNo -xStartBoxNo)));
							
						}
				}
				
				// This must run after every hold row has been filled, because it copies row j into
				// row j + 1.
				movedDeviation(xMaxHRow, i);
				
				xHoldRowStr = "";
				
				for(int j = 1; j<= xMaxHTier; j++) {
					
					NewGlobal.NewArrBay[i].getNewArrHoldTier()[j] = new NEW_TIER_TYPE();
					NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].setTierNO(vPiece(xHoldTierStrCon,"^",j));
					
					// Tiers from htr upward keep no VCG.
					if (j <= vHOLD_TIER - 1){
						NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].setVCG(Global.getG()[i].getV()[(vHOLD_TIER- j)]);
					}
					
				}
				
				xHoldTierStr = "";
				xHoldTierStrCon = "";
				
				int vStartDTier = xStartDTier;
				for(int j = 1; j<= xMaxDTier; j++) {
					
					
					NewGlobal.NewArrBay[i].getNewArrDeckTier()[j] = new NEW_TIER_TYPE();
					NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].setTierNO(vPiece(xDeckTierStrCon,"^",vStartDTier + j - 1));					
					NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].setVCG(Global.getG()[i].getV()[vHOLD_TIER + (xMaxDTier-j)]);
					
				}
				
				xDeckTierStr = "";
				xDeckTierStrCon = "";
				
				//Deck Stowage를 미리 Set해두고 각Cell을 Analyze함. ("cpo tier%순번^" 형식)
				int cpoTop = vHOLD_TIER + xMaxDTier - 1;
				int cpoSum = 0;
				for(int cpoCon  = cpoTop; cpoCon  >= vHOLD_TIER; cpoCon--){
					cpoSum++;
					cpoStr = cpoStr + cpoCon + "%" + cpoSum + "^";
				}

				// cell 값 넣는 것. Cell STW
				int cpoRow, cpoTier;
				for(int j = 1; j< NewGlobal.NewArrBay[i].getNewArrDeckRow().length; j ++){
					
					for(int k = 1; k< NewGlobal.NewArrBay[i].getNewArrDeckTier().length; k++){
						
						String xStwChk = NewGlobal.NewArrBay[i].getBayno().trim() + NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getRowNO().trim() + NewGlobal.NewArrBay[i].getNewArrDeckTier()[k].getTierNO().trim();
						cpoTier = 0;
						
						// Only a six-character bay+row+tier string counts as a stowage position.
						if(xStwChk.length() ==6){
						//Stowage가 있는 경우
							cpoRow = j + (xStartDeck -1);
							
							for(int l = 1; l<= xMaxDTier; l++){
								
								if (k== Integer.valueOf(vRightUni(vPiece(cpoStr,"^",l), 1)) ){
									cpoTier = Integer.valueOf(vPiece(vPiece(cpoStr, "^", l),"%", 1));
									break;
								}
							}
							
							if(Global.getDefBayType()[i].getCpo()[(cpoRow-1)][cpoTier] != 0){ //Cell Type이 0이 아닌 경우.
								int defSlotType = 0;
								NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][k].setStowageNO(xStwChk);
								defSlotType = Global.getDefBayType()[i].getCpo()[(cpoRow-1)][cpoTier];
								
								// Slot types 5 and 7 become 4 and 6, and all other types pass
								// through unchanged.
								switch(defSlotType){
								case 5:
									defSlotType = 4;break;
								case 7:
									defSlotType = 6;break;
									default:
										break;
								}
																
								NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][k].setSlotType((byte)defSlotType);
							}
							
							
							
						}
						
						
					}
					
					
				}
				cpoStr="";
				cpoSum=0;
				//CPOStr -  Hold Stowage를 미리 Set해두고 각Cell을 Analyze함.
				if((17 - vHOLD_TIER) > 0){
					for(int cpoCon = vHOLD_TIER-1; cpoCon >= vHOLD_TIER  - (xMaxHTier+1); cpoCon--){
						cpoSum++;
						cpoStr = cpoStr + cpoCon + "%" + cpoSum + "^";
					}
				}
				else{// vHOLD_TIER >= 17 이면 아래 사용하기.
					for(int cpoCon = vHOLD_TIER-1; cpoCon >= vHOLD_TIER  - xMaxHTier; cpoCon--){
						cpoSum++;
						cpoStr = cpoStr + cpoCon + "%" + cpoSum + "^";
					}
				}
			

				//Cell Stowage No Setting   
				for(int j = 1; j< NewGlobal.NewArrBay[i].getNewArrHoldRow().length; j ++){
					
					for(int k = 1; k< NewGlobal.NewArrBay[i].getNewArrHoldTier().length; k++){
						
						String xStwChk = NewGlobal.NewArrBay[i].getBayno().trim() + NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getRowNO().trim() + NewGlobal.NewArrBay[i].getNewArrHoldTier()[k].getTierNO().trim();
						cpoTier = 0;
						
						if(xStwChk.length() ==6){
						//Stowage가 있는 경우
							cpoRow = j + (xStartHold -1);
							
							for(int l = 1; l<= xMaxHTier; l++){
								
								if (k== Integer.valueOf(vPiece(vPiece(cpoStr,"^",l), "%", 2))){
									cpoTier = Integer.valueOf(vPiece(vPiece(cpoStr, "^", l),"%", 1));
									break;
								}
							}
							
							if(Global.getDefBayType()[i].getCpo()[(cpoRow-1)][(cpoTier)] != 0){ //Cell Type이 0이 아닌 경우.
								
								NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][k].setStowageNO(xStwChk);	
								int defSlotType = Global.getDefBayType()[i].getCpo()[(cpoRow-1)][(cpoTier)];
								
								switch(defSlotType) {
									case 5:
										defSlotType = 4;break;
									case 7:
										defSlotType = 6;break;
										default:
											break;
										
								}
								NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][k].setSlotType((byte)defSlotType);
							}
						}
					}
				}
				
				cpoStr="";
				
			// Hatch 검사 xHatchStart  부터 .
				xHatchStart = ((xStartDeck -1) * 4) - 1;
				for(int j = 1; j <  NewGlobal.NewArrBay[i].getNewArrHatch().length; j++){
					if(Global.getrF()[i].getHc()[ (xHatchStart + j - 1)] != 0) {
						NewGlobal.NewArrBay[i].getNewArrHatch()[j] = new NEW_HATCH_TYPE(); 
						NewGlobal.NewArrBay[i].getNewArrHatch()[j].setFlag((byte) 1);
					}//Open Hatch;
					else{
						NewGlobal.NewArrBay[i].getNewArrHatch()[j] = new NEW_HATCH_TYPE();
						NewGlobal.NewArrBay[i].getNewArrHatch()[j].setFlag((byte) 0);
					}//Close Hatch;
				}
				
				// Hatch Clear
				for(int j = 1; j < NewArrGenPart.getMaxHoldRows() + 1; j++){
					NewGlobal.NewArrBay[i].getNewArrHatchClear()[j] = new NEW_HATCH_CLEAR_TYPE();
					NewGlobal.NewArrBay[i].getNewArrHatchClear()[j].setValue(Global.getG()[i].getHc()[(xStartHold + j - 2)]);
				}
				// This covers one entry more than the hatch clear loop and sets values on objects
				// already in the array rather than creating them.
				for(int j = 1; j < NewArrGenPart.getMaxHoldRows() + 2; j++){
					NewGlobal.NewArrBay[i].getNewArrCellClear()[j].setValue(Global.getG()[i].getCc()[(xStartHold + j - 2)]);
				}// Cell Clear;
				

				NewGlobal.NewArrBay[i].setHAfFrame((float)0.0);
				NewGlobal.NewArrBay[i].setHFrFrame((float)0.0);
				
				NewGlobal.NewArrBay[i].setDAfFrame((float)0.0);
				NewGlobal.NewArrBay[i].setDFrFrame((float)0.0);
				
			}
			
		}
		
		int xBridgeBayNo=0;
		
		// The last bay below getBayno whose hatch equals the deckhouse wins, and 0 remains when
		// none matches.
		for(int j=1;j<defGenPart.getBayno();j++) {
			if(defGenPart.getDeckhouse() == Global.getBsc()[j].getHatch()) {
				xBridgeBayNo= j;
			}
		}

		NewArrGenPart.setBridgePosition(xBridgeBayNo);
	}
	
	private void movedDeviation(int xMaxHRow, int i) {
		
		// moved 값을 한 row씩 뒤로 밀어줌
		for(int j =xMaxHRow - 1; j >= 1; j--) {
			
			byte moved = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
			// The copy runs from the top down so each value is read before it is overwritten; row
			// 1 keeps its own value.
			NewGlobal.NewArrBay[i].getNewArrHoldRow()[j + 1].setMoved(moved);
		}
		
		int xMaxDRow = NewArrGenPart.getMaxDeckRows();
		//Deviation 계산
		int dev = 0; // row 의 수치를 떨어뜨려 줄 변수


		if(xMaxDRow == xMaxHRow) {
			for(int j = xMaxHRow; j >= 1; j-- ) {
				byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
				
				// With equal row counts every moved value is lowered by 3 and clamped at 0.
				move -= dev = 3;
				
				if (move < 0) {
					move = 0;
				}
				
				NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved(move);
			}
			return;
		}
			
		
		if((xMaxDRow % 2 == 0) && (xMaxHRow % 2 == 0)){

		//row 값들이 moved 값이 전부 같을 경우에는 deviation 작업할필요없음
		//row값들이 moved값이 서로 다를 때에만 deviation 값을 구한다.
			
			byte temp = 0;
			boolean isMoved = false;
			for(int j = xMaxHRow; j >= 1; j--) {
				byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
				// A moved value of 0 is treated as not yet set.
				if(temp == 0) {
					temp = move;
				}else if (temp != move) {
					isMoved = true;
					break;
				}
			}
		
			if (isMoved) {
			for(int j = xMaxHRow; j >= 1; j--) {
				byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
				// When both counts are even, the shift is half the difference; 12 and 8 give 2.
				dev = Math.abs(xMaxDRow - xMaxHRow) / 2;
				
				move -= dev;
				
				NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved(move);
			}
			return;
		}
		
		
		}else if ((xMaxDRow % 2 == 0) && (xMaxHRow % 2 == 1)) {

			for(int j = xMaxHRow; j >= 1; j--) {
			byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
			
				if (xMaxDRow < xMaxHRow) {
					
					dev = 1;
				}else if(xMaxDRow - xMaxHRow == 1) {
					
					dev = 1;
				}else {
					dev = Math.abs(xMaxDRow - xMaxHRow) / 2;
				}
				
			move -= dev;
			
			NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved(move);
		}
			return;
			
		}else if((xMaxDRow % 2 == 1) && (xMaxHRow % 2 == 0)) {
			// Moved values are zeroed only when there is exactly one more deck row than hold rows;
			// otherwise they stay as they are.
			if (xMaxDRow - xMaxHRow == 1) {
				for(int j = xMaxHRow; j >= 1; j--) {
					byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
					
					move = 0;
					
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved(move);
				}
				return;
			}else {
				return;
			}
			
		}else if ((xMaxDRow % 2 == 1) && (xMaxHRow % 2 ==1)) {
			// 홀수 끼리는 처리 없음
			return;
		}
		

	}
	
	/**
	 * Scans from the highest bay down and returns the first entry no greater than 10. A 0 entry
	 * qualifies, so a trailing unscanned bay yields 0, as does a list with no qualifying entry.
	 */
	private int getInvalidTier(int[] list) {

		for (int i = list.length -1; i >= 1; i--) {
		if(list[i] <= 10) {
			return list[i];
		}
	}

	return 0;
	}

	/**
	 * Field order and sizes inside each block must match the file exactly, because reads are
	 * sequential after each seek. Inserting or reordering a read shifts every later field of that
	 * block. A path that is not a regular file throws an IOException.
	 */
	private void Read_DefineFile61(String vVslCode) throws IOException {
		int vIndex = 0;
		String xFileName = "" + vVslCode;
		File file = new File(xFileName);
		boolean check = file.isFile();
		if (!check) {
			System.out.println("file not exists");
			throw new IOException("file not exists");
		}
		defGenPart61 = new def_GEN_PART_TYPE61();
		defGenPart = new def_GEN_PART_TYPE();
		NewArrGenPart = new NEW_GEN_PART_TYPE();
		// These first 76-slot arrays are placeholders. Only rF61 and rF are kept; the others are
		// replaced by the arrays built further down before anything reads them.
		Global.setDefBayType61(new def_BAY_TYPE61[76]);

		Global.setBsc61(new def_BAY_BASIC61[76]);
		Global.setRt61(new def_BAY_RT61[76]);
		Global.setG61(new def_BAY_COG61[76]);
		Global.setrF61(new def_BAY_RF61[76]);
		Global.setrF(new def_BAY_RF[76]);

		RandomAccessFile ra = new RandomAccessFile(xFileName, "r");

		defGenPart61 = new def_GEN_PART_TYPE61();
		// The header begins at byte 50. The strings take 4+20+6+9+7 = 46 bytes, the nine floats 36
		// and the ten 2-byte integers 20, ending at byte 152, where the ls block is read.
		ra.seek(50);

		bVarious = new byte[4];
		ra.read(bVarious);
		defGenPart61.setScode(ConvertUtils.BytesToString(bVarious));

		bVarious = new byte[20];
		ra.read(bVarious);
		defGenPart61.setSname(ConvertUtils.BytesToString(bVarious));

		bVarious = new byte[6];
		ra.read(bVarious);
		defGenPart61.setScall(ConvertUtils.BytesToString(bVarious));

		bVarious = new byte[9];
		ra.read(bVarious);
		defGenPart61.setSsatt(ConvertUtils.BytesToString(bVarious));

		bVarious = new byte[7];
		ra.read(bVarious);
		defGenPart61.setSloyd(ConvertUtils.BytesToString(bVarious));

		bVarious = new byte[4];
		// Nine floats s[0..8]. Further down, 0 feeds setLoa, 1 setLbp, 2 setWidth, 3 setDepth, 4
		// setTopHgt, 5 setAntHgt, 6 setSummerDraft, 7 setDisplacement and 8 setDeadWeight.
		for (int i = 0; i <= 8; i++) {
			ra.read(bVarious);
			// Setting
			defGenPart.getS()[i] = new def_DM_TYPE(ConvertUtils.BytesToFloat(bVarious));
			defGenPart61.getS()[i] = new def_DM_TYPE(ConvertUtils.BytesToFloat(bVarious));
			defGenPart61.getS()[i].setDm(ConvertUtils.BytesToFloat(bVarious));

			defGenPart.getS()[i].setDm(defGenPart61.getS()[i].getDm());
		}

		bVarious = new byte[2];

		ra.read(bVarious);
		defGenPart61.setDrw(ConvertUtils.BytesToInt(bVarious));

		defGenPart.setDrw(defGenPart61.getDrw());

		ra.read(bVarious);
		defGenPart61.setHrw(ConvertUtils.BytesToInt(bVarious));

		defGenPart.setHrw(defGenPart61.getHrw());

		ra.read(bVarious);
		defGenPart61.setSrw(ConvertUtils.BytesToInt(bVarious));

		// The converted model stores row and tier positions 6 slots higher than the source. So
		// srw, prw, dtm and htm get +6, while drw and hrw are copied unchanged. For example, a
		// source dtm of 14 becomes 20.
		defGenPart.setSrw(defGenPart61.getSrw() + 6);

		ra.read(bVarious);
		defGenPart61.setPrw(ConvertUtils.BytesToInt(bVarious));

		defGenPart.setPrw(defGenPart61.getPrw() + 6);

		ra.read(bVarious);
		defGenPart61.setDtm(ConvertUtils.BytesToInt(bVarious));

		defGenPart.setDtm(defGenPart61.getDtm() + 6);

		ra.read(bVarious);
		defGenPart61.setHtm(ConvertUtils.BytesToInt(bVarious));

		defGenPart.setHtm(defGenPart61.getHtm() + 6);

		// When the hold top tier lies above the deck top tier, both models get dtm - 7; the
		// converted value here carries no separate +6.
		if (defGenPart61.getHtm() > defGenPart61.getDtm()) {
			defGenPart61.setHtm(defGenPart61.getDtm() - 7);
			defGenPart.setHtm(defGenPart61.getDtm() - 7);
		}

		ra.read(bVarious);
		defGenPart61.setHatch(ConvertUtils.BytesToInt(bVarious));
		defGenPart.setHatch(defGenPart61.getHatch());

		ra.read(bVarious);
		defGenPart61.setDeckhouse(ConvertUtils.BytesToInt(bVarious));
		defGenPart.setDeckhouse(defGenPart61.getDeckhouse());

		ra.read(bVarious);
		defGenPart61.setBayno(ConvertUtils.BytesToInt(bVarious));
		defGenPart.setBayno(defGenPart61.getBayno());

		ra.read(bVarious);
		defGenPart61.setVsl(ConvertUtils.BytesToInt(bVarious));
		defGenPart.setVsl(defGenPart61.getVsl());
		NewArrGenPart.setVesselCode(defGenPart61.getScode());
		NewArrGenPart.setVesselName(defGenPart61.getSname());
		NewArrGenPart.setCallsign(defGenPart61.getScall());
		NewArrGenPart.setNationality("");
		NewArrGenPart.setOperator("");
		NewArrGenPart.setSatelliteCode(defGenPart61.getSsatt());
		NewArrGenPart.setLloydCode(defGenPart61.getSloyd());
		// s
		NewArrGenPart.setWidth(defGenPart61.getS()[2].getDm());
		NewArrGenPart.setDepth(defGenPart61.getS()[3].getDm());
		NewArrGenPart.setLoa(defGenPart61.getS()[0].getDm());
		NewArrGenPart.setLbp(defGenPart61.getS()[1].getDm());
		NewArrGenPart.setMaxTEU(0.0f);
		NewArrGenPart.setGrossTon(0.0f);
		NewArrGenPart.setSummerDraft(defGenPart61.getS()[6].getDm());
		NewArrGenPart.setNetTon(0.0f);
		NewArrGenPart.setDisplacement(defGenPart61.getS()[7].getDm());
		NewArrGenPart.setDeadWeight(defGenPart61.getS()[8].getDm());
		NewArrGenPart.setShipType("");

		// TotalBays comes from the header bayno and later sizes the lashing tables.
		NewArrGenPart.setTotalBays(defGenPart61.getBayno());
		NewArrGenPart.setNoHatchs(defGenPart61.getHatch());
		NewArrGenPart.setTopHgt(defGenPart61.getS()[4].getDm());
		NewArrGenPart.setAntHgt(defGenPart61.getS()[5].getDm());
		NewArrGenPart.setProHgt(0.0f);
		NewArrGenPart.setProDp(0.0f);
		NewArrGenPart.setProLa(0.0f);
		NewArrGenPart.setProLm(0.0f);
		NewArrGenPart.setProLf(0.0f);
		// Fixed counts for the converted model: one deadweight row, one lightweight row and 20
		// s-value sets. The 50s are placeholders that the hydro block below overwrites with the
		// counted rows.
		NewArrGenPart.setNoDeadWgt(1);
		NewArrGenPart.setNoLgtWgt(1);
		NewArrGenPart.setShipType("5300");
		NewArrGenPart.setNoSValue(20);
		NewArrGenPart.setNoFlood(50);
		NewArrGenPart.setNoKnCurve(50);
		NewArrGenPart.setNoHydro(50);
		// ls변수임시로 세팅
		ra.seek(152);

		for (int i = 1; i < 3; i++) {
			defGenPart.getLs()[i] = new def_LS_TYPE();
			defGenPart61.getLs()[i] = new def_LS_TYPE61();
			bVarious = new byte[4];
			ra.read(bVarious);
			defGenPart61.getLs()[i].setW(ConvertUtils.BytesToFloat(bVarious));
			ra.read(bVarious);
			defGenPart61.getLs()[i].setL(ConvertUtils.BytesToFloat(bVarious));
			ra.read(bVarious);
			defGenPart61.getLs()[i].setV(ConvertUtils.BytesToFloat(bVarious));
			ra.read(bVarious);
			defGenPart61.getLs()[i].setT(ConvertUtils.BytesToFloat(bVarious));
			ra.read(bVarious);
			defGenPart61.getLs()[i].setF(ConvertUtils.BytesToFloat(bVarious));
			defGenPart.getLs()[i].setF((int) defGenPart61.getLs()[i].getF());
			defGenPart.getLs()[i].setW(defGenPart61.getLs()[i].getW());
			defGenPart.getLs()[i].setV(defGenPart61.getLs()[i].getV());
			defGenPart.getLs()[i].setL(defGenPart61.getLs()[i].getL());

		}

		// ls[2] becomes the single deadweight row and ls[1] the lightweight row. Both arrays are
		// rebuilt again near the end of the method.
		if (NewArrGenPart.getNoDeadWgt() > 0) {
			int sCount = NewArrGenPart.getNoDeadWgt() + 1;
			NewtvDeadWgtinfo[] tmp = new NewtvDeadWgtinfo[sCount];

			for (int i = 1; i < sCount; i++)
				tmp[i] = new NewtvDeadWgtinfo();

			NewGlobal.setNewArrDeadWgt(tmp);
			for (int sIndex = 1; sIndex < NewGlobal.NewArrDeadWgt.length; sIndex++) {
				NewGlobal.NewArrDeadWgt[sIndex].setAfFrame(0.0f);
				NewGlobal.NewArrDeadWgt[sIndex].setFrFrame(0.0f);
				NewGlobal.NewArrDeadWgt[sIndex].setItem("");
				NewGlobal.NewArrDeadWgt[sIndex].setWgt(defGenPart61.getLs()[2].getW());
				NewGlobal.NewArrDeadWgt[sIndex].setLcg(defGenPart61.getLs()[2].getL());
				NewGlobal.NewArrDeadWgt[sIndex].setVCG(defGenPart61.getLs()[2].getV());
				NewGlobal.NewArrDeadWgt[sIndex].setTCG(defGenPart61.getLs()[2].getT());
				NewGlobal.NewArrDeadWgt[sIndex].setFSM(defGenPart61.getLs()[2].getF());
			}
		}

		if (NewArrGenPart.getNoLgtWgt() > 0) {
			int vCount = NewArrGenPart.getNoLgtWgt() + 1;
			NewtvLgtWgtinfo[] tmp = new NewtvLgtWgtinfo[vCount];

			for (int i = 1; i < vCount; i++)
				tmp[i] = new NewtvLgtWgtinfo();

			NewGlobal.setNewArrLgtWgt(tmp);
			for (int sIndex = 1; sIndex < NewGlobal.NewArrLgtWgt.length; sIndex++) {
				NewGlobal.NewArrLgtWgt[sIndex].setAfFrame(0.0f);
				NewGlobal.NewArrLgtWgt[sIndex].setFrFrame(0.0f);
				NewGlobal.NewArrLgtWgt[sIndex].setWgt(defGenPart61.getLs()[1].getW());
				NewGlobal.NewArrLgtWgt[sIndex].setLcg(defGenPart61.getLs()[1].getL());
				NewGlobal.NewArrLgtWgt[sIndex].setVCG(defGenPart61.getLs()[1].getV());
				NewGlobal.NewArrLgtWgt[sIndex].setTCG(defGenPart61.getLs()[1].getT());
				NewGlobal.NewArrLgtWgt[sIndex].setFSM(defGenPart61.getLs()[1].getF());
			}
		}

		// rf

		ra.seek(71300);
		bVarious = new byte[2];
		int vi = 0;
		int t = 0;
		int hcCnt = 0;

		for (int i = 1; i <= 75; i++) {
			Global.getrF61()[i] = new def_BAY_RF61();
			Global.getrF()[i] = new def_BAY_RF();
			for (int j = 0; j < (Global.getrF61()[i].getHc()).length; j++) {
				ra.read(bVarious);
				Global.getrF61()[i].getHc()[j] = ConvertUtils.BytesToInt(bVarious);
			}
			ra.read(bVarious);
			Global.getrF61()[i].setHold(ConvertUtils.BytesToInt(bVarious));

			hcCnt = Global.getrF61()[i].getHc().length;
			for (int j = 0; j < hcCnt; j++) {
				Global.getrF()[i].getHc()[j + 23] = Global.getrF61()[i].getHc()[j];
			}

			Global.getrF()[i].setHold(Global.getrF61()[i].getHold());

		}
		NEW_DATA_STED_TYPE[] newtmp = new NEW_DATA_STED_TYPE[2];
		for (int i = 0; i < newtmp.length; i++)
			newtmp[i] = new NEW_DATA_STED_TYPE();

		NewGlobal.setNewArrDataSTED(newtmp);

		// Ten 4-byte floats, from byte 200 to 240. Only slot 1 of the two-slot array is filled.
		ra.seek(200);
		bVarious = new byte[4];
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setHydroStart(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setHydroInterval(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setKnstart(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setKNInterval(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setBonjeanStart(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setBonjeanInterval(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setSValueStart(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setSValueInterval(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setMaxDraft(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrDataSTED[1].setMaxDZ(ConvertUtils.BytesToFloat(bVarious));

		def_BAY_TYPE61[] bayTypes61 = new def_BAY_TYPE61[76];
		def_BAY_TYPE[] bayTypes = new def_BAY_TYPE[76];

		for (int i = 1; i < 76; i++) {
			bayTypes61[i] = new def_BAY_TYPE61();
			bayTypes[i] = new def_BAY_TYPE();
		}
		Global.setDefBayType61(bayTypes61);
		Global.setDefBayType(bayTypes);

		// File order is column-major: the outer loop walks the second index, so consecutive 2-byte
		// values fill cpo[0][j], cpo[1][j], ... before j advances. The copy below moves a 20 x 20
		// block to [t+6][vA1+6].
		ra.seek(500L);
		bVarious = new byte[2];
		for (int i = 1; i < Global.getDefBayType61().length; i++) {
			for (int j = 0; j < Global.getDefBayType61()[i].getCpo()[0].length; j++) {
				for (int k = 0; k < Global.getDefBayType61()[i].getCpo().length; k++) {
					ra.read(bVarious);
					Global.getDefBayType61()[i].getCpo()[k][j] = ConvertUtils.BytesToInt(bVarious);
				}
			}
		}

		for (int i = 1; i < Global.getDefBayType61().length; i++) {
			for (t = 0; t <= 19; t++) {
				for (int vA1 = 0; vA1 <= 19; vA1++) {
					Global.getDefBayType()[i].getCpo()[t + 6][vA1 + 6] = Global.getDefBayType61()[i].getCpo()[t][vA1];
				}
			}
		}

		NEW_VISIBIL_TYPE[] NewArrVisib = new NEW_VISIBIL_TYPE[2];
		for (int i = 0; i < NewArrVisib.length; i++)
			NewArrVisib[i] = new NEW_VISIBIL_TYPE();

		NewGlobal.setNewArrVisibility(NewArrVisib);

		ra.seek(306560L);

		bVarious = new byte[4];
		ra.read(bVarious);
		NewGlobal.getNewArrVisibility()[1].setViewDistance(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.getNewArrVisibility()[1].setViewHeight(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.getNewArrVisibility()[1].setFP_FE(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.getNewArrVisibility()[1].setIMO_REQ(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.getNewArrVisibility()[1].setSUEZ_REQ(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.getNewArrVisibility()[1].setPANAMA_REQ(ConvertUtils.BytesToFloat(bVarious));

		def_BAY_BASIC61[] tTmp22 = new def_BAY_BASIC61[76];
		def_BAY_BASIC[] tTmp11 = new def_BAY_BASIC[76];

		for (int i = 1; i < 76; i++) {
			tTmp22[i] = new def_BAY_BASIC61();

		}

		for (int i = 1; i < 76; i++) {
			tTmp11[i] = new def_BAY_BASIC();
		}

		// Setting
		Global.setBsc61(tTmp22);
		Global.setBsc(tTmp11);

		int xGap[] = new int[3];
		int vR = 0;
		int xx = 0;

		// BSC--------------------Bay Basic Data--------------//
		for (int sIndex = 1; sIndex < Global.getBsc61().length; sIndex++) {
			// Each bay has a 144-byte record starting at 60500; bay 3 starts at 60500 + 2 * 144 =
			// 60788. Seeking per bay means that bays which skip the optional arrays below do not
			// shift the next bay.
			long sLength = 60500L + ((sIndex - 1) * 144L);
			ra.seek(sLength);

			// Setting
			bVarious = new byte[2];
			ra.read(bVarious);
			Global.getBsc61()[sIndex].setNa(ConvertUtils.BytesToString(bVarious));
			Global.getBsc()[sIndex].setNa(Global.getBsc61()[sIndex].getNa());

			bVarious = new byte[4];
			ra.read(bVarious);
			Global.getBsc61()[sIndex].setUna(ConvertUtils.BytesToString(bVarious));

			bVarious = new byte[2];
			ra.read(bVarious);
			Global.getBsc61()[sIndex].setHatch(ConvertUtils.BytesToInt(bVarious));
			Global.getBsc()[sIndex].setHatch(Global.getBsc61()[sIndex].getHatch());

			ra.read(bVarious);
			Global.getBsc61()[sIndex].setHcno(ConvertUtils.BytesToInt(bVarious));
			// Integer division by 257: 771 becomes 3, and any value below 257 becomes 0.
			Global.getBsc()[sIndex].setHcno(Global.getBsc61()[sIndex].getHcno() / 257);

			ra.read(bVarious);

			Global.getBsc61()[sIndex].setDlg(ConvertUtils.BytesToInt(bVarious));
			Global.getBsc()[sIndex].setDlg(Global.getBsc61()[sIndex].getDlg());

			ra.read(bVarious);
			Global.getBsc61()[sIndex].setHlg(ConvertUtils.BytesToInt(bVarious));

			Global.getBsc()[sIndex].setHlg(Global.getBsc61()[sIndex].getHlg());

			ra.read(bVarious);

			vi = ConvertUtils.BytesToInt(bVarious);
			// Values above 255 are folded with % 255: 300 becomes 45, 510 becomes 0, and 255
			// itself stays.
			if (vi > 255)
				vi = vi % 255;
			Global.getBsc61()[sIndex].setHtr(vi);
			Global.getBsc()[sIndex].setHtr(Global.getBsc61()[sIndex].getHtr() + 6);

			for (int i = 0; i < Global.getBsc61()[sIndex].getBox().length; i++) {
				ra.read(bVarious);
				Global.getBsc61()[sIndex].getBox()[i] = ConvertUtils.BytesToInt(bVarious);
			}

			xx = 0;
			for (int i = 0; i < xGap.length; i++)
				xGap[i] = 0;

			// Only bays whose trimmed na parses as a number get the rebuilt box table and read dg,
			// hcc, rsh and rsd. For other bays those arrays keep their initial values.
			if (ConvertUtils.isStringDouble(Global.getBsc61()[sIndex].getNa().trim())) {
				// Adjacent source box values normally step by 4, and each position t where the
				// step differs is recorded. xGap has three slots, so a fourth irregular step
				// throws ArrayIndexOutOfBoundsException.
				for (t = 1; t < 20; t++) {
					vR = Global.getBsc61()[sIndex].getBox()[t] - Global.getBsc61()[sIndex].getBox()[t - 1];
					if (vR != 4) {
						xGap[xx] = t;
						xx++;
					}
				}

				// Builds box[0..32]. box[0] is 2 if the source starts at 2, else 1. Each next slot
				// adds 4, except at t == gap + 6, where it adds the source's irregular step
				// instead. Unused gap slots are 0 and the scan stops at the first 0, so gaps must
				// be recorded in order. Example: source 2, 6, 10, 16 gives a gap at 3, and
				// converted box[9] = box[8] + 6.
				for (t = 0; t <= 32; t++) {
					if (t != 0) {
						for (int j = 0; j <= 2; j++) {
							if (xGap[j] == 0) {
								Global.getBsc()[sIndex].getBox()[t] = Global.getBsc()[sIndex].getBox()[t - 1] + 4;
								break;
							} else if (t == xGap[j] + 6) {
								Global.getBsc()[sIndex].getBox()[t] = Global.getBsc()[sIndex].getBox()[t - 1]
										+ Global.getBsc61()[sIndex].getBox()[xGap[j]]
										- Global.getBsc61()[sIndex].getBox()[xGap[j] - 1];
								break;
							} else
								Global.getBsc()[sIndex].getBox()[t] = Global.getBsc()[sIndex].getBox()[t - 1] + 4;
						}
					} else {
						if (Global.getBsc61()[sIndex].getBox()[0] == 2)
							Global.getBsc()[sIndex].getBox()[t] = 2;
						else
							Global.getBsc()[sIndex].getBox()[t] = 1;
					}
				}

				for (int i = 0; i < Global.getBsc61()[sIndex].getDg().length; i++) {
					ra.read(bVarious);
					Global.getBsc61()[sIndex].getDg()[i] = ConvertUtils.BytesToInt(bVarious);
				}

				for (t = 0; t < Global.getBsc61()[sIndex].getDg().length; t++)
					Global.getBsc()[sIndex].getDg()[t] = Global.getBsc61()[sIndex].getDg()[t];

				for (int i = 0; i < Global.getBsc61()[sIndex].getHcc().length; i++) {
					ra.read(bVarious);
					Global.getBsc61()[sIndex].getHcc()[i] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int i = 0; i < Global.getBsc61()[sIndex].getRsh().length; i++) {
					ra.read(bVarious);
					Global.getBsc61()[sIndex].getRsh()[i] = ConvertUtils.BytesToInt(bVarious);
				}

				for (int i = 0; i < Global.getBsc61()[sIndex].getRsd().length; i++) {
					ra.read(bVarious);
					Global.getBsc61()[sIndex].getRsd()[i] = ConvertUtils.BytesToInt(bVarious);
				}

				// Only entries 0..10 of hcc, rsh and rsd reach the converted model.
				for (t = 0; t <= 10; t++) {
					Global.getBsc()[sIndex].getHcc()[t] = Global.getBsc61()[sIndex].getHcc()[t];
					Global.getBsc()[sIndex].getRsh()[t] = Global.getBsc61()[sIndex].getRsh()[t];
					Global.getBsc()[sIndex].getRsd()[t] = Global.getBsc61()[sIndex].getRsd()[t];
				}
			}

		} // for loop End

		// RT - RowTier - Structure
		def_BAY_RT61[] tTmp13 = new def_BAY_RT61[76];
		def_BAY_RT[] tTmp14 = new def_BAY_RT[76];

		for (int i = 1; i < 76; i++) {
			tTmp13[i] = new def_BAY_RT61();
			for (int j = 0; j < tTmp13[i].getNo().length; j++)
				tTmp13[i].getNo()[j] = new String();
			tTmp14[i] = new def_BAY_RT();

			for (int j = 0; j < tTmp14[i].getNo().length; j++)
				tTmp14[i].getNo()[j] = new String();
		}

		// Setting
		Global.setRt61(tTmp13);
		Global.setRt(tTmp14);

		for (int sIndex = 1; sIndex < Global.getRt61().length; sIndex++) {
			// 120-byte records per bay from 89075, each a run of 2-byte strings. Source entries
			// 1..20 go to 7..26, 21..40 to 39..58, and 41..59 to 71..89. Any slot from 0 to 95
			// that is not numeric, including slots never filled, is then set to "".
			long sLength = 89075L + ((sIndex - 1) * 120L);
			ra.seek(sLength);

			for (int i = 0; i < Global.getRt61()[sIndex].getNo().length; i++) {
				ra.read(bVarious);
				Global.getRt61()[sIndex].getNo()[i] = ConvertUtils.BytesToString(bVarious);
			}

			for (t = 1; t < 60; t++) {
				if (t <= 20)
					Global.getRt()[sIndex].getNo()[t + 6] = Global.getRt61()[sIndex].getNo()[t];
				else if (t > 20 && t <= 40)
					Global.getRt()[sIndex].getNo()[t + 18] = Global.getRt61()[sIndex].getNo()[t];
				else
					Global.getRt()[sIndex].getNo()[t + 30] = Global.getRt61()[sIndex].getNo()[t];
			}

			for (t = 0; t <= 95; t++) {
				if (!ConvertUtils.isStringDouble(Global.getRt()[sIndex].getNo()[t]))
					Global.getRt()[sIndex].getNo()[t] = "";
			}
		}

		def_BAY_COG61[] tTmp15 = new def_BAY_COG61[76];
		def_BAY_COG[] tTmp16 = new def_BAY_COG[76];
		for (int i = 1; i < 76; i++) {
			tTmp15[i] = new def_BAY_COG61();
			tTmp16[i] = new def_BAY_COG();
		}
		// Setting
		Global.setG61(tTmp15);
		Global.setG(tTmp16);

		for (int sIndex = 1; sIndex < Global.getG61().length; sIndex++) {
			// 282-byte records from 98075. Seven arrays of 20 2-byte values use 280 of those
			// bytes. Each array is copied 6 slots higher, so source v[0] lands at v[6].
			long sLength = 98075L + ((sIndex - 1) * 282L);
			ra.seek(sLength);
			for (int j = 0; j < 20; j++) {
				ra.read(bVarious);
				Global.getG61()[sIndex].getV()[j] = ConvertUtils.BytesToInt(bVarious);
			}
			for (int j = 0; j < 20; j++) {
				ra.read(bVarious);
				Global.getG61()[sIndex].getDt()[j] = ConvertUtils.BytesToInt(bVarious);
			}
			for (int j = 0; j < 20; j++) {
				ra.read(bVarious);
				Global.getG61()[sIndex].getHt()[j] = ConvertUtils.BytesToInt(bVarious);
			}
			for (int j = 0; j < 20; j++) {
				ra.read(bVarious);
				Global.getG61()[sIndex].getSd()[j] = ConvertUtils.BytesToInt(bVarious);
			}
			for (int j = 0; j < 20; j++) {
				ra.read(bVarious);
				Global.getG61()[sIndex].getSh()[j] = ConvertUtils.BytesToInt(bVarious);
			}
			for (int j = 0; j < 20; j++) {
				ra.read(bVarious);
				Global.getG61()[sIndex].getHc()[j] = ConvertUtils.BytesToInt(bVarious);
			}
			for (int j = 0; j < 20; j++) {
				ra.read(bVarious);
				Global.getG61()[sIndex].getCc()[j] = ConvertUtils.BytesToInt(bVarious);
			}

			// setting pos 6 for software
			for (int j = 0; j < 20; j++) {
				Global.getG()[sIndex].getV()[j + 6] = Global.getG61()[sIndex].getV()[j];
				Global.getG()[sIndex].getDt()[j + 6] = Global.getG61()[sIndex].getDt()[j];
				Global.getG()[sIndex].getHt()[j + 6] = Global.getG61()[sIndex].getHt()[j];
				Global.getG()[sIndex].getSd()[j + 6] = Global.getG61()[sIndex].getSd()[j];
				Global.getG()[sIndex].getSh()[j + 6] = Global.getG61()[sIndex].getSh()[j];
				Global.getG()[sIndex].getHc()[j + 6] = Global.getG61()[sIndex].getHc()[j];
				Global.getG()[sIndex].getCc()[j + 6] = Global.getG61()[sIndex].getCc()[j];
			}
		}

		// set tier Arr Value
		SetRowTierValue();

		// tank

		int count = 0;

		// 100 tank slots. Each tank header is 38 bytes from 121000: a 12-byte name, a 4-byte
		// capacity and eleven 2-byte fields (12 + 4 + 22 = 38).
		int iTmp = 101;

		NewtvTankinfo[] nTmp = new NewtvTankinfo[iTmp];

		def_TANK_VOL61[] dTmp1 = new def_TANK_VOL61[iTmp];

		def_TANK61[] dTmp2 = new def_TANK61[iTmp];

		for (int i = 1; i < iTmp; i++) {
			nTmp[i] = new NewtvTankinfo();

			dTmp1[i] = new def_TANK_VOL61();

			dTmp2[i] = new def_TANK61();
		}

		NewGlobal.setNewArrTanks(nTmp);
		// Setting
		Global.setTk_vol61(dTmp1);
		Global.setTk61(dTmp2);

		for (int sIndex = 1; sIndex < iTmp; sIndex++) {
			long sLength = 121000L + ((sIndex - 1) * 38L);
			ra.seek(sLength);

			bVarious = new byte[12];
			ra.read(bVarious);
			Global.getTk61()[sIndex].setName(ConvertUtils.BytesToString(bVarious));

			NewGlobal.NewArrTanks[sIndex].setTkname(Global.getTk61()[sIndex].getName());

			bVarious = new byte[4];
			ra.read(bVarious);
			long a = ConvertUtils.BytesToInt(bVarious);

			// Rounds to the nearest ten, then drops a digit: 1234 gives 123 and 1236 gives 124. A
			// positive value ending in 5 is always odd, so 1235 always rounds up to 124. Negative
			// values skip both branches and are truncated toward zero, so -1236 gives -123.
			if (a % 10L == 5L) {
				if (a % 2L == 1L)
					a = a + 5L;
			} else if (a % 10L > 5L) {
				a = a + 5L;
			}
			Global.getTk61()[sIndex].setCapacity((a / 10L));

			NewGlobal.NewArrTanks[sIndex].setCapacity(Global.getTk61()[sIndex].getCapacity());

			bVarious = new byte[2];
			ra.read(bVarious);
			Global.getTk61()[sIndex].setVCG(ConvertUtils.BytesToInt(bVarious));

			NewGlobal.NewArrTanks[sIndex].settVCG(Global.getTk61()[sIndex].getVCG());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setLcg(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrTanks[sIndex].settLCG(Global.getTk61()[sIndex].getLcg());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setTCG(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrTanks[sIndex].settTCG(Global.getTk61()[sIndex].getTCG());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setNo(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrTanks[sIndex].setTkNo(Global.getTk61()[sIndex].getNo());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setSg(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrTanks[sIndex].setDensity(Global.getTk61()[sIndex].getSg());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setAfterEnd(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrTanks[sIndex].setAfFrame(Global.getTk61()[sIndex].getAfterEnd());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setForeEnd(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrTanks[sIndex].setFrFrame(Global.getTk61()[sIndex].getForeEnd());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setPortEnd(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrTanks[sIndex].setMidPrt(Global.getTk61()[sIndex].getPortEnd());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setStarboardEnd(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrTanks[sIndex].setMidStb(Global.getTk61()[sIndex].getStarboardEnd());

			ra.read(bVarious);
			Global.getTk61()[sIndex].setFSMin(ConvertUtils.BytesToInt(bVarious));

			ra.read(bVarious);
			Global.getTk61()[sIndex].setFSMax(ConvertUtils.BytesToInt(bVarious));
			// A tank counts only when its number is non-zero and its name does not start with a
			// NUL character. Only counted tanks get 40 volume rows; the others keep NoTkVol 0 and
			// read no rows.
			if (Global.getTk61()[sIndex].getNo() != 0 && Global.getTk61()[sIndex].getName().charAt(0) != 0) {
				count++;

				NewGlobal.NewArrTanks[sIndex].setNoTkVol(40);

			}

		}

		// Trimming keeps slots 1..count by position, not the counted tanks themselves, so valid
		// tanks are expected to occupy the first records. Tk_vol61 is cut to the same size so that
		// its indices match NewArrTanks.
		if (count != 0) {
			// Initializing
			NewArrGenPart.setNoTanks(count);
			if (NewGlobal.NewArrTanks.length > count + 1) {
				NewtvTankinfo[] tmp = new NewtvTankinfo[count + 1];

				for (int i = 1; i < count + 1; i++) {
					tmp[i] = new NewtvTankinfo();
					tmp[i] = NewGlobal.NewArrTanks[i];
				}
				NewGlobal.setNewArrTanks(tmp);

			} else {
				NewtvTankinfo[] tmp = new NewtvTankinfo[count + 1];

				for (int i = 1; i < NewGlobal.NewArrTanks.length; i++) {
					tmp[i] = new NewtvTankinfo();
					tmp[i] = NewGlobal.NewArrTanks[i];
				}

				NewGlobal.setNewArrTanks(tmp);
			}

			// tVolume
			if (Global.getTk_vol61().length > count + 1) {
				def_TANK_VOL61[] tmp = new def_TANK_VOL61[count + 1];
				for (int i = 1; i < count + 1; i++) {
					tmp[i] = new def_TANK_VOL61();
					tmp[i] = Global.getTk_vol61()[i];
				}
				Global.setTk_vol61(tmp);
			} else {
				def_TANK_VOL61[] tmp = new def_TANK_VOL61[count + 1];
				for (int i = 1; i < Global.getTk_vol61().length; i++) {
					tmp[i] = new def_TANK_VOL61();
					tmp[i] = Global.getTk_vol61()[i];
				}
				Global.setTk_vol61(tmp);

			}
		} else {
			// if count = 0 initializing
			NewArrGenPart.setNoTanks(1);
			// With no valid tanks, a single slot is kept. It is given one volume row so the later
			// loops still find a table.
			if (NewGlobal.NewArrTanks.length >= 2) {
				NewtvTankinfo[] tmp = new NewtvTankinfo[2];
				for (int i = 1; i < tmp.length; i++) {
					tmp[i] = new NewtvTankinfo();
					tmp[i] = NewGlobal.NewArrTanks[i];
				}

				NewGlobal.setNewArrTanks(tmp);
			} else {

				NewtvTankinfo[] tmp = new NewtvTankinfo[2];
				tmp[1] = new NewtvTankinfo();
				NewGlobal.setNewArrTanks(tmp);
			}
			if (Global.getTk_vol61().length >= 2) {
				def_TANK_VOL61[] tmp = new def_TANK_VOL61[2];
				for (int i = 1; i < tmp.length; i++) {
					tmp[i] = new def_TANK_VOL61();
					tmp[i] = Global.getTk_vol61()[i];
				}
				Global.setTk_vol61(tmp);
			} else {
				def_TANK_VOL61[] tmp = new def_TANK_VOL61[2];
				tmp[1] = new def_TANK_VOL61();
				Global.setTk_vol61(tmp);
			}

			NewGlobal.NewArrTanks[1].setNoTkVol(1);

		}
		int sIndex;
		// Initializing Tanks Dy Plus
		for (sIndex = 1; sIndex < NewGlobal.NewArrTanks.length; sIndex++) {
			if (NewGlobal.NewArrTanks[sIndex].getNoTkVol() != 0) {
				Global.getTk_vol61()[sIndex].setSnd(new long[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				Global.getTk_vol61()[sIndex].setVol(new long[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				Global.getTk_vol61()[sIndex].setVCG(new int[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				Global.getTk_vol61()[sIndex].setTCG(new int[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				Global.getTk_vol61()[sIndex].setLcg(new int[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				Global.getTk_vol61()[sIndex].setFSM(new long[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);

				NewGlobal.getNewArrTanks()[sIndex]
						.setLevel(new long[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				NewGlobal.getNewArrTanks()[sIndex]
						.setVolume(new long[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				NewGlobal.getNewArrTanks()[sIndex].setVCG(new int[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				NewGlobal.getNewArrTanks()[sIndex].setTCG(new int[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				NewGlobal.getNewArrTanks()[sIndex].setLcg(new int[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
				NewGlobal.getNewArrTanks()[sIndex].setFSM(new int[NewGlobal.NewArrTanks[sIndex].getNoTkVol() + 1]);
			}

			// Volume tables are 720 bytes apart from 124800, sized for 40 rows: level 160, volume
			// 160, VCG 80, LCG 80, TCG 80 and FSM 160 bytes. In the file, VCG comes before LCG and
			// TCG. Tanks with NoTkVol 0 still seek here but read nothing.
			long sLength = 124800L + ((sIndex - 1) * 720L);
			ra.seek(sLength);

			bVarious = new byte[4];
			for (vIndex = 1; vIndex <= NewGlobal.NewArrTanks[sIndex].getNoTkVol(); vIndex++) {
				
				ra.read(bVarious);
				Global.getTk_vol61()[sIndex].getSnd()[vIndex] = ConvertUtils.BytesToInt(bVarious);				
				
				NewGlobal.getNewArrTanks()[sIndex].getLevel()[vIndex] = Global.getTk_vol61()[sIndex].getSnd()[vIndex];
			}
			
			for (vIndex = 1; vIndex <= NewGlobal.NewArrTanks[sIndex].getNoTkVol(); vIndex++) {
				
				ra.read(bVarious);
				Global.getTk_vol61()[sIndex].getVol()[vIndex] = ConvertUtils.BytesToInt(bVarious);				
				
				long a = Global.getTk_vol61()[sIndex].getVol()[vIndex];
				// Rounds half up, then scales by 0.1: 1235 becomes 124 and 1234 becomes 123.
				if (a % 10L >= 5L)
					a = a + 5L;
				NewGlobal.getNewArrTanks()[sIndex].getVolume()[vIndex] = (int) (a * 0.1);
			}

			bVarious = new byte[2];
			for (vIndex = 1; vIndex <= NewGlobal.NewArrTanks[sIndex].getNoTkVol(); vIndex++) {
				
				ra.read(bVarious);
				Global.getTk_vol61()[sIndex].getVCG()[vIndex] = ConvertUtils.BytesToInt(bVarious);				
				
				NewGlobal.getNewArrTanks()[sIndex].getVCG()[vIndex] = Global.getTk_vol61()[sIndex].getVCG()[vIndex];
			}

			for (vIndex = 1; vIndex <= NewGlobal.NewArrTanks[sIndex].getNoTkVol(); vIndex++) {
				
				ra.read(bVarious);
				Global.getTk_vol61()[sIndex].getLcg()[vIndex] = ConvertUtils.BytesToInt(bVarious);				
				
				NewGlobal.getNewArrTanks()[sIndex].getLcg()[vIndex] = Global.getTk_vol61()[sIndex].getLcg()[vIndex];
			}

			for (vIndex = 1; vIndex <= NewGlobal.NewArrTanks[sIndex].getNoTkVol(); vIndex++) {
				
				ra.read(bVarious);
				Global.getTk_vol61()[sIndex].getTCG()[vIndex] = ConvertUtils.BytesToInt(bVarious);				
				
				NewGlobal.getNewArrTanks()[sIndex].getTCG()[vIndex] = Global.getTk_vol61()[sIndex].getTCG()[vIndex];
			}
			bVarious = new byte[4];
			for (vIndex = 1; vIndex <= NewGlobal.NewArrTanks[sIndex].getNoTkVol(); vIndex++) {
				
				ra.read(bVarious);
				Global.getTk_vol61()[sIndex].getFSM()[vIndex] = ConvertUtils.BytesToInt(bVarious);	
				
				// A raw FSM above 100000 is stored as 0 in the converted table.
				NewGlobal.getNewArrTanks()[sIndex].getFSM()[vIndex] = (int) ((Global.getTk_vol61()[sIndex].getFSM()[vIndex]) > 100000 ? 0
						: (Global.getTk_vol61()[sIndex].getFSM()[vIndex]));
			}

		}

		// Hydroinfo - Setting
		count = 0;

		iTmp = 101;
		NewtvHydroinfo[] hydros = new NewtvHydroinfo[iTmp];
		NewtvKninfo[] knCurves = new NewtvKninfo[iTmp];
		NewtvFloodAngleinfo[] floods = new NewtvFloodAngleinfo[iTmp];

		for (int i = 1; i < iTmp; i++) {
			hydros[i] = new NewtvHydroinfo();
			knCurves[i] = new NewtvKninfo();
			floods[i] = new NewtvFloodAngleinfo();
		}

		NewGlobal.setNewArrHydro(hydros);

		NewGlobal.setNewArrKnCurve(knCurves);
		NewGlobal.setNewArrFlood(floods);

		// Hydro records are 256 bytes apart from 196800. Each holds a 4-byte displacement divided
		// by 100 (1234567 becomes 12345), then four 2-byte values. A row counts only when the
		// scaled displacement is positive.
		for (sIndex = 1; sIndex < NewGlobal.NewArrHydro.length; sIndex++) {
			long sLength = 196800L + ((sIndex - 1) * 256L);
			ra.seek(sLength);
			bVarious = new byte[4];
			ra.read(bVarious);
			NewGlobal.NewArrHydro[sIndex].setDisp((ConvertUtils.BytesToInt(bVarious) / 100));
			bVarious = new byte[2];
			ra.read(bVarious);
			NewGlobal.NewArrHydro[sIndex].setMtc(ConvertUtils.BytesToInt(bVarious));
			ra.read(bVarious);
			NewGlobal.NewArrHydro[sIndex].setLcb(ConvertUtils.BytesToInt(bVarious));
			ra.read(bVarious);
			NewGlobal.NewArrHydro[sIndex].setLcf(ConvertUtils.BytesToInt(bVarious));
			ra.read(bVarious);
			NewGlobal.NewArrHydro[sIndex].setKmt(ConvertUtils.BytesToInt(bVarious));

			if (NewGlobal.NewArrHydro[sIndex].getDisp() > 0) {
				count++;

			}

			// KnCurve
			sLength = sLength + 32L;
			// KN angles start 32 bytes into the same record: ten 2-byte values in slots 1..10. The
			// tenth also becomes the flood angle.
			ra.seek(sLength);
			NewGlobal.NewArrKnCurve[sIndex].setDisp(NewGlobal.NewArrHydro[sIndex].getDisp());

			bVarious = new byte[2];
			for (vIndex = 1; vIndex <= 10; vIndex++) {
				
				ra.read(bVarious);
				NewGlobal.NewArrKnCurve[sIndex].getAngle()[vIndex] = ConvertUtils.BytesToInt(bVarious);
			}

			NewGlobal.NewArrFlood[sIndex].setAngle(NewGlobal.NewArrKnCurve[sIndex].getAngle()[10]);

		}

		// Counted rows are kept by position, slots 1..count, so rows with positive displacement
		// are expected to come first. All three tables shrink to the same size.
		if (count != 0) {
			NewArrGenPart.setNoHydro(count);
			NewArrGenPart.setNoKnCurve(count);
			NewArrGenPart.setNoFlood(count);
			// Hydro
			if (NewGlobal.NewArrHydro.length <= count + 1) {
				NewtvHydroinfo[] tmp = new NewtvHydroinfo[count + 1];

				for (int i = 1; i < NewGlobal.NewArrHydro.length; i++) {
					tmp[i] = new NewtvHydroinfo();
					tmp[i] = NewGlobal.NewArrHydro[i];
				}
				NewGlobal.setNewArrHydro(tmp);
			} else {
				NewtvHydroinfo[] tmp = new NewtvHydroinfo[count + 1];

				for (int i = 1; i < count + 1; i++) {
					tmp[i] = new NewtvHydroinfo();
					tmp[i] = NewGlobal.NewArrHydro[i];
				}
				NewGlobal.setNewArrHydro(tmp);
			}

			// KnCurve
			if (NewGlobal.NewArrKnCurve.length <= count + 1) {
				NewtvKninfo[] tmp = new NewtvKninfo[count + 1];
				for (int i = 1; i < NewGlobal.NewArrKnCurve.length; i++) {
					tmp[i] = new NewtvKninfo();
					tmp[i] = NewGlobal.NewArrKnCurve[i];
				}

				NewGlobal.setNewArrKnCurve(tmp);

			} else {

				NewtvKninfo[] tmp = new NewtvKninfo[count + 1];

				for (int i = 1; i < count + 1; i++) {
					tmp[i] = new NewtvKninfo();
					tmp[i] = NewGlobal.NewArrKnCurve[i];
				}
				NewGlobal.setNewArrKnCurve(tmp);
			}

			if (NewGlobal.NewArrFlood.length <= count + 1) {
				NewtvFloodAngleinfo[] tmp = new NewtvFloodAngleinfo[count + 1];
				for (int i = 1; i < NewGlobal.NewArrFlood.length; i++) {
					tmp[i] = new NewtvFloodAngleinfo();
					tmp[i] = NewGlobal.NewArrFlood[i];
				}

				NewGlobal.setNewArrFlood(tmp);

			} else {

				NewtvFloodAngleinfo[] tmp = new NewtvFloodAngleinfo[count + 1];

				for (int i = 1; i < count + 1; i++) {
					tmp[i] = new NewtvFloodAngleinfo();
					tmp[i] = NewGlobal.NewArrFlood[i];
				}
				NewGlobal.setNewArrFlood(tmp);
			}

		} else {
			// if Main Count = 0 -> Initializing

			NewArrGenPart.setNoHydro(1);
			NewArrGenPart.setNoKnCurve(1);
			NewArrGenPart.setNoFlood(1);
			// Hydro
			if (NewGlobal.NewArrHydro.length > 2) {
				NewtvHydroinfo[] tmp = new NewtvHydroinfo[2];

				tmp[1] = new NewtvHydroinfo();

				tmp[1] = NewGlobal.NewArrHydro[1];
				NewGlobal.setNewArrHydro(tmp);
			} else {
				NewtvHydroinfo[] tmp = new NewtvHydroinfo[2];
				tmp[1] = new NewtvHydroinfo();
				NewGlobal.setNewArrHydro(tmp);
			}

			// KnCurve
			if (NewGlobal.NewArrKnCurve.length > 2) {
				NewtvKninfo[] tmp = new NewtvKninfo[2];

				tmp[1] = new NewtvKninfo();

				tmp[1] = NewGlobal.NewArrKnCurve[1];

				NewGlobal.setNewArrKnCurve(tmp);
			} else {
				NewtvKninfo[] tmp = new NewtvKninfo[2];
				tmp[1] = new NewtvKninfo();
				NewGlobal.setNewArrKnCurve(tmp);
			}

			if (NewGlobal.NewArrFlood.length > 2) {
				NewtvFloodAngleinfo[] tmp = new NewtvFloodAngleinfo[2];
				tmp[1] = new NewtvFloodAngleinfo();

				tmp[1] = NewGlobal.NewArrFlood[1];
				NewGlobal.setNewArrFlood(tmp);
			} else {

				NewtvFloodAngleinfo[] tmp = new NewtvFloodAngleinfo[2];
				tmp[1] = new NewtvFloodAngleinfo();
				NewGlobal.setNewArrFlood(tmp);
			}

		}

		// fRM -- Setting To Form
		count = 0;
		int iTmp1 = 101;
		NewtvFrameinfo[] nTmp1 = new NewtvFrameinfo[iTmp1];
		def_FRAME61[] dTmp3 = new def_FRAME61[iTmp1];

		for (int i = 1; i < iTmp1; i++) {
			nTmp1[i] = new NewtvFrameinfo();
			dTmp3[i] = new def_FRAME61();
		}
		// Setting
		NewGlobal.setNewArrFrame(nTmp1);
		Global.setFrame61(dTmp3);

		if (NewGlobal.NewArrFrame.length < iTmp1) {
			NewtvFrameinfo[] tmp = new NewtvFrameinfo[iTmp1];
			for (int i = 1; i < NewGlobal.NewArrFrame.length; i++) {
				tmp[i] = new NewtvFrameinfo();
				tmp[i] = NewGlobal.NewArrFrame[i];
			}
			NewGlobal.setNewArrFrame(tmp);

		} else {

			NewtvFrameinfo[] tmp = new NewtvFrameinfo[iTmp1];

			for (int i = 1; i < tmp.length; i++) {
				tmp[i] = new NewtvFrameinfo();
				tmp[i] = NewGlobal.NewArrFrame[i];
			}

			NewGlobal.setNewArrFrame(tmp);

		}

		if (Global.getFrame61().length < iTmp1) {
			def_FRAME61[] tmp = new def_FRAME61[iTmp1];
			for (int i = 1; i < Global.getFrame61().length; i++) {
				tmp[i] = new def_FRAME61();
				tmp[i] = Global.getFrame61()[i];

			}

			Global.setFrame61(tmp);
		} else {
			def_FRAME61[] tmp = new def_FRAME61[iTmp1];

			for (int i = 1; i < tmp.length; i++) {
				tmp[i] = new def_FRAME61();
				tmp[i] = Global.getFrame61()[i];

			}

			Global.setFrame61(tmp);

		}
		// --------------------Get Data.---------------------------------

		for (sIndex = 1; sIndex < NewGlobal.NewArrFrame.length; sIndex++) {

			// Frame records are 80 bytes apart from 222400, and 56 bytes of each are read: a
			// 6-byte name, a 2-byte distance, two 4-byte values, four 2-byte shear values and
			// eight 4-byte moment values.
			long sLength = 222400L + ((sIndex - 1) * 80L);
			ra.seek(sLength);
			bVarious = new byte[6];
			ra.read(bVarious);

			Global.getFrame61()[sIndex].setFmNo(ConvertUtils.BytesToString(bVarious));

			NewGlobal.NewArrFrame[sIndex].setFmNo(Global.getFrame61()[sIndex].getFmNo());

			bVarious = new byte[2];
			ra.read(bVarious);
			Global.getFrame61()[sIndex].setDist(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setDist(Global.getFrame61()[sIndex].getDist());

			bVarious = new byte[4];
			ra.read(bVarious);
			Global.getFrame61()[sIndex].setFactor(ConvertUtils.BytesToInt(bVarious));

			NewGlobal.NewArrFrame[sIndex].setFactor((int) Global.getFrame61()[sIndex].getFactor());

			ra.read(bVarious);
			long a = ConvertUtils.BytesToInt(bVarious);
			Global.getFrame61()[sIndex].setLsw(a);
			// Remainders above 50 round up and exactly 50 rounds down: 12351 gives 124, 12350
			// gives 123.
			if (a % 100L > 50L) {
				a = a + 100L;
			}
			a = a / 100L;
			NewGlobal.NewArrFrame[sIndex].setLsw((int) a);

			bVarious = new byte[2];
			ra.read(bVarious);
			Global.getFrame61()[sIndex].setShrfseapos(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setShrfseapos(Global.getFrame61()[sIndex].getShrfseapos());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setShrfseaneg(ConvertUtils.BytesToInt(bVarious));

			NewGlobal.NewArrFrame[sIndex].setShrfseaneg(Global.getFrame61()[sIndex].getShrfseaneg());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setShrfhbrpos(ConvertUtils.BytesToInt(bVarious));

			NewGlobal.NewArrFrame[sIndex].setShrfhbrpos(Global.getFrame61()[sIndex].getShrfhbrpos());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setShrfhbrneg(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setShrfhbrneg(Global.getFrame61()[sIndex].getShrfhbrneg());

			bVarious = new byte[4];
			ra.read(bVarious);
			Global.getFrame61()[sIndex].setBmseapos(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setBmseapos(Global.getFrame61()[sIndex].getBmseapos());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setBmseaneg(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setBmseaneg(Global.getFrame61()[sIndex].getBmseaneg());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setBmhbrpos(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setBmhbrpos(Global.getFrame61()[sIndex].getBmhbrpos());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setBmhbrneg(ConvertUtils.BytesToInt(bVarious));

			NewGlobal.NewArrFrame[sIndex].setBmhbrneg(Global.getFrame61()[sIndex].getBmhbrneg());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setTmseapos(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setTmseapos(Global.getFrame61()[sIndex].getTmseapos());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setTmseaneg(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setTmseaneg(Global.getFrame61()[sIndex].getTmseaneg());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setTmhbrpos(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setTmhbrpos(Global.getFrame61()[sIndex].getTmhbrpos());

			ra.read(bVarious);
			Global.getFrame61()[sIndex].setTmhbrneg(ConvertUtils.BytesToInt(bVarious));
			NewGlobal.NewArrFrame[sIndex].setTmhbrneg(Global.getFrame61()[sIndex].getTmhbrneg());

			// A frame counts when its name is not blank and either its distance or its converted
			// lsw is non-zero.
			if (NewGlobal.NewArrFrame[sIndex].getFmNo().trim().equals("")) {
				;
			} else {
				if (NewGlobal.NewArrFrame[sIndex].getDist() == 0) {
					if (NewGlobal.NewArrFrame[sIndex].getLsw() == 0)
						;
					else
						count++;
				} else {
					count++;
				}

			}

		}

		// As for tanks, slots 1..count are kept by position.
		if (count != 0) {
			NewArrGenPart.setNoFrame(count);

			if (NewGlobal.NewArrFrame.length >= count + 1) {
				NewtvFrameinfo[] tmp = new NewtvFrameinfo[count + 1];

				for (int i = 1; i < count + 1; i++) {
					tmp[i] = new NewtvFrameinfo();
					tmp[i] = NewGlobal.NewArrFrame[i];
				}

				NewGlobal.setNewArrFrame(tmp);
			} else {
				NewtvFrameinfo[] tmp = new NewtvFrameinfo[count + 1];

				for (int i = 1; i < NewGlobal.NewArrFrame.length; i++) {
					tmp[i] = new NewtvFrameinfo();
					tmp[i] = NewGlobal.NewArrFrame[i];
				}
				NewGlobal.setNewArrFrame(tmp);
			}
		} else {
			// Reset

			NewArrGenPart.setNoFrame(1);
			if (NewGlobal.NewArrFrame.length >= 2) {
				NewtvFrameinfo[] tmp = new NewtvFrameinfo[2];

				tmp[1] = new NewtvFrameinfo();
				tmp[1] = NewGlobal.NewArrFrame[1];
				NewGlobal.setNewArrFrame(tmp);

			} else {
				NewtvFrameinfo[] tmp = new NewtvFrameinfo[2];
				tmp[1] = new NewtvFrameinfo();
				NewGlobal.setNewArrFrame(tmp);
			}
		}

		// ------Area---------
		int sCount = 101;
		bVarious = new byte[2];
		// Each frame gets 100 area values from a 400-byte block starting at 246400. The values are
		// 2 bytes at a 4-byte stride, so only the first two bytes of each 4-byte slot are read.
		// Negative values are made positive first.
		for (sIndex = 1; sIndex < NewGlobal.NewArrFrame.length; sIndex++) {
			NewGlobal.NewArrFrame[sIndex].setArea(new int[sCount]);
			NewGlobal.NewArrFrame[sIndex].setNoBonj(sCount - 1);

			for (vIndex = 1; vIndex < sCount; vIndex++) { 
				long sLength = 246400L + ((sIndex - 1) * 400L) + ((vIndex - 1) * 4L);
				ra.seek(sLength);
				ra.read(bVarious);
				NewGlobal.getNewArrFrame()[sIndex].getArea()[vIndex] = ConvertUtils.BytesToInt(bVarious);
				if (NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] < 0)
					NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] = (-1) * NewGlobal.NewArrFrame[sIndex].getArea()[vIndex];

				// round half to even, then scale down by 10
				if (NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] % 10 == 5) {
					// Example: 125 gives 12 because the tens digit is even, 135 gives 14, and 127
					// gives 13.
					if ((NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] / 10) % 2 == 1)
						NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] = NewGlobal.NewArrFrame[sIndex].getArea()[vIndex]
								+ 5;
				} else if ((NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] % 10 > 5))
					NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] = NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] + 5;

				NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] = NewGlobal.NewArrFrame[sIndex].getArea()[vIndex] / 10;

			}

		}

		// sValue
		int sValueCnt = NewArrGenPart.getNoSValue() + 1;

		NewtvSValue[] sValues = new NewtvSValue[sValueCnt];

		for (int i = 1; i < sValueCnt; i++)
			sValues[i] = new NewtvSValue();

		NewGlobal.setNewArrSValue(sValues);

		for (sIndex = 1; sIndex < NewGlobal.NewArrSValue.length; sIndex++) {
			for (int zIndex = 1; zIndex <= 4; zIndex++) {
				
				for (vIndex = 1; vIndex <= 50; vIndex++) {
					
					// 20 sets of 4 columns by 50 rows, read as 2-byte values at a 4-byte stride;
					// the buffer is still 2 bytes long here. A set spans 800 bytes and a column
					// 200. Set 2, column 3, row 5 is read at 230400 + 800 + 400 + 16 = 231616.
					// Values are stored as value[row][column].
					long sLength = 230400L + ((sIndex - 1) * 800L) + ((zIndex - 1) * 200L) + ((vIndex - 1) * 4L);
					ra.seek(sLength);

					ra.read(bVarious);
					NewGlobal.NewArrSValue[sIndex].getValue()[vIndex][zIndex] = ConvertUtils.BytesToInt(bVarious);
				}
			}

		}

		// Rebuilds the deadweight and lightweight arrays, replacing those built after the ls
		// block. TCG is not assigned in these new rows.
		if (NewArrGenPart.getNoDeadWgt() > 0) {
			int sCount2 = NewArrGenPart.getNoDeadWgt() + 1;
			NewtvDeadWgtinfo[] tmp = new NewtvDeadWgtinfo[sCount2];

			for (int i = 1; i < sCount2; i++)
				tmp[i] = new NewtvDeadWgtinfo();

			NewGlobal.setNewArrDeadWgt(tmp);

			if (NewArrGenPart.getNoDeadWgt() > 0) {

				for (sIndex = 1; sIndex < NewGlobal.NewArrDeadWgt.length; sIndex++) {
					NewGlobal.NewArrDeadWgt[sIndex].setAfFrame(0.0f);
					NewGlobal.NewArrDeadWgt[sIndex].setFrFrame(0.0f);

					NewGlobal.NewArrDeadWgt[sIndex].setItem("");
					NewGlobal.NewArrDeadWgt[sIndex].setWgt(defGenPart61.getLs()[2].getW());
					NewGlobal.NewArrDeadWgt[sIndex].setLcg(defGenPart61.getLs()[2].getL());
					NewGlobal.NewArrDeadWgt[sIndex].setVCG(defGenPart61.getLs()[2].getV());
					NewGlobal.NewArrDeadWgt[sIndex].setFSM(defGenPart61.getLs()[2].getF());
				}

			}

		}

		if (NewArrGenPart.getNoLgtWgt() > 0) {
			int sCount2 = NewArrGenPart.getNoLgtWgt() + 1;
			NewtvLgtWgtinfo[] tmp = new NewtvLgtWgtinfo[sCount2];

			for (int i = 1; i < sCount2; i++)
				tmp[i] = new NewtvLgtWgtinfo();

			NewGlobal.setNewArrLgtWgt(tmp);

			if (NewArrGenPart.getNoLgtWgt() > 0) {

				for (sIndex = 1; sIndex < NewGlobal.NewArrLgtWgt.length; sIndex++) {
					NewGlobal.NewArrLgtWgt[sIndex].setAfFrame(0.0f);
					NewGlobal.NewArrLgtWgt[sIndex].setFrFrame(0.0f);

					NewGlobal.NewArrLgtWgt[sIndex].setWgt(defGenPart61.getLs()[1].getW());
					NewGlobal.NewArrLgtWgt[sIndex].setLcg(defGenPart61.getLs()[1].getL());
					NewGlobal.NewArrLgtWgt[sIndex].setVCG(defGenPart61.getLs()[1].getV());
					NewGlobal.NewArrLgtWgt[sIndex].setFSM(defGenPart61.getLs()[1].getF());
				}

			}

		}
		NewtvLashing[] lash = new NewtvLashing[2];
		lash[1] = new NewtvLashing();
		NewGlobal.setNewArrLashing(lash);

		// Nine 4-byte floats from 288400 end at 288436, where the per-bay lashing patterns start.
		ra.seek(288400L);
		bVarious = new byte[4];
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setLongRodSafeWorkLoad(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setShortRodSafeWorkLoad(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setTwistRodSafeWorkLoad(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setLongRodElasticModulas(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setShortRodElasticModulas(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setLongRodDiameter(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setShortRodDiameter(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setLongRodLength(ConvertUtils.BytesToFloat(bVarious));
		ra.read(bVarious);
		NewGlobal.NewArrLashing[1].setShortRodLength(ConvertUtils.BytesToFloat(bVarious));

		// Sized from the bayno read in the header; slots 1..bayno are filled.
		Global.setNewdefLashingPattern(new defLashingPattern[NewArrGenPart.getTotalBays() + 1]);

		int NewindexTo = 0;
		for (sIndex = 1; sIndex < NewArrGenPart.getTotalBays() + 1; sIndex++) {
			// 160-byte records per bay, of which 20 2-byte values are read.
			long sLength = 288436L + ((sIndex - 1) * 160L);
			ra.seek(sLength);
			int NewindexStart = 0, NewindexFrom = 0;
			int vTemp = 0;
			// Lashing
			int cv2Index = 0;
			// Picks the span of pattern slots to keep around centre 10 from the first numeric deck
			// row number r: From = (20 - r) / 2 and To = (20 + r) / 2, so r = 12 gives 4 to 16.
			// Start is 10 - (rows - 1) / 2 for an odd row count and 10 - rows / 2 for an even one,
			// so 13 rows give 4. If no row is numeric, Start and From are 0 while To keeps the
			// previous bay's value.
			vTemp = NewArrGenPart.getMaxDeckRows() % 2;
			if (vTemp == 1) {
				for (int i = 1; i <= NewArrGenPart.getMaxDeckRows(); i++) {
					if (ConvertUtils.isStringDouble(NewGlobal.NewArrBay[sIndex].getNewArrDeckRow()[i].getRowNO().trim())) {

						NewindexStart = 10 - (NewArrGenPart.getMaxDeckRows() - 1) / 2;

						NewindexFrom = (20 - (Integer
								.valueOf(NewGlobal.NewArrBay[sIndex].getNewArrDeckRow()[i].getRowNO()).intValue()))
								/ 2;
						NewindexTo = (20 + (Integer
								.valueOf(NewGlobal.NewArrBay[sIndex].getNewArrDeckRow()[i].getRowNO()).intValue()))
								/ 2;
						break;
					}
				}
			} else {

				for (int i = 1; i <= NewArrGenPart.getMaxDeckRows(); i++) {
					if (ConvertUtils.isStringDouble(NewGlobal.NewArrBay[sIndex].getNewArrDeckRow()[i].getRowNO())) {
						NewindexStart = 10 - (NewArrGenPart.getMaxDeckRows() / 2);

						NewindexFrom = (20 - (Integer
								.valueOf(NewGlobal.NewArrBay[sIndex].getNewArrDeckRow()[i].getRowNO()).intValue()))
								/ 2;
						NewindexTo = (20 + (Integer
								.valueOf(NewGlobal.NewArrBay[sIndex].getNewArrDeckRow()[i].getRowNO()).intValue()))
								/ 2;
						break;
					}
				}
			}
			bVarious = new byte[2];

			Global.getNewdefLashingPattern()[sIndex] = new defLashingPattern();
			for (vIndex = 0; vIndex <= 19; vIndex++) {
				
				ra.read(bVarious);
				Global.getNewdefLashingPattern()[sIndex].getLashingPatternFore()[vIndex] = ConvertUtils.BytesToInt(bVarious);				
				
				Global.getNewdefLashingPattern()[sIndex]
						.getLashingPatternFore()[vIndex] = Integer.valueOf(Change_Casp55To61(
								Global.getNewdefLashingPattern()[sIndex]
										.getLashingPatternFore()[vIndex]));
				// Fore and after hold the same converted value for each slot.
				Global.getNewdefLashingPattern()[sIndex]
						.getLashingPatternAfter()[vIndex] = Global.getNewdefLashingPattern()[sIndex]
								.getLashingPatternFore()[vIndex];

				// Compacts in place. Slots From..To move to the front, and slots from Start up to
				// From become 0 ahead of them. cv2Index never passes vIndex, so a write never
				// lands on a slot not yet read.
				if (vIndex >= NewindexFrom && vIndex <= NewindexTo) {
					Global.getNewdefLashingPattern()[sIndex]
							.getLashingPatternFore()[cv2Index] = Global.getNewdefLashingPattern()[sIndex]
									.getLashingPatternFore()[vIndex];
					Global.getNewdefLashingPattern()[sIndex]
							.getLashingPatternAfter()[cv2Index] = Global.getNewdefLashingPattern()[sIndex]
									.getLashingPatternAfter()[vIndex];
					cv2Index++;
				} else {
					if (vIndex >= NewindexStart && (vIndex < NewindexFrom)) {
						Global.getNewdefLashingPattern()[sIndex].getLashingPatternFore()[cv2Index] = 0;
						Global.getNewdefLashingPattern()[sIndex].getLashingPatternAfter()[cv2Index] = 0;
						cv2Index++;
					}
				}
			}
			// Every slot after the compacted values is cleared, so values left over from the read
			// do not remain.
			for (int zzindx = cv2Index; zzindx <= 19; zzindx++) {
				Global.getNewdefLashingPattern()[sIndex]
						.getLashingPatternFore()[zzindx] = 0;
				Global.getNewdefLashingPattern()[sIndex]
						.getLashingPatternAfter()[zzindx] = 0;
			}

		}

		for (sIndex = 1; sIndex < NewArrGenPart.getTotalBays() + 1; sIndex++) {
			// One 2-byte value per bay from 286400. Only values below 3 survive, stored in slot 0
			// of both fore and after; 3 or more store 0.
			long sLength = 286400L + ((sIndex - 1) * 2L);
			ra.seek(sLength);
			ra.read(bVarious);
			Global.getNewdefLashingPattern()[sIndex]
					.getLashingBridgeFore()[vIndex] = ConvertUtils.BytesToInt(bVarious);		
			
			if ((Global.getNewdefLashingPattern()[sIndex]
					.getLashingBridgeFore()[vIndex]) < 3) {
				Global.getNewdefLashingPattern()[sIndex].getLashingBridgeFore()[0] = Global.getNewdefLashingPattern()[sIndex]
						.getLashingBridgeFore()[vIndex];
				Global.getNewdefLashingPattern()[sIndex].getLashingBridgeAfter()[0] = Global.getNewdefLashingPattern()[sIndex]
						.getLashingBridgeFore()[vIndex];
			} else {
				Global.getNewdefLashingPattern()[sIndex].getLashingBridgeFore()[0] = 0;
				Global.getNewdefLashingPattern()[sIndex].getLashingBridgeAfter()[0] = 0;
			}

		}

		// A single IMDG record with every class and field set to an empty string.
		NewtvIMDGCert_TYPE[] imdg = new NewtvIMDGCert_TYPE[2];
		imdg[1] = new NewtvIMDGCert_TYPE();
		NewGlobal.setNewArrIMDGCert(imdg);

		NewGlobal.getNewArrIMDGCert()[1].setCls1_1(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls1_2(new String());

		NewGlobal.getNewArrIMDGCert()[1].setCls1_3(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls1_4(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls1_5(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls1_6(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls2_1(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls2_2(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls2_3(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls3(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls4_1(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls4_2(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls4_3(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls5_1(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls5_2(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls6_1(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls6_2(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls7(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls8(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCls9(new String());
		NewGlobal.getNewArrIMDGCert()[1].setFp_deck_a(new String());
		NewGlobal.getNewArrIMDGCert()[1].setFp_deck_b(new String());
		NewGlobal.getNewArrIMDGCert()[1].setFp_deck_c(new String());
		NewGlobal.getNewArrIMDGCert()[1].setFp_hold_a(new String());
		NewGlobal.getNewArrIMDGCert()[1].setFp_hold_b(new String());
		NewGlobal.getNewArrIMDGCert()[1].setFp_hold_c(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCg_deck_l(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCg_deck_s(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCg_deck_u(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCg_deck_g(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCg_hold_l(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCg_hold_s(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCg_hold_u(new String());
		NewGlobal.getNewArrIMDGCert()[1].setCg_hold_g(new String());

		ra.close();

	} // End of READ 61
	
 
    // Maps a version 5.5 code to its version 6.1 value; unknown codes are kept as they are.
    private String Change_Casp55To61(int rcode) { 
		String xCodeString = String.valueOf(rcode);  
		switch (rcode) { 
		case 1: xCodeString = String.valueOf(3); break;  
			case 2: xCodeString = String.valueOf(48); break; 
        case 3: xCodeString = String.valueOf(51);  break;
		case 4: xCodeString = String.valueOf(768); break;
        case 5: xCodeString = String.valueOf(771);  break;
	    case 6: xCodeString = String.valueOf(816);  break;
        case 7: xCodeString = String.valueOf(819);  break;
		default: break;   
		} 
	
		return xCodeString;   
	}  

    
    private void Initial_Bay_All() {   
            	NewGlobal.NewArrBay = new NEW_BAY_TYPE[this.NewArrGenPart.getTotalBays() + 1];
                // Slot 0 of NewArrBay is never filled; bays are used 1-based.
                for (int xBay = 1; xBay < NewGlobal.NewArrBay.length;xBay++)
                { 
                	NewGlobal.NewArrBay[xBay] = new NEW_BAY_TYPE(); 

                	NewGlobal.NewArrBay[xBay].setBayno("");
                	NewGlobal.NewArrBay[xBay].setBaySize("");    
                  
                    NEW_ROW_TYPE[] rtDeckRow;  
                    int size = 0; 
                    size = this.NewArrGenPart.getMaxDeckRows() + 1;
                    rtDeckRow = new NEW_ROW_TYPE[size];
                    for(int i = 0; i < size; i++) { 
                    	 rtDeckRow[i] = new NEW_ROW_TYPE(); 
                    } 
                    NewGlobal.NewArrBay[xBay].setNewArrDeckRow(rtDeckRow);  
                     

                    NEW_TIER_TYPE[] rtDeckTier;  
    	            size = this.NewArrGenPart.getMaxDeckTiers() + 1;                 	 
                    rtDeckTier = new NEW_TIER_TYPE[size];
                    for(int i = 0; i < size; i++) { 
                    	rtDeckTier[i] = new NEW_TIER_TYPE();   
                    }        	
                    NewGlobal.NewArrBay[xBay].setNewArrDeckTier(rtDeckTier); 


                     NEW_HATCH_TYPE rtArrHatch[]; 
                     // Sized at four hatch entries per deck row plus one, so 10 deck rows give 41
                     // entries.
                     size = this.NewArrGenPart.getMaxDeckRows() * 4 + 1;
                     rtArrHatch = new NEW_HATCH_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtArrHatch[i] = new NEW_HATCH_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrHatch(rtArrHatch);  

                     NEW_ROW_TYPE rtMaxHoldRows[];  
                      size = this.NewArrGenPart.getMaxHoldRows() + 1;
                     rtMaxHoldRows = new NEW_ROW_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtMaxHoldRows[i] = new NEW_ROW_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrHoldRow(rtMaxHoldRows);  
  

                     NEW_TIER_TYPE[]  rtMaxHoldTiers;  
                     size = this.NewArrGenPart.getMaxHoldTiers() + 1;
                     rtMaxHoldTiers = new NEW_TIER_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtMaxHoldTiers[i] = new NEW_TIER_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrHoldTier(rtMaxHoldTiers); 

                     NEW_HATCH_CLEAR_TYPE rtArrHatchClear[]; 
                     size = this.NewArrGenPart.getMaxHoldRows() + 1;
                     rtArrHatchClear = new NEW_HATCH_CLEAR_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtArrHatchClear[i] = new NEW_HATCH_CLEAR_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrHatchClear(rtArrHatchClear);  

                     NEW_CELL_CLEAR_TYPE rtArrCellClear[]; 
                     // One entry larger than the hold row arrays.
                     size = this.NewArrGenPart.getMaxHoldRows() + 2;
                     rtArrCellClear = new NEW_CELL_CLEAR_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtArrCellClear[i] = new NEW_CELL_CLEAR_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrCellClear(rtArrCellClear); 

                    int rowSize = this.NewArrGenPart.getMaxDeckRows() + 1;
                    int colSize = this.NewArrGenPart.getMaxDeckTiers() + 1;  
                    
                    NEW_CELL_TYPE[][] rtArrDeckCell; 
                    rtArrDeckCell = new NEW_CELL_TYPE[rowSize][colSize];
                    for(int i = 0; i < rowSize; i++)
                    {
                    	for(int j = 0; j < colSize; j++) {
                    		rtArrDeckCell[i][j] = new NEW_CELL_TYPE();    
                    		// Every cell starts with an empty stowage number rather than null.
                    		rtArrDeckCell[i][j].setStowageNO(new String()); 	
                    	}
                    } 
                    NewGlobal.NewArrBay[xBay].setNewArrDeckCell(rtArrDeckCell); 
                   
                    rowSize = this.NewArrGenPart.getMaxHoldRows() + 1;
                    colSize = this.NewArrGenPart.getMaxHoldTiers() + 1; 
                    NEW_CELL_TYPE[][] rtArrHoldCell;
                    rtArrHoldCell = new NEW_CELL_TYPE[rowSize][colSize];
                    for(int i = 0; i < rowSize; i++) {
                    	for(int j = 0; j < colSize; j++){
                    		rtArrHoldCell[i][j] = new NEW_CELL_TYPE(); 
                    		rtArrHoldCell[i][j].setStowageNO(new String());
                    	}
                	}
               
                    NewGlobal.NewArrBay[xBay].setNewArrHoldCell(rtArrHoldCell);  
                } 
    	 
    }
     
    /**
     * Returns the 1-based position of key at or after from, so 0 means not found
     * (StringUtils.indexOf gives -1 then).
     */
    public int check(String source, String key, int from) {     
        int position = StringUtils.indexOf(source, key, from);
        position = position + 1;
	    return position;
    } 
	 

	// Returns the idx-th (1-based) piece of str split by Delimeter.
	private String vPiece(String str, String Delimeter, long idx) { 
	
		// Each pass drops text up to the next delimiter; once none is left, substringAfter yields
		// "", so an index past the last piece gives "". An idx of 1 or less returns the first
		// piece.
		for (int k = 1; k < idx; k++) {
			str = StringUtils.substringAfter(str, Delimeter); 
		}
		
		if (str.indexOf(Delimeter) > -1) {
			str = str.substring(0,str.indexOf(Delimeter));    
		}  
 
		return str;
	}  

	private String vRightUni(String str, int vlen) {
		 
		// Without a "%", pos is -1 and the whole string is returned.
		int pos = str.indexOf("%");    
        return str.substring(pos+1); 	 
	}
   
	 
	private void ConvertProfileFormat_Upgrade(String vVslCode, int Ver) throws IOException {

				// Slot 0 is left unset so section names can be read 1-based, 1 to 16.
				NewProfileItem = new String[17]; 
				
				NewProfileItem[1] = "Header=";
				NewProfileItem[2] = "General Particular=";
				NewProfileItem[3] = "Data Start End=";
				NewProfileItem[4] = "Visibility=";
				NewProfileItem[5] = "Bay=";
				NewProfileItem[6] = "Frame=";
				NewProfileItem[7] = "Tank=";
				NewProfileItem[8] = "Light Ship=";
				NewProfileItem[9] = "Deadweight=";
				NewProfileItem[10] = "Flood=";
				NewProfileItem[11] = "KN Curve=";
				NewProfileItem[12] = "Hydrodata=";
				NewProfileItem[13] = "S-Value=";
				NewProfileItem[14] = "Lashing=";
				NewProfileItem[15] = "Lashing Pattern=";
				NewProfileItem[16] = "IMDGCert=";  
				  
				// Only slot 1 is used; slot 0 stays null.
				NewGlobal.setNewArrHead(new NEW_HEADER_TYPE[2]);
				NewGlobal.getNewArrHead()[1] = new NEW_HEADER_TYPE();	 
				NewGlobal.NewArrHead[1].setHead("CyberLogitec VESSEL PROFILE FILE FORMAT");
				NewGlobal.NewArrHead[1].setMajorVer((byte)1); 
				NewGlobal.NewArrHead[1].setMinorVer((byte)0);  
    
				if (Ver == 55) { 
					Read_DefineFile(vVslCode);
				}else if(Ver == 61) {
					Read_DefineFile61(vVslCode);
				}else if(Ver == 60) {
					Read_DefineFile61(vVslCode);  
				}
				 // Must run after the read, as it works from the bays the read filled in.
				 New_Create_JobBay();
				 Save_NewProfile(targetName); 
		
	} 

	private int New_Create_JobBay() {
		  
		 // With zero bays the array has only slot 0, which is never filled, so this returns 0.
		 if (NewGlobal.NewArrBay[NewGlobal.NewArrBay.length - 1] == null) { 
		        return 0;	 
		 }else {  
		        // The last bay's hatch number is taken as the job count, so hatch numbers must not
		        // exceed it, or NewArrSide indexing below goes out of range.
		        int xTotalJobs = NewGlobal.NewArrBay[NewGlobal.NewArrBay.length - 1].getHatchno();
		        if (xTotalJobs == 0) {
		            return xTotalJobs;
		        }
			     
		        int xJob = 0;
		        for (int xBay = 1; xBay < NewGlobal.getNewArrBay().length;xBay++) {
		                 if (NewGlobal.NewArrBay[xBay].getHatchno() != 0)  xJob=xJob+1;
					}		     
		        
		        // If any bay has hatch number 0, the side table is reduced to one empty entry and
		        // no jobs are reported.
		        if (xJob != NewGlobal.NewArrBay.length - 1) {
		        	  
		        	NewGlobal.setNewArrSide(new NEW_SIDE_TYPE[1]);  
		            return 0;
		        }else {  
		        	 NewGlobal.setNewArrSide(new NEW_SIDE_TYPE[xTotalJobs + 1]); 
		        }  

		        for(int itag=0;itag<NewGlobal.NewArrSide.length;itag++) {
		        	NewGlobal.NewArrSide[itag] = new NEW_SIDE_TYPE();     
		        }
		       
		                
		        int xJobSeq = 0;
		        int xJobCount = 0;
		        NewArrSide_LBound = 1;  
				// Bays are grouped by runs of equal hatch numbers, up to three per hatch. For
				// example, hatches 1,1,2,2,2 give side 1 bays 1 and 2, side 2 bays 3, 4 and 5, and
				// return 2.
				for (int xBay = 1; xBay < NewGlobal.NewArrBay.length;xBay++) { 
					if (xBay == 1) {
						xJobSeq = NewGlobal.NewArrBay[xBay].getHatchno(); 
		                xJobCount = 1;   

		                // The bay index is cast to byte, so bay numbers above 127 wrap to
		                // negative.
		                NewGlobal.NewArrSide[xJobSeq].setIntBay1((byte)xBay); 
		                NewGlobal.NewArrSide[xJobSeq].setExtBay1(NewGlobal.NewArrBay[xBay].getBayno().trim());

					}else {
						if (xJobSeq == NewGlobal.NewArrBay[xBay].getHatchno()) {
							switch (++xJobCount) {
							case 2:

								NewGlobal.NewArrSide[xJobSeq].setIntBay2((byte) xBay);
								NewGlobal.NewArrSide[xJobSeq].setExtBay2(NewGlobal.NewArrBay[xBay].getBayno().trim());

								break;
							case 3:

								NewGlobal.NewArrSide[xJobSeq].setIntBay3((byte) xBay);
								NewGlobal.NewArrSide[xJobSeq].setExtBay3(NewGlobal.NewArrBay[xBay].getBayno().trim());

								break;
							// A fourth or later bay in the same run is not recorded.
							default: break;

							}		
						}else {	  
							// A hatch number that comes back after a different one starts again at
							// slot 1, overwriting its earlier first bay.
							xJobSeq = NewGlobal.NewArrBay[xBay].getHatchno();   
							xJobCount = 1;     
														 
							NewGlobal.NewArrSide[xJobSeq].setIntBay1((byte)xBay); 
							NewGlobal.NewArrSide[xJobSeq].setExtBay1(NewGlobal.NewArrBay[xBay].getBayno().trim());
						}
					}
			                  
		        }
		           
		        return xTotalJobs;
		 }
	}
	/**
	 * Collects leading digits and skips spaces, stopping at the first other character. For
	 * example, " 1 2a3" gives 12.
	 */
	private int vval(String str){ 
		String s = "";
		for (int i=0; i<str.length(); i++){  
			int k = str.charAt(i);
			if (k >= 48 && k <=57){
				s = s + str.charAt(i);
			}else if (k==32){ 
				// spaces are skipped
			}else{
				break;
			}
		}  
		 
		// Throws NumberFormatException when no digit was found or the digits exceed the int range.
		return Integer.valueOf(s);
	}

    /**
     * Precondition: NewArrGenPart is set and NewProfileItem holds at least 17 entries. All
     * NewGlobal tables are read from index 1 up, and index 0 is never written. The section counts
     * in NewArrGenPart only decide whether a table is written; the loops run over the whole array
     * length, whatever the count says.
     */
    private void Save_NewProfile(String gvEnvTargetFilePath) throws IOException{	
    
    	RandomAccessFile	ra;             // 화일포인터 
    
	int   z,i,j ;
	int   valueCount = 0;
	String	p1;
	String	p2;

				// vessel 구조 SET 			
	if (NewGlobal.NewArrBay.length == 0){
            // The bay structure is built only when no bays exist yet. It must be in place before
            // the slot sizes are fixed and before the bay loop reads row, tier and cell arrays.
            New_Set_AllBay_Structure();
    }

           // fix slot size()
	
		NewFixSlotSize();

	// The hatch count is the number of sides excluding unused slot 0. It must be set before the
	// general particular line writes it.
	NewArrGenPart.setNoHatchs(NewGlobal.NewArrSide.length -1);
        
    // for Text File 
    ra        = new RandomAccessFile(gvEnvTargetFilePath, "rw");

// 0. header 
    
	String items = "";
 
     // Header line: head^major^minor+.
     items = NewGlobal.NewArrHead[1].getHead().trim() + "^" + String.valueOf(NewGlobal.NewArrHead[1].getMajorVer()).trim() + "^" + String.valueOf(NewGlobal.NewArrHead[1].getMinorVer()).trim();
	 items = items + "+";
      items = NewProfileItem[1] + items;
                  
                  
      // writeBytes keeps only the low 8 bits of each char, so characters outside Latin-1 are not
      // written as they are. Lines end with the platform separator of the machine that runs this.
      ra.writeBytes(items + newLine);

// 1. General Particular

    items = "";

     items = items + NewArrGenPart.getVesselCode().trim() + "^";
	 items = items + NewArrGenPart.getVesselName().trim()  + "^";
     items = items + NewArrGenPart.getCallsign().trim()+ "^";
	 items = items + NewArrGenPart.getNationality().trim() + "^";
	 items = items + NewArrGenPart.getOperator().trim() + "^";
	 items = items + NewArrGenPart.getSatelliteCode().trim() + "^";
	 items = items + NewArrGenPart.getLloydCode().trim()+ "^";
	 items = items + tr(NewArrGenPart.getWidth())+ "^";
	 items = items + tr(NewArrGenPart.getDepth())+ "^";
	 items = items + tr(NewArrGenPart.getLoa()).trim() + "^";
	 items = items + tr(NewArrGenPart.getLbp()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxTEU()).trim() + "^";
	 items = items + tr(NewArrGenPart.getGrossTon()).trim()+ "^";
	 items = items + tr(NewArrGenPart.getSummerDraft()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNetTon()).trim() + "^";
	 items = items + tr(NewArrGenPart.getDisplacement()).trim() + "^";
	 items = items + tr(NewArrGenPart.getDeadWeight()).trim() + "^";
	 items = items + NewArrGenPart.getShipType().trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxDeckRows()).trim() + "^";
             
	 items = items + tr(NewArrGenPart.getMaxHoldRows()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxDeckTiers()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxHoldTiers()).trim() + "^";
	 items = items + tr(NewArrGenPart.getTotalBays()).trim() + "^";
	 items = items + tr(NewArrGenPart.getBridgePosition()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMinDraft()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxDraft()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoHatchs()).trim() + "^";
	 items = items + tr(NewArrGenPart.getTopHgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getAntHgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getProHgt()).trim() + "^";
             
	 items = items + tr(NewArrGenPart.getProDp()).trim() + "^";
	 items = items + tr(NewArrGenPart.getProLa()).trim() + "^";
	 items = items + tr(NewArrGenPart.getProLm()).trim() + "^";   
	 items = items + tr(NewArrGenPart.getProLf()).trim() + "^"; 
	 items = items + tr(NewArrGenPart.getLightWgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getLightLcg()).trim() + "^";
	 items = items + tr(NewArrGenPart.getLightVcg()).trim() + "^";
	 items = items + tr(NewArrGenPart.getLightTcg()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoFrame()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoTanks()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoLgtWgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoDeadWgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoFlood()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoKnCurve()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoHydro()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoSValue()).trim() + "+";
                  
     items = NewProfileItem[2] + items;
                  
     ra.writeBytes(items + newLine);
    
// 2. Data Start and End

      items = "";
                     
	 // These ten values go through ConvertUtils.formatString with the pattern "0.00" rather than
	 // tr.
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getHydroStart(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getHydroInterval(), "0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getKnstart(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getKNInterval(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getBonjeanStart(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getBonjeanInterval() ,"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getSValueStart(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getSValueInterval(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getMaxDraft(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getMaxDZ(),"0.00").trim() + "+";
	                                    
     items = NewProfileItem[3] + items;
  
     ra.writeBytes(items + newLine);

// 3. Visibility

                    
	 items = "";

	 items = items + tr(NewGlobal.NewArrVisibility[1].getViewDistance()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getViewHeight()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getFP_FE()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getIMO_REQ()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getSUEZ_REQ()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getPANAMA_REQ()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getAirDraft()).trim() + "+";
          
     items = NewProfileItem[4] + items;
                     
     ra.writeBytes(items + newLine);

// 4. BAY PLAN (UNITS)

                
	for(i=1; i<NewGlobal.NewArrBay.length; i++){  
    	// Bay record width is 7 + 4·DR + 4·HR + 3·DT + 3·HT + 3·DR·DT + 3·HR·HT + 4·DR + HR +
    	// (HR+1) + 8 + 4, with DR/HR = max deck/hold rows and DT/HT = max deck/hold tiers.
    	// Example: DR=2, HR=2, DT=1, HT=1 gives 66 values.
    	items = "";

     	items = items + NewGlobal.NewArrBay[i].getBayno().trim() + "^";
     	items = items + tr(NewGlobal.NewArrBay[i].getHatchno()).trim() + "^"; 
     	items = items + tr(NewGlobal.NewArrBay[i].getHoldno()).trim() + "^";
     	items = items + NewGlobal.NewArrBay[i].getBaySize().trim() + "^";
     	items = items + tr(NewGlobal.NewArrBay[i].getHoldTier()).trim() + "^"; 
     	items = items + tr(NewGlobal.NewArrBay[i].getLCG_Deck()).trim() + "^"; 
     	items = items + tr(NewGlobal.NewArrBay[i].getLCG_Hold()).trim() + "^"; 
     	// deck_row
    	p1= "";
    	p2= "";
	     
    	// Each bay's row, tier, cell, hatch and clearance arrays must reach the maximum counts
    	// from the general particular, or an index is out of bounds. Cell arrays need
    	// [rows+1][tiers+1].
    	for(j =  1;j <=     NewArrGenPart.getMaxDeckRows();j++){
 	       // Copying p1 through p2 and joining them again only appends the new group to p1. p1
 	       // keeps growing through every group of this bay and reaches items just once, at the
 	       // IMDG step. It is cleared only at the start of each bay.
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getRowNO().trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getMoved()).trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getWeight()).trim() + "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getTCG()).trim() + "^"; 
 	       p1 = p2 + p1;
 	       p2 = "";
    	}
	     
    	// hold_row
    	for(j = 1;j <= NewArrGenPart.getMaxHoldRows();j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getRowNO().trim() + "^";
		   p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved()).trim() + "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getWeight()).trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getTCG()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}

    	// deck_tier
    	for(j = 1; j <=  NewArrGenPart.getMaxDeckTiers();j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].getTierNO().trim()+ "^";
		   p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].getWeight()).trim() + "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].getVCG()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}
	     
    	// hold_tier
    	for(j = 1; j <= NewArrGenPart.getMaxHoldTiers();j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].getTierNO().trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].getWeight()).trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].getVCG()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}
	     
    	// deck_cell	  
    	for(j =  1;j <=     NewArrGenPart.getMaxDeckRows(); j++){
 	       p2 = p1;
 	       p1 = "";
 	       for (z = 1; z<=     NewArrGenPart.getMaxDeckTiers(); z++){
 	          p1 = p1 + NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][z].getStowageNO().trim() + "^";
 	          p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][z].getSlotType()).trim() + "^";      
 	          p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][z].getSlotSize()).trim() + "^";
 	       }
 	       p1 = p2 + p1;
 	       p2 = "";
    	}
    	// hold_cell	
		 
    	for(j = 1;j <= NewArrGenPart.getMaxHoldRows();j++){
 	       p2 = p1;
 	       p1 = "";
 	       for (z = 1; z <= NewArrGenPart.getMaxHoldTiers();z++){
 	          p1 = p1 + NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][z].getStowageNO().trim() + "^";
 	          p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][z].getSlotType()).trim() + "^";
 	          p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][z].getSlotSize() ).trim() + "^";
 	       }
 	       p1 = p2 + p1;
 	       p2 = "";
    	}

    	// hatch
    	for (j = 1;j <= 4 * NewArrGenPart.getMaxDeckRows(); j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHatch()[j].getFlag().byteValue()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}    

    	// hatchclear
     	for (j = 1;j <= NewArrGenPart.getMaxHoldRows(); j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHatchClear()[j].getValue()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}    

    	// cellclear 
   		for (j = 1;j <= NewArrGenPart.getMaxHoldRows() + 1; j++){
	       p2 = p1;
	       p1 = "";
	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrCellClear()[j].getValue()).trim() + "^";
	       p1 = p2 + p1;
	       p2 = "";
    	} 

	
    	// IMDG
    	for(j = 1;j <= 8 ; j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getImdg()[j]).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}    
    	items = items + p1;

    	// frame number, side away 
    	 items = items + tr(NewGlobal.NewArrBay[i].getHAfFrame()).trim() + "^";
    	 items = items + tr(NewGlobal.NewArrBay[i].getHFrFrame()).trim() + "^";
    	 items = items + tr(NewGlobal.NewArrBay[i].getDAfFrame()).trim() + "^";
    	 items = items + tr(NewGlobal.NewArrBay[i].getDFrFrame()).trim();

    	 // Every bay is written as its own line with its own label. Only the last bay ends in "+",
    	 // and the rest end in "^".
    	 if (i == NewGlobal.NewArrBay.length - 1 ) {
    		 items = items + "+";
    	 }else{
    		 items = items + "^";
    	 }
      
         items = NewProfileItem[5] + items;
                     
         ra.writeBytes(items + newLine);
        }    //  end of i
     
// 5. Frame Table

      items = "";
          
    // The "+" comes from the last frame only. If the frame array has nothing past index 0 while
    // the count is positive, the line has no terminator.
    if(NewArrGenPart.getNoFrame() > 0) {
    	for(i = 1; i<NewGlobal.NewArrFrame.length; i++){
        	p1    = "";                                    
        	p2     = "";                                   
        	String area1 = "";
        	String area2 = "";
        	String tail  = "";
        	items = items + NewGlobal.NewArrFrame[i].getFmNo().trim() + "^";
    	 	items = items + tr(NewGlobal.NewArrFrame[i].getDist()).trim() + "^";
    	 	items = items + tr(NewGlobal.NewArrFrame[i].getFactor()).trim() + "^";
    	 	// Lsw is written multiplied by 100, and each Bonjean area below multiplied by 10.
    	 	items = items + tr(NewGlobal.NewArrFrame[i].getLsw() * 100).trim() + "^";
    	 	items = items + tr(NewGlobal.NewArrFrame[i].getNoBonj()).trim() + "^";    	 
	 		p1 = "";
	 		
	 		// NoBonj sets how many areas follow, so each frame's area array needs NoBonj+1
	 		// entries. Example: NoBonj 3 writes 3 areas, and the frame has 5 + 3 + 12 values.
	 		for(j  = 1;  j < NewGlobal.NewArrFrame[i].getNoBonj() + 1; j++){
	  		p1 = p1 + tr(NewGlobal.NewArrFrame[i].getArea()[j] * 10).trim()+ "^";
	 		}
	 		items = items + p1;
        
           items = items + tr(NewGlobal.NewArrFrame[i].getShrfseapos()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getShrfseaneg()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getShrfhbrpos()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getShrfhbrneg()).trim() + "^";

           // The bending moments are reduced with longValue() and are not null-checked. The
           // torsion values that follow may be null, which leaves an empty field between carets.
           items = items + tr(NewGlobal.NewArrFrame[i].getBmseapos().longValue()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getBmseaneg().longValue()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getBmhbrpos().longValue()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getBmhbrneg().longValue()).trim() + "^";
           if(NewGlobal.NewArrFrame[i].getTmseapos() != null)    items = items + tr(NewGlobal.NewArrFrame[i].getTmseapos().longValue()).trim();
           items = items + "^";
           if(NewGlobal.NewArrFrame[i].getTmseaneg() != null) items = items + tr(NewGlobal.NewArrFrame[i].getTmseaneg().longValue()).trim() ;
           items = items + "^";
           if(NewGlobal.NewArrFrame[i].getTmhbrpos() != null) items = items + tr(NewGlobal.NewArrFrame[i].getTmhbrpos().longValue()).trim();
           items = items + "^";
           if(NewGlobal.NewArrFrame[i].getTmhbrneg() != null) items = items + tr(NewGlobal.NewArrFrame[i].getTmhbrneg().longValue()).trim() ;
           
           if (i == NewGlobal.NewArrFrame.length - 1 ) {
    		 items = items + "+";
    	 	}else{
    		 items = items + "^";
    	 	}

           // the same frame record, built again in parts (areas split after the 50th); not written
           p2 = p2 + NewGlobal.NewArrFrame[i].getFmNo().trim() + "^";
           p2 = p2 + tr(NewGlobal.NewArrFrame[i].getDist()).trim() + "^";
           p2 = p2 + tr(NewGlobal.NewArrFrame[i].getFactor()).trim() + "^";
           p2 = p2 + tr(NewGlobal.NewArrFrame[i].getLsw() * 100).trim() + "^";
           p2 = p2 + tr(NewGlobal.NewArrFrame[i].getNoBonj()).trim() + "^";
           p1 = "";
           for(j  = 1;  j < NewGlobal.NewArrFrame[i].getNoBonj() + 1; j++){
        	   if (j <= 50) {
        		   area1 = area1 + tr(NewGlobal.NewArrFrame[i].getArea()[j] * 10).trim() + "^";
        	   } else {
        		   area2 = area2 + tr(NewGlobal.NewArrFrame[i].getArea()[j] * 10).trim() + "^";
        	   }
           }
           tail = tail + tr(NewGlobal.NewArrFrame[i].getShrfseapos()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getShrfseaneg()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getShrfhbrpos()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getShrfhbrneg()).trim() + "^";

           tail = tail + tr(NewGlobal.NewArrFrame[i].getBmseapos().longValue()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getBmseaneg().longValue()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getBmhbrpos().longValue()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getBmhbrneg().longValue()).trim() + "^";
           if(NewGlobal.NewArrFrame[i].getTmseapos() != null) tail = tail + tr(NewGlobal.NewArrFrame[i].getTmseapos().longValue()).trim();
           tail = tail + "^";
           if(NewGlobal.NewArrFrame[i].getTmseaneg() != null) tail = tail + tr(NewGlobal.NewArrFrame[i].getTmseaneg().longValue()).trim();
           tail = tail + "^";
           if(NewGlobal.NewArrFrame[i].getTmhbrpos() != null) tail = tail + tr(NewGlobal.NewArrFrame[i].getTmhbrpos().longValue()).trim();
           tail = tail + "^";
           if(NewGlobal.NewArrFrame[i].getTmhbrneg() != null) tail = tail + tr(NewGlobal.NewArrFrame[i].getTmhbrneg().longValue()).trim();
           p2 = p2 + "  ";
	 	}       // end of i
      } else {	// No Frame
    		 items = items + "+";
      }  	
      items = NewProfileItem[6] + items;
                     
      ra.writeBytes(items + newLine);

// 6. Tank Table

 	items = "";
 	p1    = "";
       
    if(NewArrGenPart.getNoTanks() > 0) {
	for (i=1;i < NewGlobal.NewArrTanks.length;i++){
	
	    items = items + NewGlobal.NewArrTanks[i].getTkname().trim()+ "^";
	
	    // A null tank type still writes its caret, leaving an empty field.
	    if(NewGlobal.NewArrTanks[i].getTktype() != null)  
	      items = items + NewGlobal.NewArrTanks[i].getTktype().trim();
	    
	      items = items + "^";
	     
	    // Capacity, and the volumes below, are multiplied by 10L, so the product is computed as a
	    // long.
	    items = items + tr(NewGlobal.NewArrTanks[i].getCapacity() * 10L ).trim() +"^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getDensity()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getAfFrame()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getFrFrame()).trim() +"^";
	    items = items + tr(NewGlobal.NewArrTanks[i].gettLCG()).trim() + "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].gettVCG()).trim() + "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].gettTCG()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getTkNo()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getTfsmMax()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getTfsmMin()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getNoTkVol()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getMidBtm()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getMidTop()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getMidPrt()) .trim() + "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getMidStb()).trim() + "^";
	  
	    p1 = "";
	  	// Sounding data is grouped by quantity, not by point: all levels, then all volumes, LCG,
	  	// VCG, TCG and FSM, NoTkVol of each. Example: NoTkVol 3 gives 18 values. The arrays need
	  	// NoTkVol+1 entries.
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getLevel()[j] ).trim()+ "^";
	    }
	   
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getVolume()[j] * 10L ).trim() + "^";
	    }
	  
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol(); j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getLcg()[j] ).trim() + "^";
	    }
	
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getVCG()[j] ).trim() + "^";
	    }
	
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getTCG()[j]).trim() + "^";
	    }
	   
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getFSM()[j]).trim()  + "^";
	    }
	
	    items = items + p1;

	    // No separator is added between tanks, because each tank record already ends in "^". The
	    // line therefore ends "^+".
	    if ( i == NewGlobal.NewArrTanks.length - 1 ) {
	    	items = items + "+";
		}
      
		}
   } else {
       // No Tank 
     	 items = items + "+";
    }  
      items = NewProfileItem[7] + items;
                     
      ra.writeBytes(items + newLine);

// 7. Light Ship

                 
	items = "";

	if(NewArrGenPart.getNoLgtWgt() > 0) { 
    	for(i = 1; i< NewGlobal.NewArrLgtWgt.length; i++){
	   		
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getAfFrame()).trim() + "^";
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getFrFrame()).trim()+ "^";
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getWgt()).trim()+ "^";
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getLcg()).trim()+ "^";
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getVCG()).trim()+ "^"; 
   	 		items = items + tr(NewGlobal.NewArrLgtWgt[i].getTCG()).trim();

   	 		if (i == NewGlobal.NewArrLgtWgt.length - 1){ 
   	 			items  = items + "+";
    		}  else  {
    			items  = items + "^";
    		}
	   }            
	} else {
		items = items + "+";
	}
      
    items = NewProfileItem[8] + items;
            
    ra.writeBytes(items + newLine);

// 8. Deadweight

	items = "";
  
	// This table has no else branch. A zero deadweight count writes the label with no "+".
	if (NewArrGenPart.getNoDeadWgt() > 0){
		for (i=1; i< NewGlobal.NewArrDeadWgt.length ;i++){ 
   	  		items = items + tr(NewGlobal.NewArrDeadWgt[i].getAfFrame()) .trim()+ "^";
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getFrFrame()).trim() + "^"; 
   	 		items = items + NewGlobal.NewArrDeadWgt[i].getItem().trim()+ "^";
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getWgt()).trim()+ "^";
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getLcg()).trim()+ "^"; 
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getVCG()).trim()+ "^";
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getTCG()).trim() ;
   	 		
   	 		if  (i == NewGlobal.NewArrDeadWgt.length - 1 ){ 
   	 			items  = items + "+"; 
   	 		} else  { 
   	 			items  = items + "^";
   	 		}
	    }
	} 

    items = NewProfileItem[9] + items;
    ra.writeBytes(items + newLine);
            
// 9. Flood

	items = "";
    	 
   	if(NewArrGenPart.getNoFlood() > 0) {
    	for(i=1; i<NewGlobal.NewArrFlood.length; i++){
   	   		// Example with two flood entries: "d1^a1^d2^a2+".
   	   		items = items + tr(NewGlobal.NewArrFlood[i].getDisp() ).trim() + "^";
   	   		items = items + tr(NewGlobal.NewArrFlood[i].getAngle() ).trim();
   	   		
   	   		if (i == NewGlobal.NewArrFlood.length - 1){ 
				items =  items + "+"; 
    		}  else  { 
    			items  = items + "^";
    	   	}  
	   }        
	} else {
		items = items + "+";
	}
	 
 	items = NewProfileItem[10] + items;
    ra.writeBytes(items + newLine);
    	    
// 10. KN Curve

	items = "";
	
	if (NewArrGenPart.getNoKnCurve() > 0){
		// Each displacement is followed by exactly 10 angle values, indexes 1 to 10, so each KN
		// row has 11 values.
		for (i=1; i<NewGlobal.NewArrKnCurve.length; i++){ 
   	  		items = items + tr(NewGlobal.NewArrKnCurve[i].getDisp() ).trim() + "^";
 	 		for (j=1;j<=10;j++){
   	    		valueCount = valueCount + 1;
   	    		items = items + tr(NewGlobal.NewArrKnCurve[i].getAngle()[j]).trim(); 
   	     		if ((i == NewGlobal.NewArrKnCurve.length - 1) && (j == 10)){
   	     			items  = items + "+";
    	  		}else{ 	 
    	  			items  = items + "^";
    	  		}
			}       //of j
		}      // of i 

	} else {    
        items = items + "+";
    }  

     items = NewProfileItem[11] + items;
                 
     ra.writeBytes(items + newLine);
         
// 11. Hydrodata
	items = "";
	
	if (NewArrGenPart.getNoHydro() > 0) {
        for(i = 1; i < NewGlobal.NewArrHydro.length;i++){
			items = items + tr(NewGlobal.NewArrHydro[i].getDraft()).trim() + "^";
			// Displacement is written multiplied by 100L.
			items = items + tr(NewGlobal.NewArrHydro[i].getDisp() * 100L).trim()+ "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getVol()).trim()+ "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getTpc()).trim() + "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getMtc()).trim() + "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getLcb()).trim()  + "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getLcf()).trim()+ "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getKb()).trim()+ "^"; 
			items = items + tr(NewGlobal.NewArrHydro[i].getKmt()).trim();
			if ((i == NewGlobal.NewArrHydro.length -1)){
				items  = items + "+";
			}  else  { 
   	 			items  = items + "^";
   	 		}
		}      // of i 
	} else {   
    	items = items + "+";
    }
     
     items = NewProfileItem[12] + items;
                 
     ra.writeBytes(items + newLine);
        
// 12. S-Value
                 
	items = "";
	String s1 = "";
 
    if (NewArrGenPart.getNoSValue() > 0) {
        for(i = 1; i <NewGlobal.NewArrSValue.length;   i++){
			// Each S-value entry writes a fixed 50 × 4 grid, which is 200 values. Two entries give
			// 400 values, with "+" only after the last.
			for(j = 1; j <= 50; j++){
				for (z = 1; z <=4; z++){     
   	 				items = items + tr(NewGlobal.NewArrSValue[i].getValue()[j][z]).trim(); 
   	 				s1 = s1 + tr(NewGlobal.NewArrSValue[i].getValue()[j][z]).trim(); 
					if ((i == NewGlobal.NewArrSValue.length - 1) && (j == 50) && (z == 4) ){
						items = items + "+"; 
						s1 = s1 + "+";
					}  else  { 
	   					items  = items + "^";
	   					s1  = s1 + "^";
	   				 }
  				}
	  			s1 = s1 + "  ";
              	s1 = "";
			}    //for j
        } //for i
	} else {
		items = items + "+";
	}
  	items = NewProfileItem[13] + items;
                
             
    ra.writeBytes(items + newLine);
               
// 13. Lashing
                
	items = "";
	                 
	items = items + tr(NewGlobal.NewArrLashing[1].getLongRodSafeWorkLoad()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShortRodSafeWorkLoad()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getTwistRodSafeWorkLoad())+ "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getLongRodElasticModulas()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShortRodElasticModulas()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getLongRodDiameter()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShortRodDiameter()).trim()+ "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getLongRodLength()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShortRodLength())+ "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShipSpeed()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getWindSpeed()).trim() + "+";
    items = NewProfileItem[14] + items;
                 
     ra.writeBytes(items + newLine);
    

// 14. Lashing Pattern

	items = "";
  
 	// This table comes from Global rather than NewGlobal and has no count check. If only slot 0
 	// exists, the line has no terminator.
 	for (i = 1;i<Global.getNewdefLashingPattern().length;i++){ 
   		// Unlike the other tables, these patterns start at index 0. Indexes 0 to 30 give 31 fore
   		// and 31 after codes per pattern, followed by bridge fore and after values from index 0.
   		for(j= 0;j<=30;j++){
   			items = items + Change_LashingCode(Global.getNewdefLashingPattern()[i].getLashingPatternFore()[j]).trim() + "^";
       
   			p1 = p1 + Change_LashingCode(Global.getNewdefLashingPattern()[i].getLashingPatternFore()[j]).trim() + "^";
   			p1 = p1 + "<------> ";
		}
		p1  = "";

  		for (j=0;j<=30;j++){
   			items = items + Change_LashingCode(Global.getNewdefLashingPattern()[i].getLashingPatternAfter()[j]).trim()+ "^";
		}
  		items = items + tr(Global.getNewdefLashingPattern()[i].getLashingBridgeFore()[0]).trim() + "^";
  		items = items + tr(Global.getNewdefLashingPattern()[i].getLashingBridgeAfter()[0]).trim() ;
  
		if (i == Global.getNewdefLashingPattern().length -1 ){
 			items  = items + "+";
   		}  else  { 
   	 		items  = items + "^";
    	}
	} //end of i 

	items = NewProfileItem[15] + items;
                 
    ra.writeBytes(items + newLine);
    

// 15.IMDG Certification Table
                 
	items = "";
	                
	// A single IMDG certificate record at index 1: 33 string fields, each of which must be
	// non-null for trim().
	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_3().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_4().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_5().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_6().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls2_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls2_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls2_3().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls3().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls4_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls4_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls4_3().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls5_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls5_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls6_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls6_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls7().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls8().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls9().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_deck_a().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_deck_b().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_deck_c().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_hold_a().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_hold_b().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_hold_c().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_deck_l().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_deck_s().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_deck_u().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_deck_g().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_hold_l().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_hold_s().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_hold_u().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_hold_g().trim()+ "+";
     
     items = NewProfileItem[16] + items;               
              
     ra.writeBytes(items + newLine);
    
     // The labels below do not reach this file, since it is already closed.
     ra.close();
     
     // The labels are assigned after the file is closed, so the prefixes written above are
     // whatever NewProfileItem held on entry. These values are used from the next call on.
     NewProfileItem[1] =  "Header"+ "=";
	 NewProfileItem[2] =  "General Particular" + "=";
	 NewProfileItem[3] =  "Data Start End" + "=";
	 NewProfileItem[4] =  "Visibility" + "=";
	 NewProfileItem[5] =  "Bay" + "=";
	 NewProfileItem[6] =  "Frame" + "=";
	 NewProfileItem[7] =  "Tank" + "=";
	 NewProfileItem[8] =  "Light Ship" + "=";
	 NewProfileItem[9] =  "Deadweight" + "=";
	 NewProfileItem[10] =  "Flood" + "=";
	 NewProfileItem[11] =  "KN Curve" + "=";
	 NewProfileItem[12] =  "Hydrodata" + "=";
	 NewProfileItem[13] =  "S-Value" + "=";
	 NewProfileItem[14] =  "Lashing" + "=";
	 NewProfileItem[15] =  "Lashing Pattern" + "=";
	 NewProfileItem[16] =  "IMDGCert" + "=";
   
}

	
	/**
	 * Keys 1, 2, 3, 4, 5, 8, 10 and 12 map to "6", "7", "1", "4", "2", "5", "3" and "8"; any other
	 * value, including 0 and negatives, gives "0".
	 */
	private String Change_ThirdTier(int tTcode){ // 3rd tier location 	
        String xCode;
        switch(tTcode)
        { 
            case 1 :
            	xCode = "6";
            	break;
            case 2 :
            	xCode = "7";
            	break;
            case 3 :
            	xCode = "1";
            	break;
            case 4 :
            	xCode = "4";
            	break;
            case 5 :
            	xCode = "2";
            	break;
            case 8 :
            	xCode = "5";
            	break;
            case 10 :
            	xCode = "3";
            	break;
            case 12:
            	xCode = "8";
            	break;
            default : xCode = "0"; 
        }        
        return xCode;
	}
	
	/**
	 * Same digits as Change_ThirdTier with every key multiplied by 16, so it reads bits 4–7 only
	 * after the low nibble has been subtracted; a value with low bits still set gives "0".
	 */
	private String Change_SecondTier(int sTcode){ // 2nd tier location
        String xCode;
        switch(sTcode)
        {
            case 16 :
            	xCode = "6" ;
                break;
            case 32 :
            	xCode = "7";
            	break;
            case 48 :
            	xCode = "1";
            	break;
            case 64 :
            	xCode = "4";
            	break;
            case 80 :
            	xCode = "2";
            	break;
            case 128 :
            	xCode = "5";
            	break;
            case 160 :
            	xCode = "3";
            	break;
            case 192:
            	xCode = "8";
            	break;
            default : 
            	xCode = "0";
        }               
        return xCode;
	}
	
	/**
	 * The table matches Change_ThirdTier digit for digit.
	 */
	private String Change_First(int tTcode){ // 1st tier location
        String xCode;
        switch(tTcode)
        {
            case 1 :
            	xCode = "6";
            	break;
            case 2 :
            	xCode = "7";
            	break;
            case 3 :
            	xCode = "1";
            	break;
            case 4 :
            	xCode = "4";
            	break;
            case 5 :
            	xCode = "2";
            	break;
            case 8 :
            	xCode = "5";
            	break;
            case 10 :
            	xCode = "3";
            	break;
            case 12:
            	xCode = "8";
            	break;
            default : 
            	xCode = "0";
        }        
        return xCode;
	}
	
	/**
	 * Builds three characters: the first from the low nibble, the second from bits 4–7 and the
	 * third from bits 8 and up.
	 */
	private String Change_LashingCode(int vCode){ // maps a lashing value to a three-digit code
        String sChCode;
        int k;
        int sMod;
        int sMod2;
        float k1;
        float k2;
        
        // The low nibble selects the leading digit, using the same digit each tier table gives for
        // that key.
        switch(vCode % 16)
        {
            case 1 :
            	
            	// Below 16 only the low nibble is set, so the other two digits are "0"; in the
            	// next branch 49 gives 49 - 1 = 48, which maps to "1", so the result is "610".
            	if (vCode / 16 < 1)
            		sChCode = "600";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "6" + String.valueOf(sMod = Integer.valueOf(this.Change_SecondTier(vCode -1))) + "0";
            	else
            	{
            		// Multiplying the bits-8-and-up quotient by 16 moves it onto the second-tier
            		// keys, e.g. 3 * 16 = 48 gives "1".
            		k = ((vCode - 1)/256)*16;            		
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k));
            		k = ((vCode - 1)/256)*256;            		
            		sMod = Integer.valueOf(this.Change_SecondTier((vCode - 1) - k));
            		sChCode = "6" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}                
                break;
            case 2 :
            	if (vCode / 16 < 1)
            		sChCode = "700";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "7" + this.Change_SecondTier(vCode -2) + "0";
            	else
            	{
            		k = ((vCode - 2)/256)*16;
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k));
            		k = ((vCode - 2)/256)*256;
            		sMod = Integer.valueOf(this.Change_SecondTier((vCode - 2) - k));
            		sChCode = "7" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}
                break;
            case 3 :
            	if (vCode / 16 < 1)
            		sChCode = "100";
            	else if (vCode / 16 > 0 && vCode / 16 < 13)// first row
            		sChCode = "1" + String.valueOf(sMod = Integer.valueOf(this.Change_SecondTier(vCode -3))) + "0";
            	else
            	{
            		k = ((vCode - 3)/256)*16;
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k));
            		k = ((vCode - 3)/256);            		
            		k2 = vCode;
            		// The fraction of (vCode - 3) / 256, times 256, recovers the low byte: 819
            		// gives 3.1875, then 0.1875 * 256 = 48, which maps to "1", so 819 gives "111".
            		k1 = (k2-3) / (float)256; 
            		            		            		            		
            		k1 = k1 - (float)k;
            		sMod = Integer.valueOf(this.Change_SecondTier((int) (k1 * (float)256)));            		 
            		
            		
            		sChCode = "1" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}
                break;
            case 4 :
            	if (vCode / 16 < 1)
            		sChCode = "400";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "4" + this.Change_SecondTier(vCode -4) + "0";
            	else
            	{
            		k = ((vCode - 4)/256)*16;
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k));
            		k = ((vCode - 4)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier((vCode - 4) - k*256));
            		sChCode = "4" + String.valueOf(sMod) + String.valueOf(sMod2);
            	} 
                break;
            case 5 :
            	if (vCode / 16 < 1)
            		sChCode = "200";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "2" + this.Change_SecondTier(vCode -5) + "0";
            	else
            	{
            		k = ((vCode - 5)/256);
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k*16));
            		k = ((vCode - 5)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier((vCode - 5) - k*256));
            		sChCode = "2" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}                
                break;
            case 8 :
            	if (vCode / 16 < 1)
            		sChCode = "500";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "5" + this.Change_SecondTier(vCode -8) + "0";
            	else
            	{
            		k = ((vCode - 8)/256);
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k*16));
            		k = ((vCode - 8)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier((vCode - 8) - k*256));
            		sChCode = "5" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}                
                break;
            case 10 :
            	if (vCode / 16 < 1)
            		sChCode = "300";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "3" + this.Change_SecondTier(vCode -10) + "0";
            	else
            	{
            		k = ((vCode - 10)/256);
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k*16));
            		k = ((vCode - 10)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier((vCode - 10) - k*256));
           		
            		sChCode = "3" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}                
                break;
            case 12 :
            	if (vCode / 16 < 1)
            		sChCode = "800";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "8" + this.Change_SecondTier(vCode -12) + "0";
            	else
            	{
            		k = ((vCode - 12)/256);
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k*16));
            		k = ((vCode - 12)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier((vCode - 12) - k*256));
            		sChCode = "8" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}
                break;
            default:
            	// This branch is reached when the low nibble is 0 or has no case, such as 6, 7, 9,
            	// 11 or 13–15; such nibbles give a leading "0".
            	if (vCode == 0)
            		sChCode = "000";
            	else if (vCode > 0 && vCode < 12)
            		sChCode = "" + this.Change_First(vCode) + "00";
            	else if (vCode==48 || vCode==80 || vCode==160 || vCode==64 || vCode == 128 || vCode == 16 || vCode == 32 || vCode < 193) // second row
            		sChCode = "0" + this.Change_SecondTier(vCode) + "0";
            	
            	else if (vCode==768 || vCode==1280 || vCode==2560 || vCode==1024 || vCode==2048 || vCode==256 || vCode==512 || vCode<3072)
            		sChCode = "00" + this.Change_ThirdTier(vCode/256);
            	else
            	{
            		// 3072 and above: vCode / 256 gives the third digit, e.g. 3072 gives 12, which
            		// maps to "8".
            		k = vCode/256;
            		sMod2 = Integer.valueOf(this.Change_ThirdTier(k));            		
            		k = vCode/256;
            		sMod = Integer.valueOf(this.Change_SecondTier(vCode - k*256));            		 
            		sChCode = "0" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}            		
        }
        
        // Each branch joins three single-character digits, so the result is always three
        // characters long.
        return sChCode;
	}

    /*
	 * 1. 20Ft bay: slot size 1
	 * 2. 40Ft bay: slot size 2
	 * 3. Other sizes: slot size 2 for an even bay number, 1 for an odd one
    */
	private void NewFixSlotSize() {
		int xBay1 = 0;
		int xBay2 = 0;
		int xBay3 = 0;

		int ChkJob = 0;

		int xJob = 0;

		int xRow = 0;
		int xTier = 0;

		boolean xUse1 = false;
		boolean xUse2 = false;
		boolean xUse3 = false;

		String xR1 = "";
		String xR2 = "";
		String xR3 = "";
		
		String xT1 = "";
		String xT2 = "";
		String xT3 = "";

		// Bay and side arrays are walked from index 1, so a lower bound below 1, including the
		// default 0, leaves every slot size unchanged.
		ChkJob = NewArrSide_LBound;
		if (ChkJob < 1) {
			return;
		}

		for (xJob = NewArrSide_LBound; xJob <= NewGlobal.NewArrSide.length - 1; xJob++) {
			xBay1 = NewGlobal.NewArrSide[xJob].getIntBay1();
			xBay2 = NewGlobal.NewArrSide[xJob].getIntBay2();
			xBay3 = NewGlobal.NewArrSide[xJob].getIntBay3();
			
			// With a single bay the size follows the bay size: 20 gives 1 and 40 gives 2. Any
			// other size falls back to the parity of the bay number, so bay 4 gives 2 and bay 3
			// gives 1. Cells with slot type 0 keep their size.
			if (xBay1 != 0 && xBay2 == 0 && xBay3 == 0) {
				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrDeckRow().length - 1; xRow++) {
					if (!(NewGlobal.NewArrBay[xBay1].getNewArrDeckRow()[xRow].getRowNO().trim().equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrDeckTier().length - 1; xTier++) {
							if (!(NewGlobal.NewArrBay[xBay1].getNewArrDeckTier()[xTier].getTierNO().trim().equals(""))) {
								xUse1 = false;
								xUse2 = false;
								xUse3 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}

								if (xUse1) {
									// The bay size must parse as a plain integer, or
									// Integer.valueOf throws NumberFormatException. This deck pass
									// parses it untrimmed, while the hold pass at line 119 trims
									// it first.
									switch (Integer.valueOf(NewGlobal.NewArrBay[xBay1].getBaySize())) {
										case 20:
											NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
											break;
										case 40:
											NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 2);
											break;
										default:
											if(this.vval(NewGlobal.NewArrBay[xBay1].getBayno()) % 2 == 0) {
												NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 2);
											} else {
												NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
											}
											break;
									}
								}
							}
						}
					}
				}

				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrHoldRow().length - 1; xRow++) {
					if (!(NewGlobal.NewArrBay[xBay1].getNewArrHoldRow()[xRow].getRowNO().trim().equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrHoldTier().length - 1; xTier++) {
							if (!(NewGlobal.NewArrBay[xBay1].getNewArrHoldTier()[xTier].getTierNO().trim().equals(""))) {
								xUse1 = false;
								xUse2 = false;
								xUse3 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}

								if (xUse1) {
									switch (Integer.valueOf(NewGlobal.NewArrBay[xBay1].getBaySize().trim())) {
										case 20:
											NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
											break;
										case 40:
											NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 2);
											break;
										default:
											if(this.vval(NewGlobal.NewArrBay[xBay1].getBayno()) % 2 == 0) {
												NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 2);
											} else {
												NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
											}
											break;
									}
								}
							}
						}
					}
				}
			} else if (!(xBay1 == 0) && !(xBay2 == 0) && !(xBay3 == 0)) {
				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrDeckRow().length - 1; xRow++) {
					xR1 = "";
					xR2 = "";
					xR3 = "";
					xR1 = NewGlobal.NewArrBay[xBay1].getNewArrDeckRow()[xRow].getRowNO().trim();
					xR2 = NewGlobal.NewArrBay[xBay2].getNewArrDeckRow()[xRow].getRowNO().trim();
					xR3 = NewGlobal.NewArrBay[xBay3].getNewArrDeckRow()[xRow].getRowNO().trim();

					// A row, or a tier at line 157, is skipped only when all three bays leave its
					// number blank. A number in any one bay is enough to visit the position.
					if (!(xR1.equals("") && xR2.equals("") && xR3.equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrDeckTier().length - 1; xTier++) {
							xT1 = "";
							xT2 = "";
							xT3 = "";
							xT1 = NewGlobal.NewArrBay[xBay1].getNewArrDeckTier()[xTier].getTierNO().trim();
							xT2 = NewGlobal.NewArrBay[xBay2].getNewArrDeckTier()[xTier].getTierNO().trim();
							xT3 = NewGlobal.NewArrBay[xBay3].getNewArrDeckTier()[xTier].getTierNO().trim();

							if (!(xT1.equals("") && xT2.equals("") && xT3.equals(""))) {
								xUse1 = false;
								xUse2 = false;
								xUse3 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}
								if (NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse2 = true;
								}
								if (NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse3 = true;
								}

								// Used cells in a three-bay side get sizes from this table. Only
								// the first or only the last bay gives 1, and only the middle bay
								// gives 2. The first bay with the middle, the middle with the
								// last, or all three give 3 to each used cell. The first and last
								// bays together give 1 to each.
								if (xUse1 && !xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 2);
								} else if (!xUse1 && !xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (xUse1 && xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
								} else if (xUse1 && !xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
									NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
								} else if (xUse1 && xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
								}
							}
						}
					}
				}

				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrHoldRow().length - 1; xRow++) {
					xR1 = "";
					xR2 = "";
					xR3 = "";
					xR1 = NewGlobal.NewArrBay[xBay1].getNewArrHoldRow()[xRow].getRowNO().trim();
					xR2 = NewGlobal.NewArrBay[xBay2].getNewArrHoldRow()[xRow].getRowNO().trim();
					xR3 = NewGlobal.NewArrBay[xBay3].getNewArrHoldRow()[xRow].getRowNO().trim();

					if (!(xR1.equals("") && xR2.equals("") && xR3.equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrHoldTier().length - 1; xTier++) {
							xT1 = "";
							xT2 = "";
							xT3 = "";
							xT1 = NewGlobal.NewArrBay[xBay1].getNewArrHoldTier()[xTier].getTierNO().trim();
							xT2 = NewGlobal.NewArrBay[xBay2].getNewArrHoldTier()[xTier].getTierNO().trim();
							xT3 = NewGlobal.NewArrBay[xBay3].getNewArrHoldTier()[xTier].getTierNO().trim();

							if (!(xT1.equals("") && xT2.equals("") && xT3.equals(""))) {
								xUse1 = false;
								xUse2 = false;
								xUse3 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}
								if (NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse2 = true;
								}
								if (NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse3 = true;
								}

								if (xUse1 && !xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 2);
								} else if (!xUse1 && !xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (xUse1 && xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
								} else if (xUse1 && !xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
									NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
								} else if (xUse1 && xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
								}
							}
						}
					}
				}
			} else if (!(xBay1 == 0) && !(xBay2 == 0) && (xBay3 == 0)) {
				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrDeckRow().length - 1; xRow++) {
					xR1 = "";
					xR2 = "";
					xR1 = NewGlobal.NewArrBay[xBay1].getNewArrDeckRow()[xRow].getRowNO().trim();
					xR2 = NewGlobal.NewArrBay[xBay2].getNewArrDeckRow()[xRow].getRowNO().trim();

					if (!(xR1.equals("") && xR2.equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrDeckTier().length - 1; xTier++) {
							xT1 = "";
							xT2 = "";
							xT1 = NewGlobal.NewArrBay[xBay1].getNewArrDeckTier()[xTier].getTierNO().trim();
							xT2 = NewGlobal.NewArrBay[xBay2].getNewArrDeckTier()[xTier].getTierNO().trim();

							if (!(xT1.equals("") && xR2.equals(""))) {
								xUse1 = false;
								xUse2 = false;
								//Set 2column bay

								if (NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}
								if (NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse2 = true;
								}

								if (xUse1 && !xUse2) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2) {
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (xUse1 && xUse2) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								}
							}
						}
					}
				}

				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrHoldRow().length - 1; xRow++) {
					xR1 = "";
					xR2 = "";
					xR1 = NewGlobal.NewArrBay[xBay1].getNewArrHoldRow()[xRow].getRowNO().trim();
					xR2 = NewGlobal.NewArrBay[xBay2].getNewArrHoldRow()[xRow].getRowNO().trim();
					if (!(xR1.equals("") && xR2.equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrHoldTier().length - 1; xTier++) {
							xT1 = "";
							xT2 = "";
							xT1 = NewGlobal.NewArrBay[xBay1].getNewArrHoldTier()[xTier].getTierNO().trim();
							xT2 = NewGlobal.NewArrBay[xBay2].getNewArrHoldTier()[xTier].getTierNO().trim();
							if (!(xT1.equals("") && xT2.equals(""))) {
								xUse1 = false;
								xUse2 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}
								if (NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse2 = true;
								}
								if (xUse1 && !xUse2) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2) {
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (xUse1 && xUse2) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								}
							}
						}
					}
				}
			}
		}
	}


    /**
	 * Allocates the row, tier, hatch and cell arrays of every bay.
	 */
	private void New_Set_AllBay_Structure() {
		int xBay = 0;
		int xRow = 0;

		int rMoved = 0;
		int xGap = 0;

		xGap = NewArrGenPart.getMaxDeckRows() - NewArrGenPart.getMaxHoldRows();

		if (xGap != 0) {
			// Every hold row gets the same shift, twice the difference between deck and hold row
			// counts. For example, 10 deck rows and 8 hold rows give a gap of 2 and a shift of 4.
			// More hold rows than deck rows give a negative shift, which is narrowed to a byte at
			// line 364.
			rMoved = (xGap * 4) / 2;
		}

		// The array has one extra slot so that bays are indexed 1 to TotalBays and index 0 stays
		// unused. Row, tier and hatch arrays below follow the same rule.
		NewGlobal.setNewArrBay(new NEW_BAY_TYPE[NewArrGenPart.getTotalBays() + 1]);

		for (xBay = 1; xBay <= NewGlobal.NewArrBay.length - 1; xBay++) {
			NewGlobal.NewArrBay[xBay].setBayno("");
			NewGlobal.NewArrBay[xBay].setBaySize("");

			NewGlobal.NewArrBay[xBay].setNewArrDeckRow(new NEW_ROW_TYPE[NewArrGenPart.getMaxDeckRows() + 1]);
			NewGlobal.NewArrBay[xBay].setNewArrDeckTier(new NEW_TIER_TYPE[NewArrGenPart.getMaxDeckTiers() + 1]);
			// Each bay gets four hatch entries per deck row, plus the unused slot 0.
			NewGlobal.NewArrBay[xBay].setNewArrHatch(new NEW_HATCH_TYPE[NewArrGenPart.getMaxDeckRows() * 4 + 1]);

			NewGlobal.NewArrBay[xBay].setNewArrHoldRow(new NEW_ROW_TYPE[NewArrGenPart.getMaxHoldRows() + 1]);
			NewGlobal.NewArrBay[xBay].setNewArrHoldTier(new NEW_TIER_TYPE[NewArrGenPart.getMaxHoldTiers() + 1]);

			NewGlobal.NewArrBay[xBay].setNewArrHatchClear(new NEW_HATCH_CLEAR_TYPE[NewArrGenPart.getMaxHoldRows() + 1]);
			// Cell clearances get one entry more than hatch clearances, MaxHoldRows plus 2.
			NewGlobal.NewArrBay[xBay].setNewArrCellClear(new NEW_CELL_CLEAR_TYPE[NewArrGenPart.getMaxHoldRows() + 2]);

			for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay].getNewArrHoldRow().length - 1; xRow++) {
				NewGlobal.NewArrBay[xBay].getNewArrHoldRow()[xRow].setRowNO("");
				// Only hold rows receive the shift, and every bay gets the same value.
				NewGlobal.NewArrBay[xBay].getNewArrHoldRow()[xRow].setMoved((byte) rMoved);
			}
			NewGlobal.NewArrBay[xBay].setNewArrDeckCell(new NEW_CELL_TYPE[NewArrGenPart.getMaxDeckRows()][NewArrGenPart.getMaxDeckTiers() + 1]);
			NewGlobal.NewArrBay[xBay].setNewArrHoldCell(new NEW_CELL_TYPE[NewArrGenPart.getMaxHoldRows()][NewArrGenPart.getMaxHoldTiers() + 1]);
		}
	}

	private int CheckVer() throws IOException {
		int ver = 0;
		String temp = "";
		String[] stringArr;
		
		File file = new File(filename);
		
		// A path that is not a regular file returns 0 without being opened.
		if(file.isFile()) {
			RandomAccessFile ra = new RandomAccessFile(file, "r");
			
			byte[] bArray = new byte[30];
			
			ra.read(bArray);
			temp = ConvertUtils.BytesToString(bArray);
			stringArr = temp.split(newLine);
			
			// Only the 30 bytes at the start of the file are read. A version line is recognised
			// only when those bytes split into exactly two lines, with the second holding the
			// number.
			if(stringArr.length == 2) {
				temp = stringArr[1].trim();
				try {
					// The version is kept as tenths, truncated toward zero, so "1.5" gives 15.
					// Text that does not parse leaves the version at 0.
					ver = (int)((Float.parseFloat(temp) * 10.0f));
				} catch (Exception e) {
					
				}
			} else if(stringArr[0].indexOf("Header=CyberLogitec") > -1) {
				ver = 9999;
			}
			
			ra.close();
		}
		return ver;
	}
	
	// file copy
	private void changeExtension(String sourcefile, String targetFile) throws Exception {
		File sourceFile = new File(sourcefile);
		FileInputStream input = null;
		FileOutputStream output = null;
		FileChannel fcin = null;
		FileChannel fcout = null;
		
		try {
			input = new FileInputStream(sourceFile);
			output = new FileOutputStream(targetFile);
			fcin = input.getChannel();
			fcout = output.getChannel();
			
			long size = fcin.size();
			// The whole source is passed in one call, starting at offset 0.
			fcin.transferTo(0, size, fcout);
		} catch (Exception e) {
			// The failure is rethrown to the caller after the finally block closes the streams.
			throw e;
		} finally {
			// Each close is tried on its own and close failures are dropped, so an exception from
			// the copy is the one the caller sees.
			try { if (fcout != null) fcout.close(); } catch (IOException ex) { }
			try { if (output != null) output.close(); } catch (IOException ex) { }
			try { if (input != null) input.close(); } catch (IOException ex) { }
		}
	}
	
	/**
	 * Returns the stored version, which is 0 until it is assigned.
	 */
	public int getVer() {
		return version;
	}
}
