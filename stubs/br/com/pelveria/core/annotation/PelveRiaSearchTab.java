// Stand-in for the br.com.pelveria framework, which can't be had: package-level search fields of an entity.
package br.com.pelveria.core.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
public @interface PelveRiaSearchTab {
    int order();

    Class<?> classEntity();

    String name();

    PelveRiaSearchField[] searchFields();
}
