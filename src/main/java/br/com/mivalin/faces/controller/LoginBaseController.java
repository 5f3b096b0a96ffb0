/*
 * Base JSF login controller for a multi-tenant application. On creation it picks the tenant from
 * the request host and query string, sets the page title, clears leftover global values and works
 * out the system identifier. It then tries to log in without the form, in this order: an OAuth
 * callback code, a tokenExterno request parameter, then a USUARIO_CA single sign-on cookie. Form
 * login runs through callLogin and efetuaLogin, which validate the fields, get a token from
 * AcessoService, recover the UsuarioTO from it, store it, fire the login events, write the SSO
 * cookie and redirect. Subclasses change behaviour by overriding the hook methods that here return
 * null, false or true.
 */
package br.com.mivalin.faces.controller;

import br.com.mivalin.core.acesso.AcessoRepository;
import br.com.mivalin.core.acesso.AcessoService;
import br.com.mivalin.core.acesso.IdentificacaoSistemaBase;
import br.com.mivalin.core.acesso.PropertiesCA;
import br.com.mivalin.core.acesso.UsuarioExterno;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.annotation.DsfLoginEventAfter;
import br.com.mivalin.core.auth2.Auth2Service;
import br.com.mivalin.core.entity.IUsuario;
import br.com.mivalin.core.exception.SenhaExpiradaException;
import br.com.mivalin.core.exception.SessaoUnicaException;
import br.com.mivalin.core.exception.UsuarioSenhaInvalidaException;
import br.com.mivalin.core.type.SimNaoType;
import br.com.mivalin.core.type.SistemaDsfType;
import br.com.mivalin.core.util.MivalinInformation;
import br.com.mivalin.corporativo.municipiocliente.MunicipioClienteCorporativoService;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoCertificadoDigitalMensagem;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoCertificadoDigitalMensagemAtencao;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoCertificadoDigitalRotuloTitulo;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoExternoImagem;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoExternoImagemSecundaria;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoExternoMensagem;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoExternoRotuloTitulo;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoPessoaRotuloLogin;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoPessoaRotuloSenha;
import br.com.mivalin.corporativo.parametro.ParametroAutenticacaoPessoaRotuloTitulo;
import br.com.mivalin.corporativo.parametro.ParametroNomePrefeitura;
import br.com.mivalin.corporativo.parametro.ParametroTipoAutenticacao;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoRepository;
import br.com.mivalin.faces.acesso.CookieSso;
import br.com.pelveria.core.annotation.PelveRiaEventLoginAfter;
import br.com.pelveria.core.cdi.GlobalInformation;
import br.com.pelveria.core.exception.LoginException;
import br.com.pelveria.core.exception.ValidationException;
import br.com.pelveria.core.model.IMultiTenantBean;
import br.com.pelveria.core.model.IUser;
import br.com.pelveria.core.model.type.ActionCrudType;
import br.com.pelveria.core.util.BeanValidationUtils;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.controller.BaseLoginController;
import br.com.pelveria.faces.controller.IBaseLoginController;
import br.com.pelveria.faces.util.JavaScriptUtils;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.faces.util.TemplateUtils;
import br.com.pelveria.util.LogUtils;
import br.com.pelveria.util.Md5Utils;
import br.com.pelveria.util.NumberUtils;
import br.com.pelveria.util.SleepUtils;
import br.com.pelveria.util.StringUtils;

