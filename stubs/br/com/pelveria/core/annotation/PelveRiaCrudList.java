// Stand-in for the br.com.pelveria framework, which can't be had: interceptor binding of CRUD lists, inherited from CrudListController.
package br.com.pelveria.core.annotation;

import jakarta.interceptor.InterceptorBinding;
import java.lang.annotation.*;

@InterceptorBinding
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PelveRiaCrudList {
}
