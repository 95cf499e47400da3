package com.evratia.client.define.vessel.model;

import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * EDI 정보를 가지고 있을 수 있고 편의형성에 용이하도록 모델을 클래스 형태로 정의해 놓는다.
 * </pre>
 * 
 */
public class BayModel extends AbstractModelElement {

	/**
	 * Bay의 자식(Row)들
	 */
	private List children = new ArrayList();

	/**
	 * Design Object
	 */
	private Design odesign;

	/**
	 * BAY
	 */
	private com.evratia.opus.cvp.model.vessel.Bay obay;

	/**
	 * 위치 패턴(Lashing Pattern)
	 */
	private LashPattern lashingPattern;

	/**
	 * Zoom
	 */
	private int zoom;

	/**
	 * Bay Mode
	 */
	private int baymode;

	/**
	 * @param Bay
	 * @param Design
	 * @param LashPattern
	 */
	public BayModel(Bay Bay, Design Design, LashPattern LashPattern) {
		// Stores the given objects as they are; none is checked for null.
		this.obay = Bay;
		this.odesign = Design;
		this.lashingPattern = LashPattern;
	}

	/**
	 * 자식 추가
	 * 
	 * @param Object
	 */
	public void addChild(Object Object) {
		children.add(Object);
	}

	/**
	 * 자식(slot)가져오기
	 * 
	 * @return
	 */
	public List getChildren() {
		// Returns the live list, so callers that add to it bypass addChild.
		return children;
	}

	/**
	 * 설계 적용할 Bay
	 * 
	 * @return
	 */
	public com.evratia.opus.cvp.model.vessel.Bay getObay() {
		return obay;
	}

	/**
	 * 설계 정보
	 * 
	 * @return
	 */
	public Design getOdesign() {
		return odesign;
	}

	/**
	 * ZOOM
	 * 
	 * @param result
	 */
	public void setZoom(int result) {
		zoom = result;
	}

	/**
	 * ZOOM
	 * 
	 * @return
	 */
	public int getZoom() {
		return zoom;
	}

	/**
	 * setBayMode
	 * 
	 * @param result
	 */
	public void setBayMode(int result) {
		baymode = result;
	}

	/**
	 * getMode
	 * 
	 * @return
	 */
	public int getMode() {
		// Returns the value stored by setBayMode.
		return baymode;
	}

	/**
	 * Change BAY Information
	 * 
	 * @param obay
	 * @param columnIdStr
	 */
	public void occurePlanChangeEvent(com.evratia.opus.cvp.model.vessel.Bay obay,
			String columnIdStr) {
		// Bay 정보 반영(Excution종료)
		{
			// Listeners receive the whole model as the new value and a null old value, so they
			// read the current state from the model itself.
			this.PropertyChange(IModelPropertyIds.CHANGE_BAY, null, this);
		}
	}

	/**
	 * getLashingPattern
	 * 
	 * @return
	 */
	public LashPattern getLashingPattern() {
		return lashingPattern;
	}

	/**
	 * setLashingPattern
	 * 
	 * @param lashingPattern
	 */
	public void setLashingPattern(LashPattern lashingPattern) {
		this.lashingPattern = lashingPattern;
	}
}
