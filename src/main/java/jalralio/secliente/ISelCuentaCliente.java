/*
 * Callback through which DSelCuentaCliente returns the chosen CuentaCliente.
 */
package jalralio.secliente;

import jalralio.smodulos.jpa.CuentaCliente;

public interface ISelCuentaCliente {

    public void setCuentaCliente(CuentaCliente cc);
}
