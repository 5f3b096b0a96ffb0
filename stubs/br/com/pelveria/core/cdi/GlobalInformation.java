// Stand-in for the br.com.pelveria framework, which can't be had: per-session template values and locale (CDI session bean).
package br.com.pelveria.core.cdi;

import jakarta.enterprise.context.SessionScoped;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.inject.Named;
import java.io.Serializable;
import java.util.*;

@Named
@SessionScoped
public class GlobalInformation implements Serializable {
    private final Map<String, Object> values = new HashMap<>();
    private Locale locale = Locale.getDefault();
    public static GlobalInformation getInstance() { return CDI.current().select(GlobalInformation.class).get(); }
    public Object get(String key) { return values.get(key); }
    public void set(String key, Object value) { values.put(key, value); }
    public Locale getLocale() { return locale; }
    public void setLocale(Locale locale) { this.locale = locale; }
}
