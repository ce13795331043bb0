package net.allara.maciej.mblogging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A program's first getLogger() call in a fresh working directory, with the console captured.
 * LogsConfig reads user.dir once, so each test class runs in a JVM of its own.
 */
class LoggerRun {

	static final String NL = System.lineSeparator();

	final Path dir;

	final ByteArrayOutputStream console = new ByteArrayOutputStream();

	Logger logger;

	/**
	 * Writes the properties, if any, with DIR standing for the working directory.
	 */
	LoggerRun(String properties) throws IOException {
		dir = Files.createTempDirectory("mblogging");
		if (properties != null)
			Files.writeString(dir.resolve("mblogging.properties"), properties.replace("DIR", dir.toString()));
	}

	LoggerRun start() {
		System.setProperty("user.dir", dir.toString());
		System.setOut(new PrintStream(console, true));
		logger = Logger.getLogger();
		return this;
	}

	/**
	 * Returns what the console got since the last call.
	 */
	String take() {
		String text = console.toString();
		console.reset();
		return text;
	}

	String read(String file) throws IOException {
		return Files.readString(dir.resolve(file));
	}

}
