/*
 * Request-scoped JSF controller that changes the password of the user already held in
 * UserInformation. init loads that user and decides whether the current password is required.
 * grava checks the form fields and passes them to AcessoService.alteracaoSenhaInterno. On success
 * it updates the user's in-memory password dates and token, then redirects to the welcome page
 * with a success message; any exception is shown as an error message instead.
 */
package br.com.mivalin.faces.controller;

import br.com.mivalin.core.acesso.AcessoService;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.pelveria.core.annotation.PelveRiaRequestScoped;
import br.com.pelveria.core.exception.ValidationException;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.core.util.BeanValidationUtils;
import br.com.pelveria.faces.controller.BaseJsfController;
import br.com.pelveria.faces.util.JavaScriptUtils;
import br.com.pelveria.faces.util.JsfUtils;

import java.util.Date;

import jakarta.annotation.PostConstruct;

@PelveRiaRequestScoped
public class AlteraSenhaController extends BaseJsfController {

	private UsuarioTO usuario;
	private String senhaAtual = "";
	private String novaSenha = "";
	private String confirmaSenha = "";
	/**
	 * The default is overwritten in init, so the value the page sees comes from the user's state.
	 */
	private boolean validaSenhaAtual = Boolean.TRUE;

	@PostConstruct
	public void init() {
		usuario = UserInformation.getInstance().get();
		// When an access code has been sent to the user, the current-password check in grava is
		// skipped.
		validaSenhaAtual = !usuario.isCodigoAcessoEnviado();
	}

	public void cancela() {
		redireciona("../login/bemVindo.jsf");
	}

	public void grava() {
		// Any exception thrown inside this block, from validation or the service, is turned into a
		// page error by the catch, and no redirect happens.
		try {
			// The three fields are required and are checked in this order; the current password only
			// while validaSenhaAtual. The first empty one stops the save, and its label key goes into
			// the message.
			if (validaSenhaAtual && (senhaAtual == null || senhaAtual.isEmpty())) {
				throw new ValidationException(BeanValidationUtils.messageBundleParam("message.campoObrigatorio", new String[] { "label.senhaAtual" }));
			}
			if (novaSenha == null || novaSenha.isEmpty()) {
				throw new ValidationException(BeanValidationUtils.messageBundleParam("message.campoObrigatorio", new String[] { "label.novaSenha" }));
			}
			if (confirmaSenha == null || confirmaSenha.isEmpty()) {
				throw new ValidationException(BeanValidationUtils.messageBundleParam("message.campoObrigatorio", new String[] { "label.confirmacaoSenha" }));
			}
			// The service receives all three values, and the session user is updated below only if
			// this call returns without throwing.
			AcessoService.getInstance().alteracaoSenhaInterno(usuario, senhaAtual, novaSenha, confirmaSenha);
			// The session user's password record is updated in memory: its validity starts now and
			// has no end date.
			usuario.getSenhaTO().setDataInicio(new Date());
			usuario.getSenhaTO().setDataFim(null);
			usuario.generateToken();
			// The absolute URL is built from the context path, unlike cancela, which redirects
			// relative to the current page.
			JavaScriptUtils.showMessageBodySuccessRedirect(JsfUtils.getContextPath() + "/paginas/login/bemVindo.jsf");
		} catch (Exception ex) {
			JsfUtils.addMessageError(ex);
		}
	}

	public int getlevel() {
		return 1;
	}

	public String getSenhaAtual() {
		return senhaAtual;
	}

	public void setSenhaAtual(String senhaAtual) {
		this.senhaAtual = senhaAtual;
	}

	public String getNovaSenha() {
		return novaSenha;
	}

	public void setNovaSenha(String novaSenha) {
		this.novaSenha = novaSenha;
	}

	public String getConfirmaSenha() {
		return confirmaSenha;
	}

	public void setConfirmaSenha(String confirmaSenha) {
		this.confirmaSenha = confirmaSenha;
	}

	public boolean isValidaSenhaAtual() {
		return validaSenhaAtual;
	}

	public void setValidaSenhaAtual(boolean validaSenhaAtual) {
		this.validaSenhaAtual = validaSenhaAtual;
	}
}
