/*
 * Lists the four states a service order can take.
 */
package br.com.mivalin.core.admfis;

public enum StatusOrdemServicoType {
    ABERTA, EM_EXECUCAO, CONCLUIDA, CANCELADA
}
