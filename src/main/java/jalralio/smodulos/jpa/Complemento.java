/*
 * JPA entity mapped to table "complemento" that holds a database-generated integer key and a name.
 * Equality and hash code depend only on the key, and toString shows the name.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Complemento que puede asignarse a los clientes
 */
@Entity
@Table(name = "complemento")
public class Complemento implements Serializable {

    /**
     * The IDENTITY strategy leaves id null until the database assigns it on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String nombre;

    public Complemento() {
    }

    public Complemento(Integer id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public int hashCode() {
        // Unsaved instances all hash to 0. The hash changes once id is assigned, so an instance
        // added to a hash-based collection before persisting can be missed after.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Complemento)) {
            return false;
        }
        Complemento other = (Complemento) object;
        // Two unsaved instances are equal only if they are the same object. A saved instance is
        // never equal to an unsaved one, because id.equals(null) is false.
        return id == null ? this == other : id.equals(other.id);
    }

    @Override
    public String toString() {
        // Text rendering of the object shows the name, or null when the name was never set.
        return nombre;
    }
}
