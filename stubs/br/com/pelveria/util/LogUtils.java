// Stand-in for the br.com.pelveria framework, which can't be had: logging over java.util.logging.
package br.com.pelveria.util;

import java.util.logging.*;

public final class LogUtils {
    private static final Logger LOGGER = Logger.getLogger("pelveria");
    public static void warning(String message) { LOGGER.warning(message); }
    public static void generate(String message) { LOGGER.info(message); }
    public static void generate(Throwable error) { LOGGER.log(Level.SEVERE, error.toString(), error); }
    public static void generate() { LOGGER.log(Level.SEVERE, "Pilha atual", new Throwable()); }

    public static void start() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        LOGGER.info("Inicio " + caller.getClassName() + "." + caller.getMethodName());
    }
}
