/*
 * Reads the text parameter AUTENTICACAO_CERTIFICADO_ROTULO_TITULO afresh on each getValue call,
 * giving null when no row has that name.
 */
package br.com.mivalin.corporativo.parametro;

public class ParametroAutenticacaoCertificadoDigitalRotuloTitulo extends ParametroBase {
    public static ParametroAutenticacaoCertificadoDigitalRotuloTitulo getInstance() { return new ParametroAutenticacaoCertificadoDigitalRotuloTitulo(); }

    public String getValue() { return valor("AUTENTICACAO_CERTIFICADO_ROTULO_TITULO"); }
}
