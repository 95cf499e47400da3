/*
 * Declares the in-yard hold operations offered to callers: a list query chosen by query id, batch
 * state and delete calls, and single insert and update calls, all working on ContainerHoldDomain
 * objects.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.container.ContainerHoldDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface HoldEmptyInYardService {
	public ArrayList getListHoldEmptyInYard(HashMap params, String queryId);
	public void stateCycHold(ArrayList<ContainerHoldDomain> aryContDomain) throws Exception;

	/* 실폐기 이동 등록 */
	public void insertCycHold(ContainerHoldDomain holdDomain);

	/* 실폐기 이동 수정 */
	public void updateCycHold(ContainerHoldDomain holdDomain);

	/* 실폐기 이동 삭제 */
	public void deleteCycHold(ArrayList<ContainerHoldDomain> aryContDomain) throws Exception;
}
