/*
 * Checks the report parameters built by RelatorioMultiTenantController through an empty subclass,
 * which Weld instantiates as the only bean. The BRASAO parameter is pointed at a 3×2 PNG written
 * to a temporary folder. The logo must come back as that image, and the municipality and city hall
 * names must come from the application data.
 */
package br.com.mivalin.faces.controller;

import static org.junit.jupiter.api.Assertions.*;

import br.com.mivalin.faces.FacesMock;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.jboss.weld.junit5.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class RelatorioMultiTenantTest {
    static class Relatorio extends RelatorioMultiTenantController { }

    @WeldSetup
    WeldInitiator weld = WeldInitiator.of(Relatorio.class);

    @Test
    void parametrosDoRelatorio(@TempDir File dir) throws Exception {
        File brasao = new File(dir, "brasao.png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", brasao);
        // The File's toString is its path, which becomes the parameter value.
        FacesMock.sql("update ParametroAplicacaoEntity set valor = '" + brasao + "' where nome = 'BRASAO'");
        var params = weld.select(Relatorio.class).get().getParams();
        // A width of 3 and a height of 2 show that the logo was read from this file.
        assertEquals(3, ((BufferedImage) params.get("logo")).getWidth());
        assertEquals(2, ((BufferedImage) params.get("logo")).getHeight());
        assertEquals("Município de Exemplo", params.get("municipio"));
        assertEquals("Prefeitura Municipal de Exemplo", params.get("prefeitura"));
    }
}
