/*
 * Checks ConfigHandler.loadConfig against allay_regen.json in a JUnit temporary folder. A missing
 * file, even in a missing folder, gives defaults 600, 5 and 2.0 and is written out; a later load
 * on the same handler reads edited values. Invalid fields fall back one by one to their own
 * default. Empty, malformed or unreadable files give defaults and are left as they were.
 */
package dev.evbetix.allayregen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigHandlerTest {
	/**
	 * JUnit supplies a new empty folder for each test.
	 */
	@TempDir
	Path dir;

	private static void assertConfig(int interval, int max, float amount, AllayRegenConfig config) {
		assertEquals(interval, config.healIntervalTicks);
		assertEquals(max, config.maxAllaysPerHeal);
		assertEquals(amount, config.healAmount);
	}

	private AllayRegenConfig load(String json) throws Exception {
		// Writes directly into the temporary folder, so the handler there never has to create it.
		Files.writeString(dir.resolve("allay_regen.json"), json);
		return new ConfigHandler(dir.toFile()).loadConfig();
	}

	@Test
	void firstLoadWritesDefaultsAndNextLoadReadsTheFile() throws Exception {
		// This subfolder does not exist yet, so the first load must create it before writing
		// defaults.
		Path configDir = dir.resolve("config");
		ConfigHandler handler = new ConfigHandler(configDir.toFile());
		assertConfig(600, 5, 2.0f, handler.loadConfig());
		String written = Files.readString(configDir.resolve("allay_regen.json"));
		assertTrue(written.contains("\"healIntervalTicks\": 600") && written.contains("\"maxAllaysPerHeal\": 5")
				&& written.contains("\"healAmount\": 2.0"), written);

		Files.writeString(configDir.resolve("allay_regen.json"),
				"{\"healIntervalTicks\": 10, \"maxAllaysPerHeal\": 1, \"healAmount\": 3.0}");
		assertConfig(10, 1, 3.0f, handler.loadConfig());
	}

	@Test
	void eachInvalidFieldIsResetToItsOwnDefault() throws Exception {
		// Interval 0 and amount -1 are rejected and reset to 600 and 2.0, while the valid 3 is
		// kept.
		assertConfig(600, 3, 2.0f, load("{\"healIntervalTicks\": 0, \"maxAllaysPerHeal\": 3, \"healAmount\": -1}"));
		assertConfig(7, 5, 1.5f, load("{\"healIntervalTicks\": 7, \"maxAllaysPerHeal\": -2, \"healAmount\": 1.5}"));
	}

	@Test
	void emptyMalformedOrUnreadableFileGivesDefaults() throws Exception {
		assertConfig(600, 5, 2.0f, load(""));
		assertConfig(600, 5, 2.0f, load("{\"healIntervalTicks\": 10,"));
		// The malformed file is not overwritten with defaults.
		assertEquals("{\"healIntervalTicks\": 10,", Files.readString(dir.resolve("allay_regen.json")));

		// A folder named like the config file cannot be read as a file.
		Path folder = Files.createDirectories(dir.resolve("unreadable/allay_regen.json"));
		assertConfig(600, 5, 2.0f, new ConfigHandler(folder.getParent().toFile()).loadConfig());
		// The handler neither removes the folder nor writes anything into it.
		assertTrue(Files.isDirectory(folder));
		assertArrayEquals(new File[0], folder.toFile().listFiles());
	}
}
