/*
 * Holds editor-wide state in static fields: the current bayplan document and two record counters.
 * Every caller reads and writes the same values, which last until they are overwritten. Both
 * document accessor pairs work on one field.
 */
package com.evratia.client.ceditor.common;

import com.evratia.client.ceditor.model.BayplanDoc;

public class SharedData {

	/**
	 * Counters are 0 until their setters are first called.
	 */
	private static int recordStCount;
	private static int recordLiCount;

	/**
	 * getBayplanDoc and getCurrentBayplanDoc both return this one field, and both setters replace
	 * it. It stays null until either setter runs.
	 */
	private static BayplanDoc currentBayplanDoc = null;

	public static BayplanDoc getBayplanDoc() {
		return currentBayplanDoc;
	}

	public static void setBayplanDoc(BayplanDoc bayplanDoc) {
		currentBayplanDoc = bayplanDoc;
	}

	public static BayplanDoc getCurrentBayplanDoc() {
		return currentBayplanDoc;
	}

	public static void setCurrentBayplanDoc(BayplanDoc currentBayplanDoc) {
		SharedData.currentBayplanDoc = currentBayplanDoc;
	}

	public static int getRecordStCount() {
		return recordStCount;
	}

	public static void setRecordStCount(int recordStCount) {
		SharedData.recordStCount = recordStCount;
	}

	public static int getRecordLiCount() {
		return recordLiCount;
	}

	public static void setRecordLiCount(int recordLiCount) {
		SharedData.recordLiCount = recordLiCount;
	}

}
