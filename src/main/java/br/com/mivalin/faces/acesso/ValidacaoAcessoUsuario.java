package br.com.mivalin.faces.acesso;

public class ValidacaoAcessoUsuario extends ValidacaoAcessoUsuarioBase {

    // Páginas de erro, usuário não logado e login por certificado abrem sem usuário (nem sessão)
    @Override
    public boolean abortaValidacao(String url) {
        return url.contains("/paginas/templates/") || url.contains("/usuarioNaoLogado.") || url.contains("/certificadodigital/");
    }
}
