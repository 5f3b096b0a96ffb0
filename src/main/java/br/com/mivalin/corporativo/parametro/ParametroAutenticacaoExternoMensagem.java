/*
 * Reads the text parameter AUTENTICACAO_EXTERNO_MENSAGEM on each getValue call, or null when
 * absent.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoExternoMensagem extends ParametroBase {
    public static ParametroAutenticacaoExternoMensagem getInstance() { return new ParametroAutenticacaoExternoMensagem(); }

    public String getValue() { return valor("AUTENTICACAO_EXTERNO_MENSAGEM"); }
}
