/*
 * Two File extensions: recursive deletion and resolving a path string against the receiver.
 * Deletion visits children before their parents, so each directory is already empty when it is
 * deleted. Resolution keeps a rooted argument unchanged and joins a relative one to the receiver.
 */
package unnamed

import java.io.File
import kotlin.io.FileWalkDirection

public fun File.deleteRecursively(): Boolean {
    val walk = FileTreeWalker(this, FileWalkDirection.BOTTOM_UP, null, null, null)
    val files = FileTreeWalkerIterator(walk)
    var result = true
    while (files.hasNext()) {
        val file = files.next()
        // A file that is already gone counts as success; result stays on the right so every entry
        // is still tried after a failure.
        result = (file.delete() || !file.exists()) && result
    }
    return result
}

public fun File.resolveRelative(relative: String): File {
    var f = File(relative)
    val pathName = f.path
    val separatorChar = File.separatorChar
    val firstSeparator = pathName.indexOf(separatorChar)
    // Length of the root prefix (drive, UNC share or leading separator); 0 means a relative path.
    val rootLength = if (firstSeparator == 0) {
        // Doubled leading separator, UNC form: with '\', "\\host\share\x" has hostEnd 6 and
        // shareEnd 12, giving root length 13.
        if (pathName.length > 1 && pathName[1] == separatorChar) {
            val hostEnd = pathName.indexOf(separatorChar, 2)
            if (hostEnd >= 0) {
                val shareEnd = pathName.indexOf(separatorChar, hostEnd + 1)
                if (shareEnd >= 0) shareEnd + 1 else pathName.length
            } else {
                1
            }
        } else {
            1
        }
    } else if (firstSeparator > 0 && pathName[firstSeparator - 1] == ':') {
        // Drive form: "C:\dir" has its separator at 2, so the root length is 3.
        firstSeparator + 1
    } else if (firstSeparator == -1 && pathName.endsWith(':')) {
        pathName.length
    } else {
        0
    }
    if (rootLength <= 0) {
        val base = this.toString()
        // A separator is added only when the base lacks one, so base "/tmp" and "/tmp/" with "a"
        // both give "/tmp/a".
        f = if (base.isNotEmpty() && !base.endsWith(separatorChar)) {
            File(base + separatorChar + f)
        } else {
            File(base + f)
        }
    }
    return f
}
