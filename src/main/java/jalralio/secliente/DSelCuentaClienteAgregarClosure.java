package jalralio.secliente;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This closure runs doAgregar when the aspect lets the call go ahead.
 */
public class DSelCuentaClienteAgregarClosure extends AroundClosure {
    /**
     * state must hold the DSelCuentaCliente at index 0 and the JoinPoint at index 1, or run fails
     * on the casts.
     */
    public DSelCuentaClienteAgregarClosure(Object[] args) {
        super(args);
    }

    /**
     * The args argument is not used. The call uses the state given to the constructor instead.
     */
    public Object run(Object[] args) {
        DSelCuentaCliente.doAgregar((DSelCuentaCliente) state[0], (JoinPoint) state[1]);
        // Always returns null, whatever doAgregar does.
        return null;
    }
}
