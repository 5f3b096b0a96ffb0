/*
 * Lists AssincronismoEntity records newest first and presets a search on usuarioSolicitacao to the
 * logged-in user when there is one. init runs after construction to set that order and filter and
 * to enable the download menu item. download fetches a record's files through the repository and
 * returns a single file as it is, or several files bundled in a zip.
 */
package br.com.mivalin.faces.assincronismo;

import br.com.mivalin.corporativo.arquivo.ArquivoEntity;
import br.com.mivalin.corporativo.assincronismo.AssincronismoCrudService;
import br.com.mivalin.corporativo.assincronismo.AssincronismoEntity;
import br.com.mivalin.corporativo.assincronismo.AssincronismoEntity_;
import br.com.mivalin.corporativo.assincronismo.AssincronismoRepository;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoRepository;
import br.com.pelveria.core.annotation.PelveRiaDynamicDownload;
import br.com.pelveria.core.annotation.PelveRiaListController;
import br.com.pelveria.core.jpa.type.FieldOrder;
import br.com.pelveria.core.type.FieldType;
import br.com.pelveria.core.type.FileType;
import br.com.pelveria.faces.controller.CrudListController;
import br.com.pelveria.util.FileUtils;
import br.com.pelveria.util.ZipUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jakarta.annotation.PostConstruct;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;

@PelveRiaListController
public class AssincronismoListController
		extends CrudListController<AssincronismoEntity, AssincronismoCrudService, AssincronismoRepository> {

	@PostConstruct
	private void init() {
		// Descending on dataHoraSolicitacao so the most recent requests appear first.
		addFieldOrder(FieldOrder.desc(AssincronismoEntity_.dataHoraSolicitacao));

		// When no user is logged in, the Optional is empty and no user search field is added.
		UsuarioCorporativoRepository.getInstance().buscaUsuarioLogado()
				.ifPresent(u -> newSearchField(FieldType.ENTITY, AssincronismoEntity_.usuarioSolicitacao, u));

		// The id must match the id in @PelveRiaDynamicDownload.
		getAcessMenu().enableItemMenuActionDynamic("idDownload");
	}

	public String getPageData() {
		return "assincronismoData.jsf";
	}

	/**
	 * elRendered applies a lambda to the row variable assincronismo, so the download item renders
	 * only where its sucesso is true.
	 */
	@PelveRiaDynamicDownload(id = "idDownload", elRendered = "#{((a) -> a.sucesso)(assincronismo)}")
	public StreamedContent download(AssincronismoEntity entity) throws IOException {
		List<ArquivoEntity> arquivos = getRepository().buscaArquivos(entity);
		// A record with no files yields null rather than an empty stream.
		if (arquivos.isEmpty()) {
			return null;
		}
		// A single file goes out unzipped, keeping its own name and MIME type.
		if (arquivos.size() == 1) {
			ArquivoEntity arquivo = arquivos.iterator().next();
			return DefaultStreamedContent.builder()
					.stream(() -> new ByteArrayInputStream(arquivo.getBinario()))
					.contentType(arquivo.getMimeType())
					.name(arquivo.getNome())
					.build();
		}
		// Several files: write each to a temp file and deliver them as one zip
		List<File> files = new ArrayList<>();
		// i starts at 1 so the temp names read Talao_Fiscal_1, Talao_Fiscal_2 and so on, while
		// get(i - 1) reads the zero-based list.
		for (int i = 1; i <= arquivos.size(); i++) {
			ArquivoEntity arquivo = arquivos.get(i - 1);
			// The extension is derived from each file's MIME type, because the stored file name is
			// not reused here.
			String extensao = FileType.fromContentType(arquivo.getMimeType()).getExtension();
			File file = FileUtils.createTempFile("Talao_Fiscal_" + i, extensao);
			FileUtils.save(file, arquivo.getBinario());
			files.add(file);
		}
		File fileZip = FileUtils.createTempFile("Talao_Fiscal", ".zip");
		ZipUtils.compressMultiplesFiles(fileZip, files);
		// The zip is read into memory, so the temp files are deleted before it is sent.
		byte[] zip = Files.readAllBytes(fileZip.toPath());
		files.forEach(File::delete);
		fileZip.delete();
		return DefaultStreamedContent.builder()
				.stream(() -> new ByteArrayInputStream(zip))
				.contentType(FileType.ZIP.getContentType())
				.name("TalaoFiscal.zip")
				.build();
	}
}
