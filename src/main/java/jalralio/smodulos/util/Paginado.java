package jalralio.smodulos.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

/**
 * Modelo de paginado: carga los elementos de una búsqueda una página a la vez (páginas 1 a
 * maxPag) y avisa los cambios a las vistas ligadas. Atiende los comandos "PGUP" y "PGDN".
 */
public abstract class Paginado<T> implements ActionListener {

    public static final String PROP_PAGINA = "pagina";
    public static final String PROP_MAXPAG = "maxPag";
    public static final String PROP_LISTAELEMENTOS = "listaElementos";
    protected final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private int elementosPorPagina = 20;
    private int pagina = 1;
    private int maxPag = 1;
    private List<T> listaElementos = new ArrayList<>();

    /**
     * Cuenta los elementos de la búsqueda
     */
    protected abstract long contarElementos();

    /**
     * Carga a lo más max elementos de la búsqueda a partir de primero
     */
    protected abstract List<T> buscarElementos(int primero, int max);

    public int getPagina() {
        return pagina;
    }

    /**
     * Cuenta de nuevo y carga la página, acotada entre 1 y maxPag
     */
    public void setPagina(int pagina) {
        // Counts first so the clamp uses the current maxPag. If the results shrank since the last
        // count, the page moves back.
        contar();
        int oldPagina = this.pagina;
        // For example, 45 elements give maxPag 3; asking for page 5 yields 3, and asking for 0
        // yields 1.
        this.pagina = Math.max(1, Math.min(pagina, maxPag));
        // Fires only when the page number changes, but the list is reloaded and announced
        // regardless.
        propertyChangeSupport.firePropertyChange(PROP_PAGINA, oldPagina, this.pagina);
        cargar();
    }

    public int getMaxPag() {
        return maxPag;
    }

    public List<T> getListaElementos() {
        return listaElementos;
    }

    /**
     * Cuenta de nuevo los resultados y regresa a la primera página
     */
    public void actualizarResultados() {
        setPagina(1);
    }

    /**
     * Vuelve a cargar la página actual
     */
    public void actualizarPagina() {
        // Keeps the current page even when the new count lowers maxPag below it.
        contar();
        cargar();
    }

    public void ultimaPagina() {
        // Clamped down to maxPag by setPagina.
        setPagina(Integer.MAX_VALUE);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Bounds are checked here as well, so a PGUP on page 1 triggers no count or load.
        if ("PGUP".equals(e.getActionCommand()) && pagina > 1) {
            setPagina(pagina - 1);
        } else if ("PGDN".equals(e.getActionCommand()) && pagina < maxPag) {
            setPagina(pagina + 1);
        }
    }

    private void contar() {
        int oldMaxPag = maxPag;
        // Ceiling division: 41 elements at 20 per page give (41+19)/20 = 3. Zero elements still
        // give one page.
        maxPag = (int) Math.max(1, (contarElementos() + elementosPorPagina - 1) / elementosPorPagina);
        propertyChangeSupport.firePropertyChange(PROP_MAXPAG, oldMaxPag, maxPag);
    }

    private void cargar() {
        // Page 3 starts at element (3-1)*20 = 40.
        listaElementos = buscarElementos((pagina - 1) * elementosPorPagina, elementosPorPagina);
        // The old value is null so the event always fires, even when the same list instance comes
        // back.
        propertyChangeSupport.firePropertyChange(PROP_LISTAELEMENTOS, null, listaElementos);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
