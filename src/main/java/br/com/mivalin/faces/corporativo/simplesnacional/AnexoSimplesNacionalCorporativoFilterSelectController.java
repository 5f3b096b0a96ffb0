/*
 * Fixes BaseFilterSelectController to AnexoSimplesNacionalCorporativoEntity, imported from the
 * anexo subpackage; the class adds no members, so the base supplies all behaviour.
 */
package br.com.mivalin.faces.corporativo.simplesnacional;

import br.com.mivalin.corporativo.simplesnacional.anexo.AnexoSimplesNacionalCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class AnexoSimplesNacionalCorporativoFilterSelectController extends BaseFilterSelectController<AnexoSimplesNacionalCorporativoEntity> {
}
