/*
 * Holds one row of the client list, built by ClienteController from a Cliente entity. The class
 * has no setters, so a row keeps the values it was built with. huella and foto only say whether
 * the client has a fingerprint or a photo; the bytes are not kept.
 */
package jalralio.smodulos;

/**
 * Renglón de la lista de clientes
 */
public class ClienteAux {

    private Integer cliId;
    private String clave;
    private String nombre;
    private String representante;
    private String mail;
    private String telefono;
    private String celular;
    private Integer precio;
    /**
     * true when the Cliente had fingerprint bytes, false when its huella was null.
     */
    private Boolean huella;
    /**
     * true when the Cliente had photo bytes, false when its foto was null.
     */
    private Boolean foto;

    public ClienteAux(Integer cliId, String clave, String nombre, String representante, String mail,
            String telefono, String celular, Integer precio, Boolean huella, Boolean foto) {
        this.cliId = cliId;
        this.clave = clave;
        this.nombre = nombre;
        this.representante = representante;
        this.mail = mail;
        this.telefono = telefono;
        this.celular = celular;
        this.precio = precio;
        this.huella = huella;
        this.foto = foto;
    }

    public Integer getCliId() {
        return cliId;
    }

    public String getClave() {
        return clave;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRepresentante() {
        return representante;
    }

    public String getMail() {
        return mail;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getCelular() {
        return celular;
    }

    public Integer getPrecio() {
        return precio;
    }

    public Boolean getHuella() {
        return huella;
    }

    public Boolean getFoto() {
        return foto;
    }

    @Override
    public String toString() {
        // Gives the same text as Cliente.toString; for example, cliId 7 and nombre "Norte" give "7
        // Norte", and a null id prints as "null".
        return cliId + " " + nombre;
    }
}
