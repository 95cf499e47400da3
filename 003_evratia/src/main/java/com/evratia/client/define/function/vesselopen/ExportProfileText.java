/*
 * Builds a caret-delimited text profile of a vessel in strBuf. Each section starts with a "Name="
 * key and ends with CVPConstants.SEPARATOR_PART2. build drives the export. It creates a
 * MakeNewTableForV1 from the vessel, then checks whether the frame, check-frame and Bonjean counts
 * agree. On a mismatch it asks the user and switches to the converted tables. It then calls the
 * section writers in a fixed order. The writers share strBuf, the version string set by setHeader,
 * and the new* tables filled only on the mismatch path. Callers read the text with getStringBuffer
 * and reset it with newStringBuffer.
 */
package com.evratia.client.define.function.vesselopen;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.message.Messages;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.functions.vesselopen.constants.CVPConstants;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DataSEType;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.Particular;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.opus.cvp.util.CvpDataUtils;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Holds one export's state; instances are reusable only if strBuf is reset between exports.
 */
public class ExportProfileText {
	/**
	 * Every section writer appends here; build never clears it, so a second build on the same
	 * instance appends after the first output.
	 */
	public StringBuffer strBuf = new StringBuffer();
	/**
	 * Empty until setHeader runs; setPaticular and setDataStartEnd compare it with "10", and
	 * setCellDeck and setCellHold compare it with "20".
	 */
	public String version = "";

	/**
	 * Pattern "0" turns scaled measurements into whole-number strings with no decimal point.
	 */
	public TDecimalFormat df0 = new TDecimalFormat("0");
	/**
	 * Pattern "0.000" builds S-value map keys from frame distances when frames are not keyed by
	 * frame number, e.g. 12.5 becomes "12.500".
	 */
	private TDecimalFormat df3 = new TDecimalFormat("0.000");

	/**
	 * Created afresh on each build call; setFrame(ArrayList<CheckFrame>) also asks it for
	 * per-frame Bonjean tables.
	 */
	private MakeNewTableForV1 convert;
	/**
	 * This field and the three below are filled only when checkCount is false in build; otherwise
	 * they stay null. The overloads and branches that read them run only on that path.
	 */
	private ArrayList<Hydrostatic> newHydroTable;
	/**
	 * Raw list read as Float by index, so entry i must hold the lightweight of converted frame i.
	 */
	private ArrayList newLightweight;
	private ArrayList<CheckFrame> newCheckFrameTable;
	private ArrayList<WeightDistribute> newConstant;

	protected String errorMessage = "";

	/**
	 * Has a void return type, so Java treats it as an ordinary method; instances come from the
	 * default constructor.
	 */
	public void ExportProfileText() {
	}

	/**
	 * Starts a fresh buffer for the next export; version and isMsgTcg keep their values.
	 */
	public void newStringBuffer() {
		strBuf = new StringBuffer();
	}

	public String getStringBuffer() {
		return strBuf.toString();
	}

	/**
	 * Appends the full profile to strBuf. The section order is fixed and setHeader must run before
	 * setPaticular and setDataStartEnd, because both branch on version. Throws IOException when
	 * the user declines to export the converted tables.
	 */
	public void build(Vessel vessel) throws IOException {
		// Built before the count check so that the converted tables are ready if the user agrees
		// to use them.
		convert = new MakeNewTableForV1(vessel);

		// checkCount inspects DataManager.getMyVessel(), not the argument, so the branch choice
		// depends on the vessel held by DataManager.
		if (!checkCount()) {
			// table counts differ: ask the user before exporting the converted tables
			if (!MessageDialog
					.openQuestion(
							null,
							"Warning",
							Messages.ExportProfileText_4
									+ Messages.ExportProfileText_5
									+ Messages.ExportProfileText_6
									+ Messages.ExportProfileText_7)) {
				// Thrown before anything is appended, so a declined export leaves strBuf
				// untouched.
				throw new IOException();
			}

			// Captured only after confirmation; every later !checkCount() branch reads these
			// fields.
			newCheckFrameTable = convert.getCheckFrameTable();
			newHydroTable = convert.getHydroTable();
			newLightweight = convert.getLightweightList();
			newConstant = convert.getConstant();
		}
		// Writes counts into the Particular object rather than into strBuf.
		setDataCount(vessel);
		// Sets version to "1"+"0" = "10", so every later version test in this build takes its "10"
		// branch.
		setHeader("1", "0");
		setPaticular(vessel);
		setDataStartEnd(vessel.getDataSEDTO());
		setVisibility(vessel.getPVesselDTO());
		setBay(vessel);

		// checkCount is re-evaluated on each test; the result matches the first one as long as the
		// frame, check-frame and Bonjean collections keep their sizes.
		if (!checkCount()) {
			setFrame(newCheckFrameTable);
		} else {
			// The direct path matches each frame to its check frame by frame number and looks up
			// its Bonjean list in the map.
			setFrame(vessel.getFrameList(), vessel.getCheckFrameList(), vessel.getBonjeans(), vessel.getDataSEDTO());
		}
		setTankInfo(vessel.getTankList());
		// Uses the Particular overload, which writes a single light-ship record.
		setLightShip(vessel.getPVesselDTO());
		if (!checkCount()) {
			// setDeadWeight writes only the first entry of whichever list it receives.
			setDeadWeight(newConstant);
		} else {
			setDeadWeight(vessel.getDeadWgtList());
		}
		// Flood, KN and S-value data always come from the vessel, whichever frame path was taken.
		setFlood(vessel.getFloodAngles());
		setKnCurve(vessel.getKnCurves());
		if (!checkCount()) {
			setHydro();
		} else {
			setHydro(vessel.getHydros());
		}
		setSvalue(vessel.getSValues(), vessel.getCheckFrameList());
		setLashing(vessel.getLashingDTO());
		setLashingPattern(vessel.getLashPatternList(), vessel.getBayList().size());
		// Writes an IMDGCert section of empty fields.
		setImdgCert();
	}

	// set the count of data
	public void setDataCount(Vessel vessel) {
		Particular pVessel = vessel.getPVesselDTO();
		Design dVessel = vessel.getDVesselDTO();
		// A null or empty dead-weight list records 0.
		if (vessel.getDeadWgtList() != null && vessel.getDeadWgtList().size() > 0) {
			pVessel.setNoDeadWgt(vessel.getDeadWgtList().size());
		} else {
			pVessel.setNoDeadWgt(0);
		}
		// Sums the list sizes over every trim key. For example, keys 0f and 1f holding 20 rows
		// each give 40. The loop body is empty and the summing happens in the for-update clause.
		// The keys must be Float, because each one is cast before the lookup.
		if (vessel.getHydros() != null && vessel.getHydros().size() > 0) {
			int count = 0;
			Set key = vessel.getHydros().keySet();
			ArrayList hydroList = new ArrayList();
			for (Iterator iterator = key.iterator(); iterator.hasNext(); count += vessel
					.getHydros(((Float) iterator.next()).floatValue()).size())
				;
			pVessel.setNoHydrostatic(count);
		}
		if (vessel.getHydros() != null && vessel.getHydros().size() > 0) {
			int count = 0;
			Set key = vessel.getHydros().keySet();
			ArrayList hydroList = new ArrayList();
			for (Iterator iterator = key.iterator(); iterator.hasNext(); count += vessel
					.getHydros(((Float) iterator.next()).floatValue()).size())
				;
			pVessel.setNoHydrostatic(count);
			return;
		}
	}

