package br.com.mivalin.faces.parametro;

import br.com.mivalin.core.parametro.ParametroAplicacaoService;
import br.com.pelveria.faces.parameter.BaseParameterController;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

/**
 * Exposed to EL as parameterController; all behaviour comes from BaseParameterController.
 */
@Named("parameterController")
@ViewScoped
public class ParametroAplicacaoController extends BaseParameterController<ParametroAplicacaoService> {
}
