package com.dorvedor.appsync.schema;

/**
 * Writes one question into a list item, using the same RESPONSE_FIELDS indexes the question mapper
 * reads.
 */
public final class GetMaskQuestionsQuestionWriter implements M4.o_2.a_2
{
   @Override
   public final void a(Object values, W4.b_2.c_2 listItem)
   {
      GetMaskQuestionsQuery.GetMaskQuestionsQuestion getMaskQuestionsQuestion = (GetMaskQuestionsQuery.GetMaskQuestionsQuestion) values;
      W4.b_2 writer = new W4.b_2(listItem.a, listItem.b);
      writer.l(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[0], getMaskQuestionsQuestion.typename);
      writer.l(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[1], getMaskQuestionsQuestion.questionId);
      writer.l(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[2], getMaskQuestionsQuestion.localizedQuestion);
      writer.i(GetMaskQuestionsQuery.GetMaskQuestionsQuestion.RESPONSE_FIELDS[3], getMaskQuestionsQuestion.answers, new AnswerListWriter());
      // listItem.c takes the local writer's c only after all four fields have been written.
      listItem.c = writer.c;
   }
}