	/**
	 * Writes the converted hydrostatic table. Each row has nine fields: draft as stored, MTC
	 * scaled by 10, and the other seven scaled by 100, all formatted without decimals.
	 */
	private void setHydro() {
		ArrayList<Hydrostatic> hydroList = new ArrayList<Hydrostatic>();
		strBuf.append("Hydrodata=");
		for (int i = 0; i < newHydroTable.size(); i++) {
			strBuf.append(newHydroTable.get(i).getDraft() + "^");
			// For example, a displacement of 12345.67 becomes 1234567 after scaling and
			// formatting.
			strBuf.append(df0.format(newHydroTable.get(i).getDisplacement() * 100F) + "^");
			strBuf.append(df0.format(newHydroTable.get(i).getVolume() * 100F) + "^");
			strBuf.append(df0.format(newHydroTable.get(i).getTpc() * 100F) + "^");
			strBuf.append(df0.format(newHydroTable.get(i).getMtc() * 10F) + "^");
			strBuf.append(df0.format(newHydroTable.get(i).getLcb() * 100F) + "^");
			strBuf.append(df0.format(newHydroTable.get(i).getLcf() * 100F) + "^");
			strBuf.append(df0.format(newHydroTable.get(i).getKb() * 100F) + "^");
			// Only the final KMT value omits the caret, so the section ends without an empty
			// trailing field.
			if (i != newHydroTable.size() - 1) {
				strBuf.append(df0.format(newHydroTable.get(i).getKmt() * 100F) + "^");
			} else {
				strBuf.append(df0.format(newHydroTable.get(i).getKmt() * 100F));
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes frames from the converted table. Each row holds the frame number, the distance, the
	 * factor, the lightweight, a Bonjean block and twelve shear, bending and torsion values.
	 */
	private void setFrame(ArrayList<CheckFrame> newCheckFrameTable) {
		strBuf.append("Frame=");
		for (int i = 0; i < newCheckFrameTable.size(); i++) {
			CheckFrame checkFrame = newCheckFrameTable.get(i);

			strBuf.append(checkFrame.getFrameNo() + "^");
			// The int cast truncates: a distance of 12.345 gives 1234.5 and is written as 1234.
			strBuf.append((int) (checkFrame.getDistance() * 100F) + "^");
			strBuf.append(df0.format(checkFrame.getFactor()) + "^");

			if (checkFrame == null) {
				for (int j = 0; j < 12; j++) {
					strBuf.append("0^");
				}
			} else {
				// Indexed in step with newCheckFrameTable, so both lists must have the same order
				// and at least the same length.
				float weight = ((Float) newLightweight.get(i)).floatValue();
				strBuf.append((int) (weight * 100F) + "^");

				// The Bonjean block comes from the converter for this frame number and adds a
				// count field followed by one area per entry.
				setBonjean(convert.getBonjeanTabletForFrame(checkFrame.getFrameNo()));

				strBuf.append(df0.format(checkFrame.getShrfSeaPos()) + "^");
				strBuf.append(df0.format(checkFrame.getShrfSeaNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getShrfHbrPos()) + "^");
				strBuf.append(df0.format(checkFrame.getShrfHbrNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getBmSeaPos()) + "^");
				strBuf.append(df0.format(checkFrame.getBmSeaNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getBmHbrPos()) + "^");
				strBuf.append(df0.format(checkFrame.getBmHbrNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getTmSeaPos()) + "^");
				strBuf.append(df0.format(checkFrame.getTmSeaNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getTmHbrPos()) + "^");
				strBuf.append(df0.format(checkFrame.getTmHbrNeg()) + "^");
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * True only when the frame list, the check-frame list and the Bonjean map all have the same
	 * size, e.g. 120, 120 and 118 gives false. The sizes come from DataManager.getMyVessel().
	 */
	public boolean checkCount() {
		int frameSize = DataManager.getMyVessel().getFrameList().size();
		int checkSize = DataManager.getMyVessel().getCheckFrameList().size();
		int bonjeanSize = DataManager.getMyVessel().getBonjeans().size();
		if (frameSize == checkSize && frameSize == bonjeanSize)
			return true;
		else
			return false;
	}

	/**
	 * Rebuilds the DataManager vessel's check-frame list in frame-list order. A frame reuses the
	 * check frame with the same number or gets a default one. A frame with no Bonjean list gets a
	 * default list of 99 entries. Runs only when the frame list is at least as long as the other
	 * two collections; otherwise it returns false and changes nothing. Check frames whose number
	 * matches no frame are dropped.
	 */
	public boolean fillDefaultData() {
		int frameSize = DataManager.getMyVessel().getFrameList().size();
		int checkSize = DataManager.getMyVessel().getCheckFrameList().size();
		int bonjeanSize = DataManager.getMyVessel().getBonjeans().size();
		if (frameSize >= checkSize && frameSize >= bonjeanSize) {
			ArrayList<CheckFrame> arr = new ArrayList<CheckFrame>();
			for (int i = 0; i < frameSize; i++) {
				// The frame number doubles as the Bonjean map key checked below.
				String value = DataManager.getMyVessel().getFrameList().get(i).getFrameNo();
				boolean bFlag = false;
				// Linear search; the first check frame with the same number wins.
				for (int j = 0; j < checkSize; j++) {
					String fFrameNo = DataManager.getMyVessel().getFrameList().get(i).getFrameNo();
					String cFrameNo = DataManager.getMyVessel().getCheckFrameList().get(j).getFrameNo();
					if (fFrameNo.equals(cFrameNo)) {
						arr.add(DataManager.getMyVessel().getCheckFrameList().get(j));
						bFlag = true;
						break;
					}
				}
				if (!bFlag) {
					arr.add(getDefaultCheckFrame(DataManager.getMyVessel().getFrameList().get(i)));
				}

				// Adds a Bonjean list only for frames that lack one; existing lists are left as
				// they are.
				if (DataManager.getMyVessel().getBonjeans(value) == null) {
					DataManager.getMyVessel().getBonjeans().put(value, getDefaultBonjean(value));
					// Points the check frame just added for this frame at the new list size, which
					// is always 99 for a default list.
					arr.get(arr.size() - 1)
							.setNoBonjean(((ArrayList) DataManager.getMyVessel().getBonjeans().get(value)).size());
				}
			}
			DataManager.getMyVessel().setCheckFrameList(arr);
			return true;
		}
		return false;
	}

	/**
	 * Copies number, distance and space from the frame and zeroes every strength value. NoBonjean
	 * is set to 99, matching the length of getDefaultBonjean's list.
	 */
	public CheckFrame getDefaultCheckFrame(Frame fr) {
		CheckFrame tempCheck = new CheckFrame();
		tempCheck.setFrameNo(fr.getFrameNo());
		tempCheck.setDistance(fr.getDistance());
		tempCheck.setSpace(fr.getSpace());
		tempCheck.setFactor(0L);
		tempCheck.setBmHbrNeg(0);
		tempCheck.setBmHbrPos(0);
		tempCheck.setBmSeaNeg(0);
		tempCheck.setBmSeaPos(0);
		tempCheck.setNoBonjean(99);
		tempCheck.setShrfHbrNeg(0);
		tempCheck.setShrfHbrPos(0);
		tempCheck.setShrfSeaNeg(0);
		tempCheck.setShrfSeaPos(0);
		tempCheck.setTmHbrNeg(0);
		tempCheck.setTmHbrPos(0);
		tempCheck.setTmSeaNeg(0);
		tempCheck.setTmSeaPos(0);
		return tempCheck;
	}

	/**
	 * Returns 99 Bonjean rows for the frame, with drafts 1 through 99 and zero area.
	 */
	public ArrayList<Bonjean> getDefaultBonjean(String frNo) {
		ArrayList<Bonjean> arr = new ArrayList<Bonjean>();
		for (int i = 0; i < 99; i++) {
			Bonjean bon = new Bonjean();
			bon.setFrameNo(frNo);
			bon.setDraft(i + 1);
			bon.setArea(0f);
			arr.add(bon);
		}
		return arr;
	}

	/**
	 * The version becomes the plain concatenation of the two arguments, e.g. "1" and "0" give
	 * "10".
	 */
	public void setHeader(String majorVer, String minorVer) {
		strBuf.append("Header=CyberLogitec VESSEL PROFILE FILE FORMAT");
		strBuf.append("^" + majorVer);
		strBuf.append("^" + minorVer);
		strBuf.append(CVPConstants.SEPARATOR_PART2);
		version = majorVer + minorVer;
	}

	/**
	 * Writes the General Particular section in a fixed field order that mixes Particular and
	 * Design values.
	 */
	public void setPaticular(Vessel vessel) {
		Particular pVessel = vessel.getPVesselDTO();
		Design dVessel = vessel.getDVesselDTO();

		strBuf.append("General Particular=" + pVessel.getVesselCode());
		// The vessel name is cut to its first 120 characters and, below, the call sign to 10, when
		// they are longer.
		if (NullChecker.fixNullString(pVessel.getVesselName()).length() > 120)
			strBuf.append("^" + pVessel.getVesselName().substring(0, 120));
		else
			strBuf.append("^" + pVessel.getVesselName());
		if (NullChecker.fixNullString(pVessel.getCallSign()).length() > 10)
			strBuf.append("^" + pVessel.getCallSign().substring(0, 10));
		else
			strBuf.append("^" + pVessel.getCallSign());
		strBuf.append("^" + pVessel.getNationality());
		strBuf.append("^" + pVessel.getOperator());
		strBuf.append("^" + pVessel.getSatelliteCode());
		strBuf.append("^" + pVessel.getLoydCode());
		strBuf.append("^" + pVessel.getWidth());
		strBuf.append("^" + pVessel.getDepth());
		strBuf.append("^" + pVessel.getLoa());
		strBuf.append("^" + pVessel.getLbp());
		strBuf.append("^" + pVessel.getMaxTeu());
		strBuf.append("^" + pVessel.getGrossTon());
		strBuf.append("^" + pVessel.getSummerDraftSea());
		strBuf.append("^" + pVessel.getNetTon());
		strBuf.append("^" + pVessel.getDisplacement());
		strBuf.append("^" + pVessel.getDeadWeight());
		strBuf.append("^" + pVessel.getShipClass());
		strBuf.append("^" + dVessel.getMaxDeckRow());
		strBuf.append("^" + dVessel.getMaxHoldRow());
		strBuf.append("^" + dVessel.getMaxDeckTier());
		strBuf.append("^" + dVessel.getMaxHoldTier());
		strBuf.append("^" + dVessel.getMaxBay());

		// Stays 0 unless a bridge position of 0 or more maps to an existing hatch; otherwise it is
		// that hatch's end bay plus one, e.g. end bay 12 gives 13.
		int eBay = 0;
		Hatch hatch;
		if (dVessel.getBridgePos() > -1) {
			hatch = vessel.getHatch(dVessel.getBridgePos());
			if (hatch != null && vessel.getHatchs().size() > 0) {
				eBay = hatch.getEndBay() + 1;
			}
		}
		strBuf.append("^" + eBay);
		strBuf.append("^" + pVessel.getMinDraft());
		strBuf.append("^" + pVessel.getMaxDraft());
		strBuf.append("^" + vessel.getDVesselDTO().getMaxHatch());
		strBuf.append("^" + pVessel.getTopHeight());
		strBuf.append("^" + pVessel.getAntennaHeight());
		strBuf.append("^" + pVessel.getShaftHeight());
		strBuf.append("^" + pVessel.getPropellorDp());
		strBuf.append("^" + pVessel.getAirDraftDistFromAP());
		strBuf.append("^" + pVessel.getMidDraftDist());
		strBuf.append("^" + pVessel.getFwdDraftDist());

		// With version "10" the pre-calculation light-ship weight, LCG and VCG are written. The
		// TCG after this block is always the pre-calculation value.
		if (!version.equals("10")) {
			strBuf.append("^" + pVessel.getLightWgt());
			strBuf.append("^" + pVessel.getLightLcg());
			strBuf.append("^" + pVessel.getLightVcg());
		} else {
			strBuf.append("^" + pVessel.getBeforeCalLightWgt());
			strBuf.append("^" + pVessel.getBeforeCalLightLcg());
			strBuf.append("^" + pVessel.getBeforeCalLightVcg());
		}

		strBuf.append("^" + pVessel.getBeforeCalLightTcg());

		// The frame count follows the same source as the Frame section: the converted table on the
		// mismatch path, otherwise the frame list. Versions other than "10" use the check-frame
		// list.
		if (!version.equals("10")) {
			strBuf.append("^" + vessel.getCheckFrameList().size());
		} else if (!checkCount()) {
			strBuf.append("^" + newCheckFrameTable.size());
		} else {
			strBuf.append("^" + vessel.getFrameList().size());
		}
		strBuf.append("^" + vessel.getTankList().size());
		// Two fixed count fields of 1 are written here.
		strBuf.append("^" + 1);
		strBuf.append("^" + 1);
		strBuf.append("^" + vessel.getFloodAngles().size());
		strBuf.append("^" + pVessel.getNoKncurve());
		// The hydrostatic row count covers only the trim key 0f, matching what setHydro(HashMap)
		// writes.
		if (!version.equals("10")) {
			if (DataManager.getMyVessel().getHydros(0f) != null) {
				if (vessel.getHydros(0f) == null) {
					strBuf.append("^0");
				} else {
					strBuf.append("^" + vessel.getHydros(0f).size());
				}
			} else {
				strBuf.append("^0");
			}
		} else if (!checkCount()) {
			strBuf.append("^" + newHydroTable.size());
		} else {
			if (vessel.getHydros(0f) == null) {
				strBuf.append("^0");
			} else {
				strBuf.append("^" + vessel.getHydros(0f).size());
			}
		}
		strBuf.append("^" + pVessel.getNoSValue());
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Fills the DataSEType with table starts, intervals and maxima, then writes the Data Start End
	 * section from it.
	 */
	public void setDataStartEnd(DataSEType data) {
		Vessel sVessel = DataManager.getMyVessel();
		// The KN start is the first basis value at key 0f. The interval is the gap to the second,
		// e.g. 2.0 and 2.5 give 0.5; a single curve gives 0.
		if (sVessel.getKnCurves() != null && sVessel.getKnCurves(0f) != null) {
			data.setKNStart(((KnCurve) sVessel.getKnCurves(0f).get(0)).getBasisValue());

			float interval = 0f;
			if (sVessel.getKnCurves(0f).size() > 1) {
				interval = ((KnCurve) sVessel.getKnCurves(0f).get(1)).getBasisValue()
						- ((KnCurve) sVessel.getKnCurves(0f).get(0)).getBasisValue();
			}
			data.setKNInterval(interval);
		}

		if (!version.equals("10")) {
			if (sVessel.getHydros() != null && sVessel.getHydros(0f) != null) {
				data.setHydroStart(((Hydrostatic) sVessel.getHydros(0f).get(0)).getDraft());

				float interval = 0f;
				if (sVessel.getHydros(0f).size() > 1) {
					interval = ((Hydrostatic) sVessel.getHydros(0f).get(1)).getDraft()
							- ((Hydrostatic) sVessel.getHydros(0f).get(0)).getDraft();
				}
				data.setHydroInterval(interval);

				float maxDraft = 0f;
				float maxDisp = 0f;
				int size = sVessel.getHydros(0f).size();
				if (size > 0) {
					maxDraft = ((Hydrostatic) sVessel.getHydros(0f).get(size - 1)).getDraft();
					maxDisp = ((Hydrostatic) sVessel.getHydros(0f).get(size - 1)).getDisplacement();
				}
				data.setMaxDraft(maxDraft);
				data.setMaxDZ(maxDisp);
			}
		} else if (!checkCount()) {
			int size = newHydroTable.size();
			if (newHydroTable.size() > 1) {
				data.setHydroStart(newHydroTable.get(0).getDraft());

				float interval = newHydroTable.get(1).getDraft() - newHydroTable.get(0).getDraft();
				data.setHydroInterval(interval);

				float maxDraft = newHydroTable.get(size - 1).getDraft();
				float maxDisp = newHydroTable.get(size - 1).getDisplacement();
				data.setMaxDraft(maxDraft);
				data.setMaxDZ(maxDisp);
			}
		} else if (sVessel.getHydros() != null && sVessel.getHydros(0f) != null) {
			data.setHydroStart(((Hydrostatic) sVessel.getHydros(0f).get(0)).getDraft());

			float interval = ((Hydrostatic) sVessel.getHydros(0f).get(1)).getDraft()
					- ((Hydrostatic) sVessel.getHydros(0f).get(0)).getDraft();
			data.setHydroInterval(interval);

			float maxDraft = 0f;
			float maxDisp = 0f;
			int size = sVessel.getHydros(0f).size();

			maxDraft = ((Hydrostatic) sVessel.getHydros(0f).get(size - 1)).getDraft();
			maxDisp = ((Hydrostatic) sVessel.getHydros(0f).get(size - 1)).getDisplacement();
			data.setMaxDraft(maxDraft);
			data.setMaxDZ(maxDisp);
		}

		// The getTableBasis flag on the vessel chooses whether S-values or Bonjeans define the
		// start and interval.
		if (sVessel.getTableBasis().isUseSvalueInBonjean()) {
			Set set = sVessel.getSValues().entrySet();
			Iterator it = set.iterator();
			String keyValue;
			ArrayList<SValue> bons = new ArrayList<SValue>();
			// Only the first entry the map's iterator yields is used, so which frame supplies the
			// values depends on the map's order; an empty map leaves nothing set.
			if (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				keyValue = (String) e.getKey();
				bons = sVessel.getSValues(keyValue);

			}
			if (bons != null && bons.size() > 0) {
				float interval = 0f;
				int lastIndex = bons.size() - 1;
				if (lastIndex > 0) {
					// The interval is taken from the last two drafts, e.g. default Bonjeans with
					// drafts 98 and 99 give 1, and the start is the first draft.
					interval = bons.get(lastIndex).getDraft() - (bons.get(lastIndex - 1)).getDraft();
				}
				data.setSValueInterval(interval);

				float startValue = bons.get(0).getDraft();
				data.setSValueStart(startValue);
			}

		} else {
			Set set = sVessel.getBonjeans().entrySet();
			Iterator it = set.iterator();
			String keyValue;
			ArrayList<Bonjean> bons = new ArrayList<Bonjean>();
			if (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				keyValue = (String) e.getKey();
				bons = sVessel.getBonjeans(keyValue);

			}
			if (bons != null && bons.size() > 0) {
				float interval = 0f;
				int lastIndex = bons.size() - 1;
				if (lastIndex > 0) {
					interval = bons.get(lastIndex).getDraft() - (bons.get(lastIndex - 1)).getDraft();
				}
				data.setBonjeanInterval(interval);

				float startValue = bons.get(0).getDraft();
				data.setBonjeanStart(startValue);
			}
		}

		// All ten fields are written whether or not they were set above.
		strBuf.append("Data Start End=" + data.getHydroStart());
		strBuf.append("^" + data.getHydroIntervalt());

		strBuf.append("^" + data.getKNStart());
		strBuf.append("^" + data.getKNInterval());

		strBuf.append("^" + data.getBonjeanStart());
		strBuf.append("^" + data.getBonjeanInterval());

		strBuf.append("^" + data.getSValueStart());
		strBuf.append("^" + data.getSValueInterval());

		strBuf.append("^" + data.getMaxDraft());
		strBuf.append("^" + data.getMaxDZ());

		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes seven visibility fields; the air-draft distance also appears in General Particular.
	 */
	public void setVisibility(Particular pVessel) {
		strBuf.append("Visibility=" + pVessel.getVpDistance());
		strBuf.append("^" + pVessel.getVpHeight());
		strBuf.append("^" + pVessel.getFp2fe());
		strBuf.append("^" + pVessel.getVisbilityIMO());
		strBuf.append("^" + pVessel.getVisbilitySuez());
		strBuf.append("^" + pVessel.getVisbilityPanama());
		strBuf.append("^" + pVessel.getAirDraftDistFromAP());

		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes one "Bay=" record per bay, with SEPARATOR_LINE between bays but not after the last.
	 * The section separator is appended even when the bay list is null.
	 */
	public void setBay(Vessel vessel) {

		if (vessel.getBayList() != null) {
			for (int i = 0; i < vessel.getBayList().size(); i++) {
				Bay bay = vessel.getBayList().get(i);
				strBuf.append("Bay=");
				strBuf.append(bay.getBayNo() + "^");
				// The hatch index is written one-based, e.g. index 0 becomes "1".
				strBuf.append(String.valueOf(bay.getHatchIdx() + 1) + "^");
				strBuf.append(bay.getHoldNo() + "^");
				strBuf.append(bay.getBaySize() + "^");
				strBuf.append("0^");
				strBuf.append(bay.getLcgDeck() + "^");
				strBuf.append(bay.getLcgHold() + "^");
				// Copies each deck stack weight into the row at the same index, changing the Row
				// objects; the deck row list must be at least as long as the array.
				for (int j = 0; j < bay.getMaxDeckStackWgt().length; j++) {
					((Row) bay.getDeckRowList().get(j)).setWeight(String.valueOf(bay.getMaxDeckStackWgt()[j]));
				}

				// Centres a wider hold weight array on the hold rows. For example, 12 weights and
				// 8 rows give an offset of 2, so the rows take weights 2 through 9. An odd
				// difference rounds down.
				int diffnum = (bay.getMaxHoldStackWgt().length - bay.getHoldRowList().size()) / 2;
				for (int j = 0; j < bay.getHoldRowList().size(); j++) {
					((Row) bay.getHoldRowList().get(j))
							.setWeight(String.valueOf(bay.getMaxHoldStackWgt()[j + diffnum]));
				}

				// Loop bounds come from the vessel design, so every bay's row and tier lists must
				// hold at least the design maximum.
				for (int j = 0; j < vessel.getDVesselDTO().getMaxDeckRow(); j++) {
					setRow((Row) bay.getDeckRowList().get(j));
				}

				for (int j = 0; j < vessel.getDVesselDTO().getMaxHoldRow(); j++) {
					setRow((Row) bay.getHoldRowList().get(j));
				}

				for (int j = 0; j < vessel.getDVesselDTO().getMaxDeckTier(); j++) {
					setTier(bay.getDeckTierList().get(j));
				}

				for (int j = 0; j < vessel.getDVesselDTO().getMaxHoldTier(); j++) {
					setTier(bay.getHoldTierList().get(j));
				}

				String stowageNo;

				// A deck stowage number is the bay, row and tier as two digits each, e.g. "3",
				// "12" and "82" give "031282". It is blank for slot type "0" or for indexes beyond
				// the row or tier arrays.
				for (int j = 0; j < bay.getDeckCellList().size(); j++) {
					Cell cell = bay.getDeckCellList().get(j);

					if (bay.getDeckRows().length > cell.getRowIdx() && bay.getTiers().length > cell.getTierIdx()) {
						if ("0".equals(cell.getSlotType())) {
							stowageNo = "";
						} else {
							stowageNo = toTwoLetterNum(bay.getBayNo())
									+ toTwoLetterNum(bay.getDeckRows()[cell.getRowIdx()])
									+ toTwoLetterNum(bay.getTiers()[cell.getTierIdx()]);
						}
					} else {
						stowageNo = "";
					}
					setCellDeck(stowageNo, cell, bay, true);
				}
				for (int j = 0; j < bay.getHoldCellList().size(); j++) {
					Cell cell = bay.getHoldCellList().get(j);
					if (bay.getHoldRows().length > cell.getRowIdx() && bay.getTiers().length > cell.getTierIdx()) {
						if ("0".equals(cell.getSlotType())) {
							stowageNo = "";
						} else {
							// Hold stowage numbers use the cell's own bay number, while the deck
							// branch uses the bay's.
							stowageNo = toTwoLetterNum(cell.getBayNo())
									+ toTwoLetterNum(bay.getHoldRows()[cell.getRowIdx()])
									+ toTwoLetterNum(bay.getTiers()[cell.getTierIdx()]);
						}
					} else {
						stowageNo = "";
					}

					// Passes the weight offset so that setCellHold can rebuild a blank stowage
					// number from the shifted row index.
					setCellHold(stowageNo, cell, bay, false, diffnum);
				}

				// The three bay arrays are written element by element, each followed by a caret.
				for (int j = 0; j < bay.getGHatchType().length; j++) {
					strBuf.append(bay.getGHatchType()[j] + "^");
				}
				for (int j = 0; j < bay.getGHatchClearType().length; j++) {
					strBuf.append(bay.getGHatchClearType()[j] + "^");
				}
				for (int j = 0; j < bay.getGCellClearType().length; j++) {
					strBuf.append(bay.getGCellClearType()[j] + "^");
				}
				// Eight fixed zero fields come before the frame references.
				for (int j = 0; j < 8; j++) {
					strBuf.append("0^");
				}
				strBuf.append(bay.getHoldAftframe() + "^");
				strBuf.append(bay.getHoldFwdframe() + "^");
				strBuf.append(bay.getDeckAftframe() + "^");
				strBuf.append(bay.getDeckFwdframe() + "^");
				if (i != vessel.getBayList().size() - 1)
					strBuf.append(CVPConstants.SEPARATOR_LINE);
			}

		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);

	}

	/**
	 * Writes frames from the vessel lists. The loop runs to the check-frame count but indexes
	 * frameList by the same i, so the frame list must be at least that long. A frame with no
	 * matching check frame gets its number, distance, a zero factor and twelve zeros.
	 */
	public void setFrame(ArrayList<Frame> frameList, ArrayList<CheckFrame> checkFrameList, HashMap bonjeans,
			DataSEType data) {
		strBuf.append("Frame=");
		for (int i = 0; i < checkFrameList.size(); i++) {
			CheckFrame checkFrame = getChechFrame(frameList.get(i), checkFrameList);

			if (checkFrame == null) {
				strBuf.append(frameList.get(i).getFrameNo() + "^");
				strBuf.append((int) (frameList.get(i).getDistance() * 100F) + "^");
				strBuf.append("0^");
				for (int j = 0; j < 12; j++) {
					strBuf.append("0^");
				}
			} else {
				strBuf.append(checkFrame.getFrameNo() + "^");
				strBuf.append((int) (checkFrame.getDistance() * 100F) + "^");
				strBuf.append(df0.format(checkFrame.getFactor()) + "^");
				// The lightweight is scaled by 100 and truncated by the int cast, e.g. 12.349
				// becomes 1234.
				strBuf.append((int) (checkFrame.getLightWeight() * 100L) + "^");

				// The Bonjean list is found by frame number; a missing list writes a zero count.
				setBonjean((ArrayList) bonjeans.get(checkFrame.getFrameNo()), data);

				strBuf.append(df0.format(checkFrame.getShrfSeaPos()) + "^");
				strBuf.append(df0.format(checkFrame.getShrfSeaNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getShrfHbrPos()) + "^");
				strBuf.append(df0.format(checkFrame.getShrfHbrNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getBmSeaPos()) + "^");
				strBuf.append(df0.format(checkFrame.getBmSeaNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getBmHbrPos()) + "^");
				strBuf.append(df0.format(checkFrame.getBmHbrNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getTmSeaPos()) + "^");
				strBuf.append(df0.format(checkFrame.getTmSeaNeg()) + "^");
				strBuf.append(df0.format(checkFrame.getTmHbrPos()) + "^");
				strBuf.append(df0.format(checkFrame.getTmHbrNeg()) + "^");
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes one record per tank. A tank with capacity gets its full record and a fixed 40-row
	 * volume table.
	 */
	public void setTankInfo(ArrayList<TankInfo> tankList) {
		strBuf.append("Tank=");
		for (int i = 0; i < tankList.size(); i++) {
			strBuf.append(tankList.get(i).getTkName() + "^");

			strBuf.append(tankList.get(i).getTkType() + "^");
			// Capacity is scaled by 100 and rounded half-up, e.g. 123.456 becomes 12346. Density
			// below is scaled by 1000.
			strBuf.append(new BigDecimal(tankList.get(i).getCapacity() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "^");
			// tanks without capacity carry no further data
			if (tankList.get(i).getCapacity() <= 0)
				continue;

			strBuf.append(new BigDecimal(tankList.get(i).getDensity() * 1000F).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "^");
			strBuf.append(new BigDecimal(tankList.get(i).getAftDist() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "^");
			strBuf.append(new BigDecimal(tankList.get(i).getFwdDist() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "^");
			strBuf.append(new BigDecimal(tankList.get(i).getTLCG() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP) + "^");
			strBuf.append(new BigDecimal(tankList.get(i).getTVCG() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP) + "^");
			strBuf.append(new BigDecimal(tankList.get(i).getTTCG() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP) + "^");

			strBuf.append(tankList.get(i).getTkNo() + "^");
			strBuf.append(tankList.get(i).getTfsmMax() + "^");
			strBuf.append(tankList.get(i).getTfsmMin() + "^");
			// The row-count field is fixed at 40 to match the setTankVolume call, which pads or
			// cuts each column to 40 values.
			strBuf.append("40^");
			strBuf.append(tankList.get(i).getMidBtm() + "^");
			strBuf.append(tankList.get(i).getMidTop() + "^");
			strBuf.append(tankList.get(i).getMidPrt() + "^");
			strBuf.append(tankList.get(i).getMidStb() + "^");

			setTankVolume(tankList.get(i).getTankVolume(), 40);
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Unlike setTankInfo, this writes the full record for every tank and uses each tank's actual
	 * volume row count in place of 40.
	 */
	public void setTankInfo13(ArrayList<TankInfo> tankList) {
		strBuf.append("Tank=");
		for (int i = 0; i < tankList.size(); i++) {
			strBuf.append(tankList.get(i).getTkName() + "^");

			strBuf.append(tankList.get(i).getTkType() + "^");
			strBuf.append(new BigDecimal(tankList.get(i).getCapacity() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "^");
			strBuf.append(new BigDecimal(tankList.get(i).getDensity() * 1000F).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "^");
			strBuf.append(new BigDecimal(tankList.get(i).getAftDist() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "^");
			strBuf.append(new BigDecimal(tankList.get(i).getFwdDist() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "^");
			strBuf.append(new BigDecimal(tankList.get(i).getTLCG() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP) + "^");
			strBuf.append(new BigDecimal(tankList.get(i).getTVCG() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP) + "^");
			strBuf.append(new BigDecimal(tankList.get(i).getTTCG() * 100F).setScale(0, BigDecimal.ROUND_HALF_UP) + "^");

			strBuf.append(tankList.get(i).getTkNo() + "^");
			strBuf.append(tankList.get(i).getTfsmMax() + "^");
			strBuf.append(tankList.get(i).getTfsmMin() + "^");
			strBuf.append(tankList.get(i).getTankVolume().size() + "^");
			strBuf.append(tankList.get(i).getMidBtm() + "^");
			strBuf.append(tankList.get(i).getMidTop() + "^");
			strBuf.append(tankList.get(i).getMidPrt() + "^");
			strBuf.append(tankList.get(i).getMidStb() + "^");

			setTankVolume(tankList.get(i).getTankVolume(), tankList.get(i).getTankVolume().size());
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes six fields per light-ship entry; build uses the Particular overload instead.
	 */
	public void setLightShip(ArrayList<WeightDistribute> lightList) {
		strBuf.append("Light Ship=");
		for (int i = 0; i < lightList.size(); i++) {
			strBuf.append(lightList.get(i).getAftDist() + "^");
			strBuf.append(lightList.get(i).getFwdDist() + "^");
			strBuf.append(lightList.get(i).getLcg() + "^");
			strBuf.append(lightList.get(i).getTcg() + "^");
			strBuf.append(lightList.get(i).getVcg() + "^");
			strBuf.append(lightList.get(i).getWeight() + "^");
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes a single light-ship record with zero aft and forward distances. The fields run
	 * weight, LCG, VCG, then TCG, with no trailing caret.
	 */
	public void setLightShip(Particular particular) {
		strBuf.append("Light Ship=");
		strBuf.append("0^");
		strBuf.append("0^");
		strBuf.append(particular.getLightWgt() + "^");
		strBuf.append(particular.getLightLcg() + "^");
		strBuf.append(particular.getLightVcg() + "^");
		strBuf.append(particular.getLightTcg());
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes only the first entry, or the field values of a new WeightDistribute when the list is
	 * empty.
	 */
	public void setDeadWeight(ArrayList<WeightDistribute> contantList) {

		strBuf.append("Deadweight=");

		WeightDistribute wgtDistribute = new WeightDistribute();
		if (contantList.size() > 0) {
			wgtDistribute = contantList.get(0);
		}
		strBuf.append(wgtDistribute.getAftDist() + "^");
		strBuf.append(wgtDistribute.getFwdDist() + "^");
		strBuf.append(wgtDistribute.getItem() + "^");
		strBuf.append(wgtDistribute.getWeight() + "^");
		strBuf.append(wgtDistribute.getLcg() + "^");
		strBuf.append(wgtDistribute.getVcg() + "^");
		strBuf.append(wgtDistribute.getTcg() + "^");
		strBuf.append(wgtDistribute.getFsm());
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes eight fields for every entry, with carets between entries and none after the last.
	 */
	public void setDeadWeight13(ArrayList<WeightDistribute> deadWeightList) {
		strBuf.append("Deadweight=");
		for (int i = 0; i < deadWeightList.size(); i++) {
			strBuf.append(deadWeightList.get(i).getAftDist() + "^");
			strBuf.append(deadWeightList.get(i).getFwdDist() + "^");
			strBuf.append(deadWeightList.get(i).getItem() + "^");
			strBuf.append(deadWeightList.get(i).getWeight() + "^");
			strBuf.append(deadWeightList.get(i).getLcg() + "^");
			strBuf.append(deadWeightList.get(i).getVcg() + "^");
			strBuf.append(deadWeightList.get(i).getTcg() + "^");
			strBuf.append(deadWeightList.get(i).getFsm());

			if (i != deadWeightList.size() - 1) {
				strBuf.append("^");
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * The flooding angle is scaled by 100 and appended as a float string, so it keeps a decimal
	 * point, e.g. 25.5 becomes "2550.0".
	 */
	public void setFlood(ArrayList<DownFloodingAngle> floodList) {
		strBuf.append("Flood=");
		for (int i = 0; i < floodList.size(); i++) {
			strBuf.append(floodList.get(i).getBasisValue() + "^");
			strBuf.append(floodList.get(i).getFloodingAngel() * 100F + "^");
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * For every key in the map's order and every curve, writes the basis value, a zero and exactly
	 * nine further fields. KN values are scaled by 1000 through df0; when a curve has fewer than
	 * nine, the rest repeat the flooding angle scaled by 100.
	 */
	public void setKnCurve(HashMap knCurves) {
		Set keys = knCurves.keySet();
		Iterator keyIter = keys.iterator();
		strBuf.append("KN Curve=");
		while (keyIter.hasNext()) {
			Object key = keyIter.next();
			ArrayList<KnCurve> floodList = (ArrayList) knCurves.get(key);
			for (int i = 0; i < floodList.size(); i++) {
				strBuf.append(floodList.get(i).getBasisValue() + "^");
				strBuf.append("0^");
				for (int j = 0; j < 9; j++) {
					if (j < floodList.get(i).getKnList().size()) {
						strBuf.append(df0
								.format(((Float) floodList.get(i).getKnList().get(j)).floatValue() * 1000F)
								+ "^");
					} else {
						strBuf.append(floodList.get(i).getFloodingAngel() * 100F + "^");
					}
				}
			}
		}

		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes only the list under key 0f, in the same nine-field row format as setHydro(); a
	 * missing list leaves the section empty.
	 */
	public void setHydro(HashMap hydros) {
		ArrayList<Hydrostatic> hydroList = new ArrayList<Hydrostatic>();
		strBuf.append("Hydrodata=");
		// The cast boxes to a Float 0.0, matching the Float keys the hydro map uses elsewhere.
		Object key = (float) 0;

		hydroList = (ArrayList<Hydrostatic>) hydros.get(key);
		if (hydroList != null) {
			for (int i = 0; i < hydroList.size(); i++) {
				strBuf.append(hydroList.get(i).getDraft() + "^");
				strBuf.append(df0.format(hydroList.get(i).getDisplacement() * 100F) + "^");
				strBuf.append(df0.format(hydroList.get(i).getVolume() * 100F) + "^");
				strBuf.append(df0.format(hydroList.get(i).getTpc() * 100F) + "^");
				strBuf.append(df0.format(hydroList.get(i).getMtc() * 10F) + "^");
				strBuf.append(df0.format(hydroList.get(i).getLcb() * 100F) + "^");
				strBuf.append(df0.format(hydroList.get(i).getLcf() * 100F) + "^");
				strBuf.append(df0.format(hydroList.get(i).getKb() * 100F) + "^");
				if (i != hydroList.size() - 1) {
					strBuf.append(df0.format(hydroList.get(i).getKmt() * 100F) + "^");
				} else {
					strBuf.append(df0.format(hydroList.get(i).getKmt() * 100F));
				}
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes exactly 50 rows of four fields for each check frame, 200 fields in all. Short lists
	 * are zero-padded, rows past 50 are dropped, and a frame without S-values gets 200 zeros. Only
	 * the very last field of the section has no caret.
	 */
	public void setSvalue(HashMap sValues, ArrayList<CheckFrame> checkFrames) {
		strBuf.append("S-Value=");
		for (int i = 0; i < checkFrames.size(); i++) {

			ArrayList<SValue> sValueList;
			// Reads the flag from the TableBasis.getInstance() object, not from the vessel's
			// getTableBasis used in setDataStartEnd.
			if (TableBasis.getInstance().isUseFrameNoInBonjean()) {
				sValueList = (ArrayList<SValue>) sValues.get(checkFrames.get(i).getFrameNo());
			} else {
				sValueList = (ArrayList<SValue>) sValues.get(df3.format(checkFrames.get(i).getDistance()));
			}

			if (sValueList != null && sValueList.size() > 0) {
				for (int j = 0; j < 50; j++) {
					if (j >= sValueList.size()) {
						for (int k = 0; k < 4; k++) {
							if ((i == checkFrames.size() - 1) && (j == 49) && (k == 3)) {
								strBuf.append("0");
							} else {
								strBuf.append("0^");
							}
						}
					} else {
						strBuf.append(sValueList.get(j).getBuoyancy() + "^");
						strBuf.append(sValueList.get(j).getBuoyancyTrim() + "^");
						strBuf.append(sValueList.get(j).getBuoyancyMoment() + "^");

						if ((i == checkFrames.size() - 1) && (j == 49)) {
							strBuf.append(sValueList.get(j).getBmtTrim());
						} else {
							strBuf.append(sValueList.get(j).getBmtTrim() + "^");
						}
					}
				}
			} else {
				for (int k = 0; k < 200; k++) {
					if ((i == checkFrames.size() - 1) && (k == 199)) {
						strBuf.append("0");
					} else {
						strBuf.append("0" + "^");
					}
				}
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes eleven lashing fields; the eighth and ninth are fixed zeros.
	 */
	public void setLashing(Lashing lashingDTO) {
		strBuf.append("Lashing=");
		strBuf.append(lashingDTO.getSwlLong() + "^");
		strBuf.append(lashingDTO.getSwlShort() + "^");
		strBuf.append(lashingDTO.getSwlTwistLock() + "^");
		strBuf.append(lashingDTO.getRodElasticLong() + "^");
		strBuf.append(lashingDTO.getRodElasticShort() + "^");
		strBuf.append(lashingDTO.getRodDiameterLong() + "^");
		strBuf.append(lashingDTO.getRodDiameterShort() + "^");
		strBuf.append("0^");
		strBuf.append("0^");
		strBuf.append(lashingDTO.getSpeedShip() + "^");
		strBuf.append(lashingDTO.getSpeedWind() + "");
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * For each pattern with both fore and after lists, writes the first three characters of every
	 * entry, then the first fore and after bridge values. Otherwise it writes 63 carets. Entries
	 * must have at least three characters, and both bridge lists need at least one element.
	 */
	public void setLashingPattern(ArrayList<LashPattern> patternList, int maxBaySize) {
		strBuf.append("Lashing Pattern=");
		for (int i = 0; i < patternList.size(); i++) {
			if (patternList.get(i).getLashingPatternFore() != null
					&& patternList.get(i).getLashingPatternAfter() != null) {
				for (int k = 0; k < patternList.get(i).getLashingPatternFore().size(); k++) {
					strBuf.append(patternList.get(i).getLashingPatternFore().get(k).substring(0, 3) + "^");
				}
				for (int k = 0; k < patternList.get(i).getLashingPatternAfter().size(); k++) {
					strBuf.append(patternList.get(i).getLashingPatternAfter().get(k).substring(0, 3) + "^");
				}
				strBuf.append(patternList.get(i).getLashingBridgeFore().get(0) + "^");
				// The cast selects StringBuffer.append(Object) for the bridge value.
				strBuf.append((Object) patternList.get(i).getLashingBridgeAfter().get(0));
				if (i != patternList.size() - 1) {
					strBuf.append("^");
				}
			} else {
				for (int k = 0; k < 63; k++) {
					strBuf.append("^");
				}
				if (i != patternList.size() - 1) {
					strBuf.append("^");
				}
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes 34 carets, that is empty fields.
	 */
	public void setImdgCert() {
		strBuf.append("IMDGCert=");
		for (int i = 0; i < 34; i++) {
			strBuf.append("^");
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Appends the first three characters of each entry with a caret; it adds no section key or
	 * separator.
	 */
	public void setLashingPattern(List pattern, int maxBaySize) {
		for (int i = 0; i < pattern.size(); i++) {
			strBuf.append(((String) pattern.get(i)).substring(0, 3) + "^");
		}
	}

	/**
	 * With bSignal set, the last entry gets no trailing caret; otherwise every entry is followed
	 * by one.
	 */
	public void setLashingBridge(List pattern, boolean bSignal) {

		for (int i = 0; i < pattern.size(); i++) {
			if (bSignal && i == pattern.size() - 1)
				strBuf.append(pattern.get(i));
			else
				strBuf.append(pattern.get(i) + "^");
		}
	}

	// writes tankNo entries per column, padding with zeros past the list end
	public void setTankVolume(ArrayList<TankVolume> tankList, int tankNo) {
		// Writes six blocks of tankNo values each: level, volume, LCG, VCG and TCG scaled by 100,
		// and FSM unscaled, all rounded half-up. For example, tankNo 40 with 25 rows gives 25
		// values and 15 zeros per block; rows beyond tankNo are dropped.
		for (int i = 0; i < tankNo; i++) {
			if (i < tankList.size()) {
				strBuf.append(new BigDecimal(tankList.get(i).getLevel() * 100).setScale(0, BigDecimal.ROUND_HALF_UP)
						+ "^");
			} else {
				strBuf.append("0^");
			}
		}

		for (int i = 0; i < tankNo; i++) {
			if (i < tankList.size()) {
				strBuf.append(new BigDecimal(tankList.get(i).getVolumn() * 100).setScale(0, BigDecimal.ROUND_HALF_UP)
						+ "^");
			} else {
				strBuf.append("0^");
			}
		}

		for (int i = 0; i < tankNo; i++) {
			if (i < tankList.size()) {
				strBuf.append(new BigDecimal(tankList.get(i).getTLCG() * 100).setScale(0, BigDecimal.ROUND_HALF_UP)
						+ "^");
			} else {
				strBuf.append("0^");
			}
		}

		for (int i = 0; i < tankNo; i++) {
			if (i < tankList.size()) {
				strBuf.append(new BigDecimal(tankList.get(i).getTVCG() * 100).setScale(0, BigDecimal.ROUND_HALF_UP)
						+ "^");
			} else {
				strBuf.append("0^");
			}
		}

		for (int i = 0; i < tankNo; i++) {
			if (i < tankList.size()) {
				strBuf.append(new BigDecimal(tankList.get(i).getTTCG() * 100).setScale(0, BigDecimal.ROUND_HALF_UP)
						+ "^");
			} else {
				strBuf.append("0^");
			}
		}

		for (int i = 0; i < tankNo; i++) {
			if (i < tankList.size()) {
				strBuf.append(new BigDecimal(tankList.get(i).getTFSM()).setScale(0, BigDecimal.ROUND_HALF_UP) + "^");
			} else {
				strBuf.append("0^");
			}
		}
	}

	/**
	 * Writes the row count, then each area scaled by 100 and truncated, e.g. three areas starting
	 * 1.234 give "3^123^…". A null list writes "0^". The DataSEType argument does not change the
	 * output.
	 */
	public void setBonjean(ArrayList<Bonjean> bonjeanList, DataSEType data) {
		if (bonjeanList != null) {
			strBuf.append(bonjeanList.size() + "^");
			for (int j = 0; j < bonjeanList.size(); j++) {
				strBuf.append(String.valueOf((int) (bonjeanList.get(j).getArea() * 100F)) + "^");
			}
		} else
			strBuf.append("0^");

	}

	/**
	 * Produces the same format as the two-argument overload; used for the converted frame table.
	 */
	public void setBonjean(ArrayList<Bonjean> bonjeanList) {
		if (bonjeanList != null) {
			strBuf.append(bonjeanList.size() + "^");
			for (int j = 0; j < bonjeanList.size(); j++) {
				strBuf.append(String.valueOf((int) (bonjeanList.get(j).getArea() * 100F)) + "^");
			}
		} else
			strBuf.append("0^");

	}

	/**
	 * Returns the first check frame whose number equals the frame's, or null. The frame's number
	 * must be non-null, because equals is called on it.
	 */
	public CheckFrame getChechFrame(Frame frame, ArrayList<CheckFrame> checkFrameList) {
		CheckFrame checkFrame = null;
		for (int i = 0; i < checkFrameList.size(); i++) {
			if (frame.getFrameNo().equals(checkFrameList.get(i).getFrameNo())) {
				return checkFrameList.get(i);
			}
		}
		return checkFrame;
	}

	/**
	 * Once set, later sign corrections are made silently for the rest of this instance's life;
	 * nothing resets it.
	 */
	private boolean isMsgTcg = false;

	/**
	 * Validates the row first, because that step can rewrite its TCG before it is written. An
	 * empty TCG is written as 0.
	 */
	public void setRow(Row row) {
		validatorRowTcg(row);
		strBuf.append(toTwoLetterNum(row.getRowNo()) + "^");

		strBuf.append(row.getMoved() + "^");
		strBuf.append(row.getWeight() + "^");
		if (NullChecker.isNullOrEmpty(row.getTcg())) {
			strBuf.append("0^");
		} else {
			strBuf.append(row.getTcg() + "^");
		}
	}

	/**
	 * Enforces the TCG sign by row parity. Row 0 gets an empty TCG. An even row with a negative
	 * TCG, or an odd row with a positive one, has its sign flipped, e.g. row 03 with 250 becomes
	 * -250. The warning dialog appears only the first time.
	 */
	private void validatorRowTcg(Row row) {
		int rowNo = NullChecker.fixNullStringToZeroInt(row.getRowNo());
		int tcg = NullChecker.fixNullStringToZeroInt(row.getTcg());
		// when rowno = 0 then tcg = 0.
		if (rowNo == 0) {
			row.setTcg("");
			return;
		}

		if (((rowNo % 2 == 0) && (tcg < 0)) || ((rowNo % 2 == 1) && (tcg > 0))) {

			if (!isMsgTcg) {
				String message = "ROW:" + row.getRowNo() + " has the wrong signal(" + row.getTcg() + ").";
				message += String.valueOf('\r') + String.valueOf('\n');
				message += "Signal will change automatically!";
				MessageDialog.openWarning(null, "TCG signal", message);
			}

			tcg = -tcg;
			// The corrected value is written back to the row as an integer string, so it also
			// changes the model.
			row.setTcg(String.valueOf(tcg));
			isMsgTcg = true;
		}
	}

	/**
	 * Writes the tier number as two digits, then its weight and VCG.
	 */
	public void setTier(Tier tier) {
		strBuf.append(toTwoLetterNum(tier.getTierNo()) + "^");

		strBuf.append(tier.getWeight() + "^");
		strBuf.append(tier.getVcg() + "^");
	}

	/**
	 * Stores the computed slot size on the cell, then writes the stowage number, the converted
	 * slot type and the slot size. A stowage number shorter than six characters is blanked. The
	 * cone type is added only when version is "20".
	 */
	public void setCellDeck(String stowageNo, Cell cell, Bay bay, boolean isDeck) {
		cell.setCellSlotSize(CvpDataUtils.getCellSlotSize(DataManager.getMyVessel(), cell));
		if (stowageNo.length() < 6) {
			stowageNo = "";
		}
		strBuf.append(stowageNo + "^");
		strBuf.append(cvrtSlotType(cell.getSlotType()) + "^");
		appendCellSlotSize(bay, cell);
		if ("20".equals(this.version))
			strBuf.append(NullChecker.fixNullOrEmpty(cell.getConeType(), "") + "^");
	}

	/**
	 * When the stowage number is blank or short, it is rebuilt from the hold row at rowIdx minus
	 * diff, e.g. index 5 with offset 2 uses hold row 3. That index must stay within the hold rows
	 * array.
	 */
	public void setCellHold(String stowageNo, Cell cell, Bay bay, boolean isDeck, int diff) {

		cell.setCellSlotSize(CvpDataUtils.getCellSlotSize(DataManager.getMyVessel(), cell));
		if (NullChecker.isNullOrEmpty(stowageNo) || stowageNo.length() < 6)
			stowageNo = toTwoLetterNum(cell.getBayNo())
					+ toTwoLetterNum(bay.getHoldRows()[cell.getRowIdx() - diff])
					+ toTwoLetterNum(bay.getTiers()[cell.getTierIdx()]);
		if (stowageNo.length() < 6) {
			stowageNo = "";
		}
		strBuf.append(stowageNo + "^");
		strBuf.append(cvrtSlotType(cell.getSlotType()) + "^");
		appendCellSlotSize(bay, cell);
		if ("20".equals(version))
			strBuf.append(NullChecker.fixNullOrEmpty(cell.getConeType(), "") + "^");
	}

	/**
	 * Computes the slot size again from the DataManager vessel, not from the value stored on the
	 * cell.
	 */
	private void appendCellSlotSize(Bay bay, Cell cell) {
		String cellSlotSize = CvpDataUtils.getCellSlotSize(DataManager.getMyVessel(), cell);
		strBuf.append(cellSlotSize + "^");
	}

	/**
	 * Returns "" for text that does not parse as an int, and works on the absolute value. Numbers
	 * below 10 get a leading zero and 10 to 99 stay as they are. For example, "7" gives "07", "-3"
	 * gives "03" and "123" gives "00". The "" result makes stowage numbers too short, so they are
	 * blanked.
	 */
	public String toTwoLetterNum(String val) {
		int num = 0;
		String temp = "00";
		try {
			num = Integer.valueOf(val).intValue();
		} catch (Exception e) {
			return "";
		}
		num = Math.abs(num);
		if (num < 10) {
			temp = "0" + num;
		} else if (num < 100) {
			temp = String.valueOf(num);
		}
		return temp;
	}

	/**
	 * Maps V, R, L, B and U to their numeric codes; any other value, including null, is returned
	 * unchanged.
	 */
	public String cvrtSlotType(String type) {
		if ("V".equals(type)) {
			return "1";
		} else if ("R".equals(type)) {
			return "3";
		} else if ("L".equals(type)) {
			return "4";
		} else if ("B".equals(type)) {
			return "6";
		} else if ("U".equals(type)) {
			return "0";
		} else {
			return type;
		}
	}

	/**
	 * Inspects only the first key. It returns that value's list size when the value is an
	 * ArrayList, otherwise the map size, and 0 for an empty map.
	 */
	public int getHashCount(HashMap map) {
		Set keys = map.keySet();
		Iterator keyIter = keys.iterator();
		if (keyIter.hasNext()) {
			Object obj = map.get(keyIter.next());
			if (obj instanceof ArrayList) {
				return ((ArrayList) obj).size();
			} else {
				return map.size();
			}
		}
		return 0;
	}

	/**
	 * Copies each listed TableBasis flag from source to target one by one; flags not named here
	 * are left as they are.
	 */
	public void CopyObject(TableBasis source, TableBasis target) {
		target.setApStandardLCGInLgtwgt(source.isApStandardLCGInLgtwgt());
		target.setExistFp2fe(source.isExistFp2fe());
		target.setFullFrameData(source.isFullFrameData());
		target.setUseDraftInDownFlooding(source.isUseDraftInDownFlooding());
		target.setUseDraftInKN(source.isUseDraftInKN());
		target.setUseFrameInTankArrange(source.isUseFrameInTankArrange());
		target.setUseFrameNoInBonjean(source.isUseFrameNoInBonjean());
		target.setUseFrameNoInLightweight(source.isUseFrameNoInLightweight());
		target.setUseMidShipInBonjean(source.isUseMidShipInBonjean());
		target.setUseMidShipInDeadweight(source.isUseMidShipInDeadweight());
		target.setUseMidShipinFrame(source.isUseMidShipinFrame());
		target.setUseMidShipInHydro(source.isUseMidShipInHydro());
		target.setUseMidShipInLgtwgt(source.isUseMidShipInLgtwgt());
		target.setUseMidShipInLgtwgtLCG(source.isUseMidShipInLgtwgtLCG());
		target.setUseMidShipInStowageLCG(source.isUseMidShipInStowageLCG());
		target.setUseMidShipInTankArrange(source.isUseMidShipInTankArrange());
		target.setUseMidShipInVolume(source.isUseMidShipInVolume());
		target.setUseSvalueInBonjean(source.isUseSvalueInBonjean());
		target.setUseTonMeterUnitInAllow(source.isUseTonMeterUnitInAllow());
		target.setUseTonMeterUnitInAllowTM(source.isUseTonMeterUnitInAllowTM());
		target.setUseTrimmedHydro(source.isUseTrimmedHydro());
		target.setUseTrimmedInWind(source.isUseTrimmedInWind());
		target.setUseTrimmedKN(source.isUseTrimmedKN());
		// GM/displacement options for calculating MIN_GM
		target.setUseGmInMinGM(source.isUseGmInMinGM());
		target.setUseDispInMinGM(source.isUseDispInMinGM());
	}

	public String getErrorMessage() {
		return errorMessage;
	}

}
