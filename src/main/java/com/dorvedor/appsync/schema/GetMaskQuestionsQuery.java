/*
 * Builds the GetMaskQuestions GraphQL query for the AppSync Apollo client and turns its response
 * into immutable value objects. The constructor stores maskCode and locale in Variables, which
 * supply the $maskCode and $locale variables that queryDocument() declares. For reading,
 * responseFieldMapper() returns a Data mapper. It reads the top-level list through
 * QuestionListReader and each question through the question mapper. Each question's answers go
 * through AnswerListReader and the answer mapper. For writing, Data.marshaller() sends the same
 * list through GetMaskQuestionsQuestionWriter. Every RESPONSE_FIELDS array is read by position, so
 * the readers, writers and query text must all keep one field order.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Operation;
import com.amazonaws.apollographql.apollo.api.Query;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;
import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.InputFieldWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetMaskQuestionsQuery
    implements Query
{
  /**
   * One shared instance that name() returns on every call; its name matches the operation named in
   * queryDocument().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMaskQuestions";
    }
  };

  public final GetMaskQuestionsQuery.Variables variables;

  /**
   * The null checks live here and not in Variables, so a null fails before any Variables object
   * exists. Utils.checkNotNull throws NullPointerException with the given message, and an empty
   * string passes.
   */
  public GetMaskQuestionsQuery(String maskCode, String locale) {
    Utils.checkNotNull(maskCode, "maskCode == null");
    Utils.checkNotNull(locale, "locale == null");
    variables = new GetMaskQuestionsQuery.Variables(maskCode, locale);
  }

  @Override
  public final String operationId() {
    return "ae550e1022f5cc349bf95a93ee826e98c1cf63463d02c844a1504ba62792507f";
  }

  @Override
  public final String queryDocument() {
    // The selection set lists fields in the same order as the RESPONSE_FIELDS arrays of Data,
    // GetMaskQuestionsQuestion and GetMaskQuestionsAnswer. Each object level asks for __typename,
    // which is why both nested types keep it at index 0. Both variables are declared String!,
    // matching the constructor's null checks.
    return "query GetMaskQuestions($maskCode: String!, $locale: String!) {\n"
        + "  getMaskQuestions(maskCode: $maskCode, locale: $locale) {\n"
        + "    __typename\n"
        + "    questionId\n"
        + "    localizedQuestion\n"
        + "    answers {\n"
        + "      __typename\n"
        + "      answerId\n"
        + "      localizedAnswer\n"
        + "    }\n"
        + "  }\n"
        + "}";
  }

  @Override
  public final ResponseFieldMapper<GetMaskQuestionsQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call. That mapper builds its own question mapper, which builds
    // its own answer mapper, so no mapper state is shared between responses.
    return new GetMaskQuestionsQuery.Data.GetMaskQuestionsDataMapper();
  }

  @Override
  public final Operation.Variables variables() {
    return variables;
  }

  @Override
  public final Object wrapData(Operation.Data data) {
    // The cast throws ClassCastException if handed another operation's Data; otherwise the value
    // is returned as-is.
    return (GetMaskQuestionsQuery.Data) data;
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Each variable is held twice: as a field for the writer in marshaller(), and in valueMap for valueMap(). Both
   * places must change together when a variable is added.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps maskCode ahead of locale in valueMap(). Because the field is transient, Java
     * serialization leaves it out.
     */
    public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

    public final String maskCode;

    public final String locale;

    /**
     * Insertion order here, maskCode then locale, is the order valueMap() shows. No null check is
     * made, so values built directly pass through as given.
     */
    public Variables(String maskCode, String locale) {
      this.maskCode = maskCode;
      this.locale = locale;
      this.valueMap.put("maskCode", maskCode);
      this.valueMap.put("locale", locale);
    }

    @Override
    public final Map<String, Object> valueMap() {
      // Callers get a read-only view of the backing map, and only the constructor writes that map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public final InputFieldMarshaller marshaller() {
      // Writes the two values from the final fields, not from valueMap, in the same order as the
      // map.
      return new InputFieldMarshaller() {
        @Override
        public final void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("maskCode", maskCode);
          writer.writeString("locale", locale);
        }
      };
    }
  }

  /**
   * Root of the response: holds the getMaskQuestions list, which may be null because its
   * ResponseField is marked nullable.
   */
  public static final class Data implements Operation.Data {
    public static final ResponseField[] RESPONSE_FIELDS;

    static {
      // Builds the single root field with its arguments. Each argument is a map of kind Variable
      // plus a variableName, so the maskCode and locale arguments name the query's variables
      // instead of carrying literal values. Every map is wrapped unmodifiable before it goes into
      // the field.
      ResponseField[] fields = new ResponseField[1];
      HashMap<String, Object> arguments = new HashMap<>(2);
      HashMap<String, Object> maskCodeArgument = new HashMap<>(2);
      maskCodeArgument.put("kind", "Variable");
      maskCodeArgument.put("variableName", "maskCode");
      arguments.put("maskCode", Collections.unmodifiableMap(maskCodeArgument));
      HashMap<String, Object> localeArgument = new HashMap<>(2);
      localeArgument.put("kind", "Variable");
      localeArgument.put("variableName", "locale");
      arguments.put("locale", Collections.unmodifiableMap(localeArgument));
      // The true flag marks the list nullable, which is why questions can be null and why equals
      // and hashCode guard for it.
      fields[0] = ResponseField.forList("getMaskQuestions", "getMaskQuestions", Collections.unmodifiableMap(arguments), true,
          Collections.emptyList());
      RESPONSE_FIELDS = fields;
    }

    public final List<GetMaskQuestionsQuestion> questions;

    /**
     * toString, hashCode and hashCodeCalculated are lazy caches; each is filled on first use and
     * never reset.
     */
    public volatile String toString;

    public volatile int hashCode;

    public volatile boolean hashCodeCalculated;

    /**
     * No null check here: a null list stands for a null or absent getMaskQuestions value.
     */
    public Data(List<GetMaskQuestionsQuestion> questions) {
      this.questions = questions;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public final void marshal(ResponseWriter writer) {
          // Questions are written in list order, and each element must be a
          // GetMaskQuestionsQuestion because the writer casts it.
          writer.writeList(RESPONSE_FIELDS[0], questions, new GetMaskQuestionsQuestionWriter());
        }
      };
    }

    @Override
    public final String toString() {
      // Two threads may both build the string. They produce equal text, so the race costs only
      // time, and the text reflects the list as it was at first call.
      if (toString == null) {
        toString = "Data{"
          + "getMaskQuestions=" + questions
          + "}";
      }
      return toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMaskQuestionsQuery.Data) {
        GetMaskQuestionsQuery.Data that = (GetMaskQuestionsQuery.Data) o;
        // Null-safe compare, since questions is the one nullable field: two Data with null lists
        // are equal.
        return (this.questions == null) ? (that.questions == null) : this.questions.equals(that.questions);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // The hash is stored before the volatile flag is set, so a thread that sees the flag true
      // also sees the finished value. Example: with questions null, h = 1 * 1000003 = 1000003, and
      // XOR with 0 leaves 1000003. The cached value is not recomputed later.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= (questions == null) ? 0 : questions.hashCode();
        hashCode = h;
        hashCodeCalculated = true;
      }
      return hashCode;
    }

    public static final class GetMaskQuestionsDataMapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per data mapper; QuestionListReader reaches it through the mapper it is given.
       */
      public final GetMaskQuestionsQuestion.GetMaskQuestionsQuestionMapper questionMapper = new GetMaskQuestionsQuestion.GetMaskQuestionsQuestionMapper();

      @Override
      public final Data map(ResponseReader reader) {
        // RESPONSE_FIELDS holds only index 0, and the writer in marshaller() uses the same index.
        final List<GetMaskQuestionsQuestion> questions = reader.readList(RESPONSE_FIELDS[0], new QuestionListReader(this));
        return new Data(questions);
      }
    }
  }

  /**
   * One question with its answers. Every field is non-null, because the ResponseFields are marked
   * non-nullable and the constructor checks each one.
   */
  public static final class GetMaskQuestionsQuestion {
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("questionId", "questionId", null, false, Collections.emptyList()),
      ResponseField.forString("localizedQuestion", "localizedQuestion", null, false, Collections.emptyList()),
      ResponseField.forList("answers", "answers", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String questionId;

    public final String localizedQuestion;

    public final List<GetMaskQuestionsAnswer> answers;

    public volatile String toString;

    public volatile int hashCode;

    public volatile boolean hashCodeCalculated;

    public GetMaskQuestionsQuestion(String typename, String questionId,
        String localizedQuestion, List<GetMaskQuestionsAnswer> answers) {
      // Each check throws NullPointerException with its message. A response missing any of these
      // fields therefore fails the whole question instead of building a partial one.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(questionId, "questionId == null");
      this.questionId = questionId;
      Utils.checkNotNull(localizedQuestion, "localizedQuestion == null");
      this.localizedQuestion = localizedQuestion;
      Utils.checkNotNull(answers, "answers == null");
      this.answers = answers;
    }

    @Override
    public final String toString() {
      if (toString == null) {
        toString = "GetMaskQuestion{"
          + "__typename=" + typename + ", "
          + "questionId=" + questionId + ", "
          + "localizedQuestion=" + localizedQuestion + ", "
          + "answers=" + answers
          + "}";
      }
      return toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMaskQuestionsQuestion) {
        GetMaskQuestionsQuestion that = (GetMaskQuestionsQuestion) o;
        // No null guards are needed because the constructor rejects nulls. The answers lists are
        // compared with List.equals, so element order matters.
        return (this.typename.equals(that.typename))
         && (this.questionId.equals(that.questionId))
         && (this.localizedQuestion.equals(that.localizedQuestion))
         && (this.answers.equals(that.answers));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Uses the same multiply-then-XOR scheme as Data, folding the four fields in declaration
      // order; reordering the steps changes the value.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= questionId.hashCode();
        h *= 1000003;
        h ^= localizedQuestion.hashCode();
        h *= 1000003;
        h ^= answers.hashCode();
        hashCode = h;
        hashCodeCalculated = true;
      }
      return hashCode;
    }

    public static final class GetMaskQuestionsQuestionMapper implements ResponseFieldMapper<GetMaskQuestionsQuestion> {
      public final GetMaskQuestionsAnswer.GetMaskQuestionsAnswerMapper answerMapper = new GetMaskQuestionsAnswer.GetMaskQuestionsAnswerMapper();

      @Override
      public final GetMaskQuestionsQuestion map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String questionId = reader.readString(RESPONSE_FIELDS[1]);
        final String localizedQuestion = reader.readString(RESPONSE_FIELDS[2]);
        final List<GetMaskQuestionsAnswer> answers = reader.readList(RESPONSE_FIELDS[3], new AnswerListReader(this));
        return new GetMaskQuestionsQuestion(typename, questionId, localizedQuestion, answers);
      }
    }
  }

  /**
   * Leaf of the response: three non-null strings and no nested reader.
   */
  public static final class GetMaskQuestionsAnswer {
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("answerId", "answerId", null, false, Collections.emptyList()),
      ResponseField.forString("localizedAnswer", "localizedAnswer", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String answerId;

    public final String localizedAnswer;

    public volatile String toString;

    public volatile int hashCode;

    public volatile boolean hashCodeCalculated;

    public GetMaskQuestionsAnswer(String typename, String answerId,
        String localizedAnswer) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(answerId, "answerId == null");
      this.answerId = answerId;
      Utils.checkNotNull(localizedAnswer, "localizedAnswer == null");
      this.localizedAnswer = localizedAnswer;
    }

    @Override
    public final String toString() {
      if (toString == null) {
        toString = "Answer{"
          + "__typename=" + typename + ", "
          + "answerId=" + answerId + ", "
          + "localizedAnswer=" + localizedAnswer
          + "}";
      }
      return toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMaskQuestionsAnswer) {
        GetMaskQuestionsAnswer that = (GetMaskQuestionsAnswer) o;
        return (this.typename.equals(that.typename))
         && (this.answerId.equals(that.answerId))
         && (this.localizedAnswer.equals(that.localizedAnswer));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      if (!hashCodeCalculated) {
        // Folds three fields: h becomes 1000003 XOR the typename hash, is multiplied by 1000003,
        // takes the answerId hash, and so on for localizedAnswer. int overflow wraps, and that
        // wrap is part of the scheme.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= answerId.hashCode();
        h *= 1000003;
        h ^= localizedAnswer.hashCode();
        hashCode = h;
        hashCodeCalculated = true;
      }
      return hashCode;
    }

    public static final class GetMaskQuestionsAnswerMapper implements ResponseFieldMapper<GetMaskQuestionsAnswer> {
      @Override
      public final GetMaskQuestionsAnswer map(ResponseReader reader) {
        // Reads indexes 0 to 2, the same order in which the query text selects the answer fields.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String answerId = reader.readString(RESPONSE_FIELDS[1]);
        final String localizedAnswer = reader.readString(RESPONSE_FIELDS[2]);
        return new GetMaskQuestionsAnswer(typename, answerId, localizedAnswer);
      }
    }
  }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class QuestionListReader implements ResponseReader.ListReader<GetMaskQuestionsQuestion> {
        /**
         * Holds the data mapper, not the question mapper, and reaches the question mapper through
         * it on each read.
         */
        final Data.GetMaskQuestionsDataMapper mapper;

        QuestionListReader(Data.GetMaskQuestionsDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetMaskQuestionsQuestion read(ResponseReader.ListItemReader item) {
            // Each list item is an object, so readObject opens it and the question mapper reads
            // its fields; a new lambda is made for every item.
            return item.readObject(reader -> mapper.questionMapper.map(reader));
        }
    }

    static final class AnswerListReader implements ResponseReader.ListReader<GetMaskQuestionsAnswer> {
        final GetMaskQuestionsQuestion.GetMaskQuestionsQuestionMapper mapper;

        AnswerListReader(GetMaskQuestionsQuestion.GetMaskQuestionsQuestionMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public GetMaskQuestionsAnswer read(ResponseReader.ListItemReader item) {
            // The same pattern one level down: each answer item is opened as an object and read by
            // the question mapper's answerMapper.
            return item.readObject(reader -> mapper.answerMapper.map(reader));
        }
    }
}
