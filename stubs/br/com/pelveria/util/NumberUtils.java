// Stand-in for the br.com.pelveria framework, which can't be had: digit helper.
package br.com.pelveria.util;

public final class NumberUtils {

    public static String onlyNumber(String text) { return text == null ? null : text.replaceAll("\\D", ""); }
}
