/*
 * Reads the text parameter AUTENTICACAO_EXTERNO_ROTULO_TITULO on each getValue call, or null when
 * absent.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoExternoRotuloTitulo extends ParametroBase {
    public static ParametroAutenticacaoExternoRotuloTitulo getInstance() { return new ParametroAutenticacaoExternoRotuloTitulo(); }

    public String getValue() { return valor("AUTENTICACAO_EXTERNO_ROTULO_TITULO"); }
}
