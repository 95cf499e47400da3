package com.evratia.tos.segregation.rule;

import java.util.List;

/**
 * <PRE>
 * Segregation Layer 의 Rule 과 Symbol 값을 관리는 Manager 에 대한 인터페이스.
 * </PRE>
 */
public interface SegregationRuleManager {

	/**
	 * 해당 IMDG Class에 대해 Segregation Rule 에 등록된 Rule 값을 조회한다.
	 * @param imdg
	 * @return
	 */
	List<SegregationRule>  getRuleByimdg(String imdg);
	
	/**
	 * Segregation rule 테이블에 저장된 모든 정보를 반환한다.
	 * @return
	 */
	List<SegregationRule> getRuleAll();
	
	/**
	 * 주어진 Symbol에 대한 Segregation Symbol 값을 가져온다.
	 * @param symbol
	 * @return
	 */
	SegregationSymbol getSegretionSymbolValue(String symbol);
	
	/**
	 * 모든 Symbol에 대한 Segregation Symbol 테이블 값을 가져온다.
	 * @return
	 */
	List<SegregationSymbol> getSegretionSymbolValueAll();
	
	/**
	 * IMDG Class List를 반환한다.
	 * @return
	 */
	List<String> getIMDGClassList();
	
	
	/**
	 * Symbol List를 반환한다.
	 * @return
	 */
	List<String> getSymbolList();
	
	
	/**
	 * Returns full ImdgClass records, unlike the plain strings from getIMDGClassList. create,
	 * remove and save are overloaded on the argument type, so the static type of the argument
	 * picks which one runs. A bare null argument does not compile without a cast.
	 */
	List<ImdgClass> getAllIMDGClass();
	
	/**
	 * Imdg Rule 정보에서 Imdg 정보 삭제
	 * @param imdg
	 */
	void removeImdgClass(String imdg);
	
	/**
	 * Segregation rule 테이블에 정보 저장을 위해 사용한다.
	 * @param rule
	 */
	void create(SegregationRule rule);
	
	/**
	 * Segregation rule 테이블에 저장된 rule을 삭제하기 위해 사용한다.
	 * @param rule
	 */
	void remove(SegregationRule rule);
	
	/**
	 * Segregation rule 테이블을 update하기 위해 사용한다.
	 * @param rule
	 */
	void save(SegregationRule rule);
	
	/**
	 * Segregation symbol 테이블에 symbol 정보 저장을 위해 사용한다.
	 * @param symbol
	 */
	void create(SegregationSymbol symbol);
	
	/**
	 * Segregation symbol 테이블에 저장된 symbol을 삭제하기 위해 사용한다.
	 * @param symbol
	 */
	void remove(SegregationSymbol symbol);
	
	/**
	 * Segregation symbol 테이블을 update하기 위해 사용한다.
	 * @param symbol
	 */
	void save(SegregationSymbol symbol);
	
	/**
	 * Imdg Class를 추가한다.
	 * @param imdgClass
	 */
	void create(ImdgClass imdgClass);
}
