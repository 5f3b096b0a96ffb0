-- Initial data, loaded by Hibernate after creating the schema. No user account.
insert into MunicipioClienteCorporativoEntity (id, nome, dominio) values (1, 'Município de Exemplo', 'localhost');

insert into ParametroAplicacaoEntity (nome, valor, descricao) values
    ('NOME_PREFEITURA', 'Prefeitura Municipal de Exemplo', 'Nome da prefeitura'),
    ('AUTENTICACAO_PESSOA_HABILITADA', 'S', 'Login por usuário e senha (S/N)'),
    ('AUTENTICACAO_CERTIFICADO_HABILITADA', 'S', 'Login por certificado digital (S/N)'),
    ('AUTENTICACAO_EXTERNO_HABILITADA', 'S', 'Login externo OAuth2 (S/N)'),
    ('AUTENTICACAO_PESSOA_ROTULO_TITULO', 'Acesso com usuário e senha', 'Título do login por senha'),
    ('AUTENTICACAO_PESSOA_ROTULO_LOGIN', 'CPF/CNPJ ou login', 'Rótulo do login'),
    ('AUTENTICACAO_PESSOA_ROTULO_SENHA', 'Senha', 'Rótulo da senha'),
    ('AUTENTICACAO_CERTIFICADO_ROTULO_TITULO', 'Acesso com certificado digital', 'Título do login por certificado'),
    ('AUTENTICACAO_CERTIFICADO_MENSAGEM', 'Use o seu certificado digital e-CPF ou e-CNPJ.', 'Mensagem do login por certificado'),
    ('AUTENTICACAO_CERTIFICADO_MENSAGEM_ATENCAO', 'Atenção: o navegador pedirá que você escolha o certificado.', 'Aviso do login por certificado'),
    ('AUTENTICACAO_EXTERNO_ROTULO_TITULO', 'Acesso com conta externa', 'Título do login externo'),
    ('AUTENTICACAO_EXTERNO_MENSAGEM', 'Entre com a sua conta do provedor de identidade.', 'Mensagem do login externo'),
    ('AUTENTICACAO_EXTERNO_IMAGEM', null, 'Imagem do login externo (arquivo)'),
    ('AUTENTICACAO_EXTERNO_IMAGEM_SECUNDARIA', null, 'Imagem secundária do login externo (arquivo)'),
    ('TAMANHO_CODIGO_ATIVIDADE', '9', 'Dígitos do código de atividade'),
    ('TAMANHO_INSCRICAO_MUNICIPAL', '8', 'Dígitos da inscrição municipal'),
    ('MASCARA_INSCRICAO_MUNICIPAL', '9999999-9', 'Máscara da inscrição municipal'),
    ('BRASAO', 'src/main/webapp/resources/images/brasao.png', 'Caminho da imagem do brasão (relatórios)');

insert into SistemaTO (id, nome, identificador) values (1, 'Controle de Acesso', 'DSF_CA');
insert into ModuloTO (id, nome, identificador, sistema_id) values (1, 'Acesso', 'ACESSO', 1), (2, 'Administração', 'ADMINISTRACAO', 1);

-- ids from 101: the menu ids "0" to "3" belong to the fixed entries
insert into FuncionalidadeTO (id, nome, descricao, url, ordem, exibeNoMenu, bloqueiaProducacaoAdm, modulo_id) values
    (101, 'Bem-vindo', 'Página inicial', '../login/bemVindo.jsf', 1, false, false, 1),
    (102, 'Alterar senha', 'Troca da própria senha', '../login/alterarSenha.jsf', 2, false, false, 1),
    (103, 'Seleção de empresa', 'Escolha da inscrição municipal', '../selecaoempresa/selecaoEmpresaList.jsf', 3, false, false, 1),
    (104, 'Alteração de cadastro', 'Alteração dos próprios dados', '../usuario/alteracaoUsuario.jsf', 4, true, false, 1),
    (105, 'Procurações', 'Procurações concedidas', '../procuracao/procuracaoList.jsf', 5, true, false, 1),
    (106, 'Solicitações assíncronas', 'Solicitações e seus arquivos', '../assincronismo/assincronismoList.jsf', 6, true, false, 1),
    (107, 'Selecionar cadastro', 'Atuar como outro usuário', '../selecionacadastro/selecionaCadastroAdm.jsf', 7, true, false, 2),
    (108, 'Integrações', 'Cadastro de integrações', '../integracao/integracaoList.jsf', 8, true, false, 2),
    (109, 'Parâmetros da aplicação', 'Parâmetros da aplicação', '../parametro/parametroAplicacao.jsf', 9, true, false, 2);

insert into AcaoTO (identificador, tipoAcao, funcionalidade_id) values
    ('insert', 'INSERT', 105), ('update', 'UPDATE', 105), ('delete', 'DELETE', 105), ('view', 'VIEW', 105),
    ('insert', 'INSERT', 106), ('update', 'UPDATE', 106), ('delete', 'DELETE', 106), ('view', 'VIEW', 106), ('idDownload', 'OUTRA', 106),
    ('insert', 'INSERT', 108), ('update', 'UPDATE', 108), ('delete', 'DELETE', 108), ('view', 'VIEW', 108);

-- the explicit ids above do not advance the H2 identity
alter table MunicipioClienteCorporativoEntity alter column id restart with 1000;
alter table SistemaTO alter column id restart with 1000;
alter table ModuloTO alter column id restart with 1000;
alter table FuncionalidadeTO alter column id restart with 1000;
