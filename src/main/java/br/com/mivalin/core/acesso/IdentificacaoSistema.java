/*
 * CDI application-scoped bean that returns this application's system identifier, the name of
 * SistemaDsfType.DSF_CA.
 */
package br.com.mivalin.core.acesso;

import br.com.mivalin.core.type.SistemaDsfType;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class IdentificacaoSistema implements IdentificacaoSistemaBase {
    @Override
    public String get() {
        return SistemaDsfType.DSF_CA.name();
    }
}
