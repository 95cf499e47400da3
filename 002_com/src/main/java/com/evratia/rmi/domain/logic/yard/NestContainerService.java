package com.evratia.rmi.domain.logic.yard;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 子母箱管理Service
 */
public interface NestContainerService {
	
	/**母箱列表查询
	 * @param condition
	 * @return
	 */
	public ArrayList getMasterNestContainer(HashMap condition);
	
	/**子箱列表查询
	 * @param condition
	 * @return
	 */
	public ArrayList getChildContainer(HashMap condition);
	
	/**子箱列表查询-从EDI取数
	 * @param condition
	 * @return
	 */
	public ArrayList getChildContainerFromEDI(HashMap condition);
	
	/**更新子箱列表
	 * @param childContainers
	 * @return
	 * @throws Exception
	 */
	public String saveChildContainer(ArrayList childContainers) throws Exception;
	
	/**更新子箱列表-删除子箱用
	 * @param childContainers
	 * @throws Exception
	 */
	public void deleteChildContainer(ArrayList childContainers) throws Exception;
	
	/**插入母子箱关系
	 * @param nestContainers
	 * @return
	 * @throws Exception
	 */
	public String insertNestContainer(ArrayList nestContainers) throws Exception;
	
	/**获取箱子信息
	 * @param childContNo
	 * @return
	 */
	public HashMap getCyyContainerInfo(String childContNo);
}
