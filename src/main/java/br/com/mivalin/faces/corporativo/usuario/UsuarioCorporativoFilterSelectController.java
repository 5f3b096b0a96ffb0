/*
 * Binds BaseFilterSelectController to UsuarioCorporativoEntity; the class adds no members, so the
 * base class defines everything it does.
 */
package br.com.mivalin.faces.corporativo.usuario;

import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class UsuarioCorporativoFilterSelectController extends BaseFilterSelectController<UsuarioCorporativoEntity> {
}
