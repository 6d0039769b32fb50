package jalralio.smodulos.util;

/**
 * Panel que muestra sus elementos por páginas
 */
public interface IPanelPaginado {

    /**
     * Returns the model that loads this panel's pages and notifies their changes.
     */
    public Paginado getPaginado();
}
