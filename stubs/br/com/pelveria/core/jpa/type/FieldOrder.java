// Stand-in for the br.com.pelveria framework, which can't be had: an order-by item of a search.
package br.com.pelveria.core.jpa.type;

import jakarta.persistence.metamodel.Attribute;
import java.io.Serializable;

public class FieldOrder implements Serializable {
    private final String jpql;
    private FieldOrder(String jpql) { this.jpql = jpql; }
    public static FieldOrder desc(Attribute<?, ?> attribute) { return new FieldOrder("e." + attribute.getName() + " desc"); }
    @Override
    public String toString() { return jpql; }
}
