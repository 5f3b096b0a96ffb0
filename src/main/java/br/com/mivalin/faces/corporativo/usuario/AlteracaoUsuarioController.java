/*
 * Lets a logged-in user edit their contact and address data and confirm the change with a code
 * sent by email. init takes the UsuarioTO from the session user information and overlays the
 * address, phones and email stored for the same CPF/CNPJ in the corporate user repository. The
 * view then calls permiteAlteracao to unlock editing, and pesquisaCep or setCep to fill the
 * address. processaEnvioConfirmacao validates the data, sends the code and opens the dialog, and
 * confirmaCodigo saves the change. Every action reads and mutates the shared usuarioTO, and the
 * bloqueia* flags tell the view which fields stay locked.
 */
package br.com.mivalin.faces.corporativo.usuario;

import br.com.mivalin.core.acesso.AcessoService;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.usuario.AlteracaoUsuarioService;
import br.com.mivalin.corporativo.cep.CepCorporativoEntity;
import br.com.mivalin.corporativo.cep.CepCorporativoRepository;
import br.com.mivalin.corporativo.cep.CepMunicipioCorporativoEntity;
import br.com.mivalin.corporativo.cep.CepMunicipioCorporativoRepository;
import br.com.mivalin.corporativo.economico.EconomicoCorporativoService;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoRepository;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.core.exception.ValidationException;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.util.JavaScriptUtils;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.util.CharacterUtils;
import br.com.pelveria.util.StringUtils;
import br.com.pelveria.util.ValidationUtils;

import jakarta.annotation.PostConstruct;

import java.io.Serializable;

@PelveRiaViewScoped
public class AlteracaoUsuarioController implements Serializable {

    /**
     * Width the CEP is right-aligned to, with "0" as filler, whenever the address is filled from a
     * full CEP record.
     */
    private static final int QUANTIDADE_NUMERO_CEP = 8;

    /**
     * Starts true so the form is read-only until permiteAlteracao unlocks it.
     */
    private boolean bloqueiaCampos = true;
    /**
     * Starts false; it becomes true once a CEP lookup fills the address, so the view locks the
     * fields that came from the lookup.
     */
    private boolean bloqueiaCamposEndereco;
    private UsuarioTO usuarioTO;
    /**
     * Starts true; permiteAlteracao unlocks the email only when EconomicoCorporativoService allows
     * it for the user's CPF/CNPJ.
     */
    private boolean bloqueiaEmail = true;

    @PostConstruct
    public void init() {
        // Without a logged-in user the page redirects and returns early, leaving usuarioTO unset.
        if(UserInformation.getInstance().isNotExists()) {
            retornaPaginaBemVindo();
            return;
        }
        usuarioTO = UserInformation.getInstance().get(UsuarioTO.class);
        // When no corporate record exists for the CPF/CNPJ, the TO keeps the values it already had
        // in the session.
        UsuarioCorporativoRepository.getInstance().buscaQualquerPor(usuarioTO.getCpfCnpj())
                .ifPresent(u -> {
                    usuarioTO.setCep(u.getCep());
                    usuarioTO.setUf(u.getUf());
                    usuarioTO.setMunicipio(u.getMunicipio());
                    usuarioTO.setBairro(u.getBairro());
                    usuarioTO.setNomeLogradouro(u.getNomeLogradouro());
                    usuarioTO.setNumeroLogradouro(u.getNumeroLogradouro());
                    usuarioTO.setComplemento(u.getComplemento());
                    // A null DDD or number becomes blank so it is not joined as text, e.g. DDD "19" and
                    // number "32345678" give "1932345678".
                    var telefone = StringUtils.nullAsBlank(u.getDddTelefone()) + StringUtils.nullAsBlank(u.getTelefone());
                    usuarioTO.setTelefone(telefone);
                    var celular = StringUtils.nullAsBlank(u.getDddCelular()) + StringUtils.nullAsBlank(u.getCelular());
                    usuarioTO.setCelular(celular);
                    // The stored email also replaces the one in the session TO, so the form starts
                    // from the corporate record.
                    usuarioTO.setEmail(u.getEmail());
                });

    }

    /**
     * Validation runs before the email is sent, so an invalid address never triggers a code; any
     * exception, whether from validation or sending, appears as a header error and the dialog
     * stays closed.
     */
    public void processaEnvioConfirmacao() {
        try {
            validaCamposObrigatorio();
            enviaEmail();
            // Opens the PrimeFaces dialog widget where the user types the received code.
            JavaScriptUtils.execute("PF('confirmacaoCodigo').show()");
        } catch (Exception ex) {
            JavaScriptUtils.showMessageHeaderError(ex);
        }
    }

    /**
     * The code check is done by UsuarioTO.isCodigoValido against the code generated in enviaEmail;
     * on failure the user stays on the page and can retry, and on success the external user is
     * updated under the TO's tenant id before redirecting to the welcome page.
     */
    public void confirmaCodigo() {
        if (!usuarioTO.isCodigoValido()) {
            JavaScriptUtils.showMessageHeaderError(BundleUtils.messageBundle("message.codigoInvalido"));
            return;
        }
        AcessoService.getInstance().atualizaUsuarioExterno(usuarioTO.getMultiTenantId(), usuarioTO);
        JavaScriptUtils.showMessageBodySuccessRedirect("../login/bemVindo.jsf");
    }

