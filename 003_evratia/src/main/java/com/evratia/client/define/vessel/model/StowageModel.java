package com.evratia.client.define.vessel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * EDI 정보를 가지고 있을 수 있고 편의형성에 용이하도록 모델을 클래스 형태로 정의해 놓는다.
 * </pre>
 * 
 */
@SuppressWarnings("rawtypes")
public class StowageModel extends AbstractModelElement {

	/**
	 * STOWAGE 자식(Part)들
	 */
	private List children;

	/**
	 * 생성자
	 */
	public StowageModel() {
		this.children = new ArrayList();
	}

	/**
	 * 자식 추가
	 * 
	 * @param Object
	 */
	public void addChild(Object Object) {
		// Accepts any object, including null. The list is shared with callers of getChildren.
		children.add(Object);
	}

	/**
	 * children
	 * 
	 * @return
	 */
	public List getChildren() {
		return children;
	}
}
