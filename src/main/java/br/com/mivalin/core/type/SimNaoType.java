/*
 * Two-value flag with the constants S and N.
 */
package br.com.mivalin.core.type;

public enum SimNaoType {
    S, N
}
