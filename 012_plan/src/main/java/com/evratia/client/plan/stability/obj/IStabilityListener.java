package com.evratia.client.plan.stability.obj;

//Stability 결과 또는 탱크값이 변동 되었을 시 후속 계산을 위한 리스너
public interface IStabilityListener {
	public void changeStabilityResult();

	/**
	 * Called when tank values change, so that dependent results can be recomputed.
	 */
	public void changeTankResult();

}
