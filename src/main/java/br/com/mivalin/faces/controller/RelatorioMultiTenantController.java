/*
 * Abstract report controller that, after injection, adds tenant-specific report parameters. "logo"
 * is an image read from the file named by the ParametroBrasao parameter. "municipio" and
 * "prefeitura" are names taken from the message bundle.
 */
package br.com.mivalin.faces.controller;

import br.com.mivalin.corporativo.parametro.ParametroBrasao;
import br.com.pelveria.core.crud.parameter.ParameterBuilder;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.util.FileUtils;
import br.com.pelveria.util.LogUtils;

import java.io.File;

import jakarta.annotation.PostConstruct;
import javax.imageio.ImageIO;

public abstract class RelatorioMultiTenantController extends RelatorioBaseController {

	@PostConstruct
	private void init() {
		// The logo and the names are loaded in separate blocks, so a missing or unreadable logo
		// only logs a warning and the names are still added.
		try {
			ParametroBrasao parametroBrasao = ParameterBuilder.builder(ParametroBrasao.class).get();
			File file = FileUtils.getFile(parametroBrasao.getValue());
			addParam("logo", ImageIO.read(file));
		} catch (Exception ex) {
			LogUtils.warning("Logo " + ex.getMessage());
		}
		try {
			addParam("municipio", BundleUtils.messageBundle("label.municipioUtilizador"));
			addParam("prefeitura", BundleUtils.messageBundle("label.nomeUtilizador"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
