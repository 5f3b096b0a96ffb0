/*
 * Abstract base that builds the menu for the logged-in user. createMenu loads the UsuarioTO from
 * UserInformation into a field, adds fixed entries for password change, registration selection,
 * company selection and the administrator submenu, then appends the permitted functionality tree.
 * montaNivel builds that tree recursively, filtered by exibeNoMenu. createMenu and
 * getListaFuncionalidade call each other, and the menuCriado flag ends that cycle. The session
 * attribute idMenu tracks the active tab.
 */
package br.com.mivalin.faces.controller;

import br.com.mivalin.core.acesso.FuncionalidadeTO;
import br.com.mivalin.core.acesso.IdentificacaoSistemaBase;
import br.com.mivalin.core.acesso.PropertiesCA;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.selecaoempresa.SelecaoEmpresaService;
import br.com.pelveria.core.crud.menu.IMenu;
import br.com.pelveria.core.crud.menu.Menu;
import br.com.pelveria.core.crud.menu.MenuBuilder;
import br.com.pelveria.core.model.MultiTenant;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.menu.BaseMenuController;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.util.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.CDI;

public abstract class MenuBaseController extends BaseMenuController {

	/**
	 * Session key under which the selected tab id is stored and read back.
	 */
	private static final String ID_MENU = "idMenu";
	private UsuarioTO usuarioTO;
	/**
	 * Once true, getListaFuncionalidade no longer calls createMenu; the flag is never reset.
	 */
	private boolean menuCriado;

	@PostConstruct
	public void initMenu() {
		LogUtils.start();
	}

	@Override
	public List<IMenu> createMenu() {
		// Set before anything else, so that the call to getListaFuncionalidade at the end does not
		// call createMenu again.
		menuCriado = true;
		if (isUsuarioTOIsNull()) {
			return Collections.emptyList();
		}
		// The principal's functionalities are loaded here, and the password entry depends on
		// whether the principal logged in by certificate; the other entries check usuarioTO
		// itself.
		UsuarioTO usuarioPrincipal = usuarioTO.getPrincipal();
		usuarioPrincipal.carregaFuncionalidades();
		List<IMenu> listaMenu = new ArrayList<>();
		if (isMostraMenuAlteracaoSenha() && !usuarioPrincipal.isLogadoComCertificadoDigital()) {
			listaMenu.add(MenuBuilder.newInstance().id("0").name(BundleUtils.messageBundle("label.alteracaoSenha")).action("../login/alterarSenha.jsf").build());
		}
		if (usuarioTO.isTemProcuracao()) {
			listaMenu.add(MenuBuilder.newInstance().id("1").name(BundleUtils.messageBundle("label.selecionaCadastro")).action("../selecionacadastro/selecionaCadastro.jsf")
					.build());
		}
		if (isMostraSelecaoEmpresa() && SelecaoEmpresaService.getInstance().isExisteMaisUmaIMCpfCnpj()) {
			listaMenu.add(MenuBuilder.newInstance().id("3").name(BundleUtils.messageBundle("label.selecaoEmpresa")).action("../selecaoempresa/selecaoEmpresaList.jsf")
					.build());
		}
		// The administrator submenu appears only when one permitted action's URL contains the
		// selecionaCadastroAdm path and the user is a procurador.
		boolean exists = usuarioTO.getListaFuncionalidadeAcaoPermitida().stream()
				.anyMatch(f -> f.getUrl() != null && f.getUrl().contains("selecionacadastro/selecionaCadastroAdm"));
		if (exists && usuarioTO.isProcurador()) {
			Menu selecionaCadastroAdm = MenuBuilder.newInstance().id("0").name(BundleUtils.messageBundle("label.selecionaCadastro"))
					.action("../selecionacadastro/selecionaCadastroAdm.jsf").build();
			listaMenu.add(MenuBuilder.newInstance().id("2").name(BundleUtils.messageBundle("label.administrador")).addSubMenu(selecionaCadastroAdm).build());
		}
		listaMenu.addAll(montaNivel(getListaFuncionalidade()));
		menuCriado = true;
		return listaMenu;
	}

	private boolean isUsuarioTOIsNull() {
		final UserInformation userInformation = UserInformation.getInstance();
		// The user is cached only when one exists and is a UsuarioTO; the method reports "null"
		// when there is no user, the type differs, or the token is null.
		if (!userInformation.isNotExists() && UsuarioTO.class.isAssignableFrom(userInformation.get().getClass())) {
			usuarioTO = userInformation.get();
			return usuarioTO == null || usuarioTO.getToken() == null;
		}
		return true;
	}

	public boolean isMostraMenuAlteracaoSenha() {
		return true;
	}

	public String getUrlAlteracaoSenha() {
		// Needs usuarioTO to be loaded by createMenu first; the CPF/CNPJ is sent without its mask.
		return PropertiesCA.getUrlServidor() + "/servlet/alteracaoSenhaExternoServlet?tenant=" + MultiTenant.getInstance().get() + "&cpfCnpj="
				+ usuarioTO.getCpfCnpjSemMascara();
	}