import io.jsonwebtoken.ExpiredJwtException;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class LoginBaseController extends BaseLoginController implements IBaseLoginController, Serializable {

    //LOGIN
    private boolean habilitaCaptcha;
    private String login;
    private String senha;
    /**
     * Client IP passed to AcessoService.efetuaLogin on each form login; within this class it is
     * set only through setIpClient.
     */
    private String ipClient;
    /**
     * Municipalities offered to a master user; init fills it only when
     * isHabilitaEscolhaMunicipioCliente is true, otherwise it stays an empty list.
     */
    private List<IMultiTenantBean> listaMultiTenant = new ArrayList<>();
    /**
     * Municipality picked in the selection dialog; selectMultiTenant reads its id, so it must be
     * set before that call.
     */
    private IMultiTenantBean multiTenantBean;
    /**
     * System identifier passed to each login and password-reset call below; filled by
     * identificaSistema and left null when neither the hook nor a CDI bean supplies one.
     */
    private String identificacao;

    /**
     * Fired with the logged-in user by efetuaLogin, callLoginSso and aplicaConfiguracaoLogin, so a
     * form login raises this event as well as the one below.
     */
    @Inject
    @DsfLoginEventAfter
    private transient Event<IUsuario> eventAfterLoginDsf;

    /**
     * Fired only by callLogin, after the user is stored, so token, external and SSO logins never
     * raise it.
     */
    @Inject
    @PelveRiaEventLoginAfter
    private transient Event<IUser> eventAfterLogin;

    /**
     * Resolves the tenant from the current request as soon as the bean is built; init runs the
     * same step again once injection is done.
     */
    public LoginBaseController() {
        super();
        configuraMultiTenantViaUrl();
    }

    /**
     * Steps run in order: the tenant and system identifier are in place before the municipality
     * list, the stored error and the automatic logins that use them. Any failure is logged and
     * shown as a page message instead of stopping the bean from being created.
     */
    @PostConstruct
    private void init() {
        try {
            configuraTitlePage();
            configuraTesteSistema();
            configuraMultiTenantViaUrl();
            TemplateUtils.hideProfile();
            configuraListaMultiTenant();
            configuraParametrosIniciais();
            identificaSistema();
            verificaErroLogin();
            verificaAmbiente();
            verificaLoginExterno();
        } catch (Exception ex) {
            mostraMensagemErro(ex);
        }
    }

    /**
     * The patterns are removed from longest to shortest, because removing "PREFEITURA" first would
     * leave "MUNICIPAL DE" behind. For example, "Prefeitura Municipal de Exemplo" becomes
     * "PREFEITURA MUNICIPAL DE EXEMPLO", then "EXEMPLO", giving the title "<siglaSistema> |
     * EXEMPLO". A null parameter yields an empty name after the separator.
     */
    private static void configuraTitlePage() {
        String nomePrefeitura = ParametroNomePrefeitura.getInstance().getValue();
        nomePrefeitura = nomePrefeitura == null ? "" : nomePrefeitura;
        nomePrefeitura = nomePrefeitura.toUpperCase().replace("PREFEITURA MUNICIPAL DE", "").trim();
        nomePrefeitura = nomePrefeitura.toUpperCase().replace("PREFEITURA MUNICIPAL", "").trim();
        nomePrefeitura = nomePrefeitura.toUpperCase().replace("PREFEITURA DE", "").trim();
        nomePrefeitura = nomePrefeitura.toUpperCase().replace("PREFEITURA", "").trim();
        String title = BundleUtils.messageBundle("label.siglaSistema") + " | " + nomePrefeitura;
        GlobalInformation.getInstance().set("PELVERIA.APP.TITLE", title);
    }

    /**
     * Hook: a non-null value here takes priority over the IdentificacaoSistemaBase bean in
     * identificaSistema.
     */
    public String identificadorSistema() {
        return null;
    }

    /**
     * Hook: when true, error messages are also sent to the portal's login route through a
     * redirect.
     */
    public boolean isTemPortal() {
        return false;
    }

    /**
     * Hook: when false, callLogin rethrows failures as a RuntimeException instead of adding a page
     * message.
     */
    public boolean isExibeMensagemErro() {
        return true;
    }

    private void configuraListaMultiTenant() {
        if (isHabilitaEscolhaMunicipioCliente()){
            // The raw cast lets the service's municipality list be used as a list of
            // IMultiTenantBean.
            listaMultiTenant = (List) AcessoService.getInstance().listaMunicipioCliente();
        }
    }

    private void configuraMultiTenantViaUrl() {
        MunicipioClienteCorporativoService.getInstance().configuraMultiTenantPelaUrl(JsfUtils.getRequest().getServerName(), JsfUtils.getQueryString());
    }

    /**
     * The OAuth exchange is tried first with the session_state and code parameters and the same
     * callback URL that was used to build the authorization link. If it yields no token, a
     * tokenExterno request parameter is tried, and last the SSO cookie. The first source that
     * succeeds ends the method.
     */
    private void verificaLoginExterno() {
        String sessionState = getParameterRequest("session_state");
        String code = getParameterRequest("code");

        String tokenExterno = Auth2Service.getInstance().callTokenAfterAuth(sessionState, code, getAuth2UrlCallback());
        // A token equal to the text "null" counts as absent: "null" with "null" removed is empty,
        // so no login is attempted.
        if (tokenExterno != null && !tokenExterno.replace("null","").isEmpty()) {
            chamaLoginTokenExterno(tokenExterno);
            return;
        }

        tokenExterno = getParameterRequest("tokenExterno");
        if (tokenExterno != null && !tokenExterno.replace("null","").isEmpty()) {
            chamaLoginTokenExterno(tokenExterno);
            return;
        }

        HttpServletRequest request = JsfUtils.getRequest();
        // With no request or no cookies there is nothing to read for SSO, so the method stops
        // here.
        if (request == null || request.getCookies() == null){
            return;
        }

        Cookie cookie = CookieSso.findCookie("USUARIO_CA");
        // A max age of 0 marks a cookie that has been expired, so only a live USUARIO_CA cookie
        // triggers the SSO login.
        if (cookie != null && cookie.getMaxAge() != 0) {
            callLoginSso(cookie);
        }
    }

    /**
     * Pages under a "paginas" context path get a relative path two levels up. For tenant 5 that is
     * "../../resources/images/cidade_5.jpg"; otherwise the path starts from the context root.
     */
    public String getArquivoImagemTenant() {
        String imagemTenant = "cidade_" + getMultitenant().get() + ".jpg";
        if (JsfUtils.getContextPath().contains("paginas")) {
            return "../../resources/images/" + imagemTenant;
        }
        return JsfUtils.getContextPath() + "/resources/images/" + imagemTenant;
    }

    public String getArquivoLogoLoginTenant() {
        String imagemTenant = "logo-login-" + getMultitenant().get() + ".png";
        // Looks for the tenant's logo on disk under the web application's resources folder and
        // falls back to the shared logo-login.png when it is not there.
        File file = new File(FacesContext.getCurrentInstance().getExternalContext().getRealPath("resources") + "/images/" + imagemTenant);
        if (!file.exists()) {
            imagemTenant = "logo-login.png";
        }
        if (JsfUtils.getContextPath().contains("paginas")) {
            return "../../resources/images/" + imagemTenant;
        }
        return JsfUtils.getContextPath() + "/resources/images/" + imagemTenant;
    }

    /**
     * Public entry for token login: failures are logged and shown as a page message instead of
     * being thrown.
     */
    public void callLoginToken(String token) {
        try {
            efetuaLoginPeloToken(token);
        } catch (Exception ex) {
            mostraMensagemErro(ex);
        }
    }

    private void mostraMensagemErro(Exception ex) {
        LogUtils.generate(ex);
        mostraMensagemErro(ex.getMessage());
    }

    /**
     * Finds users by the CPF from the external token and registers one, with the token's name,
     * e-mail and password, when none exists yet. It then logs in through AcessoRepository. Every
     * failure, including the final retry, is logged and shown in the page header.
     */
    public void chamaLoginTokenExterno(String token) {
        identificaSistema();
        try {
            UsuarioExterno usuarioExterno = new UsuarioExterno(token);

            LogUtils.warning("Usuario Externo: "+usuarioExterno.getCpf()+" / "+usuarioExterno.getNome());

            Collection<UsuarioCorporativoEntity> listaUsuario = UsuarioCorporativoRepository.getInstance().searchAllBy("cpfCnpj", usuarioExterno.getCpfSemFormatacao());

            if (listaUsuario.isEmpty()){//cadastra o usuario externo quando ainda nao existe
                UsuarioTO usuarioTO = new UsuarioTO();

                usuarioTO.setMultiTenantId(getMultitenant().get());
                usuarioTO.setCpfCnpj(usuarioExterno.getCpfSemFormatacao());
                usuarioTO.setNome(usuarioExterno.getNome());
                usuarioTO.setEmail(usuarioExterno.getEmail());
                usuarioTO.setSenha(usuarioExterno.getSenha());

                AcessoRepository.criaUsuarioExterno(getMultitenant().get(), usuarioTO, false, usuarioTO.getSenha());
            }

            // Up to ten attempts, one second apart. The tenth failure (i == 9) is rethrown to the
            // outer catch; a success applies the login and returns at once.
            for (int i = 0; i < 10; i++) {
                try {
                    LogUtils.generate("Tentativa: "+i+"/10 de efetuar login pelo token");
                    UsuarioTO usuarioTO = AcessoRepository.efetuaLoginExterno(getMultitenant().get(), identificacao, usuarioExterno.getCpfSemFormatacao(), false);

                    // The session is marked as not certificate-based and keeps the external token;
                    // a new internal token is generated from these values.
                    usuarioTO.setCertificadoDigital(SimNaoType.N.name());
                    usuarioTO.setTokenExterno(token);
                    usuarioTO.generateToken();

                    aplicaConfiguracaoLogin(usuarioTO);
                    return;
                } catch (Exception ex) {
                    if (i == 9) {
                        LogUtils.generate(ex);
                        throw ex;
                    }
                    LogUtils.warning("Falha ao tentar efetuar login pelo token. Tentando novamente...");
                    SleepUtils.pauseSeconds(1);
                }
            }
        } catch (Exception ex) {
            LogUtils.generate(ex);
            showMessageHeaderError(ex);
        }
    }

    /**
     * On success, stores the user, fires the DSF event and redirects. Errors are only logged.
     */
    public void callLoginSso(Cookie cookie) {
        identificaSistema();
        IUsuario usuario = null;
        try {
            usuario = AcessoService.getInstance().efetuaLoginSso(getMultitenant().get(), identificacao, cookie.getValue());
            getUserInformation().set(usuario);
            eventAfterLoginDsf.fire(usuario);
            redirect(getPageForward());
        } catch (Exception ex) {
            LogUtils.generate(ex);
        }

        // A null user means the SSO login failed, so the cookie is expired so that later page
        // loads do not retry it.
        if (usuario == null) {
            CookieSso.expireCookieUsuarioCa();
        }
    }

    /**
     * processBeforeLogin and processAfterLogin wrap processLogin, and any of them can stop the
     * sequence by throwing. The USUARIO_CA cookie is written only when the user is a UsuarioTO,
     * since only that type carries the token.
     */
    public void callLogin() {
        try {
            processBeforeLogin();

            IUser user = processLogin();

            getUserInformation().set(user);
            eventAfterLogin.fire(user);

            if (UsuarioTO.class.isAssignableFrom(user.getClass())) {
                CookieSso.createCookieUsuarioCA(((UsuarioTO) user).getToken());
            }

            processAfterLogin();

            // A master choosing the client municipality stays on the page, with the dialog open.
            if (!(user instanceof UsuarioTO usuario && usuario.isMaster() && isHabilitaEscolhaMunicipioCliente())) {
                JsfUtils.redirect(getPageForward());
            }

        } catch (Exception e) {
            // The RuntimeException keeps only the message text, not the original exception.
            if (!isExibeMensagemErro()) {
                throw new RuntimeException(e.getMessage());
            }
            addMessageError(e);
        }
    }

    /**
     * Overridable; by default it runs the form login with the single-session check turned on.
     */
    public IUser processLogin() {
        return efetuaLogin(true);
    }

    /**
     * Used after the single-session confirmation or the municipality choice: it logs in with the
     * same login and password still held in the bean, skipping the session check, then redirects.
     */
    public void efetuaLoginSemVerificarSessao() {
        efetuaLogin(false);
        redirect(getPageForward());
    }

    /**
     * Switches the tenant to the chosen municipality before logging in again, so the new login
     * runs against that tenant.
     */
    public void selectMultiTenant() {
        getMultitenant().set(multiTenantBean.getId());
        efetuaLoginSemVerificarSessao();
    }

    public void forgotPassword(String loginForgotPassword) {
        try {
            // Asks the service to reset the password for getLoginForgotPassword(); on success the
            // masked e-mail it returns is shown and the user is sent back to login.jsf.
            String emailMascarado = AcessoService.getInstance().esqueciMinhaSenha(getMultitenant().get(), identificacao, getLoginForgotPassword());

            showMessageBodySuccessRedirect(BundleUtils.messageBundleParam("message.redefinicaoSenhaComSucesso", new String[]{"#" + emailMascarado}), "login.jsf");
        } catch (Exception ex) {
            LogUtils.generate(ex);
            addMessageError(ex);
        }
    }

    public String getUrlCertificateDigital(){
        String servidor = ((HttpServletRequest)FacesContext.getCurrentInstance().getExternalContext().getRequest()).getServerName();
        String url = "https://" + servidor + JsfUtils.getContextPath() + "/certificadodigital/";
        if (servidor.equals("localhost")){
            url = "https://" + servidor + ":8443" + JsfUtils.getContextPath() + "/certificadodigital/";
        }

        return url;
    }

    public boolean isHabilitaEscolhaMunicipioCliente() {
        return false;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return senha;
    }

    public void setPassword(String senha) {
        this.senha = senha;
    }

    public List<IMultiTenantBean> getListMultiTenant() {
        return listaMultiTenant;
    }

    public void setListMultiTenant(List<IMultiTenantBean> listaMultiTenant) {
        this.listaMultiTenant = listaMultiTenant;
    }

    public IMultiTenantBean getMultiTenantBean() {
        return multiTenantBean;
    }

    public void setMultiTenantBean(IMultiTenantBean multiTenantBean) {
        this.multiTenantBean = multiTenantBean;
    }

    public boolean isEnableCaptcha() {
        return habilitaCaptcha;
    }

    public void setEnableCaptcha(boolean habilitaCaptcha) {
        this.habilitaCaptcha = habilitaCaptcha;
    }

    public boolean isShowUrlNewUser() {
        return false;
    }

    /**
     * Links to the external user list in insert mode for the current tenant, on the server named
     * by PropertiesCA.
     */
    public String getUrlNovoUsuario(){
        return PropertiesCA.getUrlServidorExterno()+"/paginas/usuario/listaUsuarioExterno.xhtml?multiTenantId="+getMultitenant().get()+"&actionCrud="+ActionCrudType.INSERT.name();
    }

    public boolean isShowOptionUserAndPassword() {
        return ParametroTipoAutenticacao.getInstance().isHabilitadoPessoaFisicaOuJuridica();
    }

    public boolean isShowOptionCertification() {
        return ParametroTipoAutenticacao.getInstance().isHabilitadoCertificadoDigital();
    }

    public boolean isShowOptionAuth2() {
        return ParametroTipoAutenticacao.getInstance().isHabilitadoExterno();
    }

    /**
     * Validates the fields, gets a token from AcessoService and recovers the UsuarioTO from it. It
     * clears the captcha, stores the user in the user information and the "sessaoUsuarioLogado"
     * session attribute, and fires the DSF event. verificaSessao is forwarded to the service and
     * controls the single-session check.
     */
    private IUser efetuaLogin(boolean verificaSessao) {
        try {
            // Reapplies the tenant from the request, so a login after a tenant change still uses
            // the host and query string of the current request.
            MunicipioClienteCorporativoService.getInstance().configuraMultiTenantPelaUrl(JsfUtils.getRequest().getServerName(), JsfUtils.getQueryString());

            validacao(login, senha);

            String token = AcessoService.getInstance().efetuaLogin(getMultitenant().get(), identificacao, login, senha, verificaSessao, ipClient);

            UsuarioTO usuario = UsuarioTO.recover(token);
            setEnableCaptcha(false);

            getUserInformation().set(usuario);

            eventAfterLoginDsf.fire(usuario);
            JsfUtils.setAttributeSession("sessaoUsuarioLogado", usuario);

            // A master who can choose a municipality gets the selection dialog, and the
            // password-expiry check is skipped. Any other user with an end date on their password
            // is sent to the password change page.
            if (usuario.isMaster() && isHabilitaEscolhaMunicipioCliente()) {
                JavaScriptUtils.execute("PF('dialogSelecaoCidade').show()");
            } else if (usuario.getDataFimSenha() != null) {
                throw new SenhaExpiradaException();
            }
            return usuario;
        } catch (SenhaExpiradaException ex) {
            // Expired password: redirect to the change page, then rethrow so callLogin does not
            // redirect to the forward page.
            JsfUtils.redirect(JsfUtils.getContextPath() + "/paginas/login/alterarSenha.jsf");
            throw ex;
        } catch (UsuarioSenhaInvalidaException ex) {
            // Wrong credentials turn the captcha on for the next attempt and become a
            // ValidationException carrying the same message.
            setEnableCaptcha(true);
            throw new ValidationException(ex.getMessage());
        } catch (Exception ex) {
            // Failures with no cause pass through unchanged. Otherwise the cause decides the
            // reaction: the single-session dialog, the password change page, or the captcha. The
            // failure is rethrown in each case.
            if (ex.getCause() == null) {
                throw ex;
            }
            if (ex.getCause() instanceof SessaoUnicaException) {
                JavaScriptUtils.execute("PF('dialogConfirmacaoUnicaSessao').show()");
            } else if (ex.getCause() instanceof SenhaExpiradaException) {
                JsfUtils.redirect(JsfUtils.getContextPath() + "/paginas/login/alterarSenha.jsf");
            } else if (ex.getCause() instanceof UsuarioSenhaInvalidaException) {
                setEnableCaptcha(true);
            }
            throw ex;
        }
    }

    private void redirecionaPaginaBemVindo() {
        JsfUtils.redirect(getPageForward());
    }

    /**
     * Blocks the "master" login in any case spelling unless the system identifier matches the
     * string form of DSF_CA; with a null identifier master is allowed.
     */
    private boolean isBloqueiaLoginComMaster() {
        return "master".equalsIgnoreCase(login)
                && identificacao != null && !identificacao.equalsIgnoreCase("" + SistemaDsfType.DSF_CA);
    }

    /**
     * A missing tenant fails at once with a single message. Otherwise the login and password
     * messages are collected and thrown together, so an empty login and an empty password are
     * reported in one exception.
     */
    private void validacao(String login, String senha) {
        if (!getMultitenant().exists()) {
            throw new LoginException(BundleUtils.messageBundle("message.multiTenantNaoLocalizado"));
        }
        LoginException loginException = new LoginException();

        if (StringUtils.isNullOrEmpty(login)) {
            loginException.add(BundleUtils.messageBundle("label.login") + ": " + BeanValidationUtils.messageBundle("required.campoObrigatorio"));
        } else if (isBloqueiaLoginComMaster()) {
            loginException.add(BundleUtils.messageBundle("message.masterNaoAutorizadoParaEsteSistema"));
        }
        if (StringUtils.isNullOrEmpty(senha)) {
            loginException.add(BundleUtils.messageBundle("label.senha") + ": " + BeanValidationUtils.messageBundle("required.campoObrigatorio"));
        }
        if (loginException.hasException()) {
            throw loginException;
        }
    }

    /**
     * The identifier comes first from the identificadorSistema hook, then from an
     * IdentificacaoSistemaBase bean, but only if CDI resolves exactly one. If neither gives a
     * value it stays null.
     */
    private void identificaSistema() {
        identificacao = identificadorSistema();
        if (identificacao == null) {
            Instance<IdentificacaoSistemaBase> instance = CDI.current().select(IdentificacaoSistemaBase.class);
            IdentificacaoSistemaBase identificacaoSistemaBase = instance.isResolvable() ? instance.get() : null;
            if (identificacaoSistemaBase != null) {
                identificacao = identificacaoSistemaBase.get();
            }
        }
    }

    /**
     * Resets these global values to null when the login page starts, so values set before are not
     * shown here.
     */
    private void configuraParametrosIniciais() {
        GlobalInformation.getInstance().set("usuarioLogado", null);
        GlobalInformation.getInstance().set("textTitle", null);
        GlobalInformation.getInstance().set("textSubTitle1", null);
        GlobalInformation.getInstance().set("textSubTitle2", null);
        GlobalInformation.getInstance().set("textSubTitle3", null);
    }

    /**
     * Reads the stored login error and removes it from the session at once, so it is shown only on
     * this page load.
     */
    private void verificaErroLogin() {
        String mensagem = (String) JsfUtils.getAttributeSession("messageErroLogin");
        JsfUtils.setAttributeSession("messageErroLogin", null);
        mostraMensagemErro(mensagem);
    }

    /**
     * Null or empty messages are ignored. With a portal, the message is URL-encoded into the
     * portal's "/#/login?erro=" route, and it is also shown in the header.
     */
    private void mostraMensagemErro(String mensagem) {
        if (StringUtils.isNullOrEmpty(mensagem)) {
            return;
        }
        if (isTemPortal()) {
            String loginRedirect = geraUrlRedirect();
            redirect(loginRedirect + "/#/login?erro=" + URLEncoder.encode(mensagem));
            showMessageHeaderError(mensagem);
        } else {
            showMessageHeaderError(mensagem);
        }
    }

    /**
     * On a URL containing 8080, the port becomes 8081, the segment before "login." and the
     * "/login..." part are cut off, and "portal" is appended. For example
     * ":8080/app/paginas/login/login.jsf" becomes ":8081/app/paginas/portal". Any other URL uses
     * the relative "../portal".
     */
    private static String geraUrlRedirect() {
        String loginRedirect;
        if (JsfUtils.getUrl().contains("8080")) {
            String url = JsfUtils.getUrl().replace("8080", "8081");
            int pos = url.lastIndexOf("login.");
            url = url.substring(0, pos - 1);
            pos = url.lastIndexOf("/");
            url = url.substring(0, pos + 1);
            url = url + "portal";
            loginRedirect = url;
        } else {
            loginRedirect = "../portal";
        }
        return loginRedirect;
    }

    /**
     * Only the exact value "S" for the systemTest parameter turns on system-test mode; any other
     * value or no parameter turns it off.
     */
    private void configuraTesteSistema() {
        String execucaoViaTesteSistema = JsfUtils.getParameterRequest("systemTest");
        if ("S".equals(execucaoViaTesteSistema)) {
            getUserInformation().activeExecutionSystemTest();
        } else {
            getUserInformation().deactiveExecutionSystemTest();
        }
    }

    /**
     * Reads the DSF.AMBIENTE.HOMOLOGACAO system property, "N" when unset; "S" in any case marks
     * the environment as homologation.
     */
    private void verificaAmbiente() {
        String homologacao = System.getProperty("DSF.AMBIENTE.HOMOLOGACAO", "N");
        MivalinInformation.setAmbienteHomologacao(homologacao.equalsIgnoreCase("S"));
    }

    /**
     * Recovers the user from the token. If the token was issued for another system identifier, it
     * logs in again through the certificate path with the same login and generates a fresh token.
     * Then it applies the login, making up to ten attempts one second apart.
     */
    protected void efetuaLoginPeloToken(String token) {
        identificaSistema();

        UsuarioTO usuario = null;
        try {
            usuario = UsuarioTO.recover(token);
            for (int i = 0; i < 10; i++) {
                LogUtils.generate("Tentativa: "+i+"/10 de efetuar login pelo token");
                try {
                    if (!usuario.getIdentificacaoSistema().equals(identificacao)) {
                        usuario = AcessoRepository.efetuaLoginCertificadoDigital(getMultitenant().get(), identificacao, usuario.getLogin(), false);
                        usuario.generateToken();
                    }
                    aplicaConfiguracaoLogin(usuario);
                    return;
                } catch (Exception ex) {
                    if (i == 9) {
                        LogUtils.generate(ex);
                        throw ex;
                    }
                    LogUtils.warning("Falha ao tentar efetuar login pelo token. Tentando novamente...");
                    SleepUtils.pauseSeconds(1);
                }
            }
        } catch (ExpiredJwtException ex) {
            // A token that has run out is reported as a validation message instead of the JWT
            // library's exception.
            throw new ValidationException(BundleUtils.messageBundle("message.tokenExpirado"));
        } catch (Exception ex) {
            throw ex;
        } finally {
            // The user is still null only when the token could not be recovered; the SSO cookie is
            // then expired so it is not offered again.
            if (usuario == null) {
                CookieSso.expireCookieUsuarioCa();
            }
        }
    }

    /**
     * Shared last step of the token and external logins: store the user, fire the DSF event, then
     * redirect to the forward page.
     */
    private void aplicaConfiguracaoLogin(UsuarioTO usuario) {
        getUserInformation().set(usuario);
        eventAfterLoginDsf.fire(usuario);
        JsfUtils.redirect(getPageForward());
    }

    public String getIpClient() {
        return ipClient;
    }

    public void setIpClient(String ipClient) {
        this.ipClient = ipClient;
    }

    //USUARIO E SENHA
    public boolean isHabilitadoUsuarioSenha() {
        return ParametroTipoAutenticacao.getInstance().isHabilitadoPessoaFisicaOuJuridica();
    }

    public String getTituloCardUsuarioSenha() {
        return ParametroAutenticacaoPessoaRotuloTitulo.getInstance().getValue();
    }

    public String getLabelLoginUsuarioSenha() {
        return ParametroAutenticacaoPessoaRotuloLogin.getInstance().getValue();
    }

    public String getLabelSenhaUsuarioSenha() {
        return ParametroAutenticacaoPessoaRotuloSenha.getInstance().getValue();
    }

    //CERTIFICADO DIGITAL
    public boolean isHabilitadoCertificadoDigital() {
        return ParametroTipoAutenticacao.getInstance().isHabilitadoCertificadoDigital();
    }

    public String getTituloCardCertificadoDigital() {
        return ParametroAutenticacaoCertificadoDigitalRotuloTitulo.getInstance().getValue();
    }

    public String getMensagemCertificadoDigital() {
        return ParametroAutenticacaoCertificadoDigitalMensagem.getInstance().getValue();
    }

    public String getMensagemAtencaoCertificadoDigital() {
        return ParametroAutenticacaoCertificadoDigitalMensagemAtencao.getInstance().getValue();
    }

    //Externo - OAuth
    public boolean isHabilitadoExterno() {
        return ParametroTipoAutenticacao.getInstance().isHabilitadoExterno();
    }

    public String getTituloCardExterno() {
        return ParametroAutenticacaoExternoRotuloTitulo.getInstance().getValue();
    }

    public byte[] getArquivoImagemAutenticacaoExterno(){
        return ParametroAutenticacaoExternoImagem.getInstance().getValue();
    }

    public byte[] getArquivoImagemSecundariaAutenticacaoExterno(){
        return ParametroAutenticacaoExternoImagemSecundaria.getInstance().getValue();
    }

    public String getMensagemExterno() {
        return ParametroAutenticacaoExternoMensagem.getInstance().getValue();
    }

    public String getUrlAutenticacaoExterno() {
        return Auth2Service.getInstance().getAuth2UrlAuthWithParams(getAuth2UrlCallback());
    }

    /**
     * Uses the current page URL as the OAuth callback, switched from http to https except on
     * localhost. Both the authorization link and the token exchange call this method, so they send
     * the same value.
     */
    public String getAuth2UrlCallback() {
        String result = JsfUtils.getUrl();

        LogUtils.warning("1 - getAuth2UrlCallback: "+result);

        if (!result.contains("localhost")) {
            result = result.replace("http:", "https:");
        }

        LogUtils.warning("2 - getAuth2UrlCallback: "+result);

        return result;
    }

    /**
     * Logs only the digits of the login and an MD5 form of the password: a value already in MD5
     * form is logged as it is, any other value is hashed first.
     */
    private static void logTentativaLogin(String login, String senha) {
        String loginSomenteNumero = NumberUtils.onlyNumber(login);
        String senhaMd5 = Md5Utils.isMd5(senha)?senha:Md5Utils.generate(senha);

        LogUtils.generate("TENTATIVA: Login: "+loginSomenteNumero+" / Senha: "+senhaMd5);
    }
}
