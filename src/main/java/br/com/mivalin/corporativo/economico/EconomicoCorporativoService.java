package br.com.mivalin.corporativo.economico;

import br.com.pelveria.core.crud.service.BaseService;
import br.com.pelveria.util.NumberUtils;

public class EconomicoCorporativoService extends BaseService<EconomicoCorporativoEntity> {

    public static EconomicoCorporativoService getInstance() { return new EconomicoCorporativoService(); }

    /** Whoever has a company in the economic registry keeps the e-mail there; only the others change it here. */
    public boolean permiteAlterarEmail(String cpfCnpj) {
        return new EconomicoCorporativoRepository().searchAllBy("cpfCnpj", NumberUtils.onlyNumber(cpfCnpj)).isEmpty();
    }
}
