/*
 * Fixed once built: each public constructor picks the type code from the Java type of its value
 * and delegates to the private one.
 */
package clt.oasis.server.auth.properties;

import java.io.Serializable;

/**
 * One named property value. The type code follows the value's class: 0 for a String, 5 for a
 * Boolean, 8 for an Integer; the property sets check it against the type their key requires.
 */
public class PropertyDef implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private Object value;
	private int type;

	public PropertyDef(String name, String value) {
		this(name, value, 0);
	}

	public PropertyDef(String name, Boolean value) {
		this(name, value, 5);
	}

	public PropertyDef(String name, Integer value) {
		this(name, value, 8);
	}

	/**
	 * Private, so no caller can pair a value with a type code that does not match its class.
	 */
	private PropertyDef(String name, Object value, int type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
