package jalralio.sutil;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Limita la longitud del texto capturado en los campos de texto
 */
public class Limite {

    private Limite() {
    }

    /**
     * Descarta la tecla tecleada cuando el campo ya tiene tantos caracteres como sus columnas.
     * Se llama desde keyTyped; columnas en 0 significa sin límite.
     * @param evt evento de teclado
     */
    public static void limitar(KeyEvent evt) {
        if(!(evt.getComponent() instanceof JTextField))
            return;
        JTextField tf = (JTextField) evt.getComponent();
        char c = evt.getKeyChar();
        // Control characters such as backspace and delete must pass, so a full field can still be
        // edited.
        if(tf.getColumns() <= 0 || Character.isISOControl(c) || c == KeyEvent.CHAR_UNDEFINED)
            return;
        String sel = tf.getSelectedText();
        // Selected text is replaced by the typed key, so it does not count toward the limit.
        int largo = tf.getText().length() - (sel == null ? 0 : sel.length());
        if(largo >= tf.getColumns())
            evt.consume();
    }
}