	public void redirecionaMenu(String url) {
		JsfUtils.redirect(url);
	}

	public void redirecionaMenu(FuncionalidadeTO funcionalidade) {
		// A null or empty URL leads to the not-found page.
		if (funcionalidade != null && funcionalidade.getUrl() != null && !funcionalidade.getUrl().isEmpty()) {
			JsfUtils.redirect(funcionalidade.getUrl());
		} else {
			JsfUtils.redirect(JsfUtils.getContextPath() + "/paginas/templates/paginaNaoEncontrada.jsf");
		}
	}

	public boolean isUsuarioLogado() {
		// True only after isUsuarioTOIsNull has cached a user.
		return this.usuarioTO != null;
	}

	public void gravaMenuSessao(String idAba) {
		JsfUtils.setAttributeSession(ID_MENU, idAba);
	}

	public String retornaStatusAba(String idAba) {
		// For example, with "2" stored, retornaStatusAba("2") gives "active" and
		// retornaStatusAba("3") gives "".
		String idMenu = (String) JsfUtils.getAttributeSession(ID_MENU);
		if (idMenu == null) {
			return "";
		}
		return idAba.equals(idMenu) ? "active" : "";
	}

	public Collection<FuncionalidadeTO> getListaFuncionalidade() {
		if (!menuCriado) {
			createMenu();
		}
		// A procurador sees the functionalities of the person represented, not their own.
		UsuarioTO usuario = usuarioTO.isProcurador() ? usuarioTO.getRepresentado() : usuarioTO;
		return usuario.getListaFuncionalidadePrincipal();
	}

	public boolean exibeNoMenu(FuncionalidadeTO funcionalidadeTO) {
		boolean exibeNaLista = true;
		// For a procurador who is not also the represented person, a parent item is kept if any
		// direct child's id is in the power-of-attorney list, and a leaf is kept if its own id is
		// in it.
		if (usuarioTO.isProcurador() && !usuarioTO.isRepresentadoEProcurador()) {
			if (!funcionalidadeTO.getListaFuncionalidade().isEmpty()) {
				for (FuncionalidadeTO item : funcionalidadeTO.getListaFuncionalidade()) {
					exibeNaLista = usuarioTO.getListaProcuracaoFuncionalidade().stream().anyMatch(idFuncionalidade -> item.getId().equals(idFuncionalidade));
					if (exibeNaLista) {
						break;
					}
				}
			} else {
				exibeNaLista = usuarioTO.getListaProcuracaoFuncionalidade().stream().anyMatch(idFuncionalidade -> funcionalidadeTO.getId().equals(idFuncionalidade));
			}
		}
		// When a module identifier is set, the item's module identifier must contain it as a
		// substring.
		if (exibeNaLista && identificadorModulo() != null) {
			exibeNaLista = funcionalidadeTO.getModulo().getIdentificador().contains(identificadorModulo());
		}
		// The item's own display flag must also be true.
		return funcionalidadeTO.isExibeNoMenu() && exibeNaLista;
	}

	public UsuarioTO getUsuarioTO() {
		return usuarioTO;
	}

	public List<IMenu> montaNivel(Collection<FuncionalidadeTO> lista) {
		List<IMenu> listaMenu = new ArrayList<>();
		for (FuncionalidadeTO funcionalidadeTO : lista) {
			if (!exibeNoMenu(funcionalidadeTO)) {
				continue;
			}
			// A leaf gets its URL as the action, and a parent gets its visible children as
			// submenus; a parent whose children are all hidden is still added, with no submenus.
			MenuBuilder menu = MenuBuilder.newInstance().id("" + funcionalidadeTO.getId()).name(funcionalidadeTO.getNome());
			if (funcionalidadeTO.getListaFuncionalidade().isEmpty()) {
				menu.action(funcionalidadeTO.getUrl());
			} else {
				for (IMenu subNivel : montaNivel(funcionalidadeTO.getListaFuncionalidade())) {
					menu.addSubMenu(subNivel);
				}
			}
			listaMenu.add(menu.build());
		}
		return listaMenu;
	}

	/**
	 * Uses the identificadorSistema override or the CDI bean, and returns null when neither gives
	 * a value.
	 */
	private String getIdentificacao() {
		String identificacao = identificadorSistema();
		if (identificacao == null) {
			Instance<IdentificacaoSistemaBase> instance = CDI.current().select(IdentificacaoSistemaBase.class);
			if (instance.isResolvable()) {
				identificacao = instance.get().get();
			}
		}
		return identificacao;
	}

	public String identificadorSistema() {
		return null;
	}

	/**
	 * Null turns the module filter in exibeNoMenu off.
	 */
	public String identificadorModulo() {
		return null;
	}

	/**
	 * The company selection entry also requires the service to report more than one company for
	 * the CPF/CNPJ.
	 */
	public boolean isMostraSelecaoEmpresa() {
		return false;
	}
}
