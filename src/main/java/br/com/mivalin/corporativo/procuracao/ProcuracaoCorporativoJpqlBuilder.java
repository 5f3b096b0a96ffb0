/*
 * Collects where-clause fragments and their named parameters, then runs one JPQL query for
 * ProcuracaoCorporativoEntity. Each applied equalsTo or contains call appends one fragment and one
 * parameter together. list() joins the fragments and binds every parameter before executing. An
 * instance keeps that state, so a new one from newInstance per query stops clauses carrying over
 * into the next query.
 */
package br.com.mivalin.corporativo.procuracao;

import br.com.pelveria.core.jpa.JpaManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the power-of-attorney query (alias e). A clause with flag false is skipped; the applied
 * clauses are joined by "and", so where() and and() only make the chain readable.
 */
public class ProcuracaoCorporativoJpqlBuilder {
    private final List<String> clausulas = new ArrayList<>();
    private final Map<String, Object> parametros = new HashMap<>();

    public static ProcuracaoCorporativoJpqlBuilder newInstance() { return new ProcuracaoCorporativoJpqlBuilder(); }

    public ProcuracaoCorporativoJpqlBuilder where() { return this; }

    public ProcuracaoCorporativoJpqlBuilder and() { return this; }

    public ProcuracaoCorporativoJpqlBuilder equalsTo(String path, Object value) { return equalsTo(true, path, value); }

    public ProcuracaoCorporativoJpqlBuilder equalsTo(boolean aplica, String path, Object value) {
        // path is placed verbatim after "e.", so it must be a valid attribute path of the entity,
        // such as representado.id.
        return clausula(aplica, "e." + path + " = :", value);
    }

    /** value already has the wildcards (%...%); the comparison ignores case. */
    public ProcuracaoCorporativoJpqlBuilder contains(boolean aplica, String path, String value) {
        // When aplica is false the value is never read, so null is allowed for a skipped clause;
        // an applied clause needs a non-null value or toLowerCase throws.
        return clausula(aplica, "lower(e." + path + ") like :", aplica ? value.toLowerCase() : null);
    }

    private ProcuracaoCorporativoJpqlBuilder clausula(boolean aplica, String texto, Object value) {
        if (aplica) {
            // Names come from the current map size, so the first applied clause gets p0 and the
            // next p1; skipped clauses add nothing, so equalsTo(false, ...) then contains(true,
            // ...) still yields p0.
            String nome = "p" + parametros.size();
            clausulas.add(texto + nome);
            parametros.put(nome, value);
        }
        return this;
    }

    /**
     * Returns this unchanged; only list() builds and runs the query.
     */
    public ProcuracaoCorporativoJpqlBuilder collect() { return this; }

    public List<ProcuracaoCorporativoEntity> list() {
        // With no clauses every row is returned; equalsTo("identificador", x) alone gives "select
        // e from ProcuracaoCorporativoEntity e where e.identificador = :p0".
        String jpql = "select e from ProcuracaoCorporativoEntity e" + (clausulas.isEmpty() ? "" : " where " + String.join(" and ", clausulas));
        return JpaManager.execute(em -> {
            var query = em.createQuery(jpql, ProcuracaoCorporativoEntity.class);
            parametros.forEach(query::setParameter);
            return query.getResultList();
        });
    }
}
