// Stand-in for the br.com.pelveria framework, which can't be had: a tenant that can be chosen.
package br.com.pelveria.core.model;

public interface IMultiTenantBean {
    Long getId();
}
