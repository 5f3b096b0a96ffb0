/*
 * Publishes BaseParameterController, typed to ParametroAplicacaoService, to Faces pages under the
 * EL name parameterController, one instance per view.
 */
package br.com.mivalin.faces.parametro;

import br.com.mivalin.core.parametro.ParametroAplicacaoService;
import br.com.pelveria.faces.parameter.BaseParameterController;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

@Named("parameterController")
@ViewScoped
public class ParametroAplicacaoController extends BaseParameterController<ParametroAplicacaoService> {
}
