// Stand-in for the br.com.pelveria framework, which can't be had: JPA queries on the entity of the type argument.
package br.com.pelveria.core.crud.repository;

import br.com.pelveria.core.jpa.JpaManager;
import br.com.pelveria.core.util.Generics;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.metamodel.SingularAttribute;
import java.io.Serializable;
import java.util.*;

public abstract class BaseRepository<E> implements Serializable {

    protected Class<E> getEntityClass() { return Generics.argument(getClass(), 0); }
    public E find(Long id) { return JpaManager.execute(em -> em.find(getEntityClass(), id)); }

    // Rows whose field (a path such as a.b is allowed) equals value.
    public List<E> searchAllBy(String field, Object value) {
        return list("select e from " + getEntityClass().getName() + " e where e." + field + " = :v", getEntityClass(),
                Collections.singletonMap("v", value));
    }

    public <V> Optional<E> searchAnyBy(SingularAttribute<E, V> attribute, V value) {
        return searchAllBy(attribute.getName(), value).stream().findFirst();
    }

    public List<E> namedQuery(String name, Map<String, ?> params) {
        return JpaManager.execute(em -> run(em.createNamedQuery(name, getEntityClass()), params));
    }

    protected <T> List<T> list(String jpql, Class<T> type, Map<String, ?> params) {
        return JpaManager.execute(em -> run(em.createQuery(jpql, type), params));
    }

    private static <T> List<T> run(TypedQuery<T> query, Map<String, ?> params) {
        params.forEach(query::setParameter);
        return query.getResultList();
    }
}
