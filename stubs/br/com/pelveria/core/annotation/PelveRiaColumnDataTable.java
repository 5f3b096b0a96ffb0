// Stand-in for the br.com.pelveria framework, which can't be had: package-level result column of an entity.
package br.com.pelveria.core.annotation;

import br.com.pelveria.core.type.FieldType;
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
@Repeatable(PelveRiaColumnDataTable.List.class)
public @interface PelveRiaColumnDataTable {
    Class<?> classEntity();

    String field();

    String title();

    FieldType type() default FieldType.NAME;

    // Width in pixels; 0 leaves it to the table.
    int width() default 0;

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PACKAGE)
    @interface List { PelveRiaColumnDataTable[] value(); }
}
