package jalralio.secliente;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This closure runs agregar_aroundBody0 when the aspect lets the call go ahead.
 */
public class DSelCliente$AjcClosure1 extends AroundClosure {
    public DSelCliente$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DSelCliente.agregar_aroundBody0((DSelCliente) state[0], (JoinPoint) state[1]);
        return null;
    }
}
