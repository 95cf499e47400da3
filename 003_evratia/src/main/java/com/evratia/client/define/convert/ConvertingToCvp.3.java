package com.evratia.client.define.convert;
import com.evratia.client.define.convert.model.Global;
import com.evratia.client.define.convert.model.defLashingPattern;
import com.evratia.client.define.convert.model.def_BAY_BASIC;
import com.evratia.client.define.convert.model.def_BAY_BASIC61;
import com.evratia.client.define.convert.model.def_BAY_COG;
import com.evratia.client.define.convert.model.def_BAY_COG61;
import com.evratia.client.define.convert.model.def_BAY_RF;
import com.evratia.client.define.convert.model.def_BAY_RF61;
import com.evratia.client.define.convert.model.def_BAY_RT;
import com.evratia.client.define.convert.model.def_BAY_RT61;
import com.evratia.client.define.convert.model.def_BAY_TYPE;
import com.evratia.client.define.convert.model.def_BAY_TYPE61;
import com.evratia.client.define.convert.model.def_DM_TYPE;
import com.evratia.client.define.convert.model.def_FRAME61;
import com.evratia.client.define.convert.model.def_GEN_PART_TYPE;
import com.evratia.client.define.convert.model.def_GEN_PART_TYPE61;
import com.evratia.client.define.convert.model.def_LS_TYPE;
import com.evratia.client.define.convert.model.def_LS_TYPE61;
import com.evratia.client.define.convert.model.def_TANK61;
import com.evratia.client.define.convert.model.def_TANK_VOL61;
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

/**
 * Reads one vessel definition file laid out at fixed byte offsets and fills two sets of static
 * tables: the source-layout "61" models in Global, and the converted models in NewGlobal plus
 * NewArrGenPart. Nothing is returned; the results live in that shared state. Nearly every table is
 * 1-based, with slot 0 left null or unused.
 */
public class ConvertingToCvp {

	/**
	 * Single reusable read buffer. Its length decides how many bytes each read consumes, so it is
	 * resized before each run of fields of a new width. Every read advances the file position by
	 * that many bytes.
	 */
	private byte[] bVarious;
	private def_GEN_PART_TYPE defGenPart;
	private NEW_GEN_PART_TYPE NewArrGenPart;
	private def_GEN_PART_TYPE61 defGenPart61;

	/**
	 * Field order and sizes inside each block must match the file exactly, because reads are
	 * sequential after each seek. Inserting or reordering a read shifts every later field of that
	 * block. A path that is not a regular file ends the whole process with exit status 0 instead
	 * of throwing.
	 */
	private void Read_DefineFile61(String vVslCode) throws IOException {
		int vIndex = 0;
		String xFileName = "" + vVslCode;
		File file = new File(xFileName);
		boolean check = file.isFile();
		if (!check) {
			System.out.println("file not exists");
			System.exit(0);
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

		def_BAY_TYPE61[] tmp2 = new def_BAY_TYPE61[76];
		def_BAY_TYPE[] tmp1 = new def_BAY_TYPE[76];

		for (int i = 1; i < 76; i++) {
			tmp2[i] = new def_BAY_TYPE61();
			tmp1[i] = new def_BAY_TYPE();
		}
		Global.setDefBayType61(tmp2);
		Global.setDefBayType(tmp1);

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
		NewtvHydroinfo[] tmp4 = new NewtvHydroinfo[iTmp];
		NewtvKninfo[] tmp5 = new NewtvKninfo[iTmp];
		NewtvFloodAngleinfo[] tmp6 = new NewtvFloodAngleinfo[iTmp];

		for (int i = 1; i < iTmp; i++) {
			tmp4[i] = new NewtvHydroinfo();
			tmp5[i] = new NewtvKninfo();
			tmp6[i] = new NewtvFloodAngleinfo();
		}

		NewGlobal.setNewArrHydro(tmp4);

		NewGlobal.setNewArrKnCurve(tmp5);
		NewGlobal.setNewArrFlood(tmp6);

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

}
