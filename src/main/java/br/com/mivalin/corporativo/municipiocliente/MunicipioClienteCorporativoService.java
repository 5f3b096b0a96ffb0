package br.com.mivalin.corporativo.municipiocliente;

import br.com.pelveria.core.jpa.JpaManager;
import br.com.pelveria.core.model.MultiTenant;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.spi.CDI;

@ApplicationScoped
public class MunicipioClienteCorporativoService {

    public static MunicipioClienteCorporativoService getInstance() {
        return CDI.current().select(MunicipioClienteCorporativoService.class).get();
    }

    /**
     * O tenant vem do parâmetro multiTenantId da URL; sem ele, é o município cujo dominio é o
     * nome do servidor. Sem nenhum dos dois o MultiTenant fica como está.
     */
    public void configuraMultiTenantPelaUrl(String serverName, String queryString) {
        Long id = null;
        for (String par : queryString == null ? new String[0] : queryString.split("&")) {
            if (par.matches("multiTenantId=\\d+")) {
                id = Long.valueOf(par.substring(par.indexOf('=') + 1));
            }
        }
        if (id == null) {
            id = JpaManager.execute(em -> em.createQuery("select e.id from MunicipioClienteCorporativoEntity e where e.dominio = :dominio", Long.class)
                    .setParameter("dominio", serverName).getResultStream().findFirst().orElse(null));
        }
        if (id != null) {
            MultiTenant.getInstance().set(id);
        }
    }
}
