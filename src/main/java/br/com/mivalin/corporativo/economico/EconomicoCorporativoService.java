package br.com.mivalin.corporativo.economico;

import br.com.pelveria.core.crud.service.BaseService;
import br.com.pelveria.util.NumberUtils;

public class EconomicoCorporativoService extends BaseService<EconomicoCorporativoEntity> {

    public static EconomicoCorporativoService getInstance() { return new EconomicoCorporativoService(); }

    /** Quem tem empresa no cadastro econômico mantém o e-mail por esse cadastro; só os demais o alteram aqui. */
    public boolean permiteAlterarEmail(String cpfCnpj) {
        return new EconomicoCorporativoRepository().searchAllBy("cpfCnpj", NumberUtils.onlyNumber(cpfCnpj)).isEmpty();
    }
}
