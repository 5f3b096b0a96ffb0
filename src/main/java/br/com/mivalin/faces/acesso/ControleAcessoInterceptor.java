/*
 * A CDI interceptor bound by @PelveRiaCrudList. When a CRUD list controller is built, it limits
 * the controller's menu actions to those the logged-in user may use on the current page. It first
 * disables or hides every menu action. It then finds the user's permitted functionalities whose
 * url matches the requested url, first with the query string and then without it. Last, it enables
 * or shows each action of those functionalities. The blanket disable or hide must run before the
 * per-action calls, or the restriction would undo the grants.
 */
package br.com.mivalin.faces.acesso;

import br.com.mivalin.core.acesso.FuncionalidadeTO;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.pelveria.core.annotation.PelveRiaCrudList;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.faces.batch.LogListController;
import br.com.pelveria.faces.communication.CommunicationListController;
import br.com.pelveria.faces.controller.ICrudListController;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.util.CharacterUtils;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.Priority;
import jakarta.interceptor.Interceptor;
import jakarta.interceptor.InvocationContext;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

@Interceptor
@PelveRiaCrudList
@Priority(Interceptor.Priority.APPLICATION + 100)
public class ControleAcessoInterceptor implements Serializable {

    @PostConstruct
    public void interceptaPosConstruct(InvocationContext context) throws Exception {
        // Only CRUD list controllers are checked; any other target goes straight to proceed.
        if (ICrudListController.class.isAssignableFrom(context.getTarget().getClass())) {
            verificaAcesso((ICrudListController) context.getTarget());
        }
        // proceed runs after the check whatever its outcome, so the rest of the post-construct
        // chain sees the menu already restricted.
        context.proceed();
    }

    private void verificaAcesso(ICrudListController crudListController) {
        // Communication and log list controllers, and controllers without an access menu, keep
        // their menu unchanged.
        if (CommunicationListController.class.isAssignableFrom(crudListController.getClass())) {
            return;
        }
        if (LogListController.class.isAssignableFrom(crudListController.getClass())) {
            return;
        }
        if (crudListController.getAcessMenu() == null) {
            return;
        }
        UserInformation userInformation = UserInformation.getInstance();
        // A system user keeps the full menu.
        if (userInformation.isSystem()) {
            return;
        }
        UsuarioTO usuarioTO = userInformation.get(UsuarioTO.class);
        // Without a UsuarioTO, or with a master user, the menu is left as built.
        if (usuarioTO == null || usuarioTO.isMaster()) {
            return;
        } else if (usuarioTO.isVisualizaItemMenu()) {
            crudListController.getAcessMenu().disableAllItemMenuAction();
        } else {
            crudListController.getAcessMenu().hideAllItemMenuAction();
        }
        List<FuncionalidadeTO> funcionalidades = usuarioTO.getListaFuncionalidadeAcaoPermitida().stream()
                .filter(funcionalidadeTO -> comparaUrlAcesso(funcionalidadeTO.getUrl())).collect(Collectors.toList());
        // The fallback without query parameters runs only when no functionality matched the full
        // url.
        if (funcionalidades.isEmpty()) {
            funcionalidades = usuarioTO.getListaFuncionalidadeAcaoPermitida().stream()
                    .filter(funcionalidadeTO -> comparaUrlAcessoSemParametros(funcionalidadeTO.getUrl()))
                    .collect(Collectors.toList());
        }

        funcionalidades.stream()
                .flatMap(f -> f.getListaAcao().stream())
                .forEach(acaoTO -> {
                    if (usuarioTO.isVisualizaItemMenu()) {
                        // An action of a default type is addressed by its type id; any other
                        // action is addressed by its own identifier.
                        crudListController.getAcessMenu().enableItemMenuAction(acaoTO.getTipoAcao().isDefault() ? acaoTO.getTipoAcao().getId() : acaoTO.getIdentificador());
                    } else {
                        crudListController.getAcessMenu().showItemMenuAction(acaoTO.getTipoAcao().isDefault() ? acaoTO.getTipoAcao().getId() : acaoTO.getIdentificador());
                    }
                });
    }

    /**
     * Suffix match, query string included, against the requested url trimmed to start at the
     * context path. For example, "../paginas/x/listaX.xhtml?a=1" becomes
     * "/paginas/x/listaX.jsf?a=1" before the endsWith test. When that fails, the test is retried
     * on the url after CharacterUtils.removeCharEspecial.
     */
    private static boolean comparaUrlAcesso(String urlFuncionalidade) {
        if (urlFuncionalidade == null) {
            return false;
        }
        String urlAcessada = JsfUtils.getUrlWithQueryParams();
        urlAcessada = urlAcessada.substring(urlAcessada.indexOf(JsfUtils.getContextPath()));
        String url = urlFuncionalidade.replace("../", "/").replace(".xhtml", ".jsf");
        if (urlAcessada.endsWith(url)) {
            return true;
        } else {
            url = CharacterUtils.removeCharEspecial(url).trim();
            return urlAcessada.endsWith(url);
        }
    }

    private static boolean comparaUrlAcessoSemParametros(String urlFuncionalidade) {
        if (urlFuncionalidade == null) {
            return false;
        }
        String urlAcessada = JsfUtils.getUrlWithoutQueryParams();
        urlAcessada = urlAcessada.substring(urlAcessada.indexOf(JsfUtils.getContextPath()));
        // Unlike comparaUrlAcesso, "../" is dropped rather than turned into "/". The query string
        // is also cut off before the suffix match.
        String url = urlFuncionalidade.replace("../", "").replace(".xhtml", ".jsf");
        url = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        url = CharacterUtils.removeCharEspecial(url).trim();
        return urlAcessada.endsWith(url);
    }
}
