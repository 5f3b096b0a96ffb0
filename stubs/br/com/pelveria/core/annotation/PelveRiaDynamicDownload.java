// Stand-in for the br.com.pelveria framework, which can't be had: marks a per-row download action (id = AcessMenu item).
package br.com.pelveria.core.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PelveRiaDynamicDownload {
    String id();

    String elRendered();
}
