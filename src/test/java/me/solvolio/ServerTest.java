package me.solvolio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Starts the stand-in server in a new folder with the plug-in from target/classes, as the README's
 * start command does with the jar, and drives it with console lines.
 */
abstract class ServerTest {
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	@BeforeEach
	void start() throws Exception {
		console = new Console(folder, new File("target/classes").toURI().toURL(), new PrintStream(out, true, "UTF-8"));
	}

	/** Runs the console lines and returns what they printed. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			console.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	FileConfiguration playerFile(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/StaffMode/UserData/" + Server.uuid(name) + ".yml"));
	}
}
