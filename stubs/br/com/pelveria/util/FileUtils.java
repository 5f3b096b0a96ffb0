// Stand-in for the br.com.pelveria framework, which can't be had: file helpers.
package br.com.pelveria.util;

import java.io.*;
import java.nio.file.Files;

public final class FileUtils {
    public static File getFile(String path) { return new File(path); }

    public static File createTempFile(String prefix, String suffix) {
        try {
            return File.createTempFile(prefix, suffix);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void save(File file, byte[] content) {
        try {
            Files.write(file.toPath(), content);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
