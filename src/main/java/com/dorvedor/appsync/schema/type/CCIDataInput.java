/*
 * Sends surveyId and responses as two string fields, in that order.
 */
package com.dorvedor.appsync.schema.type;

/** The answers of a therapy check-in survey. */
public final class CCIDataInput extends InputObject {
    public CCIDataInput(String surveyId, String responses) {
        set("surveyId", surveyId);
        set("responses", responses);
    }
}
