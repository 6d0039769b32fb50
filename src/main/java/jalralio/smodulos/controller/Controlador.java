package jalralio.smodulos.controller;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

/**
 * Base de los controladores JPA de una entidad
 */
public abstract class Controlador {

    /**
     * setEntityManagerFactory must run before any query, or getEntityManager throws.
     */
    private EntityManagerFactory emf;
    private final Class<?> entidad;

    protected Controlador(Class<?> entidad) {
        this.entidad = entidad;
    }

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    /**
     * Each call opens a new EntityManager, and the caller must close it.
     */
    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Guarda los cambios de una entidad ya registrada
     */
    public void merge(Object entidad) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            // merge copies the state onto a managed instance; the argument stays detached.
            em.merge(entidad);
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }

    /**
     * Busca la entidad por su id; null si no existe
     */
    public Object find(Object id) {
        EntityManager em = getEntityManager();
        try {
            // The result is detached after close, so lazy relations may not load afterwards.
            return em.find(entidad, id);
        } finally {
            em.close();
        }
    }
}
