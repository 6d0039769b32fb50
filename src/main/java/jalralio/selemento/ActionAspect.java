package jalralio.selemento;

import java.awt.Component;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Ejecuta las acciones sólo si el usuario firmado tiene el permiso
 */
public class ActionAspect {

    /**
     * One shared instance. aspectOf returns it, so permissions set at login apply to every advised
     * call.
     */
    private static final ActionAspect instancia = new ActionAspect();
    private final Set<String> permisos = new HashSet<>();

    public static ActionAspect aspectOf() {
        return instancia;
    }

    /**
     * El programa entrega los permisos del usuario al firmarse, como "clase.acción"
     */
    public void setPermisos(Collection<String> permisos) {
        // Replaces rather than adds, so permissions from a previous login are dropped.
        this.permisos.clear();
        this.permisos.addAll(permisos);
    }

    /**
     * La acción necesita el permiso de la clase del objeto y el nombre del método
     */
    public void around(ProceedingJoinPoint point) {
        // Uses the runtime class of the target, so a subclass needs its own entry, such as
        // "pkg.Sub.guardar".
        String permiso = point.getTarget().getClass().getName() + "." + point.getSignature().getName();
        ejecutar(point, permiso, "No tienes permiso para realizar esta acción");
    }

    /**
     * La acción necesita el permiso que indica su anotación ActionValidator
     */
    public void actionValidator(ProceedingJoinPoint point) {
        // Assumes the method carries ActionValidator; without it av is null and this throws.
        ActionValidator av = ((MethodSignature) point.getSignature()).getMethod().getAnnotation(ActionValidator.class);
        ejecutar(point, av.clazz() + "." + av.action(), av.message());
    }

    private void ejecutar(ProceedingJoinPoint point, String permiso, String mensaje) {
        // Without the permission the method is skipped and the call returns normally. The dialog
        // parent is the target only when it is a Component.
        if (!permisos.contains(permiso)) {
            Object target = point.getTarget();
            JOptionPane.showMessageDialog(target instanceof Component ? (Component) target : null, mensaje,
                    "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            // The result of proceed is discarded, so advised methods are treated as void.
            point.proceed();
        } catch (RuntimeException | Error ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }
}
