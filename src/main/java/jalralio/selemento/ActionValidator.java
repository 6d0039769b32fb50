package jalralio.selemento;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permiso (clase y acción) que necesita un método, y el mensaje cuando falta
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActionValidator {

    /**
     * Joined with action as "clazz.action" and looked up in the user's permissions.
     */
    String clazz();

    String action();

    String message();
}
