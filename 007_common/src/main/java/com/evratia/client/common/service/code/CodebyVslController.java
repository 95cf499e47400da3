/*
 * Keeps shared code tables in static fields: three Hashtables and one ArrayList, each with a
 * static getter and setter. Getters return the stored object itself, so a caller that edits it
 * changes what every other caller sees. Setters replace the reference outright.
 */
package com.evratia.client.common.service.code;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 코드정보 Controller
 *
 */
public class CodebyVslController {
	/**
	 * Starts empty, so a get before any set returns an empty table rather than null.
	 */
	private static Hashtable bsaModel = new Hashtable();
	private static Hashtable bsaReleaseModel = new Hashtable();
	private static Hashtable bsaSwapModel = new Hashtable();
	private static ArrayList bsaOper = new ArrayList();


	public static Hashtable getBsaModel() {
		return bsaModel;
	}

	public static void setBsaModel(Hashtable bsaModel) {
		CodebyVslController.bsaModel = bsaModel;
	}

	public static Hashtable getBsaReleaseModel() {
		return bsaReleaseModel;
	}

	public static void setBsaReleaseModel(Hashtable bsaReleaseModel) {
		CodebyVslController.bsaReleaseModel = bsaReleaseModel;
	}

	public static Hashtable getBsaSwapModel() {
		return bsaSwapModel;
	}

	public static void setBsaSwapModel(Hashtable bsaSwapModel) {
		CodebyVslController.bsaSwapModel = bsaSwapModel;
	}
	
	public static ArrayList getBsaOper() {
		return bsaOper;
	}

	public static void setBsaOper(ArrayList bsaOper) {
		CodebyVslController.bsaOper = bsaOper;
	}

	public static void buildCodes(String sVsl) {

	}
}
