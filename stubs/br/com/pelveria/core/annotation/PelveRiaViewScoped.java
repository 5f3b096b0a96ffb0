// Stand-in for the br.com.pelveria framework, which can't be had: stereotype: EL name + Faces view scope.
package br.com.pelveria.core.annotation;

import jakarta.enterprise.inject.Stereotype;
import jakarta.inject.Named;
import jakarta.faces.view.ViewScoped;
import java.lang.annotation.*;

@Stereotype
@Named
@ViewScoped
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PelveRiaViewScoped {
}
