/*
 * Pairs a question ID with its chosen answer ID, using value equality.
 */
package unnamed

data class MaskQuestionInput(
    val questionId: String,
    val answerId: String
)
