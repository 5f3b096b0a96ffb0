/*
 * Reads the text parameter AUTENTICACAO_CERTIFICADO_MENSAGEM_ATENCAO afresh on each getValue call,
 * giving null when no row has that name.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoCertificadoDigitalMensagemAtencao extends ParametroBase {
    public static ParametroAutenticacaoCertificadoDigitalMensagemAtencao getInstance() { return new ParametroAutenticacaoCertificadoDigitalMensagemAtencao(); }

    public String getValue() { return valor("AUTENTICACAO_CERTIFICADO_MENSAGEM_ATENCAO"); }
}
