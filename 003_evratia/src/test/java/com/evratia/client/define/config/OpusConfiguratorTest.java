/*
 * Writes one env file into a temporary env folder and reads it back with
 * OpusConfigurator.openEnvIni, checking the fields it yields.
 */
package com.evratia.client.define.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An env file of the configurator's env folder, read as the define program reads it at start
 * (and writes it back when it changes which one is active).
 */
class OpusConfiguratorTest {

	@Test
	void envFileKeepsAServerUrlWithAQuery(@TempDir File folder) throws Exception {
		File env = new File(folder, "env/dev.env");
		env.getParentFile().mkdirs();
		// The file uses CRLF line ends, and its URL has a query with its own '='. The read keeps
		// that URL whole, so a line splits at its first '=' only.
		Files.write(env.toPath(), "active.yn=Y\r\nwas.url=http://host:2180/cvp?site=a\r\nupdate.url=\r\n".getBytes(StandardCharsets.UTF_8));

		EnvIni envIni = OpusConfigurator.openEnvIni(env.getPath());

		// The environment name "dev" comes from the file name without ".env".
		assertEquals("dev", envIni.getEnvironment());
		assertEquals("http://host:2180/cvp?site=a", envIni.getWasUrl());
		// a key with nothing after '=' still leaves its field unset
		assertNull(envIni.getUpdateUrl());
	}
}
