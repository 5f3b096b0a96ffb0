// Stand-in for the br.com.pelveria framework, which can't be had: qualifier of the after-login event.
package br.com.pelveria.core.annotation;

import jakarta.inject.Qualifier;
import java.lang.annotation.*;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD, ElementType.TYPE})
public @interface PelveRiaEventLoginAfter {
}
