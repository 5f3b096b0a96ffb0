/*
 * Reads the NOME_PREFEITURA text parameter on each call, or null when absent.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroNomePrefeitura extends ParametroBase {
    public static ParametroNomePrefeitura getInstance() { return new ParametroNomePrefeitura(); }

    public String getValue() { return valor("NOME_PREFEITURA"); }
}
