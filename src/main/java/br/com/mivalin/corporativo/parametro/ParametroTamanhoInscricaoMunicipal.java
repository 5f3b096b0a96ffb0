/*
 * Reads TAMANHO_INSCRICAO_MUNICIPAL as a trimmed Integer; a missing or non-numeric value makes
 * getValue throw.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroTamanhoInscricaoMunicipal extends ParametroBase {
    public static ParametroTamanhoInscricaoMunicipal getInstance() { return new ParametroTamanhoInscricaoMunicipal(); }

    public Integer getValue() { return numero("TAMANHO_INSCRICAO_MUNICIPAL"); }
}
