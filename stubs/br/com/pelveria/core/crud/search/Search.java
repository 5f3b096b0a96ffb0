// Stand-in for the br.com.pelveria framework, which can't be had: search built from package annotations, run as JPQL.
package br.com.pelveria.core.crud.search;

import br.com.pelveria.core.annotation.*;
import br.com.pelveria.core.jpa.JpaManager;
import br.com.pelveria.core.jpa.type.FieldOrder;
import br.com.pelveria.core.model.IColumnList;
import br.com.pelveria.core.type.*;
import br.com.pelveria.core.util.BundleUtils;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.persistence.*;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodType;
import java.util.*;
import java.util.stream.*;
import org.jboss.weld.events.WeldEvent;
import org.jboss.weld.util.reflection.ParameterizedTypeImpl;

public class Search<E> implements ISearch<E>, Serializable {
    private static final Annotation CLEAR_AFTER = new AnnotationLiteral<PelveRiaEventSearchClearAfter>() { };
    private final Class<E> entityClass;
    private final List<FieldSearch> fields = new ArrayList<>();
    private final List<ColumnList> columns = new ArrayList<>();
    private final List<FieldOrder> orders = new ArrayList<>();
    private final Map<String, Object> params = new HashMap<>();
    private String select;
    private List<E> result;

    // Tabs (a package may hold several) and columns of entityClass declared in the package of the controller or of the entity.
    public Search(Class<E> entityClass, Class<?> controller) {
        this.entityClass = entityClass;
        select = "select e from " + entityClass.getName() + " e where 1 = 1";
        Stream.of(controller.getPackage(), entityClass.getPackage()).distinct().forEach(p -> {
            Arrays.stream(p.getAnnotationsByType(PelveRiaSearchTab.class)).filter(t -> t.classEntity() == entityClass).flatMap(t -> Arrays.stream(t.searchFields()))
                    .forEach(f -> fields.add(new FieldSearch(f.field(), BundleUtils.messageBundle(f.label()), f.type(), f.condition())));
            Arrays.stream(p.getAnnotationsByType(PelveRiaColumnDataTable.class)).filter(c -> c.classEntity() == entityClass)
                    .forEach(c -> columns.add(new ColumnList(c.field(), BundleUtils.messageBundle(c.title()), c.width())));
        });
    }

    @Override
    public Optional<FieldSearch> getFieldSearch(String field) {
        return fields.stream().filter(f -> f.getField().equals(field)).findFirst();
    }

    public Optional<IColumnList> getColumn(String field) {
        return columns.stream().filter(c -> c.getField().equals(field)).map(IColumnList.class::cast).findFirst();
    }

    public List<FieldSearch> getFields() { return fields; }
    public List<ColumnList> getColumns() { return columns.stream().filter(c -> c.visible).collect(Collectors.toList()); }
    public List<E> getResult() { return result; }

    public void add(String field, FieldType type, Object value) {
        fields.add(new FieldSearch(field, field, type, ConditionSearchType.EQUAL).value(value).hide().noClearValueByButton());
    }

    public void removeField(String field) { fields.removeIf(f -> f.getField().equals(field)); }
    public void removeColumn(String field) { columns.removeIf(c -> c.getField().equals(field)); }
    public void addOrder(FieldOrder order) { orders.add(order); }

    // Searches inside the where clause of the entity's @NamedQuery of that name.
    public void where(String namedQuery, Map<String, ?> namedParams) {
        String query = Arrays.stream(entityClass.getAnnotationsByType(NamedQuery.class)).filter(q -> q.name().equals(namedQuery))
                .findFirst().orElseThrow(() -> new IllegalArgumentException(namedQuery)).query();
        int where = query.toLowerCase().indexOf(" where ");
        select = query.substring(0, where) + " where (" + query.substring(where + 7) + ")";
        params.putAll(namedParams);
    }

    // Resets the fields and puts code in the CODE field.
    public void code(String code) {
        reset();
        fields.stream().filter(f -> f.type == FieldType.CODE).findFirst().orElseThrow().value(code);
    }

    public void search() {
        result = List.of();
        Map<String, Object> values = new HashMap<>(params);
        StringBuilder jpql = new StringBuilder(select);
        for (FieldSearch f : fields) {
            Object value = f.searchValue();
            String name = "f" + values.size();
            if (value == null) {
                continue;
            } else if (f.condition == ConditionSearchType.CONTAINS) {
                jpql.append(" and lower(e.").append(f.getField()).append(") like :").append(name);
                value = "%" + value.toString().toLowerCase() + "%";
            } else {
                jpql.append(" and e.").append(f.getField()).append(" = :").append(name);
                value = convert(value, f.getField());
            }
            values.put(name, value);
        }
        if (!orders.isEmpty()) {
            jpql.append(" order by ").append(orders.stream().map(FieldOrder::toString).collect(Collectors.joining(", ")));
        }
        result = JpaManager.execute(em -> {
            TypedQuery<E> query = em.createQuery(jpql.toString(), entityClass);
            values.forEach(query::setParameter);
            return query.getResultList();
        });
    }

    // Resets values (not noClearValueByButton ones); fires this as ISearch<E> @PelveRiaEventSearchClearAfter.
    public void clear() {
        reset();
        ((WeldEvent<Object>) CDI.current().getBeanManager().getEvent())
                .select(new ParameterizedTypeImpl(ISearch.class, entityClass), CLEAR_AFTER).fire(this);
    }

    private void reset() {
        fields.stream().filter(f -> !f.noClear).forEach(f -> f.value(null));
        result = null;
    }

    // A typed String becomes the property's type (number, boolean, enum) by its valueOf(String).
    private Object convert(Object value, String path) {
        Class<?> type = value instanceof String ? MethodType.methodType(ColumnList.type(entityClass, path)).wrap().returnType() : String.class;
        try {
            return type == String.class ? value : type.getMethod("valueOf", String.class).invoke(null, value);
        } catch (ReflectiveOperationException e) { throw new IllegalArgumentException(value.toString(), e); }
    }
}
