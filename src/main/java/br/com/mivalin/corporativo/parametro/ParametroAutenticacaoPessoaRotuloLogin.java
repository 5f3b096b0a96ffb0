/*
 * Reads the text parameter AUTENTICACAO_PESSOA_ROTULO_LOGIN on each getValue call, or null when
 * absent.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoPessoaRotuloLogin extends ParametroBase {
    public static ParametroAutenticacaoPessoaRotuloLogin getInstance() { return new ParametroAutenticacaoPessoaRotuloLogin(); }

    public String getValue() { return valor("AUTENTICACAO_PESSOA_ROTULO_LOGIN"); }
}
