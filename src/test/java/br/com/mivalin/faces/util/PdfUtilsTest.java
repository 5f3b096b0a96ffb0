/*
 * Renders a small compiled Jasper report through PdfUtils into a mocked servlet response. It
 * checks the headers, the PDF text, the missing-report message and merging. gera builds a new
 * FacesMock on each call, points /relatorios at a temporary directory and collects the bytes
 * written to the response.
 */
package br.com.mivalin.faces.util;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import br.com.mivalin.faces.FacesMock;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import jakarta.servlet.*;
import java.io.ByteArrayOutputStream;
import java.nio.file.*;
import java.util.*;
import net.sf.jasperreports.engine.JasperCompileManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PdfUtilsTest {
    @TempDir
    Path dir;
    FacesMock f;

    byte[] gera(boolean download, String relatorio) throws Exception {
        // f is replaced on each call, so each verify must come after the gera call whose mock it
        // checks.
        f = new FacesMock("http://localhost/x.jsf");
        when(f.ec.getRealPath("/relatorios")).thenReturn(dir.toString());
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        when(f.resp.getOutputStream()).thenReturn(new ServletOutputStream() {
            public void write(int b) { pdf.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener l) { }
        });
        // The application-level value for geral wins over the caller's 'sobrescrito', so the page
        // text is 'Lista Prefeitura'.
        f.application.put("parametrosRelatorio", Map.of("geral", "Prefeitura"));
        Map<String, Object> p = new HashMap<>(Map.of("titulo", "Lista", "geral", "sobrescrito"));
        if (download) PdfUtils.download(getClass(), List.of("a"), relatorio, p); else PdfUtils.navigator(getClass(), List.of("a"), relatorio, p);
        return pdf.toByteArray();
    }

    @Test
    void pdf() throws Exception {
        Files.writeString(dir.resolve("rel.jrxml"), """
            <jasperReport xmlns="http://jasperreports.sourceforge.net/jasperreports" name="rel">
              <parameter name="titulo"/><parameter name="geral"/>
              <title><band height="20"><textField><reportElement x="0" y="0" width="200" height="20"/>
                <textFieldExpression>$P{titulo} + " " + $P{geral}</textFieldExpression></textField></band></title>
            </jasperReport>""");
        // PdfUtils loads <name>.jasper from the real path of /relatorios, so the source is
        // compiled into the temporary directory first.
        JasperCompileManager.compileReportToFile(dir.resolve("rel.jrxml").toString(), dir.resolve("rel.jasper").toString());
        byte[] um = gera(true, "rel");
        // download sends attachment and navigator sends inline, both with the report name plus
        // .pdf.
        verify(f.resp).setHeader("Content-disposition", "attachment; filename=\"rel.pdf\"");
        byte[] dois = gera(false, "rel");
        verify(f.resp).setHeader("Content-disposition", "inline; filename=\"rel.pdf\"");
        verify(f.resp).setContentType("application/pdf");
        verify(f.fc).responseComplete();
        assertEquals("Lista Prefeitura", PdfTextExtractor.getTextFromPage(new PdfReader(dois), 1).trim());
        // An unknown report writes no bytes and adds one message naming the missing .jasper file.
        assertEquals(0, gera(true, "nenhum").length);
        assertEquals(List.of("Não foi possivel localizar o relatorio nenhum.jasper"), f.mensagens());
        // A null array passed to merge adds no pages, so two one-page PDFs give 2.
        assertEquals(2, new PdfReader(PdfUtils.merge(um, null, dois)).getNumberOfPages());
    }
}
