/*
 * Looks up IMDG dangerous-goods entries by UN number in a database reached through DBH and turns
 * the rows into ImdgItem objects. Each getImdgCode and getImdgItem overload ends in the
 * five-argument getImdgItem. That method builds a parameterised query from whichever filters are
 * non-empty. It reads from dg_unno or from a versioned IMDG_ table, chosen by the
 * imdg.code.version preference, and caches hits in a static map shared by all instances, handing
 * out deep clones. The broader overloads retry with fewer filters when a narrow query finds
 * nothing. For version 37-14 and later, getImdgCode also passes the found item through
 * ImdgConverter to rebuild its segregation table, segregation and stowage codes, and the combined
 * stowage and segregation text.
 */
package com.evratia.client.imdg.model;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.message.Messages;
import com.evratia.client.imdg.Activator;
import com.evratia.client.imdg.constants.ImdgContent;
import com.evratia.client.imdg.tools.ImdgConverter;
import com.evratia.client.imdg.util.DBH;
import com.evratia.client.imdg.util.ImdgConvert;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.StringUtils;
import com.rits.cloning.Cloner;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ImdgSetDb extends ImdgSet {

	// SGG付のコードを後ろにし、それ以外は番号順に並べる
	private static class SGComparator implements Comparator<String> {
		@Override
		public int compare(String sg1, String sg2) {

			// Codes starting with SGG sort ahead of all others. Within the same group, codes are
			// ordered by the number formed from all their digits, so "SG2" comes before "SG10".
			// Each code must contain at least one digit, or parseInt throws.
			int sgg1 = 0;
			int sgg2 = 0;
			if (sg1.startsWith("SGG")) {
				sgg1 = 1;
			}
			if (sg2.startsWith("SGG")) {
				sgg2 = 1;
			}
			if (sgg1 > sgg2) {
				return -1;
			}
			if (sgg1 < sgg2) {
				return 1;
			}

			int sgNumber1 = Integer.parseInt(sg1.replaceAll("[^\\d]", ""));
			int sgNumber2 = Integer.parseInt(sg2.replaceAll("[^\\d]", ""));
			if (sgNumber1 > sgNumber2) {
				return 1;
			}
			if (sgNumber1 < sgNumber2) {
				return -1;
			}

			return 1;
		}

	}
	/**
	 * 既存のImdgItem格納場所
	 */
	private static HashMap<String, ImdgItem> imdgItemCache = new HashMap<String, ImdgItem>();
	/**
	 * Last imdg.code.version preference seen, shared by all instances. getImdgItem refreshes it
	 * and clears imdgItemCache when it changes, and getImdgCode reads it after those calls to
	 * decide on conversion.
	 */
	private static String version = null;

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.evratia.client.imdg.model.ImdgSet#hasItem(java.lang.String)
	 */
	@Override
	public int hasItem(String unno) {
		return 0;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.evratia.client.imdg.model.ImdgSet#create(java.lang.String)
	 */
	@Override
	public ImdgItem create(String unno) {
		return null;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.evratia.client.imdg.model.ImdgSet#save(com.evratia.client.imdg.model
	 * .ImdgItem)
	 */
	@Override
	public void save(ImdgItem imdgItem) {

	}

	/**
	 * <p>
	 * [概  要] 国連番号一覧の取得
	 * </p>
	 * <p>
	 * [詳  細] 概要のとおり。
	 * </p>
	 * 
	 * @return ArrayList
	 */
	@Override
	public ArrayList getUnnoList() {

		// Collects every distinct UN number from dg_unno in ascending order, whatever the version
		// preference. Any failure goes to ExceptionHandler, and null is returned instead of a
		// list.
		try {
			String sql = "SELECT DISTINCT unno FROM dg_unno ORDER BY unno";
			ResultSet rs = DBH.executeStatment(sql);

			ArrayList unnoList = new ArrayList();
			while (rs.next()) {
				unnoList.add(rs.getString("unno"));
			}

			return unnoList;
		} catch (SQLException e) {
			String msg = Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		} catch (ClassNotFoundException e) {
			String msg = Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		} catch (Exception e) {
			String msg = Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
		return null;
	}


	@Override
	public ImdgItem getImdgCode(String unno, String sequence,
			String imdgClass, String packing) {
		// Seq, Class, パッキングの値を基にIMDGコードを取得する
		// 1.Seqを基に絞込
		// 2.1で該当なしの場合
		// 2-1.ClassとPackingの両方で絞込
		// 2-2.2-1で該当なしの場合、ClassまたはPackingを基に絞込
		// 3.2で該当なしの場合、先頭データを取得する。
		ImdgItem imdg = null;
		// Null、改行、前後スペースを排除する。
		unno = NullChecker.fixNullString(unno).trim();
		sequence = NullChecker.fixNullString(sequence).trim();
		imdgClass = NullChecker.fixNullString(imdgClass).trim();
		packing = NullChecker.fixNullString(packing).trim();
		// imdg is still null here, so a non-empty sequence is always tried first. Each later step
		// runs only when every earlier one found nothing, and empty strings passed to getImdgItem
		// leave that filter out of the query.
		if (imdg == null && !NullChecker.isNullOrEmpty(sequence)) {
			imdg = getImdgItem(unno, "", "", "", sequence);
		}
		if (imdg == null && !NullChecker.isNullOrEmpty(imdgClass)
				&& !NullChecker.isNullOrEmpty(packing)) {
			imdg = getImdgItem(unno, imdgClass, packing, "", "");
		}
		if (imdg == null && !NullChecker.isNullOrEmpty(imdgClass)) {
			imdg = getImdgItem(unno, imdgClass, "", "", "");
		}
		if (imdg == null && !NullChecker.isNullOrEmpty(packing)) {
			imdg = getImdgItem(unno, "", packing, "", "");
		}
		if (imdg == null) {
			imdg = getImdgItem(unno, "", "", "", "");
		}
		// An empty preference value counts as version 0.
		if (ImdgContent.isAtLeast3714(version)) {
			// IMDGバージョンが37-14以降の場合

			if (imdg != null) {

				// Stowage & Segregation 変換CLASSを呼ぶ
				imdg = ImdgConverter.segreationTable(imdg);
				// The table produced by segreationTable is copied into the hold field before
				// table2 is overwritten with a fixed string.
				imdg.setSegregationTableForHold(imdg.getSegregationTable());
				imdg.setSegregationTable2("XXXXXXXXXXXXXXXXXX");

				// Segregationの変換
				// SGG付を後ろにするため、ソートを行う
				SGComparator sGComparator = new SGComparator();
				// Arrays.asList gives a fixed-size list that Collections.sort can reorder in
				// place. For "SG1+SGG2" the order becomes SGG2 then SG1, and each code is applied
				// to the item in that order.
				List<String> sgList = Arrays.asList(imdg.getSegregation().split(
						"\\+"));
				// ソート実行
				Collections.sort(sgList, sGComparator);

				for (String code : sgList) {
					imdg = ImdgConverter.segregationCode(imdg, code);
				}
				String[] codes = imdg.getSegregation().split("\\+");
				// Stowage codes come from getStowageHandling, split on '+', and are applied in
				// their stored order without sorting.
				codes = imdg.getStowageHandling().split("\\+");
				for (String code : codes) {
					imdg = ImdgConverter.stowageCode(imdg, code);
				}

				// With category "A", handling "SW1" and segregation "SG2" the text becomes
				// "Category A. SW1. SG2"; an empty category drops the leading part.
				String stowageSegregation = "";
				if (!NullChecker.isNullOrEmpty(imdg.getStowageCategory())) {
					stowageSegregation = "Category "
							+ imdg.getStowageCategory() + ". ";
				}
				stowageSegregation += imdg.getStowageHandling() + ". ";
				stowageSegregation += imdg.getSegregation();

				imdg.setStowageSegregation(stowageSegregation);
			}
		}
		return imdg;
		
	}

	@Override
	public ImdgItem getImdgCode(String unno, String sequence) {
		// Tries the given sequence, then falls back to the first row for the UN number alone.
		ImdgItem imdg = getImdgItem(unno, "", "", "", sequence);
		if (imdg == null) {
			imdg = getImdgItem(unno, "", "", "", "");
		}
		return imdg;
	}

	@Override
	public ImdgItem getImdgItem(String unno, String cls_id) {
		// Tries the class filter, then the UN number alone.
		ImdgItem imdg = getImdgItem(unno, cls_id, "", "", "");
		if (imdg == null) {
			imdg = getImdgItem(unno, "", "", "", "");
		}
		return imdg;
	}

	@Override
	public ImdgItem getImdgItem(String unno, String cls_id, String packing) {

		// Tries class and packing together, then the two-argument overload, which itself widens to
		// the UN number alone.
		ImdgItem imdg = getImdgItem(unno, cls_id, packing, "", "");
		if (imdg == null) {
			imdg = getImdgItem(unno, cls_id);
		}
		return imdg;

	}

	@Override
	public ImdgItem getImdgItem(String unno, String cls_id, String packing,
			String subrisk) {

		// Adds the sub-risk filter; on a miss it drops that filter and walks down the shorter
		// overloads.
		ImdgItem imdg = getImdgItem(unno, cls_id, packing, subrisk, "");
		if (imdg == null) {
			imdg = getImdgItem(unno, cls_id, packing);
		}
		return imdg;

	}

	/**
	 * 
	 * <p>[概要  ] 国連番号に紐づくデータの取得
	 * <p>[詳細  ] 概要のとおり。
	 * @param  String, String, String, String, String
	 * @return ImdgItem
	 */
	@Override
	public ImdgItem getImdgItem(String unno, String cls_id, String packing,
			String subrisk, String sequence) {

		// The preference is reread on every call. A changed value replaces version and empties the
		// shared cache, so items built from another edition's table are not returned. An empty
		// preference keeps version empty, so it is read again next time.
		if (NullChecker.isNullOrEmpty(version)) {
			version = Activator.getDefault().getPreferences()
					.getString("imdg.code.version");
		} else if (!version.equals(Activator.getDefault().getPreferences()
				.getString("imdg.code.version"))) {
			// バージョン情報が変わった場合、imdgItemCacheを再生成
			version = Activator.getDefault().getPreferences()
					.getString("imdg.code.version");
			imdgItemCache = new HashMap<String, ImdgItem>();
		}
		// A null or empty UN number returns null before any cache lookup or query.
		if (unno == null | "".equals(unno)) {
			return null;
		} else {
			// clone
			Cloner cloner = new Cloner();
			// Classが不正な場合、手動で編集してから、検索を実施する
			cls_id = NullChecker.fixNullStarString(cls_id).trim();
			// A two-character class such as "21" is rewritten to "2.1" before it goes into the
			// query and the cache key; one-character values like "3" stay as they are.
			if (cls_id.length() == 2) {
				cls_id = cls_id.substring(0, 1) + "." + cls_id.substring(1, 2);
				cls_id = cls_id.trim();
			}

			String sql = "SELECT unno,psn,imdg,cmpt_group,sub_risk,stowage_category,ext_imdg,segregation_group,segregation_table,segregation_table2,pack_group,special_prov,mp,clear_living,foodstuffs,heat_source,shade_radient,flashpoint,fp_group,stowage_segregation,property_observations,limited_qty,pack_instr,pack_prov,ibc_instr,ibc_prov,tank_imo,tank_un,tank_prov,ems,cargo_type,seq";
			String dgTblName = "";

			//IMDGバージョンが37-14以前の場合と以降の場合で、取得先のテーブル情報が異なる
			if (!ImdgContent.isAtLeast3714(version)) {
				//IMDGバージョンが37-14以前の場合、dg_unnoから取得
				sql += " FROM dg_unno ";
			} else {
				//IMDGバージョンが37-14以降の場合、IMDG_****から取得
				//****は3714から1バージョン毎に102加算した数値とする
				int tableVersion = 3714 + ((Integer.valueOf(version) -1) * 102);
				dgTblName = "IMDG_" + tableVersion;
				sql += " , STOWAGE_HANDLING " + " , SEGREGATION " + " , NOS ";
				sql += " FROM " + dgTblName;
			}
			sql += " WHERE unno = ? ";

			// The cache key mirrors the filters applied. For example, unno "1090" with class "3"
			// and packing "II" gives "1090-i:3-p:II"; a sequence adds "-s:" and a sub-risk adds
			// "-r:".
			String key = unno;
			if (!StringUtils.isEmpty(cls_id)) {
				sql += " AND imdg = ?";
				key += "-i:" + cls_id;
			}
			if (!StringUtils.isEmpty(packing)) {
				sql += " AND pack_group = ?";
				key += "-p:" + packing;
			}
			if (!StringUtils.isEmpty(sequence)) {
				sql += " AND seq = ?";
				key += "-s:" + sequence;
			}
			if (!StringUtils.isEmpty(subrisk)) {
				// Sub-risk "N" selects rows with no sub-risk: it becomes IS NULL and binds no
				// parameter, though it still appears in the cache key.
				if ("N".equals(subrisk)) {
					sql += " AND sub_risk IS NULL ";
				} else {
					sql += " AND sub_risk = ?";
				}
				key += "-r:" + subrisk;
			}
			// The row returned is the first one in seq order among all matches.
			sql += " ORDER BY seq";

			// キャッシュチェック
			ImdgItem object = imdgItemCache.get(key);
			// Hits return a deep clone, so callers may change the item without altering the cached
			// copy. Misses are not cached and query again each time.
			if (object != null) {
				// キャッシュがあればコピーをして返却
				ImdgItem item = cloner
						.deepClone(object);
				return item;
			}

			try {
				// SQLの条件を注意して設定すること。1つでもずれると正常に取得できない。。
				int idx = 0;
				PreparedStatement pstmt = DBH
						.getConnection().prepareStatement(sql);
				pstmt.setString(++idx, unno);
				if (!StringUtils.isEmpty(cls_id)) {
					pstmt.setString(++idx, cls_id);
				}
				if (!StringUtils.isEmpty(packing)) {
					pstmt.setString(++idx, packing);
				}
				if (!StringUtils.isEmpty(sequence)) {
					pstmt.setString(++idx, sequence);
				}
				if (!StringUtils.isEmpty(subrisk) && !"N".equals(subrisk)) {
					pstmt.setString(++idx, subrisk);
				}

				ResultSet rs = pstmt.executeQuery();

				// Only the first row is read; later matches are ignored.
				if (rs.next()) {
					ImdgItem imdgItem = new ImdgItem(this);
					imdgItem.setUnno(rs.getString("unno"));
					imdgItem.setPsn(ImdgConvert.Null2Str(rs.getString("psn")));

					imdgItem.setClassNo(ImdgConvert.Null2Str(rs
							.getString("imdg")));
					imdgItem.setCmptGroup(ImdgConvert.Null2Str(rs
							.getString("cmpt_group")));
					// sub_risk is split on '&'. "6.1 & 8" fills SubRisk1 "6.1" and SubRisk2 "8",
					// and a single value fills only SubRisk1, with a null column giving an empty
					// string. Three or more parts set neither.
					String[] sub_risk = ImdgConvert.Null2Str(rs.getString(
							"sub_risk")).split("&");
					if (sub_risk.length == 2) {
						imdgItem.setSubRisk1(sub_risk[0].trim());
						imdgItem.setSubRisk2(sub_risk[1].trim());
					} else if (sub_risk.length == 1) {
						imdgItem.setSubRisk1(sub_risk[0].trim());
					}

					imdgItem.setStowageCategory(ImdgConvert.Null2Str(rs
							.getString("stowage_category")));
					// For the UN numbers listed in isExceptionCategory, the stowage category read
					// from the table is replaced by C.
					if (isExceptionCategory(imdgItem.getUnno())) {
						imdgItem
								.setStowageCategory("C");
					}
					imdgItem.setSegregationGroup(ImdgConvert.Null2Str(rs
							.getString("segregation_group")));
					imdgItem.setPackGroup(ImdgConvert.Null2Str(rs
							.getString("pack_group")));
					imdgItem.setSpecialProvisions(ImdgConvert.Null2Str(rs
							.getString("special_prov")));
					imdgItem.setMp(ImdgConvert.Null2Str(rs.getString("mp")));
					imdgItem.setFlashpoint(ImdgConvert.Null2Str(rs
							.getString("flashpoint")));
					imdgItem.setFlashpoint_group(ImdgConvert.Null2Str(rs
							.getString("fp_group")));
					imdgItem.setPropertiesObservations(ImdgConvert
							.Null2Str(rs.getString("property_observations")));
					imdgItem.setLimitedQty(ImdgConvert.Null2Str(rs
							.getString("limited_qty")));
					imdgItem.setPackInstr(ImdgConvert.Null2Str(rs
							.getString("pack_instr")));
					imdgItem.setPackProv(ImdgConvert.Null2Str(rs
							.getString("pack_prov")));
					imdgItem.setIbcInstr(ImdgConvert.Null2Str(rs
							.getString("ibc_instr")));
					imdgItem.setIbcProv(ImdgConvert.Null2Str(rs
							.getString("ibc_prov")));
					imdgItem.setTankImo(ImdgConvert.Null2Str(rs
							.getString("tank_imo")));
					imdgItem.setTankUn(ImdgConvert.Null2Str(rs
							.getString("tank_un")));
					imdgItem.setTankProv(ImdgConvert.Null2Str(rs
							.getString("tank_prov")));
					imdgItem.setEms(ImdgConvert.Null2Str(rs.getString("ems")));
					imdgItem.setCargoType(ImdgConvert.Null2Str(rs
							.getString("cargo_type")));
					imdgItem.setSequence(ImdgConvert.Null2Str(rs.getString("seq")));
					//IMDGバージョンが37-14以降の場合、取得先のテーブル情報の項目名が異なるため再設定を行う
					if (ImdgContent.isAtLeast3714(version)) {
						imdgItem.setStowageHandling(ImdgConvert.Null2Str(rs
								.getString("STOWAGE_HANDLING")));
						imdgItem.setSegregation(ImdgConvert.Null2Str(rs
								.getString("SEGREGATION")));
						imdgItem.setNos(ImdgConvert.Null2Str(rs.getString("NOS")));
					} else {
						//IMDGバージョンが37-14以前の場合、STOWAGE&SEGREGATIONの変換が不要のため、そのまま取得
						imdgItem.setStowageSegregation(ImdgConvert.Null2Str(rs.getString("stowage_segregation")));
						imdgItem.setSegregationTable(ImdgConvert.Null2Str(rs.getString("segregation_table")));
						imdgItem.setSegregationTable2(ImdgConvert.Null2Str(rs.getString("segregation_table2")));

						imdgItem.setExtClassNo(ImdgConvert.Null2Str(rs.getString("ext_imdg")));
						imdgItem.setClearLiving(ImdgConvert.Null2Str(rs
								.getString("clear_living")));
						imdgItem.setFoodstuffs(ImdgConvert
								.Null2Str(rs.getString("foodstuffs")));
						imdgItem.setHeatSource(ImdgConvert
								.Null2Str(rs.getString("heat_source")));
						imdgItem.setShadedRadient(rs
								.getString("shade_radient"));	
					}

					pstmt.close();

					// キャッシュに保存
					imdgItemCache.put(key, imdgItem);
					// キャッシュのコピーを返す
					ImdgItem item = cloner
							.deepClone(imdgItem);
					return item;
				} else {
					pstmt.close();
				}
			} catch (SQLException e) {
				String msg = Messages.getString(e.getMessage());
				ExceptionHandler.handleException(msg, e);
			} catch (ClassNotFoundException e) {
				String msg = Messages.getString(e.getMessage());
				ExceptionHandler.handleException(msg, e);
			} catch (Exception e) {
				String msg = Messages.getString(e.getMessage());
				ExceptionHandler.handleException(msg, e);
			}
		}
		return null;
	}
	
	// 積付カテゴリを強制的にCとする国連番号
	private boolean isExceptionCategory(String unno) {
		// Membership is a fixed list of seven UN numbers compared as exact strings, so values with
		// spaces or leading zeros do not match.
		if ("1361".equals(unno) || "1362".equals(unno) || "2211".equals(unno)
				|| "3314".equals(unno) || "3480".equals(unno)
				|| "3481".equals(unno) || "3536".equals(unno)) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * com.evratia.client.imdg.model.ImdgSet#getClassItem(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public boolean getClassItem(String unno, String cls_id) {
		if (unno == null | "".equals(unno)) {
			return false;
		} else {
			// Classが不正な場合、手動で編集してから、検索を実施する
			cls_id = NullChecker.fixNullStarString(cls_id).trim();
			// The class is normalised as in getImdgItem, so "21" is checked as "2.1".
			if (cls_id.length() == 2) {
				cls_id = cls_id.substring(0, 1) + "."
						+ cls_id.substring(1, 2);
				cls_id = cls_id.trim();
			}

			// Always checks dg_unno whatever the version preference and does not use the cache.
			// Any matching row gives true, while no row or any error gives false.
			String sql = "SELECT imdg FROM dg_unno WHERE unno= ? ";
			if (!StringUtils.isEmpty(cls_id)) {
				sql += " AND imdg= ? ";
			}

			try {
				PreparedStatement pstmt = DBH
						.getConnection().prepareStatement(sql);
				pstmt.setString(1, unno);
				if (!StringUtils.isEmpty(cls_id)) {
					pstmt.setString(2, cls_id);
				}
				ResultSet rs = pstmt.executeQuery();

				if (rs.next()) {
					pstmt.close();
					return true;
				} else {
					pstmt.close();
				}
			} catch (SQLException e) {
				String msg = Messages.getString(e.getMessage());
				ExceptionHandler.handleException(msg, e);
			} catch (ClassNotFoundException e) {
				String msg = Messages.getString(e.getMessage());
				ExceptionHandler.handleException(msg, e);
			} catch (Exception e) {
				String msg = Messages.getString(e.getMessage());
				ExceptionHandler.handleException(msg, e);
			}
		}
		return false;
	}

}
