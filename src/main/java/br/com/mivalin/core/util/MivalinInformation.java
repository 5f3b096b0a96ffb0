/*
 * Holds application-wide flags and lookups. The homologation flag is read once when the class
 * loads and can be overridden at runtime, while the portal-access flag is reread on each call. The
 * registration mask comes from the application parameters, and the administrator flag is stored in
 * the session.
 */
package br.com.mivalin.core.util;

import br.com.pelveria.core.jpa.JpaManager;
import br.com.pelveria.faces.util.JsfUtils;

public final class MivalinInformation {

    /**
     * Only "S", in either case, turns the flag on; a missing property counts as "N".
     */
    private static boolean ambienteHomologacao = "S".equalsIgnoreCase(System.getProperty("DSF.AMBIENTE.HOMOLOGACAO", "N"));

    private MivalinInformation() {
    }

    public static boolean isAmbienteHomologacao() { return ambienteHomologacao; }

    public static void setAmbienteHomologacao(boolean ambienteHomologacao) {
        MivalinInformation.ambienteHomologacao = ambienteHomologacao;
    }

    /** DSF.ACESSO.PORTAL = S: access comes from the portal and skips page validation. */
    public static boolean isAcessoViaPortal() {
        return "S".equalsIgnoreCase(System.getProperty("DSF.ACESSO.PORTAL", "N"));
    }

    public static String getMascaraInscricaoMunicipal() {
        // Gives null when no parameter named MASCARA_INSCRICAO_MUNICIPAL exists.
        return JpaManager.execute(em -> em.createQuery("select e.valor from ParametroAplicacaoEntity e where e.nome = :nome", String.class)
                .setParameter("nome", "MASCARA_INSCRICAO_MUNICIPAL").getResultStream().findFirst().orElse(null));
    }

    public static void setAdministrador(boolean administrador) {
        JsfUtils.setAttributeSession("administrador", administrador);
    }
}
