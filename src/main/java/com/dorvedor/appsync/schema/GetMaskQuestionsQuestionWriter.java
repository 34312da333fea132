package com.dorvedor.appsync.schema;

/**
 * Writes one question into a list item, using the same RESPONSE_FIELDS indexes the question mapper
 * reads.
 */
public final class GetMaskQuestionsQuestionWriter implements ResponseWriter.ListWriter
{
   @Override
   public final void write(Object values, ResponseWriter.ListItemWriter listItem)
   {
      GetMaskQuestionsQuery.GetMaskQuestionsQuestion getMaskQuestionsQuestion = (GetMaskQuestionsQuery.GetMaskQuestionsQuestion) values;
      ResponseWriter writer = new ResponseWriter(listItem.a, listItem.b);
      writer.writeString(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[0], getMaskQuestionsQuestion.typename);
      writer.writeString(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[1], getMaskQuestionsQuestion.questionId);
      writer.writeString(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[2], getMaskQuestionsQuestion.localizedQuestion);
      writer.writeList(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[3], getMaskQuestionsQuestion.answers, new AnswerListWriter());
      // listItem.c takes the local writer's c only after all four fields have been written.
      listItem.c = writer.c;
   }
}
