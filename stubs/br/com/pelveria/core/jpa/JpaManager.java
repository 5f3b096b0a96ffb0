// Stand-in for the br.com.pelveria framework, which can't be had: transactions on persistence unit "pelveria".
package br.com.pelveria.core.jpa;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.event.Observes;
import jakarta.persistence.*;
import java.util.Map;
import java.util.function.Function;

public final class JpaManager {
    private static EntityManagerFactory factory;

    private static synchronized EntityManagerFactory factory() {
        if (factory == null) {
            factory = Persistence.createEntityManagerFactory("pelveria", Map.of("jakarta.persistence.jdbc.url",
                    System.getProperty("DSF.BANCO.URL", "jdbc:h2:file:./target/mivalin;AUTO_SERVER=TRUE")));
        }
        return factory;
    }

    // The schema is created (and import.sql loaded) when the application starts.
    static void inicia(@Observes @Initialized(ApplicationScoped.class) Object evento) {
        factory();
    }

    // New EntityManager, begin, work, commit; rolled back on failure.
    public static <T> T execute(Function<EntityManager, T> work) {
        EntityManager em = factory().createEntityManager();
        EntityTransaction tx = em.getTransaction();
        try {
            tx.begin();
            T result = work.apply(em);
            tx.commit();
            return result;
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            em.close();
        }
    }
}
