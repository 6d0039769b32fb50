/*
 * Callback that receives a Cliente.
 */
package jalralio.secliente;

import jalralio.smodulos.jpa.Cliente;

public interface ICliente {

    public void setCliente(Cliente c);
}
