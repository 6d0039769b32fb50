/*
 * JPA entity for table "imagen" that keeps raw image bytes in a large-object column with a
 * principal flag. imgId is generated on insert and has no setter. principal can only be set
 * through the constructor.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Imagen almacenada como bytes
 */
@Entity
@Table(name = "imagen")
public class Imagen implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer imgId;
    @Lob
    private byte[] imagen;
    private Boolean principal;

    public Imagen() {
    }

    /**
     * The primitive boolean is autoboxed, so instances built here never hold a null principal. The
     * no-argument constructor leaves it null.
     */
    public Imagen(Integer imgId, byte[] imagen, boolean principal) {
        this.imgId = imgId;
        this.imagen = imagen;
        this.principal = principal;
    }

    public Integer getImgId() {
        return imgId;
    }

    public byte[] getImagen() {
        return imagen;
    }

    public void setImagen(byte[] imagen) {
        this.imagen = imagen;
    }

    public Boolean getPrincipal() {
        return principal;
    }
}
