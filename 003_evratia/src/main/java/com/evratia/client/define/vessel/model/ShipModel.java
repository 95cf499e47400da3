package com.evratia.client.define.vessel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * EDI 정보를 가지고 있을 수 있고 편의 형성에 용이하도록 모델을 클래스 형태로 정의해 놓는다.
 * </pre>
 * 
 */
@SuppressWarnings("rawtypes")
public class ShipModel extends AbstractModelElement {

    /**
     * BAY VIEW의 자식(Bay)들
     */
    private List children;

    /**
     * ShipModel 생성자
     */
    public ShipModel() {
        this.children = new ArrayList();
    }

    /**
     * addChild
     * 
     * @param Object
     */
    public void addChild(Object Object) {
        // Accepts any object, including null. getChildren returns this same live list.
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
