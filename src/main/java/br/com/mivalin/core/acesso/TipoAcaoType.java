package br.com.mivalin.core.acesso;

/** Tipo da ação; as padrão usam o id do item do menu CRUD. */
public enum TipoAcaoType {
    INSERT("insert"), UPDATE("update"), DELETE("delete"), VIEW("view"), OUTRA(null);

    private final String id;

    TipoAcaoType(String id) {
        this.id = id;
    }

    public String getId() { return id; }

    public boolean isDefault() {
        return id != null;
    }
}
