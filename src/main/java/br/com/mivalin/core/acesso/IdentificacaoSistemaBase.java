package br.com.mivalin.core.acesso;

/** Identifier (SistemaTO.identificador) of this application's system. */
public interface IdentificacaoSistemaBase {
    String get();
}
