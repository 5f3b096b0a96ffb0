package br.com.mivalin.corporativo.atividade;

/** Atividade econômica (CNAE) ou ocupação (CBO). */
public enum AtividadeType {
    CNAE, CBO
}
