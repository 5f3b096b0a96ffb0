/*
 * Binds AssincronismoEntity with its CRUD service and repository to the generic
 * CrudDataController, adding only the name of the list page.
 */
package br.com.mivalin.faces.assincronismo;

import br.com.mivalin.corporativo.assincronismo.AssincronismoCrudService;
import br.com.mivalin.corporativo.assincronismo.AssincronismoEntity;
import br.com.mivalin.corporativo.assincronismo.AssincronismoRepository;
import br.com.pelveria.core.annotation.PelveRiaDataController;
import br.com.pelveria.faces.controller.CrudDataController;

@PelveRiaDataController
public class AssincronismoDataController
        extends CrudDataController<AssincronismoEntity, AssincronismoCrudService, AssincronismoRepository> {

    /**
     * Paired with getPageData in AssincronismoListController, which returns assincronismoData.jsf,
     * so these two names link the list and data pages.
     */
    public String getPageList() {
        return "assincronismoList.jsf";
    }
}
