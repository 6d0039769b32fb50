/*
 * Pages through the active clients (status other than -1) that match a search text, using
 * Paginado. It also creates and edits clients, checks whether one may be removed, marks clients
 * for the cloud and finds duplicates by clave or by fingerprint. Each method opens its own
 * EntityManager from the inner Controlador and closes it before returning, so the entities handed
 * back are detached. setEntityManagerFactory must be called before any query. contarElementos and
 * buscarElementos share CONDICION and the same parameter, so the count and the rows agree.
 */
package jalralio.smodulos.controller;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.TypedQuery;

import org.apache.commons.codec.binary.Hex;
import org.jasypt.util.text.BasicTextEncryptor;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.processing.DPFPImageQualityException;
import com.digitalpersona.onetouch.verification.DPFPVerification;

import jalralio.smodulos.ClienteAux;
import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.jpa.Complemento;
import jalralio.smodulos.util.Paginado;

/**
 * Controlador de clientes; pagina los clientes activos que coinciden con la búsqueda
 */
public class ClienteController extends Paginado<ClienteAux> {

    public static final String PROP_BUSQUEDA = "busqueda";
    /**
     * One parameter, b, is reused for all six columns; both sides are upper-cased so the match
     * ignores case, and "ana" becomes the pattern "%ANA%".
     */
    private static final String CONDICION = " FROM Cliente c WHERE c.status <> -1 AND ("
            + "UPPER(c.clave) LIKE :b OR UPPER(c.nombre) LIKE :b OR UPPER(c.representante) LIKE :b"
            + " OR UPPER(c.mail) LIKE :b OR UPPER(c.telefono) LIKE :b OR UPPER(c.celular) LIKE :b)";
    /**
     * An anonymous subclass, because Controlador is abstract; it supplies the factory and the find
     * and merge helpers for Cliente.
     */
    private final Controlador controlador = new Controlador(Cliente.class) {
    };
    /**
     * Never null: setBusqueda turns null into "", and "" gives the pattern "%%", which matches any
     * non-null column value.
     */
    private String busqueda = "";

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        controlador.setEntityManagerFactory(emf);
    }

    public Object find(Object id) {
        return controlador.find(id);
    }

    public String getBusqueda() {
        return busqueda;
    }

    /**
     * Establece el texto a buscar y vuelve a buscar desde la primera página
     */
    public void setBusqueda(String busqueda) {
        String oldBusqueda = this.busqueda;
        this.busqueda = busqueda == null ? "" : busqueda;
        propertyChangeSupport.firePropertyChange(PROP_BUSQUEDA, oldBusqueda, this.busqueda);
        // Inherited from Paginado; the query methods below read busqueda, so the field has to be
        // assigned before this call.
        actualizarResultados();
    }

    @Override
    protected long contarElementos() {
        EntityManager em = controlador.getEntityManager();
        try {
            // Applies exactly the filter of buscarElementos, so the total agrees with the rows
            // that are paged.
            return em.createQuery("SELECT COUNT(c)" + CONDICION, Long.class)
                    .setParameter("b", "%" + busqueda.toUpperCase() + "%").getSingleResult();
        } finally {
            em.close();
        }
    }

    @Override
    protected List<ClienteAux> buscarElementos(int primero, int max) {
        EntityManager em = controlador.getEntityManager();
        try {
            List<ClienteAux> lista = new ArrayList<>();
            // Ordering by cliId keeps each window stable between pages; for example, primero 20
            // and max 10 return the 21st to 30th matching clients.
            for (Cliente c : em.createQuery("SELECT c" + CONDICION + " ORDER BY c.cliId", Cliente.class)
                    .setParameter("b", "%" + busqueda.toUpperCase() + "%")
                    .setFirstResult(primero).setMaxResults(max).getResultList()) {
                // Only the presence of huella and foto is copied, so the list rows do not keep the
                // LOB bytes.
                lista.add(new ClienteAux(c.getCliId(), c.getClave(), c.getNombre(), c.getRepresentante(),
                        c.getMail(), c.getTelefono(), c.getCelular(), c.getPrecio(), c.getHuella() != null,
                        c.getFoto() != null));
            }
            return lista;
        } finally {
            em.close();
        }
    }

    /**
     * Guarda el cliente nuevo; el cliente recibe su id
     */
    public void create(Cliente cliente) {
        EntityManager em = controlador.getEntityManager();
        try {
            em.getTransaction().begin();
            // Each Complemento is replaced by a reference from this EntityManager, looked up by
            // its id, so persist links the existing rows instead of handling the objects passed
            // in.
            if (cliente.getComplementoList() != null) {
                List<Complemento> complementos = new ArrayList<>();
                for (Complemento comp : cliente.getComplementoList()) {
                    complementos.add(em.getReference(Complemento.class, comp.getId()));
                }
                cliente.setComplementoList(complementos);
            }
            // Because of the IDENTITY strategy, the passed Cliente has its cliId filled in once
            // the insert runs.
            em.persist(cliente);
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }

    public void edit(Cliente cliente) {
        controlador.merge(cliente);
    }

    /**
     * Un cliente con crédito pendiente no puede eliminarse
     */
    public boolean puedeRemoverse(Integer id) {
        // find opens its own EntityManager. A null saldo counts as no debt; for example, a saldo
        // of 0 or -5 allows removal and 0.01 does not.
        BigDecimal saldo = ((Cliente) find(id)).getSaldo();
        return saldo == null || saldo.signum() <= 0;
    }

    /**
     * Marca el cliente para subirlo en la siguiente sincronización con la nube
     */
    public void marcarEditarEnNube(long id) {
        EntityManager em = controlador.getEntityManager();
        try {
            em.getTransaction().begin();
            // A bulk JPQL update bypasses the entity lifecycle, so Cliente objects loaded earlier
            // keep their old editarNube value; the long id is cast to int to match the Integer
            // key.
            em.createQuery("UPDATE Cliente c SET c.editarNube = TRUE WHERE c.cliId = :id")
                    .setParameter("id", (int) id).executeUpdate();
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }

    /**
     * Otro cliente activo con la misma clave, o null
     */
    public Cliente buscarCliente(String clave, int idAExcluir) {
        EntityManager em = controlador.getEntityManager();
        try {
            // Excluding idAExcluir lets an edit check its own clave without matching itself. If
            // several clients match, the first row returned is given back, and the query sets no
            // order.
            List<Cliente> lista = em.createQuery("SELECT c FROM Cliente c WHERE c.clave = :clave"
                    + " AND c.cliId <> :id AND c.status <> -1", Cliente.class)
                    .setParameter("clave", clave).setParameter("id", idAExcluir).getResultList();
            return lista.isEmpty() ? null : lista.get(0);
        } finally {
            em.close();
        }
    }

    /**
     * Otro cliente activo cuya huella, descifrada con su id, verifica la muestra; o null
     */
    public Cliente buscarCliente(DPFPSample sample, int idAExcluir) {
        DPFPFeatureSet fs;
        try {
            // Features are extracted once and compared against every stored template; a
            // poor-quality sample returns null, the same result as no match.
            fs = DPFPGlobal.getFeatureExtractionFactory().createFeatureExtraction()
                    .createFeatureSet(sample, DPFPDataPurpose.DATA_PURPOSE_VERIFICATION);
        } catch (DPFPImageQualityException ex) {
            return null;
        }
        DPFPVerification verificacion = DPFPGlobal.getVerificationFactory().createVerification();
        EntityManager em = controlador.getEntityManager();
        try {
            TypedQuery<Cliente> q = em.createQuery("SELECT c FROM Cliente c WHERE c.huella IS NOT NULL"
                    + " AND c.cliId <> :id AND c.status <> -1", Cliente.class);
            for (Cliente c : q.setParameter("id", idAExcluir).getResultList()) {
                try {
                    // Each stored huella is text encrypted with the client's own id as the
                    // password; decrypting it gives hex, which is decoded into the template bytes
                    // that are verified.
                    BasicTextEncryptor bte = new BasicTextEncryptor();
                    // The id becomes the password text; for example, id 12 gives "12".
                    bte.setPassword(c.getCliId() + "");
                    String dec = bte.decrypt(new String(c.getHuella()));
                    byte[] huella = Hex.decodeHex(dec.toCharArray());
                    // The first client in query order whose template verifies is returned; the
                    // query has no ORDER BY.
                    if (verificacion.verify(fs, DPFPGlobal.getTemplateFactory().createTemplate(huella)).isVerified()) {
                        return c;
                    }
                } catch (Exception ex) {
                    Logger.getLogger(ClienteController.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            return null;
        } finally {
            em.close();
        }
    }
}
