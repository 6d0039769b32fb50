package jalralio.secliente;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This closure runs doAgregar when the aspect lets the call go ahead.
 */
public class DSelClienteAgregarClosure extends AroundClosure {
    public DSelClienteAgregarClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args; state[0] must be the DSelCliente and state[1] its JoinPoint. Always returns
     * null.
     */
    public Object run(Object[] args) {
        DSelCliente.doAgregar((DSelCliente) state[0], (JoinPoint) state[1]);
        return null;
    }
}
