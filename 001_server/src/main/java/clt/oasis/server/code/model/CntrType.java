/*
 * Builds a table of container type descriptions for one operator. Setters fill the current CType
 * held in desc, and addDesc files it in the type table under the current code. For each entry,
 * call newDesc, then setCode, the other setters and addDesc; getDesc then looks an entry up by
 * code.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * container type
 * code key를 기준으로 하고 내부적으로 code의 구성 요소를 하위 collection으로 관리하고 있다.
 *
 */
public class CntrType extends BaseObject {
	public class CType implements Serializable {
		private static final long serialVersionUID = -283263759388022528L;
		public String	code;		// 컨테이너 사이즈 및 타입
		public String	type;		
		public String	size;
		public String	ISO2;
		public String	ISO6;
		public String	adjust;		// 사용 유무
	}
	
	private String oper;
	/**
	 * Hashtable keys must be non-null, so addDesc throws if setCode was never called.
	 */
	private Hashtable type = new Hashtable();
	private String code;
	private CType desc = new CType();
	
	public CntrType() {
		this.desc.adjust = "N";
	}
	
	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	/**
	 * 하위 collection의 내용을 초기화 한다.
	 */
	public void newDesc() {
		// The fresh CType has adjust null, not the N the constructor gives the first one, and it
		// has no code until setCode runs again.
		this.desc = new CType();
	}
	
	public Hashtable getType() {
		return this.type;
	}
	
	public void addDesc() {
		type.put(this.code, this.desc);
	}
	
	public CType getDesc(String code) {
		return (CType)type.get(code);
	}
	
	public void setCode(String code) {
		this.code = code;
		this.desc.code = this.code;
	}
	
	public String getCode() {
		return this.code;
	}	
	
	public void setType(String type) {
		this.desc.type = type;
	}	
	
	public void setSize(String size) {
		this.desc.size = size;
	}		
	
	public void setIso2(String iso2) {
		this.desc.ISO2 = iso2;
	}
	
	public void setIso6(String iso6) {
		this.desc.ISO6 = iso6;
	}	
	
	public void setAdjust(String adjust) {
		this.desc.adjust = adjust;
	}
}
