/*
 * JPA entity for table "venta_conf" keyed by a manually assigned id. It holds precioCliente and
 * validarRFC, which are its only writable fields.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Configuración de ventas (renglón 1)
 */
@Entity
@Table(name = "venta_conf")
public class VentaConf implements Serializable {

    @Id
    private Integer id;
    /**
     * Both settings are wrapper types, so their getters return null for null columns, and unboxing
     * that null throws NullPointerException.
     */
    private Integer precioCliente;
    private Boolean validarRFC;

    public Integer getId() {
        return id;
    }

    public Integer getPrecioCliente() {
        return precioCliente;
    }

    public void setPrecioCliente(Integer precioCliente) {
        this.precioCliente = precioCliente;
    }

    public Boolean getValidarRFC() {
        return validarRFC;
    }

    public void setValidarRFC(Boolean validarRFC) {
        this.validarRFC = validarRFC;
    }
}
