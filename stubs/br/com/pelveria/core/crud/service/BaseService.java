// Stand-in for the br.com.pelveria framework, which can't be had: list/save/delete of the entity of the type argument.
package br.com.pelveria.core.crud.service;

import br.com.pelveria.core.crud.entity.BaseEntity;
import br.com.pelveria.core.jpa.JpaManager;
import br.com.pelveria.core.util.Generics;
import java.io.Serializable;
import java.util.List;

public abstract class BaseService<E> implements Serializable {

    private Class<E> entityClass() { return Generics.argument(getClass(), 0); }

    public List<E> list() {
        return JpaManager.execute(em -> em.createQuery("select e from " + entityClass().getName() + " e", entityClass()).getResultList());
    }

    // Persists a new entity (no id yet) or merges an existing one; returns the saved instance.
    public E save(E entity) {
        return JpaManager.execute(em -> {
            if (((BaseEntity) entity).getId() != null) {
                return em.merge(entity);
            }
            em.persist(entity);
            return entity;
        });
    }

    public void delete(E entity) {
        JpaManager.execute(em -> {
            em.remove(em.merge(entity));
            return null;
        });
    }
}
