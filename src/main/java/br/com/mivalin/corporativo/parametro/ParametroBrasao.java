/*
 * Reads the BRASAO text parameter on each call; this class offers no getInstance factory.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroBrasao extends ParametroBase {
    public String getValue() { return valor("BRASAO"); }
}
