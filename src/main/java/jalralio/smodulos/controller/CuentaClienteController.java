/*
 * Keeps the current client and a search text, plus the list of that client's bank accounts whose
 * bank name or last four digits contain the text. setCliente only stores and announces the client;
 * the list is reloaded only by setBusqueda, so callers set the client first and then call
 * setBusqueda. Listeners get cliente, busqueda and listaCuentasCliente events. The class also
 * creates accounts and merges edits through Controlador.
 */
package jalralio.smodulos.controller;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.jpa.CuentaCliente;

/**
 * Controlador de las cuentas bancarias de un cliente
 */
public class CuentaClienteController extends Controlador {

    public static final String PROP_CLIENTE = "cliente";
    public static final String PROP_BUSQUEDA = "busqueda";
    public static final String PROP_LISTACUENTASCLIENTE = "listaCuentasCliente";
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private Cliente cliente;
    private String busqueda = "";
    /**
     * Starts empty, and each setBusqueda replaces it with a new list instead of changing it in
     * place.
     */
    private List<CuentaCliente> listaCuentasCliente = new ArrayList<>();

    public CuentaClienteController() {
        super(CuentaCliente.class);
    }

    /**
     * Guarda la cuenta nueva; la cuenta recibe su id
     */
    public void crear(CuentaCliente cc) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            // The client is replaced by a reference from this EntityManager, looked up by id, so
            // persist links the existing client row rather than the object passed in.
            if (cc.getCliente() != null) {
                cc.setCliente(em.getReference(Cliente.class, cc.getCliente().getCliId()));
            }
            em.persist(cc);
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }

    public void editar(CuentaCliente cc) {
        merge(cc);
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        Cliente oldCliente = this.cliente;
        this.cliente = cliente;
        // The account list is not reloaded here; the new client's accounts appear only after the
        // next setBusqueda.
        propertyChangeSupport.firePropertyChange(PROP_CLIENTE, oldCliente, cliente);
    }

    public String getBusqueda() {
        return busqueda;
    }

    /**
     * Vuelve a cargar las cuentas del cliente cuyo banco o cuenta contienen el texto, aunque el
     * texto no cambie
     */
    public void setBusqueda(String busqueda) {
        String oldBusqueda = this.busqueda;
        this.busqueda = busqueda == null ? "" : busqueda;
        // This event fires only when the text changes, but the reload below runs every time.
        propertyChangeSupport.firePropertyChange(PROP_BUSQUEDA, oldBusqueda, this.busqueda);
        List<CuentaCliente> lista = new ArrayList<>();
        // With no client set, the list becomes empty and no query runs.
        if (cliente != null) {
            EntityManager em = getEntityManager();
            try {
                // Both sides are upper-cased so the match ignores case, and the accounts come back
                // ordered by cucId.
                lista = em.createQuery("SELECT c FROM CuentaCliente c WHERE c.cliente.cliId = :cliId"
                        + " AND (UPPER(c.nombreBanco) LIKE :b OR UPPER(c.ultimosCuatro) LIKE :b)"
                        + " ORDER BY c.cucId", CuentaCliente.class)
                        .setParameter("cliId", cliente.getCliId())
                        .setParameter("b", "%" + this.busqueda.toUpperCase() + "%")
                        .getResultList();
            } finally {
                em.close();
            }
        }
        listaCuentasCliente = lista;
        // Passing null as the old value makes PropertyChangeSupport fire even when the new list
        // equals the old one, because it only skips events whose old and new values are equal and
        // non-null.
        propertyChangeSupport.firePropertyChange(PROP_LISTACUENTASCLIENTE, null, lista);
    }

    public List<CuentaCliente> getListaCuentasCliente() {
        return listaCuentasCliente;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
