/*
 * Binds BaseFilterSelectController to ProrrogacaoVencimentoCorporativoEntity under the
 * PelveRiaViewScoped annotation; the body is empty, so every behaviour comes from the base class.
 */
package br.com.mivalin.faces.corporativo.prorrogacaovencimento;

import br.com.mivalin.corporativo.prorrogacaovencimento.ProrrogacaoVencimentoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class ProrrogacaoVencimentoCorporativoFilterSelectController extends BaseFilterSelectController<ProrrogacaoVencimentoCorporativoEntity> {
}
