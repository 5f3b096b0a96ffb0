package br.com.mivalin.core.type;

/** Sistemas; o nome é o SistemaTO.identificador. */
public enum SistemaDsfType {
    DSF_CA
}
