/*
 * Three independent switches, one per login method, each read again from the database on every
 * call; only the exact value S turns one on, so a missing row means disabled.
 */
package br.com.mivalin.corporativo.parametro;

/** Login options enabled ("S") on the login page. */
public class ParametroTipoAutenticacao extends ParametroBase {
    public static ParametroTipoAutenticacao getInstance() { return new ParametroTipoAutenticacao(); }

    public boolean isHabilitadoPessoaFisicaOuJuridica() { return habilitado("AUTENTICACAO_PESSOA_HABILITADA"); }

    public boolean isHabilitadoCertificadoDigital() { return habilitado("AUTENTICACAO_CERTIFICADO_HABILITADA"); }

    public boolean isHabilitadoExterno() { return habilitado("AUTENTICACAO_EXTERNO_HABILITADA"); }
}
