/*
 * Holds two display switches that load() reads from a properties file and get() hands out; until
 * load() runs, get() returns both switches on.
 */
package jota.leftovers.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public record LeftoversConfig(boolean showBar, boolean showName) {

	private static LeftoversConfig current = new LeftoversConfig(true, true);

	/** Reads config/leftovers.properties; a missing file or key means true. */
	public static void load() {
		Properties file = new Properties();
		try (Reader reader = Files.newBufferedReader(Path.of("config/leftovers.properties"))) {
			file.load(reader);
		} catch (IOException e) {
		}
		// Only the exact lowercase text false turns a switch off, so False or no leaves it on.
		current = new LeftoversConfig(!"false".equals(file.get("showBar")), !"false".equals(file.get("showName")));
	}

	public static LeftoversConfig get() {
		return current;
	}
}
