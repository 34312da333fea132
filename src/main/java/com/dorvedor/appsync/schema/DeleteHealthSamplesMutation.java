/*
 * Builds the DeleteHealthSamples mutation. One required DeleteHealthSamplesInput goes out as the
 * "input" variable, and the response is a required list of strings. DeleteHealthSamplesDataMapper
 * reads that list with HealthSampleIdListReader, which takes each element as a string.
 * DeleteHealthSamplesData.marshaller() writes the list back with HealthSampleIdListWriter against
 * the same FIELDS[0]. DeleteHealthSamplesData caches its hashCode() and toString() results in
 * volatile fields.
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
import com.dorvedor.appsync.schema.type.DeleteHealthSamplesInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class DeleteHealthSamplesMutation implements Mutation {
  public static final OperationName OPERATION_NAME_OBJ = new OperationName() {
    @Override
    public String name() {
      return "DeleteHealthSamples";
    }
  };

  public final DeleteHealthSamplesVariables variables;

  public DeleteHealthSamplesMutation(DeleteHealthSamplesInput input) {
    // Checked here because DeleteHealthSamplesVariables accepts null without complaint.
    Utils.checkNotNull(input, "input == null");
    this.variables = new DeleteHealthSamplesVariables(input);
  }

  @Override
  public final String queryDocument() {
    // $input and its non-null type must line up with the "input" key in the variables map and in
    // the argument map of DeleteHealthSamplesData.FIELDS.
    return "mutation DeleteHealthSamples($input: DeleteHealthSamplesInput!) {\n"
        + "  deleteHealthSamples(input: $input)\n"
        + "}";
  }

  @Override
  public final String operationId() {
    // Fixed constant returned unchanged; nothing here derives it from the query text in queryDocument().
    return "dbe06c94e11b69b023e44906146b9bed364eac6743b5f68306c81ad50a6cf812";
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME_OBJ;
  }

  @Override
  public final ResponseFieldMapper<DeleteHealthSamplesData> responseFieldMapper() {
    // Returns a new mapper on each call; it holds no state.
    return new DeleteHealthSamplesData.DeleteHealthSamplesDataMapper();
  }

  @Override
  public final Object wrapData(Operation.Data dataArg) {
    // This is only a cast, so Data of another operation fails with ClassCastException.
    return (DeleteHealthSamplesData) dataArg;
  }

  @Override
  public final Operation.Variables variables() {
    return variables;
  }

  public static final class DeleteHealthSamplesVariables extends Operation.Variables {
    /**
     * Holds one entry, "input", in insertion order; transient makes Java serialization skip it.
     */
    public final transient LinkedHashMap valueMap;

    public final DeleteHealthSamplesInput input;

    public DeleteHealthSamplesVariables(DeleteHealthSamplesInput input) {
      LinkedHashMap map;
      this.valueMap = new LinkedHashMap();
      this.input = input;
      map = this.valueMap;
      map.put("input", this.input);
    }

    @Override
    public final InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public final void marshal(InputFieldWriter inputFieldWriterArg) throws IOException {
          DeleteHealthSamplesInput arg = DeleteHealthSamplesVariables.this.input;
          // getClass() is there only to throw NullPointerException on a null input before
          // writeObject runs.
          arg.getClass();
          inputFieldWriterArg.writeObject("input", arg.marshaller());
        }
      };
    }

    @Override
    public final Map<String, Object> valueMap() {
      LinkedHashMap map = this.valueMap;
      // Returns an unmodifiable view of valueMap, not a copy.
      return Collections.unmodifiableMap(map);
    }
  }

  public static final class DeleteHealthSamplesData implements Operation.Data {
    /**
     * Required: the constructor rejects null and FIELDS marks the list as not optional, though the
     * list may be empty.
     */
    public final List<String> deleteHealthSamples;

    public volatile int hashCodeValue;

    public volatile boolean hashCodeComputed;

    public volatile String toStringCache;

    public static final ResponseField[] FIELDS;

    static {
      ResponseField[] fields = new ResponseField[1];
      HashMap map = new HashMap(1);
      map.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
      // false makes the list non-optional, and the constructor's null check enforces that.
      fields[0] = ResponseField.forList("deleteHealthSamples", "deleteHealthSamples", Collections.unmodifiableMap(map), false,
          Collections.emptyList());
      FIELDS = fields;
    }
  
    public DeleteHealthSamplesData(List<String> deleteHealthSamples) {
      Utils.checkNotNull(deleteHealthSamples, "deleteHealthSamples == null");
      // The list is stored as given, without copying; hashCode() and toString() cache values
      // derived from its contents on first use.
      this.deleteHealthSamples = (List<String>) deleteHealthSamples;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public final void marshal(ResponseWriter writerArg) {
          ResponseField responseField = FIELDS[0];
          List value = DeleteHealthSamplesData.this.deleteHealthSamples;
          // HealthSampleIdListWriter writes each id as a string, casting each element to String.
          HealthSampleIdListWriter value2 = new HealthSampleIdListWriter();
          writerArg.writeList(responseField, value, value2);
        }
      };
    }

    public boolean equals(Object o) {
      if(o == this) {
        return true;
      } else if(!(o instanceof DeleteHealthSamplesMutation.DeleteHealthSamplesData)) {
        return false;
      } else {
        DeleteHealthSamplesData other = (DeleteHealthSamplesData)o;
        // Uses element-by-element List.equals on the id strings.
        return this.deleteHealthSamples.equals(other.deleteHealthSamples);
      }
    }

    public int hashCode() {
      if(!this.hashCodeComputed) {
        // Example: an empty list has a List hash of 1, giving 1 ^ 1000003 = 1000002. hashCodeValue
        // is written before the flag, so a thread that sees the flag also sees the value.
        this.hashCodeValue = this.deleteHealthSamples.hashCode() ^ 1000003;
        this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
    }

    public String toString() {
      if(this.toStringCache == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Data{deleteHealthSamples=");
        builder.append(this.deleteHealthSamples);
        builder.append("}");
        this.toStringCache = builder.toString();
      }

      return this.toStringCache;
    }

    public static final class DeleteHealthSamplesDataMapper implements ResponseFieldMapper<DeleteHealthSamplesData> {
      @Override
      public final DeleteHealthSamplesData map(ResponseReader responseReaderArg) {
        // If readList yields null, the constructor throws, so a response without the list is not
        // turned into data.
        List fieldValue = responseReaderArg.readList(DeleteHealthSamplesData.FIELDS[0], new HealthSampleIdListReader());
        return new DeleteHealthSamplesData(fieldValue);
      }
    }
  }

    /**
     * Stateless reader that returns each list element's value as a String;
     * HealthSampleIdListWriter does the reverse.
     */
    static final class HealthSampleIdListReader implements ResponseReader.ListReader<String> {
        @Override
        public String read(ResponseReader.ListItemReader item) {
            return item.readString();
        }
    }
}
