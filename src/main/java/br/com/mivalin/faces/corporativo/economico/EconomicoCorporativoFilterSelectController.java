/*
 * View-scoped selection list of EconomicoCorporativoEntity whose only customisation formats the
 * inscricaoMunicipal search field.
 */
package br.com.mivalin.faces.corporativo.economico;

import br.com.mivalin.core.util.MivalinInformation;
import br.com.mivalin.corporativo.economico.EconomicoCorporativoEntity;
import br.com.mivalin.corporativo.parametro.ParametroTamanhoInscricaoMunicipal;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

import jakarta.annotation.PostConstruct;

@PelveRiaViewScoped
public class EconomicoCorporativoFilterSelectController extends BaseFilterSelectController<EconomicoCorporativoEntity> {

    @PostConstruct
    public void init() {
        // The field is zero-padded on the left to the configured length from
        // ParametroTamanhoInscricaoMunicipal, with the mask from MivalinInformation applied;
        // nothing changes if the field is absent.
        getFieldSearch("inscricaoMunicipal").ifPresent(
            fs -> fs.quantityZeroLeft(ParametroTamanhoInscricaoMunicipal.getInstance().getValue().intValue())
                .zeroLeft()
                    .mask(MivalinInformation.getMascaraInscricaoMunicipal()));
    }
}
