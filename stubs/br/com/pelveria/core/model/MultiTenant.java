// Stand-in for the br.com.pelveria framework, which can't be had: the session tenant id (CDI session bean).
package br.com.pelveria.core.model;

import jakarta.enterprise.context.SessionScoped;
import jakarta.enterprise.inject.spi.CDI;
import java.io.Serializable;

@SessionScoped
public class MultiTenant implements Serializable {
    private Long id;
    public static MultiTenant getInstance() { return CDI.current().select(MultiTenant.class).get(); }
    public Long get() { return id; }
    public void set(Long id) { this.id = id; }
    public boolean exists() { return id != null; }
}
