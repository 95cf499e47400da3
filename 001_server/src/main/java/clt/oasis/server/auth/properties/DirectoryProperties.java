/*
 * Supplies the rules that GenericProperties subclasses define for directory objects:
 * checkPropertyDefinition accepts only the five directory keys declared here, and checkType pins
 * each key to one expected type code. Any other key fails the definition check with
 * PropertyNotFoundException.
 */
package clt.oasis.server.auth.properties;

import clt.oasis.server.auth.exception.InvalidPropertyTypeException;
import clt.oasis.server.auth.exception.PropertyNotFoundException;

/**
 * This class is used for create dynamics properties and is customer for each type of object.
 */
public class DirectoryProperties extends GenericProperties {
	public static final String DIRECTORY_ID = "directory.id";
	public static final String DIRECTORY_NAME = "directory.name";
	public static final String DIRECTORY_PARENT = "directory.parent";
	public static final String DIRECTORY_DESCRIPTION = "directory.description";
	public static final String DIRECTORY_POSITION = "directory.position";
	
	/**
	 * Compares with equals, so a null property throws NullPointerException rather than
	 * PropertyNotFoundException.
	 */
	protected void checkPropertyDefinition(Object property) throws PropertyNotFoundException {
		if (!property.equals(DIRECTORY_NAME) 
				&& !property.equals(DIRECTORY_DESCRIPTION) 
				&& !property.equals(DIRECTORY_POSITION)
				&& !property.equals(DIRECTORY_PARENT)
				&& !property.equals(DIRECTORY_ID)) {
			throw new PropertyNotFoundException("Property " + property + " not found");
		}			
	}
	
	protected void checkType(Object property, PropertyDef def) throws InvalidPropertyTypeException {
		// An unrecognised key leaves -1, so it passes only if the definition's type is also -1.
		int type = -1;
		
		if (property.equals(DIRECTORY_NAME)) {
			type = 0;
		} else if (property.equals(DIRECTORY_DESCRIPTION)) {
			type = 0;
		} else if (property.equals(DIRECTORY_POSITION)) {
			// Position is the only directory key that expects code 8; the other four expect 0.
			type = 8;
		} else if (property.equals(DIRECTORY_ID)) {
			type = 0;
		} else if (property.equals(DIRECTORY_PARENT)) {
			type = 0;
		}
		
		// For example, DIRECTORY_POSITION with a definition of type 0 fails here with "Should be
		// 8".
		if (def.getType() != type)
			throw new InvalidPropertyTypeException("Property " + property + " has an invalid type. Should be " + type);
	}
}
