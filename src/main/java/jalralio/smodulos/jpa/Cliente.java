/*
 * Maps one row of the cliente table as a JPA entity. Its bank accounts link to it through
 * CuentaCliente.cliente, and its Complemento rows through the cliente_complemento join table. The
 * photo, fingerprint and sample are kept as LOBs. ClienteController reads the fingerprint as text
 * encrypted with the client id and copies only the presence of foto and huella into list rows.
 * equals compares cliId and also accepts a ClienteAux, so a list row and its entity count as the
 * same client.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import jalralio.smodulos.ClienteAux;

/**
 * Cliente; status 1 activo, -1 eliminado
 */
@Entity
@Table(name = "cliente")
public class Cliente implements Serializable {

    /**
     * IDENTITY means the database assigns the id on insert, so a new object has a null cliId until
     * it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer cliId;
    /**
     * ClienteController.buscarCliente compares this value exactly, without changing its case, when
     * it looks for another active client with the same clave.
     */
    private String clave;
    private String representante;
    private String nombre;
    private String domicilio;
    private String noExt;
    private String noInt;
    private String colonia;
    private String localidad;
    private String ciudad;
    private String pais;
    private String estado;
    private String codigoPostal;
    private String rfc;
    private String curp;
    private String telefono;
    private String celular;
    private String mail;
    private String comentario;
    /**
     * The queries treat any value other than -1 as active, so null and other numbers are listed
     * too.
     */
    private Integer status;
    private BigDecimal limite;
    private Integer precio;
    private Integer diasCredito;
    private Boolean retener;
    private Boolean desglosarIEPS;
    /**
     * Only whether this is null reaches ClienteAux; the bytes are shown through the photo
     * components.
     */
    @Lob
    private byte[] foto;
    /**
     * Read by ClienteController as encrypted text whose password is this client's id; inside it is
     * a hex-encoded fingerprint template.
     */
    @Lob
    private byte[] huella;
    @Lob
    private byte[] muestra;
    // Crédito pendiente de pago del cliente
    private BigDecimal saldo = BigDecimal.ZERO;
    // Marca para subir el cliente en la siguiente sincronización con la nube
    private Boolean editarNube = false;
    /**
     * This is the inverse side: the link is stored by CuentaCliente.cliente, so adding an account
     * to this list alone does not save the relation.
     */
    @OneToMany(mappedBy = "cliente")
    private List<CuentaCliente> cuentaClienteList;
    /**
     * This is the owning side, so this list decides the rows in cliente_complemento;
     * ClienteController.create swaps its entries for references before persisting.
     */
    @ManyToMany
    @JoinTable(name = "cliente_complemento", joinColumns = @JoinColumn(name = "cliId"),
            inverseJoinColumns = @JoinColumn(name = "comId"))
    private List<Complemento> complementoList;

    /**
     * JPA needs this no-argument constructor to build instances from rows.
     */
    public Cliente() {
    }

    /**
     * Leaves clave, foto, huella, muestra and both lists unset, while saldo and editarNube keep
     * their field defaults of zero and false.
     */
    public Cliente(Integer cliId, String representante, String nombre, String domicilio,
            String noExt, String noInt, String colonia, String localidad, String ciudad,
            String pais, String estado, String codigoPostal, String rfc, String curp,
            String telefono, String celular, String mail, String comentario, Integer status,
            BigDecimal limite, Integer precio, Integer diasCredito, Boolean retener,
            Boolean desglosarIEPS) {
        this.cliId = cliId;
        this.representante = representante;
        this.nombre = nombre;
        this.domicilio = domicilio;
        this.noExt = noExt;
        this.noInt = noInt;
        this.colonia = colonia;
        this.localidad = localidad;
        this.ciudad = ciudad;
        this.pais = pais;
        this.estado = estado;
        this.codigoPostal = codigoPostal;
        this.rfc = rfc;
        this.curp = curp;
        this.telefono = telefono;
        this.celular = celular;
        this.mail = mail;
        this.comentario = comentario;
        this.status = status;
        this.limite = limite;
        this.precio = precio;
        this.diasCredito = diasCredito;
        this.retener = retener;
        this.desglosarIEPS = desglosarIEPS;
    }

