/*
 * Contract for the customs report queries: each method takes a HashMap of report filters and
 * returns the rows for one report, as named in its trailing comment.
 */
package com.evratia.dao.customs;

import java.util.HashMap;
import java.util.List;

/**
 * No method declares a checked exception, but implementations may still throw the unchecked
 * DataAccessException when SQL fails.
 */
public interface CustomRpxDao {
	public List<String> getBondListData(HashMap<?,?> param); // 保税仓储清单
	public List<String> getBondCNTRData(HashMap<?,?> param); // 保税仓储 在场箱 清单
	public List<String> getCargoListData(HashMap<?,?> param);// 货物动态清单
	public List<String> getStatisticsData(HashMap<?,?> param);// 查获统计
	public List<String> getStockListData(HashMap<?,?> param);// 清/抽/补/退场车统计表
	public List<String> getCongestionListCusData(HashMap<?,?> param);// 堆场拥堵票数-海关要求
	public List<String> getCongestionListSysData(HashMap<?,?> param);// 堆场拥堵票数-系统自动
	public List<String> getCongestionNoticeData(HashMap<?,?> param);// 堆场拥堵施加
	public List<String> getManifestListRevisionData(HashMap<?,?> param);// 空重舱单修改统计表
	public List<String> getBondAreaChangeData(HashMap<?,?> param);// 保税区转入转出统计表
	public List<String> getNonArrivalListData(HashMap<?,?> param);// 未到港清单
	public List<String> getStockListCompareData(HashMap<?,?> param);// 车辆数差异表
	public List<String> getOverStorageListData(HashMap<?,?> param);// 超期查询清单
}
