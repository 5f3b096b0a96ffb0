/*
 * Abstract base for login by digital certificate. The tenant is configured from the request's
 * server name and query string, both in the constructor and again in init. init then resolves the
 * system identification from the identificadorSistema override or, failing that, from a CDI
 * IdentificacaoSistemaBase bean. efetuaLogin reads the certificate, checks its CPF/CNPJ and logs
 * in through AcessoService. It then fires the after-login event, stores the user in
 * UserInformation and redirects to the welcome or login page. Subclasses adjust the flow through
 * identificadorSistema, antesEfetuaLogin, erroAntesDoLogin and getPaginaLogin.
 */
package br.com.mivalin.faces.controller;

import br.com.mivalin.core.acesso.AcessoService;
import br.com.mivalin.core.acesso.IdentificacaoSistemaBase;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.annotation.DsfLoginEventAfter;
import br.com.mivalin.core.certificado.CertificadoReader;
import br.com.mivalin.core.certificado.CertificadoVo;
import br.com.mivalin.core.entity.IUsuario;
import br.com.mivalin.core.exception.UsuarioSenhaInvalidaException;
import br.com.mivalin.corporativo.municipiocliente.MunicipioClienteCorporativoService;
import br.com.pelveria.core.exception.ValidationException;
import br.com.pelveria.core.model.MultiTenant;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.util.JavaScriptUtils;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.util.LogUtils;
import br.com.pelveria.util.NumberUtils;
import br.com.pelveria.util.br.CpfCnpjUtils;

import java.io.Serializable;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.inject.Inject;

public abstract class LoginCertificadoDigitalBaseController implements Serializable {

	/**
	 * Set in init; it stays null when neither the override nor a resolvable CDI bean supplies a
	 * value, and that null is passed on to the service.
	 */
	private String identificacao;

	@Inject
	private MultiTenant multiTenant;

	@Inject
	private UserInformation userInformation;

	@Inject
	@DsfLoginEventAfter
	private Event<IUsuario> eventAfterLoginDsf;

	private String login;

	private String nome;

	private String email;

	/**
	 * Returning null makes init fall back to the CDI IdentificacaoSistemaBase bean.
	 */
	public String identificadorSistema() {
		return null;
	}

	public LoginCertificadoDigitalBaseController() {
		// Runs during construction, so a JSF request and the CDI container must already be active
		// at that point.
		configuraMultiTenantViaUrl();
	}

	@PostConstruct
	private void init() {
		configuraMultiTenantViaUrl();
		this.identificacao = identificadorSistema();
		if (identificacao == null) {
			Instance<IdentificacaoSistemaBase> instance = CDI.current().select(IdentificacaoSistemaBase.class);
			// isResolvable is false when there is no bean or more than one, and then no
			// identification is taken from CDI.
			IdentificacaoSistemaBase identificacaoSistemaBase = instance.isResolvable() ? instance.get() : null;
			if (identificacaoSistemaBase != null) {
				this.identificacao = identificacaoSistemaBase.get();
			}
		}
	}

	private void configuraMultiTenantViaUrl() {
		MunicipioClienteCorporativoService municipioClienteCorporativoService = CDI.current().select(MunicipioClienteCorporativoService.class).get();
		municipioClienteCorporativoService.configuraMultiTenantPelaUrl(JsfUtils.getRequest().getServerName(), JsfUtils.getQueryString());
	}

	/**
	 * Returning true sends an otherwise successful user back to the login page, although
	 * UserInformation has already been set by then.
	 */
	public boolean erroAntesDoLogin(UsuarioTO usuarioTO) {
		return false;
	}

	public void antesEfetuaLogin() {
		// Implementar quando necessario.
	}

	public void efetuaLogin() {
		try {
			// loginCertificado must run first because it fills login; the CPF/CNPJ is reduced to
			// digits before validation, so a masked value in the certificate is still accepted.
			if (!loginCertificado() || login == null || login.isEmpty() || !CpfCnpjUtils.valida(NumberUtils.onlyNumber(login))) {
				throw new ValidationException(BundleUtils.messageBundle("message.certificadoNaoEncontrado"));
			}
			// Runs only after the certificate has passed the checks above.
			antesEfetuaLogin();
			UsuarioTO usuario;
			try {
				usuario = AcessoService.getInstance().efetuaLoginCertificadoDigital(multiTenant.get(), identificacao, NumberUtils.onlyNumber(login), false);
				// Observers get the user before it is stored in UserInformation.
				eventAfterLoginDsf.fire(usuario);
			} catch (ValidationException | UsuarioSenhaInvalidaException e) {
				LogUtils.generate(e);
				// A failure without a message is replaced by the "not registered" message; other
				// failures are rethrown unchanged, and both reach the outer catch.
				if (e.getMessage() == null || e.getMessage().isEmpty()) {
					throw new ValidationException(BundleUtils.messageBundle("message.certificadoNaoCadastrado"));
				}
				throw e;
			}
			// Stored before the null check, so a null result is also written here.
			userInformation.set(usuario);
			if (usuario != null && !erroAntesDoLogin(usuario)) {
				JsfUtils.redirect("../paginas/login/bemVindo.jsf?faces-redirect=true");
			} else {
				JsfUtils.redirect(getPaginaLogin(multiTenant.get()));
			}
		} catch (Exception ex) {
			LogUtils.generate(ex);
			// The message is kept in the session under messageErroLogin, so the login page can
			// still read it after the redirect.
			JsfUtils.setAttributeSession("messageErroLogin", ex.getMessage());
			JavaScriptUtils.showMessageHeaderError(ex);
			JsfUtils.redirect(getPaginaLogin(multiTenant.get()));
		}
	}

	private boolean loginCertificado() {
		// The certificate is read again on every call; when it yields nothing, the fields keep
		// their previous values and false is returned.
		CertificadoReader certificadoReader = new CertificadoReader();
		CertificadoVo certificadoVo = certificadoReader.getValoresFromCert();
		LogUtils.generate("CERTIFICADO certificadoReader: " + certificadoReader);
		LogUtils.generate("CERTIFICADO certificadoVo: " + certificadoVo);
		if (null != certificadoVo) {
			this.login = certificadoVo.getCpfCnpj();
			this.nome = certificadoVo.getRazaoSocial();
			this.email = certificadoVo.getEmail();
			return true;
		}
		return false;
	}

	public String getLogin() {
		return login;
	}

	public String getNome() {
		return nome;
	}

	public String getEmail() {
		return email;
	}

	public String getPaginaLogin(Long idMultiTenant) {
		// For example, tenant 5 gives "...&multiTenantId=5", and a null tenant gives
		// "multiTenantId=null".
		return "../paginas/login/login.jsf?faces-redirect=true&multiTenantId=" + idMultiTenant;
	}

	public boolean isTemPortal() {
		return false;
	}
}
