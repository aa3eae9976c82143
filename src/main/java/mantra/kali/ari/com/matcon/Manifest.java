/*
 * Holds this package's custom C2D_MESSAGE permission name as a string constant.
 */
package mantra.kali.ari.com.matcon;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "mantra.kali.ari.com.matcon.permission.C2D_MESSAGE";
    }
}
