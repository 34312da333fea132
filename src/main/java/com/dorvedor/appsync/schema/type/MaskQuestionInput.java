/*
 * Links one question id to the chosen answer id, both written as strings in that order.
 */
package com.dorvedor.appsync.schema.type;

/** The answer picked for one mask question. */
public final class MaskQuestionInput extends InputObject {
    public MaskQuestionInput(String questionId, String answerId) {
        set("questionId", questionId);
        set("answerId", answerId);
    }
}
