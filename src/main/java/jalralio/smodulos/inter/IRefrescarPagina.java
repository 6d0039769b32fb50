package jalralio.smodulos.inter;

/**
 * Recibe la página que debe mostrarse después de una operación
 */
public interface IRefrescarPagina {

    public void setPaginaSeleccionada(int pag);
}
