/*
 * Plain holders for the parsed mask questions and their answers; each question and each answer
 * keeps its text private and hands it out through a getter.
 */
package com.dorvedor.mon.data.objects

/** The questions the back end asks about a mask (GetMaskQuestions), each with its answers. */
class MaskQuestionsData(val questions: List<MaskQuestion>?) {
    class MaskQuestion(val questionId: String, private val localizedQuestion: String, val answers: List<Answer>) {
        fun getLocalizedQuestion(): String = localizedQuestion

        class Answer(val answerId: String, private val localizedAnswer: String) {
            fun getLocalizedAnswer(): String = localizedAnswer
        }
    }
}
