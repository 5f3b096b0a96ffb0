/*
 * Reads the stored file bytes of parameter AUTENTICACAO_EXTERNO_IMAGEM on each call, or null when
 * absent.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoExternoImagem extends ParametroBase {
    public static ParametroAutenticacaoExternoImagem getInstance() { return new ParametroAutenticacaoExternoImagem(); }

    public byte[] getValue() { return arquivo("AUTENTICACAO_EXTERNO_IMAGEM"); }
}
