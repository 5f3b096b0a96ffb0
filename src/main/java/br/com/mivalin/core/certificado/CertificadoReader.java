/*
 * Extracts name, CPF/CNPJ and e-mail from the first client certificate of the current servlet
 * request. The subject DN is rendered in RFC 2253 form, with the e-mail OID given a keyword, and
 * then split into RDNs. The CN is divided at its last colon into name and document. When the
 * subject has no e-mail, the first rfc822Name alternative name is used. Returns null without a
 * certificate, and turns parse errors into IllegalStateException.
 */
package br.com.mivalin.core.certificado;

import br.com.pelveria.faces.util.JsfUtils;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

/** Reads the client certificate (TLS) of the current request; CN in the form "NAME:CPFCNPJ". */
public class CertificadoReader {

    /**
     * The emailAddress attribute OID, mapped to a keyword so that the RDN loop can match it by
     * name.
     */
    private static final String OID_EMAIL = "1.2.840.113549.1.9.1";

    public CertificadoVo getValoresFromCert() {
        X509Certificate[] certificados = (X509Certificate[]) JsfUtils.getRequest().getAttribute("jakarta.servlet.request.X509Certificate");
        if (certificados == null || certificados.length == 0) {
            return null;
        }
        // Element 0 is the client's own certificate; any later entries form its chain.
        X509Certificate certificado = certificados[0];
        // The empty default makes a certificate without CN yield an empty name and a null
        // document.
        String cn = "";
        String email = null;
        try {
            String dn = certificado.getSubjectX500Principal().getName(X500Principal.RFC2253, Map.of(OID_EMAIL, "EMAILADDRESS"));
            for (Rdn rdn : new LdapName(dn).getRdns()) {
                if (rdn.getType().equalsIgnoreCase("CN")) {
                    cn = rdn.getValue().toString();
                } else if (rdn.getType().equalsIgnoreCase("EMAILADDRESS")) {
                    email = rdn.getValue().toString();
                }
            }
            Collection<List<?>> nomesAlternativos = certificado.getSubjectAlternativeNames();
            if (email == null && nomesAlternativos != null) {
                // type 1 = rfc822Name
                email = nomesAlternativos.stream().filter(n -> Integer.valueOf(1).equals(n.get(0))).map(n -> n.get(1).toString()).findFirst().orElse(null);
            }
        } catch (InvalidNameException | CertificateParsingException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        // Splits at the last colon: CN "ACME:LTDA:12345678901" gives name "ACME:LTDA" and document
        // "12345678901". With no colon, the whole CN is the name.
        int separador = cn.lastIndexOf(':');
        return separador < 0 ? new CertificadoVo(cn, null, email) : new CertificadoVo(cn.substring(0, separador), cn.substring(separador + 1), email);
    }
}
