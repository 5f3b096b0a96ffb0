package br.com.mivalin.core.type;

/** Systems; the name is the SistemaTO.identificador. */
public enum SistemaDsfType {
    DSF_CA
}
