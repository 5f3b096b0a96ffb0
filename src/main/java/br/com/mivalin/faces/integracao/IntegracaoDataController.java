/*
 * Wires the CRUD data controller to the Integracao entity, service and repository types,
 * overriding only the name of the list page.
 */
package br.com.mivalin.faces.integracao;

import br.com.mivalin.core.integracao.IntegracaoEntity;
import br.com.mivalin.core.integracao.IntegracaoRepository;
import br.com.mivalin.core.integracao.IntegracaoService;
import br.com.pelveria.core.annotation.PelveRiaDataController;
import br.com.pelveria.faces.controller.CrudDataController;

@PelveRiaDataController
public class IntegracaoDataController extends CrudDataController<IntegracaoEntity, IntegracaoService, IntegracaoRepository> {

  @Override
  public String getPageList() {
    return "integracaoList.jsf";
  }
}
