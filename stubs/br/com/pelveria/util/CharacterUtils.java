// Stand-in for the br.com.pelveria framework, which can't be had: character helpers.
package br.com.pelveria.util;

import java.text.Normalizer;

public final class CharacterUtils {

    // Drops accents, then any character other than letters, digits and . / _ - (spaces too).
    public static String removeCharEspecial(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^A-Za-z0-9./_-]", "");
    }

    public static String onlyNumber(String text) { return NumberUtils.onlyNumber(text); }

    // Left-pads text with fill up to size, e.g. ("123", 5, "0") gives "00123".
    public static String alignTextRigth(String text, int size, String fill) {
        return fill.repeat(Math.max(0, size - text.length())) + text;
    }
}