    public Integer getCliId() {
        return cliId;
    }

    /**
     * hashCode and equals depend on cliId, so changing it while the object is a key in a HashMap
     * or is held in a HashSet makes the entry unreachable.
     */
    public void setCliId(Integer cliId) {
        this.cliId = cliId;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getRepresentante() {
        return representante;
    }

    public void setRepresentante(String representante) {
        this.representante = representante;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public void setDomicilio(String domicilio) {
        this.domicilio = domicilio;
    }

    public String getNoExt() {
        return noExt;
    }

    public void setNoExt(String noExt) {
        this.noExt = noExt;
    }

    public String getNoInt() {
        return noInt;
    }

    public void setNoInt(String noInt) {
        this.noInt = noInt;
    }

    public String getColonia() {
        return colonia;
    }

    public void setColonia(String colonia) {
        this.colonia = colonia;
    }

    public String getLocalidad() {
        return localidad;
    }

    public void setLocalidad(String localidad) {
        this.localidad = localidad;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getCurp() {
        return curp;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public BigDecimal getLimite() {
        return limite;
    }

    public void setLimite(BigDecimal limite) {
        this.limite = limite;
    }

    public Integer getPrecio() {
        return precio;
    }

    public void setPrecio(Integer precio) {
        this.precio = precio;
    }

    public Integer getDiasCredito() {
        return diasCredito;
    }

    public void setDiasCredito(Integer diasCredito) {
        this.diasCredito = diasCredito;
    }

    public Boolean getRetener() {
        return retener;
    }

    public void setRetener(Boolean retener) {
        this.retener = retener;
    }

    public Boolean getDesglosarIEPS() {
        return desglosarIEPS;
    }

    public void setDesglosarIEPS(Boolean desglosarIEPS) {
        this.desglosarIEPS = desglosarIEPS;
    }

    public byte[] getFoto() {
        return foto;
    }

    public void setFoto(byte[] foto) {
        this.foto = foto;
    }

    public byte[] getHuella() {
        return huella;
    }

    /**
     * buscarCliente decrypts this with the client id before decoding it, so raw template bytes
     * stored here would fail to decrypt and be skipped in fingerprint searches.
     */
    public void setHuella(byte[] huella) {
        this.huella = huella;
    }

    public byte[] getMuestra() {
        return muestra;
    }

    public void setMuestra(byte[] muestra) {
        this.muestra = muestra;
    }

    public BigDecimal getSaldo() {
        return saldo;
    }

    public void setSaldo(BigDecimal saldo) {
        this.saldo = saldo;
    }

    public Boolean getEditarNube() {
        return editarNube;
    }

    public void setEditarNube(Boolean editarNube) {
        this.editarNube = editarNube;
    }

    public List<CuentaCliente> getCuentaClienteList() {
        return cuentaClienteList;
    }

    public void setCuentaClienteList(List<CuentaCliente> cuentaClienteList) {
        this.cuentaClienteList = cuentaClienteList;
    }

    public List<Complemento> getComplementoList() {
        return complementoList;
    }

    /**
     * The given list is stored as it is; create later replaces it with a new list of references.
     */
    public void setComplementoList(List<Complemento> complementoList) {
        this.complementoList = complementoList;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and every unsaved client with a
        // null id hashes to 0.
        return cliId != null ? cliId.hashCode() : 0;
    }

    /**
     * Igual a otro cliente, o a un renglón ClienteAux, con el mismo id
     */
    @Override
    public boolean equals(Object object) {
        Integer otro;
        if (object instanceof Cliente) {
            otro = ((Cliente) object).cliId;
        } else if (object instanceof ClienteAux) {
            // A ClienteAux with a null id gives a null otro, which compares unequal to any id set
            // on this client.
            otro = ((ClienteAux) object).getCliId();
        } else {
            return false;
        }
        // With a null cliId only the same object is equal, so two unsaved clients never match;
        // otherwise the ids decide, and a Cliente with id 5 equals a ClienteAux with id 5.
        return cliId == null ? this == object : cliId.equals(otro);
    }

    @Override
    public String toString() {
        // For example, cliId 7 and nombre "Norte" give "7 Norte", the same text a ClienteAux row
        // gives.
        return cliId + " " + nombre;
    }
}
