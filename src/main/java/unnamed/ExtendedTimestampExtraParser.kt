/*
 * Reads an extended timestamp extra field from a zip entry and stores whichever modified, accessed
 * and created times are present into the caller's references. It is called once per extra field
 * with that field's header id and data size, and other header ids are ignored.
 */
package unnamed

/** Info-ZIP "UT" (universal time) extra field parser */
class ExtendedTimestampExtraParser(
    val reader: BufferedSource,
    val modifiedTime: ObjectRef<Int>,
    val accessedTime: ObjectRef<Int>,
    val createdTime: ObjectRef<Int>
) : Lambda(
    2
), ComposeBiFunction<Int, Long, Any?> {

    override fun invoke(headerId: Int, dataSize: Long): Any? {
        // Only this one header id is parsed. Any other id returns Unit without reading anything.
        if (headerId == 21589) {
            if (dataSize < 1) {
                IoExceptions.raise("bad zip: extended timestamp extra too short")
                return null
            }
            val readByte = reader.readByte().toInt()
            // The first byte is a set of flags: 1 marks a modified time, 2 an accessed time and 4
            // a created time.
            val hasModTime = readByte and 1 == 1
            val hasAcTime = readByte and 2 == 2
            val hasCrTime = readByte and 4 == 4
            // The required length is the flag byte plus four bytes for each flagged time. For
            // example, flags of 5 need 1 + 4 + 4 = 9 bytes.
            var len = 1L
            if (hasModTime) len += 4L
            if (hasAcTime) len += 4L
            if (hasCrTime) len += 4L
            if (dataSize < len) {
                IoExceptions.raise("bad zip: extended timestamp extra too short")
                return null
            }
            // Each time is a little-endian 32-bit int, read in the fixed order modified, accessed,
            // created, skipping any time that is not flagged.
            if (hasModTime) {
                modifiedTime.element = reader.readIntLe()
            }
            if (hasAcTime) {
                accessedTime.element = reader.readIntLe()
            }
            if (hasCrTime) {
                createdTime.element = reader.readIntLe()
            }
        }
        return UnitValue.INSTANCE
    }
}
