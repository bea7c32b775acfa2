// Stand-in for the maker's small HTTP log utility: the folder that HTTP logs are saved in.
package httplog

import java.io.File

object HttpLogFiles {
    var logFile = File(System.getProperty("java.io.tmpdir"), "httplog")
}
