// Stand-in for the br.com.pelveria framework, which can't be had: CPF/CNPJ check digits and masks.
package br.com.pelveria.util.br;

import br.com.pelveria.util.NumberUtils;

public final class CpfCnpjUtils {
    public static boolean validaCpf(String cpf) { return valida(cpf, 11, 11); }
    public static boolean validaCnpj(String cnpj) { return valida(cnpj, 14, 9); }

    public static boolean valida(String cpfCnpj) {
        String digits = NumberUtils.onlyNumber(cpfCnpj);
        return digits != null && (digits.length() == 11 ? validaCpf(digits) : validaCnpj(digits));
    }

    // Mask by length (11 or 14 digits); anything else as given.
    public static String formata(String cpfCnpj) {
        String digits = NumberUtils.onlyNumber(cpfCnpj);
        int length = digits == null ? 0 : digits.length();
        return length == 11 ? digits.replaceFirst("(\\d{3})(\\d{3})(\\d{3})(\\d{2})", "$1.$2.$3-$4")
                : length == 14 ? digits.replaceFirst("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})", "$1.$2.$3/$4-$5") : cpfCnpj;
    }

    public static String formataCpfCnpj(String cpfCnpj) { return formata(cpfCnpj); }

    // Recomputes both check digits; numbers with all digits equal are refused.
    private static boolean valida(String number, int length, int maxWeight) {
        String digits = NumberUtils.onlyNumber(number);
        if (digits == null || digits.length() != length || digits.chars().distinct().count() == 1) {
            return false;
        }
        String base = digits.substring(0, length - 2);
        base += checkDigit(base, maxWeight);
        base += checkDigit(base, maxWeight);
        return base.equals(digits);
    }

    // Modulo 11, weights 2.. from the right, back to 2 after maxWeight.
    private static int checkDigit(String base, int maxWeight) {
        int sum = 0;
        int weight = 2;
        for (int i = base.length() - 1; i >= 0; i--) {
            sum += (base.charAt(i) - '0') * weight;
            weight = weight == maxWeight ? 2 : weight + 1;
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }
}
