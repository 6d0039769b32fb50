/*
 * Around-advice closure that holds a PClientes panel and its join point; run calls
 * PClientes.doEliminar with them and returns null.
 */
package jalralio.secliente;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PClientesEliminarClosure extends AroundClosure {

  public PClientesEliminarClosure(Object[] state) {
		super(state);
	}
	
  public Object run(Object[] args) {
    PClientes.doEliminar((PClientes) state[0],(JoinPoint)state[1]);
    return null;
  }
}
