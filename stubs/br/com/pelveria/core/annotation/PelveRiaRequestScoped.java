// Stand-in for the br.com.pelveria framework, which can't be had: stereotype: EL name + request scope.
package br.com.pelveria.core.annotation;

import jakarta.enterprise.inject.Stereotype;
import jakarta.inject.Named;
import jakarta.enterprise.context.RequestScoped;
import java.lang.annotation.*;

@Stereotype
@Named
@RequestScoped
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PelveRiaRequestScoped {
}
