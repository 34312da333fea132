/*
 * Writes each question of a GetMaskQuestionsQuery Data list back through a ResponseWriter. The
 * question's fields go out first and its answers list last.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.ResponseWriter;




public final class GetMaskQuestionsQuestionWriter implements ResponseWriter.ListWriter
{
   @Override
   public final void write(Object values, ResponseWriter.ListItemWriter listItem)
   {
      // Items must be GetMaskQuestionsQuestion, and any other type throws ClassCastException here.
      // Fields go out by the same RESPONSE_FIELDS indexes the question mapper reads.
      GetMaskQuestionsQuery.GetMaskQuestionsQuestion getMaskQuestionsQuestion = (GetMaskQuestionsQuery.GetMaskQuestionsQuestion) values;
      listItem.writeObject(writer -> {
         writer.writeString(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[0], getMaskQuestionsQuestion.typename);
         writer.writeString(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[1], getMaskQuestionsQuestion.questionId);
         writer.writeString(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[2], getMaskQuestionsQuestion.localizedQuestion);
         writer.writeList(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[3], getMaskQuestionsQuestion.answers, new AnswerListWriter());
      });
   }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.

    static final class AnswerListWriter implements ResponseWriter.ListWriter {
        @Override
        public void write(Object item, ResponseWriter.ListItemWriter writer) {
            // Unlike the question writer, this one casts nothing: each answer item goes on to
            // FieldMarshaller as an Object.
            FieldMarshaller.writeItem(item, writer);
        }
    }
}
