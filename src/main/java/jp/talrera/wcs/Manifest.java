/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package jp.talrera.wcs;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.talrera.wcs.permission.C2D_MESSAGE";
    }
}
