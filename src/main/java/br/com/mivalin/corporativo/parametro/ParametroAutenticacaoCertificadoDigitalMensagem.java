/*
 * Reads the text parameter AUTENTICACAO_CERTIFICADO_MENSAGEM afresh on each getValue call, giving
 * null when no row has that name.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoCertificadoDigitalMensagem extends ParametroBase {
    public static ParametroAutenticacaoCertificadoDigitalMensagem getInstance() { return new ParametroAutenticacaoCertificadoDigitalMensagem(); }

    public String getValue() { return valor("AUTENTICACAO_CERTIFICADO_MENSAGEM"); }
}
