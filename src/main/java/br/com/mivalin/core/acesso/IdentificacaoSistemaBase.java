package br.com.mivalin.core.acesso;

/** Identificador (SistemaTO.identificador) do sistema desta aplicação. */
public interface IdentificacaoSistemaBase {
    String get();
}
