package jalralio.secliente;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This closure runs agregar_aroundBody0 when the aspect lets the call go ahead.
 */
public class DSelCuentaCliente$AjcClosure1 extends AroundClosure {
    public DSelCuentaCliente$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * The args argument is not used. The call uses the state given to the constructor instead.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DSelCuentaCliente.agregar_aroundBody0((DSelCuentaCliente) state[0], (JoinPoint) state[1]);
        return null;
    }
}
