// Stand-in for the br.com.pelveria framework, which can't be had: one search field of a PelveRiaSearchTab.
package br.com.pelveria.core.annotation;

import br.com.pelveria.core.type.*;
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface PelveRiaSearchField {
    String field();

    String label();

    FieldType type();

    ConditionSearchType condition();

    int row() default 1;

    int column() default 1;

    int span() default 12;
}
