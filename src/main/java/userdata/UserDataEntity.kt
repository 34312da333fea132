/*
 * Holds the signed-in patient's names, optional identification and sign-in name. id is the empty
 * string when no username is set.
 */
package userdata

/** The signed-in patient as the app knows them: names, and the identification they gave, if any. */
data class UserDataEntity(
    val firstName: String?,
    val lastName: String?,
    val identification: Identification? = null,
    val username: String? = null,
) {
    /** The patient's id at the patient portal: the sign-in name. */
    val id: String get() = username.orEmpty()

    data class Identification(val type: String?, val number: String?)
}

/**
 * Returns the identification as it is, or null when the patient gave none.
 */
fun UserDataEntity.findIdentification(): UserDataEntity.Identification? = identification
