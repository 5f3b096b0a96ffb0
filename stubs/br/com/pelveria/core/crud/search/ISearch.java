// Stand-in for the br.com.pelveria framework, which can't be had: the search of a list or picker.
package br.com.pelveria.core.crud.search;

import java.util.Optional;

public interface ISearch<E> {
    Optional<FieldSearch> getFieldSearch(String field);
}
