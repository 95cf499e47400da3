package com.evratia.client.imdg.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.IPreferenceStore2;
import com.evratia.client.imdg.Activator;
import com.evratia.client.imdg.tools.ImdgDbSetup;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The UN-number lookup of the "db" source (ImdgSetDb over DBH and UCanAccess), and the class check
 * of the "xml" source, on the shipped IMDG database, made by ImdgDbSetup in the general folder the
 * core preferences name; code version 41-22.
 */
class ImdgSetDbTest {

	/** The plug-ins' preference stores, which these classes read through their activators. */
	private static class Store extends PreferenceStore implements IPreferenceStore2 {
		public IPreferenceStore2 getChildNode(String nodePath) {
			return null;
		}

		public boolean hasChildNode(String nodePath) {
			return false;
		}
	}

	@BeforeAll
	static void database() throws Exception {
		File general = Files.createTempDirectory("general").toFile();
		ImdgDbSetup.create(general);
		final Store store = new Store();
		store.setValue("admin.ftp.local.general.folder", general.getPath());
		store.setValue("imdg.code.version", "5");
		new CorePlugin() {
			public synchronized IPreferenceStore2 getPreferences() {
				return store;
			}
		};
		new Activator() {
			public synchronized IPreferenceStore2 getPreferences() {
				return store;
			}
		};
	}

	@Test
	void unNumberLooksUpItsDangerousGood() {
		ImdgSet set = ImdgSetFactory.getImdgSet("db");
		ImdgItem gasoline = set.getImdgItem("1203", "");
		assertEquals("MOTOR SPIRIT or GASOLINE or PETROL", gasoline.getPsn());
		assertEquals("E", gasoline.getStowageCategory());

		ImdgItem acid = set.getImdgCode("1830", "", "8", "II");
		assertEquals("SGG1+SG36+SG49", acid.getSegregation());
		assertEquals("Category C. SW15. SGG1+SG36+SG49", acid.getStowageSegregation());

		assertNull(set.getImdgItem("9999", ""));
	}

	@Test
	void segregationCodesOfAGroupMarkThatGroup() {
		ImdgItem acid = ImdgSetFactory.getImdgSet("db").getImdgCode("1830", "", "8", "II");
		// SG49 and SG36: separated from the cyanides (group 6) and the alkalis (group 18)
		assertEquals("000002000000000002", new String(acid.getSegregationTable2()));
	}

	@Test
	void xmlSetChecksAUnNumbersClassInTheDatabase() {
		ImdgSet set = ImdgSetFactory.getImdgSet("xml");
		assertTrue(set.getClassItem("1203", "3"));
		assertFalse(set.getClassItem("1203", "8"));
	}
}
