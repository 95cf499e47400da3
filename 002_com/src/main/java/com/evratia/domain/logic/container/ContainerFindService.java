package com.evratia.domain.logic.container;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Container search across yard, terminal-out, gate, ship and CLL data, plus the combo lists for
 * its filters.
 */
public interface ContainerFindService {
	
	/**
	 *[Container Find] Grade, Container Type, Full/Empty, Class, Commodity 정보를 조회 한다.
	 */
	public HashMap getComboData(HashMap param)throws DataAccessException;
	
	/**
	 * [Container Find] 검색 항목(searchItem)별로 컨테이너 리스트를 구성한다.
	 */
	public ArrayList getContainerInfo(HashMap param)throws DataAccessException;
	
}
