package com.evratia.tos.yard.score.log;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

/**
 * {@link YardScoreLog}管理器
 */
public interface YardScoreLogManager {
	
	/**
	 * 创建评分日志记录
	 * 
	 * @param yardScoreLog yardScoreLog
	 */
	void createYardScoreLog(YardScoreLog yardScoreLog);
	
	/**
	 * 创建评分日志记录
	 * 
	 * @param yardScoreLogs yardScoreLogs
	 */
	void createYardScoreLogs(final Collection<YardScoreLog> yardScoreLogs);

	/**
	 * 批量创建评分日志记录
	 * 
	 * @param yardScoreLogs yardScoreLogs
	 */
	void createYardScoreLogsBatch(final Collection<YardScoreLog> yardScoreLogs);
	
	/**
	 * 修改评分日志记录
	 * 
	 * @param yardScoreLog yardScoreLog
	 */
	void updateYardScoreLog(YardScoreLog yardScoreLog);
	
	/**
	 * 删除评分日志记录
	 * 
	 * @param id id
	 */
	void removeYardScoreLog(BigInteger id);
	
	/**
	 * 按日志ID删除评分日志记录
	 * 
	 * @param logId logId
	 */
	void removeYardScoreLogsByLogId(String logId);
	
	/**
	 * 查询评分日志记录
	 * 
	 * @param id id
	 * @return a yardScoreLog object.
	 */
	YardScoreLog getYardScoreLog(BigInteger id);
	
	/**
	 * 查询所有评分日志记录
	 * 
	 * @return a yardScoreLog list.
	 */
	List<YardScoreLog> getAllYardScoreLogs();
	
	/**
	 * 按日志ID查询评分日志记录
	 * 
	 * @param logId logId
	 * @return a yardScoreLog list.
	 */
	List<YardScoreLog> getYardScoreLogsByLogId(String logId);
	
}
