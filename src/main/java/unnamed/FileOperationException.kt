/*
 * A file-system exception that carries a file, a second related file and an optional reason, all
 * passed to FileSystemException.
 */
package unnamed

import java.io.File

import kotlin.io.FileSystemException

class FileOperationException : FileSystemException {

    constructor(
        file: File,
        other: File,
        reason: String?
    ) : super(file, other, reason)
}
