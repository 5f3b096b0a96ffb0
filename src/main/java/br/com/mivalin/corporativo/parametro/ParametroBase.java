/*
 * Shared readers for the parameter classes: each subclass passes a fixed name and picks the reader
 * that matches its type.
 */
package br.com.mivalin.corporativo.parametro;

import br.com.mivalin.core.parametro.ParametroAplicacaoEntity;
import br.com.pelveria.core.jpa.JpaManager;

import java.util.Optional;

/** Base of the parameters: reads the ParametroAplicacaoEntity row by name on every lookup. */
public abstract class ParametroBase {

    /**
     * If two rows share a name only the first result is used, and with no order by it is not fixed
     * which.
     */
    private static Optional<ParametroAplicacaoEntity> busca(String nome) {
        return JpaManager.execute(em -> em.createQuery("select e from ParametroAplicacaoEntity e where e.nome = :nome", ParametroAplicacaoEntity.class)
                .setParameter("nome", nome).getResultStream().findFirst());
    }

    protected static String valor(String nome) { return busca(nome).map(ParametroAplicacaoEntity::getValor).orElse(null); }

    protected static byte[] arquivo(String nome) { return busca(nome).map(ParametroAplicacaoEntity::getArquivo).orElse(null); }

    /**
     * A missing parameter throws NullPointerException and non-numeric text throws
     * NumberFormatException; trim lets " 8 " read as 8.
     */
    protected static Integer numero(String nome) { return Integer.valueOf(valor(nome).trim()); }

    /**
     * Only exactly "S" counts as enabled; "s", "N" or a missing row give false.
     */
    protected static boolean habilitado(String nome) { return "S".equals(valor(nome)); }
}
