/*
 * Wires the CRUD list controller to the Integracao entity, service and repository types,
 * overriding only the name of the data page.
 */
package br.com.mivalin.faces.integracao;

import br.com.mivalin.core.integracao.IntegracaoEntity;
import br.com.mivalin.core.integracao.IntegracaoRepository;
import br.com.mivalin.core.integracao.IntegracaoService;
import br.com.pelveria.core.annotation.PelveRiaListController;
import br.com.pelveria.faces.controller.CrudListController;

@PelveRiaListController
public class IntegracaoListController extends CrudListController<IntegracaoEntity, IntegracaoService, IntegracaoRepository> {

  @Override
  public String getPageData() {
    return "integracaoData.jsf";
  }
}
