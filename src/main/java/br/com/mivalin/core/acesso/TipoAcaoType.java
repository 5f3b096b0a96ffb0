package br.com.mivalin.core.acesso;

/** Action type; the default ones use the id of the CRUD menu item. */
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
