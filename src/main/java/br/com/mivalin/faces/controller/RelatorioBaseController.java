/*
 * Empty abstract subclass of ReportBase that report controllers extend.
 */
package br.com.mivalin.faces.controller;

import br.com.pelveria.core.report.ReportBase;

public abstract class RelatorioBaseController extends ReportBase {

}
