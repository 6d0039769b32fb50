package jalralio.sutil;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.border.Border;

/**
 * Permite soltar archivos (arrastrar y soltar) sobre un componente
 */
public class FileDrop {

    /**
     * Recibe los archivos soltados sobre el componente
     */
    public interface Listener {

        /**
         * Se llama cuando se sueltan archivos sobre el componente
         * @param files archivos soltados
         * @param comp componente sobre el que se soltaron
         */
        void filesDropped(File[] files, Component comp);
    }

    /**
     * Instala el destino de arrastre en el componente.
     * El log, el borde y la opción recursiva no se usan (se aceptan por compatibilidad).
     * @param log flujo para mensajes (puede ser null)
     * @param comp componente que recibe los archivos
     * @param borde borde al arrastrar (puede ser null)
     * @param recursivo si se instala también en los hijos
     * @param listener quien recibe los archivos soltados
     */
    public FileDrop(PrintStream log, final Component comp, Border borde, boolean recursivo,
            final Listener listener) {
        // The DropTarget registers itself on comp, so no reference to it needs to be kept for
        // drops to keep working.
        new DropTarget(comp, new DropTargetAdapter() {

            @Override
            public void dragEnter(DropTargetDragEvent dtde) {
                // Only file lists are accepted. Other data, such as plain text, is rejected while
                // dragging.
                if(dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
                    dtde.acceptDrag(DnDConstants.ACTION_COPY);
                else
                    dtde.rejectDrag();
            }

            @Override
            public void drop(DropTargetDropEvent dtde) {
                if(!dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    dtde.rejectDrop();
                    return;
                }
                // acceptDrop must come before getTransferData, otherwise the data cannot be
                // obtained.
                dtde.acceptDrop(DnDConstants.ACTION_COPY);
                try {
                    List<?> lista = (List<?>) dtde.getTransferable()
                            .getTransferData(DataFlavor.javaFileListFlavor);
                    // The flavor delivers a List of File objects. toArray throws
                    // ArrayStoreException if any element is not a File, and that is caught below.
                    File[] files = lista.toArray(new File[lista.size()]);
                    listener.filesDropped(files, comp);
                    dtde.dropComplete(true);
                } catch(Exception ex) {
                    Logger.getLogger(FileDrop.class.getName()).log(Level.SEVERE, null, ex);
                    dtde.dropComplete(false);
                }
            }
        });
    }
}
