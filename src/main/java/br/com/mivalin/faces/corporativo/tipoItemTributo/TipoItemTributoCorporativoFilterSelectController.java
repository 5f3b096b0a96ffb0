/*
 * Specializes BaseFilterSelectController for TipoItemTributoCorporativoEntity, imported from the
 * lowercase tipoitemtributo package; the class itself declares no members.
 */
package br.com.mivalin.faces.corporativo.tipoItemTributo;

import br.com.mivalin.corporativo.tipoitemtributo.TipoItemTributoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class TipoItemTributoCorporativoFilterSelectController extends BaseFilterSelectController<TipoItemTributoCorporativoEntity> {
}
