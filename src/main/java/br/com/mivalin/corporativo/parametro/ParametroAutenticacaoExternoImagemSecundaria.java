/*
 * Reads the stored file bytes of parameter AUTENTICACAO_EXTERNO_IMAGEM_SECUNDARIA on each call, or
 * null when absent.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoExternoImagemSecundaria extends ParametroBase {
    public static ParametroAutenticacaoExternoImagemSecundaria getInstance() { return new ParametroAutenticacaoExternoImagemSecundaria(); }

    public byte[] getValue() { return arquivo("AUTENTICACAO_EXTERNO_IMAGEM_SECUNDARIA"); }
}
