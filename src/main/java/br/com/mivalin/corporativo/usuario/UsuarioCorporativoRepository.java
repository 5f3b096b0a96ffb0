/*
 * Looks up user entities for the current session or by CPF/CNPJ, returning an Optional instead of
 * null.
 */
package br.com.mivalin.corporativo.usuario;

import br.com.pelveria.core.crud.repository.BaseRepository;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.util.NumberUtils;

import java.util.Optional;

public class UsuarioCorporativoRepository extends BaseRepository<UsuarioCorporativoEntity> {

    /**
     * Creates a new repository on every call.
     */
    public static UsuarioCorporativoRepository getInstance() { return new UsuarioCorporativoRepository(); }

    public Optional<UsuarioCorporativoEntity> buscaUsuarioLogado() {
        UserInformation info = UserInformation.getInstance();
        // With no session user, or a session user without an id, no lookup runs and an empty
        // Optional is returned.
        Long id = info.isNotExists() ? null : info.get().getId();
        return id == null ? Optional.empty() : Optional.ofNullable(find(id));
    }

    public Optional<UsuarioCorporativoEntity> buscaQualquerPor(String cpfCnpj) {
        // Non-digits are removed first, so "111.222.333-44" and "11122233344" find the same row;
        // if several rows match, the first returned is used.
        return searchAllBy("cpfCnpj", NumberUtils.onlyNumber(cpfCnpj)).stream().findFirst();
    }
}
