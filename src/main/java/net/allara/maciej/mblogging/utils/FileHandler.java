package net.allara.maciej.mblogging.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileHandler {

	/**
	 * Appends the text, creating the file when missing; the file is closed after each write.
	 */
	public static void appendToFile(String path, String text) {
		try (FileWriter writer = new FileWriter(path, true)) {
			writer.write(text);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public static void deleteFile(String path) {
		try {
			Files.deleteIfExists(Paths.get(path));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
