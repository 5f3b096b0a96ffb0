// Stand-in for the br.com.pelveria framework, which can't be had: string helpers.
package br.com.pelveria.util;

public final class StringUtils {

    public static boolean isNullOrEmpty(String text) { return text == null || text.isBlank(); }
    public static String nullAsBlank(String text) { return text == null ? "" : text; }
}
