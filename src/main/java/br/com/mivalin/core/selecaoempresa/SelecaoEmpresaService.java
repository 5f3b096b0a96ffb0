/*
 * Chooses which municipal registration the logged-in user acts for. The candidates are the
 * economic records whose cpfCnpj equals the user's principal CPF/CNPJ, queried again on every
 * call. The choice is written both to the session's UsuarioTO and to the global textSubTitle3
 * value, so the two always change together. selecionaImUnica picks automatically only when exactly
 * one company exists.
 */
package br.com.mivalin.core.selecaoempresa;

import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.corporativo.economico.EconomicoCorporativoEntity;
import br.com.mivalin.corporativo.economico.EconomicoCorporativoRepository;
import br.com.pelveria.core.cdi.GlobalInformation;
import br.com.pelveria.core.model.UserInformation;

import java.util.List;
import java.util.Objects;

/**
 * Company (municipal registration) the user works with, among those of the principal CPF/CNPJ. The
 * chosen one is kept in the session's UsuarioTO and in the header (textSubTitle3).
 */
public class SelecaoEmpresaService {

    private static final SelecaoEmpresaService INSTANCIA = new SelecaoEmpresaService();

    public static SelecaoEmpresaService getInstance() { return INSTANCIA; }

    private static UsuarioTO getUsuario() {
        return UserInformation.getInstance().get(UsuarioTO.class);
    }

    private static List<EconomicoCorporativoEntity> listaEmpresas() {
        return new EconomicoCorporativoRepository().searchAllBy("cpfCnpj", getUsuario().getCpfCnpjPrincipal());
    }

    public void selecionaIm(EconomicoCorporativoEntity economico) {
        // A null company or a null registration clears both places.
        String inscricao = economico == null ? null : Objects.toString(economico.getInscricaoMunicipal(), null);
        getUsuario().setInscricaoMunicipal(inscricao);
        GlobalInformation.getInstance().set("textSubTitle3", inscricao);
    }

    public void selecionaImUnica() {
        List<EconomicoCorporativoEntity> empresas = listaEmpresas();
        // Zero or several companies clear the selection. For example, two results leave it null
        // for the user to choose.
        selecionaIm(empresas.size() == 1 ? empresas.get(0) : null);
    }

    public boolean isExisteMaisUmaIMCpfCnpj() {
        return listaEmpresas().size() > 1;
    }
}
