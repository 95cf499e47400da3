package clt.oasis.server.cbf.service.impl;

import clt.oasis.server.cbf.dao.CbfDao;
import clt.oasis.server.cbf.service.CbfManager;
import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.utils.StringUtils;

import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.PodListDomain;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class CbfManagerImpl implements CbfManager {
	private CbfDao dao;
	
	/**
	 * Must be called before either query method, or they throw NullPointerException.
	 */
	public void setCbfDao(CbfDao cbfDao) {
		this.dao = cbfDao;
	}

	/**
	 * Delegates straight to the dao with no caching or checks of its own.
	 */
	public List getCbfbySpecial(VslSchedule vslSchedule) {
		return this.dao.getCbfSpecial(vslSchedule);
	}

	public List getCbfbyVolumn(VslSchedule vslSchedule) {
		return this.dao.getCbfVolumn(vslSchedule);
	}

	/*
	 * The CBF screens' calls (com.evratia.server.cbf.basic.ICbfManager, by the same names): a CBF
	 * (booking forecast) of a call, its volume by POD, operator, size and full/empty, and its special
	 * cargo rows by kind (RF, DG, AWK, BB, BN, DM, HG, HI).
	 */

	/** The CBFs of the calls in an ETA range. */
	public ArrayList OpenSchedule(HashMap argument) {
		return (ArrayList) dao.selectOpenSchedule(argument);
	}

	/** A new CBF of the call (vslCd, skdVoyNo, skdDirCd, polCd): its number is the call and its sequence. */
	public String InsertCbf(HashMap argument) {
		int seq = dao.nextFcastSeq(argument);
		String bkgFcastNo = "" + argument.get("vslCd") + argument.get("skdVoyNo") + argument.get("skdDirCd")
				+ argument.get("polCd") + (seq < 10 ? "0" : "") + seq;
		argument.put("fcastSeq", Integer.valueOf(seq));
		argument.put("bkgFcastNo", bkgFcastNo);
		dao.insertCbf(argument);
		return bkgFcastNo;
	}

	/** The CBF's volume rows: a zero figure for every POD (podCd) and operator (operCd) by size and full/empty. */
	public void InsertFcastNormal(HashMap argument) {
		dao.deleteCbfVolume(argument);
		List pods = (List) argument.get("podCd");
		List oprs = (List) argument.get("operCd");
		if (pods == null || oprs == null) return;
		String[] sizes = { "2", "4", "H", "L" };
		for (int p = 0; p < pods.size(); p++) {
			if (StringUtils.isEmpty((String) pods.get(p))) continue;
			for (int o = 0; o < oprs.size(); o++) {
				for (int z = 0; z < sizes.length; z++) {
					for (int fe = 0; fe < 2; fe++) {
						HashMap row = new HashMap();
						row.put("bkgFcastNo", argument.get("bkgFcastNo"));
						row.put("podCd", pods.get(p));
						row.put("oprCd", oprs.get(o));
						row.put("cntrSzCd", sizes[z]);
						row.put("fullMtyCd", fe == 0 ? "F" : "E");
						row.put("cgoTpCd", fe == 0 ? "N" : "EM");
						row.put("wgtGrp", "A");
						row.put("cntrQty", "0");
						row.put("totWgt", "0");
						dao.insertCbfVolume(row);
					}
				}
			}
		}
	}

	/**
	 * The volume grid: POD rows and their operator rows. A CBF without volume yet gets the lane's
	 * favorite PODs and operators (and the others, X) with no containers, to be filled in.
	 */
	public ArrayList CbfVolume(HashMap argument) {
		ArrayList rows = (ArrayList) dao.selectCbfVolume(argument);
		if (!rows.isEmpty()) return rows;
		HashMap favorite = new HashMap();
		favorite.put("laneCd", argument.get("laneCd"));
		favorite.put("bkgNo", argument.get("bkgFcastNo"));
		favorite.put("cateCd", "PORT");
		List pods = dao.selectCbfFavorite(favorite);
		favorite.put("cateCd", "OPER");
		List oprs = dao.selectCbfFavorite(favorite);
		for (int p = 0; p < pods.size(); p++) {
			rows.add(emptyVolume(((PodListDomain) pods.get(p)).getFavoriteCd(), ""));
			for (int o = 0; o < oprs.size(); o++) {
				String opr = ((PodListDomain) oprs.get(o)).getFavoriteCd();
				rows.add(emptyVolume("", opr.trim().length() == 0 ? "X" : opr));
			}
		}
		return rows;
	}

	private static CbfVolumeListDomain emptyVolume(String pod, String opr) {
		CbfVolumeListDomain domain = new CbfVolumeListDomain();
		domain.setPodCd(pod);
		domain.setOprCd(opr);
		BeanWrapper row = new BeanWrapperImpl(domain);
		String[] sizes = { "2", "4", "h", "l" };
		for (int i = 0; i < sizes.length; i++) {
			row.setPropertyValue("vf" + sizes[i] + "Qty", "0");
			row.setPropertyValue("ve" + sizes[i] + "Qty", "0");
			row.setPropertyValue("vf" + sizes[i] + "TotWgt", "0");
			row.setPropertyValue("ve" + sizes[i] + "TotWgt", "0");
		}
		return domain;
	}

	/** Each volume figure (podCd, oprCd, cntrSzCd, fullMtyCd, cntrQty, totWgt ...) of the editor's save. */
	public void CbfVolumeList(List paramdatas) {
		for (int i = 0; i < paramdatas.size(); i++) {
			dao.insertCbfVolume((HashMap) paramdatas.get(i));
		}
	}

	/**
	 * The special cargo rows of one kind. With a division code (dvnCd D or U, a save about to send the
	 * rows again) the kind's rows are removed first.
	 */
	private ArrayList specialCargo(String kind, String statement, HashMap argument) {
		argument.put("kind", kind);
		if (!StringUtils.isEmpty((String) argument.get("dvnCd"))) {
			dao.deleteCbfSpecial(argument);
		}
		return (ArrayList) dao.selectCbfSpecial(statement, argument);
	}

	public ArrayList CbfReefer(HashMap argument) {
		return specialCargo("RF", "selectCbfReefer", argument);
	}

	public ArrayList CbfDg(HashMap argument) {
		return specialCargo("DG", "selectCbfDg", argument);
	}

	public ArrayList CbfAwk(HashMap argument) {
		return specialCargo("AWK", "selectCbfAwk", argument);
	}

	public ArrayList CbfBb(HashMap argument) {
		return specialCargo("BB", "selectCbfAwk", argument);
	}

	public ArrayList CbfBn(HashMap argument) {
		return specialCargo("BN", "selectCbfNormal", argument);
	}

	public ArrayList CbfDm(HashMap argument) {
		return specialCargo("DM", "selectCbfNormal", argument);
	}

	public ArrayList CbfHg(HashMap argument) {
		return specialCargo("HG", "selectCbfNormal", argument);
	}

	public ArrayList CbfHi(HashMap argument) {
		return specialCargo("HI", "selectCbfNormal", argument);
	}

	/** Inserts the rows (the kind's list classes) as special cargo of the kind (bkgno). */
	public void ModelCbfSpecialCargo(List paramdatas, String bkgno) {
		for (int i = 0; i < paramdatas.size(); i++) {
			// the row's fields by name (the list classes have no getters for some of them)
			Object row = paramdatas.get(i);
			HashMap map = new HashMap();
			Field[] fields = row.getClass().getDeclaredFields();
			for (int f = 0; f < fields.length; f++) {
				if (Modifier.isStatic(fields[f].getModifiers())) continue;
				fields[f].setAccessible(true);
				try {
					map.put(fields[f].getName(), fields[f].get(row));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
			// the awkward rows name their handling instruction hndlCd
			if (!map.containsKey("hndlInstrCd")) map.put("hndlInstrCd", map.get("hndlCd"));
			map.put("kind", bkgno);
			dao.insertCbfSpecial(map);
		}
	}

	/** The base information (name) of a CBF, null when it has none yet. */
	public String SelectBKG_NM(HashMap argument) {
		return dao.selectBkgNm(argument);
	}

	public void updateCbfBaseInfo(HashMap argument) {
		dao.updateCbfBaseInfo(argument);
	}

	public void UpdateCbfRemark(HashMap argument) {
		dao.updateCbfRemark(argument);
	}

	/** The newest CBF of a call. */
	public String SelectFcastNo(HashMap argument) {
		return dao.selectLatestFcastNo(argument);
	}

	public void DeleteBkgFcast(HashMap argument) {
		dao.deleteCbf(argument);
	}

	/** How many CBFs the call has, the ones a new CBF of it (New Plan) is made from. */
	public int CheckNewCbfData(HashMap argument) {
		return dao.countCbfOfCall(argument);
	}

	/** A new CBF (bkgFcastNo) takes the special cargo of the call's CBF before it. */
	public void InsertBkgSpecialCargo(HashMap argument) {
		dao.copyCbfSpecial(argument);
	}

	/** A new CBF (bkgFcastNo) takes the volume of the call's CBF before it. */
	public void UpdateAdjustVolume(HashMap argument) {
		dao.copyCbfVolume(argument);
	}

	/** The calls of an ETA range (gbn P), each followed by its CBFs (gbn C). */
	public ArrayList selectCbfSchedule(HashMap argu) {
		return (ArrayList) dao.selectCbfSchedule(argu);
	}

	/** The lane's favorite PODs (cateCd PORT) and those of the CBF (bkgNo), with their colours. */
	public ArrayList CbfPodList(HashMap argument) {
		return (ArrayList) dao.selectCbfFavorite(argument);
	}

	/** The lane's favorite operators (cateCd OPER), those of the CBF, and the blank one (others). */
	public ArrayList GetOperatorList(HashMap paramdatas) {
		return (ArrayList) dao.selectCbfFavorite(paramdatas);
	}

	public ArrayList SelectModelCbfList(HashMap argument) {
		return (ArrayList) dao.selectModelCbfList(argument);
	}

	public ArrayList selectDetailWeightOfCbf(HashMap argument) {
		return (ArrayList) dao.selectDetailWeightOfCbf(argument);
	}

	/** The CBF of the schedule (its code, else the call's newest) as containers: its volume. */
	public ArrayList selectCbfNormalList(VslSchedule schedul) {
		return (ArrayList) getCbfbyVolumn(schedul);
	}

	/** The CBF of the schedule as containers: its special cargo. */
	public ArrayList selectCbfSpecialList(VslSchedule schedul) {
		return (ArrayList) getCbfbySpecial(schedul);
	}

	/** The CBF of the schedule as containers: volume and special cargo. */
	public ArrayList selectCbfList(VslSchedule schedul) {
		ArrayList list = new ArrayList(getCbfbyVolumn(schedul));
		list.addAll(getCbfbySpecial(schedul));
		return list;
	}

	/** Summary counters of the CBF summary by size, full/empty, cargo and container type, in their order. */
	private static final String[] SUMMARY = { "svf2", "sve2", "svf4", "sve4", "svfh", "sveh", "svfl", "svel", "svsum",
			"sr2", "sr4", "srh", "sdgn2", "sdgn4", "sdgnh", "sdgn5", "sdgt2", "sdgt4", "sako2", "sako4", "sako5",
			"sakf2", "sakf4", "sakfh", "saka2", "saka4", "saka5", "saks4", "sbb", "sbn", "sdm", "shg", "shi" };

	/** The counter a row of the CBF counts in (knd VOL: the volume), null for none. */
	private static String summaryCounter(Map row) {
		String knd = (String) row.get("knd");
		String tp = (String) row.get("tp");
		String sz = StringUtils.nvl((String) row.get("sz"), "").toLowerCase();
		if ("VOL".equals(knd)) return "sv" + StringUtils.nvl((String) row.get("fm"), "").toLowerCase() + sz;
		if ("RF".equals(knd)) return "sr" + sz;
		if ("DG".equals(knd)) return "T".equals(tp) ? "sdgt" + sz : "sdgn" + ("l".equals(sz) ? "5" : sz);
		if ("AWK".equals(knd)) {
			if ("O".equals(tp)) return "sako" + ("h".equals(sz) ? "5" : sz);
			if ("F".equals(tp)) return "sakf" + sz;
			if ("A".equals(tp)) return "saka" + ("h".equals(sz) ? "5" : sz);
			if ("S".equals(tp)) return "saks" + sz;
			return null;
		}
		return "s" + knd.toLowerCase();
	}

	/**
	 * The summary of a CBF (bkgFcastNo, else the newest of the call vslCd, voyNo, dirCd, polCd): a row
	 * per POD (operator "0") followed by its operators' rows, and the TOTAL row last.
	 */
	public ArrayList ModelCbfView(HashMap argument) {
		if (StringUtils.isEmpty((String) argument.get("bkgFcastNo"))) {
			HashMap call = new HashMap();
			call.put("vslCd", argument.get("vslCd"));
			call.put("skdVoyNo", argument.get("voyNo"));
			call.put("skdDirCd", argument.get("dirCd"));
			call.put("polCd", argument.get("polCd"));
			argument.put("bkgFcastNo", dao.selectLatestFcastNo(call));
		}
		ArrayList result = new ArrayList();
		if (argument.get("bkgFcastNo") == null) return result;

		List names = java.util.Arrays.asList(SUMMARY);
		Map counts = new LinkedHashMap();
		List rows = dao.selectCbfCargoRows(argument);
		for (int i = 0; i < rows.size(); i++) {
			Map row = (Map) rows.get(i);
			int index = names.indexOf(summaryCounter(row));
			int qty = ((Number) row.get("qty")).intValue();
			if (index < 0 || qty == 0) continue;
			String[] keys = { row.get("podCd") + "\t0", row.get("podCd") + "\t" + row.get("oprCd"), "TOTAL\t0" };
			for (int k = 0; k < keys.length; k++) {
				int[] count = (int[]) counts.get(keys[k]);
				if (count == null) counts.put(keys[k], count = new int[SUMMARY.length]);
				count[index] += qty;
				if (index < 8) count[8] += qty;
			}
		}
		// POD rows in order, each followed by its operators; TOTAL last
		List order = new ArrayList(counts.keySet());
		order.remove("TOTAL\t0");
		for (int i = 0; i < order.size(); i++) {
			String key = (String) order.get(i);
			if (!key.endsWith("\t0")) continue;
			String pod = key.substring(0, key.length() - 2);
			result.add(summaryRow(pod, "0", (int[]) counts.get(key)));
			for (int j = 0; j < order.size(); j++) {
				String opr = (String) order.get(j);
				if (opr.startsWith(pod + "\t") && !opr.equals(key)) {
					result.add(summaryRow(pod, opr.substring(pod.length() + 1), (int[]) counts.get(opr)));
				}
			}
		}
		if (counts.containsKey("TOTAL\t0")) result.add(summaryRow("TOTAL", "0", (int[]) counts.get("TOTAL\t0")));
		return result;
	}

	private static ModelCbfViewListDomain summaryRow(String pod, String opr, int[] count) {
		ModelCbfViewListDomain domain = new ModelCbfViewListDomain();
		domain.setPodCd(pod);
		domain.setOprCd(opr);
		BeanWrapper row = new BeanWrapperImpl(domain);
		for (int i = 0; i < SUMMARY.length; i++) {
			row.setPropertyValue(SUMMARY[i], String.valueOf(count[i]));
		}
		return domain;
	}

}
