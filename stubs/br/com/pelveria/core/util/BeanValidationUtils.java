// Stand-in for the br.com.pelveria framework, which can't be had: validation texts of the "messages" bundle.
package br.com.pelveria.core.util;

public final class BeanValidationUtils {
    public static String messageBundle(String key) { return BundleUtils.messageBundle(key); }

    public static String messageBundleParam(String key, String... params) {
        return BundleUtils.messageBundleParam(key, params);
    }
}
