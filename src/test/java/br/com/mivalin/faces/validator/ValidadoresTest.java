/*
 * Tests the CPF and CNPJ Faces validators through erro, which returns the summary of the thrown
 * message or null when the value passes.
 */
package br.com.mivalin.faces.validator;

import static org.junit.jupiter.api.Assertions.*;

import jakarta.faces.validator.*;
import org.junit.jupiter.api.Test;

class ValidadoresTest {
    String erro(Validator<Object> v, Object valor) {
        try { v.validate(null, null, valor); } catch (ValidatorException e) { return e.getFacesMessage().getSummary(); }
        return null;
    }

    @Test
    void cpfECnpj() {
        Validator<Object> cpf = new CpfValidator(), cnpj = new CnpjValidator();
        // Empty and null values pass; a wrong check digit or a CNPJ fails with 'CPF Inválido'.
        assertNull(erro(cpf, "529.982.247-25"));
        assertNull(erro(cpf, ""));
        assertNull(erro(cpf, null));
        assertEquals("CPF Inválido", erro(cpf, "529.982.247-24"));
        assertEquals("CPF Inválido", erro(cpf, "11.222.333/0001-81"));
        assertNull(erro(cnpj, "11.222.333/0001-81"));
        assertNull(erro(cnpj, ""));
        // A CNPJ error starts with the value as given plus a colon; a CPF's digits fail as a CNPJ.
        assertEquals("11222333000182:CNPJ inválido", erro(cnpj, "11222333000182"));
        assertEquals("52998224725:CNPJ inválido", erro(cnpj, "52998224725"));
    }
}
