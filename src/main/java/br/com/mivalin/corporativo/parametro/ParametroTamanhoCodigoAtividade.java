/*
 * Reads TAMANHO_CODIGO_ATIVIDADE as a trimmed Integer; a missing or non-numeric value makes
 * getValue throw.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroTamanhoCodigoAtividade extends ParametroBase {
    public static ParametroTamanhoCodigoAtividade getInstance() { return new ParametroTamanhoCodigoAtividade(); }

    public Integer getValue() { return numero("TAMANHO_CODIGO_ATIVIDADE"); }
}
