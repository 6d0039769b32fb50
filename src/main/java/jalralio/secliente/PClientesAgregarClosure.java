/*
 * Around-advice closure that holds a PClientes panel and its join point; run calls
 * PClientes.doAgregar with them and returns null.
 */
package jalralio.secliente;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PClientesAgregarClosure extends AroundClosure {

  public PClientesAgregarClosure(Object[] state) {
		super(state);
	}
	
  public Object run(Object[] args) {
    PClientes.doAgregar((PClientes) state[0],(JoinPoint)state[1]);
    return null;
  }
}
