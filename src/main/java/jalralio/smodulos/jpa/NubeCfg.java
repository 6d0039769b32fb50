/*
 * JPA entity for table "nube_cfg" whose id has no generator, so it must be assigned by hand. It
 * holds a single Boolean setting.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Configuración de la nube (renglón 1)
 */
@Entity
@Table(name = "nube_cfg")
public class NubeCfg implements Serializable {

    @Id
    private Integer id;
    /**
     * This is a wrapper type, so it reads as null when the column is null, and unboxing that null
     * throws NullPointerException.
     */
    private Boolean restringirNumPreCliente;

    public Integer getId() {
        return id;
    }

    public Boolean getRestringirNumPreCliente() {
        return restringirNumPreCliente;
    }

    public void setRestringirNumPreCliente(Boolean restringirNumPreCliente) {
        this.restringirNumPreCliente = restringirNumPreCliente;
    }
}
