// Stand-in for the br.com.pelveria framework, which can't be had: a search field (fluent for controllers, getters for pages).
package br.com.pelveria.core.crud.search;

import br.com.pelveria.core.type.*;
import br.com.pelveria.util.CharacterUtils;
import java.io.Serializable;

public class FieldSearch implements Serializable {
    private final String field;
    final FieldType type;
    final ConditionSearchType condition;
    private String label, mask;
    private Object value;
    boolean noClear;
    private boolean hidden, disabled, zeroLeft;
    private int quantityZeroLeft;

    FieldSearch(String field, String label, FieldType type, ConditionSearchType condition) {
        this.field = field;
        this.label = label;
        this.type = type;
        this.condition = condition;
    }

    public FieldSearch value(Object value) { this.value = value; return this; }
    public FieldSearch noClearValueByButton() { noClear = true; return this; }
    public FieldSearch hide() { hidden = true; return this; }
    public FieldSearch disabled() { disabled = true; return this; }
    public FieldSearch description(String description) { label = description; return this; }
    public FieldSearch quantityZeroLeft(int quantity) { quantityZeroLeft = quantity; return this; }

    // The typed value is left-padded with zeros to quantityZeroLeft before searching.
    public FieldSearch zeroLeft() { zeroLeft = true; return this; }
    public FieldSearch mask(String mask) { this.mask = mask; return this; }
    public String getField() { return field; }
    public String getLabel() { return label; }
    public String getMask() { return mask; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public boolean isHidden() { return hidden; }
    public boolean isDisabled() { return disabled; }

    Object searchValue() {
        if (!(value instanceof String s)) {
            return value;
        }
        s = s.trim();
        return s.isEmpty() ? null : zeroLeft ? CharacterUtils.alignTextRigth(s, quantityZeroLeft, "0") : s;
    }
}
