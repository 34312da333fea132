package userdata

/** The signed-in patient as the app knows them: names, and the identification they gave, if any. */
data class UserDataEntity(
    val firstName: String?,
    val lastName: String?,
    val identification: Identification? = null,
) {
    data class Identification(val type: String?, val number: String?)
}

fun UserDataEntity.findIdentification(): UserDataEntity.Identification? = identification
