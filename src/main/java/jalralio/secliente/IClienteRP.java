/*
 * Extends IRefrescarPagina with a callback that receives a Cliente and an int operation type.
 */
package jalralio.secliente;

import jalralio.smodulos.inter.IRefrescarPagina;
import jalralio.smodulos.jpa.Cliente;

public interface IClienteRP extends IRefrescarPagina {

    public void setClienteRP(Cliente c, int tipoOperacion);
}
