/*
 * Fills compiled JasperReports templates and writes them as PDF directly into the current HTTP
 * response; also concatenates PDF byte arrays. download and navigator differ only in the
 * Content-disposition that generate sets: attachment or inline. @Vetoed keeps CDI from treating
 * the class as a bean.
 */
package br.com.mivalin.faces.util;

import br.com.pelveria.faces.util.JsfUtils;

import com.itextpdf.text.pdf.PdfCopyFields;
import com.itextpdf.text.pdf.PdfReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.enterprise.inject.Vetoed;
import jakarta.faces.context.FacesContext;
import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

@Vetoed
public class PdfUtils {

	enum SaidaNavegadorType {
		NAVIGATOR,
		DOWNLOAD
	}

	public static void download(Class<?> clazz, List<?> lista, String nomeRelatorio, Map<String, Object> parametros) {
		generate(clazz, lista, nomeRelatorio, parametros, SaidaNavegadorType.DOWNLOAD);
	}

	public static void navigator(Class<?> clazz, List<?> lista, String nomeRelatorio, Map<String, Object> parametros) {
		generate(clazz, lista, nomeRelatorio, parametros, SaidaNavegadorType.NAVIGATOR);
	}

	@SuppressWarnings("unchecked")
	private static void generate(Class<?> clazz, List<?> lista, String nomeRelatorio, Map<String, Object> parametros,
			SaidaNavegadorType saidaNavegador) {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		HttpServletResponse response = (HttpServletResponse) facesContext.getExternalContext().getResponse();
		// Application-wide report parameters are copied into the caller's map and overwrite equal
		// keys, so parametros must be non-null and mutable.
		Map<String, Object> parametrosGeral = (Map<String, Object>) JsfUtils
				.getAttributeApplication("parametrosRelatorio");
		if (parametrosGeral != null) {
			Set<String> listaChave = parametrosGeral.keySet();
			for (String chave : listaChave) {
				parametros.put(chave, parametrosGeral.get(chave));
			}
		}

		try {
			InputStream relatorio;
			String arquivo = JsfUtils.getPath("relatorios") + nomeRelatorio + ".jasper";
			// A file under the "relatorios" path takes precedence over the classpath copy in
			// /relatorios/.
			if (new File(arquivo).exists()) {
				relatorio = new FileInputStream(arquivo);
			} else {
				relatorio = clazz.getResourceAsStream("/relatorios/" + nomeRelatorio + ".jasper");
			}
			if (relatorio == null) {
				throw new Exception("Não foi possivel localizar o relatorio " + nomeRelatorio + ".jasper");
			}
			ServletOutputStream outputStream = response.getOutputStream();

			JasperPrint impressaoJasper;
			// The template stream is closed as soon as filling ends, before the export starts.
			try (relatorio) {
				impressaoJasper = JasperFillManager.fillReport(relatorio, parametros,
						new JRBeanCollectionDataSource(lista));
			}
			response.setContentType("application/pdf");

			if (saidaNavegador == SaidaNavegadorType.DOWNLOAD) {
				response.setHeader("Content-disposition", "attachment; filename=\"" + nomeRelatorio + ".pdf\"");
			} else {
				response.setHeader("Content-disposition", "inline; filename=\"" + nomeRelatorio + ".pdf\"");
			}

			JasperExportManager.exportReportToPdfStream(impressaoJasper, outputStream);
			// Marks the response as already written, so JSF skips rendering the page.
			facesContext.responseComplete();
		} catch (Exception ex) {
			// Any failure, including a missing template, becomes a Faces error message and is not
			// thrown on.
			JsfUtils.addMessageError(ex);
		}
	}

	/**
	 * Appends the PDFs in argument order and skips null entries; returns null if reading or
	 * copying fails.
	 */
	public static byte[] merge(byte[]... files) {
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			PdfCopyFields copy = new PdfCopyFields(os);

			for (byte[] pdf : files) {
				if (pdf != null)
					copy.addDocument(new PdfReader(pdf));
			}

			copy.close();
			os.flush();
			return os.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