    /**
     * Public so the view can also resend the code; the service generates the code for usuarioTO
     * and emails it.
     */
    public void enviaEmail() {
        AlteracaoUsuarioService.getInstance().geraCodigoEnviaEmailConfirmacaoAlteracaoUsuario(usuarioTO);
        JavaScriptUtils.showMessageHeaderInformation(BundleUtils.messageBundle("mensagem.codigoConformacaoEnviadoPorEmail"));
    }

    /**
     * Errors are gathered into one ValidationException so several messages could be shown
     * together; it is thrown only when at least one was added, and today only the email format is
     * checked.
     */
    private void validaCamposObrigatorio() {
        var validationException = new ValidationException();
        if (!ValidationUtils.isEmail(usuarioTO.getEmail())) {
            validationException.add(new ValidationException(BundleUtils.messageBundle("message.emailInvalido")));
        }
        if (validationException.hasException()) {
            throw validationException;
        }
    }

    public void pesquisaCep() {
        // A null CEP, or one with no digits, leaves the current address untouched.
        if (usuarioTO.getCep() == null || CharacterUtils.onlyNumber(usuarioTO.getCep()).isBlank()) {
            return;
        }
        // The old address is cleared before the lookup, so a failed search does not leave fields
        // from a previous CEP.
        usuarioTO.limpaCamposEndereco();
        try {
            var cepCorporativoEntity = CepCorporativoRepository.getInstance()
                    .recuperaCepEndereco(CharacterUtils.onlyNumber(usuarioTO.getCep()));
            preencheEndereco(cepCorporativoEntity);
            bloqueiaCamposEndereco = true;
        } catch (Exception ex) {
            // Any failure of the full lookup falls back to a search of municipality CEP ranges,
            // which passes the CEP as typed and yields only UF and municipality.
            var cepEncontrado = CepMunicipioCorporativoRepository.getInstance()
                    .pesquisaMunicipioPeloIntervalo(usuarioTO.getCep());
            cepEncontrado.ifPresentOrElse(this::preencheEnderecoCepMunicipio, mostraMensagemCepNaoEncontrado());

            // The address is locked only when the range search found a municipality; otherwise it
            // stays editable so the user can type it.
            bloqueiaCamposEndereco = cepEncontrado.isPresent();
        }
    }

    /**
     * Supplies the empty branch for ifPresentOrElse in pesquisaCep.
     */
    private Runnable mostraMensagemCepNaoEncontrado() {
        return () -> JavaScriptUtils.showMessageHeaderError(BundleUtils.messageBundle("message.cepNaoEncontrado"));
    }

    public void retornaPaginaBemVindo() {
        JsfUtils.redirect("../login/bemVindo.jsf");
    }

    /**
     * The CEP set here is overwritten by the padded value in preencheEndereco; the address is then
     * locked as in a successful lookup.
     */
    public void setCep(CepCorporativoEntity cepCorporativo) {
        usuarioTO.setCep(cepCorporativo.getNumeroCep());
        preencheEndereco(cepCorporativo);
        bloqueiaCamposEndereco = true;
    }

    /**
     * Copies street, UF, municipality and neighbourhood only; the street number and complement
     * typed by the user are kept.
     */
    public void preencheEndereco(CepCorporativoEntity cepCorporativo) {
        usuarioTO.setCep(CharacterUtils.alignTextRigth(cepCorporativo.getNumeroCep(), QUANTIDADE_NUMERO_CEP, "0"));
        usuarioTO.setNomeLogradouro(cepCorporativo.getNomeLogradouro());
        usuarioTO.setUf(cepCorporativo.getUf());
        usuarioTO.setMunicipio(cepCorporativo.getNomeMunicipio());
        usuarioTO.setBairro(cepCorporativo.getBairro());
    }

    /**
     * A range record carries no street or neighbourhood, so only UF and municipality are set.
     */
    public void preencheEnderecoCepMunicipio(CepMunicipioCorporativoEntity cep) {
        usuarioTO.setUf(cep.getSiglaEstado());
        usuarioTO.setMunicipio(cep.getNomeMunicipio());
    }

    public boolean isBloqueiaCamposEndereco() {
        return bloqueiaCamposEndereco;
    }

    public void setBloqueiaCamposEndereco(boolean bloqueiaCamposEndereco) {
        this.bloqueiaCamposEndereco = bloqueiaCamposEndereco;
    }

    public UsuarioTO getUsuarioTO() {
        return usuarioTO;
    }

    public void setUsuarioTO(UsuarioTO usuarioTO) {
        this.usuarioTO = usuarioTO;
    }

    /**
     * General fields unlock unconditionally, while the email unlocks only when the service permits
     * it for this CPF/CNPJ.
     */
    public void permiteAlteracao() {
        bloqueiaCampos = false;
        bloqueiaEmail = !EconomicoCorporativoService.getInstance().permiteAlterarEmail(usuarioTO.getCpfCnpj());
    }

    public boolean isBloqueiaCampos() {
        return bloqueiaCampos;
    }

    public void setBloqueiaCampos(boolean bloqueiaCampos) {
        this.bloqueiaCampos = bloqueiaCampos;
    }

    public boolean isBloqueiaEmail() {
        return bloqueiaEmail;
    }

}
