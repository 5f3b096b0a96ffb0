/*
 * Server base URLs read from JVM system properties on every call. Each falls back to localhost
 * port 8080 when its property is unset.
 */
package br.com.mivalin.core.acesso;

public final class PropertiesCA {

    private PropertiesCA() {
    }

    public static String getUrlServidor() {
        return System.getProperty("DSF.CA.URL.SERVIDOR", "http://localhost:8080");
    }

    public static String getUrlServidorExterno() {
        return System.getProperty("DSF.CA.URL.SERVIDOR.EXTERNO", "http://localhost:8080");
    }
}
