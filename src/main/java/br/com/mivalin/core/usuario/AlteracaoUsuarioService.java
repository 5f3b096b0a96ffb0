package br.com.mivalin.core.usuario;

import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.util.EnvioEmail;
import br.com.pelveria.core.util.BundleUtils;

import java.security.SecureRandom;

/** Confirmação, por código enviado ao e-mail, da alteração do cadastro do usuário. */
public class AlteracaoUsuarioService {

    private static final AlteracaoUsuarioService INSTANCIA = new AlteracaoUsuarioService();
    private static final SecureRandom ALEATORIO = new SecureRandom();

    public static AlteracaoUsuarioService getInstance() { return INSTANCIA; }

    /** Gera o código de 6 dígitos, guarda no usuário e envia ao e-mail informado. */
    public void geraCodigoEnviaEmailConfirmacaoAlteracaoUsuario(UsuarioTO usuario) {
        String codigo = String.format("%06d", ALEATORIO.nextInt(1_000_000));
        usuario.setCodigoConfirmacao(codigo);
        EnvioEmail.envia(usuario.getEmail(), BundleUtils.messageBundle("message.emailCodigoConfirmacaoAssunto"),
                BundleUtils.messageBundle("message.emailCodigoConfirmacaoTexto") + " " + codigo);
    }
}
