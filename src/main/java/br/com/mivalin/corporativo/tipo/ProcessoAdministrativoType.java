/*
 * Maps each administrative process type to a three-letter acronym and back.
 */
package br.com.mivalin.corporativo.tipo;

import java.util.Arrays;

/** Administrative process type, identified by its acronym. */
public enum ProcessoAdministrativoType {
    IMPUGNACAO("IMP"), RECURSO("REC"), RESTITUICAO("RES"), COMPENSACAO("COM"), PARCELAMENTO("PAR");

    private final String sigla;

    ProcessoAdministrativoType(String sigla) { this.sigla = sigla; }

    public String getSigla() { return sigla; }

    public static ProcessoAdministrativoType siglaParaEnumerado(String sigla) {
        // Linear scan of the five constants with an exact, case-sensitive match: "REC" gives
        // RECURSO, while "rec", null or an unknown acronym throws IllegalArgumentException.
        return Arrays.stream(values()).filter(t -> t.sigla.equals(sigla)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Sigla de processo administrativo inválida: " + sigla));
    }
}
