// Stand-in for the br.com.pelveria framework, which can't be had: creates a parameter object by its no-arg constructor.
package br.com.pelveria.core.crud.parameter;

import br.com.pelveria.core.util.Generics;

public class ParameterBuilder<T> {
    private final Class<T> type;
    private ParameterBuilder(Class<T> type) { this.type = type; }
    public static <T> ParameterBuilder<T> builder(Class<T> type) { return new ParameterBuilder<>(type); }
    public T get() { return Generics.create(type); }
}
