package com.evratia.client.define.vessel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 모델 적용시 Part별 Refresh 유무 및 Marquee Selection Range 정보
 * </pre>
 * 
 */
@SuppressWarnings({ "rawtypes", "serial" })
public class RootLayerModel implements Cloneable, Serializable {

	/**
	 * Root의 자식들
	 */
	private List children = new ArrayList();

	/**
	 * 텍스트 자식들
	 */
	private List textChildren = null;

	/**
	 * Root
	 */
	public RootLayerModel() {
		this.textChildren = new ArrayList();
	}

	/**
	 * 자식 추가
	 * 
	 * @param Object
	 */
	public void addChild(Object Object) {
		children.add(Object);
		// TextModel children are also tracked in textChildren. A null child fails instanceof and
		// goes into children only.
		if (Object instanceof TextModel)
			textChildren.add(Object);
	}

	/**
	 * 자식 가져오기
	 * 
	 * @return
	 */
	public List getChildren() {
		return children;
	}

	/**
	 * 자식 설정
	 * 
	 * @param children
	 */
	public void setChildren(List children) {
		// Replaces children only; textChildren keeps its earlier entries.
		this.children = children;
	}

	/**
	 * 자식(TEXT)가져오기
	 * 
	 * @return
	 */
	public List getTextChildren() {
		return textChildren;
	}
}
