/*
 * Checks the signed token from the external provider and keeps its cpf, name and email claims. It
 * also makes a random password for an account registered from that token. The check runs in the
 * constructor, so an instance exists only for a token whose signature verifies.
 */
package br.com.mivalin.core.acesso;

import br.com.pelveria.util.NumberUtils;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Token data (JWT HMAC with secret DSF.AUTH2.SEGREDO) from the external provider. */
public class UsuarioExterno {

    private final String cpf;
    private final String nome;
    private final String email;
    /**
     * A new random UUID for each instance, so each parsed token gives a different password.
     */
    private final String senha = UUID.randomUUID().toString();

    public UsuarioExterno(String token) {
        // Read on every construction; while it is unset, no external token is accepted.
        String segredo = System.getProperty("DSF.AUTH2.SEGREDO");
        if (segredo == null) {
            throw new IllegalStateException("DSF.AUTH2.SEGREDO não definido: token externo recusado");
        }
        // The secret's UTF-8 bytes are the HMAC key, and hmacShaKeyFor rejects keys shorter than
        // 256 bits. A bad signature throws before any claim is read.
        Claims claims = Jwts.parser().verifyWith(Keys.hmacShaKeyFor(segredo.getBytes(StandardCharsets.UTF_8))).build()
                .parseSignedClaims(token).getPayload();
        cpf = claims.get("cpf", String.class);
        nome = claims.get("name", String.class);
        email = claims.get("email", String.class);
    }

    public String getCpf() { return cpf; }

    public String getCpfSemFormatacao() {
        return NumberUtils.onlyNumber(cpf);
    }

    public String getNome() { return nome; }
    public String getEmail() { return email; }

    /** Random password for the created account. */
    public String getSenha() {
        return senha;
    }
}
