/*
 * Declares an empty class with no fields or methods.
 */
package com.evratia.client.define.action;

public class SaveVesselDbAction {
}
