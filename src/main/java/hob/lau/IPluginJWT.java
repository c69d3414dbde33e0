package hob.lau;

/**
 * Interface for JWT program to call
 * 
 */
public interface IPluginJWT {

    /**
     * Creates a session to be embedded in JWT.
     * 
     * @param bundle
     *            the bundle object providing the configuration.
     * @param sess
     *            the session scheme describing what and how to connect.
     * @param pl
     *            the PaneLaunch object used to build up the connection.
     * @return RSession the created session object.
     */
    public RSession m_create_session(BundleJWT bundle, SchSessJWT sess, PaneLaunch pl);

    /**
     * Return a shared memory object that is already attached
     * 
     * @param mem_name
     *            the name of the shared memory
     */
    public Object m_shm_open(String mem_name);

    /**
     * Write data to attached shared memory
     * 
     * @param shSession
     *            The object return from m_shm_open
     * @param data
     *            The data to write in byte array format
     * @param nLength
     *            The number of bytes to write
     * @return the result of the write
     */
    public int m_shm_write(Object shSession, byte[] data, int nLength);

    /**
     * Detach and close the shared memory
     * 
     * @param shSession
     *            the object returned by m_shm_open
     */
    public void m_shm_close(Object shSession);

    /**
     * Whether to use true window
     * 
     * @return true if to use true window
     */
    public boolean m_is_truewin_supported();
}
