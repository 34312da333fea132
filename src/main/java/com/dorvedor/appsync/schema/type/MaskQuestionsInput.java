/*
 * Sends the mask code and a list of answers, each answer written as a nested object.
 */
package com.dorvedor.appsync.schema.type;

import java.util.List;

/** The answers to the mask questions for one mask. */
public final class MaskQuestionsInput extends InputObject {
    public MaskQuestionsInput(String maskCode, List<MaskQuestionInput> answers) {
        set("maskCode", maskCode);
        set("answers", answers);
    }
}
