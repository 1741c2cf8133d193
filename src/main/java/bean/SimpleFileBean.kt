/*
 * Serializable file record; only path is mutable, and name, md5 and path may be null.
 */
package bean

import java.io.Serializable

data class SimpleFileBean(val name : String?, val size : Long, val md5 : String?, var path : String?) : Serializable {
}
