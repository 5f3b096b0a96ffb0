/*
 * A CDI producer for the FuncionalidadeTO of the page now being requested, taken from the
 * logged-in user's permitted functionalities. It returns null when there is no user or the user is
 * not a UsuarioTO, and also when no functionality matches.
 */
package br.com.mivalin.faces.acesso;

import br.com.mivalin.core.acesso.FuncionalidadeTO;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.faces.util.JsfUtils;

import jakarta.enterprise.inject.Produces;

public class FuncionalidadeProduces {

    @Produces
    private FuncionalidadeTO get(UserInformation userInformation) {
        if (userInformation.isNotExists() || !UsuarioTO.class.isAssignableFrom(userInformation.get().getClass())) {
            return null;
        }
        UsuarioTO usuarioTO = userInformation.get(UsuarioTO.class);
        String urlAux = removeExtensao(JsfUtils.getUrl());
        // The 8 skips the length of "paginas/". For example, "/app/paginas/cad/listaCliente.jsf"
        // becomes "/app/paginas/cad/listaCliente" and then "../cad/listaCliente".
        String url = "../" .concat(urlAux.substring(urlAux.indexOf("paginas/") + 8));
        // A list page and its data page count as the same functionality, in either direction.
        // A functionality without url, such as a menu group, matches no page.
        return usuarioTO.getListaFuncionalidadeAcaoPermitida().stream()
                .filter(f -> f.getUrl() != null)
                .filter(f ->
                        removeExtensao(f.getUrl()).equals(url) ||
                        removeExtensao(f.getUrl()).equals(url.replace("lista", "dados")) ||
                        removeExtensao(f.getUrl()).equals(url.replace("List", "Data")) ||
                        removeExtensao(f.getUrl()).equals(url.replace("dados", "lista")) ||
                        removeExtensao(f.getUrl()).equals(url.replace("Data", "List")))
                .findAny().orElse(null);
    }

    /**
     * Cuts at the first ".jsf" and then at the first ".xhtml". A url that begins with the
     * extension (index 0) is kept whole.
     */
    private String removeExtensao(String url){
        if (url.indexOf(".jsf") > 0){
            url = url.substring(0, url.indexOf(".jsf"));
        }
        if (url.indexOf(".xhtml") > 0){
            url = url.substring(0, url.indexOf(".xhtml"));
        }
        return url;
    }
}
