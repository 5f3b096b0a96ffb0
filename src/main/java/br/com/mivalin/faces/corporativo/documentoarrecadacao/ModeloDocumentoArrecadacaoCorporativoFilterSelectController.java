/*
 * Binds the shared filter-select controller logic to ModeloDocumentoArrecadacaoCorporativoEntity;
 * it declares no members, so all behavior comes from BaseFilterSelectController and this package's
 * annotations.
 */
package br.com.mivalin.faces.corporativo.documentoarrecadacao;

import br.com.mivalin.corporativo.documentoarrecadacao.ModeloDocumentoArrecadacaoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class ModeloDocumentoArrecadacaoCorporativoFilterSelectController extends BaseFilterSelectController<ModeloDocumentoArrecadacaoCorporativoEntity> {}
