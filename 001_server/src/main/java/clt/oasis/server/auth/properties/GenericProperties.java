/*
 * Both addProperty overloads wrap the value in a PropertyDef named after the key and hand it to
 * put. The two checks run before the map write, so a rejected property leaves the set as it was,
 * and the exception reaches the caller unchanged.
 */
package clt.oasis.server.auth.properties;

import clt.oasis.server.auth.exception.InvalidPropertyTypeException;
import clt.oasis.server.auth.exception.PropertyNotFoundException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A set of properties whose keys and value types the subclass defines: every put is checked
 * with checkPropertyDefinition and checkType before it is stored.
 */
public abstract class GenericProperties implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Keyed by the property name, so a second put under the same key replaces the first.
	 */
	private HashMap properties = new HashMap();

	protected abstract void checkPropertyDefinition(Object property) throws PropertyNotFoundException;

	protected abstract void checkType(Object property, PropertyDef def) throws InvalidPropertyTypeException;

	public void put(Object property, PropertyDef def) throws PropertyNotFoundException, InvalidPropertyTypeException {
		checkPropertyDefinition(property);
		checkType(property, def);
		properties.put(property, def);
	}

	public void addProperty(String property, String value) throws PropertyNotFoundException, InvalidPropertyTypeException {
		put(property, new PropertyDef(property, value));
	}

	public void addProperty(String property, Boolean value) throws PropertyNotFoundException, InvalidPropertyTypeException {
		put(property, new PropertyDef(property, value));
	}
}
