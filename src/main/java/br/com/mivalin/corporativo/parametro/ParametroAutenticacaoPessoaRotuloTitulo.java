/*
 * Reads the text parameter AUTENTICACAO_PESSOA_ROTULO_TITULO on each getValue call, or null when
 * absent.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoPessoaRotuloTitulo extends ParametroBase {
    public static ParametroAutenticacaoPessoaRotuloTitulo getInstance() { return new ParametroAutenticacaoPessoaRotuloTitulo(); }

    public String getValue() { return valor("AUTENTICACAO_PESSOA_ROTULO_TITULO"); }
}
