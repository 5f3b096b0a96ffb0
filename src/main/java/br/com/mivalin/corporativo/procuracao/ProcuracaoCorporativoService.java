package br.com.mivalin.corporativo.procuracao;

import br.com.mivalin.core.acesso.AcessoRepository;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.crud.service.BaseService;
import br.com.pelveria.core.model.UserInformation;

import java.util.stream.Collectors;

public class ProcuracaoCorporativoService extends BaseService<ProcuracaoCorporativoEntity> {

    public static ProcuracaoCorporativoService getInstance() { return new ProcuracaoCorporativoService(); }

    /** O usuário logado passa a representar o representado da procuração, só nas funcionalidades concedidas. */
    public void atualizaDados(ProcuracaoCorporativoEntity procuracao) {
        UsuarioTO logado = UserInformation.getInstance().get();
        logado.setRepresentado(getUsuarioRepresentado(procuracao.getRepresentado(), logado));
        logado.setListaProcuracaoFuncionalidade(procuracao.getListaProcuracaoFuncionalidade().stream()
                .map(ProcuracaoFuncionalidadeCorporativoEntity::getFuncionalidade).collect(Collectors.toList()));
    }

    /** UsuarioTO do selecionado, no tenant e no sistema do usuário logado. */
    public UsuarioTO getUsuarioRepresentado(UsuarioCorporativoEntity selecionado, UsuarioTO logado) {
        return AcessoRepository.montaUsuarioTO(selecionado, logado.getMultiTenantId(), logado.getIdentificacaoSistema());
    }

    /** Verdadeiro quando o CPF/CNPJ do usuário é procurador em alguma procuração. */
    public boolean isTemProcuracao(UsuarioTO usuario) {
        return !ProcuracaoCorporativoJpqlBuilder.newInstance().where()
                .equalsTo("procurador.cpfCnpj", usuario.getCpfCnpjSemMascara()).collect().list().isEmpty();
    }
}
