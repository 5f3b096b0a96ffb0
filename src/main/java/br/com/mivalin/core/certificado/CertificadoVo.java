/*
 * Immutable holder for the name, CPF/CNPJ and e-mail read from a certificate; document and e-mail
 * may be null.
 */
package br.com.mivalin.core.certificado;

/** Data read from the digital certificate. */
public class CertificadoVo {

    private final String razaoSocial;
    private final String cpfCnpj;
    private final String email;

    public CertificadoVo(String razaoSocial, String cpfCnpj, String email) {
        this.razaoSocial = razaoSocial;
        this.cpfCnpj = cpfCnpj;
        this.email = email;
    }

    public String getRazaoSocial() { return razaoSocial; }
    public String getCpfCnpj() { return cpfCnpj; }
    public String getEmail() { return email; }

    @Override
    public String toString() {
        // Null parts print as "null", as in "ACME:null <null>".
        return razaoSocial + ":" + cpfCnpj + " <" + email + ">";
    }
}
