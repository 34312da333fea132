/*
 * Defines a GraphQL mutation that sends an UpdateResupplyInfoInput and reads back resupply timing:
 * __typename, a dueDate and a totalDays count. It has the same shape as UpdatePermissionsMutation.
 * The constructor null-checks the input and stores it in Variables, and queryDocument gives the
 * request text. DataMapper then reads the updateResupplyInfo object through
 * UpdateResupplyInfoReader and UpdateResupplyInfoMapper.read. Data and UpdateResupplyInfo hold
 * final fields and cache their toString and hashCode results lazily in volatile fields.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Operation;
import com.amazonaws.apollographql.apollo.api.Mutation;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;
import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.InputFieldWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.CustomType;
import com.dorvedor.appsync.schema.type.UpdateResupplyInfoInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class UpdateResupplyInfoMutation implements Mutation {
  /**
   * Shared by every instance; its name must match the name after the mutation keyword in
   * queryDocument.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "UpdateResupplyInfo";
    }
  };

  public final Variables variables;

  public UpdateResupplyInfoMutation(UpdateResupplyInfoInput input) {
    // The input must be non-null because Variables.marshaller dereferences it without a check.
    Utils.checkNotNull(input, "input == null");
    variables = new Variables(input);
  }

  @Override
  public String operationId() {
    return "c864ef5c59a5764d17ca21fcffa61048feae10a100edd9a24abc98d6554830d7";
  }

  @Override
  public String queryDocument() {
    // Must select the same three fields as UpdateResupplyInfo.$responseFields, which read()
    // indexes from 0 to 2.
    return "mutation UpdateResupplyInfo($input: UpdateResupplyInfoInput!) {\n"
        + "  updateResupplyInfo(input: $input) {\n"
        + "    __typename\n"
        + "    dueDate\n"
        + "    totalDays\n"
        + "  }\n"
        + "}";
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Unchecked cast that throws ClassCastException for the Data of any other operation.
    return (Data) data;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  public static final class Variables extends Operation.Variables {
    public final UpdateResupplyInfoInput input;

    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(UpdateResupplyInfoInput input) {
      this.input = input;
      // The key input matches the $input variable in queryDocument and the name that marshaller
      // writes.
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of valueMap, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static final class Data implements Operation.Data {
    public static final ResponseField[] $responseFields;

    static {
      // updateResupplyInfo(input: $input)
      HashMap<String, Object> arguments = new HashMap<>(1);
      // Binds the field's input argument to the operation variable named input.
      arguments.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
      $responseFields = new ResponseField[] {
        ResponseField.forObject("updateResupplyInfo", "updateResupplyInfo", Collections.unmodifiableMap(arguments), true,
            Collections.emptyList())
      };
    }

    public final UpdateResupplyInfo updateResupplyInfo;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(UpdateResupplyInfo updateResupplyInfo) {
      this.updateResupplyInfo = updateResupplyInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no result object instead of wrapping it in a marshaller.
          writer.writeObject($responseFields[0],
              updateResupplyInfo != null ? new UpdateResupplyInfoMarshaller(updateResupplyInfo) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateResupplyInfo=" + updateResupplyInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.updateResupplyInfo == null) ? (that.updateResupplyInfo == null) : this.updateResupplyInfo.equals(that.updateResupplyInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, a null updateResupplyInfo gives 1 * 1000003 ^ 0 = 1000003; otherwise the
      // nested object's own cached hash is xored in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateResupplyInfo == null) ? 0 : updateResupplyInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One mapper per DataMapper, which UpdateResupplyInfoReader reaches through its mapper
       * field.
       */
      public final UpdateResupplyInfo.UpdateResupplyInfoMapper updateResupplyInfoFieldMapper = new UpdateResupplyInfo.UpdateResupplyInfoMapper();

      @Override
      public Data map(ResponseReader reader) {
        final UpdateResupplyInfo updateResupplyInfo =
            (UpdateResupplyInfo) reader.readObject($responseFields[0], new UpdateResupplyInfoReader(this));
        return new Data(updateResupplyInfo);
      }
    }
  }

  public static final class UpdateResupplyInfo {
    /**
     * dueDate is an optional AWSDATE custom field. totalDays is non-optional like __typename and
     * maps to a primitive int.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * Stored as the String returned for the AWSDATE custom type; no date parsing happens in this
     * class.
     */
    public final String dueDate;

    public final int totalDays;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Parameter order differs from field order because totalDays comes first. Callers, including
     * UpdateResupplyInfoMapper.read, must pass totalDays, __typename, dueDate in that order.
     */
    public UpdateResupplyInfo(int totalDays, String __typename, String dueDate) {
      // equals and hashCode call __typename without null checks and rely on this check.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.dueDate = dueDate;
      this.totalDays = totalDays;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateResupplyInfo{"
          + "__typename=" + __typename + ", "
          + "dueDate=" + dueDate + ", "
          + "totalDays=" + totalDays
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateResupplyInfo) {
        UpdateResupplyInfo that = (UpdateResupplyInfo) o;
        // totalDays is a primitive and is compared with ==, while a null dueDate equals only
        // another null.
        return this.__typename.equals(that.__typename)
         && (this.dueDate == null ? that.dueDate == null : this.dueDate.equals(that.dueDate))
         && this.totalDays == that.totalDays;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        // The int itself is xored in. For example, with a __typename hash T, a null dueDate and
        // totalDays 30, h = ((((1000003 ^ T) * 1000003) ^ 0) * 1000003) ^ 30, with int overflow
        // wrapping.
        h ^= totalDays;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateResupplyInfoMapper implements ResponseFieldMapper<UpdateResupplyInfo> {
      public static UpdateResupplyInfo read(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast requires the value for the AWSDATE field to come back as a String, or it throws
        // ClassCastException.
        final String dueDate = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Read into a primitive int to match the non-optional descriptor at index 2.
        final int totalDays = reader.readInt($responseFields[2]);
        // Arguments are reordered to fit the constructor's order of totalDays, __typename,
        // dueDate.
        return new UpdateResupplyInfo(totalDays, __typename, dueDate);
      }

      @Override
      public UpdateResupplyInfo map(ResponseReader reader) {
        return read(reader);
      }
    }
  }

    // The readers and writers that the mappers and marshallers above hand to the ResponseReader/Writer.
    static final class UpdateResupplyInfoReader implements ResponseReader.ObjectReader<UpdateResupplyInfo> {
        final Data.DataMapper mapper;

        UpdateResupplyInfoReader(Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public UpdateResupplyInfo read(ResponseReader reader) {
            // Delegates to the DataMapper's single UpdateResupplyInfoMapper, whose map simply
            // calls the static read.
            return mapper.updateResupplyInfoFieldMapper.map(reader);
        }
    }

    static final class UpdateResupplyInfoMarshaller extends FieldMarshaller {
        UpdateResupplyInfoMarshaller(Object value) {
            super(value);
        }
    }
}
