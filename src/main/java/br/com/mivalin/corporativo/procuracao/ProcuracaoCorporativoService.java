/*
 * Applies a chosen power of attorney to the logged user and tells whether a user acts as
 * procurador in any power of attorney. atualizaDados reads the session's UsuarioTO from
 * UserInformation. It sets that user's represented user to one built from the power of attorney's
 * represented entity. It then replaces the user's functionality list with the granted
 * functionality ids. isTemProcuracao runs a separate query and changes nothing.
 */
package br.com.mivalin.corporativo.procuracao;

import br.com.mivalin.core.acesso.AcessoRepository;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.crud.service.BaseService;
import br.com.pelveria.core.model.UserInformation;

import java.util.stream.Collectors;

public class ProcuracaoCorporativoService extends BaseService<ProcuracaoCorporativoEntity> {

    /**
     * Creates a new service on every call; no instance is shared between callers.
     */
    public static ProcuracaoCorporativoService getInstance() { return new ProcuracaoCorporativoService(); }

    /** The logged user starts representing the power of attorney's represented user, only in the granted functionalities. */
    public void atualizaDados(ProcuracaoCorporativoEntity procuracao) {
        UsuarioTO logado = UserInformation.getInstance().get();
        // The represented user is built with the logged user's tenant id and system
        // identification, not values read from the selected entity.
        logado.setRepresentado(getUsuarioRepresentado(procuracao.getRepresentado(), logado));
        // Only the functionality ids are kept, in the list's order and with any duplicates it
        // holds.
        logado.setListaProcuracaoFuncionalidade(procuracao.getListaProcuracaoFuncionalidade().stream()
                .map(ProcuracaoFuncionalidadeCorporativoEntity::getFuncionalidade).collect(Collectors.toList()));
    }

    public UsuarioTO getUsuarioRepresentado(UsuarioCorporativoEntity selecionado, UsuarioTO logado) {
        return AcessoRepository.montaUsuarioTO(selecionado, logado.getMultiTenantId(), logado.getIdentificacaoSistema());
    }

    public boolean isTemProcuracao(UsuarioTO usuario) {
        // True when at least one power of attorney has this user as procurador, matched on the
        // unmasked CPF/CNPJ; the full result list is loaded only to test whether it is empty.
        return !ProcuracaoCorporativoJpqlBuilder.newInstance().where()
                .equalsTo("procurador.cpfCnpj", usuario.getCpfCnpjSemMascara()).collect().list().isEmpty();
    }
}
