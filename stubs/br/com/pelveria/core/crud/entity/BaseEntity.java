// Stand-in for the br.com.pelveria framework, which can't be had: JPA base of every entity.
package br.com.pelveria.core.crud.entity;

import jakarta.persistence.*;
import java.io.Serializable;

@MappedSuperclass
public abstract class BaseEntity implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
