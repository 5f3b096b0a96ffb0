// Stand-in for the br.com.pelveria framework, which can't be had: package-level search fields of an entity.
package br.com.pelveria.core.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
@Repeatable(PelveRiaSearchTab.List.class)
public @interface PelveRiaSearchTab {
    // Position of the tab among the tabs of a search.
    int order();

    Class<?> classEntity();

    String name();

    PelveRiaSearchField[] searchFields();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PACKAGE)
    @interface List { PelveRiaSearchTab[] value(); }
}
