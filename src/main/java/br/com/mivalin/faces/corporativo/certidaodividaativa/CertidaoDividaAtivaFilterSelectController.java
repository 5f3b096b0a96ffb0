/*
 * Binds the shared filter-select controller logic to CertidaoDividaAtivaCorporativoEntity; it
 * declares no members, so all behavior comes from BaseFilterSelectController.
 */
package br.com.mivalin.faces.corporativo.certidaodividaativa;

import br.com.mivalin.corporativo.certidaodividaativa.CertidaoDividaAtivaCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class CertidaoDividaAtivaFilterSelectController extends BaseFilterSelectController<CertidaoDividaAtivaCorporativoEntity> {}
