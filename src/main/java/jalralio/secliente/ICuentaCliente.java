/*
 * Callbacks for an added CuentaCliente, or an edited one with its row.
 */
package jalralio.secliente;

import jalralio.smodulos.jpa.CuentaCliente;

public interface ICuentaCliente {

    public void agregarCuentaCliente(CuentaCliente cc);

    public void editarCuentaCliente(CuentaCliente cc, int renglon);
}
