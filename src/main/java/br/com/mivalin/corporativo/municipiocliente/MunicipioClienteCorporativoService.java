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
     * The tenant comes from the URL parameter multiTenantId; without it, it is the municipality whose
     * dominio is the server name. Without either, MultiTenant stays as it is.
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
