// Stand-in for the br.com.pelveria framework, which can't be had: type arguments of generic bases; reflective creation.
package br.com.pelveria.core.util;

import java.lang.reflect.*;

public final class Generics {

    // First class from c up (past CDI proxies) whose superclass gets concrete type arguments.
    public static Class<?> declaring(Class<?> c) {
        while (!(c.getGenericSuperclass() instanceof ParameterizedType p) || !(p.getActualTypeArguments()[0] instanceof Class)) {
            c = c.getSuperclass();
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> argument(Class<?> c, int index) {
        return (Class<T>) ((ParameterizedType) declaring(c).getGenericSuperclass()).getActualTypeArguments()[index];
    }

    public static <T> T create(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
