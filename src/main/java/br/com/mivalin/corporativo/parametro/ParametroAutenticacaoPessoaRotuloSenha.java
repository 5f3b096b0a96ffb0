/*
 * Reads the text parameter AUTENTICACAO_PESSOA_ROTULO_SENHA on each getValue call, or null when
 * absent.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoPessoaRotuloSenha extends ParametroBase {
    public static ParametroAutenticacaoPessoaRotuloSenha getInstance() { return new ParametroAutenticacaoPessoaRotuloSenha(); }

    public String getValue() { return valor("AUTENTICACAO_PESSOA_ROTULO_SENHA"); }
}
