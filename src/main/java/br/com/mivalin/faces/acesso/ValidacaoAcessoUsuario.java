package br.com.mivalin.faces.acesso;

public class ValidacaoAcessoUsuario extends ValidacaoAcessoUsuarioBase {

    // Error pages, the user-not-logged page and certificate login open without a user (or session)
    @Override
    public boolean abortaValidacao(String url) {
        return url.contains("/paginas/templates/") || url.contains("/usuarioNaoLogado.") || url.contains("/certificadodigital/");
    }
}
