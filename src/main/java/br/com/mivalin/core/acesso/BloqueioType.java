/*
 * Reasons an account is blocked; efetuaLogin maps each to its own refusal message.
 */
package br.com.mivalin.core.acesso;

public enum BloqueioType {
    MANUAL, TENTATIVA, INATIVIDADE
}
