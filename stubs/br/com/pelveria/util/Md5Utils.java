// Stand-in for the br.com.pelveria framework, which can't be had: MD5 hex hashes.
package br.com.pelveria.util;

import java.nio.charset.StandardCharsets;
import java.security.*;
import java.util.HexFormat;

public final class Md5Utils {

    public static boolean isMd5(String text) { return text != null && text.matches("[0-9a-fA-F]{32}"); }

    public static String generate(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
}
