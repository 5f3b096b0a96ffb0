/*
 * Generates a random confirmation code, stores it on the user transfer object and e-mails it,
 * taking the subject and body text from the message bundle.
 */
package br.com.mivalin.core.usuario;

import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.util.EnvioEmail;
import br.com.pelveria.core.util.BundleUtils;

import java.security.SecureRandom;

/** Confirmation, by a code sent to the e-mail, of a change to the user's record. */
public class AlteracaoUsuarioService {

    private static final AlteracaoUsuarioService INSTANCIA = new AlteracaoUsuarioService();
    /**
     * Uses SecureRandom, so the codes cannot be predicted from earlier ones.
     */
    private static final SecureRandom ALEATORIO = new SecureRandom();

    public static AlteracaoUsuarioService getInstance() { return INSTANCIA; }

    public void geraCodigoEnviaEmailConfirmacaoAlteracaoUsuario(UsuarioTO usuario) {
        // nextInt(1_000_000) yields 0 to 999999, and %06d pads it, so 4821 becomes "004821" and
        // the code always has six digits.
        String codigo = String.format("%06d", ALEATORIO.nextInt(1_000_000));
        usuario.setCodigoConfirmacao(codigo);
        EnvioEmail.envia(usuario.getEmail(), BundleUtils.messageBundle("message.emailCodigoConfirmacaoAssunto"),
                BundleUtils.messageBundle("message.emailCodigoConfirmacaoTexto") + " " + codigo);
    }
}
