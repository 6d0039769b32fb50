package jalralio.sutil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro de archivos por extensión para JFileChooser
 */
public class ExtensionFileFilter extends FileFilter {

    private final String descripcion;
    private final String[] extensiones;

    /**
     * Crea el filtro
     * @param descripcion texto que muestra el selector de archivos
     * @param extensiones extensiones aceptadas, sin punto (no importan mayúsculas)
     */
    public ExtensionFileFilter(String descripcion, String[] extensiones) {
        this.descripcion = descripcion;
        // Copied so later changes to the caller's array don't alter the filter.
        this.extensiones = extensiones.clone();
    }

    @Override
    public boolean accept(File f) {
        // Directories are accepted so the chooser can still navigate into them.
        if(f.isDirectory())
            return true;
        String nombre = f.getName();
        // Only the text after the last dot counts: archive.tar.gz matches gz, and a name ending in
        // a dot gives an empty extension.
        int p = nombre.lastIndexOf('.');
        if(p < 0)
            return false;
        String ext = nombre.substring(p + 1);
        for(String e : extensiones)
            if(e.equalsIgnoreCase(ext))
                return true;
        return false;
    }

    @Override
    public String getDescription() {
        return descripcion;
    }
}
