/*
 * JPA entity for table "cuenta_cliente" that stores a bank name and an ultimosCuatro string. Each
 * row links many-to-one to a Cliente through the cliId join column. Equality and hash code use
 * only the generated cucId, with the same unsaved-instance rules as the other entities.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Cuenta bancaria de un cliente
 */
@Entity
@Table(name = "cuenta_cliente")
public class CuentaCliente implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer cucId;
    private String nombreBanco;
    private String ultimosCuatro;
    /**
     * Many accounts can point to one Cliente. This field is the owning side of the relation, so
     * the value set here is what JPA writes into the cliId column.
     */
    @ManyToOne
    @JoinColumn(name = "cliId")
    private Cliente cliente;

    public CuentaCliente() {
    }

    /**
     * Leaves cliente null, so setCliente must be called before persisting for cliId to be filled.
     */
    public CuentaCliente(Integer cucId, String nombreBanco, String ultimosCuatro) {
        this.cucId = cucId;
        this.nombreBanco = nombreBanco;
        this.ultimosCuatro = ultimosCuatro;
    }

    public Integer getCucId() {
        return cucId;
    }

    public void setCucId(Integer cucId) {
        this.cucId = cucId;
    }

    public String getNombreBanco() {
        return nombreBanco;
    }

    public void setNombreBanco(String nombreBanco) {
        this.nombreBanco = nombreBanco;
    }

    public String getUltimosCuatro() {
        return ultimosCuatro;
    }

    public void setUltimosCuatro(String ultimosCuatro) {
        this.ultimosCuatro = ultimosCuatro;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public int hashCode() {
        // Returns 0 while cucId is null. The value changes once the key is generated.
        return cucId != null ? cucId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CuentaCliente)) {
            return false;
        }
        CuentaCliente other = (CuentaCliente) object;
        // Without a key, only the same object is equal. With a key, the other account must carry
        // the same cucId.
        return cucId == null ? this == other : cucId.equals(other.cucId);
    }
}
