/*
 * Limits a GenericProperties set to seven resource keys. Any other key throws
 * PropertyNotFoundException. Position takes only an Integer PropertyDef, which can be stored only
 * through put with new PropertyDef(name, Integer), because no addProperty overload takes an
 * Integer.
 */
package clt.oasis.server.auth.properties;

import clt.oasis.server.auth.exception.InvalidPropertyTypeException;
import clt.oasis.server.auth.exception.PropertyNotFoundException;

/**
 * The properties of a resource node: the keys ResourceNode.dumpProperties writes.
 */
public class ResourceNodeProperties extends GenericProperties {
	public static final String RESOURCE_ID = "resource.id";
	public static final String RESOURCE_NAME = "resource.name";
	public static final String RESOURCE_DESCRIPTION = "resource.description";
	public static final String RESOURCE_PATH = "resource.path";
	public static final String RESOURCE_PARENT_ID = "resource.parent.id";
	public static final String RESOURCE_TYPE = "resource.type";
	public static final String RESOURCE_POSITION = "resource.position";

	protected void checkPropertyDefinition(Object property) throws PropertyNotFoundException {
		// A null property throws NullPointerException here, because equals is called on it.
		if (!property.equals(RESOURCE_ID)
				&& !property.equals(RESOURCE_NAME)
				&& !property.equals(RESOURCE_DESCRIPTION)
				&& !property.equals(RESOURCE_PATH)
				&& !property.equals(RESOURCE_PARENT_ID)
				&& !property.equals(RESOURCE_TYPE)
				&& !property.equals(RESOURCE_POSITION)) {
			throw new PropertyNotFoundException("Property " + property + " not found");
		}
	}

	protected void checkType(Object property, PropertyDef def) throws InvalidPropertyTypeException {
		// Position is an Integer (type 8); the other keys are Strings (type 0).
		int type = property.equals(RESOURCE_POSITION) ? 8 : 0;
		// Example: addProperty(RESOURCE_POSITION, "3") builds a type 0 PropertyDef where 8 is
		// required, so it throws; a Boolean value is refused for every key.
		if (def.getType() != type)
			throw new InvalidPropertyTypeException("Property " + property + " has an invalid type. Should be " + type);
	}
}
