package com.evratia.tos.segregation.rule;

import java.util.List;
import java.util.Map;

/**
 * <PRE>
 * SegregationRuleOfferer
 * Load 된 Segregation Symbol Rule 의 정보를 제공하는 Offerer 에 대한 인터페이스.
 * </PRE>
 */
public interface SegregationRuleOfferer {
	
	/**
	 * IMDG 별 Segregation Symbol Rule 을 Map 형태로 리턴 한다.
	 * @param imdg
	 * @return
	 */
	Map<String, ImdgRule> getRuleByImdg(String imdg);
	
	
	/**
	 * IMDG 와 Symbol 와 함께 Segregation Symbol Rule 을 구축하기 위해 사용한다. 
	 * @param imdg
	 * @param symbol
	 * @return
	 */
	ImdgRule getRuleByImdg(String imdg, String symbol);
	
	/**
	 * 각 Symbol 값에 대한 Segregation Symbol 값을 가져온다. 
	 * @param symbol
	 * @return
	 */
	SegregationSymbol getSegretionSymbolValue(String symbol);
	
	
	/**
	 * 최대 Bay 값을 return 
	 * @return
	 */
	int getMaxBayValue();
	
	/**
	 * 최대 Row 값을 return 
	 * @return
	 */
	int getMaxRowValue();
	
	/**
	 * 최대 Symbol 값을 가져온다.
	 * @return
	 */
	String getMaxSymbol();
	
	/**
	 * segregation에 사용가능한 IMDG 값을 가져온다.
	 * @param imdg
	 * @return
	 */
	String getAvailableImdg(String imdg);
	
	/**
	 * Imdg set을 가져온다.
	 * @return
	 */
	List<String> getImdgSet();
	
}
