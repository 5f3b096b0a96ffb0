// Stand-in for the br.com.pelveria framework, which can't be had: texts of the "messages" bundle.
package br.com.pelveria.core.util;

import java.text.MessageFormat;
import java.util.*;

public final class BundleUtils {

    // The text of the key, or the key itself when the bundle lacks it.
    public static String messageBundle(String key) {
        try {
            return ResourceBundle.getBundle("messages").getString(key);
        } catch (MissingResourceException e) { return key; }
    }

    public static String messageBundleParam(String key, String... params) {
        return MessageFormat.format(messageBundle(key),
                Arrays.stream(params).map(p -> p.startsWith("#") ? p.substring(1) : messageBundle(p)).toArray());
    }
}
