/*
 * Fills the help panel's title, text and video link for the current page from the logged-in user's
 * list of features. When the bean is created, init reduces the current URL to a page key and looks
 * for a top-level feature whose URL gives the same key. If none matches, it searches their
 * sub-features and takes the one with the shortest URL. With no user, no feature list or no match,
 * the three values stay empty strings.
 */
package br.com.mivalin.faces.help;

import br.com.mivalin.core.acesso.FuncionalidadeTO;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.faces.help.IHelpData;
import br.com.pelveria.faces.util.JsfUtils;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.Dependent;

import java.util.List;
import java.util.stream.Collectors;

@Dependent
public class HelpData implements IHelpData {

    /**
     * Empty defaults mean the getters return "" rather than null when configData returns early.
     */
    private String title = "";
    private String body = "";
    private String urlVideo = "";

    @PostConstruct
    private void init() {
        var page = ajustNamePage(JsfUtils.getUrl());
        configData(page);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String getUrlVideo() {
        return urlVideo;
    }

    @SuppressWarnings("unchecked")
    private void configData(String page) {
        // Skips lookup when nobody is logged in, when the session object is not a UsuarioTO, or
        // when its feature list is null.
        if (UserInformation.getInstance().isNotExists() || !UsuarioTO.class.isAssignableFrom(UserInformation.getInstance().get().getClass()) || UserInformation.getInstance().get(UsuarioTO.class).getListaFuncionalidade() == null) {
            return;
        }
        // A top-level match takes precedence; only when none matches are the nested features
        // searched by page key.
        UserInformation.getInstance().get(UsuarioTO.class).getListaFuncionalidade()
            .stream().filter(f -> f.getUrl() != null && ajustNamePage(f.getUrl()).equals(page))
            .findAny().ifPresentOrElse(f -> configTitleBody(f), () -> configTitleBody(page));
    }

    /**
     * Reduces a URL to a key shared by a list page and a data page, e.g.
     * "paginas/cliente/dadosCliente.jsf" becomes "dadosCliente.jsf", then "Cliente.jsf", then
     * "Cliente", and "listaCliente.jsf" also gives "Cliente".
     */
    private String ajustNamePage(String page) {
        while (page.contains("/")) {
            page = page.substring(page.indexOf("/") + 1);
        }
        page = page.replace("lista", "").replace("List.", ".").replace("dados", "").replace("Data.", ".");
        var posicaoPonto = page.indexOf(".");
        // A dot at position zero is not cut, so a name starting with "." keeps its suffix.
        if (posicaoPonto > 0) {
            page = page.substring(0, posicaoPonto);
        }
        return page;
    }

    private void configTitleBody(FuncionalidadeTO funcionalidadeTO) {
        this.title = funcionalidadeTO.getNome();
        this.body = funcionalidadeTO.getDescricao();
        this.urlVideo = funcionalidadeTO.getUrlVideo();
    }

    private void configTitleBody(String page) {
        final List<FuncionalidadeTO> listaEncontrado = UserInformation.getInstance()
                .get(UsuarioTO.class).getListaFuncionalidade().stream()
                .flatMap(f -> f.getListaFuncionalidade().stream())
                .filter(f -> f.getUrl() != null && ajustNamePage(f.getUrl()).equals(page)).collect(Collectors.toList());

        FuncionalidadeTO result = null;
        for (final FuncionalidadeTO funcionalidadeTO : listaEncontrado) {
            // The shortest URL wins; on equal lengths the first match found is kept.
            if (result == null || funcionalidadeTO.getUrl().length() < result.getUrl().length()) {
                result = funcionalidadeTO;
            }
        }
        if (result == null) {
            this.title = "";
            this.body = "";
            this.urlVideo = "";
        } else {
            this.title = result.getNome();
            this.body = result.getDescricao();
            this.urlVideo = result.getUrlVideo();
        }
    }

}
