package br.com.mivalin.corporativo.atividade;

/** Economic activity (CNAE) or occupation (CBO). */
public enum AtividadeType {
    CNAE, CBO
}
