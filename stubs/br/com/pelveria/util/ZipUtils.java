// Stand-in for the br.com.pelveria framework, which can't be had: zips files.
package br.com.pelveria.util;

import java.io.*;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.*;

public final class ZipUtils {

    public static void compressMultiplesFiles(File zip, List<File> files) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
